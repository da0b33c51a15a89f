/*
 * Runs a form where an admin writes a homework entry, chooses class, subjects, chapters and
 * students, optionally attaches a file and up to three video links, and posts it all as one
 * multipart request. onCreate reads intent extras to pick add, edit or class-timetable mode, then
 * wires every view. Each spinner selection turns the visible labels into posted values using
 * parallel lists stored by the previous spinner's load callback, so class, then subject, then
 * chapter and student must be chosen in that order. Description HTML returns from SummerNoteEdit
 * or speech input through onActivityResult into summerdata. On submit, checkFile either uploads
 * the attachment first and posts from the upload's success callback, or posts at once through
 * addAssignmentAdv.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonIntents;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SharedPreference.SubjectDDSP;
import com.galrinix.milgrasp.SummerNote.SummerNoteEdit;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import java.io.File;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Form state lives in fields that the listeners built in onCreate write and the request methods
 * read at submit time. A field that no listener has touched is posted with its initial value.
 */
public class AdminHomeworkAdd extends AppCompatActivity{

    /**
     * Maps a subject's text to its id. A subject selection uses it to get the id passed to the
     * lecture-time spinner.
     */
    SubjectDDSP subjectDDSP;
    /**
     * Class text, either selected or taken from intent extras. It is passed to every subject,
     * chapter, student and lecture-time load, so it must be set before a subject is chosen.
     */
    String classs = "";
    Context context;
    private ImageView dueDate;
    SingleSpinnerSearchFinal sp_class;
    MultiSpinnerSerachWithoutSection sp_chapter;
    MultiSpinnerSerachWithoutSection sp_stu;
    MultiSpinnerSearch sp_student;
    boolean isSummerNoteSelected ;
    private Button sendHomework;
    /**
     * Description HTML that is actually posted. It is seeded from the des extra in edit mode and
     * replaced by SummerNoteEdit's result or by speech input. It is also handed back to
     * SummerNoteEdit as the text to edit, so reopening the editor continues from the last result.
     */
    String summerdata;
    TextView open_summernote;
    ProgressDialog progressDialog;
    LinearLayout lin_chapter;
    private EditText et_DueDate,et_SentDate;
    EditText title,desc;
    List<String> finallist=new ArrayList<>();
    List<String> list;
    /**
     * student_list and student_barcode_list are parallel lists filled by the student load
     * callback. Index i holds a student's shown label in the first list and the value posted for
     * that student in the second.
     */
    List<String> pos_list,list_ids=new ArrayList<>(),student_list,student_barcode_list;
    /**
     * subjectid is the id of the selected subject text, used only for lecture-time loads. The user
     * fields are filled from the local user record in onCreate and posted with every request.
     */
    String subjectid="",chaptername="",subject="",name,usertype,username,branch,academicyear,department,burl;
    MultiSpinnerSearch sp_subject;
    CommonSpinner commonSpinner;
    CheckBox chhostel,chdayboardar,check_smsadv,check_emailadv,check_sms_s,check_sms_f,check_sms_m,check_sms_g1,check_sms_g2,check_email_s,check_email_f,check_email_m,check_email_g2,check_email_g1;
    CardView card_subject,card_subject_adv;
    RelativeLayout rel_sms_main,rel_email_main;
    /**
     * Parallel lists set by the subject load callback. Selected subject labels are matched against
     * subid_list, and the entry at the same index in subjectid_list is what gets posted.
     */
    List<String> subjectid_list,subid_list;
    /**
     * Parallel lists set by the chapter load callback. Selected chapter texts are matched against
     * chapteridList, and the chapternameList entry at the same index is what gets posted as a
     * chapter.
     */
    private List<String> chapteridList,chapternameList;
    /**
     * Values of the selected subjects, rebuilt from an empty list on each subject selection. It
     * drives the student and chapter loads and is posted as subjectAdvc[i].
     */
    List<String> sp_id = new ArrayList<String>();
    /**
     * Chapter and student values to post. Each is replaced by a new list on every chapter or
     * student selection, so only the latest selection counts.
     */
    List<String> finalchapterid_list = new ArrayList<>(),final_barcode_list = new ArrayList<>();
    /**
     * Filled from intent extras in onCreate. getStringExtra returns null for an absent key, so
     * these can become null rather than empty. In edit mode, tit, des and sud fill the title,
     * description and due date.
     */
    String tit = "",des="",use ="",dat="",sud="",pic = "",mod = "",chap="",idd="",lecturetime="",edithostel="",editdayboardar="";
    /**
     * Flags posted as "on" or "off". hostel and dayboarder start at "on" and follow their boxes on
     * each click; notify_email and notify_sms follow the two adv boxes.
     */
    String notify_email="off",notify_sms="off",hostel="on",dayboarder="on",chapterid = "";
    /**
     * Per-recipient flags. Each stays an empty string until its box is clicked after the matching
     * adv box was checked. Unchecking the adv box sets all five to "off".
     */
    String sms_s="",sms_f="",sms_m="",sms_g1="",sms_g2="",email_s="",email_f="",email_m="",email_g1="",email_g2="";
    private Spinner sp_lecturetime;
    /**
     * Set when SummerNoteEdit returns text, so that onResume renders the description once more and
     * then clears the flag.
     */
    boolean backFromChild = false;
    /**
     * Non-null when opened from the class timetable. The value "yes" pre-selects class, subject
     * and lecture time from extras.
     */
    String isFromClassTimetable = "";
    LinearLayout rel_lecturetime;
    //image upload
    private static final String IMAGE_DIRECTORY = "/milgrasp";
    final static int rcImageCapture = 1001;
    final static int rcGallery = 1003;
    private static String REQUEST_TAG = "AdminHomeworkAdd";
    ImageView img_video_minus1,img_video_minus2,img_video_add1,img_video_add2;
    /**
     * Static, non-cancellable dialog, shown only around the edit-mode fill. Posting uses
     * progressDialog instead.
     */
    private static ProgressDialog pDialog;
    LinearLayout s_youtube,s_youtube2,s_youtube3;
    private EditText ed_youtube_link,ed_youtube_link2,ed_youtube_link3;
    //voice text
    private final int REQ_CODE_SPEECH_INPUT_TITLE = 100,REQ_CODE_SPEECH_INPUT_DESC=101;
    ImageView select_file,remove_file;
    String imagePath = "";
    private static final int BUFFER_SIZE = 2048;
    //file upload
    final static int rcSelectedPdf = 1005;
    final static int rcSelectFile = 1007;
    /**
     * True while a file is attached. It decides whether checkFile uploads before posting and
     * whether filepath is sent.
     */
    boolean withfile = false;
    File file;
    EditText homework_file_name;
    /**
     * Value posted as filepath. It is set as soon as the upload starts and reset to empty if the
     * upload reports an error.
     */
    String uploadedFilePath = "";
    CommonAttachment commonAttachment;
    /**
     * Date each picker opens at. Every picker click overwrites it with today, so a picker never
     * opens at the date already in its field.
     */
    private int mYear, mMonth, mDay;
    /**
     * Builds the screen in a fixed order. Extras are read before any view is filled, the user
     * record is read before the spinner loads that need branch and academic year, and the
     * edit-mode fill runs before the class spinner is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework_add);

        context=this;
        subjectDDSP = new SubjectDDSP(this);

        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Add Homework");

        progressDialog = new ProgressDialog(context);
        isSummerNoteSelected=false;
        summerdata="";
        mod="add";
        // CommonAttachment gets both the context and this activity. It opens the file chooser and
        // later receives results through the forward at the end of onActivityResult.
        commonAttachment = new CommonAttachment(context, AdminHomeworkAdd.this);


        Intent getIntent = getIntent();
        // Extras that were not sent overwrite the empty-string defaults of these fields with null.
        if(getIntent != null){
            tit = getIntent.getStringExtra("tit");
            des = getIntent.getStringExtra("des");
            use = getIntent.getStringExtra("use");
            dat = getIntent.getStringExtra("dat");
            sud = getIntent.getStringExtra("sud");
            chap = getIntent.getStringExtra("chap");
            pic = getIntent.getStringExtra("pic");
            String getModFromIntent = getIntent.getStringExtra("mod");
            idd = getIntent.getStringExtra("idd");
            s_youtube = (LinearLayout) findViewById(R.id.s_youtube);
            s_youtube2 = (LinearLayout) findViewById(R.id.s_youtube2);
            s_youtube3 = (LinearLayout) findViewById(R.id.s_youtube3);
            ed_youtube_link = (EditText) findViewById(R.id.ed_youtube_link);
            ed_youtube_link2 = (EditText) findViewById(R.id.ed_youtube_link2);
            ed_youtube_link3 = (EditText) findViewById(R.id.ed_youtube_link3);

            editdayboardar = getIntent.getStringExtra("editdayboardar");
            edithostel = getIntent.getStringExtra("edithostel");

            // mod stays "add" unless the extra is present. Only "edit" retitles the screen and
            // seeds summerdata with the old description, so saving without reopening the editor
            // keeps that description.
            if(CommonValidation.isNotNull(getModFromIntent)){
                mod=getModFromIntent;
                if(getModFromIntent.equals("edit")){
                    summerdata=des;
                    getSupportActionBar().setTitle("Edit HomeWork");
                }
            }

            // Any non-null timetable value takes the cla and sub extras. The "yes" branch further
            // down reads the different keys class and subject and overwrites both.
            isFromClassTimetable = getIntent.getStringExtra("isFromClassTimetable");
            if(isFromClassTimetable !=null){
                classs = getIntent.getStringExtra("cla");
                subject = getIntent.getStringExtra("sub");
            }

        }


        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);

        pos_list=new ArrayList<String>();
        burl = CommonSubdomain.getSubdomain(this);


        sendHomework = (Button) findViewById(R.id.homework_btn_submit);
        dueDate = (ImageView) findViewById(R.id.homework_icon_due_date);
        et_DueDate = (EditText) findViewById(R.id.homework_due_date);
        et_SentDate = (EditText) findViewById(R.id.homework_sent_date);
        lin_chapter = (LinearLayout) findViewById(R.id.lin_chapter);

        title = (EditText) findViewById(R.id.homework_title);
        desc = (EditText) findViewById(R.id.homework_description);
        check_smsadv = (CheckBox) findViewById(R.id.check_smsadv);
        check_emailadv = (CheckBox) findViewById(R.id.check_emailadv);
        check_sms_s = (CheckBox) findViewById(R.id.check_sms_s);
        check_sms_f = (CheckBox) findViewById(R.id.check_sms_f);
        check_sms_m = (CheckBox) findViewById(R.id.check_sms_m);
        check_sms_g1 = (CheckBox) findViewById(R.id.check_sms_g1);
        check_sms_g2 = (CheckBox) findViewById(R.id.check_sms_g2);
        check_email_s = (CheckBox) findViewById(R.id.check_email_s);
        check_email_f = (CheckBox) findViewById(R.id.check_email_f);
        check_email_m = (CheckBox) findViewById(R.id.check_email_m);
        check_email_g1 = (CheckBox) findViewById(R.id.check_email_g1);
        check_email_g2 = (CheckBox) findViewById(R.id.check_email_g2);
        rel_sms_main = (RelativeLayout) findViewById(R.id.rel_sms_main);
        rel_email_main = (RelativeLayout) findViewById(R.id.rel_email_main);
        img_video_add1 = (ImageView) findViewById(R.id.img_video_add1);
        img_video_add2 = (ImageView) findViewById(R.id.img_video_add2);
        img_video_minus1 = (ImageView) findViewById(R.id.img_video_minus1);
        img_video_minus2 = (ImageView) findViewById(R.id.img_video_minus2);
        chhostel = (CheckBox) findViewById(R.id.check_ishostel);
        chdayboardar = (CheckBox) findViewById(R.id.checkis_dayboarder);
        rel_lecturetime = (LinearLayout) findViewById(R.id.rel_lecturetime);
        select_file = (ImageView) findViewById(R.id.select_file);
        homework_file_name = (EditText) findViewById(R.id.homework_file_name);
        remove_file = (ImageView) findViewById(R.id.remove_file);
        // The sent date defaults to today in dd/MM/yyyy form. For example, the fifth day of the
        // third month shows as 05/03 followed by the four-digit year. The field is posted as shown
        // and is the date used for lecture-time loads.
        Date currentTime = Calendar.getInstance().getTime();
        String key = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(key);
        String strDate= sdf.format(currentTime);
        et_SentDate.setText(strDate);


        // Every spinner load in this screen goes through this CommonSpinner. The date-picker and
        // spinner callbacks below call it later.
        commonSpinner = new CommonSpinner(this);


        // Each plus/minus pair toggles one extra link row. Plus shows the row and swaps itself for
        // the minus icon; minus reverses this.
        img_video_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The second link box appears on request. Hiding it clears its text, so nothing
                // from it is posted.
                s_youtube2.setVisibility(View.VISIBLE);
                img_video_add1.setVisibility(View.GONE);
                img_video_minus1.setVisibility(View.VISIBLE);
            }
        });

        img_video_minus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s_youtube2.setVisibility(View.GONE);
                ed_youtube_link2.setText("");
                img_video_add1.setVisibility(View.VISIBLE);
                img_video_minus1.setVisibility(View.GONE);
            }
        });

        // Same pattern for the third link row. Its minus icon clears ed_youtube_link3, so a hidden
        // third link adds no embed to the description.
        img_video_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s_youtube3.setVisibility(View.VISIBLE);
                img_video_add2.setVisibility(View.GONE);
                img_video_minus2.setVisibility(View.VISIBLE);
            }
        });

        img_video_minus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                s_youtube3.setVisibility(View.GONE);
                ed_youtube_link3.setText("");
                img_video_add2.setVisibility(View.VISIBLE);
                img_video_minus2.setVisibility(View.GONE);
            }
        });

        // The hostel flag follows the box's state after each click. setChecked calls made in edit
        // mode do not fire this click listener, which is why the edit branch sets the flag itself.
        chhostel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox= (CheckBox) v;
                if (checkBox.isChecked()) {
                    hostel="on";
                }else{
                    hostel="off";
                }
            }
        });
        // Same rule for the day-boarder flag. The toast appears only when the box becomes checked.
        chdayboardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox= (CheckBox) v;
                if (checkBox.isChecked()) {
                    dayboarder = "on";

                    Toast.makeText(context, "checked", Toast.LENGTH_LONG).show();
                }
                else if(!checkBox.isChecked()) {
                    dayboarder = "off";
                }
            }
        });

        // Checking the email box shows the recipient boxes and attaches their click listeners only
        // at that moment, so clicks on those boxes before the first check change no flag. Each
        // later check attaches fresh listeners that replace the earlier ones.
        check_emailadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    notify_email = "on";
                    rel_email_main.setVisibility(View.VISIBLE);

                    // Each recipient flag changes only on a click, never from the box's displayed
                    // state. A box that shows checked from an earlier round keeps its flag at
                    // whatever value the last click or reset left.
                    check_email_s.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                email_s = "on";
                            } else {
                                email_s = "off";
                            }
                        }
                    });
                    check_email_f.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                email_f = "on";
                            } else {
                                email_f = "off";
                            }
                        }
                    });
                    check_email_m.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                email_m = "on";
                            } else {
                                email_m = "off";
                            }
                        }
                    });
                    check_email_g1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                email_g1 = "on";
                            } else {
                                email_g1 = "off";
                            }
                        }
                    });
                    check_email_g2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                email_g2 = "on";
                            } else {
                                email_g2 = "off";
                            }
                        }
                    });
                }else{
                    rel_email_main.setVisibility(View.GONE);
                    notify_email = "off";
                    email_s = "off";
                    email_f = "off";
                    email_m = "off";
                    email_g1 = "off";
                    email_g2 = "off";
                }
            }

        });

        // Mirrors the email logic for the SMS recipients. The five SMS flags get listeners only
        // when this box is checked and are all reset to "off" when it is unchecked.
        check_smsadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    rel_sms_main.setVisibility(View.VISIBLE);
                    notify_sms = "on";
                    check_sms_s.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                sms_s = "on";
                            } else {
                                sms_s = "off";
                            }
                        }
                    });
                    check_sms_f.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                sms_f = "on";
                            } else {
                                sms_f = "off";
                            }
                        }
                    });
                    check_sms_m.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                sms_m = "on";
                            } else {
                                sms_m = "off";
                            }
                        }
                    });
                    check_sms_g1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                sms_g1 = "on";
                            } else {
                                sms_g1 = "off";
                            }
                        }
                    });
                    check_sms_g2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CheckBox checkBox = (CheckBox) v;
                            if (checkBox.isChecked()) {
                                sms_g2 = "on";
                            } else {
                                sms_g2 = "off";
                            }
                        }
                    });
                } else {
                    rel_sms_main.setVisibility(View.GONE);
                    notify_sms = "off";
                    sms_s = "off";
                    sms_f = "off";
                    sms_m = "off";
                    sms_g1 = "off";
                    sms_g2 = "off";
                }
            }
        });


        // Both microphone icons start speech input through CommonDialogs. The request code tells
        // onActivityResult whether the text goes to the title or to the description.
        ImageView speak_title  = (ImageView) findViewById(R.id.speak_title);
        speak_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.promptSpeechInput(AdminHomeworkAdd.this,context,REQ_CODE_SPEECH_INPUT_TITLE);
            }
        });

        ImageView speak_desc = (ImageView) findViewById(R.id.speak_desc);
        speak_desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.promptSpeechInput(AdminHomeworkAdd.this,context,REQ_CODE_SPEECH_INPUT_DESC);
            }
        });

        // Picking a sent date also reloads the lecture-time spinner. The reload passes the new
        // date with the current classs and subjectid, because lecture times are loaded per date.
        et_SentDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminHomeworkAdd.this,
                        new DatePickerDialog.OnDateSetListener() {

                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                // monthOfYear comes zero-based from DatePicker and is passed to
                                // CommonDate.formatDate unchanged, with day first and year last.
                                String date = CommonDate.formatDate(dayOfMonth,monthOfYear,year);
                                et_SentDate.setText(date);
                                commonSpinner.getLectureTimeSpinner(branch, academicyear, classs, subjectid, sp_lecturetime, "edit", date, lecturetime,rel_lecturetime);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });

        // Tapping the due-date field opens a picker with no lower bound, so past dates can be
        // chosen this way.
        et_DueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminHomeworkAdd.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = CommonDate.formatDate(dayOfMonth,monthOfYear,year);
                                et_DueDate.setText(date);

                            }
                        }, mYear, mMonth, mDay);
                datePickerDialog.show();
            }
        });
        // Tapping the calendar icon opens the same due-date picker, but with a lower bound set.
        dueDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);


                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminHomeworkAdd.this,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {

                                String date = CommonDate.formatDate(dayOfMonth,monthOfYear,year);
                                et_DueDate.setText(date);


                            }
                        }, mYear, mMonth, mDay);
                // The minimum is one second before now, so today stays selectable while earlier
                // days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });



        // User fields come from the local SQLite session record. branch, academicyear and usertype
        // must be set before the spinner loads below, which pass them on.
        HashMap<String, String> user = new SQLiteHandler(getApplicationContext()).getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username= user.get("username");
        department = user.get("department");

        open_summernote=(TextView)findViewById(R.id.open_summernote);
        // Both the link text and the description field open SummerNoteEdit with the current HTML
        // under request code 13. The result comes back in onActivityResult.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminHomeworkAdd.this,SummerNoteEdit.class);
                intent.putExtra("datatoedit",summerdata);
                intent.putExtra("mod","edit");
                startActivityForResult(intent,13);

            }
        });

        // Clicks on the description also open the editor. The request posts summerdata, not desc's
        // text, so desc only displays the parsed form of what will be sent.
        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AdminHomeworkAdd.this,SummerNoteEdit.class);
                intent.putExtra("datatoedit",summerdata);
                intent.putExtra("mod","edit");
                startActivityForResult(intent,13);
            }
        });

        // Edit mode fills the form from the intent extras. Each boarding box is checked when its
        // extra is "1", and the posted flags follow the boxes.
        if(!mod.isEmpty()){
            if(mod.equals("edit")){
                // This dialog is shown in edit mode while the form is filled.
                CommonProgressDialog.showProgressDialog(pDialog, CommonFeature.loading);
                // The stored description is HTML. desc shows its parsed text, while summerdata
                // keeps the HTML for posting.
                desc.setText(CommonHTMLParser.getParsedHTML(des));
                title.setText(tit);
                et_DueDate.setText(sud);

                if("1".equals(edithostel)){
                    chhostel.setChecked(true);
                }
                if("1".equals(editdayboardar)) {
                    chdayboardar.setChecked(true);
                }
                // setChecked above fires no click listener, so the flags are synced here. Without
                // this step they would stay "on" even when a box is left unchecked.
                hostel = chhostel.isChecked() ? "on" : "off";
                dayboarder = chdayboardar.isChecked() ? "on" : "off";
                CommonProgressDialog.dismissProgressDialog(pDialog);

            }else if(mod.equals("add")){

            }
        }


        // Only the advanced widgets are used. sp_stu and card_subject are hidden, while sp_student
        // and card_subject_adv are shown.
        sp_class=(SingleSpinnerSearchFinal) findViewById(R.id.sp_classnew);
        sp_subject=(MultiSpinnerSearch) findViewById(R.id.sp_subject_adv);
        sp_chapter=(MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_chapter);
        sp_stu=(MultiSpinnerSerachWithoutSection) findViewById(R.id.sp_student);
        sp_stu.setVisibility(View.GONE);
        sp_student=(MultiSpinnerSearch) findViewById(R.id.sp_studentAdv);
        sp_student.setVisibility(View.VISIBLE);
        sp_lecturetime = (Spinner) findViewById(R.id.sp_lecturetime);
        card_subject=(CardView) findViewById(R.id.card_subject);
        card_subject_adv=(CardView) findViewById(R.id.card_subject_adv);
        card_subject.setVisibility(View.GONE);
        card_subject_adv.setVisibility(View.VISIBLE);

        // Class loading takes one of three paths. Edit mode pre-selects classs with the last flag
        // false. When CommonValidation.isNull accepts the timetable value, a plain list loads with
        // the flag true. A timetable value of "yes" pre-selects class and subject from extras. A
        // value that reaches the else branch but is not "yes" loads no class list.
        if(mod.equals("edit")){
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_class,mod,classs,false);
        } else if (CommonValidation.isNull(isFromClassTimetable)) {
            commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_class,"","",true);
        }else{
            if(isFromClassTimetable.equals("yes")){
                classs = getIntent.getStringExtra("class");
                // Spaces are stripped from the subject before pre-selection and the id lookup. For
                // example, "Social Science" becomes "SocialScience".
                subject = getIntent.getStringExtra("subject").replace(" ","");
                lecturetime = getIntent.getStringExtra("lecturetime");
                commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch,academicyear,usertype,sp_class,"edit",classs,false);
                // Fills the subject parallel lists that the subject listener matches against. Only
                // the list overload of the callback is used.
                commonSpinner.getMultiSubject(branch, academicyear,usertype, classs, sp_subject, "edit",subject,false, new CommonResponseListenerTwoId() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                    }

                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response2) {
                        if (isRecieved) {
                            subjectid_list = response2;
                            subid_list = response;
                        }
                    }

                });
                // This local SubjectDDSP shadows the field of the same name. It maps the subject
                // text to an id for the lecture-time load.
                SubjectDDSP subjectDDSP = new SubjectDDSP(context);

                String subjectid_ = subjectDDSP.getSubjectId(subject);

                commonSpinner.getLectureTimeSpinner(branch,academicyear,classs,subjectid_,sp_lecturetime,"edit",et_SentDate.getText().toString(),lecturetime, rel_lecturetime);

            }
        }

        // Reloading subjects on a class change is wired only in add mode and only when not opened
        // from the timetable. In the other modes, the subject lists come from the loads above.
        if(!"yes".equals(isFromClassTimetable)) {
            if (mod.equals("add")) {
                sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Each class selection reloads the subjects for that class. When the
                        // callback arrives, it replaces both subject parallel lists.
                        classs = sp_class.getSelectedItem().toString();
                        commonSpinner.getMultiSubject(branch, academicyear, usertype, classs, sp_subject, mod,subject,false, new CommonResponseListenerTwoId() {
                            @Override
                            public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                            }

                            @Override
                            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response2) {
                                if (isRecieved) {
                                    subjectid_list = response2;
                                    subid_list = response;
                                }
                            }

                        });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
        // Subject selection drives the rest of the chain. It reloads lecture times, rebuilds
        // sp_id, then loads students and chapters for classs and that sp_id.
        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                subject = sp_subject.getSelectedItem().toString();
                final AlertDialog deleteDialog1;

                // The spinner text is split into the chosen subject labels by
                // CommonString.getListFromCommaString.
                String str = sp_subject.getSelectedItem().toString();

                sp_id = new ArrayList<>();

                List<String> sp_custom_list_true = CommonString.getListFromCommaString(str);
                subjectid = subjectDDSP.getSubjectId(subject);
                commonSpinner.getLectureTimeSpinner(branch, academicyear, classs, subjectid, sp_lecturetime, "edit", et_SentDate.getText().toString(), lecturetime,rel_lecturetime);
                // Each selected label is matched, ignoring case, against subid_list, and the
                // subjectid_list entry at the same index is collected. Example: labels [Maths],
                // subid_list [English, Maths], subjectid_list [7, 9] gives sp_id [9]. If the
                // subject lists have not arrived, the loop throws, and the empty catch keeps
                // whatever sp_id holds so far.
                try {
                    for (int i = 0; i < sp_custom_list_true.size(); i++) {
                        for (int j = 0; j < subid_list.size(); j++) {
                            if (sp_custom_list_true.get(i).equalsIgnoreCase(subid_list.get(j))) {
                                sp_id.add(subjectid_list.get(j));
                            }
                        }
                    }
                } catch (Exception e) {

                }
                // The student spinner is enabled only when at least one subject label matched.
                if (sp_id.size() != 0) {
                    sp_student.setEnabled(true);
                }else{
                    sp_student.setEnabled(false);

                }
                // Loads students for classs and sp_id. The callback stores the parallel label and
                // value lists that the student listener reads.
                commonSpinner.getStudentByClassAndSubject(branch, academicyear, sp_student,"","",false,new CommonTPResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isRecieved, List<String> list, List<String> list2) {
                        if(isRecieved){
                            student_list=list;
                            student_barcode_list=list2;
                       }
                    }
                },classs,sp_id);
                // Both branches load chapters into sp_chapter with sp_id. With a real subject they
                // pass classs and chaptername; with the "Select Subject" placeholder they pass the
                // class spinner's text and no preset chapter. In each branch, the callback shows
                // the chapter row only when the list is non-empty.
                if (!sp_subject.getSelectedItem().toString().equals("Select Subject")) {

                    deleteDialog1 = new AlertDialog.Builder(context).create();
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, classs, sp_id, sp_chapter,mod, chaptername,false, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response2) {
                            if (isRecieved) {
                                chapteridList = response;
                                chapternameList = response2;
                                if (chapteridList.size() > 0) {
                                    lin_chapter.setVisibility(View.VISIBLE);

                                } else {
                                    lin_chapter.setVisibility(View.GONE);

                                }
                                deleteDialog1.dismiss();
                            }
                        }

                    });

                }else
                {
                    deleteDialog1 = new AlertDialog.Builder(context).create();
                    commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, sp_class.getSelectedItem().toString(), sp_id, sp_chapter,mod, "", false,new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                        }

                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response2) {
                            if (isRecieved) {
                                chapteridList = response;
                                chapternameList = response2;
                                if (chapteridList.size() > 0) {
                                    lin_chapter.setVisibility(View.VISIBLE);

                                } else {
                                    lin_chapter.setVisibility(View.GONE);

                                }
                                deleteDialog1.dismiss();
                            }
                        }

                    });

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Rebuilds the chapter values from the current selection. Each selected text equal,
        // ignoring case, to an entry of chapteridList adds the chapternameList entry at the same
        // index. With no match, or with lists not yet loaded, the new list stays empty or partial.
        sp_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                finalchapterid_list = new ArrayList<>();
                subject = sp_chapter.getSelectedItem().toString();

                String str = sp_chapter.getSelectedItem().toString();
                List<String> sp_custom_list_true = CommonString.getListFromCommaString(str);

                try{
                    for (int i = 0; i < sp_custom_list_true.size(); i++) {
                        for (int j = 0; j < chapteridList.size(); j++) {
                            if (sp_custom_list_true.get(i).equalsIgnoreCase(chapteridList.get(j))) {
                                finalchapterid_list.add(chapternameList.get(j));
                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Same matching for students. Selected labels are compared with student_list, and the
        // student_barcode_list entry at the same index is collected. The loop runs over
        // student_barcode_list's length, so the two lists must be the same size.
        sp_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final_barcode_list = new ArrayList<>();

                String str = sp_student.getSelectedItem().toString();
                List<String> sp_custom_list_true = CommonString.getListFromCommaString(str);

                try{
                    for (int i = 0; i < sp_custom_list_true.size(); i++) {
                        for (int j = 0; j < student_barcode_list.size(); j++) {
                            if (sp_custom_list_true.get(i).equalsIgnoreCase(student_list.get(j))) {
                                final_barcode_list.add(student_barcode_list.get(j));
                            }
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Submit checks the title, then the class, then the subject, and stops at the first
        // failure; a failing spinner is opened with performClick. Chapters, students and dates are
        // not checked before posting.
        sendHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonValidation.isEdittextEmpty(title,context)) {
                    Toast.makeText(context, "Please fill all required fields", Toast.LENGTH_SHORT).show();
                } else if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                    sp_class.performClick();
                    Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                }else if ((sp_subject.getSelectedItem().toString().equals("Select Subject"))) {
                    sp_subject.performClick();
                    Toast.makeText(context, "Please select atleast one subject !", Toast.LENGTH_SHORT).show();
                }
                else {
                    checkFile();
                }
            }
        });

        //file upload
        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homework_file_name.setText("Select File");
                //check files permission
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AdminHomeworkAdd.this, new String[] {Manifest.permission.CAMERA
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},1002);
                }else{
                    commonAttachment.openFileIntent();
                }
            }
        });

        // Starting state has no file, so only the select icon is shown.
        remove_file.setVisibility(View.GONE);
        select_file.setVisibility(View.VISIBLE);

        // Removing the file clears withfile, so checkFile skips the upload and no filepath is
        // posted. file and imagePath keep their old values but are no longer read.
        remove_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                remove_file.setVisibility(View.GONE);
                select_file.setVisibility(View.VISIBLE);
                withfile = false;
                homework_file_name.setText("Select File");

            }
        });



        // CommonAttachment reports a chosen file here. From then on, checkFile uploads that file
        // before posting, and the remove icon replaces the select icon.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File selectedFile, String imgPath, String filename) {
                withfile = true;
                file = selectedFile;
                imagePath = imgPath;
                homework_file_name.setText(filename);
                remove_file.setVisibility(View.VISIBLE);
                select_file.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Handles editor HTML under code 13 and speech text for the title or description. Every
     * result, whatever its code, is then passed on to commonAttachment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK carrying a summerdata extra replaces the description. A cancelled
        // editor leaves summerdata and desc unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == 13) {
            if (data.hasExtra("summerdata")) {
                Log.d("summerdata",data.getExtras().getString("summerdata"));
                summerdata=data.getExtras().getString("summerdata");
                backFromChild = true;
                desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
                isSummerNoteSelected=true;
            }
        }


        switch (requestCode) {

            // The recognizer's first result, its best match, replaces the title text.
            case REQ_CODE_SPEECH_INPUT_TITLE: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    title.setText(result.get(0));

                }
                break;
            }
            // Speech input writes plain text into desc and into summerdata, which is what gets
            // posted.
            case REQ_CODE_SPEECH_INPUT_DESC: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    summerdata = result.get(0);
                    desc.setText(result.get(0));

                }
                break;
            }

        }


        // Forwarded for every request code. A chosen file comes back through the listener set in
        // onCreate, not through this method.
        commonAttachment.onActivityResult(requestCode,resultCode,data);

    }

    /**
     * onActivityResult runs before onResume, so the flag set there makes the description render
     * here once more, after which the flag is cleared.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(backFromChild) {
            backFromChild = false;
            desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }

    public List<String> getUserArrayList(){
        list = CommonString.getListFromCommaString(sp_chapter.getSelectedItem().toString());
        Log.d("list",list.toString());

        return finallist;
    }

    /**
     * Starts the upload and immediately stores the name returned by uploadFile under
     * ./Upload/homework/. For example, a returned notes.pdf gives ./Upload/homework/notes.pdf. The
     * homework is posted only from stateSuccess; stateError clears the path, shows a toast and
     * posts nothing.
     */
    private void uploadFileS3(){
        Amzon_upload amzon_upload = new Amzon_upload(context);
        uploadedFilePath ="./Upload/homework/" + amzon_upload.uploadFile(file, "homework");

        amzon_upload.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                    addAssignmentAdv();


            }

