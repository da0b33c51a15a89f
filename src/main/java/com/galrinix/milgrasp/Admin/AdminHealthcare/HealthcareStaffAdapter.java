/*
 * Shows a list of staff records as rows in a RecyclerView, and opens an on-demand healthcare
 * screen for the row that is tapped. The adapter inflates one row layout per holder. Each time a
 * row is bound, it reads the record at that position, fills the name, designation, contact, birth
 * date and blood group texts, and computes an age from the birth date. It also loads the profile
 * picture and installs a click listener that carries the same values into the next screen as
 * intent extras.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHRMS.AdminEmployeeDetailsData;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareOnDemandActivity;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.mohan.ribbonview.RibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * The adapter holds the list passed in, not a copy, so any change to that list shows on screen
 * only after the caller notifies the adapter.
 */
public class HealthcareStaffAdapter extends RecyclerView.Adapter<HealthcareStaffAdapter.ViewHolder> {
    Context context;
    private List<AdminEmployeeDetailsData> staffDataList;

    /**
     * The context serves two jobs: it loads images and it starts the detail activity. It must
     * therefore be able to start activities.
     */
    public HealthcareStaffAdapter(Context context,List<AdminEmployeeDetailsData> staffDataList) {
        this.context = context;
        this.staffDataList = staffDataList;
    }


