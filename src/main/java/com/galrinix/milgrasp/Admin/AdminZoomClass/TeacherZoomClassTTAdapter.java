/*
 * Binds a teacher's daily class timetable to a RecyclerView, drawing break rows and foldable
 * lecture rows from one list of TeacherClassTimeTableData. Lecture rows show times, teacher,
 * syllabus and attendance, and carry actions: a dialog that posts homework to the server through
 * Volley, a read-only homework dialog, a screen for adding a calendar entry, and a notes button
 * that opens an already downloaded file or downloads it with RxDownloader after a storage
 * permission check. The date given to the constructor decides whether a row shows the sending
 * controls (today) or the downloading view (any other day), and the zoom flag decides whether the
 * bottom icon menu appears. A separate event picker fills a shared event list from another server
 * call and shows it through ShareEventAdapter. Dialogs and the permission request use the
 * constructor's context, which must be an Activity for the permission path.
 */
package com.galrinix.milgrasp.Admin.AdminZoomClass;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

import androidx.annotation.NonNull;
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
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.ShareEventAdapter;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.ShareEvents;
import com.galrinix.milgrasp.Teacher.TeacherClassTimeTable3.TeacherClassTimeTableData;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.ramotion.foldingcell.FoldingCell;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class TeacherZoomClassTTAdapter extends RecyclerView.Adapter {
    /**
     * Request code sent with the storage permission request, and matched again in
     * onRequestPermissionsResult to recognise the answer to that request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * The caller's list is stored as given, not copied, so item count and positions follow
     * whatever the caller later puts in that list.
     */
    private List<TeacherClassTimeTableData> teacherClassTimeTableDataList;
    Context context;
    String date, name;
    /**
     * Read by each break holder when it is created, to show or hide the whole break row.
     */
    boolean isShowBreak;
    public static final int TYPE_LECTURE = 0;
    public static final int TYPE_BREAK = 1;
    /**
     * burl is filled once in the constructors, though the network methods look the subdomain up
     * again into their own locals; iszoomclass stays null with the five-argument constructor.
     */
    String burl,iszoomclass;
    /**
     * Shared by every row's due-date picker: each tap overwrites them with today's date before the
     * picker opens.
     */
    private int mYear, mMonth, mDay;
    ShareEventAdapter eventAdapter;
    /**
     * The same list object is filled by getEvents and handed to ShareEventAdapter, so adding to it
     * and notifying the adapter is how server events reach the dialog.
     */
    List<ShareEvents> eventList = new ArrayList<>();

    /**
     * This constructor leaves iszoomclass null, so configureViewHolderLecture never turns the
     * bottom menu on for adapters built this way.
     */
    public TeacherZoomClassTTAdapter(Context context, List<TeacherClassTimeTableData> androidHiringModelClassList, String date, String name,
                                     boolean isShowBreak) {
        teacherClassTimeTableDataList = androidHiringModelClassList;
        this.context = context;
        this.date = date;
        this.name = name;
        this.isShowBreak = isShowBreak;
        burl = CommonSubdomain.getSubdomain(context);

    }

    /**
     * Same as the first constructor, plus the zoom flag: a value equal to "zoom" in any letter
     * case makes lecture rows show the bottom icon menu.
     */
    public TeacherZoomClassTTAdapter(Context context, List<TeacherClassTimeTableData> androidHiringModelClassList, String date, String name,
                                     boolean isShowBreak,String iszoomclass) {
        teacherClassTimeTableDataList = androidHiringModelClassList;
        this.context = context;
        this.date = date;
        this.iszoomclass =iszoomclass ;
        this.name = name;
        this.isShowBreak = isShowBreak;
        burl = CommonSubdomain.getSubdomain(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact text "Yes" gives a break row; any other value, in any case, gives a
        // lecture row.
        String isbreak = CommonValidation.getNonNullStringNA(teacherClassTimeTableDataList.get(position).getIsbreakorroom());
        if (isbreak.equals("Yes")) {
            return TYPE_BREAK;
        } else {
            return TYPE_LECTURE;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v;
        // The holder class chosen here must match the cast in onBindViewHolder, which picks its
        // branch from the same view type.
        switch (viewType) {
            case TYPE_BREAK:
                v = inflater.inflate(R.layout.class_tt_break_single_view, parent, false);
                holder = new ViewHolderBreak(v);
                break;
            case TYPE_LECTURE:
                v = inflater.inflate(R.layout.teacher_zoom_class_time_table_single_view, parent, false);
                holder = new ViewHolderLecture(v);
                break;
            // getItemViewType returns only TYPE_LECTURE or TYPE_BREAK, so this branch is not
            // reached by this adapter's own types; it would still build a lecture holder, keeping
            // the lecture cast in onBindViewHolder valid.
            default:
                v = inflater.inflate(R.layout.teacher_class_time_table_single_view, parent, false);
                holder = new ViewHolderLecture(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // The type stored in the holder is the one it was created for, so each cast below matches
        // the holder class made in onCreateViewHolder.
        switch (holder.getItemViewType()) {
            case TYPE_LECTURE:
                configureViewHolderLecture((ViewHolderLecture) holder, position);
                break;

            case TYPE_BREAK:
                configureViewHolderBreak((ViewHolderBreak) holder, position);
                break;
            default:
                configureViewHolderLecture((ViewHolderLecture) holder, position);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return teacherClassTimeTableDataList.size();
    }


    /**
     * Holds the views of one lecture row; it only looks views up and wires the fold toggle, while
     * all data and click actions are set per position in configureViewHolderLecture.
     */
    public class ViewHolderLecture extends RecyclerView.ViewHolder {
        TextView fromb, tob;
        TextView timefrom, timeto, teachername2, sendhomeworkbtn,sendhomeworkbtn2, clickabove, classname,
                chapname, subjecttitle, subject2, total, present, ratio,
                sendalert, syllabus_status,tv_classf, tv_subjectf, tv_teacherf,sendsyllabus;
        LinearLayout sendview, downloadingview,layout_bottom_menu;
        ImageView pic,ic_profile,img_gift,img_sms,img_call,img_whatsapp,img_email,img_designation,img_share,img_copy,img_push;
        TextView sendhomework;
        TextView sendremark;

        public ViewHolderLecture(final View itemView) {
            super(itemView);

            // The row is a FoldingCell; tapping anywhere on it folds or unfolds it, independent of
            // the data bound later.
            final FoldingCell fc = itemView.findViewById(R.id.folding_cell);

            tv_classf = itemView.findViewById(R.id.tv_classf);
            tv_subjectf = itemView.findViewById(R.id.tv_subjectf);
            tv_teacherf = itemView.findViewById(R.id.tv_teacherf);
            ic_profile = itemView.findViewById(R.id.ic_profile);

            fromb = itemView.findViewById(R.id.fromb);
            tob = itemView.findViewById(R.id.tob);
            timefrom = itemView.findViewById(R.id.tv_time_from);
            timeto = itemView.findViewById(R.id.tv_time_to);
            teachername2 = itemView.findViewById(R.id.content_name_view);
            sendhomeworkbtn = itemView.findViewById(R.id.send_homework_btn);
            sendhomeworkbtn2 = itemView.findViewById(R.id.send_homework_btn2);
            sendalert = itemView.findViewById(R.id.content_request_btn2);
            clickabove = itemView.findViewById(R.id.clickabove);
            classname = itemView.findViewById(R.id.tv_total_lecs_view);
            chapname = itemView.findViewById(R.id.chapname);
            syllabus_status = itemView.findViewById(R.id.syllabus_status);
            subject2 = itemView.findViewById(R.id.subject);
            subjecttitle = itemView.findViewById(R.id.subjecttitle);
            pic = itemView.findViewById(R.id.content_avatar);
            total = itemView.findViewById(R.id.total);
            present = itemView.findViewById(R.id.present);
            ratio = itemView.findViewById(R.id.ratio);
            sendview = itemView.findViewById(R.id.sendingview);
            downloadingview = itemView.findViewById(R.id.downloadingview);
            sendhomework = itemView.findViewById(R.id.sendhomework);
            sendremark = itemView.findViewById(R.id.sendremark);

            layout_bottom_menu=(LinearLayout)itemView.findViewById(R.id.layout_bottom_menu);
            img_designation=(ImageView)itemView.findViewById(R.id.img_designation);
            img_share=(ImageView)itemView.findViewById(R.id.img_share);
            img_copy=(ImageView)itemView.findViewById(R.id.img_copy);
            img_sms=(ImageView)itemView.findViewById(R.id.img_sms);
            img_email=(ImageView)itemView.findViewById(R.id.img_email);
            img_call=(ImageView)itemView.findViewById(R.id.img_call);
            img_push=(ImageView)itemView.findViewById(R.id.img_push);
            img_gift=(ImageView)itemView.findViewById(R.id.img_gift);
            img_whatsapp=(ImageView)itemView.findViewById(R.id.img_whatsapp);

            fc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fc.toggle(false);
                }
            });

        }

    }


    /**
     * Holds the views of one break row; its visibility is fixed when the holder is built rather
     * than on each bind.
     */
    public class ViewHolderBreak extends RecyclerView.ViewHolder {

        TextView tvBreak, tvBreakTime, tvbreaktimefrom, tvbreaktimeto;
        LinearLayout breakView;

        public ViewHolderBreak(@NonNull View itemView) {
            super(itemView);

            breakView = itemView.findViewById(R.id.breakView);
            tvBreak = itemView.findViewById(R.id.tvBreak);
            tvBreakTime = itemView.findViewById(R.id.tvBreakTime);
            tvbreaktimefrom = itemView.findViewById(R.id.tvbreaktimefrom);
            tvbreaktimeto = itemView.findViewById(R.id.tvbreaktimeto);
            // Because this runs once per holder, isShowBreak applies to every break row made by
            // this adapter; hidden rows still occupy a list position but are GONE.
            if (isShowBreak) {
                breakView.setVisibility(View.VISIBLE);
            } else {
                breakView.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Binds one lecture row and installs its click handlers; every handler captures this
     * position's item, so the actions always work on the row's own data.
     */
    public void configureViewHolderLecture(final ViewHolderLecture viewHolder, final int pos) {

        final TeacherClassTimeTableData androidHiringModelClass = teacherClassTimeTableDataList.get(pos);
        // The literal comes first so a null iszoomclass simply gives false; the menu is only ever
        // made visible here and is left at its layout default otherwise.
        if("zoom".equalsIgnoreCase(iszoomclass))
        {
            viewHolder.layout_bottom_menu.setVisibility(View.VISIBLE);

        }

        // The time text is expected as "start To end"; for "09:00 To 09:45" the first "o " sits
        // inside "To ", so timeto becomes "09:45", and the text before " To" gives timefrom
        // "09:00".
        String t = androidHiringModelClass.getTime();

        String timefrom = "", timeto = "";

        // With no time text both fields stay empty strings, so the row shows blank start and end
        // times.
        if (!CommonValidation.isNull(t)) {
            timeto = t.substring((t.indexOf("o ")) + 2);
            timefrom = t.substring(0, t.indexOf(" To"));
        }


        String userpic = androidHiringModelClass.getUserpic();

        // Both strings use dd/MM/yyyy, so the date passed in must be in that form to count as
        // today; today's rows get the sending controls and other days get the downloading view.
        if (date.equals(getCurrentDate())) {
            viewHolder.sendview.setVisibility(View.VISIBLE);
            viewHolder.downloadingview.setVisibility(View.GONE);
        } else {
            viewHolder.sendview.setVisibility(View.GONE);
            viewHolder.downloadingview.setVisibility(View.VISIBLE);
        }

        viewHolder.timefrom.setText(timefrom);
        viewHolder.timeto.setText(timeto);


        viewHolder.tv_classf.setText(androidHiringModelClass.getClass_());
        viewHolder.tv_subjectf.setText(androidHiringModelClass.getSubject());

        viewHolder.fromb.setText(timefrom);
        viewHolder.tob.setText(timeto);

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        Date currentTime = new Date();
        String curdate = sdf.format(currentTime);


        // When the name holds this exact notice text, the row shows the full name instead in both
        // the folded and unfolded teacher labels.
        if (androidHiringModelClass.getName().equals("Proxy is not assigned yet !")) {
            viewHolder.teachername2.setText(androidHiringModelClass.getFullname());
            viewHolder.tv_teacherf.setText(androidHiringModelClass.getFullname());
        } else {
            viewHolder.teachername2.setText(androidHiringModelClass.getName());
            viewHolder.tv_teacherf.setText(androidHiringModelClass.getName());
        }

        viewHolder.chapname.setText(androidHiringModelClass.getSyllabuslesson());
        viewHolder.syllabus_status.setText(androidHiringModelClass.getSyllabusstatus());
        viewHolder.subject2.setText(androidHiringModelClass.getSyllabussubject());

        viewHolder.subjecttitle.setText(androidHiringModelClass.getSubject());
        viewHolder.total.setText(androidHiringModelClass.getTotalstudent());
        viewHolder.present.setText(androidHiringModelClass.getPresentstudent());
        viewHolder.ratio.setText(androidHiringModelClass.getAttendanceratio());

        // The same picture is loaded at 80 by 80 into both the folded profile icon and the
        // unfolded avatar.
        CommonPicasso.showImageWithPicasso(context, viewHolder.ic_profile, userpic, 80, 80, CommonPicasso.user);
        CommonPicasso.showImageWithPicasso(context, viewHolder.pic, userpic, 80, 80, CommonPicasso.user);

        // "N/A" is the value that marks a missing homework or notes entry. The buttons are hidden
        // for it and shown otherwise, and the hint text cleared again.
        if (androidHiringModelClass.getHomeworktitle().equals("N/A")) {
            viewHolder.sendhomeworkbtn2.setVisibility(View.GONE);
            viewHolder.clickabove.setText("No Homework / Notes Added !");
        } else {
            viewHolder.sendhomeworkbtn2.setVisibility(View.VISIBLE);
            viewHolder.clickabove.setText("");
        }
        if (androidHiringModelClass.getNotesid().equals("N/A")) {
            viewHolder.sendalert.setVisibility(View.GONE);
        } else {
            viewHolder.sendalert.setVisibility(View.VISIBLE);
        }


        // Opens a form for a new homework entry for this row's class and subject; nothing is sent
        // until the Send button passes the field check.
        viewHolder.sendhomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View mView = layoutInflaterAndroid.inflate(R.layout.homework_dialog, null);

                final EditText ehomeworktitle = mView.findViewById(R.id.homework_title);
                final EditText ehomeworkdescription = mView.findViewById(R.id.homework_description);
                final EditText enddate = mView.findViewById(R.id.homework_due_date);
                ehomeworktitle.setText("", TextView.BufferType.EDITABLE);
                ehomeworkdescription.setText("", TextView.BufferType.EDITABLE);
                enddate.setText("", TextView.BufferType.EDITABLE);

                // The due date field is filled from a date picker rather than by typing.
                enddate.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // Get Current Date
                        final Calendar c = Calendar.getInstance();
                        // The picker always opens on today's date, taken fresh on each tap.
                        mYear = c.get(Calendar.YEAR);
                        mMonth = c.get(Calendar.MONTH);
                        mDay = c.get(Calendar.DAY_OF_MONTH);


                        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                                new DatePickerDialog.OnDateSetListener() {

                                    @Override
                                    public void onDateSet(DatePicker view, int year,
                                                          int monthOfYear, int dayOfMonth) {
                                        // monthOfYear from the picker is zero-based (January is 0)
                                        // and is passed unchanged to CommonDate.formatDate
                                        // together with day and year.
                                        String date = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                        enddate.setText(date);
                                    }
                                }, mYear, mMonth, mDay);
                        datePickerDialog.show();
                    }
                });


                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(
                        context);
                alertDialogBuilderUserInput
                        .setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Send Homework")
                        .setView(mView)
                        .setPositiveButton("Send", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                final String homeworktitle = ehomeworktitle.getText().toString();
                                final String homeworkdescription = ehomeworkdescription.getText().toString();
                                // This local date shadows the adapter's date field; only the
                                // picked due date is sent as sub_date.
                                final String date = enddate.getText().toString();

                                // addHomework runs only when all three fields pass
                                // CommonValidation's empty check; otherwise the toast asks for all
                                // fields and nothing is sent.
                                if (!CommonValidation.isEdittextEmpty(ehomeworktitle, context)
                                        && !CommonValidation.isEdittextEmpty(ehomeworkdescription, context)
                                        && !CommonValidation.isEdittextEmpty(enddate, context)) {

                                    addHomework(androidHiringModelClass,pos,homeworktitle,homeworkdescription,date);
                                    dialog.dismiss();

                                } else {
                                    Toast.makeText(context, "Please fill all required fields !", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                alertDialogBuilderUserInput.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.dismiss();
                            }
                        });

                alertDialogBuilderUserInput.show();

            }
        });

        viewHolder.sendremark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the calendar-entry screen in add mode for this row's class, with an empty
                // id because no existing entry is being edited.
                Intent i = new Intent(context, TeacherClassTimeTableAddCalendar.class);
                i.putExtra("mod", "add");
                i.putExtra("cla", androidHiringModelClass.getClass_());
                i.putExtra("idd","");
                context.startActivity(i);


            }
        });

        // Shows the row's stored homework title, description and deadline in a read-only dialog;
        // both buttons only close it.
        viewHolder.sendhomeworkbtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                LayoutInflater layoutInflaterAndroid = LayoutInflater.from(context);
                View mView = layoutInflaterAndroid.inflate(R.layout.view_homework_dialog, null);

                TextView title = mView.findViewById(R.id.title);
                TextView description = mView.findViewById(R.id.description);
                TextView deadline = mView.findViewById(R.id.deadline);

                title.setText(androidHiringModelClass.getHomeworktitle());
                description.setText(androidHiringModelClass.getHomeworkdescription());
                deadline.setText(androidHiringModelClass.getHomeworkdeadline());

                AlertDialog.Builder alertDialogBuilderUserInput = new AlertDialog.Builder(
                        context);
                alertDialogBuilderUserInput
                        .setIcon(R.mipmap.milgrasplogo)
                        .setTitle("Homework")
                        .setView(mView)
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });

                alertDialogBuilderUserInput.setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.dismiss();
                            }
                        });

                alertDialogBuilderUserInput.show();


            }
        });

        viewHolder.sendalert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The notes link is a path relative to the school's subdomain, so the download
                // address is the subdomain followed by this link.
                final String urltodownload = androidHiringModelClass.getNoteslink();
                Filename filename = new Filename(urltodownload, '/', '.');
                final String fileurl = CommonSubdomain.getSubdomain(context) + urltodownload;
                // The local file name is rebuilt from the helper's name and extension parts and is
                // the same name handed to downloadFileFinal.
                final String filename2 = filename.filename() + "." + filename.extension();

                // The check looks in the public Downloads folder, so a second tap opens the file
                // only if the download was stored there under filename2.
                File file = new File(Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_DOWNLOADS), filename2);
                // An existing file is opened at once; otherwise a download starts and the user has
                // to tap again afterwards to open it.
                if (file.exists()) {
                    openFile2(file, pos);
                } else {
                    downloadFileFinal(fileurl, filename2);
                }

            }
        });
        viewHolder.img_call.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Choose ");
                String[] animals = {"Student", "Staff"};
                builder.setItems(animals, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
        viewHolder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "img_share", Toast.LENGTH_SHORT).show();
            }
        });
        viewHolder.img_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "img_gift", Toast.LENGTH_SHORT).show();
            }
        });


        viewHolder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Choose ");
                String[] animals = {"Student", "Staff"};
                builder.setItems(animals, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();

            }
        });
    }

    /**
     * Binds one break row; the label shows the length of the break, or the word "Break" when no
     * time is known.
     */
    public void configureViewHolderBreak(ViewHolderBreak viewHolder, final int pos) {

        String timefrom = "", timeto = "";
        // Kept as "Break" when the item has no time text, since there is no start and end to
        // measure.
        String timeDifference = "Break";

        final TeacherClassTimeTableData androidHiringModelClass = teacherClassTimeTableDataList.get(pos);

        String t = androidHiringModelClass.getTime();

        if (!CommonValidation.isNull(t)) {
            timeto = t.substring((t.indexOf("o ")) + 2);
            timefrom = t.substring(0, t.indexOf(" To"));
            // Uses the same "start To end" split as lecture rows, then lets CommonDate compute the
            // length shown on the row.
            timeDifference = CommonDate.getTimeDifference(timefrom, timeto);
        }

        viewHolder.tvBreakTime.setText(timeDifference);
        viewHolder.tvBreak.setText(androidHiringModelClass.getSubject());

        viewHolder.tvbreaktimefrom.setText(timefrom);
        viewHolder.tvbreaktimeto.setText(timeto);
    }

    /**
     * Returns only the minutes left over after whole days and hours, not the total span in
     * minutes.
     */
    public int getMinutesFromTime(String timefrom, String timeto) {

        // Both times are parsed as HH:mm on the same base day, so their difference is just the
        // span within a day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");

        Date date1 = null, date2 = null;
        try {
            date1 = simpleDateFormat.parse(timefrom);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            date2 = simpleDateFormat.parse(timeto);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Example: "09:00" to "10:45" gives 6,300,000 ms; days is 0, hours is 1, and min is 45,
        // which is what is returned.
        long difference = date2.getTime() - date1.getTime();
        int days = (int) (difference / (1000 * 60 * 60 * 24));
        int hours = (int) ((difference - (1000 * 60 * 60 * 24 * days)) / (1000 * 60 * 60));
        // Division truncates toward zero, so a later start such as "10:00" to "09:15" gives hours
        // 0 and min -45.
        int min = (int) (difference - (1000 * 60 * 60 * 24 * days) - (1000 * 60 * 60 * hours)) / (1000 * 60);
        Log.i("======= Mins", " :: " + min);

        return min;


    }

    /**
     * Formats today in dd/MM/yyyy using the device's calendar, matching the form that
     * configureViewHolderLecture compares the adapter's date with.
     */
    public String getCurrentDate() {
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        String date = sdf.format(c.getTime());
        return date;
    }


    /**
     * Posts one homework entry to the server as form fields, combining the row's class and
     * subject, the typed title, description and due date, and the signed-in user's details from
     * local storage.
     */
    public void addHomework(final TeacherClassTimeTableData items,final int pos,final String homeworktitle,final String homeworkdescription,final String date) {

        // User details are read here on the calling thread and captured as finals, because
        // getParams runs later when Volley builds the request body.
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        final String cname = userDataSQLite.getName();
        final String branch = userDataSQLite.getBranch();
        final String academicyear = userDataSQLite.getAcademicyear();
        final String usertype = userDataSQLite.getUsertype();
        final String username = userDataSQLite.getUsername();
        final String department = userDataSQLite.getDepartment();

        // The endpoint is the subdomain, then the shared insert path, then "Homework/".
        String insert = AppConfig.rest_api_insert_query_final + "Homework/";
        String burl = CommonSubdomain.getSubdomain(context);

        // The progress dialog is shown before the request is queued and dismissed in both the
        // success and the error listener, so every outcome closes it.
        final ProgressDialog pDialog = new ProgressDialog(context);
        pDialog.setMessage("Sending Homework .. Wait for a while...");
        pDialog.show();
        // Creating volley request obj
        StringRequest jsonObjReq = new StringRequest(Request.Method.POST, burl + insert, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.d("Spinner Data", "Spinner Response: " + s);
                pDialog.dismiss();
                try {
                    // The reply must be a JSON object with a boolean "error": false counts as
                    // sent, true logs "error_msg" and shows the generic failure toast, and
                    // unparseable text shows the same toast.
                    JSONObject jsonObject = new JSONObject(s);
                    boolean error = jsonObject.getBoolean("error");
                    if (!error) {
                        Toast.makeText(context, "Homework sent successfully!", Toast.LENGTH_LONG).show();
                    } else {
                        Log.d("Spinnner", "" + jsonObject.getString("error_msg"));
                        CommonToast.somethingWentWrong(context);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();

                    CommonToast.somethingWentWrong(context);

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                pDialog.dismiss();
                Log.e("Spinner Error", "Spinner Error: " + volleyError.getMessage());
                CommonToast.somethingWentWrong(context);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("mobileos", AppConfig.Android);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("class", items.getClass_());
                params.put("subject", items.getSubject())  ;
                params.put("title", homeworktitle);
                params.put("description", homeworkdescription);
                params.put("sub_date", date);
                params.put("name", cname);
                params.put("username", username);
                params.put("usertype", usertype);
                params.put("department", department);
                return params;
            }
        };

        // Every call uses the app's one request queue.
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(jsonObjReq);
    }

    /**
     * Downloads a file to the device only when storage permission is already granted; otherwise it
     * asks for the permission and does not start the download, so the user has to tap again once
     * it is granted.
     */
    public void downloadFileFinal(final String fileurl, final String filename2) {


        if (checkPermission()) {
            Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            // RxDownloader reports through the subscriber: onNext gives the saved file path,
            // onError shows a short error toast, and onCompleted only logs which thread it ran on.
            RxDownloader.getInstance(context).download(fileurl, filename2)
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
                        public void onNext(String file) {
                            Toast.makeText(context, "Downloaded to " + file, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            requestPermission();
        }

    }

    /**
     * Opens a local file in whichever installed app handles its type, or, when none does, offers
     * to show the row's notes link in the app's own web view.
     */
    public void openFile2(File url, final int p) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        String extention = url.getName();
        // The extension is everything after the first dot of the file name, so "ch1.pdf" gives
        // "pdf", which MimeTypeMap turns into the type used to find a viewer.
        String extention2 = extention.substring(extention.indexOf(".") + 1);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extention2);

        // FileProvider needs an authority declared by the app; it is built as the package name
        // plus ".provider", so it must match that declaration or this call fails.
        Uri u = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", url);

        // Without this read grant the receiving app could not open the content URI that
        // FileProvider returns.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(u, type);
        PackageManager packageManager = context.getPackageManager();
        // An empty result means no installed app accepts this type, which selects the dialog
        // branch instead of starting the intent.
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_ALL);
        if (list.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("You can view this file online by below button !")
                    .setTitle("No app found to open this file");
            builder.setPositiveButton("View Offline", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {

                    // The web view gets the relative notes link of row p, the extension taken from
                    // that link, and a fixed "from" value.
                    String urltodownload = teacherClassTimeTableDataList.get(p).getNoteslink();
                    Filename filename = new Filename(urltodownload, '/', '.');
                    String extension = filename.extension();
                    Intent i = new Intent(context, Webview.class);
                    i.putExtra("ext", extension);
                    i.putExtra("url", urltodownload);
                    i.putExtra("from", "milearth");
                    context.startActivity(i);


                }
            });
            builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        } else {
            context.startActivity(intent);
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted to the app at the moment of the call.
     */
    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

    }

    private void requestPermission() {


        // The cast requires the adapter to be built with an Activity context; any other context
        // makes this call throw.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    /**
     * This is not a framework callback for an adapter; it runs only if the hosting Activity
     * forwards its own permission result here, and it only reports the result without restarting
     * any download.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty grant array, which happens when the request is interrupted, is treated
                // the same as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
    /**
     * Builds a dialog listing events from the server; every visitor and attendee value is passed
     * straight through to ShareEventAdapter for its rows to use.
     */
    public void showEventDialog(final Context contextt,
                                final String visitor_id, final String mobile, final String visitor, final String institute,
                                final String designation, final String email, final String city, final String state, final String address,
                                final String pincode, final String badge, final String attended_by, final String note, final String datetime,
                                final String other_contact,
                                final String other_branch, final String pic, final String attended_by_pic, final String barcode, final String attended_by_designation,
                                final String attended_by_mobile, final String attended_by_email, final String gender, final String priority, final String status, final String user_name, final String type
    ) {
        LayoutInflater li = LayoutInflater.from(context);
        View promptsView = li.inflate(R.layout.dialog_visitor_logs, null);

        RecyclerView recycler_view_status_log = promptsView.findViewById(R.id.recycler_view_status_log);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setView(promptsView);
        alertDialogBuilder.setPositiveButton("  OK  ",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();

                    }
                });
        // getEvents clears the list and only queues the request; Volley delivers the reply on the
        // main thread after this method returns, so eventAdapter is already set when the reply
        // calls notifyDataSetChanged.
        getEvents();
        recycler_view_status_log.setHasFixedSize(true);
        // The adapter receives the shared eventList object itself, so rows added by getEvents show
        // up once it is notified.
        eventAdapter = new ShareEventAdapter(context, eventList, visitor_id, mobile, visitor, institute, designation, email,
                city, state, address, pincode, badge, attended_by, note, datetime,
                other_contact, other_branch, pic, attended_by_pic, barcode, attended_by_designation,
                attended_by_mobile, attended_by_email, gender, priority, status, user_name, type);
        recycler_view_status_log.setLayoutManager(new LinearLayoutManager(context));
        recycler_view_status_log.setAdapter(eventAdapter);

        // create alert dialog

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle("Select Event");
        // show it
        alertDialog.show();


    }

    /**
     * Fetches events for the signed-in name and adds them to eventList; the reply handler
     * refreshes eventAdapter, so showEventDialog must have created it before the reply arrives.
     */
    public void getEvents() {
        // Clearing first keeps events from an earlier dialog from being listed twice.
        eventList.clear();
        String burl = CommonSubdomain.getSubdomain(context);
        StringRequest request = new StringRequest(Request.Method.POST, burl + "Web/get_mis_events", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // The reply must hold a "result" array; each entry needs all six string keys,
                    // and a missing key stops the loop with the events read so far kept in the
                    // list.
                    JSONArray jsonArray = jsonObject.getJSONArray("result");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        String name = object.getString("name");
                        String brochure = object.getString("brochure");
                        String gift_voucher = object.getString("gift_voucher");
                        String city = object.getString("city");
                        String brochure_message = object.getString("brochure_message");
                        String gift_voucher_message = object.getString("gift_voucher_message");
                        ShareEvents pojo = new ShareEvents(name, brochure, gift_voucher, brochure_message, gift_voucher_message);
                        eventList.add(pojo);
                        eventAdapter.notifyDataSetChanged();
                    }
                    // The value is not used; a missing "error" key only raises an exception that
                    // the catch below logs.
                    jsonObject.getString("error");

                } catch (JSONException ex) {
                    ex.printStackTrace();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                // The user's name is read when Volley builds the body and is the only user detail
                // sent with the request source.
                UserDataSQLite userDataSQLite = new UserDataSQLite(context);
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("name", userDataSQLite.getName());
                return params;
            }
        };
        // Allows 300,000 ms per attempt and up to 5 retries with Volley's default backoff
        // multiplier, while network errors are ignored by the empty error listener.
        request.setRetryPolicy(new DefaultRetryPolicy(
                300000,
                5,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(request);
    }
}
