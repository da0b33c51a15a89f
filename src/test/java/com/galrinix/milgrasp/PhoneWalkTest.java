/*
 * Walks the launcher's first run with dispatched touches instead of performClick, so a control
 * only works if a tap on its middle really reaches it. After each screen settles, check draws its
 * window into picture and records origin. Then walk visits every shown view and adds a line to
 * faults for each control or text that is zero-sized, off the screen, drawn in one shade, cut or
 * covered, using whole, flat and target. The test fails once at the end with every fault joined,
 * so one run reports the problems of all screens.
 */
package com.galrinix.milgrasp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.LoginSignup.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start walked by touch on a phone of 360 x 740 dp with native graphics: the intro, school selection,
 * the login, the staff home's drawer and its dashboard. On each screen every shown control and text must
 * have a size, lie on the screen (or scroll onto it), show its text and be what a tap on its middle reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-hdpi")
public class PhoneWalkTest extends BackendTestBase {
    /**
     * Every problem found on any screen, each prefixed with the screen's name; the final assert
     * expects them to join into an empty string.
     */
    private final List<String> faults = new ArrayList<>();
    /**
     * Screen position of the drawn root, used by flat to turn the screen coordinates from
     * getGlobalVisibleRect into pixel positions in picture.
     */
    private final int[] origin = new int[2];
    /**
     * The last drawing of the checked root; walk redraws it after scrolling a view in, so flat
     * reads what the screen shows now.
     */
    private Bitmap picture;

    @Test
    public void everyControlOnTheWayInHasRoomAndTakesATouch() {
        // The launcher is built only to start what comes next; nextScreen then gives the activity
        // it started.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Activity screen = nextScreen();
        // Each tap on btn_next moves the intro on; the loop ends when the button is gone or the
        // intro finishes itself.
        while (screen.findViewById(R.id.btn_next) != null && !screen.isFinishing()) {
            check("intro", screen.getWindow().getDecorView());
            touch(screen.findViewById(R.id.btn_next));
        }
        Activity login = nextScreen();
        // The activity after the intro may finish at once and start school selection, so a
        // finishing one is passed over for the one it started.
        screen = login.isFinishing() ? nextScreen() : login;
        check("school selection", screen.getWindow().getDecorView());
        ((TextView) screen.findViewById(R.id.input_name)).setText(SCHOOL);
        touch(screen.findViewById(R.id.btn_login));
        // The confirmation dialog appears only after the school lookup answers; the wait lasts
        // until it is the latest dialog and showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog chosen = (AlertDialog) ShadowDialog.getLatestDialog();
        check("school chosen", chosen.getWindow().getDecorView());
        touch(chosen.getButton(DialogInterface.BUTTON_POSITIVE));

        screen = nextScreen();
        check("login", screen.getWindow().getDecorView());
        ((TextView) screen.findViewById(R.id.username)).setText("asha.rao");
        ((TextView) screen.findViewById(R.id.password)).setText("staff123");
        // The privacy box is ticked by a real touch before the login button is tapped, so both
        // taps must reach their targets.
        touch(screen.findViewById(R.id.checkbox_privacy));
        touch(screen.findViewById(R.id.btnLogin));

        screen = nextScreen();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the dashboard's loader
        View root = screen.getWindow().getDecorView();
        slide(root);
        // Only child 1 of the DrawerLayout is checked here, so the content under the open drawer,
        // which a tap cannot reach, is not reported as covered.
        check("drawer", drawer(root).getChildAt(1)); // open on the first launch
        tap(screen, 0.9f, 0.5f); // beside the drawer: it slides closed
        slide(root);
        // With the drawer closed, the whole window is checked, content included.
        check("home", root);
        // An empty string means no fault; otherwise the failure message lists the faults one per
        // line.
        assertEquals("", String.join("\n", faults));
    }

