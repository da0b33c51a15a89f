/*
 * Shows the student list for one homework record (AdminHomeworkData), lets the user switch each
 * student's completion status, view what the student uploaded, and download all attachments at
 * once. onViewCreated reads the signed-in user from SQLite and the homework from the "data"
 * argument. loadJSON then fetches the list with Retrofit into studentDataList, which the inner
 * AdminCheckHomeworkAdapter holds by reference, so row edits are seen by the fragment's counters.
 * Toggling a row updates that shared list, recounts it in changeCount, and posts that one student
 * through submit and submitCheckHomework; a successful post reloads the whole list. Download-all
 * gathers the non-empty attachment paths, checks storage permission and state, asks for
 * confirmation, and passes the list to CustomIntentService, which reports back through a Messenger
 * wrapping handler.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.galrinix.milgrasp.Common.CommonValidation.getNonNullStringCustom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.os.Messenger;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAssignmentAttachment.ViewMultiImages;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ReviewedNotSubmittedFragment extends Fragment {

    public boolean isSelected = true;
    ImageView fab_download_all;
    /**
     * Receives the download service's messages as they are forwarded by handler; message.what
     * picks the action.
     */
    CustomHandler.AppReceiver appReceiver = new CustomHandler.AppReceiver() {
        @Override
        public void onReceiveResult(Message message) {
            // Codes other than 0, 1 and 2 are ignored, so the progress dialog stays up until the
            // service sends 1 or 2.
            switch (message.what) {
                case 0: {
                    // obj holds three strings: current file number, total file count and percent
                    // done. For example {"2","5","40"} gives the title "Downloading File 2 of 5"
                    // and puts the bar at 40 of the maximum of 100 set in showProgress.
                    String[] count = (String[]) message.obj;
                    String title = "Downloading File " + count[0] + " of " + count[1];
                    int progress = Integer.parseInt(count[2]);
                    updateProgress(progress, title, "Please Wait...");
                    break;
                }
                case 1: {
                    CommonToast.showToast(context,"File Download Successfully");
                }
                // falls through: the dialog is dismissed after completion as well
                case 2: {
                    progressDialog.dismiss();
                    break;
                }
            }
        }
    };
    /**
     * Declared after appReceiver so that field is already set when it is passed here; Java runs
     * field initializers in textual order, so swapping the two would hand CustomHandler a null
     * receiver.
     */
    CustomHandler handler = new CustomHandler(appReceiver);
    private Context context;
    private View fView;
    private String name;
    private String branch;
    private String username;
    private String usertype;
    private String burl;
    private SwitchCompat checkboxSelectAll;
    private RecyclerView mRecyclerView;
    private List<AdminStudentAssignmentData> studentDataList;
    private ProgressDialog progressDialog;
    private TextView tvdate, tvcount;
    private String subject_id;
    private String student_list;
    private String classdiv;
    private String home_id;
    private String feature_id;
    private String board;
    private String medium;
    private String academicyear;
    private String isdayboarderflag;
    private String ishostelflag;
    /**
     * isDataLoaded becomes true only after a load that returns at least one student;
     * download_all_file and submit refuse to act while it is false.
     */
    private boolean isDataFound;
    private boolean isDataLoaded;
    private Activity activity;
    private AdminHomeworkData adminHomeworkData;


    /**
     * Request code passed with the storage permission request in requestPermission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Fallback used wherever a student's status is null, so a missing status counts as not
     * completed in every count and comparison.
     */
    private String defaultCheckAllStatus = "0";//0 = False  1 = True
    /**
     * Replaced by a new adapter each time loadJSON succeeds; the click listeners read this field
     * at click time, so they use the latest adapter.
     */
    private AdminCheckHomeworkAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_not_submitted, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // context and activity both hold the host activity; requestPermission later casts context
        // back to Activity, which holds because of this assignment.
        context = getActivity();
        activity = getActivity();
        fView = view;

        if (activity != null)
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        isDataFound = false;
        isDataLoaded = false;
        // One dialog serves loadJSON and submitCheckHomework; showProgress may swap in a new
        // instance for downloads, and appReceiver then drives whichever one is stored here.
        progressDialog = new ProgressDialog(context);
        final SQLiteHandler db = new SQLiteHandler(context);
        // Values come from the locally stored session; a missing key yields null, and that null is
        // passed unchanged into the request in loadJSON.
        final HashMap<String, String> userDetails = db.getUserDetails();
        name = userDetails.get("name");
        branch = userDetails.get("branch");
        usertype = userDetails.get("usertype");
        username = userDetails.get("username");
        board = userDetails.get("board");
        medium = userDetails.get("medium");
        academicyear = userDetails.get("academicyear");
        burl = CommonSubdomain.getSubdomain(context);

        tvdate = (TextView) fView.findViewById(R.id.date);
        tvcount = (TextView) fView.findViewById(R.id.count);
        // Without arguments, adminHomeworkData and the ids read from it stay null.
        Bundle args = getArguments();
        if (args != null) {
            // The homework record supplies the request filters for loadJSON and the rating limit
            // that submit and the adapter's point box check against.
            adminHomeworkData = (AdminHomeworkData) args.getSerializable("data");
            subject_id = adminHomeworkData.getSubjectId();
            home_id = adminHomeworkData.getHomeworkId();
            feature_id = adminHomeworkData.getFeatureid();
            classdiv = adminHomeworkData.getClass_();
            isdayboarderflag = adminHomeworkData.getIsdayboarder();
            ishostelflag = adminHomeworkData.getIshostel();
            student_list = adminHomeworkData.getStudent_barcode();

        }
        fab_download_all = (ImageView) fView.findViewById(R.id.fab_download);
        checkboxSelectAll = (SwitchCompat) fView.findViewById(R.id.checkbox_select_all);
        // Starts unchecked; once data arrives, loadJSON brings it in line with the loaded statuses
        // by calling selectAll.
        checkboxSelectAll.setChecked(false);
        // Created once and refilled in place by loadJSON, so every adapter built on it shares this
        // same list object.
        studentDataList = new ArrayList<>();

        // Offline, the list stays empty and isDataLoaded stays false, so later download and submit
        // attempts only show "Data is not loaded yet !".
        if (CommonInternetChecker.isOnline(context)) {
            // The call is asynchronous and Retrofit delivers its callback on the main thread after
            // this method returns, so the adapter set up below already exists when results arrive.
            loadJSON();
        } else {
            CommonToast.noOfflineData(context);
        }

        mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Initial adapter over the still-empty list; loadJSON installs a new one once the data is
        // fetched.
        mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
        mRecyclerView.setAdapter(mAdapter);


        // Changes every row's status locally only; unlike the per-row switch it does not call
        // submit, so nothing is sent to the server from here.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }
                    // With 4 students the label becomes "4 / 4"; the unchecked branch below gives
                    // "0 / 4".
                    tvcount.setText("" + studentist.size() + " / " + studentist.size());
                    Toast.makeText(context, "All students are marked as Completed", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setStatus("0");
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0 / " + studentist.size());
                    Toast.makeText(context, "All students are marked as Incompleted", Toast.LENGTH_SHORT).show();
                }
            }
        });

        fab_download_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download_all_file();
            }
        });
    }

    /**
     * Fetches the students for the current homework filters and rebuilds the adapter. It also runs
     * after each successful submit to refresh the statuses from the server.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final String url = AppConfig.homework_att_api + "getStudentListForCheckHomeworkNotSubmited/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminAssignmentApiInterface api = retrofit.create(AdminAssignmentApiInterface.class);
        // Argument order must match AdminAssignmentApiInterface.getStudentUser; the values are the
        // session and homework fields set in onViewCreated.
        Call<AdminAssignmentJSONResponse> call = api.getStudentUser(AppConfig.requestfrom, branch, academicyear, usertype, username, classdiv, student_list, subject_id, feature_id,home_id,ishostelflag,isdayboarderflag);
        call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {
                if (response.isSuccessful()) {
                    //hide the progress dialog

                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    // A server-side error flag leaves the previous list on screen but marks the
                    // data as not loaded, which blocks downloads and submits.
                    if (error) {
                        isDataLoaded = false;
                        Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Cleared and refilled rather than reassigned, so the reference held by
                        // the current adapter stays valid.
                        studentDataList.clear();
                        studentDataList.addAll(response.body().getStudentlist());
                        // An empty result replaces the card with the empty-state text and keeps
                        // isDataLoaded false.
                        if (studentDataList == null || studentDataList.size() == 0) {
                            isDataLoaded = false;
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.GONE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.VISIBLE);
                            mAdapter.notifyDataSetChanged();

                        } else {
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.VISIBLE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.GONE);
                            tvdate.setVisibility(View.GONE);
                            tvcount.setText("0 / " + studentDataList.size());
                            mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                            // Turns null statuses into "0" before any adapter reads them, so the
                            // getStatus().equalsIgnoreCase calls in submit and changeCount get a
                            // value.
                            for (int i = 0; i < studentDataList.size(); i++) {
                                AdminStudentAssignmentData data = studentDataList.get(i);
                                data.setStatus(getNonNullStringCustom(data.getStatus(), defaultCheckAllStatus));
                            }

                            // A new adapter over the same list replaces the earlier one, and
                            // setAdapter rebinds every row.
                            mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
                            mRecyclerView.setAdapter(mAdapter);
                            isDataLoaded = true;
                            // Runs last, so the select-all switch reflects the statuses just
                            // loaded.
                            selectAll();
                        }
                    }
                } else {
                    // A non-2xx HTTP status only dismisses the dialog and shows the server error
                    // toast; isDataLoaded keeps its earlier value.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                //hide the progress dialog
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                // Covers network and parse failures; only a timeout shows a message, and other
                // failures are just logged.
                isDataLoaded = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Reads statuses without changing any of them: it counts rows whose status is "1" and checks
     * the switch only when every row has it. For example, statuses 1, 0, 1 give 2 of 3 and leave
     * the switch unchecked. The label is then set to the bare total.
     */
    public void selectAll() {
        List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
        int counter = 0;
        for (int i = 0; i < studentist.size(); i++) {
            AdminStudentAssignmentData data = studentist.get(i);
            String status = getNonNullStringCustom(data.getStatus(), defaultCheckAllStatus);
            if (status.equalsIgnoreCase("1")) {
                counter++;
            }
        }
        // An empty list gives 0 == 0 and would check the switch; loadJSON calls this only with a
        // non-empty list.
        if (counter == studentist.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText(String.valueOf(studentist.size()));
    }

    /**
     * Download entry point behind fab_download_all. It collects the attachments, then passes
     * permission, storage and confirmation checks in that order before the service is started.
     */
    public void download_all_file() {

        //Download All File
        final ArrayList<String> download_file_list = new ArrayList<>();
        if (isDataLoaded) {
            List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
            for (int i = 0; i < studentist.size(); i++) {
                AdminStudentAssignmentData profileData = studentist.get(i);
                String attachment = profileData.getAttachment();
                // Rows whose attachment is null or empty are skipped by createDownloadFileList, so
                // the list can be shorter than the student list.
                createDownloadFileList(download_file_list, attachment);
            }

            if (download_file_list.size() == 0) {
                CommonToast.showToast(context, "Attachment Not Uploaded By Student");
                return;
            }

            //check for write storage permission
            if (checkPermission(context)) {
                // Continues only when external storage reports MEDIA_MOUNTED; otherwise nothing
                // further happens and no message is shown.
                if (isSDCardPresent()) {


                    //show the dialog box for confirmation from user
                    confirmDownloadDialog(download_file_list);
                }
            } else {
                // Only requests the permission; no download starts in this call, so the user must
                // tap download again after granting it.
                requestPermission(context);
            }
        } else {
            Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends file_path only when it is non-null and non-empty; duplicates are kept as given.
     */
    private void createDownloadFileList(ArrayList<String> download_file_list, String file_path) {
        String attachment = getNonNullStringCustom(file_path, "");
        if (!attachment.isEmpty()) {
            download_file_list.add(attachment);
        }
    }

    /**
     * val is a percentage measured against the maximum of 100 that showProgress sets.
     */
    public void updateProgress(int val, String title, String msg) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setProgress(val);
    }

    /**
     * Reuses the stored dialog only if it is already showing; otherwise a new horizontal dialog
     * replaces the field. A dialog that is showing is dismissed and shown again with the new
     * title, style and message. Any exception thrown along the way is printed and swallowed, so
     * the download still starts.
     */
    public void showProgress(String message) {
        try {
            if (!progressDialog.isShowing())
                progressDialog = new ProgressDialog(context);
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setMessage(message);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for every other state, including a read-only mount (MEDIA_MOUNTED_READ_ONLY).
     */
    private boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private void requestPermission(Context context) {

        // The cast holds because context was set from getActivity(); the result goes to the host
        // activity's permission callback.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * The list is final because the Yes listener captures it and hands it to startIntentService.
     */
    private void confirmDownloadDialog(final ArrayList<String> download_file_list) {
        //Adding our dialog box
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("Are you sure you want to 'Download All' Attachments ?\n\n");

        //"Yes" starts the download, "No" only closes the dialog
        builder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startIntentService(download_file_list);
                        dialog.dismiss();
                    }
                });

        builder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.show();


    }

    /**
     * Shows the horizontal dialog first, then starts the service with the paths under "d_list" and
     * a Messenger under "handler". The service replies through that Messenger to handler, which
     * passes each message on to appReceiver. Messenger's constructor takes a Handler, so
     * CustomHandler is a Handler subclass.
     */
    public void startIntentService(ArrayList<String> download_file_list) {
        showProgress("Download file");
        Intent msgIntent = new Intent(context, CustomIntentService.class);
        msgIntent.putExtra("handler", new Messenger(handler));
        msgIntent.putStringArrayListExtra("d_list", download_file_list);
        context.startService(msgIntent);
        Log.d("download file list", download_file_list.toString());

    }


    /**
     * Binds one row per student. The constructor stores the list reference as passed, so status,
     * remark and rating edits land directly in the fragment's studentDataList. As an inner class
     * it also uses the fragment's isDataLoaded, progressDialog, home_id and changeCount.
     */
    public class AdminCheckHomeworkAdapter extends RecyclerView.Adapter<AdminCheckHomeworkAdapter.ViewHolder> {

        public boolean isSelected = true;
        private List<AdminStudentAssignmentData> stList;
        String burl;
        TextView tvcount;
        Context context;
        AdminHomeworkData attachmentSettingData;

        /**
         * The layout's status text, remark box, switch, rating bar and point box are hidden here,
         * and all six work buttons are hidden through setAttachmentSetting.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;
            public AdminStudentAssignmentData singlestudent;
            public MyCustomEditTextListener myCustomEditTextListener;
            public StarEditTextListener starEditTextListener;
            public SwitchCompat chkSelected;
            ImageView studentimg, btn_attachments, btn_writing, btn_image, btn_audio, btn_video, btn_link;
            RatingBar ratingBar;
            TextView tvdate, marked, tv_subject, tv_rollno;
            EditText tv_remark, tv_rating_on_point;

            /**
             * Each holder owns its own pair of TextWatchers, made in onCreateViewHolder, and keeps
             * them across rebinds.
             */
            public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener, StarEditTextListener starEditTextListener) {
                super(itemLayoutView);
                tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
                tvdate = (TextView) itemLayoutView.findViewById(R.id.tvdate);
                marked = (TextView) itemLayoutView.findViewById(R.id.marked);
                marked.setVisibility(View.GONE);
                tv_subject = (TextView) itemLayoutView.findViewById(R.id.tv_subject);
                tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tvRollNo);
                tv_remark = (EditText) itemLayoutView.findViewById(R.id.tv_remark);
                tv_remark.setVisibility(View.GONE);
                chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
                chkSelected.setVisibility(View.GONE);
                studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);
                this.myCustomEditTextListener = myCustomEditTextListener;
                tv_remark.addTextChangedListener(myCustomEditTextListener);

                btn_attachments = (ImageView) itemLayoutView.findViewById(R.id.btn_attachments);
                btn_writing = (ImageView) itemLayoutView.findViewById(R.id.btn_writing);
                btn_image = (ImageView) itemLayoutView.findViewById(R.id.btn_image);
                btn_audio = (ImageView) itemLayoutView.findViewById(R.id.btn_audio);
                btn_video = (ImageView) itemLayoutView.findViewById(R.id.btn_video);
                btn_link = (ImageView) itemLayoutView.findViewById(R.id.btn_link);
                ratingBar = itemLayoutView.findViewById(R.id.ratingBar);
                ratingBar.setVisibility(View.GONE);

                tv_rating_on_point = itemLayoutView.findViewById(R.id.tv_rating_on_point);
                tv_rating_on_point.setVisibility(View.GONE);
                this.starEditTextListener = starEditTextListener;
                starEditTextListener.setStarEditTextListener(tv_rating_on_point);
                tv_rating_on_point.addTextChangedListener(starEditTextListener);


                // Passing "No" hides each of the six buttons.
                setAttachmentSetting(btn_attachments, "No");
                setAttachmentSetting(btn_writing, "No");
                setAttachmentSetting(btn_audio, "No");
                setAttachmentSetting(btn_video, "No");
                setAttachmentSetting(btn_image, "No");
                setAttachmentSetting(btn_link, "No");
            }

            /**
             * The view is visible only for "yes" in any letter case; null becomes "" and hides it.
             */
            private void setAttachmentSetting(ImageView textView, String setting) {
                String attachmentSetting = getNonNullStringCustom(setting, "");
                if (attachmentSetting.equalsIgnoreCase("yes")) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Writes every edit of the remark box into the student at position. onBindViewHolder must
         * update position before it sets the text, or a recycled row's text would be written onto
         * the previous student.
         */
        private class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                stList.get(position).setRemark(s.toString());
            }


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }

        /**
         * Checks the point box against the homework's rating-on-point limit, then stores the raw
         * text as the row's rating.
         */
        private class StarEditTextListener implements TextWatcher {
            private int position;
            private EditText editText;

            /**
             * Records the EditText on which the range error is shown.
             */
            public void setStarEditTextListener(EditText editText) {
                this.editText = editText;
            }

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // For example, a limit of "10" with input "12" makes isInRange(0, 10, 12)
                    // false, so the box shows "Max Point 10", while "7" clears the error. Text
                    // that is not an int throws here and is caught, leaving the error as it was.
                    int point = Integer.parseInt(getNonNullStringCustom(s.toString(), "0"));
                    int ratePoint = Integer.parseInt(getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0"));
                    if (isInRange(0, ratePoint, point)) {
                        editText.setError(null);
                    } else {
                        editText.setError("Max Point " + attachmentSettingData.getRatingOnPoint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Stored whether or not the value is in range; submit repeats the range test
                // before sending anything.
                stList.get(position).setRating(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }


        /**
         * attachmentSettingData supplies the rating limit for StarEditTextListener; tvcount is the
         * label that changeCount updates on each toggle.
         */
        public AdminCheckHomeworkAdapter(TextView tvcount, List<AdminStudentAssignmentData> adminHomeworkData, Context context, AdminHomeworkData attachmentSettingData) {
            stList = adminHomeworkData;
            this.context = context;
            burl = CommonSubdomain.getSubdomain(context);
            this.tvcount = tvcount;
            this.attachmentSettingData = attachmentSettingData;
        }

        @Override
        public AdminCheckHomeworkAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View itemLayoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.check_homework_atch_single_view, null);
            // New watcher instances per holder, so rows do not share a stored position.
            ViewHolder viewHolder = new ViewHolder(itemLayoutView, new MyCustomEditTextListener(), new StarEditTextListener());
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final AdminCheckHomeworkAdapter.ViewHolder viewHolder, final int pos) {
            // Here a null status would read as Complete (fallback "1"); loadJSON has already
            // turned nulls into "0" before rows are bound.
            if (getNonNullStringCustom(stList.get(pos).getStatus(), "1").equals("1")) {
                viewHolder.marked.setText("Was marked as Complete");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.marked.setText("Was marked as Pending");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
            // Values other than "1" and "0" leave the recycled switch and the selected flag as
            // they were.
            String status = getNonNullStringCustom(stList.get(pos).getStatus(), defaultCheckAllStatus);
            if (status.equals("1")) {
                viewHolder.chkSelected.setChecked(true);
                viewHolder.chkSelected.setTag(stList.get(pos));
                stList.get(pos).setSelected(true);
            } else if (status.equals("0")) {
                viewHolder.chkSelected.setChecked(false);
                viewHolder.chkSelected.setTag(stList.get(pos));
                stList.get(pos).setSelected(false);
            }
            viewHolder.tvName.setText(stList.get(pos).getStudentName());
            viewHolder.tv_rollno.setText(stList.get(pos).getRollno());
            viewHolder.tv_subject.setText(stList.get(pos).getSubject());
            // Must come before the setText below, because setText fires the remark watcher, which
            // writes to whatever position it holds.
            viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
            String remark = stList.get(pos).getRemark();
            if (remark != null) {
                viewHolder.tv_remark.setText(remark);
            } else {
                viewHolder.tv_remark.setText("");
            }

            // A null submission date shows "No Date".
            String dateText = getNonNullStringCustom(stList.get(pos).getActualHomeworkSubmittedDate(), "No Date");
            viewHolder.tvdate.setText(dateText);
            String picUrl = stList.get(pos).getsPic();
            // Loads the student photo into an 80 by 80 image.
            CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, picUrl, 80, 80, CommonPicasso.user);


            // pos is fixed at bind time. Each toggle stores the new status, rebinds all rows,
            // recounts the label and at once sends this one student's record through submit.
            viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwitchCompat compat = (SwitchCompat) v;
                    stList.get(pos).setSelected(compat.isChecked());
                    stList.get(pos).setStatus(compat.isChecked() ? "1" : "0");
                    notifyDataSetChanged();
                    if (compat.isChecked()) {
                        viewHolder.marked.setText("Was marked as Complete");
                        viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        // The size argument is the whole list, so the label reads, for example, "3
                        // / 7".
                        changeCount(stList, tvcount, stList.size());
                        submit(pos);
                    } else {
                        viewHolder.marked.setText("Was marked as Pending");
                        viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        changeCount(stList, tvcount, stList.size());
                        submit(pos);
                    }
                }
            });

            //Status Color Change
            changeImageBackgroundColor(stList.get(pos).getAttachment(), viewHolder.btn_attachments);
            changeImageBackgroundColor(stList.get(pos).getWriting(), viewHolder.btn_writing);
            changeImageBackgroundColor(stList.get(pos).getImage(), viewHolder.btn_image);
            changeImageBackgroundColor(stList.get(pos).getAudio(), viewHolder.btn_audio);
            changeImageBackgroundColor(stList.get(pos).getVideo(), viewHolder.btn_video);
            changeImageBackgroundColor(stList.get(pos).getLink(), viewHolder.btn_link);


            //Buttons Action
            viewHolder.btn_attachments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAttachment(stList.get(pos).getAttachment());
                }
            });

            viewHolder.btn_writing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myWritingView(stList.get(pos).getWriting());
                }
            });

            viewHolder.btn_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myImagesView(stList.get(pos).getImage());
                }
            });

            viewHolder.btn_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myLinkRedirect(stList.get(pos).getLink());
                }
            });


        }

        @Override
        public int getItemCount() {
            return stList.size();

        }

        /**
         * Returns the live list, not a copy; the fragment's select-all, selectAll and download
         * code read and change rows through it.
         */
        public List<AdminStudentAssignmentData> getStudentist() {
            return stList;
        }

        /**
         * Green when the field has non-blank text, red otherwise; for example " " trims to empty
         * and is tinted red.
         */
        private void changeImageBackgroundColor(String value, ImageView imageView) {
            String attachment = getNonNullStringCustom(value, "");


            if (attachment.trim().length() != 0) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            }
        }

        /**
         * A null or empty path shows a toast instead of starting DownloadFile.
         */
        public void myAttachment(String path) {
            String attachment = getNonNullStringCustom(path, "");
            if (attachment.isEmpty()) {
                CommonToast.showToast(context, "Attachment Not Uploaded");
                return;
            }

            DownloadFile downloadFile = new DownloadFile(context, attachment, null, null);
            downloadFile.downloadAndView();
        }


        /**
         * Non-empty text is shown in a message dialog titled "Writing".
         */
        public void myWritingView(String writing) {
            String str = getNonNullStringCustom(writing, "");
            if (str.isEmpty()) {
                CommonToast.showToast(context, "Writing not upload");

            } else {
                CommonDialogs.messageDialog(context, "Writing", getNonNullStringCustom(str, ""));
            }
        }

        /**
         * Paths may be joined with "|-|" or commas. For example "a.jpg|-|b.jpg , c.jpg" becomes
         * [a.jpg, b.jpg, c.jpg], because the split also drops whitespace around each comma.
         */
        public void myImagesView(String image_paths) {

            Intent intent = new Intent(context, ViewMultiImages.class);
            String img = getNonNullStringCustom(image_paths, "");
            if (!img.isEmpty()) {
                img = img.replace("|-|", ",");
                String[] img_list = img.split("\\s*,\\s*");
                intent.putStringArrayListExtra("img_list", new ArrayList<>(Arrays.asList(img_list)));
                context.startActivity(intent);
            } else {
                CommonToast.showToast(context, "Image Not Uploaded");
            }
        }

        /**
         * The link is handed to Uri.parse as is and opened with ACTION_VIEW.
         */
        public void myLinkRedirect(String strLink) {
            String link = getNonNullStringCustom(strLink, "");
            if (link.isEmpty()) {
                CommonToast.showToast(context, "Link not added");
                return;
            }

            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            context.startActivity(browserIntent);
        }

        /**
         * Sends one student's current status, remark and rating as a single pipe-joined record,
         * once the data is loaded and the rating passes the range check.
         */
        public void submit(int pos) {

            if (isDataLoaded) {


                AdminStudentAssignmentData data = stList.get(pos);


                String remark = getNonNullStringCustom(data.getRemark(), "");

                String rate = getNonNullStringCustom(data.getRating(), "");
                String star = getNonNullStringCustom(data.getStar(), "");

                String studentlist = "";
                // For example, home_id "H1", barcode "B7", status "1", subject "S2" and empty
                // remark, rate and star give "H1|B7|1||S2|||,|".
                if (data.getStatus().equalsIgnoreCase("1")) {
                    studentlist = home_id + "|" + data.getBarcode() + "|1|"+ remark +"|"+ data.getSubjectId() + "|" + rate + "|" + star + "|" + "," + "|";
                } else {
                    studentlist = home_id + "|" + data.getBarcode() + "|0|"+ remark +"|"+ data.getSubjectId() + "|" + rate + "|" + star + "|" + "," + "|";
                }

                // A missing limit becomes "0", so isInRange(0, 0, x) passes only when the rate is
                // 0; with a limit of "5", a rate of "3" passes.
                int rate_point = Integer.parseInt(getNonNullStringCustom(rate, "0"));
                int rating_on_point = Integer.parseInt(getNonNullStringCustom(adminHomeworkData.getRatingOnPoint(), "0"));


                boolean allowSubmit = isInRange(0, rating_on_point, rate_point);

                Log.d("homeworklistdata2", studentlist);
                Log.e("homeworklistdata2", studentlist);

                // When the check fails nothing is sent, but the status already changed in stList
                // and shown in the label stays as it is.
                if (allowSubmit) {
                    submitCheckHomework(studentlist);
                } else {
                    CommonToast.showToast(context, "Can not give Rating Point Max " + adminHomeworkData.getRatingOnPoint());
                }

            } else {
                Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Posts the record through a client given three custom timeouts of 60; on success the full
         * list is reloaded from the server.
         */
        public void submitCheckHomework(final String studentlist) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

            final String url = AppConfig.homework_att_api + "insert_teacher_checkhomeworkmobile/";
            Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, url, false, 60L, 60L, 60L);
            AdminAssignmentApiInterface api = retrofit.create(AdminAssignmentApiInterface.class);
            // The record is the only variable field; the four trailing empty strings are sent
            // exactly as given.
            Call<AdminAssignmentJSONResponse> call = api.submitHomeWorkDatatest(AppConfig.requestfrom, branch, academicyear, AppConfig.Android, username, studentlist, "", "", "", "");
            call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
                @Override
                public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {
                    if (response.isSuccessful()) {
                        //hide the progress dialog
                        Boolean error = response.body().getError();
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (error) {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Submitted successfully !", Toast.LENGTH_SHORT).show();
                            // The reload replaces the adapter and re-syncs the switch, so the
                            // screen shows the server's state after each submit.
                            loadJSON();
                        }
                    } else {
                        // On an unsuccessful HTTP status the progress dialog is dismissed
                        // here.
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.serverErrorToast(context);
                    }
                }

                @Override
                public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                    //hide the progress dialog
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", String.valueOf(t.getMessage()));
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });
        }

        /**
         * The bounds may come in either order. For example isInRange(0, 10, 7) and isInRange(10,
         * 0, 7) are both true, and with min equal to max only that one value passes.
         */
        private boolean isInRange(int min, int max, int point) {
            return max > min ? (point >= min && point <= max) : (point >= max && point <= min);
        }

    }


    /**
     * Replaces null statuses with "0" in place, counts rows marked "1", checks the switch only
     * when all rows are marked, and writes "counter / size". For example 2 of 5 marked gives "2 /
     * 5" and an unchecked switch.
     */
    public void changeCount(List<AdminStudentAssignmentData> studentist, TextView tvcount, int size) {
        int counter = 0;
        for (int i = 0; i < studentist.size(); i++) {
            AdminStudentAssignmentData data = studentist.get(i);
            data.setStatus(getNonNullStringCustom(data.getStatus(), defaultCheckAllStatus));

            if (data.getStatus().equalsIgnoreCase("1")) {
                counter++;
            }
        }
        if (counter == studentist.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText((counter) + " / " + size);

    }

    /**
     * Same bounds rule as the adapter's isInRange, so isInRange(10, 0, 5) is true.
     */
    private boolean isInRange(int min, int max, int point) {
        return max > min ? (point >= min && point <= max) : (point >= max && point <= min);
    }

}
