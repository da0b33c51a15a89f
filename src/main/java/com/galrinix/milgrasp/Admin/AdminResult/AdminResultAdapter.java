/*
 * Binds each AdminResultData to a folding-cell row that shows the name and folds or unfolds when
 * tapped. Every ViewHolder takes one random colour from RandomColors when it is created and uses
 * it as the background of its row layout. The row count follows the list passed in by AdminResult.
 */
package com.galrinix.milgrasp.Admin.AdminResult;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

public class AdminResultAdapter extends RecyclerView.Adapter<AdminResultAdapter.ViewHolder> {


    private List<AdminResultData> adminResultDataList;
    Context context;
    /**
     * One generator shared by all holders; each holder construction draws one colour from it.
     */
    RandomColors randomColors = new RandomColors();

    public AdminResultAdapter(Context context, List<AdminResultData> myDataset) {
        adminResultDataList = myDataset;
        this.context = context;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the parent's, and this context is passed to each
        // new holder.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.admin_result_single_view, viewGroup, false);
        return new ViewHolder(view, context);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String studentname = adminResultDataList.get(position).getName();
        holder.tv_name.setText(studentname);
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the cell between its folded and unfolded states.
                holder.fc.toggle(false);
            }
        });
    }

    @Override
    public int getItemCount() {
        return adminResultDataList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rr;
        RelativeLayout rrr;
        ImageView image;
        ImageView emailicon, phoneicon, genicon, share_homework, three_dot_homework, dob, addicon;
        /**
         * This initializer runs once per holder, so a holder keeps the same colour every time it
         * is rebound to another row.
         */
        int color = randomColors.getRandomColor();
        private TextView tv_name, tv_medium, tv_std, tv_div, tv_timefrom, tv_timeto, tv_proxydate, tv_homework_teacher_name, tv_homework_title;
        FoldingCell fc;

        public ViewHolder(View itemView, final Context context) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tvname);
            fc = (FoldingCell) itemView.findViewById(R.id.folding_cell);
            rr = (RelativeLayout) itemView.findViewById(R.id.rr);

            rr.setBackgroundColor(color);
        }
    }
}
