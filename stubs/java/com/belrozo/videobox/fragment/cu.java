// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): the recording controls the meeting screen opens when the recording button is tapped.
package com.belrozo.videobox.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfMgr;

import us.zoom.androidlib.app.ZMDialogFragment;
import us.zoom.androidlib.widget.ZMAlertDialog;
import us.zoom.videomeetings.R;

public class cu extends ZMDialogFragment {

    /** Shows the recording controls (pause/resume) once. */
    public static void a(FragmentManager fm) {
        if (shouldShow(fm, cu.class.getName(), null)) new cu().show(fm, cu.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final boolean paused = ConfMgr.getInstance().getRecordMgr().isCMRPaused();
        return new ZMAlertDialog.Builder(requireActivity()).setTitle(R.string.zm_lbl_recording)
                .setPositiveButton(paused ? R.string.zm_record_btn_resume : R.string.zm_record_btn_pause,
                        (dialog, which) -> ConfMgr.getInstance().getRecordMgr().cmrPaused = !paused)
                .setNegativeButton(R.string.zm_btn_cancel, null).create();
    }
}
