/*
 * One page of a tabbed add form with seventeen Normal/Unusual radio groups, a free-text note and a
 * Next button. Each radio group has its own listener. The listener turns the chosen label into a
 * code, "1" for Normal and "0" for Unusual, and writes it straight into a matching public field of
 * the host HealthcareRegularAdd activity. That makes the activity, not this fragment, the holder
 * of the shared form state. The note is copied into the activity after every edit, and Next moves
 * the activity's ViewPager forward based on the tab layout's selected position. The host must be a
 * HealthcareRegularAdd, because onCreateView casts getActivity() to that type before any listener
 * is attached.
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
 * Keeps view references and per-section scratch strings. Every value meant to outlast a callback
 * is pushed into the host activity rather than kept here.
 */
public class HealthcareRegularAddFragmentTwo extends Fragment
{
    Button btnNext;
    RadioButton rbeyes,rbnose,rbears,rbdental,rbneck,rblymphNodes,rblungs,rbcardiovascular,rbabdomen,rbgenitourinary,rbextremities,rbskin,rbneurological,rbbackSpine,rbpsychoSocialDevelopment,rblanguage,rbbehavioural;
    /**
     * One RadioGroup per examined section, each looked up in onCreateView and given its own change
     * listener. The group for back/spine is named radio_group_back, and the one for psychosocial
     * development is named radio_group_psychoSocial.
     */
    RadioGroup radio_group_eyes,radio_group_nose,radio_group_ears,radio_group_dental,radio_group_neck,radio_group_lymph_nodes,radio_group_lungs,radio_group_cardiovascular,radio_group_abdomen,radio_group_genitourinary,radio_group_extremities,radio_group_skin,radio_group_neurological,radio_group_back,radio_group_psychoSocial,radio_group_language,radio_group_behavioural;
    EditText edit_note;
    /**
     * The host activity, set by the cast in onCreateView. Listeners and the Next button read and
     * write its public fields (eyes, lymph_nodes, backspine, psychologicalDevelopment,
     * regularGeneralNote, tabLayout, viewPager and others) directly.
     */
    HealthcareRegularAdd healthcareRegularAdd;
    Context context;
    /**
     * Scratch value per section. It starts empty, briefly holds the raw button label, and is then
     * replaced by "1" or "0" in its listener. Only that listener reads it, so the activity's field
     * is the value that counts.
     */
    String eyes="",nose="",ears="",dental="",neck="",lymphNodes="",lungs="",cardiovascular="",abdomen="",genitourinary="",extremities="",skin="",neurological="",backSpine="",psychoSocialDevelopment="",language="",behavioural="";

