/*
 * Shows per-group app-user counts as a RecyclerView list, with one inflated row per
 * AppUserCountData. Name and count text are bound each time a row is displayed, while a random
 * background colour is fixed when the row's view holder is first created.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AppUserCountAdapter extends RecyclerView.Adapter<AppUserCountAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so changes made by the owner appear only after it calls one
     * of the adapter's notify methods.
     */
    List<AppUserCountData> list;
    Context context;

    public AppUserCountAdapter(List<AppUserCountData> list, Context context){
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i)
    {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.expandable_tab_single_row, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i)
    {
        final AppUserCountData appUserCountData = list.get(i);
        holder.tv_count.setText(appUserCountData.getCount());
        holder.tv_name.setText(appUserCountData.getName());

    }

    @Override
    public int getItemCount()
    {
        return list.size();
    }

    /**
     * Builds the palette and a new Random on every call, then wraps one of the listed hex colours
     * in a fresh GradientDrawable, so rows do not share a drawable instance.
     */
    public GradientDrawable getRandomColor(){
        List<String> list = new ArrayList<>();
        list.add("#5E97F6");
        list.add("#9CCC65");
        list.add("#FF8A65");
        list.add("#9E9E9E");
        list.add("#9FA8DA");
        list.add("#90A4AE");
        list.add("#AED581");
        list.add("#F6BF26");
        list.add("#FFA726");
        list.add("#4DD0E1");
        list.add("#BA68C8");
        list.add("#A1887F");

        Random rand = new Random();
        int rand_index = rand.nextInt((11 - 0)) + 0;
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setColor(Color.parseColor(list.get(rand_index)));

        return bgShape;

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_count;
        LinearLayout layout;
        public ViewHolder(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.tv_name);
            tv_count = (TextView) v.findViewById(R.id.tv_count);
            layout = (LinearLayout) v.findViewById(R.id.layout);
            // The colour is set once per holder rather than in onBindViewHolder, so a recycled row
            // keeps its colour when rebound to a different item.
            layout.setBackground(getRandomColor());

        }
    }
}
