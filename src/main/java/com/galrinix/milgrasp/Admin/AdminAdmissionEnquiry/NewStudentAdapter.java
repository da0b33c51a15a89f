/*
 * Shows admission-enquiry records as cards in a RecyclerView and wires each card to calls,
 * messaging screens, a receipt printer, calendar entries, a status-log dialog and a popup menu of
 * edit, delete and make-permanent actions. onBindViewHolder fills one card from studentDataList
 * and gives each listener the bound position; showPopup uses that position to pick a row and hand
 * it to the network methods. Those methods post Volley requests whose getParams re-read the
 * session into the shared name, branch, usertype, username and academicyear fields. Replies fill
 * shared lists and fields, start another screen, or remove a row from studentDataList.
 * studentStatusLogModelList is shared between getStatusLogs and logAdapter, and spinner_division
 * between showMakePermanentDialog and getMakePermanentDivision.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.utils.AidlUtil;
import com.galrinix.milgrasp.utils.BytesUtil;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * Adapter over the enquiry list held in studentDataList. The rows are the same list object the
 * caller passed in, so deleteStudent's removals also change the caller's list.
 */
public class NewStudentAdapter extends RecyclerView.Adapter<NewStudentAdapter.ViewHolder> {

    /**
     * Used for inflating dialogs, starting activities, showing toasts and opening SQLite session
     * helpers; it must be able to start activities and show dialogs.
     */
    Context context;

    /**
     * Row last handed to the quick-edit or make-permanent screen; showPopup overwrites it on each
     * of those menu picks.
     */
    NewStudentData newStudentData;

    private List<NewStudentData> studentDataList;
    /**
     * Backing list for the status-log dialog. logAdapter wraps this same object, so getStatusLogs
     * must clear and refill it rather than replace it.
     */
    List<NewStudentStatusLogModel> studentStatusLogModelList = new ArrayList<>();

    /**
     * Session values. loadSession sets them first, then showPopup and every getParams overwrite
     * them. department is set only by loadSession and is sent by deleteStudent.
     */
    String name, username, usertype, department, branch, academicyear;
    private StudentDetails data;
    NewStudentStatusLogAdapter logAdapter;
    LinearLayoutManager layoutManager;
    UserDataSQLite userDataSQLite;

    /**
     * Scratch fields written for each log entry in getStatusLogs. The last two names are shadowed
     * there by locals of the same name.
     */
    String status_log_firstname, status_log_lastname, status_log_class, status_log_academic_year, status_log_source,
            status_log_change_status_note, status_log_status, status_log_datetime,
            user_pic_from_barcode, username_from_barcode;

    /**
     * Set by showMakePermanentDialog so that getMakePermanentDivision can attach its adapter to
     * the same spinner.
     */
    SingleSpinnerSearchFinal spinner_division;
    String selectedDivision;

    CommonSpinner commonSpinner;
    /**
     * Division names for the make-permanent spinner, with the "Select Division" placeholder always
     * at index 0.
     */
    List<String> divisionList = new ArrayList<>();

    RealmApplicationClass appbase;
    /**
     * Permission flags compared with "1". Delete and quick edit go ahead only when their flag
     * equals "1", ignoring case.
     */
    String permissionadd, permissionedit, permissiondelete;

    /**
     * Parallel to statusColorList: index i of each list describes the same status, and
     * onBindViewHolder relies on the colour list being at least as long.
     */
    private  List<String> statusNameList;
    private  List<String> statusColorList;


    /**
     * One string per field of a full student record. admissionEnquiryDetails fills these from the
     * server reply and then copies them into the extras of the detail screen.
     */
    String studentId="", firstname="", lastname="", fathername="", stuGender="", birthdate="", hostel="", bus="", pantry="",
            mothertongue="", notes="", sBranch="", shiftname="", _class="", source="", status="", adminssionno="",
            previousboard="", preclass="", totalmarks="", totalgained="", percentage="", educationnotes="", mobile1="",
            whatsapp="", enrollmentno="", aadhaarno="", aadhaarseeding="", res_add="", res_pin="", res_country="",
            res_state="", res_city="", res_phone="", per_add="", per_pin="", per_state="", per_city="",per_country="",
            phone="", email="", contactnotes="", joiningdate="", f_name="", f_mobile="", f_mobile2="", f_birthdate="",
            f_qualification="", f_oraganization="", f_designation="", f_occupation="", f_occupationadd="",
            f_annualincome="", f_email="", m_name="", m_mobile="", m_mobile2="", m_birthdate="", m_qualification="",
            m_oraganization="", m_designation="", m_occupation="", m_occupationadd="", m_annualincome="", m_email="",
            food_habits="", heightft="", weightft="", birthplace="", admissiondate="", admissionstd="", workingdays="",
            presentdays="", category="", caste="", subcaste="", religion="", leftdate="", leftstd="", lcdate="", lcno="",
            inactivereason="", leftreason="", bankname="", accountno="", ifsccode="", othernotes="",
            passportpiclink="", birthcertlink="", aadharcardlink="", lclink="", reportcardlink="", childrensreportlink="",
            docnotes="", s_pic="", s_sign="", s_thumb="", f_pic="", f_sign="", m_pic="", m_sign="", barcode="", user="",
            active="", tempgrno="", f_officeno="", m_officeno="", g_name="", g_mobile="", g_mobile2="", g_email="",
    g_birthdate="", g_qualification="", g_oraganization="", g_officeno="", g_designation="", g_occupation="", g_occupationadd="",
    g_annualincome="", g_pic="", g_sign="",bloodgroup="", allergies="", allergiesdetails="", familydrname="", familydrno="",
            lefteyepower="", righteyepower="",fees_category="",g_address="",g_annualincome_add="",featureid="",middlename="",
    f_salary="",m_salary="",fdate="",current_school="",tags="",follower="",f_marital_status="",m_marital_status="",g_marital_status="",
            assign_to="",channel="",sec_g_name="", sec_g_mobile="", sec_g_mobile2="", sec_g_email="", sec_g_birthdate="", sec_g_qualification="", sec_g_marital_status="",
    sec_g_oraganization="", sec_g_officeno="", sec_g_designation="", sec_g_occupation="", sec_g_occupationadd="", sec_g_annualincome="",
    sec_g_pic="", sec_g_sign="";

    /**
     * Stores the list, permission flags and status lists, then loads the session so branch,
     * username and the rest are set before any click handler reads them.
     */
    public NewStudentAdapter(Context context, List<NewStudentData> studentDataList, RealmApplicationClass appbase,
                             String permissionadd,String permissionedit,String permissiondelete, List<String> statusNameList, List<String> statusColorList) {
        this.context = context;
        this.studentDataList = studentDataList;
        this.appbase = appbase;
        this.permissionadd=permissionadd;
        this.permissionedit=permissionedit;
        this.permissiondelete=permissiondelete;
        this.statusNameList = statusNameList;
        this.statusColorList = statusColorList;

        loadSession();
    }


