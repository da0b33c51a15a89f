/*
 * Binds a list of AdminSecurityAllData visitor records to folding-cell rows of a RecyclerView, and
 * opens a details dialog for a row. onCreateViewHolder inflates one row layout. The holder looks
 * up its views, which mostly come in pairs such as visitor and visitors, and attaches the fold and
 * cancel listeners once. onBindViewHolder fills both views of each pair from the record at the
 * given position, and picks colors and visibilities by whether that record has a check-out time.
 * The back and more_info buttons call showDialog with the same position, and showDialog reads more
 * fields from the shared list; toCamelCase formats names before they are shown.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

/**
 * Keeps the list by reference, so changes the caller makes to it appear on the next bind or
 * dialog; the list must be non-null and every position passed in must be a valid index into it.
 */
public class AdminSecurityAllAdapterNew extends RecyclerView.Adapter<AdminSecurityAllAdapterNew.myRecyclerviewholder> {
    RecyclerView recycler_view;
    List<AdminSecurityAllData> studentCardviews;
    Context context;
    TextView visitorCompanion, visitorConcern, visitorEmail;
    TextView visitorName, visitorDesignation, visitorPhone;
    ImageView visitorImg;
    /**
     * Scratch field that each bind overwrites with the current record's picture and reads back
     * within the same call, so it holds no per-row state.
     */
    String burl, stuPicFinal;

    /**
     * The most recently built details dialog; each showDialog call replaces it with a new one.
     */
    AlertDialog dialog;

    public AdminSecurityAllAdapterNew(String permissionedit, String permissiondelete, Context context, List<AdminSecurityAllData> studentCardviews, String burl) {
        this.studentCardviews = studentCardviews;
        this.burl = burl;
        this.context = context;
    }

