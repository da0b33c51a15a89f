/*
 * Shows one admission enquiry's basic details as read-only text and images. It takes the values
 * from the fragment's arguments and the signed-in user's session from UserDataSQLite. Follower and
 * counsellor names are not in the arguments. The code posts their barcode values to
 * getMultipleUsersByBarcode, and userData and counsellorData fill the two fields later, when the
 * responses arrive. The student photo, signature and thumbnail load from the cloudfront base URL
 * under the subdomain's first name. Every step runs from onCreateView, which must set the session
 * fields and context before either lookup is queued.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BasicFragmentView extends Fragment {

    /**
     * Session values of the signed-in user, read in onCreateView. Each lookup posts username,
     * branch, academicyear and usertype, so these must be set before userData or counsellorData
     * runs.
     */
    String name, branch, usertype,username,academicyear;

    UserDataSQLite userDataSQLite;
     /**
      * Host activity captured in onCreateView. Both lookup methods use it to build their URL,
      * reach the shared queue and show Toasts.
      */
     Context context;

    /**
     * The argument is stored under "firstname", but onCreateView reads "first_name" and other
     * keys. A fragment built only through this factory therefore shows empty fields, and
     * admission_type is null, so it is shown as Day Boarder. Callers must put the real
     * keys into the arguments themselves.
     */
    public static BasicFragmentView newInstance(String firstname) {

        BasicFragmentView f = new BasicFragmentView();
        Bundle b = new Bundle();
        b.putString("firstname", firstname);
        f.setArguments(b);
        return f;
    }

    /**
     * Enquiry values copied from the arguments in onCreateView. admission_type is then overwritten
     * there with its display label.
     */
    String firstname, fathername, lastname, gender, admissionstd, admission_type
            , birthdate, joiningdate, admissiondate, notes, counsellor, followers, enquiry_channel, studentId, status
            ,s_pic,s_sign,s_thumb;
    Button btnContinue;

    /**
     * Filled asynchronously by userData and counsellorData when their responses arrive, or cleared
     * at once when there is no barcode to look up.
     */
    TextView tv_counsellor, tv_followers;

    /**
     * Full names collected by userData, one entry per result object. counsellorList plays the same
     * role for counsellorData.
     */
    List<String> userList = new ArrayList<>();

    List<String> counsellorList = new ArrayList<>();

    /**
     * Comma-joined display strings built from the two lists. Each stays empty until its lookup
     * succeeds.
     */
    String selectedString = "", selectedCounsellor = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_basic_fragment_view, container, false);

        // Kept in a field because the image loaders and the later network callbacks all need it.
        context = getActivity();

        userDataSQLite = new UserDataSQLite(getActivity());
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // The screen only displays values, so the soft keyboard is kept hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        TextView tv_first_name = v.findViewById(R.id.tv_first_name);
        TextView tv_middle_name = v.findViewById(R.id.tv_middle_name);
        TextView tv_last_name = v.findViewById(R.id.tv_last_name);

        TextView tv_gender = v.findViewById(R.id.tv_gender);

        TextView tv_birth_date = v.findViewById(R.id.tv_birth_date);
        TextView tv_admission_date = v.findViewById(R.id.tv_admission_date);
        TextView joining_date = v.findViewById(R.id.joining_date);

        TextView tv_admission_class = v.findViewById(R.id.tv_admission_class);
        TextView tv_notes = v.findViewById(R.id.tv_notes);

        TextView tv_admission_type = v.findViewById(R.id.tv_admission_type);
        tv_counsellor = v.findViewById(R.id.tv_counsellor);
        tv_followers = v.findViewById(R.id.tv_followers);
        TextView tv_enquiry_channel = v.findViewById(R.id.tv_enquiry_channel);
        TextView tv_status = v.findViewById(R.id.tv_status);

        CircleImageView image = v.findViewById(R.id.ic_profilepic);

        ImageView img_stu_sign = v.findViewById(R.id.img_stu_sign);
        ImageView img_stu_thumb = v.findViewById(R.id.img_stu_thumb);

        //get the arguments

        Bundle bundle = getArguments();
        // Each key must match what the caller put into the arguments. A missing key reads as null,
        // and setText(null) shows empty text.
        firstname = bundle.getString("first_name");
        fathername = bundle.getString("middle_name");
        lastname = bundle.getString("last_name");
        gender = bundle.getString("gender");
        birthdate = bundle.getString("birthdate");
        admissiondate = bundle.getString("admissiondate");
        joiningdate = bundle.getString("joiningdate");
        admissionstd = bundle.getString("admissionstd");
        notes = bundle.getString("notes");
        s_pic = bundle.getString("s_pic");
        s_sign = bundle.getString("s_sign");
        s_thumb = bundle.getString("s_thumb");

        admission_type = bundle.getString("admission_type");
        counsellor = bundle.getString("counsellor");
        followers = bundle.getString("followers");
        enquiry_channel = bundle.getString("enquiry_channel");
        status = bundle.getString("status");

        // A lookup runs only when the value is non-null, non-empty and not N/A in any case. The
        // value is posted unchanged as the barcode parameter.
        if (followers != null && !followers.equalsIgnoreCase("") && !followers.equalsIgnoreCase("N/A")) {
            userData(followers);
        }
        else {
            tv_followers.setText("");
        }

        // Same rule as for followers: null, empty or N/A blanks the counsellor field and sends no
        // request.
        if (counsellor != null && !counsellor.equalsIgnoreCase("") && !counsellor.equalsIgnoreCase("N/A")) {
            counsellorData(counsellor);
        }
        else {
            tv_counsellor.setText("");
        }

        // Only "Yes" (in any case) maps to Boarder, and every other value maps to Day Boarder. A
        // missing admission_type argument also maps to Day Boarder.
        if ("Yes".equalsIgnoreCase(admission_type)) {
            admission_type = "Boarder";
        } else {
            admission_type = "Day Boarder";
        }


        tv_admission_type.setText(admission_type);
        tv_enquiry_channel.setText(enquiry_channel);
        tv_status.setText(status);

        // Each image URL is the base URL, then the subdomain's first name, then "/" and the stored
        // file name.
        String subdomainName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        String url = AppConfig.cloudfront_base_url;

        String s_picurl, s_signurl, s_thumburl;

        // Spaces in the stored name become %20 so the URL stays valid. For example, "my photo.jpg"
        // becomes "my%20photo.jpg" after the "/".
        if (CommonValidation.isNotNull(s_pic)) {
            s_picurl = url + subdomainName + "/" + s_pic.replace(" ", "%20");
        } else {
            s_picurl = url + subdomainName + "/" + s_pic;
        }

        // Glide first requests a half-size thumbnail of the same image, then replaces it with the
        // full image.
        Glide.with(context).load(s_picurl)
                .thumbnail(0.5f)
                .into(image);


        if (CommonValidation.isNotNull(s_sign)) {
            s_signurl = url + subdomainName + "/" + s_sign.replace(" ", "%20");
        }
        else  {
            s_signurl = url + subdomainName + "/" + s_sign;
        }

        // Picasso scales the signature to 150 by 60 pixels and crops from the centre. The square
        // placeholder shows while the image loads.
        Picasso.with(context).load(s_signurl).resize(150, 60).centerCrop().placeholder(R.drawable.placeholdersquare).into(img_stu_sign);


        if (CommonValidation.isNotNull(s_thumb)) {
            s_thumburl = url + subdomainName + "/" + s_thumb.replace(" ", "%20");
        }
        else {
            s_thumburl = url + subdomainName + "/" + s_thumb;
        }

        // The thumbnail image gets the same 150 by 60 centre crop as the signature.
        Picasso.with(context).load(s_thumburl).resize(150, 60).centerCrop().placeholder(R.drawable.placeholdersquare).into(img_stu_thumb);


        tv_first_name.setText(firstname);
        // The middle_name argument, held in fathername, goes into the middle-name field.
        tv_middle_name.setText(fathername);
        tv_last_name.setText(lastname);
        tv_gender.setText(gender);

        tv_birth_date.setText(birthdate);
        tv_admission_date.setText(admissiondate);
        joining_date.setText(joiningdate);

        tv_admission_class.setText(admissionstd);
        tv_notes.setText(notes);

        return v;
    }

    /**
     * Looks up the users for the given barcode value and shows their full names, joined by ", ",
     * in tv_followers. The call returns at once. The field keeps its current text until a
     * successful response, and an error flag or a network failure only shows a Toast.
     */
    public void userData( final String user_barcode) {

        // Cleared first so names from an earlier call are not joined with the new ones.
        userList.clear();

        String endpoint = AppConfig.mobile_common_api + "getMultipleUsersByBarcode";
        // The common mobile API path is appended to the base returned by CommonSubdomain, so the
        // request goes to the current subdomain's server.
        String DATA_URL = CommonSubdomain.getSubdomain(context) + endpoint;

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, DATA_URL,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            String isError = obj.getString("error");

                            // Success means the error field holds the string "false" in any case.
                            // Any other value counts as no data. A missing error key throws
                            // JSONException, which is only logged.
                            if (isError.equalsIgnoreCase("false")) {
                                JSONArray jsonArray = obj.getJSONArray("result");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject product = jsonArray.getJSONObject(i);

                                    // getString throws when firstname or lastname is missing. That
                                    // stops the loop before the field is set, and the names
                                    // gathered so far stay in the list.
                                    String firstname = product.getString("firstname");
                                    String lastname = product.getString("lastname");

                                    userList.add(firstname + " " + lastname);

                                }

                                // List.toString gives "[A B, C D]". Removing every bracket leaves
                                // "A B, C D", and a bracket inside a name is removed as well.
                                selectedString = userList.toString();
                                if (selectedString.contains("[")) {
                                    selectedString = selectedString.replace("[", "");
                                }
                                if (selectedString.contains("]")) {
                                    selectedString = selectedString.replace("]", "");
                                }

                                tv_followers.setText(selectedString);
                            } else {
                                // The followers field keeps whatever it showed before.
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    // Network and HTTP failures reach this listener only after the retry policy's
                    // attempts are used up, and Volley's error text is shown as is.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        //displaying the error in toast if occurrs
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {

            // Sent as the POST form body: the session values plus the barcode passed in.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", user_barcode);
                return params;
            }
        };


        // Each attempt waits up to 300000 ms. With the default multiplier of 1 the timeout never
        // grows, so one attempt plus five retries can take about thirty minutes before the error
        // Toast.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

    /**
     * Same request and parsing as userData, but it fills counsellorList and tv_counsellor. Each
     * lookup has its own list and display string, so both can be in flight together without mixing
     * names.
     */
    public void counsellorData( final String user_barcode) {

        counsellorList.clear();

        String endpoint = AppConfig.mobile_common_api + "getMultipleUsersByBarcode";
        String DATA_URL = CommonSubdomain.getSubdomain(context) + endpoint;

        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, DATA_URL,
                new com.android.volley.Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        try {
                            //converting response to json object
                            JSONObject obj = new JSONObject(response);

                            String isError = obj.getString("error");

                            // The error flag is checked exactly as in userData.
                            if (isError.equalsIgnoreCase("false")) {
                                JSONArray jsonArray = obj.getJSONArray("result");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject product = jsonArray.getJSONObject(i);

                                    String firstname = product.getString("firstname");
                                    String lastname = product.getString("lastname");

                                    counsellorList.add(firstname + " " + lastname);

                                }

                                // Brackets are stripped as in userData, so "[A B]" becomes "A B".
                                selectedCounsellor = counsellorList.toString();
                                if (selectedCounsellor.contains("[")) {
                                    selectedCounsellor = selectedCounsellor.replace("[", "");
                                }
                                if (selectedCounsellor.contains("]")) {
                                    selectedCounsellor = selectedCounsellor.replace("]", "");
                                }

                                tv_counsellor.setText(selectedCounsellor);
                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        //displaying the error in toast if occurrs
                        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("barcode", user_barcode);
                return params;
            }
        };


        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // The two lookups are queued separately, so the counsellor field may fill before or after
        // the followers field.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }
}
