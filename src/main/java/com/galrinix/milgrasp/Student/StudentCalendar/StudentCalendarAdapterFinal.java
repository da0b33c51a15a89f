/*
 * Binds a list of calendar remarks to RecyclerView rows. Each row shows text fields, a sender
 * photo, and a thumb icon with a row tint chosen by the remark type. Tapping a row packs that
 * remark's fields, the resolved tint and burl into extras and starts StudentCalendarDetailedView
 * for a result. Tapping the photo opens a profile image dialog, and the share icon sends a
 * plain-text summary through a chooser. The list is kept by reference and read by position in
 * every bind and click.
 */
package com.galrinix.milgrasp.Student.StudentCalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.List;

public class StudentCalendarAdapterFinal extends RecyclerView.Adapter<StudentCalendarAdapterFinal.ViewHolder> {

    RandomColors randomColors=new RandomColors();
    private List<StudentCalendarData> studentCalendarDataList;
    String username,usertype,branch,academicyear,department,burl;
    UserDataSQLite userDataSQLite;
    Context context;

    /**
     * The list must be non-null, since getItemCount and every bind read it directly. The session
     * values are read from the local store once, here, not per row, and burl is the link added to
     * shared text and passed to the detail screen.
     */
    public StudentCalendarAdapterFinal(Context context, List<StudentCalendarData> studentCalendarDataList,String burl) {

        this.studentCalendarDataList = studentCalendarDataList;
        this.context = context;
        this.burl=burl;

        userDataSQLite=new UserDataSQLite(context);
        branch=userDataSQLite.getBranch();
        usertype=userDataSQLite.getUsertype();
        academicyear=userDataSQLite.getAcademicyear();
        username=userDataSQLite.getUsername();
        department=userDataSQLite.getDepartment();

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Replaces the constructor's context with the parent's, so later color lookups, dialogs
        // and the share chooser in onBindViewHolder use the RecyclerView's context.
        context = viewGroup.getContext();
        View photoView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.student_calender_single_view, viewGroup, false);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(photoView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.tv_description.setText(studentCalendarDataList.get(position).getUsertype());
        holder.tv_date.setText(studentCalendarDataList.get(position).getDatetime());
        holder.calender_title.setText(studentCalendarDataList.get(position).getNote());
        holder.tv_user.setText(studentCalendarDataList.get(position).getName());
        holder.sentby.setText(studentCalendarDataList.get(position).getClass_());
        holder.sentby.setTextColor(context.getResources().getColor(R.color.bgdarkk));

        final String actualimg=studentCalendarDataList.get(position).getPic();

        final int color;
        String remarktype="1";
        // TextUtils.isEmpty is true for both null and "", so a missing remark type falls back to
        // "1". Any other value, such as "2", takes the thumb-down branch below.
        if (TextUtils.isEmpty(studentCalendarDataList.get(position).getRemarktype())){
            remarktype="1";
        }else {
            remarktype=studentCalendarDataList.get(position).getRemarktype();
        }
        if (remarktype.equals("1")){
            holder.ic_remarktype.setImageResource(R.drawable.thumb_up);
            color= ContextCompat.getColor(context,R.color.colorPrimaryg);
        }else{
            holder.ic_remarktype.setImageResource(R.drawable.thumb_down);
            color= ContextCompat.getColor(context,R.color.colorPrimaryr);
        }
        // The resolved color int, not the resource id, is kept in color so the same value can be
        // sent as the "col" extra.
        holder.ll.setBackgroundColor(color);

        CommonPicasso.showImageWithPicasso(context, holder.imageView, actualimg, 70, 70, CommonPicasso.user);

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context, actualimg);
            }
        });

        // remarktype is reassigned above, so it is not effectively final; this final copy is what
        // lets the click listener capture it.
        final String remarktype1 = remarktype;

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This context is cast to Activity below, so the list must sit inside an Activity
                // or the tap throws ClassCastException. The host receives request code 19 in
                // onActivityResult.
                Context context=view.getContext();

                Intent intent=new Intent(context,StudentCalendarDetailedView.class);
                // These keys must match the getStringExtra calls in StudentCalendarDetailedView.
                // "sfu" carries getUser() and is what the detail screen shows as the user, while
                // "use" carries getName().
                intent.putExtra("stu",studentCalendarDataList.get(position).getStudent());
                intent.putExtra("cla",studentCalendarDataList.get(position).getClass_());
                intent.putExtra("use",studentCalendarDataList.get(position).getName());
                intent.putExtra("uty",studentCalendarDataList.get(position).getUsertype());
                intent.putExtra("sfu",studentCalendarDataList.get(position).getUser());
                intent.putExtra("dat",studentCalendarDataList.get(position).getDatetime());
                intent.putExtra("not",studentCalendarDataList.get(position).getNote());
                intent.putExtra("spi",studentCalendarDataList.get(position).getPic());
                intent.putExtra("idd",studentCalendarDataList.get(position).getId());
                intent.putExtra("remarktype",remarktype1);
                intent.putExtra("burl",burl);
                intent.putExtra("col",color);

                ((Activity)context).startActivityForResult(intent,19);

            }
        });

        holder.share_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fire off an intent to  share the calender.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Remark Calendar");
                // The message reads Remark, then the note and the class as separate paragraphs,
                // then burl.
                shareIntent.putExtra(Intent.EXTRA_TEXT,
                        "Remark"+ "\n\nNote : "+studentCalendarDataList.get(position).getNote()+ "\n\nClass : "+studentCalendarDataList.get(position).getClass_()+ "\n\nFor more click here to visit "+ burl);
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so changes to it show only after the adapter
        // is notified.
        return studentCalendarDataList.size();
    }

    /**
     * Looks up the row views once per holder so that binds reuse the references. Ids used in
     * onBindViewHolder must exist in student_calender_single_view, or the field is null and the
     * bind throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_user, tv_posted_by, tv_description, tv_posted_by_usertype, tv_date,calender_title,sentby;
        private RelativeLayout subject_bg;
        ImageView imageView,share_calender,ic_remarktype;
        RelativeLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_user = itemView.findViewById(R.id.tv_user);
            tv_posted_by = itemView.findViewById(R.id.tv_posted_by);
            tv_description = itemView.findViewById(R.id.tv_description);
            share_calender = itemView.findViewById(R.id.share_calender);
            imageView = itemView.findViewById(R.id.imageView);
            tv_date = itemView.findViewById(R.id.tv_date);
            calender_title = itemView.findViewById(R.id.calender_title);
            sentby = itemView.findViewById(R.id.tv_sentby);
            ic_remarktype = itemView.findViewById(R.id.ic_remarktype);
            ll = itemView.findViewById(R.id.ll);
        }
    }
}
