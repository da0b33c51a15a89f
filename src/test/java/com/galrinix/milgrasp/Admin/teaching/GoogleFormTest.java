/*
 * Covers a form notice reached from a push notification: filling the form in a web view and
 * reporting it once, and opening the response sheet as the form's author. pushedForm delivers the
 * push, launches the detail screen from the notification's tap intent and returns it. form builds
 * the reply that the detail screen loads, varying only the uploader and the response count.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.view.View;
import android.webkit.WebView;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.GoogleFormActivity;
import com.galrinix.milgrasp.Admin.AdminGoogleForms.Sheet.ViewSheetActivity;
import com.galrinix.milgrasp.FirbasePushNotification.MyFirebaseMessagingService;
import com.galrinix.milgrasp.NotificationDetailed.PushGoogleFormDetailed;
import com.galrinix.milgrasp.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoogleFormTest extends TeachingTestBase {

    /**
     * Only form_upload_by and response_count vary; the form link, the sheet link and
     * sub_sheet_name stay fixed and are checked by the tests.
     */
    private static String form(String by, String responses) {
        return "{\"error\":false,\"result\":[{\"id\":\"9\",\"form_title\":\"Trip consent\",\"subject\":\"General\",\"form_upload_by\":\"" + by
                + "\",\"date_time\":\"2026-08-22\",\"form_link\":\"https://forms.example/trip\",\"form_fill_by\":\"asha.rao\",\"form_status\":\"0\","
                + "\"sheet_link\":\"https://sheets.example/trip\",\"sub_sheet_name\":\"Responses\",\"response_count\":\"" + responses + "\"}]}";
    }

    /** The form of a pushed notice, opened by a tap on the notification. */
    private Activity pushedForm(String document) {
        // The reply is registered before the push, because the detail screen requests the form by
        // id 9 as it starts.
        server.answer("GoogleForm/getFormById", document);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("school@push")
                .addData("androidlink", PushGoogleFormDetailed.class.getName()).addData("featureid", "9")
                .addData("notificationid", "9").addData("title", "New form").addData("message", "Trip consent").build());
        PendingIntent tap = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent;
        Activity screen = Robolectric.buildActivity(PushGoogleFormDetailed.class, shadowOf(tap).getSavedIntent()).setup().get();
        settle();
        return screen;
    }

    @Test
    public void aFilledFormIsReportedToTheSchoolOnce() {
        server.answer("GoogleForm/updateFormStatus", "{\"error\":false}");
        Activity notice = pushedForm(form("asha.rao", "0"));
        notice.findViewById(R.id.tvFillForm).performClick();
        GoogleFormActivity form = (GoogleFormActivity) next(notice);
        WebView page = form.findViewById(R.id.webview);
        assertEquals("https://forms.example/trip", shadowOf(page).getLastLoadedUrl());
        // onPageFinished is called directly on the page's client. A viewform page is not a
        // submission, so no status request may be sent.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/viewform");
        settle();
        assertTrue(server.requests("GoogleForm/updateFormStatus").isEmpty());

        // The response page is reported twice, yet exactly one status request carrying form id 9
        // is expected, after which the form activity finishes.
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/formResponse");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/formResponse");
        assertTrue(await(() -> "Form submitted".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.requests("GoogleForm/updateFormStatus").size());
        assertEquals("9", server.last("GoogleForm/updateFormStatus").field("id"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormsAuthorOpensItsResponseSheet() {
        Activity notice = pushedForm(form("admin", "2"));
        View responses = notice.findViewById(R.id.tvNoOfRes);
        assertEquals(View.VISIBLE, responses.getVisibility());
        // The count is shown as "<n> Response", so a count of 2 reads "2 Response".
        assertEquals("2 Response", text(notice.getWindow().getDecorView(), R.id.tvNoOfRes));
        responses.performClick();
        ViewSheetActivity sheet = (ViewSheetActivity) next(notice);
        assertEquals("https://sheets.example/trip", shadowOf((WebView) sheet.findViewById(R.id.webview)).getLastLoadedUrl());
        // The sheet screen loads sheet_link and titles its action bar with sub_sheet_name.
        assertEquals("Responses", String.valueOf(sheet.getSupportActionBar().getTitle()));
    }

    @Test
    public void aFormWithoutResponsesHasNoSheetYet() {
        Activity notice = pushedForm(form("admin", "0"));
        notice.findViewById(R.id.tvNoOfRes).performClick();
        // With a response_count of 0, tapping the count only shows a toast.
        assertEquals("Waiting for Response", ShadowToast.getTextOfLatestToast());
    }
}
