/*
 * Gets the signed-in app user into IntraChat, which is backed by Firebase Auth and Realtime
 * Database, creating the chat account first when needed. onCreate checks a preference flag: if it
 * is set, it logs in at once; if not, it asks the IntraChat REST server whether a chat user id
 * exists, and either registers or logs in. Registration creates the Firebase account, writes a
 * profile node, reports the uid to the server, saves the email and then logs in. Login tries a
 * chain of passwords in turn, each step starting the next only from the previous step's failure
 * callback. Every successful sign-in ends in storeTokenInFirebase, which opens ICMainActivity and
 * finishes this activity.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.iid.FirebaseInstanceId;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntraChatApiReference;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntrachatJSONResponse;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Entry screen for IntraChat; the static helpers below cast their Context to Activity, so callers
 * must pass an Activity.
 */
public class ICFirstActivity extends AppCompatActivity {

    String burl;
    Context context;

    IntraChatPrefs intraChatPrefs;
    UserDataSQLite userDataSQLite;

    /**
     * Identity of the app user, read once from SQLite in onCreate and sent to the registration
     * check.
     */
    String branch;
    String academicyear;
    String barcode;
    String username;

    /**
     * Manual buttons open the register or login screens and finish this one; the Auto buttons run
     * the same automatic flows that onCreate may already have started.
     */
    Button btnRegister;
    Button btnRegisterAuto;
    Button btnLogin;
    Button btnLoginAuto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_first);
        context = this;

        burl = CommonSubdomain.getSubdomain(this);

        userDataSQLite = new UserDataSQLite(context);
        intraChatPrefs = new IntraChatPrefs(context);

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        barcode = userDataSQLite.getBarcode();
        username = userDataSQLite.getUsername();


        btnRegister = (Button) findViewById(R.id.btnRegister);
        btnRegisterAuto = (Button) findViewById(R.id.btnRegisterAuto);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLoginAuto = (Button) findViewById(R.id.btnLoginAuto);

        // A set flag skips the server round trip; addChatIdToUser sets it only after the server
        // accepts the chat id.
        if (intraChatPrefs.isUserRegisteredForIntraChat()) {
            loginAutomatically(context);
        } else {
            checkUserRegistered();
        }

        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ICRegisterActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnRegisterAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerAutomatically();
            }
        });

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ICLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btnLoginAuto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginAutomatically(context);
            }
        });
    }

    /**
     * Asks the server whether this user has an IntraChat id: null body or error flag only closes
     * the dialog, an empty chatuserid starts automatic registration, and any other value starts
     * automatic login.
     */
    public void checkUserRegistered() {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Checking your credentials, Please wait...");
        progressDialog.show();

        // The endpoint path is appended to the base so that the Retrofit client is built with a
        // per-call base URL.
        String BASE_URL = AppConfig.rest_api_intrachat + "checkUserRegisteredForIC/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, BASE_URL, false);

        IntraChatApiReference apiService = retrofit.create(IntraChatApiReference.class);
        Call<IntrachatJSONResponse> call = apiService.checkUserRegistered(AppConfig.requestfrom, branch, academicyear, barcode, username);

        call.enqueue(new Callback<IntrachatJSONResponse>() {
            @Override
            public void onResponse(Call<IntrachatJSONResponse> call, Response<IntrachatJSONResponse> response) {
                progressDialog.dismiss();
                // A missing body is treated the same as an error flag, so getChatuserid below
                // never runs on a null body.
                boolean error = response.body() == null || response.body().getError();
                if (error) {
                    progressDialog.dismiss();
                    Log.d("Spinnner", "");
                } else {
                    String chatuserid = response.body().getChatuserid();
                    if (CommonValidation.isNull(chatuserid)) {
                        Toast.makeText(getApplicationContext(), "You are not registered for IntraChat Yet !", Toast.LENGTH_SHORT).show();
                        Toast.makeText(getApplicationContext(), "Click on the \"Start Chat\" Button to get started", Toast.LENGTH_SHORT).show();
                        registerAutomatically();
                    } else {
                         loginAutomatically(context);
                    }
                }

            }

            @Override
            public void onFailure(Call<IntrachatJSONResponse> call, Throwable t) {
                progressDialog.dismiss();
                // Only timeouts are shown to the user; other network failures close the dialog
                // with no message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds the Firebase login from the first non-empty of barcode, username or the current time
     * in seconds, plus "@" and the subdomain host; the email and password are the same string.
     * Example: empty barcode and username "u42" give "u42@" followed by the host for both.
     */
    private void registerAutomatically() {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        String barcode = userDataSQLite.getBarcode();
        String username = userDataSQLite.getUsername();
        // Whole seconds, so two registrations in the same second without barcode or username get
        // the same login.
        Long tsLong = System.currentTimeMillis() / 1000L;
        String ts = tsLong.toString();

        if (CommonValidation.isNotNull(barcode)) {
            barcode = barcode;
        } else if (CommonValidation.isNotNull(username)) {
            barcode = username;
        } else {
            barcode = ts;
        }

        String email = barcode + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);
        String password = barcode + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);

        // The raw SQLite barcode and username are passed for the profile, not the fallback value
        // chosen above.
        registerUserForIntraChat(userDataSQLite.getUsername(), userDataSQLite.getBarcode(),
                userDataSQLite.getName(), email, password, userDataSQLite.getPic());
    }

    /**
     * Creates the Firebase account and then writes the profile under the current user's node. Only
     * after that write succeeds does it report the uid to the server, save the email to prefs and
     * log in; those three steps start without waiting for each other.
     */
    public void registerUserForIntraChat(final String username, final String barcode, final String name, final String email, final String password, final String pic) {
        CommonChat.getAuth().createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            // createUserWithEmailAndPassword leaves the new account signed in,
                            // which is why the current user here is the one just created.
                            FirebaseUser current_user = CommonChat.getCurrentUser();
                            final String uid = current_user.getUid();
                            DatabaseReference currentUserDatabaseRefrence = CommonChat.getCurrentUserDatabaseRefrence(context, current_user);

                            String token_id = FirebaseInstanceId.getInstance().getToken();
                            // Profile fields stored in the database; image and thumb_image both
                            // take the same pic value.
                            final Map<String, String> map = new HashMap<>();
                            map.put("device_token", token_id);
                            map.put("username", username);
                            map.put("barcode", barcode);
                            map.put("name", name);
                            map.put("status", "Hey there, I am using MilGrasp IntraChat");
                            map.put("image", pic);
                            map.put("thumb_image", pic);

                            currentUserDatabaseRefrence.setValue(map).addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(@NonNull Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        Log.d(CommonString.log_intrachat, "User Stored in Firebase");
                                        addChatIdToUser(username, email, password, uid, context);
                                        saveEmailPassToPrefs(context, email);
                                        loginAutomatically(context);
                                    } else {
                                        Log.d(CommonString.log_intrachat, "Error in storing information !");
                                    }
                                }
                            });

                        } else {
                            // A failed create, for example when the email is already in use, only
                            // logs through showException; no login is tried.
                            Log.d(CommonString.log_intrachat, "registering WithEmail:failed", task.getException());
                            showException(task,email,password);
                        }
                    }
                });
    }

    /**
     * Reports the Firebase uid to the IntraChat server and records the outcome in the registered
     * flag, false on an error body or transport failure, so that the next onCreate checks with the
     * server again.
     */
    public void addChatIdToUser(String username, String useremail, String password, String chatuserid, final Context context) {

        final IntraChatPrefs intrachatprefs = new IntraChatPrefs(context);

        String ic_url = AppConfig.rest_api_intrachat + "/addchatidtouser/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, ic_url, false);

        IntraChatApiReference apiService =
                retrofit.create(IntraChatApiReference.class);
        // The email is sent in both of the two middle arguments.
        Call<IntrachatJSONResponse> call = apiService.addUserToServer(AppConfig.requestfrom, username, useremail, useremail, chatuserid);
        call.enqueue(new Callback<IntrachatJSONResponse>() {
            @Override
            public void onResponse(Call<IntrachatJSONResponse> call, Response<IntrachatJSONResponse> response) {
                boolean error = response.body() == null || response.body().getError();
                if (error) {
                    Log.d(CommonString.log_intrachat, "User failed to store in server!");
                    intrachatprefs.setUserRegisteredForIntraChat(false);
                } else {
                    Log.d(CommonString.log_intrachat, "User Stored in server");
                    intrachatprefs.setUserRegisteredForIntraChat(true);
                }
            }

            @Override
            public void onFailure(Call<IntrachatJSONResponse> call, Throwable t) {
                // String.valueOf keeps a null message from reaching Log.d.
                Log.d(CommonString.log_intrachat, String.valueOf(t.getMessage()));
                intrachatprefs.setUserRegisteredForIntraChat(false);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Stores the email in both the email and the password preference, matching the registration
     * and changePassword flows, where the password equals the email.
     */
    public static void saveEmailPassToPrefs(Context context, String email) {
        IntraChatPrefs intraChatPrefs = new IntraChatPrefs(context);
        intraChatPrefs.setIntrachatEmail(email);
        intraChatPrefs.setIntrachatPassword(email);
    }

    /**
     * Rebuilds the login email as registerAutomatically does (barcode, else username, else empty,
     * plus "@" and the host), but an email saved in prefs wins. Example: barcode "B17" gives
     * "B17@" plus the host unless prefs hold another email. The timestamp fallback of registration
     * is not reproduced here.
     */
    private void loginAutomatically(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String barcode = userDataSQLite.getBarcode();
        String username = userDataSQLite.getUsername();

        String email = "";
        if (CommonValidation.isNotNull(barcode)) {
            email = barcode;
        } else if (CommonValidation.isNotNull(username)) {
            email = username;
        } else {
            email = "";
        }

        // With both ids empty this yields just "@" and the host, which sign-in would reject unless
        // prefs supply an email.
        email = email + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);

        IntraChatPrefs intraChatPrefs = new IntraChatPrefs(context);
        String intrachatEmail = intraChatPrefs.getIntrachatEmail();
        if(!CommonValidation.isNull(intrachatEmail)){
            email = intrachatEmail;
        }
        String intrachatPassword = intraChatPrefs.getIntrachatPassword();
        loginUser(context, email, intrachatPassword);
    }

    /**
     * Tries three password sources in order: the SQLite password plus "@" plus the first part of
     * the subdomain, then the password argument, then loginWithOldPass. Each success calls
     * storeTokenInFirebase, which leaves this screen.
     */
    public static void loginUser(final Context context, String email, final String password) {
        final FirebaseAuth mAuth = CommonChat.getAuth();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        // Example: stored password "pw" and first subdomain part "abc" give "pw@abc"; the password
        // argument is only used on the second attempt.
        String pass = userDataSQLite.getPassword() + "@" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        final String emailfinal = email;
        final String passfinal = pass;
        mAuth.signInWithEmailAndPassword(emailfinal, pass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 1 true email, password");
                            storeTokenInFirebase(context, "1 email, password");
                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 1 false email, password");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed email, password", task.getException());
                            showException(task, emailfinal, passfinal);
                            // Second attempt, started only from the first attempt's failure
                            // callback so that the tries never overlap.
                            mAuth.signInWithEmailAndPassword(emailfinal, password)
                                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(@NonNull Task<AuthResult> task) {
                                            if (task.isSuccessful()) {
                                                Log.d(CommonString.log_intrachat, "isSuccessful 2 true email, email");
                                                storeTokenInFirebase(context, "2 email, email");
                                            } else {
                                                Log.d(CommonString.log_intrachat, "isSuccessful 2 false email, email");
                                                Log.d(CommonString.log_intrachat, "signInWithEmail:failed email, email", task.getException());
                                                showException(task, emailfinal, emailfinal);
                                                // Last resort once both sign-ins fail.
                                                loginWithOldPass(context, emailfinal);
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Uses a fixed prefix plus "@" and the first part of the subdomain as the password. It only
     * tries it when that first part matches one of two CommonString constants; for any other
     * subdomain the chain stops here with nothing shown to the user.
     */
    public static void loginWithOldPass(Context context, String email) {
        String burl = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String oldpass = "123456@" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        if (burl.equalsIgnoreCase(CommonString.billimoria)) {
            loginUserBillimoria(context, email, oldpass);
        } else if (burl.equalsIgnoreCase(CommonString.development)) {
            loginUserDev(context, email, oldpass);
        }
    }

    /**
     * On success it saves the token and opens the main screen, then resets the password to the
     * email through changePassword.
     */
    public static void loginUserBillimoria(final Context context, final String email, final String oldpass) {
        final FirebaseAuth mAuth = CommonChat.getAuth();
        mAuth.signInWithEmailAndPassword(email, oldpass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 3 true email, oldpass");
                            storeTokenInFirebase(context, "email, oldpass school");
                            changePassword(context, email);
                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 3 false email, oldpass");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed school email, oldpass", task.getException());
                            showException(task, email, oldpass);
                        }
                    }
                });
    }

    /**
     * Same steps as loginUserBillimoria, differing only in the log text.
     */
    public static void loginUserDev(final Context context, final String email, final String oldpass) {
        final FirebaseAuth mAuth = CommonChat.getAuth();
        mAuth.signInWithEmailAndPassword(email, oldpass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 4 true email, oldpass");
                            storeTokenInFirebase(context, "email, oldpass, dev");
                            changePassword(context, email);
                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 4 false email, oldpass");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed dev email, oldpass", task.getException());
                            showException(task, email, oldpass);
                        }
                    }
                });
    }

    /**
     * Writes this device's instance token to users/<uid>/device_token for the signed-in user. It
     * starts ICMainActivity and finishes the calling Activity right away, without waiting for that
     * write; the result is only logged, tagged with the which label.
     */
    public static void storeTokenInFirebase(final Context context, final String which) {
        DatabaseReference usersDatabaseReference = CommonChat.getUsersDatabaseRefrence(context);
        String token_id = FirebaseInstanceId.getInstance().getToken();
        // getCurrentUserId is read right after a successful sign-in, so it refers to the account
        // just signed in.
        usersDatabaseReference.child(CommonChat.getCurrentUserId()).child("device_token").setValue(token_id)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "Token Stored " + which);
                        } else {
                            Log.d(CommonString.log_intrachat, "Token Store failed" + which);
                        }
                    }
                });
        // The cast throws ClassCastException if the Context is not an Activity.
        Intent intent = new Intent(context, ICMainActivity.class);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Rethrows the task's exception so that the catch clauses can sort it by type; every branch
     * only logs, and an unknown user logs nothing.
     */
    public static void showException(Task task,String email,String password){
        try {
            // If the task holds no exception, throw raises NullPointerException, which the final
            // catch takes.
            throw task.getException();
        }  catch(FirebaseAuthInvalidUserException invalidEmail) {

        } catch(FirebaseAuthInvalidCredentialsException wrongPassword) {
            Log.d(CommonString.log_intrachat, "email :"+ email);
        } catch(FirebaseNetworkException weakPassword) {
            Log.d(CommonString.log_intrachat, weakPassword.getMessage());
        } catch(Exception e) {
            Log.d(CommonString.log_intrachat, e.getMessage());
        }
    }

    /**
     * Sets the signed-in user's password to the email string; on success it saves that email to
     * prefs and runs loginUser again with the email as the password. That second run, if it signs
     * in, opens the main screen again.
     */
    public static void changePassword(final Context context, final String email) {
        FirebaseUser firebaseUser = CommonChat.getCurrentUser();
        if (firebaseUser != null) {
            // updatePassword needs the recent sign-in made just before by loginUserBillimoria or
            // loginUserDev.
            firebaseUser.updatePassword(email)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.d(CommonString.log_intrachat, "User password updated.");
                                saveEmailPassToPrefs(context, email);
                                loginUser(context, email, email);
                            } else {
                                Log.d(CommonString.log_intrachat, "User password update failed");
                            }
                        }
                    });
        } else {
            Log.d(CommonString.log_intrachat, "user is null to chang password");
        }
    }


}
