/*
 * Shows the students whose submissions for one homework have been reviewed, lets a staff user
 * switch each student between complete and pending, and lets them open or bulk-download the
 * submitted files. onViewCreated reads the logged-in user from SQLite and the homework from the
 * "data" argument, then loadJSON fetches the student list and binds it through the inner adapter.
 * Toggling a row runs submit, then submitConfirmDialog, then submitCheckHomework, which removes
 * the row on success. Fragment and adapter share one student list, the progressDialog field and
 * the isDataLoaded flag, which must be true before any submit or bulk download runs.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The header switch, the "done / total" counter and each row's switch all read and write the
 * status string of the same AdminStudentAssignmentData objects, where "1" means complete and "0"
 * pending; changeCount and selectAll recompute the header from those strings after changes.
 */
public class ReviewedFragment extends Fragment {

    private View fView;
    private RecyclerView mRecyclerView;
    private AdminCheckHomeworkAdapter mAdapter;
    /**
     * Filled by loadJSON and handed to the adapter by reference, so the adapter's stList is this
     * same object; a row the adapter removes is gone here too.
     */
    private List<AdminStudentAssignmentData> studentDataList;
    /**
     * Read from the stored session in onViewCreated and sent with the requests as the caller's
     * identity and scope.
     */
    private String name, username, usertype, branch, board, medium, academicyear;
    /**
     * Copied out of the AdminHomeworkData argument; they stay null when the fragment has no
     * arguments. student_list is forwarded to the server as given.
     */
    private String subject_id, home_id, feature_id, classdiv, student_list;
    private String isdayboarderflag, ishostelflag;
    private Context context;
    private Activity activity;
    private AdminHomeworkData adminHomeworkData;
    private boolean isDataFound;
    /**
     * Set to true only after a non-empty list has been bound; submit and download_all_file refuse
     * to act while it is false, and a failed or empty load resets it.
     */
    private boolean isDataLoaded;
    private TextView tvdate;
    private String burl;
    private TextView tvcount;
    ImageView fab_download_all;
    /**
     * Request code passed to requestPermissions for the storage permission.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    public boolean isSelected = true;
    /**
     * One dialog reference shared by the list load, the per-student submit and the download
     * progress; showProgress may replace the instance, and later calls then use the new one.
     */
    private ProgressDialog progressDialog;

    /**
     * Status assumed for a student whose status is null, so such students count and display as
     * complete.
     */
    private String defaultCheckAllStatus = "1";
    /**
     * Header switch that shows whether every student is complete and, when tapped, sets all of
     * them at once.
     */
    private SwitchCompat checkboxSelectAll;

    /**
     * Public no-argument constructor, which the framework uses when it recreates the fragment; the
     * homework comes in through the arguments bundle instead.
     */
    public ReviewedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_reviewed, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // context and activity both hold the hosting activity; requestPermission later casts
        // context back to Activity, which relies on this.
        context = getActivity();
        activity = getActivity();
        fView = view;

        if (activity != null) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        isDataFound = false;
        isDataLoaded = false;
        progressDialog = new ProgressDialog(context);
        // User fields come from the local session store by key; a missing key leaves its field
        // null, and that null is passed on to the requests.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        username = user.get("username");
        board = user.get("board");
        medium = user.get("medium");
        academicyear = user.get("academicyear");
        burl = CommonSubdomain.getSubdomain(context);

        tvdate = (TextView) fView.findViewById(R.id.date);
        tvcount = (TextView) fView.findViewById(R.id.count);
        // The homework settings arrive as a serialized AdminHomeworkData under "data"; the adapter
        // and its ViewHolders later read its attachment and rating settings.
        Bundle b = this.getArguments();
        if (b != null) {
            adminHomeworkData = (AdminHomeworkData) b.getSerializable("data");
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
        // Starts off; selectAll turns it on after loading when every student is already complete.
        checkboxSelectAll.setChecked(false);


        // Created empty so the adapter below has a list to show before the server answers.
        studentDataList = new ArrayList<>();
        // The request is asynchronous: its callback expects mAdapter and the views set up below to
        // exist, and it replaces the adapter created here with one over the loaded data.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            // Offline, nothing is loaded, isDataLoaded stays false and the list stays empty.
            CommonToast.noOfflineData(context);
        }

        mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);

        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

//Adding adapter to recyclerview
        mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
        mRecyclerView.setAdapter(mAdapter);

        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();

                // The switch has already toggled when the click listener runs, so checked here
                // means "mark everyone complete".
                if (checkboxSelectAll.isChecked()) {

                    // Only local statuses change here; nothing is sent to the server, unlike a
                    // single-row toggle. Example: with 4 students the counter becomes "4 / 4".
                    for (int i = 0; i < studentist.size(); i++) {
                        AdminStudentAssignmentData singlestudent = studentist.get(i);
                        singlestudent.setStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }
                    tvcount.setText(studentist.size() + " / " + studentist.size());
                    Toast.makeText(context, "All students are marked as Completed", Toast.LENGTH_SHORT).show();
                } else {
                    for (int i = 0; i < studentist.size(); i++) {
                        AdminStudentAssignmentData singlestudent = studentist.get(i);
                        singlestudent.setStatus("0");
                        mAdapter.notifyDataSetChanged();
                    }
                    // Example: with 4 students this shows "0 / 4".
                    tvcount.setText("0" + " / " + studentist.size());
                    Toast.makeText(context, "All students are marked as Incompleted", Toast.LENGTH_SHORT).show();

                }
            }
        });

        // Download button path: download_all_file checks load state, the file list, permission and
        // storage before asking for confirmation.
        fab_download_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                download_all_file();
            }
        });

    }

    /**
     * Fetches the reviewed-student list using the session, homework and class fields, and fills
     * the shared list. It shows the progress dialog first, and every outcome of the call dismisses
     * it.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The endpoint name is appended to the homework attachment API base; the client comes from
        // the project's networking helper.
        String baseURL = AppConfig.homework_att_api + "getStudentListForCheckHomeworkchecked/";
        Retrofit retro = CommonNetworking.getRetroClient(context, baseURL, false);
        AdminAssignmentApiInterface retroInterface = retro.create(AdminAssignmentApiInterface.class);
        Call<AdminAssignmentJSONResponse> call = retroInterface.getStudentUser(
                AppConfig.requestfrom, branch, academicyear, usertype, username,
                classdiv, student_list, subject_id, feature_id, home_id, ishostelflag, isdayboarderflag);

        call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
            @Override
            public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {

                if (response.isSuccessful()) {
                    // The server reports "no data" through its error flag rather than an HTTP
                    // status, so a successful response can still mean there is nothing to show.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        isDataLoaded = false;
                        Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {

                        // Cleared and refilled in place so the list object held by the adapters
                        // stays the same.
                        studentDataList.clear();
                        studentDataList.addAll(response.body().getStudentlist());

                        // An empty result hides the list card and shows the placeholder text
                        // instead.
                        if (studentDataList == null || studentDataList.size() == 0) {
                            isDataLoaded = false;
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.GONE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.VISIBLE);

                            mAdapter.notifyDataSetChanged();
                        }
                        else {
                            fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.VISIBLE);
                            fView.findViewById(R.id.tv_appear_here).setVisibility(View.GONE);

                            tvdate.setVisibility(View.GONE);
                            // The counter starts as "0 / n", but selectAll, called at the end of
                            // this branch, overwrites it with n alone, e.g. "5" for five students.
                            tvcount.setText("0 / " + studentDataList.size());

                            mRecyclerView = (RecyclerView) fView.findViewById(R.id.my_recycler_view);
                            mRecyclerView.setHasFixedSize(true);
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                            // Null statuses are replaced with defaultCheckAllStatus, so later code
                            // can call getStatus without a null check; a student with no status
                            // from the server starts as complete.
                            for (int i = 0; i < studentDataList.size(); i++) {
                                studentDataList.get(i).setStatus(CommonValidation.getNonNullStringCustom(studentDataList.get(i).getStatus(), defaultCheckAllStatus));
                            }

                            // A fresh adapter over the same list replaces the one from
                            // onViewCreated; isDataLoaded is set before selectAll and before any
                            // row click can reach submit.
                            mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
                            mRecyclerView.setAdapter(mAdapter);
                            isDataLoaded = true;
                            selectAll();
                        }

                    }


                } else {
                    // error callback
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    CommonToast.serverErrorToast(context);
                }

            }

            @Override
            public void onFailure(Call<AdminAssignmentJSONResponse> call, Throwable t) {
                // On a network or parse failure the dialog closes and the data is marked not
                // loaded; only a timeout gets a visible message.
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
     * Syncs the header switch with the statuses: it turns on only when every status is "1".
     * Example: statuses 1, 1, 0 give 2 of 3, so the switch goes off; an empty list gives 0 of 0
     * and turns it on. The counter is then set to the total alone.
     */
    public void selectAll() {

        int i = 0;
        int count = 0;
        List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
        for (i = 0; i < studentist.size(); i++) {
            AdminStudentAssignmentData singleStudent = studentist.get(i);
            String status = CommonValidation.getNonNullStringCustom(singleStudent.getStatus(), defaultCheckAllStatus);
            if (status.equalsIgnoreCase("1"))
                count = count + 1;
        }
        if (count == studentist.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText(String.valueOf(studentist.size()));
    }

    /**
     * Collects the attachment and audio path of every student, skipping empty ones, then checks
     * storage permission and asks for confirmation before the background download. Image, video,
     * writing and link fields are not included. When permission is missing this call only requests
     * it and returns; the collected list is dropped and the user taps again after granting.
     */
    public void download_all_file() {
        ArrayList<String> download_file_list = new ArrayList<>();
        if (isDataLoaded) {
            List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
            for (int i = 0; i < studentist.size(); i++) {
                AdminStudentAssignmentData singleStudent = studentist.get(i);

                createDownloadFileList(download_file_list, singleStudent.getAttachment());
                createDownloadFileList(download_file_list, singleStudent.getAudio());
            }
            if (download_file_list.size() == 0) {
                CommonToast.showToast(context, "Attachment Not Uploaded By Student");
                return;
            }
            if (checkPermission(context)) {
                // With storage not mounted the method returns without a message.
                if (!isSDCardPresent()) return;
                confirmDownloadDialog(download_file_list);
            } else {
                requestPermission(context);
            }
        } else {
            Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Null and empty paths are skipped so only non-empty strings reach the service; duplicates are
     * kept.
     */
    private void createDownloadFileList(ArrayList<String> download_file_list, @Nullable String file_path) {
        file_path = CommonValidation.getNonNullStringCustom(file_path, "");
        if (!file_path.isEmpty())
            download_file_list.add(file_path);
    }

    /**
     * Called from appReceiver while a download runs; the progress value is on the 0 to 100 scale
     * set by showProgress.
     */
    public void updateProgress(int val, String title, String msg) {

        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setProgress(val);

    }

    /**
     * Prepares a horizontal 0 to 100 progress dialog for a download. A dialog that is not showing
     * is replaced with a new instance, which also replaces the shared field; one that is showing
     * is dismissed and shown again. Exceptions while showing are printed, not thrown.
     */
    public void showProgress(String downloading_file) {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);//create an instance
            }
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);

            progressDialog.setMessage(downloading_file);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when external storage is mounted with read and write access.
     */
    private boolean isSDCardPresent() {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void requestPermission(Context context) {

        // The cast holds because context is the hosting activity set in onViewCreated.
        ActivityCompat.requestPermissions((Activity) context,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission(Context context) {

        // Only WRITE_EXTERNAL_STORAGE is checked.
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Yes hands the list to startIntentService; No just closes the dialog and nothing is
     * downloaded.
     */
    private void confirmDownloadDialog(final ArrayList<String> download_file_list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String message = "Are you sure you want to 'Download All' Attachments ?\n\n";

        builder.setMessage(message);
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startIntentService(download_file_list);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.show();
    }

    /**
     * Receives messages from the download service through the Messenger built around handler. For
     * what 0, obj is a String array of current file number, total files and percent; values
     * {"2","5","40"} give the title "Downloading File 2 of 5" at 40. It is declared before handler
     * because field initializers run in order, so handler gets a non-null receiver.
     */
    CustomHandler.AppReceiver appReceiver = new CustomHandler.AppReceiver() {
        @Override
        public void onReceiveResult(Message msg) {
            // 0: progress update, 1: download completed, 2: download failed
            switch (msg.what) {
                case 0:
                    String[] values = (String[]) msg.obj;
                    String title = "Downloading File " + values[0] + " of " + values[1];
                    // parseInt throws if the percent string is not an integer.
                    int progress = Integer.parseInt(values[2]);
                    updateProgress(progress, title, "Please Wait...");
                    break;
                // Failure and success both close the progress dialog; only success shows a toast,
                // so a failed download ends without a message.
                case 2:
                case 1:
                    if (msg.what == 1) {
                        CommonToast.showToast(context, "File Download Successfully");
                    }
                    progressDialog.dismiss();
                    break;
            }
        }
    };
    CustomHandler handler = new CustomHandler(appReceiver);

    /**
     * Shows progress first, then starts the service with a Messenger around handler under
     * "handler" and the paths under "d_list"; progress then comes back through appReceiver.
     */
    public void startIntentService(ArrayList<String> download_file_list) {
        showProgress("Download file");
        Intent intent = new Intent(context, CustomIntentService.class);
        intent.putExtra("handler", new Messenger(handler));
        intent.putStringArrayListExtra("d_list", download_file_list);
        context.startService(intent);
        Log.d("download file list", download_file_list.toString());

    }

    /**
     * Adapter over the shared student list. Each row shows name, roll number, subject, remark,
     * submission date, photo, a status switch, six submission buttons and the rating views;
     * flipping the switch saves that one student through submit. It also uses the fragment's
     * progressDialog, isDataLoaded, home_id, adminHomeworkData and fView.
     */
    public class AdminCheckHomeworkAdapter extends RecyclerView.Adapter<AdminCheckHomeworkAdapter.ViewHolder> {

        private List<AdminStudentAssignmentData> stList;
        Context context;
        String burl;
        TextView tvcount;
        AdminHomeworkData attachmentSettingData;

        public boolean isSelected = true;

        /**
         * The list parameter is stored, not copied, so status, remark and rating writes made here
         * change the fragment's list too.
         */
        public AdminCheckHomeworkAdapter(TextView tvcount, List<AdminStudentAssignmentData> adminHomeworkData, Context context, AdminHomeworkData attachmentSettingData) {
            stList = adminHomeworkData;
            this.context = context;
            this.burl = CommonSubdomain.getSubdomain(context);
            this.tvcount = tvcount;
            this.attachmentSettingData = attachmentSettingData;
        }

        @Override
        public AdminCheckHomeworkAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated with a null parent, so the layout_ attributes on the item layout's root are
            // not applied.
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.check_homework_atch_single_view, null);

            // create ViewHolder

            ViewHolder viewHolder = new ViewHolder(itemLayoutView, new MyCustomEditTextListener(), new StarEditTextListener());

            return viewHolder;

        }

        /**
         * Binds one student. The order matters for the watchers: their positions are updated
         * before the remark and rating texts are set, because setText fires onTextChanged, which
         * writes the text back into stList at the watcher's position. Setting the text first would
         * copy this row's text into the student previously bound to the holder.
         */
        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int pos) {

            if (CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), "1").equals("1")) {
                viewHolder.marked.setText("Was marked as Complete");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.marked.setText("Was marked as Pending");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }
            // A status other than "1" or "0" leaves the switch and its tag as the recycled view
            // had them.
            String status = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), defaultCheckAllStatus);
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
            // The remark field is disabled, so this watcher fires only from the setText below,
            // which writes the shown value back; a null remark becomes an empty string in the
            // item.
            viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
            String remark = stList.get(pos).getRemark();
            if (remark != null) {
                viewHolder.tv_remark.setText(remark);
            } else {
                viewHolder.tv_remark.setText("");
            }

            // A missing date shows "No Date".
            String submittedDate = CommonValidation.getNonNullStringCustom(stList.get(pos).getActualHomeworkSubmittedDate(), "No Date");
            viewHolder.tvdate.setText(submittedDate);

            String picUrl = stList.get(pos).getsPic();

            CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, picUrl, 80, 80, CommonPicasso.user);

            // The listener captures pos from this bind; after a removal notifyDataSetChanged
            // rebinds every row, so pos is refreshed. The new state is written first, then the
            // counter is recomputed, then submit starts the confirm-and-send flow for this student
            // in both directions.
            viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    SwitchCompat cb = (SwitchCompat) v;
                    stList.get(pos).setSelected(cb.isChecked());
                    stList.get(pos).setStatus(cb.isChecked() ? "1" : "0");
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

                        submit(pos);
                    }

                }
            });

            // Each button is tinted green when its field has non-blank content and red otherwise.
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

            // Point rating is shown only when the homework enables it (setting not "0") and this
            // student's rating is not "0"; the rating watcher's position is updated only in this
            // branch.
            String strRatingOnPoint = CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0");
            if (!strRatingOnPoint.equalsIgnoreCase("0")) {
                viewHolder.tv_rating_on_point.setVisibility(View.VISIBLE);
                viewHolder.starEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
                String strRating = CommonValidation.getNonNullStringCustom(stList.get(pos).getRating(), "0");
                if (strRating.equalsIgnoreCase("0")) {
                    viewHolder.tv_rating_on_point.setVisibility(View.GONE);
                }
                viewHolder.tv_rating_on_point.setText(strRating);
            } else {
                viewHolder.tv_rating_on_point.setVisibility(View.GONE);
            }
            // Star rating: the homework setting gives the number of stars, e.g. "5" draws five; a
            // stored star of "0" or "0.0" hides the bar. parseInt and parseFloat throw on
            // non-numeric settings or values.
            String strRatingOnStar = CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnStars(), "0");
            if (!strRatingOnStar.equalsIgnoreCase("0")) {
                viewHolder.ratingBar.setVisibility(View.VISIBLE);
                int totalStar = Integer.parseInt(strRatingOnStar);
                viewHolder.ratingBar.setNumStars(totalStar);
                String strRatingStar = CommonValidation.getNonNullStringCustom(stList.get(pos).getStar(), "0");
                if (strRatingStar.equalsIgnoreCase("0") || strRatingStar.equalsIgnoreCase("0.0")) {
                    viewHolder.ratingBar.setVisibility(View.GONE);
                }
                float rating = Float.parseFloat(strRatingStar);
                // The bar is an indicator (set in ViewHolder), so users cannot drag it; the
                // listener writes the float back to the item as text, e.g. 3.5f becomes "3.5".
                viewHolder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                        String strRating = CommonValidation.getNonNullStringCustom(String.valueOf(rating), "");
                        stList.get(pos).setStar(strRating);
                    }
                });
                viewHolder.ratingBar.setRating(rating);
            } else {
                viewHolder.ratingBar.setVisibility(View.GONE);
            }
        }

        // Return the size of your itemsList (invoked by the layout manager)
        @Override
        public int getItemCount() {
            return stList.size();
        }

        public List<AdminStudentAssignmentData> getStudentist() {
            return stList;
        }

        /**
         * SRC_ATOP keeps the icon's shape and replaces its colour with green or red.
         */
        private void changeImageBackgroundColor(@Nullable String path, ImageView imageView) {
            path = CommonValidation.getNonNullStringCustom(path, "");
            if (path.trim().length() != 0) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), android.graphics.PorterDuff.Mode.SRC_ATOP);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }
        }

        /**
         * Attachment, audio and video all go through DownloadFile with the same path handling; an
         * empty path only shows a toast.
         */
        public void myAttachment(@Nullable String path) {
            path = CommonValidation.getNonNullStringCustom(path, "");
            if (path.isEmpty()) {
                CommonToast.showToast(context, "Attachment Not Uploaded");
                return;
            }
            new DownloadFile(context, path, null, null).downloadAndView();
        }

        public void myWritingView(@Nullable String writing) {
            writing = CommonValidation.getNonNullStringCustom(writing, "");
            if (writing.isEmpty()) {
                CommonToast.showToast(context, "Writing not upload");
            } else {
                CommonDialogs.messageDialog(context, "Writing", CommonValidation.getNonNullStringCustom(writing, ""));
            }
        }

        /**
         * Several image paths come in one string separated by "|-|" or commas. Example:
         * "a.jpg|-|b.jpg , c.jpg" becomes ["a.jpg", "b.jpg", "c.jpg"], since the split pattern
         * also drops spaces around each comma. The list is passed to ViewMultiImages as
         * "img_list".
         */
        public void myImagesView(@Nullable String image_paths) {
            Intent in = new Intent(context, ViewMultiImages.class);
            image_paths = CommonValidation.getNonNullStringCustom(image_paths, "");
            if (!image_paths.isEmpty()) {
                List<String> image_list = Arrays.asList(image_paths.replace("|-|", ",").split("\\s*,\\s*"));
                in.putStringArrayListExtra("img_list", new ArrayList<String>(image_list));
                context.startActivity(in);
            } else {
                CommonToast.showToast(context, "Image Not Uploaded");
            }
        }

        /**
         * Opens the link with an ACTION_VIEW intent; startActivity throws
         * ActivityNotFoundException when no installed app can handle the URI.
         */
        public void myLinkRedirect(@Nullable String strLink) {
            strLink = CommonValidation.getNonNullStringCustom(strLink, "");
            if (strLink.isEmpty()) {
                CommonToast.showToast(context, "Link not added");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(strLink));
            context.startActivity(intent);
        }

        public void myAudioView(@Nullable String path) {
            path = CommonValidation.getNonNullStringCustom(path, "");
            if (path.isEmpty()) {
                CommonToast.showToast(context, "Audio Not Uploaded");
                return;
            }
            new DownloadFile(context, path, null, null).downloadAndView();
        }

        public void myVideoView(@Nullable String path) {

            path = CommonValidation.getNonNullStringCustom(path, "");
            if (path.isEmpty()) {
                CommonToast.showToast(context, "Video Not Uploaded");
                return;
            }
            new DownloadFile(context, path, null, null).downloadAndView();
        }

        /**
         * Looks up the row views once and applies the homework's per-type settings, so each
         * submission button is visible only when its setting is "yes". The remark and point fields
         * are disabled, so their contents can be read but not typed in this screen.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public AdminStudentAssignmentData singlestudent;
            public TextView tvName;
            TextView tvdate;
            TextView marked;
            public SwitchCompat chkSelected;
            ImageView studentimg;
            TextView tv_subject;
            TextView tv_rollno;
            EditText tv_remark;
            ImageView btn_attachments;
            ImageView btn_writing;
            ImageView btn_image;
            ImageView btn_audio;
            ImageView btn_video;
            ImageView btn_link;

            RatingBar ratingBar;
            EditText tv_rating_on_point;

            public MyCustomEditTextListener myCustomEditTextListener;
            public StarEditTextListener starEditTextListener;

            public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener, StarEditTextListener starEditTextListener) {

                super(itemLayoutView);
                tvName = (TextView) itemLayoutView.findViewById(R.id.tvName);
                tvdate = (TextView) itemLayoutView.findViewById(R.id.tvdate);
                marked = (TextView) itemLayoutView.findViewById(R.id.marked);
                // marked is hidden for every row, although onBindViewHolder still sets its text
                // and colour.
                marked.setVisibility(View.GONE);
                tv_subject = (TextView) itemLayoutView.findViewById(R.id.tv_subject);
                tv_rollno = (TextView) itemLayoutView.findViewById(R.id.tvRollNo);
                tv_remark = (EditText) itemLayoutView.findViewById(R.id.tv_remark);
                tv_remark.setEnabled(false);
                chkSelected = (SwitchCompat) itemLayoutView.findViewById(R.id.chkSelected2);
                studentimg = (ImageView) itemLayoutView.findViewById(R.id.student_image);

                this.myCustomEditTextListener = myCustomEditTextListener;
                tv_remark.addTextChangedListener(myCustomEditTextListener);

                btn_attachments = (ImageView) itemLayoutView.findViewById(R.id.btn_attachments);
                btn_writing = (ImageView) itemLayoutView.findViewById(R.id.btn_writing);
                btn_image = (ImageView) itemLayoutView.findViewById(R.id.btn_image);
                btn_audio = (ImageView) itemLayoutView.findViewById(R.id.btn_audio);
                btn_video = (ImageView) itemLayoutView.findViewById(R.id.btn_video);
                btn_link = (ImageView) itemLayoutView.findViewById(R.id.btn_link);

                ratingBar = (RatingBar) itemLayoutView.findViewById(R.id.ratingBar);
                ratingBar.setIsIndicator(true);
                tv_rating_on_point = (EditText) itemLayoutView.findViewById(R.id.tv_rating_on_point);
                tv_rating_on_point.setEnabled(false);

                this.starEditTextListener = starEditTextListener;
                // The watcher keeps the field itself so it can set an error on it.
                starEditTextListener.setStarEditTextListener(tv_rating_on_point);
                tv_rating_on_point.addTextChangedListener(starEditTextListener);

                setAttachmentSetting(btn_attachments, attachmentSettingData.getStudentUploadAttachment());
                setAttachmentSetting(btn_writing, attachmentSettingData.getStudentWriting());
                setAttachmentSetting(btn_audio, attachmentSettingData.getAudio());
                setAttachmentSetting(btn_video, attachmentSettingData.getVideo());
                setAttachmentSetting(btn_image, attachmentSettingData.getImage());
                setAttachmentSetting(btn_link, attachmentSettingData.getLink());

            }

            /**
             * Case-insensitive "yes" shows the button; anything else, including null, hides it.
             */
            private void setAttachmentSetting(ImageView attachment, String setting) {
                setting = CommonValidation.getNonNullStringCustom(setting, "");
                if (setting.equalsIgnoreCase("yes"))
                    attachment.setVisibility(View.VISIBLE);
                else
                    attachment.setVisibility(View.GONE);
            }

        }

        /**
         * Accepts the bounds in either order and includes both ends. Example: (0, 10, 7) is true
         * and (0, 10, 12) false; with a max of 0, as when the homework has no point setting, only
         * 0 passes.
         */
        private boolean isInRange(int minPoint, int maxPoint, int inputPoint) {
            if (maxPoint > minPoint) {
                return inputPoint >= minPoint && inputPoint <= maxPoint;
            } else {
                return inputPoint >= maxPoint && inputPoint <= minPoint;
            }
        }


        /**
         * Remark watcher; writes every change into the item at its position.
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
                // no op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no op
            }
        }

        /**
         * Validates a point rating against the homework's maximum and stores it. Example: with max
         * "10", text "12" sets the error "Max Point 10" on the field, but "12" is still stored in
         * the item. A non-numeric text makes parseInt throw; the exception is printed and the text
         * is stored anyway.
         */
        private class StarEditTextListener implements TextWatcher {

            private EditText editText;
            private int position;

            public void setStarEditTextListener(EditText editText) {
                this.editText = editText;
            }

            public void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    int maxPoint = 0;
                    int rating = Integer.parseInt(CommonValidation.getNonNullStringCustom(s.toString(), "0"));
                    maxPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0"));
                    boolean isValid = isInRange(0, maxPoint, rating);
                    if (isValid) {
                        editText.setError(null);
                    } else {
                        editText.setError("Max Point " + attachmentSettingData.getRatingOnPoint());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                stList.get(position).setRating(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // no op
            }

            @Override
            public void afterTextChanged(Editable s) {
                // no op
            }
        }

        /**
         * Builds one pipe-separated record for the student and asks for confirmation. Fields are
         * home_id, barcode, status, remark, subject id, point rating, star rating and sth_id, then
         * the "|,|" terminator, e.g. "H1|B7|1|good|S3|8|4.0|X|,|". Only point ratings within 0 to
         * max reach the dialog; otherwise a toast names the maximum.
         */
        public void submit(int pos) {
            if (isDataLoaded) {
                AdminStudentAssignmentData singleStudent = stList.get(pos);

                String remark = CommonValidation.getNonNullStringCustom(singleStudent.getRemark(), "");
                String rating_on_point = CommonValidation.getNonNullStringCustom(singleStudent.getRating(), "");
                String rating_on_stars = CommonValidation.getNonNullStringCustom(singleStudent.getStar(), "");
                String sthid = CommonValidation.getNonNullStringCustom(singleStudent.getSth_id(), "");

                String homeworklistdata = "";

                // getStatus is not null here: the switch click has just set it to "1" or "0".
                if (singleStudent.getStatus().equalsIgnoreCase("1")) {
                    homeworklistdata = home_id + "|" + singleStudent.getBarcode() + "|1|" + remark + "|" + singleStudent.getSubjectId() + "|" + rating_on_point + "|" + rating_on_stars + "|" + sthid + "|,|";
                } else {
                    homeworklistdata = home_id + "|" + singleStudent.getBarcode() + "|0|" + remark + "|" + singleStudent.getSubjectId() + "|" + rating_on_point + "|" + rating_on_stars + "|" + sthid + "|,|";
                }
                // parseInt throws NumberFormatException on a non-numeric stored rating.
                int inputPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(rating_on_point, "0"));
                int maxPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnPoint(), "0"));

                boolean isValid = isInRange(0, maxPoint, inputPoint);
                Log.d("homeworklistdata2", homeworklistdata);
                Log.e("homeworklistdata2", homeworklistdata);
                if (isValid) {
                    submitConfirmDialog(homeworklistdata, pos);
                } else {
                    CommonToast.showToast(context, "Can not give Rating Point Max " + adminHomeworkData.getRatingOnPoint());
                }

            } else {
                Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
            }
        }

        /**
         * Yes sends the record; No sets the status back to "1" and rebinds that row, so its switch
         * shows complete again.
         */
        public void submitConfirmDialog(final String homeworklistdata2, final int pos) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            String message = "Are you sure you want to uncheck this homework submitted by " + stList.get(pos).getStudentName() + "?\n\n";

            builder.setMessage(message);
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    submitCheckHomework(homeworklistdata2, pos);
                }
            });
            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    stList.get(pos).setStatus("1");
                    notifyItemChanged(pos);
                }
            });
            builder.show();
        }

        /**
         * Posts the record through a client built with its three timeout arguments set to 60. On
         * success the row is removed from the shared list, the empty placeholder is toggled and
         * the header recomputed. On a server error or failure the row stays, keeping its new local
         * status.
         */
        public void submitCheckHomework(String homeworklistdata2, final int pos) {
            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            String baseURL = AppConfig.homework_att_api + "insert_teacher_checkhomeworkmobile/";
            Retrofit retro = CommonNetworking.getRetroClientCustomTimeout(context, baseURL, false, 60L, 60L, 60L);
            AdminAssignmentApiInterface retroInterface = retro.create(AdminAssignmentApiInterface.class);

            Call<AdminAssignmentJSONResponse> call = retroInterface.submitHomeWorkDatatest(AppConfig.requestfrom, branch, academicyear, AppConfig.Android, username, homeworklistdata2, "", "", "", "");

            call.enqueue(new Callback<AdminAssignmentJSONResponse>() {
                @Override
                public void onResponse(Call<AdminAssignmentJSONResponse> call, Response<AdminAssignmentJSONResponse> response) {

                    if (response.isSuccessful()) {

                        Boolean error = response.body().getError();

                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        if (error) {
                            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "Submitted successfully !", Toast.LENGTH_SHORT).show();
                            // pos is the position captured when the dialog opened; removal shifts
                            // later rows up, and notifyDataSetChanged rebinds them so their click
                            // handlers get the new positions.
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

    }

    /**
     * Same inclusive check as the adapter's; the bounds may come in either order, e.g. (0, -5, -3)
     * is true because -3 lies between -5 and 0.
     */
    private boolean isInRange(int minPoint, int maxPoint, int inputPoint) {
        if (maxPoint > minPoint) {
            return inputPoint >= minPoint && inputPoint <= maxPoint;
        } else {
            return inputPoint >= maxPoint && inputPoint <= minPoint;
        }
    }

    /**
     * Replaces null statuses with defaultCheckAllStatus and writes them back, counts the "1"s,
     * syncs the header switch and shows "done / total". Example: statuses "1", null, "0" become
     * "1", "1", "0", giving "2 / 3" and the switch off. An empty list turns the switch on;
     * liststudentsize is used only for the total shown.
     */
    public void changeCount(List<AdminStudentAssignmentData> studentList, TextView tvcount, int liststudentsize) {
        int count = 0;
        for (int i = 0; i < studentList.size(); i++) {
            AdminStudentAssignmentData singleStudent = studentList.get(i);
            String status = CommonValidation.getNonNullStringCustom(singleStudent.getStatus(), defaultCheckAllStatus);
            singleStudent.setStatus(status);
            if (singleStudent.getStatus().equalsIgnoreCase("1")) {
                count = count + 1;
            }
        }
        if (count == studentList.size()) {
            checkboxSelectAll.setChecked(true);
        } else {
            checkboxSelectAll.setChecked(false);
        }
        tvcount.setText(count + " / " + liststudentsize);
    }

}
