/*
 * Binds each RequestData entry to one row of a vertical timeline, showing its date, status, remark
 * and IP address. The row's icon and connector colour are picked by matching words in the status
 * text. The connector is hidden on the last row so the line ends at the final entry. Tapping a row
 * passes that entry's remark to the static showCommonDescriptionForSOS, which shows it in a
 * dialog. That dialog needs the adapter's context to be an Activity.
 */
package com.galrinix.milgrasp.Admin.AdminRequestDesk;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminRequestTimeLineAdapter extends RecyclerView.Adapter<AdminRequestTimeLineAdapter.ProductViewHolder> {

    private Context context;
    /**
     * This is the caller's list itself, not a copy; both binding and the click handler index it by
     * adapter position.
     */
    private List<RequestData> demoList;
    public AdminRequestTimeLineAdapter(Context context, List<RequestData> dataList) {
        this.context = context;
        this.demoList = dataList;

    }
    @Override
    public AdminRequestTimeLineAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;
        // With a null parent, the layout_ attributes on the row's root are not applied, so the row
        // takes the RecyclerView's default layout params.
        v = LayoutInflater.from(context).inflate(R.layout.admin_singleview_request_timeline,null);

        AdminRequestTimeLineAdapter.ProductViewHolder viewHolder = new AdminRequestTimeLineAdapter.ProductViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final AdminRequestTimeLineAdapter.ProductViewHolder holder, final int position) {

        RequestData model = demoList.get(position);
        String status = model.getStatus() == null ? "" : model.getStatus();
        String remark = model.getRemark();
        String ip = model.getIp();
        String datetime = model.getDatetime();

        holder.datetime.setText(datetime);
        holder.tv_request_status.setText(status);
        holder.tv_request_remark.setText(remark);
        holder.tv_ip_address.setText(ip);

        // Only "Open" needs an exact match, and it changes the icon but not the connector
        // background. The later checks use contains and run one after another, so the last match
        // wins: "Assigned, Close" ends with the close icon.
        if("Open".equals(status)){
            holder.timeline_icon.setImageResource(R.drawable.addimagedefault);
        }
       // A missing status is read as empty above, so none of these checks match it.
       if(status.contains("Assigned")){
            holder.timeline_icon.setImageResource(R.drawable.assigne);
            holder.ll_vertical.setBackgroundResource(R.color.colorPrimary);
        }

        if(status.contains("Close")){
            holder.timeline_icon.setImageResource(R.drawable.close_icon);
            holder.ll_vertical.setBackgroundResource(R.color.colorPrimary);
        }

        if(status.contains("Cancel")){
            holder.timeline_icon.setImageResource(R.drawable.cancel_icon);
            holder.ll_vertical.setBackgroundResource(R.color.colorPrimary);
        }
        if(status.contains("Under Process")){
            holder.timeline_icon.setImageResource(R.drawable.under_process);
            holder.ll_vertical.setBackgroundResource(R.color.colorPrimary);
        }

        // The connector line is hidden below the last entry of the timeline
        if (position == demoList.size()-1) {
            holder.ll_vertical.setVisibility(View.INVISIBLE);
        }
        else {
            holder.ll_vertical.setVisibility(View.VISIBLE);
        }

        // The position is captured when the row is bound, and the remark is read again from the
        // list when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String remark = demoList.get(position).getRemark();
                showCommonDescriptionForSOS(context,"Review",remark);

            }
        });

    }

    @Override
    public int getItemCount() {
        return demoList.size();
    }

    /**
     * Looks up each child view once when a row is inflated, so binding only sets values.
     */
    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView datetime,tv_request_status,tv_request_remark,tv_ip_address;
        LinearLayout ll_vertical;
        ImageView timeline_icon;

        public ProductViewHolder(View itemView) {
            super(itemView);

            datetime = itemView.findViewById(R.id.tv_request_date);
            tv_request_status = itemView.findViewById(R.id.tv_request_status);
            tv_request_remark = itemView.findViewById(R.id.tv_request_remark);
            tv_ip_address = itemView.findViewById(R.id.tv_ip_address);
            ll_vertical = itemView.findViewById(R.id.ll_vertical);
            timeline_icon = itemView.findViewById(R.id.timeline_icon);

        }



    }

    /**
     * The context is cast to Activity for both the inflater and the builder, so passing a
     * non-Activity context throws ClassCastException. The dialog shows the given text under the
     * given title, with a single "Okay" button.
     */
    public static void showCommonDescriptionForSOS(final Context contextt, String title, final String des) {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from((Activity)contextt);
        View mView = layoutInflaterAndroid.inflate(R.layout.common_desc_sos_dialog, null);

        final TextView tv_message = mView.findViewById(R.id.tv_description);
        tv_message.setText(des);
        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder((Activity)contextt);
        // The negative button only dismisses the dialog; nothing else happens when it is pressed.
        AlertDialog.Builder a = alertDialogBuilderUserInput.setIcon(R.mipmap.milgrasplogo).setTitle(title).setView(mView).setNegativeButton("Okay", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

                dialog.dismiss();


            }
        });
        a.show();

    }

}
