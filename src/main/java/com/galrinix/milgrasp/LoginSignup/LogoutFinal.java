/*
 * Tears down a signed-in user's local state and sends the app back to LoginActivity. The
 * confirmation dialog's Yes handler runs a fixed sequence: it saves last-active data, clears the
 * login session, chat, notifications, Realm stores and shared preferences, asks the server to
 * delete the FCM token, refreshes the notice widget and cancels the reminder alarm. The navigation
 * itself happens inside deleteTokenFromServer, either at once when no token exists or later in the
 * network callback. storeRegistrationTokenToServer, subscribeAsync.onPostExecute and logout each
 * also navigate on their own. The context handed in must be an Activity, because the constructor
 * casts it and every navigation path finishes it after starting LoginActivity.
 */
package com.galrinix.milgrasp.LoginSignup;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.AccountHeaderBuilder;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CurrentDeviceInfo;
import com.galrinix.milgrasp.Admin.AdminComplaintDesk.ComplaintData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminIntraChat.CommonIC.CommonChat;
import com.galrinix.milgrasp.Admin.AdminIntraChat.ICSessions.IntraChatPrefs;
import com.galrinix.milgrasp.Admin.AdminMyComplaint.MyComplaintData;
import com.galrinix.milgrasp.Admin.AdminMyRequestDesk.MyRequestData;
import com.galrinix.milgrasp.Admin.AdminRequestDesk.RequestData;
import com.galrinix.milgrasp.Admin.AdminWidget.NoticeWidget.NoticeWidgetProvider;
import com.galrinix.milgrasp.Common.CommonAPKUpdate;
import com.galrinix.milgrasp.Common.CommonDrawerOffline;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.FirbasePushNotification.PushNotificationData;
import com.galrinix.milgrasp.LastActive.LastActive;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Reminder.AlarmReceiver;
import com.galrinix.milgrasp.Reminder.NotificationScheduler;
import com.galrinix.milgrasp.Student.StudentDashboard.StudentDashboardFragment;
import com.galrinix.milgrasp.Student.StudentDashboard.StudentDashboardSetting;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.sessionsqlite.ParentChildPrefs;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SessionClassDesignationSpinner;
import com.galrinix.milgrasp.sessionsqlite.SessionComingSoon;
import com.galrinix.milgrasp.sessionsqlite.SessionHomework;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.SessionSignupUsername;
import com.galrinix.milgrasp.sessionsqlite.SessionTwoStepVerification;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutFinal {
    Context context;
    /**
     * Shared with the network callbacks and onPostExecute, which dismiss whichever instance is
     * stored here when they run; the Yes handler replaces it with a fresh dialog.
     */
    ProgressDialog progressDialog;
    SQLiteHandler db;
    SessionManager session;
    Activity activity;
    /**
     * Filled once from CommonAPKUpdate.getDeviceInfo; device is posted by deleteTokenFromServer.
     */
    final String device;
    final String model;
    final String imei;

    /**
     * The cast to Activity throws ClassCastException for a non-Activity context, such as an
     * application context. The device-info array is read at indexes 0 to 2, so it must hold at
     * least three entries.
     */
    public LogoutFinal(Context context)
    {
        this.context=context;
        progressDialog=new ProgressDialog(context);
        db = new SQLiteHandler(context);
        session = new SessionManager(context);
       activity=(Activity)context;
        String deviceAndemobileos[]=CommonAPKUpdate.getDeviceInfo(context);
        device=deviceAndemobileos[0];
        model=deviceAndemobileos[1];
        imei=deviceAndemobileos[2];


    }
    /**
     * When offline it only shows the connection-error dialog and returns null, so callers must
     * null-check the result before touching the dialog.
     */
    public AlertDialog showLogoutDialog() {
        AlertDialog alertDialog = null;
        if (CommonInternetChecker.isOnline(context)) {
            alertDialog = showLogoutDialogFinal();
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "Logout");

        }
        return alertDialog;
    }

    /**
     * Builds, shows and returns the confirmation dialog; setCancelable(false) means only Yes or No
     * can close it, not back or an outside touch.
     */
    public AlertDialog showLogoutDialogFinal() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);

        alertDialogBuilder
                .setIcon(R.mipmap.milgrasplogo);
        alertDialogBuilder.setMessage("Are you sure to logout \nThis will delete all your offline data !").setTitle("Confirmation !");
        alertDialogBuilder
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // A new ProgressDialog is created on each Yes click so that the dismiss
                        // calls below and in the callbacks act on the dialog now on screen.
                        progressDialog = new ProgressDialog(context);


                        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
                        LastActive lastActive = new LastActive(context);
                        // Runs before clearLoginSession deletes the SQLite users, so it is called
                        // while the session data still exists.
                        lastActive.lastActiveInMySql("save");
                        clearLoginSession();
                        clearIntrachatSession();
                        clearAllNotifications();
                        deleteAllRealmFiles();
                        deleteAllRealmFiles2();
                        ClearSharedPreferences();
                        realmdeleteGen();
                        // A LoginActivity object is constructed directly, not started, only so
                        // that deleteLoadedCredentialClicked can be called on it.
                        new LoginActivity().deleteLoadedCredentialClicked();
                        // With no token, this starts LoginActivity and finishes the current
                        // activity right away. The steps after it still run, because finish() only
                        // schedules the close. With a token, navigation waits for the server's
                        // reply.
                        deleteTokenFromServer();
                        updateWidget();
                        CurrentDeviceInfo currentDeviceInfo = new CurrentDeviceInfo(context);
                        currentDeviceInfo.clearSPVersionName();
                        LastActive lastActiveObj = new LastActive(context);
                        lastActiveObj.clearSharedPreferences();
                        Log.d("reminder", "disabling reminder");
                        NotificationScheduler.cancelReminder(context, AlarmReceiver.class);
                        // Dismissed synchronously here, so the spinner does not wait for the
                        // token-deletion request to finish.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        dialog.dismiss();
                    }
                });

        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        // show alert
        alertDialog.show();
        return alertDialog;
    }
    /**
     * Logs out without a dialog or an internet check. Unlike the Yes path, it also clears the
     * welcome pref through clearAllSessions, but it skips the last-active save,
     * deleteAllRealmFiles2, ClearSharedPreferences, realmdeleteGen, the widget update and the
     * reminder cancel. As with the Yes path, navigation happens through deleteTokenFromServer.
     */
    public void direclyLogoutOnly() {
        clearLoginSession();
        clearIntrachatSession();
        clearAllSessions();
        clearAllNotifications();
        deleteAllRealmFiles();
        deleteTokenFromServer();
        CurrentDeviceInfo currentDeviceInfo = new CurrentDeviceInfo(context);
        currentDeviceInfo.clearSPVersionName();
        LastActive lastActiveObj = new LastActive(context);
        lastActiveObj.clearSharedPreferences();
    }
    /**
     * Reads the current token and the stored user fields, then posts them to the server with
     * option "unsubscribe", which chooses the Notification/unsubscribe endpoint.
     */
    public void unsubscribePushService(Context context) {
        // FirebaseInstanceId.getToken returns null while no token has been generated yet, and that
        // null is passed on as the fcmtoken param.
        String token = FirebaseInstanceId.getInstance().getToken();
        FirebaseMessaging.getInstance().subscribeToTopic("milgrasp");
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String usertype = userDataSQLite.getUsertype();
        String department = userDataSQLite.getDepartment();
        String username = userDataSQLite.getUsername();
        String classdiv = userDataSQLite.getClassdiv();
        String barcode = userDataSQLite.getBarcode();
        String branch = userDataSQLite.getBranch();
        String id = userDataSQLite.getId();
        storeRegistrationTokenToServer(token, id, usertype, department, username, classdiv, barcode, branch, context, "unsubscribe");

    }
    /**
     * doInBackground builds this user's FCM topic names and unsubscribes from each one off the
     * main thread, then returns the usertype. onPostExecute then runs on the main thread to clear
     * the login and open LoginActivity.
     */
    public class subscribeAsync extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... param) {
            // Helper thread with its own message loop; never started here
            class LooperThread extends Thread {
                public Handler mHandler;

                @Override
                public void run() {
                    Looper.prepare();
                    mHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                        }
                    };
                    Looper.loop();
                }
            }

            /********************************creating Unique topics**********************************/
            String subdomainUrlForTopic = new SubdomainURL(context).getSubdomainURLForPush();
            // Branch, classdiv and department are used without null checks, so a missing value
            // throws NullPointerException at the replace calls.
            UserDataSQLite userDataSQLite = new UserDataSQLite(context);
            String branch = userDataSQLite.getBranch();
            // Spaces become '~' because FCM topic names may not contain spaces. For example,
            // subdomain "abc", branch "Main Campus" and classdiv "10 A" give the topics
            // "abc_Main~Campus", "abc_Main~Campus_10~A", "abc_Main~Campus_10~A_student" and
            // "abc_Main~Campus_student" for a Student.
            branch = branch.replace(' ', '~');
            String usertype = userDataSQLite.getUsertype();

            String branchTopic = subdomainUrlForTopic + "_" + branch;
            FirebaseMessaging.getInstance().unsubscribeFromTopic(branchTopic);//subdomain_branch
            // Student, Parent and Teacher each drop four topics: branch, branch plus classdiv, and
            // the role-suffixed forms of both. The comparison is case-sensitive, so "student"
            // falls through to the last branch.
            if (usertype.equals("Student")) {
                String classdiv = userDataSQLite.getClassdiv();
                classdiv = classdiv.replace(' ', '~');
                String classdivTopic = subdomainUrlForTopic + "_" + branch + "_" + classdiv;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopic);//subdomain_branch_classdiv
                String classdivTopicRole = subdomainUrlForTopic + "_" + branch + "_" + classdiv + "_student";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopicRole);//subdomain_branch_classdiv_student
                String branchTopicRole = subdomainUrlForTopic + "_" + branch + "_student";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(branchTopicRole);//subdomain_branch_student
            } else if (usertype.equals("Parent")) {
                String classdiv = userDataSQLite.getClassdiv();
                classdiv = classdiv.replace(' ', '~');
                String classdivTopic = subdomainUrlForTopic + "_" + branch + "_" + classdiv;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopic);//subdomain_branch_classdiv
                String classdivTopicRole = subdomainUrlForTopic + "_" + branch + "_" + classdiv + "_parent";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopicRole);//subdomain_branch_classdiv_parent
                String branchTopicRole = subdomainUrlForTopic + "_" + branch + "_parent";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(branchTopicRole);//subdomain_branch_parent
            } else if (usertype.equals("Teacher")) {
                String classdiv = userDataSQLite.getClassdiv();
                classdiv = classdiv.replace(' ', '~');
                String classdivTopic = subdomainUrlForTopic + "_" + branch + "_" + classdiv;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopic);//subdomain_branch_classdiv
                String classdivTopicRole = subdomainUrlForTopic + "_" + branch + "_" + classdiv + "_teacher";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(classdivTopicRole);//subdomain_branch_classdiv_teacher
                String branchTopicRole = subdomainUrlForTopic + "_" + branch + "_teacher";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(branchTopicRole);//subdomain_branch_teacher
            } else {

                // Any other usertype drops only two topics, built from the department rather than
                // the classdiv: subdomain_branch_department and subdomain_branch_admin.
                String department = userDataSQLite.getDepartment();
                department = department.replace(' ', '~');
                String departmentTopic = subdomainUrlForTopic + "_" + branch + "_" + department;
                FirebaseMessaging.getInstance().unsubscribeFromTopic(departmentTopic);//subdomain_branch_department
                String departmentTopicRole = subdomainUrlForTopic + "_" + branch + "_admin";
                FirebaseMessaging.getInstance().unsubscribeFromTopic(departmentTopicRole);//subdomain_branch_admin

            }

            /**********************************************************************************************/
            return usertype;
        }

        @Override
        protected void onPostExecute(String usertype) {
            // This runs on the main thread, which is why the dialog dismissal, startActivity and
            // finish happen here rather than in doInBackground.
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            session.setLogin(false);
            db.deleteUsers();
            new CommonDrawerOffline(context).clearDrawerPrefs();
            ParentChildPrefs parentChildPrefs = new ParentChildPrefs(context);
            parentChildPrefs.setChildSaved(false);

            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            // Close all views before launching Login Activity
            ((Activity) context).finish();
        }

    }
    /**
     * Any option other than "unsubscribe" selects the Notification/subscribe endpoint. The db and
     * session locals are built from the context parameter and shadow the fields of the same name.
     */
    public void storeRegistrationTokenToServer(final String fcmtoken, final String id, final String usertype, final String department, final String username, final String classdiv, final String barcode, final String branch
            , final Context context, final String option) {

        final SQLiteHandler db = new SQLiteHandler(context);
        final SessionManager session = new SessionManager(context);

        SubdomainURL subdomainURL = new SubdomainURL(context);
        String url = subdomainURL.getSubdomainURL();
        if (option.equals("unsubscribe")) {
            url = url + "Notification/unsubscribe";

        } else {
            url = url + "Notification/subscribe";
        }

        StringRequest strReq = new StringRequest(Request.Method.POST,
                url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Dismisses the outer progressDialog field, not a dialog created by this
                    // method.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Boolean error = jsonObject.getBoolean("error");
                    String result_str = jsonObject.getString("response_msg");
                    if (!error) {
                        Log.d("fcm response", "response: " + result_str);
                        Log.d(CommonString.tagerror, "" + result_str);

                    } else {
                        Log.d(CommonString.tagerror, "" + result_str);
                    }


                    // Logout and navigation happen whether error is true or false. Only a JSON
                    // parse failure or a network error leaves the user on the current screen, with
                    // just the progress dialog dismissed.
                    session.setLogin(false);
                    db.deleteUsers();

                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                    // Close all views before launching Login Activity
                    ((Activity) context).finish();


                } catch (
                        JSONException e)

                {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                }


            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("fcm Error", " " + error.getMessage());
            }
        }) {

            // Volley sends this map form-encoded as the POST body; the final parameters captured
            // by the enclosing method supply the values.
            @Override
            protected Map<String, String> getParams() {
                // Posting params to register url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);

                params.put("usertype", usertype);
                params.put("barcode", barcode);

                params.put("department", department);
                params.put("username", username);
                params.put("classdiv", classdiv);

                params.put("fcmtoken", fcmtoken);
                params.put("id", id);
                params.put("branch", branch);
                params.put("mobileos", AppConfig.android);

                return params;
            }

        };
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);

    }


    /**
     * The smallest logout path. It touches only the login flag, the SQLite users, the drawer prefs
     * and the child-saved flag before navigating, and leaves Realm, notifications, chat and the
     * FCM token alone.
     */
    public void logout() {
        session.setLogin(false);

        db.deleteUsers();
        new CommonDrawerOffline(context).clearDrawerPrefs();
        ParentChildPrefs parentChildPrefs = new ParentChildPrefs(context);
        parentChildPrefs.setChildSaved(false);


        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
        // Close all views before launching Login Activity
        ((Activity) context).finish();
    }

    /**
     * Resets the drawer header, clears the login and profile-picture flags, deletes the SQLite
     * users and clears drawer, per-child and child-saved preferences. It can be reached more than
     * once in one logout, so every step has to tolerate an already-cleared state.
     */
    public void clearLoginSession() {
        /********
         * clear Drawer Header
         ********/
        AccountHeader headerResult = new AccountHeaderBuilder()
                .withActivity(activity)
                .withTextColor(Color.BLACK)
                .withHeaderBackground(R.drawable.sidebarheader)
                .build();

        // notify() may only be called while holding the object's monitor; without this
        // synchronized block it throws IllegalMonitorStateException.
        synchronized (headerResult) {
            headerResult.notify();
        }
        /***********************/

        session.setisProfilePicSaved(false);
        session.setLogin(false);

        db.deleteUsers();
        new CommonDrawerOffline(context).clearDrawerPrefs();
        // Must stay before setChildSaved(false). clearChildSession deletes the per-child prefs
        // only while isChildSaved is still true, so swapping the two lines would leave those prefs
        // behind.
        clearChildSession();
        ParentChildPrefs parentChildPrefs = new ParentChildPrefs(context);
        parentChildPrefs.setChildSaved(false);
    }
    /**
     * Clears only the welcome or first-time pref. Only direclyLogoutOnly calls it, so the dialog
     * path keeps that pref.
     */
    public void clearAllSessions() {

        WelcomeSession welcomeSession = new WelcomeSession(context);
        welcomeSession.deleteFirstTimePref();

    }
    /**
     * cancelAll removes every notification this app has posted, including ones unrelated to the
     * logged-in user.
     */
    public void clearAllNotifications() {
        //        Clearing All Notification
        NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nMgr.cancelAll();
    }

    /**
     * Signs the chat user out before destroying the chat registration prefs.
     */
    public void clearIntrachatSession() {

        CommonChat.signOutCurrentUser();

        IntraChatPrefs chatPrefs = new IntraChatPrefs(context);

        chatPrefs.destroyChatRegisterPrefs();
    }

    /**
     * Does nothing unless a child was saved. Otherwise it reads totalchild from
     * "childdataselection", which defaults to 0 so the loops are skipped. With totalchild 3 it
     * clears "childdata0" to "childdata2", then deletes both SessionParentChild prefs for indexes
     * 0 to 2.
     */
    public void clearChildSession() {

        ParentChildPrefs parentChildPrefs = new ParentChildPrefs(context);

        boolean isChildSaved = parentChildPrefs.isChildSaved();

        if (isChildSaved) {
            SharedPreferences prefschidselect = context.getSharedPreferences("childdataselection", Context.MODE_PRIVATE);
            int totalChild = prefschidselect.getInt("totalchild", 0);
            for (int i = 0; i < totalChild; i++) {
                Log.d("milgrasp log", "childdata" + i + " deleted");
                // commit() writes synchronously, so each child file is already empty when the loop
                // moves to the next index.
                context.getSharedPreferences("childdata" + i, Context.MODE_PRIVATE).edit().clear().commit();
            }
            totalChild = prefschidselect.getInt("totalchild", 0);
            for (int i = 0; i < totalChild; i++) {
                SessionParentChild sessionParentChild = new SessionParentChild(context, i);
                sessionParentChild.deleteSessionParentChildPrefNumber();
                sessionParentChild.deleteSessionParentChildPref();
            }


        }
    }

    /**
     * Each session helper deletes its own preference file. The student dashboard's saved order and
     * offline data are then cleared through StudentDashboardSetting and StudentDashboardFragment.
     */
    public void ClearSharedPreferences() {

        ParentChildPrefs parentChildPrefs = new ParentChildPrefs(context);
        SessionClassDesignationSpinner sessionClassDesignationSpinner = new SessionClassDesignationSpinner(context);
        SessionComingSoon sessionComingSoon = new SessionComingSoon(context);
        SessionHomework sessionHomework = new SessionHomework(context);
        SessionManager sessionManager = new SessionManager(context);
        SessionParentChild sessionParentChild = new SessionParentChild(context);
        SessionSignupUsername sessionSignupUsername = new SessionSignupUsername(context);
        SessionTwoStepVerification sessionTwoStepVerification = new SessionTwoStepVerification(context);

        parentChildPrefs.deleteParentChildPref();
        sessionClassDesignationSpinner.deleteDesignationddSpinner();
        sessionComingSoon.deleteComingSoonPref();
        sessionHomework.deleteHWAlarmPref();
        sessionManager.deleteProfilePicPref();
        sessionParentChild.deleteSessionParentChildPref();
        sessionSignupUsername.deleteSignupUsernamePref();
        sessionTwoStepVerification.deleteTwoStepPref();

        StudentDashboardSetting obj = new StudentDashboardSetting(context);
        obj.clearOfflineOrder();
        // The fragment is constructed with a context only to call clearOffline; it is never
        // attached to an activity.
        StudentDashboardFragment obj2 = new StudentDashboardFragment(context);
        obj2.clearOffline();


    }

    /**
     * Hands eight fixed keys, covering attendance, feature story, event, calendar remark, class
     * timetable and wallet data, to CommonRealmAdmin.getDeleteRealmData, which does the deleting.
     */
    public void realmdeleteGen() {

        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.staff_attendance_dash);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.student_attendance_dash);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.featured_story_admin);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.event_admin);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.remark_calendar_admin);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.admin_classtt);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.admin_wallet_TR_daily);
        CommonRealmAdmin.getDeleteRealmData(CommonRealmAdmin.admin_wallet_TR_all_balence);


    }

    public void deleteAllRealmFiles() {

        // deleteRealmIfMigrationNeeded makes a schema mismatch wipe the file instead of throwing a
        // migration error, so opening it during logout cannot fail for that reason. Realm must
        // already be initialised for getInstance to work.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name("adminPushNotificationRealm.realm").build();
        Realm realm = Realm.getInstance(realmConfiguration);

        // executeTransaction runs synchronously on the calling thread. It commits on success and
        // cancels if the block throws, so every PushNotificationData row is removed or none is.
        realm.executeTransaction(new Realm.Transaction() {
                                     @Override
                                     public void execute(Realm realm) {
                                         Log.d("milgrasp log", "Deleting Realm Data!");
                                         realm.delete(PushNotificationData.class);

                                     }
                                 }
        );

    }

    /**
     * Opens twelve named Realm files, covering request, complaint, event, feature story, notes and
     * homework data, and empties one model class in each. Every admin/teacher pair clears the same
     * class in two separate files: AdminEventData, TeacherNotesData, AdminFeatureStoryData and
     * AdminHomeworkData.
     */
    public void deleteAllRealmFiles2() {
        ///////// Delete Request related realm
        RealmConfiguration requestRealmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Request_Data.realm")
                .build();
        RealmConfiguration myRequestConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyRequest_Data.realm")
                .build();

        ///////// Delete Complaint related realm
        RealmConfiguration complaintRealmConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("Complaint_Data.realm")
                .build();
        RealmConfiguration myComplaintConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("MyComplaint_Data.realm")
                .build();


        ///////// Delete Event related realm
        RealmConfiguration adminEventConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminEventRealmRealm.realm")
                .build();
        RealmConfiguration teacherEventConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("teacherEventRealmRealm.realm")
                .build();


        ///////// Delete FeatureStory related realm
        RealmConfiguration adminFeatureStoryConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminFSRealm.realm")
                .build();
        RealmConfiguration teacherFeatureStoryConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("teacherFSRealm.realm")
                .build();

        ///////// Delete Notes related realm
        RealmConfiguration adminNotesConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminNotesRealm.realm")
                .build();
        RealmConfiguration teacherNotesConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("teacherNotesRealm.realm")
                .build();

        ///////// Delete Homework related realm
        RealmConfiguration adminHomeworkConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminHomeworkRealm.realm")
                .build();
        RealmConfiguration teacherHomeworkConfig = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("teacherHomeworkRealm.realm")
                .build();

/////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
/////////////////////////// Init All realm
        Realm realmRequestData = Realm.getInstance(requestRealmConfig);
        Realm realmMyRequestData = Realm.getInstance(myRequestConfig);

        Realm realmComplaintData = Realm.getInstance(complaintRealmConfig);
        Realm realmMyComplaintData = Realm.getInstance(myComplaintConfig);


        Realm realmAdminEventData = Realm.getInstance(adminEventConfig);
        Realm realmTeacherEventData = Realm.getInstance(teacherEventConfig);

        Realm realmAdminFSData = Realm.getInstance(adminFeatureStoryConfig);
        Realm realmTeacherFSData = Realm.getInstance(teacherFeatureStoryConfig);

        Realm realmAdminNotesData = Realm.getInstance(adminNotesConfig);
        Realm realmTeacherNotesData = Realm.getInstance(teacherNotesConfig);

        Realm realmAdminHWData = Realm.getInstance(adminHomeworkConfig);
        Realm realmTeacherHWData = Realm.getInstance(teacherHomeworkConfig);

/////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////// Delete All Realm Data

        realmRequestData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(RequestData.class);
            }
        });
        realmMyRequestData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(MyRequestData.class);
            }
        });

