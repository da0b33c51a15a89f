/*
 * A RecyclerView adapter that lists feature names and turns a tap on a row into navigation. The
 * row's name is looked up in the shared name-to-link map to pick an activity class. If there is no
 * link, the user's type and department choose a home screen. If no class results, a not-found page
 * is opened instead. Either way the search screen is finished afterwards. The hosting screen calls
 * filterList to swap in a narrower name list, and the count and every click then read that list.
 */
package com.galrinix.milgrasp.Admin.QuickSearch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.ErrorPage.PageNotFoundActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchCustomAdapter extends RecyclerView.Adapter<SearchCustomAdapter.ViewHolder> {
    private List<String> names,link,searchList;
    /**
     * Application-side context used for building Intents, starting activities and opening the
     * user-data store.
     */
    Context context;
    Activity activity;
    /**
     * Raw map shared with SearchFeature, keyed by display name with the link string as value, so
     * get() is called with a String key.
     */
    HashMap hash;
    Class activityClass = null;
    String val;
    UserDataSQLite userDataSQLite;

    /**
     * The feature_link list is only stored. Navigation relies on the map, and the list to display
     * comes from featureName.
     */
    public SearchCustomAdapter(Context context, SearchFeature activity, List<String> featureName,
                               List<String> feature_link, HashMap<List<String>, List<String>> hashmap) {

        this.names = featureName;
        this.link = feature_link;
        this.context = context;
        hash = hashmap;
        this.activity = activity;
        userDataSQLite = new UserDataSQLite(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_feature_layout, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener reads names.get(position) only when the row is tapped, so it resolves
        // against whatever list is current at that moment.
        holder.textViewName.setText(names.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    val = (String) hash.get(""
                            + names.get(position));
                    // The null check runs first, so a name missing from the map takes the
                    // fallback path; only ClassNotFoundException is caught.
                    if (val == null || val.equals("")) {

                        // When no user type is stored, no class is assigned on this path. The
                        // outcome then depends on whatever activityClass already holds.
                        if (userDataSQLite.getUsertype() != null) {
                            if (userDataSQLite.getDepartment().equals("End Users")) {
                                // Students of the "End Users" department get their own home,
                                // parents ParentActivity.
                                if (userDataSQLite.getUsertype().equals("Student"))
                                    activityClass = Class
                                            .forName("com.galrinix.milgrasp.Student.StudentActivityFinal");
                                else
                                    activityClass = Class
                                            .forName("com.galrinix.milgrasp.Parent.ParentActivity");
                            } else {
                                activityClass = Class
                                        .forName("com.galrinix.milgrasp.Parent.ParentActivity");
                            }
                        }

                    } else if (val.contains(CommonString.package_name)) {
                        activityClass = Class
                                .forName(val);
                    } else {
                        activityClass = Class
                                .forName(CommonString.package_name + "." + val);
                    }
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }

                // Both branches send the tapped name as "feature_name". NEW_TASK is set because
                // startActivity is called on a plain Context, and CLEAR_TOP removes activities
                // stacked above an existing instance of the target.
                if (activityClass != null) {
                    Intent it = new Intent(context, activityClass);
                    it.putExtra("feature_name", names.get(position));
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                    activity.finish();
                } else {
                    Intent it = new Intent(context, PageNotFoundActivity.class);
                    it.putExtra("feature_name",names.get(position));
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(it);
                    activity.finish();
                }

            }
        });

    }



    @Override
    public int getItemCount() {
        // Follows the list last given to the constructor or to filterList, so the count matches
        // the filtered view.
        return names.size();
    }





    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textViewName;

        ViewHolder(View itemView) {
            super(itemView);
            textViewName = itemView.findViewById(R.id.textViewName);
        }
    }

    /**
     * Replaces the reference rather than copying it, then redraws every row. The original list in
     * SearchFeature is left untouched.
     */
    public void filterList(ArrayList<String> filterdNames) {
        this.names = filterdNames;
        notifyDataSetChanged();
    }
}
