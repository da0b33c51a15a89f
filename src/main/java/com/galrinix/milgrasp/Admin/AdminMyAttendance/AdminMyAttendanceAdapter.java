/*
 * Binds a list of attendance records to RecyclerView rows, each inflated from one row layout
 * showing a colored notation box, a status message, a date and who recorded it. onCreateViewHolder
 * inflates a row and caches its views in a ViewHolder. onBindViewHolder reads the record at that
 * position and sets the status styling only when the present value is "1" or "0". The context
 * field is replaced with the parent's context on every inflate, and binding uses it to look up
 * colors.
 */
package com.galrinix.milgrasp.Admin.AdminMyAttendance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminMyAttendanceAdapter extends RecyclerView.Adapter<AdminMyAttendanceAdapter.ViewHolder> {
	
	Context context;
	private List<AdminMyAttendanceData> adminMyAttendanceDataList;
	
	public AdminMyAttendanceAdapter(Context context, List<AdminMyAttendanceData> adminMyAttendanceDataList) {
		this.context=context;
		this.adminMyAttendanceDataList=adminMyAttendanceDataList;
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		context = parent.getContext();
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parent_attendance_single_view, parent, false);
		return new ViewHolder(view);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder holder, final int position) {
		// getPresent must not be null here, because equals is called on the returned value
		// directly.
		String present=adminMyAttendanceDataList.get(position).getPresent();
		
		// "1" paints the box and message green with the letter P, and "0" paints them red with A.
		// For any other value neither branch runs, so a recycled holder keeps the colors, message
		// and letter it was last bound with.
		if (present.equals("1")) {
			holder.ll_notationbox.setBackgroundColor(ContextCompat.getColor(context,R.color.green));
			holder.tv_message.setTextColor(ContextCompat.getColor(context,R.color.green));
			holder.tv_message.setText("Present");
			holder.tv_notation.setText("P");
			
		}
		
		else if (present.equals("0")) {
			holder.ll_notationbox.setBackgroundColor(ContextCompat.getColor(context,R.color.red));
			holder.tv_message.setTextColor(ContextCompat.getColor(context,R.color.red));
			holder.tv_message.setText("Absent");
			holder.tv_notation.setText("A");
		}
		
		
		holder.tv_date.setText(adminMyAttendanceDataList.get(position).getDate());
		// String concatenation turns a null takenby into the text "by null".
		holder.by.setText("by " + adminMyAttendanceDataList.get(position).getTakenby());
	}
	
	@Override
	public int getItemCount() {
		return adminMyAttendanceDataList.size();
	}
	
	/**
	 * Looks up the box and the four text views once per inflated row, so each later bind only sets
	 * values on the cached views.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		
		private LinearLayout ll_notationbox;
		private TextView tv_message,tv_date,by,tv_notation;

		public ViewHolder(View view) {
			super(view);
			ll_notationbox=view.findViewById(R.id.notation_box);
			tv_message = view.findViewById(R.id.tv_message);
			tv_notation = view.findViewById(R.id.notation);
			tv_date = view.findViewById(R.id.tv_date);
			by = view.findViewById(R.id.by);
		}
	}
	
}
