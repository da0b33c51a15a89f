/*
 * Displays a student's bank name, account and IFSC values passed in the fragment arguments under
 * the keys Bank, Acco and IFSC; the caller must supply an arguments Bundle, and a missing key
 * leaves that field empty.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment10 extends Fragment {

    public AdminStudentsFragment10() {

    }
    TextView Bank,Acco,IFSC;
    String IFSCs,Banks,Accos;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate ( R.layout.admin_students_fragment10, container, false );
        Bank = v.findViewById(R.id.Bank);
        Acco = v.findViewById(R.id.Acco);
        IFSC = v.findViewById(R.id.IFSC);





        // getArguments returns null when no Bundle was set, so this fragment must be created with
        // one.
        Bundle bundle = getArguments();
        Banks = bundle.getString("Bank");
        Accos = bundle.getString("Acco");
        IFSCs = bundle.getString("IFSC");


        Bank.setText(Banks);
        Acco.setText(Accos);
        IFSC.setText(IFSCs);




        return v;
    }
}
