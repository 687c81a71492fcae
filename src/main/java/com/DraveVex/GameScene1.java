/*
 * Runs one golf level: it builds the scrolling course, a Box2D world holding the ball, the level
 * terrain, a ground edge and optional flower bodies, and the HUD, shot panel and pause menu around
 * them. The static scene(level, mid) entry resets the shared score, hit count and pause state,
 * then constructs the layer; the constructor reads those statics and schedules tick, moveBird and
 * moveclouds. Each tick steps the physics, copies the ball body to its sprite and scores stars.
 * Once the ball stops, tick either finishes the level at the hole or sets up the next shot. Drags
 * on the panel set the stick angle and power, shoottapped plays the tiger swing, and kickball then
 * pushes the ball. beginContact records flower touches and tick acts on them after the step, so
 * the ball is swallowed and thrown out of the other flower.
 */
package com.DraveVex;

import static org.cocos2d.types.CGPoint.ccp;

import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCFollow;
import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.ease.CCEaseBackIn;
import org.cocos2d.actions.ease.CCEaseBounceIn;
import org.cocos2d.actions.ease.CCEaseExponentialIn;
import org.cocos2d.actions.ease.CCEaseExponentialOut;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCMoveBy;
import org.cocos2d.actions.interval.CCMoveTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCSpriteFrameCache;
import org.cocos2d.nodes.CCSpriteSheet;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.particlesystem.CCParticleFireworks;
import org.cocos2d.particlesystem.CCParticleFlower;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.transitions.CCFadeBLTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4F;

/**
 * Layer and Box2D contact listener in one: the constructor registers the layer with its own world,
 * so beginContact runs inside the _world.step call made from tick.
 */
public class GameScene1 extends CCLayer implements ContactListener{
	/**
	 * Shared by every instance; tick, shoottapped and pauseTapped read it, and scene() clears it
	 * for each new level.
	 */
	static boolean paused;
	/**
	 * Set by scene(); it is the context for every sound call, and onEnter reaches its adView
	 * through it.
	 */
	static DraveVex midlet;
	/**
	 * score holds hole and star points for the current level and noofhits counts kicks; scene()
	 * resets both, and levelcleared passes them on.
	 */
	static int score,noofhits;
	 /**
	  * Must set level before new GameScene1(), because the constructor loads the level texture,
	  * shapes, start point, stars and flowers by that number. Replay calls this again with the
	  * same level, which also zeroes score and hits. It also replaces the shared random generator
	  * and the static scene.
	  */
	 public static CCScene scene(int slevel,DraveVex mid) 
	    {
		 midlet=mid;
		 ran = new Random();
		 level=slevel;
		 noofhits=0;
		 score=0;
		 paused=false;		 
	            scene = CCScene.node();           
	            
	            // The layer builds everything in its constructor, so it is created only after the
	            // statics above are in place.
	            CCLayer layer = new GameScene1();

	            // add layer as a child to scene
	            scene.addChild(layer);

	            
	            return scene;
	    }
	 
	 

	public static boolean isPaused() {
		return paused;
	}



	/**
	 * Static setter, so code that holds no instance can switch the flag that tick and the buttons
	 * check; it does not touch the scheduler.
	 */
	public static void setPaused(boolean paused) {
		GameScene1.paused = paused;
	}

    /**
     * Pixels per Box2D metre. Sprite positions are body positions times 32, and pixel values are
     * divided by 32 before they go into the world; e.g. 320 px is 10 m.
     */
    protected static final float PTM_RATIO = 32;

    /** The CCSprite representing the ball */
    static CCSprite _ball,_slope;
   
    Body _slopebody,_snailbody;
    /**
     * Static body that holds the level's terrain fixtures, read from the shape cache under the key
     * "level" plus the level number.
     */
    Body mybody;
    
    /** Physics world */
    World _world;
    
    MyContactListener _contactListener;
    
    
    BodyDef ballBodyDef;
    /**
     * The ball's dynamic body. Its user data is _ball, which tick reads to keep the sprite in step
     * with the body.
     */
    Body _body;
    Fixture ballfixt,flowerfixt;
    /**
     * force is the kick computed in kickball; flower1force and flower2force are the pushes given
     * when the ball leaves flower 1 or flower 2.
     */
    Vector2 force,flower1force,flower2force;
    Body flower1body,flower2body;
	CCSprite flower1,flower2;	
	BodyDef flower1BodyDef,flower2BodyDef;
    private UpdateCallback tickCallback = new UpdateCallback() {
        @Override
        public void update(float d) {
            tick(d);
        }
    };
    
    CCSprite dummy;
    /**
     * ballcbf is set on a flower contact and cleared by setFalse 3 s after the ball pops out;
     * while it is set, further flower contacts are ignored and tick does not treat a stopped ball
     * as at rest. containsflower is set only by createFlowers and guards beginContact, whose
     * flower bodies exist only after that call.
     */
    boolean ballcbf,containsflower;
    boolean selectboarddisplayed,ballkicked1stTime;
    static CCScene scene;
    CCParticleSystem water;
    CCSprite pausesbmnbg;
    CCNode pausesubmenunode;
    CCMenuItem btpause,btreplay,btsound,btsubmenu;
    CCMenu pausemenu,pausesubmenu;
    static boolean soundenabled=true;
    
 
    
    /**
     * level is the level being played and levelcleared advances it; totalscore sums score over
     * cleared levels, and this class only adds to it.
     */
    static int level,totalscore;
    /**
     * Screen size, taken once when the layer is built. The exact-size checks for 320x240 and
     * 480x320 throughout pick assets and scales.
     */
    CGSize winSize = CCDirector.sharedDirector().winSize();
    
    /**
     * Two reference layouts are in use: scalefactor, scalefactorx and scalefactory scale from
     * 1024x768, and the ...new values scale from 1280x720. E.g. on 800x480, scalefactor is
     * 0.78125, scalefactory 0.625, scalefactornew 0.625 and scalefactorynew 0.667.
     */
    float scalefactor = winSize.width/1024;
    float scalefactorx = winSize.width/1024;
    float scalefactory = winSize.height/768;
    float scalefactorxnew=winSize.width/1280;
    float scalefactorynew=winSize.height/720;
    float scalefactornew=winSize.width/1280;
    float currentScale;
    CCLabel lblhole,lblnofhits,lblscore;
    CCSprite sprBg,sprBackBG;
    
    CCSprite powermeter,powerpointer;
    
    CCAnimate floweractn1,floweractn2,floweractnopen1,floweractnopen2;
    /**
     * MainLayer holds BGLayer, the scrolling course that follows the ball and is panned by drags.
     * selectionLayer (the angle and power panel) and playerLayer (the fixed HUD and pause menu)
     * are added after it, so they draw over the course.
     */
    CCLayer playerLayer,MainLayer,BGLayer,selectionLayer;
    CGRect bounds;
    /**
     * Ball start point for the level in 1024-wide layout units; multiply by scalefactor to get
     * BGLayer pixels.
     */
    CGPoint initpos;
    
    CCSprite sprTiger;
    
    /**
     * Hole area from the level data in layout units. tick scales its origin by scalefactor and its
     * size by scalefactorx and scalefactory before testing the ball against it.
     */
    CGRect golfposrect;
    CGRect flower1rect;
    CGRect flower2rect;
    
    ArrayList<CCSpriteFrame> tigerfrms,flowerfrms;
    CCAnimate tigeractn;
    /**
     * Club pointer drawn at the ball. Its rotation in degrees is the shot angle, and its
     * visibility marks that the next shot has already been set up.
     */
    CCSprite stick;
    /**
     * Power fill drawn behind the stick; its percentage, from 0 to 100, sets selvelocity and the
     * height of the power pointer.
     */
    CCProgressTimer velmeter;
    
    
  /////selec board//////
    boolean angleselected,velocityselected;
    CCSprite anglepointer,anglemeter,anglepowerbox,selbox1,selbox2;
    CCNode powerboxnode;
    /**
     * point1 and point2 are the pivot and the touch used to compute the angle; touchb is where the
     * current touch began, in BGLayer coordinates, and decides the pan direction.
     */
    CGPoint point1,point2,touchb;
    /**
     * selvelocity is the power factor from the power box; kickball multiplies it into the kick
     * force and the spin.
     */
    float selangle,selvelocity;
    CCSprite scoreboard;
    CCMenuItem mnshoot;
    CCMenu shootmenu;
  
    ////////stars//////////
    CGRect star1rect,star2rect;
    /**
     * Star counts of the two groups read in createStars; tick loops over exactly these many tags
     * per group.
     */
    int nstar1,nstar2;
    
    ////////particlesystem///
    CCParticleSystem particleStar,fireworks;
    
    CGPoint BGLayerLeftTop,BGLayerRightBottom;
   /**
    * Set once the splash has been made for the current shot and cleared when the ball is put back.
    * It blocks a second splash and keeps tick from setting up a shot from the water.
    */
   boolean WavesGenerated,holein2played;
   static Random ran;
   /**
    * Ball sprite position in BGLayer pixels, copied each tick for the splash and bounds tests.
    */
   float currballposx,currballposy;
   /**
    * Sprite position, in BGLayer pixels, where the ball last came to rest and a shot was set up;
    * moveBallToPreviousPos returns the ball there.
    */
   CGPoint ballprevpos;
   /**
    * Star multiplier: each star collected scores scoreraisevar*10 and then raises it by one.
    */
   int scoreraisevar;
   /**
    * Ticks left before the multiplier falls back to 1. Each star sets it to 20, so stars taken
    * within 20 ticks of each other pay 10, 20, 30 and so on.
    */
   int scoremcounter;
   /**
    * The flower beginContact saw, 1 or 2; tick hands it to ballSucked once the step is over,
    * since Box2D does not let a body be moved while the world steps.
    */
   int suckednum;
   /** Set while a return to the rest position is queued for a ball out of bounds. */
   boolean resetqueued;
	BodyDef snailbodydef;
	CCSprite sprsnail;
	/**
	 * Builds the whole level in one pass, and the order matters. btsound must exist
	 * (createpausemenu) before the sound check uses it. The clouds must be added before
	 * createclouds calls moveclouds. The stars, panel and flowers must all exist before tick is
	 * scheduled at the end, because tick reads them every frame.
	 */
	public GameScene1()
	    {	
		dummy=CCSprite.sprite("pointerdot.png");
		dummy.setPosition(5000,5000);
		dummy.setVisible(false);
		addChild(dummy);
		
		// Read the shape body editor files
	    GB2ShapeCache.sharedShapeCache().addShapesWithFile("test.plist");
	    // The level texture is cached here and fetched again for sprBg further down.
	    CCTextureCache.sharedTextureCache().addImage("level"+level+".png");
	    ballcbf=false;
	    containsflower=false;
	    selectboarddisplayed=false;
	    ballkicked1stTime=false;
	    WavesGenerated=false;
	    holein2played=false;
	    scoreraisevar=1;
	    scoremcounter=0;
	        // enable touches
	      setIsTouchEnabled( true );       
	      	      
	      // make the layers///////////////////////
          MainLayer = CCLayer.node();
          MainLayer.setAnchorPoint(ccp(0,0));
          addChild(MainLayer);
          
          BGLayer = CCLayer.node();
          BGLayer.setAnchorPoint(ccp(0,0));
          // The course is twice the 1024 layout wide, i.e. 2*winSize.width. This matches the span
          // of the ground edge and the right-hand out-of-bounds limit in tick.
          BGLayer.setContentSize(2048*scalefactor,768*scalefactor);
          MainLayer.addChild(BGLayer);
 
          
          selectionLayer = CCLayer.node();
          selectionLayer.setAnchorPoint(ccp(0,0));         
          addChild(selectionLayer);
	      
	      /////////////////////////////////////////
	   
          initpos = CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level"+level+"InitPos"));
          angleselected=false;
          velocityselected=false;
	      
          sprBackBG = CCSprite.sprite(TextureLoadingLayer.sprBackBGTex);
	  
		sprBackBG.setScale(scalefactornew);
		// Back image placed with its left edge 200*scalefactor left of BGLayer's origin and its
		// bottom at 0.
		sprBackBG.setPosition(CGPoint.ccp(0  + sprBackBG.getContentSize().width*sprBackBG.getScale() / 2-(200*scalefactor), (sprBackBG.getContentSize().height*sprBackBG.getScale()) / 2));
		BGLayer.addChild(sprBackBG,1);
	
		sprBg = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("level"+level+".png"));
		sprBg.setScale(scalefactor);
		// Level image with its bottom-left corner at BGLayer's origin; z 4 puts it above the back
		// image at z 1.
		sprBg.setPosition(ccp(0  + sprBg.getContentSize().width*sprBg.getScaleX()  / 2, (sprBg.getContentSize().height*sprBg.getScaleY() ) / 2));
		BGLayer.addChild(sprBg,4);		  	
			
