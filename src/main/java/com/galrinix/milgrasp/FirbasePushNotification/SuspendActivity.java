/*
 * Full-screen notice for a logged-out or suspended account, shown over the lock screen and not
 * closed by touches outside it. Its message comes from the "isLogoutType" value kept in
 * SessionAppUpdate. The button clears the local session, resets the "isPopup" flag, runs
 * LogoutFinal and opens LoginActivity; Back opens LoginActivity without clearing anything.
 */
package com.galrinix.milgrasp.FirbasePushNotification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionAppUpdate;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

public class SuspendActivity extends AppCompatActivity {

    TextView button;
    TextView tv_more;
    TextView tv_attention;
    Context context;
    String usertype, department;
    String push;
    String logoutType = "";
    SessionAppUpdate sessionAppUpdate;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.suspend_user_layout);

        context = this;
        button = (TextView) findViewById(R.id.button);
        tv_more = (TextView) findViewById(R.id.tv_more);
        Intent intent = getIntent();
        if (intent != null) {
            push = intent.getStringExtra("push");
            // Only the exact value "yes" hides the button; a push launch then leaves Back as the
            // only way out.
            if (push != null && push.equals("yes")) {
                button.setVisibility(View.GONE);
            }
        }
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setFinishOnTouchOutside(false);
        UserDataSQLite InstanceSQLiteUser = new UserDataSQLite(context);
        usertype = InstanceSQLiteUser.getUsertype();
        department = InstanceSQLiteUser.getDepartment();
        button = (TextView) findViewById(R.id.button);
        sessionAppUpdate = new SessionAppUpdate(getApplicationContext());
        logoutType = CommonValidation.getNonNullStringCustom(sessionAppUpdate.getMessage("isLogoutType"), "");

        // Matched ignoring case, so "force logout" also selects this text; any other value,
        // including empty, keeps the layout's own text in tv_more.
        if (logoutType.equalsIgnoreCase("Force Logout")) {
            tv_more.setText("You have been logged out from MilGrasp Application Kindly logging once again.");
        } else if (logoutType.equalsIgnoreCase("Suspended")) {
            tv_more.setText("Your MilGrasp Application account has been Suspended please get in touch with admin department.");
        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The session is cleared before LogoutFinal runs and before LoginActivity opens,
                // so the login screen starts with the login flag already false.
                clearSession();
                sessionAppUpdate.setFlag("isPopup", false);
                new LogoutFinal(context).direclyLogoutOnly();
                Intent intent = new Intent(context, LoginActivity.class);
                // With CLEAR_TOP, an existing LoginActivity in this task has the activities above
                // it removed instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Unlike the button, Back does not call clearSession, so the login flag and stored user
        // rows stay as they were.
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();

    }

    /**
     * Marks the session logged out and the profile picture as not saved, deletes the stored user
     * rows, then clears the drawer preferences.
     */
    public void clearSession() {
        SessionManager InstanceSessionManager = new SessionManager(getApplicationContext());
        SQLiteHandler InstanceSQLiteHandler = new SQLiteHandler(getApplicationContext());
        InstanceSessionManager.setisProfilePicSaved(false);
        InstanceSessionManager.setLogin(false);
        InstanceSQLiteHandler.deleteUsers();
        new CommonDrawerOffline(this).clearDrawerPrefs();
    }
}
