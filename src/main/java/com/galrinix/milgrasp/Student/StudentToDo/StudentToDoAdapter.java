/*
 * Shows a student's pending to-do rows in a RecyclerView, where a row with no subtask id is drawn
 * as a plain task and a row with one is drawn as a task header plus a subtask line. Row icons, the
 * swipe chooser built by leftSwipeDialog and drag-and-drop each lead to a confirmation or input
 * dialog, which then sends a Retrofit request to AppConfig.rest_api_common plus an endpoint name.
 * Most successful requests end in loadJSON, which refetches both lists, refills adminToDoDataList
 * in place and hands the completed list to StudentToDo or the dashboard fragment. Branch, academic
 * year and username are read once in the constructor and reused by later requests and spinner
 * loads. When the hosting StudentToDo came from a student search, binding strips the editing
 * listeners so rows become read-only.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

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

/**
 * Implements ItemTouchHelperAdapter so a touch helper can report drags through onItemMove and the
 * drop through onItemDropped. The adapter is declared with the raw RecyclerView.Adapter type, so
 * onBindViewHolder receives a plain ViewHolder and casts it to ViewHolderP or ViewHolderC
 * according to its view type.
 */
public class StudentToDoAdapter extends RecyclerView.Adapter implements ItemTouchHelperAdapter {
    /**
     * Filled in the constructor; branch, academicyear and username are then passed to loadJSON,
     * removeFromNest and the CommonSpinner loaders, and username also to the nest requests.
     */
    String burl, branch, academicyear, username;
    /**
     * adminToDoDataList is the list the adapter draws; every position used in this class indexes
     * into it, and loadJSON refills it with clear and addAll instead of swapping the reference, so
     * the list object handed to the constructor stays the one on screen.
     */
    private List<AdminToDoDataStudent> adminToDoDataList, adminToDoDataListc;
    /**
     * Assigned the very same list references as the two fields above, so they see every removal,
     * swap and refill made through them; onItemDropped reads its rows through
     * adminToDoDataListOriginal.
     */
    private List<AdminToDoDataStudent> adminToDoDataListOriginal, adminToDoDataListcOriginal;
    Context context;
    /**
     * Holds the task ids delivered by the CommonSpinner callbacks; its indexes are expected to
     * line up with the spinner entries, because nestTaskListDialog turns the selected spinner
     * position straight into an id with idList.get.
     */
    List<String> idList = new ArrayList<>();
    RandomColors randomColors;
    /**
     * View type for rows whose subtask id is null, drawn with the plain task layout; TYPE_C marks
     * rows that carry a subtask and use the header-plus-child layout.
     */
    public static final int TYPE_P = 0;
    public static final int TYPE_C = 1;
    ProgressDialog progressDialog;
    /**
     * Compared with CommonFeature.dashboard in loadJSON to choose whether the refreshed completed
     * list goes to StudentToDo or the dashboard count is updated; it must not be null, since
     * equals is called on it.
     */
    String from;



    /**
     * Keeps the caller's lists by reference, reads the session values from UserDataSQLite once and
     * creates the single ProgressDialog that the nest and un-nest calls show and dismiss.
     */
    public StudentToDoAdapter(Context context, List<AdminToDoDataStudent> adminToDoDataList, List<AdminToDoDataStudent> adminToDoDataListc, String from) {
        this.adminToDoDataList = adminToDoDataList;
        this.adminToDoDataListc = adminToDoDataListc;
        this.adminToDoDataListOriginal = adminToDoDataList;
        this.adminToDoDataListcOriginal = adminToDoDataListc;
        this.context = context;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.randomColors = new RandomColors();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        username = userDataSQLite.getUsername();
        progressDialog = new ProgressDialog(context);
        this.from = from;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type depends only on whether this row's subtask id is null, so the same task id
        // can appear on several consecutive TYPE_C rows, one per subtask.
        if (CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid())) {
            return TYPE_P;
        }

