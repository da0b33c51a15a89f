/*
 * Binds each TeachingPlanModel in a shared list to one teachingplan_item_all row, showing every
 * null field as empty text through CommonValidation.getNonNullStringCustom. The type given at
 * construction decides whether the approve icon shows and which "from" label the chapter screen
 * receives, so one adapter serves both tabs. Tapping the icon passes the row's model to
 * TeachingPlanCommon's status dialog with kind "Approval". Tapping the row starts
 * AdminTeachingPlanChapterActivity with the model serialized inside a Bundle.
 */
package com.galrinix.milgrasp.Admin.AdminTeachingPlan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTeachingPlan.models.TeachingPlanModel;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Chapter plans of the "All" (type 1) and "For Approval" (type 2) tabs: class, subject, chapter,
 * teacher and approval status. A row opens the chapter's subtopics; on the approval tab its
 * approve icon sets the chapter's status.
 */
public class AdminTeachingPlanAllAdapter extends RecyclerView.Adapter<AdminTeachingPlanAllAdapter.Holder> {

    private final Context context;
    /**
     * The caller's list is kept by reference, so the owner changes it and must notify the adapter
     * before rows follow.
     */
    private final List<TeachingPlanModel> data;
    /**
     * Only 2 selects approval behaviour; any other value acts as the All tab.
     */
    private final int type;

    public AdminTeachingPlanAllAdapter(Context context, List<TeachingPlanModel> data, int type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.teachingplan_item_all, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final TeachingPlanModel model = data.get(position);
        holder.tvClass.setText(CommonValidation.getNonNullStringCustom(model.getClassName(), ""));
        // Subject and group are joined with no separator, so "Science" and "A" show as "ScienceA",
        // and a null group adds nothing.
        holder.tvSubject.setText(CommonValidation.getNonNullStringCustom(model.getSubjectName(), "")
                + CommonValidation.getNonNullStringCustom(model.getGroupName(), ""));
        holder.tvChapter.setText(CommonValidation.getNonNullStringCustom(model.getChapterName(), ""));
        holder.tvTeacher.setText(CommonValidation.getNonNullStringCustom(model.getName(), ""));
        holder.tvStatus.setText(CommonValidation.getNonNullStringCustom(model.getChapterApprovalStatus(), ""));
        // Visibility is set in both branches because holders are recycled, and a holder from the
        // other case would otherwise keep its old state.
        holder.ivApprove.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The listener is set on every bind, even while hidden, so it always captures this
        // position's model rather than a recycled row's.
        holder.ivApprove.setOnClickListener(v -> new TeachingPlanCommon(context).showChangeStatusDialog(model, "Approval"));
        holder.itemView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The model is nested in a Bundle under "data", so the chapter screen must read that
            // bundle first and then "model" from it.
            bundle.putSerializable("model", model);
            // "from" becomes "For Approval" for type 2 and "All" otherwise, e.g. type 1 sends
            // "All".
            context.startActivity(new Intent(context, AdminTeachingPlanChapterActivity.class)
                    .putExtra("from", type == 2 ? "For Approval" : "All")
                    .putExtra("data", bundle));
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks each row's views up once per inflated row, so binding does not search the view tree
     * again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvClass, tvSubject, tvChapter, tvTeacher, tvStatus;
        final ImageView ivApprove;

        Holder(View itemView) {
            super(itemView);
            tvClass = itemView.findViewById(R.id.tv_classname);
            tvSubject = itemView.findViewById(R.id.tv_subjectname);
            tvChapter = itemView.findViewById(R.id.tv_chaptername);
            // The teacher's name goes into the view whose id is username.
            tvTeacher = itemView.findViewById(R.id.username);
            tvStatus = itemView.findViewById(R.id.tv_approved_status);
            ivApprove = itemView.findViewById(R.id.iv_approve);
        }
    }
}
