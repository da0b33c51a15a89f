/*
 * Collects yes/no answers from 48 radio groups and a free-text note on one page of a paged form,
 * and writes each answer into public fields of the hosting HealthcareHistoryAddActivity as soon as
 * it changes. onCreateView inflates the layout, looks up every group and the note box, and
 * attaches one listener per group that turns a checked "Yes" label into "1" and "No" into "0".
 * Each code is stored twice: in a String field of the same name here and in the matching activity
 * field. The note is copied on every edit, and the Next button moves the activity's ViewPager one
 * page past the selected tab.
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
 * A page of the paged add flow that holds no data of its own beyond its view. Every answer is
 * pushed into the host activity as it changes, so the activity's fields are what outlive this
 * fragment and its views.
 */
public class HealthcareHistoryAddFragmentThree extends Fragment {

    /**
     * The note box; its text is copied into historyAddActivity.vaccination_note after each edit by
     * the TextWatcher set up near the end of onCreateView.
     */
    EditText edit_note;
    RadioButton rbhepB, rbrotavirus, rbdtp, rbhib, rbpcv, rbpolio, rbinfluenza, rbmmr, rbvaricella, rbtd, rbtdap, rbhepA, rbmeningococcal, rbhpv,
            rbtetanus, rbmeasles, rbchicken, rbBCG, rbTyphoid;
    Context context;
    /**
     * One RadioGroup per answer. Each is bound in onCreateView to the layout id with the same name
     * and gets exactly one OnCheckedChangeListener, so adding a group means adding a field, a
     * lookup and a listener, plus a matching field on the activity.
     */
    RadioGroup radio_group_hep_b, radio_group_rotavirus, radio_group_DTP, radio_group_hib, radio_group_PCV,
            radio_group_polio, radio_group_influenza, radio_group_MMR, radio_group_varicella, radio_group_td,
            radio_group_tdap, radio_group_hep_a, radio_group_meningococcal, radio_group_HPV,
            radio_group_tetanus, radio_group_measles, radio_group_chicken, radio_group_BCG, radio_group_Typhoid,radio_group_OPV,
            radio_group_DTwPB2_DTaPB2, radio_group_OPV3, radio_group_MMR2, radio_group_Varicella2, radio_group_Typhoid2,
            radio_group_MMr3_MMRV, radio_group_DPT, radio_group_HPV2, radio_group_DTP_Booster_1, radio_group_Measles_MR2,
            radio_group_Jaundice_A, radio_group_OPV1_IVP2, radio_group_OPV2_IVP2, radio_group_OPV_Booster, radio_group_JE_2,
            radio_group_Vitamin_A, radio_group_DTP_Booster_2, radio_group_TT, radio_group_Pneumonia_Synflorix,
            radio_group_Pneumonia_Prevernar, radio_group_Pneumococal_Vacine, radio_group_Hib_Booster,
            radio_group_PCV_booster, radio_group_Hep_B3, radio_group_Hep_A1, radio_group_Hib_A1, radio_group_Hep_A2,
            radio_group_PCV_2;

    /**
     * Per-group working values, all starting as "". Inside a listener each one briefly holds the
     * checked button's label, then "1" or "0". If the label is neither "Yes" nor "No", the raw
     * label stays here and the activity is not updated.
     */
    String hepB = "", rotavirus = "", dtp = "", hib = "", pcv = "", polio = "", influenza = "", mmr = "", varicella = "",
            td = "", tdap = "", hepA = "", meningococcal = "", hpv = "", tetanus = "", measles = "", chicken = "",
            BCG = "", Typhoid = "",OPV="",DTwPB2_DTaPB2="",OPV3="",MMR2="",Varicella2="",
            Typhoid2="",MMr3_MMRV="",DPT="",HPV2="",DTP_Booster_1="",Measles_MR2="",Jaundice_A="",OPV1_IVP2="",
            OPV2_IVP2="",OPV_Booster="",JE_2="",Vitamin_A="",DTP_Booster_2="",TT="",Pneumonia_Synflorix="",Pneumonia_Prevernar="",
            Pneumococal_Vacine="",Hib_Booster="",PCV_booster="",Hep_B3="",Hep_A1="",Hib_A1="",Hep_A2="",PCV_2="";
    /**
     * The host activity, cast once in onCreateView. It is the shared store for every answer and
     * also exposes the tabLayout and viewPager that btnNext drives.
     */
    HealthcareHistoryAddActivity historyAddActivity;

    /**
     * Advances the pager. Its handler reads the activity's tab position at click time, not when
     * the view was built.
     */
    Button btnNext;

    /**
     * The FragmentManager re-creates fragments by reflection through a public no-argument
     * constructor, for example after a configuration change, so no parameters can be added here.
     */
    public HealthcareHistoryAddFragmentThree() {
        // Required empty public constructor
    }

