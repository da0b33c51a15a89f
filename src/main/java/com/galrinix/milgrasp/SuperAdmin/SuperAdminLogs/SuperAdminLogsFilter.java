/*
 * Collects log-filter choices for a super admin and hands them to AdminLogs as Intent extras. Six
 * role labels work as toggles: each label's text colour records whether it is on, and a matching
 * String field holds the role name or "". Two calendar icons open date pickers that write into the
 * from and to fields, and four spinners are filled from string-array resources. Nothing is sent
 * until the filter button is pressed. That press reads all of these values at once, starts
 * AdminLogs and closes this screen.
 */
package com.galrinix.milgrasp.SuperAdmin.SuperAdminLogs;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.R;

import java.util.Calendar;

/**
 * Keeps the selection state only in its fields and views; no filtering happens here, and the
 * receiving activity gets plain strings.
 */
public class SuperAdminLogsFilter extends AppCompatActivity {

    /**
     * Role labels; each label's current text colour, compared against colorPrimary, is the only
     * record of whether that role is selected.
     */
    TextView sad,ad,te,cl,st,pa;
    /**
     * icontimefrom and icontimeto open the from and to date pickers.
     */
    ImageView iconcalender,icontimefrom,icontimeto;
    /**
     * Their text is sent as it stands, whether picked or typed; an untouched field is sent as an
     * empty string.
     */
    EditText datefrom,dateto;
    /**
     * mYear, mMonth and mDay are shared by both pickers and are reset to today each time either
     * picker opens.
     */
    private  int mYear, mMonth, mDay, mHour, mMinute;
    Button filter_btn;
    /**
     * Each holds its role name while its label is selected and "" after it is deselected; before
     * the first tap it is null, so an untouched role goes out as a null extra.
     */
    String superAdminFilter,adminFilter,teacherFilter,clerkFilter,studentFilter;
    /**
     * Starts as "" rather than null, so an untouched Parent role is sent as an empty string,
     * unlike the other five.
     */
    String parentFilter = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.super_admin_logs_filter);
        datefrom=findViewById(R.id.from_date);
        dateto=findViewById(R.id.to_date);
        icontimefrom=findViewById(R.id.icon_calender_from);
        icontimeto=findViewById(R.id.icon_calender_to);
        filter_btn=findViewById(R.id.filter_btn_logs);
        sad = findViewById(R.id.superadmin);
        ad = findViewById(R.id.admin);
        te = findViewById(R.id.teacher);
        cl = findViewById(R.id.clerk);
        st = findViewById(R.id.student);
        pa = findViewById(R.id.parent);
        // The Super Admin label toggles on touch rather than on click; returning false leaves the
        // event unconsumed, so the view's normal touch handling still runs.
        sad.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // toggle once per gesture
                if (event.getAction() != MotionEvent.ACTION_DOWN) {
                    return false;
                }
                // Any colour other than colorPrimary counts as unselected, so the first touch
                // always selects the label whatever colour it started with.
                if(sad.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    sad.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    superAdminFilter = "";
                }
                else{
                    sad.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    superAdminFilter = "SuperAdmin";
                }
                return false;
            }
        });
        // Each remaining label toggles on click: if it shows colorPrimary it switches to colorText
        // and clears its field, otherwise it switches to colorPrimary and stores the role name;
        // tapping Admin twice leaves adminFilter as "Admin" and then "".
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ad.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    ad.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    adminFilter = "";
                }
                else{
                    ad.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    adminFilter = "Admin";
                }
            }
        });
        te.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(te.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    te.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    teacherFilter = "";
                }
                else{
                    te.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    teacherFilter = "Teacher";
                }
            }
        });
        cl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(cl.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    cl.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    clerkFilter = "";
                }
                else{
                    cl.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    clerkFilter = "Clerk";
                }
            }
        });
        st.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(st.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    st.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    studentFilter = "";
                }
                else{
                    st.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    studentFilter = "Student";
                }
            }
        });
        // Same toggle for Parent; because parentFilter starts as "", deselecting returns it to its
        // initial value.
        pa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(pa.getCurrentTextColor() == ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary)){
                    pa.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorText));
                    parentFilter = "";
                }
                else{
                    pa.setTextColor(
                            ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
                    parentFilter = "Parent";
                }
            }
        });
        // Spinners are final because the filter button's listener reads their selection later.
        final Spinner sp_year=  findViewById(R.id.sp_year);
        final Spinner sp_branch=  findViewById(R.id.sp_branch);
        final Spinner sp_activity =  findViewById(R.id.sp_activity);
        final Spinner sp_aloginfrom =  findViewById(R.id.sp_aloginfrom);
