/*
 * Shows a loading screen and, behind it, loads the game's textures and sounds into shared static
 * fields before switching to the main menu. Loading records the window size and scale factors,
 * adds a centered logo and a progress bar background, loads menu textures, preloads sound effects,
 * and then creates the layer. The constructor animates a progress timer and schedules
 * gameTextureLoading, which loads gameplay textures and then schedules mainmenu. Timing is set so
 * the menu appears when the bar reaches full: 15+10 seconds against a 25-second fill on the two
 * small screens, and 5+4 against 9 elsewhere.
 */
package com.DraveVex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCProgressFromTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGSize;

public class TextureLoadingLayer extends CCLayer {
	/**
	 * Activity handed to Loading; the sound preload, the ad view in onEnter, the scene switch and
	 * scaleDown all read it, so it must be set before any of them run.
	 */
	static DraveVex midlet;
	/**
	 * Window size captured by Loading; the constructor and gameTextureLoading read it, so Loading
	 * has to run first.
	 */
	static CGSize s;
	static CCSprite logo,loadingbluebar;
	static CCProgressTimer fuelTimer;
	/**
	 * Ratios of the window to a 1280x720 layout; for example, an 800x480 window gives 0.625 and
	 * about 0.667.
	 */
	static float scalex,scaley;

	//Menu Variables
	static CCTexture2D sprlogoTex,sprmenutigerTex,sprdotTex;
	static CCTexture2D playbuttonTex,playbuttonselTex;
	static CCTexture2D playTex,buttonTex,buttonselTex,continueTex;
	static CCTexture2D menubgTex;

	static CCTexture2D MnInstructionTex,mnSoundOnTex,mnSoundOffTex;
	static CCTexture2D MnTopScoreTex,MnGlobalScoreTex,mnfshareTex,mnAboutTex;
	static CCTexture2D scoreboxTex,mnBackTex,mnBack1Tex,instboxTex,levelTex,levelselTex,lockTex;
	static CCTexture2D zeroTex,oneTex,twoTex,threeTex,fourTex,fiveTex,sixTex,sevenTex,eightTex,nineTex;
	static CCTexture2D gameoverbuttonTex,scorecardtextTex,newgameTex,mainmenuTex,screboardTex,parTex;

	//Game variables
	static CCTexture2D sprTigerTex,sprBgTex,sprBackBGTex,flowerTex,stickTex,ballTex;
	static CCTexture2D anglepowerboxTex,anglemeterTex,powermeterTex,anglepointerTex,powerpointerTex,collectionTex;
	static CCTexture2D scoreboardTex,mnshootTex,nonselTex;
	//game pause variables
	static CCTexture2D btpauseTex,psplayTex,pausesbmnbgTex,btsoundonTex,btsoundoffTex,replayTex,btsubmenuTex;

