/*
 * Shows one row per entry of the name list in a popup-style row layout, using that entry as the
 * main text line, the secondary line and the picture source. Rows whose entry contains "(Proxy)"
 * reveal a tinted proxy badge. The adapter keeps references to the caller's lists, so the row
 * count follows name.size() each time RecyclerView asks for it.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Row adapter over string lists supplied by the caller; the lists are stored as given, not copied.
 */
public class AdminLibraryBooksDetailsAdapter
        extends RecyclerView.Adapter<AdminLibraryBooksDetailsAdapter.ViewHolder> {

    String burl;
    List<String> bookcode;
    List<String> status;
    List<String> name;
    Context context;

    public AdminLibraryBooksDetailsAdapter(Context context, List<String> bookcode, List<String> status, List<String> name) {
        this.bookcode = bookcode;
        this.status = status;
        this.name = name;
        this.context = context;
        // Resolved once from the constructor's context and not refreshed afterwards.
        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the stored context with the parent's, so later image loading and color lookups
        // use the context of the hierarchy the rows live in.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.discussion_like_popup_single_view, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // When position is past the last index of name, the default profile picture path is used;
        // otherwise the name entry itself is the picture source.
        String img_url = position > name.size() - 1 ? "./Upload/profilepics/default.jpg" : name.get(position);
        String username = name.get(position);
        String usertype = position > name.size() - 1 ? "N/A" : name.get(position);

        viewHolder.tv_user.setText(username);
        viewHolder.tv_usertype.setText(usertype);
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_profilepic, img_url, 80, 80, CommonPicasso.user);

        // The match is a case-sensitive substring test, so an entry such as "X (Proxy)" shows the
        // badge.
        if (name.get(position).contains("(Proxy)")) {
            viewHolder.ll_proxy.setVisibility(View.VISIBLE);
            viewHolder.ic_proxy.setColorFilter(ContextCompat.getColor(context, R.color.bgdarkk));
        } else {
            // Hiding the badge explicitly matters because a recycled holder may still show it from
            // an earlier proxy row.
            viewHolder.ll_proxy.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return name.size();
    }

    /**
     * Only the five views used in binding are looked up; the other declared view fields are never
     * assigned and stay null.
     */
    @SuppressLint("ResourceAsColor")
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_usertype, tv_user, tv_datetime;
        TextView tv_dislikes_count, tv_likes_count;
        ImageView ic_dislike, ic_share, ic_like, ic_for, ic_edit;
        ImageView ic_profilepic, ic_proxy;
        LinearLayout ll_proxy;

        public ViewHolder(View v) {
            super(v);

            tv_user = v.findViewById(R.id.tv_user);
            tv_usertype = v.findViewById(R.id.tv_usertype);
            ic_profilepic = v.findViewById(R.id.ic_profilepic);
            ic_proxy = v.findViewById(R.id.ic_proxy);
            ll_proxy = v.findViewById(R.id.ll_proxy);

        }
    }

}
