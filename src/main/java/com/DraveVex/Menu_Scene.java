/*
 * Builds and runs the main menu layer: the static scene() factory records the caller's mode and
 * activity, and the constructor then reads the mute state, computes scale factors from the window
 * size and calls drawSplash. drawSplash adds the background, drops the logo in and builds a single
 * CCMenu whose items all route to menuTapped. The mode passed to scene() sets the shared static
 * flags, and those flags decide whether a play or a continue button is shown. menuTapped compares
 * the sender with each stored item and then pushes another scene, pops back to the scene beneath,
 * toggles the SoundEngine mute state or starts a sharing activity. Static fields such as
 * selectMenu, gameend and slevel are shared with other code through static getters and setters.
 */
package com.DraveVex;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.cocos2d.actions.ease.CCEaseElasticOut;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeBLTransition;
import org.cocos2d.transitions.CCFadeTRTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class Menu_Scene extends CCLayer 
{
	/**
	 * Set true once createMenu has added the finished menu to the layer.
	 */
	boolean menu ;
	/**
	 * Holds the most recently built layer; each scene() call replaces it.
	 */
	static Menu_Scene layer1;
	int mycounter;
	int mm;
	/**
	 * Ratios of the window to a 1024x768 layout; most positions are multiplied by these.
	 */
	float scalefactorx,scalefactor,scalefactory;
	/**
	 * Ratios of window width to 720 and to 1280, and of window height to 720, used mostly to scale
	 * button and character sprites.
	 */
	float scalefactorxnew,scalefactornew,scalefactorynew;
	CGSize winSize;
	CCSprite menubg,sprlogo,sprmenutiger;
	
	CCMenuItem mnStartGame,tempitem1,MnTopScore,MnInstruction;
	CCMenuItem mnSoundOff,mnAbout,MnGlobalScore,mntwitter,mnfshare,mnResume;
	CCMenuItem mnSoundOn;
	CCMenu tempmenu;
	/**
	 * Static, so setSelectMenuVisible can reach the menu without a layer reference; it always
	 * holds the menu of the last layer that ran createMenu.
	 */
	static CCMenu selectMenu;
	CCAnimate tigeranimt;
	static CCScene scene1;
	boolean sound;
	static boolean gameend;
	static boolean gameentered;
	boolean gamepaused;
	static int slevel;
	/**
	 * Follows whether sound should play: read from the engine's mute state in the constructor and
	 * flipped by the two sound buttons.
	 */
	static boolean soundenabled ;
	/**
	 * Activity passed to scene(), used as the context for sound loading, the network check and
	 * starting activities; scene() must set it before the constructor runs.
	 */
	static DraveVex midlet;
	static CCLayer game;
	/**
	 * Mode read by the next constructor: 0 or 1 clear both game flags, 2 marks a game as entered,
	 * 3 marks it entered and ended, and any other value only draws the menu.
	 */
	static int myparam1 = 0;
	/**
	 * Stores the activity and mode in static fields before constructing the layer, because the
	 * constructor reads both; every call builds a new scene and layer.
	 */
	public static CCScene scene(int pp,DraveVex mi) 
	{
		midlet = mi;
		layer1 = null;
		scene1 = null;
		myparam1 = pp;
		scene1 = CCScene.node();
		layer1 = new Menu_Scene();
		scene1.addChild(layer1);
		
		return scene1;
		
	}
	/**
	 * Throws NullPointerException if no layer has built its menu yet, since selectMenu is only
	 * assigned in createMenu.
	 */
	public static void setSelectMenuVisible(boolean val)
	{
		selectMenu.setVisible(val);
	}
	public static void mygameend(boolean status)
	{
		gameend = status;
	}
	public static void mylevel(int level)
	{
		slevel = level;
	}
	/**
	 * Writes the static flag, so calling it on any instance changes the value seen by every caller
	 * of getmygameentered.
	 */
	public void mygameentered(boolean status)
	{
		gameentered = status;
	}
	
	public static boolean getmygameend()
	{
		return gameend;
	}
	public static int getmylevel()
	{
		return slevel;
	}
	public static boolean getmygameentered()
	{
		return gameentered;
	}
	public Menu_Scene()
	{
		// soundenabled follows the engine's current mute state, so a mute chosen earlier survives
		// when the menu is rebuilt.
		if(!SoundEngine.sharedEngine().isMute())
		{
			soundenabled=true;
		}
		else
		{
			soundenabled=false;
		}
		winSize = CCDirector.sharedDirector().winSize();
		// For an 800x480 window, scalefactorx = 800/1024 = 0.78125 and scalefactory = 480/768 =
		// 0.625.
		scalefactorx = winSize.width / 1024.0f;
		scalefactor = winSize.width / 1024.0f;
		scalefactory = winSize.height / 768.0f;
		
		// For the same window, scalefactorxnew = 800/720 ≈ 1.111, scalefactornew = 800/1280 =
		// 0.625 and scalefactorynew = 480/720 ≈ 0.667.
		scalefactorxnew = winSize.width / 720.0f;
		scalefactornew = winSize.width / 1280.0f;
		scalefactorynew = winSize.height / 720.0f;
		
		menu = false;
		// Cleared before the mode switch; the final else branch keeps it false and leaves gameend
		// at whatever value it held before.
		gameentered = false;
		gamepaused = false;
		// Modes 0 and 1 take identical paths, and every branch ends in drawSplash.
		if(myparam1 == 0)
		{
			gameentered = false;
			gameend = false;
			drawSplash();
		}
		else if(myparam1 == 1)
		{
			gameentered = false;
			gameend = false;
			drawSplash();
		}
		else if(myparam1 == 2)
		{
			gameentered = true;
			gameend = false;
			drawSplash();
		}	
		else if(myparam1 == 3)
		{
			gameentered = true;
			gameend = true;
			drawSplash();
		}	
		else
		{
			drawSplash();
		}
		// Preloaded here so the click and the menu music are ready before
		// onEnterTransitionDidFinish starts the music.
		SoundEngine.sharedEngine().preloadEffect(midlet,R.raw.button9);
		SoundEngine.sharedEngine().preloadSound(midlet,R.raw.menu);

		this.setIsTouchEnabled(true);
	}
	
	@Override
	public void onEnterTransitionDidFinish()
	{
		super.onEnterTransitionDidFinish();
		
		// Music starts looping each time the transition into this layer finishes; when sound is
		// off, the else branch pauses it straight away.
		SoundEngine.sharedEngine().setSoundVolume(1.0f);
		SoundEngine.sharedEngine().playSound(midlet,R.raw.menu,true);
		// Repeats the check createMenu made, so the two sound buttons match the engine state again
		// after each entry.
		if(soundenabled && !SoundEngine.sharedEngine().isMute())
		{
			mnSoundOff.setVisible(false);
			mnSoundOn.setVisible(true);
		}
		else
		{
			SoundEngine.sharedEngine().pauseSound();
			mnSoundOff.setVisible(true);
			mnSoundOn.setVisible(false);
			
		}
	}
		
	@Override
	public void onEnter() 
	{
		
		super.onEnter();
		
		// Android views may only be changed on the UI thread, so the view in midlet.adView is
		// hidden through runOnUiThread.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				midlet.adView.setVisibility(View.GONE);

				
			}});

	}
	/**
	 * Adds children in this order: background, then logo and character through drawLogo, then the
	 * menu, so with equal z the menu draws over the background.
	 */
	public void drawSplash()
	{
		mycounter =0;
		menubg = CCSprite.sprite(TextureLoadingLayer.menubgTex);
		// A 320x240 window shows the background unscaled; any other size stretches it to the
		// window, e.g. by 0.78125 and 0.625 at 800x480.
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
		}
		else
		{
			menubg.setScaleX(this.scalefactorx);
			menubg.setScaleY(this.scalefactory);
		}
		
		menubg.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		this.addChild(menubg);
		// The logo's resting point is 85 scaled units below the top edge.
		drawLogo(winSize.width /2.0f,winSize.height - (85.0f * scalefactor));
		createMenu();
	}
	public void drawLogo(float xpos,float ypos)
	{

		// On 320x240 windows, small images are loaded straight from the texture cache and left
		// unscaled; other sizes use the preloaded textures and scale them.
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			sprlogo = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("gamename_240.png"));
		}
		else
		{
			sprlogo = CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
			sprlogo.setScale(scalefactornew);
		}
		// logo starts above its final position and drops in
		sprlogo.setPosition(CGPoint.ccp(xpos ,(500.0f*scalefactorx)+ypos));
		// z order 1 keeps the logo above the background and the character, which are added at the
		// default z.
		this.addChild(sprlogo ,1);

		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			sprmenutiger = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("chract_240.png"));
		}
		else
		{
			sprmenutiger = CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
			sprmenutiger.setScale(scalefactorynew);
		}
		// At 800x480 the character sits at x = 250*0.78125 ≈ 195.3 and y = 240 − 90*0.625 =
		// 183.75.
		sprmenutiger.setPosition(CGPoint.ccp(250.0f*scalefactorx,(winSize.height / 2) -(90.0f*scalefactory)));
		
		this.addChild(sprmenutiger);

		// The logo starts 500*scalefactorx above its target and moves there over one second; the
		// elastic ease makes it overshoot and then settle.
		sprlogo.runAction(CCEaseElasticOut.action(CCMoveTo.action(1,CGPoint.ccp(xpos ,ypos))));
	
	}
	/**
	 * Item positions are offsets from the menu's origin, which is set to the window centre at the
	 * end, so negative values lie left of or below the centre. Every item names "menuTapped" as
	 * its selector string, so renaming that method disconnects every button.
	 */
	public void createMenu()
	{
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnStartGame = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.playbuttonTex),
					  CCSprite.sprite(TextureLoadingLayer.playbuttonselTex),
					  null, this, "menuTapped"); 

		}
		else
		{
			mnStartGame = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.playbuttonTex),
					  CCSprite.sprite(TextureLoadingLayer.playbuttonselTex),
					  null, this, "menuTapped"); 
			
			mnStartGame.setScale(scalefactornew);
		}
		// At 480x320 and 320x240 the play button's x uses scalefactorxnew; e.g. at 480x320, x =
		// 50*480/720 ≈ 33.3 rather than 50*480/1024 ≈ 23.4.
		if(winSize.width == 480.0f && winSize.height == 320.0f || winSize.width ==  320.0f && winSize.height == 240.0f)
		{
		mnStartGame.setPosition(CGPoint.ccp(50.0f*scalefactorxnew,-100.0f*scalefactory));
		}
		else
		{
			mnStartGame.setPosition(CGPoint.ccp(50.0f*scalefactorx,-100.0f*scalefactory));
		}
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			// Half the item's content size places the label at the centre of the button.
			createlabel(TextureLoadingLayer.playTex,mnStartGame, CGPoint.ccp(mnStartGame.getContentSize().width/2, mnStartGame.getContentSize().height/2));
		}
		else
		{
			createlabel(TextureLoadingLayer.playTex, mnStartGame, CGPoint.ccp(mnStartGame.getContentSize().width/2, mnStartGame.getContentSize().height/2));
		}
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnResume = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.playbuttonTex),
					  CCSprite.sprite(TextureLoadingLayer.playbuttonselTex),
					  null, this, "menuTapped"); 
			
		}
		else
		{
			mnResume = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.playbuttonTex),
					  CCSprite.sprite(TextureLoadingLayer.playbuttonselTex),
					  null, this, "menuTapped"); 
			mnResume.setScale(scalefactornew);
		}
		
		mnResume.setPosition(CGPoint.ccp(50.0f*scalefactorx,-100.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
        	createlabel(TextureLoadingLayer.continueTex, mnResume, CGPoint.ccp(mnResume.getContentSize().width / 2, mnResume.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.continueTex, mnResume, CGPoint.ccp(mnResume.getContentSize().width / 2, mnResume.getContentSize().height / 2));
		}
		// play and continue share a spot; only one is shown
		if(gameentered)
		{
			mnResume.setVisible(true);
			mnStartGame.setVisible(false);
		}
		else
		{
			mnStartGame.setVisible(true);
			mnResume.setVisible(false);
		}
		
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			MnInstruction = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 	

		}
		else
		{
			MnInstruction = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 	
			MnInstruction.setScale(scalefactornew);
		}
		MnInstruction.setPosition(CGPoint.ccp(370.0f*scalefactorx,150.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			createlabel(TextureLoadingLayer.MnInstructionTex, MnInstruction, CGPoint.ccp(MnInstruction.getContentSize().width / 2, MnInstruction.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.MnInstructionTex, MnInstruction, CGPoint.ccp(MnInstruction.getContentSize().width / 2, MnInstruction.getContentSize().height / 2));
		}
		// A plain sprite rather than a menu item, added to the layer at window coordinates, so
		// taps on it reach no handler.
		CCSprite spr1 = null;
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			spr1 = CCSprite.sprite(TextureLoadingLayer.buttonTex);
		}
		else
		{
			spr1 = CCSprite.sprite(TextureLoadingLayer.buttonTex);
			spr1.setScale(scalefactornew);
		}
		spr1.setPosition(CGPoint.ccp(winSize.width - (140.0f*scalefactorx),204.0f*scalefactory));
		this.addChild(spr1);
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnSoundOn = CCMenuItemImage.item(CCSprite.sprite (TextureLoadingLayer.mnSoundOnTex),
					  CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex),
					  null, this, "menuTapped"); 	
		}
		else
		{
			mnSoundOn = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex),
					  CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex),
					  null, this, "menuTapped"); 
			mnSoundOn.setScale(scalefactornew);
		}
		// The sound-on and sound-off items share one position, and the code keeps exactly one of
		// them visible.
		mnSoundOn.setPosition(CGPoint.ccp(370.0f*scalefactorx,-180.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnSoundOff = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
							      		    CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
					  						  null, this, "menuTapped"); 	

		}	
		else
		{
			mnSoundOff = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
							      		    CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
					  						  null, this, "menuTapped"); 	
			mnSoundOff.setScale(scalefactornew);
		}
		mnSoundOff.setPosition(CGPoint.ccp(370.0f*scalefactorx,-180.0f*scalefactory));
		// When sound is off, the music is paused here as well as after the transition.
		if(soundenabled && !SoundEngine.sharedEngine().isMute())
		{
			mnSoundOff.setVisible(false);
			mnSoundOn.setVisible(true);
		}
		else
		{
			SoundEngine.sharedEngine().pauseSound();
			mnSoundOff.setVisible(true);
			mnSoundOn.setVisible(false);
			
		}
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnfshare = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnfshareTex),
		    								CCSprite.sprite(TextureLoadingLayer.mnfshareTex),
		    								null, this, "menuTapped"); 	
		}
		else
		{
			mnfshare = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnfshareTex),
		    								CCSprite.sprite(TextureLoadingLayer.mnfshareTex),
		    								null, this, "menuTapped"); 	
			// The share button is scaled to 1.3 × scalefactor, e.g. 0.78125*1.3 ≈ 1.016 at 800
			// wide, instead of scalefactornew.
			mnfshare.setScale(scalefactor+(scalefactor*0.3f));
		}
		// Negative offsets place it below and to the left of the window centre.
		mnfshare.setPosition(CGPoint.ccp(0.0f - (410.0f*scalefactorx),
				0.0f - (340.0f*scalefactory)));
		
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			MnTopScore = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 	

		}
		else
		{
			MnTopScore = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 
			MnTopScore.setScale(scalefactornew);
		}
		MnTopScore.setPosition(CGPoint.ccp(370.0f*scalefactorx,40.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			createlabel(TextureLoadingLayer.MnTopScoreTex, MnTopScore, CGPoint.ccp(MnTopScore.getContentSize().width / 2, MnTopScore.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.MnTopScoreTex, MnTopScore, CGPoint.ccp(MnTopScore.getContentSize().width / 2, MnTopScore.getContentSize().height / 2));
		}
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			MnGlobalScore = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 	

		}
		else
		{
			MnGlobalScore = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 
			MnGlobalScore.setScale(scalefactornew);
		}
		MnGlobalScore.setPosition(CGPoint.ccp(370.0f*scalefactorx,-70.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			createlabel(TextureLoadingLayer.MnGlobalScoreTex, MnGlobalScore, CGPoint.ccp(MnGlobalScore.getContentSize().width / 2, MnGlobalScore.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.MnGlobalScoreTex, MnGlobalScore, CGPoint.ccp(MnGlobalScore.getContentSize().width / 2, MnGlobalScore.getContentSize().height / 2));
		}
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			mnAbout = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 	

		}
		else
		{
			mnAbout = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					  CCSprite.sprite(TextureLoadingLayer.buttonselTex),
					  null, this, "menuTapped"); 
			mnAbout.setScale(scalefactornew);
		}
		mnAbout.setPosition(CGPoint.ccp(370.0f*scalefactorx,-290.0f*scalefactory));
		if( winSize.width ==  320.0f && winSize.height == 240.0f)
		{
			createlabel(TextureLoadingLayer.mnAboutTex, mnAbout, CGPoint.ccp(mnAbout.getContentSize().width / 2, mnAbout.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.mnAboutTex, mnAbout, CGPoint.ccp(mnAbout.getContentSize().width / 2, mnAbout.getContentSize().height / 2));
		}
		selectMenu = CCMenu.menu(mnStartGame,mnResume,MnInstruction,mnSoundOn,mnSoundOff,MnTopScore,MnGlobalScore,mnAbout,mnfshare);
		selectMenu.setPosition(winSize.getWidth() / 2, winSize.getHeight() / 2);
		this.addChild(selectMenu);
		menu = true;
	}
	/**
	 * The text sprite becomes a child of the button, so pos is in the button's local space and the
	 * label moves and scales with the button.
	 */
	public void createlabel(CCTexture2D imgname,CCMenuItem target,CGPoint pos)
	{
		CCSprite spr = CCSprite.sprite(imgname);
		spr.setPosition(pos);
		target.addChild(spr);
	
	}
	/**
	 * Checks the sender against each stored item in turn, and a sender matching none does nothing.
	 * The sound-on branch plays the click before muting and the sound-off branch unmutes before
	 * playing it, so the click is heard in both.
	 */
	public void menuTapped(Object sender) 
	{  
		if (sender.equals(mnStartGame)) 
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			// Pushes rather than replaces, so this menu stays on the director's stack beneath the
			// level selection; actions and schedules on this layer are stopped afterwards.
			CCDirector.sharedDirector().pushScene(CCFadeBLTransition.transition(1.0f ,(Level_Selection_Scene.scene(midlet))));
			this.stopAllActions();
			this.unscheduleAllSelectors();
		}
		else if(sender.equals(this.mnResume))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			// Pops this menu scene to show the scene beneath it on the stack, then calls
			// SubMenuScene.popsubmenuscene.
			CCDirector.sharedDirector().popScene();
			SubMenuScene.popsubmenuscene();
		}
		else if(sender.equals(mnSoundOn))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);
						
			mnSoundOff.setVisible(true);
			mnSoundOn.setVisible(false);
			soundenabled=false;
			SoundEngine.sharedEngine().pauseSound();
            // The mute state lives in the shared engine, so the next constructor's isMute check
            // picks it up.
            SoundEngine.sharedEngine().mute();
		}
		else if(sender.equals(mnSoundOff))
		{
			mnSoundOff.setVisible(false);
			mnSoundOn.setVisible(true);
			soundenabled=true;
			SoundEngine.sharedEngine().unmute();
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			SoundEngine.sharedEngine().resumeSound();
		}
		else if(sender.equals(MnInstruction))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			CCDirector.sharedDirector().pushScene(CCFadeTRTransition.transition(1.0f ,(InstructionScene.scene(midlet))));
		}
		else if(sender.equals(MnTopScore))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			// Top and global score buttons open the same scene class, differing only in the string
			// argument.
			CCDirector.sharedDirector().pushScene(CCFadeTRTransition.transition(1.0f ,(topGlobalScene.scene("ts",midlet))));
		}
		else if(sender.equals(MnGlobalScore))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);

			CCDirector.sharedDirector().pushScene(CCFadeTRTransition.transition(1.0f ,(topGlobalScene.scene("gs",midlet))));
		}
		else if(sender.equals(mnAbout))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);
			
			CCDirector.sharedDirector().pushScene(CCFadeTRTransition.transition(1.0f ,(AboutScene.scene(midlet))));
		}
		else if(sender.equals(mnfshare))
		{
			SoundEngine.sharedEngine().playEffect(midlet,R.raw.button9);
			// Sharing needs a network; without one, a toast is shown instead.
			if(midlet.isNetworkAvailable())
			{
				// The explicit component starts an activity in this package, with the message in
				// the "text" extra and request code 30 for the result sent back to midlet.
				final Intent intent = new Intent("com.DraveVex");
				intent.setComponent(new ComponentName("com.DraveVex","com.DraveVex.AndroidFacebookSample"));
				intent.putExtra("text", "Hey I am Playing Tiger In Woods now.....");
				midlet.startActivityForResult(intent,30);
			}
			else
			{
				showToast();	
			}
		}
	}
	public void showToast()
	{
		// Toasts must be created on the UI thread, hence runOnUiThread.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(CCDirector.sharedDirector().getActivity(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
				
			}});
		

	}
	
}