		playerLayer = CCLayer.node();
		playerLayer.setAnchorPoint(0, 0);
		playerLayer.setContentSize(1024*scalefactor,768*scalefactor);
		addChild(playerLayer);
	        // Create a ball 	
		
		_ball = CCSprite.sprite(TextureLoadingLayer.ballTex);
		_ball.setScale(scalefactor);
		// initpos times scalefactor gives BGLayer pixels, and the body below divides that by
		// PTM_RATIO. E.g. initpos (200, 400) on an 800-wide screen: scalefactor 0.78125, sprite at
		// (156.25, 312.5), body at (4.88, 9.77) m.
		_ball.setPosition(initpos.x*scalefactor, initpos.y*scalefactor);
		BGLayer.addChild(_ball,6);
		
	        // Create a world
	        Vector2 gravity = new Vector2(0.0f, -20.0f);	   	 
	        // Sleeping is on. Box2D zeroes a body's velocity when it falls asleep, and that exact
	        // zero is what tick's rest check looks for.
	        boolean doSleep = true;
	        _world = new World(gravity, doSleep);	   
	        // Continuous collision keeps the fast ball from passing through thin terrain between
	        // steps.
	        _world.setContinuousPhysics(true);
	        
	        
	        
	        ballBodyDef = new BodyDef();
	        ballBodyDef.type = BodyType.DynamicBody;
	        ballBodyDef.position.set(initpos.x*scalefactor/PTM_RATIO, initpos.y*scalefactor/PTM_RATIO);	        
	        _body = _world.createBody(ballBodyDef);	
	        _body.setUserData(_ball);
	        // Damping slows the ball's roll and spin so that it settles.
	        _body.setAngularDamping(.65f);
			_body.setLinearDamping(0.75f);
	        // Circle shape for the ball.
	        CircleShape circle = new CircleShape();	      
	        // Radius of 9.5 layout px, scaled and converted to metres; e.g. 9.5*0.78125/32 = 0.232
	        // m on an 800-wide screen.
	        circle.setRadius(9.5f *scalefactor/PTM_RATIO);
	         
	        // Define the dynamic body fixture.
	        FixtureDef ballShapeDef = new FixtureDef();
	        ballShapeDef.shape = circle;
	        ballShapeDef.density = .9f;
	        ballShapeDef.restitution = 0.35f;
	        ballShapeDef.friction = 0.3f;
	        ballfixt= _body.createFixture(ballShapeDef);
	        // The fixture holds its own copy of the shape, so the native shape can be released
	        // here.
	        circle.dispose();
	        
	       BodyDef slopeBodyDef = new BodyDef();
			slopeBodyDef.type = BodyType.StaticBody;
			slopeBodyDef.position.set(0 ,   0); 
			
	        mybody = _world.createBody(slopeBodyDef);
	       
			// Terrain fixtures come from the shape cache (loaded from test.plist above) under
			// "level" plus the number, placed on a body at the world origin.
			GB2ShapeCache.sharedShapeCache().addFixturesToBody(mybody, "level"+level);
			
			
	        // Ground edge below the level
	        final float SMALL_STEP = 70 *scalefactor;
	        BodyDef groundBodyDef = new BodyDef();
	        groundBodyDef.position.set(0.0f, 0.0f);
	        Body groundBody = _world.createBody(groundBodyDef);
	        EdgeShape groundBox = new EdgeShape();
	        // Flat edge 70*scalefactor px below the course bottom, spanning x from 0 to
	        // 2*width+70*scalefactor; e.g. on 800x480 it lies at y = -1.71 m and ends at x = 51.7
	        // m. A ball that reaches it counts as out of bounds in tick.
	        groundBox.set(new Vector2(0.0f*scalefactor / PTM_RATIO, -SMALL_STEP / PTM_RATIO),
	                            new Vector2((winSize.width*2+SMALL_STEP) / PTM_RATIO, -SMALL_STEP / PTM_RATIO));
	        groundBody.createFixture(groundBox,0);
	        groundBox.dispose();
	        
	      
	        
	        /////tiger image/////////////////
	       if(winSize.width==320&&winSize.height==240)
	       {
	    	   sprTiger = CCSprite.sprite(TextureLoadingLayer.sprTigerTex);	
	       }
	       else
	       {
	    	   sprTiger = CCSprite.sprite(TextureLoadingLayer.sprTigerTex);
	    	   sprTiger.setScale(1*scalefactornew);
	       }
	    // The tiger starts 600*scalefactornew left of the origin, off the course, until tick
	    // places it beside the ball.
	    sprTiger.setPosition(CGPoint.ccp(0-600*scalefactornew, winSize.height/2*scalefactornew));
		BGLayer.addChild(sprTiger,5);
		///////////////////////////////
		
		  golfposrect =CGRectFromString.CGRectFromString_(Locker.getRectFromPlist("Level"+level+"GolfRect"));
		
