/*
 * Shows a read-only checklist of one student's regular health examination, where each examined
 * area has a True/False pair of boxes marked from a "0" or "1" value, plus an optional general
 * note. The host HealthcareRegularActivity supplies the records: onCreateView registers a
 * FragmentCommunicatorTwo through passValTwo, and each passDataTwo call either shows the no-data
 * view or fills the boxes from the first record. The student barcode, age and mode come from the
 * host activity's intent extras and are forwarded when the user opens the add screen from the
 * options menu or a healthcare screen from the floating action menu. The floating menu is hidden
 * when the mode is "student", and both of its click handlers check for a network connection before
 * navigating.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareOnDemandAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.util.ArrayList;
import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

/**
 * Implements the label-list listener so the floating menu reports both label taps and icon taps
 * back to this fragment; the host must be a HealthcareRegularActivity, because onCreateView casts
 * getActivity() to that type.
 */
public class HealthcareRegularFragmentTwo extends Fragment implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {

    /**
     * Built near the end of onCreateView and used by both click handlers to close the floating
     * menu after a navigation; it is null until onCreateView has run.
     */
    private RapidFloatingActionHelper rfabHelper;
    Context context;
    /**
     * Raw values of the record currently shown, overwritten on each non-empty passDataTwo call;
     * general_note feeds the note card and every other field decides which box of its pair gets
     * checked.
     */
    String eyes, nose, ears, dental, neck, lymphNodes, lungs, cardiovascular, abdomen, genitourinary, extrimities, skin, neurological,
            backSpine, psychologicalDevelopment, language, behavioural, general_note;
    /**
     * One True box and one False box per examined area; they are display-only, so their state
     * changes only through the setChecked calls in passDataTwo.
     */
    CustomCheckBox cbEyesTrue, cbEyesFalse, cbNoseTrue, cbNoseFalse, cbEarsTrue, cbEarsFalse,
            cbDentalTrue, cbDentalFalse, cbNeckFalse, cbNeckTrue, cbLymphNodeTrue, cbLymphNodeFalse,
            cbCardiovascularTrue, cbCardiovascularFalse, cbAbdomenTrue, cbAbdomenFalse, cbGenitourinaryTrue, cbGenitourinaryFalse,
            cbExtremitiesTrue, cbExtremitiesFalse, cbSkinTrue, cbSkinFalse, cbNeurologicalTrue, cbNeurologicalFalse, cbBackTrue,
            cbBackFalse, cbPsychoSocialTrue, cbPsychoSocialFalse, cbLanguageTrue, cbLanguageFalse, cbBehaviouralTrue, cbBehaviouralFalse, cbLungsFalse, cbLungsTrue;
    Bundle bundle;
    String student_barcode;
    RapidFloatingActionButton fab_add;
    String age;
    RapidFloatingActionLayout rfaLayout;
    ScrollView scroll_view;
    LinearLayout nodatafoundview, layoutHeader;
    CardView card_note;
    TextView tv_note;
    /**
     * Entries for the floating menu; an entry's index in this list is the position passed to
     * onRFACItemLabelClick and onRFACItemIconClick, so 0 is Prescription and 1 is On Demand.
     */
    List<RFACLabelItem> items = new ArrayList<>();
    /**
     * Starts empty so the equalsIgnoreCase check at the end of onCreateView has a non-null
     * receiver even when the host intent carries no extras.
     */
    String mod = "";

    public HealthcareRegularFragmentTwo() {
        // Required empty public constructor
    }

    /**
     * Returns a new fragment with an empty argument bundle; the fragment takes its inputs from the
     * host activity's intent rather than from its arguments.
     */
    public static HealthcareRegularFragmentTwo newInstance(String param1, String param2) {
        HealthcareRegularFragmentTwo fragment = new HealthcareRegularFragmentTwo();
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

        // Passing false keeps the inflated layout detached; the fragment system adds the returned
        // view to the container itself.
        View v = inflater.inflate(R.layout.fragment_healthcare_regular_fragment_two, container, false);
        context = getActivity();
        // Extras are read from the host activity's intent, not from getArguments(). Without
        // extras, student_barcode and age stay null and mod stays empty, so the floating menu
        // stays visible.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod = bundle.getString("mod", "");
        }

