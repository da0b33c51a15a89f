package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.UiModeManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.speech.RecognizerIntent;
import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.LoginSignup.LoginDialogResponseListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/**
 * The dialogs, small intents and broadcasts that many screens share.
 */
public class CommonDialogs {

    /**
     * The answer of a yes/no confirmation.
     */
    public interface AlertDialogRes {
        void response(boolean res);
    }

    private interface Reply {
        void received(JSONObject reply) throws JSONException;
    }

    /**
     * Posts the user's request fields (requestfrom, branch, academicyear, username, usertype)
     * plus params to the school server's path; a reply with "error": false goes to onSuccess, any
     * other reply or failure shows the usual error toast.
     */
    private static void post(final Context context, String path, final Map<String, String> params, final Reply onSuccess) {
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        final UserDataSQLite user = new UserDataSQLite(context);
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + path, false, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                if (!reply.optBoolean("error", true)) {
                    onSuccess.received(reply);
                } else {
                    CommonToast.showToast(context, reply.optString("error_msg", AppConfig.server_error));
                }
            } catch (JSONException e) {
                CommonToast.serverErrorToast(context);
            }
        }, error -> CommonToast.exception(context, error)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> all = new HashMap<>();
                all.put("requestfrom", AppConfig.requestfrom);
                all.put("branch", CommonValidation.getNonNullStringEmpty(user.getBranch()));
                all.put("academicyear", CommonValidation.getNonNullStringEmpty(user.getAcademicyear()));
                all.put("username", CommonValidation.getNonNullStringEmpty(user.getUsername()));
                all.put("usertype", CommonValidation.getNonNullStringEmpty(user.getUsertype()));
                all.put("mobileos", AppConfig.Android);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    all.put(e.getKey(), CommonValidation.getNonNullStringEmpty(e.getValue()));
                }
                return all;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "commondialogs");
    }

    /**
     * The "name" of each item of the reply's array key, in order.
     */
    private static List<String> names(JSONObject reply, String key, String field) {
        List<String> list = new ArrayList<>();
        JSONArray array = reply.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) {
                list.add(item.optString(field));
            }
        }
        return list;
    }

    // ---- plain message dialogs

    private static AlertDialog.Builder builder(Context context, String title, CharSequence message) {
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    /**
     * A dialog with the title and message; the caller adds its buttons and shows it.
     */
    public static AlertDialog.Builder showCommonDialog(Context context, String title, String message) {
        return builder(context, title, message).setCancelable(false);
    }

    public static void showErrorDialog(Context context, String title, String message) {
        builder(context, title, message).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * OK closes the screen too.
     */
    public static void showErrorDialogfinish(final Context context, String title, String message) {
        builder(context, title, message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish()).show();
    }

    public static void showWithOneButtonOnRight(Context context, String title, String message) {
        builder(context, title, message).setPositiveButton(R.string.ok, null).show();
    }

    public static void messageDialog(Context context, String title, String message) {
        builder(context, title, Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showCommonDescriptionForSOS(Context context, String title, String description) {
        builder(context, title, CommonValidation.getNonNullStringCustom(description, "N/A"))
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showNetworkErrorDialog(Context context) {
        CommonInternetChecker.showConnectionErrorDialog(context);
    }

    /**
     * "success", "warning" or "error" (any letter case) picks the title; the message follows.
     */
    public static void dialogSuccessError(Context context, String type, String message) {
        int title = "success".equalsIgnoreCase(type) ? R.string.dialog_success
                : "warning".equalsIgnoreCase(type) ? R.string.dialog_warning : R.string.dialog_error;
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showConfirmationDialog(Context context, String title, String message, final AlertDialogRes alertDialogRes) {
        builder(context, title, message).setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> alertDialogRes.response(true))
                .setNegativeButton(R.string.no, (dialog, which) -> alertDialogRes.response(false))
                .show();
    }

    /**
     * Asks and waits for the answer (the screen's message loop keeps running meanwhile), then
     * returns it: true for Yes.
     */
    public static boolean showYesNoDialog(Context context, String title, String message) {
        final boolean[] answer = new boolean[1];
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                throw new AnswerGiven();
            }
        };
        builder(context, title, message).setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    answer[0] = true;
                    handler.sendMessage(handler.obtainMessage());
                })
                .setNegativeButton(R.string.no, (dialog, which) -> handler.sendMessage(handler.obtainMessage()))
                .show();
        try {
            Looper.loop();
        } catch (AnswerGiven given) {
            // the dialog was answered
        }
        return answer[0];
    }

    private static class AnswerGiven extends RuntimeException {
    }

    /**
     * Access to a feature with no tab allowed for this user: OK leaves the screen.
     */
    public static void showAccessDeniedDialog(final Context context) {
        new AlertDialog.Builder(context).setTitle(R.string.access_denied_title)
                .setMessage(R.string.access_denied_message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish()).show();
    }

    public static void InactiveUserPopup(Context context) {
        new AlertDialog.Builder(context).setTitle(R.string.inactive_user_title)
                .setMessage(R.string.inactive_user_message).setPositiveButton(R.string.ok, null).show();
    }

    public static void WrongBranchPopup(Context context) {
        new AlertDialog.Builder(context).setTitle(R.string.wrong_branch_title)
                .setMessage(R.string.wrong_branch_message).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * The account is signed in on another device: "stay" keeps that device signed in and this
     * login stops, "leave" signs the other device out.
     */
    public static void showAlreadyLoggedInDialog(Context context, final LoginDialogResponseListener listener) {
        new AlertDialog.Builder(context).setTitle(R.string.already_logged_in_title)
                .setMessage(R.string.already_logged_in_message).setCancelable(false)
                .setPositiveButton(R.string.already_logged_in_leave, (dialog, which) -> listener.onLoginDialogResponseRecieved("leave"))
                .setNegativeButton(R.string.already_logged_in_stay, (dialog, which) -> listener.onLoginDialogResponseRecieved("stay"))
                .show();
    }

    // ---- lists and rich text

    /**
     * The comma-separated items (e.g. the classes a notice is for), one a line.
     */
    public static void showListDialog(Context context, String title, String items) {
        showListDialog(context, title, items == null ? new ArrayList<String>()
                : Arrays.asList(items.split("\\s*,\\s*")));
    }

    public static void showListDialog(Context context, String title, List<String> items) {
        List<String> shown = new ArrayList<>();
        for (String item : items) {
            if (CommonValidation.isNotNull(item)) {
                shown.add(item.trim());
            }
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setPositiveButton(R.string.ok, null);
        if (shown.isEmpty()) {
            b.setMessage("N/A");
        } else {
            b.setItems(shown.toArray(new String[0]), null);
        }
        b.show();
    }

    private static WebView htmlView(Context context, String html) {
        WebView webView = new WebView(context);
        webView.loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
        return webView;
    }

    public static void showWebViewDialog(Context context, String html) {
        new AlertDialog.Builder(context).setView(htmlView(context, html)).setPositiveButton(R.string.ok, null).show();
    }

    public static void showCommonDiloagWebView(Context context, String title, String html) {
        new AlertDialog.Builder(context).setTitle(title).setView(htmlView(context, html))
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showEmailContentDialog(Context context, String subject, String message) {
        new AlertDialog.Builder(context).setTitle(subject).setView(htmlView(context, message))
                .setPositiveButton(R.string.ok, null).show();
    }

    /**
     * The school's terms or policy (type "terms" or "policy") of a feature (e.g. "TextBook Terms"),
     * from MobileCommon/getTermsPolicy/ ({"error":false,"result":"<html>"}), shown under title.
     */
    public static void showTermsAndPolicyDialog(final Context context, final String title, final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("feature", title);
        params.put("type", type);
        post(context, AppConfig.mobile_common_api + "getTermsPolicy/", params,
                reply -> showCommonDiloagWebView(context, title, reply.optString("result", "")));
    }

    // ---- images

    private static ImageView imageDialog(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        new AlertDialog.Builder(context).setView(imageView).setPositiveButton(R.string.ok, null).show();
        return imageView;
    }

    /**
     * The picture (a path on the school's file host) full size in a dialog.
     */
    public static void dialogViewProfileImage(Context context, String url) {
        dialogViewProfileImage(context, url, 600, 600);
    }

    public static void dialogViewProfileImage(Context context, String url, int height, int width) {
        CommonPicasso.showImageWithPicasso(context, imageDialog(context), url, height, width, CommonPicasso.bigimage);
    }

    public static void dialogViewProfileImage(Context context, String url, int height, int width, String feature) {
        dialogViewProfileImage(context, url, height, width);
    }

    /**
     * Saves the picture (a path on the school's file host) to the device's Pictures as name.jpg.
     */
    public static void downloadImage(Context context, String url, String name) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(CommonPicasso.getFullImageUrl(context, url)));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name + ".jpg");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares a picture of the view (e.g. the thought of the day, a visitor card) with the text.
     */
    public static void takeSS(Context context, View view, String text) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "milgrasp_" + System.currentTimeMillis(), text);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        if (path != null) {
            share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        }
        share.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(share, context.getString(R.string.share_via)));
    }

    /**
     * A tap on the share icon shares the featured story's title, text and date.
     */
    public static void fstory_shareicon(final Context context, ImageView share, final String title, final String description, final String date) {
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + CommonHTMLParser.getParsedHTML(description) + "\n\n" + date
                    + "\n\n" + CommonSubdomain.getSubdomain(context));
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        });
    }

    // ---- calls, mail, messages

    public static void callUser(Context context, String mobile) {
        if (CommonValidation.isNull(mobile)) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.trim())));
    }

    public static void callFather(Context context, String mobile) {
        callUser(context, mobile);
    }

    public static void sendEmail(Context context, String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CommonValidation.getNonNullStringEmpty(email)));
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)));
    }

    /**
     * Opens a WhatsApp chat with the number, greeting the person by name.
     */
    public static void sendToWhatsappStaff(Context context, String name, String mobile) {
        if (CommonValidation.isNull(mobile)) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        String number = mobile.replaceAll("[^0-9]", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + number + "&text="
                + Uri.encode(context.getString(R.string.whatsapp_greeting, CommonValidation.getNonNullStringEmpty(name)))));
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets the user pick which parent's number to message on WhatsApp.
     */
    public static void sendToWhatsapp(final Context context, String fatherName, String motherName, String fatherMobile,
                                      String fatherMobile2, String motherMobile, String motherMobile2) {
        final List<String> names = new ArrayList<>();
        final List<String> numbers = new ArrayList<>();
        String[][] people = {{fatherName, fatherMobile}, {fatherName, fatherMobile2}, {motherName, motherMobile}, {motherName, motherMobile2}};
        for (String[] person : people) {
            if (CommonValidation.isNotNull(person[1])) {
                names.add(CommonValidation.getNonNullStringEmpty(person[0]));
                numbers.add(person[1]);
            }
        }
        if (numbers.isEmpty()) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] items = new String[numbers.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = names.get(i) + " (" + numbers.get(i) + ")";
        }
        new AlertDialog.Builder(context).setTitle(R.string.whatsapp)
                .setItems(items, (dialog, which) -> sendToWhatsappStaff(context, names.get(which), numbers.get(which)))
                .show();
    }

    /**
     * Lets the user pick the father's or mother's number to call.
     */
    public static void showCommonStudentCallDialogForSOS(final Context context, final String fatherMobile, final String motherMobile) {
        final List<String> numbers = new ArrayList<>();
        List<String> items = new ArrayList<>();
        if (CommonValidation.isNotNull(fatherMobile)) {
            numbers.add(fatherMobile);
            items.add(context.getString(R.string.call_father, fatherMobile));
        }
        if (CommonValidation.isNotNull(motherMobile)) {
            numbers.add(motherMobile);
            items.add(context.getString(R.string.call_mother, motherMobile));
        }
        if (numbers.isEmpty()) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        new AlertDialog.Builder(context).setTitle(R.string.call)
                .setItems(items.toArray(new String[0]), (dialog, which) -> callUser(context, numbers.get(which)))
                .show();
    }

    /**
     * Starts speech recognition; the text comes back to activity's onActivityResult under
     * requestCode.
     */
    public static void promptSpeechInput(Activity activity, Context context, int requestCode) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speech_prompt));
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.speech_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- device and time

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the app runs on a TV-type device (a counter screen).
     */
    public static boolean isDirectToTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * A day or month number with two digits, e.g. 5 gives "05".
     */
    public static String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Whether the "HH:mm" time lies between start and end (both included); false when a time is
     * not in that form.
     */
    public static Boolean isTimeWith_in_Interval(String time, String end, String start) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            Date now = format.parse(time.trim());
            return !now.before(format.parse(start.trim())) && !now.after(format.parse(end.trim()));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    // ---- broadcasts to open screens

    /**
     * Tells the open attendance screens the month now chosen ("MM/yyyy") on action.
     */
    public static void attendancedate(Context context, String date, String action) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("update_date", date));
    }

    /**
     * Tells the open dashboard to reload the card of feature.
     */
    public static void updateDashbboard(Context context, String feature) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refreshDashboard").putExtra("dash_refresh", feature));
    }
}
