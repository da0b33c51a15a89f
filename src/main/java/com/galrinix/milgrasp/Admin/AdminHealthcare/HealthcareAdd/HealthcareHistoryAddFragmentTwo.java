/*
 * Collects a yes/no answer for each of seven categories (drugs, food, insect, latex, mold, pet,
 * pollen) plus a free-text note on one page of a multi-page add form. onCreateView inflates the
 * layout, keeps a reference to the host activity, and wires one checked-change listener per radio
 * group and a text watcher on the note. Each listener writes its answer straight into a public
 * field on HealthcareHistoryAddActivity as soon as it changes, so no collect step is needed. The
 * Next button moves that activity's view pager one page forward, based on which tab is selected.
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

public class HealthcareHistoryAddFragmentTwo extends Fragment {

    /**
     * One radio group per category; each group's listener below updates only its own matching
     * field.
     */
    RadioGroup radio_group_drugs,radio_group_Food,radio_group_insect,radio_group_latex,radio_group_mold,radio_group_Pet,radio_group_pollen;
    RadioButton rbdrugs,rbfood,rbinsect,rblatex,rbmold,rbpet,rbpollen;
    EditText edit_note;
    Button btnNext;
    /**
     * Local copies of the answers start empty and end up as "1" or "0" once a known choice is
     * made. In this class they are only scratch values, because the host activity's fields are
     * what actually receive the answers.
     */
    String drugs="",food="",insect="",latex="",mold="",pet="",pollen="";

    Context context;
    /**
     * Set in onCreateView and used by every listener. It must be a HealthcareHistoryAddActivity
     * that exposes the answer fields, allergiesNote, tabLayout and viewPager.
     */
    HealthcareHistoryAddActivity historyAddActivity;

    /**
     * Both parameters are ignored; the fragment gets an empty argument Bundle, so nothing is
     * passed in through arguments.
     */
    public static HealthcareHistoryAddFragmentTwo newInstance(String param1, String param2) {
        HealthcareHistoryAddFragmentTwo fragment = new HealthcareHistoryAddFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Does nothing beyond the base class; all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_history_add_fragment_two, container, false);

        context = getActivity();
        // The cast throws ClassCastException if this fragment is placed in any other activity. The
        // reference is taken each time the view is created, so listeners write into the activity
        // that was current at that moment.
        historyAddActivity = (HealthcareHistoryAddActivity) getActivity();

        btnNext = (Button) view.findViewById(R.id.btnNext);
        radio_group_drugs = (RadioGroup) view.findViewById(R.id.radio_group_drugs);
        radio_group_Food = (RadioGroup) view.findViewById(R.id.radio_group_Food);
        radio_group_insect = (RadioGroup) view.findViewById(R.id.radio_group_insect);
        radio_group_latex = (RadioGroup) view.findViewById(R.id.radio_group_latex);
        radio_group_mold = (RadioGroup) view.findViewById(R.id.radio_group_mold);
        radio_group_Pet = (RadioGroup) view.findViewById(R.id.radio_group_Pet);
        radio_group_pollen = (RadioGroup) view.findViewById(R.id.radio_group_pollen);
        edit_note = (EditText) view.findViewById(R.id.edit_note);

        // Each group follows the same pattern. It looks up the checked button by id and maps its
        // label, ignoring case: "Yes" becomes "1" and "No" becomes "0". For example, tapping a
        // button labelled "no" stores "0" in historyAddActivity.drugs.
        radio_group_drugs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    // A label that is neither Yes nor No leaves the raw label text here and does
                    // not touch the activity's field.
                    drugs = String.valueOf(checkedRadioButton.getText());
                    if (drugs.equalsIgnoreCase("Yes"))
                    {
                        drugs = "1";
                        historyAddActivity.drugs=drugs;
                    }
                    else if (drugs.equalsIgnoreCase("No"))
                    {
                        drugs = "0";
                        historyAddActivity.drugs=drugs;
                    }
                }
                else
                {
                    // When no button is found for the id, for example when a cleared group reports
                    // -1, the answer is recorded as "1".
                    drugs = "1";
                    historyAddActivity.drugs=drugs;
                }

            }
        });

        // Same mapping as the drugs group, written to historyAddActivity.food.
        radio_group_Food.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    food = String.valueOf(checkedRadioButton.getText());
                    if (food.equalsIgnoreCase("Yes"))
                    {
                        food = "1";
                        historyAddActivity.food=food;
                    }
                    else if (food.equalsIgnoreCase("No"))
                    {
                        food = "0";
                        historyAddActivity.food=food;
                    }
                }
                else
                {
                    // With no button found for the id, food is recorded as "1", the same as the
                    // drugs group.
                    food = "1";
                    historyAddActivity.food=food;
                }
            }
        });

        // Same mapping, written to historyAddActivity.insect.
        radio_group_insect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    insect = String.valueOf(checkedRadioButton.getText());
                    if (insect.equalsIgnoreCase("Yes"))
                    {
                        insect = "1";
                        historyAddActivity.insect=insect;
                    }
                    else if (insect.equalsIgnoreCase("No"))
                    {
                        insect = "0";
                        historyAddActivity.insect=insect;
                    }
                }
                else
                {
                    insect = "1";
                    historyAddActivity.insect=insect;
                }
            }
        });

        // Same mapping, written to historyAddActivity.latex.
        radio_group_latex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    latex = String.valueOf(checkedRadioButton.getText());
                    if (latex.equalsIgnoreCase("Yes"))
                    {
                        latex = "1";
                        historyAddActivity.latex=latex;
                    }
                    else if (latex.equalsIgnoreCase("No"))
                    {
                        latex = "0";
                        historyAddActivity.latex=latex;
                    }
                }
                else
                {
                    latex = "1";
                    historyAddActivity.latex=latex;
                }

            }
        });

        // Same mapping, written to historyAddActivity.mold.
        radio_group_mold.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    mold = String.valueOf(checkedRadioButton.getText());
                    if (mold.equalsIgnoreCase("Yes"))
                    {
                        mold = "1";
                        historyAddActivity.mold=mold;
                    }
                    else if (mold.equalsIgnoreCase("No"))
                    {
                        mold = "0";
                        historyAddActivity.mold=mold;
                    }
                }
                else
                {
                    mold = "1";
                    historyAddActivity.mold=mold;
                }

            }
        });

        // Same mapping, written to historyAddActivity.pet.
        radio_group_Pet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    pet = String.valueOf(checkedRadioButton.getText());
                    if (pet.equalsIgnoreCase("Yes"))
                    {
                        pet = "1";
                        historyAddActivity.pet=pet;
                    }
                    else if (pet.equalsIgnoreCase("No"))
                    {
                        pet = "0";
                        historyAddActivity.pet=pet;
                    }
                }
                else
                {
                    pet = "1";
                    historyAddActivity.pet=pet;
                }

            }
        });

        // Same mapping, written to historyAddActivity.pollen. If a group is never touched, its
        // activity field keeps whatever value the activity already held.
        radio_group_pollen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // This will get the radiobutton that has changed in its check state
                RadioButton checkedRadioButton = (RadioButton)radioGroup.findViewById(i);
                // "Yes" is stored as "1", "No" as "0"
                if (checkedRadioButton != null)
                {
                    pollen = String.valueOf(checkedRadioButton.getText());
                    if (pollen.equalsIgnoreCase("Yes"))
                    {
                        pollen = "1";
                        historyAddActivity.pollen=pollen;
                    }
                    else if (pollen.equalsIgnoreCase("No"))
                    {
                        pollen = "0";
                        historyAddActivity.pollen=pollen;
                    }
                }
                else
                {
                    pollen = "1";
                    historyAddActivity.pollen=pollen;
                }

            }
        });

        // Only afterTextChanged does any work. The other two callbacks are required by TextWatcher
        // and are left empty.
        edit_note.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Copies the whole current text on every edit, so the activity always holds the
                // latest note, and an empty string once the field is cleared.
                historyAddActivity.allergiesNote=edit_note.getText().toString();
            }
        });

        // Moves the form forward one page from the selected tab.
        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The step is based on the tab layout's selected position, not the pager's current
                // item. Positions 0 to 3 each go to the next index: for example, position 1 goes
                // to page 2. A position of 4 or higher matches no branch, so the click does
                // nothing.
                int position=historyAddActivity.tabLayout.getSelectedTabPosition();
                if(position==0)
                {
                    historyAddActivity.viewPager.setCurrentItem(1);
                }
                else if (position==1)
                {
                    historyAddActivity.viewPager.setCurrentItem(2);
                }
                else if (position==2)
                {
                    historyAddActivity.viewPager.setCurrentItem(3);
                }
                else if (position==3)
                {
                    historyAddActivity.viewPager.setCurrentItem(4);

                }
            }
        });

        // The caller attaches the returned view; inflate was given false so it is not added to the
        // container here.
        return view;
    }
}
