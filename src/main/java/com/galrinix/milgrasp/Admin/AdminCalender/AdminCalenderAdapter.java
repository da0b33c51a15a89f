/*
 * Binds a list of remark entries to RecyclerView rows and handles each row's actions. Each row
 * shows the note, class, date, student name and sender. A thumb icon and a background colour come
 * from the remark type, and an extra icon appears when the parent flag is "1". Tapping a row opens
 * a detail screen with the row's fields as extras. The three-dot menu offers edit and delete,
 * gated by the permission strings and by a connectivity check. Delete asks for confirmation, then
 * POSTs to the server and removes the entry from the shared list on success. Session values are
 * read once in the constructor and reused in the delete request.
 */
package com.galrinix.milgrasp.Admin.AdminCalender;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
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
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdminCalenderAdapter extends RecyclerView.Adapter<AdminCalenderAdapter.ViewHolder> {

    /**
     * The adapter keeps the caller's list reference and removes entries from it after a successful
     * delete, so the caller's list shrinks too.
     */
    private List<AdminCalenderData> adminCalenderDataList;
    Context context;
    /**
     * The two permission flags are compared against "1" in showPopup. burl is the server base URL:
     * it prefixes the delete endpoint, goes into the share text and is passed to the detail
     * screen.
     */
    String permissionedit,permissiondelete,burl;

    RandomColors randomColors = new RandomColors();

    UserDataSQLite userDataSQLite;
    /**
     * Filled once from UserDataSQLite at construction. usertype decides whether the three-dot menu
     * is shown, and all six values are posted with a delete request.
     */
    String branch,usertype,academicyear,username,department,name;

    public AdminCalenderAdapter(String permissionedit,String permissiondelete, Context context, List<AdminCalenderData> adminCalenderDataList,String burl) {
        this.adminCalenderDataList = adminCalenderDataList;
        this.context = context;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.burl = burl;

        // The session is read only here, so changes stored later are not seen by an existing
        // adapter.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        department = userDataSQLite.getDepartment();
        name = userDataSQLite.getName();
    }

    @NonNull
    @Override
    public AdminCalenderAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The field is overwritten with the parent's context. It is later cast to Activity for
        // startActivityForResult and used for dialogs and popups, so it must belong to an
        // Activity.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_calender_single_view,parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdminCalenderAdapter.ViewHolder holder, final int position) {

        // Students and parents get no edit/delete menu for the row.
        if (usertype.equals("Student") || usertype.equals("Parent")){
            holder.three_dot_calender.setVisibility(View.GONE);
        }


        String remarktype=null,isparent;

        // A null or empty remark type falls back to "1". For example, "" becomes "1", which
        // selects thumb_up and the colorPrimaryg background below.
        if (TextUtils.isEmpty(adminCalenderDataList.get(position).getRemarktype())){
            remarktype="1";
        }else {
            remarktype = adminCalenderDataList.get(position).getRemarktype();
        }

        // Normalised by CommonValidation. Only the exact value "1" makes the parent icon visible.
        isparent = CommonValidation.getNonNullStringNA(adminCalenderDataList.get(position).getIsparant());

        CommonValidation.getNonNullStringNA(adminCalenderDataList.get(position).getIsprivate());
        CommonValidation.getNonNullStringNA(adminCalenderDataList.get(position).getUser());

        // Load data
        holder.tv_description.setText(adminCalenderDataList.get(position).getClass_());
        holder.tv_date.setText(adminCalenderDataList.get(position).getDatetime());
        holder.calender_title.setText(adminCalenderDataList.get(position).getNote());
        // The student's display name is first and last name joined by one space.
        holder.tv_user.setText(adminCalenderDataList.get(position).getFirstname() + " " + adminCalenderDataList.get(position).getLastname());
        holder.sentby.setText(adminCalenderDataList.get(position).getName());
        holder.sentby.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        int col = 0;
        // Any type other than "1", such as "0" or "2", takes the thumb_down icon and the
        // colorPrimaryr background.
        if (remarktype.equals("1")){
            holder.ic_remarktype.setImageResource(R.drawable.thumb_up);
            col = ContextCompat.getColor(context,R.color.colorPrimaryg);
        }else {
            holder.ic_remarktype.setImageResource(R.drawable.thumb_down);
            col = ContextCompat.getColor(context,R.color.colorPrimaryr);
        }
        holder.ll.setBackgroundColor(col);

        // In the other case, INVISIBLE rather than GONE keeps the icon's space, so row layout does
        // not shift between rows.
        if (isparent.equals("1")){
            holder.ic_isparent.setVisibility(View.VISIBLE);
        }else {
            holder.ic_isparent.setVisibility(View.INVISIBLE);
        }

        String actualimg = adminCalenderDataList.get(position).getSPic();

        // The sender picture is loaded at 70 by 70; tapping it opens it in a profile-image dialog.
        CommonPicasso.showImageWithPicasso(context,holder.imageView, actualimg,70,70,CommonPicasso.user);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,actualimg);
            }
        });

        // Final copies let the anonymous click listener capture the computed colour and the
        // defaulted remark type.
        final int col_final = col;
        final String remark_final = remarktype;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // sent to another activity

                Context c = view.getContext();
                // The detail screen receives the row's fields under short keys. "stu" carries
                // getStudent and "sfu" the full name. It also gets the defaulted remark type, the
                // colour int, burl and both permission flags.
                Intent intent = new Intent(c,AdminCalendarDetailed.class);
                intent.putExtra("fid",adminCalenderDataList.get(position).getFeatureid());
                intent.putExtra("stu",adminCalenderDataList.get(position).getStudent());
                intent.putExtra("cla",adminCalenderDataList.get(position).getClass_());
                intent.putExtra("use",adminCalenderDataList.get(position).getName());
                intent.putExtra("sfu",adminCalenderDataList.get(position).getFirstname()+" "+adminCalenderDataList.get(position).getLastname());
                intent.putExtra("dat",adminCalenderDataList.get(position).getDatetime());
                intent.putExtra("not",adminCalenderDataList.get(position).getNote());
                intent.putExtra("spi",adminCalenderDataList.get(position).getSPic());
                intent.putExtra("idd",adminCalenderDataList.get(position).getId());
                intent.putExtra("remarktype",remark_final);
                intent.putExtra("isparent",isparent);
                intent.putExtra("burl",burl);
                intent.putExtra("edit",permissionedit);
                intent.putExtra("delete",permissiondelete);
                intent.putExtra("col",col_final);

                // The view's context must be an Activity. The result comes back to that Activity
                // under remark_calendar_rc.
                Activity active = (Activity) c;
                active.startActivityForResult(intent, CommonFeature.remark_calendar_rc);

            }
        });

        holder.three_dot_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bound position is handed over so the popup acts on this row's entry.
                showPopup(view,position);
            }
        });

        holder.share_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a plain-text message from the note, class and student, plus burl, and
                // lets the user choose the target app.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Remark Calendar");
                sendIntent.putExtra(Intent.EXTRA_TEXT,"Remark"
                        +"\n\nNote : "+adminCalenderDataList.get(position).getNote()
                        +"\n\nClass : "+adminCalenderDataList.get(position).getClass_()
                        +"\n\nStudent : "+adminCalenderDataList.get(position).getStudent()
                        +"\nFor more click here to visit "+burl);
                sendIntent.setType("text/plain");
                context.startActivity(Intent.createChooser(sendIntent,"Share via"));
            }
        });

    }

    @Override
    public int getItemCount() {
        return adminCalenderDataList.size();
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_user, tv_posted_by_usertype, tv_posted_by, tv_description, tv_date, calender_title,sentby;
        ImageView three_dot_calender,ic_isparent,ic_remarktype,share_calender;
        private RelativeLayout subject_bg;
        RelativeLayout ll;
        ImageView imageView;

        public ViewHolder(@NonNull View view) {
            super(view);

            // All ids come from admin_calender_single_view.
            tv_user = (TextView) view.findViewById(R.id.tv_user);
            tv_posted_by = (TextView) view.findViewById(R.id.tv_posted_by);
            tv_description = (TextView) view.findViewById(R.id.tv_description);
            three_dot_calender = (ImageView) view.findViewById(R.id.three_dot_calender);
            share_calender = (ImageView) view.findViewById(R.id.share_calender);
            imageView =  view.findViewById(R.id.imageView);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            calender_title = (TextView) view.findViewById(R.id.calender_title);
            sentby = (TextView) view.findViewById(R.id.tv_sentby);
            ic_remarktype = (ImageView) view.findViewById(R.id.ic_remarktype);
            ic_isparent = (ImageView) view.findViewById(R.id.ic_isparent);
            ll = (RelativeLayout) view.findViewById(R.id.ll);
        }

    }

    /**
     * Inflates the shared notice menu and hides its "view" item. Edit is enabled only when
     * permissionedit is "1" but stays visible when disabled. Delete is shown only when
     * permissiondelete is "1". The click handler returns false for every item.
     */
    public void showPopup(View view, final int pos){
        PopupMenu popup = new PopupMenu(context,view);
        MenuInflater inflator = popup.getMenuInflater();
        inflator.inflate(R.menu.admin_notice_three_dots,popup.getMenu());
        popup.getMenu().findItem(R.id.view).setVisible(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                switch (menuItem.getItemId()){
                    case R.id.edit:

                        // Edit is launched only when online; otherwise a connection dialog names
                        // the action.
                        if (CommonInternetChecker.isOnline(context)){

                            // Unlike onBindViewHolder, an empty remark type is not defaulted to
                            // "1" here. The edit screen gets the normalised stored value.
                            String remarktype = CommonValidation.getNonNullStringNA(adminCalenderDataList.get(pos).getRemarktype());
                            String isparent = CommonValidation.getNonNullStringNA(adminCalenderDataList.get(pos).getIsparant());

                            Intent editedu = new Intent(context, AdminCalendarEdit.class);
                            editedu.putExtra("fid",adminCalenderDataList.get(pos).getFeatureid());
                            editedu.putExtra("idd", adminCalenderDataList.get(pos).getId());
                            editedu.putExtra("cla", adminCalenderDataList.get(pos).getClass_());
                            // Key meanings differ from the detail screen: here "stu" holds the
                            // full name and "bar" holds getStudent.
                            editedu.putExtra("stu", adminCalenderDataList.get(pos).getFirstname() + " " + adminCalenderDataList.get(pos).getLastname());
                            editedu.putExtra("calender_description", adminCalenderDataList.get(pos).getNote());
                            editedu.putExtra("mod", "edit");
                            editedu.putExtra("remarktype", remarktype);
                            editedu.putExtra("isshown_parent", isparent);
                            editedu.putExtra("bar", adminCalenderDataList.get(pos).getStudent());

                            Activity active = (Activity) context;
                            // The edit screen reports back under the same request code as the
                            // detail screen.
                            active.startActivityForResult(editedu, CommonFeature.remark_calendar_rc);

                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Remark Calendar");
                        }

                        return false;
                    case R.id.delete:

                        // Delete also needs connectivity, and only then shows the confirmation
                        // dialog.
                        if (CommonInternetChecker.isOnline(context)){
                            deletePopup(pos);
                        }else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"delete Remark Calendar");
                        }
                        return false;
                    default:
                        return false;
                }

            }
        });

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
     * The dialog cannot be cancelled by back or outside taps, so the user must press Yes or No.
     */
    public void deletePopup(final int pos){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setCancelable(false);

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete "+adminCalenderDataList.get(pos).getFirstname()+" remark !").setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Yes sends the entry's id and position to deleteCalendar.
                deleteCalendar(adminCalenderDataList.get(pos).getId(),pos);
                dialog.dismiss();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                // No rebinds the row so it is redrawn in its current state.
                notifyItemChanged(pos);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Shows a progress dialog and POSTs the delete to burl + the delete endpoint + "Calendar/".
     * The progress dialog is dismissed on every path. Only a response with "error" false removes
     * the row. "error" true only logs error_msg, with no message to the user. Unparseable JSON or
     * a network failure shows a generic toast.
     */
    public void deleteCalendar(final String predeleteid, final int pos) {

        final ProgressDialog pd = new ProgressDialog(context);
        pd.setMessage("Deleting "+adminCalenderDataList.get(pos).getFirstname()+" "+adminCalenderDataList.get(pos).getLastname()+" remark..");
        pd.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                 burl + AppConfig.rest_api_delete_query_final+ "Calendar/", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without a boolean "error" key throws JSONException and takes the
                    // toast path.
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {

                        pd.dismiss();

                        // Removes the entry, animates the removal, then rebinds the rows from pos
                        // onward. Their click listeners captured old positions: with five rows,
                        // deleting row 1 shifts rows 2 to 4 down, and the rebind gives them their
                        // new positions.
                        adminCalenderDataList.remove(pos);
                        notifyItemRemoved(pos);
                        notifyItemRangeChanged(pos, adminCalenderDataList.size());

                    } else {
                        pd.dismiss();

                        String error_msg = jsonObject.getString("error_msg");
                        // The server's error message is only logged; the row stays in the list.
                        Log.d("Spinnner", "" + error_msg);
                    }
                } catch (JSONException e) {
                    pd.dismiss();
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pd.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to delete url
                Map<String, String> params = new HashMap<String, String>();
                // Volley calls getParams when the request is sent. class_name is therefore read
                // from the list at pos at that moment, alongside the fixed AppConfig values and
                // the cached session fields.
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("deleteid", predeleteid);
                params.put("mobileos", AppConfig.Android);

                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);
                params.put("name", name);

                params.put("class_name",adminCalenderDataList.get(pos).getClass_());

                return params;
            }

        };
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        // The request goes on the shared singleton queue; Volley delivers both callbacks on the
        // main thread.
        requestQueue.add(strReq);


    }



}