		//////animate tiger////////////////////
		tigerfrms= new ArrayList<CCSpriteFrame>();
      	// 15 swing frames. 320x240 screens use smaller images cut at 53x48 and others use 210x190,
      	// cached under tigerN_240.png or tigerN.png names.
      	for(int i=1;i<=15;i++)
      	{String strimgname;
      	String strfrmnme;
      		if(winSize.width==320&&winSize.height==240)
      	{
          strimgname="t"+i+"_240.png";
    	  strfrmnme="tiger"+i+"_240.png";
    	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(strimgname), CGRect.make(0, 0, 53, 48), CGPoint.zero()),strfrmnme);  
      	}
      	else
      	{
      		  strimgname="t"+i+".png";
          	  strfrmnme="tiger"+i+".png";
          	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(strimgname), CGRect.make(0, 0, 210, 190), CGPoint.zero()),strfrmnme);  	
      	}
          tigerfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(strfrmnme));	
      	}
      
    	if(winSize.width==320&&winSize.height==240)
	      	{
		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("tstandingpose_240.png"), CGRect.make(0, 0,53, 48), CGPoint.zero()),"tstanding_240");
	      	}
    	else
    	{
    		CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("tstandingpose.png"), CGRect.make(0, 0,210, 190), CGPoint.zero()),"tstanding");
  	
    	}
      	CCAnimation tigeranim = CCAnimation.animation("", 0.05f, tigerfrms);
      	// 0.8 s for the 15 frames; the true flag restores the original frame when the animation
      	// ends.
      	tigeractn = CCAnimate.action(0.8f, tigeranim, true);
      	
		///////////////////////////////////////
      	
      	
      	   stick = CCSprite.sprite(TextureLoadingLayer.stickTex);
		stick.setScale(1*scalefactor);
		// An anchor near the bottom makes the stick turn around a point close to its base, which
		// is placed on the ball.
		stick.setAnchorPoint(0.5f, 0.15f);
		BGLayer.addChild(stick,6);
		stick.setVisible(false);

		velmeter=CCProgressTimer.progress(CCTextureCache.sharedTextureCache().addImage("angle_e.png"));
		velmeter.setType(4);
		
		velmeter.setAnchorPoint(0,0);
		velmeter.setPercentage(0);

		
		// Child of the stick at z -1, so the power fill draws behind the stick and turns with it.
		stick.addChild(velmeter,-1);
		stick.setPosition(_ball.getPosition());
	
        //create birds
    	createbirds();
    	
    	
    	
    	createclouds();
        
		// Registers frames under tiger1 or tiger1_240 (aiming) and tstanding or tstanding_240
		// (standing), which tick, ccTouchesMoved and runTigerAnimation look up by name; the tiger
		// starts in the standing frame.
		if(winSize.width==320&&winSize.height==240)
    	{
    		 CCTextureCache.sharedTextureCache().addImage("t1_240.png");
    	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("t1_240.png"), CGRect.make(0, 0, 53, 48), CGPoint.zero()),"tiger1_240");  	
    	  
    	  CCTextureCache.sharedTextureCache().addImage("tstandingpose_240.png");
    	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("tstandingpose_240.png"), CGRect.make(0, 0, 53, 48), CGPoint.zero()),"tstanding_240");  	
		  
   		 sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
	                .spriteFrameByName("tstanding_240"));
		 
    	}
       else
       {
    		 CCTextureCache.sharedTextureCache().addImage("t1.png");
    	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("t1.png"), CGRect.make(0, 0, 210, 190), CGPoint.zero()),"tiger1");  	
    	  
    	  CCTextureCache.sharedTextureCache().addImage("tstandingpose.png");
    	  CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage("tstandingpose.png"), CGRect.make(0, 0, 210, 190), CGPoint.zero()),"tstanding");  	
		  
  		 sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
	                .spriteFrameByName("tstanding"));
		 
       }
	
	if(level==3||level==9)
	{
	BGLayer.setScale(0.85f);
	}
	else
	{
		BGLayer.setScale(0.85f);

	}
		// Contacts are reported to this layer's beginContact.
		_world.setContactListener(this);
		
		// Only these levels get flowers and the flower contact check.
		if(level == 4||level == 5||level == 6||level == 8||level == 10)
		{
			createFlowers();
		}
	 	BGLayerLeftTop = ccp(BGLayer.getPosition().x,BGLayer.getPosition().y + (sprBackBG.getContentSize().height*sprBackBG.getScale()));
	 	BGLayerRightBottom = ccp(BGLayer.getPosition().x+(sprBackBG.getContentSize().width*sprBackBG.getScale()),BGLayer.getPosition().y);

	 	////////scoreboard///
	 	 
	 	 scoreboard = CCSprite.sprite(TextureLoadingLayer.scoreboardTex);
	 	 if(winSize.width==480&&winSize.height==320)
		{
			scoreboard.setScale(1.5f*scalefactornew);
		}
	 	 else if(winSize.width==320&&winSize.height==240)
	 	 {
	 		scoreboard.setScale(1.5f*scalefactornew);	 		
	 	 }
		else
		{
		scoreboard.setScale(1*scalefactornew);
		}
		// Scoreboard in the top-right corner with a 10*scalefactor margin; the two small screens
		// draw it 1.5 times larger.
		scoreboard.setPosition(ccp((winSize.width-scoreboard.getContentSize().width/2*scoreboard.getScaleX())-10*scalefactor, (winSize.height-scoreboard.getContentSize().height/2*scoreboard.getScaleY()-10*scalefactor)));
	 	 playerLayer.addChild(scoreboard,5);	 	 
		 CCNode scorenode = CCNode.node();
		 
		 if(winSize.width==480&&winSize.height==320)
			{
				 lblnofhits = CCLabel.makeLabel("Hits : "+noofhits+"/5","",25*scalefactor*1.3f);
			}
		else if(winSize.width==320&&winSize.height==240)
		{
			 lblnofhits = CCLabel.makeLabel("Hits : "+noofhits+"/5","",25*scalefactor*1.3f);	
		}
		else
		{
			 lblnofhits = CCLabel.makeLabel("Hits : "+noofhits+"/5","",25*scalefactor);
		}
		 lblnofhits.setPosition(ccp(0, 15*scalefactor));
		 lblnofhits.setTag(3);
		 scorenode.addChild(lblnofhits);
		 
		if(winSize.width==480&&winSize.height==320)
		{
			lblscore = CCLabel.makeLabel("Score : "+score,"",25*scalefactor*1.3f);
		}
		else if(winSize.width==320&&winSize.height==240)
		{
			lblscore = CCLabel.makeLabel("Score : "+score,"",25*scalefactor*1.3f);	
		}
		else
		{
			lblscore = CCLabel.makeLabel("Score : "+score,"",25*scalefactor);
		}
		lblscore.setPosition(ccp(0, -15*scalefactor));
		lblscore.setTag(3);
		scorenode.addChild(lblscore);
		 
		scorenode.setPosition(scoreboard.getPosition());
		 playerLayer.addChild(scorenode,6);	
		 
		 //////score ends////////
		//////pause///////////
		  createpausemenu();
		///////////////////////////////// 
		  SoundEngine.sharedEngine().preloadSound(midlet, R.raw.ingame); 
		  // btsound, made in createpausemenu, shows its off image when sound is disabled or muted.
		  if(!Menu_Scene.soundenabled ||SoundEngine.sharedEngine().isMute() ) {
				SoundEngine.sharedEngine().pauseSound();
				btsound.selected();
			}
			else{
			
				btsound.unselected();
			
			}
	    /////create stars
	    createStars();
			
		////////powerbox///////
		createselectionlayer();		
		// For the first shot the panel slides 350*scalefactor down from its start above the
		// screen.
		powerboxnode.runAction(CCEaseExponentialOut.action(CCMoveBy.action(0.5f, ccp(0,-350*scalefactor))));
		selectboarddisplayed=true;
		
		/////set scheduler actions ////////
		BGLayer.runAction(CCFollow.action(_ball));
		// The course starts zoomed out at 0.85 and grows to full size over 4 s after a 2 s wait,
		// while CCFollow keeps the ball in view.
		BGLayer.runAction(CCSequence.actions(CCDelayTime.action(2), CCScaleTo.action(4f, 1f)));
	     // tick runs every frame, moveBird every 10 s and moveclouds every 8 s.
	     schedule( "tick" ); 
	     schedule( "moveBird",10 );
	     schedule( "moveclouds",8 );
	    

	    }
	    
	
		/**
		 * Starts the looping in-game music at half volume once the transition ends, then pauses it
		 * at once if sound is off. It also syncs btsound's tag and look with the setting (tag 0
		 * on, tag 1 off), which soundTapped relies on.
		 */
		@Override 
	    public void onEnterTransitionDidFinish()
		{
			SoundEngine.sharedEngine().setSoundVolume(0.5f);
			SoundEngine.sharedEngine().playSound(midlet, R.raw.ingame, true);
			
			if(Menu_Scene.soundenabled&&!SoundEngine.sharedEngine().isMute())
			{
				btsound.unselected();
				btsound.setTag(0);
			}
			else
			{SoundEngine.sharedEngine().pauseSound();
				btsound.selected();
				btsound.setTag(1);
			   }
		}
		@Override 
	    public void onEnter()
	   {
		super.onEnter();
		
		// Android views may only be changed on the UI thread, so hiding the activity's adView is
		// posted there.
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable()
		{
			@Override
			public void run() 
			{			
				
				midlet.adView.setVisibility(View.GONE);
				
			}
		});
			
	}
	  /**
	   * The pause button's second image is the play texture, shown while the button is selected,
	   * i.e. while paused. The submenu node starts 120*scalefactornew left of where it shows, and
	   * pauseTapped slides it in and out by that amount.
	   */
	  public void createpausemenu()
	  {		
		  if(winSize.width==320&&winSize.height==240)
		  {
			  btpause= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btpauseTex), CCSprite.sprite(TextureLoadingLayer.psplayTex), null, this, "pauseTapped");
			  btpause.setTag(0);
				
			  btpause.setPosition(ccp((50*scalefactornew+2 ), winSize.height-(40*scalefactornew+4)));
		  }
		  else
		  {
			  btpause= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btpauseTex), CCSprite.sprite(TextureLoadingLayer.psplayTex), null, this, "pauseTapped");
			  btpause.setTag(0);
				
			  btpause.setScale(scalefactornew);
			  btpause.setPosition(ccp((50*scalefactornew ), winSize.height-(40*scalefactornew)));
		  }
		
		 
		  pausemenu = CCMenu.menu(btpause);
		  pausemenu.setPosition(ccp(0,0));
		 playerLayer.addChild(pausemenu,2);
		 
		 	pausesubmenunode = CCNode.node();
		 	pausesubmenunode.setPosition(ccp(58*scalefactornew-(120)*scalefactornew, winSize.height-(105+80)*scalefactornew));
			playerLayer.addChild(pausesubmenunode,1);
			 
			 if(winSize.width==320&&winSize.height==240)
			 {
				    pausesbmnbg = CCSprite.sprite(TextureLoadingLayer.pausesbmnbgTex);	
			 }
			 else
			 {
			    	pausesbmnbg = CCSprite.sprite(TextureLoadingLayer.pausesbmnbgTex);
			    	pausesbmnbg.setScale(scalefactornew);
			 }
			 pausesbmnbg.setPosition(ccp(0,0));
			 pausesubmenunode.addChild(pausesbmnbg);
			
			///////replay,sound,submenu//////////
		
			 if(winSize.width==320&&winSize.height==240)
			 {
				 btreplay = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.replayTex), CCSprite.sprite(TextureLoadingLayer.replayTex), null, this, "replayTapped");
	 	 			
				 btreplay.setPosition(ccp(-10*scalefactornew+2,50*scalefactornew-6));
			 }
			 else
			 {
				 btreplay = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.replayTex), CCSprite.sprite(TextureLoadingLayer.replayTex), null, this, "replayTapped");
	 	 			
				 btreplay.setScale(scalefactornew);
				 btreplay.setPosition(ccp(-10*scalefactornew,50*scalefactornew));
			 }
			 
			 if(winSize.width==320&&winSize.height==240)
			 {
				
				 btsound= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btsoundonTex), CCSprite.sprite(TextureLoadingLayer.btsoundoffTex), null, this, "soundTapped");
	 			 btsound.setPosition(ccp(-10*scalefactornew+2,-30*scalefactornew-8));
			 }
			 else
			 {			
				 btsound= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btsoundonTex), CCSprite.sprite(TextureLoadingLayer.btsoundoffTex), null, this, "soundTapped");
	 			 btsound.setScale(scalefactornew);
				 btsound.setPosition(ccp(-10*scalefactornew,-30*scalefactornew));
			 }
			if(winSize.width==320&&winSize.height==240)
			 {
				
				 btsubmenu= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btsubmenuTex), CCSprite.sprite(TextureLoadingLayer.btsubmenuTex), null, this, "submenutapped");
	 			 btsubmenu.setPosition(ccp(-10*scalefactornew+2,-110*scalefactornew-10));
			 }
			 else
			 {			
				 btsubmenu= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.btsubmenuTex), CCSprite.sprite(TextureLoadingLayer.btsubmenuTex), null, this, "submenutapped");
	 			 btsubmenu.setScale(scalefactornew);
				 btsubmenu.setPosition(ccp(-10*scalefactornew,-110*scalefactornew));
			 }
			
			// The tag mirrors the sound state for soundTapped: 0 means on and 1 off; selected
			// shows the off image.
			if(Menu_Scene.soundenabled && !SoundEngine.sharedEngine().isMute())
			{				
				btsound.setTag(0);
				btsound.unselected();
			}
			else
			{
			
			btsound.setTag(1);
			btsound.selected();
				
			}
			
			
			pausesubmenu = CCMenu.menu(btreplay,btsound,btsubmenu);
			pausesubmenu.setPosition(ccp(0,0));
			pausesubmenunode.addChild(pausesubmenu);
			
	  
	  }
	

	/**
	 * Freezes this scene (flag plus paused scheduler and actions) and pushes the submenu over it,
	 * so this scene stays on the stack underneath.
	 */
	public void submenutapped(Object sender)
  {
	  SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
	  
	  if(winSize.width==320&&winSize.height==240)
	       	
		{
	  btsubmenu.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
	       
		}
  else
  {
	  btsubmenu.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew))));
	       
  }
	  
	    paused = true;
	     pauseSchedulerAndActions();
	  	CCDirector.sharedDirector().pushScene(CCFadeBLTransition.transition(1.0f,SubMenuScene.scene(midlet)));
  }
	public void replayTapped(Object sender)
	{
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
		if(winSize.width==320&&winSize.height==240)
        btreplay.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
		else
		btreplay.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew)))); 
		
		 // scene() zeroes score and hits and builds a new layer for the same level, which replaces
		 // this one.
		 CCDirector.sharedDirector().replaceScene(CCFadeBLTransition.transition(1.0f,scene(level,midlet)));
	}
	public void soundTapped(Object sender) 
	
	{
		// Switches on the sender's tag. The click plays before muting when turning sound off and
		// after unmuting when turning it on, so it is heard both ways. The setting is stored in
		// Menu_Scene.soundenabled.
		int tag=((CCMenuItem)sender).getTag();
		switch(tag)
		{
		case 0:
		{ 
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
			if(winSize.width==320&&winSize.height==240)
			btsound.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
			else
		btsound.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew))));
		
			btsound.setTag(1);		
			btsound.selected(); 
			Menu_Scene.soundenabled=false;
			SoundEngine.sharedEngine().pauseSound();
	    	SoundEngine.sharedEngine().mute();
	    	break;
		}
		case 1:
		{
			if(winSize.width==320&&winSize.height==240)
			btsound.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
		else
			btsound.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew))));
		
			btsound.setTag(0);
			btsound.unselected();
			Menu_Scene.soundenabled=true;
			SoundEngine.sharedEngine().unmute();
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
			SoundEngine.sharedEngine().resumeSound();
			
			break;
		}
		}
		
	}
	
	/**
	 * The panel node starts 350*scalefactor above its shown spot at height-140*scalefactory, and
	 * the constructor and tick slide it in with a 350 move. The left half holds the angle meter
	 * with its pointer turning about (-100, -45), the right half the power meter and pointer, and
	 * the shoot button sits at (290, -80), all times scalefactor.
	 */
	public void createselectionlayer()
	{
		
		 powerboxnode=CCNode.node();
		powerboxnode.setPosition(ccp(winSize.width/2,winSize.height-140*scalefactory+350*scalefactor));
		 selectionLayer.addChild(powerboxnode);
	     anglepowerbox = CCSprite.sprite(TextureLoadingLayer.anglepowerboxTex);
	      anglepowerbox.setScale(scalefactor);
	      anglepowerbox.setPosition(ccp(0,0));
	      powerboxnode.addChild(anglepowerbox);        
	 
	      
	      
	  ///////	    
	    selbox1 = CCSprite.sprite(TextureLoadingLayer.nonselTex);
	    selbox1.setScale(scalefactor);
	    selbox1.setPosition(ccp(-100*scalefactor, -15*scalefactor));
	    powerboxnode.addChild(selbox1);   
	    ///////	    
	 
	    selbox2 = CCSprite.sprite(TextureLoadingLayer.nonselTex);
	    selbox2.setScale(scalefactor);
	    selbox2.setPosition(ccp(100*scalefactor, -15*scalefactor));
	    powerboxnode.addChild(selbox2);

	   
	    if(winSize.width==320&&winSize.height==240)
		{
	    	 anglemeter = CCSprite.sprite(TextureLoadingLayer.anglemeterTex);
		}
		else
		{
		anglemeter = CCSprite.sprite(TextureLoadingLayer.anglemeterTex);
		 anglemeter.setScale(scalefactor);
		}
 
	    anglemeter.setPosition(ccp(-100*scalefactor, 0));
	    powerboxnode.addChild(anglemeter);
 
	    ////angle pointer////////
	    anglepointer = CCSprite.sprite(TextureLoadingLayer.anglepointerTex);
	    anglepointer.setScale(scalefactor);
	    // An anchor at the bottom centre makes the pointer pivot on its base, at the same point as
	    // sprdot below.
	    anglepointer.setAnchorPoint(CGPoint.ccp(0.5f,0));
	    anglepointer.setPosition(ccp(-100*scalefactor, -45*scalefactor));
	    powerboxnode.addChild(anglepointer);
	    
	    ////////
	    CCSprite sprdot=CCSprite.sprite(TextureLoadingLayer.sprdotTex);
	    sprdot.setScale(scalefactor);
	    sprdot.setPosition(ccp(-100*scalefactor, -45*scalefactor));
	    powerboxnode.addChild(sprdot);
	    
	    	    /////////////////////
	    if(winSize.width==320&&winSize.height==240)
		{
	    	  powermeter = CCSprite.sprite(TextureLoadingLayer.powermeterTex);
		}
		else
		{
		powermeter = CCSprite.sprite(TextureLoadingLayer.powermeterTex);
		 powermeter.setScale(scalefactor);
		}

	   
	    powermeter.setPosition(ccp(100*scalefactor, -15*scalefactor));
	    powerboxnode.addChild(powermeter);
	    
	    
	    /////power pointer//////////////
	    powerpointer= CCSprite.sprite(TextureLoadingLayer.powerpointerTex);
	    powerpointer.setScale(scalefactor);
	    powerpointer.setPosition(ccp(135*scalefactor, -40*scalefactor));
	    powerboxnode.addChild(powerpointer); 
	    ////labels
	    
		 CCLabel lblangle = CCLabel.makeLabel(" SELECT ANGLE ","BadaBoomBB",25*scalefactor);
		 lblangle.setPosition(ccp(-100*scalefactor, -120*scalefactor));
		 lblangle.setColor(ccColor3B.ccBLACK);
		 powerboxnode.addChild(lblangle);
		
		 CCLabel lblpower = CCLabel.makeLabel(" SELECT POWER ","BadaBoomBB",25*scalefactor);
		 lblpower.setPosition(ccp(100*scalefactor, -120*scalefactor));
		 lblpower.setColor(ccColor3B.ccBLACK);
		 powerboxnode.addChild(lblpower);
		 
		 //shoot menu
		   if(winSize.width==320&&winSize.height==240)
		   {
			   mnshoot = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnshootTex), CCSprite.sprite(TextureLoadingLayer.mnshootTex), null, this, "shoottapped");
		   }
		   else
			 {			   
				 mnshoot = CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.mnshootTex), CCSprite.sprite(TextureLoadingLayer.mnshootTex), null, this, "shoottapped");
				 mnshoot.setScale(scalefactor);
			 }
		    mnshoot.setPosition(ccp(290*scalefactor, -80*scalefactor));
		    
		    shootmenu = CCMenu.menu(mnshoot);
		    shootmenu.setPosition(ccp(0,0));
		    powerboxnode.addChild(shootmenu);
		    
		 
	}    
	
	/**
	 * Ignored while paused. Sets both selected flags so the angle stays fixed and tick will not
	 * set up another shot. Slides the panel back off the edge it came from (up 350 if it is in the
	 * upper half, else down 320), plays the swing and calls kickball 0.65 s later. The shoot
	 * button stays disabled until tick sets up the next shot.
	 */
	public void shoottapped(Object sender)
	{   if(!paused)
		{
			if(winSize.width==320&&winSize.height==240)
			mnshoot.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.3f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f)))); 
			else
			mnshoot.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.3f*scalefactor)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactor)))); 
			 angleselected=true;
	         velocityselected=true; 	         
	         if(powerboxnode.getPosition().y >=winSize.height/2)
	        	 powerboxnode.runAction(CCEaseExponentialIn.action(CCMoveBy.action(0.5f, ccp(0,350*scalefactor))));
	         else
	        	 powerboxnode.runAction(CCEaseExponentialIn.action(CCMoveBy.action(0.5f, ccp(0,-320*scalefactor))));
	        
	         selectboarddisplayed=false;
	         
	     	runTigerAnimation();
	    	 stick.setVisible(false);
	    	
	    	runAction(CCSequence.actions(CCDelayTime.action(0.65f),CCCallFunc.action(this, "kickball")));
	    	 mnshoot.setIsEnabled(false);
	    	 
		}
	
	 	
	}
	 
	public void addParticle(CCSprite spr)
	{
		
		// Burst at a collected star: 20 particles for 2 s, removed automatically when done, and
		// moved down to y = -100*scalefactor along with the falling star.
		particleStar =CCParticleFlower.node(20);
		particleStar.setPosition(spr.getPosition());  
		particleStar.setTexture(CCTextureCache.sharedTextureCache().addImage("collection.png"));
		particleStar.setStartSize(20.5f);
		particleStar.setStartSizeVar(2.5f);
		particleStar.setEmissionRate(20);
		particleStar.setDuration(2);
		particleStar.setAutoRemoveOnFinish(true);
		particleStar.setLife(1);
		particleStar.setScale(scalefactornew);
		BGLayer.addChild(particleStar,3);
		
		particleStar.runAction(CCEaseBackIn.action(CCMoveTo.action(0.5f,ccp(spr.getPosition().x,-100*scalefactor))));
		
	}
	
	public void pauseTapped(Object sender)
	{
		// Toggles pause. pauseSchedulerAndActions stops this layer's scheduled methods (tick,
		// birds, clouds) and its own actions, and the flag also makes tick and shoottapped do
		// nothing. The submenu slides 120*scalefactornew in on pause and back out on resume.
		if(!paused)
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
			if(winSize.width==320&&winSize.height==240)
		    btpause.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
			else
			btpause.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew)))); 
			
			pausesubmenunode.runAction(CCEaseExponentialOut.action(CCMoveBy.action(0.1f, ccp(120*scalefactornew, 0))));
		   btpause.selected();
		    paused=true;
		     pauseSchedulerAndActions();
		   
		}
		else if(paused)
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.click) ;
			if(winSize.width==320&&winSize.height==240)
			btpause.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1f))));
			else
			btpause.runAction(CCSequence.actions(CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1.2f*scalefactornew)),CCEaseBounceIn.action(CCScaleTo.action(0.1f, 1*scalefactornew)))); 

			
			pausesubmenunode.runAction(CCEaseExponentialIn.action(CCMoveBy.action(0.1f, ccp(-120*scalefactornew, 0))));
		   btpause.unselected();
		   paused=false;
		   resumeSchedulerAndActions();
		}
		
		 
	}

	/**
	 * Short white splash at the ball (0.3 s of emission, 0.06 s particle life, removed when done)
	 * with the water sound. WavesGenerated then makes tick skip further splashes and shot setup
	 * until moveBallToPreviousPos clears it.
	 */
	public void createwater()
	{
		ccColor4F startColor = new ccColor4F(1,1,1, 1);
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.waterfx) ;
		
	CCParticleSystem itemtraysystem = CCParticleFireworks.node();
	itemtraysystem.setPosition(_ball.getPosition());  
	
    itemtraysystem.setTexture(CCTextureCache.sharedTextureCache().addImage("waterdrop.png"));
    itemtraysystem.setScale(scalefactor/2);
    BGLayer.addChild(itemtraysystem,3);
    itemtraysystem.setGravity(ccp(0f,-270.0f));
	itemtraysystem.setEmissionRate(50);
	itemtraysystem.setSpeed(800);
	itemtraysystem.setLife(0.06f);
	itemtraysystem.setDuration(0.300f);
	itemtraysystem.setAngle(90);
	itemtraysystem.setAngleVar(70);
	itemtraysystem.setEndColorVar(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
	itemtraysystem.setStartColorVar(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
	itemtraysystem.setStartSize(20f);
	itemtraysystem.setEndSize(30);
	itemtraysystem.setStartColor(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
	itemtraysystem.setEndColor(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
	itemtraysystem.setAutoRemoveOnFinish(true);
    WavesGenerated=true;
	}
	
	
	/**
	 * Returns the ball to where it last came to rest, converting ballprevpos from BGLayer pixels
	 * to metres, with zero angle, and re-enables the splash and the out-of-bounds return.
	 */
	public void moveBallToPreviousPos()
	{
		// The angle is set to 0; tick already zeroed the velocity before it queued this call.
		_body.setTransform(new Vector2(ballprevpos.x / PTM_RATIO, ballprevpos.y / PTM_RATIO), 0);
		WavesGenerated=false;
		resetqueued=false;
	}
	/**
	 * Builds the result vector in a fixed order: [finished level, level score, hits, running
	 * total]. level is incremented in between, so element 0 is the level just played while the
	 * static level already names the next one.
	 */
	public void levelcleared()
	 {
		 Vector<Integer> vec = new Vector<Integer>();
		 vec.add(level);vec.add(score);vec.add(noofhits);
		 totalscore+=score;
		 level++;
		 vec.add(totalscore);
		 CCDirector.sharedDirector().replaceScene(GameOverScene.scene(vec,midlet));	
	 }
	/**
	 * Resets the tiger to the standing frame and plays the 15-frame swing; tigeractn restores its
	 * frame when done, so the tiger ends standing.
	 */
	public void runTigerAnimation()
	{	
		if(winSize.width==320&&winSize.height==240)
			 sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
			 	                .spriteFrameByName("tstanding_240"));
		else
		 sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
	                .spriteFrameByName("tstanding"));
		
		 sprTiger.runAction(tigeractn);
	}
	
	/**
	 * Called through CCCallFunc 0.65 s after shoottapped.
	 */
	public void kickball()
	{	
		
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.ball_go_oop) ;
	
			 // Force from stick rotation r in degrees: x = r*v*s and y = (90-|r|)*v*s, with v =
			 // selvelocity and s = scalefactornew. E.g. r = 30, v = 2, s = 1 gives (60, 120); r =
			 // -30 gives (-60, 120); r = 0 gives (0, 180).
			 if(stick.getRotation()<=0)
			 force= new Vector2(stick.getRotation()*selvelocity*scalefactornew, (stick.getRotation()+90)*selvelocity*scalefactornew);
			 else if(stick.getRotation()>0)
			 force= new Vector2(stick.getRotation()*selvelocity*scalefactornew, (90-stick.getRotation())*selvelocity*scalefactornew);
		
		// Clearing both flags lets tick treat the next zero velocity as a real stop.
		velocityselected=false;
		angleselected=false;
		
		// Undoes the zoom and any drag pan, so the camera follows the ball from the layer origin
		// again.
		BGLayer.runAction(CCScaleTo.action(0.5f, 1));
		MainLayer.runAction(CCMoveTo.action(0.5f, ccp(0,0)));

		// Box2D clears applied forces after each world step, so this force acts only during the
		// next tick's step; the second call doubles it.
		_body.applyForce(force, _body.getPosition(), true);
		_body.applyForce(force, _body.getPosition(), true);
		  // Spin the ball against the stick angle
		_body.applyAngularImpulse(-stick.getRotation()*selvelocity / 500f *scalefactornew, true);
		// Counts the kick; the hole bonus in tick pays nothing past 5 hits.
		noofhits++;
		lblnofhits.setString("Hits : "+noofhits+"/5");
	}
	
	
	/**
	 * Stars come in two groups, each with a count, per-star positions and one bounding rect, read
	 * through Locker under keys built from the level number. E.g. level 3 reads counts 31 and 32,
	 * positions Level311Star, Level312Star… and Level321Star…, and rects Level31StarRect and
	 * Level32StarRect.
	 */
	public void createStars()
	{	 CCSpriteSheet batch;
		 if(winSize.width==320&&winSize.height==240)
		 batch = CCSpriteSheet.spriteSheet(TextureLoadingLayer.collectionTex, 150);	
			else
		 batch = CCSpriteSheet.spriteSheet(TextureLoadingLayer.collectionTex, 150);
			 
	 
		// Tag 555 lets tick find the sheet again.
		BGLayer.addChild(batch,4,555);
		System.out.println("star11111111111");
		
		nstar1=Locker.getNoOfStar(level*10+1);
		
		System.out.println("star1111122222222222");
		System.out.println("getNoOfStar"+nstar1);
		System.out.println("star2222222222");
		for(int i=1;i<=nstar1;i++)
		{	int tag=level*100+(10)+i;
			CCSprite s1=null;
			if(winSize.width==320&&winSize.height==240)
				{
				s1 = CCSprite.sprite(batch, CGRect.make(0,0,19,19));
				}
				else{
		 		s1 = CCSprite.sprite(batch, CGRect.make(0,0,64,63));
				s1.setScale(1*scalefactor);	
				}
						
			// Positions are stored in layout units and scaled to BGLayer pixels on the next line.
			s1.setPosition(CGPointFromString.CGPointFromString_(Locker.getStarRectFromPlist("Level"+(level*100+10+i)+"Star")));	
			s1.setPosition(CGPoint.ccp(s1.getPosition().x*scalefactor, s1.getPosition().y*scalefactor));
			// The tag is level*100+10+i, e.g. 413 for level 4's third star in group 1; tick looks
			// stars up by this number.
			batch.addChild(s1,4,tag);
		}
		System.out.println("star3333333333333");
		star1rect= CGRectFromString.CGRectFromString_(Locker.getStarRectFromPlist("Level"+(level*10+1)+"StarRect"));
		// The group rect is scaled the same way, so tick can test it against ball positions in
		// BGLayer pixels.
		star1rect = CGRect.make(star1rect.origin.x*scalefactor, star1rect.origin.y*scalefactor, star1rect.size.width*scalefactor, star1rect.size.height*scalefactor); 
		nstar2=Locker.getNoOfStar(level*10+2);
		System.out.println("star44444444444444");
		for(int i=1;i<=nstar2;i++)
		{int tag=level*100+(20)+i;
		CCSprite s1=null;
		
		if(winSize.width==320&&winSize.height==240)
			{
				s1 = CCSprite.sprite(batch, CGRect.make(0,0,19,19));
	       	    
						}
			else
				{
				s1 = CCSprite.sprite(batch, CGRect.make(0,0,64,63));
	       	    s1.setScale(1*scalefactor);	
				}
		
			s1.setPosition(CGPointFromString.CGPointFromString_(Locker.getStarRectFromPlist("Level"+(level*100+20+i)+"Star")));
			s1.setPosition(CGPoint.ccp(s1.getPosition().x*scalefactor, s1.getPosition().y*scalefactor));
			batch.addChild(s1,4,tag);
		}System.out.println("star55555555555");
		star2rect=CGRectFromString.CGRectFromString_(Locker.getStarRectFromPlist("Level"+(level*10+2)+"StarRect"));
		star2rect = CGRect.make(star2rect.origin.x*scalefactor, star2rect.origin.y*scalefactor, star2rect.size.width*scalefactor, star2rect.size.height*scalefactor); 
		System.out.println("star666666666666");
	}
	
	/**
	 * Plays the closing animation built in createFlowers on spr; floweractn1 exists only after
	 * createFlowers has run.
	 */
	public void runFlowerAnimation(CCSprite spr)
	{
		spr.runAction(floweractn1);
	}
	public void runFlowerOpenAnimation(CCSprite spr)
	{
		spr.runAction(floweractnopen1);
	}
	
	
	/**
	 * Scheduled every frame by the constructor and unscheduled when the ball stops in the hole.
	 * Per frame it runs: multiplier countdown, physics step, deferred flower swallow, sprite sync,
	 * rest handling, stars, splash, bounds. It holds the layer's lock throughout and _world's
	 * during the step.
	 */
	public synchronized void tick(float delta) 
    {
		if(!paused){
    		// Counts frames: set to 20 by a star, it reaches 0 twenty ticks later and the
    		// multiplier drops back to 1.
    		if(scoremcounter>0)
		    {
		    	scoremcounter--;
		    	if(scoremcounter==0)
		    		scoreraisevar=1;
		    }
        // Advance the physics simulation by one step.
    	 synchronized (_world) 
    	 {
     	   // 8 velocity and 1 position iterations; delta is the frame time, so the step length
     	   // follows the frame rate.
     	   _world.step(delta, 8,1);
     	 }
    	 // Cleared right after the call so the swallow runs once per contact; ballcbf keeps
    	 // beginContact from setting it again until setFalse.
    	 if(suckednum!=0)
    	 {
    		 ballSucked(suckednum);
    		 suckednum=0;
    	 }
        Body b = _body;
        	// Only the ball body is synced; its user data is the ball sprite set in the
        	// constructor.
        	if (b.getUserData() != null) 
        	{
                //Synchronize the CCSprites position and rotation with the corresponding body
        		
                CCSprite ballData = (CCSprite)b.getUserData();
                ballData.setPosition(ccp(b.getPosition().x *PTM_RATIO, b.getPosition().y *PTM_RATIO));       
                // Box2D angles are counter-clockwise radians and cocos2d rotation is clockwise
                // degrees, hence the negated conversion.
                ballData.setRotation(-1*ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()));
                
                if(b.getLinearVelocity().x==0&&b.getLinearVelocity().y==0)//ball is not moving
                {
                	// The stick is shown only once a shot is set up, so this block runs once per
                	// stop; shoottapped hides the stick again.
                	if(!stick.getVisible())
                	{
                		
                		// angleselected is true between shoottapped and kickball, and ballcbf
                		// while the ball is inside or just leaving a flower; in either case a zero
                		// velocity is not treated as a stop.
                		if(!angleselected &&!ballcbf )
                		{
                			
                			// Containment, not overlap: the whole ball box must lie inside the
                			// hole rect. Only levels numbered up to 10 finish; a higher level puts
                			// the ball back at its start.
                			if(CGRect.containsRect(CGRect.make(ccp(golfposrect.origin.x*scalefactor,golfposrect.origin.y*scalefactor), CGSize.make(golfposrect.size.width*scalefactorx,golfposrect.size.height*scalefactory)), _ball.getBoundingBox()))////ball rests inside the hole
                			{ 
                				if(!ballcbf)
                					{
                					if(level<=10)
                					{
                					
                 						if(!SoundEngine.sharedEngine().isMute())
                 							SoundEngine.sharedEngine().playEffect(midlet, R.raw.ball_in_hole) ;                 					
                                   ///////fireworks	 
                 					CCParticleSystem itemtraysystem = CCParticleFireworks.node();
                 					// Fireworks at the hole, emitting for 200 s, longer than the
                 					// 10 s before the scene changes.
                 					itemtraysystem.setPosition(_ball.getPosition());  
                 					
                 			        itemtraysystem.setTexture(CCTextureCache.sharedTextureCache().addImage("collection.png"));
                 			        itemtraysystem.setScale(scalefactor/2);
                 			        BGLayer.addChild(itemtraysystem,5);
                 			        itemtraysystem.setEmissionRate(50);
                 					itemtraysystem.setSpeed(400);
                 					itemtraysystem.setAngle(90);
                 					itemtraysystem.setAngleVar(15);
                 					itemtraysystem.setLife(4);
                 					itemtraysystem.setDuration(200);
                 					itemtraysystem.setEndColorVar(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
                 					itemtraysystem.setStartColorVar(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
                 					itemtraysystem.setStartSize(20);
                 					itemtraysystem.setEndSize(30);
                 					itemtraysystem.setStartColor(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
                 					itemtraysystem.setEndColor(ccColor4F.ccc4FFromccc3B(ccColor3B.ccWHITE));
                 					itemtraysystem.setAutoRemoveOnFinish(true);
                 					////////////////////////////	                				
                				
                 					unschedule( "tick"); 
                 					/////displays score
                 					if(noofhits<=5)
                 					{
                 						// Fewer hits score more: 1 hit gives 500, 3 hits 300, 5
                 						// hits 100, and more than 5 give nothing. The label is not
                 						// set here; updatescore counts it up.
                 						score+=(6-noofhits)*100;
                 						schedule("updatescore");
                 					}
                 					
                 					// Physics no longer steps after the unschedule above, so the
                 					// ball stays put for the 10 s before levelcleared.
                 					runAction(CCSequence.actions(CCDelayTime.action(10),CCCallFunc.action(this,"levelcleared")));
                 					
                 					}
                 					else
                 					{
                 					// The ball goes back to the start point in both body metres
                 					// and sprite pixels.
                 					_body.setTransform(new Vector2(initpos.x*scalefactor / PTM_RATIO, initpos.y*scalefactor / PTM_RATIO), 0);
                 					_ball.setPosition(initpos.x*scalefactor, initpos.y*scalefactor);
                 					
                 					}
                 					}                				
                			}//golfposrect condition
                			
                			else if(!WavesGenerated )
                			{
                				// Setting up the next shot: reset the shot flags and record this
                				// spot as the return point for an out-of-bounds ball.
                				angleselected=false;
                				velocityselected=false;
                				ballprevpos=_ball.getPosition();
                		             // For a rightward or straight shot (rotation >= 0) the tiger
                		             // stands 45*scalefactornew left of the ball; for a leftward
                		             // one it is mirrored to the right; in both cases it is 70
                		             // above.
                		             if(anglepointer.getRotation() >= 0)
                		             {
                		     	    	sprTiger.flipX_=false;

                		     	    	sprTiger.setPosition(CGPoint.ccp(_ball.getPosition().x-45*scalefactornew, _ball.getPosition().y+70*scalefactornew));
                		     	    }
                		     	    else if(anglepointer.getRotation() < 0)
                		             {
                		     	    	sprTiger.flipX_=true;
                		     	    	sprTiger.setPosition(CGPoint.ccp(_ball.getPosition().x+45*scalefactornew, _ball.getPosition().y+70*scalefactornew));                		     	    	
                		             }
                		     	    		
                		     	        // Showing the stick ends this block for the current stop;
                		     	        // see the visibility check above.
                		     	        stick.setPosition(_ball.getPosition());                		     	        
                		     	        stick.setVisible(true);
                		             anglepointer.setRotation(stick.getRotation());
                		             /////////////////////////
                		             powerpointer.setPosition(ccp(powerpointer.getPosition().x, (velmeter.getPercentage()-40)*scalefactornew));
                		             // The panel comes in from the side away from the ball. A ball
                		             // in the lower half gets the panel from above, ending at
                		             // height-140*scalefactory. Otherwise the panel starts at
                		             // -160*scalefactor and rises 320 to end at 160*scalefactor.
                		             if(_ball.getPosition().y <=winSize.height/2)
                		    	         {
                		            	  System.out.println("vec"+b.getLinearVelocity());
                		    	    	 powerboxnode.setPosition(ccp(powerboxnode.getPosition().x, (winSize.height-140*scalefactory+350*scalefactor)));
                		    	    	 powerboxnode.runAction(CCEaseExponentialOut.action(CCMoveBy.action(0.5f, ccp(0,-350*scalefactor))));
                		    	 	     }
                		    	    else
                		    	    {
                		    	    	 powerboxnode.setPosition(ccp(powerboxnode.getPosition().x, 140*scalefactor-300*scalefactor));
                		    	    	 powerboxnode.runAction(CCEaseExponentialOut.action(CCMoveBy.action(0.5f, ccp(0,320*scalefactor))));
                		    	 	     
                		    	    }
                		    	    // Re-enables the shoot button that shoottapped disabled.
                		    	    mnshoot.setIsEnabled(true);
                		    	    selectboarddisplayed=true;

                		    	  // Aiming frame, registered under tiger1 or tiger1_240 in the
                		    	  // constructor.
                		    	  if(winSize.width==320&&winSize.height==240)

                		    		  sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
                	             .spriteFrameByName("tiger1_240"));
                		    	  else
                		    	  sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
                             	                .spriteFrameByName("tiger1"));
                		    	

                	            }
                				}
	                	}//stick visible
                }
                	
	                	// Stars, splash and bounds are checked on every unpaused tick, whether the
	                	// ball is moving or not.
	                	currballposx=_ball.getPosition().x;
	                	currballposy=_ball.getPosition().y;
	                	
	                	// The group rect is a cheap first test, and only inside it are that
	                	// group's sprites checked one by one. Because of the else, a point inside
	                	// both rects checks only group 1.
	                	if(CGRect.containsPoint(star1rect, _ball.getPosition()))
	                	{
	                		// Tag 555 is the star sheet added by createStars.
	                		CCSpriteSheet batch = (CCSpriteSheet)BGLayer.getChild(555);
	                		for(int i=1;i<=nstar1;i++)
	                		{
	                			if(batch.getChild(level*100+(10)+i)!=null)
	                			{
	                				// Tags follow createStars: level*100+10+i for group 1 and
	                				// level*100+20+i for group 2.
	                				CCSprite spr = (CCSprite) batch.getChild(level*100+(10)+i);		                		
		                		if(CGRect.intersects(spr.getBoundingBox(), _ball.getBoundingBox()))
		                		{ 
		                			// Each star restarts the 20-tick window and pays the current
		                			// multiplier: the first star 10, then 20, 30 while they are
		                			// taken in time.
		                			scoremcounter=20;
		                			score+=scoreraisevar*10;        
		                			lblscore.setString("Score : "+score);	                				
			                		
			                		spr.runAction(CCMoveTo.action(0.5f,ccp(spr.getPosition().x,-100*scalefactor)));
			                		if(!SoundEngine.sharedEngine().isMute())
			                		SoundEngine.sharedEngine().playEffect(midlet, R.raw.ball_jumps);
			                		addParticle(spr);
			                		
			                		// Retagging to 1000 hides the sprite from the lookup above, so
			                		// a star scores once even though it stays on screen while it
			                		// falls.
			                		spr.setTag(1000);
			                		scoreraisevar++;
		                		}
	                			}
	                		}
	                	}
	                		
	                	
	                	else if(CGRect.containsPoint(star2rect, _ball.getPosition()))
	                	{
	                	CCSpriteSheet batch = (CCSpriteSheet)BGLayer.getChild(555);
	                		for(int i=1;i<=nstar2;i++)
	                		{
	                			if(batch.getChild(level*100+(20)+i)!=null)
	                			{
	                				CCSprite spr = (CCSprite) batch.getChild(level*100+(20)+i);		                		
		                		if(CGRect.intersects(spr.getBoundingBox(), _ball.getBoundingBox()))
		                		{ 
		                			scoremcounter=20;
                    				score+=scoreraisevar*10;
                    				lblscore.setString("Score : "+score);
			                		spr.runAction(CCEaseBackIn.action(CCMoveTo.action(0.5f,ccp(spr.getPosition().x,-100*scalefactor))));
			                		if(!SoundEngine.sharedEngine().isMute())
			                		SoundEngine.sharedEngine().playEffect(midlet, R.raw.ball_jumps);
			                		addParticle(spr);
			                		
			                		// Same retagging as group 1, so a group 2 star also scores
			                		// once.
			                		spr.setTag(1000);
			                		scoreraisevar++;
		                		}	
	                			}
	                		}
	                		
	                	}
	                		// Below 55*scalefactornew px the ball counts as in the water unless it
	                		// touches the hole rect; WavesGenerated limits this to one splash
	                		// until the ball is put back.
	                		if(currballposy<(55*scalefactornew)&&!WavesGenerated)
		                    {  
	                		if(!CGRect.intersects(CGRect.make(ccp(golfposrect.origin.x*scalefactor,golfposrect.origin.y*scalefactor), CGSize.make(golfposrect.size.width*scalefactorx,golfposrect.size.height*scalefactory)), _ball.getBoundingBox()))
		                	    createwater();
		                
		                 }
	                		
	                		/////////////
	                		if(currballposx>(winSize.width*2)+(50*scalefactor)||currballposx<-200*scalefactor||currballposy<-50*scalefactor)
		                    {	                		    
	                			// Out of bounds: past the right end of the double-width course
	                			// plus 50, far to the left, or below -50*scalefactor. The ground
	                			// edge lies at -70*scalefactor and the ball radius is
	                			// 9.5*scalefactor, so a ball resting on the edge has its centre at
	                			// -60.5*scalefactor and is caught here.
	                			b.setLinearVelocity(new Vector2(0f, 0f));
	                		    b.setAngularVelocity(0);	                	  
	                		    // resetqueued allows one queued return per exit, while every tick
	                		    // in the meantime keeps the ball stopped; moveBallToPreviousPos
	                		    // clears the flag.
	                		    if(!resetqueued)
	                		    runAction(CCSequence.actions(CCDelayTime.action(1.5f),CCCallFunc.action(this, "moveBallToPreviousPos")));
	                		    resetqueued=true;
		                 }
                	        
        	}	
		}
    	
    }

 


	/**
	 * Runs 3 s after the ball pops out of a flower; from then on flower contacts and rest
	 * detection work again.
	 */
	public void setFalse()
{
	ballcbf=false;
}
	
	/**
	 * Instance forms of setPaused; like it, they change only the flag and not the scheduler.
	 */
	public void setPauseFalse()
	{
		paused=false;
		
	}

	public void setPauseTrue()
	{
		paused=true;
	}
	
	/**
	 * tick schedules this every frame when the hole is reached, after score already holds the new
	 * total. It reads the number after the 8-character "Score : " prefix from lblscore.toString()
	 * and adds 5 per frame until the shown value is within 5 of score. E.g. going from 120 to 500
	 * takes 76 frames, then it unschedules itself.
	 */
	public void updatescore(float dt)
	{
		if(Integer.parseInt(lblscore.toString().substring(8, lblscore.toString().length()))<=score-5)
		lblscore.setString("Score : "+(Integer.parseInt(lblscore.toString().substring(8, lblscore.toString().length()))+5));
		else
			unschedule( "updatescore");
		
	}
	
	/**
	 * Called from tick with 1 or 2 for the flower touched; other values do nothing. The
	 * ball is stopped, parked at that flower's mouth (67, 55 scaled from its bottom-left anchor)
	 * and faded out, and both flowers close. 2 s later it comes out of the other flower.
	 */
	public void ballSucked(int num)
	{
		System.out.println("ball sucked..");
		switch (num) {
		
		default:
			break;
		case 1:
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.ballin);
			// The velocity is zeroed before the teleport so the ball does not keep its speed
			// inside the flower.
			_body.setLinearVelocity(new Vector2(0f, 0f));
			_body.setAngularVelocity(0);
			// 67 is half the 134-px flower frame width, so x lands on the flower's horizontal
			// middle at scalefactornew.
			float x = flower1.getPosition().x +67*scalefactornew;
			float y = flower1.getPosition().y+ 55*scalefactornew;
			_body.setTransform(new Vector2(x / PTM_RATIO, y / PTM_RATIO), 0);
			_ball.runAction(CCFadeOut.action(0.3f));
			// Both flowers close at once, each with its own action instance.
			flower2.runAction(floweractn2);	
			flower1.runAction(floweractn1);
		runAction(CCSequence.actions(CCDelayTime.action(2f),CCCallFunc.action(this, "popball2")));
			
			
		}
			break;
		case 2:
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.ballin);
			_body.setLinearVelocity(new Vector2(0f, 0f));
			_body.setAngularVelocity(0);
			float x = flower2.getPosition().x+67*scalefactornew;
			float y = flower2.getPosition().y + 55*scalefactornew;
			_body.setTransform(new Vector2(x / PTM_RATIO, y / PTM_RATIO), 0);
			_ball.runAction(CCFadeOut.action(0.3f));
			flower2.runAction(floweractn2);	
			flower1.runAction(floweractn1);
			runAction(CCSequence.actions(CCDelayTime.action(2f),CCCallFunc.action(this, "popball1")));
			
		}
			break;
		
		}
	}
	
	/**
	 * Exit from flower 1, reached 2 s after the ball entered flower 2. The ball is placed at the
	 * mouth (67, 55 times scalefactor), keeps its angle and gets flower1force for one step.
	 */
	public void popball1()
	{   
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.ballout);
		float x = flower1.getPosition().x + 67*scalefactor;
		float y = flower1.getPosition().y +55*scalefactor;
		_body.setTransform(new Vector2(x / PTM_RATIO, y / PTM_RATIO), _body.getAngle());
		_body.applyForce(flower1force, _body.getPosition(), true);	
		_ball.runAction(CCFadeIn.action(0.3f));
		flower1.runAction(floweractnopen1);
		flower2.runAction(floweractnopen2);	
		// ballcbf stays set for 3 more seconds, so the ball leaving the flower can neither trigger
		// a new swallow nor be taken as stopped.
		runAction(CCSequence.actions(CCDelayTime.action(3f),CCCallFunc.action(this, "setFalse")));
	}
	
	public void popball2()
	{   
		SoundEngine.sharedEngine().playEffect(midlet, R.raw.ballout);
		float x = flower2.getPosition().x+67*scalefactor;
		float y = flower2.getPosition().y +55*scalefactor;
		_body.setTransform(new Vector2(x / PTM_RATIO, y / PTM_RATIO), _body.getAngle());
		// Same exit for flower 2 with its own force, reached from a swallow by flower 1.
		_body.applyForce(flower2force, _body.getPosition(), true);	
		_ball.runAction(CCFadeIn.action(0.3f));
		flower2.runAction(floweractnopen2);	
		flower1.runAction(floweractnopen1);
		runAction(CCSequence.actions(CCDelayTime.action(3f),CCCallFunc.action(this, "setFalse")));
	}
	
	/**
	 * Handles drags in two ways. Inside the panel, the left box sets the angle and the right box
	 * the power; elsewhere the drag pans MainLayer left or right relative to where the touch
	 * began. Everything is skipped while paused.
	 */
	@Override
	public boolean ccTouchesMoved(MotionEvent event) 
    {
    	 	// convertToGL flips the Android touch y so that y grows upward, as in node
    	 	// coordinates.
    	 	CGPoint convertedpoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));     	
    	    CGPoint ptselc = convertedpoint;
    	    
    	    CGRect rect1 = anglepowerbox.getBoundingBox();
    	    // Moves the box's origin to its bottom-left corner in world space, so the rect matches
    	    // the world-space touch ptselc.
    	    rect1.origin=anglepowerbox.convertToWorldSpace(0, 0);
    	    
    	    // convertedpoint switches to BGLayer space for the pan test, while ptselc keeps the
    	    // world-space point for the panel.
    	    convertedpoint=BGLayer.convertToNodeSpace(convertedpoint);
    	    if(!paused)
    		{
    	    	selectboarddisplayed=true;
    	    	///touch box
    	    	if(selectboarddisplayed && CGRect.containsPoint(rect1,ptselc))
    	    	{
    	    		
    	    		   rect1 = selbox1.getBoundingBox();
    	    		    rect1.origin=selbox1.convertToWorldSpace(0, 0); 
    	    		    CGRect rect2 = selbox2.getBoundingBox();
    	    		    rect2.origin=selbox2.convertToWorldSpace(0, 0);
    	    	if(CGRect.containsPoint(rect1, ptselc))
    	    	{
    	    		// The angle can be dragged only while a shot is set up (stick shown) and not
    	    		// yet fired.
    	    		if(stick.getVisible() && !angleselected)
    	    	{if(winSize.width==320&&winSize.height==240)
   	    		  
    	    		sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
    	                    .spriteFrameByName("tiger1_240"));
    	    		else
    	        sprTiger.setDisplayFrame(CCSpriteFrameCache.sharedSpriteFrameCache()
	                    .spriteFrameByName("tiger1"));
    	    	float adj,opp;
    	    	 	// point1 is the world position of the pointer's local origin, at the bottom of
    	    	 	// its base.
    	    	 	point1 = anglepointer.convertToWorldSpace(0, 0);
    	    	 	point2 = ptselc;
    	    	adj= point2.x - point1.x;
    	    	opp = point2.y  - point1.y;
    	    	// atan2 with x first measures from straight up, clockwise positive like cocos2d
    	    	// rotation. A touch 50 px right of and 50 px above the pivot gives 45; one
    	    	// straight to the left gives -90.
    	    	float ang = MathUtils.atan2(adj, opp);
    	    	ang = ccMacros.CC_RADIANS_TO_DEGREES(ang);
    	    	// Touches below the pivot give angles beyond ±90 and are ignored, so through this
    	    	// path the stick stays within -90 to 90.
    	    	if(ang<=90&&ang>=-90)
    	    	{
    	    		if( ang> 0 && sprTiger.flipX_)
    	      	    {
    	      	    	sprTiger.flipX_=false;
    	      	    	sprTiger.setPosition(CGPoint.ccp(_ball.getPosition().x-45*scalefactornew, _ball.getPosition().y+70*scalefactornew));
    	      	    }
    	    		else if(ang < 0 && !sprTiger.flipX_)
    	             {
    	      	    	sprTiger.flipX_=true;
    	      	    	sprTiger.setPosition(CGPoint.ccp(_ball.getPosition().x+45*scalefactornew, _ball.getPosition().y+70*scalefactornew));
    	      	    	
    	             }
    	    		
    	    		// Stick and pointer share the angle; kickball reads the stick's.
    	    		stick.setRotation(ang);
    	    	 anglepointer.setRotation(ang);
    	    	}
    	    	
    	    	}	  
    	    	}
    	    	
    	    	else if(CGRect.containsPoint(rect2, ptselc))
    	    	{   	
    	    	 // Measured from selbox2's anchor point, its centre; the accepted band is y from
    	    	 // -40 to 60.
    	    	 ptselc=selbox2.convertToNodeSpaceAR(ptselc.x, ptselc.y);
    	    	 if(ptselc.y>=(-40)&&ptselc.y<=(60))
    	    	 {
    	    	  powerpointer.setPosition(ccp(powerpointer.getPosition().x, ptselc.y*scalefactornew ));	
    	    	  // The percentage is y+40, from 0 to 100. Power is the percentage divided by 40
    	    	  // on 480x320 and 320x240 and by 18 elsewhere, times scalefactor; e.g. y = 20
    	    	  // gives 60% and 60/18 = 3.33*scalefactor.
    	    	  velmeter.setPercentage(ptselc.y+40);
    	    	  if(winSize.width==480&&winSize.height==320)
    	    	  selvelocity=(velmeter.getPercentage()/40)*scalefactor;
    	    	  else if(winSize.width==320&&winSize.height==240)
     	    	  selvelocity=(velmeter.getPercentage()/40)*scalefactor;
    	    	else
    	    	  selvelocity=(velmeter.getPercentage()/18)*scalefactor;
    	    	  
    	    	   velocityselected=true;
    	    	 }
    	    	}
    	    	//////
    	    	 
    		 }///boxcontains condn
    	    	else
    	    	{
    	    	// playerLayer's position in BGLayer space stands for how far the course is
    	    	// scrolled. Panning left stops once that x passes 1400*scalefactornew, and panning
    	    	// right once it drops below 0.
    	    	CGPoint BGLayerpoint=BGLayer.convertToNodeSpace(playerLayer.getPosition());
    	    	// A finger left of its start moves the course 150*scalefactornew left over 0.5 s.
    	    	// touchb is fixed at touch-down, so each move event while the finger stays on that
    	    	// side queues another step.
    	    	if( convertedpoint.x< touchb.x&&BGLayerpoint.x<(1400*scalefactornew))
    	    	{
    	    		MainLayer.runAction(CCMoveBy.action(0.5f, ccp(-150*scalefactornew,0)));
    	    	}
    	    	
    	    else if(convertedpoint.x> touchb.x && BGLayerpoint.x>=0)
    	    {
    	    	MainLayer.runAction(CCMoveBy.action(0.5f,ccp(150*scalefactornew,0)));
    	    }
    	    	}
    	    	
    		}///if paused
    	    
	return super.ccTouchesMoved(event);
}//methodend
		
	
	 @Override
	 public boolean ccTouchesBegan(MotionEvent event) 
     {
	
		CGPoint convertedpoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY()));     	
	 	powerboxnode.convertToNodeSpace(convertedpoint);
		convertedpoint=BGLayer.convertToNodeSpace(convertedpoint);
	 	// Start of the touch in BGLayer space; ccTouchesMoved compares against it to choose the
	 	// pan direction.
	 	touchb =convertedpoint;
		convertedpoint =playerLayer.convertToNodeSpace(convertedpoint);
	
		 return super.ccTouchesBegan(event);
     }
	 
	 @Override
	 public boolean ccTouchesEnded(MotionEvent event) 
     {	 	
		 return super.ccTouchesEnded(event);
	 }     
  
     
     @Override
	 public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) 
     {
            // Replaces the world gravity, (0, -20) from the constructor, on each accelerometer
            // event. The device y reading drives world x and the negated x reading drives world y,
            // both times 15; e.g. readings (1, 0) give (0, -15).
            Vector2 gravity = new Vector2(accelY*15, -accelX*15);
         _world.setGravity(gravity);
	}
     
     
     public CGRect getHalfRect(CGRect rect)
     {
     	
     	// Halves origin and size; e.g. (10, 20, 30, 40) becomes (5, 10, 15, 20).
     	return CGRect.make(rect.origin.x*0.5f, rect.origin.y*0.5f,rect.size.width*0.5f ,rect.size.height*0.5f);
     	
     }
	/**
	 * Builds an 8-frame flap at 0.1 s per frame (0.8 s a cycle) and three bird sprites tagged 0, 1
	 * and 2 on BGLayer, each looping its own animation; moveBird finds them by those tags.
	 */
	public void createbirds()
		{
			
			ArrayList<CCSpriteFrame> Birdfrms= new ArrayList<CCSpriteFrame>();
	      
			 for(int i=1;i<=8;i++)
	      	{
				 String strimgname;
				 String strnme;
				 if(winSize.width==320&&winSize.height==240)
				 {
					 
					 strimgname="bird"+i+"_240.png";
					 strnme="bird_240"+i;
					 CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(strimgname), CGRect.make(0, 0, 210, 190), CGPoint.zero()),strnme);
					  Birdfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(strnme));
				 }
				 else
				 {
				 
					 strimgname="bird"+i+".png";
					 strnme="bird"+i;
					 CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(strimgname), CGRect.make(0, 0, 210, 190), CGPoint.zero()),strnme);
					  Birdfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(strnme));

				 }
	            
	        }
			 CCAnimation Birdanim = CCAnimation.animation("", 0.1f, Birdfrms);
			 // Three CCAnimate instances, because one action instance drives only one node at a
			 // time.
			 CCAnimate Birdactn1 = CCAnimate.action(Birdanim);
			 CCAnimate Birdactn2 = CCAnimate.action(Birdanim);
			 CCAnimate Birdactn3 = CCAnimate.action(Birdanim);
			 
				
			for(int i=0;i<3;i++)
			{
				CCSprite sprBird;
				if(winSize.width==320&&winSize.height==240)
				{
		    		 sprBird = CCSprite.sprite("bird1_240.png");
				}
				else
				{
				 sprBird = CCSprite.sprite("bird1.png");
				 sprBird.setScale(scalefactornew);
				}
				// Birds start off the left edge and stay there until moveBird flies them.
				sprBird.setPosition(CGPoint.ccp(-200*scalefactornew, winSize.height/2));
				sprBird.setVisible(true);
				BGLayer.addChild(sprBird,3,i);
				switch (i) 
	            {
				
	            case 0:     	
	            	BGLayer.getChild(i).runAction(CCRepeatForever.action(CCSequence.actions(Birdactn1)));
	            	break;
	            case 1:
	            	BGLayer.getChild(i).runAction(CCRepeatForever.action(CCSequence.actions(Birdactn2)));
	            	break;
	            case 2:
	            	BGLayer.getChild(i).runAction(CCRepeatForever.action(CCSequence.actions(Birdactn3)));
	            	break;
	            	
	            }	            
				
			}	
	       
	     
		}
		
		
	/**
	 * Five clouds tagged 10 to 14 at fixed x positions across the course and random heights. Even
	 * tags use cloud1 at z 3; odd tags use cloud2 at z 2, behind.
	 */
	void createclouds()
	{
		// Height is |nextInt| mod 301 plus 400, so 400 to 700 layout px, times scalefactornew.
		for(int i=10;i<15;i++)
		{float randomy =  ((Math.abs(ran.nextInt())%(701-400))+400)*scalefactornew;
			CCSprite sprcloud;
			if(i%2==0)
			sprcloud = CCSprite.sprite("cloud1.png");
			else
			sprcloud = CCSprite.sprite("cloud2.png");
			
			sprcloud.setScale(scalefactornew);
			switch (i) {
			case 10:sprcloud.setPosition(CGPoint.ccp(500*scalefactornew, randomy));
				break;
			case 11:sprcloud.setPosition(CGPoint.ccp(930*scalefactornew, randomy));
				break;
			case 12:sprcloud.setPosition(CGPoint.ccp(1480*scalefactornew, randomy));
				break;
			case 13:sprcloud.setPosition(CGPoint.ccp(1800*scalefactornew, randomy));
				break;
			case 14:sprcloud.setPosition(CGPoint.ccp(2200*scalefactornew, randomy));
				break;
			}
			if(i%2==0) 
			BGLayer.addChild(sprcloud,3,i);
			else
			BGLayer.addChild(sprcloud,2,i);
		}
		// Starts the first drift now, because the schedule set in the constructor first fires
		// after 8 s.
		moveclouds(8f);
	}
	
	/**
	 * Every 10 s, sends birds across the sky from one side or the other.
	 */
	public void moveBird(float dt)
	{
		int randomy;
		int randomx;
		 CCSprite spr = (CCSprite)BGLayer.getChild(0);
		 int rand=2;
		 // The direction depends on bird 0. If it is right of screen centre, the flock flies right
		 // to left from x 2700 to 3000; otherwise left to right from -450 to 0, both times
		 // scalefactornew.
		 if(spr.getPosition().x>winSize.width/2)
		 {
			 rand=1;
		 }
		 switch (rand) {
		// Starting height is 500 to 700 layout px times scalefactornew.
		case 1:	randomy =  (int) (((Math.abs(ran.nextInt())%(701-500))+500)*scalefactornew);
		// only the sprites tagged 0..2 are birds
		for(int i=0;i<Math.abs(ran.nextInt())%4 +1 && BGLayer.getChild(i)!=null;i++)
		{
			 // The loop bound is redrawn on every pass, so bird i flies only if a fresh draw from
			 // 1 to 4 exceeds i.
			 randomx =  (int) (((Math.abs(ran.nextInt())%(3001-2700))+2700)*scalefactornew);
			((CCSprite)BGLayer.getChild(i)).setFlipX(true);
			BGLayer.getChild(i).setPosition(CGPoint.make(randomx, randomy));
		// Duration is (randomx-2048)%3+8 seconds; e.g. randomx 2800 gives 752%3 = 2, so 10 s. A
		// negative difference gives a remainder of 0 to -2 in Java, so 6 to 8 s.
		BGLayer.getChild(i).runAction(
	                    CCMoveTo.action(
	                    		(randomx-2048)%3+8, ccp(-400*scalefactornew, randomy)));
		// Each further bird flies 15 to 25 px higher, unscaled.
		randomy+=((Math.abs(ran.nextInt())%(26-15))+(15));
	}
			break;
		case 2: randomy =  (int) (((Math.abs(ran.nextInt())%(701-500))+500)*scalefactornew);
		for(int i=0;i<Math.abs(ran.nextInt())%4 +1 && BGLayer.getChild(i)!=null;i++)
		{
			 randomx =  (int) (((Math.abs(ran.nextInt())%(1-(-450)))+(-450))*scalefactornew);
			((CCSprite)BGLayer.getChild(i)).setFlipX(false);
			BGLayer.getChild(i).setPosition(CGPoint.make(randomx, randomy));
			// Here -450-randomx is 0 or negative, so the duration is 6 to 8 s.
			BGLayer.getChild(i).runAction(
                    CCMoveTo.action(
                    		(-450-randomx)%3+8, ccp(3000*scalefactornew, randomy)));
			randomy+=((Math.abs(ran.nextInt())%(26-15))+(15));
		}
			break;

		default:
			break;
		}
	}
	
	/**
	 * Scheduled every 8 s and called once by createclouds. A cloud that has drifted to x <= -500
	 * wraps past the right end with a new height and random flips. Then every cloud moves
	 * 300*scalefactornew left over 8 to 10 s; the moves are relative, so one still running when
	 * the next starts adds to it.
	 */
	public void moveclouds(float dt)
	{
		
		for(int i=10;i<15;i++)
		{
			float randomy ;
			float randomx ;
			CCSprite spr = (CCSprite)BGLayer.getChild(i); 
			if(spr.getPosition().x<=(-500))
			{
				 randomy =  ((Math.abs(ran.nextInt())%(701-400))+400)*scalefactornew;
				 // The wrap x is sprBackBG's unscaled content width plus 500 to 700 layout px
				 // times scalefactornew.
				 randomx =  ((Math.abs(ran.nextInt())%(701-500))+500)*scalefactornew;
				// flip and flipy are each 1 or 2, a coin toss.
				int flip=Math.abs(ran.nextInt())%2 + 1;
				switch (flip) {
				case 1:spr.setFlipX(true);
					break;
				case 2:spr.setFlipX(false);
					break;
				}
				int flipy=Math.abs(ran.nextInt())%2 + 1;
				switch (flipy) {
				case 1:spr.setFlipY(true);
					break;
				case 2:spr.setFlipY(false);
					break;
				}
				
				spr.setPosition(CGPoint.ccp(sprBackBG.getContentSize().width+randomx, randomy));
			}
			float randomt= Math.abs(ran.nextInt())%3+8;
			spr.runAction(CCMoveBy.action(randomt, ccp(-300*scalefactornew,0)));
		}
		
		
	}
	
	/**
	 * Called only for levels 4, 5, 6, 8 and 10. Each flower is a sprite anchored at its
	 * bottom-left plus a static body at that same point carrying the killer1 fixtures, so the
	 * shape lines up with the sprite. The sprite is also the body's user data, which beginContact
	 * compares to detect a flower touch.
	 */
	public void createFlowers()
	{
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("flower.plist");
	    flower1 = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("killer1.png"));
		flower1.setScale(1*scalefactornew);
		flower1.setAnchorPoint(CGPoint.ccp(0,0));
		flower1.setPosition(CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level"+level+"Flower1pos")));	
   	    // Positions are read in layout units and scaled to BGLayer pixels, then divided by
   	    // PTM_RATIO for the body.
   	    flower1.setPosition(CGPoint.ccp(flower1.getPosition().x*scalefactor, flower1.getPosition().y*scalefactor));
		BGLayer.addChild(flower1,4);
		
		flower1BodyDef = new BodyDef();
        flower1BodyDef.type = BodyType.StaticBody;
        flower1BodyDef.position.set(flower1.getPosition().x/PTM_RATIO, flower1.getPosition().y/PTM_RATIO);
        flower1body = _world.createBody(flower1BodyDef);
		flower1body.setUserData(flower1);
		GB2ShapeCache.sharedShapeCache().addFixturesToBody(flower1body, "killer1");
		
		// Exit push per flower from level data, scaled by scalefactor and then by a per-screen
		// factor (x/y): ×1 on 854x480 and 800x480, ×0.25/0.3 on 480x320, ×0.15/0.2 on 320x240 and
		// ×1.15/1.2 otherwise.
		CGPoint p1 = CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level"+level+"Flower1force"));
		if((winSize.width==854&&winSize.height==480)||(winSize.width==800&&winSize.height==480)){
			flower1force = new Vector2((p1.x*scalefactor), (p1.y*scalefactor));		
 		}
		else if((winSize.width==480&&winSize.height==320))
		{
			flower1force = new Vector2((p1.x*scalefactor)*0.25f, (p1.y*scalefactor)*0.3f);
		}
		else if(winSize.width==320&&winSize.height==240)
		{
			flower1force = new Vector2((p1.x*scalefactor)*0.15f, (p1.y*scalefactor)*0.2f);

		}
 		else
		{
         flower1force = new Vector2((p1.x*scalefactor)*1.15f, (p1.y*scalefactor)*1.2f);
		}
		
		
	    flower2 = CCSprite.sprite(CCTextureCache.sharedTextureCache().addImage("killer1.png"));
		flower2.setScale(1*scalefactornew);
		flower2.setAnchorPoint(CGPoint.ccp(0,0));
		flower2.setPosition(CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level"+level+"Flower2pos")));	
   	    flower2.setPosition(CGPoint.ccp(flower2.getPosition().x*scalefactor, flower2.getPosition().y*scalefactor));
		BGLayer.addChild(flower2,4);
		
		flower2BodyDef = new BodyDef();
        flower2BodyDef.type = BodyType.StaticBody;
        flower2BodyDef.position.set(flower2.getPosition().x/PTM_RATIO, flower2.getPosition().y/PTM_RATIO);
        flower2body = _world.createBody(flower2BodyDef);
		flower2body.setUserData(flower2);
		GB2ShapeCache.sharedShapeCache().addFixturesToBody(flower2body, "killer1");
		
		p1 = CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level"+level+"Flower2force"));
		if((winSize.width==854&&winSize.height==480)||(winSize.width==800&&winSize.height==480)){
			flower2force = new Vector2((p1.x*scalefactor), (p1.y*scalefactor));		
 		}
		else if((winSize.width==480&&winSize.height==320))
		{
			flower2force = new Vector2((p1.x*scalefactor)*0.25f, (p1.y*scalefactor)*0.3f);
		}
		else if(winSize.width==320&&winSize.height==240)
		{
			flower2force = new Vector2((p1.x*scalefactor)*0.15f, (p1.y*scalefactor)*0.2f);

		}
 		else
		{
			flower2force = new Vector2((p1.x*scalefactor)*1.15f, (p1.y*scalefactor)*1.2f);
		}
		
		/////animation///////////	
		flowerfrms= new ArrayList<CCSpriteFrame>();
		ArrayList<CCSpriteFrame> floweropenfrms= new ArrayList<CCSpriteFrame>();
      	// Closing frames killer1 to killer3, each 134x76; the opening animation reuses the same
      	// frames in reverse order.
      	for(int i=1;i<=3;i++)
      	{String strimgname;
      	String strfrmnme;
      	
      		 strimgname="killer"+i+".png";
       	     strfrmnme="killer"+i;
       	    CCSpriteFrameCache.sharedSpriteFrameCache().addSpriteFrame(CCSpriteFrame.frame(CCTextureCache.sharedTextureCache().addImage(strimgname), CGRect.make(0, 0, 134, 76), CGPoint.zero()),strfrmnme);  
       	    flowerfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(strfrmnme));	
      	}
      	for(int i=3;i>=1;i--)
      	{
       	 String strfrmnme="killer"+i;
         floweropenfrms.add(CCSpriteFrameCache.sharedSpriteFrameCache().spriteFrameByName(strfrmnme));	
      	}
      	
      	CCAnimation floweran = CCAnimation.animation("", 0.3f, flowerfrms);
      	// Two instances of each animation, so both flowers can close or open at the same moment.
      	floweractn1 = CCAnimate.action(1.0f, floweran, false);
      	floweractn2 = CCAnimate.action(1.0f, floweran, false);	
      	
      	CCAnimation floweropenan = CCAnimation.animation("", 0.3f, floweropenfrms);
      	floweractnopen1 = CCAnimate.action(1.0f, floweropenan, false);
      	floweractnopen2 = CCAnimate.action(1.0f, floweropenan, false);	
      	// Enables the flower check in beginContact, which reads flower1body and flower2body.
      	containsflower=true;
	}

	/////CONTACT LISTENER/////
	   @Override
	   public void beginContact (Contact contact) 
       {
		 // Runs inside _world.step. The ball is the only dynamic body created here, and Box2D
		 // makes contacts only where a dynamic body takes part, so a contact naming a flower body
		 // is the ball touching it. Only the flower number is recorded here.
		 if(containsflower)
		 {
		   // Flowers are matched by user data (their sprites) on either fixture, since Box2D gives
		   // no fixture order.
		   if(flower1body.getUserData() == contact.getFixtureA().getBody().getUserData() || flower1body.getUserData() == contact.getFixtureB().getBody().getUserData())
          {
			   if(!ballcbf)///this condition is needed for making sure that it does not call ballSucked twice
			   {
			   System.out.println("contact....1");
			   suckednum=1;
			   ballcbf=true;
			   }
          }
		   else if(flower2body.getUserData() == contact.getFixtureA().getBody().getUserData() || flower2body.getUserData() == contact.getFixtureB().getBody().getUserData())
          {
			   if(!ballcbf)
			   {
			   System.out.println("contact....2");
			   suckednum=2;
			   ballcbf=true;
			   }
          }
		 }
       }
       
       /**
        * Nothing happens when the ball leaves a flower; setFalse clears ballcbf on a timer
        * instead.
        */
       @Override
       public void endContact (Contact contact) {
       }

       public void preSolve (Contact contact, Manifold oldManifold) {}

       public void postSolve (Contact contact, ContactImpulse impulse) {}

}