//      Date Tex View From
        icontimefrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reading the calendar on every open makes the picker start at today each time,
                // not at a previously chosen date or the text already in the field.
                final Calendar c_date = Calendar.getInstance();
                SuperAdminLogsFilter.this.mYear = c_date.get(Calendar.YEAR);
                SuperAdminLogsFilter.this.mMonth = c_date.get(Calendar.MONTH);
                SuperAdminLogsFilter.this.mDay = c_date.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(SuperAdminLogsFilter.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // DatePicker months are zero-based, hence the +1; dayOfMonth 9,
                                // monthOfYear 0 and year Y give "9/1/Y", with no zero padding.
                                datefrom.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);
                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
//        Date Tex View To
        icontimeto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same setup as the from picker; overwriting the shared mYear, mMonth and mDay
                // does no harm because each open recomputes them first.
                final Calendar c_date = Calendar.getInstance();
                SuperAdminLogsFilter.this.mYear = c_date.get(Calendar.YEAR);
                SuperAdminLogsFilter.this.mMonth = c_date.get(Calendar.MONTH);
                SuperAdminLogsFilter.this.mDay = c_date.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(SuperAdminLogsFilter.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // Uses the same unpadded day/month/year format as the from field,
                                // so both strings sent to AdminLogs share one format.
                                dateto.setText(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();

            }
        });
        // Each adapter loads a string-array resource; when the array has entries, the spinner
        // shows the first one until the user picks another.
        ArrayAdapter<CharSequence> arrayAdapter = ArrayAdapter.createFromResource(this,
                R.array.year, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> arrayAdapter1 = ArrayAdapter.createFromResource(this,
                R.array.branch, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> arrayAdapter2 = ArrayAdapter.createFromResource(this,
                R.array.activity, android.R.layout.simple_spinner_item);
        ArrayAdapter<CharSequence> arrayAdapter3 = ArrayAdapter.createFromResource(this,
                R.array.loginfrom, android.R.layout.simple_spinner_item);

        // The open list uses the dropdown item layout, while the closed spinner keeps
        // simple_spinner_item.
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        arrayAdapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp_year.setAdapter(arrayAdapter);
        sp_branch.setAdapter(arrayAdapter1);
        sp_activity.setAdapter(arrayAdapter2);
        sp_aloginfrom.setAdapter(arrayAdapter3);
//        getting last selected value
        filter_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before anything is sent; no filtering has been done at this
                // point.
                Toast.makeText(SuperAdminLogsFilter.this, "Filtered successfully", Toast.LENGTH_SHORT).show();
                // Extras use the one-letter keys a to l in a fixed order: a and b are the dates, c
                // to h the six role fields, and i to l the year, branch, activity and login-from
                // spinner texts; the receiver has to read the same keys.
                Intent intent = new Intent(SuperAdminLogsFilter.this, AdminLogs.class);
                intent.putExtra("a",datefrom.getText().toString());
                intent.putExtra("b",dateto.getText().toString());
                intent.putExtra("c",superAdminFilter);
                intent.putExtra("d",adminFilter);
                intent.putExtra("e",teacherFilter);
                intent.putExtra("f",clerkFilter);
                intent.putExtra("g",studentFilter);
                intent.putExtra("h",parentFilter);
                intent.putExtra("i",sp_year.getSelectedItem().toString());
                intent.putExtra("j",sp_branch.getSelectedItem().toString());
                intent.putExtra("k",sp_activity.getSelectedItem().toString());
                intent.putExtra("l",sp_aloginfrom.getSelectedItem().toString());
                startActivity(intent);
                // finish() removes this screen from the back stack, so Back from AdminLogs does
                // not return to the filter form.
                finish();
            }

        });

    }
}
