/*
 * Adapts a list of image URL strings for a RecyclerView. Each row inflates event_image_view, loads
 * its URL through CommonPicasso at 300 by 300, hides the row's download icon, and wires the
 * full-mode icon to CommonDialogs.dialogViewProfileImage with the same URL at 400 by 400. The list
 * is held by reference, so the item count always follows its current size.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * The pictures of a dashboard card (event, featured story) side by side; the full-mode icon shows
 * the tapped picture large.
 */
public class DashImageAdapter extends RecyclerView.Adapter<DashImageAdapter.ViewHolder> {

    private final Context context;
    private final List<String> images;

    public DashImageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.event_image_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CommonPicasso.showImageWithPicasso(context, holder.ic_image, images.get(position), 300, 300, CommonPicasso.user);
        // Hidden on every bind, so a recycled row can never show the download icon of the shared
        // item layout.
        holder.downloadImageview.setVisibility(View.GONE);
        holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound. When RecyclerView reuses the
                // row it binds it again, which replaces this listener with one for the new
                // position.
                CommonDialogs.dialogViewProfileImage(context, images.get(position), 400, 400);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Looks up the three image views once per inflated row, so that binding does no findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ic_image, img_full_mode, downloadImageview;

        ViewHolder(View itemView) {
            super(itemView);
            ic_image = itemView.findViewById(R.id.ic_image);
            img_full_mode = itemView.findViewById(R.id.img_full_mode);
            downloadImageview = itemView.findViewById(R.id.downloadImageview);
        }
    }
}
