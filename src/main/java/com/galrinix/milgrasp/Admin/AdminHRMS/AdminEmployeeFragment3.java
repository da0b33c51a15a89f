/*
 * Shows one employee's family details as read-only text: parents, spouse, anniversary, emergency
 * contact, two child slots, child fee waiver and day care. onCreateView inflates the layout and
 * finds twenty-one text views. It fills each one from the AdminEmployeeDetailsData object passed
 * in the arguments under "objc", showing "N/A" for any null or empty value.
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

/**
 * Third tab of the employee record; like the first two, it only reads its arguments and never
 * changes them.
 */
public class AdminEmployeeFragment3 extends Fragment {

    String Boars,qualification, 	specialization	, employeecode, certficiations, designation, department, reportinghead, dateofjoining,
            dateofpromotion, promoteddesigntion, dateofrelieving, officialemailid, officialcampuscontactno,
            forteorexpetise, officiallandlineno, totalworkexperience, totalyearsofexpinlastcompany, lastcompanyworkedin,
            empid;
    /**
     * Each view that onCreateView fills is found under the id of the same name in
     * admin_employee_fragment3.
     */
    TextView tv_father_name, tv_mother_name, tv_spouse_name, tv_father_dob, tv_mother_dob, tv_spouse_dob,
            tv_date_aniver, tv_no_child, tv_contact_person_name, tv_relation_contact, tv_contact,
            tv_f_child_name, tv_f_child_dob, tv_f_child_gender, tv_s_child_name, tv_s_child_dob,
            tv_s_child_gender, tv_fee_waiver, tv_no_child_fee_waiver, tv_day_care, tv_no_child_day_care,
            tvofficialcampuscontactno,
            tvdateofjoining,  tvdateofrelieving,
            tvofficialemailid,
            tvlastcompanyworkedin,
            tvreportinghead;

