package com.galrinix.milgrasp.Admin.AdminCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.ClosingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Certificate generation: a class, its students and a certificate chosen, then the print screen of the student's certificate. */
public class CertificateGenerationTest extends ExamsTestBase {

    private Activity openForm() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"VII B\",\"shift\":\"M\"}]}");
        server.answer("MobileCommon/getStudentFromClass", "{\"error\":false,\"tabledata\":["
                + "{\"barcode\":\"S1\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"s_pic\":\"\"},"
                + "{\"barcode\":\"S2\",\"firstname\":\"Ravi\",\"lastname\":\"Rao\",\"s_pic\":\"\"}]}");
        server.answer("Common/getcertificate_name", "{\"error\":false,\"result\":[{\"certificate_name\":\"Bonafide\"},{\"certificate_name\":\"Leaving\"}]}");
        Activity form = openFeature("Admin.AdminCertificate.CertificateActivity", "Certificate");
        choose(1); // the class list opens by itself
        assertTrue(await(() -> server.last("MobileCommon/getStudentFromClass") != null));
        settle();
        return form;
    }

    @Test
    public void generatesAStudentsCertificateForPrinting() {
        Activity form = openForm();
        assertEquals("VII B", server.last("MobileCommon/getStudentFromClass").field("classdiv"));
        form.findViewById(R.id.spinnerStudent).performClick();
        choose(1);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        form.findViewById(R.id.spinnerCertificateProfile).performClick();
        choose(1);
        form.findViewById(R.id.btnGenerate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        shadowOf(Looper.getMainLooper()).idle();
        ClosingService pdfCleaner = Robolectric.setupService(ClosingService.class); // bound by the print screen, as the system would
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, ClosingService.class), pdfCleaner.onBind(null));
        Activity print = launchNext();
        assertEquals("S2", print.getIntent().getStringExtra("barcode"));
        assertEquals("Leaving", print.getIntent().getStringExtra("profile"));
        WebView page = print.findViewById(R.id.myWebView);
        shadowOf(page).getWebViewClient().onPageFinished(page, server.schoolUrl(SCHOOL) + "Web/CertificatHistoryView/S2");
        assertEquals(View.VISIBLE, print.findViewById(R.id.fabPrint).getVisibility());
        assertEquals(101, shadowOf(print).getLastRequestedPermission().requestCode);
    }

    @Test
    public void noStudentChosenIsRefused() {
        Activity form = openForm();
        form.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Please Select Student", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
