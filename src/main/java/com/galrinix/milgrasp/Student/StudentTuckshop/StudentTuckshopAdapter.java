/*
 * Turns each StudentTuckshopData in the given list into one row. onCreateViewHolder inflates the
 * row layout and ViewHolder looks up its views once, then onBindViewHolder writes the item's name,
 * date and price into them.
 */
package com.galrinix.milgrasp.Student.StudentTuckshop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class StudentTuckshopAdapter extends RecyclerView.Adapter<StudentTuckshopAdapter.ViewHolder> {

    Context context;
    String modeValue,mode;
    private List<StudentTuckshopData> tuckshopDataList;
    /**
     * Stores the caller's list itself, not a copy, so row count and contents follow later changes
     * to that list once the adapter is notified.
     */
    StudentTuckshopAdapter(Context context, List<StudentTuckshopData> tuckshopDataList){
        this.context=context;
        this.tuckshopDataList=tuckshopDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row XML's layout params apply.
        View view = inflater.inflate(R.layout.student_tuckshop_single_row,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentTuckshopData data = tuckshopDataList.get(position);
        String name = data.getName();
        String pursuedDate = data.getPursuedDate();
        String price = data.getPrice();
        data.getPic();
        holder.tv_item_name.setText(name);
        // The date gets a fixed text prefix and the price a rupee sign, so a price of "85" shows
        // as "₹ 85".
        holder.tv_item_date.setText("Pursued Date :"+pursuedDate);
        holder.tv_item_price.setText("₹ "+price);
    }


    @Override
    public int getItemCount() {
        return tuckshopDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item_name,tv_item_date,tv_item_price,tv_out_of;
        CircleImageView ic_profilepic;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_name=(TextView)itemView.findViewById(R.id.tv_item_name);
            tv_item_date=(TextView)itemView.findViewById(R.id.tv_item_date);
            tv_item_price=(TextView)itemView.findViewById(R.id.tv_item_price);
            ic_profilepic = (CircleImageView)itemView.findViewById(R.id.ic_profilepic);
        }
    }

}
