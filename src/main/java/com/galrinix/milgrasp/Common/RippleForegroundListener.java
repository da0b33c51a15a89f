/*
 * Touch listener that passes press state and touch position to the view with the given id, either
 * the touched view or one of its ancestors. That view's ripple drawable then reacts, while the
 * touch stays available to other handlers.
 */
package com.galrinix.milgrasp.Common;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;

public class RippleForegroundListener implements View.OnTouchListener
{
    private int rippleViewId = -1;

    public RippleForegroundListener(int rippleViewId)
    {
        this.rippleViewId = rippleViewId;
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        // Adding the view's offset expresses the touch in its parent's coordinates: a touch at x 5
        // in a child whose left is 40 becomes 45.
        final float x = event.getX() + v.getLeft();
        final float y = event.getY() + v.getTop();

        View rippleView = findRippleView(v);
        if (rippleView == null)
        {
            return false;
        }

        // drawableHotspotChanged exists only from API 21, so older devices get the press state
        // without a hotspot.
        if (Build.VERSION.SDK_INT >= 21)
        {
            rippleView.drawableHotspotChanged(x, y);
        }

        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                rippleView.setPressed(true);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                rippleView.setPressed(false);
                break;

            default:
                break;
        }
        return false; // Return false so that the touch can keep being used
    }

    /**
     * Walks up the parents recursively until an id matches. It returns null once a parent is not a
     * View, as at the view root, and onTouch then ignores the event.
     */
    public View findRippleView(View v)
    {
        if (v.getId() == rippleViewId)
        {
            return v;
        }
        else if (v.getParent() instanceof View)
        {
            return findRippleView((View) v.getParent());
        }
        else
        {
            return null;
        }
    }
}
