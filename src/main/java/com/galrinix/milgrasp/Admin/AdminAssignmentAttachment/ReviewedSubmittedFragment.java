/*
 * Shows the students' submissions for one homework item so a teacher can review each one and
 * record it as checked. The view setup reads the session user and the homework record from the
 * arguments. loadJSON then fetches the student list and binds it through the inner adapter, which
 * holds the very same list object as studentDataList. Turning a row's switch on validates the
 * rating point and, after confirmation, posts a pipe-separated record; the row is removed when the
 * post succeeds. The download icon gathers every attachment and audio path and hands them to
 * CustomIntentService, whose Messages drive the shared progressDialog through handler, while
 * isDataLoaded gates both submitting and downloading.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import android.Manifest;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.galrinix.milgrasp.Common.CommonValidation;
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
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The inner adapter is a non-static inner class, so it reads this class's fields directly,
 * including progressDialog, fView, home_id, isDataLoaded and defaultCheckAllStatus.
 */
public class ReviewedSubmittedFragment extends Fragment {
    private View fView;
    private RecyclerView mRecyclerView;
    private AdminCheckHomeworkAdapter mAdapter;
    /**
     * Backing list shared with mAdapter. loadJSON clears and refills this same instance, and the
     * adapter's removals after a successful submit shrink it too.
     */
    private List<AdminStudentAssignmentData> studentDataList;
    private String branch;
    private String academicyear;
    private String usertype;
    private String username;
    /**
     * Shared by loading, submitting and downloading. showProgress may swap in a new instance, and
     * every later user of this field then works with that replacement.
     */
    private ProgressDialog progressDialog;
    private Context context;
    private Activity activity;
    private TextView tvdate, tvcount;
    private String burl;
    private SwitchCompat checkboxSelectAll;
    private String name;
    ImageView fab_download_all;
    private String home_id;
    private String classdiv;
    private String department;
    private String subject_id;
    private String student_list;
    private String isdayboarderflag;
    private String ishostelflag;
    private AdminHomeworkData adminHomeworkData;
    private String board;
    private String medium;
    private String feature_id;
    /**
     * isDataLoaded becomes true only after a non-empty list is bound. It goes back to false on a
     * server error flag, an empty list or a network failure, and submit and download_all_file
     * refuse to run while it is false.
     */
    private boolean isDataLoaded, isDataFound;
    /**
     * Request code passed with the storage permission request in requestPermission.
     */
    private final static int PERMISSION_REQUEST_CODE = 1;

    //for all checkbox
    public boolean isSelected = true;

    //Change In All status || 0=unchecked 1=checked
    private String defaultCheckAllStatus = "0";

