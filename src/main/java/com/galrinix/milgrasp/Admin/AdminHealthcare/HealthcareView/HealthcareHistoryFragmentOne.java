/*
 * Shows one student's special-condition health history as read-only yes/no checkbox pairs, fetched
 * from the healthcare API. onCreateView reads the session user from UserDataSQLite and the
 * barcode, age and mode from the host activity's intent. It then binds and locks the checkboxes
 * and calls loadJSON with an empty search. loadJSON's asynchronous callback maps the first
 * returned SpecialConditionData record onto the pairs and switches between the scroll view and a
 * no-data view. The floating button and the "add" menu item both open HealthcareHistoryAddActivity
 * for the same barcode, and "student" mode hides the button.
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

public class HealthcareHistoryFragmentOne extends Fragment {

    /**
     * Host activity reference, filled by the cast in onCreateView.
     */
    HealthcareHistoryActivity healthcareHistoryActivity;

    Context context;
    Bundle bundle;
    LinearLayout layoutHeader, nodatafoundview;
    FloatingActionButton fab_add;
    ScrollView scroll_view;
    UserDataSQLite userDataSQLite;

    /**
     * branch and student_barcode become request parameters in loadJSON. age is forwarded only by
     * the menu path, and mod only decides whether the add button is shown.
     */
    String username, usertype, name, branch, student_barcode, academicyear, age, searchkey = "", mod = "";

    /**
     * Flag strings copied from the latest response. Each flag is compared against "0" and "1" to
     * drive one checkbox pair, and note decides whether card_note is hidden or filled.
     */
    String asthma, hyper, chronic, congenital, development, diabetes, seizure, speech, tuberculosis, injury, visual, note = "";

    /**
     * Replaced by the list from each successful response; only element 0 of it is ever displayed.
     */
    public List<SpecialConditionData> data = new ArrayList<>();

    /**
     * Each condition has a True box and a False box. loadJSON sets exactly one of a pair when the
     * flag is "0" or "1", and touches neither otherwise.
     */
    CustomCheckBox cbAsthmaTrue, cbAsthmaFalse, cbHyperTrue, cbHyperFalse, cbChronicTrue, cbChronicFalse, cbCongenitalTrue
            , cbCongenitalFalse, cbDevelopmentalTrue, cbDevelopmentalFalse, cbDiabetesTrue, cbDiabetesFalse,
            cbSeizureTrue, cbSeizureFalse, cbSpeechTrue, cbSpeechFalse;
    CustomCheckBox cbTuberculosisTrue, cbTuberculosisFalse, cbOrthopedicTrue, cbOrthopedicFalse, cbVisualTrue, cbVisualFalse;

    CardView card_note;

    TextView tv_note;

    public HealthcareHistoryFragmentOne() {
    }

    /**
     * The argument Bundle stays empty, so onCreateView takes its inputs from the host activity's
     * intent extras instead.
     */
    public static HealthcareHistoryFragmentOne newInstance(String param1, String param2) {
        HealthcareHistoryFragmentOne fragment = new HealthcareHistoryFragmentOne();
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
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_healthcare_history_fragment_one, container, false);


        // context must be set here, before loadJSON and the click handlers use it to build the
        // client and start activities.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // Throws ClassCastException if this fragment is hosted by any activity other than
        // HealthcareHistoryActivity.
        healthcareHistoryActivity = ((HealthcareHistoryActivity) getActivity());


        // Reads the activity's intent, not the fragment arguments. Without extras, student_barcode
        // and age stay null, and the null barcode is still sent in the request.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod = bundle.getString("mod", "");
        }

        scroll_view = rootView.findViewById(R.id.scroll_view);
        nodatafoundview = rootView.findViewById(R.id.nodatafoundview);

        cbAsthmaTrue = rootView.findViewById(R.id.cbAsthmaTrue);
        cbAsthmaFalse = rootView.findViewById(R.id.cbAsthmaFalse);
        cbHyperTrue = rootView.findViewById(R.id.cbHyperTrue);
        cbHyperFalse = rootView.findViewById(R.id.cbHyperFalse);
        cbChronicTrue = rootView.findViewById(R.id.cbChronicTrue);
        cbChronicFalse = rootView.findViewById(R.id.cbChronicFalse);
        cbCongenitalTrue = rootView.findViewById(R.id.cbCongenitalTrue);
        cbCongenitalFalse = rootView.findViewById(R.id.cbCongenitalFalse);
        cbDevelopmentalTrue = rootView.findViewById(R.id.cbDevelopmentalTrue);
        cbDevelopmentalFalse = rootView.findViewById(R.id.cbDevelopmentalFalse);
        cbDiabetesTrue = rootView.findViewById(R.id.cbDiabetesTrue);
        cbDiabetesFalse = rootView.findViewById(R.id.cbDiabetesFalse);
        cbSeizureTrue = rootView.findViewById(R.id.cbSeizureTrue);
        cbSeizureFalse = rootView.findViewById(R.id.cbSeizureFalse);
        cbSpeechTrue = rootView.findViewById(R.id.cbSpeechTrue);
        cbSpeechFalse = rootView.findViewById(R.id.cbSpeechFalse);
        cbTuberculosisTrue = rootView.findViewById(R.id.cbTuberculosisTrue);
        cbTuberculosisFalse = rootView.findViewById(R.id.cbTuberculosisFalse);
        cbOrthopedicTrue = rootView.findViewById(R.id.cbOrthopedicTrue);
        cbOrthopedicFalse = rootView.findViewById(R.id.cbOrthopedicFalse);
        cbVisualTrue = rootView.findViewById(R.id.cbVisualTrue);
        cbVisualFalse = rootView.findViewById(R.id.cbVisualFalse);
        fab_add = rootView.findViewById(R.id.fab_add);

        // Non-clickable boxes make the form display-only, so only the response handler in loadJSON
        // changes their checked state.
        cbAsthmaTrue.setClickable(false);
        cbAsthmaFalse.setClickable(false);
        cbHyperTrue.setClickable(false);
        cbHyperFalse.setClickable(false);
        cbChronicTrue.setClickable(false);
        cbChronicFalse.setClickable(false);
        cbCongenitalTrue.setClickable(false);
        cbCongenitalFalse.setClickable(false);

        cbDevelopmentalTrue.setClickable(false);
        cbDevelopmentalFalse.setClickable(false);
        cbDiabetesTrue.setClickable(false);
        cbDiabetesFalse.setClickable(false);
        cbSeizureTrue.setClickable(false);
        cbSeizureFalse.setClickable(false);
        cbSpeechTrue.setClickable(false);
        cbSpeechFalse.setClickable(false);

        cbTuberculosisTrue.setClickable(false);
        cbTuberculosisFalse.setClickable(false);
        cbOrthopedicTrue.setClickable(false);
        cbOrthopedicFalse.setClickable(false);
        cbVisualTrue.setClickable(false);
        cbVisualFalse.setClickable(false);

        card_note = rootView.findViewById(R.id.card_note);
        tv_note = rootView.findViewById(R.id.tv_note);


        // This mode check runs mod.equalsIgnoreCase, so mod must not be null. It starts as "" and
        // a bundle without a "mod" key also leaves it as "".
        if (mod.equalsIgnoreCase("student")) {
            fab_add.setVisibility(View.GONE);
        }

        // Must run after every view is bound, because the response callback writes to the
        // checkboxes, card_note and both container views. An empty search string is passed.
        loadJSON("");

        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path forwards only the barcode, not age. It then finishes the host
                // activity, so backing out of the add screen does not return to this one.
                Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                intent.putExtras(bundle);
                context.startActivity(intent);
                getActivity().finish();

            }
        });
        return rootView;
    }


    public void loadJSON(String search) {

        // The endpoint is the AppConfig healthcare base plus the "getmedicalhistory/" segment.
        // This client is built fresh on every call.
        String completedURL = AppConfig.healthcare_api + "getmedicalhistory/";
        HealthcareApiInterface apiInterface = CommonNetworking.getRetroClient(context, completedURL, false).
                create(HealthcareApiInterface.class);
        // Request parameters are the session branch, AppConfig.requestfrom, the student barcode
        // and the search text.
        Call<HealthcareHistoryJsonResponse> call = apiInterface.getHistoryData(branch, AppConfig.requestfrom, student_barcode, search);
        // enqueue returns at once. Retrofit delivers onResponse and onFailure on the Android main
        // thread, which is why the callbacks can update views directly.
        call.enqueue(new Callback<HealthcareHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {
                // A non-2xx response leaves every view exactly as it was.
                if (response.isSuccessful()) {
                    // When the body's error flag is true, the no-data view replaces the scroll
                    // view without reading any records.
                    if (response.body().getError()) {
                        nodatafoundview.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);
                    } else {

                        // A null or empty list is treated the same as the error flag and shows the
                        // no-data view.
                        data = response.body().getSpecialCondition();
                        if (data == null || data.isEmpty()) {
                            nodatafoundview.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                        } else {
                            // Each pass reads data.get(0) only. With three records, the first
                            // record is applied three times and the other two are never shown.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.size() == 0) {
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                    scroll_view.setVisibility(View.GONE);
                                } else {
                                    // Success swaps the views back, so a later successful call
                                    // after a no-data result shows the form again.
                                    nodatafoundview.setVisibility(View.GONE);
                                    scroll_view.setVisibility(View.VISIBLE);

                                    // Each getter result goes through CommonValidation.setString
                                    // before the string comparisons below.
                                    asthma = CommonValidation.setString(data.get(0).getAsthama());
                                    hyper = CommonValidation.setString(data.get(0).getAdhd());
                                    chronic = CommonValidation.setString(data.get(0).getChronicRecurrentOtitisMedia());
                                    congenital = CommonValidation.setString(data.get(0).getCongenitalAcquiredHeartDisorder());
                                    development = CommonValidation.setString(data.get(0).getDevelopmentalProblem());
                                    diabetes = CommonValidation.setString(data.get(0).getDiabetis());
                                    seizure = CommonValidation.setString(data.get(0).getSeizureDisorder());
                                    // As written, speech takes getHearing, hyper takes getAdhd,
                                    // and the injury flag drives the Orthopedic pair.
                                    speech = CommonValidation.setString(data.get(0).getHearing());
                                    tuberculosis = CommonValidation.setString(data.get(0).getTubercuolisis());
                                    injury = CommonValidation.setString(data.get(0).getInjury());
                                    visual = CommonValidation.setString(data.get(0).getVisualImpairment());
                                    note = CommonValidation.setString(data.get(0).getSpecial_condition_note());

                                    // A note equal to "" or "N/A" in any letter case hides
                                    // card_note. Any other text is shown in tv_note, and the card
                                    // is not made visible again here.
                                    if (note.equalsIgnoreCase("") || note.isEmpty() || note == null || note.equalsIgnoreCase("N/A")) {
                                        card_note.setVisibility(View.GONE);
                                    } else {
                                        tv_note.setText(note);
                                    }

                                    // Worked case: asthma "1" checks cbAsthmaTrue and clears
                                    // cbAsthmaFalse, while "0" does the reverse. A value such as
                                    // "yes" or "" matches neither branch, so both boxes keep their
                                    // inflated state. The same rule repeats for every condition
                                    // below.
                                    if (asthma.equalsIgnoreCase("0")) {
                                        cbAsthmaTrue.setChecked(false);
                                        cbAsthmaFalse.setChecked(true);
                                    } else if (asthma.equalsIgnoreCase("1")) {
                                        cbAsthmaTrue.setChecked(true);
                                        cbAsthmaFalse.setChecked(false);
                                    }
                                    if (hyper.equalsIgnoreCase("0")) {
                                        cbHyperTrue.setChecked(false);
                                        cbHyperFalse.setChecked(true);
                                    } else if (hyper.equalsIgnoreCase("1")) {
                                        cbHyperTrue.setChecked(true);
                                        cbHyperFalse.setChecked(false);
                                    }
                                    if (chronic.equalsIgnoreCase("0")) {
                                        cbChronicTrue.setChecked(false);
                                        cbChronicFalse.setChecked(true);
                                    } else if (chronic.equalsIgnoreCase("1")) {
                                        cbChronicTrue.setChecked(true);
                                        cbChronicFalse.setChecked(false);
                                    }

                                    if (congenital.equalsIgnoreCase("0")) {
                                        cbCongenitalTrue.setChecked(false);
                                        cbCongenitalFalse.setChecked(true);
                                    } else if (congenital.equalsIgnoreCase("1")) {
                                        cbCongenitalTrue.setChecked(true);
                                        cbCongenitalFalse.setChecked(false);
                                    }
                                    if (development.equalsIgnoreCase("0")) {
                                        cbDevelopmentalTrue.setChecked(false);
                                        cbDevelopmentalFalse.setChecked(true);
                                    } else if (development.equalsIgnoreCase("1")) {
                                        cbDevelopmentalTrue.setChecked(true);
                                        cbDevelopmentalFalse.setChecked(false);
                                    }
                                    if (diabetes.equalsIgnoreCase("0")) {
                                        cbDiabetesTrue.setChecked(false);
                                        cbDiabetesFalse.setChecked(true);
                                    } else if (diabetes.equalsIgnoreCase("1")) {
                                        cbDiabetesTrue.setChecked(true);
                                        cbDiabetesFalse.setChecked(false);
                                    }
                                    if (seizure.equalsIgnoreCase("0")) {
                                        cbSeizureTrue.setChecked(false);
                                        cbSeizureFalse.setChecked(true);
                                    } else if (seizure.equalsIgnoreCase("1")) {
                                        cbSeizureTrue.setChecked(true);
                                        cbSeizureFalse.setChecked(false);
                                    }
                                    if (speech.equalsIgnoreCase("0")) {
                                        cbSpeechTrue.setChecked(false);
                                        cbSpeechFalse.setChecked(true);
                                    } else if (speech.equalsIgnoreCase("1")) {
                                        cbSpeechTrue.setChecked(true);
                                        cbSpeechFalse.setChecked(false);
                                    }
                                    if (tuberculosis.equalsIgnoreCase("0")) {
                                        cbTuberculosisTrue.setChecked(false);
                                        cbTuberculosisFalse.setChecked(true);
                                    } else if (tuberculosis.equalsIgnoreCase("1")) {
                                        cbTuberculosisTrue.setChecked(true);
                                        cbTuberculosisFalse.setChecked(false);
                                    }
                                    // The injury flag maps onto the Orthopedic checkbox pair.
                                    if (injury.equalsIgnoreCase("0")) {
                                        cbOrthopedicTrue.setChecked(false);
                                        cbOrthopedicFalse.setChecked(true);
                                    } else if (injury.equalsIgnoreCase("1")) {
                                        cbOrthopedicTrue.setChecked(true);
                                        cbOrthopedicFalse.setChecked(false);
                                    }
                                    if (visual.equalsIgnoreCase("0")) {
                                        cbVisualTrue.setChecked(false);
                                        cbVisualFalse.setChecked(true);
                                    } else if (visual.equalsIgnoreCase("1")) {
                                        cbVisualTrue.setChecked(true);
                                        cbVisualFalse.setChecked(false);
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                // Only a SocketTimeoutException produces a message. Any other failure leaves the
                // views unchanged and shows nothing.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the floating button, this path also passes age and does not finish the host
        // activity. If age is null, String.valueOf yields the text "null".
        if (item.getItemId() == R.id.add) {
            Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("student_barcode", student_barcode);
            bundle.putString("age", String.valueOf(age));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        // The super result is returned even after handling "add", so the caller sees Fragment's
        // default rather than true.
        return super.onOptionsItemSelected(item);
    }


}
