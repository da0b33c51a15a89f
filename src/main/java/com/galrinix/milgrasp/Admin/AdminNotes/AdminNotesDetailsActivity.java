/*
 * Shows one note received through the launching intent and lets the user download or view its
 * attachment, share a text summary, open the poster's picture, and edit or delete the note from a
 * popup menu. onCreate reads session values from UserDataSQLite and the note and permission flags
 * from the intent, binds the views, then calls setDetails, which fills those views and attaches
 * the listeners. setDetails needs both the bound views and a non-null note, so onCreate stops
 * early with a toast when no note arrives. The popup opened from the edit icon either starts
 * AdminEditNoteActivity for a result with request code 1008 or calls deleteNotes. deleteNotes
 * posts a Volley request whose parameters combine the session fields with fields of the note.
 */
package com.galrinix.milgrasp.Admin.AdminNotes;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Teacher.TeacherNotes.TeacherNotesData;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminNotesDetailsActivity extends AppCompatActivity {
    /**
     * Renders the note description as HTML and hands any tapped link to another app.
     */
    WebView web_view;
    /**
     * Stays null when the intent has no "data" extra, and in that case onCreate returns before any
     * view is bound.
     */
    TeacherNotesData teacherNotesData = null;
    /**
     * editicon opens the popup menu. setDetails hides it when neither permission flag is "1".
     */
    ImageView expandless,expandmore,editicon;
    Context context;

    /**
     * These session values stay empty strings until onCreate copies them from UserDataSQLite.
     * deleteNotes sends them as request parameters.
     */
    String branch = "";
    String usertype = "";
    String academicyear = "";
    String username = "";
    String sessionName = "";
    String department = "";

    /**
     * A flag grants its action only when it equals "1". The "0" default denies it whenever the
     * intent carries no permission extras.
     */
    private String permissionedit = "0";
    private String permissiondelete = "0";
    private TextView chapter, user, classdiv, tvSubject, title, name;
    TextView fab_view,fabdownload,share_notes,tvPlatform;
    /**
     * Shows the note's picture at 120x120; tapping it opens the larger profile-image dialog.
     */
    CircleImageView teacherpic;

    /**
     * The order matters: session fields, then intent extras, then the null guard, then view
     * binding, and setDetails only after all of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_notes_details);

        // requireNonNull throws if the theme supplies no action bar, so this screen depends on
        // having one. The next line works on that same bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Notes Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Holds the activity itself, which is what lets showPopup cast it back to Activity for
        // startActivityForResult.
        context = AdminNotesDetailsActivity.this;

        UserDataSQLite sqd = new UserDataSQLite(AdminNotesDetailsActivity.this);
        branch = sqd.getBranch();
        usertype = sqd.getUsertype();
        academicyear = sqd.getAcademicyear();
        username = sqd.getUsername();
        department = sqd.getDepartment();
        sessionName = sqd.getName();

        Intent iin = getIntent();
        if (iin != null) {
            if (iin.hasExtra("data")) {
                // The cast expects the extra to be a serialized TeacherNotesData. An object of any
                // other type would throw ClassCastException here.
                teacherNotesData = (TeacherNotesData) iin.getSerializableExtra("data");
            }
            // Only the presence of "permissionedit" is checked; both flags are read together
            // inside this branch.
            if (iin.hasExtra("permissionedit")) {
                permissionedit = iin.getStringExtra("permissionedit");
                permissiondelete = iin.getStringExtra("permissiondelete");
            }
        }

        // Returning here leaves the layout inflated but its fields unbound and empty, because
        // setDetails is never called.
        if (teacherNotesData == null) {
            Toast.makeText(AdminNotesDetailsActivity.this,"No Data Found",Toast.LENGTH_SHORT).show();
            return;
        }

        // Every view must be bound before setDetails runs, since it dereferences all of them
        // without null checks.
        user = findViewById(R.id.user);
        tvSubject = findViewById(R.id.subject);
        classdiv = findViewById(R.id.classdiv);
        title = findViewById(R.id.title);
        name = findViewById(R.id.name);
        fabdownload = findViewById(R.id.fab_download);
        expandmore = findViewById(R.id.expandmore);
        expandless = findViewById(R.id.expandless);
        editicon = findViewById(R.id.editicon);
        web_view = findViewById(R.id.webview);
        teacherpic = findViewById(R.id.teacherpic);
        chapter = findViewById(R.id.chapter);
        fab_view = findViewById(R.id.fab_view);
        share_notes=findViewById(R.id.share);
        tvPlatform=findViewById(R.id.tvPlatform);

        setDetails();
    }

    /**
     * Fills the views from teacherNotesData and wires each listener. The caller must have bound
     * the views and checked that the note is not null.
     */
    public void setDetails(){
        editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        // The builder takes the attachment URL, both buttons and the callback, and create() starts
        // it. From then on the callback alone switches which button is visible and what the
        // download button says.
        new CommonDownload(context).setDownloadUrl(teacherNotesData.getPdfimg()).setDownloadButton(fabdownload).setViewButton(fab_view).setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {
                // Only the label changes while downloading; both buttons keep their visibility
                // until success or failure arrives.
                fabdownload.setText("Please Wait.. Downloading..");
            }
            @Override
            public void success() {
                // After a successful download the user sees only the view button, the same state
                // as status 2.
                fabdownload.setVisibility(View.GONE);
                fab_view.setVisibility(View.VISIBLE);
                fabdownload.setText("View");
            }
            @Override
            public void failure() {
                // A failed download hides both buttons, which leaves no way to retry from this
                // screen.
                fabdownload.setVisibility(View.GONE);
                fab_view.setVisibility(View.GONE);
                fabdownload.setText("Attachment not found");
            }
            @Override
            public void status(int status) {
                // 1: not downloaded yet, 2: already downloaded, 3: file not available
                if(1==status){
                    fabdownload.setVisibility(View.VISIBLE);
                    fab_view.setVisibility(View.GONE);
                    fabdownload.setText("Download");
                }else if(2==status){
                    fabdownload.setVisibility(View.GONE);
                    fab_view.setVisibility(View.VISIBLE);
                    fabdownload.setText("View");
                }else if(3==status){
                    fabdownload.setVisibility(View.GONE);
                    fab_view.setVisibility(View.GONE);
                    fabdownload.setText("Attachment Not Found");
                }
            }
        }).create();

            // Group notes show as "group (subject)". For example, isgroup "1", group "A" and
            // subject "Maths" give "A (Maths)". Because contains is used, a value such as "10"
            // also counts as a group.
            String isGroup = CommonValidation.getNonNullStringCustom(teacherNotesData.getIsgroup(),"0");
            String gpname = CommonValidation.getNonNullStringCustom(teacherNotesData.getGroupName(),"");
            String subjectname = CommonValidation.getNonNullStringCustom(teacherNotesData.getSubject(),"");
            if (isGroup.contains("1")) {
                tvSubject.setText(gpname + " ("+ subjectname + ")");
            } else {
                tvSubject.setText(subjectname);
            }
          // The view bound as user receives the note's date and time, while the view bound as name
          // receives the poster.
          title.setText(teacherNotesData.getNotesName());
          user.setText(teacherNotesData.getDatetime());
          classdiv.setText(teacherNotesData.getClassdiv());
          name.setText(teacherNotesData.getUser());
          share_notes.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                  // Opens the system chooser with a plain-text summary. Each field falls back to
                  // "NA" when null, and the description first passes through CommonHTMLParser.
                  Intent intent = new Intent(Intent.ACTION_SEND);
                  intent.setType("text/plain");
                  intent.putExtra(Intent.EXTRA_SUBJECT,"Notes");
                  String shareMessage="Title : "+ CommonValidation.getNonNullStringCustom(teacherNotesData.getNotesName(),"NA")+"\n\nSubject : "+CommonValidation.getNonNullStringCustom(teacherNotesData.getSubject(),"NA")+"\n\nClass : "+CommonValidation.getNonNullStringCustom(teacherNotesData.getClassdiv(),"NA")+"\n\nChapter : "+CommonValidation.getNonNullStringCustom(teacherNotesData.getChapter_name(),"NA")+"\n\nDescription : "+ CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(teacherNotesData.getDescription(),"NA"))+"\n\nTeacher : "+CommonValidation.getNonNullStringCustom(teacherNotesData.getUser(),"NA")+"\n\nDate : "+CommonValidation.getNonNullStringCustom(teacherNotesData.getDatetime(),"NA")+"\n\nFor more click here to visit burl";
                  intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                  context.startActivity(Intent.createChooser(intent, "Share via"));
              }
          });
          // The platform line is hidden when the value is null or empty. Otherwise it reads, for
          // example, "From Web" for the value "Web".
          String platform=CommonValidation.getNonNullStringCustom(teacherNotesData.getPlatform(),"");
        if(platform.isEmpty()){
            tvPlatform.setVisibility(View.GONE);
        }else{
            tvPlatform.setVisibility(View.VISIBLE);
            tvPlatform.setText("From "+platform);
        }
        // Shows "NA" when the note has no chapter name.
        chapter.setText(CommonValidation.getNonNullStringCustom(teacherNotesData.getChapter_name(),"NA"));
        CommonPicasso.showImageWithPicasso(context,teacherpic,teacherNotesData.getPic(),120,120,CommonPicasso.bigimage);
        teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,teacherNotesData.getPic());

            }
        });
        web_view.setVisibility(View.VISIBLE);
        // Every link tapped inside the description goes to an ACTION_VIEW intent, and true is
        // returned, so the WebView itself never navigates away from the note. A null or empty URL
        // is simply dropped.
        web_view.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String url_check = CommonValidation.getNonNullStringCustom(url,"");
                if (!url_check.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url_check));
                    context.startActivity(intent);
                }
                return true;
            }
        });
        // JavaScript stays off, so the description's HTML is only rendered and never run.
        web_view.getSettings().setJavaScriptEnabled(false);
        // The prepended style tag justifies the description's text across the width of the view.
        String webText = CommonValidation.getNonNullStringCustom("<style>body {  text-align: justify;  text-justify: inter-word;}</style>" + teacherNotesData.getDescription(), "");
        // Base64 encoding, paired with the "base64" argument to loadData, keeps characters such as
        // '#' and '%' in the HTML from being read as URL syntax. Android's default charset is
        // UTF-8, which matches the declared charset.
        String encodedHtml = Base64.encodeToString(webText.getBytes(), Base64.DEFAULT);
        web_view.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");

        // The edit icon is shown only when the user may edit or delete. Both flags come from the
        // list screen (else they stay "0"), and any value other than "1" hides the icon.
        if (permissiondelete.equalsIgnoreCase("1") || permissionedit.equalsIgnoreCase("1")) {
        } else {
            editicon.setVisibility(View.GONE);
        }

    }
    /**
     * Builds a new menu on every tap from admin_notice_three_dots and removes the view item, so
     * only edit and delete can appear.
     */
    public void showPopup(View v) {
        //create a popup for menu delete edit download etc.
        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.getMenu().removeItem(R.id.view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                // Picks the action by menu item id. Each action first checks connectivity and
                // shows a connection-error dialog when offline.
                int itemId = item.getItemId();
                if (itemId == R.id.view) {
                        if(CommonInternetChecker.isOnline(context)) {
                            String filename = teacherNotesData.getPdfimg();
                            String extension = new Filename(filename, '/', '.').extension();
                            Intent intent = new Intent(context, Webview.class);
                            intent.putExtra("ext", extension);
                            intent.putExtra("url", teacherNotesData.getPdfimg());
                            intent.putExtra("from", "milearth");
                            context.startActivity(intent);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                        }
                } else if (itemId == R.id.edit) {
                        if(CommonInternetChecker.isOnline(context)) {
                            // Builds the subject label the same way setDetails does, so the edit
                            // screen receives the text shown here.
                            String isGroup = CommonValidation.getNonNullStringCustom(teacherNotesData.getIsgroup(), "0");
                            String gpname = CommonValidation.getNonNullStringCustom(teacherNotesData.getGroupName(), "");
                            String subjectname = CommonValidation.getNonNullStringCustom(teacherNotesData.getSubject(), "");
                            // The short extra keys below are the names the edit screen reads, so
                            // renaming one here means renaming it there as well.
                            Intent in = new Intent(context, AdminEditNoteActivity.class);
                            in.putExtra("idd", teacherNotesData.getId());
                            in.putExtra("fid", teacherNotesData.getFeatureid());
                            in.putExtra("mod", "edit");
                            in.putExtra("tit", teacherNotesData.getNotesName());
                            in.putExtra("cla", teacherNotesData.getClassdiv());
                            in.putExtra("stu", teacherNotesData.getStudent_barcode());
                            if (isGroup.contains("1")) {
                                in.putExtra("sub", gpname + " (" + subjectname + ")");
                            } else {
                                in.putExtra("sub", subjectname);
                            }
                            in.putExtra("chp", teacherNotesData.getChapter_id());
                            in.putExtra("des", teacherNotesData.getDescription());
                            in.putExtra("fil", teacherNotesData.getPdfimg());
                            in.putExtra("hos", teacherNotesData.getIshostel());
                            in.putExtra("day", teacherNotesData.getIsdayboarder());
                            in.putExtra("sbi", teacherNotesData.getSubject_id());
                            in.putExtra("chn", teacherNotesData.getChapter_name());
                            ((Activity) context).startActivityForResult(in, 1008);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                        }
                } else if (itemId == R.id.delete) {
                        if (CommonInternetChecker.isOnline(context)) {
                            // The note id becomes the "deleteid" parameter of the request.
                            String id = teacherNotesData.getId();
                            deleteNotes(id);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                        }
                }
                // Returning false reports the click as unconsumed; the chosen action has already
                // been started above.
                return false;
            }
        });
        // Items are removed after the listener is attached but before show(), so the user sees
        // only the actions they are permitted.
        if (!(permissionedit.equals("1"))) {
            popup.getMenu().removeItem(R.id.edit);
        }
        if (!(permissiondelete.equals("1"))) {
            popup.getMenu().removeItem(R.id.delete);
        }
        popup.show();
    }

    /**
     * Shows a progress dialog and posts the delete as form parameters. The dialog is dismissed on
     * every outcome: success, server error, unparsable JSON and network error.
     */
    public void deleteNotes(final String id) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Notes...");
        progressDialog.show();

        // The URL is the subdomain from CommonSubdomain, then the delete path from AppConfig, then
        // "NotesAdv/".
        StringRequest strReq = new StringRequest(Request.Method.POST,
                CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_delete_query_final + "NotesAdv/", new Response.Listener < String > () {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing or not a boolean,
                    // and the catch below turns that into the generic toast.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        progressDialog.dismiss();
                    } else {
                        progressDialog.dismiss();
                        // Server reported an error; log its message
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map < String, String > getParams() {
                Map < String, String > params = new HashMap < String, String > ();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", id);
                params.put("name", sessionName);
                // Besides the id, the server receives the attachment path and the class of the
                // note being deleted.
                params.put("deleteimage", teacherNotesData.getPdfimg());
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("class_name",teacherNotesData.getClassdiv());
                return params;
            }
        };
        // Sent through the app's one request queue.
        VolleySingleton.getInstance(context).getRequestQueue().add(strReq);

    }

    /**
     * The Up arrow finishes this activity, returning to whatever screen started it instead of a
     * fixed parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle arrow click here
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to the previous one (if there is any)
        }
        return super.onOptionsItemSelected(item);
    }
}
