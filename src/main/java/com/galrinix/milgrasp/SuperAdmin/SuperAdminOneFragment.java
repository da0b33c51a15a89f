/*
 * Fragment that only inflates the fragment_super_admin_one layout and holds no state or listeners.
 */
package com.galrinix.milgrasp.SuperAdmin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class SuperAdminOneFragment extends Fragment {

    /**
     * The framework re-creates fragments through this no-argument constructor when it restores
     * them, so it must stay public and empty.
     */
    public SuperAdminOneFragment() {
        // Required empty public constructor
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_super_admin_one, container, false);
    }

}
