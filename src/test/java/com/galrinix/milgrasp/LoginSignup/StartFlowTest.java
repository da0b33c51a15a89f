/*
 * Runs the app's start-up jobs end to end under Robolectric against the sample school on the
 * backend server: first run, choosing the school, each kind of sign-in, OTP, password reset,
 * logout and the drawer. Activities do not start one another here; each step reads the intent the
 * app asked for from the application's shadow (next, nextIntent, opened) and builds the following
 * activity by hand. Constants.type is a static that picks the staff or student build and is shared
 * across tests, so adminBuild sets it back to ADMIN after each test. The view helpers only return
 * shown views, because hidden fragments keep views with the same ids.
 */
package com.galrinix.milgrasp.LoginSignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminActivity;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.AppIntroSlider.AppIntroSlider;
import com.galrinix.milgrasp.AppSetting.ForgotPassword;
import com.galrinix.milgrasp.BackendTestBase;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Constants;
import com.galrinix.milgrasp.Parent.ParentActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SMSReader.SmsReceiver;
import com.galrinix.milgrasp.Student.StudentActivityFinal;
import com.galrinix.milgrasp.sessionsqlite.SessionManager;
import com.galrinix.milgrasp.sessionsqlite.SessionParentChild;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.SchoolServer;

/** The start's jobs, each from the launcher (LoginActivity) against the sample school. */
public class StartFlowTest extends BackendTestBase {

    @After
    public void adminBuild() {
        // Without this reset, a test that switched to the student build would leave every later
        // test running as that build.
        Constants.type = Constants.Type.ADMIN;
    }

    @Test
    public void firstRunShowsIntroThenChoosesTheSchool() {
        // On fresh state the launcher asks first for the intro slider; the Activity argument to
        // next is not used.
        assertTrue(next(Robolectric.buildActivity(LoginActivity.class).setup().get()) == AppIntroSlider.class);
        Activity intro = launchNext();
        intro.findViewById(R.id.btn_skip).performClick();
        // Skipping the intro asks for LoginActivity again; building it with that intent makes it
        // ask for school selection.
        Robolectric.buildActivity(LoginActivity.class, nextIntent()).setup();
        Activity school = launchNext();
        assertEquals(SchoolSelection.class, school.getClass());

        // an unknown school name: no branches come, nothing is saved
        type(school, R.id.input_name, "nowhere");
        school.findViewById(R.id.btn_login).performClick();
        settle();
        // An unknown school brings no branches, so the branch card stays GONE and no school
        // address is saved.
        assertEquals(View.GONE, school.findViewById(R.id.card_spinner).getVisibility());
        assertEquals("", new SubdomainURL(context).getSubdomainURL());

        type(school, R.id.input_name, SCHOOL);
        school.findViewById(R.id.btn_login).performClick();
        // For a known school the confirm dialog appears only after the server answers, so the test
        // waits until it is showing.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Confirming saves the school's URL and asks for the login screen.
        assertEquals(server.schoolUrl(SCHOOL), new SubdomainURL(context).getSubdomainURL());
        assertEquals(LoginActivity.class, next(null));
        // BRANCH is compared with the branch sent to School/GetSchoolDetails only when
        // checksubdomain.php was requested; when it was not, BRANCH is compared with null.
        assertEquals(BRANCH, server.last("checksubdomain.php") == null ? null : server.last(SCHOOL + "/School/GetSchoolDetails").field("branch"));
    }

    @Test
    public void staffSignsInWithPasswordAndGetsTheStaffHome() {
        chooseSchool();
        LoginActivity login = signIn("asha.rao", "wrong");
        // A wrong password shows the wrong-credentials line on the same login screen.
        assertTrue(await(() -> login.findViewById(R.id.tv_wrong_creds).getVisibility() == View.VISIBLE));
        Activity home = signInTo("asha.rao", "staff123", AdminActivity.class);
        assertEquals("Asha Rao", ((Toolbar) home.findViewById(R.id.toolbar)).getSubtitle());
        assertTrue(await(() -> server.last("Common/Sidebar") != null));
        // The sidebar request for staff carries usertype Teacher and teachingstaff 1.
        assertEquals("Teacher", server.last("Common/Sidebar").field("usertype"));
        assertEquals("1", server.last("Common/Sidebar").field("teachingstaff"));
    }