        // Binds every box pair plus the views that switch between the checklist and the no-data
        // state; all later code reaches these views only through the fields set here.
        cbEyesTrue = v.findViewById(R.id.cbEyesTrue);
        cbEyesFalse = v.findViewById(R.id.cbEyesFalse);
        cbNoseTrue = v.findViewById(R.id.cbNoseTrue);
        cbNoseFalse = v.findViewById(R.id.cbNoseFalse);
        cbEarsTrue = v.findViewById(R.id.cbEarsTrue);
        cbEarsFalse = v.findViewById(R.id.cbEarsFalse);
        cbDentalTrue = v.findViewById(R.id.cbDentalTrue);
        cbDentalFalse = v.findViewById(R.id.cbDentalFalse);
        cbNeckFalse = v.findViewById(R.id.cbNeckFalse);
        cbNeckTrue = v.findViewById(R.id.cbNeckTrue);
        cbLymphNodeTrue = v.findViewById(R.id.cbLymphNodeTrue);
        cbLymphNodeFalse = v.findViewById(R.id.cbLymphNodeFalse);
        cbCardiovascularTrue = v.findViewById(R.id.cbCardiovascularTrue);
        cbCardiovascularFalse = v.findViewById(R.id.cbCardiovascularFalse);
        cbAbdomenTrue = v.findViewById(R.id.cbAbdomenTrue);
        cbAbdomenFalse = v.findViewById(R.id.cbAbdomenFalse);
        cbGenitourinaryTrue = v.findViewById(R.id.cbGenitourinaryTrue);
        cbGenitourinaryFalse = v.findViewById(R.id.cbGenitourinaryFalse);
        cbExtremitiesTrue = v.findViewById(R.id.cbExtremitiesTrue);
        cbExtremitiesFalse = v.findViewById(R.id.cbExtremitiesFalse);
        cbSkinTrue = v.findViewById(R.id.cbSkinTrue);
        cbSkinFalse = v.findViewById(R.id.cbSkinFalse);
        cbNeurologicalTrue = v.findViewById(R.id.cbNeurologicalTrue);
        cbNeurologicalFalse = v.findViewById(R.id.cbNeurologicalFalse);
        cbBackTrue = v.findViewById(R.id.cbBackTrue);
        cbBackFalse = v.findViewById(R.id.cbBackFalse);
        cbPsychoSocialTrue = v.findViewById(R.id.cbPsychoSocialTrue);
        cbPsychoSocialFalse = v.findViewById(R.id.cbPsychoSocialFalse);
        cbLanguageTrue = v.findViewById(R.id.cbLanguageTrue);
        cbLanguageFalse = v.findViewById(R.id.cbLanguageFalse);
        cbBehaviouralTrue = v.findViewById(R.id.cbBehaviouralTrue);
        cbBehaviouralFalse = v.findViewById(R.id.cbBehaviouralFalse);
        cbLungsFalse = v.findViewById(R.id.cbLungsFalse);
        cbLungsTrue = v.findViewById(R.id.cbLungsTrue);
        fab_add = v.findViewById(R.id.fab_add);
        scroll_view = v.findViewById(R.id.scroll_view);
        nodatafoundview = v.findViewById(R.id.nodatafoundview);
        layoutHeader = v.findViewById(R.id.layoutHeader);
        card_note = v.findViewById(R.id.card_note);
        tv_note = v.findViewById(R.id.tv_note);

        /** CLick Disable checkbox **/
        cbEyesTrue.setClickable(false);
        // With clicks off, a touch cannot toggle the boxes, yet setChecked in passDataTwo still
        // updates them, so what the screen shows comes from the record and not from user input.
        cbEyesFalse.setClickable(false);
        cbNoseTrue.setClickable(false);
        cbNoseFalse.setClickable(false);
        cbEarsTrue.setClickable(false);
        cbEarsFalse.setClickable(false);
        cbDentalTrue.setClickable(false);
        cbDentalFalse.setClickable(false);
        cbNeckTrue.setClickable(false);
        cbNeckFalse.setClickable(false);
        cbLymphNodeTrue.setClickable(false);
        cbLymphNodeFalse.setClickable(false);
        cbCardiovascularTrue.setClickable(false);
        cbCardiovascularFalse.setClickable(false);
        cbAbdomenTrue.setClickable(false);
        cbAbdomenFalse.setClickable(false);
        cbGenitourinaryTrue.setClickable(false);
        cbGenitourinaryFalse.setClickable(false);
        cbExtremitiesTrue.setClickable(false);
        cbExtremitiesFalse.setClickable(false);
        cbSkinTrue.setClickable(false);
        cbSkinFalse.setClickable(false);
        cbNeurologicalTrue.setClickable(false);
        cbNeurologicalFalse.setClickable(false);
        cbBackTrue.setClickable(false);
        cbBackFalse.setClickable(false);
        cbPsychoSocialTrue.setClickable(false);
        cbPsychoSocialFalse.setClickable(false);
        cbLanguageTrue.setClickable(false);
        cbLanguageFalse.setClickable(false);
        cbBehaviouralTrue.setClickable(false);
        cbBehaviouralFalse.setClickable(false);
        cbLungsFalse.setClickable(false);
        cbLungsTrue.setClickable(false);

