/*
 * Binds each subtopic in the activity's shared list to a card and decides which of the card's
 * edit, delete, clone and update icons appear. onBindViewHolder sets visibility in three layers,
 * applied in order: subtopic status first, then chapter approval with the permission flags, then
 * screen origin. Each layer can override the one before it. Tapping a card opens the view screen.
 * Edit and clone open the add screen with the model, and update opens the status dialog. Delete
 * asks for confirmation, calls the server, removes the row and broadcasts refresh.chapterlist.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdminTeachingPlanChapterAdapter extends RecyclerView.Adapter<AdminTeachingPlanChapterAdapter.ChapterHolder> {
    List<TeachingPlanModel> data;
    Context context;
    String branch, academicyear, usertype, username, barcode, name;
    /**
     * The constructor replaces this with the caller's array, so these zero defaults do not apply.
     * Later reads see whatever the activity writes into that array.
     */
    String[] permissions = new String[]{"0","0","0","0"};
    String approvalStatus="",from = "";

    public AdminTeachingPlanChapterAdapter(Context context, List<TeachingPlanModel> data, String[] permissions,String approvalStatus,String from) {
        this.context = context;
        // This is the same list object the activity holds: the adapter removes items from it on
        // delete, and the activity refills it on load.
        this.data = data;
        this.from = from;
        this.permissions = permissions;
        this.approvalStatus = approvalStatus;
        UserDataSQLite usersqLite = new UserDataSQLite(context);
        branch = usersqLite.getBranch();
        academicyear = usersqLite.getAcademicyear();
        usertype = usersqLite.getUsertype();
        username = usersqLite.getUsername();
        barcode = usersqLite.getBarcode();
        name = usersqLite.getName();
    }

    @Override
    public ChapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teachingplan_item_chapter, parent, false);

        return new ChapterHolder(v);
    }

    @Override
    public void onBindViewHolder(final ChapterHolder holder, final int position) {
        try {
            // Any null field in the model or a null permission slot ends up in the catch block,
            // which leaves the row only partly bound, with its edit, delete and update hidden.
            final TeachingPlanModel model = data.get(position);
            //set data
            holder.tvSubtopic.setText(model.getSubtopic());
            // Actual sessions are shown only for completed subtopics.
            if (model.getStatus().equals("Completed")){
                holder.layoutActualSessions.setVisibility(View.VISIBLE);
                holder.tvActualSession.setText(model.getActualRequiredSession());
            }else {
                holder.layoutActualSessions.setVisibility(View.GONE);
            }
            holder.tvIdealSession.setText(model.getNoOfSessionPlanned());

            // Any status other than these three falls back to the flat black tint.
            if (model.getStatus().equals("In Progress"))
                holder.tvStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.orange));
            else if (model.getStatus().equals("Not Started"))
                holder.tvStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.red));
            else if (model.getStatus().equals("Completed"))
                holder.tvStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.greenDark));
            else
                holder.tvStatus.setBackgroundTintList(context.getResources().getColorStateList(R.color.flatBlack));

            // First layer: for the My or Others origins, an unfinished subtopic shows edit and
            // update, and a completed one hides both. Later layers may override this.
            if (!model.getStatus().equals("Completed")){
                if (from.equals("My") || from.equals("Others")) {
                    holder.edit.setVisibility(View.VISIBLE);
                    holder.update.setVisibility(View.VISIBLE);
                }
            }else {
                holder.edit.setVisibility(View.GONE);
                holder.update.setVisibility(View.GONE);
            }
            holder.tvStatus.setText(model.getStatus());

            holder.update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new TeachingPlanCommon(context).showChangeStatusDialog(model,"Subtopic");
                }
            });
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the icon is tapped, not at bind time, so rows
                    // shifted by earlier deletions still point at the right item.
                    deleteSubtopic(holder.getAbsoluteAdapterPosition());
                }
            });
            holder.clone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    // Clone and edit both pass the row model in a bundle under data; only the
                    // action extra differs.
                    context.startActivity(new Intent(context,AdminTeachingPlanAddActivity.class)
                            .putExtra("action","clonesubtopic")
                            .putExtra("data",bundle));
                }
            });
            holder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("model", model);
                    context.startActivity(new Intent(context,AdminTeachingPlanAddActivity.class)
                            .putExtra("action","editsubtopic")
                            .putExtra("data",bundle));
                }
            });

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The view screen receives only the feature and subtopic ids.
                    context.startActivity(new Intent(context,AdminTeachingPlanViewActivity.class)
                            .putExtra("featureid",model.getFeatureid())
                            .putExtra("subtopicid",model.getSubtopicid()));
                }
            });

            // Second layer. Example: not approved, EDIT 1 and DELETE 0 give edit shown, delete
            // hidden and update hidden, even if the first layer showed update. Approved chapters
            // hide clone, delete and edit, and show update only while the subtopic is not
            // completed.
            if (!approvalStatus.equals("Approved")) {
                if (permissions[3].equals("1")) {
                    holder.delete.setVisibility(View.VISIBLE);
                }else{
                    holder.delete.setVisibility(View.GONE);
                }
                holder.update.setVisibility(View.GONE);
                if (permissions[2].equals("1")) {
                    holder.edit.setVisibility(View.VISIBLE);
                }else{
                    holder.edit.setVisibility(View.GONE);
                }
            }else{
                holder.clone.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                if (model.getStatus().equals("Completed"))
                    holder.update.setVisibility(View.GONE);
                else
                    holder.update.setVisibility(View.VISIBLE);
            }

            // Last layer: All and For Approval hide update, delete and edit, and For Approval also
            // hides clone.
            if (from.equals("For Approval") || from.equals("All")){
                holder.update.setVisibility(View.GONE);
                holder.delete.setVisibility(View.GONE);
                holder.edit.setVisibility(View.GONE);
                if (from.equals("For Approval") )
                    holder.clone.setVisibility(View.GONE);
            }

        } catch (NullPointerException e)
        {
            e.printStackTrace();
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.update.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list, so a reload in the activity changes it once the
        // adapter is notified.
        return data.size();
    }

    /**
     * Asks for confirmation, deletes on the server, then removes the row. The item is taken when
     * the deletion is confirmed and looked up again when the server answers.
     */
    void deleteSubtopic(final int position){
        new AlertDialog.Builder(context)
                .setTitle("Confirmation")
                .setMessage("Are you sure to delete this Subtopic ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        final TeachingPlanModel item = data.get(position);
                        // The delete request sends the subtopic id, feature id, subtopic name and
                        // the session user.
                        Call<Void> call = APIClient.getRetrofit(context, "")
                                .deleteSubtopic(branch, academicyear, AppConfig.requestfrom, item.getSubtopicid(),
                                item.getFeatureid(),item.getSubtopic(),
                                username, usertype);
                        call.enqueue(new Callback<Void>() {
                            @Override
                            public void onResponse(Call<Void> call, Response<Void> response) {
                                // An unsuccessful response shows nothing and leaves the row in
                                // place.
                                if (response.isSuccessful()) {
                                    // The item is looked up again because the activity may have
                                    // reloaded the list while the request ran. A missing item
                                    // gives index -1 and removes nothing, but the broadcast and
                                    // toast still go out.
                                    int index = data.indexOf(item);
                                    // Computed before removal, it is true only when the deleted
                                    // item was the only row, for example size 1 and index 0.
                                    boolean empty = index >= 0 && data.size()==1;
                                    if (index >= 0) {
                                        data.remove(index);
                                        notifyItemRangeRemoved(index, 1);
                                    }
                                    // This screen listens only for refresh.subtopiclist, so this
                                    // broadcast does not reload the list shown here.
                                    context.sendBroadcast(new Intent().setAction("refresh.chapterlist"));
                                    // The casts require that context is an
                                    // AdminTeachingPlanChapterActivity, as it is when the activity
                                    // builds this adapter with itself.
                                    if (empty){
                                        ((AdminTeachingPlanChapterActivity)context).noDataFoundView.setVisibility(View.VISIBLE);
                                        ((AdminTeachingPlanChapterActivity)context).recyclerView.setVisibility(View.GONE);
                                    }
                                    Toast.makeText(context, "Subtopic Deleted.", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<Void> call, Throwable t) {
                                Toast.makeText(context, "Failed to delete Subtopic.", Toast.LENGTH_SHORT).show();
                            }
                        });

                    }})
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Finds each card view once when the holder is created, so binding only sets values and
     * listeners.
     */
    public static class ChapterHolder extends RecyclerView.ViewHolder {
        TextView tvSubtopic,tvIdealSession,tvActualSession,tvStatus,tvStartDate,tvEndDate;
        LinearLayout layoutActualSessions;
        ImageView edit,delete,clone,update;
        CardView layout;

        public ChapterHolder(View v) {
            super(v);
            tvSubtopic = v.findViewById(R.id.tv_subtopicname);
            tvIdealSession = v.findViewById(R.id.tv_idealsession);
            tvActualSession = v.findViewById(R.id.tv_actualsession);
            layoutActualSessions = v.findViewById(R.id.layout_actualsession);
            layout = v.findViewById(R.id.layout);
            tvStatus = v.findViewById(R.id.tv_currentstatus);
            edit = v.findViewById(R.id.iv_edit);
            delete = v.findViewById(R.id.iv_delete);
            clone = v.findViewById(R.id.iv_copy);
            update = v.findViewById(R.id.iv_update);
        }
    }
}
