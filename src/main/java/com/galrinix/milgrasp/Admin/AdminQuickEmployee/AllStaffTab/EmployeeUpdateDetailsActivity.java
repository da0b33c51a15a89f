/*
 * Shows one employee's record handed over by the launching screen and lets an admin edit the IDs,
 * date of birth, contacts, department, designation and photo, then sends all of it as one
 * multipart request. onCreate reads session values from local SQLite storage and the intent
 * extras. init binds the views, and setDetails fills them and wires the listeners. Choosing a
 * photo by camera or gallery writes a resized JPEG to one temporary file and sets withFile, which
 * later decides whether updateDetails attaches that file or sends the old picture paths. A
 * successful reply returns result code 1032 and closes the screen, and onDestroy removes the
 * temporary file.
 */
package com.galrinix.milgrasp.Admin.AdminQuickEmployee.AllStaffTab;

import static com.galrinix.milgrasp.Common.CommonDialogs.dialogViewProfileImage;
import static com.galrinix.milgrasp.Common.CommonPicasso.bigimage;
import static com.galrinix.milgrasp.Common.CommonPicasso.longthin;
import static com.galrinix.milgrasp.Common.CommonPicasso.showImageWithPicasso;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.dismissProgressDialog;
import static com.galrinix.milgrasp.Common.CommonProgressDialog.showProgressDialog;
import static com.galrinix.milgrasp.Common.CommonToast.serverErrorToast;
import static com.galrinix.milgrasp.Common.CommonToast.showToast;
import static com.galrinix.milgrasp.Common.CommonToast.somethingWentWrong;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;
import static com.galrinix.milgrasp.CommonNetworking.CommonNetworking.toRequestBody;
import static com.galrinix.milgrasp.Features.CommonFeature.loading;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminQuickEmployee.QuickEmployeeApiInterface;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EmployeeUpdateDetailsActivity extends AppCompatActivity {
    ProgressDialog progressDialog;
    EditText edit_per_Contact, edit_per_email_id, edit_contact, edit_email_id, edit_dob, edit_rfid_no, edit_aadhar_card_no, edit_employee_id,
            edit_last_name, edit_first_name;
    Button btn_update_details;
    /**
     * Session values come from local storage and mode comes from the intent; department is later
     * overwritten by the department spinner's selection.
     */
    String branch = "", academicyear = "", usertype = "", username = "", mode = "", session_dept = "", department = "";
    /**
     * updateParameter snapshots the form into these fields, but of these only department and
     * designation are read again when the request is built.
     */
    String name = "", personalContact = "", personalEmailID = "", officeContact = "", officeEmailID = "", dob = "", rfid_no = "",
            aahar_no = "", employee_id = "", designation = "", last_name = "", first_name = "";
    SingleSpinnerSearchFinal spinner_department_1, spinner_designation_1;
    ImageView img_view_Staff_Barcode;
    Context context;
    public static final int SELECT_PICTURE = 100;
    FloatingActionButton btnSelectImage;
    CircleImageView imageView;
    CommonSpinner commonSpinner;
    /**
     * These request codes must stay distinct from SELECT_PICTURE because onActivityResult routes
     * results purely by code.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_MEDIA = 101, SELECT_PICTURE_FROM_GALLERY = 102;
    Uri resultUri;
    String imagePath = "";
    AdminEmployeeDetailsData staffData;
    /**
     * file and withFile are set together by both image-result handlers; withFile stays false until
     * a picture is chosen and remains true afterwards.
     */
    File file;
    boolean withFile = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_update_details);
        context = EmployeeUpdateDetailsActivity.this;
        progressDialog = new ProgressDialog(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Update Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        UserDataSQLite sqLite = new UserDataSQLite(context);
        branch = sqLite.getBranch();
        academicyear = sqLite.getAcademicyear();
        usertype = sqLite.getUsertype();
        username = sqLite.getUsername();
        name = sqLite.getName();
        session_dept = sqLite.getDepartment();
        commonSpinner = new CommonSpinner(context);
        Bundle extras = getIntent().getExtras();
        // Views are bound and filled only when the intent carries extras; mode is compared
        // ignoring case, so "edit" also loads staffData.
        if (extras != null) {
            mode = extras.getString("mode", "");
            if (mode.equalsIgnoreCase("Edit")) {
                staffData = (AdminEmployeeDetailsData) extras.getSerializable("staffdata");
            }
            init();
        }
    }

    private void init() {
        img_view_Staff_Barcode = findViewById(R.id.img_view_Staff_Barcode);
        btn_update_details = findViewById(R.id.btn_update_details);
        edit_per_Contact = findViewById(R.id.edit_per_Contact);
        edit_per_email_id = findViewById(R.id.edit_per_email_id);
        edit_contact = findViewById(R.id.edit_contact);
        edit_email_id = findViewById(R.id.edit_email_id);
        edit_dob = findViewById(R.id.edit_dob);
        edit_rfid_no = findViewById(R.id.edit_rfid_no);
        edit_aadhar_card_no = findViewById(R.id.edit_aadhar_card_no);
        edit_employee_id = findViewById(R.id.edit_employee_id);
        spinner_designation_1 = findViewById(R.id.spinner_designation_1);
        spinner_department_1 = findViewById(R.id.spinner_department_1);
        edit_last_name = findViewById(R.id.edit_last_name);
        edit_first_name = findViewById(R.id.edit_first_name);
        btnSelectImage = findViewById(R.id.fab);
        imageView = findViewById(R.id.imageView);
        // setDetails has to run after every findViewById above, since it writes into all of these
        // views.
        setDetails();
    }

    private void setDetails() {
        // The profile path goes through setImage's non-barcode branch, which also makes the
        // picture tappable.
        setImage(imageView, getNonNullStringCustom(staffData.getPic(), ""));
        btnSelectImage.setOnClickListener(v -> openPhotoIntent());
        // Building the path with the "Upload/user-barcode/" prefix is what routes setImage to its
        // smaller barcode display with no click action.
        String baroce = "Upload/user-barcode/" + staffData.getBarcode() + ".png";
        setImage(img_view_Staff_Barcode, getNonNullStringCustom(baroce, ""));
        edit_first_name.setText(getNonNullStringCustom(staffData.getFirstname(), ""));
        // The names are shown but disabled, so they cannot be edited here.
        edit_first_name.setEnabled(false);
        edit_last_name.setText(getNonNullStringCustom(staffData.getLastname(), ""));
        edit_last_name.setEnabled(false);
        // The staff member's current department and the screen mode are passed to the shared
        // spinner loader along with the session branch and year.
        commonSpinner.getDepartmentSingleSpinner(branch, academicyear, usertype, spinner_department_1, mode, getNonNullStringCustom(staffData.getDepartment(), ""), false);
        spinner_department_1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Every department selection reloads the designation list for that department; the
                // designation spinner is disabled while the selection is a placeholder or empty,
                // but the reload still runs.
                department = getNonNullStringCustom(spinner_department_1.getSelectedItem().toString(), "");
                if (department.equals("Select Department") || department.equals("") || department.equals("Select")) {
                    spinner_designation_1.setEnabled(false);
                } else {
                    spinner_designation_1.setEnabled(true);
                }
                commonSpinner.getDesignationFormDepartmentSingleSelect(branch, academicyear, spinner_designation_1, mode, getNonNullStringCustom(staffData.getDesignation(), ""), department, false);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // This first designation load runs before any selection callback, so department still
        // holds whatever was assigned so far, the empty string at first.
        commonSpinner.getDesignationFormDepartmentSingleSelect(branch, academicyear, spinner_designation_1, mode, getNonNullStringCustom(staffData.getDesignation(), ""), department, false);

        edit_employee_id.setText(getNonNullStringCustom(staffData.getEmployeecode(), ""));
        edit_aadhar_card_no.setText(getNonNullStringCustom(staffData.getAadharno(), ""));
        edit_rfid_no.setText(getNonNullStringCustom(staffData.getRfid(), ""));
        edit_dob.setText(getNonNullStringCustom(staffData.getDateofbirth(), ""));
        edit_dob.setOnClickListener(v -> selectDOBDate(v));
        edit_email_id.setText(getNonNullStringCustom(staffData.getOfficialemailid(), ""));
        edit_contact.setText(getNonNullStringCustom(staffData.getOfficialcampuscontactno(), ""));
        edit_per_email_id.setText(getNonNullStringCustom(staffData.getPersonalemailid(), ""));
        edit_per_Contact.setText(getNonNullStringCustom(staffData.getPersonalmobileno(), ""));

        btn_update_details.setOnClickListener(v -> updateParameter());
    }

    private void updateParameter() {
        // When validation fails nothing is copied and no request is sent.
        if (!valid()) {
            return;
        }

        personalContact = edit_per_Contact.getText().toString();
        personalEmailID = edit_per_email_id.getText().toString();
        officeContact = edit_contact.getText().toString();
        officeEmailID = edit_email_id.getText().toString();
        dob = edit_dob.getText().toString();
        rfid_no = edit_rfid_no.getText().toString();
        aahar_no = edit_aadhar_card_no.getText().toString();
        employee_id = edit_employee_id.getText().toString();
        // designation and department must be captured here because addParameter reads these
        // fields, not the spinners.
        designation = spinner_designation_1.getSelectedItem().toString();
        department = spinner_department_1.getSelectedItem().toString();
        last_name = edit_last_name.getText().toString();
        first_name = edit_first_name.getText().toString();
        addParameter();
    }

    private boolean valid() {
        boolean valid = true;
        try {
            // The error marker goes on the spinner's first child view cast to TextView; a null
            // selection or failed cast lands in the catch below and counts as invalid.
            if (spinner_department_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                valid = false;
                TextView errorText = (TextView) spinner_department_1.getChildAt(0);
                errorText.setError("Please select Department");
            }
            // Designation is checked only once a real department is chosen, so a missing
            // department shows one error rather than two.
            if (!spinner_department_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Department")) {
                if (spinner_designation_1.getSelectedItem().toString().trim().equalsIgnoreCase("Select Designation")) {
                    valid = false;
                    TextView errorText = (TextView) spinner_designation_1.getChildAt(0);
                    errorText.setError("Please select Designation");
                }
            }
            // Employee ID is the only required text field; all other inputs may be sent empty.
            if (edit_employee_id.getText().toString().isEmpty()) {
                valid = false;
                edit_employee_id.setError("Field is empty.");
            }
        } catch (Exception e) {
            valid = false;
            e.printStackTrace();
        }
        // One toast covers all failed checks, and the field errors show which ones.
        if (!valid) {
            showToast(context, "Please Fill Out All Required Fields");
        }
        return valid;
    }

    private void addParameter() {
        // Each key is a form field of the multipart request, and each value is wrapped with
        // toRequestBody.
        Map<String, RequestBody> param = new HashMap<>();
        param.put("requestfrom", toRequestBody(AppConfig.requestfrom));
        param.put("branch", toRequestBody(branch));
        param.put("academicyear", toRequestBody(academicyear));
        param.put("username", toRequestBody(username));
        param.put("usertype", toRequestBody(usertype));
        param.put("mobileos", toRequestBody(AppConfig.Android));
        param.put("name", toRequestBody(name));
        // "department" carries the logged-in user's department from the session, while the edited
        // employee's department goes under "emp_department".
        param.put("department", toRequestBody(session_dept));

        // The barcode from the loaded record is sent as is; it is not editable on this screen.
        param.put("barcode", toRequestBody(getNonNullStringCustom(staffData.getBarcode(), "")));

        param.put("officialemailid", toRequestBody(edit_email_id.getText().toString()));
        param.put("officialcampuscontactno", toRequestBody(edit_contact.getText().toString()));
        param.put("dateofbirth", toRequestBody(edit_dob.getText().toString()));
        param.put("aadharno", toRequestBody(edit_aadhar_card_no.getText().toString()));
        param.put("rfid", toRequestBody(edit_rfid_no.getText().toString()));

        // The RFID value from the loaded record is sent alongside the possibly edited one under
        // "rfid".
        param.put("oldrfidno", toRequestBody(getNonNullStringCustom(staffData.getRfid(), "")));

        param.put("employeecode", toRequestBody(edit_employee_id.getText().toString()));

        param.put("personalemailid", toRequestBody(edit_per_email_id.getText().toString()));
        param.put("personalmobileno", toRequestBody(edit_per_Contact.getText().toString()));

        param.put("emp_department", toRequestBody(department));
        param.put("designation", toRequestBody(designation));

        param.put("updatetype", toRequestBody("QuickEmpUpdate"));

        // withpic is always "yes"; withfile_u and withfile_p say whether the staff_u and staff_p
        // parts carry a new file or the previous paths apply.
        param.put("withpic", toRequestBody("yes"));
        if (withFile) {
            param.put("withfile_u", toRequestBody("yes"));
            param.put("withfile_p", toRequestBody("yes"));
        } else {
            param.put("withfile_u", toRequestBody("same"));
            String userpic = "";
            try {
                // Derives the user-picture path from the profile path, e.g.
                // "a/profilepics/p_pic1.jpg" becomes "a/users/u_pic1.jpg"; replaceAll treats both
                // patterns as regular expressions, but they contain no special characters, and an
                // empty path stays empty.
                userpic = getNonNullStringCustom(staffData.getPic(), "").replaceAll("profilepics", "users").replaceAll("p_pic", "u_pic");

            } catch (Exception e) {
                e.printStackTrace();
            }
            param.put("previousfile_u", toRequestBody(userpic));
            param.put("withfile_p", toRequestBody("same"));
            param.put("previousfile_p", toRequestBody(getNonNullStringCustom(staffData.getPic(), "")));
        }
        updateDetails(param);
    }

    private void updateDetails(Map<String, RequestBody> param) {
        showProgressDialog(progressDialog, loading);
        String url = AppConfig.mobile_common_api + "quickstaff_updatedetails/";
        QuickEmployeeApiInterface apiEndPoint = CommonNetworking.getRetroClient(context, url, false).create(QuickEmployeeApiInterface.class);
        MultipartBody.Part staff_u, staff_p;
        // With a new picture the same temporary file is sent under both part names; otherwise each
        // part is an empty text/plain body with an empty file name, so both parts are always
        // present.
        if (withFile) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            staff_u = MultipartBody.Part.createFormData("staff_u", file.getName(), requestFile);
        } else {
            staff_u = MultipartBody.Part.createFormData("staff_u", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        if (withFile) {
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            staff_p = MultipartBody.Part.createFormData("staff_p", file.getName(), requestFile);
        } else {
            staff_p = MultipartBody.Part.createFormData("staff_p", "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        apiEndPoint.quickUpdateDetailsEmployee(staff_u, staff_p, param).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                dismissProgressDialog(progressDialog);
                // The body's error flag decides success; a null body throws inside the try and
                // shows the server-error toast instead.
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getError()) {
                            showToast(context, "Unsuccessfully");
                        } else {
                            showToast(context, "Update Details Successfully");
                            // Result code 1032 is handed back to the launching screen before this
                            // screen closes.
                            EmployeeUpdateDetailsActivity.this.setResult(1032);
                            EmployeeUpdateDetailsActivity.this.finish();
                        }
                    } catch (Exception ex) {
                        serverErrorToast(context);
                        ex.printStackTrace();
                    }
                } else {
                    somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                dismissProgressDialog(progressDialog);
                somethingWentWrong(context);
                // Timeouts get a slow-connection flash on top of the generic failure message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });
    }

    private void selectDOBDate(final View v) {
        final int id = v.getId();
        // The picker opens on the current day, and the same Calendar instance also sets the upper
        // bound below.
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year1, month1, day) -> {
                    // The picker's month is zero-based, so 1 is added; nothing is zero-padded, so
                    // day 5 with month index 2 gives "5/3/" followed by the year.
                    String selectedMonth = (month1 + 1) + "";
                    String selectedDay = day + "";
                    String UST = "";
                    UST = selectedDay + "/" + selectedMonth + "/" + year1;
                    // Checking the view ID keeps the result tied to edit_dob, the only view that
                    // opens this picker.
                    if (id == R.id.edit_dob) {
                        edit_dob.setText(UST);
                    }
                }, mYear, mMonth, mDay);
        // The max date is the current moment, so future birth dates cannot be picked.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();
    }

    public void setImage(ImageView imageView, String staffBarcode) {
        // A path containing the barcode prefix is drawn at 100 by 100 with longthin; any other
        // path, including an empty one, is drawn at 120 by 120 with bigimage and opens in the
        // profile dialog when tapped.
        if (staffBarcode.contains("Upload/user-barcode/")) {

            showImageWithPicasso(context, imageView, staffBarcode, 100, 100, longthin);
        } else {
            showImageWithPicasso(context, imageView, staffBarcode, 120, 120, bigimage);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogViewProfileImage(context, staffBarcode);
                }
            });
        }
    }

    /**
     * Returns true when any of the camera, read or write storage permissions is missing, after
     * requesting all three at once; the caller then stops instead of showing the picker.
     */
    public boolean checkPermission() {
        int camera = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        int readExternal = ContextCompat.checkSelfPermission(context,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int write = ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (camera != PackageManager.PERMISSION_GRANTED ||
                readExternal != PackageManager.PERMISSION_GRANTED ||
                write != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_PERMISSIONS_REQUEST_READ_MEDIA);
            return true;
        }

        return false;
    }

    public void openPhotoIntent() {
        if (checkPermission())
            return;
        // The item index picks the source: 0 is the camera, 1 is the gallery.
        final CharSequence[] items = {"Capture image",
                "Take a Photo From Gallery",
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("Select Photo");
        builder.setItems(items, (dialog, item) -> {
            switch (item) {
                case 0:
                    openImageChooser();
                    break;
                case 1:
                    openImageChooserFromGallery();
                    break;
            }
        });

        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
    }

    public void openImageChooser() {
        // No output URI is supplied, so the camera app returns only a small bitmap in the "data"
        // extra, which onCaptureImageResult reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, SELECT_PICTURE);
    }

    void openImageChooserFromGallery() {
        Intent pickIntent = new Intent();
        pickIntent.setType("image/*");
        // ACTION_GET_CONTENT with an image type lets any app that offers images return a content
        // URI, read later by onGalleryImageResult.
        pickIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(pickIntent, "Select"), SELECT_PICTURE_FROM_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two checks are independent; cancelled or failed picks are ignored, leaving withFile
        // and file as they were.
        if (requestCode == SELECT_PICTURE && resultCode == RESULT_OK) {
            onCaptureImageResult(data);
        }
        if (requestCode == SELECT_PICTURE_FROM_GALLERY && resultCode == RESULT_OK) {
            onGalleryImageResult(data);
        }
    }

    public void onCaptureImageResult(Intent data) {
        // The camera thumbnail is scaled so its longer side is 500 pixels, which can enlarge it,
        // then encoded as JPEG at quality 90.
        Bitmap thumbnail = (Bitmap) data.getExtras().get("data");
        thumbnail = getResizedBitmap(thumbnail, 500);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
        imagePath = "/data/data/" + getPackageName() + "/cache/cropped.jpg";
        // Camera and gallery picks write to the same file in the app's files directory, so a later
        // pick replaces the earlier one.
        File destination = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
        FileOutputStream fo;
        try {
            fo = new FileOutputStream(destination);
            fo.write(bytes.toByteArray());
            fo.flush();
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The preview shows the new picture, and setting withFile and file makes the next update
        // attach it.
        imageView.setImageBitmap(thumbnail);
        withFile = true;
        file = destination;
    }

    public Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();
        float bitmapRatio = (float) width / (float) height;
        // Landscape images fix the width: 1000 by 500 has ratio 2.0 and becomes 500 by 250. Square
        // or portrait images fix the height: 300 by 600 has ratio 0.5 and becomes 250 by 500, and
        // a square becomes 500 by 500.
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        // The output fits within maxSize on its longer side and keeps the source aspect ratio.
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    public void onGalleryImageResult(Intent data) {
        Uri selectedImage = data.getData();
        Bitmap bm;
        try {
            // The full-size bitmap is read from the content URI and then scaled down; an
            // IOException while reading skips the rest, leaving the previous picture state
            // unchanged.
            bm = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImage);
            bm = getResizedBitmap(bm, 500);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bm.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            imagePath = "/data/data/" + context.getPackageName() + "/cache/cropped.jpg";
            File destination = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
            FileOutputStream fo;
            try {
                fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.flush();
                fo.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            imageView.setImageBitmap(bm);
            withFile = true;
            file = destination;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every menu item, consuming it, and only the home button triggers back
        // navigation.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // The path is rebuilt exactly as the image handlers build it, so the same temporary
            // file is found and deleted when the screen is destroyed.
            File destination = new File(context.getFilesDir() + File.separator + "temporary_file.jpg");
            if (destination.exists()) {
                if (destination.delete()) {
                    Log.e("deleteFile", "File Deleted");
                } else {
                    Log.e("deleteFile", "File not Deleted");
                }
            }
        } catch (Exception e) {
            Log.e("deleteFile", "File Not Found " + e.getMessage());
        }
    }
}
