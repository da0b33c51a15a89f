/*
 * Lists notes in a RecyclerView for the admin screen. Each row shows a TeacherNotesData item's
 * title, subject or group label, class, author, timestamp, optional platform and avatar, plus
 * download and view buttons driven by CommonDownload. Tapping a row opens the details activity
 * with the note and both permission flags, and the three-dots icon opens a popup whose edit and
 * delete entries are removed unless the matching flag is "1". Edit starts AdminEditNoteActivity
 * for a result, while delete posts to the server through the shared Volley queue and removes the
 * item only on a non-error reply. deleteNotes relies on showPopup having loaded the session values
 * it sends.
 */
package com.galrinix.milgrasp.Admin.AdminNotes;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list passed in by reference, so removals in deleteNotes change the caller's list as
 * well.
 */
public class AdminNotesAdapter extends RecyclerView.Adapter<AdminNotesAdapter.ViewHolder> {

    /**
     * Rows are read from this list by position; deleteNotes is the only place in this adapter that
     * removes from it.
     */
    private List<TeacherNotesData> teacherNotesDataList;
    /**
     * The two permission flags count as granted only when equal to "1". The session fields after
     * them stay null until showPopup fills them from UserDataSQLite, and deleteNotes sends them as
     * request parameters.
     */
    String permissionedit,permissiondelete,name,branch,department,academicyear,username,
            usertype;
    public static final String MESSAGE_PROGRESS = "message_progress";
    Context context;
    /**
     * Base server URL; deleteNotes appends the delete endpoint path to it.
     */
    String burl;

    UserDataSQLite userDataSQLite;

