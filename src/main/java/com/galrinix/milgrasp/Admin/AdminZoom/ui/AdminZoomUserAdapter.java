/*
 * Binds a list of users to rows showing name, class and profile picture, and makes each row a call
 * or WhatsApp shortcut depending on mode. The constructor takes the mode and a message text;
 * onBindViewHolder reads both on each bind to choose the visible icon and what a tap does. A
 * "call" tap dials through CommonDialogs when a mobile number exists, and a "whatsapp" tap writes
 * a log entry and opens a WhatsApp send link carrying the message.
 */
package com.galrinix.milgrasp.Admin.AdminZoom.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSecurity.CommonLogsEntry;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminZoomUserAdapter extends RecyclerView.Adapter<AdminZoomUserAdapter.ViewHolder> {
    List<AdminZoomUserData> zoomUserDataList;
    Context context;
    /**
     * mode chooses row behaviour ("call", "whatsapp", or anything else for no action); data is the
     * message placed in the WhatsApp link. The constructor sets both.
     */
    String mode,data = "";

    /**
     * Only name, class, the call and WhatsApp icons and the profile picture are looked up; the
     * other declared views stay null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_class;

        TextView tv_added_date;
        TextView tv_chapter;
        TextView tv_day;
        TextView tv_desc;
        TextView tv_month;
        TextView tv_subject;
        TextView tv_submitted_by;
        TextView tv_time;
        TextView tv_title;

        RelativeLayout title_bg;

        ImageView img_call;
        ImageView img_whatsapp;

        CardView card_class;
        RelativeLayout layout_bottom_line;

        ImageView img_menu;
        ImageView img_designation;
        ImageView img_email;
        ImageView img_push;
        ImageView img_encryption;
        ImageView img_sms;
        ImageView img_copy;
        ImageView img_share;
        CircleImageView profile_pic;

        ImageView img_start_btn;
        ImageView img_join_btn;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);


            tv_class = (TextView) itemView.findViewById(R.id.tv_class);

            img_whatsapp = (ImageView) itemView.findViewById(R.id.img_whatsapp);
            img_call = (ImageView) itemView.findViewById(R.id.img_call);

            profile_pic = (CircleImageView) itemView.findViewById(R.id.ic_profilepic);



        }
    }

    public AdminZoomUserAdapter(Context context, List<AdminZoomUserData> zoomUserDataList, String mode, String data) {

        this.zoomUserDataList = zoomUserDataList;
        this.context = context;
        this.mode = mode;
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so there is a single view type.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_user_single_row, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Fields are read fresh on each bind, so a recycled row never keeps the previous user's
        // text or image.
        final AdminZoomUserData meetingData = zoomUserDataList.get(position);

        final String name = meetingData.getName();
        String class_ = meetingData.getClass_();
        String pic = meetingData.getPic();
        String mobile_no = meetingData.getMobile_no();
        String email = meetingData.getEmail();
        String barcode = meetingData.getBarcode();


        holder.tv_name.setText(name);
        holder.tv_class.setText(class_);
        // Loads the picture at 60 by 60, with CommonPicasso.user passed as the last argument.
        CommonPicasso.showImageWithPicasso(context,holder.profile_pic,pic,60,60,CommonPicasso.user);


        // Modes other than empty, "call" or "whatsapp", such as "sms", match none of these checks,
        // so the icons keep whatever visibility the layout or a recycled row left.
        if(mode.equalsIgnoreCase("") || mode.isEmpty()){
            holder.img_call.setVisibility(View.GONE);
            holder.img_whatsapp.setVisibility(View.GONE);
        }
        if(mode.equalsIgnoreCase("call")){
            holder.img_call.setVisibility(View.VISIBLE);
            holder.img_whatsapp.setVisibility(View.GONE);
        }

        if(mode.equalsIgnoreCase("whatsapp")){
            holder.img_call.setVisibility(View.GONE);
            holder.img_whatsapp.setVisibility(View.VISIBLE);
        }



        // The tap handler checks mode again instead of storing it per row; a mode that is neither
        // call nor whatsapp makes taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mode.equalsIgnoreCase("call")){
                    // Null and empty numbers are handled the same way: a toast instead of a call.
                    if(mobile_no != null && !mobile_no.isEmpty()){
                        CommonDialogs.callUser(context,mobile_no);
                    }else{
                        Toast.makeText(context, "No mobile number found", Toast.LENGTH_SHORT).show();
                    }
                }else if(mode.equalsIgnoreCase("whatsapp")){
                    // The log entry, naming the user and number, is written before the WhatsApp
                    // link is opened.
                    CommonLogsEntry.insertLogEntry(context, "Schedule a Meeting", "WhatsApp", "has redirect to WhatsApp " + name+" "+mobile_no, "");
                    // Uri.parse takes the string as given, so mobile_no follows a fixed digit
                    // prefix and data lands unchanged in the text parameter.
                    Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=91"+mobile_no+"&text="+data+"&source=&data=");
                    Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(sendIntent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list given to the constructor; the adapter keeps no
        // copy.
        return zoomUserDataList.size();
    }


}
