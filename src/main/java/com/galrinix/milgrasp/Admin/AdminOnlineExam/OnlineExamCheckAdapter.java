/*
 * Binds a list of OnlineExamCheckData rows to a RecyclerView, one inflated row per element,
 * showing each student's picture, name and roll number. The mode string given to the constructor
 * stays fixed for the adapter and picks one of four display branches in onBindViewHolder. Those
 * branches decide which marks, cheating-probability and attempts sections and which colored status
 * ribbon are visible. ViewHolder looks its views up once, so binding only sets text, colors and
 * visibility.
 */
package com.galrinix.milgrasp.Admin.AdminOnlineExam;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.mohan.ribbonview.RibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OnlineExamCheckAdapter extends RecyclerView.Adapter<OnlineExamCheckAdapter.ViewHolder>{

    Context context;
    /**
     * Read by position in onBindViewHolder and by size in getItemCount. The adapter keeps a
     * reference to the caller's list, so changes to it show only after the adapter is notified.
     */
    List<OnlineExamCheckData> data;
    /**
     * Compared case-insensitively against "submitted", "not submitted", "reviewed" and "all
     * students". Any other value matches no branch, so only picture, name and roll number are set.
     * It must be non-null, since equalsIgnoreCase is called on it at every bind.
     */
    String mode;

    public OnlineExamCheckAdapter(Context context, List<OnlineExamCheckData> data,String mode) {
        this.context = context;
        this.data = data;
        this.mode=mode;
    }

    @NonNull
    @Override
    public OnlineExamCheckAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_online_exam_check_single_row, parent, false);
        return new OnlineExamCheckAdapter.ViewHolder(view);
    }

    /**
     * Rows are recycled, so each of the four branches sets the visibility of layout_middle,
     * layout_bottom and ribbonView explicitly instead of relying on the inflated layout's
     * defaults.
     */
    @Override
    public void onBindViewHolder(@NonNull OnlineExamCheckAdapter.ViewHolder holder, int position)
    {
        // Name, roll number and picture URL are each passed to
        // CommonValidation.getNonNullStringCustom with an empty-string fallback, while the
        // marks-type values below pass "N/A".
        String studentName= CommonValidation.getNonNullStringCustom(data.get(position).getStudentName(),"");
        String rollNo=CommonValidation.getNonNullStringCustom(data.get(position).getRollno(),"");
        String profilePicUrl=CommonValidation.getNonNullStringCustom(data.get(position).getSPic(),"");

        CommonPicasso.showImageWithPicasso(context,holder.profilePic,profilePicUrl,60, 60,CommonPicasso.user);

        holder.tv_name.setText(studentName);
        // The label is prefixed, so a roll number of "12" shows as "Roll No. : 12", and the empty
        // fallback shows "Roll No. : ".
        holder.tv_roll_no.setText("Roll No. : "+rollNo);

        // The four if blocks are not chained with else, but because they test one mode against
        // four distinct strings, at most one runs per bind.
        if(mode.equalsIgnoreCase("submitted"))
        {
            String totalMarks=CommonValidation.getNonNullStringCustom(data.get(position).getTotalObtainedMarks(),"N/A");
            String cheatingProbability=CommonValidation.getNonNullStringCustom(data.get(position).getProbablityOfCheating(),"N/A");
            String attempts=CommonValidation.getNonNullStringCustom(data.get(position).getAttempts(),"N/A");

            holder.tv_marks_obtained.setText(totalMarks);
            holder.tv_cheating_probability.setText(cheatingProbability);
            holder.tv_attempts.setText(attempts);

            holder.layout_middle.setVisibility(View.VISIBLE);
            holder.layout_bottom.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.GONE);

            holder.layout_cheating_probability.setVisibility(View.VISIBLE);
            holder.layout_attempts.setVisibility(View.VISIBLE);
            holder.layout_marks_obtained.setVisibility(View.VISIBLE);
        }

        // Not-submitted rows hide both detail sections and show only a red "Not Given" ribbon.
        if(mode.equalsIgnoreCase("not submitted"))
        {
            holder.ribbonView.setText("Not Given");
            holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));

            holder.layout_middle.setVisibility(View.GONE);
            holder.layout_bottom.setVisibility(View.GONE);
            holder.ribbonView.setVisibility(View.VISIBLE);
        }

        // Reviewed rows show only marks in the middle section, plus the bottom section, with no
        // ribbon.
        if(mode.equalsIgnoreCase("reviewed"))
        {
            String totalMarks=CommonValidation.getNonNullStringCustom(data.get(position).getTotalObtainedMarks(),"N/A");
            holder.tv_marks_obtained.setText(totalMarks);

            holder.layout_middle.setVisibility(View.VISIBLE);
            holder.layout_marks_obtained.setVisibility(View.VISIBLE);
            holder.layout_cheating_probability.setVisibility(View.GONE);
            holder.layout_attempts.setVisibility(View.GONE);

            holder.layout_bottom.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.GONE);
        }

        // All-students rows show marks and a ribbon whose text is the raw status value, with the
        // color chosen from that value; the bottom section is hidden.
        if(mode.equalsIgnoreCase("all students"))
        {
            String totalMarks=CommonValidation.getNonNullStringCustom(data.get(position).getTotalObtainedMarks(),"N/A");
            holder.tv_marks_obtained.setText(totalMarks);

            String student_stutus=CommonValidation.getNonNullStringCustom(data.get(position).getStudent_stutus(),"");
            holder.ribbonView.setText(student_stutus);

            // Matching is case-insensitive against the exact spellings "Checked", "Submited" and
            // "Not Submited". A value matching none of them, including the empty fallback, leaves
            // the ribbon's fill color as it already is.
            if(student_stutus.equalsIgnoreCase("Checked"))
            {
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.green));
            }

            if(student_stutus.equalsIgnoreCase("Submited"))
            {
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.colorPrimary));

            }

            if(student_stutus.equalsIgnoreCase("Not Submited"))
            {
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));

            }

            holder.layout_middle.setVisibility(View.VISIBLE);
            holder.layout_cheating_probability.setVisibility(View.GONE);
            holder.layout_attempts.setVisibility(View.GONE);
            holder.layout_marks_obtained.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.VISIBLE);

            holder.layout_bottom.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds one row's views, found once per inflated row so that rebinding avoids repeated
     * findViewById calls. Each id must exist in layout_online_exam_check_single_row, or its field
     * stays null and setting text on it throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_roll_no,tv_marks_obtained,tv_cheating_probability,tv_attempts;
        RibbonView ribbonView;
        CircleImageView profilePic;
        LinearLayout layout_middle,layout_bottom,layout_attempts,layout_cheating_probability,layout_marks_obtained;
        ImageView img_view,img_check;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);

            tv_name=itemView.findViewById(R.id.tv_name);
            tv_roll_no=itemView.findViewById(R.id.tv_roll_no);
            tv_marks_obtained=itemView.findViewById(R.id.tv_marks_obtained);
            tv_cheating_probability=itemView.findViewById(R.id.tv_cheating_probability);
            tv_attempts=itemView.findViewById(R.id.tv_attempts);

            img_view=itemView.findViewById(R.id.img_view);
            img_check=itemView.findViewById(R.id.img_check);

            ribbonView=itemView.findViewById(R.id.ribbonView);
            profilePic=itemView.findViewById(R.id.profilePic);

            layout_middle=itemView.findViewById(R.id.layout_middle);
            layout_bottom=itemView.findViewById(R.id.layout_bottom);
            layout_attempts=itemView.findViewById(R.id.layout_attempts);
            layout_cheating_probability=itemView.findViewById(R.id.layout_cheating_probability);
            layout_marks_obtained=itemView.findViewById(R.id.layout_marks_obtained);
        }
    }
}