    /**
     * Builds a fresh fragment and attaches an empty arguments Bundle; nothing from the call is
     * placed in that Bundle, so the new page starts from the layout's own default checked states.
     */
    public static HealthcareHistoryAddFragmentThree newInstance(String param1, String param2) {
        HealthcareHistoryAddFragmentThree fragment = new HealthcareHistoryAddFragmentThree();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only defers to Fragment. All view lookups and listeners are made in onCreateView, so they
     * are rebuilt each time the view is recreated rather than once per fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself; passing true would attach it twice and fail when the view is added
        // again.
        View view = inflater.inflate(R.layout.fragment_healthcare_history_add_fragment_three, container, false);

        // The context field is taken from getActivity(), which is non-null here because
        // onCreateView runs only while the fragment is attached.
        context = getActivity();
        // Precondition: this fragment must be hosted by HealthcareHistoryAddActivity, or this cast
        // throws ClassCastException before any listener is set. It has to run before the listeners
        // below are built, since each one writes through this reference.
        historyAddActivity = (HealthcareHistoryAddActivity) getActivity();

        // Bound before the listeners below; the click handler is attached at the very end of
        // onCreateView.
        btnNext = view.findViewById(R.id.btnNext);

        // Each lookup returns null if the layout has no view with that id, and the matching
        // setOnCheckedChangeListener call further down would then throw NullPointerException, so
        // all 48 ids must exist in fragment_healthcare_history_add_fragment_three.
        radio_group_hep_b = view.findViewById(R.id.radio_group_hep_b);
        radio_group_rotavirus = view.findViewById(R.id.radio_group_rotavirus);
        radio_group_DTP = view.findViewById(R.id.radio_group_DTP);
        radio_group_hib = view.findViewById(R.id.radio_group_hib);
        radio_group_PCV = view.findViewById(R.id.radio_group_PCV);
        radio_group_polio = view.findViewById(R.id.radio_group_polio);
        radio_group_influenza = view.findViewById(R.id.radio_group_influenza);
        radio_group_varicella = view.findViewById(R.id.radio_group_varicella);
        radio_group_tdap = view.findViewById(R.id.radio_group_tdap);
        radio_group_hep_a = view.findViewById(R.id.radio_group_hep_a);
        radio_group_meningococcal = view.findViewById(R.id.radio_group_meningococcal);
        radio_group_HPV = view.findViewById(R.id.radio_group_HPV);
        radio_group_tetanus = view.findViewById(R.id.radio_group_tetanus);
        radio_group_measles = view.findViewById(R.id.radio_group_measles);
        radio_group_chicken = view.findViewById(R.id.radio_group_chicken);
        radio_group_BCG = view.findViewById(R.id.radio_group_BCG);
        radio_group_Typhoid = view.findViewById(R.id.radio_group_Typhoid);
        // MMR and td are looked up out of declaration order; the order of these lookups has no
        // effect because each one only fills its own field.
        radio_group_MMR = view.findViewById(R.id.radio_group_MMR);
        radio_group_td = view.findViewById(R.id.radio_group_td);
        radio_group_OPV = view.findViewById(R.id.radio_group_OPV);
        radio_group_DTwPB2_DTaPB2 = view.findViewById(R.id.radio_group_DTwPB2_DTaPB2);
        radio_group_OPV3 = view.findViewById(R.id.radio_group_OPV3);
        radio_group_MMR2 = view.findViewById(R.id.radio_group_MMR2);
        radio_group_Varicella2 = view.findViewById(R.id.radio_group_Varicella2);
        radio_group_Typhoid2 = view.findViewById(R.id.radio_group_Typhoid2);
        radio_group_MMr3_MMRV = view.findViewById(R.id.radio_group_MMr3_MMRV);
        radio_group_DPT = view.findViewById(R.id.radio_group_DPT);
        radio_group_HPV2 = view.findViewById(R.id.radio_group_HPV2);
        radio_group_DTP_Booster_1 = view.findViewById(R.id.radio_group_DTP_Booster_1);
        radio_group_Measles_MR2 = view.findViewById(R.id.radio_group_Measles_MR2);
        radio_group_Jaundice_A = view.findViewById(R.id.radio_group_Jaundice_A);
        radio_group_OPV1_IVP2 = view.findViewById(R.id.radio_group_OPV1_IVP2);
        radio_group_OPV2_IVP2 = view.findViewById(R.id.radio_group_OPV2_IVP2);
        radio_group_OPV_Booster = view.findViewById(R.id.radio_group_OPV_Booster);
        radio_group_JE_2 = view.findViewById(R.id.radio_group_JE_2);
        radio_group_Vitamin_A = view.findViewById(R.id.radio_group_Vitamin_A);
        radio_group_DTP_Booster_2 = view.findViewById(R.id.radio_group_DTP_Booster_2);
        radio_group_TT = view.findViewById(R.id.radio_group_TT);
        radio_group_Pneumonia_Synflorix = view.findViewById(R.id.radio_group_Pneumonia_Synflorix);
        radio_group_Pneumonia_Prevernar = view.findViewById(R.id.radio_group_Pneumonia_Prevernar);
        radio_group_Pneumococal_Vacine = view.findViewById(R.id.radio_group_Pneumococal_Vacine);
        radio_group_Hib_Booster = view.findViewById(R.id.radio_group_Hib_Booster);
        radio_group_PCV_booster = view.findViewById(R.id.radio_group_PCV_booster);
        radio_group_Hep_B3 = view.findViewById(R.id.radio_group_Hep_B3);
        radio_group_Hep_A1 = view.findViewById(R.id.radio_group_Hep_A1);
        radio_group_Hib_A1 = view.findViewById(R.id.radio_group_Hib_A1);
        radio_group_Hep_A2 = view.findViewById(R.id.radio_group_Hep_A2);
        radio_group_PCV_2 = view.findViewById(R.id.radio_group_PCV_2);

        // Looked up last, after the radio groups; the TextWatcher is attached only after every
        // group listener.
        edit_note = view.findViewById(R.id.edit_note);

        // Pattern shared by all 48 listeners: resolve the checked button, read its text, map "Yes"
        // to "1" and "No" to "0" ignoring case, then copy the code to the activity. Example:
        // tapping a button labelled "yes" gives hepB "yes", then "1", and the activity's hepB
        // becomes "1". Nothing fires for a group the user never touches, so the activity's field
        // keeps whatever value it already had.
        radio_group_hep_b.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is the id of the newly checked button, or -1 when the group's
                // selection is cleared. Looking that id up inside the group gives null for -1,
                // which routes control to the else branch below.
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hepB = String.valueOf(checkedRadioButton.getText());
                    // The comparison ignores case, so "Yes", "YES" and "yes" all map to "1".
                    // Labels are read from the button text, so a translated label would match
                    // neither branch.
                    if (hepB.equalsIgnoreCase("Yes")) {
                        hepB = "1";
                        historyAddActivity.hepB = hepB;
                    } else if (hepB.equalsIgnoreCase("No")) {
                        hepB = "0";
                        historyAddActivity.hepB = hepB;
                    }
                } else {
                    hepB = "1";
                    historyAddActivity.hepB = hepB;
                }
            }
        });

        // Same flow for rotavirus. Switching from "No" to "Yes" fires once with the new id, so the
        // stored value goes from "0" to "1" with no intermediate value left in the activity.
        radio_group_rotavirus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    // String.valueOf on the CharSequence label gives a String for
                    // equalsIgnoreCase; the field is overwritten with the code a moment later on a
                    // match.
                    rotavirus = String.valueOf(checkedRadioButton.getText());
                    if (rotavirus.equalsIgnoreCase("Yes")) {
                        rotavirus = "1";
                        historyAddActivity.rotavirus = rotavirus;
                    } else if (rotavirus.equalsIgnoreCase("No")) {
                        rotavirus = "0";
                        historyAddActivity.rotavirus = rotavirus;
                    }
                } else {
                    rotavirus = "1";
                    historyAddActivity.rotavirus = rotavirus;
                }
            }
        });

        // DTP group; writes dtp here and historyAddActivity.dtp. A "No" tap traces as dtp "No",
        // then "0", then the activity's dtp "0".
        radio_group_DTP.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    dtp = String.valueOf(checkedRadioButton.getText());
                    if (dtp.equalsIgnoreCase("Yes")) {
                        dtp = "1";
                        historyAddActivity.dtp = dtp;
                    } else if (dtp.equalsIgnoreCase("No")) {
                        dtp = "0";
                        historyAddActivity.dtp = dtp;
                    }
                } else {
                    dtp = "1";
                    historyAddActivity.dtp = dtp;
                }
            }
        });

        // hib group. The activity field is written inside each branch rather than once after the
        // if, which is what keeps an unrecognised label from reaching the activity.
        radio_group_hib.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hib = String.valueOf(checkedRadioButton.getText());
                    if (hib.equalsIgnoreCase("Yes")) {
                        hib = "1";
                        historyAddActivity.hib = hib;
                    } else if (hib.equalsIgnoreCase("No")) {
                        hib = "0";
                        historyAddActivity.hib = hib;
                    }
                } else {
                    hib = "1";
                    historyAddActivity.hib = hib;
                }
            }
        });

        // PCV group, distinct from the PCV_booster and PCV_2 groups further down; each of the
        // three writes only its own pair of fields.
        radio_group_PCV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    pcv = String.valueOf(checkedRadioButton.getText());
                    if (pcv.equalsIgnoreCase("Yes")) {
                        pcv = "1";
                        historyAddActivity.pcv = pcv;
                    } else if (pcv.equalsIgnoreCase("No")) {
                        pcv = "0";
                        historyAddActivity.pcv = pcv;
                    }
                } else {
                    pcv = "1";
                    historyAddActivity.pcv = pcv;
                }
            }
        });

        // polio group. The activity's field is only as fresh as the last change event, since
        // nothing here re-reads the group state later.
        radio_group_polio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    polio = String.valueOf(checkedRadioButton.getText());
                    if (polio.equalsIgnoreCase("Yes")) {
                        polio = "1";
                        historyAddActivity.polio = polio;
                    } else if (polio.equalsIgnoreCase("No")) {
                        polio = "0";
                        historyAddActivity.polio = polio;
                    }
                } else {
                    polio = "1";
                    historyAddActivity.polio = polio;
                }
            }
        });

        // influenza group; mapping is the same as above, with "1" stored for "Yes" and for a
        // cleared selection.
        radio_group_influenza.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    influenza = String.valueOf(checkedRadioButton.getText());
                    if (influenza.equalsIgnoreCase("Yes")) {
                        influenza = "1";
                        historyAddActivity.influenza = influenza;
                    } else if (influenza.equalsIgnoreCase("No")) {
                        influenza = "0";
                        historyAddActivity.influenza = influenza;
                    }
                } else {
                    influenza = "1";
                    historyAddActivity.influenza = influenza;
                }
            }
        });

        // MMR group, separate from MMR2 and MMr3_MMRV below; picking "Yes" here sets only mmr,
        // leaving the other two unchanged.
        radio_group_MMR.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    mmr = String.valueOf(checkedRadioButton.getText());
                    if (mmr.equalsIgnoreCase("Yes")) {
                        mmr = "1";
                        historyAddActivity.mmr = mmr;
                    } else if (mmr.equalsIgnoreCase("No")) {
                        mmr = "0";
                        historyAddActivity.mmr = mmr;
                    }
                } else {
                    mmr = "1";
                    historyAddActivity.mmr = mmr;
                }
            }
        });

        // varicella group, written to the lower-case varicella field; the later Varicella2 group
        // uses a separately named field.
        radio_group_varicella.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    varicella = String.valueOf(checkedRadioButton.getText());
                    if (varicella.equalsIgnoreCase("Yes")) {
                        varicella = "1";
                        historyAddActivity.varicella = varicella;
                    } else if (varicella.equalsIgnoreCase("No")) {
                        varicella = "0";
                        historyAddActivity.varicella = varicella;
                    }
                } else {
                    varicella = "1";
                    historyAddActivity.varicella = varicella;
                }
            }
        });

        // td group; a cleared selection stores "1" in both td fields via the else branch.
        radio_group_td.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    td = String.valueOf(checkedRadioButton.getText());
                    if (td.equalsIgnoreCase("Yes")) {
                        td = "1";
                        historyAddActivity.td = td;
                    } else if (td.equalsIgnoreCase("No")) {
                        td = "0";
                        historyAddActivity.td = td;
                    }
                } else {
                    td = "1";
                    historyAddActivity.td = td;
                }
            }
        });

        // tdap group, separate from td above; both pairs of fields stay independent even though
        // the names overlap.
        radio_group_tdap.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    tdap = String.valueOf(checkedRadioButton.getText());
                    if (tdap.equalsIgnoreCase("Yes")) {
                        tdap = "1";
                        historyAddActivity.tdap = tdap;
                    } else if (tdap.equalsIgnoreCase("No")) {
                        tdap = "0";
                        historyAddActivity.tdap = tdap;
                    }
                } else {
                    tdap = "1";
                    historyAddActivity.tdap = tdap;
                }
            }
        });

        // hep_a group writes hepA, while the later Hep_A1 and Hep_A2 groups use their own fields,
        // so three separate codes are kept for these groups.
        radio_group_hep_a.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Same null-resolving lookup as the other listeners; the blank lines in this block
                // change nothing about its flow.
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hepA = String.valueOf(checkedRadioButton.getText());
                    if (hepA.equalsIgnoreCase("Yes")) {
                        hepA = "1";
                        historyAddActivity.hepA = hepA;
                    } else if (hepA.equalsIgnoreCase("No")) {
                        hepA = "0";
                        historyAddActivity.hepA = hepA;
                    }
                } else {
                    hepA = "1";
                    historyAddActivity.hepA = hepA;

                }
            }
        });

        // meningococcal group; follows the same three cases: "Yes" gives "1", "No" gives "0", no
        // resolved button gives "1".
        radio_group_meningococcal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    meningococcal = String.valueOf(checkedRadioButton.getText());
                    if (meningococcal.equalsIgnoreCase("Yes")) {
                        meningococcal = "1";
                        historyAddActivity.meningococcal = meningococcal;
                    } else if (meningococcal.equalsIgnoreCase("No")) {
                        meningococcal = "0";
                        historyAddActivity.meningococcal = meningococcal;
                    }
                } else {
                    meningococcal = "1";
                    historyAddActivity.meningococcal = meningococcal;
                }
            }
        });

        // HPV group, writing hpv; the later HPV2 group keeps its own separate value.
        radio_group_HPV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    hpv = String.valueOf(checkedRadioButton.getText());
                    if (hpv.equalsIgnoreCase("Yes")) {
                        hpv = "1";
                        historyAddActivity.hpv = hpv;
                    } else if (hpv.equalsIgnoreCase("No")) {
                        hpv = "0";
                        historyAddActivity.hpv = hpv;
                    }
                } else {
                    hpv = "1";
                    historyAddActivity.hpv = hpv;
                }
            }
        });

        // tetanus group; the TT group below writes a different activity field.
        radio_group_tetanus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    tetanus = String.valueOf(checkedRadioButton.getText());
                    if (tetanus.equalsIgnoreCase("Yes")) {
                        tetanus = "1";
                        historyAddActivity.tetanus = tetanus;
                    } else if (tetanus.equalsIgnoreCase("No")) {
                        tetanus = "0";
                        historyAddActivity.tetanus = tetanus;
                    }
                } else {
                    tetanus = "1";
                    historyAddActivity.tetanus = tetanus;
                }
            }
        });

        // measles group; the Measles_MR2 group below stores its answer separately.
        radio_group_measles.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    measles = String.valueOf(checkedRadioButton.getText());
                    if (measles.equalsIgnoreCase("Yes")) {
                        measles = "1";
                        historyAddActivity.measles = measles;
                    } else if (measles.equalsIgnoreCase("No")) {
                        measles = "0";
                        historyAddActivity.measles = measles;
                    }
                } else {
                    measles = "1";
                    historyAddActivity.measles = measles;
                }
            }
        });

        // chicken group. Like the rest it only reacts to changes, so a button checked by default
        // in the layout produces no event until the user changes it.
        radio_group_chicken.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    chicken = String.valueOf(checkedRadioButton.getText());
                    if (chicken.equalsIgnoreCase("Yes")) {
                        chicken = "1";
                        historyAddActivity.chicken = chicken;
                    } else if (chicken.equalsIgnoreCase("No")) {
                        chicken = "0";
                        historyAddActivity.chicken = chicken;
                    }
                } else {
                    chicken = "1";
                    historyAddActivity.chicken = chicken;
                }
            }
        });
        // BCG group; field and activity field share the upper-case name BCG, so the assignment
        // targets must match that spelling exactly.
        radio_group_BCG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    BCG = String.valueOf(checkedRadioButton.getText());
                    if (BCG.equalsIgnoreCase("Yes")) {
                        BCG = "1";
                        historyAddActivity.BCG = BCG;
                    } else if (BCG.equalsIgnoreCase("No")) {
                        BCG = "0";
                        historyAddActivity.BCG = BCG;
                    }
                } else {
                    BCG = "1";
                    historyAddActivity.BCG = BCG;
                }
            }
        });
        // Typhoid group, separate from Typhoid2 below; each keeps its own "1"/"0".
        radio_group_Typhoid.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Typhoid = String.valueOf(checkedRadioButton.getText());
                    if (Typhoid.equalsIgnoreCase("Yes")) {
                        Typhoid = "1";
                        historyAddActivity.Typhoid = Typhoid;
                    } else if (Typhoid.equalsIgnoreCase("No")) {
                        Typhoid = "0";
                        historyAddActivity.Typhoid = Typhoid;
                    }
                } else {
                    Typhoid = "1";
                    historyAddActivity.Typhoid = Typhoid;
                }
            }
        });

        // OPV group, the first of several polio-related groups (OPV3, OPV1_IVP2, OPV2_IVP2,
        // OPV_Booster), each stored in its own field.
        radio_group_OPV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    OPV = String.valueOf(checkedRadioButton.getText());
                    if (OPV.equalsIgnoreCase("Yes")) {
                        OPV = "1";
                        historyAddActivity.OPV = OPV;
                    } else if (OPV.equalsIgnoreCase("No")) {
                        OPV = "0";
                        historyAddActivity.OPV = OPV;
                    }
                } else {
                    OPV = "1";
                    historyAddActivity.OPV = OPV;
                }
            }
        });
        // From here the blocks put else on its own line after the closing brace; the branching is
        // the same as in the blocks above.
        radio_group_DTwPB2_DTaPB2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    // For DTwPB2_DTaPB2 the label passes through this field before being replaced;
                    // a reader of the activity field never sees the label, only "1" or "0".
                    DTwPB2_DTaPB2 = String.valueOf(checkedRadioButton.getText());
                    if (DTwPB2_DTaPB2.equalsIgnoreCase("Yes")) {
                        DTwPB2_DTaPB2 = "1";
                        historyAddActivity.DTwPB2_DTaPB2 = DTwPB2_DTaPB2;
                    } else if (DTwPB2_DTaPB2.equalsIgnoreCase("No")) {
                        DTwPB2_DTaPB2 = "0";
                        historyAddActivity.DTwPB2_DTaPB2 = DTwPB2_DTaPB2;
                    }
                }
                else {
                    DTwPB2_DTaPB2 = "1";
                    historyAddActivity.DTwPB2_DTaPB2 = DTwPB2_DTaPB2;
                }
            }
        });
        // OPV3 group; example: "No" then clearing the group gives "0" and then "1", since the
        // clear falls through to the else branch.
        radio_group_OPV3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    OPV3 = String.valueOf(checkedRadioButton.getText());
                    if (OPV3.equalsIgnoreCase("Yes")) {
                        OPV3 = "1";
                        historyAddActivity.OPV3 = OPV3;
                    } else if (OPV3.equalsIgnoreCase("No")) {
                        OPV3 = "0";
                        historyAddActivity.OPV3 = OPV3;
                    }
                }
                else {
                    OPV3 = "1";
                    historyAddActivity.OPV3 = OPV3;
                }
            }
        });
        // MMR2 group, mapping to historyAddActivity.MMR2 with the same Yes/No/else rules.
        radio_group_MMR2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    MMR2 = String.valueOf(checkedRadioButton.getText());
                    if (MMR2.equalsIgnoreCase("Yes")) {
                        MMR2 = "1";
                        historyAddActivity.MMR2 = MMR2;
                    } else if (MMR2.equalsIgnoreCase("No")) {
                        MMR2 = "0";
                        historyAddActivity.MMR2 = MMR2;
                    }
                }
                else {
                    MMR2 = "1";
                    historyAddActivity.MMR2 = MMR2;
                }
            }
        });
        // Varicella2 group; its own field keeps it apart from the earlier varicella answer.
        radio_group_Varicella2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Varicella2 = String.valueOf(checkedRadioButton.getText());
                    if (Varicella2.equalsIgnoreCase("Yes")) {
                        Varicella2 = "1";
                        historyAddActivity.Varicella2 = Varicella2;
                    } else if (Varicella2.equalsIgnoreCase("No")) {
                        Varicella2 = "0";
                        historyAddActivity.Varicella2 = Varicella2;
                    }
                }
                else {
                    Varicella2 = "1";
                    historyAddActivity.Varicella2 = Varicella2;
                }
            }
        });
        // Typhoid2 group; writes Typhoid2 only, leaving the earlier Typhoid value alone.
        radio_group_Typhoid2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Typhoid2 = String.valueOf(checkedRadioButton.getText());
                    if (Typhoid2.equalsIgnoreCase("Yes")) {
                        Typhoid2 = "1";
                        historyAddActivity.Typhoid2 = Typhoid2;
                    } else if (Typhoid2.equalsIgnoreCase("No")) {
                        Typhoid2 = "0";
                        historyAddActivity.Typhoid2 = Typhoid2;
                    }
                }
                else {
                    Typhoid2 = "1";
                    historyAddActivity.Typhoid2 = Typhoid2;
                }
            }
        });
        // MMr3_MMRV group; the mixed-case name must match the activity's field name exactly for
        // this to compile.
        radio_group_MMr3_MMRV.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    MMr3_MMRV = String.valueOf(checkedRadioButton.getText());
                    if (MMr3_MMRV.equalsIgnoreCase("Yes")) {
                        MMr3_MMRV = "1";
                        historyAddActivity.MMr3_MMRV = MMr3_MMRV;
                    } else if (MMr3_MMRV.equalsIgnoreCase("No")) {
                        MMr3_MMRV = "0";
                        historyAddActivity.MMr3_MMRV = MMr3_MMRV;
                    }
                }
                else {
                    MMr3_MMRV = "1";
                    historyAddActivity.MMr3_MMRV = MMr3_MMRV;
                }
            }
        });
        // DPT group, separate from DTP and both DTP booster groups; a "Yes" here sets only DPT.
        radio_group_DPT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    DPT = String.valueOf(checkedRadioButton.getText());
                    if (DPT.equalsIgnoreCase("Yes")) {
                        DPT = "1";
                        historyAddActivity.DPT = DPT;
                    } else if (DPT.equalsIgnoreCase("No")) {
                        DPT = "0";
                        historyAddActivity.DPT = DPT;
                    }
                }
                else {
                    DPT = "1";
                    historyAddActivity.DPT = DPT;
                }
            }
        });
        // HPV2 group; mirrors the HPV block with its own pair of fields.
        radio_group_HPV2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    HPV2 = String.valueOf(checkedRadioButton.getText());
                    if (HPV2.equalsIgnoreCase("Yes")) {
                        HPV2 = "1";
                        historyAddActivity.HPV2 = HPV2;
                    } else if (HPV2.equalsIgnoreCase("No")) {
                        HPV2 = "0";
                        historyAddActivity.HPV2 = HPV2;
                    }
                }
                else {
                    HPV2 = "1";
                    historyAddActivity.HPV2 = HPV2;
                }
            }
        });
        // DTP_Booster_1 group; stores "1" or "0" in DTP_Booster_1 here and on the activity.
        radio_group_DTP_Booster_1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    DTP_Booster_1 = String.valueOf(checkedRadioButton.getText());
                    if (DTP_Booster_1.equalsIgnoreCase("Yes")) {
                        DTP_Booster_1 = "1";
                        historyAddActivity.DTP_Booster_1 = DTP_Booster_1;
                    } else if (DTP_Booster_1.equalsIgnoreCase("No")) {
                        DTP_Booster_1 = "0";
                        historyAddActivity.DTP_Booster_1 = DTP_Booster_1;
                    }
                }
                else {
                    DTP_Booster_1 = "1";
                    historyAddActivity.DTP_Booster_1 = DTP_Booster_1;
                }
            }
        });
        // Measles_MR2 group; the activity's Measles_MR2 is written only when a change event fires.
        radio_group_Measles_MR2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Measles_MR2 = String.valueOf(checkedRadioButton.getText());
                    if (Measles_MR2.equalsIgnoreCase("Yes")) {
                        Measles_MR2 = "1";
                        historyAddActivity.Measles_MR2 = Measles_MR2;
                    } else if (Measles_MR2.equalsIgnoreCase("No")) {
                        Measles_MR2 = "0";
                        historyAddActivity.Measles_MR2 = Measles_MR2;
                    }
                }
                else {
                    Measles_MR2 = "1";
                    historyAddActivity.Measles_MR2 = Measles_MR2;
                }
            }
        });
        // Jaundice_A group; the same Yes/No mapping applies, with a cleared group stored as "1".
        radio_group_Jaundice_A.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Jaundice_A = String.valueOf(checkedRadioButton.getText());
                    if (Jaundice_A.equalsIgnoreCase("Yes")) {
                        Jaundice_A = "1";
                        historyAddActivity.Jaundice_A = Jaundice_A;
                    } else if (Jaundice_A.equalsIgnoreCase("No")) {
                        Jaundice_A = "0";
                        historyAddActivity.Jaundice_A = Jaundice_A;
                    }
                }
                else {
                    Jaundice_A = "1";
                    historyAddActivity.Jaundice_A = Jaundice_A;
                }
            }
        });
        // OPV1_IVP2 group; example trace: label "YES" passes equalsIgnoreCase, OPV1_IVP2 becomes
        // "1", and so does the activity's field.
        radio_group_OPV1_IVP2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    OPV1_IVP2 = String.valueOf(checkedRadioButton.getText());
                    if (OPV1_IVP2.equalsIgnoreCase("Yes")) {
                        OPV1_IVP2 = "1";
                        historyAddActivity.OPV1_IVP2 = OPV1_IVP2;
                    } else if (OPV1_IVP2.equalsIgnoreCase("No")) {
                        OPV1_IVP2 = "0";
                        historyAddActivity.OPV1_IVP2 = OPV1_IVP2;
                    }
                }
                else {
                    OPV1_IVP2 = "1";
                    historyAddActivity.OPV1_IVP2 = OPV1_IVP2;
                }
            }
        });
        // OPV2_IVP2 group; independent of OPV1_IVP2 even though both are updated the same way.
        radio_group_OPV2_IVP2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    OPV2_IVP2 = String.valueOf(checkedRadioButton.getText());
                    if (OPV2_IVP2.equalsIgnoreCase("Yes")) {
                        OPV2_IVP2 = "1";
                        historyAddActivity.OPV2_IVP2 = OPV2_IVP2;
                    } else if (OPV2_IVP2.equalsIgnoreCase("No")) {
                        OPV2_IVP2 = "0";
                        historyAddActivity.OPV2_IVP2 = OPV2_IVP2;
                    }
                }
                else {
                    OPV2_IVP2 = "1";
                    historyAddActivity.OPV2_IVP2 = OPV2_IVP2;
                }
            }
        });
        // OPV_Booster group; its code is sent to historyAddActivity.OPV_Booster.
        radio_group_OPV_Booster.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    OPV_Booster = String.valueOf(checkedRadioButton.getText());
                    if (OPV_Booster.equalsIgnoreCase("Yes")) {
                        OPV_Booster = "1";
                        historyAddActivity.OPV_Booster = OPV_Booster;
                    } else if (OPV_Booster.equalsIgnoreCase("No")) {
                        OPV_Booster = "0";
                        historyAddActivity.OPV_Booster = OPV_Booster;
                    }
                }
                else {
                    OPV_Booster = "1";
                    historyAddActivity.OPV_Booster = OPV_Booster;
                }
            }
        });
        // JE_2 group; a label other than "Yes" or "No" would leave JE_2 holding that label and the
        // activity untouched.
        radio_group_JE_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    JE_2 = String.valueOf(checkedRadioButton.getText());
                    if (JE_2.equalsIgnoreCase("Yes")) {
                        JE_2 = "1";
                        historyAddActivity.JE_2 = JE_2;
                    } else if (JE_2.equalsIgnoreCase("No")) {
                        JE_2 = "0";
                        historyAddActivity.JE_2 = JE_2;
                    }
                }
                else {
                    JE_2 = "1";
                    historyAddActivity.JE_2 = JE_2;
                }
            }
        });
        // Vitamin_A group; handled exactly like the other groups, with "1"/"0" written to both
        // fields.
        radio_group_Vitamin_A.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Vitamin_A = String.valueOf(checkedRadioButton.getText());
                    if (Vitamin_A.equalsIgnoreCase("Yes")) {
                        Vitamin_A = "1";
                        historyAddActivity.Vitamin_A = Vitamin_A;
                    } else if (Vitamin_A.equalsIgnoreCase("No")) {
                        Vitamin_A = "0";
                        historyAddActivity.Vitamin_A = Vitamin_A;
                    }
                }
                else {
                    Vitamin_A = "1";
                    historyAddActivity.Vitamin_A = Vitamin_A;
                }
            }
        });
        // DTP_Booster_2 group; stores its answer separately from DTP_Booster_1.
        radio_group_DTP_Booster_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    DTP_Booster_2 = String.valueOf(checkedRadioButton.getText());
                    if (DTP_Booster_2.equalsIgnoreCase("Yes")) {
                        DTP_Booster_2 = "1";
                        historyAddActivity.DTP_Booster_2 = DTP_Booster_2;
                    } else if (DTP_Booster_2.equalsIgnoreCase("No")) {
                        DTP_Booster_2 = "0";
                        historyAddActivity.DTP_Booster_2 = DTP_Booster_2;
                    }
                }
                else {
                    DTP_Booster_2 = "1";
                    historyAddActivity.DTP_Booster_2 = DTP_Booster_2;
                }
            }
        });
        // TT group; its value lives in TT, separate from the tetanus group's field.
        radio_group_TT.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    TT = String.valueOf(checkedRadioButton.getText());
                    if (TT.equalsIgnoreCase("Yes")) {
                        TT = "1";
                        historyAddActivity.TT = TT;
                    } else if (TT.equalsIgnoreCase("No")) {
                        TT = "0";
                        historyAddActivity.TT = TT;
                    }
                }
                else {
                    TT = "1";
                    historyAddActivity.TT = TT;
                }
            }
        });
        // Pneumonia_Synflorix group, one of three pneumococcal-style groups here along with
        // Pneumonia_Prevernar and Pneumococal_Vacine, each with its own field.
        radio_group_Pneumonia_Synflorix.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Pneumonia_Synflorix = String.valueOf(checkedRadioButton.getText());
                    if (Pneumonia_Synflorix.equalsIgnoreCase("Yes")) {
                        Pneumonia_Synflorix = "1";
                        historyAddActivity.Pneumonia_Synflorix = Pneumonia_Synflorix;
                    } else if (Pneumonia_Synflorix.equalsIgnoreCase("No")) {
                        Pneumonia_Synflorix = "0";
                        historyAddActivity.Pneumonia_Synflorix = Pneumonia_Synflorix;
                    }
                }
                else {
                    Pneumonia_Synflorix = "1";
                    historyAddActivity.Pneumonia_Synflorix = Pneumonia_Synflorix;
                }
            }
        });
        // Pneumonia_Prevernar group; the field name is spelled this way on both sides, so a rename
        // must change the activity too.
        radio_group_Pneumonia_Prevernar.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Pneumonia_Prevernar = String.valueOf(checkedRadioButton.getText());
                    if (Pneumonia_Prevernar.equalsIgnoreCase("Yes")) {
                        Pneumonia_Prevernar = "1";
                        historyAddActivity.Pneumonia_Prevernar = Pneumonia_Prevernar;
                    } else if (Pneumonia_Prevernar.equalsIgnoreCase("No")) {
                        Pneumonia_Prevernar = "0";
                        historyAddActivity.Pneumonia_Prevernar = Pneumonia_Prevernar;
                    }
                }
                else {
                    Pneumonia_Prevernar = "1";
                    historyAddActivity.Pneumonia_Prevernar = Pneumonia_Prevernar;
                }
            }
        });
        // Pneumococal_Vacine group; same spelling on this fragment and on the activity.
        radio_group_Pneumococal_Vacine.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Pneumococal_Vacine = String.valueOf(checkedRadioButton.getText());
                    if (Pneumococal_Vacine.equalsIgnoreCase("Yes")) {
                        Pneumococal_Vacine = "1";
                        historyAddActivity.Pneumococal_Vacine = Pneumococal_Vacine;
                    } else if (Pneumococal_Vacine.equalsIgnoreCase("No")) {
                        Pneumococal_Vacine = "0";
                        historyAddActivity.Pneumococal_Vacine = Pneumococal_Vacine;
                    }
                }
                else {
                    Pneumococal_Vacine = "1";
                    historyAddActivity.Pneumococal_Vacine = Pneumococal_Vacine;
                }
            }
        });
        // Hib_Booster group; independent of the hib and Hib_A1 groups.
        radio_group_Hib_Booster.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Hib_Booster = String.valueOf(checkedRadioButton.getText());
                    if (Hib_Booster.equalsIgnoreCase("Yes")) {
                        Hib_Booster = "1";
                        historyAddActivity.Hib_Booster = Hib_Booster;
                    } else if (Hib_Booster.equalsIgnoreCase("No")) {
                        Hib_Booster = "0";
                        historyAddActivity.Hib_Booster = Hib_Booster;
                    }
                }
                else {
                    Hib_Booster = "1";
                    historyAddActivity.Hib_Booster = Hib_Booster;
                }
            }
        });
        // PCV_booster group; a "No" here sets PCV_booster to "0" without affecting pcv or PCV_2.
        radio_group_PCV_booster.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    PCV_booster = String.valueOf(checkedRadioButton.getText());
                    if (PCV_booster.equalsIgnoreCase("Yes")) {
                        PCV_booster = "1";
                        historyAddActivity.PCV_booster = PCV_booster;
                    } else if (PCV_booster.equalsIgnoreCase("No")) {
                        PCV_booster = "0";
                        historyAddActivity.PCV_booster = PCV_booster;
                    }
                }
                else {
                    PCV_booster = "1";
                    historyAddActivity.PCV_booster = PCV_booster;
                }
            }
        });
        // Hep_B3 group; separate from hepB above, so the two answers can differ.
        radio_group_Hep_B3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Hep_B3 = String.valueOf(checkedRadioButton.getText());
                    if (Hep_B3.equalsIgnoreCase("Yes")) {
                        Hep_B3 = "1";
                        historyAddActivity.Hep_B3 = Hep_B3;
                    } else if (Hep_B3.equalsIgnoreCase("No")) {
                        Hep_B3 = "0";
                        historyAddActivity.Hep_B3 = Hep_B3;
                    }
                }
                else {
                    Hep_B3 = "1";
                    historyAddActivity.Hep_B3 = Hep_B3;
                }
            }
        });
        // Hep_A1 group; stored in its own field alongside hepA and Hep_A2.
        radio_group_Hep_A1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Hep_A1 = String.valueOf(checkedRadioButton.getText());
                    if (Hep_A1.equalsIgnoreCase("Yes")) {
                        Hep_A1 = "1";
                        historyAddActivity.Hep_A1 = Hep_A1;
                    } else if (Hep_A1.equalsIgnoreCase("No")) {
                        Hep_A1 = "0";
                        historyAddActivity.Hep_A1 = Hep_A1;
                    }
                }
                else {
                    Hep_A1 = "1";
                    historyAddActivity.Hep_A1 = Hep_A1;
                }
            }
        });
        // Hib_A1 group; writes historyAddActivity.Hib_A1 in each branch.
        radio_group_Hib_A1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Hib_A1 = String.valueOf(checkedRadioButton.getText());
                    if (Hib_A1.equalsIgnoreCase("Yes")) {
                        Hib_A1 = "1";
                        historyAddActivity.Hib_A1 = Hib_A1;
                    } else if (Hib_A1.equalsIgnoreCase("No")) {
                        Hib_A1 = "0";
                        historyAddActivity.Hib_A1= Hib_A1;
                    }
                }
                else {
                    Hib_A1 = "1";
                    historyAddActivity.Hib_A1 = Hib_A1;
                }
            }
        });
        // Hep_A2 group; the last of the three hepatitis A-named groups.
        radio_group_Hep_A2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    Hep_A2 = String.valueOf(checkedRadioButton.getText());
                    if (Hep_A2.equalsIgnoreCase("Yes")) {
                        Hep_A2 = "1";
                        historyAddActivity.Hep_A2 = Hep_A2;
                    } else if (Hep_A2.equalsIgnoreCase("No")) {
                        Hep_A2 = "0";
                        historyAddActivity.Hep_A2 = Hep_A2;
                    }
                }
                else {
                    Hep_A2 = "1";
                    historyAddActivity.Hep_A2 = Hep_A2;
                }
            }
        });
        // PCV_2 group, the last of the 48 listeners; after it the only remaining inputs are the
        // note and the Next button.
        radio_group_PCV_2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = group.findViewById(checkedId);
                if (checkedRadioButton != null) {
                    PCV_2 = String.valueOf(checkedRadioButton.getText());
                    if (PCV_2.equalsIgnoreCase("Yes")) {
                        PCV_2 = "1";
                        historyAddActivity.PCV_2 = PCV_2;
                    } else if (PCV_2.equalsIgnoreCase("No")) {
                        PCV_2 = "0";
                        historyAddActivity.PCV_2 = PCV_2;
                    }
                }
                else {
                    PCV_2 = "1";
                    historyAddActivity.PCV_2 = PCV_2;
                }
            }
        });


        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        edit_note.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Copies the whole current text on every edit, so the activity always holds the
                // latest note; clearing the box stores "". The text is read from edit_note rather
                // than from editable, which holds the same content here.
                historyAddActivity.vaccination_note = edit_note.getText().toString();

            }
        });

        // The click handler steps the pager forward based on the currently selected tab, so
        // pressing Next works from whichever page the user is on.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with tab 2 selected, setCurrentItem(3) moves to the fourth page. For a
                // selected position of 4 or more, or -1 when no tab is selected, none of the
                // branches match and the click does nothing.
                int tabPosition = historyAddActivity.tabLayout.getSelectedTabPosition();
                if (tabPosition == 0) {
                    historyAddActivity.viewPager.setCurrentItem(1);
                } else if (tabPosition == 1) {
                    historyAddActivity.viewPager.setCurrentItem(2);
                } else if (tabPosition == 2) {
                    historyAddActivity.viewPager.setCurrentItem(3);
                }  else if (tabPosition == 3) {
                    historyAddActivity.viewPager.setCurrentItem(4);
                }

            }
        });

        // The returned view is attached by the FragmentManager; the listeners above stay live for
        // as long as the view exists.
        return view;
    }


}
