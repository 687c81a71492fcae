package com.DraveVex;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.EdgeShape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.Iterator;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.interval.CCAnimate;
import org.cocos2d.config.ccMacros;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class GameScene extends CCLayer 
{
	static int level; 
	static int score;
	static int noofhits;
	static boolean paused;
	static int totalscore;
	CCLayer BGLayer;
	CCLayer MainLayer;
	// the number of pixels that should appear in our map for each meter in our physical simulation
	protected static final float PTM_RATIO = 32;
	CGPoint BGLayerLeftTop;
	CGPoint BGLayerRightBottom;
	boolean WavesGenerated;
	CCSprite _ball;
	Body _body;
	CCSprite _slope;
	Body _slopebody;
	Body _snailbody;
	CCSprite anglemeter;
	CCSprite anglepointer;
	CCSprite anglepowerbox;
	boolean angleselected;
	BodyDef ballBodyDef;
	boolean ballcbf;
	Fixture ballfixt;
	boolean ballkicked1stTime;
	CGPoint ballprevpos;
	CGRect bounds;
	CCMenuItemImage btpause;
	CCMenuItemImage btreplay;
	CCMenuItemImage btsound;
	CCMenuItemImage btsubmenu;
	boolean containsflower;
	float currballposx;
	float currballposy;
	float currentScale;
	CCSprite flower1;
	BodyDef flower1BodyDef;
	Body flower1body;
	Vector2 flower1force;
	CGRect flower1rect;
	CCSprite flower2;
	BodyDef flower2BodyDef;
	Body flower2body;
	Vector2 flower2force;
	CGRect flower2rect;
	CCAnimate floweractn;
	Fixture flowerfixt;
	ArrayList<CCSpriteFrame> flowerfrms;
	Vector2 force;
	CGRect golfposrect;
	boolean holein2played;
	CGPoint initpos;
	CCLabel lblhole;
	CCLabel lblnofhits;
	CCLabel lblscore;
	CCMenuItemImage mnshoot;
	int nstar1;
	int nstar2;
	CCParticleSystem particleStar;
	CCMenu pausemenu;
	CCSprite pausesbmnbg;
	CCMenu pausesubmenu;
	CCNode pausesubmenunode;
	CCLayer playerLayer;
	CGPoint point1;
	CGPoint point2;
	CCNode powerboxnode;
	CCSprite powermeter;
	CCSprite powerpointer;
	float scalefactorx;
	float scalefactory;
	CCScene scene;
	CCSprite scoreboard;
	int scoremcounter;
	int scoreraisevar;
	float selangle;
	CCSprite selbox1;
	CCSprite selbox2;
	boolean selectboarddisplayed;
	CCLayer selectionLayer;
	float selvelocity;
	CCMenu shootmenu;
	BodyDef snailbodydef;
	CCSprite sprBackBG;
	CCSprite sprBg;
	CCSprite sprTiger;
	CCSprite sprsnail;
	CGRect star1rect;
	CGRect star2rect;
	CCSprite stick;
	CCAnimate tigeractn;
	ArrayList<CCSpriteFrame> tigerfrms;
	CGPoint touchb;
	CCProgressTimer velmeter;
	boolean velocityselected;
	CCParticleSystem water;
	CGSize winSize;
	

	public GameScene(){
		// obtain the screen size of the running device
		CGSize s = CCDirector.sharedDirector().winSize();
		
		// size of the world in meters
		float scaledWidth = s.width/PTM_RATIO;
		float scaledHeight = s.height/PTM_RATIO;

		// create our world with a custom gravity vector
		Vector2 gravity = new Vector2(0.0f, -30.0f);
		boolean doSleep = true;
		// Resting bodies may sleep and are skipped by the solver until disturbed.
		_world = new World(gravity, doSleep);

		// allocate the walls
		BodyDef bxGroundBodyDef = new BodyDef();
		bxGroundBodyDef.position.set(0, 0);
		Body groundBody = _world.createBody(bxGroundBodyDef);

		EdgeShape groundBox = new EdgeShape();

		// Define the ground box shape.
		Vector2 bottomLeft = new Vector2(0, 0);
		// The walls enclose the screen in meters. For example, 480x320 px gives a 15x10 m box.
		Vector2 topLeft = new Vector2(0, scaledHeight);
		Vector2 topRight = new Vector2(scaledWidth, scaledHeight);
		Vector2 bottomRight = new Vector2(scaledWidth, 0);
		
		// static walls
		groundBox.set(bottomLeft,bottomRight);
		// Each fixture takes the shape's current edge, so one shape is reset before each call.
		// Density 0 suits a static body.
		groundBody.createFixture(groundBox, 0.0f);
		groundBox.set(topLeft,topRight);
		groundBody.createFixture(groundBox, 0.0f);
		groundBox.set(topLeft,bottomLeft);
		groundBody.createFixture(groundBox, 0.0f);
		groundBox.set(topRight,bottomRight);
		groundBody.createFixture(groundBox, 0.0f);
		groundBox.dispose();
						
		
		// load the physical body shapes from the plist file
		GB2ShapeCache.sharedShapeCache().addShapesWithFile("myplist.plist");		

		// create a container/UserData for our sprite which will be the physical body
		CCSprite shape = CCSprite.sprite("platformred-tilt.png");
		shape.setPosition(100, 100);

		// add the sprite to the level
		addChild(shape);

		// create the physics body for the sprite
		BodyDef ballBodyDef = new BodyDef();
		ballBodyDef.type = BodyDef.BodyType.DynamicBody;
		// At 32 pixels per meter, 3.125 m places the body at 100 px, the same spot given to the
		// sprite above, so the first tick does not make it jump.
		ballBodyDef.position.set(3.125f, 3.125f);

		Body ballBody = _world.createBody(ballBodyDef);
		// The sprite stored here is what tick reads to move and rotate it.
		ballBody.setUserData(shape);

		// take the loaded shape and create our physics fixtures from it
		GB2ShapeCache.sharedShapeCache().addFixturesToBody(ballBody, "platformred-tilt");

		// calling the update loop for our physics sim
		schedule( tickCallback );
    
        Locker.getRectFromPlist("Level1InitPos");
        
        System.out.println("aaaaaaaaaaaaaaaaaa");
        CGPoint pt1 = CGPointFromString.CGPointFromString_(Locker.getRectFromPlist("Level1InitPos"));
        System.out.println("bbbbbbbbbbbbbbbb");
		System.out.println("sRectx "+ pt1.x+"sRectx " + " "+pt1.y);
		
		// enable accelerometer input in CCLayer
		setIsAccelerometerEnabled(true);
	}

	public static CCScene scene(int slevel){
		// These fields are static, so every scene shares them. They are reset before the layer is
		// built.
		level = slevel;
		noofhits = 0;
		score = 0;
		paused = false;
		CCScene scene = CCScene.node();
		GameScene layer = new GameScene();
		scene.addChild(layer);
		return scene;
	}
	
	
	void setPaused(boolean value){
		paused = value;
	}
	
	boolean getPaused(){
		return paused;
	}
	
	
	// our update task which advances the physics sim
	private UpdateCallback tickCallback = new UpdateCallback() {
		@Override
		public void update(float d) {
			tick(d);
		}
	};

	public synchronized void tick(float delta){

		// advance the physics world by one step
		synchronized(_world) {
			// Advances by the frame's own delta, with 8 velocity and 1 position iterations per
			// step.
			_world.step(delta, 8, 1);
		}

		// iterate through each physical object and assign its physical state to its sprite
		Array<Body> bodies = new Array<Body>();
		_world.getBodies(bodies);
		Iterator<Body> it = bodies.iterator();
		// Only bodies whose user data is a sprite are synced. The wall body has none and is
		// skipped.
		while (it.hasNext()) {
			Body b = it.next();
			Object userData = b.getUserData();
			if (userData != null && userData instanceof CCSprite) {
				
				CCSprite sprite = (CCSprite) userData;
				sprite.setPosition((b.getPosition().x * PTM_RATIO), (b.getPosition().y * PTM_RATIO));
				// Box2D angles are counterclockwise radians and cocos2d rotation is clockwise
				// degrees, so the angle is converted and its sign flipped.
				sprite.setRotation( -1 * ccMacros.CC_RADIANS_TO_DEGREES(b.getAngle()) );
			}
		}
	}

	// using the accelerometer to adjust gravity
	@Override
	public void ccAccelerometerChanged(float accelX, float accelY, float accelZ) {
		// The device's Y tilt drives horizontal gravity and its negated X tilt drives vertical
		// gravity, scaled by 15. This replaces the fixed gravity set in the constructor on every
		// reading.
		Vector2 gravity = new Vector2(accelY*15, -accelX*15);
		_world.setGravity(gravity);
	}

	World _world;

}
