/*
 * Lists class names, and when one is tapped, finds that class's students for a fixed subject and
 * passes their barcodes on for contact. A tap posts branch, academic year, class and subject id to
 * the StudentNamePassSubject endpoint and joins the returned barcodes with commas. For the SMS and
 * email types, that string opens AdminZoomSendSmsEmailActivity. For call and whatsapp,
 * showUserList opens a dialog whose list a second request, getMultipleStudentsByBarcode, fills.
 * The requests send session fields that onBindViewHolder loads. zoomUserDataList is shared with
 * the dialog's adapter, which getStudentDetails refills and notifies.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomSendSmsEmailActivity;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserAdapter;
import com.galrinix.milgrasp.Admin.AdminZoom.ui.AdminZoomUserData;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminZoomTeacherClassAdapter extends RecyclerView.Adapter<AdminZoomTeacherClassAdapter.ViewHolder> {

    Context context;
    String burl;
    /**
     * Rows are read by position from this list. It is the caller's list, held by reference.
     */
    List<TeacherClassData> classDataList;
    String username;
    String usertype;
    String academicyear;
    String department;
    String branch;
    String loginUserName;
    AdminZoomUserAdapter userAdapter;
    UserDataSQLite userDataSQLite;
    /**
     * Shared by reference with userAdapter. getStudentDetails clears it, refills it from the
     * server, then notifies userAdapter.
     */
    List<AdminZoomUserData> zoomUserDataList = new ArrayList<>();
    List<String> studentEmailList = new ArrayList<>();
    String login_user_name;
    String mode;
    /**
     * subject_id, online_id and type are fixed for the whole adapter, so every tapped class uses
     * the same three values.
     */
    String subject_id,online_id;
    String type;

    public AdminZoomTeacherClassAdapter(Context context, List<TeacherClassData> teacherClassData, String subject_id, String online_id, String type) {
        this.context = context;
        this.classDataList = teacherClassData;
        this.subject_id = subject_id;
        this.online_id = online_id;
        this.type=type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Session values are reloaded on each bind. The getParams overrides read these fields only
        // when Volley builds the request body, so a request sends whatever the latest bind loaded.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
        loginUserName = userDataSQLite.getName();

        String class_Name = classDataList.get(position).getClass_();
        holder.tv_name.setText(class_Name);

        // The listener captures this bind's position and looks the class name up again from
        // classDataList when it is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String classname = classDataList.get(position).getClass_();
                getStudentByClassAndSubject(classname, subject_id, online_id, type);
            }
        });

    }

    @Override
    public int getItemCount() {
        return classDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name=(TextView)itemView.findViewById(R.id.tv_name);
        }
    }

    public void getStudentByClassAndSubject(final String class_, final String subject_id, final String onlineId, final String type) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // The dialog is dismissed on the success path, the JSON-parse path and the network-error
        // path.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        final List<String> final_barcode_list = new ArrayList<>();
        final_barcode_list.clear();

        burl = CommonSubdomain.getSubdomain(context);
        // POSTs to the subdomain, plus the homework controller path, plus the endpoint name. The
        // form fields come from the getParams override below.
        StringRequest request = new StringRequest(Request.Method.POST, burl + AppConfig.homeworkcontroller + "StudentNamePassSubject/", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Spinner Data", "Spinner Response: " + response);
                try {
                    JSONObject object = new JSONObject(response);

                    boolean error = object.getBoolean("error");
                    if (!error) {
                        JSONArray result = object.getJSONArray("result");

                        for (int i = 0; i < result.length(); i++) {
                            JSONObject jsonObject = result.getJSONObject(i);
                            String barcode = jsonObject.getString("barcode");
                            String fname = jsonObject.getString("firstname");
                            String lname = jsonObject.getString("lastname");
                            String class_ = jsonObject.getString("class");

                            // HTML non-breaking-space entities in a barcode become plain spaces
                            // before the barcode is stored.
                            if (barcode.contains("&nbsp;")) {
                                barcode = barcode.replace("&nbsp;", " ");
                            }
                            if (class_.contains("&nbsp;")) {
                                class_.replace("&nbsp;", " ");
                            }

                            // Barcodes keep the server's result order, and the joined string lists
                            // them in that same order.
                            final_barcode_list.add(barcode);
                        }

                        // type chooses the hand-off. A type that matches none of the four strings
                        // builds the list and then does nothing further.
                        if (type.equalsIgnoreCase("zoom_class_tt_sms") || type.equalsIgnoreCase("zoom_class_tt_email")) {
                            // Joining ["B1", "B2", "B3"] gives "B1,B2,B3". An empty result array
                            // gives "".
                            String converted_final_list_String = TextUtils.join(",", final_barcode_list);
                            Intent i=new Intent(context,AdminZoomSendSmsEmailActivity.class);
                            Bundle bundle=new Bundle();
                            // The next screen receives the online id as "id", the same type, the
                            // joined barcodes as "student", and an empty designation.
                            bundle.putString("id", onlineId);
                            bundle.putString("type",type);
                            bundle.putString("student",converted_final_list_String);
                            bundle.putString("designation", "");
                            i.putExtras(bundle);
                            context.startActivity(i);

                        } else if(type.equalsIgnoreCase("zoom_class_tt_call")) {
                            String converted_final_list_String = TextUtils.join(",", final_barcode_list);
                            // "student" becomes showUserList's type and "call" its mode. The mode
                            // is passed on to AdminZoomUserAdapter.
                            showUserList(converted_final_list_String, "student", "call", "");
                        }
                        else if(type.equalsIgnoreCase("zoom_class_tt_whatsapp")) {
                            String converted_final_list_String = TextUtils.join(",", final_barcode_list);
                            showUserList(converted_final_list_String, "student", "whatsapp", "");
                        }

                    } else {
                        // A server-reported error is only logged. No screen opens and no toast is
                        // shown.
                        Log.d("Spinnner", "" + object.getString("error_msg"));
                    }

                } catch (JSONException e) {
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // The one subject id is sent under the indexed key subject_id[0]. Any extra ids
                // would take subject_id[1], subject_id[2], and so on.
                List<String> subject_id_list = new ArrayList<>();
                subject_id_list.add(subject_id);

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                // class_ here is the method parameter. The class_ declared in onResponse's loop is
                // a separate local variable.
                params.put("classname", class_);

                for(int i=0; i<subject_id_list.size(); i++)
                {
                    params.put("subject_id["+i+"]", subject_id_list.get(i));
                }

                return params;
            }
        };
        // Every call uses the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);

    }

    public void showUserList(String user_barcode, String type, String mode, String data)
    {
        // Inflated with a null parent because the view is handed to the dialog through setView
        // below.
        View view1 = LayoutInflater.from(context).inflate(R.layout.fragment_admin_zoom_upcoming, null);

        RecyclerView recyclerView = (RecyclerView) view1.findViewById(R.id.recycler_view);
        // This only queues the request. userAdapter is assigned on the next line, before Volley
        // delivers the response on the main thread. As a result, notifyDataSetChanged in the
        // callback reaches this new adapter.
        getStudentDetails(user_barcode);
        // The adapter gets zoomUserDataList itself, which was just cleared. The dialog therefore
        // opens empty and fills in when the response arrives.
        userAdapter = new AdminZoomUserAdapter(context, zoomUserDataList, mode, data);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(userAdapter);
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle("");

        alertDialog.setView(view1)
                // Set text for negative button and implement click listener
                .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel the dialog
                        dialog.dismiss();
                    }
                });

        // Builder.show() creates and displays the dialog. Its only button, Dismiss, closes it.
        alertDialog.show();
    }

    public void getStudentDetails(final String barcode) {

        // Both lists are emptied synchronously before the request is queued, so students from an
        // earlier dialog are removed first.
        zoomUserDataList.clear();
        studentEmailList.clear();

        String api = CommonSubdomain.getSubdomain(context)+ AppConfig.mobile_common_api+"getMultipleStudentsByBarcode";
        StringRequest request = new StringRequest(Request.Method.POST, api, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // error holds true when the server's error field is the string "false", which
                    // is the success case. Only then is result read.
                    boolean error = jsonObject.getString("error").equalsIgnoreCase("false");

                    if (error) {
                        JSONArray getLiveVideoLinksArray = jsonObject.getJSONArray("result");
                        for (int i = 0; i < getLiveVideoLinksArray.length(); i++) {
                            JSONObject getLiveArrayList = getLiveVideoLinksArray.getJSONObject(i);
                            String barcode = getLiveArrayList.getString("barcode");
                            // The display name is the first and last name joined by a single
                            // space.
                            String name = getLiveArrayList.getString("firstname") + " " + getLiveArrayList.getString("lastname");
                            String studentClass = getLiveArrayList.getString("class");
                            String studentMobile = getLiveArrayList.getString("mobile1");
                            String studentEmail = getLiveArrayList.getString("email");
                            String s_pic = getLiveArrayList.getString("s_pic");

                            AdminZoomUserData data = new AdminZoomUserData(name, s_pic, studentClass, studentMobile, barcode, studentEmail);
                            zoomUserDataList.add(data);
                            studentEmailList.add(studentEmail);
                        }
                        userAdapter.notifyDataSetChanged();
                    } else {
                        // When the server reports an error, a "No data found" toast appears and
                        // the list stays empty.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // barcode is the comma-joined barcode string that showUserList passes through.
                params.put("barcode", barcode);

                return params;
            }
        };
        // The socket timeout starts at 300,000 ms (300 s), with up to 5 retries and a backoff
        // multiplier of 1.
        request.setRetryPolicy(new DefaultRetryPolicy(300 * 1000, 5, 1f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);
    }
}
