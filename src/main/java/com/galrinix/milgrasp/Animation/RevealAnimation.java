/*
 * Plays a circular reveal on a view when an activity opens, and the reverse shrink when it closes,
 * centred on pixel coordinates passed in the starting intent. The constructor hides the view and
 * waits for the first global layout before calling revealActivity, because the radius comes from
 * the view's width and height, which are zero before layout. unRevealActivity reuses the stored
 * revealX and revealY, so the circle shrinks back to where it grew from, and finishes the activity
 * once it has shrunk. Below API 21 no animation runs.
 */
package com.galrinix.milgrasp.Animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.widget.LinearLayout;

public class RevealAnimation {

    /**
     * Intent extra keys under which the launching screen puts the reveal centre, in pixels of the
     * revealed view.
     */
    public static final String EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X";
    public static final String EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y";

    private final View mView;
    private int revealX;
    private int revealY;
    private Activity mActivity;


    public RevealAnimation(View view, Intent intent, Activity activity) {
        mView = view;

        mActivity = activity;

        // The reveal runs only when both extras are present; otherwise the view is shown at once
        // with no animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP &&
                intent.hasExtra(EXTRA_CIRCULAR_REVEAL_X) &&
                intent.hasExtra(EXTRA_CIRCULAR_REVEAL_Y)) {
            view.setVisibility(View.INVISIBLE);

            revealX = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_X, 0);
            revealY = intent.getIntExtra(EXTRA_CIRCULAR_REVEAL_Y, 0);

            ViewTreeObserver viewTree = view.getViewTreeObserver();
            if (viewTree.isAlive()) {
                viewTree.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        revealActivity(revealX, revealY);
                        // The listener removes itself after the first call, so later layout passes
                        // do not restart the reveal.
                        mView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        } else {
            view.setVisibility(View.VISIBLE);
        }

    }

    public void initSecondActivity(Context context, LinearLayout layout){
        // The context must be an Activity, since its intent supplies the reveal centre.
        Activity a = (Activity) context;
        Intent intent = a.getIntent();

        // The instance is not kept; its work runs through the layout listener that the constructor
        // registers.
        RevealAnimation ra=new RevealAnimation(layout, intent, a);
    }


    public void revealActivity(int x, int y) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The radius is 1.1 times the longer side, e.g. a 1080 by 1920 view gives 2112.0
            // pixels.
            float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);

            Animator circularReveal = ViewAnimationUtils.createCircularReveal(mView, x, y, 0, finalRadius);
            circularReveal.setDuration(300);
            circularReveal.setInterpolator(new AccelerateInterpolator());

            // make the view visible and start the animation
            mView.setVisibility(View.VISIBLE);
            circularReveal.start();
        } else {
            // Below API 21 this method finishes the activity instead of showing it.
            mActivity.finish();
        }
    }

    public void unRevealActivity() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            mActivity.finish();
        } else {
            float finalRadius = (float) (Math.max(mView.getWidth(), mView.getHeight()) * 1.1);
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                    mView, revealX, revealY, finalRadius, 0);

            circularReveal.setDuration(300);
            circularReveal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mView.setVisibility(View.INVISIBLE);
                    mActivity.finish();
                    // Passing 0 and 0 right after finish turns off the default window exit
                    // animation, so the shrink is the only transition seen.
                    mActivity.overridePendingTransition(0, 0);
                }
            });
            circularReveal.start();
        }
    }
}
