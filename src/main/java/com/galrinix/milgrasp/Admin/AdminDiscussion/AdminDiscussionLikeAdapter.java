/*
 * Binds each AdminDiscussionData record to a row showing the user's name, user type and profile
 * picture. The list is kept by reference, so getItemCount follows its current size. Images load
 * through CommonPicasso at 80×80.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminDiscussionLikeAdapter extends RecyclerView.Adapter<AdminDiscussionLikeAdapter.ViewHolder> {

    private List<AdminDiscussionData> adminDiscussionDataList;

    Context context;
    String burl;

    public AdminDiscussionLikeAdapter(Context listener, List<AdminDiscussionData> adminDiscussionDataList) {
        this.adminDiscussionDataList = adminDiscussionDataList;
        this.context = listener;
        burl = CommonSubdomain.getSubdomain(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's, and image loading in
        // onBindViewHolder uses it.
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.discussion_like_popup_single_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // position indexes straight into the list, and name, usertype and pic come from that one
        // record.
        String pic = adminDiscussionDataList.get(position).getPic();
        String name = adminDiscussionDataList.get(position).getName();
        String usertype = adminDiscussionDataList.get(position).getUsertype();

        holder.tv_user.setText(name);
        holder.tv_usertype.setText(usertype);

        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, pic, 80, 80, CommonPicasso.user);

    }

    @Override
    public int getItemCount() {
        return adminDiscussionDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user, tv_usertype;
        ImageView ic_profilepic;
        LinearLayout btn_comment;

        /**
         * Binds the three row views by id from discussion_like_popup_single_view.
         */
        public ViewHolder(View v) {
            super(v);
           tv_user=v.findViewById(R.id.tv_user);
           tv_usertype=v.findViewById(R.id.tv_usertype);
           ic_profilepic=v.findViewById(R.id.ic_profilepic);
        }

    }


}
