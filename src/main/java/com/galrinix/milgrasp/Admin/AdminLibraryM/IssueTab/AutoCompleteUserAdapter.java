/*
 * Lists users that match a search and passes the tapped user to an optional listener. Each
 * SearchUserModel comes in one of two shapes chosen by its type: rows of type "0" read name,
 * class, barcode and img, while rows of type "1" read the 1-suffixed fields. As in the book
 * adapter, list holds every user and filterList holds the rows shown. Both start as the same list,
 * and getFilter replaces filterList on each query.
 */
package com.galrinix.milgrasp.Admin.AdminLibraryM.IssueTab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteUserAdapter extends RecyclerView.Adapter<AutoCompleteUserAdapter.ViewHolder> implements Filterable {

    Context context;
    List<SearchUserModel> list, filterList;
    public OnCardClickListener onCardClickListener;

    public void setOnCardClickListener(OnCardClickListener onCardClickListener) {
        this.onCardClickListener = onCardClickListener;
    }

    public interface OnCardClickListener {
        /**
         * Receives the model object itself from filterList, so the callee gets the same object the
         * row was drawn from.
         */
        void onClick(SearchUserModel user);
    }

    public AutoCompleteUserAdapter(Context context, List<SearchUserModel> list) {
        this.context = context;
        this.list = list;
        this.filterList = list;
    }

    @NonNull
    @Override
    public AutoCompleteUserAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_user_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AutoCompleteUserAdapter.ViewHolder holder, int position) {
        String type = CommonValidation.getNonNullStringCustom(filterList.get(position).getType(), "");
        // The type decides which field group fills the same three text views and image. A value
        // other than "0" or "1" writes nothing, so the holder keeps whatever it showed for its
        // previous row.
        if (type.equals("0")) {
            String image = CommonValidation.getNonNullStringCustom(filterList.get(position).getImg(), "");
            String name = CommonValidation.getNonNullStringCustom(filterList.get(position).getName(), "");
            String value = CommonValidation.getNonNullStringCustom(filterList.get(position).get_class(), "");
            String barcode = CommonValidation.getNonNullStringCustom(filterList.get(position).getBarcode(), "");
            CommonPicasso.showImageWithPicasso(context, holder.userpic, image, 70, 70, CommonPicasso.user);
            holder.tv_user_name.setText(name);
            // For type "0" the second line shows the class, even though the view is named for a
            // designation.
            holder.tv_designation.setText(value);
            holder.tv_barcode.setText(barcode);
        } else if (type.equals("1")) {
            String image = CommonValidation.getNonNullStringCustom(filterList.get(position).getUimg1(), "");
            String name = CommonValidation.getNonNullStringCustom(filterList.get(position).getUname1(), "");
            String value = CommonValidation.getNonNullStringCustom(filterList.get(position).getUdesignation1(), "");
            String barcode = CommonValidation.getNonNullStringCustom(filterList.get(position).getUbarcode1(), "");
            CommonPicasso.showImageWithPicasso(context, holder.userpic, image, 70, 70, CommonPicasso.user);
            holder.tv_user_name.setText(name);
            holder.tv_designation.setText(value);
            holder.tv_barcode.setText(barcode);
        }

        // Unlike the book adapter, this handler checks for a listener first, so rows can be tapped
        // before setOnCardClickListener is called.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCardClickListener != null) {
                    // The position is read at tap time, so the user passed out matches the row
                    // shown after any refiltering.
                    onCardClickListener.onClick(filterList.get(holder.getAbsoluteAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                FilterResults filterResults = new FilterResults();
                List<SearchUserModel> result;

                // An empty query restores the original list object, not a copy.
                if (charString.isEmpty()) {
                    result = list;
                } else {
                    List<SearchUserModel> filteredList = new ArrayList<>();
                    for (SearchUserModel user : list) {
                        // A user matches when either the unsuffixed name or uname1 contains the
                        // query, ignoring case, so one query covers both shapes: "ab" keeps a row
                        // whose uname1 is "Abc Xyz" even when its name is blank.
                        if (user.getName().toLowerCase().contains(charString.toLowerCase()) || user.getUname1().toLowerCase().contains(charString.toLowerCase())) {
                            filteredList.add(user);
                        }
                    }
                    result = filteredList;
                }

                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Runs on the main thread. An empty result shows a "No Match Found." toast and
                // still refreshes, leaving zero rows.
                filterList = (List<SearchUserModel>) filterResults.values;
                if (filterList.size() == 0) {
                    CommonToast.showToast(context, "No Match Found.");
                }
                notifyDataSetChanged();
            }
        };
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_user_name, tv_designation, tv_barcode;
        CircleImageView userpic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            userpic = itemView.findViewById(R.id.userpic);
            tv_user_name = itemView.findViewById(R.id.tv_user_name);
            tv_designation = itemView.findViewById(R.id.tv_designation);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
        }
    }
}
