/*
 * Builds the end-of-level screen from a four-value score vector handed to the static scene()
 * factory, which stores the vector and the activity in static fields that the constructor then
 * reads, so scene() must be the entry point. The constructor computes scale factors and calls
 * creategameoverscene(), which lays out a result board, a hidden score card with a ten-level grid,
 * and two menu buttons. It also writes results back through the activity: best hits per level, the
 * unlock of the next level and the total score. menuTapped() drives the rest: the first "Next" tap
 * swaps the result board for the score card, and the second button's tag chooses next level,
 * replay or level 1.
 */
package com.DraveVex;

import java.util.Vector;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeBLTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

import android.view.View;

public class GameOverScene extends CCLayer {
	
	/**
	 * Static references to the most recent layer and scene; each scene() call clears and replaces
	 * them.
	 */
	static GameOverScene layer ;
	static CCScene sceneNode;
	CCSprite sprBg;
	CCSprite spr0board,spr1board,spr2board;
	CCSprite sprGameName;
	CCMenu gameovermenu;
	CCMenuItem  mnNext;
	CCMenu BtMenu;
	CCMenuItem mnSoundOn , mnSoundOff, mnSubmitScore;
	CCLabel lblnxtlvl;
	CCLabel lblnext0;
	CCMenuItem  mnnext0;
	boolean levelcompleted;
	/**
	 * Static, so the four result-line labels are shared by every instance and overwritten on each
	 * build.
	 */
	static CCLabel lblspr0[] = new CCLabel[4];
	CGSize winSize;
	/**
	 * Ratios of the window to 1024x768 and 1280x720 layouts; e.g. an 800x480 window gives
	 * scalefactorx 0.78125, scalefactory 0.625, scalefactorxnew 0.625 and scalefactorynew about
	 * 0.667.
	 */
	float scalefactorx;
	float scalefactor;
	float scalefactory;
	float scalefactorxnew;
	float scalefactornew;
	float scalefactorynew;

	// level, level score, no. of hits, total score
	static Vector<Integer> scoreData;

	// No.of hits & score for a level
	static int totalscore,score, noofhits, currlevel;
	static DraveVex midlet = null;
	
	
	/**
	 * Sets the static fields before constructing the layer because the constructor reads scoreData
	 * and midlet; the vector must hold at least four Integer elements or the constructor throws.
	 */
	public static CCScene scene(Vector scores,DraveVex ptr) {
		
		midlet = ptr;
		layer = null;
		sceneNode = null;
		scoreData = scores;

		// 'scene' is an autorelease object
		sceneNode = CCScene.node();

		// 'layer' is an autorelease object
		layer = new GameOverScene();

		// add layer as a child to scene
		sceneNode.addChild(layer);
		// return the scene
		return sceneNode;
	}

