/*
 * Binds each ExamResultStudentData item to a row that shows the full name, roll number, barcode,
 * class and a round profile picture, and it also makes the row navigable. Tapping the picture
 * opens a dialog with that image. Tapping elsewhere on the row starts AdminExamResultActivity with
 * the result generation id, the picture and the barcode in its extras. The list is kept by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.AdminExamResult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/***
 * AdminExamResultStudentAdapter displays all Student List in RecyclerView
 */

public class AdminExamResultStudentAdapter extends RecyclerView.Adapter<AdminExamResultStudentAdapter.ViewHolder> {

    Context context;
    private List<ExamResultStudentData> studentDataList;
    String mode, modeValue;

    /**
     * The list is stored as given and must not be null, because getItemCount reads its size.
     */
    AdminExamResultStudentAdapter(Context context, List<ExamResultStudentData> studentDataList) {
        this.context = context;
        this.studentDataList = studentDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_result_student_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ExamResultStudentData data = studentDataList.get(position);

        // Fetch and store data in String to display in UI
        final String name = data.getFirstname() + " " + data.getLastname();
        final String rollno = data.getRollno();
        final String barcode = data.getBarcode();
        final String pic = data.getSPic();
        final String er_result_generation_id = data.getEr_result_generation_id();
        final String class_ = data.getClass_();

        // Display data in its respective TextView
        holder.tv_name.setText(name);
        holder.tv_roll_no.setText("Roll No :" + rollno);
        holder.tv_barcode.setText("Barcode : " + barcode);
        holder.tv_class.setText("Class : " + class_);

        // Loads the picture into the round view at 80 by 80 through the shared Picasso helper.
        CommonPicasso.showImageWithPicasso(context, holder.profile_pic, pic, 80, 80, CommonPicasso.user);

        // Both listeners are set again on every bind, replacing those of the item the recycled row
        // showed before, so the captured final values always belong to the current position.
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, pic);
            }
        });

        // The whole row opens the result screen, except the picture, whose own click listener
        // takes its taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminExamResultActivity.class);
                Bundle bundle = new Bundle();
                // The receiving activity gets these three strings under these exact keys; a value
                // is null if the item did not have it.
                bundle.putString("er_result_generation_id", er_result_generation_id);
                bundle.putString("s_pic", pic);
                bundle.putString("barcode", barcode);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return studentDataList.size();
    }

    /**
     * Looks up each row's views once per holder, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_roll_no, tv_barcode, tv_class;
        CircleImageView profile_pic;
        LinearLayout layoutHead;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_roll_no = itemView.findViewById(R.id.tv_roll_no);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            tv_class = itemView.findViewById(R.id.tv_class);
        }
    }
}
