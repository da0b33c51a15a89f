/*
 * Binds announcement records to RecyclerView rows and handles each row's actions: listing
 * designations and classes, playing or downloading attached audio, downloading a file attachment,
 * opening the detail or edit screen, and deleting on the server. onBindViewHolder fills a row and
 * installs click listeners that capture its position; those listeners call audioclick, showPopup
 * and the download helpers. showPopup loads the signed-in user's session values into adapter
 * fields, and deleteAnnouncement's request sends those same fields, so it relies on showPopup
 * having run first. downloadAnnAudio and downloadNotes queue work on the system DownloadManager
 * into the public Downloads folder under a "1"-prefixed name. A finished audio download stores its
 * local file on the model so later taps play it directly.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminannouncementAdapter extends RecyclerView.Adapter<AdminannouncementAdapter.MyViewHolder> {
    /**
     * Replaced on each class-icon click, first by an empty list and then, if the dialog call
     * succeeds, by the list it returns.
     */
    List<String> stdlist;
    List<String> barlist = new ArrayList<>();
    /**
     * Replaced on each designation-icon click in the same way as stdlist, using the list from the
     * designation dialog callback.
     */
    List<String> namelist;
    boolean perm_add = false;
    Context context;
    /**
     * Session values copied from UserDataSQLite in showPopup and read by deleteAnnouncement's
     * request parameters; they stay null until a popup has been opened.
     */
    String name, username, usertype, department, academicyear, branch;
    List<AnnouncementModel> mData;
    View root;
    /**
     * burl is the API base that "MobileCommon/getDelete/" is appended to; the two permission
     * strings enable the edit and delete menu items only when they equal "1".
     */
    String burl, permissionedit, permissiondelete;
    /**
     * Request code for the storage-permission prompt, matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    UserDataSQLite userDataSQLite;

    /**
     * The context is cast to MainActivity when the detail or edit screen opens and to Activity
     * when asking for permission, so it must be that activity. The list is shared with the caller
     * and shrinks in place on delete.
     */
    public AdminannouncementAdapter(Context context, List<AnnouncementModel> mData, String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // root keeps only the most recently inflated row view.
        root = LayoutInflater.from(context).inflate(R.layout.admin_announcement_item_v2, viewGroup, false);
        MyViewHolder viewHolder = new MyViewHolder(root);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {

        // A title stored as the literal text "null" is shown as "NA"; any other value goes through
        // getNonNullStringCustom with "NA" as the fallback.
        if (mData.get(i).getTitle().equals("null")){
            myViewHolder.title.setText("NA");
        }else {
            String title = CommonValidation.getNonNullStringCustom(mData.get(i).getTitle(), "NA");
            myViewHolder.title.setText(title);

        }


        if (mData.get(i).getDescription().length() == 0 || mData.get(i).getDescription() == null) {

            // The description is hidden here and shown again in the other branch, so a recycled
            // holder is reset on every bind.
            myViewHolder.description.setVisibility(View.GONE);
        } else {
            myViewHolder.description.setVisibility(View.VISIBLE);
            // The description holds HTML markup, so it is rendered through Html.fromHtml rather
            // than shown as raw tags.
            myViewHolder.description.setText(Html.fromHtml(mData.get(i).getDescription()));
        }

        myViewHolder.datetime.setText(mData.get(i).getTimestamp());
        myViewHolder.added_by.setText(mData.get(i).getUser());
        myViewHolder.usertype.setText(mData.get(i).getUsertype());

        // A missing picture URL becomes an empty string before it reaches CommonPicasso, which is
        // asked for a 70 by 70 image.
        String imageurl = CommonValidation.getNonNullStringCustom(mData.get(i).getPic(), "");

        CommonPicasso.showImageWithPicasso(context, myViewHolder.profilePic, imageurl, 70, 70, CommonPicasso.user);

        myViewHolder.ic_showDesignation.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        myViewHolder.viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));


        //This is for Designation And Class show

        if (!CommonValidation.isNull(mData.get(i).getDesignation()) && !CommonValidation.isNull(mData.get(i).getClass_())) {
            // Both icons show when designation and class are both present. Otherwise a missing
            // designation hides its icon and leaves the class icon visible, even if the class is
            // missing too, and a missing class hides the class icon. For example, designation
            // "Teacher" with class null shows only the designation icon.
            myViewHolder.ic_showDesignation.setVisibility(View.VISIBLE);
            myViewHolder.viewClass.setVisibility(View.VISIBLE);
        } else {
            if (CommonValidation.isNull(mData.get(i).getDesignation())) {
                myViewHolder.ic_showDesignation.setVisibility(View.GONE);
                myViewHolder.viewClass.setVisibility(View.VISIBLE);
            } else {
                myViewHolder.ic_showDesignation.setVisibility(View.VISIBLE);
                myViewHolder.viewClass.setVisibility(View.GONE);
            }
        }

        // The position i is captured when the row is bound; after a delete, notifyItemRangeChanged
        // rebinds later rows so these listeners pick up their new positions.
        myViewHolder.ic_showDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //This is for Designation Show
                List<String> des = new ArrayList<>();
                namelist = new ArrayList<>();

                des = CommonString.getListFromCommaString(mData.get(i).getDesignation());

                namelist = new ArrayList<>();

                String annid = mData.get(i).getId();

                // CommonDialogs.getanndesg is given the announcement id and the context, and its
                // callback hands back the list only on success.
                CommonDialogs.getanndesg(context, annid, true, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isSuccess, List<String> array) {
                        if (isSuccess) {
                            namelist = array;
                        }
                    }
                });

            }
        });

        myViewHolder.viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stdlist = new ArrayList<>();
                String annid = mData.get(i).getId();
                // Same pattern as the designation icon: the announcement id goes to
                // CommonDialogs.getannstd, and a successful callback replaces stdlist.
                CommonDialogs.getannstd(context, annid, true, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isSuccess, List<String> array) {
                        if (isSuccess) {
                            stdlist = array;
                        }
                    }
                });
            }
        });
        myViewHolder.viewClass.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so it does not suppress any
                // other handling of the event.
                return false;
            }
        });

        //This is for Audio Play Button

        if ((mData.get(i).getAttachAudio().isEmpty() || mData.get(i).getAttachAudio().equals("")) || mData.get(i).getAttachAudio().equals(null)) {
            // Hidden when the attachment path is empty; otherwise the label depends on whether a
            // copy already sits in Downloads.
            myViewHolder.audio_lay.setVisibility(View.GONE);
        } else {
            myViewHolder.audio_lay.setVisibility(View.VISIBLE);
            // The local copy is looked for only when external storage is mounted; otherwise a
            // toast is raised each time such a row is bound.
            if (isSDCardPresent()) {

                String filenam_ = mData.get(i).getAttachAudio();

                Filename filename = new Filename(filenam_, '/', '.');
                // Downloaded audio is stored in Downloads with a "1" prefix
                String filename_ = "1"+filename.filename() + "." + filename.extension();

                // The name must match the one downloadAnnAudio writes, "1" plus the file name and
                // extension, or an existing download is not found and the row offers to download
                // again.
                final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename_);

                if (file.exists()) {

                    // Recording the file on the model lets audioclick play it directly instead of
                    // starting another download.
                    mData.get(i).setDevicepath(file);

                    myViewHolder.audio_text.setText("Play Audio");

                } else {

                    myViewHolder.audio_text.setText(R.string.download_play);
                }

            } else {

                Toast.makeText(context, "No SD card Detected", Toast.LENGTH_SHORT).show();

            }
        }
        // Both the play icon and its label route to audioclick, so either tap behaves the same.
        myViewHolder.play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                audioclick(i, myViewHolder);


            }
        });

        myViewHolder.audio_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                audioclick(i, myViewHolder);


            }
        });
        // A new CommonDownload is built on every bind for the row's file attachment and given the
        // download and view buttons; its callbacks only toggle the four status icons and the
        // status text.
        final CommonDownload commonDownload = new CommonDownload(context);
        commonDownload.setDownloadUrl(mData.get(i).getFIleAttachment()).setDownloadButton(myViewHolder.fabdownload).setViewButton(myViewHolder.fab_view).setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {
                myViewHolder.tvDownloadStatus.setText("Please Wait.. Downloading..");
            }

            @Override
            public void success() {
                myViewHolder.fab_nofile.setVisibility(View.GONE);
                myViewHolder.fabdownload.setVisibility(View.GONE);
                myViewHolder.faboffline.setVisibility(View.VISIBLE);
                myViewHolder.fab_view.setVisibility(View.VISIBLE);
                myViewHolder.tvDownloadStatus.setText("View Attachment");
            }

            @Override
            public void failure() {
                myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                myViewHolder.fabdownload.setVisibility(View.GONE);
                myViewHolder.faboffline.setVisibility(View.GONE);
                myViewHolder.fab_view.setVisibility(View.GONE);
                myViewHolder.tvDownloadStatus.setText("Attachment not found");
            }

            // Status codes from CommonDownload map to three row states: 1 shows only the download
            // button, 2 shows the offline and view icons as after a successful download, and 3
            // shows the no-file icon. Any other value leaves the row unchanged.
            @Override
            public void status(int Status) {
                if (1 == Status) {
                    myViewHolder.fab_nofile.setVisibility(View.GONE);
                    myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                    myViewHolder.faboffline.setVisibility(View.GONE);
                    myViewHolder.fab_view.setVisibility(View.GONE);
                    myViewHolder.tvDownloadStatus.setText("Download Attachment");
                } else if (2 == Status) {
                    myViewHolder.fab_nofile.setVisibility(View.GONE);
                    myViewHolder.fabdownload.setVisibility(View.GONE);
                    myViewHolder.faboffline.setVisibility(View.VISIBLE);
                    myViewHolder.fab_view.setVisibility(View.VISIBLE);
                    myViewHolder.tvDownloadStatus.setText("View Attachment");
                } else if (3 == Status) {
                    myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                    myViewHolder.fabdownload.setVisibility(View.GONE);
                    myViewHolder.faboffline.setVisibility(View.GONE);
                    myViewHolder.fab_view.setVisibility(View.GONE);
                    myViewHolder.tvDownloadStatus.setText("Attachment Not Found");
                }
            }
        }).create();


        myViewHolder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showPopup(v, i);

            }
        });

        myViewHolder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.pause is set before leaving for the detail screen. The model
                // travels as the "Ann" extra, and the result returns to MainActivity under request
                // code 3007, the same code the edit action uses.
                MainActivity.pause = true;
                AnnouncementModel data = mData.get(i);

                Intent intent = new Intent(context, AnnouncementDetail.class);
                intent.putExtra("Ann", data);
                ((MainActivity) context).startActivityForResult(intent, 3007);
            }
        });


    }

    /**
     * Plays the stored local file if the model has one that still exists as a regular file.
     * Otherwise, when online, it downloads the clip first and plays it once the download
     * completes.
     */
    private void audioclick(int i, MyViewHolder myViewHolder) {
        if (mData.get(i).getDevicepath() != null && mData.get(i).getDevicepath().exists() && mData.get(i).getDevicepath().isFile()) {

            myViewHolder.audio_text.setText("Play Audio");

            Intent intent = new Intent(context, Music_ac.class);
            intent.putExtra("path", mData.get(i).getDevicepath().toString());
            context.startActivity(intent);

        } else {
            if (CommonInternetChecker.isOnline(context)) {
                String filenam_ = mData.get(i).getAttachAudio();

                Filename filename = new Filename(filenam_, '/', '.');
                String filename_ = filename.filename() + "." + filename.extension();

                CommonSubdomain.getSubdomain(context);

                // The remote URL is AppConfig.cloudfront_base_url, then the first part of the
                // subdomain, then the full stored attachment path, while the local name uses only
                // the name and extension. For an attachment "a/b/clip.mp3" the request targets
                // base + subdomain part + "/a/b/clip.mp3".
                String path = AppConfig.cloudfront_base_url + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + filenam_;

                downloadAnnAudio(path, filename_, myViewHolder, i, false);

            } else {
                CommonToast.noNetworkFound(context);
            }
        }
    }

    /**
     * Returns true only when the external storage state is exactly MEDIA_MOUNTED; read-only or
     * absent storage both give false.
     */
    public boolean isSDCardPresent() {

        if (Environment.getExternalStorageState().equals(

                Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }


    /**
     * Builds the row's three-dot menu. The view item is always removed, and edit and delete are
     * removed unless their permission string is "1", so a user with neither permission sees an
     * empty menu.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());

        popup.getMenu().removeItem(R.id.view);

        // The session values are reloaded on each popup so deleteAnnouncement sends the current
        // user's details.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();


        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // Same hand-off as the more button, with the same "Ann" extra and request
                        // code 3007.
                        MainActivity.pause = true;
                        AnnouncementModel data = mData.get(position);
                        Intent intent = new Intent(context, AdminAnnouncementNoticeEdit.class);
                        intent.putExtra("Ann", data);
                        ((MainActivity) context).startActivityForResult(intent, 3007);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                } else if (itemId == R.id.view) {
                    if (CommonInternetChecker.isOnline(context)) {

                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                    }
                } else if (itemId == R.id.delete) {
                    if (CommonInternetChecker.isOnline(context)) {
                        // The deletion is sent only when online; offline users get a connection
                        // dialog and the row stays.
                        String id = mData.get(position).getId();
                        deleteAnnouncement(id, position);
                    }else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                    }
                }
                // Returning false reports the click as unhandled, but the chosen action has
                // already been started by then.
                return false;
            }
        });

        if (!permissionedit.equals("1")) {
            popup.getMenu().removeItem(R.id.edit);
        }
        if (!permissiondelete.equals("1")) {
            popup.getMenu().removeItem(R.id.delete);
        }

        popup.show();
    }


    /**
     * Sends the delete to the server. On a response with error false it removes the row locally
     * and deletes its stored audio and file attachments through Amzon_upload. A response with
     * error true only closes the dialog, leaving row and files in place. A malformed response or a
     * network failure shows a generic error toast.
     */
    public void deleteAnnouncement(final String id, final int position) {

        final ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage("Deleting Mom...");
        loading.show();

        Amzon_upload amzon_upload = new Amzon_upload(context);
        ArrayList<String> data = new ArrayList<>();
        // Only non-null, non-empty attachment keys are collected, so an announcement without
        // attachments passes an empty list.
        if ((mData.get(position).getAttachAudio() != null) && (mData.get(position).getAttachAudio().length() != 0)) {
            data.add(mData.get(position).getAttachAudio());
        }
        if ((mData.get(position).getFIleAttachment() != null) && (mData.get(position).getFIleAttachment().length() != 0)) {
            data.add(mData.get(position).getFIleAttachment());
        }

        StringRequest strReq = new StringRequest(Request.Method.POST, burl + "MobileCommon/getDelete/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        loading.dismiss();
                        // The row is removed only after the server confirms the delete. The stored
                        // files are also deleted only then, so a server error leaves the row with
                        // its attachments.
                        amzon_upload.deleteFileS3(data);
                        mData.remove(position);
                        notifyItemRemoved(position);
                        // Rows after the removed one shift down by one, and rebinding them
                        // refreshes the positions their click listeners captured. Without this, a
                        // later tap could act on the wrong item or run past the end of the list.
                        notifyItemRangeChanged(position, mData.size());
                    } else {
                        loading.dismiss();
                    }
                } catch (JSONException e) {
                    loading.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", id);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("requestos", AppConfig.Android);
                params.put("department", department);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                return params;
            }
        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }




   /**
    * Requires storage permission. Without it the prompt is shown and nothing is queued, so the
    * user has to tap again after granting. The atLeast1 flag is not read here.
    */
   public void downloadAnnAudio(String path, String filename, final AdminannouncementAdapter.MyViewHolder holder, final int position, boolean atLeast1) {
        if (checkPermission()) {
            holder.audio_text.setText("Please Wait.. Downloading..");

            Uri uri = Uri.parse(path);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            // The Referer header is built from CommonSubdomain.getSubdomain followed by "Web/".
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");

            // The "1" prefix keeps this name in line with the lookup in onBindViewHolder.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);

            // The receiver hears every completed download, so it compares the broadcast id with
            // this request's enqueue id and ignores the others. It unregisters itself after its
            // own download's broadcast, whatever the outcome.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        // The status column tells success from failure. On success the file path
                        // is saved on the model and the player opens with it at once.
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                holder.audio_text.setText("Play Audio");
                                Intent intent1 = new Intent(context, Music_ac.class);

                                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS, "1" + filename);

                                mData.get(position).setDevicepath(file);

                                intent1.putExtra("path", file.toString());

                                context.startActivity(intent1);

                            } else {
                                holder.audio_text.setText("Audio not found");
                            }
                        }
                    }
                    context.unregisterReceiver(this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }



    /**
     * Same download flow as downloadAnnAudio, but for a file attachment, updating the download
     * icons instead of the audio label. singlefile adds a toast and the waiting text before the
     * download starts; the final icons and status text are set either way.
     */
    public void downloadNotes(String path, String filename, final MyViewHolder holder, final int position, boolean singlefile) {
        if (checkPermission()) {
            if (singlefile) {
                Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
                holder.tvDownloadStatus.setText("Please Wait.. Downloading..");
            }
            Uri uri = Uri.parse(path);
            DownloadManager.Request request = new DownloadManager.Request(uri);

            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");

            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);

            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                Toast.makeText(context, "Announcement Downloaded Successfully !", Toast.LENGTH_SHORT).show();

                                holder.fab_nofile.setVisibility(View.GONE);
                                holder.fabdownload.setVisibility(View.GONE);
                                holder.faboffline.setVisibility(View.VISIBLE);
                                holder.fab_view.setVisibility(View.VISIBLE);
                                holder.tvDownloadStatus.setText("View Attachment");


                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();

                                holder.fab_nofile.setVisibility(View.VISIBLE);
                                holder.fabdownload.setVisibility(View.GONE);
                                holder.faboffline.setVisibility(View.GONE);
                                holder.fab_view.setVisibility(View.GONE);
                                holder.tvDownloadStatus.setText("Attachment not found");

                            }
                        }
                    }
                    context.unregisterReceiver(this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }


    /**
     * WRITE_EXTERNAL_STORAGE is checked against the adapter's context.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Only reports the result with a toast; a download refused for lack of permission is not
     * restarted. Other request codes are ignored.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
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

    @Override
    public int getItemCount() {
        // The count follows the shared list, which deleteAnnouncement shrinks before notifying.
        return mData.size();
    }


    /**
     * Looks up each row's views once at creation so binds do not search the layout again. The edit
     * popup opens from the three-dot icon, and faboffline is the view with id fab_file_available.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, datetime, added_by, usertype;
        CircleImageView profilePic;
        LinearLayout grade_card;
        ImageView threedots, fab_view, fabdownload, faboffline, fab_nofile, viewClass;
        TextView tvDownloadStatus;
        ImageView play_audio;
        TextView audio_text;
        ImageView editicon, ic_showDesignation;
        TextView more;
        LinearLayout audio_lay;


        public MyViewHolder(final View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            datetime = itemView.findViewById(R.id.datetime);
            added_by = itemView.findViewById(R.id.added_by);
            usertype = itemView.findViewById(R.id.usertype);
            profilePic = itemView.findViewById(R.id.profilePic);
            tvDownloadStatus = itemView.findViewById(R.id.tvDownloadStatus);
            fab_nofile = itemView.findViewById(R.id.fab_nofile);
            fab_view = itemView.findViewById(R.id.fab_view);
            faboffline = itemView.findViewById(R.id.fab_file_available);
            fabdownload = itemView.findViewById(R.id.fab_download);
            play_audio = itemView.findViewById(R.id.play_audio);
            audio_text = itemView.findViewById(R.id.audio_text);
            audio_lay = itemView.findViewById(R.id.audio_lay);
            viewClass = itemView.findViewById(R.id.viewClass);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            more = itemView.findViewById(R.id.more);
            editicon = itemView.findViewById(R.id.three_dot_admin_notice);
        }
    }
}
