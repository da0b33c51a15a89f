/*
 * Shows one staff holiday. onCreate reads the intent extras into fields, and getDetails runs only
 * when CommonInternetChecker reports a connection. getDetails posts a form request whose reply
 * fills the four text views. The featureid and notificationid fields must be set before the
 * request is queued, because getParams reads them only when Volley builds the request body.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A staff holiday opened from its notification or from a log/approval row (extras "id" and
 * "featureid" or "notificationid"): Common/getstaffholidaybyid/ with featureid = the featureid
 * extra, else notificationid, then the title, the dates and the description.
 */
public class PushStaffHolidayDetailed extends AppCompatActivity {

    /**
     * Tag the request is queued under in VolleySingleton.
     */
    private static final String REQUEST_TAG = "PushStaffHolidayDetailed";

    TextView tv_title, tv_fromdate, tv_todate, tv_description;
    Context context;
    String id, notificationid, featureid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_staff_holiday_detailed);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Holiday");
        context = this;

        tv_title = findViewById(R.id.tv_title);
        tv_fromdate = findViewById(R.id.tv_fromdate);
        tv_todate = findViewById(R.id.tv_todate);
        tv_description = findViewById(R.id.tv_description);

        // Each field stays null when its extra is absent, since getStringExtra returns null for a
        // missing key. That null is what decides the featureid fallback in getParams.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        // Offline, no request is made and the views keep their layout content; the dialog from
        // CommonInternetChecker is all the user sees.
        if (CommonInternetChecker.isOnline(this)) {
            getDetails();
        } else {
            CommonInternetChecker.showConnectionErrorDialog(this);
        }
    }

    public void getDetails() {
        // Both the success listener and the error listener dismiss this dialog, so every finished
        // request closes it.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        // The URL is built as plain strings: the school's subdomain, then the common REST path,
        // then the endpoint name.
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(this) + AppConfig.rest_api_common + "getstaffholidaybyid/", response -> {
            progressDialog.dismiss();
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getBoolean throws JSONException when "error" is missing or not a boolean. That
                // exception lands in the catch below and shows the generic failure toast.
                if (!jsonObject.getBoolean("error")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("response");
                    // Every entry writes the same four views, so with several entries the last one
                    // stays on screen. An empty array leaves the views unchanged.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject result = jsonArray.getJSONObject(i);
                        // optString gives an empty string for a missing key, so the title or the
                        // from-date can show blank.
                        tv_title.setText(result.optString("title"));
                        tv_fromdate.setText(result.optString("fromdate"));
                        // The to-date goes through getNonNullStringCustom, with "NA" as the
                        // alternative text.
                        tv_todate.setText(CommonValidation.getNonNullStringCustom(result.optString("todate"), "NA"));
                        tv_description.setText(CommonHTMLParser.getParsedHTML(result.optString("description")));
                    }
                } else {
                    // A server-side error shows the server's own error_msg as the toast.
                    CommonToast.showToast(context, jsonObject.optString("error_msg"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonToast.somethingWentWrong(context);
            }
        }, error -> {
            // Network and HTTP failures show only the generic toast; no server message is read on
            // this path.
            progressDialog.dismiss();
            CommonToast.somethingWentWrong(context);
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Example: featureid "12" with notificationid "40" posts featureid=12. Without a
                // featureid extra, the same parameter carries 40.
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(stringRequest, REQUEST_TAG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still passes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
