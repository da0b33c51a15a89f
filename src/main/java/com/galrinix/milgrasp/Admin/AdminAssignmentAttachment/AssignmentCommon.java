/*
 * Static helpers for the assignment screens: a dialog of per-type submission counts for one
 * homework entry, URL extraction, conversion of video or page links into iframe HTML, WebView
 * setup for description text, conversions between "dd/MM/yyyy" strings and date parts or epoch
 * milliseconds, a homework status label and a deadline countdown label. No instance state is kept,
 * so the methods can be called in any order. The status methods form a chain: getHomeworkStatus
 * calls selectedAttachment, which calls checkHomeworkStatus.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.AssignmentData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssignmentCommon {

    public static final int connectionTimeOut = 60;
    public static final int readTimeOut = 60;
    public static final int writeTimeOut = 60;
    public static String attachment = "Upload H/W via Attachment", writing = "Upload H/W via Typing", drawing = "Upload H/W via Drawing Board", link = "Upload H/W via Link", images = "Upload H/W via Image", audio = "Upload H/W via Audio", video = "Upload H/W via video";
    public static String permission_name = "Assignment";
    public static String feature_name = "Assignment";

    /**
     * Builds and shows a read-only dialog for the entry at position, which the list must hold.
     * Rows are addressed by child index, so the layout must keep rows 0 and 1 for the two ratings
     * and rows 3 to 9 for attachment, typing, drawing board, link, image, audio and video, in that
     * order; child 2 is never hidden here.
     */
    public static void submissionDetailsDialog(Context context, List<AdminHomeworkData> homeWorkDataList, int position) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle("Submission Details");
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_submission_info, null);

        TableLayout tableLayout = dialogView.findViewById(R.id.tableLayout);
        TextView tv_rating_On_point = dialogView.findViewById(R.id.tv_rating_On_point);
        TextView tv_rating_on_start = dialogView.findViewById(R.id.tv_rating_on_start);
        TextView tv_date_submission = dialogView.findViewById(R.id.tv_date_submission);

        TextView tv_student = dialogView.findViewById(R.id.tv_student);
        TextView tv_student_writing = dialogView.findViewById(R.id.tv_student_writing);
        TextView tv_drawing_board = dialogView.findViewById(R.id.tv_drawing_board);
        TextView tv_link = dialogView.findViewById(R.id.tv_link);
        TextView tv_single_image = dialogView.findViewById(R.id.tv_single_image);
        TextView tv_video = dialogView.findViewById(R.id.tv_video);
        TextView tv_audio = dialogView.findViewById(R.id.tv_audio);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The dialog is shown before the rows are adjusted. Later visibility and text changes
        // still appear because the rows belong to dialogView, which the shown dialog displays.
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();

        // Every optional row starts hidden; each block below shows a row again only when its flag
        // is "yes", ignoring case.
        tableLayout.getChildAt(0).setVisibility(View.GONE);
        tableLayout.getChildAt(1).setVisibility(View.GONE);
        tableLayout.getChildAt(3).setVisibility(View.GONE);
        tableLayout.getChildAt(4).setVisibility(View.GONE);
        tableLayout.getChildAt(5).setVisibility(View.GONE);
        tableLayout.getChildAt(6).setVisibility(View.GONE);
        tableLayout.getChildAt(7).setVisibility(View.GONE);
        tableLayout.getChildAt(8).setVisibility(View.GONE);
        tableLayout.getChildAt(9).setVisibility(View.GONE);


        // Each count row reads "submitted/total", so 12 of 30 students gives "12/30"; a missing
        // total falls back to "0".
        String studentCount = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getStudentCount(), "0");
        String hide_rating = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getHide_rating(), "");
        String ratingOnPoint = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getRatingOnPoint(), "");
        String ratingOnStar = CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getRatingOnStars(), "");

        // A missing hide_rating falls back to "", which keeps both rating rows hidden.
        if (hide_rating.equalsIgnoreCase("no")) {
            tableLayout.getChildAt(0).setVisibility(View.VISIBLE);
            tableLayout.getChildAt(1).setVisibility(View.VISIBLE);
            tv_rating_On_point.setText(ratingOnPoint);
            tv_rating_on_start.setText(ratingOnStar);
        }

        tv_date_submission.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getAllowAfterDueDateSubmission(), ""));

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getStudentUploadAttachment(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(3).setVisibility(View.VISIBLE);
            tv_student.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalAttStudent(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getStudentWriting(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(4).setVisibility(View.VISIBLE);
            tv_student_writing.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalWritingStudent(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getDrawingBoard(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(5).setVisibility(View.VISIBLE);
            tv_drawing_board.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalDrawingBoard(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getLink(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(6).setVisibility(View.VISIBLE);
            tv_link.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalLink(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getImage(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(7).setVisibility(View.VISIBLE);
            tv_single_image.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalImage(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getAudio(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(8).setVisibility(View.VISIBLE);
            tv_audio.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalAudio(), "0") + "/" + studentCount);
        }

        if (CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getVideo(), "").equalsIgnoreCase("yes")) {
            tableLayout.getChildAt(9).setVisibility(View.VISIBLE);
            tv_video.setText(CommonValidation.getNonNullStringCustom(homeWorkDataList.get(position).getTotalVideo(), "0") + "/" + studentCount);
        }
    }

    /**
     * Returns every match in the order found, or an empty list. A match needs one of the listed
     * schemes, a colon, and one or more "//" or single backslashes, then any run of the allowed
     * characters. A space ends the match, so surrounding words are left out.
     */
    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        // The "\\+\\-=" part inside the class admits '+', '-' and '=' as single characters.
        Pattern pattern = Pattern.compile("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        while (matcher.find()) {
            result.add(input.substring(matcher.start(0), matcher.end(0)));
        }
        return result;
    }

    /**
     * Joins all matches with no separator, so text with one URL gives that URL and text with none
     * gives "".
     */
    public static String findUrlInString(String urlString) {
        String finalUrl = "";
        List<String> extraUrls = extractUrls(urlString);
        for (String url : extraUrls) {
            finalUrl = finalUrl + url;
        }
        return finalUrl;
    }

    /**
     * Turns a link into embeddable HTML; null or empty input gives "". A watch link with
     * "?v=abc&ab_channel=X" keeps the text from "?v=" on, is cut at "&ab_channel" to "?v=abc", and
     * loses "?v=", leaving the id "abc". For the other known watch and short-link prefixes,
     * everything after the prefix becomes the id.
     */
    public static String getHtmlVideoLink(String url) {
        url = CommonValidation.getNonNullStringCustom(url, "");
        String iframes = "";

        if (!url.equalsIgnoreCase("")) {
            // This test comes before the plain prefix tests, so a watch link with "&ab_channel"
            // always gets the paragraph-wrapped frame with the note-video-clip class.
            if (url.contains("&ab_channel") && url.contains("?v=")) {
                // This branch is taken only when "?v=" is present, so indexOf finds it.
                int startIndex = url.indexOf("?v=") + 0;
                url = url.substring(startIndex);

                int endIndex = url.indexOf("&ab_channel");
                url = url.substring(0, endIndex);
                if (url.contains("?v=")) {
                    url = url.replace("?v=", "");
                }

                iframes = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(url) + "?rel=0' width='100%' height='345' class='note-video-clip'></iframe><br></p>";
            } else if (url.contains("https://www.youtube.com/watch?v=")) {
                url = url.replace("https://www.youtube.com/watch?v=", "");
                iframes = getIFrame(url);
            } else if (url.contains("https://youtube.com/watch?v=")) {
                url = url.replace("https://youtube.com/watch?v=", "");
                iframes = getIFrame(url);
            } else if (url.contains("https://youtu.be/")) {
                url = url.replace("https://youtu.be/", "");
                iframes = getIFrame(url);
            } else {
                if (url.contains("http://")) {
                    url = url.replace("http://", "https://");
                }
                iframes = "<iframe src='" + TextUtils.htmlEncode(url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url) + "' width='100%' height='345' ></iframe>";
            }
        }
        return iframes;
    }

    /**
     * Builds the same embed frame as the ab_channel branch, without the paragraph wrapper or clip
     * class. htmlEncode escapes characters such as ' and < before the id goes into the
     * single-quoted src.
     */
    private static String getIFrame(String url) {

        return "<iframe src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(url) + "?rel=0' width='100%' height='345' ></iframe>";
    }

    /**
     * Returns a new list on each call, so callers may change it. It holds eleven lowercase
     * extensions with no leading dot.
     */
    public static ArrayList<String> getFileExtensionList() {

        ArrayList<String> documentType = new ArrayList<>();
        documentType.add("gif");
        documentType.add("jpeg");
        documentType.add("jpg");
        documentType.add("png");
        documentType.add("pdf");
        documentType.add("doc");
        documentType.add("docx");
        documentType.add("ppt");
        documentType.add("pptx");
        documentType.add("xls");
        documentType.add("xlsx");
        return documentType;
    }

    /**
     * Puts a grey "Description - " label in front of the text. The label goes after the first
     * "<div>" and after the first "<p>". An empty string comes back unchanged, and null throws at
     * isEmpty.
     */
    public static String getWebViewPlaceHolder(String description) {
        String placeHolder = description;
        if (!placeHolder.isEmpty()) {
            placeHolder = placeHolder.replaceFirst("<div>", "<div>" + "<span style ='color:rgb(128,128,128);font-size: 15px'>Description&nbsp;-&nbsp;</span> ");
            placeHolder = placeHolder.replaceFirst("<p>", "<p>" + "<span style ='color:rgb(128,128,128);font-size: 15px'>Description&nbsp;-&nbsp;</span> ");
            boolean contains = placeHolder.contains("<span style ='color:rgb(128,128,128);font-size: 15px'>Description&nbsp;-&nbsp;</span> ");
            if (!contains) {
                // For plain text with neither tag, an empty regex matches at index 0, so this
                // prepends the label: "Read chapter 2" becomes label + "Read chapter 2".
                placeHolder = placeHolder.replaceFirst("", "<span style ='color:rgb(128,128,128);font-size: 15px'>Description&nbsp;-&nbsp;</span> ");
            }
        }
        return placeHolder;
    }

    /**
     * Sets visibility only, hiding the view for an empty description; the caller must load the
     * content. A null description throws at isEmpty.
     */
    public static void setWebViewClient(WebView webView, Context context, String description) {
        if (description.isEmpty()) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
        }

        // Each navigation from the page goes to an ACTION_VIEW activity. Returning true stops the
        // WebView from loading it, so the description stays on screen; an empty URL is dropped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
                Log.e("webview", urlNewString + " webview url");
                urlNewString = CommonValidation.getNonNullStringCustom(urlNewString, "");
                if (!urlNewString.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
                    context.startActivity(intent);
                }
                return true;
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
    }

    /**
     * month is zero-based as in Calendar, so month 0 prints as "01". Formatting uses the default
     * time zone.
     */
    public static String formatDate(int dayOfMonth, int month, int year) {

        Calendar calendar = Calendar.getInstance();
        // Starting from the epoch makes the hour, minute, second and millisecond come from a fixed
        // instant, not the current time.
        calendar.setTimeInMillis(0);
        // Next set the year, month and date attributes of the calendar.
        calendar.set(year, month, dayOfMonth);
        // At last get a string representation of the date.
        Date chosenDate = calendar.getTime();
        String dateFormat = "dd/MM/yyyy";
        DateFormat df = new SimpleDateFormat(dateFormat);
        return df.format(chosenDate);
    }

    /**
     * Returns {year, zero-based month, day} parsed from a "dd/MM/yyyy" string, so a month field of
     * "03" yields 2. For null, empty or unparseable input, the given values come back unchanged,
     * and a parse failure is only printed.
     */
    public static int[] selectedDate(String DateToSet, int year, final int month, int dayofmonth) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        int[] date = new int[]{year, month, dayofmonth};
        if (DateToSet != null && !DateToSet.isEmpty()) {
            try {
                Date date1 = dateFormat.parse(DateToSet);

                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date1);
                int todateYear = calendar.get(Calendar.YEAR);
                int todateMonth = calendar.get(Calendar.MONTH);
                int todateediMonth = calendar.get(Calendar.DAY_OF_MONTH);
                date[0] = todateYear;
                date[1] = todateMonth;
                date[2] = todateediMonth;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return date;
    }

    /**
     * Returns epoch milliseconds at local midnight of the parsed day. Null, empty or unparseable
     * text gives 0.
     */
    public static long getMinDate(String DateToSet) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        if (DateToSet != null && !DateToSet.isEmpty()) {
            try {
                Date date = dateFormat.parse(DateToSet);
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                long milliTime = calendar.getTimeInMillis();
                return milliTime;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return 0;
    }


    /**
     * The result is one of "Check", "Submitted" or "Not Submitted". Types are tried in the order
     * attachment, typing, image, link, audio, video. An enabled type with empty content yields
     * "Not Submitted", which lets the next type be tried.
     */
    public static String getHomeworkStatus(AssignmentData homeWorkData) {
        String status;

        //if hw checked then status is check
        if (CommonValidation.getNonNullStringCustom(homeWorkData.getGetstatus(), "").equalsIgnoreCase("1")) {
            status = "Check";
            return status;
        } else {

            //otherwise check each submission type in turn until one is submitted
            status = selectedAttachment(homeWorkData.getStudentUploadAttachment(), "attachment", homeWorkData.getStuattachment());
            if (status.equalsIgnoreCase("Not Submitted")) {
                status = selectedAttachment(homeWorkData.getHoStuWriting(), "typing", homeWorkData.getHowriting());
                if (status.equalsIgnoreCase("Not Submitted")) {
                    status = selectedAttachment(homeWorkData.getHoImage(), "Image", homeWorkData.getStuimage());
                    if (status.equalsIgnoreCase("Not Submitted")) {
                        status = selectedAttachment(homeWorkData.getHoLink(), "link", homeWorkData.getStulink());
                        if (status.equalsIgnoreCase("Not Submitted")) {
                            status = selectedAttachment(homeWorkData.getHoAudio(), "audio", homeWorkData.getStuaudio());
                            if (status.equalsIgnoreCase("Not Submitted")) {
                                status = selectedAttachment(homeWorkData.getHoVideo(), "video", homeWorkData.getStuvideo());
                            }
                        }
                    }
                }
            }
        }

        return status;
    }

    /**
     * value is the type's enabled flag, matched as "yes" ignoring case; text is the student's
     * content for that type. A disabled type gives "Not Submitted" whatever text holds.
     */
    public static String selectedAttachment(String value, String type, String text) {
        if (CommonValidation.getNonNullStringCustom(value, "").equalsIgnoreCase("yes")) {
            return checkHomeworkStatus(text, type);
        } else {
            return "Not Submitted";
        }
    }

    /**
     * The result depends on text alone: non-empty content after the "" fallback counts as
     * "Submitted".
     */
    public static String checkHomeworkStatus(String text, String type) {
        String status;
        if (!CommonValidation.getNonNullStringCustom(text, "").isEmpty()) {
            status = "Submitted";
        } else {
            status = "Not Submitted";
        }
        return status;
    }

    /**
     * Parses date_string as "dd/MM/yyyy hh:mm a" in the default locale and time zone and compares
     * it with now. A gap of 24 hours or more shows whole days, so 50 hours gives "02 DAY\n
     * REMAINING". A shorter gap shows hours and minutes, so 90 minutes gives "01 HR 30 MIN
     * REMAINING".
     */
    public static String getRemainingTime(String date_string) {
        // This default is kept for a deadline already past, since the minute part is then zero or
        // negative.
        String timeLeft = " 00 HR 00 MIN REMAINING";
        try {
            long diff;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a"); // For Example dd/MM/yyyy hh:mm a

            Calendar calendarCurrentDate = Calendar.getInstance();
            calendarCurrentDate.getTime();
            Date currentdate = calendarCurrentDate.getTime();

            Date dateobj = simpleDateFormat.parse(date_string);
            diff = dateobj.getTime() - currentdate.getTime();
            long diffSeconds = diff / 1000 % 60;
            long diffMinutes = diff / (60 * 1000) % 60;
            long diffHours;

            diffHours = diff / (60 * 60 * 1000);
            // Days are truncated toward zero; the int product 86,400,000 fits in an int.
            int diffDays = (int) (diff / (24 * 60 * 60 * 1000));

            if (diffHours >= 24) {
                timeLeft = String.format("%02d", diffDays) + " DAY\n REMAINING";
            } else {
                if (diffMinutes > 0) {
                    timeLeft = String.format("%02d", diffHours) + " HR " + String.format("%02d", diffMinutes) + " MIN REMAINING";
                }
            }
        } catch (Exception continueStr) {
            // Any failure, including a null date_string, leaves the default text.
            continueStr.printStackTrace();
        }
        return timeLeft;
    }


}
