/*
 * Shows the details of two guardians of an admission enquiry on one page. onCreateView inflates
 * the layout and finds a primary set of views and a parallel guardian2 set. It reads the g_ keys
 * and the sec_g_ keys from the fragment arguments. For each guardian it then builds a signature
 * URL, loads it with Picasso, loads the photo through CommonPicasso and fills the text views. The
 * two blocks mirror each other step for step. context is assigned before the subdomain lookup and
 * the image loads, which both use it.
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

public class GuardianFragmentView extends Fragment {

    /**
     * The first row holds the primary guardian and the second row the second guardian, under sec_
     * names. Each field is read under a key equal to its name, except marital_status, which is
     * read from g_marital_status.
     */
    String g_name, g_mobile, g_mobile2, g_email, g_birthdate, g_qualification, g_oraganization, g_officeno, g_designation,g_occupation, g_occupationadd, g_annualincome,g_pic,g_sign,marital_status,
            sec_g_name, sec_g_mobile, sec_g_mobile2, sec_g_email, sec_g_birthdate, sec_g_qualification, sec_g_oraganization, sec_g_officeno, sec_g_designation,sec_g_occupation, sec_g_occupationadd, sec_g_annualincome,sec_g_pic,sec_g_sign,sec_g_marital_status;
    /**
     * Host activity, saved in onCreateView and used by CommonSubdomain, Picasso and CommonPicasso
     * for both guardians.
     */
    Context context;
    /**
     * Puts only the username into the arguments. The caller must add the g_ and sec_g_ keys to
     * this Bundle for the page to show any data.
     */
    public static GuardianFragmentView newInstance(String username) {
        GuardianFragmentView fragmentFirst = new GuardianFragmentView();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guardian_fragment_view, container, false);
        context=getActivity();
        // This mode is set on the host activity's window, so it covers the whole screen and not
        // only this fragment.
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
        TextView tv_marital_status=(TextView)view.findViewById(R.id.tv_marital_status);
        CircleImageView ic_profilepic=(CircleImageView) view.findViewById(R.id.ic_profilepic);
        ImageView img_guardian_sign=(ImageView) view.findViewById(R.id.img_guardian_sign);

        // The guardian2 views match the primary views one for one and receive the sec_g_ values.
        TextView tv_guardian2_name=(TextView)view.findViewById(R.id.tv_guardian2_name);
        TextView tv_guardian2_mobile=(TextView)view.findViewById(R.id.tv_guardian2_mobile);
        TextView tv_guardian2_mobile2=(TextView)view.findViewById(R.id.tv_guardian2_mobile2);
        TextView tv_guardian2_email=(TextView)view.findViewById(R.id.tv_guardian2_email);
        TextView tv_guardian2_birth_date=(TextView)view.findViewById(R.id.tv_guardian2_birth_date);
        TextView tv_guardian2_qualification=(TextView)view.findViewById(R.id.tv_guardian2_qualification);
        TextView tv_guardian2_organization=(TextView)view.findViewById(R.id.tv_guardian2_organization);
        TextView tv_guardian2_office_no=(TextView)view.findViewById(R.id.tv_guardian2_office_no);
        TextView tv_guardian2_designation=(TextView)view.findViewById(R.id.tv_guardian2_designation);
        TextView tv_guardian2_occupation=(TextView)view.findViewById(R.id.tv_guardian2_occupation);
        TextView tv_guardian2_occupation_address=(TextView)view.findViewById(R.id.tv_guardian2_occupation_address);
        TextView tv_guardian2_annual_income=(TextView)view.findViewById(R.id.tv_guardian2_annual_income);
        TextView tv_guardian2_marital_status=(TextView)view.findViewById(R.id.tv_guardian2_marital_status);
        CircleImageView ic_guardian2_profilepic=(CircleImageView) view.findViewById(R.id.ic_guardian2_profilepic);
        ImageView img_guardian2_sign=(ImageView) view.findViewById(R.id.img_guardian2_sign);

        // getArguments must not be null, since getString is called on it directly. A key that was
        // never put yields null.
        Bundle bundle = this.getArguments();
        g_name=bundle.getString("g_name");
        g_mobile=bundle.getString("g_mobile");
        g_mobile2=bundle.getString("g_mobile2");
        g_email=bundle.getString("g_email");
        g_birthdate=bundle.getString("g_birthdate");
        g_qualification=bundle.getString("g_qualification");
        g_oraganization=bundle.getString("g_oraganization");
        g_officeno=bundle.getString("g_officeno");
        g_designation=bundle.getString("g_designation");
        g_occupation=bundle.getString("g_occupation");
        g_occupationadd=bundle.getString("g_occupationadd");
        g_annualincome=bundle.getString("g_annualincome");
        g_pic=bundle.getString("g_pic");
        g_sign=bundle.getString("g_sign");
        // This is the one place where the field name and the key differ: the value is stored in
        // marital_status but read from g_marital_status.
        marital_status=bundle.getString("g_marital_status");

        sec_g_name=bundle.getString("sec_g_name");
        sec_g_mobile=bundle.getString("sec_g_mobile");
        sec_g_mobile2=bundle.getString("sec_g_mobile2");
        sec_g_email=bundle.getString("sec_g_email");
        sec_g_birthdate=bundle.getString("sec_g_birthdate");
        sec_g_qualification=bundle.getString("sec_g_qualification");
        sec_g_oraganization=bundle.getString("sec_g_oraganization");
        sec_g_officeno=bundle.getString("sec_g_officeno");
        sec_g_designation=bundle.getString("sec_g_designation");
        sec_g_occupation=bundle.getString("sec_g_occupation");
        sec_g_occupationadd=bundle.getString("sec_g_occupationadd");
        sec_g_annualincome=bundle.getString("sec_g_annualincome");
        sec_g_pic=bundle.getString("sec_g_pic");
        sec_g_sign=bundle.getString("sec_g_sign");
        sec_g_marital_status=bundle.getString("sec_g_marital_status");

        // Both are computed once and shared by the two signature URLs, so both signatures resolve
        // under the same code segment.
        String code= CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String cloudfront_base_url= AppConfig.cloudfront_base_url;

        String signpathloc;

        // For g_sign
        if (CommonValidation.isNotNull(g_sign)) {
            // When isNotNull accepts g_sign, spaces become %20 so the URL stays valid. For
            // example, "g sign.jpg" gives base + code + "/g%20sign.jpg".
            signpathloc = cloudfront_base_url + code + "/" + g_sign.replace(" ", "%20");
        } else {
            // Any value that isNotNull rejects is concatenated as it is.
            signpathloc = cloudfront_base_url + code + "/" + g_sign;
        }

        // Fills 150 by 60 pixels with a centre crop, which Picasso allows only after resize. The
        // placeholder is shown while the image loads.
        Picasso.with(context)
                .load(signpathloc)
                .resize(150, 60)
                .centerCrop()
                .placeholder(R.drawable.placeholdersquare)
                .into(img_guardian_sign);

        // The photo path is passed as read, with no base URL or %20 step here. It is requested at
        // 100 by 100 with the CommonPicasso.user type.
        CommonPicasso.showImageWithPicasso(
                context,
                ic_profilepic,
                g_pic,
                100, 100,
                CommonPicasso.user
        );

