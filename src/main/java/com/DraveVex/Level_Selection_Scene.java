/*
 * Builds the level-selection screen: the static scene() factory records the activity, computes
 * screen scale factors and wraps a new layer in a scene, and the layer's constructor lays out a
 * background, logo, ten level buttons in two rows of five and a back button. Each level button
 * carries its level number as a tag and shows either a digit sprite or a lock sprite, depending on
 * midlet.lock. A tap on a level goes to MenuTapped, which starts GameScene1 for that level only
 * when its lock entry is 1, while the back button pops the scene. scene() must run before the
 * layer is built, because createmenuscene reads the static midlet and scalefactornew set there.
 */
package com.DraveVex;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeBLTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

import android.view.View;

public class Level_Selection_Scene extends CCLayer{
	static CCLayer layer;
	static DraveVex midlet;
	int myparam;
	static CCScene scene2;
	
	/**
	 * Ratios of the current screen to fixed reference sizes: positions use 1024x768 (scalefactorx,
	 * scalefactory) and the logo and button sizes use width/1280 (scalefactornew). On an 800x480
	 * screen, for example, scalefactorx is 0.78125, scalefactory is 0.625 and scalefactornew is
	 * 0.625.
	 */
	static CGSize winSize;
	static float scalefactor;
	static float scalefactorx;
	static float scalefactory;
	static float scalefactorxnew;
	static float scalefactornew;
	static float scalefactorynew;
	
	CCSprite screenBG;
	CCSprite sprgamename;
	CCMenuItem mnLevel1;
	CCMenuItem mnLevel2;
	CCMenuItem mnLevel3;
	CCMenuItem mnLevel4;
	CCMenuItem mnLevel5;
	CCMenuItem mnLevel6;
	CCMenuItem mnLevel7;
	CCMenuItem mnLevel8;
	CCMenuItem mnLevel9;
	CCMenuItem mnLevel10;
	CCMenuItem mnBack;
	CCMenu LevelSelectionMenu;
	ArrayList<CCSprite> daylockimages;
	int tmpCounter;
	
	
	
	public static CCScene  scene(DraveVex mid)
	{
		midlet= mid;
		layer = null;
		scene2=null;
		winSize = CCDirector.sharedDirector().winSize();	
 		scalefactor=winSize.width/1024;
 		scalefactorx=winSize.width/1024;
 		scalefactory=winSize.height/768;
 		scalefactorxnew=winSize.width/720;
 		scalefactornew=winSize.width/1280;
 		scalefactorynew=winSize.height/720;
 		
 		// scene2 and layer are static, so each call replaces the scene and layer built by the
 		// previous call.
 		Level_Selection_Scene.scene2= CCScene.node();
 		layer = new Level_Selection_Scene();
  		Level_Selection_Scene.scene2.addChild(layer);
		return Level_Selection_Scene.scene2;
	}
	
	
	
	public Level_Selection_Scene()
	{
		
		 // Only the x and y factors are recomputed here; scalefactornew keeps the value from the
		 // latest scene() call.
		 setIsTouchEnabled(true);
		 winSize = CCDirector.sharedDirector().winSize();	
		 scalefactorx=winSize.width/1024;
	     scalefactor=winSize.width/1024;
	     scalefactory=winSize.height/768;
	     
	     createmenuscene();
	    
	}
	
	public void playSoundEffect(String filename) {
		
		
	}
	public void createmenuscene()
	{
		
		// The button sound plays each time the menu is built.
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
		// On a 320x240 screen the texture keeps its native size; on any other size it is stretched
		// separately in x and y so it exactly fills the screen.
		if(winSize.width==320&&winSize.height==240)
  		{
 			screenBG=CCSprite.sprite(TextureLoadingLayer.menubgTex);
 			
  			
  		}else{
  			screenBG=CCSprite.sprite(TextureLoadingLayer.menubgTex);
  			screenBG.setScaleX(scalefactorx);
  			screenBG.setScaleY(scalefactory);
 			
  		}
		
		screenBG.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
	    addChild(screenBG);
			
		if(winSize.width==320&&winSize.height==240)
  		{
 			sprgamename=CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
 			
  		}else{
  			sprgamename=CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
  			sprgamename.setScale(scalefactornew);
  		}
		// The logo is centred horizontally, 120 reference units below the top edge, scaled by the
		// width ratio.
		sprgamename.setPosition(CGPoint.ccp(winSize.width/2,winSize.height-120*scalefactor));
		addChild(sprgamename);
		
	if(winSize.width==320&&winSize.height==240)
	  		{
	 			mnLevel1=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
	 					null, this, "MenuTapped");
	 			
	 		}else{
	 			mnLevel1=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
	 					null, this, "MenuTapped");
	 			mnLevel1.setScale(scalefactornew);
	 		}
	
		// Columns sit at reference x 180, 350, 520, 690 and 860, and rows at y 450 and 270. On an
		// 800x480 screen level 1 lands at (140.625, 281.25).
		mnLevel1.setPosition(CGPoint.ccp(180*scalefactorx,450*scalefactory));
		// The tag equals the level number; MenuTapped uses it both as the index into midlet.lock
		// and as the level passed to GameScene1.
		mnLevel1.setTag(1);

