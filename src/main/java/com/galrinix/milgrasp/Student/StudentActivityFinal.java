/*
 * Sets up the toolbar with the stored user's name and sends a user without a session to logout.
 * Otherwise it builds the drawer, hands the follow-up checks to a callback, and shows the
 * dashboard fragment.
 */
package com.galrinix.milgrasp.Student;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminAppUsers.CurrentDeviceInfo;
import com.galrinix.milgrasp.Admin.AdminWidget.WidgetHandleActivity;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonDrawerOther;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.StudentDashboardNewFragment;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

/**
 * Home of a student after login: the server-driven drawer and the dashboard container.
 */
public class StudentActivityFinal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_final);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The subtitle comes from the locally stored user and is set before the session check, so
        // it is set even on the path that logs out.
        toolbar.setSubtitle(new UserDataSQLite(this).getName());
        setSupportActionBar(toolbar);
        if (!new SessionManager(this).isLoggedIn()) {
            new LogoutFinal(this).logout();
            // Returning here means the drawer, the feature and version checks and the dashboard
            // never run for a user who is being logged out.
            return;
        }
        new CommonDrawerOther(this, savedInstanceState).setupDrawer();
        // The widget feature check and the app-version and device-info update go to
        // CommonDrawerOffline.whenSaved as one callback. They run together when it calls back, not
        // at this point.
        CommonDrawerOffline.whenSaved(this, () -> {
            new WidgetHandleActivity().check_feature(this);
            new CurrentDeviceInfo(this).checkAppVersionAndUpdateDeviceInfo();
        });
        // After recreation the fragment manager restores the dashboard itself; adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.dashboard_container, new StudentDashboardNewFragment()).commit();
        }
    }
}