    @Test
    public void studentSignsInWithPasswordAndGetsTheStudentHome() {
        // The student build is needed for the student home to be the one asked for.
        Constants.type = Constants.Type.STUDENT;
        chooseSchool();
        Activity home = signInTo("ravi.k", "student123", StudentActivityFinal.class);
        assertEquals("Ravi Kumar", ((Toolbar) home.findViewById(R.id.toolbar)).getSubtitle());
    }

    @Test
    public void parentSignsInAndGetsTheChildren() {
        Constants.type = Constants.Type.STUDENT;
        chooseSchool();
        Activity home = signInTo("meena.k", "parent123", ParentActivity.class);
        // The subtitle is set only after the children arrive, so the check polls for it;
        // String.valueOf turns any CharSequence, or null, into a comparable string.
        assertTrue(await(() -> "Ravi Kumar".equals(String.valueOf(((Toolbar) home.findViewById(R.id.toolbar)).getSubtitle()))));
        assertEquals(2, new SessionParentChild(context).getChildCount());
        // Both children are stored, and the drawer's children request is made with the parent's
        // first child's barcode.
        assertEquals("S31", server.last("Common/getchildfordrawer").field("barcode"));
        // the home's dashboard is the selected child's (Ravi, 5-A)
        assertTrue(await(() -> server.last("Fees/getpaymentoffeesbybarcode") != null));
        assertEquals("S31", server.last("Fees/getpaymentoffeesbybarcode").field("studentbarcode"));
        // saveCurrentDeviceInfo is awaited separately, because it is reported only after the
        // drawer is saved.
        assertTrue(await(() -> server.last("saveCurrentDeviceInfo") != null)); // the home reports the device once the drawer is saved
    }

