/*
 * Runs a bottom-anchored panel where a student, or a parent for a child, submits or views parts of
 * one homework: file attachment, typed text, images, audio, video and a link. onCreate reads the
 * homework from the launching intent and the user from the local session, colours each button by
 * whether something is already submitted, and sends each tap either to a viewer (isView) or to
 * attachmentDialog. Picking runs through selectOpen, an external picker or editor, then
 * onActivityResult or the CommonAttachment listeners, which reopen the dialog with the choice.
 * File kinds go through uploadAttachmentWithProgress, which stores the server paths in
 * server_file_path, then submitStudentHomework posts the form and uploadMessageDialog closes the
 * activity with result 102. The fields selectedMethod, selectedData, file and withSelected carry
 * the current choice between these steps, so each step reads what the previous one left there.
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
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.AssignmentCommon;
import com.galrinix.milgrasp.Admin.AdminAssignmentAttachment.DownloadFile;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentHomeWork.HomeWorkData;
import com.galrinix.milgrasp.Student.StudentHomeWork.RequestInterfaceHomework;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class StudentAssignmentDialog extends AppCompatActivity {

    /**
     * One button per submission kind plus close; each is a TextView whose right-hand drawable
     * changeDrawableColor tints green or red.
     */
    TextView btnMyAttachment, btnMyWriting, btnMyImage, btnMyDrawing, btnMyAudio, btnMyVideo, btnMyLink, btnClose;
    CommonAttachment commonAttachment;
    Context context;
    Activity activity;
    ProgressDialog progressDialog;
    /**
     * Session values read once in onCreate from UserDataSQLite and sent as form fields with each
     * request.
     */
    String branch, academicyear, usertype, username, name;

    /**
     * isView is true for a kind when the homework already holds submitted content, which turns a
     * tap into viewing instead of uploading. withSelected is true once a file is picked for that
     * kind, and it gates the file parts and the upload.
     */
    Map<String, Boolean> isView, withSelected;
    /**
     * The homework passed in as the "data" extra. It is the source of the due date, subject, class
     * and existing submissions.
     */
    HomeWorkData homeWorkData;

    /**
     * Each label is a dialog title, a map key and the value compared case-insensitively against
     * selectedMethod. The writing kind is labelled "My Typing".
     */
    final String My_Attachment = "My Attachment", My_Writing = "My Typing", My_Image = "My Image", My_Drawing = "My Drawing", My_Audio = "My Audio", My_Link = "My Link", My_Video = "My Video";
    /**
     * selectedData holds, depending on the stage, a prompt, a chosen file name, typed HTML or a
     * link. selectedMethod is the kind whose dialog opened last. summerdata is the last HTML
     * returned by the editor, and it is fed back into the editor on the next edit.
     */
    String selectedData = "", imagePath = "", selectedMethod = "", summerdata = "";

    /**
     * Files picked for the current kind. Each selection replaces the list rather than adding to
     * it, and the size checks look only at index 0.
     */
    ArrayList<File> file = new ArrayList<>();


    /**
     * barcode and child_name come from the intent. barcode is sent as "childbarcode" for Parent
     * users and as "barcode" otherwise.
     */
    String barcode,child_name,homework_id = "", h_class = "";

    /**
     * Server-side path(s) returned by uploadAttachment; for images each result is appended with a
     * "|-|" separator, and the value is reset when each upload's responses arrive.
     */
    String server_file_path = "";

    boolean isPreparing = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_homework_attch);
        Intent intent = getIntent();
        // Every later step, from setData to each upload, reads homeWorkData, so the activity
        // relies on the "data" extra being present.
        if (intent != null) {
            homeWorkData = (HomeWorkData) intent.getSerializableExtra("data");
            // Copied out because almost every request sends the homework id and class.
            homework_id = homeWorkData.getId();
            h_class = homeWorkData.getClass_();
            child_name = intent.getStringExtra("child_name");
            barcode = intent.getStringExtra("childbarcode");
        }
        // Full width, height wrapped to content and gravity bottom make the activity sit like a
        // sheet along the bottom of the screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        context = this;
        activity = this;

        // Built with this activity so picker results arrive in onActivityResult and can be passed
        // on to it.
        commonAttachment = new CommonAttachment(context, activity);
        // A single ProgressDialog is shared by every request and by showProgress, updateProgress
        // and hideProgress.
        progressDialog = new ProgressDialog(context);
        UserDataSQLite dt = new UserDataSQLite(context);
        branch = dt.getBranch();
        academicyear = dt.getAcademicyear();
        usertype = dt.getUsertype();
        username = dt.getUsername();
        name = dt.getName();

        // Every kind starts as not submitted; setData at the end of onCreate overwrites these from
        // the homework data.
        isView = new HashMap<>();
        isView.put(My_Attachment, false);
        isView.put(My_Audio, false);
        isView.put(My_Drawing, false);
        isView.put(My_Image, false);
        isView.put(My_Link, false);
        isView.put(My_Video, false);
        isView.put(My_Writing, false);

        // Nothing is picked yet for any kind.
        withSelected = new HashMap<>();
        withSelected.put(My_Attachment, false);
        withSelected.put(My_Audio, false);
        withSelected.put(My_Drawing, false);
        withSelected.put(My_Image, false);
        withSelected.put(My_Link, false);
        withSelected.put(My_Video, false);
        withSelected.put(My_Writing, false);

        btnMyAttachment = findViewById(R.id.btnMyAttachment);
        btnMyWriting = findViewById(R.id.btnMyWriting);
        btnMyImage = findViewById(R.id.btnMyImage);
        btnMyDrawing = findViewById(R.id.btnMyDrawing);
        btnMyAudio = findViewById(R.id.btnMyAudio);
        btnMyVideo = findViewById(R.id.btnMyVideo);
        btnMyLink = findViewById(R.id.btnMyLink);
        btnClose = findViewById(R.id.btnClose);

        // Each submit button first calls checkSubmissionDate, which returns true and shows an
        // alert once the deadline has passed. The tap then opens the existing submission if there
        // is one, or else the dialog with a prompt. The prompt must match one listed in the Upload
        // handler's guard.
        btnMyAttachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                // The keys were all filled above, so unboxing the Boolean never meets a missing
                // key.
                if (isView.get(My_Attachment)) {
                    viewDialog(My_Attachment);
                } else {
                    attachmentDialog(My_Attachment, "Select File", View.GONE, View.VISIBLE);
                }
            }
        });
        btnMyWriting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                if (isView.get(My_Writing)) {
                    viewDialog(My_Writing);
                } else {
                    attachmentDialog(My_Writing, "Enter", View.GONE, View.VISIBLE);
                }
            }
        });
        btnMyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                if (isView.get(My_Image)) {
                    viewDialog(My_Image);
                } else {
                    attachmentDialog(My_Image, "Select Image", View.GONE, View.VISIBLE);
                }
            }
        });

        btnMyAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                if (isView.get(My_Audio)) {
                    viewDialog(My_Audio);
                } else {
                    attachmentDialog(My_Audio, "Select Audio", View.GONE, View.VISIBLE);
                }
            }
        });

        btnMyVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                if (isView.get(My_Video)) {
                    viewDialog(My_Video);
                } else {
                    attachmentDialog(My_Video, "Select Video", View.GONE, View.VISIBLE);
                }

            }
        });
        btnMyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkSubmissionDate()) return;
                if (isView.get(My_Link)) {
                    viewDialog(My_Link);
                } else {
                    // The link kind hides both Clear and Open because the link is typed straight
                    // into the field.
                    attachmentDialog(My_Link, "Paste Your Link", View.GONE, View.GONE);
                }
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StudentAssignmentDialog.this.finish();
            }
        });

        // A single-file pick marks the current kind as selected, replaces the file list and
        // reopens that kind's dialog with Clear shown and Open hidden. Its content is the file
        // name, which is no prompt, so the Upload guard lets it through. For example, picking
        // essay.pdf under My Attachment reopens "My Attachment" showing essay.pdf.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file1, String imgPath, String name) {
                withSelected.put(selectedMethod, true);
                file.clear();
                file.add(file1);
                imagePath = imgPath;
                selectedData = name;
                attachmentDialog(selectedMethod, selectedData, View.VISIBLE, View.GONE);
            }
        });
        // A multi-image pick stores the files and goes to imageCropper instead of reopening the
        // dialog. The dialog returns in onActivityResult under request 101.
        commonAttachment.setOnMultiFileSelectedListener(new CommonAttachment.OnMultiFileSelectedListener() {
            @Override
            public void onSelected(ArrayList<File> files, ArrayList<String> imgPaths, String name) {
                withSelected.put(selectedMethod, true);
                file.clear();
                file.addAll(files);
                imagePath = "";
                selectedData = name;
                imageCropper();
            }
        });
        // Runs last because it sets visibility and colours on the buttons bound above.
        setData();
    }


    /**
     * Builds a fresh dialog on each call and records header_title in selectedMethod, which every
     * later step reads. digController sets Clear's visibility and viewController sets Open's.
     * Callers pass GONE, VISIBLE before a pick and VISIBLE, GONE after one.
     */
    public void attachmentDialog(String header_title, String content, int digController, int viewController) {
        selectedMethod = header_title;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_assignment_attachment_view_student, null);
        final TextView tvTitle = dialogView.findViewById(R.id.tvTitle);

        final EditText tv_selected_content = dialogView.findViewById(R.id.tv_selected_content);
        final View btnOpen = dialogView.findViewById(R.id.btnOpen);
        final Button btnClear = dialogView.findViewById(R.id.btnClear);
        final Button btnUpload = dialogView.findViewById(R.id.btnUpload);
        final Button btnClose = dialogView.findViewById(R.id.btnClose);

        dialogBuilder.setView(dialogView);
        final AlertDialog b = dialogBuilder.create();
        b.show();
        tvTitle.setText(header_title);
        // For writing, content is editor HTML, shown parsed. While it is still the "Enter" prompt,
        // tapping the field closes the dialog and opens the editor.
        if (selectedMethod.equalsIgnoreCase(My_Writing)) {
            tv_selected_content.setText(CommonHTMLParser.getParsedHTML(content));
            if (content.equalsIgnoreCase("Enter")) {
                tv_selected_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        b.dismiss();
                        selectOpen(selectedMethod);
                    }
                });
            }
        } else if (selectedMethod.equalsIgnoreCase(My_Link)) {
            // For a link, the prompt goes in as a hint and not as text, so an untouched field is
            // empty and the guard stops the upload.
            tv_selected_content.setFocusable(true);
            tv_selected_content.requestFocus();
            tv_selected_content.setHint(content);
        } else {
            // For the file kinds, content is either the prompt or the chosen file name.
            tv_selected_content.setText(content);
        }
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
                selectOpen(selectedMethod);
            }
        });
        // Clearing resets withSelected and empties the field, so Upload is refused; the file list
        // itself is left as it was.
        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClear.setVisibility(View.GONE);
                btnOpen.setVisibility(View.VISIBLE);
                withSelected.put(selectedMethod, false);
                tv_selected_content.setText("");
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b.dismiss();
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The prompt strings double as "nothing chosen yet" markers, so changing the
                // prompt text here without changing it where the dialog is opened would let an
                // empty upload through.
                if (content.equalsIgnoreCase("Select File") || content.equalsIgnoreCase("Enter") || content.equalsIgnoreCase("Select Image") ||
                        content.equalsIgnoreCase("Select Audio") || content.equalsIgnoreCase("Select Video") ||
                        tv_selected_content.getText().toString().isEmpty()) {
                    CommonToast.showToast(context, "kindly upload the homework first.");
                    return;
                }
                // The four file kinds take the two-step path of file upload and then form submit.
                // Writing and link skip straight to the form submit.
                if (selectedMethod.equalsIgnoreCase(My_Attachment) || selectedMethod.equalsIgnoreCase(My_Image) || selectedMethod.equalsIgnoreCase(My_Audio) || selectedMethod.equalsIgnoreCase(My_Video)) {
                    uploadAttachmentWithProgress();
                } else if (selectedMethod.equalsIgnoreCase(My_Writing)) {
                    submitStudentHomework();
                } else if (selectedMethod.equalsIgnoreCase(My_Link)) {
                    // The typed link is read only here, because the field is the only place it
                    // exists before it is sent.
                    selectedData = tv_selected_content.getText().toString();
                    if (!isValidURL(selectedData)) {
                        CommonToast.showToast(context, "Invalid Link");
                        // Returning before dismiss keeps the dialog open so the link can be
                        // corrected.
                        return;
                    }
                    submitStudentHomework();
                }
                // Dismissed once the request has started; the request callbacks report the
                // outcome.
                b.dismiss();
            }
        });


        // The Clear and Open visibilities are applied after all the listeners are set.
        btnClear.setVisibility(digController);
        btnOpen.setVisibility(viewController);
    }

    /**
     * Before launching a picker, selectedData is reset to that kind's prompt, so a cancelled pick
     * reopens the dialog still showing the prompt. Writing clears it and starts the editor under
     * request 13, seeded with the previous summerdata. The link kind has no branch, so nothing
     * opens for it.
     */
    public void selectOpen(String method) {
        if (method.equalsIgnoreCase(My_Attachment)) {
            selectedData = "Select File";
            commonAttachment.openFileIntentWithExtension(true, AssignmentCommon.getFileExtensionList());
        } else if (method.equalsIgnoreCase(My_Writing)) {
            selectedData = "";
            Intent intent = new Intent(activity, SummerNoteEdit.class);
            intent.putExtra("datatoedit", summerdata);
            intent.putExtra("mod", "edit");
            startActivityForResult(intent, 13);
        } else if (method.equalsIgnoreCase(My_Image)) {
            selectedData = "Select Image";
            // The image picker is asked with the argument 5.
            commonAttachment.openMultiImageIntent(5);
        } else if (method.equalsIgnoreCase(My_Audio)) {
            selectedData = "Select Audio";
            commonAttachment.openAudioIntent();
        } else if (method.equalsIgnoreCase(My_Video)) {
            selectedData = "Select Video";
            commonAttachment.openVideoIntent();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 13 is the editor. On RESULT_OK with "summerdata", the HTML goes into
        // selectedData, which is what gets submitted, and into summerdata, which is reused next
        // time. The dialog then reopens with the HTML as its content.
        if (requestCode == 13) {
            if (resultCode == RESULT_OK) {
                if (data.hasExtra("summerdata")) {
                    Log.d("summerdata", data.getExtras().getString("summerdata"));
                    selectedData = data.getExtras().getString("summerdata");
                    summerdata = data.getExtras().getString("summerdata");

                    attachmentDialog(selectedMethod, summerdata, View.GONE, View.VISIBLE);
                }
            } else {
                // selectOpen emptied selectedData before launching the editor, so a cancelled edit
                // normally reopens the dialog with the "Enter" prompt.
                if (selectedData.isEmpty()) attachmentDialog(selectedMethod, "Enter", View.GONE, View.VISIBLE);
                else attachmentDialog(selectedMethod, selectedData, View.GONE, View.VISIBLE);
            }
        } else if (requestCode == 101) {
            if (resultCode == 102) {
                if (data != null) {
                    // Get selected files from the returned intent
                    ArrayList<File> files = (ArrayList<File>) data.getSerializableExtra("file_list");
                    if (files != null) {
                        withSelected.put(selectedMethod, true);
                        file.clear();
                        file.addAll(files);
                        imagePath = "";
                        // The summary becomes the dialog content. Three returned files give "3
                        // images selected", which passes the Upload guard.
                        selectedData = String.format(Locale.getDefault(), "%d images selected", files.size());
                        attachmentDialog(selectedMethod, selectedData, View.VISIBLE, View.GONE);
                    }
                }
            } else {
                attachmentDialog(selectedMethod, selectedData, View.GONE, View.VISIBLE);
            }
        } else if (requestCode == 0) {
            // Request code 0 only reopens the dialog with whatever selectedData currently holds.
            attachmentDialog(selectedMethod, selectedData, View.GONE, View.VISIBLE);
        } else commonAttachment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * atchVisibility shows only the attachment, writing, image and link buttons the homework
     * enables. setFileStatus colours all seven buttons and fills isView.
     */
    public void setData() {
        atchVisibility(btnMyAttachment, homeWorkData.getStudentUploadAttachment());
        atchVisibility(btnMyWriting, homeWorkData.getHoStuWriting());
        atchVisibility(btnMyImage, homeWorkData.getHoImage());
        atchVisibility(btnMyLink, homeWorkData.getHoLink());

        setFileStatus(btnMyAttachment, homeWorkData.getStuattachment(), My_Attachment);
        setFileStatus(btnMyWriting, homeWorkData.getHowriting(), My_Writing);
        setFileStatus(btnMyImage, homeWorkData.getStuimage(), My_Image);
        setFileStatus(btnMyDrawing, homeWorkData.getStudrawingBoard(), My_Drawing);
        setFileStatus(btnMyAudio, homeWorkData.getStuaudio(), My_Audio);
        setFileStatus(btnMyVideo, homeWorkData.getStuvideo(), My_Video);
        setFileStatus(btnMyLink, homeWorkData.getStulink(), My_Link);
    }

    public void atchVisibility(TextView tv, String status) {
        // A null status becomes "" and so hides the button. Only "yes" in any letter case shows
        // it.
        status = CommonValidation.getNonNullStringCustom(status, "");
        if (status.equalsIgnoreCase("yes")) tv.setVisibility(View.VISIBLE);
        else tv.setVisibility(View.GONE);
    }

    /**
     * A stored filename that is null or empty means nothing is submitted: red, and the dialog
     * opens on tap. Anything else means submitted: green, and a tap shows it.
     */
    public void setFileStatus(TextView tv, String filename, String method) {
        filename = CommonValidation.getNonNullStringCustom(filename, "");
        if (!filename.isEmpty()) {
            isView.put(method, true);
            changeDrawableColor(tv, R.color.green);
        } else {
            isView.put(method, false);
            changeDrawableColor(tv, R.color.red);
        }
    }

    public void changeDrawableColor(TextView tv, int color) {
        Drawable[] drawables;
        // Setting the left, top and bottom slots to 0 leaves only the right drawable non-null, so
        // the loop tints just that one.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_file_available, 0);
        drawables = tv.getCompoundDrawables();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                Drawable wrapDrawable = drawable;
                // mutate gives this view its own drawable state, so the tint does not leak into
                // other views that share the same drawable.
                wrapDrawable.mutate();
                wrapDrawable.setColorFilter(getResources().getColor(color), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * Sends one multipart request to studentHomeworkUpload through studentUpload. It carries the
     * session fields and, when a file is picked, only the first file as "file". A response without
     * the error flag closes the activity.
     */
    public void upload() {
        progressDialog.setTitle("Uploading");
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // checkFileLimit runs only when a file was picked, so file.get(0) is never reached with an
        // empty list.
        if (withSelected.get(selectedMethod) && commonAttachment.checkFileLimit(file.get(0))) {
            commonAttachment.alertFileLimit();
            return;
        }
        Map<String, RequestBody> part = new HashMap<>();
        part.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        part.put("branch", CommonNetworking.toRequestBody(branch));
        part.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        part.put("username", CommonNetworking.toRequestBody(username));
        part.put("usertype", CommonNetworking.toRequestBody(usertype));
        part.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        part.put("name", CommonNetworking.toRequestBody(name));
        part.put("atthomeworkid", CommonNetworking.toRequestBody(homework_id));
        part.put("request", CommonNetworking.toRequestBody(getUploadRequestType(selectedMethod)));
        part.put("classnamest", CommonNetworking.toRequestBody(h_class));
        if (My_Writing.equalsIgnoreCase(selectedMethod)) {
            part.put("writing", CommonNetworking.toRequestBody(selectedData));
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (withSelected.get(selectedMethod)) {
            part.put("withfile", CommonNetworking.toRequestBody("yes"));
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file.get(0));
            parts.add(MultipartBody.Part.createFormData("file", file.get(0).getName(), fileBody));
        }
        String URL = AppConfig.homework_att_api + "studentHomeworkUpload/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        RequestInterfaceHomework homeHomework = retrofit.create(RequestInterfaceHomework.class);
        homeHomework.studentUpload(parts, part).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        // A true error flag shows a failure toast. An exception here, such as from
                        // a missing body, falls to the catch and shows the server error toast.
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "Upload Failed");
                        } else {
                            CommonToast.showToast(context, "Upload successfully!");
                            StudentAssignmentDialog.this.finish();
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
     * Maps a label to the "request" value the server expects. Drawing or an empty selectedMethod
     * match nothing and give "".
     */
    public String getUploadRequestType(String method) {
        String ht = "";
        if (method.equalsIgnoreCase(My_Attachment)) {
            ht = "Attchment";
        } else if (method.equalsIgnoreCase(My_Writing)) {
            ht = "Writing";
        } else if (method.equalsIgnoreCase(My_Image)) {
            ht = "Images";
        } else if (method.equalsIgnoreCase(My_Link)) {
            ht = "Link";
        } else if (method.equalsIgnoreCase(My_Audio)) {
            ht = "Audio";
        } else if (method.equalsIgnoreCase(My_Video)) {
            ht = "Video";
        }
        return ht;
    }


    /**
     * Opens what is already submitted for a kind. Audio, video and drawing match no branch, so
     * nothing opens for them.
     */
    public void isView(String method) {
        if (method.equalsIgnoreCase(My_Attachment)) {
            DownloadFile df = new DownloadFile(context, homeWorkData.getStuattachment(), null, null);
            df.downloadAndView();
        } else if (method.equalsIgnoreCase(My_Writing)) {
            CommonDialogs.messageDialog(context, "Writing", CommonValidation.getNonNullStringCustom(homeWorkData.getHowriting(), ""));
        } else if (method.equalsIgnoreCase(My_Image)) {
            Intent viewIntent = new Intent(context, ViewMultiImages.class);
            // Stored image paths are joined by "|-|". Those separators become commas and the
            // string is split with the spaces around each comma trimmed. For example,
            // "a.jpg|-|b.jpg|-|" becomes "a.jpg,b.jpg,", and String.split drops the trailing empty
            // piece, leaving two paths.
            List<String> items = Arrays.asList(homeWorkData.getStuimage().replace("|-|", ",").split("\\s*,\\s*"));
            viewIntent.putStringArrayListExtra("img_list", new ArrayList<>(items));
            startActivity(viewIntent);
        } else if (method.equalsIgnoreCase(My_Link)) {
            String link = CommonValidation.getNonNullStringCustom(homeWorkData.getStulink(), "");
            Intent view = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
            startActivity(view);
        }
    }

    public void viewDialog(String method) {
        isView(method);
    }

    /**
     * Sends every picked file under the field "file", along with subject and child fields, to
     * studentHomeworkUpload through FileUploader, showing a horizontal progress bar. onFinish
     * shows each response string as a toast.
     */
    public void uploadWithProgress() {
        if (withSelected.get(selectedMethod) && commonAttachment.checkFileLimit(file.get(0))) {
            commonAttachment.alertFileLimit();
            return;
        }
        Map<String, RequestBody> part = new HashMap<>();
        part.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        part.put("branch", CommonNetworking.toRequestBody(branch));
        part.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        part.put("username", CommonNetworking.toRequestBody(username));
        part.put("usertype", CommonNetworking.toRequestBody(usertype));
        part.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        part.put("name", CommonNetworking.toRequestBody(name));
        if (usertype.equals("Parent")) {
            part.put("childbarcode", CommonNetworking.toRequestBody(barcode));
        } else {
            part.put("barcode", CommonNetworking.toRequestBody(barcode));
        }
        part.put("atthomeworkid", CommonNetworking.toRequestBody(homework_id));
        part.put("classnamest", CommonNetworking.toRequestBody(h_class));
        part.put("subject_id", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(homeWorkData.getSubjectId(), "")));
        part.put("subject_name", CommonNetworking.toRequestBody(CommonValidation.getNonNullStringCustom(homeWorkData.getSubjectname(), "")));
        part.put("request", CommonNetworking.toRequestBody(getUploadRequestType(selectedMethod)));

        if (My_Writing.equalsIgnoreCase(selectedMethod)) {
            part.put("writing", CommonNetworking.toRequestBody(selectedData));
        } else if (My_Link.equalsIgnoreCase(selectedMethod)) {
            part.put("linkupload", CommonNetworking.toRequestBody(selectedData));
        }



        // Sized from the file list even when nothing is selected; in that case the array keeps its
        // length but holds only nulls.
        File[] filepath = new File[file.size()];
        if (withSelected.get(selectedMethod)) {
            part.put("withfile", CommonNetworking.toRequestBody("yes"));
            for (int j = 0; j < file.size(); j++) {
                filepath[j] = file.get(j);
            }
        }
        showProgress("Uploading ...");
        String URL = AppConfig.homework_att_api + "studentHomeworkUpload/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        new FileUploader(retrofit).uploadFiles("file", filepath, part, new FileUploader.FileUploaderCallback() {
            @Override
            public void onError() {
                StudentAssignmentDialog.this.hideProgress();
            }

            @Override
            public void onFinish(String[] response) {
                StudentAssignmentDialog.this.hideProgress();
                for (int i = 0; i < response.length; i++) {
                    final String res = response[i];
                    CommonToast.showToast(context, res);
                    Log.e("RESPONSE " + i, "" + response[i]);
                }
            }

            @Override
            public void onProgressUpdate(int currentpercent, int totalpercent, int msgNumber, int totalFiles) {
                // The file number is msgNumber halved with integer division, so msgNumber 4 and 5
                // both show "Uploading file 2".
                int fileNumber = msgNumber / 2;
                updateProgress(totalpercent, "Uploading file " + fileNumber, "");
                Log.e("Progress Status", currentpercent + " " + totalpercent + " " + (fileNumber));
            }
        });
    }


    /**
     * The title carries the message and the message line carries the size text; setProgress only
     * draws a bar in the horizontal style that showProgress sets.
     */
    public void updateProgress(int val, String message, String size) {
        progressDialog.setTitle(message);
        progressDialog.setMessage(size);
        progressDialog.setProgress(val);
    }

    /**
     * Switches the shared dialog to a horizontal bar out of 100. If it is already showing it is
     * dismissed and shown again, so the new settings apply. Any exception is only printed.
     */
    public void showProgress(String message) {
        try {
            ProgressDialog progressBar;
            progressBar = progressDialog;
            progressBar.setCancelable(false);
            progressBar.setTitle("Please wait");
            progressBar.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressBar.setMax(100);
            progressBar.setMessage(message);
            if (progressBar.isShowing()) {
                progressBar.dismiss();
            }
            progressBar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when showing; any exception is only printed.
     */
    public void hideProgress() {
        try {
            ProgressDialog progressBar = progressDialog;
            if (progressBar.isShowing()) progressBar.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadMessageDialog(String msg) {
        // Removes every "My" from the label, so "My Image" with "Successfully" gives " Image
        // Submit Successfully", with a leading space.
        msg = selectedMethod.replace("My", "") + " Submit " + msg;
        String finalMsg = msg;
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Homework");
        builder.setMessage(finalMsg);
        builder.setPositiveButton("Submit", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The Submit button hands result 102 back to the caller, closes the activity and
                // repeats the message as a toast.
                StudentAssignmentDialog.this.setResult(102);
                StudentAssignmentDialog.this.finish();
                CommonToast.showToast(context, finalMsg);
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Passes the picked files' absolute paths as "list" and waits for request 101, which
     * onActivityResult handles.
     */
    public void imageCropper() {
        Intent intent = new Intent(context, CustomViewImageTabsActivity.class);
        ArrayList<String> imgList = new ArrayList();
        for (int j = 0; j < file.size(); j++) {
            imgList.add(file.get(j).getAbsolutePath());
        }
        intent.putStringArrayListExtra("list", imgList);
        startActivityForResult(intent, 101);
    }


    /**
     * First step for the file kinds: upload the files to uploadAttachment, then submit the
     * returned paths. It stops with a toast when nothing is picked, and with the size alert when
     * the first file is over the limit; later files are not checked.
     */
    public void uploadAttachmentWithProgress() {
        if (!withSelected.get(selectedMethod)) {
            CommonToast.showToast(context, "Please Select File");
            return;
        }
        if (withSelected.get(selectedMethod) && commonAttachment.checkFileLimit(file.get(0))) {
            commonAttachment.alertFileLimit();
            return;
        }
        Map<String, RequestBody> part = new HashMap<>();
        part.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        if (usertype.equals("Parent")) {
            // A parent submits under the child's name and anyone else under the session name.
            // Spaces become underscores, so "Ann Lee" is sent as "Ann_Lee".
            part.put("student_name", CommonNetworking.toRequestBody(child_name.replaceAll(" ", "_")));
        }else {
            part.put("student_name", CommonNetworking.toRequestBody(name.replaceAll(" ", "_")));
        }
        part.put("subject_name", CommonNetworking.toRequestBody(homeWorkData.getSubjectname().replaceAll(" ", "_")));
        part.put("class_name", CommonNetworking.toRequestBody(homeWorkData.get_class().replaceAll(" ", "_")));
        part.put("toinsert", CommonNetworking.toRequestBody("HomeworkAttachment"));

        part.put("withfile", CommonNetworking.toRequestBody("yes"));
        File[] filepath = new File[file.size()];

        for (int j = 0; j < file.size(); j++) {
            filepath[j] = file.get(j);

        }

        showProgress("Uploading ...");
        long connectTimeout = 60, readTimeout = 60, writeTimeout = 60;

        // The base URL is "" because uploadFiles receives the full endpoint. The connect, read and
        // write timeouts are each 60.
        Retrofit retrofit = CommonNetworking.getRetroClientCustomTimeout(context, "", false, connectTimeout, readTimeout, writeTimeout);

        new FileUploader(retrofit).uploadFiles(AppConfig.homework_att_api + "uploadAttachment/", "userfile", filepath, part, new FileUploader.FileUploaderCallback() {
            @Override
            public void onError() {
                // An error only hides the progress; no form is submitted.
                StudentAssignmentDialog.this.hideProgress();
            }

            @Override
            public void onFinish(String[] response) {
                StudentAssignmentDialog.this.hideProgress();
                // Cleared first so that paths from an earlier upload are not resent.
                server_file_path = "";
                for (int i = 0; i < response.length; i++) {
                    final String res = response[i];
                    Log.e("RESPONSE " + i, "" + response[i]);
                    try {
                        JSONObject respose_json = new JSONObject(res);
                        // Images collect every "result" with a "|-|" after each, so x.jpg and
                        // y.jpg give "x.jpg|-|y.jpg|-|". The other kinds keep only the last
                        // response's path.
                        if (selectedMethod.equalsIgnoreCase(My_Image))
                            server_file_path += respose_json.getString("result") + "|-|";
                        else
                            server_file_path = respose_json.getString("result");
                    } catch (Exception e) {
                        CommonToast.somethingWentWrong(context);
                        e.printStackTrace();
                        // A response that is not JSON or lacks "result" stops here, before
                        // submitStudentHomework runs.
                        return;
                    }
                }
                // Runs only after every response has parsed, so the form carries the full set of
                // paths.
                submitStudentHomework();
            }

            @Override
            public void onProgressUpdate(int currentpercent, int totalpercent, int msgNumber, int indexNumber) {
                int fileNumber = msgNumber;
                // An odd indexNumber shows "Preparing" and an even one shows "Uploading".
                // msgNumber is shown unchanged as the file number.
                if (indexNumber % 2 != 0)
                    updateProgress(totalpercent, "Preparing  file " + fileNumber, "");
                else
                    updateProgress(totalpercent, "Uploading file " + fileNumber, "");
                Log.e("Progress Status", currentpercent + " " + totalpercent + " " + (fileNumber) + " " + indexNumber);
            }
        });
    }

    /**
     * Posts only form fields, with no file parts, to studentHomeworkUpload. The content field
     * depends on selectedMethod: the server paths for the file kinds, the HTML for writing, the
     * URL for a link. Every outcome is reported through uploadMessageDialog or a toast.
     */
    public void submitStudentHomework() {
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();
        Map<String, String> part = new HashMap<>();
        part.put("requestfrom", AppConfig.requestfrom);
        part.put("branch", branch);
        part.put("academicyear", academicyear);
        part.put("username", username);
        part.put("usertype", usertype);
        part.put("mobileos", AppConfig.Android);
        part.put("name", name);
        if (usertype.equals("Parent")) {
            part.put("childbarcode", barcode);
        } else {
            part.put("barcode", barcode);
        }
        part.put("classnamest", h_class);
        part.put("subject_id", CommonValidation.getNonNullStringCustom(homeWorkData.getSubjectId(), ""));
        part.put("atthomeworkid", homework_id);
        part.put("request", getUploadRequestType(selectedMethod));
        // This repeats the classnamest key with the same value, so the map keeps a single entry.
        part.put("classnamest", h_class);
        if (My_Attachment.equalsIgnoreCase(selectedMethod) || My_Image.equalsIgnoreCase(selectedMethod) || My_Audio.equalsIgnoreCase(selectedMethod) || My_Video.equalsIgnoreCase(selectedMethod)) {
            part.put("filename", server_file_path);
        } else if (My_Writing.equalsIgnoreCase(selectedMethod)) {
            part.put("writing", selectedData);
        } else if (My_Link.equalsIgnoreCase(selectedMethod)) {
            part.put("linkupload", selectedData);
        }
        String URL = AppConfig.homework_att_api + "studentHomeworkUpload/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        RequestInterfaceHomework homeHomework = retrofit.create(RequestInterfaceHomework.class);
        homeHomework.submitStudentHomework(part).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getError()) {
                            uploadMessageDialog("Failed");
                        } else {
                            // Attachment and image also need a non-empty server_file_path before
                            // the submission is called successful. Audio and video succeed on the
                            // server's flag alone.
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
     * Resets the current selection; withSelected is left unchanged.
     */
    public void clear() {
        selectedMethod = "";
        selectedData = "";
        file.clear();
    }

    /**
     * Returns true, after showing an alert, only when late submission is "No" in any letter case
     * and the current time is strictly after the due date and time. A time equal to or before the
     * deadline returns false. Any exception, such as a null setting or a date string that will not
     * parse, also returns false, so the tap goes ahead.
     */
    public boolean checkSubmissionDate() {
        try {
            if (homeWorkData.getAllowAfterDueDateSubmission().equalsIgnoreCase("No")) {
                // The pattern is day/month/year followed by a 12-hour time and AM/PM marker. No
                // locale is given, so the device's default locale decides how the marker is
                // parsed.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa");
                Date date1 = Calendar.getInstance().getTime();
                String subdate = CommonValidation.getNonNullStringCustom(homeWorkData.getSubDate(), "");
                String subtime = CommonValidation.getNonNullStringCustom(homeWorkData.getSubTime(), "");
                Date date2 = dateFormat.parse(subdate + " " + subtime);
                Log.e("date", "The date 1 is: " + dateFormat.format(date1));
                Log.e("date", "The date 2 is: " + dateFormat.format(date2));
                if (date1.compareTo(date2) > 0) {
                    Log.e("date", "Date 1 occurs after Date 2");
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Homework");
                    builder.setMessage("Homework submission date : " + subdate + " " + subtime + " is over.");
                    builder.setPositiveButton("close", null);
                    builder.show();
                    return true;
                } else if (date1.compareTo(date2) < 0) {
                    Log.e("date", "Date 1 occurs before Date 2");
                    return false;
                } else if (date1.compareTo(date2) == 0) {
                    Log.e("date", "Both dates are equal");
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the same form as submitStudentHomework, but to deleteAttachment through the same
     * interface method. Only attachment and image add the filename. Any successful HTTP response
     * closes the activity, whichever toast it shows.
     */
    public void deleteStudentHomework() {
        progressDialog.setTitle("Loading");
        progressDialog.setMessage("Please Wait....");
        progressDialog.show();
        Map<String, String> part = new HashMap<>();
        part.put("requestfrom", AppConfig.requestfrom);
        part.put("branch", branch);
        part.put("academicyear", academicyear);
        part.put("username", username);
        part.put("usertype", usertype);
        part.put("mobileos", AppConfig.Android);
        part.put("name", name);
        if (usertype.equals("Parent")) {
            part.put("childbarcode", barcode);
        } else {
            part.put("barcode", barcode);
        }
        part.put("classnamest", h_class);
        part.put("subject_id", CommonValidation.getNonNullStringCustom(homeWorkData.getSubjectId(), ""));
        part.put("atthomeworkid", homework_id);
        part.put("request", getUploadRequestType(selectedMethod));
        part.put("classnamest", h_class);
        if (My_Attachment.equalsIgnoreCase(selectedMethod) || My_Image.equalsIgnoreCase(selectedMethod)) {
            part.put("filename", server_file_path);
        } else if (My_Writing.equalsIgnoreCase(selectedMethod)) {
            part.put("writing", selectedData);
        } else if (My_Link.equalsIgnoreCase(selectedMethod)) {
            part.put("linkupload", selectedData);
        }
        String URL = AppConfig.homework_att_api + "deleteAttachment/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, URL, false);
        RequestInterfaceHomework homeHomework = retrofit.create(RequestInterfaceHomework.class);
        homeHomework.submitStudentHomework(part).enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    try {
                        if (response.body().getError()) {
                            CommonToast.showToast(context, "Failed To Delete.");
                        } else {
                            CommonToast.showToast(context, "Homework Remove successfully!");
                        }
                        StudentAssignmentDialog.this.finish();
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

    public boolean isValidURL(String url) {
        try {
            new java.net.URL(url).toURI();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
