/*
 * Binds a list of FeedItem values to list_row views in a RecyclerView. Each row loads its
 * thumbnail through CommonPicasso, renders its title as HTML, and opens a popup menu when its menu
 * image is tapped.
 */
package com.galrinix.milgrasp.Student.RecyclerView;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.List;

public class MyRecyclerAdapter extends RecyclerView.Adapter<FeedListRowHolder> {
    private List<FeedItem> feedItemList;
    private Context context;

    public MyRecyclerAdapter(Context context, List<FeedItem> feedItemList) {
        this.feedItemList = feedItemList;
        this.context = context;
    }

    @Override
    public FeedListRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so layout parameters declared on the row's root
        // element are not resolved against the RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, null);
        FeedListRowHolder mh = new FeedListRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(FeedListRowHolder feedListRowHolder, int i) {
        FeedItem feedItem = feedItemList.get(i);


        // The thumbnail is requested at 80 by 80 with the bigimage option of CommonPicasso.
        CommonPicasso.showImageWithPicasso(context, feedListRowHolder.thumbnail, feedItem.getThumbnail(), 80, 80,
                CommonPicasso.bigimage);


        // Html.fromHtml turns markup in the title into styled text, so tags show as formatting
        // rather than as literal characters.
        feedListRowHolder.title.setText(Html.fromHtml(feedItem.getTitle()));

        // A new popup is built on each tap, anchored to the tapped view and filled from
        // single_user_popup_menu.
        feedListRowHolder.imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(context, v);
                MenuInflater inflater = popup.getMenuInflater();
                inflater.inflate(R.menu.single_user_popup_menu, popup.getMenu());
                popup.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never asked to index into it.
        return (null != feedItemList ? feedItemList.size() : 0);
    }

}
