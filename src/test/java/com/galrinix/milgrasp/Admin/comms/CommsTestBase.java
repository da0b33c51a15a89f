package com.galrinix.milgrasp.Admin.comms;

import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.RolesTestBase;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Communication and calendar tests: the teacher Asha Rao signed in, every permission granted. */
public abstract class CommsTestBase extends RolesTestBase {

    @Before
    public void staff() {
        signInTeacher();
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"1\",\"edit\":\"1\",\"view\":\"1\",\"delete\":\"1\",\"approve\":\"1\"}");
    }

    protected static int rows(RecyclerView list) {
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks the item of this title in the AppCompat pop-up menu shown last. */
    protected static void choose(String title) {
        View shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView items = shown instanceof ListView ? (ListView) shown : (ListView) ((ViewGroup) shown).getChildAt(0);
        for (int i = 0; i < items.getAdapter().getCount(); i++)
            if (title.equals(String.valueOf(((MenuItem) items.getAdapter().getItem(i)).getTitle()))) {
                items.performItemClick(null, i, i);
                return;
            }
        throw new AssertionError("no menu item " + title);
    }
}
