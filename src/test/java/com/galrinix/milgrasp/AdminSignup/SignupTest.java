/*
 * Robolectric tests of sign-up against a fake backend (`server`) that answers endpoint paths with
 * canned JSON or failures. Staff may arrive by an e-mailed link: `AdminPreSignup` checks the link,
 * accepts a username and password, then starts `AdminSignup`, whose profile, security-question and
 * login calls follow. Staff with a known barcode confirm a birth date and are sent to
 * `AdminPreSignup`. A parent goes through `SignupStepper`'s fragments: relationship, child's birth
 * date, mobile, OTP, details, then username. Each step's view is found with `step`. Several tests
 * hold a reply on a latch, leave the screen, then release it and check the late reply changes
 * nothing shown.
 */
package com.galrinix.milgrasp.AdminSignup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.BackendTestBase;
import com.galrinix.milgrasp.EndUserSignup.SignupAddUserFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupBarcodeInfoFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupConfirmDetailsFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupEnterNewMobileNoFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupMobileVerificationFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupOtpVerificationFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupSelfInfoVerificationFragment;
import com.galrinix.milgrasp.EndUserSignup.SignupStepper;
import com.galrinix.milgrasp.LoginSignup.LoginActivity;
import com.galrinix.milgrasp.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.CountDownLatch;

/** Sign-up of staff (the e-mailed link, or the barcode at login) and of a parent (the child's barcode). */
public class SignupTest extends BackendTestBase {

    @Before
    public void schoolChosen() {
        // Runs before every test, so each flow starts with a school already selected.
        chooseSchool();
    }

    /**
     * Sets the field's text directly; no key events are sent.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The view of the shown sign-up step of the given class (null until it is shown). */
    private static View step(SignupStepper stepper, Class<? extends Fragment> type) {
        // Scans the stepper's current fragments and returns the first of the asked type that still
        // has a view. Null means the step was never shown or its view is gone, and tests use that
        // to assert a step is absent.
        for (Fragment f : stepper.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
        }
        return null;
    }

    /** From the login screen's sign-up link, the barcode typed and sent. */
    private SignupStepper signUpWithBarcode(String barcode) {
        // The sign-up link starts `SignupStepper`; `launchNext` launches and returns that started
        // activity.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.btnSignUp).performClick();
        SignupStepper stepper = (SignupStepper) launchNext();
        type(stepper, R.id.et_barcode, barcode);
        // Sends the barcode; the `Common/checkbarcode` reply each caller set up decides which step
        // comes next.
        stepper.findViewById(R.id.btnSubmit).performClick();
        return stepper;
    }

    @Test
    public void theEmailedLinkLetsStaffChooseAUsernameAndPassword() {
        // Answers are chained because `answer` returns the server; each path gets one fixed reply.
        server.answer("Common/checknewuserpwd1", "{\"error\":false,\"error_msg\":\"link valid\"}")
                .answer("Common/username_check", "{\"error\":false,\"error_msg\":\"available\"}")
                .answer("Common/updateuserpassword", "{\"error\":false,\"error_msg\":\"saved\"}");
        // The link's last path segment, E7, is the identifier the screen sends as `username` to
        // the link check. It is sent again as `getusername` on the password update.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://greenvalley.schoolhub.example/signup/E7"));
        AdminPreSignup screen = Robolectric.buildActivity(AdminPreSignup.class, link).setup().get();
        assertTrue(await(() -> server.last("Common/checknewuserpwd1") != null));
        assertEquals("E7", server.last("Common/checknewuserpwd1").field("username"));
        type(screen, R.id.newusername, "asha.rao");
        type(screen, R.id.newpassword, "staff123");
        type(screen, R.id.cnewpassword, "staff123");
        screen.findViewById(R.id.btnSubmit).performClick();
        // The update finishing is shown by the next activity being started, so the test waits for
        // that.
        assertTrue(await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
        assertEquals("E7", server.last("Common/updateuserpassword").field("getusername"));
        assertEquals("asha.rao", server.last("Common/updateuserpassword").field("username"));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdminSignup.class.getName(), next.getComponent().getClassName());
        // The chosen password is passed on to the profile screen as an extra.
        assertEquals("staff123", next.getStringExtra("password"));
    }

