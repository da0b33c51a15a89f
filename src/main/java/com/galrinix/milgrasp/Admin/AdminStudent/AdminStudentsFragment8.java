/*
 * Fills twelve text views in admin_students_fragment8 with strings from the fragment's argument
 * Bundle, all inside one onCreateView call. Each key matches its view id, except foodhabit, which
 * is read from key "food". Only the food value is changed before it is displayed: digits and "|"
 * characters are stripped. The other eleven values are shown exactly as passed.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminStudentsFragment8 extends Fragment {

    TextView Cate,Cast,SubC,Reli,Bank,Acco,IFSC,Birt,Admd,Adms,foodhabit,pantry;

    String Cates,Casts,SubCs,Relis,Banks,Accos,IFSCs,Birts,Admds,Admss,foodhabits,pantrys;

    /**
     * Public no-argument constructor, which the fragment framework uses when it recreates the
     * fragment.
     */
    public AdminStudentsFragment8() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_students_fragment8,container,false);

        //<editor-fold #Ids
        Cate = (TextView)view.findViewById(R.id.Cate);
        Cast = (TextView)view.findViewById(R.id.Cast);
        SubC = (TextView)view.findViewById(R.id.SubC);
        Reli = (TextView)view.findViewById(R.id.Reli);
        Bank = (TextView)view.findViewById(R.id.Bank);
        Acco = (TextView)view.findViewById(R.id.Acco);
        IFSC = (TextView)view.findViewById(R.id.IFSC);
        Birt = (TextView)view.findViewById(R.id.Birt);
        Admd = (TextView)view.findViewById(R.id.Admd);
        Adms = (TextView)view.findViewById(R.id.Adms);
        foodhabit = (TextView)view.findViewById(R.id.foodhabit);
        pantry = (TextView)view.findViewById(R.id.pantry);
        //</editor-fold>

        Bundle bundle = getArguments();

        Cates = bundle.getString("Cate");
        Casts = bundle.getString("Cast");
        SubCs = bundle.getString("SubC");
        Relis = bundle.getString("Reli");
        Banks = bundle.getString("Bank");
        Accos = bundle.getString("Acco");
        IFSCs = bundle.getString("IFSC");
        Birts = bundle.getString("Birt");
        Admds = bundle.getString("Admd");
        Admss = bundle.getString("Adms");
        foodhabits = bundle.getString("food");
        pantrys = bundle.getString("pantry");

        Cate.setText(Cates);
        Cast.setText(Casts);
        SubC.setText(SubCs);
        Reli.setText(Relis);
        Bank.setText(Banks);
        Acco.setText(Accos);
        IFSC.setText(IFSCs);
        Birt.setText(Birts);
        Admd.setText(Admds);
        Adms.setText(Admss);
        // strip digits and '|' separators from the stored food habit value
        try {
            // The pattern removes every digit and every "|" character, so "2|Veg|" becomes "Veg".
            // If the "food" key is absent, getString returns null and replaceAll throws a
            // NullPointerException. The catch then makes the view show an empty string.
            foodhabits = foodhabits.replaceAll("\\d|\\|","");
        } catch (Exception e) {
            foodhabits="";
        }
        pantry.setText(pantrys);
        foodhabit.setText(foodhabits);

        return view;
    }
}
