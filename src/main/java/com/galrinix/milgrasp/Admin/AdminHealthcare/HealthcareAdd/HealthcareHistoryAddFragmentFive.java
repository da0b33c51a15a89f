/*
 * When Submit is pressed, copies this page's optometry fields into public fields of the host
 * activity. It then asks the host to post the whole history for the selected student. The host
 * holds every page's data; this page writes only its own thirteen values and never reads the
 * others.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

/**
 * Last page of the medical history ("Optametry Test"): the right (O.D.) and left (O.S.) eye's
 * sphere, cylinder, axis, add, prism and base, and a note. Submit hands them to the host and posts
 * the whole history once a student is chosen.
 */
public class HealthcareHistoryAddFragmentFive extends Fragment {

    public HealthcareHistoryAddFragmentFive() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_healthcare_history_add_fragment_five, container, false);
        // The cast requires this fragment to live in HealthcareHistoryAddActivity; any other host
        // throws ClassCastException here.
        final HealthcareHistoryAddActivity historyAdd = (HealthcareHistoryAddActivity) getActivity();
        Button btnSubmit = view.findViewById(R.id.btnSubmit);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are taken raw and untrimmed, and an empty box gives an empty string, so
                // the host receives exactly what was typed.
                historyAdd.O_D_Sphere = text(view, R.id.edit_od_sphere);
                historyAdd.O_D_Cylindrical = text(view, R.id.edit_od_cylindrical);
                historyAdd.O_D_Axis = text(view, R.id.edit_od_axis);
                historyAdd.O_D_Add = text(view, R.id.edit_od_add);
                historyAdd.O_D_Prism = text(view, R.id.edit_od_prism);
                historyAdd.O_D_Base = text(view, R.id.edit_od_base);
                historyAdd.O_S_Sphere = text(view, R.id.edit_os_sphere);
                historyAdd.O_S_Cylindrical = text(view, R.id.edit_os_cylindrical);
                historyAdd.O_S_Axis = text(view, R.id.edit_os_axis);
                historyAdd.O_S_Add = text(view, R.id.edit_os_add);
                historyAdd.O_S_Prism = text(view, R.id.edit_os_prism);
                historyAdd.O_S_Base = text(view, R.id.edit_os_base);
                historyAdd.optametry_note = text(view, R.id.edit_note);
                // The check comes after the copy, so the values stay on the host even when no
                // student is chosen. A later press copies them again.
                if (historyAdd.selectedBarcode == null || historyAdd.selectedBarcode.isEmpty()) {
                    Toast.makeText(getActivity(), "Select Student", Toast.LENGTH_SHORT).show();
                } else {
                    historyAdd.addHistory(historyAdd.selectedBarcode);
                }
            }
        });
        return view;
    }

    /**
     * Looks up the box on every call and casts it, so every id passed here must belong to an
     * EditText in this layout.
     */
    private static String text(View view, int id) {
        return ((EditText) view.findViewById(id)).getText().toString();
    }
}
