/*
 * Gathers static helpers for the sign-in flow. They choose between phone and account password
 * sign-in, map login types and server error codes to message resources, build the single-sign-on
 * URL and vendor for a cloud, and read the possibly masked account text from the current user
 * profile. Most methods read state from the PTApp singleton and its helpers, and return early with
 * an empty or zero value when a helper is null. Two paths finish activities: one closes the
 * calling activity after opening IM, and the other finishes every in-process activity except the
 * meeting screen before showing the login screen. The login-type predicates are plain integer
 * sets, so a new type must be added to each set that should accept it.
 */
package com.belrozo.videobox.login.helper;

import android.content.Context;
import android.widget.EditText;

import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.common.pt.ZMNativeSsoCloudInfo;
import com.belrozo.videobox.ptapp.AutoLogoffChecker;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTSettingHelper;
import com.belrozo.videobox.ptapp.PTUserProfile;
import com.belrozo.videobox.ptapp.ZoomProductHelper;
import com.belrozo.videobox.util.UrlUtils;

import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.app.ZMActivity;
import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmLocaleUtils;
import us.zoom.androidlib.utils.ZmRegexUtils;
import us.zoom.androidlib.utils.ZmStringUtils;
import us.zoom.videomeetings.BuildFlags;
import us.zoom.videomeetings.R;

public final class LoginHelper {

    /**
     * Tag for the debug log lines written by the vendor lookups.
     */
    private static String logTag = "ZmLoginHelper";

    /**
     * Picks the sign-in call by the shape of the account. A string of exactly 11 digits starting
     * with 1, such as "12345678901", goes to the phone-password call with the fixed first argument
     * "86". Anything else, including an e-mail, goes to loginZoom. The code returned by the chosen
     * PTApp call is passed back unchanged.
     */
    public static int loginWithAccount(String account, byte[] pwd) {
        if (ZmRegexUtils.isValidForRegex("^[1][\\d]{10}$", account)) {
            return PTApp.getInstance().loginWithPhonePasswd("86", account, pwd, true);
        } else {
            return PTApp.getInstance().loginZoom(account, pwd, true);
        }
    }

    /**
     * True only when the build type is 0, the login type is neither 1 nor 2, and the locale check
     * on the application instance reports a China user. The flag test runs first, so the locale is
     * read only when the flags allow it.
     */
    public static boolean isChinaRegion(int loginType) {
        boolean isChinaEnv = (BuildFlags.buildType == 0 && loginType != 1
            && loginType != 2);

        return isChinaEnv && ZmLocaleUtils.isChinaUser(VideoBoxApplication.getNonNullInstance());
    }

    /**
     * Copies the typed characters straight from the Editable into a char array with getChars,
     * without building a String, and converts them to UTF-8 bytes. A null view or an empty field
     * returns null, so callers must handle a null password.
     */
    public static byte[] getPasswordBytes(EditText passWordView) {
        int inputBufferLen;
        if (passWordView != null && (inputBufferLen = passWordView.length()) != 0) {
            char[] mpw = new char[inputBufferLen];
            passWordView.getText().getChars(0, inputBufferLen, mpw, 0);
            return ZmStringUtils.charArray2UTF8ByteArrayWithClearance(mpw);
        }
        return null;
    }

    /**
     * Shows the IM screen and finishes the given activity.
     *
     * @param activity
     * @param clearTask selects the clear-task variant of the IM screen
     */
    public static void openIMActivity(Context activity, boolean clearTask) {
        // The cast runs before the null check, so a context that is not a ZMActivity throws
        // ClassCastException, while null returns without doing anything.
        ZMActivity parent = (ZMActivity)activity;
        if (parent == null) {
            return;
        }
        finishToIMActivity(parent, clearTask);
    }

