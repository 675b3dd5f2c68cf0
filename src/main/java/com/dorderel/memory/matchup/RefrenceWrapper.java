/*
 * Lazily creates and shares the game's helpers through one static instance built from the first
 * activity that asks. Its constructor registers five sound clips under ids 1 to 5, which screens
 * play by id. The record-store methods read and write strings in one private SharedPreferences
 * file.
 */
package com.dorderel.memory.matchup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class RefrenceWrapper 
{
	GameHandler gameHandler;
	ScreenSizeClass screenSizeClass;
	FacebookLike facebookLike;
	StoreType storeType;
	private Activity activity;
	SoundManager soundManager;
	public static RefrenceWrapper refrenceWrapper;	

	/**
	 * Later calls ignore their activity argument and return the instance built from the first one.
	 */
	public static RefrenceWrapper getRefrenceWrapper(Activity activity)
	{
		 if(refrenceWrapper == null)
		 {
			 refrenceWrapper = new RefrenceWrapper(activity);
		 }
		 return refrenceWrapper;
	 }
	
	public SoundManager getSoundManager()
	{
		if(soundManager == null)
		{
			soundManager = new SoundManager();
		}
		return soundManager;
	}
	
	public GameHandler getGameHandler()
	{
		if(gameHandler == null)
		{
			gameHandler = new GameHandler(this);
		}
		return gameHandler;
	}
	public ScreenSizeClass getScreenSizeClass()
	{
		if(screenSizeClass == null)
		{
			screenSizeClass = new ScreenSizeClass(this,activity);
		}
		return screenSizeClass;
	}
	
	/**
	 * The activity argument matters only on the first call, when the instance is created.
	 */
	public FacebookLike getFacebookLike(Activity activity)
	{
		if(facebookLike == null)
		{
			facebookLike = new FacebookLike(this,activity);
		}
		return facebookLike;
	}
	public StoreType getStoreType(Activity activity)
	{
		  if(storeType == null)
		  {
			  storeType = new StoreType();
		  }
		  return storeType;
	}
	/**
	 * Sound ids: 1 click, 2 flip, 3 wrong1, 4 main_screen, 5 jingle_bells; both menu screens play
	 * id 1 on button clicks.
	 */
	public RefrenceWrapper(Activity activity) 
	{
		  this.activity = activity;
		  initGame(activity);
		  getStoreType(activity);
		  soundManager = getSoundManager();
		  facebookLike = getFacebookLike(this.activity);
		  soundManager.initSounds(activity.getApplicationContext());
		  soundManager.addSound(1, R.raw.click);
		  soundManager.addSound(2, R.raw.flip);
		  soundManager.addSound(3, R.raw.wrong1);
		  soundManager.addSound(4, R.raw.main_screen);
		  soundManager.addSound(5, R.raw.jingle_bells);

		
	}
	public void initGame(Context context)
	{
		
	}
	public void addRecordStore(Activity activity, String key, String value)
	{
		SharedPreferences preferences=activity.getSharedPreferences("com.dorderel.christmas.memory", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		editor.putString(key, value);
		// commit writes synchronously, so getRecordStore can read the value back from the same
		// file right away.
		editor.commit();
	}
	
	public String getRecordStore(Activity activity, String key)
	{
		SharedPreferences preferences=activity.getSharedPreferences("com.dorderel.christmas.memory", Context.MODE_PRIVATE);
		// Returns null for a key that was never written, which FirstScreen checks before showing
		// the like count.
		return preferences.getString(key, null);
	}

}
