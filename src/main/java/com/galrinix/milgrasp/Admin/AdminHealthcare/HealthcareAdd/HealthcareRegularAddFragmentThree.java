/*
 * When Submit is pressed, copies the weighing-scale readings, the body type and a note from this
 * page into public fields of the host activity. It then asks the host to post the regular
 * check-up. The boxes are bound once in onCreateView and read only at click time, so the host gets
 * what was typed at the moment of the press.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

/**
 * Last page of the regular check-up ("Weighing Scale"): the body-composition readings, the body
 * type and a note. Submit hands them to the host and posts the whole check-up once a student is
 * chosen.
 */
public class HealthcareRegularAddFragmentThree extends Fragment {
    EditText edit_body_fat, edit_water, edit_visceral_fat, edit_muscle, edit_protein, edit_bone_mass, edit_body_age,
            edit_ideal_weight, edit_note;
    Spinner spinner_body_type;

    public HealthcareRegularAddFragmentThree() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_regular_add_fragment_three, container, false);
        // The cast requires the host to be HealthcareRegularAdd; any other activity throws
        // ClassCastException here.
        final HealthcareRegularAdd regularAdd = (HealthcareRegularAdd) getActivity();
        edit_body_fat = view.findViewById(R.id.edit_body_fat);
        edit_water = view.findViewById(R.id.edit_water);
        edit_visceral_fat = view.findViewById(R.id.edit_visceral_fat);
        edit_muscle = view.findViewById(R.id.edit_muscle);
        edit_protein = view.findViewById(R.id.edit_protein);
        edit_bone_mass = view.findViewById(R.id.edit_bone_mass);
        edit_body_age = view.findViewById(R.id.edit_body_age);
        edit_ideal_weight = view.findViewById(R.id.edit_ideal_weight);
        edit_note = view.findViewById(R.id.edit_note);
        spinner_body_type = view.findViewById(R.id.spinner_body_type);
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is copied untrimmed, and an empty box gives an empty string rather than
                // null.
                regularAdd.bodyFat = edit_body_fat.getText().toString();
                regularAdd.water = edit_water.getText().toString();
                regularAdd.visceralFat = edit_visceral_fat.getText().toString();
                regularAdd.muscle = edit_muscle.getText().toString();
                regularAdd.protein = edit_protein.getText().toString();
                regularAdd.boneMass = edit_bone_mass.getText().toString();
                regularAdd.bodyAge = edit_body_age.getText().toString();
                regularAdd.idealWeight = edit_ideal_weight.getText().toString();
                regularAdd.regularNote = edit_note.getText().toString();
                // the first entry is the "Select Body Type" prompt
                regularAdd.bodyType = spinner_body_type.getSelectedItemPosition() > 0
                        ? spinner_body_type.getSelectedItem().toString() : "";
                // The check follows the copy, so the readings stay on the host even without a
                // student, and the next press copies them again.
                if (regularAdd.selectedBarcode == null || regularAdd.selectedBarcode.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Student", Toast.LENGTH_SHORT).show();
                } else {
                    // addRegular takes no argument, unlike the history page's addHistory, which is
                    // handed the barcode.
                    regularAdd.addRegular();
                }
            }
        });
        return view;
    }
}
