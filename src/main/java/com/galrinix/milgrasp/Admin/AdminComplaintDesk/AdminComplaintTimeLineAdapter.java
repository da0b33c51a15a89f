/*
 * Shows one complaint's history as a vertical timeline, one row per record. Each bind writes the
 * date, status, remark and IP, picks an icon and line color from the status text, and hides the
 * connecting line after the final entry. Tapping an entry opens the static
 * showCommonDescriptionForSOS dialog with that entry's remark, which requires the context to be an
 * Activity.
 */
package com.galrinix.milgrasp.Admin.AdminComplaintDesk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminComplaintTimeLineAdapter extends RecyclerView.Adapter<AdminComplaintTimeLineAdapter.ProductViewHolder> {
    private Context context;
    /**
     * Entries are shown in list order; this adapter never changes the list.
     */
    private List<ComplaintData> demoList;


    public AdminComplaintTimeLineAdapter(Context context, List<ComplaintData> List1) {
        this.context = context;
        this.demoList = List1;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.admin_singleview_complaint_timeline, null);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, final int position) {
        ComplaintData data = demoList.get(position);
        // A blank or null status becomes "N/A", which falls to the final else and gets the
        // under-process look.
        String status = TextUtils.isEmpty(data.getStatus()) ? "N/A" : data.getStatus();
        String remark = data.getRemark();
        String ip = data.getIp();
        String datetime = data.getDatetime();
        // Date, remark and IP are set as given; a null shows as empty text.
        holder.datetime.setText(datetime);
        holder.tv_complaint_status.setText(status);
        holder.tv_complaint_remark.setText(remark);
        holder.tv_ip_address.setText(ip);


        // Only "Open" needs an exact match. The others match by substring and are tried in order,
        // so "Closed" gets the green close style, and a text holding both "Assigned" and "Close"
        // is styled as assigned.
        if (status.equals("Open")) {
            holder.timeline_icon.setImageResource(R.drawable.addimagedefault);
        } else if (status.contains("Assigned")) {
            holder.timeline_icon.setImageResource(R.drawable.assigne);
            holder.img_timeline.setColorFilter(ContextCompat.getColor(context, R.color.red));
        } else if (status.contains("Close")) {
            holder.timeline_icon.setImageResource(R.drawable.close_icon);
            holder.img_timeline.setColorFilter(ContextCompat.getColor(context, R.color.green));
        } else if (status.contains("Cancel")) {
            holder.timeline_icon.setImageResource(R.drawable.cancel_icon);
            holder.img_timeline.setColorFilter(ContextCompat.getColor(context, R.color.blue));
        }else if (status.contains("Under Process")) {
            holder.timeline_icon.setImageResource(R.drawable.under_process);
            holder.img_timeline.setColorFilter(ContextCompat.getColor(context, R.color.yellow));
        } else {
            holder.timeline_icon.setImageResource(R.drawable.under_process);
            holder.img_timeline.setColorFilter(ContextCompat.getColor(context, R.color.yellow));
        }

        // The connecting line is hidden after the last entry
        if (position == demoList.size() - 1) {
            // With four entries, only position 3 hides the line and positions 0 to 2 show it.
            // INVISIBLE keeps the space, so the last row keeps the same height.
            holder.ll_vertical.setVisibility(View.INVISIBLE);
        } else {
            holder.ll_vertical.setVisibility(View.VISIBLE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the one captured when this row was bound.
                showCommonDescriptionForSOS(context,"Review",demoList.get(position).getRemark());
            }
        });
    }

    @Override
    public int getItemCount() {
        return demoList.size();
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {
        TextView datetime, tv_complaint_status, tv_complaint_remark, tv_ip_address;
        LinearLayout ll_vertical, ll_vertica0;
        ImageView timeline_icon, img_timeline;

        public ProductViewHolder(View itemView) {
            super(itemView);
            datetime = itemView.findViewById(R.id.tv_complaint_date);
            tv_complaint_status = itemView.findViewById(R.id.tv_complaint_status);
            tv_complaint_remark = itemView.findViewById(R.id.tv_complaint_remark);
            tv_ip_address = itemView.findViewById(R.id.tv_ip_address);
            ll_vertical = itemView.findViewById(R.id.ll_vertical);
            ll_vertica0 = itemView.findViewById(R.id.ll_vertical0);
            timeline_icon = itemView.findViewById(R.id.timeline_icon);
            img_timeline = itemView.findViewById(R.id.img_timeline);


        }
    }

    /**
     * Shows des in a dialog titled title, with a single Okay button that closes it. The context is
     * cast to Activity, so any other Context throws ClassCastException.
     */
    public static void showCommonDescriptionForSOS(final Context contextt, String title, final String des) {
        Activity activity = (Activity) contextt;
        LayoutInflater inflater1 = LayoutInflater.from(activity);
        View dialogView1 = inflater1.inflate(R.layout.common_desc_sos_dialog, null);
        TextView tv_des = dialogView1.findViewById(R.id.tv_description);
        tv_des.setText(des);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setIcon(R.mipmap.milgrasplogo)
                .setTitle(title)
                .setView(dialogView1)
                .setNegativeButton("Okay", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });

        builder.show();
    }
}
