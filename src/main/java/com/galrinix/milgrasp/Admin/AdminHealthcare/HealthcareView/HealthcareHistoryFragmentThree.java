/*
 * Shows one student's vaccination record, fetched from the healthcare API, as locked yes/no
 * checkbox pairs plus an optional note. onCreateView reads the user's branch from local session
 * storage and reads the student barcode, age and mode from the host activity's intent extras. It
 * then binds and disables every checkbox and calls loadJSON with an empty date. loadJSON sends the
 * request asynchronously, and its callback copies the first returned vaccination record into
 * string fields and ticks one box of each pair, or shows the no-data view instead. Both the add
 * button and the add menu item open the add screen for the same barcode, and the button also
 * closes the host activity.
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

public class HealthcareHistoryFragmentThree extends Fragment {
    FloatingActionButton fab_add;
    Context context;
    /**
     * Checkboxes come in one True/False pair per vaccine. The callback ticks the True box for the
     * value "1" and the False box for "0", and onCreateView makes every box unclickable, so they
     * only display what the server returned.
     */
    CustomCheckBox cbHepTrue,cbHepFalse,cbRotavirusTrue,cbRotavirusFalse,cbDtpTrue,cbDtpFalse,cbHibTrue,cbHibFalse,
    cbPCVTrue,cbPCVFalse,cbPolioTrue,cbPolioFalse,cbInfluenzaTrue,cbInfluenzaFalse,cbMMRTrue,cbMMRFalse,cbVaricellaTrue,cbVaricellaFalse,
    cbTdTrue,cbTdFalse,cbTdapTrue,cbTdapFalse,cbHepATrue,cbHepAFalse,cbMeningococcalTrue,cbMeningococcalFalse,cbHPVTrue,cbHPVFalse,cbTetanusTrue,
    cbTetanusFalse,cbMeaslesTrue,cbMeaslesFalse,cbChickenPoxTrue,cbChickenPoxFalse,cbBCGTrue,cbBCGFalse,cbTyphoidTrue,cbTyphoidFalse;
    ScrollView scroll_view;
    LinearLayout nodatafoundview,layoutHeader;
    /**
     * Only mod has an initializer. The other fields stay null until a successful response assigns
     * them. mod must never be null, because onCreateView calls equalsIgnoreCase on it to decide
     * whether the add button is shown.
     */
    String hepB,rotavirus,dtp,hib,pcv,polio,influenza,mmr,varicella,td,tdap,hepA,meningococcal,hpv,tetanus,measles,chicken,
    BCG,Typhoid,student_barcode,age,mod="";
    Bundle bundle;
    CardView card_note;
    TextView tv_note;
    /**
     * Holds the notes text of the first vaccination record. The callback uses it to decide whether
     * card_note stays visible.
     */
    String note="";
    /**
     * All five values are filled from UserDataSQLite in onCreateView. Within this class, only
     * branch is read again, as the first argument of the history request.
     */
    String name,branch,usertype,username,academicyear;
    UserDataSQLite userDataSQLite;
    String searchkey="";
    /**
     * The callback replaces this whole list with the one in the response body. Its initial empty
     * list is never read here before that assignment.
     */
    public List<VacinationData> data = new ArrayList<>();

    /**
     * The argument bundle attached here is empty, and param1 and param2 are not stored. The
     * fragment takes all of its inputs from the host activity's intent instead.
     */
    public static HealthcareHistoryFragmentThree newInstance(String param1, String param2) {
        HealthcareHistoryFragmentThree fragment = new HealthcareHistoryFragmentThree();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    String vaccination_note ="";

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_history_fragment_three, container, false);

        // The activity context is kept in a field because later steps reuse it: the Retrofit
        // client, both add-screen intents, and the timeout message in the request callback.
        context = getActivity();

        // Session values are read once per view creation. Changes to the stored user after this
        // point are not seen until the view is rebuilt.
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // Extras come from the activity's launch intent, not from fragment arguments. Any activity
        // hosting this fragment must therefore carry student_barcode, and optionally age and mod,
        // in its intent. With no extras at all, barcode and age stay null and mod keeps its ""
        // default.
        bundle = getActivity().getIntent().getExtras();

        if(bundle!=null){
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            // Assigning here replaces the "" default with the extras' "mod", if any.
            mod = bundle.getString("mod", "");
        }

        scroll_view = (ScrollView) view.findViewById(R.id.scroll_view);
        nodatafoundview = (LinearLayout) view.findViewById(R.id.nodatafoundview);
        cbHepTrue = (CustomCheckBox) view.findViewById(R.id.cbHepTrue);
        cbHepFalse = (CustomCheckBox) view.findViewById(R.id.cbHepFalse);
        cbRotavirusTrue = (CustomCheckBox) view.findViewById(R.id.cbRotavirusTrue);
        cbRotavirusFalse = (CustomCheckBox) view.findViewById(R.id.cbRotavirusFalse);
        cbDtpTrue = (CustomCheckBox) view.findViewById(R.id.cbDtpTrue);
        cbDtpFalse = (CustomCheckBox) view.findViewById(R.id.cbDtpFalse);
        cbHibTrue = (CustomCheckBox) view.findViewById(R.id.cbHibTrue);
        cbHibFalse = (CustomCheckBox) view.findViewById(R.id.cbHibFalse);
        cbPCVTrue = (CustomCheckBox) view.findViewById(R.id.cbPCVTrue);
        cbPCVFalse = (CustomCheckBox) view.findViewById(R.id.cbPCVFalse);
        cbPolioTrue = (CustomCheckBox) view.findViewById(R.id.cbPolioTrue);
        cbPolioFalse = (CustomCheckBox) view.findViewById(R.id.cbPolioFalse);
        cbInfluenzaTrue = (CustomCheckBox) view.findViewById(R.id.cbInfluenzaTrue);
        cbInfluenzaFalse = (CustomCheckBox) view.findViewById(R.id.cbInfluenzaFalse);
        cbMMRTrue = (CustomCheckBox) view.findViewById(R.id.cbMMRTrue);
        cbMMRFalse = (CustomCheckBox) view.findViewById(R.id.cbMMRFalse);
        cbVaricellaTrue = (CustomCheckBox) view.findViewById(R.id.cbVaricellaTrue);
        cbVaricellaFalse = (CustomCheckBox) view.findViewById(R.id.cbVaricellaFalse);
        cbTdTrue = (CustomCheckBox) view.findViewById(R.id.cbTdTrue);
        cbTdFalse = (CustomCheckBox) view.findViewById(R.id.cbTdFalse);
        cbTdapTrue = (CustomCheckBox) view.findViewById(R.id.cbTdapTrue);
        cbTdapFalse = (CustomCheckBox) view.findViewById(R.id.cbTdapFalse);
        cbHepATrue = (CustomCheckBox) view.findViewById(R.id.cbHepATrue);
        cbHepAFalse = (CustomCheckBox) view.findViewById(R.id.cbHepAFalse);
        cbMeningococcalTrue = (CustomCheckBox) view.findViewById(R.id.cbMeningococcalTrue);
        cbMeningococcalFalse = (CustomCheckBox) view.findViewById(R.id.cbMeningococcalFalse);
        cbHPVTrue = (CustomCheckBox) view.findViewById(R.id.cbHPVTrue);
        cbHPVFalse = (CustomCheckBox) view.findViewById(R.id.cbHPVFalse);
        cbTetanusTrue = (CustomCheckBox) view.findViewById(R.id.cbTetanusTrue);
        cbTetanusFalse = (CustomCheckBox) view.findViewById(R.id.cbTetanusFalse);
        cbMeaslesTrue = (CustomCheckBox) view.findViewById(R.id.cbMeaslesTrue);
        cbMeaslesFalse = (CustomCheckBox) view.findViewById(R.id.cbMeaslesFalse);
        cbChickenPoxTrue = (CustomCheckBox) view.findViewById(R.id.cbChickenPoxTrue);
        cbChickenPoxFalse = (CustomCheckBox) view.findViewById(R.id.cbChickenPoxFalse);
        cbBCGTrue = (CustomCheckBox) view.findViewById(R.id.cbBCGTrue);
        cbBCGFalse = (CustomCheckBox) view.findViewById(R.id.cbBCGFalse);
        cbTyphoidTrue = (CustomCheckBox) view.findViewById(R.id.cbTyphoidTrue);
        cbTyphoidFalse = (CustomCheckBox) view.findViewById(R.id.cbTyphoidFalse);

        card_note = (CardView) view.findViewById(R.id.card_note);
        tv_note = (TextView) view.findViewById(R.id.tv_note);

        // Disabling clicks stops taps from changing the displayed answers. The setChecked calls in
        // the callback still change the state from code, so the boxes reflect only server data.
        cbHepTrue.setClickable(false);
        cbHepFalse.setClickable(false);
        cbRotavirusTrue.setClickable(false);
        cbRotavirusFalse.setClickable(false);
        cbDtpTrue.setClickable(false);
        cbDtpFalse.setClickable(false);
        cbHibTrue.setClickable(false);
        cbHibFalse.setClickable(false);
        cbPCVTrue.setClickable(false);
        cbPCVFalse.setClickable(false);
        cbPolioTrue.setClickable(false);
        cbPolioFalse.setClickable(false);
        cbInfluenzaTrue.setClickable(false);
        cbInfluenzaFalse.setClickable(false);
        cbMMRTrue.setClickable(false);
        cbMMRFalse.setClickable(false);
        cbVaricellaTrue.setClickable(false);
        cbVaricellaFalse.setClickable(false);
        cbTdTrue.setClickable(false);
        cbTdFalse.setClickable(false);
        cbTdapTrue.setClickable(false);
        cbTdapFalse.setClickable(false);
        cbHepATrue.setClickable(false);
        cbHepAFalse.setClickable(false);
        cbMeningococcalTrue.setClickable(false);
        cbMeningococcalFalse.setClickable(false);
        cbHPVTrue.setClickable(false);
        cbHPVFalse.setClickable(false);
        cbTetanusTrue.setClickable(false);
        cbTetanusFalse.setClickable(false);
        cbMeaslesTrue.setClickable(false);
        cbMeaslesFalse.setClickable(false);
        cbChickenPoxTrue.setClickable(false);
        cbChickenPoxFalse.setClickable(false);
        cbBCGTrue.setClickable(false);
        cbBCGFalse.setClickable(false);
        cbTyphoidTrue.setClickable(false);
        cbTyphoidFalse.setClickable(false);

        fab_add = (FloatingActionButton) view.findViewById(R.id.fab_add);

        // The comparison ignores case, so a mod of "Student" also hides the button. Any other
        // value, including the "" default, leaves it visible.
        if(mod.equalsIgnoreCase("student")){
            fab_add.setVisibility(View.GONE);
        }
 
        // The button passes only student_barcode, not age, to the add screen. It then finishes the
        // host activity, so going back from the add screen does not return to this instance.
        fab_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Intent i = new Intent(HealthcareHistoryFragmentThree.this.context, HealthcareHistoryAddActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                i.putExtras(bundle);
                context.startActivity(i);
                getActivity().finish();
            }
        });
        // An empty date is passed on first display. It is forwarded unchanged as the last request
        // argument.
        loadJSON("");
        return view;
    }

    /**
     * Builds a Retrofit client for the medical-history endpoint and queues one asynchronous
     * request for the current branch and barcode. The on-screen state is updated only from the
     * callback, so fields such as hepB are still null when this method returns.
     */
    public void loadJSON(final String date) {

        // The endpoint path is appended to the configured healthcare base address, and the result
        // is passed as the base URL of the client built on the next line.
        final String url1 = AppConfig.healthcare_api + "getmedicalhistory/";
        //retro client
        Retrofit retrofit = CommonNetworking.getRetroClient(this.context,url1,false);

                //init api interface
                HealthcareApiInterface api = retrofit.create(HealthcareApiInterface.class);
        // Argument order is branch, the app's request-source constant, student barcode, then date.
        // All four come from fields or the parameter at call time.
        Call<HealthcareHistoryJsonResponse> dataCall = api.getHistoryData(branch, AppConfig.requestfrom,student_barcode,date);
        // enqueue returns at once and runs the call in the background. On Android, Retrofit
        // delivers the callback on the main thread, which is why the callback can change view
        // visibility directly.
        dataCall.enqueue(new Callback<HealthcareHistoryJsonResponse>() {
            @Override
            public void onResponse(Call<HealthcareHistoryJsonResponse> call, Response<HealthcareHistoryJsonResponse> response) {
            // A response with a non-success HTTP status skips every branch below. The scroll and
            // no-data views then keep whatever visibility they already had.
            if (response.isSuccessful()){
                // A true error flag in the body means no record is available for display. The
                // checklist is hidden and the no-data view is shown.
                if (response.body().getError()){
                    nodatafoundview.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                }else{
                data = response.body().getVacination();
                // A null or empty vaccination list falls through to the else branch further down,
                // which shows the no-data view.
                if(data!=null && !data.isEmpty()){
                // Every pass reads index 0, so the displayed values always come from the first
                // record. With three records, for example, the same assignments run three times
                // with identical results.
                for(int i=0;i<data.size();i++){
                    if(data.size()==0){
                        nodatafoundview.setVisibility(View.VISIBLE);
                        scroll_view.setVisibility(View.GONE);
                    }
                    else {
                        nodatafoundview.setVisibility(View.GONE);
                        scroll_view.setVisibility(View.VISIBLE);
                        // Each getter result goes through CommonValidation.setString before being
                        // stored. The comparisons below then call equalsIgnoreCase on these stored
                        // strings.
                        hepB = CommonValidation.setString(data.get(0).getHepB());
                        rotavirus = CommonValidation.setString(data.get(0).getRotavirus());
                        dtp = CommonValidation.setString(data.get(0).getDTPDTaPDT());
                        hib = CommonValidation.setString(data.get(0).getHib());
                        pcv = CommonValidation.setString(data.get(0).getPCV());
                        polio = CommonValidation.setString(data.get(0).getPolio());
                        influenza = CommonValidation.setString(data.get(0).getInfluenza());
                        mmr = CommonValidation.setString(data.get(0).getMMR());
                        varicella = CommonValidation.setString(data.get(0).getVaricella());
                        td = CommonValidation.setString(data.get(0).getTd());
                        tdap = CommonValidation.setString(data.get(0).getTdap());
                        hepA = CommonValidation.setString(data.get(0).getHepA());
                        meningococcal = CommonValidation.setString(data.get(0).getMeningococcal());
                        hpv = CommonValidation.setString(data.get(0).getHpv());
                        tetanus = CommonValidation.setString(data.get(0).getTetanusToxoid());
                        chicken = CommonValidation.setString(data.get(0).getChickenpox());
                        BCG = CommonValidation.setString(data.get(0).getBCG());
                        Typhoid = CommonValidation.setString(data.get(0).getTyphoid());
                        note = CommonValidation.setString(data.get(0).getNotes());


                        // An empty or "N/A" note hides the card, and the comparison ignores case.
                        // Any other text is set on tv_note, and the card keeps the visibility it
                        // has in the layout.
                        if(note.equalsIgnoreCase("") || note.isEmpty() || note==null || note.equalsIgnoreCase("N/A")){
                            card_note.setVisibility(View.GONE);
                        }else{
                            tv_note.setText(note);
                        }


                        // Each vaccine uses the same mapping. "0" ticks only the False box and "1"
                        // ticks only the True box. Any other value, such as "" or "2", matches
                        // neither branch and leaves both boxes as they were, which on first load
                        // is the layout's initial state.
                        if(hepB.equalsIgnoreCase("0")){
                            cbHepTrue.setChecked(false);
                            cbHepFalse.setChecked(true);
                        }
                        else if(hepB.equalsIgnoreCase("1")){
                            cbHepTrue.setChecked(true);
                            cbHepFalse.setChecked(false);
                        }

                        if(rotavirus.equalsIgnoreCase("0")){
                            cbRotavirusTrue.setChecked(false);
                            cbRotavirusFalse.setChecked(true);
                        }
                        else if(rotavirus.equalsIgnoreCase("1")){
                            cbRotavirusTrue.setChecked(true);
                            cbRotavirusFalse.setChecked(false);
                        }

                        if(dtp.equalsIgnoreCase("0")){
                            cbDtpTrue.setChecked(false);
                            cbDtpFalse.setChecked(true);
                        }
                        else if(dtp.equalsIgnoreCase("1")){
                            cbDtpTrue.setChecked(true);
                            cbDtpFalse.setChecked(false);
                        }

                        if(hib.equalsIgnoreCase("0")){
                            cbHibTrue.setChecked(false);
                            cbHibFalse.setChecked(true);
                        }
                        else if(hib.equalsIgnoreCase("1")){
                            cbHibTrue.setChecked(true);
                            cbHibFalse.setChecked(false);
                        }

                        if(pcv.equalsIgnoreCase("0")){
                            cbPCVTrue.setChecked(false);
                            cbPCVFalse.setChecked(true);
                        }
                        else if(pcv.equalsIgnoreCase("1")){
                            cbPCVTrue.setChecked(true);
                            cbPCVFalse.setChecked(false);
                        }

                        if(polio.equalsIgnoreCase("0")){
                            cbPolioTrue.setChecked(false);
                            cbPolioFalse.setChecked(true);
                        }
                        else if(polio.equalsIgnoreCase("1")){
                            cbPolioTrue.setChecked(true);
                            cbPolioFalse.setChecked(false);
                        }

                        if(influenza.equalsIgnoreCase("0")){
                            cbInfluenzaTrue.setChecked(false);
                            cbInfluenzaFalse.setChecked(true);
                        }
                        else if(influenza.equalsIgnoreCase("1")){
                            cbInfluenzaTrue.setChecked(true);
                            cbInfluenzaFalse.setChecked(false);
                        }

                        if(mmr.equalsIgnoreCase("0")){
                            cbMMRTrue.setChecked(false);
                            cbMMRFalse.setChecked(true);
                        }
                        else if(mmr.equalsIgnoreCase("1")){
                            cbMMRTrue.setChecked(true);
                            cbMMRFalse.setChecked(false);
                        }

                        if(varicella.equalsIgnoreCase("0")){
                            cbVaricellaTrue.setChecked(false);
                            cbVaricellaFalse.setChecked(true);
                        }
                        else if(varicella.equalsIgnoreCase("1")){
                            cbVaricellaTrue.setChecked(true);
                            cbVaricellaFalse.setChecked(false);
                        }

                        if(td.equalsIgnoreCase("0")){
                            cbTdTrue.setChecked(false);
                            cbTdFalse.setChecked(true);
                        }
                        else if(td.equalsIgnoreCase("1")){
                            cbTdTrue.setChecked(true);
                            cbTdFalse.setChecked(false);
                        }

                        if(tdap.equalsIgnoreCase("0")){
                            cbTdapTrue.setChecked(false);
                            cbTdapFalse.setChecked(true);
                        }
                        else if(tdap.equalsIgnoreCase("1")){
                            cbTdapTrue.setChecked(true);
                            cbTdapFalse.setChecked(false);
                        }

                        if(hepA.equalsIgnoreCase("0")){
                            cbHepATrue.setChecked(false);
                            cbHepAFalse.setChecked(true);
                        }
                        else if(hepA.equalsIgnoreCase("1")){
                            cbHepATrue.setChecked(true);
                            cbHepAFalse.setChecked(false);
                        }

                        if(meningococcal.equalsIgnoreCase("0")){
                            cbMeningococcalTrue.setChecked(false);
                            cbMeningococcalFalse.setChecked(true);
                        }
                        else if(meningococcal.equalsIgnoreCase("1")){
                            cbMeningococcalTrue.setChecked(true);
                            cbMeningococcalFalse.setChecked(false);
                        }

                        if(hpv.equalsIgnoreCase("0")){
                            cbHPVTrue.setChecked(false);
                            cbHPVFalse.setChecked(true);
                        }
                        else if(hpv.equalsIgnoreCase("1")){
                            cbHPVTrue.setChecked(true);
                            cbHPVFalse.setChecked(false);
                        }

                        if(tetanus.equalsIgnoreCase("0")){
                            cbTetanusTrue.setChecked(false);
                            cbTetanusFalse.setChecked(true);
                        }
                        else if(tetanus.equalsIgnoreCase("1")){
                            cbTetanusTrue.setChecked(true);
                            cbTetanusFalse.setChecked(false);
                        }

                        if(chicken.equalsIgnoreCase("0")){
                            cbChickenPoxTrue.setChecked(false);
                            cbChickenPoxFalse.setChecked(true);
                        }
                        else if(chicken.equalsIgnoreCase("1")){
                            cbChickenPoxTrue.setChecked(true);
                            cbChickenPoxFalse.setChecked(false);
                        }

                        // BCG and Typhoid follow the same two-value mapping as the pairs above. A
                        // value outside "0" and "1" leaves that pair unchanged.
                        if(BCG.equalsIgnoreCase("0")){
                            cbBCGTrue.setChecked(false);
                            cbBCGFalse.setChecked(true);
                        }
                        else if(BCG.equalsIgnoreCase("1")){
                            cbBCGTrue.setChecked(true);
                            cbBCGFalse.setChecked(false);
                        }

                        if(Typhoid.equalsIgnoreCase("0")){
                            cbTyphoidTrue.setChecked(false);
                            cbTyphoidFalse.setChecked(true);
                        }
                        else if(Typhoid.equalsIgnoreCase("1")){
                            cbTyphoidTrue.setChecked(true);
                            cbTyphoidFalse.setChecked(false);
                        }

                    }
                     }}
                    else{
                    // Reached when the body's vaccination list is null or empty. The checklist is
                    // hidden and the no-data message is shown.
                    nodatafoundview.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                    }
            }
            }
            }

            @Override
            public void onFailure(Call<HealthcareHistoryJsonResponse> call, Throwable t) {
                // Only a socket timeout produces a message, shown through CommonInternetChecker.
                // Any other failure reaching onFailure, such as a refused connection or a body
                // that cannot be converted, leaves the screen unchanged.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The add menu item opens the add screen with both barcode and age. Unlike the floating
        // button, it does not finish the host activity, so going back returns here.
        if (item.getItemId() == R.id.add) {
            Intent i = new Intent(context, HealthcareHistoryAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("student_barcode", student_barcode);
            // age is stored as a String, so String.valueOf returns it unchanged. If age was never
            // set from the extras, the value sent is the text "null".
            bundle.putString("age", String.valueOf(age));
            i.putExtras(bundle);
            context.startActivity(i);
        }
        // The superclass result is returned even when the add item was handled above. The
        // selection is therefore not reported as consumed by this method.
        return super.onOptionsItemSelected(item);
    }
}
