/*
 * Binds a list of student birthday records to folding-cell rows. Each row shows the name, class,
 * day and month of birth and a photo, and unfolds to show gender, email and phone with tap
 * actions. The caller builds the adapter with the list and an isToday flag. RecyclerView then
 * calls onCreateViewHolder, which inflates a row and caches its views in ViewHolder, and
 * onBindViewHolder, which fills them from the record at that position. Taps on the email go to
 * SemdMail, which opens an email chooser with a greeting. Taps on the phone go to
 * CommonIntents.callAlert, and missing values show N/A and a toast.
 */
package com.galrinix.milgrasp.Student.StudentBirthday;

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

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

public class StudentBirthdayAdapter extends RecyclerView.Adapter<StudentBirthdayAdapter.ViewHolder> {


    /**
     * Backing list read on every bind and every click; the adapter holds the caller's list
     * reference, so the list's size is what getItemCount reports.
     */
    private List<StudentBirthdayData> studentBirthdayDataList;

    Context context;
    String subdomain;
    /**
     * When true, binding hides lin_db in every row; the fragment passes true for its list of
     * today's birthdays.
     */
    boolean isToday;

    RandomColors randomColors=new RandomColors();
    /**
     * The subdomain is read from CommonSubdomain once here, while SemdMail reads it again each
     * time a mail is sent.
     */
    public StudentBirthdayAdapter(Context context, List<StudentBirthdayData> studentBirthdayDataList,boolean isToday) {
        this.studentBirthdayDataList = studentBirthdayDataList;
        this.context = context;
        subdomain = CommonSubdomain.getSubdomain(context);
        this.isToday = isToday;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Replaces the constructor's context with the RecyclerView's own context, and Picasso
        // loads, dialogs, toasts and startActivity in SemdMail all use this field afterwards.
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.student_birthday_single_view, viewGroup, false);
        return new ViewHolder(view,context);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Both branches set visibility, so a rebound holder never keeps the setting from an
        // earlier bind.
        if (isToday){holder.lin_db.setVisibility(View.GONE);}else {holder.lin_db.setVisibility(View.VISIBLE);}

        String fullName = studentBirthdayDataList.get(position).getFirstname() + " " + studentBirthdayDataList.get(position).getLastname();
        holder.tv_name.setText(fullName);
        holder.classdiv.setText(studentBirthdayDataList.get(position).getClass_());
        holder.dobs.setText(studentBirthdayDataList.get(position).getBirthdate());

        // Birthdate is expected as day/month/year
        String dateOfBirth = studentBirthdayDataList.get(position).getBirthdate();
        // The birthdate needs at least three slash-separated parts, or reading splitDOB[2] throws
        // ArrayIndexOutOfBoundsException.
        String[] splitDOB = dateOfBirth.split("/");
        String dayString = splitDOB[0];
        String monhtntString = splitDOB[1];
        String yearStr = splitDOB[2];

        // Overwrites the full date set above with its first two characters, so the day must be
        // written with two digits: "07/03/2010" shows "07".
        holder.dobs.setText(dateOfBirth.substring(0,2));
        Log.d("intmonth",monhtntString+"");
        // The month part must be an integer string or parseInt throws NumberFormatException; for
        // "07/03/2010" the label gets CommonDate.getMonth(3).
        String dateMonth = CommonDate.getMonth(Integer.parseInt(monhtntString));
        holder.title_month_label.setText(dateMonth);

        // The same photo loads into the small stupic view with CommonPicasso.user and into the
        // unfolded pic view with CommonPicasso.bigimage, both at 80 by 80.
        CommonPicasso.showImageWithPicasso(context, holder.stupic, studentBirthdayDataList.get(position).getSPic(),
                80, 80, CommonPicasso.user);

        CommonPicasso.showImageWithPicasso(context, holder.pic, studentBirthdayDataList.get(position).getSPic(),
                80, 80, CommonPicasso.bigimage);


