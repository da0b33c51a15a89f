/*
 * Fills six text views in admin_students_fragment9 with strings from the fragment's argument
 * Bundle, all inside one onCreateView call. The keys are named like the view ids: Lefd, Lefs,
 * LCDa, LCNo, Inac and Lefr. No value is checked or converted, so a missing key leaves its view
 * empty.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment9 extends Fragment {

    TextView Lefd,Lefs,LCDa,LCNo,Inac,Lefr;

    String Lefds,Lefss,LCDas,LCNos,Inacs,Lefrs;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.admin_students_fragment9,container,false);

        //<editor-fold #Ids
        Lefd = (TextView)view.findViewById(R.id.Lefd);
        Lefs = (TextView)view.findViewById(R.id.Lefs);
        LCDa = (TextView)view.findViewById(R.id.LCDa);
        LCNo = (TextView)view.findViewById(R.id.LCNo);
        Inac = (TextView)view.findViewById(R.id.Inac);
        Lefr = (TextView)view.findViewById(R.id.Lefr);
        //</editor-fold>

        //<editor-fold #Passing Data
        Bundle bundle = this.getArguments();

        // The arguments Bundle must be present, since the first getString call on a null Bundle
        // throws before any view is filled.
        Lefds = bundle.getString("Lefd");
        Lefss = bundle.getString("Lefs");
        LCDas = bundle.getString("LCDa");
        LCNos = bundle.getString("LCNo");
        Inacs = bundle.getString("Inac");
        Lefrs = bundle.getString("Lefr");
        //</editor-fold>

        //<editor-fold #Show Text
        Lefd.setText(Lefds);
        Lefs.setText(Lefss);
        LCDa.setText(LCDas);
        LCNo.setText(LCNos);
        Inac.setText(Inacs);
        Lefr.setText(Lefrs);
        //</editor-fold>

        return view;
    }
}
