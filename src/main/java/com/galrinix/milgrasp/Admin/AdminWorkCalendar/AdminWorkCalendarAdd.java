/*
 * One form serves both adding and editing a task and sends it in a single request. onCreate reads
 * the mode, fills the fields from the extras when editing, and starts the asynchronous staff load
 * behind the followers picker. submit validates the form, builds a map whose task keys gain a "u"
 * suffix when editing, turns the picked follower names into barcodes and posts to the insert or
 * update endpoint.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a task to the user's work calendar (Insert/query WorkCalendar/), or with extra mod "edit"
 * changes one (Update/query WorkCalendar/, the fields with a "u" and updateid = extra iddd): title,
 * description, start and due dates, priority, tags, public or not, and followers among the staff
 * (their barcodes; extra foll holds the task's). The task is assigned to its assignee (extra assi)
 * or else to the user.
 */
public class AdminWorkCalendarAdd extends AppCompatActivity {

    /**
     * The order fixes the spinner positions; the selected text itself is sent as the priority.
     */
    private static final List<String> PRIORITIES = Arrays.asList("Low", "Medium", "High", "Urgent");

    private Context context;
    private EditText et_title, et_description, et_start_date, et_due_date, et_tags;
    private Spinner sp_priority;
    private CheckBox cb_public;
    private MultiSpinnerSearch sp_followers;
    /**
     * Both lists start empty, so submit resolves no followers until the staff load succeeds. The
     * listener replaces both lists together, and index i of one matches index i of the other.
     */
    private List<String> staffNames = new ArrayList<>(), staffBarcodes = new ArrayList<>();
    /**
     * repeat has no field on this screen: an edit carries it over from extra repe, and an add
     * sends it empty.
     */
    private String mod, id, assignedTo, repeat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_work_calendar_add);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        mod = getIntent().getStringExtra("mod");
        boolean edit = "edit".equals(mod);
        getSupportActionBar().setTitle(edit ? "Edit Task" : "Add Task");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        final UserDataSQLite user = new UserDataSQLite(context);
        et_title = findViewById(R.id.et_title);
        et_description = findViewById(R.id.et_description);
        et_start_date = findViewById(R.id.et_start_date);
        et_due_date = findViewById(R.id.et_due_date);
        et_tags = findViewById(R.id.et_tags);
        cb_public = findViewById(R.id.cb_public);
        sp_priority = findViewById(R.id.sp_priority);
        sp_priority.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, PRIORITIES));
        sp_followers = findViewById(R.id.sp_followers);

        // The user's own barcode is the default assignee; only a non-empty assi extra replaces it.
        assignedTo = user.getBarcode();
        repeat = "";
        if (edit) {
            id = getIntent().getStringExtra("iddd");
            et_title.setText(getIntent().getStringExtra("titl"));
            et_description.setText(getIntent().getStringExtra("desc"));
            et_start_date.setText(getIntent().getStringExtra("star"));
            et_due_date.setText(getIntent().getStringExtra("dued"));
            et_tags.setText(getIntent().getStringExtra("tags"));
            // Only the exact string "1" checks the box; null or any other value leaves it
            // unchecked.
            cb_public.setChecked("1".equals(getIntent().getStringExtra("ispu")));
            // indexOf gives -1 for a missing or unknown priority, and Math.max turns that into 0,
            // so such a task shows Low. "High", for example, selects position 2.
            sp_priority.setSelection(Math.max(0, PRIORITIES.indexOf(getIntent().getStringExtra("prio"))));
            // May set repeat to null, which submit sends as an empty string.
            repeat = getIntent().getStringExtra("repe");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("assi"))) {
                assignedTo = getIntent().getStringExtra("assi");
            }
        }
        // On failure the listener keeps the previous name and barcode lists, which start empty.
        new CommonSpinner(context).getSecStaffAllWithSelection(user.getBranch(), user.getAcademicyear(), user.getUsertype(),
                sp_followers, edit ? "edit" : "", false, new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> names, List<String> barcodes) {
                        if (isReceived) {
                            staffNames = names;
                            staffBarcodes = barcodes;
                        }
                    }
                });

        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> submit(user));
    }

    private void submit(UserDataSQLite user) {
        // Title and dates are trimmed, so whitespace alone counts as empty.
        String title = et_title.getText().toString().trim();
        String start = et_start_date.getText().toString().trim();
        String due = et_due_date.getText().toString().trim();
        // A missing title marks the field and a missing date shows a toast; either way nothing is
        // sent.
        if (title.isEmpty()) {
            et_title.setError("Enter the title");
            return;
        }
        if (start.isEmpty() || due.isEmpty()) {
            CommonToast.showToast(context, "Enter the start and due dates");
            return;
        }
        boolean edit = "edit".equals(mod);
        // When editing, the task fields take a "u" suffix, so title becomes titleu; the user and
        // branch keys keep their plain names.
        String u = edit ? "u" : "";
        Map<String, String> map = new HashMap<>();
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("branch", user.getBranch());
        map.put("academicyear", user.getAcademicyear());
        map.put("username", user.getUsername());
        map.put("usertype", user.getUsertype());
        map.put("name", user.getName());
        map.put("title" + u, title);
        map.put("description" + u, et_description.getText().toString().trim());
        map.put("start_date" + u, start);
        map.put("due_date" + u, due);
        map.put("priority" + u, sp_priority.getSelectedItem().toString());
        map.put("repeat_every" + u, repeat == null ? "" : repeat);
        map.put("tags" + u, et_tags.getText().toString().trim());
        map.put("is_public" + u, cb_public.isChecked() ? "1" : "0");
        List<String> followers = new ArrayList<>();
        // A null selection is passed as an empty string. Each name from the selection is looked up
        // in staffNames, and the barcode at the same index is sent. With names [A, B], barcodes
        // [x, y] and a selection yielding B, the result is [y]. Unknown names are dropped, and a
        // name listed twice resolves to its first index.
        for (String name : CommonString.getListFromCommaString(sp_followers.getSelectedItem() == null ? "" : sp_followers.getSelectedItem().toString())) {
            int at = staffNames.indexOf(name);
            if (at >= 0 && at < staffBarcodes.size()) {
                followers.add(staffBarcodes.get(at));
            }
        }
        // When editing, an empty result falls back to the comma list in extra foll, so the task
        // keeps its followers when none resolve.
        if (edit && followers.isEmpty()) {
            followers = CommonString.getListFromCommaString(getIntent().getStringExtra("foll"));
        }
        List<String> assigned = Arrays.asList(assignedTo);
        AdminWorkCalendarApiInterface api;
        Call<CommonJSONResponse> call;
        if (edit) {
            // Only an edit sends updateid; otherwise both calls take the same map, followers and
            // one-element assignee list.
            map.put("updateid", id);
            api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_update_query_final + "WorkCalendar/", false)
                    .create(AdminWorkCalendarApiInterface.class);
            call = api.updateWorkCalendar(map, followers, assigned);
        } else {
            api = CommonNetworking.getRetroClient(context, AppConfig.rest_api_insert_query_final + "WorkCalendar/", false)
                    .create(AdminWorkCalendarApiInterface.class);
            call = api.addWorkCalendar(map, followers, assigned);
        }
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                // Success needs an HTTP success, a body, and an error flag that is not true, so a
                // null error counts as success.
                if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())) {
                    Toast.makeText(context, edit ? "Task updated" : "Task added", Toast.LENGTH_SHORT).show();
                    CommonIntents.sendReturnIntent(context);
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                // Network failures and responses that cannot be read end here with the same
                // message, and the form stays filled for another try.
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen without sending; the event still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
