/*
 * Binds AdminHomeworkData to admin_homework_single_view rows and runs four row actions from a
 * popup menu. Check and edit start activities for result with request code 17 on the hosting
 * Activity, share builds a plain-text message, and delete asks for confirmation and then posts to
 * the server with Volley. burl serves both as the base of the delete URL and as the link in the
 * shared text. Permissions become "0" when null, and only the exact string "1" shows edit or
 * delete. A successful delete removes the row from the very list the caller passed in.
 */
package com.galrinix.milgrasp.Admin.AdminHomework;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkDetailed;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkEdit;
import com.galrinix.milgrasp.Admin.AdminHomeworkAdv.AdminHomeworkStudentList;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the homework lists (my / other homework, plain and advanced). A row opens the homework's
 * detail; its menu checks the students' submissions, shares, edits or deletes it (edit and delete
 * only with the user's permissions "1").
 */
public class AdminHomeworkAdapter extends RecyclerView.Adapter<AdminHomeworkAdapter.ViewHolder> {

    /**
     * This is the caller's own list, changed in place by a delete, so the caller sees the removal
     * too.
     */
    private final List<AdminHomeworkData> homeWorkDataList;
    /**
     * Not final: onCreateViewHolder replaces it with the parent's context, and the popup later
     * casts that context to Activity.
     */
    private Context context;
    /**
     * After construction, permissionedit and permissiondelete are never null.
     */
    private final String burl, permissionedit, permissiondelete;

