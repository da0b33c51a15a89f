/*
 * Turns an authentication deep link into an AuthActivity record and decides whether the
 * JoinByURLActivity must first show the login screen or can continue. The integer type (8, 10 or
 * 11) selects which query parameters are read and what counts as a link with nothing to handle.
 * When the app is neither web-signed-on nor able to auto sign in, the login UI is shown, unless
 * the activity was relaunched from history, in which case it continues. Only type 11 returns the
 * login UI's result; the other handled paths fall through to false.
 */
package com.belrozo.videobox.deeplink;

import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.util.AppUtil;

import us.zoom.androidlib.utils.ZmStringUtils;

public final class DeepLinkAuth {

    /**
     * @param activity the parent activity
     * @param type the link type
     * @param uri the link
     * @return true if the link carries nothing to handle, otherwise false or the result of showing the login UI
     */
    private static boolean handleAuthUri(
            @NonNull JoinByURLActivity activity,
            int type,
            Uri uri) {
        // With auth disabled this returns before the uri is read, so a null uri is not touched
        // here; every later path calls uri.toString() and needs a non-null uri.
        if (!AppUtil.isAuthEnabled) {
            return false;
        }
        AuthActivity auth = new AuthActivity();
        auth.setType(type);
        auth.setUri(uri.toString());
        // Type 8 also reads a "back" parameter, which is not stored on the record and only lets
        // the link skip the login screen.
        if (type == 8) {
            auth.setToken(uri.getQueryParameter("token"));
            auth.setErrorNo(uri.getQueryParameter("errorno"));
            auth.setErrorMsg(uri.getQueryParameter("errormsg"));
            String back = uri.getQueryParameter("back");
            // Only errorno and token are checked, so a link carrying just errormsg, e.g.
            // "?errormsg=x", still counts as nothing to handle and returns true.
            if (ZmStringUtils.isEmptyOrNull(auth.getErrorNo()) && ZmStringUtils.isEmptyOrNull(uri.getQueryParameter("token"))) {
                return true;
            }
            int flag = activity.getIntent().getFlags();
            // Short-circuit order matters: autoSignin(true) runs only when back is empty and the
            // app is not already web-signed-on, so a non-empty back never triggers a sign-in
            // attempt.
            if (ZmStringUtils.isEmptyOrNull(back) && !PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin(true)) {
                // A set FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY means the intent was replayed from
                // recents, so the login screen is not opened again for an old link.
                if ((flag & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    LoginActivity.showForAuthUI(activity, auth);
                } else {
                    activity.continueAfterAuth();
                }
            } else {
                activity.continueAfterAuth();
            }
        } else if (type == 10) {
            auth.setToken(uri.getQueryParameter("token"));
            auth.setErrorNo(uri.getQueryParameter("errorno"));
            auth.setErrorMsg(uri.getQueryParameter("errormsg"));
            auth.setExpire(uri.getQueryParameter("expire"));
            // Type 10 also reads expire and tests errorno with expire instead of token, so a link
            // with a token but no errorno and no expire returns true.
            if (ZmStringUtils.isEmptyOrNull(auth.getErrorNo()) && ZmStringUtils.isEmptyOrNull(auth.getExpire())) {
                return true;
            }
            int flag = activity.getIntent().getFlags();
            if (!PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin(true)) {
                if ((flag & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    LoginActivity.showForAuthUI(activity, auth);
                } else {
                    activity.continueAfterAuth();
                }

            } else {
                activity.continueAfterAuth();
            }
        } else if (type == 11) {
            auth.setToken(uri.getQueryParameter("token"));
            auth.setAsToken(uri.getQueryParameter("asToken"));
            auth.setErrorNo(uri.getQueryParameter("errorno"));
            auth.setErrorMsg(uri.getQueryParameter("errormsg"));

            // Type 11 reads asToken but not expire, and its early return depends on hasAsToken()
            // together with getExpire().
            if (!auth.hasAsToken() && ZmStringUtils.isEmptyOrNull(auth.getExpire())) {
                return true;
            }

            int flag = activity.getIntent().getFlags();
            if (!PTApp.getInstance().isWebSignedOn() && !PTApp.getInstance().autoSignin(true)) {
                if ((flag & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == 0) {
                    // Only this branch returns the login UI's result; types 8 and 10 ignore it and
                    // return false.
                    return LoginActivity.showForAuthUI(activity, auth);
                }
                activity.continueAfterAuth();
            } else {
                activity.continueAfterAuth();
            }
        }
        return false;
    }
}
