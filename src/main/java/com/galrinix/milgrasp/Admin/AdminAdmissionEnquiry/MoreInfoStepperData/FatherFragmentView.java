/*
 * Shows the father's details for an admission enquiry. onCreateView inflates the layout, reads
 * text fields plus a photo path and a signature path from the fragment arguments, and fills the
 * views. The signature URL is built from AppConfig's CloudFront base URL, a code from
 * CommonSubdomain and the stored path, then loaded with Picasso; the photo path goes to
 * CommonPicasso. context is taken from the host activity first, because the subdomain lookup and
 * both image loads need it.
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

public class FatherFragmentView extends Fragment {
    /**
     * Assigned only in onCreateView. Each field is read from the argument Bundle under a key equal
     * to its own name, spelling included.
     */
    String fathername, f_mobile, f_mobile2, f_email, f_birthdate, f_marital_status,f_qualification, f_oraganization,
            f_officeno, f_designation, f_occupation, f_occupationadd, f_annualincome,f_pic,f_sign;
    /**
     * Host activity, saved at the start of onCreateView and passed to CommonSubdomain, Picasso and
     * CommonPicasso.
     */
    Context context;

    /**
     * Puts only the username into the arguments. The father keys read in onCreateView must be
     * added to this Bundle by the caller.
     */
    public static FatherFragmentView newInstance(String username) {
        FatherFragmentView fragmentFirst = new FatherFragmentView();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_father_fragment_view, container, false);
        context = getActivity();

        // This applies to the host activity's whole window, not only to this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // keep the soft keyboard hidden

        TextView tv_name=(TextView)view.findViewById(R.id.tv_name);
        TextView tv_mobile=(TextView)view.findViewById(R.id.tv_mobile);
        TextView tv_mobile2=(TextView)view.findViewById(R.id.tv_mobile2);
        TextView tv_email=(TextView)view.findViewById(R.id.tv_email);
        TextView tv_birth_date=(TextView)view.findViewById(R.id.tv_birth_date);
        TextView tv_qualification=(TextView)view.findViewById(R.id.tv_qualification);
        TextView tv_organization=(TextView)view.findViewById(R.id.tv_organization);
        TextView tv_office_no=(TextView)view.findViewById(R.id.tv_office_no);
        TextView tv_designation=(TextView)view.findViewById(R.id.tv_designation);
        TextView tv_occupation=(TextView)view.findViewById(R.id.tv_occupation);
        TextView tv_occupation_address=(TextView)view.findViewById(R.id.tv_occupation_address);
        TextView tv_annual_income=(TextView)view.findViewById(R.id.tv_annual_income);
        CircleImageView ic_profilepic=(CircleImageView) view.findViewById(R.id.ic_profilepic);

        ImageView img_father_sign=(ImageView) view.findViewById(R.id.img_father_sign);
        TextView tv_marital_status=(TextView)view.findViewById(R.id.tv_marital_status);

        // getArguments must not be null, since getString is called on it directly. An absent key
        // gives null, which the TextViews show as empty text.
        Bundle bundle = this.getArguments();
        fathername=bundle.getString("fathername");
        f_mobile=bundle.getString("f_mobile");
        f_mobile2=bundle.getString("f_mobile2");
        f_email=bundle.getString("f_email");
        f_birthdate=bundle.getString("f_birthdate");
        f_qualification=bundle.getString("f_qualification");
        f_oraganization=bundle.getString("f_oraganization");
        f_officeno=bundle.getString("f_officeno");
        f_designation=bundle.getString("f_designation");
        f_occupation=bundle.getString("f_occupation");
        f_occupationadd=bundle.getString("f_occupationadd");
        f_annualincome=bundle.getString("f_annualincome");
        f_pic=bundle.getString("f_pic");
        f_sign=bundle.getString("f_sign");
        f_marital_status=bundle.getString("f_marital_status");

        // The code becomes a path segment between the base URL and the stored file path.
        String code= CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String cloudfront_base_url= AppConfig.cloudfront_base_url;
        String signpathloc;
        // When isNotNull accepts the path, each space is written as %20 so the URL is valid. For
        // example, "sign 1.png" becomes base + code + "/sign%201.png". Any other value is appended
        // unchanged.
        if (CommonValidation.isNotNull(f_sign))
            signpathloc=cloudfront_base_url + code + "/" + f_sign.replace(" ","%20");
        else
            signpathloc=cloudfront_base_url + code + "/" + f_sign;

        // Scales the signature to fill 150 by 60 pixels and crops the overflow from the centre;
        // Picasso accepts centerCrop only after resize. The placeholder is shown while the image
        // loads.
        Picasso.with(context)
                .load(signpathloc)
                .resize(150, 60)
                .centerCrop()
                .placeholder(R.drawable.placeholdersquare)
                .into(img_father_sign);
        // The photo path is passed as read, with no base URL or %20 step in this class. It is
        // requested at 100 by 100 with the CommonPicasso.user type.
        CommonPicasso.showImageWithPicasso(context,ic_profilepic,f_pic,100,100,CommonPicasso.user);


        // Text values are set as read, with no fallback, so a missing key shows as an empty field.
        tv_name.setText(fathername);
        tv_mobile.setText(f_mobile);
        tv_mobile2.setText(f_mobile2);
        tv_email.setText(f_email);
        tv_birth_date.setText(f_birthdate);
        tv_qualification.setText(f_qualification);
        tv_organization.setText(f_oraganization);
        tv_office_no.setText(f_officeno);
        tv_designation.setText(f_designation);
        tv_occupation.setText(f_occupation);
        tv_occupation_address.setText(f_occupationadd);
        tv_annual_income.setText(f_annualincome);
        tv_marital_status.setText(f_marital_status);
        return view;
    }


}
