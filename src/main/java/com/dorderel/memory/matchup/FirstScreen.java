/*
 * Runs the main menu screen: it wires the play, share, settings and like buttons, puts a rectangle
 * ad inside an exit panel, preloads an interstitial ad and, in the Google and other store builds,
 * sets up a PlusClient, a +1 button, sign-in and a leaderboard button. Looping menu music lives in
 * the static player mp. It starts on resume unless the keyguard is locked and stops on pause, and
 * a receiver registered only between onResume and onPause restarts it when the user unlocks the
 * device. The back key first hides the sign-in bar and otherwise toggles the exit panel, whose
 * home button may show the interstitial before finishing. Shared game flags and stored values come
 * from the RefrenceWrapper singleton.
 */
package com.dorderel.memory.matchup;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.ads.doubleclick.DfpInterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesClient;
import com.google.android.gms.plus.GooglePlusUtil;
import com.google.android.gms.plus.PlusClient;
import com.google.android.gms.plus.PlusOneButton;
import com.google.example.games.basegameutils.BaseGameActivity;
import com.syvatec.apppromolib.PromoInit;

/**
 * Acts as the click listener for the menu buttons, the ad listener for the interstitial and both
 * connection callbacks of the PlusClient built in onCreate.
 */
public class FirstScreen extends BaseGameActivity implements View.OnClickListener,AdListener,GooglePlayServicesClient.ConnectionCallbacks,GooglePlayServicesClient.OnConnectionFailedListener
{
	//Footer
	private AdView backadview; 
	//Generic Reference Variable
	RefrenceWrapper refrenceWrapper;
	/**
	 * True while the exit panel is shown; exit() and the continue button keep it in step with the
	 * panel's visibility.
	 */
	boolean isExit=false;
	private DfpInterstitialAd interstitial;
	private AppBroadcastReceiver appBroadcastReceiver;
	/**
	 * Request code handed to the +1 button, distinct from the 9002 used to open the leaderboard.
	 */
	private static final int PLUS_ONE_REQUEST_CODE = 1;
	private static final String URL = "https://play.google.com/store/apps/details?id=com.dorderel.memory.matchup";
	private PlusOneButton mPlusOneStandardButton;
	private PlusClient mPlusClient;
	/**
	 * Static, so the player outlives a single instance of this screen; startSound reuses it for as
	 * long as it is non-null.
	 */
	public static MediaPlayer mp;
	
