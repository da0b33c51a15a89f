package com.galrinix.milgrasp.Admin.AdminMOM;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.StaffHomeTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class MomDetailTest extends StaffHomeTestBase {

    private static Mommodel mom(String id, String purpose) {
        return new Mommodel("Vikram Shah", "2026-12-10", "10:00", "11:00", "Staff room", "1", "Parents", purpose,
                "", "", "", "", "", id, "", "", "admin", "2026-12-10 11:05");
    }

    /** A row of the MOM list opens that meeting, with its transcript rows. */
    private Mom_Deatil_View openSecondRow() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MOMAdapter adapter = new MOMAdapter(host, Arrays.asList(mom("7", "Annual day"), mom("8", "Sports meet")), "", "1", "1", true);
        MOMAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("Sports meet", row.Purpose.getText().toString());
        row.Cardview.performClick();
        return (Mom_Deatil_View) launchNext();
    }

    @Test
    public void aMeetingOpensWithItsTranscript() {
        server.answer("MobileCommon/get_mom_trans", "{\"error\":false,\"mom\":[{\"fullname\":\"Vikram Shah\","
                + "\"date\":\"2026-12-10\",\"from\":\"10:00\",\"to\":\"11:00\",\"location\":\"Staff room\",\"staff\":\"1\","
                + "\"meeting_with\":\"Parents\",\"purpose\":\"Sports meet\",\"description\":\"<p>Events</p>\",\"mom\":\"\","
                + "\"conclusion\":\"\",\"mom_doc\":\"\",\"mom_follower\":\"\",\"id\":\"8\",\"mom_tag\":\"sports,\","
                + "\"follower\":\"Asha Rao\",\"user\":\"admin\",\"datetime\":\"2026-12-10 11:05\"}],\"result\":["
                + "{\"fullname\":\"Asha Rao\",\"transcript_note\":\"<p>Track</p>\",\"mom_id\":\"8\",\"purpose\":\"Sports meet\",\"date\":\"2026-12-10\"},"
                + "{\"fullname\":\"Ravi Kumar\",\"transcript_note\":\"<p>Prizes</p>\",\"mom_id\":\"8\",\"purpose\":\"Sports meet\",\"date\":\"2026-12-10\"}]}");
        Mom_Deatil_View detail = openSecondRow();
        settle();
        assertEquals("8", server.last("greenvalley/MobileCommon/get_mom_trans").field("id"));
        assertEquals("Sports meet", ((TextView) detail.findViewById(R.id.exam_name)).getText().toString());
        assertEquals("sports", ((TextView) detail.findViewById(R.id.tag)).getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.mom_lay).getVisibility());
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.trans_view)).getAdapter().getItemCount());
    }

    @Test
    public void aRefusedMeetingShowsNoData() {
        server.answer("MobileCommon/get_mom_trans", "{\"error\":true}");
        Mom_Deatil_View detail = openSecondRow();
        settle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.nodatafoundview).getVisibility());
        assertTrue(detail.findViewById(R.id.momdata).getVisibility() == View.GONE);
    }
}
