/*
 * Hosts the department tab area and fills the R.id.fragment_department container with a fresh
 * DepartmentStaffCountFragment as soon as its view exists. The static back button starts hidden;
 * each click hides it again and reloads the department count list into that same container.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.DepartmentTab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galrinix.milgrasp.R;

public class ContainerFragment extends Fragment {

    /**
     * Static, so it holds the button from whichever container view was created most recently and
     * can be reached without an instance of this fragment.
     */
    public static Button btnBackToDepartment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnBackToDepartment = view.findViewById(R.id.btnBackToDepartment);
        btnBackToDepartment.setVisibility(View.GONE);
        btnBackToDepartment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnBackToDepartment.setVisibility(View.GONE);
                try {
                    setFragment();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Fills the container on first display; the back button stays hidden because the
        // department list is the starting screen.
        setFragment(); //initial fragment

    }

    public void setFragment() {
        DepartmentStaffCountFragment fragment = new DepartmentStaffCountFragment();
        // Goes through the activity's fragment manager rather than a child manager, so
        // R.id.fragment_department is looked up in the activity's view tree, and the fragment must
        // be attached when this runs.
        final FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Replace removes whatever fragment sits in the container, such as a designation list, and
        // the transaction is not added to the back stack.
        fragmentTransaction.replace(R.id.fragment_department, fragment);
        fragmentTransaction.commit();

    }
}
