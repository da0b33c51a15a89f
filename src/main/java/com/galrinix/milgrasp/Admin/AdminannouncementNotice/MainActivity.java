/*
 * Keeps one growing list, data, shared with a single adapter. load(true) resets the offset and
 * puts a new adapter on the list; load(false) appends the next page and notifies only the inserted
 * range. Loading starts only after CommonPermission answers, because the edit and delete rights
 * are handed to the adapter when it is built. The loading and lastPage flags gate the scroll
 * listener, so scrolling never starts a second page request while one is out, and paging stops at
 * the first empty page. A refresh and a RESULT_OK from request 3007 both restart from offset 0.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The staff's announcements (sidebar feature "Announcement"): pages of 10
 * (MobileCommon/getAnnouncement/10/&lt;offset&gt;/, "announcement" rows with the keys of AnnouncementModel), the next page when scrolled
 * to the end, in the announcement rows (details, audio, attachment, and edit and delete as the
 * "Announcement" permission allows); a new announcement in AdminAnnouncementNoticeEdit when it
 * allows adding. A details or edit screen returns with request 3007; a change reloads the list.
 */
public class MainActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /** Set by the rows while one of their screens is open; cleared when the list is back. */
    public static boolean pause;

    private Context context;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TextView tv_no_data;
    /**
     * The adapter keeps this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<AnnouncementModel> data = new ArrayList<>();
    private AdminannouncementAdapter adapter;
    private String branch, academicyear, username, usertype, classdiv, designation, burl;
    /**
     * Both are "0" until the permission reply arrives; they reach the rows only when load(true)
     * builds a new adapter.
     */
    private String permissionedit = "0", permissiondelete = "0";
    /**
     * The number of rows loaded so far, used as the next page's offset in the URL.
     */
    private int count;
    /**
     * loading blocks scroll-triggered loads while a request is out; lastPage stops them after an
     * empty or failed page, until load(true) resets it.
     */
    private boolean loading, lastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_add);
        context = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Announcement");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        username = user.getUsername();
        usertype = user.getUsertype();
        classdiv = user.getClassdiv();
        designation = user.getDesignation();
        burl = CommonSubdomain.getSubdomain(context);

        tv_no_data = findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_announcement_found);
        recyclerView = findViewById(R.id.my_recycler_view);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Reacts to downward scrolls only, once the last row is in view. With 10 rows
                // loaded, a visible position of 9 meets 9 >= 10 - 1 and asks for offset 10.
                if (dy > 0 && !loading && !lastPage && layoutManager.findLastVisibleItemPosition() >= data.size() - 1) {
                    load(false);
                }
            }
        });
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        final View fab_add = findViewById(R.id.fab_add);
        fab_add.setContentDescription(getString(R.string.add_announcement));
        // 3007 is the request code onActivityResult reloads on.
        fab_add.setOnClickListener(v -> startActivityForResult(new Intent(context, AdminAnnouncementNoticeEdit.class), 3007));

        // When offline, only the connection dialog shows and no load runs; a pull to refresh is
        // then the way to load.
        if (CommonInternetChecker.isOnline(context)) {
            CommonPermission.getPermission(this, "Announcement", "1,1,1,1,1", branch, academicyear, usertype,
                    (isRecieved, add, edit, view, delete, approve) -> {
                        // If the permission reply doesn't arrive, the defaults stay and the add
                        // button keeps the visibility the layout gives it; the list loads either
                        // way.
                        if (isRecieved) {
                            permissionedit = edit;
                            permissiondelete = delete;
                            fab_add.setVisibility("1".equals(add) ? View.VISIBLE : View.GONE);
                        }
                        load(true);
                    });
        } else {
            CommonInternetChecker.showConnectionErrorDialog(context);
        }
    }

    private void load(final boolean first) {
        // A first load restarts at offset 0 and turns paging back on.
        if (first) {
            count = 0;
            lastPage = false;
        }
        // Set before the request goes out, so the scroll listener can't queue the same page twice.
        loading = true;
        swipeRefreshLayout.setRefreshing(true);
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.mobile_common_api + "getAnnouncement/10/" + count + "/",
                response -> {
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    List<AnnouncementModel> page = new ArrayList<>();
                    try {
                        JSONObject reply = new JSONObject(response);
                        JSONArray rows = reply.optJSONArray("announcement");
                        // A missing error key counts as an error; an error reply or a missing rows
                        // array leaves the page empty.
                        if (!reply.optBoolean("error", true) && rows != null) {
                            for (int i = 0; i < rows.length(); i++) {
                                JSONObject row = rows.getJSONObject(i);
                                AnnouncementModel ann = new AnnouncementModel(row.optString("featureid"), row.optString("id"),
                                        row.optString("isboarder"), row.optString("isdayboarder"), row.optString("title"),
                                        row.optString("class"), row.optString("designation"), row.optString("description"),
                                        row.optString("video_link"), row.optString("timestamp"), row.optString("user"),
                                        row.optString("attach_audio"), row.optString("fIle_attachment"), row.optString("usertype"),
                                        row.optString("pic"));
                                // The line-broken class and designation lists aren't constructor
                                // arguments, so they are set afterwards; the detail screen prefers
                                // them.
                                ann.setClasswithline(row.optString("classwithline"));
                                ann.setDesignationwithline(row.optString("designationwithline"));
                                page.add(ann);
                            }
                        }
                    } catch (Exception e) {
                        // A parse failure midway drops the rows read so far, so a partial page is
                        // never appended.
                        page.clear();
                    }
                    // An empty page, whether real or from an error reply, ends paging; on a first
                    // load it also empties the list and shows the no-data text.
                    if (page.isEmpty()) {
                        lastPage = true;
                        if (first) {
                            data.clear();
                            CommonValidation.hideRecyclerView(recyclerView, tv_no_data);
                        }
                        return;
                    }
                    // Advances the offset by the rows received: a first page of 10 gives 10, a
                    // next page of 4 gives 14, which is the offset of the request after that.
                    count = (first ? 0 : count) + page.size();
                    if (first) {
                        data.clear();
                        data.addAll(page);
                        // A new adapter on each first load picks up the current edit and delete
                        // rights.
                        adapter = new AdminannouncementAdapter(context, data, burl, permissionedit, permissiondelete);
                        recyclerView.setAdapter(adapter);
                    } else {
                        int start = data.size();
                        data.addAll(page);
                        // Only the new rows are announced: with 10 rows and 4 new, that is
                        // positions 10 to 13.
                        adapter.notifyItemRangeInserted(start, page.size());
                    }
                    CommonValidation.showRecyclerView(recyclerView, tv_no_data);
                },
                error -> {
                    // Unlike an empty page, a request error leaves lastPage alone, so the next
                    // scroll to the end retries.
                    loading = false;
                    swipeRefreshLayout.setRefreshing(false);
                    CommonToast.somethingWentWrong(context);
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form fields; class and designation are the signed-in user's own.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("class", classdiv);
                params.put("designation", designation);
                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "announcement");
    }

    @Override
    protected void onResume() {
        super.onResume();
        pause = false;
    }

    @Override
    public void onRefresh() {
        load(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other result, or a cancel, leaves the list as it is.
        if (requestCode == 3007 && resultCode == RESULT_OK) {
            load(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Runtime permission answers are passed on to the adapter, but only once load(true) has
        // built it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (adapter != null) {
            adapter.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
