/*
 * Binds ParentSyllabusData items to rows inflated from parent_syllabus_single_view. Each row shows
 * the subject name and the subject's first character. The list is taken as given in the
 * constructor and read by position in onBindViewHolder and getItemCount. The context field is
 * replaced by the RecyclerView's context each time a row is inflated.
 */
package com.galrinix.milgrasp.Parent.ParentSyllabus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class ParentSyllabusAdapter extends RecyclerView.Adapter<ParentSyllabusAdapter.ViewHolder> {
    /**
     * This starts as the constructor's context and is overwritten in onCreateViewHolder. The
     * percentage click handler uses it to show its toast.
     */
    Context context;
    private List<ParentSyllabusData> parentSyllabusDataList;


    /**
     * The list must be non-null, because getItemCount calls size() on it. ParentSyllabus passes
     * only a list it has already null-checked.
     */
    public ParentSyllabusAdapter(Context context, List<ParentSyllabusData> parentSyllabusDataList) {
        this.parentSyllabusDataList = parentSyllabusDataList;
        this.context = context;
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // After this line, the field holds the context of the RecyclerView that requested the most
        // recent row.
        context = parent.getContext();
        // Passing false with the parent lets the row take its layout params from the RecyclerView
        // without being attached twice, since RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_syllabus_single_view, parent, false);

        return new ViewHolder(v, context);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {


        String subject  = parentSyllabusDataList.get(position).getSubject();


       holder.tv_user.setText(parentSyllabusDataList.get(position).getSubject());
        // The subject must have at least one character. For "Physics" this shows "P", but a null
        // or empty subject throws here.
        holder.tv_first_letter.setText(subject.substring(0, 1));

        holder.tv_percentage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context,"ff",Toast.LENGTH_LONG).show();
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size.
        return parentSyllabusDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout subject_bg;
        private TextView tv_description;
        private TextView tv_user;
        private TextView tv_date;
        private TextView tv_time;
        private TextView tv_first_letter;
        private TextView tv_percentage;

        ImageView three_dot_calender, share_calender;


        /**
         * Only the subject, first-letter and percentage views are looked up by id. The IDs must
         * exist in parent_syllabus_single_view, or the matching fields stay null.
         */
        public ViewHolder(View itemView, final Context context) {
            super(itemView);


            tv_user = (TextView) itemView.findViewById(R.id.tv_subject);
            tv_first_letter = (TextView) itemView.findViewById(R.id.tv_first_letter);
            tv_percentage = (TextView) itemView.findViewById(R.id.syllabus_percent);

        }
    }


}