	// on "init" you need to initialize your instance
	public GameOverScene() {
		// Each element is unboxed to int, so a null entry would throw a NullPointerException here.
		currlevel = scoreData.elementAt(0);
		score = scoreData.elementAt(1); // score for current level
		noofhits = scoreData.elementAt(2); // No of hits for current level 
		totalscore  = scoreData.elementAt(3); // Total Score
		midlet.Score = totalscore;
		setIsTouchEnabled(true);

		// ask director for the window size
		winSize = CCDirector.sharedDirector().winSize();
		// winSize.width is a float, so these are float divisions, not integer truncation.
		scalefactorx = winSize.width / 1024;
		scalefactor = winSize.width / 1024;
		scalefactory = winSize.height / 768;
		scalefactorxnew = winSize.width / 1280;
		scalefactornew = winSize.width / 1280;
		scalefactorynew = winSize.height / 720;
		
		// Loads the button sound ahead of the playEffect calls in menuTapped.
		SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.button9);
		creategameoverscene();


	}
	
	@Override
	public void onEnter() {
		super.onEnter();
		
		// Android views may only be changed on the UI thread, so the ad view is shown through
		// runOnUiThread.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				midlet.adView.setVisibility(View.VISIBLE);
				}
		});
	}
	/**
	 * Makes a 50-point label, places it in the parent sprite's local coordinates and attaches it,
	 * returning it so callers can recolor or animate it.
	 */
	public CCLabel createlabel(String txt,CCSprite spr,CGPoint pos)
	{
		CCLabel lbl;
		lbl = CCLabel.makeLabel(txt, "BadaBoomBB", 50);
		lbl.setPosition(pos);
		spr.addChild(lbl);
		return lbl;
	}
	public void creategameoverscene() {

		// Add background image
		if (winSize.width == 320 && winSize.height == 240) {
			sprBg = CCSprite.sprite(TextureLoadingLayer.menubgTex);
		} else {
			sprBg = CCSprite.sprite(TextureLoadingLayer.menubgTex);
			sprBg.setScaleX(scalefactorx);
			sprBg.setScaleY(scalefactory);
		}
		sprBg.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(sprBg);

		spr0board = CCSprite.sprite(TextureLoadingLayer.gameoverbuttonTex);

		// Small screens enlarge the board beyond the width ratio: 480x320 gives 0.375 × 1.3 =
		// 0.4875, and 320x240 gives 0.25 × 1.6 = 0.4.
		if ((winSize.width == 480) && (winSize.height == 320)) {
			spr0board.setScale(scalefactorxnew * 1.3f);
		}else if(winSize.width == 320 && winSize.height == 240){
			spr0board.setScale(scalefactorxnew * 1.6f);
		}else
		spr0board.setScale(scalefactorxnew);

		spr0board.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2));
		addChild(spr0board);

		if (winSize.width == 320 && winSize.height == 240) {
			sprGameName = CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
		} else {
			sprGameName = CCSprite.sprite(TextureLoadingLayer.sprlogoTex);
			sprGameName.setScale(scalefactornew);
		}
		sprGameName.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height - 100 * scalefactory));

		spr1board = CCSprite.sprite(TextureLoadingLayer.scorecardtextTex);
		spr1board.setScale(scalefactornew);
		spr1board.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2 + 160 * scalefactory));
		addChild(spr1board);
		// The score card and its grid stay hidden until the first tap on the "Next" button.
		spr1board.setVisible(false);
		CCLabel lbl;
		lbl = CCLabel.makeLabel(" SCORE CARD ", "BadaBoomBB", 40);
		lbl.setPosition(CGPoint.ccp(spr1board.getContentSize().width / 2, spr1board.getContentSize().height / 2));
		spr1board.addChild(lbl);

		spr2board = CCSprite.sprite(TextureLoadingLayer.screboardTex);
		spr2board.setScale(scalefactornew);
		spr2board.setPosition(CGPoint.ccp(winSize.width / 2, winSize.height / 2 - 40
				* scalefactornew));
		addChild(spr2board);

		CCLabel lbllvl;
		lbllvl = CCLabel.makeLabel(" LEVEL ", "BadaBoomBB", 30);
		// Positions on spr2board are in the board's unscaled coordinates, so they scale along with
		// it.
		lbllvl.setPosition(CGPoint.ccp(50, 240));
		spr2board.addChild(lbllvl);
		spr2board.setVisible(false);

		CCSprite par = CCSprite.sprite(TextureLoadingLayer.parTex);
		par.setPosition(CGPoint.ccp(45, 170));
		spr2board.addChild(par);

		//Generate Level details
		int i;
		// Three rows at y 240, 170 and 70 with ten columns from x 125, stepping 85 plus 5 extra
		// after columns 4, 6 and 9; column 5 lands at 125 + 4 × 85 + 5 = 470 and column 10 at 125
		// + 9 × 85 + 15 = 905.
		float x = 125, y = 240;
		for (i = 1; i <= 10; i++)
		{
			// The current level's cell is blue and pulses between scale 1.0 and 1.2, one cycle per
			// second, forever.
			if(i ==currlevel )
			{
				CCLabel mylbl = createlabel(""+i, spr2board, CGPoint.ccp(x, y));
				mylbl.setColor(ccColor3B.ccBLUE);
				mylbl.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.5f,1.2f),
						CCScaleTo.action(0.5f,1.0f))));
			}else{
				createlabel(""+i, spr2board, CGPoint.ccp(x, y));
			}
			x += 85;
			if (i == 4 || i == 6 || i == 9)
				x += 5;
		}
		x = 125;
		y = 170;
		for (i = 1; i <= 10; i++)
		{
			if(i ==currlevel )
			{
				// The par row shows 5 for every level, the same limit as the noofhits <= 5 pass
				// test below.
				CCLabel mylbl = createlabel("5", spr2board, CGPoint.ccp(x, y));
				mylbl.setColor(ccColor3B.ccBLUE);
				mylbl.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.5f,1.2f),
						CCScaleTo.action(0.5f,1.0f))));
			}else {
				createlabel("5", spr2board, CGPoint.ccp(x, y));
			}
			x += 85;
			if (i == 4 || i == 6 || i == 9)
				x += 5;
		}
		x = 125;
		y = 70;
		// The third row takes stored hits from midlet.fscores, except the current level, which
		// shows this round's hits.
		midlet.getShared();
		for (i = 1; i <= 10; i++)
		{
			if(i !=currlevel )
			{
				// fscores is zero-based, so level i reads index i-1 and the array needs at least
				// ten entries.
				createlabel(""+midlet.fscores[i-1], spr2board, CGPoint.ccp(x, y));
			}else{
				CCLabel mylbl = createlabel(""+noofhits, spr2board, CGPoint.ccp(x, y));
				mylbl.setColor(ccColor3B.ccBLUE);
				mylbl.runAction(CCRepeatForever.action(CCSequence.actions(CCScaleTo.action(0.5f,1.2f),
						CCScaleTo.action(0.5f,1.0f))));
			}	
			x += 85;
			if (i == 4 || i == 6 || i == 9)
				x += 5;
		}
	
		// store the level's best (fewest) hits
		if (midlet.fscores[currlevel-1] ==0 ||  noofhits < midlet.fscores[currlevel-1] )
		midlet.updateLevelScore(currlevel-1,noofhits);	
			
		// Unlock next level
		if(noofhits <= 5) // hidden target has been achieved
		{
			// levelcompleted is only set here, so it stays false on a failed round.
			levelcompleted=true;
			// Runs on every pass, including level 10, where it passes 11.
			midlet.updateScoreLock(currlevel+1);
		}
		// Create Next level button
		if (winSize.width == 320 && winSize.height == 240) {
			// Both branches build the same button; only windows other than 320x240 scale it.
			mnNext = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null, this,"menuTapped");
		} else {
			mnNext = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.buttonTex),
					CCSprite.sprite(TextureLoadingLayer.buttonselTex), null, this,"menuTapped");
			mnNext.setScale(scalefactornew);
		}
		// Anchored from the right edge: on an 800x480 window it sits at x 800 − 190 × 0.625 =
		// 681.25, y about 46.7.
		mnNext.setPosition(CGPoint.ccp(winSize.width - 190* scalefactorxnew, 70* scalefactorynew));
		
		//Generate text based on whether user was able to achieve hidden target or not
		String str[]=new String[4];
		
		if(levelcompleted) // able to achieve hidden target
		{
			str[0]=" You have completed ";
			str[1]=" this level.";
			str[2]="Level Score : "+ score;
			str[3]="Total Score : "+ totalscore;
			
			if (winSize.width == 320 && winSize.height == 240) {
					lblnxtlvl = CCLabel.makeLabel(" Next Level ", "BadaBoomBB", 40* scalefactor);
			}else{
				lblnxtlvl = CCLabel.makeLabel(" Next Level ", "BadaBoomBB", 40);
			}
			// Tag 1 advances a level, tag 3 restarts at level 1 after the tenth, and tag 2 below
			// replays the current level.
			if(currlevel < 10) // button press and move to next level
				mnNext.setTag(1);
			else // all levels completed
				mnNext.setTag(3);
		}else{	// not able to achieve hidden target
			str[0]=" You failed to complete ";
			str[1]=" this level.";
			str[2]="Level Score : "+ score;
			str[3]="Total Score : "+ totalscore;
			if (winSize.width == 320 && winSize.height == 240) {
				lblnxtlvl = CCLabel.makeLabel(" Play Again ", "BadaBoomBB",40 * scalefactor);
		     }else{
		     lblnxtlvl = CCLabel.makeLabel(" Play Again ", "BadaBoomBB", 40);
		     }
			mnNext.setTag(2);// button press and restart current level
		}
		
		// Create Labels to display results
		for(i=0;i<4;i++)
		{
			// Lines are stacked 40 units apart in board coordinates; the 480x320 and 320x240
			// layouts shift the block up by 40 and 50.
			lblspr0[i] = CCLabel.makeLabel(""+str[i], "BadaBoomBB", 40);
			
			if ((winSize.width == 480) && (winSize.height == 320)) {
				lblspr0[i].setPosition(CGPoint.ccp(spr0board.getContentSize().width / 2,
					spr0board.getContentSize().height / 2+80* scalefactornew-i*40+40));
			}else if(winSize.width == 320 && winSize.height == 240){
					lblspr0[i].setPosition(CGPoint.ccp(spr0board.getContentSize().width / 2,
					spr0board.getContentSize().height / 2+80* scalefactornew-i*40+50));
			}else{
				lblspr0[i].setPosition(CGPoint.ccp(spr0board.getContentSize().width / 2,
						spr0board.getContentSize().height / 2+80* scalefactornew-i*40));
			}
			lblspr0[i].setColor(ccColor3B.ccWHITE);
			spr0board.addChild(lblspr0[i]);
			
		}
		lblnxtlvl.setPosition(CGPoint.ccp(mnNext.getContentSize().width / 2,
				mnNext.getContentSize().height / 2));
		lblnxtlvl.setColor(ccColor3B.ccBLACK);
	
				
		// Kept hidden until the first tap on mnnext0 reveals it with the score card.
		mnNext.setVisible(false);
		mnNext.addChild(lblnxtlvl);

		// Create 'next' menu button

		if (winSize.width == 320 && winSize.height == 240) {
			mnnext0 = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex), CCSprite
							.sprite(TextureLoadingLayer.buttonselTex), null, this,
							"menuTapped");
		} else {
			mnnext0 = CCMenuItemImage.item(
					CCSprite.sprite(TextureLoadingLayer.buttonTex), CCSprite
							.sprite(TextureLoadingLayer.buttonselTex), null, this,
							"menuTapped");
			mnnext0.setScale(scalefactornew);
		}
		mnnext0.setPosition(CGPoint.ccp(winSize.width / 2,  100
				* scalefactorynew));
		// Tag 1 means "show the score card"; menuTapped changes it to 2 ("submit score") after a
		// failed round.
		mnnext0.setTag(1);

		if (winSize.width == 320 && winSize.height == 240) {
			lblnext0 = CCLabel.makeLabel(" Next ", "BadaBoomBB", 40* scalefactor);
		} else {
			lblnext0 = CCLabel.makeLabel(" Next ", "BadaBoomBB", 40);
		}

		lblnext0.setPosition(CGPoint.ccp(mnnext0.getContentSize().width / 2,
				mnnext0.getContentSize().height / 2));
		lblnext0.setColor(ccColor3B.ccBLACK);

		mnnext0.addChild(lblnext0);

		// The menu sits at the origin so the items' positions act as screen coordinates.
		gameovermenu = CCMenu.menu(mnNext,mnnext0);
		gameovermenu.setPosition(CGPoint.ccp(0, 0));
		addChild(gameovermenu);
		
		midlet.updateScoreTop(totalscore);
		
	}
	
	/**
	 * enterName is run on the Android UI thread rather than the thread that delivered the tap.
	 */
	public void call_submit()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() {
			public void run() {
				
				midlet.enterName();
				
				}
		});
	}
	public void menuTapped(Object sender) {

		// Every sender is cast to CCMenuItem before it is matched, so only menu items may call
		// this method.
		int tag = ((CCMenuItem) sender).getTag();
		if (sender.equals(mnNext)) {
			switch (tag) {
			case 1://Next level

				SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			
				// currlevel is static, so the increment is kept after the scene change.
				currlevel++;
				CCDirector.sharedDirector().replaceScene(
						CCFadeBLTransition.transition(1f, GameScene1.scene(currlevel, midlet)));
				
				break;
			case 2://Replay
				SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
				CCDirector.sharedDirector().replaceScene(
						CCFadeBLTransition.transition(1f, GameScene1.scene(currlevel,midlet)));
				break;
			case 3: //Level 1
				SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
				CCDirector.sharedDirector().replaceScene(
						CCFadeBLTransition.transition(1f, GameScene1.scene(1, midlet)));
				break;
			}
		}else
		if (sender.equals(mnnext0)) {
			int tag1 = mnnext0.getTag();
			if (tag1 == 1) {

				SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
				mnnext0.runAction(CCFadeOut.action(0.5f));
				lblnext0.runAction(CCFadeOut.action(0.5f));
				spr0board.runAction(CCFadeOut.action(0.5f));
				for(int j=0;j<4;j++)
				{
					lblspr0[j].runAction(CCFadeOut.action(0.5f));
					lblspr0[j].setVisible(false);
				}
				// On a failed round the same button returns as "Submit Score", moved to y 120 and
				// retagged 2; on a pass it stays faded out.
				if (!levelcompleted) {
					mnnext0.setPosition(CGPoint.ccp(winSize.width / 2, 120
							* scalefactorynew));
					mnnext0.setTag(2);
					lblnext0.setString("Submit Score");
					mnnext0.runAction(CCFadeIn.action(0.5f));
					lblnext0.runAction(CCFadeIn.action(0.5f));
				}
				// The boards must be made visible before their fade-in actions can be seen.
				spr1board.setVisible(true);
				spr2board.setVisible(true);
				mnNext.setVisible(true);
				spr1board.runAction(CCFadeIn.action(0.5f));
				spr2board.runAction(CCFadeIn.action(0.5f));
				mnNext.runAction(CCFadeIn.action(0.5f));

			}else if (tag1 == 2) {
				SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
				call_submit();
			}
		}
	}
	
}
