/*
 * Shows one user entirely from the extras it was opened with, without any request. The name
 * becomes the title, the picture is loaded from its extra and each detail fills its own text view.
 * The edit button forwards all of these extras, id and usertype included, to the user form, so
 * that form opens in update mode for the same user.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminManageAdmin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * A user's profile from a user list's row (extras pi, fn, un, do, em, mo, ge, ad, id, usertype);
 * the edit button opens the user form with the same extras.
 */
public class SuperAdminAdminProfileView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_admin_profile_view);
        final Intent intent = getIntent();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(CommonValidation.getNonNullStringEmpty(intent.getStringExtra("fn")));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Loads the picture at 120 by 120.
        CommonPicasso.showImageWithPicasso(this, (ImageView) findViewById(R.id.profile_image), intent.getStringExtra("pi"),
                120, 120, CommonPicasso.user);
        show(R.id.tv_name, intent.getStringExtra("fn"));
        show(R.id.tv_username, intent.getStringExtra("un"));
        show(R.id.tv_dob, intent.getStringExtra("do"));
        show(R.id.tv_email, intent.getStringExtra("em"));
        show(R.id.tv_mobile, intent.getStringExtra("mo"));
        show(R.id.tv_gender, intent.getStringExtra("ge"));
        show(R.id.tv_address, intent.getStringExtra("ad"));
        findViewById(R.id.edit_profile).setOnClickListener(v -> {
            startActivity(new Intent(this, SuperAdminAdminEdit.class).putExtras(intent));
            // Closing here means that returning from the form doesn't land on this screen, whose
            // values still come from the old extras.
            finish();
        });
    }

    /**
     * Every detail row goes through this one helper, so all rows get the same handling of missing
     * values.
     */
    private void show(int id, String value) {
        ((TextView) findViewById(id)).setText(CommonValidation.getNonNullStringNA(value));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the profile.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