            @Override
            public void stateError() {
                uploadedFilePath ="";
                CommonToast.showToast(context,"File Upload Failed");
            }
        });
    }

    /**
     * The submit button's only path to posting. A file over the limit stops here with an alert.
     * Otherwise an attached file goes through uploadFileS3 first, and a form without a file posts
     * directly.
     */
    public void checkFile(){
        if(withfile){
            if(commonAttachment.checkFileLimit(file)){
                commonAttachment.alertFileLimit();
            }else{
                uploadFileS3();
            }

        }else {
            addAssignmentAdv();
        }
    }

    /**
     * Builds and sends the multipart homework request. It reads every form field at call time, so
     * the spinner listeners must already have filled sp_id, finalchapterid_list and
     * final_barcode_list.
     */
    public void addAssignmentAdv(){
        CommonSubdomain.getSubdomain(this);

        if(!sp_chapter.getSelectedItem().toString().equals("Select Chapter")) {
            for (int i = 0; i < finalchapterid_list.size(); i++) {
                if (chapterid.equals("")) {
                    chapterid = chapterid + finalchapterid_list.get(i);
                } else {
                    chapterid = chapterid + "," + finalchapterid_list.get(i);
                }
            }
        }else{
            chapterid="";
        }
        new SubjectDDSP(context).getSubjectId(sp_subject.getSelectedItem().toString());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.adding_loading);

        String finalChar = "";

        // Each link field ends up as either an empty string or one embed paragraph. Empty fields
        // add nothing to the description.
        String linkvideo1 = CommonValidation.getNonNullStringCustom(ed_youtube_link.getText().toString(),"");
        String linkvideo2 = CommonValidation.getNonNullStringCustom(ed_youtube_link2.getText().toString(),"");
        String linkvideo3 = CommonValidation.getNonNullStringCustom(ed_youtube_link3.getText().toString(),"");


            if (linkvideo1.equalsIgnoreCase("")) {
                linkvideo1 = "";
            } else {
                // Links carrying &ab_channel are cut down to the bare id. For example,
                // watch?v=abc&ab_channel=X becomes ?v=abc&ab_channel=X, then ?v=abc, then abc,
                // which is embedded as the youtube.com/embed/abc?rel=0 source.
                if (linkvideo1.contains("&ab_channel") && linkvideo1.contains("?v=")) {
                    linkvideo1 = linkvideo1.substring(linkvideo1.indexOf("?v=") + 0);
                    linkvideo1 = linkvideo1.substring(0, linkvideo1.indexOf("&ab_channel"));
                    if (linkvideo1.contains("?v=")) {
                        linkvideo1 = linkvideo1.replace("?v=", "");
                    }
                    linkvideo1 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo1.contains("https://www.youtube.com/watch?v=")) {
                    linkvideo1 = linkvideo1.replace("https://www.youtube.com/watch?v=", "");
                    linkvideo1 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo1.contains("https://youtube.com/watch?v=")) {
                    linkvideo1 = linkvideo1.replace("https://youtube.com/watch?v=", "");
                    linkvideo1 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo1.contains("https://youtu.be/")) {
                    linkvideo1 = linkvideo1.replace("https://youtu.be/", "");
                    linkvideo1 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else {
                    if (linkvideo1.contains("http://")) {
                        linkvideo1 = linkvideo1.replace("http://", "https://");
                    }
                    linkvideo1 = "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(linkvideo1) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                }

            }
            // The second and third links follow the same rules as the first. getHtmlVideoLink
            // applies the same rules to a single link.
            if (linkvideo2.equalsIgnoreCase("")) {
                linkvideo2 = "";
            } else {
                if (linkvideo2.contains("&ab_channel") && linkvideo2.contains("?v=")) {
                    linkvideo2 = linkvideo2.substring(linkvideo2.indexOf("?v=") + 0);
                    linkvideo2 = linkvideo2.substring(0, linkvideo2.indexOf("&ab_channel"));
                    if (linkvideo2.contains("?v=")) {
                        linkvideo2 = linkvideo2.replace("?v=", "");
                    }
                    linkvideo2 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo2) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo2.contains("https://www.youtube.com/watch?v=")) {
                    linkvideo2 = linkvideo2.replace("https://www.youtube.com/watch?v=", "");
                    linkvideo2 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo2) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo2.contains("https://youtube.com/watch?v=")) {
                    linkvideo2 = linkvideo2.replace("https://youtube.com/watch?v=", "");
                    linkvideo2 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo2) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo2.contains("https://youtu.be/")) {
                    linkvideo2 = linkvideo2.replace("https://youtu.be/", "");
                    linkvideo2 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo2) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else {
                    if (linkvideo2.contains("http://")) {
                        linkvideo2 = linkvideo2.replace("http://", "https://");
                    }
                    linkvideo2 = "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(linkvideo2) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                }

            }
            if (linkvideo3.equalsIgnoreCase("")) {
                linkvideo3 = "";
            } else {
                if (linkvideo3.contains("&ab_channel") && linkvideo3.contains("?v=")) {
                    linkvideo3 = linkvideo3.substring(linkvideo3.indexOf("?v=") + 0);
                    linkvideo3 = linkvideo3.substring(0, linkvideo3.indexOf("&ab_channel"));

                    if (linkvideo3.contains("?v=")) {
                        linkvideo3 = linkvideo3.replace("?v=", "");
                    }
                    linkvideo3 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo3) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo3.contains("https://www.youtube.com/watch?v=")) {
                    linkvideo3 = linkvideo3.replace("https://www.youtube.com/watch?v=", "");
                    linkvideo3 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo3) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo3.contains("https://youtube.com/watch?v=")) {
                    linkvideo3 = linkvideo3.replace("https://youtube.com/watch?v=", "");
                    linkvideo3 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo3) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else if (linkvideo3.contains("https://youtu.be/")) {
                    linkvideo3 = linkvideo3.replace("https://youtu.be/", "");
                    linkvideo3 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo3) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                } else {
                    if (linkvideo3.contains("http://")) {
                        linkvideo3 = linkvideo3.replace("http://", "https://");
                    }
                    linkvideo3 = "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(linkvideo3) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
                }

            }
        // Embeds are joined in field order, first to third, and placed before the description in
        // the request.
        finalChar = linkvideo1+linkvideo2+linkvideo3;

            // Every value is sent as a RequestBody part keyed by the server's field name.
            // class_name and classAdvc both carry the class spinner's text.
            Map<String, RequestBody> map = new HashMap<>();

            map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
            map.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
            map.put("requestos", CommonNetworking.toRequestBody(AppConfig.Android));
            map.put("branch", CommonNetworking.toRequestBody(branch));
            map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
            map.put("class_name", CommonNetworking.toRequestBody(sp_class.getSelectedItem().toString()));
            map.put("department", CommonNetworking.toRequestBody(department));
            map.put("classAdvc", CommonNetworking.toRequestBody(sp_class.getSelectedItem().toString()));
            map.put("titleAdvc", CommonNetworking.toRequestBody(title.getText().toString()));
        // The posted description is the video embeds, a newline, then summerdata. The text shown
        // in desc is not sent.
        map.put("description_Advc", CommonNetworking.toRequestBody(finalChar +  "\n"+ summerdata));
            map.put("sent_dateAdvc", CommonNetworking.toRequestBody(et_SentDate.getText().toString()));
            map.put("sub_dateAdvc", CommonNetworking.toRequestBody(et_DueDate.getText().toString()));
            map.put("nameAdvc", CommonNetworking.toRequestBody(name));
            map.put("username", CommonNetworking.toRequestBody(username));
            map.put("usertype", CommonNetworking.toRequestBody(usertype));
            map.put("lecturetime", CommonNetworking.toRequestBody(lecturetime));

            // Notification flags are "on" or "off". Recipient flags are "on", "off", or an empty
            // string for boxes never clicked.
            map.put("homeworksmscheckAdvc", CommonNetworking.toRequestBody(notify_sms));
            map.put("homeworkemailcheckAdvc", CommonNetworking.toRequestBody(notify_email));
            map.put("ishosetelcheckHomeworkAdvc", CommonNetworking.toRequestBody("" + hostel));
            map.put("isdayborderHomeworkAdvc", CommonNetworking.toRequestBody("" + dayboarder));
            map.put("hparent_studentAdvc", CommonNetworking.toRequestBody(sms_s));
            map.put("hparent_fatherAdvc", CommonNetworking.toRequestBody(sms_f));
            map.put("hparent_motherAdvc", CommonNetworking.toRequestBody(sms_m));
            map.put("hparent_guardianoneAdvc", CommonNetworking.toRequestBody(sms_g1));
            map.put("hparent_guardiantwoAdvc", CommonNetworking.toRequestBody(sms_g2));
            map.put("hparent_student_emailAdvc", CommonNetworking.toRequestBody(email_s));
            map.put("hparent_father_emailAdvc", CommonNetworking.toRequestBody(email_f));
            map.put("hparent_mother_emailAdvc", CommonNetworking.toRequestBody(email_m));
        map.put("hparent_guardianone_emailAdvc", CommonNetworking.toRequestBody(email_g1));
            map.put("hparent_guardiantwo_emailAdvc", CommonNetworking.toRequestBody(email_g2));
            // filepath is added only when a file is attached, after uploadFileS3 has set it.
            if(withfile)
                map.put("filepath", CommonNetworking.toRequestBody(uploadedFilePath));

            // List values are sent as indexed keys. For example, sp_id [12, 15] gives
            // subjectAdvc[0]=12 and subjectAdvc[1]=15, and chapters and students follow the same
            // pattern. An empty list sends no key at all.
            String params1 = "subjectAdvc",params2 = "chapteridAdvc",params3 = "studentname";
            for(int i =0; i < sp_id.size(); i++) {
                map.put(params1+"["+i+"]", CommonNetworking.toRequestBody(sp_id.get(i)));

            }

            for(int i =0; i < finalchapterid_list.size(); i++) {
                map.put(params2+"["+i+"]", CommonNetworking.toRequestBody(finalchapterid_list.get(i)));

            }

            for(int i =0; i < final_barcode_list.size(); i++) {
                map.put(params3+"["+i+"]", CommonNetworking.toRequestBody(final_barcode_list.get(i)));

            }
        String url = AppConfig.rest_api_insert_query + "HomeworkAdv/";
        // The client posts to the HomeworkAdv endpoint, with 30 passed for each of the three
        // timeout arguments.
        Retrofit retroClientCustomTimeout = CommonNetworking.getRetroClientCustomTimeout(context, url, false, 30, 30, 30);

        AdminHomeworkAdvApiInterface adminHomeworkAdvApiInterface = retroClientCustomTimeout.create(AdminHomeworkAdvApiInterface.class);

        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.adding_loading);

        Call<Result> call = adminHomeworkAdvApiInterface.addHomework(map);
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // A 2xx reply can still carry error=true, which shows the failure toast and keeps
                // the screen open; error=false shows success and returns through sendReturnIntent.
                // A null body throws inside the try and is only logged.
                if (response.isSuccessful()) {
                    try {
                        Boolean status = response.body().getError();
                        if(status){
                            CommonToast.somethingWentWrong(context);
                        }else{
                            CommonToast.showToast(context,"Homework add successfully");
                            CommonIntents.sendReturnIntent(context);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonToast.somethingWentWrong(context);
                    CommonIntents.sendReturnIntent(context);
                }
            }

            // Network failures show the failure toast and keep the screen open. A
            // SocketTimeoutException also shows a slow-connection message.
            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                t.printStackTrace();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });


    }

    /**
     * Turns one link into an iframe paragraph using the same rules as addAssignmentAdv, and
     * returns an empty string for an empty link. The parameter is trimmed down to the id in place,
     * and the result is built in finalChar11.
     */
    public String getHtmlVideoLink(String linkvideo1){
        String finalChar11 = "";
        if (!linkvideo1.equalsIgnoreCase("")) {
            if (linkvideo1.contains("&ab_channel") && linkvideo1.contains("?v=")) {
                linkvideo1 = linkvideo1.substring(linkvideo1.indexOf("?v=") + 0);
                linkvideo1 = linkvideo1.substring(0, linkvideo1.indexOf("&ab_channel"));
                if (linkvideo1.contains("?v=")) {
                    linkvideo1 = linkvideo1.replace("?v=", "");
                }
                finalChar11 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (linkvideo1.contains("https://www.youtube.com/watch?v=")) {
                linkvideo1 = linkvideo1.replace("https://www.youtube.com/watch?v=", "");
                finalChar11 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (linkvideo1.contains("https://youtube.com/watch?v=")) {
                linkvideo1 = linkvideo1.replace("https://youtube.com/watch?v=", "");
                finalChar11 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (linkvideo1.contains("https://youtu.be/")) {
                linkvideo1 = linkvideo1.replace("https://youtu.be/", "");
                finalChar11 = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else {
                if (linkvideo1.contains("http://")) {
                    linkvideo1 = linkvideo1.replace("http://", "https://");
                }
                finalChar11 = "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(linkvideo1) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            }

        }

        return finalChar11;
    }



    /**
     * Sends the homework through the mobile common API. It uses a string map plus three lists
     * passed separately to addHomework, with final_barcode as the student list, instead of indexed
     * parts. Notification field names differ from addAssignmentAdv, and only the first video link
     * is read.
     */
    public void addHomework(List<String> final_barcode) {
        String burl = AppConfig.mobile_common_api;
        CommonSubdomain.getSubdomain(this);


        if(!sp_chapter.getSelectedItem().toString().equals("Select Chapter")) {
            for (int i = 0; i < finalchapterid_list.size(); i++) {
                if (chapterid.equals("")) {
                    chapterid = chapterid + finalchapterid_list.get(i);
                } else {
                    chapterid = chapterid + "," + finalchapterid_list.get(i);
                }
            }
        }else{
            chapterid="";
        }
        new SubjectDDSP(context).getSubjectId(sp_subject.getSelectedItem().toString());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);

        String url = AppConfig.mobile_common_api + "addHomeworkAdv/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, url, false);
        AdminHomeworkAdvApiInterface adminHomeworkAdvApiInterface = retrofit.create(AdminHomeworkAdvApiInterface.class);
        String finalChar = "";

        String linkvideo1 = CommonValidation.getNonNullStringCustom(ed_youtube_link.getText().toString(),"");

        if (linkvideo1.equalsIgnoreCase("")) {
            finalChar = "";
        } else {
            if (linkvideo1.contains("https://www.youtube.com")) {
                if (linkvideo1.contains("https://www.youtube.com/watch?v=")) {
                    linkvideo1 = linkvideo1.replace("https://www.youtube.com/watch?v=", "");
                }
                finalChar = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(linkvideo1) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else {
                if (linkvideo1.contains("http://")) {
                    linkvideo1 = linkvideo1.replace("http://", "https://");
                }
                finalChar = "<p><video controls=\"\" src=\"" + TextUtils.htmlEncode(linkvideo1) + "\" width=\"100%\" height=\"360\" class=\"note-video-clip\"></video><br></p>";
            }

        }

            Map<String, String> map = new HashMap<>();

            map.put("requestfrom", AppConfig.requestfrom);
            map.put("mobileos", AppConfig.Android);
            map.put("branch", branch);
            map.put("academicyear", academicyear);
            map.put("classAdvc", sp_class.getSelectedItem().toString());
            map.put("titleAdvc", title.getText().toString());
            map.put("description_Advc", finalChar + "\n" + summerdata);
            map.put("sent_dateAdvc", et_SentDate.getText().toString());
            map.put("sub_dateAdvc", et_DueDate.getText().toString());
            map.put("nameAdvc", name);
            map.put("username", username);
            map.put("usertype", usertype);
            map.put("homeworksmscheck", notify_sms);
            map.put("homeworkemailcheck", notify_email);
            map.put("ishosetelcheckHomeworkAdvc", "" + hostel);
            map.put("isdayborderHomeworkAdvc", "" + dayboarder);
            map.put("hparent_student", sms_s);
            map.put("hparent_father", sms_f);
            map.put("hparent_mother", sms_m);
            map.put("hparent_guardianone", sms_g1);
            map.put("hparent_guardiantwo", sms_g2);
            map.put("hparent_student_email", email_s);
            map.put("hparent_father_email", email_f);
            map.put("hparent_mother_email", email_m);
            map.put("hparent_guardianone_email", email_g1);
            map.put("hparent_guardiantwo_email", email_g2);

        // error=true only shows a toast and keeps the screen. Success returns through
        // sendReturnIntent. A non-2xx reply just dismisses the dialog, while a network failure
        // returns through sendReturnIntent.
        adminHomeworkAdvApiInterface.addHomework(map,sp_id,finalchapterid_list, final_barcode). enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);

                if (response.isSuccessful()) {
                    boolean error = response.body().getError();
                    if (error) {
                        Toast.makeText(context, "Adding Homework", Toast.LENGTH_LONG).show();
                    } else {
                        CommonToast.showLongToast(context, "successfully Add Homework");
                        CommonIntents.sendReturnIntent(context);
                    }
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonIntents.sendReturnIntent(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }

        });


    }
    /**
     * Cancels Volley requests tagged AdminHomeworkAdd when the screen stops. The Retrofit calls
     * made here are not on that queue, so their callbacks can still run after onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (VolleySingleton.getInstance(getApplicationContext()).getRequestQueue() != null) {
            VolleySingleton.getInstance(getApplicationContext()).getRequestQueue().cancelAll(REQUEST_TAG);
        }
    }

}
