/*
 * Shows approval rows in a RecyclerView from three parallel string lists, one card per index of
 * approve_list. The card at position 0 is only recolored as a header. Every other card gets its
 * name, approval source and approval type from the lists at the same index. Each ViewHolder keeps
 * the text colors its layout started with, so a holder that was last used for the header can get
 * its normal colors back.
 */
package com.galrinix.milgrasp.Admin.AdminApproval.CommonEditApproval;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;

public class AdminApprovalInDetailsAdapter extends RecyclerView.Adapter<AdminApprovalInDetailsAdapter.ViewHolder>{
    ArrayList<String> name_list;
    ArrayList<String> approve_list;
    ArrayList<String> approve_type_list;
    String burl,temp_title;
    String temp_data;
    String temp_disc;
    String temp_user,temp_class;
    String temp_timeline;
    String tempDataline;
    Context context;
    /**
     * All three lists are read by position. name_list and approve_type_list must hold at least as
     * many entries as approve_list, whose size sets the row count.
     */
    public AdminApprovalInDetailsAdapter(Context context, ArrayList<String> name_list, ArrayList<String> approve_list, ArrayList<String> approve_type_list) {
        this.name_list = name_list;
        this.approve_list = approve_list;
        this.approve_type_list = approve_type_list;
        this.context = context;
        burl= CommonSubdomain.getSubdomain(context);

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each time a holder is created, the constructor's context is replaced with the context of
        // the RecyclerView's parent.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardview_approval_indetail_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The first row is styled as the header
        if (position == 0) {
            // Row 0 sets no text, so it keeps whatever its views already hold, and the entries at
            // index 0 of the lists are never displayed.
            holder.cardView.setCardBackgroundColor(Color.GRAY);
            holder.tv_name.setTextColor(Color.WHITE);
            holder.tv_approval_from.setTextColor(Color.WHITE);
            holder.tv_approval_type.setTextColor(Color.WHITE);


        } else {
            // Background and text colors are reset on every non-header bind, because a recycled
            // holder last bound to row 0 still has the gray card and white text.
            holder.cardView.setCardBackgroundColor(Color.WHITE);
            holder.tv_name.setTextColor(holder.nameColors);
            holder.tv_approval_from.setTextColor(holder.fromColors);
            holder.tv_approval_type.setTextColor(holder.typeColors);
            // TextUtils.isEmpty is true for null as well as "", so a missing or empty entry is
            // shown as a single space.
            holder.tv_name.setText(TextUtils.isEmpty(name_list.get(position))? " ": name_list.get(position));
            holder.tv_approval_from.setText(TextUtils.isEmpty(approve_list.get(position)) ? " ": approve_list.get(position));
            holder.tv_approval_type.setText(!TextUtils.isEmpty(approve_type_list.get(position)) ? approve_type_list.get(position):" ");
        }
    }

    @Override
    public int getItemCount() {
        return approve_list.size();
    }


    public class  ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv_name,tv_approval_from,tv_approval_type;
        CardView cardView;
        ColorStateList nameColors,fromColors,typeColors;

        public    ViewHolder(@NonNull View v) {
            super(v);
            tv_name =  v.findViewById(R.id.tv_name);
            tv_approval_from =  v.findViewById(R.id.tv_approval_from);
            tv_approval_type =  v.findViewById(R.id.type);
            cardView =  v.findViewById(R.id.card_view);
            // These colors are read at construction, before any bind has changed them, so they
            // hold the layout's original colors.
            nameColors = tv_name.getTextColors();
            fromColors = tv_approval_from.getTextColors();
            typeColors = tv_approval_type.getTextColors();
        }


    }
}
