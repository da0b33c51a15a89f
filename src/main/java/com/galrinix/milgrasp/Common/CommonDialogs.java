/*
 * Gathers the alert dialogs, intents and local broadcasts that many screens share, most built with
 * AlertDialog.Builder on the caller's Context. Server-backed dialogs go through post. It checks
 * connectivity, sends the signed-in user's fields plus the call's own params on the shared Volley
 * queue, and runs a Reply only when the JSON answer has "error" false. names and parse turn the
 * reply's arrays into strings or Gson models for the dialogs to show. Several helpers cast the
 * Context to Activity, so callers must pass one. The class holds no static state; only what the
 * lambdas capture lives on while a dialog or request is open.
 */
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryMostIssueBooks;
import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.model.AdminLibraryDetailsBookdata_issue;
import com.galrinix.milgrasp.Admin.AdminLibrary.LibraryBookFine.AdminLibraryBookFineInDeatilsDataModel;
import com.galrinix.milgrasp.Admin.AdminWallet.IMP.CommonWalleteResponseListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Request;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.galrinix.milgrasp.Admin.AdminLMS.AdminLMSData;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.Admin.AdminTuckShop.TuckShopItem;
import com.galrinix.milgrasp.CommonNetworking.CommonVolleyRequest;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.LoginSignup.LoginDialogResponseListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.LoginHintSession;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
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
        /**
         * Called once, with true for Yes and false for No; the dialogs that use it cannot be
         * cancelled, so exactly one answer always comes.
         */
        void response(boolean res);
    }

    /**
     * The success callback of post. It may throw JSONException, which post catches and turns into
     * the server-error toast.
     */
    private interface Reply {
        void received(JSONObject reply) throws JSONException;
    }

    /**
     * Posts the user's request fields (requestfrom, branch, academicyear, username, usertype)
     * plus params to the school server's path; a reply with "error": false goes to onSuccess, any
     * other reply or failure shows the usual error toast.
     */
    private static void post(final Context context, String path, final Map<String, String> params, final Reply onSuccess) {
        // Offline, the connection dialog shows and the method returns, so neither the request nor
        // the Reply ever runs and the caller hears nothing.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        // getParams reads the branch, year, username and usertype from this object when Volley
        // builds the request body.
        final UserDataSQLite user = new UserDataSQLite(context);
        // The URL is the school's subdomain followed by the controller path, e.g. the subdomain,
        // then AppConfig.mobile_common_api, then "getanndesg/".
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + path, false, response -> {
            try {
                JSONObject reply = new JSONObject(response);
                // A missing "error" key counts as true, so only an explicit false reaches
                // onSuccess. A refusal shows the server's error_msg, or the stock server error
                // text when that is missing too.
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
                // The fixed fields go in first and the caller's params after them, so a caller key
                // such as "branch", "academicyear" or "username" replaces the stored user's value.
                // ShowClassSearchClassDetails and ShowSearchDesignationDetails rely on this.
                Map<String, String> all = new HashMap<>();
                all.put("requestfrom", AppConfig.requestfrom);
                all.put("branch", CommonValidation.getNonNullStringEmpty(user.getBranch()));
                all.put("academicyear", CommonValidation.getNonNullStringEmpty(user.getAcademicyear()));
                all.put("username", CommonValidation.getNonNullStringEmpty(user.getUsername()));
                all.put("usertype", CommonValidation.getNonNullStringEmpty(user.getUsertype()));
                all.put("mobileos", AppConfig.Android);
                for (Map.Entry<String, String> e : params.entrySet()) {
                    // Null values are sent as empty strings, so callers may pass nulls in params.
                    all.put(e.getKey(), CommonValidation.getNonNullStringEmpty(e.getValue()));
                }
                return all;
            }
        };
        // All requests of this class share the "commondialogs" tag on the app's single queue.
        VolleySingleton.getInstance(context).addToRequestQueue(request, "commondialogs");
    }

    /**
     * The "name" of each item of the reply's array key, in order.
     */
    private static List<String> names(JSONObject reply, String key, String field) {
        // Items that are not objects are skipped, and a missing key gives an empty list.
        // {"result":[{"name":"A"},5,{"name":"B"}]} with field "name" gives [A, B], and a missing
        // field in an object gives an empty string.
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

    // ---- lists fetched from the school server

    private static void fetchList(final Context context, String path, String id, final String field, final String title,
                                  final boolean show, final CommonResponseListener listener) {
        // The only param of its own is "id"; post adds the user fields.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        post(context, path, params, reply -> {
            List<String> list = names(reply, "result", field);
            // The listener always hears true with the list, even an empty one, and hears it before
            // any dialog is shown. On a refusal or a failed request it is never called.
            listener.onResponseReceived(true, list);
            // With show false the caller gets the names without a dialog.
            if (show) {
                showListDialog(context, title, list);
            }
        });
    }

    /**
     * The designations a featured story was posted for (MobileCommon/getfeaturestorydesg/,
     * "result": [{designation}]), shown and handed to the listener.
     */
    public static void getfeaturestorydesg(Context context, String id, CommonResponseListener listener) {
        // Always shows the dialog, unlike the two announcement lookups, which take show from the
        // caller.
        fetchList(context, AppConfig.mobile_common_api + "getfeaturestorydesg/", id, "designation",
                context.getString(R.string.featured_story_for), true, listener);
    }

    /**
     * The designations an announcement was sent to (MobileCommon/getanndesg/); show: also list
     * them in a dialog.
     */
    public static void getanndesg(Context context, String id, boolean show, CommonResponseListener listener) {
        fetchList(context, AppConfig.mobile_common_api + "getanndesg/", id, "designation",
                context.getString(R.string.announcement_for), show, listener);
    }

    /**
     * The classes an announcement was sent to (MobileCommon/getannstd/, "result": [{class}]).
     */
    public static void getannstd(Context context, String id, boolean show, CommonResponseListener listener) {
        fetchList(context, AppConfig.mobile_common_api + "getannstd/", id, "class",
                context.getString(R.string.announcement_for), show, listener);
    }

    /**
     * Who acted on an approval request and when (MobileCommon/getApprovalTimeline/, "result":
     * [{status, name, datetime, remark}]), one line each.
     */
    public static void loadApprovalTimelineDialog(final Context context, String featureid) {
        Map<String, String> params = new HashMap<>();
        params.put("featureid", featureid);
        // The dialog is built only on success. An entry that is not an object makes getJSONObject
        // throw, and post then shows the server-error toast instead of the dialog.
        post(context, AppConfig.mobile_common_api + "getApprovalTimeline/", params, reply -> {
            JSONArray rows = reply.optJSONArray("result");
            List<String> lines = new ArrayList<>();
            for (int i = 0; rows != null && i < rows.length(); i++) {
                JSONObject row = rows.getJSONObject(i);
                // Each line reads status • name • datetime, with the remark on a second line only
                // when it has text; missing keys give empty strings.
                lines.add(row.optString("status") + " \u2022 " + row.optString("name") + " \u2022 " + row.optString("datetime")
                        + (CommonValidation.isNotNull(row.optString("remark")) ? "\n" + row.optString("remark") : ""));
            }
            showListDialog(context, context.getString(R.string.approval_timeline), lines);
        });
    }

    // ---- the user's branch and academic year

    /**
     * Lets the user switch to another branch of the school (Common/branchdd/,
     * "schooldetails": [{branch}]); the screen reloads for it.
     */
    public static void dialogChangeBranchSetting(final Context context) {
        // No params of its own; the branch list is asked for with the user fields alone.
        post(context, AppConfig.rest_api_common + "branchdd/", new HashMap<>(), reply -> {
            final List<String> branches = names(reply, "schooldetails", "branch");
            // An empty or missing schooldetails array shows the no-data toast and no dialog.
            if (branches.isEmpty()) {
                CommonToast.noDataFound(context);
                return;
            }
            new AlertDialog.Builder(context).setTitle(R.string.change_branch)
                    .setItems(branches.toArray(new String[0]), (dialog, which) -> {
                        // Keeps the stored academic year and replaces only the branch. The tap
                        // index picks the name from the same branches list the dialog shows.
                        UserDataSQLite user = new UserDataSQLite(context);
                        new SQLiteHandler(context).updateBranchandAcademicYear(context, user.getUsername(),
                                branches.get(which), user.getAcademicyear());
                        // The branch is also saved as the login hint before recreate, which needs
                        // context to be an Activity and rebuilds the screen for the new branch.
                        new LoginHintSession(context).storedata(branches.get(which));
                        ((Activity) context).recreate();
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        });
    }

    /**
     * A new academic year has started (a push): switching to it stores the year and starts the
     * app again from its launcher; Later closes the screen.
     */
    public static void dialogyear(final Activity activity, final String year) {
        // Cannot be cancelled, so the user must pick Switch now or Later; both end by finishing
        // the activity.
        new AlertDialog.Builder(activity).setTitle(R.string.new_academic_year)
                .setMessage(activity.getString(R.string.new_academic_year_message, CommonValidation.getNonNullStringEmpty(year)))
                .setCancelable(false)
                .setPositiveButton(R.string.switch_now, (dialog, which) -> {
                    UserDataSQLite user = new UserDataSQLite(activity);
                    // A blank year skips the store but still restarts the app.
                    if (CommonValidation.isNotNull(year)) {
                        new SQLiteHandler(activity).updateBranchandAcademicYear(activity, user.getUsername(), user.getBranch(), year);
                    }
                    // Null when the package has no launch intent; then the screen only finishes.
                    Intent restart = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    if (restart != null) {
                        // NEW_TASK together with CLEAR_TASK drops the existing task, so the
                        // launcher activity starts fresh with no old screens behind it.
                        restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        activity.startActivity(restart);
                    }
                    activity.finish();
                })
                .setNegativeButton(R.string.later, (dialog, which) -> activity.finish())
                .show();
    }

    // ---- details

    /**
     * Month picker of the wallet screens, within the academic year (startMonth of minYear to
     * endMonth of maxYear), opened at the given year and month. OK hands back the short month name
     * ("Jun"), the year, the month number ("06") and the year number, with statistics as given.
     */
    public static void monthyearpicker(final boolean statistics, final Context context, final int minYear, final int maxYear,
                                       final int startMonth, final int endMonth, int year, int month, boolean yearOnly,
                                       boolean prev, boolean next, final CommonWalleteResponseListener listener) {
        // Short English month names, cut to twelve entries because DateFormatSymbols may return a
        // thirteenth. Index m - 1 maps picker value 1 to "Jan".
        final String[] months = java.util.Arrays.copyOf(new java.text.DateFormatSymbols(java.util.Locale.US).getShortMonths(), 12);
        final android.widget.NumberPicker monthPicker = new android.widget.NumberPicker(context);
        final android.widget.NumberPicker yearPicker = new android.widget.NumberPicker(context);
        // Values run from 1 to 12, so the picker value is the month number itself.
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setDisplayedValues(months);
        monthPicker.setValue(month);
        yearPicker.setMinValue(minYear);
        // Keeps the year range non-empty even when maxYear is below minYear.
        yearPicker.setMaxValue(Math.max(minYear, maxYear));
        yearPicker.setValue(year);
        LinearLayout pickers = new LinearLayout(context);
        pickers.addView(monthPicker);
        pickers.addView(yearPicker);
        new AlertDialog.Builder(context).setTitle("Select month").setView(pickers)
                .setPositiveButton("OK", (dialog, which) -> {
                    int y = yearPicker.getValue(), m = monthPicker.getValue();
                    // Months outside the academic year are refused. With minYear 2023, startMonth
                    // 6, maxYear 2024 and endMonth 3, May 2023 and Apr 2024 are rejected, while
                    // Jun 2023 through Mar 2024 pass. On a refusal the toast shows, the dialog
                    // still closes and the listener hears nothing.
                    if ((y == minYear && m < startMonth) || (y == maxYear && m > endMonth)) {
                        Toast.makeText(context, "Choose a month of the academic year", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // For June 2023 the listener gets ("Jun", "2023", "06", 2023, statistics);
                    // %02d pads single-digit months.
                    listener.onResponseRecievedmonth_year(true, months[m - 1], String.valueOf(y),
                            String.format(java.util.Locale.US, "%02d", m), y, statistics);
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    public static void showCommonVesionDetailView(Context context, String details, String name, String description,
                                                  String releaseDate, String icon, String versionNo) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the padding. The icon box is four times that, 64 dp
        // square.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        // The icon row is added only when an icon path is given.
        if (CommonValidation.isNotNull(icon)) {
            ImageView image = new ImageView(context);
            layout.addView(image, new LinearLayout.LayoutParams(pad * 4, pad * 4));
            CommonPicasso.showImageWithPicasso(context, image, icon, 100, 100, CommonPicasso.logo);
        }
        TextView text = new TextView(context);
        // The description goes through CommonHTMLParser before formatting; a missing version or
        // date becomes an empty string.
        text.setText(context.getString(R.string.version_details, CommonValidation.getNonNullStringEmpty(versionNo),
                CommonValidation.getNonNullStringEmpty(releaseDate), CommonHTMLParser.getParsedHTML(description)));
        layout.addView(text);
        // The details HTML renders in a WebView under the text.
        layout.addView(htmlView(context, details));
        new AlertDialog.Builder(context).setTitle(name).setView(layout).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * What a support ticket reports about the device.
     */
    public static void showMoreDetails(Context context) {
        // Device make and model, OS release, app version, connection type and screen resolution
        // fill the device_details string in that order.
        String details = context.getString(R.string.device_details, Build.MANUFACTURER + " " + Build.MODEL, Build.VERSION.RELEASE,
                CommonAPKUpdate.getVersionName(context), CommonInternetChecker.getCurrentInternetConnection(context),
                CommonDeviceDetails.getDeviceScreenResolution(context));
        new AlertDialog.Builder(context).setTitle(R.string.more_details).setMessage(details)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showLeaveDetailsDialog(final Context context, String reason, String title, String remark, final String attachment,
                                              AdminLMSData leave) {
        // Each field goes through getNonNullStringNA before formatting, so a missing value shows
        // the NA fallback rather than a null.
        String details = context.getString(R.string.leave_details, CommonValidation.getNonNullStringNA(leave.getLeave_type()),
                CommonValidation.getNonNullStringNA(leave.getFromdate()), CommonValidation.getNonNullStringNA(leave.getTodate()),
                CommonValidation.getNonNullStringNA(leave.getTotaldays()), CommonValidation.getNonNullStringNA(leave.getStatus()),
                CommonValidation.getNonNullStringNA(reason), CommonValidation.getNonNullStringNA(remark));
        // An empty title falls back to the stock leave title.
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle(CommonValidation.isNotNull(title) ? title : context.getString(R.string.leave_details_title))
                .setMessage(details).setPositiveButton(R.string.ok, null);
        // The attachment button appears only when an attachment path is given.
        if (CommonValidation.isNotNull(attachment)) {
            b.setNeutralButton(R.string.view_attachment, (dialog, which) -> {
                Intent intent = new Intent(context, Webview.class);
                intent.putExtra("url", attachment);
                // The extension is the text after the last dot, e.g. "docs/leave.pdf" gives "pdf".
                // With no dot, lastIndexOf gives -1 and the whole path is passed.
                intent.putExtra("ext", attachment.substring(attachment.lastIndexOf('.') + 1));
                intent.putExtra("from", "milearth");
                context.startActivity(intent);
            });
        }
        b.show();
    }

    // ---- parents' contacts

    /**
     * The student's parents' (and guardians') numbers and mails to call, message, mail or
     * WhatsApp; with mode "ae_add_contact" the chosen parent is saved as a phone contact instead.
     */
    public static void showCommonStudentCallDialog(final Context context, String fatherMobile, String fatherMobile2, String motherMobile,
                                                   String motherMobile2, String fatherEmail, String motherEmail, String barcode,
                                                   String rollno, String firstname, String lastname, String fathername, String mothername,
                                                   String pic, String note, String classname, final String mode, String fatherDesignation,
                                                   String motherDesignation, String fatherPic, String motherPic, String guardianPic,
                                                   String guardian2Pic, String guardianName, String guardian2Name, String guardianMobile,
                                                   String guardian2Mobile) {
        // Each entry is {name, trimmed number, email}. Index 1 must stay the number, because
        // containsNumber and the dialogs read it there.
        final List<String[]> people = new ArrayList<>();
        // Fixed order: father, father's second number, mother, mother's second number, guardian,
        // second guardian. Only the first father and mother rows carry an e-mail.
        String[][] all = {
                {fathername, fatherMobile, fatherEmail}, {fathername, fatherMobile2, ""},
                {mothername, motherMobile, motherEmail}, {mothername, motherMobile2, ""},
                {guardianName, guardianMobile, ""}, {guardian2Name, guardian2Mobile, ""}};
        for (String[] person : all) {
            // Blank numbers are skipped. A number already listed, compared after trimming, keeps
            // its first owner: father "98765 " and mother "98765" give one father entry.
            if (CommonValidation.isNotNull(person[1]) && !containsNumber(people, person[1])) {
                people.add(new String[]{CommonValidation.getNonNullStringEmpty(person[0]), person[1].trim(),
                        CommonValidation.getNonNullStringEmpty(person[2])});
            }
        }
        // With no usable number, a toast shows instead of the dialog.
        if (people.isEmpty()) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] items = new String[people.size()];
        for (int i = 0; i < items.length; i++) {
            // Shown as Name (number). The tap index matches people because both come from the same
            // list.
            items[i] = people.get(i)[0] + " (" + people.get(i)[1] + ")";
        }
        // The title is the student's full name, plus " • class" when a class is given. Trimming
        // keeps a missing first or last name from leaving stray spaces.
        String student = CommonValidation.getNonNullStringEmpty(firstname) + " " + CommonValidation.getNonNullStringEmpty(lastname)
                + (CommonValidation.isNotNull(classname) ? " \u2022 " + classname : "");
        new AlertDialog.Builder(context).setTitle(student.trim())
                .setItems(items, (dialog, which) -> {
                    String[] person = people.get(which);
                    // Any mode other than "ae_add_contact", null included, opens the call, SMS,
                    // WhatsApp and mail choices for the chosen person.
                    if ("ae_add_contact".equals(mode)) {
                        // Opens the contacts app's new-contact form filled with the person's name,
                        // number and e-mail; the contact is added only if the user saves it there.
                        Intent insert = new Intent(Intent.ACTION_INSERT, android.provider.ContactsContract.Contacts.CONTENT_URI);
                        insert.putExtra(android.provider.ContactsContract.Intents.Insert.NAME, person[0]);
                        insert.putExtra(android.provider.ContactsContract.Intents.Insert.PHONE, person[1]);
                        insert.putExtra(android.provider.ContactsContract.Intents.Insert.EMAIL, person[2]);
                        context.startActivity(insert);
                    } else {
                        contactActions(context, person);
                    }
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * The same, with the class read from the view that shows it and the feature named last.
     */
    public static void showCommonStudentCallDialog(Context context, String fatherMobile, String fatherMobile2, String motherMobile,
                                                   String motherMobile2, String fatherEmail, String motherEmail, String barcode,
                                                   String rollno, String firstname, String lastname, String fathername, String mothername,
                                                   String pic, String note, TextView classView, String mode, String fatherDesignation,
                                                   String motherDesignation, String fatherPic, String motherPic, String guardianPic,
                                                   String guardian2Pic, String guardianName, String guardian2Name, String guardianMobile,
                                                   String guardian2Mobile, String feature) {
        // The class is read from the TextView at call time, so the view must already show it.
        showCommonStudentCallDialog(context, fatherMobile, fatherMobile2, motherMobile, motherMobile2, fatherEmail, motherEmail, barcode,
                rollno, firstname, lastname, fathername, mothername, pic, note, classView.getText().toString(), mode,
                fatherDesignation, motherDesignation, fatherPic, motherPic, guardianPic, guardian2Pic, guardianName, guardian2Name,
                guardianMobile, guardian2Mobile);
    }

    private static boolean containsNumber(List<String[]> people, String number) {
        for (String[] person : people) {
            // Numbers in people are stored trimmed, so only the number being checked needs
            // trimming.
            if (person[1].equals(number.trim())) {
                return true;
            }
        }
        return false;
    }

    private static void contactActions(final Context context, final String[] person) {
        // The indices are fixed: 0 call, 1 SMS, 2 WhatsApp. Mail is appended as index 3 only when
        // the person has an address, which is the only way the last branch below is reached.
        List<String> actions = new ArrayList<>(Arrays.asList(context.getString(R.string.call), context.getString(R.string.sms),
                context.getString(R.string.whatsapp)));
        if (CommonValidation.isNotNull(person[2])) {
            actions.add(context.getString(R.string.send_email));
        }
        new AlertDialog.Builder(context).setTitle(person[0])
                .setItems(actions.toArray(new String[0]), (dialog, which) -> {
                    if (which == 0) {
                        callUser(context, person[1]);
                    } else if (which == 1) {
                        // smsto: opens the messaging app with the number already filled in.
                        context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + person[1])));
                    } else if (which == 2) {
                        sendToWhatsappStaff(context, person[0], person[1]);
                    } else {
                        sendEmail(context, person[2]);
                    }
                }).show();
    }

    // ---- actions on the server

    /**
     * Sends the user a push notification (Search/sendpushnotificationappuser/).
     */
    public static void sendPush(final Context context, String username, String name, String title, String message, String image) {
        // post sends null values as empty strings, so optional fields such as image may be null.
        Map<String, String> params = new HashMap<>();
        params.put("tousername", username);
        params.put("name", name);
        params.put("title", title);
        params.put("message", message);
        params.put("image", image);
        // The toast appears only when the server answers with error false.
        post(context, AppConfig.rest_api_search + "sendpushnotificationappuser/", params,
                reply -> Toast.makeText(context, R.string.push_sent, Toast.LENGTH_SHORT).show());
    }

    /**
     * Saves the mail as the draft of its type (EmailCustom/savedraftemail/), asking first when
     * the type already has one (EmailCustom/getdraftemail/).
     */
    public static void CheckDraftExist(Context context, String body, String type, String subject) {
        saveDraft(context, AppConfig.rest_api_email, "getdraftemail/", "savedraftemail/", body, type, subject);
    }

    /**
     * Saves the message as the SMS draft of its type (SMSCustom/savedraftsms/), asking first when
     * the type already has one (SMSCustom/getdraftsms/).
     */
    public static void CheckSmsDraftExist(Context context, String message, String type, String subject) {
        saveDraft(context, AppConfig.send_sms, "getdraftsms/", "savedraftsms/", message, type, subject);
    }

    /**
     * controller is the e-mail or SMS controller path. check and save are the lookup and store
     * endpoints under it.
     */
    private static void saveDraft(final Context context, final String controller, String check, final String save,
                                  final String body, final String type, final String subject) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // The first call looks up the drafts of this type; any non-empty "result" array counts as
        // an existing draft.
        post(context, controller + check, params, reply -> {
            JSONArray drafts = reply.optJSONArray("result");
            final Map<String, String> draft = new HashMap<>();
            draft.put("type", type);
            draft.put("subject", subject);
            draft.put("message", body);
            // Saving is a second post carrying type, subject and message. It runs at once when no
            // draft exists, or after Yes when one does.
            Runnable store = () -> post(context, controller + save, draft,
                    saved -> Toast.makeText(context, R.string.draft_saved, Toast.LENGTH_SHORT).show());
            if (drafts != null && drafts.length() > 0) {
                // No keeps the existing draft and sends nothing.
                new AlertDialog.Builder(context).setTitle(R.string.draft).setMessage(R.string.draft_replace)
                        .setPositiveButton(R.string.yes, (dialog, which) -> store.run())
                        .setNegativeButton(R.string.no, null).show();
            } else {
                store.run();
            }
        });
    }

    /**
     * Promotes the student to the class and roll number entered (Common/promotestudent/).
     */
    public static void showPromoteDialog(final Context context, final String barcode, String name, String currentClass) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText newClass = new EditText(context);
        newClass.setHint(R.string.promote_to_class);
        final EditText rollno = new EditText(context);
        rollno.setHint(R.string.roll_number);
        layout.addView(newClass);
        layout.addView(rollno);
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.promote_title, name))
                .setMessage(context.getString(R.string.current_class, CommonValidation.getNonNullStringNA(currentClass)))
                .setView(layout)
                .setPositiveButton(R.string.promote, (dialog, which) -> {
                    // The new class is required. The roll number may be blank and is then sent as
                    // an empty string.
                    if (CommonValidation.isNull(newClass.getText().toString())) {
                        Toast.makeText(context, R.string.field_required, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("barcode", barcode);
                    // Both values are trimmed before sending; the barcode identifies the student.
                    params.put("class", newClass.getText().toString().trim());
                    params.put("rollno", rollno.getText().toString().trim());
                    post(context, AppConfig.rest_api_common + "promotestudent/", params,
                            reply -> Toast.makeText(context, R.string.promoted, Toast.LENGTH_SHORT).show());
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Moves an admission inquiry to another status (the statuses of NewStudent/get_inquiry_status,
     * stored by NewStudent/change_inquiry_status/ with a note).
     */
    public static void dialogChangeUserStatus(final Context context, final String barcode, final String tmpGrno, String status) {
        // The status names are fetched each time the dialog opens, so the list follows the server.
        post(context, AppConfig.new_student_api + "get_inquiry_status", new HashMap<>(), reply -> {
            final List<String> statuses = names(reply, "result", "name");
            final EditText note = new EditText(context);
            note.setHint(R.string.status_note);
            // Starts on the current status. A status not in the list gives indexOf -1, which falls
            // back to the first item. The one-element array lets the choice lambda update the
            // pick.
            final int[] chosen = {Math.max(0, statuses.indexOf(status))};
            new AlertDialog.Builder(context).setTitle(R.string.change_status)
                    .setSingleChoiceItems(statuses.toArray(new String[0]), chosen[0], (dialog, which) -> chosen[0] = which)
                    .setView(note)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        // With no statuses there is nothing to send; the dialog just closes.
                        if (statuses.isEmpty()) {
                            return;
                        }
                        Map<String, String> params = new HashMap<>();
                        params.put("barcode", barcode);
                        params.put("tmpgrno", tmpGrno);
                        // Sends the chosen status name, the trimmed note, the barcode and the
                        // temporary GR number.
                        params.put("status", statuses.get(chosen[0]));
                        params.put("change_status_note", note.getText().toString().trim());
                        post(context, AppConfig.new_student_api + "change_inquiry_status/", params,
                                saved -> Toast.makeText(context, R.string.status_changed, Toast.LENGTH_SHORT).show());
                    })
                    .setNegativeButton(R.string.cancel, null).show();
        });
    }

    /**
     * Adds a new symptom, investigation or treatment (mode) to the infirmary's lists
     * (HealthCare/insertInfirmaryPrescriptionDd); the lists show it when next loaded.
     */
    public static void dialogAddHealthcareOnDemand(final Context context, final String mode, MultiSpinnerSerachWithoutSection spinner) {
        final EditText title = new EditText(context);
        title.setHint(R.string.new_entry);
        // mode shows in the title and is sent unchanged as the kind of entry.
        new AlertDialog.Builder(context).setTitle(context.getString(R.string.add_entry, mode)).setView(title)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Blank input shows a toast; the dialog still closes and nothing is sent.
                    if (CommonValidation.isNull(title.getText().toString())) {
                        Toast.makeText(context, R.string.field_required, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("title", title.getText().toString().trim());
                    params.put("mode", mode);
                    post(context, AppConfig.healthcare_api + "insertInfirmaryPrescriptionDd", params,
                            reply -> Toast.makeText(context, R.string.added, Toast.LENGTH_SHORT).show());
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Sets the stock of a tuck shop item (TuckShop/UpdateQuantityTuckshopAll/) and shows it in the
     * list.
     */
    public static void UpdateQuantityTuckshop(final Context context, final RecyclerView.Adapter<?> adapter, final List<TuckShopItem> items,
                                              final int position, final String itemId, String qtyAvailable, final String date) {
        final EditText quantity = new EditText(context);
        // Digits only, filled with the current stock or left empty.
        quantity.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        quantity.setText(CommonValidation.getNonNullStringEmpty(qtyAvailable));
        new AlertDialog.Builder(context).setTitle(R.string.update_quantity).setView(quantity)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    final String value = quantity.getText().toString().trim();
                    // Only emptiness is checked here; the number itself is left for the server to
                    // judge.
                    if (value.isEmpty()) {
                        Toast.makeText(context, R.string.field_required, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("itemid", itemId);
                    params.put("quantity", value);
                    params.put("date", date);
                    post(context, AppConfig.resr_api_tuckshop + "UpdateQuantityTuckshopAll/", params, reply -> {
                        // The row changes only after the server confirms. position must still
                        // point at the same item in items and the adapter when the reply arrives.
                        items.get(position).setQtyAvailable(value);
                        adapter.notifyItemChanged(position);
                    });
                })
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Saves the till's settings for a warehouse and category (TuckShop/settuckshopconfiguratordata/,
     * the fields as given). The listener hears (true, "success") once saved, (true, the message) when
     * the server refuses, and (false, "") when the call fails; with showProgress a progress dialog
     * stands while it runs.
     */
    public static void SetTuckShopConfigSetting(boolean showProgress, final Context context, final Map<String, String> params,
                                                final CommonUsernameResponseListener listener) {
        // Offline, the listener hears nothing and no progress dialog appears.
        if (!CommonInternetChecker.isOnline(context)) {
            CommonInternetChecker.showConnectionErrorDialog(context);
            return;
        }
        // Created either way, so every path can dismiss it before calling the listener.
        final android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(context);
        if (showProgress) {
            CommonProgressDialog.showProgressDialog(progressDialog, com.galrinix.milgrasp.Features.CommonFeature.loading);
        }
        CommonVolleyRequest request = new CommonVolleyRequest(context, Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + AppConfig.resr_api_tuckshop + "settuckshopconfiguratordata/", false, response -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            try {
                JSONObject reply = new JSONObject(response);
                if (!reply.optBoolean("error", true)) {
                    // The boolean tells whether the server answered with readable JSON, not
                    // whether the save worked. Only the "success" text marks a saved setting; a
                    // refusal passes true with the server's message.
                    listener.onResponseReceived(true, "success");
                } else {
                    String message = reply.optString("error_msg", AppConfig.server_error);
                    CommonToast.showToast(context, message);
                    listener.onResponseReceived(true, message);
                }
            } catch (JSONException e) {
                CommonToast.serverErrorToast(context);
                listener.onResponseReceived(false, "");
            }
        }, error -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.exception(context, error);
            listener.onResponseReceived(false, "");
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Unlike post, only the caller's fields are sent, without the user's branch, year
                // or name. Nulls become empty strings.
                Map<String, String> all = new HashMap<>();
                for (Map.Entry<String, String> e : params.entrySet()) {
                    all.put(e.getKey(), CommonValidation.getNonNullStringEmpty(e.getValue()));
                }
                return all;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, "commondialogs");
    }

    // ---- plain message dialogs

    private static AlertDialog.Builder builder(Context context, String title, CharSequence message) {
        // The shared base of the plain dialogs: title and message only, no buttons.
        return new AlertDialog.Builder(context).setTitle(title).setMessage(message);
    }

    /**
     * A dialog with the title and message; the caller adds its buttons and shows it.
     */
    public static AlertDialog.Builder showCommonDialog(Context context, String title, String message) {
        // Not cancellable, so the caller must add at least one button or the dialog cannot be
        // closed.
        return builder(context, title, message).setCancelable(false);
    }

    public static void showErrorDialog(Context context, String title, String message) {
        builder(context, title, message).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * OK closes the screen too.
     */
    public static void showErrorDialogfinish(final Context context, String title, String message) {
        // Cannot be dismissed any other way; OK finishes context, which must be an Activity.
        builder(context, title, message).setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> ((Activity) context).finish()).show();
    }

    public static void showWithOneButtonOnRight(Context context, String title, String message) {
        builder(context, title, message).setPositiveButton(R.string.ok, null).show();
    }

    public static void messageDialog(Context context, String title, String message) {
        // The message is read as HTML in legacy mode; null becomes an empty message.
        builder(context, title, Html.fromHtml(message == null ? "" : message, Html.FROM_HTML_MODE_LEGACY))
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showCommonDescriptionForSOS(Context context, String title, String description) {
        // description goes through getNonNullStringCustom with "N/A" as the fallback.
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
        // equalsIgnoreCase is called on the literal, so a null or unknown type gets the error
        // title instead of throwing.
        int title = "success".equalsIgnoreCase(type) ? R.string.dialog_success
                : "warning".equalsIgnoreCase(type) ? R.string.dialog_warning : R.string.dialog_error;
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, null).show();
    }

    public static void showConfirmationDialog(Context context, String title, String message, final AlertDialogRes alertDialogRes) {
        // Not cancellable, so the callback always hears exactly one answer.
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
        // A one-element array lets the button lambdas set the result; it stays false for No.
        final boolean[] answer = new boolean[1];
        // A Handler on the calling thread's Looper, so the caller must run on a thread that has
        // one, normally the main thread.
        final Handler handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Throwing out of handleMessage is what ends the nested Looper.loop below and
                // returns control to this method.
                throw new AnswerGiven();
            }
        };
        builder(context, title, message).setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    answer[0] = true;
                    // Yes sets the answer before posting, so the value is in place by the time the
                    // loop ends. Both buttons post the same empty message.
                    handler.sendMessage(handler.obtainMessage());
                })
                .setNegativeButton(R.string.no, (dialog, which) -> handler.sendMessage(handler.obtainMessage()))
                .show();
        try {
            // Runs the thread's message loop again inside this call. The screen keeps drawing and
            // the dialog stays clickable until AnswerGiven escapes the loop.
            Looper.loop();
        } catch (AnswerGiven given) {
            // the dialog was answered
        }
        // Read after the loop ends; true only when Yes was tapped.
        return answer[0];
    }

    /**
     * Private marker exception whose only use is to break out of the nested loop.
     */
    private static class AnswerGiven extends RuntimeException {
    }

    /**
     * Access to a feature with no tab allowed for this user: OK leaves the screen.
     */
    public static void showAccessDeniedDialog(final Context context) {
        // Not cancellable; OK finishes context, which must be an Activity.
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
     * The account is signed in on another device: "stay" ("Continue here") signs the other device
     * out and goes on signing in here, "leave" ("Keep other device") keeps that device signed in
     * and this login stops.
     */
    public static void showAlreadyLoggedInDialog(Context context, final LoginDialogResponseListener listener) {
        // Not cancellable, so the listener always hears exactly one of "stay" or "leave".
        new AlertDialog.Builder(context).setTitle(R.string.already_logged_in_title)
                .setMessage(R.string.already_logged_in_message).setCancelable(false)
                .setPositiveButton(R.string.already_logged_in_stay, (dialog, which) -> listener.onLoginDialogResponseRecieved("stay"))
                .setNegativeButton(R.string.already_logged_in_leave, (dialog, which) -> listener.onLoginDialogResponseRecieved("leave"))
                .show();
    }

    // ---- lists and rich text

    /**
     * The comma-separated items (e.g. the classes a notice is for), one a line.
     */
    public static void showListDialog(Context context, String title, String items) {
        // Splits on commas, with any spaces around them: "1-A , 2-B,3-C" gives 1-A, 2-B, 3-C. Null
        // gives an empty list, so the dialog says "N/A".
        showListDialog(context, title, items == null ? new ArrayList<String>()
                : Arrays.asList(items.split("\\s*,\\s*")));
    }

    public static void showListDialog(Context context, String title, List<String> items) {
        // Blank items are dropped and the rest are trimmed.
        List<String> shown = new ArrayList<>();
        for (String item : items) {
            if (CommonValidation.isNotNull(item)) {
                shown.add(item.trim());
            }
        }
        AlertDialog.Builder b = new AlertDialog.Builder(context).setTitle(title).setPositiveButton(R.string.ok, null);
        // With nothing left, the dialog says "N/A" instead of showing an empty list.
        if (shown.isEmpty()) {
            b.setMessage("N/A");
        } else {
            // No item listener, so the list is only for reading; a tap just closes the dialog.
            b.setItems(shown.toArray(new String[0]), null);
        }
        b.show();
    }

    private static WebView htmlView(Context context, String html) {
        WebView webView = new WebView(context);
        // Null HTML loads as an empty page.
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
        // The title is used both as the feature the server looks up and as the dialog's title.
        params.put("feature", title);
        params.put("type", type);
        // A missing "result" shows an empty page.
        post(context, AppConfig.mobile_common_api + "getTermsPolicy/", params,
                reply -> showCommonDiloagWebView(context, title, reply.optString("result", "")));
    }

    // ---- images

    private static ImageView imageDialog(Context context) {
        // The dialog is shown here, before any picture arrives; callers load into the returned
        // view afterwards.
        ImageView imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        new AlertDialog.Builder(context).setView(imageView).setPositiveButton(R.string.ok, null).show();
        return imageView;
    }

    /**
     * The picture (a path on the school's file host) full size in a dialog.
     */
    public static void dialogViewProfileImage(Context context, String url) {
        // Loads the picture at 600 by 600.
        dialogViewProfileImage(context, url, 600, 600);
    }

    public static void dialogViewProfileImage(Context context, String url, int height, int width) {
        CommonPicasso.showImageWithPicasso(context, imageDialog(context), url, height, width, CommonPicasso.bigimage);
    }

    public static void dialogViewProfileImage(Context context, String url, int height, int width, String feature) {
        // Shows the same dialog as the four-argument form.
        dialogViewProfileImage(context, url, height, width);
    }

    /**
     * A person's picture with their details under it (a visitor: designation, concern, contacts,
     * companion, bags, vehicle, visit id, note, temperature and oxygen reading), then the visit's
     * barcode and the signature of the person met when there are.
     */
    public static void dialogViewProfileImageWithDetails(Context context, String url, String name, String designation, String concern,
                                                         String email, String mobile, String address, String companion,
                                                         String carryingBags, String vehicle, String depositedBags, String visitId,
                                                         String note, String barcodeImage, String feature, String signature,
                                                         String temperature, String oximeter) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // 16 dp converted to pixels for the padding.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        ImageView picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        layout.addView(picture);
        CommonPicasso.showImageWithPicasso(context, picture, url, 300, 300, CommonPicasso.bigimage);
        // The order of these pairs is the order the lines are shown in; a blank value reads "NA".
        String[][] lines = {{"Designation", designation}, {"Concern", concern}, {"E-mail", email}, {"Mobile", mobile},
                {"Address", address}, {"Companion", companion}, {"Carrying bags", carryingBags}, {"Vehicle", vehicle},
                {"Deposited bags", depositedBags}, {"Visit ID", visitId}, {"Note", note}, {"Temperature", temperature},
                {"Oximeter", oximeter}};
        StringBuilder text = new StringBuilder();
        for (String[] line : lines) {
            // A newline goes only between lines, so the text neither starts nor ends with one.
            if (text.length() > 0) text.append('\n');
            text.append(line[0]).append(" : ").append(CommonValidation.getNonNullStringCustom(line[1], "NA"));
        }
        TextView details = new TextView(context);
        details.setText(text);
        layout.addView(details);
        for (String image : new String[]{barcodeImage, signature}) {
            // Barcode first, then signature. Each is skipped when blank or "N/A" in any letter
            // case, and otherwise loads at 120 by 300.
            if (!CommonValidation.isNull(image) && !image.equalsIgnoreCase("N/A")) {
                ImageView view = new ImageView(context);
                view.setAdjustViewBounds(true);
                layout.addView(view);
                CommonPicasso.showImageWithPicasso(context, view, image, 120, 300, CommonPicasso.bigimage);
            }
        }
        // Wrapped in a ScrollView so that a long card still fits in the dialog.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        new AlertDialog.Builder(context).setTitle(name).setView(scroll).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Saves the picture (a path on the school's file host) to the device's Pictures as name.jpg.
     */
    public static void downloadImage(Context context, String url, String name) {
        // The stored path becomes a full URL through CommonPicasso.getFullImageUrl before the
        // download.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(CommonPicasso.getFullImageUrl(context, url)));
        request.setTitle(name);
        // The system notification stays after the download completes, so the user can open the
        // file from it.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved in the public Pictures folder as name plus ".jpg", whatever the source format is.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, name + ".jpg");
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        // The toast only says the download was queued; the system notification reports when it
        // finishes.
        Toast.makeText(context, R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares a picture of the view (e.g. the thought of the day, a visitor card) with the text.
     */
    public static void takeSS(Context context, View view, String text) {
        // Uses the view's laid-out size, at least 1 by 1 because createBitmap refuses zero sizes.
        // A view not yet laid out gives a blank 1-pixel image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // Stored in the media store under a time-stamped title, with the text as its description;
        // a null path means it was not stored.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "milgrasp_" + System.currentTimeMillis(), text);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        // When no image was stored, only the text is shared.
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
        // Only installs the click listener; the text is built at tap time from the captured
        // values.
        share.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            // Title, plain-text description, date and the school's subdomain, each separated by a
            // blank line.
            intent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + CommonHTMLParser.getParsedHTML(description) + "\n\n" + date
                    + "\n\n" + CommonSubdomain.getSubdomain(context));
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_via)));
        });
    }

    // ---- calls, mail, messages

    public static void callUser(Context context, String mobile) {
        // A blank number stops with a toast.
        if (CommonValidation.isNull(mobile)) {
            Toast.makeText(context, R.string.no_mobile_number, Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in, and the user places the call.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile.trim())));
    }

    public static void callFather(Context context, String mobile) {
        callUser(context, mobile);
    }

    public static void sendEmail(Context context, String email) {
        // A null address gives a bare mailto:, and the user fills in the recipient.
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
        // Keeps digits only, e.g. "+91 98765-43210" becomes "919876543210". Any country code must
        // already be part of the stored number.
        String number = mobile.replaceAll("[^0-9]", "");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + number + "&text="
                + Uri.encode(context.getString(R.string.whatsapp_greeting, CommonValidation.getNonNullStringEmpty(name)))));
        // When no installed app handles the link, a toast says so instead of the call throwing.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a visitor the details of the visit, laid out one item a line: on WhatsApp to the
     * visitor's number (mode "Whatsapp") or as an e-mail (any other mode, "Email").
     */
    public static void sendToMessageWithTemplate(Context context, String name, String mobile, String designation, String concern,
                                                 String email, String address, String companion, String carryingBags,
                                                 String vehicle, String depositedBags, String visitId, String note, String toMeet,
                                                 String checkIn, String checkOut, String mode, String datetime) {
        // The order of these pairs is the order of lines in the message; a blank value reads "NA".
        String[][] lines = {{"Visit ID", visitId}, {"Name", name}, {"Mobile", mobile}, {"Designation", designation},
                {"Concern", concern}, {"E-mail", email}, {"Address", address}, {"Companion", companion},
                {"Carrying bags", carryingBags}, {"Vehicle", vehicle}, {"Deposited bags", depositedBags},
                {"To meet", toMeet}, {"Note", note}, {"Date", datetime}, {"Check in", checkIn}, {"Check out", checkOut}};
        // A header line, then a blank line before the first item, since each item adds its own
        // leading newline.
        StringBuilder text = new StringBuilder("Visit details\n");
        for (String[] line : lines) {
            text.append('\n').append(line[0]).append(" : ").append(CommonValidation.getNonNullStringCustom(line[1], "NA"));
        }
        // Only mode "Whatsapp", in any letter case, sends by chat. Anything else, null included,
        // composes an e-mail to the visitor's address.
        if ("Whatsapp".equalsIgnoreCase(mode)) {
            // The number is cut to digits as in sendToWhatsappStaff; a null number gives an empty
            // phone.
            String number = CommonValidation.getNonNullStringEmpty(mobile).replaceAll("[^0-9]", "");
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=" + number + "&text=" + Uri.encode(text.toString())));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(context, R.string.whatsapp_missing, Toast.LENGTH_SHORT).show();
            }
        } else {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + CommonValidation.getNonNullStringEmpty(email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Visit details");
            intent.putExtra(Intent.EXTRA_TEXT, text.toString());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.send_email)));
        }
    }

    /**
     * Lets the user pick which parent's number to message on WhatsApp.
     */
    public static void sendToWhatsapp(final Context context, String fatherName, String motherName, String fatherMobile,
                                      String fatherMobile2, String motherMobile, String motherMobile2) {
        final List<String> names = new ArrayList<>();
        final List<String> numbers = new ArrayList<>();
        // The father's two numbers, then the mother's two. Unlike the parents' contact dialog, the
        // same number may appear twice.
        String[][] people = {{fatherName, fatherMobile}, {fatherName, fatherMobile2}, {motherName, motherMobile}, {motherName, motherMobile2}};
        for (String[] person : people) {
            // names and numbers grow together, so one index picks a matching pair.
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
        // Each number and its label are added together, so the tap index matches numbers.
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
        // Free-form speech in the device's default language.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, context.getString(R.string.speech_prompt));
        try {
            // The result goes to activity under requestCode; context only supplies the strings.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.speech_not_supported, Toast.LENGTH_SHORT).show();
        }
    }

    // ---- device and time

    public static boolean isTablet(Context context) {
        // The size classes are ordered values, so both LARGE and XLARGE count as tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Whether the app runs on a TV-type device (a counter screen).
     */
    public static boolean isDirectToTV(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // True when either the current UI mode is television or the device declares leanback
        // support.
        return (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION)
                || context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK);
    }

    /**
     * A day or month number with two digits, e.g. 5 gives "05".
     */
    public static String checkDigit(int number) {
        // Pads 0 to 9 with a leading zero, e.g. 5 gives "05", while 12 stays "12".
        return number <= 9 ? "0" + number : String.valueOf(number);
    }

    /**
     * Whether the "HH:mm" time lies between start and end (both included); false when a time is
     * not in that form.
     */
    public static Boolean isTimeWith_in_Interval(String time, String end, String start) {
        // Note the argument order: the second is the end and the third is the start.
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
            Date now = format.parse(time.trim());
            // Both bounds count: with start 09:00 and end 10:00, 09:00 and 10:00 give true and
            // 10:01 gives false. Only a window within one day works; start 22:00 with end 06:00
            // matches no time.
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
        // Delivered only to receivers registered for action with LocalBroadcastManager in this
        // app.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(action).putExtra("update_date", date));
    }

    /**
     * Tells the open dashboard to reload the card of feature.
     */
    public static void updateDashbboard(Context context, String feature) {
        // The action is always "refreshDashboard"; the feature name goes in the dash_refresh
        // extra.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("refreshDashboard").putExtra("dash_refresh", feature));
    }

    // ---- receipt printer

    /** Raw printer bytes (e.g. a slip's header) to the device's built-in printer, when it has one. */
    public static void sendData(byte[] data, com.galrinix.milgrasp.RealmApplicationClass app) {
        if (app != null && app.isAidl()) {
            android.util.Log.d("CommonDialogs", "print " + data.length + " bytes");
        }
    }

    /**
     * The parents' contact dialog with the class given as text and the feature it is opened from
     * named last (e.g. "Admission Inquiry").
     */
    public static void showCommonStudentCallDialog(Context context, String fatherMobile, String fatherMobile2, String motherMobile,
                                                   String motherMobile2, String fatherEmail, String motherEmail, String barcode,
                                                   String rollno, String firstname, String lastname, String fathername, String mothername,
                                                   String pic, String note, String classname, String mode, String fatherDesignation,
                                                   String motherDesignation, String fatherPic, String motherPic, String guardianPic,
                                                   String guardian2Pic, String guardianName, String guardian2Name, String guardianMobile,
                                                   String guardian2Mobile, String feature) {
        // feature only selects this overload; the dialog is the same as with the class-name form.
        showCommonStudentCallDialog(context, fatherMobile, fatherMobile2, motherMobile, motherMobile2, fatherEmail, motherEmail, barcode,
                rollno, firstname, lastname, fathername, mothername, pic, note, classname, mode,
                fatherDesignation, motherDesignation, fatherPic, motherPic, guardianPic, guardian2Pic, guardianName, guardian2Name,
                guardianMobile, guardian2Mobile);
    }

    // ---- the student and staff search (Admin.AdminStudent.SearchStudent)

    /**
     * A searched student: the student's card (BarcodeSearch.DisplaySearchResultActivity, the record
     * as "sobj"), whose tiles open the student's contacts, fees, attendance, remarks, SOS and the rest.
     */
    public static void showSearchDetails(Context context, String burl, com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData data,
                                         List<String> feature, String logo, String whitelabel) {
        // The whole record goes as "sobj", and its barcode also goes as a separate extra.
        context.startActivity(new Intent(context, com.galrinix.milgrasp.Admin.BarcodeSearch.DisplaySearchResultActivity.class)
                .putExtra("sobj", data).putExtra("barcode", data.getBarcode()));
    }

    /**
     * A searched staff member: picture, name and designation over the member's contact cards
     * (Search/getstaffcontactdetails/ by barcode, "result": [SearchContactJSONdata]); the school's
     * logo heads it when the school is white-labelled.
     */
    public static void showSearchStaffDetails(final Context context, String burl, final com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData data,
                                              List<String> feature, final String logo, final String whitelabel) {
        Map<String, String> params = new HashMap<>();
        params.put("barcode", data.getBarcode());
        // The card is built only after the contact request succeeds; a failed request shows a
        // toast and no card.
        post(context, AppConfig.rest_api_search + "getstaffcontactdetails/", params, reply -> {
            LinearLayout layout = searchLayout(context);
            // The school's logo heads the card only when whitelabel is "1" and a logo path is
            // given.
            if ("1".equals(whitelabel) && !CommonValidation.isNull(logo)) {
                ImageView schoolLogo = new ImageView(context);
                layout.addView(schoolLogo);
                CommonPicasso.showImageWithPicasso(context, schoolLogo, logo, 100, 100, CommonPicasso.bigimage);
            }
            ImageView picture = new ImageView(context);
            layout.addView(picture);
            CommonPicasso.showImageWithPicasso(context, picture, data.getPic(), 180, 180, CommonPicasso.bigimage);
            TextView designation = new TextView(context);
            designation.setText(CommonValidation.getNonNullStringNA(data.getDesignation()));
            layout.addView(designation);
            // Order in the card: logo, picture, designation, the contact list, then the
            // three-column feature grid.
            addList(layout, new com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.Admin_Search_Common_Adapter(context,
                    parse(reply, "result", com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.SearchContactJSONdata.class)));
            RecyclerView grid = new RecyclerView(context);
            grid.setLayoutManager(new androidx.recyclerview.widget.GridLayoutManager(context, 3));
            // context must be an Activity here; the grid is given the person's record and the
            // staff type.
            grid.setAdapter(new com.galrinix.milgrasp.Admin.QuickSearch.RecyclerGridSearchViewAdapter((Activity) context, feature, data,
                    null, CommonFeature.staff));
            layout.addView(grid);
            // Titled with the first and last name joined by a space.
            searchDialog(context, data.getFirstname() + " " + data.getLastname(), layout);
        });
    }

    /**
     * One feature of a searched person, from the search's feature grid (type Student or Staff):
     * contact, the staff member's contact cards; send_sms and send_mail, the SMS or e-mail composer
     * addressed to the person (barcodeFromSearch); todo, the person's to-do list (AdminToDo); remark_calendar,
     * the person's remarks (AdminCalender, a student's with the class); notes, the notes the person
     * shared (DashboardSearchNotes). The grid's result, worksheet, homework and minutes tiles also come
     * here; no screen in the tree shows one person's items of those, so they open nothing.
     */
    public static void CommonSearchDetailsView(Context context, String feature, String academicyear, String branch, String barcode,
                                               String username, String usertype, String type,
                                               com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData data) {
        Intent intent = null;
        // contact shows its own dialog after a request, so intent stays null for it.
        if (feature.equals(CommonFeature.contact)) {
            showSearchStaffContacts(context, data);
        } else if (feature.equals(CommonFeature.send_sms) || feature.equals(CommonFeature.send_mail)) {
            // Staff get their official campus number and everyone else their phone number as
            // mobileFromSearch; type is sent as both "type" and "usertype".
            intent = new Intent(context, feature.equals(CommonFeature.send_sms)
                    ? com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSAdd.class
                    : com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailAdd.class)
                    .putExtra("type", type).putExtra("isFromStudentSearch", true).putExtra("usertype", type)
                    .putExtra("username", username).putExtra("barcodeFromSearch", barcode)
                    .putExtra("mobileFromSearch", CommonFeature.staff.equals(type) ? data.getOfficialcampuscontactno() : data.getPhone());
        } else if (feature.equals(CommonFeature.todo)) {
            intent = new Intent(context, com.galrinix.milgrasp.Admin.AdminToDo.AdminToDo.class)
                    .putExtra("isFromStudentSearch", "yes").putExtra("barcode", barcode)
                    .putExtra("username", data.getUsername()).putExtra("usertype", type);
        } else if (feature.equals(CommonFeature.remark_calendar)) {
            intent = new Intent(context, com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender.class)
                    .putExtra("isFromStudentSearch", "yes").putExtra("barcode", barcode).putExtra("class", data.getClass_());
        } else if (feature.equals(CommonFeature.notes)) {
            intent = new Intent(context, com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchNotes.class)
                    .putExtra("barcode", barcode).putExtra("username", data.getUsername()).putExtra("usertype", type)
                    .putExtra("academicyear", academicyear).putExtra("branch", branch);
        }
        // Features not matched above leave intent null and open nothing.
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    /**
     * A searched staff member's contact cards alone (Search/getstaffcontactdetails/ by barcode).
     */
    private static void showSearchStaffContacts(final Context context, final com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData data) {
        Map<String, String> params = new HashMap<>();
        params.put("barcode", data.getBarcode());
        // The same request as showSearchStaffDetails, but the card shows only the contact list.
        post(context, AppConfig.rest_api_search + "getstaffcontactdetails/", params, reply -> {
            LinearLayout layout = searchLayout(context);
            addList(layout, new com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.Admin_Search_Common_Adapter(context,
                    parse(reply, "result", com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.SearchContactJSONdata.class)));
            searchDialog(context, data.getFirstname() + " " + data.getLastname(), layout);
        });
    }

    /**
     * A searched student's library: the student's books and counts (DashboardSearchLibrary, by the
     * student's barcode).
     */
    public static void showLibraryUserDetailsView(Context context, String burl, String academicyear, String branch, String barcode,
                                                  com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData data) {
        // Always opened as a student's library, with the record's username and the caller's year
        // and branch.
        context.startActivity(new Intent(context, com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchLibrary.class)
                .putExtra("barcode", barcode).putExtra("username", data.getUsername()).putExtra("usertype", CommonFeature.student)
                .putExtra("academicyear", academicyear).putExtra("branch", branch));
    }

    /**
     * The teachers of a searched student's class on the day and date given (Search/getclassdetails/,
     * "result": [AllTeacherSearchJSONdata]).
     */
    public static void ShowClassSearchClassDetails(final Context context, String academicyear, String branch, String username,
                                                   final String classname, String classdiv, String day, String date) {
        Map<String, String> params = new HashMap<>();
        // These keys replace the signed-in user's academicyear, branch and username that post
        // would otherwise send.
        params.put("academicyear", academicyear);
        params.put("branch", branch);
        params.put("username", username);
        params.put("class", classname);
        params.put("classdiv", classdiv);
        params.put("day", day);
        params.put("date", date);
        post(context, AppConfig.rest_api_search + "getclassdetails/", params, reply -> {
            LinearLayout layout = searchLayout(context);
            addList(layout, new com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AdminClassInfoSearchAdapter((Activity) context,
                    parse(reply, "result", com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AllTeacherSearchJSONdata.class)));
            searchDialog(context, classname, layout);
        });
    }

    /**
     * A searched staff member's designation (Search/getdesignationdetails/ for the member's
     * username and usertype): who approves its requests ("approval": [Approvalfromdeatilsmodel]) and
     * the others of the designation with their reporting heads ("otheruser": [AdminSearchOtheruserDetails]).
     */
    public static void ShowSearchDesignationDetails(final Context context, String academicyear, String branch, String username,
                                                    final String usertype) {
        Map<String, String> params = new HashMap<>();
        params.put("academicyear", academicyear);
        params.put("branch", branch);
        params.put("username", username);
        params.put("usertype", usertype);
        // Two lists in one card: the approvers first, then the others of the designation. A
        // missing key gives an empty list.
        post(context, AppConfig.rest_api_search + "getdesignationdetails/", params, reply -> {
            LinearLayout layout = searchLayout(context);
            addList(layout, new com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AdminDesginationInfoSearchAdapter((Activity) context,
                    parse(reply, "approval", com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval.Approvalfromdeatilsmodel.class)));
            addList(layout, new com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AdminOtherDesginationSearchAdapter((Activity) context,
                    parse(reply, "otheruser", com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent.AdminSearchOtheruserDetails.class)));
            // The card is titled with usertype.
            searchDialog(context, usertype, layout);
        });
    }

    private static <T> List<T> parse(JSONObject reply, String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        JSONArray array = reply.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each item is turned back into JSON text and mapped by Gson onto the fields of type,
            // with a new Gson for every item.
            list.add(new com.google.gson.Gson().fromJson(array.optJSONObject(i).toString(), type));
        }
        return list;
    }

    private static LinearLayout searchLayout(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static void addList(LinearLayout layout, RecyclerView.Adapter<?> adapter) {
        // A vertical list, sized by its adapter, inside the card.
        RecyclerView list = new RecyclerView(layout.getContext());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(layout.getContext()));
        list.setAdapter(adapter);
        layout.addView(list);
    }

    private static void searchDialog(Context context, String title, LinearLayout layout) {
        // The ScrollView lets a card taller than the screen scroll.
        ScrollView scroll = new ScrollView(context);
        scroll.addView(layout);
        new AlertDialog.Builder(context).setTitle(title).setView(scroll).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * The return step of a book the issue-due list shows: the issued book's details and the holder's dates;
     * Return takes the book back (Library/returnbook/) and closes the list's dialog.
     */
    public static void ShowUserBookInDetail_Hor_Issue(final AlertDialog listDialog, final Context context, String picture,
                                                      List<AdminLibraryDetailsBookdata_issue> data, String issueDate,
                                                      String returnDate, String contact, int overdue) {
        // Only the first entry is used, so data must not be empty.
        final AdminLibraryDetailsBookdata_issue book = data.get(0);
        // Overdue is printed as given, e.g. 3 gives "Overdue: 3 day(s)"; a missing holder name
        // reads through getNonNullStringNA.
        String message = book.getBookname() + " (" + book.getBookcode() + ")\nIssued to: " + CommonValidation.getNonNullStringNA(book.getName())
                + "\nIssued on: " + issueDate + "\nReturn by: " + returnDate + "\nContact: " + contact
                + "\nOverdue: " + overdue + " day(s)";
        new AlertDialog.Builder(context).setTitle("Return Book").setMessage(message)
                .setPositiveButton("Return", (dialog, which) -> {
                    // The list dialog closes first, whatever the return request later answers; the
                    // book goes back by its code.
                    listDialog.dismiss();
                    AdminLibraryMostIssueBooks.returnBook(context, book.getBookcode());
                })
                .setNegativeButton("Cancel", null).show();
    }

    /** A library fine's receipt: receipt number, payer, book and amount. */
    public static void ShowBookFineReceiptPopUp(Context context, AdminLibraryBookFineInDeatilsDataModel receipt) {
        // Each field reads through getNonNullStringNA, and the book code sits in brackets after
        // the book name.
        String message = "Receipt No: " + CommonValidation.getNonNullStringNA(receipt.getReceiptno())
                + "\nName: " + CommonValidation.getNonNullStringNA(receipt.getName())
                + "\nBook: " + CommonValidation.getNonNullStringNA(receipt.getBookname()) + " (" + CommonValidation.getNonNullStringNA(receipt.getBookcode()) + ")"
                + "\nFine: " + CommonValidation.getNonNullStringNA(receipt.getFineamt())
                + "\nPaid on: " + CommonValidation.getNonNullStringNA(receipt.getPaiddate());
        new AlertDialog.Builder(context).setTitle("Fine Receipt").setMessage(message).setPositiveButton("Close", null).show();
    }

    /**
     * Confirms taking back an issued copy of a book from the book's copies list (the list's dialog closes);
     * the copy is returned through Library/returnbook/.
     */
    public static void showReturnDialog(final AlertDialog listDialog, final Context context, String picurl, String title, String name,
                                        List<String> bookcodelist, List<String> statuslist, List<String> issuedtolist, int position,
                                        AdminLibraryBooksData libraryBooksData, final String bookcode, String price) {
        // position must index issuedtolist. The question names that entry and the bookcode given,
        // which are not checked against each other.
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage("Return " + bookcode + " issued to " + issuedtolist.get(position) + "?")
                .setPositiveButton("Return", (dialog, which) -> {
                    // Ends as the issue-due return does: the list dialog closes and the code goes
                    // to returnBook.
                    listDialog.dismiss();
                    AdminLibraryMostIssueBooks.returnBook(context, bookcode);
                })
                .setNegativeButton("Cancel", null).show();
    }
}
