/*
 * Collects the answers to three security questions during signup and sends them to the server
 * along with the user's details. onCreateView reads the fragment arguments and requests the
 * question catalogue with Retrofit. It sorts the questions by set into three spinners, and each
 * spinner's listener records the 1-based selection in pos1, pos2 or pos3. The save button opens a
 * confirmation dialog. On Yes, submitClicked checks that at least two answers are filled and,
 * depending on usertype, calls saveInfo, addStudentUser or addParentUser; each posts a Volley form
 * whose getParams reads the pos fields and answer boxes when the request is sent. checkLogin then
 * stores the returned user in SQLite, the session and the intra-chat prefs. Finally,
 * storeRegistrationTokenToServerFinal posts the push token and opens the home activity that
 * matches the user type.
 */
package com.galrinix.milgrasp.AdminSignup;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Admin.AdminSetting.SecurityQuestionJSONResponse;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonApiInterface;
import com.galrinix.milgrasp.Common.CommonJSONResponse;
import com.galrinix.milgrasp.Common.CommonLogin;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.LoginSignup.LoginOTP;
import com.galrinix.milgrasp.LoginSignup.LogoutFinal;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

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
 * Holds the form state that every request builder below reads, so the spinners, answer boxes and
 * argument fields must be set up before any save runs.
 */
public class AdminSignupSecurityQuestions extends Fragment {

    /**
     * Set to the host activity in onCreateView and used for the question request, the spinner
     * adapters and the device-info lookup; it stays null until then.
     */
    Context context;
    /**
     * Shared by getQuestion and both of its callbacks; each save method creates its own local
     * dialog instead of using this one.
     */
    ProgressDialog progressDialog;
    /**
     * Created in onCreateView; checkLogin writes the logged-in user through it, so it must exist
     * before any login response arrives.
     */
    private SQLiteHandler db;
    /**
     * saveInfo reads isLoggedIn from this to decide whether to log out first, and checkLogin sets
     * it to logged in.
     */
    private SessionManager session;
    Button btn_save;

    private Spinner sp_sq1, sp_sq2, sp_sq3;
    private EditText a1, a2, a3;
    /**
     * Question texts of sets Q1, Q2 and Q3, in the order the server returned them; spinner
     * position i shows the (i+1)th question of its set, and that number is what gets sent back.
     */
    List<String> ques1, ques2, ques3;
    ArrayAdapter<String> sq1a, sq2a, sq3a;
    /**
     * Static, so the last question response is shared by every instance of this fragment and
     * replaced on each successful load.
     */
    private static List<SecurityQuestionJSONResponse> jsondata;
    /**
     * 1-based spinner selections, overwritten by the item listeners; they keep their starting
     * value of 5 until a listener fires, and are sent as "Q1-" + pos1 and so on.
     */
    int pos1 = 5, pos2 = 5, pos3 = 5;
    /**
     * The first seven come from the fragment arguments; db_sq1 to db_ans3 are only read in the
     * question callback, to preselect spinners and prefill answers.
     */
    String barcode, oldusername, username, password, usertype, email, mobile, db_sq1, db_ans1, db_sq2, db_ans2, db_sq3, db_ans3;
    /**
     * Subdomain base URL captured in onCreateView; saveSQWithUP and addStudentUser build their
     * URLs from this field, while saveInfo and addParentUser read the subdomain again locally.
     */
    String burl;
    /**
     * Only the username and password keys are filled here, so any other key read by getIntentData
     * comes back null; a null usertype then sends submitClicked down the saveInfo path.
     */
    public static AdminSignupSecurityQuestions NewInstance(String username, String Password) {
        Bundle bundle = new Bundle();
        bundle.putString("username", username);
        bundle.putString("password", Password);

        AdminSignupSecurityQuestions fragment = new AdminSignupSecurityQuestions();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Tag passed with the addParentUser and addStudentUser requests to
     * VolleySingleton.addToRequestQueue; its value is SignupStepper's simple class name, not this
     * class's.
     */
    private static String REQUEST_TAG = SignupStepper.class.getSimpleName();

    public AdminSignupSecurityQuestions() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.admin_signup_security_questions_fragment, container, false);
        burl = CommonSubdomain.getSubdomain(getActivity());
        context = getActivity();
        progressDialog = new ProgressDialog(context);
        // Must come before getQuestion, because the question request sends the username read from
        // the arguments.
        getIntentData();
        // Only queued here; its callback fills ques1 to ques3 and the spinners, which are assigned
        // further down in this method, so it depends on the response being handled after
        // onCreateView returns.
        getQuestion();
        db = new SQLiteHandler(getActivity());
        session = new SessionManager(getActivity());
        btn_save = root.findViewById(R.id.btn_save);

