/*
 * Runnable that starts a 100 ms decelerating flip of an image view back to flat, from -90 degrees
 * for the first view or 90 otherwise.
 */
package com.dorderel.memory.matchup;

import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class SwapViews implements Runnable {
		private boolean mIsFirstView;
		private ImageView image;
	private int mStartImage;
	private int mEndImage;
	

		public SwapViews(boolean isFirstView,ImageView image,int startImage,int endImage) {
			mIsFirstView = isFirstView;
			this.image=image;
			mStartImage=startImage;
			mEndImage=endImage;
		}

		public void run() {
			// The center comes from the view's size when run executes, so running it before layout
			// would pivot at zero.
			final float centerX = image.getWidth() / 2.0f;
			final float centerY = image.getHeight() / 2.0f;
			Flip3dAnimation rotation;

			if (mIsFirstView) {
				rotation = new Flip3dAnimation(-90, 0, centerX, centerY);
				
				
			} else {
				rotation = new Flip3dAnimation(90, 0, centerX, centerY);
				
			}
			
			
			
			
			rotation.setDuration(100);
			// fillAfter keeps the view at the end angle of 0 after the animation finishes.
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			if (mIsFirstView) {
				image.startAnimation(rotation);
			} else {
				image.startAnimation(rotation);
			}
		}
	}
