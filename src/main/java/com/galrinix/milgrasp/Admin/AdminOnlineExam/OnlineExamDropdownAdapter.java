/*
 * Shows the answer options of one exam question as editable rows, each with a text box, a
 * correct-answer radio button and a remove icon. Typing writes the row's text back into the shared
 * list, and tapping a radio marks only that row "Yes" and every other row "No" before redrawing.
 * In "clone" mode the rows are read-only. In "add" mode remove drops the row locally; in any other
 * mode it posts a delete request with the matching id from optionIds and drops the row from both
 * lists only when the server reports no error. getList hands the edited list back to the caller.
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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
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

public class OnlineExamDropdownAdapter extends RecyclerView.Adapter<OnlineExamDropdownAdapter.ViewHolder> {
    private List<OnlineExamGridData> DataList;
    Context context;
    /**
     * Index of the row whose radio was last tapped; -1 means none yet, so all_false would then
     * mark every row "No".
     */
    public int mSelectedItem = -1;

    RecyclerView recyclerView;

    String branch, academicyear, usertype, name, username, department;

    /**
     * Ids are looked up by the same index as the row in DataList, so the two lists must stay
     * aligned position by position.
     */
    List<String> optionIds = new ArrayList<>();
    String question_type, optiontype;
    String mode;

    public OnlineExamDropdownAdapter(Context _context, List<OnlineExamGridData> _DataList, List<String> optionIds, RecyclerView recyclerView, String question_type, String optiontype, String mode) {
        this.context = _context;
        this.DataList = _DataList;
        this.recyclerView = recyclerView;
        this.optionIds = optionIds;
        this.question_type = question_type;
        this.optiontype = optiontype;
        this.mode = mode;

        // User details are read once from the local SQLite store and kept for the delete request's
        // form fields.
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title;
        RadioButton rb_correct_answer;
        ImageView img_remove;
        EditText edit_name;

        public ViewHolder(View view) {
            super(view);

            /*Find the views of the row*/
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            img_remove = (ImageView) view.findViewById(R.id.img_remove);
            edit_name = (EditText) view.findViewById(R.id.edit_name);

            rb_correct_answer = (RadioButton) view.findViewById(R.id.rb_correct_answer);
            rb_correct_answer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the row's current adapter position, then all_false rewrites the flag of
                    // every row so only one stays checked.
                    mSelectedItem = getAbsoluteAdapterPosition();
                    all_false();

                    // The full redraw is posted to the RecyclerView and runs later on the main
                    // thread, outside the click callback, so every other row's radio is rebound
                    // from the new flags.
                    recyclerView.post(new Runnable() {

                        @Override
                        public void run() {
                            notifyDataSetChanged();
                        }
                    });
                }
            });

            edit_name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Empty text is not written back, so clearing the box leaves the previous name
                    // stored in the list.
                    if (s.length() != 0) {
                        // Looks up the holder's current position, so text lands in the row
                        // actually shown even after earlier rows were removed.
                        DataList.get(getAbsoluteAdapterPosition()).setName(edit_name.getText().toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }

    @Override
    public OnlineExamDropdownAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.online_exam_grid_single_row, parent, false);

        return new OnlineExamDropdownAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(OnlineExamDropdownAdapter.ViewHolder holder, int position) {
        String title = DataList.get(position).getName();
        holder.rb_correct_answer.setVisibility(View.VISIBLE);

        if (DataList.get(position) != null)
            holder.edit_name.setText(title);
        holder.edit_name.requestFocus();

        // Holders are recycled, so both branches set focusability, radio state and remove-icon
        // visibility; otherwise a row could keep settings from another mode.
        if (mode.equalsIgnoreCase("clone")) {
            holder.edit_name.setFocusable(false);
            holder.rb_correct_answer.setEnabled(false);
            holder.img_remove.setVisibility(View.GONE);
        } else {
            holder.edit_name.setFocusable(true);
            holder.rb_correct_answer.setEnabled(true);
            holder.img_remove.setVisibility(View.VISIBLE);
        }

        // The flag is trimmed and compared ignoring case, so " YES " checks the radio and any
        // other value unchecks it.
        if (DataList.get(position).getRadio_btn_().trim().equalsIgnoreCase("Yes")) {
            holder.rb_correct_answer.setChecked(true);

        } else {
            holder.rb_correct_answer.setChecked(false);

        }

        // The listener captures the position from this bind; a rebind after each removal refreshes
        // it for the shifted rows.
        holder.img_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equalsIgnoreCase("add")) {
                    // Add mode deletes only in memory and rebinds all rows; optionIds is not
                    // touched here.
                    DataList.remove(position);
                    notifyDataSetChanged();
                } else {
                    // Other modes delete on the server using the id at the same index, and the row
                    // is removed only in the response handler.
                    deleteOption(optionIds.get(position), position);
                }


            }
        });
    }

    /**
     * Example with three rows and mSelectedItem 1: the flags become "No", "Yes", "No".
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
     * Returns the adapter's own list, so the caller sees typed names and radio flags directly.
     */
    public List<OnlineExamGridData> getList() {
        return DataList;
    }


    /**
     * Shows a progress dialog that cannot be cancelled, then posts to the subdomain plus the
     * online-exam path plus "deleteQuestionOption/"; the dialog is dismissed on both success and
     * failure.
     */
    public void deleteOption(final String id, final int position) {

        String urls = AppConfig.online_exam + "deleteQuestionOption/";

        String actual_url = CommonSubdomain.getSubdomain(context);

        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setCancelable(false);


        pDialog.setMessage("Deleting Option ...");
        pDialog.show();

        StringRequest uiSpinner_request1 = new StringRequest(Request.Method.POST,
                actual_url + urls, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("Spinner Data", "Spinner Response: " + response);
                pDialog.dismiss();
                try {

                    JSONObject jObj = new JSONObject(response);
                    // A false "error" means the deletion succeeded; a missing key throws
                    // JSONException, which falls to the catch and shows the generic toast.
                    boolean error = jObj.getBoolean("error");

                    if (!error) {
                        // DataList and optionIds both lose the entry here, keeping them aligned.
                        DataList.remove(position);
                        optionIds.remove(position);
                        // notifyItemRemoved animates the removal, and the range-changed calls
                        // rebind the following rows so their remove listeners capture their new
                        // positions.
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, DataList.size());

                        notifyItemRangeChanged(position, optionIds.size());
                        Toast.makeText(context, "Deleted successfully !", Toast.LENGTH_SHORT).show();

                    } else {
                        // Error while deleting the option. Get the error
                        // message from the json object and log it
                        String errorMsg = jObj.getString("error_msg");
                        // A server-side failure is only logged: no toast is shown and both lists
                        // keep the row.
                        Log.d("Spinnner", errorMsg + "");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network or HTTP failure the dialog is closed, a generic toast is shown and
                // the lists are left unchanged.
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " +

                        error.getMessage());

                CommonToast.somethingWentWrong(context);

            }
        }
        ) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to api url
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

        // Adding request to request queue
        VolleySingleton.getInstance(context).getRequestQueue().add(uiSpinner_request1);
    }
}
