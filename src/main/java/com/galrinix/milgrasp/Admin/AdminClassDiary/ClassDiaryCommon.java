/*
 * Static helpers shared by the class diary screens. They cover dd/MM/yyyy date strings and day
 * stepping, date pickers limited to past or future days, and WebViews that render entry HTML or
 * embedded video frames. They also handle attachment download and opening, and sharing an entry as
 * plain text. downloadAttachment and attachmentView both build the local file name through
 * getFileName, so a file saved by one is the file the other opens. The permission flags and
 * request codes are static, so every screen in the process sees the same values.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ClassDiaryCommon {

    /**
     * Every date string passed in or returned here uses this day/month/year form, and Locale.US
     * keeps the digits Western whatever the device language.
     */
    private static final String DATE_PATTERN = "dd/MM/yyyy";
    /**
     * Formatted with Locale.ENGLISH, so the weekday is always a full English name such as
     * "Monday".
     */
    private static final String DAY_PATTERN = "EEEE"; //DAY_OF_WEEK
    public static final String feature_name = "Class Diary";

    /**
     * The add and edit codes are plain public static ints, so any class can reassign them, while
     * the detail-view pairs are final.
     */
    public static int ADD_REQUEST_CODE = 5001;
    public static int ADD_RESULT_CODE = 5002;

    public static int EDIT_REQUEST_CODE = 5003;
    public static int EDIT_RESULT_CODE = 5004;

    public static final int DETAIL_VIEW_REQUEST_CODE = 5005;
    public static final int DETAIL_VIEW_RESULT_CODE = 5006;

    public static final int DETAIL_VIEW_REQUEST_CODE_P = 5007;
    public static final int DETAIL_VIEW_RESULT_CODE_P = 5008;

    /**
     * Shared static strings that start at "0"; a value set by one screen is seen by every other
     * user of this class until the process ends.
     */
    public static String add_permission = "0";
    public static String edit_permission = "0";
    public static String delete_permission = "0";

    /**
     * Formats the same current instant both ways and then picks one by flag: "date" gives
     * dd/MM/yyyy, "day" gives the English weekday, and any other flag gives an empty string.
     */
    public static String getCurrentDate(String flag) {
        String result = "";
        String today = "";
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        SimpleDateFormat day = new SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH);
        Date date = cal.getTime();
        today = day.format(date.getTime());
        String current_date = dateformat.format(cal.getTime());
        if (flag.equalsIgnoreCase("date")) {
            result = current_date;
        } else if (flag.equalsIgnoreCase("day")) {
            result = today;
        }
        return result;
    }

    /**
     * Parses a dd/MM/yyyy string and returns the previous day for "p_date", the next day for
     * "n_date", or the weekday name for "day". An unknown flag returns the input unchanged.
     * Calendar.add carries into month and year, so stepping past the last day of December gives
     * the first of January of the next year.
     */
    public static String getDate(String currentDate, String flag) {
        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        try {
            Date tempcurDate = dateformat.parse(currentDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(tempcurDate);
            if (flag.equalsIgnoreCase("p_date")) {
                cal.add(Calendar.DATE, -1);
                currentDate = dateformat.format(cal.getTime());
            } else if (flag.equalsIgnoreCase("n_date")) {
                cal.add(Calendar.DATE, 1);
                currentDate = dateformat.format(cal.getTime());
            }else if (flag.equalsIgnoreCase("day")) {
                SimpleDateFormat dayformat = new SimpleDateFormat(DAY_PATTERN, Locale.ENGLISH);
                currentDate = dayformat.format(tempcurDate.getTime());
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a null date or flag or text that does not match the pattern,
            // ends here, so callers must read "" as no date.
            currentDate = "";
        }


        return currentDate;
    }

    /**
     * Opens a picker on today's date and writes the chosen date into the given TextView through
     * CommonDate.formatDate. DatePicker months are zero-based, so monthOfYear is 0 for January.
     */
    public static void showPastDatePickerDialog(Context context, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR), mMonth = c.get(Calendar.MONTH), mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        textView.setText(date);
                    }
                }, mYear, mMonth, mDay);
        // The limit is one second before now, which still falls on today, so today and earlier
        // days stay selectable.
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    private static void showFutureDatePickerDialog(Context context, final TextView textView) {
        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR), mMonth = c.get(Calendar.MONTH), mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(context,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                        textView.setText(date);
                    }
                }, mYear, mMonth, mDay);
        // One second before now is still today, so today stays selectable along with every later
        // day.
        dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        dialog.show();
    }

    /**
     * Shows html in the WebView, or hides the view when html is empty. html must not be null,
     * since isEmpty is called on it first.
     */
    public static void setWebView(final WebView webView, final String html, String place_holder, final Context context, boolean is_more) {
        if (html.isEmpty()) {
            webView.setVisibility(View.GONE);
        } else {
            String text = html;
            // The prepended span's onclick calls performClick on a JavaScript object named more,
            // so the button only reacts if such an object exists in the page.
            if (is_more) {
                text = "<style> #btn:active{background-color:rgb(220,220,220);} #btn{color:white; position: absolute; right: 5;top: 0;padding:2px 10px; background-color:rgb(46, 61, 153);font-size: 15px;}</style>" +
                        " <span id='btn' onclick='more.performClick();'>View More</span>" + text;
            }
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    url = CommonValidation.getNonNullStringCustom(url, "");
                    if (!url.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }
                    return true;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVisibility(View.VISIBLE);

            // The place_holder text is drawn as a grey label in front of the content, so the
            // WebView is never blank when it is shown.
            String encodedMyNotes = "<div style ='color:rgb(128,128,128);font-size: 15px'>" + place_holder + "&nbsp;&nbsp;</div>" + text;
            int flags = Base64.DEFAULT;

            // The page is Base64-encoded because loadData reads raw data as URL-encoded, so
            // characters such as '#' or '%' in the HTML would otherwise cut off or garble the
            // page.
            byte[] applicationTypeByteArinEncode = encodedMyNotes.getBytes();
            String applicationTypeinEncode = Base64.encodeToString(applicationTypeByteArinEncode, flags);
            String mime = "text/html; charset=UTF-8";
            String encoding = "base64";
            webView.loadData(applicationTypeinEncode, mime, encoding);
        }
    }

    /**
     * Hands the file name to CommonDownload, which reports progress back through these callbacks;
     * each callback only changes the button's label or visibility.
     */
    public static void setDownload(final String fileName, final Button download, final Context context) {
        new CommonDownload(context)
                .setDownloadUrl(fileName)
                .setDownloadButton(download)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        download.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        download.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        download.setText("Download Attachment");
                    }

                    @Override
                    public void status(int status) {
                        if (1 == status) {
                            //Not downloaded
                            download.setVisibility(View.VISIBLE);
                            download.setText("Download Attachment");
                        } else if (2 == status) {
                            //Downloaded
                            download.setVisibility(View.VISIBLE);
                            download.setText("View Attachment");
                        } else if (3 == status) {
                            //No attachment to show
                            download.setVisibility(View.GONE);
                        } else if (6 == status) {
                            //Downloading
                            download.setText("Please Wait.. Downloading..");
                        }
                    }
                }).create();
    }

    /**
     * Builds the local file name from Filename's name and extension parts and adds a one-character
     * prefix that depends on the stored department. For example, if the parts are "notes" and
     * "pdf", an "End Users" account gets "0notes.pdf" and every other account gets "1notes.pdf".
     */
    private static String getFileName(String fileName, Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String subdomain_name = userDataSQLite.getDepartment();
        Filename filename = new Filename(fileName, '/', '.');
        String _filename = filename.filename() + "." + filename.extension();
        if (subdomain_name.equalsIgnoreCase("End Users")) {
            _filename = "0" + _filename;
        } else {
            _filename = "1" + _filename;
        }
        return _filename;
    }

    private static File getDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /**
     * Only MEDIA_MOUNTED counts as present, so read-only or removed storage returns false.
     */
    private static boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * Joins the fixed attachment host, the first part of the user's subdomain and the file name,
     * each separated by "/".
     */
    public static String getDownloadUrl(String fileName, Context context) {
        String subdomain = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
        String Url_ = "https://attachments.example/";
        return Url_ + subdomain + "/" + fileName;
    }

    /**
     * Queues the file with the system DownloadManager into the public Downloads folder, under the
     * same name attachmentView later opens. The button text is then updated when the download
     * finishes.
     */
    public static void downloadAttachment(String fileName, final Button download, Context context) {
        Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
        download.setText("Please Wait.. Downloading..");
        Uri uri = Uri.parse(getDownloadUrl(fileName, context));
        DownloadManager.Request request = new DownloadManager.Request(uri);
        // The Referer header is the user's subdomain followed by "Web/", and it goes with the
        // download request.
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, getFileName(fileName, context));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.allowScanningByMediaScanner();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        final long enqueue = manager.enqueue(request);
        // The receiver closes over the button and the download id, so it can update only the
        // button that started this download.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctxt, Intent intent) {
                // ACTION_DOWNLOAD_COMPLETE is broadcast for every download on the device, so
                // broadcasts for other ids return early and leave the receiver registered.
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                    return;
                }
                String action = intent.getAction();
                if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(enqueue);
                    Cursor c = manager.query(query);
                    // When the query finds no row, no toast is shown and the button keeps its
                    // "Please Wait" text, but the receiver is still unregistered below.
                    if (c.moveToFirst()) {
                        int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                            Toast.makeText(ctxt, "Attachment Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                            download.setText("View Attachment");
                        } else {
                            Toast.makeText(ctxt, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                            download.setText("Attachment not found");
                        }
                    }
                }
                // The receiver is unregistered only after its own download completes, so each call
                // registers exactly one receiver that lives until then.
                ctxt.unregisterReceiver(this);
            }
        };
        context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private static void requestPermission(Context context) {
        // The cast requires context to be an Activity; any other Context throws
        // ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);
    }

    private static boolean checkPermission(Context context) {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);

        // True only when both read and write storage permissions are granted.
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the local copy in Downloads named by getFileName, even though an internet connection
     * is checked first. Image extensions open in the Webview activity in offline mode, and any
     * other extension goes to an app chooser through FileProvider.
     */
    public static void attachmentView(String filename, final Context context) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename file = new Filename(filename, '/', '.');
            String extension = file.extension();
            File folderPath = new File(getDirectory(), getFileName(filename, context));
            final String downloadUrl = Uri.fromFile(folderPath).toString();
            // The comparison is case-sensitive, so "PNG" or "JPG" take the chooser path instead of
            // the image viewer.
            if (extension.equals("png") || extension.equals("gif") || extension.equals("jpg") ||
                    extension.equals("jpeg") ||
                    extension.equals("bmp")) {
                Intent browserIntent = new Intent(context, Webview.class);
                browserIntent.putExtra("ext", extension);
                browserIntent.putExtra("url", downloadUrl);
                browserIntent.putExtra("from", "loadOffline");
                context.startActivity(browserIntent);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // This authority string must match a provider declared in the app's manifest, or
                // getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", folderPath);
                intent.setData(uri);
                context.startActivity(Intent.createChooser(intent, "Choose an application to open with:"));
            }

        } else {
            CommonInternetChecker.showFlash(context, "No internet Connection");
        }
    }

    /**
     * Returns "yes" only for "1", ignoring case; every other value, including "0", gives "no". A
     * null value throws.
     */
    public static String isYes(String value) {
        return value.equalsIgnoreCase("1") ? "yes" : "no";
    }

    /**
     * Reorders a dd/MM/yyyy string into yyyy/MM/dd and returns "" when parsing fails.
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
     * instead of failing.
     */
    public static String getPostDate(String currentDate) {
        String result = "";
        SimpleDateFormat dateformat = new SimpleDateFormat(DATE_PATTERN, Locale.US);
        try {
            Date tempcurDate = dateformat.parse(currentDate);
            SimpleDateFormat dayformat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
            result = dayformat.format(tempcurDate.getTime());
        } catch (Exception e) {
            e.printStackTrace(); }
        return result;
    }

    /**
     * Turns a video link into iframe HTML and returns "" for a null or empty link. Recognised
     * YouTube link forms become an embed frame for the video id, and any other link is embedded as
     * given, forced to https.
     */
    public static String getHtmlVideoLink(String link) {
        String videoLink = "";
        link = CommonValidation.getNonNullStringCustom(link, "");
        if (!link.equalsIgnoreCase("")) {
            // For "...watch?v=abc&ab_channel=X", the substring starting at "?v=" is
            // "?v=abc&ab_channel=X". Cutting it at "&ab_channel" leaves "?v=abc", and removing
            // "?v=" leaves the id "abc".
            if (link.contains("&ab_channel") && link.contains("?v=")) {
                String id = link.substring(link.indexOf("?v=") + 0);
                id = id.substring(0, id.indexOf("&ab_channel"));
                if (id.contains("?v=")) {
                    id = id.replace("?v=", "");
                }
                videoLink = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + id + "?rel=0' width='100%' height='345' class='note-video-clip'></iframe><br></p>";
            } else if (link.contains("https://www.youtube.com/watch?v=")) {
                videoLink = getIFrame(link.replace("https://www.youtube.com/watch?v=", ""));
            } else if (link.contains("https://youtube.com/watch?v=")) {
                videoLink = getIFrame(link.replace("https://youtube.com/watch?v=", ""));
            } else if (link.contains("https://youtu.be/")) {
                videoLink = getIFrame(link.replace("https://youtu.be/", ""));
            } else {
                if (link.contains("http://")) {
                    link = link.replace("http://", "https://");
                }
                if (!link.startsWith("http://") && !link.startsWith("https://")) {
                    link = "https://" + link;
                }
                videoLink = "<iframe src='" + link + "' width='100%' height='345' ></iframe><br>";
            }
        }
        return videoLink;
    }

    private static String getIFrame(String id) {
        return "<iframe src='https://www.youtube.com/embed/" + id + "?rel=0' width='100%' height='345' ></iframe><br>";
    }

    /**
     * Works like setWebView but renders only the frame that getIFrameInString pulls out of html,
     * so any text around the frame is dropped.
     */
    public static void setWebViewVideo(final WebView webView, final String html, final Context context) {
        if (html.isEmpty()) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    url = CommonValidation.getNonNullStringCustom(url, "");
                    if (!url.isEmpty()) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        context.startActivity(intent);
                    }
                    return true;
                }
            });
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setVisibility(View.VISIBLE);
            String encodedMyNotes = getIFrameInString(html);
            int flags = Base64.DEFAULT;
            byte[] applicationTypeByteArinEncode = encodedMyNotes.getBytes();
            String applicationTypeinEncode = Base64.encodeToString(applicationTypeByteArinEncode, flags);
            String mime = "text/html; charset=UTF-8";
            String encoding = "base64";
            webView.loadData(applicationTypeinEncode, mime, encoding);
        }
    }

    /**
     * Returns the first iframe together with its trailing "<br>", or "" when there is none.
     */
    public static String getIFrameInString(String html) {
        String frame = "";
        try {
            if (html != null && !html.isEmpty() && html.contains("<iframe")) {
                // The +12 is the length of "/iframe><br>", so the end index lands just after it.
                // Indices out of range throw, and the catch returns the empty frame.
                frame = html.substring(html.indexOf("<iframe "), html.indexOf("/iframe><br>") + 12);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return frame;
    }

    /**
     * Gathers every iframe in html into one string in document order. Each found frame is removed
     * from the rest of the text, and the method recurses on what is left while it still contains
     * "<iframe".
     */
    private static String getIFrameInString(String html, String frame) {
        String result = "";
        try {
            if (html != null && !html.isEmpty() && html.contains("<iframe")) {
                // The +8 is the length of "/iframe>", so this match ignores any following "<br>".
                String newFrame = html.substring(html.indexOf("<iframe "), html.indexOf("/iframe>") + 8);
                String leftContent = html.replace(newFrame, "");
                result = frame + newFrame;
                if (leftContent.contains("<iframe")) {
                    result = getIFrameInString(leftContent, result);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds "key : value" lines, each followed by a blank line, in the map's insertion order, and
     * offers them through a share chooser with title as the subject.
     */
    public static void share(Context context, String title, LinkedHashMap<String, String> data) {
        StringBuilder content = new StringBuilder();

        for (Map.Entry<String, String> entry : data.entrySet()) {
            // Entries whose value is null, empty or "NA" (any case) are skipped; the rest have
            // their HTML reduced to text by CommonHTMLParser.
            if (!CommonValidation.getNonNullStringCustom(entry.getValue(), "").isEmpty() && !CommonValidation.getNonNullStringCustom(entry.getValue(), "").equalsIgnoreCase("NA")) {
                content.append(entry.getKey() + " : " + CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(entry.getValue(), "NA")) + "\n" + "\n");
            }
        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        sendIntent.putExtra(Intent.EXTRA_TEXT, content.toString());
        context.startActivity(Intent.createChooser(sendIntent, "Share via"));
    }
}
