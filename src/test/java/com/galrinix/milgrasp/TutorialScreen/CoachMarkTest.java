/*
 * Checks that the first opening of the to-do screen shows its coach marks in turn and that a later
 * opening shows none. The reply marks both the pending and the complete lists as errors. touch
 * taps through the window's decor view. shown searches the view tree for a visible text view with
 * a given text.
 */
package com.galrinix.milgrasp.TutorialScreen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Test;

/** First-run coach marks (spotlight) over a screen, here the staff to-do list. */
public class CoachMarkTest extends RolesTestBase {

    @Test
    public void theFirstOpeningOfTheToDoWalksThroughItsCoachMarksOnce() {
        signInTeacher();
        server.answer("Common/bindtodolist", "{\"error\":false,\"pendingerror\":true,\"completeerror\":true}");
        Activity todo = openFeature("Admin.AdminToDo.AdminToDo");
        View screen = todo.getWindow().getDecorView();
        assertTrue(await(() -> shown(screen, todo.getString(R.string.add_des_todo))));
        // One tap moves the walk-through from the add mark to the chart mark.
        touch(screen);
        assertTrue(await(() -> shown(screen, todo.getString(R.string.chart_desc_todo))));

        Activity again = openFeature("Admin.AdminToDo.AdminToDo");
        settle();
        assertFalse(shown(again.getWindow().getDecorView(), again.getString(R.string.add_des_todo)));
    }

    /** A tap anywhere on the screen (the overlay, on top, takes it). */
    private static void touch(View screen) {
        // Down and up share one timestamp and one point, 10,10 near the top-left corner, which
        // makes a plain tap.
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private static boolean shown(View view, String text) {
        // isShown is false if the view or any ancestor is hidden, so text in a dismissed overlay
        // does not count.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shown(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
