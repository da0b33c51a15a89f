/*
 * Binds featured stories into dashboard cards that show the author's name, picture and user type,
 * a timestamp, a date, a title, a parsed HTML description and a horizontal strip of the story's
 * images. Each bind splits the story's image field into a list, wraps it in a new DashImageAdapter
 * and attaches it to the card's nested RecyclerView, whose horizontal layout manager the holder
 * sets up once. Tapping the profile picture opens it in a dialog, and tapping the card starts
 * StudentFeaturedStoryDetailedView with the story's fields as extras. The nested
 * AdminEventAdapterIMG lists image paths, each with a button that opens a 400 by 400 dialog.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryDetailedView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentDashFeaturedStoryAdapter extends RecyclerView.Adapter<StudentDashFeaturedStoryAdapter.Holder> {

    DashImageAdapter adapter;
    private final Context context;
    LinearLayout dotsLayout;
    ArrayList<String> img_layouts;
    List<String> items;
    LinearLayoutManager layoutManager;
    private final List<StudentFeaturedStoryData> itemList;
    String burl;

    /**
     * burl is resolved through CommonSubdomain once, when the adapter is built, from the context
     * given here.
     */
    public StudentDashFeaturedStoryAdapter(Context context, List<StudentFeaturedStoryData> itemList) {
        this.itemList = itemList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
    }

    @NonNull
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_dash_featurestory_item, null);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentDashFeaturedStoryAdapter.Holder holder, int position) {
        String img = itemList.get(position).getImage();
        String description = itemList.get(position).getDescription();
        holder.name.setText(itemList.get(position).getName());
        holder.timestamp.setText(itemList.get(position).getDatetime());
        holder.designation.setText(itemList.get(position).getUsertype());
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(description));
        holder.tv_date.setText(itemList.get(position).getDate());
        holder.tv_title.setText(itemList.get(position).getTitle());
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, itemList.get(position).getPic(), 80, 80, CommonPicasso.user);
        // Uses the two-argument dialog call, unlike the image strip, which passes 400 by 400.
        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, itemList.get(position).getPic());
            }
        });
        // Image field holds several paths separated by "|-|" or commas
        items = Arrays.asList(itemList.get(position).getImage().replace("|-|", ",").split("\\s*,\\s*"));

        // A new adapter is built on every bind, and the items and adapter fields are overwritten
        // each time, so they only refer to the most recently bound card.
        adapter = new DashImageAdapter(context, items);

        holder.recyclerView.setAdapter(adapter);

        // Captures the bound position and rereads itemList on tap. The name comes from
        // getStudentname, and the description is sent unparsed, unlike the card text.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = itemList.get(position).getStudentname();
                String category = itemList.get(position).getClass_();
                String description = itemList.get(position).getDescription();
                Intent i = new Intent(context, StudentFeaturedStoryDetailedView.class);
                i.putExtra("n", name);
                i.putExtra("c", category);
                i.putExtra("d", description);
                i.putExtra("p", img);
                i.putExtra("pro", itemList.get(position).getPic());
                i.putExtra("nam", itemList.get(position).getUser());
                i.putExtra("tim", itemList.get(position).getDatetime());
                i.putExtra("dat", itemList.get(position).getDate());
                i.putExtra("tit", itemList.get(position).getTitle());
                i.putExtra("id", itemList.get(position).getId());
                context.startActivity(i);
            }
        });
    }

    public int getItemCount() {
        return this.itemList.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        public ImageView edit;
        private final Context context;
        public ImageView feedImage;
        public TextView name;
        public ImageView profilePic;
        public ImageView share;
        public TextView tv_description;
        public TextView timestamp;
        public TextView title;
        public TextView designation;
        public TextView tv_date;
        public TextView tv_title;
        RecyclerView recyclerView;
        LinearLayout dotsLayout;
        LinearLayoutManager layoutManager;


        /**
         * Takes its context from the row view so the layout manager can be built before any bind.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();

            itemView.setClickable(true);
            this.title = (TextView) itemView.findViewById(R.id.title);
            this.tv_description = (TextView) itemView.findViewById(R.id.tv_description);

            this.designation = (TextView) itemView.findViewById(R.id.tvdesignation);
            this.feedImage = (ImageView) itemView.findViewById(R.id.image);
            this.profilePic = (ImageView) itemView.findViewById(R.id.teacherpic);
            this.name = (TextView) itemView.findViewById(R.id.teachername);
            this.timestamp = (TextView) itemView.findViewById(R.id.date);
            this.tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            this.tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            dotsLayout = itemView.findViewById(R.id.layoutDots);
            // The constructor's third argument asks for a reversed layout, but the next line turns
            // reversal off, so images run in normal order from the start edge.
            layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            // Tells RecyclerView that item changes do not resize the strip itself, so it can skip
            // a full relayout when the adapter's contents change.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
    /**
     * Nested adapter for a flat list of image path strings. The story list and position passed in
     * are stored, but the size and content come only from items.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {
        private final List<String> adminResultDataList;
        Context context;
        RandomColors randomColors = new RandomColors();
        List<StudentFeaturedStoryData> MainDataList;
        int pos;

        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each holder draws its own color from the shared RandomColors instance when it is
             * constructed.
             */
            int color = randomColors.getRandomColor();
            ImageView iv_event,img_full_mode,downloadImageview;
            private TextView tv_div;
            private TextView tv_homework_teacher_name;
            private TextView tv_homework_title;
            private TextView tv_medium;
            private TextView tv_proxydate;
            private TextView tv_std;
            private TextView tv_timefrom;
            private TextView tv_timeto;

            public ViewHolder(View view, final Context context) {
                super(view);
                iv_event = (ImageView) view.findViewById(R.id.ic_image);
                img_full_mode=(ImageView)view.findViewById(R.id.img_full_mode);
                downloadImageview=(ImageView)view.findViewById(R.id.downloadImageview);
            }
        }

        public AdminEventAdapterIMG(Context context, List<String> items, List<StudentFeaturedStoryData> itemList, int pos) {
            this.MainDataList = itemList;
            this.pos = pos;
            this.adminResultDataList = items;
            this.context = context;
        }

        @NonNull
        public AdminEventAdapterIMG.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Replaces the context from the constructor with the parent's context, so later image
            // loads and dialogs use the view hierarchy's context.
            this.context = viewGroup.getContext();
            return new AdminEventAdapterIMG.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.event_image_view, viewGroup, false), this.context);
        }

        public void onBindViewHolder(@NonNull final AdminEventAdapterIMG.ViewHolder viewHolder, final int i) {
            // Both buttons are set visible on every bind, so a recycled holder always shows them.
            viewHolder.downloadImageview.setVisibility(View.VISIBLE);
                viewHolder.img_full_mode.setVisibility(View.VISIBLE);

            CommonPicasso.showImageWithPicasso(context, viewHolder.iv_event, adminResultDataList.get(i), 300, 300, CommonPicasso.user);
            viewHolder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the tapped path, captured from the bound index, in the 400 by 400
                    // variant of the dialog.
                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(i),400,400);
                }
            });
        }

        public int getItemCount() {
            return this.adminResultDataList.size();
        }

        /**
         * Ids equal positions, so the image at index 3 reports id 3 and an id changes when items
         * shift.
         */
        public long getItemId(int position) {
            return (long) position;
        }
    }

}