    public AdminHomeworkAdapter(Context context, List<AdminHomeworkData> homeWorkDataList, String burl, String permissionedit, String permissiondelete) {
        this.context = context;
        this.homeWorkDataList = homeWorkDataList;
        this.burl = burl;
        // A null permission becomes "0". Any value other than "1", such as "true", also hides the
        // action.
        this.permissionedit = CommonValidation.getNonNullStringCustom(permissionedit, "0");
        this.permissiondelete = CommonValidation.getNonNullStringCustom(permissiondelete, "0");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From here on the parent's context is used, so the casts to Activity in the popup need
        // the RecyclerView to sit in an Activity.
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.admin_homework_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AdminHomeworkData data = homeWorkDataList.get(position);
        holder.tv_subject.setText(subjectOf(data));
        holder.teachername.setText(CommonValidation.setString(data.getName()));
        holder.date.setText(CommonValidation.setString(data.getDatetime()));
        holder.title.setText(CommonValidation.setString(data.getTitle()));
        holder.duedate.setText(CommonValidation.setString(data.getSubDate()));
        holder.classdiv.setText(CommonValidation.setString(data.getClass_()));
        // Loads the teacher photo at 70 by 70, passing CommonPicasso.user as the last argument.
        CommonPicasso.showImageWithPicasso(context, holder.teacherpic, data.getPic(), 70, 70, CommonPicasso.user);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminHomeworkDetailed.class);
                intent.putExtra("s", subjectOf(data));
                intent.putExtra("title", data.getTitle());
                intent.putExtra("description", data.getDescription());
                intent.putExtra("teacher_name", data.getName());
                intent.putExtra("date", data.getDatetime());
                intent.putExtra("duedate", data.getSubDate());
                intent.putExtra("pic", data.getPic());
                // class and class_ carry the same value for the detail screen.
                intent.putExtra("class", data.getClass_());
                intent.putExtra("class_", data.getClass_());
                intent.putExtra("subject_id", data.getSubjectId());
                intent.putExtra("feature_id", data.getFeatureid());
                intent.putExtra("home_id", data.getHomeworkId());
                intent.putExtra("isdayboarderflag", data.getIsdayboarder());
                intent.putExtra("ishostelflag", data.getIshostel());
                intent.putExtra("permissionedit", permissionedit);
                intent.putExtra("permissiondelete", permissiondelete);
                context.startActivity(intent);
            }
        });
        holder.three_dot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the dots are tapped, not when the row was bound, so it
                // reflects rows removed since then.
                showPopup(v, holder.getAbsoluteAdapterPosition());
            }
        });
    }

    /**
     * Builds the subject label. Example: subject "Maths", isgroup "1" and group "A" give "Maths
     * (A)". Any isgroup containing the digit 1, such as "10", counts as grouped. A null isgroup
     * reads as "0" and gives plain "Maths", and a null subject reads as "".
     */
    private static String subjectOf(AdminHomeworkData data) {
        String subject = CommonValidation.getNonNullStringCustom(data.getSubjectname(), "");
        if (CommonValidation.getNonNullStringCustom(data.getIsgroup(), "0").contains("1")) {
            return subject + " (" + CommonValidation.getNonNullStringCustom(data.getGroupName(), "") + ")";
        }
        return subject;
    }

    private void showPopup(View anchor, final int pos) {
        PopupMenu popup = new PopupMenu(context, anchor);
        popup.getMenuInflater().inflate(R.menu.admin_homework_three_dots, popup.getMenu());
        // notify and cal_view are always hidden here, while edit and delete follow the
        // permissions.
        popup.getMenu().findItem(R.id.notify).setVisible(false);
        popup.getMenu().findItem(R.id.cal_view).setVisible(false);
        popup.getMenu().findItem(R.id.edit).setVisible(permissionedit.equals("1"));
        popup.getMenu().findItem(R.id.delete).setVisible(permissiondelete.equals("1"));
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The item is looked up when a menu choice is made, using the position captured
                // when the menu opened.
                AdminHomeworkData data = homeWorkDataList.get(pos);
                int id = item.getItemId();
                if (id == R.id.check_homework) {
                    // Check and edit need the network, but share does not.
                    if (!CommonInternetChecker.isOnline(context)) {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "check Homework");
                        return true;
                    }
                    // Started for result through the context cast to Activity with request code
                    // 17. Edit uses the same code, so the host cannot tell the two apart by
                    // request code.
                    Intent intent = new Intent(context, AdminHomeworkStudentList.class);
                    intent.putExtra("subject_id", data.getSubjectId());
                    intent.putExtra("feature_id", data.getFeatureid());
                    intent.putExtra("home_id", data.getHomeworkId());
                    intent.putExtra("classdiv", data.getClass_());
                    intent.putExtra("isdayboarderflag", data.getIsdayboarder());
                    intent.putExtra("ishostelflag", data.getIshostel());
                    ((Activity) context).startActivityForResult(intent, 17);
                } else if (id == R.id.share) {
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Homework");
                    // Example text: the title, a blank line, "Subject : Maths (A)", the
                    // description with its HTML parsed, the teacher, the due date and finally
                    // burl. A null title or teacher prints as "null".
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, data.getTitle() + "\n\nSubject : " + subjectOf(data)
                            + "\n\nDescription : " + CommonHTMLParser.getParsedHTML(CommonValidation.getNonNullStringCustom(data.getDescription(), ""))
                            + "\n\nTeacher : " + data.getName() + "\n\nDue date : " + data.getSubDate()
                            + "\n\nFor more click here to visit " + burl);
                    context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                } else if (id == R.id.edit) {
                    if (!CommonInternetChecker.isOnline(context)) {
                        CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "edit Homework");
                        return true;
                    }
                    // The edit form gets short keys. hid is the homework's id and idd is its
                    // feature id, and isFromClassTimetable is sent empty.
                    Intent in = new Intent(context, AdminHomeworkEdit.class);
                    in.putExtra("mod", "edit");
                    in.putExtra("cla", data.getClass_());
                    in.putExtra("sub", subjectOf(data));
                    in.putExtra("tit", data.getTitle());
                    in.putExtra("des", data.getDescription());
                    in.putExtra("use", data.getName());
                    in.putExtra("dat", data.getDatetime());
                    in.putExtra("sud", data.getSubDate());
                    in.putExtra("chap", data.getChapterId());
                    in.putExtra("pic", data.getPic());
                    in.putExtra("idd", data.getFeatureid());
                    in.putExtra("hid", data.getId());
                    in.putExtra("edithostel", data.getIshostel());
                    in.putExtra("editdayboardar", data.getIsdayboarder());
                    in.putExtra("isFromClassTimetable", "");
                    in.putExtra("student_barcode", CommonValidation.getNonNullStringNA(data.getStudent_barcode()));
                    in.putExtra("chapter_name", data.getChapter_name());
                    in.putExtra("subject_id", data.getSubjectId());
                    in.putExtra("pdfimg", data.getPdfimg());
                    ((Activity) context).startActivityForResult(in, 17);
                } else if (id == R.id.delete) {
                    // Nothing is sent until the user answers Yes in the dialog.
                    sureToDelete(pos);
                }
                return true;
            }
        });
        popup.show();
    }

    private void sureToDelete(final int pos) {
        // Not cancelable, so the user has to choose Yes or No.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle("Confirmation")
                .setMessage("Are you sure to delete this Homework !")
                .setPositiveButton("Yes", (dialog, which) -> deleteHomework(pos))
                .setNegativeButton("No", (dialog, which) -> dialog.dismiss())
                .show();
    }

    /** Deletes the homework at the school (rest_api_delete_query_final + HomeworkAdv/), then its row. */
    private void deleteHomework(final int pos) {
        // Captured before the request is queued, so getParams, which runs later, sends this
        // homework's id and class.
        final AdminHomeworkData data = homeWorkDataList.get(pos);
        final UserDataSQLite user = new UserDataSQLite(context);
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Deleting Homework ...");
        // The non-cancelable dialog blocks the screen until either callback dismisses it.
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.rest_api_delete_query_final + "HomeworkAdv/",
                response -> {
                    progressDialog.dismiss();
                    try {
                        JSONObject json = new JSONObject(response);
                        // getBoolean throws JSONException when error is missing or not a boolean,
                        // and the catch then shows the generic toast.
                        if (!json.getBoolean("error")) {
                            Toast.makeText(context, "Homework deleted successfully !", Toast.LENGTH_LONG).show();
                            // The row is removed first, then notifyItemRemoved animates it out and
                            // notifyItemRangeChanged rebinds the rows from pos onward. Example:
                            // with 5 rows, deleting pos 1 leaves 4 and rebinds from index 1.
                            homeWorkDataList.remove(pos);
                            notifyItemRemoved(pos);
                            notifyItemRangeChanged(pos, homeWorkDataList.size());
                        } else {
                            // optString returns "" when error_msg is missing, so the toast can be
                            // empty.
                            Toast.makeText(context, json.optString("error_msg"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        CommonToast.somethingWentWrong(context);
                    }
                },
                error -> {
                    // A Volley error, whether from the network or an HTTP status, dismisses the
                    // dialog and shows the generic toast.
                    progressDialog.dismiss();
                    CommonToast.somethingWentWrong(context);
                }) {
            @Override
            protected Map<String, String> getParams() {
                // The form fields are the session user's details from UserDataSQLite plus the
                // homework's id as deleteid and its class as class_name.
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", user.getBranch());
                params.put("academicyear", user.getAcademicyear());
                params.put("username", user.getUsername());
                params.put("usertype", user.getUsertype());
                params.put("name", user.getName());
                params.put("department", user.getDepartment());
                params.put("mobileos", AppConfig.Android);
                params.put("deleteid", data.getId());
                params.put("class_name", data.getClass_());
                return params;
            }
        };
        // Queued on the shared Volley queue, which delivers both callbacks on the main thread.
        VolleySingleton.getInstance(context).getRequestQueue().add(request);
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so the caller must pass a non-null list.
        return homeWorkDataList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tv_subject, teachername, date, title, duedate, classdiv;
        final ImageView teacherpic, three_dot;

        ViewHolder(View itemView) {
            super(itemView);
            tv_subject = itemView.findViewById(R.id.tv_subject);
            teachername = itemView.findViewById(R.id.teachername);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            duedate = itemView.findViewById(R.id.duedate);
            classdiv = itemView.findViewById(R.id.classdiv);
            teacherpic = itemView.findViewById(R.id.teacherpic);
            // The menu anchor uses the layout id three_dot_admin_homework.
            three_dot = itemView.findViewById(R.id.three_dot_admin_homework);
        }
    }
}