    /**
     * Depth-first search, in child order, for the first DrawerLayout in the tree; returns null
     * when there is none.
     */
    private static DrawerLayout drawer(View v) {
        if (v instanceof DrawerLayout) return (DrawerLayout) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            DrawerLayout d = drawer(((ViewGroup) v).getChildAt(i));
            if (d != null) return d;
        }
        return null;
    }

    /** Taps the middle of the view as a finger would, through the window that holds it. */
    private static void touch(View v) {
        // The visible rect is in screen coordinates and the events go to the root view, so
        // whatever lies on top at the centre gets the tap, not necessarily v.
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        long now = SystemClock.uptimeMillis();
        // Down and up share one timestamp, so the pair is a plain tap with no hold time.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, r.exactCenterX(), r.exactCenterY(), 0));
        // Idling the main looper runs what the click posted, such as starting the next activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Notes each shown control or text that is 0 px, off the window, cut, unseen or not what a tap on its middle reaches. */
    private void check(String screen, View root) {
        // Drawing first lets flat compare against the current look of the window.
        draw(root);
        walk(screen, root, root, false);
    }

    /**
     * Visits the tree depth first. scrolls is true below any scrolling container, where a view
     * partly out of sight is scrolled in instead of being reported.
     */
    private void walk(String screen, View root, View v, boolean scrolls) {
        if (!v.isShown()) return;
        // Only clickable views with an id, and text views with text, are checked; && binds tighter
        // than ||, so the id condition applies to clickables alone.
        if (v.isClickable() && v.getId() != View.NO_ID || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            Rect r = new Rect();
            String name = screen + ": " + name(v);
            // Inside a scroller, a view not wholly visible is asked onto the screen; the picture
            // is redrawn only when that worked, so flat reads the view's new place.
            if (scrolls && !whole(v, r)) { // a user scrolls it onto the screen first
                v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
                shadowOf(Looper.getMainLooper()).idle();
                if (whole(v, r)) draw(root);
            }
            // The checks run in order and stop at the first that applies: a zero-sized view gets
            // no other test, and a view still not whole inside a scroller gets no fault at all.
            if (v.getWidth() == 0 || v.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!whole(v, r)) {
                if (!scrolls) faults.add(name + " is off the screen " + r);
            } else if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().toString().trim().length() > 0 && flat(r)) {
                faults.add(name + " does not show: its text has the colour of its background");
            } else if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getLayout() != null
                    && ((TextView) v).getLayout().getHeight() > v.getHeight() - v.getPaddingTop() - v.getPaddingBottom() + 2) {
                faults.add(name + " is cut: its text needs " + ((TextView) v).getLayout().getHeight() + " px of " + v.getHeight());
            } else if (v.isClickable() && v.isEnabled()) {
                // Only enabled clickables that passed every earlier test get the cover test: the
                // topmost clickable at their centre must be the view itself or one of its
                // descendants.
                View hit = target(root, r.centerX(), r.centerY());
                // A null hit means nothing clickable is there, which is not reported.
                if (hit != null && hit != v && !isAncestor(v, hit)) faults.add(name + " is covered by " + name(hit));
            }
        }
        if (v instanceof ViewGroup) {
            boolean s = scrolls || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof AbsListView
                    || v instanceof RecyclerView || v instanceof ViewPager;
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) walk(screen, root, ((ViewGroup) v).getChildAt(i), s);
        }
    }

    /**
     * Whole means visible at full width and height, so a view clipped by a parent or by the screen
     * edge fails even when partly shown; r is filled for the callers as a side effect.
     */
    private static boolean whole(View v, Rect r) {
        return v.getGlobalVisibleRect(r) && r.width() == v.getWidth() && r.height() == v.getHeight();
    }

    /**
     * The bitmap is the root's size and is painted white first, so transparent areas read as white
     * in flat; origin records where the root sits on the screen.
     */
    private void draw(View root) {
        picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        root.getLocationOnScreen(origin);
    }

    /** Whether the picture is one shade inside r (of the screen): nothing drawn there shows. */
    private boolean flat(Rect r) {
        // low starts at 1 and high at 0, the ends of luminance's range, so the first pixel sets
        // both. When the rect misses the picture, the loops never run and high - low is -1, which
        // counts as flat.
        float low = 1, high = 0;
        // The rect is moved from screen to picture coordinates by origin and clipped to the
        // bitmap's bounds.
        for (int x = Math.max(r.left - origin[0], 0); x < Math.min(r.right - origin[0], picture.getWidth()); x++)
            for (int y = Math.max(r.top - origin[1], 0); y < Math.min(r.bottom - origin[1], picture.getHeight()); y++) {
                // Alpha is forced to full so luminance reads the colour alone.
                float l = Color.luminance(picture.getPixel(x, y) | 0xFF000000);
                low = Math.min(low, l);
                high = Math.max(high, l);
            }
        // Black text on white spreads near 1 and passes, while white text on a white background
        // spreads 0 and is flat.
        return high - low < 0.1f;
    }

    /** The view a touch at (x, y) of the screen goes to: the topmost shown clickable one there. */
    private static View target(View v, int x, int y) {
        // A view that is not shown, not visible or not holding the point returns null at once,
        // with its whole subtree.
        Rect r = new Rect();
        if (!v.isShown() || !v.getGlobalVisibleRect(r) || !r.contains(x, y)) return null;
        // Children are tried from last to first, since the last drawn lies on top. The first child
        // that yields a hit wins, and a parent is returned only when no child yields one and it is
        // clickable itself.
        if (v instanceof ViewGroup)
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View hit = target(((ViewGroup) v).getChildAt(i), x, y);
                if (hit != null) return hit;
            }
        return v.isClickable() ? v : null;
    }

    private static boolean isAncestor(View ancestor, View v) {
        // Walks up the parents while they are views; the chain ends at the view root, which is not
        // a View.
        for (Object p = v.getParent(); p instanceof View; p = ((View) p).getParent()) if (p == ancestor) return true;
        return false;
    }

    /**
     * Labels a view for the fault lines: class name, then # and the id's entry name, then a
     * TextView's text in quotes.
     */
    private static String name(View v) {
        String id = "";
        try {
            if (v.getId() != View.NO_ID) id = "#" + v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException generated) {
            id = "#" + v.getId();
        }
        return v.getClass().getSimpleName() + id + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
    }
}
