/*
 * Shows a list of textbook records as rows in a scrolling list, each with class, subject, poster,
 * time, description and attachment name, plus buttons to download or view the attachment. The
 * signed-in user's details are read from the local session store when rows are created and reused
 * when rows are bound and when a delete request is sent, so row creation must come before both. A
 * three-dot popup per row offers view, edit and delete, gated by the edit and delete flags passed
 * to the constructor. Delete asks for confirmation, posts to the server and removes the row only
 * when the reply reports no error. A separate download path queues the file with the system
 * download manager and updates the row when that download finishes.
 */
package com.galrinix.milgrasp.Admin.AdminTextBook;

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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter for textbook records; each row's buttons and menu act on the record at that row's
 * position in dataList.
 */
public class AdminTextBookAdapter extends RecyclerView.Adapter<AdminTextBookAdapter.ProductViewHolder> {

    static List<String> desginationList;
    static List<String> barcodeList;
    /**
     * Request code passed with the storage permission request so the hosting Activity can tell
     * this request's result apart from others.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    String statusnew;
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    private Context context;
    private List<TextbookJsonModelData> dataList;

    /**
     * Session values filled from UserDataSQLite in onCreateViewHolder; usertype drives menu
     * visibility while binding, and the rest are sent as form fields in deleteTextBook.
     */
    String academicyear;
    String comp_id;
    String branch;
    String department;
    String status;
    String barcode;
    String name;
    String username;
    String usertype;
    /**
     * Each is compared with "1": permissionedit enables the edit menu item and permissiondelete
     * shows or hides the delete item.
     */
    String permissionedit;
    String permissiondelete;
    String burl;

    /**
     * The list reference is stored as given, so rows removed by deleteTextBook are removed from
     * the caller's list object too.
     */
    public AdminTextBookAdapter(Context context, List<TextbookJsonModelData> dataList,String burl,String permissionedit,String permissiondelete) {
        this.permissionedit=permissionedit;
        this.permissiondelete=permissiondelete;
        this.burl=burl;
        this.context = context;
        this.dataList = dataList;
    }



