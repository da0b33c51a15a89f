/*
 * Screen for editing a note that was already posted: the title and file label start from intent
 * extras, and class and subject spinners are filled through CommonSpinner. The user can swap the
 * attached file by taking a camera photo or using a content picker. onActivityResult stores the
 * choice in path or file and sets withfile and withcamerafile, which the send button reads to
 * choose between uploadNotes, a multipart request carrying the new file, and
 * uploadNotesWithSameFile, which sends form fields only. Both requests carry the note id idd and
 * the old file name fil to a Retrofit service under the subdomain's Notes/ URL, and both close the
 * screen after any HTTP response. The static getPath and getDataColumn turn a content URI into a
 * filesystem path through the _data column.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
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

/**
  * Edit Notes screen
  * */
public class TeacherNotesEdit extends AppCompatActivity {

    Button btn_add_notes;
    EditText ettitle;
    /**
     * Session values are read once from UserDataSQLite in onCreate; of these, both requests send
     * only username, and they read branch, year and user type from SQLite again.
     */
    String branch,academicyear,usertype,username;
    ProgressDialog progressDialog;
    UserDataSQLite userDataSQLite;
    TextView filename;
    FloatingActionButton fabfilechooser;
    /**
     * Request code used only by openCamera2; onActivityResult reacts only to codes 100 and 105, so
     * a result with this code changes no state.
     */
    private static final int IMAGE_REQUEST_CODE = 1;
    Context context;
    CommonSpinner commonSpinner;
    SingleSpinnerSearchFinal sp_class;
    Spinner sp_subject;
    String path;
    /**
     * This authority has to match a FileProvider declared for the app, and that provider's paths
     * must cover the files directory, or FileProvider.getUriForFile throws
     * IllegalArgumentException.
     */
    private static final String CAPTURE_IMAGE_FILE_PROVIDER = "com.galrinix.milgrasp.fileprovider";
    /**
     * For a camera photo, onActivityResult sets this to photo.jpg; for a picked file, uploadNotes
     * builds it from path.
     */
    File file;
    /**
     * uri holds the picker result; uri2 holds the MediaStore row created by openCamera, which
     * addPhotoToGallery scans.
     */
    Uri uri,uri2;
    /**
     * withfile means a new file was chosen since the screen opened; withcamerafile means file
     * already points at the captured photo. Both are boxed, so they must be set in onCreate before
     * any listener reads them.
     */
    Boolean withfile,withcamerafile;

    PermissionsChecker checker;
    /**
     * Checked only before the "Pick file" choice; the camera path asks for no storage permission.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * getStringExtra returns null for an extra that is absent, so any missing key replaces the
     * empty-string default here with null.
     */
    String idd="",mod="",tit="",cla="",sub="",des="",fil="",headtit="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_notes_edit);
        context = TeacherNotesEdit.this;

        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        if(intent!=null){
            // idd and fil go unchanged into both update requests to name the note and its current
            // file; mod, cla and sub are handed to the spinner loaders.
            idd = intent.getStringExtra("idd");
            headtit = intent.getStringExtra("headtit");
            mod = intent.getStringExtra("mod");
            tit = intent.getStringExtra("tit");
            cla = intent.getStringExtra("cla");
            sub = intent.getStringExtra("sub");
            des = intent.getStringExtra("des");
            fil = intent.getStringExtra("fil");
        }

        // With both flags false, pressing send without choosing a file takes the same-file
        // request.
        withfile = false;
        withcamerafile = false;
        // A single non-cancellable dialog is shared by both uploads, and each callback dismisses
        // it before showing a toast.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);

        commonSpinner = new CommonSpinner(this);
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        checker = new PermissionsChecker(this);

        userDataSQLite = new UserDataSQLite(this);

        btn_add_notes = (Button) findViewById(R.id.btnsendnotes);
        ettitle = (EditText) findViewById(R.id.title);
        fabfilechooser = (FloatingActionButton) findViewById(R.id.fabfilechooser);
        filename = (TextView) findViewById(R.id.filename);
        sp_class = (SingleSpinnerSearchFinal) findViewById(R.id.sp_classnew);
        sp_subject = (Spinner) findViewById(R.id.sp_subject);

        // In "edit" mode the title box and file label start from the note's current values; "add"
        // leaves them blank.
        if(!mod.isEmpty()){
            if(mod.equals("edit")){
                ettitle.setText(tit);
                filename.setText(fil);
            }else if(mod.equals("add")){

            }
        }

        fabfilechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFileChooserDialog();
            }
        });

        // Only the class list is loaded here; the subject list is filled by the selection listener
        // below once a class is selected.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_class,
                mod,cla,false);

        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each class selection refills sp_subject for that class name, passing mod and sub
                // through to CommonSpinner.
                String selectedClass = sp_class.getSelectedItem().toString();
                commonSpinner.getSubjectSpinner(branch,academicyear,selectedClass,sp_subject,mod,sub);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btn_add_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: title, then class, then subject, and the first failure
                // stops the send. For each spinner the placeholder text counts as no selection and
                // reopens that spinner.
                boolean e = CommonValidation.isEdittextEmpty(ettitle,context);
                if(e==false) {
                    String select_class = sp_class.getSelectedItem().toString();
                    if (select_class.equals("Select Class")) {
                        sp_class.performClick();
                        Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                    } else {
                        String select_sub = sp_subject.getSelectedItem().toString();
                        if (select_sub.equals("Select Subject")) {
                            sp_subject.performClick();
                            Toast.makeText(context, "Please select at least one subject !", Toast.LENGTH_SHORT).show();
                        } else {
                            // Only onActivityResult sets withfile, so an edit with no new file
                            // sends the same-file request.
                            if(withfile==true){
                                //choose new file
                                uploadNotes(ettitle.getText().toString());
                            }else{
                                //same file
                                uploadNotesWithSameFile(ettitle.getText().toString());
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Ok reopens the file chooser and Cancel closes the whole screen without sending; because the
     * dialog is not cancellable, back and outside taps do nothing.
     */
    public void noFilePopup(){
        AlertDialog.Builder builder = new AlertDialog.Builder(TeacherNotesEdit.this);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("No File Selected");
        builder.setMessage("You must choose one file to upload !");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        openFileChooserDialog();
                    }
                });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        finish();
                    }
                });

        // Create the AlertDialog object and show it
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Item 0 captures a photo with openCamera3. Item 1 opens the picker, or, when read-storage is
     * not granted, starts PermissionsActivity with request code 0 instead. onActivityResult
     * ignores code 0, so after granting, the user has to choose "Pick file" again.
     */
    public void openFileChooserDialog() {
        final CharSequence[] items = {"Take a Photo", "Pick file"
                };

        AlertDialog.Builder builder = new AlertDialog.Builder(TeacherNotesEdit.this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("File Chooser");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {

                if (item == 0) {
                    openCamera3();
                } else if (item == 1) {

                    if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                        startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                    } else {
                        openFileChooser();
                    }

                }

            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }
    //check permission to access file
    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }
    //Method to open camera
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no installed app handles image capture, which leads to
        // the toast.
        if (intent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            uri2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(this, "No Camera Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The capture goes to image.jpg in the files directory; "." resolves to that directory itself,
     * and mkdirs creates it when missing.
     */
    public void openCamera2() {

        File obj = new File(this.getFilesDir(), ".");
        if (!obj.exists())
            obj.mkdirs();

        Uri outputFileUri = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, new File(obj, "image.jpg"));

        Intent capture_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        capture_intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);

        startActivityForResult(capture_intent, IMAGE_REQUEST_CODE);
    }

    // Captures a photo into a fixed file in the app's files directory
    public void openCamera3() {
        // Request code 100 makes onActivityResult read back this same fixed file, photo.jpg in the
        // app's files directory. Each new photo overwrites the last.
        Uri outputImagePath = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, new File(getFilesDir(), "photo.jpg"));
        Intent takeImageIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        takeImageIntent.putExtra(MediaStore.EXTRA_OUTPUT, outputImagePath);
        // Without this write grant the camera app could not store the image behind the
        // FileProvider URI.
        takeImageIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(takeImageIntent, 100);
    }

    //Method to open the file chooser (ACTION_GET_CONTENT)
    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 105);
    }

    //Method to open file chooser using MediaStore
    public void openFileIntent() {
        // Puts an empty MediaStore image row in as EXTRA_OUTPUT and uses request code 100, the
        // code onActivityResult also uses for the camera.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Ensure that there's an activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            intent.setType("*/*");
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent, 100);
        }
    }

    //This method is called after the camera or the file chooser has returned
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 105 comes from openFileChooser: the picked content is copied into the cache and
        // that copy becomes the file to upload. Cancelled or failed results leave the earlier
        // choice untouched.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            uri = data.getData();
            String picked = CommonFile.getPath(this, uri);
            path = picked != null ? picked : uri.getPath();
            // The label shows the raw URI path, not the resolved file path.
            filename.setText(uri.getPath());
            withfile = true;
            // Clearing withcamerafile makes uploadNotes rebuild file from path, so a photo taken
            // earlier is not sent by mistake.
            withcamerafile = false;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Any code-100 result reads the fixed photo.jpg, and file is set here, so uploadNotes
            // keeps it instead of rebuilding it from path.
            file = new File(getFilesDir(), "photo.jpg");
            Uri uri = Uri.fromFile(file);
            path = uri.getPath();
            filename.setText(uri.getPath());
            withfile = true;
            withcamerafile = true;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Asks the media scanner to index uri2, the MediaStore row created by openCamera.
     */
    private void addPhotoToGallery() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(uri2);
        sendBroadcast(mediaScanIntent);
    }



    /**
     * Builds a new client on every call, with base URL subdomain +
     * AppConfig.rest_api_update_query_final + "Notes/". Retrofit rejects a base URL without a
     * trailing slash, and the "Notes/" suffix provides one.
     */
    Retrofit getRetroClient(String subdomain_name) {
        return new Retrofit.Builder()
                .baseUrl(subdomain_name+ AppConfig.rest_api_update_query_final+"Notes/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Sends the new file with the form fields, setting fileavailable to "yes" and passing the old
     * file name fil and the note id idd. The class and subject are taken from the spinners'
     * current selection at send time.
     */
    public void uploadNotes(String title) {

        String sendbranch = userDataSQLite.getBranch();
        String sendacademicyear = userDataSQLite.getAcademicyear();
        String sendusertype = userDataSQLite.getUsertype();
        String sendcomname = sp_class.getSelectedItem().toString();
        String sendtypename = userDataSQLite.getName();
        String sendsubject = sp_subject.getSelectedItem().toString();
        String sendfile = fil;
        String sendid = idd;

        progressDialog.setMessage("Uploading.. Wait for a while...");
        progressDialog.show();

        TeacherNotesApiInterface getResponse = getRetroClient(CommonSubdomain.getSubdomain(TeacherNotesEdit.this)).create(TeacherNotesApiInterface.class);

        // For picked files, "file" is built from the path saved in onActivityResult. Camera
        // photos already set "file" there.
        if (!withcamerafile) {
            file = new File(path);
        }
        // The part goes under the form field "userfileu", named after the local file, with media
        // type multipart/form-data whatever the file's real type.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfileu", file.getName(), requestFile);

        RequestBody source = RequestBody.create(MediaType.parse("text/plain"), "mobile");
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), sendbranch);
        RequestBody academicyear = RequestBody.create(MediaType.parse("text/plain"), sendacademicyear);
        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), sendusertype);
        RequestBody comname = RequestBody.create(MediaType.parse("text/plain"), sendcomname);
        RequestBody typename = RequestBody.create(MediaType.parse("text/plain"), sendtypename);
        // Both requests share save "notesupdate". They differ in fileavailable ("yes" here, "same"
        // in the same-file request), in the file part and in the service method called.
        RequestBody save = RequestBody.create(MediaType.parse("text/plain"), "notesupdate");
        RequestBody fileavailable = RequestBody.create(MediaType.parse("text/plain"), "yes");
        RequestBody filetitle = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), sendsubject);
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), sendfile);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), sendid);

        // The arguments are positional and must stay in the order that uploadNotesUpdate declares
        // its parts.
        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> resultCall = getResponse.
                uploadNotesUpdate(body, source, branch, academicyear, usertype,
                        comname, typename,save,fileavailable,filetitle,subject,user,filename,id);

        // finally, execute the request
        resultCall.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>
                                               call, Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Here success means the response's error flag is false, whereas
                    // uploadNotesWithSameFile compares its result string with "success".
                    boolean succ = response.body().getError();
                    if (succ != true) {
                        Toast.makeText(getApplicationContext(), "File uploaded successfully", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Upload Failed / not successful", Toast.LENGTH_LONG).show();
                }

                // finish runs for every HTTP response, success or not. Only on a network failure
                // does the screen stay open so the user can press send again.
                finish();

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), "Upload Failed On Failure", Toast.LENGTH_LONG).show();

                // A timeout shows the slow-connection flash as well as the generic failure toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }
    
    /**
     * Sends the same form fields as uploadNotes with no file part and fileavailable "same",
     * through uploadEditNotesWithoutFile.
     */
    public void uploadNotesWithSameFile(String title) {

        String sendbranch = userDataSQLite.getBranch();
        String sendacademicyear = userDataSQLite.getAcademicyear();
        String sendusertype = userDataSQLite.getUsertype();
        String sendcomname = sp_class.getSelectedItem().toString();
        String sendtypename = userDataSQLite.getName();
        String sendsubject = sp_subject.getSelectedItem().toString();
        String sendfile = fil;
        String sendid = idd;

        progressDialog.setMessage("Sending.. Wait for a while...");
        progressDialog.show();

        TeacherNotesApiInterface getResponse = getRetroClient(CommonSubdomain.getSubdomain(TeacherNotesEdit.this)).create(TeacherNotesApiInterface.class);

        RequestBody source = RequestBody.create(MediaType.parse("text/plain"), "mobile");
        RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), sendbranch);
        RequestBody academicyear = RequestBody.create(MediaType.parse("text/plain"), sendacademicyear);
        RequestBody usertype = RequestBody.create(MediaType.parse("text/plain"), sendusertype);
        RequestBody comname = RequestBody.create(MediaType.parse("text/plain"), sendcomname);
        RequestBody typename = RequestBody.create(MediaType.parse("text/plain"), sendtypename);
        RequestBody save = RequestBody.create(MediaType.parse("text/plain"), "notesupdate");
        RequestBody fileavailable = RequestBody.create(MediaType.parse("text/plain"), "same");
        RequestBody filetitle = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody subject = RequestBody.create(MediaType.parse("text/plain"), sendsubject);
        RequestBody user = RequestBody.create(MediaType.parse("text/plain"), username);
        RequestBody filename = RequestBody.create(MediaType.parse("text/plain"), sendfile);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), sendid);

        Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> resultCall = getResponse.
                uploadEditNotesWithoutFile(source, branch, academicyear, usertype,
                        comname, typename, save, fileavailable, filetitle, subject, user, filename,id);

        // finally, execute the request
        resultCall.enqueue(new Callback<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>() {
            @Override
            public void onResponse(Call<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result>
                                               call, Response<com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result> response) {
                progressDialog.dismiss();
                if (response.isSuccessful()) {
                    // Success here is judged by the result string rather than the error flag that
                    // uploadNotes reads.
                    String succ = response.body().getResult();
                    if (succ.equals("success")) {
                        Toast.makeText(getApplicationContext(), "File uploaded successfully", Toast.LENGTH_LONG).show();

                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Upload Failed / not successful", Toast.LENGTH_LONG).show();
                }

                finish();

            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();

                Toast.makeText(getApplicationContext(), "Upload Failed On Failure", Toast.LENGTH_LONG).show();

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });
    }

    /**
     * For URIs containing "media.documents", the last path segment is split on the encoded colon
     * "%3A"; for example, "image%3A42" gives type "image" and id "42", and that id is looked up by
     * _id in the external images table. Other content URIs are queried for _data directly, file
     * URIs return their own path, and any other scheme gives null.
     */
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        // DocumentProvider
        Log.i("URI", uri + "");
        String result = uri + "";
        if (isKitKat && (result.contains("media.documents"))) {
            String[] ary = result.split("/");
            int length = ary.length;
            String imgary = ary[length - 1];
            final String[] dat = imgary.split("%3A");
            final String docId = dat[1];
            final String type = dat[0];
            Uri contentUri = null;
            if ("image".equals(type)) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(type)) {
            } else if ("audio".equals(type)) {
            }

            final String selection = "_id=?";
            final String[] selectionArgs = new String[] {
                    dat[1]
            };
            return getDataColumn(context, contentUri, selection, selectionArgs);
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Projects only the _data column and returns its value from the first row, or null when the
     * cursor is null or empty. getColumnIndexOrThrow throws IllegalArgumentException if the
     * provider lacks the column, and the finally block closes the cursor on every path, including
     * the early return.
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
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home (up) finishes the activity; with no break, control then reaches the super call for
        // every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
