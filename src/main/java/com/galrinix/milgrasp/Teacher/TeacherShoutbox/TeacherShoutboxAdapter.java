/*
 * Binds a list of shoutbox posts to rows of a RecyclerView, one inflated
 * teacher_shoutbox_single_view per post. onCreateViewHolder inflates a row and caches its six
 * views in a ViewHolder. onBindViewHolder then reads the post at that position and fills in the
 * name, relative time, status, link, profile picture and feed image, and it hides the optional
 * views that are empty. Tapping a row opens TShoutboxComments with that post's fields as intent
 * extras. The adapter keeps a reference to the list it was given, and that list decides the row
 * count.
 */
package com.galrinix.milgrasp.Teacher.TeacherShoutbox;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.squareup.picasso.Picasso;

import java.util.List;

//This adapter is for the recycler view used in the shoutbox tab of the teacher section.
//This class sets and recycles views according to the shoutbox data it is given.
public class TeacherShoutboxAdapter extends RecyclerView.Adapter<TeacherShoutboxAdapter.ViewHolder> {

    /**
     * Posts shown by the adapter, held by reference; entry N in the list is row N.
     */
    private List<TeacherShoutboxData> teacherShoutboxDataList;
    /**
     * Used by the image loading in onBindViewHolder; set in the constructor and replaced by the
     * parent's context each time a row is created.
     */
    Context context;

    public TeacherShoutboxAdapter(Context context, List<TeacherShoutboxData> teacherShoutboxDataList) {
        this.teacherShoutboxDataList = teacherShoutboxDataList;
        this.context = context;
    }

    @Override
    public TeacherShoutboxAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Overwrites the stored context with the RecyclerView's own, so later Picasso loads use
        // the context of the view hierarchy the rows live in.
        context = parent.getContext();
        View shoutboxView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.teacher_shoutbox_single_view, parent, false);
        return new ViewHolder(shoutboxView, context);
    }

    @Override
    public void onBindViewHolder(final TeacherShoutboxAdapter.ViewHolder holder, final int position) {
        String name = teacherShoutboxDataList.get(position).getName();
        // The timestamp is a string of epoch milliseconds and is parsed with Long.parseLong below,
        // so a null or non-numeric value throws there. With a 1000 ms resolution, a post made
        // 30,000 ms before now shows as "30 seconds ago" and one made 90,000 ms before shows as "1
        // minute ago".
        String timeStamp = teacherShoutboxDataList.get(position).getTimeStamp();
        String status = teacherShoutboxDataList.get(position).getStatus();
        String url = teacherShoutboxDataList.get(position).getUrl();
        String profilePicUrl = teacherShoutboxDataList.get(position).getProfilePic();
        String feedImage = teacherShoutboxDataList.get(position).getImage();

        // Displaying the user name
        holder.name.setText(name);
        // Displaying the timestamp relative to now, e.g. "1 min ago"
        CharSequence formatedTime = DateUtils.getRelativeTimeSpanString(Long.parseLong(timeStamp), System.currentTimeMillis(), 1000);
        holder.timestamp.setText(formatedTime);

        // Views are recycled, so every bind sets each optional view to VISIBLE or GONE; without
        // the else branch, a row reused from a post that had a status would keep showing the old
        // one.
        if (!TextUtils.isEmpty(status)) {
            holder.txtStatusMsg.setText(status);
            holder.txtStatusMsg.setVisibility(View.VISIBLE);
        } else {
            holder.txtStatusMsg.setVisibility(View.GONE);
        }
        // Making url link clickable
        if (url != null) {
            // htmlEncode escapes quotes, ampersands and angle brackets, so the URL stays inside
            // the href attribute and the link text when Html.fromHtml parses it.
            String safeUrl = TextUtils.htmlEncode(url);
            holder.txtUrl.setText(Html.fromHtml("<a href=\"" + safeUrl + "\">" + safeUrl + "</a> "));
            // LinkMovementMethod makes the anchor respond to taps; setting the text alone would
            // show the link without opening it.
            holder.txtUrl.setMovementMethod(LinkMovementMethod.getInstance());
            holder.txtUrl.setVisibility(View.VISIBLE);
        } else {
            // url is null, remove from the view
            holder.txtUrl.setVisibility(View.GONE);
        }


        // The profile picture is always handed to the shared CommonPicasso helper, whatever its
        // value, while the feed image below is loaded only when its URL is non-null.
        CommonPicasso.showImageWithPicasso(context, holder.profilePic, profilePicUrl, 100, 100, CommonPicasso.user);
        // Using Picasso to load the feed image from a URL
        if (feedImage != null) {
            // The loading drawable is used both while the image downloads and when the download
            // fails, so a broken URL keeps showing the loading picture.
            Picasso.with(context).load(feedImage)
                    .error(R.drawable.loading)
                    .placeholder(R.drawable.loading).into(holder.feedImage);
            holder.feedImage.setVisibility(View.VISIBLE);
        } else {
            holder.feedImage.setVisibility(View.GONE);
        }

        // Setting a click listener on the whole shoutboxView so that the user can press that part of the view to open the comments section
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the context from the clicked view, not from the adapter's field, to start
                // the next screen.
                Context context = v.getContext();
                Intent intent = new Intent(context, TShoutboxComments.class);
                // Values are read from the list again at click time and stored under the keys
                // name, timestamp, txtStatusMsg, txtUrl, profilePic and feedImage, which are the
                // keys a receiver reads them by.
                intent.putExtra("name", teacherShoutboxDataList.get(position).getName());
                intent.putExtra("timestamp", teacherShoutboxDataList.get(position).getTimeStamp());
                intent.putExtra("txtStatusMsg", teacherShoutboxDataList.get(position).getStatus());
                intent.putExtra("txtUrl", teacherShoutboxDataList.get(position).getUrl());
                intent.putExtra("profilePic", teacherShoutboxDataList.get(position).getProfilePic());
                intent.putExtra("feedImage", teacherShoutboxDataList.get(position).getImage());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size; changes to the list appear only after the adapter is
        // notified.
        return teacherShoutboxDataList.size();
    }

    /**
     * Looks up the row's views once at creation, so binding does not search the layout on every
     * scroll; the feed image is found under the id feedImage1.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name, timestamp, txtStatusMsg, txtUrl;
        ImageView profilePic, feedImage;
        public ViewHolder(View itemView, final Context context) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            timestamp = (TextView) itemView.findViewById(R.id.timestamp);
            txtStatusMsg = (TextView) itemView.findViewById(R.id.txtStatusMsg);
            txtUrl = (TextView) itemView.findViewById(R.id.txtUrl);
            profilePic = (ImageView) itemView.findViewById(R.id.profilePic);
            feedImage = (ImageView) itemView.findViewById(R.id.feedImage1);
        }
    }
}