    /**
     * Inflating with the parent but attachToRoot false lets the row take its layout params from
     * the RecyclerView while leaving the actual attachment to the RecyclerView.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext())
                .inflate(R.layout.healthcare_single_row,parent,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each field goes through CommonValidation.setString before use, so the code below treats
        // every value as a plain string.
        String firstname = CommonValidation.setString(staffDataList.get(position).getFirstname());
        String lastname = CommonValidation.setString(staffDataList.get(position).getLastname());
        String student_barcode = CommonValidation.setString(staffDataList.get(position).getBarcode());

        String gender = CommonValidation.setString(staffDataList.get(position).getGender());
        String birth_date = CommonValidation.setString(staffDataList.get(position).getDateofbirth());
        String blood_group = CommonValidation.setString(staffDataList.get(position).getBloodgroup());
        String picUrl = CommonValidation.setString(staffDataList.get(position).getPic());
        String contact_no = CommonValidation.setString(staffDataList.get(position).getPersonalmobileno());
        String designation = CommonValidation.setString(staffDataList.get(position).getDesignation());



        // Holders are recycled, so every view state is set again on every bind. The three section
        // layouts and the doctor name are hidden each time rather than only once.
        holder.lin_regular.setVisibility(View.GONE);
        holder.lin_on_demand.setVisibility(View.GONE);
        holder.lin_history.setVisibility(View.GONE);
        holder.tv_name.setText(firstname+" "+lastname);
        holder.tv_class.setText("Designation : "+designation);
        holder.tv_mobile.setText("Contact No : "+contact_no);
        holder.tv_dr_name.setVisibility(View.GONE);
        holder.tv_dob.setText(birth_date);
        holder.tv_blood_grp.setText(blood_group);
        // The age is parsed from the same birth date string that is displayed. The displayed value
        // and the value sent on click therefore always agree.
        int age=getCurrentAge(birth_date);
        holder.tv_age.setText("Age : "+age);


        // The requested image size is 60 by 60, and CommonPicasso.user is passed through as the
        // last argument.
        CommonPicasso.showImageWithPicasso(context,holder.img_profile,picUrl,60,60,CommonPicasso.user);
        int finalAge = age;
        // A new listener replaces the previous one on each bind, so a recycled row never opens the
        // record it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // All extras are strings. The literal values "admin" and "ondemand" are passed
                // alongside the row's own data.
                Intent i=new Intent(context,HealthcareOnDemandActivity.class);
                i.putExtra("student_barcode",student_barcode);
                i.putExtra("mod","admin");
                i.putExtra("type","ondemand");
                i.putExtra("blood_group",blood_group);
                i.putExtra("dob",birth_date);
                // The age travels as text, so an unparsable birth date arrives as "0".
                i.putExtra("age", String.valueOf(finalAge));
                i.putExtra("gender",gender);
                i.putExtra("contact_no",contact_no);
                i.putExtra("pic",picUrl);
                context.startActivity(i);

            }
        });


    }

    // Age in completed years as of today; 0 if the date cannot be parsed.
    public int getCurrentAge(String birth_date) {
        // SimpleDateFormat is lenient by default. An out-of-range day or month such as 32/13/2000
        // rolls over into a real date rather than failing.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        int age=0;
        try {
            Date date = sdf.parse(birth_date);

            // Year, month and day are read, so the time zone affects the result only for dates near
            // a day boundary.
            Calendar dob = Calendar.getInstance(TimeZone.getDefault());
            dob.setTime(date);

            int year =dob.get(Calendar.YEAR);

            // Calendar.MONTH is zero-based on both calendars. Only the order of the two values
            // matters, so the offset cancels out.
            Calendar now = Calendar.getInstance();

            int presentyear =now.get(Calendar.YEAR);
            // Start from the difference in calendar years, then take one off if this year's
            // birthday is still ahead. For example, born 15/08/2000 and checked on 10/03/2024:
            // 2024 − 2000 = 24, March comes before August, so the result is 23.
            age = presentyear- year;
            // On the birthday itself, the month and day are equal, so no year is subtracted.
            if (now.get(Calendar.MONTH) < dob.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }




        } catch (ParseException e) {
            // On a parse failure age stays at its initial 0, so callers cannot tell a failed parse
            // from a newborn.
            e.printStackTrace();
        }


        return age;
    }




    @Override
    public int getItemCount() {
        // The count comes straight from the list, so onBindViewHolder only ever receives positions
        // inside it.
        return staffDataList.size();
    }

    /**
     * The holder keeps references to the row's child views so that binding does not search the
     * view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView img_profile;
        TextView tv_name,tv_class,tv_age,tv_dob,tv_mobile,tv_blood_grp;
        ImageView imgGender,imgFoodHabitNonVeg;
        RibbonView ribbonView;
        TextView tv_dr_name;
        LinearLayout lin_regular,lin_on_demand,lin_history;
        TextView tv_regular_title,tv_on_demand_title,tv_history_title;

        CircleImageView ic_profilepic;
        ImageView ic_menu,img_call,img_sms,img_email,img_status,img_add_contact,img_whatsapp,img_delete,img_print,imgAppointmentReminder;
        TextView test,tv_std,tv_year;
        LinearLayout lin_in,layout_counsellor,layout_appointment_date,layout_previous_board,layout_joining_date;
        View view_vertical_line;
        ImageView imgSchool,imgHostel,imgJoiningReminder,imgFoodHabitVeg;




        /**
         * Each lookup uses an id from healthcare_single_row. A field whose id is missing from that
         * layout would be left null, and binding it would fail.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The profile image field is filled from the ic_profilepic id.
            img_profile = (CircleImageView) itemView.findViewById(R.id.ic_profilepic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_class = (TextView) itemView.findViewById(R.id.tv_class);


            tv_age = (TextView) itemView.findViewById(R.id.tv_age);
            tv_dob = (TextView) itemView.findViewById(R.id.tv_dob);
            tv_mobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            tv_blood_grp=itemView.findViewById(R.id.tv_blood_grp);
            imgGender=itemView.findViewById(R.id.imgGender);
            imgFoodHabitNonVeg=itemView.findViewById(R.id.imgFoodHabitNonVeg);




            ribbonView=itemView.findViewById(R.id.ribbonView);
            tv_dr_name=itemView.findViewById(R.id.tv_dr_name);

            // These three layouts are only looked up here. onBindViewHolder hides them on every
            // bind.
            lin_regular = itemView.findViewById(R.id.lin_regular);
            lin_on_demand = itemView.findViewById(R.id.lin_on_demand);
            lin_history = itemView.findViewById(R.id.lin_history);

            tv_regular_title=itemView.findViewById(R.id.tv_regular_title);
            tv_on_demand_title=itemView.findViewById(R.id.tv_on_demand_title);
            tv_history_title=itemView.findViewById(R.id.tv_history_title);
        }
    }




}
