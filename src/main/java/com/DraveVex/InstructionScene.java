/*
 * Builds a tutorial layer that shows, step by step, how to set an angle, set the power and shoot,
 * using looping cocos2d actions on sprites. `scene` wraps a new layer in a fresh scene. The
 * constructor derives scale factors from the window size and then calls `createinstructionscene`,
 * which lays out every sprite, label and menu item and starts the angle-step loops. Each tap on
 * "Next" runs `nexttapped`, which advances `clickcounter`, stops the previous step's loops, moves
 * the hand and changes the text; step 1 chains into `movehandupdown` once the hand arrives. "Back"
 * pops this scene off the director's stack.
 */
package com.DraveVex;

import java.util.ArrayList;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCBezierBy;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCProgressFromTo;
import org.cocos2d.actions.interval.CCRotateBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.menus.CCMenuItemLabel;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.types.CCBezierConfig;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import android.view.View;

public class InstructionScene extends CCLayer
{
	CGSize winSize;
	/**
	 * Static holders that each call to scene overwrites, so only the most recently built layer and
	 * scene are kept here.
	 */
	static CCLayer layer5;
	static CCScene scene5;
	float scalefactor,scalefactory;
	CCSprite sprgamename;
	float scalefactorx,scalefactorynew,scalefactorxnew;
	
	CCSprite anglemeter,anglepointer,powermeter,powerpointer,anglepowerbox,mnshoot;
	CCSprite selbox1,selbox2,sprTiger,sprangleselector,sprdot,sprinstbox,sprtuthand;
    CCProgressTimer velselector;
    CCNode powerboxnode;
    CCMenu menu;
    CCMenuItem mnBack;
    CCMenuItemLabel mnnext;
    CCLabel lblangle,lblpower,insttxt;
    CCLabel lblinst;
    CCSprite screenBG;
    CCAnimate tigeractn;
    ArrayList<CCSpriteFrame> tigerfrms;
	/**
	 * Tutorial step: reset to 0 when the scene is built and raised by nexttapped up to 4; only
	 * values 1 to 3 have a case, so a fourth tap changes nothing on screen.
	 */
	int clickcounter;
	
	/**
	 * Set only by scene(); onEnter reads its adView, so scene() must run before this layer is
	 * entered.
	 */
	static DraveVex midlet;
	
