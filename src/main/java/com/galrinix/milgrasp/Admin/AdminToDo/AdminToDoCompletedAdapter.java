/*
 * Shows completed to-do items in a RecyclerView using two row kinds: a plain task row when an item
 * has no subtask id, and a task-plus-subtask row when it has one. Row icons open confirmation
 * dialogs or start AdminToDoAdd for editing. Confirming a dialog sends a Retrofit request, and its
 * callback removes the row locally; moving a task back to pending also refetches both lists
 * through loadJSON. Dragging rows swaps entries in adminToDoDataList and posts the new order to
 * the server. Every request sends the session values read once from UserDataSQLite in the
 * constructor.
 */
package com.galrinix.milgrasp.Admin.AdminToDo;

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
import android.widget.LinearLayout;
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
 * Implements ItemTouchHelperAdapter so that a drag helper can call onItemMove as rows are dragged.
 */
public class AdminToDoCompletedAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {

    private List<AdminToDoData> adminToDoDataListp;
    /**
     * Backing list for the rows, with one entry per position. Each child row carries its parent
     * task's id, so consecutive child rows of the same task share the same getId value.
     */
    private List<AdminToDoData> adminToDoDataList;
    Context context;
    String burl,academicyear,name,usertype,department,username;
    RandomColors randomColors;
    /**
     * View type for rows whose subtask id is empty; they use the plain task layout.
     */
    public static final int TYPE_P = 0;
    /**
     * View type for rows that carry a subtask; they use the child layout with a parent header.
     */
    public static final int TYPE_C = 1;
    String branch;

