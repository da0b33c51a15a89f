/*
 * RecyclerView adapter that shows class diary entries from a list of ClassDiaryModel. Binding a
 * row fills the text fields and loads the teacher picture. It splits classwork and description
 * into a text web view, with iframes removed, and a video web view, and wires a download button, a
 * view-more link and an edit/delete popup. Edit and detail screens open through
 * ClassDiaryActivity.startActivityForResult, so the context must be that activity, whose
 * onActivityResult refreshes the tabs. Delete asks for confirmation, posts to the server and, on
 * success, removes the row from the shared list.
 */
package com.galrinix.milgrasp.Admin.AdminClassDiary;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminAppUsers.CommonSession;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ClassDiaryAdapter extends RecyclerView.Adapter<ClassDiaryAdapter.MyViewHolder> {

    private Context context;
    private List<ClassDiaryModel> mData;
    /**
     * Base URL from CommonSubdomain, used as the prefix of the delete request.
     */
    private String burl;
    private final int MENU_ITEM_EDIT = 1;
    private final int MENU_ITEM_DELETE = 2;
    /**
     * These are static, so every constructor overwrites the values that all view holders and
     * popups read. A value of "1" grants the action.
     */
    private static String permissionedit, permissiondelete;

    /**
     * Passed through to the edit screen as the "Tab" extra.
     */
    private String tab = "My";
    /**
     * The list is held by reference, and delete removes entries from it directly.
     */
    public ClassDiaryAdapter(Context context, List<ClassDiaryModel> mData, String P_edit, String P_delete, String Tab) {
        this.context = context;
        this.mData = mData;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.permissionedit = P_edit;
        this.permissiondelete = P_delete;
        this.tab = Tab;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        final int LAYOUT = R.layout.class_diary_item_view;
        View view = layoutInflater.inflate(LAYOUT, viewGroup, false);
        ClassDiaryAdapter.MyViewHolder mViewHolder = new ClassDiaryAdapter.MyViewHolder(view);

        return mViewHolder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, @SuppressLint("RecyclerView") final int position) {
        // Missing values get defaults. Shown-only fields get "-". Fields whose emptiness drives
        // setVisibility get "", because an empty value hides the row. The group name gets "NA".
        String subject = CommonValidation.getNonNullStringCustom(mData.get(position).getSubject(), "");
        String teacher_name = CommonValidation.getNonNullStringCustom(mData.get(position).getName(), "-");
        String datetime = CommonValidation.getNonNullStringCustom(mData.get(position).getDatetime(), "-");
        String tit = CommonValidation.getNonNullStringCustom(mData.get(position).getTitle(), "-");
        String classs = CommonValidation.getNonNullStringCustom(mData.get(position).get_class(),"-");
        String type = CommonValidation.getNonNullStringCustom(mData.get(position).getType(), "-");
        String chapter_name = CommonValidation.getNonNullStringCustom(mData.get(position).getChapterName(), "");
        String ishostel = CommonValidation.getNonNullStringCustom(mData.get(position).getIshostel(), "-");
        String is_dayboarder = CommonValidation.getNonNullStringCustom(mData.get(position).getIsdayboarder(), "-");
        String hword = CommonValidation.getNonNullStringCustom(mData.get(position).getHomework(), "");
        String sub_date = CommonValidation.getNonNullStringCustom(mData.get(position).getSubmissionDate(), "");
        String pic = CommonValidation.getNonNullStringCustom(mData.get(position).getPic(), "-");
        String usertype = CommonValidation.getNonNullStringCustom(mData.get(position).getUsertype(), "");
        String cwork = CommonValidation.getNonNullStringCustom(mData.get(position).getClasswork(), "");
        String dec = CommonValidation.getNonNullStringCustom(mData.get(position).getDescription(),"");
        String group_name = CommonValidation.getNonNullStringCustom(mData.get(position).getGroup_name(), "NA");

        // Example: subject "Maths" with group "A" shows "Maths (A)". With no group, the default
        // "NA" leaves just "Maths".
        if(!group_name.equalsIgnoreCase("NA")){
            myViewHolder.tv_subject.setText(subject+" ("+group_name+")");
        }else{
            myViewHolder.tv_subject.setText(subject);
        }

        myViewHolder.teachername.setText(teacher_name);
        myViewHolder.date.setText(datetime);
        myViewHolder.title.setText(tit);
        myViewHolder.classdiv.setText(classs);
        myViewHolder.type.setText(type);
        myViewHolder.Chapter.setText(chapter_name);
        // ClassDiaryCommon.isYes turns the raw hostel and day-boarder flags into display text.
        myViewHolder.Hostel.setText(ClassDiaryCommon.isYes(ishostel));
        myViewHolder.Daybaorder.setText(ClassDiaryCommon.isYes(is_dayboarder));
        myViewHolder.Homework.setText(hword);
        myViewHolder.duedate.setText(sub_date);
        myViewHolder.usesrtype.setText(usertype);

        CommonPicasso.showImageWithPicasso(context,myViewHolder.teacherpic,pic,70,70, CommonPicasso.user);

        // The text web views get the content without iframes; the iframes go to the video web views
        ClassDiaryCommon.setWebView(myViewHolder.Class_Work, cwork.replace(ClassDiaryCommon.getIFrameInString(cwork), ""), "Class Work", context,false);
        // The JavaScript bridge is added on every bind, so a recycled web view is given a bridge
        // tied to its current position.
        webViewClick(myViewHolder.Class_Work,position);
        ClassDiaryCommon.setWebViewVideo(myViewHolder.video_View,cwork,context);
        ClassDiaryCommon.setWebView(myViewHolder.Description,dec.replace(ClassDiaryCommon.getIFrameInString(dec), ""),"Description",context,false);
        webViewClick(myViewHolder.Description,position);
        ClassDiaryCommon.setWebViewVideo(myViewHolder.video_View_description,dec,context);
        // The attachment is passed as is, without a non-null default. How it is handled is up to
        // ClassDiaryCommon.setDownload.
        ClassDiaryCommon.setDownload(mData.get(position).getAttachment(),myViewHolder.btnDownload,context);

        // The position is captured at bind time, and the popup's edit and delete act on that
        // index.
        myViewHolder.popupMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v,position);
            }
        });

        myViewHolder.btnViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent = new Intent(context, ClassDiaryDetailView.class);
                    // The position is read when the link is clicked, so a row that shifted after a
                    // deletion still opens its own entry. Only the id and feature id are sent, not
                    // the model.
                    intent.putExtra("id", CommonValidation.getNonNullStringCustom(mData.get(myViewHolder.getAbsoluteAdapterPosition()).getId(), ""));
                    intent.putExtra("fid", CommonValidation.getNonNullStringCustom(mData.get(myViewHolder.getAbsoluteAdapterPosition()).getFeatureid(), ""));
                    ((ClassDiaryActivity)context).startActivityForResult(intent, 5005);
                }else
                    CommonInternetChecker.showFlash(context,"No internet Connection");
            }
        });

        // All four optional sections follow the same rule: hidden for the "general" type or when
        // the value is empty.
        setVisibility(subject, myViewHolder, R.id.subject_bg, type);
        setVisibility(chapter_name, myViewHolder, R.id.chapter_layout, type);
        setVisibility(sub_date,myViewHolder, R.id.submission_date_layout, type);
        setVisibility(hword,myViewHolder, R.id.homework_layout, type);

        // With add permission, the last row's textViewAdd is INVISIBLE, which keeps its space, and
        // the other rows use GONE. Without add permission, the view is left as inflated.
        if (ClassDiaryCommon.add_permission.equalsIgnoreCase("1")) {

            if (position == mData.size() - 1) {
                myViewHolder.itemView.findViewById(R.id.textViewAdd).setVisibility(View.INVISIBLE);
            } else {
                myViewHolder.itemView.findViewById(R.id.textViewAdd).setVisibility(View.GONE);
            }
        }
    }

    // Exposes a "more" JavaScript bridge so the page inside the web view can open the detail view
    private void webViewClick(WebView webView, int p){
        // The page calls more.performClick() to reach this. Only methods marked
        // @JavascriptInterface are exposed to JavaScript. Unlike the view-more link, this passes
        // the whole model as an extra and does not check for a connection first.
        webView.addJavascriptInterface(new Object(){
            @JavascriptInterface
            public void performClick(){
                Intent intent = new Intent(context, ClassDiaryDetailView.class);
                intent.putExtra("classDiaryData", mData.get(p));
                ((ClassDiaryActivity)context).startActivityForResult(intent, 5005);
            }
        },"more");
    }

    /**
     * The popup icon's visibility is decided once, when the holder is created, from the static
     * permission fields. Recycled holders keep that decision.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_subject,teachername,date,type,duedate,Hostel,Daybaorder,Homework,usesrtype,title,classdiv,Chapter;
        WebView Class_Work,Description,video_View,video_View_description;
        CircleImageView teacherpic;
        ImageView popupMenu;
        Button btnDownload;
        TextView btnViewMore;
        public MyViewHolder(final View itemView) {
            super(itemView);

            tv_subject = itemView.findViewById(R.id.tv_subject);
            teachername = itemView.findViewById(R.id.teachername);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            classdiv = itemView.findViewById(R.id.classdiv);
            type = itemView.findViewById(R.id.type);
            Chapter = itemView.findViewById(R.id.Chapter);
            Hostel = itemView.findViewById(R.id.Hostel);
            Daybaorder = itemView.findViewById(R.id.Daybaorder);
            Homework = itemView.findViewById(R.id.Homework);
            duedate = itemView.findViewById(R.id.duedate);
            Class_Work = itemView.findViewById(R.id.Class_Work);
            Description = itemView.findViewById(R.id.Description);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            teacherpic = itemView.findViewById(R.id.teacherpic);
            popupMenu = itemView.findViewById(R.id.edit);
            usesrtype = itemView.findViewById(R.id.usesrtype);
            video_View = itemView.findViewById(R.id.video_View);
            video_View_description = itemView.findViewById(R.id.video_View_description);
            btnViewMore = itemView.findViewById(R.id.btnViewMore);
            // ORs in the underline flag so the existing paint flags are kept.
            btnViewMore.setPaintFlags(btnViewMore.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            if(permissionedit.equalsIgnoreCase("1") || permissiondelete.equalsIgnoreCase("1")) {
                popupMenu.setVisibility(View.VISIBLE);
            }else{
                popupMenu.setVisibility(View.GONE);
            }


        }
    }

    /**
     * Both items are added and then removed by permission. For example, edit "1" and delete "0"
     * leaves only Edit. A holder with neither permission hides the icon, so the popup is not
     * reached.
     */
    public void showPopup(View v, final int position)
    {
        PopupMenu popup = new PopupMenu(context, v);

        popup.getMenu().add(Menu.NONE, MENU_ITEM_EDIT, Menu.NONE, "Edit");
        popup.getMenu().add(Menu.NONE, MENU_ITEM_DELETE, Menu.NONE, "Delete");

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                switch (item.getItemId()) {
                    case MENU_ITEM_EDIT:
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, ClassDiaryEdit.class);
                            // The result comes back to ClassDiaryActivity under EDIT_REQUEST_CODE,
                            // and a matching result code there refreshes the tabs.
                            intent.putExtra("Tab", tab);
                            intent.putExtra("classDiaryData", mData.get(position));
                            ((ClassDiaryActivity) context).startActivityForResult(intent, ClassDiaryCommon.EDIT_REQUEST_CODE);
                        } else
                            CommonInternetChecker.showFlash(context,"No internet Connection");
                        return false;
                    case MENU_ITEM_DELETE:
                        if (CommonInternetChecker.isOnline(context)) {
                            // The connection is checked before the confirmation dialog, so an
                            // offline user never sees it.
                            sureToDelete(position);
                        }else
                            CommonInternetChecker.showFlash(context,"No internet Connection");
                        return false;
                }
                return false;
            }

        });
        if(!permissionedit.equals("1")) {
            popup.getMenu().removeItem(MENU_ITEM_EDIT);
        }
        if(!permissiondelete.equals("1")) {
            popup.getMenu().removeItem(MENU_ITEM_DELETE);
        }
        popup.show();
    }

    /**
     * The dialog cannot be cancelled, so only Yes, which starts the delete, or No closes it.
     */
    public void sureToDelete(final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this Class Diary !").setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                delete(position);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * The POST carries the session plus deleteid and class_name. The JSON reply's boolean "error"
     * decides the outcome: false removes the row, true shows "error_msg". A reply that cannot be
     * parsed shows a generic error, and a network failure shows the Volley message. The progress
     * dialog is dismissed on every path.
     */
    public void delete(final int pos){

        final  ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Deleting Class Diary ...");
        progressDialog.show();

        StringRequest request = new StringRequest(Request.Method.POST, burl+ AppConfig.rest_api_delete_query_final+"ClassDairyM/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                progressDialog.dismiss();
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(!jsonObject.getBoolean("error")) {
                        Toast.makeText(context, "Class Diary deleted successfully !", Toast.LENGTH_LONG).show();
                        // pos is the index captured when the popup opened, so it must still point
                        // at the same entry when the reply arrives.
                        mData.remove(pos);
                        notifyItemRemoved(pos);
                        // Rebind the following items so their stored positions stay valid
                        notifyItemRangeChanged(pos, mData.size() - pos);

                    } else {
                        String errormsg = jsonObject.getString("error_msg");
                        Toast.makeText(context, errormsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                Toast.makeText(context, error.getMessage(), Toast.LENGTH_LONG).show();
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Session entries go in first, so deleteid and class_name replace any session keys
                // with the same name. mData is read when Volley builds the body, not when delete
                // is called.
                Map<String, String> params = new HashMap<>();
                params.putAll(CommonSession.getSession(context));
                params.put("deleteid", mData.get(pos).getId());
                params.put("class_name", mData.get(pos).get_class());
                Log.e("deleteClassDiary",params.toString());
                return params;
            }

        };

        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);
    }

    /**
     * The type is compared case-insensitively. For example, type "Homework" with an empty homework
     * value hides homework_layout, while type "General" hides it whatever the value.
     */
    private void setVisibility(String value, MyViewHolder myViewHolder, int r_id, String type){
        if(type.equalsIgnoreCase("general")){
            myViewHolder.itemView.findViewById(r_id).setVisibility(View.GONE);
        }else{
            if(value.isEmpty()){
                myViewHolder.itemView.findViewById(r_id).setVisibility(View.GONE);
            }else {
                myViewHolder.itemView.findViewById(r_id).setVisibility(View.VISIBLE);
            }
        }
    }
}
