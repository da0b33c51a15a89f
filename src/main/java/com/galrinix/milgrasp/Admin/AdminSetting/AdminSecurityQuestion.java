/*
 * Lets the logged-in user choose three security questions with answers, restoring the stored
 * choice and saving the new one to the server and to local SQLite. onCreate reads the stored
 * username, academic year and question codes, then getQuestion fetches the question catalogue
 * through Retrofit. The response is split into sets Q1 to Q3, and three spinners are filled and
 * preselected with the stored choices. Spinner listeners keep pos1..pos3 as 1-based numbers.
 * saveInfo posts those numbers as codes such as "Q2-3" through Volley; on success it writes the
 * same codes to SQLite, where onCreate later parses them back.
 */
package com.galrinix.milgrasp.Admin.AdminSetting;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

public class AdminSecurityQuestion extends AppCompatActivity {
    private Spinner sp_sq1,sp_sq2,sp_sq3;
    Button btn_save;
    List<String> ques1, ques2, ques3;
    Context context;
    /**
     * These are 1-based question numbers per set. onCreate parses them from the stored codes, then
     * the spinner listeners overwrite them. If neither happens, the 0 default is sent as "Q1-0".
     */
    int pos1 = 0, pos2 = 0, pos3 = 0;
    /**
     * db_sq1..db_sq3 hold the stored codes with their three-character prefix removed, for example
     * "4" from "Q1-4". When they are non-null, getQuestion uses them to preselect each spinner.
     */
    String username, branch, usertype, academicyear, barcode, setid1, setid2, setid3,
            db_sq1, db_ans1, db_sq2, db_ans2, db_sq3, db_ans3;
    private EditText a1, a2, a3;
    /**
     * This list is static, so every instance of the activity shares the list from the latest
     * successful fetch. getQuestion replaces it on each non-error response.
     */
    private static List<SecurityQuestionJSONResponse> jsondata;
    ArrayAdapter<String> sq1a, sq2a, sq3a;
    /**
     * Only getQuestion uses this field dialog; saveInfo creates its own local dialog with the same
     * name.
     */
    ProgressDialog progressDialog;
    private SQLiteHandler db;