    @Override
    public myRecyclerviewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.all_my_visitor_new, parent, false);

        return new myRecyclerviewholder(view);
    }

    @Override
    public void onBindViewHolder(final myRecyclerviewholder holder, final int position) {
        // Formatted once because it is used twice below, once on its own and once with the
        // designation.
        String toVisit = toCamelCase(studentCardviews.get(position).getToMeet());

        holder.visitor.setText(toCamelCase(studentCardviews.get(position).getName()));
        holder.visitors.setText(toCamelCase(studentCardviews.get(position).getName()));
        holder.ins.setText((studentCardviews.get(position).getCheckIn()));
        // A null check-out marks a visitor who has not left yet; the same test drives the status
        // colors and the visibilities below.
        holder.outs.setText((studentCardviews.get(position).getCheckOut() == null) ? " - " : studentCardviews.get(position).getCheckOut());

        if (studentCardviews.get(position).getCheckOut() == null) {
            // Both status strips get one color while the visitor is still inside and another once
            // a check-out time exists.
            holder.isout.setBackgroundColor(Color.parseColor("#44cf0d"));
            holder.isouts.setBackgroundColor(Color.parseColor("#44cf0d"));
        } else {
            holder.isout.setBackgroundColor(Color.parseColor("#f10c00"));
            holder.isouts.setBackgroundColor(Color.parseColor("#f10c00"));
        }

        // check-in time without its last two characters
        String checkIn = studentCardviews.get(position).getCheckIn();
        // Requires a non-null check-in of at least two characters, or substring throws; a
        // 10-character value yields its first 8 characters.
        String checkInTime = checkIn.substring(0, checkIn.length() - 2);
        // Rows are recycled, so the popup is shown again for visitors still inside.
        if (studentCardviews.get(position).getCheckOut() != null) {
            holder.check_out_popup.setVisibility(View.GONE);
        } else {
            holder.check_out_popup.setVisibility(View.VISIBLE);
        }

        holder.in.setText(checkInTime);
        // Replaces the full check-in written to ins earlier, so both faces show the shortened
        // time.
        holder.ins.setText(checkInTime);
        holder.out.setText(studentCardviews.get(position).getCheckOut());
        // With a null check-out these views end up empty, and in that case the next block hides
        // them.
        holder.outs.setText(studentCardviews.get(position).getCheckOut());

        // Every view is set in both branches, so a recycled row keeps nothing from its previous
        // record: with no check-out the out time and its label are hidden and the check_out
        // buttons are shown, and after check-out it is the reverse.
        if (studentCardviews.get(position).getCheckOut() == null) {
            holder.out.setVisibility(View.GONE);
            holder.outs.setVisibility(View.GONE);
            holder.outtms.setVisibility(View.GONE);
            holder.check_out.setVisibility(View.VISIBLE);
            holder.check_outs.setVisibility(View.VISIBLE);
        } else {
            holder.out.setVisibility(View.VISIBLE);
            holder.outs.setVisibility(View.VISIBLE);
            holder.outtms.setVisibility(View.VISIBLE);
            holder.check_out.setVisibility(View.GONE);
            holder.check_outs.setVisibility(View.GONE);
        }


        holder.to_visit.setText(toVisit);

        holder.date.setText(studentCardviews.get(position).getDate());
        holder.dates.setText(studentCardviews.get(position).getDate());
        holder.to_visit_phone.setText(studentCardviews.get(position).getPhone());
        // For example, toVisit "Main Desk" with designation "Guard" gives "Main Desk ( Guard ) ".
        holder.visit_desigs.setText(toVisit + " ( " + studentCardviews.get(position).getDesignation() + " ) ");
        holder.visitor_designation.setText(studentCardviews.get(position).getDesignation());
        holder.visitor_designations.setText(studentCardviews.get(position).getDesignation());
        holder.visitorID.setText(studentCardviews.get(position).getVisitorid());
        holder.visitorIDs.setText(studentCardviews.get(position).getVisitorid());
        stuPicFinal = studentCardviews.get(position).getPic();

        // Both buttons open the same details dialog, using the position captured when this row was
        // bound.
        holder.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });

        holder.more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(position);
            }
        });

        // Loads the record's picture into both image views through the CommonPicasso helper, with
        // 150 passed for each size argument.
        CommonPicasso.showImageWithPicasso(context, holder.visitor_img, stuPicFinal, 150, 150, CommonPicasso.bigimage);
        CommonPicasso.showImageWithPicasso(context, holder.visitor_imgs, stuPicFinal, 150, 150, CommonPicasso.bigimage);
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so the list must be non-null.
        return studentCardviews.size();
    }

    /**
     * None of the listeners here depends on the bound record, so they are attached once per
     * holder; the record-specific listeners are set on each bind.
     */
    public static class myRecyclerviewholder extends RecyclerView.ViewHolder {
        TextView isout,to_visit_phone, visit_desigs;
        TextView  visitor, in, out, intms, outtms, date, visitors,isouts,  to_visit,ins,
                outs,dates;

        TextView visitorID, visitor_designation, visitorIDs, visitor_designations;
        Button more_info,back,check_out_popup,check_out,check_outs;
        ImageView visitor_img,toVisit_img,visitor_imgs;
        RelativeLayout check_out_cancel;
        LinearLayout layout;
        FrameLayout tap;
        FoldingCell folding_cell;

        public myRecyclerviewholder(View itemView) {
            super(itemView);
            to_visit = itemView.findViewById(R.id.to_visit);
            visitor = itemView.findViewById(R.id.visitor);
            visitorID = itemView.findViewById(R.id.visitorID);
            visitor_designation = itemView.findViewById(R.id.visitor_designation);
            in = itemView.findViewById(R.id.in);
            out = itemView.findViewById(R.id.out);
            intms = itemView.findViewById(R.id.intms);
            outtms = itemView.findViewById(R.id.outtms);
            date = itemView.findViewById(R.id.date);
            visitors = itemView.findViewById(R.id.visitors);
            visit_desigs = itemView.findViewById(R.id.visit_desigs);
            to_visit_phone = itemView.findViewById(R.id.to_visit_phone);
            visitorIDs = itemView.findViewById(R.id.visitorIDs);



            visitor_designations = itemView.findViewById(R.id.visitor_designations);
            ins = itemView.findViewById(R.id.ins);
            outs = itemView.findViewById(R.id.outs);
            dates = itemView.findViewById(R.id.dates);
            check_out = itemView.findViewById(R.id.check_out);
            check_outs = itemView.findViewById(R.id.check_outs);
            more_info = itemView.findViewById(R.id.more_info);
            visitorID = itemView.findViewById(R.id.visitorID);
            visitorIDs = itemView.findViewById(R.id.visitorIDs);
            isout = itemView.findViewById(R.id.isout);
            isouts = itemView.findViewById(R.id.isouts);
            visitor_imgs = itemView.findViewById(R.id.visitor_imgs);
            visitor_img = itemView.findViewById(R.id.visitor_img);
            toVisit_img = itemView.findViewById(R.id.to_visit_img);
            layout = itemView.findViewById(R.id.layout);
            back = itemView.findViewById(R.id.back);
            tap = itemView.findViewById(R.id.tap);
            folding_cell = itemView.findViewById(R.id.folding_cell);
            check_out_cancel = itemView.findViewById(R.id.check_out_cancel);
            check_out_popup = itemView.findViewById(R.id.check_out_popup);

            // Tapping tap or the cell toggles the FoldingCell between folded and unfolded, and
            // false asks for the animated toggle.
            tap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    folding_cell.toggle(false);
                }
            });


            check_out_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides only the cancel layout itself and changes nothing on the record.
                    check_out_cancel.setVisibility(View.GONE);
                }
            });
            folding_cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    folding_cell.toggle(false);
                }
            });
        }
    }

    /**
     * Builds a new dialog from the more_info_security layout on every call and fills it from the
     * record at position.
     */
    public void showDialog(int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View alertView = inflater.inflate(R.layout.more_info_security, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertView);

        builder.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // OK only closes the dialog; no data is changed.
                dialog.dismiss();
            }
        });

        dialog = builder.create();
        // Window features must be requested before content is added, so this call comes before
        // setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This copy of the layout is replaced by the builder's alertView when the dialog is shown,
        // so the widgets below are looked up from alertView.
        dialog.setContentView(R.layout.more_info_security);

        // Get custom alert_dialog view widgets reference
        final TextView tv_name = (TextView) alertView.findViewById(R.id.tv_name);
        final TextView tv_address = (TextView) alertView.findViewById(R.id.tv_address);
        final TextView tv_concern = (TextView) alertView.findViewById(R.id.tv_concern);
        final TextView tv_email = (TextView) alertView.findViewById(R.id.tv_email_id);
        final TextView tv_companion = (TextView) alertView.findViewById(R.id.tv_companion);
        final TextView tv_bags = (TextView) alertView.findViewById(R.id.tv_bags);
        final TextView tv_deposited_bags = (TextView) alertView.findViewById(R.id.tv_deposited_bags);
        final TextView tv_vehicle = (TextView) alertView.findViewById(R.id.tv_vehicle);

        // TextUtils.isEmpty is true both for null and for an empty string, so either one shows
        // N/A, while a value made only of spaces is shown as it is.
        String name = TextUtils.isEmpty(studentCardviews.get(position).getName()) ? "N/A" : studentCardviews.get(position).getName();
        String address = TextUtils.isEmpty(studentCardviews.get(position).getAddress()) ? "N/A" : studentCardviews.get(position).getAddress();
        String concern = TextUtils.isEmpty(studentCardviews.get(position).getConcern()) ? "N/A" : studentCardviews.get(position).getConcern();
        String email = TextUtils.isEmpty(studentCardviews.get(position).getEmail()) ? "N/A" : studentCardviews.get(position).getEmail();
        String companion = TextUtils.isEmpty(studentCardviews.get(position).getCompanion()) ? "N/A" : studentCardviews.get(position).getCompanion();
        String carrying_bags = TextUtils.isEmpty(studentCardviews.get(position).getCarryingBags()) ? "N/A" : studentCardviews.get(position).getCarryingBags();
        String deposited_bags = TextUtils.isEmpty(studentCardviews.get(position).getDepositedBags()) ? "N/A" : studentCardviews.get(position).getDepositedBags();
        String vehicle = TextUtils.isEmpty(studentCardviews.get(position).getVehicle()) ? "N/A" : studentCardviews.get(position).getVehicle();

        tv_name.setText(name);
        tv_address.setText(address);
        tv_concern.setText(concern);
        tv_email.setText(email);
        tv_companion.setText(companion);
        tv_bags.setText(carrying_bags);
        tv_deposited_bags.setText(deposited_bags);
        tv_vehicle.setText(vehicle);
        // Showing installs the builder's alertView as the content, so the texts set above become
        // visible.
        dialog.show();

    }

    /**
     * Returns null for null. Each space-separated word gets an upper-case first letter and
     * lower-case rest, and a space is added after a word only while the output is still shorter
     * than the input. Trace: "john DOE" gives "John " (5 < 8), then "John Doe" (8 equals 8, so no
     * space is added).
     */
    public static String toCamelCase( final String init) {
        if (init == null)
            return null;

        final StringBuilder ret = new StringBuilder(init.length());

        // Consecutive spaces yield empty pieces, which add no letters but still get a space while
        // the output is shorter than the input, so "a  b" becomes "A  B".
        for (final String word : init.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            if (!(ret.length() == init.length()))
                ret.append(" ");
        }

        return ret.toString();
    }
}
