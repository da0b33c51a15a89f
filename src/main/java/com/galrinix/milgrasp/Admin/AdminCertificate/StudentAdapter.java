/*
 * Shows the students in the list it is given, one row each with picture, name, class and roll
 * number. It keeps the caller's list instance rather than a copy, so the owner changes that list
 * in place and then calls notifyDataSetChanged. Each time the item count is read it also shows or
 * hides the hosting activity's no_data_found view, so that activity's layout must contain a view
 * with that id.
 */
package com.galrinix.milgrasp.Admin.AdminCertificate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.ViewHolder> {

    Context mContext;
    List<StudentData> list;
    Activity activity;
    public StudentAdapter ( Context mContext, List<StudentData> list, Activity activity ) {
        this.mContext = mContext;
        this.list = list;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder ( @NonNull ViewGroup parent, int viewType ) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_view_student_list,parent,false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StudentData studentData = list.get(position);

        // The thumbnail is loaded at 120 by 120, and tapping it opens the same image path in a
        // profile image dialog.
        CommonPicasso.showImageWithPicasso(mContext,holder.ivStudentPic,studentData.getImg_parth(),120,120,CommonPicasso.bigimage);
        holder.ivStudentPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick ( View view ) {
                CommonDialogs.dialogViewProfileImage(mContext,studentData.getImg_parth());
            }
        });
        // Class and roll number get fixed prefixes, while the name is shown alone.
        holder.tvStudentClass.setText("Class : "+CommonValidation.getNonNullStringCustom(studentData.getS_class(),"-"));
        holder.tvStudentName.setText(CommonValidation.getNonNullStringCustom(studentData.getS_name(),"-"));
        holder.tvStudentRollNo.setText("Roll No : "+CommonValidation.getNonNullStringCustom(studentData.getRoll_no(),"-"));


    }

    @Override
    public int getItemCount() {
        // RecyclerView reads the count on every layout pass, so the empty-state view follows the
        // list size whenever the owner notifies a change.
        if (list.size()==0){
            activity.findViewById(R.id.no_data_found).setVisibility(View.VISIBLE);
        }else {
            activity.findViewById(R.id.no_data_found).setVisibility(View.GONE);
        }

        return list.size();
    }

    /**
     * Looks up the row's views once when the holder is created, so binding only sets text, the
     * image and the click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tvStudentClass,tvStudentName,tvStudentRollNo;
        ImageView ivStudentPic;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvStudentRollNo = itemView.findViewById(R.id.tvStudentRollNo);
            tvStudentName = itemView.findViewById(R.id.tvStudentName);
            tvStudentClass = itemView.findViewById(R.id.tvStudentClass);
            ivStudentPic = itemView.findViewById(R.id.ivStudentPic);

        }
    }
}
