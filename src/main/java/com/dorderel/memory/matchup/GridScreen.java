/*
 * Lets the player pick a board size for the current theme. Each of the eight size buttons maps to
 * an index from 0 to 7 and stores it with setGridSize, then the shared GameHandler generates a
 * game and GameScreen opens while this screen finishes. onStart shows the theme's heading image by
 * looking up a drawable named from categoyName. Looping music follows the menu's resume, pause and
 * unlock-receiver pattern but uses a per-instance player, and a banner ad is added to the
 * gametimeAdsLayout container.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class GridScreen extends Activity implements View.OnClickListener
{
	private AdView adview;
	/**
	 * Per-instance player, unlike the menu's static one, so it belongs only to this screen.
	 */
	private MediaPlayer mp;
	private BroadcastReceiver appBroadcastReceiver;
	//To store absolute height of Layout
	private int height;
	//RelativeLayout parameter
	private RelativeLayout.LayoutParams li;
	//Generic Reference Variable
	RefrenceWrapper refrenceWrapper;
	/**
	 * Indexed by currentThemeSelected, so the index must lie in 0 to 6; for example index 1 picks
	 * the drawable named smiley_cat.
	 */
	String[] categoyName = {"flags_cat","smiley_cat","sports_cat","animals_cat","cars_cat","foods_cat","mix_cat"};
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(GridScreen.this);
		init();
		adsLoad();
		appBroadcastReceiver = new AppBroadcastReceiver();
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
				  mp = MediaPlayer.create(GridScreen.this, R.raw.main_screen);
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
				  // Only a player that is playing is stopped and released; otherwise mp is kept.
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
    protected void onPause() 
    {
      super.onPause();
      stopSound();
      unregisterReceiver(appBroadcastReceiver);
    }
	//Back button pressed
	public void onBackPressed() 
	{
		// super finishes this activity first, then CategoryScreen is started so back returns to
		// theme choice.
		super.onBackPressed();
		Intent intent=new Intent(GridScreen.this,CategoryScreen.class);
		startActivity(intent);
		finish();
	}
	@Override
    protected void onStart() 
	{
		super.onStart();
		ImageView imageView=(ImageView) findViewById(R.id.categoryText);
		// Looked up on every start so the heading always follows the current theme.
		imageView.setBackgroundResource(getImageId(categoyName[refrenceWrapper.getGameHandler().currentThemeSelected]));
	}
	
	@Override
	protected void onResume() 
	{
		super.onResume();

		KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
	       // Music is skipped while the lock screen is up; the receiver starts it after unlock.
	       if( !km.inKeyguardRestrictedInputMode())
	       {
	    	   startSound();
	       }
	       IntentFilter filter2 = new IntentFilter();
	       filter2.addAction(Intent.ACTION_USER_PRESENT);
	       registerReceiver(appBroadcastReceiver, filter2);
	}
	@Override
	protected void onDestroy() 
	{
	    if(adview != null)
	    {
		    adview.destroy(); 
	    }
	    super.onDestroy();
	    unbindDrawables(findViewById(R.id.rootLayout));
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
		      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
		      {
		    	  unbindDrawables(((ViewGroup) view).getChildAt(i));
		      }
		      ((ViewGroup) view).removeAllViews();
		  }
	 }
	private int getImageId(String imageName)
	{
		 // getIdentifier returns 0 when no drawable has that name.
		 int drawableResourceId = this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
		 return drawableResourceId;
	}
	
	private void adsLoad()
	 {
		  AdSize adSize=AdSize.BANNER;
		  // Creates the StoreType instance before its static small ad unit id is read for the
		  // banner.
		  refrenceWrapper.getStoreType(GridScreen.this);
		  String admob_id = StoreType.admob_id_small;
		  adview=new AdView(this, adSize, admob_id);
		  LinearLayout layout = (LinearLayout)findViewById(R.id.gametimeAdsLayout);
		  layout.addView(adview);
		  AdRequest adrequest=new AdRequest();
		  adrequest.addTestDevice("Ads");
		  adview.loadAd(adrequest);
		
	 }
	private void init()
	{
		Button button2x2=(Button) findViewById(R.id.button2x2);
		button2x2.setOnClickListener(this);
		
		Button button4x4=(Button) findViewById(R.id.button4x4);
		button4x4.setOnClickListener(this);
		
		Button button5x6=(Button) findViewById(R.id.button5x6);
		button5x6.setOnClickListener(this);
		
		Button button6x6=(Button) findViewById(R.id.button6x6);
		button6x6.setOnClickListener(this);
		
		Button button8x8=(Button) findViewById(R.id.button8x8);
		button8x8.setOnClickListener(this);
		
		Button button8x9=(Button) findViewById(R.id.button8x9);
		button8x9.setOnClickListener(this);
		
		Button button9x10=(Button) findViewById(R.id.button9x10);
		button9x10.setOnClickListener(this);
		
		Button button10x10=(Button) findViewById(R.id.button10x10);
		button10x10.setOnClickListener(this);
	}
	/**
	 * Only the eight size buttons are registered, and every click ends in generateGame and
	 * GameScreen; for example, 5x6 stores index 2 and 10x10 stores index 7.
	 */
	public void onClick(View v) 
	{
		if(refrenceWrapper.getGameHandler().sound)
		{
			refrenceWrapper.getSoundManager().playSound(1);
		}
		if(v.getId()==R.id.button2x2)
		{
			refrenceWrapper.getGameHandler().setGridSize(0);
		}
		else if(v.getId()==R.id.button4x4)
		{
			refrenceWrapper.getGameHandler().setGridSize(1);
		}
		else if(v.getId()==R.id.button5x6)
		{
			refrenceWrapper.getGameHandler().setGridSize(2);
		}
		else if(v.getId()==R.id.button6x6)
		{
			refrenceWrapper.getGameHandler().setGridSize(3);
		}
		else if(v.getId()==R.id.button8x8)
		{
			refrenceWrapper.getGameHandler().setGridSize(4);
		}
		else if(v.getId()==R.id.button8x9)
		{
			refrenceWrapper.getGameHandler().setGridSize(5);
		}
		else if(v.getId()==R.id.button9x10)
		{
			refrenceWrapper.getGameHandler().setGridSize(6);
		}
		else if(v.getId()==R.id.button10x10)
		{
			refrenceWrapper.getGameHandler().setGridSize(7);
		}
		refrenceWrapper.getGameHandler().generateGame();
		Intent intent = new Intent(GridScreen.this,GameScreen.class);
		startActivity(intent);
		finish();
	}
	public  class AppBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) 
		{
		    // Restarts the music that onResume skipped because the keyguard was locked.
		    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT))
			{
		      startSound();
			}
		}
	}
}
