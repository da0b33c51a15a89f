/*
 * Shows one student's allergy answers as a read-only form, filled from the healthcare service.
 * onCreateView reads the signed-in user's details from the local SQLite session and reads
 * student_barcode, age and mod from the host activity's intent extras. It then binds fourteen
 * checkboxes in yes/no pairs and calls loadJSON. loadJSON sends the request asynchronously through
 * Retrofit, and its callback ticks one box of each pair, fills or hides the note card, and
 * switches between the scroll view and the no-data view. The floating add button and the "add"
 * menu item both open HealthcareHistoryAddActivity with the student's barcode.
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
import retrofit2.Retrofit;

public class HealthcareHistoryFragmentTwo extends Fragment {

    /**
     * Replaced by the allergies list of each successful, non-error response; only its first
     * element is ever shown.
     */
    public List<AllergyData> data = new ArrayList<>();
    ScrollView scroll_view;
    CardView card_note;
    LinearLayout nodatafoundview;
    Context context;
    UserDataSQLite userDataSQLite;
    String username, name, usertype, branch, academicyear;
    String searchkey = "";
    /**
     * Starts as "" so the check in onCreateView works without extras, and a bundle without "mod"
     * also leaves it as "".
     */
    String mod = "";
    FloatingActionButton fab_add;
    String note = "";
    TextView tv_note;
    /**
     * Flag strings copied from the last loaded record: "0" selects the False box of a pair and "1"
     * selects the True box.
     */
    String drugs, food, insect, latex, mold, pollen, pet;
    /**
     * Each allergy category has a True and a False box, and after a load with a "0" or "1" value
     * exactly one of the pair is checked.
     */
    CustomCheckBox cbDrugsTrue, cbFoodTrue, cbInsectTrue, cbLatexTrue, cbMoldTrue, cbPetTrue, cbPollenTrue, cbDrugsFalse, cbFoodFalse, cbInsectFalse, cbLatexFalse, cbMoldFalse, cbPetFalse, cbPollenFalse;
    String student_barcode;
    String age;
    /**
     * The host activity's extras; when the activity was started without extras this is null, and
     * student_barcode and age stay null.
     */
    Bundle bundle;

    /**
     * Neither parameter is stored and the arguments bundle stays empty; the fragment takes its
     * inputs from the host activity's intent instead.
     */
    public static HealthcareHistoryFragmentTwo newInstance(String param1, String param2) {
        HealthcareHistoryFragmentTwo fragment = new HealthcareHistoryFragmentTwo();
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
        View view = inflater.inflate(R.layout.fragment_healthcare_history_fragment_two, container, false);
        // The host activity serves as the context for the session store, the Retrofit client and
        // every activity started from here.
        context = getActivity();

        // Of these session values, only branch goes into the history request below.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // Extras come from the activity's intent, not from getArguments(), so the host must be
        // started with student_barcode, age and mod.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod = bundle.getString("mod", "");
        }

        scroll_view=view.findViewById(R.id.scroll_view);

        nodatafoundview = view.findViewById(R.id.nodatafoundview);

        cbDrugsTrue = view.findViewById(R.id.cbDrugsTrue);
        cbDrugsFalse = view.findViewById(R.id.cbDrugsFalse);
        cbFoodTrue = view.findViewById(R.id.cbFoodTrue);
        cbFoodFalse = view.findViewById(R.id.cbFoodFalse);
        cbInsectTrue = view.findViewById(R.id.cbInsectTrue);
        cbInsectFalse = view.findViewById(R.id.cbInsectFalse);
        cbLatexTrue = view.findViewById(R.id.cbLatexTrue);
        cbLatexFalse = view.findViewById(R.id.cbLatexFalse);
        cbMoldTrue = view.findViewById(R.id.cbMoldTrue);
        cbMoldFalse = view.findViewById(R.id.cbMoldFalse);
        cbPetTrue = view.findViewById(R.id.cbPetTrue);
        cbPetFalse = view.findViewById(R.id.cbPetFalse);
        cbPollenTrue = view.findViewById(R.id.cbPollenTrue);
        cbPollenFalse = view.findViewById(R.id.cbPollenFalse);

        // Taps are disabled so the screen only displays values; the boxes change state only in
        // loadJSON's callback.
        cbDrugsTrue.setClickable(false);
        cbDrugsFalse.setClickable(false);
        cbFoodTrue.setClickable(false);
        cbFoodFalse.setClickable(false);
        cbInsectTrue.setClickable(false);
        cbInsectFalse.setClickable(false);
        cbLatexTrue.setClickable(false);
        cbLatexFalse.setClickable(false);
        cbMoldTrue.setClickable(false);
        cbMoldFalse.setClickable(false);
        cbPetTrue.setClickable(false);
        cbPetFalse.setClickable(false);
        cbPollenTrue.setClickable(false);
        cbPollenFalse.setClickable(false);

        card_note = view.findViewById(R.id.card_note);
        tv_note = view.findViewById(R.id.tv_note);

        fab_add = view.findViewById(R.id.fab_add);

        // The comparison ignores case, so a mod of "Student" or "STUDENT" also hides the add
        // button.
        if(mod.equalsIgnoreCase("student")) {
            fab_add.setVisibility(View.GONE);
        }

        // Only the barcode is passed here, unlike the menu item, which also passes age.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle mbundle = new Bundle();
                mbundle.putString("student_barcode", student_barcode);
                i.putExtras(mbundle);
                context.startActivity(i);
                // Closes the history screen after the add screen is launched, so going back does
                // not return to it.
                getActivity().finish();
            }
        });

        // The answer arrives asynchronously, so until the callback runs the checkboxes and note
        // keep their layout defaults.
        loadJSON("");

        return view;

    }

    /**
     * Posts branch, AppConfig.requestfrom, the student's barcode and the given key to the
     * getmedicalhistory endpoint and fills the views from the reply; it relies on the view fields
     * that onCreateView has already bound.
     */
    public void loadJSON(String searchkey){
        String url= AppConfig.healthcare_api+"getmedicalhistory/";
        final Retrofit retrofit = CommonNetworking.getRetroClient(context,url, false);
        HealthcareApiInterface Api = retrofit.create(HealthcareApiInterface.class);
        Call<HealthcareHistoryJsonResponse> call = Api.getHistoryData(branch, AppConfig.requestfrom,student_barcode,searchkey);
        call.enqueue(new Callback<HealthcareHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {
                // An unsuccessful HTTP status falls through without any change to the views or any
                // message.
                if (response.isSuccessful()) {
                    // When the server sets its error flag, the no-data view replaces the form.
                    if (response.body().getError()) {
                        nodatafoundview.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);
                    } else {
                        // Only the allergies list of the response is used on this screen.
                        data = response.body().getAllergies();

                        if (data != null && !data.isEmpty()) {
                            // Every pass reads element 0, so with three records the same first
                            // record is applied three times and the form shows that record.
                            for (int i = 0; i < data.size(); i++) {

                                if (data.size() == 0) {
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                    scroll_view.setVisibility(View.GONE);
                                } else {
                                    nodatafoundview.setVisibility(View.GONE);
                                    scroll_view.setVisibility(View.VISIBLE);

                                    drugs = CommonValidation.setString(data.get(0).getDrugs());
                                    food = CommonValidation.setString(data.get(0).getFood());
                                    insect = CommonValidation.setString(data.get(0).getInsect());
                                    latex = CommonValidation.setString(data.get(0).getLatex());
                                    mold = CommonValidation.setString(data.get(0).getMold());
                                    pet = CommonValidation.setString(data.get(0).getPet());
                                    pollen = CommonValidation.setString(data.get(0).getPollen());

                                    note = CommonValidation.setString(data.get(0).getAllergies_note());

                                    // The card is hidden for an empty note or "N/A" in any case,
                                    // such as "n/a". Any other text is written into tv_note, and
                                    // the card's visibility is left as it is.
                                    if(note.equalsIgnoreCase("")||note.isEmpty()||note==null||note.equalsIgnoreCase("N/A")){
                                        card_note.setVisibility(View.GONE);
                                    }else{
                                        tv_note.setText(note);
                                    }

                                    // The same rule holds for each category: "0" gives False
                                    // checked and True cleared, "1" gives the reverse, and any
                                    // other value such as "" or "2" leaves both boxes as they
                                    // were.
                                    if (drugs.equalsIgnoreCase("0")) {
                                        cbDrugsTrue.setChecked(false);
                                        cbDrugsFalse.setChecked(true);
                                    } else if (drugs.equalsIgnoreCase("1")) {
                                        cbDrugsTrue.setChecked(true);
                                        cbDrugsFalse.setChecked(false);
                                    }

                                    if (food.equalsIgnoreCase("0")) {
                                        cbFoodTrue.setChecked(false);
                                        cbFoodFalse.setChecked(true);
                                    } else if (food.equalsIgnoreCase("1")) {
                                        cbFoodTrue.setChecked(true);
                                        cbFoodFalse.setChecked(false);
                                    }

                                    if (insect.equalsIgnoreCase("0")) {
                                        cbInsectTrue.setChecked(false);
                                        cbInsectFalse.setChecked(true);
                                    } else if (insect.equalsIgnoreCase("1")) {
                                        cbInsectTrue.setChecked(true);
                                        cbInsectFalse.setChecked(false);
                                    }

                                    if (latex.equalsIgnoreCase("0")) {
                                        cbLatexTrue.setChecked(false);
                                        cbLatexFalse.setChecked(true);
                                    } else if (latex.equalsIgnoreCase("1")) {
                                        cbLatexTrue.setChecked(true);
                                        cbLatexFalse.setChecked(false);
                                    }

                                    if (mold.equalsIgnoreCase("0")) {
                                        cbMoldTrue.setChecked(false);
                                        cbMoldFalse.setChecked(true);
                                    } else if (mold.equalsIgnoreCase("1")) {
                                        cbMoldTrue.setChecked(true);
                                        cbMoldFalse.setChecked(false);
                                    }

                                    if (pet.equalsIgnoreCase("0")) {
                                        cbPetTrue.setChecked(false);
                                        cbPetFalse.setChecked(true);
                                    } else if (pet.equalsIgnoreCase("1")) {
                                        cbPetTrue.setChecked(true);
                                        cbPetFalse.setChecked(false);
                                    }

                                    if (pollen.equalsIgnoreCase("0")) {
                                        cbPollenTrue.setChecked(false);
                                        cbPollenFalse.setChecked(true);
                                    } else if (pollen.equalsIgnoreCase("1")) {
                                        cbPollenTrue.setChecked(true);
                                        cbPollenFalse.setChecked(false);
                                    }
                                }
                            }
                        } else {
                            // A null or empty allergies list counts as no data.
                            nodatafoundview.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                // Only a timeout shows a message; any other failure leaves the screen in its
                // initial state.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Opens the add screen with the barcode and age but, unlike the floating button, keeps this
     * screen open. String.valueOf turns a null age into the text "null".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.add) {
            Intent i=new Intent(context, HealthcareHistoryAddActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putString("student_barcode", student_barcode);
            mBundle.putString("age", String.valueOf(age));
            i.putExtras(mBundle);
            context.startActivity(i);
        }
        return super.onOptionsItemSelected(item);
    }

}
