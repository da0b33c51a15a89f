/*
 * Binds timesheet tasks of every state into timesheet_rv_item rows and drives a live elapsed-time
 * counter for running tasks. The constructor reads the signed-in user's session values from
 * UserDataSQLite once, and the delete request sends them later. Each bind picks a status label,
 * colour and counter text from isRunning, shows edit and delete according to the permission array,
 * and sends edit and log taps to the hosting TimeSheetActivity. A running row keeps its per-second
 * Runnable in its holder; the bind and the attach and detach callbacks each clear the holder's
 * Handler first, so at most one counter ticks per row and only while the row is attached.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.APIClient;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetActivity;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetHelper;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllTasksAdapter extends RecyclerView.Adapter<AllTasksAdapter.AllTaskHolder>  {
    /**
     * The constructor replaces this with the caller's list, so a delete that removes an entry here
     * removes it from the same list object the caller holds.
     */
    List<TimeSheetModel> timeSheets = new ArrayList<>();
    Context context;
    RunningTasksAdapter.OnItemLayoutClickListener onItemLayoutClickListener;
    /**
     * Index 1 controls the edit button and index 3 the delete button, a value of "0" hiding it;
     * the array must hold at least four entries for the bind to get past these checks.
     */
    String[] permission;
    /**
     * A single instance serves every row and every counter tick; startDate and pausedTime must
     * match its pattern, three spaces between date and time included, to parse.
     */
    SimpleDateFormat format;
    String branch,department,academicyear,usertype,username,barcode,name;

    public AllTasksAdapter(Context context, List<TimeSheetModel> timeSheets, String[] permission) {
        this.context = context;
        this.timeSheets = timeSheets;
        this.permission = permission;
        format = new SimpleDateFormat("dd/MM/yyy   HH:mm:ss", Locale.ENGLISH);
        // Session values are read only here, so a change to the stored user after construction is
        // not seen by this adapter's delete requests.
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();
        department = dataSQLite.getDepartment();
        academicyear = dataSQLite.getAcademicyear();
        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        barcode = dataSQLite.getBarcode();
        name = dataSQLite.getName();
    }

    @NonNull
    @Override
    public AllTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AllTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_rv_item, parent, false));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull final AllTaskHolder holder, final int position) {
        // Marking the holder not recyclable keeps RecyclerView from returning it to its pool for
        // another position while the counter Runnable below still refers to this holder and model.
        holder.setIsRecyclable(false);
        try {
            final TimeSheetModel model = timeSheets.get(position);
            holder.startDate.setText("Added Date : " + CommonValidation.setString(model.getDatetime()));
            holder.title.setText(CommonValidation.setString(model.getTitle()));
            holder.description.setText(CommonValidation.setString(model.getDescription()));
            holder.assigner.setText(CommonValidation.setString(model.getName()) + " ("+CommonValidation.setString(model.getUsertype())+")");
            // Department is added without CommonValidation.setString, unlike the names beside it.
            holder.assignedTo.setText(CommonValidation.setString(model.getFirstname()) + " "+CommonValidation.setString(model.getLastname())+" (" +model.getDepartment()+")");
            holder.tvPlatform.setText("From : "+model.getPlatform());


            if (permission[1].equals("0")) {
                holder.edit.setVisibility(View.GONE);
            } else {
                holder.edit.setVisibility(View.VISIBLE);
            }
            if (permission[3].equals("0")) {
                holder.delete.setVisibility(View.GONE);
            } else {
                holder.delete.setVisibility(View.VISIBLE);
            }

            // Each holder owns one Handler, so clearing it below also stops a counter posted by
            // an earlier bind of the same holder.
            final Handler handler = holder.handler;
            // Ticks the running counter once per second
            final Runnable counterTask = new Runnable() {
                @Override
                public void run() {
                    // Stops this instance when the holder has been rebound or cleared (counterTask
                    // is no longer this Runnable) or when the row is off screen;
                    // onViewAttachedToWindow posts it again if it is still the holder's task.
                    if (holder.counterTask != this || !ViewCompat.isAttachedToWindow(holder.itemView)) {
                        return;
                    }
                    try {
                        // Formatting and then re-parsing the current time drops anything the
                        // pattern cannot hold, so 10:15:30.750 becomes 10:15:30.000 and the
                        // counter works in whole seconds, like the parsed start date.
                        Date date = format.parse(format.format(new Date()));
                        // Elapsed time runs from the parsed startDate of the model captured at
                        // this bind to now, and the pause duration string is handed to
                        // TimeSheetHelper with them.
                        TimeModel model1 = TimeSheetHelper.getDifferenceBetweenDates(format.parse(model.getStartDate()), date, model.getPauseDuration());
                        holder.counter.setText(TimeSheetHelper.getDuration(model1));
                    }catch (ParseException e){
                        // A date that fails to parse ends the ticking: the Runnable removes itself
                        // and returns before it would post itself again.
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                        return;
                    }catch (NullPointerException e){
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                        return;
                    }
                    // Posting again only after a successful update keeps the counter rescheduling
                    // itself about once a second until one of the checks above returns.
                    handler.postDelayed(this, 1000L);
                }
            };

            // Clearing the queue and the task before the status branches means a row rebound from
            // running to paused or completed stops ticking and is not restarted on attach.
            handler.removeCallbacksAndMessages(null);
            holder.counterTask = null;
            if (model.getIsRunning().equals("1")) {
                holder.status.setText("Running");
                holder.actionLayout.setVisibility(View.VISIBLE);
                // The Runnable is stored in the holder before it is posted so that its identity
                // check passes on the first run.
                holder.counterTask = counterTask;
                handler.post(counterTask);
                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
                holder.status.setBackgroundTintList(context.getResources().getColorStateList(R.color.yellow));
            }
            if (model.getIsRunning().equals("0")) {
                // For a stopped task, matching restart and paused times make the row read Not
                // Started, and differing ones make it read Paused.
                if (model.getRestartTime().equals(model.getPausedTime())) {
                    holder.status.setText("Not Started");
                } else {
                    holder.status.setText("Paused");
                }
                try {
                    // A stopped task's counter is computed once, from startDate to pausedTime, and
                    // is not refreshed afterwards.
                    TimeModel model1 = TimeSheetHelper.getDifferenceBetweenDates(format.parse(model.getStartDate()), format.parse(model.getPausedTime()), model.getPauseDuration());
                    holder.counter.setText(TimeSheetHelper.getDuration(model1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
                holder.status.setBackgroundTintList(context.getResources().getColorStateList(R.color.red));
                holder.actionLayout.setVisibility(View.VISIBLE);

            }
            // Completed overrides the permission checks above and hides edit and delete; the
            // counter shows timeToComplete as text, with no date parsing.
            if (model.getIsRunning().equalsIgnoreCase("2")) {
                holder.status.setText("Completed");
                holder.actionLayout.setVisibility(View.VISIBLE);
                holder.edit.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.statusLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
                holder.status.setBackgroundTintList(context.getResources().getColorStateList(R.color.green));
                holder.counter.setText(model.getTimeToComplete()+"");
            }



            // The context must be a TimeSheetActivity or this cast throws ClassCastException; the
            // model passed on is the one captured at this bind.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TimeSheetActivity) context).showAddDialog(model, "edit",false);
                }
            });
            holder.log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((TimeSheetActivity)context).showLogPoup(model);
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Asks for confirmation first: only Yes sends the request, and No just closes
                    // the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request carries the task's featureid and title plus the session
                            // values read in the constructor; platform is the literal "Android".
                            Map<String,String> map = new HashMap<>();
                            map.put("featureid",model.getFeatureid());
                            map.put("branch",branch);
                            map.put("academicyear",academicyear);
                            map.put("username",username);
                            map.put("platform", "Android");
                            map.put("requestfrom", AppConfig.requestfrom);
                            map.put("department",department);
                            map.put("usertype",usertype);
                            map.put("title",model.getTitle());
                            map.put("mobileos",AppConfig.Android);
                            map.put("name",name);
                            APIClient.getRetrofit(context,"").deleteTimeSheet(map).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // Only a successful HTTP response removes the row and shows
                                    // "Deleted"; an unsuccessful response shows nothing, and a
                                    // network or conversion failure goes to onFailure.
                                    if (response.isSuccessful()){
                                        Log.d("TAG", "TimeSheet Deleted "+response.body());
                                        // Removes the entry at the position captured when this row
                                        // was bound, then notifies RecyclerView;
                                        // notifyDataSetChanged rebinds the visible rows, which
                                        // gives their listeners current positions.
                                        timeSheets.remove(position);
                                        notifyItemRemoved(position);
                                        notifyItemRangeChanged(position,1);
                                        notifyDataSetChanged();
                                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    Toast.makeText(context, "Unable to delete, Try again later.", Toast.LENGTH_SHORT).show();
                                    Log.d("TAG", "Deletion Failed"+t.getMessage());
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

        }catch (NullPointerException e){
            // A NullPointerException anywhere in the bind, such as one caused by a missing view
            // id, is printed and ends the bind at that point, leaving later views and listeners
            // unset.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return timeSheets.size();
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AllTaskHolder holder) {
        // Attaching clears the queue and then posts the stored task again, so a running row
        // resumes counting when it scrolls back into view and the same task is never queued twice.
        super.onViewAttachedToWindow(holder);
        holder.handler.removeCallbacksAndMessages(null);
        if (holder.counterTask != null) {
            holder.handler.post(holder.counterTask);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AllTaskHolder holder) {
        // Dropping all callbacks when the row leaves the window stops the ticks; counterTask is
        // kept so that attach can restart it.
        super.onViewDetachedFromWindow(holder);
        holder.handler.removeCallbacksAndMessages(null);
    }


    /**
     * Besides its view references, each holder owns a Handler and the counter Runnable currently
     * allowed to tick; new Handler() binds to the looper of the thread that creates the holder,
     * which for RecyclerView is the UI thread, so ticks can update views.
     */
    public class AllTaskHolder extends RecyclerView.ViewHolder {
        TextView startDate, assigner, title, description,assignedTo,counter,status,statusLayout,tvPlatform;
        LinearLayout actionLayout;
        ImageView edit,delete,log;
        final Handler handler = new Handler();
        /**
         * Null for rows that are not running; the Runnable compares itself with this field to
         * decide whether to keep going.
         */
        Runnable counterTask;
        public AllTaskHolder(@NonNull View itemView) {
            super(itemView);
            startDate = itemView.findViewById(R.id.tv_addeddate);
            assigner = itemView.findViewById(R.id.tv_assignedby);
            title = itemView.findViewById(R.id.tv_title);
            description = itemView.findViewById(R.id.tv_description);
            assignedTo = itemView.findViewById(R.id.tv_assignedto);
            counter = itemView.findViewById(R.id.tv_counter);
            status = itemView.findViewById(R.id.tv_status);
            statusLayout = itemView.findViewById(R.id.layout_status);
            actionLayout = itemView.findViewById(R.id.layout_actions);
            edit = itemView.findViewById(R.id.btn_edit);
            delete = itemView.findViewById(R.id.btn_delete);
            log = itemView.findViewById(R.id.btn_log);
            tvPlatform = itemView.findViewById(R.id.tv_platform);

        }
    }
}
