// Stands in for the shake-to-feedback library's menu adapter (library not served).
package com.linkedin.android.shaky;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Rows of the feedback menu. Choosing one announces its type the way the menu's own rows do:
 * ACTION_FEEDBACK_TYPE_SELECTED with EXTRA_FEEDBACK_TYPE.
 */
public class FeedbackTypeAdapter extends RecyclerView.Adapter<FeedbackTypeAdapter.RowViewHolder> {

  private final Activity activity;
  private final FeedbackItem[] items;

  public FeedbackTypeAdapter(Activity activity, FeedbackItem[] items) {
    this.activity = activity;
    this.items = items;
  }

  @NonNull
  @Override
  public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new RowViewHolder(LayoutInflater.from(activity).inflate(R.layout.shaky_feedback_item, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
    final FeedbackItem item = items[position];
    holder.title.setText(item.title);
    holder.description.setText(item.description);
    holder.icon.setImageResource(item.icon);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        Intent intent = new Intent(SelectFragment.ACTION_FEEDBACK_TYPE_SELECTED);
        intent.putExtra(SelectFragment.EXTRA_FEEDBACK_TYPE, item.feedbackType);
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
      }
    });
  }

  @Override
  public int getItemCount() {
    return items.length;
  }

  static class RowViewHolder extends RecyclerView.ViewHolder {
    final ImageView icon;
    final TextView title;
    final TextView description;

    RowViewHolder(View view) {
      super(view);
      icon = view.findViewById(R.id.shaky_row_icon);
      title = view.findViewById(R.id.shaky_row_title);
      description = view.findViewById(R.id.shaky_row_subtitle);
    }
  }
}
