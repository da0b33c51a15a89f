package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.GoogleFormActivity;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class GoogleFormTest extends TeachingTestBase {

    @Test
    public void aFilledFormIsReportedToTheSchoolOnce() {
        server.answer("GoogleForm/updateFormStatus", "{\"error\":false}");
        // as the pushed form's "fill" button opens it
        GoogleFormActivity form = Robolectric.buildActivity(GoogleFormActivity.class, new Intent(context, GoogleFormActivity.class)
                .putExtra("Id", "9").putExtra("Uri", "https://forms.example/trip").putExtra("FillBy", "asha.rao")).setup().get();
        WebView page = form.findViewById(R.id.webview);
        assertEquals("https://forms.example/trip", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/viewform");
        settle();
        assertTrue(server.requests("GoogleForm/updateFormStatus").isEmpty());

        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/formResponse");
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://forms.example/trip/formResponse");
        assertTrue(await(() -> "Form submitted".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, server.requests("GoogleForm/updateFormStatus").size());
        assertEquals("9", server.last("GoogleForm/updateFormStatus").field("id"));
        assertTrue(form.isFinishing());
    }
}
