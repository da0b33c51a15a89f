/*
 * One screen serves both adding and editing a user. onCreate reads the extras, sets the title and,
 * in edit mode, fills the boxes. submit checks the three required boxes, then the connection, and
 * then sends either insertAdminUser or updateAdminUser with the logged-in user's branch and
 * academic year. The reply's error flag decides between a success toast with finishing and an
 * error toast; a failure leaves the form open with its input intact.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user form of user management: adds a user of the type in the "usertype" extra
 * (SuperAdminApi/insertAdminUser), or, when an "id" extra names a user, shows that user's
 * details from the extras and updates them (SuperAdminApi/updateAdminUser). Name, username and
 * password are required.
 */
public class SuperAdminAdminInsertFinal extends AppCompatActivity {

    /** The form last opened; the user lists' delete reports a slow connection on it. */
    public static Context context;

    EditText et_name, et_username, et_password, et_email, et_mobile, et_dob, et_gender, et_address;
    /**
     * id is the user being edited and is null in add mode; usertype is sent as the new or edited
     * user's type and named in the title.
     */
    String id, usertype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_admin_insert);
        context = this;
        Intent intent = getIntent();
        // A missing id extra means adding; any id, even an empty one, means editing.
        id = intent.getStringExtra("id");
        // The helper is given "Admin" for a missing type. For example, a usertype of "Parent" with
        // no id gives the title "Add Parent".
        usertype = CommonValidation.getNonNullStringCustom(intent.getStringExtra("usertype"), "Admin");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(id == null ? "Add " + usertype : "Edit " + usertype);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_name = findViewById(R.id.et_name);
        et_username = findViewById(R.id.et_username);
        et_password = findViewById(R.id.et_password);
        et_email = findViewById(R.id.et_email);
        et_mobile = findViewById(R.id.et_mobile);
        et_dob = findViewById(R.id.et_dob);
        et_gender = findViewById(R.id.et_gender);
        et_address = findViewById(R.id.et_address);
        // The boxes stay empty in add mode. In edit mode each box is filled from its extra, and a
        // missing extra leaves that box empty.
        if (id != null) {
            et_name.setText(intent.getStringExtra("fn"));
            et_username.setText(intent.getStringExtra("un"));
            et_password.setText(intent.getStringExtra("pa"));
            et_email.setText(intent.getStringExtra("em"));
            et_mobile.setText(intent.getStringExtra("mo"));
            et_dob.setText(intent.getStringExtra("do"));
            et_gender.setText(intent.getStringExtra("ge"));
            et_address.setText(intent.getStringExtra("ad"));
        }
        Button btn_submit = findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(v -> submit());
    }

    private void submit() {
        // The checks stop at the first empty required box, in the order name, username, password.
        if (CommonValidation.isEdittextEmpty(et_name, this) || CommonValidation.isEdittextEmpty(et_username, this)
                || CommonValidation.isEdittextEmpty(et_password, this)) {
            return;
        }
        // Checked after validation, so an offline user is told about empty boxes first.
        if (!CommonInternetChecker.isOnline(this)) {
            CommonToast.noNetworkFound(this);
            return;
        }
        UserDataSQLite user = new UserDataSQLite(this);
        // One client serves both calls, and the relative endpoint names resolve under the
        // super-admin API path.
        SuperAdminAdminApiInterface api = CommonNetworking.getRetroClient(this, AppConfig.SuperAdmin_API_URL_DEMO, false)
                .create(SuperAdminAdminApiInterface.class);
        // Optional boxes are sent even when empty, as empty strings, because text never returns
        // null.
        Call<SuperAdminNoticeJSONResponse> call = id == null
                ? api.insertAdminUser(AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), usertype, text(et_name),
                text(et_username), text(et_password), text(et_email), text(et_mobile), text(et_dob), text(et_gender), text(et_address))
                : api.updateAdminUser(id, AppConfig.requestfrom, user.getBranch(), user.getAcademicyear(), usertype, text(et_name),
                text(et_username), text(et_password), text(et_email), text(et_mobile), text(et_dob), text(et_gender), text(et_address));
        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(Call<SuperAdminNoticeJSONResponse> call, Response<SuperAdminNoticeJSONResponse> response) {
                // Only an explicit false error flag counts as success. A missing flag, an unparsed
                // body or a non-2xx status all lead to the generic error toast, and the form stays
                // open for another try.
                if (response.isSuccessful() && response.body() != null && Boolean.FALSE.equals(response.body().getError())) {
                    CommonToast.showToast(SuperAdminAdminInsertFinal.this, id == null ? "User added" : "User updated");
                    finish();
                } else {
                    CommonToast.somethingWentWrong(SuperAdminAdminInsertFinal.this);
                }
            }

            @Override
            public void onFailure(Call<SuperAdminNoticeJSONResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(SuperAdminAdminInsertFinal.this);
            }
        });
    }

    /**
     * Returns a box's trimmed text, so "  bob " is sent as "bob" and a box holding only spaces is
     * sent as an empty string.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the form without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
