/*
 * Loads a form page into a WebView with JavaScript on and checks each page as it finishes loading.
 * When a finished URL contains "formResponse", formSubmitted posts several values to the update
 * call: the user's branch, academic year and identity, the form id and the "FillBy" extra. It does
 * this once per screen, then closes the screen after any server reply.
 */
package com.galrinix.milgrasp.Admin.AdminGoogleForms;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminGoogleForms.FormsList.FormListJSONResponse;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fills a form (extra "Uri") in the app. Once the form reports it was sent (its "formResponse"
 * page), the school is told that the user filled form "Id" and the screen closes.
 */
public class GoogleFormActivity extends AppCompatActivity {

    private Context context;
    private String formId;
    /**
     * Set on the first report, so later finished pages, such as a reload of the response page,
     * send nothing more while this activity lives.
     */
    private boolean reported;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_google_form);
        context = this;
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Form");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        formId = getIntent().getStringExtra("Id");
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // This is a plain substring test on the whole URL, so any page whose address
                // contains that text counts as sent. A null URL is skipped.
                if (url != null && url.contains("formResponse")) {
                    formSubmitted();
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("Uri"));
    }

    /** Tells the school (GoogleForm/updateFormStatus/) that this user has filled the form. */
    void formSubmitted() {
        // The flag is set before the request goes out, so it also stays set when the call fails,
        // and no second attempt follows.
        if (reported) return;
        reported = true;
        UserDataSQLite user = new UserDataSQLite(context);
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("branch", user.getBranch());
        params.put("academicyear", user.getAcademicyear());
        params.put("username", user.getUsername());
        params.put("name", user.getName());
        params.put("usertype", user.getUsertype());
        params.put("id", formId);
        params.put("fill_by", getIntent().getStringExtra("FillBy"));
        // The base URL already ends with the updateFormStatus/ path, and the interface posts to
        // "./", which resolves to that base. The call's path therefore lives here rather than in
        // the interface.
        CommonNetworking.getRetroClient(context, AppConfig.google_form_api + "updateFormStatus/", false)
                .create(GoogleFormApiInterface.class)
                .updateFormStatus(params)
                .enqueue(new Callback<FormListJSONResponse>() {
                    @Override
                    public void onResponse(Call<FormListJSONResponse> call, Response<FormListJSONResponse> response) {
                        // Retrofit calls onResponse for any HTTP reply, error statuses included,
                        // and the body is not read here. The toast and the close follow whatever
                        // status returns.
                        CommonToast.showToast(context, "Form submitted");
                        finish();
                    }

                    @Override
                    public void onFailure(Call<FormListJSONResponse> call, Throwable t) {
                        // On a network or parsing failure the screen stays open on the form.
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
