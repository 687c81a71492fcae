/*
 * Runs a cocos2d game in a full-screen GL view with a banner ad, and keeps local score tables and
 * level locks in SharedPreferences. Each score table follows the same cycle: a get method fills
 * the arrays from preferences, an update method inserts or overwrites a value, and a save method
 * writes the arrays back. The score update methods reload before changing anything, so unsaved
 * in-memory edits are replaced. Global scores go through two AsyncTasks: readWebpage downloads
 * text that getTopScore splits into nam and sco, and enterName validates a name and email and then
 * submits, after which fsharealert offers to share. Both tasks show and cancel the one
 * mProgressDialog field.
 */
package com.DraveVex;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.apache.http.HttpResponse;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.sound.SoundEngine;

public class DraveVex extends Activity  implements AdListener{

	private CCGLSurfaceView mGLSurfaceView;
	
	 /**
	  * Only read here when building the share text in enterName and fsharealert.
	  */
	 int Score;
	
	/**
	 * Eleven slots: indexes 0 to 9 mirror the stored table, and index 10 is scratch space where
	 * updateScore places the new score before sorting.
	 */
	int[] fscores = new int[11]; 
	/**
	 * Kept parallel to fscores, so name[i] belongs to fscores[i]. The defaults match the 1-based
	 * preference keys that getShared falls back to.
	 */
	String[] name={"1","2","3","4","5","6","7","8","9","10","11"};
	
	/**
	 * Six slots: five stored scores plus scratch index 5 for the newcomer in updateScoreTop.
	 */
	int[] fscoresTop=new int[6];
	
	/**
	 * Thirteen entries, of which getSharedLock and saveSharedLock only touch indexes 0 to 11.
	 */
	int[] lock=new int[13];
	String[] nameTop={"1","2","3","4","5","6"};
	
	
	/**
	 * Holds the last name read by the save button, and updateScore and updateScoreTop store it
	 * next to the new score.
	 */
	String name1 = "";
	int resCode = -1;
	String email1 = "";
	ProgressDialog mProgressDialog;
	
	HttpResponse execute;
	/**
	 * Written by the download task while it reads, then parsed by getTopScore from onPostExecute
	 * on the UI thread.
	 */
	String response =  "";
	
	AdView adView;
	
	/**
	 * Rows of the global table. Index i of nam and sco come from the same parsed row.
	 */
	String[] nam = new String[10];
	String[] sco = new String[10];
	String u = "";
	
    AudioManager audioManager;
    
    EditText email5;
    EditText name5;
    
    /**
     * Kept as fields so the progress dialog's cancel listener can reach the running task.
     */
    DownloadWebPageTask task;
    SubmitWebPageTask task1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Window features must be requested before setContentView, which is why these calls come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		 getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				 WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		
		 audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		 
		 
		this.mGLSurfaceView = new CCGLSurfaceView(this);
		setContentView(this.mGLSurfaceView);

		
		// The director must be attached to the GL view before a scene is run on it.
		final CCDirector director = CCDirector.sharedDirector();
		director.attachInView(this.mGLSurfaceView);

		adView = new AdView(this, AdSize.BANNER, "a1526b7a7e24555");
		
		
		
		director.setDeviceOrientation(1);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// An interval of 1/60 second asks the director for 60 frames per second.
		CCDirector.sharedDirector().setAnimationInterval(1.0f/60);
		
		// The texture-loading scene is the first scene the director runs.
		CCScene scene=TextureLoadingLayer.Loading(this);
		
		CCDirector.sharedDirector().runWithScene(scene);	
		
