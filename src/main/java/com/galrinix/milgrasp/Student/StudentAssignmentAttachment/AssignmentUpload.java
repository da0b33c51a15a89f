/*
 * Runs a student's or parent's submission of one assignment. setHomeworkUpload picks the first
 * submission type the assignment marks "yes". It then either opens work already stored for that
 * type or shows an input dialog, unless the due date has passed. The dialog, the picker callbacks
 * and onActivityResult talk through shared fields (selectedMethod, selectedData, file,
 * summerdata), and each pick reopens the dialog with the new content. Pressing Upload hands files
 * to Amzon_upload, gathers the returned paths in server_file_path, and then submitStudentHomework
 * posts the form; a result dialog tells the listener and refreshes or closes the host screen. The
 * host activity must pass its onActivityResult calls here, and most methods need the fields that
 * setHomeworkUpload fills.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AdminAssignmentApiInterface;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.DownloadFile;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AssignmentUpload {

    Context context;
    Activity activity;
    /**
     * Created in setHomeworkUpload, so it is null before that call; onActivityResult checks for
     * null before handing results to it.
     */
    CommonAttachment commonAttachment;
    /**
     * One dialog shared by the upload progress display and the final submit request; showProgress
     * switches it to a horizontal 0–100 bar.
     */
    ProgressDialog progressDialog;

    /**
     * child_name and barcode come from the caller. The other fields come from UserDataSQLite in
     * setHomeworkUpload and decide whose name and barcode go into each request.
     */
    String username, usertype, branch, academicyear, name, child_name, barcode;
    /**
     * These labels are the keys of isView and withSelected, the dialog titles, and the values held
     * in selectedMethod. Every comparison against them ignores case.
     */
    final String My_Attachment = "My Attachment";
    final String My_Writing = "My Typing";
    final String My_Image = "My Image";
    final String My_Drawing = "My Drawing";
    final String My_Audio = "My Audio";
    final String My_Link = "My Link";
    final String My_Video = "My Video";

    /**
     * selectedMethod is the label of the dialog last opened. selectedData holds a prompt, a file
     * name, an image count, the writing HTML or a link. summerdata is the last editor output.
     * server_file_path collects the stored paths of uploaded files.
     */
    String selectedMethod = "", selectedData = "", imagePath = "", summerdata = "", server_file_path = "";
    /**
     * Per type, true when the assignment record already holds a non-empty stored submission of
     * that type (set by setFileStatus).
     */
    Map<String, Boolean> isView;
    /**
     * Per type, true while a file or image set has been picked and not cleared; the upload methods
     * refuse to run when the entry is false.
     */
    Map<String, Boolean> withSelected;

    AssignmentData homeWorkData;
    /**
     * Files currently picked; every selection clears the list before adding, so it holds only the
     * latest pick.
     */
    ArrayList<File> file = new ArrayList<>();
    String homework_id = "", h_class = "";
    private OnUploadCompletedListener onUploadCompletedListener;

    boolean isPreparing = true;

    /**
     * The cast means the context must be an Activity, otherwise construction throws
     * ClassCastException; the Activity is needed for startActivityForResult and finish.
     */
    public AssignmentUpload(Context context) {
        this.context = context;
        this.activity = (Activity) context;
    }

    /**
     * Called with false when the server reported an error or handling the result threw; true
     * otherwise.
     */
    public interface OnUploadCompletedListener {
        void onCompleted(boolean status);
    }

    public void setOnUploadCompletedListener(OnUploadCompletedListener onUploadCompletedListener) {
        this.onUploadCompletedListener = onUploadCompletedListener;
    }

    /**
     * Must be called once per assignment before the user interacts. It resets both maps to false
     * for all seven labels, reloads the session values and immediately shows the first dialog.
     */
    public void setHomeworkUpload(AssignmentData homeWorkData, String child_name, String barcode) {

        this.homeWorkData = homeWorkData;
        homework_id = homeWorkData.getId();
        h_class = homeWorkData.getClass_();
        this.child_name = child_name;
        this.barcode = barcode;
        // A fresh CommonAttachment and ProgressDialog are made on every call, so listeners
        // registered on an earlier instance no longer fire.
        commonAttachment = new CommonAttachment(context, activity);
        progressDialog = new ProgressDialog(context);
        UserDataSQLite sqlite = new UserDataSQLite(context);

        branch = sqlite.getBranch();
        academicyear = sqlite.getAcademicyear();
        usertype = sqlite.getUsertype();
        username = sqlite.getUsername();
        name = sqlite.getName();

        isView = new HashMap<>();
        isView.put(My_Attachment, false);
        isView.put(My_Audio, false);
        isView.put(My_Drawing, false);
        isView.put(My_Image, false);
        isView.put(My_Link, false);
        isView.put(My_Video, false);
        isView.put(My_Writing, false);

        withSelected = new HashMap<>();
        withSelected.put(My_Attachment, false);
        withSelected.put(My_Audio, false);
        withSelected.put(My_Drawing, false);
        withSelected.put(My_Image, false);
        withSelected.put(My_Link, false);
        withSelected.put(My_Video, false);
        withSelected.put(My_Writing, false);


        // Runs after both maps exist, because setFileStatus writes into isView.
        setData();

        // Only the first type flagged "yes" is handled, in this order: attachment, writing, image,
        // audio, video, link. My_Drawing is never offered here even though its flag is tracked.
        if (isVisibleHwType(homeWorkData.getStudentUploadAttachment())) {
            if (isView.get(My_Attachment)) {
                viewDialog(My_Attachment);
            } else {
                // checkSubmissionDate shows its own "is over" alert and returns true. Returning
                // here also skips registering the picker listeners below. Viewing stored work is
                // not date-checked.
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Attachment, "Select File", View.GONE, View.VISIBLE);
            }
        } else if (isVisibleHwType(homeWorkData.getHoStuWriting())) {
            if (isView.get(My_Writing)) {
                viewDialog(My_Writing);
            } else {
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Writing, "Enter", View.GONE, View.GONE);
            }
        } else if (isVisibleHwType(homeWorkData.getHoImage())) {
            if (isView.get(My_Image)) {
                viewDialog(My_Image);
            } else {
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Image, "Select Image", View.GONE, View.VISIBLE);
            }
        } else if (isVisibleHwType(homeWorkData.getHoAudio())) {
            if (isView.get(My_Audio)) {
                viewDialog(My_Audio);
            } else {
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Audio, "Select Audio", View.GONE, View.VISIBLE);
            }
        } else if (isVisibleHwType(homeWorkData.getHoVideo())) {
            if (isView.get(My_Video)) {
                viewDialog(My_Video);
            } else {
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Video, "Select Video", View.GONE, View.VISIBLE);
            }
        } else if (isVisibleHwType(homeWorkData.getHoLink())) {
            if (isView.get(My_Link)) {
                viewDialog(My_Link);
            } else {
                if (checkSubmissionDate()) return;
                attachmentDialog(My_Link, "Paste Your Link", View.GONE, View.GONE);
            }
        }

        // A single-file pick marks the type as selected, replaces the file list, and reopens the
        // dialog showing the file name with Clear visible and Open hidden.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file, String imgPath, String fileName) {
                withSelected.put(selectedMethod, true);
                AssignmentUpload.this.file.clear();
                AssignmentUpload.this.file.add(file);
                imagePath = imgPath;
                selectedData = fileName;
                attachmentDialog(selectedMethod, selectedData, View.VISIBLE, View.GONE);
            }
        });

        // For a multi-image pick the count text becomes selectedData, and imagePath is blanked
        // because there is no single preview path.
        commonAttachment.setOnMultiFileSelectedListener(new CommonAttachment.OnMultiFileSelectedListener() {
            @Override
            public void onSelected(ArrayList<File> files, ArrayList<String> imgPaths, String fileCount) {
                withSelected.put(selectedMethod, true);
                AssignmentUpload.this.file.clear();
                AssignmentUpload.this.file.addAll(files);
                imagePath = "";
                selectedData = fileCount;
                attachmentDialog(selectedMethod, selectedData, View.VISIBLE, View.GONE);
            }
        });

        // On a failed pick the dialog reopens as the image dialog with its "Select Image" prompt,
        // whatever type was being picked.
        commonAttachment.setOnFailureListener(new CommonAttachment.OnFailureListener() {
            @Override
            public void onFailure() {
                CommonToast.showToast(context, "File Not Found");
                attachmentDialog(My_Image, "Select Image", View.GONE, View.VISIBLE);
            }
        });

    }

    /**
     * Builds a new non-cancelable dialog on each call. title becomes selectedMethod so later
     * callbacks know the type; clear and open set the Clear and Open button visibility. For
     * example, after picking report.pdf for "My Attachment" the call is ("My Attachment",
     * "report.pdf", VISIBLE, GONE), which shows the name with only Clear offered.
     */
    public void attachmentDialog(String title, String selectedContent, int clear, int open) {
        selectedMethod = title;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_assignment_attachment_view_student, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tvTitle);
        final EditText tv_selected_content = (EditText) v.findViewById(R.id.tv_selected_content);
        LinearLayout btnOpen = (LinearLayout) v.findViewById(R.id.btnOpen);
        Button btnClear = (Button) v.findViewById(R.id.btnClear);
        Button btnUpload = (Button) v.findViewById(R.id.btnUpload);
        Button btnClose = (Button) v.findViewById(R.id.btnClose);

        builder.setView(v);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        tvTitle.setText(title);

        // Writing is stored as HTML, so it is parsed for display. Tapping the field closes this
        // dialog and reopens the editor with the current text.
        if (selectedMethod.equalsIgnoreCase(My_Writing)) {
            tv_selected_content.setText(CommonHTMLParser.getParsedHTML(selectedContent));
            tv_selected_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                    selectOpen(selectedMethod);
                }
            });
        } else if (selectedMethod.equalsIgnoreCase(My_Link)) {
            // For links the passed text is only a hint, so the field starts empty and the typed
            // value is read when Upload is pressed.
            tv_selected_content.setFocusable(true);
            tv_selected_content.requestFocus();
            tv_selected_content.setHint(selectedContent);
        } else {
            tv_selected_content.setText(selectedContent);
        }

        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                selectOpen(selectedMethod);
            }
        });

        // Clearing swaps the buttons back and marks the type unselected. The file list is kept,
        // but an empty field blocks Upload.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClear.setVisibility(View.GONE);
                btnOpen.setVisibility(View.VISIBLE);

                withSelected.put(selectedMethod, false);
                tv_selected_content.setText("");
            }
        });

        // Clearing summerdata makes the next writing editor open blank.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                summerdata = "";
                alertDialog.dismiss();
            }
        });

        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedContent is the value passed when this dialog was built. A prompt string
                // or "0 images selected" means nothing has been chosen yet. The empty-field test
                // also catches text removed by Clear or a link left blank.
                if (selectedContent.equalsIgnoreCase("Select File")
                        || selectedContent.equalsIgnoreCase("Enter")
                        || selectedContent.equalsIgnoreCase("Select Image")
                        || selectedContent.equalsIgnoreCase("Select Audio")
                        || selectedContent.equalsIgnoreCase("Select Video")
                        || selectedContent.equalsIgnoreCase("0 images selected")
                        || tv_selected_content.getText().toString().isEmpty()) {

                    CommonToast.showToast(context, "kindly upload the Assignment first.");
                    return;
                }
                // Images go through the multi-file path; attachment, audio and video go through
                // the single-file path. Writing and links carry no file, so they go straight to
                // the form submit.
                if (selectedMethod.equalsIgnoreCase(My_Image)) {
                    uploadMultiFileS3();
                } else if (selectedMethod.equalsIgnoreCase(My_Attachment) || selectedMethod.equalsIgnoreCase(My_Audio) || selectedMethod.equalsIgnoreCase(My_Video)) {
                    uploadFileS3();
                } else if (selectedMethod.equalsIgnoreCase(My_Writing)) {
                    submitStudentHomework();
                } else if (selectedMethod.equalsIgnoreCase(My_Link)) {
                    // The link is taken from the field at press time and checked with isValidURL;
                    // on a bad link the dialog stays open because the return skips the dismiss.
                    selectedData = tv_selected_content.getText().toString();
                    if (!isValidURL(selectedData)) {
                        CommonToast.showToast(context, "Invalid Link");
                        return;
                    }
                    submitStudentHomework();
                }
                // Reached only after a request was started; each guard above returns first and
                // leaves the dialog open for correction.
                alertDialog.dismiss();
            }
        });

        // Visibility is applied after the listeners are attached, using the values the caller
        // chose.
        btnClear.setVisibility(clear);
        btnOpen.setVisibility(open);

    }

    /**
     * Resets selectedData to the type's prompt before launching a picker, so a cancelled pick
     * reopens the dialog with the prompt. Writing opens SummerNoteEdit with request code 13 and
     * the current summerdata. Link and drawing have no branch here, so Open does nothing for them.
     */
    public void selectOpen(String selectedMethod) {
        if (selectedMethod.equalsIgnoreCase(My_Attachment)) {
            selectedData = "Select File";
            commonAttachment.openFileIntentWithExtension(true, AssignmentCommon.getFileExtensionList());
        } else if (selectedMethod.equalsIgnoreCase(My_Writing)) {
            selectedData = "";
            Intent intent = new Intent(activity, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerdata);
            intent.putExtra("mod", "edit");
            activity.startActivityForResult(intent, 13);
        } else if (selectedMethod.equalsIgnoreCase(My_Image)) {
            selectedData = "Select Image";
            commonAttachment.openMultiImageIntent(5);
        } else if (selectedMethod.equalsIgnoreCase(My_Audio)) {
            selectedData = "Select Audio";
            commonAttachment.openAudioIntent();
        } else if (selectedMethod.equalsIgnoreCase(My_Video)) {
            selectedData = "Select Video";
            commonAttachment.openVideoIntent();
        }
    }

    /**
     * Request 13 is the writing editor, 101 is the image screen started by imageCropper, and 0
     * reopens the dialog unchanged. Any other code is passed to CommonAttachment, which calls back
     * through the listeners set in setHomeworkUpload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 13) {
            // On any other result the dialog is reopened with the
            // earlier writing, or with the "Enter" prompt if there was none.
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK but no "summerdata" extra, no dialog is reopened.
                if (data.hasExtra("summerdata")) {
                    Log.d("summerdata", data.getExtras().getString("summerdata"));
                    summerdata = data.getExtras().getString("summerdata");
                    selectedData = summerdata;
                    attachmentDialog(selectedMethod, summerdata, View.GONE, View.GONE);
                }
            } else {
                if (selectedData.isEmpty()) {
                    attachmentDialog(selectedMethod, "Enter", View.GONE, View.GONE);
                } else {
                    attachmentDialog(selectedMethod, selectedData, View.GONE, View.GONE);
                }
            }
        } else if (requestCode == 101) {
            // The image screen reports success with result code 102 and the new list under
            // "file_list"; any other result reopens the dialog with Open available.
            if (resultCode == 102) {
                if (data != null) {
                    ArrayList<File> imagelist = (ArrayList<File>) data.getSerializableExtra("file_list");
                    if (imagelist != null) {
                        withSelected.put(selectedMethod, true);
                        file.clear();
                        file.addAll(imagelist);
                        imagePath = "";
                        // For example, a returned list of three files gives "3 images selected",
                        // which is shown and later passes the Upload guard.
                        selectedData = String.format(Locale.getDefault(), "%d images selected", imagelist.size());
                        attachmentDialog(selectedMethod, selectedData, View.VISIBLE, View.GONE);
                    }
                }
            } else {
                attachmentDialog(selectedMethod, selectedData, View.GONE, View.VISIBLE);
            }
        } else if (requestCode == 0) {
            attachmentDialog(selectedMethod, selectedData, View.GONE, View.VISIBLE);
        } else if (commonAttachment != null) {
            // Ignored when setHomeworkUpload has not run yet.
            commonAttachment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Fills isView from the seven stored-path fields of the record, including drawing.
     */
    public void setData() {
        setFileStatus(homeWorkData.getStuattachment(), My_Attachment);
        setFileStatus(homeWorkData.getHowriting(), My_Writing);
        setFileStatus(homeWorkData.getStuimage(), My_Image);
        setFileStatus(homeWorkData.getStudrawingBoard(), My_Drawing);
        setFileStatus(homeWorkData.getStuaudio(), My_Audio);
        setFileStatus(homeWorkData.getStuvideo(), My_Video);
        setFileStatus(homeWorkData.getStulink(), My_Link);
    }

    /**
     * Shows the view only when the flag equals "yes" in any case; anything else, including the ""
     * fallback, hides it.
     */
    public void atchVisibility(TextView tv, String technicalData) {
        if (CommonValidation.getNonNullStringCustom(technicalData, "").equalsIgnoreCase("yes")) {
            tv.setVisibility(View.VISIBLE);
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the flag equals "yes" ignoring case, for example "YES" or "Yes"; "no" or the
     * "" fallback gives false.
     */
    public boolean isVisibleHwType(String mAttachment) {
        if (CommonValidation.getNonNullStringCustom(mAttachment, "").equalsIgnoreCase("yes")) {
            return true;
        }
        return false;
    }

    /**
     * Any non-empty stored path counts as already submitted for that type.
     */
    public void setFileStatus(String server_path, String type) {
        if (!CommonValidation.getNonNullStringCustom(server_path, "").isEmpty()) {
            isView.put(type, true);
        } else {
            isView.put(type, false);
        }
    }

    /**
     * Sets the ic_file_available icon on the right, then tints every compound drawable. mutate()
     * gives each drawable its own state, so the tint does not reach other views sharing the same
     * resource.
     */
    public void changeDrawableColor(TextView textView, int color) {
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file_available, 0);
        Drawable[] temp = textView.getCompoundDrawables();
        for (Drawable tempItem : temp) {
            if (tempItem != null) {
                tempItem.mutate();
                tempItem.setColorFilter(context.getResources().getColor(color), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * The returned words are sent verbatim as the "request" field of the submit form. A label with
     * no branch here, such as My_Drawing, gives "".
     */
    public String getUploadRequestType(String selectedMaped) {
        if (selectedMaped.equalsIgnoreCase(My_Attachment)) {
            return "Attchment";
        } else if (selectedMaped.equalsIgnoreCase(My_Writing)) {
            return "Writing";
        } else if (selectedMaped.equalsIgnoreCase(My_Image)) {
            return "Images";
        } else if (selectedMaped.equalsIgnoreCase(My_Link)) {
            return "Link";
        } else if (selectedMaped.equalsIgnoreCase(My_Audio)) {
            return "Audio";
        } else if (selectedMaped.equalsIgnoreCase(My_Video)) {
            return "Video";
        }

        return "";
    }

    /**
     * Opens the stored submission for a type. Files are downloaded and viewed through
     * DownloadFile, writing appears in a message dialog, images open in ViewMultiImages and links
     * go to an ACTION_VIEW intent.
     */
    public void isView(String type) {
        if (type.equalsIgnoreCase(My_Attachment)) {
            DownloadFile downloadFile = new DownloadFile(context, homeWorkData.getStuattachment(), null, null);
            downloadFile.downloadAndView();
        } else if (type.equalsIgnoreCase(My_Writing)) {
            CommonDialogs.messageDialog(context, "Writing", CommonValidation.getNonNullStringCustom(homeWorkData.getHowriting(), ""));
        } else if (type.equalsIgnoreCase(My_Image)) {
            Intent intent = new Intent(context, ViewMultiImages.class);
            // Stored image paths are joined with "|-|". Turning each separator into a comma and
            // splitting with optional spaces makes "a.jpg|-|b.jpg" into the list [a.jpg, b.jpg].
            List<String> list = Arrays.asList(homeWorkData.getStuimage().replace("|-|", ",").split("\\s*,\\s*"));
            intent.putStringArrayListExtra("img_list", new ArrayList<>(list));
            context.startActivity(intent);
        } else if (type.equalsIgnoreCase(My_Link)) {
            String url = CommonValidation.getNonNullStringCustom(homeWorkData.getStulink(), "");
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } else if (type.equalsIgnoreCase(My_Audio)) {
            DownloadFile downloadFile = new DownloadFile(context, homeWorkData.getStuaudio(), null, null);
            downloadFile.downloadAndView();
        } else if (type.equalsIgnoreCase(My_Video)) {
            DownloadFile downloadFile = new DownloadFile(context, homeWorkData.getStuvideo(), null, null);
            downloadFile.downloadAndView();
        }
    }

    public void viewDialog(final String type) {
        isView(type);
    }

    /**
     * Changes the text and bar of a dialog already shown by showProgress.
     */
    public void updateProgress(int progress, String title, String msg) {
        progressDialog.setTitle(title);
        progressDialog.setMessage(msg);
        progressDialog.setProgress(progress);
    }

    /**
     * If the dialog is already up it is dismissed and shown again, so the new message and bar
     * settings apply. Exceptions are printed, not thrown, so a failed show does not stop the
     * upload.
     */
    public void showProgress(String msg) {
        try {
            progressDialog.setCancelable(false);
            progressDialog.setTitle("Please wait");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMax(100);
            progressDialog.setMessage(msg);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideProgress() {
        try {
            if (progressDialog.isShowing()) progressDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the message by removing "My" from the label, so "My Image" with "Successfully" reads
     * " Image Submit Successfully". The listener, refresh or finish run only when the "Submit"
     * button is pressed.
     */
    public void uploadMessageDialog(final String status) {
        String msg = selectedMethod.replace("My", "") + " Submit " + status;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(AssignmentCommon.feature_name);
        builder.setMessage(msg);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    if (onUploadCompletedListener != null) {
                        if (status.equalsIgnoreCase("Failed")) {
                            onUploadCompletedListener.onCompleted(false);
                        } else {
                            onUploadCompletedListener.onCompleted(true);
                        }
                    }
                    // Inside StudentAssignment the list is refreshed in place. Inside
                    // StudentAssignmentDetailView the screen closes with result code 102 so its
                    // caller can react.
                    if (context instanceof StudentAssignment) {
                        ((StudentAssignment) context).onRefresh();
                    } else if (context instanceof StudentAssignmentDetailView) {
                        activity.setResult(102);
                        activity.finish();
                    }
                } catch (Exception e) {
                    if (onUploadCompletedListener != null)
                        onUploadCompletedListener.onCompleted(false);
                    e.printStackTrace();
                }
                CommonToast.showToast(context, msg);
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Passes the absolute paths of the picked files; the edited list comes back through
     * onActivityResult with request code 101.
     */
    public void imageCropper() {
        Intent intent = new Intent(context, CustomViewImageTabsActivity.class);
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < file.size(); i++) {
            imgs.add(file.get(i).getAbsolutePath());
        }
        intent.putStringArrayListExtra("list", imgs);
        activity.startActivityForResult(intent, 101);
    }


    /**
     * Sends the picked files as one multipart request through FileUploader, with a 60-second
     * client timeout. It then builds server_file_path from the "result" field of each response and
     * submits the form. Only the first file is checked against the size limit.
     */
    public void uploadAttachmentWithProgress() {
        // Cleared first so paths from an earlier upload are not carried into this submission.
        server_file_path = "";
        if (!withSelected.get(selectedMethod)) {
            CommonToast.showToast(context, "Please Select File");
            return;
        }
        if (withSelected.get(selectedMethod)) {
            if (commonAttachment.checkFileLimit(file.get(0))) {
                commonAttachment.alertFileLimit();
                return;
            }
        }

        Map<String, RequestBody> fileupload = new HashMap<>();
        fileupload.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));

        // A parent submits under the child's name, others under their own. Spaces become
        // underscores, so "A B" is sent as "A_B".
        if (usertype.equals("Parent")) {
            fileupload.put("student_name", CommonNetworking.toRequestBody(child_name.replaceAll(" ", "_")));
        } else {
            fileupload.put("student_name", CommonNetworking.toRequestBody(name.replaceAll(" ", "_")));
        }

        fileupload.put("subject_name", CommonNetworking.toRequestBody(homeWorkData.getSubjectname().replaceAll(" ", "_")));
        fileupload.put("class_name", CommonNetworking.toRequestBody(homeWorkData.get_class().replaceAll(" ", "_")));
        fileupload.put("toinsert", CommonNetworking.toRequestBody("HomeworkAttachment"));
        fileupload.put("withfile", CommonNetworking.toRequestBody("yes"));

        // FileUploader takes an array, so the list is copied in order.
        File[] files = new File[file.size()];
        for (int i = 0; i < file.size(); i++) {
            files[i] = file.get(i);
        }

        showProgress("Uploading ...");

        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, "", false, 60, 60, 60);
        FileUploader fileUploader = new FileUploader(retrofit);
        fileUploader.uploadFiles(AppConfig.homework_att_api + "uploadAttachment/", "userfile", files, fileupload, new FileUploader.FileUploaderCallback() {
            @Override
            public void onError() {
                hideProgress();
            }

            @Override
            public void onFinish(String[] responses) {
                hideProgress();
                // A response that fails to parse shows an error and returns without submitting, so
                // no partial path list reaches the server.
                for (int i = 0; i < responses.length; i++) {
                    String res = responses[i];
                    Log.e("RESPONSE " + i, "" + responses[i]);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        if (selectedMethod.equalsIgnoreCase(My_Image)) {
                            // For images the paths are joined with "|-|" and no separator follows
                            // the last one, so three responses give "p1|-|p2|-|p3". Other types
                            // keep only the last response's result.
                            if (responses.length - 1 == i) {
                                server_file_path += jsonObject.getString("result");
                            } else {
                                server_file_path += jsonObject.getString("result") + "|-|";
                            }
                        } else {
                            server_file_path = jsonObject.getString("result");
                        }

                    } catch (Exception e) {
                        CommonToast.somethingWentWrong(context);
                        e.printStackTrace();
                        return;
                    }
                }
                submitStudentHomework();
            }

            @Override
            public void onProgressUpdate(int currentpercent, int totalpercent, int type, int indexNumber) {
                // The title says "Preparing" for odd indexNumber and "Uploading" for even.
                // totalpercent drives the 0–100 bar.
                if (indexNumber % 2 != 0) {
                    updateProgress(totalpercent, "Preparing  file " + type, "");
                } else {
                    updateProgress(totalpercent, "Uploading file " + type, "");
                }
                Log.e("Progress Status", currentpercent + " " + totalpercent + " " + type + " " + indexNumber);
            }

        });

    }

    /**
     * Posts the submission form to the studentHomeworkUpload endpoint and reports the result with
     * uploadMessageDialog. File types send server_file_path as "filename", writing sends the HTML
     * in selectedData as "writing", and links send "linkupload".
     */
    public void submitStudentHomework() {
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();

        Map<String, String> submit_homework = new HashMap<>();
        submit_homework.put("requestfrom", AppConfig.requestfrom);
        submit_homework.put("branch", branch);
        submit_homework.put("academicyear", academicyear);
        submit_homework.put("username", username);
        submit_homework.put("usertype", usertype);
        submit_homework.put("mobileos", AppConfig.Android);
        submit_homework.put("name", name);
        // The server tells parent and student submissions apart by the key: "childbarcode" for
        // parents, "barcode" otherwise.
        if (usertype.equals("Parent")) {
            submit_homework.put("childbarcode", barcode);
        } else {
            submit_homework.put("barcode", barcode);
        }

        submit_homework.put("classnamest", h_class);
        submit_homework.put("subject_id", CommonValidation.getNonNullStringCustom(homeWorkData.getSubjectId(), ""));
        submit_homework.put("atthomeworkid", homework_id);
        submit_homework.put("request", getUploadRequestType(selectedMethod));
        submit_homework.put("classnamest", h_class);

        if (My_Attachment.equalsIgnoreCase(selectedMethod) || My_Image.equalsIgnoreCase(selectedMethod) || My_Audio.equalsIgnoreCase(selectedMethod) || My_Video.equalsIgnoreCase(selectedMethod)) {
            submit_homework.put("filename", server_file_path);
        } else if (My_Writing.equalsIgnoreCase(selectedMethod)) {
            submit_homework.put("writing", selectedData);
        } else if (My_Link.equalsIgnoreCase(selectedMethod)) {
            submit_homework.put("linkupload", selectedData);
        }

        // The full endpoint URL is given as the client base, and the form map is passed to
        // submitStudentHomework on the interface.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, AppConfig.homework_att_api + "studentHomeworkUpload/", false);
        AdminAssignmentApiInterface apiInterface = retrofit.create(AdminAssignmentApiInterface.class);
        Call<Result> call = apiInterface.submitStudentHomework(submit_homework);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // If the body is null, the call throws and the server-error toast shows
                        // instead of a result dialog.
                        if (response.body().getError()) {

                            uploadMessageDialog("Failed");

                        } else {
                            // Attachment and image submissions also count as failed when no file
                            // path was gathered, even if the server reported no error.
                            if (My_Attachment.equalsIgnoreCase(selectedMethod) || My_Image.equalsIgnoreCase(selectedMethod)) {
                                if (server_file_path.isEmpty()) {
                                    uploadMessageDialog("Failed");
                                } else {
                                    uploadMessageDialog("Successfully");
                                }
                            } else {
                                uploadMessageDialog("Successfully");
                            }
                        }

                    } catch (Exception e) {
                        CommonToast.serverErrorToast(context);
                        e.printStackTrace();
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                // Every network failure shows a generic error; a timeout also flashes a
                // slow-connection notice.
                Log.e("error", " " + t.getMessage());
                progressDialog.dismiss();
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                t.printStackTrace();
            }
        });

    }

    /**
     * Resets only the current type, text and files; withSelected and server_file_path keep their
     * values.
     */
    public void clear() {
        selectedMethod = "";
        selectedData = "";
        file.clear();
    }

    /**
     * Returns true, after showing an alert, only when late submission is set to "No" (any case)
     * and the current time is after the due date and time. Both before and exactly equal count as
     * in time. Any exception, such as a missing flag or text that does not match the pattern, is
     * caught and allows submission.
     */
    public boolean checkSubmissionDate() {
        try {
            if (homeWorkData.getAllowAfterDueDateSubmission().equalsIgnoreCase("No")) {
                // Date and time are joined with one space and must match this 12-hour pattern with
                // an AM/PM marker. It is parsed with the device's default locale.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                Date d = Calendar.getInstance().getTime(); // Get time now
                String SubDate = CommonValidation.getNonNullStringCustom(homeWorkData.getSubDate(), "");
                String SubTime = CommonValidation.getNonNullStringCustom(homeWorkData.getSubTime(), "");
                Date submissionTime = dateFormat.parse(SubDate + " " + SubTime);
                Log.e("date", "The date 1 is: " + dateFormat.format(d));
                Log.e("date", "The date 2 is: " + dateFormat.format(submissionTime));

                if (d.compareTo(submissionTime) > 0) {
                    Log.e("date", "Date 1 occurs after Date 2");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(AssignmentCommon.feature_name);
                    builder.setMessage(AssignmentCommon.feature_name + " submission date : " + SubDate + " " + SubTime + " is over.");
                    builder.setPositiveButton("close", null);
                    builder.show();
                    return true;
                } else if (d.compareTo(submissionTime) < 0) {
                    Log.e("date", "Date 1 occurs before Date 2");
                } else if (d.compareTo(submissionTime) == 0) {
                    Log.e("date", "Both dates are equal");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Valid only if java.net.URL accepts the text, which needs a known protocol prefix, and toURI
     * also accepts it; characters a URI forbids, such as spaces, make it fail.
     */
    public boolean isValidURL(String url) {
        try {
            URL u = new URL(url);
            u.toURI();
        } catch (Exception e) {
            return false;

        }
        return true;
    }

    // Single file upload for attachment, audio or video
    private void uploadFileS3() {
        // Uploads only the first picked file. Its folder name joins the user or child name,
        // subject and class, with spaces turned into underscores and "_1" added, so "A B", "Math",
        // "5 C" gives "A_B_Math_5_C_1".
        if (!withSelected.get(selectedMethod)) {
            CommonToast.showToast(context, "Please Select File");
            return;
        }
        if (withSelected.get(selectedMethod)) {
            if (commonAttachment.checkFileLimit(file.get(0))) {
                commonAttachment.alertFileLimit();
                return;
            }
        }
        File[] files = new File[file.size()];
        for (int i = 0; i < file.size(); i++) {
            files[i] = file.get(i);
        }
        String folderName = "";
        if (usertype.equals("Parent")) {
            folderName = child_name.replaceAll(" ", "_");
        } else {
            folderName = name.replaceAll(" ", "_");
        }
        folderName += "_" + homeWorkData.getSubjectname().replaceAll(" ", "_") + "_" + homeWorkData.get_class().replaceAll(" ", "_") + "_1";


        Amzon_upload amzon_upload = new Amzon_upload(context);
        // The value uploadFile returns is used at once as the stored name under
        // "./Upload/assignment/". The form is submitted only from stateSuccess; stateError clears
        // the path and shows an error.
        server_file_path = amzon_upload.uploadFile(files[0], "assignment", folderName);
        server_file_path = "./Upload/assignment/" + server_file_path;
        Log.e("showvideopath", "" + server_file_path);
        amzon_upload.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                submitStudentHomework();
            }

            @Override
            public void stateError() {
                server_file_path = "";
                CommonToast.somethingWentWrong(context);
            }
        });

    }

    // Multiple images upload
    private void uploadMultiFileS3() {
        // Every picked image is checked against the size limit before anything is sent, and the
        // first one over the limit stops the whole upload.
        if (!withSelected.get(selectedMethod)) {
            CommonToast.showToast(context, "Please Select File");
            return;
        }
        if (withSelected.get(selectedMethod)) {
            for (int i = 0; i < file.size(); i++) {
                if (commonAttachment.checkFileLimit(file.get(i))) {
                    commonAttachment.alertFileLimit();
                    return;
                }
            }
        }
        String folderName = "";
        if (usertype.equals("Parent")) {
            folderName = child_name.replaceAll(" ", "_");
        } else {
            folderName = name.replaceAll(" ", "_");
        }
        // Same folder naming as the single-file upload but without the "_1" suffix.
        folderName += "_" + homeWorkData.getSubjectname().replaceAll(" ", "_") + "_" + homeWorkData.get_class().replaceAll(" ", "_");


        Amzon_upload amzon_upload = new Amzon_upload(context);
        amzon_upload.uploadMultipleFile(file, "assignment", folderName);
        amzon_upload.setOnMultipleFileChanged(new Amzon_upload.OnMultipleFileChanged() {
            @Override
            public void stateSuccess(int position, String key) {
                Log.e("stateSuccess", position + "  " + key);
                // Each reported key is appended to server_file_path. Position 0 and a position
                // equal to the file count are added without a separator; any other key is followed
                // by "|-|".
                if (0 == position) {
                    server_file_path += key;
                } else if (file.size() == position) {
                    server_file_path += key;
                } else {
                    server_file_path += key + "|-|";
                }

            }

            @Override
            public void stateProgress(int progress) {
                Log.e("stateProgress", "" + progress);
            }

            @Override
            public void stateFinish() {
                Log.e("stateFinish", "Finish done upload successfully");
                // The form is submitted once, after Amzon_upload reports that the whole batch
                // finished.
                submitStudentHomework();
            }

            @Override
            public void stateError() {
                // On error the gathered paths are dropped and no submission is made.
                Log.e("stateFinish", "Error");
                server_file_path = "";
                CommonToast.somethingWentWrong(context);
            }
        });

    }

}