    /**
     * Reloads the session fields every time a row view is created; onBindViewHolder reads
     * usertype, which is only set here.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserDataSQLite lite=new UserDataSQLite(context);
        branch= lite.getBranch();
        usertype=lite.getUsertype();
        username= lite.getUsername();
        name= lite.getName();
        barcode= lite.getBarcode();
        academicyear= lite.getAcademicyear();
        department= lite.getDepartment();
        View view = LayoutInflater.from(context).inflate(R.layout.admin_textbook_single_view,null);
        return new ProductViewHolder(view);
    }

     @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {


         // Students and parents get the menu icon hidden with INVISIBLE, so the icon still keeps
         // its space in the row layout.
         if(usertype.equals("Student") || usertype.equals("Parent")){
             holder.three_dot_calender.setVisibility(View.INVISIBLE);
         }

        final TextbookJsonModelData data = dataList.get(position);
        commonSpinner = new CommonSpinner(context);
        progressDialog = new ProgressDialog(context);
        String clas = data.getClass_();
        String sub = data.getSubject();
        String url = data.getUrl();
        String disc = data.getDescription();
        String datetime = data.getDatetime();
        String user = data.getUser();
        // Null group values become empty strings so the contains("1") checks below never run on
        // null.
        String isgroup=CommonValidation.getNonNullStringCustom(data.getIsgroup(),"");
        String groupanme= CommonValidation.getNonNullStringCustom(data.getGroupName(),"");

        holder.tvClass.setText(TextUtils.isEmpty(clas) ? "N/A" : clas);

        // Extensions handed to CommonDownload for its attachment handling; the file-name check
        // further down also accepts ".zip", which this list does not.
        List<String> list = Arrays.asList(".pdf", ".doc",".docx",".ppt",".pptx",".xls",".xlsx",".rar",".rtf",".wav",".mp3",".gif",".jpg",".jpeg",".png",".txt",".3gp",".mpg",".mpeg",".mpe",".mp4",".avi");
        // Configures a CommonDownload for this row with the attachment URL, two link prefixes, the
        // extension list and the row's download and view buttons; the callbacks below only switch
        // which button shows and the status text.
        new CommonDownload(context)
                .setDownloadUrl(data.getUrl())
                .setContainsLink(Arrays.asList("https://drive.google.com", "https://docs.google.com"))
                .setExtension(list)
                .setDownloadButton(holder.img_download)
                .setViewButton(holder.fab_file_available)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    // Attachment is available: hide the download button and show the view button.
                    @Override
                    public void success() {
                        holder.img_download.setVisibility(View.GONE);
                        holder.fab_file_available.setVisibility(View.VISIBLE);
                        holder.tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        holder.img_download.setVisibility(View.GONE);
                        holder.fab_file_available.setVisibility(View.GONE);
                        holder.tvDownloadStatus.setText("");
                    }

                    @Override
                    public void status(int status) {
                        if (1 == status) {
                            holder.img_download.setVisibility(View.VISIBLE);
                            holder.fab_file_available.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == status) {
                            holder.img_download.setVisibility(View.GONE);
                            holder.fab_file_available.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");
                        } else if (3 == status) {
                            holder.img_download.setVisibility(View.GONE);
                            holder.fab_file_available.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("");
                        } else {
                            holder.img_download.setVisibility(View.GONE);
                            holder.fab_file_available.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");
                        }
                    }

                    // Left empty, so starting a download changes nothing in the row.
                    @Override
                    public void startDownload() {

                    }
                })
                .create();


        // A substring test, so any isgroup value containing "1" counts; for group "Science" and
        // subject "Physics" the row shows "Science (Physics)".
        if(isgroup.contains("1")){
            holder.tvSubject.setText(groupanme + " (" + sub + ")");
        }else {
            holder.tvSubject.setText(TextUtils.isEmpty(sub) ? "N/A" : sub);
        }
        holder.tv_posted_by.setText(TextUtils.isEmpty(user) ? "N/A" : user);
        holder.tv_timeline.setText(TextUtils.isEmpty(datetime) ? "N/A" : datetime);
        holder.tvDisc.setText(TextUtils.isEmpty(disc) ? "N/A" : disc);
        // The listener keeps the position from this bind; rows rebound after a delete get their
        // new position through the range-change notice in deleteTextBook.
        holder.three_dot_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);
            }
        });


         String url1 = data.getUrl();
         // Plain substring matching anywhere in the URL, so "notes.docx" already matches ".doc",
         // and an extension inside a query string also counts.
         if(url1.contains(".pdf") || url1.contains(".doc") ||  url1.contains(".zip")|| url1.contains(".docx") || url1.contains(".ppt") || url1.contains(".pptx") ||
                 url1.contains(".xls") || url1.contains(".xlsx") ||url1.contains(".rar") || url1.contains(".rtf") || url1.contains(".wav") || url1.contains(".mp3") ||
                 url1.contains(".gif") || url1.contains(".jpg")  || url1.contains(".jpeg")|| url1.contains(".png") || url1.contains(".txt") || url1.contains(".3gp")
         || url1.contains(".mpg")  || url1.contains(".mpeg")  || url1.contains(".mpe")   || url1.contains(".mp4") || url1.contains(".avi") ) {
             holder.tv_filename.setVisibility(View.VISIBLE);
             // Filename splits the URL using '/' and '.' as separators; its name and extension are
             // rejoined with a dot for display.
             Filename fileName = new Filename(url1, '/', '.');
             String fm = fileName.filename();
             String extension = fileName.extension();
             String fname = fm+'.'+extension;
             holder.tv_filename.setText(fname);
         }else{
             // URLs with none of the listed extensions are shown in full.
             holder.tv_filename.setText(data.getUrl());
         }


    }



    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns true only when the external storage state equals MEDIA_MOUNTED, so a read-only mount
     * returns false.
     */
    public boolean isSDCardPresent() {

        if(Environment
                .getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED))
        {
            return true ;
        }

