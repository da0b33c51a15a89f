/*
 * Pairs a static helper for the spinner colours with an instance method that installs a touch
 * listener. The listener keeps its drag state in the four instance fields, so two buttons given
 * one instance would share that state.
 */
package com.galrinix.milgrasp.Common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galrinix.milgrasp.R;

/**
 * Shared looks of list screens: the pull-to-refresh spinner colours and the add button that the
 * user may drag out of the way.
 */
public class CommonAnimation {

    /**
     * Set on ACTION_DOWN: the finger's raw screen position, and dX and dY, the offset from the
     * finger to the button's position. The offset keeps the button from jumping so its corner sits
     * under the finger.
     */
    private float downRawX, downRawY, dX, dY;

    public static void setSwipeRefreshLayoutColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
    }

    /**
     * The button follows the finger, kept inside container; a touch that does not move it is a
     * click.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setFabDraggable(Context context, final View fab, final View container) {
        // The platform's distance in pixels a touch may move and still count as a tap.
        final int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        fab.setOnTouchListener((view, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    // Example: a button at x 100 with the finger down at raw x 130 gives dX -30; a
                    // move to raw x 180 then places the button at x 150.
                    dX = view.getX() - downRawX;
                    dY = view.getY() - downRawY;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // The clamp range runs from 0 to the container's size minus the button's size,
                    // in the button's parent coordinates, so container is expected to be that
                    // parent.
                    float maxX = container.getWidth() - view.getWidth();
                    float maxY = container.getHeight() - view.getHeight();
                    // Example: a container 1080 wide and a button 168 wide give maxX 912; a
                    // computed x of 1000 becomes 912, and -20 becomes 0.
                    view.setX(Math.max(0, Math.min(maxX, event.getRawX() + dX)));
                    view.setY(Math.max(0, Math.min(maxY, event.getRawY() + dY)));
                    return true;
                case MotionEvent.ACTION_UP:
                    // Distance is measured from the down point, not from the last move, so a drag
                    // that ends near its start still counts as a click.
                    if (Math.abs(event.getRawX() - downRawX) < touchSlop
                            && Math.abs(event.getRawY() - downRawY) < touchSlop) {
                        // performClick runs the button's click listener and sends the
                        // accessibility event; its result is returned as the touch's handled
                        // state.
                        return view.performClick();
                    }
                    return true;
                // Other actions, ACTION_CANCEL among them, are left unconsumed.
                default:
                    return false;
            }
        });
    }
}
