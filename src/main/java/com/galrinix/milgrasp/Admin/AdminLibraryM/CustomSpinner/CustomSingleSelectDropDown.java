/*
 * Shows a modal dialog with a search box and a list of author names fetched page by page from the
 * library server, and reports the chosen row's position to the caller. Construction shows the
 * dialog at once and fetches the first page. loadJSON restarts from offset zero with the current
 * search key, while loadMoreJSON, started by the scroll listener at the bottom of the list,
 * appends the next page. The name list is shared with the adapter and the ids list runs parallel
 * to it; both are handed live to OnDataListListener after each page. count, loading and
 * userScrolled keep the paging in order.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.CustomSpinner;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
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

public class CustomSingleSelectDropDown implements SearchView.OnQueryTextListener, CustomSpinnerSingleSelectAdapter.OnClickListener{

    Context context;
    ProgressDialog progressDialog;
    ProgressBar progressBar;
    AlertDialog alertDialog;
    /**
     * Names shown in the dialog; the adapter is built on this same list, so it is cleared and
     * appended in place rather than replaced, and each change is followed by notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();

    String burl = "";
    String branch = "";
    String academicyear = "";
    String libraryid = "";

    CustomSpinnerSingleSelectAdapter adapter;
    /**
     * Offset sent for the next page; loadJSON resets it to 0, and it rises by limit only after a
     * page with at least one item parses fully, so a failed request retries the same offset.
     */
    int count = 0;
    private LinearLayoutManager linearLayoutManager;
    private SearchView searchView;
    private RecyclerView recyclerView;
    /**
     * Starts true so the first downward scroll can trigger a page; the scroll listener clears it
     * after triggering, and only a new drag sets it again.
     */
    private boolean userScrolled = true;
    /**
     * Set while a loadMoreJSON request is in flight so the scroll listener does not queue a second
     * page.
     */
    private boolean loading = false;
    private String _search_key = "";
    /**
     * Page size, sent as the first path segment of each request URL.
     */
    int limit = 20;
    /**
     * Server ids kept at the same positions as the names in list, so index i of both lists
     * describes one author.
     */
    private List<String> ids = new ArrayList<>();
    private RequestQueue requestQueue;

    public OnDataListListener OnDataListListener;
    public OnClickItemListener onItemClickListener;

    /**
     * Extra POST fields supplied by the caller and merged into every request.
     */
    Map<String,String> map;

    public CustomSingleSelectDropDown(Context context,   Map<String,String> map,
                                OnDataListListener OnDataListListener, OnClickItemListener onItemClickListener){
        this.context = context;
        this.map = map;
        this.OnDataListListener = OnDataListListener;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    public void setOnDataListListener(OnDataListListener OnDataListListener){
        this.OnDataListListener = OnDataListListener;
    }

    public void setOnClickItemListener(OnClickItemListener onClickItemListener){
        this.onItemClickListener = onClickItemListener;
    }

    public void init(){

        // progressDialog covers the first-page load; later pages use the in-dialog progressBar
        // instead.
        progressDialog = new ProgressDialog(context);

        burl = CommonSubdomain.getSubdomain(context);
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Select");
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialog_single_select = inflater.inflate(R.layout.activity_custom_single_select_drop_down, null, false);

        searchView = (SearchView)dialog_single_select.findViewById(R.id.searchView);
        recyclerView = (RecyclerView)dialog_single_select.findViewById(R.id.recyclerView);
        progressBar = (ProgressBar)dialog_single_select.findViewById(R.id.progressBar);

        searchView.setOnQueryTextListener(this);

        linearLayoutManager = new LinearLayoutManager(context);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(true);

        // The adapter must exist before loadJSON runs, since loadJSON notifies it straight away.
        adapter = new CustomSpinnerSingleSelectAdapter(context,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnClickListener(this);

        builder.setView(dialog_single_select);
        alertDialog = builder.create();

        // Shown before any data arrives; rows appear as the response fills list.
        alertDialog.show();

        implementScrollListener();

        loadJSON();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // A submitted non-empty query restarts paging from offset 0 with that key; returning false
        // leaves SearchView's default submit handling in place.
        if (!query.isEmpty()) {
            _search_key = query;
            loadJSON();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Typing alone sends no request; only clearing the box reloads, with an empty search key.
        if(newText.isEmpty()){
            _search_key = "";
            loadJSON();
        }
        return false;
    }

    public void loadJSON() {
        // Resets paging and empties both lists before the request, so with the default limit the
        // first page URL is always getAuthorsByLibrary/20/0; when offline nothing is requested and
        // the list stays empty.
        count = 0;
        list.clear();
        ids.clear();
        adapter.notifyDataSetChanged();
        // l is the ids field itself, so ids appended in the response callback land in the field.
        List<String> l = ids;
        List<List<String>> l1 = new ArrayList<>();
        List<String> l2 = new ArrayList<>();
        List<String> l3 = new ArrayList<>();

        String url_endpoint = "getAuthorsByLibrary/" + String.valueOf(limit) + "/" + String.valueOf(count);

        String url = burl + AppConfig.library_api + url_endpoint;
        if (CommonInternetChecker.isOnline(context)) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response.toString());

                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            JSONArray jsonArray = null;

                            try {

                                // A body that is not JSON or lacks a result array throws
                                // JSONException, which leaves the lists empty and shows the
                                // generic error toast.
                                jsonArray = new JSONObject(response).getJSONArray("result");

                                if (jsonArray.length() > 0) {

                                    try {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // getString throws if an item lacks author or id; the
                                            // inner catch then ends the loop, keeping the items
                                            // already added, and skips both the listener call and
                                            // the count update.
                                            String _name = jsonObject.getString("author");
                                            String _id = jsonObject.getString("id");
                                            l.add(_id);
                                            list.add(_name);
                                        }

                                        // The listener receives the live names list at index 0 and
                                        // the live ids list at index 1, not copies, so later pages
                                        // and the next loadJSON change what it holds.
                                        l1.add(list);
                                        l1.add(l);

                                        OnDataListListener.onList(l1);

                                        adapter.notifyDataSetChanged();
                                        // After the first page, count becomes 20 with the default
                                        // limit, so the next loadMoreJSON asks for
                                        // getAuthorsByLibrary/20/20.
                                        count = count + limit;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // The placeholder goes into the names list only; ids stays
                                    // empty and the listener is not called.
                                    list.add("No Data Found");
                                    adapter.notifyDataSetChanged();
                                    CommonToast.noDataFound(context);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                    // Timeouts also get a slow-connection notice on top of the generic error
                    // toast.
                    if(error instanceof TimeoutError){
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }

            }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("searchkey", _search_key);

                    // Added last, so any caller key equal to requestfrom, branch, academicyear or
                    // searchkey replaces the default value.
                    params.putAll(map);

                    return params;
                }
            };

            // Obtained from VolleySingleton on first use and reused by both load methods.
            if (requestQueue == null) {
                requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            }
            requestQueue.add(stringRequest);
        }
    }

    /**
     * Appends the page at the current count offset without clearing, using the same search key and
     * parameters as loadJSON; progress shows in the dialog's own progressBar so the list stays in
     * view.
     */
    public void loadMoreJSON() {

        // The id list carries over from earlier pages, so ids and names both span all pages.
        List<String> l = ids;
        List<List<String>> l1 = new ArrayList<>();
        List<String> l2 = new ArrayList<>();
        List<String> l3 = new ArrayList<>();


        // With count at 40, for example, this requests getAuthorsByLibrary/20/40.
        String url_endpoint = "getAuthorsByLibrary/" + String.valueOf(limit) + "/" + String.valueOf(count);

        String url = burl + AppConfig.library_api + url_endpoint;
        progressBar.setVisibility(View.VISIBLE);

        if (CommonInternetChecker.isOnline(context)) {
            loading = true;

            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.d("Spinner Data", "Spinner Response: " + response.toString());

                            // Cleared on success and on error alike, so paging can resume after
                            // either outcome.
                            loading = false;
                            progressBar.setVisibility(View.GONE);

                            JSONArray jsonArray = null;

                            try {

                                jsonArray = new JSONObject(response).getJSONArray("result");

                                if (jsonArray.length() > 0) {

                                    try {

                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            String _name = jsonObject.getString("author");
                                            String _id = jsonObject.getString("id");
                                            l.add(_id);
                                            list.add(_name);
                                        }

                                        l1.add(list);
                                        l1.add(l);

                                        OnDataListListener.onList(l1);

                                        adapter.notifyDataSetChanged();
                                        count = count + limit;

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    // An empty page leaves count unchanged, so scrolling to the
                                    // bottom again asks for the same offset.
                                    CommonToast.noMoreDataFound(context);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                CommonToast.somethingWentWrong(context);
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                    CommonToast.somethingWentWrong(context);
                    loading = false;
                    progressBar.setVisibility(View.GONE);

                    if(error instanceof TimeoutError){
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }

            }) {
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<>();
                    params.put("requestfrom", AppConfig.requestfrom);
                    params.put("branch", branch);
                    params.put("academicyear", academicyear);
                    params.put("searchkey", _search_key);

                    params.putAll(map);

                    return params;
                }
            };

            if (requestQueue == null) {
                requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            }
            requestQueue.add(stringRequest);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The position indexes the names list, and the same index in the ids list passed to onList
        // gives that author's id; the dialog closes after the caller is told.
        onItemClickListener.itemClick(position);
        alertDialog.dismiss();
    }

    /**
     * Called after each page that parses fully with at least one item; index 0 holds names and
     * index 1 holds ids.
     */
    public interface OnDataListListener {
        void onList(List<List<String>> list);
    }

    public interface OnClickItemListener {
        void itemClick(int pos);
    }

    private void implementScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                super.onScrollStateChanged(rv, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true;
                }

            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                // Only downward scrolls are checked, so scrolling back up never loads.
                if (dy > 0) {
                    int visibleItemCount = linearLayoutManager.getChildCount();
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Load the next page once the last item has scrolled into view
                    if (!loading && userScrolled) {
                        // True once the last row is on screen, e.g. with 20 rows, first visible
                        // position 12 and 8 rows visible, 8 + 12 = 20 triggers the next page.
                        if ((visibleItemCount + pastVisibleItems) == totalItemCount) {
                            // Cleared before loading so further scroll events from the same
                            // gesture cannot request another page.
                            userScrolled = false;

                            if (CommonInternetChecker.isOnline(context)) {
                                loadMoreJSON();
                            }
                        }
                    }
                }
            }
        });
    }
}
