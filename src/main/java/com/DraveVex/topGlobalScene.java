/*
 * Builds a cocos2d layer that shows either the top five locally stored scores ("ts") or a note
 * about global scores with a Continue button ("gs"), chosen by the string given to scene().
 * scene() puts the activity and screen type into static fields before the constructor runs,
 * because CreateMenuBG reads both. Continue checks the network and asks the activity to read the
 * webpage on the UI thread. The static showGlobalScore later works on the static box and labels
 * left by the last layer built, replacing the note with ten names and scores.
 */
package com.DraveVex;

import android.view.View;
import android.widget.Toast;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItem;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class topGlobalScene extends CCLayer{

	CCSprite screenBG;
	CCMenuItem mnBack;
	CCSprite sprTiger;
	/**
	 * Static so that the static showGlobalScore can add rows to the score box of the most recently
	 * built layer; all score labels are its children and are placed in its local coordinates.
	 */
	static CCSprite sprdispbox;
	/**
	 * Ratios of the window to a 1024x768 layout; for example an 800x480 window gives scalefactorx
	 * 0.78125 and scalefactory 0.625.
	 */
	float scalefactorx,scalefactory,scalefactor,scalefactor1;
	static DraveVex midlet;
	CGSize winSize;
	static CCLabel scoreLab,srnoLab, toptextLab1,toptextLab2;
	static String screenType;
	/**
	 * Six slots, one per line of GlobalInfo, since createGlobalScore indexes this array by
	 * GlobalInfo.length.
	 */
	static CCLabel[] gscoretextLab = new CCLabel[6];
	String CurrScreen;
	static CCMenuItem mnContinue;
	static String[] GlobalInfo =new String[]{"Retrieval of", "Global Scorecard","will depend on ",  "carrier networks","and handset", "compatibility."};
	
	
	/**
	 * midlet and screenType must be assigned before the layer is constructed, because the
	 * constructor's call to CreateMenuBG reads both.
	 */
	public static CCScene scene(String currscene,DraveVex mid)
	{
		midlet = mid;
		screenType=currscene;
		CCScene scene = CCScene.node();
		topGlobalScene layer = new topGlobalScene();
		scene.addChild(layer);
		return scene;
	}
	public topGlobalScene()
	{
		setIsTouchEnabled(true);
		this.winSize = CCDirector.sharedDirector().winSize();
		
		scalefactorx =winSize.width/1024f;
		scalefactory =winSize.height/768f;
		scalefactor =(winSize.width/1024f) ;
		scalefactor1 =scalefactor-.05f;
		CreateMenuBG();
	}
	/**
	 * Hides the activity's ad view while this screen is shown, posting to the UI thread because
	 * Android views must be changed there.
	 */
	public void onEnter(){
		super.onEnter();
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
	        public void run() 
	        {
				midlet.adView.setVisibility(View.GONE);
	        }
	    });
		
	}
	public void CreateMenuBG()
	{
		// At exactly 320x240 the background keeps its texture size; any other window stretches it
		// on each axis separately to fill the screen.
		if(winSize.width==320 && winSize.height==240 )
		{
			
			screenBG= CCSprite.sprite(TextureLoadingLayer.menubgTex);
		}
		else
		{	
			screenBG=CCSprite.sprite(TextureLoadingLayer.menubgTex);
			screenBG.setScaleX(scalefactorx);
			screenBG.setScaleY(scalefactory);
		}
		screenBG.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
		addChild(screenBG);
		
		//----------Tiger----------

		if(winSize.width==320 && winSize.height==240 )
		{
        sprTiger= CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
	    }
		else
		{
			sprTiger= CCSprite.sprite(TextureLoadingLayer.sprmenutigerTex);
			sprTiger.setScale(scalefactorx);
		}
        // Offsets are in 1024x768 layout units scaled to the window; at 800 wide the tiger's x is
        // 400 - 265*0.78125, about 193.
        sprTiger.setPosition(CGPoint.ccp(winSize.width/2-265*scalefactorx, winSize.height/2-15*scalefactory));
        addChild(sprTiger,5);
        
        //---------box----------
        if(winSize.width==320 && winSize.height==240 )
		{
        	sprdispbox=CCSprite.sprite(TextureLoadingLayer.scoreboxTex);
	    }
		else
		{
			sprdispbox=CCSprite.sprite(TextureLoadingLayer.scoreboxTex);
			sprdispbox.setScale(scalefactorx);
			
		   }
        sprdispbox.setPosition(CGPoint.ccp(winSize.width/2, winSize.height/2));
        addChild(sprdispbox);
		
		//----------menubuttons----------------------
        
        if(winSize.width==320 && winSize.height==240 )
		{
        	mnBack=  CCMenuItemImage.item(	CCSprite.sprite(TextureLoadingLayer.mnBackTex),
           			CCSprite.sprite(TextureLoadingLayer.mnBack1Tex),
                           null,this,"menutapped");
	    }
		else
		{
			mnBack=  CCMenuItemImage.item(	CCSprite.sprite(TextureLoadingLayer.mnBackTex),
           			CCSprite.sprite(TextureLoadingLayer.mnBack1Tex),
                           null,this,"menutapped");
			mnBack.setScale(scalefactor);
			
		}
{
		// Item positions are relative to the menu, which CCMenu centers in the window by default;
		// at 1024x768 this puts Back at (132, 54).
		mnBack.setPosition(CGPoint.ccp(-380*scalefactorx,-330*scalefactory));

}
	
		  if(winSize.width==320 && winSize.height==240 )
		   {	
		    mnContinue= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.continueTex),
		    		CCSprite.sprite(TextureLoadingLayer.continueTex),
                    null,this,"menutapped");
		   }
		  else
		  {
		    mnContinue= CCMenuItemImage.item(CCSprite.sprite(TextureLoadingLayer.continueTex),
		    		CCSprite.sprite(TextureLoadingLayer.continueTex),
                   null,this,"menutapped");
		    mnContinue.setScale(scalefactor) ;
		    
		  }
		    // At 768 high the y offset is 384 - 650 = -266 from the menu center; the button stays
		    // hidden unless createGlobalScore shows it.
		    mnContinue.setPosition(CGPoint.ccp(250*scalefactor,winSize.height/2-650*scalefactory));
		    mnContinue.setVisible(false);
		    
		    CCMenu topscoremenu=CCMenu.menu(mnBack,mnContinue);
		    
		    addChild( topscoremenu,6);
		    
		    // The type is compared ignoring case; any other value builds the box with neither
		    // header nor rows.
		    if(screenType.equalsIgnoreCase("ts"))	
		    {
	    	  createTopScore();
		    }
		    else if(screenType.equalsIgnoreCase("gs"))
		    {
		    			createGlobalScore();
		    }
		    // Preloading the click sound means the first tap plays it without a load delay.
		    SoundEngine.sharedEngine().preloadEffect(midlet, R.raw.button9);
	}
	
	/**
	 * Both menu items share this callback, so the sender is matched against each stored item.
	 */
	public void menutapped(Object sender)
	{
		if (sender.equals(mnBack))
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			// Popping returns to whatever scene was below, so this scene is expected to have been
			// pushed.
			CCDirector.sharedDirector().popScene();
		}
		
		else if(sender.equals(mnContinue))
		{
			SoundEngine.sharedEngine().playEffect(midlet, R.raw.button9);
			// When offline only a toast is shown and the note stays on screen.
			if(midlet.isNetworkAvailable())
			{
				call_global();
			}
			else
			{
				showToast();
			}
		}
	}
	
	public void call_global()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
	       public void run() 
	       {
			   midlet.readWebpage();
	       }
	   });
	}
	
	public void showToast()
	{
		CCDirector.sharedDirector().getActivity().runOnUiThread(new Runnable() 
		{
	       public void run() 
	       {
			   Toast.makeText(CCDirector.sharedDirector().getActivity(), "No Internet Connection Available", Toast.LENGTH_SHORT).show();
	       }
	   });
	}
	
	public void createTopScore()
	{
		
		
		if(winSize.width==320 && winSize.height==240 )
		{
		//---------------srrno ----------------
	    srnoLab=CCLabel.makeLabel("No.", "fonts/BRADHITC.TTF", 40*scalefactorx);
	    // Headers sit at 60% of the box width for names and 85% for scores, a quarter of the box
	    // height below its top; only the 320x240 case scales the font size.
	    srnoLab.setPosition(sprdispbox.getContentSize().width*0.6f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
	    }
		else
		{
			 srnoLab=CCLabel.makeLabel("No.", "fonts/BRADHITC.TTF", 40);
			 srnoLab.setPosition(sprdispbox.getContentSize().width*0.6f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
			
		}
		srnoLab.setColor(ccColor3B.ccBLACK);
		sprdispbox.addChild(srnoLab);
	    
	    //--------------score----------------
		if(winSize.width==320 && winSize.height==240 )
		{
		
		scoreLab=CCLabel.makeLabel("Score", "fonts/BRADHITC.TTF", 40*scalefactorx);
	    scoreLab.setPosition(sprdispbox.getContentSize().width*0.85f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
		}
		else
		{
			scoreLab=CCLabel.makeLabel("Score", "fonts/BRADHITC.TTF", 40);
		    scoreLab.setPosition(sprdispbox.getContentSize().width*0.85f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
		}
		scoreLab.setColor(ccColor3B.ccBLACK);
		sprdispbox.addChild(scoreLab);

	   // Fills nameTop and fscoresTop; the loop below reads five entries, so each array needs at
	   // least five.
	   midlet.getSharedTop();
		
	
		 for(int i=0;i< 5;i++)
		   {
			 
			 if(winSize.width==320 && winSize.height==240 )
			 {
		      toptextLab1=CCLabel.makeLabel(""+midlet.nameTop[i],"",35*scalefactorx);
			 }
			 else
			 {
				 toptextLab1=CCLabel.makeLabel(""+midlet.nameTop[i],"",35);
			 }
		       toptextLab1.setVisible(true);
		       toptextLab1.setColor(ccColor3B.ccBLACK);
		       
		       if(winSize.width==320 && winSize.height==240 )
				{
		       // Row y is the box height minus six label heights minus 50 per row; with 40-high
		       // labels, row 0 sits 240 below the top and row 4 sits 440 below it.
		       toptextLab1.setPosition(sprdispbox.getContentSize().width*0.6f, sprdispbox.getContentSize().height-toptextLab1.getContentSize().height*6 -i*50*scalefactorx);
				}
				else
				{
					toptextLab1.setPosition(sprdispbox.getContentSize().width*0.6f,
		               sprdispbox.getContentSize().height-toptextLab1.getContentSize().height*6 -i*50);
				}
		       sprdispbox.addChild(toptextLab1);
		        
		       if(winSize.width==320 && winSize.height==240 )
			   {
		       toptextLab2=CCLabel.makeLabel(""+midlet.fscoresTop[i],"",35*scalefactorx);
			   }
			   else
			   {
				   toptextLab2=CCLabel.makeLabel(""+midlet.fscoresTop[i],"",35);
			   }
		        toptextLab2.setVisible(true);
		        toptextLab2.setColor(ccColor3B.ccBLACK);
		          if(winSize.width==320 && winSize.height==240 )
				{
		        	  toptextLab2.setPosition(sprdispbox.getContentSize().width*0.85f,
			        sprdispbox.getContentSize().height-toptextLab2.getContentSize().height*6-i*50*scalefactorx);
				}
				else
				{
					toptextLab2.setPosition(sprdispbox.getContentSize().width*0.85f,
							sprdispbox.getContentSize().height-toptextLab2.getContentSize().height*6-i*50);
				}
		        sprdispbox.addChild(toptextLab2);
		        
	 
 }
	}
	
	public void createGlobalScore()
	{
		// Continue is made visible only on this screen.
		mnContinue.setVisible(true);
		for(int i=0;i<GlobalInfo.length;i++)
		{
			 if(winSize.width==320 && winSize.height==240 )
			 {
			gscoretextLab[i]=CCLabel.makeLabel(""+GlobalInfo[i],"",40*scalefactorx);
			 }
			 else
			 {
				 gscoretextLab[i]=CCLabel.makeLabel(""+GlobalInfo[i],"",40);
			 }
			gscoretextLab[i].setVisible(true);
			gscoretextLab[i].setColor(ccColor3B.ccBLACK);
			
			if(winSize.width==320 && winSize.height==240 )
			{
			// Each note line is centered 150 units right of the box center and moves down 40 units
			// per line.
			gscoretextLab[i].setPosition(sprdispbox.getContentSize().width/2+150*scalefactorx,
					sprdispbox.getContentSize().height-gscoretextLab[i].getContentSize().height*4 -i*40*scalefactorx);
			}
			else
			{
				gscoretextLab[i].setPosition(sprdispbox.getContentSize().width/2+150,
						sprdispbox.getContentSize().height-gscoretextLab[i].getContentSize().height*4 -i*40);
			}
			sprdispbox.addChild(gscoretextLab[i]);
		
	}
		
	}
	/**
	 * Hides the note and the Continue button, then adds new headers and rows to the shared box;
	 * fonts and spacing here are not scaled for 320x240.
	 */
	public static  void showGlobalScore()
	{
		 mnContinue.setVisible(false);
		 for(int i=0;i<GlobalInfo.length;i++)
		 {
			gscoretextLab[i].setVisible(false);
		 }	
		
		 	//	--------shared part-------------
			
			//------name------
			
			 srnoLab=CCLabel.makeLabel("Name", "fonts/BRADHITC.TTF", 40);
			 srnoLab.setColor(ccColor3B.ccBLACK);
		     srnoLab.setPosition(sprdispbox.getContentSize().width*0.6f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
			 sprdispbox.addChild(srnoLab);
			
			 //----score----
			
			scoreLab=CCLabel.makeLabel("Score", "fonts/BRADHITC.TTF", 40);
		    scoreLab.setColor(ccColor3B.ccBLACK);
		    scoreLab.setPosition(sprdispbox.getContentSize().width*0.85f,sprdispbox.getContentSize().height-sprdispbox.getContentSize().getHeight()*0.25f);
		    sprdispbox.addChild(scoreLab);
			
			  // Parses the activity's stored response into nam and sco; the loop reads ten entries
			  // of each, so both must hold at least ten.
			  midlet.getTopScore(midlet.response);
			  
			  for(int i=0;i< 10;i++)
			  {
			       toptextLab1=CCLabel.makeLabel(""+midlet.nam[i],"",30);
			       toptextLab1.setVisible(true);
			       toptextLab1.setColor(ccColor3B.ccBLACK);
			      // Rows use 30-unit spacing instead of 50 so that all ten fit inside the box.
			      toptextLab1.setPosition(sprdispbox.getContentSize().width*0.6f,
			               sprdispbox.getContentSize().height-toptextLab1.getContentSize().height*6 -i*30);
			       sprdispbox.addChild(toptextLab1);
			       
			       toptextLab2=CCLabel.makeLabel(""+midlet.sco[i],"",30);
			        toptextLab2.setVisible(true);
			        toptextLab2.setColor(ccColor3B.ccBLACK);
			        toptextLab2.setPosition(sprdispbox.getContentSize().width*0.85f,
					sprdispbox.getContentSize().height-toptextLab2.getContentSize().height*6-i*30);
			        sprdispbox.addChild(toptextLab2);
		       
			  }
	
	}
}
