/*
 * Stores a RefrenceWrapper and an Activity given to its constructor and has no other behaviour.
 */
package com.dorderel.memory.matchup;

import android.app.Activity;

public class MyThreadClass {


	RefrenceWrapper refrenceWrapper;
	Activity activity;
	public MyThreadClass(RefrenceWrapper refrenceWrapper,Activity activity) 
	{
		this.refrenceWrapper = refrenceWrapper;
		this.activity = activity;
	}

}
