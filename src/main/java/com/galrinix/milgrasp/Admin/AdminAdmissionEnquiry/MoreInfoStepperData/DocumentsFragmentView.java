/*
 * Shows which admission documents an enquiry has on file, as six disabled checkboxes, one per link
 * argument. A box is ticked only when its link is present, non-empty and not N/A. The links
 * themselves are not opened or shown. The boxes are disabled, so their state reflects only the
 * arguments the caller supplied.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentAddActivity;
import com.galrinix.milgrasp.R;

public class DocumentsFragmentView extends Fragment {

    public String firstname;
    String middlename, lastname;
    /**
     * Host activity, captured in onCreateView.
     */
    Context context;
    NewStudentAddActivity newStudentAddActivity;
    Bundle bundle;

    /**
     * Stores only "username". The six link keys read in onCreateView must be added to the
     * arguments by the caller.
     */
    public static DocumentsFragmentView newInstance(String username) {

        DocumentsFragmentView f = new DocumentsFragmentView();
        Bundle b = new Bundle();
        b.putString("username", username);
        f.setArguments(b);
        return f;
    }

    CheckBox cbPassport, cbBirthCertificate, cbAadharCard, cbLeavingCertificate, cbLatestReportCard, cbCopiesReportCard;

    /**
     * These start as empty strings, but onCreateView replaces them with the argument values, which
     * are null for any key that was not supplied. The checks below treat null the same as empty.
     */
    String passportpiclink = "", birthcertlink = "", aadharcardlink = "", lclink = "", reportcardlink = "", childrensreportlink = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_documents_fragment_view, container, false);

        context = getActivity();

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Any link key the caller did not supply reads as null.
        Bundle bundle = getArguments();
        passportpiclink = bundle.getString("passportpiclink");
        birthcertlink = bundle.getString("birthcertlink");
        aadharcardlink = bundle.getString("aadharcardlink");
        lclink = bundle.getString("lclink");
        reportcardlink = bundle.getString("reportcardlink");
        childrensreportlink = bundle.getString("childrensreportlink");

        cbPassport = v.findViewById(R.id.cbPassport);
        cbBirthCertificate = v.findViewById(R.id.cbBirthCertificate);
        cbAadharCard = v.findViewById(R.id.cbAadharCard);
        cbLeavingCertificate = v.findViewById(R.id.cbLeavingCertificate);
        cbLatestReportCard = v.findViewById(R.id.cbLatestReportCard);
        cbCopiesReportCard = v.findViewById(R.id.cbCopiesReportCard);


        // Disabling makes the boxes indicators only. setChecked still changes a disabled box, so
        // the states set below still appear.
        cbPassport.setEnabled(false);
        cbBirthCertificate.setEnabled(false);
        cbAadharCard.setEnabled(false);
        cbLeavingCertificate.setEnabled(false);
        cbLatestReportCard.setEnabled(false);
        cbCopiesReportCard.setEnabled(false);


        // Null, empty and N/A in any case leave the box unticked, and any other text ticks it. For
        // example, "file.pdf" ticks the box and "n/a" does not. The same three-way check repeats
        // for each of the other five boxes.
        if (passportpiclink == null) {
            cbPassport.setChecked(false);
        } else if (!passportpiclink.equalsIgnoreCase("") && !passportpiclink.equalsIgnoreCase("N/A")) {
            cbPassport.setChecked(true);
        } else {
            cbPassport.setChecked(false);
        }

        // Birth certificate box, same rule as the passport box.
        if (birthcertlink == null) {
            cbBirthCertificate.setChecked(false);
        } else if (!birthcertlink.equalsIgnoreCase("") && !birthcertlink.equalsIgnoreCase("N/A")) {
            cbBirthCertificate.setChecked(true);
        } else {
            cbBirthCertificate.setChecked(false);
        }

        // Aadhaar card box, same rule.
        if (aadharcardlink == null) {
            cbAadharCard.setChecked(false);
        } else if (!aadharcardlink.equalsIgnoreCase("") && !aadharcardlink.equalsIgnoreCase("N/A")) {
            cbAadharCard.setChecked(true);
        } else {
            cbAadharCard.setChecked(false);
        }

        // Leaving certificate box, same rule.
        if (lclink == null) {
            cbLeavingCertificate.setChecked(false);
        } else if (!lclink.equalsIgnoreCase("") && !lclink.equalsIgnoreCase("N/A")) {
            cbLeavingCertificate.setChecked(true);
        } else {
            cbLeavingCertificate.setChecked(false);
        }

        // Latest report card box, same rule.
        if (reportcardlink == null) {
            cbLatestReportCard.setChecked(false);
        } else if (!reportcardlink.equalsIgnoreCase("") && !reportcardlink.equalsIgnoreCase("N/A")) {
            cbLatestReportCard.setChecked(true);
        } else {
            cbLatestReportCard.setChecked(false);
        }

        // Copies of report cards box, same rule.
        if (childrensreportlink == null) {
            cbCopiesReportCard.setChecked(false);
        } else if (!childrensreportlink.equalsIgnoreCase("") && !childrensreportlink.equalsIgnoreCase("N/A")) {
            cbCopiesReportCard.setChecked(true);
        } else {
            cbCopiesReportCard.setChecked(false);
        }


        // The listeners are attached after the initial setChecked calls, so those first ticks do
        // not fire them.
        cbPassport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbPassport.isChecked();
            }
        });

        cbBirthCertificate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbBirthCertificate.isChecked();
            }
        });

        cbAadharCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbAadharCard.isChecked();
            }
        });


        cbLeavingCertificate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbLeavingCertificate.isChecked();
            }
        });

        cbLatestReportCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbLatestReportCard.isChecked();
            }
        });


        cbCopiesReportCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                cbCopiesReportCard.isChecked();
            }
        });

        return v;
    }
}