    /**
     * Inflates one card with attachToRoot false, because the RecyclerView attaches the view
     * itself.
     */
    @NonNull
    @Override
    public NewStudentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_student_single_row, parent, false);
        return new NewStudentAdapter.ViewHolder(view);
    }

    /**
     * Binds the card at pos. The local strings are read once here and captured by the click
     * listeners, so a click acts on the values from the most recent bind of this holder.
     */
    @SuppressLint({"ClickableViewAccessibility", "ResourceAsColor"})
    @Override
    public void onBindViewHolder( final NewStudentAdapter.ViewHolder holder, final int pos) {

        String tvstudentId = CommonValidation.setString(studentDataList.get(pos).getId());
        String tvname = CommonValidation.setString(studentDataList.get(pos).getFirstname() +" "+studentDataList.get(pos).getLastname());
        String tvbarcode = CommonValidation.setString(studentDataList.get(pos).getBarcode());
        String tvtmpGrno = CommonValidation.setString(studentDataList.get(pos).getTempgrno());
        String tv_class = CommonValidation.setString(studentDataList.get(pos).getClass_());
        String tvgender = CommonValidation.setString(studentDataList.get(pos).getGender());
        String tvacdmyr = CommonValidation.setString(studentDataList.get(pos).getAcademicYear());
        String tvstud_pic = CommonValidation.setString(studentDataList.get(pos).getSPic());
        // Status is trimmed so that the "N/A" check and the statusNameList comparison below ignore
        // spaces around the value.
        String tvstatus = CommonValidation.setString(studentDataList.get(pos).getStatus().trim());
        String tvsource = CommonValidation.setString(studentDataList.get(pos).getSource());
        String tvcity = CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getResCity(),"");
        String tvstate = CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getResState(),"");
        String tvcountry = CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getResCountry(),"");
        String tvjoiningdate = CommonValidation.setString(studentDataList.get(pos).getJoiningdate());
        String tvfoodhabits = CommonValidation.setString(studentDataList.get(pos).getFoodHabits());

        String tvcounsellor = CommonValidation.setString(studentDataList.get(pos).getChannel());
        String tvfathername = CommonValidation.setString(studentDataList.get(pos).getFName());
        String tvfathermobile1 = CommonValidation.setString(studentDataList.get(pos).getFMobile());
        String tvfathermobile2 = CommonValidation.setString(studentDataList.get(pos).getFMobile2());
        String tvfatheremail = CommonValidation.setString(studentDataList.get(pos).getFEmail());
        String tvmothername = CommonValidation.setString(studentDataList.get(pos).getMName());
        String tvmothermobile1 = CommonValidation.setString(studentDataList.get(pos).getMMobile());
        String tvmothermobile2 = CommonValidation.setString(studentDataList.get(pos).getMMobile2());
        String tvmotheremail = CommonValidation.setString(studentDataList.get(pos).getMEmail());
        String tvgaurdianname = CommonValidation.setString(studentDataList.get(pos).getGName());
        String tvgaurdianmobile = CommonValidation.setString(studentDataList.get(pos).getGMobile());
        String tvgaurdianemail = CommonValidation.setString(studentDataList.get(pos).getGEmail());
        String tvassignto = CommonValidation.setString(studentDataList.get(pos).getAssignTo());
        String tvhostel = CommonValidation.setString(studentDataList.get(pos).getHostel());
        String tvuser = CommonValidation.setString(studentDataList.get(pos).getUser());

        String tv_added_date = CommonValidation.setString(studentDataList.get(pos).getAddedDate());

        String tvfatherdesignation = CommonValidation.setString(studentDataList.get(pos).getFDesignation());
        String tvmotherdesignation = CommonValidation.setString(studentDataList.get(pos).getMDesignation());
        String tvappointmentdate = CommonValidation.setString(studentDataList.get(pos).getAppointmentdate());
        String tvappointmenttime = CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getAppointmenttime(),"");
        String tv_current_school = CommonValidation.setString(studentDataList.get(pos).getCurrentSchool());
        String tv_previous_boards = CommonValidation.setString(studentDataList.get(pos).getPreviousboard());
        String tvmothertounge = studentDataList.get(pos).getMothertongue();

        String tvcounsellor_first_name = CommonValidation.setString(studentDataList.get(pos).getCounsellorFirstName());
        String tvcounsellor_last_name = CommonValidation.setString(studentDataList.get(pos).getCounsellorLastname());
        String tv_counsellor_pic = CommonValidation.setString(studentDataList.get(pos).getCounsellorPic());

        String tv_joiningtime = CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getJoiningtime(),"");

        String tvfollowupdate = CommonValidation.setString(studentDataList.get(pos).getFollowupdate());
        String tv_followuptime= CommonValidation.getNonNullStringCustom(studentDataList.get(pos).getFollowuptime(),"");

        holder.tv_name.setText(tvname);

        if (tvcountry.isEmpty())
            holder.tv_barcode.setText(tvcity+" , "+tvstate);
        else if (tvcountry.isEmpty() && tvstate.isEmpty())
            holder.tv_barcode.setText(tvcity);
        else
            holder.tv_barcode.setText(tvcity+" , "+tvstate+" , "+tvcountry);


        holder.tv_source.setText(tvsource);
        holder.tv_class.setText(tv_class);
        holder.tv_gender.setText(tvgender);
        // The view named tv_academic_year shows the channel value, while tv_year shows the
        // academic year.
        holder.tv_academic_year.setText(tvcounsellor);
        holder.tv_year.setText(tvacdmyr);

        holder.tv_std.setText(tv_class);
        holder.tv_submitted_by.setText("Submitted by : "+tvuser);
        holder.tv_added_date.setText(tv_added_date);


        // When no one is assigned, the counsellor text reads "N/A" and the counsellor picture is
        // hidden.
        if (tvassignto.equalsIgnoreCase("N/A"))
        {
            holder.tv_counsellor.setText("N/A");
            holder.ic_counsellor_epic.setVisibility(View.GONE);
        }
        else
        {
            holder.tv_counsellor.setText(tvcounsellor_first_name+" "+tvcounsellor_last_name);
        }




        // The change-status button appears only for rows whose status is not "Permanent", compared
        // ignoring case.
        if (studentDataList.get(pos).getStatus().equalsIgnoreCase("Permanent"))
        {
            holder.img_status.setVisibility(View.GONE);
        }
        else
        {
            holder.img_status.setVisibility(View.VISIBLE);
        }


        // Made visible first because holders are recycled, and an earlier bind may have hidden
        // this layout.
        holder.layout_previous_board.setVisibility(View.VISIBLE);
        // Four cases: both values "N/A" hides the line; only the school "N/A" shows the board;
        // only the board "N/A" shows the school; otherwise it shows "school (board)".
        if (tv_previous_boards.equalsIgnoreCase("N/A") && tv_current_school.equalsIgnoreCase("N/A"))
        {
            holder.layout_previous_board.setVisibility(View.GONE);
        }
        else if (tv_current_school.equalsIgnoreCase("N/A"))
        {
            holder.tv_previous_board.setText(tv_previous_boards);
        }
        else if (tv_previous_boards.equalsIgnoreCase("N/A"))
        {
            holder.tv_previous_board.setText(tv_current_school);
        }
        else
        {
            holder.tv_previous_board.setText(tv_current_school+" ("+tv_previous_boards+")");
        }






        // The appointment line appears only when a date is present. The date and time are joined
        // with a space and underlined to mark them as tappable; the listener further down adds the
        // date to the calendar.
        if (tvappointmentdate.equalsIgnoreCase("N/A"))
        {
            holder.layout_appointment_date.setVisibility(View.GONE);
        }
        else
        {
            holder.layout_appointment_date.setVisibility(View.VISIBLE);
            holder.tv_appointment_date.setText(tvappointmentdate+" "+tvappointmenttime);
            // OR-ing the underline flag keeps any paint flags already on the view.
            holder.tv_appointment_date.setPaintFlags(holder.tv_appointment_date.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }



        // A status of "N/A" is shown as "Open" with the in-progress background, padding and a
        // yellow vertical line.
        if (tvstatus.equalsIgnoreCase("N/A"))
        {
            holder.tv_status.setText("Open");
            holder.lin_in.setBackground(ContextCompat.getDrawable(context,R.drawable.rect_small_in_progress));
            holder.lin_in.setPadding(15,0,15,0);

            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#F1C40F"));
        }
        else
        {
            holder.tv_status.setText(tvstatus);
        }

        // "Yes" shows school, plus and hostel icons; "No" and every other value show the school
        // icon alone.
        if (tvhostel.equalsIgnoreCase("Yes")) {
            holder.imgSchool.setVisibility(View.VISIBLE);
            holder.tv_plus.setVisibility(View.VISIBLE);
            holder.imgHostel.setVisibility(View.VISIBLE);

        } else if (tvhostel.equalsIgnoreCase("No")) {
            holder.imgSchool.setVisibility(View.VISIBLE);
            holder.tv_plus.setVisibility(View.GONE);
            holder.imgHostel.setVisibility(View.GONE);

        } else {
            holder.imgSchool.setVisibility(View.VISIBLE);
            holder.tv_plus.setVisibility(View.GONE);
            holder.imgHostel.setVisibility(View.GONE);

        }

        // Five known food habits, compared ignoring case, each pick an icon; any other value falls
        // back to the veg icon.
        if (tvfoodhabits.equalsIgnoreCase("Veg")) {
            holder.imgFoodHabit.setImageResource(R.drawable.veg_icon);
        } else if (tvfoodhabits.equalsIgnoreCase("Non-veg")) {
            holder.imgFoodHabit.setImageResource(R.drawable.non_veg_icon);
        } else if (tvfoodhabits.equalsIgnoreCase("Eggetarian")) {
            holder.imgFoodHabit.setImageResource(R.drawable.eggetarian);
        } else if (tvfoodhabits.equalsIgnoreCase("Jain")) {
            holder.imgFoodHabit.setImageResource(R.drawable.jain);
        } else if (tvfoodhabits.equalsIgnoreCase("Half Jain")) {
            holder.imgFoodHabit.setImageResource(R.drawable.halfjain);
        } else {
            holder.imgFoodHabit.setImageResource(R.drawable.veg_icon);
        }




        // Only male, female and transgender set an icon and tint; any other value leaves whatever
        // the recycled view already showed.
        if (tvgender.equalsIgnoreCase("male")) {
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.mars));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.lineBlueDark));
        } else if (tvgender.equalsIgnoreCase("female")) {
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.femenine));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.colorPink));
        } else if (tvgender.equalsIgnoreCase("transgender")) {
            holder.imgGender.setImageDrawable(context.getResources().getDrawable(R.drawable.transgender));
            holder.imgGender.setColorFilter(context.getResources().getColor(R.color.purple));
        }



        // Looks up the status in statusNameList and paints the status button with the colour at
        // the same index. If more than one name matches, the last match wins. A colour string that
        // Color.parseColor rejects throws, the exception is caught and printed, and the background
        // is left as it was.
        for(int i = 0; i< statusNameList.size(); i++) {
            if (tvstatus.equalsIgnoreCase(statusNameList.get(i))) {
                String c = statusColorList.get(i);
                try {
                    int intColor = Color.parseColor(c);
                    holder.tv_status.setBackgroundColor(intColor);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (tvjoiningdate.equalsIgnoreCase("N/A"))
        {
            holder.layout_joining_date.setVisibility(View.GONE);
        }
        else
        {
            holder.layout_joining_date.setVisibility(View.VISIBLE);
            holder.tv_joining_date.setText(tvjoiningdate+" "+tv_joiningtime);
            holder.tv_joining_date.setPaintFlags(holder.tv_joining_date.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }


        if (tvfollowupdate.equalsIgnoreCase("N/A"))
        {
            holder.layout_follow_up_date.setVisibility(View.GONE);
        }
        else
        {
            holder.layout_follow_up_date.setVisibility(View.VISIBLE);
            holder.tv_follow_up_date.setText(tvfollowupdate+" "+tv_followuptime);
            holder.tv_follow_up_date.setPaintFlags(holder.tv_follow_up_date.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }




        // Opens the shared call dialog with parent, guardian and second-guardian numbers and
        // pictures. The local named barcode holds the student's last name, so f_name + " " +
        // barcode gives the father's name followed by that last name.
        holder.img_call.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String std = CommonValidation.setString(studentDataList.get(pos).getFirstname());
                String barcode = CommonValidation.setString(studentDataList.get(pos).getLastname());
                String f_name = CommonValidation.setString(studentDataList.get(pos).getFName());
                String m_name = CommonValidation.setString(studentDataList.get(pos).getMName());
                String f_pic = CommonValidation.setString(studentDataList.get(pos).getFPic());
                String m_pic = CommonValidation.setString(studentDataList.get(pos).getMPic());
                String g_pic = CommonValidation.setString(studentDataList.get(pos).getGPic());
                String sec_gpic = CommonValidation.setString(studentDataList.get(pos).getSecGPic());
                String gname = CommonValidation.setString(studentDataList.get(pos).getGName());
                String sg_name = CommonValidation.setString(studentDataList.get(pos).getSecGName());
                String gen = CommonValidation.setString(studentDataList.get(pos).getGMobile());
                String sgen = CommonValidation.setString(studentDataList.get(pos).getSecGMobile());


                // The "ae_call" argument is the only one that differs from the add-contact call
                // further down, which passes "ae_add_contact".
                CommonDialogs.showCommonStudentCallDialog(context,tvfathermobile1,tvfathermobile2,tvmothermobile1,tvmothermobile2,tvfatheremail,tvmotheremail,tvbarcode,"",std,barcode,f_name+" "+barcode,m_name+" "+barcode,tvstud_pic,"",tv_class,"ae_call",tvfatherdesignation,tvmotherdesignation,f_pic,m_pic,g_pic,sec_gpic,gname,sg_name,gen,sgen,"Admission Inquiry");

            }
        });

        // Opens NewStudentSendEmailActivity in "email" mode with only the barcode and status. When
        // offline it shows a toast instead.
        holder.img_email.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (CommonInternetChecker.isOnline(context)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, NewStudentSendEmailActivity.class);
                    bundle.putString("barcode", tvbarcode);
                    bundle.putString("status", tvstatus);
                    bundle.putString("mode", "email");
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }
            }
        });


        // Same activity as email, in "sms" mode. The extras carry name, class, parent names,
        // counsellor, academic year, school and branch. The admission number is always sent as an
        // empty string.
        holder.img_sms.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (CommonInternetChecker.isOnline(context)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, NewStudentSendEmailActivity.class);
                    bundle.putString("barcode", studentDataList.get(pos).getBarcode());
                    bundle.putString("mode", "sms");
                    bundle.putString("name", studentDataList.get(pos).getFirstname() + " " + studentDataList.get(pos).getLastname());
                    bundle.putString("email", studentDataList.get(pos).getEmail());
                    bundle.putString("class", studentDataList.get(pos).getClass_());
                    bundle.putString("adminssionno", "");
                    bundle.putString("status", tvstatus);
                    bundle.putString("lcno", studentDataList.get(pos).getLcno());
                    bundle.putString("previousboard", studentDataList.get(pos).getPreviousboard());
                    bundle.putString("designation", studentDataList.get(pos).getFDesignation());
                    bundle.putString("grno", studentDataList.get(pos).getTempgrno());
                    bundle.putString("f_name", studentDataList.get(pos).getFName());
                    bundle.putString("m_name", studentDataList.get(pos).getMName());
                    bundle.putString("g_name", studentDataList.get(pos).getGName());
                    bundle.putString("counsellor_first_name", studentDataList.get(pos).getCounsellorFirstName());
                    bundle.putString("counsellor_last_name", studentDataList.get(pos).getCounsellorLastname());
                    bundle.putString("datetime", studentDataList.get(pos).getDatetime());
                    bundle.putString("academic_year", studentDataList.get(pos).getAcademicYear());
                    bundle.putString("schoolname", studentDataList.get(pos).getCurrentSchool());
                    bundle.putString("branch", studentDataList.get(pos).getBranch());

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }


            }
        });


        // Same extras as the SMS case, in "whatsapp" mode, plus studentbarcode, birthdate and the
        // feature id under "fid".
        holder.img_whatsapp.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (CommonInternetChecker.isOnline(context)) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(context, NewStudentSendEmailActivity.class);
                    bundle.putString("barcode", studentDataList.get(pos).getBarcode());
                    bundle.putString("mode", "whatsapp");
                    bundle.putString("name", studentDataList.get(pos).getFirstname() + " " + studentDataList.get(pos).getLastname());
                    bundle.putString("email", studentDataList.get(pos).getEmail());
                    bundle.putString("class", studentDataList.get(pos).getClass_());
                    bundle.putString("adminssionno", "");
                    bundle.putString("status", tvstatus);
                    bundle.putString("lcno", studentDataList.get(pos).getLcno());
                    bundle.putString("previousboard", studentDataList.get(pos).getPreviousboard());
                    bundle.putString("designation", studentDataList.get(pos).getFDesignation());
                    bundle.putString("grno", studentDataList.get(pos).getTempgrno());
                    bundle.putString("f_name", studentDataList.get(pos).getFName());
                    bundle.putString("m_name", studentDataList.get(pos).getMName());
                    bundle.putString("g_name", studentDataList.get(pos).getGName());
                    bundle.putString("counsellor_first_name", studentDataList.get(pos).getCounsellorFirstName());
                    bundle.putString("counsellor_last_name", studentDataList.get(pos).getCounsellorLastname());
                    bundle.putString("datetime", studentDataList.get(pos).getDatetime());
                    bundle.putString("academic_year", studentDataList.get(pos).getAcademicYear());
                    bundle.putString("schoolname", studentDataList.get(pos).getCurrentSchool());
                    bundle.putString("branch", studentDataList.get(pos).getBranch());
                    bundle.putString("studentbarcode", studentDataList.get(pos).getBarcode());
                    bundle.putString("birthdate", studentDataList.get(pos).getBirthdate());
                    bundle.putString("fid", studentDataList.get(pos).getFeatureid());

                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }


            }
        });


        // Unlike the call button, this path checks the connection before opening the same dialog.
        holder.img_add_contact.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {


                    String std = CommonValidation.setString(studentDataList.get(pos).getFirstname());
                    String barcode = CommonValidation.setString(studentDataList.get(pos).getLastname());
                    String f_name = CommonValidation.setString(studentDataList.get(pos).getFName());
                    String m_name = CommonValidation.setString(studentDataList.get(pos).getMName());
                    String f_pic = CommonValidation.setString(studentDataList.get(pos).getFPic());
                    String m_pic = CommonValidation.setString(studentDataList.get(pos).getMPic());
                    String g_pic = CommonValidation.setString(studentDataList.get(pos).getGPic());
                    String sec_gpic = CommonValidation.setString(studentDataList.get(pos).getSecGPic());
                    String gname = CommonValidation.setString(studentDataList.get(pos).getGName());
                    String sg_name = CommonValidation.setString(studentDataList.get(pos).getSecGName());
                    String gen = CommonValidation.setString(studentDataList.get(pos).getGMobile());
                    String sgen = CommonValidation.setString(studentDataList.get(pos).getSecGMobile());

                    CommonDialogs.showCommonStudentCallDialog(context,tvfathermobile1,tvfathermobile2,tvmothermobile1,tvmothermobile2,tvfatheremail,tvmotheremail,tvbarcode,"",std,barcode,f_name+" "+barcode,m_name+" "+barcode,tvstud_pic,"",tv_class,"ae_add_contact",tvfatherdesignation,tvmotherdesignation,f_pic,m_pic,g_pic,sec_gpic,gname,sg_name,gen,sgen,"Admission Inquiry");
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }

            }
        });

        // Hands barcode, temporary GR number and current status to the shared change-status
        // dialog.
        holder.img_status.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (CommonInternetChecker.isOnline(context)) {
                    CommonDialogs.dialogChangeUserStatus(context, tvbarcode,tvtmpGrno,tvstatus);
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }

            }
        });

        // Prints an enquiry slip for this row through the holder's test TextView, which
        // PrintlayoutSecurity uses as a text buffer.
        holder.img_print.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                if (CommonInternetChecker.isOnline(context)) {
                    // Integer.parseInt("22") gives 22, which is widened to 22.0f and passed on as
                    // the printed text size.
                    float textSize = Integer.parseInt("22");

                    holder.test.setText("");
                    String studentName = CommonValidation.setString(studentDataList.get(pos).getFirstname())+" "+CommonValidation.setString(studentDataList.get(pos).getLastname());
                    // The slip shows the residential phone as the contact and the guardian email
                    // as the email.
                    String contactPhone = CommonValidation.setString(studentDataList.get(pos).getResPhone());
                    String joiningDate = CommonValidation.setString(studentDataList.get(pos).getJoiningdate());
                    String emailId = CommonValidation.setString(studentDataList.get(pos).getGEmail());

                    // A null bitmap is passed because PrintlayoutSecurity always loads the bundled
                    // logo itself.
                    PrintlayoutSecurity(null, holder.test, context, textSize, studentDataList.get(pos).getBarcode(),studentName,contactPhone,joiningDate,emailId);
                } else {
                    CommonToast.showToast(context, "No Internet Connection");
                }

            }
        });

        // containsDigit screens out values like "N/A" so that addToCalendar only parses strings
        // that contain at least one digit; anything else shows a toast.
        holder.tv_joining_date.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (containsDigit(tvjoiningdate)) {
                    addToCalendar("Joining Date", "Admission Enquiry", tvjoiningdate,context);
                } else {
                    Toast.makeText(context, "Inavalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.tv_follow_up_date.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (containsDigit(tvfollowupdate)) {
                    addToCalendar("Follow-up Date", "Admission Enquiry", tvfollowupdate,context);
                } else {
                    Toast.makeText(context, "Inavalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        holder.tv_appointment_date.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (containsDigit(tvappointmentdate)) {
                    addToCalendar("Appointment Date", "Admission Enquiry", tvappointmentdate,context);
                } else {
                    Toast.makeText(context, "Inavalid date", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The menu acts on the position captured at bind time, together with this holder and the
        // adapter's list.
        holder.ic_menu.setOnClickListener(v -> showPopup(v, pos,holder, studentDataList));


        holder.img_share.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Captures main_layout, the whole card content, for sharing under the given title.
                CommonDialogs.takeSS(context,holder.main_layout,"Admission Enquiry Details");
            }
        });




        // Loads the student picture at 60x60 and the counsellor picture at 30x30; tapping either
        // one opens it in a full-image dialog.
        CommonPicasso.showImageWithPicasso(context, holder.img_profile,tvstud_pic,60,60, CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context, holder.ic_counsellor_epic,tv_counsellor_pic,30,30, CommonPicasso.user);

        holder.img_profile.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,tvstud_pic);
            }
        });

        holder.ic_counsellor_epic.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context,tv_counsellor_pic);
            }
        });
    }

    /**
     * Scans characters until the first digit. For example "N/A" returns false and "a1" returns
     * true after two characters. A null or empty string returns false without scanning.
     */
    public final boolean containsDigit(String s) {
        boolean containsDigit = false;

        if (s != null && !s.isEmpty()) {
            for (char c : s.toCharArray()) {
                // The assignment inside the condition records the result for each character, so
                // the loop leaves with true on the first digit, or ends with false.
                if (containsDigit = Character.isDigit(c)) {
                    break;
                }
            }
        }

        return containsDigit;
    }

    /**
     * Builds and prints an enquiry slip: printer setup, a fixed byte sequence, the logo with the
     * school name, the barcode, then the text lines. The bitmap parameter is always replaced
     * before use.
     */
    private void PrintlayoutSecurity(Bitmap bitmap, TextView test, Context context , float size, String id, String studentName, String contactPhone, String joiningDate, String emailId) {

        // The printer is initialised before any bytes are sent so that the sendData call and the
        // prints below reach it.
        AidlUtil.getInstance().initPrinter();
        test.setText("");

        // A fixed hex string is turned into bytes by BytesUtil and sent through
        // CommonDialogs.sendData ahead of the slip content.
        String spec = "2a2a2a2a41646d697373696f6e20456e71756972792a2a2a2a2a";
        byte[] byte_data2 = BytesUtil.getBytesFromHexString(spec);
        CommonDialogs.sendData(byte_data2, appbase);


        // Reads the cached school details. Only the "schoolname" value is used afterwards, as the
        // caption passed to printBitmap.
        SchoolSQLiteHandler sqLiteHandler = new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetailsMap = sqLiteHandler.getSchoolDetails();
        String schoolLogoLink;
        String schoolName = null;
        for (String key : schoolDetailsMap.keySet()) {
            String value = schoolDetailsMap.get(key);
            if (key.equalsIgnoreCase("schoollogo")) {
                schoolLogoLink = value;

            } else {
                if (key.equalsIgnoreCase("schoolname")) {
                    schoolName = value;

                }
            }
        }
        // The bitmap is always the bundled logo, whatever the caller passed.
        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.milgrasplogo);

        String idcardbarcode;
        idcardbarcode = CommonPicasso.getFullImageUrlS3(context, id);

        if (bitmap.equals(null)) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.milgrasplogo);
        }





        // Each line gets a label prefix. Only the student name line is given a bold span.
        SpannableString ss2 = new SpannableString("Barcode: " + id);
        SpannableString ss3 = new SpannableString("Student Name: " + studentName);
        SpannableString ss4 = new SpannableString("Contact: " + contactPhone);
        SpannableString ss5 = new SpannableString("Joining Date: " + joiningDate);
        SpannableString ss6 = new SpannableString("Email ID: " +emailId);

        ss3.setSpan(new StyleSpan(Typeface.BOLD), 0, ss3.length(), 0);


        // The lines go into the TextView separated by newlines, with three trailing newlines to
        // feed paper past the last line.
        test.append("\n");
        test.append(ss2);
        test.append("\n");
        test.append(ss3);
        test.append("\n");
        test.append(ss4);
        test.append("\n");
        test.append(ss5);
        test.append("\n");
        test.append(ss6);
        test.append("\n\n\n");


        // Printing happens only when appbase reports an AIDL printer. Otherwise the TextView is
        // filled but nothing is printed.
        if (appbase.isAidl()) {
            AidlUtil.getInstance().printBitmap(bitmap, 0, schoolName);
            AidlUtil.getInstance().printBarCode(id, 8, 80, 1, 1);
            // toString drops the spans, so the bold name is visible only in the TextView, not on
            // paper.
            AidlUtil.getInstance().printText(test.getText().toString(), size, false, false, "OpenSans-Light.ttf");
        }
    }

    /**
     * Opens the calendar app's event editor for a day/month/year string. The event runs from 18:00
     * to 18:30 on that day, and the user still has to save it.
     */
    public void addToCalendar(String title, String desc, String dates,Context context){

        // The date must have at least three "/"-separated parts: day, month, year.
        String date_start[] =  dates.split("/");

        // Day part 5 becomes 4 here and is set back to 5 below with day+1. Month part 3 becomes 2,
        // because Calendar months count from 0. The year is used as given.
        int day=Integer.parseInt(date_start[0])-1;
        int month=(Integer.parseInt(date_start[1])-1);
        int year=Integer.parseInt(date_start[2]);

        // ACTION_EDIT with the event item MIME type asks the calendar app for a prefilled new
        // event.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("title", title);
        // The description is passed through CommonHTMLParser before being attached.
        intent.putExtra("description", CommonHTMLParser.getParsedHTML(desc));
        intent.putExtra("eventLocation", "MilGrasp Reminder");


        // Starts from the current time, so seconds and milliseconds carry over from now; only
        // date, hour and minute are overwritten.
        Calendar rightNow = Calendar.getInstance();

        rightNow.set(Calendar.DAY_OF_MONTH, (day+1));
        rightNow.set(Calendar.MONTH, month);
        rightNow.set(Calendar.YEAR, year);
        rightNow.set(Calendar.HOUR_OF_DAY, 18);
        rightNow.set(Calendar.MINUTE, 00);

        long dt = rightNow.getTime().getTime();
        intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, dt);


        // The same date is set again with minute 30, so the end time is exactly 30 minutes after
        // the begin time.
        rightNow.set(Calendar.DAY_OF_MONTH, (day+1));
        rightNow.set(Calendar.MONTH, month);
        rightNow.set(Calendar.YEAR, year);
        rightNow.set(Calendar.HOUR_OF_DAY, 18);
        rightNow.set(Calendar.MINUTE, 30);

        dt = rightNow.getTime().getTime();

        intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, dt);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        context.startActivity(intent);

    }



    /**
     * Changes margins only when the view's layout params are MarginLayoutParams, and does nothing
     * otherwise. requestLayout makes the new margins take effect.
     */
    private void setMargins (View v, int left, int top, int right, int bottom) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            v.requestLayout();
        }
    }


    /**
     * Builds the card's popup menu. User details are re-read first from SQLiteHandler, which
     * overwrites the session fields that loadSession filled from UserDataSQLite.
     */
    public void showPopup(View v, int pos, ViewHolder holder, List<NewStudentData> studentDataList) {

        HashMap<String, String> userDetails = new SQLiteHandler(context).getUserDetails();

        name = userDetails.get("name");
        branch = userDetails.get("branch");
        usertype = userDetails.get("usertype");
        academicyear = userDetails.get("academicyear");
        username = userDetails.get("username");

        PopupMenu popup = new PopupMenu(context, v);
        popup.getMenuInflater().inflate(R.menu.admission_enquiry_menu, popup.getMenu());


        // Every branch returns false after acting, and each action first checks for a connection.
        popup.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()) {
                case R.id.view:


                    // Stores the row id in studentId, then fetches the full record;
                    // admissionEnquiryDetails opens the detail screen when the reply arrives.
                    if (CommonInternetChecker.isOnline(context)) {
                        studentId = studentDataList.get(pos).getId();
                        admissionEnquiryDetails(studentId);
                    } else {
                        CommonToast.showToast(context, "No Internet Connection");
                    }
                    return false;
                case R.id.delete:



                    if (CommonInternetChecker.isOnline(context)) {

                        // Delete requires permissiondelete to equal "1".
                        if(permissiondelete.equalsIgnoreCase("1"))
                        {
                            studentId = studentDataList.get(pos).getId();
                            final String selectedId = studentId;

                            String first_name = CommonValidation.setString(studentDataList.get(pos).getFirstname());
                            String last_name = CommonValidation.setString(studentDataList.get(pos).getLastname());

                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setMessage("Are you sure, You want to delete "+first_name+" "+last_name);
                            builder.setPositiveButton("Delete", (dialog, arg1) -> {
                                // The id is copied to a local when the dialog is built, so the
                                // lambda uses that row's id when Delete is tapped.
                                deleteStudent(pos, selectedId);
                            });
                            builder.setNegativeButton("No", (dialog, which) -> dialog.dismiss());
                            AlertDialog alertDialog = builder.create();
                            alertDialog.show();

                        }
                        else
                        {
                            CommonToast.showToast(context, "You Don't Have Permission To Delete");
                        }
                    } else {
                        CommonToast.showToast(context, "No Internet Connection");
                    }

                    return false;
                case R.id.quick_edit:



                    // Passes the whole row to EditAdmissionEnquiryActivity as a Serializable under
                    // "objc", plus its list position. Allowed only when permissionedit equals "1".
                    if (CommonInternetChecker.isOnline(context)) {

                        if(permissionedit.equalsIgnoreCase("1"))
                        {

                            Intent intent = new Intent(context, EditAdmissionEnquiryActivity.class);

                            newStudentData = studentDataList.get(pos);

                            Bundle bundle = new Bundle();
                            // putSerializable accepts NewStudentData, so the row type implements
                            // Serializable and is written into the Bundle.
                            bundle.putSerializable("objc", newStudentData);

                            intent.putExtra("position", pos);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                        else
                        {
                            CommonToast.showToast(context, "You Don't Have Permission To Edit");

                        }
                    } else {
                        CommonToast.showToast(context, "No Internet Connection");
                    }

                    return false;
                // The edit item does nothing here; it is also disabled before the menu is shown.
                case R.id.edit:


                    return false;
                // Opens the same status-log dialog as tapping the card, using the row picked by
                // the bound position.
                case R.id.status_log:
                    if (CommonInternetChecker.isOnline(context)) {

                        showStatusLogDialog(studentDataList.get(pos).getBarcode(),studentDataList.get(pos).getFirstname(),studentDataList.get(pos).getLastname(),
                                studentDataList.get(pos).getSource(),studentDataList.get(pos).getClass_(),studentDataList.get(pos).getAcademicYear(),
                                studentDataList.get(pos).getSPic()
                        );

                    } else {
                        CommonToast.showToast(context, "No Internet Connection");
                    }
                    return false;
                // Opens NewStudentMakePermanentActivity with the same "objc" and "position" extras
                // as quick edit. Only the online check gates this item.
                case R.id.make_permanent:


                    if (CommonInternetChecker.isOnline(context)) {

                        Intent intent = new Intent(context, NewStudentMakePermanentActivity.class);

                        newStudentData = studentDataList.get(pos);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("objc", newStudentData);

                        intent.putExtra("position", pos);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                    } else {
                        CommonToast.showToast(context, "No Internet Connection");
                    }

                    return false;
                default:
                    return false;
            }
        });


        // Rows that are already Permanent get the make-permanent item disabled.
        if (studentDataList.get(pos).getStatus().equalsIgnoreCase("Permanent"))
        {
            popup.getMenu().findItem(R.id.make_permanent).setEnabled(false);
            }

        // The edit item is disabled for every row.
        popup.getMenu().findItem(R.id.edit).setEnabled(false);

        popup.show();
    }

    /**
     * Shows a dialog with the student's header and a list of status changes, filled by
     * getStatusLogs.
     */
    public void showStatusLogDialog(String barcode, String firstname, String lastname, String source, String _class,
                                    String academicyear, String pic) {


        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_new_student_status_logs,null);

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);
        alertDialogBuilder.setPositiveButton("  OK  ", (dialog, which) -> dialog.dismiss());


        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        TextView tv_source = dialogView.findViewById(R.id.tv_source);
        TextView tv_class = dialogView.findViewById(R.id.tv_class);
        TextView tv_academic_year = dialogView.findViewById(R.id.tv_academic_year);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view_status_log);

        CircleImageView ic_profilepic= dialogView.findViewById(R.id.ic_profilepic);

        // Loads the profile picture into the dialog at 60x60.
        CommonPicasso.showImageWithPicasso(context, ic_profilepic,pic,60,60, CommonPicasso.user);


        // The request is queued before logAdapter is created. Volley delivers the reply on the
        // main thread after this method returns, by which time logAdapter points at the new
        // adapter.
        if (CommonInternetChecker.isOnline(context)) {
            getStatusLogs(barcode);
        }

        recyclerView.setHasFixedSize(true);
        // The adapter wraps the shared studentStatusLogModelList, so rows that getStatusLogs adds
        // show up after its notifyDataSetChanged calls.
        logAdapter = new NewStudentStatusLogAdapter(context, studentStatusLogModelList);

        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(logAdapter);





        tv_name.setText(firstname+" "+lastname);
        tv_source.setText("Source : "+source);
        tv_class.setText("Class : "+_class);
        tv_academic_year.setText("Academic year : "+academicyear);

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("Status Logs");
        alertDialog.show();


    }


    /**
     * Shows a form that collects division, LC number, GR number and roll number, then calls
     * makePermanent. The LC and GR fields start with the values passed in.
     */
    public void showMakePermanentDialog(String barcode, String firstname, String lastname, String source, String _class,
                                        String academicyear, String pic, String tmpgrno, String lcno) {


        LayoutInflater inflater = LayoutInflater.from(context);
        final View dialogView = inflater.inflate(R.layout.dialog_new_student_make_permanent,null);

        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(dialogView);



        TextView tv_name = dialogView.findViewById(R.id.tv_name);
        TextView tv_source = dialogView.findViewById(R.id.tv_source);
        TextView tv_class = dialogView.findViewById(R.id.tv_class);
        TextView tv_academic_year = dialogView.findViewById(R.id.tv_academic_year);

        RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_view_status_log);
        CircleImageView ic_profilepic= dialogView.findViewById(R.id.ic_profilepic);

        // Kept in a field so that getMakePermanentDivision, if called, can set its adapter on this
        // spinner.
        spinner_division= dialogView.findViewById(R.id.spinner_class);
        EditText edit_lc_no = dialogView.findViewById(R.id.edit_lc_no);
        EditText edit_gr_no = dialogView.findViewById(R.id.edit_gr_no);
        EditText edit_roll_no = dialogView.findViewById(R.id.edit_roll_no);



        commonSpinner = new CommonSpinner(context);
        // CommonSpinner fills the division spinner for the session's branch, academic year and
        // user type, given "edit" and the student's class.
        commonSpinner.getDivision(branch,academicyear,usertype,spinner_division,"edit",_class,false);

        CommonPicasso.showImageWithPicasso(context, ic_profilepic,pic,60,60, CommonPicasso.user);

        tv_name.setText(firstname+" "+lastname);
        tv_source.setText("Source : "+source);
        tv_class.setText("Class : "+_class);
        tv_academic_year.setText("Academic year : "+academicyear);

        edit_lc_no.setText(lcno);
        edit_gr_no.setText(tmpgrno);





        spinner_division.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The "Select Division" placeholder becomes an empty string while browsing. The
                // positive button still reads the spinner again itself.
                selectedDivision = spinner_division.getSelectedItem().toString();

                if (selectedDivision.equalsIgnoreCase("Select Division")) {
                    selectedDivision = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });





        // The checks run in order (division, LC number, GR number, roll number). The first one
        // that fails shows its toast, and makePermanent is called only when all of them pass.
        alertDialogBuilder.setPositiveButton("Make Permanent", (dialog, which) -> {

            String ed_lc_no = edit_lc_no.getText().toString();
            String ed_gr_no = edit_gr_no.getText().toString();
            String ed_roll_no = edit_roll_no.getText().toString();

            // Read directly from the spinner, so the check below compares against the raw
            // placeholder text.
            selectedDivision = spinner_division.getSelectedItem().toString();




            if (selectedDivision.equalsIgnoreCase("Select Division")) {
                Toast.makeText(context, "Please Select Division", Toast.LENGTH_SHORT).show();

            }
            else if (ed_lc_no.isEmpty() ) {
                Toast.makeText(context, "Please enter lc no", Toast.LENGTH_SHORT).show();

            }
            else if (ed_gr_no.isEmpty() ) {
                Toast.makeText(context, "Please enter Gr no", Toast.LENGTH_SHORT).show();

            }
            else if (ed_roll_no.isEmpty() ) {
                Toast.makeText(context, "Please enter Roll no", Toast.LENGTH_SHORT).show();

            }
            else {

                // The full name is passed only for the success toast. The original temporary GR
                // number and barcode identify the record, and the new values come from the form.
                makePermanent(firstname+" "+lastname,tmpgrno,barcode,ed_lc_no,ed_gr_no,ed_roll_no,selectedDivision);
                dialog.dismiss();

            }

        });
        alertDialogBuilder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());


        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("Make Permanent");
        alertDialog.show();


    }


    private void deleteEnquiry(String student_id) {

        String url = AppConfig.rest_api_delete_query_final + "NewStudent/" ;
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        NewStudentApiInterface apiService = retrofit.create(NewStudentApiInterface.class);
        Call<NewStudentDetailJSONResponse> call = apiService.getNewStudentDetails(branch, academicyear, AppConfig.requestfrom,username,usertype);

        call.enqueue(new Callback<NewStudentDetailJSONResponse>() {


            @Override
            public void onResponse(Call<NewStudentDetailJSONResponse> call, retrofit2.Response<NewStudentDetailJSONResponse> response) {

                if (response.isSuccessful() && !response.body().getError() ){


                        data = response.body().getStudentDetails();
                        firstname = data.getFirstname();

                        Log.d("first_name",firstname);




                }
            }


            @Override
            public void onFailure(Call<NewStudentDetailJSONResponse> call, Throwable t) {
                Log.d("Error",String.valueOf(t.getMessage()));
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }



    /**
     * Posts the barcode to the get_ai_logs endpoint and fills studentStatusLogModelList with one
     * entry per result item.
     */
    public void getStatusLogs(String barcode) {


        // Cleared before the request so that logs from a previously viewed student don't mix with
        // this one's.
        studentStatusLogModelList.clear();



String url= CommonSubdomain.getSubdomain(context) + AppConfig.new_student_api + "get_ai_logs";

        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject=new JSONObject(response);
                    // getString turns a JSON boolean into text, so both false and "false" take the
                    // success branch.
                    String error=jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray=jsonObject.getJSONArray("result");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object= jsonArray.getJSONObject(i);

                            // Each item must have every key read here; one missing key throws
                            // JSONException and stops the loop, keeping only the entries added so
                            // far.
                            status_log_firstname = object.getString("firstname");
                            status_log_lastname = object.getString("lastname");
                            status_log_class = object.getString("class");
                            status_log_academic_year = object.getString("academic_year");
                            status_log_source = object.getString("source");
                            status_log_change_status_note = object.getString("change_status_note");
                            status_log_status = object.getString("status");
                            status_log_datetime = object.getString("datetime");
                            String username_from_barcode = object.getString("username");
                            // The "purpuse" value is passed in the fourth position of the model
                            // constructor, and "username" in the fifth.
                            String user_pic_from_barcode = object.getString("purpuse");



                            NewStudentStatusLogModel studentStatusLogModel=new NewStudentStatusLogModel(status_log_change_status_note,status_log_datetime,status_log_status,user_pic_from_barcode,username_from_barcode);
                            studentStatusLogModelList.add(studentStatusLogModel);
                            // The adapter is notified after each added entry, not once at the end.
                            logAdapter.notifyDataSetChanged();

                        }
                    }
                    else
                    {
                        // Any error value other than "false" shows "No data found" and leaves the
                        // list empty.
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                // The session is re-read when Volley builds the body, so the request uses the
                // current user and also updates the adapter's fields.
                userDataSQLite = new UserDataSQLite(context);

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                HashMap<String,String> hashMap=new HashMap<String, String>();
                hashMap.put("requestfrom", AppConfig.requestfrom);
                hashMap.put("username", username);
                hashMap.put("branch", branch);
                hashMap.put("academicyear", academicyear);
                hashMap.put("usertype",  usertype);
                hashMap.put("barcode",  barcode);
                return hashMap;
            }
        };
        // 5*60*1000 = 300000 ms timeout, up to 5 retries, and a backoff multiplier of 1.0, so each
        // attempt keeps the same 300000 ms timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 5, 1.0f));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);


    }


    /**
     * Rebuilds divisionList with the placeholder first, then one "class" value per result item,
     * and sets it on spinner_division. spinner_division must already have been set by
     * showMakePermanentDialog.
     */
    public void getMakePermanentDivision() {


        divisionList.clear();
        // The placeholder sits at index 0 so that the "Select Division" checks in
        // showMakePermanentDialog recognise an unchosen spinner.
        divisionList.add("Select Division");


String url= CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_common + "getdivisions";

        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject=new JSONObject(response);
                    String error=jsonObject.getString("error");


                    if (error.equalsIgnoreCase("false")) {
                        JSONArray jsonArray=jsonObject.getJSONArray("result");
                        for(int i=0;i<jsonArray.length();i++)
                        {
                            JSONObject object= jsonArray.getJSONObject(i);

                            String class_from_barcode = object.getString("class");



                            divisionList.add(class_from_barcode);

                        }

                        // A fresh ArrayAdapter is built on each successful reply, replacing
                        // whatever adapter the spinner had.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(context,
                                android.R.layout.simple_spinner_item, divisionList);
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner_division.setAdapter(adapter);
                    }
                    else
                    {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                userDataSQLite = new UserDataSQLite(context);

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                HashMap<String,String> hashMap=new HashMap<String, String>();
                hashMap.put("requestfrom", AppConfig.requestfrom);
                hashMap.put("username", username);
                hashMap.put("branch", branch);
                hashMap.put("academicyear", academicyear);
                hashMap.put("usertype",  usertype);
                return hashMap;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 5, 1.0f));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);


    }

    /**
     * Posts the new LC, GR and roll numbers and the chosen division for the record found by
     * barcode and temporary GR number. On success it shows a toast and starts NewStudentsActivity.
     */
    public void makePermanent(String studentname, String tmpgrno, String barcode, String ed_lc_no, String ed_gr_no, String ed_roll_no,String selectedDivision) {


        studentStatusLogModelList.clear();

String url= CommonSubdomain.getSubdomain(context) + AppConfig.new_student_api + "makeper";

        StringRequest request=new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject jsonObject=new JSONObject(response);
                    String error=jsonObject.getString("error");


                    // Only an error value of "false" counts as success; anything else shows "No
                    // data found".
                    if (error.equalsIgnoreCase("false")) {

                        Toast.makeText(context, studentname+" is permanent", Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(context, NewStudentsActivity.class);
                        context.startActivity(intent);

                    }
                    else
                    {
                        Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                userDataSQLite = new UserDataSQLite(context);

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                HashMap<String,String> hashMap=new HashMap<String, String>();

                hashMap.put("requestfrom", AppConfig.requestfrom);
                hashMap.put("username", username);
                hashMap.put("branch", branch);
                hashMap.put("academicyear", academicyear);
                hashMap.put("usertype",  usertype);
                hashMap.put("tempgrno",  tmpgrno);
                hashMap.put("barcode",  barcode);
                hashMap.put("lcno",  ed_lc_no);
                hashMap.put("newgrno",  ed_gr_no);
                hashMap.put("new_rollno",  ed_roll_no);
                // "splusr" is always sent as "0".
                hashMap.put("splusr",  "0");
                hashMap.put("class",  selectedDivision);



                return hashMap;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 5, 1.0f));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);


    }


    /**
     * Fetches one full student record by id, copies every field into the adapter's string fields,
     * and starts MoreInfoStepperView with them as extras.
     */
    public void admissionEnquiryDetails(final String stuId) {


String url= CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_web + "StudentView/" + stuId;
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObj = new JSONObject(response);

                            String error = jsonObj.getString("error");
                            if (error.equalsIgnoreCase("false")) {
                                JSONObject student = jsonObj.getJSONObject("student_details");
                                JSONArray users = student.getJSONArray("studentdata");
                                // Only the first element of studentdata is read. An empty array
                                // makes getJSONObject throw, the exception is caught, and no
                                // screen opens.
                                for (int i = 0; i < 1; i++) {

                                    JSONObject c = users.getJSONObject(i);

                                    // getString throws when a key is absent, so one missing field
                                    // skips the rest of the copy and the screen start.
                                    studentId = CommonValidation.setString(c.getString("id"));
                                    firstname = CommonValidation.setString(c.getString("firstname"));
                                    lastname = CommonValidation.setString(c.getString("lastname"));

                                    fathername = CommonValidation.setString(c.getString("fathername"));
                                    stuGender = CommonValidation.setString(c.getString("gender"));
                                    birthdate = CommonValidation.setString(c.getString("birthdate"));

                                    hostel = CommonValidation.setString(c.getString("hostel"));
                                    bus = CommonValidation.setString(c.getString("bus"));
                                    pantry = CommonValidation.setString(c.getString("pantry"));
                                    mothertongue = CommonValidation.setString(c.getString("mothertongue"));
                                    notes = CommonValidation.setString(c.getString("notes"));
                                    shiftname = CommonValidation.setString(c.getString("shiftname"));

                                    _class = CommonValidation.setString(c.getString("class"));
                                    source = CommonValidation.setString(c.getString("source"));
                                    status = CommonValidation.setString(c.getString("status"));
                                    adminssionno = CommonValidation.setString(c.getString("adminssionno"));

                                    previousboard = CommonValidation.setString(c.getString("previousboard"));
                                    preclass = CommonValidation.setString(c.getString("preclass"));
                                    totalmarks = CommonValidation.setString(c.getString("totalmarks"));
                                    totalgained = CommonValidation.setString(c.getString("totalgained"));
                                    percentage = CommonValidation.setString(c.getString("percentage"));
                                    educationnotes = CommonValidation.setString(c.getString("educationnotes"));
                                    mobile1 = CommonValidation.setString(c.getString("mobile1"));
                                    whatsapp = CommonValidation.setString(c.getString("whatsapp"));
                                    enrollmentno = CommonValidation.setString(c.getString("enrollmentno"));
                                    aadhaarno = CommonValidation.setString(c.getString("aadhaarno"));
                                    aadhaarseeding = CommonValidation.setString(c.getString("aadhaarseeding"));
                                    res_add = CommonValidation.setString(c.getString("res_add"));
                                    res_pin = CommonValidation.setString(c.getString("res_pin"));
                                    res_state = CommonValidation.setString(c.getString("res_state"));
                                    res_city = CommonValidation.setString(c.getString("res_city"));
                                    res_phone = CommonValidation.setString(c.getString("res_phone"));
                                    res_country = CommonValidation.setString(c.getString("res_country"));



                                    per_add = CommonValidation.setString(c.getString("per_add"));
                                    per_pin = CommonValidation.setString(c.getString("per_pin"));
                                    per_state = CommonValidation.setString(c.getString("per_state"));
                                    per_city = CommonValidation.setString(c.getString("per_city"));
                                    phone = CommonValidation.setString(c.getString("phone"));
                                    email = CommonValidation.setString(c.getString("email"));
                                    contactnotes = CommonValidation.setString(c.getString("contactnotes"));

                                    joiningdate = CommonValidation.setString(c.getString("joiningdate"));
                                    f_name = CommonValidation.setString(c.getString("f_name"));
                                    f_mobile = CommonValidation.setString(c.getString("f_mobile"));
                                    f_mobile2 = CommonValidation.setString(c.getString("f_mobile2"));
                                    f_birthdate = CommonValidation.setString(c.getString("f_birthdate"));
                                    f_qualification = CommonValidation.setString(c.getString("f_qualification"));
                                    f_oraganization = CommonValidation.setString(c.getString("f_oraganization"));
                                    f_designation = CommonValidation.setString(c.getString("f_designation"));
                                    f_occupation = CommonValidation.setString(c.getString("f_occupation"));
                                    f_occupationadd = CommonValidation.setString(c.getString("f_occupationadd"));
                                    f_annualincome = CommonValidation.setString(c.getString("f_annualincome"));
                                    f_email = CommonValidation.setString(c.getString("f_email"));
                                    m_name = CommonValidation.setString(c.getString("m_name"));
                                    m_mobile = CommonValidation.setString(c.getString("m_mobile"));
                                    m_mobile2 = CommonValidation.setString(c.getString("m_mobile2"));
                                    m_birthdate = CommonValidation.setString(c.getString("m_birthdate"));
                                    m_qualification = CommonValidation.setString(c.getString("m_qualification"));
                                    m_oraganization = CommonValidation.setString(c.getString("m_oraganization"));
                                    m_designation = CommonValidation.setString(c.getString("m_designation"));
                                    m_occupation = CommonValidation.setString(c.getString("m_occupation"));
                                    m_occupationadd = CommonValidation.setString(c.getString("m_occupationadd"));
                                    m_annualincome = CommonValidation.setString(c.getString("m_annualincome"));
                                    m_email = CommonValidation.setString(c.getString("m_email"));
                                    food_habits = CommonValidation.setString(c.getString("food_habits"));
                                    heightft = CommonValidation.setString(c.getString("heightft"));
                                    weightft = CommonValidation.setString(c.getString("weightft"));
                                    birthplace = CommonValidation.setString(c.getString("birthplace"));
                                    admissiondate = CommonValidation.setString(c.getString("admissiondate"));
                                    admissionstd = CommonValidation.setString(c.getString("admissionstd"));
                                    workingdays = CommonValidation.setString(c.getString("workingdays"));

                                    presentdays = CommonValidation.setString(c.getString("presentdays"));
                                    category = CommonValidation.setString(c.getString("category"));
                                    caste = CommonValidation.setString(c.getString("caste"));
                                    subcaste = CommonValidation.setString(c.getString("subcaste"));
                                    religion = CommonValidation.setString(c.getString("religion"));
                                    leftdate = CommonValidation.setString(c.getString("leftdate"));
                                    leftstd = CommonValidation.setString(c.getString("leftstd"));
                                    lcdate = CommonValidation.setString(c.getString("lcdate"));
                                    lcno = CommonValidation.setString(c.getString("lcno"));

                                    inactivereason = CommonValidation.setString(c.getString("inactivereason"));
                                    leftreason = CommonValidation.setString(c.getString("leftreason"));
                                    bankname = CommonValidation.setString(c.getString("bankname"));
                                    accountno = CommonValidation.setString(c.getString("accountno"));
                                    ifsccode = CommonValidation.setString(c.getString("ifsccode"));
                                    othernotes = CommonValidation.setString(c.getString("othernotes"));

                                    passportpiclink = CommonValidation.setString(c.getString("passportpiclink"));
                                    birthcertlink = CommonValidation.setString(c.getString("birthcertlink"));
                                    aadharcardlink = CommonValidation.setString(c.getString("aadharcardlink"));

                                    lclink = CommonValidation.setString(c.getString("lclink"));
                                    reportcardlink = CommonValidation.setString(c.getString("reportcardlink"));
                                    childrensreportlink = CommonValidation.setString(c.getString("childrensreportlink"));
                                    docnotes = CommonValidation.setString(c.getString("docnotes"));

                                    s_pic = CommonValidation.setString(c.getString("s_pic"));
                                    s_sign = CommonValidation.setString(c.getString("s_sign"));
                                    s_thumb = CommonValidation.setString(c.getString("s_thumb"));




                                    f_pic = CommonValidation.setString(c.getString("f_pic"));
                                    f_sign = CommonValidation.setString(c.getString("f_sign"));


                                    m_pic = CommonValidation.setString(c.getString("m_pic"));
                                    m_sign = CommonValidation.setString(c.getString("m_sign"));


                                    barcode = CommonValidation.setString(c.getString("barcode"));

                                    user = CommonValidation.setString(c.getString("user"));

                                    tempgrno = CommonValidation.setString(c.getString("tempgrno"));
                                    f_officeno = CommonValidation.setString(c.getString("f_officeno"));
                                    m_officeno = CommonValidation.setString(c.getString("m_officeno"));

                                    g_name = CommonValidation.setString(c.getString("g_name"));
                                    g_mobile = CommonValidation.setString(c.getString("g_mobile"));
                                    g_mobile2 = CommonValidation.setString(c.getString("g_mobile2"));
                                    g_email = CommonValidation.setString(c.getString("g_email"));
                                    g_birthdate = CommonValidation.setString(c.getString("g_birthdate"));
                                    g_qualification = CommonValidation.setString(c.getString("g_qualification"));
                                    g_oraganization = CommonValidation.setString(c.getString("g_oraganization"));
                                    g_officeno = CommonValidation.setString(c.getString("g_officeno"));
                                    g_designation = CommonValidation.setString(c.getString("g_designation"));
                                    g_occupation = CommonValidation.setString(c.getString("g_occupation"));
                                    g_occupationadd = CommonValidation.setString(c.getString("g_occupationadd"));
                                    g_annualincome = CommonValidation.setString(c.getString("g_annualincome"));
                                    g_pic = CommonValidation.setString(c.getString("g_pic"));
                                    g_sign = CommonValidation.setString(c.getString("g_sign"));



                                    sec_g_name = CommonValidation.setString(c.getString("sec_g_name"));
                                    sec_g_mobile = CommonValidation.setString(c.getString("sec_g_mobile"));
                                    sec_g_mobile2 = CommonValidation.setString(c.getString("sec_g_mobile2"));
                                    sec_g_email = CommonValidation.setString(c.getString("sec_g_email"));
                                    sec_g_birthdate = CommonValidation.setString(c.getString("sec_g_birthdate"));
                                    sec_g_qualification = CommonValidation.setString(c.getString("sec_g_qualification"));

                                    sec_g_oraganization = CommonValidation.setString(c.getString("sec_g_oraganization"));
                                    sec_g_officeno = CommonValidation.setString(c.getString("sec_g_officeno"));
                                    sec_g_designation = CommonValidation.setString(c.getString("sec_g_designation"));
                                    sec_g_occupation = CommonValidation.setString(c.getString("sec_g_occupation"));
                                    sec_g_occupationadd = CommonValidation.setString(c.getString("sec_g_occupationadd"));
                                    sec_g_annualincome = CommonValidation.setString(c.getString("sec_g_annualincome"));
                                    sec_g_pic = CommonValidation.setString(c.getString("sec_g_pic"));
                                    sec_g_sign = CommonValidation.setString(c.getString("sec_g_sign"));

                                    bloodgroup = CommonValidation.setString(c.getString("bloodgroup"));
                                    allergies = CommonValidation.setString(c.getString("allergies"));
                                    allergiesdetails = CommonValidation.setString(c.getString("allergiesdetails"));
                                    familydrname = CommonValidation.setString(c.getString("familydrname"));
                                    familydrno = CommonValidation.setString(c.getString("familydrno"));
                                    lefteyepower = CommonValidation.setString(c.getString("lefteyepower"));
                                    righteyepower = CommonValidation.setString(c.getString("righteyepower"));

                                    fees_category = CommonValidation.setString(c.getString("fees_category"));
                                    g_address = CommonValidation.setString(c.getString("g_address"));
                                    g_annualincome_add = CommonValidation.setString(c.getString("g_annualincome_add"));
                                    featureid = CommonValidation.setString(c.getString("featureid"));
                                    middlename = CommonValidation.setString(c.getString("middlename"));
                                    f_salary = CommonValidation.setString(c.getString("f_salary"));
                                    m_salary = CommonValidation.setString(c.getString("m_salary"));
                                    fdate = CommonValidation.setString(c.getString("fdate"));

                                    current_school = CommonValidation.setString(c.getString("current_school"));
                                    tags = CommonValidation.setString(c.getString("tags"));
                                    follower = CommonValidation.setString(c.getString("follower"));
                                    // res_country is read a second time here, with the same key
                                    // and the same result.
                                    res_country = CommonValidation.setString(c.getString("res_country"));
                                    per_country = CommonValidation.setString(c.getString("per_country"));
                                    f_marital_status = CommonValidation.setString(c.getString("f_marital_status"));
                                    m_marital_status = CommonValidation.setString(c.getString("m_marital_status"));
                                    g_marital_status = CommonValidation.setString(c.getString("g_marital_status"));
                                    sec_g_marital_status = CommonValidation.setString(c.getString("sec_g_marital_status"));
                                    assign_to = CommonValidation.setString(c.getString("assign_to"));
                                    channel = CommonValidation.setString(c.getString("channel"));

                                }


                                // The screen starts only after the whole record has been copied,
                                // so every extra below holds values from this reply.
                                Toast.makeText(context,firstname, Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(context, MoreInfoStepperView.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("student_id",studentId);
                                bundle.putString("first_name",firstname);
                                // The "middle_name" extra carries fathername, "admissionstd"
                                // carries the class and "admission_type" carries the hostel value.
                                bundle.putString("middle_name",fathername);
                                bundle.putString("last_name",lastname);
                                bundle.putString("gender",stuGender);
                                bundle.putString("birthdate",birthdate);
                                bundle.putString("admissiondate",admissiondate);
                                bundle.putString("joiningdate",joiningdate);
                                bundle.putString("admissionstd",_class);
                                bundle.putString("notes",notes);
                                bundle.putString("s_pic",s_pic);
                                bundle.putString("s_sign",s_sign);
                                bundle.putString("s_thumb",s_thumb);
                                bundle.putString("admission_type",hostel);
                                bundle.putString("counsellor",assign_to);
                                bundle.putString("followers",follower);
                                bundle.putString("enquiry_channel",channel);
                                bundle.putString("status",status);
                                bundle.putString("previousboard",previousboard);
                                bundle.putString("preclass",preclass);
                                bundle.putString("totalmarks",totalmarks);
                                bundle.putString("totalgained",totalgained);
                                bundle.putString("percentage",percentage);
                                bundle.putString("workingdays",workingdays);
                                bundle.putString("presentdays",presentdays);
                                bundle.putString("current_school",current_school);
                                bundle.putString("source",source);
                                bundle.putString("mobile1",mobile1);
                                bundle.putString("email",email);
                                bundle.putString("enrollmentno",enrollmentno);
                                bundle.putString("aadhaarno",aadhaarno);
                                bundle.putString("aadhaarseeding",aadhaarseeding);
                                bundle.putString("res_add",res_add);
                                bundle.putString("res_pin",res_pin);
                                bundle.putString("res_state",res_state);
                                bundle.putString("res_city",res_city);
                                bundle.putString("per_add",per_add);
                                bundle.putString("per_pin",per_pin);
                                bundle.putString("per_state",per_state);
                                bundle.putString("per_city",per_city);
                                bundle.putString("phone",phone);
                                bundle.putString("res_country",res_country);
                                bundle.putString("per_country",per_country);
                                bundle.putString("fathername",fathername);
                                bundle.putString("f_mobile",f_mobile);
                                bundle.putString("f_mobile2",f_mobile2);
                                bundle.putString("f_email",f_email);
                                bundle.putString("f_birthdate",f_birthdate);
                                bundle.putString("f_qualification",f_qualification);
                                bundle.putString("f_oraganization",f_oraganization);
                                bundle.putString("f_officeno",f_officeno);
                                bundle.putString("f_designation",f_designation);
                                bundle.putString("f_occupation",f_occupation);
                                bundle.putString("f_occupationadd",f_occupationadd);
                                bundle.putString("f_annualincome",f_annualincome);
                                bundle.putString("f_pic",f_pic);
                                bundle.putString("f_sign",f_sign);
                                bundle.putString("f_marital_status",f_marital_status);
                                bundle.putString("m_name",m_name);
                                bundle.putString("m_mobile",m_mobile);
                                bundle.putString("m_mobile2",m_mobile2);
                                bundle.putString("m_email",m_email);
                                bundle.putString("m_birthdate",m_birthdate);
                                bundle.putString("m_qualification",m_qualification);
                                bundle.putString("m_oraganization",m_oraganization);
                                bundle.putString("m_officeno",m_officeno);
                                bundle.putString("m_designation",m_designation);
                                bundle.putString("m_occupation",m_occupation);
                                bundle.putString("m_occupationadd",m_occupationadd);
                                bundle.putString("m_annualincome",m_annualincome);
                                bundle.putString("m_pic",m_pic);
                                bundle.putString("m_sign",m_sign);
                                bundle.putString("m_marital_status",m_marital_status);
                                bundle.putString("g_name",g_name);
                                bundle.putString("g_mobile",g_mobile);
                                bundle.putString("g_mobile2",g_mobile2);
                                bundle.putString("g_email",g_email);
                                bundle.putString("g_birthdate",g_birthdate);
                                bundle.putString("g_qualification",g_qualification);
                                bundle.putString("g_oraganization",g_oraganization);
                                bundle.putString("g_officeno",g_officeno);
                                bundle.putString("g_designation",g_designation);
                                bundle.putString("g_occupation",g_occupation);
                                bundle.putString("g_occupationadd",g_occupationadd);
                                bundle.putString("g_annualincome",g_annualincome);
                                bundle.putString("g_pic",g_pic);
                                bundle.putString("g_sign",g_sign);
                                bundle.putString("g_marital_status",g_marital_status);
                                bundle.putString("sec_g_name",sec_g_name);
                                bundle.putString("sec_g_mobile",sec_g_mobile);
                                bundle.putString("sec_g_mobile2",sec_g_mobile2);
                                bundle.putString("sec_g_email",sec_g_email);
                                bundle.putString("sec_g_birthdate",sec_g_birthdate);
                                bundle.putString("sec_g_qualification",sec_g_qualification);
                                bundle.putString("sec_g_oraganization",sec_g_oraganization);
                                bundle.putString("sec_g_officeno",sec_g_officeno);
                                bundle.putString("sec_g_designation",sec_g_designation);
                                bundle.putString("sec_g_occupation",sec_g_occupation);
                                bundle.putString("sec_g_occupationadd",sec_g_occupationadd);
                                bundle.putString("sec_g_annualincome",sec_g_annualincome);
                                bundle.putString("sec_g_pic",sec_g_pic);
                                bundle.putString("sec_g_sign",sec_g_sign);
                                bundle.putString("sec_g_marital_status",sec_g_marital_status);
                                bundle.putString("bloodgroup",bloodgroup);
                                bundle.putString("allergies",allergies);
                                bundle.putString("allergiesdetails",allergiesdetails);
                                bundle.putString("familydrname",familydrname);
                                bundle.putString("familydrno",familydrno);
                                bundle.putString("heightft",heightft);
                                bundle.putString("weightft",weightft);
                                bundle.putString("lefteyepower",lefteyepower);
                                bundle.putString("righteyepower",righteyepower);
                                bundle.putString("category",category);
                                bundle.putString("caste",caste);
                                bundle.putString("subcaste",subcaste);
                                bundle.putString("religion",religion);
                                bundle.putString("birthplace",birthplace);
                                bundle.putString("mothertongue",mothertongue);
                                bundle.putString("heightft",heightft);
                                bundle.putString("weightft",weightft);
                                bundle.putString("food_habits",food_habits);
                                bundle.putString("bankname",bankname);
                                bundle.putString("accountno",accountno);
                                bundle.putString("ifsccode",ifsccode);
                                bundle.putString("hostel",hostel);
                                bundle.putString("bus",bus);
                                bundle.putString("pantry",pantry);
                                bundle.putString("passportpiclink",passportpiclink);
                                bundle.putString("birthcertlink",birthcertlink);
                                bundle.putString("aadharcardlink",aadharcardlink);
                                bundle.putString("lclink",lclink);
                                bundle.putString("reportcardlink",reportcardlink);
                                bundle.putString("childrensreportlink",childrensreportlink);



                                intent.putExtras(bundle);
                                context.startActivity(intent);

                                Log.d("firstname",firstname);
                                Log.d("stuId",studentId);


                            } else {
                                // Any error value other than "false" shows "No details available"
                                // and opens nothing.
                                CommonToast.showFlash(context, "No details available");
                            }

                        } catch (final JSONException e) {
                            e.printStackTrace();

                        }


                    }

                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                userDataSQLite = new UserDataSQLite(context);

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("requestfrom", AppConfig.requestfrom);
                map.put("username", username);
                map.put("branch", branch);
                map.put("academicyear", academicyear);
                map.put("usertype",  usertype);
                return map;
            }
        };



        // Same 300000 ms timeout as the other requests, but only 1 retry.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 1, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(stringRequest);

    }



    /**
     * Asks the server to delete the enquiry with this id. Only on success is the row at position
     * removed locally.
     */
    public void deleteStudent(final int position, final String id) {


        String url= CommonSubdomain.getSubdomain(context) + AppConfig.newstudentuser + "deleteNewtudent";

        StringRequest request= new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject=new JSONObject(response);

                    // getBoolean accepts a JSON boolean or the strings "true" and "false". Any
                    // other value throws JSONException, which is caught and printed, and the row
                    // stays in the list.
                    boolean responseError = jsonObject.getBoolean("error");
                    if (responseError)
                    {
                        Toast.makeText(context, "Failed to delete", Toast.LENGTH_SHORT).show();
                    }
                    else
                    {
                        // With 5 rows and position 1: the row is removed, slot 1 is reported
                        // removed, and slots 1 to 4 are rebound. That rebinding matters because
                        // each card's listeners captured its position at bind time.
                        studentDataList.remove(position);
                        notifyItemRemoved(position);
                        notifyItemRangeChanged(position,studentDataList.size());

                        Toast.makeText(context, "Student deleted successfully !", Toast.LENGTH_SHORT).show();
                    }

                }
                catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                Toast.makeText(context,error.toString(),Toast.LENGTH_SHORT).show();
            }
        })

        {


            @Override
            protected Map<String, String> getParams() {

                userDataSQLite = new UserDataSQLite(context);

                name = userDataSQLite.getName();
                branch = userDataSQLite.getBranch();
                usertype = userDataSQLite.getUsertype();
                username = userDataSQLite.getUsername();
                academicyear = userDataSQLite.getAcademicyear();

                HashMap<String,String> hashMap=new HashMap<String, String>();

                hashMap.put("requestfrom", AppConfig.requestfrom);
                hashMap.put("username", username);
                hashMap.put("branch", branch);
                hashMap.put("academicyear", academicyear);
                hashMap.put("usertype",  usertype);
                hashMap.put("id",  id);
                hashMap.put("mobileos", AppConfig.Android);
                hashMap.put("name", name);
                // department comes only from loadSession, which the constructor calls.
                hashMap.put("department", department);
                Log.d("deleteStudent",hashMap.toString());

                return hashMap;
            }
        };
        request.setRetryPolicy(new DefaultRetryPolicy(5*60*1000, 5, 1.0f));
        RequestQueue requestQueue= VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);

    }
    /**
     * Counts the shared list, so deleteStudent's removals are reflected right away.
     */
    @Override
    public int getItemCount() {
        return studentDataList.size();
    }

    /**
     * Holds one card's views. onBindViewHolder fills them and sets their listeners; only the card
     * click is set here.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img_status;
        CircleImageView img_profile;
        TextView tv_name;
        TextView tv_barcode;
        TextView tv_source;
        TextView tv_class;
        TextView tv_gender;
        TextView tv_academic_year;
        Button tv_status;
        ImageView img_call;
        ImageView img_whatsapp;
        ImageView img_email;
        ImageView img_sms;
        ImageView img_share;
        TextView test;
        ImageView img_print;
        ImageView img_delete;
        CardView card;
        TextView tv_std;
        TextView tv_year;
        ImageView ic_menu;
        TextView tv_plus;
        ImageView imgSchool;
        ImageView imgHostel;
        ImageView imgFoodHabit;
        ImageView imgGender,imgJoiningReminder;
        LinearLayout lin_in;
        View view_vertical_line;

        TextView tv_counsellor,tv_appointment_date,tv_joining_date,tv_follow_up_date,tv_added_date,tv_submitted_by,tv_previous_board;
        ImageView img_add_contact;
        CircleImageView ic_counsellor_epic;


        LinearLayout layout_barcode;
        LinearLayout layout_tv_source;
        LinearLayout layout_academic_year;
        LinearLayout layout_counsellor,layout_appointment_date,layout_joining_date,layout_follow_up_date,layout_previous_board;

        LinearLayout main_layout;
        /**
         * Looks up every view in the card once, then attaches the card click, which works from the
         * position at click time.
         */
        public ViewHolder(View itemView) {
            super(itemView);


            img_profile = itemView.findViewById(R.id.ic_profilepic);
            ic_counsellor_epic = itemView.findViewById(R.id.ic_counsellor_epic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_barcode = itemView.findViewById(R.id.tv_barcode);
            tv_source = itemView.findViewById(R.id.tv_source);
            tv_class = itemView.findViewById(R.id.tv_class);
            tv_gender = itemView.findViewById(R.id.tv_gender);
            tv_academic_year = itemView.findViewById(R.id.tv_academic_year);
            tv_status = itemView.findViewById(R.id.tv_status);
            lin_in = itemView.findViewById(R.id.lin_in);
            view_vertical_line = itemView.findViewById(R.id.view_vertical_line);
            card = itemView.findViewById(R.id.card);
            imgGender = itemView.findViewById(R.id.imgGender);
            img_call = itemView.findViewById(R.id.img_call);
            img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            img_email = itemView.findViewById(R.id.img_email);
            img_sms = itemView.findViewById(R.id.img_sms);
            img_status = itemView.findViewById(R.id.img_status);

            img_share = itemView.findViewById(R.id.img_share);
            test = itemView.findViewById(R.id.test);
            img_print = itemView.findViewById(R.id.img_print);
            img_delete = itemView.findViewById(R.id.img_delete);
            tv_std = itemView.findViewById(R.id.tv_std);
            tv_year = itemView.findViewById(R.id.tv_year);

            ic_menu = itemView.findViewById(R.id.ic_menu);
            imgSchool = itemView.findViewById(R.id.imgSchool);
            imgHostel = itemView.findViewById(R.id.imgHostel);
            imgFoodHabit = itemView.findViewById(R.id.imgFoodHabit);
            tv_plus = itemView.findViewById(R.id.tv_plus);


            tv_counsellor = itemView.findViewById(R.id.tv_counsellor);
            tv_appointment_date = itemView.findViewById(R.id.tv_appointment_date);
            tv_joining_date = itemView.findViewById(R.id.tv_joining_date);
            tv_follow_up_date = itemView.findViewById(R.id.tv_follow_up_date);

            tv_added_date = itemView.findViewById(R.id.tv_added_date);
            tv_submitted_by = itemView.findViewById(R.id.tv_submitted_by);
            tv_previous_board = itemView.findViewById(R.id.tv_previous_board);
            img_add_contact = itemView.findViewById(R.id.img_add_contact);


            layout_barcode = itemView.findViewById(R.id.layout_barcode);
            layout_tv_source = itemView.findViewById(R.id.layout_tv_source);
            layout_academic_year = itemView.findViewById(R.id.layout_academic_year);
            layout_counsellor = itemView.findViewById(R.id.layout_counsellor);

            layout_appointment_date = itemView.findViewById(R.id.layout_appointment_date);
            layout_joining_date = itemView.findViewById(R.id.layout_joining_date);
            layout_follow_up_date = itemView.findViewById(R.id.layout_follow_up_date);
            layout_previous_board = itemView.findViewById(R.id.layout_previous_board);
            main_layout = itemView.findViewById(R.id.main_layout);
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the listeners set in onBindViewHolder, this reads the position when
                    // the card is tapped, so it still matches after rows above it are removed.
                    int pos = getAbsoluteAdapterPosition();


                    // When offline, tapping the card does nothing and shows no toast.
                    if (CommonInternetChecker.isOnline(context)) {

                        showStatusLogDialog(studentDataList.get(pos).getBarcode(),studentDataList.get(pos).getFirstname(),studentDataList.get(pos).getLastname(),
                                studentDataList.get(pos).getSource(),studentDataList.get(pos).getClass_(),studentDataList.get(pos).getAcademicYear(),
                                studentDataList.get(pos).getSPic()
                        );

                    }


                }
            });


        }
    }

    /**
     * Fills the session fields from UserDataSQLite. This is the only place department is set.
     */
    private void loadSession() {
        userDataSQLite = new UserDataSQLite(context);

        name = userDataSQLite.getName();
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
    }

}
