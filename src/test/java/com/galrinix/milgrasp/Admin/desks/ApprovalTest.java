package com.galrinix.milgrasp.Admin.desks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminApproval.Completed.AdminApprovalCompletedFragment;
import com.galrinix.milgrasp.Admin.AdminApproval.RequestAprroval.ApproveRequestActivity;
import com.galrinix.milgrasp.Admin.admissions.AdmissionsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ApprovalTest extends AdmissionsTestBase {

    private static String request(String feature, String id, String message, String status) {
        return "{\"feature\":\"" + feature + "\",\"featureaction\":\"Add\",\"featureid\":\"" + id + "\",\"message\":\"" + message
                + "\",\"neededby\":\"asha.rao\",\"requestedon\":\"14/12/2026\",\"status\":\"" + status + "\",\"name\":\"Asha Rao\","
                + "\"pic\":\"\",\"androidicon\":\"\",\"interval\":\"2 hours ago\"}";
    }

    /** The approval desk lists the requests waiting for me and those settled; one is approved with a remark. */
    @Test
    public void approvesARequestWithARemark() {
        server.answer("Get/query/Approval", "{\"error\":false,\"pendingapproval\":[" + request("Notice", "51", "Sports day notice", "Pending")
                + "," + request("Homework", "52", "Holiday homework", "Pending") + "]}");
        server.answer("Common/loadcompletedapproval/10/0", "{\"error\":false,\"completedapproval\":[" + request("Event", "40", "Annual day", "Approved")
                + "," + request("Notice", "41", "Fee reminder", "Rejected") + "]}");
        server.answer("Common/Approved/Notice/51/Add/Looks fine", "{\"error\":false,\"isapproved\":\"true\"}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        View notice = row(desk.findViewById(R.id.my_recycler_view), 0);
        assertEquals("Sports day notice", text(notice, R.id.title));
        assertEquals("Notice (Add)", text(notice, R.id.feature));
        RecyclerView settled = null;
        for (Fragment f : ((FragmentActivity) desk).getSupportFragmentManager().getFragments())
            if (f instanceof AdminApprovalCompletedFragment) settled = f.getView().findViewById(R.id.my_recycler_view);
        assertEquals("Fee reminder", text(row(settled, 1), R.id.title));

        notice.findViewById(R.id.tv_approve).performClick();
        ApproveRequestActivity form = (ApproveRequestActivity) next(desk);
        ((EditText) form.findViewById(R.id.ed_comment)).setText("Looks fine");
        form.findViewById(R.id.tv_approve).performClick();
        assertTrue(await(form::isFinishing));
        assertEquals("Approved Successful", ShadowToast.getTextOfLatestToast());
        assertEquals("admin", server.last("Common/Approved/Notice/51/Add/Looks fine").field("username"));
    }

    @Test
    public void nothingToApproveShowsTheEmptyView() {
        server.answer("Get/query/Approval", "{\"error\":true}");
        Activity desk = open("Admin.AdminApproval.AdminApprovalDash", null);
        assertTrue(await(() -> !server.requests("Get/query/Approval").isEmpty()));
        settle();
        assertEquals(View.VISIBLE, desk.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
