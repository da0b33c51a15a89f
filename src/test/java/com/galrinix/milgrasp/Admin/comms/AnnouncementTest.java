package com.galrinix.milgrasp.Admin.comms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementDetail;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Staff announcements: the list from the drawer, one in full, edited and deleted from its row. */
public class AnnouncementTest extends CommsTestBase {

    private static final String LIST = "greenvalley/MobileCommon/getAnnouncement/10/0";

    private static String ann(String id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"description\":\"<b>Bring kits</b>\",\"video_link\":\"\","
                + "\"timestamp\":\"2026-12-10\",\"user\":\"Vikram Shah\",\"usertype\":\"Admin\",\"attach_audio\":\"\","
                + "\"fIle_attachment\":\"\",\"class\":\"5-A\",\"classwithline\":\"5-A\",\"designation\":\"\",\"pic\":\"\"}";
    }

    private RecyclerView list() {
        server.answer(LIST, "{\"error\":false,\"announcement\":[" + ann("1", "Sports Day") + "," + ann("2", "PTA Meet") + "]}");
        RecyclerView list = openFeature("Admin.AdminannouncementNotice.MainActivity").findViewById(R.id.my_recycler_view);
        assertEquals(2, rows(list));
        return list;
    }

    @Test
    public void staffReadTheAnnouncementsAndOpenOne() {
        RecyclerView list = list();
        assertEquals("PTA Meet", text(row(list, 1), R.id.title));
        assertEquals("Teacher", server.last(LIST).field("usertype"));
        row(list, 0).findViewById(R.id.more).performClick();
        Activity detail = launchNextOf((Activity) list.getContext());
        assertTrue(detail instanceof AnnouncementDetail);
        assertEquals("Sports Day", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals("5-A", text(detail.getWindow().getDecorView(), R.id.tv_class));
    }

    @Test
    public void anAnnouncementIsEditedFromItsRowAndNeedsATitle() {
        RecyclerView list = list();
        row(list, 1).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Edit");
        Activity edit = launchNextOf((Activity) list.getContext());
        EditText title = edit.findViewById(R.id.et_title);
        assertEquals("PTA Meet", title.getText().toString());
        title.setText("");
        edit.findViewById(R.id.btn_submit).performClick();
        settle();
        assertEquals(null, server.last("Update/query/Announcement"));
        title.setText("PTA Meet at 10");
        server.ok("Update/query/Announcement");
        edit.findViewById(R.id.btn_submit).performClick();
        assertTrue(await(edit::isFinishing));
        assertEquals("2", server.last("Update/query/Announcement").field("updateid"));
        assertEquals("PTA Meet at 10", server.last("Update/query/Announcement").field("title"));
    }

    @Test
    public void aDeletedAnnouncementLeavesTheListOnlyWhenTheServerTookIt() {
        new AWS_SQLiteHandler(context).addAws("1", "sample-key", "sample-secret", "greenvalley-files"); // as the login keeps them
        RecyclerView list = list();
        server.answer("MobileCommon/getDelete", "{\"error\":true}");
        row(list, 0).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Delete");
        assertTrue(await(() -> server.last("MobileCommon/getDelete") != null));
        settle();
        assertEquals(2, list.getAdapter().getItemCount());
        server.ok("MobileCommon/getDelete");
        row(list, 0).findViewById(R.id.three_dot_admin_notice).performClick();
        choose("Delete");
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("1", server.last("MobileCommon/getDelete").field("deleteid"));
    }

    @Test
    public void aRefusedListSaysNoAnnouncement() {
        server.answer(LIST, "{\"error\":true}");
        Activity screen = openFeature("Admin.AdminannouncementNotice.MainActivity");
        settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_no_data).getVisibility());
    }

    /** Picks the item of this title in the AppCompat pop-up menu shown last. */
    private static void choose(String title) {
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
