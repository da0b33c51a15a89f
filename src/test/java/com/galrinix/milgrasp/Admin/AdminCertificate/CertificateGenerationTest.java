/*
 * A Robolectric test built on ExamsTestBase. It queues server answers for the class, student and
 * certificate lists, picks the second entry of each, and presses generate. It then drives the
 * print screen that opens. A shadow WebView stands in for page loading and printing:
 * onPageFinished is called by hand, and PrintableWebView produces the PDF bytes. Granting the
 * storage permission writes the PDF. Sharing it must produce a chooser whose inner intent carries
 * a FileProvider URI for that file. The second test checks that generating with no student chosen
 * is refused.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import com.galrinix.milgrasp.Admin.AdminCertificate.GeneratePdf.ClosingService;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Certificate generation: a class, its students and a certificate chosen, then the print screen of the student's certificate. */
public class CertificateGenerationTest extends ExamsTestBase {

    /**
     * Choosing index 1 picks the second class in the queued answer, which the first test confirms
     * through the classdiv field. The form is returned only after the student spinner is enabled
     * by the students' answer.
     */
    private Activity openForm() {
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII A\",\"shift\":\"M\"},"
                + "{\"Classname\":\"VII B\",\"shift\":\"M\"}]}");
        // Two students with empty picture fields. Index 1 later picks the second one, whose
        // barcode is then expected in the print intent.
        server.answer("MobileCommon/getStudentFromClass", "{\"error\":false,\"tabledata\":["
                + "{\"barcode\":\"S1\",\"firstname\":\"Asha\",\"lastname\":\"Rao\",\"s_pic\":\"\"},"
                + "{\"barcode\":\"S2\",\"firstname\":\"Ravi\",\"lastname\":\"Rao\",\"s_pic\":\"\"}]}");
        server.answer("Common/getcertificate_name", "{\"error\":false,\"result\":[{\"certificate_name\":\"Bonafide\"},{\"certificate_name\":\"Leaving\"}]}");
        Activity form = openFeature("Admin.AdminCertificate.CertificateActivity", "Certificate");
        choose(1); // the class list opens by itself
        assertTrue(await(() -> server.last("MobileCommon/getStudentFromClass") != null));
        settle();
        assertTrue(await(() -> form.findViewById(R.id.spinnerStudent).isEnabled())); // enabled by the class's students' answer
        return form;
    }

    @Test
    @Config(shadows = PrintableWebView.class)
    public void generatesAStudentsCertificateForPrinting() {
        // The chosen student, confirmation, certificate and generate steps must happen in this
        // order. Generate has its own confirmation dialog, pressed right after it.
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
        // bindService has no real system to reach, so the service instance is created here and
        // registered under its ComponentName. The print screen's bind then receives this binder.
        ClosingService pdfCleaner = Robolectric.setupService(ClosingService.class); // bound by the print screen, as the system would
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(context, ClosingService.class), pdfCleaner.onBind(null));
        Activity print = launchNext();
        assertEquals("S2", print.getIntent().getStringExtra("barcode"));
        assertEquals("Leaving", print.getIntent().getStringExtra("profile"));
        WebView page = print.findViewById(R.id.myWebView);
        // The shadow WebView loads nothing, so page completion is reported by hand. That is what
        // reveals the print button and triggers the storage permission request with code 101.
        shadowOf(page).getWebViewClient().onPageFinished(page, server.schoolUrl(SCHOOL) + "Web/CertificatHistoryView/S2");
        assertEquals(View.VISIBLE, print.findViewById(R.id.fabPrint).getVisibility());
        assertEquals(101, shadowOf(print).getLastRequestedPermission().requestCode);

        // Granting the permission starts PDF creation. The file is named from the barcode and the
        // certificate name, joined by an underscore.
        print.onRequestPermissionsResult(101, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(await(() -> "Pdf Creation Done.".equals(ShadowToast.getTextOfLatestToast())));
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/PDFTest/"), "S2_Leaving.pdf");
        assertTrue(pdf.length() > 0);
        // The share step builds its URI with FileProvider, which only maps files under the
        // configured paths. Pointing external storage three levels above the file puts the DCIM
        // folder inside it.
        ShadowEnvironment.setExternalStorageDirectory(pdf.getParentFile().getParentFile().getParentFile().toPath()); // as on a device: DCIM is in it
        print.findViewById(R.id.fabShare).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The started activity is a chooser. The real share intent sits inside it as EXTRA_INTENT.
        Intent shared = shadowOf(print).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/pdf", shared.getType());
        assertEquals(FileProvider.getUriForFile(print, "com.galrinix.milgrasp.fileprovider", pdf), shared.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The page as the WebView lays it out for printing: one page of PDF text, written after the layout, as a real WebView does. */
    @Implements(WebView.class)
    public static class PrintableWebView extends ShadowWebView {
        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter(String documentName) {
            // Every callback is posted to the main looper rather than called inline, so the caller
            // sees the same asynchronous order a real print adapter gives.
            return new PrintDocumentAdapter() {
                @Override
                public void onLayout(PrintAttributes old, PrintAttributes attributes, CancellationSignal cancel, LayoutResultCallback done, Bundle extras) {
                    new Handler(Looper.getMainLooper()).post(() -> done.onLayoutFinished(new PrintDocumentInfo.Builder(documentName).build(), true));
                }

                @Override
                public void onWrite(PageRange[] pages, ParcelFileDescriptor out, CancellationSignal cancel, WriteResultCallback done) {
                    // Closing the stream at the end of the try block ends the write before
                    // completion is reported.
                    try (FileOutputStream pdf = new FileOutputStream(out.getFileDescriptor())) {
                        pdf.write("%PDF-1.4 certificate".getBytes());
                    } catch (IOException e) {
                        // A failed write reports the failure and returns early, so onWriteFinished
                        // is never called for it.
                        done.onWriteFailed(e.getMessage());
                        return;
                    }
                    // Completion echoes the requested page ranges, meaning every requested page
                    // was written.
                    new Handler(Looper.getMainLooper()).post(() -> done.onWriteFinished(pages));
                }
            };
        }
    }

    @Test
    public void noStudentChosenIsRefused() {
        Activity form = openForm();
        form.findViewById(R.id.btnGenerate).performClick();
        assertEquals("Please Select Student", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
