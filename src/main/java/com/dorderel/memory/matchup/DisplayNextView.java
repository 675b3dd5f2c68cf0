/*
 * Animation listener that ignores start and repeat events; when the animation ends it posts a
 * SwapViews task to the ImageView's queue, passing the stored flag, view and start and end image
 * ids.
 */
package com.dorderel.memory.matchup;

import android.view.animation.Animation;
import android.widget.ImageView;

public final class DisplayNextView implements Animation.AnimationListener  
{
    private boolean mCurrentView;
    private int mStartImage,mEndImage;
	ImageView image;
	
    public DisplayNextView(boolean currentView,ImageView image,int startImage,int endImage)
    {
        mCurrentView = currentView;
        this.image = image;
        this.mStartImage = startImage;
        this.mEndImage = endImage;
    }
    
    @Override
	public void onAnimationStart(Animation animation) 
	{
		
	}

    @Override
	public void onAnimationEnd(Animation animation)
    {
		// Posting instead of calling directly runs the swap after this animation callback has
		// returned.
		image.post(new SwapViews(mCurrentView,image,mStartImage,mEndImage));
		
    }

    @Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	

	  
}
