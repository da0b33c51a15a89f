/*
 * Shows one employee's facilities, loans, remarks and resignation and notice-period details on a
 * read-only screen. onCreateView inflates the layout, binds ten TextViews and fills each from the
 * AdminEmployeeDetailsData passed in the fragment arguments under "objc". It writes "N/A" for null
 * or empty values. The notice period is the only field built from two getters.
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

public class AdminEmployeeFragment5  extends Fragment {
    TextView tvaccommodation,tvaccommodation_details,tvcar_facility,tv_loans,tv_remarks,
    tv_d_resignation_apply,tv_d_resignation_accept,tvnotice_period,tvbehaviour_in_notice_period,
    tvlastday_of_working;
    TextView tvblood, tvlanguageknown, tvplace_birth, tvpermanentaddress, tvcurrentaddress,
            tvofficeemailid, tv_phone, tv_office_phone, tvcity, tvstate;
    String name, sbuss, hosts, motos, bdays, gender, religion, nationlity,
            mothertongue, maritalstatus, languageknown, placebirth, permanentaddress,
            currentaddress, personalemailid, officeemailid, personalmobileno, officephone;
    String notes,cityname,statename;

    public AdminEmployeeFragment5() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.admin_employee_fragment5, container, false);

        // Views are looked up on the freshly inflated rootView, so each of these ids must exist in
        // admin_employee_fragment5.
        tvaccommodation = (TextView)rootView.findViewById(R.id.tvaccommodation);
        tvaccommodation_details = (TextView)rootView.findViewById(R.id.tvaccommodation_details);
        tvcar_facility = (TextView)rootView.findViewById(R.id.tvcar_facility);
        tv_loans = (TextView)rootView.findViewById(R.id.tv_loans);
        tv_remarks = (TextView)rootView.findViewById(R.id.tv_remarks);
        tv_d_resignation_apply = (TextView)rootView.findViewById(R.id.tv_d_resignation_apply);
        tv_d_resignation_accept = (TextView)rootView.findViewById(R.id.tv_d_resignation_accept);
        tvnotice_period = (TextView)rootView.findViewById(R.id.tvnotice_period);
        tvbehaviour_in_notice_period = (TextView)rootView.findViewById(R.id.tvbehaviour_in_notice_period);
        tvlastday_of_working = (TextView)rootView.findViewById(R.id.tvlastday_of_working);

        // The precondition is the same as in AdminEmployeeFragment4: the arguments must carry the
        // serialized employee object under "objc", since neither bundle nor data is null-checked.
        Bundle bundle = this.getArguments();
        AdminEmployeeDetailsData data = (AdminEmployeeDetailsData)bundle.getSerializable("objc");

        // Each ternary calls the getter twice, once for the emptiness test and once for the text,
        // and both null and "" map to "N/A".
        tvaccommodation.setText(TextUtils.isEmpty(data.getAccommodation())?"N/A":data.getAccommodation());
        tvaccommodation_details.setText(TextUtils.isEmpty(data.getAcoomodationdetails())?"N/A":data.getAcoomodationdetails());
        tvcar_facility.setText(TextUtils.isEmpty(data.getCarfacility())?"N/A":data.getCarfacility());
        tv_loans.setText(TextUtils.isEmpty(data.getLoans())?"N/A":data.getLoans());
        tv_remarks.setText(TextUtils.isEmpty(data.getRemarks())?"N/A":data.getRemarks());
        tv_d_resignation_apply.setText(TextUtils.isEmpty(data.getDateofresignation())?"N/A":data.getDateofresignation());
        tv_d_resignation_accept.setText(TextUtils.isEmpty(data.getDateofresignationacceptance())?"N/A":data.getDateofresignationacceptance());
        // Only getNoticeperiodf() decides the N/A case. With f = "3" and t = "Months" the text is
        // "3 Months", while an empty f gives "N/A" even when t has a value. t is appended as-is,
        // so an empty t leaves "3 " with a trailing space.
        tvnotice_period.setText(TextUtils.isEmpty(data.getNoticeperiodf())?"N/A":data.getNoticeperiodf()+" "+data.getNoticeperiodt());
        tvbehaviour_in_notice_period.setText(TextUtils.isEmpty(data.getBehaviourduringnoticeperiod())?"N/A":data.getBehaviourduringnoticeperiod());
        tvlastday_of_working.setText(TextUtils.isEmpty(data.getLastdayofworking())?"N/A":data.getLastdayofworking());

        return rootView;
    }
}
