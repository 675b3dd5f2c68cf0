/*
 * Runs one round of a memory matching game on an Android screen: it builds a grid of face-down
 * cards, lets the player reveal two at a time, and scores each try. setboard reads the row and
 * column counts from the game handler and lays out cells whose view ids index both the handler's
 * imageIds list and frameVector, then plays an entrance animation on a temporary overlay. onClick
 * runs a two-tap cycle through isFirstClickMove and onClickenabled, and every flip goes through
 * applyRotation, which starts a flip animation plus a helper thread that swaps the card face. When
 * all pairs are found the result panel shows stars, counters are reset, and the result buttons
 * rebuild the board at the same or the next grid size. Background music, a win sound, banner ads,
 * a back-press exit panel and a Google sign-in bar follow the activity lifecycle.
 */
package com.dorderel.memory.matchup;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.google.android.gms.common.SignInButton;
import com.google.example.games.basegameutils.BaseGameActivity;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

/**
 * Also serves as the click listener for every card view that setboard creates.
 */
public class GameScreen extends BaseGameActivity implements View.OnClickListener
{

    /**
     * firstClickImage and secondClickImage keep the two cards of the pending try, so the delayed
     * flip-back in MyThread can still reach them after onClick has returned.
     */
    ImageView secondClickImage, newImageView, firstClickImage, clickView;
    /**
     * Overlay that holds animated copies of the cards while the real board is hidden during the
     * entrance animation.
     */
    FrameLayout fakeLayout;
    FrameLayout scaleFackLayout;
    LinearLayout mainLayout;
    private ImageView boarderImage;
    private AdView adview, backadview;
    /**
     * Face-down drawable, also restored when a mismatched pair is flipped back.
     */
    private Integer backGroundImage;// default
    /**
     * Set by setboard from the screen size; the overlay copies use the full cell size while the
     * card face is shrunk inside it.
     */
    private int cellHeight, cellWidth;// width and height for the animation cell
    RefrenceWrapper refrenceWrapper;
    /**
     * Starts at -1 so the first card created gets id 0.
     */
    private int counterImageId = -1;
    /**
     * True while waiting for the first card of a try; onClick sets it false after the first reveal
     * and back to true once the pair is resolved.
     */
    private boolean isFirstClickMove = true;
    /**
     * Blocks card taps from the second reveal until a match has been scored or MyThread has
     * flipped a mismatch back.
     */
    private boolean onClickenabled = true;
    /**
     * Score, CounterTries and CounterFound mirror the textScore, textTries and textFound views.
     */
    int Score = 0;
    int CounterTries = 0;
    int CounterFound = 0;
    /**
     * Card ids of the two reveals, used as indices into imageIds and frameVector.
     */
    private int firstClick = 0;
    private int secondClick = 0;
    int row = 2;
    int column = 2;
    /**
     * Pairs found on this board, compared against row * column / 2 to detect the end of the round.
     */
    private int counterImageMatch = 0;
    /**
     * Card views of the current board in creation order; filled by setboard and cleared when the
     * entrance animation ends.
     */
    private ArrayList<ImageView> animationImageList = null;
    /**
     * Border view of each cell, at the same index as its card's id, flipped together with the
     * card.
     */
    public Vector<ImageView> frameVector = null;
    /**
     * Set by the result buttons: true after Next Grid, false after Play Again; read when the next
     * round ends.
     */
    boolean NEXTGRID = false;
    /**
     * mp loops the background music; mp2 plays the win sound.
     */
    private MediaPlayer mp, mp2;
    /**
     * Hold the incremented reveal counts stored in the tapped cards' tags.
     */
    private int LUCKY_ID1,LUCKY_ID2;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gamescreen);
        refrenceWrapper = RefrenceWrapper.getRefrenceWrapper(this);
        backGroundImage = R.drawable.box_close_star;
        animationImageList = new ArrayList<ImageView>();
        // Game data is generated before setboard, which reads the row and column counts and the
        // imageIds list from the same handler.
        refrenceWrapper.getGameHandler().generateGame();// generate game data/
        // create boarder Image
        boarderImage = new ImageView(this);
        boarderImage.setBackgroundResource(R.drawable.boarder_check);

        // The leaderboard button only stays visible for the Google store build.
        if(!StoreType.GOOGLE)
        {
            findViewById(R.id.leaderBoardButton).setVisibility(View.GONE);
        }

        // init and exitInit only attach listeners, fonts and the back-press ad; setboard builds
        // the grid and adsLoad adds the top banner.
        init();
        setboard();
        adsLoad();
        exitInit();


        //sign in bar
        if (StoreType.GOOGLE)
        {
            signInLayout();
        }

        // add broadcast reciver to handle screen lock
        appBroadcastReceiver = new AppBroadcastReceiver();

    }

    /**
     * Wires the Google sign-in button to the base activity's user-initiated sign-in flow; called
     * only for the Google store.
     */
    private void signInLayout()
    {
        SignInButton signButton = (SignInButton) findViewById(R.id.sign_in_button);
        signButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                beginUserInitiatedSignIn();
            }
        });
    }

    /**
     *
     * Play Background Sound
     */
    private void startSound()
    {
        // Music starts only when sound is on and the result panel is hidden, so coming back to the
        // screen while the win panel shows does not restart the loop.
        if (refrenceWrapper.getGameHandler().sound)
        {
            if (findViewById(R.id.resultLayout).getVisibility() != View.VISIBLE)
            {
                // Created lazily and reused while it exists; stopSound releases it and sets mp to
                // null, so the next call builds a fresh player.
                if (mp == null)
                {
                    mp = MediaPlayer.create(this, R.raw.main_screen);
                    mp.setLooping(true);
                }
                // The isPlaying guard lets onResume and the unlock receiver both call this without
                // restarting the track.
                if (!mp.isPlaying())
                {
                    mp.start();
                }
            }

    }

}

    private void stopSound()
    {
        // Nulling after release keeps a released player from being reused; nothing happens when
        // sound is off.
        if (refrenceWrapper.getGameHandler().sound)
        {
            if (mp != null&& mp.isPlaying())
            {
                mp.stop();
                mp.release();
                mp = null;
            }

    }


}
    /**
     *
     *
     * Play Background Sound when all item are found
     */
    private void playWinSound()
    {
        // Called once the final pair is matched, right after stopSound has ended the background
        // loop.
        if (refrenceWrapper.getGameHandler().sound)
        {
            // The win player is created once and kept in mp2, so a later win plays it again and
            // stopWinSound can stop and release it.
            if (mp2 == null)
            {
                mp2 = MediaPlayer.create(this, R.raw.win1);
            }
            if (!mp2.isPlaying())
            {
                mp2.start();
            }

    }
    }
    /**
     *
     * When game should be stop
     */
    private void stopWinSound()
    {
        // Called from onPause, so leaving the screen silences the win sound.
        if (refrenceWrapper.getGameHandler().sound)
        {
            // A win sound that has finished is released too.
            if (mp2 != null)
            {
                mp2.stop();
                mp2.release();
                mp2 = null;
            }

    }


}

    /**
     * Builds a standard banner into gametimeAdsLayout using the small ad unit id; the store-type
     * lookup runs before that static id is read.
     */
    private void adsLoad()
    {

        AdSize adsSize = AdSize.BANNER;
        refrenceWrapper.getStoreType(this);
        String admob_id = StoreType.admob_id_small;
        adview = new AdView(this, adsSize, admob_id);// admob_id
        LinearLayout add = (LinearLayout) findViewById(R.id.gametimeAdsLayout);
        add.addView(adview);
        AdRequest re = new AdRequest();
        re.addTestDevice("Ads");
        adview.loadAd(re);

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // While the keyguard restricts input the music stays off; the ACTION_USER_PRESENT receiver
        // registered below starts it once the user unlocks.
        KeyguardManager myKM = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        if (myKM.inKeyguardRestrictedInputMode())
        {
            //it is locked

        }
        else
        {
            startSound();

        }
        // The receiver created in onCreate is registered on each resume and unregistered in
        // onPause; the two calls must stay paired, since unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        IntentFilter intentF = new IntentFilter();
        intentF.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(appBroadcastReceiver, intentF);

    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Both players are stopped and released when the screen loses focus; startSound recreates
        // the music player on return.
        stopSound();
        stopWinSound();
        unregisterReceiver(appBroadcastReceiver);
    }

    /**
     * Both banners are destroyed before super.onDestroy. The view tree is then walked to detach
     * background drawables from their views.
     */
    @Override
    protected void onDestroy()
    {
        // avoid memory leak by killing ad banner
        if (adview != null)
        {
            adview.destroy();
        }
        if (backadview != null)
        {
            backadview.destroy();
        }
        super.onDestroy();
        unbindDrawables(findViewById(R.id.parentViewAll));
        System.gc();


    }

    /**
     * Depth-first walk: clears each background drawable's callback, recurses into the children,
     * then removes them from the group; the removal must come after the loop because the loop
     * reads children by index.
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


    // override back press key
    @Override
    public void onBackPressed()
    {

        // An open sign-in bar is closed and the result buttons it disabled are re-enabled; the
        // exit panel is then toggled in either case.
        RelativeLayout signInBarLayout = (RelativeLayout) findViewById(R.id.sign_in_bar);
        if (signInBarLayout.getVisibility() == View.VISIBLE)
        {
            signInBarLayout.setVisibility(View.INVISIBLE);
            clickableTrue();
        }
        exit();

    }

    // *****************************Exit Initialize
    // ********************************************/////
    public void exitInit()
    {

        // The font is loaded from assets and applied to both exit-panel buttons, which share
        // exitClickListener with the result buttons.
        Typeface tf = Typeface.createFromAsset(getAssets(), "font/HoboStd.ttf");
        Button estButton = (Button) findViewById(R.id.homeButton);
        estButton.setOnClickListener(exitClickListener);
        estButton.setTypeface(tf);
        Button cntButton = (Button) findViewById(R.id.continueButton);
        cntButton.setOnClickListener(exitClickListener);
        cntButton.setTypeface(tf);

        // for back press ads

        backadview = new AdView(this, AdSize.IAB_MRECT, StoreType.admob_id_large);// admob_id
        // The exit panel carries a medium-rectangle ad built from the large ad unit id.
        LinearLayout add = (LinearLayout) findViewById(R.id.adsViwer);
        add.addView(backadview);
        AdRequest re = new AdRequest();
        re.addTestDevice("Ads");
        backadview.loadAd(re);


    }

    // ********************************** Sign In
    // ***************************************/////
    private void showSigninLayout()
    {
        // Showing the bar disables the result buttons underneath; clickableTrue re-enables them
        // from the back press or the sign-in callbacks.
        RelativeLayout signInBarLayout = (RelativeLayout) findViewById(R.id.sign_in_bar);
        signInBarLayout.setVisibility(View.VISIBLE);
        clickableFalse();
    }

    private void clickableFalse()
    {
        // Only these three result buttons are toggled; buttonSubmitScore keeps its state.
        findViewById(R.id.buttonPlayAgain).setClickable(false);
        findViewById(R.id.buttonNextGrid).setClickable(false);
        findViewById(R.id.buttonReview).setClickable(false);
    }

    private void clickableTrue()
    {
        findViewById(R.id.buttonPlayAgain).setClickable(true);
        findViewById(R.id.buttonNextGrid).setClickable(true);
        findViewById(R.id.buttonReview).setClickable(true);
    }

    /**
     * Toggles the exit panel; isExit tracks whether it is shown, and the continue button also
     * hides it and clears the flag so the two stay in step.
     */
    public void exit()
    {
        RelativeLayout exitLayout = (RelativeLayout) findViewById(R.id.exitLayout);
        if (isExit)
        {
            exitLayout.setVisibility(View.GONE);
            isExit = false;

        }
        else
        {
            exitLayout.setVisibility(View.VISIBLE);
            isExit = true;
        }


    }

    /**
     * Call At Very first Loading
     */
    private void init()
    {

        // All four result-panel buttons share exitClickListener, which dispatches on the view id.
        Button buttonPlayAgain = (Button) findViewById(R.id.buttonPlayAgain);
        buttonPlayAgain.setOnClickListener(exitClickListener);

        Button buttonNextGrid = (Button) findViewById(R.id.buttonNextGrid);
        buttonNextGrid.setOnClickListener(exitClickListener);

        Button buttonSubmitScore = (Button) findViewById(R.id.buttonSubmitScore);
        buttonSubmitScore.setOnClickListener(exitClickListener);
        Button buttonReview = (Button) findViewById(R.id.buttonReview);
        buttonReview.setOnClickListener(exitClickListener);


    }

    private void setboard()
    {
        // The old border views are dropped and a new vector made; both layouts are emptied below
        // before the grid is rebuilt.
        if (frameVector != null)
        {
            frameVector.clear();
        }
        frameVector = new Vector<ImageView>();
        // The lucky image stays hidden until a first-reveal match shows it.
        findViewById(R.id.imageViewLucky).setVisibility(View.INVISIBLE);
        mainLayout = (LinearLayout) findViewById(R.id.mainParent);
        fakeLayout = (FrameLayout) findViewById(R.id.fakeLayout);


        mainLayout.removeAllViews();
        fakeLayout.removeAllViews();
        // The grid shape comes from the handler each time, so Next Grid changes it after
        // setGridSize and generateGame.
        row = refrenceWrapper.getGameHandler().getCurrentRowCount();
        column = refrenceWrapper.getGameHandler().getCurrentColumnCount();
        // find the screen height
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // The screen height is passed through PxToDp, and a quarter of that result is reserved for
        // the ad and menu.
        int screenHeightDp = PxToDp.pxToDpConverter(this, screenHeight);
        // substact the add size as well as menu hight
        int subheight = screenHeightDp / 4;
        // find the screen width
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Each column has a margin on its left plus one extra, so the width budget is the screen
        // minus (column + 1) margins.
        int MARGIN = PxToDp.pxToDpConverter(this, refrenceWrapper.getScreenSizeClass().margin);
        // Example: a 720 px wide screen, 4 columns and a margin of 10 give 720 - 50 = 670, so
        // cellWidth is 670 / 4 = 167.
        int totWidth = screenWidth - ((column + 1) * MARGIN);
        int totHeight = screenHeight - subheight;
        // Grid size 0 reserves twoByTwoScreenSize, any other size reserves reduceScreenSize, on
        // top of the reserved quarter and one margin per row.
        if (refrenceWrapper.getGameHandler().currentGridSize == 0)
        {
            totHeight = (screenHeight - subheight) - refrenceWrapper.getScreenSizeClass().twoByTwoScreenSize - (row * MARGIN);

        }
        else
        {
            totHeight = (screenHeight - subheight) - refrenceWrapper.getScreenSizeClass().reduceScreenSize - (row * MARGIN);

        }

        // Integer division drops the remainder, so cells never overflow the budget.
        cellWidth = totWidth / column;
        cellHeight = totHeight / row;
        // The card face is shrunk inside the border: by 16 percent in width and 17.77 percent in
        // height, so a 167 x 200 cell holds a 141 x 165 face (26 and 35 removed).
        int reduceMidWidth = (cellWidth * 16) / 100;
        int reduceMidHeight = (int) ((cellHeight * 17.77) / 100);
        for (int i = 0; i < row; i++)
        {
            LinearLayout layoutBox = new LinearLayout(this);
            // One li and one l2 object serve every cell of the row, so the margins and centering
            // rule set on them apply to all cells in that row.
            final RelativeLayout.LayoutParams li = new RelativeLayout.LayoutParams(cellWidth, cellHeight);
            final RelativeLayout.LayoutParams l2 = new RelativeLayout.LayoutParams(cellWidth - reduceMidWidth, cellHeight - reduceMidHeight);
            for (int j = 0; j < column; j++)
            {
                RelativeLayout layout = new RelativeLayout(this);
                ImageView childImageView = new ImageView(this);
                ImageView ima2 = new ImageView(this);
                // set image border

                ima2.setBackgroundResource(R.drawable.boarder_check);
                ima2.setLayoutParams(li);
                // Adding the same rule on each pass leaves it set once more; it is needed before
                // the params are used.
                l2.addRule(RelativeLayout.CENTER_IN_PARENT);
                li.addRule(RelativeLayout.CENTER_IN_PARENT);
                childImageView.setLayoutParams(l2);
                layout.setLayoutParams(li);
                childImageView.setClickable(true);
                li.leftMargin = MARGIN;
                li.topMargin = MARGIN;
                childImageView.setOnClickListener(this);
                // counterImageId is only reset in initializeVariables. Each card's view id is its
                // index into imageIds and frameVector, so the ids of a new board must start again
                // at 0.
                counterImageId++;
                childImageView.setId(counterImageId);
                // The tag counts how many times the card has been revealed and starts at 0 on
                // every new board.
                childImageView.setTag(0);
                childImageView.setBackgroundResource(backGroundImage);
                // The card goes into animationImageList for the entrance, and its border into
                // frameVector at the index equal to the card's id.
                animationImageList.add(childImageView);
                frameVector.add(ima2);
                layout.addView(childImageView);
                layout.addView(ima2);
                layoutBox.addView(layout);

            }// end of column for loop
            mainLayout.addView(layoutBox);

        }
        // The real board stays hidden and the overlay shown until the last entrance animation
        // ends.
        mainLayout.setVisibility(View.INVISIBLE);
        fakeLayout.setVisibility(View.VISIBLE);
        // Runs after a short delay so the freshly added cells have positions and sizes to read.
        mainLayout.postDelayed(new Runnable()
        {
            public void run()
            {
                Random rand = new Random();
                int[] lo = new int[2];
                // The overlay is sized to match the board, and the board's window position serves
                // as its origin.
                mainLayout.getLocationInWindow(lo);
                RelativeLayout.LayoutParams fakeparam = new RelativeLayout.LayoutParams(mainLayout.getWidth(), mainLayout.getHeight());
                fakeLayout.setLayoutParams(fakeparam);

                for (int i = 0; i < animationImageList.size(); i++)
                {

                    int[] location = new int[2];
                    animationImageList.get(i).getLocationOnScreen(location);
                    // Subtract the location of the mainLayout as the fakelayout's
                    // origin for this animation to have the offset really matching
                    // the view you want to have the animation of.
                    Log.e("X", "" + location[0]);
                    Log.e("Y", "" + location[1]);
                    // r lies in 0..699 and is used for both x and y, so each copy starts r px
                    // right and down of its cell and slides diagonally into place over 200 ms.
                    int r = rand.nextInt(700);
                    ImageView animImage = new ImageView(GameScreen.this);
                    FrameLayout.LayoutParams li = new FrameLayout.LayoutParams(cellWidth, cellHeight);
                    // The copy's margins are the card's screen position minus the board's
                    // position, placing it over its cell within the overlay.
                    li.leftMargin = location[0] - lo[0];
                    li.topMargin = location[1] - lo[1];
                    fakeLayout.addView(animImage);
                    animImage.setLayoutParams(li);
                    animImage.setBackgroundResource(R.drawable.card);
                    TranslateAnimation alpha = new TranslateAnimation(r, 0, r, 0);
                    alpha.setDuration(200);
                    alpha.setFillAfter(true);
                    // All copies share the same duration and start in this loop, so only the last
                    // one gets a listener to end the entrance.
                    if (i == animationImageList.size() - 1)
                    {

                        alpha.setAnimationListener(new Animation.AnimationListener()
                        {
                            @Override
                            public void onAnimationStart(Animation animation)
                            {
                                Log.e("onAnimationStart is call", "");
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation)
                            {
                                Log.e("onAnimationRepeat is call", "");
                            }

                            @Override
                            public void onAnimationEnd(Animation animation)
                            {
                                // The copies are removed, the real board shown, and the list
                                // emptied once the entrance finishes.
                                fakeLayout.removeAllViews();
                                fakeLayout.setVisibility(View.INVISIBLE);
                                mainLayout.setVisibility(View.VISIBLE);
                                animationImageList.clear();
                                Log.e("onAnimationEnd Animation ", "cxall");
                            }
                        });
                    }
                    animImage.startAnimation(alpha);

                }
            }
        }, 50);

    }

    @Override
    public void onClick(View view)
    {

        // The tap sound plays before the enabled check, so taps that are ignored still make a
        // sound.
        if (refrenceWrapper.getGameHandler().sound)
        {
            refrenceWrapper.getSoundManager().playSound(2);
        }
        clickView = (ImageView) view;
        if (onClickenabled)
        {
            if (isFirstClickMove)
            {

                // The view id is the card's index into imageIds and frameVector.
                firstClick = clickView.getId();

                // Example: a card never opened before has tag 0 and now stores 1; opening it again
                // after a flip-back stores 2.
                LUCKY_ID1 = (Integer) clickView.getTag();
                LUCKY_ID1++;
                clickView.setTag(LUCKY_ID1);


                firstClickImage = clickView;
                // playing rotation animation

                applyRotation(0, 90, firstClickImage, true, backGroundImage, refrenceWrapper.getGameHandler().imageIds.get(firstClick));
                // The card and its border flip together; passing true makes the helper thread
                // switch the card to its image.
                applyRotation(0, 90, frameVector.get(firstClick), true, R.drawable.boarder_check, R.drawable.boarder_check);

                isFirstClickMove = false;
                // The first card is made unclickable so tapping it again cannot count as the
                // second card.
                firstClickImage.setClickable(false);
            }
            else
            {

                // Further taps are ignored until this try is resolved.
                onClickenabled = false;

                secondClickImage = (ImageView) view;
                secondClick = clickView.getId();
                LUCKY_ID2 = (Integer) clickView.getTag();
                LUCKY_ID2++;
                clickView.setTag(LUCKY_ID2);
                // playing rotation animation
                applyRotation(0, 90, secondClickImage, true, backGroundImage, refrenceWrapper.getGameHandler().imageIds.get(secondClick));
                applyRotation(0, 90, frameVector.get(secondClick), true, R.drawable.boarder_check, R.drawable.boarder_check);
                int id1 = 0;
                int id2 = 0;
                // A match means the two positions hold the same image id in the handler's list.
                id1 = refrenceWrapper.getGameHandler().imageIds.get(firstClick);
                id2 = refrenceWrapper.getGameHandler().imageIds.get(secondClick);

                //compare image which is user selected
                if (id1 == id2)
                {

                    // Matched cards stay unclickable for the rest of the board.
                    secondClickImage.setClickable(false);
                    firstClickImage.setClickable(false);
                    //apply animation on image click
                    final Animation shake = AnimationUtils.loadAnimation(GameScreen.this, R.anim.shake);
                    if (refrenceWrapper.getGameHandler().sound)
                    {
                        refrenceWrapper.getSoundManager().playSound(3);
                    }
                    // The shake starts 400 ms later, once the flip has shown the faces.
                    secondClickImage.postDelayed(new Runnable()
                    {

                        @SuppressWarnings("deprecation")
                        @Override
                        public void run()
                        {
                            firstClickImage.startAnimation(shake);
                            secondClickImage.startAnimation(shake);
                        }
                    }, 400);
                    // Both tags equal 1 only when each card was revealed for the first time on
                    // this board; if either was opened and flipped back earlier its tag is 2 or
                    // more and no lucky image shows.
                    int i = (int) firstClickImage.getTag();
                    int j = (int) secondClickImage.getTag();
                    if(i==1 && j==1)
                    {
                        findViewById(R.id.imageViewLucky).setVisibility(View.VISIBLE);
                        TranslateAnimation alpha = new TranslateAnimation(0, 0, 0, -300);
                        alpha.setDuration(1300);
                        findViewById(R.id.imageViewLucky).startAnimation(alpha);
                        findViewById(R.id.imageViewLucky).setVisibility(View.INVISIBLE);
                    }
                    // After a match input reopens at once; there is nothing to flip back.
                    isFirstClickMove = true;
                    onClickenabled = true;

                    // find the corect pair
                    counterImageMatch++;
                    // A match adds 100 and counts one try and one found pair.
                    Score = Score + 100;
                    TextView vTex = (TextView) findViewById(R.id.textScore);
                    vTex.setText("" + Score);
                    CounterTries++;
                    vTex = (TextView) findViewById(R.id.textTries);
                    vTex.setText("" + CounterTries);
                    CounterFound++;
                    vTex = (TextView) findViewById(R.id.textFound);
                    vTex.setText("" + CounterFound);


                    // Example: a 4 x 4 grid ends after 16 / 2 = 8 pairs, a 2 x 2 grid after 2.
                    if (counterImageMatch == (row * column) / 2)
                    { // Game Over
                        // The result panel appears 500 ms after the last match.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable()
                        {
                            public void run()
                            {


                                // The extra ad only runs when this board was reached through Next
                                // Grid.
                                if (NEXTGRID)
                                {
                                    //load lead bolt add
                                    AdLeadBoltClass.leadBoltAds(GameScreen.this);
                                }
                                findViewById(R.id.resultLayout).setVisibility(View.VISIBLE);
                                // Stored so the submit button can send it after the counters are
                                // reset.
                                refrenceWrapper.getGameHandler().finalScore = Score;
                                ((TextView) findViewById(R.id.finalScore)).setText(""  + Score);
                                starAnimation();
                                // Resets the round state so the next setboard starts ids from 0;
                                // the on-screen counters are zeroed later by rePrintBoardData.
                                initializeVariables();
                                freeMemory();
                                // The result panel is already visible, so startSound's check keeps
                                // the loop from restarting while the win sound plays.
                                stopSound();
                                playWinSound();

                            }
                        }, 500);

                    }

                }
                else
                {// wrong choose
                    // MyThread flips both cards back after 500 ms; taps stay blocked until then.
                    MyThread goodThread = new MyThread();
                    goodThread.start();
                    // The penalty applies only above 50: 150 becomes 100, 100 becomes 50, and 50
                    // or 0 stay as they are.
                    if (Score > 50)
                    {
                        Score = Score - 50;
                        TextView vTex = (TextView) findViewById(R.id.textScore);
                        vTex.setText("" + Score);
                    }
                    // Every try is counted, but the found count is unchanged.
                    CounterTries = CounterTries + 1;
                    TextView vTex = (TextView) findViewById(R.id.textTries);
                    vTex.setText("" + CounterTries);

                }
            }

        }
    }

    /**
     * Waits 500 ms off the UI thread so the player can see both faces, then flips the pair and
     * their borders back on the UI thread and reopens input.
     */
    class MyThread extends Thread
    {
        @Override
        public void run()
        {
            try
            {
                Thread.sleep(500);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Closing flips pass false, so the helper thread restores startImage, here
                        // backGroundImage; the endImage argument is not used on this path.
                        applyRotation(0, -90, secondClickImage, false, backGroundImage, refrenceWrapper.getGameHandler().imageIds.get(firstClick));
                        applyRotation(0, -90, firstClickImage, false, backGroundImage, refrenceWrapper.getGameHandler().imageIds.get(secondClick));
                        applyRotation(0, -90, frameVector.get(secondClick), false, R.drawable.boarder_check, R.drawable.boarder_check);
                        applyRotation(0, -90, frameVector.get(firstClick), false, R.drawable.boarder_check, R.drawable.boarder_check);
                        // Both cards can be chosen again and the cycle returns to waiting for a
                        // first card.
                        firstClickImage.setClickable(true);
                        secondClickImage.setClickable(true);
                        isFirstClickMove = true;
                        onClickenabled = true;
                    }
                });
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Example thresholds: a score of 50 or less gives 1 star, 51 to 200 gives 2, above 200 gives
     * 3.
     */
    private void starAnimation()
    {

        starcount = 0;

        if (Score <= 50)
        {
            starcount = 1;
        }
        else if (Score > 50 && Score <= 200)
        {
            starcount = 2;
        }
        else
        {
            starcount = 3;

        }

        // All stars are hidden first; starLayout needs at least starcount children.
        final LinearLayout imageLayout = (LinearLayout) findViewById(R.id.starLayout);
        for (int i = 0; i < imageLayout.getChildCount(); i++)
        {
            imageLayout.getChildAt(i).setVisibility(View.INVISIBLE);
        }
        INTER = 0;
        // Ticks every 600 ms from 0; each tick shows the next star with a scale pulse, and the
        // tick after the last one cancels the timer. Example: a score of 250 shows stars at 0, 600
        // and 1200 ms and cancels at 1800 ms.
        final Timer imageTimer = new Timer();

        imageTimer.scheduleAtFixedRate(new TimerTask()
        {
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        if (INTER < starcount)
                        {
                            imageLayout.getChildAt(INTER).setVisibility(View.VISIBLE);
                            // scale animation which displaying image
                            ScaleAnimation sAnim = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                            sAnim.setDuration(800);
                            imageLayout.getChildAt(INTER).startAnimation(sAnim);
                            INTER++;

                        }
                        else
                        {
                            INTER = 0;
                            imageTimer.cancel();
                            imageTimer.purge();

                        }
                    }
                });
            }
        }, 0, 600);
    }

    /**
     * Resets the round state to its starting values; it leaves the on-screen counters and NEXTGRID
     * unchanged.
     */
    private void initializeVariables() {
        counterImageId = -1;
        isFirstClickMove = true;
        onClickenabled = true;
        Score = 0;
        CounterTries = 0;
        CounterFound = 0;
        firstClick = 0;
        secondClick = 0;
        counterImageMatch = 0;
    }

    /**
     * Zeroes the three counters on screen to match the values reset by initializeVariables.
     */
    private void rePrintBoardData() {
        TextView layout = (TextView) findViewById(R.id.textScore);
        layout.setText("0");

        layout = (TextView) findViewById(R.id.textTries);
        layout.setText("0");

        layout = (TextView) findViewById(R.id.textFound);
        layout.setText("0");

    }

    /**
     * The flip pivots on the view's center, lasts 100 ms with AccelerateInterpolator and keeps its
     * end state; MySecondThread swaps the background 165 ms after the start, choosing endImage
     * when isFirstImage is true and startImage otherwise.
     */
    private void applyRotation(float start, float end, ImageView imageView, boolean isFirstImage, int startImage, int endImage) {


        // Find the center of image
        final float centerX = imageView.getWidth() / 2.0f;
        final float centerY = imageView.getHeight() / 2.0f;
        // Create a new 3D rotation with the supplied parameter
        final Flip3dAnimation rotation = new Flip3dAnimation(start, end,centerX, centerY);
        rotation.setDuration(100);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(isFirstImage, imageView, startImage,endImage));
        if (isFirstImage)
        {
            imageView.startAnimation(rotation);
            MySecondThread mtsecond = new MySecondThread(isFirstImage, imageView, startImage, endImage);
            mtsecond.start();
        } else {
            imageView.startAnimation(rotation);
            MySecondThread mtsecond = new MySecondThread(isFirstImage, imageView, startImage, endImage);
            mtsecond.start();
        }
    }

    /**
     * Clears the backgrounds of whatever card views animationImageList holds at the time of the
     * call.
     */
    private void freeMemory()
    {
        for (int i = 0; i < animationImageList.size(); i++)
        {
            animationImageList.get(i).setBackgroundDrawable(null);
        }
    }


    /**
     * Carries the flip arguments to the delayed background swap.
     */
    class MySecondThread extends Thread
    {
        private boolean isFirstImage;
        private int startImage;
        private int endImage;
        private ImageView newImage;

        public MySecondThread(boolean isFirstImage, ImageView newImage,int startImage,int endImage)
        {
            this.isFirstImage = isFirstImage;
            this.startImage = startImage;
            this.endImage = endImage;
            this.newImage = newImage;
        }

        @Override
        public void run()
        {
            try
            {
                // Background changes must happen on the UI thread, hence runOnUiThread after the
                // sleep.
                Thread.sleep(165);
                // swap the background midway through the flip
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (isFirstImage)
                        {

                            newImage.setBackgroundResource(endImage);

                        } else {
                            newImage.setBackgroundResource(startImage);
                        }
                    }
                });
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

        }
    }

    private AppBroadcastReceiver appBroadcastReceiver;
    /**
     * Handles the exit-panel and result-panel buttons, choosing the action by view id after the
     * button sound.
     */
    View.OnClickListener exitClickListener = new View.OnClickListener()
    {

        @Override
        public void onClick(View v)
        {
            if (refrenceWrapper.getGameHandler().sound)
            {
                refrenceWrapper.getSoundManager().playSound(1);
            }
            // Opens FirstScreen and finishes this activity.
            if (v.getId() == R.id.homeButton)
            {
                Intent intent = new Intent(GameScreen.this,
                        FirstScreen.class);
                startActivity(intent);
                finish();
            }
            else if (v.getId() == R.id.continueButton)
            {
                findViewById(R.id.exitLayout).setVisibility(View.GONE);
                isExit = false;
            }
            // when user want to play with same grid
            else if (v.getId() == R.id.buttonPlayAgain)
            {
                // Play Again keeps the grid size: hides the panel first so startSound's visibility
                // check passes, then regenerates the data, zeroes the counters and rebuilds the
                // board.
                NEXTGRID = false;
                // same grid
                findViewById(R.id.resultLayout).setVisibility(View.INVISIBLE);
                refrenceWrapper.getGameHandler().generateGame();// generate game data/
                rePrintBoardData();
                setboard();
                startSound();
            }
            // when user want to play with next gird
            else if (v.getId() == R.id.buttonNextGrid)
            {
                // Next Grid hides the panel before startSound for the same visibility check.
                NEXTGRID = true;

                findViewById(R.id.resultLayout).setVisibility(View.INVISIBLE);
                startSound();
                // The grid size steps up by one and wraps from 7 back to 0; for example 3 becomes
                // 4 and 7 becomes 0.
                if (refrenceWrapper.getGameHandler().getGridSize() == 7)
                {

                    refrenceWrapper.getGameHandler().setGridSize(0);
                }
                else
                {
                    refrenceWrapper.getGameHandler().setGridSize(refrenceWrapper.getGameHandler().getGridSize() + 1);
                }
                refrenceWrapper.getGameHandler().generateGame();
                rePrintBoardData();
                setboard();

            }
            else if (v.getId() == R.id.buttonSubmitScore)
            {
                // When signed in, the stored final score is submitted and the leaderboard opened
                // with request code 9002; otherwise a toast shows and the sign-in bar opens over
                // the result buttons.
                if (isSignedIn())
                {
                    // update Leadboard
                    getGamesClient().submitScore("YOUR_LEADERBOARD_ID", refrenceWrapper.getGameHandler().finalScore);
                    startActivityForResult(getGamesClient().getLeaderboardIntent("YOUR_LEADERBOARD_ID"),9002);
                }
                else
                {
                    Toast.makeText(GameScreen.this, "Login First", Toast.LENGTH_LONG).show();
                    showSigninLayout();
                }
            }
            else if (v.getId() == R.id.buttonReview)
            {
                // Hands off to ReviewHandler with this activity.
                ReviewHandler.startReview(GameScreen.this);
            }
        }

    };
    /**
     * Shared by exit and the continue button so the panel state stays consistent.
     */
    boolean isExit = false;


    @Override
    public void onSignInFailed()
    {
        // Re-enables the result buttons only when the sign-in bar was open.
        RelativeLayout signInBarLayout = (RelativeLayout) findViewById(R.id.sign_in_bar);
        if (signInBarLayout.getVisibility() == View.VISIBLE)
        {
            signInBarLayout.setVisibility(View.INVISIBLE);
            clickableTrue();
        }

    }

    @Override
    public void onSignInSucceeded()
    {

        // The result buttons are re-enabled whether or not the bar was showing.
        RelativeLayout signInBarLayout = (RelativeLayout) findViewById(R.id.sign_in_bar);
        if (signInBarLayout.getVisibility() == View.VISIBLE)
        {
            signInBarLayout.setVisibility(View.INVISIBLE);

        }
        clickableTrue();

    }

    /**
     * Registered only for ACTION_USER_PRESENT, so music starts once the user unlocks the device.
     */
    public class AppBroadcastReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {

            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_USER_PRESENT))
            {
                startSound();
            }
        }
    }


    /**
     * Index of the next star to show; starAnimation resets it and the timer ticks, all on the UI
     * thread, advance it.
     */
    private int INTER;
    /**
     * Number of stars earned, set by starAnimation from the final score.
     */
    private int starcount;


}
