// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): base of the meeting dialogs.
package us.zoom.androidlib.app;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class ZMDialogFragment extends DialogFragment {

    /** Whether a dialog with this tag may be shown: not while one is already showing. */
    public static boolean shouldShow(FragmentManager fm, String tag, Bundle args) {
        return fm != null && fm.findFragmentByTag(tag) == null;
    }

    /** Closes the dialog (allowing state loss when asked to). */
    public void finishFragment(boolean allowStateLoss) {
        if (allowStateLoss) dismissAllowingStateLoss();
        else super.dismiss();
    }
}
