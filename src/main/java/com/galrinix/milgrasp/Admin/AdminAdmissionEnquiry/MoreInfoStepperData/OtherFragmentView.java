/*
 * Shows a read-only summary of the other details in an admission enquiry: category, caste,
 * religion, birth place, mother tongue, first-term height and weight, food, bus and hostel
 * choices, and bank details. onCreateView reads fifteen strings from the argument bundle into
 * fields and copies each one into its own text view. The fragment keeps no other state and sends
 * nothing back.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class OtherFragmentView extends Fragment {


    String category;
    String caste;
    String subcaste;
    String religion;
    String birthplace;
    String mothertongue;
    String heightft;
    String weightft;
    String pantry;
    String food_habits;
    String bus;
    String hostel;
    String bankname;
    String accountno;
    String ifsccode;

    public OtherFragmentView() {
        // Required empty public constructor
    }


    /**
     * Puts param1 under the key username. onCreateView does not read that key; the values it shows
     * come only from the other keys in the arguments bundle.
     */
    public static OtherFragmentView newInstance(String param1) {
        OtherFragmentView fragment = new OtherFragmentView();
        Bundle args = new Bundle();
        args.putString("username", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_other_fragment_view, container, false);
        // Keeps the soft keyboard hidden while this display screen is in front.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        TextView tv_category = v.findViewById(R.id.tv_category);
        TextView tv_caste = v.findViewById(R.id.tv_caste);
        TextView tv_sub_caste = v.findViewById(R.id.tv_sub_caste);
        TextView tv_religion = v.findViewById(R.id.tv_religion);
        TextView tv_birth_place = v.findViewById(R.id.tv_birth_place);
        TextView tv_mother_tongue = v.findViewById(R.id.tv_mother_tongue);
        TextView tv_height_first_term = v.findViewById(R.id.tv_height_first_term);
        TextView tv_weight_first_term = v.findViewById(R.id.tv_weight_first_term);
        // Looks up R.id.tv_food_habbits. The variable name and the id spelling differ, so search
        // by the id when editing the layout.
        TextView tv_food_habits = v.findViewById(R.id.tv_food_habbits);
        TextView tv_want_to_eat_pantry_food = v.findViewById(R.id.tv_want_to_eat_pantry_food);
        TextView tv_want_to_use_school_bus = v.findViewById(R.id.tv_want_to_use_school_bus);
        TextView tv_want_to_stay_in_hostel = v.findViewById(R.id.tv_want_to_stay_in_hostel);
        TextView tv_bank_name = v.findViewById(R.id.tv_bank_name);
        TextView tv_account_no = v.findViewById(R.id.tv_account_no);
        TextView tv_ifsc_code = v.findViewById(R.id.tv_ifsc_code);

        // Keys are read in a different order from the view lookups and the setText calls. Pairing
        // goes by name only, so the order is free, but each key string has to match the caller's
        // spelling.
        Bundle bundle = getArguments();
        category = bundle.getString("category");
        caste = bundle.getString("caste");
        subcaste = bundle.getString("subcaste");
        religion = bundle.getString("religion");
        birthplace = bundle.getString("birthplace");
        mothertongue = bundle.getString("mothertongue");
        heightft = bundle.getString("heightft");
        weightft = bundle.getString("weightft");
        food_habits = bundle.getString("food_habits");
        bankname = bundle.getString("bankname");
        accountno = bundle.getString("accountno");
        ifsccode = bundle.getString("ifsccode");
        hostel = bundle.getString("hostel");
        bus = bundle.getString("bus");
        pantry = bundle.getString("pantry");

        // A missing key gives null, which TextView shows as empty text, so that row stays blank.
        tv_category.setText(category);
        tv_caste.setText(caste);
        tv_sub_caste.setText(subcaste);
        tv_religion.setText(religion);
        tv_birth_place.setText(birthplace);
        tv_mother_tongue.setText(mothertongue);
        tv_height_first_term.setText(heightft);
        tv_weight_first_term.setText(weightft);
        tv_want_to_eat_pantry_food.setText(pantry);
        tv_want_to_use_school_bus.setText(bus);
        tv_want_to_stay_in_hostel.setText(hostel);
        tv_bank_name.setText(bankname);
        tv_account_no.setText(accountno);
        tv_ifsc_code.setText(ifsccode);
        tv_food_habits.setText(food_habits);
        return v;
    }
}
