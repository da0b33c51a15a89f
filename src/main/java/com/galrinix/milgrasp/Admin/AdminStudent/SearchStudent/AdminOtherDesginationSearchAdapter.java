/*
 * Lists AdminSearchOtheruserDetails records in the teacher_class_search_single_view row layout,
 * showing each user by name and reporting head. onBindViewHolder loads the picture through
 * CommonPicasso and writes the full name. It hides the designation text and its hint, and turns
 * the subject slot into a Reporting Head field by changing its hint. ViewHolder finds the six
 * views it uses once per inflated row. The constructor stores the caller's list, whose size is the
 * item count.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.StudentBelowFeatureAdapter;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AdminOtherDesginationSearchAdapter extends RecyclerView.Adapter<AdminOtherDesginationSearchAdapter.ViewHolder> {

    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    private StudentBelowFeatureAdapter mAdapter;
    private int selectedItem = UNSELECTED;
    String barcodesearch,burl;
    boolean wasNetOnLoad;
    String from = "";
    private List<AdminSearchOtheruserDetails> otheruserDetails = new ArrayList<>();
    Context context;
    LinearLayoutManager layoutManager;

    public AdminOtherDesginationSearchAdapter(Activity activity, List<AdminSearchOtheruserDetails> search_data) {

        // Keeps the caller's list itself in otheruserDetails, which both getItemCount and
        // onBindViewHolder read.
        this.otheruserDetails = search_data;
        this.context = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.teacher_class_search_single_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final AdminSearchOtheruserDetails ndata = otheruserDetails.get(i);


        String thumnail = ndata.getPic();
        // Uses the same 100 by 100 size and bigimage option as the class search adapter.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, thumnail, 100, 100,
                CommonPicasso.bigimage);

        // The joined string always contains at least the space, so TextUtils.isEmpty is never true
        // here and "N/A" never appears. Java string concatenation prints a null part as "null", so
        // a null first name and "Rao" give "null Rao".
        String s_names = TextUtils.isEmpty(ndata.getFirstname()+" "+ndata.getLastname()) ? "N/A" : ndata.getFirstname()+" "+ndata.getLastname();
        String s_reportinghead = TextUtils.isEmpty(ndata.getReportinghead()) ? "N/A" : ndata.getReportinghead();

        viewHolder.tv_name.setText(s_names);
        // Both designation views are hidden on every bind, so recycled rows stay consistent, and
        // tv_subject then carries the reporting head.
        viewHolder.tv_designation.setVisibility(View.GONE);
        viewHolder.tv_subject.setText(s_reportinghead);

        viewHolder.tv_designation_hint.setVisibility(View.GONE);
        viewHolder.tv_subject_hint.setText("Reporting Head :");


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    @Override
    public int getItemCount() {
        return otheruserDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_dept,tv_designation_hint, tv_subject_hint;
        protected ImageView thumbnail;
        protected TextView tv_name,tv_designation, tv_subject;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_designation = (TextView) view.findViewById(R.id.tv_designation);
            tv_subject = (TextView) view.findViewById(R.id.tv_subject);
            tv_designation_hint = (TextView) view.findViewById(R.id.tv_designation_hint);
            tv_subject_hint = (TextView) view.findViewById(R.id.tv_subject_hint);

        }
    }
}
