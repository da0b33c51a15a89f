/*
 * Shows timesheet tasks as RecyclerView rows, each with its details, an elapsed-time counter that
 * ticks every second while the task runs, and buttons to start or resume, pause, end, edit, delete
 * and open its log. The user's session values are read once from UserDataSQLite in the constructor
 * and sent with every request. Each button sends a Retrofit request, and on success the adapter
 * replaces or removes that row's model, notifies the RecyclerView, sends a refresh broadcast and
 * asks the hosting TimeSheetActivity to insert a log entry. The context must be that activity,
 * because the log, edit and logging calls cast it.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.APIClient;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.LogModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetActivity;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetHelper;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter for tasks that can be run, paused and ended; the list it is given is changed in place
 * when tasks are started, paused, ended or deleted.
 */
public class RunningTasksAdapter extends RecyclerView.Adapter<RunningTasksAdapter.RunningTaskHolder> {
    Context context;
    List<TimeSheetModel> timeSheets;
    /**
     * Session values copied once at construction; rows bound later keep sending these even if the
     * stored session changes.
     */
    String branch, academicyear, usertype, username, department, barcode, name;
    /**
     * One pattern is used both to write timestamps sent to the server and to parse the start and
     * paused times read from the models, so stored strings must match it exactly or parsing throws
     * ParseException.
     */
    SimpleDateFormat format;
    /**
     * Index 1 controls the edit button and index 3 the delete button, with "0" meaning hidden, so
     * the array needs at least four elements.
     */
    String[] permission;
    String shift = "";

    /**
     * Reads the session values once here so that binding a row does not query the database again.
     */
    public RunningTasksAdapter(Context context, List<TimeSheetModel> timeSheets, String[] permission) {
        this.context = context;
        this.timeSheets = timeSheets;
        this.permission = permission;
        // Date and time are separated by three spaces, and both writing and parsing go through
        // this one instance.
        format = new SimpleDateFormat("dd/MM/yyy" + "   " + "HH:mm:ss", Locale.ENGLISH);
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();
        academicyear = dataSQLite.getAcademicyear();
        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        department = dataSQLite.getDepartment();
        barcode = dataSQLite.getBarcode();
        name = dataSQLite.getName();
    }

    //click
    OnItemLayoutClickListener onItemLayoutClickListener;

    /**
     * Stores the listener in a field.
     */
    public void setOnItemLayoutClickListener(OnItemLayoutClickListener onItemClickListener) {
        this.onItemLayoutClickListener = onItemClickListener;
    }