    /**
     * The beforeShowIM step runs before the IM screen is started. The caller is then finished, and
     * overridePendingTransition is called right after finish so the slide animation applies to
     * this exit.
     */
    private static void finishToIMActivity(ZMActivity activity, boolean clearTask) {
        com.belrozo.videobox.login.LoginFlowUtil.beforeShowIM(activity);
        if (clearTask) {
            IMActivity.showIMClearTask(activity);
        } else {
            IMActivity.showIM(activity);
        }
        activity.finish();
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    /**
     * 网络连接错误提示
     *
     * @param loginType
     * @return
     */
    public static int getConnectFailedResId(int loginType) {
        // Types 11, 21, 22, 23, 100 and 101 share one message. Any other type, including 1,
        // returns 0, which callers must treat as no resource.
        switch (loginType) {
            case 0:
                return R.string.zm_alert_connect_facebook_failed_msg;
            case 2:
                return R.string.zm_alert_connect_google_failed_msg;
            case 11:
            case 100:
            case 101:
            case 21:
            case 22:
            case 23:
                return R.string.zm_alert_connect_zoomus_failed_msg;
            default:
                return 0;
        }

    }

    //登录 错误信息提示
    public static String getAuthErrorMessage(Context context, long errorCode, int loginType) {
        // Codes without a dedicated case, like 9999, fall through to the generic message, which is
        // formatted with the original long errorCode rather than the cast int.
        switch ((int)errorCode) {
            case 1006:
                return context.getResources().getString(R.string.zm_alert_auth_token_failed_msg);
            case 1019:
                return context.getResources().getString(R.string.zm_alert_account_locked);
            case 1049:
                return context.getResources().getString(R.string.zm_alert_auth_device_not_approved_180209);
            case 2029:
                return context.getResources().getString(R.string.zm_alert_disable_signed_in_142165);
            case 1041:
                return context.getResources().getString(R.string.zm_input_illegal_sign_in_msg_148333);
            // sign-up blocked, message depends on the login type
            case 1042:
                // For 1042, only types 11, 21 and 23 get a dedicated message. Type 22 and every
                // other type get the generic coded text.
                if (loginType == 11) {
                    return context.getResources().getString(R.string.zm_alert_disable_sign_up_sms_block_154471);
                } else if (loginType == 21) {
                    return context.getResources().getString(R.string.zm_alert_disable_sign_up_wechat_block_154471);
                } else if (loginType == 23) {
                    return context.getResources().getString(R.string.zm_alert_disable_sign_up_alipay_block_154471);
                }
                return context.getResources().getString(R.string.zm_alert_auth_error_code_msg, errorCode);
            case 2025:
            case 2026:
                return context.getResources().getString(R.string.zm_alert_login_disable_19086);
            case 1001:
            case 1002:
                // 1001 and 1002 share this branch, and only type 11 gets a separate message.
                if (loginType == 11) {
                    return context.getResources().getString(R.string.zm_alert_auth_zoom_phone_failed_msg_137212);
                }
                return context.getResources().getString(R.string.zm_alert_auth_zoom_failed_msg);

            case 1003:
                return context.getResources().getString(R.string.zm_alert_account_inactive_or_locked_126436);
            default:
                break;
        }
        return context.getResources().getString(R.string.zm_alert_auth_error_code_msg, errorCode);
    }

    /**
     * 当前用户的账号: login types 21, 22 and 23 use the OAuth nickname, all others the e-mail address
     *
     * @param loginType
     * @return
     */
    public static String getCurrentUserAccount(int loginType) {
        // Starts as an empty string, so a missing profile returns "" rather than null.
        String account = "";
        PTUserProfile userProfile = PTApp.getInstance().getCurrentUserProfile();
        if (userProfile == null) {
            return account;
        }

        if (loginType == 23
            || loginType == 21 || loginType == 22) {
            account = ZmStringUtils.safeString(userProfile.getOauthNickname());
        } else {
            account = ZmStringUtils.safeString(userProfile.getEmail());
        }

        return account;
    }

    public static String getMaskedUserAccount(int loginType) {
        // Nickname accounts for types 21, 22 and 23 are returned unmasked. Other accounts are
        // masked only when the settings helper enables masking. A missing settings helper gives ""
        // rather than the raw account.
        String account = getCurrentUserAccount(loginType);
        if (account.isEmpty()) {
            return "";
        }

        if (loginType == 23
            || loginType == 21 || loginType == 22) {
            return account;
        } else {
            PTSettingHelper service = PTApp.getInstance().getSettingHelper();
            if (service == null) {
                return "";
            }
            if (!service.isEnableMaskInfo()) {
                return account;
            }
            return ZmStringUtils.safeString(service.getMaskSensitiveInfo(account));
        }
    }

    /**
     * Sets the vendor to cloudType first. The SSO URL is rewritten only when no cloud info exists
     * or its cloud differs from cloudType, so a call for the already-stored cloud leaves the
     * stored URL unchanged. A null product helper skips both steps.
     */
    public static void setSsoVendor(String vendor, int cloudType) {
        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper == null) {
            return;
        }

        zoomProductHelper.setCurrentVendor(cloudType);
        ZMNativeSsoCloudInfo ssoCloudInfo = PTApp.getInstance().getSSOCloudInfo();
        if (ssoCloudInfo == null || cloudType != ssoCloudInfo.getmSsoCloud()) {
            PTApp.getInstance().setSSOURL(buildSsoUrl(vendor, true, cloudType), cloudType);
        }
    }

