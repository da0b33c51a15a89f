/*
 * Shows a student's contact details by copying sixteen strings from the fragment arguments into
 * matching TextViews of admin_students_fragment4. Among them are Mob1, Mob2, What, Phon and Emai,
 * and the Resi and Perm groups with their pin, state and city keys. The host must attach a Bundle
 * with these keys before the view is created, and any absent key shows as an empty field.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment4 extends Fragment {

    public AdminStudentsFragment4() {


    }

    /**
     * Fields pair one to one: each TextView shows the string field named with an added s, and both
     * use the same Bundle key and view id. Adding a field therefore means touching the layout,
     * both declarations, the lookup, the read and the setText.
     */
    TextView Mob1,Mob2,What,Aadh,Aads,Resi,Pinc,Stat,City,Perm,Ppin,Psta,Pcit,Phon,Emai,Join;
    String Mob1s,Mob2s,Whats,Aadhs,Aadss,Resis,Pincs,Stats,Citys,Perms,Ppins,Pstas,Pcits,Phons,Emais,Joins;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_students_fragment4, container, false);

        Mob1 = v.findViewById(R.id.Mob1);
        Mob2 = v.findViewById(R.id.Mob2);
        What = v.findViewById(R.id.What);
        Aadh = v.findViewById(R.id.Aadh);
        Aads = v.findViewById(R.id.Aads);
        Resi = v.findViewById(R.id.Resi);
        Pinc = v.findViewById(R.id.Pinc);
        Stat = v.findViewById(R.id.Stat);
        City = v.findViewById(R.id.City);
        Perm = v.findViewById(R.id.Perm);
        Ppin = v.findViewById(R.id.Ppin);
        Psta = v.findViewById(R.id.Psta);
        Pcit = v.findViewById(R.id.Pcit);
        Phon = v.findViewById(R.id.Phon);
        Emai = v.findViewById(R.id.Emai);
        Join = v.findViewById(R.id.Join);



        // Requires a non-null arguments Bundle; getString returns null for any key the host left
        // out.
        Bundle bundle = getArguments();
        Mob1s = bundle.getString("Mob1");
        Mob2s = bundle.getString("Mob2");
        Whats = bundle.getString("What");
        Aadhs = bundle.getString("Aadh");
        Aadss = bundle.getString("Aads");
        Resis = bundle.getString("Resi");
        Pincs = bundle.getString("Pinc");
        Stats = bundle.getString("Stat");
        Citys = bundle.getString("City");
        Perms = bundle.getString("Perm");
        Ppins = bundle.getString("Ppin");
        Pstas = bundle.getString("Psta");
        Pcits = bundle.getString("Pcit");
        Phons = bundle.getString("Phon");
        Emais = bundle.getString("Emai");
        Joins = bundle.getString("Join");



        // Text appears verbatim, so the Aadh value keeps whatever grouping or hyphens the sender
        // used.
        Mob1.setText(Mob1s);
        Mob2.setText(Mob2s);
        What.setText(Whats);
        Aadh.setText(Aadhs);
        Aads.setText(Aadss);
        Resi.setText(Resis);
        Pinc.setText(Pincs);
        Stat.setText(Stats);
        City.setText(Citys);
        Perm.setText(Perms);
        Ppin.setText(Ppins);
        Psta.setText(Pstas);
        Pcit.setText(Pcits);
        Phon.setText(Phons);
        Emai.setText(Emais);
        Join.setText(Joins);



        return v;
    }
}