    @Test
    public void aUsernameWithASpaceIsRefusedBeforeAnyCall() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://greenvalley.schoolhub.example/signup/E7"));
        AdminPreSignup screen = Robolectric.buildActivity(AdminPreSignup.class, link).setup().get();
        type(screen, R.id.newusername, "asha rao");
        type(screen, R.id.newpassword, "staff123");
        type(screen, R.id.cnewpassword, "staff123");
        screen.findViewById(R.id.btnSubmit).performClick();
        // A username with a space is refused on the device with a toast.
        assertEquals("Username must not contain space", ShadowToast.getTextOfLatestToast());
        // Because the refusal is local, no availability check is requested.
        assertTrue(server.requests("Common/username_check").isEmpty());
    }

    /** Staff asha.rao's profile screen, its seven fields filled and saved; returns its controller. */
    private ActivityController<AdminSignup> saveTheProfile() {
        // Username and password arrive as extras, as `AdminPreSignup` passes them.
        Intent intent = new Intent(context, AdminSignup.class).putExtra("username", "asha.rao").putExtra("password", "staff123");
        ActivityController<AdminSignup> controller = Robolectric.buildActivity(AdminSignup.class, intent).setup();
        AdminSignup screen = controller.get();
        type(screen, R.id.firs, "Asha");
        type(screen, R.id.midd, "K");
        type(screen, R.id.last, "Rao");
        type(screen, R.id.dobb, "02/01/1990");
        type(screen, R.id.pema, "asha@greenvalley.example");
        type(screen, R.id.pmob, "9000000007");
        type(screen, R.id.cadd, "Greenvale");
        // The save sends the seven fields to `MobileCommon/sigupUserBasic`; callers decide how
        // that reply behaves.
        screen.findViewById(R.id.btn_save_basic).performClick();
        return controller;
    }

    @Test
    public void staffFillTheProfileAndSecurityAnswersThenSignIn() {
        // The questions come as three sets: Q1 has two, while Q2 and Q3 have one each. The first
        // spinner should therefore hold exactly the two Q1 questions.
        server.answer("MobileCommon/sigupUserBasic", "{\"error\":false}")
                .answer("Setting/getsecurityQue", "{\"error\":false,\"security\":[{\"questionset\":\"Q1\",\"question\":\"First school?\"},"
                        + "{\"questionset\":\"Q1\",\"question\":\"First pet?\"},{\"questionset\":\"Q2\",\"question\":\"Birth town?\"},"
                        + "{\"questionset\":\"Q3\",\"question\":\"Favourite book?\"}]}")
                .answer("MobileCommon/sigupUserSQ", "{\"error\":false}");
        AdminSignup screen = saveTheProfile().get();
        // A successful basic save moves the pager to page 1, the security questions.
        assertTrue(await(() -> screen.viewPager.getCurrentItem() == 1));
        assertEquals("Asha", server.last("MobileCommon/sigupUserBasic").field("firstname"));
        Spinner questions = screen.findViewById(R.id.sp_sq1);
        // Waits until the spinner holds 2 entries, the two Q1 questions from the reply.
        assertTrue(await(() -> questions.getCount() == 2));
        type(screen, R.id.a1, "Green Valley");
        type(screen, R.id.a2, "Greenvale");
        screen.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the answers are saved, the screen signs in with the username it was opened with.
        assertTrue(await(() -> server.last("Login/checkusernamepassword") != null));
        assertEquals("Greenvale", server.last("MobileCommon/sigupUserSQ").field("ans2"));
        assertEquals("asha.rao", server.last("Login/checkusernamepassword").field("username"));
    }

    @Test
    public void leavingTheProfileWhileItIsSavedLetsTheReplyPass() {
        // The latch keeps the basic-save reply from returning until the screen has been destroyed.
        CountDownLatch released = new CountDownLatch(1);
        server.answer("MobileCommon/sigupUserBasic", r -> {
            holdUntil(released);
            return "{\"error\":false}";
        });
        ActivityController<AdminSignup> controller = saveTheProfile();
        assertTrue(await(() -> server.last("MobileCommon/sigupUserBasic") != null));
        // Pauses, stops and destroys the profile screen while its save is still waiting.
        controller.pause().stop().destroy();
        released.countDown();
        settle(); // the reply comes to the closed screen
        // The test passes if the late reply is handled without error and the request sent the
        // typed first name.
        assertEquals("Asha", server.last("MobileCommon/sigupUserBasic").field("firstname"));
    }

    @Test
    public void staffWhoseBarcodeIsKnownConfirmTheirBirthDateThenChooseAUsername() {
        // `valid` false with one staff row whose birth date is 02/01/1990 leads to the
        // date-of-birth step.
        server.answer("Common/checkbarcode", "{\"valid\":false,\"result\":[{\"barcode\":\"E7\",\"username\":\"E7\","
                + "\"usertype\":\"Staff\",\"dob\":\"02/01/1990\",\"setpwd\":\"0\",\"appuser\":\"1\"}]}");
        SignupStepper stepper = signUpWithBarcode("E7");
        assertTrue(await(() -> step(stepper, AdminSignupDOBFragment.class) != null));
        View dob = step(stepper, AdminSignupDOBFragment.class);
        ((EditText) dob.findViewById(R.id.et_dob)).setText("03/01/1990");
        dob.findViewById(R.id.btnSubmit).performClick();
        // A birth date one day off is rejected with an error on the field, and the step stays.
        assertEquals("Date of birth does not match our records", ((EditText) dob.findViewById(R.id.et_dob)).getError().toString());
        ((EditText) dob.findViewById(R.id.et_dob)).setText("02/01/1990");
        dob.findViewById(R.id.btnSubmit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AdminPreSignup.class.getName(), next.getComponent().getClassName());
        // The matching date starts `AdminPreSignup` with the barcode's username as `oldusername`.
        assertEquals("E7", next.getStringExtra("oldusername"));
    }

    /** A mother signs up with her child's barcode: relationship, then the child's date of birth; returns the mobile step. */
    private View mothersMobileStep(SignupStepper[] stepper) {
        // `valid` true with a `row` is a student barcode. Only `selfassigned` is true, so both the
        // father and mother options are offered.
        server.answer("Common/checkbarcode", "{\"valid\":true,\"result\":[],\"row\":{\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\"}}")
                .answer("Common/getparentconnectdetails", "{\"selfassigned\":true,\"fatherassigned\":false,\"motherassigned\":false}")
                .answer("Common/checkstudentdobadhr", "{\"error\":false,\"student\":{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\"}}")
                .answer("Common/checkfnmmobileno", "{\"response\":[{\"f_mobile\":\"9000000041\",\"m_mobile\":\"9000000042\"}]}");
        // The stepper goes into a one-element array so the lambdas below can read it and the
        // caller gets it back.
        stepper[0] = signUpWithBarcode("S31");
        assertTrue(await(() -> step(stepper[0], SignupBarcodeInfoFragment.class) != null));
        View info = step(stepper[0], SignupBarcodeInfoFragment.class);
        Spinner relationship = info.findViewById(R.id.sp_relationship);
        // Three entries: a leading "Select Option", then Father and Mother.
        assertTrue(await(() -> relationship.getCount() == 3)); // "Select Option", Father, Mother
        // Index 2 is Mother, which the child's birth-date check later sends as `rels`.
        relationship.setSelection(2);
        info.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], AdminSignupDOBFragment.class) != null));
        View dob = step(stepper[0], AdminSignupDOBFragment.class);
        ((EditText) dob.findViewById(R.id.et_dob)).setText("15/08/2015");
        dob.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupMobileVerificationFragment.class) != null));
        assertEquals("Mother", server.last("Common/checkstudentdobadhr").field("rels"));
        View mobile = step(stepper[0], SignupMobileVerificationFragment.class);
        TextView number = mobile.findViewById(R.id.tv_mobile);
        // The reply lists the father's number ending 0041 and the mother's ending 0042. Ending in
        // 0042 shows the mother's number is displayed.
        assertTrue(await(() -> number.getText().toString().endsWith("0042")));
        return mobile;
    }

    /** The mother's mobile verified by OTP and the child's details confirmed; returns the username step, filled in. */
    private View mothersUsernameStep(SignupStepper[] stepper) {
        // The mobile check returns `otpid` 5, which the OTP check must send back.
        server.answer("Common/checkparentmobileno", "{\"response\":\"1\",\"otpid\":\"5\"}")
                .answer("Common/checkaddparentotp", "{\"result\":\"1\",\"student\":{\"firstname\":\"Ravi\",\"lastname\":\"Kumar\","
                        + "\"class\":\"5-A\",\"birthdate\":\"15/08/2015\",\"grno\":\"GR31\",\"s_pic\":\"\"}}");
        View mobile = mothersMobileStep(stepper);
        ((EditText) mobile.findViewById(R.id.et_mobile)).setText("9000000042");
        mobile.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupOtpVerificationFragment.class) != null));
        View otp = step(stepper[0], SignupOtpVerificationFragment.class);
        ((EditText) otp.findViewById(R.id.et_otp)).setText("4321");
        otp.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupConfirmDetailsFragment.class) != null));
        assertEquals("5", server.last("Common/checkaddparentotp").field("otpid"));
        View details = step(stepper[0], SignupConfirmDetailsFragment.class);
        // The details step joins the student's first and last name with one space.
        assertEquals("Ravi Kumar", ((TextView) details.findViewById(R.id.tv_fullname)).getText().toString());
        details.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupAddUserFragment.class) != null));
        View user = step(stepper[0], SignupAddUserFragment.class);
        ((EditText) user.findViewById(R.id.et_username)).setText("meena.k");
        ((EditText) user.findViewById(R.id.et_password)).setText("parent123");
        ((EditText) user.findViewById(R.id.et_cpassword)).setText("parent123");
        ((CheckBox) user.findViewById(R.id.checkterms)).setChecked(true);
        return user;
    }

    @Test
    public void aParentVerifiesHerMobileByOtpThenChoosesAUsername() {
        server.answer("Common/username_check", "{\"error\":false,\"error_msg\":\"available\"}");
        SignupStepper[] stepper = new SignupStepper[1];
        mothersUsernameStep(stepper).findViewById(R.id.btnSubmit).performClick();
        // Reaching the security-questions fragment is the sign that the username check passed.
        assertTrue(await(() -> stepper[0].getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AdminSignupSecurityQuestions)));
        // The availability check is sent the username typed in the step.
        assertEquals("meena.k", server.last("Common/username_check").field("username"));
    }

    @Test
    public void goingBackFromTheUsernameStepWhileItsCheckIsPendingLetsTheReplyPass() {
        CountDownLatch released = new CountDownLatch(1);
        // Holds the username check's reply until the step has been left.
        server.answer("Common/username_check", r -> {
            holdUntil(released);
            return "{\"error\":false,\"error_msg\":\"available\"}";
        });
        SignupStepper[] stepper = new SignupStepper[1];
        mothersUsernameStep(stepper).findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> server.last("Common/username_check") != null));
        // The pending check shows a progress dialog; cancelling it then pressing back leaves the
        // username step.
        ShadowDialog.getLatestDialog().cancel(); // Back closes the "Checking Username..." dialog, then the step
        stepper[0].onBackPressed();
        released.countDown();
        settle(); // the reply comes to the closed step
        // After the late reply, the details step is shown again and the flow has not moved
        // forward.
        assertTrue(step(stepper[0], SignupConfirmDetailsFragment.class).isShown());
        // The security-questions step never appears, so the late reply did not advance the flow.
        assertEquals(null, step(stepper[0], AdminSignupSecurityQuestions.class));
    }

    @Test
    public void aParentWhoseNumberChangedProvesTheChildsDetailsAndGivesTheNewOne() {
        // The number-change path: the child's details check, then the new number, which returns
        // `otpid` 6.
        server.answer("Common/updateparentnumber", "{\"error\":false}")
                .answer("Common/updateparentnewmobileno", "{\"error\":false,\"response\":\"1\",\"otpid\":\"6\"}");
        SignupStepper[] stepper = new SignupStepper[1];
        // The change-number link replaces normal OTP sending with a check of the child's details.
        mothersMobileStep(stepper).findViewById(R.id.changemobileno).performClick();
        assertTrue(await(() -> step(stepper[0], SignupSelfInfoVerificationFragment.class) != null));
        View self = step(stepper[0], SignupSelfInfoVerificationFragment.class);
        ((EditText) self.findViewById(R.id.et_dob)).setText("15/08/2015");
        ((EditText) self.findViewById(R.id.et_aadhar)).setText("123412341234");
        self.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupEnterNewMobileNoFragment.class) != null));
        View next = step(stepper[0], SignupEnterNewMobileNoFragment.class);
        ((EditText) next.findViewById(R.id.et_newmobile)).setText("9000000043");
        next.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> step(stepper[0], SignupOtpVerificationFragment.class) != null));
        // The child's birth date typed on the details step is what `updateparentnumber` receives.
        assertEquals("15/08/2015", server.last("Common/updateparentnumber").field("childdob"));
        // The new number goes to `updateparentnewmobileno`, and an accepted reply leads to the OTP
        // step.
        assertEquals("9000000043", server.last("Common/updateparentnewmobileno").field("number"));
    }

    @Test
    public void goingBackFromTheChildsDetailsWhileTheyAreCheckedLetsTheReplyPass() {
        CountDownLatch released = new CountDownLatch(1);
        // Holds the child's-details reply until the step has been left.
        server.answer("Common/updateparentnumber", r -> {
            holdUntil(released);
            return "{\"error\":false}";
        });
        SignupStepper[] stepper = new SignupStepper[1];
        mothersMobileStep(stepper).findViewById(R.id.changemobileno).performClick();
        assertTrue(await(() -> step(stepper[0], SignupSelfInfoVerificationFragment.class) != null));
        View self = step(stepper[0], SignupSelfInfoVerificationFragment.class);
        ((EditText) self.findViewById(R.id.et_dob)).setText("15/08/2015");
        ((EditText) self.findViewById(R.id.et_aadhar)).setText("123412341234");
        self.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(() -> server.last("Common/updateparentnumber") != null));
        // Cancelling the progress dialog and pressing back returns to the mobile step while the
        // check is still out.
        ShadowDialog.getLatestDialog().cancel(); // Back closes the "Verifying Information ..." dialog, then the step
        stepper[0].onBackPressed();
        released.countDown();
        settle(); // the reply comes to the closed step
        // After the late reply, the mobile step is still shown.
        assertTrue(step(stepper[0], SignupMobileVerificationFragment.class).isShown());
        // No new-number step appears, so the late reply did not move the flow.
        assertEquals(null, step(stepper[0], SignupEnterNewMobileNoFragment.class));
    }

    @Test
    public void aTypedBarcodeOutlivesARotation() {
        ActivityController<SignupStepper> controller = Robolectric.buildActivity(SignupStepper.class).setup();
        type(controller.get(), R.id.et_barcode, "S31");
        // Recreates the activity as a configuration change would; the typed barcode must be
        // restored.
        controller.recreate();
        assertEquals("S31", ((EditText) controller.get().findViewById(R.id.et_barcode)).getText().toString());
    }

    @Test
    public void aRelationshipListThatDidNotLoadStopsTheSubmitWithAMessage() {
        // The barcode is a student's, but loading the relationship list fails with 500.
        server.answer("Common/checkbarcode", "{\"valid\":true,\"result\":[],\"row\":{\"barcode\":\"S31\",\"firstname\":\"Ravi\",\"lastname\":\"Kumar\"}}")
                .fail("Common/getparentconnectdetails", 500);
        SignupStepper stepper = signUpWithBarcode("S31");
        // Waits both for the step to show and for the failed request, so the failure is handled
        // before submitting.
        assertTrue(await(() -> step(stepper, SignupBarcodeInfoFragment.class) != null && server.last("Common/getparentconnectdetails") != null));
        settle();
        // Clears earlier toasts, so the assertion sees only the one the submit tap shows.
        ShadowToast.reset();
        step(stepper, SignupBarcodeInfoFragment.class).findViewById(R.id.btnSubmit).performClick();
        assertEquals(context.getString(R.string.something_went_wrong_only), ShadowToast.getTextOfLatestToast());
        // With no relationship list, submit shows the general error message and never reaches the
        // birth-date step.
        assertEquals(null, step(stepper, AdminSignupDOBFragment.class));
    }

    @Test
    public void anUnknownBarcodeIsSaidToBeInvalid() {
        // `valid` false with an empty `result` is a barcode the school does not know.
        server.answer("Common/checkbarcode", "{\"valid\":false,\"result\":[]}");
        signUpWithBarcode("X1");
        assertTrue(await(() -> "Barcode is Invalid !".equals(ShadowToast.getTextOfLatestToast())));
    }
}