if(winSize.width==320&&winSize.height==240)
  		{
 			mnLevel2=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
 									  	  null, this, "MenuTapped");
 			
  		}else{
  			mnLevel2=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
 									  	  null, this, "MenuTapped");
 			mnLevel2.setScale(scalefactornew);
  		}

		mnLevel2.setPosition(CGPoint.ccp(350*scalefactorx,450*scalefactory));
		mnLevel2.setTag(2);
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel3=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					null, this, "MenuTapped");
			
  		}else{
  			mnLevel3=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					null, this, "MenuTapped");
			mnLevel3.setScale(scalefactornew);
  		}
  		
		mnLevel3.setPosition(CGPoint.ccp(520*scalefactorx,450*scalefactory));
		mnLevel3.setTag(3);
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel4=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
										  null, this, "MenuTapped");
			
  		}else{
  			mnLevel4=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			mnLevel4.setScale(scalefactornew);
  		}
			
		
		mnLevel4.setPosition(CGPoint.ccp(690*scalefactorx,450*scalefactory));
		mnLevel4.setTag(4);
		
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel5=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
										  null, this, "MenuTapped");
			
  		}else{
  			mnLevel5=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			mnLevel5.setScale(scalefactornew);
  		}
			
		mnLevel5.setPosition(CGPoint.ccp(860*scalefactorx,450*scalefactory));
		mnLevel5.setTag(5);
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel6=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					null, this, "MenuTapped");
			
  		}else{
  			mnLevel6=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					null, this, "MenuTapped");
			mnLevel6.setScale(scalefactornew);
  		}
			
		mnLevel6.setPosition(CGPoint.ccp(180*scalefactorx,270*scalefactory));
		mnLevel6.setTag(6);
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel7=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			
  		}else{
  			mnLevel7=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
  			mnLevel7.setScale(scalefactornew);
  		}
				
		mnLevel7.setPosition(CGPoint.ccp(350*scalefactorx,270*scalefactory));
		mnLevel7.setTag(7);
		
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel8=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			
  		}else{
  			mnLevel8=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
  			mnLevel8.setScale(scalefactornew);
  		}
				
		mnLevel8.setPosition(CGPoint.ccp(520*scalefactorx,270*scalefactory));
		mnLevel8.setTag(8);
	
