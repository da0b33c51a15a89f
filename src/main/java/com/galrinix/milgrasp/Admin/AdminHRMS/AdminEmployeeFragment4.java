/*
 * Shows one employee's bank and identity-document details (bank, branch, account number, Aadhaar,
 * election ID, driving licence, passport number and dates, visa) on a read-only screen.
 * onCreateView inflates the layout, binds ten TextViews, reads an AdminEmployeeDetailsData object
 * from the fragment arguments and writes each field into its view. Any null or empty value is
 * shown as "N/A". Nothing is fetched here, so the object must arrive fully populated through the
 * arguments.
 */
package com.galrinix.milgrasp.Admin.AdminHRMS;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class AdminEmployeeFragment4  extends Fragment {
    TextView tvbankacc,tvbank_branch,tvbankname,tvaadhar,tvelec_id,tvdriving,
    tvpassport,tvpassport_exp,tvpassport_issued,tvvisa_issued;
    TextView Aads, City, Emai, Perm, Pcit, Psta, Ppin, Pinc, Phon, Stat, Resi, Join;

    String Aadhs, Aadss;
    String Citys, Emais;
    String Perms, Pcits, Pstas, Pincs, Ppins;
    String Mob1s, Mob2s, Whats, Phons, Resis, Joins, Stats;



    public AdminEmployeeFragment4() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.admin_employee_fragment4, container, false);

        tvbankacc = (TextView)rootView.findViewById(R.id.tvbankacc);
        tvbank_branch = (TextView)rootView.findViewById(R.id.tvbank_branch);
        tvbankname = (TextView)rootView.findViewById(R.id.tvbankname);
        tvaadhar = (TextView)rootView.findViewById(R.id.tvaadhar);
        tvelec_id = (TextView)rootView.findViewById(R.id.tvelec_id);
        tvdriving = (TextView)rootView.findViewById(R.id.tvdriving);
        tvpassport = (TextView)rootView.findViewById(R.id.tvpassport);
        tvpassport_exp = (TextView)rootView.findViewById(R.id.tvpassport_exp);
        tvpassport_issued = (TextView)rootView.findViewById(R.id.tvpassport_issued);
        tvvisa_issued = (TextView)rootView.findViewById(R.id.tvvisa_issued);



        // Precondition: the fragment must be created with arguments holding an
        // AdminEmployeeDetailsData under the key "objc", because neither bundle nor data is
        // null-checked before use.
        Bundle bundle = this.getArguments();
        AdminEmployeeDetailsData data = (AdminEmployeeDetailsData)bundle.getSerializable("objc");

        // TextUtils.isEmpty treats null and "" alike, so both show "N/A". A value of "  " is not
        // empty and is shown as spaces. The same rule holds for every line below.
        tvbank_branch.setText(TextUtils.isEmpty(data.getBankbranch())?"N/A":data.getBankbranch());
        tvbankacc.setText(TextUtils.isEmpty(data.getBankaccountno())?"N/A":data.getBankaccountno());
        tvbankname.setText(TextUtils.isEmpty(data.getBankname())?"N/A":data.getBankname());
        tvaadhar.setText(TextUtils.isEmpty(data.getAadharno())?"N/A":data.getAadharno());
        tvdriving.setText(TextUtils.isEmpty(data.getDrivinglicenseno())?"N/A":data.getDrivinglicenseno());
        tvelec_id.setText(TextUtils.isEmpty(data.getElectionidno())?"N/A":data.getElectionidno());
        tvpassport.setText(TextUtils.isEmpty(data.getPassportno())?"N/A":data.getPassportno());
        tvpassport_exp.setText(TextUtils.isEmpty(data.getPassportexpirydate())?"N/A":data.getPassportexpirydate());
        tvpassport_issued.setText(TextUtils.isEmpty(data.getPassportissuedate())?"N/A":data.getPassportissuedate());
        tvvisa_issued.setText(TextUtils.isEmpty(data.getVisaissued())?"N/A":data.getVisaissued());

        return rootView;
    }
}
