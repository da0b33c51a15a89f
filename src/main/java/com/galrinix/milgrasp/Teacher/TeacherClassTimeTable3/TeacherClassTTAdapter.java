/*
 * Binds a teacher's class timetable for one date into a RecyclerView, with a lecture row type and
 * a break row type chosen from each item's break flag. Lecture rows show time, class, subject,
 * teacher, syllabus and attendance figures, and their buttons open dialogs, post a homework entry
 * to the server, or open or download the lecture's notes file. Break rows show the break length
 * worked out from the item's time range. The adapter also holds a storage-permission check for
 * downloads and an event-picker dialog whose list is filled from a server request. Server URLs are
 * built from the subdomain returned by CommonSubdomain plus a path.
 */
package com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.view.View.GONE;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.esafirm.rxdownloader.RxDownloader;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable2.TeacherClassTimeTableAddCalendar;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.ramotion.foldingcell.FoldingCell;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Adapter over TeacherClassTimeTableData items with two view types; the row layout is decided per
 * position by getItemViewType, and onBindViewHolder sends each holder to the matching configure
 * method.
 */
public class TeacherClassTTAdapter extends RecyclerView.Adapter {
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; the two values must stay distinct.
     */
    public static final int TYPE_LECTURE = 0;
    public static final int TYPE_BREAK = 1;
    /**
     * The list passed in by the caller is stored as the same reference, so changes the caller
     * makes to it are seen by this adapter once it is notified.
     */
    private List<TeacherClassTimeTableData> teacherClassTimeTableDataList;
    Context context = null;
    /**
     * date is compared with getCurrentDate() when a lecture row is bound, and burl is set from
     * CommonSubdomain.getSubdomain in both constructors.
     */
    String name, burl, date;
    int current;
    /**
     * Shared by every homework dialog: each tap on the due-date field overwrites these with
     * today's year, zero-based month and day before the picker opens.
     */
    private int mYear, mMonth, mDay;

    /**
     * Request code passed to requestPermissions and the only code that onRequestPermissionsResult
     * handles.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Read in the ViewHolderBreak constructor, so it takes effect when holders are created, not
     * when they are rebound; the second constructor leaves it false, which makes break rows
     * hidden.
     */
    boolean isShowBreak = false;
    LinearLayoutManager layoutManager;
    /**
     * iszoomclass starts as "not", and the bottom menu of a lecture row is made visible only when
     * this value equals "zoom" ignoring case.
     */
    String iszoomclass = "not", timeto, timefrom, permissionedit;
    //for share
    ShareEventAdapter eventAdapter;
    /**
     * Stored by the second constructor and left null by the first.
     */
    TeacherClassTimeTable teacherClassTimeTable;
    /**
     * Filled by getEvents and given to the ShareEventAdapter built in showEventDialog, so both
     * share one list instance.
     */
    List<ShareEvents> eventList = new ArrayList<>();

    /**
     * Set by the second constructor; the first constructor leaves the first four as empty strings
     * and flag_notes as null.
     */
    String flag_lecture_attendance = "";
    String flag_homework ="";
    String flag_assignment ="";
    String flag_worksheet ="";
    String flag_notes ;

    /**
     * Used when the caller controls whether break rows are shown; current and the flag fields keep
     * their defaults.
     */
    public TeacherClassTTAdapter(Context context, List<TeacherClassTimeTableData> teacherClassTimeTableDataList, String date, String name, boolean isShowBreak) {
        this.teacherClassTimeTableDataList = teacherClassTimeTableDataList;
        this.context = context;
        this.date = date;
        this.name = name;
        this.isShowBreak = isShowBreak;
        this.burl = CommonSubdomain.getSubdomain(context);
    }

    /**
     * Sets everything except isShowBreak, so break rows made through this constructor are hidden.
     */
    public TeacherClassTTAdapter(TeacherClassTimeTable teacherClassTimeTable, Context context, List<TeacherClassTimeTableData> teacherClassTimeTableData, String date, String name, int current, String flag_lecture_attendance, String flag_homework2, String flag_assignment2, String flag_notes2, String flag_worksheet2) {
        this.burl = CommonSubdomain.getSubdomain(context);
        this.context = context;
        this.teacherClassTimeTableDataList = teacherClassTimeTableData;
        this.date = date;
        this.name = name;
        this.flag_lecture_attendance = flag_lecture_attendance;
        this.flag_homework = flag_homework2;
        this.flag_assignment = flag_assignment2;
        this.flag_notes = flag_notes2;
        this.flag_worksheet = flag_worksheet2;
        this.current = current;
        this.teacherClassTimeTable = teacherClassTimeTable;


    }