    public AdminToDoCompletedAdapter(Context context, List<AdminToDoData> adminToDoDataList,List<AdminToDoData> adminToDoDataListp) {
        this.adminToDoDataList = adminToDoDataList;
        this.adminToDoDataListp = adminToDoDataListp;
        this.context=context;
        this.burl = CommonSubdomain.getSubdomain(context);
        randomColors=new RandomColors();

        // The session fields are read once here and reused by every later request, so changes to
        // the stored session after construction are not picked up.
        UserDataSQLite dataSQLite=new UserDataSQLite(context);

        branch=dataSQLite.getBranch();
        academicyear=dataSQLite.getAcademicyear();
        username=dataSQLite.getUsername();
        name=dataSQLite.getName();
        usertype=dataSQLite.getUsertype();
        department=dataSQLite.getDepartment();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kind depends only on whether CommonValidation.isNull treats the item's subtask
        // id as null.
        AdminToDoData adminToDoData=adminToDoDataList.get(position);
        String subtaskid=adminToDoData.getSubtaskid();
        if (CommonValidation.isNull(subtaskid)){
            return TYPE_P;
        }
        return TYPE_C;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Any view type other than TYPE_C falls through to the plain task layout.
        switch (viewType){
            case TYPE_C:
                view=inflater.inflate(R.layout.admin_todo_completed_single_view_child,parent,false);
                viewHolder=new ViewHolderC(view);
                break;
            case TYPE_P:
            default:
                view=inflater.inflate(R.layout.admin_todo_completed_single_view,parent,false);
                viewHolder=new ViewHolderP(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's own view type decides the cast, and it matches the holder class created in
        // onCreateViewHolder for that type.
        switch (holder.getItemViewType()){
            case TYPE_C:
                configureViewHolderC((ViewHolderC) holder,position);
                break;
            case TYPE_P:
            default:
                configureViewHolderP((ViewHolderP) holder,position);
                break;
        }
    }

    /**
     * Fills a plain task row and wires its complete, edit and delete icons to the item at the
     * position captured at bind time.
     */
    private void configureViewHolderP(final ViewHolderP holder, final int position) {
        AdminToDoData adminToDoData =adminToDoDataList.get(position);
        adminToDoData.getId();
        String tvt = adminToDoData.getTask();
        String tvd = adminToDoData.getDatetime();

        // Missing task text or date shows as "N/A" instead of an empty view.
        if(CommonValidation.isNull(tvt)) tvt="N/A";
        if(CommonValidation.isNull(tvd)) tvd="N/A";
        holder.tv_task.setText(tvt);
        holder.tv_date.setText(tvd);

        // A status of "1" adds a strike-through to the task text; getStatus must be non-null
        // because equals is called on it.
        if (adminToDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.ic_completed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The false argument marks this as a whole task rather than a subtask when it is
                // moved back to pending.
                confirmDialog(position, false);
            }
        });

        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the editor in edit mode for a main task ("mow" = "no"), passing the
                // current text and the task id. The context is cast to Activity, so this adapter
                // needs an Activity context, and the result arrives with request code 51.
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "no");
                intent.putExtra("tod", holder.tv_task.getText().toString());
                intent.putExtra("idd", adminToDoDataList.get(position).getId());
                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        holder.ic_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, false);
            }
        });
    }

    /**
     * Fills a row that shows a subtask under its parent task header. Separate icons act on the
     * parent and on the subtask.
     */
    private void configureViewHolderC(final ViewHolderC holder, final int position) {
        AdminToDoData adminToDoData=adminToDoDataList.get(position);

        // The parent header shows only above the first child of each task group. For example, with
        // rows [P id 5, C id 7, C id 7, C id 9], position 1 shows it because the row before has no
        // subtask id, position 2 hides it because the id matches, and position 3 shows it because
        // 9 differs from 7.
        if(position==0){
            holder.rl_header_view.setVisibility(View.VISIBLE);
        }else if(CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())){
            holder.rl_header_view.setVisibility(View.VISIBLE);
        }else if(adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position-1).getId())){
            holder.rl_header_view.setVisibility(View.GONE);
        }
        else if(!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position-1).getId())){
            holder.rl_header_view.setVisibility(View.VISIBLE);
        }else {
            holder.rl_header_view.setVisibility(View.GONE);
        }

        String tvt = adminToDoData.getTask();
        String tvd = adminToDoData.getDatetime();
        String ctvt = adminToDoData.getSubtask();
        String ctvd = adminToDoData.getSubdatime();

        // Each of the four texts falls back to "N/A" on its own, so a missing subtask date does
        // not affect the parent fields.
        if(CommonValidation.isNull(tvt)) tvt="N/A";
        if(CommonValidation.isNull(tvd)) tvd="N/A";
        if(CommonValidation.isNull(ctvt)) ctvt="N/A";
        if(CommonValidation.isNull(ctvd)) ctvd="N/A";

        holder.tv_task.setText(tvt);
        holder.tv_date.setText(tvd);

        if (adminToDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.tv_task_child.setText(ctvt);
        holder.tv_date_child.setText(ctvd);

        // The subtask's strike-through follows its own substatus, independent of the parent's
        // status; getSubstatus must be non-null.
        if (adminToDoData.getSubstatus().equals("1")) {
            holder.tv_task_child.setPaintFlags(holder.tv_task_child.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.ic_completed_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header icon moves the parent task back (subtask false), while the child icon
                // below passes true to move only the subtask.
                confirmDialog(position, false);
            }
        });

        holder.ic_completed_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, true);
            }
        });

        holder.ic_edith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edits the parent task: "mow" is "no" and "idd" is the parent task id, the same
                // as the plain row's edit.
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "no");
                intent.putExtra("tod", holder.tv_task.getText().toString());
                intent.putExtra("idd", adminToDoDataList.get(position).getId());
                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        holder.ic_editc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Edits the subtask: "mow" is "sub", "idd" is the subtask id, and "toh" carries
                // the raw parent task text, which is not replaced by "N/A".
                Intent intent = new Intent(context, AdminToDoAdd.class);
                intent.putExtra("mod", "edit");
                intent.putExtra("mow", "sub");
                intent.putExtra("tod", holder.tv_task_child.getText().toString());
                intent.putExtra("toh", adminToDoDataList.get(position).getTask());
                intent.putExtra("idd", adminToDoDataList.get(position).getSubtaskid());
                ((Activity) context).startActivityForResult(intent, 51);
            }
        });

        holder.ic_deleteh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header delete removes the parent task by its id; the child delete below
                // passes true, so the subtask id is used.
                confirmDeleteDialog(position, false);
            }
        });

        holder.ic_deletec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, true);
            }
        });
    }

    /**
     * View references for a plain task row, looked up once per inflated view.
     */
    public class ViewHolderP extends RecyclerView.ViewHolder {
        TextView tv_task, tv_date;
        ImageView ic_completed,ic_edit,ic_delete;
        public LinearLayout viewForeground;
        public RelativeLayout viewBackground;
        public ViewHolderP(View itemView) {
            super(itemView);
            tv_task =itemView.findViewById(R.id.tv_task);
            tv_date =itemView.findViewById(R.id.tv_date);
            ic_completed =itemView.findViewById(R.id.ic_completed);
            ic_edit = itemView.findViewById(R.id.ic_edit);
            ic_delete=itemView.findViewById(R.id.ic_delete);
        }
    }

    /**
     * View references for a subtask row, including the parent header container whose visibility
     * configureViewHolderC sets.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {
        TextView tv_task, tv_date,tv_task_child, tv_date_child;
        ImageView ic_completed_head,ic_edith,ic_deleteh,ic_completed_child,ic_editc,ic_deletec;
        RelativeLayout rl_header_view;

        public ViewHolderC(View itemView) {
            super(itemView);
            rl_header_view=itemView.findViewById(R.id.rl_header_view);
            ic_completed_head =itemView.findViewById(R.id.ic_completed_head);
            tv_task =itemView.findViewById(R.id.tv_task);
            tv_date =itemView.findViewById(R.id.tv_date);
            ic_edith = itemView.findViewById(R.id.ic_edith);
            ic_deleteh=itemView.findViewById(R.id.ic_deleteh);
            ic_completed_child=itemView.findViewById(R.id.ic_completed_child);
            tv_task_child = itemView.findViewById(R.id.tv_task_child);
            tv_date_child =itemView.findViewById(R.id.tv_date_child);
            ic_editc= itemView.findViewById(R.id.ic_editc);
            ic_deletec= itemView.findViewById(R.id.ic_deletec);

        }
    }

    @Override
    public int getItemCount() {
        return adminToDoDataList.size();
    }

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

            // The ids and serials are read after the swaps, so index fromPosition now holds the
            // neighbour that shifted into it and index toPosition holds the dragged item.
            serializeToDo(fromPosition, toPosition, adminToDoDataList.get(fromPosition).getId(), adminToDoDataList.get(toPosition).getId(), adminToDoDataList.get(fromPosition).getSerial(), adminToDoDataList.get(toPosition).getSerial());
        }

        return true;
    }

    /**
     * Asks before moving the item at position back to the pending list. The dialog cannot be
     * dismissed without choosing Yes or No.
     */
    public void confirmDialog(final int position, final boolean subtask) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setCancelable(false);
        builder.setMessage("Are you sure to move this task to Pending list !")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Always passes the parent task id; inprocessToDo reads the subtask id from the
                // same list position itself.
                inprocessToDo(position,adminToDoDataList.get(position).getId() , subtask);
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Rebinding the row on No redraws it in its current state.
                notifyItemChanged(position);
            }
        });

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    public void confirmDeleteDialog(final int position, final boolean subtask) {

        // The id to delete is picked before the dialog opens: the subtask id for a subtask,
        // otherwise the task id.
        AdminToDoData data=adminToDoDataList.get(position);
        String idd;
        if(subtask){
            idd=data.getSubtaskid();
        }else {
            idd=data.getId();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this task !")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteToDo(idd,position,subtask);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Deletes the task or subtask on the server and removes the row locally only if the server
     * reports no error. The endpoint is "deletetodo" or "sub_deletetodo" appended to
     * AppConfig.rest_api_common with a trailing slash.
     */
    private void deleteToDo(String idd, final int position, final boolean subtask) {

        String url_api = "deletetodo";
        if(subtask) url_api="sub_deletetodo";
        final ProgressBar progressBar=new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        String api = AppConfig.rest_api_common + url_api + "/";
        AdminToDoApiInterface requestInterface = CommonNetworking.getRetroClient(context, api, false).create(AdminToDoApiInterface.class);
        Call<AdminToDoJSONResponse> call = requestInterface.deleteToDo(AppConfig.requestfrom, idd,branch,academicyear,AppConfig.Android,name,department,username,usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // A successful HTTP response is assumed to have a body, and the server's
                    // result text is shown as the toast when error is true.
                    String msg = response.body().getResult();
                    boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "ToDo Successfully Deleted !", Toast.LENGTH_SHORT).show();

                        // Removes by the position captured when the dialog was built, so the list
                        // must not have shifted since then.
                        adminToDoDataList.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds every row after the removed one, because their click listeners
                        // hold positions captured at bind time that are now one too high.
                        notifyItemRangeChanged(position, adminToDoDataList.size());

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {
                // A failed call only logs and, for a socket timeout, flashes a slow-connection
                // notice; the list is left unchanged.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }

            }
        });

    }

    /**
     * Moves a task or subtask back to pending through "inprocesstodo" or "subtaskinprocesstodo".
     * Both the parent id and the row's subtask id are sent, and the subtask id may be empty for
     * plain rows.
     */
    private void inprocessToDo(final int position, String idd1,boolean isSubTask) {

        final ProgressBar progressBar=new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url_api = "inprocesstodo";
        if(isSubTask) url_api="subtaskinprocesstodo";

        String api = AppConfig.rest_api_common + url_api + "/";
        AdminToDoApiInterface requestInterface = CommonNetworking.getRetroClient(context, api, false).create(AdminToDoApiInterface.class);
        Call<AdminToDoJSONResponse> call = requestInterface.inprocessToDo(AppConfig.requestfrom, idd1,adminToDoDataList.get(position).getSubtaskid() ,branch,academicyear,AppConfig.Android,name,department,username,usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        // A server-side error shows the generic message rather than the server's
                        // text, unlike deleteToDo.
                        CommonToast.somethingWentWrong(context);
                    } else {
                        Toast.makeText(context, "Task successfully moved to Pending List", Toast.LENGTH_SHORT).show();

                        // The row is removed right away for quick feedback, and loadJSON then
                        // replaces both lists with the server's state.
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
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void serializeToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {

        final ProgressBar progressBar=new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        String api = AppConfig.rest_api_common + "todoserialize2" + "/";
        AdminToDoApiInterface requestInterface = CommonNetworking.getRetroClient(context, api, false).create(AdminToDoApiInterface.class);
        Call<AdminToDoJSONResponse> call = requestInterface.serializeToDo(AppConfig.requestfrom, fromid,toid,fromserial,toserial,branch,academicyear,AppConfig.Android,name,department,username,usertype);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    adminToDoDataList.get(fromposition).setSerial(adminToDoDataList.get(fromposition).getSerial());
                    adminToDoDataList.get(toposition).setSerial(adminToDoDataList.get(fromposition).getSerial());

                    // loadJSON, started next, clears and refills adminToDoDataList when its
                    // response arrives, so any local serial values are overwritten then.
                    notifyDataSetChanged();
                    loadJSON();

                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches the pending and completed lists in one request to "bindtodolist" and handles each
     * part on its own error flag. The pending list goes to AdminToDo's static methods, and the
     * completed list replaces this adapter's data.
     */
    public void loadJSON() {

        final ProgressBar progressBar=new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        String api=AppConfig.rest_api_common+"bindtodolist/";
        AdminToDoApiInterface apiInterface= CommonNetworking.getRetroClient(context,api,false).create(AdminToDoApiInterface.class);
        Call<AdminToDoJSONResponse> call=apiInterface.getToDo(AppConfig.requestfrom,branch,academicyear,username);

        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(Call<AdminToDoJSONResponse> call, Response<AdminToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);

                if (response.isSuccessful()) {
                    boolean completeerror = response.body().getCompleteerror();
                    boolean pendingerror = response.body().getPendingerror();

                    // The pending part is processed only when pendingerror is false; a true flag
                    // skips it silently.
                    if (!pendingerror) { /* pending */

                        List<AdminToDoData> p = response.body().getOngoingtodo();

                        // An empty pending list is shown as an error and does not reach AdminToDo,
                        // so the pending screen keeps its old contents.
                        if(p.isEmpty()){
                            CommonToast.somethingWentWrong(context);
                        }else {

                            Log.d("data in adapterPending", "Number of data received: " + p.size());
                            AdminToDo.reloadPendingList(p);
                            AdminToDo.completedRemoved();
                        }
                    }

                    if (!completeerror) { /* completed */

                        List<AdminToDoData> a = response.body().getCompletedtodo();

                        // Clears and refills the same list object passed to the constructor, so
                        // the caller's reference sees the new contents and the adapter keeps using
                        // it.
                        adminToDoDataList.clear();
                        adminToDoDataList.addAll(a);
                        notifyDataSetChanged();

                    } else {
                        CommonToast.somethingWentWrong(context);
                    }

                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }


            @Override
            public void onFailure(Call<AdminToDoJSONResponse> call, Throwable t) {

                // Unlike the other callbacks, a failed reload always shows the generic error as
                // well as the timeout notice.
                CommonToast.somethingWentWrong(context);
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
