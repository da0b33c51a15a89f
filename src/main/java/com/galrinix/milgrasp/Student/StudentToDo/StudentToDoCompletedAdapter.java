/*
 * Shows a student's completed to-do items in a RecyclerView and lets the user move them back to
 * pending, delete them, edit them, or reorder them by dragging. Each list entry becomes one of two
 * row types: a plain task when it has no subtask id, or a row pairing a task with one of its
 * subtasks. Confirmation dialogs call Retrofit REST endpoints, and successful responses update the
 * shared list in place. A successful move back to pending or a reorder then calls loadJSON, which
 * refetches both lists, refills this adapter and passes pending data to StudentToDo's static
 * methods. The binding code casts the Context to StudentToDo, and the edit actions cast it to
 * Activity, so the adapter must be built with that activity.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements ItemTouchHelperAdapter so that drag gestures reach onItemMove, which reorders the
 * backing list and reports the new order to the server.
 */
public class StudentToDoCompletedAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * Backing list for every row position; it is the caller's own list object, so the removals,
     * swaps and clear-and-refill done here also change it for the caller.
     */
    private List<AdminToDoDataStudent> adminToDoDataList;
    private List<AdminToDoDataStudent> adminToDoDataListp;
    /**
     * View-type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    public static final int TYPE_P = 0;
    public static final int TYPE_C = 1;
    Context context;
    String burl;
    String username, branch, academicyear;
    RandomColors  randomColors;
    /**
     * Reads the subdomain and the logged-in user's branch, academic year and username once, from
     * the session store; loadJSON sends these three values on every refresh.
     */
    public StudentToDoCompletedAdapter(Context c, List<AdminToDoDataStudent> adminToDoData, List<AdminToDoDataStudent> adminToDoDatap) {
        adminToDoDataList = adminToDoData;
        adminToDoDataListp = adminToDoDatap;
        context = c;
        burl = CommonSubdomain.getSubdomain(c);
        randomColors = new RandomColors();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
    }
    /**
     * An entry whose subtask id CommonValidation.isNull reports as empty is a top-level task
     * (TYPE_P); any other entry is a task-plus-subtask row (TYPE_C).
     */
    @Override
    public int getItemViewType(int position) {
        if (CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid())) {
            return TYPE_P;
        } else {
            return TYPE_C;
        }
    }
    public class ViewHolderP extends RecyclerView.ViewHolder {
        TextView tv_task, tv_date;
        ImageView ic_completed, ic_edit, ic_delete;
        public ViewHolderP(final View itemView) {
            super(itemView);
            tv_task = itemView.findViewById(R.id.tv_task);
            tv_date = itemView.findViewById(R.id.tv_date);
            ic_completed = itemView.findViewById(R.id.ic_completed);
            ic_edit = itemView.findViewById(R.id.ic_edit);
            ic_delete = itemView.findViewById(R.id.ic_delete);

        }
    }

    public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView tv_task, tv_date, tv_task_child, tv_date_child;
        ImageView ic_completed_head, ic_edith, ic_deleteh, ic_completed_child, ic_editc, ic_deletec;
        RelativeLayout rl_header_view;
        public ViewHolderC(final View itemView) {
            super(itemView);
            rl_header_view = itemView.findViewById(R.id.rl_header_view);
            ic_completed_head = itemView.findViewById(R.id.ic_completed_head);
            tv_task = itemView.findViewById(R.id.tv_task);
            tv_date = itemView.findViewById(R.id.tv_date);
            ic_edith = itemView.findViewById(R.id.ic_edith);
            ic_deleteh = itemView.findViewById(R.id.ic_deleteh);
            ic_completed_child = itemView.findViewById(R.id.ic_completed_child);
            tv_task_child = itemView.findViewById(R.id.tv_task_child);
            tv_date_child = itemView.findViewById(R.id.tv_date_child);
            ic_editc = itemView.findViewById(R.id.ic_editc);
            ic_deletec = itemView.findViewById(R.id.ic_deletec);
        }
    }

    /**
     * Inflates the layout for the view type; an unknown type falls back to the plain-task layout
     * and holder, matching the fallback in onBindViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v;
        switch(viewType){
            case TYPE_P:
                v = layoutInflater.inflate(R.layout.admin_todo_completed_single_view, parent, false);
                viewHolder = new ViewHolderP(v);
                break;
            case TYPE_C:
                v = layoutInflater.inflate(R.layout.admin_todo_completed_single_view_child, parent, false);
                viewHolder = new ViewHolderC(v);
                break;
            default:
                v = layoutInflater.inflate(R.layout.admin_todo_completed_single_view, parent, false);
                viewHolder = new ViewHolderP(v);
                break;
        }
        return viewHolder;
    }

    /**
     * Dispatches on the holder's own view type, so the cast always matches the holder that
     * onCreateViewHolder made for that type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case TYPE_P:
                configureViewHolderP((ViewHolderP) holder, position);
                break;
            case TYPE_C:
                configureViewHolderC((ViewHolderC) holder, position);
                break;
            default:
                configureViewHolderP((ViewHolderP) holder, position);
                break;
        }
    }

    /**
     * Fills a plain-task row and wires its complete, edit and delete icons to this row's position,
     * which the click listeners capture.
     */
    private void configureViewHolderP(final ViewHolderP holder, final int position) {
        AdminToDoDataStudent adminToDoData = adminToDoDataList.get(position);
        final String id = adminToDoData.getId();
        String str_task = adminToDoData.getTask();
        String str_date = adminToDoData.getDatetime();
        // Missing task text or date is shown as "N/A" rather than left blank.
        if (CommonValidation.isNull(str_task)) { str_task = "N/A"; }
        if (CommonValidation.isNull(str_date)) { str_date = "N/A"; }
        holder.tv_task.setText(str_task);
        holder.tv_date.setText(str_date);

        // A status of "1" adds the strike-through flag with a bitwise OR, so the other paint flags
        // already on the text are kept.
        if (adminToDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }


        // Tapping the completed icon asks whether to move this top-level task back to the pending
        // list; false tells inprocessToDo to use the task endpoint.
        holder.ic_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, false);
            }
        });

        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add/edit screen in edit mode: "mow" set to "no" marks a top-level
                // task, "tod" carries the text now shown and "idd" the task id. The result comes
                // back to the host activity with request code 51.
                Intent i = new Intent(context, StudentToDoAdd.class);
                i.putExtra("mod", "edit");
                i.putExtra("mow", "no");
                i.putExtra("tod", holder.tv_task.getText().toString());
                i.putExtra("idd", adminToDoDataList.get(position).getId());
                ((Activity) context).startActivityForResult(i, 51);
            }
        });
        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, false);
            }
        });

        // When the host activity's isFromStudentSearch flag equals "yes" (ignoring case; null is
        // treated as ""), the row becomes read-only: edit and delete are hidden and the completed
        // icon stops responding.
        StudentToDo toDoStudent = ((StudentToDo) context);
        String isFromStudentSearch = CommonValidation.getNonNullStringCustom(toDoStudent.isFromStudentSearch,"");
        if(isFromStudentSearch.equalsIgnoreCase("yes")){
            holder.ic_delete.setVisibility(View.GONE);
            holder.ic_edit.setVisibility(View.GONE);
            holder.ic_completed.setOnClickListener(null);
        }
    }

    /**
     * Fills a task-plus-subtask row. The parent header is shown only on the first row of each
     * group of consecutive entries that share a task id, so subtasks appear listed under a single
     * header.
     */
    private void configureViewHolderC(final ViewHolderC holder, final int position) {

        AdminToDoDataStudent adminToDoData = adminToDoDataList.get(position);

        // Example: for entries [plain id 5, child id 7, child id 7, child id 9], position 1 shows
        // its header because the previous entry is plain, position 2 hides it because the id
        // matches, and position 3 shows it because the id differs.
        if (position == 0) {
            holder.rl_header_view.setVisibility(View.VISIBLE);
        } else {
            if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {
                holder.rl_header_view.setVisibility(View.VISIBLE);
            }  else {
                if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                    holder.rl_header_view.setVisibility(View.GONE);
                } else {
                    if (!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                        holder.rl_header_view.setVisibility(View.VISIBLE);
                    } else {
                        holder.rl_header_view.setVisibility(View.GONE);
                    }
                }
            }
        }

        // Parent and subtask fields each fall back to "N/A" on their own, so a missing subtask
        // date does not blank the parent date.
        String str_task = adminToDoData.getTask();
        String str_date = adminToDoData.getDatetime();
        String str_task_child = adminToDoData.getSubtask();
        String str_date_child = adminToDoData.getSubdatime();
        if (CommonValidation.isNull(str_task)) { str_task = "N/A"; }
        if (CommonValidation.isNull(str_date)) { str_date = "N/A"; }
        if (CommonValidation.isNull(str_task_child)) { str_task_child = "N/A"; }
        if (CommonValidation.isNull(str_date_child)) { str_date_child = "N/A"; }
        holder.tv_task.setText(str_task);
        holder.tv_date.setText(str_date);

        // The parent text is struck through when the task status is "1"; the subtask text follows
        // the subtask's own status.
        if (adminToDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.tv_task_child.setText(str_task_child);
        holder.tv_date_child.setText(str_date_child);

        // The subtask flag is both set and cleared here, so a recycled view never keeps a
        // strike-through from an earlier subtask.
        if (adminToDoData.getSubstatus().equals("1")) {
            holder.tv_task_child.setPaintFlags(holder.tv_task_child.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_task_child.setPaintFlags(holder.tv_task_child.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // The header icon moves the parent task back to pending; the child icon below passes true
        // so that inprocessToDo calls the subtask endpoint.
        holder.ic_completed_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, false);
            }
        });
        holder.ic_completed_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, true);
            }
        });



        // Header edit sends the same extras as a plain row: parent text and parent task id, with
        // "mow" set to "no".
        holder.ic_edith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, StudentToDoAdd.class);
                i.putExtra("mod", "edit");
                i.putExtra("mow", "no");
                i.putExtra("tod", holder.tv_task.getText().toString());
                i.putExtra("idd", adminToDoDataList.get(position).getId());
                ((Activity) context).startActivityForResult(i, 51);
            }
        });
        // Subtask edit sets "mow" to "sub" and sends the subtask text, the parent task text in
        // "toh" and the subtask id in "idd".
        holder.ic_editc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, StudentToDoAdd.class);
                i.putExtra("mod", "edit");
                i.putExtra("mow", "sub");
                i.putExtra("tod", holder.tv_task_child.getText().toString());
                i.putExtra("toh", adminToDoDataList.get(position).getTask());
                i.putExtra("idd", adminToDoDataList.get(position).getSubtaskid());
                ((Activity) context).startActivityForResult(i, 51);
            }
        });
        // Header delete removes the whole task by its task id; the child delete passes true so
        // that the subtask id and subtask endpoint are used.
        holder.ic_deleteh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, false);
            }
        });
        holder.ic_deletec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, true);
            }
        });

        // Read-only mode in grouped rows: both delete icons are hidden, and the edit and completed
        // icons stay visible but have their listeners removed.
        StudentToDo toDoStudent = ((StudentToDo) context);
        String isFromStudentSearch = CommonValidation.getNonNullStringCustom(toDoStudent.isFromStudentSearch,"");
        if(isFromStudentSearch.equalsIgnoreCase("yes")){
            holder.ic_deletec.setVisibility(View.GONE);
            holder.ic_deleteh.setVisibility(View.GONE);
            holder.ic_editc.setOnClickListener(null);
            holder.ic_edith.setOnClickListener(null);
            holder.ic_completed_child.setOnClickListener(null);
            holder.ic_completed_head.setOnClickListener(null);

        }
    }

    /**
     * One row per list entry; a subtask and its parent header share a single row.
     */
    @Override
    public int getItemCount() {
        return adminToDoDataList.size();
    }

    /**
     * Moves an entry by swapping it one step at a time. Example: moving 1 to 3 swaps (1,2) then
     * (2,3), so the dragged item ends at 3 and the former items 2 and 3 shift to 1 and 2.
     * Positions at or beyond the list size leave the list unchanged, and true is returned either
     * way.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < adminToDoDataList.size() && toPosition < adminToDoDataList.size()) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(adminToDoDataList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(adminToDoDataList, i, i - 1);
                }
            }
            notifyItemMoved(fromPosition, toPosition);
            // Ids and serials are read after the swaps, so "from" now names the entry that shifted
            // into fromPosition and "to" names the dragged entry.
            serializeToDo(fromPosition, toPosition, adminToDoDataList.get(fromPosition).getId(), adminToDoDataList.get(toPosition).getId(), adminToDoDataList.get(fromPosition).getSerial(), adminToDoDataList.get(toPosition).getSerial());
        }
        return true;
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. "Yes" sends the row's task id, and the
     * isChild flag picks the endpoint. "No" rebinds the row with notifyItemChanged so it is drawn
     * again from the list data.
     */
    public void confirmDialog(final int position, final boolean isChild){
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setCancelable(false);
        builder1.setMessage("Are you sure to move this task to Pending list !").setTitle("Confirmation");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                inprocessToDo(position,adminToDoDataList.get(position).getId(),isChild);
            }
        });
        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                notifyItemChanged(position);
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * The id to delete is chosen when the dialog opens: the subtask id for a child delete,
     * otherwise the task id. "No" only closes the dialog.
     */
    public void confirmDeleteDialog(final int position, final boolean isSubTask){
        AdminToDoDataStudent adminToDoData = adminToDoDataList.get(position);
        final String idd = isSubTask? adminToDoData.getSubtaskid():adminToDoData.getId();
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage("Are you sure to delete this task !").setTitle("Confirmation");
        builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteToDo(idd, position, isSubTask);
            }
        });

        builder1.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog alert11 = builder1.create();
        alert11.show();
    }

    /**
     * Calls deletetodo or sub_deletetodo with the request source and id. The row at the captured
     * position is removed only when the response is successful and its error flag is false. If the
     * server reports an error, its result text is shown; any other failure gives a generic toast.
     */
    private void deleteToDo(String idd, final int position, boolean isSubTask){
        String url_tail = isSubTask?"sub_deletetodo":"deletetodo";
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common + url_tail+"/";
        Call<StudentToDoJSONResponse> call = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentToDoApiInterface.class)
                .deleteToDo(AppConfig.requestfrom, idd );

        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    String success = response.body().getResult();
                    if (response.body().getError()){
                        Toast.makeText(context, success, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "ToDo Successfully Deleted !", Toast.LENGTH_SHORT).show();
                        adminToDoDataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinding every row from the removed position onward refreshes the
                        // positions their click listeners captured, since each later row has
                        // shifted up by one.
                        notifyItemRangeChanged(position, adminToDoDataList.size());
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    /**
     * Calls inprocesstodo or subtaskinprocesstodo and always sends both the task id and the row's
     * subtask id. On success the row is removed locally and loadJSON then refetches both lists, so
     * the entry appears under pending.
     */
    private void inprocessToDo(final int position, String id, boolean isChild){
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url_tail = isChild?"subtaskinprocesstodo":"inprocesstodo";
        String url = AppConfig.rest_api_common + url_tail+"/";
        Call<StudentToDoJSONResponse> call = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentToDoApiInterface.class)
                .inprocessToDo(AppConfig.requestfrom, id, adminToDoDataList.get(position).getSubtaskid() );

        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                   // Here a server error flag gives only the generic message, unlike deleteToDo,
                   // which shows the server's result text.
                   if (response.body().getError()){
                               CommonToast.somethingWentWrong(context);
                   } else {
                       Toast.makeText(context, "Task successfully moved to Pending List", Toast.LENGTH_SHORT).show();
                       adminToDoDataList.remove(position);
                       notifyItemRemoved(position);
                       notifyItemRangeChanged(position, adminToDoDataList.size());
                       loadJSON();
                   }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    private void serializeToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common + "todoserialize2"+"/";
        Call<StudentToDoJSONResponse> call = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentToDoApiInterface.class)
                .serializeToDo(AppConfig.requestfrom, fromid, toid, fromserial, toserial );

        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    adminToDoDataList.get(fromposition).setSerial(adminToDoDataList.get(fromposition).getSerial());
                    adminToDoDataList.get(toposition).setSerial(adminToDoDataList.get(fromposition).getSerial());
                    // A full rebind, followed by loadJSON, replaces the local order with the order
                    // the server returns.
                    notifyDataSetChanged();
                    loadJSON();
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    /**
     * Fetches both to-do lists for the session's branch, academic year and username. Each half of
     * the response has its own error flag, so pending and completed data are handled
     * independently.
     */
    public void loadJSON(){
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common + "bindtodolist"+"/";
        Call<StudentToDoJSONResponse> call = CommonNetworking.getRetroClient(context, url,false)
                .create(StudentToDoApiInterface.class)
                .getToDo(AppConfig.requestfrom, branch, academicyear, username );

        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean errorc = response.body().getCompleteerror();
                    boolean errorp = response.body().getPendingerror();
                    // If the pending half has no error, StudentToDo's static methods receive the
                    // new pending list and are told that a completed item was removed. An empty
                    // pending list shows the generic message instead and leaves the pending screen
                    // unchanged.
                    if (!errorp){
                        List<AdminToDoDataStudent> data = response.body().getOngoingtodo();
                        if(data.isEmpty()){
                            CommonToast.somethingWentWrong(context);
                        } else {
                            Log.d("data in adapterPending", "Number of data received: " + data.size());
                            StudentToDo.reloadPendingList(data);
                            StudentToDo.completedRemoved();
                        }
                    }

                    // Completed data replaces this adapter's contents through clear and addAll, so
                    // the same list object stays shared with the caller.
                    if (!errorc){
                        List<AdminToDoDataStudent> data = response.body().getCompletedtodo();
                        adminToDoDataList.clear();
                        adminToDoDataList.addAll(data);
                        notifyDataSetChanged();
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            // Unlike the other calls, a failed refresh always shows the generic message, and also
            // shows the slow-connection notice for timeouts.
            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                CommonToast.somethingWentWrong(context);
                Log.d("Error",String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if(t instanceof SocketTimeoutException)
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
            }
        });
    }

    /**
     * The item id is the row position, not the entry, so an entry's id changes whenever rows are
     * moved or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
