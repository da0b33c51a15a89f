/*
 * Shows one card per student in a RecyclerView, filling in name, class, age, contact, family
 * doctor, blood group, and gender and food-habit icons from each Student record, and wires three
 * buttons on each card. The on-demand and history buttons check for a connection and start their
 * screens directly with intent extras. The regular button first queries the regular-checkup
 * endpoint through Retrofit and opens the regular screen only from the asynchronous reply. Age
 * comes from the birth year alone and is kept per row in a one-element array that the row's
 * listeners share. The adapter-level fields data, arrlist, age and the session values are
 * overwritten by whichever row binds or requests last.
 */
package com.galrinix.milgrasp.Admin.AdminHealthcare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareHistoryActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareOnDemandActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareRegularActivity;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.HealthcareRegularResponse;
import com.galrinix.milgrasp.Admin.AdminHealthcare.HealthcareView.RegularData;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.mohan.ribbonview.RibbonView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import retrofit2.Response;
import retrofit2.Retrofit;

public class HealthcareAdapter extends RecyclerView.Adapter<HealthcareAdapter.ViewHolder> {
    Context context;
    /**
     * The rows to show. The adapter keeps the reference passed to the constructor and getItemCount
     * reads its size, so changes to the list appear only after the caller notifies the adapter.
     */
    private List<Student> studentDataList ;
    /**
     * Replaced by the result list of each successful regular-checkup reply in loadJSON. arrlist
     * collects those records' dates and is cleared at the start of every request.
     */
    public List<RegularData> data = new ArrayList<>();
    public ArrayList<String> arrlist = new ArrayList<String>();
    String searchkey ="";
    UserDataSQLite userDataSQLite;
    RegularData regularData;
    /**
     * Session values read from UserDataSQLite on every loadJSON call; of these, only branch is
     * sent in the request.
     */
    String academicyear,name,usertype,username,branch;
    /**
     * Written by every bind that parses a birth date, so after scrolling it holds the age of the
     * last bound row, not of any particular card. The per-row age is kept in rowAge instead.
     */
    int age;
    public HealthcareAdapter(Context context, List<Student> studentDataList) {
        this.context = context;
        this.studentDataList = studentDataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.healthcare_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String firstname = CommonValidation.setString(studentDataList.get(position).getFirstname());
        String lastname = CommonValidation.setString(studentDataList.get(position).getLastname());
        final String student_barcode = CommonValidation.setString(studentDataList.get(position).getBarcode());
        final String gender = CommonValidation.setString(studentDataList.get(position).getGender());

        final String birth_date = CommonValidation.setString(studentDataList.get(position).getBirthdate());
        final String blood_group = CommonValidation.setString(studentDataList.get(position).getBloodgroup());
        final String className = CommonValidation.setString(studentDataList.get(position).getClass_());
        String foodhabit = CommonValidation.setString(studentDataList.get(position).getFoodHabits());
        final String s_pic = CommonValidation.setString(studentDataList.get(position).getS_pic());
        final String contact_no = CommonValidation.setString(studentDataList.get(position).getMobile1());
        String entries = CommonValidation.setString(studentDataList.get(position).getEntries());
        String dr_name = CommonValidation.setString(studentDataList.get(position).getFamilydrname());
        String dr_no = CommonValidation.setString(studentDataList.get(position).getFamilydrno());


        holder.tv_name.setText(firstname + " " + lastname);
        holder.tv_blood_grp.setText(blood_group);
        holder.tv_dob.setText(birth_date);

        holder.tv_class.setText("Class : " + className);
        holder.tv_age.setText("Age : ");
        // A value equal to "N/A" in any case hides the view with GONE. The else branch sets
        // VISIBLE again because a recycled holder may still be hidden from an earlier student.
        if (contact_no.equalsIgnoreCase("N/A")) {
            holder.tv_mobile.setVisibility(View.GONE);
        } else {
            holder.tv_mobile.setVisibility(View.VISIBLE);
            holder.tv_mobile.setText("Contact no. : " + contact_no);
        }

        if (dr_name.equalsIgnoreCase("N/A")) {
            holder.tv_dr_name.setVisibility(View.GONE);
        } else {
            holder.tv_dr_name.setVisibility(View.VISIBLE);
            holder.tv_dr_name.setText("Family Dr.: " + dr_name + " - " + dr_no);

        }

        // The entries count is numeric text or the absent marker. The title shows the count only above one, so "3"
        // gives "Regular (3)" and "1" gives "Regular".
        if(!entries.equalsIgnoreCase("N/A") && Integer.parseInt(entries)>1 ) {
            holder.tv_regular_title.setText("Regular ("+entries+")");
        }
        else {
            holder.tv_regular_title.setText("Regular");
        }

        // Matches male, female and transgender in any case to an icon and a tint, and applies the
        // tint with setColorFilter over the drawable.
        if(gender.equalsIgnoreCase("male")) {
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
        } else if(gender.equalsIgnoreCase("female")){
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.colorPink));
        } else if(gender.equalsIgnoreCase("transgender")){
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.purple));
        }


        // Maps five food-habit values, compared case-insensitively, to icons. Any other value,
        // "N/A" included, falls back to the veg icon.
        if (foodhabit.equalsIgnoreCase("Veg")) {
            holder.imgFoodHabit.setImageResource(R.drawable.veg_icon);
        } else if (foodhabit.equalsIgnoreCase("Non-veg")) {
            holder.imgFoodHabit.setImageResource(R.drawable.non_veg_icon);

        } else if(foodhabit.equalsIgnoreCase("Eggetarian")) {
            holder.imgFoodHabit.setImageResource(R.drawable.eggetarian);

        }
        else if(foodhabit.equalsIgnoreCase("Jain")) {
            holder.imgFoodHabit.setImageResource(R.drawable.jain);

        }
        else if(foodhabit.equalsIgnoreCase("Half Jain")) {
            holder.imgFoodHabit.setImageResource(R.drawable.halfjain);

        }
        else {
            holder.imgFoodHabit.setImageResource(R.drawable.veg_icon);
        }



        // Tapping the photo opens an enlarged view of the same s_pic source that Picasso loads at
        // the end of binding.
        holder.img_profile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,s_pic);
            }
        });


        /*******calculate age****/
        final int[] rowAge = {0};
        // rowAge is a one-element array so the click listeners, which may only capture final
        // locals, can still read and update this row's age. It starts at 0 and stays 0 when the
        // date is "N/A", empty or fails to parse.
        if (birth_date != null && !birth_date.isEmpty() && !birth_date.equalsIgnoreCase("") && !birth_date.equalsIgnoreCase("N/A")) {

            // Expects dd/MM/yyyy and uses only the year, so the age is a difference of calendar
            // years. A year difference of 14 shows "Age : 14 years old" even if the birthday has
            // not yet come this year. On a ParseException the label keeps the "Age : " text set
            // above.
            SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
            try {
                Date date = format.parse(birth_date);
                TimeZone currentTimeZone = TimeZone.getDefault();
                Calendar c1 = Calendar.getInstance(currentTimeZone);
                c1.setTime(date);
                int birth_year = c1.get(Calendar.YEAR);//Get the year of birth
                int present_year = Calendar.getInstance().get(Calendar.YEAR);//Get current year
                age = present_year - birth_year;//Calculate your age by subtracting the year in your birthday from String
                holder.tv_age.setText("Age : " +String.valueOf(age) + " years old");
                rowAge[0] = age;


            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        // Needs a connection. It recomputes the age at click time into rowAge, so a later history
        // tap on this card sends the same value. It then hands off to loadJSON, which decides
        // which screen opens.
        holder.lin_regular.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {
                    if (birth_date != null && !birth_date.isEmpty() && !birth_date.equalsIgnoreCase("") && !birth_date.equalsIgnoreCase("N/A")) {

                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        try {
                            Date date = format.parse(birth_date);
                            TimeZone currentTimeZone = TimeZone.getDefault();
                            Calendar c1 = Calendar.getInstance(currentTimeZone);
                            c1.setTime(date);
                            int birth_year = c1.get(Calendar.YEAR);//Get the year of birth
                            int present_year = Calendar.getInstance().get(Calendar.YEAR);//Get current year
                            rowAge[0] = present_year - birth_year;//Calculate your age by subtracting the year in your birthday from String


                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                    }
                    // The age is passed as text: this row's age, or 0 without a valid birth date.
                    loadJSON(student_barcode, String.valueOf(rowAge[0]));

                }
                else {
                    CommonToast.showErrorFlashBottom(context,"No Internet Connection");
                }
            }
        });


        // Passes the card's details as intent extras so the on-demand screen can show the student
        // without another lookup. The "mod" and "type" extras are fixed strings.
        holder.lin_on_demand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    Intent intent =new Intent(context, HealthcareOnDemandActivity.class);
                    intent.putExtra("student_barcode", student_barcode);
                    intent.putExtra("mod", "admin");
                    intent.putExtra("type", "ondemand");
                    intent.putExtra("gender",gender);
                    intent.putExtra("class",className);
                    intent.putExtra("contact_no",contact_no);
                    intent.putExtra("dob",birth_date);
                    intent.putExtra("pic",s_pic);
                    intent.putExtra("blood_group",blood_group);
                    intent.putExtra("name", firstname + " " + lastname);
                    context.startActivity(intent);
                } else {
                    CommonToast.showErrorFlashBottom(context, "No Internet Connection");
                }
            }
        });

        // Unlike the on-demand button, the extras go through a Bundle and carry only the barcode,
        // age and mod.
        holder.lin_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)) {
                    // The history screen receives the age computed when this row was bound.
                    Intent intent = new Intent(context, HealthcareHistoryActivity.class);
                    Bundle b = new Bundle();
                    b.putString("student_barcode", student_barcode);
                    b.putString("age", String.valueOf(rowAge[0]));
                    b.putString("mod", "admin");
                    intent.putExtras(b);
                    context.startActivity(intent);
                } else {
                    CommonToast.showErrorFlashBottom(context, "No Internet Connection");
                }
            }
        });

        // Runs on every bind, so a recycled holder's photo is reloaded for the new student at 60
        // by 60.
        CommonPicasso.showImageWithPicasso(context, holder.img_profile, s_pic, 60, 60, CommonPicasso.user);

    }

    /**
     * Prints the years, months and days between two dates given as numbers, borrowing as in
     * subtraction by hand. If the birth day exceeds the current day, it adds the length of the
     * birth month to the days and takes one month. If the birth month then exceeds the current
     * month, it adds 12 months and takes one year. Example: current day 5 and month 3 with birth
     * day 20 and month 1 gives 5+31=36 days and month 2, so 16 days and 1 month. February is fixed
     * at 28 days, and birth_month must be 1 to 12 to index the array.
     */
    public void findAge(int current_date, int current_month, int current_year, int birth_date, int birth_month, int birth_year) {
        int month[] = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };


        if (birth_date > current_date) {
            current_date = current_date + month[birth_month - 1];
            current_month = current_month - 1;
        }


        if (birth_month > current_month) {
            current_year = current_year - 1;
            current_month = current_month + 12;
        }


        int calculated_date = current_date - birth_date;
        int calculated_month = current_month - birth_month;
        int calculated_year = current_year - birth_year;


        // Print the final output.
        System.out.println("Present Age");
        System.out.println("Years: " + calculated_year + " Months: " + calculated_month + " Days: " + calculated_date);

    }

    /**
     * Starts an asynchronous request for the student's regular-checkup records and opens
     * HealthcareRegularActivity from the callback, so the screen appears only after the reply.
     * Session values are reloaded on each call, and arrlist is cleared first so dates from an
     * earlier request are not sent again.
     */
    public void loadJSON(final String student_barcode, final String age){

        arrlist.clear();
        userDataSQLite = new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();

        // Retrofit requires a base URL that ends with "/", which the trailing slash here provides.
        String base_url = AppConfig.healthcare_api + "getregularcheckupdetails/";

        Retrofit retrofit = CommonNetworking.getRetroClient(context,base_url,false);
        HealthcareApiInterface api = retrofit.create(HealthcareApiInterface.class);

        // Sends branch, AppConfig.requestfrom and the barcode, with empty strings for the last two
        // parameters. The Call is a raw type, so the callback's generic type is not checked at
        // this point.
        retrofit2.Call call =api.getRegularData(branch, AppConfig.requestfrom,student_barcode,"","");

        call.enqueue(new retrofit2.Callback<HealthcareRegularResponse>() {
            @Override
            public void onResponse(retrofit2.Call<HealthcareRegularResponse> call, Response<HealthcareRegularResponse> response) {

                if (response.isSuccessful()) {

                    // An error flag in the body opens the regular screen with the barcode and age
                    // but without the "list" or "mod" extras. HTTP responses that are not
                    // successful fall through with nothing shown.
                    if(response.body().getError()){

                        Intent intent =new Intent(context, HealthcareRegularActivity.class);
                        intent.putExtra("student_barcode", student_barcode);
                        intent.putExtra("age", String.valueOf(age));
                        context.startActivity(intent);

                    } else {
                        data = response.body().getResult();
                        // A successful reply with no records shows a short "not found" toast and
                        // opens no screen.
                        if(data == null || data.isEmpty()){

                            Toast.makeText(context, "not found", Toast.LENGTH_SHORT).show();


                        }
                        else {

                            // Keeps only each record's date, in reply order, in arrlist, which is
                            // then passed as the "list" extra with mod "admin".
                            for ( int n =0  ; n < data.size(); n++) {

                                String date = data.get(n).getDate();

                                arrlist.add(date);

                            }

                            Intent intent =new Intent(context, HealthcareRegularActivity.class);
                            intent.putExtra("student_barcode", student_barcode);
                            intent.putExtra("age", String.valueOf(age));
                            intent.putExtra("list",arrlist);
                            intent.putExtra("mod", "admin");
                            context.startActivity(intent);


                        }
                    }

                }

            }

            @Override
            public void onFailure(retrofit2.Call<HealthcareRegularResponse> call, Throwable t) {
                // Only timeouts are reported to the user, as a slow-connection flash; other
                // failures end without a message.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return studentDataList.size();
    }


    /**
     * Holds the views of one card, looked up by id once when the holder is created, so binding
     * does not search the layout again.
     */
    public  class ViewHolder extends RecyclerView.ViewHolder{
        TextView test;

        TextView  tv_name,tv_class,tv_age,tv_dob,tv_mobile,tv_blood_grp ;
        TextView   tv_regular_title,tv_on_demand_title,tv_history_title ;
        CircleImageView  img_profile, ic_profilepic;
        ImageView imgGender, imgFoodHabit;
        ImageView
                imgAppointmentReminder, imgSchool, imgHostel,
                imgJoiningReminder,img_call,img_email,img_sms,
                img_whatsapp,img_delete,img_print,img_add_contact,img_status,ic_menu;

        LinearLayout layout_counsellor,layout_appointment_date,layout_joining_date,lin_in,layout_previous_board;
        TextView tv_year,tv_std;
        LinearLayout lin_regular,lin_on_demand,lin_history;
        View view_vertical_line;
        RibbonView ribbonView;
        TextView  tv_dr_name;
        public ViewHolder(View itemView) {
            super(itemView);

            // The card's photo has the id ic_profilepic but is held in img_profile, which is the
            // field that binding and the photo click listener use.
            img_profile= (CircleImageView) itemView.findViewById(R.id.ic_profilepic);
            tv_name =  itemView.findViewById(R.id.tv_name);
            tv_class =  itemView.findViewById(R.id.tv_class);
            tv_age =  itemView.findViewById(R.id.tv_age);
            tv_dob =  itemView.findViewById(R.id.tv_dob);
            tv_mobile =  itemView.findViewById(R.id.tv_mobile);
            tv_blood_grp =  itemView.findViewById(R.id.tv_blood_grp);
            imgGender =  itemView.findViewById(R.id.imgGender);
            imgFoodHabit =  itemView.findViewById(R.id.imgFoodHabit);
            ribbonView =  itemView.findViewById(R.id.ribbonView);
            tv_dr_name =  itemView.findViewById(R.id.tv_dr_name);

            lin_regular =  itemView.findViewById(R.id.lin_regular);
            lin_on_demand =  itemView.findViewById(R.id.lin_on_demand);
            lin_history =  itemView.findViewById(R.id.lin_history);

            tv_regular_title =  itemView.findViewById(R.id.tv_regular_title);
            tv_on_demand_title =  itemView.findViewById(R.id.tv_on_demand_title);
            tv_history_title =  itemView.findViewById(R.id.tv_history_title);

        }
    }




}