		// Called after setContentView so the banner is added on top of the GL view instead of
		// replacing it.
		addAds();
		
	}
	
	@Override
    public void onStart() {
        super.onStart();
    }
	
	
    @Override
    public void onPause() {
        super.onPause();
        // Sound is paused only when sound is enabled and the engine is not muted, and onResume
        // resumes only under the same two conditions, so the calls stay paired.
        if(Menu_Scene.soundenabled)
        {
            if(  !SoundEngine.sharedEngine().isMute()) 
            
            {
         	   
                  SoundEngine.sharedEngine().pauseSound();
            }
          }
        // The director is paused in every case, independent of the sound checks above.
        CCDirector.sharedDirector().onPause();
    }

    @Override
    public void onResume() {
           super.onResume();
    	 if(Menu_Scene.soundenabled)
         {
           if(  !SoundEngine.sharedEngine().isMute())
            {
                 SoundEngine.sharedEngine().resumeSound();
            }
          }
       CCDirector.sharedDirector().onResume(); 
    }

    @Override
    public void onDestroy() {

           super.onDestroy();

           // Ends the director before the ad view is destroyed.
           CCDirector.sharedDirector().end();
           adView.destroy();

    }

  
    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
    
           // Returning true consumes the back key, so the activity is not finished and the exit
           // dialog decides instead.
           if (keyCode == KeyEvent.KEYCODE_BACK) {
                  showExitGameDialog();
                  return true;
           }
           else if(keyCode==KeyEvent.KEYCODE_VOLUME_UP)
           {
            // The volume keys act on the music stream and show the system volume UI. They then
            // fall through to the default handling below.
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
           }
           else if(keyCode==KeyEvent.KEYCODE_VOLUME_DOWN)
           {
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
           }
           return super.onKeyDown(keyCode, event);
    }

   public void showExitGameDialog() {
       
       AlertDialog.Builder alt_bld= new AlertDialog.Builder(DraveVex.this);
       
       
       alt_bld.setMessage("ARE YOU SURE YOU WANT TO EXIT?"); 
        alt_bld.setCancelable(true);
         
        
        alt_bld.setPositiveButton("Yes",
              new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                    	// Yes kills the whole process outright instead of finishing the activity.
                    	android.os.Process.killProcess(android.os.Process.myPid());
                     }
              });
        
        alt_bld.setNegativeButton("No",
              new DialogInterface.OnClickListener() {
                     public void onClick(DialogInterface dialog, int id) {
                           dialog.cancel();
                           // No closes the dialog and resumes the director.
                           CCDirector.sharedDirector().onResume(); 
                     }
              });
        
        AlertDialog alert= alt_bld.create(); 
        
        alert.setTitle("Exit Confirmation");
      	alert.setIcon(R.drawable.icon);
        alert.show();

    }

    
    
     public void addAds() {
    	 
    	 // The banner spans the full display width and takes its own height.
    	 LinearLayout.LayoutParams adParams =new LinearLayout.LayoutParams(
                 getWindowManager().getDefaultDisplay().getWidth(),
                 LinearLayout.LayoutParams.WRAP_CONTENT);

    adView.setAdListener(this);
         AdRequest request = new AdRequest(); // Create an ad request.
         

     adView.loadAd(request);
         
     // addContentView layers the banner over the existing content rather than replacing the GL
     // view.
     CCDirector.sharedDirector().getActivity().addContentView(adView, adParams);
    	 
                
     }
     
 	protected boolean isNetworkAvailable() {
		// Stays false when there is no active network, when it reports unavailable, or when the
		// lookup throws.
		boolean flag = false;
		try {
			ConnectivityManager connectivitymanager;
			connectivitymanager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
			if (networkinfo != null && networkinfo.isAvailable())
				flag = true;
			
		} catch (Exception e) {
			return flag;
		}
		return flag;
	}	     

 	
    /**
     * Downloads the global score table off the UI thread. Its urls argument is ignored because the
     * request address is fixed.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> 
	{
			@Override
			protected String doInBackground(String... urls) 
			{
				  String result = "";

				try
				{
					URL url = new URL(
							"http://www.highscores.example/hof/showscore.asp?game=dravevex&series=320&top=10");
					
					Log.v("url", "retrived");
					HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

					Log.v("url", "retrived");
					httpConn.connect();

					Log.v("url", "retrived");

					InputStream in = httpConn.getInputStream();
					
					
					// Reads in chunks of up to 10000 bytes. Each byte is appended as one char, so
					// the text is built one byte per character.
					byte[] buffer = new byte[10000];
					int n;
					response = "";
					while((n = in.read(buffer)) != -1)
					for(int i=0;i<n;i++)
					{
						response = response + (char)buffer[i];
					}
					in.close();
				
					Log.v("Droidnovaaaa", "VALUE IS "+response);
					
						httpConn.disconnect();

						// On success result equals the response field. An empty body gives ""
						// rather than null, so only an exception reaches the failure toast.
						result = response;
				
				} catch (Exception e) 
					{result = null;}
							
	
			     // Returns null whenever any step above throws.
			     return result;
			     
			   }

				public void onProgress(String message) 
				{
	                 if (!mProgressDialog.isShowing()) 
	                 {
	                     mProgressDialog.show();
	                 }
	                 mProgressDialog.setMessage(message);
	             }
			 public void onCancel(DialogInterface dialog) 
			 {
               task.cancel(true);
               task = null;
           }

			  protected void onPostExecute(String result) 
			  {
			  		
				try
				{
			  		// A null result shows a toast only. Otherwise the table is parsed and the
			  		// global score scene is shown.
			  		if(result == null)
			  			Toast.makeText(DraveVex.this,"Could Not Retrieve Global Score", Toast.LENGTH_SHORT).show();
			  		else
			  		{
			  			// Parses the shared response field, which holds the same text as result at
			  			// this point.
			  			getTopScore(response);
			  			mProgressDialog.cancel();
			  			
			  			topGlobalScene.showGlobalScore();
			  		}
			  		
			  		} 
			  		catch (Exception e) 
			  		{}
			  		
			  		// Cancelled again after the try block, so the dialog closes even when parsing
			  		// or showing the scene throws.
			  		mProgressDialog.cancel();
		 }

	}
    
    
    private class SubmitWebPageTask extends AsyncTask<String, Void, String> 
   	{
   			@Override
   			protected String doInBackground(String... urls) 
   			{
   				  // The input fields live in the entry dialog, not in the activity's layout
   				  final EditText name5 = (EditText)dialog1.findViewById(R.id.name);
   				  final EditText email5 = (EditText)dialog1.findViewById(R.id.email);
   				  
   				  // Reads the total from GameScene1 when the task runs, not when the button was
   				  // pressed.
   				  int totalscore=GameScene1.totalscore;
   				  					
   				try
   				{
   					// Name and email are URL-encoded as UTF-8 so spaces and symbols survive in the
   					// query string. The score is an int and is appended as is.
   					String urlstr = "http://www.highscores.example/hof/submitscore.asp?game=dravevex&name="+
   									URLEncoder.encode(name5.getText().toString(), "UTF-8")+"&score="+totalscore+"&series=320&email="
   									+URLEncoder.encode(email5.getText().toString(), "UTF-8")+
   									"&country=india";
   					
   					URL url = new URL(urlstr);
   					
   					HttpURLConnection httpConn = (HttpURLConnection) url.openConnection();

   					
   					httpConn.connect();

   					// Reading the status code makes the request complete. The response body is
   					// never read; any status but 200 is a failure.
   					if(httpConn.getResponseCode() != HttpURLConnection.HTTP_OK)
   						return null;
   				}
   				catch(Exception e)
   				{return null;}
   				
   				
   				// An empty string marks success. onPostExecute only tells null from non-null.
   				return "";
   			     
   			   }

   				public void onProgress(String message) 
   				{
   	                 if (!mProgressDialog.isShowing()) 
   	                 {
   	                     mProgressDialog.show();
   	                 }
   	                 mProgressDialog.setMessage(message);
   	             }
   			 public void onCancel(DialogInterface dialog) 
   			 {
                  task1.cancel(true);
                  task1 = null;
              }

   			  protected void onPostExecute(String result) 
   			  {
   			  		
   				try
   				{
   					// A null result means an exception or a non-200 status, and it shows the
   					// failure toast.
   					Toast.makeText(DraveVex.this,result == null ? "Could Not Submit Score" : "Successfully submited", Toast.LENGTH_SHORT).show();
		
	  				mProgressDialog.cancel();
	  				
	  				// The share prompt follows the submit whether it succeeded or failed, unless
	  				// something above throws.
	  				fsharealert();
	  				
   			  	} 
   			  	catch (Exception e) 
   			  	{}
    	    	mProgressDialog.cancel();
    }
}
    
    
   
    public void readWebpage() {
		
		// The earlier task reference is dropped, not cancelled. A task that is still running keeps
		// going.
		if (task != null)
			task = null;
		
		task = new DownloadWebPageTask();
		// The progress dialog is created not cancelable and is then made cancelable on the next
		// line, so the back key can cancel it.
		mProgressDialog = ProgressDialog.show(DraveVex.this, "",
				"Retrieving Global Score Please Wait... ", true, false);
		
		mProgressDialog.setCancelable(true);
		// Cancelling the dialog cancels the download with interruption. A cancelled AsyncTask does
		// not call onPostExecute.
		mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			public void onCancel(DialogInterface dialog) {
				task.cancel(true);

			}
		});
		
		// The dummy argument only satisfies the varargs signature.
		task.execute(new String[] { "" });


	}
	
	
	
	
	
	
	/**
	 * Splits "~~"-separated fields into rows of name and score and copies up to ten non-empty rows
	 * into nam and sco. Any exception, such as a twelfth row overrunning the 11-row buffer, is
	 * swallowed and leaves nam and sco unchanged, because the copy comes after the split.
	 */
	public void getTopScore(String response)
	{
		
		
		
		
		try
		{
			String score[][] = new String[11][2];
			
			// Fields are separated by "~~", alternating name and score per row
			int j = 0,k = 0;
			// Starts the first cell as a single space, so the first name keeps a leading space.
			// For example, "A~~10~~B~~20" gives nam = {" A", "B"} and sco = {"10", "20"}.
			score[j][k] = " ";
			for(int i=0;i<response.length();i++)
			{	
				// Only a double tilde separates fields. A single '~' is kept as part of the
				// current field.
				if( response.charAt(i) == '~' && response.charAt(i+1) == '~')
				{
					// After the score cell (k == 1) the next field starts a new row, and after a
					// name the next field is that row's score.
					if(k == 1)
					{
						j++;
						k = 0;
					}
					else
						k++;
					
					score[j][k] = "";
					// Skips the second '~' of the separator.
					i++;
				}
				else
				{
					score[j][k] = score[j][k] + response.charAt(i);
				}
			}
			
			
			// Rows with no data are still null and are skipped, so nam and sco keep their earlier
			// values in those positions.
			for(int i=0;i<10;i++)
			{
				if(score[i][0] != null && score[i][0].length()!=0)
				{
					nam[i] = score[i][0];
					sco[i] = score[i][1];
				}
			}
			
			Log.v("Droidnova", "VALUE IS "+u);
			
		}
		catch(Exception e){}
		
	}
	
	Dialog dialog1;    
	/**
	 * Shows the name and email entry dialog and wires its three buttons. dialog1 must exist before
	 * fsharealert or SubmitWebPageTask use it.
	 */
	public void enterName()
    {
    	
   	 dialog1 = new Dialog(this);
   	 
   	 dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.exitdialog);
        
        dialog1.setCanceledOnTouchOutside(false);
   	 
   	 dialog1.show();
   	 
   	 dialog1.findViewById(R.id.btnSave).setOnClickListener(new View.OnClickListener()
     {
    	public void onClick(View arg0)
     {
   		 
   		resCode = -1;
   		
   		email5 = (EditText)dialog1.findViewById(R.id.email);
   		name5 = (EditText)dialog1.findViewById(R.id.name);
   		
   		email1 = email5.getText().toString();
       	name1 = name5.getText().toString();
   		
       	// The name counts only if something is left after all spaces are removed, and the email
       	// must pass isDataValid. Anything else shows the invalid-input alert.
       	if(replaceSpace(name1) != null && replaceSpace(name1).length() >0  && isDataValid(email1)) 
       	{
    			
    			if(isNetworkAvailable()) 
    			{
         	
    				 // Any earlier submit task is dropped without being cancelled before a new one
    				 // starts.
    				 if (task1 != null)
    					 task1 = null;
         		
    				 task1 = new SubmitWebPageTask();
    				 // Unlike readWebpage, this progress dialog gets no cancel listener and stays
    				 // non-cancelable.
    				 mProgressDialog = ProgressDialog.show(DraveVex.this, "",
    						 "Submitting score", true, false);
    				
                   task1.execute(new String[] { "" });
                   
    				}
    				else 
    				{
    			  	  Toast.makeText(getApplicationContext(),
    							"No Internet Connection Available",
    							Toast.LENGTH_SHORT).show();
    				}
       		
       	  } 
       	
       	else
       {
       			unAuthorize();
       }
       	
        
       }
        });
   	 
   	 dialog1.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			

			public void onClick(View v) 
			{
				// Cancel skips the submit and goes straight to the share prompt, which also closes
				// the entry dialog.
				fsharealert();
			}
		});
		
   	 dialog1.findViewById(R.id.imageView2).setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) 
			{
				// Without a network only a toast is shown and the entry dialog stays open.
				if(isNetworkAvailable()) {
					
				
				Intent i  = new Intent("com.DraveVex");
				
				i.setComponent(new ComponentName("com.DraveVex", "com.DraveVex.AndroidFacebookSample"));
				
				// Starts the component named in the intent with the share text in the "text"
				// extra, using request code 30.
				i.putExtra("text","Hey I have scored "+Score+" points in Tiger In Woods mobile game");
				startActivityForResult(i, 30);
				
				// The entry dialog closes only after the share activity has been started.
				dialog1.cancel();
			}
			else
			{
				Toast.makeText(getApplicationContext(),
						"No Internet Connection Available", 
						Toast.LENGTH_SHORT).show();
				
			}
			}
		});
		
    }
    
    /**
     * Non-cancelable alert, so it can only be closed with OK. The entry dialog underneath stays
     * open for another try.
     */
    public void unAuthorize() {

   	   android.app.AlertDialog.Builder alt_bld=new android.app.AlertDialog.Builder(DraveVex.this);
          alt_bld.setMessage("Please enter your valid name and email id ")
          .setCancelable(false)
                 .setPositiveButton("OK",
                         new android.content.DialogInterface.OnClickListener() {
                             public void onClick(
                                            android.content.DialogInterface dialog,
                                            int id) {
                                 dialog.cancel();
                             }
                         });
     android.app.AlertDialog alert=alt_bld.create();
     alert.setTitle("");
     alert.setIcon(R.drawable.icon);
     alert.show();
   }
    
   
    
    /**
     * Closes the entry dialog and asks whether to share. Yes repeats the network check and intent
     * launch of the entry dialog's image button, and No only closes this prompt. dialog1 must have
     * been created by enterName first.
     */
    public void fsharealert()
    {
 		AlertDialog.Builder alt_bld= new AlertDialog.Builder(DraveVex.this);
 		
 		
 		
 		alt_bld.setMessage("Would you like to share your score on Facebook?"); 
 		 alt_bld.setPositiveButton("YES", new DialogInterface.OnClickListener() 
 		 {
 		          public void onClick(DialogInterface dialog, int which) 
 		          {
 		        	 if(isNetworkAvailable()) {
 		        		
 		        	 // Cancelling dialog1 again is harmless because the entry dialog was already
 		        	 // cancelled before this prompt was shown.
 		        	 dialog1.cancel();
 		        	  
 		        	 Intent i  = new Intent("com.DraveVex");
 						
 						i.setComponent(new ComponentName("com.DraveVex", "com.DraveVex.AndroidFacebookSample"));
 						
 						i.putExtra("text","Hey I have scored "+Score+" points in Tiger In Woods mobile game");
 						startActivityForResult(i, 30);
 						
 					
 						}
 						else
 						{
 							Toast.makeText(getApplicationContext(),
 									"No Internet Connection Available", 
 									Toast.LENGTH_SHORT).show();
 							
 						}
 					
 		          }

 		   });
 		 
 		 alt_bld.setNegativeButton("NO", new DialogInterface.OnClickListener()
 		 {
 		          public void onClick(DialogInterface dialog, int which) 
 		          {
 		        	 
 		        	 dialog.cancel();
 		          }
 		          
 		 });
 		 
 		dialog1.cancel();
 		 
 		AlertDialog alert= alt_bld.create(); 
 		alert.setIcon(R.drawable.icon);

 		 alert.show();
    }
   /**
    * Removes every space, not only leading or trailing ones. For example, "a b c" becomes "abc"
    * and "   " becomes "", which the save button rejects.
    */
   public String replaceSpace(String str)
   {
   	String x = str;
   	int h;
   	// Each pass cuts out the first space found, until indexOf finds none and returns -1.
   	for(h=x.indexOf(" ");h!=-1;h=x.indexOf(" "))
   	{
   		String k = x.substring(0,h);
   		k = k + (x.substring(h+1));
   		x = k;
   	}
   	return x;
   }
	


 /**
  * Rejects the email if any of 26 listed symbols appears at index 1 or later. It then requires an
  * '@' with at least five characters after it and a host without "..".
  */
 public boolean isDataValid(String email)
 {
 	int i;
 	int countFirst=0;
 	i=email.indexOf("/");
 	// The test is i > 0, so a listed symbol at index 0 does not reject the email here.
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("!");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("#");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("$");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("%");
 	if(i>0)
 		return false;
 	else
 		countFirst++;		
 	i=email.indexOf("&");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("*");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("(");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf(")");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf("-");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("+");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("{");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("}");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf("[");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("]");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf("|");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("'");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf(":");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf(";");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf("?");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("<");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf(">");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf(",");
 	if(i>0)
 		return false;
 	else
 		countFirst++;

 	i=email.indexOf("`");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("~");
 	if(i>0)
 		return false;
 	else
 		countFirst++;
 	i=email.indexOf("=");
 	if(i>0)
 		return false;
 	else
 		countFirst++;


 	// Each check above either returns false or adds one, so reaching this line means countFirst is
 	// 26.
 	if(countFirst==26)
 	{
 		int atSign = email.indexOf("@");
 		int length = email.length();
 		if ((atSign > 0) && (atSign <= length - 6)) 
 		{
 			int lastDot = 0;
 			String host = email.substring(atSign + 1, length);
 			System.out.println("host...." + host);
 			length = host.length();
 			i=host.indexOf("..");
 			if(i>=0)
 				return false;
 			// Uses the first dot in the host, which must not lead it and must have at least two
 			// characters after it. For host "b.com", the dot is at 1 and 1 <= 5 - 3, so the email
 			// is accepted.
 			lastDot = host.indexOf(".");
 			System.out.println("......"+(((lastDot > 0) && (lastDot <=length - 3))));
 			if ((lastDot > 0) && (lastDot <=length - 3))
 				return true;			
 		}
 	}
 	
 	
 	return false;

 }
 
 /**
  * Loads stored indexes 0 to 9 only. Slot 10 keeps whatever it held in memory.
  */
 public void getShared()
 {
 	
 	SharedPreferences mySharedPreferences=getSharedPreferences("a",Context.MODE_PRIVATE);
    SharedPreferences mySharedPreferences1=getSharedPreferences("b",Context.MODE_PRIVATE);
    
    // A missing key reads as score 0.
    fscores[0] = mySharedPreferences.getInt("1",0);
    fscores[1] = mySharedPreferences.getInt("2",0);
    fscores[2] = mySharedPreferences.getInt("3",0);
    fscores[3] = mySharedPreferences.getInt("4",0);
    fscores[4] = mySharedPreferences.getInt("5",0);
    fscores[5] = mySharedPreferences.getInt("6",0);
    fscores[6] = mySharedPreferences.getInt("7",0);
    fscores[7] = mySharedPreferences.getInt("8",0);
    fscores[8] = mySharedPreferences.getInt("9",0);
    fscores[9] = mySharedPreferences.getInt("10",0);
    
    // A missing name defaults to its own key, "1" to "10".
    name[0] = mySharedPreferences1.getString("1","1");
    name[1] = mySharedPreferences1.getString("2","2");
    name[2] = mySharedPreferences1.getString("3","3");
    name[3] = mySharedPreferences1.getString("4","4");
    name[4] = mySharedPreferences1.getString("5","5");
    name[5] = mySharedPreferences1.getString("6","6");
    name[6] = mySharedPreferences1.getString("7","7");
    name[7] = mySharedPreferences1.getString("8","8");
    name[8] = mySharedPreferences1.getString("9","9");
    name[9] = mySharedPreferences1.getString("10","10");
 }
 /**
  * Ranks a new score against the ten stored ones. Slot 10 holds the newcomer, an exchange sort
  * orders all 11 descending, and saveShared() saves only slots 0 to 9, so the lowest of the 11 is
  * dropped. For example, with 100, 90 ... 10 stored, a new 55 lands at index 5 and 10 falls off.
  */
 public void updateScore(int score1)
 {
   getShared();
   	
   	// Placing the newcomer in the spare slot lets the sort below treat all eleven entries alike.
   	fscores[10] = score1;
   	name[10] = name1;
   	
   	// Swaps whenever a later entry is strictly larger, so after pass i, index i holds the largest
   	// remaining score.
   	for(int i=0;i<fscores.length-1;i++)
   	{
   		for(int j=i+1;j<fscores.length;j++)
   		{
   			if(fscores[i]<fscores[j])
   			{

   				
   					int temp = fscores[i];
   					fscores[i] = fscores[j];
   					fscores[j] = temp;
   					// The name is swapped with its score so each pair stays together.
   					String tempname = name[i];
   					name[i] = name[j];
   					name[j] = tempname;
   				
   				
   			}
   		}
   	}
   	
   	saveShared();
 }
 
 /**
  * Overwrites slot i directly without sorting. Indexes 0 to 9 are saved, 10 changes only memory,
  * and anything above 10 throws.
  */
 public void updateLevelScore(int i,int score)
 {
 	
 	getShared();
 	fscores[i] = score;
 	saveShared();
 }
 /**
  * Writes indexes 0 to 9 under keys "1" to "10". Slot 10 is never saved.
  */
 public void saveShared()
 {
 	SharedPreferences mySharedPreferences=getSharedPreferences("a",Context.MODE_PRIVATE);
 	
 	
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putInt("1", fscores[0]);
    editor.putInt("2", fscores[1]);
    editor.putInt("3", fscores[2]);
    editor.putInt("4", fscores[3]);
    editor.putInt("5", fscores[4]);
    editor.putInt("6", fscores[5]);
    editor.putInt("7", fscores[6]);
    editor.putInt("8", fscores[7]);
    editor.putInt("9", fscores[8]);
    editor.putInt("10", fscores[9]);
   
    // Scores are committed before the names are written, so the two files are updated by separate
    // commits.
    editor.commit();
   
   
    SharedPreferences mySharedPreferences1=getSharedPreferences("b",Context.MODE_PRIVATE);
   
    SharedPreferences.Editor editor11 = mySharedPreferences1.edit();
    editor11.putString("1", name[0]);
    editor11.putString("2", name[1]);
    editor11.putString("3", name[2]);
    editor11.putString("4", name[3]);
    editor11.putString("5", name[4]);
    editor11.putString("6", name[5]);
    editor11.putString("7", name[6]);
    editor11.putString("8", name[7]);
    editor11.putString("9", name[8]);
    editor11.putString("10", name[9]);
   
    editor.commit();
    editor11.commit();
 }
 
 
 /**
  * Loads five stored entries into indexes 0 to 4, with score 0 and the key itself as defaults.
  * Index 5 is left to updateScoreTop.
  */
 public void getSharedTop()
 {
 	
 	SharedPreferences mySharedPreferences=getSharedPreferences("c",Context.MODE_PRIVATE);
     SharedPreferences mySharedPreferences1=getSharedPreferences("d",Context.MODE_PRIVATE);
     
     fscoresTop[0] = mySharedPreferences.getInt("1",0);
     fscoresTop[1] = mySharedPreferences.getInt("2",0);
     fscoresTop[2] = mySharedPreferences.getInt("3",0);
     fscoresTop[3] = mySharedPreferences.getInt("4",0);
     fscoresTop[4] = mySharedPreferences.getInt("5",0);
    
     nameTop[0] = mySharedPreferences1.getString("1","1");
     nameTop[1] = mySharedPreferences1.getString("2","2");
     nameTop[2] = mySharedPreferences1.getString("3","3");
     nameTop[3] = mySharedPreferences1.getString("4","4");
     nameTop[4] = mySharedPreferences1.getString("5","5");
    
 }
 /**
  * Same scheme with five stored scores: slot 5 takes the newcomer, six are sorted descending, and
  * saveSharedTop() keeps indexes 0 to 4.
  */
 public void updateScoreTop(int score1)
 {
   getSharedTop();
   	
   	// In this table, only the scores are moved by the sort below. The name array is not reordered
   	// with them.
   	fscoresTop[5] = score1;
   	nameTop[5] = name1;
   	
   	for(int i=0;i<fscoresTop.length-1;i++)
   	{
   		for(int j=i+1;j<fscoresTop.length;j++)
   		{
   			if(fscoresTop[i]<fscoresTop[j])
   			{

   				
   					int temp = fscoresTop[i];
   					fscoresTop[i] = fscoresTop[j];
   					fscoresTop[j] = temp;
   				
   				
   			}
   		}
   	}
   	
   	saveSharedTop();
 }
 public void saveSharedTop()
 {
 	SharedPreferences mySharedPreferences=getSharedPreferences("c",Context.MODE_PRIVATE);
 	
 	
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putInt("1", fscoresTop[0]);
    editor.putInt("2", fscoresTop[1]);
    editor.putInt("3", fscoresTop[2]);
    editor.putInt("4", fscoresTop[3]);
    editor.putInt("5", fscoresTop[4]);
    
    editor.commit();
   
   
    SharedPreferences mySharedPreferences1=getSharedPreferences("d",Context.MODE_PRIVATE);
   
    SharedPreferences.Editor editor11 = mySharedPreferences1.edit();
    editor11.putString("1", nameTop[0]);
    editor11.putString("2", nameTop[1]);
    editor11.putString("3", nameTop[2]);
    editor11.putString("4", nameTop[3]);
    editor11.putString("5", nameTop[4]);
    
    editor.commit();
    editor11.commit();
 }
 
 
 /**
  * Levels 0 and 1 default to 1 and levels 2 to 11 default to 0 when nothing has been saved. Index
  * 12 is not loaded.
  */
 public void getSharedLock()
 {
 	SharedPreferences mySharedPreferences=getSharedPreferences("Lock",Context.MODE_PRIVATE);
     
     
     lock[0] = mySharedPreferences.getInt("val0",1);
     lock[1] = mySharedPreferences.getInt("val1",1);
     lock[2] = mySharedPreferences.getInt("val2",0);
     
     lock[3] = mySharedPreferences.getInt("val3",0);
     lock[4] = mySharedPreferences.getInt("val4",0);
     lock[5] = mySharedPreferences.getInt("val5",0);
     lock[6] = mySharedPreferences.getInt("val6",0);
     lock[7] = mySharedPreferences.getInt("val7",0);
     lock[8] = mySharedPreferences.getInt("val8",0);
     lock[9] = mySharedPreferences.getInt("val9",0);
     lock[10]= mySharedPreferences.getInt("val10",0);
     lock[11]= mySharedPreferences.getInt("val11",0);
     
 }
 /**
  * Only levels 0 to 11 are saved by saveSharedLock(). Level 12 changes memory but is not written, and
  * anything above 12 throws.
  */
 public void updateScoreLock(int level)
 {
 	
 	lock[level]=1;
 	
 	saveSharedLock();
 }
 /**
  * Writes lock[0] to lock[11] under keys "val0" to "val11" in a single commit.
  */
 public void saveSharedLock()
 {
 	SharedPreferences mySharedPreferences=getSharedPreferences("Lock",Context.MODE_PRIVATE);
 	
 	
    SharedPreferences.Editor editor = mySharedPreferences.edit();
    editor.putInt("val0", lock[0]);
    editor.putInt("val1", lock[1]);
    editor.putInt("val2", lock[2]);
    
    editor.putInt("val3", lock[3]);
    editor.putInt("val4", lock[4]);
    editor.putInt("val5", lock[5]);
    editor.putInt("val6", lock[6]);
    editor.putInt("val7", lock[7]);
    editor.putInt("val8", lock[8]);
    editor.putInt("val9", lock[9]);
    editor.putInt("val10", lock[10]);
    editor.putInt("val11", lock[11]);
    
    editor.commit();
    
 }


	/**
	 * The ad listener callbacks are empty, so loading, failing, opening or leaving an ad does not
	 * change game state.
	 */
	@Override
	public void onDismissScreen(Ad arg0) {
		
	}


	@Override
	public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {
		
	}


	@Override
	public void onLeaveApplication(Ad arg0) {
		
	}


	@Override
	public void onPresentScreen(Ad arg0) {
		
	}


	@Override
	public void onReceiveAd(Ad arg0) {
		
	}
 

    static {


           // Loads the native "gdx" library when the class is first initialized, before onCreate
           // runs.
           System.loadLibrary("gdx");


    }
    
    
   
}
