/*
 * Lets the user pick a gallery image and post it along with their branch and username. The pick
 * button starts a GET_CONTENT chooser, and onActivityResult keeps the returned Uri in picked and
 * shows a preview. upload then reads that Uri into memory and sends it through a fresh Retrofit
 * client, so a pick must come before an upload. Every outcome is reported to the user by a toast
 * or by the connection dialog.
 */
package com.galrinix.milgrasp.SuperAdmin.ImageUpload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.UploadPhoto.ApiConfig;
import com.galrinix.milgrasp.SuperAdmin.UploadPhoto.ServerResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Picks a picture from the gallery and uploads it (SuperAdminApi/upload_image2, multipart with the
 * user's branch and username, no Authorization header); needs a connection.
 */
public class UploadImage extends AppCompatActivity {

    /**
     * Request code that ties the chooser's result back to this screen; onActivityResult ignores
     * results that carry any other code.
     */
    private static final int REQUEST_PICK = 1111;
    ImageView imageView;
    /**
     * Content Uri of the last successful pick. It stays null until the first pick, and upload
     * refuses to send while it is null.
     */
    Uri picked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_image);
        imageView = findViewById(R.id.image);
        findViewById(R.id.btn_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK));
        findViewById(R.id.btn_upload).setOnClickListener(v -> upload());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser returns without RESULT_OK or without data, so the earlier pick and
        // its preview stay in place.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            picked = data.getData();
            imageView.setImageURI(picked);
        }
    }

    private void upload() {
        if (picked == null) {
            CommonToast.showToast(this, "Pick a picture first");
            return;
        }
        if (!InternetConnection.checkConnection(this)) {
            CommonInternetChecker.showConnectionErrorDialog(this);
            return;
        }
        byte[] bytes;
        // Copies the whole picture into memory in 8 KB chunks; read returns -1 at the end, which
        // ends the loop. A null stream from the resolver shows up as the NullPointerException
        // caught below.
        try (InputStream in = getContentResolver().openInputStream(picked)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            bytes = out.toByteArray();
        } catch (IOException | NullPointerException e) {
            CommonToast.showToast(this, "The picture can't be read");
            return;
        }
        UserDataSQLite user = new UserDataSQLite(this);
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("branch", RequestBody.create(MediaType.parse("text/plain"), user.getBranch()));
        parts.put("username", RequestBody.create(MediaType.parse("text/plain"), user.getUsername()));
        // The part-map key ends up inside the part's quoted name. The embedded quotes therefore
        // close the name "image" and add filename="image.jpg", so the part carries a file name the
        // way a file upload would.
        parts.put("image\"; filename=\"image.jpg", RequestBody.create(MediaType.parse("image/*"), bytes));
        // The base URL is the user's subdomain followed by the super-admin API path, and a new
        // client is built for each upload.
        new Retrofit.Builder().baseUrl(CommonSubdomain.getSubdomain(this) + AppConfig.SuperAdmin_API_URL_DEMO)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiConfig.class)
                .upload2(null, parts).enqueue(new Callback<ServerResponse>() {
                    @Override
                    public void onResponse(Call<ServerResponse> call, Response<ServerResponse> response) {
                        // Counts as uploaded only on a 2xx status with a parsed body whose success
                        // flag is set. Anything else, including a body that can't be parsed, gets
                        // the generic error toast.
                        if (response.isSuccessful() && response.body() != null && response.body().getSuccess()) {
                            CommonToast.showToast(UploadImage.this, "Uploaded");
                        } else {
                            CommonToast.somethingWentWrong(UploadImage.this);
                        }
                    }

                    @Override
                    public void onFailure(Call<ServerResponse> call, Throwable t) {
                        CommonToast.somethingWentWrong(UploadImage.this);
                    }
                });
    }
}
