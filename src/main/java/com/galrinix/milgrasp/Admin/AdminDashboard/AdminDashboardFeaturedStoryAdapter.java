/*
 * Lists featured stories on the admin dashboard, reusing the event row layout. Each row shows the
 * title, date and first image, and a tap opens AdminFeatureStoryDetailedView with the story's
 * fields as intent extras. Unlike the events adapter, it assigns no CommonApis and makes no status
 * call on click.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryDetailedView;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.Arrays;
import java.util.List;

public class AdminDashboardFeaturedStoryAdapter extends RecyclerView.Adapter<AdminDashboardFeaturedStoryAdapter.ViewHolder> {
    private List<AdminFeatureStoryData> data;
    Context context;

    String branch, academicyear, usertype, name, username;
    CommonApis commonApis;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_rating, tv_date;
        RatingBar rb_interested;
        ImageView ic_image;

        public ViewHolder(final View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_rating = (TextView) itemView.findViewById(R.id.tv_rating);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            ic_image = (ImageView) itemView.findViewById(R.id.ic_image);
            rb_interested = (RatingBar) itemView.findViewById(R.id.rb_interested);

        }
    }

    public AdminDashboardFeaturedStoryAdapter(Context context, List<AdminFeatureStoryData> data) {
        this.context = context;
        this.data = data;
    }


    @Override
    public AdminDashboardFeaturedStoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares admin_dashboard_event_single_view with the events adapter, so both lists depend
        // on the same view ids that the ViewHolder looks up.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_dashboard_event_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        AdminFeatureStoryData data_object= data.get(position);

        holder.tv_title.setText(CommonValidation.getNonNullStringNA(data_object.getTitle()));
        holder.tv_date.setText(CommonValidation.getNonNullStringNA(data_object.getDate()));

        // getImage must be non-null. Only when "|-|" is present is the value split and its first
        // entry shown, so "a.jpg|-|b.jpg" loads a.jpg. Without that separator, the whole string is
        // passed as one path, commas included.
        String imagedata = data_object.getImage();
        if(imagedata.contains("|-|")){
            imagedata = imagedata.replace("|-|", ",");
            List<String> filedata = Arrays.asList(imagedata.split("\\s*,\\s*"));
            CommonPicasso.showImageWithPicasso(context, holder.ic_image, filedata.get(0), 100, 100, CommonPicasso.bigimage);
        }else{
            CommonPicasso.showImageWithPicasso(context, holder.ic_image, imagedata, 100, 100, CommonPicasso.bigimage);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads data.get(position) at tap time, using the position fixed when
                // the row was bound. The list must therefore not be reordered or shrunk without
                // notifying the adapter. The display name is the first and last names joined by
                // one space, and a null part becomes the text "null".
                String sna = data.get(position).getFirstname()+" "+data.get(position).getLastname();
                String des = data.get(position).getDescription();
                String sna2 = CommonValidation.getNonNullStringCustom(data.get(position).getStudentname(),"");
                String cls = data.get(position).getClass_();
                String img = data.get(position).getImage();

                Intent intent = new Intent(context, AdminFeatureStoryDetailedView.class);
                // Apart from sna and the earlier unshown sna2, every extra is passed exactly as
                // its getter returns it, nulls included; "barcode" receives the raw student name.
                intent.putExtra("sna",sna);
                intent.putExtra("cla",cls);
                intent.putExtra("des",des);
                intent.putExtra("img",img);
                intent.putExtra("pic",data.get(position).getPic());
                intent.putExtra("nam",data.get(position).getName());
                intent.putExtra("tim",data.get(position).getDatetime());
                intent.putExtra("dat",data.get(position).getDate());
                intent.putExtra("tit",data.get(position).getTitle());
                intent.putExtra("id",data.get(position).getId());
                intent.putExtra("barcode",data.get(position).getStudentname());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
