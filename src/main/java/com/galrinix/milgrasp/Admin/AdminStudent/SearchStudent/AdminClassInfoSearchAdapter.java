/*
 * Binds a list of AllTeacherSearchJSONdata records to rows of the teacher_class_search_single_view
 * layout for a RecyclerView. The constructor stores the caller's list and context.
 * onCreateViewHolder inflates a row, and ViewHolder looks up its image and three text views once,
 * so onBindViewHolder only fills them in. For each row the picture is loaded through
 * CommonPicasso, and name, designation and subject are written with "N/A" standing in for missing
 * values.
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

public class AdminClassInfoSearchAdapter extends RecyclerView.Adapter<AdminClassInfoSearchAdapter.ViewHolder> {

    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    private StudentBelowFeatureAdapter mAdapter;
    private int selectedItem = UNSELECTED;
    String barcodesearch,burl;
    boolean wasNetOnLoad;
    String from = "";
    private List<String> feature;
    private List<AllTeacherSearchJSONdata> search_data = new ArrayList<>();
    Context context;
    LinearLayoutManager layoutManager;

    public AdminClassInfoSearchAdapter(Activity activity, List<AllTeacherSearchJSONdata> search_data) {

        // Keeps the caller's list object itself, so getItemCount and onBindViewHolder read it
        // directly, and a null list fails at the first size call.
        this.search_data = search_data;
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
        // i lies within getItemCount, so get(i) stays in range as long as the list is not changed
        // behind the adapter's back.
        final AllTeacherSearchJSONdata ndata = search_data.get(i);


        String thumnail = ndata.getPics();
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, thumnail, 100, 100,
                CommonPicasso.bigimage);

        // TextUtils.isEmpty is true for null and for "", so both show "N/A". A value of only
        // spaces is not empty and is shown as is.
        String s_names = TextUtils.isEmpty(ndata.getNames()) ? "N/A" : ndata.getNames();
        String s_designation = TextUtils.isEmpty(ndata.getDesignations()) ? "N/A" : ndata.getDesignations();
        String s_subject = TextUtils.isEmpty(ndata.getSubject()) ? "N/A" : ndata.getSubject();

        viewHolder.tv_name.setText(s_names);
        viewHolder.tv_designation.setText(s_designation);
        viewHolder.tv_subject.setText(s_subject);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    @Override
    public int getItemCount() {
        return search_data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected TextView tv_class_Teacher_lebal,tv_dept;
        protected ImageView thumbnail;
        protected TextView tv_name,tv_designation, tv_subject;

        public ViewHolder(View view) {
            super(view);
            // Lookups happen once per inflated row, and recycled holders reuse these references on
            // every bind.
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_designation = (TextView) view.findViewById(R.id.tv_designation);
            tv_subject = (TextView) view.findViewById(R.id.tv_subject);

        }
    }
}
