/*
 * Collects one page of a multi-page history form: a "within normal limits" checkbox, five domain
 * checkboxes that each have an optional note field, and a general note. Every choice is written
 * straight into public fields of the hosting HealthcareHistoryAddActivity as "1"/"0" strings and
 * note text, so the activity holds the page's state while this fragment keeps its own copies.
 * Checking the normal-limit box clears and hides every domain, and checking any domain unchecks
 * the normal-limit box. The Next button reads the activity's selected tab and moves its ViewPager
 * forward one page.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class HealthcareHistoryAddFragmentFour extends Fragment {
    Button btnNext;
    CheckBox cbNormalLimit,cbCognitive,cbCommunication,cbSocial,cbAdaptive,cbMotor;
    /**
     * Host that receives every flag and note. It is assigned in onCreateView, so every listener
     * below depends on the view having been created first.
     */
    HealthcareHistoryAddActivity historyAddActivity;
    EditText edit_note,edit_cognitive,edit_commumnication,edit_social,edit_adaptive,edit_motor;
    /**
     * Flags are strings: "1" means selected and "0" means not. The page starts in the normal-limit
     * state with every domain off, and onCreateView copies these starting values into the
     * activity.
     */
    String normalLimit="1",cognitive="0",commumnication="0",social="0",adaptive="0",motor="0";
    /**
     * Local copies of the domain notes. They are updated only when the normal-limit box is checked
     * or a domain is unchecked, and both cases set them to empty.
     */
    String cognitive_note="",commumnication_note="",social_note="",adaptive_note="",motor_note="";
    Context context;
    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay and must not need arguments.
     */
    public HealthcareHistoryAddFragmentFour() {
        // Required empty public constructor
    }


    /**
     * Both parameters are ignored and the bundle is left empty, so the result is the same as
     * calling the no-argument constructor.
     */
    public static HealthcareHistoryAddFragmentFour newInstance(String param1, String param2) {
        HealthcareHistoryAddFragmentFour fragment = new HealthcareHistoryAddFragmentFour();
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
        View view= inflater.inflate(R.layout.fragment_healthcare_history_add_fragment_four, container, false);
        context=getActivity();
        // The cast requires the host to be a HealthcareHistoryAddActivity. Any other host throws
        // ClassCastException here, before any listener is attached.
        historyAddActivity=(HealthcareHistoryAddActivity) getActivity();
        btnNext=view.findViewById(R.id.btnNext);
        cbCognitive=view.findViewById(R.id.cbCognitive);
        cbCommunication=view.findViewById(R.id.cbCommunication);
        cbSocial=view.findViewById(R.id.cbSocial);
        cbAdaptive=view.findViewById(R.id.cbAdaptive);
        cbMotor=view.findViewById(R.id.cbMotor);
        cbNormalLimit=view.findViewById(R.id.cbNormalLimit);
        edit_cognitive=view.findViewById(R.id.edit_cognitive);
        edit_commumnication=view.findViewById(R.id.edit_commumnication);
        edit_social=view.findViewById(R.id.edit_social);
        edit_adaptive=view.findViewById(R.id.edit_adaptive);
        edit_motor=view.findViewById(R.id.edit_motor);
        edit_note=view.findViewById(R.id.edit_note);
        // Pushes this fragment's current flag and note values into the activity each time the view
        // is created, so the activity matches the initial checkbox state before the user touches
        // anything. Recreating the view overwrites whatever the activity held with these field
        // values.
        historyAddActivity.normalLimit=normalLimit;
        historyAddActivity.cognitive=cognitive;
        historyAddActivity.commumnication=commumnication;
        historyAddActivity.social=social;
        historyAddActivity.adaptive=adaptive;
        historyAddActivity.motor=motor;
        historyAddActivity.cognitive_note=cognitive_note;
        historyAddActivity.commumnication_note=commumnication_note;
        historyAddActivity.social_note=social_note;
        historyAddActivity.adaptive_note=adaptive_note;
        historyAddActivity.motor_note=motor_note;

        // Acts only when the box becomes checked. Unchecking it changes nothing, so the flags keep
        // their values until a domain is picked.
        cbNormalLimit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box's own state instead of the isChecked argument; inside this
                // callback the two always agree.
                if(cbNormalLimit.isChecked()){
                    normalLimit="1";
                    cognitive="0";
                    commumnication="0";
                    social="0";
                    adaptive="0";
                    motor="0";
                    cognitive_note="";
                    commumnication_note="";
                    social_note="";
                    adaptive_note="";
                    motor_note="";
                    // The activity is updated before the domain boxes are unchecked below. The
                    // domain listeners then run their unchecked branches and write the same "0"
                    // and empty note, so the final state is the same either way.
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.cognitive=cognitive;
                    historyAddActivity.commumnication=commumnication;
                    historyAddActivity.social=social;
                    historyAddActivity.adaptive=adaptive;
                    historyAddActivity.motor=motor;
                    historyAddActivity.cognitive_note=cognitive_note;
                    historyAddActivity.commumnication_note=commumnication_note;
                    historyAddActivity.social_note=social_note;
                    historyAddActivity.adaptive_note=adaptive_note;
                    historyAddActivity.motor_note=motor_note;
                    edit_cognitive.setVisibility(View.GONE);
                    // setChecked(false) fires cbCognitive's listener only if the box was checked,
                    // because a CompoundButton notifies only on a real state change. The same
                    // holds for the other four domains below.
                    cbCognitive.setChecked(false);
                    // Clearing the text also fires that field's text watcher, which writes the
                    // empty note into the activity.
                    edit_cognitive.setText("");
                    edit_commumnication.setVisibility(View.GONE);
                    cbCommunication.setChecked(false);
                    edit_commumnication.setText("");
                    edit_social.setVisibility(View.GONE);
                    cbSocial.setChecked(false);
                    edit_social.setText("");
                    edit_adaptive.setVisibility(View.GONE);
                    cbAdaptive.setChecked(false);
                    edit_adaptive.setText("");
                    edit_motor.setVisibility(View.GONE);
                    cbMotor.setChecked(false);
                    edit_motor.setText("");
                }
            }
        });
        // When checked, this shows the note field and turns the normal-limit flag off. When
        // unchecked, it hides and clears the field and resets both the flag and the note.
        cbCognitive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbCognitive.isChecked()){
                    edit_cognitive.setVisibility(View.VISIBLE);
                    // Unchecking the normal-limit box triggers its listener, but that listener
                    // does nothing in the unchecked state. That is why normalLimit is set to "0"
                    // explicitly on the next line.
                    cbNormalLimit.setChecked(false);
                    normalLimit="0";
                    cognitive="1";
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.cognitive=cognitive;
                }
                else{
                    // This branch leaves normalLimit untouched. After the last domain is
                    // unchecked, the normal-limit flag stays "0" until cbNormalLimit is checked
                    // again.
                    edit_cognitive.setVisibility(View.GONE);
                    // The text is cleared before it is read, so cognitive_note always ends as an
                    // empty string. The text watcher has already pushed that same empty value to
                    // the activity.
                    edit_cognitive.setText("");
                    cognitive="0";
                    cognitive_note=edit_cognitive.getText().toString();
                    historyAddActivity.cognitive=cognitive;
                    historyAddActivity.cognitive_note=cognitive_note;
                }
            }
        });
        // Same pattern as cbCognitive for the communication domain. It writes commumnication and
        // commumnication_note, and the note is likewise always empty after an uncheck.
        cbCommunication.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbCommunication.isChecked()){
                    edit_commumnication.setVisibility(View.VISIBLE);
                    cbNormalLimit.setChecked(false);
                    normalLimit="0";
                    commumnication="1";
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.commumnication=commumnication;
                }
                else{
                    edit_commumnication.setVisibility(View.GONE);
                    edit_commumnication.setText("");
                    commumnication="0";
                    commumnication_note=edit_commumnication.getText().toString();
                    historyAddActivity.commumnication=commumnication;
                    historyAddActivity.commumnication_note=commumnication_note;
                }
            }
        });
        // Same pattern as cbCognitive for the social domain, writing social and social_note.
        cbSocial.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbSocial.isChecked()){
                    edit_social.setVisibility(View.VISIBLE);
                    cbNormalLimit.setChecked(false);
                    normalLimit="0";
                    social="1";
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.social=social;
                }
                else{
                    edit_social.setVisibility(View.GONE);
                    edit_social.setText("");
                    social="0";
                    social_note=edit_social.getText().toString();
                    historyAddActivity.social=social;
                    historyAddActivity.social_note=social_note;
                }
            }
        });
        // Same pattern as cbCognitive for the adaptive domain, writing adaptive and adaptive_note.
        cbAdaptive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbAdaptive.isChecked()){
                    edit_adaptive.setVisibility(View.VISIBLE);
                    cbNormalLimit.setChecked(false);
                    normalLimit="0";
                    adaptive="1";
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.adaptive=adaptive;
                }
                else{
                    edit_adaptive.setVisibility(View.GONE);
                    edit_adaptive.setText("");
                    adaptive="0";
                    adaptive_note=edit_adaptive.getText().toString();
                    historyAddActivity.adaptive=adaptive;
                    historyAddActivity.adaptive_note=adaptive_note;
                }
            }
        });
        // Same pattern as cbCognitive for the motor domain, writing motor and motor_note.
        cbMotor.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(cbMotor.isChecked()){
                    edit_motor.setVisibility(View.VISIBLE);
                    cbNormalLimit.setChecked(false);
                    normalLimit="0";
                    motor="1";
                    historyAddActivity.normalLimit=normalLimit;
                    historyAddActivity.motor=motor;
                }
                else{
                    edit_motor.setVisibility(View.GONE);
                    edit_motor.setText("");
                    motor="0";
                    motor_note=edit_motor.getText().toString();
                    historyAddActivity.motor=motor;
                    historyAddActivity.motor_note=motor_note;
                }
            }
        });
        // Each domain note field copies its text into the activity after every change, including
        // the setText("") calls made by the checkbox listeners. Only afterTextChanged does any
        // work. For example, typing "delay" leaves historyAddActivity.cognitive_note as "delay",
        // while the fragment's own cognitive_note field keeps its earlier value.
        edit_cognitive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field rather than the Editable argument; both hold the same text at
                // this point.
                historyAddActivity.cognitive_note=edit_cognitive.getText().toString();
            }
        });
         edit_commumnication.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 historyAddActivity.commumnication_note=edit_commumnication.getText().toString();
             }
         });
         edit_social.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 historyAddActivity.social_note=edit_social.getText().toString();
             }
         });
         edit_adaptive.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 historyAddActivity.adaptive_note=edit_adaptive.getText().toString();
             }
         });
         edit_motor.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 historyAddActivity.motor_note=edit_motor.getText().toString();
             }
         });
         // The general note goes to development_note. Neither the normal-limit box nor any domain
         // listener clears it.
         edit_note.addTextChangedListener(new TextWatcher() {
             @Override
             public void beforeTextChanged(CharSequence s, int start, int count, int after) {

             }

             @Override
             public void onTextChanged(CharSequence s, int start, int before, int count) {

             }

             @Override
             public void afterTextChanged(Editable s) {
                 // There is no default for development_note here, so the activity keeps whatever
                 // value it had until the user types in this field.
                 historyAddActivity.development_note=edit_note.getText().toString();
             }
         });
        // Moves forward one page from tabs 0 to 3, and does nothing on tab 4 or any other
        // position. For example, with tab 2 selected, setCurrentItem(3) shows the fourth page. The
        // target comes from the activity's tab selection, not from this fragment's own position.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab position is read fresh on each click, so the button works the same
                // whichever page of the pager this fragment sits on.
                int currentPage = historyAddActivity.tabLayout.getSelectedTabPosition();
                if (currentPage == 0) {
                    historyAddActivity.viewPager.setCurrentItem(1);
                } else if (currentPage == 1) {
                    historyAddActivity.viewPager.setCurrentItem(2);
                } else if (currentPage == 2) {
                    historyAddActivity.viewPager.setCurrentItem(3);
                } else if (currentPage == 3) {
                    historyAddActivity.viewPager.setCurrentItem(4);
                }
            }
        });
        return view;
    }
}
