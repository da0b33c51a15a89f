/*
 * Signs a user into the intra-chat screen with Firebase email/password authentication, then saves
 * the device's messaging token under that user's node and opens ICMainActivity. onCreate wires the
 * views and a submit handler. The handler turns a bare user name into an address on the app's
 * subdomain before calling loginUser. loginUser uses mAuth and usersDatabaseReference, both set in
 * onCreate, so it must not run before onCreate. The token write and the screen switch start
 * together: the activity finishes without waiting for the write, and only a toast reports the
 * write's outcome.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntrachatLoginPrefs;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

public class ICLoginActivity extends AppCompatActivity {

    private FirebaseAuth mAuth;
    Toolbar toolbar;

    EditText et_email;
    EditText et_password;
    Button btn_submit;

    Context context;

    /**
     * Node that holds one child per user id; after a successful sign-in, loginUser writes that
     * user's device_token under it.
     */
    DatabaseReference usersDatabaseReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_login);

        // Kept as a field so the anonymous listeners below can build toasts, intents and subdomain
        // lookups from the activity.
        context = this;

        mAuth = CommonChat.getAuth();

        usersDatabaseReference = CommonChat.getUsersDatabaseRefrence(context);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Login");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_email = (EditText) findViewById(R.id.et_email);
        et_password = (EditText) findViewById(R.id.et_password);
        btn_submit = (Button) findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String email = et_email.getText().toString();
                String password = et_password.getText().toString();

                // If either field is empty, nothing happens: there is no sign-in call and no
                // message.
                if (!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password)) {
                    // Any "@" counts as a full address. Otherwise the text is treated as a user
                    // name, so "alex" becomes "alex@" followed by the subdomain returned for this
                    // context.
                    if (email.contains("@")) {
                        loginUser(email, password);
                    } else {
                        loginUser(email + "@" + CommonSubdomain.getSubdomainWithoutHttp(context), password);
                    }

                }
            }
        });
    }

    /**
     * Completes asynchronously. On success, the token write and the switch to ICMainActivity both
     * start in the same callback. On failure, the user sees the exception text and then a generic
     * message.
     */
    private void loginUser(final String email, String password) {
        mAuth.signInWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
            @Override
            public void onComplete(@NonNull Task<AuthResult> task) {
                if (task.isSuccessful()) {

                    String token_id = FirebaseInstanceId.getInstance().getToken();

                    // Stored at <user id>/device_token, replacing any earlier value, so the most
                    // recent device to sign in holds the entry.
                    usersDatabaseReference.child(CommonChat.getCurrentUserId()).child("device_token").setValue(token_id)
                            .addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        Toast.makeText(context, "Token Stored", Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(context, "Error storing token", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });

                    // finish() takes the login screen off the back stack, so pressing back from
                    // the main screen does not return here. This runs right away, not after the
                    // token write completes.
                    Intent mainIntent = new Intent(context, ICMainActivity.class);
                    startActivity(mainIntent);
                    finish();

                }

                if (!task.isSuccessful()) {
                    Toast.makeText(context, "" + task.getException(), Toast.LENGTH_SHORT).show();
                    // Rethrowing the failure lets the catch clauses sort it by type. The branches
                    // at most log, so the user sees the same result for every kind of failure.
                    try {
                        throw task.getException();
                    } catch (FirebaseAuthInvalidUserException invalidEmail) {

                    } catch (FirebaseAuthInvalidCredentialsException wrongPassword) {
                        Log.d("IC", "email :" + email);
                    } catch (FirebaseNetworkException e) {
                        Log.e("IC", e.getMessage());
                    } catch (Exception e) {
                        Log.e("IC", e.getMessage());
                    }
                    // Logged for every failure type, with the stack trace attached.
                    Log.w("IC", "signInWithEmail:failed", task.getException());
                    Toast.makeText(context, "error", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Marks the given name as logged in through IntrachatLoginPrefs, writes a device_token value
     * under users/<username> in the root database, and opens ICMainActivity without any Firebase
     * sign-in.
     */
    private void loginCustomUsers(String username) {

        IntrachatLoginPrefs intrachatLoginPrefs = new IntrachatLoginPrefs(context);
        intrachatLoginPrefs.setIsUserLogin(true);
        intrachatLoginPrefs.setLoggedInUserName(username);

        FirebaseInstanceId.getInstance().getToken();

        DatabaseReference rootDatabaseReference = CommonChat.getRootDatabaseReference(context);
        rootDatabaseReference.child("users").child(username).child("device_token").setValue("fgfxg")
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Toast.makeText(context, "Token Stored", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Error storing token", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // As in loginUser, the screen change does not wait for the write callback.
        Intent mainIntent = new Intent(context, ICMainActivity.class);
        startActivity(mainIntent);
        finish();
    }

}
