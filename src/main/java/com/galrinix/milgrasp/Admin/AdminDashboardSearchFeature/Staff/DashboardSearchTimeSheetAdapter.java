/*
 * Shows a list of timesheet tasks as task_running_item rows for the admin dashboard search, with a
 * live elapsed-time counter on running tasks and row buttons that end, delete, edit, resume, pause
 * or show the log of a task. Each action builds a form map from the clicked row's model plus
 * session values read once in the constructor, and sends it through the Retrofit client from
 * APIClient. On a response it updates the backing list, notifies the RecyclerView, may broadcast a
 * refresh action, and asks the hosting TimeSheetActivity to insert a log entry. Resuming a task
 * can also call markAttendance, which records its own log entry. The hosting context must be a
 * TimeSheetActivity, because click handlers and callbacks cast it to that class and would throw
 * ClassCastException otherwise.
 */
package com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff;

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

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTimeSheet.APIClient;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.LogModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetActivity;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetHelper;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters.RunningTasksAdapter;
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
 * Adapter over a list of TimeSheetModel rows. Rows are made non-recyclable in onBindViewHolder, so
 * each bound row keeps its own handler loop and click listeners.
 */
public class DashboardSearchTimeSheetAdapter extends RecyclerView.Adapter<DashboardSearchTimeSheetAdapter.RunningTaskHolder> {
    Context context;
    List<TimeSheetModel> timeSheets;
    /**
     * Shared formatter for every timestamp this adapter sends or parses. It carries seconds but no
     * milliseconds. SimpleDateFormat is not thread-safe, so keep its use on the UI thread.
     */
    SimpleDateFormat format;
    RunningTasksAdapter.OnItemLayoutClickListener onItemLayoutClickListener;
    /**
     * shift is adapter-wide and every bind overwrites it, so it holds the shift of whichever row
     * was bound last. The play/pause rebuilt models and markAttendance read this field, not the
     * clicked row's model. The other strings are session values.
     */
    String shift = "",branch ,academicyear ,usertype ,username ,department ,barcode ,name ;
    String[] permission;
    /**
     * Session values are read once here, so this adapter instance does not see later changes to
     * the session. permission is only stored.
     */
    public DashboardSearchTimeSheetAdapter(Context context, List<TimeSheetModel> timeSheets, String[] permission) {
        this.context = context;
        this.timeSheets = timeSheets;
        this.permission=permission;
        // Timestamps built with this pattern go to the server as end_date, restart_time and
        // paused_time, and are parsed back for the counter.
        format = new SimpleDateFormat("dd/MM/yyy   HH:mm:ss", Locale.ENGLISH);
        UserDataSQLite session = new UserDataSQLite(context);
        branch=session.getBranch();
        academicyear=session.getAcademicyear();
        usertype=session.getUsertype();
        username=session.getUsername();
        department=session.getDepartment();
        barcode=session.getBarcode();
        name=session.getName();
    }


