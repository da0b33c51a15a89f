/*
 * RecyclerView adapter that lists student birthdays in the same row layout as the staff adapter,
 * showing full name, class and photo from each StudentBirthdayList entry. On bind it copies the
 * parents' mobiles and emails, the names, the barcode and the roll number into final locals.
 * Tapping the row passes them all to CommonDialogs.showCommonStudentCallDialog, which handles the
 * contact actions. The list is stored as passed in, and its size gives the row count.
 */
package com.galrinix.milgrasp.Admin.AdminBirthday;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AdminDashStudentBirthAdapter extends RecyclerView.Adapter<AdminDashStudentBirthAdapter.ViewHolder> {

    Context context;
    private  List<StudentBirthdayList> studentBirthdayLists;
    String usertype,username,academicyear,branch,name;
    UserDataSQLite userDataSQLite;

    public AdminDashStudentBirthAdapter(Context context, List<StudentBirthdayList> studentBirthdayLists) {
        this.context = context;
        this.studentBirthdayLists = studentBirthdayLists;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating single row view layout xml file
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_birthday_single_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String name = CommonValidation.setString(studentBirthdayLists.get(position).getFirstname()+" "+studentBirthdayLists.get(position).getLastname());
        // The row subtitle is the student's class from getClass_. It is shown in the designation
        // view and also passed to the dialog in the designation slot.
        final String designation = CommonValidation.setString(studentBirthdayLists.get(position).getClass_());
        // First and last names are read again one by one because the dialog takes them apart. The
        // combined name above is joined before setString, so a null part shows as the text null.
        final String firstname = CommonValidation.setString(studentBirthdayLists.get(position).getFirstname());
        final String lastname = CommonValidation.setString(studentBirthdayLists.get(position).getLastname());
        // One URL feeds both the row photo and the dialog.
        final String img_url = CommonValidation.setString(studentBirthdayLists.get(position).getSPic());
        final String f_mobile = CommonValidation.setString(studentBirthdayLists.get(position).getFMobile());
        final String f_mobile2 = CommonValidation.setString(studentBirthdayLists.get(position).getFMobile2());
        final String f_email = CommonValidation.setString(studentBirthdayLists.get(position).getFEmail());
        final String m_mobile = CommonValidation.setString(studentBirthdayLists.get(position).getMMobile());
        final String m_mobile2 = CommonValidation.setString(studentBirthdayLists.get(position).getMMobile2());
        final String m_email = CommonValidation.setString(studentBirthdayLists.get(position).getMEmail());
        final String fathername = CommonValidation.setString(studentBirthdayLists.get(position).getFathername());
        final String mothername = CommonValidation.setString(studentBirthdayLists.get(position).getMName());
        final String barcode = CommonValidation.setString(studentBirthdayLists.get(position).getBarcode());
        final String rollno = CommonValidation.setString(studentBirthdayLists.get(position).getRollno());

        /// Set Values
        holder.tv_user.setText(name);
        holder.tv_user_designation.setText(designation);
        CommonPicasso.showImageWithPicasso(context,holder.ic_profilepic,img_url,100,100,CommonPicasso.user);
        /// events
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Arguments are positional. The literal empty strings and "direct" fill slots
                // whose meaning is set in CommonDialogs, so count positions carefully when adding
                // or moving any value.
                CommonDialogs.showCommonStudentCallDialog(context,f_mobile,f_mobile2,m_mobile,m_mobile2,f_email,
                        m_email,barcode,rollno,firstname,lastname,fathername,mothername,img_url,"",designation,
                        "direct","","","",
                        "","","","","",""
                        ,"");
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list given to the constructor throws here.
        return studentBirthdayLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView card;
        LinearLayout lin_in;
        CircleImageView ic_profilepic;
        TextView tv_user,tv_user_designation,tv_std,tv_class,tv_gender,tv_status,tv_academic_year,tv_source;
        View view_vertical_line;


        /**
         * Only these three views are bound; the other holder fields stay unassigned.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_user = itemView.findViewById(R.id.tv_user);
            tv_user_designation = itemView.findViewById(R.id.tv_user_designation);
            ic_profilepic = itemView.findViewById(R.id.ic_profilepic);
        }
    }

}