// For sec_g_sign
        String signsecpathloc;

        // Uses the same URL rule as the primary signature, applied to sec_g_sign with the same
        // code and base URL.
        if (CommonValidation.isNotNull(sec_g_sign)) {
            signsecpathloc = cloudfront_base_url + code + "/" + sec_g_sign.replace(" ", "%20");
        } else {
            signsecpathloc = cloudfront_base_url + code + "/" + sec_g_sign;
        }

        // Uses the same 150 by 60 crop and placeholder as the first signature, so both signatures
        // appear at one size.
        Picasso.with(context)
                .load(signsecpathloc)
                .resize(150, 60)
                .centerCrop()
                .placeholder(R.drawable.placeholdersquare)
                .into(img_guardian2_sign);

        // The second photo uses the same size and type as the first, so both profile images match.
        CommonPicasso.showImageWithPicasso(
                context,
                ic_guardian2_profilepic,
                sec_g_pic,
                100, 100,
                CommonPicasso.user
        );

        // The remaining primary fields are set as read, so a missing key shows as empty text
        // rather than a fallback.
        tv_name.setText(g_name);
        tv_mobile.setText(g_mobile);
        tv_mobile2.setText(g_mobile2);
        tv_email.setText(g_email);
        tv_birth_date.setText(g_birthdate);
        tv_qualification.setText(g_qualification);
        // Only organization, office number and designation go through getNonNullStringCustom with
        // "N/A". Every other field is set directly.
        tv_organization.setText(CommonValidation.getNonNullStringCustom(g_oraganization,"N/A"));
        tv_office_no.setText(CommonValidation.getNonNullStringCustom(g_officeno,"N/A"));
        tv_designation.setText(CommonValidation.getNonNullStringCustom(g_designation,"N/A"));
        tv_occupation.setText(g_occupation);
        tv_occupation_address.setText(g_occupationadd);
        tv_annual_income.setText(g_annualincome);
        tv_marital_status.setText(marital_status);

        // The second guardian's text goes to the guardian2 views. The mapping must stay field for
        // field in step with the primary block.
        tv_guardian2_name.setText(sec_g_name);
        tv_guardian2_mobile.setText(sec_g_mobile);
        tv_guardian2_mobile2.setText(sec_g_mobile2);
        tv_guardian2_email.setText(sec_g_email);
        tv_guardian2_birth_date.setText(sec_g_birthdate);
        tv_guardian2_qualification.setText(sec_g_qualification);
        // Applies the same "N/A" rule as the primary guardian, to the same three fields.
        tv_guardian2_organization.setText(CommonValidation.getNonNullStringCustom(sec_g_oraganization,"N/A"));
        tv_guardian2_office_no.setText(CommonValidation.getNonNullStringCustom(sec_g_officeno,"N/A"));
        tv_guardian2_designation.setText(CommonValidation.getNonNullStringCustom(sec_g_designation,"N/A"));
        tv_guardian2_occupation.setText(sec_g_occupation);
        tv_guardian2_occupation_address.setText(sec_g_occupationadd);
        tv_guardian2_annual_income.setText(sec_g_annualincome);
        tv_guardian2_marital_status.setText(sec_g_marital_status);
        return view;
    }


}
