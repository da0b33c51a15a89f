package com.galrinix.milgrasp.Admin.exams;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.Common.CommonString;

import org.robolectric.Robolectric;

import java.util.function.Function;

/** Exams, results and certificates: screens opened as the staff drawer opens them, list rows. */
public abstract class ExamsTestBase extends StaffHomeTestBase {

    /** Opens the screen a sidebar feature names by its androidlink, as the drawer does. */
    protected Activity openFeature(String androidlink, String featureName) {
        try {
            Class<? extends Activity> type = Class.forName(CommonString.package_name + "." + androidlink).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, new Intent(context, type).putExtra("feature_name", featureName)).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no screen " + androidlink, e);
        }
    }

    /** Starts, as the system would, the screen that activity started last (for a result or not). */
    protected static Activity launchNextOf(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A list showing this adapter, in a screen of its own, as the screen that holds it would. */
    protected static RecyclerView listOf(Function<Activity, RecyclerView.Adapter<?>> adapter) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter.apply(host));
        host.setContentView(list);
        return list;
    }

    /** Row i of the list once it is shown. */
    protected static View row(RecyclerView list, int i) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        list.scrollToPosition(i);
        assertTrue("no row " + i, await(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(i) != null));
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
