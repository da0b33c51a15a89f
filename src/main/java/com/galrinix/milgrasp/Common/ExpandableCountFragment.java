/*
 * Base of the count pages: a fragment that sends one Volley request each time its view is built,
 * asking for the counts of its subclass's field, and lists the returned rows with a total.
 * Subclasses supply only field() and title(). They are made through withParameter, so the
 * "parameter" argument picks the enquiry endpoint or the existing-student endpoint. The response
 * refills the counts list in place and notifies the adapter. The request form carries the user's
 * session values from UserDataSQLite, and adds the enquiry year only for enquiries.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionAdmissionEnquiryAcademicYear;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A page of the count panels of the admission enquiry and student lists: the records of the
 * feature named by the "parameter" argument ("admission enquiry" or "existing students") counted
 * by one field, e.g. by source. The school answers NewStudentUsers/get_newstudent_count_FIELD or
 * MobileCommon/get_existingstudent_count_FIELD with FIELD_with_count: [{FIELD, count}].
 */
public abstract class ExpandableCountFragment extends Fragment {

    /**
     * Filled only by the response handler; the same list object is handed to the adapter in
     * onCreateView, so it is cleared and refilled rather than replaced.
     */
    private final List<ExpandableTabModel> counts = new ArrayList<>();
    private ExpandableTabAdapter adapter;
    private TextView tvTotal;

    /** The field counted by, as the server names it (e.g. "source"). */
    protected abstract String field();

    /** The heading of the page. */
    protected abstract String title();

    /**
     * Generic so each subclass's newInstance returns its own type; the text goes into the
     * arguments bundle, which survives fragment recreation, and loadCounts reads it back.
     */
    protected static <T extends ExpandableCountFragment> T withParameter(T fragment, String text) {
        Bundle b = new Bundle();
        b.putString("parameter", text);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expandable_count, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title());
        tvTotal = view.findViewById(R.id.tv_total);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ExpandableTabAdapter(getActivity(), counts, "other");
        recyclerView.setAdapter(adapter);
        // Every new view sends a new request, so coming back to this page reloads the counts; the
        // adapter must exist before this call because the response handler uses it.
        loadCounts();
        return view;
    }

    private void loadCounts() {
        final Context context = getActivity();
        final UserDataSQLite userData = new UserDataSQLite(context);
        // No arguments, or no "parameter" entry, gives "", which selects the existing-student
        // endpoint.
        String mode = getArguments() == null ? "" : getArguments().getString("parameter", "");
        // Compared ignoring case, so "Admission Enquiry" also matches; any other text, e.g.
        // "existing students", is treated as the student list.
        final boolean enquiry = mode.equalsIgnoreCase("admission enquiry");
        // With field() "source" and an enquiry, this is the subdomain, then the newstudentuser
        // path, then "get_newstudent_count_source".
        String url = CommonSubdomain.getSubdomain(context) + (enquiry
                ? AppConfig.newstudentuser + "get_newstudent_count_" + field()
                : AppConfig.mobile_common_api + "get_existingstudent_count_" + field());
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            // The reply can arrive after the fragment is detached; its views are then left
            // untouched.
            if (!isAdded()) return;
            counts.clear();
            int total = 0;
            try {
                JSONObject json = new JSONObject(response);
                // A reply whose "error" is not the text "false" (in any case) adds no rows, so the
                // page shows "No data found".
                if (json.optString("error").equalsIgnoreCase("false")) {
                    JSONArray rows = json.getJSONArray(field() + "_with_count");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        // A row without "count" is listed as "0"; a row without the field gets
                        // optString's empty text as its label.
                        String count = row.optString("count", "0");
                        counts.add(new ExpandableTabModel(row.optString(field()), count, null, null));
                        try {
                            // Counts are summed after trimming: rows "3", " 4 " and "x" give a
                            // total of 7, and the "x" row is still listed.
                            total += Integer.parseInt(count.trim());
                        } catch (NumberFormatException notANumber) {
                            // shown as it came
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed reply, or one missing the FIELD_with_count array, discards any rows
                // added so far, so a half-read reply is never shown.
                counts.clear();
            }
            // An empty list shows "No data found" even when the server reported no error.
            tvTotal.setText(counts.isEmpty() ? "No data found" : "Total: " + total);
            adapter.notifyDataSetChanged();
        }, error -> {
            // A network error leaves any earlier rows in place and changes only the total line.
            if (isAdded()) tvTotal.setText("No data found");
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it sends the request, so the UserDataSQLite values are
                // read at send time, not when the request was built.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", userData.getUsername());
                params.put("branch", userData.getBranch());
                params.put("academicyear", userData.getAcademicyear());
                params.put("usertype", userData.getUsertype());
                if (enquiry) {
                    // Only the enquiry endpoint gets the year stored under the "Admission Enquiry"
                    // flag.
                    params.put("year", new SessionAdmissionEnquiryAcademicYear(context).getFlag("Admission Enquiry"));
                }
                return params;
            }
        };
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }
}