    /**
     * When edit is used, context must be an AdminNotes activity, because showPopup casts it to
     * start the edit screen for a result.
     */
    public AdminNotesAdapter(Context context, List<TeacherNotesData> notesData,
                             String burl,
                              String permissionedit,
                             String permissiondelete) {
        this.teacherNotesDataList = notesData;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        // One session store per adapter, queried each time a popup opens so the values match the
        // current login.
        this.userDataSQLite = new UserDataSQLite(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row holds the views that ViewHolder looks up.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_notes_single_view_v2, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.editicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup gets the position captured at bind time, so it acts on whatever item
                // sat at that index when this row was last bound.
                showPopup(view,position);
            }
        });

        // download pdf request
        new CommonDownload(context)
                .setDownloadUrl(teacherNotesDataList.get(position).getPdfimg())
                .setDownloadButton(holder.fabdownload)
                .setViewButton(holder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {
                        // Label shown while CommonDownload fetches the file.
                        holder.fabdownload.setText("Please Wait.. Downloading..");
                    }

                    @Override
                    public void success() {
                        // After a successful download the view button replaces the download
                        // button.
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.fab_view.setVisibility(View.VISIBLE);
                        holder.fabdownload.setText("View");
                    }

                    @Override
                    public void failure() {
                        // On failure neither button remains visible, and the new label sits on a
                        // hidden view.
                        holder.fabdownload.setVisibility(View.GONE);
                        holder.fab_view.setVisibility(View.GONE);
                        holder.fabdownload.setText("Attachment not found");
                    }

                    @Override
                    public void status(int status) {
                        // Each status maps to a visibility pair: 1 shows only download, 2 shows
                        // only view, 3 hides both, and any other value leaves the buttons as they
                        // were.
                        if(1 == status){ // exists
                            holder.fabdownload.setVisibility(View.VISIBLE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.fabdownload.setText("Download");
                        }else if(2 == status){ // downloaded
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.VISIBLE);
                            holder.fabdownload.setText("View");
                        }else if(3 == status){ // not found
                            holder.fabdownload.setVisibility(View.GONE);
                            holder.fab_view.setVisibility(View.GONE);
                            holder.fabdownload.setText("Attachment Not Found");
                        }
                    }
                })
                .create();

        // A missing isgroup value defaults to "0" and missing names default to empty, so the label
        // never shows "null".
        String type =  CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getIsgroup(),"0");
        String group =  CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getGroupName(),"");
        String sub =  CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position).getSubject(),"");
        // Any isgroup containing "1" marks a group note. With group "A" and subject "Maths" the
        // label reads "A (Maths)"; otherwise it reads just "Maths".
        if(type.contains("1")){
            holder.subject.setText(group+" ("+sub+")");
        }else{
            holder.subject.setText(sub);
        }

        holder.title.setText(teacherNotesDataList.get(position).getNotesName());
        // The user text view shows the note's datetime, while the name view shows the user.
        holder.user.setText(teacherNotesDataList.get(position).getDatetime());
        holder.classdiv.setText(teacherNotesDataList.get(position).getClassdiv());
        holder.name.setText(teacherNotesDataList.get(position).getUser());
        String platform =  CommonValidation.getNonNullStringCustom(teacherNotesDataList.get(position)
                .getPlatform(),"");
        // Platform text appears only when a value exists, so "Web" becomes "From Web". Visibility
        // is set in both branches because holders are rebound.
        if(platform.isEmpty()){
            holder.tvPlatform.setVisibility(View.GONE);
        }else{
            holder.tvPlatform.setVisibility(View.VISIBLE);
            holder.tvPlatform.setText("From "+platform);
        }

        // Loads the avatar at 120 by 120 through the shared Picasso helper.
        CommonPicasso.showImageWithPicasso(context,holder.teacherpic,
                teacherNotesDataList.get(position).getPic(),120,120,CommonPicasso.bigimage);

        holder.teacherpic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,teacherNotesDataList.get(position).getPic());
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminNotesDetailsActivity.class);
                // Unlike the popup, this reads the holder's current adapter position at click
                // time, so it follows the item even after earlier rows were removed. The whole
                // note object goes into the intent as an extra, so TeacherNotesData must be
                // Parcelable or Serializable.
                intent.putExtra("data",teacherNotesDataList.get(holder.getAbsoluteAdapterPosition()));
                intent.putExtra("permissionedit",permissionedit);
                intent.putExtra("permissiondelete",permissiondelete);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return teacherNotesDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal the position, so they shift when a row is removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the same
        // position and creates a new one for every distinct index.
        return position;
    }

    /**
     * Non-static inner class, so the constructor can read the adapter's permission flags.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView user,subject,classdiv,title,name,chapter;
        CircleImageView teacherpic;
        ImageView expandmore,expandless,editicon,share_notes;
        TextView fabdownload,fab_view,tvPlatform;
        WebView web_view;

        public ViewHolder(View itemView) {
            super(itemView);
            user = (TextView) itemView.findViewById(R.id.user);
            subject = (TextView) itemView.findViewById(R.id.subject);
            subject = (TextView) itemView.findViewById(R.id.subject);
            classdiv = (TextView) itemView.findViewById(R.id.classdiv);
            title = (TextView) itemView.findViewById(R.id.title);
            name = (TextView) itemView.findViewById(R.id.name);
            fabdownload = (TextView) itemView.findViewById(R.id.fab_download);
            expandmore = (ImageView) itemView.findViewById(R.id.expandmore);
            expandless = (ImageView) itemView.findViewById(R.id.expandless);
            editicon = (ImageView) itemView.findViewById(R.id.editicon);
            web_view = (WebView) itemView.findViewById(R.id.webview);
            teacherpic = (CircleImageView) itemView.findViewById(R.id.teacherpic);
            chapter = (TextView) itemView.findViewById(R.id.chapter);
            fab_view = (TextView) itemView.findViewById(R.id.fab_view);
            share_notes = (ImageView) itemView.findViewById(R.id.share);
            tvPlatform = (TextView) itemView.findViewById(R.id.tvPlatform);

            // The three-dots icon stays only when at least one of edit or delete is granted. Both
            // flags must be non-null here, since equals is called on them.
            if(!permissionedit.equals("1") && !permissiondelete.equals("1")){
                editicon.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Builds the per-row action menu and strips the entries the user lacks permission for before
     * showing it.
     */
    public void showPopup(View v,int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());

        // Removes the view entry from this menu.
        popup.getMenu().removeItem(R.id.view);

        // Session values are loaded here rather than in deleteNotes. The delete request's
        // getParams reads these fields, so a delete carries them only after a popup has been
        // opened.
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId())
                {
                    case R.id.delete:
                        // Offline taps show a dialog naming the feature and return false without
                        // sending any request.
                        if(CommonInternetChecker.isOnline(context)){
                            String id = teacherNotesDataList.get(position).getId();
                            deleteNotes(id, position);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Notes");
                            return false;
                        }

                        break;
                    case R.id.edit:
                        if(CommonInternetChecker.isOnline(context)){
                            // Rebuilds the same subject label as onBindViewHolder, so the edit
                            // screen receives the combined group text for group notes.
                            String type = CommonValidation.getNonNullStringCustom(
                                    teacherNotesDataList.get(position).getIsgroup(),
                                    "0");
                            String group = CommonValidation.getNonNullStringCustom(
                                    teacherNotesDataList.get(position).getGroupName(),
                                    "");
                            String sub = CommonValidation.getNonNullStringCustom(
                                    teacherNotesDataList.get(position).getSubject(),
                                    "");
                            // Note fields are passed under the short keys below, with mod set to
                            // "edit". The launch casts context to AdminNotes and uses request code
                            // 1008 to tag the result.
                            Intent intent = new Intent(context, AdminEditNoteActivity.class);
                            intent.putExtra("idd",teacherNotesDataList.get(position).getId());
                            intent.putExtra("fid",teacherNotesDataList.get(position).getFeatureid());
                            intent.putExtra("mod","edit");
                            intent.putExtra("tit",teacherNotesDataList.get(position).getNotesName());
                            intent.putExtra("cla",teacherNotesDataList.get(position).getClassdiv());
                            intent.putExtra("stu",teacherNotesDataList.get(position).getStudent_barcode());
                            if(type.contains("1")){
                                intent.putExtra("sub",group + " ("+sub+")");
                            }else{
                                intent.putExtra("sub",sub);
                            }
                            intent.putExtra("chp",teacherNotesDataList.get(position).getChapter_id());
                            intent.putExtra("des",teacherNotesDataList.get(position).getDescription());
                            intent.putExtra("fil",teacherNotesDataList.get(position).getPdfimg());
                            intent.putExtra("hos",teacherNotesDataList.get(position).getIshostel());
                            intent.putExtra("day",teacherNotesDataList.get(position).getIsdayboarder());

                            intent.putExtra("sbi",teacherNotesDataList.get(position).getSubject_id());
                            intent.putExtra("chn",teacherNotesDataList.get(position).getChapter_name());
                            ((AdminNotes) context).startActivityForResult(intent,1008);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                            return false;
                        }
                        break;
                    case R.id.view:
                        if(CommonInternetChecker.isOnline(context)){
                            String ext = new Filename(teacherNotesDataList.get(position).getPdfimg(),
                                    '/', '.').extension();
                            Intent intent = new Intent(context, Webview.class);
                            intent.putExtra("ext", ext);
                            intent.putExtra("url", teacherNotesDataList.get(position).getPdfimg());
                            intent.putExtra("from", "milearth");
                            context.startActivity(intent);
                        }else{
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Notes");
                            return false;
                        }
                        break;
                }
                // Every branch returns false, so PopupMenu treats the click as not consumed.
                return false;
            }
        });
        // Entries are removed after the listener is set but before show, so a user without a flag
        // never sees that entry.
        if(!permissionedit.equals("1")){
            popup.getMenu().removeItem(R.id.edit);
        }
        if(!permissiondelete.equals("1")){
            popup.getMenu().removeItem(R.id.delete);
        }
        popup.show();
    }
    /**
     * Shows a progress dialog, posts the delete, and changes the list only when the server reports
     * success.
     */
    public void deleteNotes(final String deleteid, final int deleteposition) {

        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Deleting Notes...");
        // Every response path below dismisses this dialog.
        progressDialog.show();

        // The URL is the base URL plus the shared delete path plus "NotesAdv/".
        String url = burl + AppConfig.rest_api_delete_query_final+"NotesAdv/";

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);

                        try {
                            JSONObject jObj = new JSONObject(response);

                            // getBoolean throws JSONException if "error" is absent or not a
                            // boolean, which falls into the catch and shows the generic toast.
                            boolean error = jObj.getBoolean("error");

                            if (!error) {

                                progressDialog.dismiss();

                                // Removes the item at the index captured when delete was chosen,
                                // then tells RecyclerView which row went away.
                                teacherNotesDataList.remove(deleteposition);
                                notifyItemRemoved(deleteposition);
                                // Rebinds the rows from the removed index on, so their captured
                                // positions shift. Deleting index 2 of five rows moves the former
                                // rows 3 and 4 to indexes 2 and 3.
                                notifyItemRangeChanged(deleteposition, teacherNotesDataList.size());

                            } else {
                                progressDialog.dismiss();
                                // A refusal from the server is only logged; the row stays and no
                                // toast is shown.
                                Log.d("Spinnner","" + jObj.getString("error_msg"));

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
                // Network or HTTP failures leave the list unchanged and show the generic error
                // toast.
                progressDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                 CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", deleteid);
                params.put("name", name);
                // Sends the note's file path as deleteimage, together with the note's class below.
                params.put("deleteimage", teacherNotesDataList.get(deleteposition).getPdfimg());
                params.put("mobileos", AppConfig.Android);
                // These session fields come from the last showPopup call.
                params.put("branch" , branch);
                params.put("academicyear" , academicyear);
                params.put("username" , username);
                params.put("usertype" , usertype);
                params.put("department" , department);
                params.put("class_name" , teacherNotesDataList.get(deleteposition).getClassdiv());
                return params;
            }
        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);
    }

}
