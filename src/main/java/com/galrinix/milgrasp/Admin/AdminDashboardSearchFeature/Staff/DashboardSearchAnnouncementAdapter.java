/*
 * Shows announcement search results as cards in a RecyclerView, one per AnnouncementModel in
 * mData. onBindViewHolder fills each card with the title, HTML description, optional video,
 * designation and class icons, an audio row and a file attachment handled by CommonDownload. Audio
 * taps go through audioclick to either local playback in Music_ac or downloadAnnAudio, which uses
 * DownloadManager and a one-off broadcast receiver. The popup menu loads the user's details from
 * UserDataSQLite into fields that deleteAnnouncement later sends, so the popup must run before a
 * delete. Deletion and saved audio paths both change the shared mData list in place.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AdminAnnouncementNoticeEdit;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementDetail;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.MainActivity;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Music_ac;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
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

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the list it is given, so removals and saved device paths made here change the caller's
 * list object too.
 */
public class DashboardSearchAnnouncementAdapter extends RecyclerView.Adapter<DashboardSearchAnnouncementAdapter.MyViewHolder> {
    Context context;
    List<AnnouncementModel> mData;
    /**
     * Replaced, not appended, each time a class or designation dialog returns a successful
     * response.
     */
    List<String> stdlist, namelist;
    List<String> barlist = new ArrayList<>();
    View root;
    /**
     * Sent with the storage permission request and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * burl is the base the delete endpoint path is appended to. The edit and delete entries stay
     * only when their permission string is exactly "1". The user fields are filled by showPopup
     * and read by deleteAnnouncement's request.
     */
    String burl, permissionedit, name, permissiondelete, usertype, branch, department, academicyear, username;
    boolean perm_add = false;
    UserDataSQLite userDataSQLite;

