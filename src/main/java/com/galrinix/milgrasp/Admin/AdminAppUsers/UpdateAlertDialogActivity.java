/*
 * Non-cancellable prompt screen for an app update. onCreate reads the ForceUpdate and NormalUpdate
 * flags and the u_msg text from SessionAppUpdate, then shows the fixed text followed by that
 * message. The cancel button is hidden when a forced update is flagged. The screen can be left
 * only through the cancel button, which records a flag and finishes, while the update button hands
 * off to CommonAPKUpdate.forceUpdate.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SessionAppUpdate;

public class UpdateAlertDialogActivity extends AppCompatActivity {

    Context context;
    Button btnCancel, btnUpdate;
    TextView tv_more;
    SessionAppUpdate sessionAppUpdate;
    boolean normalUpdate = false;
    boolean forceUpdate = false;
    /**
     * The stored message is appended to this text in onCreate. Each new instance starts from this
     * initial value, so the message is added once per created screen.
     */
    String desc="This app needs to be updated  \n  Please click on Update button ...! \n\n";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_alert_dialog);

        context = this;

        btnCancel = (Button) findViewById(R.id.btnCancelUpdate);
        btnUpdate = (Button) findViewById(R.id.btnUpdateAppComp);
        tv_more = (TextView) findViewById(R.id.tv_more);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // These flags let the screen appear over the lock screen and dismiss the keyguard, so the
        // prompt is visible even if the device is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);


        // Together with the empty onBackPressed, this blocks the two usual ways of closing the
        // screen without pressing a button.
        setFinishOnTouchOutside(false);

        sessionAppUpdate = new SessionAppUpdate(context);
        forceUpdate = sessionAppUpdate.getFlag("ForceUpdate");
        normalUpdate = sessionAppUpdate.getFlag("NormalUpdate");
        desc = desc + sessionAppUpdate.getMessage("u_msg");
        Log.e(" ForceUpdate ", "" + forceUpdate);
        Log.e(" NormalUpdate ", "" + normalUpdate);

        tv_more.setText(desc);

        // With a forced update, hiding the cancel button leaves the update button as the only way
        // out.
        if (forceUpdate) {
            btnCancel.setVisibility(View.GONE);
        } else {
            btnCancel.setVisibility(View.VISIBLE);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // False is stored under NormalUpdateCancel before finish() runs, so the value is
                // written even though the activity then closes.
                sessionAppUpdate.setFlag("NormalUpdateCancel", false);
                UpdateAlertDialogActivity.this.finish();
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is not finished here, so the prompt stays on screen after the
                // update call returns.
                CommonAPKUpdate.forceUpdate(UpdateAlertDialogActivity.this);
            }
        });
    }

    /**
     * Left empty, so the back key does nothing and does not call super.
     */
    @Override
    public void onBackPressed() {
    }

}