    @Test
    public void twoStepUserSignsInWithTheOtp() {
        chooseSchool();
        signIn("priya.n", "otp123");
        // An account that needs a second step asks for LoginOTP instead of a home screen.
        assertTrue(await(() -> next(null) == LoginOTP.class));
        Activity otp = launchNext();
        type(otp, R.id.et_otp, "000000");
        otp.findViewById(R.id.btnSubmit).performClick();
        // A code the server rejects shows the expired or wrong code line and keeps the screen.
        assertTrue(await(() -> otp.findViewById(R.id.otp_exp).getVisibility() == View.VISIBLE));
        type(otp, R.id.et_otp, "123456");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> next(null) == AdminActivity.class));
        // The accepted check carries otpid 4711, and sign-in stores the user's name.
        assertEquals("4711", server.last("Login/checkloginotp").field("otpid"));
        assertEquals("Priya Nair", new UserDataSQLite(context).getName());
    }

    @Test
    public void anSmsWithoutACodeLeavesTheOtpToBeTyped() {
        // The SMS permissions are granted before the OTP screen opens, so its receiver is set up
        // to read messages.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        chooseSchool();
        signIn("priya.n", "otp123");
        assertTrue(await(() -> next(null) == LoginOTP.class));
        Activity otp = launchNext();
        receiveSmsWithoutACode();
        // An SMS with no code leaves the field empty, and no code check is sent.
        assertEquals("", ((EditText) otp.findViewById(R.id.et_otp)).getText().toString());
        assertEquals(null, server.last("Login/checkloginotp"));
    }

    @Test
    public void aSignedInUserReopeningTheAppGoesToTheirHomeOnly() {
        Constants.type = Constants.Type.STUDENT;
        chooseSchool();
        signInTo("ravi.k", "student123", StudentActivityFinal.class);
        // opened() empties any earlier requests, so only the relaunch's requests are counted
        // below.
        opened();
        Robolectric.buildActivity(LoginActivity.class).setup();
        // A signed-in student's relaunch asks for the student home and nothing else.
        assertEquals(Collections.singletonList(StudentActivityFinal.class.getName()), opened());

        // the same signed-in student opening the staff app: no home opens, its login stays
        Constants.type = Constants.Type.ADMIN;
        // With the staff build, the same student session opens no home, and the login screen
        // stays.
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertEquals(Collections.emptyList(), opened());
    }

    @Test
    public void signingInWhileSignedInElsewhereKeepsTheOtherDeviceOrContinuesHere() {
        chooseSchool();
        // This answer says the account is already signed in elsewhere and hands back the other
        // device's token.
        server.answer("Common/checkOtherDeviceLogin", "{\"error\":false,\"message\":\"In use\",\"response\":\"loggedin\",\"oldtoken\":\"old-device\",\"usertype\":\"Teacher\"}");
        answerOtherDevice(DialogInterface.BUTTON_NEGATIVE); // "Keep other device": no sign-in here, the login screen again
        assertTrue(await(() -> next(null) == LoginActivity.class));
        // Keeping the other device sends a push with operation leave.
        assertEquals("leave", server.last("Common/sendPushToLoggedInToken").field("operation"));
        // The login screen intent from the first round is taken off, so the second round's next()
        // sees only new requests.
        nextIntent();
        answerOtherDevice(DialogInterface.BUTTON_POSITIVE); // "Continue here"
        assertTrue(await(() -> next(null) == AdminActivity.class));
        SchoolServer.Received push = server.last("Common/sendReturnPushToToken");
        assertEquals("stay", push.field("operation"));
        // Continuing here sends operation stay to the old device's token in the fro field.
        assertEquals("old-device", push.field("fro"));
    }

    @Test
    public void aRefusedResendOfTheCodeSaysWhy() {
        chooseSchool();
        signIn("priya.n", "otp123");
        assertTrue(await(() -> next(null) == LoginOTP.class));
        Activity otp = launchNext();
        // The resend repeats the sign-in request with username and password in the query, so
        // priming that path with an error makes the screen show error_msg as a toast.
        server.answer("Login/checkusernamepassword?username=priya.n&password=otp123",
                "{\"error\":true,\"error_msg\":\"Too many codes asked, try later\"}");
        otp.findViewById(R.id.btnResend).performClick();
        assertTrue(await(() -> "Too many codes asked, try later".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void forgottenPasswordIsResetBySms() {
        chooseSchool();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btnforgotPassword).performClick();
        Activity reset = launchNext();
        assertEquals(ForgotPassword.class, reset.getClass());
        ((Spinner) reset.findViewById(R.id.sp_options)).setSelection(1);
        // The looper is idled after the spinner change and after each submit, so the selection and
        // the next step's views are ready before the following action.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(reset, R.id.et_username, "asha.rao");
        reset.findViewById(R.id.btnSubmit1).performClick();
        assertTrue(await(() -> reset.findViewById(R.id.lin_mobile).isShown()));
        type(reset, R.id.et_mobile, "9000000007");
        // The reset steps reuse the btnSubmit id in different views, so only the shown one is
        // clicked.
        clickShown(reset, R.id.btnSubmit);
        assertTrue(await(() -> reset.findViewById(R.id.et_otp) != null));
        type(reset, R.id.et_otp, "654321");
        clickShown(reset, R.id.btnSubmit);
        assertTrue(await(() -> reset.findViewById(R.id.et_passwordr) != null));
        type(reset, R.id.et_password, "fresh456");
        type(reset, R.id.et_passwordr, "fresh456");
        clickShown(reset, R.id.btnSubmit);
        assertTrue(await(() -> server.last("Login/Newpassword") != null && reset.isFinishing()));
        // The final request carries the random value and the new password typed twice.
        assertEquals("r4nd0m", server.last("Login/Newpassword").field("random"));
        assertEquals("fresh456", server.last("Login/Newpassword").field("password"));
    }

    @Test
    public void anSmsWithoutACodeLeavesTheResetCodeToBeTyped() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        chooseSchool();
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btnforgotPassword).performClick();
        Activity reset = launchNext();
        ((Spinner) reset.findViewById(R.id.sp_options)).setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        reset.findViewById(R.id.btnSubmit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(reset, R.id.et_username, "asha.rao");
        reset.findViewById(R.id.btnSubmit1).performClick();
        assertTrue(await(() -> reset.findViewById(R.id.lin_mobile).isShown()));
        type(reset, R.id.et_mobile, "9000000007");
        clickShown(reset, R.id.btnSubmit);
        assertTrue(await(() -> reset.findViewById(R.id.et_otp) != null));
        // The SMS arrives while the reset code field is shown; because it holds no code, the field
        // stays empty.
        receiveSmsWithoutACode();
        assertEquals("", ((EditText) reset.findViewById(R.id.et_otp)).getText().toString());
    }

    @Test
    public void loggingOutWipesTheSessionAndReturnsToLogin() {
        chooseSchool();
        Activity home = signInTo("asha.rao", "staff123", AdminActivity.class);
        clickDrawerItem(home, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming logout deletes the push token on the server and asks for LoginActivity.
        assertTrue(await(() -> server.last("Notification/deleteFCMTokenFinal") != null && next(null) == LoginActivity.class));
        assertFalse(new SessionManager(context).isLoggedIn());
        // Logging out ends the session and removes the stored username.
        assertEquals(null, new UserDataSQLite(context).getUsername());
    }

    @Test
    public void loggingOutWipesTheHomeworkKeptForOfflineUse() {
        // The homework list answer has one row, so opening the homework screen keeps exactly one
        // offline entry.
        server.answer("Get/query/Homework/10/0", "{\"error\":false,\"chapter\":[{\"id\":\"7\",\"title\":\"Plant cells\",\"class\":\"VII-A\"}]}");
        chooseSchool();
        Activity home = signInTo("asha.rao", "staff123", AdminActivity.class);
        clickDrawerItem(home, "Homework");
        launchNext();
        assertTrue(await(() -> CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin, "", "").size() == 1));
        clickDrawerItem(home, "Logout");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> next(null) == LoginActivity.class));
        // After logout the offline homework store is empty.
        assertEquals(0, CommonRealmAdmin.getOffline(context, CommonRealmAdmin.homework_admin, "", "").size());
    }

    @Test
    public void drawerOpensTheFeatureTheServerNames() {
        chooseSchool();
        Activity home = signInTo("asha.rao", "staff123", AdminActivity.class);
        clickDrawerItem(home, "Homework");
        Intent opened = nextIntent();
        assertEquals(AdminHomework.class.getName(), opened.getComponent().getClassName());
        // The drawer passes the item's label to the feature screen as feature_name.
        assertEquals("Homework", opened.getStringExtra("feature_name"));
    }

    @Test
    public void drawerOpensAPartnerAppOfTheSchool() {
        // The template takes the app name and package name; isactivity 0 means no activity name is
        // given.
        String app = "{\"appname\":\"%s\",\"packagename\":\"%s\",\"isactivity\":\"0\",\"activityname\":\"\",\"iconlink\":\"\"}";
        server.answer("Common/getthirdpartyapps", "{\"error\":false,\"thirdpartyapps\":["
                + String.format(app, "Library Plus", "com.example.library") + "," + String.format(app, "Bus Tracker", "com.example.bus") + "]}");
        chooseSchool();
        // the drawer reads an app's icon through the content resolver (where a device fails to open an http address)
        shadowOf(context.getContentResolver()).registerInputStreamSupplier(Uri.parse(CommonPicasso.getFullImageUrl(context, "")),
                () -> new ByteArrayInputStream(new byte[0]));
        Activity home = signInTo("asha.rao", "staff123", AdminActivity.class);
        clickDrawerItem(home, "Bus Tracker");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("market://details?id=com.example.bus", nextIntent().getDataString()); // not installed: its store page
    }

    // --- helpers ---

    private LoginActivity signIn(String username, String password) {
        // The privacy checkbox is checked before the login tap; the login screen is returned so
        // callers can inspect its views.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.username, username);
        type(login, R.id.password, password);
        ((CheckBox) login.findViewById(R.id.checkbox_privacy)).setChecked(true);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Signs in while the account is in use elsewhere and answers the question with button. */
    private void answerOtherDevice(int button) {
        signIn("asha.rao", "staff123");
        AlertDialog[] ask = new AlertDialog[1]; // the question, not the progress dialog shown beside it
        assertTrue(await(() -> {
            // The loop keeps the last showing AlertDialog, so a progress dialog, which is not an
            // AlertDialog, is passed over.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof AlertDialog && d.isShowing()) ask[0] = (AlertDialog) d;
            return ask[0] != null;
        }));
        ask[0].getButton(button).performClick();
    }

    private Activity signInTo(String username, String password, Class<? extends Activity> home) {
        // The sign-in runs asynchronously, so the test waits until the expected home is requested,
        // builds it, then settles its first loads.
        signIn(username, password);
        assertTrue(await(() -> next(null) == home));
        Activity activity = launchNext();
        settle();
        return activity;
    }

    /** The class of the activity the app asked for last, without taking it (null if none). */
    private Class<?> next(Activity ignored) {
        // Peeking leaves the intent queued, so a later nextIntent or launchNext still sees it; a
        // class name that cannot be loaded gives null.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** Takes every activity the app asked for, and names them. */
    private List<String> opened() {
        List<String> names = new ArrayList<>();
        // The loop takes intents until none remain, so the returned names are in request order and
        // the queue is left empty.
        for (Intent intent = nextIntent(); intent != null; intent = nextIntent()) names.add(intent.getComponent().getClassName());
        return names;
    }

    private Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Delivers to the app's SMS receiver, as the system does, an SMS with no code: "How are you?". */
    private void receiveSmsWithoutACode() {
        // The PDU is sent exactly as the hex text below, without being decoded.
        String pdu = "07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"; // GSM deliver PDU
        byte[] bytes = new byte[pdu.length() / 2];
        // Each pair of hex digits becomes one byte, so a pair such as "1F" gives 31.
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(pdu.substring(2 * i, 2 * i + 2), 16);
        // The receiver is called directly with the broadcast's pdus array and the 3gpp format,
        // then the main looper is idled so any work it posted runs.
        new SmsReceiver().onReceive(context, new Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
                .putExtra("pdus", new Object[] {bytes}).putExtra("format", "3gpp"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        // Only a shown view is taken; when none has the id, the cast passes null and setText
        // throws NullPointerException.
        EditText field = (EditText) shown(activity.getWindow().getDecorView(), id);
        field.setText(text);
    }

    private static void clickShown(Activity activity, int id) {
        shown(activity.getWindow().getDecorView(), id).performClick();
    }

    /** The shown view with this id (hidden fragments keep views with the same ids). */
    private static View shown(View root, int id) {
        // The search is depth-first in child order and returns the first shown match.
        if (root.getId() == id && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shown(((ViewGroup) root).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the drawer row labelled text, scrolling the drawer's list to it (only rows on screen are laid out). */
    private static void clickDrawerItem(Activity activity, String text) {
        RecyclerView list = activity.findViewById(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view);
        assertTrue(await(() -> {
            // Only rows on screen are laid out, so each position is scrolled to and the looper
            // idled before searching; await repeats the whole pass until a row is found.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                if (row(list, text) != null) return true;
            }
            return false;
        }));
        // The row is looked up again because the views found inside the lambda are not kept.
        row(list, text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                // The match is the RecyclerView's direct child that contains the text, so the
                // click lands on the row, not on its inner TextView.
                if (hasText(list.getChildAt(i), text)) return list.getChildAt(i);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // contentEquals compares the CharSequence text without turning it into a String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
