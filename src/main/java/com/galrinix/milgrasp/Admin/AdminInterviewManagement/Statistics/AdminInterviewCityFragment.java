/*
 * Shows counts per city in a two-column card grid and reads the user's identity fields from the
 * local SQLite store when the view is built. It also reads the academic years picked for
 * interviews from the session store and strips the spaces after their commas. Only the mode
 * "interview management" starts a load; that load POSTs to the server, clears and refills the
 * shared model list, then notifies the adapter. A second loader asks a different endpoint for the
 * same data, using user fields it re-reads from SQLite.
 */
package com.galrinix.milgrasp.Admin.AdminInterviewManagement.Statistics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.ExpandableTabAdapter;
import com.galrinix.milgrasp.Common.ExpandableTabModel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionAdmissionEnquiryAcademicYear;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminInterviewCityFragment extends Fragment {
    ExpandableTabAdapter expandableTabAdapter;
    TextView tvlabel;
    String mode;
    String name, branch, usertype, username, academicyear;

    Context context;
    UserDataSQLite userDataSQLite;
    private List<ExpandableTabModel> expandableTabModelList = new ArrayList<>();

    RecyclerView recycler_view;
    SessionAdmissionEnquiryAcademicYear sessionAdmissionEnquiryAcademicYear;
    String sessionSelectedYear;

    /**
     * The mode string travels in the arguments bundle, so it is restored with the fragment and
     * read back in onCreate.
     */
    public static AdminInterviewCityFragment newInstance(String param1) {
        AdminInterviewCityFragment fragment = new AdminInterviewCityFragment();
        Bundle args = new Bundle();
        args.putString("parameter", param1);
        fragment.setArguments(args);
        return fragment;
    }

    public AdminInterviewCityFragment() {  }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments the mode stays null, and onCreateView compares it with "interview
            // management".
            mode = getArguments().getString("parameter");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_expandable_fragment_nine, container, false);

        //User Data From Sqlite Database
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        tvlabel = (TextView) view.findViewById(R.id.tvlabel);

        sessionAdmissionEnquiryAcademicYear = new SessionAdmissionEnquiryAcademicYear(context);
        // The session key "Interview" holds the academic years chosen for interview statistics.
        sessionSelectedYear = sessionAdmissionEnquiryAcademicYear.getFlag("Interview");
        // Removes whitespace after each comma, so "A, B" becomes "A,B" before it is sent as
        // ac_year.
        sessionSelectedYear = sessionSelectedYear.replaceAll("[,]\\s+", ",");

        if(mode.equalsIgnoreCase("interview management")) {

            tvlabel.setText("City Wise Count");
            // The request is queued before the adapter is built below. The response callback reads
            // expandableTabAdapter, so that field must be set before a response is handled.
            loadInterviewData();
        }

        recycler_view.setHasFixedSize(true);
        // The adapter wraps expandableTabModelList itself, so the loaders add rows to that same
        // list and then notify.
        expandableTabAdapter = new ExpandableTabAdapter(context, expandableTabModelList, "other");
        GridLayoutManager gridLayoutManagertnew = new GridLayoutManager(context, 2);
        recycler_view.setLayoutManager(gridLayoutManagertnew);
        // 10 dp is turned into pixels first because the decoration works only in pixels.
        recycler_view.addItemDecoration(new GridSpacingItemDecoration(2, dpToPx(10), true));
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        recycler_view.setAdapter(expandableTabAdapter);

        return view;
    }
    /**
     * Rounds to the nearest pixel, so 10 dp at density 2.0 gives 20 px and at density 1.5 gives 15
     * px.
     */
    private int dpToPx(int dp) {
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

    /**
     * Spreads the spacing so that every column ends up the same width, whichever way edges are
     * handled.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount,spacing;
        private boolean includeEdge;
        public  GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            // Finds the column from the adapter position; with 2 columns, position 5 falls in
            // column 1.
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Integer division splits the spacing between neighbours. With spacing 20 and 2
                // columns, column 0 gets left 20 and right 10, and column 1 gets left 10 and right
                // 20, so the outer edges and the gap between cards are all 20.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row gets top spacing; the rows below get their gap from the
                // bottom spacing of the row above.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing. With spacing 20, column 0 gets right
                // 10 and column 1 gets left 10, and every row except the first gets top spacing.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }

    public void loadExistingStudentData() {
        // The list is cleared when the request starts, so the old counts disappear while the new
        // ones load.
        expandableTabModelList.clear();
        String url = CommonSubdomain.getSubdomain(context) + "Student/get_newhrms_count_city";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    // The server sets "error" to the string "false" on success, compared here
                    // without regard to case; any other value gives a toast and no rows.
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray userObject = jObj.getJSONArray("city_with_count");

                        for (int i = 0; i < userObject.length(); i++) {
                            JSONObject studentlistobj = userObject.getJSONObject(i);

                            String city = studentlistobj.getString("city");
                            String count = studentlistobj.getString("count");

                            ExpandableTabModel expandableTabModel = new ExpandableTabModel(city, count,"","");
                            expandableTabModelList.add(expandableTabModel);
                        }
                        // A JSONException partway through the loop leaves the rows already added
                        // in the list but skips this notify.
                        expandableTabAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Re-reads the user fields from SQLite while building the request, overwriting the
                // values the fragment stored in onCreateView.
                userDataSQLite = new UserDataSQLite(context);
                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }
        };

        // DefaultRetryPolicy adds timeout times the multiplier on each retry, so with 1.0 the wait
        // doubles: 300 s, then 600 s, then 1200 s, up to 5 retries.
        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5, 1.0f);
        strReq.setRetryPolicy(policy);
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }

    public void loadInterviewData() {
        expandableTabModelList.clear();
        // Same response shape as the student loader, but sent to the interview controller with
        // extra filter fields.
        String url = CommonSubdomain.getSubdomain(context) + "HrmsInterviewManagementC/get_newhrms_count_city";
        StringRequest strReq = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    String error = jObj.getString("error");
                    if (error.equalsIgnoreCase("false")) {
                        JSONArray userObject = jObj.getJSONArray("city_with_count");

                        for (int i = 0; i < userObject.length(); i++) {
                            JSONObject studentlistobj = userObject.getJSONObject(i);
                            String city = studentlistobj.getString("city");
                            String count = studentlistobj.getString("count");

                            ExpandableTabModel expandableTabModel = new ExpandableTabModel(city, count,"","");
                            expandableTabModelList.add(expandableTabModel);
                        }
                        expandableTabAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            // Errors are ignored here too, which leaves the grid empty without any message.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                // Sends the fields stored in onCreateView, plus the comma-joined year list, the
                // request OS and usertype again as designation.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // request_type "ac_year" goes with the ac_year list below and asks for counts
                // filtered by those years.
                params.put("request_type", "ac_year");
                params.put("ac_year", sessionSelectedYear);//from sesssion
                params.put("requestos", AppConfig.android);
                params.put("designation", usertype);

                return params;
            }
        };

        int socketTimeout = 300000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 5,1.0f);
        strReq.setRetryPolicy(policy);
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }

}
