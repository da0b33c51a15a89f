/*
 * Shows a list of worksheet records as RecyclerView rows for an admin screen and gives each row an
 * attachment download and view control, a share button and a three-dot menu. Binding fills the
 * text, picture, chapter and a hidden WebView from the record at that position, and hands the
 * attachment URL to CommonDownload, whose callbacks switch the row's icons. Opening the menu
 * copies the session values from UserDataSQLite into adapter fields. A menu choice then either
 * starts the edit activity for a result or calls deleteNotes. deleteNotes posts those fields to
 * the server with Volley and removes the row from the shared list when the reply reports no error.
 * Listeners capture the position given at bind time, so the list and its notifications must stay
 * in step for each captured position to point at the right record.
 */
package com.galrinix.milgrasp.Admin.AdminWorksheet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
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
import com.silencedut.expandablelayout.ExpandableLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminWorksheetAdapter extends RecyclerView.Adapter<AdminWorksheetAdapter.ViewHolder> {
    public static final String MESSAGE_PROGRESS = "message_progress";


    /**
     * The caller's list reference is kept, not a copy, so the row removal in deleteNotes also
     * changes the list the caller holds.
     */
    private List<TeacherNotesData> teacherNotesDataList;
    Context context;
    UserDataSQLite userDataSQLite;
    /**
     * The session fields are filled by showPopup each time a menu opens, and the getParams of
     * deleteNotes reads them later. permissionedit and permissiondelete come from the constructor
     * and are compared with "1", so they must not be null.
     */
    String branch, usertype, academicyear, username, department, permissionedit, permissiondelete, name;
    /**
     * This is the request code that onRequestPermissionsResult reacts to. Results with any other
     * code are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    ProgressBar mProgressBar;
    TextView mProgressText;
    /**
     * This base URL is used twice: as the prefix of the delete endpoint, and at the end of the
     * shared text.
     */
    String burl;

    /**
     * Nothing is fetched here. The list, URL and permission flags are stored, and the session data
     * is read later, when a menu opens.
     */
    public AdminWorksheetAdapter(Context context, List<TeacherNotesData> teacherNotesDataList, String burl, String permissionedit, String permissiondelete) {
        this.teacherNotesDataList = teacherNotesDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        mProgressBar = mProgressBar;
        mProgressText = mProgressText;
        // One session helper serves the adapter for its whole life. It is queried again on every
        // showPopup call, so the values it returns are always current.
        userDataSQLite = new UserDataSQLite(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false lets the layout params from the
        // RecyclerView apply, while the RecyclerView attaches the view itself.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_worksheet_single_view, parent, false);
        ViewHolder viewHolder = new ViewHolder(listItem);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The position is captured when the row is bound. After a delete, notifyItemRangeChanged
        // rebinds the rows that follow, so their listeners capture the new positions.
        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);
            }
        });

        // CommonDownload gets this row's attachment URL and its buttons, then reports progress
        // through the callbacks below. Each callback sets the visibility of all four icons
        // together, so the row shows one consistent state.
        new CommonDownload(context).setDownloadUrl(teacherNotesDataList.get(position).getPdfimg())
                .setDownloadButton(holder.fabdownload)
                .setViewButton(holder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        // Only the label changes when a download starts. The icons stay as the
                        // last status or result left them until success or failure is reported.
                        holder.tvDownloadStatus.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        // After a successful download the row shows the same state as status 2:
                        // the offline and view icons, and the text "View Attachment".
                        holder.fab_nofile.setVisibility( View.GONE );
                        holder.fabdownload.setVisibility( View.GONE );
                        holder.faboffline.setVisibility( View.VISIBLE );
                        holder.fab_view.setVisibility( View.VISIBLE );
                        holder.tvDownloadStatus.setText("View Attachment");
                    }

                    @Override
                    public void failure() {
                        // A failed download shows the same icons as status 3: only the no-file
                        // icon stays visible.
                        holder.fab_nofile.setVisibility(View.VISIBLE);
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.faboffline.setVisibility(View.GONE);
                        holder.fab_view.setVisibility( View.GONE );
                        holder.tvDownloadStatus.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        // Status 1 shows the download icon, 2 shows the offline and view icons,
                        // and 3 shows the no-file icon. Any other value changes nothing, so the
                        // icons keep what the layout or an earlier callback set.
                        if (1 == status) {
                            holder.fab_nofile.setVisibility(View.GONE);
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility( View.GONE );
                            holder.tvDownloadStatus.setText("Download Attachment");
                        } else if (2 == status) {
                            holder.fab_nofile.setVisibility( View.GONE );
                            holder.fabdownload.setVisibility( View.GONE );
                            holder.faboffline.setVisibility( View.VISIBLE );
                            holder.fab_view.setVisibility( View.VISIBLE );
                            holder.tvDownloadStatus.setText("View Attachment");
                        } else if (3 == status) {
                            holder.fab_nofile.setVisibility(View.VISIBLE);
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.faboffline.setVisibility(View.GONE);
                            holder.fab_view.setVisibility( View.GONE );
                            holder.tvDownloadStatus.setText("Attachment Not Found");
                        }
                    }
                })
                .create();

        // A null isgroup counts as "0", and null names count as empty. contains("1") matches any
        // value with that digit in it, such as "1" or "10". For example, group "Batch A" and
        // subject "Physics" display as "Batch A (Physics)".
        String isgroup = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getIsgroup(), "0");
        String group_name = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getGroupName(), "");
        String subject = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(), "");
        if (isgroup.contains("1")) {
            holder.subject.setText(group_name + " (" + subject + ")");
        } else {
            holder.subject.setText(subject);
        }
        holder.title.setText(teacherNotesDataList.get(position).getNotesName());
        // The view named user shows the record's datetime, and the view named name shows the
        // record's user.
        holder.user.setText(teacherNotesDataList.get(position).getDatetime());
        holder.classdiv.setText( teacherNotesDataList.get(position).getClassdiv() );
        holder.name.setText( teacherNotesDataList.get(position).getUser() );

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is built from the record at click time, with "NA" for each null
                // field. It ends with the base URL, for example "Title : Algebra ... For more
                // click here to visit " followed by burl.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Worksheet";
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareBody);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Title : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getNotesName(), "NA")
                        + "\n\nSubject : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(), "NA")
                        + "\n\nClass : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getClassdiv(), "NA")
                        + "\n\nChapter : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getChapter_name(), "NA")
                        + "\n\nTeacher : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getUser(), "NA")
                        + "\n\nDate : " + CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getDatetime(), "NA")
                        + "\n\nFor more click here to visit " + burl );
                // Wrapping the intent in createChooser makes the app picker appear on every share,
                // instead of reusing a default app.
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        // The teacher picture is loaded at 120 by 120. Tapping it opens the same URL in a
        // profile-image dialog.
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, teacherNotesDataList.get(position).getPic(), 120, 120, CommonPicasso.bigimage);
        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, teacherNotesDataList.get(position).getPic());
            }
        });

        // The WebView is hidden on every bind, but its description HTML is still loaded below.
        holder.webview.setVisibility(View.GONE);
        holder.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        // With JavaScript off, the description HTML is shown as static markup only.
        holder.webview.getSettings().setJavaScriptEnabled(false);
        String data = teacherNotesDataList.get(position).getDescription();
        holder.webview.loadData(data, "text/html", "utf-8");

        String chapter_name = teacherNotesDataList.get(position).getChapter_name();
        // A null chapter name is shown as "NA", the same fallback the share text uses.
        chapter_name = CommonValidation.getNonNullStringCustom(chapter_name, "NA");
        holder.chapter.setText(chapter_name);

    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so the ids of all later rows shift by one when a row is deleted.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type. RecyclerView pools recycled holders by type, so a
        // holder is only ever reused for the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the shared list. That is why deleteNotes removes from the
        // list before it sends any removal notification.
        return teacherNotesDataList.size();
    }

    /**
     * The views of one row are looked up once, when the holder is created, and then reused on
     * every bind of that holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView user, subject, classdiv, title, name;
        WebView webview;
        ImageView fabdownload, faboffline, expandmore, expandless, editicon, fab_nofile, fab_view, share_calender, three_dot_calender, share;
        private RelativeLayout subject_bg;
        ExpandableLayout expandableLayout;
        private TextView tvDownloadStatus, chapter;
        CircleImageView teacherpic;

        public ViewHolder(View itemView) {
            super( itemView );
            user = (TextView) itemView.findViewById( R.id.user );
            subject = (TextView) itemView.findViewById( R.id.subject );
            subject = (TextView) itemView.findViewById( R.id.subject );
            classdiv = (TextView) itemView.findViewById( R.id.classdiv );
            title = (TextView) itemView.findViewById( R.id.title );
            name = (TextView) itemView.findViewById( R.id.name );
            webview = (WebView) itemView.findViewById( R.id.webview );
            fabdownload = itemView.findViewById( R.id.fab_download );
            faboffline = itemView.findViewById( R.id.fab_file_available );
            expandmore = itemView.findViewById( R.id.expandmore );
            expandless = itemView.findViewById( R.id.expandless );
            expandableLayout = itemView.findViewById( R.id.expandable );
            editicon = itemView.findViewById( R.id.editicon );
            tvDownloadStatus = itemView.findViewById( R.id.tvDownloadStatus );
            fab_nofile = itemView.findViewById( R.id.fab_nofile );
            fab_view = itemView.findViewById( R.id.fab_view );
            teacherpic = itemView.findViewById( R.id.teacherpic );
            chapter = itemView.findViewById( R.id.chapter );
            share = itemView.findViewById( R.id.share );
        }
    }

    /**
     * This only toasts the result for request code 1. The length check handles a cancelled
     * request, which Android reports with an empty results array.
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


    /**
     * The menu is rebuilt on every tap, so the permission flags and the session values are applied
     * fresh each time it opens.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        // The view item is hidden, so the visible choices are edit and delete, depending on the
        // permission flags set further down.
        popup.getMenu().findItem(R.id.view).setVisible(false);

        // The session fields are refreshed here, before any item can be clicked. The getParams of
        // deleteNotes reads them when the delete request is sent.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.view:
                        if (CommonInternetChecker.isOnline(context)) {
                            // The Filename helper splits the URL on '/' and '.' to get the file
                            // extension. The extension goes to the Webview activity together with
                            // the full URL.
                            String fileurl = teacherNotesDataList.get(position).getPdfimg();
                            Filename filename = new Filename(fileurl, '/', '.');
                            String extension = filename.extension();
                            Intent intent = new Intent(context, Webview.class);
                            intent.putExtra("ext", extension);
                            intent.putExtra("url", teacherNotesDataList.get(position).getPdfimg());
                            intent.putExtra("from", "milearth");
                            context.startActivity(intent);
                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                        }
                        break;

                    case R.id.edit:
                        if (CommonInternetChecker.isOnline(context)) {
                            // The subject label is built the same way as during binding, so the
                            // edit screen receives the text the row displays.
                            String isgroup = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getIsgroup(), "0");
                            String group_name = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getGroupName(), "");
                            String subject = CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(), "");

                            // Row fields are passed under short extra keys, with mode "edit". The
                            // launch that follows casts the context to AdminWorksheet and uses
                            // request code 1008, so this adapter must be hosted by that activity.
                            Intent intent = new Intent(context, AdminWorksheetEditActivity.class);
                            intent.putExtra("idd", teacherNotesDataList.get(position).getId());
                            intent.putExtra("fid", teacherNotesDataList.get(position).getFeatureid());
                            intent.putExtra("mod", "edit");
                            intent.putExtra("tit", teacherNotesDataList.get(position).getNotesName());
                            intent.putExtra("cla", teacherNotesDataList.get(position).getClassdiv());
                            intent.putExtra("stu", teacherNotesDataList.get(position).getStudent_barcode());
                            if (isgroup.contains("1")) {
                                intent.putExtra("sub", group_name + " (" + subject + ")");
                            }else {
                                intent.putExtra("sub", subject);
                            }
                            intent.putExtra("chp", teacherNotesDataList.get(position).getChapter_id());
                            intent.putExtra("des", teacherNotesDataList.get(position).getDescription());
                            intent.putExtra("fil", teacherNotesDataList.get(position).getPdfimg());
                            intent.putExtra("hos", teacherNotesDataList.get(position).getIshostel());
                            intent.putExtra("day", teacherNotesDataList.get(position).getIsdayboarder());
                            intent.putExtra("sbi", teacherNotesDataList.get(position).getSubject_id());
                            intent.putExtra("chn", teacherNotesDataList.get(position).getChapter_name());
                            ((AdminWorksheet) context).startActivityForResult(intent, 1008);
                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                        }
                        break;

                    case R.id.delete:
                        if (CommonInternetChecker.isOnline(context)) {
                            // The record id and the bound position are passed on together.
                            // deleteNotes uses the position both to build its request and to
                            // remove the row on success.
                            String deleteid = teacherNotesDataList.get(position).getId();
                            deleteNotes(deleteid, position);
                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Notes");
                        }
                        break;

                    default:
                        break;
                }
                return false;
            }
        });

        // Without the edit permission, the edit item is still shown but greyed out. Without the
        // delete permission, the delete item is hidden entirely.
        if (permissionedit.equals("1")) {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        } else {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);
        }
        if (permissiondelete.equals("1")) {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();

    }
    /**
     * A progress dialog is shown, then the delete is posted. Every outcome dismisses the dialog:
     * success, server error, unparsable reply or network failure.
     */
    public void deleteNotes(final String deleteid, final int position) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Worksheet...");
        progressDialog.show();

        // The endpoint is the base URL, then a shared delete path from AppConfig, then
        // "Worksheet/".
        StringRequest stringRequest = new StringRequest( Request.Method.POST,
                (burl+AppConfig.rest_api_delete_query_final+"Worksheet/"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d( "Spinner Data", "Spinner Response: " + response.toString() );
                        try {
                            JSONObject object = new JSONObject( response );
                            // The reply must be JSON with a boolean "error". If that key is
                            // missing or the reply is not JSON, a JSONException is thrown, which
                            // ends in the catch below with a toast.
                            if (!object.getBoolean( "error" )) {
                                progressDialog.dismiss();
                                // The item is removed from the list first, so getItemCount agrees
                                // with notifyItemRemoved. The range change then rebinds the
                                // following rows. For example, deleting position 1 from five rows
                                // leaves four, and the row that was at 2 rebinds as 1.
                                teacherNotesDataList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, teacherNotesDataList.size());


                            } else {
                                // A server-reported error only dismisses the dialog and logs
                                // error_msg. The row stays, and no message is shown to the user.
                                progressDialog.dismiss();
                                Log.d( "Spinnner", "" + object.getString( "error_msg" ) );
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
                // A network or HTTP failure dismisses the dialog and shows the generic error
                // toast. The list is left unchanged.
                progressDialog.dismiss();
                Log.e( "Spinner Error", "Spinner Error: " + error.getMessage() );
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put( "requestfrom", AppConfig.requestfrom);
                params.put( "deleteid", deleteid );
                params.put( "name", name );
                params.put( "deleteimage", teacherNotesDataList.get(position).getPdfimg());
                params.put( "mobileos", AppConfig.Android );
                params.put( "branch", branch );
                params.put( "academicyear", academicyear );
                params.put( "username", username );
                params.put( "usertype", usertype );
                params.put( "department", department );
                params.put("class_name",teacherNotesDataList.get(position).getClassdiv());
                Log.e("deleteNotes",params.toString());
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance( context ).getRequestQueue();
        // Volley delivers both listeners on the main thread, which lets them update the dialog and
        // the adapter directly.
        requestQueue.add( stringRequest );


    }

}
