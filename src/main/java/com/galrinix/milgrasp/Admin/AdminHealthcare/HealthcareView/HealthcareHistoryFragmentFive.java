/*
 * Loads a student's medical-history record from the healthcare API and shows its OD and OS sphere,
 * cylindrical, axis, add, prism and base values, plus an optometry note, in a scrolling layout.
 * onCreateView reads session details from UserDataSQLite and the student barcode, age and mode
 * from the host activity's intent, binds the views, then calls loadJSON once. loadJSON's Retrofit
 * callback fills the text views, or shows the no-data view instead of the scroll view. The
 * floating button and the options-menu add item both open HealthcareHistoryAddActivity with the
 * same barcode.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HealthcareHistoryFragmentFive extends Fragment {
    LinearLayout layoutHeader;

    /**
     * Each of these twelve views is filled from the matching getter of the first returned record
     * in loadJSON's onResponse.
     */
    TextView tv_odspere,tv_odcylindrical,tv_odaxis,tv_odadd,tv_odprism,tv_odbase,tv_ossphere,tv_oscylindrical,tv_osaxis,tv_osadd,tv_osprism,tv_osbase;

    UserDataSQLite userDataSQLite;
    /**
     * These are read from the local session store in onCreateView; of them, only branch is sent
     * with the history request.
     */
    String name,branch,usertype,academicyear,username;
    Bundle bundle;
    Context context;
    LinearLayout nodatafoundview;
    ScrollView scroll_view;

    CardView card_note;
    TextView tv_note;

    String searchkey = "";
    /**
     * mod is read from the host intent; with no intent extras it keeps "", and the student check
     * on the literal treats a null mod as "not student".
     */
    String student_barcode,mod = "";

    FloatingActionButton fab_add;
    String age;

    /**
     * Both parameters are ignored and the arguments bundle stays empty, because the fragment takes
     * its inputs from the host activity's intent instead.
     */
    public static HealthcareHistoryFragmentFive newInstance(String param1, String param2) {
        HealthcareHistoryFragmentFive fragment = new HealthcareHistoryFragmentFive();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaced wholesale by the list in each successful response, so it holds only the last
     * fetched result.
     */
    public List<MedicalhistoryData> data = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_healthcare_history_fragment_five, container, false);

        // Stored so the asynchronous callback and the click handler can use the activity after
        // onCreateView returns.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // Extras come from the activity's launch intent, so every fragment in that activity sees
        // the same student_barcode, age and mod.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            mod =  bundle.getString("mod");
        }
        scroll_view = v.findViewById(R.id.scroll_view);

        nodatafoundview = v.findViewById(R.id.nodatafoundview);

        tv_odspere = v.findViewById(R.id.tv_odspere);
        tv_odcylindrical = v.findViewById(R.id.tv_odcylindrical);
        tv_odaxis = v.findViewById(R.id.tv_odaxis);
        tv_odadd = v.findViewById(R.id.tv_odadd);
        tv_odprism = v.findViewById(R.id.tv_odprism);
        tv_odbase = v.findViewById(R.id.tv_odbase);
        tv_ossphere = v.findViewById(R.id.tv_ossphere);
        tv_oscylindrical = v.findViewById(R.id.tv_oscylindrical);
        tv_osaxis = v.findViewById(R.id.tv_osaxis);
        tv_osadd = v.findViewById(R.id.tv_osadd);
        tv_osprism = v.findViewById(R.id.tv_osprism);
        tv_osbase = v.findViewById(R.id.tv_osbase);

        card_note = v.findViewById(R.id.card_note);
        tv_note = v.findViewById(R.id.tv_note);

        fab_add = v.findViewById(R.id.fab_add);
        // Students get a read-only view: with mod equal to "student" in any case, the add button
        // is removed from the layout.
        if("student".equalsIgnoreCase(mod)) {
            fab_add.setVisibility(View.GONE);
        }
        fab_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // The host activity is closed after launching the add screen; only the barcode is
                // forwarded here, not age.
                getActivity().finish();
            }
        });

        // An empty search key requests the unfiltered history for the student.
        loadJSON("");

        return v;
    }

    /**
     * Kept as a field so the anonymous callback can assign it.
     */
    String note = "";
    public void loadJSON(final String searchkey){

        String apiurl = AppConfig.healthcare_api+"getmedicalhistory/";

        final Retrofit retrofit = CommonNetworking.getRetroClient(context,apiurl,false);

        HealthcareApiInterface api = retrofit.create(HealthcareApiInterface.class);

        // The request carries branch, the app's request source, the barcode and the search key, in
        // that order, as the interface declares them.
        final Call<HealthcareHistoryJsonResponse> call = api.getHistoryData(branch, AppConfig.requestfrom, student_barcode,searchkey);

        call.enqueue(new Callback<HealthcareHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {
                // A non-2xx HTTP response changes no views, so the layout stays as inflated.
                if(response.isSuccessful()) {
                    if (!response.body().getError()) {
                        // The body's error flag being false means the payload is usable; the list
                        // may still be null or empty, which is checked next.
                        data = response.body().getMedicalhistory();
                        if (data == null || data.isEmpty()){
                            nodatafoundview.setVisibility(View.VISIBLE);
                            scroll_view.setVisibility(View.GONE);
                        }else{
                            // Every pass writes the same values from data.get(0), so a response
                            // with three records shows only the first, and the result matches a
                            // single pass.
                            for(int i=0;i<data.size();i++) {
                                if (data.size() == 0) {
                                    nodatafoundview.setVisibility(View.VISIBLE);
                                    scroll_view.setVisibility(View.GONE);
                                }else{
                                    nodatafoundview.setVisibility(View.GONE);
                                    scroll_view.setVisibility(View.VISIBLE);
                                    tv_odspere.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdSphere(), ""));
                                    tv_odcylindrical.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdCylindrical(), ""));
                                    tv_odaxis.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdAxis(), ""));
                                    tv_odadd.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdAdd(), ""));
                                    tv_odprism.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdPrism(), ""));
                                    tv_odbase.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOdBase(), ""));
                                    tv_ossphere.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsSphere(), ""));
                                    tv_oscylindrical.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsCylindrical(), ""));
                                    tv_osaxis.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsAxis(), ""));
                                    tv_osadd.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsAdd(), ""));
                                    tv_osprism.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsPrism(), ""));
                                    tv_osbase.setText(CommonValidation.getNonNullStringCustom(data.get(0).getOsBase(), ""));
                                    // The helper supplies "" in place of a missing note, so later
                                    // checks work on a string.
                                    note = CommonValidation.getNonNullStringCustom(data.get(0).getNoteoptemetry(), "");
                                    // A note of "", or "N/A" in any case such as "n/a", hides the
                                    // note card; any other text is shown in tv_note.
                                    if (note.equalsIgnoreCase("") || note.isEmpty() || note == null || note.equalsIgnoreCase("N/A"))
                                        card_note.setVisibility(View.GONE);
                                    else
                                        tv_note.setText(note);
                                }
                            }
                        }
                    }else {
                        // An error flag of true from the server is shown the same way as an empty
                        // list: the no-data view replaces the scroll view.
                        nodatafoundview.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                // Only a socket timeout gives the user feedback, a "Slow Internet Connection"
                // flash; other failures leave the screen as it is.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Unlike the floating button, this path forwards age as well and leaves the host activity
        // open; String.valueOf turns a null age into the text "null".
        if (item.getItemId()== R.id.add) {
            Intent intent = new Intent(context, HealthcareHistoryAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("student_barcode", student_barcode);
            bundle.putString("age", String.valueOf(age));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
        // The superclass result is returned even after handling the add item, so the selection is
        // not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

}
