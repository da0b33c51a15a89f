/*
 * Shows a list of attendance records in a RecyclerView. Each row is inflated from
 * parent_attendance_single_view, its views are looked up once in ViewHolder, and onBindViewHolder
 * fills them from the ParentAttendanceData at that position. The adapter keeps the caller's list
 * reference instead of copying it, so changes to that list appear only after the caller notifies
 * the adapter.
 */
package com.galrinix.milgrasp.Parent.ParentAttendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class ParentAttendanceAdapter extends RecyclerView.Adapter<ParentAttendanceAdapter.ViewHolder> {

    /**
     * Set by the constructor but replaced with the parent's context in onCreateViewHolder, so the
     * colors in onBindViewHolder are resolved against the RecyclerView's context.
     */
    Context context;

    private List<ParentAttendanceData> attendances;
    private ArrayList<ParentAttendanceData> attendanceItems;

    public ParentAttendanceAdapter(Context context,List<ParentAttendanceData> parentAttendance )
    {
        this.context = context;
        this.attendances = parentAttendance;
    }


    @Override
    public ParentAttendanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parent_attendance_single_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Only "1" and "0" change the colored box, the message and the letter. For example, "1"
        // gives a green box with "P" and a green "Present". Any other value leaves whatever a
        // recycled holder last showed, and a null value throws on equals.
        String present = attendances.get(position).getPresent();
        if( present.equals("1") ) {
            holder.ll_notationbox.setBackgroundColor(ContextCompat.getColor(context,R.color.green) );
            holder.tv_message.setTextColor(ContextCompat.getColor(context,R.color.green) );
            holder.tv_message.setText("Present");
            holder.tv_notation.setText("P");

        }
        else if( present.equals("0") ) {
            holder.ll_notationbox.setBackgroundColor(ContextCompat.getColor(context,R.color.red) );
            holder.tv_message.setTextColor(ContextCompat.getColor(context,R.color.red) );
            holder.tv_message.setText("Absent");
            holder.tv_notation.setText("A");
        }
        // The date and the recorder are set for every row whatever the present value is, and the
        // recorder name gets a "by " prefix.
        holder.tv_date.setText(attendances.get(position).getDate());
        holder.by.setText("by " + attendances.get(position).getTakenby());
    }

    @Override
    public int getItemCount() {
        // Reads the live size of the shared list, so it has to match the list the caller last
        // notified about.
        return attendances.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_notationbox;
        private TextView tv_message,tv_date,tv_notation,by;
        /**
         * Finds each row view once per holder, so binding doesn't repeat findViewById on every
         * scroll.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ll_notationbox = itemView.findViewById(R.id.notation_box);
            tv_message = itemView.findViewById(R.id.tv_message);
            tv_notation = itemView.findViewById(R.id.notation);
            tv_date = itemView.findViewById(R.id.tv_date);
            by = itemView.findViewById(R.id.by);
        }
    }
}
