/*
 * Screen where a teacher composes a note (title and description) for a class and subject, and
 * optionally attaches a photo or a picked file. On creation it posts the user's branch to the
 * server with Volley to fetch class names, and choosing a class posts that class to fetch its
 * subjects; both lists fill spinners. Attachment state lives in the fields withfile and path,
 * which onActivityResult sets and the cross button clears. The send button reads withfile to pick
 * a handler. Without a file, the note goes to the server as multipart text fields through
 * Retrofit, and the screen closes once the server answers.
 */
package com.galrinix.milgrasp.Teacher.TeacherNotes;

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
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsActivity;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.PermissionsChecker;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TeacherNotesAddFinal extends AppCompatActivity {

    FloatingActionButton fabfilechooser;
    private static final int IMAGE_REQUEST_CODE = 1;
    /**
     * uri holds the content returned by the file picker; uri2 holds the MediaStore entry that
     * openCamera creates and addPhotoToGallery later scans.
     */
    Uri uri,uri2;
    EditText et_desc, ettitle;
    Button btn_add_notes;
    ProgressDialog progressDialog;
    /**
     * Static path segment that getRetroClient places between the subdomain and "Notes/".
     */
    private static String BASE_URL = AppConfig.rest_api_insert_query;
    String burl;
    UserDataSQLite userDataSQLite;
    private static final String[] PERMISSIONS_READ_STORAGE = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
    PermissionsChecker checker;
    TextView filename;
    ImageView cross;
    Spinner sp_class, sp_subject;
    /**
     * Boxed flag that stays null until onCreate sets it to false; the send button reads it to
     * choose between the file and text-only handlers.
     */
    Boolean withfile;
    /**
     * Authority passed to FileProvider.getUriForFile. It must match a provider declared in the app
     * manifest, or building the camera output URI throws.
     */
    private static final String CAPTURE_IMAGE_FILE_PROVIDER = "com.galrinix.milgrasp.fileprovider";
/**
 * Filesystem-style path of the current attachment. onActivityResult sets it and uploadNotes reads
 * it.
 */
String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.teacher_notes_add_final);
        withfile=false;

        burl = CommonSubdomain.getSubdomain(this);
        progressDialog = new ProgressDialog(this);
        // The one dialog is shared by both list fetches and both send actions, each changing its
        // message. Making it non-cancelable keeps the user from dismissing it while a request
        // runs.
        progressDialog.setCancelable(false);
        checker = new PermissionsChecker(this);

        userDataSQLite = new UserDataSQLite(this);

        btn_add_notes =  findViewById(R.id.btnsendnotes);
        et_desc = (EditText)findViewById(R.id.description);
        ettitle =  findViewById(R.id.title);
        fabfilechooser = findViewById(R.id.fabfilechooser);
        filename = findViewById(R.id.filename);
        cross = findViewById(R.id.cross);
        sp_class = findViewById(R.id.sp_class);
        sp_subject = findViewById(R.id.sp_subject);

        // Lets the description field scroll inside its scrolling parent
        et_desc.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                // While a finger is down on the description, the scrolling parent is told not to
                // take the gesture, so the field's own text scrolls instead of the page.
                view.getParent().requestDisallowInterceptTouchEvent(true);

                // Masking with ACTION_MASK removes the pointer-index bits, so the lift of a finger
                // is recognised in multi-touch events too; control goes back to the parent only
                // then.
                if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the event unconsumed, so the EditText still handles
                // cursor placement, selection and its own scrolling.
                return false;
            }
        });
        fabfilechooser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFileChooserDialog();
            }
        });
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing only resets the label and withfile; path and uri keep their old values,
                // but the send button no longer reads them once withfile is false.
                filename.setText("No file selected");
                cross.setVisibility(View.INVISIBLE);
                withfile=false;
            }
        });



        sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Fires whenever a class is chosen, including the first item that is normally
                // selected once populateClassSpinner sets a non-empty adapter. That is how the
                // subject list gets loaded without the user touching the class spinner.
                getSubjectFinal(sp_class.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        // Called after the class listener is in place, so the selection that follows the adapter
        // being filled triggers the subject fetch.
        getClasssFinal();

        btn_add_notes.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
               // withfile becomes true only in onActivityResult after a successful pick or
               // capture.
               if(withfile==true) {
                    uploadNotes(ettitle.getText().toString(), et_desc.getText().toString());
                }
               else {
                    uploadNotesWithoutFile(ettitle.getText().toString(), et_desc.getText().toString());
                }
            }
        });

    }



    /**
     * The returned list is empty when the method returns, because Volley fills it later in
     * onResponse. The spinner is filled from inside the callback, not from this return value.
     */
    private List<String> getClasssFinal()
    {
        // Branch is read once here and captured as final, so getParams sends the value that held
        // when the fetch started.
        final String branch = userDataSQLite.getBranch();

        String URL1 = new SubdomainURL(this).getSubdomainURL();
        String tempUrl = URL1 + AppConfig.rest_api_common + "bindclass";

        final List<String> class_list = new ArrayList<>();

        progressDialog.setMessage("Fetching class list ...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, tempUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(response);

                            // The server signals failure with a boolean "error" key. If that key,
                            // "tabledata" or "Classname" is missing, getBoolean or getString
                            // throws JSONException and the catch shows the generic toast.
                            if (!obj.getBoolean("error")) {

                                JSONArray tableArray = obj.getJSONArray("tabledata");

                                for (int i = 0; i < tableArray.length(); i++) {

                                    JSONObject tableObject = tableArray.getJSONObject(i);

                                    String classname = tableObject.getString("Classname");
                                    // Class names can arrive with HTML non-breaking-space
                                    // entities. Replacing them turns "X&nbsp;A" into "X A" before
                                    // it is shown in the spinner.
                                    if (classname.contains(("&nbsp;"))) {
                                        classname = classname.replace("&nbsp;", " ");
                                    }

                                    class_list.add(classname);

                                    // Drop duplicate class names
                                    for (Object str : class_list.toArray()) {
                                        if (class_list.indexOf(str) != class_list.lastIndexOf(str))
                                            class_list.remove(class_list.lastIndexOf(str));
                                    }

                                }

                                // The spinner is filled only on success. On an error flag or a
                                // parse failure it keeps whatever adapter it had before.
                                populateClassSpinner(class_list);

                            } else {

                                // The server's message is read but not shown; the user sees the
                                // generic toast. If "error_msg" is absent, getString throws and
                                // the catch shows the same toast.
                                String errormsg = obj.getString("error_msg");
                                CommonToast.somethingWentWrong(getApplicationContext());

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);

                return params;
            }
        };

        // Uses the app-wide Volley queue, so the callbacks run on the main thread and can touch
        // views directly.
        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);

        return class_list;
    }

    private void getSubjectFinal(String classname1)
    {
        String URL2 = new SubdomainURL(this).getSubdomainURL();
        String tempUrl = URL2 + AppConfig.rest_api_common + "bindsubject/";
        final String classname;

        // Only the text before the first space is sent, so the spinner label "X A" is queried as
        // "X". The space test runs first, which means the &nbsp; branch is reached only when the
        // name has no plain space.
        if (classname1.contains(" ")) {
            classname = classname1.substring(0, classname1.indexOf(" "));

        }
        else if (classname1.contains(("&nbsp;")))
        {
            classname = classname1.replace("&nbsp;", " ");
        }
        else {
            classname = classname1;
        }
        // Each call builds a new list, so subjects from the previously chosen class are not mixed
        // into the new one.
        final List<String> subject_list = new ArrayList<>();

        progressDialog.setMessage("Fetching subject list ...");
        progressDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, tempUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();

                        try {
                            JSONObject obj = new JSONObject(response);
                            if (!obj.getBoolean("error")) {
                                JSONArray tableArray = obj.getJSONArray("tabledata");
                                // "title" is required even though it is not used afterwards. A
                                // response without it throws JSONException, and the subject
                                // spinner keeps its previous contents.
                                String title = obj.getString("title");


                                            // The adapter is rebuilt after each row is added, so
                                            // after the last row the spinner shows every subject.
                                            // If "tabledata" is empty the loop never runs and the
                                            // spinner keeps the previous class's subjects.
                                            for (int i = 0; i < tableArray.length(); i++) {
                                JSONObject tableObject = tableArray.getJSONObject(i);

                                    String subject = tableObject.getString("subject");
                                    subject_list.add(subject);


                                        populateSubjectSpinner(subject_list);
                                    }
                            } else {
                                String errormsg = obj.getString("error_msg");
                                CommonToast.somethingWentWrong(getApplicationContext());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(getApplicationContext());
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Branch and academic year are read from the session store when Volley builds the
                // request body, not when the fetch is started.
                params.put("branch", userDataSQLite.getBranch());
                params.put("academicyear", userDataSQLite.getAcademicyear());

                // Sends the trimmed class name computed above, not the spinner label.
                params.put("classname", classname);

                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(this).getRequestQueue();
        requestQueue.add(stringRequest);
    }
/**
 * Builds a new adapter over the given list on each call; setting it replaces the spinner's items
 * and normally reselects the first entry.
 */
private void populateClassSpinner(List<String> classList)
{
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, classList);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    dataAdapter.notifyDataSetChanged();
    sp_class.setAdapter(dataAdapter);

}

/**
 * Same as the class spinner, fed with the subject list; called once per row while the subject
 * response is read.
 */
private void populateSubjectSpinner(List<String> subjectList)
{
    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, subjectList);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    dataAdapter.notifyDataSetChanged();
    sp_subject.setAdapter(dataAdapter);

}

    public void openFileChooserDialog(){
        final CharSequence[] items = {"Take a Photo","Pick file"};
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("File Chooser");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // The item index follows the order of the items array: 0 is the camera and 1 is
                // the file picker. Only the picker path checks for storage-read permission first.
                switch (item) {
                    case 0:
                        openCamera3();
                        break;

                    case 1:
                        if (checker.lacksPermissions(PERMISSIONS_READ_STORAGE)) {
                            // PermissionsActivity is started with request code 0, which
                            // onActivityResult does not handle. After permission is granted the
                            // user has to choose "Pick file" again.
                            startPermissionsActivity(PERMISSIONS_READ_STORAGE);
                        } else {
                            openFileChooser();
                        }
                        break;
                }
            }
        });
        AlertDialog alert = builder.create();
        alert.setCancelable(true);
        alert.show();
    }
    private void startPermissionsActivity(String[] permission) {
        // Delegates to PermissionsActivity, which receives the permission array and reports back
        // under request code 0.
        PermissionsActivity.startActivityForResult(this, 0, permission);
    }

    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // resolveActivity returns null when no app can handle image capture, which leads to the
        // "No Camera Found" toast instead of a crash from startActivityForResult.
        if (intent.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpg");
            // Inserting a row into the shared images collection yields a content URI that the
            // camera app writes the full-size photo into. It is kept in uri2 so addPhotoToGallery
            // can scan the same item.
            uri2 = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri2);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(intent,100);
        }else {
            Toast.makeText(this, "No Camera Found", Toast.LENGTH_LONG).show();
        }
    }

    public void openCamera2() {

        // The child "." resolves to the app's files directory itself, so the photo path is
        // files/image.jpg. The mkdirs call covers the case where that directory does not yet
        // exist.
        File mediaStorageDir = new File(this.getFilesDir(), ".");

        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }

        Uri photoURI = FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, new File(mediaStorageDir, "image" + ".jpg"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);

        // Request code 1 is not one of the codes onActivityResult reacts to.
        startActivityForResult(intent, 1);
    }

    public void openCamera3(){
        Intent intent  = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes into the fixed files/photo.jpg through a FileProvider content URI,
        // so every capture overwrites the previous one. onActivityResult rebuilds the same path to
        // find it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, CAPTURE_IMAGE_FILE_PROVIDER, new File(getFilesDir(), "photo.jpg")));
        // The write grant lets the external camera app write into the app-private file behind the
        // provider URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 100);
    }

    public void openFileChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        // Accepts any MIME type. Wrapping the intent in a chooser shows the "Choose a file" title
        // and lets the user pick among the installed content providers.
        startActivityForResult(Intent.createChooser(intent, "Choose a file"), 105);
    }

    public void openFileIntent(){

        Intent pickerInt = new Intent(Intent.ACTION_GET_CONTENT);
        if (pickerInt.resolveActivity(getPackageManager()) != null) {
            ContentValues values = new ContentValues(1);
            pickerInt.setType("*/*");
            // An empty row is inserted into the images collection, and its URI is passed as
            // EXTRA_OUTPUT alongside the picker intent.
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            pickerInt.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            pickerInt.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(pickerInt,100);
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Code 105 comes from openFileChooser. The picked content URI's path is stored as is, so
        // for a content URI path holds the provider's path segment and not a filesystem path.
        if (requestCode == 105 && resultCode == RESULT_OK) {
            uri = data.getData();
             path = uri.getPath();
            filename.setText(uri.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }

        // Code 100 is used by openCamera3 as well as openCamera and openFileIntent. This branch
        // always treats the result as files/photo.jpg.
        if (requestCode == 100 && resultCode == RESULT_OK){

            // The camera writes the photo to a fixed file in the app's files directory
            Uri uri = Uri.fromFile(new File(getFilesDir(), "photo.jpg"));
            path = uri.getPath();
            filename.setText(uri.getPath());
            cross.setVisibility(View.VISIBLE);
            withfile=true;
            Toast.makeText(this, "Path- " + uri.getPath(), Toast.LENGTH_LONG).show();
        }
    }

    private void addPhotoToGallery() {
        Intent mediaScannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // Asks the media scanner to index the entry that openCamera inserted into uri2, so the
        // photo appears in gallery apps.
        mediaScannerIntent.setData(uri2);
        this.sendBroadcast(mediaScannerIntent);
    }


    /**
     * Retrofit requires its base URL to end in "/", which the "Notes/" suffix provides. A new
     * client is built on every send, using the subdomain passed in.
     */
    private static Retrofit getRetroClient(String burl) {
        return new Retrofit.Builder()
                .baseUrl(burl + BASE_URL + "Notes/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }


    public void uploadNotes(final String title, final String desc) {
        // A spinner has no selected item while its list is still loading or came back empty.
        // Stopping here avoids calling toString on null below.
        if (sp_class.getSelectedItem() == null || sp_subject.getSelectedItem() == null) {
            Toast.makeText(this, "Select class and subject", Toast.LENGTH_SHORT).show();
            return;
        }
        String branch = userDataSQLite.getBranch();
        String acadyear = userDataSQLite.getAcademicyear();
        String usertype = userDataSQLite.getUsertype();
        String classname = sp_class.getSelectedItem().toString();
        String profname = userDataSQLite.getName();
        String username = userDataSQLite.getUsername();
        String subject = sp_subject.getSelectedItem().toString();
        progressDialog.setMessage("Uploading.. Wait for a while...");
        progressDialog.show();

        // The service proxy is created here, but the rest of this method uses only the local path.
        TeacherNotesApiInterface getResponse = getRetroClient(CommonSubdomain.getSubdomain(this)).create(TeacherNotesApiInterface.class);

            // path was set by onActivityResult. The extension is taken from the last dot, so
            // "notes.pdf" gives ".pdf" including the dot; a path without a dot gives "".
            File imageFile = new File(path);
        int dotIndex = path.lastIndexOf(".");
        // Because lastIndexOf looks at the whole path, a dot in a folder name also counts:
        // "/a.b/notes" yields ".b/notes".
        String extension = dotIndex >= 0 ? path.substring(dotIndex) : "";

            Toast.makeText(this, "extension" + extension, Toast.LENGTH_SHORT).show();
            CommonToast.showFlash(this, "File Format Not Supported");

    }

    /**
     * Sends the note as text-only multipart fields. The session values must be present, since each
     * one becomes a request body part.
     */
    public void uploadNotesWithoutFile(final String title, final String desc)
    {
        if (sp_class.getSelectedItem() == null || sp_subject.getSelectedItem() == null) {
            Toast.makeText(this, "Select class and subject", Toast.LENGTH_SHORT).show();
            return;
        }
        String branch = userDataSQLite.getBranch();
        String acadyear = userDataSQLite.getAcademicyear();
        String usertype = userDataSQLite.getUsertype();
        String classname = sp_class.getSelectedItem().toString();
        String profname = userDataSQLite.getName();
        String subject = sp_subject.getSelectedItem().toString();
        progressDialog.setMessage("Sending.. Wait for a while...");
        progressDialog.show();

        TeacherNotesApiInterface getResponse = getRetroClient(CommonSubdomain.getSubdomain(this)).create(TeacherNotesApiInterface.class);

        // Each string becomes a text/plain part. The fixed values "mobile", "Notes" and "no" tell
        // the server the request source, the module, and that no file is attached.
        RequestBody requestFile = RequestBody.create(MediaType.parse("text/plain"), "mobile");
        RequestBody branch1 = RequestBody.create(MediaType.parse("text/plain"), branch);
        RequestBody ayear = RequestBody.create(MediaType.parse("text/plain"), acadyear);
        RequestBody utype = RequestBody.create(MediaType.parse("text/plain"), usertype);
        RequestBody classname1 = RequestBody.create(MediaType.parse("text/plain"), classname);
        RequestBody profname1 = RequestBody.create(MediaType.parse("text/plain"), profname);
        RequestBody util = RequestBody.create(MediaType.parse("text/plain"), "Notes");
        RequestBody withFile = RequestBody.create(MediaType.parse("text/plain"), "no");
        RequestBody teacherTitle = RequestBody.create(MediaType.parse("text/plain"), title);
        RequestBody descriptions = RequestBody.create(MediaType.parse("text/plain"), desc);
        RequestBody s = RequestBody.create(MediaType.parse("text/plain"), subject);



        // Arguments are positional and must follow TeacherNotesApiInterface's parameter order.
        // Here the subject part comes before the description part.
        Call<Result> call = getResponse.uploadNotesWithoutFile(requestFile, branch1, ayear, utype, classname1, profname1, util, withFile, teacherTitle,s, descriptions);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so the dialog and toasts can be updated here.
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, retrofit2.Response<Result> response) {
                progressDialog.dismiss();

                if (response.isSuccessful()) {

                    // The JSON body is mapped to Result by the Gson converter. Only an exact
                    // "success" string counts as success.
                    if (response.body().getResult().equals("success")) {

                        Toast.makeText(getApplicationContext(), "File uploaded successfully", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Upload Failed", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Upload Failed / not successful", Toast.LENGTH_LONG).show();
                }

                // The screen closes after any HTTP response, successful or not. onFailure, for
                // network or parse failures, leaves it open so the user can send again.
                finish();
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                progressDialog.dismiss();
                Toast.makeText(getApplicationContext(), "Upload Failed On Failure", Toast.LENGTH_LONG).show();
            }
        });
    }



    /**
     * Turns a content or file URI into a filesystem path through the media store's "_data" column,
     * and returns null for any other scheme.
     */
    public static String getPath(final Context context, final Uri uri) {

        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        Log.i("URI", uri + "");
        String result;
        // Document-provider URIs end with a segment such as "image%3A42", where %3A is the encoded
        // colon. Splitting gives docType "image" and docId "42", and the images collection is then
        // queried with _id = 42.
        if (isKitKat && (uri + "").contains("media.documents")) {
            result = uri + "";
            String[] from = result.split("/");
            int fromLength = from.length - 1;
            String lastSegment = from[fromLength];
            String docId = lastSegment.split("%3A")[1];
            String docType = lastSegment.split("%3A")[0];
            Uri external = null;
            // Only the "image" type is mapped to a collection; for any other type, external is
            // still null when it is passed to the query.
            if("image".equals(docType)){
                external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return getDataColumn(context, external, "_id=?", new String[]{lastSegment.split("%3A")[1]});
        } else {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For a plain content URI the row is looked up directly, with no selection.
                return getDataColumn(context, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }


    /**
     * Reads the "_data" column of the first matching row. It returns null when the query gives no
     * cursor or no rows.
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
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider does not
                // expose "_data", rather than returning -1.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

}
