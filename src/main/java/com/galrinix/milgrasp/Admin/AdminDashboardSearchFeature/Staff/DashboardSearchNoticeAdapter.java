/*
 * Binds notice search results into cards: each card shows the sender, the date and the title,
 * renders the notice body in a WebView, and has buttons to share, read aloud, view the target
 * classes or designations, open the detail screen and fetch an attachment. User session fields
 * come from the local SQLite handler once, in the constructor, and are later copied into intents
 * and into the delete request. One TextToSpeech engine, shared by all rows, is started in the
 * constructor and set up in onInit. Delete runs as popup menu, then confirmation dialog, then a
 * Volley POST; only a success reply removes the row. The manual download path checks permission,
 * queues a DownloadManager request and then waits for its completion broadcast.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.speech.tts.TextToSpeech;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminNotice.AdminNoticeEdit;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeDetailedView;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class DashboardSearchNoticeAdapter extends RecyclerView.Adapter<DashboardSearchNoticeAdapter.DataObjectHolder> implements TextToSpeech.OnInitListener {
    /**
     * Session values for the signed-in user. They are read once from SQLiteHandler.getUserDetails
     * in the constructor, then passed to the detail screen and posted with delete requests.
     */
    String name, branch, usertype, academicyear, department;
    /**
     * Request code handed to ActivityCompat.requestPermissions. The grant result reaches the
     * hosting Activity's onRequestPermissionsResult under this code, not this adapter.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    //TEXT TO SPEECH
    private TextToSpeech tts;
    /**
     * The permission flags count as granted only when equal to "1", and showPopup calls equals on
     * them, so they must not be null. burl is appended to shared text and passed on, as is from.
     */
    String permissionedit, permissiondelete, burl, from;
    String username;
    Set<String> genders = new HashSet<>();
    /**
     * Stored as given, so the caller and this adapter share one list. addItem and deleteNotice
     * change it in place.
     */
    private List<SuperAdminNoticeData> mDataset;
    Context context;

    /**
     * Holds the views of one notice card. The context is used only for the online check at
     * creation time.
     */
    public static class DataObjectHolder extends RecyclerView.ViewHolder {
        TextView username, datetime, type, title, description, tvclass;
        ImageView sharenotice, profilePic, viewClass, ic_text_to_speech, ic_text_to_speech_stop, ic_showDesignation, threedots;
        LinearLayout ll_highlight_view;
        RelativeLayout ll;
        WebView webView;
        ImageView file_download, view_download_file;

        public DataObjectHolder(View itemView, Context context) {
            super(itemView);
            username = itemView.findViewById(R.id.tv_username);
            datetime = itemView.findViewById(R.id.tv_date);
            type = itemView.findViewById(R.id.user_type);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_description);
            tvclass = itemView.findViewById(R.id.tv_class);
            sharenotice = itemView.findViewById(R.id.shareImageView);
            threedots = itemView.findViewById(R.id.three_dot_admin_notice);
            // The menu icon starts hidden, and nothing in this adapter makes it visible again.
            threedots.setVisibility(View.GONE);
            profilePic = itemView.findViewById(R.id.profilePic);
            viewClass = itemView.findViewById(R.id.viewClass);
            ic_text_to_speech = itemView.findViewById(R.id.ic_text_to_speech);
            ic_text_to_speech_stop = itemView.findViewById(R.id.ic_text_to_speech_stop);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            ll_highlight_view = itemView.findViewById(R.id.ll_highlight_view);
            ll = itemView.findViewById(R.id.ll);
            webView = itemView.findViewById(R.id.webView);
            file_download = itemView.findViewById(R.id.file_download);
            view_download_file = itemView.findViewById(R.id.view_download_file);
            if (!CommonInternetChecker.isOnline(context)) {
                threedots.setVisibility(View.GONE);
            }
        }
    }

    /**
     * permissionedit and permissiondelete must be non-null strings, and context must be an
     * Activity for the startActivityForResult and permission calls further down.
     */
    public DashboardSearchNoticeAdapter(String permissionedit, String permissiondelete, Context context, List<SuperAdminNoticeData> myDataset, String burl, String from) {
        mDataset = myDataset;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;
        this.from = from;
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");

        //TEXT TO SPEECH
        tts = new TextToSpeech(context, this);
        genders.add("male");
    }

    @Override
    public DataObjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.super_admin_notice_single_view, parent, false);

        // Passes the adapter's stored context rather than the parent's, for the holder's online
        // check.
        DataObjectHolder dataObjectHolder = new DataObjectHolder(view, context);
        return dataObjectHolder;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        // The listeners below capture this bind-time position, so rows after an insert or removal
        // must be rebound to keep acting on the right item.
        final SuperAdminNoticeData dataSet = mDataset.get(position);
        final String profilePicFinal = mDataset.get(position).getPic();

        final String description;
        // An empty or null description becomes "NA". That value goes to the TextView and to
        // speech, while the WebView below reads the raw field instead.
        if (TextUtils.isEmpty(mDataset.get(position).getDescription())) {
            description = "NA";
        } else {
            description = mDataset.get(position).getDescription();
        }
        holder.username.setText(mDataset.get(position).getName());
        holder.type.setText("(" + mDataset.get(position).getUsertype() + ")");
        holder.datetime.setText(mDataset.get(position).getDatetime());
        holder.title.setText(mDataset.get(position).getTitle());
        // The description is run through Html.fromHtml twice. The first pass turns escaped markup
        // such as "&lt;b&gt;" into real tags, and the second renders them. This TextView is hidden
        // just below; the WebView shows the content instead.
        String decodedDescription = Html.fromHtml(description).toString();
        holder.description.setText(Html.fromHtml(decodedDescription));
        holder.description.setVisibility(View.GONE);
        holder.webView.setVisibility(View.VISIBLE);
        // Every link tap is taken over. The method always returns true, so the WebView itself
        // never navigates; a non-empty URL opens in an outside app through ACTION_VIEW, and an
        // empty one is ignored.
        holder.webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String link = CommonValidation.getNonNullStringCustom(url, "");
                if (!link.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                    context.startActivity(intent);
                }
                return true;
            }
        });
        holder.webView.getSettings().setJavaScriptEnabled(false);
        // The HTML is sent as base64 so loadData does not treat characters such as '#' or '%' in
        // the raw markup as URL syntax. A null description becomes an empty page, not "NA".
        String base64 = android.util.Base64.encodeToString(CommonValidation.getNonNullStringCustom(mDataset.get(position).getDescription(), "").getBytes(), android.util.Base64.DEFAULT);
        holder.webView.loadData(base64, "text/html; charset=UTF-8", "base64");
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, profilePicFinal, 80, 80, CommonPicasso.user);

        holder.ic_showDesignation.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.viewClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));
        // Three cases. If both designation and class are set, both icons show with the darker
        // colour. If designation is null, only the class icon shows with colorPrimaryg, whatever
        // the class value. Otherwise, designation set and class null, only the designation icon
        // shows with colorPrimary.
        if (!CommonValidation.isNull(dataSet.getDesignation()) && !CommonValidation.isNull(dataSet.getClass_())) {
            holder.ic_showDesignation.setVisibility(View.VISIBLE);
            holder.viewClass.setVisibility(View.VISIBLE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
            holder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDarky));
        } else if (CommonValidation.isNull(dataSet.getDesignation())) {
            holder.ic_showDesignation.setVisibility(View.GONE);
            holder.viewClass.setVisibility(View.VISIBLE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryg));
            holder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryg));
        } else {
            holder.ic_showDesignation.setVisibility(View.VISIBLE);
            holder.viewClass.setVisibility(View.GONE);
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            holder.ll_highlight_view.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        holder.ic_showDesignation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showListDialog(context, "Notice For Designation:", mDataset.get(position).getDesignation());
            }
        });
        holder.viewClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showListDialog(context, "Notice For Class:", mDataset.get(position).getClass_());
            }
        });
        holder.viewClass.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        // The shared text is plain: the description goes through CommonHTMLParser first, and the
        // base URL ends the message.
        holder.sharenotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Notice");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + mDataset.get(position).getTitle()
                        + "\n\nClass : " + mDataset.get(position).getClass_()
                        + "\n\nDesignation : " + mDataset.get(position).getDesignation()
                        + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(mDataset.get(position).getDescription())
                        + "\n\nName : " + mDataset.get(position).getName()
                        + "\n\nDate : " + mDataset.get(position).getDatetime()
                        + "\n\nFor more click here to visit " + burl);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        holder.threedots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v, position);
            }
        });

        // The selected flag is stored on the data item, not the holder, so the speaking state
        // survives view recycling and is restored by the check after these listeners.
        holder.ic_text_to_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    holder.ic_text_to_speech.setVisibility(View.GONE);
                    holder.ic_text_to_speech_stop.setVisibility(View.VISIBLE);
                    dataSet.setSelected(true);
                    // Speaks the bind-time description, which is the raw HTML or "NA". speakOut
                    // removes the tags before speaking.
                    speakOut(description);
                } else {
                    Toast.makeText(context, "Check Internet Connection ", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.ic_text_to_speech_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the flag and swapping the icons happens only when the engine exists.
                // tts.stop halts whatever is speaking, which may be another row's text, since all
                // rows share one engine.
                if (tts != null) {
                    holder.ic_text_to_speech.setVisibility(View.VISIBLE);
                    holder.ic_text_to_speech_stop.setVisibility(View.GONE);
                    dataSet.setSelected(false);
                    tts.stop();
                }
            }
        });

        // This runs on every bind. It matters because a recycled holder may still show the icons
        // of the item it held before.
        if (dataSet.isSelected()) {
            holder.ic_text_to_speech.setVisibility(View.GONE);
            holder.ic_text_to_speech_stop.setVisibility(View.VISIBLE);
        } else {
            holder.ic_text_to_speech.setVisibility(View.VISIBLE);
            holder.ic_text_to_speech_stop.setVisibility(View.GONE);
        }

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, profilePicFinal);
            }
        });
        // Reads the view's own context and casts it to Activity for startActivityForResult. The
        // result comes back to that Activity under CommonFeature.notice_rc.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Context context = v.getContext();
                Intent in = new Intent(context, SuperAdminNoticeDetailedView.class);
                in.putExtra("fid", mDataset.get(position).getFeatureid());
                in.putExtra("permissionedit", permissionedit);
                in.putExtra("permissiondelete", permissiondelete);
                in.putExtra("pic", profilePicFinal);
                in.putExtra("bra", branch);
                in.putExtra("aca", academicyear);
                in.putExtra("nam", name);
                in.putExtra("una", username);
                in.putExtra("uty", usertype);
                in.putExtra("bur", burl);
                in.putExtra("from", from);
                ((Activity) context).startActivityForResult(in, CommonFeature.notice_rc);
            }
        });

        // A new CommonDownload is built on each bind for this row's attachment URL. Its callbacks
        // switch the row between the download and view buttons.
        new CommonDownload(context).setDownloadUrl(mDataset.get(position).getNoticeatt()).setDownloadButton(holder.file_download).setViewButton(holder.view_download_file).setDownloadResponse(new CommonDownload.DownloadResponse() {
            @Override
            public void startDownload() {

            }

            @Override
            public void success() {
                holder.file_download.setVisibility(View.GONE);
                holder.view_download_file.setVisibility(View.VISIBLE);
            }

            @Override
            public void failure() {
                holder.file_download.setVisibility(View.VISIBLE);
                holder.view_download_file.setVisibility(View.GONE);
            }

            @Override
            public void status(int status) {
                // Status 1 shows only the download button, 2 shows only the view button, and 3
                // hides both. Any other value leaves the buttons as they are.
                if (1 == status) {
                    holder.file_download.setVisibility(View.VISIBLE);
                    holder.view_download_file.setVisibility(View.GONE);
                } else if (2 == status) {
                    holder.file_download.setVisibility(View.GONE);
                    holder.view_download_file.setVisibility(View.VISIBLE);
                } else if (3 == status) {
                    holder.file_download.setVisibility(View.GONE);
                    holder.view_download_file.setVisibility(View.GONE);
                }
            }
        }).create();
    }

    /**
     * index must be between 0 and the list size inclusive, or List.add throws
     * IndexOutOfBoundsException. notifyItemInserted animates only the new row, so rows after it
     * keep their bind-time positions until rebound.
     */
    public void addItem(SuperAdminNoticeData dataObj, int index) {
        mDataset.add(index, dataObj);
        notifyItemInserted(index);
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    //TEXT TO SPEECH
    @Override
    public void onInit(int status) {

        // On success, US English is chosen. A missing or unsupported language is only logged, and
        // any later speak call just fails quietly.
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    private void speakOut(String disc) {
        // Each tag, along with any further tags separated from it only by whitespace, becomes one
        // space. For example, "<p>Hi</p> <br>There" becomes " Hi There". Escaped markup such as
        // "&lt;b&gt;" has no literal '<' and is spoken as written.
        String spokenText = disc.replaceAll("(?s)<[^>]*>(\\s*<[^>]*>)*", " ");

        // QUEUE_FLUSH drops any speech still queued, so starting one notice cuts off the one
        // already speaking.
        tts.speak(spokenText, TextToSpeech.QUEUE_FLUSH, null);
    }

    /**
     * A plain dialog with the given text and an Ok button that only dismisses it.
     */
    public void showClassDialog(String class2) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage(class2)
                .setTitle("Notice For :");
        builder1.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * The menu's "view" entry is always hidden. Edit and delete check for a connection before
     * acting, and the listener returns false on every path.
     */
    public void showPopup(View v, final int position) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_notice_three_dots, popup.getMenu());
        popup.getMenu().findItem(R.id.view).setVisible(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.delete) {
                    if (CommonInternetChecker.isOnline(context)) {
                        sureToDelete(position);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "delete Notice");
                    }
                } else if (itemId == R.id.edit) {
                    if (CommonInternetChecker.isOnline(context)) {
                        Intent in = new Intent(context, AdminNoticeEdit.class);
                        in.putExtra("idd", mDataset.get(position).getUser());
                        in.putExtra("cla", mDataset.get(position).getClass_());
                        in.putExtra("dsg", mDataset.get(position).getDesignation());
                        in.putExtra("tit", mDataset.get(position).getTitle());
                        in.putExtra("des", mDataset.get(position).getDescription());
                        in.putExtra("idd", mDataset.get(position).getId());
                        in.putExtra("fid", mDataset.get(position).getFeatureid());
                        in.putExtra("ishostel", mDataset.get(position).getIshostel());
                        in.putExtra("isdayboarder", mDataset.get(position).getIsdayboarder());
                        in.putExtra("att", mDataset.get(position).getNoticeatt());
                        ((Activity) context).startActivityForResult(in, CommonFeature.notice_rc);
                    } else {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Notice");
                    }
                }
                return false;
            }
        });
        // Without edit permission the item stays visible but disabled. Without delete permission,
        // delete is hidden entirely.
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

    public void sureToDelete(final int position) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        // Not cancelable, so only Yes or No closes the dialog; touching outside or pressing back
        // does nothing.
        builder1.setCancelable(false);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage("Are you sure to delete this Notice !")
                .setTitle("Confirmation");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The id is read when Yes is tapped, from the position given to showPopup.
                String did = mDataset.get(position).getId();
                deleteNotice(did, position);
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();

    }

    /**
     * Posts the delete to the subdomain-prefixed REST URL while a non-cancelable progress dialog
     * blocks the screen. Both the success and the error callback dismiss that dialog.
     */
    public void deleteNotice(final String id, final int position) {
        final String url = AppConfig.rest_api_delete_query_final + "Notice/";
        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Notice ...");
        pDialog.show();
        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A reply without a boolean "error" field throws JSONException and shows the
                    // generic failure toast.
                    boolean error = jObj.getBoolean("error");
                    // Check for error node in json
                    if (!error) {
                        // After removal, notifyItemRangeChanged rebinds the rows from this
                        // position on. Their listeners then capture the shifted indices; without
                        // it, a later tap on a row that moved up would act on the item below it.
                        mDataset.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, mDataset.size());
                        Toast.makeText(context, "Notice deleted successfully !", Toast.LENGTH_SHORT).show();

                    } else {
                        // A server-reported failure is only logged. The row stays and the user
                        // sees no message.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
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
                // Posting parameters to delete url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("deleteid", id);
                params.put("department", department);
                // Volley calls getParams while building the request body, before any reply
                // arrives, so the item at this position has not been removed yet.
                params.put("class_name", mDataset.get(position).getClass_());
                return params;
            }

        };

        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Opens a copy already saved in Downloads under the name "1" plus the file name, which is the
     * name download() saves to. If the two prefixes differ, this points at a file that does not
     * exist.
     */
    public void attachmentView(String file) {
        if (CommonInternetChecker.isOnline(context)) {
            final Filename file1;
            file1 = new Filename(file, '/', '.');
            final String ext = file1.extension();
            final String mfilename = file1.filename() + "." + file1.extension();
            File file2 = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS, "1" + mfilename);
            String shareurl = Uri.fromFile(file2).toString();
            // Image types match only in lowercase, but "pdf" matches in any case. For example,
            // "scan.JPG" falls to the chooser branch, while "notes.PDF" opens in the in-app
            // Webview.
            if (ext.equals("png") || ext.equals("gif") || ext.equals("jpg") || ext.equals("jpeg") || ext.equals("bmp") || ext.equalsIgnoreCase("pdf")) {
                Intent in = new Intent(context, Webview.class);
                in.putExtra("ext", ext);
                in.putExtra("url", shareurl);
                in.putExtra("from", "loadOffline");
                context.startActivity(in);
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The file URI comes from FileProvider, so the receiving app needs the read grant
                // set here to open it.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", file2));
                Intent chooser = Intent.createChooser(intent, "Choose an application to open with:");
                context.startActivity(chooser);
            }
        } else {
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Homework");
        }
    }

    /**
     * Builds the remote URL from the first part of the subdomain plus the stored attachment path.
     * The saved name is Filename's filename and extension joined by a dot.
     */
    public void attachmentOperation(DataObjectHolder download, String file) {
        if (CommonInternetChecker.isOnline(context)) {
            Filename po;
            po = new Filename(file, '/', '.');
            final String mfilename = po.filename() + "." + po.extension();
            CommonSubdomain.getSubdomain(context);
            String finalURl = "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + file;
            download(finalURl, mfilename, download);
        } else {
            CommonToast.noNetworkFound(context);
        }
    }

    public void download(String url, String mfilename, DataObjectHolder download) {
        // Without storage permission, the download is not queued. The permission dialog opens
        // instead, and the user must start the download again after granting it.
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            Uri uri = Uri.parse(url);
            DownloadManager downloadManager;

            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The Referer header is the subdomain followed by "Web/", sent with the download
            // request.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + mfilename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final DownloadManager finalDownloadManager = downloadManager;
            // enqueue returns the id of this download. The receiver below compares against it,
            // because ACTION_DOWNLOAD_COMPLETE is broadcast for every DownloadManager download on
            // the device, not only this one.
            final long finalDownloadReference = downloadManager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {

                        DownloadManager.Query query = new DownloadManager.Query();

                        query.setFilterById(finalDownloadReference);

                        Cursor c = finalDownloadManager.query(query);

                        // If the query finds no row, for example when the download has been
                        // removed, no toast or button change happens.
                        if (c.moveToFirst()) {

                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);

                            // Any status other than successful counts as failure, and the download
                            // button comes back so the user can try again.
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {

                                Toast.makeText(context, "Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                download.view_download_file.setVisibility(View.VISIBLE);
                                download.file_download.setVisibility(View.GONE);

                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                download.view_download_file.setVisibility(View.GONE);
                                download.file_download.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            };
            // Each call registers a new receiver on this context, which keeps handling the
            // broadcast while the context is alive.
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            requestPermission();
        }
    }

    /**
     * Only a read-write mount counts. A read-only mount reports MEDIA_MOUNTED_READ_ONLY, so this
     * returns false.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    private void requestPermission() {
        // Casts context to Activity, so the adapter must have been built with an Activity context,
        // or this throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * Checks only WRITE_EXTERNAL_STORAGE. It returns true only when that permission has already
     * been granted.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }
}