	/**
	 * Builds and returns the loading scene; the caller is expected to run it through the director.
	 */
	public static CCScene Loading(DraveVex mid) {
		midlet = mid;

		// This must be set before the layer is constructed on the next lines, because the
		// constructor reads s and the scale factors.
		s = CCDirector.sharedDirector().winSize();
		// The width and height are floats, so the division keeps fractions rather than truncating
		// to 0 or 1.
		scalex = s.getWidth()/1280;
		scaley = s.getHeight()/720;

		CCScene loadin = CCScene.node();
		CCLayer layer = new TextureLoadingLayer();
		// 480x320 and 320x240 have their own pre-sized logos, which are left unscaled; any other
		// size stretches the 1280x720 logo on each axis independently.
		if(s.getWidth() == 480 && s.getHeight() == 320){
			logo = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("logo_480.png"));
		}else	if(s.getWidth() == 320 && s.getHeight() == 240){
			logo = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("logo_240.png"));
		}else{
			logo = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("logo.png"));
			logo.setScaleX(scalex);
			logo.setScaleY(scaley);
		}
		logo.setPosition(CCDirector.sharedDirector().winSize().width/2, CCDirector.sharedDirector().winSize().height/2);
		loadin.addChild(logo);

		// The bar background takes the same 90-degree rotation as the progress timer in the
		// constructor so that the two line up. Off the small sizes it is scaled uniformly by
		// scalex only.
		if(s.getWidth() == 480 && s.getHeight() == 320){
			loadingbluebar = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("fuelbg_480.png"));
			loadingbluebar.setRotation(90);
		}else	if(s.getWidth() == 320 && s.getHeight() == 240){
			loadingbluebar = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("fuelbg_240.png"));
			loadingbluebar.setRotation(90);
		}else{
			loadingbluebar = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("fuelbg.png"));
			loadingbluebar.setRotation(90);
			loadingbluebar.setScale(scalex);
		}

		// Places the bar 300 layout pixels below the center; on a 1280x720 screen that is
		// 360-300=60, and on 480x320 it is 160-133.3, about 27.
		loadingbluebar.setPosition(s.getWidth()/2,s.getHeight()/2-300*scaley);

		loadin.addChild(loadingbluebar);
		// Only 320x240 gets separate "_240" menu art; 480x320 falls into the else branch and uses
		// the full-size images. A few images (instbox, gameover-button, scorecardtext, screboard,
		// par) use the same file in both branches.
		if(s.getWidth() == 320 && s.getHeight() == 240){
			menubgTex =CCTextureCache.sharedTextureCache().addImage("introbg_240.png");
			sprlogoTex = CCTextureCache.sharedTextureCache().addImage("gamename_240.png");
			sprmenutigerTex = CCTextureCache.sharedTextureCache().addImage("chract_240.png");
			playbuttonTex =CCTextureCache.sharedTextureCache().addImage("playbutton_240.png");
			playbuttonselTex =CCTextureCache.sharedTextureCache().addImage("playbuttonsel_240.png");
			playTex = CCTextureCache.sharedTextureCache().addImage("play_240.png");
			continueTex = CCTextureCache.sharedTextureCache().addImage("cont_240.png");
			buttonTex =CCTextureCache.sharedTextureCache().addImage("button_240.png");
			buttonselTex =CCTextureCache.sharedTextureCache().addImage("buttonsel_240.png");
			MnInstructionTex = CCTextureCache.sharedTextureCache().addImage("inst_240.png");
			mnSoundOnTex =CCTextureCache.sharedTextureCache().addImage("son_240.png");
			mnSoundOffTex =CCTextureCache.sharedTextureCache().addImage("soff_240.png");
			MnTopScoreTex =CCTextureCache.sharedTextureCache().addImage("topscre_240.png");
			MnGlobalScoreTex = CCTextureCache.sharedTextureCache().addImage("globalscre_240.png");
			mnfshareTex = CCTextureCache.sharedTextureCache().addImage("fshare_240.png");
			mnAboutTex = CCTextureCache.sharedTextureCache().addImage("abt_240.png");
			scoreboxTex =CCTextureCache.sharedTextureCache().addImage("scorebox_240.png");
			mnBackTex = CCTextureCache.sharedTextureCache().addImage("back_240.png");
			mnBack1Tex = CCTextureCache.sharedTextureCache().addImage("back1_240.png");
			instboxTex = CCTextureCache.sharedTextureCache().addImage("instbox.png");
			levelTex =CCTextureCache.sharedTextureCache().addImage("level_240.png");
			levelselTex =CCTextureCache.sharedTextureCache().addImage("levelsel_240.png");
			lockTex = CCTextureCache.sharedTextureCache().addImage("locklevel_240.png");
			zeroTex =CCTextureCache.sharedTextureCache().addImage("0_240.png");
			oneTex = CCTextureCache.sharedTextureCache().addImage("1_240.png");
			twoTex =CCTextureCache.sharedTextureCache().addImage("2_240.png");
			threeTex =CCTextureCache.sharedTextureCache().addImage("3_240.png");
			fourTex =CCTextureCache.sharedTextureCache().addImage("4_240.png");
			fiveTex =CCTextureCache.sharedTextureCache().addImage("5_240.png");
			sixTex = CCTextureCache.sharedTextureCache().addImage("6_240.png");
			sevenTex =CCTextureCache.sharedTextureCache().addImage("7_240.png");
			eightTex =CCTextureCache.sharedTextureCache().addImage("8_240.png");
			nineTex = CCTextureCache.sharedTextureCache().addImage("9_240.png");
			newgameTex = CCTextureCache.sharedTextureCache().addImage("newgame_240.png");
			mainmenuTex = CCTextureCache.sharedTextureCache().addImage("mainmenu_240.png");
			gameoverbuttonTex = CCTextureCache.sharedTextureCache().addImage("gameover-button.png");
			scorecardtextTex = CCTextureCache.sharedTextureCache().addImage("scorecardtext.png");
			screboardTex = CCTextureCache.sharedTextureCache().addImage("screboard.png");
			parTex = CCTextureCache.sharedTextureCache().addImage("par.png");
		}else{
			menubgTex =CCTextureCache.sharedTextureCache().addImage("introbg.png");
			sprlogoTex = CCTextureCache.sharedTextureCache().addImage("gamename.png");
			sprmenutigerTex = CCTextureCache.sharedTextureCache().addImage("chract.png");
			playbuttonTex =CCTextureCache.sharedTextureCache().addImage("playbutton.png");
			playbuttonselTex =CCTextureCache.sharedTextureCache().addImage("playbuttonsel.png");
			playTex = CCTextureCache.sharedTextureCache().addImage("play.png");
			continueTex = CCTextureCache.sharedTextureCache().addImage("cont.png");
			buttonTex =CCTextureCache.sharedTextureCache().addImage("button.png");
			buttonselTex =CCTextureCache.sharedTextureCache().addImage("buttonsel.png");
			MnInstructionTex = CCTextureCache.sharedTextureCache().addImage("inst.png");
			mnSoundOnTex =CCTextureCache.sharedTextureCache().addImage("son.png");
			mnSoundOffTex =CCTextureCache.sharedTextureCache().addImage("soff.png");
			MnTopScoreTex =CCTextureCache.sharedTextureCache().addImage("topscre.png");
			MnGlobalScoreTex = CCTextureCache.sharedTextureCache().addImage("globalscre.png");
			mnfshareTex = CCTextureCache.sharedTextureCache().addImage("fshare.png");
			mnAboutTex = CCTextureCache.sharedTextureCache().addImage("abt.png");
			scoreboxTex =CCTextureCache.sharedTextureCache().addImage("scorebox.png");
			mnBackTex = CCTextureCache.sharedTextureCache().addImage("back.png");
			mnBack1Tex = CCTextureCache.sharedTextureCache().addImage("back1.png");
			instboxTex = CCTextureCache.sharedTextureCache().addImage("instbox.png");
			levelTex =CCTextureCache.sharedTextureCache().addImage("level.png");
			levelselTex =CCTextureCache.sharedTextureCache().addImage("levelsel.png");
			lockTex = CCTextureCache.sharedTextureCache().addImage("locklevel.png");
			zeroTex =CCTextureCache.sharedTextureCache().addImage("0.png");
			oneTex = CCTextureCache.sharedTextureCache().addImage("1.png");
			twoTex =CCTextureCache.sharedTextureCache().addImage("2.png");
			threeTex =CCTextureCache.sharedTextureCache().addImage("3.png");
			fourTex =CCTextureCache.sharedTextureCache().addImage("4.png");
			fiveTex =CCTextureCache.sharedTextureCache().addImage("5.png");
			sixTex = CCTextureCache.sharedTextureCache().addImage("6.png");
			sevenTex =CCTextureCache.sharedTextureCache().addImage("7.png");
			eightTex =CCTextureCache.sharedTextureCache().addImage("8.png");
			nineTex = CCTextureCache.sharedTextureCache().addImage("9.png");
			newgameTex = CCTextureCache.sharedTextureCache().addImage("newgame.png");
			mainmenuTex = CCTextureCache.sharedTextureCache().addImage("mainmenu.png");
			gameoverbuttonTex = CCTextureCache.sharedTextureCache().addImage("gameover-button.png");
			scorecardtextTex = CCTextureCache.sharedTextureCache().addImage("scorecardtext.png");
			screboardTex = CCTextureCache.sharedTextureCache().addImage("screboard.png");
			parTex = CCTextureCache.sharedTextureCache().addImage("par.png");
		}
		// Preloading here lets the effects be played later without loading them again at that
		// point; the activity is passed as the context used to open the raw resources.
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ball_in_hole);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ball_in_hole2);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ball_go_oop);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ball_jumps);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.waterfx);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ballin);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.ballout);
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.click);
		// The layer is added after the logo and bar background, so its progress timer is drawn on
		// top of the background.
		loadin.addChild(layer);
		return loadin;
	}
	/**
	 * Relies on Loading having already set s, scalex and scaley; constructing it any other way
	 * would dereference a null s.
	 */
	public TextureLoadingLayer() {
		if(s.getWidth() == 480 && s.getHeight() == 320){
			fuelTimer = CCProgressTimer.progress("fuellevels_480.png");
			fuelTimer.setRotation(90);
		}else	if(s.getWidth() == 320 && s.getHeight() == 240){
			fuelTimer = CCProgressTimer.progress("fuellevels_240.png");
			fuelTimer.setRotation(90);
		}else{
			fuelTimer = CCProgressTimer.progress("fuellevels.png");
			fuelTimer.setRotation(90);
			fuelTimer.setScale(scalex);
		}

		// Type code 4 is passed to the progress timer as it stands.
		fuelTimer.setType(4);
		// Starts the bar empty; CCProgressFromTo then raises it from 0 to 100 over its duration.
		fuelTimer.setPercentage(0);
		fuelTimer.setPosition(s.getWidth()/2,s.getHeight()/2-300*scaley);

		this.addChild(fuelTimer);

		// On the two small screens the fill takes 25 seconds and texture loading starts at 15;
		// gameTextureLoading then waits 10 more, so the menu opens at 25, when the bar is full.
		if((s.width == 320 && s.height == 240) || (s.width == 480 && s.height == 320)){
			fuelTimer.runAction(CCProgressFromTo.action(25,0,100));
			this.runAction(CCSequence.actions(CCDelayTime.action(15),
					CCCallFunc.action(this, "gameTextureLoading")));
		}else{
			// On other screens the same rule gives a 9-second fill: a 5-second delay plus the
			// 4-second wait in gameTextureLoading.
			fuelTimer.runAction(CCProgressFromTo.action(9,0,100));
			this.runAction(CCSequence.actions(CCDelayTime.action(5),	CCCallFunc.action(this, "gameTextureLoading")));
		}
	}
	/**
	 * Android views may only be changed on the UI thread, while cocos2d callbacks run on its GL
	 * thread, so the visibility change is posted through runOnUiThread.
	 */
	@Override
	public void onEnter() {
		super.onEnter();
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				midlet.adView.setVisibility(View.VISIBLE);
			}

		});
	}
	/**
	 * Called by name through CCCallFunc from gameTextureLoading, so renaming it breaks the
	 * scheduled call without any compile error. Scene 0 is the value passed to Menu_Scene here.
	 */
	public void mainmenu() {
		CCDirector.sharedDirector().replaceScene(Menu_Scene.scene(0,midlet));
	}
	/**
	 * Also invoked by its name string from the constructor. Like Loading, only 320x240 gets "_240"
	 * files, and 480x320 uses the full-size set.
	 */
	public void gameTextureLoading(){
		if(s.getWidth() == 320 && s.getHeight() == 240){
			sprTigerTex = CCTextureCache.sharedTextureCache().addImage("t1_240.png");
			btpauseTex = CCTextureCache.sharedTextureCache().addImage("pause_240.png");
			psplayTex = CCTextureCache.sharedTextureCache().addImage("psplay_240.png");
			pausesbmnbgTex = CCTextureCache.sharedTextureCache().addImage("pausepopup_240.png");
			btsoundonTex = CCTextureCache.sharedTextureCache().addImage("soundon_240.png");
			btsoundoffTex = CCTextureCache.sharedTextureCache().addImage("soundoff_240.png");
			replayTex = CCTextureCache.sharedTextureCache().addImage("replay_240.png");
			btsubmenuTex = CCTextureCache.sharedTextureCache().addImage("levels_240.png");
			anglemeterTex = CCTextureCache.sharedTextureCache().addImage("anglebar_240.png");
			powermeterTex = CCTextureCache.sharedTextureCache().addImage("powerbar_240.png");
			collectionTex = CCTextureCache.sharedTextureCache().addImage("collection_240.png");
			mnshootTex = CCTextureCache.sharedTextureCache().addImage("shoot_240.png");
		}else{
			sprTigerTex = CCTextureCache.sharedTextureCache().addImage("t1.png");
			btpauseTex = CCTextureCache.sharedTextureCache().addImage("pause.png");
			psplayTex = CCTextureCache.sharedTextureCache().addImage("psplay.png");
			pausesbmnbgTex = CCTextureCache.sharedTextureCache().addImage("pausepopup.png");
			btsoundonTex = CCTextureCache.sharedTextureCache().addImage("soundon.png");
			btsoundoffTex = CCTextureCache.sharedTextureCache().addImage("soundoff.png");
			replayTex = CCTextureCache.sharedTextureCache().addImage("replay.png");
			btsubmenuTex = CCTextureCache.sharedTextureCache().addImage("levels.png");
			anglemeterTex = CCTextureCache.sharedTextureCache().addImage("anglebar.png");
			powermeterTex = CCTextureCache.sharedTextureCache().addImage("powerbar.png");
			collectionTex = CCTextureCache.sharedTextureCache().addImage("collection.png");
			mnshootTex = CCTextureCache.sharedTextureCache().addImage("shoot.png");
		}
		// These images have a single version that is used at every screen size.
		ballTex = CCTextureCache.sharedTextureCache().addImage("ball1.png");
		sprBackBGTex = CCTextureCache.sharedTextureCache().addImage("bgzoom.jpg");
		flowerTex = CCTextureCache.sharedTextureCache().addImage("killer1.png");
		anglepowerboxTex = CCTextureCache.sharedTextureCache().addImage("anglepowerbox.png");
		anglepointerTex = CCTextureCache.sharedTextureCache().addImage("pointer.png");
		powerpointerTex = CCTextureCache.sharedTextureCache().addImage("powerslider.png");
		stickTex = CCTextureCache.sharedTextureCache().addImage("angle_1.png");
		scoreboardTex = CCTextureCache.sharedTextureCache().addImage("score.png");
		nonselTex = CCTextureCache.sharedTextureCache().addImage("nonsel.png");
		sprdotTex = CCTextureCache.sharedTextureCache().addImage("pointerdot.png");
			// The second delay makes up the rest of the bar's fill time: 10 seconds after the 15
			// already elapsed, or 4 after 5.
			if((s.width == 320 && s.height == 240) || (s.width == 480 && s.height == 320))
				this.runAction(CCSequence.actions(CCDelayTime.action(10),CCCallFunc.action(this, "mainmenu")));
			else
				this.runAction(CCSequence.actions(CCDelayTime.action(4),CCCallFunc.action(this, "mainmenu")));
	}
	/**
	 * Decodes a drawable resource at its stored pixel size and returns a copy resized by separate
	 * factors. For example, a 200x100 image with 0.5 and 0.667 becomes 100x67.
	 */
	public static Bitmap scaleDown(int id,float scalex, float scaley, boolean filter) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Turns off density scaling when decoding, so the factors apply to the image's stored
		// pixel dimensions.
		options.inScaled = false;
		Bitmap oldimage = BitmapFactory.decodeResource(midlet.getResources(),
				id, options);

		// Rounds to the nearest pixel rather than truncating, so 66.7 becomes 67.
		int width = Math.round(oldimage.getWidth() * scalex);
		int height = Math.round(oldimage.getHeight() * scaley);

		// With filter set to true, the resize uses smoothing; with false, it samples the nearest
		// pixel.
		return Bitmap.createScaledBitmap(oldimage, width,
				height, filter);
	}

}
