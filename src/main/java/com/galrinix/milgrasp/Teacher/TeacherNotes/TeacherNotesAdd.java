/*
 * Lets a teacher attach one file, a camera photo or a picked document, give it a title, class and
 * subject, and upload it as a multipart request through Retrofit. onCreate wires the views, and
 * each class selection reloads the subject list. The file chooser dialog checks permissions and
 * then starts the camera or the picker. onActivityResult records the result in the shared path,
 * file, withfile and withcamerafile fields. The send button validates the form and calls
 * uploadNotes, which reads those fields, enqueues the request, and closes the activity once the
 * server answers.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonFile;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherNotesAdd extends AppCompatActivity {
    EditText ettitle;
    /**
     * Content Uri returned by the picker; only the request-code-105 branch sets it.
     */
    Uri uri;
    /**
     * The File that is uploaded: the camera branch of onActivityResult sets it, or uploadNotes
     * rebuilds it from path when withcamerafile is false.
     */
    java.io.File file;
    private static final int IMAGE_REQUEST_CODE = 1;
    /**
     * FileProvider.getUriForFile throws IllegalArgumentException unless this authority names a
     * provider whose configured paths cover the target file.
     */
    private static final String CAPTURE_IMAGE_FILE_PROVIDER = "com.galrinix.milgrasp.fileprovider";
    /**
     * Checked before the picker opens; if any are missing, PermissionsActivity is started instead
     * of the picker.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    PermissionsChecker checker;
    Button btn_add_notes;
    Context context;
    /**
     * withfile gates the send button, and withcamerafile tells uploadNotes which source to take
     * the File from. Both are set in onCreate, so unboxing them never meets null.
     */
    Boolean withfile, withcamerafile;
    /**
     * Shown while a request is in flight and dismissed in both Retrofit callbacks.
     */
    ProgressDialog progressDialog;

    Spinner sp_subject;
    SingleSpinnerSearchFinal sp_class;
    CommonSpinner commonSpinner;
    /**
     * Filled from UserDataSQLite in onCreate. path holds the filesystem path of the chosen file
     * and is set only by onActivityResult.
     */
    String branch, academicyear, usertype, path, username;
    UserDataSQLite userDataSQLite;
    /**
     * Maps the subject name shown in the spinner to the id that uploadNotes sends.
     */
    SubjectDDSP subjectDDSP;
    FloatingActionButton fabfilechooser;
    ImageView cross;
    TextView filename;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_notes_add);
        getSupportActionBar().setTitle("Add Notes");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        // Both flags start false, so pressing send shows noFilePopup until a chooser result
        // arrives.
        withfile = false;
        withcamerafile = false;
        progressDialog = new ProgressDialog(this);
        // Not cancelable, so Back cannot hide it while an upload runs.
        progressDialog.setCancelable(false);
        commonSpinner = new CommonSpinner(this);
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        subjectDDSP = new SubjectDDSP(context);
        checker = new PermissionsChecker(this);

        btn_add_notes = (Button) findViewById(R.id.btnsendnotes);
        ettitle = (EditText) findViewById(R.id.title);
        fabfilechooser = (FloatingActionButton) findViewById(R.id.fabfilechooser);
        filename = (TextView) findViewById(R.id.filename);
        cross = (ImageView) findViewById(R.id.cross);
        sp_class = (SingleSpinnerSearchFinal) findViewById(R.id.sp_classnew);
        sp_subject = (Spinner) findViewById(R.id.sp_subject);

        fabfilechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooserDialog();
            }
        });

        // Clearing resets only the label, the icon and withfile. path, file and withcamerafile
        // keep their old values until the next chooser result overwrites them.
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filename.setText("No file selected");
                cross.setVisibility(View.INVISIBLE);
                withfile = false;
            }
        });

        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, "", "", true);

        // Each class selection refetches the subject spinner for that class, so the subject list
        // always follows the chosen class.
        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String reqclass = sp_class.getSelectedItem().toString();
                commonSpinner.getSubjectSpinner(branch, academicyear, reqclass, sp_subject, "", "");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Checks run in a fixed order: file, then title, then class, then subject. Example: with a
        // file and a title but the class still on "Select Class", the class dropdown opens, a
        // toast shows, and nothing is uploaded.
        btn_add_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (withfile) {
                    if (!CommonValidation.isEdittextEmpty(ettitle, context)) {
                        // The placeholder is matched by its exact text, so it must equal the first
                        // entry the spinner helper inserts; the same holds for "Select Subject".
                        if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                            sp_class.performClick();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                            sp_subject.performClick();
                            Toast.makeText(context, "Please select at least one subject !", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only the title is passed. uploadNotes reads the spinners, the user
                            // data and the selected file itself.
                            uploadNotes(ettitle.getText().toString());
                        }
                    }

                } else {
                    noFilePopup();
                }
            }
        });

    }


    /**
     * A modal choice: Ok reopens the file chooser, and Cancel closes the activity, discarding the
     * title and spinner selections.
     */
    public void noFilePopup() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo);
        alertDialogBuilder.setTitle("No File Selected");
        alertDialogBuilder.setMessage("You must choose one file to upload !");

        alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                openFileChooserDialog();

            }
        });

        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        //Showing the alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    public void openFileChooserDialog() {
        // Item positions map to the switch cases below, so reordering these labels means
        // reordering the cases too.
        final CharSequence[] items = {"Take a Photo", "Pick file"};

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo);
        alertDialogBuilder.setTitle("File Chooser");
        alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        // openCamera3 runs only if camera permission is already held at tap time.
                        // Otherwise the permission is requested and the user has to choose "Take a
                        // Photo" again.
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(TeacherNotesAdd.this)) {
                            CommonRuntimePermission.getInstance().requestCameraPermission(TeacherNotesAdd.this);
                        } else {
                            openCamera3();
                        }
                        break;
                    case 1:
                        // PermissionsActivity is started with request code 0, which
                        // onActivityResult does not branch on, so after granting, the user chooses
                        // "Pick file" again.
                        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                        } else {
                            openFileChooser();
                        }
                        break;
                }
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        // Tapping outside dismisses the dialog without a choice and leaves the current selection
        // unchanged.
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    private void startPermissionsActivity(String[] PERMISSIONS) {
        PermissionsActivity.startActivityForResult(this, 0, PERMISSIONS);
    }


    /**
     * The target is image.jpg directly in the files directory, since "." resolves to that
     * directory itself. Its result arrives with IMAGE_REQUEST_CODE.
     */
    public void openCamera2() {
        File path = new File(getFilesDir(), ".");
        if (!path.exists()) path.mkdirs();
        File newFile = new File(path, "image.jpg");

        Uri outputFileUri = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, newFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
        startActivityForResult(captureIntent, IMAGE_REQUEST_CODE);
    }

    /**
     * The camera writes to a fixed app-internal path, shared through the FileProvider authority,
     * with request code 100. onActivityResult reads the photo back from that same path, so both
     * must stay in step.
     */
    public void openCamera3() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // The name is fixed, so each new photo overwrites the previous one at the same path.
        File photoFile = new File(getFilesDir(), "photo.jpg");
        Uri photoURI = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, photoFile);
        // Lets the camera app write through the content Uri it could not otherwise access.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        startActivityForResult(intent, 100);

    }

    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Accepts any MIME type. createChooser always shows the chooser instead of a remembered
        // default app.
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 105);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // 105 is the file picker. The picked content is copied into the cache, and uploadNotes
        // later opens that copy as a plain File from its path.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            // Both branches are independent ifs, but a single result matches at most one. A
            // cancelled result matches neither and leaves the previous selection in place.
            uri = intent.getData();
            // If CommonFile.getPath yields null, uploadNotes later fails on path.substring and
            // shows its catch message instead of uploading.
            path = CommonFile.getPath(this, uri);
            // The label shows the Uri's decoded path component, which for a content Uri is not the
            // resolved file path held in path.
            filename.setText(uri.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile = true;
            // a picked file replaces any earlier camera photo
            withcamerafile = false;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }
        // Rebuilds the same File that openCamera3 handed to the camera, so path becomes its
        // absolute path ending in ".jpg".
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            file = new File(getFilesDir(), "photo.jpg");
            // This local uri shadows the field, so the field still holds any earlier picker Uri.
            Uri uri = Uri.fromFile(file);
            path = uri.getPath();
            filename.setText(uri.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile = true;
            // Setting withcamerafile makes uploadNotes keep this File instead of rebuilding it
            // from path.
            withcamerafile = true;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }

    }


    /**
     * Builds a new client on each call. The base URL is the given prefix, AppConfig's insert
     * segment and "Notes/"; Retrofit requires a base URL ending in "/", which "Notes/" supplies.
     */
    Retrofit getRetroClient(String s) {
        return new Retrofit.Builder()
                .baseUrl(s + AppConfig.rest_api_insert_query_final + "Notes/").addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    public void uploadNotes(String title) {
        String requestfrom = AppConfig.requestfrom;
        // These locals re-read user data at send time and shadow the fields. username alone comes
        // from the field set in onCreate.
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String usertype = userDataSQLite.getUsertype();
        String reqclass = sp_class.getSelectedItem().toString();
        String name = userDataSQLite.getName();
        String subject = sp_subject.getSelectedItem().toString();

        try {
            // Takes the extension from the last dot, for example
            // "/storage/emulated/0/Download/notes.pdf" gives ".pdf". A null path or one without a
            // dot throws here, before the dialog is shown, and the catch reports it.
            String imageType = path.substring(path.lastIndexOf("."));
            imageType = CommonValidation.getNonNullStringCustom(imageType, "N/A");


            progressDialog.setMessage("Uploading.. Wait for a while...");
            progressDialog.show();
            // Converts the chosen subject name to its id; the server receives the id in this
            // request.
            String subjectid = subjectDDSP.getSubjectId(subject);

            TeacherNotesApiInterface apiService =
                    getRetroClient(CommonSubdomain.getSubdomain(this)).create(TeacherNotesApiInterface.class);

            // For a picked file the File is rebuilt from the resolved path. For a camera photo the
            // File set in onActivityResult is used as is.
            if (!withcamerafile) {
                file = new File(path);
            }


            // OkHttp reads the file only when the request body is written, so an unreadable file
            // shows up in onFailure rather than in the catch below.
            RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // The file goes in the form field "userfile", with the File's own name as the
            // filename.
            MultipartBody.Part body = MultipartBody.Part.createFormData("userfile", file.getName(), reqFile);
            RequestBody size = RequestBody.create(MediaType.parse("text/plain"), requestfrom);
            RequestBody branchbody = RequestBody.create(MediaType.parse("text/plain"), branch);
            RequestBody academicyearbody = RequestBody.create(MediaType.parse("text/plain"), academicyear);
            RequestBody usertypebody = RequestBody.create(MediaType.parse("text/plain"), usertype);
            RequestBody classbody = RequestBody.create(MediaType.parse("text/plain"), reqclass);
            RequestBody namebody = RequestBody.create(MediaType.parse("text/plain"), name);

            RequestBody category = RequestBody.create(MediaType.parse("text/plain"), "Notes");
            // "yes" marks a request with an attachment; uploadNotesWithoutFile sends "no".
            RequestBody hasimage = RequestBody.create(MediaType.parse("text/plain"), "yes");
            RequestBody titlebody = RequestBody.create(MediaType.parse("text/plain"), title);


            RequestBody subjectbody = RequestBody.create(MediaType.parse("text/plain"), subjectid);
            // The title is sent in two parts, titlebody and title2.
            RequestBody title2 = RequestBody.create(MediaType.parse("text/plain"), title);
            RequestBody username = RequestBody.create(MediaType.parse("text/plain"), this.username);

            // Arguments are positional, so their order must match uploadNotes2's parameter list
            // exactly.
            Call<Result> call = apiService.uploadNotes2(body, size, branchbody, academicyearbody,
                    usertypebody, classbody, namebody, category, hasimage, titlebody, subjectbody, title2, username);


            // The request runs in the background, and on Android, Retrofit delivers these
            // callbacks on the main thread, so touching the dialog and showing toasts here is
            // allowed.
            call.enqueue(new Callback<Result>() {
                @Override
                public void onResponse(Call<Result> call, Response<Result> response) {
                    progressDialog.dismiss();
                    if (response.isSuccessful()) {
                        // An HTTP 2xx reply can still carry an error flag in the body, which
                        // counts as a failed upload.
                        if (response.body().getError()) {
                            Toast.makeText(getApplicationContext(), "Upload Failed", Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(getApplicationContext(), "File uploaded successfully", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed / not successful", Toast.LENGTH_LONG).show();

                    }
                    // Any HTTP response closes the screen, whether or not the upload worked.
                    // onFailure does not, so the form stays filled for a retry.
                    finish();
                }

                @Override
                public void onFailure(Call<Result> call, Throwable t) {
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(), "Upload Failed On Failure", Toast.LENGTH_LONG).show();
                    // A timeout gets an extra flash on top of the generic failure toast.
                    if (t instanceof SocketTimeoutException) {
                        CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                    }
                }
            });

        } catch (Exception e) {
            // Catches failures before the request is enqueued, such as a null path or one without
            // an extension.
            CommonToast.showFlash(context, "Select File From Storage or File Not Supported");
        }

    }


    /**
     * Sends a note without an attachment: hasimage is "no", the subject goes as its name rather
     * than an id, and a description part is added.
     */
    public void uploadNotesWithoutFile(String title, String description) {
        String subdomain = CommonSubdomain.getSubdomain(this) + AppConfig.rest_api_get_query_final + "Notes/";
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String usertype = userDataSQLite.getUsertype();
        String reqclass = sp_class.getSelectedItem().toString();
        String name = userDataSQLite.getName();
        String subject = sp_subject.getSelectedItem().toString();


        progressDialog.setMessage("Sending.. Wait for a while...");
        progressDialog.show();
        TeacherNotesApiInterface apiService =
                getRetroClient(subdomain).create(TeacherNotesApiInterface.class);

        // requestfrom here is the literal "mobile", whereas uploadNotes uses
        // AppConfig.requestfrom.
        RequestBody requestfrom = RequestBody.create(MediaType.parse("text/plain"), "mobile");
        RequestBody reqbranch = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody reqacademicyear = RequestBody.create(MediaType.parse("text/plain"), academicyear);
        RequestBody requsertype = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody reqclassname = RequestBody.create(MediaType.parse("text/plain"), reqclass);
        RequestBody reqname = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody reqcategory = RequestBody.create(MediaType.parse("text/plain"), "Notes");
        RequestBody reqhasimage = RequestBody.create(MediaType.parse("text/plain"), "no");
        RequestBody reqtitle = RequestBody.create(MediaType.parse("text/plain"), title);

        RequestBody reqsubject = RequestBody.create(MediaType.parse("text/plain"), subject);
        RequestBody reqdescription = RequestBody.create(MediaType.parse("text/plain"), description);

        Call<Result> call = apiService.uploadNotesWithoutFile(requestfrom, reqbranch, reqacademicyear, requsertype,
                reqclassname, reqname, reqcategory, reqhasimage, reqtitle, reqsubject, reqdescription);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Success is decided by an exact, case-sensitive match of the result string
                    // "success", not by the error flag that uploadNotes checks.
                    if (response.body().getResult().equals("success")) {
                        Toast.makeText(getApplicationContext(), "File uploaded successfully", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Upload Failed / not successful", Toast.LENGTH_LONG).show();
                }

                // As in uploadNotes, any HTTP response closes the screen, and a transport failure
                // leaves it open.
                finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Upload Failed On Failure", Toast.LENGTH_LONG).show();
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }


    /**
     * Resolves a Uri to a filesystem path. A media-documents Uri is split on "/" and then on the
     * encoded colon "%3A", so a last segment such as "image%3A42" gives type "image" and id "42",
     * which is then looked up by _id in external images. Other content Uris are queried for _data
     * directly, and file Uris return their path.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPath(final Context context, final Uri uri) {
        final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        Log.i("URI", uri + "");
        String result = uri + "";
        if (isKitKatOrLater && (result.contains("media.documents"))) {
            String[] ary = result.split("/");
            int lenght = ary.length;
            String imgary = ary[lenght - 1];
            String[] dat = imgary.split("%3A");
            // The last segment must contain "%3A". Without it, dat has one element and dat[1]
            // throws.
            String docId = dat[1];
            String type = dat[0];
            Uri contentUri = null;
            // Only "image" sets contentUri; the video and audio branches leave it null.
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
            } else if ("audio".equals(type)) {
            }
            final String selection = "_id=?";
            final String[] selectionArgs = new String[]{
                    dat[1]
            };
            return getDataColumn(context, contentUri, selection, selectionArgs);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other scheme, such as http, yields null.
        return null;
    }

    /**
     * Queries only the _data column and returns the first row's value. It returns null when the
     * resolver gives no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException if the provider's cursor lacks the _data column.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            // Runs on every exit, including exceptions, so the cursor is always closed.
            if (cursor != null)
                cursor.close();
        }
        return null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow closes this screen; the event is still passed to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