    @Override
    public int getItemViewType(int position) {
        // A null value is passed through getNonNullStringNA before the case-sensitive equals
        // check, so only the exact text "Yes" gives a break row; "yes" or anything else gives a
        // lecture row.
        String isBreak = CommonValidation.getNonNullStringNA(teacherClassTimeTableDataList.get(position).getIsbreakorroom());
        if (isBreak.equals("Yes")) return TYPE_BREAK;
        else return TYPE_LECTURE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view;

        // getItemViewType returns only the two constants, and the default branch inflates a
        // lecture row as a fallback.
        switch (viewType) {
            case TYPE_LECTURE:
                view = inflater.inflate(R.layout.teacher_class_time_table_single_view, viewGroup, false);
                holder = new ViewHolderLecture(view);
                break;

            case TYPE_BREAK:
                view = inflater.inflate(R.layout.class_tt_break_single_view, viewGroup, false);
                holder = new ViewHolderBreak(view);
                break;
            default:
                view = inflater.inflate(R.layout.teacher_class_time_table_single_view, viewGroup, false);
                holder = new ViewHolderLecture(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Uses the holder's own view type instead of recomputing it, so the cast always matches
        // the holder that onCreateViewHolder built.
        int viewType = viewHolder.getItemViewType();
        switch (viewType) {
            case TYPE_LECTURE:
                configureViewHolderLecture((ViewHolderLecture) viewHolder, position);
                break;
            case TYPE_BREAK:
                configureViewHolderBreak((ViewHolderBreak) viewHolder, position);
                break;
            default:
                configureViewHolderLecture((ViewHolderLecture) viewHolder, position);
        }


    }

    @Override
    public int getItemCount() {
        // The row count is the size of the shared list, so the list must not be null when the
        // RecyclerView asks.
        return teacherClassTimeTableDataList.size();
    }


    public void configureViewHolderLecture(final ViewHolderLecture viewHolder, final int position) {
        final TeacherClassTimeTableData item;
        // Item, position and holder are final because the click listeners below capture them; each
        // listener acts on the item that was bound when it was set.
        item = teacherClassTimeTableDataList.get(position);

        // Holders are reused, and this branch only ever shows the menu, so it stays in whatever
        // state the layout or an earlier binding left it.
        if (iszoomclass.equalsIgnoreCase("zoom")) {

            viewHolder.layout_bottom_menu.setVisibility(View.VISIBLE);
        }

        String time = item.getTime(), totfrom = "", totto = "";
        // The time text is split around " To". For "09:00 To 09:45", the first "o " is at index 7,
        // so totto starts at index 9 and is "09:45", and " To" is at index 5, so totfrom is
        // "09:00". Text without " To" makes substring throw, and a null time leaves both parts
        // empty.
        if (!CommonValidation.isNull(time)) {
            totto = time.substring(time.indexOf("o ") + 2);
            totfrom = time.substring(0, time.indexOf(" To"));
        }

        String userpicf = item.getUserpic();
        // The send view is shown only when the adapter's date equals today in dd/MM/yyyy form, so
        // the date given to the constructor must use that same format for today's rows to match.
        if (date.equals(getCurrentDate())) {
            viewHolder.sendview.setVisibility(View.VISIBLE);
            viewHolder.downloadingview.setVisibility(View.GONE);
        } else {
            viewHolder.sendview.setVisibility(GONE);
            viewHolder.downloadingview.setVisibility(View.VISIBLE);
        }
        viewHolder.timefrom.setText(totfrom);
        viewHolder.timeto.setText(totto);
        viewHolder.tv_classf.setText(item.getClass_());
        viewHolder.tv_subjectf.setText(item.getSubject());
        viewHolder.classname.setText(item.getSubject());
        viewHolder.ic_profile.setVisibility(GONE);
        viewHolder.fromb.setText(totfrom);
        viewHolder.tob.setText(totto);
        // When the name holds this exact placeholder text, the row shows the item's full name in
        // both teacher fields instead.
        if (item.getName().equals("Proxy is not assigned yet !")) {
            viewHolder.teachername2.setText(item.getFullname());
            viewHolder.tv_teacherf.setText(item.getFullname());
        } else {
            viewHolder.teachername2.setText(item.getName());
            viewHolder.tv_teacherf.setText(item.getName());
        }

        viewHolder.chapname.setText(item.getSyllabuslesson());
        viewHolder.syllabus_status.setText(item.getSyllabusstatus());
        viewHolder.subject2.setText(item.getSubject());
        viewHolder.subjecttitle.setText(item.getSubject());

        viewHolder.total.setText(item.getTotalstudent());
        viewHolder.present.setText(item.getPresentstudent());
        viewHolder.ratio.setText(item.getAttendanceratio());
        // The image is loaded into ic_profile even though that view was hidden a few steps
        // earlier, and into the content avatar; both use 80 by 80 and the CommonPicasso.user
        // fallback.
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_profile, userpicf, 80, 80, CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context, viewHolder.pic, userpicf, 80, 80, CommonPicasso.user);

        // These checks hide views for items with "N/A" and restore them otherwise, because holders
        // are recycled between items.
        // getHomeworktitle() and getNotesid() must not be null here, because equals is called on
        // them directly.
        if (item.getHomeworktitle().equals("N/A")) {
            viewHolder.sendhomeworkbtn2.setVisibility(View.GONE);
            viewHolder.clickabove.setText("No Homework / Notes Added !");
        } else {
            viewHolder.sendhomeworkbtn2.setVisibility(View.VISIBLE);
            viewHolder.clickabove.setText("");
        }
        if (item.getNotesid().equals("N/A")) {
            viewHolder.sendalert.setVisibility(View.GONE);
        } else {
            viewHolder.sendalert.setVisibility(View.VISIBLE);
        }

        // Builds a fresh dialog view on every tap, so the fields start empty and nothing typed
        // carries over between taps.
        viewHolder.sendhomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View mView = layoutInflaterAndroid.inflate(R.layout.homework_dialog, null);
                final EditText input1 = (EditText) mView.findViewById(R.id.homework_title);
                final EditText input2 = (EditText) mView.findViewById(R.id.homework_description);
                final EditText input3 = (EditText) mView.findViewById(R.id.homework_due_date);

                // The three fields are reset explicitly before the dialog is shown.
                input1.setText("", TextView.BufferType.EDITABLE);
                input2.setText("", TextView.BufferType.EDITABLE);
                input3.setText("", TextView.BufferType.EDITABLE);

                input3.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        // Process to get Current Date
                        final Calendar c = Calendar.getInstance();
                        // The picker opens on today's date; DatePickerDialog expects a zero-based
                        // month, which Calendar.MONTH already gives.
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        // Launch Date Picker Dialog
                        DatePickerDialog dpd = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {

                                        // monthOfYear arrives zero-based from the picker and is
                                        // handed to CommonDate.formatDate unchanged; the result
                                        // replaces the due-date text.
                                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                        input3.setText(date);
                                    }
                                }, mYear, mMonth, mDay);
                        dpd.show();
                    }
                });
                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Send Homework")
                        .setView(mView)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                String title = input1.getText().toString();
                                String description = input2.getText().toString();
                                String date = input3.getText().toString();
                                // Each field is checked with CommonValidation.isEdittextEmpty; if
                                // any one is empty, a toast is shown and addHomework is not
                                // called.
                                if (CommonValidation.isEdittextEmpty(input1, context) || CommonValidation.isEdittextEmpty(input2, context) || CommonValidation.isEdittextEmpty(input3, context)) {
                                    Toast.makeText(context, "Please fill all required fields !", Toast.LENGTH_SHORT).show();
                                } else {

                                    // The three strings were read before validation and are sent
                                    // exactly as typed, with the due date in whatever form
                                    // formatDate produced.
                                    addHomework(item, position, title, description, date);
                                    dialog.dismiss();
                                }
                            }
                        })

                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();

            }
        });
        viewHolder.sendremark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the calendar screen in add mode for this row's class, with an empty id.
                Intent intent = new Intent(context, TeacherClassTimeTableAddCalendar.class);
                intent.putExtra("mod", "add");
                intent.putExtra("cla", item.getClass_());
                intent.putExtra("idd", "");
                context.startActivity(intent);
            }
        });
        // Shows the stored homework title, description and deadline read-only; both buttons only
        // close the dialog.
        viewHolder.sendhomeworkbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View mView = layoutInflaterAndroid.inflate(R.layout.view_homework_dialog, null);
                final TextView tv1 = (TextView) mView.findViewById(R.id.title);
                final TextView tv2 = (TextView) mView.findViewById(R.id.description);
                final TextView tv3 = (TextView) mView.findViewById(R.id.deadline);

                tv1.setText(item.getHomeworktitle());
                tv2.setText(item.getHomeworkdescription());
                tv3.setText(item.getHomeworkdeadline());

                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
                alertDialogBuilderUserInput.setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Homework")
                        .setView(mView)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();
                            }
                        })

                        .setNegativeButton("Cancel",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                        dialog.dismiss();
                                    }
                                });

                AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
                alertDialogAndroid.show();
            }
        });
        viewHolder.sendalert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notes link is a server-relative path. Filename is built with '/' and '.' as
                // separators, and its filename() and extension() are joined with a dot to give the
                // local file name. The download URL is the subdomain followed by the link.
                String str = item.getNoteslink();
                Filename fileName = new Filename(str, '/', '.');
                String burl = CommonSubdomain.getSubdomain(context);
                String filePath = burl + str;
                String filename = fileName.filename() + '.' + fileName.extension();
                // The file is looked for by name in the public Downloads folder. If it is there it
                // is opened; if not, the download is started. Two links that end in the same file
                // name therefore map to one local file.
                File sdFileFinal = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename);
                if (sdFileFinal.exists()) {
                    openFile2(sdFileFinal, position);
                } else {

                    downloadFileFinal(filePath, filename);
                }
            }
        });

        viewHolder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final CharSequence[] items = {"Student", "Staff"};
                builder.setTitle("Choose ");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        viewHolder.img_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        viewHolder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                final CharSequence[] items = {"Student", "Staff"};
                builder.setTitle("Choose ");
                builder.setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int item) {

                    }
                });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }


    public void configureViewHolderBreak(ViewHolderBreak viewHolder, int position) {
        TeacherClassTimeTableData item;
        item = teacherClassTimeTableDataList.get(position);
        String time = item.getTime();
        String breakHr, totfrom = "", totto = "";
        // Same " To" split as for lecture rows. The break length comes from
        // CommonDate.getTimeDifference on the two parts, and a null time shows the label "Break"
        // with empty from and to fields.
        if (!CommonValidation.isNull(time)) {
            totto = time.substring(time.indexOf("o ") + 2);
            totfrom = time.substring(0, time.indexOf(" To"));
            breakHr = CommonDate.getTimeDifference(totfrom, totto);
        } else {
            breakHr = "Break";
        }
        viewHolder.tvBreakTime.setText(breakHr);
        viewHolder.tvBreak.setText(item.getSubject());
        viewHolder.tvbreaktimefrom.setText(totfrom);
        viewHolder.tvbreaktimeto.setText(totto);


    }

    /**
     * Caches the lecture row's views once per holder. v and itemView are the same view after
     * super(v), so both lookups search one layout.
     */
    public class ViewHolderLecture extends RecyclerView.ViewHolder {
        TextView tv_classf, tv_subjectf, tv_teacherf, fromb, tob,
                teachername2, sendhomeworkbtn, sendhomeworkbtn2, clickabove, classname, chapname, syllabus_status, subject2,
                subjecttitle, total, present, ratio, sendsyllabus, sendremark, timefrom, timeto, sendalert, sendhomework;
        ImageView ic_profile;

        ImageView img_designation, img_share, img_copy, img_sms, img_email, img_call, img_push,
                img_gift, img_whatsapp, pic;
        LinearLayout layout_bottom_menu, sendview, downloadingview;


        public ViewHolderLecture(View v) {
            super(v);
            // The folding cell is looked up by id and cast; a layout without R.id.folding_cell
            // would make this null and the listener call below would throw.
            FoldingCell fc = (FoldingCell) v.findViewById(R.id.folding_cell);

            tv_classf = (TextView) v.findViewById(R.id.tv_classf);
            tv_subjectf = (TextView) v.findViewById(R.id.tv_subjectf);
            tv_teacherf = (TextView) v.findViewById(R.id.tv_teacherf);
            ic_profile = (ImageView) v.findViewById(R.id.ic_profile);
            fromb = (TextView) v.findViewById(R.id.fromb);
            tob = (TextView) v.findViewById(R.id.tob);
            timefrom = (TextView) v.findViewById(R.id.tv_time_from);
            timeto = (TextView) v.findViewById(R.id.tv_time_to);

//Content
            teachername2 = (TextView) v.findViewById(R.id.content_name_view);
            sendhomeworkbtn = (TextView) v.findViewById(R.id.send_homework_btn);
            sendhomeworkbtn2 = (TextView) v.findViewById(R.id.send_homework_btn2);
            sendalert = (TextView) v.findViewById(R.id.content_request_btn2);
            clickabove = (TextView) v.findViewById(R.id.clickabove);
            classname = (TextView) v.findViewById(R.id.tv_total_lecs_view);
            chapname = (TextView) v.findViewById(R.id.chapname);
            syllabus_status = (TextView) v.findViewById(R.id.syllabus_status);
            subject2 = (TextView) v.findViewById(R.id.subject);
            subjecttitle = (TextView) v.findViewById(R.id.subjecttitle);
            pic = (ImageView) v.findViewById(R.id.content_avatar);
            total = (TextView) v.findViewById(R.id.total);
            present = (TextView) v.findViewById(R.id.present);
            ratio = (TextView) v.findViewById(R.id.ratio);
            sendview = (LinearLayout) v.findViewById(R.id.sendingview);
            downloadingview = (LinearLayout) v.findViewById(R.id.downloadingview);

            sendhomework = (TextView) v.findViewById(R.id.sendhomework);
            sendremark = (TextView) v.findViewById(R.id.sendremark);

            // The bottom menu and share icons are looked up here so configureViewHolderLecture can
            // set their visibility and click handlers.
            layout_bottom_menu = (LinearLayout) itemView.findViewById(R.id.layout_bottom_menu);

            img_designation = (ImageView) itemView.findViewById(R.id.img_designation);
            img_share = (ImageView) itemView.findViewById(R.id.img_share);
            img_copy = (ImageView) itemView.findViewById(R.id.img_copy);
            img_sms = (ImageView) itemView.findViewById(R.id.img_sms);
            img_email = (ImageView) itemView.findViewById(R.id.img_email);
            img_call = (ImageView) itemView.findViewById(R.id.img_call);
            img_push = (ImageView) itemView.findViewById(R.id.img_push);
            img_gift = (ImageView) itemView.findViewById(R.id.img_gift);
            img_whatsapp = (ImageView) itemView.findViewById(R.id.img_whatsapp);

            fc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    public class ViewHolderBreak extends RecyclerView.ViewHolder {
        TextView tvBreakTime, tvBreak, tvbreaktimefrom, tvbreaktimeto;
        LinearLayout breakView;


        public ViewHolderBreak(View v) {
            super(v);

            breakView = (LinearLayout) v.findViewById(R.id.breakView);
            tvBreak = (TextView) v.findViewById(R.id.tvBreak);
            tvBreakTime = (TextView) v.findViewById(R.id.tvBreakTime);
            tvbreaktimefrom = (TextView) v.findViewById(R.id.tvbreaktimefrom);
            tvbreaktimeto = (TextView) v.findViewById(R.id.tvbreaktimeto);

            // Visibility is fixed once per holder from isShowBreak and is not reset in
            // configureViewHolderBreak.
            if (isShowBreak) {
                breakView.setVisibility(View.VISIBLE);
            } else {
                breakView.setVisibility(GONE);
            }

        }

    }

    public String getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        // Uses the pattern dd/MM/yyyy with the default locale and time zone, the same form the
        // date field must have for the today check.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String currentdate = sdf.format(c.getTime());
        return currentdate;
    }

    public void addHomework(final TeacherClassTimeTableData item, final int position, final String tit, final String des, final String date) {
        // User details are read from the local database once per call and captured as finals,
        // because getParams runs later when Volley sends the request.
        UserDataSQLite database = new UserDataSQLite(context);
        final String mname = database.getName();
        final String mbranch = database.getBranch();
        final String academicyear = database.getAcademicyear();
        final String usertype = database.getUsertype();
        final String username = database.getUsername();
        final String department = database.getDepartment();
        // The request URL is subdomain plus the insert base plus "Homework/". The "error" flag in
        // the reply decides success, and a server error is logged and shown to the user.
        String URL_INSERT = AppConfig.rest_api_insert_query_final + "Homework/";
        String burl = CommonSubdomain.getSubdomain(context);


        // The progress dialog is shown before the request is queued and is dismissed in both the
        // response and the error listener, so every finished request removes it.
        final ProgressDialog loading = new ProgressDialog(context);
        loading.setMessage("Sending Homework .. Wait for a while...");
        loading.show();
        // The request URL is the subdomain, then AppConfig.rest_api_insert_query_final, then
        // "Homework/".
        StringRequest strReq2 = new StringRequest(Request.Method.POST,
                burl + URL_INSERT, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                Log.d("Spinner Data", "Spinner Response: " + response.toString());

                loading.dismiss();
                try {
                    JSONObject jObj = new JSONObject(response);
                    // getBoolean throws JSONException when "error" is missing or not a boolean,
                    // and so does a missing "error_msg"; both end in the catch block and the
                    // generic message.
                    Boolean error = jObj.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context, "Homework sent successfully!", Toast.LENGTH_LONG).show();
                    } else {
                        // Get the error message from the server
                        String errorMsg = jObj.getString("error_msg");
                        Log.d("Spinnner", "" + errorMsg);
                        Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                    CommonToast.somethingWentWrong(context);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loading.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            // The form body sends branch, academic year, name, username, usertype and department
            // from the local database; class and subject come from the row, and title, description
            // and sub_date come from the dialog.
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to homework url
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", mbranch);
                params.put("academicyear", academicyear);
                params.put("class", item.getClass_());
                params.put("subject", item.getSubject());
                params.put("title", tit);
                params.put("description", des);
                params.put("sub_date", date);
                params.put("name", mname);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);


                return params;
            }
        };


        // Sent through the app's one request queue.
        RequestQueue requestQueue2 = VolleySingleton.getInstance(context).getRequestQueue();
        // The request goes to the queue held by VolleySingleton, so it is sent on Volley's threads
        // and its callbacks are delivered on the main thread.
        requestQueue2.add(strReq2);

    }

    public void downloadFileFinal(String url, String filename) {

        // The download starts only when write-storage permission is already granted. Otherwise
        // permission is requested and this call returns without downloading, so the user has to
        // tap again once it is granted.
        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            RxDownloader downloader = RxDownloader.getInstance(context);
            // RxDownloader saves the file under the given name; onNext reports the saved path in a
            // toast and onError shows a short error toast.
            downloader.download(url, filename)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            Log.d("Sample", "Is in main thread? " + (Looper.getMainLooper() == Looper.myLooper()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(context, "Error!", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onNext(String path) {
                            Toast.makeText(context, "Downloaded to " + path, Toast.LENGTH_SHORT).show();

                        }
                    });
        } else {
            // context must be an Activity here, because requestPermission casts it.
            requestPermission();
        }

    }

    public void openFile2(File url, final int position) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // The MIME type comes from the text after the first dot in the file name, so "notes.pdf"
        // gives "pdf" and maps to the PDF type.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.getName().substring(url.getName().indexOf(".") + 1));
        // The authority is the package name plus ".provider", which must match a FileProvider
        // declared for the app with a path that covers the Downloads folder, or getUriForFile
        // throws.
        Uri apkURI = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", url);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkURI, mimeType);
        // The activity is started only if at least one installed app can handle the content URI
        // and type. Otherwise a dialog offers the in-app Webview instead.
        if (!context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL).isEmpty()) {
            context.startActivity(intent);

        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("You can view this file online by below button !").setTitle("No app found to open this file");

            builder.setPositiveButton("View Offline", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    // The link is read again from the list by position, so the list must still
                    // hold the same item at that position when the button is pressed.
                    String str = teacherClassTimeTableDataList.get(position).getNoteslink();
                    Filename fileName = new Filename(str, '/', '.');
                    String type1 = fileName.extension();
                    Intent intent = new Intent(context, Webview.class);
                    intent.putExtra("ext", type1);
                    intent.putExtra("url", str);
                    intent.putExtra("from", "milearth");
                    context.startActivity(intent);
                }
            });

            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    private boolean checkPermission() {
        // Checks only WRITE_EXTERNAL_STORAGE, which downloadFileFinal uses as its gate.
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // The cast needs context to be an Activity; any other Context throws ClassCastException
        // here.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * An adapter gets no permission callbacks of its own, so this runs only if the hosting
     * activity passes its result in; it reacts only to PERMISSION_REQUEST_CODE and reads the first
     * grant result.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    public void showEventDialog(final Context contextt, final String visitor_id, final String mobile, final String visitor, final String institute, final String designation, final String email, final String city, final String state, final String address,
                                final String pincode, final String badge,
                                final String attended_by, final String note, final String datetime, final String other_contact, final String other_branch,
                                final String pic, final String attended_by_pic, final String barcode, final String attended_by_designation, final String attended_by_mobile, final String attended_by_email,
                                final String gender, final String priority, final String status, final String user_name,
                                final String type) {


        // Builds the event picker. The list view gets a ShareEventAdapter over eventList, and
        // every argument of this method is handed to that adapter as it is.
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
        View mView = layoutInflaterAndroid.inflate(R.layout.dialog_visitor_logs, null);

        final RecyclerView recyclerView;
        recyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view_status_log);

        AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(context);
        alertDialogBuilderUserInput.setView(mView);

        alertDialogBuilderUserInput.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogBox, int id) {
                dialogBox.dismiss();
            }
        });

        // getEvents clears eventList and queues the request before eventAdapter is created. Volley
        // posts its reply to the main thread after this method returns, so the reply's
        // notifyDataSetChanged finds the new adapter.
        getEvents();
        recyclerView.setHasFixedSize(true);
        // Replaces any adapter left by an earlier call, and the field keeps pointing at the newest
        // one, which getEvents notifies.
        eventAdapter = new ShareEventAdapter(context, eventList,
                visitor_id, mobile, visitor, institute, designation, email, city, state, address,
                pincode, badge,
                attended_by, note, datetime, other_contact, other_branch,
                pic, attended_by_pic, barcode, attended_by_designation, attended_by_mobile, attended_by_email,
                gender, priority, status, user_name,
                type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(eventAdapter);


        final AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.setTitle("Select Event");

        alertDialogAndroid.show();


    }

    public void getEvents() {
        // The list is cleared at once, so an open picker empties before the new reply arrives.
        eventList.clear();
        String URL_SAVE = "Web/get_mis_events";
        String burl = CommonSubdomain.getSubdomain(context);
        StringRequest strReq2 = new StringRequest(Request.Method.POST,
                burl + URL_SAVE, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);
                    // A missing or non-array "result" throws and is caught, leaving the list
                    // empty.
                    JSONArray result = jObj.getJSONArray("result");

                    for (int i = 0; i < result.length(); i++) {
                        JSONObject jObj2 = result.getJSONObject(i);

                        // Each entry must have all six keys; a missing key throws partway through,
                        // so entries added before it stay in the list and later ones are skipped.
                        String name = jObj2.getString("name");
                        String brochure = jObj2.getString("brochure");
                        String giftvoucher = jObj2.getString("gift_voucher");
                        String city = jObj2.getString("city");
                        String brochure_message = jObj2.getString("brochure_message");
                        String gift_voucher_message = jObj2.getString("gift_voucher_message");

                        // ShareEvents gets name, brochure, gift voucher and both messages. The
                        // adapter is notified after every entry is added, so rows appear one by
                        // one during the loop.
                        ShareEvents shareDetailsItems = new ShareEvents(name, brochure, giftvoucher, brochure_message, gift_voucher_message);
                        eventList.add(shareDetailsItems);
                        //Add details to arraylist
                        eventAdapter.notifyDataSetChanged();
                    }

                    jObj.getString("error");
                } catch (JSONException e) {
                    // JSON error
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Posting parameters to events url
                UserDataSQLite database = new UserDataSQLite(context);

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("name", database.getName());


                return params;
            }
        };
        // The timeout is 50000 * 6 = 300000 ms with up to 5 retries; a backoff multiplier of 1.0
        // keeps every attempt at 300000 ms.
        strReq2.setRetryPolicy(new DefaultRetryPolicy(50000 * 6,
                5, 1.0f));
        RequestQueue requestQueue2 = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue2.add(strReq2);

    }

}