        return false ;
    }

    /**
     * Looks up each row's child views once so binding only sets text, visibility and listeners.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tvClass,tvSubject,tv_filename,tvDisc,tv_timeline,tv_posted_by,tvDownloadStatus;
        ImageView three_dot_calender,fab_file_available,img_download;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tvClass = itemView.findViewById(R.id.tvClass);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            // The layout id "download" backs img_download and "fab_view" backs fab_file_available.
            img_download = itemView.findViewById(R.id.download);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tvDisc = itemView.findViewById(R.id.tvDisc);
            tv_timeline = itemView.findViewById(R.id.tv_timeline);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            three_dot_calender = itemView.findViewById(R.id.three_dot_calender);
            fab_file_available = itemView.findViewById(R.id.fab_view);
            tvDownloadStatus = itemView.findViewById(R.id.tvDownloadStatus);
        }
    }

    /**
     * Builds the row's popup menu, then sets each item's enabled or visible state from the
     * permission flags before showing it.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                // Every handled item returns false, the same value as unhandled items.
                switch (menuItem.getItemId()) {
                    case R.id.view:

                        // The view action opens the Webview screen with the attachment's extension
                        // and URL; any exception thrown while building or starting it is reported
                        // as an unsupported file format.
                        if (CommonInternetChecker.isOnline(context)) {

                    try {
                            String url = dataList.get(position).getUrl();
                            Filename fileName = new Filename(url, '/', '.');
                            String extension = fileName.extension();
                            Intent inew = new Intent(context, Webview.class);
                            inew.putExtra("ext", extension);
                            inew.putExtra("url", dataList.get(position).getUrl());
                            inew.putExtra("text", " ");
                            inew.putExtra("from", "other");
                            context.startActivity(inew);

                    }catch (Exception e){
                        Toast.makeText(context,"File Format not Supported",Toast.LENGTH_SHORT).show();
                    }

                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notice");
                        }
                        return false;

                    case R.id.edit:

                        // Sends the record's fields to AdminTextBookAdd in "edit" mode; context
                        // must be an Activity for the cast, and the result arrives there under
                        // CommonFeature.rc_textbook.
                        if(CommonInternetChecker.isOnline(context)){
                            Intent intent=new Intent(context, AdminTextBookAdd.class);
                            intent.putExtra("mod","edit");
                            intent.putExtra("id",dataList.get(position).getId());
                            intent.putExtra("cla",dataList.get(position).getClass_());

                            // Uses the same group-and-subject text the row displays.
                            if(CommonValidation.getNonNullStringCustom(dataList.get(position).getIsgroup(),"").contains("1")){
                                intent.putExtra("sub",dataList.get(position).getGroupName()+ " ("+ dataList.get(position).getSubject()+")");
                            }else {
                                intent.putExtra("sub",dataList.get(position).getSubject());
                            }
                            intent.putExtra("disc",dataList.get(position).getDescription());
                            intent.putExtra("url",dataList.get(position).getUrl());
                            intent.putExtra("fromuser",dataList.get(position).getUser());
                            intent.putExtra("dateline",dataList.get(position).getDatetime());
                            ((Activity)context).startActivityForResult(intent, CommonFeature.rc_textbook);
                        }
                        else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notice");
                        }
                        return false;
                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(context)) {
                            // Deletion goes through a confirmation dialog rather than running
                            // straight away.
                            sureToDelete(position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notice");
                        }
                        return false;
                    default:
                        break;
                }
                return false;
            }


        });

        // The view item is disabled on every popup this method builds.
        popup.getMenu().findItem(R.id.view).setEnabled(false);

        // Edit is disabled rather than hidden, while delete is hidden rather than disabled.
        if(permissionedit.equals("1")){
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        }else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }

        if(permissiondelete.equals("1")){
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        }else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();
    }

    /**
     * A non-cancelable confirmation, so only Yes or No closes it; Yes reads the record id at
     * position when it is tapped.
     */
    public void sureToDelete(final int position){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this TextBook !")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String textbookId = dataList.get(position).getId();
                deleteTextBook(textbookId,position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Confirms, then hands link to CommonDialogs to open in a web-view dialog titled "TextBook";
     * the subject argument is not read.
     */
    public void conformAlertDialog(final String subject , final String link){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Confirm");
        builder.setMessage("Are you want to Dowmload textbook?");
        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                CommonDialogs.showCommonDiloagWebView(context,"TextBook",link);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Posts a delete for record id to the subdomain followed by rest_api_delete_query_final and
     * "Textbook/"; the blocking progress dialog is dismissed on both the success and error paths.
     */
    public void deleteTextBook(final String id, final int position){

        final String TAG = "Spinner Data";

        String extend = AppConfig.rest_api_delete_query_final;
        String path = "Textbook/";
        String urlost = extend+path;
        urlost = CommonSubdomain.getSubdomain(context)+ urlost;

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting  ...");
        pDialog.show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlost,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d(TAG, "Spinner Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // Removes the row locally only after the server reports no error; the
                            // range-change notice rebinds the following rows so their click
                            // listeners get their new positions.
                            if (!error) {
                                dataList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, dataList.size());
                                Toast.makeText(context,"Book deleted successfully !",Toast.LENGTH_SHORT).show();

                            } else {
                                // A reply with error true shows the server's error_msg; if that
                                // key is missing, the JSONException is caught below.
                                String errorMsg = jObj.getString("error_msg");
                                Toast.makeText(context,errorMsg,Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures leave the list unchanged.
                        pDialog.dismiss();
                        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrong(context);
                    }
                }) {

            // Volley calls this while sending the request, before onResponse removes the row, so
            // dataList still holds the record at position when class_name is read.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("deleteid", id);
                params.put("mobileos", AppConfig.Android);
                params.put("usertype", usertype);
                params.put("name", name);
                params.put("department", department);
                params.put("class_name", dataList.get(position).getClass_());
                return params;
            }
        };

        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean checkPermission() {
        boolean perm= ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return perm;
    }


    /**
     * Needs context to be an Activity; the answer goes to that Activity's permission callback with
     * PERMISSION_REQUEST_CODE.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * With permission it queues the file with DownloadManager and watches for completion; without
     * it, it only asks for permission and does not start the download, so the caller must call
     * again once permission is granted.
     */
    public void Downloadfiles(String downloadurl, String filename, final ProductViewHolder holder, final int position) {

        if(checkPermission()){

            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(downloadurl);
            DownloadManager.Request request;
            request = new DownloadManager.Request(uri);
            // Sends the subdomain followed by "Web/" as the Referer header with the download
            // request.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // Saves into the public Downloads folder with "1" prefixed to the name, e.g.
            // "notes.pdf" is saved as "1notes.pdf".
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);

            // Every call registers its own receiver; filtering the query by this download's id
            // keeps other finished downloads from changing this row.
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // If the download record can no longer be found, the cursor is empty and
                        // the row is left as it is.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Only STATUS_SUCCESSFUL shows the view button; any other final status
                            // hides both buttons and clears the text.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Notes Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.img_download.setVisibility(View.GONE);
                                holder.fab_file_available.setVisibility(View.VISIBLE);
                                holder.tvDownloadStatus.setText("View Attachment");
                            } else {
                                Toast.makeText(context, "Unsuccessful !", Toast.LENGTH_SHORT).show();
                                holder.img_download.setVisibility(View.GONE);
                                holder.fab_file_available.setVisibility(View.GONE);
                                holder.tvDownloadStatus.setText("");
                            }
                        }
                    }
                }
            };
            // Registered on the adapter's context, so completion broadcasts reach this receiver
            // only while that context is alive.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }else {
            requestPermission();
        }


    }


}
