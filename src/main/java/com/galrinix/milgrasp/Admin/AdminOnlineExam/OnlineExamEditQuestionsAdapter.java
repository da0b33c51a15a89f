/*
 * Shows an exam's questions as RecyclerView rows, each with its number, its HTML-rendered text and
 * its type, and lets the admin open or delete a question. The constructor stores the exam's
 * details, the question list and a mode string, and reads the logged-in user's details from
 * SQLite. Every row's edit or view icon starts OnlineExamEditSingleQuestionActivity with that exam
 * context plus the row's own ids. Delete runs in two steps: sureToDelete asks for confirmation,
 * then deleteQuestion POSTs to the server and removes the row only if the reply reports no error.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExamEditQuestionsAdapter extends RecyclerView.Adapter<OnlineExamEditQuestionsAdapter.ViewHolder> {

    Context context;
    private List<OnlineExamData> DataList;
    String name;
    String branch;
    String usertype;
    String academicyear;
    String username;
    String department;
    String exam_id;
    String exam_name;
    String subject_id="";
    String subject_name;
    String start_date;
    String end_date;
    String start_time;
    String end_time;
    String class_;
    String total_marks;
    String no_of_question;
    String question_no;
    String addedtotalmarks;
    String remaining_marks;
    /**
     * Decides which icon each row shows. It must not be null, because onBindViewHolder calls
     * equalsIgnoreCase on it; any value other than "edit" (in any case) gives view-only rows.
     */
    String mode;


    public OnlineExamEditQuestionsAdapter(Context context, List<OnlineExamData> DataList,String exam_id, String subject_id, String exam_name, String subject_name, String start_date, String end_date, String start_time, String end_time, String class_, String total_marks, String no_of_question,String question_no,String addedtotalmarks,String remaining_marks,String mode) {
        this.context = context;
        // The caller's list is kept by reference, not copied, so deletions here also change the
        // caller's list, and outside changes reach the adapter only when it is notified.
        this.DataList = DataList;
        // User details are read once, here; deleteQuestion later sends these cached values with
        // every delete request, so a missing key becomes a null parameter.
        HashMap<String, String> user = new SQLiteHandler(context).getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");

        this.exam_id = exam_id;
        this.subject_id = subject_id;
        this.exam_name = exam_name;
        this.subject_name = subject_name;
        this.start_date = start_date;
        this.end_date = end_date;
        this.start_time = start_time;
        this.end_time = end_time;
        this.class_ = class_;
        this.total_marks = total_marks;
        this.no_of_question = no_of_question;
        this.question_no = question_no;
        this.addedtotalmarks = addedtotalmarks;
        this.remaining_marks = remaining_marks;
        this.mode = mode;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_exam_edit_question_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every field passes through getNonNullStringCustom with an empty default before it is
        // shown or put in a bundle.
        String id = CommonValidation.getNonNullStringCustom(DataList.get(position).getId(), "");
        // This local exam_id and the question_no below shadow the fields of the same names, so the
        // bundles built in this method carry the row's own values, not the ones passed to the
        // constructor.
        String exam_id = CommonValidation.getNonNullStringCustom(DataList.get(position).getExamId(), "");
        String question = CommonValidation.getNonNullStringCustom(DataList.get(position).getQuestion(), "");
        String type = CommonValidation.getNonNullStringCustom(DataList.get(position).getType(), "");
        String question_no = CommonValidation.getNonNullStringCustom(DataList.get(position).getQuestionNo(), "");

        // Question text may hold HTML markup, so it is rendered with Html.fromHtml instead of
        // being shown as raw text.
        holder.tv_question.setText(Html.fromHtml(question));
        holder.tv_question_no.setText("Question No. "+question_no);
        holder.tv_question_type.setText(type);

        // Only one of the edit and view icons is visible at a time; the delete icon is shown in
        // both modes.
        if(mode.equalsIgnoreCase("edit")){
            holder.img_view.setVisibility(View.GONE);
            holder.img_edit.setVisibility(View.VISIBLE);
        }else {
            holder.img_view.setVisibility(View.VISIBLE);
            holder.img_edit.setVisibility(View.GONE);
        }

        // The listener captures the position from bind time. After a delete, the range-change call
        // in deleteQuestion rebinds the later rows so that their listeners capture their new
        // indices.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureToDelete(position);
            }
        });

        // The edit and view icons build identical bundles. The target activity tells them apart
        // only by the "mode" extra.
        holder.img_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OnlineExamEditSingleQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id",exam_id);
                bundle.putString("question_type",type);
                bundle.putString("question_id",id);

                bundle.putString("exam_name",exam_name);
                bundle.putString("subject_name",subject_name);
                bundle.putString("subject_id",subject_id);
                bundle.putString("start_date",start_date);
                bundle.putString("end_date",end_date);
                bundle.putString("start_time",start_time);
                bundle.putString("end_time",end_time);
                bundle.putString("class",class_);
                bundle.putString("total_marks",total_marks);
                bundle.putString("no_of_question",no_of_question);
                bundle.putString("question_no",question_no);
                bundle.putString("addedtotalmarks",addedtotalmarks);
                bundle.putString("remaining_marks",remaining_marks);
                bundle.putString("mode",mode);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

        holder.img_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, OnlineExamEditSingleQuestionActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("exam_id",exam_id);
                bundle.putString("question_type",type);
                bundle.putString("question_id",id);

                bundle.putString("exam_name",exam_name);
                bundle.putString("subject_name",subject_name);
                bundle.putString("subject_id",subject_id);
                bundle.putString("start_date",start_date);
                bundle.putString("end_date",end_date);
                bundle.putString("start_time",start_time);
                bundle.putString("end_time",end_time);
                bundle.putString("class",class_);
                bundle.putString("total_marks",total_marks);
                bundle.putString("no_of_question",no_of_question);
                bundle.putString("question_no",question_no);
                bundle.putString("addedtotalmarks",addedtotalmarks);
                bundle.putString("remaining_marks",remaining_marks);
                bundle.putString("mode",mode);
                intent.putExtras(bundle);
                context.startActivity(intent);

            }
        });

    }

    /**
     * Row count follows the shared list directly, so it drops as soon as deleteQuestion removes an
     * entry.
     */
    @Override
    public int getItemCount() {
        return DataList.size();
    }

    /**
     * Holds the views of one row, looked up once when the row is inflated so that rebinding does
     * not search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_question_no;
        TextView tv_question;
        TextView tv_question_type;

        ImageView img_view;
        ImageView img_edit;
        ImageView img_delete;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_question_no = itemView.findViewById(R.id.tv_question_no);
            tv_question_type = itemView.findViewById(R.id.tv_question_type);
            tv_question = itemView.findViewById(R.id.tv_question);

            img_edit = itemView.findViewById(R.id.img_edit);
            img_delete = itemView.findViewById(R.id.img_delete);
            img_view = itemView.findViewById(R.id.img_view);;

        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must answer
     * Yes or No. Only Yes reaches the server.
     */
    public void sureToDelete(int position) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setCancelable(false);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage("Are you sure to delete this Question ?")
                .setTitle("Confirmation");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Values are read from the list at click time, without the empty-string defaults
                // used in onBindViewHolder, so a null field is sent as null.
                String id = DataList.get(position).getId();
                String type = DataList.get(position).getType();
                String question_no = DataList.get(position).getQuestionNo();
                String exam_id = DataList.get(position).getExamId();
                deleteQuestion(id,type,question_no,exam_id,position);
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder1.create();
        dialog.show();
    }


    /**
     * The endpoint is the subdomain from CommonSubdomain followed by AppConfig.online_exam and
     * "deleteQuestion/". A non-cancelable progress dialog blocks the screen until either listener
     * dismisses it. The position passed in is used only to update the local list after success.
     */
    public void deleteQuestion(final String id,final String question_type, String question_no, final String exam_id,int position){
        String url = AppConfig.online_exam + "deleteQuestion/";
        String deleteUrl = CommonSubdomain.getSubdomain(context) + url;

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Question ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, deleteUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jobj = new JSONObject(response);
                            // A reply without a boolean "error" key throws JSONException and ends
                            // in the generic "something went wrong" toast, as does a reply that is
                            // not JSON.
                            boolean error = jobj.getBoolean("error");
                            if (!error) {

                                // Example: deleting index 2 of 5 removes it from the list,
                                // animates its removal, then marks the rows from index 2 onward as
                                // changed so that they rebind with their shifted positions.
                                DataList.remove(position);
                                notifyItemRemoved(position);
                                notifyItemRangeChanged(position, DataList.size());
                                Toast.makeText(context, "Deleted successfully !", Toast.LENGTH_SHORT).show();

                            } else {
                                // When the server reports an error, its message is only logged:
                                // the row stays and no toast is shown.
                                String msg = jobj.getString("error_msg");
                                Log.d("Spinnner", "" + msg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP failures also dismiss the progress dialog first, so the screen
                // never stays blocked.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            // Volley calls this when it builds the POST body and form-encodes the map. It combines
            // the fixed app identifiers, the user fields cached by the constructor and the
            // question's ids.
            @Override
            protected Map<String, String> getParams()  {

                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);

                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);

                params.put("exam_id", exam_id);
                params.put("questionid", id);
                params.put("questiontype", question_type);
                params.put("question_no",question_no);
                return params;
            }



        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }

    /**
     * Returns the live list used by the adapter, not a copy; callers that change it must notify
     * the adapter themselves.
     */
    public List<OnlineExamData> getList() {
        return DataList;
    }
}