    /**
     * Inflates one task row. The holder constructor hides the action buttons and assigned-to views
     * before the row is bound.
     */
    @Override
    public RunningTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.task_running_item, parent, false);
        return new RunningTaskHolder(view);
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
    public void onBindViewHolder(RunningTaskHolder holder, int position) {
        // Each bind starts a handler loop that writes into holder.counter. Turning recycling off
        // keeps this holder from being handed to another position, so a tick never writes one
        // task's time into another task's row.
        holder.setIsRecyclable(false);
        // Any NullPointerException in this block, such as a null field on the model, aborts the
        // rest of the binding, and the row is left without the listeners set after that point.
        try {
            TimeSheetModel model = timeSheets.get(position);
            // Writes the shared field, so its value moves with each bound row.
            shift=model.getShift();

            // CommonValidation.setString wraps the displayed model fields. The platform text is
            // concatenated directly, so a null platform shows as the word null.
            holder.tvStartDate.setText("Added Date : " + CommonValidation.setString(model.getDatetime()));
            holder.tvAssignedby.setText(CommonValidation.setString(model.getName()) + " (" + CommonValidation.setString(model.getUsertype()) + ")");
            holder.tvDescription.setText(CommonValidation.setString(model.getDescription()));
            holder.tvTitle.setText(CommonValidation.setString((model.getTitle())));
            holder.tvPlatform.setText("From : " + model.getPlatform());

            // A new Handler per bind, tied to the looper of the binding thread. The runnable below
            // is the row's counter loop, and the pause callback cancels it through this same
            // handler.
            Handler handler = new Handler();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        // Formatting now and parsing it back drops the milliseconds, so the
                        // current time has the same one-second precision as the start date string
                        // parsed next.
                        Date currentDate = format.parse(format.format(new Date()));
                        // Elapsed time runs from the task's start date to now, with the stored
                        // pause duration passed in so TimeSheetHelper can account for paused time.
                        TimeModel timeModel = TimeSheetHelper.getDifferenceBetweenDates(format.parse(model.getStartDate()),
                                currentDate, model.getPauseDuration());

                        // Writes the formatted duration into this row's counter on every tick.
                        holder.counter.setText(TimeSheetHelper.getDuration(timeModel));

                    } catch (ParseException e) {
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                    }catch (NullPointerException e){
                        handler.removeCallbacks(this);
                        e.printStackTrace();
                    }
                    // Reposting at the end of each run refreshes the counter once every 1000 ms.
                    // The pause response handler removes this runnable to stop the loop.
                    handler.postDelayed(this, 1000);
                }
            };
            handler.removeCallbacks(runnable);
            // Only rows whose isRunning flag is exactly "1" start ticking. A paused row keeps the
            // counter text from the layout.
            if ("1".equals(model.getIsRunning())) {
                handler.post(runnable);
            }

            // Opens the activity's log popup for this task.
            holder.log.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((TimeSheetActivity) context).showLogPoup(model);
                }
            });

            holder.stop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The confirmation cannot be cancelled by tapping outside it, so it closes
                    // only through Yes or No.
                    new AlertDialog.Builder(context)
                            .setTitle("End Task")
                            .setCancelable(false)
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The progress dialog is shown before the request and
                                    // dismissed in both onResponse and onFailure, so it never
                                    // stays open after the call finishes.
                                    final ProgressDialog progressDialog = new ProgressDialog(context);
                                    CommonProgressDialog.showProgressDialog(progressDialog, "Please wait..");
                                    //get the end date
                                    String endDate = format.format(new Date());
                                    //check if the task is running or not
                                    if (model.getIsRunning().equals("0")) {
                                        //if the task is paused then
                                        //get paused time
                                        endDate = model.getPausedTime();
                                    }
                                    //get time to complete and convert to the string
                                    TimeModel timeModel = TimeSheetHelper.getDifferenceBetweenDates(TimeSheetHelper.getStringToDate(model.getStartDate()),
                                            TimeSheetHelper.getStringToDate(endDate), model.getPauseDuration());
                                    // If the task is paused, the end date is its paused time, so
                                    // time after pausing is not counted. Example: start 10:00:00
                                    // and paused at 11:00:00 means the span measured is 10:00:00
                                    // to 11:00:00, together with the stored pause duration. If the
                                    // task is running, the span ends now.
                                    String timeToComplete = TimeSheetHelper.getDuration(timeModel);
                                    // These keys are the form fields endTask receives. platform
                                    // and mobileos both carry AppConfig.Android.
                                    Map<String, String> inputs = new HashMap<>();
                                    inputs.put("featureid", model.getFeatureid());
                                    inputs.put("branch", branch);
                                    inputs.put("academicyear", academicyear);
                                    inputs.put("username", username);
                                    inputs.put("usertype", usertype);
                                    inputs.put("end_date", endDate);
                                    inputs.put("title", model.getTitle());
                                    inputs.put("time_to_complete", timeToComplete);
                                    inputs.put("platform", AppConfig.Android);
                                    inputs.put("requestfrom", AppConfig.requestfrom);
                                    inputs.put("department", department);
                                    inputs.put("mobileos", AppConfig.Android);
                                    inputs.put("name", name);

                                    // endTask returns Void, so only the HTTP status of the
                                    // response is examined.
                                    APIClient.getRetrofit(context, "").endTask(inputs)
                                            .enqueue(new Callback<Void>() {
                                                @Override
                                                public void onResponse(Call<Void> call, Response<Void> response) {
                                                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                                                    // Only a 2xx response removes the row. Any other
                                                    // status just closes the progress dialog, with no
                                                    // message shown.
                                                    if (response.isSuccessful()) {
                                                        // Removes the entry at the position captured when
                                                        // this row was bound. notifyDataSetChanged after the
                                                        // finer notifications rebinds every row.
                                                        timeSheets.remove(position);
                                                        notifyItemRemoved(position);
                                                        notifyItemRangeChanged(position, 1);
                                                        notifyDataSetChanged();
                                                        // Broadcasts a refresh action so receivers
                                                        // registered for it elsewhere can reload their task
                                                        // lists.
                                                        context.sendBroadcast(new Intent().setAction("ation.refresh.task.completed"));
                                                        Toast.makeText(context, "Task Ended", Toast.LENGTH_SHORT).show();
                                                        // Log entry for the completion. username and
                                                        // usertype come from the task's model, assignaTo is
                                                        // the logged-in user's name, and the timestamp is
                                                        // left empty.
                                                        LogModel log = new LogModel();
                                                        log.setRefId(model.getFeatureid());
                                                        log.setAcademicyear(academicyear);
                                                        log.setAction("Complete");
                                                        log.setUsername(model.getUsername());
                                                        log.setBranch(branch);
                                                        log.setUsertype(model.getUsertype());
                                                        log.setTimestamp("");
                                                        log.setAssignaTo(name);
                                                        log.setPlatform(model.getPlatform());

                                                        ((TimeSheetActivity) context).insertLog(log);
                                                    }
                                                }

                                                @Override
                                                public void onFailure(Call<Void> call, Throwable t) {
                                                    // On a network or conversion failure the progress
                                                    // dialog is closed and the error message is shown.
                                                    // The row stays in the list.
                                                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                                                    Toast.makeText(context, "Failed to End the task\n Try again later" + t.getMessage(), Toast.LENGTH_SHORT).show();
                                                    Log.e("TAG", "Failed to end the task " + t.getMessage());
                                                }
                                            });
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            })
                            .show();
                }
            });

            // The delete confirmation keeps the default cancelable behaviour and shows no progress
            // dialog while the request runs.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Delete");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Delete sends a smaller form than end: no end_date, time_to_complete,
                            // department or mobileos.
                            Map<String, String> inputs = new HashMap<>();
                            inputs.put("featureid", model.getFeatureid());
                            inputs.put("branch", branch);
                            inputs.put("academicyear", academicyear);
                            inputs.put("username", username);
                            inputs.put("usertype", usertype);
                            inputs.put("title", model.getTitle());
                            inputs.put("platform", AppConfig.Android);
                            inputs.put("requestfrom", AppConfig.requestfrom);
                            inputs.put("name", name);
                            APIClient.getRetrofit(context, "").deleteTimeSheet(inputs).enqueue(new Callback<Void>() {
                                @Override
                                public void onResponse(Call<Void> call, Response<Void> response) {
                                    // Like the end flow, a 2xx response removes the row and
                                    // inserts a log. Unlike the end flow, no refresh broadcast is
                                    // sent.
                                    if (response.isSuccessful()) {
                                        Log.d("TAG", "TimeSheet Deleted " + response.body());
                                        timeSheets.remove(position);
                                        notifyItemRemoved(position);
                                        notifyItemRangeChanged(position, 1);
                                        notifyDataSetChanged();
                                        Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                                        LogModel log = new LogModel();
                                        log.setRefId(model.getFeatureid());
                                        log.setBranch(branch);
                                        log.setAcademicyear(academicyear);
                                        log.setAction("Delete");
                                        log.setUsername(model.getUsername());
                                        log.setUsertype(model.getUsertype());
                                        log.setTimestamp("");
                                        log.setAssignaTo(name);
                                        log.setPlatform(model.getPlatform());

                                        ((TimeSheetActivity) context).insertLog(log);
                                    }
                                }

                                @Override
                                public void onFailure(Call<Void> call, Throwable t) {
                                    // On failure the row stays in the list and the error message
                                    // is shown.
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

            // Opens the activity's add dialog in edit mode, pre-filled from this task's model.
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                ((TimeSheetActivity)context).showAddDialog(model,"edit",true);
                }
            });

            holder.play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a paused task, isRunning "0", can be resumed. A click on a running row
                    // does nothing.
                    if (model.getIsRunning().equals("0")) {
                        // currentTime is sent as restart_time and is also parsed back as the end
                        // of the paused span. Example: paused at 10:00:00 and resumed at 10:05:00
                        // gives a 5-minute span, measured with "0s" so no earlier pause is
                        // counted. That span is 300000 ms; adding a stored pause of 2 minutes,
                        // 120000 ms, gives 420000 ms, which is converted back into the
                        // cumulativeDuration string.
                        String currentTime = format.format(new Date());
                        Date currentDate = TimeSheetHelper.getStringToDate(currentTime);
                            //get paused time in string
                        String pausedTime = model.getPausedTime();
                        //get paused time in date
                        Date pausedDate = TimeSheetHelper.getStringToDate(pausedTime);
                        //get paused duration
                        TimeModel timeModel = TimeSheetHelper.getDifferenceBetweenDates(pausedDate, currentDate, "0s");
                        //get paused time to string
                        String pausedDuration = TimeSheetHelper.getDuration(timeModel);
                        //cumulative pause duration
                        String cumulativeDuration = TimeSheetHelper.getMilliSecToDuration(TimeSheetHelper.getDurationInMilliSec(pausedDuration) +
                                TimeSheetHelper.getDurationInMilliSec(model.getPauseDuration()));
                        // Debug output of the latest paused span and the new cumulative pause.
                        Log.d("paused", pausedDuration + "==" + cumulativeDuration);
                        // sendPush is "1" only when the start date equals the restart time, the
                        // same test that logs "Start" rather than "Resume" below. Every later
                        // resume sends "0".
                        String sendPush = "0";
                        if (model.getStartDate().equals(model.getRestartTime())) {
                            sendPush = "1";

                        }
                        // The new pause total is sent as pause_duration, and isRunning is switched
                        // to "1".
                        Map<String, String> inputs = new HashMap<>();
                        inputs.put("featureid", model.getFeatureid());
                        inputs.put("branch", branch);
                        inputs.put("isRunning", "1");
                        inputs.put("pause_duration", cumulativeDuration);
                        inputs.put("restart_time", currentTime);
                        inputs.put("academicyear", academicyear);
                        inputs.put("sendpush", sendPush);
                        inputs.put("requestfrom", AppConfig.requestfrom);
                        inputs.put("department", department);
                        inputs.put("usertype", usertype);
                        inputs.put("username", username);
                        inputs.put("mobileos", AppConfig.Android);
                        inputs.put("name", name);

                        // On a response the row is rebuilt as running, logged, and attendance may
                        // be marked.
                        APIClient.getRetrofit(context, "").playTask(inputs).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // Builds a new model instead of mutating the bound one: isRunning
                                // becomes "1", restartTime becomes currentTime, pauseDuration
                                // becomes the cumulative total, shift comes from the adapter
                                // field, and the other listed fields are copied.
                                TimeSheetModel timeSheetModel = new TimeSheetModel();
                                timeSheetModel.setFeatureid(model.getFeatureid());
                                timeSheetModel.setBarcode(model.getBarcode());
                                timeSheetModel.setTimeToComplete(model.getTimeToComplete());
                                timeSheetModel.setRestartTime(currentTime);
                                timeSheetModel.setPauseDuration(cumulativeDuration);
                                timeSheetModel.setIsRunning("1");
                                timeSheetModel.setTitle(model.getTitle());
                                timeSheetModel.setDescription(model.getDescription());
                                timeSheetModel.setUsername(model.getUsername());
                                timeSheetModel.setUsertype(model.getUsertype());
                                timeSheetModel.setName(model.getName());
                                timeSheetModel.setPausedTime(model.getPausedTime());
                                timeSheetModel.setEndDate(model.getEndDate());
                                timeSheetModel.setPlatform(model.getPlatform());
                                timeSheetModel.setStartDate(model.getStartDate());
                                timeSheetModel.setName(model.getName());
                                timeSheetModel.setFirstname(model.getFirstname());
                                timeSheetModel.setLastname(model.getLastname());
                                timeSheetModel.setDepartment(model.getDepartment());
                                timeSheetModel.setDesignation(model.getDesignation());
                                timeSheetModel.setShift(shift);

                                // Replacing the entry and rebinding starts a new counter loop for
                                // this row, because the new model's isRunning is "1".
                                timeSheets.set(position, timeSheetModel);
                                notifyDataSetChanged();
                                // Broadcasts a refresh action so receivers registered for it can
                                // reload the full task list.
                                context.sendBroadcast(new Intent().setAction("ation.refresh.task.all"));
                                Toast.makeText(context, model.getTitle() + " Started", Toast.LENGTH_SHORT).show();
                                // Log entry for the resume, using the same field mapping as the
                                // other actions.
                                LogModel log = new LogModel();
                                log.setRefId(model.getFeatureid());
                                log.setAcademicyear(academicyear);
                                log.setBranch(branch);
                                //first run logs Start, later runs log Resume
                                if (model.getStartDate().equals(model.getRestartTime())) {
                                    // The first run, when start date equals restart time, is
                                    // logged as "Start".
                                    log.setAction("Start");
                                } else {
                                    // Every later run is logged as "Resume".
                                    log.setAction("Resume");
                                }
                                log.setUsername(model.getUsername());
                                log.setUsertype(model.getUsertype());
                                log.setTimestamp("");
                                log.setAssignaTo(name);
                                log.setPlatform(model.getPlatform());

                                ((TimeSheetActivity) context).insertLog(log);
                                //mark attendance
                                if (!model.getShift().equals("")) {//check if shift is not blank then mark attendance
                                    // Attendance is marked only when the task's shift is non-blank
                                    // and the activity's canAddAttendance flag is true.
                                    if(((TimeSheetActivity)context).canAddAttendance) {
                                        markAttendance(model);
                                    }
                                }

                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                // On failure the row keeps its paused model and only a toast is
                                // shown.
                                Toast.makeText(context, "Failed to start the task\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });

            holder.pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only a running task, isRunning "1", can be paused. A click on a paused row
                    // does nothing.
                    if (model.getIsRunning().equals("1")) {
                        // timeString is sent as paused_time and stored in the rebuilt model, where
                        // a later resume or end reads it as the pause moment.
                        String timeString = format.format(new Date());

                        Map<String, String> inputs = new HashMap<>();
                        inputs.put("featureid", model.getFeatureid());
                        inputs.put("branch", branch);
                        inputs.put("isRunning", "0");
                        inputs.put("paused_time", timeString);
                        inputs.put("academicyear", academicyear);
                        inputs.put("requestfrom", AppConfig.requestfrom);
                        inputs.put("department", department);
                        inputs.put("usertype", usertype);
                        inputs.put("username", username);
                        inputs.put("mobileos", AppConfig.Android);
                        inputs.put("name", name);

                        // On a response the counter loop is stopped and the row is rebuilt as
                        // paused.
                        APIClient.getRetrofit(context, "").pauseTask(inputs).enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // Stops this row's counter loop. The rebind of the paused row does
                                // not start a new one, because isRunning is "0".
                                handler.removeCallbacks(runnable);
                                // Builds a new model with isRunning "0", pausedTime set to
                                // timeString, and pauseDuration unchanged; the paused span is
                                // added to the total only on resume. The other listed fields are
                                // copied, and shift comes from the adapter field.
                                TimeSheetModel timeSheetModel = new TimeSheetModel();
                                timeSheetModel.setFeatureid(model.getFeatureid());
                                timeSheetModel.setBarcode(model.getBarcode());
                                timeSheetModel.setTimeToComplete(model.getTimeToComplete());
                                timeSheetModel.setRestartTime(model.getTimeToComplete());
                                timeSheetModel.setPauseDuration(model.getPauseDuration());
                                timeSheetModel.setIsRunning("0");
                                timeSheetModel.setTitle(model.getTitle());
                                timeSheetModel.setDescription(model.getDescription());
                                timeSheetModel.setUsername(model.getUsername());
                                timeSheetModel.setUsertype(model.getUsertype());
                                timeSheetModel.setName(model.getName());
                                timeSheetModel.setPausedTime(timeString);
                                timeSheetModel.setEndDate(model.getEndDate());
                                timeSheetModel.setPlatform(model.getPlatform());
                                timeSheetModel.setStartDate(model.getStartDate());
                                timeSheetModel.setName(model.getName());
                                timeSheetModel.setFirstname(model.getFirstname());
                                timeSheetModel.setLastname(model.getLastname());
                                timeSheetModel.setDepartment(model.getDepartment());
                                timeSheetModel.setDesignation(model.getDesignation());
                                timeSheetModel.setShift(shift);

                                // Replaces the entry and rebinds, so the row now shows the paused
                                // state.
                                timeSheets.set(position, timeSheetModel);
                                notifyDataSetChanged();
                                context.sendBroadcast(new Intent().setAction("ation.refresh.task.all"));
                                Toast.makeText(context, model.getTitle() + " Paused", Toast.LENGTH_SHORT).show();
                                LogModel log = new LogModel();
                                log.setRefId(model.getFeatureid());
                                log.setAcademicyear(academicyear);
                                log.setBranch(branch);
                                // Pause is logged with the same field mapping as start and resume.
                                log.setAction("Pause");
                                log.setUsername(model.getUsername());
                                log.setUsertype(model.getUsertype());
                                log.setTimestamp("");
                                log.setAssignaTo(name);
                                log.setPlatform(model.getPlatform());

                                ((TimeSheetActivity) context).insertLog(log);
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(context, "Failed to pause the task" + "\n" + t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            });
        }catch (NullPointerException e){
            // The exception is only printed. The row stays partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows removals made by the end and delete callbacks, because they remove
        // entries from this same list.
        return timeSheets.size();
    }

    /**
     * Nested callback contract that takes a tab name.
     */
    public interface OnItemLayoutClickListener {
        void onItemClick(String tab);

    }

    /**
     * Marks attendance using the session's branch, academic year and barcode,
     * AppConfig.requestfrom, and the adapter-wide shift field. The model is used only to fill the
     * log entry.
     */
    void markAttendance(TimeSheetModel model) {
        APIClient.getRetrofit(context, "").markAttendance(branch, AppConfig.requestfrom,
                academicyear, barcode, shift).enqueue(new Callback<TimeSheetActivity.InsertedData>() {
            @Override
            public void onResponse(Call<TimeSheetActivity.InsertedData> call, Response<TimeSheetActivity.InsertedData> response) {
                // A log entry is inserted only when the result text exactly equals "Attendance
                // Marked as Present". Any other result from a 2xx response is only written to the
                // debug log.
                if (response.isSuccessful())
                    if (response.body().getResult().equals("Attendance Marked as Present")) {
                        Log.d("TAG", "Attendance Marked as Present.");

                        LogModel log = new LogModel();
                        log.setRefId(model.getFeatureid());
                        log.setAcademicyear(academicyear);
                        log.setBranch(branch);
                        log.setAction("Attendance Marked as Present");
                        log.setUsername(model.getUsername());
                        log.setUsertype(model.getUsertype());
                        log.setTimestamp("");
                        log.setAssignaTo(name);
                        log.setPlatform(model.getPlatform());

                        ((TimeSheetActivity) context).insertLog(log);

                    } else {
                        Log.d("TAG", "Already Present or attendance has not been taken yet.");
                    }
            }

            @Override
            public void onFailure(Call<TimeSheetActivity.InsertedData> call, Throwable t) {
                // A failed request is only logged and is not retried.
                Log.d("TAG", "Failed to mark attendance");
            }
        });

    }

    /**
     * Holds one row's views. The play, pause, stop, edit, delete and log buttons, plus the
     * assigned-to layout and text, are set to GONE when the holder is created.
     */
    public class RunningTaskHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvStartDate, counter, tvAssignedby, tvAssignedTo, tvPlatform, statusLayout;
        ImageView play, pause, stop, edit, delete, log;
        LinearLayout layoutAssignedTo;

        public RunningTaskHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDescription = itemView.findViewById(R.id.tv_description);
            tvAssignedby = itemView.findViewById(R.id.tv_assignedby);
            tvAssignedby = itemView.findViewById(R.id.tv_assignedby);
            tvAssignedTo = itemView.findViewById(R.id.tv_assignedto);
            tvStartDate = itemView.findViewById(R.id.tv_addeddate);
            counter = itemView.findViewById(R.id.tv_counter);
            play = itemView.findViewById(R.id.btn_play);
            play.setVisibility(View.GONE);
            pause = itemView.findViewById(R.id.btn_pause);
            pause.setVisibility(View.GONE);
            stop = itemView.findViewById(R.id.btn_stop);
            stop.setVisibility(View.GONE);
            edit = itemView.findViewById(R.id.btn_edit);
            edit.setVisibility(View.GONE);
            delete = itemView.findViewById(R.id.btn_delete);
            delete.setVisibility(View.GONE);
            log = itemView.findViewById(R.id.btn_log);
            log.setVisibility(View.GONE);
            statusLayout = itemView.findViewById(R.id.layout_status);
            tvPlatform = itemView.findViewById(R.id.tv_platform);
            layoutAssignedTo = itemView.findViewById(R.id.layoutassignto);
            layoutAssignedTo.setVisibility(View.GONE);
            tvAssignedTo.setVisibility(View.GONE);
        }
    }
}
