/*
 * Binds featured-story records to list rows. Each row shows class, user name, timestamps, title,
 * an HTML-parsed description and a profile photo, and it hosts a nested list of the story's
 * images. On each bind, the image field is split into URLs and handed to a new
 * AdminEventAdapterIMG, which loads each picture and opens a larger view on tap. Tapping a row
 * starts StudentFeaturedStoryDetailedView with the record's fields as extras, and the share button
 * sends a plain-text summary through the system chooser that ends with the subdomain link.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentFeaturedStoryAdapter extends RecyclerView.Adapter<StudentFeaturedStoryViewHolder> {
    /**
     * items and adapter are overwritten on every bind, so they only hold the values of the row
     * bound last.
     */
    List<String> items;
    /**
     * Held by reference, so later changes to the caller's list appear here once the adapter is
     * notified.
     */
    private List<StudentFeaturedStoryData> itemList;
    LinearLayout dotsLayout;
    private Context context;
    LinearLayoutManager layoutManager;
    ArrayList<String> img_layouts;
    AdminEventAdapterIMG adapter;
    String burl;

    public StudentFeaturedStoryAdapter(Context context, List<StudentFeaturedStoryData> itemList) {
        this.itemList = itemList;
        this.context = context;

        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public StudentFeaturedStoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.student_featured_story_single_view, null);
        StudentFeaturedStoryViewHolder rcv = new StudentFeaturedStoryViewHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(StudentFeaturedStoryViewHolder holder, final int position)
    {

        // img keeps the raw, unsplit image string, which is passed whole to the detail screen.
        final String img = itemList.get(position).getImage();
        final String des = itemList.get(position).getDescription();

        holder.classdiv.setText(itemList.get(position).getClass_());
        holder.name.setText(itemList.get(position).getUser());
        holder.timestamp.setText(itemList.get(position).getDatetime());
        // The description is stored as HTML and parsed both for the row and for the shared text.
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(des));
        holder.tv_date.setText(itemList.get(position).getDate());
        holder.tv_title.setText(itemList.get(position).getTitle());


        // The profile photo loads at 80x80 with the CommonPicasso.user option, and tapping it
        // opens the same URL in a dialog.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,itemList.get(position).getPic(), 80,80,CommonPicasso.user);

        holder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,itemList.get(position).getPic());
            }
        });

        // Image URLs are separated by "|-|" or commas
        items = Arrays.asList(itemList.get(position).getImage().replace("|-|", ",").split("\\s*,\\s*"));
        // For "a.jpg|-|b.jpg , c.jpg", the replace and split give a.jpg, b.jpg and c.jpg, so the
        // nested list has three items. An empty image string gives one empty entry. Each bind
        // installs a new nested adapter on that row's own list.
        adapter = new AdminEventAdapterIMG(context,items,itemList,position);
        holder.recyclerView.setAdapter(adapter);

        // The position captured at bind time selects the record. The extras use short keys, and p
        // carries the unsplit image string.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String n = itemList.get(position).getStudentname();
                String c = itemList.get(position).getClass_();
                String d = itemList.get(position).getDescription();

                Intent intent = new Intent(context, StudentFeaturedStoryDetailedView.class);
                intent.putExtra("n", n);
                intent.putExtra("c", c);
                intent.putExtra("d",d);
                intent.putExtra("p",img);
                intent.putExtra("pro",itemList.get(position).getPic());
                intent.putExtra("nam",itemList.get(position).getUser());
                intent.putExtra("tim",itemList.get(position).getDatetime());
                intent.putExtra("dat",itemList.get(position).getDate());
                intent.putExtra("tit",itemList.get(position).getTitle());
                intent.putExtra("id",itemList.get(position).getId());

                context.startActivity(intent);
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The action and extra keys are the standard ACTION_SEND, EXTRA_SUBJECT and
                // EXTRA_TEXT values written as string literals.
                Intent i = new Intent("android.intent.action.SEND");
                i.setType("text/plain");
                i.putExtra("android.intent.extra.SUBJECT","MilGrasp");
                i.putExtra("android.intent.extra.TEXT",
                        itemList.get(position).getTitle() +"\n\n"+
                                "Description : " + CommonHTMLParser.getParsedHTML(des) +"\n\n"+
                                "Class : " + itemList.get(position).getClass_() +"\n\n"+
                                "Name : " + itemList.get(position).getStudentname() +"\n\n"+
                                "For more click here to visit "+burl);
                context.startActivity(Intent.createChooser(i,"Share via"));

            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * Nested adapter for one story's image URLs. It also stores the parent row's index and list
     * alongside the URLs.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder>{

        Context context;
        int pos;
        List<StudentFeaturedStoryData> MainDataList;
        RandomColors randomColors = new RandomColors();

        private List<String> adminResultDataList;

        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList, List<StudentFeaturedStoryData> itemList, int position) {

            this.MainDataList = itemList;
            pos = position;
            this.adminResultDataList = adminResultDataList;
            this.context = context;

        }


        @Override
        public AdminEventAdapterIMG.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // context is replaced with the parent view's context, which the image loader and
            // dialog then use.
            context = viewGroup.getContext();
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.event_image_view, viewGroup, false);
            return new AdminEventAdapterIMG.ViewHolder(view, context);
        }

        @Override
        public long getItemId(int position) {
            // Each item's id is its position in the URL list.
            return position;
        }

        @Override
        public void onBindViewHolder( AdminEventAdapterIMG.ViewHolder holder, final int position ) {

            // Both icons are set visible on each bind, whatever state a recycled holder was in.
            holder.downloadImageview.setVisibility(View.VISIBLE);
            holder.img_full_mode.setVisibility(View.VISIBLE);

            // Images are requested at 300x300, and the full-view tap opens the same URL at
            // 400x400.
            CommonPicasso.showImageWithPicasso(context,holder.iv_event,adminResultDataList.get(position),300,300,CommonPicasso.user);

            holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.dialogViewProfileImage(context,adminResultDataList.get(position),400,400);
                }
            });

        }

        @Override
        public int getItemCount() {
            return adminResultDataList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ImageView iv_event;
            ImageView img_full_mode,downloadImageview;
            private TextView tv_homework_title;
            private TextView tv_homework_teacher_name;
            private TextView tv_timefrom;
            private TextView tv_timeto;
            private TextView tv_std;
            /**
             * A random color is drawn once per holder, when the holder is created.
             */
            int color = randomColors.getRandomColor();
            private TextView tv_medium;
            private TextView tv_div;
            private TextView tv_proxydate;

            public ViewHolder(View itemView, final Context context) {

                super(itemView);

                iv_event = itemView.findViewById(R.id.ic_image);
                img_full_mode = itemView.findViewById(R.id.img_full_mode);
                downloadImageview = itemView.findViewById(R.id.downloadImageview);


            }
        }
    }

}
