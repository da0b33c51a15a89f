/*
 * A RecyclerView adapter that shows one card per certificate record in mData. Each card shows who
 * declared it, who issued it, its type and an avatar, plus download, view and share controls. On
 * each bind, the row's URL is handed to a CommonDownload helper, whose callbacks switch the card
 * between four states: download available, file available to view, not found, and downloading.
 * downloadNotes is a second download path. It uses DownloadManager directly, once
 * WRITE_EXTERNAL_STORAGE is granted, and a broadcast receiver updates the card when that download
 * finishes. The context given to the constructor is used for inflation, images, intents and the
 * receiver.
 */
package com.galrinix.milgrasp.Admin.Admin_Certificate.Student_Certificate;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.Admin_Certificate.Models.Certificate_model;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Student_view_Adapter extends RecyclerView.Adapter<Student_view_Adapter.MyViewHolder> {
    String subdomainInitial="";
    Context context;
    /**
     * Rows are read by adapter position, and getItemCount returns this list's size, so changes to
     * the list must be reported to the adapter before the next layout pass.
     */
    List<Certificate_model.View_view> mData;
    /**
     * Overwritten on every onCreateViewHolder call, so it refers to whichever row view was
     * inflated last, not to any particular row.
     */
    View root;
    String burl,permissionedit,permissiondelete;
    String academicyear,branch,department,name;
    List<String> namelist;
    UserDataSQLite userDataSQLite;
    String usertype,username;
    List<String> barlist=new ArrayList<String>();
    boolean perm_add=false;
    /**
     * The same code is passed to requestPermissions and matched in onRequestPermissionsResult; a
     * request made with any other code falls through the switch there.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;


    /**
     * context must be an Activity if requestPermission will ever run, because that method casts
     * it.
     */
    public Student_view_Adapter(Context context, List<Certificate_model.View_view> mData, String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        subdomainInitial="https://cdn.example/"+ CommonSubdomain.getOnlyFirstNameOfSubdomain(context)+"/";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the layout's params be resolved against it.
        root = LayoutInflater.from(context).inflate(R.layout.certificate_student_view_item, parent, false);
        return new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {
        // The server may send the text "null" rather than a missing value, so it is compared
        // literally; a real null is treated the same way and shows NA.
        if (mData.get(position).getDeclareBy() == null || mData.get(position).getDeclareBy().equals("null")){
            myViewHolder.tv_username.setText("NA");
        }
        else {
            myViewHolder.tv_username.setText("Declared by : "+CommonValidation.getNonNullStringCustom(mData.get(position).getDeclareBy(),"NA"));
        }
        // A null issuer becomes "NA" through getNonNullStringCustom, so this label always shows a
        // value.
        myViewHolder.user_type.setText("Issued by : "+CommonValidation.getNonNullStringCustom(mData.get(position).getIssueBy(),"NA"));
        myViewHolder.Certificate_Type.setText("Certificate Type: " + mData.get(position).getCertificate_type());
        myViewHolder.Class.setText(mData.get(position).getClass_());
        // The class text is filled in but the view is hidden straight away, so it never shows on
        // the card.
        myViewHolder.Class.setVisibility(View.GONE);

        // The avatar source depends on the issuer. If issueBy is null or blank-padded "NA",
        // getDpic is loaded; otherwise getPic is loaded. For example, issueBy null becomes "NA",
        // so the getDpic image is shown.
        if (CommonValidation.getNonNullStringCustom(mData.get(position).getIssueBy(),"NA").trim().equals("NA")) {
            CommonPicasso.showImageWithPicasso(context, myViewHolder.profilePic, mData.get(position).getDpic(), 80, 80, CommonPicasso.user);
        }else{
            CommonPicasso.showImageWithPicasso(context, myViewHolder.profilePic, mData.get(position).getPic(), 80, 80, CommonPicasso.user);
        }

        myViewHolder.download_lay.setVisibility(View.GONE);
        // The outer NA checks run first so that equals("1") below is never called on a null. For
        // example, declare "1" with issue null maps issue to "NA", and the layout stays hidden.
        if(!CommonValidation.getNonNullStringCustom(mData.get(position).getDeclare(),"NA").equals("NA") && !CommonValidation.getNonNullStringCustom(mData.get(position).getIssue(),"NA").equals("NA")){
            // Download controls are shown only when both declare and issue equal "1"; download_lay
            // is hidden first, so a recycled holder does not keep it visible from an earlier row.
            if (mData.get(position).getDeclare().equals("1") && mData.get(position).getIssue().equals("1")){
                myViewHolder.download_lay.setVisibility(View.VISIBLE);
            }
        }



        // A new CommonDownload is built on every bind for this row's URL. Its callbacks write
        // directly to the holder bound here, toggling the four icons and the status text.
        new CommonDownload(context)
                .setDownloadUrl(mData.get(position).getURL())
                .setDownloadButton(myViewHolder.fabdownload)
                .setViewButton(myViewHolder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        // Only the status text changes here; icon visibility stays as the last
                        // status or result callback left it.
                        myViewHolder.tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        // On success, the download and no-file icons are hidden and the offline
                        // and view icons are shown, the same layout as status 2.
                        myViewHolder.fab_nofile.setVisibility(View.GONE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.faboffline.setVisibility(View.VISIBLE);
                        myViewHolder.fab_view.setVisibility(View.VISIBLE);
                        myViewHolder.tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {

                        // On failure, the card shows only the no-file icon, the same layout as
                        // status 3, apart from the capitalisation of the text.
                        myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.faboffline.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.GONE);
                        myViewHolder.tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        // Status 1 shows the download button, 2 shows the view button, and 3 shows
                        // not found; any other value leaves the card unchanged.
                        if(1 == status){
                            myViewHolder.fab_nofile.setVisibility(View.GONE);
                            myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                            myViewHolder.faboffline.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                            myViewHolder.tvDownloadStatus.setText("Download Attachment");
                        }else if(2 == status){
                            myViewHolder.fab_nofile.setVisibility(View.GONE);
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.faboffline.setVisibility(View.VISIBLE);
                            myViewHolder.fab_view.setVisibility(View.VISIBLE);
                            myViewHolder.tvDownloadStatus.setText("View Attachment");
                        }else if(3 == status){
                            myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.faboffline.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                            myViewHolder.tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                })
                .create();

        myViewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The name in the shared text comes from the locally stored session user, not
                    // from the certificate row.
                    UserDataSQLite userDataSQLite = new UserDataSQLite(context);
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_SUBJECT, "Event");
                    // Null declarer or issuer names appear as "NA", matching the card; the type
                    // and certificate name are added unchecked and can appear as "null".
                    share.putExtra(Intent.EXTRA_TEXT,
                            "\n" + "\n" + "Name : " + userDataSQLite.getName()
                                    + "\n" + "\nDeclared by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getDeclareBy(), "NA")
                                    + "\n" + "\nIssued by : " + CommonValidation.getNonNullStringCustom(mData.get(position).getIssueBy(), "NA")
                                    + "\n" + "\nCertificate Type : " + mData.get(position).getCertificate_type()
                                    + "\n" + "\nCertificate Name : " + mData.get(position).getCertificateName()
                                    + "\n" + "\nFor more click here to visit " + CommonSubdomain.getSubdomain(context));

                    // The chooser lets the user pick the receiving app on each share instead of
                    // reusing a default.
                    context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });

    }

    /**
     * Returns true only for MEDIA_MOUNTED, so storage that is mounted read-only counts as absent.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }

    /**
     * Without the permission, this only starts the permission request and returns, so nothing
     * downloads until the method is called again after the grant.
     */
    public void downloadNotes(String downloadUrl, final String namepdf, final MyViewHolder fab_reference, final int item_position) {
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            fab_reference.tvDownloadStatus.setText("Please Wait.. Downloading..");
            Uri Download_Uri = Uri.parse(downloadUrl);
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            /*Referer content rule*/
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");
            // The file is saved in the public Downloads folder with "1" put in front of the name;
            // for example, namepdf "cert.pdf" is saved as "1cert.pdf".
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + namepdf);
            request.setNotificationVisibility(
                    DownloadManager.Request.VISIBILITY_VISIBLE);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The id returned by enqueue is what the receiver compares against, so it ignores
            // completions of unrelated downloads.
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ACTION_DOWNLOAD_COMPLETE is broadcast for every DownloadManager download; a
                    // missing id extra defaults to -1, which never equals an enqueue id, so such
                    // intents are ignored.
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // The card is updated and the receiver unregistered only when the query
                        // finds this download's row; if no row is found, the receiver stays
                        // registered.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Any status other than STATUS_SUCCESSFUL, such as failed, goes to the
                            // not-found layout.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Certificate Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                  /*Unhide View Attachment*/
                                fab_reference.fab_nofile.setVisibility(View.GONE);
                                fab_reference.fabdownload.setVisibility(View.GONE);
                                fab_reference.faboffline.setVisibility(View.VISIBLE);
                                fab_reference.fab_view.setVisibility(View.VISIBLE);
                                fab_reference.tvDownloadStatus.setText("View Attachment");
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                fab_reference.fab_nofile.setVisibility(View.VISIBLE);
                                fab_reference.fabdownload.setVisibility(View.GONE);
                                fab_reference.faboffline.setVisibility(View.GONE);
                                fab_reference.fab_view.setVisibility(View.GONE);
                                fab_reference.tvDownloadStatus.setText("Attachment not found");
                            }
                            // Unregistering after the first matching completion keeps this
                            // receiver from handling more than one result.
                            context.unregisterReceiver(this);
                        }
                    }
                }
            };
            // The receiver is registered on the adapter's context, so its lifetime is tied to that
            // context until it is unregistered.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }


    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The cast throws ClassCastException if the adapter was built with a context that is not
        // an Activity.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * RecyclerView.Adapter has no such callback, so this runs only when a caller forwards the
     * Activity's result to it. It only shows a toast and does not restart a download.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grantResults array, as happens when the request is interrupted, is
                // treated as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Holds each row's views, looked up once by id. faboffline maps to fab_file_available,
     * fabdownload to fab_download, and share to three_dot_admin_notice; fields not assigned in the
     * constructor stay null.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_username, user_type, Certificate_Type, Class;
        CircleImageView profilePic;
        TextView tvDownloadStatus;
        ImageView fab_nofile,fab_view,faboffline,fabdownload;
        LinearLayout download_lay;
        ImageView share;
        WebView description;
        WebView webView;
        ImageView viewClass, ic_showDesignation;
        ImageView play_audio;
        LinearLayout grade_card;
        ImageView editicon;
        TextView more;


        public MyViewHolder(final View itemView) {
            super(itemView);

            tv_username = itemView.findViewById(R.id.tv_username);
            user_type = itemView.findViewById(R.id.user_type);
            Certificate_Type = itemView.findViewById(R.id.Certificate_Type);
            Class = itemView.findViewById(R.id.Class);
            profilePic=itemView.findViewById(R.id.profilePic);
            tvDownloadStatus=itemView.findViewById(R.id.tvDownloadStatus);
            fab_nofile=itemView.findViewById(R.id.fab_nofile);
            fab_view=itemView.findViewById(R.id.fab_view);
            faboffline=itemView.findViewById(R.id.fab_file_available);
            fabdownload=itemView.findViewById(R.id.fab_download);
            download_lay=itemView.findViewById(R.id.download_lay);
            share=itemView.findViewById(R.id.three_dot_admin_notice);

        }
    }
}