        ((HealthcareRegularActivity) getActivity()).passValTwo(new HealthcareRegularActivity.FragmentCommunicatorTwo() {
            // Callback handed to the host activity; the fragment fills nothing until the activity
            // calls passDataTwo, and each call redraws the whole screen from the list it receives.
            @Override
            public void passDataTwo(boolean b, List<RegularData> res) {

                // An empty list shows only the no-data view and hides both the header and the
                // scroll area; box states and the note from an earlier call stay set behind the
                // hidden views.
                if (res.size() == 0) {
                    nodatafoundview.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    layoutHeader.setVisibility(View.GONE);
                } else {
                    nodatafoundview.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                    layoutHeader.setVisibility(View.VISIBLE);

                    // Only the first record of the list is displayed, however many are passed.
                    // Each field goes through CommonValidation.getNonNullStringCustom with "" as
                    // the fallback before the comparisons below use it.
                    eyes = CommonValidation.getNonNullStringCustom(res.get(0).getEyes(), "");
                    nose = CommonValidation.getNonNullStringCustom(res.get(0).getNose(), "");
                    ears = CommonValidation.getNonNullStringCustom(res.get(0).getEars(), "");
                    dental = CommonValidation.getNonNullStringCustom(res.get(0).getDental(), "");
                    neck = CommonValidation.getNonNullStringCustom(res.get(0).getNeck(), "");
                    lymphNodes = CommonValidation.getNonNullStringCustom(res.get(0).getLymphnodes(), "");
                    lungs = CommonValidation.getNonNullStringCustom(res.get(0).getLungs(), "");
                    cardiovascular = CommonValidation.getNonNullStringCustom(res.get(0).getCardiovascular(), "");
                    abdomen = CommonValidation.getNonNullStringCustom(res.get(0).getAbdomen(), "");
                    genitourinary = CommonValidation.getNonNullStringCustom(res.get(0).getGenitourinal(), "");
                    extrimities = CommonValidation.getNonNullStringCustom(res.get(0).getExtremities(), "");
                    skin = CommonValidation.getNonNullStringCustom(res.get(0).getSkin(), "");
                    neurological = CommonValidation.getNonNullStringCustom(res.get(0).getNeurlogical(), "");
                    backSpine = CommonValidation.getNonNullStringCustom(res.get(0).getBackspine(), "");
                    psychologicalDevelopment = CommonValidation.getNonNullStringCustom(res.get(0).getPshcosocialdevelopment(), "");
                    language = CommonValidation.getNonNullStringCustom(res.get(0).getLanguage(), "");
                    behavioural = CommonValidation.getNonNullStringCustom(res.get(0).getBehavioral(), "");
                    general_note = CommonValidation.getNonNullStringCustom(res.get(0).getGeneral_note(), "");

                    // The note card is shown only when general_note has text; a note of "Follow
                    // up" makes the card visible with that text, while "" hides the card.
                    if (general_note.isEmpty() || general_note.equalsIgnoreCase("") || general_note == null) {
                        card_note.setVisibility(View.GONE);
                    } else {
                        card_note.setVisibility(View.VISIBLE);
                        tv_note.setText(general_note);
                    }

                    // Every area uses the same mapping: "0" checks the False box and clears the
                    // True box, and "1" does the reverse. Any other value, such as "" or "2",
                    // matches neither branch and leaves both boxes as the layout or a previous
                    // call left them. For example, eyes = "1" leaves cbEyesTrue checked and
                    // cbEyesFalse unchecked.
                    if (eyes.equalsIgnoreCase("0")) {
                        cbEyesTrue.setChecked(false);
                        cbEyesFalse.setChecked(true);
                    } else if (eyes.equalsIgnoreCase("1")) {
                        cbEyesTrue.setChecked(true);
                        cbEyesFalse.setChecked(false);
                    }

                    if (nose.equalsIgnoreCase("0")) {
                        cbNoseTrue.setChecked(false);
                        cbNoseFalse.setChecked(true);
                    } else if (nose.equalsIgnoreCase("1")) {
                        cbNoseTrue.setChecked(true);
                        cbNoseFalse.setChecked(false);
                    }

                    if (ears.equalsIgnoreCase("0")) {
                        cbEarsTrue.setChecked(false);
                        cbEarsFalse.setChecked(true);
                    } else if (ears.equalsIgnoreCase("1")) {
                        cbEarsTrue.setChecked(true);
                        cbEarsFalse.setChecked(false);
                    }

                    if (dental.equalsIgnoreCase("0")) {
                        cbDentalTrue.setChecked(false);
                        cbDentalFalse.setChecked(true);
                    } else if (dental.equalsIgnoreCase("1")) {
                        cbDentalTrue.setChecked(true);
                        cbDentalFalse.setChecked(false);
                    }

                    if (neck.equalsIgnoreCase("0")) {
                        cbNeckTrue.setChecked(false);
                        cbNeckFalse.setChecked(true);
                    } else if (neck.equalsIgnoreCase("1")) {
                        cbNeckTrue.setChecked(true);
                        cbNeckFalse.setChecked(false);
                    }

                    if (lymphNodes.equalsIgnoreCase("0")) {
                        cbLymphNodeTrue.setChecked(false);
                        cbLymphNodeFalse.setChecked(true);
                    } else if (lymphNodes.equalsIgnoreCase("1")) {
                        cbLymphNodeTrue.setChecked(true);
                        cbLymphNodeFalse.setChecked(false);
                    }

                    if (lungs.equalsIgnoreCase("0")) {
                        cbLungsTrue.setChecked(false);
                        cbLungsFalse.setChecked(true);
                    } else if (lungs.equalsIgnoreCase("1")) {
                        cbLungsTrue.setChecked(true);
                        cbLungsFalse.setChecked(false);
                    }
                    if (cardiovascular.equalsIgnoreCase("0")) {
                        cbCardiovascularTrue.setChecked(false);
                        cbCardiovascularFalse.setChecked(true);
                    } else if (cardiovascular.equalsIgnoreCase("1")) {
                        cbCardiovascularTrue.setChecked(true);
                        cbCardiovascularFalse.setChecked(false);
                    }
                    if (abdomen.equalsIgnoreCase("0")) {
                        cbAbdomenTrue.setChecked(false);
                        cbAbdomenFalse.setChecked(true);
                    } else if (abdomen.equalsIgnoreCase("1")) {
                        cbAbdomenTrue.setChecked(true);
                        cbAbdomenFalse.setChecked(false);
                    }
                    if (genitourinary.equalsIgnoreCase("0")) {
                        cbGenitourinaryTrue.setChecked(false);
                        cbGenitourinaryFalse.setChecked(true);
                    } else if (genitourinary.equalsIgnoreCase("1")) {
                        cbGenitourinaryTrue.setChecked(true);
                        cbGenitourinaryFalse.setChecked(false);
                    }
                    if (extrimities.equalsIgnoreCase("0")) {
                        cbExtremitiesTrue.setChecked(false);
                        cbExtremitiesFalse.setChecked(true);
                    } else if (extrimities.equalsIgnoreCase("1")) {
                        cbExtremitiesTrue.setChecked(true);
                        cbExtremitiesFalse.setChecked(false);
                    }
                    if (skin.equalsIgnoreCase("0")) {
                        cbSkinTrue.setChecked(false);
                        cbSkinFalse.setChecked(true);
                    } else if (skin.equalsIgnoreCase("1")) {
                        cbSkinTrue.setChecked(true);
                        cbSkinFalse.setChecked(false);
                    }
                    // The backSpine value drives the cbBack pair; the field and view names differ,
                    // but the 0/1 mapping is the same.
                    if (backSpine.equalsIgnoreCase("0")) {
                        cbBackTrue.setChecked(false);
                        cbBackFalse.setChecked(true);
                    } else if (backSpine.equalsIgnoreCase("1")) {
                        cbBackTrue.setChecked(true);
                        cbBackFalse.setChecked(false);
                    }
                    // The psychologicalDevelopment value drives the cbPsychoSocial pair, using the
                    // same 0/1 mapping.
                    if (psychologicalDevelopment.equalsIgnoreCase("0")) {
                        cbPsychoSocialTrue.setChecked(false);
                        cbPsychoSocialFalse.setChecked(true);
                    } else if (psychologicalDevelopment.equalsIgnoreCase("1")) {
                        cbPsychoSocialTrue.setChecked(true);
                        cbPsychoSocialFalse.setChecked(false);
                    }
                    if (language.equalsIgnoreCase("0")) {
                        cbLanguageTrue.setChecked(false);
                        cbLanguageFalse.setChecked(true);
                    } else if (language.equalsIgnoreCase("1")) {
                        cbLanguageTrue.setChecked(true);
                        cbLanguageFalse.setChecked(false);
                    }
                    if (behavioural.equalsIgnoreCase("0")) {
                        cbBehaviouralTrue.setChecked(false);
                        cbBehaviouralFalse.setChecked(true);
                    } else if (behavioural.equalsIgnoreCase("1")) {
                        cbBehaviouralTrue.setChecked(true);
                        cbBehaviouralFalse.setChecked(false);
                    }
                    // Neurological is handled after behavioural here, even though its boxes are
                    // bound earlier; the order of these blocks does not matter, because each block
                    // touches only its own pair.
                    if (neurological.equalsIgnoreCase("0")) {
                        cbNeurologicalTrue.setChecked(false);
                        cbNeurologicalFalse.setChecked(true);
                    } else if (neurological.equalsIgnoreCase("1")) {
                        cbNeurologicalTrue.setChecked(true);
                        cbNeurologicalFalse.setChecked(false);
                    }

                }
            }
        });