    @Override
    public RunningTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        return new RunningTaskHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.task_running_item, parent, false));
    }

    /**
     * Returns the default, so every row uses the same layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Returns the default item id; the adapter does not set stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RunningTaskHolder holder, int position) {
        // Turning off recycling stops a holder from being reused for another position, so each
        // row's ticker and click listeners stay bound to the model they were created with; the
        // RecyclerView creates new holders instead.
        holder.setIsRecyclable(false);
        // Only NullPointerException is caught, so a null model field ends binding at that step and
        // leaves the rest of the row as last set.
        try {
            TimeSheetModel model = timeSheets.get(position);
            // Kept in a field holding the shift of the most recently bound row.
            shift = model.getShift();
            holder.tvStartDate.setText("Added Date : " + CommonValidation.setString(model.getDatetime()));
            holder.tvAssignedby.setText(CommonValidation.setString(model.getName()) + " (" + CommonValidation.setString(model.getUsertype()) + ")");
            holder.tvDescription.setText(CommonValidation.setString(model.getDescription()));
            holder.tvTitle.setText(CommonValidation.setString(model.getTitle()));
            // The platform is concatenated without setString, so a null platform shows as the text
            // "null".
            holder.tvPlatform.setText("From : " + model.getPlatform());
            // Edit and delete buttons follow the permission array on every bind, because each bind
            // creates a fresh holder.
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
            // Each bind creates its own handler and runnable, so the removeCallbacks below only
            // clears this new runnable and nothing posted by an earlier bind.
            final Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // A row view that has left the window is no longer shown, so its ticks end.
                    if (holder.itemView.getWindowToken() == null) {
                        return;
                    }
                    try {
                        // Formatting and reparsing the current time drops milliseconds, so the
                        // span is counted in whole seconds like the stored timestamps.
                        Date date = format.parse(format.format(new Date()));
                        // The counter is derived from the start time, the current time and the
                        // stored pause duration, and is recomputed on every tick.
                        TimeModel timeModel = TimeSheetHelper.getDifferenceBetweenDates(format.parse(model.getStartDate()), date,
                                model.getPauseDuration());
                        holder.counter.setText(TimeSheetHelper.getDuration(timeModel));

                    } catch (ParseException e) {
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                    }

                    // Reposts itself one second later; ticks stop only when the row view leaves
                    // the window and the token check returns early.
                    handler.postDelayed(this, 1000);
                }
            };
            handler.removeCallbacks(runnable);
            // A running task starts ticking at once, shows pause, and hides play and stop, so a
            // task must be paused before it can be ended.
            if (model.getIsRunning().equals("1")) {
                handler.post(runnable);
                holder.play.setVisibility(View.GONE);
                holder.pause.setVisibility(View.VISIBLE);
                holder.stop.setVisibility(View.GONE);
            }
            // A paused task shows a fixed counter measured from start to paused time, plus play
            // and stop; an isRunning value other than "0" or "1" leaves the buttons as inflated.
            if (model.getIsRunning().equals("0")) {
                holder.pause.setVisibility(View.GONE);
                holder.play.setVisibility(View.VISIBLE);
                try {
                    // A paused time that cannot be parsed leaves the counter text unchanged but
                    // still shows the stop button.
                    TimeModel timeModel1 = TimeSheetHelper.getDifferenceBetweenDates(format.parse(model.getStartDate()), format.parse(model.getPausedTime()),
                            model.getPauseDuration());
                    holder.counter.setText(TimeSheetHelper.getDuration(timeModel1));

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                holder.stop.setVisibility(View.VISIBLE);
            }

            // The log popup is shown by the hosting activity for this row's model.
            holder.log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TimeSheetActivity) context).showLogPoup(model);
                }
            });
            // Ending asks for confirmation in a dialog that cannot be cancelled by tapping
            // outside; only "Yes" sends the request.
            holder.stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(context).setTitle("End Task")
                            .setCancelable(false).setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ProgressDialog pd = new ProgressDialog(context);
                            CommonProgressDialog.showProgressDialog(pd, "Please wait..");
                            // A running task ends now; a paused task ends at its paused time, so
                            // the time spent after pausing is not counted.
                            String end_date = format.format(new Date());
                            if (model.getIsRunning().equals("0")) {
                                end_date = model.getPausedTime();
                            }
                            // The duration sent as time_to_complete is computed with the same
                            // start and pause values the counter uses, with end_date as the end
                            // point.
                            String difference = TimeSheetHelper.getDuration(TimeSheetHelper.getDifferenceBetweenDates(
                                    TimeSheetHelper.getStringToDate(model.getStartDate()), TimeSheetHelper.getStringToDate(end_date),
                                    model.getPauseDuration()));
                            Map<String, String> map = new HashMap<>();
                            map.put("featureid", model.getFeatureid());
                            map.put("branch", branch);
                            map.put("academicyear", academicyear);
                            map.put("username", username);
                            map.put("usertype", usertype);
                            map.put("end_date", end_date);
                            map.put("title", model.getTitle());
                            map.put("time_to_complete", difference);
                            map.put("platform", AppConfig.Android);
                            map.put("requestfrom", AppConfig.requestfrom);
                            map.put("department", department);
                            map.put("mobileos", AppConfig.Android);
                            map.put("name", name);
                            // A reply that is not successful only dismisses the progress dialog,
                            // and the row stays in the list without any message.
                            APIClient.getRetrofit(context, "").endTask(map).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    CommonProgressDialog.dismissProgressDialog(pd);
                                    if (response.isSuccessful()) {
                                        // Removal goes through removeTask, which looks the model
                                        // up again because its bound position may be out of date
                                        // by now.
                                        removeTask(model);
                                        // Tells any receiver that lists completed tasks to reload.
                                        context.sendBroadcast(new Intent().setAction("ation.refresh.task.completed"));
                                        Toast.makeText(context, "Task Ended", Toast.LENGTH_SHORT).show();
                                        //log
                                        LogModel logModel = new LogModel();
                                        logModel.setRefId(model.getFeatureid());
                                        logModel.setAcademicyear(academicyear);
                                        logModel.setAction("Complete");
                                        logModel.setUsername(model.getUsername());
                                        logModel.setBranch(branch);
                                        logModel.setUsertype(model.getUsertype());
                                        logModel.setTimestamp("");
                                        logModel.setAssignaTo(name);
                                        logModel.setPlatform(model.getPlatform());
                                        ((TimeSheetActivity) context).insertLog(logModel);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    CommonProgressDialog.dismissProgressDialog(pd);
                                    Toast.makeText(context, "Failed to End the task\n Try again later" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.e("TAG", "Failed to end the task " + t.getMessage());
                                }
                            });
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();
                }

            });
            // Deleting also asks for confirmation, but shows no progress dialog while the request
            // is pending.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Map<String, String> map = new HashMap<>();
                            map.put("featureid", model.getFeatureid());
                            map.put("branch", branch);
                            map.put("academicyear", academicyear);
                            map.put("username", username);
                            map.put("usertype", usertype);
                            map.put("title", model.getTitle());
                            map.put("platform", AppConfig.Android);
                            map.put("requestfrom", AppConfig.requestfrom);
                            map.put("name", name);
                            APIClient.getRetrofit(context, "").deleteTimeSheet(map).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // As with ending, a reply that is not successful leaves the
                                    // row and shows nothing.
                                    if (response.isSuccessful()) {
                                        Log.d("TAG", "TimeSheet Deleted " + response.body());
                                        removeTask(model);
                                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                                        //log
                                        LogModel logModel = new LogModel();
                                        logModel.setRefId(model.getFeatureid());
                                        logModel.setBranch(branch);
                                        logModel.setAcademicyear(academicyear);
                                        logModel.setAction("Delete");
                                        logModel.setUsername(model.getUsername());
                                        logModel.setUsertype(model.getUsertype());
                                        logModel.setTimestamp("");
                                        logModel.setAssignaTo(name);
                                        logModel.setPlatform(model.getPlatform());
                                        ((TimeSheetActivity) context).insertLog(logModel);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    Toast.makeText(context, "Unable to delete, Try again later.\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                    Log.d("TAG", "Deletion Failed" + t.getMessage());
                                }
                            });
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // Editing is handled by the activity's add dialog, opened in edit mode with this row's
            // model.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TimeSheetActivity) context).showAddDialog(model, "edit", true);
                }
            });
            // Play acts only on a paused task; on a running task the tap does nothing.
            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (model.getIsRunning().equals("0")) {
                        // The restart time is taken once, so the value sent to the server and the
                        // value stored in the new row model are the same.
                        String restartTime = format.format(new Date());
                        Date restartDate = TimeSheetHelper.getStringToDate(restartTime);
                        // Measures how long this pause lasted, from the stored paused time to the
                        // restart time, passing "0s" as the pause argument.
                        String pausTimeDifference = TimeSheetHelper.getDuration(TimeSheetHelper.getDifferenceBetweenDates(TimeSheetHelper.getStringToDate(model.getPausedTime()),
                                restartDate, "0s"));
                        // Adds this pause to the earlier total in milliseconds and turns it back
                        // into a duration string; for example, an earlier total of 5 minutes plus
                        // a 2-minute pause gives 7 minutes.
                        String newPauseDuration = TimeSheetHelper.getMilliSecToDuration(
                                TimeSheetHelper.getDurationInMilliSec(pausTimeDifference) +
                                        TimeSheetHelper.getDurationInMilliSec(model.getPauseDuration()));

                        Log.d("paused", pausTimeDifference + "==" + newPauseDuration);
                        // When the start date equals the restart time, the task is being started
                        // for the first time, so sendpush is "1"; on a resume it is "0".
                        String sendpush = model.getStartDate().equals(model.getRestartTime()) ? "1" : "0";
                        Map<String, String> map = new HashMap<>();
                        map.put("featureid", model.getFeatureid());
                        map.put("branch", branch);
                        map.put("isRunning", "1");
                        map.put("pause_duration", newPauseDuration);
                        map.put("restart_time", restartTime);
                        map.put("academicyear", academicyear);
                        map.put("sendpush", sendpush);
                        map.put("requestfrom", AppConfig.requestfrom);
                        map.put("department", department);
                        map.put("usertype", usertype);
                        map.put("username", username);
                        map.put("mobileos", AppConfig.Android);
                        map.put("name", name);
                        APIClient.getRetrofit(context, "").playTask(map).enqueue(new Callback<Void>() {

                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // Only a successful server reply updates the row to running,
                                // broadcasts, logs and may mark attendance.
                                if (!response.isSuccessful()) {
                                    Toast.makeText(context, "Failed to start the task\n" + response.code(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // A new model is built from the old one with the new restart time,
                                // the total pause duration and isRunning "1", and the old object
                                // is left unchanged.
                                TimeSheetModel sheetModel = new TimeSheetModel();
                                sheetModel.setFeatureid(model.getFeatureid());
                                sheetModel.setBarcode(model.getBarcode());
                                sheetModel.setTimeToComplete(model.getTimeToComplete());
                                sheetModel.setRestartTime(restartTime);
                                sheetModel.setPauseDuration(newPauseDuration);
                                sheetModel.setIsRunning("1");
                                sheetModel.setTitle(model.getTitle());
                                sheetModel.setDescription(model.getDescription());
                                sheetModel.setUsername(model.getUsername());
                                sheetModel.setUsertype(model.getUsertype());
                                sheetModel.setName(model.getName());
                                sheetModel.setPausedTime(model.getPausedTime());
                                sheetModel.setEndDate(model.getEndDate());
                                sheetModel.setPlatform(model.getPlatform());
                                sheetModel.setStartDate(model.getStartDate());
                                sheetModel.setName(model.getName());
                                sheetModel.setFirstname(model.getFirstname());
                                sheetModel.setLastname(model.getLastname());
                                sheetModel.setDepartment(model.getDepartment());
                                sheetModel.setDesignation(model.getDesignation());
                                // The shift is carried over from this task's own model.
                                sheetModel.setShift(model.getShift());
                                // The replacement goes to the position captured at bind time, and
                                // the full refresh rebinds the row, which starts a fresh ticker
                                // for the running state.
                                timeSheets.set(position, sheetModel);
                                notifyDataSetChanged();
                                // Asks any receiver listening for this action to reload its full
                                // task list.
                                context.sendBroadcast(new Intent().setAction("ation.refresh.task.all"));
                                Toast.makeText(context, model.getTitle() + " Started", Toast.LENGTH_SHORT).show();
                                //start log
                                LogModel logModel = new LogModel();
                                logModel.setRefId(model.getFeatureid());
                                logModel.setAcademicyear(academicyear);
                                logModel.setBranch(branch);
                                // Uses the same first-start test as sendpush to log the action as
                                // "Start" or "Resume".
                                if (model.getStartDate().equals(model.getRestartTime()))
                                    logModel.setAction("Start");
                                else
                                    logModel.setAction("Resume");

                                logModel.setUsername(model.getUsername());
                                logModel.setUsertype(model.getUsertype());
                                logModel.setTimestamp("");
                                logModel.setAssignaTo(name);
                                logModel.setPlatform(model.getPlatform());
                                ((TimeSheetActivity) context).insertLog(logModel);
                                // Attendance is marked only for a task with a non-empty shift, and
                                // only while the activity's canAddAttendance flag is set.
                                if (!model.getShift().equals("") && ((TimeSheetActivity) context).canAddAttendance)
                                    markAttendance(model);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(context, "Failed to start the task\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
            // Pause acts only on a running task; on a paused task the tap does nothing.
            holder.pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (model.getIsRunning().equals("1")) {
                        // The pause time is taken before the request, so the stored paused time
                        // equals the one the server receives.
                        String pauseTime = format.format(new Date());
                        Map<String, String> map = new HashMap<>();
                        map.put("featureid", model.getFeatureid());
                        map.put("branch", branch);
                        map.put("isRunning", "0");
                        map.put("paused_time", pauseTime);
                        map.put("academicyear", academicyear);
                        map.put("requestfrom", AppConfig.requestfrom);
                        map.put("department", department);
                        map.put("usertype", usertype);
                        map.put("username", username);
                        map.put("mobileos", AppConfig.Android);
                        map.put("name", name);
                        APIClient.getRetrofit(context, "").pauseTask(map).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // Like the play callback, this runs only on a successful server
                                // reply.
                                if (!response.isSuccessful()) {
                                    Toast.makeText(context, "Failed to pause the task\n" + response.code(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Stops this row's ticker before the row is swapped for its paused
                                // version.
                                handler.removeCallbacks(runnable);
                                TimeSheetModel sheetModel = new TimeSheetModel();
                                sheetModel.setFeatureid(model.getFeatureid());
                                sheetModel.setBarcode(model.getBarcode());
                                sheetModel.setTimeToComplete(model.getTimeToComplete());
                                sheetModel.setRestartTime(model.getTimeToComplete());
                                sheetModel.setPauseDuration(model.getPauseDuration());
                                sheetModel.setIsRunning("0");
                                sheetModel.setTitle(model.getTitle());
                                sheetModel.setDescription(model.getDescription());
                                sheetModel.setUsername(model.getUsername());
                                sheetModel.setUsertype(model.getUsertype());
                                sheetModel.setName(model.getName());
                                // The new paused time is what the paused row's fixed counter and a
                                // later resume measure from.
                                sheetModel.setPausedTime(pauseTime);
                                sheetModel.setEndDate(model.getEndDate());
                                sheetModel.setPlatform(model.getPlatform());
                                sheetModel.setStartDate(model.getStartDate());
                                sheetModel.setName(model.getName());
                                sheetModel.setFirstname(model.getFirstname());
                                sheetModel.setLastname(model.getLastname());
                                sheetModel.setDepartment(model.getDepartment());
                                sheetModel.setDesignation(model.getDesignation());
                                sheetModel.setShift(model.getShift());
                                // As with play, the list element at the bound position is
                                // replaced, then every row is rebound.
                                timeSheets.set(position, sheetModel);
                                notifyDataSetChanged();
                                context.sendBroadcast(new Intent().setAction("ation.refresh.task.all"));
                                Toast.makeText(context, model.getTitle() + " Paused", Toast.LENGTH_SHORT).show();
                                //pause log
                                LogModel logModel = new LogModel();
                                logModel.setRefId(model.getFeatureid());
                                logModel.setAcademicyear(academicyear);
                                logModel.setBranch(branch);
                                logModel.setAction("Pause");
                                logModel.setUsername(model.getUsername());
                                logModel.setUsertype(model.getUsertype());
                                logModel.setTimestamp("");
                                logModel.setAssignaTo(name);
                                logModel.setPlatform(model.getPlatform());
                                ((TimeSheetActivity) context).insertLog(logModel);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(context, "Failed to pause the task\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });


        } catch (NullPointerException e) {
            e.printStackTrace();
        }


    }

    /**
     * Removes an ended or deleted task by its current index in the list, so rows removed while
     * its request was pending do not shift it.
     */
    private void removeTask(TimeSheetModel model) {
        // If the model is no longer in the list, indexOf returns -1 and nothing is removed or
        // notified.
        int index = timeSheets.indexOf(model);
        if (index != -1) {
            timeSheets.remove(index);
            // The removal is announced first and then followed by a full refresh, so rows after
            // the removed one rebind at their new positions.
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, 1);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, which the action callbacks change in place.
        return timeSheets.size();
    }

    /**
     * Holds one row's views; it is created by onCreateViewHolder and never reused for another
     * position, because recycling is turned off on bind.
     */
    public class RunningTaskHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvAssignedby, tvAssignedTo, tvStartDate, counter;

        ImageView play, pause, stop, edit, delete, log;
        TextView statusLayout;
        LinearLayout layoutAssignedTo;
        TextView tvPlatform;

        public RunningTaskHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_description);
            tvAssignedby = (TextView) itemView.findViewById(R.id.tv_assignedby);
            tvAssignedby = (TextView) itemView.findViewById(R.id.tv_assignedby);
            tvAssignedTo = (TextView) itemView.findViewById(R.id.tv_assignedto);
            tvStartDate = (TextView) itemView.findViewById(R.id.tv_addeddate);
            counter = (TextView) itemView.findViewById(R.id.tv_counter);
            play = (ImageView) itemView.findViewById(R.id.btn_play);
            pause = (ImageView) itemView.findViewById(R.id.btn_pause);
            stop = (ImageView) itemView.findViewById(R.id.btn_stop);
            edit = (ImageView) itemView.findViewById(R.id.btn_edit);
            delete = (ImageView) itemView.findViewById(R.id.btn_delete);
            log = (ImageView) itemView.findViewById(R.id.btn_log);
            statusLayout = (TextView) itemView.findViewById(R.id.layout_status);
            tvPlatform = (TextView) itemView.findViewById(R.id.tv_platform);
            layoutAssignedTo = (LinearLayout) itemView.findViewById(R.id.layoutassignto);
            // The assigned-to section is hidden in every row when the holder is created, and
            // binding never shows it.
            layoutAssignedTo.setVisibility(View.GONE);
            tvAssignedTo.setVisibility(View.GONE);


        }
    }

    /**
     * Callback that receives a click action as a string.
     */
    public interface OnItemLayoutClickListener {
        void onItemClick(String clickAction);
    }

    /**
     * Sends the session barcode, branch, academic year and request source together with the task's
     * shift; it is called only after a task starts or resumes successfully.
     */
    void markAttendance(TimeSheetModel model) {
        APIClient.getRetrofit(context, "").markAttendance(branch, AppConfig.requestfrom, academicyear,
                barcode, model.getShift()).enqueue(new Callback<TimeSheetActivity.InsertedData>() {
            @Override
            public void onResponse(Call<TimeSheetActivity.InsertedData> call, Response<TimeSheetActivity.InsertedData> response) {
                if (response.isSuccessful()) {
                    // Only this exact result text counts as attendance being marked and adds a log
                    // entry; any other result is only written to the debug log.
                    if (response.body().getResult().equals("Attendance Marked as Present")) {
                        Log.d("TAG", "Attendance Marked as Present.");
                        LogModel logModel = new LogModel();
                        logModel.setRefId(model.getFeatureid());
                        logModel.setAcademicyear(academicyear);
                        logModel.setBranch(branch);
                        logModel.setAction("Attendance Marked as Present");
                        logModel.setUsername(model.getUsername());
                        logModel.setUsertype(model.getUsertype());
                        logModel.setTimestamp("");
                        logModel.setAssignaTo(name);
                        logModel.setPlatform(model.getPlatform());
                        ((TimeSheetActivity) context).insertLog(logModel);
                    } else
                        Log.d("TAG", "Already Present or attendance has not been taken yet.");

                }
            }

            @Override
            public void onFailure(Call<TimeSheetActivity.InsertedData> call, Throwable t) {
                // A failed call is only logged, so the user sees no message and the task stays
                // started.
                Log.d("TAG", "Failed to mark attendance");
            }
        });
    }
}
