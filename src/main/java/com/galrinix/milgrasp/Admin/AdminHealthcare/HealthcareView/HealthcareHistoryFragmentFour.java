/*
 * Shows a read-only summary of a student's developmental history, fetched from the healthcare API,
 * and offers a way into the screen that adds a history record. onCreateView reads the signed-in
 * user's details from UserDataSQLite and the student barcode, age and mode from the host
 * activity's intent. It then binds the views and calls loadJSON. loadJSON sends an asynchronous
 * Retrofit request; when records come back, it fills the six checkboxes, the five per-area notes
 * and the general note from the first record, and switches between the scroll view and the no-data
 * view. Both the floating button and the add menu item open HealthcareHistoryAddActivity with the
 * barcode.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareHistoryAddActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import net.igenius.customcheckbox.CustomCheckBox;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HealthcareHistoryFragmentFour extends Fragment {

    /**
     * Once a response decides whether there is data, exactly one of nodatafoundview and
     * scroll_view is made visible; until then both keep their layout state.
     */
    LinearLayout nodatafoundview,layoutHeader;
    ScrollView scroll_view;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * branch is sent with every history request. mod defaults to the empty string, which keeps the
     * add button visible, while age stays null when the intent carries no extras.
     */
    String name,branch, usertype,username,academicyear,searchkey = "", age, mod = "";
    /**
     * Replaced by the list from each successful response; only its first element is ever shown.
     */
    public List<MedicalhistoryData> data = new ArrayList<>();
    FloatingActionButton fab_add;
    CustomCheckBox cbNormalLimit, cbCognitive, cbCommunication, cbSocial, cbAdaptive, cbMotor;
    /**
     * Raw flag values of the first record; each one is compared with "0" to decide whether its
     * checkbox is ticked.
     */
    String normalLimit = "", cognitive = "", commumnication = "", social = "", adaptive = "", motor = "";
    /**
     * Per-area note texts; a note that is empty or N/A hides its TextView instead of showing it.
     */
    String cognitive_note = "", commumnication_note = "", social_note = "", adaptive_note = "", motor_note = "";
    TextView edit_cognitive, edit_commumnication, edit_social, edit_adaptive, edit_motor,tv_note;
    CardView card_note;
    /**
     * student_barcode identifies whose history is requested and is handed on to the add screen;
     * note holds the general development note shown in tv_note.
     */
    String student_barcode, development_note = "", note;
    Bundle bundle;

    public HealthcareHistoryFragmentFour() {
        // Required empty public constructor
    }

    public static HealthcareHistoryFragmentFour newInstance(String param1, String param2) {
        HealthcareHistoryFragmentFour fragment = new HealthcareHistoryFragmentFour();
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

        View view = inflater.inflate(R.layout.fragment_healthcare_history_fragment_four, container, false);

        // context must be set before loadJSON runs, because the Retrofit client, the flash message
        // and both add handlers use it.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);

        cbNormalLimit = (CustomCheckBox) view.findViewById(R.id.cbNormalLimit);
        cbCognitive = (CustomCheckBox) view.findViewById(R.id.cbCognitive);
        cbCommunication = (CustomCheckBox) view.findViewById(R.id.cbCommunication);
        cbSocial = (CustomCheckBox) view.findViewById(R.id.cbSocial);
        cbAdaptive = (CustomCheckBox) view.findViewById(R.id.cbAdaptive);
        cbMotor = (CustomCheckBox) view.findViewById(R.id.cbMotor);

        // The checkboxes only display stored flags, so making them non-clickable stops taps from
        // changing what the record appears to say.
        cbNormalLimit.setClickable(false);
        cbCognitive.setClickable(false);
        cbCommunication.setClickable(false);
        cbSocial.setClickable(false);
        cbAdaptive.setClickable(false);
        cbMotor.setClickable(false);

        edit_cognitive = view.findViewById(R.id.edit_cognitive);
        edit_commumnication = view.findViewById(R.id.edit_commumnication);
        edit_social = view.findViewById(R.id.edit_social);
        edit_adaptive = view.findViewById(R.id.edit_adaptive);
        edit_motor = view.findViewById(R.id.edit_motor);

        card_note = view.findViewById(R.id.card_note);
        tv_note = view.findViewById(R.id.tv_note);

        // Extras come from the host activity's intent, not from this fragment's arguments. If
        // there are no extras, student_barcode and age stay null and mod keeps its default.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod = bundle.getString("mod");
        }

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);

        // A mode of "student", in any letter case, hides the add button so the history can only be
        // viewed.
        if ("student".equalsIgnoreCase(mod)) {
            fab_add.setVisibility(View.GONE);
        }

        // Opens the add screen with only the barcode and then finishes the host activity, which
        // removes this screen from the back stack.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                intent.putExtras(bundle);
                context.startActivity(intent);
                getActivity().finish();
            }
        });

        // loadJSON is called once per view creation, after every view it writes to has been bound.
        loadJSON("");
        return view;

    }

    /**
     * Enqueues getHistoryData with branch, AppConfig.requestfrom, the barcode and the given date.
     * The callback runs later on, so the fields and views it writes must already be set up by
     * onCreateView.
     */
    public void loadJSON(final String date) {

        String URL = AppConfig.healthcare_api+"getmedicalhistory/";
        // A new client and API instance are built on each call.
        Retrofit retrofit = CommonNetworking.getRetroClient(context,URL,false);

        HealthcareApiInterface apiInterface = retrofit.create(HealthcareApiInterface.class);

        Call<HealthcareHistoryJsonResponse> call = apiInterface.getHistoryData(branch,AppConfig.requestfrom,student_barcode,date);

        call.enqueue(new Callback<HealthcareHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {

                // A non-successful HTTP status leaves the screen unchanged.
                if (response.isSuccessful()) {

                    // A body with its error flag set is treated the same as having no data.
                    if (response.body().getError()) {

                        nodatafoundview.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);

                    } else {


                        data= response.body().getMedicalhistory();

                        // A null or empty list also shows the no-data view and hides the scroll
                        // view.
                        if (data == null || data.isEmpty()) {
                            nodatafoundview.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                        }else {

                            // Each pass reads element 0, so however many records arrive, the first
                            // one is what the views show; for example, a list of three records
                            // fills the views three times with the same values.
                            for (int i = 0; i < data.size(); i ++){

                                if (data.size()==0){
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                    scroll_view.setVisibility(View.GONE);
                                }else {
                                    nodatafoundview.setVisibility(View.GONE);
                                    scroll_view.setVisibility(View.VISIBLE);

                                    // Values pass through CommonValidation.setString before the
                                    // string comparisons below.
                                    normalLimit = CommonValidation.setString(data.get(0).getDevelopmentLimit());
                                    cognitive = CommonValidation.setString(data.get(0).getCognitive());
                                    commumnication = CommonValidation.setString(data.get(0).getCommunication());
                                    social = CommonValidation.setString(data.get(0).getSocial());
                                    adaptive = CommonValidation.setString(data.get(0).getAdaptiveSelfhelp());
                                    motor = CommonValidation.setString(data.get(0).getMotor());
                                    cognitive_note = CommonValidation.setString(data.get(0).getCognitivenote());
                                    commumnication_note = CommonValidation.setString(data.get(0).getCommunicationNote());
                                    social_note = CommonValidation.setString(data.get(0).getSocialNote());
                                    adaptive_note = CommonValidation.setString(data.get(0).getAdaptiveNote());
                                    motor_note = CommonValidation.setString(data.get(0).getMotorNote());
                                    note = CommonValidation.getNonNullStringCustom(data.get(0).getNotedevelopment(), "");
                                    // Unlike the area notes, the general note is always written to
                                    // tv_note, with no N/A check and no change to its visibility.
                                    tv_note.setText(note);

                                    // Only the exact value "0" leaves a box unchecked; any other
                                    // value, such as "1", checks it. The same rule applies to all
                                    // six flags below.
                                    if (normalLimit.equalsIgnoreCase("0")){
                                        cbNormalLimit.setChecked(false);
                                    }else {
                                        cbNormalLimit.setChecked(true);
                                    }

                                    if (cognitive.equalsIgnoreCase("0")){
                                        cbCognitive.setChecked(false);
                                    }else {
                                        cbCognitive.setChecked(true);
                                    }

                                    if (commumnication.equalsIgnoreCase("0")){
                                        cbCommunication.setChecked(false);
                                    }else {
                                        cbCommunication.setChecked(true);
                                    }

                                    if (social.equalsIgnoreCase("0")){
                                        cbSocial.setChecked(false);
                                    }else {
                                        cbSocial.setChecked(true);
                                    }

                                    if (adaptive.equalsIgnoreCase("0")){
                                        cbAdaptive.setChecked(false);
                                    }else {
                                        cbAdaptive.setChecked(true);
                                    }

                                    if (motor.equalsIgnoreCase("0")){
                                        cbMotor.setChecked(false);
                                    }else {
                                        cbMotor.setChecked(true);
                                    }



                                    // A note is hidden when it is empty or equals N/A in any
                                    // letter case, for example "n/a"; otherwise its TextView is
                                    // shown with the note text. The other four notes follow the
                                    // same rule.
                                    if (cognitive_note.equalsIgnoreCase("") || cognitive_note == null || cognitive_note.isEmpty() || cognitive_note.equalsIgnoreCase("N/A") ) {
                                        edit_cognitive.setVisibility(View.GONE);
                                    }else {
                                        edit_cognitive.setVisibility(View.VISIBLE);
                                        edit_cognitive.setText(cognitive_note);
                                    }


                                    if (commumnication_note.equalsIgnoreCase("") || commumnication_note == null || commumnication_note.isEmpty() || commumnication_note.equalsIgnoreCase("N/A")) {
                                        edit_commumnication.setVisibility(View.GONE);
                                    }else {
                                        edit_commumnication.setVisibility(View.VISIBLE);
                                        edit_commumnication.setText(commumnication_note);
                                    }


                                    if (social_note.equalsIgnoreCase("") || social_note == null || social_note.isEmpty() || social_note.equalsIgnoreCase("N/A")) {
                                        edit_social.setVisibility(View.GONE);
                                    }else {
                                        edit_social.setVisibility(View.VISIBLE);
                                        edit_social.setText(social_note);
                                    }


                                    if (adaptive_note.equalsIgnoreCase("") || adaptive_note == null || adaptive_note.isEmpty() || adaptive_note.equalsIgnoreCase("N/A")) {
                                        edit_adaptive.setVisibility(View.GONE);
                                    }else {
                                        edit_adaptive.setVisibility(View.VISIBLE);
                                        edit_adaptive.setText(adaptive_note);
                                    }

                                    if (motor_note.equalsIgnoreCase("") || motor_note == null || motor_note.isEmpty() || motor_note.equalsIgnoreCase("N/A")) {
                                        edit_motor.setVisibility(View.GONE);
                                    }else {
                                        edit_motor.setVisibility(View.VISIBLE);
                                        edit_motor.setText(motor_note);
                                    }

                                }

                            }

                        }

                    }

                }

            }

            // Only a socket timeout is reported, with a flash message; any other failure leaves
            // the views as they were.
            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }
    /**
     * The add menu item also opens the add screen, but it passes age as well as the barcode and
     * does not finish the host activity. String.valueOf turns a null age into the text "null".
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id=item.getItemId();
        if (id==R.id.add){
            Intent intent=new Intent(context,HealthcareHistoryAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("student_barcode",student_barcode);
            bundle.putString("age",String.valueOf(age));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        // Every item, including add, returns the superclass's result.
        return super.onOptionsItemSelected(item);
    }
}