    /**
     * Only inflates the layout; all wiring happens in onViewCreated, once the view exists for
     * findViewById.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_submitted, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context and activity both hold the hosting activity. requestPermission later casts
        // context back to Activity, so this must stay an Activity.
        context = getActivity();
        activity = getActivity();
        fView = view;

        //to avoid views from focused
        if (activity != null)
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        isDataFound = false;
        isDataLoaded = false;
        progressDialog = new ProgressDialog(context);
        // Session values from the local SQLite store become the common request parameters for both
        // the list fetch and the submit call.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        department = user.get("department");
        burl = CommonSubdomain.getSubdomain(context);
        tvdate = (TextView) view.findViewById(R.id.date);
        tvcount = (TextView) view.findViewById(R.id.count);

        //get bundle
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "data" argument must hold an AdminHomeworkData. All ids sent to the server in
            // loadJSON and submit come from it. Without arguments these fields stay null.
            adminHomeworkData = (AdminHomeworkData) bundle.getSerializable("data");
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
        // The select-all switch starts off. After loading, selectAll turns it on only when every
        // student already has status "1".
        checkboxSelectAll.setChecked(false);


        // The list must exist before the adapter below is built. The call is started first, but
        // Retrofit delivers the callback later on the main thread, after mAdapter has been
        // assigned.
        studentDataList = new ArrayList<>();
        // Without a connection nothing is fetched and isDataLoaded stays false, so download and
        // submit only show "not loaded".
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.noOfflineData(context);
        }

        // Fixed size and layout manager are set here and again in loadJSON when the list is
        // rebuilt.
        mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        // This first adapter shows the still-empty list and is what the empty-list branch of
        // loadJSON redraws. A successful load replaces it.
        mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context,adminHomeworkData);
        mRecyclerView.setAdapter(mAdapter);


        //select all
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Select-all only rewrites statuses locally. Nothing is sent to the server until
                // an individual row's switch is turned on.
                List<AdminStudentAssignmentData> stList = mAdapter.getStudentist();
                if (checkboxSelectAll.isChecked()) {
                    for (int i = 0; i < stList.size(); i++) {
                        AdminStudentAssignmentData singleStudent1 = stList.get(i);
                        singleStudent1.setStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }
                    // Header counter reads checked / total: 12 students give "12 / 12" here and "0
                    // / 12" in the other branch.
                    tvcount.setText((stList.size()) + " / " + (stList.size()));
                    Toast.makeText(context, "All students are marked as Completed", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < stList.size(); i++) {
                        AdminStudentAssignmentData singleStudent2 = stList.get(i);
                        singleStudent2.setStatus("0");
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText("0" + " / " + (stList.size()));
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
     * Fetches the students for this homework, filtered by the class, student barcodes, subject,
     * feature and boarding flags taken from the arguments, and rebuilds the list on success. Every
     * outcome path dismisses the progress dialog.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.homework_att_api + "getStudentListForCheckHomework/";
        AdminAssignmentApiInterface request = CommonNetworking.getRetroClient(context, url, false).create(AdminAssignmentApiInterface.class);
        Call<AdminAssignmentJSONResponse> call = request.getStudentUser(
                AppConfig.requestfrom, branch, academicyear, usertype, username, classdiv, student_list, subject_id, feature_id, home_id, ishostelflag, isdayboarderflag);

        call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAssignmentJSONResponse> call,
                                   Response<AdminAssignmentJSONResponse> response) {
                if (response.isSuccessful()) {
                    // An error flag inside a successful HTTP reply means no list. Only HTTP-level
                    // failures reach the serverErrorToast branch below.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        isDataLoaded = false;
                        Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        // Clearing and refilling keeps the same list object, so an adapter already
                        // holding it sees the new rows.
                        studentDataList.clear();
                        studentDataList.addAll(response.body().getStudentlist());
                        if (studentDataList != null && studentDataList.size() != 0) {
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.VISIBLE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.GONE);
                            tvdate.setVisibility(View.GONE);
                            // Counter starts as zero of the total, e.g. "0 / 25", and selectAll
                            // overwrites it right after.
                            tvcount.setText("0" + " / " + (studentDataList.size()));
                            mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                            //change status data here
                            for (int i = 0; i < studentDataList.size(); i++) {
                                // Passes every status through getNonNullStringCustom with
                                // defaultCheckAllStatus as the fallback. Each row therefore starts
                                // from a stored value that the binder and both counters read.
                                studentDataList.get(i).setStatus(CommonValidation.getNonNullStringCustom(studentDataList.get(i).getStatus(), defaultCheckAllStatus));
                            }

                            // A new adapter over the same list replaces the first one. The
                            // select-all listener reads mAdapter at click time, so it follows the
                            // replacement.
                            mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context,adminHomeworkData);
                            mRecyclerView.setAdapter(mAdapter);
                            // Set before selectAll and before any row can call submit, which
                            // checks this flag.
                            isDataLoaded = true;
                            selectAll();
                        } else {
                            isDataLoaded = false;
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.GONE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.VISIBLE);
                            // Redraws through the adapter built in onViewCreated, now showing the
                            // empty list.
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // An HTTP failure leaves isDataLoaded and the current list untouched.
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                // Only timeouts get a user message; other failures are only logged.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                isDataLoaded = false;
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Counts rows whose status is "1" and turns the select-all switch on only when that count
     * equals the list size. For example, 10 rows with 7 completed leave it off, and an empty list
     * gives 0 == 0 and turns it on.
     */
    public void selectAll() {
        List<AdminStudentAssignmentData> stList = mAdapter.getStudentist();
        int count = 0;
        for (int i = 0; i < stList.size(); i++) {
            AdminStudentAssignmentData singleStudent = stList.get(i);
            String studentStatus = CommonValidation.getNonNullStringCustom(singleStudent.getStatus(), defaultCheckAllStatus);
            if (studentStatus.equalsIgnoreCase("1"))
                count++;
        }
        if (count == stList.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }

        // Here the counter shows only the total size, e.g. "10", replacing the "x / y" text set by
        // loadJSON.
        tvcount.setText(String.valueOf(stList.size()));
    }


