/*
 * Binds a list of staff birthday records to folding-cell rows in a RecyclerView, one record per
 * row. The constructor takes the list and a flag that hides the lin_db block when set, and it
 * caches the subdomain. onCreateViewHolder inflates a row, and ViewHolder looks up its views once.
 * onBindViewHolder then fills both faces of the cell from the record at that position. Click
 * handlers set during binding capture that position and read the list again when tapped, so the
 * list must still hold the same record at that index. Email, call and SMS actions leave the
 * adapter through intents or helper calls, and a missing official email or phone makes the
 * matching action show a toast instead.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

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
import com.galrinix.milgrasp.Teacher.TeacherBirthday.TeacherBirthdayData;
import com.ramotion.foldingcell.FoldingCell;

import java.util.List;

public class AdminStaffBirthdayAdapter extends RecyclerView.Adapter<AdminStaffBirthdayAdapter.ViewHolder> {
    /**
     * onCreateViewHolder replaces this with the parent view's context, which then serves the
     * toasts, dialogs, picture loads and startActivity calls.
     */
    Context context;
    /**
     * Shared by every ViewHolder, and each holder draws one color from it when it is built.
     */
    RandomColors randomColors = new RandomColors();
    private List<TeacherBirthdayData> teacherBirthdayDataList;
    boolean isToday;

    String subdomain;

    public AdminStaffBirthdayAdapter(Context context, List<TeacherBirthdayData> teacherBirthdayDataList,
                                     boolean isToday) {
        this.teacherBirthdayDataList = teacherBirthdayDataList;
        this.context = context;
        subdomain = CommonSubdomain.getSubdomain(context);
        this.isToday = isToday;
    }

    /**
     * The stable id is the position itself, so ids follow the index rather than the record.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position gives every row its own view type. RecyclerView reuses a holder only
     * for the same type, so holders are not shared between positions and a holder is created for
     * each position when it is first shown.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The second parameter is the view type, which getItemViewType makes equal to the position.
     * The same layout is inflated for every type.
     */
    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
        context = parent.getContext();
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.admin_staff_birthday_single_view, parent, false);
        return new ViewHolder(v, context);
    }

    /**
     * Opens a chooser for an email to the row's official address, the one shown and checked in
     * onBindViewHolder.
     */
    private void SemdMail(int position) {
        // ACTION_SEND with the message/rfc822 type narrows the chooser to apps that handle mail.
        // Recipient, subject and body are read from the list when the tap happens, and the body
        // ends with the subdomain looked up again rather than the cached field.
        final Intent emailIntent = new Intent(
                android.content.Intent.ACTION_SEND);
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,
                new String[]{teacherBirthdayDataList.get(position).getOfficialemailid()});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Happy Birthday " +
                teacherBirthdayDataList.get(position).getFirstname() + " " +
                teacherBirthdayDataList.get(position).getLastname() + " !");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "Wish you many many happy returns of the day "
                + teacherBirthdayDataList.get(position).getFirstname() + " " +
                teacherBirthdayDataList.get(position).getLastname() +
                "\n\nhave a good day !\n\n" +
                CommonSubdomain.getSubdomain(context));
        emailIntent.setType("message/rfc822");
        context.startActivity(Intent.createChooser(emailIntent,
                "Choose an Email client :"));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // isToday is fixed per adapter, and the today list passes true, so lin_db is hidden there.
        // Setting visibility in both branches keeps a rebound holder from keeping an earlier
        // state.
        if (isToday) {
            holder.lin_db.setVisibility(View.GONE);
        } else {
            holder.lin_db.setVisibility(View.VISIBLE);
        }

        holder.tv_name.setText(teacherBirthdayDataList.get(position).getFirstname()
                + " " + teacherBirthdayDataList.get(position).getLastname());
        holder.tv_dept.setText(teacherBirthdayDataList.get(position).getDepartment());
        // The date must have three slash-separated parts with the month second. Fewer parts throw
        // ArrayIndexOutOfBoundsException, and a non-numeric month makes parseInt throw
        // NumberFormatException. For "07/03/1985", dobm is "03", parseInt gives 3, and
        // CommonDate.getMonth(3) supplies the month label.
        String date = teacherBirthdayDataList.get(position).getDateofbirth();
        String[] dob = date.split("/");
        String dobs = dob[0];
        String dobm = dob[1];
        String doby = dob[2];
        // The day is taken as the first two characters of the raw string, so a two-digit day is
        // assumed. For "07/03/1985" this shows "07".
        holder.dobs.setText(date.substring(0, 2));
        Log.d("intmonth", dobm + "");
        String month = (CommonDate.getMonth(Integer.parseInt(dobm)));
        holder.title_month_label.setText(month);
        // Captured at bind time so the SMS handler sends the barcode of the record bound now.
        final String barcode = teacherBirthdayDataList.get(position).getBarcode();
        // The same picture is loaded into both stupic and pic at 180 by 180, and tapping either
        // one opens the profile image dialog for it.
        CommonPicasso.showImageWithPicasso(context, holder.stupic,
                teacherBirthdayDataList.get(position).getPic(),
                180, 180, CommonPicasso.user);

        holder.stupic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,
                        teacherBirthdayDataList.get(position).getPic());
            }
        });

        CommonPicasso.showImageWithPicasso(context, holder.pic,
                teacherBirthdayDataList.get(position).getPic(),
                180, 180, CommonPicasso.user);

        holder.pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,
                        teacherBirthdayDataList.get(position).getPic());
            }
        });
        holder.fullname.setText(teacherBirthdayDataList.get(position).getFirstname()
                + " " + teacherBirthdayDataList.get(position).getLastname());
        holder.dob1.setText(teacherBirthdayDataList.get(position).getDateofbirth());
        holder.tv_designation.setText(teacherBirthdayDataList.get(position).getDesignation());
        holder.gen.setText(teacherBirthdayDataList.get(position).getGender());
        // The shown email and phone are the official fields; the actions below check and use the
        // same fields.
        String email = teacherBirthdayDataList.get(position).getOfficialemailid();
        String phonenumber = teacherBirthdayDataList.get(position).getOfficialcampuscontactno();

        // isNull decides the branch. With an address, the text and both email controls open
        // SemdMail. Otherwise "N/A" is shown and both controls only toast. Each branch sets both
        // listeners, so a rebound holder never keeps a handler from an earlier record.
        if (!CommonValidation.isNull(email)) {
            holder.email.setText(email);
            holder.sendemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SemdMail(position);
                }
            });
            holder.rel_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SemdMail(position);
                }
            });
        } else {
            holder.email.setText("N/A");
            holder.sendemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                }
            });
            holder.rel_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The presence check and the call both use the official campus number.
        if (!CommonValidation.isNull(phonenumber)) {
            holder.phone.setText(phonenumber);
            holder.call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // callAlert receives the first name and the number, both read from the list at
                    // tap time.
                    CommonIntents.callAlert(context,
                            teacherBirthdayDataList.get(position).getFirstname(),
                            teacherBirthdayDataList.get(position).getOfficialcampuscontactno());
                }
            });
            holder.rel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonIntents.callAlert(context,
                            teacherBirthdayDataList.get(position).getFirstname(),
                            teacherBirthdayDataList.get(position).getOfficialcampuscontactno());
                }
            });
        } else {
            holder.phone.setText("N/A");
            holder.call_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                }
            });
            holder.rel_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Opens the SMS form with the captured barcode plus the fixed extras isFromStudentSearch
        // "yes" and type "Student".
        holder.rel_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AdminSendSMSAdd.class);
                i.putExtra("barcode", barcode);
                i.putExtra("isFromStudentSearch", "yes");
                i.putExtra("type", "Student");
                context.startActivity(i);
            }
        });

        holder.fc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the FoldingCell library the boolean is skipAnimation, so false folds or
                // unfolds the cell with animation.
                holder.fc.toggle(false);
            }
        });

        // Tints the SMS menu icon with the primary color on every bind.
        holder.menu_sms.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    public int getItemCount() {
        // The size comes from the list passed in, so changes to that list show up only after a
        // notify call on the adapter.
        return teacherBirthdayDataList.size();
    }

    /**
     * Holds one row's view lookups, done once in the constructor so binding does no findViewById.
     * The class is an inner class, which lets color be drawn from the adapter's shared
     * RandomColors as each holder is built.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        int color = randomColors.getRandomColor();
        RelativeLayout lin_db;
        TextView tv_name;
        TextView tv_dept;
        FoldingCell fc;
        private TextView tv_homework_title;
        private TextView tv_proxydate;
        private TextView tv_timefrom;
        private TextView tv_timeto;
        private TextView tv_std;
        private TextView tv_div;
        private TextView tv_medium;
        private TextView tv_homework_teacher_name;
        ImageView image;
        ImageView share_homework;
        ImageView addicon;
        ImageView menu_mail;
        ImageView menu_sms;
        ImageView menu_call;
        ImageView menu_intachat;
        TextView title_month_label;
        RelativeLayout rel_mail;
        RelativeLayout rel_call;
        RelativeLayout rel_sms;
        TextView tv_designation;
        TextView fullname;
        TextView gen;
        TextView email;
        TextView phone;
        TextView sendemail;
        ImageView stupic;
        ImageView pic;
        ImageView dob;
        TextView dobs;
        ImageView genicon;
        ImageView emailicon;
        ImageView phoneicon;
        ImageView ic_desg;
        ImageView ic_birthday;
        RelativeLayout rr;
        TextView call_button;
        TextView dob1;

        public ViewHolder(View v, Context context) {
            super(v);
            lin_db = (RelativeLayout) v.findViewById(R.id.lin_db);
            tv_name = (TextView) v.findViewById(R.id.username);
            tv_dept = (TextView) v.findViewById(R.id.tv_dept);
            fc = (FoldingCell) v.findViewById(R.id.folding_cell);
            menu_mail = (ImageView) v.findViewById(R.id.menu_mail);
            menu_sms = (ImageView) v.findViewById(R.id.menu_sms);
            menu_call = (ImageView) v.findViewById(R.id.menu_call);
            menu_intachat = (ImageView) v.findViewById(R.id.menu_intachat);
            title_month_label = (TextView) v.findViewById(R.id.title_month_label);
            rel_mail = (RelativeLayout) v.findViewById(R.id.rel_mail);
            rel_call = (RelativeLayout) v.findViewById(R.id.rel_call);
            rel_sms = (RelativeLayout) v.findViewById(R.id.rel_sms);
            tv_designation = (TextView) v.findViewById(R.id.tv_designation);
            fullname = (TextView) v.findViewById(R.id.fullname);
            gen = (TextView) v.findViewById(R.id.gen);
            email = (TextView) v.findViewById(R.id.email);
            phone = (TextView) v.findViewById(R.id.phone);
            sendemail = (TextView) v.findViewById(R.id.sendemail);
            stupic = (ImageView) v.findViewById(R.id.studentpic);
            pic = (ImageView) v.findViewById(R.id.pic);
            dob = (ImageView) v.findViewById(R.id.dob);
            dobs = (TextView) v.findViewById(R.id.dobs);
            genicon = (ImageView) v.findViewById(R.id.genicon);
            emailicon = (ImageView) v.findViewById(R.id.emailicon);
            phoneicon = (ImageView) v.findViewById(R.id.phoneicon);
            ic_desg = (ImageView) v.findViewById(R.id.ic_desg);
            // The generic findViewById infers TextView from the field type, so no cast is written.
            call_button = v.findViewById(R.id.call);
            dob1 = (TextView) v.findViewById(R.id.dob1);
        }
    }
}
