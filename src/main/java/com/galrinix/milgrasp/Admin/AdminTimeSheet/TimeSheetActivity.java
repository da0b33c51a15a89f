/*
 * Hosts three tab fragments in a ViewPager and keeps their filter strings as public fields they
 * can reach through this activity. The permission reply sets canAdd and canAddAttendance, then
 * rebuilds the options menu so "Add Task" appears or stays hidden. The add and edit dialog posts
 * the title and description with the session fields. On success, saved closes it, broadcasts the
 * refresh actions the task lists listen for, and writes an "Add" or "Edit" log through insertLog.
 * showLogPoup and insertLog are public so task rows can call them on this activity.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters.LogsAdapter;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.fragments.AllTasksFragment;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.fragments.TaskCompletedFragment;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.fragments.TaskRunningFragment;
import com.galrinix.milgrasp.Common.CommonPermission;
import com.galrinix.milgrasp.Common.CommonPermissionOnPermissionRecieved;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The staff time sheet: Running, Completed and All tasks tabs, whose filters the tabs read from
 * here. Holds the add/edit task dialog, a task's log popup and the log writer the rows call. With
 * the add permission of "TimeSheet|~|My" a task can be added; with its approve permission starting
 * a task with a shift also marks the user present for that shift.
 */
public class TimeSheetActivity extends AppCompatActivity {

    /**
     * All filters start as empty strings and are public so the tab fragments can read them here.
     */
    public String runningDateFrom = "", runningdateTo = "", runningStatusFilter = "";
    public String completedDateFrom = "", completedDateTo = "";
    public String allDateFrom = "", allDateTo = "", allStatusFilter = "";
    /**
     * Stays false until the permission reply, and becomes true only when the approval value is
     * exactly "1".
     */
    public boolean canAddAttendance;
    /**
     * Read by onCreateOptionsMenu; false until the permission reply.
     */
    boolean canAdd;
    /**
     * Always this activity, set first thing in onCreate before any other use.
     */
    Context context;
    String branch, academicyear, usertype, username, barcode, name, department;

    /** Reply of a task added, or of the attendance marked: the server's message in "result". */
    public static class InsertedData {
        /**
         * For an added task, this value is passed to saved as the featureid and becomes the log's
         * refId.
         */
        @SerializedName("result")
        private String result;

        public String getResult() {
            return result;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the leave application layout, which has to provide the toolbar, viewPager and
        // tabLayout ids used below.
        setContentView(R.layout.activity_admin_leave_application);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Time Sheet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        UserDataSQLite user = new UserDataSQLite(context);
        branch = user.getBranch();
        academicyear = user.getAcademicyear();
        usertype = user.getUsertype();
        username = user.getUsername();
        barcode = user.getBarcode();
        name = user.getName();
        department = user.getDepartment();

        // The fragments are created once, and getItem returns these same instances instead of
        // building new ones.
        final Fragment[] tabs = {new TaskRunningFragment(), new TaskCompletedFragment(), new AllTasksFragment()};
        final String[] titles = {"Running", "Completed", "All"};
        ViewPager viewPager = findViewById(R.id.viewPager);
        // A limit of 2 with three pages keeps every tab alive, so switching tabs does not rebuild
        // the others.
        viewPager.setOffscreenPageLimit(2);
        // With this behaviour only the visible tab is resumed, and the other pages stay at the
        // started state.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.tabLayout)).setupWithViewPager(viewPager);

        // The key is fixed to "TimeSheet|~|My" for every tab.
        CommonPermission.getPermission(context, "TimeSheet|~|My", CommonFeature.permission, branch, academicyear, usertype,
                new CommonPermissionOnPermissionRecieved() {
                    @Override
                    public void onPermissionReceived(Boolean isReceived, String add, String edit, String view, String delete, String approval) {
                        // Both flags need a positive reply and exactly "1", so "0", an empty value
                        // or null all deny.
                        canAdd = isReceived && "1".equals(add);
                        canAddAttendance = isReceived && "1".equals(approval);
                        // The menu is usually built before this reply arrives, so invalidating it
                        // makes onCreateOptionsMenu run again with the new canAdd.
                        invalidateOptionsMenu();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (canAdd) {
            // Item id 1 is what onOptionsItemSelected matches to open the add dialog.
            menu.add(0, 1, 0, "Add Task").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            // A null model with "add" always opens a new task form; fromRunning does not matter
            // for adds.
            showAddDialog(null, "add", false);
        } else if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // super is called for handled items too, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds a task to the user's own sheet, or (mode "edit") changes the title and description of
     * model; fromRunning tells which tab's list to refresh after an edit.
     */
    public void showAddDialog(final TimeSheetModel model, final String mode, final boolean fromRunning) {
        // Editing needs both mode "edit" and a model; "edit" with a null model falls back to the
        // add form.
        final boolean edit = "edit".equals(mode) && model != null;
        View form = LayoutInflater.from(context).inflate(R.layout.timesheet_add_dialog, null);
        final EditText et_title = form.findViewById(R.id.et_title);
        final EditText et_description = form.findViewById(R.id.et_description);
        if (edit) {
            et_title.setText(model.getTitle());
            et_description.setText(model.getDescription());
        }
        // The positive button is given no listener here and one is attached after show. That keeps
        // the dialog open when validation fails, since the builder's own listener would always
        // dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle(edit ? "Edit Task" : "Add Task").setView(form)
                .setPositiveButton(edit ? "Update" : "Add", null).setNegativeButton("Cancel", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            String title = et_title.getText().toString().trim();
            // The title is trimmed first, so a title of only spaces is rejected too.
            if (title.isEmpty()) {
                et_title.setError("Enter the title");
                return;
            }
            // Each click starts from a fresh map of the session fields.
            Map<String, String> map = session();
            map.put("title", title);
            map.put("description", et_description.getText().toString().trim());
            if (edit) {
                // An edit identifies the task by its featureid and sends no assignto.
                map.put("featureid", model.getFeatureid());
                APIClient.getRetrofit(context, "").updateTimeSheet(map).enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        // The running or all list is refreshed depending on fromRunning, and saved
                        // refreshes the all list as well.
                        saved(response.isSuccessful(), dialog, model.getFeatureid(), "Edit",
                                fromRunning ? "ation.refresh.task.running" : "ation.refresh.task.all");
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        // Nulls are passed because saved returns on failure before it reads them.
                        saved(false, dialog, null, null, null);
                    }
                });
            } else {
                // A new task is always assigned to the user's own barcode.
                map.put("assignto", barcode);
                APIClient.getRetrofit(context, "").addTimeSheet(map).enqueue(new Callback<InsertedData>() {
                    @Override
                    public void onResponse(Call<InsertedData> call, Response<InsertedData> response) {
                        // A missing body already makes ok false; the "" guard only avoids a null
                        // dereference while building the arguments.
                        saved(response.isSuccessful() && response.body() != null, dialog,
                                response.body() == null ? "" : response.body().getResult(), "Add", "ation.refresh.task.running");
                    }

                    @Override
                    public void onFailure(Call<InsertedData> call, Throwable t) {
                        saved(false, dialog, null, null, null);
                    }
                });
            }
        });
    }

