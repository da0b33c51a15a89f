/*
 * Shows a student's academic record by copying strings from the fragment arguments into the
 * TextViews of admin_students_fragment3. The record covers class, roll and GR numbers, enrolment,
 * admission, previous results and totals. The fragment depends on the host attaching a Bundle with
 * these keys, and each missing key leaves its field blank.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment3 extends Fragment {



    public AdminStudentsFragment3() {

    }

    /**
     * Each view id in the layout has the same name as the Bundle key it displays, e.g. R.id.Perc
     * shows the Perc value.
     */
    TextView Clas,Roll,GRNo,Exam,Enro,Libr,Admi,UIDd,Degr,Prev,Totm,Totg,Perc;
    String Boars,Medis,Class,Rolls,GRNos,Exams,Enros,Librs,Admis,UIDds,Degrs,Prevs,Totms,Totgs,Percs;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.admin_students_fragment3, container, false);

        Clas = v.findViewById(R.id.Clas);
        Roll = v.findViewById(R.id.Roll);
        GRNo = v.findViewById(R.id.GRNo);
        Exam = v.findViewById(R.id.Exam);
        Enro = v.findViewById(R.id.Enro);
        Libr = v.findViewById(R.id.Libr);
        Admi = v.findViewById(R.id.Admi);
        UIDd = v.findViewById(R.id.UIDd);
        Degr = v.findViewById(R.id.Degr);
        Prev = v.findViewById(R.id.Prev);
        Totm = v.findViewById(R.id.Totm);
        Totg = v.findViewById(R.id.Totg);
        Perc = v.findViewById(R.id.Perc);


        // A null Bundle from getArguments would throw here, so the fragment must not be created
        // without arguments.
        Bundle bundle = getArguments();
        Boars = bundle.getString("Boar");
        Medis = bundle.getString("Medi");
        Class = bundle.getString("Clas");
        Rolls = bundle.getString("Roll");
        GRNos = bundle.getString("GRNo");
        Exams = bundle.getString("Exam");
        Enros = bundle.getString("Enro");
        Librs = bundle.getString("Libr");
        Admis = bundle.getString("Admi");
        UIDds = bundle.getString("UIDd");
        Degrs = bundle.getString("Degr");
        Prevs = bundle.getString("Prev");
        Totms = bundle.getString("Totm");
        Totgs = bundle.getString("Totg");
        Percs = bundle.getString("Perc");



        // Values are shown exactly as sent, so any formatting such as a percent sign or decimal
        // places must already be in the Perc and Totm strings.
        Clas.setText(Class);
        Roll.setText(Rolls);
        GRNo.setText(GRNos);
        Exam.setText(Exams);
        Enro.setText(Enros);
        Libr.setText(Librs);
        Admi.setText(Admis);
        UIDd.setText(UIDds);
        Degr.setText(Degrs);
        Prev.setText(Prevs);
        Totm.setText(Totms);
        Totg.setText(Totgs);
        Perc.setText(Percs);



        return v;
    }
}
