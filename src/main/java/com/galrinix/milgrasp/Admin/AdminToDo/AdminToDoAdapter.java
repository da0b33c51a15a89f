/*
 * Shows an admin's pending to-do list in a RecyclerView with two row kinds: a plain task row, and
 * a row that carries a subtask under its parent task. Every action (complete, reopen, delete,
 * edit, nest, un-nest, move, renumber) opens a dialog, then posts to a REST endpoint through
 * Retrofit along with the session values read in the constructor. Most successful calls change
 * adminToDoDataList in place and then call loadJSON, which fetches the server's current lists and
 * refreshes this adapter and the completed list or dashboard count. Drag and drop only logs during
 * the move, and the serials are swapped on the server when the item is dropped.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminDashboard.AdminDashboardNewFragment;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * onItemMove comes from ItemTouchHelperAdapter. onItemDropped is a separate public method that
 * reads the same positions once the drag ends.
 */
public class AdminToDoAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    /**
     * getItemViewType returns these codes, and both onCreateViewHolder and onBindViewHolder switch
     * on them. TYPE_P marks a row with no subtask id and TYPE_C a row that has one.
     */
    public static final int TYPE_P = 0;
    public static final int TYPE_C = 1;

    /**
     * This is the live backing list, and every adapter position indexes into it. Other code
     * mutates it in place through remove, Collections.swap, and clear plus addAll, so the caller
     * that passed it in keeps seeing the same object.
     */
    private List<AdminToDoData> adminToDoDataList;
    private List<AdminToDoData> adminToDoDataListc;
    /**
     * The constructor assigns these the same list references as the live fields, not copies.
     * onItemDropped therefore reads exactly the data the adapter shows, including any later
     * in-place changes.
     */
    private List<AdminToDoData> adminToDoDataListOriginal;
    private List<AdminToDoData> adminToDoDataListcOriginal;
    Context context;

    String burl;
    RandomColors randomColors;

    /**
     * The constructor reads these session values once. Most requests send them, but changeSerialNo
     * sends none of them.
     */
    String branch;
    String academicyear;
    String username;
    String name;
    String department;
    String usertype;
    /**
     * loadJSON compares this with CommonFeature.dashboard to choose what to refresh, so it must
     * not be null.
     */
    String from;
    /**
     * Both spinner loaders replace this list when they report data, and nestTaskListDialog indexes
     * it by the spinner's selected position. Its entries must therefore line up with the spinner
     * entries position for position.
     */
    List<String> idList = new ArrayList<>();

    /**
     * nestTask, nestSubTask and removeFromNest reuse this one dialog. Each shows it before its
     * request and dismisses it in both the response and failure callbacks.
     */
    ProgressDialog progressDialog;


    /**
     * Reads the session values and creates the shared progress dialog once here, so later actions
     * do not read the local store again. The context is later cast to Activity to start the edit
     * screen, so it must be an Activity.
     */
    public AdminToDoAdapter(Context context,List<AdminToDoData> adminToDoDataList, List<AdminToDoData> adminToDoDataListc,String from ) {

        this.adminToDoDataList = adminToDoDataList;
        this.adminToDoDataListc = adminToDoDataListc;
        this.adminToDoDataListOriginal = adminToDoDataList;
        this.adminToDoDataListcOriginal = adminToDoDataListc;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        randomColors = new RandomColors();

        // Branch, academic year, username, name, department and user type all come from this local
        // session store. Every request except changeSerialNo sends them.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        name = userDataSQLite.getName();
        department = userDataSQLite.getDepartment();
        usertype = userDataSQLite.getUsertype();

        progressDialog = new ProgressDialog(context);

        this.from = from;

    }

    @Override
    public int getItemViewType(int position) {

        // A row counts as a child row only when it has a subtask id. For example, a task with
        // subtaskid "12" gets TYPE_C and the child layout, while a task with no subtask id gets
        // TYPE_P.
        if (!CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid())) {
            return TYPE_C;
        } else {
            return TYPE_P;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        View view;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder vh;


        // Any unknown view type falls back to the parent layout, which keeps the holder class in
        // step with the cast in onBindViewHolder.
        switch (viewType) {
            case TYPE_P:
                view = layoutInflater.inflate(R.layout.admin_todo_single_view, parent, false);
                vh = new ViewHolderP(view);
                break;
            case TYPE_C:
                view = layoutInflater.inflate(R.layout.admin_todo_single_view_child, parent, false);
                vh = new ViewHolderC(view);
                break;
            default:
                view = layoutInflater.inflate(R.layout.admin_todo_single_view, parent, false);
                vh = new ViewHolderP(view);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The switch reads the holder's own view type, not the data, so the cast always matches
        // the holder class built in onCreateViewHolder for that type.
        switch (holder.getItemViewType()) {

            case TYPE_C:
                final ViewHolderC ViewHolderC = (ViewHolderC) holder;
                configureViewHolderC(ViewHolderC, position);
                break;

            case TYPE_P:
            default:
                final ViewHolderP ViewHolderP = (ViewHolderP) holder;
                configureViewHolderP(ViewHolderP, position);
                break;
        }
    }

    /**
     * Binds a task row that has no subtask. Each listener captures the position value from bind
     * time, which is why removals below call notifyItemRangeChanged to rebind the rows that
     * shifted.
     */
    private void configureViewHolderP(final ViewHolderP vholder, final int position) {

        // getStatus must return a non-null value here, because equals is called on it. A status of
        // "1" draws the task struck through.
        AdminToDoData adminToDoData = adminToDoDataList.get(position);

        CommonValidation.getNonNullStringNA(adminToDoData.getId());
        String task = CommonValidation.getNonNullStringNA(adminToDoData.getTask());
        String date = CommonValidation.getNonNullStringNA(adminToDoData.getDatetime());

        vholder.tv_task.setText(task);
        vholder.tv_date.setText(date);

        // Both branches are needed because holders are recycled, as in the child binder below.
        if(adminToDoData.getStatus().equals("1"))
        {
            vholder.tv_task.setPaintFlags(vholder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else
        {
            vholder.tv_task.setPaintFlags(vholder.tv_task.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Passes false so that confirming completes the task itself through the completetodo
        // endpoint.
        vholder.ic_pending.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                confirmDialog(position, false);
            }
        });

        //Todo change serial number
        vholder.tv_serial.setText("(" +adminToDoData.getSerial()+")");

        // Opens the head serial dialog, which always sends "0" as the child flag to
        // changeSerialNo.
        vholder.tv_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSerialDialogHead(adminToDoData.getId(), position);
            }
        });

        // Edits start AdminToDoAdd with request code 51, so the hosting Activity receives the
        // result. "tod" comes from the bound text view, while "idd" is the task id taken from the
        // list at the captured position.
        vholder.ic_edit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "no");
                intent.putExtra("tod", vholder.tv_task.getText().toString());
                intent.putExtra("idd", adminToDoDataList.get(position).getId());

                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        // Passes false, so deleteToDo uses the deletetodo endpoint with the task id.
        vholder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                confirmDeleteDialog(position, false, adminToDoDataList.get(position).getId(), adminToDoDataList.get(position).getTask());
            }
        });


    }

    /**
     * Binds a row that holds a parent task and one of its subtasks. Consecutive rows of the same
     * task share a single visible header, and each subtask has its own edit, delete, complete and
     * serial controls.
     */
    private void configureViewHolderC(final ViewHolderC vholderc, final int position) {

        AdminToDoData adminToDoData = adminToDoDataList.get(position);


        // Row 0 always shows its header. Otherwise the header is hidden only when the row above is
        // also a child row with the same task id. For example, rows [task 5 plain, task 7 sub A,
        // task 7 sub B] show the header on the second row and hide it on the third.
        if (position == 0) {
            vholderc.rl_header_view.setVisibility(View.VISIBLE);
        } else if (!CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {

            if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                vholderc.rl_header_view.setVisibility(View.GONE);
            } else if (!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                vholderc.rl_header_view.setVisibility(View.VISIBLE);
            } else {
                vholderc.rl_header_view.setVisibility(View.GONE);
            }

        } else {
            // A plain task row above always starts a new header, even if its id matches.
            vholderc.rl_header_view.setVisibility(View.VISIBLE);
        }


        // The child layout shows both the parent's task text and date and the subtask's text and
        // date, so it reads both sets of fields from the same data object.
        String task = CommonValidation.getNonNullStringNA(adminToDoData.getTask());
        String date = CommonValidation.getNonNullStringNA(adminToDoData.getDatetime());

        String taskc = CommonValidation.getNonNullStringNA(adminToDoData.getSubtask());
        String datec = CommonValidation.getNonNullStringNA(adminToDoData.getSubdatime());

        vholderc.tv_task.setText(task);
        vholderc.tv_date.setText(date);
        if(adminToDoData.getStatus().equals("1"))
        {
            vholderc.tv_task.setPaintFlags(vholderc.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else
        {
            vholderc.tv_task.setPaintFlags(vholderc.tv_task.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        vholderc.tv_task_child.setText(taskc);
        vholderc.tv_date_child.setText(datec);
        // The subtask's strike-through follows its own substatus, so a subtask can be crossed out
        // while its parent is not, and the reverse. getSubstatus must not be null.
        if(adminToDoData.getSubstatus().equals("1"))
        {
            vholderc.tv_task_child.setPaintFlags(vholderc.tv_task_child.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else
        {
            vholderc.tv_task_child.setPaintFlags(vholderc.tv_task_child.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // Edits the parent task, using the same extras as the plain row with "mow" set to "no".
        vholderc.ic_edith.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "no");
                intent.putExtra("tod", vholderc.tv_task.getText().toString());
                intent.putExtra("idd", adminToDoDataList.get(position).getId());

                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        // Edits the subtask. "mow" is set to "sub", "toh" carries the parent's task text, and
        // "idd" is the subtask id rather than the task id.
        vholderc.ic_editc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "sub");
                intent.putExtra("tod", vholderc.tv_task_child.getText().toString());
                intent.putExtra("toh", adminToDoDataList.get(position).getTask());
                intent.putExtra("idd", adminToDoDataList.get(position).getSubtaskid());

                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        // Deletes the whole parent task by its task id through the non-subtask endpoint.
        vholderc.ic_deleteh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                confirmDeleteDialog(position, false, adminToDoDataList.get(position).getId(), adminToDoDataList.get(position).getTask());
            }
        });

        // Deletes only this subtask. The subtask id and text are passed with the flag true, which
        // makes deleteToDo use sub_deletetodo and then reload.
        vholderc.ic_deletec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                confirmDeleteDialog(position, true, adminToDoDataList.get(position).getSubtaskid(), adminToDoDataList.get(position).getSubtask());
            }
        });
        // The header's pending icon completes the parent task, and the child's icon completes only
        // the subtask. Only the flag passed to confirmDialog differs.
        vholderc.ic_pending_head.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                confirmDialog(position, false);
            }
        });

        vholderc.ic_pending_child.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                confirmDialog(position, true);
            }
        });

        //Todo change serial number
        vholderc.tv_serial_h.setText("(" +adminToDoData.getSerial()+")");
        vholderc.tv_serial_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSerialDialogHead(adminToDoData.getId(), position);
            }
        });

        // Shows the subtask's own serial, such as "(2)". Clicking it opens the child serial
        // dialog, which sends the subtask id with "1" as the child flag.
        vholderc.tv_serial_c.setText("(" +adminToDoData.getSubtaskserial()+")");
        vholderc.tv_serial_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSerialDialogChild(adminToDoData.getSubtaskid(), position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // This count comes straight from the live list, so each local remove must be paired with
        // notifyItemRemoved to keep RecyclerView consistent.
        return adminToDoDataList.size();
    }

    /**
     * Logs the drag positions and returns true without reordering anything. The list changes only
     * when onItemDropped's server call succeeds.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        Log.d("div old", "" + fromPosition);
        Log.d("div new", "" + toPosition);
        Log.d("div old id", "" + adminToDoDataList.get(fromPosition).getId());
        Log.d("div new id", "" + adminToDoDataList.get(toPosition).getId());

        return true;
    }

    /**
     * Swaps the serials of the dragged row and the drop target on the server. When the dragged row
     * is a child row, subtask ids and subtask serials are used; otherwise task ids and task
     * serials are used.
     */
    public void onItemDropped(int fromPosition, int toPosition) {

        // Both log lines read the same list, because the original field and the live field refer
        // to one object.
        for (int i = 0; i < adminToDoDataListOriginal.size(); i++) {
            Log.d("list this " + i, adminToDoDataListOriginal.get(i).getId());
            Log.d("list original" + i, adminToDoDataListOriginal.get(i).getId());
        }

        Log.d("drp div old", "" + fromPosition);
        Log.d("drp div new", "" + toPosition);
        Log.d("drp div old id", "" + adminToDoDataListOriginal.get(fromPosition).getId());
        Log.d("drp div new id", "" + adminToDoDataListOriginal.get(toPosition).getId());
        Log.d("drp div old serial", "" + adminToDoDataListOriginal.get(fromPosition).getSerial());
        Log.d("drp div new serial", "" + adminToDoDataListOriginal.get(toPosition).getSerial());

        // Child status is decided by comparing task ids with the row above. For example, if
        // position 3 has the same id as position 2, dropping from 3 sends the subtask ids and
        // subtask serials of rows 3 and the target.
        if (isItemChild(fromPosition)) {
            serializeSubtaskToDo(fromPosition, toPosition, adminToDoDataListOriginal.get(fromPosition).getSubtaskid(), adminToDoDataListOriginal.get(toPosition).getSubtaskid(),
                    adminToDoDataListOriginal.get(fromPosition).getSubtaskserial(), adminToDoDataListOriginal.get(toPosition).getSubtaskserial());
        } else {
            serializeToDo(fromPosition, toPosition, adminToDoDataListOriginal.get(fromPosition).getId(), adminToDoDataListOriginal.get(toPosition).getId(),
                    adminToDoDataListOriginal.get(fromPosition).getSerial(), adminToDoDataListOriginal.get(toPosition).getSerial());
        }
    }

    /**
     * Asks before moving a task or a subtask to the completed list. isSubtask chooses which text
     * is shown and which endpoint addToComplete calls.
     */
    public void confirmDialog(final int position, final boolean isSubtask) {

        AdminToDoData adminToDoData = adminToDoDataList.get(position);

        String task;
        task = isSubtask ? adminToDoData.getSubtask() : adminToDoData.getTask();

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.mipmap.milgrasplogo);
        // The dialog is not cancelable, so only Yes or No can close it.
        builder.setCancelable(false)
                .setMessage("Are you sure to move this task to completed list !" + "\n\nTask : \n" + task)
                .setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {

                // The task id is always passed. addToComplete separately sends the same row's
                // subtask id, so for a subtask the server receives both.
                addToComplete(adminToDoDataList.get(position).getId(), position, isSubtask);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
                // Rebinds this one row from its unchanged data after declining.
                notifyItemChanged(position);
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();


    }

    /**
     * Asks before moving a completed task back to pending. isChild selects the subtask endpoint in
     * inprocessToDo.
     */
    public void confirmDialogCompleted(final int position,final boolean isChild) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.mipmap.milgrasplogo);

        builder.setCancelable(false)
                .setMessage("Are you sure to move this task to Pending list !")
                .setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                inprocessToDo(position,adminToDoDataList.get(position).getId(),isChild);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                notifyItemChanged(position);
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

    //Todo Move completed to ongoing
    private void inprocessToDo(final int position, String idd,boolean isChild) {

        // This ProgressBar is created only in code and is not added to any layout in this method.
        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;

        String endPoint = "inprocesstodo";

        // Child rows use the subtask variant of the endpoint. For example, isChild true posts to
        // subtaskinprocesstodo/ instead of inprocesstodo/.
        if(isChild){
            endPoint = "subtaskinprocesstodo";
        }

        url = AppConfig.rest_api_common + endPoint  +"/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Sends the task id together with the subtask id read from the same position, which must
        // still point at the intended row when this runs.
        call = adminToDoApiInterface.inprocessToDo(AppConfig.requestfrom,idd,adminToDoDataList.get(position)
                .getSubtaskid(),branch,academicyear,AppConfig.Android,name,department,username,usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    boolean error = response.body().getError();


                    if (error) {

                        CommonToast.somethingWentWrong(context);
                    } else {
                        Toast.makeText(context, "Task successfully moved to Pending List", Toast.LENGTH_SHORT).show();

                        // Removes the row locally, then rebinds every row after it so their
                        // listeners capture the new positions. loadJSON then replaces the list
                        // with the server's copy.
                        adminToDoDataList .remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, adminToDoDataList.size());

                        loadJSON();

                    }

                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                // Log.d rejects a null message, so the message is turned into a string first.
                Log.d("Error", "" + t.getMessage());
                p.setVisibility(View.GONE);

                // Only timeouts get the slow-connection notice. Other failures are just logged
                // here.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Opens the action menu for a row. When the row has a subtask id, every action works on the
     * subtask's id, text and status; otherwise it works on the task's.
     */
    public void leftSwipeDialog(final int position) {


        String id;
        String task;
        String status;
        boolean isChild = false;

        if (CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid())) {

            id = adminToDoDataList.get(position).getId();
            task = adminToDoDataList.get(position).getTask();
            status = adminToDoDataList.get(position).getStatus();

        } else {
            isChild = true;
            id = adminToDoDataList.get(position).getSubtaskid();
            task = adminToDoDataList.get(position).getSubtask();
            status = adminToDoDataList.get(position).getSubstatus();

        }

        // The dialog layout is inflated with a null parent because an AlertDialog hosts it, not
        // the list.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.todo_nest_dialog, null);

        ImageView ic_edit = dialogView.findViewById(R.id.ic_edit);
        ImageView ic_delete = dialogView.findViewById(R.id.ic_delete);
        ImageView ic_move = dialogView.findViewById(R.id.ic_move);
        ImageView ic_nest = dialogView.findViewById(R.id.ic_nest);
        ImageView ic_nest_remove = dialogView.findViewById(R.id.ic_nest_remove);
        ImageView ic_serialize = dialogView.findViewById(R.id.ic_serialize);

        ic_edit.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        ic_delete.setColorFilter(ContextCompat.getColor(context, R.color.red));
        ic_move.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        ic_nest.setColorFilter(ContextCompat.getColor(context, R.color.green));
        ic_nest_remove.setColorFilter(ContextCompat.getColor(context, R.color.red));
        ic_serialize.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryy));

        TextView tv_task = dialogView.findViewById(R.id.tv_task);
        tv_task.setText(task);

        LinearLayout ll_edit = dialogView.findViewById(R.id.ll_edit);
        LinearLayout ll_delete = dialogView.findViewById(R.id.ll_delete);
        LinearLayout ll_move = dialogView.findViewById(R.id.ll_move);
        LinearLayout ll_nest = dialogView.findViewById(R.id.ll_nest);
        LinearLayout ll_nest_remove = dialogView.findViewById(R.id.ll_nest_remove);
        LinearLayout ll_serialize = dialogView.findViewById(R.id.ll_serialize);

        // Only child rows offer removal from the nest.
        if (isChild) {
            ll_nest_remove.setVisibility(View.VISIBLE);
        } else {
            ll_nest_remove.setVisibility(View.GONE);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(dialogView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();
                    }
                });
        builder.setTitle("Select one");
        builder.setIcon(R.mipmap.milgrasplogo);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // isChild is reassigned after its declaration, so an anonymous listener cannot capture it.
        // This copy carries its value into the listeners.
        boolean finalIsChild1 = isChild;
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                editDialog(position, finalIsChild1);
                alertDialog.dismiss();
            }
        });

        String finalId1 = id;
        String finalTask1 = task;
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                confirmDeleteDialog(position, finalIsChild1, finalId1, finalTask1);
                alertDialog.dismiss();
            }
        });

        String finalId = id;
        String finalStatus = status;
        ll_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closes the menu right after opening the next dialog, so only the chosen action's
                // dialog stays on screen.
                moveTaskListDialog(finalId, finalStatus, finalIsChild1, position);
                alertDialog.dismiss();
            }
        });

        ll_nest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same isChild flag decides between nestSubTask and nestTask once a target
                // task is chosen.
                nestTaskListDialog(finalId, finalStatus, finalIsChild1, position);
                alertDialog.dismiss();
            }
        });

        String finalStatus1 = status;
        ll_nest_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Sends the subtask id and its current status to the addtotask endpoint.
                removeFromNest(finalId1, finalStatus1);
                alertDialog.dismiss();
            }
        });

        ll_serialize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For a child row, finalId1 is the subtask id, and changeSerialDialog marks it as
                // a child through isItemChildForChild.
                changeSerialDialog(finalId1, position);
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Starts AdminToDoAdd for the task or the subtask with the same extras the row edit icons use.
     * Here the text comes from the data object rather than from a text view.
     */
    public void editDialog(int position, boolean isChild) {

        if (isChild) {
            Intent intent = new Intent(context, AdminToDoAdd.class);
            intent.putExtra("mod", "edit");
            intent.putExtra("mow", "sub");
            intent.putExtra("tod", adminToDoDataList.get(position).getSubtask());
            intent.putExtra("toh", adminToDoDataList.get(position).getTask());
            intent.putExtra("idd", adminToDoDataList.get(position).getSubtaskid());

            ((Activity) context).startActivityForResult(intent, 51);
        } else {
            Intent intent = new Intent(context, AdminToDoAdd.class);
            intent.putExtra("mod", "edit");
            intent.putExtra("mow", "no");
            intent.putExtra("tod", adminToDoDataList.get(position).getTask());
            intent.putExtra("idd", adminToDoDataList.get(position).getId());

            ((Activity) context).startActivityForResult(intent, 51);
        }

    }

    /**
     * The dialog keeps the default cancelable setting, so Back or a tap outside closes it without
     * deleting. The caller supplies both idd and the displayed text.
     */
    public void confirmDeleteDialog(final int position, final boolean isSubtask, final String idd, String task) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this task !" + "\n\nTask : \n" + task)
                .setTitle("Confirmation");

        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                // isSubtask decides the endpoint and whether the list is reloaded afterwards.
                deleteToDo(idd, position, isSubtask);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {

                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();

        alertDialog.show();

    }

    //Todo for inserting to completed
    private void addToComplete(String idd, final int position, boolean isChild) {

        // As in inprocessToDo, this ProgressBar is not attached to any view.
        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;
        String endPoint = "completetodo";

        // Subtasks post to subtaskcompletetodo/, and tasks post to completetodo/.
        if (isChild) {
            endPoint = "subtaskcompletetodo";
        }

        url = AppConfig.rest_api_common + endPoint   + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Sends the task id and the subtask id of the row at the given position. For a plain task
        // row, that subtask id is whatever the data holds, usually empty.
        call = adminToDoApiInterface.markCompleteToDo(AppConfig.requestfrom, idd, adminToDoDataList.get(position).getSubtaskid()
                , branch, academicyear, AppConfig.Android, name, department, username, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    // A successful HTTP response can still report an error flag, and that case
                    // only logs and keeps the row.
                    boolean error = response.body().getError();


                    if (error) {

                        Log.d("Spinnner", "");
                    } else {
                        Toast.makeText(context, "Task successfully moved to Completed List", Toast.LENGTH_SHORT).show();

                        // Removes the row locally, then refetches both lists so the completed side
                        // shows the moved task.
                        adminToDoDataList .remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, adminToDoDataList.size());

                        loadJSON();
                    }

                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                // Any failure shows the generic message, and a timeout also shows the
                // slow-connection notice.
                CommonToast.somethingWentWrong(context);
                p.setVisibility(View.GONE);


                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    //Todo delete
    private void deleteToDo(String idd, final int position, boolean isSubtask) {

        // Selects the endpoint before the URL is built. For example, a subtask delete goes to
        // sub_deletetodo/.
        String newUrl = "deletetodo";

        if (isSubtask) {
            newUrl = "sub_deletetodo";
        }

        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;
        url = AppConfig.rest_api_common + newUrl + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Only the id and session values are sent. The subtask flag affects only the URL.
        call = adminToDoApiInterface.deleteToDo(AppConfig.requestfrom, idd, branch, academicyear, AppConfig.Android, name, department, username, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    String status = response.body().getResult();
                    boolean error = response.body().getError();


                    if (error) {

                        Log.d("Spinnner", "" + status);
                    } else {
                        Toast.makeText(context, "ToDo Successfully Deleted !", Toast.LENGTH_SHORT).show();

                        // The row is removed locally in both cases. Only a subtask delete also
                        // calls loadJSON to refresh the server state.
                        adminToDoDataList .remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position, adminToDoDataList.size());

                        if (isSubtask) {
                            loadJSON();
                        }


                    }

                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                p.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    // Swaps the serials of two tasks on the server
    private void serializeToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {

        // As elsewhere, this ProgressBar is only shown and hidden and is never added to a layout.
        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;

        Log.d("serailize", "fromid :" + fromid + " to id : " + toid + " froms : " + fromserial + " tos : " + toserial);

        url = AppConfig.rest_api_common + "todoserialize2/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Sends both ids and both current serials so the server can exchange them.
        call = adminToDoApiInterface.serializeToDo(AppConfig.requestfrom, fromid, toid, fromserial, toserial, branch, academicyear,
                AppConfig.Android, name, department, username, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                // Only the HTTP status is checked; the body's error flag is not read.
                if (response.isSuccessful()) {

                    // The serial values stay with their positions while the items trade places.
                    // For example, with row 2 serial "3" and row 5 serial "6", row 2 ends up
                    // holding the former row-5 item with serial "3", and row 5 holds the former
                    // row-2 item with serial "6".
                    String fromSerialOld = adminToDoDataList.get(fromposition).getSerial();
                    adminToDoDataList.get(fromposition).setSerial(adminToDoDataList.get(toposition).getSerial());
                    adminToDoDataList.get(toposition).setSerial(fromSerialOld);
                    Collections.swap(adminToDoDataList, fromposition, toposition);
                    // Two rows change at once, so the whole list is redrawn.
                    notifyDataSetChanged();


                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                p.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Sets a serial directly on the server. ischild is "1" for a subtask id and "0" for a task id,
     * and no session values are sent.
     */
    private void changeSerialNo(final String serial, final String ischild, String id) {


        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;

        url = AppConfig.rest_api_common + "changeSerial/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        call = adminToDoApiInterface.changeSerial(AppConfig.requestfrom, serial, ischild, id);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                if (response.isSuccessful()) {


                    // The server owns the numbering, so success refetches the lists instead of
                    // editing local serials.
                    loadJSON();

                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                p.setVisibility(View.GONE);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }
    // Swaps the serials of two subtasks on the server
    private void serializeSubtaskToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {

        String url;

        Log.d("serailize", "fromid :" + fromid + " to id : " + toid + " froms : " + fromserial + " tos : " + toserial);

        url = AppConfig.rest_api_common + "todosubtaskserialize/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        call = adminToDoApiInterface.serializeToDo(AppConfig.requestfrom, fromid, toid, fromserial, toserial, branch, academicyear,
                AppConfig.Android, name, department, username, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                // After the local update, loadJSON replaces the list with the server's order and
                // serials.
                if (response.isSuccessful()) {

                    adminToDoDataList.get(fromposition).setSerial(adminToDoDataList.get(toposition).getSerial());
                    adminToDoDataList.get(toposition).setSerial(adminToDoDataList.get(fromposition).getSerial());
                    notifyDataSetChanged();


                    loadJSON();
                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }


    /**
     * Lets the user pick a task to nest this item under. The spinner fills asynchronously, and its
     * selected position is later looked up in idList to get the target id.
     */
    public void nestTaskListDialog(final String id, final String status,final boolean isTask,int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.todo_nested_task_dialog, null);

        Spinner spinner = view.findViewById(R.id.sp_tasks);
        Button btn_submit = view.findViewById(R.id.btn_submit);

        // The button labelled Cancel is the positive button, and it only dismisses the dialog.
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Nest")
                .setView(view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });


        // builder.show both creates and shows the dialog and returns it, so the submit listener
        // can dismiss it.
        AlertDialog alertDialogs = builder.show();


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "Select Task" entry counts as no choice.
                if (spinner.getSelectedItem().equals("Select Task")) {
                    Toast.makeText(context, "Please select at least one task !", Toast.LENGTH_SHORT).show();
                } else {


                    // The spinner position indexes idList directly. For example, selecting entry 2
                    // nests the item under idList.get(2).
                    String combineId = idList.get(spinner.getSelectedItemPosition());
                    // isTask receives the row's child flag. True calls addnestedtosubtask, and
                    // false calls addtosubtask.
                    if (isTask) {
                        nestSubTask(id, combineId, status);
                    }else{
                        nestTask(id, combineId, status);
                    }


                    alertDialogs.dismiss();
                }
            }
        });

        CommonSpinner commonSpinnerDataBindors = new CommonSpinner(context);
        // The loader receives the current row's task id along with the session filters. Its
        // callback swaps in the id list only when data arrived.
        commonSpinnerDataBindors.getToDoTasks(spinner, "", "", branch, academicyear
                , username, adminToDoDataList.get(position).getId(), new OnToDoResponseListener() {
                        @Override
                        public void onToDoResponseListener(Boolean isDataReceived, List<String> tasks) {

                            if (isDataReceived) {
                                idList = tasks;
                               }

                             }
                          });

    }

    /**
     * Moves an item by swapping its serial with another row's. The spinner's selected position is
     * used as an index into adminToDoDataList, so the move loader must build its entries in list
     * order.
     */
    public void moveTaskListDialog(final String id, final String status, final boolean isTask, final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.todo_nested_task_dialog, null);

        final Spinner spinner = view.findViewById(R.id.sp_tasks);
        Button btn_submit = view.findViewById(R.id.btn_submit);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Move")
                .setView(view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });


        AlertDialog alertDialogs = builder.show();


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (spinner.getSelectedItem().equals("Select Task")) {
                    Toast.makeText(context, "Please select at least one task !", Toast.LENGTH_SHORT).show();
                } else {


                    // The spinner position is used as the list position of the target row. For
                    // example, entry 4 swaps with adminToDoDataList.get(4).
                    int moveToPosition = spinner.getSelectedItemPosition();
                    // Child rows exchange subtask ids and subtask serials, while other rows
                    // exchange task ids and task serials. This matches the choice made in
                    // onItemDropped.
                    if(isItemChild(position)){
                        serializeSubtaskToDo(position, moveToPosition,adminToDoDataList.get(position).getSubtaskid(),adminToDoDataList.get(moveToPosition).getSubtaskid(),
                                adminToDoDataList.get(position).getSubtaskserial(), adminToDoDataList.get(moveToPosition).getSubtaskserial());
                    }else{
                        serializeToDo(position, moveToPosition,adminToDoDataList.get(position).getId(),adminToDoDataList.get(moveToPosition).getId(),
                                adminToDoDataList.get(position).getSerial(), adminToDoDataList.get(moveToPosition).getSerial());
                    }


                    alertDialogs.dismiss();
                }
            }
        });

        CommonSpinner commonSpinnerDataBindors = new CommonSpinner(context);
        // The current list is passed in so the loader can build the move choices from the rows on
        // screen.
        commonSpinnerDataBindors.getToDoTasksForMove(adminToDoDataList,spinner, "", "", branch, academicyear
                , username, adminToDoDataList.get(position).getId(), new OnToDoResponseListener() {
                    @Override
                    public void onToDoResponseListener(Boolean isDataReceived, List<String> tasks) {

                        if (isDataReceived) {
                            idList = tasks;
                        }

                    }
                });

    }

    /**
     * Asks for a new serial. The child flag comes from isItemChildForChild on the row, and idd
     * must be the matching task or subtask id.
     */
    public void changeSerialDialog(final String idd,final int position) {


        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.todo_serialize_dialog, null);

        EditText et_serial = view.findViewById(R.id.et_serial);

        Button btn_submit = view.findViewById(R.id.btn_submit);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });


        // Create the AlertDialog instance
        AlertDialog alertDialog = builder.show();

        // Set a click listener for the submit button
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // An empty field shows a prompt. Input that is not all digits, such as "1a",
                // matches neither branch, so nothing is sent and the dialog stays open.
                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isDigitsOnly(et_serial.getText())) {

                    String serial = et_serial.getText().toString();
                    // Converts the row's child status into the "1" or "0" flag the server expects.
                    String isItemChild = isItemChildForChild(position) ? "1" : "0";


                    changeSerialNo(serial, isItemChild, idd);


                    alertDialog.dismiss();

                }
            }
        });
    }

    /**
     * The same serial dialog, but the child flag is fixed at "0", so idd must be a task id.
     */
    public void changeSerialDialogHead(final String idd,final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.todo_serialize_dialog, null);

        EditText et_serial = view.findViewById(R.id.et_serial);

        Button btn_submit = view.findViewById(R.id.btn_submit);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });


        // Create the AlertDialog instance
        AlertDialog alertDialog = builder.show();

        // Set a click listener for the submit button
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isDigitsOnly(et_serial.getText())) {

                    String serial = et_serial.getText().toString();
                    // Header serial changes never depend on the row position.
                    String isItemChild = "0";

                    changeSerialNo(serial, isItemChild, idd);


                    alertDialog.dismiss();

                }
            }
        });
    }

    /**
     * The same serial dialog with the child flag fixed at "1", so idd must be a subtask id.
     */
    public void changeSerialDialogChild(final String idd,final int position) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.todo_serialize_dialog, null);

        EditText et_serial = view.findViewById(R.id.et_serial);

        Button btn_submit = view.findViewById(R.id.btn_submit);

        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(view)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {

                        dialog.dismiss();

                    }
                });


        // Create the AlertDialog instance
        AlertDialog alertDialog = builder.show();

        // Set a click listener for the submit button
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isDigitsOnly(et_serial.getText())) {

                    String serial = et_serial.getText().toString();
                    String isItemChild = "1";

                    changeSerialNo(serial, isItemChild, idd);


                    alertDialog.dismiss();

                }
            }
        });
    }
    //Nest
    private void nestTask(String idd, String combineId, String prevStatus) {

        // Shows the shared progress dialog, which both callbacks dismiss.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url;

        // Nesting a plain task under another task posts to addtosubtask/.
        String endPoint = "addtosubtask";


        url = AppConfig.rest_api_common + endPoint   + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Sends the item id, the chosen target id, and the item's status before the move, followed
        // by the session values.
        call = adminToDoApiInterface.nestTask(AppConfig.requestfrom, idd, combineId, prevStatus, username, branch, academicyear
                , AppConfig.Android, name, department, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    String status = response.body().getResult();
                    boolean error = response.body().getError();


                    if (error) {

                        Log.d("Spinnner", "" + status);
                    } else {
                        Toast.makeText(context, "ToDo Successfully Added !", Toast.LENGTH_SHORT).show();
                        // Redraws the current list, then refetches it so the moved item appears
                        // under its new parent.
                        notifyDataSetChanged();

                        loadJSON();

                    }

                } else {

                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    //Nest
    private void nestSubTask(String idd, String combineId, String prevStatus) {

        // Posts to addnestedtosubtask/ with the same interface method and arguments as nestTask.
        // Only the endpoint differs.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url;

        String endPoint = "addnestedtosubtask";


        url = AppConfig.rest_api_common + endPoint   + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        call = adminToDoApiInterface.nestTask(AppConfig.requestfrom, idd, combineId, prevStatus, username, branch, academicyear
                , AppConfig.Android, name, department, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    String status = response.body().getResult();
                    boolean error = response.body().getError();


                    if (error) {

                        Log.d("Spinnner", "" + status);
                    } else {
                        Toast.makeText(context, "ToDo Successfully Added !", Toast.LENGTH_SHORT).show();
                        notifyDataSetChanged();

                        loadJSON();

                    }

                } else {

                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                // Unlike nestTask, this failure path also shows the generic error message.
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }

    /**
     * Takes a subtask out of its parent. It sends the subtask id and its status to addtotask/,
     * then reloads on success.
     */
    private void removeFromNest(String idd, String prevStatus) {

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url;

        String endPoint = "addtotask";


        url = AppConfig.rest_api_common + endPoint   + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        call = adminToDoApiInterface.removeFromNest(AppConfig.requestfrom, branch, academicyear
                , idd, "", prevStatus, username, AppConfig.Android, name, department, usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {

                    String status = response.body().getResult();
                    boolean error = response.body().getError();


                    if (error) {

                        Log.d("Spinnner", "" + status);
                    } else {
                        Toast.makeText(context, "ToDo Successfully removed from nested task !", Toast.LENGTH_SHORT).show();

                        // The list is not changed locally. The row's new place comes entirely from
                        // the server's copy.
                        loadJSON();

                    }

                } else {

                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });
    }
    /**
     * A row counts as a child when its task id matches the row above. Rows of one parent are
     * expected to be adjacent, for example ids [7, 7, 9] give false, true, false. Row 0 always
     * returns false, since it has no row above.
     */
    public boolean isItemChild(int position) {
        if (position == 0)
            return false;
        else if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
            return true;
        } else if (!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
            return false;
        } else if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {
            return false;
        }

        return false;
    }

    /**
     * Unlike isItemChild, a row with its own subtask id always counts as a child. For example, a
     * row at position 0 with subtask id "4" returns true. A row without a subtask id falls back to
     * comparing its task id with the row above.
     */
    public boolean isItemChildForChild(int position) {
        if (CommonValidation.isNotNull(adminToDoDataList.get(position).getSubtaskid()))
            return true;
        else if (position == 0 && CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid()))
            return false;
        else if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
            return true;
        } else if (!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
            return false;
        } else if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {
            return false;
        }

        return false;
    }

    /**
     * Fetches the pending and completed lists and updates whatever shows them. Most successful
     * actions above call this afterwards.
     */
    public void loadJSON() {

        final ProgressBar p = new ProgressBar(context);

        p.setVisibility(View.VISIBLE);

        String url;

        String endPoint = "bindtodolist";

        // bindtodolist/ returns both lists in one response, each with its own error flag.
        url = AppConfig.rest_api_common + endPoint  + "/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);

        AdminToDoApiInterface adminToDoApiInterface = retrofit.create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call;

        // Only the branch, academic year and username select the data.
        call = adminToDoApiInterface.getToDo(AppConfig.requestfrom, branch, academicyear, username);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {

                p.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    boolean completedError = response.body().getCompleteerror();

                    // The pending rows are replaced in place only when the server reports no
                    // pending error and at least one row. An empty pending list leaves the current
                    // rows showing.
                    if (!response.body().getPendingerror()) {
                        List<AdminToDoData> toDoData = response.body().getOngoingtodo();

                        if (!toDoData.isEmpty()) {
                            Log.d("data in adapterPending", "Number of data received: " + toDoData.size());
                            // clear and addAll keep the same list object, so the original field
                            // and the caller's reference stay in sync.
                            adminToDoDataList.clear();
                            adminToDoDataList.addAll(toDoData);
                            notifyDataSetChanged();
                        }


                    }

                    if (!completedError) {
                        List<AdminToDoData> toDoData = response.body().getCompletedtodo();

                        // Outside the dashboard, the completed list is passed to AdminToDo's
                        // static reload methods. On the dashboard, a new AdminDashboardNewFragment
                        // instance is asked to update its pending count instead.
                        if (!from.equals(CommonFeature.dashboard)) {

                            AdminToDo.reloadCompletedList(toDoData); // Reload the list with changes
                            AdminToDo.pendingRemoved();

                        } else {
                            AdminDashboardNewFragment adminDashboardNewFragment = new AdminDashboardNewFragment();
                            adminDashboardNewFragment.changeCountPending();
                        }

                    }

                } else {
                    CommonToast.somethingWentWrong(context);

                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                p.setVisibility(View.GONE);
                Log.d("Error", "" + t.getMessage());
                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });


    }

    @Override
    public long getItemId(int position) {
        // Each item's id is its position, so ids change as rows are removed or swapped.
        return position;
    }

    /**
     * Holds the views of a plain task row, found once when the holder is created so rebinding only
     * sets their contents.
     */
    public class ViewHolderP extends RecyclerView.ViewHolder {


        TextView tv_task, tv_date;
        ImageView ic_pending, ic_edit, ic_delete;

        TextView tv_serial;

        public ViewHolderP(View itemView) {
            super(itemView);

            tv_task = (TextView) itemView.findViewById(R.id.tv_task);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            ic_pending = (ImageView) itemView.findViewById(R.id.ic_pending);
            ic_edit = (ImageView) itemView.findViewById(R.id.ic_edit);
            ic_delete = (ImageView) itemView.findViewById(R.id.ic_delete);
            tv_serial = (TextView) itemView.findViewById(R.id.tv_serial);

        }
    }

    /**
     * Holds the views of a child row. The header group (parent text, date, serial and icons) is
     * separate from the subtask's own text, date, serial and icons.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {

        /**
         * configureViewHolderC shows or hides this parent header so that consecutive subtasks of
         * one task share a single header.
         */
        RelativeLayout rl_header_view;
        ImageView ic_pending_head;
        TextView tv_task, tv_date;

        ImageView ic_edith, ic_deleteh;

        ImageView ic_pending_child;
        TextView tv_task_child, tv_date_child;

        ImageView ic_editc, ic_deletec;
        TextView tv_serial_h,tv_serial_c;

        public ViewHolderC(View itemView) {
            super(itemView);

            rl_header_view = (RelativeLayout) itemView.findViewById(R.id.rl_header_view);
            ic_pending_head = (ImageView) itemView.findViewById(R.id.ic_pending_head);
            tv_task = (TextView) itemView.findViewById(R.id.tv_task);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            ic_edith = (ImageView) itemView.findViewById(R.id.ic_edith);
            ic_deleteh = (ImageView) itemView.findViewById(R.id.ic_deleteh);

            ic_pending_child = (ImageView) itemView.findViewById(R.id.ic_pending_child);
            tv_task_child = (TextView) itemView.findViewById(R.id.tv_task_child);
            tv_date_child = (TextView) itemView.findViewById(R.id.tv_date_child);

            ic_editc = (ImageView) itemView.findViewById(R.id.ic_editc);
            ic_deletec = (ImageView) itemView.findViewById(R.id.ic_deletec);

            tv_serial_h = (TextView) itemView.findViewById(R.id.tv_serial_h);
            tv_serial_c = (TextView) itemView.findViewById(R.id.tv_serial_c);

        }
    }


}