    @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.first_screen);
		// Must come before init, exitInit, interStialAds and appPromote, which read flags and
		// store data through this wrapper.
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// Called to create the screen-size helper on first use; the returned object is not kept
		// here.
		refrenceWrapper.getScreenSizeClass();
		AdLeadBoltClass.leadBoltAds(FirstScreen.this);
		init();
		exitInit();
		interStialAds();
		appPromote();
		// The Plus client, +1 button, leaderboard and sign-in are set up only in Google and other
		// builds; onStart, onResume and onStop repeat this same test, so the two fields are never
		// used while still null.
		if(StoreType.GOOGLE || StoreType.OTHERS)
		{
			  mPlusClient = new PlusClient.Builder(this, this, this)
		        .clearScopes()
		        .build();
		  mPlusOneStandardButton = (PlusOneButton) findViewById(R.id.plus_one_standard_button);
		  leaderBoardInit();
		  signInLayout();
		}
		// Created here but registered only in onResume and unregistered in onPause, so it hears
		// unlock broadcasts only while this screen is in the foreground.
		appBroadcastReceiver = new AppBroadcastReceiver();
	}

	/**
	 * Runs the promo library once per raised pramote flag: the flag is cleared right away, and the
	 * exit panel's home button raises it again when it shows an interstitial.
	 */
	public void appPromote()
	{
		  if(refrenceWrapper.getGameHandler().pramote)
		  {
			  new PromoInit(FirstScreen.this, storeType());
			  refrenceWrapper.getGameHandler().pramote=false;
		  }
	}
	/**
	 * Checks Samsung before Amazon; with neither flag set, which includes the Google and other
	 * builds, the name stays "Google".
	 */
	private String storeType()
	{
		String store = "Google";
		if(StoreType.SAMSUNG)
		{
			store = "Samsung";
		}
		else if(StoreType.AMAZON)
		{
			store = "Amazon";
		}
		return store;
	}
	/**
	 * A player is created only when none is held, so a second call before stopSound keeps the
	 * music that is already playing.
	 */
	private void startSound()
	{
		  if(refrenceWrapper.getGameHandler().sound)
		  {
			  if(mp==null)
			  {
				  mp = MediaPlayer.create(FirstScreen.this, R.raw.main_screen);
				  mp.setLooping(true);
			  }
			  if(!mp.isPlaying())
			  {
				  mp.start();
			  }
		  }
	}
	/**
	 * Only a player that is playing is stopped, released and cleared; with sound off, or a player
	 * that isn't playing, mp is left as it is.
	 */
	private void stopSound()
	{
		if(refrenceWrapper.getGameHandler().sound)
		{
			if(mp!=null)
			{
				if(mp.isPlaying())
				{
				  mp.stop();
				  mp.release();
				  mp=null;
				}
			}
		}
	}
	@Override
	protected void onStart() 
	{
	   super.onStart();
	   if(StoreType.GOOGLE || StoreType.OTHERS)
	   {
		  mPlusClient.connect();
	   }
	   // With no saved value for this key, getRecordStore returns null and the label falls back to
	   // a fixed count.
	   String likeCount = refrenceWrapper.getRecordStore(FirstScreen.this, "FACEBOOK_LIKE1");
	   if(likeCount == null)
	   {
		  ((TextView)findViewById(R.id.facebookText)).setText("5980 people like");
	   }
	   else
	   {
		  ((TextView)findViewById(R.id.facebookText)).setText(likeCount+" people like");
	   }
	}
	
	 private void checkConnection()
	 {
	    // Shows the Google+ app error dialog whenever the check reports anything other than
	    // SUCCESS.
	    int available = GooglePlusUtil.checkGooglePlusApp(this);
	    if (available != GooglePlusUtil.SUCCESS) 
	    {
	       GooglePlusUtil.getErrorDialog(available, this, 0).show();
	    }
	 }
	 private void signInLayout()
	 {
		 findViewById(R.id.sign_in_button).setOnClickListener(new View.OnClickListener() 
		 {
			 @Override
			 public void onClick(View view)
			 {
			   // beginUserInitiatedSignIn comes from BaseGameActivity; success arrives in
			   // onSignInSucceeded, which hides the sign-in bar.
			   beginUserInitiatedSignIn();
			   
			 }				
		});
     
	    
	 }
	 
	 private void leaderBoardInit()
	 {
		Button button = (Button)findViewById(R.id.buttonleaderboard);
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) 
			{
				userLeaderBoard();
			}
		});
		
	 }
	 /**
	  * Opens the leaderboard with request code 9002 when signed in; otherwise it shows a toast and
	  * the sign-in bar, which keeps the menu buttons disabled until back is pressed or sign-in
	  * succeeds.
	  */
	 private void userLeaderBoard() 
	 {
		  if(isSignedIn())
		  {
		  startActivityForResult(getGamesClient().getLeaderboardIntent("YOUR_LEADERBOARD_ID"), 9002);
		  }
		  else
		  {
			  Toast.makeText(this, "Login First",Toast.LENGTH_LONG).show();
			  showSigninLayout();
		  }
		  
		  
	}
	 
		 private void showSigninLayout()
		 {
			 RelativeLayout fakeLoder = (RelativeLayout)findViewById(R.id.sign_in_bar1);
			 fakeLoder.setVisibility(RelativeLayout.VISIBLE);
			 clickableFalse();
		 }
		 /**
		  * Disables the menu buttons while the sign-in bar covers them; clickableTrue reverses
		  * this.
		  */
		 private void clickableFalse()
		 {
			 findViewById(R.id.buttonPlay).setClickable(false);
			 findViewById(R.id.buttonShare).setClickable(false);
			 findViewById(R.id.buttonSetting).setClickable(false);
		 }
		 private void clickableTrue()
		 {
			 findViewById(R.id.buttonPlay).setClickable(true);
			 findViewById(R.id.buttonShare).setClickable(true);
			 findViewById(R.id.buttonSetting).setClickable(true);
			 
		 }
    @Override
    protected void onResume() 
    {
       super.onResume();
       if(StoreType.GOOGLE || StoreType.OTHERS)
       {
    	   // Re-initialized on each resume with the client connected in onStart, the store URL and
    	   // PLUS_ONE_REQUEST_CODE.
    	   mPlusOneStandardButton.initialize(mPlusClient, URL, PLUS_ONE_REQUEST_CODE);
       }
       
       // Music isn't started while the lock screen is up; the receiver starts it when
       // ACTION_USER_PRESENT arrives after unlocking.
       KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
       if( !km.inKeyguardRestrictedInputMode())
       {
    	   startSound();
       }
       IntentFilter filter2 = new IntentFilter();
       filter2.addAction(Intent.ACTION_USER_PRESENT);
       registerReceiver(appBroadcastReceiver, filter2);
    }
    
    @Override
    protected void onPause() 
    {
      super.onPause();
      stopSound();
      // Pairs with registerReceiver in onResume, so each pause removes the single registration
      // made by the matching resume.
      unregisterReceiver(appBroadcastReceiver);
    }
	 @Override
     protected void onStop() 
	 {
	  super.onStop();
	  if(StoreType.GOOGLE || StoreType.OTHERS)
	  {
	     mPlusClient.disconnect();
	  }
	  }
	 @Override
	protected void onDestroy() 
	 {

	    // The banner created in exitInit is destroyed here; the null check covers the case where
	    // it was never created.
	    if(backadview != null)
	    {
		    backadview.destroy();
	    }
	    super.onDestroy();
	    // Walks the root layout to drop drawable callbacks and child views once the activity is
	    // destroyed.
	    unbindDrawables(findViewById(R.id.main_rootLayout));
	    System.gc();
	 }
	
	/**
	 * Depth first, clears every background drawable's callback and then removes all children of
	 * each ViewGroup, so drawables no longer refer back to their views.
	 */
	private void unbindDrawables(View view) 
	  {
		  if (view.getBackground() != null) 
		  {
		      view.getBackground().setCallback(null);
		  }
		  if (view instanceof ViewGroup) 
		  {
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
		      {
		    	  unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		      ((ViewGroup) view).removeAllViews();
		  }
	  }
	
	  //Initializing Exit Layout
	public void exitInit()
	{
		  // One font asset is loaded and shared by the home and continue buttons, which also share
		  // exitClickListener.
		  Typeface tf = Typeface.createFromAsset(getAssets(), "font/HoboStd.ttf");
	      Button homeButton = (Button) findViewById(R.id.homeButton);
		  homeButton.setOnClickListener(exitClickListener);
		  homeButton.setTypeface(tf);
		  
		  Button continueButton = (Button) findViewById(R.id.continueButton);
		  continueButton.setOnClickListener(exitClickListener);
		  continueButton.setTypeface(tf);
		  
		  AdSize adSize = AdSize.IAB_MRECT;
		  // getStoreType is called first so the StoreType instance exists before its static large
		  // ad unit id is read for the medium rectangle ad.
		  refrenceWrapper.getStoreType(FirstScreen.this);
		  String admob_id = StoreType.admob_id_large;
		  backadview = new AdView(FirstScreen.this, adSize, admob_id);		  
		  LinearLayout layout = (LinearLayout)findViewById(R.id.adsViwer);
		  layout.addView(backadview);
		  AdRequest adrequest=new AdRequest();
		  adrequest.addTestDevice("Ads");
		  backadview.loadAd(adrequest);
	 }
	 /**
	  * Toggles the panel and isExit together: the first back press shows it and sets isExit true,
	  * the second hides it and resets it.
	  */
	 public void exit()
	 {
		RelativeLayout exitLayout = (RelativeLayout)findViewById(R.id.exitLayout);
		if(isExit)
		{
			exitLayout.setVisibility(View.GONE);
			isExit=false;
		}
		else
		{
			exitLayout.setVisibility(View.VISIBLE);
			isExit=true;
		}
	 }
		
	//Exit layout onClicks
	 View.OnClickListener exitClickListener=new View.OnClickListener() 
	  {				
				@Override
				public void onClick(View v)
				{
					// Home finishes the screen whether or not an interstitial was ready; only when
					// one is shown is pramote raised for the next appPromote call.
					if(v.getId() ==R.id.homeButton)
					{
						
						if(interstitial.isReady())
						{
							interstitial.show();
							refrenceWrapper.getGameHandler().pramote = true;
						}
						FirstScreen.this.finish();
					}
					else if(v.getId() ==R.id.continueButton)
					{
						// Continue hides the panel exactly as a second exit() call would.
						RelativeLayout exitLayout = (RelativeLayout)findViewById(R.id.exitLayout);
						exitLayout.setVisibility(View.GONE);
						isExit=false;
					}
				}
			};
			
	/**
	 * Loads the interstitial as soon as the screen is created, so it has time to become ready
	 * before the home button polls isReady; this activity's ad callbacks are all empty.
	 */
	private void interStialAds()
	{
		// Create the interstitial.
	      interstitial = new DfpInterstitialAd(FirstScreen.this, StoreType.admob_id_large);
	      AdRequest adRequest=new AdRequest();
		  interstitial.loadAd(adRequest);
		  interstitial.setAdListener(this);
	}
	
	/**
	 * Hides social panels by store: Samsung hides both the like and +1 panels and Amazon only the
	 * +1 panel. The leaderboard panel is shown only in the Google build, even though the other
	 * builds still wire its button.
	 */
	private void init()
	{
		LinearLayout facebookLayout = (LinearLayout)findViewById(R.id.facbooLayout);
		LinearLayout googlePlusLAyout = (LinearLayout)findViewById(R.id.plusButtonLayout);
		if(StoreType.SAMSUNG)
		{
			facebookLayout.setVisibility(LinearLayout.GONE);
			googlePlusLAyout.setVisibility(LinearLayout.GONE);
		}
		if(StoreType.AMAZON)
		{
			googlePlusLAyout.setVisibility(LinearLayout.GONE);
		}
		//FaceBookLayout
		findViewById(R.id.faceBookButton).setOnClickListener(this);
		
		Button buttonPlay = (Button)findViewById(R.id.buttonPlay);
		buttonPlay.setOnClickListener(this);
		Button buttonShare = (Button)findViewById(R.id.buttonShare);
		buttonShare.setOnClickListener(this);
		Button buttonSetting = (Button)findViewById(R.id.buttonSetting);
		buttonSetting.setOnClickListener(this);
		
		if(!StoreType.GOOGLE)
		{
			RelativeLayout relativeLayout = (RelativeLayout)findViewById(R.id.leaderBoardLayout);
			relativeLayout.setVisibility(RelativeLayout.GONE);
		}
		
		
	}
	
	/**
	 * Doesn't call super, so back never closes the screen directly: a visible sign-in bar is
	 * hidden and the buttons re-enabled, otherwise the exit panel is toggled.
	 */
	public void onBackPressed() 
	{
		RelativeLayout fake = (RelativeLayout)findViewById(R.id.sign_in_bar1);
		if(fake.getVisibility() == RelativeLayout.VISIBLE)
		{
			fake.setVisibility(RelativeLayout.INVISIBLE);
			clickableTrue();
		}
		else
		{
			exit();
		}
		
	}
	
	public void onClick(View v)
	{
		if(refrenceWrapper.getGameHandler().sound)
		{
			// Sound id 1 is the click clip that RefrenceWrapper registers.
			refrenceWrapper.getSoundManager().playSound(1);
		}
		if(v.getId()==R.id.buttonPlay)
		{
			Intent intent=new Intent(FirstScreen.this, CategoryScreen.class);
			startActivity(intent);
			// Play and settings finish this screen after launching the next one, while share and
			// the like button leave it in place.
			finish();
		}
		else if(v.getId()==R.id.buttonShare)
		{
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The shared text ends with the store link built by ReviewHandler.
			sendIntent.putExtra(Intent.EXTRA_TEXT, "I am playing an awesome Memory MatchUp game. Get your Memory MatchUp on android now! "+ReviewHandler.playStoreLink());
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share Score To...."));
		}
		else if(v.getId()==R.id.buttonSetting)
		{
			Intent intent=new Intent(FirstScreen.this, SettingScreen.class);
			startActivity(intent);
			finish();
		}
		else if(v.getId()==R.id.faceBookButton)
		{
			Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/pages/Sample-Page/100000000000000?skip_nax_wizard=true"));
		    browserIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			browserIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		    startActivity(browserIntent);
		}
	}

	/**
	 * These ad callbacks do nothing; the home button checks the interstitial's isReady instead.
	 */
	@Override
	public void onDismissScreen(Ad ad) {
		
	}

	@Override
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
		
	}

	@Override
	public void onLeaveApplication(Ad ad) {
		
	}

	@Override
	public void onPresentScreen(Ad ad) {
		
	}

	@Override
	public void onReceiveAd(Ad ad) {
		
	}
    /**
     * These PlusClient callbacks do nothing, so connection state is not tracked on this screen.
     */
    @Override
    public void onConnectionFailed(ConnectionResult result) {
         
    }

    @Override
    public void onConnected(Bundle connectionHint) {
         
    }

    @Override
    public void onDisconnected() {
         
    }
	 @Override
	 public void onSignInFailed() 
	 {
	 }
	
	 /**
	  * Hides the sign-in bar if it is showing and always re-enables the menu buttons.
	  */
	 @Override
	 public void onSignInSucceeded() 
	 {
		RelativeLayout fake = (RelativeLayout)findViewById(R.id.sign_in_bar1);
		if(fake.getVisibility() == RelativeLayout.VISIBLE)
		{
			fake.setVisibility(RelativeLayout.INVISIBLE);
		}
		clickableTrue();
	 }
	 /**
	  * On unlock it starts the music that onResume skipped while the keyguard was up.
	  */
	 public  class AppBroadcastReceiver extends BroadcastReceiver {
			@Override
			public void onReceive(Context context, Intent intent) 
			{
			    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT))
				{
			      startSound();
				}
			}
		}
}
