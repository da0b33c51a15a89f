/*
 * Shows approval records of type Approvalfromdeatilsmodel as rows of the
 * search_approval_designation_single_view layout. The constructor keeps the caller's list, and
 * getItemCount reports its size. onBindViewHolder writes each record's approval source, feature
 * and approval type into text views that ViewHolder found once. Rows carry no picture: the
 * thumbnail is hidden on every bind, and the two hint labels get their text on every bind too.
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

import com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval.Approvalfromdeatilsmodel;
import com.galrinix.milgrasp.Admin.AdminStudent.StudentBelowFeatureAdapter;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class AdminDesginationInfoSearchAdapter extends RecyclerView.Adapter<AdminDesginationInfoSearchAdapter.ViewHolder> {

    private static final int UNSELECTED = -1;
    private RecyclerView recyclerView;
    private StudentBelowFeatureAdapter mAdapter;
    private int selectedItem = UNSELECTED;
    String barcodesearch,burl;
    boolean wasNetOnLoad;
    String from = "";
    private List<Approvalfromdeatilsmodel> approvalfrom = new ArrayList<>();
    private List<AdminSearchOtheruserDetails> otheruserDetails = new ArrayList<>();
    Context context;
    LinearLayoutManager layoutManager;

    public AdminDesginationInfoSearchAdapter(Activity activity, List<Approvalfromdeatilsmodel> search_data) {

        // Stores the caller's list itself as approvalfrom, which is the list that getItemCount and
        // onBindViewHolder read.
        this.approvalfrom = search_data;
        this.context = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.search_approval_designation_single_view, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        final Approvalfromdeatilsmodel ndata = approvalfrom.get(i);


        // Hidden on each bind, so a recycled row never shows a picture in this list.
        viewHolder.thumbnail.setVisibility(View.GONE);

        // Null or empty values become "N/A" through TextUtils.isEmpty. For example, a record with
        // feature "" shows Feature : N/A.
        String s_type = TextUtils.isEmpty(ndata.getApprovaltype()) ? "N/A" : ndata.getApprovaltype();
        String s_from = TextUtils.isEmpty(ndata.getApprovalfrom()) ? "N/A" : ndata.getApprovalfrom();
        String s_feat = TextUtils.isEmpty(ndata.getFeature()) ? "N/A" : ndata.getFeature();

        // The approval source goes into the view named tv_designation, while tv_type and
        // tv_feature get the type and the feature.
        viewHolder.tv_designation.setText(s_from);
        viewHolder.tv_feature.setText(s_feat);
        viewHolder.tv_type.setText(s_type);

        // Labels are written on each bind, so every row shows them whatever the recycled view held
        // before.
        viewHolder.tv_type_hint.setText("Approval Type :");
        viewHolder.tv_feature_hint.setText("Feature :");


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }


    @Override
    public int getItemCount() {
        return approvalfrom.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbnail;
        protected TextView tv_designation,tv_type, tv_feature;
        protected TextView tv_type_hint, tv_feature_hint;

        public ViewHolder(View view) {
            super(view);
            // The holder looks up all six views once at inflation. onBindViewHolder relies on each
            // id existing in the layout, because a missing one would leave a null field.
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            tv_designation = (TextView) view.findViewById(R.id.tv_designation);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_feature = (TextView) view.findViewById(R.id.tv_feature);
            tv_type_hint = (TextView) view.findViewById(R.id.tv_type_hint);
            tv_feature_hint = (TextView) view.findViewById(R.id.tv_feature_hint);

        }
    }
}
