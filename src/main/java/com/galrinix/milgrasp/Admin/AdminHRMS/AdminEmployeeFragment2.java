/*
 * Shows one employee's job and workplace details as read-only text. onCreateView inflates the
 * layout, finds the text views and reads the fragment's arguments. Every value shown is taken from
 * the AdminEmployeeDetailsData object under "objc", and any null or empty value is replaced by
 * "N/A". The rows fall into two groups: job history (qualification, designation, key dates,
 * reporting head, last company) and workplace arrangements (transport, shift, day care, pantry,
 * food habit).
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
 * Read-only tab of the employee record; nothing is written back to the bundle or to the details
 * object.
 */
public class AdminEmployeeFragment2 extends Fragment {

    String Boars,qualification, 	specialization	, employeecode, certficiations, designation, department, reportinghead, dateofjoining,
            dateofpromotion, promoteddesigntion, dateofrelieving, officialemailid, officialcampuscontactno,
            forteorexpetise, officiallandlineno, totalworkexperience, totalyearsofexpinlastcompany, lastcompanyworkedin,
            empid;
    /**
     * Views for admin_employee_fragment2. The first group holds job history, and the group
     * starting at tv_transport holds workplace arrangements.
     */
    TextView tvqualification, tvspecialization, tvemployeecode, tvcertficiations, tvdesignation, tvdepartment, tvreportinghead, tvdateofjoining,
            tvdateofpromotion, tvpromoteddesigntion, tvdateofrelieving, tvofficialemailid, tvofficialcampuscontactno,
            tvlastcompanyworkedin,
            tv_transport,tv_shift,tv_pantry,tv_food_habit_note,tv_day_care,tv_day_care_note;



