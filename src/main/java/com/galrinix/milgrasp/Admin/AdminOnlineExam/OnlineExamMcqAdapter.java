/*
 * Shows an exam question's answer options as editable rows, each with a text field, a
 * correct-answer checkbox and a remove icon. Edits to the rows are written back into the list as
 * they happen, so the caller can read the result through getList. User details are read once from
 * the local SQLite store when the adapter is built, and are then sent with each delete request. In
 * "clone" mode the rows are read-only. In "add" mode removing a row only drops it locally, while
 * any other mode first posts a delete to the server by option id and removes the row only after a
 * success reply.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineExamMcqAdapter extends RecyclerView.Adapter<OnlineExamMcqAdapter.ViewHolder> {
    String branch, academicyear, usertype, username, name, department;
    /**
     * Server ids of the options, matched to DataList by index, so the row at position p is deleted
     * on the server as optionIds.get(p); the constructor replaces this with the caller's list.
     */
    List<String> optionIds = new ArrayList<>();

    Context context;
    private List<OnlineExamGridData> DataList;
    RecyclerView recyclerView;
    String question_type, optiontype,mode;

    /**
     * Keeps the caller's list references, so removals and edits made here are seen by the caller;
     * question_type and optiontype are only forwarded in delete requests, and mode selects
     * editable or read-only rows.
     */
    public OnlineExamMcqAdapter(Context context, List<OnlineExamGridData> dataList, List<String> optionId, RecyclerView recyclerView, String question_type, String optiontype,String mode) {
        this.context = context;
        this.DataList = dataList;
        this.recyclerView = recyclerView;
        this.optionIds = optionId;
        this.question_type = question_type;
        this.optiontype = optiontype;
        this.mode = mode;

        // Reads the logged-in user's details once; deleteOption sends these values as form fields.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
    }

    @Override
    public OnlineExamMcqAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_exam_grid_single_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Adapter position of the checkbox clicked last, -1 until a click; all_false uses it to mark
     * that row "Yes" and every other row "No".
     */
    public int mSelectedItem = -1;

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String name = DataList.get(position).getName();
        holder.cb_correct_answer.setVisibility(View.VISIBLE);
        if (DataList.get(position) != null) {
            holder.edit_name.setText(name);
        }
        holder.edit_name.requestFocus();
        // The comparison ignores case, so "Clone" also locks the row: the text is not focusable,
        // the checkbox is disabled and the remove icon is hidden.
        if (mode.equalsIgnoreCase("clone")) {
            holder.edit_name.setFocusable(false);
            holder.cb_correct_answer.setEnabled(false);
            holder.img_remove.setVisibility(View.GONE);
        } else {
            holder.edit_name.setFocusable(true);
            holder.cb_correct_answer.setEnabled(true);
            holder.img_remove.setVisibility(View.VISIBLE);
        }

        // The checkbox is set from the stored "Yes"/"No" flag on every bind, because a recycled
        // view would otherwise show an earlier row's state; surrounding whitespace and case are
        // ignored.
        if (DataList.get(position).getRadio_btn_().trim().equalsIgnoreCase("Yes")) {
            holder.cb_correct_answer.setChecked(true);
        } else {
            holder.cb_correct_answer.setChecked(false);
        }

        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In "add" mode the row is dropped from DataList only and optionIds is not
                // touched; otherwise deleteOption removes the row once the server confirms.
                if (mode.equalsIgnoreCase("add")) {
                    DataList.remove(position);
                    notifyDataSetChanged();
                } else {
                    deleteOption(optionIds.get(position), position);
                }
            }
        });
    }

    /**
     * Makes the flags single-choice around mSelectedItem: with 2 in a list of four the items
     * become No, No, Yes, No, and with -1 every item becomes No.
     */
    void all_false() {
        for (int i = 0; i < DataList.size(); i++) {
            if (mSelectedItem == i) {
                DataList.get(i).setRadio_btn_("Yes");
            } else {
                DataList.get(i).setRadio_btn_("No");
            }
        }
    }

    @Override
    public int getItemCount() {
        return DataList.size();
    }

    /**
     * Returns the live list, including any text and Yes/No changes made in the rows.
     */
    public List<OnlineExamGridData> getList() {
        return DataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        EditText edit_name;
        ImageView img_remove;
        TextView tv_title;
        CheckBox cb_correct_answer;

        public ViewHolder(View view) {
            super(view);

            tv_title = view.findViewById(R.id.tv_title);
            img_remove = view.findViewById(R.id.img_remove);
            edit_name = view.findViewById(R.id.edit_name);
            cb_correct_answer = view.findViewById(R.id.cb_correct_answer);

            cb_correct_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the correct item is updated even
                    // after rows have shifted; each click only toggles its own item, so several
                    // options can be marked Yes.
                    mSelectedItem = getAbsoluteAdapterPosition();
                    if (cb_correct_answer.isChecked()) {
                        DataList.get(mSelectedItem).setRadio_btn_("Yes");
                    } else {
                        DataList.get(mSelectedItem).setRadio_btn_("No");
                    }
                    // The refresh is posted to the RecyclerView instead of running inside the
                    // click handler, so it happens on a later pass of the main thread.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            edit_name.addTextChangedListener(new TextWatcher() {
                public void afterTextChanged(Editable s) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text is not stored, so clearing a field keeps the item's last
                    // non-empty name; deleting "Paris" one character at a time leaves "P".
                    if (s.length() != 0) {
                        DataList.get(getAbsoluteAdapterPosition()).setName(edit_name.getText().toString());
                    }
                }
            });

        }
    }

    /**
     * Posts a delete for the given option id to the online exam endpoint under the user's
     * subdomain, and shows a non-cancelable progress dialog until a reply or an error arrives.
     */
    public void deleteOption(final String id, final int positions) {
        String urls = AppConfig.online_exam + "deleteQuestionOption/";
        String url = CommonSubdomain.getSubdomain(context) + urls;

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Option ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pDialog.dismiss();
                        try {

                            JSONObject jObj = new JSONObject(response);
                            // A reply without a boolean "error" field throws JSONException, which
                            // ends in the generic error toast.
                            boolean error = jObj.getBoolean("error");

                            if (!error) {
                                // On success the same index is removed from both lists so they
                                // stay aligned, and the rows after it are rebound with their new
                                // positions.
                                DataList.remove(positions);
                                optionIds.remove(positions);
                                notifyItemRemoved(positions);
                                notifyItemRangeChanged(positions, DataList.size());
                                notifyItemRangeChanged(positions, optionIds.size());
                                Toast.makeText(context, "Deleted successfully !", Toast.LENGTH_SHORT).show();

                            } else {
                                // A server-reported failure is only logged; the row stays and the
                                // user sees no message.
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
                // Network and HTTP failures also close the dialog, so it does not stay open.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Sent as form-encoded POST fields: id selects the option, and the remaining
                // fields give the user and question context.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("name", name);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("id", id);
                params.put("question_type", question_type);
                params.put("optiontype", optiontype);
                return params;
            }

        };
        // Sent through the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(strReq);
    }
}
