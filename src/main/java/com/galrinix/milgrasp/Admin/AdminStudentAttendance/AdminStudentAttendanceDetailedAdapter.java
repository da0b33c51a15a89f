/*
 * Binds one row per student record to show that student's attendance for a single class division
 * and date, and turns taps into navigation. Each bind reads the record at the row's position for
 * its present and late flags, name, username, roll number and picture. The constructor's class
 * division and date are only carried forward to the next screen. Tapping the picture opens it in a
 * profile image dialog. Tapping the row starts AdminStudentAttendanceTabView with the student id,
 * class division, date, full name and picture as extras.
 */
package com.galrinix.milgrasp.Admin.AdminStudentAttendance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Teacher.TeacherAttendance.TeacherAttendanceEditData;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import java.util.List;

public class AdminStudentAttendanceDetailedAdapter extends RecyclerView.Adapter<AdminStudentAttendanceDetailedAdapter.ViewHolder>
{
    /**
     * Backing list shared by getItemCount and onBindViewHolder; each row reads the record at its
     * adapter position, so the list must not be null.
     */
    private List<TeacherAttendanceEditData> teacherAttendanceEditDataList;
    Context context;
    String classdiv,date,stu_name;


    public AdminStudentAttendanceDetailedAdapter(Context context, List<TeacherAttendanceEditData> teacherAttendanceEditDataList,String classdiv,String date)
    {
        this.teacherAttendanceEditDataList = teacherAttendanceEditDataList;
        this.context = context;
        this.classdiv=classdiv;
        this.date=date;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The parent's context replaces the one given to the constructor. From here on it is used
        // for colours, image loading, the dialog and starting the activity.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_student_attendance_detailed_single_view, parent, false);
        return new ViewHolder(v,context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // A present flag of "1" shows a P in the primary colour, and "0" shows an A in the accent
        // colour.
        if (teacherAttendanceEditDataList.get(position).getPresent().equals("1"))
        {
            holder.mark.setText("P");
            holder.mark.setTextColor(context.getResources().getColor(R.color.colorPrimaryg));
        }
        else if (teacherAttendanceEditDataList.get(position).getPresent().equals("0"))
        {
            holder.mark.setText("A");
            holder.mark.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        // A null late flag defaults to "0", so a record without one hides the late tag.
        if ((CommonValidation.getNonNullStringCustom(teacherAttendanceEditDataList.get(position).getLate(),"0")).equalsIgnoreCase("1"))
        {
            holder.tv_late.setVisibility(View.VISIBLE);
        }
        else
        {
            // Views are reused between rows, so both branches must set the visibility. GONE also
            // removes the tag's space from the layout.
            holder.tv_late.setVisibility(View.GONE);
        }

        holder.name.setText(teacherAttendanceEditDataList.get(position).getFirstname()+" "+teacherAttendanceEditDataList.get(position).getLastname());
        holder.username.setText(teacherAttendanceEditDataList.get(position).getUsername());
        // The view named phone holds the roll number with a prefix; for example, roll number 12
        // appears as "Roll No - 12".
        holder.phone.setText("Roll No - "+teacherAttendanceEditDataList.get(position).getRollno());

        new SubdomainURL(context).getSubdomainURL();
        String actualimage=teacherAttendanceEditDataList.get(position).getSPic();
        // The click listener below captures actualimage, so the dialog opens the same picture that
        // is loaded here into the 80 by 80 view.
        CommonPicasso.showImageWithPicasso(context,holder.pic,actualimage,80,80,CommonPicasso.user);


        /**
         * This method will zoom and show profile image
         */
        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,actualimage);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent i = new Intent(context, AdminStudentAttendanceTabView.class);
                Bundle extras = new Bundle();
                // The student id travels under the key "barcode". The name extra is the first and
                // last name joined by one space, matching the row's name text.
                i.putExtra("barcode",teacherAttendanceEditDataList.get(position).getStudentid());
                i.putExtra("classdiv",classdiv);
                i.putExtra("date",date);
                i.putExtra("name",teacherAttendanceEditDataList.get(position).getFirstname()+" "+teacherAttendanceEditDataList.get(position).getLastname());
                i.putExtra("img",teacherAttendanceEditDataList.get(position).getSPic());
                i.putExtras(extras);
                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount()
    {
        return teacherAttendanceEditDataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView name,username,phone,mark,tv_late;
        ImageView pic;

        /**
         * Looks up each row view once per holder, so binds only set their contents.
         */
        public ViewHolder(View itemView, final Context context)
        {
            super(itemView);

            mark = (TextView) itemView.findViewById(R.id.tv_mark);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            username = (TextView) itemView.findViewById(R.id.tv_username);
            phone = (TextView) itemView.findViewById(R.id.tv_phone);
            tv_late = (TextView) itemView.findViewById(R.id.tv_late);
            pic =  (ImageView) itemView.findViewById(R.id.teacher_image);
        }

    }


}
