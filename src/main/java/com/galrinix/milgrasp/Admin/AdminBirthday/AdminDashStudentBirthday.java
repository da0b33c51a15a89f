/*
 * Fragment that only inflates the student birthday layout and keeps no logic or state of its own.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminDashStudentBirthday extends Fragment {

    public AdminDashStudentBirthday() {
        // Required empty public constructor
    }

    /**
     * Neither parameter reaches the fragment: it gets an empty argument Bundle, so getArguments()
     * is non-null but holds no keys.
     */
    public static AdminDashStudentBirthday newInstance(String param1, String param2) {
        AdminDashStudentBirthday fragment = new AdminDashStudentBirthday();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_admin_dash_student_birthday, container, false);
    }
}
