/*
 * The submit button trims the e-mail and rejects empty input with a toast, then tries to create
 * the chat account. Only when creation succeeds does the completion callback write the chat
 * profile, send the new uid to the server, store the credentials and replace this screen with
 * ICMainActivity. Any failure stops at a toast and leaves the form filled for another try.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers the signed-in staff member for IntraChat with an e-mail and password of their own
 * (ICFirstActivity's Register): the chat account, the user's chat profile (users/&lt;chat id&gt;), the
 * chat id on the school's server (addchatidtouser) and the account in IntraChatPrefs for the next
 * automatic sign-in; then the chat home.
 */
public class ICRegisterActivity extends AppCompatActivity {

    Context context;
    EditText et_email, et_password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the login layout; only the toolbar title marks this screen as registration.
        setContentView(R.layout.activity_ic_login);
        context = this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Register");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Only the e-mail is trimmed. The password is taken exactly as typed, so leading or
            // trailing spaces are part of it.
            String email = et_email.getText().toString().trim();
            String password = et_password.getText().toString();
            if (TextUtils.isEmpty(email) || TextUtils.isEmpty(password)) {
                Toast.makeText(context, "Please enter an e-mail and a password", Toast.LENGTH_SHORT).show();
            } else {
                register(email, password);
            }
        });
    }

    private void register(final String email, final String password) {
        // On success, createUserWithEmailAndPassword also signs the new account in, which is why
        // getCurrentUser below returns the new chat user.
        CommonChat.getAuth().createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                // Shows the exception's own message, such as an address already in use or a weak
                // password, or a generic text when no exception is attached.
                Toast.makeText(context, task.getException() == null ? "Registration failed" : task.getException().getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // The profile values come from the app's local user record, so the chat name, barcode
            // and picture match the staff account.
            UserDataSQLite user = new UserDataSQLite(context);
            FirebaseUser chatUser = CommonChat.getCurrentUser();
            Map<String, String> profile = new HashMap<>();
            profile.put("device_token", FirebaseInstanceId.getInstance().getToken());
            profile.put("username", user.getUsername());
            profile.put("barcode", user.getBarcode());
            profile.put("name", user.getName());
            profile.put("status", "Hey there, I am using MilGrasp IntraChat");
            // The same picture value fills both image and thumb_image, and ICMainActivity's rows
            // read thumb_image.
            profile.put("image", user.getPic());
            profile.put("thumb_image", user.getPic());
            // setValue replaces everything under this user's profile node with the map, and the
            // code moves on without waiting for the write to finish.
            CommonChat.getCurrentUserDatabaseRefrence(context, chatUser).setValue(profile);
            CommonChat.addChatIdToUser(user.getUsername(), email, password, chatUser.getUid(), context);
            // The credentials are stored only after the account exists, so a failed registration
            // never overwrites ones already saved.
            IntraChatPrefs prefs = new IntraChatPrefs(context);
            prefs.setIntrachatEmail(email);
            prefs.setIntrachatPassword(password);
            // finish removes the register screen, so pressing back from the chat home does not
            // return here.
            startActivity(new Intent(context, ICMainActivity.class));
            finish();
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
