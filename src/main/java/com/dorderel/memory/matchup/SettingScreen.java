/*
 * Settings activity with a sound toggle, a review link, a help screen and a more-apps link, all
 * routed through one onClick. It gets the shared RefrenceWrapper in onCreate. The game handler's
 * sound flag decides whether a click plays and also stores the toggle. Store links go to
 * ReviewHandler. A banner ad is added at creation and destroyed in onDestroy, along with the view
 * tree's drawable callbacks.
 */
package com.dorderel.memory.matchup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class SettingScreen extends Activity implements View.OnClickListener {
	private RefrenceWrapper refrenceWrapper;
	private Button soundButton,vibrationButton;
	private AdView adview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_screen);
		refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
		// init and adsLoad both look up views, so they must follow setContentView.
		init();
		adsLoad();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adview != null) {
			adview.destroy();
		}
		unbindDrawables(findViewById(R.id.setting_screen_root));
		System.gc();
	}

	private void unbindDrawables(View view) {
		if (view.getBackground() != null) {
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup) {
			// Children are cleared first, which is why removeAllViews comes after the loop.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				unbindDrawables(((ViewGroup) view).getChildAt(i));
			}
			((ViewGroup) view).removeAllViews();
		}
	}

	@Override
	public void onBackPressed() {
		// Starts FirstScreen explicitly after the default back handling, then finishes this
		// screen.
		super.onBackPressed();
		Intent intent = new Intent(SettingScreen.this, FirstScreen.class);
		startActivity(intent);
		finish();

	}

	private void init() {
		Typeface tf = Typeface.createFromAsset(getAssets(), "font/HoboStd.ttf");
		
		soundButton=(Button) findViewById(R.id.soundButton);
		soundButton.setOnClickListener(this);
		soundButton.setTypeface(tf);
		
		Button reviewButton=(Button) findViewById(R.id.reviewButton);
		reviewButton.setOnClickListener(this);
		reviewButton.setTypeface(tf);
		
		Button HelpButton=(Button) findViewById(R.id.HelpButton);
		HelpButton.setOnClickListener(this);
		HelpButton.setTypeface(tf);
		
		Button moreAppsButton=(Button) findViewById(R.id.moreAppsButton);
		moreAppsButton.setOnClickListener(this);
		moreAppsButton.setTypeface(tf);
		
	}

	private void adsLoad() {
		AdSize adsize = AdSize.BANNER;
		// getStoreType is called before StoreType.admob_id_large is read, and the banner uses that
		// large id.
		refrenceWrapper.getStoreType(this);
		String admob_id_large = StoreType.admob_id_large;
		adview = new AdView(this, adsize,admob_id_large);
		LinearLayout layout = (LinearLayout) findViewById(R.id.gametimeAdsLayout);
		layout.addView(adview);
		AdRequest adrequest = new AdRequest();
		adrequest.addTestDevice("Ads");
		adview.loadAd(adrequest);
	}

	

	@Override
	public void onClick(View v) {
		// The click sound is checked before the toggle below runs. So turning sound off still
		// plays the click, and turning it on does not.
		if(refrenceWrapper.getGameHandler().sound){
			refrenceWrapper.getSoundManager().playSound(1);
		}
		// The ifs are independent, but each view has one id, so at most one action runs per click.
		if (v.getId() == R.id.soundButton) {
			if (refrenceWrapper.getGameHandler().sound) {
				findViewById(R.id.soundImageText).setBackgroundResource(R.drawable.sound_off);
				refrenceWrapper.getGameHandler().sound=false;
			}else if(!refrenceWrapper.getGameHandler().sound){
				findViewById(R.id.soundImageText).setBackgroundResource(R.drawable.sound_on);
				refrenceWrapper.getGameHandler().sound=true;
			}
		}
		if (v.getId() == R.id.reviewButton) {
			ReviewHandler.startReview(this);
		}
		if (v.getId() == R.id.HelpButton) {
			Intent intent = new Intent(SettingScreen.this, HelpActivity.class);
			startActivity(intent);
		}
		if (v.getId() == R.id.moreAppsButton) {
			ReviewHandler.moreFreeApps(this);
		}
	
		
	}

}