    /**
     * Factory that creates a new fragment and attaches an empty arguments Bundle, so
     * getArguments() returns a Bundle rather than null.
     */
    public static HealthcareRegularAddFragmentTwo newInstance(String hello, String world)
    {
        HealthcareRegularAddFragmentTwo fragment = new HealthcareRegularAddFragmentTwo();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing true would add it twice.
        View view = inflater.inflate(R.layout.fragment_healthcare_regular_add_fragment_two, container, false);
        context=getActivity();
        // Fails with ClassCastException if this fragment is hosted by any other activity type.
        // That is why every later write through healthcareRegularAdd can assume the host's fields
        // exist.
        healthcareRegularAdd=(HealthcareRegularAdd)getActivity();
        btnNext=(Button)view.findViewById(R.id.btnNext);
        // Each lookup must match an id in fragment_healthcare_regular_add_fragment_two. A missing
        // id yields null, and the setOnCheckedChangeListener call below would then throw a
        // NullPointerException.
        radio_group_eyes=(RadioGroup)view.findViewById(R.id.radio_group_eyes);
        radio_group_nose=(RadioGroup)view.findViewById(R.id.radio_group_nose);
        radio_group_ears=(RadioGroup)view.findViewById(R.id.radio_group_ears);
        radio_group_dental=(RadioGroup)view.findViewById(R.id.radio_group_dental);
        radio_group_neck=(RadioGroup)view.findViewById(R.id.radio_group_neck);
        radio_group_skin=(RadioGroup)view.findViewById(R.id.radio_group_skin);
        radio_group_lungs=(RadioGroup)view.findViewById(R.id.radio_group_lungs);
        radio_group_lymph_nodes=(RadioGroup)view.findViewById(R.id.radio_group_lymph_nodes);
        radio_group_cardiovascular=(RadioGroup)view.findViewById(R.id.radio_group_cardiovascular);
        radio_group_abdomen=(RadioGroup)view.findViewById(R.id.radio_group_abdomen);
        radio_group_genitourinary=(RadioGroup)view.findViewById(R.id.radio_group_genitourinary);
        radio_group_extremities=(RadioGroup)view.findViewById(R.id.radio_group_extremities);
        radio_group_neurological=(RadioGroup)view.findViewById(R.id.radio_group_neurological);
        radio_group_back=(RadioGroup)view.findViewById(R.id.radio_group_back);
        radio_group_psychoSocial=(RadioGroup)view.findViewById(R.id.radio_group_psychoSocial);
        radio_group_language=(RadioGroup)view.findViewById(R.id.radio_group_language);
        radio_group_behavioural=(RadioGroup)view.findViewById(R.id.radio_group_behavioural);
        // Free-text note field, wired to a TextWatcher further down.
        edit_note=(EditText) view.findViewById(R.id.edit_note);

        // Only changes made after this call reach the listener. A button already checked when the
        // view is inflated does not update the activity until the user changes the selection.
        radio_group_eyes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // RadioGroup passes -1 as checkedId when the group is cleared. findViewById(-1)
                // returns null, which sends control to the else branch below.
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    eyes=String.valueOf(radioButton.getText());
                    // The comparison ignores case, so "normal" or "NORMAL" also map to "1". If the
                    // label is neither word, the scratch field keeps the raw label and the
                    // activity's eyes field is left as it was.
                    if(eyes.equalsIgnoreCase("Normal")==true)
                    {
                        eyes="1";
                        healthcareRegularAdd.eyes=eyes;
                    }
                    else if(eyes.equalsIgnoreCase("Unusual")==true)
                    {
                        eyes="0";
                        healthcareRegularAdd.eyes=eyes;
                    }
                }
                else
                {
                    // A cleared group is recorded as "1", the same code as Normal. An empty
                    // selection therefore looks like a normal finding to the activity. Example:
                    // clearCheck() gives checkedId -1, radioButton is null, and eyes becomes "1".
                    eyes="1";
                    healthcareRegularAdd.eyes=eyes;
                }
            }
        });
        // Same label-to-code mapping for the nose section, writing healthcareRegularAdd.nose.
        // Picking Unusual sets it to "0", and clearing the group sets it to "1".
        radio_group_nose.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    nose=String.valueOf(radioButton.getText());
                    if(nose.equalsIgnoreCase("Normal")==true)
                    {
                        nose="1";
                        healthcareRegularAdd.nose=nose;
                    }
                    else if(nose.equalsIgnoreCase("Unusual")==true)
                    {
                        nose="0";
                        healthcareRegularAdd.nose=nose;
                    }
                }
                else
                {
                    nose="1";
                    healthcareRegularAdd.nose=nose;
                }
            }
        });
        // Ears section, writing healthcareRegularAdd.ears with the same rules: Normal gives "1",
        // Unusual gives "0", any other label changes nothing in the activity.
        radio_group_ears.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    ears=String.valueOf(radioButton.getText());
                    if(ears.equalsIgnoreCase("Normal")==true)
                    {
                        ears="1";
                        healthcareRegularAdd.ears=ears;
                    }
                    else if(ears.equalsIgnoreCase("Unusual")==true)
                    {
                        ears="0";
                        healthcareRegularAdd.ears=ears;
                    }
                }
                else
                {
                    ears="1";
                    healthcareRegularAdd.ears=ears;
                }
            }
        });
        // Dental section. Its result lands in healthcareRegularAdd.dental.
        radio_group_dental.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    dental=String.valueOf(radioButton.getText());
                    if(dental.equalsIgnoreCase("Normal")==true)
                    {
                        dental="1";
                        healthcareRegularAdd.dental=dental;
                    }
                    else if(dental.equalsIgnoreCase("Unusual")==true)
                    {
                        dental="0";
                        healthcareRegularAdd.dental=dental;
                    }
                }
                else
                {
                    dental="1";
                    healthcareRegularAdd.dental=dental;
                }
            }
        });
        // Neck section, feeding healthcareRegularAdd.neck with the same three-way outcome: "1",
        // "0", or no update for an unrecognised label.
        radio_group_neck.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    neck=String.valueOf(radioButton.getText());
                    if(neck.equalsIgnoreCase("Normal")==true)
                    {
                        neck="1";
                        healthcareRegularAdd.neck=neck;
                    }
                    else if(neck.equalsIgnoreCase("Unusual")==true)
                    {
                        neck="0";
                        healthcareRegularAdd.neck=neck;
                    }
                }
                else
                {
                    neck="1";
                    healthcareRegularAdd.neck=neck;
                }
            }
        });
        // Lymph-node section. Its code is written to the activity field named lymph_nodes, not
        // lymphNodes, so a rename on either side has to be matched here.
        radio_group_lymph_nodes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    lymphNodes=String.valueOf(radioButton.getText());
                    if(lymphNodes.equalsIgnoreCase("Normal")==true)
                    {
                        lymphNodes="1";
                        // The local scratch name and the activity field name differ. The two
                        // assignments in this listener and the one in the else branch must all be
                        // kept pointing at lymph_nodes.
                        healthcareRegularAdd.lymph_nodes=lymphNodes;
                    }
                    else if(lymphNodes.equalsIgnoreCase("Unusual")==true)
                    {
                        lymphNodes="0";
                        healthcareRegularAdd.lymph_nodes=lymphNodes;
                    }
                }
                else
                {
                    lymphNodes="1";
                    healthcareRegularAdd.lymph_nodes=lymphNodes;
                }
            }
        });

        // Lungs section, writing healthcareRegularAdd.lungs. Checking Normal and then Unusual
        // leaves the activity holding "0", because each change overwrites the previous code.
        radio_group_lungs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    lungs=String.valueOf(radioButton.getText());
                    if(lungs.equalsIgnoreCase("Normal")==true)
                    {
                        lungs="1";
                        healthcareRegularAdd.lungs=lungs;
                    }
                    else if(lungs.equalsIgnoreCase("Unusual")==true)
                    {
                        lungs="0";
                        healthcareRegularAdd.lungs=lungs;
                    }
                }
                else
                {
                    lungs="1";
                    healthcareRegularAdd.lungs=lungs;
                }
            }
        });
        // Cardiovascular section, writing healthcareRegularAdd.cardiovascular with the shared
        // Normal/Unusual/cleared handling.
        radio_group_cardiovascular.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    cardiovascular=String.valueOf(radioButton.getText());
                    if(cardiovascular.equalsIgnoreCase("Normal")==true)
                    {
                        cardiovascular="1";
                        healthcareRegularAdd.cardiovascular=cardiovascular;
                    }
                    else if(cardiovascular.equalsIgnoreCase("Unusual")==true)
                    {
                        cardiovascular="0";
                        healthcareRegularAdd.cardiovascular=cardiovascular;
                    }
                }
                else
                {
                    cardiovascular="1";
                    healthcareRegularAdd.cardiovascular=cardiovascular;
                }
            }
        });
        // Abdomen section. It stores "1", "0", or "1" on clear in healthcareRegularAdd.abdomen.
        radio_group_abdomen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    abdomen=String.valueOf(radioButton.getText());
                    if(abdomen.equalsIgnoreCase("Normal")==true)
                    {
                        abdomen="1";
                        healthcareRegularAdd.abdomen=abdomen;
                    }
                    else if(abdomen.equalsIgnoreCase("Unusual")==true)
                    {
                        abdomen="0";
                        healthcareRegularAdd.abdomen=abdomen;
                    }
                }
                else
                {
                    abdomen="1";
                    healthcareRegularAdd.abdomen=abdomen;
                }
            }
        });
        // Genitourinary section, writing healthcareRegularAdd.genitourinary.
        radio_group_genitourinary.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    genitourinary=String.valueOf(radioButton.getText());
                    if(genitourinary.equalsIgnoreCase("Normal")==true)
                    {
                        genitourinary="1";
                        healthcareRegularAdd.genitourinary=genitourinary;
                    }
                    else if(genitourinary.equalsIgnoreCase("Unusual")==true)
                    {
                        genitourinary="0";
                        healthcareRegularAdd.genitourinary=genitourinary;
                    }
                }
                else
                {
                    genitourinary="1";
                    healthcareRegularAdd.genitourinary=genitourinary;
                }
            }
        });
        // Extremities section, writing healthcareRegularAdd.extremities with the same mapping.
        radio_group_extremities.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    extremities=String.valueOf(radioButton.getText());
                    if(extremities.equalsIgnoreCase("Normal")==true)
                    {
                        extremities="1";
                        healthcareRegularAdd.extremities=extremities;
                    }
                    else if(extremities.equalsIgnoreCase("Unusual")==true)
                    {
                        extremities="0";
                        healthcareRegularAdd.extremities=extremities;
                    }
                }
                else
                {
                    extremities="1";
                    healthcareRegularAdd.extremities=extremities;
                }
            }
        });

        // Skin section. Its group was looked up earlier than its position here suggests, but
        // attachment order does not matter because each listener only touches its own fields.
        radio_group_skin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    skin=String.valueOf(radioButton.getText());
                    if(skin.equalsIgnoreCase("Normal")==true)
                    {
                        skin="1";
                        healthcareRegularAdd.skin=skin;
                    }
                    else if(skin.equalsIgnoreCase("Unusual")==true)
                    {
                        skin="0";
                        healthcareRegularAdd.skin=skin;
                    }
                }
                else
                {
                    skin="1";
                    healthcareRegularAdd.skin=skin;
                }
            }
        });
        // Neurological section, feeding healthcareRegularAdd.neurological.
        radio_group_neurological.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    neurological=String.valueOf(radioButton.getText());
                    if(neurological.equalsIgnoreCase("Normal")==true)
                    {
                        neurological="1";
                        healthcareRegularAdd.neurological=neurological;
                    }
                    else if(neurological.equalsIgnoreCase("Unusual")==true)
                    {
                        neurological="0";
                        healthcareRegularAdd.neurological=neurological;
                    }
                }
                else
                {
                    neurological="1";
                    healthcareRegularAdd.neurological=neurological;
                }
            }
        });
        // Back/spine section. The scratch field is backSpine, while the activity field it writes
        // is the all-lowercase backspine.
        radio_group_back.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    backSpine=String.valueOf(radioButton.getText());
                    if(backSpine.equalsIgnoreCase("Normal")==true)
                    {
                        backSpine="1";
                        healthcareRegularAdd.backspine=backSpine;
                    }
                    else if(backSpine.equalsIgnoreCase("Unusual")==true)
                    {
                        backSpine="0";
                        healthcareRegularAdd.backspine=backSpine;
                    }
                }
                else
                {
                    backSpine="1";
                    healthcareRegularAdd.backspine=backSpine;
                }
            }
        });
        // Psychosocial section. Its code goes into the activity field psychologicalDevelopment,
        // whose name differs from both the group and the scratch field, so a search for
        // "psychoSocial" alone will not find where the value lands.
        radio_group_psychoSocial.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    psychoSocialDevelopment=String.valueOf(radioButton.getText());
                    if(psychoSocialDevelopment.equalsIgnoreCase("Normal")==true)
                    {
                        psychoSocialDevelopment="1";
                        healthcareRegularAdd.psychologicalDevelopment=psychoSocialDevelopment;
                    }
                    else if(psychoSocialDevelopment.equalsIgnoreCase("Unusual")==true)
                    {
                        psychoSocialDevelopment="0";
                        healthcareRegularAdd.psychologicalDevelopment=psychoSocialDevelopment;
                    }
                }
                else
                {
                    psychoSocialDevelopment="1";
                    healthcareRegularAdd.psychologicalDevelopment=psychoSocialDevelopment;
                }
            }
        });
        // Language section, writing healthcareRegularAdd.language with the shared mapping.
        radio_group_language.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    language=String.valueOf(radioButton.getText());
                    if(language.equalsIgnoreCase("Normal")==true)
                    {
                        language="1";
                        healthcareRegularAdd.language=language;
                    }
                    else if(language.equalsIgnoreCase("Unusual")==true)
                    {
                        language="0";
                        healthcareRegularAdd.language=language;
                    }
                }
                else
                {
                    language="1";
                    healthcareRegularAdd.language=language;
                }
            }
        });
        // Behavioural section, the last of the seventeen radio listeners, writing
        // healthcareRegularAdd.behavioural.
        radio_group_behavioural.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                RadioButton radioButton =group.findViewById(checkedId);
                if(radioButton!=null)
                {
                    behavioural=String.valueOf(radioButton.getText());
                    if(behavioural.equalsIgnoreCase("Normal")==true)
                    {
                        behavioural="1";
                        healthcareRegularAdd.behavioural=behavioural;
                    }
                    else if(behavioural.equalsIgnoreCase("Unusual")==true)
                    {
                        behavioural="0";
                        healthcareRegularAdd.behavioural=behavioural;
                    }
                }
                else
                {
                    behavioural="1";
                    healthcareRegularAdd.behavioural=behavioural;
                }
            }
        });
        // Keeps the activity's note in step with the field on every edit, so the activity never
        // needs to read this fragment's views.
        edit_note.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // Copies the whole current text on each change, not just the edited part. Typing
                // "ok" stores "o" and then "ok", and clearing the field stores an empty string.
                healthcareRegularAdd.regularGeneralNote=edit_note.getText().toString();
            }

            // The watcher only needs the state after the edit, so these two callbacks are left
            // empty.
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        });
        // Advances the form by changing the activity's ViewPager page rather than swapping
        // fragments here.
        btnNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The step is based on the tab layout's selection, not on the pager's current
                // item. Example: with tab 1 selected, a tap shows page 2.
                int position= healthcareRegularAdd.tabLayout.getSelectedTabPosition();
                // Only positions 0 and 1 are handled. At position 2 or higher the tap changes
                // nothing, which makes page 2 the furthest this button reaches.
                if(position==0)
                {
                    healthcareRegularAdd.viewPager.setCurrentItem(1);
                }
                else if(position==1)
                {
                    healthcareRegularAdd.viewPager.setCurrentItem(2);
                }
            }
        });
        // Listeners hold the scratch fields and the activity reference, so they stay bound to this
        // view instance until it is destroyed.
        return view;
    }
}
