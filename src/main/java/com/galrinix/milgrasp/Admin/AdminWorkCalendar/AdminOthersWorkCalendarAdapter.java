/*
 * Binds a list of work-calendar tasks into RecyclerView rows. Each row shows the poster's picture,
 * the dates, tags, a priority badge and a status outline, and offers share, edit, change-status
 * and details actions. Edit and change-status appear only on rows whose user matches the session
 * username, and both are hidden once a task is Completed. Every bind recounts the statuses over
 * the whole list and sends a local "custom-message" broadcast with the three totals. A status
 * change goes through a dialog and then a Retrofit call; on success the item in the list is
 * updated in memory and the rows are redrawn.
 */
package com.galrinix.milgrasp.Admin.AdminWorkCalendar;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdminOthersWorkCalendarAdapter extends
        RecyclerView.Adapter<AdminOthersWorkCalendarAdapter.ViewHolder> {

    /**
     * Used both for views and as an Activity: the edit click and showDetailsDialog cast it to
     * Activity, so the adapter must be built with an Activity context or those paths throw
     * ClassCastException.
     */
    Context context;
    /**
     * academicyear, branch and username are read from UserDataSQLite in onCreateViewHolder, which
     * always runs before the first bind. burl is the subdomain set in the constructor and is
     * appended to shared text.
     */
    String academicyear, branch, username, burl;
    private List<AdminWorkCalendarData> adminWorkCalendarDataList;
    /**
     * Holds follower names from the most recent edit-click lookup; it is replaced on each
     * successful response.
     */
    List<String> assigned_list = new ArrayList<String>();
    /**
     * head is built from the follower names in the edit lookup. headlistfinal keeps the last
     * reporting-head name that showDetailsDialog received, and is shared by every details dialog.
     */
    String head = "",headlistfinal;
    RandomColors randomColors;
    UserDataSQLite userDataSQLite;
    /**
     * Last status picked in the change-status dialog; ChangeStatus receives it as a parameter as
     * well.
     */
    String statusnew;
    /**
     * Running totals for the status summary. They are recounted from the whole list before each
     * broadcast, so a rebind of a row already seen does not add to a total.
     */
    int Open = 0, inProcess = 0, Completed = 0;
    /**
     * One dialog, created with the context, that is shown and dismissed around every ChangeStatus
     * request.
     */
    ProgressDialog progressDialog;

    /**
     * The list reference is stored as given, so status updates made in ChangeStatus change the
     * caller's list objects too.
     */
    public AdminOthersWorkCalendarAdapter(Context context, List<AdminWorkCalendarData> adminWorkCalendarDataList) {
        this.adminWorkCalendarDataList = adminWorkCalendarDataList;
        this.context = context;
        this.burl = CommonSubdomain.getSubdomain(context);
        progressDialog = new ProgressDialog(context);
        randomColors = new RandomColors();
        userDataSQLite = new UserDataSQLite(context);
    }

    @Override
    public AdminOthersWorkCalendarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Session values are re-read each time a holder is created, so a changed login is picked
        // up when new rows are inflated.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_work_calendar_single_view, parent, false);
        academicyear = userDataSQLite.getAcademicyear();
        branch = userDataSQLite.getBranch();
        username = userDataSQLite.getUsername();
        return new AdminOthersWorkCalendarAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AdminOthersWorkCalendarAdapter.ViewHolder viewHolder, final int i) {
        // The bind position i is captured by the change-status and details listeners below, so
        // those actions look up the item by the position it had at bind time.
        final AdminWorkCalendarData data = adminWorkCalendarDataList.get(i);

        final String finalUrl = data.getPic();
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_pic, finalUrl, 80, 80, CommonPicasso.user);
        //full image
        viewHolder.ic_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, finalUrl);
            }
        });

        // Owner-only controls: the row's user is compared with the session username, and rows
        // created by anyone else get neither edit nor change status.
        if (data.getUser().equals(username)) {
            viewHolder.tv_edit.setVisibility(View.VISIBLE);
            viewHolder.tv_change_status.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_edit.setVisibility(View.GONE);
            viewHolder.tv_change_status.setVisibility(View.GONE);
        }

        final String name = data.getName();
        final String dateadded = data.getDateadded();
        final String title = data.getTitle();
        // Optional fields are normalised through getNonNullStringNA before use, so the equals
        // checks and setText calls below work on a non-null string.
        final String description = CommonValidation.getNonNullStringNA(data.getDescription());
        final String tags = CommonValidation.getNonNullStringNA(data.getTags());
        final String priority = CommonValidation.getNonNullStringNA(data.getPriority());
        final String startDate = CommonValidation.getNonNullStringNA(data.getStartDate());
        final String dueDate = CommonValidation.getNonNullStringNA(data.getDueDate());
        final String status = CommonValidation.getNonNullStringNA(data.getStatus());
        viewHolder.tv_status.setText(status);

        viewHolder.tv_user.setText(name);
        viewHolder.tv_datetime.setText(dateadded);
        viewHolder.tv_title.setText(title);
        viewHolder.tv_description.setText(CommonHTMLParser.getParsedHTML2(description));
        // Tags are shown with a fixed "Tags : " prefix.
        viewHolder.tv_tags.setText("Tags : " + tags);
        viewHolder.tv_priority.setText(priority);
        viewHolder.tv_from.setText(startDate);
        viewHolder.tv_to.setText(dueDate);

        // priority dynamic color
        GradientDrawable priorityBackground = (GradientDrawable) viewHolder.tv_priority.getBackground();
        if (priority.equals("Urgent")) {
            priorityBackground.setColor(ContextCompat.getColor(context, R.color.blue));
        } else if (priority.equals("High")) {
            priorityBackground.setColor(ContextCompat.getColor(context, R.color.red));
        } else if (priority.equals("Medium")) {
            priorityBackground.setColor(ContextCompat.getColor(context, R.color.yellow));
        } else {
            priorityBackground.setColor(ContextCompat.getColor(context, R.color.green));
        }

        // Status gets a 1 px outline rather than a fill. "In Process" is yellow, "Completed" is
        // green, and everything else is red.
        GradientDrawable statusBackground = (GradientDrawable) viewHolder.tv_status.getBackground();
        if (status.equals("Open")) {
            // Any status other than the three known values, including "NA" for a missing status,
            // is outlined as Open (countStatuses counts it as Open too).
            statusBackground.setStroke(1, ContextCompat.getColor(context, R.color.red));
        } else if (status.equals("In Process")) {
            statusBackground.setStroke(1, ContextCompat.getColor(context, R.color.yellow));
        } else if (status.equals("Completed")) {
            statusBackground.setStroke(1, ContextCompat.getColor(context, R.color.green));
        } else {
            statusBackground.setStroke(1, ContextCompat.getColor(context, R.color.red));
        }

        //send broadcast
        countStatuses();
        // Totals go out on every bind, not once per load. For example, 10 tasks with 3 "In
        // Process", 2 "Completed" and 5 others broadcast Open=5, inProcess=3, Completed=2, and
        // every later bind repeats the same numbers until a status changes.
        Intent intent = new Intent("custom-message");
        intent.putExtra("Open", Open);
        intent.putExtra("inProcess", inProcess);
        intent.putExtra("Completed", Completed);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        viewHolder.tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text: the title, a blank line, the description with its HTML
                // stripped, and a line pointing to the subdomain URL.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp Discussion Forum");
                shareIntent.putExtra(Intent.EXTRA_TEXT, title + "\n\n" + CommonHTMLParser.getParsedHTML(description) + "\n\nFor more click here to visit " + burl);
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null follower field becomes an empty string before it is split on commas into
                // the barcode list sent for the name lookup.
                String follower = CommonValidation.getNonNullStringCustom(data.getFollowers(), "");
                List<String> finallist = CommonString.getListFromCommaString(follower);

                // Opens AdminWorkCalendarAdd in "edit" mode. Each field goes in under a short key,
                // with null values replaced through getNonNullStringEmpty so the receiving screen
                // gets strings for every extra.
                Intent intent = new Intent(context, AdminWorkCalendarAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("iddd", data.getId());
                intent.putExtra("ispu", CommonValidation.getNonNullStringEmpty(data.getIsPublic()));
                intent.putExtra("assi", CommonValidation.getNonNullStringEmpty(data.getAssignedTo()));
                intent.putExtra("titl", CommonValidation.getNonNullStringEmpty(data.getTitle()));
                intent.putExtra("star", CommonValidation.getNonNullStringEmpty(data.getStartDate()));
                intent.putExtra("dued", CommonValidation.getNonNullStringEmpty(data.getDueDate()));
                intent.putExtra("prio", CommonValidation.getNonNullStringEmpty(data.getPriority()));
                intent.putExtra("repe", CommonValidation.getNonNullStringEmpty(data.getRepeatEvery()));
                intent.putExtra("tags", CommonValidation.getNonNullStringEmpty(data.getTags()));
                intent.putExtra("foll", CommonValidation.getNonNullStringEmpty(data.getFollowers()));
                intent.putExtra("desc", CommonValidation.getNonNullStringEmpty(data.getDescription()));
                intent.putExtra("feature_id", CommonValidation.getNonNullStringEmpty(data.getFeatureid()));
                // Follower barcodes are turned into names, joined with commas in the order
                // returned. For example, ["A", "B", "C"] becomes "A,B,C". AdminWorkCalendarAdd
                // reads the followers from "foll", so it opens once, below, without waiting.
                CommonApis.getNameBybarcode(context, finallist, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean status, List<String> listdata, List<String> listdata1) {
                        // On success the field list is replaced by the returned names and head is
                        // rebuilt from index 0. On failure a placeholder is added to assigned_list
                        // and head is left as it was.
                        if (status) {
                            assigned_list = new ArrayList<String>();
                            assigned_list = listdata;

                            for (int i = 0; i < assigned_list.size(); i++) {
                                if (i == 0) {
                                    head = assigned_list.get(i);
                                } else {
                                    head = head + "," + assigned_list.get(i);
                                }
                            }
                            // follower_list is added to the same Intent object that is passed to
                            // startActivityForResult once this listener has been registered.
                            intent.putExtra("follower_list", head);
                        } else {
                            assigned_list.add("No Reporting Head");
                        }


                    }

                    @Override
                    public void onResponseRecieved(Boolean status, String listdata, String listdata1) {

                    }
                });

                ((Activity) context).startActivityForResult(intent, CommonFeature.rc_work_calendar);
            }
        });

        // This runs after the owner check, so it can hide controls the owner check made visible.
        // An empty status hides change status, and "Completed" hides both change status and edit,
        // even for the owner.
        if (status.isEmpty()) {
            viewHolder.tv_change_status.setVisibility(View.GONE);
        } else {
            if (status.equals("Completed")) {
                viewHolder.tv_change_status.setVisibility(View.GONE);
                viewHolder.tv_edit.setVisibility(View.GONE);
            }
        }

        viewHolder.tv_change_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the task id for the server call and the position for the local status
                // update after success.
                OpenPopupChangeStatus(data.getId(), i);
            }
        });

        //for task details
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap anywhere on the row opens the read-only details for the same position.
                showDetailsDialog(context, i);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Row count follows the backing list directly; after changing that list from outside, the
        // caller must notify the adapter.
        return adminWorkCalendarDataList.size();
    }

    /**
     * Resets and recounts all three totals over the full list. The split matches the outline
     * colours: "In Process" and "Completed" are counted by exact match, and any other value,
     * including a missing status, counts as Open. Because it starts from zero each time, repeated
     * binds never inflate the totals.
     */
    private void countStatuses() {
        Open = 0;
        inProcess = 0;
        Completed = 0;
        for (AdminWorkCalendarData d : adminWorkCalendarDataList) {
            String s = CommonValidation.getNonNullStringNA(d.getStatus());
            if (s.equals("In Process")) {
                ++inProcess;
            } else if (s.equals("Completed")) {
                ++Completed;
            } else {
                ++Open;
            }
        }
    }


    /**
     * Caches the row's views once per inflated layout, so binds do not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user, tv_datetime, tv_title, tv_description, tv_tags, tv_priority,
                tv_status, tv_from, tv_to, tv_share, tv_edit, tv_change_status;
        ImageView ic_pic, ic_share, ic_edit;

        public ViewHolder(View v) {
            super(v);
            tv_user = (TextView) v.findViewById(R.id.tv_user);
            tv_datetime = (TextView) v.findViewById(R.id.tv_datetime);
            tv_title = (TextView) v.findViewById(R.id.tv_title);
            tv_description = (TextView) v.findViewById(R.id.tv_description);
            tv_tags = (TextView) v.findViewById(R.id.tv_tags);
            tv_priority = (TextView) v.findViewById(R.id.tv_priority);

            ic_pic = (ImageView) v.findViewById(R.id.ic_pic);
            ic_share = (ImageView) v.findViewById(R.id.ic_share);
            ic_edit = (ImageView) v.findViewById(R.id.ic_edit);

            tv_status = (TextView) v.findViewById(R.id.tv_status);
            tv_from = (TextView) v.findViewById(R.id.tv_from);
            tv_to = (TextView) v.findViewById(R.id.tv_to);

            tv_share = (TextView) v.findViewById(R.id.tv_share);
            tv_edit = (TextView) v.findViewById(R.id.tv_edit);
            tv_change_status = (TextView) v.findViewById(R.id.tv_change_status);

        }

    }


    //method to open dialogbox with the task details
    public void showDetailsDialog(final Context context1, int i) {

        // Follower names and the reporting head come from the item at position i. This local head
        // shadows the field of the same name and holds the reporting-head value passed to the name
        // lookup below.
        String list_followr=CommonValidation.getNonNullStringNA(adminWorkCalendarDataList.get(i).getFollowersnames());
        String head=CommonValidation.getNonNullStringNA(adminWorkCalendarDataList.get(i).getReportingHead());
        // Cast needed for the dialog and the lookups; the context1 argument must be an Activity.
        Activity activity=(Activity)context1;

        //inflating the details layout
        View call_details_layout = LayoutInflater.from(activity).inflate(R.layout.admin_work_calendar_details_dialog, null);

        //finding ids
        final TextView tv_title = call_details_layout.findViewById(R.id.tv_title);
        // All views are looked up in the freshly inflated dialog layout, not in the row, so they
        // belong to this dialog only.
        final TextView tv_description = call_details_layout.findViewById(R.id.tv_description);
        final TextView tv_status = call_details_layout.findViewById(R.id.tv_status);
        final TextView tv_start_date = call_details_layout.findViewById(R.id.tv_start_date);
        final TextView tv_due_date = call_details_layout.findViewById(R.id.tv_due_date);
        final TextView tv_priority = call_details_layout.findViewById(R.id.tv_priority);
        final TextView tv_tag = call_details_layout.findViewById(R.id.tv_tag);
        final TextView tv_assigned_to = call_details_layout.findViewById(R.id.tv_assigned_to);
        final TextView tv_followers = call_details_layout.findViewById(R.id.tv_followers);
        final TextView tv_reporting_head = call_details_layout.findViewById(R.id.tv_reporting_head);

        // Description and tags go through the NA normaliser; title, status, dates and priority are
        // set from the raw getters.
        final String description=CommonValidation.getNonNullStringNA(adminWorkCalendarDataList.get(i).getDescription());
        final String tag=CommonValidation.getNonNullStringNA(adminWorkCalendarDataList.get(i).getTags());

        tv_title.setText(adminWorkCalendarDataList.get(i).getTitle());
        tv_description.setText(CommonHTMLParser.getParsedHTML(description));
        tv_status.setText(adminWorkCalendarDataList.get(i).getStatus());
        tv_start_date.setText(adminWorkCalendarDataList.get(i).getStartDate());
        tv_due_date.setText(adminWorkCalendarDataList.get(i).getDueDate());
        tv_priority.setText(adminWorkCalendarDataList.get(i).getPriority());
        tv_tag.setText(tag);
        tv_followers.setText(list_followr);

        // The assigned-to name is filled in after the response arrives, which may come after the
        // dialog is already on screen. If the lookup fails, the view keeps its layout text.
        CommonApis.getUsernameFromBarcodelist(activity, adminWorkCalendarDataList.get(i).getAssignedTo(),"",new CommonUsernameResponseListener() {
            @Override
            public void onResponseReceived(Boolean status, String UserName) {
                Log.d("response data : ",status+ "***" +UserName );
                if (status){
                    tv_assigned_to.setText(UserName);
                }
            }
        });

        // Stores the reporting-head name in the shared field as well as the view, because the
        // click listener below reads the field rather than the view.
        CommonApis.getUsernameFromBarcodelist(activity, head,"",new CommonUsernameResponseListener() {
            @Override
            public void onResponseReceived(Boolean status, String UserName) {
                Log.d("response data : ",status+ "***" +UserName );
                if (status){
                    headlistfinal = UserName;
                    tv_reporting_head.setText(headlistfinal);
                }
            }
        });

        // Tapping the followers line shows the full follower string in a list dialog.
        tv_followers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(activity,"Followers",list_followr);
            }
        });

        // Shows whatever headlistfinal holds when tapped. Until this dialog's lookup succeeds,
        // that is the value left by an earlier dialog, or null if there was none.
        tv_reporting_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showListDialog(activity,"Reporting Head",headlistfinal);
            }
        });

        //creating and showing dialog box
        AlertDialog.Builder dg = new AlertDialog.Builder(activity);
        // A single "Ok" button only dismisses; nothing in the details dialog changes the task.
        dg.setView(call_details_layout).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dg.setTitle("Task Details");
        dg.setIcon(R.mipmap.milgrasplogo);
        dg.show();
    }

    /**
     * Builds the status picker on the complaint-assignment layout. Options depend on the current
     * status: "Open" offers ["In Process", "Completed"], while "In Process" removes index 0 and
     * leaves only ["Completed"]. Completed tasks never reach this dialog because onBindViewHolder
     * hides the button.
     */
    private void OpenPopupChangeStatus(final String id, final int pos) {
        final AlertDialog.Builder dg = new AlertDialog.Builder(context);
        View v = LayoutInflater.from(context).inflate(R.layout.view_complaint_assigned, null);
        final EditText ed_complaint_remark = v.findViewById(R.id.ed_complaint_remark);
        final Spinner sp_compliant_status = v.findViewById(R.id.sp_compliant_status);

        //adding status options to the dropdown
        String status = adminWorkCalendarDataList.get(pos).getStatus();

        List<String> list = new ArrayList<>();
        list.add("In Process");
        list.add("Completed");
        if ("In Process".equals(status)) {
            list.remove(0);
        }
        // The spinner uses the platform's simple item and drop-down layouts for the option list.
        final ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, list);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_compliant_status.setAdapter(statusAdapter);

        dg.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Status").setView(v)
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        final String remark = ed_complaint_remark.getText().toString();
                        // The option list always has at least one entry, so a selected item is
                        // present when Ok is pressed.
                        statusnew = sp_compliant_status.getSelectedItem().toString();

                        // The id and pos captured when the dialog opened are passed on, together
                        // with the chosen status.
                        ChangeStatus(statusnew, remark, id, pos);
                    }
                }).setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });


        dg.show();
    }

    /**
     * Sends requestfrom, branch, academicyear, username, statusdd and id to the work-calendar
     * "workcal_changestatus/" endpoint through a Retrofit client built for this base URL. The
     * shared progress dialog is shown before the call is queued, and both callbacks dismiss it.
     */
    private void ChangeStatus(final String statusnew, String remark, String id, final int pos) {
        Map<String, String> data = new HashMap<>();
        data.put("requestfrom", AppConfig.requestfrom);
        data.put("branch", branch);
        data.put("academicyear", academicyear);
        data.put("username", username);
        data.put("statusdd", statusnew);
        data.put("id", id);
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String base_url = AppConfig.rest_api_work_calendar + "workcal_changestatus/";
        // A new Retrofit client and service proxy are created for each status change, using the
        // same context as the rest of the adapter.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, base_url, false);
        AdminWorkCalendarApiInterface ser = retrofit.create(AdminWorkCalendarApiInterface.class);
        Call<AdminWorkCalendarJSONResponse> call = ser.StatusWorkCalendar(data);
        call.enqueue(new Callback<AdminWorkCalendarJSONResponse>() {
            @Override
            public void onResponse(Call<AdminWorkCalendarJSONResponse> call, Response<AdminWorkCalendarJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // getError() is read from the body, and a response with no body is treated as an
                // error.
                boolean isError = response.body() == null || response.body().getError();
                // On success the in-memory item is updated, so the rebind that follows recounts
                // and re-broadcasts the totals and applies the new outline and button visibility.
                // An error response only closes the progress dialog, with no message and no change
                // to the list.
                if (!isError) {
                    Toast.makeText(context, "Submitted Successfully !", Toast.LENGTH_SHORT).show();
                    adminWorkCalendarDataList.get(pos).setStatus(statusnew);
                    notifyDataSetChanged();
                    // The range starts at the changed position and covers the list size, so it
                    // reaches the remaining rows after the full refresh above.
                    notifyItemRangeChanged(pos, adminWorkCalendarDataList.size());

                }
            }

            @Override
            public void onFailure(Call<AdminWorkCalendarJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Log.d("Error", String.valueOf(t.getMessage()));
                // Only socket timeouts get a visible "Slow Internet Connection" message; any other
                // failure is written to the log only.
                if(t instanceof SocketTimeoutException){
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }


}
