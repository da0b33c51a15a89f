/*
 * Shows featured stories as cards, each with an avatar, title, date, parsed description and a
 * horizontal strip of images. onBindViewHolder fills a card from one StudentFeaturedStoryData,
 * splits its image string into URLs and hands them to a new nested AdminEventAdapterIMG. That
 * adapter loads each image and offers a full-screen view and a download. Card click handlers open
 * the detail screen, share the story as text, list the students attached to it, or look up data by
 * its id. Several adapter fields are shared by all rows and are overwritten by whichever bind or
 * click ran last.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonRuntimePermission;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentFeatureStoryAdapterFinal extends RecyclerView.Adapter<StudentFeatureStoryAdapterFinal.ViewHolder> {
    /**
     * Backing list whose size is the row count; every listener reads from it at the position
     * captured when the row was bound.
     */
    private List<StudentFeaturedStoryData> itemList;
    private Context context;
    AdminEventAdapterIMG adapter;
    /**
     * Subdomain for the given context, read once in the constructor.
     */
    String burl;
    LinearLayout dotsLayout;

    LinearLayoutManager layoutManager;
    List<String> items;
    ArrayList<String> img_layouts;

    /**
     * Raw comma-separated student string from the most recent class-icon or card click, so it is
     * set per click rather than per row.
     */
    String barcode;
    String tempname;

    List<String> namelist;
    List<String> barlist = new ArrayList<>();
    List<String> namepass = new ArrayList<>();

    public StudentFeatureStoryAdapterFinal(Context context, List<StudentFeaturedStoryData> itemList) {
        this.itemList = itemList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.student_featured_story_single_view, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The unsplit image string is kept for the detail intent, while the split below builds the
        // strip.
        final String img = itemList.get(position).getImage();
        final String des=itemList.get(position).getDescription();
        holder.name.setText(itemList.get(position).getUser());
        holder.timestamp.setText(itemList.get(position).getDatetime());
        // The description is run through the HTML parser for display, and the same parsed text is
        // reused in the share message.
        holder.tv_description.setText(CommonHTMLParser.getParsedHTML(des));
        holder.tv_date.setText(itemList.get(position).getDate());
        holder.tv_title.setText(itemList.get(position).getTitle());

        // Avatar is requested at 80 by 80.
        CommonPicasso.showImageWithPicasso(context,holder.profilePic,itemList.get(position).getPic(),80,80, CommonPicasso.user);

        // Image URLs are separated by "|-|" or commas
        items = Arrays.asList(itemList.get(position).getImage().replace("|-|", ",").split("\\s*,\\s*"));

        // For example, "a.jpg|-|b.jpg , c.jpg" becomes "a.jpg,b.jpg , c.jpg" and then the three
        // URLs a.jpg, b.jpg and c.jpg. An empty string yields one empty entry, so the strip still
        // gets one item. A new nested adapter is built on every bind, and it receives the row
        // position so it can name downloads after this story's title.
        adapter = new AdminEventAdapterIMG(context, items,itemList,position);
        holder.recyclerView.setAdapter(adapter);

        // Both icon tints are set on every bind because holders are reused across rows.
        holder.tvDesg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
        holder.tvClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));

        holder.tvClass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The studentname value holds barcodes separated by commas, and null becomes an
                // empty string before it is split.
                barcode = CommonValidation.getNonNullStringCustom(itemList.get(position).getStudentname(),"");

                tempname = "";
                namelist = new ArrayList<>();

                barlist = CommonString.getListFromCommaString(barcode);

                // Barcodes are resolved to usernames through a callback. The list dialog appears
                // only when isRecieved is true and shows the first returned list, while the second
                // list is kept in namepass.
                CommonApis.getStudentUsernameFromBarcode(context, barlist, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                        if (isRecieved) {
                            namelist = response;
                            namepass = response1;
                            CommonDialogs.showListDialog(context,"FeatureStory For Student List:", namelist);
                        }
                    }

                    // Single-string variant of the listener, and nothing is done with it here.
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String response,String stu_name) {

                    }
                });



            }
        });

        holder.tvDesg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A progress dialog is shown around the lookup by story id.
                final ProgressDialog pd = new ProgressDialog(context);
                CommonProgressDialog.showProgressDialog(pd, "Loading");

                tempname = "";
                List<String> staff = new ArrayList<>();
                namelist = new ArrayList<>();
                String featureId=CommonValidation.getNonNullStringCustom(itemList.get(position).getId(),"");

                // The lookup result is stored in namelist only when isReceived is true.
                CommonDialogs.getfeaturestorydesg(context,featureId, new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> response) {

                        if (isReceived)
                            namelist = response;
                    }
                });

                // The dialog is closed right after getfeaturestorydesg returns, not from inside
                // its listener.
                CommonProgressDialog.dismissProgressDialog(pd);

            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                barcode = CommonValidation.getNonNullStringCustom(itemList.get(position).getStudentname(),"");
                String class_ = itemList.get(position).getClass_();
                String description = itemList.get(position).getDescription();

                // Extras use short keys that the detail activity must read back with the same
                // names. "n" carries the raw barcode string and "p" carries the unsplit image
                // string.
                Intent intent = new Intent(context, StudentFeaturedStoryDetailedView.class);
                intent.putExtra("n", barcode);
                intent.putExtra("c", class_);
                intent.putExtra("d", description);
                intent.putExtra("p", img);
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
            public void onClick(View v) {
                // Plain-text share through the system chooser, using the parsed description rather
                // than the raw one.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "SchoolPortal");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Title : " + itemList.get(position).getTitle() + "\n\nDescription : "
                        + CommonHTMLParser.getParsedHTML(des)+"\n\nDate : "+itemList.get(position).getDate() + "\nFor more click here to visit http://schoolportal.example/ ");
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

    }
    @Override
    public int getItemCount() {
        return itemList.size();
    }
    /**
     * Adapter for one story's images, where each row shows an image with full-screen and download
     * icons.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {
        private List<String> adminResultDataList;
        Context context;
        RandomColors randomColors = new RandomColors();
        /**
         * Index of the parent story in MainDataList, used only to look up its title for download
         * names.
         */
        int pos;
        List<StudentFeaturedStoryData> MainDataList;
        public AdminEventAdapterIMG(Context context, List<String> items, List<StudentFeaturedStoryData> itemList, int pos) {
            MainDataList=itemList;
            this.pos=pos;
            this.adminResultDataList = items;
            this.context = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Replaces the constructor's context with the parent view's context.
            context = viewGroup.getContext();
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.event_image_view, viewGroup, false);
            return new ViewHolder(v, context);
        }
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Both icons are made visible on every bind, since holders can be reused.
            holder.downloadImageview.setVisibility(View.VISIBLE);
            holder.img_full_mode.setVisibility(View.VISIBLE);
            // Each URL is loaded at 400 by 400.
            CommonPicasso.showImageWithPicasso(context,holder.iv_event,adminResultDataList.get(position),400,400, CommonPicasso.bigimage);

            holder.img_full_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position),400,400);
                }
            });
            holder.downloadImageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When isVersionAfterM is true, a download needs storage permission that is
                    // already granted. Without it, only a toast is shown and no permission is
                    // requested here. Otherwise the download starts directly.
                    if (CommonRuntimePermission.isVersionAfterM()) {
                        if (CommonRuntimePermission.getInstance().isStoragePermissionGiven(context)) {
                            // The file name is the story title plus the image index, so title
                            // "Sports Day" with index 2 gives "Sports Day2".
                            CommonDialogs.downloadImage(context, adminResultDataList.get(position),MainDataList.get(pos).getTitle()+position);
                        } else {
                            Toast.makeText(context, "Please allow the required permission and try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        CommonDialogs.downloadImage(context, adminResultDataList.get(position),MainDataList.get(pos).getTitle()+position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return adminResultDataList.size();
        }

        /**
         * The id is simply the adapter position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }
        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_event,img_full_mode,downloadImageview;
            private TextView tv_std, tv_div, tv_medium, tv_homework_title, tv_proxydate,tv_homework_teacher_name,tv_timefrom,tv_timeto;
            /**
             * Each holder picks its own random colour when it is created.
             */
            int color = randomColors.getRandomColor();
            public ViewHolder(final View itemView, final Context context) {
                super(itemView);

                iv_event=(ImageView)itemView.findViewById(R.id.ic_image);
                img_full_mode = (ImageView) itemView.findViewById(R.id.img_full_mode);
                downloadImageview=(ImageView)itemView.findViewById(R.id.downloadImageview);


            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * These initializers run after super(view) has set itemView, so the lookups find views
         * inside the inflated card.
         */
        TextView tv_description = (TextView) itemView.findViewById(R.id.tv_description);
        ImageView feedImage = (ImageView) itemView.findViewById(R.id.image);
        ImageView profilePic = (ImageView) itemView.findViewById(R.id.profilePic);
        TextView name = (TextView) itemView.findViewById(R.id.name);
        TextView timestamp = (TextView) itemView.findViewById(R.id.timestamp);
        ImageView edit = (ImageView) itemView.findViewById(R.id.editicon);
        ImageView share = (ImageView) itemView.findViewById(R.id.shareicon);
        TextView tv_date = (TextView) itemView.findViewById(R.id.tv_date);
        TextView tv_title = (TextView) itemView.findViewById(R.id.tv_title);

        RecyclerView recyclerView;
        ImageView tvDesg;
        ImageView tvClass;

        public ViewHolder(View view) {
            super(view);
            recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            // dotsLayout and layoutManager are outer-adapter fields, so each new holder overwrites
            // the values left by the previous one.
            dotsLayout = (LinearLayout) view.findViewById(R.id.layoutDots);
            tvDesg = (ImageView) view.findViewById(R.id.tvDesg);
            tvClass = (ImageView) view.findViewById(R.id.tvClass);

            // The manager is built reversed and then set back to non-reversed, so images run left
            // to right. Each holder needs its own manager because a LayoutManager can be attached
            // to only one RecyclerView.
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
            layoutManager.setReverseLayout(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
        }
    }
}
