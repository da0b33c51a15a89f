/*
 * Shows one employee's personal profile as read-only text, plus a barcode image. onCreateView
 * inflates the layout, finds each widget and then fills it from the fragment's arguments. Some
 * values arrive as plain strings under their own keys, and the rest come from an
 * AdminEmployeeDetailsData object stored under "objc". Each null or empty value is replaced by
 * "N/A" before display. The barcode image is loaded separately through CommonPicasso, using a path
 * built from the object's barcode.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

public class AdminEmployeeFragment1 extends Fragment {
    /**
     * Working copies of every value to show; onCreateView assigns all of them before any text is
     * set.
     */
    String name, nationlity, religion, maritalstatus, personalemailid, personalmobileno, languageknown,
            currentaddress, permanentaddress, fname, mname, lname, gender, mothertongue,
            app_user, placebirth, cityname, statename, countryName,
            officeemailid, officephone, dateOfBirth, barcode;
    /**
     * Display targets, each found by id in admin_employee_fragment1; some field names differ from
     * their ids, for example tvpersonalemailid is found under tv_email_id.
     */
    TextView tv_f_name, tv_m_name, tv_l_name, tvgender, tvnationlity, tvreligion, tvmaritalstatus, tvmothertongue,
            tvpersonalemailid, tvofficeemailid, tvlanguageknown, tvcurrentaddress, tvpermanentaddress,
            tvcity, tvstate, tvplace_birth, tv_phone, tvblood, tv_office_phone, tv_country_name, tv_barcode, tv_date_of_birth, tv_app_user;
    ImageView barcodeimage;
    Context context;
    /**
     * The constructor stays public and empty because the framework recreates fragments through it,
     * so all input must come through the arguments bundle instead.
     */
    public AdminEmployeeFragment1() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.admin_employee_fragment1, container, false);
        // The host activity serves as the Context for the barcode image load below.
        context = getActivity();
        barcodeimage = rootView.findViewById(R.id.ssign);
        tv_f_name = rootView.findViewById(R.id.tv_f_name);
        tv_m_name = rootView.findViewById(R.id.tv_m_name);
        tv_l_name = rootView.findViewById(R.id.tv_l_name);
        tvgender = rootView.findViewById(R.id.tv_gender);
        tvnationlity = rootView.findViewById(R.id.tv_nationality);
        tvreligion = rootView.findViewById(R.id.tv_religion);
        tvmaritalstatus = rootView.findViewById(R.id.tv_maritalstatus);
        tvmothertongue = rootView.findViewById(R.id.tv_mothertongue);
        tvpersonalemailid = rootView.findViewById(R.id.tv_email_id);
        tv_phone = rootView.findViewById(R.id.tv_phone);
        tvlanguageknown = rootView.findViewById(R.id.tv_languageknown);
        tvcurrentaddress = rootView.findViewById(R.id.tv_currentaddress);
        tvpermanentaddress = rootView.findViewById(R.id.tv_permanentaddress);
        tvcity = rootView.findViewById(R.id.tv_city);
        tvstate = rootView.findViewById(R.id.tv_state);
        tvplace_birth = rootView.findViewById(R.id.tv_place_birth);
        tvblood = rootView.findViewById(R.id.tv_blood);
        tvofficeemailid = rootView.findViewById(R.id.tv_office_email_id);
        tv_office_phone = rootView.findViewById(R.id.tv_office_phone);
        tv_country_name = rootView.findViewById(R.id.tv_country);
        tv_date_of_birth = rootView.findViewById(R.id.tv_date_of_birth);
        tv_app_user = rootView.findViewById(R.id.tv_app_user);

        // Arguments must be set before the fragment is shown. A null bundle throws here, and a
        // missing "objc" object throws when its barcode is read. A missing string key only yields
        // null, so that row shows "N/A". Keys must match the sender exactly, including the
        // spelling "nationlity".
        Bundle bundle = this.getArguments();
        name = bundle.getString("name");
        gender = bundle.getString("gender");
        nationlity = bundle.getString("nationlity");
        religion = bundle.getString("religion");
        maritalstatus = bundle.getString("maritalstatus");
        mothertongue = bundle.getString("mothertongue");
        personalemailid = bundle.getString("personalemailid");
        personalmobileno = bundle.getString("personalmobileno");
        languageknown = bundle.getString("languageknown");
        currentaddress = bundle.getString("currentaddress");
        permanentaddress = bundle.getString("permanentaddress");
        // From here down, the location, office contact, name, country and date-of-birth values
        // come from this deserialized object rather than from separate string keys.
        AdminEmployeeDetailsData objDetails = (AdminEmployeeDetailsData) bundle.getSerializable("objc");
        // Builds a relative image path from the barcode value; for example, a barcode of "E102"
        // gives "Upload/user-barcode/E102.png".
        barcode = "Upload/user-barcode/"+objDetails.getBarcode()+".png";
        cityname = objDetails.getCity();
        statename = objDetails.getState();
        placebirth = objDetails.getPlaceofbirth();
        officephone = objDetails.getOfficialcampuscontactno();
        officeemailid = objDetails.getOfficialemailid();
        fname = objDetails.getFirstname();
        mname = objDetails.getMiddlename();
        lname = objDetails.getLastname();
        countryName = objDetails.getEmpResCountry();
        dateOfBirth = objDetails.getDateofbirth();
        // Only the exact string "1" counts as an app user; any other value, including "0" or an
        // empty string, shows "No". A null value also shows "No".
        if ("1".equals(objDetails.getAppuser())){
            app_user = "Yes";
        } else {
            app_user = "No";
        }


        // Hands the relative path, a 100 by 100 size and the CommonPicasso.longthin option to the
        // shared image helper; none of the text rows below depend on it.
        CommonPicasso.showImageWithPicasso(context, barcodeimage,barcode,100,100,CommonPicasso.longthin);

        // TextUtils.isEmpty is true for both null and a zero-length string, so either one shows
        // "N/A". A value of only spaces is not empty and is shown unchanged.
        tv_f_name.setText(TextUtils.isEmpty(fname) ? "N/A" : fname);
        tv_m_name.setText(TextUtils.isEmpty(mname) ? "N/A" : mname);
        tv_l_name.setText(TextUtils.isEmpty(lname) ? "N/A" : lname);
        tvgender.setText(TextUtils.isEmpty(gender) ? "N/A" : gender);
        tvnationlity.setText(TextUtils.isEmpty(nationlity) ? "N/A" : nationlity);
        tvreligion.setText(TextUtils.isEmpty(religion) ? "N/A" : religion);
        tvmaritalstatus.setText(TextUtils.isEmpty(maritalstatus) ? "N/A" : maritalstatus);
        tvmothertongue.setText(TextUtils.isEmpty(mothertongue) ? "N/A" : mothertongue);
        tvpersonalemailid.setText(TextUtils.isEmpty(personalemailid) ? "N/A" : personalemailid);
        tv_phone.setText(TextUtils.isEmpty(personalmobileno) ? "N/A" : personalmobileno);
        tvlanguageknown.setText(TextUtils.isEmpty(languageknown) ? "N/A" : languageknown);
        tvcurrentaddress.setText(TextUtils.isEmpty(currentaddress) ? "N/A" : currentaddress);
        tvpermanentaddress.setText(TextUtils.isEmpty(permanentaddress) ? "N/A" : permanentaddress);
        tvcity.setText(TextUtils.isEmpty(cityname) ? "N/A" : cityname);
        tvstate.setText(TextUtils.isEmpty(statename) ? "N/A" : statename);
        tvplace_birth.setText(TextUtils.isEmpty(placebirth) ? "N/A" : placebirth);
        tvofficeemailid.setText(TextUtils.isEmpty(officeemailid) ? "N/A" : officeemailid);
        tv_office_phone.setText(TextUtils.isEmpty(officephone) ? "N/A" : officephone);
        tv_date_of_birth.setText(TextUtils.isEmpty(dateOfBirth) ? "N/A" : dateOfBirth);
        tv_country_name.setText(TextUtils.isEmpty(countryName) ? "N/A" : countryName);
        // app_user is always set to "Yes" or "No" above, so this row never shows "N/A".
        tv_app_user.setText(TextUtils.isEmpty(app_user) ? "N/A" : app_user);

        return rootView;
    }
}
