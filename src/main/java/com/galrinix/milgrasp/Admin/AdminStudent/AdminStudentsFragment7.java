/*
 * Shows height, weight and a set of medical values in admin_students_fragment7: onCreateView finds
 * nine text views, reads the matching strings from the argument Bundle and writes them out. The
 * seven fields after height and weight fall back to "N/A" when their value is null or empty, while
 * height and weight are shown exactly as given. The Bundle is also read for the "Heis" and "Weis"
 * keys and for the serialized AdminStudentsData under "objc", and those values are kept in fields.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment7 extends Fragment {
    TextView Heis,Weis,tv_bgroup,tv_allergies,tv_ad,tv_fd,tv_fdn,tv_lep,tv_rep;

    String Heifs,Weifs,Heiss,Weiss,f_doctor,allergies,f_doctor_no,bloodgroup,allergiesdetails,lefteyepower,righteyepower,bgroup;
    AdminStudentsData data;


    /**
     * Empty public constructor, which the fragment framework needs to recreate the fragment; all
     * inputs travel through the argument Bundle instead.
     */
    public AdminStudentsFragment7() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_students_fragment7,container,false);

        //<editor-fold #Ids
        Heis = (TextView)view.findViewById(R.id.Heis);
        Weis  = (TextView)view.findViewById(R.id.Weis);
        tv_bgroup = (TextView)view.findViewById(R.id.tv_bgroup);
        tv_allergies = (TextView)view.findViewById(R.id.tv_allergies);
        tv_ad = (TextView)view.findViewById(R.id.tv_ad);
        tv_fd = (TextView)view.findViewById(R.id.tv_fd);
        tv_fdn = (TextView)view.findViewById(R.id.tv_fdn);
        tv_lep = (TextView)view.findViewById(R.id.tv_lep);
        tv_rep = (TextView)view.findViewById(R.id.tv_rep);

        //</editor-fold>
        Bundle bundle = getArguments();
        Heifs = bundle.getString("Heif");
        Weifs = bundle.getString("Weif");

        Heiss = bundle.getString("Heis");
        Weiss = bundle.getString("Weis");
        f_doctor= bundle.getString("f_doctor");
        allergies= bundle.getString("allergies");
        f_doctor_no= bundle.getString("f_doctor_no");
        bloodgroup= bundle.getString("bloodgroup");
        allergiesdetails= bundle.getString("allergiesdetails");
        righteyepower= bundle.getString("righteyepower");
        lefteyepower= bundle.getString("lefteyepower");
        data=(AdminStudentsData) getArguments().getSerializable("objc");

        // The Heis view shows the value from key "Heif" and Weis the value from "Weif", not the
        // "Heis"/"Weis" values read just above.
        Heis.setText(Heifs);
        Weis.setText(Weifs);

        // TextUtils.isEmpty is true for both null and "", so a missing key and a blank value both
        // show "N/A". A value of " " is not empty and is shown as a space.
        tv_bgroup.setText(TextUtils.isEmpty(bloodgroup)?"N/A":bloodgroup);
        tv_allergies.setText(TextUtils.isEmpty(allergies)?"N/A":allergies);
        tv_ad.setText(TextUtils.isEmpty(allergiesdetails)?"N/A":allergiesdetails);
        tv_fd.setText(TextUtils.isEmpty(f_doctor)?"N/A":f_doctor);
        tv_fdn.setText(TextUtils.isEmpty(f_doctor_no)?"N/A":f_doctor_no);
        tv_lep.setText(TextUtils.isEmpty(lefteyepower)?"N/A":lefteyepower);
        tv_rep.setText(TextUtils.isEmpty(righteyepower)?"N/A":righteyepower);

        return view;
    }
}