    public static String buildSsoUrl(String sso, boolean prefix, int cloudType) {
        if (sso.trim().length() == 0 && !prefix) {
            return "";
        }
        if (sso.startsWith("https://")) {
            return sso + getSsoPostFix(cloudType);
        } else if (sso.startsWith("http://")) {
            sso = sso.substring(7);
            return "https://" + sso + getSsoPostFix(cloudType);
        } else {
            return "https://" + sso + getSsoPostFix(cloudType);
        }
    }

    /**
     * Postfix resolution order: cloud type 2 always uses the PF cloud postfix. A type matching the
     * stored cloud info uses that info's postfix unless it is empty or null. Every other case uses
     * the per-cloud default from UrlUtils.
     */
    public static String getSsoPostFix(int cloudType) {
        ZMNativeSsoCloudInfo ssoCloudInfo = PTApp.getInstance().getSSOCloudInfo();
        if (cloudType == 2) {
            return UrlUtils.getPfCloudPostFix();
        } else if (ssoCloudInfo != null && cloudType == ssoCloudInfo.getmSsoCloud()) {
            String post_fix = ssoCloudInfo.getmPost_fix();
            if (ZmStringUtils.isEmptyOrNull(post_fix)) {
                return UrlUtils.getPostFixForCloud(cloudType);
            }
            return post_fix;
        }

        return UrlUtils.getPostFixForCloud(cloudType);
    }

