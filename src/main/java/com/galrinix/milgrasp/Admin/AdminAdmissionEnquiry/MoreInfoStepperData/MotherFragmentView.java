/*
 * Shows a read-only summary of a mother's details. onCreateView reads fifteen strings from the
 * fragment's argument bundle into fields and copies thirteen of them into text views. It builds
 * the signature image URL from the subdomain and file name and loads it with Picasso, and it hands
 * the profile picture path to CommonPicasso. Nothing is written back: the fragment only displays
 * what the caller put into its arguments, so every key must be in the bundle before the view is
 * created.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MotherFragmentView extends Fragment {
    /**
     * Set from getActivity() in onCreateView and used for the subdomain lookup and both image
     * loads.
     */
    Context context;

    /**
     * Each of these fields is refilled from the argument bundle on every onCreateView, so a key
     * missing from the bundle leaves its field null.
     */
    String m_name;
    String m_mobile;
    String m_mobile2;
    String m_email;
    String m_birthdate;
    String m_qualification;
    String m_oraganization;
    String m_officeno;
    String m_designation;
    String m_occupation;
    String m_occupationadd;
    String m_annualincome;
    String m_pic;
    String m_sign;
    String m_marital_status;
    public MotherFragmentView() {
        // Required empty public constructor
    }


    /**
     * Puts param1 under the key username. onCreateView reads none of this key; every value it
     * shows comes from the m_ keys in the same arguments bundle.
     */
    public static MotherFragmentView newInstance(String param1) {
        MotherFragmentView fragment = new MotherFragmentView();
        Bundle args = new Bundle();
        args.putString("username", param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_mother_fragment_view, container, false);
        context=getActivity();
        // Keeps the soft keyboard hidden while this display screen is in front.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_name = v.findViewById(R.id.tv_name);
        TextView tv_mobile = v.findViewById(R.id.tv_mobile);
        TextView tv_mobile2 = v.findViewById(R.id.tv_mobile2);
        TextView tv_email = v.findViewById(R.id.tv_email);
        TextView tv_birth_date = v.findViewById(R.id.tv_birth_date);
        TextView tv_qualification = v.findViewById(R.id.tv_qualification);
        TextView tv_organization = v.findViewById(R.id.tv_organization);
        TextView tv_office_no = v.findViewById(R.id.tv_office_no);
        TextView tv_designation = v.findViewById(R.id.tv_designation);
        TextView tv_occupation = v.findViewById(R.id.tv_occupation);
        TextView tv_occupation_address = v.findViewById(R.id.tv_occupation_address);
        TextView tv_annual_income = v.findViewById(R.id.tv_annual_income);
        CircleImageView img_profilepic = v.findViewById(R.id.ic_profilepic);
        ImageView img_mother_sign = v.findViewById(R.id.img_mother_sign);
        TextView tv_marital_status = v.findViewById(R.id.tv_marital_status);

        // Each key below is read by the exact spelling the caller used, including m_oraganization,
        // so a renamed key on either side leaves that row blank.
        Bundle bundle = getArguments();
        m_name = bundle.getString("m_name");
        m_mobile = bundle.getString("m_mobile");
        m_mobile2 = bundle.getString("m_mobile2");
        m_email = bundle.getString("m_email");
        m_birthdate = bundle.getString("m_birthdate");
        m_qualification = bundle.getString("m_qualification");
        m_oraganization = bundle.getString("m_oraganization");
        m_officeno = bundle.getString("m_officeno");
        m_designation = bundle.getString("m_designation");
        m_occupation = bundle.getString("m_occupation");
        m_occupationadd = bundle.getString("m_occupationadd");
        m_annualincome = bundle.getString("m_annualincome");
        m_pic = bundle.getString("m_pic");
        m_sign = bundle.getString("m_sign");
        m_marital_status = bundle.getString("m_marital_status");

        // The first part of the subdomain becomes the folder under the AppConfig base URL where
        // the signature file is stored.
        String onlyFirstNameOfSubdomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);


        // Spaces in the file name are URL-encoded; the field itself stays unchanged
        String sign = m_sign;
        if (CommonValidation.isNotNull(m_sign)){
            sign=m_sign.replace(" ","%20");
        }

        // Example: a sign value of "mother sign.png" becomes "mother%20sign.png", giving base URL
        // + subdomain name + "/mother%20sign.png".
        String signimage = AppConfig.cloudfront_base_url + onlyFirstNameOfSubdomain + "/" + (sign);

        // Picasso fetches the image asynchronously and scales it to 150 by 60 pixels, with
        // centerCrop filling the box and trimming the overflow. The square placeholder shows until
        // the image arrives.
        Picasso.with(context)
                .load(signimage)
                .resize(150, 60)
                .centerCrop()
                .placeholder(R.drawable.placeholdersquare)
                .into(img_mother_sign);

        // The profile picture goes through the shared helper at 100 by 100 with the user image
        // type. Unlike the signature, it gets no space encoding here.
        CommonPicasso.showImageWithPicasso(context, img_profilepic, m_pic, 100, 100, CommonPicasso.user);


        // TextView shows a null value as empty text, so a missing bundle key blanks its row
        // without throwing.
        tv_name.setText(m_name);
        tv_mobile.setText(m_mobile);
        tv_mobile2.setText(m_mobile2);
        tv_email.setText(m_email);
        tv_birth_date.setText(m_birthdate);
        tv_qualification.setText(m_qualification);
        tv_organization.setText(m_oraganization);
        tv_office_no.setText(m_officeno);
        tv_designation.setText(m_designation);
        tv_occupation.setText(m_occupation);
        tv_occupation_address.setText(m_occupationadd);
        tv_annual_income.setText(m_annualincome);
        tv_marital_status.setText(m_marital_status);


        return v;
    }
}
