/*
 * Gathers the Firebase plumbing for the chat module: it builds database and storage references
 * scoped per tenant, branch and academic year, and it signs the device user into Firebase Auth,
 * registering them first when needed. Every reference helper rebuilds its path from UserDataSQLite
 * and the subdomain on each call. initFirebaseLoginOrRegistration is the entry point: it either
 * signs in straight away or asks the chat REST API whether the user already has a chat id. From
 * there control moves to registration or to login. Registration creates the Auth account, writes
 * the profile, reports the uid to the server and then logs in. Login tries two passwords in turn
 * and then stores the device token under the user's node. IntraChatPrefs is the state shared
 * across these steps: a registered flag plus the stored email and password.
 */
package com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntraChatApiReference;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICApiReferences.IntrachatJSONResponse;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonModuleNames;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommonChat {

    // default group cover
    public static String group_icon_default_url =
            "./Upload/intrachat/groupcover/default.png";

    /**
     * getAuth and getInstance both return the same FirebaseAuth singleton, so callers can use
     * either one.
     */
    public static FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public static FirebaseAuth getInstance() {
        return FirebaseAuth.getInstance();
    }

    /**
     * Returns null when nobody is signed in; initFirebaseLoginOrRegistration relies on that null
     * to decide whether to log in.
     */
    public static FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Needs a signed-in user, because getUid is called straight on the result of getCurrentUser
     * with no null check.
     */
    public static String getCurrentUserId() {
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    public static void signOutCurrentUser() {
        FirebaseAuth.getInstance().signOut();
    }

    public static FirebaseDatabase getDatabase() {
        return FirebaseDatabase.getInstance();
    }


    /**
     * Builds <subdomain first name>/<branch>/<academicyear>/<chatbot module node>, which is the
     * same prefix as getRootDatabaseReference but ends in the chatbot node instead. The values are
     * read fresh on every call, so a reference taken before the branch or year changes keeps
     * pointing at the old path.
     */
    public static DatabaseReference getRootDatabaseReferenceChatBot(
            Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain
                .getOnlyFirstNameOfSubdomain(context);
        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.chatbot);
    }

    /**
     * Root of all chat data for the current tenant, branch and academic year; the helpers below
     * add one or two children under this same prefix.
     */
    public static DatabaseReference getRootDatabaseReference(
            Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain
                .getOnlyFirstNameOfSubdomain(context);
        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat);
    }

    /**
     * Unlike the sibling helpers, branch and year pass through getNonNullStringCustom with an
     * empty fallback, so a null read from UserDataSQLite is never handed to child().
     * storeTokenInFirebase appends the uid and device_token to this node.
     */
    public static DatabaseReference getUsersDatabaseRefrence(
            Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = CommonValidation.getNonNullStringCustom(userDataSQLite.getBranch(),"");
        String academicyear = CommonValidation.getNonNullStringCustom(userDataSQLite.getAcademicyear(),"");
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("users");

    }

    /**
     * Takes the FirebaseUser explicitly, so registerUserForIntraChat can address the node of the
     * account it has just created using the user object from its own callback.
     */
    public static DatabaseReference
    getCurrentUserDatabaseRefrence(Context context, FirebaseUser firebaseUser) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("users")
                .child(firebaseUser.getUid());
    }

    /**
     * Same path as the overload above, but the uid comes from getCurrentUserId, so it needs a
     * signed-in user.
     */
    public static DatabaseReference
    getCurrentUserDatabaseRefrence(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("users")
                .child(CommonChat.getCurrentUserId());
    }

    /**
     * Parent node that holds friend requests for every chat user in this tenant, branch and year.
     */
    public static DatabaseReference
    getFriendRequestDatabaseReference(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("friend_request");
    }

    /**
     * Child of the friend_request node keyed by whatever chatuserid is passed in; no check ties it
     * to the signed-in user.
     */
    public static DatabaseReference
    getFriendRequestOfCurrentUserDatabaseReference(Context context,String chatuserid) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("friend_request")
                .child(chatuserid);
    }

    /**
     * Parent node for friend lists, keyed beneath it by chat user id, as the next helper shows.
     */
    public static DatabaseReference
    getFriendsDatabaseReference(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("friends");
    }

    /**
     * Friend list node for the given chatuserid, under the same prefix as
     * getFriendsDatabaseReference.
     */
    public static DatabaseReference
    getFriendsOfCurrentUserDatabaseReference(Context context,String chatuserid) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("friends")
                .child(chatuserid);
    }

    /**
     * Node holding group definitions; group messages sit in a sibling node, group_messages, rather
     * than inside each group.
     */
    public static DatabaseReference
    getGroupsDatabaseRefrence(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("groups");
    }

    public static DatabaseReference
    getGroupMsgsDatabaseRefrence(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("group_messages");
    }

    /**
     * Notifications node under the same tenant, branch and year prefix.
     */
    public static DatabaseReference
    getNotificationsDatabaseReference(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseDatabase.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat)
                .child("notifications");
    }


    /**
     * Mirrors the database root path in Firebase Storage, so uploaded files are split by tenant,
     * branch and year in the same way as the data.
     */
    public static StorageReference
    getRootStarageReference(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String companyName = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);

        return FirebaseStorage.getInstance()
                .getReference()
                .child(companyName)
                .child(branch)
                .child(academicyear)
                .child(CommonModuleNames.intrachat);
    }

    /**
     * Works in three cases. If the registered flag is set and a user is signed in, it does
     * nothing. If the flag is set and nobody is signed in, it logs in from stored data. If the
     * flag is unset, it asks the server, because the flag is only set once the server has accepted
     * the chat id.
     */
    public static void initFirebaseLoginOrRegistration(Context context){


        IntraChatPrefs intrachatprefs = new IntraChatPrefs(context);
        if (intrachatprefs.isUserRegisteredForIntraChat()){
            Log.d(CommonString.log_intrachat, "isUserRegisteredForIntraChat true");
            FirebaseUser getCurrentUser = CommonChat.getCurrentUser();
            if (getCurrentUser == null){
                Log.d(CommonString.log_intrachat, "getCurrentUser null");
                loginAutomatically(context);
            }
        }
        else{
            Log.d(CommonString.log_intrachat, "isUserRegisteredForIntraChat false");
            // The server is asked rather than registering at once, so a user who registered on
            // another device or lost local prefs is logged in instead of being registered again.
            checkUserRegistered(context);
        }

    }


    public static void checkUserRegistered(final Context context){

        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String branch = userDataSQLite.getBranch();
        final String academicyear = userDataSQLite.getAcademicyear();
        final String barcode = userDataSQLite.getBarcode();
        final String username = userDataSQLite.getUsername();
        String apiUrl =
                AppConfig.rest_api_intrachat +
                        "checkUserRegisteredForIC/";
        // The request identifies the user by branch, academic year, barcode and username taken
        // from UserDataSQLite, with AppConfig.requestfrom as the origin.
        CommonNetworking.getRetroClient(context, apiUrl,false)
                .create(IntraChatApiReference.class)
                .checkUserRegistered(AppConfig.requestfrom,branch,academicyear,barcode,username)
                .enqueue(new Callback<IntrachatJSONResponse>() {
                    @Override
                    public void onResponse(Call<IntrachatJSONResponse> call, Response<IntrachatJSONResponse> response) {
                        try{
                            // A null body throws here and is caught below as a server error toast.
                            // When the body reports an error, nothing happens, so the user stays
                            // signed out until the next call.
                            if (!response.body().getError()){
                                // With no chatuserid on the server the account is registered; with
                                // a chatuserid present only a login is tried.
                                if (CommonValidation.isNull(response.body().getChatuserid()))
                                    registerAutomatically(context);
                                else
                                    loginAutomatically(context);
                            }
                        }catch (Exception e){
                            CommonToast.serverErrorToast(context);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<IntrachatJSONResponse> call, Throwable t) {
                        // Only timeouts give the user feedback; any other failure is silent and
                        // leaves the user signed out.
                        if (t instanceof SocketTimeoutException){
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }
                    }
                });

    }

    /**
     * Builds the credentials and delegates to registerUserForIntraChat.
     */
    private static void registerAutomatically(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String username;
        String barcode = userDataSQLite.getBarcode();
        username = userDataSQLite.getUsername();
        String currentTime = Long.valueOf(System.currentTimeMillis() / 1000).toString();
        String userName;
        // The login name prefers the barcode, then the username, then the current time in whole
        // seconds. For example, with no barcode and a username of jdoe the name is jdoe; with
        // neither, 1234567890123 ms gives 1234567890.
        if (CommonValidation.isNotNull(barcode))
            userName = barcode;
        else
        if (CommonValidation.isNotNull(username))
            userName = username;
        else
            userName = currentTime;


        // Email and password are the same string, name@subdomain. loginUser's second attempt,
        // which uses the email as the password, depends on that.
        String email = userName + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);
        String password = userName + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);


        // The raw username and barcode go into the profile even when the login name came from the
        // timestamp fallback.
        registerUserForIntraChat(context,
                userDataSQLite.getUsername(),
                userDataSQLite.getBarcode(),
                userDataSQLite.getName(),
                email,
                password,
                userDataSQLite.getPic());
    }

    /**
     * Runs in this order: create the Auth account, write the profile map to users/<uid>, and only
     * after that write succeeds report to the server, save the prefs and log in. A failed profile
     * write is only logged, which leaves an Auth account with no chat profile and nothing saved
     * locally.
     */
    public static void registerUserForIntraChat(final Context context,
                                                final String username,
                                                final String barcode,
                                                final String name,
                                                final String email,
                                                final String password,
                                                final String pic) {

        CommonChat.getAuth()
                .createUserWithEmailAndPassword(email, password)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        if (task.isSuccessful()) {

                            // user is registered successfully
                            FirebaseUser firebaseUser = CommonChat.getCurrentUser();
                            // createUserWithEmailAndPassword signs the new user in on success, so
                            // getCurrentUser here returns the account just created.
                            final String uid = firebaseUser.getUid();
                            String device_token = FirebaseInstanceId.getInstance().getToken();

                            DatabaseReference currentUserDatabaseRefrence =
                                    CommonChat.getCurrentUserDatabaseRefrence(context,firebaseUser);

                            HashMap<String, String> userMap = new HashMap<>();
                            userMap.put("device_token", device_token);
                            userMap.put("username", username);
                            userMap.put("barcode", barcode);
                            userMap.put("name", name);
                            userMap.put("status", "Hey there, I am using MilGrasp IntraChat");
                            // The same pic value fills both image and thumb_image, so the profile
                            // starts with no separate thumbnail.
                            userMap.put("image", pic);
                            userMap.put("thumb_image", pic);

                            currentUserDatabaseRefrence.setValue(userMap)
                                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                                        @Override
                                        public void onComplete(Task<Void> task) {
                                            if (task.isSuccessful()) {

                                                Log.d(CommonString.log_intrachat, "User Stored in Firebase");

                                                // These three calls start one after another, but
                                                // addChatIdToUser is asynchronous.
                                                // loginAutomatically therefore runs before the
                                                // server has confirmed, and the registered flag is
                                                // set later in that request's callback.
                                                addChatIdToUser(username,email,password,uid,context);
                                                saveEmailPassToPrefs(context, email);
                                                loginAutomatically(context);
                                            } else {

                                                Log.d(CommonString.log_intrachat, "Error in storing information !");
                                            }
                                        }
                                    });
                        } else {

                            Log.d(CommonString.log_intrachat, "registering WithEmail:failed", task.getException());
                            // The failure is only logged through showException; nothing is retried
                            // and the registered flag stays unchanged.
                            showException(task,email,password);
                        }
                    }
                });
    }

    /**
     * Sends the Firebase uid to the server as the user's chat id. The registered flag in
     * IntraChatPrefs follows the outcome: true only for a non-null body with no error, and false
     * for an error body, a null body or a network failure. That flag is what
     * initFirebaseLoginOrRegistration checks next time.
     */
    public static void addChatIdToUser(final String username,
                                       final String email,
                                       final String password,
                                       final String chatuserid,
                                       final Context context){

        final IntraChatPrefs intrachatprefs = new IntraChatPrefs(context);
        String apiUrl = AppConfig.rest_api_intrachat + "/addchatidtouser/";
        // The email value is passed in two argument positions of addUserToServer; the password
        // parameter of this method is not sent.
        CommonNetworking.getRetroClient(context, apiUrl, false)
                .create(IntraChatApiReference.class)
                .addUserToServer(AppConfig.requestfrom,
                        username,
                        email,
                        email,
                        chatuserid)
                .enqueue(new Callback<IntrachatJSONResponse>() {
                    @Override
                    public void onResponse(Call<IntrachatJSONResponse> call, Response<IntrachatJSONResponse> response) {

                        if (response.body() == null || response.body().getError()) {

                            Log.d(CommonString.log_intrachat, "User failed to store in server!");
                            intrachatprefs.setUserRegisteredForIntraChat(false);
                        } else {

                            Log.d(CommonString.log_intrachat, "User Stored in server");
                            intrachatprefs.setUserRegisteredForIntraChat(true);
                        }

                    }

                    @Override
                    public void onFailure(Call<IntrachatJSONResponse> call, Throwable t) {
                        // String.valueOf keeps the log call from receiving null when the throwable
                        // has no message.
                        Log.d(CommonString.log_intrachat, String.valueOf(t.getMessage()));
                        intrachatprefs.setUserRegisteredForIntraChat(false);
                        if (t instanceof SocketTimeoutException){
                            CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                        }
                    }
                });

    }

    // Save email to pref, also as the password
    public static void saveEmailPassToPrefs(Context context, String email) {
        // loginAutomatically reads the email saved here back later, so a login name built from the
        // timestamp fallback can still be found.
        IntraChatPrefs intrachatprefs = new IntraChatPrefs(context);
        intrachatprefs.setIntrachatEmail(email);
        intrachatprefs.setIntrachatPassword(email);
    }

    /**
     * Rebuilds the registration email without the timestamp fallback. That is why a pref email,
     * when present, replaces the generated one: it is the only place an account registered under a
     * timestamp name can be recovered from.
     */
    private static void loginAutomatically(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String barcode = userDataSQLite.getBarcode();
        String username = userDataSQLite.getUsername();
        String userName = "";
        if (CommonValidation.isNotNull(barcode))
            userName = barcode;
        else
        if (CommonValidation.isNotNull(username))
            userName = username;

        String email = userName + "@" + CommonSubdomain.getSubdomainWithoutHttp(context);
        // a stored email takes precedence over the generated one
        IntraChatPrefs intrachatprefs = new IntraChatPrefs(context);
        String prefs_email = intrachatprefs.getIntrachatEmail();
        if (!CommonValidation.isNull(prefs_email)) {
            email = prefs_email;
        }
        intrachatprefs.getIntrachatPassword();
        // The catch only shows a short toast; the sign-in itself is asynchronous, so its failures
        // arrive in loginUser's listeners and not here.
        try {
            loginUser(context, email);
        } catch (Exception e) {
            Toast.makeText(context, "loginUser", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The first password is the SQLite password joined with @ and the subdomain's first name, for
     * example secret@school. Both attempts end in storeTokenInFirebase on success and in
     * showException on failure.
     */
    public static void loginUser(final Context context,
                                 final String email) {

        FirebaseAuth mAuth = CommonChat.getAuth();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String key = userDataSQLite.getPassword() + "@" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        final String passfinal = key;

        // try the stored password first, then fall back to the email as password
        mAuth.signInWithEmailAndPassword(email, passfinal)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 1 true email, password");
                            storeTokenInFirebase(context, "1 email, password");
                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 1 false email, password");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed email, password", task.getException());
                            // showException only logs, so the second attempt always follows a
                            // first failure, whatever the cause.
                            showException(task,email,passfinal);

                            // This attempt matches the credentials that registerAutomatically and
                            // changePassword set, where the password equals the email.
                            mAuth.signInWithEmailAndPassword(email, email)
                                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                        @Override
                                        public void onComplete(Task<AuthResult> task) {

                                            if (task.isSuccessful()) {
                                                Log.d(CommonString.log_intrachat, "isSuccessful 2 true email, email");
                                                storeTokenInFirebase(context, "2 email, email");
                                            } else {
                                                Log.d(CommonString.log_intrachat, "isSuccessful 2 false email, email");
                                                Log.d(CommonString.log_intrachat, "signInWithEmail:failed email, email", task.getException());
                                                showException(task,email,email);

                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    public static void loginWithOldPass(Context context,String email, String password){
        String com = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        if (com.equalsIgnoreCase(CommonString.billimoria))
        {
            loginUserBillimoria(context, email, "123456@" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context));
        }
        else
        if (com.equalsIgnoreCase(CommonString.development)){
            loginUserDev(context, email,  password + "@" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context));
        }
    }

    /**
     * Signs in with the supplied password and, on success, stores the device token and resets the
     * password to the email through changePassword. That brings the account in line with
     * loginUser's email-as-password attempt.
     */
    public static void loginUserBillimoria(final Context context,
                                           final String email,
                                           final String oldpass) {
        FirebaseAuth mAuth = CommonChat.getAuth();
        mAuth.signInWithEmailAndPassword(email, oldpass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 3 true email, oldpass");
                            storeTokenInFirebase(context, "email, oldpass billi");
                            changePassword(context, email );
                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 3 false email, oldpass");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed billi email, oldpass", task.getException());
                            showException(task,email,oldpass);
                        }

                    }
                });

    }


    /**
     * Does the same as loginUserBillimoria, with only the log labels differing: sign in with the
     * old password, store the token, then switch the password to the email.
     */
    public static void loginUserDev(final Context context,
                                    final String email,
                                    final String oldpass) {

        FirebaseAuth mAuth = CommonChat.getAuth();
        mAuth.signInWithEmailAndPassword(email, oldpass)
                .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        if (task.isSuccessful()) {
                            Log.d(CommonString.log_intrachat, "isSuccessful 4 true email, oldpass");
                            storeTokenInFirebase(context, "email, oldpass, dev");
                            changePassword(context, email);

                        } else {
                            Log.d(CommonString.log_intrachat, "isSuccessful 4 false email, oldpass");
                            Log.d(CommonString.log_intrachat, "signInWithEmail:failed dev email, oldpass", task.getException());
                            showException(task,email,oldpass);
                        }

                    }
                });

    }

    /**
     * Writes the current device token to users/<uid>/device_token, overwriting the old value,
     * which is why every successful login calls it. It needs a signed-in user for
     * getCurrentUserId. The which argument only labels the log line.
     */
    public static void storeTokenInFirebase(Context context,final String which){

        final DatabaseReference mUserDatabase = CommonChat.getUsersDatabaseRefrence(context);
        String get_device_token = FirebaseInstanceId.getInstance().getToken();
        mUserDatabase
                .child(CommonChat.getCurrentUserId())
                .child("device_token")
                .setValue(get_device_token)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (task.isSuccessful()){
                            Log.d(CommonString.log_intrachat, "Token Stored " + which);
                        }
                        else{
                            Log.d(CommonString.log_intrachat, "Token Store failed" + which);
                        }

                    }
                });
    }

    /**
     * Rethrows the task's exception so a catch chain can sort it by type. An invalid user is
     * dropped silently, wrong credentials log the email, and network or other errors log their
     * message. If getException returned null, throw null would raise a NullPointerException, which
     * the last catch would handle. Every caller shown passes a failed task.
     */
    public static void showException(Task task, final String email, final String password){
        try {
            throw task.getException();
        } catch (FirebaseAuthInvalidUserException invalidEmail) {

        } catch (FirebaseAuthInvalidCredentialsException wrongPassword) {

            Log.d(CommonString.log_intrachat, "email :" + email);

        } catch (FirebaseNetworkException e){
            Log.d(CommonString.log_intrachat, e.getMessage());
        }
        catch (Exception e) {

            Log.d(CommonString.log_intrachat, e.getMessage());
        }
    }

    /**
     * Sets the Auth password to the email. On success it saves the email to prefs and runs
     * loginUser again, whose email-as-password attempt then matches. Both callers shown run it
     * right after a successful sign-in, and a null user only logs.
     */
    public static void changePassword(final Context context,
                               final String email) {

        final FirebaseUser user = CommonChat.getCurrentUser();
        if (user != null){
            user.updatePassword(email)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                Log.d(CommonString.log_intrachat, "User password updated.");
                                saveEmailPassToPrefs(context, email);
                                loginUser(context, email);
                            } else {
                                Log.d(CommonString.log_intrachat, "User password update failed");
                            }
                        }
                    });
        } else{
            Log.d(CommonString.log_intrachat, "user is null to chang password");
        }

    }

    /**
     * Reauthenticates with the user's email as both email and password, and only on success calls
     * updatePassword with that same email. A null current user does nothing, and a failed
     * reauthentication is only logged, while a failed update shows a toast.
     */
    public static void changePassword2(final Context context) {
        final FirebaseUser user = CommonChat.getCurrentUser();
        if (user != null) {
            final String email = user.getEmail();
            AuthCredential authCredential = EmailAuthProvider.getCredential(email, email);
            user.reauthenticate(authCredential)
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                user.updatePassword(email)
                                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                                            @Override
                                            public void onComplete(Task<Void> task) {
                                                if (task.isSuccessful()) {
                                                    Log.d(CommonString.log_intrachat, "Password Successfully Modified");
                                                } else {
                                                    CommonToast.somethingWentWrong(context);
                                                }
                                            }
                                        });
                            } else {
                                Log.d(CommonString.log_intrachat, "Auth failed");
                            }
                        }
                    });
        }
    }

}
