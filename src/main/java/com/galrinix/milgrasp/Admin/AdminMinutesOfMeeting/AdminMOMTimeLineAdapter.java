/*
 * Binds a list of MomJSONData into timeline rows, one row per item. Each row shows the item's IP
 * value while its date and status texts are set empty, and the vertical connector is hidden on the
 * last row so the line ends at the final entry.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminMOMTimeLineAdapter extends RecyclerView.Adapter<AdminMOMTimeLineAdapter.ProductViewHolder> {
    private Context context;
    private List<MomJSONData> demoList;

    public AdminMOMTimeLineAdapter(Context context, List<MomJSONData> demoList) {
        this.context = context;
        this.demoList = demoList;

    }


    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A null parent means the row layout's root params are not applied; the RecyclerView gives
        // the row default layout params instead.
        View view = inflater.inflate(R.layout.admin_singleview_complaint_timeline, null);
        ProductViewHolder holder = new ProductViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        MomJSONData momData = demoList.get(position);

        holder.datetime.setText("" );
        holder.tv_complaint_status.setText( "");
        // String concatenation turns a null IP into the text "null" rather than throwing.
        holder.tv_ip_address.setText("" +  momData.getIp());
        String comment = "";

        if (comment=="Open"){
            holder.timeline_icon.setImageResource(R.drawable.open);
        }

        // The else branch matters because holders are recycled: a row reused from the last
        // position would otherwise keep its connector hidden.
        if (position ==demoList.size()-1){
            holder.ll_vertical.setVisibility(View.INVISIBLE);
        }else{
            holder.ll_vertical.setVisibility(View.VISIBLE);
        }

    }

    @Override

    public int getItemCount() {
        return demoList.size();
    }

    /**
     * Caches the row's views once, so binding does not repeat findViewById lookups.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView datetime,tv_complaint_status,tv_ip_address;
        ImageView timeline_icon;
        LinearLayout ll_vertical;
        public ProductViewHolder(View itemView) {
            super(itemView);
            datetime= itemView.findViewById(R.id.tv_complaint_date);
            tv_complaint_status= itemView.findViewById(R.id.tv_complaint_status);
            tv_ip_address= itemView.findViewById(R.id.tv_ip_address);
            ll_vertical= itemView.findViewById(R.id.ll_vertical);
            timeline_icon= itemView.findViewById(R.id.timeline_icon);
        }
    }
}
