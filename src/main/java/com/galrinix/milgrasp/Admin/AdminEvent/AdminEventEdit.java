/*
 * Lets an admin edit an existing event: onCreate fills the form from intent extras and from the
 * logged-in user's record in local SQLite, and the send button validates the form, then picks one
 * of three multipart Retrofit calls to the Event endpoint. The description is rich text edited in
 * SummerNoteEdit; it comes back through onActivityResult into summerdata, which is what gets sent.
 * Kept server images and newly picked ones share one RecyclerView adapter. server_img tracks the
 * kept server names, while listimage and fileArrayList hold the new picks at matching indexes.
 * imagePath and sameImage act as flags that choose the request, and every request ends by
 * returning to the caller.
 */
package com.galrinix.milgrasp.Admin.AdminEvent;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.InternetConnection;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.soundcloud.android.crop.Crop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One screen for updating the event identified by eid. It also holds the image adapter as an inner
 * class so that the adapter can edit server_img, listimage and fileArrayList directly.
 */
public class AdminEventEdit extends AppCompatActivity {
    String burl;
    Context context;
    PermissionsChecker checker;
    /**
     * Permission checked before gallery or crop picking; when it is lacking, PermissionsActivity
     * is launched instead of the picker.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Request code for camera captures; onActivityResult hands these results to
     * onCaptureImageResult.
     */
    private static final int SELECT_PICTURE = 100;
    /**
     * Request code for the plain gallery chooser; onActivityResult handles its result in the same
     * branch as Crop.REQUEST_PICK.
     */
    private static final int SELECT_PICTURE_FROM_GALLERY = 103;
    private ArrayList<String> mResults = new ArrayList<>();
    private static final int REQUEST_CODE = 732;
    List<String> img_list = new ArrayList<>();

    private int angle = 0;
    CommonSpinner commonSpinner;
    CommonAttachment commonAttachment;
    EditText datefrom, dateto, eventtitle, description, deadline;
    Button btnsendevent;
    CheckBox chkSelected;
    ImageView iconcalenderfrom;
    ImageView iconcalenderto;
    LinearLayout deadline_view;
    ImageView deadlineicon;
    RecyclerView recyclerView;
    TextView open_summernote;
    MultiSpinnerSearch sp_classnew;
    private AsyncTask mMyTask;
    CheckBox check_sms, check_email;
    Uri imageInternalUri;
    /**
     * The short-named fields hold the intent extras of the same keys. server_img is the
     * "|-|"-joined list of server image names still kept; it starts empty and is built in
     * onCreate. participationRequired is set to "on" or "off" from chkSelected just before each
     * request.
     */
    String name, branch, usertype, username, email, academicyear, phone, password, dob, address, id, pic, server_img = "", first_time = "0", boa = "", med = "", tit = "", fro = "", tod = "", cla = "", des = "", dea = "", picurl = "", eid = "", pre = "",participationRequired;
    String department;



    /**
     * Overwritten with today's date each time a date picker opens, so every picker starts on today
     * rather than on the field's current value.
     */
    private int mYear, mMonth, mDay;
    ArrayList<String> arrlistofOptions;
    String strName;
    /**
     * Request code for the SummerNoteEdit round trip; both the description field and the open link
     * use it.
     */
    private static final int REQUEST_CODE_1 = 13;
    /**
     * Set when a description comes back from SummerNoteEdit so that onResume renders it once more,
     * then cleared.
     */
    boolean backFromChild = false;
    /**
     * True until "Remove Existing image" is chosen. When no new image is picked it sends
     * uploadSameImage; when false, send first asks for confirmation and then sends without a
     * picture.
     */
    boolean sameImage;

    ProgressDialog progressDialog;

    /**
     * Path appended to the subdomain to form the Retrofit base URL. Retrofit rejects a base URL
     * that does not end with a slash, and "Event/" supplies it.
     */
    public final String ROOT_URL = AppConfig.rest_api_update_query_final + "Event/";
    boolean isSummerNoteSelected;

    /**
     * Uri the camera writes the full photo to; onCaptureImageResult reads it back when the result
     * has no thumbnail extra.
     */
    Uri file;
    MultipartBody.Part[] multipartTypedOutput;

    LinearLayoutManager layoutManager;
    /**
     * Paths of newly picked images, kept index-aligned with fileArrayList; the row cancel button
     * removes the same index from both lists.
     */
    private ArrayList<String> listimage = new ArrayList<String>();
    private AdminEventAdapterIMG adapter;
    RelativeLayout prequired_view;
    /**
     * summerdata holds the raw HTML description that is sent. Only imagePath's emptiness is read:
     * non-empty makes send take the upload path.
     */
    String summerdata, imagePath;
    /**
     * Sent as they are with the two requests that carry notify fields. They start as "off" and
     * change only when a checkbox is clicked, never from a checkbox's initial state.
     */
    String notify_sms = "off", notify_email = "off";
    /**
     * Image names parsed from the "pic" extra. The adapter compares against them to tell server
     * images from new picks, and getImageSelectionLimit counts them.
     */
    ArrayList<String> oldImages = new ArrayList<>();

