/*
 * Builds the about screen as a cocos2d layer: scene() records the activity and wraps a new layer
 * in its own scene, and the constructor sizes and lays out the background, tiger, text box, text
 * lines and back button. Sizes are derived from the window against a 1024x768 reference layout.
 * Entering the layer hides the activity's ad view. The back button pops the scene.
 */
package com.DraveVex;

import android.view.View;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class AboutScene extends CCLayer {
	static CCScene scene4;
	static CCLayer layer4;
	/**
	 * Set by scene(). onEnter reads its adView, so scene() must run before the layer is entered.
	 */
	static DraveVex midlet;
	
	CGSize winSize;
	CCSprite screenBG;
	CCSprite sprTiger;
	CCSprite sprdispbox;
	CCMenu menu;
	CCMenuItem mnBack;
	
	
	/**
	 * Each entry becomes one black label inside the box, one row per entry.
	 */
	static String about[] = {
		"Tiger In Woods", "www.examplestudio.example", "© 2013 ExampleStudio",
		"All Rights Reserved.", "  ","ExampleStudio Presents","Tiger In Woods",
		"  ","In case of technical","problems, please","contact ExampleStudio at","support@examplestudio.example"
	};
	
	CCLabel lblAbout;
	float scalefactorx;
	float scalefactory;
	float scalefactor;
	float scalefactor1;
	float scalefactorxnew;

	
	public static CCScene scene(DraveVex midletInstance)
	{
	    
		midlet = midletInstance;
		layer4 = null;
		scene4 = null;
	    scene4 = CCScene.node();

	layer4 = new AboutScene();
	scene4.addChild(layer4);

	  return scene4;
	}
	
	public AboutScene()
	{
		this.setIsTouchEnabled(true);
		winSize= CCDirector.sharedDirector().winSize();
		// These are ratios to the 1024x768 reference layout. For example, an 800x480 window gives
		// x 0.78125 and y 0.625.
		scalefactorx=winSize.width/1024;
		scalefactory=winSize.height/768;
		scalefactor1=scalefactor-0.5f;
		scalefactorxnew=winSize.width/1280;
		createaboutscene();
	}
	
	public void onEnter()
	{
		super.onEnter();
		// Hide the ad banner while the about screen is shown
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
		  // Android views may only be changed on the UI thread, so the hide is posted there.
		  public void run() 
		  { 
			  midlet.adView.setVisibility(View.GONE);	
		  }
		 });
	}
	public void createaboutscene()
	{
		// At exactly 320x240 the background keeps its texture size. Any other window stretches it
		// separately on each axis.
		if(winSize.width==320 && winSize.height==240)
			screenBG = CCSprite.sprite(TextureLoadingLayer.menubgTex);
		else
		{
			screenBG = CCSprite.sprite(TextureLoadingLayer.menubgTex);
			screenBG.setScaleX(scalefactorx);
			screenBG.setScaleY(scalefactory);
		}
		screenBG.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
		this.addChild(screenBG);
		
		if(winSize.width==320 && winSize.height==240)
			sprTiger=CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
		else
		{
			sprTiger=CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
			// Scaled by the width ratio alone, so the sprite keeps its aspect ratio.
			sprTiger.setScale(scalefactorx);
		}
		// The offset is 265 left and 15 down from the centre in reference units. At 1024x768 this
		// gives 247,369.
		sprTiger.setPosition(CGPoint.ccp((winSize.width/2)-265*scalefactorx,winSize.height/2-15*scalefactory));
		this.addChild(sprTiger,5);
		
		if(winSize.width==320 && winSize.height==240)
			sprdispbox=CCSprite.sprite(TextureLoadingLayer.scoreboxTex);
		else
		{
			sprdispbox=CCSprite.sprite(TextureLoadingLayer.scoreboxTex);
			sprdispbox.setScale(scalefactorx);
		}
		sprdispbox.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
		this.addChild(sprdispbox);
		
		// Labels are children of the box, so positions are in the box's local coordinates and take
		// on its scale.
		for(int i=0;i<about.length;i++)
		{
			if(winSize.width==320 && winSize.height==240)
			{
				// At 320x240 scalefactorx is 0.3125, so the font is about 10.9 and rows are 12.5
				// apart.
				lblAbout = CCLabel.makeLabel(""+about[i], "", 35*scalefactorx);
				lblAbout.setPosition((sprdispbox.getContentSize().width/2)+150*scalefactorx, sprdispbox.getContentSize().height-lblAbout.getContentSize().height*2-(i*40)*scalefactorx);		
			}
			else
			{
				lblAbout = CCLabel.makeLabel(""+about[i], "", 35);
				// Row i sits i*40 below a first row two label heights under the box top, 150 right
				// of the box centre.
				lblAbout.setPosition((sprdispbox.getContentSize().width/2)+150, sprdispbox.getContentSize().height-lblAbout.getContentSize().height*2-(i*40));
			}
		
			lblAbout.setColor(ccColor3B.ccBLACK);
			sprdispbox.addChild(lblAbout);
		}
		
		if(winSize.width==320 && winSize.height==240)
			mnBack = CCMenuItemImage.item( CCSprite.sprite(TextureLoadingLayer.mnBackTex), CCSprite.sprite(TextureLoadingLayer.mnBack1Tex), null, this, "menutapped" );
		else
		{
			mnBack = CCMenuItemImage.item( CCSprite.sprite(TextureLoadingLayer.mnBackTex), CCSprite.sprite(TextureLoadingLayer.mnBack1Tex), null, this, "menutapped" );
			mnBack.setScale(scalefactorx);
		}
		// The item position is relative to its menu. At 1024x768 this is 380 left and 330 down of
		// the menu origin.
		mnBack.setPosition(CGPoint.ccp(-380*scalefactorx,-330*scalefactory));
		
		menu = CCMenu.menu(mnBack);
		this.addChild(menu,10);
	}
	
	/**
	 * The menu item finds this method by its name string, so renaming it breaks the button.
	 */
	public void menutapped(Object sender)
	{
		if(sender.equals(mnBack))
		{
			CCDirector.sharedDirector().popScene();
		}
	}
}
