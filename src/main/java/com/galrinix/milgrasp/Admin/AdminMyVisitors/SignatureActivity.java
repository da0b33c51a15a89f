/*
 * Captures a hand-drawn signature for one visit and sends it to the server. onCreate reads the
 * visit id from the launching intent and wires the pad's two buttons. Saving a non-empty pad hands
 * its bitmap to upload, which writes it to a PNG in the app cache. upload then posts that file,
 * the session's branch, academic year and username, and the visit id as one multipart request. On
 * an accepted reply it opens the security screen and closes itself; any write, network or server
 * failure leaves the user on the pad with a toast.
 */
package com.galrinix.milgrasp.Admin.AdminMyVisitors;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Admin.AdminSecurity.AdminSecurity;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.github.gcacace.signaturepad.views.SignaturePad;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The person a visitor came to meet signs the visit ("visit_id") on the pad; the signature goes up
 * as a PNG (mobile_common_api saveVisitorSignature/, part "to_meet_signature") and the security
 * screen opens on the My Visitors tab.
 */
public class SignatureActivity extends AppCompatActivity {

    private Context context;
    private SignaturePad signaturePad;
    private ProgressDialog progressDialog;
    /**
     * Read once in onCreate and used both in the cache file name and as the last text part of the
     * upload; a missing extra leaves it null, which text() sends as an empty part.
     */
    private String visitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_signature);
        context = this;
        progressDialog = new ProgressDialog(context);
        visitId = getIntent().getStringExtra("visit_id");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Signature");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        signaturePad = findViewById(R.id.signature_pad);
        Button btn_clear = findViewById(R.id.btn_clear);
        Button btn_save = findViewById(R.id.btn_save);
        btn_clear.setOnClickListener(v -> signaturePad.clear());
        btn_save.setOnClickListener(v -> {
            // The pad's empty check keeps a blank image from being uploaded; only a drawn
            // signature reaches upload.
            if (signaturePad.isEmpty()) {
                CommonToast.showToast(context, "Please sign first");
            } else {
                upload(signaturePad.getSignatureBitmap());
            }
        });
    }

    private void upload(Bitmap signature) {
        // Named after the visit, so signing the same visit again overwrites the earlier file in
        // the cache instead of adding a new one.
        File file = new File(getCacheDir(), "signature_" + visitId + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            signature.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            CommonToast.somethingWentWrong(context);
            return;
        }
        UserDataSQLite user = new UserDataSQLite(context);
        // The part carries the file's own name, for example signature_42.png when the visit id is
        // 42, and is declared as image/png.
        MultipartBody.Part part = MultipartBody.Part.createFormData("to_meet_signature", file.getName(),
                RequestBody.create(MediaType.parse("image/png"), file));
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The text parts are passed in a fixed order (request origin, branch, academic year,
        // username, visit id) and must line up with the parameters of uploadSignature.
        CommonNetworking.getRetroClient(context, AppConfig.mobile_common_api + "saveVisitorSignature/", false)
                .create(AdminSecurityApiInterface.class)
                .uploadSignature(part, text(AppConfig.requestfrom), text(user.getBranch()), text(user.getAcademicyear()),
                        text(user.getUsername()), text(visitId))
                .enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        // The dialog is dismissed first in both callbacks, so it never stays up
                        // after a reply or a failure.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (response.isSuccessful() && response.body() != null && !response.body().getError()) {
                            CommonToast.success(context);
                            Intent intent = new Intent(context, AdminSecurity.class);
                            // The extra "signature" with value 1 is what the security screen
                            // receives from here; this activity is then finished so Back does not
                            // return to the signed pad.
                            intent.putExtra("signature", 1);
                            startActivity(intent);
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

    /**
     * Wraps one form value as a plain-text part; null becomes an empty string, so a missing
     * session value still produces a part rather than being dropped.
     */
    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen without uploading anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
