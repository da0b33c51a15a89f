/*
 * Collects one page of a healthcare history form, made of twelve yes/no radio groups and a
 * free-text note, and pushes each answer into the hosting HealthcareHistoryAddActivity as soon as
 * it changes. onCreateView binds the views first. It then attaches a listener to each group that
 * turns the chosen button's label into "1" or "0" and stores it in the activity field of the same
 * name. As a result the activity, not this fragment, holds the shared form state. The note is
 * copied to the activity after every edit, and the Next button moves the activity's view pager one
 * page forward from the selected tab.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

/**
 * Has no state of its own that outlives the view. Every answer is written straight through to the
 * host activity, so recreating the fragment does not lose values the activity already holds.
 */
public class HealthcareHistoryAddFragmentOne extends Fragment {

    Button btnNext;
    Context context;

    /**
     * Each group is expected to hold buttons labelled "Yes" and "No". The listeners compare those
     * labels, not view ids, to decide which code to store.
     */
    RadioGroup radio_group_asthma,radio_group_hyper,radio_group_chronic,radio_group_congenital,
            radio_group_development,radio_group_orthopedic,radio_group_seizure,radio_group_speech,
            radio_group_tuberculosis,radio_group_diabetes,radio_group_injury,radio_group_visual;

    /**
     * Each string starts empty and serves only as the temporary for one listener's mapping. After
     * a "Yes" or "No" choice it ends up equal to the code written to the activity.
     */
    String asthma="",hyper="",chronic="",congenital="",development="",diabetes="",orthopedic="",
            seizure="",speech="",tuberculosis="",injury="",visual="";

    RadioButton rbasthma,rbhyper,rbchronic,rbcongenital,rbdevelopment,rbdiabetes,
            rbinjury,rbspeech,rbtuberculosis,rbseizure,rborthopedic,rbVisual;

    EditText edit_note;
    /**
     * The host activity cast to its concrete type. It doubles as the shared store for the answers
     * and as the owner of the tab layout and view pager that the Next button drives.
     */
    HealthcareHistoryAddActivity historyAddActivity;
    /**
     * Android recreates fragments through this no-argument constructor when restoring state, so
     * any setup must stay in the lifecycle methods, not here.
     */
    public HealthcareHistoryAddFragmentOne() {
        // Required empty public constructor
    }
    /**
     * Builds a fragment with an empty argument bundle. The two string parameters are never put
     * into it, so callers get the same result as calling the constructor.
     */
    public static HealthcareHistoryAddFragmentOne newInstance(String param1, String param2) {
        HealthcareHistoryAddFragmentOne fragment = new HealthcareHistoryAddFragmentOne();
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
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_healthcare_history_add_fragment_one, container, false);

        context = getActivity();
        // This cast throws ClassCastException if the fragment is hosted by any other activity. It
        // must run before the listeners below are attached, because each of them dereferences
        // historyAddActivity.
        historyAddActivity = (HealthcareHistoryAddActivity) getActivity();
        btnNext = (Button) view.findViewById(R.id.btnNext);
        radio_group_asthma = (RadioGroup) view.findViewById(R.id.radio_group_asthma);
        radio_group_hyper = (RadioGroup) view.findViewById(R.id.radio_group_hyper);
        radio_group_chronic = (RadioGroup) view.findViewById(R.id.radio_group_chronic);
        radio_group_congenital = (RadioGroup) view.findViewById(R.id.radio_group_congenital);
        // The field named development is bound to the layout id spelled radio_group_developmental.
        // Renaming either side has to keep that pairing.
        radio_group_development = (RadioGroup) view.findViewById(R.id.radio_group_developmental);
        radio_group_orthopedic = (RadioGroup) view.findViewById(R.id.radio_group_orthopedic);
        radio_group_seizure = (RadioGroup) view.findViewById(R.id.radio_group_seizure);
        radio_group_speech = (RadioGroup) view.findViewById(R.id.radio_group_speech);
        radio_group_tuberculosis = (RadioGroup) view.findViewById(R.id.radio_group_tuberculosis);
        radio_group_diabetes = (RadioGroup) view.findViewById(R.id.radio_group_diabetes);
        radio_group_injury = (RadioGroup) view.findViewById(R.id.radio_group_injury);
        radio_group_visual = (RadioGroup) view.findViewById(R.id.radio_group_visual);