    //Download all files
    public void download_all_file() {
        // Only each student's attachment and audio paths are gathered. Image, video, writing and
        // link fields are not part of the bulk download.
        ArrayList<String> download_file_list = new ArrayList<>();
        if (isDataLoaded) {
            List<AdminStudentAssignmentData> stList = mAdapter.getStudentist();
            for (int i = 0; i < stList.size(); i++) {
                AdminStudentAssignmentData singleStudent = stList.get(i);
                String attachment = singleStudent.getAttachment();
                String audio = singleStudent.getAudio();

                // Empty paths are skipped, so three students where only one has both files yield a
                // list of 2.
                createDownloadFileList(download_file_list, attachment);
                createDownloadFileList(download_file_list, audio);
            }

            if (download_file_list.size() == 0) {
                CommonToast.showToast(context, "Attachment Not Uploaded By Student");
                return;
            }
            // Checks run in order: something to download, write permission, mounted external
            // storage, then the user's confirmation.
            if (checkPermission(context)) {
                // Unmounted storage ends the method without any message.
                if (!isSDCardPresent()) return;

                confirmDownloadDialog(download_file_list);
            } else {
                // When permission is missing, only the system request is made. The download does
                // not resume by itself, so the user taps again after granting.
                requestPermission(context);
            }
        } else {
            Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends file_path only when it is non-empty after the null fallback.
     */
    private void createDownloadFileList(ArrayList<String> download_file_list, String file_path) {
        String path = CommonValidation.getNonNullStringCustom(file_path, "");
        if (!path.isEmpty()) {
            download_file_list.add(path);
        }
    }

    //Custom handler
    CustomHandler.AppReceiver appReceiver = new CustomHandler.AppReceiver() {
        // Receives the service's Messages through handler. what 0 is a progress step, 1 shows a
        // success toast and closes the dialog, and 2 only closes it; other codes are ignored.
        @Override
        public void onReceiveResult(Message msg) {
            String title;
            switch (msg.what) {
                case 0:
                    // For a progress step, obj is a String[] of current file, total files and
                    // percent. For example, {"2","5","40"} shows "Downloading File 2 of 5" with
                    // the bar at 40 of the max 100 set in showProgress. The percent must be
                    // integer text for parseInt.
                    String[] arr = (String[]) msg.obj;
                    title = "Downloading File " + arr[0] + " of " + arr[1];
                    int progress = Integer.parseInt(arr[2]);
                    updateProgress(progress, title, "Please Wait...");
                    break;
                case 1:
                    CommonToast.showToast(context, "File Download Successfully");
                    progressDialog.dismiss();
                    break;
                case 2:
                    progressDialog.dismiss();
                    break;
            }

        }
    };
    /**
     * Declared after appReceiver because field initializers run in textual order, so appReceiver
     * is already assigned when this is built. startIntentService wraps it in a Messenger for the
     * service.
     */
    CustomHandler handler = new CustomHandler(appReceiver);

    /**
     * Updates the shared dialog in place. Title and bar fit only after showProgress has set the
     * horizontal style.
     */
    public void updateProgress(int val, String title, String msg) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setProgress(val);
    }

    /**
     * Prepares progressDialog as a non-cancelable horizontal bar from 0 to 100. Exceptions while
     * setting up or showing are printed and swallowed, so startIntentService still starts the
     * service without a dialog.
     */
    public void showProgress(String msg) {
        try {
            // A dialog that is not on screen is replaced by a new instance, because a
            // ProgressDialog picks its style layout when it is first shown. A dialog already
            // showing is dismissed and shown again below with the new settings.
            if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
            }

            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setMessage(msg);
            if (progressDialog.isShowing()) progressDialog.dismiss();
            progressDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * The cast to Activity holds because context comes from getActivity().
     */
    private void requestPermission(Context context) {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only "Yes" starts the service; "No" just closes the dialog and nothing is queued.
     */
    private void confirmDownloadDialog(final ArrayList<String> download_file_list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String msg = "Are you sure you want to 'Download All' Attachments ?\n\n";
        builder.setMessage(msg);

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                startIntentService(download_file_list);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Shows the progress dialog first so the service's progress Messages have a dialog to update.
     * Passes the path list as "d_list" and the Messenger as "handler".
     */
    public void startIntentService(ArrayList<String> download_file_list) {
        showProgress("Download file");
        Intent intent = new Intent(context, CustomIntentService.class);
        // Messenger lets the service post Messages back to handler, which forwards them to
        // appReceiver.
        Messenger messenger = new Messenger(handler);
        intent.putExtra("handler", messenger);
        intent.putStringArrayListExtra("d_list", download_file_list);
        context.startService(intent);

        Log.d("download file list", download_file_list.toString());
    }


    /**
     * Binds one row per student and handles its review actions: completion switch, remark and
     * rating inputs, star bar, and one button per kind of submitted material. Submitting goes
     * through submit, submitConfirmDialog and submitCheckHomework in that order.
     */
    public class AdminCheckHomeworkAdapter extends RecyclerView.Adapter<AdminCheckHomeworkAdapter.ViewHolder> {
        private List<AdminStudentAssignmentData> stList;

        AdminHomeworkData attachmentSettingData;


        Context context;
        String burl;
        TextView tvcount;
        public boolean isSelected = true;

        /**
         * The list parameter is stored by reference, so rows removed here also disappear from
         * studentDataList.
         */
        public AdminCheckHomeworkAdapter(TextView tvcount, List<AdminStudentAssignmentData> adminHomeworkData, Context context, AdminHomeworkData attachmentSettingData) {
            stList = adminHomeworkData;
            this.context = context;
            burl = CommonSubdomain.getSubdomain(context);
            this.tvcount = tvcount;
            this.attachmentSettingData = attachmentSettingData;

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each holder gets its own pair of text watchers, and every bind points them at a row
            // by position.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_homework_atch_single_view, null);
            return new ViewHolder(itemLayoutView, new MyCustomEditTextListener(), new StarEditTextListener());

        }
        /**
         * pos is captured by every listener set below. After a removal, the adapter calls
         * notifyDataSetChanged so rows re-bind and the captured positions match the shortened
         * list.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {

            // For the marked text a null status counts as "1", while the switch below treats it as
            // "0"; after loadJSON has filled in statuses, both read the same stored value.
            String home_completed = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), "1");
            if (home_completed.equals("1")) {
                viewHolder.marked.setText("Was marked as Complete");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.marked.setText("Was marked as Pending");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            // Only "1" and "0" touch the switch. Any other value leaves a recycled switch in
            // whatever state it had.
            String student_status = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), defaultCheckAllStatus);
            if (student_status.equals("1")) {
                viewHolder.chkSelected.setChecked(true);
                viewHolder.chkSelected.setTag(stList.get(pos));
                stList.get(pos).setSelected(true);
            } else if (student_status.equals("0")) {
                viewHolder.chkSelected.setChecked(false);
                viewHolder.chkSelected.setTag(stList.get(pos));
                stList.get(pos).setSelected(false);
            }

            viewHolder.tvName.setText(stList.get(pos).getStudentName());
            viewHolder.tv_rollno.setText(stList.get(pos).getRollno());
            viewHolder.tv_subject.setText(stList.get(pos).getSubject());
            // The position must be updated before the remark's setText below. setText fires the
            // watcher, which writes the text back into the item at its stored position, so a stale
            // position would copy this remark onto another student.
            viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());

            String remark = stList.get(pos).getRemark();
            if (remark != null) {
                viewHolder.tv_remark.setText(remark);

            } else {
                viewHolder.tv_remark.setText("");
            }

            String sdate = CommonValidation.getNonNullStringCustom(stList.get(pos).getActualHomeworkSubmittedDate(), "No Date");
            viewHolder.tvdate.setText(sdate);

            String profile_pic_url = stList.get(pos).getsPic();
            CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, profile_pic_url, 80, 80, CommonPicasso.user);

            // Turning the switch on stores status "1" and starts the submit flow for this row.
            // Turning it off only stores "0" locally and sends nothing.
            viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SwitchCompat cb = (SwitchCompat) v;
                    stList.get(pos).setSelected(cb.isChecked());
                    stList.get(pos).setStatus(cb.isChecked() ? "1" : "0");
                    // Redraws every row, which also re-binds this one from the updated status.
                    notifyDataSetChanged();

                    if (cb.isChecked()) {
                        viewHolder.marked.setText("Was marked as Complete");
                        viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        changeCount(stList, tvcount, stList.size());
                        submit(pos);
                    } else {
                        viewHolder.marked.setText("Was marked as Pending");
                        viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
                        changeCount(stList, tvcount, stList.size());
                    }
                }
            });

            // Each material button is tinted green when the student supplied that item and red
            // when the field is blank.
            changeImageBackgroundColor(stList.get(pos).getAttachment(), viewHolder.btn_attachments);
            changeImageBackgroundColor(stList.get(pos).getWriting(), viewHolder.btn_writing);
            changeImageBackgroundColor(stList.get(pos).getImage(), viewHolder.btn_image);
            changeImageBackgroundColor(stList.get(pos).getAudio(), viewHolder.btn_audio);
            changeImageBackgroundColor(stList.get(pos).getVideo(), viewHolder.btn_video);
            changeImageBackgroundColor(stList.get(pos).getLink(), viewHolder.btn_link);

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

            viewHolder.btn_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myAudioView(stList.get(pos).getAudio());
                }
            });

            viewHolder.btn_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myVideoView(stList.get(pos).getVideo());
                }
            });

            // The rating-point input appears only when the homework's ratingOnPoint setting is not
            // "0". Its watcher is pointed at this row before setText, so the restored rating is
            // written back into the same item.
            String ratingOnPoint = CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0");
            if (!ratingOnPoint.equalsIgnoreCase("0")) {
                viewHolder.tv_rating_on_point.setVisibility(View.VISIBLE);
                viewHolder.starEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
                String rating = CommonValidation.getNonNullStringCustom(stList.get(pos).getRating(), "");
                viewHolder.tv_rating_on_point.setText(rating);
            } else {
                viewHolder.tv_rating_on_point.setVisibility(View.GONE);
            }


            // Star count comes from the homework's ratingOnStars setting and must be integer text,
            // e.g. "5" gives five stars.
            String ratingOnStars = CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnStars(), "0");
            if (!ratingOnStars.equalsIgnoreCase("0")) {
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                int noStars = Integer.parseInt(ratingOnStars);
                viewHolder.ratingBar.setNumStars(noStars);

                String getStar = CommonValidation.getNonNullStringCustom(stList.get(pos).getStar(), "0");
                float givenStar = Float.parseFloat(getStar);

                // The listener is set before setRating, so restoring the stored value fires it and
                // writes the star back in float form: a stored "4" becomes 4.0f and is saved as
                // "4.0". Setting it again on each bind also replaces the previous row's listener
                // on a recycled bar.
                viewHolder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        String star = CommonValidation.getNonNullStringCustom(String.valueOf(rating), "");
                        stList.get(pos).setStar(star);
                    }
                });
                viewHolder.ratingBar.setRating(givenStar);

            } else {
                viewHolder.ratingBar.setVisibility(View.GONE);
            }
        }


        @Override
        public int getItemCount() {
            return stList.size();
        }


        // method to access in activity after updating selection
        public List<AdminStudentAssignmentData> getStudentist() {
            // Returns the live list, so callers that change statuses change what the adapter
            // shows.
            return stList;
        }


        private void changeImageBackgroundColor(String imagePath, ImageView imageView) {
            String getImagePath = CommonValidation.getNonNullStringCustom(imagePath, "");
            // A value that is blank after trimming counts as not supplied.
            if ((getImagePath.trim().length()) != 0) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.red), PorterDuff.Mode.SRC_ATOP);
            }

        }

        /**
         * An empty path only shows a toast; otherwise the path goes to
         * DownloadFile.downloadAndView.
         */
        public void myAttachment(String attchments) {
            String attach_url = CommonValidation.getNonNullStringCustom(attchments, "");
            if (attach_url.isEmpty()) {
                CommonToast.showToast(context, "Attachment Not Uploaded");
                return;
            }

            DownloadFile downloadFile = new DownloadFile(context, attach_url, null, null);
            downloadFile.downloadAndView();
        }

        public void myWritingView(String writting_data) {
            String writting = CommonValidation.getNonNullStringCustom(writting_data, "");
            if (writting.isEmpty()) {
                CommonToast.showToast(context, "Writing not upload");
            } else {
                CommonDialogs.messageDialog(context, "Writing", CommonValidation.getNonNullStringCustom(writting, ""));
            }
        }

        public void myImagesView(String image_paths) {
            Intent intent = new Intent(context, ViewMultiImages.class);
            String images = CommonValidation.getNonNullStringCustom(image_paths, "");
            if (!images.isEmpty()) {
                // Several image paths are stored joined by "|-|". They are turned into commas and
                // split with surrounding spaces dropped, e.g. "a.jpg|-|b.jpg" becomes [a.jpg,
                // b.jpg] passed to ViewMultiImages as "img_list".
                images = images.replace("|-|", ",");
                List<String> items = Arrays.asList(images.split("\\s*,\\s*"));
                intent.putStringArrayListExtra("img_list", new ArrayList<>(items));
                context.startActivity(intent);
            } else {
                CommonToast.showToast(context, "Image Not Uploaded");
            }
        }

        public void myLinkRedirect(String strLink) {
            String link = CommonValidation.getNonNullStringCustom(strLink, "");
            if (link.isEmpty()) {
                CommonToast.showToast(context, "Link not added");
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                // resolveActivity returns null when no installed app handles the URI, which yields
                // a toast instead of an ActivityNotFoundException. getActivity() must be non-null
                // here, or requireNonNull throws.
                if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) == null) {
                    CommonToast.showToast(context, "Page Not Found. Invalid Url.");
                } else {
                    context.startActivity(intent);
                }
            }

        }

        /**
         * Audio and video follow the same route as a single attachment: an empty path shows a
         * toast, otherwise downloadFile.
         */
        public void myAudioView(String audio_url) {
            String audio = CommonValidation.getNonNullStringCustom(audio_url, "");
            if (audio.isEmpty()) {
                CommonToast.showToast(context, "Audio Not Uploaded");
                return;
            }
            downloadFile(audio);
        }

        public void myVideoView(String video_url) {
            String video = CommonValidation.getNonNullStringCustom(video_url, "");
            if (video.isEmpty()) {
                CommonToast.showToast(context, "Video Not Uploaded");
                return;
            }
            downloadFile(video);
        }

        public void downloadFile(String file_path) {
            DownloadFile downloadFile = new DownloadFile(context, file_path, null, null);
            downloadFile.downloadAndView();
        }

        /**
         * Builds one record for the row at pos and, if its rating point is in range, asks for
         * confirmation before posting. The row's status must already be set, which the switch
         * listener does before calling here.
         */
        public void submit(final int pos) {
            if (isDataLoaded) {
                AdminStudentAssignmentData singleStudent = stList.get(pos);
                String remark = CommonValidation.getNonNullStringCustom(singleStudent.getRemark(), "");
                String rating = CommonValidation.getNonNullStringCustom(singleStudent.getRating(), "");
                String star = CommonValidation.getNonNullStringCustom(singleStudent.getStar(), "");
                String sth_id = CommonValidation.getNonNullStringCustom(singleStudent.getSth_id(), "");
                String homeworkData;

                // Fields are joined in a fixed order ending in "|,|": homework id, barcode,
                // status, remark, subject id, rating, star, sth_id. E.g. H7, B12, status 1, remark
                // Good, S3, rating 8, star 4.0 and 55 give "H7|B12|1|Good|S3|8|4.0|55|,|".
                if (singleStudent.getStatus().equalsIgnoreCase("1")) {
                    homeworkData = home_id + "|" + singleStudent.getBarcode() + "|1|" + remark + "|" + singleStudent.getSubjectId() + "|" + rating + "|" + star + "|" + sth_id + "|,|";
                    //Completed
                } else {
                    homeworkData = home_id + "|" + singleStudent.getBarcode() + "|0|" + remark + "|" + singleStudent.getSubjectId() + "|" + rating + "|" + star + "|" + sth_id + "|,|";
                    //In completed
                }


                //Rating point must lie between 0 and the max rating point
                int currentRatingPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(rating, "0"));
                // The rating must be integer text for parseInt. With no rating point configured
                // the max is 0, so isInRange(0, 0, r) accepts only r = 0. With a max of 10, a
                // rating of 8 passes and 12 fails.
                int maxRatingPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnPoint(), "0"));
                boolean isValid = isInRange(0, maxRatingPoint, currentRatingPoint);


                Log.d("homeworklistdata2", homeworkData);
                Log.e("homeworklistdata2", homeworkData);
                // An out-of-range rating only shows a toast, and the row keeps its local status
                // "1" without being posted.
                if (isValid)
                    submitConfirmDialog(homeworkData, pos);
                else
                    CommonToast.showToast(context, "Can not give Rating Point Max " + adminHomeworkData.getRatingOnPoint());

            } else {
                Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
            }

        }


