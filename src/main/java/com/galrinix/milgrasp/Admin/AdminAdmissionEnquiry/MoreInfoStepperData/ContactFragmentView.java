/*
 * Shows an enquiry's contact details read-only. The mobile, email, enrollment and Aadhaar numbers,
 * both addresses, the phone and the two countries each come from a named argument key and go into
 * their own TextView. Nothing is fetched or saved. The values are copied once in onCreateView.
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

public class ContactFragmentView extends Fragment {

    /**
     * Stores only "username", which onCreateView never reads. The contact keys must be put into
     * the same arguments Bundle by the caller before the view is created.
     */
    public static ContactFragmentView newInstance(String username) {

        ContactFragmentView f = new ContactFragmentView();
        Bundle b = new Bundle();
        b.putString("username", username);
        f.setArguments(b);
        return f;
    }

    /**
     * Copies of the argument values. They are set once in onCreateView and read nowhere else in
     * the class.
     */
    String mobile1,email,enrollmentno, aadhaarno,aadhaarseeding,res_add, res_pin,res_state, res_city, per_add, per_pin, per_state, per_city,res_country,  phone,per_country;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_contact_fragment_view, container, false);


        // Display-only screen, so the soft keyboard is kept hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_mobile = v.findViewById(R.id.tv_mobile);
        TextView tv_email = v.findViewById(R.id.tv_email);
        TextView tv_uid_enrollment_no = v.findViewById(R.id.tv_uid_enrollment_no);
        TextView tv_aadhar_card = v.findViewById(R.id.tv_aadhar_card);
        TextView tv_aadhar_card_seeding = v.findViewById(R.id.tv_aadhar_card_seeding);

        TextView tv_residential_address = v.findViewById(R.id.tv_residential_address);
        TextView tv_pincode = v.findViewById(R.id.tv_pincode);
        TextView tv_state = v.findViewById(R.id.tv_state);
        TextView tv_city = v.findViewById(R.id.tv_city);

        TextView tv_permanent_address = v.findViewById(R.id.tv_permanent_address);
        TextView tv_permanent_pincode = v.findViewById(R.id.tv_permanent_pincode);
        TextView tv_permanent_state = v.findViewById(R.id.tv_permanent_state);
        TextView tv_permanent_city = v.findViewById(R.id.tv_permanent_city);

        TextView tv_phone = v.findViewById(R.id.tv_phone);

        TextView tv_res_country = v.findViewById(R.id.tv_res_country);
        TextView tv_per_country = v.findViewById(R.id.tv_per_country);

        //get the arguments

        Bundle bundle = getArguments();
        // A key missing from the arguments reads as null, and the matching TextView then shows
        // nothing.
        mobile1 = bundle.getString("mobile1");
        email = bundle.getString("email");
        enrollmentno = bundle.getString("enrollmentno");
        aadhaarno = bundle.getString("aadhaarno");
        aadhaarseeding = bundle.getString("aadhaarseeding");
        res_add = bundle.getString("res_add");
        res_pin = bundle.getString("res_pin");
        res_state = bundle.getString("res_state");
        res_city = bundle.getString("res_city");
        per_add = bundle.getString("per_add");
        per_pin = bundle.getString("per_pin");
        per_state = bundle.getString("per_state");
        per_city = bundle.getString("per_city");
        phone = bundle.getString("phone");

        res_country = bundle.getString("res_country");
        per_country = bundle.getString("per_country");

        tv_mobile.setText(mobile1);
        tv_email.setText(email);
        tv_uid_enrollment_no.setText(enrollmentno);
        tv_aadhar_card.setText(aadhaarno);
        tv_aadhar_card_seeding.setText(aadhaarseeding);

        // Residential and permanent addresses use separate res_ and per_ keys, each with address,
        // pin, state and city. The country for each is set separately below.
        tv_residential_address.setText(res_add);
        tv_pincode.setText(res_pin);
        tv_state.setText(res_state);
        tv_city.setText(res_city);

        tv_permanent_address.setText(per_add);
        tv_permanent_pincode.setText(per_pin);
        tv_permanent_state.setText(per_state);
        tv_permanent_city.setText(per_city);

        tv_phone.setText(phone);

        tv_res_country.setText(res_country);
        tv_per_country.setText(per_country);

        return v;
    }
}
