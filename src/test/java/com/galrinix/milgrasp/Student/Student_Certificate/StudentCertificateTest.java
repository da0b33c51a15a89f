/*
 * Checks the student's certificate list against a scripted server. It covers the first page, an
 * error reply that hides the list, and paging, where scrolling to the end of a full page of ten
 * asks for the next offset and appends the result.
 */
package com.galrinix.milgrasp.Student.Student_Certificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowProgressDialog;

/** The student's issued certificates, from the drawer: listed, and none. */
public class StudentCertificateTest extends StudentTestBase {

    /**
     * First page of the certificate list; the next page's path differs only in its last segment
     * (10 instead of 0).
     */
    private static final String ISSUED = "CertificateCAndroid/parentview/10/0";

    /**
     * Builds one certificate JSON from an id and a type. The featureid is the id with "C" in
     * front, and the type also fills certificate_name.
     */
    private static String certificate(String id, String type) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"C" + id + "\",\"class\":\"5-A\",\"pic\":\"\",\"dpic\":\"\",\"declareby\":\"Asha Rao\","
                + "\"issueby\":\"Vikram Shah\",\"URL\":\"\",\"certificate_type\":\"" + type + "\",\"certificate_name\":\"" + type + "\",\"declare\":\"1\",\"issue\":\"1\"}";
    }

    @Test
    public void theIssuedCertificatesAreListedAndNoneShowsNoList() {
        server.answer(ISSUED, "{\"error\":false,\"result\":[" + certificate("1", "Bonafide") + "," + certificate("2", "Sports") + "]}");
        RecyclerView list = openFeature("Student.Student_Certificate.Student_certificate_view").findViewById(R.id.rvList);
        // The row shows the type behind a "Certificate Type: " label.
        assertEquals("Certificate Type: Sports", text(row(list, 1), R.id.Certificate_Type));
        assertEquals("S31", server.last(ISSUED).field("barcode"));
        // With results present, the no-data view stays hidden.
        assertEquals(View.GONE, list.getRootView().findViewById(R.id.nodatafoundview).getVisibility());

        server.answer(ISSUED, "{\"error\":true,\"result\":[]}");
        Activity again = openFeature("Student.Student_Certificate.Student_certificate_view");
        // Waits for the second list request so the error reply has been sent before settling.
        assertTrue(await(() -> server.requests(ISSUED).size() == 2));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.rvList).getVisibility());
    }

    @Test
    public void scrollingToTheLastCertificateLoadsTheNextPage() {
        StringBuilder page = new StringBuilder();
        // Exactly ten certificates, a full page, so reaching the end asks for more.
        for (int i = 1; i <= 10; i++) page.append(i > 1 ? "," : "").append(certificate(String.valueOf(i), "Type " + i));
        server.answer(ISSUED, "{\"error\":false,\"result\":[" + page + "]}");
        // The second page sits at offset 10 and holds one certificate, which makes eleven in all.
        server.answer("CertificateCAndroid/parentview/10/10", "{\"error\":false,\"result\":[" + certificate("11", "Sports") + "]}");
        Activity screen = openFeature("Student.Student_Certificate.Student_certificate_view");
        RecyclerView list = screen.findViewById(R.id.rvList);
        // Fetching a row forces the first layout, which the scroll needs.
        row(list, 0);
        // A large scroll reaches the last row whatever the row height is.
        list.scrollBy(0, 100000);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 11));
        assertEquals("Certificate Type: Sports", text(row(list, 10), R.id.Certificate_Type));
        // The progress dialog shown while the page loads must be dismissed once the page arrives.
        assertFalse(ShadowProgressDialog.getLatestDialog().isShowing());
    }
}
