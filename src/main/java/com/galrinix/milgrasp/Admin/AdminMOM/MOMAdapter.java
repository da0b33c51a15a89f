/*
 * Binds each Mommodel in the list it is given to a card of text fields. A tap on the card starts
 * Mom_Deatil_View with only that meeting's id. The list is held by reference, so the owner must
 * notify the adapter after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminMOM;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * Minutes-of-meeting rows of the My and Other lists: purpose, date, time, place, who it was
 * with and who wrote it. A tap opens the meeting with its transcript (Mom_Deatil_View).
 */
public class MOMAdapter extends RecyclerView.Adapter<MOMAdapter.MyViewHolder> {
    Context context;
    List<Mommodel> mData;
    String burl, permissionedit, permissiondelete;
    boolean operation;

    public MOMAdapter(Context context, List<Mommodel> mData, String burl, String permissionedit, String permissiondelete, boolean operation) {
        this.context = context;
        this.mData = mData;
        this.burl = burl;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.operation = operation;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.admin_mom_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        // The model is captured as final so the click listener opens the row that was bound, even
        // after the holder is reused.
        final Mommodel mom = mData.get(position);
        myViewHolder.Purpose.setText(mom.getPurpose());
        myViewHolder.date.setText(mom.getDate());
        // date and datetime are two separate fields of the model, each shown in its own view.
        myViewHolder.datetime.setText(mom.getDatetime());
        myViewHolder.tv_time_from.setText(mom.getFrom());
        myViewHolder.tv_time_to.setText(mom.getTo());
        myViewHolder.loc.setText(mom.getLocation());
        // The view named Atteneded_By shows getMeeting_with, not the attendee list.
        myViewHolder.Atteneded_By.setText(mom.getMeeting_with());
        myViewHolder.added_by.setText(mom.getFullname());
        myViewHolder.Cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, Mom_Deatil_View.class);
                // Only the id travels to the detail screen, under the extra key "id".
                intent.putExtra("id", mom.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so a list the owner changes without notifying the
        // adapter can disagree with what is on screen.
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView datetime, Atteneded_By, Purpose, tv_time_from, tv_time_to, added_by, date, loc;
        CardView Cardview;

        public MyViewHolder(View itemView) {
            // Each view is found once per holder, so binding does no view lookups.
            super(itemView);
            Cardview = itemView.findViewById(R.id.Cardview);
            Purpose = itemView.findViewById(R.id.Purpose);
            date = itemView.findViewById(R.id.date);
            datetime = itemView.findViewById(R.id.datetime);
            tv_time_from = itemView.findViewById(R.id.tv_time_from);
            tv_time_to = itemView.findViewById(R.id.tv_time_to);
            loc = itemView.findViewById(R.id.loc);
            Atteneded_By = itemView.findViewById(R.id.Atteneded_By);
            added_by = itemView.findViewById(R.id.added_by);
        }
    }
}