        /**
         * Confirmation for one student's record. Yes posts it; No resets the row's status to "0"
         * and re-binds only that row, so its switch turns back off.
         */
        public void submitConfirmDialog(final String homeworkData, final int pos) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String msg = "Are you sure you want to check this homework submitted by " + stList.get(pos).getStudentName() + "?\n\n";
            builder.setMessage(msg);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    submitCheckHomework(homeworkData, pos);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    stList.get(pos).setStatus("0");
                    notifyItemChanged(pos);
                }
            });
            builder.show();
        }

        /**
         * Posts the record with 60-second timeouts. On success the reviewed student is removed,
         * the empty-state view replaces the list when none remain, and changeCount refreshes the
         * counter.
         */
        public void submitCheckHomework(final String homeworkData, final int pos) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String url = AppConfig.homework_att_api + "insert_teacher_checkhomeworkmobile/";
            final AdminAssignmentApiInterface request = CommonNetworking.getRetroClientCustomTimeout(context, url, false, 60L, 60L, 60L).create(AdminAssignmentApiInterface.class);
            Call<AdminAssignmentJSONResponse> call = request.submitHomeWorkDatatest(
                    AppConfig.requestfrom, branch, academicyear, AppConfig.Android, username, homeworkData, name, classdiv, department, usertype);

            call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
                @Override
                public void onResponse(Call<AdminAssignmentJSONResponse> call,
                                       Response<AdminAssignmentJSONResponse> response) {
                    if (response.isSuccessful()) {
                        // An error flag in a successful reply shows a generic "Error" toast and
                        // leaves the row and its status as they are.
                        Boolean error = response.body().getError();
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (error) {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Submitted successfully !", Toast.LENGTH_SHORT).show();
                            stList.remove(pos);
                            notifyDataSetChanged();
                            if (stList.size() == 0) {
                                fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.GONE);
                                fView.findViewById(R.id.tv_appear_here).setVisibility(View.VISIBLE);
                            } else {
                                fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.VISIBLE);
                                fView.findViewById(R.id.tv_appear_here).setVisibility(View.GONE);
                            }

                            changeCount(stList, tvcount, stList.size());
                        }
                    } else {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        CommonToast.serverErrorToast(context);
                    }
                }

                // A failed post keeps the row; only timeouts show a message.
                @Override
                public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    Log.d("Error", String.valueOf(t.getMessage()));
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });

        }


        /**
         * Opens a dialog with a new EditText and copies its text into the given edittext on
         * Submit. Close discards the typed text.
         */
        public void inputDialog(String text, final EditText edittext) {
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setTitle(text);

            final EditText edittext1 = new EditText(context);
            builder1.setView(edittext1);
            builder1.setPositiveButton("Submit", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    edittext.setText(edittext1.getText().toString());
                }
            });
            builder1.setNegativeButton("Close", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder1.show();
        }


        /**
         * Material buttons are shown or hidden once, when the holder is created, because the
         * settings come from the one AdminHomeworkData shared by all rows.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView tvName;
            TextView tv_subject, tv_rollno, tvdate, marked;
            EditText tv_remark;
            ImageView studentimg;
            public AdminStudentAssignmentData singlestudent;
            public SwitchCompat chkSelected;
            public MyCustomEditTextListener myCustomEditTextListener;
            ImageView btn_attachments, btn_writing, btn_image, btn_audio, btn_video, btn_link; //buttons
            RatingBar ratingBar;

            // Rating point input and its listener
            EditText tv_rating_on_point;
            public StarEditTextListener starEditTextListener;

            public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener, StarEditTextListener starEditTextListener) {
                super(itemLayoutView);
                tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
                tvdate = (TextView) itemLayoutView.findViewById(R.id.tvdate);
                marked = (TextView) itemLayoutView.findViewById(R.id.marked);
                tv_subject = (TextView) itemLayoutView.findViewById(R.id.tv_subject);
                tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tvRollNo);
                tv_remark = (EditText) itemLayoutView.findViewById(R.id.tv_remark);
                chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
                studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);

                this.myCustomEditTextListener = myCustomEditTextListener;
                tv_remark.addTextChangedListener(myCustomEditTextListener);

                btn_attachments = itemLayoutView.findViewById(R.id.btn_attachments);
                btn_writing = itemLayoutView.findViewById(R.id.btn_writing);
                btn_image = itemLayoutView.findViewById(R.id.btn_image);
                btn_audio = itemLayoutView.findViewById(R.id.btn_audio);
                btn_video = itemLayoutView.findViewById(R.id.btn_video);
                btn_link = itemLayoutView.findViewById(R.id.btn_link);

                ratingBar = itemLayoutView.findViewById(R.id.ratingBar);

                // Rating point input and its listener
                tv_rating_on_point = itemLayoutView.findViewById(R.id.tv_rating_on_point);
                this.starEditTextListener = starEditTextListener;
                // The star watcher keeps a reference to this holder's rating input, so it can
                // overwrite an over-limit value and set an error on it.
                this.starEditTextListener.setStarEditTextListener(tv_rating_on_point);
                tv_rating_on_point.addTextChangedListener(starEditTextListener);


                setAttachmentSetting(btn_attachments, attachmentSettingData.getStudentUploadAttachment());
                setAttachmentSetting(btn_writing, attachmentSettingData.getStudentWriting());
                setAttachmentSetting(btn_audio, attachmentSettingData.getAudio());
                setAttachmentSetting(btn_video, attachmentSettingData.getVideo());
                setAttachmentSetting(btn_image, attachmentSettingData.getImage());
                setAttachmentSetting(btn_link, attachmentSettingData.getLink());

            }

            /**
             * Visible only when the setting is "yes" in any letter case; any other value,
             * including null, hides the button.
             */
            private void setAttachmentSetting(ImageView imageView, String status) {
                String trueStatus = CommonValidation.getNonNullStringCustom(status, "");
                if (trueStatus.equalsIgnoreCase("yes")) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }

            }

        }

        /**
         * Copies every change of a remark input into the item at the position last set by
         * updatePosition. The stored remark is what submit later sends.
         */
        private class MyCustomEditTextListener implements TextWatcher {
            private int position;

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                stList.get(position).setRemark(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        }

        /**
         * Validates a typed rating point against the homework's maximum before storing it on the
         * item at the current position.
         */
        private class StarEditTextListener implements TextWatcher {
            private int position;
            private EditText editText;

            public void setStarEditTextListener(EditText editText) {
                this.editText = editText;
            }

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Text that parseInt rejects is caught and ignored, leaving the stored rating
                // unchanged.
                try {
                    String point = charSequence.toString();
                    point = CommonValidation.getNonNullStringCustom(point, "0");
                    int currentRatingPoint = Integer.parseInt(point);
                    int maxRatingPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0"));
                    boolean isValid = isInRange(0, maxRatingPoint, currentRatingPoint);

                    if (isValid) {
                        stList.get(position).setRating(charSequence.toString());
                        editText.setError(null);
                    } else {
                        // Over-limit input is replaced by the maximum. setText re-enters this
                        // watcher with a valid value, which stores it and clears the error; this
                        // branch then stores it again and sets the error. E.g. with max 10 and 15
                        // typed, the field shows 10, the rating is "10" and "Max Point 10"
                        // appears.
                        editText.setText("" + attachmentSettingData.getRatingOnPoint());
                        stList.get(position).setRating("" + attachmentSettingData.getRatingOnPoint());
                        editText.setError("Max Point " + attachmentSettingData.getRatingOnPoint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        }

        /**
         * Accepts values between the two limits inclusive, whichever limit is larger: (0, 10, 7)
         * is true, and with a max of 0 only 0 passes.
         */
        private boolean isInRange(int minLimit, int maxLimit, int currentValue) {
            if (maxLimit > minLimit) {
                return currentValue >= minLimit && currentValue <= maxLimit;
            } else {
                return currentValue >= maxLimit && currentValue <= minLimit;
            }
        }

    }

    /**
     * Fills missing statuses with "0", counts those equal to "1", and turns the select-all switch
     * on only when every row counts. After the last row is removed, 0 equals 0 and it turns on.
     */
    public void changeCount(List<AdminStudentAssignmentData> stList, TextView tvcount, int size) {
        int count = 0;
        for (int i = 0; i < stList.size(); i++) {
            AdminStudentAssignmentData singleStudent = stList.get(i);
            singleStudent.setStatus(CommonValidation.getNonNullStringCustom(singleStudent.getStatus(),defaultCheckAllStatus));
            if (singleStudent.getStatus().equalsIgnoreCase("1"))
                count++;

        }

        if (count == stList.size())
            checkboxSelectAll.setChecked(true);
        else
            checkboxSelectAll.setChecked(false);

        // The counter shows the size argument, e.g. 9 after one of ten rows is submitted and
        // removed.
        tvcount.setText(String.valueOf(size));
    }

    /**
     * Inclusive range check in either order of limits: (0, 5, 5) is true and (0, 5, 6) is false.
     */
    private boolean isInRange(int minLimit, int maxLimit, int currentValue) {
        if (maxLimit > minLimit) {
            return currentValue >= minLimit && currentValue <= maxLimit;
        } else {
            return currentValue >= maxLimit && currentValue <= minLimit;
        }
    }


}
