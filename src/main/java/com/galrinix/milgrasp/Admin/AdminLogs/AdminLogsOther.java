/*
 * Shows other staff's logs by reusing every step of AdminLogsMy's paging and offline storage. It
 * overrides only whose logs the tab starts with and which Realm file it keeps. A filter menu item
 * opens a dialog of three linked spinners; its choices go into the department, designation and
 * user fields the parent sends with each request. Both Filter and Reset then call onRefresh, which
 * starts again from page 0 when online.
 */
package com.galrinix.milgrasp.Admin.AdminLogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

/**
 * "Other" tab of AdminLogs: the activity log of the other staff, narrowed by the filter (menu) to a
 * department, a designation and one user. Paging and the offline copy work as in the "My" tab.
 */
public class AdminLogsOther extends AdminLogsMy {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is never invoked and the filter
        // item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    String startUser(UserDataSQLite userDataSQLite) {
        // before any filter: everyone's logs (no user named)
        return "";
    }

    @Override
    String realmName() {
        return "adminLogsOtherRealm.realm";
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.filter) {
            openFilterPopup();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Department, then its designations, then their users; "Select All" leaves that part open. */
    void openFilterPopup() {
        View promptView = LayoutInflater.from(context).inflate(R.layout.admin_logs_other_filter, null);
        final Spinner sp_department = promptView.findViewById(R.id.sp_department);
        final Spinner sp_designation = promptView.findViewById(R.id.sp_designation);
        final Spinner sp_user = promptView.findViewById(R.id.sp_user);
        final CommonSpinner commonSpinner = new CommonSpinner(context);
        // Passes the department from the last applied filter, so a reopened dialog starts from the
        // current narrowing.
        commonSpinner.getDepartmentWithoutSection(sp_department, "edit", department);
        sp_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every department choice reloads the designation spinner for that department,
                // which in turn fires the designation listener.
                commonSpinner.getDesignationFromDepartment(sp_department.getSelectedItem().toString(), sp_designation, "edit", designation);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        sp_designation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The user list depends on both the chosen department and designation, and is
                // reloaded each time the designation changes.
                commonSpinner.getUsersFromDesignation(sp_department.getSelectedItem().toString(),
                        sp_designation.getSelectedItem().toString(), sp_user, "edit", user);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        new AlertDialog.Builder(context)
                .setIcon(R.mipmap.milgrasplogo)
                .setTitle("Filter")
                .setView(promptView)
                .setPositiveButton("Filter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // chosen turns "Select All" or an empty spinner into "", and the request
                        // reads "" as no narrowing.
                        department = chosen(sp_department);
                        designation = chosen(sp_designation);
                        user = chosen(sp_user);
                        // users are listed as "name (username)"
                        if (user.contains("(") && user.contains(")")) {
                            // Keeps the text between the first "(" and the first ")", so "Name
                            // (u101)" becomes "u101".
                            user = user.substring(user.indexOf("(") + 1, user.indexOf(")"));
                        }
                        // Online, this reloads from page 0 with the new filter. Offline, it shows
                        // the stored copy of the last filtered load.
                        onRefresh();
                    }
                })
                .setNeutralButton("Reset", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears all three parts, so the next load matches startUser's "" and
                        // lists everyone again.
                        department = "";
                        designation = "";
                        user = "";
                        onRefresh();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    private static String chosen(Spinner spinner) {
        Object item = spinner.getSelectedItem();
        return item == null || item.toString().equals("Select All") ? "" : item.toString();
    }
}