    /**
     * Must stay public and empty so the framework can recreate the fragment after a configuration
     * change; its data comes only from the arguments.
     */
    public AdminEmployeeFragment3() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.admin_employee_fragment3, container, false);

        tv_father_name = rootView.findViewById(R.id.tv_father_name);
        tv_mother_name = rootView.findViewById(R.id.tv_mother_name);
        tv_spouse_name = rootView.findViewById(R.id.tv_spouse_name);
        tv_father_dob = rootView.findViewById(R.id.tv_father_dob);
        tv_mother_dob = rootView.findViewById(R.id.tv_mother_dob);
        tv_spouse_dob = rootView.findViewById(R.id.tv_spouse_dob);
        tv_date_aniver = rootView.findViewById(R.id.tv_date_aniver);
        tv_no_child = rootView.findViewById(R.id.tv_no_child);
        tv_contact_person_name = rootView.findViewById(R.id.tv_contact_person_name);
        tv_relation_contact = rootView.findViewById(R.id.tv_relation_contact);
        tv_contact = rootView.findViewById(R.id.tv_contact);
        tv_f_child_name = rootView.findViewById(R.id.tv_f_child_name);
        tv_f_child_dob = rootView.findViewById(R.id.tv_f_child_dob);
        tv_f_child_gender = rootView.findViewById(R.id.tv_f_child_gender);
        tv_s_child_name = rootView.findViewById(R.id.tv_s_child_name);
        tv_s_child_dob = rootView.findViewById(R.id.tv_s_child_dob);
        tv_s_child_gender = rootView.findViewById(R.id.tv_s_child_gender);
        tv_fee_waiver = rootView.findViewById(R.id.tv_fee_waiver);
        tv_no_child_fee_waiver = rootView.findViewById(R.id.tv_no_child_fee_waiver);
        tv_day_care = rootView.findViewById(R.id.tv_day_care);
        tv_no_child_day_care = rootView.findViewById(R.id.tv_no_child_day_care);

        // Arguments must be set before display. A null bundle throws here, and a missing "objc"
        // object throws at its first getter call below.
        Bundle bundle = this.getArguments();
        Boars = bundle.getString("Boar");
        // Every family value shown on this tab is read from this one object's getters.
        AdminEmployeeDetailsData objDetails = (AdminEmployeeDetailsData) bundle.getSerializable("objc");

        // TextUtils.isEmpty treats null and "" alike, so a missing father's name shows "N/A",
        // while any non-empty text, even spaces, is shown as given.
        tv_father_name.setText(TextUtils.isEmpty(objDetails.getFathername()) ? "N/A" : objDetails.getFathername());
        tv_father_dob.setText(TextUtils.isEmpty(objDetails.getFatherdob()) ? "N/A" : objDetails.getFatherdob());
        tv_mother_name.setText(TextUtils.isEmpty(objDetails.getMothername()) ? "N/A" : objDetails.getMothername());
        tv_mother_dob.setText(TextUtils.isEmpty(objDetails.getMotherdob()) ? "N/A" : objDetails.getMotherdob());
        tv_spouse_name.setText(TextUtils.isEmpty(objDetails.getSpousename()) ? "N/A" : objDetails.getSpousename());
        tv_spouse_dob.setText(TextUtils.isEmpty(objDetails.getSpousedob()) ? "N/A" : objDetails.getSpousedob());
        tv_date_aniver.setText(TextUtils.isEmpty(objDetails.getDateofannicersary()) ? "N/A" : objDetails.getDateofannicersary());
        // The child count is shown as plain text and is not checked against the two child slots
        // below. A count of "3" still shows only the first and second child.
        tv_no_child.setText(TextUtils.isEmpty(objDetails.getNoofchild()) ? "N/A" : objDetails.getNoofchild());
        tv_contact_person_name.setText(TextUtils.isEmpty(objDetails.getContactpersonnameemg()) ? "N/A" : objDetails.getContactpersonnameemg());
        tv_contact.setText(TextUtils.isEmpty(objDetails.getContactnumberemg()) ? "N/A" : objDetails.getContactnumberemg());
        tv_relation_contact.setText(TextUtils.isEmpty(objDetails.getContactpersonrelation()) ? "N/A" : objDetails.getContactpersonrelation());
        // Child details occupy two fixed slots, read from the child1 and child2 getters. With only
        // one child recorded, all three second-child rows show "N/A".
        tv_f_child_name.setText(TextUtils.isEmpty(objDetails.getChild1name()) ? "N/A" : objDetails.getChild1name());
        tv_f_child_dob.setText(TextUtils.isEmpty(objDetails.getChild1dob()) ? "N/A" : objDetails.getChild1dob());
        tv_f_child_gender.setText(TextUtils.isEmpty(objDetails.getChild1gender()) ? "N/A" : objDetails.getChild1gender());
        tv_s_child_name.setText(TextUtils.isEmpty(objDetails.getChild2name()) ? "N/A" : objDetails.getChild2name());
        tv_s_child_dob.setText(TextUtils.isEmpty(objDetails.getChild2dob()) ? "N/A" : objDetails.getChild2dob());
        tv_s_child_gender.setText(TextUtils.isEmpty(objDetails.getChild2gender()) ? "N/A" : objDetails.getChild2gender());
        // The fee waiver value and the number of children it covers are shown as separate strings,
        // with no check that they agree.
        tv_fee_waiver.setText(TextUtils.isEmpty(objDetails.getChildfeeswaiver()) ? "N/A" : objDetails.getChildfeeswaiver());
        tv_no_child_fee_waiver.setText(TextUtils.isEmpty(objDetails.getNoofchildfeeswaiver()) ? "N/A" : objDetails.getNoofchildfeeswaiver());
        // Uses the same getDaycare getter as the day care row on the second tab, so both tabs show
        // the same text for one details object.
        tv_day_care.setText(TextUtils.isEmpty(objDetails.getDaycare()) ? "N/A" : objDetails.getDaycare());


        return rootView;
    }
}
