/*
 * Binds a list of birthday records into folding-cell rows, each showing a name, class, day and
 * month of birth, age and picture, plus email, call and SMS actions. The fragment supplies the
 * list and an isToday flag, which hides the lin_db section for today's birthdays. Every bind reads
 * the record at its position and wires the tap listeners. A missing email or mobile shows "N/A",
 * and a tap on it shows a toast instead. Email goes through SemdMail, which builds a send intent
 * from the same record.
 */
package com.galrinix.milgrasp.Teacher.TeacherBirthday;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSAdd;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.ramotion.foldingcell.FoldingCell;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class TeacherBirthdayAdapter extends RecyclerView.Adapter<TeacherBirthdayAdapter.ViewHolder> {

    /**
     * onCreateViewHolder replaces this with the parent view's context, which the listeners and
     * SemdMail then use.
     */
    Context context;
    String subdomain;
    boolean isToday;
    /**
     * Each ViewHolder draws one colour from this shared generator when it is created.
     */
    RandomColors randomColors = new RandomColors();

    /**
     * isToday is a Boolean that is unboxed into the field, so a null argument throws
     * NullPointerException.
     */
    public TeacherBirthdayAdapter(Context context, List<TeacherBirthdayData> list, Boolean isToday) {
        this.teacherBirthdayDataList = list;
        this.context = context;
        this.subdomain= CommonSubdomain.getSubdomain(context);
        this.isToday=isToday;
    }

    private List<TeacherBirthdayData> teacherBirthdayDataList;

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.teacher_birthday_single_view, viewGroup, false);
        return new ViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Today's list hides the lin_db section, and any other list shows it.
        if(isToday)
        {
            holder.lin_db.setVisibility(View.GONE) ;
        }
        else {
            holder.lin_db.setVisibility(View.VISIBLE);
        }

        String f_mobile = teacherBirthdayDataList.get(position).getF_mobile();
        String mobile1 = teacherBirthdayDataList.get(position).getMobile1();
        holder.tv_name.setText(teacherBirthdayDataList.get(position).getFirstname() +" "+ teacherBirthdayDataList.get(position).getLastname());
        holder.classdiv.setText(teacherBirthdayDataList.get(position).getClass_());
        holder.dobs.setText(teacherBirthdayDataList.get(position).getBirthdate());

        // The birthdate is expected as dd/MM/yyyy. For example, "15/08/2010" splits into "15",
        // "08" and "2010". A value with fewer than three parts throws
        // ArrayIndexOutOfBoundsException here.
        String username= teacherBirthdayDataList.get(position).getBirthdate();
        String[] parts = username.split("/");
        String day = parts[0];
        String month = parts[1];
        String year = parts[2];


        String dateStr =  teacherBirthdayDataList.get(position).getBirthdate();
        // Age comes from the years alone. Born 15/08/2010 with the current year 2024 gives 14,
        // whether or not the birthday has passed yet. On a ParseException the stack trace is
        // printed and tv_age is left as it was.
        SimpleDateFormat curFormater = new SimpleDateFormat("dd/MM/yyyy");
        Date dateObj = null;
        try {
            dateObj = curFormater.parse(dateStr);

            Calendar mydob = Calendar.getInstance(TimeZone.getDefault());
            mydob.setTime(dateObj);

            int dobyear = mydob.get(Calendar.YEAR);
            int  curryear = Calendar.getInstance().get(Calendar.YEAR);
            int age = curryear-dobyear;
            holder.tv_age.setText(age +" Years Old");

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // This replaces the full date set above with its first two characters, the day, so
        // "15/08/2010" shows "15".
        holder.dobs.setText(username.substring(0,2)) ;


        Log.d("intmonth", month+"");
        // "08" parses to 8, because parseInt accepts a leading zero. A non-numeric month throws
        // NumberFormatException. The label shown is whatever CommonDate.getMonth returns for that
        // number.
        int intmonth= Integer.parseInt(month) ;

        String monthafterint= CommonDate.getMonth(intmonth);
        holder.title_month_label.setText(monthafterint);


        // The same picture URL is loaded into both stupic and pic. Tapping stupic opens that URL
        // in the profile-image dialog.
        CommonPicasso.showImageWithPicasso(context, holder.stupic,  teacherBirthdayDataList.get(position).getSPic(), 160, 160, CommonPicasso.user);

        holder.stupic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.dialogViewProfileImage(context,teacherBirthdayDataList.get(position).getSPic());
            }
        });


        CommonPicasso.showImageWithPicasso(context, holder.pic, teacherBirthdayDataList.get(position).getSPic(), 160, 160, CommonPicasso.user);


        holder.fullname.setText(teacherBirthdayDataList.get(position).getFirstname() + " " + teacherBirthdayDataList.get(position).getLastname());
        holder.dob1.setText(teacherBirthdayDataList.get(position).getBirthdate()) ;
        holder.gen.setText(teacherBirthdayDataList.get(position).getGender()) ;
        holder.email.setText(teacherBirthdayDataList.get(position).getEmail());
        holder.phone.setText(mobile1);

        String Email = teacherBirthdayDataList.get(position).getEmail();
        String Mobile1 = teacherBirthdayDataList.get(position).getMobile1();

        String barcode = teacherBirthdayDataList.get(position).getBarcode();

        // Tapping the cell calls FoldingCell.toggle to fold or unfold it.
        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.fc.toggle(false);
            }
        });



        // sendemail and rel_mail get the same handler, so either one sends the mail, or either one
        // shows the toast when CommonValidation.isNull reports no email.
        if (!CommonValidation.isNull(Email)) {
            holder.email.setText(Email);

            holder.sendemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SemdMail(position);
                }
            });

            holder.rel_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SemdMail(position);
                }
            });
        } else {
            holder.email.setText("N/A");


            holder.sendemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                }
            });
            holder.rel_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                }
            });

        }

        // This follows the email pattern. callAlert receives the record's first name and mobile
        // number, read again at click time.
        if (!CommonValidation.isNull(Mobile1)) {
            holder.phone.setText(Mobile1);

            holder.call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonIntents.callAlert(context, teacherBirthdayDataList.get(position).getFirstname(), teacherBirthdayDataList.get(position).getMobile1());
                }
            });

            holder.rel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonIntents.callAlert(context, teacherBirthdayDataList.get(position).getFirstname(), teacherBirthdayDataList.get(position).getMobile1());
                }
            });
        } else {
            holder.phone.setText("N/A");
            holder.call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                }
            });

            holder.rel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                }
            });

        }



        // The SMS row is wired whether or not a mobile number exists. It opens AdminSendSMSAdd
        // with the barcode captured at bind time, marked as coming from a student search with type
        // "Student".
        holder.rel_sms.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent(context, AdminSendSMSAdd.class);
               intent.putExtra("barcode", barcode);
               intent.putExtra("isFromStudentSearch", "yes");
               intent.putExtra("type", "Student");
               context.startActivity(intent);
           }

       });



        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.fc.toggle(false);
            }
        });


        // Tints the menu_sms icon with colorPrimary.
        holder.menu_sms.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));

    }

    /**
     * Reads the record at the position captured when the row was bound. The type "message/rfc822"
     * together with the chooser lets the user pick an email app. The subject reads like "Happy
     * Birthday First Last !", and the body ends with the subdomain fetched again from
     * CommonSubdomain.
     */
    private void SemdMail(int position) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{teacherBirthdayDataList.get(position).getEmail()});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Happy Birthday " + teacherBirthdayDataList.get(position).getFirstname() + " " + teacherBirthdayDataList.get(position).getLastname() + " !");
        intent.putExtra(Intent.EXTRA_TEXT, "Wish you many many happy returns of the day " +  teacherBirthdayDataList.get(position).getFirstname() + " " + teacherBirthdayDataList.get(position).getLastname() + "\n\nhave a good day !" + "\n\n"+CommonSubdomain.getSubdomain(context));
        intent.setType("message/rfc822");
        context.startActivity(Intent.createChooser(intent, "Choose an Email client :"));
    }


    /**
     * The count comes straight from the list passed to the constructor.
     */
    @Override
    public int getItemCount() {
        return teacherBirthdayDataList.size();
    }

    /**
     * Item ids equal positions, so the id of a row follows its position rather than its record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so RecyclerView reuses a holder only for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up each view by id once, when the holder is created. onBindViewHolder then only sets
     * text, images and listeners on these references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView call_button;
        private TextView tv_name, tv_std,  tv_div, tv_medium, tv_proxydate, tv_timefrom, tv_timeto,
                tv_age;
        TextView  fullname,  gen, email, phone;
        TextView wish_button;
        /**
         * The colour is drawn once per holder when it is constructed, not on each bind.
         */
        int color = randomColors.getRandomColor();
        ImageView image, addicon, menu_mail, menu_sms, menu_call, menu_intachat, stupic, pic;
        TextView title_month_label;
        private TextView  tv_homework_title, tv_homework_teacher_name;

        ImageView dob, call1, emailicon, phoneicon  ,genicon;
        TextView dobs,classdiv;
        TextView  dob1;

        TextView  sendemail;

        FoldingCell fc;
        RelativeLayout lin_db,rel_mail,rel_call,rel_sms;


        public ViewHolder(final View itemView, final Context context) {
            super(itemView);



            tv_name = itemView.findViewById(R.id.username);

            classdiv = itemView.findViewById(R.id.classdiv);
            tv_age = itemView.findViewById(R.id.tv_age);


            // The cast relies on R.id.folding_cell being a FoldingCell in
            // teacher_birthday_single_view.
            fc = (FoldingCell) itemView.findViewById(R.id.folding_cell);



            fullname = itemView.findViewById(R.id.fullname);

            gen = itemView.findViewById(R.id.gen);
            email = itemView.findViewById(R.id.email);
            phone = itemView.findViewById(R.id.phone);


            menu_mail = itemView.findViewById(R.id.menu_mail);
            menu_sms = itemView.findViewById(R.id.menu_sms);
            menu_call = itemView.findViewById(R.id.menu_call);
            menu_intachat = itemView.findViewById(R.id.menu_intachat);

            title_month_label = itemView.findViewById(R.id.title_month_label);

            lin_db = itemView.findViewById(R.id.lin_db);
            sendemail = itemView.findViewById(R.id.sendemail);

            stupic=itemView.findViewById(R.id.studentpic);
            pic=itemView.findViewById(R.id.pic);

            dob=itemView.findViewById(R.id.dob);
            dobs = itemView.findViewById(R.id.dobs);

            genicon=itemView.findViewById(R.id.genicon);
            emailicon=itemView.findViewById(R.id.emailicon);
            phoneicon=itemView.findViewById(R.id.phoneicon);
            call_button =itemView.findViewById(R.id.call);

            dob1= itemView.findViewById(R.id.dob1);

            rel_mail= itemView.findViewById(R.id.rel_mail);
            rel_call= itemView.findViewById(R.id.rel_call);
            rel_sms= itemView.findViewById(R.id.rel_sms);

        }
    }
}