    /**
     * Both permission strings must be non-null, because showPopup calls equals on them.
     */
    public DashboardSearchAnnouncementAdapter(Context context, List<AnnouncementModel> mData,
                                              String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new card overwrites root, so the field refers only to the most recently inflated
        // card.
        root = LayoutInflater.from(context).inflate(R.layout.admin_announcement_item, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(root);
        return myViewHolder;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // The literal text "null" counts as missing and shows NA. Any other value goes through
        // getNonNullStringCustom with NA as its fallback.
        if (mData.get(position).getTitle().equals("null")) {
            holder.title.setText("NA");
        } else {
            holder.title.setText((CommonValidation.getNonNullStringCustom(mData.get(position).getTitle(), "NA")));
        }

        // Both branches set visibility because holders are recycled, and a card may still be
        // showing an earlier item's description.
        if (mData.get(position).getDescription().length() == 0 || mData.get(position).getDescription() == null) {
            holder.description.setVisibility(View.GONE);
        } else {
            // Script stays off for the description. The HTML is Base64-encoded so loadData does
            // not read '#' or '%' as URL escapes, and the UTF-8 charset matches the bytes getBytes
            // produces on Android.
            holder.description.getSettings().setJavaScriptEnabled(false);
            holder.description.setVisibility(View.VISIBLE);
            String encodeHtml = Base64.encodeToString(CommonValidation.getNonNullStringCustom(mData.get(position).getDescription(), "").getBytes(), Base64.DEFAULT);
            holder.description.loadData(encodeHtml, "text/html; charset=UTF-8", "base64");
        }

        // A null or empty video link hides the player.
        if (mData.get(position).getVideoLink() == null || mData.get(position).getVideoLink().length() == 0) {
            holder.webView.setVisibility(View.GONE);
        } else {
            // This WebView enables JavaScript, unlike the description view. It loads the HTML that
            // AdminAnnouncementNoticeEdit.addNotice returns for the link.
            holder.webView.setVisibility(View.VISIBLE);
            holder.webView.getSettings().setJavaScriptEnabled(true);
            holder.webView.setVisibility(View.VISIBLE);
            holder.webView.loadData(AdminAnnouncementNoticeEdit.addNotice(mData.get(position).getVideoLink()),
                    "text/html", "utf-8");
        }

        holder.datetime.setText(mData.get(position).getTimestamp());
        // The poster's name is wrapped in parentheses, so a user value of Admin shows as (Admin).
        holder.added_by.setText("(" + mData.get(position).getUser() + ")");
        // Visibility follows which of designation and class is set. If both are set, both icons
        // show. If designation is missing, only the class icon shows, even when class is missing
        // too. If only class is missing, only the designation icon shows. The title colour is the
        // same in every case.
        holder.ic_showDesignation.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));
        if (!(CommonValidation.isNull(mData.get(position).getDesignation())) && !(CommonValidation.isNull(mData.get(position).getClass_()))) {
            holder.ic_showDesignation.setVisibility(View.VISIBLE);
            holder.viewClass.setVisibility(View.VISIBLE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
        } else if (CommonValidation.isNull(mData.get(position).getDesignation())) {
            holder.ic_showDesignation.setVisibility(View.GONE);
            holder.viewClass.setVisibility(View.VISIBLE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
        } else {
            holder.ic_showDesignation.setVisibility(View.VISIBLE);
            holder.viewClass.setVisibility(View.GONE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
        }


        // The tap asks CommonDialogs.getanndesg about this announcement's id. A successful
        // response is stored in namelist; otherwise namelist stays the empty list set just before
        // the call.
        holder.ic_showDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> deptlist;
                String ts;
                deptlist = new ArrayList<>();
                ts = mData.get(position).getDesignation();
                deptlist = CommonString.getListFromCommaString(ts);
                namelist = new ArrayList<>();
                final String id = mData.get(position).getId();

                CommonDialogs.getanndesg(context, id, true, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response) {
                        if (isReceived) {
                            namelist = response;
                        }
                    }
                });
            }
        });


        // Same pattern for the class list. stdlist is reset to empty, then replaced only when
        // getannstd reports a successful response.
        holder.viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                stdlist = new ArrayList<>();
                final String id = mData.get(position).getId();

                CommonDialogs.getannstd(context, id, true, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response) {
                        if (isReceived) {
                            stdlist = response;
                        }
                    }
                });
            }
        });
        // Returning false leaves the long press unconsumed.
        holder.viewClass.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return false;
            }
        });


        // A null or empty audio value hides the audio row. equals("") repeats isEmpty().
        if (mData.get(position).getAttachAudio() == null || mData.get(position).getAttachAudio().isEmpty() || mData.get(position).getAttachAudio().equals("")) {
            holder.audio_lay.setVisibility(View.GONE);
        } else {
            holder.audio_lay.setVisibility(View.VISIBLE);
            // Saved audio lives in the public Downloads folder under "1" followed by name and
            // extension. If Filename yields name talk and extension mp3, the file is
            // Downloads/1talk.mp3. When that file exists it is stored on the model, so audioclick
            // plays it without downloading.
            if (isSDCardPresent()) {
                String audio = mData.get(position).getAttachAudio();
                Filename filename = new Filename(audio, '/', '.');
                String fname = filename.filename() + "." + filename.extension();
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1" + fname);
                if (file.exists()) {
                    mData.get(position).setDevicepath(file);
                    holder.audio_text.setText("Play Audio");
                } else {
                    holder.audio_text.setText(R.string.download_play);
                }
            } else {
                // Without mounted external storage the audio row stays visible and only a toast is
                // shown.
                Toast.makeText(context, "No SD card Detected", Toast.LENGTH_SHORT).show();
            }
        }


        // Both the icon and its label go to audioclick with the position bound to this card.
        holder.play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioclick(position, holder);
            }
        });

        holder.audio_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                audioclick(position, holder);
            }
        });

        // CommonDownload manages the file attachment. Its callbacks only switch which of the four
        // icons shows and set the status text. Status 1 shows the download icon, 2 shows the
        // offline and view icons, and 3 shows the no-file icon. success matches status 2 and
        // failure matches status 3.
        new CommonDownload(context)
                .setDownloadUrl(mData.get(position).getFIleAttachment())
                .setDownloadButton(holder.fabdownload)
                .setViewButton(holder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        holder.tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        holder.fab_nofile.setVisibility(View.GONE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.VISIBLE);
                        holder.fab_view.setVisibility(View.VISIBLE);
                        holder.tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        holder.fab_nofile.setVisibility(View.VISIBLE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.GONE);
                        holder.fab_view.setVisibility(View.GONE);
                        holder.tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        if (1 == status) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == status) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                            holder.tvDownloadStatus.setText("View Attachment");
                        } else if (3 == status) {
                            holder.fab_nofile.setVisibility(View.VISIBLE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                }).create();


        // Opens the edit/delete menu for this row. MyViewHolder hides this icon when each card is
        // created.
        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view, position);
            }
        });


        // Opens AnnouncementDetail with the model as extra "Ann" and result code 3007. The context
        // must be a DashboardSearchAnnouncement for the cast, and that screen's static pause flag
        // is set first.
        holder.more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DashboardSearchAnnouncement.pause = true;
                AnnouncementModel object = mData.get(position);
                Intent intent = new Intent(context, AnnouncementDetail.class);
                intent.putExtra("Ann", object);
                ((DashboardSearchAnnouncement) context).startActivityForResult(intent, 3007);
            }
        });
    }

    /**
     * A saved device path that exists as a regular file plays at once in Music_ac. Otherwise, when
     * online, the audio is downloaded under the same "1"-prefixed name the bind step looks for.
     * When offline, a no-network toast is shown instead.
     */
    private void audioclick(int position, MyViewHolder holder) {
        if (mData.get(position).getDevicepath() != null && mData.get(position).getDevicepath().exists() && mData.get(position).getDevicepath().isFile()) {
            holder.audio_text.setText("Play Audio");
            Intent intent = new Intent(context, Music_ac.class);
            intent.putExtra("path", mData.get(position).getDevicepath().toString());
            context.startActivity(intent);
        } else {
            if (CommonInternetChecker.isOnline(context)) {
                String audio = mData.get(position).getAttachAudio();
                Filename filename = new Filename(audio, '/', '.');
                String fname = filename.filename() + "." + filename.extension();

                CommonSubdomain.getSubdomain(context);
                // The URL is the media host, then the first-name part of the subdomain, then the
                // stored audio path as it is.
                String downloadlink = "https://media-cdn.example/"
                        + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + audio;
                downloadAnnAudio(downloadlink, fname, holder, position, false);
            } else {
                CommonToast.noNetworkFound(context);
            }
        }
    }


    /**
     * True only for MEDIA_MOUNTED. A read-only mount reports a different state, so it counts as
     * absent.
     */
    public boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Builds the menu without its view entry. It then reloads branch, user type, year, username,
     * department and name from UserDataSQLite into the fields that deleteAnnouncement's form later
     * sends.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.getMenu().removeItem(R.id.view);
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Edit needs a connection and opens AdminAnnouncementNoticeEdit with the model for
                // result 3007. Delete needs a connection and passes this row's id and position.
                // Every case returns false.
                switch (item.getItemId()) {
                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            DashboardSearchAnnouncement.pause = true;
                            AnnouncementModel object = mData.get(position);
                            Intent intent = new Intent(context, AdminAnnouncementNoticeEdit.class);
                            intent.putExtra("Ann", object);
                            ((MainActivity) context).startActivityForResult(intent, 3007);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                        }
                        break;
                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(context)) {
                            String id = mData.get(position).getId();
                            deleteAnnouncement(id, position);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notes");
                        }
                        break;
                    case R.id.view:
                        if (!CommonInternetChecker.isOnline(context)) {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notes");
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        // Any value other than "1", such as "0" or an empty string, removes the matching entry
        // before the menu is shown.
        if (!permissionedit.equals("1")) {
            popup.getMenu().removeItem(R.id.edit);
        }
        if (!permissiondelete.equals("1")) {
            popup.getMenu().removeItem(R.id.delete);
        }
        popup.show();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up each card's child views once, when the card is inflated, so binding does not search
     * the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        WebView description;
        TextView datetime;
        TextView added_by;
        ImageView threedots;
        LinearLayout grade_card;
        TextView tvDownloadStatus;
        ImageView fab_nofile, fab_view, faboffline, fabdownload, play_audio;
        TextView audio_text;
        LinearLayout audio_lay;
        ImageView viewClass;
        WebView webView;
        ImageView ic_showDesignation;
        TextView more;
        ImageView editicon;

        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            datetime = itemView.findViewById(R.id.datetime);
            added_by = itemView.findViewById(R.id.added_by);

            tvDownloadStatus = itemView.findViewById(R.id.tvDownloadStatus);
            fab_nofile = itemView.findViewById(R.id.fab_nofile);
            fab_view = itemView.findViewById(R.id.fab_view);
            // faboffline holds the layout's file-available icon.
            faboffline = itemView.findViewById(R.id.fab_file_available);
            fabdownload = itemView.findViewById(R.id.fab_download);
            play_audio = itemView.findViewById(R.id.play_audio);
            audio_text = itemView.findViewById(R.id.audio_text);

            audio_lay = itemView.findViewById(R.id.audio_lay);
            viewClass = itemView.findViewById(R.id.viewClass);
            webView = itemView.findViewById(R.id.webView);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            more = itemView.findViewById(R.id.more);
            editicon = itemView.findViewById(R.id.three_dot_admin_notice);
            // Every card starts with the three-dot icon hidden, and onBindViewHolder does not
            // change its visibility.
            editicon.setVisibility(View.GONE);
        }
    }


    /**
     * Shows a progress dialog and asks Amzon_upload to delete the row's non-empty audio and file
     * paths. It then posts the delete to burl plus MobileCommon/getDelete/. The storage delete is
     * started before, and regardless of, the server's reply.
     */
    public void deleteAnnouncement(final String id, final int position) {
        final ProgressDialog progress;
        progress = new ProgressDialog(context);
        progress.setMessage("Deleting Mom...");
        progress.show();
        Amzon_upload amzon_upload = new Amzon_upload(context);
        // The list is empty when the row has neither attachment, and it is still passed on.
        ArrayList<String> mfilelist = new ArrayList<>();
        if (!(mData.get(position).getAttachAudio() == null || mData.get(position).getAttachAudio().length() == 0)) {
            mfilelist.add(mData.get(position).getAttachAudio());
        }
        if (!(mData.get(position).getFIleAttachment() == null || mData.get(position).getFIleAttachment().length() == 0)) {
            mfilelist.add(mData.get(position).getFIleAttachment());
        }

        amzon_upload.deleteFileS3(mfilelist);
        StringRequest strReq = new StringRequest(Request.Method.POST, burl + "MobileCommon/getDelete/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONObject jObj = new JSONObject(response);
                    // On error=false the row is removed from the list. Rebinding from position
                    // onward refreshes the positions captured by later cards' listeners. After
                    // deleting row 2 of 5, the old row 3 sits at index 2 but its listeners held 3
                    // until rebound.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        progress.dismiss();
                        mData.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mData.size());

                    } else {
                        // With error=true the dialog closes, the list stays unchanged and no
                        // message is shown.
                        progress.dismiss();

                    }

                } catch (JSONException e) {
                    progress.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                progress.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            // Sent as form fields. id is the row's id captured when the delete started; the user
            // fields hold whatever the last showPopup call loaded.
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
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }


    /**
     * Needs write-storage permission. Without it, the method only requests the permission and
     * starts nothing, so the user must tap again. The file is saved to public Downloads as "1"
     * plus filename, with a Referer header of the subdomain followed by Web/.
     */
    public void downloadAnnAudio(String downlodurl, final String filename, final MyViewHolder holder, final int position, boolean isDownloading) {
        if (checkPermission()) {
            holder.audio_text.setText("Please Wait.. Downloading..");
            Uri uri = Uri.parse(downlodurl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns the id that the receiver below compares against incoming broadcasts.
            final long enqueue = manager.enqueue(request);
            // Every download of any app sends ACTION_DOWNLOAD_COMPLETE. Broadcasts for other
            // downloads are ignored; the receiver unregisters itself after its own.
            BroadcastReceiver onComplete = new BroadcastReceiver() {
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
                            // On success the file is stored on the model and opened in Music_ac.
                            // The external storage root plus Downloads names the same folder that
                            // setDestinationInExternalPublicDir wrote to.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                holder.audio_text.setText("Play Audio");
                                Intent inte = new Intent(context, Music_ac.class);
                                File dfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/"
                                        + Environment.DIRECTORY_DOWNLOADS, "1" + filename);
                                mData.get(position).setDevicepath(dfile);
                                inte.putExtra("path", dfile.toString());
                                context.startActivity(inte);
                            } else {
                                // Any other final status shows "Audio not found" and leaves the
                                // device path unset, so the next tap tries the download again.
                                holder.audio_text.setText("Audio not found");
                            }
                        }
                    }
                    context.unregisterReceiver(this);
                }
            };
            context.registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else
            requestPermission();
    }

    /**
     * Same DownloadManager flow for the file attachment. isDownloading only decides whether a
     * toast and the downloading text appear first. On completion the icons are set as
     * CommonDownload's success or failure callbacks set them.
     */
    public void downloadNotes(String downlodurl, final String filename, final MyViewHolder holder, final int position, boolean isDownloading) {
        if (checkPermission()) {
            if (isDownloading) {
                Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
                holder.tvDownloadStatus.setText("Please Wait.. Downloading..");
            }
            Uri uri = Uri.parse(downlodurl);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            final BroadcastReceiver onComplete = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    // The early return keeps this receiver registered until the broadcast for its
                    // own download id arrives.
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
            //register receiver for when the download is complete
            context.registerReceiver(onComplete, new
                    IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        } else {
            requestPermission();
        }
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE, which both download methods require before they enqueue
     * anything.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // The context must be an Activity. The user's answer goes to that Activity's
        // onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Android delivers permission results to the Activity, so this runs only if that Activity
     * passes them on. It shows a toast and does not restart a download. An empty grantResults, as
     * when the request is interrupted, counts as denied.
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
}
