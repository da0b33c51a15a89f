/*
 * Shows a list of ShareEvents as radio buttons in a RecyclerView and keeps at most one of them
 * checked. A tap records that row's adapter position in lastSelectedPosition and calls
 * notifyDataSetChanged. Every visible row is then rebound, and onBindViewHolder checks only the
 * row whose position matches. The constructor also receives visitor and staff details, plus a
 * share type that the click handler compares against "brochure".
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class ShareEventAdapter  extends RecyclerView.Adapter<ShareEventAdapter.ViewHolder> {
    String barcode;
    String mobile,visitor,institute,email,city,state,address,pincode,badge,attended_by,status,note,datetime,priority,
            other_contact,other_branch,pic,attended_by_pic,attended_by_designation,attended_by_mobile,attended_by_email,gender;
    String user_name,type;

     String designation;
    /**
     * -1 means nothing is selected, so no row is checked until the first tap.
     */
    private int lastSelectedPosition = -1;

    Context context;
    String visitor_id;
    private List<ShareEvents> eventList;



    /**
     * Keeps the event list by reference. share_brochure_or_gift_voucher is stored as type, which
     * must be non-null because the click handler calls equalsIgnoreCase on it.
     */
    public ShareEventAdapter( Context context, List<ShareEvents> eventList, String visitor_id, String mobile, String visitor, String institute, String designation,
                              String email, String city, String state, String address, String pincode, String badge,
                              String attended_by, String note, String datetime, String other_contact, String other_branch,
                              String pic, String attended_by_pic, String barcode, String attended_by_designation, String attended_by_mobile,
                              String attended_by_email, String gender,  String priority, String status, String user_name,String share_brochure_or_gift_voucher) {

        this.context = context;
        this.eventList = eventList;
        this.visitor_id = visitor_id;
        this.mobile = mobile;
        this.visitor = visitor;
        this.institute = institute;
        this.designation = designation;
        this.email = email;
        this.city = city;
        this.state = state;
        this.address = address;
        this.pincode = pincode;
        this.badge = badge;
        this.attended_by = attended_by;
        this.note = note;
        this.datetime = datetime;
        this.other_contact = other_contact;
        this.other_branch = other_branch;
        this.pic = pic;
        this.attended_by_pic = attended_by_pic;
        this.barcode = barcode;
        this.attended_by_designation = attended_by_designation;
        this.attended_by_mobile = attended_by_mobile;
        this.attended_by_email = attended_by_email;
        this.priority = priority;
        this.status = status;
        this.user_name = user_name;
        this.type=share_brochure_or_gift_voucher;

        this.gender = gender;
    }

    @Override
    public ShareEventAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.shareevent_single_row,parent,false);

        // viewType is passed through to the holder. Since getItemViewType is not overridden,
        // RecyclerView supplies 0 for every row.
        return new ViewHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(ShareEventAdapter.ViewHolder holder, int position) {

        String eventName = eventList.get(position).getName();
        String hasbrochure = eventList.get(position).getBrochure();
        String brochure_message = eventList.get(position).getBrochureMessage();
        String hasgiftvoucher = eventList.get(position).getGiftVoucher();
        String giftvoucher_message = eventList.get(position).getGiftVoucherMessage();


          holder.rb_event.setText(eventName);
        // Checked state is set from lastSelectedPosition on every bind, which also unchecks
        // recycled views that were checked for another position. For example, after a tap on row 2
        // of three, rows 0 and 1 bind unchecked and row 2 binds checked.
        holder.rb_event.setChecked(lastSelectedPosition == position);

    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton rb_event;

        public ViewHolder(View itemView, int viewType) {
            super(itemView);

             rb_event=itemView.findViewById(R.id.rb_event);


            // The listener is attached once per holder and reads the holder's position at tap
            // time, so it stays correct after the holder is rebound to another row.
            rb_event.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    // getAbsoluteAdapterPosition returns NO_POSITION (-1) while the holder is
                    // detached or pending layout; such a tap is ignored.
                    int position = getAbsoluteAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    // The selection is stored before notifyDataSetChanged so that the rebinding
                    // pass sees the new index.
                    lastSelectedPosition = position;
                    notifyDataSetChanged();

                    // Reads the selected event's name, brochure and gift voucher fields from
                    // eventList at the stored index.
                    String eventName = eventList.get(lastSelectedPosition).getName();
                    String hasbrochure = eventList.get(lastSelectedPosition).getBrochure();
                    String brochure_message = eventList.get(lastSelectedPosition).getBrochureMessage();
                    String hasgiftvoucher = eventList.get(lastSelectedPosition).getGiftVoucher();

                    String giftvoucher_message = eventList.get(lastSelectedPosition).getGiftVoucherMessage();

                    if(!type.equalsIgnoreCase("brochure")){
                        type.equalsIgnoreCase("gift_voucher");
                    }

                }

            });


            }


        }
    }
