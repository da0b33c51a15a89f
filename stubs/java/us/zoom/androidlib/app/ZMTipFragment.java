// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): a tip shown over the meeting screen.
package us.zoom.androidlib.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.androidlib.widget.ZMTip;

public abstract class ZMTipFragment extends Fragment {

    public abstract ZMTip onCreateTip(Context context, LayoutInflater inflater, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateTip(requireContext(), inflater, savedInstanceState);
    }

    /** Shows the tip over the screen's content. */
    public void show(FragmentManager fm, String tag) {
        fm.beginTransaction().add(android.R.id.content, this, tag).commit();
    }

    public void dismiss() {
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
