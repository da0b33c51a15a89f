/*
 * Shows one student's details, passed in through the launching Intent, and sends that student or
 * their parents a custom push notification. onCreate wires the views and calls getReviews, a
 * Volley POST that fills the parallel lists draftList and reviewList. Picking a draft fills the
 * message box, with placeholders replaced by the student's and parents' fields. The send button
 * runs valid, which gates uploadSecurity, a Retrofit multipart upload of the text fields and an
 * optional image. The image comes from CommonSelectImage: onActivityResult forwards camera and
 * gallery results to it, and its listener stores the file and imagePath that uploadSecurity reads.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserApiInterface;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonPushActivity extends AppCompatActivity {

    Context mContext;
    Activity mActivity;
    ImageView iv_child_img,iv_select;
    TextView tv_child_name, tv_child_class, tv_gr_no, tv_udise_no;
    EditText et_title, et_message;
    FloatingActionButton fabAddImage;
    Spinner singleSpinnerSearch;
    MultiSpinnerSearch multiSpinnerSearch;
    ArrayAdapter<String> dataAdapter;
    Button btnSendPush;
    CommonSpinner commonSpinner;
    /**
     * Parallel lists: draftList index i names the draft whose text sits at reviewList index i. The
     * spinner shows draftList while its selection handler reads reviewList by the same position,
     * so getReviews clears and fills both together.
     */
    ArrayList<String> draftList, reviewList;

    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    /**
     * username accumulates the chosen recipients' usernames, and valid treats null as no
     * selection. title and massage are copied from the inputs only after validation passes, and
     * uploadSecurity sends those copies.
     */
    String branch, academicyear, username, title, massage, s_pic, s_name, s_class, gr_no, udise_no, f_name, m_name,
            s_username, f_username, m_username, s_password, f_password, m_password, s_dob, barcode;
    CommonSelectImage commonSelectImage;
    /**
     * Both are set only by the image-selected listener. uploadSecurity derives the image flag from
     * imagePath being non-empty and builds the file part from file being non-null.
     */
    String imagePath;
    File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_push);

        getSupportActionBar().setTitle("Custom Push");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mContext=CommonPushActivity.this;
        mActivity=CommonPushActivity.this;
        iv_child_img=findViewById(R.id.iv_child_img);
        tv_child_name=findViewById(R.id.tv_child_name);
        tv_child_class=findViewById(R.id.tv_child_class);
        tv_gr_no=findViewById(R.id.tv_gr_no);
        tv_udise_no=findViewById(R.id.tv_udise_no);
        et_title=findViewById(R.id.et_title);
        et_message=findViewById(R.id.et_message);
        iv_select=findViewById(R.id.iv_select);
        fabAddImage=findViewById(R.id.fabAddImage);
        singleSpinnerSearch=findViewById(R.id.single_spinner_select_push_draft);
        multiSpinnerSearch=findViewById(R.id.multi_spinner_select_user);
        btnSendPush=findViewById(R.id.btnSendPush);

        draftList=new ArrayList<>();
        reviewList=new ArrayList<>();
        progressDialog =new ProgressDialog(mContext);
        userDataSQLite =new UserDataSQLite(mContext);
        // Branch and academic year are read once from the local session store and sent with both
        // the draft request and the push request.
        branch= userDataSQLite.getBranch();
        academicyear= userDataSQLite.getAcademicyear();
        commonSpinner=new CommonSpinner(mContext);
        // The helper gets this activity so it can start the camera or gallery for a result. Those
        // results return through onActivityResult below, and the chosen picture is previewed in
        // iv_select.
        commonSelectImage=new CommonSelectImage(mContext,mActivity,iv_select);

        // Any extra may be absent and stay null. The placeholder substitution wraps each value in
        // getNonNullStringCustom with "", but the plain string concatenations for the header
        // labels would print the word null.
        Intent intent=getIntent();
        s_pic=intent.getStringExtra("s_pic");
        s_name=intent.getStringExtra("s_name");
        s_class=intent.getStringExtra("s_class");
        gr_no=intent.getStringExtra("gr_no");
        udise_no=intent.getStringExtra("udise_no");
        f_name=intent.getStringExtra("f_name");
        m_name=intent.getStringExtra("m_name");
        s_username=intent.getStringExtra("s_username");
        f_username=intent.getStringExtra("f_username");
        m_username=intent.getStringExtra("m_username");
        s_password=intent.getStringExtra("s_username");
        barcode=intent.getStringExtra("barcode");
        f_password=intent.getStringExtra("f_password");
        m_password=intent.getStringExtra("m_password");
        s_dob=intent.getStringExtra("s_dob");

        // Loads the student picture at 120x120; tapping it opens the same picture in a
        // profile-image dialog.
        CommonPicasso.showImageWithPicasso(mContext,iv_child_img,s_pic,120,120,
                CommonPicasso.bigimage);

        iv_child_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialogs.dialogViewProfileImage(mContext,s_pic);
            }
        });

        tv_child_name.setText(s_name);
        tv_child_class.setText("Class : "+s_class);
        tv_gr_no.setText("GR No : "+gr_no);
        tv_udise_no.setText("UDISE No : "+udise_no);

        //Spinner Select Draft
        dataAdapter= new ArrayAdapter<String>(mContext,
                android.R.layout.simple_spinner_item, draftList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter wraps draftList itself, so getReviews can mutate that list and then call
        // notifyDataSetChanged to refresh the spinner.
        singleSpinnerSearch.setAdapter(dataAdapter);
        singleSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, final int position, long id) {

                // The selected position indexes reviewList, and a leading space is prepended.
                // String.replace substitutes every occurrence of each token, and the ↵ symbol
                // becomes a real newline. For example, with s_class "5B", the draft "Class
                // ##class##↵Thanks" becomes " Class 5B", a line break, then "Thanks".
                String reviews= " " + reviewList.get(position);
                String replace = reviews.replace("##firstname##",CommonValidation.getNonNullStringCustom(s_name,""))
                       .replace("↵", "\n")
                        .replace("##studentbarocode##",CommonValidation.getNonNullStringCustom(barcode,""))
                        .replace("##fathername##",CommonValidation.getNonNullStringCustom(f_name,""))
                        .replace("##f_username##",CommonValidation.getNonNullStringCustom(f_username,""))
                        .replace("##f_password##",CommonValidation.getNonNullStringCustom(f_password,""))
                        .replace("##mothername##",CommonValidation.getNonNullStringCustom(m_name,""))
                        .replace("##m_username##",CommonValidation.getNonNullStringCustom(m_username,""))
                        .replace("##m_password##",CommonValidation.getNonNullStringCustom(m_password,""))
                        .replace("##name##",CommonValidation.getNonNullStringCustom(s_name,""))
                       .replace("##m_password##",CommonValidation.getNonNullStringCustom(m_password,""))
                       .replace("##username##",CommonValidation.getNonNullStringCustom(s_username,""))
                        .replace("##password##",CommonValidation.getNonNullStringCustom(s_password,""))
                        .replace("##class##",CommonValidation.getNonNullStringCustom(s_class,""))
                        .replace("##birthdate##",CommonValidation.getNonNullStringCustom(s_dob,""));

                // Picking a draft overwrites whatever the user had typed in the message box.
                et_message.setText(replace);


                CommonToast.showToast(mContext," "+ singleSpinnerSearch.getSelectedItem().toString());
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                // With no draft selected the message is cleared, so valid will reject an empty
                // message.
                et_message.setText("");
            }
        });

        // The labels are index-aligned with usernameList below: 0 is the student, 1 the father and
        // 2 the mother. The listener relies on that alignment to map a position to a username.
        ArrayList<String> usertype=new ArrayList<>();
        usertype.add(s_name+" (Student)");
        usertype.add(f_name+" (Father)");
        usertype.add(m_name+" (Mother)");

        final String[] usernameList={s_username,f_username,m_username};

        commonSpinner.setUser(usertype,multiSpinnerSearch,"","",false);
        multiSpinnerSearch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Appends the username at the selected position with no separator. Successive
                // selections therefore build one concatenated string in selection order, and
                // onNothingSelected resets it to "".
                username=username+""+usernameList[position];
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                username="";
            }
        });

        fabAddImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Camera permission is requested first. In this class the picker opens only on a
                // tap made while the permission is already granted.
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, CommonSelectImage.MY_PERMISSIONS_REQUEST_READ_MEDIA);
                } else {
                    commonSelectImage.openPhotoIntent();
                }
            }
        });
        // Receives the JPEG that CommonSelectImage wrote, so the next send attaches it.
        commonSelectImage.setOnImageSelectedListener(new CommonSelectImage.OnImageSelectedListener() {
            @Override
            public void onSelected(File selectedFile, String imgPath) {
                file=selectedFile;
                imagePath=imgPath;
            }
        });

        btnSendPush.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                valid();
            }
        });
        getReviews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen; true is returned for every menu item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched by request code and only when RESULT_OK. A cancelled pick leaves
        // any earlier file and imagePath in place.
        if (requestCode == commonSelectImage.SELECT_PICTURE && resultCode == RESULT_OK) {
            commonSelectImage.onCaptureImageResult(mContext,data);
        }
        if (requestCode == commonSelectImage.SELECT_PICTURE_FROM_GALLERY && resultCode == RESULT_OK) {
            commonSelectImage.onGalleryImageResult(mContext,data);
        }
    }

    //Field Validation
    public void valid() {
        // Checks run in order: recipient, then title, then message. The first failure shows a
        // toast and stops; a recipient equal to "select" in any letter case counts as unselected.
        if (username == null || username.equalsIgnoreCase("select")) {
            CommonToast.showToast(mContext, "Please select user");
        } else if (et_title.getText().toString().isEmpty()) {
            CommonToast.showToast(mContext, "Title Filed is empty.");
        }else if (et_message.getText().toString().isEmpty()) {
            CommonToast.showToast(mContext, "Message Filed is empty.");
        }  else {

                title = et_title.getText().toString();
                massage = et_message.getText().toString();
                uploadSecurity();

        }
    }
    public void uploadSecurity() {

        // The dialog is shown before the request and dismissed in both onResponse and onFailure.
        progressDialog.setTitle(" Loading ");
        progressDialog.setMessage(" Please Wait... ");
        progressDialog.show();

        // The flag is "yes" exactly when a picture path has been recorded; otherwise it stays
        // "no".
        String imageflag="no";
        if(!TextUtils.isEmpty(imagePath)){
            imageflag="yes";
        }

        // Without a file, an empty text part is still sent under the name "uploaded_file", so the
        // multipart body always carries that part.
        MultipartBody.Part image = file == null ? MultipartBody.Part.createFormData("uploaded_file", "", RequestBody.create(MediaType.parse("text/plain"), ""))
                : MultipartBody.Part.createFormData("uploaded_file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        // Each scalar field goes as its own text/plain part, in the argument order setCustomPush
        // expects.
        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch_name = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear_name = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody username_name= RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody title_name = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody massage_name = RequestBody.create(MediaType.parse("text/plain"), massage);
        RequestBody imageflag_name = RequestBody.create(MediaType.parse("text/plain"), imageflag);

        String REST_URL = AppConfig.rest_api_search + "sendpushnotificationappuser/";

        retrofit2.Retrofit retrofit = CommonNetworking.getRetroClient(mContext,REST_URL,false);
        retrofit2.Call<okhttp3.ResponseBody> call = retrofit.create(AppUserApiInterface.class)
                .setCustomPush(image,
                        requestfrom,
                        branch_name,
                        academicyear_name,
                        username_name,
                        title_name,
                        massage_name,
                        imageflag_name);
        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, which the dialog and toast calls need.
        call.enqueue(new Callback<okhttp3.ResponseBody>()
        {
            @Override
            public void onResponse(Call<okhttp3.ResponseBody> call,
                                   Response<okhttp3.ResponseBody> response) {

                Log.e("onResponse", " " + response);
                progressDialog.dismiss();

                // Success here means only an HTTP 2xx status; the response body is never read.
                if (response.isSuccessful()) {

                   CommonToast.showToast(mContext,"Send Success");

                } else {
                    CommonToast.showToast(mContext,"Send Failure");

                }
            }
            @Override
            public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable t) {
                t.printStackTrace();
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(mContext);

            }
        });

    }
    public void getReviews(){
        String subdomain = CommonSubdomain.getSubdomain(mContext);
        // The drafts endpoint URL is built from the school subdomain plus the existing-student API
        // path.
        String personalInformationUrl = subdomain + AppConfig.existing_student_api + "getstudentdraftsms/";

        StringRequest requestBankDetail = new StringRequest(Request.Method.POST, personalInformationUrl,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            // A missing or non-boolean "error" key throws JSONException and lands
                            // in the catch below. Both lists are cleared before the flag is
                            // tested.
                            boolean error = jsonObject.getBoolean("error");
                            draftList.clear();
                            reviewList.clear();
                            if (!error){

                                JSONArray result = jsonObject.getJSONArray("result");

                                for(int i =0;i<result.length();i++){

                                    JSONObject jsonObject2 = result.getJSONObject(i);
                                    // Draft names are trimmed for display, but the message text is
                                    // kept as sent so its placeholders stay intact.
                                    String draftname = jsonObject2.getString("draft_name").trim();
                                    String reviews = jsonObject2.getString("message");
                                    draftList.add(draftname);
                                    reviewList.add(reviews);
                                }

                                // Refreshes the spinner from the lists that were just refilled.
                                dataAdapter.notifyDataSetChanged();
                            }
                            else {
                                Log.e("Error Message",""+jsonObject.getString("error_msg"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(mContext);
                        }


                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                CommonToast.somethingWentWrong(mContext);

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // Sent as form fields; usertype is always "student", so only student drafts are
                // requested.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", "student");

                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue mRequestQueue = VolleySingleton.getInstance(mContext).getRequestQueue();
        mRequestQueue.add(requestBankDetail);
    }

}
