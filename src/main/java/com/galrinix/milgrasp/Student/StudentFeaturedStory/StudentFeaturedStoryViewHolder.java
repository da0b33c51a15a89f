/*
 * Holds the views of one featured-story row for a RecyclerView list. Each view is looked up once
 * in the constructor, so binding code elsewhere can set it directly through the public fields. The
 * row also contains a nested RecyclerView, which gets a horizontal layout manager here; its
 * adapter is not set in this class and has to be attached by whoever binds the row.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryAdapter;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class StudentFeaturedStoryViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    public TextView title,tv_description;
    public ImageView feedImage;
    public TextView classdiv,timestamp,tv_date,tv_title,name;
    public ImageView profilePic,edit,share;
    List<String> items;


    LinearLayout dotsLayout;
    LinearLayoutManager layoutManager;
    RecyclerView recyclerView;

    ArrayList<String> img_layouts;
    AdminFeatureStoryAdapter.AdminEventAdapterIMG adapter;

    public StudentFeaturedStoryViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        // Marks the whole row clickable so it gives press feedback and receives clicks.
        itemView.setClickable(true);

         title = itemView.findViewById(R.id.title);
         classdiv = itemView.findViewById(R.id.classdiv);
         profilePic =  itemView.findViewById(R.id.profilePic);
         name=itemView.findViewById(R.id.name);
         timestamp=itemView.findViewById(R.id.timestamp);



         edit=itemView.findViewById(R.id.editicon);
         share=itemView.findViewById(R.id.shareicon);
         tv_date=itemView.findViewById(R.id.tv_date);
        tv_title=itemView.findViewById(R.id.tv_title);
         tv_description=itemView.findViewById(R.id.tv_description);
         feedImage =  itemView.findViewById(R.id.image);
         recyclerView = itemView.findViewById(R.id.recyclerView);
         dotsLayout=itemView.findViewById(R.id.layoutDots);
        // reverseLayout is passed as true and then reset to false, so pictures run left to right
        // in list order.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


    }



}
