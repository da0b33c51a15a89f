/*
 * Shows the latest regular body-composition reading for one student and offers a floating menu
 * that opens the prescription or history entry screens. onCreateView reads the barcode, age and
 * mod from the host activity's intent and binds the views. It then builds a two-item floating
 * action menu, hides it in student mode, and registers a callback with HealthcareRegularActivity
 * through passValThree. When that callback delivers data, it switches between the empty view and
 * the scroll view and fills the text views from the first record. The menu and options handlers
 * reuse student_barcode and age captured in onCreateView, so they depend on it having run first.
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

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareHistoryAddActivity;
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

public class HealthcareRegularFragmentThree extends Fragment implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {

    /**
     * Set to the hosting activity in onCreateView; the click handlers use it to build intents,
     * start activities and show toasts.
     */
    Context context;
    Bundle bundle;
    /**
     * Read from the host intent and forwarded unchanged to every screen this fragment launches.
     */
    String student_barcode;

    /**
     * Built in onCreateView; its toggleContent call collapses the floating menu after a choice has
     * been handled.
     */
    private RapidFloatingActionHelper rfabHelper;
    RapidFloatingActionButton fab_add;
    RapidFloatingActionLayout rfaLayout;

    /**
     * Gives the fragment an empty arguments bundle; the fragment takes its inputs from the host
     * activity's intent, not from these parameters.
     */
    public static HealthcareRegularFragmentThree newInstance(String param1, String param2) {
        HealthcareRegularFragmentThree fragment = new HealthcareRegularFragmentThree();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * age comes from the host intent and is only forwarded to the add screens; the other strings
     * hold the first RegularData record once the callback fires.
     */
    String age;
    String bodyFat;
    String water;
    String visceralFat;
    String muscle;
    String protein;
    String boneMass;
    String bodyAge;
    String idealWeight;
    String bodyType;
    String note;

    TextView tv_body_fat;
    TextView tv_water;
    TextView tv_visceral_fat;
    TextView tv_muscle;
    TextView tv_protein;
    TextView tv_bone_mass;
    TextView tv_body_age;
    TextView tv_ideal_weight;
    TextView tv_body_type;

    LinearLayout nodatafoundview;
    ScrollView scroll_view;
    LinearLayout lin_regular;

    CardView card_note;
    TextView tv_note;

    public HealthcareRegularFragmentThree() {
        // Required empty public constructor
    }

    /**
     * Starts as ""; if the extras lack "mod", Bundle.getString returns null, and
     * "student".equalsIgnoreCase(null) is false, so the menu stays visible.
     */
    String mod = "";
    /**
     * The order of this list fixes the position numbers the click handlers switch on: 0 is
     * Prescription and 1 is History.
     */
    List<RFACLabelItem> items = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_healthcare_regular_fragment_three, container, false);

        context = getActivity();

        // These are the extras of the activity's intent, not the fragment's arguments; when they
        // are null, barcode, age and mod keep their defaults.
        bundle = getActivity().getIntent().getExtras();

        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod = bundle.getString("mod");

        }

        fab_add = (RapidFloatingActionButton) view.findViewById(R.id.fab_add);

        tv_body_fat = (TextView) view.findViewById(R.id.tv_body_fat);
        tv_water = (TextView) view.findViewById(R.id.tv_water);
        tv_visceral_fat = (TextView) view.findViewById(R.id.tv_visceral_fat);
        tv_muscle = (TextView) view.findViewById(R.id.tv_muscle);
        tv_protein = (TextView) view.findViewById(R.id.tv_protein);
        tv_bone_mass = (TextView) view.findViewById(R.id.tv_bone_mass);
        tv_body_age = (TextView) view.findViewById(R.id.tv_body_age);
        tv_ideal_weight = (TextView) view.findViewById(R.id.tv_ideal_weight);
        tv_body_type = (TextView) view.findViewById(R.id.tv_body_type);

        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        lin_regular = (LinearLayout) view.findViewById(R.id.lin_regular);

        card_note = (CardView) view.findViewById(R.id.card_note);
        tv_note = (TextView) view.findViewById(R.id.tv_note);

        final RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = (RapidFloatingActionLayout) view.findViewById(R.id.activity_main_rfal);


        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);

        // Added first, so label and icon clicks report it as position 0.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Prescription")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(0)
        );
        // Added second, so clicks on it arrive as position 1 and open the history add screen.
        items.add(new RFACLabelItem<Integer>()
                .setLabel("History")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setIconPressedColor(0xffbf360c)
                .setLabelColor(0xFFFFFFFF)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xAA000000, RFABTextUtil.dip2px(context, 4)))
                .setLabelSizeSp(14)
                .setWrapper(1)
        );

        rfaContent
                .setItems(items)
                .setIconShadowColor(Color.GRAY)
        ;
        // build() ties the layout, button and content together; this object later collapses the
        // menu from both click handlers.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContent
        ).build();

        // The match ignores case, so "Student" or "STUDENT" also hides the whole floating menu
        // layout, leaving student mode read-only here.
        if ("student".equalsIgnoreCase(mod)) {

            rfaLayout.setVisibility(View.GONE);
        }

        ((HealthcareRegularActivity) getActivity()).passValThree(new HealthcareRegularActivity.FragmentCommunicatorThree() {
            // Runs when the host activity passes data; the isNetworkOff flag is not consulted, and
            // only the list decides what is shown.
            @Override
            public void passDataThree(boolean isNetworkOff, List<RegularData> getRegularData) {

                // An empty list shows the no-data view; otherwise only index 0 is displayed, even
                // when the list holds several records.
                if (getRegularData.size() == 0) {

                    nodatafoundview.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);

                } else {

                    nodatafoundview.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);

                    // Each value goes through CommonValidation.getNonNullStringCustom with an
                    // empty-string default before being shown.
                    bodyFat = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getBodyfat(), "");
                    water = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getWater(), "");
                    visceralFat = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getVisceralfat(), "");
                    muscle = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getMuscle(), "");
                    protein = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getProtien(), "");
                    boneMass = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getBonemass(), "");
                    bodyAge = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getBodyage(), "");
                    idealWeight = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getIdealweight(), "");
                    bodyType = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getBodytype(), "");
                    note = CommonValidation.getNonNullStringCustom(getRegularData.get(0).getNotes(), "");

                    tv_body_fat.setText(bodyFat);
                    tv_water.setText(water);
                    tv_visceral_fat.setText(visceralFat);
                    tv_muscle.setText(muscle);
                    tv_protein.setText(protein);
                    tv_bone_mass.setText(boneMass);
                    tv_body_age.setText(bodyAge);
                    tv_ideal_weight.setText(idealWeight);
                    tv_body_type.setText(bodyType);
                    // A non-empty note fills the note card; an empty note hides the card instead.
                    if (!note.isEmpty() && !note.equalsIgnoreCase("") && note != null) {

                        tv_note.setText(note);

                    } else {

                        card_note.setVisibility(View.GONE);
                    }
                }

            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the add menu item, opens HealthcareRegularAdd with the barcode and age;
        // String.valueOf turns a null age into the text "null". The call then falls through to the
        // superclass.
        if (item.getItemId() == R.id.add) {

            Intent mainIntent = new Intent(context, HealthcareRegularAdd.class);
            Bundle data = new Bundle();
            data.putString("student_barcode", student_barcode);
            data.putString("age", String.valueOf(age));
            mainIntent.putExtras(data);
            context.startActivity(mainIntent);

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {

        // Navigation only happens while online; offline, only a toast appears and the menu stays
        // open, since toggleContent is skipped.
        if (CommonInternetChecker.isOnline(context)) {

            // Position 1 is the History item, so it opens the history add screen with barcode and
            // age.
            if (position == 1) {

                //history

                Intent mainIntent = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle data = new Bundle();
                data.putString("student_barcode", student_barcode);
                data.putString("age", String.valueOf(age));
                mainIntent.putExtras(data);
                context.startActivity(mainIntent);
                // Finishing the host activity removes it from the back stack, so returning from
                // the launched screen does not land on this reading.
                getActivity().finish();
            } else if (position == 0) {

                //prescription

                Intent mainIntent = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle data = new Bundle();
                data.putString("student_barcode", student_barcode);
                data.putString("type", "prescription");
                mainIntent.putExtras(data);
                context.startActivity(mainIntent);
                getActivity().finish();
            }

            // Runs after either branch, and also for any other position, collapsing the expanded
            // menu.
            rfabHelper.toggleContent();
        } else {

            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    /**
     * Icon taps follow the same online check, positions and extras as label taps.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {

        if (CommonInternetChecker.isOnline(context)) {

            // History branch, identical to the label handler: barcode and age go to
            // HealthcareHistoryAddActivity, then the host activity finishes.
            if (position == 1) {

                //history

                Intent mainIntent = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle data = new Bundle();
                data.putString("student_barcode", student_barcode);
                data.putString("age", String.valueOf(age));
                mainIntent.putExtras(data);
                context.startActivity(mainIntent);
                getActivity().finish();
            } else if (position == 0) {

                //prescription

                Intent mainIntent = new Intent(context, HealthcareOnDemandAddActivity.class);
                Bundle data = new Bundle();
                data.putString("student_barcode", student_barcode);
                data.putString("type", "prescription");
                mainIntent.putExtras(data);
                context.startActivity(mainIntent);

                getActivity().finish();
            }

            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }
}
