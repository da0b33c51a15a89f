/*
 * Helpers that the admissions, students and attendance tests share on top of the staff-home base.
 * They start a screen by class name, and they turn the intent a screen started into the next
 * running screen. They also poll until a view or a list row exists. Every wait goes through await
 * or frames; frames moves the main looper on by one short step before each check, so replies and
 * layout passes that a screen has queued get to run. Tests call open first, then next for each
 * screen it leads to, and read views with shown, row and text.
 */
package com.galrinix.milgrasp.Admin.admissions;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Admissions, students and attendance: screens opened as the drawer or a caller opens them, list rows; a tall
 * screen, so that every view of the long screens gets laid out.
 */
@Config(qualifiers = "w360dp-h1800dp")
public abstract class AdmissionsTestBase extends StaffHomeTestBase {

    /** The rows load pictures through Picasso's app-wide instance; the next test gets a fresh one. */
    @After
    public void forgetPicasso() {
        // Clearing the static field makes Picasso build a new instance on next use, so no test
        // reuses the instance a former test created.
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    /** Starts the screen of class name (after com.galrinix.milgrasp.) with the intent's extras, as the drawer or a row does. */
    protected Activity open(String screen, Intent extras) {
        try {
            // The name is resolved under the app package. asSubclass throws a ClassCastException
            // if the class is not an Activity, while an unknown name becomes a failed assertion.
            Class<? extends Activity> type = Class.forName("com.galrinix.milgrasp." + screen).asSubclass(Activity.class);
            Intent intent = extras == null ? new Intent() : extras;
            // setClass fills the component in on the caller's own intent, so the extras a test
            // gave are kept. setup runs the screen through create, start, resume and visible
            // before it is returned.
            return Robolectric.buildActivity(type, intent.setClass(context, type)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no screen " + screen, e);
        }
    }

    /** Starts, as the system would, the screen that activity started last. */
    protected static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda keep the intent it found. getNextStartedActivity
        // takes that intent off the shadow's queue, so each started screen is followed only once.
        assertTrue("nothing started", await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null));
        Intent intent = started[0];
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen's view of this id once it is shown (a tab's list comes with the permission or feature reply). */
    protected static <T extends View> T shown(Activity screen, int id) {
        assertTrue("no view " + id, frames(() -> screen.findViewById(id) != null));
        return screen.findViewById(id);
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        assertTrue("no row " + i, frames(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i));
        list.scrollToPosition(i);
        // A row is bound only once it is laid out, so after scrolling, the view holder is polled
        // for until a layout pass has placed it.
        assertTrue("row " + i + " not laid out", frames(() -> list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits as await does, letting frames pass (layout passes and what they report, e.g. a spinner's choice). */
    protected static boolean frames(BooleanSupplier done) {
        return await(() -> {
            // 17 ms is about one frame at 60 frames a second; idling that long runs whatever the
            // main looper has queued up to then, before the check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            return done.getAsBoolean();
        });
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
