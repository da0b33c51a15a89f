/*
 * Binds a list of school events to rows that show the poster's avatar, name and timestamp, the
 * event title, the date range and the deadline, plus a horizontal strip of event images. Each bind
 * builds a fresh AdminEventAdapterIMG from that event's image string and hands it to the row's
 * nested RecyclerView. Taps on a row fan out to a profile-image dialog, a class-list dialog, a
 * plain-text share chooser, or StudentEventDetailedView, which receives the event's fields as
 * intent extras. The nested adapter loads each image, offers a full-size view, and downloads it
 * under a name built from the parent event's title.
 */
package com.galrinix.milgrasp.Student.StudentEvents;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentEventsAdpater extends RecyclerView.Adapter<StudentEventsAdpater.ViewHolder> {

    Context context;
    LinearLayoutManager layoutManager;
    List<String> items;
    /**
     * items and adapter are shared fields that every bind overwrites, so they always describe the
     * row bound most recently; each row's nested RecyclerView keeps the adapter instance it was
     * handed.
     */
    AdminEventAdapterIMG adapter;
    ArrayList<String> img_layouts;
    /**
     * Base URL that ends the shared text as the link to visit.
     */
    String burl;


    private List<StudentEventsData> studentEventsDatas;


    /**
     * The list is held by reference, so edits made by the caller appear only after the adapter is
     * notified.
     */
    public StudentEventsAdpater(Context context, List<StudentEventsData> studentEventsDatas, String burl) {
        this.studentEventsDatas = studentEventsDatas;
        this.context = context;
        this.burl = burl;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {


        // attachToRoot is false because the RecyclerView adds the row view itself; passing the
        // parent still applies its layout params.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.student_events_single_view, viewGroup, false);

        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        String image = studentEventsDatas.get(i).getImage();

        //Binding pro pic to the layout
        String profilePicFinal = studentEventsDatas.get(i).getPic();

        // String concatenation prints a null date as the text "null", e.g. "12-03 - null".
        viewHolder.datefrom.setText(studentEventsDatas.get(i).getFromdate() + " - " + studentEventsDatas.get(i).getTodate());
        // The deadline, class and title pass through getNonNullStringCustom with an empty
        // fallback. The class value is set but the view is then hidden.
        viewHolder.deadline.setText(CommonValidation.getNonNullStringCustom(studentEventsDatas.get(i).getPdeadline(), ""));
        viewHolder.location.setText(CommonValidation.getNonNullStringCustom(studentEventsDatas.get(i).getForclass(), ""));
        viewHolder.location.setVisibility(View.GONE);
        viewHolder.name.setText(studentEventsDatas.get(i).getName());
        viewHolder.timestamp.setText(studentEventsDatas.get(i).getDatetime());
        viewHolder.tv_event_title.setText(CommonValidation.getNonNullStringCustom(studentEventsDatas.get(i).getTitle(), ""));

        // The avatar is requested at 80 by 80, the same URL the tap below opens in a dialog.
        CommonPicasso.showImageWithPicasso(context, viewHolder.profilePic, profilePicFinal, 80, 80, CommonPicasso.user);


        viewHolder.profilePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                CommonDialogs.dialogViewProfileImage(context, profilePicFinal);

            }
        });


        // Image links are separated by "|-|" or commas
        items = Arrays.asList(studentEventsDatas.get(i).getImage().replace("|-|", ",").split("\\s*,\\s*"));

        // Image links arrive as one string. For example, "a.jpg|-|b.jpg , c.jpg" becomes
        // "a.jpg,b.jpg , c.jpg", and splitting on commas with surrounding spaces gives a.jpg,
        // b.jpg and c.jpg. An empty string still yields a one-item list holding "". The row index
        // i is passed so the inner adapter can read this event's title for download names.
        adapter = new AdminEventAdapterIMG(context, items, studentEventsDatas, i);
        viewHolder.recyclerView.setAdapter(adapter);


        // The class icon lists the event's forclass value in a dialog, not the hidden text view.
        viewHolder.classImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showListDialog(context, "For Class", studentEventsDatas.get(i).getForclass());
            }
        });

        //This is share button icon
        viewHolder.shareicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds a plain-text share with the title, the description with HTML parsed out,
                // the date range, the class and the deadline. The deadline falls back to "N/A"
                // here, while the row shows an empty string.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");

                intent.putExtra(Intent.EXTRA_SUBJECT, "Event");
                intent.putExtra(Intent.EXTRA_TEXT, "Title :" + studentEventsDatas.get(i).getTitle() + "\n\nDescription : "
                        + CommonHTMLParser.getParsedHTML(studentEventsDatas.get(i).getDescription()) + "\n\nDate : " + studentEventsDatas.get(i).getFromdate() + " to "
                        + studentEventsDatas.get(i).getTodate() + "\n\nFor Class : " + studentEventsDatas.get(i).getForclass()
                        + "\n\nDeadline : " + CommonValidation.getNonNullStringCustom(studentEventsDatas.get(i).getPdeadline(), "N/A") + "\n\nFor more click here to visit " + burl
                );
                // Wrapping in a chooser shows the app picker on every share.
                context.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });


        // Tapping anywhere on the row opens the detail screen. The short extra keys must match
        // what StudentEventDetailedView reads, and i is the position captured when this row was
        // bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, StudentEventDetailedView.class);

                intent.putExtra("tit", studentEventsDatas.get(i).getTitle());
                intent.putExtra("fro", studentEventsDatas.get(i).getFromdate());
                intent.putExtra("tod", studentEventsDatas.get(i).getTodate());
                intent.putExtra("cla", studentEventsDatas.get(i).getForclass());
                intent.putExtra("des", studentEventsDatas.get(i).getDescription());
                intent.putExtra("dea", studentEventsDatas.get(i).getPdeadline());
                intent.putExtra("pic", studentEventsDatas.get(i).getImage());
                intent.putExtra("idd", studentEventsDatas.get(i).getId());

                // These two getters substitute an empty string for null before the values are put
                // in the intent.
                intent.putExtra("int", studentEventsDatas.get(i).getIntrested());
                intent.putExtra("nin", studentEventsDatas.get(i).getNotintrested());

                intent.putExtra("upi", studentEventsDatas.get(i).getPic());
                intent.putExtra("use", studentEventsDatas.get(i).getUser());
                intent.putExtra("nam", studentEventsDatas.get(i).getName());
                intent.putExtra("dat", studentEventsDatas.get(i).getDatetime());

                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, so the list must be non-null.
        return studentEventsDatas.size();
    }

    /**
     * Looks up every child view once per inflated row and sets up the horizontal image strip.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView datefrom, deadline, location;
        private ImageView classImageView;
        ImageView shareicon;
        private TextView tv_event_title;
        RecyclerView recyclerView;
        TextView name;
        TextView timestamp;
        ImageView profilePic;


        public ViewHolder(View itemView) {
            super(itemView);
            datefrom = (TextView) itemView.findViewById(R.id.tv_event_date_from);
            deadline = (TextView) itemView.findViewById(R.id.tv_event_deadline);
            location = (TextView) itemView.findViewById(R.id.tv_event_location);
            classImageView = (ImageView) itemView.findViewById(R.id.classImageView);

            shareicon = (ImageView) itemView.findViewById(R.id.shareImageView);

            tv_event_title = (TextView) itemView.findViewById(R.id.tv_event_title);

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);

            name = (TextView) itemView.findViewById(R.id.name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            profilePic = (ImageView) itemView.findViewById(R.id.profilePic);


            // The constructor asks for a reversed layout, but setReverseLayout(false) then turns
            // it off, so images run from start to end. Each holder creates its own manager, and
            // the shared field keeps only the latest.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            // The strip's size does not depend on its contents, so item changes skip a full
            // relayout of the list.
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }


    /* Adapter special for Images   */


    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {

        private List<String> adminResultDataList;

        Context context;

        //reference
        List<StudentEventsData> MainDataList;
        /**
         * Index of the parent event in MainDataList, used only to build download file names.
         */
        int pos;

        RandomColors randomColors = new RandomColors();

        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList, List<StudentEventsData> MainDataList, int pos) {
            this.MainDataList = MainDataList;
            this.pos = pos;
            this.adminResultDataList = adminResultDataList;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // The context is replaced with the parent view's context, which is the one used for
            // image loading, dialogs and toasts.
            context = viewGroup.getContext();
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.event_image_view, viewGroup, false);

            return new ViewHolder(v, context);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {


            viewHolder.downloadImageview.setVisibility(View.VISIBLE);
            viewHolder.img_full_mode.setVisibility(View.VISIBLE);
            // Thumbnails load at 300 by 300, and the full-mode dialog asks for 400 by 400.
            CommonPicasso.showImageWithPicasso(context, viewHolder.iv_event, adminResultDataList.get(position), 300, 300, CommonPicasso.bigimage);
            viewHolder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position), 400, 400);
                }
            });
            viewHolder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From M onward, the download runs only if storage permission is already
                    // granted; otherwise a toast asks the user to allow it and retry, and no
                    // request is made here. Older versions download directly.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                            // The file name is the event title followed by the image position,
                            // e.g. "Sports Day" and position 1 give "Sports Day1".
                            CommonDialogs.downloadImage(context,
                                    adminResultDataList.get(position),
                                    MainDataList.get(pos).getTitle() + position);
                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonDialogs.downloadImage(context,
                                adminResultDataList.get(position),
                                MainDataList.get(pos).getTitle() + position);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            return adminResultDataList.size();
        }

        /**
         * Each item's id is just its position, so ids shift when the list changes.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private TextView
                    tv_div,
                    tv_std,
                    tv_medium,
                    tv_proxydate,
                    tv_timefrom,
                    tv_timeto,
                    tv_homework_teacher_name,
                    tv_homework_title;

            int color = randomColors.getRandomColor();

            ImageView iv_event;
            ImageView img_full_mode;
            ImageView downloadImageview;

            public ViewHolder(View itemView, final Context context) {
                super(itemView);


                // Only these three views are looked up; the other fields of this holder are never
                // assigned.
                iv_event = (ImageView) itemView.findViewById(R.id.ic_image);
                img_full_mode = (ImageView) itemView.findViewById(R.id.img_full_mode);
                downloadImageview = (ImageView) itemView.findViewById(R.id.downloadImageview);

            }
        }
    }
}