        // Each listener captures the bound position and reads the list again when tapped, so it
        // opens the photo of that row's record as it is at click time.
        holder.stupic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, studentBirthdayDataList.get(position).getSPic());

            }
        });

        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, studentBirthdayDataList.get(position).getSPic());


            }
        });

        // Fills the unfolded detail side; email and phone are set again below once they have been
        // checked for null.
        holder.fullname.setText(studentBirthdayDataList.get(position).getFirstname() + " " + studentBirthdayDataList.get(position).getLastname());
        holder.dob1.setText(studentBirthdayDataList.get(position).getBirthdate());
        holder.gen.setText(studentBirthdayDataList.get(position).getGender());
        holder.email.setText(studentBirthdayDataList.get(position).getEmail());
        holder.phone.setText(studentBirthdayDataList.get(position).getMobile1());

        String emailAddress = studentBirthdayDataList.get(position).getEmail();
        String smsNumber = studentBirthdayDataList.get(position).getMobile1();

        // With an address, both the email text and the rel_mail area send the greeting; without
        // one, both show a toast, so each bind replaces both listeners either way.
        if (!CommonValidation.isNull(emailAddress)) {
            holder.email.setText(emailAddress);
            holder.email.setOnClickListener(new View.OnClickListener() {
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
            holder.email.setOnClickListener(new View.OnClickListener() {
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

        // Same pattern for the phone: with a number, both the text and rel_call call
        // CommonIntents.callAlert with the first name and mobile1; otherwise both show a toast.
        if (!CommonValidation.isNull(smsNumber)) {
            holder.phone.setText(smsNumber);
            holder.phone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonIntents.callAlert(context, studentBirthdayDataList.get(position).getFirstname(),
                            studentBirthdayDataList.get(position).getMobile1());
                }
            });

            holder.rel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    CommonIntents.callAlert(context, studentBirthdayDataList.get(position).getFirstname(),
                            studentBirthdayDataList.get(position).getMobile1());

                }
            });


        } else {
            holder.phone.setText("N/A");
            holder.phone.setOnClickListener(new View.OnClickListener() {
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

        // A tap on the cell that no child consumes folds or unfolds it, and toggle(false) runs the
        // animation rather than skipping it.
        holder.fc.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             holder.fc.toggle(false);
                                         }
                                     });
    }

    /**
     * Builds an ACTION_SEND intent for the record at position: the recipient from getEmail in a
     * one-element array, the subject "Happy Birthday First Last !", and a greeting body ending
     * with the subdomain. It is only reached when the address passed the CommonValidation.isNull
     * check.
     */
    private void SemdMail(int position){

        Intent i = new Intent(Intent.ACTION_SEND);
        i.putExtra(Intent.EXTRA_EMAIL,
                new String[]{studentBirthdayDataList.get(position).getEmail()});
        i.putExtra(Intent.EXTRA_SUBJECT,
                "Happy Birthday "+studentBirthdayDataList.get(position).getFirstname() + " " +
                        studentBirthdayDataList.get(position).getLastname() + " !");
        i.putExtra(Intent.EXTRA_TEXT,
                "Wish you many many happy returns of the day "+
                        studentBirthdayDataList.get(position).getFirstname() + " " +
                        studentBirthdayDataList.get(position).getLastname()+"\n\n" +
                        "have a good day !"+"\n\n"+CommonSubdomain.getSubdomain(context));

        // The message/rfc822 type marks the content as an email message, so the chooser lists the
        // apps that accept that MIME type.
        i.setType("message/rfc822");

        // The chooser asks the user for an app every time instead of using a default one, and the
        // launch goes through the context set in onCreateViewHolder.
        context.startActivity(Intent.createChooser(i, "Choose an Email client :"));

    }

    @Override
    public int getItemCount() {
        return studentBirthdayDataList.size();
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type makes RecyclerView reuse a holder only for the
        // position it was created for. As a result, one row's fold state is never carried into
        // another row.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name, tv_std, tv_div, tv_medium, tv_proxydate, tv_timefrom, tv_timeto, tv_homework_title, tv_homework_teacher_name;
        ImageView ic_desg;

        RelativeLayout rr;

        TextView wish_button,classdiv;

        /**
         * Each holder draws a color from the adapter's shared RandomColors when it is constructed.
         */
        int color = randomColors.getRandomColor();
        FoldingCell fc;
        TextView fullname, gen,dob1, email, phone;
        ImageView menu_mail, menu_sms, menu_call, menu_intachat;
        TextView title_month_label;
        RelativeLayout rel_mail, rel_call, rel_sms;
        ImageView stupic,pic,dob;
        TextView dobs;
        ImageView genicon,emailicon,phoneicon;
        RelativeLayout lin_db;

        /**
         * Resolves each used child view once per holder, so binding never searches the layout
         * again.
         */
        public ViewHolder(View itemView,final Context context) {
            super(itemView);

            tv_name = itemView.findViewById(R.id.username);
            classdiv = itemView.findViewById(R.id.classdiv);
            fc=itemView.findViewById(R.id.folding_cell);
            fullname=itemView.findViewById(R.id.fullname);
            gen=itemView.findViewById(R.id.gen);
            email=itemView.findViewById(R.id.email);
            phone=itemView.findViewById(R.id.phone);
            menu_mail=itemView.findViewById(R.id.menu_mail);
            menu_sms=itemView.findViewById(R.id.menu_sms);
            menu_call=itemView.findViewById(R.id.menu_call);
            menu_intachat=itemView.findViewById(R.id.menu_intachat);

            title_month_label=itemView.findViewById(R.id.title_month_label);

            rel_mail=itemView.findViewById(R.id.rel_mail);
            rel_call=itemView.findViewById(R.id.rel_call);
            rel_sms=itemView.findViewById(R.id.rel_sms);

            stupic=itemView.findViewById(R.id.studentpic);
            pic=itemView.findViewById(R.id.pic);
            dob=itemView.findViewById(R.id.dob);
            dobs=itemView.findViewById(R.id.dobs);
            genicon=itemView.findViewById(R.id.genicon);
            emailicon=itemView.findViewById(R.id.emailicon);
            phoneicon=itemView.findViewById(R.id.phoneicon);
            dob1=itemView.findViewById(R.id.dob1);
            lin_db=itemView.findViewById(R.id.lin_db);
        }
    }
}
