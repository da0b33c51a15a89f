/*
 * Shows the signed-in user's details from the local database in editable fields, lets the user
 * pick a gallery image and crop it square, and on save posts every field plus the optional picture
 * as one multipart request through Retrofit. Picking and cropping arrive as two activity results:
 * the pick result starts the crop, and the crop result sets cropped, which save() later reads.
 * Only a reply whose error is exactly false counts as success; then the local user row is updated,
 * with the returned picture path if there is one, and the screen finishes with RESULT_OK.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The signed-in user's own profile to edit: name, e-mail, phone, date of birth and address, and a
 * new picture picked from the gallery and cropped square. Saved with Common/updateuserprofile/
 * (multipart; the picture as "pic" when one was chosen); the reply's result is the stored
 * picture's path, kept with the details in the local user row. Name is required.
 */
public class EditUserProfileWithCrop extends AppCompatActivity {

    /**
     * The relative path is resolved against the base URL built in save(); when pic is null
     * Retrofit leaves that part out and only the text fields are sent.
     */
    interface ProfileApi {
        @Multipart
        @POST("updateuserprofile/")
        Call<Result> updateProfile(@Part MultipartBody.Part pic, @PartMap Map<String, RequestBody> fields);
    }

    EditText et_name, et_email, et_phone, et_dob, et_address;
    ImageView profile_image;
    /**
     * Stays null until a crop finishes; save() attaches a picture only when it is set.
     */
    Uri cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_user_profile_with_crop);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Edit Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A key missing from the map gives null, which the text fields show as empty.
        HashMap<String, String> user = new SQLiteHandler(this).getUserDetails();
        profile_image = findViewById(R.id.profile_image);
        et_name = findViewById(R.id.et_name);
        et_email = findViewById(R.id.et_email);
        et_phone = findViewById(R.id.et_phone);
        et_dob = findViewById(R.id.et_dob);
        et_address = findViewById(R.id.et_address);
        et_name.setText(user.get("name"));
        et_email.setText(user.get("email"));
        et_phone.setText(user.get("phone"));
        et_dob.setText(user.get("dob"));
        et_address.setText(user.get("address"));
        // A null stored picture path is turned into "" before it reaches the image helper; the
        // view is drawn at 120 by 120.
        CommonPicasso.showImageWithPicasso(this, profile_image, CommonValidation.getNonNullStringEmpty(user.get("pic")),
                120, 120, CommonPicasso.user);
        findViewById(R.id.btn_change_pic).setOnClickListener(v -> Crop.pickImage(this));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
            // Every crop writes to the same profile.jpg in the cache, replacing any earlier crop;
            // a cancelled pick or crop leaves cropped as it was.
            Crop.of(result.getData(), Uri.fromFile(new File(getCacheDir(), "profile.jpg"))).asSquare().start(this);
        } else if (requestCode == Crop.REQUEST_CROP && resultCode == RESULT_OK) {
            cropped = Crop.getOutput(result);
            // ImageView ignores setImageURI with the URI it already shows, and each crop reuses
            // the same file URI, so clearing first forces the new crop to be redrawn.
            profile_image.setImageURI(null);
            profile_image.setImageURI(cropped);
        }
    }

    private void save() {
        // Name is the only field checked; the others may be sent empty.
        if (CommonValidation.isEdittextEmpty(et_name, this)) {
            return;
        }
        if (!CommonInternetChecker.isOnline(this)) {
            CommonToast.noNetworkFound(this);
            return;
        }
        UserDataSQLite user = new UserDataSQLite(this);
        Map<String, RequestBody> fields = new HashMap<>();
        // text() turns null into "", so every key is always sent; a user with no stored branch
        // still sends branch as an empty part.
        fields.put("requestfrom", text(AppConfig.requestfrom));
        fields.put("branch", text(user.getBranch()));
        fields.put("username", text(user.getUsername()));
        fields.put("usertype", text(user.getUsertype()));
        fields.put("name", text(value(et_name)));
        fields.put("email", text(value(et_email)));
        fields.put("phone", text(value(et_phone)));
        fields.put("dob", text(value(et_dob)));
        fields.put("address", text(value(et_address)));
        MultipartBody.Part pic = null;
        // getPath() works as a file path here because the crop was told to write to a file URI.
        if (cropped != null && cropped.getPath() != null) {
            File file = new File(cropped.getPath());
            pic = MultipartBody.Part.createFormData("pic", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        new Retrofit.Builder().baseUrl(CommonSubdomain.getSubdomain(this) + AppConfig.rest_api_common)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ProfileApi.class)
                .updateProfile(pic, fields).enqueue(new Callback<Result>() {
                    @Override
                    public void onResponse(Call<Result> call, Response<Result> response) {
                        Result body = response.body();
                        // Success needs a 2xx status, a parsed body and error exactly false; a
                        // reply that omits error is treated as a failure.
                        if (!response.isSuccessful() || body == null || !Boolean.FALSE.equals(body.getError())) {
                            CommonToast.somethingWentWrong(EditUserProfileWithCrop.this);
                            return;
                        }
                        SQLiteHandler db = new SQLiteHandler(EditUserProfileWithCrop.this);
                        // An empty or null result means no picture path came back, so the local
                        // row is updated without one.
                        if (CommonValidation.getNonNullStringEmpty(body.getResult()).isEmpty()) {
                            db.updateAdminDetails(EditUserProfileWithCrop.this, value(et_name), value(et_email), value(et_phone),
                                    value(et_dob), value(et_address));
                        } else {
                            db.updateAdminDetailsWithPic(EditUserProfileWithCrop.this, value(et_name), value(et_email), value(et_phone),
                                    value(et_dob), value(et_address), body.getResult());
                        }
                        CommonToast.showToast(EditUserProfileWithCrop.this, "Profile updated");
                        // RESULT_OK tells the opening screen that the stored details changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailure(Call<Result> call, Throwable t) {
                        // Reached on network errors or when the reply can't be converted to
                        // Result; the form stays open with its input.
                        CommonToast.somethingWentWrong(EditUserProfileWithCrop.this);
                    }
                });
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), CommonValidation.getNonNullStringEmpty(value));
    }

    private static String value(EditText editText) {
        // Trimmed, so the same values are both sent and saved locally.
        return editText.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
