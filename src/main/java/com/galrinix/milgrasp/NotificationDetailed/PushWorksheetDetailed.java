/*
 * Shows one worksheet record fetched from the server and lets the user download or view its
 * attachment. onCreate reads the "id", "notificationid" and "featureid" extras, binds the views
 * and calls init, which posts to "getworksheetbyid/" when online or else shows a retry dialog. A
 * successful response fills the string fields, and setDetails copies them into the views.
 * setDetails also hands the attachment URL to CommonDownload, whose callbacks switch between four
 * attachment buttons and a status label. Retry loops back through init, so fetching waits until
 * connectivity is present or the screen is closed.
 */
package com.galrinix.milgrasp.NotificationDetailed;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushWorksheetDetailed extends AppCompatActivity {

    ImageView faboffline;
    ImageView fabview, fabdownload, fabnofile, editicon, three_dot_calender, share_calender;
    /**
     * Starts at "1" and is reset in onCreate from the stored department, becoming "2" only for
     * "End Users".
     */
    String pri = "1";
    Context context;
    private TextView classdiv;
    private TextView name;
    private TextView subject;
    private TextView title;

    CircleImageView teacherpic;
    String classdivst = "";
    String subjectst = "";
    String notes_name = "";
    String burl;


    /**
     * Attachment URL taken from the response's "pdfimg" key and given to CommonDownload as the
     * download URL.
     */
    String pdfimg = "";
    String id;
    String datetime = "";
    String ip = "";
    String userst = "";
    String usertype = "";
    private TextView user;
    String pic = "";
    String chapter_name = "";
    /**
     * Comes from the intent extra, and is later overwritten by the server's value, so a retried
     * getDetails sends whichever value was set last.
     */
    String featureid;
    TextView chapter;

    /**
     * Label under the attachment buttons, rewritten by every CommonDownload callback to describe
     * the current attachment state.
     */
    TextView tvDownloadStatus;

    String notificationid;
    boolean isFileDownload = true;
    private static final int PERMISSION_REQUEST_CODE = 1;
    String department = "";
    ImageView expandmore, expandless;
    private RelativeLayout subject_bg;

    /**
     * Tag passed with each Volley request added to the shared queue.
     */
    private static String REQUEST_TAG = PushHomeworkDetailed.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_worksheet_single_view);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        context = this;
        burl = CommonSubdomain.getSubdomain(this);

        getSupportActionBar().setTitle("WorkSheet");

        // The department comparison ignores case, so "end users" also selects "2".
        department = new UserDataSQLite(context).getDepartment();
        if (department.equalsIgnoreCase("End Users")){
            pri = "2";
        } else {
            pri = "1";
        }
        Intent intent = getIntent();
        // Extras may be absent, leaving these fields null; getParams handles a null featureid by
        // falling back to notificationid.
        if (intent != null) {
            id = intent.getStringExtra("id");
            notificationid = intent.getStringExtra("notificationid");
            featureid = intent.getStringExtra("featureid");
        }
        user = findViewById(R.id.user);
        subject = findViewById(R.id.subject);
        subject = findViewById(R.id.subject);
        classdiv = findViewById(R.id.classdiv);
        title = findViewById(R.id. title);
        name = findViewById(R.id.name);
        fabdownload=findViewById(R.id.fab_download);
        fabview=findViewById(R.id.fab_view);
        fabnofile =  findViewById(R.id.fab_nofile);
        faboffline =  findViewById(R.id.fab_file_available);
        expandmore =  findViewById(R.id.expandmore);
        expandless =  findViewById(R.id.expandless);
        editicon =  findViewById(R.id.editicon);
        editicon.setVisibility(View.GONE);
        teacherpic =  findViewById(R.id.teacherpic);
        tvDownloadStatus = findViewById(R.id.tvDownloadStatus);
        chapter = findViewById(R.id.chapter);

        // Views must be bound before init, because a fast response reaches setDetails, which
        // writes into them.
        init();

    }

    public void init() {
        // Connectivity is checked once per call; the retry button calls init again rather than
        // retrying the request directly.
        if (CommonInternetChecker.isOnline(this)) {
            getDetails();
        } else {
            showNetworkErrorDialog(this);
        }
    }

    /**
     * The dialog cannot be cancelled by tapping outside it, so the user must pick retry, cancel
     * (which finishes the activity) or the settings shortcut.
     */
    public void showNetworkErrorDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setTitle("NetworkError").setMessage("Could not connect to network");
        builder.setPositiveButton("retry", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                init();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        builder.setNeutralButton("Enable Internet", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the system wireless settings; the button press also closes the dialog, and
                // nothing here re-runs init when the user returns.
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
    public void getDetails() {
        // The progress dialog is dismissed in both the success and error listeners, so it never
        // outlives the request.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Fetching Data ...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "getworksheetbyid/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                // Dismissed before parsing, so a JSON failure below still removes the spinner.
                progressDialog.dismiss();
                try {
                    JSONObject object = new JSONObject(response);
                    boolean error = object.getBoolean("error");
                    if (!error) {
                        JSONArray jsonArray = object.getJSONArray("response");
                        // Every element overwrites the same fields, so with several elements only
                        // the last is shown; with an empty array the fields keep their earlier
                        // values and setDetails still runs.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            id = jsonObject.getString("id");
                            featureid = jsonObject.getString("featureid");
                            classdivst = jsonObject.getString("class");
                            subjectst = jsonObject.getString("subject");
                            notes_name = jsonObject.getString("notes_name");
                            pdfimg = jsonObject.getString("pdfimg");
                            datetime = jsonObject.getString("datetime");
                            ip = jsonObject.getString("ip");
                            userst = jsonObject.getString("user");
                            usertype = jsonObject.getString("usertype");
                            pic = jsonObject.getString("pic");
                            chapter_name = jsonObject.getString("chapter_name");

                        }
                        // Called only when "error" is false; if any expected key is missing,
                        // getString throws first and the generic error toast appears instead.
                        setDetails();


                    } else {

                        // A missing "error_msg" key throws JSONException, which falls through to
                        // the generic error toast.
                        String errormsg = object.getString("error_msg");
                        Toast.makeText(getApplicationContext(), errormsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(getApplicationContext());
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // Example: opened with only "notificationid" set, featureid is null and the
                // notificationid value is sent as "featureid".
                params.put("featureid", featureid != null ? featureid : notificationid);
                return params;
            }
        };
        VolleySingleton.getInstance(this).addToRequestQueue(request, REQUEST_TAG);
    }

    public void setDetails() {

        // CommonDownload reports state only through these callbacks; each branch sets all four
        // buttons, so no earlier visibility state leaks through.
        new CommonDownload(context)
                .setDownloadUrl(pdfimg)
                .setDownloadButton(fabdownload)
                .setViewButton(fabview)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        fabnofile.setVisibility(View.GONE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.VISIBLE);
                        fabview.setVisibility(View.VISIBLE);
                        tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        fabnofile.setVisibility(View.VISIBLE);
                        fabdownload.setVisibility(View.GONE);
                        faboffline.setVisibility(View.GONE);
                        fabview.setVisibility(View.GONE);
                        tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        // 1: not downloaded, 2: downloaded, 3: url not found
                        if (1 == status) {
                            fabnofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.VISIBLE);
                            faboffline.setVisibility(View.GONE);
                            fabview.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == status) {
                            fabnofile.setVisibility(View.GONE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.VISIBLE);
                            fabview.setVisibility(View.VISIBLE);
                            tvDownloadStatus.setText("View Attachment");
                        } else if (3 == status) {
                            fabnofile.setVisibility(View.VISIBLE);
                            fabdownload.setVisibility(View.GONE);
                            faboffline.setVisibility(View.GONE);
                            fabview.setVisibility(View.GONE);
                            tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                })
                .create();

        subject.setText(subjectst);
        title.setText(notes_name);
        user.setText(datetime);
        classdiv.setText(classdivst);
        name.setText(userst);
        // "NA" is passed as the fallback for chapter_name.
        chapter.setText(CommonValidation.getNonNullStringCustom(chapter_name,"NA"));

        // Normalised before loading and stored back into the field, because the click listener
        // below reads pic when tapped, not when attached.
        pic = CommonValidation.getNonNullStringCustom(pic,"");

        CommonPicasso.showImageWithPicasso(context,teacherpic,pic,120,120,CommonPicasso.bigimage);
        teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,pic);
            }
        });
    }

    /**
     * Returns true only for the exact MEDIA_MOUNTED state; any other state, including a read-only
     * mount, gives false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public void openFile2(File url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        // The extension is everything after the first dot: "sheet.pdf" gives "pdf", "a.b.pdf"
        // gives "b.pdf", and a name with no dot passes the whole name because indexOf returns -1.
        String newMimeType = myMime.getMimeTypeFromExtension(url.getName().substring(url.getName().indexOf(".") + 1));
        try {
            Uri uri;
            // From Android N on, the file is shared through FileProvider under the given
            // authority; older versions use a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(
                        context, "com.galrinix.milgrasp.student.provider", url);
            } else {
                uri = Uri.fromFile(url);
            }
            // Lets the receiving app read the content Uri granted through FileProvider.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, newMimeType);
        } catch (Exception e) {
        }
        // Checking for a matching activity first avoids the exception startActivity throws when no
        // app can handle the intent; a toast is shown instead.
        if (context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL).isEmpty()) {
            Toast.makeText(context, "No app found to open this file...\nYou can view this file online by left button !", Toast.LENGTH_LONG).show();
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty result array, as when the request is interrupted, is treated as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes this screen; the event is still passed to
            // the superclass afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