    /**
     * On failure the dialog stays open with a toast so the user can retry. On success it closes,
     * the lists are refreshed, and then the log is written.
     */
    private void saved(boolean ok, AlertDialog dialog, String featureid, String action, String refresh) {
        if (!ok) {
            CommonToast.somethingWentWrong(context);
            return;
        }
        dialog.dismiss();
        // When refresh is "ation.refresh.task.all" itself, the all list receives two broadcasts.
        sendBroadcast(new Intent(refresh));
        sendBroadcast(new Intent("ation.refresh.task.all"));
        LogModel log = new LogModel();
        log.setRefId(featureid);
        log.setBranch(branch);
        log.setAcademicyear(academicyear);
        log.setAction(action);
        log.setUsername(username);
        log.setUsertype(usertype);
        // The timestamp is always sent empty from here.
        log.setTimestamp("");
        log.setAssignaTo(name);
        log.setPlatform("Android");
        insertLog(log);
    }

    /**
     * Both "platform" and "mobileos" are sent: the first as the literal "Android", the second from
     * AppConfig.
     */
    private Map<String, String> session() {
        Map<String, String> map = new HashMap<>();
        map.put("branch", branch);
        map.put("academicyear", academicyear);
        map.put("requestfrom", AppConfig.requestfrom);
        map.put("barcode", barcode);
        map.put("username", username);
        map.put("usertype", usertype);
        map.put("name", name);
        map.put("department", department);
        map.put("platform", "Android");
        map.put("mobileos", AppConfig.Android);
        return map;
    }

    /** The task's activity log, newest as the server orders it, in a popup. */
    public void showLogPoup(final TimeSheetModel model) {
        // refid is the task's featureid, the same key insertLog writes.
        Map<String, String> map = session();
        map.put("refid", model.getFeatureid());
        APIClient.getRetrofit(context, "").getLog(map).enqueue(new Callback<List<LogModel>>() {
            @Override
            public void onResponse(Call<List<LogModel>> call, Response<List<LogModel>> response) {
                // An unsuccessful reply, a missing body and an empty list are all treated as
                // having no log.
                if (!response.isSuccessful() || response.body() == null || response.body().isEmpty()) {
                    Toast.makeText(context, "No log found", Toast.LENGTH_SHORT).show();
                    return;
                }
                RecyclerView logs = new RecyclerView(context);
                logs.setLayoutManager(new LinearLayoutManager(context));
                // The adapter receives the task as well as its entries.
                logs.setAdapter(new LogsAdapter(context, response.body(), model));
                new AlertDialog.Builder(context).setTitle(model.getTitle()).setView(logs).setPositiveButton("Close", null).show();
            }

            @Override
            public void onFailure(Call<List<LogModel>> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /** Writes one log entry of a task, with the device's last known place when it may be read. */
    public void insertLog(LogModel log) {
        // These values are sent whenever the permission is missing or no location fix is known.
        String latitude = "0.0", longitude = "0.0";
        // Only fine location is checked, and the permission is never requested here.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Reads only the GPS provider's last fix, which can be old or null.
            Location place = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (place != null) {
                // Concatenation turns the double into text, e.g. 12.5 becomes "12.5".
                latitude = "" + place.getLatitude();
                longitude = "" + place.getLongitude();
            }
        }
        Map<String, String> map = new HashMap<>();
        map.put("refid", log.getRefId());
        map.put("branch", log.getBranch());
        map.put("academicyear", log.getAcademicyear());
        map.put("action", log.getAction());
        map.put("username", log.getUsername());
        map.put("usertype", log.getUsertype());
        map.put("timestamp", log.getTimestamp());
        map.put("assignto", log.getAssignaTo());
        map.put("platform", log.getPlatform());
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("requestfrom", AppConfig.requestfrom);
        // Both callbacks are empty, so a failed log write is silent and callers never learn the
        // result.
        APIClient.getRetrofit(context, "").insertLog(map).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
            }
        });
    }
}
