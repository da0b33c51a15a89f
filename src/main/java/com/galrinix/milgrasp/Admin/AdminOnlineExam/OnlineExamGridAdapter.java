/*
 * Shows editable option-name rows for an exam question and writes typed text back into the
 * OnlineExamGridData items, so getList returns the edited names. The mode string decides how rows
 * behave. In "clone" names are read-only and the remove icon is hidden. In "add" a removed row is
 * dropped locally. In any other mode a removal posts deleteQuestionOption with that row's id from
 * optionIds, and the row leaves both lists only after the server reports no error. The constructor
 * reads the user's session details once and sends them with each delete.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

public class OnlineExamGridAdapter extends RecyclerView.Adapter<OnlineExamGridAdapter.ViewHolder> {
    Context context;
    /**
     * Server ids of the options, matched to gridDataList by index. They are read only when a row
     * is removed outside "add" mode.
     */
    List<String> optionIds = new ArrayList<>();
    private List<OnlineExamGridData> gridDataList;
    String name, branch, usertype, academicyear, username, department,
            question_type,optiontype,mode;

    public OnlineExamGridAdapter(Context context,
                                 List<OnlineExamGridData> gridDataList,
                                 List<String> optionIds,
                                 String question_type,
                                 String optiontype,
                                 String mode) {
        this.context = context;
        this.gridDataList = gridDataList;
        this.optionIds = optionIds;
        this.question_type = question_type;
        this.optiontype = optiontype;
        this.mode = mode;
        // Session details are read once here. Later changes to the stored user are not seen by
        // this adapter.
        SQLiteHandler db = new SQLiteHandler(context);

        // Fetching user details
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
    }

    @NonNull
    @Override
    public OnlineExamGridAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_exam_grid_single_row, parent, false);
        OnlineExamGridAdapter.ViewHolder viewHolder = new OnlineExamGridAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final String name = gridDataList.get(position).getName();
        if (gridDataList.get(position) != null) {
            holder.edit_name.setText(name);
        }

        // Mode is compared ignoring case. Any value other than "clone" leaves names editable and
        // shows the remove icon.
        if(mode.equalsIgnoreCase("clone")) {
            holder.edit_name.setFocusable(false);
            holder.img_remove.setVisibility(View.GONE);
        } else{
            holder.edit_name.setFocusable(true);
            holder.img_remove.setVisibility(View.VISIBLE);
        }

        // Focus is requested on every bind, so the last row bound ends up holding it.
        holder.edit_name.requestFocus();

        // The listener keeps the position passed to this bind. The refreshes after each removal
        // rebind the rows, so their listeners pick up current positions.
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mode.equalsIgnoreCase("add")) {
                    gridDataList.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Outside "add" mode the row stays in place until deleteOption gets a server
                    // reply with no error.
                    deleteOption(optionIds.get(position), position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return gridDataList.size();
    }

    /**
     * Returns the adapter's own list, including every name typed since it was bound.
     */
    public List<OnlineExamGridData> getList() {
        return gridDataList;
    }

    //Delete Event
    public void deleteOption(final String id, final int position) {
        String url = AppConfig.online_exam + "deleteQuestionOption/";
        // The URL is the subdomain prefix, then the online_exam path, then
        // "deleteQuestionOption/".
        url = CommonSubdomain.getSubdomain(context) + url;

        final ProgressDialog pDialog = new ProgressDialog(context);
        // Not cancelable, so the dialog stays until the response or the error callback dismisses
        // it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Option ...");
        pDialog.show();


        // Creating volley request obj
        StringRequest movieReq = new StringRequest(Request.Method.POST,
                url, new com.android.volley.Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();
                try {

                    JSONObject jObj = new JSONObject(response);
                    // A missing "error" key or a body that is not JSON throws JSONException. It is
                    // caught below and shown as a generic message.
                    boolean error = jObj.getBoolean("error");
                    if (!error) {
                        // Both lists shrink together, so later positions keep lining up with
                        // their ids.
                        gridDataList.remove(position);
                        optionIds.remove(position);
                        // notifyItemRemoved animates the removal. The range-change calls rebind
                        // the rows from this position on, so their remove listeners take the
                        // shifted positions.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, gridDataList.size());
                        notifyItemRangeChanged(position, optionIds.size());
                        Toast.makeText(context, "Deleted successfully !", Toast.LENGTH_SHORT).show();
                    } else {
                        // The server's message is only logged. The user sees nothing and the row
                        // stays.
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new com.android.volley.Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);

            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                // Sent as POST form fields. id names the option to delete, and question_type and
                // optiontype are the values given to the constructor.
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom",AppConfig.requestfrom);
                params.put("mobileos",AppConfig.Android);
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
        // Adding request to request queue
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(movieReq);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        EditText edit_name;
        ImageView img_remove;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            img_remove = itemView.findViewById(R.id.img_remove);
            edit_name = itemView.findViewById(R.id.edit_name);
            // The watcher is added once per holder. It writes to whichever item the holder is
            // bound to at the moment, looked up through getAbsoluteAdapterPosition when the text
            // changes.
            edit_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                   // Empty text is not written back, so clearing the field keeps the item's
                   // previous name.
                   if(s.length()!=0) {
                       gridDataList.get(getAbsoluteAdapterPosition()).setName(edit_name.getText().toString());
                   }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }
}
