/*
 * Shows admin events in a RecyclerView on the dashboard. Each row gets the title, start date, an
 * interest count and the first image of the event. Tapping a row opens AdminEventDetailedView with
 * the event's fields as intent extras. onBindViewHolder does the per-row work, including turning
 * an empty interested or not-interested list into a placeholder message before it reaches the
 * detail screen. Each tap also reports the event feature status through a CommonApis instance
 * created once in the constructor.
 */
package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventDetailedView;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;

import java.util.Arrays;
import java.util.List;

public class AdminDashboardEventsAdapter extends RecyclerView.Adapter<AdminDashboardEventsAdapter.ViewHolder> {
    /**
     * The list is held by reference, so changes to it appear only after the adapter is notified. A
     * null list fails in getItemCount.
     */
    private List<AdminEventData> data;
    Context context;

    String branch, academicyear, usertype, name, username;
    CommonApis commonApis;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_rating, tv_date;
        RatingBar rb_interested;
        ImageView ic_image;

        /**
         * Looks up each row view once, so binding only has to set values.
         */
        public ViewHolder(final View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_rating = (TextView) itemView.findViewById(R.id.tv_rating);
            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            ic_image = (ImageView) itemView.findViewById(R.id.ic_image);
            rb_interested = (RatingBar) itemView.findViewById(R.id.rb_interested);

        }
    }

    public AdminDashboardEventsAdapter(Context context, List<AdminEventData> data) {
        this.data = data;
        this.context = context;
        commonApis = new CommonApis(context);
    }

    @Override
    public AdminDashboardEventsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_dashboard_event_single_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        //Retrive the text data
        final AdminEventData singleData = data.get(position);
        String interested = "";
        String notinterested = singleData.getNotintrested();
        int r = 0;
        // A null or empty list becomes "No students found !", and that text is what reaches the
        // "nin" extra.
        String nointerested = (notinterested == null || "".equals(singleData.getNotintrested())) ? "No students found !" : singleData.getNotintrested();
        String intrested = "";
        intrested = (singleData.getIntrested() == null || "".equals(singleData.getIntrested())) ? "No students found !" : singleData.getIntrested();
        // The count shown is the number of commas, not of names. For "a,b,c", removing every other
        // character leaves ",," and gives 2; a single name gives 0.
        if (singleData.getIntrested() == null || "".equals(singleData.getIntrested())) {
            r = 0;
        } else {
            interested = singleData.getIntrested();
            // number of commas in the interested list
            r = interested.replaceAll("[^,]", "").length();
        }
        String id = singleData.getPic();
        String featureid = "";
        String featureaction = "";
        String showto = "";
        String neededby = "";
        String user = "";
        String status = "";
        if (!TextUtils.isEmpty(singleData.getFeatureid())) {
            featureid = singleData.getFeatureid();
        }
        if (!TextUtils.isEmpty(singleData.getFeatureaction())) {
            featureaction = singleData.getFeatureaction();
        }
        if (!TextUtils.isEmpty(singleData.getShowto())) {
            showto = singleData.getShowto();
        }
        if (!TextUtils.isEmpty(singleData.getNeededby())) {
            neededby = singleData.getNeededby();
        }
        if (!TextUtils.isEmpty(singleData.getUser())) {
            user = singleData.getUser();
        }
        if (!TextUtils.isEmpty(singleData.getStatus())) {
            status = singleData.getStatus();
        }

        holder.tv_title.setText(CommonValidation.getNonNullStringNA(singleData.getTitle()));
        holder.tv_date.setText(CommonValidation.getNonNullStringNA(singleData.getFromdate()));
        holder.tv_rating.setText(String.valueOf(r));

        // getImage must be non-null here. Entries joined by "|-|" are turned into commas, then
        // split on commas with the surrounding spaces trimmed, and only the first path is shown.
        // For example, "a.jpg|-|b.jpg" gives ["a.jpg", "b.jpg"] and loads a.jpg; a value with no
        // separator is loaded whole.
        String imagedata = singleData.getImage().replace("|-|", ",");
        List<String> filedata = Arrays.asList(imagedata.split("\\s*,\\s*"));


        CommonPicasso.showImageWithPicasso(context, holder.ic_image, filedata.get(0), 100, 100, CommonPicasso.bigimage);
        // intrested is assigned twice, so it is not effectively final and cannot be read inside
        // the listener; this copy can. nointerested is assigned once and is captured directly.
        final String intrested1 = intrested;

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Runs on every tap, before the detail screen starts.
                commonApis.getStatus(context, CommonFeature.event);


                Intent intent = new Intent(context, AdminEventDetailedView.class);
                // Extras use short three-letter keys that AdminEventDetailedView must read back
                // under the same names. Every value except the "idd" id passes through
                // getNonNullStringNA.
                intent.putExtra("tit", CommonValidation.getNonNullStringNA(singleData.getTitle()));
                intent.putExtra("fro", CommonValidation.getNonNullStringNA(singleData.getFromdate()));
                intent.putExtra("tod", CommonValidation.getNonNullStringNA(singleData.getTodate()));
                intent.putExtra("cla", CommonValidation.getNonNullStringNA(singleData.getForclass()));
                intent.putExtra("des", CommonValidation.getNonNullStringNA(singleData.getDescription()));
                intent.putExtra("dea", CommonValidation.getNonNullStringNA(singleData.getPdeadline()));
                intent.putExtra("pic", CommonValidation.getNonNullStringNA(singleData.getImage()));
                intent.putExtra("idd", singleData.getId());
                intent.putExtra("int", CommonValidation.getNonNullStringNA(intrested1));
                intent.putExtra("nin", CommonValidation.getNonNullStringNA(nointerested));
                intent.putExtra("upi", CommonValidation.getNonNullStringNA(singleData.getPic()));
                intent.putExtra("use", CommonValidation.getNonNullStringNA(singleData.getName()));
                intent.putExtra("dat", CommonValidation.getNonNullStringNA(singleData.getDatetime()));
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
