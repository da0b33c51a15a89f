/*
 * Binds a list of certificate records to rows that show the holder, who generated, declared and
 * issued the certificate, and icons to download, view, share and open a status log. The
 * certificate_for value given at construction ("student" or "staff", compared ignoring case)
 * decides which fields fill the name line, the second line and the photo, and which share text is
 * built. For declared rows a CommonDownload helper is wired to the row's download and view icons,
 * and its callbacks switch which of the five action icons are visible. The log icon calls
 * Certificate_Apis.logs and, on success, opens a dialog whose list is filled by LogAdapter. A
 * separate DownloadManager path enqueues a file only when storage write permission is held, and
 * listens for that download's completion to update the same icons.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate.Adapter;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Certificate_Apis;
import com.galrinix.milgrasp.Admin.Admin_Certificate.CommonCertificateResponseListener;
import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Admin.Admin_Certificate.View_Certificate_activity;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Certificate_view_student_Adapter extends RecyclerView.Adapter<Certificate_view_student_Adapter.MyViewHolder> {
    List<String> barlist =new ArrayList<>();
    List<String> namelist;
    Context context;
    View root;
    /**
     * Rows to render; every position used in the bind code and its listeners indexes into this
     * same list object.
     */
    List<Certificate_model.View_view> mData;
    String burl;
    String branch;
    UserDataSQLite userDataSQLite;
    String name;
    SwitchCompat checkbox_select_all;
    TextView count;
    String department;
    String username;
    String usertype;
    String permissionedit;
    String permissiondelete;
    boolean perm_add=false;
    /**
     * Compared ignoring case against "student" and "staff" in both bind and share; any other value
     * skips the identity fields and builds no share intent.
     */
    String certificate_for="";
    int select_count=0;
    /**
     * Built once in the constructor from a fixed prefix, the first part of the subdomain returned
     * by CommonSubdomain, and a trailing slash.
     */
    String subdomainInitial="";
    /**
     * Overwritten from UserDataSQLite each time the log dialog is built, then shown in that
     * dialog.
     */
    String academicyear;
    /**
     * Keeps the context and the given list reference as is. The context must be an Activity for
     * requestPermission's cast to succeed.
     */
    public Certificate_view_student_Adapter(Context context, List<Certificate_model.View_view> mData, String certificate_for) {
        this.context = context;
        this.mData = mData;
        this.certificate_for=certificate_for;
        this.subdomainInitial="https://cdn.example/"+CommonSubdomain.getOnlyFirstNameOfSubdomain(context)+"/";

    }

    /**
     * Inflates one row layout per holder; root is overwritten on each call, so it refers only to
     * the most recently inflated row.
     */
    @Override
    public Certificate_view_student_Adapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View layout;
        layout = LayoutInflater.from(context).inflate(R.layout.certificate_view_item, viewGroup, false);
        root=layout;
        MyViewHolder myViewHolder = new MyViewHolder(layout);
        return myViewHolder;
    }

    /**
     * Fills a row in three stages: identity fields chosen by certificate_for, the issued,
     * generated and declared labels with download controls, then the log and share click
     * listeners. The listeners capture position as a final value and read mData at that index when
     * clicked.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        if(certificate_for.equalsIgnoreCase("student"))
        {
            // Student rows show first and last name joined by a space and the class, and load
            // getSPic into the circular image with size arguments 40 and 40.
            myViewHolder.tvName.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getFirstname()+" "+mData.get(position).getLastname(),"NA"));
            myViewHolder.tv_class.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getClass_(),"NA"));
            CommonPicasso.showImageWithPicasso(context, myViewHolder.student_image, mData.get(position).getSPic(),40,40, CommonPicasso.user);
        }else if(certificate_for.equalsIgnoreCase("staff")){
            // Staff rows use the single name field, put the designation where the class goes, and
            // load getPic rather than getSPic.
            myViewHolder.tvName.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getName(),"NA"));
            myViewHolder.tv_class.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getDesignation(),"NA"));
            CommonPicasso.showImageWithPicasso(context, myViewHolder.student_image, mData.get(position).getPic(),40,40, CommonPicasso.user);
        }

        // An issue flag of "1" shows the issuing department; any other value shows "NA". getIssue
        // must not be null, since equals is called on it.
        if(mData.get(position).getIssue().equals("1"))
        {
            myViewHolder.Issued.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getIssueDep(),"NA"));
        }else{
            myViewHolder.Issued.setText("NA");
        }
        // The generated-by label shows the record's user type.
        myViewHolder.Generate.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getUsertype(),"NA"));
        // Only rows with declare flag "1" get download controls; the else branch sets "NA" and
        // hides all five action icons, so a recycled holder cannot keep icons from an earlier
        // declared row.
        if(mData.get(position).getDeclare().equals("1"))
        {

            // A new CommonDownload is built on every bind with this row's URL and its download and
            // view icons; create is called only after the URL, icons and response handler are set.
            CommonDownload commonDownload=new CommonDownload(context);
            commonDownload.setDownloadUrl(mData.get(position).getURL());
            commonDownload.setDownloadButton(myViewHolder.fabdownload);
            commonDownload.setViewButton(myViewHolder.fab_view);
            // The handler only toggles visibility: success and status 2 show offline, view and
            // share; failure and status 3 show only the no-file icon; status 1 shows only the
            // download icon.
            commonDownload.setDownloadResponse(new CommonDownload.DownloadResponse(){
                @Override
                public void startDownload() {
                    // Asks Certificate_Apis to run its download call for this row's feature id;
                    // all four listener methods are empty, so the call's result changes nothing in
                    // this row.
                    new Certificate_Apis(context).downloadapi(mData.get(position).getFeatureid(), new CommonCertificateResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {

                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {

                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {

                        }

                        @Override
                        public void onResponseRecievedlog(Boolean isRecieved, List<String> user_data, List<Certificate_model.LogsModel> response) {

                        }
                    });
                }

                @Override
                public void success() {
                    myViewHolder.fab_nofile.setVisibility(View.GONE);
                    myViewHolder.fabdownload.setVisibility(View.GONE);
                    myViewHolder.faboffline.setVisibility(View.VISIBLE);
                    myViewHolder.fab_view.setVisibility(View.VISIBLE);
                    myViewHolder.share.setVisibility(View.VISIBLE);
                }

                @Override
                public void failure() {
                    myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                    myViewHolder.fabdownload.setVisibility(View.GONE);
                    myViewHolder.faboffline.setVisibility(View.GONE);
                    myViewHolder.fab_view.setVisibility(View.GONE);
                    myViewHolder.share.setVisibility(View.GONE);
                }

                @Override
                public void status(int i) {
                    // A status other than 1, 2 or 3 leaves the icons exactly as they were.
                    if(1==i)
                    {
                        myViewHolder.fab_nofile.setVisibility(View.GONE);
                        myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                        myViewHolder.faboffline.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.GONE);
                        myViewHolder.share.setVisibility(View.GONE);
                    }else if(2==i){
                        myViewHolder.fab_nofile.setVisibility(View.GONE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.faboffline.setVisibility(View.VISIBLE);
                        myViewHolder.fab_view.setVisibility(View.VISIBLE);
                        myViewHolder.share.setVisibility(View.VISIBLE);
                    }else if(3==i){
                        myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.faboffline.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.GONE);
                        myViewHolder.share.setVisibility(View.GONE);
                    }
                }
            });
            commonDownload.create();
            // Declared rows show the declaring department, with "NA" as the fallback.
            myViewHolder.Declared.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getDeclareDep(),"NA"));
        }else
        {
            myViewHolder.Declared.setText("NA");
            myViewHolder.fab_nofile.setVisibility(View.GONE);
            myViewHolder.fabdownload.setVisibility(View.GONE);
            myViewHolder.faboffline.setVisibility(View.GONE);
            myViewHolder.fab_view.setVisibility(View.GONE);
            myViewHolder.share.setVisibility(View.GONE);
        }

        // The log icon works only when CommonInternetChecker reports online; otherwise a flash
        // message is shown and no request is made.
        myViewHolder.fab_log.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonInternetChecker.isOnline(context))
                {
                    // The spinner cannot be cancelled by the user, so every listener branch below
                    // must close it.
                    ProgressDialog progressDialog=new ProgressDialog(context);
                    progressDialog.setMessage("Please Wait");
                    progressDialog.setProgressStyle(progressDialog.STYLE_SPINNER);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    // Requests logs by this row's id and its own certificate-for value. Only
                    // onResponseRecievedlog can open the dialog; the other three callbacks just
                    // close the spinner.
                    new Certificate_Apis(context).logs(mData.get(position).getId(),mData.get(position).getCertificateFor(), new CommonCertificateResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<Certificate_model> response) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformload(Boolean isRecieved, List<Certificate_model.Certificategenerationformload> response) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponseRecievedcertificategenerationformloadView(Boolean isRecieved, List<Certificate_model.View_view> response) {
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponseRecievedlog(Boolean isRecieved, List<String> data, List<Certificate_model.LogsModel> response) {
                            // On success showStatusLogDialog hides the spinner before showing the
                            // log dialog, and it is then dismissed here; on failure the spinner
                            // closes and a "No Logs" toast appears.
                            if(isRecieved){
                                showStatusLogDialog(data,response,progressDialog);
                            progressDialog.dismiss();
                            }else{
                                progressDialog.dismiss();
                                Toast.makeText(context, "No Logs", Toast.LENGTH_SHORT).show();
                            }

                        }
                    });
                }else{
                    CommonInternetChecker.showFlash(context,"No Internet Connection");
                }
            }
        });

        // Builds plain text with labelled fields separated by blank lines and ending with the
        // subdomain from CommonSubdomain, then opens a "Share via" chooser.
        myViewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(certificate_for.equalsIgnoreCase("student")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Event");
                    // Name and class go through getNonNullStringCustom with "NA", as do generated,
                    // declared and issued; certificate type and name are appended without that
                    // fallback.
                    String app_url = "\n\n" +"Name : "+ CommonValidation.getNonNullStringCustom(mData.get(position).getFirstname()+" "+mData.get(position).getLastname(),"NA") +"\n\n"+"Class : "+ CommonValidation.getNonNullStringCustom(mData.get(position).getClass_(),"NA")+"\n\n"+"Generate by : "
                            + CommonValidation.getNonNullStringCustom(mData.get(position).getUsertype(),"NA")+ "\n\n"+ "Declared by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getDeclareDep(),"NA")+"\n\n"+
                            "Issued by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getIssueDep(),"NA")+"\n\n"+"Certificate Type : "+mData.get(position).getCertificate_type()+"\n\n"+"Certificate Name : "+mData.get(position).getCertificateName()
                            +"\n\n" +"For more click here to visit "+CommonSubdomain.getSubdomain(context);
                    intent.putExtra(Intent.EXTRA_TEXT, app_url);
                    context.startActivity(Intent.createChooser(intent, "Share via"));
                }
                else if(certificate_for.equalsIgnoreCase("staff")) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Event");
                    // Staff text swaps name and class for the single name and designation; the
                    // remaining fields match the student text.
                    String app_url = "\n\n" +"Name : "+ CommonValidation.getNonNullStringCustom(mData.get(position).getName(),"NA") +"\n\n"+"Designation : "+ CommonValidation.getNonNullStringCustom(mData.get(position).getDesignation(),"NA")+"\n\n"+"Generate by : "
                            + CommonValidation.getNonNullStringCustom(mData.get(position).getUsertype(),"NA")+ "\n\n"+ "Declared by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getDeclareDep(),"NA")+"\n\n"+
                            "Issued by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getIssueDep(),"NA")+"\n\n"+"Certificate Type : "+mData.get(position).getCertificate_type()+"\n\n"+"Certificate Name : "+mData.get(position).getCertificateName()
                            +"\n\n" +"For more click here to visit "+CommonSubdomain.getSubdomain(context);
                    intent.putExtra(Intent.EXTRA_TEXT, app_url);
                    context.startActivity(Intent.createChooser(intent, "Share via"));
                }
                // The activity's static share flag is set after either branch, and also when
                // certificate_for matched neither and nothing was shared.
                View_Certificate_activity.share=true;
            }
        });


    }

    /**
     * True only when the external storage state equals MEDIA_MOUNTED; a read-only mount reports a
     * different state and gives false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;

    }
    /**
     * Without write permission this only requests it and returns, so nothing is queued and the
     * call must be made again after a grant. With permission the file goes to the public Downloads
     * folder with "1" in front of the name, so "cert.pdf" becomes "1cert.pdf", and a Referer
     * header of the subdomain plus "Web/" is sent.
     */
    public void downloadNotes(String downloadlink, String filename, final MyViewHolder myViewHolder, final int i) {
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(downloadlink);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.addRequestHeader("Referer",CommonSubdomain.getSubdomain(context)+"Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue is the download id; the receiver below compares every broadcast against it.
            final long enqueue = manager.enqueue(request);

            // The receiver updates this row's holder from the final download status, so the holder
            // passed in must still show the same row when the broadcast arrives.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts for other downloads, or with no id (read as -1), return early
                    // without touching the holder.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // The receiver unregisters itself only after the query finds this
                        // download's row.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // STATUS_SUCCESSFUL shows offline, view and share; any other status
                            // shows only the no-file icon with an "Unsuccessfully !" toast.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Certificate Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                myViewHolder.fab_nofile.setVisibility(View.GONE);
                                myViewHolder.fabdownload.setVisibility(View.GONE);
                                myViewHolder.faboffline.setVisibility(View.VISIBLE);
                                myViewHolder.fab_view.setVisibility(View.VISIBLE);
                                myViewHolder.share.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                                myViewHolder.fabdownload.setVisibility(View.GONE);
                                myViewHolder.faboffline.setVisibility(View.GONE);
                                myViewHolder.fab_view.setVisibility(View.GONE);
                                myViewHolder.share.setVisibility(View.GONE);
                            }
                            context.unregisterReceiver(this);
                        }
                    }
                }
            };
            // Registered on the adapter's context, so the receiver lives as long as that
            // registration, not as long as the row.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }

    /**
     * Passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Checks only WRITE_EXTERNAL_STORAGE; downloadNotes relies on this alone before queuing.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }
    /**
     * Casts the context to Activity; any other context type throws ClassCastException here.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * This does not override any RecyclerView.Adapter method, so it runs only if the Activity
     * forwards its result. Only request code 1 is handled, and an empty grantResults array, as
     * after a cancelled request, counts as denied.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();

                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();

                }
                break;
        }
    }

    /**
     * The name list is read by index: 0 is the name, 1 the source, 3 the class and 4 the picture
     * URL; index 2 is not read, and a list with fewer than five entries throws
     * IndexOutOfBoundsException. The OK button only dismisses the dialog.
     */
    public void showStatusLogDialog(List<String> name, List<Certificate_model.LogsModel> data,ProgressDialog progressDialog) {
        View updateDialog = LayoutInflater.from(context).inflate(R.layout.dialog_new_student_status_logs, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(updateDialog);
        builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });

        TextView student_name=(TextView)updateDialog.findViewById(R.id.tv_name);
        TextView source=(TextView)updateDialog.findViewById(R.id.tv_source);
        TextView class_=(TextView)updateDialog.findViewById(R.id.tv_class);
        TextView current_ac=(TextView)updateDialog.findViewById(R.id.tv_academic_year);
        RecyclerView recyclerView=(RecyclerView) updateDialog.findViewById(R.id.recycler_view_status_log);
        CircleImageView ic_profile=(CircleImageView)updateDialog.findViewById(R.id.ic_profilepic) ;
        // The profile picture loads with size arguments 60 and 60 into the dialog's circular
        // image.
        CommonPicasso.showImageWithPicasso(context, ic_profile, name.get(4),60,60, CommonPicasso.user);
        RecyclerView recyclerview=(RecyclerView)updateDialog.findViewById(R.id.recycler_view_status_log);

       student_name.setText(name.get(0));
       source.setText("Source : "+name.get(1));
       class_.setText("Class : "+name.get(3));
        // The academic year is read from local storage each time rather than from the log
        // response.
        academicyear = new UserDataSQLite(context).getAcademicyear();
       current_ac.setText("Academic year : "+academicyear);

        // The log list gets a vertical LinearLayoutManager and a LogAdapter over the log entries;
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        final AlertDialog alertDialog = builder.create();
        LogAdapter recyclerViewAdapter = new LogAdapter(context, data);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(recyclerViewAdapter);
        alertDialog.setTitle("Status Logs");
        // hide keeps the progress dialog usable, so the caller's later dismiss still finds it.
        progressDialog.hide();
        alertDialog.show();
    }


    /**
     * Returns the same list the adapter renders, so changes made through it appear only after a
     * notify call.
     */
    public List<Certificate_model.View_view> getlist() {
        return mData;
    }


    @Override
    public int getItemCount() {
        // mData must be non-null, or this throws when RecyclerView asks for the count.
        return mData.size();
    }

    /**
     * Caches row views looked up by id when the holder is created. share is the view with id
     * three_dot_admin_notice and faboffline the one with id fab_file_available. Fields not
     * assigned in the constructor stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        WebView description;
        ImageView share;
        ImageView editicon;
        ImageView ic_showDesignation;
        TextView more;
        WebView webView;
        ImageView viewClass;
        TextView tvName;
        TextView tv_class;
        CircleImageView student_image;
        SwitchCompat chkSelected2;
        TextView Generate, Declared, Issued;
        LinearLayout Generate_ly, Declared_ly, Issued_ly;
        LinearLayout audio_lay;
        ImageView fab_nofile, fab_view, faboffline, fabdownload,fab_log;


        /**
         * Every id looked up here must exist in certificate_view_item, or the matching field is
         * null and the bind code's setText or setVisibility calls throw.
         */
        public MyViewHolder(final View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.tvName);
            this.tv_class = itemView.findViewById(R.id.tv_class);
            this.student_image = itemView.findViewById(R.id.student_image);
            this.chkSelected2 = itemView.findViewById(R.id.chkSelected2);

            this.Generate = itemView.findViewById(R.id.Generate);
            this.Declared = itemView.findViewById(R.id.Declared);
            this.Issued = itemView.findViewById(R.id.Issued);

            this.Generate_ly = itemView.findViewById(R.id.Generate_ly);
            this.Declared_ly = itemView.findViewById(R.id.Declared_ly);
            this.Issued_ly = itemView.findViewById(R.id.Issued_ly);

            this.fab_nofile = itemView.findViewById(R.id.fab_nofile);
            this.fab_view = itemView.findViewById(R.id.fab_view);
            this.faboffline = itemView.findViewById(R.id.fab_file_available);
            this.fabdownload = itemView.findViewById(R.id.fab_download);
            this.share = itemView.findViewById(R.id.three_dot_admin_notice);
            this.fab_log = itemView.findViewById(R.id.fab_log);

        }
    }


}
