// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the meeting screen that hosts the meeting controls, tips and dialogs.
package com.belrozo.videobox;

import android.os.Bundle;

import com.belrozo.videobox.confapp.ConfMgr;
import com.belrozo.videobox.confapp.component.sink.common.ZmFloatPanelLifeMgr;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.videomeetings.R;

public class ConfActivity extends ZMActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoBoxApplication.initialize(this);
        setContentView(R.layout.zm_conf_main);
    }

    public boolean isInDriveMode() {
        return ConfMgr.getInstance().inDriveMode;
    }

    @Override
    protected void onResume() {
        super.onResume();
        ZmFloatPanelLifeMgr.getmInstance().onActivityResume();
    }

    @Override
    protected void onPause() {
        ZmFloatPanelLifeMgr.getmInstance().onActivityPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        ZmFloatPanelLifeMgr.getmInstance().onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ZmFloatPanelLifeMgr.getmInstance().onActivityDestroy();
        super.onDestroy();
    }
}
