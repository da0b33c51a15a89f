/*
 * Lets the user pick up to three images for a student and send them in one request. The three
 * slots are kept in parallel arrays: index 0, 1 and 2 are the photo, the signature and the thumb
 * impression, matching the button order, the request codes, PARTS, PREVIEWS and chosen.
 * onActivityResult copies each picked image to a cache file and records it in chosen. update then
 * builds one file part per slot through part(i) and adds the session and barcode as text fields.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent.AllStudentTab;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminQuickStudent.QuickStudentApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Updates a student's photo, signature and thumb impression (extra "studentdata"): each is chosen
 * from the phone's images; Update sends the chosen ones and, once saved, returns result 1028 so
 * the list reloads.
 */
public class UpdateDetailsActivity extends AppCompatActivity {

    /**
     * These are the multipart field names for each slot; they also name the cache copy, so index 1
     * is stored as "ssign.jpg".
     */
    private static final String[] PARTS = {"spic", "ssign", "sthum"};
    private static final int[] PREVIEWS = {R.id.img_student_pic, R.id.img_student_sign, R.id.img_student_thumb};

    private Context context;
    private AdminStudentsData studentsData;
    /**
     * Null means the slot has not been picked. Picking a slot again overwrites both the file in
     * the cache and this entry.
     */
    private final File[] chosen = new File[3];
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_details);
        context = this;
        progressDialog = new ProgressDialog(context);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Update Details");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        studentsData = (AdminStudentsData) getIntent().getSerializableExtra("studentdata");
        TextView tvName = findViewById(R.id.tv_name);
        tvName.setText(CommonValidation.getNonNullStringCustom(studentsData.getFirstname(), "") + " "
                + CommonValidation.getNonNullStringCustom(studentsData.getLastname(), "") + " ("
                + CommonValidation.getNonNullStringCustom(studentsData.get_class(), "") + ")");
        int[] buttons = {R.id.btn_student_pic, R.id.btn_student_sign, R.id.btn_student_thumb};
        for (int i = 0; i < buttons.length; i++) {
            final int which = i;
            Button choose = findViewById(buttons[i]);
            // The slot index itself is the request code, which is how onActivityResult knows which
            // slot the image belongs to.
            choose.setOnClickListener(v -> startActivityForResult(
                    new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), which));
        }
        Button btnUpdate = findViewById(R.id.btnUpdate);
        btnUpdate.setOnClickListener(v -> update());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, empty results and any request code outside 0 to 2 are ignored, so the
        // index is always valid for PARTS and chosen below.
        if (resultCode != RESULT_OK || data == null || data.getData() == null || requestCode < 0 || requestCode > 2) return;
        Uri uri = data.getData();
        File file = new File(getCacheDir(), PARTS[requestCode] + ".jpg");
        // The image is copied into the app's cache so the upload can read it as a plain File. If
        // the resolver returns a null stream, the read fails in the NullPointerException branch.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes actually read.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            // The slot is recorded and previewed only after the copy finished without an
            // exception.
            chosen[requestCode] = file;
            ((ImageView) findViewById(PREVIEWS[requestCode])).setImageURI(Uri.fromFile(file));
        } catch (IOException | NullPointerException e) {
            CommonToast.showToast(context, "The image could not be read");
        }
    }

    private MultipartBody.Part part(int i) {
        if (chosen[i] == null) {
            // A slot that was not picked still sends a part under its name, with an empty file
            // name and empty content, so the request always carries all three parts.
            return MultipartBody.Part.createFormData(PARTS[i], "", RequestBody.create(MediaType.parse("text/plain"), ""));
        }
        return MultipartBody.Part.createFormData(PARTS[i], chosen[i].getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), chosen[i]));
    }

    private void update() {
        // At least one slot must be picked; otherwise nothing is sent.
        if (chosen[0] == null && chosen[1] == null && chosen[2] == null) {
            CommonToast.showToast(context, "Choose a photo, signature or thumb impression");
            return;
        }
        UserDataSQLite userData = new UserDataSQLite(context);
        Map<String, RequestBody> map = new HashMap<>();
        // Each pair is a field name and its value. Null session or student values are sent as
        // empty strings.
        String[][] fields = {{"requestfrom", AppConfig.requestfrom}, {"branch", userData.getBranch()},
                {"academicyear", userData.getAcademicyear()}, {"username", userData.getUsername()},
                {"usertype", userData.getUsertype()}, {"barcode", studentsData.getBarcode()}};
        for (String[] field : fields) {
            map.put(field[0], RequestBody.create(MediaType.parse("text/plain"), CommonValidation.getNonNullStringCustom(field[1], "")));
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.update_loading);
        CommonNetworking.getRetroClient(context, AppConfig.student_api + "quick_update_details/", false)
                .create(QuickStudentApiInterface.class)
                .quickUpdateDetailsStudent(part(0), part(1), part(2), map)
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // Only a successful reply with no error set returns 1028 and closes the
                        // screen. Any other reply keeps the screen open with the chosen images, so
                        // Update can be pressed again.
                        if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())) {
                            CommonToast.showToast(context, "Details updated");
                            setResult(1028);
                            finish();
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the screen without setting a result, so the student list does
            // not reload.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