	public static CCScene scene(DraveVex mid)
	{
		midlet=mid;
		layer5=null;
		scene5=null;
		scene5=CCScene.node();
		layer5=new InstructionScene();
		scene5.addChild(layer5);
		return scene5;
	}
	/**
	 * Android views may only be changed on the thread that created them, and cocos2d callbacks run
	 * on its own render thread, so hiding the ad view is posted with runOnUiThread.
	 */
	public void onEnter()
	{
		super.onEnter();
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable ()
		{
	        public void run()
	        {   midlet.adView.setVisibility(View.GONE);
	    	}
	    });
	
	}
	/**
	 * Scale factors compare the window to 1024x768 and 1280x720 layouts; for example, on 800x480
	 * scalefactorx is 0.78125, scalefactory 0.625, scalefactorxnew 0.625 and scalefactorynew about
	 * 0.667.
	 */
	public InstructionScene()
	{
		setIsTouchEnabled(true);
		winSize= CCDirector.sharedDirector().winSize();
		scalefactorx=winSize.width/1024;
		scalefactor=winSize.width/1024;
		scalefactory=winSize.height/768;
		scalefactorxnew=winSize.width/1280;
		scalefactorynew=winSize.height/720;
		createinstructionscene();
	}
	public void createinstructionscene()
	{
		clickcounter=0;
		// Both branches use the same texture, but only the else branch scales it, so on 320x240
		// the background is drawn at its native size.
		if (winSize.width==320 && winSize.height==240)
		{
		 	screenBG=CCSprite.sprite(TextureLoadingLayer.menubgTex);
		}
		else
		{
			screenBG=CCSprite.sprite(TextureLoadingLayer.menubgTex);
			 screenBG.setScaleX(scalefactorx);
			 screenBG.setScaleY(scalefactory);
		}
		 screenBG.setPosition(CGPoint.ccp(winSize.width/2,winSize.height/2));
		 addChild(screenBG);
		 sprinstbox=CCSprite.sprite(TextureLoadingLayer.instboxTex);
		 sprinstbox.setScale(scalefactory);
		 // The y value is half the box's scaled height plus a 20*scalefactory margin, which puts
		 // its bottom edge just above the screen's bottom.
		 sprinstbox.setPosition(CGPoint.ccp(winSize.width/2+50*scalefactorx,sprinstbox.getContentSize().height*sprinstbox.getScaleY()/2+20*scalefactory ));
		 addChild(sprinstbox);
		 
		 sprTiger=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("t1.png"));
		 sprTiger.setScale(scalefactorx);
		 sprTiger.setPosition(CGPoint.ccp(winSize.width/2-50*scalefactorx,sprinstbox.getContentSize().height*sprinstbox.getScaleY()/2-50*scalefactory ));
		 addChild(sprTiger);
		 
		 sprangleselector=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("angle_1.png"));
		 // An anchor low on the sprite makes the rotation below pivot near its base instead of its
		 // centre.
		 sprangleselector.setAnchorPoint(CGPoint.ccp(0.5f,0.15f));
		 sprangleselector.setScale(scalefactorx);
		 sprangleselector.setPosition(CGPoint.ccp(winSize.width/2+20*scalefactorx,sprinstbox.getContentSize().height*sprinstbox.getScaleY()/2-140*scalefactory));
		 sprangleselector.setRotation(90);
		 addChild(sprangleselector);
		 
		 // As a child of the angle selector it turns and scales with it; the (0,0) anchor aligns
		 // its corner with the parent's origin, and 0 percent keeps it empty until movehandupdown
		 // fills it.
		 velselector=CCProgressTimer.progress( CCTextureCache.sharedTextureCache().addImage("angle_e.png"));
		 velselector.setType(4);
		 velselector.setAnchorPoint(CGPoint.ccp(0.0f, 0.0f));
		 velselector.setPercentage(0.0f);
		 sprangleselector.addChild(velselector);
			
		 if(winSize.width==320 && winSize.height==240)
		 {
			mnBack=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnBackTex),CCSprite.sprite(TextureLoadingLayer.mnBack1Tex), null, this, "backtapped");
		 }
		 else
		 {
			mnBack=CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnBackTex),CCSprite.sprite(TextureLoadingLayer.mnBack1Tex), null, this, "backtapped");
			mnBack.setScale(scalefactorx);
		 }
		// Menu items are placed relative to the menu, which cocos2d centres on the screen by
		// default; on 800x480 Back lands about 297 px left of and 206 px below the centre.
		mnBack.setPosition(CGPoint.ccp(-380*scalefactorx,-330*scalefactory));
		 
		CCLabel nextLbl=CCLabel.makeLabel(" Next ", "BadaBoomBB", 50*scalefactorx);
		nextLbl.setColor(ccColor3B.ccBLACK);    
		mnnext= CCMenuItemLabel.item(nextLbl, this,"nexttapped");
		
		// On the two smallest resolutions Next is pushed 30 unscaled pixels further right than on
		// other screens.
		if((winSize.width==320 && winSize.height==240)||(winSize.width==480 && winSize.height==320))
		{
			 mnnext.setPosition(CGPoint.ccp(270*scalefactorxnew+30,-240*scalefactorynew));
		}
		else
		{
			mnnext.setPosition(CGPoint.ccp(270*scalefactorxnew,-240*scalefactorynew));
		}
		 
		 menu=CCMenu.menu(mnBack,mnnext);
		 addChild(menu);
		 
		 // Container for the angle/power panel: children below use offsets from this node, which
		 // sits 170*scalefactory above the instruction box's centre.
		 powerboxnode=CCNode.node();
		 powerboxnode.setPosition(sprinstbox.getPosition().x,sprinstbox.getPosition().y+170*scalefactory);
		 addChild(powerboxnode);
		 
		 anglepowerbox=CCSprite.sprite(TextureLoadingLayer.anglepowerboxTex);
		 anglepowerbox.setScale(scalefactorx);
		 anglepowerbox.setPosition(CGPoint.ccp(0,0));
		 powerboxnode.addChild(anglepowerbox);
		
		 selbox1=CCSprite.sprite(TextureLoadingLayer.nonselTex);
		 selbox1.setScale(scalefactor);
		 selbox1.setPosition(CGPoint.ccp(-100*scalefactor,-15*scalefactor));
		 powerboxnode.addChild(selbox1);
		 
		 selbox2=CCSprite.sprite(TextureLoadingLayer.nonselTex);
		 selbox2.setScale(scalefactor);
		 selbox2.setPosition(CGPoint.ccp(100*scalefactor,-15*scalefactor));
		 powerboxnode.addChild(selbox2);
		
		 if(winSize.width==320 && winSize.height==240)
		 {
			anglemeter=CCSprite.sprite(TextureLoadingLayer.anglemeterTex); 
		 }
		 else
		 {
			anglemeter=CCSprite.sprite(TextureLoadingLayer.anglemeterTex);
			anglemeter.setScale(scalefactor);
		 }
		 anglemeter.setPosition(CGPoint.ccp(-100*scalefactor,0));
		 powerboxnode.addChild(anglemeter);
		 
		 anglepointer=CCSprite.sprite(TextureLoadingLayer.anglepointerTex);
		 anglepointer.setScale(scalefactor);
		 anglepointer.setAnchorPoint(CGPoint.ccp(0.5f,0.0f));
		 anglepointer.setPosition(CGPoint.ccp(-100*scalefactor,-45*scalefactor));
		 powerboxnode.addChild(anglepointer);
		 
		 CCSprite sprdot=CCSprite.sprite(TextureLoadingLayer.sprdotTex);
		 sprdot.setScale(scalefactor);
		 sprdot.setPosition(CGPoint.ccp(-100*scalefactor,-45*scalefactor));
		 powerboxnode.addChild(sprdot);
		 
		 if(winSize.width==320 && winSize.height==240)
		 {
			powermeter=CCSprite.sprite(TextureLoadingLayer.powermeterTex); 
		 }
		 else
		 {
			powermeter=CCSprite.sprite(TextureLoadingLayer.powermeterTex); 
			powermeter.setScale(scalefactor);
		 }
		 powermeter.setPosition(CGPoint.ccp(100*scalefactor,-15*scalefactor));
		 powerboxnode.addChild(powermeter);
		 
		 powerpointer=CCSprite.sprite(TextureLoadingLayer.powerpointerTex);
		 powerpointer.setScale(scalefactor);
		 powerpointer.setPosition(CGPoint.ccp(135*scalefactor,-40*scalefactor));
		 powerboxnode.addChild(powerpointer);
		 
		 CCLabel lblangle=CCLabel.makeLabel(" SELECT ANGLE ", "BadaBoomBB",25*scalefactor);
		 lblangle.setPosition(CGPoint.ccp(-100*scalefactor,-120*scalefactor));
		 lblangle.setColor(ccColor3B.ccBLACK);
		 powerboxnode.addChild(lblangle);
		 CCLabel lblpower=CCLabel.makeLabel(" SELECT POWER ", "BadaBoomBB",25*scalefactor);
		 lblpower.setPosition(CGPoint.ccp(100*scalefactor,-120*scalefactor));
		 lblpower.setColor(ccColor3B.ccBLACK);
		 powerboxnode.addChild(lblpower);
		 if(winSize.width==320 && winSize.height==240)
		 {
			 mnshoot=CCSprite.sprite(TextureLoadingLayer.mnshootTex);
		 }
		 else
		 {
			 mnshoot=CCSprite.sprite(TextureLoadingLayer.mnshootTex);
			 mnshoot.setScale(scalefactor);
		 }
		 mnshoot.setPosition(CGPoint.ccp(280*scalefactor,-80*scalefactor));
		 powerboxnode.addChild(mnshoot);
		 
		 lblinst=CCLabel.makeLabel(" How To Play? ", "BadaBoomBB", 50*scalefactorx);
		 lblinst.setPosition(CGPoint.ccp(winSize.width/2,winSize.height-50*scalefactory));
		 lblinst.setColor(ccColor3B.ccBLACK);
		 addChild(lblinst);
		 
		 sprtuthand=CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("hand.png"));
		 sprtuthand.setScale(scalefactorx);
		 sprtuthand.setPosition(CGPoint.ccp(winSize.width/2+10*scalefactorx,winSize.height/2-100*scalefactory));
		 addChild(sprtuthand);
		 
		 insttxt= CCLabel.makeLabel("Swipe here to select angle.", CGSize.make(600*scalefactorx, 40*scalefactor),CCLabel.TextAlignment.CENTER,"BadaBoomBB",30*scalefactor);
		 // The pointer starts at 90 degrees and then sweeps 180 degrees one way and back, one
		 // second each, until step 1 stops it.
		 anglepointer.setRotation(90);
		 anglepointer.runAction(CCRepeatForever.action(CCSequence.actions(CCRotateBy.action(1f, -180),CCRotateBy.action(1f, 180))));
		 insttxt.setPosition(CGPoint.ccp(sprinstbox.getPosition().x,50*scalefactorynew));
		 insttxt.setColor(ccColor3B.ccBLACK);
		 addChild(insttxt);
		 
		 tigerfrms=new ArrayList<CCSpriteFrame>();
		 // Registers t1.png to t15.png as frames named tiger1.png to tiger15.png, each cut from
		 // the 210x190 rectangle at its texture's origin, in playing order.
		 for(int i=1;i<=15;i++)
		 {
			 String imageName="t"+i+".png";
			 String frameName="tiger"+i+".png";
			 
			 CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(imageName),CGRect.make(0.0f, 0.0f, 210.0f, 190.0f) ,CGPoint.zero()),frameName);
			 tigerfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(frameName));
		 }
		 // CCAnimate's duration argument sets the total time, so the 15 frames play over 0.65 s
		 // rather than 15 x 0.05 s; the true flag restores the sprite's original frame when it
		 // ends.
		 CCAnimation tigeranim=CCAnimation.animation("", 0.05f, tigerfrms);
		 tigeractn=CCAnimate.action(0.65f,tigeranim, true);
		 
		 // CCBezierBy moves relative to the current position: the hand arcs up through the second
		 // control point and ends 100*scalefactorx to the left, then the reversed action brings it
		 // back.
		 CCBezierConfig bezier=new CCBezierConfig();
		 bezier.controlPoint_1=CGPoint.ccp(0.0f,0.0f);
		 bezier.controlPoint_2=CGPoint.ccp(-50*scalefactorx,100*scalefactory);
		 bezier.endPosition=CGPoint.ccp(-100*scalefactorx,0*scalefactory);
		 CCBezierBy bezact=CCBezierBy.action(1.0f, bezier);
		 sprtuthand.runAction(CCRepeatForever.action(CCSequence.actions(bezact,bezact.reverse())));
		 // The selector swings 90 degrees and back in step with the hand's swipe gesture until
		 // Next is tapped.
		 sprangleselector.runAction(CCRepeatForever.action(CCSequence.actions(CCRotateBy.action(1f, -90),CCRotateBy.action(1f, 90))));
	
	}
	/**
	 * Started by CCCallFunc once the hand reaches the power meter in step 1; hand, fill and
	 * pointer all use 1.5 s halves, so the velocity bar fills from 0 to 100 percent while they
	 * rise and empties while they fall.
	 */
	public void movehandupdown()
	{
		 sprtuthand.runAction(CCRepeatForever.action(CCSequence.actions(CCMoveBy.action(1.5f,CGPoint.ccp(0,100*scalefactory)),CCMoveBy.action(1.5f,CGPoint.ccp(0,-100*scalefactory)))));
		 velselector.runAction(CCRepeatForever.action(CCSequence.actions(CCProgressFromTo.action(1.5f, 0, 100),CCProgressFromTo.action(1.5f,100,0))));
		 powerpointer.runAction(CCRepeatForever.action(CCSequence.actions(CCMoveBy.action(1.5f,CGPoint.ccp(0,100*scalefactory)),CCMoveBy.action(1.5f,CGPoint.ccp(0,-100*scalefactory)))));
	}
	public void nexttapped(Object sender)
	{
		// Keeps the counter inside the four-step range, so extra taps after the last step do not
		// grow it.
		if(clickcounter>=0 && clickcounter<4)
		{
			clickcounter++;
			switch(clickcounter)
			{
			// Stopping the angle loops freezes the pointer and selector wherever they are at that
			// moment, then the hand moves to the power meter before its loops start.
			case 1:
				sprtuthand.stopAllActions();
				sprangleselector.stopAllActions();
				anglepointer.stopAllActions();
				sprtuthand.runAction(CCSequence.actions(CCMoveTo.action(0.5f, CGPoint.ccp(winSize.width/2+200*scalefactorx,winSize.height/2-100*scalefactory)),CCCallFunc.action(this, "movehandupdown")));
	
				insttxt.setString("Now drag this to select velocity");
				break;
			// Stops the power loops, leaving the pointer and fill at their current level, and
			// moves the hand 340*scalefactorx right of centre to the shoot button.
			case 2:
				sprtuthand.stopAllActions();
				sprangleselector.stopAllActions();
				powerpointer.stopAllActions();
				velselector.stopAllActions();
				sprtuthand.runAction(CCMoveTo.action(0.5f, CGPoint.ccp(winSize.width/2+340*scalefactorx,winSize.height/2-100*scalefactory)));
				insttxt.setString("Now Tap On Shoot Button to hit ball!!!");
				break;
			// Plays the tiger animation once and hides Next, so the tutorial ends at this step.
			case 3:
				sprtuthand.stopAllActions();
				sprangleselector.stopAllActions();
				velselector.stopAllActions();
				sprTiger.runAction(tigeractn);
				insttxt.setString(" Good!!!! ");
				mnnext.setVisible(false);
				break;
			}
		}
	}
	/**
	 * Returns to the scene beneath this one on the director's stack, so this scene must have been
	 * pushed rather than used to replace another.
	 */
	public void backtapped(Object sender)
	{
		CCDirector.sharedDirector().popScene();
	}

}
//End Of File