/////////////////////////////////////////////////////////////////////////////////////////////////////
        realmComplaintData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ComplaintData.class);
            }
        });


        realmMyComplaintData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(MyComplaintData.class);
            }
        });

/////////////////////////////////////////////////////////////////////////////////////////////////////
        realmAdminEventData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminEventData.class);
            }
        });
        realmTeacherEventData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminEventData.class);
            }
        });
/////////////////////////////////////////////////////////////////////////////////////////////////////
        realmAdminNotesData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TeacherNotesData.class);
            }
        });
        realmTeacherNotesData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(TeacherNotesData.class);
            }
        });
/////////////////////////////////////////////////////////////////////////////////////////////////////
        realmAdminFSData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminFeatureStoryData.class);
            }
        });
        realmTeacherFSData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminFeatureStoryData.class);
            }
        });
/////////////////////////////////////////////////////////////////////////////////////////////////////
        realmAdminHWData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminHomeworkData.class);
            }
        });
        realmTeacherHWData.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(AdminHomeworkData.class);
            }
        });


    }

    public void updateWidget() {
        // The no-argument Handler binds to the calling thread's Looper, so this must be called
        // from a thread that has one, such as the main thread.
        final Handler handler = new Handler();

        // The 1 ms delay posts the broadcast to the message queue, so it is sent after the current
        // click handler has returned.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendUpdateWidgetIntent(context, "com.galrinix.milgrasp.EXTRA_ITEM");
            }
        }, 1);
    }

    /**
     * Sends an explicit broadcast to NoticeWidgetProvider with msg as the action; the provider
     * decides how to react to that action.
     */
    public static void sendUpdateWidgetIntent(Context context, String msg) {
        Intent intent = new Intent(context, NoticeWidgetProvider.class);
        intent.setAction(msg);
        context.sendBroadcast(intent);
    }

    /**
     * With no usable token, it clears the login and opens LoginActivity at once. Otherwise it
     * posts the token and device, and navigates only when the reply's error is false. An error
     * reply, a parse failure or a network failure is only logged, and the user stays on the
     * current screen.
     */
    public void deleteTokenFromServer() {
        final String fcmtoken = FirebaseInstanceId.getInstance().getToken();
        // CommonValidation.isNull decides whether a token exists. A null result from getToken
        // takes the else branch, which logs out without contacting the server.
        if (!CommonValidation.isNull(fcmtoken)) {

            String url = CommonSubdomain.getSubdomain(context) + "Notification/deleteFCMTokenFinal";
            StringRequest strReq = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Boolean error = jsonObject.getBoolean("error");
                        String result_str = jsonObject.getString("response_msg");
                        if (!error) {
                            Log.d("fcm response", "response: " + result_str);
                            Log.d("response", result_str);

                            // clearLoginSession runs again here, after the Yes handler has already
                            // called it once, so each of its steps must tolerate data that has
                            // already been cleared.
                            clearLoginSession();
                            Intent intent = new Intent(context, LoginActivity.class);
                            context.startActivity(intent);
                            // Close all views before launching Login Activity
                            ((Activity) context).finish();

                        } else {
                            Log.d("milgrasp log", result_str);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.d("milgrasp log", e.getMessage());
                    }

                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("fcm Error", " " + error.getMessage());
                    Log.d(CommonString.tagerror, "");
                }
            }) {

                @Override
                protected Map<String, String> getParams() {
                    // Posting params to register url
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("requestfrom", AppConfig.requestfrom);

                    params.put("fcmtoken", fcmtoken);
                    // device comes from the constructor's getDeviceInfo call, index 0.
                    params.put("device", device);
                    params.put("mobileos", AppConfig.android);
                    return params;
                }

            };
            // Adding request to request queue
            RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
            requestQueue.add(strReq);
        } else {

            clearLoginSession();
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
            // Close all views before launching Login Activity
            ((Activity) context).finish();
        }
    }


}
