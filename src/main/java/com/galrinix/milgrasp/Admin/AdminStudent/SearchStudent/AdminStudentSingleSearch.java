/*
 * Typed searches arrive through the keyboard's search action and scanned ones through
 * onActivityResult. Both land in search, which posts the session fields and the key with Retrofit
 * and picks the staff or the student row adapter from the reply's type. The barcodesearch flag and
 * the feature list gathered in onCreate are handed to whichever adapter is built. After every
 * reply, show switches between the list and the empty view.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches the school's students and staff by a name or number typed, or a barcode scanned
 * (Search/singlesearch/ with searchkey; the reply's "type" is Student or Staff and "search" holds the
 * matches) and lists them with the student or staff search rows. Opened from the sidebar; with the
 * extra "from" SOS a student row raises an SOS about the student. A scanned barcode opens the first
 * match's record at once. serachActivity is the search open last, which the SOS form closes when
 * sending fails.
 */
public class AdminStudentSingleSearch extends AppCompatActivity {

    /**
     * Static and set in every onCreate but never cleared here, so it refers to the most recently
     * created search screen.
     */
    public static Activity serachActivity;
    /**
     * Request code of the scanner launch, matched in onActivityResult.
     */
    private static final int SCAN = 54;

    Context context;
    EditText edit_search;
    RecyclerView recyclerView;
    LinearLayout nodatafoundview;
    ProgressBar progressBar;
    /**
     * barcodesearch is the text "yes" or "no" handed to the row adapters. A typed search resets it
     * to "no", and a scan sets it to "yes" just before searching.
     */
    String branch, usertype, academicyear, from, barcodesearch = "no";
    List<String> feature = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_student_single_search);
        context = this;
        serachActivity = this;
        getSupportActionBar().setTitle(R.string.search_student_staff);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        usertype = user.getUsertype();
        academicyear = user.getAcademicyear();
        // A missing from extra becomes empty rather than null.
        from = CommonValidation.getNonNullStringEmpty(getIntent().getStringExtra("from"));

        // The features the user's drawer offers (saved offline by the drawer), by name, for the
        // person's feature grid.
        try {
            // With no saved drawer, the default "[]" parses to an empty array, leaving feature
            // empty.
            JSONArray drawer = new JSONArray(getSharedPreferences("drawerprefs", MODE_PRIVATE).getString("drawerprefs", "[]"));
            for (int i = 0; i < drawer.length(); i++) {
                JSONObject item = drawer.getJSONObject(i);
                // An expandable item (AndroidExpandable "1") contributes its AndroidExpandabledata
                // value and any other item its ViewName; a missing key still adds an entry.
                feature.add(item.optString("1".equals(item.optString("AndroidExpandable")) ? "AndroidExpandabledata" : "ViewName"));
            }
        } catch (Exception e) {
            // Any parse failure empties the list, so a partly read drawer is never used.
            feature.clear();
        }

        edit_search = findViewById(R.id.edit_search);
        recyclerView = findViewById(R.id.recycler_view);
        nodatafoundview = findViewById(R.id.nodatafoundview);
        progressBar = findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Reset so that a typed search is not flagged as a scan left over from an earlier
                // scan.
                barcodesearch = "no";
                search(edit_search.getText().toString().trim());
                return true;
            }
            return false;
        });
        // The scanner's result comes back through onActivityResult under SCAN.
        findViewById(R.id.ic_scan).setOnClickListener(v -> startActivityForResult(new Intent(context, LoginSignupBarcode.class), SCAN));
    }

    private void search(String searchkey) {
        // An empty key marks the field with an error and sends nothing, leaving the current list
        // as it is.
        if (searchkey.isEmpty()) {
            edit_search.setError(getString(R.string.search_enter_key));
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        // getRetroClient is asked for a client on every search, based at the search API with
        // singlesearch/ appended.
        AdminStudentsApiInterface api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_search + "singlesearch/", false)
                .create(AdminStudentsApiInterface.class);
        api.filterStaffDetails(AppConfig.requestfrom, branch, usertype, academicyear, searchkey).enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                AdminStudentsJSONResponse body = response.body();
                // A failed HTTP status, a missing body, error true or no matches all end in the
                // empty view; an error of null counts as no error.
                if (!response.isSuccessful() || body == null || Boolean.TRUE.equals(body.getError())
                        || body.getSearch() == null || body.getSearch().isEmpty()) {
                    show(false);
                    return;
                }
                List<AdminStudentsData> found = body.getSearch();
                // Any type other than the staff value, null included, falls to the student
                // adapter, and each search replaces the old adapter with a new one.
                if (CommonFeature.staff.equalsIgnoreCase(body.getType())) {
                    recyclerView.setAdapter(new AdminStaffSearchAdapter(context, found, barcodesearch, feature, from));
                } else {
                    recyclerView.setAdapter(new AdminStudentsSearchAdapter(context, found, barcodesearch, feature, from));
                }
                show(true);
            }

            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                progressBar.setVisibility(View.GONE);
                show(false);
            }
        });
    }

    private void show(boolean found) {
        recyclerView.setVisibility(found ? View.VISIBLE : View.GONE);
        nodatafoundview.setVisibility(found ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the scanner with data starts a search; a cancelled scan
        // changes nothing.
        if (requestCode == SCAN && resultCode == RESULT_OK && data != null) {
            String barcode = CommonValidation.getNonNullStringEmpty(data.getStringExtra("barcoderesult"));
            // The scanned code is put in the field so it can be seen or edited for a later typed
            // search.
            edit_search.setText(barcode);
            barcodesearch = "yes";
            search(barcode);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            // Consumes home here, so super is not consulted for it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