        ques1 = new ArrayList<String>();
        ques2 = new ArrayList<String>();
        ques3 = new ArrayList<String>();

        sp_sq1 = root.findViewById(R.id.sp_sq1);
        sp_sq2 = root.findViewById(R.id.sp_sq2);
        sp_sq3 = root.findViewById(R.id.sp_sq3);

        a1 = root.findViewById(R.id.a1);
        a2 = root.findViewById(R.id.a2);
        a3 = root.findViewById(R.id.a3);

        sp_sq1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Converts the 0-based spinner position to the 1-based number the server expects,
                // e.g. third item, position 2, pos1 3, sent as "Q1-3"; the other two listeners do
                // the same for pos2 and pos3.
                pos1 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_sq2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos2 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sp_sq3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                pos3 = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing is validated or sent until the user confirms with Yes in this dialog.
                showConfirmationDialog();
            }
        });
        return root;
    }

    /**
     * Returns true when any two of the three answer boxes are non-empty, e.g. a1 and a3 filled
     * with a2 blank makes answ1 && answ3 true; one or no filled answer returns false.
     */
    public boolean checkAtleastTwoQues() {
        boolean answ1 = !(CommonValidation.isEdittextEmpty(a1, getActivity()));
        boolean answ2 = !(CommonValidation.isEdittextEmpty(a2, getActivity()));
        boolean answ3 = !(CommonValidation.isEdittextEmpty(a3, getActivity()));
        if ((answ1 && answ2) || (answ2 && answ3) || (answ1 && answ3)) {
            return true;
        } else {
            return false;
        }
    }

    public void getIntentData() {
        // When the fragment has no arguments, every field below stays null; when a key is absent,
        // Bundle.getString returns null for it.
        Bundle mArgs = getArguments();
        if (mArgs != null) {
            barcode = mArgs.getString("barcode");
            oldusername = mArgs.getString("oldusername");
            username = mArgs.getString("username");
            password = mArgs.getString("password");
            usertype = mArgs.getString("usertype");
            email = mArgs.getString("email");
            mobile = mArgs.getString("mobile");
        }
    }

    public void getQuestion() {
        // The dialog is shown before the call is queued and dismissed in both onResponse and
        // onFailure, so every outcome closes it.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        final String rest_api = AppConfig.rest_api_setting + "getsecurityQue/";
        Retrofit retrofit=CommonNetworking.getRetroClient(context,rest_api,false);
        CommonApiInterface service = retrofit.create(CommonApiInterface.class);
        // The question set is requested per username, which is why getIntentData has to have run
        // first.
        Call<CommonJSONResponse> call = service.getQuestion(AppConfig.requestfrom,username);
        call.enqueue(new Callback<CommonJSONResponse>() {
            public void onResponse(Call<CommonJSONResponse> call, Response<CommonJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    Log.d("api", "isSuccessful - success");
                    // Questions are parsed only when the body's error flag is false; otherwise
                    // nothing is shown and the spinners stay empty.
                    if (!response.body().getError()) {
                        Log.d("api", "isError - false");
                        jsondata = response.body().getSecurity();
                        // With an empty list no adapter is set, no selection event fires, and pos1
                        // to pos3 keep their starting value.
                        if (jsondata.size() != 0) {
                            for (int i = 0; i < jsondata.size(); i++) {
                                String data = jsondata.get(i).getQuestionset();
                                // Each entry goes into the list of its set; entries whose
                                // questionset is not exactly "Q1", "Q2" or "Q3" are dropped.
                                if (data.equals("Q1")) {
                                    ques1.add(jsondata.get(i).getQuestion());
                                } else if (data.equals("Q2")) {
                                    ques2.add(jsondata.get(i).getQuestion());
                                } else if (data.equals("Q3")) {
                                    ques3.add(jsondata.get(i).getQuestion());
                                }
                            }
                            sq1a = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, ques1);
                            sq1a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_sq1.setAdapter(sq1a);
                            if (db_sq1 != null) {
                                // A stored selection is 1-based like pos1, so "3" becomes
                                // setSelection(2); a non-numeric value makes Integer.parseInt
                                // throw NumberFormatException.
                                int position = Integer.parseInt(db_sq1);
                                int newpos = position - 1;
                                sp_sq1.setSelection(newpos);
                            }
                            // The answer boxes are prefilled from the stored answers before the
                            // second and third spinners get their adapters.
                            a1.setText(db_ans1);
                            a2.setText(db_ans2);
                            a3.setText(db_ans3);
                            sq2a = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, ques2);
                            sq2a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_sq2.setAdapter(sq2a);
                            if (db_sq2 != null) {
                                int position = Integer.parseInt(db_sq2);
                                int newpos = position - 1;
                                sp_sq2.setSelection(newpos);
                            }

                            sq3a = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, ques3);
                            sq3a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            sp_sq3.setAdapter(sq3a);

                            if (db_sq3 != null) {
                                int position = Integer.parseInt(db_sq3);
                                int newpos = position - 1;
                                sp_sq3.setSelection(newpos);
                            }
                        }

                    }
                } else {
                    // A non-2xx reply is only logged; the user sees empty spinners and gets no
                    // message.
                    Log.d("api", "isSuccessful - failed");
                }
            }

            // On a network failure the dialog is closed and the error logged, with no toast shown.
            public void onFailure(Call<CommonJSONResponse> call, Throwable t) {
                Log.d("api", "onFailure - failed");
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
            }
        });
    }

    public void showConfirmationDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Not cancelable, so it can only be closed through Yes or No.
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to Sign Up").setTitle("Confirmation !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                submitClicked();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    public void submitClicked() {
        // The username comes from the fragment arguments; an empty one stops here with a toast.
        if (!username.equals("")) {
            // At least two answers are required; a blank third answer is still posted, as an empty
            // string.
            if (checkAtleastTwoQues()) {

                // A null usertype or "admin" saves the answers for an existing username; "Self"
                // registers a student; any other value registers a parent and is sent to the
                // server as rels.
                if (usertype == null || usertype.equals("admin")) {
                    saveInfo(username);
                } else if (usertype.equals("Self")) {
                    addStudentUser();
                } else {
                    addParentUser();
                }
            } else {
                // Shown whenever fewer than two answers are filled.
                Toast.makeText(getActivity(), "Please give all answers for Questions.", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getActivity(), "No Username Found, Please try again !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The username parameter hides the field of the same name, so getParams posts the value passed
     * in here rather than re-reading the field.
     */
    public void saveInfo(String username) {

        String rest_api = AppConfig.mobile_common_api + "sigupUserSQ/";
        // Reads the subdomain again at call time instead of using the burl field.
        String burl = CommonSubdomain.getSubdomain(getActivity());

        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Saving user details ...");
        // Not cancelable, so the user cannot dismiss it while the request is running; both
        // callbacks close it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + rest_api, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    if (!error) {

                        Toast.makeText(getActivity(), "Information Saved successfully !", Toast.LENGTH_LONG).show();
                        // After a successful save, a user with no logged-in session is logged out
                        // first and then logged in; otherwise the login runs directly. Both paths
                        // use the password field from the arguments.
                        boolean checkSession = session.isLoggedIn();
                        if (!checkSession) {

                            logoutUserThenLogin();
                        } else {
                            CommonLogin.checkLogin(getActivity(), username, password);
                        }

                    } else {
                        // A server-side error is only logged; the dialog is already closed and the
                        // form stays open with no message.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                // Answers are read from the EditTexts when Volley builds the body, not when Yes
                // was pressed.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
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
        VolleySingleton.getInstance(getActivity()).getRequestQueue().add(stringRequest);

    }

    public void saveSQWithUP() {
        // Posts the old username as getusername together with the new username, password, contact
        // details and the three answers.
        String rest_api = AppConfig.rest_api_common + "updateuserpassword/";
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Saving user details ...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + rest_api, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Success shows a dialog whose OK button finishes the host activity.
                        showRedirectingDialog(getActivity());
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        Log.d(CommonString.tagerror, "" + errorMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
            }

        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("getusername", oldusername);
                params.put("username", username);
                params.put("password", password);
                params.put("sq1", "Q1-" + pos1);
                params.put("ans1", a1.getText().toString());
                params.put("sq2", "Q2-" + pos2);
                params.put("ans2", a2.getText().toString());
                params.put("sq3", "Q3-" + pos3);
                params.put("ans3", a3.getText().toString());
                params.put("email", email);
                params.put("mobile", mobile);
                return params;
            }

        };
        VolleySingleton.getInstance(getActivity()).getRequestQueue().add(stringRequest);

    }

    public void addParentUser() {
        String burl = CommonSubdomain.getSubdomain(getActivity());
        // The subdomain is read at call time, as in saveInfo.
        String url = burl + AppConfig.rest_api_common + "addparentuser/";
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Adding Information ...");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    // On success the host activity is finished before the toast; on a server error
                    // it stays open so the user can retry.
                    if (!error) {
                        getActivity().finish();
                        Toast.makeText(getActivity(), "Registered Successfully !", Toast.LENGTH_SHORT).show();

                    } else {

                        Toast.makeText(getActivity(), "Failed to add data... please try again !", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> parameters = new HashMap<String, String>();
                parameters.put("requestfrom", AppConfig.requestfrom);
                parameters.put("username", username);
                parameters.put("password", password);
                // The usertype argument is sent as the relation, and the barcode as code.
                parameters.put("rels", usertype);
                parameters.put("code", barcode);
                parameters.put("email", email);
                parameters.put("mobile", mobile);
                parameters.put("sq1", "Q1-" + pos1);
                parameters.put("ans1", a1.getText().toString());
                parameters.put("sq2", "Q2-" + pos2);
                parameters.put("ans2", a2.getText().toString());
                parameters.put("sq3", "Q3-" + pos3);
                parameters.put("ans3", a3.getText().toString());
                return parameters;
            }
        };
        // Queued with REQUEST_TAG through the singleton's tagging method, unlike saveInfo, which
        // adds to the raw queue.
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest,REQUEST_TAG);


    }

    public void addStudentUser() {
        String rest_api = AppConfig.rest_api_common + "addstudentuser/";
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Adding Information ...");
        progressDialog.show();
        // Uses the burl field, so onCreateView must have run before this is called.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, burl + rest_api, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Json Data", "Json Response: " + response.toString());
                progressDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    // Both success and a server-reported error finish the host activity, and only
                    // the toast differs; a parse error or a network error leaves the form open.
                    if (!error) {
                        getActivity().finish();
                        Toast.makeText(getActivity(), "Registered Successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        getActivity().finish();
                        Toast.makeText(getActivity(), "Failed to add data... please try again !", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Volley Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> parameters = new HashMap<String, String>();
                parameters.put("requestfrom", AppConfig.requestfrom);
                parameters.put("username", username);
                parameters.put("password", password);
                parameters.put("code", barcode);
                parameters.put("sq1", "Q1-" + pos1);
                parameters.put("ans1", a1.getText().toString());
                parameters.put("sq2", "Q2-" + pos2);
                parameters.put("ans2", a2.getText().toString());
                parameters.put("sq3", "Q3-" + pos3);
                parameters.put("ans3", a3.getText().toString());
                parameters.put("mobile", mobile);
                parameters.put("email", email);
                parameters.put("",a3.getText().toString());
                return parameters;
            }
        };
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(stringRequest,REQUEST_TAG);


    }

    /**
     * cntx is used only to build the dialog, while OK finishes getActivity().
     */
    public void showRedirectingDialog(final Context cntx) {
        AlertDialog.Builder builder = new AlertDialog.Builder(cntx);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Success !").setMessage("Your account has been successfully created !\nYou will be redirected to Login page..");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // User clicked OK button
                getActivity().finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

     /**
      * Logging out first means the login below starts with the local session cleared.
      */
     private void logoutUserThenLogin() {
        LogoutFinal l = new LogoutFinal(getActivity());
        l.logout();
        CommonLogin.checkLogin(getActivity(), username, password);
    }

    /**
     * Sends the credentials to checkusernamepassword and, depending on the response, opens signup
     * again, stores the user locally, or starts OTP verification.
     */
    public void checkLogin(final String username, final String password) {

        final ProgressDialog pDialog = new ProgressDialog(getActivity());
        pDialog.setMessage("Logging in ...");
        pDialog.show();
        SubdomainURL subdomainURL = new SubdomainURL(getActivity());
        // The base URL comes from SubdomainURL here, rather than from CommonSubdomain as in the
        // save methods.
        String url = subdomainURL.getSubdomainURL() + AppConfig.rest_api_login + "checkusernamepassword/";

        StringRequest strReq = new StringRequest(Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                // The response carries the user's credentials, so only its arrival is logged
                Log.d("login", "Login Response received");
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        boolean twostepverification = jObj.getBoolean("twostepverification");
                        String requestfrom2step = jObj.getString("issignuprequired");
                        // An issignuprequired value of "0" opens AdminSignup with the username and
                        // stores nothing locally.
                        if (requestfrom2step.equals("0")) {
                            Intent intent = new Intent(getActivity(), AdminSignup.class);
                            intent.putExtra("username", username);
                            startActivity(intent);
                        } else {
                            // With two-step verification off, the flag is saved and each entry of
                            // the user array is stored.
                            if (!twostepverification) {

                                SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(getActivity());
                                sessionTwoStepVerification.setTwoStep(false);
                                JSONArray jsnarray = jObj.getJSONArray("user");
                                String academicyear = jObj.getString("academicyear");
                                String academicstartyear = jObj.getString("startyear");
                                String academicendyear = jObj.getString("endyear");
                                // Inside this loop, password, email, usertype, mobile and barcode
                                // are locals read from the server's user object and hide the
                                // method parameters and fields of the same names.
                                for (int i = 0; i < jsnarray.length(); i++) {
                                    JSONObject object = jsnarray.getJSONObject(i);
                                    String id = object.getString("id");
                                    String name = object.getString("name");
                                    String usernm = object.getString("username");
                                    String password = object.getString("password");
                                    String email = object.getString("email");
                                    String empid = object.getString("emp_id");
                                    String usertype = object.getString("usertype");
                                    String pic = object.getString("pic");
                                    String mobile = object.getString("mobile");
                                    String dob = object.getString("dob");
                                    String gender = object.getString("gender");
                                    String address = object.getString("address");
                                    String jdate = object.getString("joiningdate");
                                    String branch = object.getString("branch");
                                    String dept = object.getString("department");
                                    String desig = object.getString("designation");
                                    String classdiv = object.getString("classdiv");
                                    String grno = object.getString("grno");
                                    String active = object.getString("active");
                                    String qualification = object.getString("quali");
                                    String barcode = object.getString("barcode");
                                    String datetime = object.getString("datetime");
                                    String userr = object.getString("user");
                                    String ip = object.getString("ip");
                                    String studentid = object.getString("studentid");
                                    String teachingstaff = object.getString("teachingstaff");
                                    String chatuserid = object.getString("chatuserid");
                                    String chatemailid = object.getString("chatemailid");
                                    String sq1 = object.getString("sq1");
                                    String ans1 = object.getString("ans1");
                                    String sq2 = object.getString("sq2");
                                    String ans2 = object.getString("ans2");
                                    String sq3 = object.getString("sq3");
                                    String ans3 = object.getString("ans3");
                                    db.addUser(id, usernm, password, usertype, email, mobile, name, dob, gender, address, jdate, pic, branch, dept, desig, classdiv, grno, "", active, "", "", "", "", "", "", "", "", qualification, datetime, userr, ip, academicyear, barcode, studentid, academicstartyear, academicendyear, empid, teachingstaff,
                                            sq1, ans1, sq2, ans2, sq3, ans3);
                                    // The session is marked logged in once per user entry, before
                                    // the token is posted.
                                    session.setLogin(true);
                                    IntraChatPrefs intraChatPrefs = new IntraChatPrefs(getActivity());
                                    // The registered flag depends only on whether chatuserid is
                                    // null according to CommonValidation.isNull; in both branches
                                    // chatemailid is stored as the intra-chat email and also as
                                    // its password.
                                    if (CommonValidation.isNull(chatuserid)) {
                                        intraChatPrefs.setUserRegisteredForIntraChat(false);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    } else {
                                        intraChatPrefs.setUserRegisteredForIntraChat(true);
                                        intraChatPrefs.setIntrachatEmail(chatemailid);
                                        intraChatPrefs.setIntrachatPassword(chatemailid);
                                    }
                                    // The token is fetched and posted once per user entry, and the
                                    // move to the home screen happens in that request's callback,
                                    // using the server's usertype.
                                    String fcmtoken = FirebaseInstanceId.getInstance().getToken();
                                    storeRegistrationTokenToServerFinal(fcmtoken, id, usertype);
                                }
                            } else if (twostepverification) {
                                SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(getActivity());
                                sessionTwoStepVerification.setTwoStep(true);
                                Intent intent = new Intent(getActivity(), LoginOTP.class);
                                String mobileno = jObj.getString("mobileno");
                                String otpid = jObj.getString("otpid");
                                intent.putExtra("mobileno", mobileno);
                                intent.putExtra("otpid", otpid);
                                intent.putExtra("username", username);
                                intent.putExtra("password", password);
                                startActivityForResult(intent, 16);
                            }
                        }
                    } else {
                        String errorMsg = jObj.getString("error_msg");
                        // The server's error_msg is shown to the user as a long toast.
                        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("login", "Login Error: " + error.getMessage());
                Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
                pDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to login url
                Map<String, String> params = new HashMap<String, String>();
                params.put("username", username);
                params.put("password", password);
                params.put("loginfrom", AppConfig.Android);
                params.put("mobileos", AppConfig.android);
                params.put("requestfrom", AppConfig.requestfrom);
                return params;
            }

        };
        // Adding request to request queue
        RequestQueue queue = VolleySingleton.getInstance(getActivity()).getRequestQueue();
        // First attempt times out after 10000 ms, with one retry; with a backoff multiplier of 1f,
        // Volley doubles the timeout, so the retry waits 20000 ms.
        strReq.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1f));
        queue.add(strReq);
    }

    public void storeRegistrationTokenToServerFinal(final String fcmtoken, final String userid, final String usertype) {
        // Only index 0 of the device info is sent, as device.
        String[] deviceinfo = CommonAPKUpdate.getDeviceInfo(context);
        final String device = deviceinfo[0];
        String devicemodel = deviceinfo[1];
        String deviceversion = deviceinfo[2];
        final ProgressDialog progressDialog;
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Sending token to Server.. Wait for a while...");
        progressDialog.show();
        SubdomainURL subdomainURL = new SubdomainURL(getActivity());
        String rest_api = subdomainURL.getSubdomainURL() + "Notification/storeFCMTokenFinal";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, rest_api, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    Boolean error = jObj.getBoolean("error");
                    String response_msg = jObj.getString("response_msg");
                    // The dialog is closed on success, on a server error and on a parse error, as
                    // well as in the error listener.
                    if (!error) {
                        progressDialog.dismiss();
                        Log.d("fcm response", "response: " + response_msg);
                        // PROVIDE USER ACCESS

                        Toast.makeText(getActivity(), response_msg, Toast.LENGTH_SHORT).show();

                        Toast.makeText(getActivity(), "Subscribed to Push Channels", Toast.LENGTH_LONG).show();

                        // The match on the server's usertype is exact and case-sensitive:
                        // "Student" and "Parent" open their own activities, and any other value
                        // opens AdminActivity with a fixed permission extra. Each branch finishes
                        // the host activity.
                        if (usertype.equals("Student")) {
                            Intent intentStudent = new Intent(getActivity(), StudentActivityFinal.class);
                            startActivity(intentStudent);
                            getActivity().finish();
                        } else if (usertype.equals("Parent")) {
                            Intent intentParent = new Intent(getActivity(), ParentActivity.class);
                            startActivity(intentParent);
                            getActivity().finish();
                        } else {
                            Intent intentAdmin = new Intent(getActivity(), AdminActivity.class);
                            intentAdmin.putExtra("permission", "1" + ":" + "111111");
                            startActivity(intentAdmin);
                            getActivity().finish();
                        }
                    } else {
                        // A server-side error closes the dialog and logs an empty message; the
                        // user stays on this screen.
                        progressDialog.dismiss();
                        Log.d(CommonString.tagerror, "");
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(getActivity());
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("fcm Error", " " + error.getMessage());
                CommonToast.somethingWentWrong(getActivity());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("fcmtoken", fcmtoken);
                params.put("device", device);
                params.put("id", userid);
                params.put("mobileos", AppConfig.android);
                return params;
            }

        };
        //Adding request to request queue
        VolleySingleton.getInstance(getActivity()).getRequestQueue().add(stringRequest);
    }




}
