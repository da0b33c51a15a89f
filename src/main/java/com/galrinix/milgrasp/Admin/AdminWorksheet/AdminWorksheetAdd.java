/*
 * Lets an admin attach one file, either a camera photo or a picked document, give it a title,
 * choose a class and subject, and upload it as a multipart POST. onCreate reads branch, academic
 * year, user type and username from UserDataSQLite and fills the class spinner, and each class
 * choice refills the subject spinner. The file source is chosen through openFileChooserDialog.
 * onActivityResult records the outcome in path, file, withfile and withcamerafile, which the add
 * button and uploadworksheet then read. The activity closes after any server response, but stays
 * open when the call fails before a response arrives.
 */
package com.galrinix.milgrasp.Admin.AdminWorksheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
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
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AdminWorksheetAdd extends AppCompatActivity{
    Button btn_add_worksheet;
    TextView filename,tv_heading;
    Uri uri;
    ImageView cross;
    FloatingActionButton fabfilechooser;
    /**
     * Filesystem path of the chosen file. For picked files this is the cache copy, or the raw URI
     * path when copying failed; for photos it is photo.jpg in getFilesDir().
     */
    String path;
    Spinner sp_subject;
    Context context;
    PermissionsChecker checker;
    /**
     * Holds the captured photo after a camera result; for picked files uploadworksheet rebuilds it
     * from path just before sending.
     */
    File file;
    EditText ettitle;
    UserDataSQLite userDataSQLite;
    String branch,academicyear,usertype,username;
    SubjectDDSP subjectDDSP;
    SingleSpinnerSearchFinal sp_class;
    CommonSpinner commonSpinner;
    /**
     * withfile turns true once a file has been chosen and false again when the cross icon is
     * tapped; withcamerafile tells uploadworksheet to send file as it stands instead of building a
     * File from path.
     */
    Boolean withfile,withcamerafile;
    ProgressDialog progressDialog;


    /**
     * Authority handed to FileProvider.getUriForFile; it has to match a provider declared for the
     * app so the camera app can write the photo through the returned content URI.
     */
    private static final String CAPTURE_IMAGE_FILE_PROVIDER = "com.galrinix.milgrasp.fileprovider";
    private static final int IMAGE_REQUEST_CODE = 1;
    /**
     * Permission set checked before the document picker opens.
     */
    private static final String[] PERMISSIONS_READ_STORAGE = {
            android.Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.teacher_notes_add);
        getSupportActionBar().setTitle("Add WorkSheet");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        context = this;
        // Both flags start false, so the add button shows noFilePopup until a file result has
        // arrived.
        withfile=withcamerafile=false;
        // One non-cancelable dialog is shared by both upload methods; every callback path
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        commonSpinner = new CommonSpinner(this);
        userDataSQLite = new UserDataSQLite(this);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        subjectDDSP = new SubjectDDSP(context);

        checker = new PermissionsChecker(this);

        btn_add_worksheet = findViewById(R.id.btnsendnotes);
        tv_heading = findViewById(R.id.headnigtext);
        tv_heading.setText("Add WorkSheet");
        ettitle = findViewById(R.id.title);
        fabfilechooser = findViewById(R.id.fabfilechooser);
        filename = findViewById(R.id.filename);
        cross = findViewById(R.id.cross);

        sp_class = findViewById(R.id.sp_classnew);
        sp_subject = findViewById(R.id.sp_subject);



        fabfilechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileChooserDialog();
            }
        });

        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filename.setText("No file selected");
                cross.setVisibility(View.INVISIBLE);
                withfile=false;
            }
        });

        // Loads the class list for this user type into sp_class; its selection listener below then
        // drives the subject spinner.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_class,"","",true);

        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Each class selection reloads sp_subject for that class, so any subject chosen
                // earlier is replaced.
                String classs = sp_class.getSelectedItem().toString();
                commonSpinner.getSubjectSpinner(branch,academicyear,classs,sp_subject,"","");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btn_add_worksheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: file chosen, title non-empty, then class and subject moved
                // off their "Select Class" and "Select Subject" placeholders. The first failing
                // check stops the rest. For example, with a title typed but the class still on
                // "Select Class", the spinner opens and a toast shows, and nothing is uploaded.
                if(withfile){
                    if(!CommonValidation.isEdittextEmpty(ettitle,context)){
                        if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                            // performClick opens the spinner's list so the user can choose
                            // straight away.
                            sp_class.performClick();
                            Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                        } else if (sp_subject.getSelectedItem().toString().equals("Select Subject")) {
                            sp_subject.performClick();
                            Toast.makeText(context, "Please select at least one subject !", Toast.LENGTH_SHORT).show();
                        }else{
                            uploadworksheet(ettitle.getText().toString());
                        }
                    }
                }else{
                    noFilePopup();
                }
            }
        });
    }


    /**
     * Non-cancelable prompt: "Ok" reopens the file source chooser, and "Cancel" closes the
     * activity without uploading.
     */
    public void noFilePopup(){

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setCancelable(false);
        alert.setIcon(R.mipmap.milgrasplogo);
        alert.setTitle("No File Selected");
        alert.setMessage("You must choose one file to upload !");

        alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                openFileChooserDialog();

            }
        });
        alert.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                });
        AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Item 0 starts the camera and item 1 the document picker. Each first checks its permission;
     * when it is missing, the code only requests it, so the user has to pick the option again
     * after granting.
     */
    public void openFileChooserDialog(){
        CharSequence colors[] = new CharSequence[]{"Take a Photo", "Pick file"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("File Chooser");
        builder.setItems(colors, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {


                switch (which){
                    case 0:
                        if (!CommonRuntimePermission.getInstance().checkCameraPermission(AdminWorksheetAdd.this)){
                            CommonRuntimePermission.getInstance().requestCameraPermission(AdminWorksheetAdd.this);
                        } else {
                            openCamera3();
                        }
                        break;
                    case 1:
                        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                            // PermissionsActivity is started with request code 0, which
                            // onActivityResult does not handle, so the picker is not opened
                            // automatically after the grant.
                            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                        } else {
                            openFileChooser();
                            break;
                        }

                }
            }
        });
        AlertDialog alertDialog1 = builder.create();
        alertDialog1.setCancelable(true);
        alertDialog1.show();
    }

    private void startPermissionsActivity(String[] permission) {
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    /**
     * Works like openCamera3 but writes image.jpg and uses IMAGE_REQUEST_CODE; the chooser dialog
     * calls openCamera3.
     */
    public void openCamera2(){
        File path = new File(getFilesDir(), ".");
        if (!path.exists()) path.mkdirs();
        Uri imageUri = FileProvider.getUriForFile(this,
                CAPTURE_IMAGE_FILE_PROVIDER, new File(path, "image.jpg"));

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, IMAGE_REQUEST_CODE);
    }

    /**
     * Saves the photo to a fixed file in getFilesDir(), shared through the FileProvider, so every
     * capture overwrites the previous one. onActivityResult rebuilds the same location under
     * request code 100.
     */
    public void openCamera3(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, new File(getFilesDir(), "photo.jpg")));
        // Lets the camera app write to the content URI passed as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 100);
    }

    public void openFileChooser(){
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 105);
    }

    /**
     * Copies the content behind source into getCacheDir() so the upload can read it as a File. The
     * name comes from DISPLAY_NAME, cut by File.getName() to its last path segment, or "upload"
     * when no name is given; a display name of "notes.pdf" becomes cacheDir/notes.pdf. A second
     * pick with the same name overwrites the earlier copy. Any exception while opening or copying
     * returns null.
     */
    private File copyToCache(Uri source) {
        String name = "upload";
        Cursor c = getContentResolver().query(source, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
        if (c != null) {
            if (c.moveToFirst() && c.getString(0) != null) name = new File(c.getString(0)).getName();
            c.close();
        }
        File out = new File(getCacheDir(), name);
        try (InputStream in = getContentResolver().openInputStream(source);
             OutputStream os = new FileOutputStream(out)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
        } catch (Exception e) {
            return null;
        }
        return out;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For picked files the content is copied into the cache directory and that copy's path
        // is stored, so the upload can open it as a plain File.
        if ((requestCode == 105) && (resultCode == RESULT_OK)){
            uri = data.getData();
            // withcamerafile is cleared here so the upload sends the picked file, not an earlier
            // camera photo.
            File picked = copyToCache(uri);
            // When the copy fails, the URI's own path is stored instead and is later opened as a
            // plain File.
            path = picked != null ? picked.getPath() : uri.getPath();
            withcamerafile=false;
            // The label shows the URI path, not the path of the cache copy.
            filename.setText(uri.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            Toast.makeText(this,"Path- "+uri.getPath(),Toast.LENGTH_LONG).show();
        }

        // withcamerafile is set so uploadworksheet keeps this File instead of rebuilding it from
        // path; path is set as well, to the same location.
        if(requestCode == 100 && resultCode == RESULT_OK){
            file = new File(getFilesDir(),"photo.jpg");
            Uri u = Uri.fromFile(file);
            path=u.getPath();
            filename.setText(u.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            withcamerafile=true;
            Toast.makeText(this,"Path- "+u.getPath(),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The base URL is url + AppConfig.rest_api_insert_query_final + "worksheet/". The interface's
     * "./" paths resolve to this base itself, and the trailing slash that Retrofit requires comes
     * from "worksheet/".
     */
    Retrofit getRetroClient(String url){

        Retrofit rf = new Retrofit.Builder()
                .baseUrl(url+ AppConfig.rest_api_insert_query_final+"worksheet/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return rf;
    }

    /**
     * Rereads the session values, maps the chosen subject name to its id, builds one file part
     * named "userfile" plus text parts, and enqueues the call asynchronously.
     */
    public void uploadworksheet(final String title){
        String requestfrom = AppConfig.requestfrom;
        String branch = userDataSQLite.getBranch();
        String academicyear = userDataSQLite.getAcademicyear();
        String usertype = userDataSQLite.getUsertype();
        String className = sp_class.getSelectedItem().toString();
        // This local String shadows the Boolean field of the same name; it is the value sent in
        // the "withfile" part.
        String withfile = "yes";
        String name = userDataSQLite.getName();
        String notes_name = title;
        String insert = "worksheetNew";
        String subject = sp_subject.getSelectedItem().toString();

        progressDialog.setMessage("Uploading.. Wait for a while...");
        progressDialog.show();

        // The server receives the subject id from SubjectDDSP, while the spinner shows the subject
        // name.
        String subject_id=subjectDDSP.getSubjectId(subject);

        String baseurl = CommonSubdomain.getSubdomain(this);
        WorksheetApiInterface api = getRetroClient(baseurl).create(WorksheetApiInterface.class);

        // For a picked file, file is rebuilt from path here; for a camera photo it already points
        // at photo.jpg.
        if(!withcamerafile)
            file = new File(path);


        // The file body is labelled multipart/form-data whatever its real type; file.getName()
        // becomes the uploaded filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("userfile",file.getName(),requestBody);

        RequestBody requestout = RequestBody.create(MediaType.parse("text/plain"),requestfrom);
        RequestBody branchreq = RequestBody.create(MediaType.parse("text/plain"),branch);
        RequestBody AYreq = RequestBody.create(MediaType.parse("text/plain"),academicyear);
        RequestBody usertypereq = RequestBody.create(MediaType.parse("text/plain"),usertype);
        RequestBody classreq = RequestBody.create(MediaType.parse("text/plain"),className);
        RequestBody header = RequestBody.create(MediaType.parse("text/plain"),withfile);
        RequestBody name_req = RequestBody.create(MediaType.parse("text/plain"),name);
        RequestBody notesname_req = RequestBody.create(MediaType.parse("text/plain"),notes_name);
        RequestBody insertreq = RequestBody.create(MediaType.parse("text/plain"),insert);
        RequestBody subjectreq = RequestBody.create(MediaType.parse("text/plain"),subject_id);
        RequestBody usernamereq = RequestBody.create(MediaType.parse("text/plain"),username);

        // Arguments are positional and must follow the interface order: insertreq fills "toinsert"
        // and header fills "withfile".
        Call call = api.uploadworksheet(body,requestout,branchreq,AYreq,usertypereq,classreq,name_req,insertreq,header,notesname_req,subjectreq,usernamereq);

        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progressDialog.dismiss();

                String message;
                if (response.isSuccessful()){
                    // getError() returning false means the server accepted the upload.
                    if(!response.body().getError()){
                        message = "File uploaded successfully";
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    }else{
                        message = "Upload Failed";
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    }
                }else{
                    message = "Upload Failed / not successful";
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                }

                // Runs after any HTTP response, successful or not, so the user returns to the
                // previous screen either way.
                AdminWorksheetAdd.this.finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();
                String message = "Upload Failed On Failure";
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Text-only variant that sends withfile "no", toinsert "worksheet", requestfrom "mobile" and
     * the subject name rather than its id. Success is judged by getResult() equalling "success"
     * instead of getError().
     */
    public void uploadworksheetWithoutFile(final String title, final String desc){
        final RequestBody requestfrom  = RequestBody.create(MediaType.parse("text/plain"), "mobile");
        final RequestBody branch = RequestBody.create(MediaType.parse("text/plain"), userDataSQLite.getBranch());
        final String academicyr = userDataSQLite.getAcademicyear();
        final RequestBody ay = RequestBody.create(MediaType.parse("text/plain"),academicyr);
        final String usertype = userDataSQLite.getUsertype();
        final RequestBody usert = RequestBody.create(MediaType.parse("text/plain"),usertype);
        final RequestBody classs = RequestBody.create(MediaType.parse("text/plain"),sp_class.getSelectedItem().toString());
        final String name = userDataSQLite.getName();
        final RequestBody nameb = RequestBody.create(MediaType.parse("text/plain"), name);
        final RequestBody tipo = RequestBody.create(MediaType.parse("text/plain"), "worksheet");
        final RequestBody withfile = RequestBody.create(MediaType.parse("text/plain"), "no");
        final RequestBody value = RequestBody.create(MediaType.parse("text/plain"), title);
        final RequestBody description = RequestBody.create(MediaType.parse("text/plain"), desc);
        final String subject = sp_subject.getSelectedItem().toString();
        final RequestBody subjectreq = RequestBody.create(MediaType.parse("text/plain"),subject);


        // This prefix is passed to getRetroClient, which appends rest_api_insert_query_final and
        // "worksheet/" after it.
        String baseurl = CommonSubdomain.getSubdomain(this)+ AppConfig.rest_api_get_query_final+
                "worksheet/";

        progressDialog.setMessage("Sending.. Wait for a while...");
        progressDialog.show();

        WorksheetApiInterface api = getRetroClient(baseurl).create(WorksheetApiInterface.class);

        // Positional mapping: tipo fills "toinsert", value fills "notes_name" and description
        // fills "description".
        Call retroInital = api.uploadworksheetWithoutFile(requestfrom,branch,ay,usert,classs,nameb,tipo,withfile,value,subjectreq,description);

        retroInital.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                progressDialog.dismiss();
                String message;
                if (response.isSuccessful()){
                    if(response.body().getResult().equals("success")){
                        message = "File uploaded successfully";
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    }else{
                        message = "Upload Failed";
                        Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                    }
                }else{
                    message = "Upload Failed / not successful";
                    Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
                }

                AdminWorksheetAdd.this.finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();
                String message = "Upload Failed On Failure";
                Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG).show();
            }
        });

    }

    /**
     * Resolves a URI to a filesystem path. For a URI whose string contains "media.documents" on
     * KitKat or later, the last segment is split on "%3A", the encoded colon; for example
     * "image%3A42" gives type "image" and id "42", and the MediaStore images table is queried with
     * _id=42. Only "image" sets a content URI, while video and audio leave it null. Other content
     * URIs are queried directly, file URIs return their path, and anything else returns null.
     */
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

        Log.i("URI", uri + "");
        String result = uri + "";
        // DocumentProvider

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
            final String[] selectionArgs = new String[]{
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
     * Reads the "_data" column of the first row, or returns null when the cursor is null or empty;
     * the finally block closes the cursor even when getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the activity; the super call still runs for every item.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