if(winSize.width==320&&winSize.height==240)
  		{
			mnLevel9=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			
		}else{
			mnLevel9=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
					  null, this, "MenuTapped");
			mnLevel9.setScale(scalefactornew);
  		}
				
		mnLevel9.setPosition(CGPoint.ccp(690*scalefactorx,270*scalefactory));
		mnLevel9.setTag(9);
	  		
		if(winSize.width==320&&winSize.height==240)
      		{
 				mnLevel10=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
			  						null, this, "MenuTapped");
 			
  			}else{
  				mnLevel10=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.levelTex),CCSprite.sprite(TextureLoadingLayer.levelselTex ),
  						null, this, "MenuTapped");
  				mnLevel10.setScale(scalefactornew);
  			}
		mnLevel10.setPosition(CGPoint.ccp(860*scalefactorx,270*scalefactory));
		mnLevel10.setTag(10);
		
		
		// Levels 1 to 9 get a single digit or a lock through createlabel; level 10 is handled
		// below because it needs two digit sprites.
		if(winSize.width==320&&winSize.height==240)
  		{
			createlabel(TextureLoadingLayer.oneTex,mnLevel1,1);
			createlabel(TextureLoadingLayer.twoTex,mnLevel2,2);
			createlabel(TextureLoadingLayer.threeTex,mnLevel3,3);
			createlabel(TextureLoadingLayer.fourTex,mnLevel4,4);
			createlabel(TextureLoadingLayer.fiveTex,mnLevel5,5);
			createlabel(TextureLoadingLayer.sixTex,mnLevel6,6);
			createlabel(TextureLoadingLayer.sevenTex,mnLevel7,7);
			createlabel(TextureLoadingLayer.eightTex,mnLevel8,8);
			createlabel(TextureLoadingLayer.nineTex,mnLevel9,9);
			
  		}else{
  			createlabel(TextureLoadingLayer.oneTex,mnLevel1,1);
			createlabel(TextureLoadingLayer.twoTex,mnLevel2,2);
			createlabel(TextureLoadingLayer.threeTex,mnLevel3,3);
			createlabel(TextureLoadingLayer.fourTex,mnLevel4,4);
			createlabel(TextureLoadingLayer.fiveTex,mnLevel5,5);
			createlabel(TextureLoadingLayer.sixTex,mnLevel6,6);
			createlabel(TextureLoadingLayer.sevenTex,mnLevel7,7);
			createlabel(TextureLoadingLayer.eightTex,mnLevel8,8);
			createlabel(TextureLoadingLayer.nineTex,mnLevel9,9);
			
			
  		}
		
		// getSharedLock is called before every read of midlet.lock, here, in createlabel and in
		// MenuTapped.
		midlet.getSharedLock();
		// Level 10 gets a two-digit label built from the "1" and "0" sprites
		if(midlet.lock[10]==1)
		{
			CCSprite spr;
			if(winSize.width==320&&winSize.height==240)
	  		{	
				spr = CCSprite.sprite(TextureLoadingLayer.oneTex);
	 		}	
		else{
				spr = CCSprite.sprite(TextureLoadingLayer.oneTex);
			}
			spr.setTag(1);
			
			// The "1" sits 20 units left of centre and the "0" 20 units right. The centre comes
			// from mnLevel1's content size, which matches mnLevel10 because both buttons are built
			// from levelTex.
			spr.setPosition(CGPoint.ccp(mnLevel1.getContentSize().width/2-20,mnLevel1.getContentSize().height/2));
			
			mnLevel10.addChild(spr);	
			
			CCSprite spr1;
			if(winSize.width==320&&winSize.height==240)
	  		{	
				spr1 = CCSprite.sprite(TextureLoadingLayer.zeroTex);
	 		}	
		else{
				spr1 = CCSprite.sprite(TextureLoadingLayer.zeroTex);
			}
			spr1.setTag(0);
			
			spr1.setPosition(CGPoint.ccp(mnLevel1.getContentSize().width/2+20,mnLevel1.getContentSize().height/2));
			
			mnLevel10.addChild(spr1);	
		}
		else
		{	
			CCSprite spr;
			if(winSize.width==320&&winSize.height==240)	
  			{
				spr = CCSprite.sprite(TextureLoadingLayer.lockTex);
  			}	
  			else{
  				spr = CCSprite.sprite(TextureLoadingLayer.lockTex);
  			}
			spr.setTag(1);

			spr.setPosition(CGPoint.ccp(mnLevel1.getContentSize().width/2,mnLevel1.getContentSize().height/2));
			mnLevel10.addChild(spr);
		}
		
		if(winSize.width==320&&winSize.height==240)
  		{
			mnBack=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnBackTex),CCSprite.sprite(TextureLoadingLayer.mnBack1Tex),
					 null, this, "backtapped");
			
  		}else{
  			mnBack=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnBackTex),CCSprite.sprite(TextureLoadingLayer.mnBack1Tex),
					 null, this, "backtapped");
			mnBack.setScale(scalefactornew);
  		}
						
			// The back button sits near the bottom-left corner, at reference (120, 70).
			mnBack.setPosition(CGPoint.ccp(120*scalefactorx,70*scalefactory));
			
			LevelSelectionMenu = CCMenu.menu(mnLevel1,mnLevel2,mnLevel3,mnLevel4,mnLevel5,mnLevel6,mnLevel7,mnLevel8,mnLevel9,mnLevel10,mnBack);
			// Placing the menu at the origin makes the item positions set above act as layer
			// coordinates.
			LevelSelectionMenu.setPosition(CGPoint.zero());
	     	addChild(LevelSelectionMenu);
	     	
	     	
	}
	
	
	
	/**
	 * Adds a sprite to mnitem, centred on its content: imgname when midlet.lock[num] is 1,
	 * otherwise the lock texture. num must be a valid index into midlet.lock.
	 */
	public void createlabel(CCTexture2D imgname,CCMenuItem mnitem,int num)
	{
		CCSprite spr;
		midlet.getSharedLock();
		if(midlet.lock[num]==1)
  		{	
			
  			spr=CCSprite.sprite(imgname);
  			
  		}else	{
  			if(winSize.width==320&&winSize.height==240)
          		{
  					spr=CCSprite.sprite(TextureLoadingLayer.lockTex);
          		}
  				else{
  				spr=CCSprite.sprite(TextureLoadingLayer.lockTex);
  				}
  			
  		}
        spr.setPosition(CGPoint.ccp(mnitem.getContentSize().width/2,mnitem.getContentSize().height/2));
		   
		mnitem.addChild(spr);
	}
	
	
	/**
	 * popScene returns to whichever scene lies beneath this one on the director's scene stack.
	 */
	public void backtapped(Object sender)
	{
		CCDirector.sharedDirector().popScene();
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
	}
	
	
	
	
	/**
	 * Android views may only be changed on the UI thread, so the ad view is made visible through
	 * runOnUiThread rather than from the cocos2d thread.
	 */
	public void onEnter()
	{
		super.onEnter();		
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				midlet.adView.setVisibility(View.VISIBLE);
				midlet.adView.getHeight();
								
			}
		});		
	}
	
	/**
	 * The sender is the tapped CCMenuItem, and its tag gives the level number. When the level's
	 * lock entry is not 1, the tap produces neither a sound nor a scene change.
	 */
	public void MenuTapped(Object sender)
	{
		int num=((CCMenuItem)(sender)).getTag();
		System.out.println("nummmm"+num);
		
		midlet.getSharedLock();
		
		
		if(midlet.lock[num]==1)
	  	{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
	        
	    	// replaceScene with a 0.5-second fade swaps this scene out instead of stacking the
	    	// game on top of it.
	    	CCDirector.sharedDirector().replaceScene(CCFadeBLTransition.transition(0.5f,GameScene1.scene(num,midlet))); 
	      }
	}

	

}
