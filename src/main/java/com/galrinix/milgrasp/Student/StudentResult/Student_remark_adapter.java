/*
 * Binds a list of Remark_Model records to rows that show the exam name, attendance, remark title
 * and an HTML description. The adapter keeps the caller's list and reads it by position on each
 * bind, and getStudentist hands that same list back. Literal null text in any field is shown as
 * NA. The description is rendered in a WebView rather than a TextView, so it can contain markup.
 */
package com.galrinix.milgrasp.Student.StudentResult;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.util.List;

public class Student_remark_adapter extends RecyclerView.Adapter<Student_remark_adapter.MyViewHolder> {

    /**
     * root holds only the most recently inflated row; each holder keeps its own views.
     */
    Context mcontext;
    View root;
    List<Remark_Model> mData;

    public Student_remark_adapter(Context mcontext, List<Remark_Model> mData) {
        this.mcontext = mcontext;
        this.mData = mData;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        root = LayoutInflater.from(mcontext).inflate(R.layout.student_result_remark, parent,false);
        return  new MyViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull  MyViewHolder holder, final int position) {

        // A holder marked not recyclable is not returned to the pool, so RecyclerView creates a
        // new holder instead of rebinding one whose WebView showed another row.
        holder.setIsRecyclable(false);
        // set the data in items
        if (!mData.get(position).getExamName().equals("null") && !mData.get(position).getExamName().equals("Null")) {
            holder.exam_name.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getExamName(),"NA"));
        } else {
            holder.exam_name.setText("NA");
        }

        if (!mData.get(position).getAttendance().equals("null") && !mData.get(position).getAttendance().equals("Null")) {
            holder.Attendance.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getAttendance(),"NA"));
        } else {
            holder.Attendance.setText("NA");
        }

        if (!mData.get(position).getResultRemarksTitle().equals("null") && !mData.get(position).getResultRemarksTitle().equals("Null")) {
            holder.Remark.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getResultRemarksTitle(),"NA"));
        } else {
            holder.Remark.setText("NA");
        }

        // A null or empty description shows a fixed bold NA line. JavaScript is turned off before
        // either load.
        if((mData.get(position).getResultRemarkDescription() == null) || (mData.get(position).getResultRemarkDescription().length() == 0)) {
            holder.Description.getSettings().setJavaScriptEnabled(false);
            holder.Description.setVisibility(View.VISIBLE);
            holder.Description.loadData("<b>Description : </b> NA", "text/html", "utf-8");

        } else {
            holder.Description.getSettings().setJavaScriptEnabled(false);
            holder.Description.setVisibility(View.VISIBLE);
            if (!mData.get(position).getResultRemarkDescription().equals("null") && !mData.get(position).getResultRemarkDescription().equals("Null"))
            {

                String data = CommonValidation.getNonNullStringCustom(mData.get(position).getResultRemarkDescription(), "");

                // The HTML is Base64-encoded and loaded with the base64 encoding, so characters
                // such as # and % reach the WebView as text rather than being read as URL syntax.
                // getBytes uses the platform default charset, which is UTF-8 on Android and
                // matches the declared charset.
                String encodedHtml = Base64.encodeToString(data.getBytes(), Base64.DEFAULT);
                holder.Description.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
            } else {
                holder.Description.loadData("<b>Description : </b> NA", "text/html", "utf-8");
            }
        }

    }


    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so changes made to the list through
        // getStudentist need a notify call before they show.
        return mData.size();
    }

    /**
     * Returns the adapter's own list object, not a copy.
     */
    public List<Remark_Model> getStudentist() {
        return mData;
    }

    public  class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView exam_name;
        private TextView Attendance;
        private TextView Remark;
        private WebView Description;

        public MyViewHolder(final View item) {
            super(item);
            exam_name = (TextView)item.findViewById(R.id.exam_name);
            Attendance = (TextView) item.findViewById(R.id.Attendance);
            Remark = (TextView) item.findViewById(R.id.Remark);
            Description =(WebView)item.findViewById(R.id.Description);
        }


    }
}
