/*
 * Builds the rows of a scrolling list of infirmary records, turning each HealthcareInfirmaryData
 * item into one inflated row with the patient, admission details and status icons.
 * onBindViewHolder reads the item at the given position, picks student or staff fields by
 * usertype, and fills the views cached in ViewHolder. The mode string given to the constructor
 * stays fixed for the adapter's life and decides whether discharge details appear. Tapping a row
 * opens HealthcareInfirmaryDetailsActivity and passes only the record's id.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareInfirmary;

import static com.galrinix.milgrasp.Common.CommonValidation.setString;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;
import com.mohan.ribbonview.RibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HealthcareInfirmaryAdapter extends RecyclerView.Adapter<HealthcareInfirmaryAdapter.ViewHolder> {
    private List<HealthcareInfirmaryData> infirmaryDataList;
    Context context;
    String  mode="";

    /**
     * Keeps the caller's list itself, not a copy, so items the caller adds or removes show up when
     * RecyclerView next asks for the count and rebinds.
     */
    public HealthcareInfirmaryAdapter(Context context, List<HealthcareInfirmaryData> infirmaryDataList, String mode) {
        this.context = context;
        this.infirmaryDataList = infirmaryDataList;
        this.mode=mode;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.infirmary_single_view, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Runs each time a row is shown or reused, so every view that differs between records has to
     * be set here or it keeps the previous record's value.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Held in a local so the click listener below carries the id of the record bound now; the
        // listener is replaced on each bind.
        String id=setString(infirmaryDataList.get(position).getId());
        String name, className, designation,image,usertype, dob, diagnosis,symptoms, doctor_name, medco_name, blood_group,severity,admission_date,admission_time,admission_due_to,gender,infirmary_type,discharge_date,foodhabit_veg;
        usertype = setString(infirmaryDataList.get(position).getUsertype());
        name = setString(infirmaryDataList.get(position).getName());
        className = setString(infirmaryDataList.get(position).getClass_());
        designation = setString(infirmaryDataList.get(position).getDesignation());
        // Students and staff send their birth date under different keys: a usertype of "student",
        // in any letter case, reads birthdate and every other usertype reads dateofbirth. The same
        // test picks the food habit and the picture below.
        if (usertype.equalsIgnoreCase("student"))
            dob = setString(infirmaryDataList.get(position).getBirthdate());
        else
            dob = setString(infirmaryDataList.get(position).getDateofbirth());
        diagnosis=setString(infirmaryDataList.get(position).getDiagnosis());
        symptoms=setString(infirmaryDataList.get(position).getSymptoms());
        doctor_name=setString(infirmaryDataList.get(position).getDoctorName());
        medco_name=setString(infirmaryDataList.get(position).getMedcoName());
        blood_group=setString(infirmaryDataList.get(position).getBloodgroup());
        severity=setString(infirmaryDataList.get(position).getSeverity());
        admission_date=setString(infirmaryDataList.get(position).getAdmissionDate());
        admission_time=setString(infirmaryDataList.get(position).getAdmissionTime());
        admission_due_to=setString(infirmaryDataList.get(position).getAdmissionDueTo());
        gender=setString(infirmaryDataList.get(position).getGender());
        infirmary_type=setString(infirmaryDataList.get(position).getInfirmaryType());
        discharge_date=setString(infirmaryDataList.get(position).getDischarge_date());
       if (usertype.equalsIgnoreCase("student"))
            foodhabit_veg = setString(infirmaryDataList.get(position).getFoodHabits());
        else
            foodhabit_veg = setString(infirmaryDataList.get(position).getFoodHabitat());

       if (usertype.equalsIgnoreCase("student"))
           image= setString(infirmaryDataList.get(position).getS_pic());
        else
           image= setString(infirmaryDataList.get(position).getPic());

        holder.tv_name.setText(name);
        // For a student with class 7A this reads "Class : 7A"; any other usertype shows its
        // designation instead.
        if (usertype.equalsIgnoreCase("student"))
            holder.tv_class.setText("Class : " +className);
        else
            holder.tv_class.setText("Designation : " +designation);

        // Only male, female and transgender, in any letter case, set an icon and a tint; no other
        // value is handled in this chain.
        if (gender.equalsIgnoreCase("male")){
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
        }else if (gender.equalsIgnoreCase("female")){
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.colorPink));
        }else if (gender.equalsIgnoreCase("transgender")){
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.purple));
        }
        // Maps five diet labels, matched case-insensitively, to icons; any other value falls back
        // to the veg icon, so this image is set on every bind.
        if (foodhabit_veg.equalsIgnoreCase("Veg")){
            holder.imgFoodHabitVeg.setImageResource(R.drawable.veg_icon);
        }else if (foodhabit_veg.equalsIgnoreCase("Non-veg")){
            holder.imgFoodHabitVeg.setImageResource(R.drawable.non_veg_icon);
        }else if (foodhabit_veg.equalsIgnoreCase("Eggetarian")){
            holder.imgFoodHabitVeg.setImageResource(R.drawable.eggetarian);
        }else if (foodhabit_veg.equalsIgnoreCase("Jain")){
            holder.imgFoodHabitVeg.setImageResource(R.drawable.jain);
        }else if (foodhabit_veg.equalsIgnoreCase("Half Jain")){
            holder.imgFoodHabitVeg.setImageResource(R.drawable.halfjain);
        }else{
            holder.imgFoodHabitVeg.setImageResource(R.drawable.veg_icon);
        }


        // Discharge details appear only when the adapter was built with mode "discharged"; since
        // mode never changes, other modes never touch these two views and they keep the layout's
        // visibility.
        if (mode.equalsIgnoreCase("discharged")){
            holder.tv_discharge_date.setVisibility(View.VISIBLE);
            holder.tv_discharge_date.setText("Discharge Date : " +discharge_date);
            // The ribbon shows the infirmary type text only for "In-Patient" or "In-Patient
            // Partial"; every other type hides it.
            if (infirmary_type.equalsIgnoreCase("In-Patient") || infirmary_type.equalsIgnoreCase("In-Patient Partial")){
                holder.ribbonView.setVisibility(View.VISIBLE);
                holder.ribbonView.setText(infirmary_type);
            }else {
                holder.ribbonView.setVisibility(View.GONE);
            }
        }

        holder.tv_dob.setText("DOB : " +dob);
        holder.tv_diagnosis.setText(diagnosis);
        holder.tv_symptoms.setText(symptoms);
        holder.tv_doctor_name.setText(doctor_name);
        holder.tv_medco_name.setText(medco_name);
        holder.tv_blood_group.setText(blood_group);
        holder.tv_severity.setText(severity);
        // Date and time are joined with a single space, so a date X and a time Y give "Admission
        // Date :X Y", with no space after the colon.
        holder.tv_admission_date.setText("Admission Date :"+admission_date +" "+admission_time);
        holder.tv_admission_due_to.setText("Admission Due To :"+admission_due_to);
        // A TextView with marquee ellipsizing only scrolls while selected, so this lets long
        // diagnosis and symptom text scroll if the layout enables marquee.
        holder.tv_diagnosis.setSelected(true);
        holder.tv_symptoms.setSelected(true);

        // Hands the picture chosen above, student or staff, to the shared Picasso helper, which
        // loads it into the circular profile view.
        CommonPicasso.showImageWithPicasso(context, holder.ic_profilepic, image, 70, 70, CommonPicasso.user);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, HealthcareInfirmaryDetailsActivity.class);
                Bundle bundle = new Bundle();

                // The details screen gets only this id, under the key "id"; nothing else from the
                // row goes with it.
                bundle.putString("id", id);

                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list each time RecyclerView asks, so an empty list shows
        // no rows.
        return infirmaryDataList.size();
    }

    /**
     * Finds each child view once, when the row is inflated, so a bind doesn't repeat findViewById;
     * each id is looked up inside the row's own view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name, tv_class,tv_severity,tv_dob,tv_blood_group,tv_diagnosis,tv_symptoms,tv_admission_date,tv_admission_due_to,tv_doctor_name,tv_medco_name,tv_discharge_date;
        ImageView imgGender,imgFoodHabitVeg;
        CircleImageView ic_profilepic;
        RibbonView ribbonView;

        public ViewHolder(View view) {
            super(view);

            tv_name = view.findViewById(R.id.tv_name);
            tv_class = view.findViewById(R.id.tv_class);
            tv_severity = view.findViewById(R.id.tv_severity);
            tv_dob = view.findViewById(R.id.tv_dob);
            tv_blood_group = view.findViewById(R.id.tv_blood_group);
            tv_diagnosis = view.findViewById(R.id.tv_diagnosis);
            tv_symptoms = view.findViewById(R.id.tv_symptoms);
            tv_admission_date = view.findViewById(R.id.tv_admission_date);
            tv_admission_due_to= view.findViewById(R.id.tv_admission_due_to);
            tv_doctor_name= view.findViewById(R.id.tv_doctor_name);
            tv_medco_name= view.findViewById(R.id.tv_medco_name);
            tv_discharge_date= view.findViewById(R.id.tv_discharge_date);
            imgGender = view.findViewById(R.id.imgGender);
            imgFoodHabitVeg = view.findViewById(R.id.imgFoodHabitVeg);
            ic_profilepic = view.findViewById(R.id.ic_profilepic);
            ribbonView = view.findViewById(R.id.ribbonView);


        }
    }
}
