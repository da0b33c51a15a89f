/*
 * Renders a subroute's ordered stops in a RecyclerView and groups consecutive rows that share an
 * area name. getItemViewType marks a row as an area header when it is the first row or when its
 * area differs from the row above, and marks it as a plain stop row otherwise. onCreateViewHolder
 * inflates the layout for that type, and onBindViewHolder hands the holder to the configure method
 * for the same type. Stop rows look back at the row above, which always exists because position 0
 * is always a header. The list passed to the constructor is read in place, so its order decides
 * the grouping.
 */
package com.galrinix.milgrasp.Parent.ParentTransport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsData;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class ParentTPSubrouteDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    /**
     * View type values returned by getItemViewType and switched on when creating and binding
     * holders. TYPE_default has the same value as TYPE_Stop, so a type of 1 always matches the
     * TYPE_Stop case first.
     */
    public static final int TYPE_Area = 0;
    public static final int TYPE_Stop = 1;
    public static final int TYPE_default = 1;

    int count = 1;

    private List<AdminSubrouteDetailsData> data;

    public ParentTPSubrouteDetailsAdapter(Context context, List<AdminSubrouteDetailsData> data) {
        this.data = data;
        this.context=context;
    }

    public class ViewHolderAreaType extends RecyclerView.ViewHolder {
        TextView stop;
        TextView area;
        TextView stopcount;
        LinearLayout cardview;

        /**
         * Looks up the header row's views once, so binding only has to set text.
         */
        public ViewHolderAreaType(View v) {
            super(v);
            stop = (TextView) v.findViewById(R.id.stop_name);
            area = (TextView) v.findViewById(R.id.area_name);
            stopcount = (TextView) v.findViewById(R.id.stopcount);
            cardview = (LinearLayout) v.findViewById(R.id.cardview);
        }
    }

    public class ViewHolderStop extends RecyclerView.ViewHolder {
        TextView stop_title;
        LinearLayout ll_parent;

        /**
         * Holder for a plain stop row; configureViewHolderStop shows or hides ll_parent.
         */
        public ViewHolderStop(View v) {
            super(v);
            stop_title = (TextView) v.findViewById(R.id.stop_name);
            ll_parent = (LinearLayout) v.findViewById(R.id.ll_parent);
        }
    }


    @Override
    public int getItemViewType(int position) {

        // Area names go through CommonValidation.getNonNullStringCustom with "NA" as the fallback.
        // Position 0 has no row above it, so its previous area stays "NA".
        String currentArea = CommonValidation.getNonNullStringCustom(data.get(position).getAreaname(), "NA");
        String previousArea = "NA";

        if (position > 0) {
            previousArea = CommonValidation.getNonNullStringCustom(data.get(position - 1).getAreaname(), "NA");
        }
        // Example: area names A, A, B, B give the types Area, Stop, Area, Stop, so each change of
        // area opens a new header row.
        if (position == 0) {
            return TYPE_Area;

        } else {
            if (currentArea.equals(previousArea)) {
                return TYPE_Stop;
            }
            if (!currentArea.equals(previousArea)) {
                return TYPE_Area;
            }
        }

        return TYPE_default;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        RecyclerView.ViewHolder vh;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case TYPE_Area:
                v = inflater.inflate(R.layout.admin_tp_subroute_area_single_view, viewGroup, false);
                vh = new ViewHolderAreaType(v);
                break;
            case TYPE_Stop:
                v = inflater.inflate(R.layout.admin_tp_subroute_stop_single_view, viewGroup, false);
                vh = new ViewHolderStop(v);
                break;
            default:
                v = inflater.inflate(R.layout.admin_tp_subroute_bus_single_view, viewGroup, false);
                vh = new ViewHolderStop(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Switches on the holder's own type, which onCreateViewHolder set from getItemViewType, so
        // each cast matches the holder class built for that type.
        switch (viewHolder.getItemViewType()) {
            case TYPE_Area:
                configureViewHolderArea((ViewHolderAreaType) viewHolder, position);
                break;
            case TYPE_Stop:
                configureViewHolderStop((ViewHolderStop) viewHolder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per data entry. A header is not an extra row; it is a data row drawn with the
        // header layout.
        return data.size();
    }

    public void configureViewHolderStop(ViewHolderStop viewHolder, int position) {


        // Only reached for positions above 0, because getItemViewType never returns TYPE_Stop for
        // position 0, so position - 1 is always a valid index.
        final AdminSubrouteDetailsData user_info = data.get(position);
        String stop = user_info.getStopname();
        String stop2 = user_info.getStopname();
        viewHolder.stop_title.setText(stop);
        String previousstop = data.get(position - 1).getStopname();
        // Visibility is set in both branches because RecyclerView reuses holders, and a reused
        // holder that was hidden before would otherwise stay hidden. Example: stop names X then X,
        // and the second row's container is GONE.
        if (stop2.equals(previousstop)) {
            viewHolder.ll_parent.setVisibility(View.GONE);
        } else {
            viewHolder.ll_parent.setVisibility(View.VISIBLE);
        }
    }

    public void configureViewHolderArea(ViewHolderAreaType viewHolder, int position) {
        // A header row shows the area and also the row's own stop name, since the header stands in
        // for the first stop of its area.
        final AdminSubrouteDetailsData user_info = data.get(position);
        String stop = user_info.getStopname();
        viewHolder.stop.setText(stop);
        String area = user_info.getAreaname();
        viewHolder.area.setText(area);
        count = 0;
    }

    /**
     * Walks from position + 1 up to, but not including, the last index. It starts from the current
     * value of the shared count field, adds one for each matching area id and sets count to zero
     * whenever the stop id matches.
     */
    private int getCountAreaType(int position, String areaid, String stopid) {
        for (int i = position + 1; i < data.size() - 1; i++) {
            if (data.get(i).getAreaid().equals(areaid)) {
                count++;
            }
            if (data.get(i).getStopid().equals(stopid)) {
                count = count - count;
            }
        }

        return count;
    }
}
