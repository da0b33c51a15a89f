/*
 * Shows a list of LegendM entries as RecyclerView rows, each inflated from layout_legend_view with
 * a color swatch, a title and a percentage text. The adapter keeps the caller's list reference
 * rather than a copy, so the row count and contents follow that list, and callers must notify the
 * adapter after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.DashboardTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class LegendAdapter extends  RecyclerView.Adapter<LegendAdapter.ViewHolder> {

    private List<LegendM> legendMList;
    private Context context;


    public LegendAdapter(Context context, List<LegendM> legendMList) {
        this.context = context;
        this.legendMList = legendMList;
    }

    @NonNull
    @Override
    public LegendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        // attachToRoot is false because RecyclerView attaches the row view itself; inflating with
        // the parent still applies its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_legend_view, parent, false);

        return new ViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull final LegendAdapter.ViewHolder holder, int position) {

        // The swatch is the textColor view's background, so getColor must yield a color value, not
        // a resource id.
        holder.textColor.setBackgroundColor(legendMList.get(position).getColor());
        holder.textPer.setText(legendMList.get(position).getPer());
        holder.textTitle.setText(legendMList.get(position).getTitle());



    }

    @Override
    public int getItemCount() {
        return legendMList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor so binding a recycled row does not repeat
         * findViewById.
         */
        TextView textColor, textTitle, textPer;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            textColor = itemView.findViewById(R.id.textColor);
            textTitle = itemView.findViewById(R.id.textTitle);
            textPer = itemView.findViewById(R.id.textPer);

        }
    }

}
