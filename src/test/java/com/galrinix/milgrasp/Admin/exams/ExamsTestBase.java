/*
 * Holds helpers for tests of staff screens. They open an activity by its class name relative to
 * the app's package, as the drawer does, or start whatever an activity launched last. They can
 * host an adapter in a bare activity, and find list rows or list-dialog entries by advancing the
 * main looper in frame-sized steps until the views are laid out. row and choose rely on the
 * inherited await to poll, and throw or fail when it gives up.
 */
package com.galrinix.milgrasp.Admin.exams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.Common.CommonString;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.function.Function;

/** Exams, results and certificates: screens opened as the staff drawer opens them, list rows. */
public abstract class ExamsTestBase extends StaffHomeTestBase {

    /** Opens the screen a sidebar feature names by its androidlink, as the drawer does. */
    protected Activity openFeature(String androidlink, String featureName) {
        try {
            // The class name is the package name, a dot and the androidlink, so
            // "Admin.AdminSOS.AdminSOSActivity" resolves under the app's package. asSubclass
            // throws ClassCastException if the class is not an Activity.
            Class<? extends Activity> type = Class.forName(CommonString.package_name + "." + androidlink).asSubclass(Activity.class);
            // setup() takes the activity through create, start and resume. The feature_name extra
            // is set as the drawer sets it.
            return Robolectric.buildActivity(type, new Intent(context, type).putExtra("feature_name", featureName)).setup().get();
        } catch (ClassNotFoundException e) {
            // An unknown link fails the test as an assertion and keeps the lookup failure as its
            // cause.
            throw new AssertionError("no screen " + androidlink, e);
        }
    }

    /** Starts, as the system would, the screen that activity started last (for a result or not). */
    protected static Activity launchNextOf(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the
        // activity started before it. If nothing was started it returns null, and the next line
        // then throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class comes from the intent's component, so this works only for explicit
            // intents.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A list showing this adapter, in a screen of its own, as the screen that holds it would. */
    protected static RecyclerView listOf(Function<Activity, RecyclerView.Adapter<?>> adapter) {
        // The adapter factory receives this bare activity as its context.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter.apply(host));
        // Setting the list as the content view attaches it to the window. Without that it is never
        // measured or laid out, and no view holders are created.
        host.setContentView(list);
        return list;
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        // The first wait lets items arrive asynchronously. Its result is not checked, because the
        // second wait reports the failure.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Scrolling makes sure a row below the visible area gets bound.
        list.scrollToPosition(i);
        if (!await(() -> {
            // Each poll advances the main looper by 17 ms, about one frame at 60 fps, so posted
            // layout passes run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return list.getAdapter() != null && list.findViewHolderForAdapterPosition(i) != null;
        })) throw new AssertionError("no row " + i + " (" + shown(list) + ")");
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** What the list shows, to tell why a row is missing: visibility, size, rows, first row's height. */
    private static String shown(RecyclerView list) {
        return "visibility " + list.getVisibility() + ", attached " + list.isAttachedToWindow() + ", " + list.getWidth() + "x" + list.getHeight()
                + ", layout requested " + list.isLayoutRequested() + ", items " + (list.getAdapter() == null ? "none" : list.getAdapter().getItemCount())
                + ", children " + list.getChildCount() + (list.getChildCount() > 0 ? ", first child " + list.getChildAt(0).getHeight() + " high" : "");
    }

    /**
     * The cast fails if the id is not a TextView, and a missing id gives a NullPointerException.
     */
    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Chooses entry i (section headers skipped) of the list dialog shown last, once it is shown. */
    protected static void choose(int i) {
        // The count includes disabled section headers, so more than i adapter entries is only a
        // lower bound on the enabled ones.
        assertTrue("no list entry " + i, await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            ListView l = shownList();
            return l != null && l.getAdapter().getCount() > i;
        }));
        ListView list = shownList();
        // Only enabled positions are counted, and entry starts at -1 so the first enabled position
        // is entry 0. With a header at 0 and entries at 1 and 2, choose(1) clicks position 2. The
        // click passes a null view and the position as the id.
        for (int p = 0, entry = -1; p < list.getAdapter().getCount(); p++)
            if (list.getAdapter().isEnabled(p) && ++entry == i) list.performItemClick(null, p, p);
        // Idling 100 ms lets the work posted by the click handler run before the test continues.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The list of the latest showing dialog that has one. */
    private static ListView shownList() {
        // The dialogs are walked from the newest back.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int d = shown.size() - 1; d >= 0; d--) {
            java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
            // Only showing dialogs are searched. A dismissed one leaves the queue empty, and the
            // search moves to the next older dialog.
            if (shown.get(d).isShowing()) views.add(shown.get(d).getWindow().getDecorView());
            // This is a breadth-first walk of the decor view tree, so the shallowest ListView is
            // returned.
            while (!views.isEmpty()) {
                View v = views.poll();
                if (v instanceof ListView) return (ListView) v;
                if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) views.add(((ViewGroup) v).getChildAt(k));
            }
        }
        // Returns null when no showing dialog holds a ListView.
        return null;
    }
}
