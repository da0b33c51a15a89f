/*
 * Checks the list of meetings booked by other staff, shown as a fragment. The paged list fills
 * from a two-row answer, the unpaged variant shows the same rows, and an error answer shows the
 * no-data view. Each test registers the server answer first, then opens the fragment, then waits
 * on the view.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Tab.OtherMom;
import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class OtherMomTest extends StaffHomeTestBase {

    /**
     * Builds one meeting row as JSON in which only the id and purpose vary, so two calls give two
     * rows the adapter can tell apart.
     */
    private static String row(String id, String purpose) {
        return "{\"fullname\":\"Asha Rao \",\"date\":\"2026-12-10\",\"from\":\"10:00\",\"to\":\"11:00\",\"location\":\"Hall\","
                + "\"staff\":\"2\",\"meeting_with\":\"Staff\",\"purpose\":\"" + purpose + "\",\"description\":\"\",\"mom\":\"\","
                + "\"conclusion\":\"\",\"mom_doc\":\"\",\"mom_follower\":\"\",\"id\":\"" + id + "\",\"mom_tag\":\"\","
                + "\"follower\":\"\",\"user\":\"asha\",\"datetime\":\"2026-12-10 11:05\"}";
    }

    private View open() {
        return open(new OtherMom());
    }

    /**
     * Adds the fragment to a bare activity's content container with commitNow, so its view exists
     * before settle runs. It returns that container, so lookups by id reach the fragment's views.
     */
    private View open(Fragment list) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        settle();
        return host.findViewById(android.R.id.content);
    }

    @Test
    public void listsOtherStaffsMeetings() {
        server.answer("MobileCommon/otherbindamomtable/10/0", "{\"error\":false,\"result\":[" + row("3", "Budget") + ","
                + row("4", "Library") + "]}");
        View list = open();
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertTrue(await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        // The request is looked up under a path with an extra leading segment, unlike the path
        // that was answered, and its branch field is expected to be Main.
        assertEquals("Main", server.last("greenvalley/MobileCommon/otherbindamomtable/10/0").field("branch"));
        assertEquals(View.GONE, list.findViewById(R.id.floatingActionButton).getVisibility());
    }

    @Test
    public void theUnpagedListShowsTheMeetingsItGets() {
        server.answer("MobileCommon/otherbindamomtable", "{\"error\":false,\"result\":[" + row("3", "Budget") + ","
                + row("4", "Library") + "]}");
        View list = open(new AdminOtherMomView());
        RecyclerView rows = list.findViewById(R.id.rvList);
        assertTrue(await(() -> rows.getAdapter() != null));
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getVisibility());
    }

    @Test
    public void aRefusedListShowsNoData() {
        // Only the error flag is sent, with no result array, so the list is expected hidden and
        // the no-data view shown.
        server.answer("MobileCommon/otherbindamomtable/10/0", "{\"error\":true}");
        View list = open();
        assertTrue(await(() -> list.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
        assertTrue(list.findViewById(R.id.rvList).getVisibility() == View.GONE);
    }
}
