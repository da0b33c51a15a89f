/*
 * Shows a paged, searchable and filterable list of minutes-of-meeting records for the signed-in
 * user inside a fragment. Session values read from UserDataSQLite go into every request. A
 * permission check posted to Permission/checkpermissions decides whether the add button is shown
 * and which edit and delete flags the list adapter gets, and only a successful check loads the
 * first page and attaches the scroll listener. getmom resets the offset and replaces the list,
 * while loadMoreJSON appends the next page from the shared count offset with the same search,
 * filter and date parameters. The filter dialog fills the barcode lists and date range that both
 * list requests post, and its Filter and Reset buttons rerun the permission check to reload.
 */
package com.galrinix.milgrasp.Admin.AdminMOM.Tab;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminMOM.AdminMomAdd;
import com.galrinix.milgrasp.Admin.AdminMOM.MOMAdapter;
import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonResponseListenerAllUserWithSection;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all list, filter and paging state in instance fields, so each request builder reads
 * whatever the search box and filter dialog last stored at the moment Volley calls getParams, not
 * at the moment the request was created.
 */
public class MyMom extends Fragment {


    public MyMom() {
        // Required empty public constructor
    }

    UserDataSQLite userDataSQLite;
    /**
     * Session values copied from UserDataSQLite in onCreateView and posted with every list
     * request; they stay null until onCreateView has run.
     */
    String branch, academicyear, username, barcode, usertype;
    /**
     * Edit and delete flags from the last successful permission check, handed on to MOMAdapter;
     * they stay null until a check succeeds, and onRefresh and the search box reuse them without
     * asking the server again.
     */
    String permissionedit, permissiondelete;

    /**
     * Backing list given to the adapter. getmom replaces it with a new list, and loadMoreJSON
     * appends to it so that positions reported by notifyItemRangeInserted line up with the rows on
     * screen.
     */
    List<Mommodel> mom_list;
    Context context;

    private RecyclerView recyclerView;
    MOMAdapter momAdapter;
    LinearLayout no_data;

    FloatingActionButton fab;
    /**
     * Base server address from CommonSubdomain; it is fetched again before each list request, so a
     * changed subdomain takes effect on the next load.
     */
    String url;
    private ProgressBar progressBar;
    LinearLayoutManager layoutManager;
    /**
     * Search text posted as searchkey on both first-page and load-more requests; the empty string
     * means no search term.
     */
    String search_key_name = "";
    String _search_key_name = "";
    /**
     * True after the dialog's Filter button and false after Reset; it drives the filter-icon
     * animation and decides whether the dialog reopens with the saved selections and dates filled
     * in.
     */
    boolean isFilterOn = false;

    /**
     * Today's date parts, overwritten each time a date field is tapped and used only as the date
     * picker's starting date.
     */
    int mYear;
    int mMonth;
    int mDay;

    int totalcc, presentAssigned, presentClose, presentUnder_P;
    /**
     * Date range from the filter dialog, posted as fromdate and todate on every list request; both
     * are empty strings when no range is set.
     */
    String datefrom = "", dateto = "";

    /**
     * Comma-separated names last chosen in the attended-by, follower and transcript spinners; the
     * literal "Select" means nothing is chosen and is turned into an empty string.
     */
    String Attened = "", Follower = "", Transcript = "";
    /**
     * Comma-terminated barcode strings built from the transcript and follower selections, handed
     * back to the spinner loaders as the preselected value when the dialog reopens with a filter
     * on.
     */
    String Transcript_edit = "";
    String follower_edit = "";
    /**
     * Parallel lists from the spinner loader: index j of the name list matches index j of the
     * barcode list, which is how selected names are turned into barcodes. The follower and
     * transcript pairs below follow the same rule.
     */
    List<String> Name_Attened_by_list = new ArrayList<>();
    List<String> Res_Borcode_Attened_by_list = new ArrayList<>();

    List<String> Name_Followers_list = new ArrayList<>();
    List<String> Res_Borcode_Followers_list = new ArrayList<>();

    List<String> Name_Trans_list = new ArrayList<>();
    List<String> Res_Borcode_Trans_list = new ArrayList<>();
    /**
     * Barcodes actually posted with list requests as indexed array keys; each is cleared on Reset,
     * or when Filter is pressed while its spinner still shows Select.
     */
    List<String> Borcode_Followers_list = new ArrayList<>();
    List<String> transc_list = new ArrayList<>();
    List<String> Borcode_Attened_by_list = new ArrayList<>();


