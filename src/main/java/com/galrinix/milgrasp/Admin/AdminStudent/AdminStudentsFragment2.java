/*
 * Shows a student's personal details, such as names, gender, birth date, hostel, bus and notes, by
 * copying strings from the fragment arguments into TextViews of the admin_students_fragment2
 * layout. The host must attach a Bundle with the short keys below before the view is created. A
 * key that is absent yields null, and its TextView shows nothing.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment2 extends Fragment {

    public AdminStudentsFragment2() {
        // Required empty public constructor

    }

    TextView firs,last,fnam,gend,bday,host,sbus,moto,note,tags,htnm;
    String firss,lasts,fnams,gends,bdays,hosts,sbuss,motos,notes,tagss,otnt,hotn;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_students_fragment2, container, false);

        firs = v.findViewById(R.id.firstname);
        last = v.findViewById(R.id.lastname);
        fnam = v.findViewById(R.id.fname);
        gend = v.findViewById(R.id.gender);
        bday = v.findViewById(R.id.dob);
        host = v.findViewById(R.id.hostel);
        sbus = v.findViewById(R.id.bus);
        moto = v.findViewById(R.id.moto);
        note = v.findViewById(R.id.notes);
        tags = v .findViewById(R.id.tags);
        htnm = v.findViewById( R.id.hostel_name);

        Bundle bundle = getArguments();
        // Keys are case-sensitive and must match the ones the host writes; for example, the hostel
        // name arrives under hotn and is shown in the hostel_name view.
        firss = bundle.getString("firs");
        lasts = bundle.getString("last");
        fnams = bundle.getString("fnam");
        gends = bundle.getString("gend");
        bdays = bundle.getString("bday");
        hosts = bundle.getString("host");
        sbuss = bundle.getString("sbus");
        motos = bundle.getString("moto");
        notes = bundle.getString("note");
        tagss = bundle.getString("tags");
        otnt = bundle.getString("otnt");
        hotn = bundle.getString("hotn");

        // setText with null clears the view, so absent values do not throw here.
        firs.setText(firss);
        last.setText(lasts);
        fnam.setText(fnams);
        gend.setText(gends);
        bday.setText(bdays);
        host.setText(hosts);
        sbus.setText(sbuss);
        moto.setText(motos);
        note.setText(notes);
        tags.setText(tagss);
        htnm.setText(hotn);



        return v;
    }
}
