/*
 * Lets the player step through seven picture categories with left and right buttons, then confirms
 * one by storing its index in the game handler and opening GridScreen. CATEGORY_COUNTER is the
 * shared index into two parallel arrays of drawable names, which are resolved to resource ids at
 * run time. A change slides the visible panel off screen while a hidden duplicate panel, already
 * showing the new category, slides in. Looping music plays while the screen is resumed. If the
 * lock screen is up, the music waits until the receiver hears ACTION_USER_PRESENT. Back returns to
 * FirstScreen, and a banner ad is loaded into its own layout.
 */
package com.dorderel.memory.matchup;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class CategoryScreen extends Activity implements View.OnClickListener
{
	/**
	 * Created once in onCreate, then registered in every onResume and unregistered in every
	 * onPause, so those two calls must stay paired.
	 */
	private AppBroadcastReceiver appBroadcastReceiver;
	/**
	 * Null whenever no player is held; set by startSound and cleared by stopSound.
	 */
	private MediaPlayer mp;
	RefrenceWrapper refrenceWrapper;
	/**
	 * Index of the shown category in both arrays, kept within 0 to 6; starting at 5 means the
	 * screen opens on the "foods_text" and "food" images.
	 */
	int CATEGORY_COUNTER = 5;
	/**
	 * Parallel to categoryImage: one index gives the title drawable name here and the picture
	 * drawable name there, so the two arrays must keep the same order and length.
	 */
	String categoryName[]={
			"flags_text",
			"smiley_text",
			"sports_text",
			"animals_text",
			"cars_text",
			"foods_text",
			"mix_text"
			};
	
	String categoryImage[]={
			"flag",
			"smiley",
			"sport",
			"animal",
			"car",
			"food",
			"mix"
			};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.category_screen);
		refrenceWrapper	=RefrenceWrapper.getRefrenceWrapper(this);
		init();
		
		adsLoad();
		
		animationLeftRightButton();
		
		appBroadcastReceiver = new AppBroadcastReceiver();
	}
	
	/***  this function used for animating left and right button **/
	
	private void animationLeftRightButton()
	{
		// Shrinks width to 95% and stretches height to 105% about the view's centre, reversing
		// every second forever; one object drives both buttons so they pulse in step.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.95f, 1.0f, 1.05f, 
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//scale x scale y
		scale.setDuration(1000);
		scale.setRepeatMode(Animation.REVERSE);
		scale.setRepeatCount(Animation.INFINITE);

		Button leftButton = (Button)findViewById(R.id.leftButton);
		leftButton.setAnimation(scale);

		Button rightButton = (Button)findViewById(R.id.rightButton);
		rightButton.setAnimation(scale);
	}
	
	
	private void startSound()
	{
		if(refrenceWrapper.getGameHandler().sound)
		{
			// A player is created only when none is held, so a second call before stopSound keeps
			// the one that is playing.
			if(mp==null)
			{
				mp = MediaPlayer.create(this, R.raw.main_screen);	
				mp.setLooping(true);
			}
			if(!mp.isPlaying())
			{
				mp.start();
			}
		}
	}
	
	private void stopSound()
	{
		if(refrenceWrapper.getGameHandler().sound)
		{
			if(mp!=null)
			{	
				if(mp.isPlaying())
				{
					// Releasing and nulling the player lets the next startSound build a fresh one.
					mp.stop();
					mp.release();
					mp = null;
				}
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
		// Starts FirstScreen explicitly so Back from here always lands on it.
		Intent themeIntent = new Intent(this,FirstScreen.class);
		startActivity(themeIntent);
		finish();
	}

	@Override
	protected void onResume() 
	{
		
		super.onResume();

		KeyguardManager kgManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// onResume can run behind the lock screen; in that case music is left to the receiver
		// registered below.
		boolean isPhoneLocked = kgManager.inKeyguardRestrictedInputMode();
		if(!isPhoneLocked)
		{
			startSound();
		}
		IntentFilter f=new IntentFilter();
		f.addAction(Intent.ACTION_USER_PRESENT);
		registerReceiver(appBroadcastReceiver, f);	
	}

	@Override
	protected void onPause() 
	{
		super.onPause();
		stopSound();
		unregisterReceiver(appBroadcastReceiver);
	}
	
	@Override
	protected void onDestroy()
	{
		if(adview!=null)
		{
			adview.destroy();
		}
		super.onDestroy();
		// Walks the whole screen tree so drawables drop their callbacks to views before the
		// activity goes away.
		unbindDrawables(findViewById(R.id.category_screen));
		System.gc();
	}
	
	
	private void unbindDrawables(View view) 
	{
	    if (view.getBackground() != null)
	    {
	        view.getBackground().setCallback(null);
	    }
	    if (view instanceof ViewGroup) 
	    {
	        // Children are processed before removeAllViews runs, since removal would empty the
	        // list being walked.
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
	        {
	            unbindDrawables(((ViewGroup) view).getChildAt(i));
	        }
	        ((ViewGroup) view).removeAllViews();
	    }
	}	
	
	private void init()
	{
		Button leftButton = (Button)findViewById(R.id.leftButton);
		leftButton.setOnClickListener(this);
		
		Button rightButton = (Button)findViewById(R.id.rightButton);
		rightButton.setOnClickListener(this);

		Button categoryButton = (Button)findViewById(R.id.categoryButton);
		categoryButton.setOnClickListener(this);
		
		ImageView categoryImageText = (ImageView)findViewById(R.id.categoryImageText);
		categoryImageText.setBackgroundResource(getImageId(categoryName[CATEGORY_COUNTER]));

		ImageView categoryImage = (ImageView)findViewById(R.id.categoryImage);
		categoryImage.setBackgroundResource(getImageId(this.categoryImage[CATEGORY_COUNTER]));
	}
	
	private AdView adview;
	private void adsLoad()
	{
		refrenceWrapper.getStoreType(this);
		adview = new AdView(this, AdSize.BANNER, StoreType.admob_id_small);
		LinearLayout layout = (LinearLayout)findViewById(R.id.gametimeAdsLayout);
		layout.addView(adview);
		AdRequest re=new AdRequest();
		re.addTestDevice("Ads");//add test device by name
		adview.loadAd(re);
	}

    /** <!--#################################################
	this 'onclick' is used for all the button click listener 
	###################################################--> **/
	@Override
	public void onClick(View view)
	{	
		// Every button press plays sound 1 when sound is on, before the button is identified.
		if(refrenceWrapper.getGameHandler().sound)
			refrenceWrapper.getSoundManager().playSound(1);
		if(view.getId()==R.id.leftButton)
		{
			showLeftAnimation();
		}
		else if(view.getId()==R.id.rightButton)
		{
			showRightAnimation();
		}
		else if(view.getId()==R.id.categoryButton)
		{
			// The chosen index goes to the game handler before GridScreen starts, and finish
			// removes this screen from the back stack.
			refrenceWrapper.getGameHandler().setThemeSelected(CATEGORY_COUNTER);
			Intent gridintent = new Intent(this,GridScreen.class);
			startActivity(gridintent);
			finish();
		}
	}

	private void showLeftAnimation()
	{
		// Steps forward with wrap-around, for example 6 becomes 7 and then 0.
		CATEGORY_COUNTER++;
		if(CATEGORY_COUNTER==7)
			CATEGORY_COUNTER=0;
		
		// The hidden panel gets the new category first, so it already shows it as it slides in.
		findViewById(R.id.categoryImageTextFake).setBackgroundResource(getImageId(categoryName[CATEGORY_COUNTER]));
		findViewById(R.id.categoryImageFake).setBackgroundResource(getImageId(categoryImage[CATEGORY_COUNTER]));
		
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		final LinearLayout fakeLayout = (LinearLayout) findViewById(R.id.layoutFake);
		fakeLayout.setVisibility(View.VISIBLE);
		
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.layoutMain);
		// With a 1080-pixel-wide screen the main panel moves from 0 to -1100 while the fake one
		// moves from 1100 to 0. Both take 600 ms, so they travel side by side and the extra 20
		// pixels carry each panel fully past the edge.
		TranslateAnimation anim2 = new TranslateAnimation(0, -(screenWidth+20), 0, 0);
		anim2.setDuration(600);
		mainLayout.setAnimation(anim2);
		
		TranslateAnimation anim = new TranslateAnimation(screenWidth+20, 0, 0, 0);
		anim.setDuration(600);
		fakeLayout.setAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				// Disabling both buttons during the slide stops a second tap from changing the
				// index mid-animation.
				findViewById(R.id.leftButton).setClickable(false);
				findViewById(R.id.rightButton).setClickable(false);
			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Without fillAfter the main panel snaps back to its own place when the slide
				// ends. It is given the new images at that moment and the fake panel is hidden, so
				// the swap cannot be seen.
				fakeLayout.setVisibility(View.GONE);
				findViewById(R.id.categoryImageText).setBackgroundResource(getImageId(categoryName[CATEGORY_COUNTER]));
				findViewById(R.id.categoryImage).setBackgroundResource(getImageId(categoryImage[CATEGORY_COUNTER]));
				findViewById(R.id.leftButton).setClickable(true);
				findViewById(R.id.rightButton).setClickable(true);
			}
		});
	}
	private int getImageId(String s) 
	{
	    // Looks the name up among this package's drawables; getIdentifier returns 0 when no
	    // drawable has that name.
	    int drawableResourceId = this.getResources().getIdentifier( s, "drawable", this.getPackageName());
	    return drawableResourceId;
	} 
	
	private void showRightAnimation()
	{
		// Steps backward with wrap-around, for example 0 becomes -1 and then 6.
		CATEGORY_COUNTER--;
		if(CATEGORY_COUNTER==-1)
			CATEGORY_COUNTER=6;
		
		findViewById(R.id.categoryImageTextFake).setBackgroundResource(getImageId(categoryName[CATEGORY_COUNTER]));
		findViewById(R.id.categoryImageFake).setBackgroundResource(getImageId(categoryImage[CATEGORY_COUNTER]));
		
		int screenWidth = getResources().getDisplayMetrics().widthPixels;
		final LinearLayout fakeLayout = (LinearLayout) findViewById(R.id.layoutFake);
		fakeLayout.setVisibility(View.VISIBLE);
		
		LinearLayout mainLayout = (LinearLayout) findViewById(R.id.layoutMain);
		// Mirror of showLeftAnimation: the main panel leaves to the right and the fake panel
		// enters from the left.
		TranslateAnimation anim2 = new TranslateAnimation(0, screenWidth+20, 0, 0);
		anim2.setDuration(600);
		mainLayout.setAnimation(anim2);
		
		TranslateAnimation anim = new TranslateAnimation(-(screenWidth+20), 0, 0, 0);
		anim.setDuration(600);
		fakeLayout.setAnimation(anim);
		anim.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(Animation animation)
			{
				findViewById(R.id.rightButton).setClickable(false);
				findViewById(R.id.leftButton).setClickable(false);
			}
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			@Override
			public void onAnimationEnd(Animation animation)
			{
				fakeLayout.setVisibility(View.GONE);
				findViewById(R.id.categoryImageText).setBackgroundResource(getImageId(categoryName[CATEGORY_COUNTER]));
				findViewById(R.id.categoryImage).setBackgroundResource(getImageId(categoryImage[CATEGORY_COUNTER]));
				findViewById(R.id.rightButton).setClickable(true);
				findViewById(R.id.leftButton).setClickable(true);
			}
		});
	}
	
	public class AppBroadcastReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{	
			// Only the user-present broadcast, sent once the keyguard is dismissed, starts the
			// music that onResume held back.
			if(intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT))
			{
				startSound();
			}
		}
	}
}
