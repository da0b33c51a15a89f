/*
 * RecyclerView adapter that shows a question's options as editable name rows and writes typed text
 * straight back into the OnlineExamGridData list it was given, which getList() hands back to the
 * caller. In "clone" mode the rows are read-only and cannot be removed. In "add" mode the remove
 * icon just drops the row locally. In any other mode it posts a delete to the server and drops the
 * row only after a success reply. optionIds runs parallel to the row list, so the id at index i
 * belongs to row i. The user details read from SQLite in the constructor are sent with every
 * delete request.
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

public class OnlineExamRowGridAdapter extends RecyclerView.Adapter<OnlineExamRowGridAdapter.ViewHolder>{
    Context context;
    /**
     * The empty list is replaced by the constructor argument; the adapter keeps the caller's list
     * object, so removals here also change the caller's list.
     */
    List<String> optionIds = new ArrayList<>();
    private List<OnlineExamGridData> gridDataList;
    String branch, academicyear, department, name, username, usertype;
    String question_type, optiontype, mode;


    /**
     * mode must not be null, because onBindViewHolder calls equalsIgnoreCase on it. Outside "add"
     * mode, optionIds must hold an id for every position in itemList.
     */
    public OnlineExamRowGridAdapter(Context context, List<OnlineExamGridData> itemList, List<String>optionIds,String question_type, String optiontype, String mode) {
        this.context = context;
        this.gridDataList = itemList;
        this.optionIds = optionIds;
        this.question_type = question_type;
        this.optiontype = optiontype;
        this.mode = mode;
        //to get user details

        HashMap<String, String> user = new SQLiteHandler(context).getUserDetails();

        // Values are read once here; any key the user map lacks comes back null and is posted as
        // such in deleteOption.
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
    }


    @Override
    public OnlineExamRowGridAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_exam_grid_single_row, parent, false);
        return new OnlineExamRowGridAdapter.ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final OnlineExamRowGridAdapter.ViewHolder holder, final int position) {
        String name = gridDataList.get(position).getName();
        if (gridDataList.get(position) != null) {
            holder.edit_name.setText(name);
        }
        // Only "clone", in any letter case, makes a row read-only: focus is turned off so the
        // field can't be edited, and the remove icon is hidden. Every other mode value leaves the
        // row editable.
        if (mode.equalsIgnoreCase("clone")) {
            holder.edit_name.setFocusable(false);
            holder.img_remove.setVisibility(View.GONE);
        } else {
            holder.edit_name.setFocusable(true);
            holder.img_remove.setVisibility(View.VISIBLE);
        }
        holder.edit_name.requestFocus();

        // The listener captures the position at bind time. In "add" mode notifyDataSetChanged
        // rebinds every row, so the captured positions are refreshed: removing row 1 of A, B, C
        // leaves C rebound at position 1.
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equalsIgnoreCase("add")) {
                    gridDataList.remove(position);
                    notifyDataSetChanged();
                } else {

                    // Looks up the server id at the same index as the row, which relies on
                    // optionIds staying aligned with gridDataList.
                    deleteOption(optionIds.get(position), position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes only from gridDataList; optionIds is not consulted.
        return gridDataList.size();
    }

    /**
     * Returns the live list the TextWatcher writes into, so it holds the names as currently typed.
     */
    public List<OnlineExamGridData> getList() {
        return gridDataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView img_remove;
        EditText edit_name;

        public ViewHolder(View itemView) {
            super(itemView);
            //assigning the IDs of the elements inside the view card
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            img_remove = (ImageView) itemView.findViewById(R.id.img_remove);
            edit_name = (EditText) itemView.findViewById(R.id.edit_name);

            // The watcher is attached once, when the holder is created, rather than in
            // onBindViewHolder, so a recycled holder never collects extra watchers. It writes into
            // whichever entry the holder shows at the moment of the change.
            edit_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // An emptied field is not written back, so clearing the text keeps the last
                    // non-empty name in the list.
                    if (charSequence.length() != 0){
                        gridDataList.get(getAbsoluteAdapterPosition()).setName(edit_name.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

    }

    /**
     * The request URL is the user's subdomain followed by the online-exam path and
     * "deleteQuestionOption/". The non-cancelable dialog stays up until one of the two callbacks
     * dismisses it.
     */
    public void deleteOption(final String id, final int position) {
        String columnName = AppConfig.online_exam + "deleteQuestionOption/";
        String subdomain = CommonSubdomain.getSubdomain(context);
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);
        pDialog.setMessage("Deleting Option ...");
        pDialog.show();

        StringRequest strReq = new StringRequest(Request.Method.POST,
                subdomain + columnName,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        pDialog.dismiss();
                        try {
                            JSONObject jObj = new JSONObject(response);
                            boolean error = jObj.getBoolean("error");

                            // The reply must be JSON with a boolean "error". Only false removes
                            // the row; true only logs error_msg, so the row stays and the user
                            // sees no message.
                            if (!error) {
                                // Both lists lose the entry, so ids at later positions still
                                // match their rows.
                                gridDataList.remove(position);
                                optionIds.remove(position);
                                notifyItemRemoved(position);
                                // Rebinds the rows after the removed one so their click listeners
                                // capture their new, shifted positions.
                                notifyItemRangeChanged(position, gridDataList.size());
                                notifyItemRangeChanged(position, optionIds.size());
                                Toast.makeText(context, "Deleted successfully !", Toast.LENGTH_SHORT).show();
                            } else {
                                String errorMsg = jObj.getString("error_msg");
                                Log.d("Spinnner", errorMsg + "");
                            }

                        } catch (JSONException e) {
                            // JSON error
                            e.printStackTrace();
                            // Reached when the reply is not JSON or lacks the "error" key; the row
                            // is left in place.
                            CommonToast.somethingWentWrong(context);
                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // On a network or HTTP failure nothing is removed; the dialog is closed and a
                // generic message is shown.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {

            // Volley sends these as form fields in the POST body. The id is the server id of the
            // option, not its row position.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to url
                Map<String, String> params = new HashMap<>();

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