    /**
     * getQuestion returns before the spinners are filled, so the listeners below are registered
     * before any adapter exists. They still receive the selections made when the response arrives
     * on the main thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_signup_security_questions_fragment);
        context = this;
        progressDialog = new ProgressDialog(context);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btn_save = findViewById(R.id.btn_save);
        sp_sq1 = findViewById(R.id.sp_sq1);
        sp_sq2 = findViewById(R.id.sp_sq2);
        sp_sq3 = findViewById(R.id.sp_sq3);
        ques1 = new ArrayList<String>();
        ques2 = new ArrayList<String>();
        ques3 = new ArrayList<String>();
        a1 = findViewById(R.id.a1);
        a2 = findViewById(R.id.a2);
        a3 = findViewById(R.id.a3);

        //for question and ans get from sqlite
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        branch = userDataSQLite.getBranch();
        db = new SQLiteHandler(getApplicationContext());
        try {
            // Stored codes have the form saveInfo writes, such as "Q1-4", and substring(3) drops
            // "Q1-" to leave "4". A null value or a code shorter than three characters throws here
            // and lands in the catch.
            db_sq1 = userDataSQLite.getSq1().substring(3);
            db_ans1 = userDataSQLite.getAns1();
            db_sq2 = userDataSQLite.getSq2().substring(3);
            db_ans2 = userDataSQLite.getAns2();
            db_sq3 = userDataSQLite.getSq3().substring(3);
            // parseInt throws on a non-numeric remainder, for example "Q1-x", which also goes to
            // the catch. If the catch runs, all three db_sq values become null together.
            pos1=Integer.parseInt(db_sq1);
            pos2=Integer.parseInt(db_sq2);
            pos3=Integer.parseInt(db_sq3);
            // db_ans3 is read only after all three parses succeed, so a parse failure leaves it
            // null while db_ans1 and db_ans2 may already be set.
            db_ans3 = userDataSQLite.getAns3();
        } catch (Exception e) {
            // Without usable stored ids no stored selection is restored.
            db_sq1 = null;
            db_sq2 = null;
            db_sq3 = null;
            Toast.makeText(context, "Security Questions Empty", Toast.LENGTH_SHORT).show();
        }
        // getQuestion runs whether or not the stored ids parse. If any lookup throws, pos1..pos3
        // keep whatever was set before the failure.
        getQuestion();

        sp_sq1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Spinner indices are 0-based while stored codes are 1-based, so index 3 becomes
                // pos1 = 4 and is saved as "Q1-4". This also fires when getQuestion sets the
                // adapter and restores the selection, so pos1 follows what is shown.
                pos1 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        sp_sq2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This uses the same index-plus-one mapping for set Q2.
                pos2 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        sp_sq3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // This uses the same index-plus-one mapping for set Q3.
                pos3 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });


        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The username comes from SQLite in onCreate. It is null if none is stored.
                saveInfo(username);
            }
        });

    }

    /**
     * Only the toolbar home arrow, which onCreate enables, is handled here, and it finishes the
     * activity. Every item is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //What to do on back clicked
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the three codes and answers to the security-answer endpoint. Only when the server
     * reports no error does it mirror them into SQLite and close the screen.
     */
    public void saveInfo(final String username) {

        String URL = AppConfig.rest_api_setting + "setsecurityans/";
        // The request address is this subdomain followed by the settings API base and the path
        // segment above, joined in that order below.
        String subdomain = CommonSubdomain.getSubdomain(context);

        // This non-cancelable dialog blocks the screen until one of the two listeners dismisses
        // it.
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // Showing progress dialog before making http request
        progressDialog.setMessage("Saving user details ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Posting parameters to the security answer url
        StringRequest postRequest = new StringRequest(Request.Method.POST, subdomain + URL,
            new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    Log.d("Spinner Data", "Spinner Response: " + response);
                    progressDialog.dismiss();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A malformed body fails at the constructor, and a missing or non-boolean
                        // "error" key fails here. Both cases end in the generic error toast.
                        boolean error = jsonObject.getBoolean("error");

                        // Check for error node in json
                        if (!error) {
                            // Local storage is updated only after the server accepts. The codes
                            // and answer text are built the same way getParams builds them, so the
                            // next onCreate restores this selection.
                            Toast.makeText(context, "Information Saved successfully !", Toast.LENGTH_LONG).show();

                            //for sqlite
                            db.updateUserSq(context,username,"Q1-"+pos1,a1.getText().toString(),"Q2-"+pos2,a2.getText().toString(),"Q3-"+pos3,a3.getText().toString());
                            finish();

                        } else {
                            // Error while saving. Get the error message
                            String errorMsg = jsonObject.getString("error_msg");
                            // error_msg is shown as the server wrote it. If that key is absent,
                            // getString throws and the catch shows the generic message instead.
                            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();

                        CommonToast.somethingWentWrong(context);

                    }
                }
            },
            new Response.ErrorListener() {


                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network failures, timeouts and error statuses arrive here. The dialog is
                    // dismissed first so the screen is not left blocked.
                    progressDialog.dismiss();

                    Log.e("Spinner Error", "Spinner Error: " + error.getMessage());

                    CommonToast.somethingWentWrong(context);
                }
            }

        ) {

            // Volley calls this when it encodes the form body, so pos1..pos3 and the answer fields
            // are read at send time, not when saveInfo is called. The "Qn-" prefixes match what
            // onCreate strips.
            @Override
            protected Map<String, String> getParams() {
                // Posting params to the security answer url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",AppConfig.requestfrom);
                params.put("academicyear", academicyear);
                params.put("sq1", "Q1-" + pos1);
                params.put("ans1", a1.getText().toString());
                params.put("sq2", "Q2-" + pos2);
                params.put("ans2", a2.getText().toString());
                params.put("sq3", "Q3-" + pos3);
                params.put("ans3", a3.getText().toString());
                params.put("username", username);
                return params;
            }

        };

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(postRequest);

    }




    /**
     * Fetches every question for the user in one call, sorts them by set into ques1..ques3, builds
     * one adapter per spinner and preselects the stored choices. A server-flagged error, an empty
     * list or an unsuccessful status shows nothing to the user.
     */
    public void getQuestion() {

        // The field dialog stays up until a callback dismisses it; both callbacks below do so
        // first.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String quesURL = AppConfig.rest_api_setting + "getsecurityQue/";


        Retrofit retrofitClient = CommonNetworking.getRetroClient(context, quesURL, false);
        CommonApiInterface apiInterface = retrofitClient.create(CommonApiInterface.class);
        // This runs from onCreate after username has been read, so the query carries the stored
        // username.
        Call<CommonJSONResponse> call = apiInterface.getQuestion(AppConfig.requestfrom, username);
        // enqueue returns at once. Retrofit on Android delivers these callbacks on the main
        // thread, which lets them update views directly.
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override


            public void onResponse(Call<CommonJSONResponse> call, retrofit2.Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");

                    if (response.body().getError() != true) {
                        Log.d("api", "isError - false");
                        jsondata = response.body().getSecurity();


                        if (jsondata.size() != 0) {

                            // Each entry is routed by its questionset tag, and tags other than
                            // "Q1", "Q2" or "Q3" are dropped. Server order is kept, so a
                            // question's 1-based place within its set is the number later saved;
                            // for example, the third "Q2" entry is saved as "Q2-3".
                            for (int i = 0; i < jsondata.size(); i++) {
                                String qset = jsondata.get(i).getQuestionset();

                                if (qset.equals("Q1")) {
                                    String ques_temp = jsondata.get(i).getQuestion(); //here using the model class

                                    ques1.add(ques_temp);

                                } else if (qset.equals("Q2")) {
                                    String ques_temp2 = jsondata.get(i).getQuestion(); //here using the model class

                                    ques2.add(ques_temp2);
                                } else if (qset.equals("Q3")) {
                                    String ques_temp3 = jsondata.get(i).getQuestion(); //here using the model class

                                    ques3.add(ques_temp3);
                                }
                            }

                            //Question set 1

                            sq1a = new ArrayAdapter<String>(context,
                                    android.R.layout.simple_spinner_item, ques1);
                            sq1a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            // Setting the adapter selects index 0 by default, which the listener
                            // turns into pos1 = 1 unless the stored selection below replaces it.
                            sp_sq1.setAdapter(sq1a);


                            if (db_sq1 != null) {
                                // A non-null db_sq1 means all three codes parsed in onCreate, so
                                // this parse succeeds. It turns the stored number back into an
                                // index: "4" gives 4 - 1 = 3, the fourth Q1 question.
                                int spinnerPosition1 = Integer.parseInt(db_sq1);
                                spinnerPosition1 = spinnerPosition1 - 1;
                                sp_sq1.setSelection(spinnerPosition1);
                            }

                            // The answers are filled only inside this non-empty branch, so they
                            // are not set at all when the fetch fails or returns no questions.
                            a1.setText(db_ans1);
                            a2.setText(db_ans2);
                            a3.setText(db_ans3);

                            sq2a = new ArrayAdapter<String>(context,
                                    android.R.layout.simple_spinner_item, ques2);
                            sq2a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_sq2.setAdapter(sq2a);

                            // Set Q2 is preselected the same way as Q1: a stored "3" selects index
                            // 2.
                            if (db_sq2 != null) {
                                int spinnerPosition2 = Integer.parseInt(db_sq2);
                                spinnerPosition2 = spinnerPosition2 - 1;
                                sp_sq2.setSelection(spinnerPosition2);
                            }

                            sq3a = new ArrayAdapter<String>(context,
                                    android.R.layout.simple_spinner_item, ques3);
                            sq3a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_sq3.setAdapter(sq3a);

                            if (db_sq3 != null) {
                                // Set Q3 follows the same 1-based to 0-based conversion.
                                int spinnerPosition3 = Integer.parseInt(db_sq3);
                                spinnerPosition3 = spinnerPosition3 - 1;
                                sp_sq3.setSelection(spinnerPosition3);
                            }
                        }



                    }

                } else {
                    // A non-2xx response is only logged. The spinners get no adapters, and
                    // pos1..pos3 keep their values from onCreate.
                    Log.d("api", "isSuccessful - failed");
                }
            }

            @Override
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                Log.d("Error", String.valueOf(t.getMessage()));

                CommonProgressDialog.dismissProgressDialog(progressDialog);

                //Slow Internet Connection
                if (t instanceof SocketTimeoutException) {
                    // Only timeouts produce a visible message. Other failures are only logged and
                    // leave the spinners without adapters.
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

}