        edit_note = (EditText) view.findViewById(R.id.edit_note);

        // Each change of the asthma selection converts the selected button's label into a stored
        // code. For example, tapping a button whose text is "Yes" sets asthma to "1" and copies it
        // to historyAddActivity.asthma.
        radio_group_asthma.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // RadioGroup reports -1 as checkedId when its selection is cleared, and
                // findViewById returns null for a negative id. That case is what the else branch
                // below handles.
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    asthma = String.valueOf(checkedRadioButton.getText());
                    // The comparison ignores case, so "YES" or "yes" map the same as "Yes". A
                    // label that matches neither word leaves the raw text in the local field and
                    // writes nothing to the activity, which then keeps its previous value.
                    if (asthma.equalsIgnoreCase("Yes")){
                        asthma = "1";
                        historyAddActivity.asthma = asthma;
                    }
                    else if (asthma.equalsIgnoreCase("No")){
                        asthma = "0";
                        historyAddActivity.asthma = asthma;
                    }
                }else{
                    // A cleared selection is recorded as "1", the same code a "Yes" answer
                    // produces. A cleared group is therefore indistinguishable from a "Yes" in the
                    // activity.
                    asthma = "1";
                    historyAddActivity.asthma = asthma;
                }
            }
        });


        // The next eleven listeners repeat the asthma pattern; each one writes only to its own
        // activity field of the same name.
        radio_group_hyper.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // A group the user never touches fires no callback, so its activity field keeps
            // whatever the activity itself set it to.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hyper = String.valueOf(checkedRadioButton.getText());
                    if (hyper.equalsIgnoreCase("Yes")){
                        hyper = "1";
                        historyAddActivity.hyper = hyper;
                    }
                    else if (hyper.equalsIgnoreCase("No")){
                        hyper = "0";
                        historyAddActivity.hyper = hyper;
                    }
                }else{
                    hyper = "1";
                    historyAddActivity.hyper = hyper;
                }
            }
        });

        radio_group_chronic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    chronic = String.valueOf(checkedRadioButton.getText());
                    if (chronic.equalsIgnoreCase("Yes")){
                        chronic = "1";
                        historyAddActivity.chronic = chronic;
                    }
                    else if (chronic.equalsIgnoreCase("No")){
                        chronic = "0";
                        historyAddActivity.chronic = chronic;
                    }
                }else{
                    chronic = "1";
                    historyAddActivity.chronic = chronic;
                }
            }
        });

        radio_group_congenital.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    congenital = String.valueOf(checkedRadioButton.getText());
                    if (congenital.equalsIgnoreCase("Yes")){
                        congenital = "1";
                        historyAddActivity.congenital = congenital;
                    }
                    else if (congenital.equalsIgnoreCase("No")){
                        congenital = "0";
                        historyAddActivity.congenital = congenital;
                    }
                }else{
                    congenital = "1";
                    historyAddActivity.congenital = congenital;
                }
            }
        });

        // Writes to historyAddActivity.development even though the layout calls this group
        // developmental. The activity field name, not the layout id, is what other pages of the
        // form would read.
        radio_group_development.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    development = String.valueOf(checkedRadioButton.getText());
                    if (development.equalsIgnoreCase("Yes")){
                        development = "1";
                        historyAddActivity.development = development;
                    }
                    else if (development.equalsIgnoreCase("No")){
                        development = "0";
                        historyAddActivity.development = development;
                    }
                }else{
                    development = "1";
                    historyAddActivity.development = development;
                }
            }
        });

        // Registration order does not matter here. Each group only ever fires its own listener,
        // and each listener writes a distinct activity field.
        radio_group_diabetes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    diabetes = String.valueOf(checkedRadioButton.getText());
                    if (diabetes.equalsIgnoreCase("Yes")){
                        diabetes = "1";
                        historyAddActivity.diabetes = diabetes;
                    }
                    else if (diabetes.equalsIgnoreCase("No")){
                        diabetes = "0";
                        historyAddActivity.diabetes = diabetes;
                    }
                }else{
                    diabetes = "1";
                    historyAddActivity.diabetes = diabetes;
                }
            }
        });

        radio_group_injury.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    injury = String.valueOf(checkedRadioButton.getText());
                    if (injury.equalsIgnoreCase("Yes")){
                        injury = "1";
                        historyAddActivity.injury = injury;
                    }
                    else if (injury.equalsIgnoreCase("No")){
                        injury = "0";
                        historyAddActivity.injury = injury;
                    }
                }else{
                    injury = "1";
                    historyAddActivity.injury = injury;
                }
            }
        });

        // As with the others, the code lands in the activity only for a "Yes", "No" or cleared
        // selection.
        radio_group_seizure.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    seizure = String.valueOf(checkedRadioButton.getText());
                    if (seizure.equalsIgnoreCase("Yes")){
                        seizure = "1";
                        historyAddActivity.seizure = seizure;
                    }
                    else if (seizure.equalsIgnoreCase("No")){
                        seizure = "0";
                        historyAddActivity.seizure = seizure;
                    }
                }else{
                    seizure = "1";
                    historyAddActivity.seizure = seizure;
                }
            }
        });

        radio_group_speech.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    speech = String.valueOf(checkedRadioButton.getText());
                    if (speech.equalsIgnoreCase("Yes")){
                        speech = "1";
                        historyAddActivity.speech = speech;
                    }
                    else if (speech.equalsIgnoreCase("No")){
                        speech = "0";
                        historyAddActivity.speech = speech;
                    }
                }else{
                    speech = "1";
                    historyAddActivity.speech = speech;
                }
            }
        });

        radio_group_tuberculosis.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    tuberculosis = String.valueOf(checkedRadioButton.getText());
                    if (tuberculosis.equalsIgnoreCase("Yes")){
                        tuberculosis = "1";
                        historyAddActivity.tuberculosis = tuberculosis;
                    }
                    else if (tuberculosis.equalsIgnoreCase("No")){
                        tuberculosis = "0";
                        historyAddActivity.tuberculosis = tuberculosis;
                    }
                }else{
                    tuberculosis = "1";
                    historyAddActivity.tuberculosis = tuberculosis;
                }
            }
        });

        // The visual group uses the same encoding, so a selected "No" stores "0" in
        // historyAddActivity.visual.
        radio_group_visual.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    visual = String.valueOf(checkedRadioButton.getText());
                    if (visual.equalsIgnoreCase("Yes")){
                        visual = "1";
                        historyAddActivity.visual = visual;
                    }
                    else if (visual.equalsIgnoreCase("No")){
                        visual = "0";
                        historyAddActivity.visual = visual;
                    }
                }else{
                    visual = "1";
                    historyAddActivity.visual = visual;
                }
            }
        });

        // Orthopedic is registered last but is an independent answer like the rest. Its position
        // among the listeners has no effect on the stored values.
        radio_group_orthopedic.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = (RadioButton) group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    orthopedic = String.valueOf(checkedRadioButton.getText());
                    if (orthopedic.equalsIgnoreCase("Yes")){
                        orthopedic = "1";
                        historyAddActivity.orthopedic = orthopedic;
                    }
                    else if (orthopedic.equalsIgnoreCase("No")){
                        orthopedic = "0";
                        historyAddActivity.orthopedic = orthopedic;
                    }
                }else{
                    orthopedic = "1";
                    historyAddActivity.orthopedic = orthopedic;
                }
            }
        });



        // Only afterTextChanged does work. The other two callbacks are required by the TextWatcher
        // interface and are left empty.
        edit_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole current text is copied on every keystroke rather than just the changed
                // range. The activity therefore always holds the full note, and deleting
                // everything stores an empty string.
                historyAddActivity.specialConditionNote = edit_note.getText().toString();
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the selected tab rather than the pager's current item, so moving forward
                // relies on the tab selection tracking the visible page.
                int  position = historyAddActivity.tabLayout.getSelectedTabPosition();

                // The target page is the selected tab index plus one, for indices 0 through 3. For
                // example, tab 2 moves the pager to page 3. Any other index, including -1 when no
                // tab is selected, leaves the pager unchanged.
                if (position == 0) {
                    historyAddActivity.viewPager.setCurrentItem(1);
                }else if (position == 1) {
                    historyAddActivity.viewPager.setCurrentItem(2);
                }else if (position == 2) {
                    historyAddActivity.viewPager.setCurrentItem(3);
                }else if (position == 3) {
                    historyAddActivity.viewPager.setCurrentItem(4);
                }
            }
        });

        // Returns the inflated layout with every listener already attached, so the first user
        // interaction is captured.
        return view;
    }


}
