/*
 * Binds a list of AdminBiomaxData attendance records to RecyclerView cards, with the ribbon badge
 * shaped by a mode string fixed at construction. For each row, onBindViewHolder reads the record's
 * fields and turns its yyyy-MM-dd date into dd/MM/yyyy. It then picks ribbon text, color and
 * visibility from the mode and the record's remark, fills the text views, and attaches click
 * listeners. Those listeners show a dialog of all punches, open AdminBiomaxDetailsActivity for the
 * employee's barcode, or show the profile picture through CommonDialogs. The parsedDate field is
 * shared by all binds and rewritten on each one.
 */
package com.galrinix.milgrasp.Admin.AdminBiomax;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.mohan.ribbonview.RibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AdminBiomaxAdapter extends RecyclerView.Adapter<AdminBiomaxAdapter.ViewHolder> {
    Context context;
    /**
     * parsedDate is written by every onBindViewHolder call, so between binds it holds only the
     * most recently bound row's date; anything that runs later, such as a click, must use a copy
     * taken during the bind.
     */
    String mode, parsedDate;
    String modeValue;
    private List<com.galrinix.milgrasp.Admin.AdminBiomax.AdminBiomaxData> biomaxDataList;

    /**
     * mode is matched case-insensitively against absent, all, late, filter, short and ot on every
     * bind, so it must not be null; any other value matches no branch and leaves ribbon and
     * layoutHeight visibility as the reused view already had them.
     */
    public AdminBiomaxAdapter(Context context, List<com.galrinix.milgrasp.Admin.AdminBiomax.AdminBiomaxData> biomaxDataList, String mode) {
        this.context = context;
        this.biomaxDataList = biomaxDataList;
        this.mode = mode;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_biomax_single_row, parent, false);
        return new AdminBiomaxAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The name parts are joined without setString, so a null part is concatenated as the text
        // null, e.g. first name A with no last name shows A null.
        String fullName = biomaxDataList.get(position).getFirstname() + " " + biomaxDataList.get(position).getLastname();
        String designation = CommonValidation.setString(biomaxDataList.get(position).getDesignation());
        String department = CommonValidation.setString(biomaxDataList.get(position).getDepartment());
        String shiftName = CommonValidation.setString(biomaxDataList.get(position).getShiftName());
        String intime = CommonValidation.setString(biomaxDataList.get(position).getIntime());
        String lastpunch = CommonValidation.setString(biomaxDataList.get(position).getLastpunch());
        String pic = CommonValidation.setString(biomaxDataList.get(position).getPic());
        String empBarcode = CommonValidation.setString(biomaxDataList.get(position).getEmpBarcode());
        // The outtime field is read as the full punch list and becomes the message of the All
        // Punches dialog; the out-time text comes from lastpunch instead.
        String allPunches = CommonValidation.setString(biomaxDataList.get(position).getOuttime());
        String dateTime = CommonValidation.setString(biomaxDataList.get(position).getDatetime());
        String machineId = CommonValidation.setString(biomaxDataList.get(position).getMachineId());
        // The raw value is kept as the fallback, so N/A or a string that fails to parse is shown
        // unchanged after Punched Date.
        this.parsedDate = dateTime;
        try {
            if (!dateTime.equals("N/A")) {
                // A yyyy-MM-dd value is rewritten day first, keeping the same digits. parse reads
                // from the start of the string and may stop before its end, so text after the
                // date, such as a time, is dropped rather than rejected.
                DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = inputFormat.parse(dateTime);
                DateFormat outputFromat = new SimpleDateFormat("dd/MM/yyyy");
                 this.parsedDate = outputFromat.format(date);
                System.out.println(this.parsedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Absent mode hides layoutHeight and always ends with a red Absent ribbon visible,
        // whatever the remark.
        if (mode.equalsIgnoreCase("absent")) {
            holder.layoutHeight.setVisibility(View.GONE);
            holder.ribbonView.setVisibility(View.GONE);
            holder.ribbonView.setText("Absent");
            holder.ribbonView.setVisibility(View.VISIBLE);
            holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
        }

        // All mode hides the ribbon first and shows it only for three remarks: Right time! becomes
        // a green On Time!, Late! keeps its text on red, and N/A becomes a red Absent with
        // layoutHeight hidden. Any other remark leaves the ribbon hidden and layoutHeight
        // untouched.
        if (mode.equalsIgnoreCase("all")) {
            holder.ribbonView.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.GONE);
            String remark = CommonValidation.setString(biomaxDataList.get(position).getRemark());
            holder.ribbonView.setText(remark);
            if (remark.equalsIgnoreCase("Right time!")) {
                holder.layoutHeight.setVisibility(View.VISIBLE);
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setText("On Time!");
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.green));
            }
            if (remark.equalsIgnoreCase("Late!")) {
                holder.layoutHeight.setVisibility(View.VISIBLE);
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
            }
            if (remark.equalsIgnoreCase("N/A")) {
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.layoutHeight.setVisibility(View.GONE);
                holder.ribbonView.setText("Absent");
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
            }
        }

        // Late mode always shows layoutHeight and shows the ribbon only for Right time! (green On
        // Time!) or Late! (red); an N/A remark gets no Absent badge here.
        if (mode.equalsIgnoreCase("late")) {
            holder.layoutHeight.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.VISIBLE);
            holder.ribbonView.setVisibility(View.GONE);
            String remark = CommonValidation.setString(biomaxDataList.get(position).getRemark());
            holder.ribbonView.setText(remark);
            if (remark.equalsIgnoreCase("Right time!")) {
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setText("On Time!");
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.green));
            }
            if (remark.equalsIgnoreCase("Late!")) {
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
            }
        }

        // Filter mode shows the ribbon and layout_bottom_line from the start, so a remark matching
        // none of the cases below still appears with its raw text; the three known remarks are
        // styled as in all mode.
        if (mode.equalsIgnoreCase("filter")) {
            holder.ribbonView.setVisibility(View.VISIBLE);
            holder.layout_bottom_line.setVisibility(View.VISIBLE);
            String remark = CommonValidation.setString(biomaxDataList.get(position).getRemark());
            holder.ribbonView.setText(remark);
            if (remark.equalsIgnoreCase("Right time!")) {
                holder.layoutHeight.setVisibility(View.VISIBLE);
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setText("On Time!");
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.green));
            }
            if (remark.equalsIgnoreCase("Late!")) {
                holder.layoutHeight.setVisibility(View.VISIBLE);
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
            }
            if (remark.equalsIgnoreCase("N/A")) {
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.layoutHeight.setVisibility(View.GONE);
                holder.ribbonView.setText("Absent");
                holder.ribbonView.setRibbonFillColor(context.getResources().getColor(R.color.red));
            }
        }

        // Short and ot modes only hide the ribbon; layoutHeight keeps the visibility the reused
        // view had.
        if (mode.equalsIgnoreCase("short")) {
            holder.ribbonView.setVisibility(View.GONE);
        }

        if (mode.equalsIgnoreCase("ot")) {
            holder.ribbonView.setVisibility(View.GONE);
        }


        holder.tv_name.setText(fullName);
        holder.tv_designation.setText("Designation : " + designation);
        holder.tv_department.setText("Department : " + department);
        holder.tv_shift.setText("Shift : " + shiftName);
        holder.tv_in_time.setText(intime);
        holder.tv_out_time.setText(lastpunch);
        holder.tv_machine_id.setText("Machine Id : " + machineId);
        holder.tv_added_date.setText("Punched Date : " + this.parsedDate);
        // rowDate freezes this row's date for the dialog title; the listener runs after later
        // binds have overwritten parsedDate, so reading the field there would show another row's
        // date.
        final String rowDate = this.parsedDate;

        // Each bind replaces the listener, so a reused view opens this row's punches, not the
        // previous row's.
        holder.tv_all_punches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(allPunches).setTitle("All Punches of " + rowDate);
                builder.setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        // The default drawable is set first so a reused view drops the previous row's picture
        // before showImageWithPicasso is asked for this row's pic at 80 by 80.
        holder.profile_pic.setImageResource(R.drawable.addimagedefault);
        CommonPicasso.showImageWithPicasso(context, holder.profile_pic, pic, 80, 80, CommonPicasso.user);


        // The remark is read again from the list at click time using the bound position.
        // Navigation is skipped only when mode is filter and remark is N/A: filter with N/A makes
        // both tests false, while all with N/A passes the second test and opens the details
        // screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!CommonValidation.setString(biomaxDataList.get(position).getRemark()).equalsIgnoreCase("N/A") || !mode.equalsIgnoreCase("filter")) {
                    Intent intent = new Intent(context, AdminBiomaxDetailsActivity.class);
                    intent.putExtra("emp_barcode", empBarcode);
                    context.startActivity(intent);
                }
            }
        });
        holder.profile_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               CommonDialogs.dialogViewProfileImage(context,pic);
            }
        });
    }

    /**
     * The list is never null-checked, so it must be non-null for the adapter's lifetime; its size
     * sets how many rows the RecyclerView requests.
     */
    @Override
    public int getItemCount() {
        return biomaxDataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_designation, tv_department, tv_shift, tv_in_time,
                tv_out_time, tv_all_punches, tv_machine_id, tv_added_date;
        RibbonView ribbonView;
        CircleImageView profile_pic;
        RelativeLayout layout_bottom_line;
        LinearLayout layoutHeight;
        public ViewHolder(View itemView) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.tv_name);
            tv_designation = itemView.findViewById(R.id.tv_designation);
            tv_department = itemView.findViewById(R.id.tv_department);
            tv_shift = itemView.findViewById(R.id.tv_shift);
            tv_in_time = itemView.findViewById(R.id.tv_in_time);
            tv_out_time = itemView.findViewById(R.id.tv_out_time);
            ribbonView = itemView.findViewById(R.id.ribbonView);
            layoutHeight = itemView.findViewById(R.id.layoutHeight);
            tv_all_punches = itemView.findViewById(R.id.tv_all_punches);
            tv_machine_id = itemView.findViewById(R.id.tv_machine_id);
            profile_pic = itemView.findViewById(R.id.profile_pic);
            layout_bottom_line=itemView.findViewById(R.id.layout_bottom_line);
            tv_added_date=itemView.findViewById(R.id.tv_added_date);
        }
    }

}
