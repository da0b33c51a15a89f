/*
 * Shows a teacher-side list of students for one homework, lets the teacher mark each student's
 * work complete or pending, and downloads every uploaded attachment in one batch. On view creation
 * it reads the signed-in user from the local session store and the homework from the fragment
 * arguments, then asks the server for the student list. The list object is shared: the fragment
 * owns `studentDataList`, and each adapter wraps that same list. Toggles and select-all edit its
 * items in place. A toggle posts one record to the server and then reloads the whole list.
 * `isDataLoaded` gates both submitting and downloading until a non-empty list has arrived. Batch
 * downloads run in a started service that reports progress back through a `Messenger`, driving the
 * shared `progressDialog`.
 */
package com.galrinix.milgrasp.Admin.AdminAssignmentAttachment;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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

import org.jetbrains.annotations.NotNull;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewedAllFragment extends Fragment {

    public boolean isSelected = true;
    private View fView;
    private String home_id, subject_id, feature_id, classdiv, isdayboarderflag,
            ishostelflag, student_list, branch, academicyear, board, usertype, name,
            burl, username, medium;
    private TextView tvdate, tvcount;
    private ProgressDialog progressDialog;
    private SwitchCompat checkboxSelectAll;
    private RecyclerView mRecyclerView;
    private List<AdminStudentAssignmentData> studentDataList;
    private AdminCheckHomeworkAdapter mAdapter;
    ImageView fab_download_all;
    /**
     * `isDataLoaded` becomes true only after a successful, non-empty load, and false again on any
     * empty, error or failed response; `submit` and `download_all_file` refuse to act while it is
     * false.
     */
    private boolean isDataLoaded, isDataFound;
    private Context context;
    /**
     * Request code passed with the storage permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1; // for file permission
    private Activity activity;
    private AdminHomeworkData adminHomeworkData;
    /**
     * Status used wherever a student's status is null, so a missing status counts as pending ("0")
     * in counts, switch states and select-all checks.
     */
    private String defaultCheckAllStatus = "0";

    /**
     * Only inflates the layout; all wiring happens in `onViewCreated`, once the views exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_all, container, false);
        return v;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Both fields hold the host activity; `context` is later cast back to `Activity` in
        // `requestPermission`, which holds because of this assignment.
        context = getActivity();
        activity = getActivity();

        fView = view;

        if (activity != null) {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        isDataFound = false;
        isDataLoaded = false;

        // One dialog is shared by list loading, submitting and downloading; `showProgress` may
        // later replace it with a new instance.
        progressDialog = new ProgressDialog(context);

        // Session values read here are sent with every request below; a key absent from the map
        // leaves its field null.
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

        tvdate = fView.findViewById(R.id.date);
        tvcount = fView.findViewById(R.id.count);

        // When no arguments were supplied, the homework ids, flags and `adminHomeworkData` all
        // stay null and are passed on as such.
        final Bundle bundle = this.getArguments();

        if (bundle != null) {
            adminHomeworkData = (AdminHomeworkData) bundle.getSerializable("data");
            subject_id = adminHomeworkData.getSubjectId();
            home_id = adminHomeworkData.getHomeworkId();
            feature_id = adminHomeworkData.getFeatureid();
            classdiv = adminHomeworkData.getClass_();
            isdayboarderflag = adminHomeworkData.getIsdayboarder();
            ishostelflag = adminHomeworkData.getIshostel();
            student_list = adminHomeworkData.getStudent_barcode();
        }

        fab_download_all = fView.findViewById(R.id.fab_download);

        checkboxSelectAll = fView.findViewById(R.id.checkbox_select_all);
        checkboxSelectAll.setChecked(false);

        // This list instance is the one every adapter in this fragment reads and writes, so
        // clearing and refilling it updates what the adapters see.
        studentDataList = new ArrayList<>();

        // The request is only enqueued here; its callback runs later, after the recycler view and
        // adapter below have been assigned, so it can use them.
        if (CommonInternetChecker.isOnline(context)) {
            loadJSON();
        } else {
            CommonToast.noOfflineData(context);
        }

        mRecyclerView = fView.findViewById(R.id.my_recycler_view);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with an empty list so the select-all listener always has an adapter to read, even
        // before the server answers.
        mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
        mRecyclerView.setAdapter(mAdapter);


        // Select-all only rewrites statuses locally and refreshes the count; unlike a single-row
        // toggle, it sends nothing to the server.
        checkboxSelectAll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();

                if (checkboxSelectAll.isChecked()) {

                    // Sets every student's status to "1"; `notifyDataSetChanged` is called on each
                    // pass, so the rows are redrawn from the updated statuses.
                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setStatus("1");
                        mAdapter.notifyDataSetChanged();
                    }

                    // With 12 students, both branches show "12 / 12" and "0 / 12" respectively.
                    tvcount.setText(studentist.size() + " / " + studentist.size());
                    Toast.makeText(context, "All students are marked as Completed", Toast.LENGTH_SHORT).show();
                } else {

                    for (int i = 0; i < studentist.size(); i++) {
                        studentist.get(i).setStatus("0");
                        mAdapter.notifyDataSetChanged();
                    }

                    tvcount.setText("0" + " / " + studentist.size());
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
     * Fetches the student list for this homework, using the session and homework values captured
     * in `onViewCreated`. A body with the error flag set means no data. Otherwise the shared list
     * is refilled and a new adapter is attached.
     */
    private void loadJSON() {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        // The endpoint is built by appending the method path to the configured homework API base.
        String skillModuleApi = AppConfig.homework_att_api + "getStudentListForCheckHomeworkAll/";

        CommonNetworking.getRetroClient(context, skillModuleApi, false)
                .create(AdminAssignmentApiInterface.class)
                .getStudentUser(AppConfig.requestfrom, branch, academicyear, usertype, username, classdiv, student_list, subject_id, feature_id, home_id,
                        ishostelflag, isdayboarderflag)
                .enqueue(new Callback<AdminAssignmentJSONResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<AdminAssignmentJSONResponse> call, @NotNull Response<AdminAssignmentJSONResponse> response) {
                        if (response.isSuccessful()) {

                            // The body's error flag decides between "no data" and a usable list;
                            // the dialog is dismissed on every response path.
                            Boolean flag = response.body().getError();

                            CommonProgressDialog.dismissProgressDialog(progressDialog);

                            if (flag) {
                                isDataLoaded = false;
                                Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                            } else {

                                // Clears and refills in place rather than replacing the list, so
                                // references held by the fragment and by older adapters stay on
                                // the same object.
                                studentDataList.clear();
                                studentDataList.addAll(response.body().getStudentlist());
                                if (studentDataList == null || studentDataList.size() == 0) {

                                    isDataLoaded = false;
                                    fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.GONE);
                                    fView.findViewById(R.id.tv_appear_here).setVisibility(View.VISIBLE);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    fView.findViewById(R.id.cadViewCheckHomework).setVisibility(View.VISIBLE);
                                    fView.findViewById(R.id.tv_appear_here).setVisibility(View.GONE);
                                    tvdate.setVisibility(View.GONE);
                                    // With 12 students this shows "0 / 12", but the `selectAll`
                                    // call at the end of this branch replaces it with the plain
                                    // size "12".
                                    tvcount.setText("0" + " / " + studentDataList.size());
                                    mRecyclerView = fView.findViewById(R.id.my_recycler_view); // and redeclare all the associated variables
                                    mRecyclerView.setHasFixedSize(true);
                                    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                                    // Fills in null statuses with "0" before the adapter binds, so
                                    // each row starts from a definite state.
                                    for (int i = 0; i < studentDataList.size(); i++) {
                                        studentDataList.get(i).setStatus(CommonValidation.getNonNullStringCustom(studentDataList.get(i).getStatus(), defaultCheckAllStatus));
                                    }

                                    // A fresh adapter over the same list replaces the one made in
                                    // `onViewCreated`; `mAdapter` now points to it for select-all,
                                    // download and counting.
                                    mAdapter = new AdminCheckHomeworkAdapter(tvcount, studentDataList, context, adminHomeworkData);
                                    mRecyclerView.setAdapter(mAdapter);// use this setAdapter to refresh views

                                    // Set before `selectAll` and before any toggle can submit,
                                    // which both depend on the list being present.
                                    isDataLoaded = true;
                                    selectAll();
                                }
                            }
                        } else {
                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            CommonToast.serverErrorToast(context);
                        }

                    }

                    @Override
                    public void onFailure(@NotNull Call<AdminAssignmentJSONResponse> call, @NotNull Throwable t) {

                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        // A network failure leaves any previously shown list on screen but blocks
                        // submit and download until a later load succeeds.
                        isDataLoaded = false;
                        Log.d("Error", String.valueOf(t.getMessage()));

                        // for time out check
                        if (t instanceof SocketTimeoutException) {
                            CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                        }
                    }
                });
    }



    /**
     * Syncs the select-all switch with the data. It counts statuses equal to "1"
     * (case-insensitive, null treated as "0") and checks the switch only when every student
     * matches. With 5 students and 5 marked, the switch is checked; with 4 marked, it is
     * unchecked. An empty list also counts as all selected, since 0 equals 0.
     */
    public void selectAll() {

        List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();
        int cnt = 0;

        for (int i = 0; i < studentist.size(); i++) {

            String status = CommonValidation.getNonNullStringCustom(studentist.get(i).getStatus(), defaultCheckAllStatus);

            if (status.equalsIgnoreCase("1"))
                cnt++;
        }

        if (cnt == studentist.size())
            checkboxSelectAll.setChecked(true);
        else
            checkboxSelectAll.setChecked(false);

        // Shows the total number of students only, not a "done / total" pair.
        tvcount.setText(String.valueOf(studentist.size()));

    }

    ///////////////// Download All //////////////////////////

    public void download_all_file() {

        ArrayList<String> download_file_list = new ArrayList<>();

        if (isDataLoaded) {

            List<AdminStudentAssignmentData> studentist = mAdapter.getStudentist();

            // For three students with attachments "a.pdf", null and "", only "a.pdf" ends up in
            // the list.
            for (int i = 0; i < studentist.size(); i++) {

                String attachment_path = studentist.get(i).getAttachment();
                createDownloadFileList(download_file_list, attachment_path);
            }

            if (download_file_list.size() == 0) {
                CommonToast.showToast(context, "Attachment Not Uploaded By Student");
                return;
            }

            if (checkPermission(context)) { // true mean permission is granted

                // When external storage is not mounted, nothing happens and no message is shown.
                if (isSDCardPresent()) {
                    confirmDownloadDialog(download_file_list);
                }

            } else {
                requestPermission(context); // Code for permission
            }

        } else {
            Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Appends the path only when it is non-empty after null is mapped to ""; the caller's list is
     * changed in place.
     */
    private void createDownloadFileList(ArrayList<String> download_file_list, String attachment_path) {

        String path = CommonValidation.getNonNullStringCustom(attachment_path, "");

        if (!path.isEmpty()) {
            download_file_list.add(path);
        }
    }

    /**
     * Binds one row per student and handles per-row actions. It is an inner class, so it reads the
     * fragment's `isDataLoaded`, `progressDialog`, `home_id` and `adminHomeworkData`, and a
     * successful submit triggers the fragment's `loadJSON`.
     */
    public class AdminCheckHomeworkAdapter extends RecyclerView.Adapter<AdminCheckHomeworkAdapter.ViewHolder> {

        /**
         * The list passed in is stored by reference, so `getStudentist` exposes the very list the
         * fragment fills and select-all edits.
         */
        private List<AdminStudentAssignmentData> stList;
        public boolean isSelected = true;
        Context context;
        String burl;
        TextView tvcount;
        AdminHomeworkData attachmentSettingData;

        public AdminCheckHomeworkAdapter(TextView tvcount, List<AdminStudentAssignmentData> adminHomeworkData,
                                         Context context, AdminHomeworkData attachmentSettingData) {
            this.stList = adminHomeworkData;
            this.context = context;
            this.burl = CommonSubdomain.getSubdomain(context);
            this.tvcount = tvcount;
            this.attachmentSettingData = attachmentSettingData;
        }

        @Override
        public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Inflated without a parent, so the row's root layout params from XML are not applied
            // by a parent.
            View itemLayoutView = layoutInflater.inflate(R.layout.check_homework_atch_single_view, null);

            // create ViewHolder

            MyCustomEditTextListener myCustomEditTextListener = new MyCustomEditTextListener();
            StarEditTextListener starEditTextListener = new StarEditTextListener();

            return new ViewHolder(itemLayoutView, myCustomEditTextListener, starEditTextListener);
        }

        @Override
        public void onBindViewHolder(final AdminCheckHomeworkAdapter.ViewHolder viewHolder, final int pos) {

            // The label treats a null status as "1" (Complete), while the switch below treats null
            // as "0"; the label itself is set GONE in the ViewHolder constructor.
            String statustext = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), "1");

            if (statustext.equals("1")) {
                viewHolder.marked.setText("Was marked as Complete");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            } else {
                viewHolder.marked.setText("Was marked as Pending");
                viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorAccent));
            }

            String status = CommonValidation.getNonNullStringCustom(stList.get(pos).getStatus(), defaultCheckAllStatus);

            // Only "1" and "0" are handled; any other status leaves the switch state and selected
            // flag as they were on the recycled view.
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

            // The remark watcher's position is updated before the remark text is set, because
            // `setText` fires that watcher and writes the text back into the student at that
            // position.
            viewHolder.myCustomEditTextListener.updatePosition(viewHolder.getAbsoluteAdapterPosition());
            String remark = stList.get(pos).getRemark();

            if (remark != null) {
                viewHolder.tv_remark.setText(remark);
            } else {
                viewHolder.tv_remark.setText("");
            }

            String sDate = CommonValidation.getNonNullStringCustom(stList.get(pos).getActualHomeworkSubmittedDate(), "No Date");
            viewHolder.tvdate.setText(sDate);

            String picUrl = stList.get(pos).getsPic();
            // Loads the student photo at 80×80, using the shared user image setting from
            // `CommonPicasso`.
            CommonPicasso.showImageWithPicasso(context, viewHolder.studentimg, picUrl, 80, 80, CommonPicasso.user);

            // The listener captures the bind-time `pos`; it updates the student's selected flag
            // and status, recounts, and submits that single student.
            viewHolder.chkSelected.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    SwitchCompat cb = (SwitchCompat) v;
                    stList.get(pos).setSelected(cb.isChecked());

                    stList.get(pos).setStatus(cb.isChecked() ? "1" : "0");
                    AdminCheckHomeworkAdapter.this.notifyDataSetChanged();

                    if (cb.isChecked()) {

                        viewHolder.marked.setText("Was marked as Complete");
                        viewHolder.marked.setTextColor(context.getResources().getColor(R.color.colorPrimary));

                        // Both branches recount and submit the same way; they differ only in the
                        // label text and its color.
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

            // Each indicator is tinted green when its value has non-blank text and red otherwise;
            // audio and video are tinted but get no click action here.
            changeImageBackgroundColor(stList.get(pos).getAttachment(), viewHolder.btn_attachments);
            changeImageBackgroundColor(stList.get(pos).getWriting(), viewHolder.btn_writing);
            changeImageBackgroundColor(stList.get(pos).getImage(), viewHolder.btn_image);
            changeImageBackgroundColor(stList.get(pos).getAudio(), viewHolder.btn_audio);
            changeImageBackgroundColor(stList.get(pos).getVideo(), viewHolder.btn_video);
            changeImageBackgroundColor(stList.get(pos).getLink(), viewHolder.btn_link);

            viewHolder.btn_attachments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myAttachment(stList.get(pos).getAttachment());
                }
            });
            viewHolder.btn_writing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myWritingView(stList.get(pos).getWriting());
                }
            });
            viewHolder.btn_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myImagesView(stList.get(pos).getImage());
                }
            });
            viewHolder.btn_link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myLinkRedirect(stList.get(pos).getLink());
                }
            });

            // The server's status text picks the color of the status marker.
            String student_stutus = CommonValidation.getNonNullStringCustom(stList.get(pos).getStudent_stutus(), "");
            viewHolder.setHomeworkStatus(student_stutus, viewHolder.homework_status);
        }

        @Override
        public int getItemCount() {
            return stList.size();
        }

        public List<AdminStudentAssignmentData> getStudentist() {
            return stList;
        }

        /**
         * `SRC_ATOP` tints the drawn icon pixels, so only the icon takes the color, not its
         * bounds; blank or whitespace-only paths count as absent.
         */
        private void changeImageBackgroundColor(String path, ImageView imageView) {

            path = CommonValidation.getNonNullStringCustom(path, "");

            if (path.trim().length() != 0) {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.green), android.graphics.PorterDuff.Mode.SRC_ATOP);
            } else {
                imageView.setColorFilter(ContextCompat.getColor(context, R.color.red), android.graphics.PorterDuff.Mode.SRC_ATOP);
            }

        }

        /**
         * An empty path only shows a toast; otherwise it hands the path to `DownloadFile` with its
         * two other arguments null, to fetch and open it.
         */
        public void myAttachment(String filepath) {

            filepath = CommonValidation.getNonNullStringCustom(filepath, "");

            if (filepath.isEmpty()) {
                CommonToast.showToast(context, "Attachment Not Uploaded");
                return;
            }

            DownloadFile downloadFile = new DownloadFile(context, filepath, null, null);
            downloadFile.downloadAndView();
        }

        /**
         * Shows the student's written answer as plain text in a message dialog.
         */
        public void myWritingView(String writing) {

            writing = CommonValidation.getNonNullStringCustom(writing, "");

            if (writing.isEmpty()) {
                CommonToast.showToast(context, "Writing not upload");
            } else {
                writing = CommonValidation.getNonNullStringCustom(writing, "");

                CommonDialogs.messageDialog(context, "Writing", writing);
            }
        }

        //For multiple images
        public void myImagesView(String image_paths) {
            Intent intent = new Intent(context, ViewMultiImages.class);

            image_paths = CommonValidation.getNonNullStringCustom(image_paths, "");

            if (!image_paths.isEmpty()) {
                image_paths = image_paths.replace("|-|", ",");
                List<String> image_path_list = Arrays.asList(image_paths.split("\\s*,\\s*"));

                ArrayList<String> image_list = new ArrayList<>(image_path_list);
                intent.putStringArrayListExtra("img_list", image_list);
                context.startActivity(intent);

            } else {
                CommonToast.showToast(context, "Image Not Uploaded");
            }
        }

        //For link redirect
        public void myLinkRedirect(String strLink) {

            strLink = CommonValidation.getNonNullStringCustom(strLink, "");

            if (strLink.isEmpty()) { // if strLink is empty
                CommonToast.showToast(context, "Link not added");
            } else {
                // create a new Intent and set the action to ACTION_VIEW
                Intent myIntent = new Intent(Intent.ACTION_VIEW);
                Uri data = Uri.parse(strLink);
                // set the data you got
                myIntent.setData(data);
                context.startActivity(myIntent);
            }
        }

        /**
         * Sends one student's check result after a loaded-data check and a rating range check. The
         * record has the pipe-separated fields home id, barcode, status, remark, subject id,
         * rating and star, followed by ",|". With home id "7", barcode "B1", status "1", subject
         * "3" and empty remark, rating and star, it reads "7|B1|1||3|||,|".
         */
        public void submit(int pos) {

            if (isDataLoaded) {

                AdminStudentAssignmentData st = stList.get(pos);

                String remark = CommonValidation.getNonNullStringCustom(st.getRemark(), "");
                String rating = CommonValidation.getNonNullStringCustom(st.getRating(), "");
                String star = CommonValidation.getNonNullStringCustom(st.getStar(), "");

                // `getStatus` is read without a null default; the toggle that leads here has just
                // set it to "1" or "0".
                String homeworklistdata = st.getStatus().equalsIgnoreCase("1") ? home_id + "|" + st.getBarcode() + "|1" + "|" + remark + "|" + st.getSubjectId() + "|" + rating + "|" + star + "|," + "|"
                        : home_id + "|" + st.getBarcode() + "|0" + "|" + remark + "|" + st.getSubjectId() + "|" + rating + "|" + star + "|," + "|";

                // Both values must be numeric text, or `parseInt` throws. With a maximum of 10, a
                // rating of 7 is submitted and 12 is rejected with a toast; with a maximum of 0,
                // only 0 passes.
                int currentMaxRatingPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(rating, "0"));
                int ratingOnPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(adminHomeworkData.getRatingOnPoint(), "0"));
                boolean isPointRightRating = isInRange(0, ratingOnPoint, currentMaxRatingPoint);

                Log.d("homeworklistdata2", homeworklistdata);
                Log.e("homeworklistdata2", homeworklistdata);

                if (isPointRightRating) {
                    submitCheckHomework(homeworklistdata);
                } else {
                    CommonToast.showToast(context, "Can not give Rating Point Max " + adminHomeworkData.getRatingOnPoint());
                }

            } else {
                Toast.makeText(context, "Data is not loaded yet !", Toast.LENGTH_SHORT).show();
            }

        }

        /**
         * Accepts bounds in either order, both ends inclusive: `isInRange(0, 10, 10)` is true and
         * `isInRange(0, -5, -3)` is true.
         */
        private boolean isInRange(int minRangeValue, int maxRangeValue, int targetValue) {
            return maxRangeValue > minRangeValue ? (targetValue >= minRangeValue && targetValue <= maxRangeValue) : (targetValue >= maxRangeValue && targetValue <= minRangeValue);
        }

        /**
         * Posts the record with 60-second timeouts and empty values for the last four parameters.
         * On success it reloads the whole list, which rebuilds the adapter and the counts.
         */
        public void submitCheckHomework(String homeworklistdata) {

            CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
            final String skillModuleApi = AppConfig.homework_att_api + "insert_teacher_checkhomeworkmobile/";

            CommonNetworking.getRetroClientCustomTimeout(context, skillModuleApi, false, 60L, 60L, 60L).create(AdminAssignmentApiInterface.class)
                    .submitHomeWorkDatatest(AppConfig.requestfrom, branch, academicyear, AppConfig.Android, username, homeworklistdata, "", "", "", "")
                    .enqueue(new Callback<AdminAssignmentJSONResponse>() {
                        @Override
                        public void onResponse(@NotNull Call<AdminAssignmentJSONResponse> call, @NotNull Response<AdminAssignmentJSONResponse> response) {

                            if (response.isSuccessful()) {

                                Boolean flag = response.body().getError();
                                CommonProgressDialog.dismissProgressDialog(progressDialog);

                                if (flag) {
                                    Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "Submitted successfully !", Toast.LENGTH_SHORT).show();
                                    loadJSON();
                                }
                            } else {

                                CommonProgressDialog.dismissProgressDialog(progressDialog);
                                CommonToast.serverErrorToast(context);
                            }
                        }

                        @Override
                        public void onFailure(@NotNull Call<AdminAssignmentJSONResponse> call, @NotNull Throwable t) {

                            CommonProgressDialog.dismissProgressDialog(progressDialog);
                            Log.d("Error", String.valueOf(t.getMessage()));

                            // for time out check
                            if (t instanceof SocketTimeoutException) {
                                CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                            }
                        }
                    });
        }

        /**
         * Checks the typed point value against the homework's maximum and stores the raw text as
         * the student's rating. Parse failures are caught, so non-numeric text is still stored and
         * is checked again in `submit`.
         */
        private class StarEditTextListener implements TextWatcher {
            private EditText editText;

            private int position;

            /**
             * Receives the field it reports errors on; this must be called before any text change,
             * as the ViewHolder constructor does.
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

                    String currentText = s.toString();
                    int currentValue = Integer.parseInt(CommonValidation.getNonNullStringCustom(currentText, "0"));

                    int ratingOnPoint = Integer.parseInt(CommonValidation.getNonNullStringCustom(attachmentSettingData.getRatingOnPoint(), "0"));
                    boolean isPointRightRating = isInRange(0, ratingOnPoint, currentValue);

                    if (isPointRightRating) {
                        editText.setError(null);
                    } else {
                        // With a maximum of 10, typing 15 shows "Max Point 10" on the field.
                        editText.setError("Max Point " + attachmentSettingData.getRatingOnPoint());
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // Runs even when the value was out of range or unparsable, so the stored rating
                // always mirrors the field's text.
                stList.get(position).setRating(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        }

        /**
         * Copies each remark edit into the student at the position last given by `updatePosition`.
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
         * Holds one row's views. The constructor hides the status label, remark field, switch,
         * rating bar, point field and every attachment button, and shows only the homework status
         * marker.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            public MyCustomEditTextListener myCustomEditTextListener;
            public StarEditTextListener starEditTextListener;

            public TextView tvName;
            public SwitchCompat chkSelected;
            public AdminStudentAssignmentData singlestudent;
            ImageView studentimg;
            RatingBar ratingBar;
            EditText tv_rating_on_point;

            ImageView btn_attachments;
            ImageView btn_writing;
            ImageView btn_image;
            ImageView btn_audio;
            ImageView btn_video;
            ImageView btn_link;
            TextView tvdate, marked;
            TextView tv_subject;
            TextView tv_rollno;

            EditText tv_remark;
            ImageView homework_status;


            public ViewHolder(View itemLayoutView, MyCustomEditTextListener myCustomEditTextListener,
                              StarEditTextListener starEditTextListener) {
                super(itemLayoutView);

                tvName = itemLayoutView.findViewById(R.id.tvName);
                tvdate = itemLayoutView.findViewById(R.id.tvdate);
                marked = itemLayoutView.findViewById(R.id.marked);
                marked.setVisibility(View.GONE);
                tv_subject = itemLayoutView.findViewById(R.id.tv_subject);
                tv_rollno = itemLayoutView.findViewById(R.id.tvRollNo);


                tv_remark = itemLayoutView.findViewById(R.id.tv_remark);
                tv_remark.setVisibility(View.GONE);

                chkSelected = itemLayoutView.findViewById(R.id.chkSelected2);
                chkSelected.setVisibility(View.GONE);
                studentimg = itemLayoutView.findViewById(R.id.student_image);

                // The remark watcher is attached once per holder; only its position changes on
                // each bind.
                this.myCustomEditTextListener = myCustomEditTextListener;
                tv_remark.addTextChangedListener(myCustomEditTextListener);

                btn_attachments = itemLayoutView.findViewById(R.id.btn_attachments);
                btn_writing = itemLayoutView.findViewById(R.id.btn_writing);
                btn_image = itemLayoutView.findViewById(R.id.btn_image);
                btn_audio = itemLayoutView.findViewById(R.id.btn_audio);
                btn_video = itemLayoutView.findViewById(R.id.btn_video);
                btn_link = itemLayoutView.findViewById(R.id.btn_link);
                ratingBar = itemLayoutView.findViewById(R.id.ratingBar);
                ratingBar.setVisibility(View.GONE);

                tv_rating_on_point = itemLayoutView.findViewById(R.id.tv_rating_on_point);
                tv_rating_on_point.setVisibility(View.GONE);


                this.starEditTextListener = starEditTextListener;
                starEditTextListener.setStarEditTextListener(tv_rating_on_point);
                tv_rating_on_point.addTextChangedListener(starEditTextListener);

                homework_status = itemLayoutView.findViewById(R.id.homework_status);
                homework_status.setVisibility(View.VISIBLE);


                // With the setting fixed at "No", all six attachment buttons start hidden; only
                // "yes" (any case) would show them.
                String attachmentList = "No";
                setAttachmentSetting(btn_attachments, attachmentList);
                setAttachmentSetting(btn_writing, attachmentList);
                setAttachmentSetting(btn_audio, attachmentList);
                setAttachmentSetting(btn_video, attachmentList);
                setAttachmentSetting(btn_image, attachmentList);
                setAttachmentSetting(btn_link, attachmentList);
            }

            private void setAttachmentSetting(ImageView textView, String status) {

                status = CommonValidation.getNonNullStringCustom(status, "");

                if (status.equalsIgnoreCase("yes")) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }

            /**
             * Maps the server's status text to a marker color: "Checked" green, "Submited" blue,
             * and "Not Submited", any other text or blank text red; the spellings are matched
             * exactly, ignoring case.
             */
            private void setHomeworkStatus(String status, ImageView textView) {

                status = CommonValidation.getNonNullStringCustom(status, "");

                if (status.trim().length() != 0) {

                    if (status.equalsIgnoreCase("Checked")) {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
                    } else if (status.equalsIgnoreCase("Submited")) {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.blue_600));
                    } else if (status.equalsIgnoreCase("Not Submited")) {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                    } else {
                        textView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
                    }

                } else
                    textView.setBackgroundColor(ContextCompat.getColor(context, R.color.red));

            }
        }
    }

    /**
     * Recounts completed students and writes null statuses back as "0" as it goes. With 5 students
     * and 3 marked "1", it shows "3 / 5" and unchecks select-all; with all 5 marked, it shows "5 /
     * 5" and checks it. `size` is used only for the displayed total.
     */
    public void changeCount(List<AdminStudentAssignmentData> studentist, TextView tvcount,
                            int size) {
        int cnt2 = 0;

        for (int i = 0; i < studentist.size(); i++) {

            AdminStudentAssignmentData singlestudent = studentist.get(i);
            String status = CommonValidation.getNonNullStringCustom(singlestudent.getStatus(), defaultCheckAllStatus);

            singlestudent.setStatus(status);

            if (status.equalsIgnoreCase("1"))
                cnt2++;
        }

        if (cnt2 == studentist.size()) {

            checkboxSelectAll.setChecked(true);
        } else {

            checkboxSelectAll.setChecked(false);
        }

        tvcount.setText(cnt2 + " / " + size);
    }

    /**
     * Same inclusive, order-independent bounds check as the adapter's copy.
     */
    private boolean isInRange(int minRangeValue, int maxRangeValue, int targetValue) {
        return maxRangeValue > minRangeValue ? (targetValue >= minRangeValue && targetValue <= maxRangeValue) : (targetValue >= maxRangeValue && targetValue <= minRangeValue);
    }

    /**
     * Reuses the shared dialog as the download progress display; the title carries the file count.
     */
    public void updateProgress(int progress_num, String title, String message) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setProgress(progress_num);
    }

    /**
     * Receives messages from the download service through the handler. A progress message carries
     * a String array of current file, total files and percent. For example, {"2","5","40"} shows
     * "Downloading File 2 of 5" at 40.
     */
    CustomHandler.AppReceiver appReceiver = new CustomHandler.AppReceiver() {
        @Override
        public void onReceiveResult(Message message) {
            switch (message.what) {
                case 0: // progress update
                    String data[] = (String[]) message.obj;
                    String progress_msg = "Downloading File " + data[0] + " of " + data[1];
                    // The percent arrives as text and must parse as an int, or this throws.
                    int progress = Integer.parseInt(data[2]);
                    updateProgress(progress, progress_msg, "Please Wait...");
                    break;
                // Completion has no `break`, so it falls through and dismisses the dialog just as
                // a failure does.
                case 1: // completed
                    CommonToast.showToast(context, "File Download Successfully");
                case 2: // failed
                    progressDialog.dismiss();
                    break;
            }
        }
    };

    /**
     * Built at field initialization, before any view exists, so it is ready when the service is
     * started.
     */
    CustomHandler handler = new CustomHandler(appReceiver);

    /**
     * Prepares a horizontal 0–100 progress dialog. If the shared dialog is not showing, it is
     * replaced by a new instance, which later spinner use in `loadJSON` then reuses. A dialog that
     * is still showing is reconfigured, dismissed and shown again. Any exception is printed, not
     * thrown.
     */
    public void showProgress(String message) {
        try {
            if (!progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
            }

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
     * True only when external storage reports the mounted state.
     */
    private boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Asks the host activity for write access to external storage.
     */
    private void requestPermission(Context context) {

        ActivityCompat.requestPermissions(((Activity) context), new String[]{WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    private boolean checkPermission(Context context) {

        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts the download only when the user taps "Yes"; "No" just closes the dialog.
     */
    private void confirmDownloadDialog(ArrayList<String> download_file_list) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage("Are you sure you want to 'Download All' Attachments ?" + "\n\n");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                startIntentService(download_file_list);
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        alertDialogBuilder.show();
    }

    /**
     * Shows the progress dialog first, then starts the service with a `Messenger` around `handler`
     * under "handler" and the paths under "d_list". Changing these keys changes what the service
     * receives under those names.
     */
    public void startIntentService(ArrayList<String> download_file_list) {

        showProgress("Download file");
        Intent intent = new Intent(context, CustomIntentService.class);
        intent.putExtra("handler", new Messenger(handler));
        intent.putStringArrayListExtra("d_list", download_file_list);
        context.startService(intent);
        Log.d("download file list", download_file_list.toString());
    }

}