        // The floating menu is assembled in a fixed order: the content with its listener, then the
        // two items, then the helper that ties the content to rfaLayout and fab_add.
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = v.findViewById(R.id.activity_main_rfal);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        // First entry, index 0; setWrapper(0) matches that index, and a tap on this entry leads to
        // the "prescription" type in both click handlers.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Prescription")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(Color.WHITE)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(0)
        );
        // Second entry, index 1; setWrapper(1) matches that index, and a tap on it leads to the
        // "ondemand" type. Only this entry sets a label size, 14 sp.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("On Demand")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(Color.WHITE)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1)
        );
        rfaContent
                .setItems(items)
                .setIconShadowColor(0xff888888);
        // build() joins the button, layout and content; the returned helper is kept so the click
        // handlers can call toggleContent() to close the menu.
        rfabHelper = new RapidFloatingActionHelper(context, rfaLayout, fab_add, rfaContent).build();


        // In "student" mode, matched in any case such as "Student", the whole floating menu layout
        // is hidden, so neither click handler can be reached through it; any other mode, including
        // the empty default, keeps it shown.
        if (mod.equalsIgnoreCase("student")) {
            rfaLayout.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add menu item opens HealthcareRegularAdd with the barcode and age from the intent
        // extras; super still runs afterwards for every item, and its result is what gets
        // returned.
        if (item.getItemId() == R.id.add) {
            Intent intent1 = new Intent(context, HealthcareRegularAdd.class);
            Bundle b1 = new Bundle();
            b1.putString("student_barcode", student_barcode);
            // age is already a String, so String.valueOf passes it through unchanged, and a null
            // age becomes the text "null".
            b1.putString("age", String.valueOf(age));
            intent1.putExtras(b1);
            context.startActivity(intent1);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        // A label tap navigates only when a connection is present. Offline, the handler shows an
        // error toast, and the menu stays open because toggleContent is skipped.
        if (CommonInternetChecker.isOnline(context)) {
            // position is the item's index in items: 1 is On Demand and 0 is Prescription. Any
            // other position navigates nowhere but still closes the menu.
            if (position == 1) {
                Intent intent = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle b = new Bundle();
                b.putString("student_barcode", student_barcode);
                b.putString("type", "ondemand");
                intent.putExtras(b);
                context.startActivity(intent);
                // finish() closes the host activity once the new screen is started, so pressing
                // back from that screen does not return to this checklist.
                getActivity().finish();
            } else if (position == 0) {
                // A label tap on Prescription opens HealthcareOnDemandActivity, the same screen as
                // On Demand, and passes type "prescription" instead of "ondemand".
                Intent intent1 = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle b1 = new Bundle();
                b1.putString("student_barcode", student_barcode);
                b1.putString("type", "prescription");
                intent1.putExtras(b1);
                context.startActivity(intent1);
                getActivity().finish();
            }
            // Closes the expanded menu; finish() does not end this method early, so this line
            // still runs after either navigation.
            rfabHelper.toggleContent();

        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    /**
     * Icon taps go through the same connectivity check and send the same type values as label
     * taps.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        if (CommonInternetChecker.isOnline(context)) {
            if (position == 1) {
                Intent intent = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle b = new Bundle();
                b.putString("student_barcode", student_barcode);
                b.putString("type", "ondemand");
                intent.putExtras(b);
                context.startActivity(intent);
                getActivity().finish();
            } else if (position == 0) {
                // An icon tap on Prescription opens HealthcareOnDemandAddActivity, whereas a label
                // tap on the same entry opens HealthcareOnDemandActivity; both pass type
                // "prescription".
                Intent intent1 = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle b1 = new Bundle();
                b1.putString("student_barcode", student_barcode);
                b1.putString("type", "prescription");
                intent1.putExtras(b1);
                context.startActivity(intent1);
                getActivity().finish();
            }
            // As in the label handler, the menu is closed only on the online path.
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }


}
