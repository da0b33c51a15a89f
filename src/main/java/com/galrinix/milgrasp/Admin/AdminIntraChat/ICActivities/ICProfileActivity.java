/*
 * Shows a chat user's picture and status from the launching Intent and lets the viewer open a chat
 * with that user. onCreate reads the extras into fields, passing pic and status through
 * CommonValidation helpers so they are not null, draws the picture at 180 by 180 with
 * CommonPicasso, and wires the message button to start ICChatActivity with the same three values.
 * The up arrow closes the screen.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.ICActivities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminIntraChat.ICChatUI.ICChatActivity;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * A chat user's profile, as the staff search opens it (extras userId, the chat user id; pic;
 * status, the user's chat status; data, the whole ICGroupCreateMemberData; from): the picture
 * and status, and a button that opens the chat with the user.
 */
public class ICProfileActivity extends AppCompatActivity {

    Context context;
    String userId, pic, status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_profile);
        context = this;
        // Uses the theme's action bar without a null check, so this screen needs a theme that
        // provides one.
        getSupportActionBar().setTitle(R.string.ic_profile_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // userId is not defaulted, so a missing extra reaches ICChatActivity as null.
        userId = getIntent().getStringExtra("userId");
        pic = CommonValidation.getNonNullStringEmpty(getIntent().getStringExtra("pic"));
        status = CommonValidation.getNonNullStringNA(getIntent().getStringExtra("status"));

        ImageView ic_pic = findViewById(R.id.ic_pic);
        CommonPicasso.showImageWithPicasso(context, ic_pic, pic, 180, 180, CommonPicasso.user);
        ((TextView) findViewById(R.id.tv_status)).setText(status);
        findViewById(R.id.btn_message).setOnClickListener(v -> {
            Intent chat = new Intent(context, ICChatActivity.class);
            chat.putExtra("userId", userId);
            chat.putExtra("status", status);
            chat.putExtra("thumb_image", pic);
            startActivity(chat);
        });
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
