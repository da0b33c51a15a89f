/*
 * Shows each string of a tag list as one row, using the platform's single-line list item. The
 * adapter holds the caller's list itself, so after changing that list a notify call on the adapter
 * is needed before the rows follow.
 */
package com.galrinix.milgrasp.Admin.AdminMinutesOfMeeting;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** The tags of a meeting, one text each, in a row. */
public class MomTagAdapter extends RecyclerView.Adapter<MomTagAdapter.TagHolder> {
    private final List<String> tags;

    public MomTagAdapter(List<String> tags) {
        this.tags = tags;
    }

    @Override
    public TagHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagHolder(LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(TagHolder holder, int position) {
        holder.tag.setText(tags.get(position));
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    static class TagHolder extends RecyclerView.ViewHolder {
        final TextView tag;

        TagHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside android.R.layout.simple_list_item_1; it is looked up
            // once per holder rather than on every bind.
            tag = itemView.findViewById(android.R.id.text1);
        }
    }
}
