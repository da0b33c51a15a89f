/*
 * Collects the first page of a regular healthcare entry form. Each field's watcher copies its
 * text, on every edit, into public fields of the hosting HealthcareRegularAdd activity, which
 * holds the form's values across pages. The height and weight watchers recompute BMI whenever
 * either field changes and write it into the BMI field. That field's own watcher then shows a
 * weight category through the layout's error text and copies the value to the activity. The Next
 * button moves the activity's ViewPager forward according to its selected tab.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.R;

public class HealthcareRegularAddFragmentOne extends Fragment {

    Context context;

    /**
     * Hosting activity, set in onCreateView. Its public fields receive every value typed here, and
     * its tabLayout and viewPager drive the paging.
     */
    HealthcareRegularAdd healthcareRegularAdd;
    Button btnNext;
    EditText edit_bmi,edit_height,edit_weight,edit_pulse_rate,edit_systolic_blood_pressure,edit_diastolic_blood_pressure,edit_pre_prandial_blood_sugar,
    edit_post_prandial_blood_sugar,edit_body_temprature;

    /**
     * bmi holds the last BMI computed from height and weight. It stays null until both fields have
     * been non-empty at once, and while it is null no category is shown.
     */
    String bmi,bmi_height,bmi_weight,final_bmi,height,weight,pulse_rate,systolic_blood_pressure,diastolic_blood_pressure,pre_prandial_blood_sugar,
            post_prandial_blood_sugar,body_temp;
    TextInputLayout input_layout_bmi;

    public HealthcareRegularAddFragmentOne() {
    }

    /**
     * Returns a fragment carrying an empty arguments Bundle.
     */
    public static HealthcareRegularAddFragmentOne newInstance(String param1, String param2) {
        HealthcareRegularAddFragmentOne fragment = new HealthcareRegularAddFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_regular_add_fragment_one, container, false);

        context = getActivity();
        // The cast ties this fragment to a HealthcareRegularAdd host, and any other activity
        // throws ClassCastException here.
        healthcareRegularAdd =(HealthcareRegularAdd) getActivity();
        btnNext = (Button) view.findViewById(R.id.btnNext);
        edit_bmi = (EditText) view.findViewById(R.id.edit_bmi);
        edit_height = (EditText) view.findViewById(R.id.edit_height);
        edit_weight = (EditText) view.findViewById(R.id.edit_weight);
        edit_pulse_rate = (EditText) view.findViewById(R.id.edit_pulse_rate);
        edit_systolic_blood_pressure = (EditText) view.findViewById(R.id.edit_systolic_blood_pressure);
        edit_diastolic_blood_pressure = (EditText) view.findViewById(R.id.edit_diastolic_blood_pressure);
        edit_pre_prandial_blood_sugar = (EditText) view.findViewById(R.id.edit_pre_prandial_blood_sugar);
        edit_post_prandial_blood_sugar = (EditText) view.findViewById(R.id.edit_post_prandial_blood_sugar);
        edit_body_temprature = (EditText) view.findViewById(R.id.edit_body_temprature);
        input_layout_bmi = (TextInputLayout) view.findViewById(R.id.input_layout_bmi);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paging follows the tab strip rather than the pager: tab 0 goes to page 1, tab 1
                // goes to page 2, and any other tab leaves the pager where it is.
                int selectedTab = healthcareRegularAdd.tabLayout.getSelectedTabPosition();
                if(selectedTab == 0) {
                    healthcareRegularAdd.viewPager.setCurrentItem(1);
                }else if(selectedTab == 1) {
                    healthcareRegularAdd.viewPager.setCurrentItem(2);
                }

            }
        });

        edit_bmi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // final_bmi is only checked for emptiness. The category is read from bmi, the
                // value last computed from height and weight, not from the field's own text.
                final_bmi = edit_bmi.getText().toString();
                // Shows the BMI category as a hint under the field
                if(!final_bmi.isEmpty() && bmi != null)
                {
                    Double s_bmi = Double.valueOf(bmi);
                    // Example: 22.49 fails the first test, falls within 18.5 to 24 and shows
                    // "Normal", 26 shows "Over Weight" and 31 shows "Obese". A value above 29 and
                    // below 30, such as 29.5, reaches the final else and sets empty text.
                    if(s_bmi  < 18.5)
                    {
                        input_layout_bmi.setError("Under Weight");
                    }
                    else if(s_bmi >= 18.5 && s_bmi  <= 24)
                    {
                        input_layout_bmi.setError("Normal");
                    }
                    else if(s_bmi > 24 && s_bmi  <= 29)
                    {
                        input_layout_bmi.setError("Over Weight");
                    }
                    else if(s_bmi >= 30)
                    {
                        input_layout_bmi.setError("Obese");
                    }
                    else
                    {
                        input_layout_bmi.setError("");
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the setText calls from the height and weight
                // watchers, so the activity holds the BMI field's current text, or an empty string
                // once the field is cleared.
                healthcareRegularAdd.bmi = edit_bmi.getText().toString();
            }
        });

        edit_height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Both fields are reread because either one can change on its own. The weight
                // watcher repeats the same steps.
                bmi_weight = edit_weight.getText().toString();
                bmi_height = edit_height.getText().toString();

                if(!bmi_height.isEmpty() && !bmi_weight.isEmpty())
                {
                    // Non-numeric text such as a lone "." makes Double.valueOf throw
                    // NumberFormatException. A height of 0 gives a divisor of 0, so bmi becomes
                    // "Infinity", or "NaN" when weight is also 0.
                    Double s_bmi_height = Double.valueOf(bmi_height);
                    // Height is divided by 100 and then squared: 170 becomes 1.7, then 2.89.
                    s_bmi_height = s_bmi_height/100;
                    s_bmi_height = s_bmi_height * s_bmi_height;

                    // Weight may be a whole number or a decimal entry such as 65.5.
                    double s_bmi_weight = Double.parseDouble(bmi_weight);
                    // Dividing the weight by the squared height gives a double, so 65 / 2.89 gives
                    // about 22.49, written out in full rather than rounded.
                    bmi =String.valueOf((s_bmi_weight/s_bmi_height));
                    // bmi is assigned before this setText because setText runs the BMI field's
                    // watcher at once, and that watcher classifies using bmi. Swapping the two
                    // lines would classify the previous value.
                    edit_bmi.setText(bmi);
                }else
                {
                    // Clearing the BMI field when either input is empty also empties the
                    // activity's bmi through that field's afterTextChanged. The bmi member keeps
                    // its last value.
                    edit_bmi.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.height = edit_height.getText().toString();

            }
        });

        edit_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same computation as the height watcher, so editing either field keeps the BMI in
                // step.
                bmi_weight = edit_weight.getText().toString();
                bmi_height = edit_height.getText().toString();

                if(!bmi_height.isEmpty() && !bmi_weight.isEmpty())
                {
                    Double s_bmi_height = Double.valueOf(bmi_height);
                    s_bmi_height = s_bmi_height/100;
                    s_bmi_height = s_bmi_height * s_bmi_height;

                    double s_bmi_weight = Double.parseDouble(bmi_weight);
                    bmi =String.valueOf((s_bmi_weight/s_bmi_height));
                    edit_bmi.setText(bmi);
                }else
                {
                    edit_bmi.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.weight = edit_weight.getText().toString();

            }
        });

        // Pulse, blood pressure, blood sugar and temperature are copied to the activity as raw
        // text with no parsing. An emptied field stores an empty string.
        edit_pulse_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.pulse_rate = edit_pulse_rate.getText().toString();

            }
        });

        edit_systolic_blood_pressure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.systolic_blood_pressure = edit_systolic_blood_pressure.getText().toString();

            }
        });

        edit_diastolic_blood_pressure.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.diastolic_blood_pressure = edit_diastolic_blood_pressure.getText().toString();

            }
        });

        edit_pre_prandial_blood_sugar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.pre_prandial_blood_sugar = edit_pre_prandial_blood_sugar.getText().toString();

            }
        });

        edit_post_prandial_blood_sugar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.post_prandial_blood_sugar = edit_post_prandial_blood_sugar.getText().toString();

            }
        });

        edit_body_temprature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                healthcareRegularAdd.body_temp = edit_body_temprature.getText().toString();

            }
        });


        return view;
    }
}