    View parentView;
    FloatingActionButton ic_rotate;
    /**
     * Files sent as "uploaded_file[]" parts. A multi-pick replaces the whole list, while camera
     * and gallery results append to it.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();
    Context mContext;
    File file1;
    /**
     * Path deleted after a successful upload with files.
     */
    String temppath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_event_edit);
        getSupportActionBar().setTitle("Edit Event");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        context = AdminEventEdit.this;
        burl = CommonSubdomain.getSubdomain(this);

        commonAttachment = new CommonAttachment(context, this);

        isSummerNoteSelected = false;

        // Keeps the keyboard hidden on entry so it does not cover the prefilled form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // branch, academicyear, name, usertype, username and department read here go into every
        // update request.
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        email = user.get("email");
        academicyear = user.get("academicyear");
        phone = user.get("phone");
        password = user.get("password");
        dob = user.get("dob");
        address = user.get("address");
        id = user.get("id");
        pic = user.get("pic");
        department = user.get("department");

        // The "pic" extra overwrites the user's pic read above, so from here on pic is the event's
        // "|-|"-joined image list.
        Intent intent = getIntent();
        if (intent != null) {
            tit = intent.getStringExtra("tit");
            fro = intent.getStringExtra("fro");
            tod = intent.getStringExtra("tod");
            cla = intent.getStringExtra("cla");
            des = intent.getStringExtra("des");
            dea = intent.getStringExtra("dea");
            pic = intent.getStringExtra("pic");
            eid = intent.getStringExtra("eid");
            pre = intent.getStringExtra("pre");
            picurl = intent.getStringExtra("picurl");
        }

        progressDialog = new ProgressDialog(this.context);
        // Starts true so that a send with no image change keeps the current images.
        sameImage=true;
        // Starts as the stored HTML so that sending without opening the editor leaves the
        // description unchanged.
        summerdata = des;
        commonSpinner = new CommonSpinner(AdminEventEdit.this);
        iconcalenderfrom = findViewById(R.id.icon_calender_from);
        iconcalenderto = findViewById(R.id.icon_calender_to);
        deadlineicon = findViewById(R.id.deadline_icon);

        datefrom = (EditText) findViewById(R.id.et_date_from);
        dateto = (EditText) findViewById(R.id.et_date_to);
        eventtitle = (EditText) findViewById(R.id.et_eventtitle);
        description = (EditText) findViewById(R.id.et_description);
        deadline = (EditText) findViewById(R.id.et_deadline_date);
        check_email = (CheckBox) findViewById(R.id.check_email);
        check_sms = (CheckBox) findViewById(R.id.check_sms);
        // Each click sets notify_email to match the new checked state; the SMS box below does the
        // same for notify_sms.
        check_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    notify_email = "on";
                } else {
                    notify_email = "off";
                }
            }
        });
        check_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (((CheckBox) view).isChecked()) {
                    notify_sms = "on";
                } else {
                    notify_sms = "off";
                }
            }
        });


        mContext = getApplicationContext();
        parentView = findViewById(R.id.parentView);


        checker = new PermissionsChecker(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        sp_classnew = (MultiSpinnerSearch) findViewById(R.id.sp_classnew);
        btnsendevent = (Button) findViewById(R.id.btnsendevent);
        deadline_view = (LinearLayout) findViewById(R.id.deadline_view);
        prequired_view = (RelativeLayout) findViewById(R.id.prequired_view);
        chkSelected = (CheckBox) findViewById(R.id.chkSelected);
        // An empty deadline extra means participation was not required, so the checkbox starts
        // cleared and the deadline row hidden. Any other value checks the box and shows the row.
        // dea must not be null here.
        if (dea.equalsIgnoreCase("")) {
            chkSelected.setChecked(false);
            deadline_view.setVisibility(View.GONE);
        } else {
            chkSelected.setChecked(true);
            deadline_view.setVisibility(View.VISIBLE);
        }


        // Only toggles visibility. The deadline text is kept and is still sent when the box is
        // unchecked.
        chkSelected.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (chkSelected.isChecked()) {
                    deadline_view.setVisibility(View.VISIBLE);
                } else {
                    deadline_view.setVisibility(View.GONE);
                }
            }
        });


        // Consumes clicks on this row so they do nothing.
        prequired_view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });


        // Horizontal list; reverseLayout is then set to false so items run left to right in list
        // order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // Example: pic "a.jpg|-|b.jpg" becomes "a.jpg,b.jpg" and splits into ["a.jpg", "b.jpg"];
        // the regex also trims spaces around each comma. An empty pic gives one empty entry,
        // because String.split on an empty string returns a single empty element.
        String s = pic.replace("|-|", ",");
        arrlistofOptions = new ArrayList<>(listimage);
        List items = Arrays.asList(s.split("\\s*,\\s*"));
        oldImages = new ArrayList<>(items.size());
        oldImages.addAll(items);
        // The adapter copies oldImages into its own list, so later removals in the adapter leave
        // oldImages intact for comparison.
        adapter = new AdminEventAdapterIMG(context, oldImages);
        recyclerView.setAdapter(adapter);

        // Rebuilds server_img from oldImages joined with "|-|". For ["a.jpg", "b.jpg"] the loop
        // gives "a.jpg", then "a.jpg|-|b.jpg", the form the cancel button edits.
        for (int i = 0; i < oldImages.size(); i++) {
            if (server_img.isEmpty()) {
                server_img = oldImages.get(i);
            } else {
                server_img = server_img + "|-|" + oldImages.get(i);
            }
        }
        datefrom.setText(fro);
        dateto.setText(tod);
        eventtitle.setText(tit);
        // The field shows the parsed text, while summerdata keeps the raw HTML that is sent.
        description.setText(CommonHTMLParser.getParsedHTML(des));
        deadline.setText(dea);
        open_summernote = (TextView) findViewById(R.id.open_summernote);
        // Opens SummerNoteEdit in edit mode with the current HTML; the edited text returns through
        // onActivityResult under REQUEST_CODE_1. The open link below does the same.
        description.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // REQUEST_CODE_1 is a constant integer
                Intent intent = new Intent(AdminEventEdit.this, SummerNoteEdit.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, REQUEST_CODE_1);
            }
        });

        open_summernote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // REQUEST_CODE_1 is a constant integer
                Intent intent = new Intent(AdminEventEdit.this, SummerNoteEdit.class);
                intent.putExtra("datatoedit", summerdata);
                intent.putExtra("mod", "edit");
                startActivityForResult(intent, REQUEST_CODE_1);
            }
        });

        // monthOfYear from DatePicker is zero-based and is passed along with day and year to
        // CommonDate.formatDate, which builds the field text.
        datefrom.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminEventEdit.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String formateddate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                datefrom.setText(formateddate);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        dateto.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminEventEdit.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String formateddate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                dateto.setText(formateddate);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        deadline.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminEventEdit.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {


                                String formateddate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                deadline.setText(formateddate);
                            }
                        }, mYear, mMonth, mDay);
                // A minimum date of now minus one second keeps today selectable while blocking
                // every earlier day.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        // Fills the class spinner for this user's branch, year and usertype, passing the event's
        // current class string cla with mode "edit".
        commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew, "edit", cla, false);


        // Validates in order: title and both dates, then the deadline only when participation is
        // checked, then a class. imagePath and sameImage then choose the request. A new image
        // sends uploadImage with "yes". No new image with images kept sends uploadSameImage with
        // "same". A removed image asks for confirmation first, then sends uploadImageWithoutPic
        // with "no".
        btnsendevent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonValidation.isEdittextEmpty(eventtitle, context) ||
                        CommonValidation.isEdittextEmpty(datefrom, context) ||
                        CommonValidation.isEdittextEmpty(dateto, context)) {
                    CommonToast.showToast(context, "Please fill required fields !");
                } else if (chkSelected.isChecked() && CommonValidation.isEdittextEmpty(deadline, context)) {
                    Toast.makeText(context, "Please fill participation deadline !", Toast.LENGTH_SHORT).show();
                } else if (sp_classnew.getSelectedItem().toString().equals("Select Class")) {
                    sp_classnew.performClick();
                    Toast.makeText(context, "Please select at least one class", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected class text is sent as it is; its format comes from the spinner.
                    final String spi_class = sp_classnew.getSelectedItem().toString();
                    final String et_datefrom = datefrom.getText().toString();
                    final String et_dateto = dateto.getText().toString();
                    final String et_eventtitle = eventtitle.getText().toString();

                    final String et_deadline = deadline.getText().toString();
                    // The upload path and the without-picture path check connectivity first.
                    // uploadSameImage is sent without a check and relies on onFailure.
                    if (!TextUtils.isEmpty(imagePath)) {
                        if (InternetConnection.checkConnection(mContext)) {

                            // summerdata is sent, not the field's text, so the server always gets
                            // HTML.
                            uploadImage(spi_class, et_datefrom, et_dateto, et_eventtitle, summerdata, et_deadline,"yes");
                        } else {
                            Snackbar.make(parentView, "Internet Connection not Available", Snackbar.LENGTH_INDEFINITE).show();
                        }
                    } else if (TextUtils.isEmpty(imagePath)) {
                        if (sameImage) {
                            uploadSameImage(spi_class, et_datefrom, et_dateto, et_eventtitle, summerdata, et_deadline,"same");
                        } else {

                            // The indefinite snackbar waits for "Yes"; if it is dismissed, nothing
                            // is sent.
                            Snackbar snackbar = Snackbar
                                    .make(parentView, "Sure to proceed without Picture", Snackbar.LENGTH_INDEFINITE)
                                    .setAction("Yes", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (InternetConnection.checkConnection(mContext)) {
                                                uploadImageWithoutPic(spi_class, et_datefrom, et_dateto, et_eventtitle, summerdata, et_deadline,"no");
                                            } else {
                                                Snackbar.make(parentView, "Internet Connection not Available", Snackbar.LENGTH_INDEFINITE).show();
                                            }

                                        }
                                    });

                            snackbar.setActionTextColor(Color.RED);
                            snackbar.show();
                        }

                    } else {
                        Snackbar.make(parentView, "First attach file to upload", Snackbar.LENGTH_INDEFINITE).show();
                    }
                }
            }
        });

        ic_rotate = (FloatingActionButton) findViewById(R.id.ic_rotate);
        // Sets imagePath to the current picture's public URL so the next send takes the upload
        // path. The URL is the base URL, then the first subdomain name, a slash, and picurl with
        // spaces encoded, so "my pic.jpg" becomes "my%20pic.jpg". With no picurl it only shows a
        // toast.
        ic_rotate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(CommonValidation.isNotNull(picurl)){
                    String subdomain=CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
                    String base_url=AppConfig.cloudfront_base_url;
                    imagePath = base_url +subdomain+"/" + picurl.replace(" ","%20");
                }else{
                    Toast.makeText(context, "No image selected", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A new multi-selection replaces fileArrayList and listimage rather than appending to
        // them, and it marks imagePath non-empty. The adapter then drops earlier new picks and
        // keeps the server images.
        commonAttachment.setOnMultiFileSelectedListener(new CommonAttachment.OnMultiFileSelectedListener() {
            @Override
            public void onSelected(ArrayList<File> fileList, ArrayList<String> imgPaths, String newImageSelectedOrNot) {
                fileArrayList.clear();
                fileArrayList.addAll(fileList);
                imagePath = "imagePath";
                listimage.clear();
                listimage.addAll(imgPaths);
                adapter.setImg_list(listimage);
            }

        });
    }

    /**
     * File.delete returns false instead of throwing when nothing is at the path, so the result is
     * ignored.
     */
    private void delteThisPath(String temppath) {
        File file = new File(temppath);
        file.delete();
    }

    /**
     * Returns null rather than throwing when the string is not a valid URL, so callers must check.
     */
    protected URL stringToURL(String urlString) {
        try {
            URL url = new URL(urlString);
            return url;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult has already set the text; this renders summerdata once more when the
        // screen resumes, then clears the flag so later resumes leave the field alone.
        if (backFromChild) {
            backFromChild = false;
            description.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }

    /**
     * Builds a new client for each request, with the full subdomain followed by ROOT_URL as base
     * and Gson parsing the Result body.
     */
    public Retrofit getRetroClient(String company_subdomain) {
        return new Retrofit.Builder()
                .baseUrl(company_subdomain + ROOT_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Sends the update with newly picked files as "uploaded_file[]" parts, plus the kept
     * server_img list and the image flag. Fields are passed by position, so their order must match
     * editEventWithImageFinal in AdminEventApiResponse; the class string goes in both first and
     * last place. Unlike the other two senders, this one sends no notify_sms or notify_email.
     */
    private void uploadImage(String spi_class, String et_datefrom, String et_dateto, String et_eventtitle,
                             String et_description, String et_deadline,String withpic) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // Recomputed from the checkbox on every send, so toggling after a failed attempt is picked
        // up.
        if (chkSelected.isChecked()) {
            participationRequired = "on";
        } else {
            participationRequired = "off";
        }
        AdminEventApiResponse templateApi = getRetroClient(CommonSubdomain.getSubdomain(AdminEventEdit.this)).create(AdminEventApiResponse.class);

        // The array length comes from listimage and it is filled from fileArrayList by index, so
        // the two lists must stay the same length.
        MultipartBody.Part[] surveyImagesParts = new MultipartBody.Part[listimage.size()];

        for (int index1 = 0; index1 < fileArrayList.size(); index1++) {
            Log.d("Upload request", "requestUploadSurvey: survey image " + index1 + "  " + listimage.get(index1));

            // Each file body is read from disk when the request is written and typed
            // multipart/form-data, with the file's own name as the part file name.
            RequestBody surveyBody = RequestBody.create(MediaType.parse("multipart/form-data"), fileArrayList.get(index1));
            surveyImagesParts[index1] = MultipartBody.Part.createFormData("uploaded_file[]", fileArrayList.get(index1).getName(), surveyBody);


        }
        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch1 = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear1 = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody pclass = RequestBody.create(MediaType.parse("text/plain"), spi_class);
        RequestBody ptitle = RequestBody.create(MediaType.parse("text/plain"), et_eventtitle);
        RequestBody pdescription = RequestBody.create(MediaType.parse("text/plain"), et_description);
        RequestBody sender = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody requestfor = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody image = RequestBody.create(MediaType.parse("text/plain"), withpic);
        RequestBody mod = RequestBody.create(MediaType.parse("text/plain"), "UpdateEvent");
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), et_datefrom);
        RequestBody to = RequestBody.create(MediaType.parse("text/plain"), et_dateto);
        RequestBody deadline = RequestBody.create(MediaType.parse("text/plain"), et_deadline);
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody eid1 = RequestBody.create(MediaType.parse("text/plain"), eid);
        RequestBody pic1 = RequestBody.create(MediaType.parse("text/plain"), server_img);
        RequestBody dep1 = RequestBody.create(MediaType.parse("text/plain"), department);
        RequestBody pre1 = RequestBody.create(MediaType.parse("text/plain"), participationRequired);
        // enqueue runs the call in the background. Retrofit on Android delivers both callbacks on
        // the main thread, where the dialogs and toasts are shown.
        templateApi.editEventWithImageFinal(surveyImagesParts, requestfrom, branch1, academicyear1, pclass, ptitle, pdescription, sender, requestfor, image, mod, mobile, from, to, deadline, user, eid1, pic1, dep1, pre1, pclass).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Every outcome dismisses the dialog and returns to the caller, so the screen
                // never stays open after a send.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // Only an exact "success" result shows the confirmation; any other result
                    // returns to the caller with no message.
                    if (response.body().getResult().equals("success")) {
                        // temppath is removed only after the server reports success.
                        delteThisPath(temppath);
                        Toast.makeText(AdminEventEdit.this, "Event Updated Successfully !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        Log.d("Spinnner", "");
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    // A non-2xx HTTP response shows the generic error, then still returns to the
                    // caller.
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
                // Clears the flag so that a later send cannot upload again without a new pick;
                // onFailure leaves it as it was.
                imagePath = "";
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A timeout shows a slow-connection notice and any other failure the generic
                // error. Both then tell the user to refresh the feed and return to the caller.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                } else {
                    CommonToast.somethingWentWrong(context);
                }
                CommonToast.refreshFeedToSeeChanges(context);
                CommonIntents.sendReturnIntent(context);
            }
        });
    }

    /**
     * Sends the update without files after the existing image was removed. It passes the image
     * flag "no", pic instead of server_img, and the notification choices.
     */
    private void uploadImageWithoutPic(String spi_class, String et_datefrom, String et_dateto, String et_eventtitle,
                                       String et_description, String et_deadline,String withpic) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        if (chkSelected.isChecked()) {
            participationRequired = "on";
        } else {
            participationRequired = "off";
        }
        // Same client setup as the other senders, so the base URL follows the current subdomain.
        AdminEventApiResponse templateApi = getRetroClient(CommonSubdomain.getSubdomain(AdminEventEdit.this)).create(AdminEventApiResponse.class);
        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch1 = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear1 = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody pclass = RequestBody.create(MediaType.parse("text/plain"), spi_class);
        RequestBody ptitle = RequestBody.create(MediaType.parse("text/plain"), et_eventtitle);
        RequestBody pdescription = RequestBody.create(MediaType.parse("text/plain"), et_description);
        RequestBody sender = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody requestfor = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody image = RequestBody.create(MediaType.parse("text/plain"), withpic);
        RequestBody mod = RequestBody.create(MediaType.parse("text/plain"), "UpdateEvent");
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), et_datefrom);
        RequestBody to = RequestBody.create(MediaType.parse("text/plain"), et_dateto);
        RequestBody deadline = RequestBody.create(MediaType.parse("text/plain"), et_deadline);
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody eid1 = RequestBody.create(MediaType.parse("text/plain"), eid);
        // pic here is the image list as it was received in the intent.
        RequestBody pic1 = RequestBody.create(MediaType.parse("text/plain"), pic);
        RequestBody dep1 = RequestBody.create(MediaType.parse("text/plain"), department);
        RequestBody pre1 = RequestBody.create(MediaType.parse("text/plain"), participationRequired);
        // The two notification flags go just before the trailing class string, in the order
        // editEventWithoutImageFinal expects.
        RequestBody ns = RequestBody.create(MediaType.parse("text/plain"), notify_sms);
        RequestBody ne = RequestBody.create(MediaType.parse("text/plain"), notify_email);
        // Same endpoint and argument order as uploadSameImage; only the image flag and the pic
        // field differ.
        templateApi.editEventWithoutImageFinal(requestfrom, branch1, academicyear1, pclass, ptitle, pdescription, sender, requestfor, image, mod, mobile, from, to, deadline, user, eid1, pic1, dep1, pre1, ns, ne, pclass).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    // Unlike uploadImage, a result other than "success" shows the generic error
                    // before returning.
                    if (response.body().getResult().equals("success")) {
                        Toast.makeText(AdminEventEdit.this, "Event Updated Successfully !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        CommonToast.somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }

                imagePath = "";
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                } else {
                    CommonToast.somethingWentWrong(context);
                }
                CommonToast.refreshFeedToSeeChanges(context);
                CommonIntents.sendReturnIntent(context);
            }
        });
    }

    /**
     * Sends the update keeping the current images without new files, with the image flag "same",
     * server_img and the notification choices.
     */
    private void uploadSameImage(String spi_class, String et_datefrom, String et_dateto, String et_eventtitle,
                                 String et_description, String et_deadline,String withpic) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        if (chkSelected.isChecked()) {
            participationRequired = "on";
        } else {
            participationRequired = "off";
        }
        AdminEventApiResponse templateApi = getRetroClient(CommonSubdomain.getSubdomain(AdminEventEdit.this)).create(AdminEventApiResponse.class);
        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), AppConfig.requestfrom);
        RequestBody branch1 = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody academicyear1 = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody pclass = RequestBody.create(MediaType.parse("text/plain"), spi_class);
        RequestBody ptitle = RequestBody.create(MediaType.parse("text/plain"), et_eventtitle);
        RequestBody pdescription = RequestBody.create(MediaType.parse("text/plain"), et_description);
        RequestBody sender = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody requestfor = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody image = RequestBody.create(MediaType.parse("text/plain"), withpic);
        RequestBody mod = RequestBody.create(MediaType.parse("text/plain"), "UpdateEvent");
        RequestBody mobile = RequestBody.create(MediaType.parse("text/plain"), AppConfig.Android);
        RequestBody from = RequestBody.create(MediaType.parse("text/plain"), et_datefrom);
        RequestBody to = RequestBody.create(MediaType.parse("text/plain"), et_dateto);
        RequestBody deadline = RequestBody.create(MediaType.parse("text/plain"), et_deadline);
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody eid1 = RequestBody.create(MediaType.parse("text/plain"), eid);
        // server_img reflects rows cancelled in the adapter; for example, "a.jpg|-|b.jpg" with
        // a.jpg cancelled sends "b.jpg".
        RequestBody pic1 = RequestBody.create(MediaType.parse("text/plain"), server_img);
        RequestBody dep1 = RequestBody.create(MediaType.parse("text/plain"), department);
        RequestBody pre1 = RequestBody.create(MediaType.parse("text/plain"), participationRequired);
        RequestBody ns = RequestBody.create(MediaType.parse("text/plain"), notify_sms);
        RequestBody ne = RequestBody.create(MediaType.parse("text/plain"), notify_email);
        templateApi.editEventWithoutImageFinal(requestfrom, branch1, academicyear1, pclass, ptitle, pdescription, sender, requestfor, image, mod, mobile, from, to, deadline, user, eid1, pic1, dep1, pre1, ns, ne, pclass).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                // Handles the response the same way as uploadImageWithoutPic: every branch
                // dismisses the dialog and returns to the caller.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    if (response.body().getResult().equals("success")) {
                        Toast.makeText(AdminEventEdit.this, "Event Updated Successfully !", Toast.LENGTH_SHORT).show();
                        CommonIntents.sendReturnIntent(context);
                    } else {
                        CommonToast.somethingWentWrong(context);
                        CommonIntents.sendReturnIntent(context);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }

                imagePath = "";
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                } else {
                    CommonToast.somethingWentWrong(context);
                }
                CommonToast.refreshFeedToSeeChanges(context);
                CommonIntents.sendReturnIntent(context);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int permsRequestCode, String[] permissions, int[] grantResults) {
        switch (permsRequestCode) {
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    boolean cameraAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                }
                break;
        }
    }

    /**
     * Starts the camera without EXTRA_OUTPUT, so the result carries only the thumbnail in the
     * "data" extra.
     */
    public void openImageChooser() {
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(pictureIntent, SELECT_PICTURE);
    }

    void openImageChooserFromGallery() {
        Intent intent = new Intent();
        // Show only images, no videos or anything else
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), SELECT_PICTURE_FROM_GALLERY);
    }

    /**
     * The dialog index matches the array order: 0 captures a photo, 1 opens the gallery chooser.
     */
    public void openPhoto(View v) {
        CharSequence colors[] = new CharSequence[]{"Capture image", "Take a Photo From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        openImageChooser();
                        break;
                    case 1:
                        openImageChooserFromGallery();
                        break;
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Scales so the longer side equals maxSize and keeps the aspect ratio; smaller images are
     * enlarged. Example with 500: 1000x500 has ratio 2.0 and gives 500x250, and 400x800 has ratio
     * 0.5 and gives 250x500. A square has ratio 1, takes the else branch and gives 500x500.
     */
    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            // The int cast truncates: 1000x333 gives a ratio of about 3.003, so the height is 166,
            // not 167.
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // The filter flag set to true smooths the scaled pixels instead of using nearest
        // neighbour.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Camera result: the thumbnail bitmap in the "data" extra, or the photo at file when no extra
     * is returned, is resized to 500, saved as JPEG quality 90 to temporary_file.jpg in the files
     * dir, and imagePath is set so the send takes the upload path.
     */
    private void onCaptureImageResult(Intent data) {
        // A camera started with EXTRA_OUTPUT may return no data at all, so the photo is read back
        // from file.
        Bitmap bp = null;
        if (data != null && data.getExtras() != null) {
            bp = (Bitmap) data.getExtras().get("data");
        }
        if (bp == null) {
            try {
                bp = MediaStore.Images.Media.getBitmap(getContentResolver(), file);
            } catch (IOException e) {
                e.printStackTrace();
                // Returns without touching imagePath or the lists, so a failed read leaves the
                // send path as it was.
                return;
            }
        }

        Bitmap newImage = getResizedBitmap(bp, 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        newImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        // Only its emptiness is read, so this value just switches send to the upload path; the
        // bytes are written to file1.
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        file1 = new File(this.context.getFilesDir() + File.separator + "temporary_file.jpg");
        FileOutputStream fo = null;
        try {
            fo = new FileOutputStream(file1);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
            // Every capture writes the same temporary_file.jpg, and File.equals compares paths, so
            // the file is listed once and a later capture replaces its content.
            if (!fileArrayList.contains(file1)) {
                fileArrayList.add(file1);
                listimage.add(file1.getPath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three actions. Index 0 clears imagePath and sameImage, so the next send asks to proceed
     * without a picture. Index 1 takes a photo with the camera. Index 2 opens the crop library's
     * picker.
     */
    public void openPhotoIntent(View v) {
        CharSequence colors[] = new CharSequence[]{"Remove Existing image", "Take a Photo", "Pick from Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        imagePath = "";
                        sameImage=false;
                        break;
                    case 1:

                        // Without camera permission it only asks for it; the user must choose
                        // "Take a Photo" again after granting it.
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(AdminEventEdit.this)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(AdminEventEdit.this);

                        } else {

                            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // resolveActivity returns null when no app handles image capture; in
                            // that case nothing is launched and a toast is shown.
                            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                                ContentValues values = new ContentValues(1);
                                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
                                // Inserts an empty MediaStore entry to get a content Uri for the
                                // camera to write into; onCaptureImageResult reads that same Uri
                                // back.
                                file = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
                                // These flags let the camera app write to the content Uri it is
                                // handed.
                                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivityForResult(takePictureIntent, SELECT_PICTURE);
                            } else {
                                Toast.makeText(AdminEventEdit.this, "No Camera Found", Toast.LENGTH_LONG).show();
                            }
                        }
                        break;
                    case 2:
                        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                        } else {
                            // The picked image returns under Crop.REQUEST_PICK, which
                            // onActivityResult handles like a gallery result.
                            Crop.pickImage(AdminEventEdit.this);
                        }
                        break;
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Starts the camera writing to a file Uri in the public Pictures/MilGrasp folder; the result
     * returns under SELECT_PICTURE.
     */
    public void takePicture(View view) {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        file = Uri.fromFile(getOutputMediaFile());
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, file);
        startActivityForResult(cameraIntent, SELECT_PICTURE);
    }

    /**
     * Asks the media scanner to index the file so gallery apps can list it.
     */
    private void addPhotoToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(file);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * Creates the folder if it is missing and returns null if that fails. Names are timestamped to
     * the second, so two captures in the same second share a name.
     */
    private static File getOutputMediaFile() {
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MilGrasp");
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null;
            }
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File mediaFile = new File(mediaStorageDir.getPath() + File.separator + "IMG_" + timeStamp + ".jpg");
        return mediaFile;
    }

    /**
     * Opens an ACTION_PICK image chooser once storage permission is held; the result returns with
     * request code 1010.
     */
    public void showImagePopup(View v) {
        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
        } else {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_PICK);
            startActivityForResult(Intent.createChooser(intent, "Select Image to Upload"), 1010);
        }
    }

    /**
     * Runs the same permission check and crop picker as the gallery action in openPhotoIntent.
     */
    public void launchCropper(View v) {
        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
        } else {
            Crop.pickImage(this);
        }
    }

    /**
     * Passes every result to commonAttachment, then checks it against the summer note, camera and
     * gallery codes in turn. Each of these checks runs on its own, not as part of an else chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // A returned "summerdata" extra replaces the description; without that extra the old
            // text stays.
            if (requestCode == REQUEST_CODE_1 && data.hasExtra("summerdata")) {
                summerdata = data.getExtras().getString("summerdata");
                backFromChild = true;
                description.setText(CommonHTMLParser.getParsedHTML(summerdata));
                isSummerNoteSelected = true;
            }
        }

        // Forwarded for every result, including cancelled ones, so CommonAttachment can match its
        // own request codes and fire the multi-file listener.
        commonAttachment.onActivityResult(requestCode,resultCode,data);

        if (requestCode == SELECT_PICTURE) {
            if (resultCode == RESULT_OK) {
                onCaptureImageResult(data);
            }
        }

        if (requestCode == SELECT_PICTURE_FROM_GALLERY || requestCode == Crop.REQUEST_PICK) {
            if (resultCode == RESULT_OK) {
                // Decodes the picked image, scales its longer side to 500 and writes it as JPEG
                // quality 90 to the same temporary_file.jpg that camera captures use, replacing
                // any earlier pick.
                Uri uri = data.getData();
                Bitmap bitmap1 = null;
                try {
                    bitmap1 = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    Bitmap newImage = getResizedBitmap(bitmap1, 500);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    newImage.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
                    imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
                    file1 = new File(this.context.getFilesDir() + File.separator + "temporary_file.jpg");
                    FileOutputStream fo = null;
                    try {
                        fo = new FileOutputStream(file1);
                        fo.write(bytes.toByteArray());
                        fo.flush();
                        fo.close();
                        // As with captures, the shared temporary file is listed only once however
                        // many times an image is picked.
                        if (!fileArrayList.contains(file1)) {
                            fileArrayList.add(file1);
                            listimage.add(file1.getPath());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Launches the permission screen with request code 0.
     */
    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }


    /**
     * The home arrow closes the screen without saving; the switch has no break, so control always
     * reaches super, which returns the result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows kept server images and new picks in one list, each row with a remove button. As an
     * inner class it edits the activity's server_img, listimage and fileArrayList directly.
     */
    public class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {
        /**
         * The adapter's own list, separate from oldImages; rows are added and removed here.
         */
        ArrayList<String> img_list;


        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_event, img_full_mode, img_cancel, downloadImageview;

            public ViewHolder(View itemView, final Context context) {
                super(itemView);
                this.iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
                this.img_full_mode = (ImageView) itemView.findViewById(R.id.img_full_mode);

                this.img_cancel = (ImageView) itemView.findViewById(R.id.img_cancel);

                this.downloadImageview = (ImageView) itemView.findViewById(R.id.downloadImageview);
            }
        }

        /**
         * Copies the list so that removals here leave oldImages unchanged; setImg_list and
         * getImageSelectionLimit both compare against oldImages.
         */
        public AdminEventAdapterIMG(Context context, ArrayList<String> img_list) {

            this.img_list = new ArrayList<>();
            this.img_list.addAll(img_list);

            this.context = context;

        }


        /**
         * Drops earlier new picks, keeping old server images, then appends only paths not already
         * shown, so picking the same file twice does not duplicate it.
         */
        public void setImg_list(ArrayList<String> list) {
            // Iterates backward so that removing an item does not shift the items still to visit.
            // Example: [a, b, x], with a and b old and x new, called with [y]: x is dropped and y
            // appended, giving [a, b, y].
            for(int i=this.img_list.size()-1;i>=0;i--){
                if(!oldImages.contains(this.img_list.get(i))){
                    this.img_list.remove(i);
                }
            }
            for(int i=0;i<list.size();i++){
                if(!this.img_list.contains(list.get(i))){
                    this.img_list.add(list.get(i));
                }
            }
            // A full refresh, since items may have been both removed and added.
            notifyDataSetChanged();
        }

        @Override
        public AdminEventAdapterIMG.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Replaces the stored context with the parent's, which CommonPicasso then uses for
            // loading.
            context = parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_image_view, parent, false);
            return new AdminEventAdapterIMG.ViewHolder(view, context);
        }

        @Override
        public void onBindViewHolder(final AdminEventAdapterIMG.ViewHolder myViewHolder, final int i) {
            // Each row hides the download icon and shows the cancel icon.
            myViewHolder.downloadImageview.setVisibility(View.GONE);
            // Paths containing "/storage/" are decoded from disk at full size. Other entries, such
            // as server names, load through CommonPicasso at 300 by 300.
            if (img_list.get(i).contains("/storage/")) {
                Bitmap bitmap = BitmapFactory.decodeFile(img_list.get(i));
                myViewHolder.iv_event.setImageBitmap(bitmap);
            } else {
                CommonPicasso.showImageWithPicasso(context, myViewHolder.iv_event, img_list.get(i), 300, 300, CommonPicasso.user);
            }
            myViewHolder.img_cancel.setVisibility(View.VISIBLE);


            // Reads the position at click time instead of using the bound i, because earlier
            // removals shift rows without rebinding them.
            myViewHolder.img_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // For a new pick, it removes the entry from listimage and the same index from
                    // fileArrayList, keeping the two aligned. A server image is not found there,
                    // so picked is -1 and both lists are left alone.
                    int picked = listimage.indexOf(img_list.get(myViewHolder.getAbsoluteAdapterPosition()));
                    if (picked >= 0) {
                        listimage.remove(picked);
                        fileArrayList.remove(picked);
                    }
                    // Removes the name together with its separator. Example with "a|-|b|-|c": row
                    // 0 "a" removes "a|-|", leaving "b|-|c", and row 2 "c" removes "|-|c", leaving
                    // "a|-|b". A sole entry "a" leaves "". A new pick is not in server_img, so
                    // replace changes nothing.
                    if (myViewHolder.getAbsoluteAdapterPosition()==0) {
                        if (server_img.contains("|-|")) {
                            server_img = server_img.replace(img_list.get(myViewHolder.getAbsoluteAdapterPosition()) + "|-|", "");
                        } else {
                            server_img = server_img.replace(img_list.get(myViewHolder.getAbsoluteAdapterPosition()), "");
                        }

                    } else {
                        server_img = server_img.replace("|-|"+img_list.get(myViewHolder.getAbsoluteAdapterPosition()), "");
                    }
                    // Removed only after server_img is edited, because those edits read the name
                    // at this position.
                    img_list.remove(myViewHolder.getAbsoluteAdapterPosition());
                    // A range of one notifies just this row, which animates out; the rows after it
                    // shift up.
                    notifyItemRangeRemoved(myViewHolder.getAbsoluteAdapterPosition(), 1);
                }
            });


        }

        // Return the size of your dataset (invoked by the layout manager)
        @Override
        public int getItemCount() {
            // The count follows img_list, which holds kept server images plus new picks.
            return img_list.size();
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids change as rows are removed.
            return position;
        }
    }
    /**
     * Opens the multi-picker with the slots left out of five; at zero or fewer it only shows a
     * toast.
     */
    public void openPhotoIntent1(View view) {
        int availableCount=getImageSelectionLimit();
        if(availableCount<=0){
            Toast.makeText(context, "You have selected 5 image already!", Toast.LENGTH_SHORT).show();
        }else{
            commonAttachment.openMultiImageIntent(availableCount);
        }

    }
    /**
     * Starts at 5 and subtracts old server images still shown in the adapter. Example: with 3 old
     * images, one of them cancelled, 2 remain listed, so 3 slots are left. New picks are not
     * counted, because a new selection replaces earlier picks in setImg_list.
     */
    private int getImageSelectionLimit() {
        int count=5;
        if(oldImages.size()>0){
            int oldImageCount=0;
            for(int i=0;i<oldImages.size();i++){
                for(int j=0;j<adapter.img_list.size();j++){
                    // The match ignores case, so names differing only in letter case still count
                    // as shown.
                    if(oldImages.get(i).equalsIgnoreCase(adapter.img_list.get(j))){
                        oldImageCount++;
                    }
                }
            }
            count=count-oldImageCount;
        }
        return count;
    }
}