    SearchView searchView;

    /**
     * Offset of the next page. getmom sets it to 0 and then to 10 after a non-empty first page;
     * loadMoreJSON adds the number of rows it received.
     */
    int count = 0;
    /**
     * Tag for append requests, so a fresh first-page load can cancel any load-more request that is
     * still pending.
     */
    private static final String LOAD_MORE_TAG = "loadMore";
    private RequestQueue requestQueue;

    /**
     * Creates the Volley queue lazily on first use and reuses it afterwards; onDestroy stops it
     * and nulls the field, so a call after that would build a new queue.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        return requestQueue;
    }

    /**
     * Gate for endless scrolling: a touch drag sets it, and reaching the end clears it, so one
     * drag starts at most one loadMoreJSON.
     */
    private boolean userScrolled = true;

    Button btnGoBack;
    Button btnReload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment and
        // the Filter item appears in the toolbar.
        setHasOptionsMenu(true);


    }

    /**
     * Set when the add screen is opened; being static, it is shared by every instance of this
     * fragment class.
     */
    static boolean pause;

    @Override
    public void onResume() {
        super.onResume();
        // Reloads permissions and the list only when coming back from the add screen, then clears
        // the flag so ordinary resumes do not fetch again.
        if (pause == true) {
            pause = false;

            // A new UserDataSQLite is read here only for the user type; branch and academic year
            // come from the fields filled in onCreateView.
            UserDataSQLite userDataSQLite = new UserDataSQLite(context);

            getpermissions(context, "Minutes of Meeting", branch, academicyear, userDataSQLite.getUsertype());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admin_mom, container, false);
        no_data = rootView.findViewById(R.id.nodatafoundview);
        // The host activity is kept as context for the queue, toasts, dialogs and intents; every
        // listener and callback below relies on it being set here first.
        context = getActivity();


        userDataSQLite = new UserDataSQLite(getActivity());
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        progressBar = rootView.findViewById(R.id.progressbar);
        layoutManager = new LinearLayoutManager(context);
        recyclerView = rootView.findViewById(R.id.rvList);

        // Base URL for the first load; getmom and loadMoreJSON read it again before each request.
        url = CommonSubdomain.getSubdomain(context);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());


        fab = rootView.findViewById(R.id.floatingActionButton);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the add screen needs a connection; setting pause makes onResume reload
                // permissions and the list when the user comes back.
                if (CommonInternetChecker.isOnline(context)) {
                    pause = true;

                    Intent i = new Intent(context, AdminMomAdd.class);

                    // The list refresh after returning is driven by the pause flag in onResume,
                    // not by this request code.
                    startActivityForResult(i, 1007);
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
            }
        });

        // The first load always goes through the permission check, which on success loads page one
        // and installs the scroll listener; offline, only a flash message is shown and the list
        // stays empty.
        if (CommonInternetChecker.isOnline(context)) {
            getpermissions(context, "Minutes of Meeting", branch, academicyear, userDataSQLite.getUsertype());

        } else {
            CommonInternetChecker.showFlash(context, "No Internet Connection");
        }


        searchView = (SearchView) rootView.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search_key_name = query;

                getmom(permissionedit, permissiondelete);

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the box drops the search term and reloads page one; any other edit
                // waits for submit before fetching.
                if (newText.equalsIgnoreCase("")) {
                    search_key_name = "";
                    getmom(permissionedit, permissiondelete);
                }

                return false;
            }
        });
        btnGoBack = (Button) rootView.findViewById(R.id.btnGoBack);
        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });

        btnReload = (Button) rootView.findViewById(R.id.btnreload);
        btnReload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload reruns the permission check, so the add-button visibility and the
                // adapter's edit and delete flags are refreshed together with the list; offline it
                // only hides the add button.
                getpermissions(context, "Minutes of Meeting", branch, academicyear, userDataSQLite.getUsertype());

            }
        });

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Call the CommonAnimation method to setup the draggable FAB
        new CommonAnimation().setFabDraggable(context, fab, view);
    }


    /**
     * Entry point for almost every reload. Online, it asks the server for this feature's
     * permissions; on success it stores the edit and delete flags, shows the add button only when
     * add is "1", loads page one and adds a scroll listener. When the check fails, nothing is
     * loaded and the list stays as it was. Offline it only hides the add button. The last
     * parameter is posted as the user type.
     */
    public void getpermissions(Context context, String featuretype, String branch, String academicyear, String s) {
        if (CommonInternetChecker.isOnline(context)) {

            getPermissions(context, featuretype, "1,1,1,1,1", branch, academicyear, s, new CommonPermissionOnPermissionRecieved() {
                @Override
                public void onPermissionReceived(Boolean isRecieved, String add, String edit, String view, String delete, String approve) {
                    Log.d("Permissions : ", isRecieved + "***" + add + "***" + edit + "***" + view + "***" + delete + "***" + approve);
                    if (isRecieved) {

                        permissionedit = edit;
                        permissiondelete = delete;

                        if (add.equals("1")) {
                            fab.setVisibility(View.VISIBLE);
                        } else {
                            fab.setVisibility(View.GONE);
                        }

                        getmom(permissionedit, permissiondelete);
                        implementScrollListener();

                    }

                }
            });


        } else {
            fab.setVisibility(View.GONE);
        }

    }


    /**
     * Posts the feature name, the permissions string and the session scope, then reports the five
     * flags through the callback. On an error flag, unparsable JSON or a network error, the
     * callback gets false with every flag set to "0" and a retry toast is shown, so callers can
     * treat false as no access.
     */
    public void getPermissions(final Context context, final String feature, final String permissions, final String branch, final String academicyear, final String usertype, final CommonPermissionOnPermissionRecieved onPermissionRecieved) {

        String subdomain = CommonSubdomain.getSubdomain(context);
        CommonVolleyRequest smr = new CommonVolleyRequest(context, Request.Method.POST, subdomain + "Permission/checkpermissions/", false, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("permission Data", "response: " + response);
                String add, edit, view, delete, approve;
                try {

                    JSONObject obj = new JSONObject(response);
                    // Flags are read as strings, so callers compare them with "1" rather than as
                    // booleans; a missing key throws and ends up in the catch below.
                    if (!obj.getBoolean("error")) {
                        add = obj.getString("Add");
                        edit = obj.getString("Edit");
                        view = obj.getString("View");
                        delete = obj.getString("Delete");
                        approve = obj.getString("Approve");

                        onPermissionRecieved.onPermissionReceived(true, add, edit, view, delete, approve);
                    } else {
                        onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                        Log.d("milgrasp log", obj.getString("error_msg"));
                        CommonToast.somethingWentWrongTryRefreshing(context);
                    }
                } catch (JSONException e) {
                    onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                    e.printStackTrace();
                    Log.d("milgrasp log", e.getMessage());
                    CommonToast.somethingWentWrongTryRefreshing(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                onPermissionRecieved.onPermissionReceived(false, "0", "0", "0", "0", "0");
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrongTryRefreshing(context);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("feature", feature);
                params.put("permissions", permissions);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);

                return params;
            }
        };

        getRequestQueue().add(smr);
    }

    /**
     * Loads page one from scratch. It cancels earlier first-page requests and any load-more
     * request, so a late response cannot mix into the new list, resets the offset to 0 and starts
     * a new list. A non-empty result builds a new adapter with the given edit and delete flags; an
     * empty result or a server error flag shows the no-data view instead.
     */
    private void getmom(String permissionedit, String permissiondelete) {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = getRequestQueue();
        // Matches setTag(this) further down, so only earlier first-page requests from this
        // fragment are dropped before the new one is queued.
        requestQueue.cancelAll(this);
        requestQueue.cancelAll(LOAD_MORE_TAG);
        count = 0;
        // A new list rather than clear(), so the adapter still on screen keeps its own rows until
        // it is replaced.
        mom_list = new ArrayList<>();
        url = CommonSubdomain.getSubdomain(context);

        // The path carries the page size and the offset; since count was just reset, this always
        // asks for the first ten rows.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/bindamomtable/10/" + count + "/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.d("hvhvvhhv", response);
                            if (!obj.getBoolean("error")) {
                                JSONArray array = obj.getJSONArray("result");
                                // Empty result: hide the spinner and the list and show the no-data
                                // view; count stays at 0.
                                if (array.length() == 0) {
                                    progressBar.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.GONE);
                                    no_data.setVisibility(View.VISIBLE);

                                } else {
                                    mom_list.clear();
                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = array.getJSONObject(i);
                                        // Every row needs all of these keys; a missing one throws
                                        // a JSONException, which the catch below handles by only
                                        // hiding the spinner, leaving the previous adapter on
                                        // screen.
                                        mom_list.add(new Mommodel(object.getString("fullname").trim(), object.getString("date"), object.getString("from"), object.getString("to"), object.getString("location"), object.getString("staff"), object.getString("meeting_with"), object.getString("purpose"), object.getString("description"), object.getString("mom"), object.getString("conclusion"), object.getString("mom_doc"), object.getString("mom_follower"), object.getString("id"), object.getString("mom_tag"), object.getString("follower").trim(), object.getString("user").trim(), object.getString("datetime").trim()));
                                    }
                                    momAdapter = new MOMAdapter(context, mom_list, url, permissionedit, permissiondelete, true);
                                    recyclerView.setAdapter(momAdapter);
                                    progressBar.setVisibility(View.GONE);
                                    if (no_data.getVisibility() == View.VISIBLE) {
                                        no_data.setVisibility(View.GONE);
                                    }
                                    recyclerView.setVisibility(View.VISIBLE);

                                    Log.d("MyMomt", "mom data size" + mom_list.size());
                                    // Advances by the page size rather than by the row count, so a
                                    // first page of, say, 7 rows still makes the next request
                                    // start at offset 10.
                                    count += 10;
                                }
                            } else {
                                // A server error flag is shown the same way as an empty result.
                                progressBar.setVisibility(View.GONE);

                                recyclerView.setVisibility(View.GONE);

                                no_data.setVisibility(View.VISIBLE);

                            }
                        } catch (Exception e) {
                            // Any parse or UI exception only hides the spinner; the list and
                            // no-data views keep whatever visibility they had.
                            progressBar.setVisibility(View.GONE);

                        }
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);

                        CommonToast.somethingWentWrong(context);
                    }

                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("requestfrom", "mobile");
                param.put("branch", branch);
                param.put("academicyear", academicyear);
                param.put("barcode", barcode);
                param.put("username", username);
                param.put("usertype", usertype);
                param.put("searchkey", search_key_name);

                // Each barcode is posted under its own indexed key, for example attendedby[0] and
                // attendedby[1] for two selections; an empty list adds no keys at all.
                if (Borcode_Attened_by_list.size() != 0) {
                    for (int i = 0; i < Borcode_Attened_by_list.size(); i++) {
                        param.put("attendedby[" + i + "]", Borcode_Attened_by_list.get(i).trim());
                    }
                }

                if (Borcode_Followers_list.size() != 0) {
                    for (int i = 0; i < Borcode_Followers_list.size(); i++) {
                        param.put("mom_follower[" + i + "]", Borcode_Followers_list.get(i).trim());
                    }
                }

                if (transc_list.size() != 0) {
                    for (int i = 0; i < transc_list.size(); i++) {
                        param.put("transcriptuser[" + i + "]", transc_list.get(i).trim());
                    }
                }

                // Always sent, as empty strings when no date range is chosen.
                param.put("fromdate", datefrom);
                param.put("todate", dateto);

                Log.d("jhjghvhh", "getParams: " + param);

                return param;
            }
        };

        // Five-minute socket timeout (300000 ms) and zero retries, so a request that times out is
        // not posted a second time.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Tag matches cancelAll(this) above, so the next getmom call can drop this request.
        stringRequest.setTag(this);

        requestQueue.add(stringRequest);
    }

    /**
     * Appends the next page at offset count. Only earlier load-more requests are cancelled, so a
     * pending first-page load is not dropped. New rows go into the shared mom_list and the adapter
     * is told about the inserted range; an empty page shows a "No more data" toast and leaves
     * count unchanged.
     */
    private void loadMoreJSON() {
        progressBar.setVisibility(View.VISIBLE);
        RequestQueue requestQueue = getRequestQueue();
        requestQueue.cancelAll(LOAD_MORE_TAG);
        url = CommonSubdomain.getSubdomain(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url + "MobileCommon/bindamomtable/10/" + count + "/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        progressBar.setVisibility(View.GONE);
                        try {
                            JSONObject obj = new JSONObject(response);
                            Log.d("hvhvvhhv", response);
                            if (!obj.getBoolean("error")) {
                                JSONArray array = obj.getJSONArray("result");
                                if (array.length() == 0) {
                                    Toast.makeText(context, "No more data", Toast.LENGTH_SHORT).show();
                                } else {
                                    List<Mommodel> list = new ArrayList<>();

                                    for (int i = 0; i < array.length(); i++) {

                                        JSONObject object = array.getJSONObject(i);
                                        list.add(new Mommodel(object.getString("fullname").trim(), object.getString("date"), object.getString("from"), object.getString("to"), object.getString("location"), object.getString("staff"), object.getString("meeting_with"), object.getString("purpose"), object.getString("description"), object.getString("mom"), object.getString("conclusion"), object.getString("mom_doc"), object.getString("mom_follower"), object.getString("id"), object.getString("mom_tag"), object.getString("follower").trim(), object.getString("user").trim(), object.getString("datetime").trim()));
                                    }
                                    // Taken before the rows are added to mom_list, the list handed
                                    // to the adapter in getmom, so the inserted range starts at
                                    // the old end: 10 rows on screen plus 10 new ones gives
                                    // notifyItemRangeInserted(10, 10).
                                    int currentSize = momAdapter.getItemCount();
                                    mom_list.addAll(list);
                                    // Here the offset grows by the rows actually received, so a
                                    // full page of 10 moves count from 10 to 20 and a page of 4
                                    // moves it to 14.
                                    count += list.size();

                                    Log.d("MyMomt", "mor date size" + count);
                                    momAdapter.notifyItemRangeInserted(currentSize, list.size());
                                }
                            } else {
                                progressBar.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            // Parse failures end quietly with the spinner hidden; count is not
                            // advanced, so the next scroll asks for the same page again.
                            progressBar.setVisibility(View.GONE);
                        }

                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        progressBar.setVisibility(View.GONE);
                        CommonToast.somethingWentWrong(context);
                    }

                }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> param = new HashMap<>();
                param.put("requestfrom", "mobile");
                param.put("branch", branch);
                param.put("academicyear", academicyear);
                param.put("barcode", barcode);
                param.put("username", username);
                param.put("usertype", usertype);
                param.put("searchkey", search_key_name);


                if (Borcode_Attened_by_list.size() != 0) {
                    for (int i = 0; i < Borcode_Attened_by_list.size(); i++) {
                        param.put("attendedby[" + i + "]", Borcode_Attened_by_list.get(i).trim());
                    }
                }

                if (Borcode_Followers_list.size() != 0) {
                    for (int i = 0; i < Borcode_Followers_list.size(); i++) {
                        param.put("mom_follower[" + i + "]", Borcode_Followers_list.get(i).trim());
                    }
                }

                if (transc_list.size() != 0) {
                    for (int i = 0; i < transc_list.size(); i++) {
                        param.put("transcriptuser[" + i + "]", transc_list.get(i).trim());
                    }
                }

                param.put("fromdate", datefrom);
                param.put("todate", dateto);

                Log.d("jhjghvhh", "getParams: " + param);

                return param;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Separate tag, so getmom can cancel appends, while this method cancels only its own
        // earlier appends.
        stringRequest.setTag(LOAD_MORE_TAG);

        requestQueue.add(stringRequest);
    }

    /**
     * Adds a scroll listener that calls loadMoreJSON when a downward scroll brings the last row
     * into view, at most once per touch drag and only while online.
     */
    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Compares against the AbsListView constant, which has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING; flings and scrolls started from code do not
                // re-arm the flag.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    userScrolled = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy > 0) { // Check if the user is scrolling down
                    int visibleItemCount = layoutManager.getChildCount();

                    int totalItemCount = layoutManager.getItemCount();

                    int pastVisibleItems = layoutManager.findFirstVisibleItemPosition();

                    // The end is reached when the first visible position plus the number of
                    // visible children equals the item count, for example first visible 15 with 5
                    // children showing out of 20 loaded. The flag is cleared even when offline, so
                    // another drag is needed to try again.
                    if (userScrolled && (visibleItemCount + pastVisibleItems) == totalItemCount) {
                        userScrolled = false; // Reset the flag to avoid multiple loads

                        if (CommonInternetChecker.isOnline(context)) {
                            loadMoreJSON();
                        }
                    }
                }
            }
        });
    }

    /**
     * Reloads page one with the last stored permission flags, without a new permission check.
     */
    public void onRefresh() {

        getmom(permissionedit, permissiondelete);
    }

    /**
     * Starts or clears the animation on the toolbar view whose id is menuItemFilter; if that view
     * is not found, or anything else throws, the call silently does nothing.
     */
    public void animateFilterIcon(boolean animate) {
        try {
            View filterView = getActivity().findViewById(menuItemFilter); // menuItemFilter menu item's id
            Objects.requireNonNull(filterView);
            if (filterView != null) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.filter_active_animation);
                if (animate) {
                    filterView.startAnimation(animation);
                } else if (filterView != null) {
                    filterView.clearAnimation();
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Id of the Filter menu item; it is also used to look up the item's toolbar view for the
     * animation.
     */
    public static final int menuItemFilter = 1;

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Start animation after onPrepareOptionsMenu to ensure the menu is fully initialized
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Uses the current isFilterOn, so the icon keeps animating after the menu is
                // rebuilt while a filter is active, and stops once it is reset.
                animateFilterIcon(isFilterOn);
            }
        }, 1000); // Delay to ensure the menu is fully initialized
    }

    /**
     * Builds the filter dialog with three multi-select spinners and two date fields, loads the
     * spinner options, preselecting saved values when a filter is on, and wires listeners that
     * turn selected names into barcode lists. Filter saves the dates, marks the filter on and
     * reloads through the permission check; Reset clears all filter state and reloads; Cancel only
     * closes. One-element arrays let the anonymous listeners reach these views as effectively
     * final locals.
     */
    public void openFilterPopup() {
        final TextView[] et_datefrom = new TextView[1];
        final TextView[] et_dateto = new TextView[1];

        // spinner elements
        final MultiSpinnerSearch[] sp_designation = new MultiSpinnerSearch[1];
        final MultiSpinnerSearch[] sp_postedby = new MultiSpinnerSearch[1];
        final MultiSpinnerSearch[] sp_class = new MultiSpinnerSearch[1];
        CommonSpinner spinner;

        final View dialogView;
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        dialogView = inflater.inflate(R.layout.admin_mom_filter_dialog, null);
        // sp_2 feeds the attended-by values, sp_3 the followers and sp_1 the transcript users,
        // matching the loaders and item listeners further down.
        sp_class[0] = (MultiSpinnerSearch) dialogView.findViewById(R.id.sp_2);
        sp_designation[0] = (MultiSpinnerSearch) dialogView.findViewById(R.id.sp_3);
        sp_postedby[0] = (MultiSpinnerSearch) dialogView.findViewById(R.id.sp_1);

        spinner = new CommonSpinner(getActivity());

        et_datefrom[0] = (TextView) dialogView.findViewById(R.id.datefrom);
        et_dateto[0] = (TextView) dialogView.findViewById(R.id.dateto);

        dialogBuilder.setIcon(R.mipmap.milgrasplogo).setTitle("Filter Mom").setView(dialogView).setPositiveButton("Filter", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                // Only the follower and transcript text are read again here; Attened keeps
                // whatever the attended-by item listener last stored.
                Follower = sp_designation[0].getSelectedItem().toString();

                Transcript = sp_postedby[0].getSelectedItem().toString();

                // Select means nothing is chosen, so the saved names, the saved barcode string and
                // the posted barcode list are all cleared.
                if (Attened.equals("Select")) {
                    Attened = "";
                    Borcode_Attened_by_list.clear();
                }

                if (Follower.equals("Select")) {
                    Follower = "";
                    follower_edit = "";
                    Borcode_Followers_list.clear();
                }

                if (Transcript.equals("Select")) {
                    Transcript = "";
                    Transcript_edit = "";
                    transc_list.clear();
                }

                // Copied from the fields as shown; the date-picker listeners below keep the
                // from-date no later than the to-date.
                datefrom = et_datefrom[0].getText().toString();
                dateto = et_dateto[0].getText().toString();

                Toast.makeText(context, "The filter is on !", Toast.LENGTH_SHORT).show();
                isFilterOn = true;
                animateFilterIcon(isFilterOn); //  for filter indication icon

                // Reloads through the permission check, which then calls getmom with the new
                // filters; the search term is kept.
                getpermissions(context, "Minutes of Meeting", branch, academicyear, userDataSQLite.getUsertype());
            }

        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        });

        dialogBuilder.setNeutralButton("Reset", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Clears every value that getParams posts, so the reload is unfiltered; the search
                // term is kept.
                isFilterOn = false;
                Attened = "";
                Follower = "";
                Transcript = "";
                datefrom = "";
                dateto = "";

                Borcode_Attened_by_list.clear();
                Borcode_Followers_list.clear();
                transc_list.clear();

                animateFilterIcon(isFilterOn);

                getpermissions(context, "Minutes of Meeting", branch, academicyear, userDataSQLite.getUsertype());

                dialog.dismiss();
            }

        });

        AlertDialog b = dialogBuilder.create();
        b.show();

        // With a filter on, the dates are filled in again and each spinner loader gets "edit" and
        // the saved selection string; otherwise the loaders get empty values. Each loader hands
        // back parallel name and barcode lists that the item listeners use for matching.
        if (isFilterOn) {
            et_datefrom[0].setText(datefrom);
            et_dateto[0].setText(dateto);

            // The attended-by loader receives the saved names in Attened, while the other two
            // loaders receive the saved barcode strings.
            spinner.getMomattened_by(branch, academicyear, usertype, sp_class[0], "edit", Attened, false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> namelist, List<String> busnolist) {
                    // Replaced when the loader answers; until then, selections are matched against
                    // the lists from the previous load.
                    Name_Attened_by_list = namelist;

                    Res_Borcode_Attened_by_list = busnolist;
                }
            });


            spinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_designation[0], "edit", follower_edit, false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> userlist, List<String> barcodelist, List<String> sectionlist, List<String> mobilelist) {

                    Name_Followers_list = userlist;
                    Res_Borcode_Followers_list = barcodelist;
                }
            });

            spinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_postedby[0], "edit", Transcript_edit, false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> StudenssList, List<String> barcodelist, List<String> barcodeList, List<String> parentlist) {

                    Name_Trans_list = StudenssList;

                    Res_Borcode_Trans_list = barcodelist;
                }
            });
        } else {
            spinner.getMomattened_by(branch, academicyear, usertype, sp_class[0], "", "", false, new CommonTPResponseListener() {
                @Override
                public void onResponseReceived(Boolean isRecieved, List<String> namelist, List<String> busnolist) {
                    Name_Attened_by_list = namelist;

                    Res_Borcode_Attened_by_list = busnolist;
                }
            });

            spinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_designation[0], "", "", false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> followerslist, List<String> barcodelist, List<String> barcodeList, List<String> parentlist) {

                    Name_Followers_list = followerslist;

                    Res_Borcode_Followers_list = barcodelist;
                }
            });

            spinner.getAllUsersCheckboxSpinnerWithSection("barcode", branch, academicyear, usertype, sp_postedby[0], "", "", false, new CommonResponseListenerAllUserWithSection() {
                @Override
                public void onResponseAllUserWithSectionReceived(Boolean isRecieved, List<String> StudenssList, List<String> barcodelist, List<String> barcodeList, List<String> parentlist) {

                    Name_Trans_list = StudenssList;

                    Res_Borcode_Trans_list = barcodelist;
                }
            });
        }

        et_datefrom[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                // The picker always opens on today's date, not on the date already in the field.
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The chosen from-date is clamped: if it falls after the current to-date,
                        // the to-date text is used instead. For example, with the to-date on the
                        // 10th, picking the 15th puts the 10th in the from field.
                        String leaveFrom_ = CommonDate.formatDate(dayOfMonth, month, year);

                        String dateleaveTo = et_dateto[0].getText().toString();
                        Date datefromLeaveFrom_ = CommonDate.getDateObjectFromInt(dayOfMonth, month, year);

                        // With no to-date yet, or the field holding the text "empty", the picked
                        // date is used as it is.
                        if (CommonValidation.isNull(dateleaveTo) || dateleaveTo.equalsIgnoreCase("empty")) {

                            et_datefrom[0].setText(leaveFrom_);

                        } else {
                            Date dateleaveToObject = CommonDate.getDateObjectFromString(dateleaveTo);

                            if (datefromLeaveFrom_.after(dateleaveToObject)) {
                                et_datefrom[0].setText(dateleaveTo);
                            } else {
                                et_datefrom[0].setText(leaveFrom_);
                            }

                        }


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        et_dateto[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                        // Mirror of the from-field rule: a to-date earlier than the from-date is
                        // replaced by the from-date text, so the range never runs backwards.
                        String leaveFrom_ = CommonDate.formatDate(dayOfMonth, month, year);

                        String dateleaveTo = et_datefrom[0].getText().toString();

                        Date datefromLeaveFrom_ = CommonDate.getDateObjectFromInt(dayOfMonth, month, year);
                        if (CommonValidation.isNull(dateleaveTo) || dateleaveTo.equalsIgnoreCase("empty")) {

                            et_dateto[0].setText(leaveFrom_);

                        } else {
                            Date dateleaveToObject = CommonDate.getDateObjectFromString(dateleaveTo);

                            if (datefromLeaveFrom_.before(dateleaveToObject)) {
                                Toast.makeText(context, "", Toast.LENGTH_SHORT).show();
                                et_dateto[0].setText(dateleaveTo);
                            } else {
                                et_dateto[0].setText(leaveFrom_);
                            }
                        }


                    }
                }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });


        sp_class[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Turns each comma-separated chosen name into every barcode whose name matches,
                // ignoring case and surrounding spaces; when the loader list holds the same name
                // twice, both barcodes are added. A Select item leaves the previous list
                // untouched.
                if (!sp_class[0].getSelectedItem().toString().equals("Select")) {

                    Attened = CommonValidation.getNonNullStringCustom(sp_class[0].getSelectedItem().toString(), "");
                    Borcode_Attened_by_list.clear();

                    List<String> listFromCommaString = CommonString.getListFromCommaString(Attened);
                    for (int k = 0; k < listFromCommaString.size(); k++) {
                        for (int j = 0; j < Name_Attened_by_list.size(); j++) {
                            if (Name_Attened_by_list.get(j).trim().equalsIgnoreCase(listFromCommaString.get(k).trim())) {
                                Borcode_Attened_by_list.add(Res_Borcode_Attened_by_list.get(j));
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_designation[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the follower barcode list and follower_edit, which is used as the
                // preselected value when the dialog reopens.
                if (sp_designation[0].getSelectedItem().toString() != "Select" || sp_designation[0].getSelectedItem().toString().equalsIgnoreCase("")) {
                    Borcode_Followers_list.clear();

                    follower_edit = CommonValidation.getNonNullStringCustom(sp_designation[0].getSelectedItem().toString(), "");

                    List<String> listFromCommaString = CommonString.getListFromCommaString(follower_edit);
                    // Emptied after splitting, so the loop below refills it with barcodes instead
                    // of names: two matches give "x,y," with a trailing comma.
                    follower_edit = "";

                    for (int k = 0; k < listFromCommaString.size(); k++) {
                        for (int j = 0; j < Name_Followers_list.size(); j++) {
                            if (Name_Followers_list.get(j).trim().equalsIgnoreCase(listFromCommaString.get(k).trim())) {
                                Borcode_Followers_list.add(Res_Borcode_Followers_list.get(j));
                                follower_edit = follower_edit + Res_Borcode_Followers_list.get(j) + ",";
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        sp_postedby[0].setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Same name-to-barcode mapping for the transcript spinner, also rebuilding
                // Transcript_edit for preselection when the dialog reopens.
                if (!sp_postedby[0].getSelectedItem().toString().equals("Select")) {
                    Transcript = CommonValidation.getNonNullStringCustom(sp_postedby[0].getSelectedItem().toString(), "");

                    transc_list.clear();
                    Transcript_edit = "";

                    List<String> listFromCommaString = CommonString.getListFromCommaString(Transcript);
                    for (int k = 0; k < listFromCommaString.size(); k++) {
                        for (int j = 0; j < Name_Trans_list.size(); j++) {
                            if (Name_Trans_list.get(j).trim().equalsIgnoreCase(listFromCommaString.get(k).trim())) {
                                transc_list.add(Res_Borcode_Trans_list.get(j));
                                Transcript_edit = Transcript_edit + Res_Borcode_Trans_list.get(j) + ",";
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The Filter item is added in code with id menuItemFilter and always shown as a toolbar
        // icon.
        menu.add(Menu.NONE, menuItemFilter, Menu.NONE, "Filter");

        MenuItem menuItemSettings = menu.findItem(menuItemFilter);
        menuItemSettings.setIcon(R.drawable.filter_icon);
        menuItemSettings.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItemSettings.setVisible(true);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDestroy() {
        // Stops the queue's dispatchers so queued requests are not sent after the fragment is
        // gone, and nulls the field so getRequestQueue would build a new queue.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {

            // The toolbar up arrow closes the whole host activity.
            case android.R.id.home:
                getActivity().finish();
                return true;
            case menuItemFilter:
                // The dialog's spinners load their options from the server, so it opens only when
                // online.
                if (CommonInternetChecker.isOnline(context)) {
                    openFilterPopup();
                } else {
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
                return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