    /**
     * Must stay public and empty so the framework can recreate the fragment; its data arrives only
     * through the arguments.
     */
    public AdminEmployeeFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.admin_employee_fragment2, container, false);

        tvqualification = rootView.findViewById(R.id.tvqualification);
        tvspecialization = rootView.findViewById(R.id.tvspecialization);
        tvemployeecode = rootView.findViewById(R.id.tvemployeecode);
        tvcertficiations = rootView.findViewById(R.id.tvcertficiations);
        tvdesignation = rootView.findViewById(R.id.tvdesignation);
        tvdepartment = rootView.findViewById(R.id.tvdepartment);
        tvreportinghead = rootView.findViewById(R.id.tvreportinghead);
        tvdateofjoining = rootView.findViewById(R.id.tvdateofjoining);
        tvdateofpromotion = rootView.findViewById(R.id.tvdateofpromotion);
        tvpromoteddesigntion = rootView.findViewById(R.id.tvpromoteddesigntion);
        tvdateofrelieving = rootView.findViewById(R.id.tvdateofrelieving);
        tvofficialemailid = rootView.findViewById(R.id.tvofficialemailid);
        tvofficialcampuscontactno = rootView.findViewById(R.id.tvofficialcampuscontactno);
        tvlastcompanyworkedin = rootView.findViewById(R.id.tvlastcompanyworkedin);

        // These workplace rows use underscore ids, unlike the job rows above, so each name must
        // match its id in the layout exactly.
        tv_transport = rootView.findViewById(R.id.tv_transport);
        tv_shift = rootView.findViewById(R.id.tv_shift);
        tv_day_care = rootView.findViewById(R.id.tv_day_care);
        tv_day_care_note = rootView.findViewById(R.id.tv_day_care_note);
        tv_pantry = rootView.findViewById(R.id.tv_pantry);
        tv_food_habit_note = rootView.findViewById(R.id.tv_food_habit_note);

        // Arguments must be set before display. A null bundle throws here, and a missing "objc"
        // object throws at its first getter call below.
        Bundle bundle = this.getArguments();
        Boars = bundle.getString("Boar");
        // Every row on this tab is filled from this object's getters, so the object alone decides
        // what text appears.
        AdminEmployeeDetailsData objDetails = (AdminEmployeeDetailsData) bundle.getSerializable("objc");
        qualification = bundle.getString("qualification");
        specialization = bundle.getString("specialization");
        employeecode = bundle.getString("employeecode");
        certficiations = bundle.getString("certficiations");
        designation = bundle.getString("designation");
        department = bundle.getString("department");
        reportinghead = bundle.getString("reportinghead");
        dateofjoining = bundle.getString("dateofjoining");
        dateofpromotion = bundle.getString("dateofpromotion");
        promoteddesigntion = bundle.getString("promoteddesigntion");
        dateofrelieving = bundle.getString("dateofrelieving");
        officialemailid = bundle.getString("officialemailid");
        officialcampuscontactno = bundle.getString("officialcampuscontactno");
        officiallandlineno = bundle.getString("officiallandlineno");
        lastcompanyworkedin = bundle.getString("lastcompanyworkedin");

        // Each getter is called twice, once for the emptiness test and once for the text. Null and
        // "" both show "N/A", while a value such as "MBA" is shown unchanged.
        tvqualification.setText(TextUtils.isEmpty(objDetails.getQualification()) ? "N/A" : objDetails.getQualification());
        tvspecialization.setText(TextUtils.isEmpty(objDetails.getSpecialization())  ? "N/A" : objDetails.getSpecialization());
        tvemployeecode.setText(TextUtils.isEmpty(objDetails.getEmployeecode())  ? "N/A" : objDetails.getEmployeecode());
        tvcertficiations.setText(TextUtils.isEmpty(objDetails.getCertficiations())  ? "N/A" : objDetails.getCertficiations());
        tvdesignation.setText(TextUtils.isEmpty(objDetails.getDesignation())  ? "N/A" : objDetails.getDesignation());
        tvdepartment.setText(TextUtils.isEmpty(objDetails.getDepartment())  ? "N/A" : objDetails.getDepartment());
        // Rows are filled in a different order from the lookups above; this does not matter
        // because each row is set independently.
        tvdateofjoining.setText(TextUtils.isEmpty(objDetails.getDateofjoining())  ? "N/A" : objDetails.getDateofjoining());
        tvdateofrelieving.setText(TextUtils.isEmpty(objDetails.getDateofrelieving())  ? "N/A" : objDetails.getDateofrelieving());
        tvreportinghead.setText(TextUtils.isEmpty(objDetails.getReportinghead())  ? "N/A" : objDetails.getReportinghead());
        tvdateofpromotion.setText(TextUtils.isEmpty(objDetails.getDateofpromotion())  ? "N/A" : objDetails.getDateofpromotion());
        tvpromoteddesigntion.setText(TextUtils.isEmpty(objDetails.getPromoteddesigntion())  ? "N/A" : objDetails.getPromoteddesigntion());
        tvlastcompanyworkedin.setText(TextUtils.isEmpty(objDetails.getLastcompanyworkedin())  ? "N/A" : objDetails.getLastcompanyworkedin());

        // getShift_name fills the shift row and getFoodHabitat fills the food habit note row. The
        // getter names differ from the view ids, so check both when renaming either side.
        tv_transport.setText(TextUtils.isEmpty(objDetails.getTransport())  ? "N/A" : objDetails.getTransport());
        tv_shift.setText(TextUtils.isEmpty(objDetails.getShift_name())  ? "N/A" : objDetails.getShift_name());
        tv_day_care.setText(TextUtils.isEmpty(objDetails.getDaycare())  ? "N/A" : objDetails.getDaycare());
        tv_day_care_note.setText(TextUtils.isEmpty(objDetails.getDaycareNote())  ? "N/A" : objDetails.getDaycareNote());
        tv_pantry.setText(TextUtils.isEmpty(objDetails.getPantry())  ? "N/A" : objDetails.getPantry());
        tv_food_habit_note.setText(TextUtils.isEmpty(objDetails.getFoodHabitat())  ? "N/A" : objDetails.getFoodHabitat());



        return rootView;
    }
}
