/*
 * Shows the latest regular health checkup for one student and lets staff move on to adding a
 * checkup or a prescription. onCreateView reads session values from UserDataSQLite and the student
 * barcode, age and mode from the host activity's intent. It then registers a callback with
 * HealthcareRegularActivity. When the host delivers the checkup list, the callback fills six
 * reading labels and three circular gauges, and it labels the BMI with a coloured background.
 * loadJSON (Retrofit) and getRegularData (Volley) both append checkup dates to the shared arrlist.
 * The floating action menu's two entries open HealthcareOnDemandActivity or HealthcareRegularAdd,
 * and both finish the host.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView;

import android.app.ProgressDialog;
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
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareAdd.HealthcareRegularAdd;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.wangjie.rapidfloatingactionbutton.util.RFABShape;
import com.wangjie.rapidfloatingactionbutton.util.RFABTextUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements the label-list listener so that taps on the floating menu's labels and icons arrive
 * at onRFACItemLabelClick and onRFACItemIconClick.
 */
public class HealthcareRegularFragmentOne extends Fragment implements RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    /**
     * Session fields come from UserDataSQLite, student_barcode and age from the host intent, and
     * the remaining strings from element 0 of the list most recently passed in by the host.
     */
    String student_barcode, name, branch, usertype, username, academicyear, submitted_by, age, height, weight, bmi;
    String pulse_rate, sys_blood_pressure, dias_blood_pressure, pre_blood_sugar, post_blood_sugar, body_temp;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    Bundle bundle;
    private RapidFloatingActionHelper rfabHelper;
    Context context;
    CircularProgressIndicator circularProgress, circular_height, circular_weight;
    TextView tv_pulse_rate, tv_sys_blood_pressure, tv_dias_blood_pressure, tv_pre_blood_sugar, tv_post_blood_sugat, tv_body_temp, tv_bmi_result;
    RapidFloatingActionButton fab_add;
    LinearLayout nodatafoundview, lin_regular;
    ScrollView scroll_view;
    /**
     * Starts as an empty string so the case-insensitive "student" check in onCreateView works even
     * when the host intent has no extras.
     */
    String mod = "";

    /**
     * Returns a fragment with an empty arguments bundle; the fragment takes its inputs from the
     * host activity's intent instead.
     */
    public static HealthcareRegularFragmentOne newInstance(String param1, String param2) {
        HealthcareRegularFragmentOne fragment = new HealthcareRegularFragmentOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Host activity cast in onCreateView, which throws ClassCastException if the host is any other
     * activity; passData writes its submitted-by views and loadJSON sets its finallist.
     */
    HealthcareRegularActivity regularActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_healthcare_regular_fragment_one, container, false);
        // The host activity serves as the Context for the database, dialogs, toasts, drawables and
        // intents used later in callbacks.
        context = getActivity();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        regularActivity = ((HealthcareRegularActivity) getActivity());
        tv_pulse_rate = view.findViewById(R.id.tv_pulse_rate);
        tv_sys_blood_pressure = view.findViewById(R.id.tv_sys_blood_pressure);
        tv_dias_blood_pressure = view.findViewById(R.id.tv_dias_blood_pressure);
        tv_pre_blood_sugar = view.findViewById(R.id.tv_pre_blood_sugar);
        tv_post_blood_sugat = view.findViewById(R.id.tv_post_blood_sugat);
        tv_body_temp = view.findViewById(R.id.tv_body_temp);
        fab_add = view.findViewById(R.id.fab_add);
        scroll_view = view.findViewById(R.id.scroll_view);
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        lin_regular = view.findViewById(R.id.lin_regular);
        tv_bmi_result = view.findViewById(R.id.tv_bmi_result);
        // Extras are read from the activity's intent, not from getArguments(), so every fragment
        // in the same host sees the same barcode, age and mod.
        bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            student_barcode = bundle.getString("student_barcode");
            age = bundle.getString("age");
            // With the "" default, mod stays non-null when the key is absent, so the student check
            // below cannot hit a null.
            mod = bundle.getString("mod", "");
        }
        // Created once here; getRegularData shows it and both Volley callbacks dismiss it.
        progressDialog = new ProgressDialog(context);
        ((HealthcareRegularActivity) getActivity()).passVal(new HealthcareRegularActivity.FragmentCommunicator() {
            @Override
            public void passData(boolean isData, List<RegularData> resultData) {
                // An empty list shows the no-data view and hides the scroll view; otherwise only
                // element 0 is read and any later records are left untouched here.
                if (resultData.size() == 0) {
                    nodatafoundview.setVisibility(View.VISIBLE);
                    scroll_view.setVisibility(View.GONE);
                } else {
                    nodatafoundview.setVisibility(View.GONE);
                    scroll_view.setVisibility(View.VISIBLE);
                    bmi = resultData.get(0).getBmi();
                    height = resultData.get(0).getHeight();
                    weight = resultData.get(0).getWeight();
                    pulse_rate = resultData.get(0).getPulserate();
                    sys_blood_pressure = resultData.get(0).getSystolicbloodpressure();
                    dias_blood_pressure = resultData.get(0).getDiastolicbloodpressure();
                    pre_blood_sugar = resultData.get(0).getPrebloodsugarlevel();
                    post_blood_sugar = resultData.get(0).getPostbloodsugarlevel();
                    body_temp = resultData.get(0).getBodytemp();
                    submitted_by = resultData.get(0).getSubmittedby();

                    tv_pulse_rate.setText(pulse_rate);
                    tv_sys_blood_pressure.setText(sys_blood_pressure);
                    tv_dias_blood_pressure.setText(dias_blood_pressure);
                    tv_pre_blood_sugar.setText(pre_blood_sugar);
                    tv_post_blood_sugat.setText(post_blood_sugar);
                    tv_body_temp.setText(body_temp);
                    // bmi, height and weight must hold numeric strings, because parseDouble throws
                    // otherwise. For example, height "150" fills 150 of the height gauge's 200,
                    // three quarters of the ring.
                    circularProgress.setCurrentProgress(Double.parseDouble(bmi));
                    circular_height.setCurrentProgress(Double.parseDouble(height));
                    circular_weight.setCurrentProgress(Double.parseDouble(weight));
                    // A non-null, non-empty submitter is shown on the host's label; otherwise the
                    // host's whole submitted-by row is hidden.
                    if (submitted_by != null && !submitted_by.equalsIgnoreCase("") && !submitted_by.isEmpty()) {
                        regularActivity.tv_submitted_by.setText("Submitted By : " + submitted_by);
                    } else {
                        regularActivity.layoutSubmittedBy.setVisibility(View.GONE);
                    }
                    // Chooses the label and background from the BMI value. For example, "17.2"
                    // gives Under Weight on red, "22.3" gives Normal on the success background,
                    // and "27" gives Over Weight on red.
                    Double bmi_val = Double.valueOf(bmi);
                    if (bmi_val < 18.5) {
                        tv_bmi_result.setText("Under Weight");
                        lin_regular.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                        lin_regular.setPadding(15, 0, 15, 0);
                    } else if ((bmi_val >= 18.5) && (bmi_val <= 24.0)) {
                        tv_bmi_result.setText("Normal");
                        lin_regular.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_success));
                        lin_regular.setPadding(15, 0, 15, 0);
                    } else if ((bmi_val > 24.0) && (bmi_val <= 29.0)) {
                        lin_regular.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                        lin_regular.setPadding(15, 0, 15, 0);
                        tv_bmi_result.setText("Over Weight");
                    } else if (bmi_val >= 30.0) {
                        tv_bmi_result.setText("Obese");
                        lin_regular.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_red));
                        lin_regular.setPadding(15, 0, 15, 0);
                    }
                }
            }

        });
        // The order of items.add sets the positions the click handlers test: Prescription is
        // position 0 and Regular is position 1.
        final RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(context);
        rfaLayout = view.findViewById(R.id.activity_main_rfal);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Prescription")
                .setResId(R.drawable.ic_person_white)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(Color.WHITE)
                .setLabelBackgroundDrawable(RFABShape.generateCornerShapeDrawable(0xaa000000, RFABTextUtil.dip2px(context, 4)))
                .setWrapper(0)
        );
        items.add(new RFACLabelItem<Integer>()
                .setLabel("Regular")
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
                .setIconShadowColor(0xff888888)
        ;
        // Binds the layout, button and content together; the click handlers later call
        // rfabHelper.toggleContent() to collapse the opened menu.
        rfabHelper = new RapidFloatingActionHelper(
                context,
                rfaLayout,
                fab_add,
                rfaContent
        ).build();
        // Hides the whole menu layout when mod equals "student" in any letter case, so neither
        // entry can be opened.
        if (mod.equalsIgnoreCase("student")) {
            rfaLayout.setVisibility(View.GONE);
        }
        circularProgress = view.findViewById(R.id.circular_progress);
        circular_height = view.findViewById(R.id.circular_height);
        circular_weight = view.findViewById(R.id.circular_weight);
        // The BMI ring's maximum is 70, so a BMI of 35 fills half of it.
        circularProgress.setMaxProgress(70.0d);
        circularProgress.setAnimationEnabled(true);
        circularProgress.setStartAngle(270);
        circularProgress.setProgressBackgroundStrokeWidthDp(20);
        circularProgress.setProgressStrokeWidthDp(18);
        circularProgress.setProgressColor(context.getResources().getColor(R.color.flatBlueDark));

        // The height ring tops out at 200 and the weight ring at 150, for example a weight of 75
        // fills half.
        circular_height.setMaxProgress(200.0d);
        circular_height.setAnimationEnabled(true);
        circular_height.setStartAngle(270);
        circular_height.setProgressBackgroundStrokeWidthDp(12);
        circular_height.setProgressStrokeWidthDp(10);
        circular_height.setProgressColor(context.getResources().getColor(R.color.flatBlueDark));

        circular_weight.setMaxProgress(150.0d);
        circular_weight.setAnimationEnabled(true);
        circular_weight.setStartAngle(270);
        circular_weight.setProgressBackgroundStrokeWidthDp(12);
        circular_weight.setProgressStrokeWidthDp(10);
        circular_weight.setProgressColor(context.getResources().getColor(R.color.flatBlueDark));
        return view;
    }

    public HealthcareRegularFragmentOne() {
    }

    String searchkey = "";
    public List<RegularData> data = new ArrayList<>();
    public List<RegularData> data1;

    /**
     * Fetches this student's regular checkups over Retrofit and appends each record's date to
     * arrlist. Only branch, the request source and student_barcode are sent; the searchkey
     * argument does not enter the request.
     */
    public void loadJSON(String searchkey) {
        String BASE_URL = AppConfig.healthcare_api + "getregularcheckupdetails/";
        // Unlike getRegularData, this base URL is not prefixed with the subdomain from
        // CommonSubdomain.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);
        HealthcareApiInterface api = retrofit.create(HealthcareApiInterface.class);
        Call<HealthcareRegularResponse> call = api.getRegularData(branch, AppConfig.requestfrom, student_barcode, "", "");
        call.enqueue(new Callback<HealthcareRegularResponse>() {
            @Override
            public void onResponse(Call<HealthcareRegularResponse> call, Response<HealthcareRegularResponse> response) {
                if (response.isSuccessful()) {
                    // A body with its error flag set is ignored, and so is a non-successful HTTP
                    // response; no message is shown for either.
                    if (response.body().getError()) {
                    } else {
                        // Replaces the data field with the server's list; a null list only shows a
                        // "not found" toast.
                        data = response.body().getResult();
                        if (data == null) {
                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();
                        } else {
                            for (int i = 0; i < data.size(); i++) {
                                String date = data.get(i).getDate();
                                arrlist.add(date);
                                // Assigns the same list object rather than a copy, so later
                                // additions to arrlist are visible through the host's finallist.
                                regularActivity.finallist = arrlist;
                            }
                        }
                    }
                }

            }

            @Override
            public void onFailure(Call<HealthcareRegularResponse> call, Throwable t) {
                // Only socket timeouts produce a message; any other failure leaves the screen
                // unchanged.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });
    }

    /**
     * Collects dates from both fetch methods. Nothing here clears it, so each successful fetch
     * appends to whatever is already there.
     */
    public ArrayList<String> arrlist = new ArrayList<String>();

    /**
     * Callback type for receiving one RegularData record; this file declares it but never calls
     * it.
     */
    public interface OnDataPass {
        public void onDataPass(RegularData data);
    }


    /**
     * Writes the six readings straight onto the labels. It must run after onCreateView has
     * assigned the TextView fields, or these calls throw NullPointerException.
     */
    public void setData(OnDataPass li, String pulse_rate, String sys_blood_pressure, String dias_blood_pressure, String pre_blood_sugar, String post_blood_sugar,
                        String body_temp) {
        tv_pulse_rate.setText(pulse_rate);
        tv_sys_blood_pressure.setText(sys_blood_pressure);
        tv_dias_blood_pressure.setText(dias_blood_pressure);
        tv_pre_blood_sugar.setText(pre_blood_sugar);
        tv_post_blood_sugat.setText(post_blood_sugar);
        tv_body_temp.setText(body_temp);
    }

    /**
     * Posts the barcode to the subdomain-specific checkup endpoint with Volley and appends each
     * result's date to arrlist, showing the progress dialog until a response or an error arrives.
     */
    public void getRegularData(final String barcode) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String BASE_URL = CommonSubdomain.getSubdomain(context) + AppConfig.healthcare_api + "getregularcheckupdetails/";

        StringRequest strReq = new StringRequest(Request.Method.POST, BASE_URL, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // Throws if the response is not JSON or lacks a "result" array; the catch only
                    // prints it, and dates added before a bad element stay in arrlist.
                    JSONArray result = jObj.getJSONArray("result");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject obj = result.getJSONObject(i);
                        String date = obj.getString("date");
                        arrlist.add(date);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Shows the VolleyError's toString() as a toast after closing the dialog.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("barcode", barcode);
                return params;
            }


        };
        // Waits up to 300000 ms (five minutes) for the first attempt, then retries up to five
        // times, with each retry's timeout grown by Volley's default backoff multiplier.
        strReq.setRetryPolicy(new DefaultRetryPolicy(300000, 5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.add) {
            Intent i = new Intent(context, HealthcareRegularAdd.class);
            Bundle bundle = new Bundle();
            bundle.putString("student_barcode", student_barcode);
            // String.valueOf gives the text "null" when age was never set, so the extra is never a
            // null value.
            bundle.putString("age", String.valueOf(age));
            i.putExtras(bundle);
            context.startActivity(i);
        }
        // Returns the superclass result, so the add item is not reported as consumed here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
        boolean check = CommonInternetChecker.isOnline(context);
        if (check) {
            // Position 1 is the Regular entry. It opens the add screen with barcode and age and
            // then finishes the host, so Back from the new screen does not return here.
            if (position == 1) {
                Intent i = new Intent(context, HealthcareRegularAdd.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                bundle.putString("age", String.valueOf(age));
                i.putExtras(bundle);
                context.startActivity(i);
                getActivity().finish();
            } else if (position == 0) {
                Intent i = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                bundle.putString("type", "prescription");
                i.putExtras(bundle);
                context.startActivity(i);
                getActivity().finish();
            }
            // Collapses the expanded menu after either choice; when offline this line is skipped
            // and the menu stays open.
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        boolean check = CommonInternetChecker.isOnline(context);
        if (check) {
            if (position == 1) {
                Intent i = new Intent(context, HealthcareRegularAdd.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                bundle.putString("age", String.valueOf(age));
                i.putExtras(bundle);
                context.startActivity(i);
                getActivity().finish();
            } else if (position == 0) {
                Intent i = new Intent(context, HealthcareOnDemandActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("student_barcode", student_barcode);
                bundle.putString("type", "prescription");
                i.putExtras(bundle);
                context.startActivity(i);
                getActivity().finish();
            }
            rfabHelper.toggleContent();
        } else {
            CommonToast.showErrorFlashBottom(context, "No Internet Connection");
        }
    }

    /**
     * Initialised when the fragment object is built; onCreateView appends the two entries each
     * time it runs.
     */
    List<RFACLabelItem> items = new ArrayList<>();
    RapidFloatingActionLayout rfaLayout;

}
