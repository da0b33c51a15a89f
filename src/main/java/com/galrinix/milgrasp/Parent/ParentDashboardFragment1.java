/*
 * Shows a fixed dashboard layout as one pager page; it inflates with attachToRoot false because
 * the fragment manager attaches the returned view to the container itself.
 */
package com.galrinix.milgrasp.Parent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class ParentDashboardFragment1 extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.parent_dashboard_fragment1, container, false);
    }
}
