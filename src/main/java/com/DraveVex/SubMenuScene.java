/*
 * A cocos2d layer that shows a submenu with a background, a logo that drops in with an elastic
 * ease, a tiger sprite, and five menu items: continue, new game, main menu, and a sound on/off
 * pair. scene() stores the activity and computes static scale factors from the window size, then
 * builds the layer; the constructor preloads audio and lays everything out. Every item reports
 * taps to menuTapped, which pops or pushes scenes or flips sound state shared through
 * Menu_Scene.soundenabled. onEnterTransitionDidFinish starts the looping menu music and matches
 * the sound toggle to the flag and the engine's mute state.
 */
package com.DraveVex;

import android.view.View;

import org.cocos2d.actions.ease.CCEaseElasticOut;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class SubMenuScene extends CCLayer {

	/**
	 * Reset and replaced on each scene() call, so they only ever point at the most recently built
	 * scene and layer.
	 */
	static CCLayer layer6;
	static CCScene scene6;
	CCSprite sprBg, sprGameName, sprTiger;
	CCMenuItem mnNewGame, mnMainMenu, mnContinue, mnSoundOn, mnSoundOff;
	CCMenu submenu;
	CGSize winSize;

	/**
	 * Set only in scene(); the constructor uses it to preload sounds, so a SubMenuScene must be
	 * created through scene() or after scene() has run.
	 */
	static DraveVex midlet;
	/**
	 * The first three are ratios to a 1024x768 layout and the "new" three to a 1280x720 layout.
	 * For an 800x480 window: scalefactorx 0.78125, scalefactory 0.625, scalefactornew 0.625,
	 * scalefactorynew about 0.667.
	 */
	static float scalefactor,scalefactornew,scalefactorx,scalefactory,scalefactorxnew,scalefactorynew;
	
	
	public static CCScene scene(DraveVex mid) {
		midlet = mid;
		layer6 = null;
		scene6 = null;
		
		scalefactor = CCDirector.sharedDirector().winSize().width/1024f;
		scalefactorx = CCDirector.sharedDirector().winSize().width/1024f;
		scalefactory = CCDirector.sharedDirector().winSize().height/768f;
		scalefactornew = CCDirector.sharedDirector().winSize().width/1280f;
		scalefactorxnew = CCDirector.sharedDirector().winSize().width/1280f;
		scalefactorynew = CCDirector.sharedDirector().winSize().height/720f;
		
		scene6 = CCScene.node();
		layer6 = new SubMenuScene();
		scene6.addChild(layer6);
		return scene6;
	}
	
	public SubMenuScene() {
		setIsTouchEnabled(true);
		// Captured before createSubMenu because every position there is derived from it.
		winSize = CCDirector.sharedDirector().winSize();
		setIsTouchEnabled(true);

		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.button9);
		SoundEngine.sharedEngine().preloadSound(midlet, R.raw.menu);
		createSubMenu();
	}

	/**
	 * The looping music is started on every entry and then paused right away unless the sound flag
	 * is set and the engine is not muted. Both conditions are needed to show the "on" item.
	 */
	@Override
	public void onEnterTransitionDidFinish() {
		super.onEnterTransitionDidFinish();
		SoundEngine.sharedEngine().setSoundVolume(1f);
		SoundEngine.sharedEngine().playSound(midlet, R.raw.menu, true);
		if (Menu_Scene.soundenabled && !SoundEngine.sharedEngine().isMute())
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
		
		// The ad view is an Android view, so its visibility is changed on the UI thread rather
		// than on the cocos2d render thread.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
			@Override
			public void run() 
			{
				midlet.adView.setVisibility(View.VISIBLE);
				
			}
		});
    }

	/**
	 * Adds the label sprite as a child of the item, so pos is in the item's local coordinates and
	 * the label scales with the item. Callers pass half the content size to center it.
	 */
	public void createlabel(CCTexture2D imgname, CCMenuItem itemname,
			CGPoint pos) {
		CCSprite label = CCSprite.sprite(imgname);
		label.setPosition(pos);
		itemname.addChild(label);
	}

	
	void createSubMenu() {
		
		// On 320x240 screens the textures are used unscaled
		if(winSize.width == 320 && winSize.height == 240)
		{
			sprBg = CCSprite.sprite(TextureLoadingLayer.menubgTex);
		}
		else
		{
			sprBg = CCSprite.sprite(TextureLoadingLayer.menubgTex);
			sprBg.setScaleX(scalefactorx);
			sprBg.setScaleY(scalefactory);
			
		}
		// Scaled separately on each axis so the background fills the window even when the aspect
		// ratio differs from 4:3.
		sprBg.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		this.addChild(sprBg);

		
		if(winSize.width == 320 && winSize.height == 240)
		{
			sprGameName = CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
		}
		else
		{
			sprGameName = CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
			sprGameName.setScale(scalefactornew);
		}
		// Starts 400*scalefactory above the top edge, off screen; the action at the end of this
		// method brings it down.
		sprGameName.setPosition(CGPoint.ccp(winSize.width / 2,
				winSize.height + 400*scalefactory));
		this.addChild(sprGameName, 1);

		if(winSize.width == 320 && winSize.height == 240)
		{
			sprTiger = CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
		}
		else
		{
			sprTiger = CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
			sprTiger.setScale(scalefactorx);
		}
		sprTiger.setPosition(CGPoint.ccp(250*scalefactorx, winSize.height / 2 - 90*scalefactory));
		this.addChild(sprTiger);
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			mnContinue = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
		}
		else
		{
			mnContinue = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
			mnContinue.setScale(scalefactornew);
		}
		// Item positions are offsets from the menu's origin, which is placed at the window center
		// further down. At 1024x768, continue lands at (882, 474), and new game and main menu
		// follow at 110-unit steps below it.
		mnContinue.setPosition(CGPoint.ccp(370*scalefactorx, 90*scalefactory));
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			createlabel(TextureLoadingLayer.continueTex, mnContinue, CGPoint.ccp(mnContinue.getContentSize().width / 2, mnContinue.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.continueTex, mnContinue, CGPoint.ccp(mnContinue.getContentSize().width / 2, mnContinue.getContentSize().height / 2));
		}
		
		
		CCSprite sprSound;
		if(winSize.width == 320 && winSize.height == 240)
		{
			sprSound = CCSprite.sprite(TextureLoadingLayer.buttonTex);
		}
		else
		{
			sprSound = CCSprite.sprite(TextureLoadingLayer.buttonTex);
			sprSound.setScale(scalefactornew);
		}
		// A plain sprite on the layer, not a menu item, in window coordinates. At 1024x768 it sits
		// at (884, 144), under the sound toggle at (882, 144). It is added before the menu, so it
		// draws beneath the toggle as a backing.
		sprSound.setPosition(CGPoint.ccp(winSize.width - 140*scalefactorx, 144*scalefactory));
		this.addChild(sprSound);

		if(winSize.width == 320 && winSize.height == 240)
		{
			mnSoundOn = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex),
					CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex), null,
					this, "menuTapped");
		}
		else
		{
			mnSoundOn = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex),
					CCSprite.sprite(TextureLoadingLayer.mnSoundOnTex), null,
					this, "menuTapped");
			mnSoundOn.setScale(scalefactornew);
		}
		// Both sound items share one position; only one is visible at a time, so they act as a
		// single toggle.
		mnSoundOn.setPosition(CGPoint.ccp(370*scalefactorx, -240*scalefactory));
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			mnSoundOff = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
					CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex), null,
					this, "menuTapped");
		}
		else
		{
			mnSoundOff = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex),
					CCSprite.sprite(TextureLoadingLayer.mnSoundOffTex), null,
					this, "menuTapped");
			mnSoundOff.setScale(scalefactornew);
		}
		mnSoundOff.setPosition(CGPoint.ccp(370*scalefactorx, -240*scalefactory));
		// The initial state uses only the flag; the mute state is checked later in
		// onEnterTransitionDidFinish.
		if (Menu_Scene.soundenabled)
			mnSoundOff.setVisible(false);
		else
			mnSoundOn.setVisible(false);

		
		if(winSize.width == 320 && winSize.height == 240)
		{
			mnNewGame = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
		}
		else
		{
			mnNewGame = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
			mnNewGame.setScale(scalefactornew);
		}
		mnNewGame.setPosition(CGPoint.ccp(370*scalefactorx, -20*scalefactory));
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			createlabel(TextureLoadingLayer.newgameTex, mnNewGame, CGPoint.ccp(mnNewGame.getContentSize().width / 2,mnNewGame.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.newgameTex, mnNewGame, CGPoint.ccp(mnNewGame.getContentSize().width / 2,mnNewGame.getContentSize().height / 2));
		}
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			mnMainMenu = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
		}
		else
		{
			mnMainMenu = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null,
					this, "menuTapped");
			mnMainMenu.setScale(scalefactornew);
		}
		mnMainMenu.setPosition(CGPoint.ccp(370*scalefactorx, -130*scalefactory));
		
		if(winSize.width == 320 && winSize.height == 240)
		{
			createlabel(TextureLoadingLayer.mainmenuTex,mnMainMenu,CGPoint.ccp(mnMainMenu.getContentSize().width / 2,mnMainMenu.getContentSize().height / 2));
		}
		else
		{
			createlabel(TextureLoadingLayer.mainmenuTex,mnMainMenu,CGPoint.ccp(mnMainMenu.getContentSize().width / 2,mnMainMenu.getContentSize().height / 2));	
		}

		
		
		// Moves the logo to 150*scalefactory below the top edge over one second, and the elastic
		// ease makes it overshoot and settle.
		sprGameName.runAction(CCEaseElasticOut.action(CCMoveTo.action(1,
				CGPoint.ccp(winSize.width / 2, winSize.height
						- 150*scalefactory))));

		
		submenu = CCMenu.menu(mnContinue, mnSoundOn, mnSoundOff, mnNewGame,
				mnMainMenu);
		// Sets the origin that all item offsets above are measured from.
		submenu.setPosition(winSize.width / 2, winSize.height / 2);
		this.addChild(submenu);
	}

	public static void popsubmenuscene() {
		CCDirector.sharedDirector().popScene();
	}

	
	/**
	 * Finds out which item was tapped by comparing the sender with the stored item fields.
	 */
	public void menuTapped(Object sender) 
	{
		if (sender.equals(mnContinue)) 
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			// Popping returns to the scene beneath this one on the director's stack.
			CCDirector.sharedDirector().popScene();
		} 
		else if (sender.equals(mnNewGame)) 
		{
			// The score is cleared before the new scene is built. Push keeps this scene on the
			// stack underneath.
			GameScene1.totalscore = 0;
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			try {
				CCDirector.sharedDirector().pushScene(Menu_Scene.scene(1, midlet));
			} catch (Exception e) {
						}
		} 
		else if (sender.equals(mnMainMenu)) 
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			CCDirector.sharedDirector().pushScene(Menu_Scene.scene(2, midlet));
		} 
		else if (sender.equals(mnSoundOn)) 
		{
			// The "on" item was tapped, so sound is switched off. The click effect is played
			// before mute, so the tap is still heard.
			mnSoundOff.setVisible(true);
			mnSoundOn.setVisible(false);
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			Menu_Scene.soundenabled = false;
			SoundEngine.sharedEngine().pauseSound();
			SoundEngine.sharedEngine().mute();
		} 
		else if (sender == mnSoundOff) 
		{
			mnSoundOff.setVisible(false);
			mnSoundOn.setVisible(true);
			Menu_Scene.soundenabled = true;
			// Unmute comes first so that the click effect and the resumed music are audible.
			SoundEngine.sharedEngine().unmute();
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			SoundEngine.sharedEngine().resumeSound();
		}
	}
	
}
