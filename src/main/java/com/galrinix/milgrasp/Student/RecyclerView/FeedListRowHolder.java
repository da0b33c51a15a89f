/*
 * Row view holder that looks up a row's thumbnail, title text and menu image views once, when the
 * holder is created, so each later bind reuses them instead of searching the layout again.
 */
package com.galrinix.milgrasp.Student.RecyclerView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

public class FeedListRowHolder extends RecyclerView.ViewHolder {

    protected ImageView thumbnail;
    protected TextView title;

    ImageView imageButton;

    public FeedListRowHolder(View view) {
        super(view);
        this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        this.title = (TextView) view.findViewById(R.id.title);
        this.imageButton = (ImageView) view.findViewById(R.id.imageButton);
    }

}
