/*
 * Shows a student's name and three images (ssig, sthu, sbar) taken from the fragment arguments,
 * plus the school stamp read from the local school details table. The hosting screen must set
 * arguments holding the name, image and barc strings before the view is created, with a serialized
 * AdminStudentsData under objc. Images load through CommonPicasso.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;

import java.util.Map;

public class AdminStudentsFragment1 extends Fragment {

    public AdminStudentsFragment1() {
    }

    String school_name, short_school_name, img_school_stamp, img_school_logo, barc, burl, sqr, name, ssigs, sthus, sbars;
    TextView tv_name;
    AdminStudentsData data;
    SchoolSQLiteHandler school_db;
    ImageView ic_sqr, ssig, sthu, sbar;
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_students_fragment1, container, false);
        burl = CommonSubdomain.getSubdomain(getActivity());
        context = getContext();
        tv_name = v.findViewById(R.id.name);
        ssig = v.findViewById(R.id.ssign);
        sthu = v.findViewById(R.id.sthumb);
        sbar = v.findViewById(R.id.sbar);
        ic_sqr = v.findViewById(R.id.ic_sqr);

        Bundle bundle = getArguments();
        name = bundle.getString("name");
        ssigs = bundle.getString("ssig");
        sthus = bundle.getString("sthu");
        sbars = bundle.getString("sbar");
        barc = bundle.getString("barc");
        // The cast throws ClassCastException if objc holds a Serializable of another type.
        data = (AdminStudentsData) getArguments().getSerializable("objc");
        sqr = "./Upload/qrcode-img/" + barc + ".png";

        // Concatenating with an empty string means a missing name shows as the text "null" rather
        // than blank.
        tv_name.setText("" + name);

        school_db = new SchoolSQLiteHandler(context);
        Map<String, String> schooldetails = school_db.getSchoolDetails();
        // Keys are matched case-insensitively, so SchoolName and schoolname both fill school_name;
        // other keys are ignored, and if two keys differ only in case, the one seen later in
        // iteration wins.
        for (String key : schooldetails.keySet()) {
            String value = schooldetails.get(key);
            if (key.equalsIgnoreCase("schoolname")) {
                school_name = value;
            } else if (key.equalsIgnoreCase("short_school_name")) {
                short_school_name = value;
            } else if (key.equalsIgnoreCase("logo")) {
                img_school_logo = value;
            } else if (key.equalsIgnoreCase("school_stamp")) {
                img_school_stamp = value;
            }

        }

        // Each image is requested at 80 by 80 with the longthin option, using path strings taken
        // straight from the arguments.
        CommonPicasso.showImageWithPicasso(context, ssig, ssigs, 80, 80, CommonPicasso.longthin);
        CommonPicasso.showImageWithPicasso(context, sthu, sthus, 80, 80, CommonPicasso.longthin);
        CommonPicasso.showImageWithPicasso(context, sbar, sbars, 80, 80, CommonPicasso.longthin);

        // The ic_sqr view is filled with the school stamp from the school table, at 180 by 180
        // with the user option.
        CommonPicasso.showImageWithPicasso(context, ic_sqr, img_school_stamp, 180, 180, CommonPicasso.user);


        return v;


    }
}
