/*
 * Binds each syllabus detail row to a card layout. The constructor keeps the given list by
 * reference and getItemCount reads its current size, so rows the owner appends to that list appear
 * after a notify call. Each row shows lesson name, lesson number, description and status, with the
 * status colour chosen from its text.
 */
package com.galrinix.milgrasp.Student.StudentSyllabus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentSyllabusSecondAdapter extends RecyclerView.Adapter<StudentSyllabusSecondAdapter.ViewHolder> {

    /**
     * Not copied: the activity appends to this same list and then calls notifyItemRangeInserted.
     */
    private List<StudentSyllabusSecondData> studentSyllabusSecondDataList;
    String burl;
    Context context;



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_date,tv_user,tv_subject,tv_posted_by,tv_posted_by_usertype,tv_description,calender_title,lessionno,lessionname,pageno,status;
        private RelativeLayout subject_bg;
        ImageView imageView,three_dot_calender,share_calender;

        /**
         * Only four text views are looked up; the other declared views stay null and must not be
         * used in binding.
         */
        public ViewHolder(View view, final Context mCtx) {
            super(view);

            lessionno = view.findViewById(R.id.lessionno);
            lessionname =view.findViewById(R.id.lessiontitle);
            pageno = view.findViewById(R.id.pageno);
            status = view.findViewById(R.id.status);





        }
    }

    public StudentSyllabusSecondAdapter(Context mCtx, List<StudentSyllabusSecondData> studentSyllabusSecondDataList) {
        this.studentSyllabusSecondDataList = studentSyllabusSecondDataList;
        context=mCtx;
        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public StudentSyllabusSecondAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the parent's, and that is the one used for
        // colours in onBindViewHolder.
        context=parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_syllabus_second_single_view, parent, false);

        return new StudentSyllabusSecondAdapter.ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final StudentSyllabusSecondAdapter.ViewHolder holder, final int position) {
        holder.lessionname.setText(studentSyllabusSecondDataList.get(position).getLessonname());
        holder.lessionno.setText(studentSyllabusSecondDataList.get(position).getLessonno());
        // The pageno view shows the description field.
        holder.pageno.setText(studentSyllabusSecondDataList.get(position).getDescription());
        holder.status.setText(studentSyllabusSecondDataList.get(position).getStatus());

        // An exact, case-sensitive match on "Not Started" gives the accent colour and any other
        // status the primary colour. Both branches set a colour because a recycled holder keeps
        // the colour of its last row, and a null status throws NullPointerException here.
        if(studentSyllabusSecondDataList.get(position).getStatus().equals("Not Started")){
            holder.status.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }else{
            holder.status.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }




    }

    @Override
    public int getItemCount() {
        return studentSyllabusSecondDataList.size();
    }
}