    /**
     * Returns 0 when no product helper exists. The vendor is read twice, once for the log line and
     * once for the result.
     */
    public static int getCurrentVendor() {
        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper != null) {
            ZMLog.d(logTag, "zoomProductHelper.getCurrentVendor()==" + zoomProductHelper.getCurrentVendor());
            return zoomProductHelper.getCurrentVendor();
        }
        return 0;
    }

    /**
     * Only an exact, case-sensitive match with the PF cloud postfix maps to 2, the same number
     * getSsoPostFix and setSsoUrl use for that cloud. Every other domain yields 0, and a null
     * domain throws NullPointerException.
     */
    public static int getVendorByDomain(String domain) {
        ZMLog.d(logTag, "getSelectVendorByDomain==" + UrlUtils.getSelectedDomain() + " domain==" + domain);
        if (domain.equals(UrlUtils.getPfCloudPostFix())) {
            return 2;
        }

        return 0;
    }

    public static void showLoginFromWebLaunch(PTAppProtos.WebLaunchedToLoginParam param) {
        // Type 4, the vanity URL and the SNS type from the web launch are passed to the login
        // screen. Other in-process activities are finished before it is shown, leaving only
        // meeting screens.
        AutoLogoffChecker.AutoLogoffInfo autoLogoffInfo = new AutoLogoffChecker.AutoLogoffInfo();
        autoLogoffInfo.type = 4;
        autoLogoffInfo.ssoVanityURL = param.getSsoVanityURL();
        autoLogoffInfo.snsType = param.getSnsType();
        finishNonConfActivities();
        LoginActivity.show(VideoBoxApplication.getGlobalContext(), false,
                           -1, autoLogoffInfo);
    }

    /**
     * Finishes every in-process activity except the meeting screen.
     */
    private static void finishNonConfActivities() {
        int count = ZMActivity.getInProcessActivityCountInStack();
        if (count <= 0) {
            return;
        }
        // Walks indexes from count - 1 down to 0, skipping meeting screens and ignoring null
        // entries.
        for (int i = count - 1; i >= 0; --i) {
            ZMActivity activity = ZMActivity.getInProcessActivityInStackAt(i);
            if (activity instanceof ConfActivityNormal) {
                continue;
            }
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Whether cloud switching is available.
     *
     * @return
     */
    public static boolean isCloudSwitchEnabled(int loginType) {
        // Type 1, or any build type other than 0, rules out switching before PTApp is consulted.
        // After that, cloud switching must be enabled, and the cloud info, if present, must not be
        // locked. Finally, the switch list must load successfully and hold at least one entry.
        if (loginType == 1 || BuildFlags.buildType != 0) {
            return false;
        }

        PTApp ptApp = PTApp.getInstance();
        ZMNativeSsoCloudInfo ssoCloudInfo = ptApp.getSSOCloudInfo();
        boolean isYodaCloudsEnabled = ptApp.isEnableCloudSwitch() && (ssoCloudInfo == null || !ssoCloudInfo.isMbLocked());
        if (!isYodaCloudsEnabled) {
            return false;
        }
        List<String> ds = new ArrayList<>();
        boolean result = ptApp.getCloudSwitchList(ds);
        return result && ds.size() > 0;
    }

    /**
     * Whether there is an active call and the meeting process is running.
     * @return
     */
    public static boolean isConfRunningWithCall() {
        // The call check runs first, so the process check is skipped when there is no active call.
        return PTApp.getInstance().hasActiveCall()
                && VideoBoxApplication.getNonNullInstance().isConfProcessRunning();
    }

    /**
     * Unlike setSsoVendor, this always stores the given URL as it is for vendor 2, without adding
     * https or a postfix and without comparing against the stored cloud info.
     */
    public static void setSsoUrl(String sso) {
        ZoomProductHelper zoomProductHelper = PTApp.getInstance().getZoomProductHelper();
        if (zoomProductHelper == null) {
            return;
        }

        zoomProductHelper.setCurrentVendor(2);
        PTApp.getInstance().setSSOURL(sso, 2);
    }

    public static boolean isLegacyFlowDisabled() {
        return false;
    }

    /**
     * The sets nest: isWechatOrAlipayType holds 21, 22 and 23; isThirdPartyLogin adds 11; and this
     * set adds 100.
     */
    public static boolean isSsoLoginType(int type) {
        return type == 100
            || type == 11
            || type == 22
            || type == 21
            || type == 23;
    }

    public static boolean isThirdPartyLogin(int type) {
        return type == 11
            || type == 22
            || type == 21
            || type == 23;
    }

    public static boolean isWechatOrAlipayType(int type) {
        return type == 22
            || type == 21
            || type == 23;
    }

    /**
     * Equals the SSO set plus 0, 2 and 101. It holds the same eight values as
     * isKnownLoginTypeStrict.
     */
    public static boolean isLoginTypeAllowed(int type) {
        return type == 100
            || type == 0
            || type == 2
            || type == 101
            || type == 11
            || type == 22
            || type == 21
            || type == 23;
    }

    /**
     * 100 is also an SSO type, while 101 is not.
     */
    public static boolean isSpecialLoginType(int type) {
        return type == 100 || type == 101;
    }

    /**
     * Differs from isKnownLoginTypeStrict only by also accepting 98.
     */
    public static boolean isKnownLoginType(int type) {
        return type == 0
            || type == 2
            || type == 11
            || type == 98
            || type == 100
            || type == 101
            || type == 21
            || type == 22
            || type == 23;
    }

    public static boolean isKnownLoginTypeStrict(int type) {
        return type == 0
            || type == 2
            || type == 11
            || type == 100
            || type == 101
            || type == 21
            || type == 22
            || type == 23;
    }
}
