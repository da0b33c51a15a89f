package com.galrinix.milgrasp.AppSetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The About screen's version opens the version history, the installed version marked. */
public class VersionHistoryTest extends StudentTestBase {

    private AboutVersioning openFromAbout() {
        MilGraspAbout about = Robolectric.buildActivity(MilGraspAbout.class).setup().get();
        about.findViewById(R.id.tv_version).performClick();
        return (AboutVersioning) launchNext();
    }

    @Test
    public void theVersionsAreListedWithTheInstalledOneMarked() {
        server.answer("MobileCommon/getversiondetails", "{\"error\":false,\"version\":["
                + "{\"rid\":\"2\",\"versionno\":\"1.1\",\"name\":\"Fees\",\"releasedate\":\"2026-08-01\",\"icon\":\"\",\"changes\":\"Fee receipts\"},"
                + "{\"rid\":\"1\",\"versionno\":\"1.0\",\"name\":\"First release\",\"releasedate\":\"2026-06-01\",\"icon\":\"\",\"changes\":\"\"}]}");
        AboutVersioning history = openFromAbout();
        RecyclerView list = history.findViewById(R.id.recycler_view);
        assertTrue(await(() -> list.getAdapter() != null && list.getChildCount() == 2));
        assertEquals("Fees", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.ribbon_main).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ribbon_main).getVisibility());
        assertEquals("ravi.k", server.last("MobileCommon/getversiondetails").field("username"));

        // a row that showed the ribbon, reused for another version, loses it
        RecyclerView.ViewHolder marked = list.getChildViewHolder(list.getChildAt(1));
        list.getAdapter().bindViewHolder(marked, 0);
        assertEquals(View.GONE, marked.itemView.findViewById(R.id.ribbon_main).getVisibility());
    }

    @Test
    public void aFailedReplyShowsTheNoDataView() {
        AboutVersioning history = openFromAbout();
        assertTrue(await(() -> history.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE
                && history.findViewById(R.id.recycler_view).getVisibility() == View.GONE));
    }
}
