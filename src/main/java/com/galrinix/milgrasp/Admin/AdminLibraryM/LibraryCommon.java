/*
 * Static helpers for a library feature: date conversions between yyyy/MM/dd, yyyy-MM-dd and
 * dd/MM/yyyy strings, fine and payable arithmetic on numeric strings, dialogs, and attachment
 * download and viewing. For attachments, getDownloadUrl builds the remote address, and
 * downloadAttachment queues it in DownloadManager under the public Downloads folder with a name
 * from getFileName. attachmentView later opens that same path, so both depend on getFileName
 * producing the same name for the same user. Callers share the public static strings, and the
 * permission flags among them are non-final, so any code can change them.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LibraryCommon {

    /**
     * Used as the title of every dialog built by showAlertDialog.
     */
    public static final String feature_name = "Library";
    /**
     * Shared by getCurrentDate and getBookIdealDate, so today's date is both formatted and
     * re-parsed with this one pattern.
     */
    private static final String DATE_PATTERN = "dd/MM/yyyy";
    public static final int BOOK_BARCODE_SCAN_REQUEST_CODE = 4002;
    public static int USER_BARCODE_SCAN_REQUEST_CODE = 4001;

    public static String BookStatusChange = "BookStatusChange";
    public static String RefreshData = "RefreshData";
    public static String AmountStatusChange = "AmountStatusChange";
    public static String RefreshAll = "RefreshAll";

    public static String cant_select_meg = "Can't select this user";
    /**
     * These start as "0". Because they are public and non-final, readers see whatever value was
     * assigned last.
     */
    public static String edit_permission = "0";
    public static String delete_permission = "0";
    public static String add_permission = "0";

    /**
     * Uses the default time zone's current day. The output always has two-digit day and month, for
     * example day 5 of month 3 gives "05/03/…".
     */
    public static String getCurrentDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        return df.format(c.getTime());
    }

    /**
     * Uses "/" as the input separator.
     */
    public static String convertDDMMYYYY(String dob) {
        return convertDDMMYYYY(dob, "/");
    }

    /**
     * The splitter goes between every field of the input pattern, so "-" makes this read
     * yyyy-MM-dd. The output always uses "/" whatever the input used. Empty input or "NA" in any
     * case gives "NA", and so does a string that fails to parse. A null dob throws
     * NullPointerException at isEmpty.
     */
    public static String convertDDMMYYYY(String dob, String splitter) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy" + splitter + "MM" + splitter + "dd", Locale.US);
        if (!dob.isEmpty() && !dob.equalsIgnoreCase("NA")) {
            try {
                // parse(String) reads from the start and ignores trailing text, so a date followed
                // by a time still converts.
                Date date = sdf.parse(dob);
                return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date.getTime());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return "NA";
        }
        return "NA";
    }

    /**
     * Reads a yyyy/MM string and returns the English month abbreviation with the year, for example
     * month 03 gives "Mar" followed by the year. Any parse failure returns an empty string.
     */
    public static String getBarChartDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM", Locale.US);
        try {
            Date myDate = sdf.parse(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(myDate);

            String formatDate = new SimpleDateFormat("MMM yyyy", Locale.US).format(cal.getTime());
            return formatDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same parsing as getBarChartDate but returns only the English month abbreviation, for example
     * "11" as the month gives "Nov". Returns "" on failure.
     */
    public static String getMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM", Locale.US);
        try {
            Date myDate = sdf.parse(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(myDate);

            String formatDate = new SimpleDateFormat("MMM", Locale.US).format(cal.getTime());
            return formatDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * first and last are indexes into dates, and an out-of-range index throws because nothing here
     * catches it. A null or empty list gives "NA - NA". For entries whose months are 01 and 03 at
     * indexes 0 and 2, the result is "Jan - Mar".
     */
    public static String getBetweenDate(List<String> dates, int first, int last) {
        String lastString = "NA", firstString = "NA";
        if (dates != null && dates.size() != 0) {
            firstString = getMonth(dates.get(first));
            lastString = getMonth(dates.get(last));
        }
        return firstString + " - " + lastString;
    }

    /**
     * Formats today and parses it back with DATE_PATTERN, which drops the time of day. It then
     * adds max_days and returns yyyy-MM-dd. A null max_days goes through getNonNullStringCustom
     * with "0" as the fallback. If any step throws, for example on a non-numeric max_days, the
     * result is today in dd/MM/yyyy, which differs from the success format.
     */
    public static String getBookIdealDate(String max_days) {

        String date = getCurrentDate();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN, Locale.US);

        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        try {
            Date myDate = sdf.parse(date);

            Calendar cal = Calendar.getInstance();
            cal.setTime(myDate);
            // Calendar.add rolls over month and year ends, so adding 14 days late in a month lands
            // in the next month. A negative count moves backwards.
            cal.add(Calendar.DAY_OF_MONTH, Integer.parseInt(CommonValidation.getNonNullStringCustom(max_days, "0")));
            String inputDateStr = inputFormat.format(cal.getTime());
            return inputDateStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * A single Close button that only dismisses the dialog.
     */
    public static void showAlertDialog(Context context, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(feature_name);
        builder.setMessage(message);
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Do nothing, but close the dialog
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Worked case for "percentage": fine 50 with manu_amount 200 gives 50 + 50*200/100 = 150, and
     * paid 30 then leaves "120.0". "fullamount" keeps fine unchanged and "flat" replaces it with
     * manu_amount. Any other type, including empty, zeroes it before paid is subtracted. Type
     * matching ignores case. A non-numeric string throws NumberFormatException to the caller.
     */
    public static String getFineAmount(String fine, String manu_amount, String fine_earned, String paid_fine) {
        float fineF = Float.parseFloat(CommonValidation.getNonNullStringCustom(fine, "0")),
                amountF = Float.parseFloat(CommonValidation.getNonNullStringCustom(manu_amount, "0")),
                paidF = Float.parseFloat(CommonValidation.getNonNullStringCustom(paid_fine, "0"));

        String type = CommonValidation.getNonNullStringCustom(fine_earned, "");

        if (type.equalsIgnoreCase("percentage")) {
            fineF += (fineF * amountF) / 100;
        } else if (type.equalsIgnoreCase("fullamount")) {
            fineF = fineF;
        } else if (type.equalsIgnoreCase("flat")) {
            fineF = amountF;
        } else {
            fineF = 0;
        }
        // The result is not clamped, so paying more than the fine yields a negative string such as
        // "-10.0".
        if (paidF != 0) {
            fineF -= paidF;
        }
        // String.valueOf(float) always adds a decimal part, for example "120.0".
        return String.valueOf(fineF);
    }

    /**
     * Returns ActualPayable minus due, floored at zero: 500 and 120 give "380.0", while 500 and
     * 650 give "0.0".
     */
    public static String getTotalAmount(String ActualPayable, String due) {
        float ActualF = Float.parseFloat(CommonValidation.getNonNullStringCustom(ActualPayable, "0")),
                dueF = Float.parseFloat(CommonValidation.getNonNullStringCustom(due, "0"));
        float amt = ActualF - dueF;
        if (amt < 0) {
            amt = 0;
        }
        return String.valueOf(amt);
    }

    /**
     * date1 is the current instant and date2 is midnight at the start of end_date. Any moment on
     * the end date after that midnight therefore already counts as overdue. An empty or
     * unparseable end_date is caught and gives false.
     */
    public static boolean isOverDue(String end_date) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar cal = Calendar.getInstance();
            Date date1 = cal.getTime();
            Date date2 = sdf.parse(CommonValidation.getNonNullStringCustom(end_date, ""));

            Log.d("date", "The date 1 is: " + sdf.format(date1));
            Log.d("date", "The date 2 is: " + sdf.format(date2));
            if (date1.compareTo(date2) > 0) {
                Log.e("date", "Date 1 occurs after Date 2");
                return true;
            } else if (date1.compareTo(date2) < 0) {
                Log.e("date", "Date 1 occurs before Date 2");
                return false;
            } else if (date1.compareTo(date2) == 0) {
                Log.e("date", "Both dates are equal");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Connects CommonDownload to three views so that exactly one of download, view or progress
     * shows per state. downloadStatus.onStatus runs at download start, before the views change. In
     * status(), codes 1, 2, 3 and 6 each map to a fixed visibility set, and any other code leaves
     * the views as they are.
     */
    public static void setDownload(String url, View download, View view, View progressView, Context context, DownloadStatus downloadStatus) {
        CommonDownload commonDownload = new CommonDownload(context);
        commonDownload.setDownloadUrl(url).setDownloadButton(download).setViewButton(view).setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {
                downloadStatus.onStatus();
                download.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
            }

            @Override
            public void success() {
                download.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void failure() {
                download.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
            }

            @Override
            public void status(int status) {
                if (1 == status) {
                    download.setVisibility(View.VISIBLE);
                    view.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                } else if (2 == status) {
                    download.setVisibility(View.GONE);
                    view.setVisibility(View.VISIBLE);
                    progressView.setVisibility(View.GONE);
                } else if (3 == status) {
                    download.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    progressView.setVisibility(View.GONE);
                } else if (6 == status) {
                    download.setVisibility(View.GONE);
                    view.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                }
            }
        }).create();
    }

    /**
     * The prefix is "0" when the stored department equals "End Users" ignoring case, and "1"
     * otherwise, followed by the name and extension that Filename reports. For example, with name
     * report and extension pdf, an End Users account saves "0report.pdf".
     */
    private static String getFileName(String channelLinkPost, Context context) {
        String category = new UserDataSQLite(context).getDepartment();
        Filename filename = new Filename(channelLinkPost, '/', '.');
        String save_file_name = filename.filename() + "." + filename.extension();
        if (category.equalsIgnoreCase("End Users")) {
            return "0" + save_file_name;
        }
        return "1" + save_file_name;
    }

    /**
     * The same public Downloads folder that downloadAttachment writes to, which lets
     * attachmentView find the saved file.
     */
    private static File getDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * True only for the MEDIA_MOUNTED state, so read-only media returns false.
     */
    private static boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * channelLinkPost is appended as given, with no encoding, after the first part of the
     * subdomain.
     */
    public static String getDownloadUrl(String channelLinkPost, Context context) {
        return "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + channelLinkPost;
    }

    /**
     * Switches the UI to progress before queuing the download. A per-call receiver later swaps in
     * the view or download button, depending on the final status.
     */
    public static void downloadAttachment(String channelLinkPost, View downloadView, View viewView, View progressView, Context context) {
        Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
        downloadView.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
        String DownloadUrl = getDownloadUrl(channelLinkPost, context);
        Uri download_Uri = Uri.parse(DownloadUrl);

        DownloadManager.Request request = new DownloadManager.Request(download_Uri);
        // Sends the subdomain plus "Web/" as the Referer with the request.
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(channelLinkPost, context));

        // Keeps the system notification shown while running and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();

        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is what the receiver uses to pick this download's broadcast
        // out of others.
        long downloadId = manager.enqueue(request);

        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts for other downloads return here before reaching unregisterReceiver,
                // so this receiver stays registered until its own id completes.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadId);
                    // Reads COLUMN_STATUS for this id. Any status other than successful, such as
                    // failed, restores the download button.
                    Cursor ccursor = manager.query(query);
                    // If no row comes back, the views stay in progress, although the receiver
                    // still unregisters below.
                    if (ccursor.moveToFirst()) {
                        int status = ccursor.getInt(ccursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                        if (DownloadManager.STATUS_SUCCESSFUL == status) {

                            Toast.makeText(context, "Attachment Downloaded Successfully !", Toast.LENGTH_SHORT).show();

                            downloadView.setVisibility(View.GONE);
                            viewView.setVisibility(View.VISIBLE);
                            progressView.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                            downloadView.setVisibility(View.VISIBLE);
                            viewView.setVisibility(View.GONE);
                            progressView.setVisibility(View.GONE);
                        }
                    }
                }
                // Unregisters after the completion broadcast of this download. Each call to
                // downloadAttachment registers its own receiver.
                context.unregisterReceiver(this);
            }
        };
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

    }

    /**
     * Casts context to Activity, so a non-Activity context throws ClassCastException. Both storage
     * permissions are requested under request code 1.
     */
    private static void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * True only when both read and write storage are granted.
     */
    private static boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    public static void attachmentView(String channelLinkPost, Context context) {
        if (CommonInternetChecker.isOnline(context)) {
            String exe = new Filename(channelLinkPost, '/', '.').extension();


            File file = new File(getDirectory(), getFileName(channelLinkPost, context));
            String filenameArray = Uri.fromFile(file).toString();

            if (exe.equals("png") || exe.equals("gif") || exe.equals("jpg") || exe.equals("jpeg") || exe.equals("bmp")) {
                final Intent i = new Intent(context, Webview.class);
                i.putExtra("ext", exe);
                i.putExtra("url", filenameArray);
                i.putExtra("from", "loadOffline");
                context.startActivity(i);

            } else {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                // Grants the receiving app read access to the content URI. setFlags replaces any
                // flags set earlier.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file));
                context.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "");
        }
    }

    /**
     * Parses the link as given and always shows a chooser rather than a default handler.
     */
    public static void linkRedirect(String final_link, Context context) {
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(final_link));
        context.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
    }

    /**
     * Not cancelable, so the user must press Yes or No. Yes runs the callback, and AlertDialog
     * buttons dismiss the dialog on click by default.
     */
    public static void showConfirmationDialog(Context context, String title, String msg, AlertDialogRes alertDialogRes) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage(msg).setTitle(title);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'Yes' Button
                alertDialogRes.response();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                //  Action for 'NO' Button
                dialog.dismiss();
            }
        });

        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Maps true to "1" and false to "0", the same convention as the permission strings above.
     */
    public static String isOneZero(boolean status) {
        if (status)
            return "1";
        else
            return "0";
    }

    /**
     * Returns lowercase "yes" or "no".
     */
    public static String isYesNo(boolean status) {
        if (status)
            return "yes";
        else
            return "no";
    }

    /**
     * Invoked only from the Yes button of showConfirmationDialog.
     */
    public interface AlertDialogRes {
        void response();
    }

    /**
     * Called once by setDownload when a download starts, before its views change.
     */
    public interface DownloadStatus {
        void onStatus();
    }
}
