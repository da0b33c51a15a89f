/*
 * Shows textbook search results in a RecyclerView and lets staff edit or delete entries and fetch
 * their attachments. Each row is bound from a TextbookJsonModelData in the shared list. A
 * CommonDownload helper manages the attachment buttons, switching between download and view states
 * through callbacks. The row's menu hands edit to AdminTextBookAdd and sends delete through a
 * confirmation dialog to a Volley POST; on success that row is removed from the same list the
 * caller passed in. Session values read from UserDataSQLite when holders are created are sent as
 * parameters with the delete request.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import com.galrinix.milgrasp.Admin.AdminTextBook.AdminTextBookAdd;
import com.galrinix.milgrasp.Admin.AdminTextBook.TextbookJsonModelData;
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

public class DashboardSearchTextBookAdapter extends RecyclerView.Adapter<DashboardSearchTextBookAdapter.ProductViewHolder> {
    static List<String> desginationList;
    /**
     * Session values, filled in onCreateViewHolder from UserDataSQLite and later read by
     * onBindViewHolder (usertype) and by the delete request parameters.
     */
    String branch, usertype, username, comp_id;
    /**
     * Replaced with a new instance on every bind; the delete request uses its own local dialog
     * instead.
     */
    ProgressDialog progressDialog;
    CommonSpinner commonSpinner;
    String statusnew;
    String status;
    /**
     * Permission flags from the caller; only the exact string "1" enables edit or shows delete in
     * the row menu.
     */
    String permissionedit,permissiondelete;
    String barcode, name, academicyear, department;
    private Context context;
    static List<String> barcodeList;
    /**
     * Holds the caller's list itself, not a copy, so removals made after a delete also change the
     * caller's list.
     */
    private List<TextbookJsonModelData> dataList;
    /**
     * Request code passed with the storage permission request; the result comes back to the
     * hosting Activity's permission callback.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    String burl;

    /**
     * The context must be an Activity for the edit menu item and the permission request, since
     * both cast it to Activity.
     */
    public DashboardSearchTextBookAdapter(Context context, List<TextbookJsonModelData> dataList,String burl,String permissionedit,String permissiondelete) {
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl=burl;
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Session data is reloaded each time a holder is created; RecyclerView creates a holder
        // before binding it, so usertype is set before onBindViewHolder reads it.
        UserDataSQLite dataManager = new UserDataSQLite(context);
        branch = dataManager.getBranch();
        usertype = dataManager.getUsertype();
        username = dataManager.getUsername();
        name = dataManager.getName();
        barcode = dataManager.getBarcode();
        academicyear = dataManager.getAcademicyear();
        department = dataManager.getDepartment();
        View view = LayoutInflater.from(context).inflate(R.layout.admin_textbook_single_view, null);
        return new ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {



        // Student and Parent users get the menu icon as INVISIBLE, which still takes up layout
        // space, so they cannot open edit or delete.
        if (usertype.equals("Student") || usertype.equals("Parent")) {
            holder.three_dot_calender.setVisibility(View.INVISIBLE);
        }

        TextbookJsonModelData model = dataList.get(position);
        // Fresh spinner and progress dialog objects are made on every bind and overwrite the
        // shared fields.
        commonSpinner = new CommonSpinner((context));
        progressDialog = new ProgressDialog(context);
        String class_ = model.getClass_();
        String subject = model.getSubject();
        model.getUrl();
        String description = model.getDescription();
        String posted_by = model.getDatetime();
        String author = model.getUser();

        // Missing group values become empty strings, so the contains check below is just false
        // instead of failing.
        String isgroup = CommonValidation.getNonNullStringCustom(model.getIsgroup(),"");
        String groupName = CommonValidation.getNonNullStringCustom(model.getGroupName(),"");


        holder.tvClass.setText(TextUtils.isEmpty(class_) ? "N/A" : class_);


        // Extensions handed to CommonDownload. The split literal "." + "xlsx" joins into ".xlsx".
        List<String> Audiolist= Arrays.asList(".pdf",".doc",".docx",".ppt",".pptx",".xls","." +
                "xlsx",".rar",".rtf",".wav",".mp3",".gif",".jpg",".jpeg",".png",".txt",".3gp",".mpg",
                ".mpeg",".mpe",".mp4",".avi");

        // A new helper is built for every bind so the buttons of a recycled row follow the current
        // item's URL.
        CommonDownload download = new CommonDownload(context);
        download.setDownloadUrl(model.getUrl());

        // Links starting with these Google hosts are passed to the helper as a separate group from
        // the extension list.
        download.setContainsLink(Arrays.asList("https://drive.google.com","https://docs.google.com"));

        download.setExtension(Audiolist);
        download.setDownloadButton(holder.img_download);
        download.setViewButton(holder.fab_file_available);
        download.setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {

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
        }).create();





        // A group entry shows as "groupName (subject)", for example "Science (Physics)"; the edit
        // menu builds the same text for its "sub" extra.
        if (isgroup.contains("1")) {
            holder.tvSubject.setText(groupName+" ("+subject+")");
        }else{
            holder.tvSubject.setText(TextUtils.isEmpty(subject) ? "N/A" : subject);
        }
        holder.tv_posted_by.setText(TextUtils.isEmpty(author) ? "N/A" : author);

        holder.tv_timeline.setText(TextUtils.isEmpty(posted_by) ? "N/A" : posted_by);

        holder.tvDisc.setText(TextUtils.isEmpty(description) ? "N/A" : description);

        // The captured position is refreshed when rows are rebound after a delete through
        // notifyItemRangeChanged.
        holder.three_dot_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, position);
            }
        });

        String url1 = model.getUrl();
        // These are substring checks anywhere in the URL, not just at its end; a URL containing
        // ".zip" also counts here, though ".zip" is not in the download helper's list. A link with
        // none of these, such as a bare Drive link, falls to the else branch and shows the full
        // URL.
        if (url1.contains(".pdf") || url1.contains(".doc") ||
                url1.contains(".zip") || url1.contains(".docx")
                || url1.contains(".ppt") || url1.contains(".pptx") || url1.contains(".xls") ||
                url1.contains(".xlsx") || url1.contains(".rar") || url1.contains(".rtf") ||
                url1.contains(".wav") || url1.contains(".mp3") || url1.contains(".gif") ||
                url1.contains(".jpg") || url1.contains(".jpeg") || url1.contains(".png")
                || url1.contains(".txt") || url1.contains(".3gp") ||
                url1.contains(".mpg") || url1.contains(".mpeg") || url1.contains(".mpe") ||
                url1.contains(".mp4") || url1.contains(".avi")) {
            holder.tv_filename.setVisibility(View.VISIBLE);

            Filename myNameFile = new Filename(url1, '/', '.');
            // The shown name is Filename's filename() and extension() joined by a dot, built from
            // the URL with '/' and '.' as separators.
            String filename = myNameFile.filename() + "." + myNameFile.extension();
            holder.tv_filename.setText(filename);
        } else {
            holder.tv_filename.setText(model.getUrl());
        }

    }

    @Override
    public int getItemCount() {
        // Reflects removals made by deleteTextBook, since it reads the same list.
        return dataList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView tvClass, tvSubject, tvDisc;
        TextView tv_posted_by, tv_timeline, tvDownloadStatus;
        ImageView three_dot_calender, fab_file_available;
        ImageView img_download;
        TextView tv_filename;
        public ProductViewHolder(View itemView) {
            super(itemView);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvSubject = itemView.findViewById(R.id.tvSubject);
            img_download = itemView.findViewById(R.id.download);
            tv_filename = itemView.findViewById(R.id.tv_filename);
            tvDisc = itemView.findViewById(R.id.tvDisc);
            tv_timeline = itemView.findViewById(R.id.tv_timeline);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            three_dot_calender = itemView.findViewById(R.id.three_dot_calender);
            // Every new holder starts with the menu icon hidden.
            three_dot_calender.setVisibility(View.GONE);
            fab_file_available = itemView.findViewById(R.id.fab_view);
            tvDownloadStatus = itemView.findViewById(R.id.tvDownloadStatus);

        }
    }

    /**
     * Returns true only for the fully mounted state; read-only or missing storage returns false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    /**
     * Builds the row menu from the shared three-dots layout; all three branches check connectivity
     * first and show the connection error dialog when offline.
     */
    public void showPopup(View v, final int position) {

        PopupMenu popup = new PopupMenu(context, v);

        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id = item.getItemId();
                if (id == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // Edit opens AdminTextBookAdd with mode "edit" and the row's fields as
                        // extras, started for the rc_textbook result code so the host can react
                        // when it returns.
                        Intent i = new Intent(context, AdminTextBookAdd.class);
                        i.putExtra("mod", "edit");
                        i.putExtra("id", dataList.get(position).getId());
                        i.putExtra("cla", dataList.get(position).getClass_());

                        // Unlike the bind path, getIsgroup() is read here without the
                        // null-to-empty guard.
                        if (dataList.get(position).getIsgroup().contains("1")) {
                            i.putExtra("sub", dataList.get(position).getGroupName()+" ("+  dataList.get(position).getSubject()+")");
                        }else{
                            i.putExtra("sub", dataList.get(position).getSubject());
                        }
                        i.putExtra("disc", dataList.get(position).getDescription());
                        i.putExtra("url", dataList.get(position).getUrl());
                        i.putExtra("fromuser", dataList.get(position).getUser());
                        i.putExtra("dateline", dataList.get(position).getDatetime());
                        ((Activity) context).startActivityForResult(i, CommonFeature.rc_textbook);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notice");
                    }

                } else if (id == R.id.delete) {
                    if (CommonInternetChecker.isOnline(context)) {
                        sureToDelete(position);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notice");
                    }
                } else if (id == R.id.view) {
                    if (CommonInternetChecker.isOnline(context)) {
                        try {
                            // View passes the extension from Filename and the full URL to the
                            // Webview screen; any exception while building this shows the
                            // unsupported-format toast.
                            String url = dataList.get(position).getUrl();
                            Filename myNameFile = new Filename(url, '/', '.');
                            String ext = myNameFile.extension();

                            Intent intent = new Intent(context, Webview.class);
                            intent.putExtra("ext", ext);
                            intent.putExtra("url", dataList.get(position).getUrl());
                            intent.putExtra("text", " ");
                            intent.putExtra("from", "other");
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(context, "File Format not Supported", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notice");
                    }
                }
                // Returning false reports the click as not consumed; each action has already run
                // above.
                return false;
            }
        });
        // The view item is always disabled, so the view branch above cannot be chosen from this
        // menu.
        popup.getMenu().findItem(R.id.view).setEnabled(false);

        // Edit stays visible but is greyed out without permission, while delete is hidden
        // entirely.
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
     * Deletion runs only after an explicit Yes; the dialog cannot be dismissed by tapping outside
     * or pressing back, so the user must pick Yes or No.
     */
    public void sureToDelete(final int position) {


        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setIcon(R.mipmap.milgrasplogo);
        alertDialogBuilder.setMessage("Are you sure to delete this TextBook !").setTitle("Confirmation");
        alertDialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The id is read when Yes is pressed, using the position captured when the menu
                // was opened.
                String deleteid = dataList.get(position).getId();
                deleteTextBook(deleteid, position);
            }

        });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }


    /**
     * The Download button opens the given link in a CommonDialogs web view titled "TextBook"; sno
     * is accepted but not read.
     */
    public void conformAlertDialog(String sno, final String link) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle("Confirm");
        builder1.setMessage("Are you want to Dowmload textbook?");
        builder1.setPositiveButton("Download",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CommonDialogs.showCommonDiloagWebView(context, "TextBook", link);
                    }

                });
        builder1.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder1.create();
        dialog.show();
    }

    public void deleteTextBook(final String deleteid, final int position) {


        // The endpoint is the subdomain from CommonSubdomain followed by the shared delete path
        // and "Textbook/".
        String url = AppConfig.rest_api_delete_query_final + "Textbook/";
        String restapi = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        // The progress dialog cannot be cancelled, so the user waits until either the success or
        // error listener dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting  ...");
        pDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                restapi + url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pDialog.dismiss();
                        JSONObject jObj;
                        try {
                            jObj = new JSONObject(response);
                            // The server replies with JSON holding a boolean "error"; false means
                            // the delete succeeded, true means an "error_msg" string explains why.
                            boolean error = jObj.getBoolean("error");
                            if (!error) {
                                // The row is removed from the shared list before the notifications
                                // so the adapter's count matches what it reports.
                                dataList.remove(position);
                                notifyItemRemoved(position);
                                // Rebinding the rows from position onward updates the positions
                                // their menu listeners captured; without it, a later menu action
                                // could act on the wrong item.
                                notifyItemRangeChanged(position, dataList.size());
                                Toast.makeText(context, "Book deleted successfully !", Toast.LENGTH_SHORT).show();

                            } else {
                                String errorMsg = jObj.getString("error_msg");
                                Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("deleteid", deleteid);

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
     * Returns true only when WRITE_EXTERNAL_STORAGE is currently granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        else
            return false;
    }

    /**
     * Asks the hosting Activity for storage permission; the answer arrives asynchronously and does
     * not retry any download.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE},
                PERMISSION_REQUEST_CODE);
    }

    /**
     * Downloads url into the public Downloads folder through the system DownloadManager and
     * updates the row's buttons when it ends. Without permission it only requests it and returns,
     * so the caller must invoke it again after permission is granted.
     */
    public void Downloadfiles(String url, String title, final ProductViewHolder holder, final int position) {
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show(); //download is starting
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The Referer header is the subdomain followed by "Web/".
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // The saved file name is "1" followed by title, so a title of "ch1.pdf" is saved as
            // "1ch1.pdf".
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The id from enqueue is kept so the completion receiver can pick out this download
            // among all completed downloads.
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context ctxt, Intent intent) {
                    String action = intent.getAction();
                    // The completion broadcast fires for every finished download, so the query
                    // below filters by this download's id before reading its status.
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // An empty cursor means the download is no longer listed, and the row is
                        // left unchanged.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Only STATUS_SUCCESSFUL shows the view button; every other final
                            // status hides both buttons, matching the helper's failure callback.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(ctxt, "Notes Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                holder.img_download.setVisibility(View.GONE);
                                holder.fab_file_available.setVisibility(View.VISIBLE);
                                holder.tvDownloadStatus.setText("View Attachment");

                            } else {
                                Toast.makeText(ctxt, "Unsuccessful !", Toast.LENGTH_SHORT).show();
                                holder.img_download.setVisibility(View.GONE);
                                holder.fab_file_available.setVisibility(View.GONE);
                                holder.tvDownloadStatus.setText("");

                            }
                        }
                    }
                }
            };
            // The receiver is registered on the adapter's context and is notified when any
            // download completes.
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }
}