        return TYPE_C;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // getItemViewType returns only TYPE_P or TYPE_C, so the default case just falls back to
        // the parent layout and holder.
        switch (viewType) {
            case TYPE_P:
                View viewP = inflater.inflate(R.layout.admin_todo_single_view, parent, false);
                viewHolder = new ViewHolderP(viewP);
                break;
            case TYPE_C:
                View viewC = inflater.inflate(R.layout.admin_todo_single_view_child, parent, false);
                viewHolder = new ViewHolderC(viewC);
                break;
            default:
                View v = inflater.inflate(R.layout.admin_todo_single_view, parent, false);
                viewHolder = new ViewHolderP(v);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatching on holder.getItemViewType matches the holder class chosen in
        // onCreateViewHolder, which keeps each cast below valid.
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
     * Fills a plain task row from the item at position: text and date fall back through
     * getNonNullStringNA, the serial is shown in brackets, and each icon is wired to a dialog or
     * the edit screen for this row.
     */
    private void configureViewHolderP(final ViewHolderP holder, final int position) {
        final AdminToDoDataStudent toDoData = adminToDoDataList.get(position);
        String task_id = CommonValidation.getNonNullStringNA(toDoData.getId());
        String task_name = CommonValidation.getNonNullStringNA(toDoData.getTask());
        String task_date = CommonValidation.getNonNullStringNA(toDoData.getDatetime());

        holder.tv_task.setText(task_name);
        holder.tv_date.setText(task_date);
        // Status "1" sets the strike-through flag and any other value clears it; clearing is
        // needed because recycled views keep the paint flags of the row they showed before.
        if (toDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // The listeners capture position at bind time, which is why the removal callbacks later
        // call notifyItemRangeChanged, rebinding the following rows so their captured positions
        // match the list again.
        holder.ic_pending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, false);
            }
        });
        holder.tv_serial.setText("(" + toDoData.getSerial() + ")");
        holder.tv_serial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSerialDialogHead(toDoData.getId(), position);
            }
        });
        holder.ic_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens StudentToDoAdd in edit mode for the whole task: "mow" set to "no" marks a
                // task rather than a subtask, "tod" carries the shown text and "idd" the task id;
                // the result goes to the hosting Activity under request code 51.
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
                confirmDeleteDialog(position, false, adminToDoDataList.get(position).getId(), adminToDoDataList.get(position).getTask());
            }
        });

        // The context is cast to StudentToDo to read its search flag, so this adapter must be
        // hosted by that activity when rows are bound; a "yes" hides edit and delete and removes
        // the serial and pending click handlers.
        String isFromStudentSearch = CommonValidation.getNonNullStringCustom(((StudentToDo) context).isFromStudentSearch, "");
        if (isFromStudentSearch.equalsIgnoreCase("yes")) {
            holder.ic_delete.setVisibility(View.GONE);
            holder.ic_edit.setVisibility(View.GONE);
            holder.tv_serial.setOnClickListener(null);
            holder.ic_pending.setOnClickListener(null);
        }


    }

    /**
     * Fills a row that carries a subtask, deciding first whether its task header is drawn. Example
     * with rows 0 = A without subtask, 1 = B/s1, 2 = B/s2, 3 = C/s1: row 1 shows the header
     * because row 0 is a plain task, row 2 hides it because its id equals row 1's id B, and row 3
     * shows it because C differs from B.
     */
    private void configureViewHolderC(final ViewHolderC holder, final int position) {
        final AdminToDoDataStudent toDoData = adminToDoDataList.get(position);
        if (position == 0) {
            holder.rl_header_view.setVisibility(View.VISIBLE);
        } else {
            if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {
                holder.rl_header_view.setVisibility(View.VISIBLE);
            } else {
                if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                    holder.rl_header_view.setVisibility(View.GONE);
                } else if (!adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                    holder.rl_header_view.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_header_view.setVisibility(View.GONE);
                }
            }

        }

        String task_name = CommonValidation.getNonNullStringNA(toDoData.getTask());
        String task_date = CommonValidation.getNonNullStringNA(toDoData.getDatetime());
        String task_name_child = CommonValidation.getNonNullStringNA(toDoData.getSubtask());
        String task_date_child = CommonValidation.getNonNullStringNA(toDoData.getSubdatime());

        holder.tv_task.setText(task_name);
        holder.tv_date.setText(task_date);
        if (toDoData.getStatus().equals("1")) {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_task.setPaintFlags(holder.tv_task.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }

        // The child line repeats the strike-through rule with the subtask's own status, so a
        // header and its subtask can show different completion states.
        holder.tv_task_child.setText(task_name_child);
        holder.tv_date_child.setText(task_date_child);
        if (toDoData.getSubstatus().equals("1")) {
            holder.tv_task_child.setPaintFlags(holder.tv_task_child.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tv_task_child.setPaintFlags(holder.tv_task_child.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
        }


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
        // Editing the child sends "mow" as "sub", the parent task text as "toh" and the subtask id
        // as "idd", while the header edit above sends the task id with "mow" set to "no".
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
        holder.ic_deleteh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDeleteDialog(position, false, adminToDoDataList.get(position).getId(), adminToDoDataList.get(position).getTask());
            }
        });
        holder.ic_deletec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The child delete passes the subtask id and true, which makes deleteToDo call
                // sub_deletetodo; the header delete above passes the task id and false for
                // deletetodo.
                confirmDeleteDialog(position, true, adminToDoDataList.get(position).getSubtaskid(), adminToDoDataList.get(position).getSubtask());
            }
        });
        holder.ic_pending_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog(position, false);
            }
        });
        holder.ic_pending_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both pending icons pass this row's position; the boolean only selects which text
                // the dialog shows and which endpoint addToComplete calls.
                confirmDialog(position, true);
            }
        });
        holder.tv_serial_h.setText("(" + toDoData.getSerial() + ")");
        holder.tv_serial_h.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSerialDialogHead(toDoData.getId(), position);
            }
        });
        holder.tv_serial_c.setText("(" + toDoData.getSubtaskserial() + ")");
        holder.tv_serial_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeSerialDialogChild(toDoData.getSubtaskid(), position);
            }
        });
        // In search mode every one of the eight click handlers on this row is cleared, leaving the
        // text visible but inactive.
        String isFromStudentSearch = CommonValidation.getNonNullStringCustom(((StudentToDo) context).isFromStudentSearch, "");
        if (isFromStudentSearch.equalsIgnoreCase("yes")) {
            holder.tv_serial_c.setOnClickListener(null);
            holder.tv_serial_h.setOnClickListener(null);
            holder.ic_pending_child.setOnClickListener(null);
            holder.ic_pending_head.setOnClickListener(null);
            holder.ic_deletec.setOnClickListener(null);
            holder.ic_deleteh.setOnClickListener(null);
            holder.ic_editc.setOnClickListener(null);
            holder.ic_edith.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows adminToDoDataList only; the completed list kept in adminToDoDataListc
        // is not drawn by this adapter.
        return adminToDoDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows the slot rather than the item and changes
        // whenever rows are removed or swapped.
        return position;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {

        // During a drag this only logs the two positions and reports the move as accepted without
        // changing the list; the reorder request is made once, from onItemDropped.
        Log.d("div old", "" + fromPosition);
        Log.d("div new", "" + toPosition);

        Log.d("div old id", "" + adminToDoDataList.get(fromPosition).getId());
        Log.d("div new id", "" + adminToDoDataList.get(toPosition).getId());

        return true;
    }

    public void onItemDropped(int fromPosition, int toPosition) {
        // Logs each id, then chooses the reorder request: if the dragged row is a repeated task
        // id, as decided by isItemChild, its subtask ids and subtask serials are sent, otherwise
        // its task ids and task serials are sent.
        for (int i = 0; i < adminToDoDataListOriginal.size(); i++) {
            Log.d("list this " + i, adminToDoDataListOriginal.get(i).getId());
            Log.d("list original" + i, adminToDoDataListOriginal.get(i).getId());
        }
        Log.d("drp div old", fromPosition + "");
        Log.d("drp div new", toPosition + "");
        Log.d("drp div old id", "" + adminToDoDataListOriginal.get(fromPosition).getId());
        Log.d("drp div new id", "" + adminToDoDataListOriginal.get(toPosition).getId());
        Log.d("drp div old serial", "" + adminToDoDataListOriginal.get(fromPosition).getSerial());
        Log.d("drp div new serial", "" + adminToDoDataListOriginal.get(toPosition).getSerial());

        if (isItemChild(fromPosition)) {
            serializeSubtaskToDo(fromPosition, toPosition, adminToDoDataListOriginal.get(fromPosition).getSubtaskid(), adminToDoDataListOriginal.get(toPosition).getSubtaskid(), adminToDoDataListOriginal.get(fromPosition).getSubtaskserial(), adminToDoDataListOriginal.get(toPosition).getSubtaskserial());
        } else {
            serializeToDo(fromPosition, toPosition, adminToDoDataListOriginal.get(fromPosition).getId(), adminToDoDataListOriginal.get(toPosition).getId(), adminToDoDataListOriginal.get(fromPosition).getSerial(), adminToDoDataListOriginal.get(toPosition).getSerial());
        }
    }

    /**
     * Builds a non-cancellable confirmation showing the task or the subtask text depending on
     * ischild; only the positive button starts a request.
     */
    public void confirmDialog(final int position, final boolean ischild) {
        final AdminToDoDataStudent toDoData = adminToDoDataList.get(position);
        String toDoText = "";
        if (ischild) {
            toDoText = toDoData.getSubtask();
        } else {
            toDoText = toDoData.getTask();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setCancelable(false);
        builder.setMessage("Are you sure to move this task to completed list !" +
                "\n" +
                "\n" + "Task : " + "\n" + toDoText)
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // The task id of the row is passed even for a child; addToComplete adds the row's
                // subtask id to the request itself and uses ischild to pick the endpoint.
                addToComplete(adminToDoDataList.get(position).getId(), position, ischild);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                // Declining rebinds this single row so it is drawn again from its current data.
                notifyItemChanged(position);
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();


    }

    /**
     * Same dialog pattern in the other direction: Yes sends the row through inprocessToDo to be
     * marked pending again, No rebinds the row.
     */
    public void confirmDialogCompleted(final int position, final boolean ischild) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setCancelable(false);
        builder.setMessage("Are you sure to move this task to Pending list !")
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                inprocessToDo(position, adminToDoDataList.get(position).getId(), ischild);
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

    private void inprocessToDo(final int position, String todoId, boolean ischild) {

        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        // The ischild flag picks subtaskinprocesstodo or inprocesstodo; the request carries the
        // task id and this row's subtask id either way.
        String endPointName = "";
        if (ischild) {
            endPointName = "subtaskinprocesstodo";
        } else {
            endPointName = "inprocesstodo";
        }

        String url = AppConfig.rest_api_common + endPointName + "/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.inprocessToDo(AppConfig.requestfrom, todoId, adminToDoDataList.get(position).getSubtaskid());
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();

                    if (error) {
                        CommonToast.somethingWentWrong(context);
                    } else {
                        Toast.makeText(context, "Task successfully moved to Pending List", Toast.LENGTH_SHORT).show();
                        // On success the row is removed locally first so the list updates at once,
                        // the following rows are rebound to refresh their captured positions, and
                        // loadJSON then replaces the data with the server's.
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
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                // Any failure is logged; only a socket timeout also shows the slow-connection
                // flash.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Builds the swipe chooser for one row, working on the subtask when the row has a subtask id
     * and on the task otherwise; the chosen id, name and status are then passed to the option
     * handlers.
     */
    public void leftSwipeDialog(final int position) {
        final String id, name;
        String status;
        final boolean ischild;

        String taskid = adminToDoDataList.get(position).getSubtaskid();
        // Example: a row with task id 7 and no subtask id uses id 7, the task text and status; a
        // row with subtask id 12 uses 12, the subtask text and substatus, and sets ischild.
        if (CommonValidation.isNull(taskid)) {
            id = adminToDoDataList.get(position).getId();
            name = adminToDoDataList.get(position).getTask();
            status = adminToDoDataList.get(position).getStatus();
            ischild = false;
        } else {
            id = adminToDoDataList.get(position).getSubtaskid();
            name = adminToDoDataList.get(position).getSubtask();
            status = adminToDoDataList.get(position).getSubstatus();
            ischild = true;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_nest_dialog, null);

        ImageView ic_edit = (ImageView) dialogView.findViewById(R.id.ic_edit);
        ImageView ic_delete = (ImageView) dialogView.findViewById(R.id.ic_delete);
        ImageView ic_move = (ImageView) dialogView.findViewById(R.id.ic_move);
        ImageView ic_nest = (ImageView) dialogView.findViewById(R.id.ic_nest);
        ImageView ic_nest_remove = (ImageView) dialogView.findViewById(R.id.ic_nest_remove);
        ImageView ic_serialize = (ImageView) dialogView.findViewById(R.id.ic_serialize);

        ic_edit.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        ic_delete.setColorFilter(ContextCompat.getColor(context, R.color.red));
        ic_move.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        ic_nest.setColorFilter(ContextCompat.getColor(context, R.color.green));
        ic_nest_remove.setColorFilter(ContextCompat.getColor(context, R.color.red));
        ic_serialize.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryy));

        TextView tv_task = (TextView) dialogView.findViewById(R.id.tv_task);


        tv_task.setText(name);

        LinearLayout ll_edit = (LinearLayout) dialogView.findViewById(R.id.ll_edit);
        LinearLayout ll_delete = (LinearLayout) dialogView.findViewById(R.id.ll_delete);
        LinearLayout ll_move = (LinearLayout) dialogView.findViewById(R.id.ll_move);
        LinearLayout ll_nest = (LinearLayout) dialogView.findViewById(R.id.ll_nest);
        LinearLayout ll_nest_remove = (LinearLayout) dialogView.findViewById(R.id.ll_nest_remove);
        LinearLayout ll_serialize = (LinearLayout) dialogView.findViewById(R.id.ll_serialize);

        // The remove-from-nest option is offered only for subtask rows, because only they belong
        // to a nest.
        if (ischild) {
            ll_nest_remove.setVisibility(View.VISIBLE);
        } else {
            ll_nest_remove.setVisibility(View.GONE);
        }


        builder.setView(dialogView)
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
        builder.setTitle("Select one");
        builder.setIcon(R.mipmap.milgrasplogo);
        final AlertDialog dialog = builder.create();
        dialog.show();
        ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editDialog(position, ischild);
                dialog.dismiss();
            }
        });

        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDeleteDialog(position, ischild, id, name);
                dialog.dismiss();
            }
        });
        // The status picked above is passed to the move and nest dialogs as their second argument
        // and to removeFromNest as taskParent; each option closes the chooser after starting its
        // own step.
        final String finalStatus1 = status;
        ll_move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            moveTaskListDialog(id, finalStatus1,ischild,position);
                dialog.dismiss();
            }
        });
        final String finalStatus = status;
        ll_nest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nestTaskListDialog(id, finalStatus, ischild, position);
                dialog.dismiss();
            }
        });
        ll_nest_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFromNest(id, finalStatus);
                dialog.dismiss();
            }
        });
        ll_serialize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeSerialDialog(id, position);
                dialog.dismiss();
            }
        });


    }

    /**
     * Opens StudentToDoAdd in edit mode with the same extras the row icons send: subtask rows pass
     * "sub", the subtask text, the parent task text and the subtask id; task rows pass "no", the
     * task text and the task id.
     */
    public void editDialog(final int position, boolean ischild) {
        if (ischild) {
            Intent i = new Intent(context, StudentToDoAdd.class);
            i.putExtra("mod", "edit");
            i.putExtra("mow", "sub");
            i.putExtra("tod", adminToDoDataList.get(position).getSubtask());
            i.putExtra("toh", adminToDoDataList.get(position).getTask());
            i.putExtra("idd", adminToDoDataList.get(position).getSubtaskid());
            ((Activity) context).startActivityForResult(i, 51);
        } else {
            Intent i = new Intent(context, StudentToDoAdd.class);
            i.putExtra("mod", "edit");
            i.putExtra("mow", "no");
            i.putExtra("tod", adminToDoDataList.get(position).getTask());
            i.putExtra("idd", adminToDoDataList.get(position).getId());
            ((Activity) context).startActivityForResult(i, 51);
        }
    }

    /**
     * Shows the text to be deleted and, on Yes, hands the given id and the subtask flag to
     * deleteToDo; this dialog can be dismissed by tapping outside it, unlike the completion
     * dialogs.
     */
    public void confirmDeleteDialog(final int position, final boolean subtask, final String idd, String toDoText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Are you sure to delete this task !" +
                "\n" +
                "\n" + "Task : " + "\n" + toDoText)
                .setTitle("Confirmation");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                deleteToDo(idd, position, subtask);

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

    /**
     * Marks a task or subtask done: ischild picks subtaskcompletetodo or completetodo, and the
     * request sends the task id with this row's subtask id.
     */
    private void addToComplete(String todoid, final int position, boolean ischild) {
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        String endPointName = "";
        if (ischild) {
            endPointName = "subtaskcompletetodo";
        } else {
            endPointName = "completetodo";
        }

        String url = AppConfig.rest_api_common + endPointName + "/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.markCompleteToDo(AppConfig.requestfrom, todoid, adminToDoDataList.get(position).getSubtaskid());
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    Boolean error = response.body().getError();


                    // An error flag in the body is only logged, so the row stays in place and the
                    // user sees no message.
                    if (error) {
                        Log.d("Spinnner", "");
                    } else {
                        Toast.makeText(context, "Task successfully moved to Completed List", Toast.LENGTH_SHORT).show();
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
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * A successful delete removes the row locally and then reloads the list from the server.
     */
    private void deleteToDo(String id, final int position, boolean subtask) {
        // The subtask flag selects sub_deletetodo or deletetodo, and only the given id is sent, so
        // the caller decides whether that is a task or a subtask id.
        String endPointName = "";
        if (subtask) {
            endPointName = "sub_deletetodo";
        } else {
            endPointName = "deletetodo";
        }

        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);

        String url = AppConfig.rest_api_common + endPointName + "/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        // The body's result text is read only to be logged when the error flag is set.
        Call<StudentToDoJSONResponse> call = apiService.deleteToDo(AppConfig.requestfrom, id);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    Boolean error = response.body().getError();


                    if (error) {
                        Log.d("Spinnner", result + "");
                    } else {

                        Toast.makeText(context, "ToDo Successfully Deleted !", Toast.LENGTH_SHORT).show();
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
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void serializeToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        Log.d("serailize", "fromid :" + fromid + " to id : " + toid + " froms : " + fromserial + " tos : " + toserial);

        String url = AppConfig.rest_api_common + "todoserialize2/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.serializeToDo(AppConfig.requestfrom, fromid, toid, fromserial, toserial);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                // Any successful HTTP response is acted on without reading the body's error flag.
                // The two serials are exchanged and then the rows: if row 0 has serial "1" and row
                // 2 serial "3", afterwards the first row carries "3" and sits at position 2, and
                // the other carries "1" at position 0.
                if (response.isSuccessful()) {
                    String fromSerialValue = adminToDoDataList.get(fromposition).getSerial();
                    adminToDoDataList.get(fromposition).setSerial(adminToDoDataList.get(toposition).getSerial());
                    adminToDoDataList.get(toposition).setSerial(fromSerialValue);
                    Collections.swap(adminToDoDataList, fromposition, toposition);

                    notifyDataSetChanged();


                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Sends a typed serial number for one id to changeSerial; subtask is "1" for a subtask and "0"
     * for a task, and a successful response triggers a full reload instead of a local update.
     */
    private void changeSerialNo(final String serial, final String subtask, String id) {
        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common + "changeSerial/";
        StudentToDoApiInterface apiService =
                CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.changeSerial(AppConfig.requestfrom, serial, subtask, id);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {

                    loadJSON();


                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                progressBar.setVisibility(View.GONE);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    private void serializeSubtaskToDo(final int fromposition, final int toposition, String fromid, String toid, String fromserial, String toserial) {
        Log.d("serailize", "fromid :" + fromid + " to id : " + toid + " froms : " + fromserial + " tos : " + toserial);

        String url = AppConfig.rest_api_common + "todosubtaskserialize/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.serializeToDo(AppConfig.requestfrom, fromid, toid, fromserial, toserial);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                // Success writes serial values on the two rows and redraws, and loadJSON then
                // replaces the whole list with the server's order and serials.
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
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    /**
     * Shows a spinner of tasks to nest the chosen item under; the spinner and idList are filled
     * asynchronously by CommonSpinner after the dialog is already visible, using the session
     * values and this row's task id.
     */
    public void nestTaskListDialog(final String id, final String parentId, final boolean ischild, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_nested_task_dialog, null);

        final Spinner sp_tasks = (Spinner) dialogView.findViewById(R.id.sp_tasks);

        final Button btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Nest")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alertDialog;
        alertDialog = builder.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry "Select Task" marks that nothing was chosen yet, so submitting it only
                // shows a toast and keeps the dialog open.
                if (sp_tasks.getSelectedItem().equals("Select Task")) {
                    Toast.makeText(context, "Please select at least one task !", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected spinner position is used directly as an index into idList,
                    // which relies on the callback below having stored a list in the same order as
                    // the spinner entries.
                    String parentid = idList.get(sp_tasks.getSelectedItemPosition());
                    if (ischild) {
                        nestSubTask(id, parentid, parentId);
                    } else {
                        nestTask(id, parentid, parentId);
                    }
                    alertDialog.dismiss();
                }
            }
        });
        CommonSpinner commonSpinner = new CommonSpinner(context);
        // idList is replaced only when the loader reports that data was received; otherwise it
        // keeps whatever an earlier dialog stored.
        commonSpinner.getToDoTasksStudent(sp_tasks, "", "", branch, academicyear, username, adminToDoDataList.get(position).getId(), new OnStudentToDoResponseListener() {
            @Override
            public void onToDoResponseListener(Boolean isRecieved, List<String> responseData) {
                if (isRecieved) {
                    idList = responseData;
                }
            }
        });
    }

    /**
     * Shares the nest layout, but its spinner is filled from adminToDoDataList by
     * getToDoTasksForMoveStudent, and submitting reorders the item against another row instead of
     * nesting it.
     */
    public void moveTaskListDialog(final String id, final String parentId, final boolean ischild, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_nested_task_dialog, null);

        final Spinner sp_tasks = (Spinner) dialogView.findViewById(R.id.sp_tasks);

        final Button btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Move")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alertDialog;
        alertDialog = builder.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sp_tasks.getSelectedItem().equals("Select Task")) {
                    Toast.makeText(context, "Please select at least one task !", Toast.LENGTH_SHORT).show();
                } else {
                    // The selected spinner position is used as the target row index in
                    // adminToDoDataList, then the same child test as a drag drop decides between
                    // subtask and task reordering.
                    int toposition = sp_tasks.getSelectedItemPosition();

                    if (isItemChild(position)) {
                        serializeSubtaskToDo(position, toposition, adminToDoDataList.get(position).getSubtaskid(), adminToDoDataList.get(toposition).getSubtaskid(), adminToDoDataList.get(position).getSubtaskserial(), adminToDoDataList.get(toposition).getSubtaskserial());
                    } else {
                        serializeToDo(position, toposition, adminToDoDataList.get(position).getId(), adminToDoDataList.get(toposition).getId(), adminToDoDataList.get(position).getSerial(), adminToDoDataList.get(toposition).getSerial());
                    }
                    alertDialog.dismiss();
                }
            }
        });
        CommonSpinner commonSpinner = new CommonSpinner(context);
        // The callback also stores the loaded ids in idList, although the submit handler above
        // reads only the spinner position.
        commonSpinner.getToDoTasksForMoveStudent(adminToDoDataList, sp_tasks, "", "", branch, academicyear, username, adminToDoDataList.get(position).getId(), new OnStudentToDoResponseListener() {
            @Override
            public void onToDoResponseListener(Boolean isRecieved, List<String> responseData) {
                if (isRecieved) {
                    idList = responseData;
                }
            }
        });
    }

    /**
     * Asks for a new serial number and sends it with a subtask flag worked out from the row:
     * isItemChildForChild returning true gives "1", otherwise "0".
     */
    public void changeSerialDialog(final String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_serialize_dialog, null);

        final EditText et_serial = (EditText) dialogView.findViewById(R.id.et_serial);

        final Button btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alertDialog;
        alertDialog = builder.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subtask;
                // An empty field shows a toast; text with any non-digit character passes this
                // check but fails isDigitsOnly, so nothing is sent and the dialog simply stays
                // open.
                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isDigitsOnly(et_serial.getText())) {
                        String serial = et_serial.getText().toString();
                        // Example: a row with subtask id 12 gives true and the flag "1", so the
                        // serial is applied to subtask idd; a plain task row at position 0 gives
                        // "0".
                        if (isItemChildForChild(position)) {
                            subtask = "1";

                        } else {
                            subtask = "0";
                        }
                        changeSerialNo(serial, subtask, idd);
                        alertDialog.dismiss();
                    }
                }
            }
        });
    }


    /**
     * Serial dialog for a task header: the subtask flag is fixed at "0" and idd is the task id
     * passed from the row, so the row position is not consulted.
     */
    public void changeSerialDialogHead(final String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_serialize_dialog, null);

        final EditText et_serial = (EditText) dialogView.findViewById(R.id.et_serial);

        final Button btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alertDialog;
        alertDialog = builder.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subtask;
                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isDigitsOnly(et_serial.getText())) {
                        String serial = et_serial.getText().toString();
                        subtask = "0";
                        changeSerialNo(serial, subtask, idd);
                        alertDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Serial dialog for the child line: the flag is fixed at "1" and idd is the subtask id from
     * the row.
     */
    public void changeSerialDialogChild(final String idd, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.todo_serialize_dialog, null);

        final EditText et_serial = (EditText) dialogView.findViewById(R.id.et_serial);

        final Button btn_submit = (Button) dialogView.findViewById(R.id.btn_submit);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle("Change Serial")
                .setView(dialogView)
                .setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                    }
                });
        final AlertDialog alertDialog;
        alertDialog = builder.show();

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subtask;
                if (CommonValidation.isEdittextEmpty(et_serial, context)) {
                    Toast.makeText(context, "Please enter serial number!", Toast.LENGTH_SHORT).show();
                } else {
                    if (TextUtils.isDigitsOnly(et_serial.getText())) {
                        String serial = et_serial.getText().toString();
                        subtask = "1";
                        changeSerialNo(serial, subtask, idd);
                        alertDialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Nests a task under the chosen parent through addtosubtask, sending the item id, the selected
     * parent id, the value passed as task_parent and the username.
     */
    private void nestTask(String id, String parent_id, String task_parent) {
        // The shared ProgressDialog blocks the screen for the request and is dismissed in both
        // callbacks.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "addtosubtask/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.nestTask(AppConfig.requestfrom, id, parent_id, task_parent, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    Boolean error = response.body().getError();


                    if (error) {
                        Log.d("Spinnner", result + "");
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
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Same request shape as nestTask but sent to addnestedtosubtask, used when the item being
     * nested is already a subtask.
     */
    private void nestSubTask(String id, String parent_id, String task_parent) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "addnestedtosubtask/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.nestTask(AppConfig.requestfrom, id, parent_id, task_parent, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    Boolean error = response.body().getError();


                    if (error) {
                        Log.d("Spinnner", result + "");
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
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Takes a subtask out of its nest through addtotask and reloads the list when the body reports
     * no error.
     */
    private void removeFromNest(String id, String taskParent) {
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.rest_api_common + "addtotask/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        // The parent id argument is sent as an empty string, with branch, academic year, the item
        // id, taskParent and username around it.
        Call<StudentToDoJSONResponse> call = apiService.removeFromNest(AppConfig.requestfrom, branch, academicyear, id, "", taskParent, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (response.isSuccessful()) {
                    String result = response.body().getResult();
                    Boolean error = response.body().getError();


                    if (error) {
                        Log.d("Spinnner", result + "");
                    } else {
                        Toast.makeText(context, "ToDo Successfully removed from nested task !", Toast.LENGTH_SHORT).show();


                        loadJSON();

                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Fetches both the ongoing and the completed lists from bindtodolist for the stored branch,
     * academic year and username; pending data refills this adapter, completed data goes to the
     * screen named by from.
     */
    public void loadJSON() {


        final ProgressBar progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.VISIBLE);
        String url = AppConfig.rest_api_common + "bindtodolist/";
        StudentToDoApiInterface apiService = CommonNetworking.getRetroClient(context, url, false).create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> call = apiService.getToDo(AppConfig.requestfrom, branch, academicyear, username);
        call.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, retrofit2.Response<StudentToDoJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    boolean completeerror = response.body().getCompleteerror();
                    boolean pendingerror = response.body().getPendingerror();


                    // An empty ongoing list leaves the current rows untouched, so after the last
                    // pending item is removed the locally updated list stays as it is.
                    if (!pendingerror) {

                        List<AdminToDoDataStudent> adminToDoDataStudentList = response.body().getOngoingtodo();
                        if (!adminToDoDataStudentList.isEmpty()) {
                            Log.d("data in adapterPending", "Number of data received: " + adminToDoDataStudentList.size());

                            // Clearing and refilling the same list object keeps the caller's
                            // reference and both Original fields pointing at the data shown.
                            adminToDoDataList.clear();
                            adminToDoDataList.addAll(adminToDoDataStudentList);
                            notifyDataSetChanged();
                        }
                    }
                    if (!completeerror) {
                        List<AdminToDoDataStudent> adminToDoDataStudentClist = response.body().getCompletedtodo();
                        // Outside the dashboard the completed list goes to the static
                        // StudentToDo.reloadCompletedList and pendingRemoved; on the dashboard a
                        // new AdminDashboardNewFragment instance is created and its
                        // changeCountPending is called.
                        if (!from.equals(CommonFeature.dashboard)) {
                            StudentToDo.reloadCompletedList(adminToDoDataStudentClist);
                            StudentToDo.pendingRemoved();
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
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                // Log error here since request failed
                progressBar.setVisibility(View.GONE);
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    /**
     * Treats a row as a child only when its task id equals the previous row's task id; position 0
     * is never a child. With rows 0 = A, 1 = B/s1, 2 = B/s2, 3 = C/s1 it returns false, false,
     * true, false, so the first subtask row of a group counts as a task here.
     */
    public boolean isItemChild(int position) {
        boolean ischild = false;
        if (position == 0) {
            ischild = false;
        } else if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
            ischild = true;
        } else {
            if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {

                }
                ischild = false;
            } else {
                ischild = false;
            }
        }
        return ischild;
    }

    /**
     * Looser than isItemChild: any row with a subtask id counts as a child, and a row without one
     * counts as a child only if its task id equals the row before it. With rows 0 = A, 1 = B/s1 it
     * returns false then true.
     */
    public boolean isItemChildForChild(int position) {
        boolean ischild = false;
        if (CommonValidation.isNotNull(adminToDoDataList.get(position).getSubtaskid())) {
            ischild = true;
        } else {
            if (position == 0 && CommonValidation.isNull(adminToDoDataList.get(position).getSubtaskid())) {
                ischild = false;
            } else if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                ischild = true;
            } else {
                if (adminToDoDataList.get(position).getId().equals(adminToDoDataList.get(position - 1).getId())) {
                    if (CommonValidation.isNull(adminToDoDataList.get(position - 1).getSubtaskid())) {

                    }
                    ischild = false;
                } else {
                    ischild = false;
                }
            }
        }
        return ischild;
    }

    /**
     * Holds the views of the plain task layout; the fields are looked up once here and reused on
     * every rebind.
     */
    public class ViewHolderP extends RecyclerView.ViewHolder {

        TextView tv_task, tv_date;
        ImageView ic_pending, ic_edit, ic_delete;
        TextView tv_serial;

        public ViewHolderP(View v) {
            super(v);
            tv_task = (TextView) v.findViewById(R.id.tv_task);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            ic_pending = (ImageView) v.findViewById(R.id.ic_pending);
            ic_edit = (ImageView) v.findViewById(R.id.ic_edit);
            ic_delete = (ImageView) v.findViewById(R.id.ic_delete);
            tv_serial = (TextView) v.findViewById(R.id.tv_serial);
        }

    }

    /**
     * Holds the views of the two-part layout: rl_header_view wraps the task header, whose
     * visibility configureViewHolderC sets, and the child fields show the subtask text, date and
     * serial.
     */
    public class ViewHolderC extends RecyclerView.ViewHolder {

        TextView tv_task;
        TextView tv_date;
        ImageView ic_pending_head;
        ImageView ic_edith, ic_deleteh, ic_pending_child, ic_editc, ic_deletec;
        RelativeLayout rl_header_view;
        TextView tv_task_child, tv_date_child;
        TextView tv_serial_h, tv_serial_c;

        /*
                * sh serial head
                * sc serial child
                * */

        public ViewHolderC(View v) {
            super(v);
            rl_header_view = (RelativeLayout) v.findViewById(R.id.rl_header_view);
            tv_task = (TextView) v.findViewById(R.id.tv_task);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            ic_edith = (ImageView) v.findViewById(R.id.ic_edith);
            ic_deleteh = (ImageView) v.findViewById(R.id.ic_deleteh);
            ic_editc = (ImageView) v.findViewById(R.id.ic_editc);
            ic_deletec = (ImageView) v.findViewById(R.id.ic_deletec);
            ic_pending_head = (ImageView) v.findViewById(R.id.ic_pending_head);
            ic_pending_child = (ImageView) v.findViewById(R.id.ic_pending_child);
            tv_task_child = (TextView) v.findViewById(R.id.tv_task_child);
            tv_date_child = (TextView) v.findViewById(R.id.tv_date_child);
            tv_serial_h = (TextView) v.findViewById(R.id.tv_serial_h);
            tv_serial_c = (TextView) v.findViewById(R.id.tv_serial_c);

        }

    }
}
