// Stand-in for Google Play services' PlusOneButton: a plain button that the layout inflates.
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Does nothing here, unlike Play services.
	 */
	public void initialize(PlusClient plusClient, String url, int requestCode) {
	}
}
