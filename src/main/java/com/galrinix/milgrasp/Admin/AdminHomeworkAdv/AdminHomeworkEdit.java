/*
 * Edits an existing homework entry: onCreate fills the form from intent extras and the user stored
 * in SQLite, then loads the class, subject, chapter and student pickers through CommonSpinner and
 * CommonApis. Picking subjects maps names to ids through parallel lists, and those ids drive the
 * chapter lookup and, by way of a barcode lookup, the student picker. Listeners store choices in
 * fields such as sp_id, finalchapterid_list, final_barcode_list and the "on"/"off" notification
 * strings, and editHomeworkAdv reads them only at submit. Submitting runs checkFile, which uploads
 * a newly picked attachment first, then editHomeworkAdv posts a multipart map and finishes with
 * result 1009 on success.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkJSONResponse;

import android.Manifest;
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

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.androidbuts.multispinnerfilter.MultiSpinnerSerachWithoutSection;
import com.androidbuts.multispinnerfilter.SingleSpinnerSearchFinal;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomeworkData;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTPResponseListener;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Amzon_upload;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonAttachment;
import com.galrinix.milgrasp.Common.CommonDate;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all form state in fields: listeners write them as the user edits and editHomeworkAdv reads
 * them when the update is sent, so a field's value at submit time is whatever the last listener or
 * callback left there.
 */
public class AdminHomeworkEdit extends AppCompatActivity {
    /**
     * Master email switch; checking it reveals rel_email_main and wires the five recipient boxes,
     * unchecking hides them and resets their flags.
     */
    CheckBox check_emailadv;
    CardView card_subject,card_subject_adv;
    String burl;
    Context context;
    /**
     * Boarding flags from the extras; only the exact string "1" pre-checks the matching box in
     * edit mode, and any other value or null leaves it unchecked.
     */
    String edithostel = "";
    String editdayboardar = "";
    /**
     * Parallel lists from the chapter picker callback: entry i of chapteridList belongs with entry
     * i of chapternameList, and the sp_chapter listener relies on that pairing.
     */
    private List<String> chapteridList;
    private List<String> chapternameList;
    CommonAttachment commonAttachment;
    CommonSpinner commonSpinner;
    SubjectDDSP subjectDDSP;
    /**
     * Rows returned by getStudentsFromBarcode; each one contributes a "firstname lastname" entry
     * to studentList.
     */
    private List<AdminHomeworkData> studentData;
    ProgressDialog progressDialog;
    /**
     * Values from the intent extras: dat is the sent date, sud the due date text, tit and des the
     * title and HTML description, idd and hid go out as updateAdvcid and updateid, and chap/chap2
     * feed the chapter lookup.
     */
    String username, name, branch, academicyear, department, usertype, sud = "", pic = "", mod = "", chap = "", chap2 = "",
            subjectid = "", chapterid = "", idd = "", student_barcode = "", firstname, lastname, classs = "", subject = "",
            chapter = "", hid = "", subject_id = "";
    /**
     * Tag whose Volley requests onStop cancels on the shared VolleySingleton queue.
     */
    private static String REQUEST_TAG = "AdminHomeworkEdit";
    LinearLayout rel_lecturetime;
    List<String> pos_list;
    MultiSpinnerSearch sp_subject, sp_student;
    MultiSpinnerSerachWithoutSection sp_stu, sp_chapter;
    SingleSpinnerSearchFinal sp_class;
    CheckBox chhostel, chdayboardar;
    /**
     * Sent to the server verbatim as "on" or "off". hostel and dayboarder are recomputed from
     * their boxes in edit mode; notify_email and notify_sms turn "on" only through the master
     * boxes.
     */
    String dayboarder = "on", hostel = "on", notify_email = "off", notify_sms = "off";
    Button sendHomework;
    private EditText et_SentDate, et_DueDate;
    private Spinner sp_lecturetime;
    private ImageView dueDate;
    private int mYear, mMonth, mDay;
    /**
     * Request codes that onActivityResult uses to tell whether recognized speech belongs in the
     * title or the description; they stay apart from the editor's request code 13.
     */
    private final int REQ_CODE_SPEECH_INPUT_TITLE = 100, REQ_CODE_SPEECH_INPUT_DESC = 101;
    CheckBox check_sms_s, check_sms_f, check_sms_m, check_sms_g1, check_sms_g2;
    CheckBox check_email_s, check_email_f, check_email_m, check_email_g1, check_email_g2;
    String chapter_name = "";
    String tit = "", des = "", use = "", dat = "";
    TextView open_summernote;
    EditText title, desc;
    List<String> list;
    List<String> finallist = new ArrayList<>();
    List<String> list_ids = new ArrayList<>();
    /**
     * Barcodes of the students picked in sp_student, sent as studentnameu[0], studentnameu[1] and
     * so on.
     */
    List<String> final_barcode_list;
    LinearLayout lin_chapter, s_youtube, s_youtube2, s_youtube3;
    EditText ed_youtube_link, ed_youtube_link2, ed_youtube_link3;
    ImageView img_video_add1, img_video_add2, img_video_minus1, img_video_minus2;
    String isFromClassTimetable = "";
    /**
     * Set when the editor returns text and cleared in onResume after the description is redrawn.
     */
    boolean backFromChild = false;
    ImageView remove_file,select_file;
    EditText homework_file_name;
    File file;
    /**
     * Two parallel pairs: student_list with student_barcode_list from the student picker, and
     * subid_list (names) with subjectid_list (ids) from the subject picker. Each stays null until
     * its first successful callback.
     */
    List<String> student_barcode_list, student_list, subid_list, subjectid_list;
    /**
     * Subject ids for the subject names currently picked, in the order of the picks; rebuilt on
     * every subject selection, passed to the chapter and student pickers and sent as
     * subjectAdvcu[i].
     */
    List<String> sp_id = new ArrayList<>();
    /**
     * Absolute path of the picked attachment as reported by CommonAttachment.
     */
    String imagePath = "";
    RelativeLayout rel_sms_main, rel_email_main;
    List<String> studentList = new ArrayList<>();
    /**
     * Comma-separated student names used to preselect entries in sp_student; reset to empty when
     * the class changes.
     */
    String selectedString = "";
    /**
     * HTML description. It starts as the des extra in edit mode, is replaced by the editor result
     * or by recognized speech, and is what editHomeworkAdv sends, not the plain text shown in
     * desc.
     */
    String summerdata;
    boolean isEdit = true;
    boolean isSummerNoteSelected;
    /**
     * Entries of chapternameList whose paired chapteridList entry matches a chapter pick; sent as
     * chapteridAdvcu[i] and joined into chapterid.
     */
    List<String> finalchapterid_list = new ArrayList<>();


    /**
     * Sets up in a fixed order: extras, views and listeners, the session user, edit-mode presets
     * and finally the network-backed pickers. branch, academicyear and usertype are read from
     * SQLite before the pickers are first asked to load, because the picker requests take them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework_add);
        context = AdminHomeworkEdit.this;
        subjectDDSP=new SubjectDDSP(context);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        getSupportActionBar().setTitle("Edit Homework");
        progressDialog = new ProgressDialog(context);
        isSummerNoteSelected = false;
        summerdata = "";
        // Defaults to edit so the edit-only branches run even when no mod extra is supplied.
        mod = "edit";
        final_barcode_list = new ArrayList<>();
        commonAttachment = new CommonAttachment(context, this);

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null for a missing key; subject and subject_id are
            // dereferenced right after this block, so those two extras must be present or onCreate
            // throws.
            tit = intent.getStringExtra("tit");
            des = intent.getStringExtra("des");
            use = intent.getStringExtra("use");
            dat = intent.getStringExtra("dat");
            sud = intent.getStringExtra("sud");
            chap = intent.getStringExtra("chap");
            // A copy of the preselected chapters. The subject listener's first branch looks up
            // chap2 and then clears both; its second branch looks up chap, moves it into chap2 and
            // clears chap.
            chap2 = chap;
            pic = intent.getStringExtra("pic");
            String modExtra = intent.getStringExtra("mod");
            idd = intent.getStringExtra("idd");
            classs = intent.getStringExtra("cla");
            subject = intent.getStringExtra("sub");
            editdayboardar = intent.getStringExtra("editdayboardar");
            edithostel = intent.getStringExtra("edithostel");
            student_barcode = intent.getStringExtra("student_barcode");
            chapter_name = intent.getStringExtra("chapter_name");
            subject_id = intent.getStringExtra("subject_id");
            hid = intent.getStringExtra("hid");
            // Attachment name passed in as pdfimg; shown in the file field and handed to
            // Amzon_upload.updateFile together with a newly picked file.
            pFile = intent.getStringExtra("pdfimg");
            ed_youtube_link = findViewById(R.id.ed_youtube_link);


            // mod is overridden only when the extra passes CommonValidation.isNotNull; in edit
            // mode summerdata starts as the raw des HTML so the editor opens on the existing
            // description.
            if (CommonValidation.isNotNull(modExtra)) {
                mod = modExtra;
                if (mod.equals("edit")) {
                    summerdata = des;
                    getSupportActionBar().setTitle("Edit HomeWork");
                }
            }


            // A non-null flag re-reads class and subject from the same extras; the value "yes"
            // also keeps the class-change listener below from being registered.
            isFromClassTimetable = intent.getStringExtra("isFromClassTimetable");
            if (isFromClassTimetable != null) {
                classs = intent.getStringExtra("cla");
                subject = intent.getStringExtra("sub");
            }
        }
        // Spaces after commas are collapsed in the subject names, so "Maths, Social Science"
        // becomes "Maths,Social Science" before it is used to preselect subjects.
        subject = subject.replaceAll(", ", ",");

        // Every pipe is removed, so an id sent as "|12|" becomes "12".
        if (subject_id.contains("|")) {
            subject_id = subject_id.replace("|", "");
        }
        pos_list = new ArrayList<>();
        burl = CommonSubdomain.getSubdomain(this);
        sendHomework = findViewById(R.id.homework_btn_submit);
        dueDate = findViewById(R.id.homework_icon_due_date);
        et_DueDate = findViewById(R.id.homework_due_date);
        et_SentDate = findViewById(R.id.homework_sent_date);
        lin_chapter = findViewById(R.id.lin_chapter);
        title = findViewById(R.id.homework_title);
        desc = findViewById(R.id.homework_description);
        check_email = findViewById(R.id.check_email);
        check_sms = findViewById(R.id.check_sms);
        remove_file = findViewById(R.id.remove_file);
        chhostel = findViewById(R.id.check_ishostel);
        chdayboardar = findViewById(R.id.checkis_dayboarder);
        check_smsadv = findViewById(R.id.check_smsadv);
        check_emailadv = findViewById(R.id.check_emailadv);
        check_sms_s = findViewById(R.id.check_sms_s);
        check_sms_f = findViewById(R.id.check_sms_f);
        check_sms_m = findViewById(R.id.check_sms_m);
        check_sms_g1 = findViewById(R.id.check_sms_g1);
        check_sms_g2 = findViewById(R.id.check_sms_g2);
        check_email_s = findViewById(R.id.check_email_s);
        check_email_f = findViewById(R.id.check_email_f);
        check_email_m = findViewById(R.id.check_email_m);
        check_email_g1 = findViewById(R.id.check_email_g1);
        check_email_g2 = findViewById(R.id.check_email_g2);
        rel_sms_main = findViewById(R.id.rel_sms_main);
        rel_email_main = findViewById(R.id.rel_email_main);
        select_file =findViewById(R.id.select_file);
        homework_file_name=findViewById(R.id.homework_file_name);
        rel_lecturetime = findViewById(R.id.rel_lecturetime);
        s_youtube = findViewById(R.id.s_youtube);
        s_youtube2 = findViewById(R.id.s_youtube2);
        s_youtube3 = findViewById(R.id.s_youtube3);
        ed_youtube_link = findViewById(R.id.ed_youtube_link);
        ed_youtube_link2 = findViewById(R.id.ed_youtube_link2);
        ed_youtube_link3 = findViewById(R.id.ed_youtube_link3);
        img_video_add1 = findViewById(R.id.img_video_add1);
        img_video_add2 = findViewById(R.id.img_video_add2);
        img_video_minus1 = findViewById(R.id.img_video_minus1);
        img_video_minus2 = findViewById(R.id.img_video_minus2);
        // Up to three video link rows: the first plus button reveals row two, the second reveals
        // row three, and each minus hides its row again. A hidden row keeps its text, and
        // editHomeworkAdv still reads all three fields.
        img_video_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_youtube2.setVisibility(View.VISIBLE);
                img_video_add1.setVisibility(View.GONE);
                img_video_minus1.setVisibility(View.VISIBLE);
            }
        });
        img_video_minus1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_youtube2.setVisibility(View.GONE);
                img_video_add1.setVisibility(View.VISIBLE);
                img_video_minus1.setVisibility(View.GONE);
            }
        });
        img_video_add2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_youtube3.setVisibility(View.VISIBLE);
                img_video_add2.setVisibility(View.GONE);
                img_video_minus2.setVisibility(View.VISIBLE);
            }
        });
        img_video_minus2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                s_youtube3.setVisibility(View.GONE);
                img_video_add2.setVisibility(View.VISIBLE);
                img_video_minus2.setVisibility(View.GONE);
            }
        });
        // Passed to the picker helpers as their resume argument; it stays false throughout.
        boolean resume = false;

        // The sent-date extra is parsed as English weekday, day, month name, year, hours:minutes
        // and marker, and shown as day/month/year with two-digit day and month; when parsing fails
        // the exception is printed and the field stays blank.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm a", Locale.ENGLISH);
        SimpleDateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            String alteredDate = outputFormat.format(inputFormat.parse(dat));
            et_SentDate.setText(alteredDate);
            System.out.println(alteredDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Must exist before the date pickers and spinner loads below, which all go through it.
        commonSpinner = new CommonSpinner(AdminHomeworkEdit.this);
        // The hostel flag follows each click. It starts from the box state set by the
        // pre-check below.
        chhostel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();
                if (checked) {
                    hostel = "on";

                } else {
                    hostel = "off";
                }

            }
        });
        chdayboardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    dayboarder = "on";
                    Toast.makeText(context, "checked", Toast.LENGTH_LONG).show();

                }

                if (!checkBox.isChecked()) {
                    dayboarder = "off";
                }
            }
        });

        // dayboarder follows each click of its box, starting from the state set by the edit-mode
        // preset; checking the box also shows a short "checked" toast.
        chdayboardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                if (checkBox.isChecked()) {
                    dayboarder = "on";
                    Toast.makeText(context, "checked", Toast.LENGTH_LONG).show();

                }

                if (!checkBox.isChecked()) {
                    dayboarder = "off";
                }
            }
        });

        // Checking the master email box sets notify_email to "on", shows the recipient panel and
        // attaches one listener per recipient box, and each recipient flag then follows its own
        // box. Unchecking hides the panel and sets all five recipient flags to "off". Until a
        // recipient box is clicked, its flag keeps its initial empty string, which is what gets
        // sent.
        check_emailadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();

                if (checked) {
                    notify_email = "on";
                    rel_email_main.setVisibility(View.VISIBLE);
                    // Listeners are attached anew on every check of the master box; each call
                    // replaces the previous listener on that box, so only one is active per box.
                    check_email_s.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                email_s = "on";
                            } else {
                                email_s = "off";
                            }
                        }
                    });

                    check_email_f.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                email_f = "on";
                            } else {
                                email_f = "off";
                            }
                        }
                    });

                    check_email_m.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                email_m = "on";
                            } else {
                                email_m = "off";
                            }
                        }
                    });

                    check_email_g1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                email_g1 = "on";
                            } else {
                                email_g1 = "off";
                            }
                        }
                    });
                    check_email_g2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                email_g2 = "on";
                            } else {
                                email_g2 = "off";
                            }

                        }
                    });

                } else {
                    rel_email_main.setVisibility(View.GONE);
                    email_s = "off";
                    email_f = "off";
                    email_m = "off";
                    email_g1 = "off";
                    email_g2 = "off";
                }
            }
        });

        // Same scheme as the email box: notify_sms turns "on", the SMS panel appears and each of
        // the five recipient boxes drives its own sms_ flag; unchecking hides the panel and sets
        // those flags to "off".
        check_smsadv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean checked = ((CheckBox) v).isChecked();

                if (checked) {
                    rel_sms_main.setVisibility(View.VISIBLE);
                    notify_sms = "on";
                    check_sms_s.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                sms_s = "on";
                            } else {
                                sms_s = "off";
                            }
                        }
                    });
                    check_sms_f.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                sms_f = "on";
                            } else {
                                sms_f = "off";
                            }
                        }
                    });

                    check_sms_m.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                sms_m = "on";
                            } else {
                                sms_m = "off";
                            }
                        }
                    });

                    check_sms_g1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                sms_g1 = "on";
                            } else {
                                sms_g1 = "off";
                            }
                        }
                    });
                    check_sms_g2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            boolean checked = ((CheckBox) v).isChecked();
                            if (checked) {
                                sms_g2 = "on";
                            } else {
                                sms_g2 = "off";
                            }
                        }
                    });
                } else {
                    rel_sms_main.setVisibility(View.GONE);
                    sms_s = "off";
                    sms_f = "off";
                    sms_m = "off";
                    sms_g1 = "off";
                    sms_g2 = "off";
                }
            }
        });
        // Both microphones start speech recognition through CommonDialogs; the request code
        // decides in onActivityResult whether the text lands in the title or the description.
        ImageView mSpeakBtn = findViewById(R.id.speak_title);
        mSpeakBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(AdminHomeworkEdit.this, context, REQ_CODE_SPEECH_INPUT_TITLE);
            }
        });
        ImageView mSpeakBtnDesc = findViewById(R.id.speak_desc);
        mSpeakBtnDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.promptSpeechInput(AdminHomeworkEdit.this, context, REQ_CODE_SPEECH_INPUT_DESC);
            }
        });
        // on click of edit sent date
        et_SentDate.setOnClickListener(new View.OnClickListener() {
            // Opens on today's date. The chosen date is formatted by CommonDate.formatDate, with
            // the zero-based month passed through as DatePicker delivers it, and the lecture-time
            // picker is reloaded for that date with the current class, subject id and lecturetime
            // preselection.
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(AdminHomeworkEdit.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {
                        String alterDate = CommonDate.formatDate(selectedday, selectedmonth, selectedyear);
                        et_SentDate.setText(alterDate);
                        commonSpinner.getLectureTimeSpinner(branch, academicyear, classs, subjectid, sp_lecturetime, "edit", alterDate, lecturetime, rel_lecturetime);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }
        });
        et_DueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The due-date field's picker has no lower bound, unlike the picker opened from
                // the calendar icon below.
                Calendar mcurrentDate = Calendar.getInstance();
                mYear = mcurrentDate.get(Calendar.YEAR);
                mMonth = mcurrentDate.get(Calendar.MONTH);
                mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog mDatePicker = new DatePickerDialog(AdminHomeworkEdit.this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {
                        String alterDate = CommonDate.formatDate(selectedday, selectedmonth, selectedyear);
                        et_DueDate.setText(alterDate);
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();

            }
        });

        dueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(AdminHomeworkEdit.this,
                        new DatePickerDialog.OnDateSetListener() {

                            //converting the int into string when user selects a date in DatePickerDialog
                            @Override
                            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                                  int dayOfMonth) {
                                String alterDate = CommonDate.formatDate(dayOfMonth, monthOfYear, year);
                                et_DueDate.setText(alterDate);
                            }
                        }, mYear, mMonth, mDay);
                // The minimum is one second before now, so today stays selectable while earlier
                // days are blocked.
                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                datePickerDialog.show();
            }
        });

        // SqLite database handler
        SQLiteHandler db = new SQLiteHandler(getApplicationContext());
        // Fetching user details from sqlite
        HashMap<String, String> user = db.getUserDetails();
        // Session values from the local SQLite user record; they feed every picker request and the
        // update map.
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");
        open_summernote = findViewById(R.id.open_summernote);

        // Opens the rich-text editor on the current HTML with request code 13; the returned HTML
        // comes back through onActivityResult and is kept in summerdata. Tapping the description
        // field does the same.
        open_summernote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent summernote = new Intent(AdminHomeworkEdit.this, SummerNoteEdit.class);
                summernote.putExtra("datatoedit", summerdata);
                summernote.putExtra("mod", "edit");
                startActivityForResult(summernote, 13);
            }
        });

        desc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent summernote = new Intent(AdminHomeworkEdit.this, SummerNoteEdit.class);
                summernote.putExtra("datatoedit", summerdata);
                summernote.putExtra("mod", "edit");
                startActivityForResult(summernote, 13);
            }
        });


        // Edit-mode presets: desc shows text parsed from the HTML while summerdata keeps the HTML
        // itself, and the due date is shown exactly as received.
        if (!mod.isEmpty()) {
            if (mod.equals("edit")) {

                desc.setText(CommonHTMLParser.getParsedHTML(des));
                title.setText(tit);
                et_DueDate.setText(sud);
                // Each boarding box is pre-checked from its own extra.
                if ("1".equals(edithostel)) {
                    chhostel.setChecked(true);
                }
                if ("1".equals(editdayboardar)) {
                    chdayboardar.setChecked(true);
                }
                // Syncing the flags here means an untouched box still sends the state it shows;
                // for example a hostel extra of "0" leaves the box unchecked and hostel becomes
                // "off" instead of its initial "on".
                hostel = chhostel.isChecked() ? "on" : "off";
                dayboarder = chdayboardar.isChecked() ? "on" : "off";
            }
        }
        sp_class = findViewById(R.id.sp_classnew);
        sp_subject = findViewById(R.id.sp_subject_adv);
        sp_chapter = findViewById(R.id.sp_chapter);
        sp_stu = findViewById(R.id.sp_student);
        // The advanced multi-select student picker and subject card are used; the single-section
        // student picker and plain subject card stay hidden.
        sp_stu.setVisibility(View.GONE);
        sp_student = findViewById(R.id.sp_studentAdv);
        sp_student.setVisibility(View.VISIBLE);
        sp_lecturetime = findViewById(R.id.sp_lecturetime);
        card_subject = findViewById(R.id.card_subject);
        card_subject_adv = findViewById(R.id.card_subject_adv);
        card_subject.setVisibility(View.GONE);
        card_subject_adv.setVisibility(View.VISIBLE);

        // Loads the class list with classs preselected.
        commonSpinner.getSingleClassSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_class, mod, classs, resume);
        // Subject names and ids come back as parallel lists for later index matching.
        commonSpinner.getMultiSubject(branch, academicyear, usertype, classs, sp_subject, mod, subject, resume, new CommonResponseListenerTwoId() {
            @Override
            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> reponseIds) {
                // Only a successful load replaces the name and id lists; on failure any earlier
                // lists stay, and before the first success they are null.
                if (isRecieved) {
                    subjectid_list = reponseIds;
                    subid_list = response;
                }
            }

            @Override
            public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

            }
        });

        // Reloads subjects whenever the class changes, keeping the subject preselection and
        // clearing the student preselection string. This listener is registered only in edit mode
        // and only when the screen was not opened with isFromClassTimetable set to "yes".
        if (!"yes".equals(isFromClassTimetable)) {
            if (mod.equals("edit")) {
                sp_class.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        classs = sp_class.getSelectedItem().toString();
                        selectedString = "";
                        commonSpinner.getMultiSubject(branch, academicyear, usertype, classs, sp_subject, mod, subject, resume, new CommonResponseListenerTwoId() {
                            @Override
                            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> reponseIds) {
                                if (isRecieved) {
                                    subjectid_list = reponseIds;
                                    subid_list = response;
                                }
                            }

                            @Override
                            public void onResponseRecieved(Boolean isRecieved, String response, String response1) {

                            }
                        });
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            }
        }

        // Subject selection drives the rest of the form: it maps picked names to ids, reloads
        // lecture times, fetches the students stored on this homework and then loads chapters for
        // the picked subjects.
        sp_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                subject = sp_subject.getSelectedItem().toString();
                String selectedseclist = sp_subject.getSelectedItem().toString();
                sp_id = new ArrayList<>();
                List<String> selsubject = CommonString.getListFromCommaString(selectedseclist);
                // subjectid is looked up from the whole selected text through SubjectDDSP,
                // separately from the per-subject ids in sp_id, and is what the lecture-time
                // picker receives.
                subjectid = subjectDDSP.getSubjectId(subject);

                commonSpinner.getLectureTimeSpinner(branch, academicyear, classs, subjectid, sp_lecturetime, "edit", et_SentDate.getText().toString(), lecturetime, rel_lecturetime);

                // Maps each picked name to its id by index: with picks Maths then Physics,
                // subid_list [Physics, Maths] and subjectid_list [7, 3], sp_id becomes [3, 7].
                // Matching ignores case, and a name listed twice adds both ids. If the subject
                // lists have not arrived yet the exception is swallowed and sp_id stays empty.
                try {
                    sp_id.clear();
                    for (int j = 0; j < selsubject.size(); j++) {
                        for (int i = 0; i < subid_list.size(); i++) {
                            if (selsubject.get(j).equalsIgnoreCase(subid_list.get(i))) {
                                sp_id.add(subjectid_list.get(i));
                            }
                        }
                    }
                } catch (Exception ex) {

                }

                Log.e("studentclassAndSub", subject + " " + selectedseclist);

                String selectedseclista = selectedseclist.replaceAll(", ", ",");
                // Pipes are stripped from the stored barcode string before it is sent to the
                // barcode lookup; the lookup runs again on every subject selection.
                student_barcode = student_barcode.replace("|", "");
                Log.e("studentclassAndSub25", student_barcode + " 56 ");
                getStudentsFromBarcode(student_barcode);

                isEdit = false;
                // Two lookup paths: with real subjects picked, chap2 is resolved and chapters load
                // in the current mode for classs; with only the placeholder, chap is resolved and
                // chapters load in "add" mode for the class shown in sp_class.
                if (!sp_subject.getSelectedItem().toString().equals("Select")) {
                    final AlertDialog loading = new AlertDialog.Builder(context).create();
                    // The response string from the chapter lookup is passed straight on to the
                    // chapter picker call.
                    CommonApis.GetChapterNameFromCommonWiseIds(context, classs, chap2, new CommonResponseStringListener() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved, String response) {
                                    if (isRecieved) {
                                        chap = "";
                                        chap2 = "";
                                        // sp_id is rebuilt inside the callback with the subject
                                        // lists as they stand when the response arrives, which may
                                        // be later than the first mapping above.
                                        sp_id.clear();

                                        try {

                                            for (int j = 0; j < selsubject.size(); j++) {
                                                for (int i = 0; i < subid_list.size(); i++) {
                                                    if (selsubject.get(j).equalsIgnoreCase(subid_list.get(i))) {
                                                        sp_id.add(subjectid_list.get(i));
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {

                                        }

                                        commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, classs, sp_id, sp_chapter, mod, response, resume, new CommonResponseListenerTwoId() {
                                            @Override
                                            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                                                if (isRecieved) {
                                                    chapteridList = response;
                                                    chapternameList = response1;
                                                    // The chapter row is shown only when at least one
                                                    // chapter came back.
                                                    if (chapteridList.size() > 0) {
                                                        lin_chapter.setVisibility(View.VISIBLE);
                                                    } else {
                                                        lin_chapter.setVisibility(View.GONE);
                                                    }
                                                    loading.dismiss();
                                                }
                                            }

                                            @Override
                                            public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                                            }
                                        });
                                    }
                                }
                            }
                    );
                } else {
                    final AlertDialog loading = new AlertDialog.Builder(context).create();
                    CommonApis.GetChapterNameFromCommonWiseIds(context, classs, chap, new CommonResponseStringListener() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved, String response) {
                                    if (isRecieved) {
                                        chap2 = chap;
                                        chap = "";
                                        sp_id.clear();
                                        try {
                                            for (int j = 0; j < selsubject.size(); j++) {
                                                for (int i = 0; i < subid_list.size(); i++) {
                                                    if (selsubject.get(j).equalsIgnoreCase(subid_list.get(i))) {
                                                        sp_id.add(subjectid_list.get(i));
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {

                                        }


                                        commonSpinner.getChaptersCheckboxSpinnerWithoutSesctionAdv(branch, academicyear, sp_class.getSelectedItem().toString(), sp_id, sp_chapter, "add", response, false, new CommonResponseListenerTwoId() {
                                            @Override
                                            public void onResponseRecieved(Boolean isRecieved, List<String> response, List<String> response1) {
                                                if (isRecieved) {
                                                    chapteridList = response;
                                                    chapternameList = response1;
                                                    if (chapteridList.size() > 0) {
                                                        lin_chapter.setVisibility(View.VISIBLE);
                                                    } else {
                                                        lin_chapter.setVisibility(View.GONE);
                                                    }
                                                    loading.dismiss();
                                                } else {
                                                    Toast.makeText(context, "Wrong", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onResponseRecieved(Boolean isRecieved, String response, String response2) {

                                            }
                                        });

                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Maps chapter picks to the paired list: each picked label is compared, ignoring case,
        // with chapteridList and the entry at the same index in chapternameList is kept. With
        // chapteridList [A, B], chapternameList [a1, b1] and picks B then A, finalchapterid_list
        // becomes [b1, a1]. Errors, such as the lists not being loaded yet, are swallowed and
        // leave the list empty or partial.
        sp_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedHomeworkChapter = sp_chapter.getSelectedItem().toString();
                finalchapterid_list = new ArrayList<>();
                List<String> selHomeworkChapterlist = CommonString.getListFromCommaString(selectedHomeworkChapter);
                try {
                    for (int j = 0; j < selHomeworkChapterlist.size(); j++) {
                        for (int i = 0; i < chapteridList.size(); i++) {
                            if (selHomeworkChapterlist.get(j).equalsIgnoreCase(chapteridList.get(i))) {
                                finalchapterid_list.add(chapternameList.get(i));
                            }
                        }
                    }
                } catch (Exception ex) {

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Maps student picks to barcodes: each picked name is matched, ignoring case, against
        // student_list and the barcode at the same index is kept. For picks S2 then S1 with
        // student_list [S1, S2] and barcodes [B1, B2], final_barcode_list becomes [B2, B1]. The
        // loop bound comes from student_barcode_list, so both lists must have the same length.
        sp_student.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedFinalStudent_BarcodeChapter = sp_student.getSelectedItem().toString();
                final_barcode_list = new ArrayList<>();

                List<String> selFinalStudent_BarcodeChapterlist = CommonString.getListFromCommaString(selectedFinalStudent_BarcodeChapter);
                try {
                    for (int j = 0; j < selFinalStudent_BarcodeChapterlist.size(); j++) {
                        for (int i = 0; i < student_barcode_list.size(); i++) {
                            if (selFinalStudent_BarcodeChapterlist.get(j).equalsIgnoreCase(student_list.get(i))) {
                                final_barcode_list.add(student_barcode_list.get(i));
                            }
                        }
                    }
                } catch (Exception ex) {

                }
            }

            @Override

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Checks run in order: title present, class not "Select Class", subject not "Select"; the
        // first failure opens the offending picker or shows a toast and stops. Only in edit mode
        // does a valid form go on to checkFile.
        sendHomework.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (!CommonValidation.isEdittextEmpty(title, context)) {
                    if (sp_class.getSelectedItem().toString().equals("Select Class")) {
                        sp_class.performClick();
                        Toast.makeText(context, "Please select at least one class !", Toast.LENGTH_SHORT).show();
                    } else if (sp_subject.getSelectedItem().toString().equals("Select")) {
                        sp_subject.performClick();
                        Toast.makeText(context, "Please select atleast one subject !", Toast.LENGTH_SHORT).show();
                    } else {
                        if (mod.equals("edit")) {
                            checkFile();
                        }
                    }
                } else {
                    Toast.makeText(context, "Please fill all required fields", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Gallery Button Onclick Method
        select_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field shows "Select File" as soon as the icon is tapped. Without camera
                // permission, camera and both storage permissions are requested under code 1002
                // and the picker is not opened on this tap.
                homework_file_name.setText("Select File");
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(AdminHomeworkEdit.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1002);
                } else {
                    commonAttachment.openFileIntent();
                }
            }
        });

        // Starts with the stored attachment name shown and withfile false, so an update without a
        // new pick sends no filepath field.
        remove_file.setVisibility(View.GONE);
        select_file.setVisibility(View.VISIBLE);
        homework_file_name.setText(pFile);
        remove_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove_file.setVisibility(View.GONE);
                select_file.setVisibility(View.VISIBLE);
                // Clearing the pick drops the new file from the update; the field then shows
                // "Select File" rather than the stored name.
                withfile = false;
                homework_file_name.setText("Select File");
            }
        });

        // A picked file is kept with its absolute path; withfile makes checkFile upload it and
        // editHomeworkAdv send its path.
        commonAttachment.setOnFileSelectedListener(new CommonAttachment.OnFileSelectedListener() {
            @Override
            public void onSelected(File file, String absolutePath, String displayNameWExt) {
                withfile = true;
                AdminHomeworkEdit.this.file = file;
                imagePath = absolutePath;
                homework_file_name.setText(displayNameWExt);
                remove_file.setVisibility(View.VISIBLE);
                select_file.setVisibility(View.GONE);
            }
        });


    }

    /**
     * Handles the editor result under code 13 and the two speech codes; every result is then also
     * passed to CommonAttachment so file-picker results reach it.
     */
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 13) {
            // The editor's HTML replaces summerdata and the field shows its parsed text;
            // backFromChild makes onResume redraw it once more.
            if (data.hasExtra("summerdata")) {
                Log.d("summerdata", data.getExtras().getString("summerdata"));
                summerdata = data.getExtras().getString("summerdata");
                backFromChild = true;
                desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
                isSummerNoteSelected = true;
            }
        }

        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT_TITLE: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition candidate is used.
                    title.setText(result.get(0));
                }
                break;
            }
            case REQ_CODE_SPEECH_INPUT_DESC: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // The spoken text replaces summerdata itself, so the description sent is that
                    // plain text rather than the earlier HTML.
                    summerdata = result.get(0);
                    desc.setText(result.get(0));
                }
                break;
            }
        }
        commonAttachment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * When returning from the editor, onActivityResult runs before onResume, so the flag it set is
     * seen here and cleared after one redraw.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (backFromChild) {
            backFromChild = false;
            desc.setText(CommonHTMLParser.getParsedHTML(summerdata));
        }
    }


    /**
     * Splits each chapter pick on "-- " and keeps the part after it, so "Ch 1-- Algebra" gives
     * "Algebra". Each entry is inserted at index i of finallist, ahead of anything already there.
     * A pick without the separator throws ArrayIndexOutOfBoundsException, and an empty selection
     * makes array[0] throw.
     */
    public List<String> getUserArrayList() {
        list = CommonString.getListFromCommaString(sp_chapter.getSelectedItem().toString());

        Log.d("list", list.toString());
        for (int i = 0; i < list.size(); i++) {
            String line = list.get(i);
            String words[] = line.split("-- ");
            finallist.add(i, words[1]);
        }

        Log.d("list", finallist.toString());

        // convert arraylist to string array
        String[] array = finallist.toArray(new String[finallist.size()]);
        Log.d("string array", array[0]);

        return finallist;
    }


    /**
     * Server-side path of the uploaded attachment: a fixed "./Upload/homework/" prefix plus
     * whatever Amzon_upload.updateFile returns; reset to empty when the upload fails.
     */
    private String uploadedFilePath = "";

    /**
     * The path is built as soon as the upload starts; the update itself is sent only from the
     * success callback, and a failed upload shows a toast and sends nothing.
     */
    private void uploadFileS3() {
        Amzon_upload amzon_upload = new Amzon_upload(context);
        uploadedFilePath = "./Upload/homework/" + amzon_upload.updateFile(pFile, file, "homework");
        amzon_upload.setOnStateChanged(new Amzon_upload.OnStateChanged() {
            @Override
            public void stateSuccess() {
                editHomeworkAdv();
            }

            @Override
            public void stateError() {
                uploadedFilePath = "";
                CommonToast.showToast(context, "File Upload Failed");
            }
        });
    }

    /**
     * With a new file, one that checkFileLimit flags gets the limit alert and nothing is sent;
     * otherwise the file is uploaded and the update follows. Without a new file the update goes
     * out at once.
     */
    public void checkFile() {
        if (withfile) {
            if (commonAttachment.checkFileLimit(file)) {
                commonAttachment.alertFileLimit();
            } else {
                uploadFileS3();
            }
        } else {
            editHomeworkAdv();
        }
    }

    /**
     * Builds and posts the update as a map of text parts. All values are read at call time from
     * fields and views, so an empty sp_id, finalchapterid_list or final_barcode_list simply sends
     * no entries for that array.
     */
    public void editHomeworkAdv() {

        // Appends the chapter names to chapterid with commas: with chapterid empty and entries [x,
        // y], the loop gives "x,y". A non-empty chapterid is extended rather than replaced.
        if (!sp_chapter.getSelectedItem().toString().equals("Select Chapter")) {
            for (int i = 0; i < finalchapterid_list.size(); i++) {
                if (chapterid.equals("")) {
                    chapterid += finalchapterid_list.get(i);
                } else {
                    chapterid += "," + finalchapterid_list.get(i);
                }
            }
        } else {
            chapterid = "";
        }
        String subjectid = new SubjectDDSP(context).getSubjectId(sp_subject.getSelectedItem().toString());
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.update_loading);
        // Each video field is turned into embed HTML when non-empty, and the three pieces are
        // concatenated in row order.
        String youtube_link = CommonValidation.getNonNullStringCustom(ed_youtube_link.getText().toString(), "");
        String youtube_link2 = CommonValidation.getNonNullStringCustom(ed_youtube_link2.getText().toString(), "");
        String youtube_link3 = CommonValidation.getNonNullStringCustom(ed_youtube_link3.getText().toString(), "");

        youtube_link = youtube_link.equalsIgnoreCase("") ? "" : getHtmlVideoLink(youtube_link);
        youtube_link2 = youtube_link2.equalsIgnoreCase("") ? "" : getHtmlVideoLink(youtube_link2);
        youtube_link3 = youtube_link3.equalsIgnoreCase("") ? "" : getHtmlVideoLink(youtube_link3);

        youtube_link = youtube_link + youtube_link2 + youtube_link3;

        Map<String, RequestBody> map = new HashMap<>();
        // Fixed fields identify the request source, the session user and the homework being
        // updated; class_name and classAdvcu both carry the class shown in sp_class.
        map.put("requestfrom", CommonNetworking.toRequestBody(AppConfig.requestfrom));
        map.put("branch", CommonNetworking.toRequestBody(branch));
        map.put("academicyear", CommonNetworking.toRequestBody(academicyear));
        map.put("username", CommonNetworking.toRequestBody(username));
        map.put("name", CommonNetworking.toRequestBody(name));
        map.put("usertype", CommonNetworking.toRequestBody(usertype));
        map.put("mobileos", CommonNetworking.toRequestBody(AppConfig.Android));
        map.put("class_name", CommonNetworking.toRequestBody(sp_class.getSelectedItem().toString()));
        map.put("department", CommonNetworking.toRequestBody(department));
        map.put("updateAdvcid", CommonNetworking.toRequestBody(idd));
        map.put("updateid", CommonNetworking.toRequestBody(hid));
        map.put("isdayborderHomeworkEdit", CommonNetworking.toRequestBody("" + dayboarder));
        map.put("ishosetelcheckHomeworkEdit", CommonNetworking.toRequestBody("" + hostel));
        map.put("classAdvcu", CommonNetworking.toRequestBody(sp_class.getSelectedItem().toString()));
        // Array fields use indexed keys such as studentnameu[0] and studentnameu[1]; the map is a
        // HashMap, so the index keeps each key distinct.
        for (int i = 0; i < final_barcode_list.size(); i++) {
            map.put("studentnameu[" + i + "]", CommonNetworking.toRequestBody(final_barcode_list.get(i)));
        }

        for (int i = 0; i < finalchapterid_list.size(); i++) {
            map.put("chapteridAdvcu[" + i + "]", CommonNetworking.toRequestBody(finalchapterid_list.get(i).toString()));
        }

        Log.e(" sub ", sp_id.size() + " " + sp_id);
        for (int i = 0; i < sp_id.size(); i++) {
            map.put("subjectAdvcu[" + i + "]", CommonNetworking.toRequestBody(sp_id.get(i).toString()));
        }

        map.put("titleAdvcu", CommonNetworking.toRequestBody(title.getText().toString()));
        // The video HTML precedes the description, separated by a newline; with no links the value
        // starts with that newline.
        map.put("descriptionAdvcu", CommonNetworking.toRequestBody(youtube_link + "\n" + summerdata));
        map.put("sent_dateadvcu", CommonNetworking.toRequestBody(et_SentDate.getText().toString()));
        map.put("sub_dateadvcu", CommonNetworking.toRequestBody(et_DueDate.getText().toString()));
        // Notification flags go out as stored: "on", "off", or an empty string for recipient boxes
        // never clicked.
        map.put("usmscheckAdvc", CommonNetworking.toRequestBody(notify_sms));
        map.put("uhparent_studentAdvc", CommonNetworking.toRequestBody(sms_s));
        map.put("uhparent_fatherAdvc", CommonNetworking.toRequestBody(sms_f));
        map.put("uhparent_motherAdvc", CommonNetworking.toRequestBody(sms_m));
        map.put("uhparent_guardianoneAdvc", CommonNetworking.toRequestBody(sms_g1));
        map.put("uhparent_guardiantwoAdvc", CommonNetworking.toRequestBody(sms_g2));
        map.put("uemailheckAdvc", CommonNetworking.toRequestBody(notify_email));
        map.put("uhparent_student_emailAdvc", CommonNetworking.toRequestBody(email_s));
        map.put("uhparent_father_emailAdvc", CommonNetworking.toRequestBody(email_f));
        map.put("uhparent_mother_emailAdvc", CommonNetworking.toRequestBody(email_m));
        map.put("uhparent_guardianone_emailAdvc", CommonNetworking.toRequestBody(email_g1));
        map.put("uhparent_guardiantwo_emailAdvc", CommonNetworking.toRequestBody(email_g2));
        // filepath is added only when a new file was picked; otherwise the server receives no
        // path.
        if (withfile) {
            map.put("filepath", CommonNetworking.toRequestBody(uploadedFilePath));
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.update_loading);
        // Posts to the HomeworkAdv update endpoint through a Retrofit client built with three
        // timeout values of 30.
        String url = AppConfig.rest_api_update_query_final + "HomeworkAdv/";
        AdminHomeworkAdvApiInterface apiService =
                CommonNetworking.getRetroClientCustomTimeout(context, url, false, 30L, 30L, 30L).create(AdminHomeworkAdvApiInterface.class);
        Log.e("withfile", withfile + "");
        Call<Result> call;
        {
            // The same update call is used whether or not a new file was uploaded; a new file
            // reaches the server only through the filepath field.
            call = apiService.homeworkUpdateWithOldFile(map);
        }
        call.enqueue(new Callback<Result>() {
            @Override
            public void onResponse(Call<Result> call, Response<Result> response) {
                Log.e("OnResponse", " " + response);
                // The progress dialog closes on every response before the body is examined.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                try {
                    // Success requires both an HTTP success code and a body whose error flag is
                    // false; then the screen returns result 1009 and closes. Any other outcome
                    // shows a generic error toast, and an exception such as a null body is printed
                    // with no further message.
                    if (response.isSuccessful()) {
                        if (response.body().getError()) {
                            CommonToast.somethingWentWrong(context);
                        } else {
                            CommonToast.showToast(context, "Homework Update Successfully");
                            setResult(1009);
                            finish();
                        }
                    } else {
                        CommonToast.somethingWentWrong(context);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Result> call, Throwable t) {
                Log.e("error", " " + t.getMessage());
                t.printStackTrace();
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                CommonToast.somethingWentWrong(context);
                // A timeout adds a slow-connection notice after the generic error toast.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });
    }

    public String getHtmlVideoLink(String videoLink) {
        String videoEmbed = "";
        if (!videoLink.equalsIgnoreCase("")) {
            if (videoLink.contains("&ab_channel") && videoLink.contains("?v=")) {
                // For example "...?v=abc12&ab_channel=Name" is cut to "?v=abc12" and then to
                // "abc12".
                videoLink = videoLink.substring(videoLink.indexOf("?v=") + 0);
                videoLink = videoLink.substring(0, videoLink.indexOf("&ab_channel"));
                if (videoLink.contains("?v=")) {
                    videoLink = videoLink.replace("?v=", "");
                }
                videoEmbed = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(videoLink) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (videoLink.contains("https://www.youtube.com/watch?v=")) {
                // Only the prefix is removed, so any query parameters after the id stay in the
                // embed source.
                videoLink = (videoLink.contains("https://www.youtube.com/watch?v=")) ? videoLink.replace("https://www.youtube.com/watch?v=", "") : videoLink;
                videoEmbed = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(videoLink) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (videoLink.contains("https://youtube.com/watch?v=")) {
                videoLink = (videoLink.contains("https://youtube.com/watch?v=")) ? videoLink.replace("https://youtube.com/watch?v=", "") : videoLink;
                videoEmbed = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(videoLink) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else if (videoLink.contains("https://youtu.be/")) {
                videoLink = (videoLink.contains("https://youtu.be/")) ? videoLink.replace("https://youtu.be/", "") : videoLink;
                videoEmbed = "<p><iframe frameborder='0' src='https://www.youtube.com/embed/" + TextUtils.htmlEncode(videoLink) + "?rel=0' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            } else {
                videoLink = (videoLink.contains("http://")) ? videoLink.replace("http://", "https://") : videoLink;
                videoEmbed = "<p><iframe frameborder='0' src='" + TextUtils.htmlEncode(videoLink) + "' width='100%' height='360' class='note-video-clip'></iframe><br></p>";
            }

        }
        return videoEmbed;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Cancels pending Volley requests tagged REQUEST_TAG when the screen stops.
        RequestQueue requestQueue = VolleySingleton.getInstance(getApplicationContext()).getRequestQueue();
        if (requestQueue != null) {
            requestQueue.cancelAll(REQUEST_TAG);
        }
    }

    //get student name based on barcode number using retrofit
    private void getStudentsFromBarcode(String stu_barcode) {
        // Looks up the students already attached to this homework by their barcodes and uses their
        // names to preselect the student picker. The names are joined from List.toString with the
        // brackets removed, so [S1 A, S2 B] becomes "S1 A, S2 B". The picker call also takes the
        // class and sp_id, and its callback fills the parallel name and barcode lists the student
        // listener reads.
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        String url = AppConfig.mobile_common_api + "getMultipleStudentsByBarcode" + "/";
        AdminHomeworkAdvApiInterface apiService =
                CommonNetworking.getRetroClient(context, url, false).create(AdminHomeworkAdvApiInterface.class);

        Call<AdminHomeworkJSONResponse> call = apiService.getStudentList(AppConfig.requestfrom, branch, academicyear, username, stu_barcode);
        call.enqueue(new Callback<AdminHomeworkJSONResponse>() {
            @Override
            public void onResponse(Call<AdminHomeworkJSONResponse> call, Response<AdminHomeworkJSONResponse> response) {
                if (response.isSuccessful()) {
                    // An error flag in the body shows a "No Data Found" toast and leaves the
                    // student picker as it was.
                    Boolean error = response.body().getError();
                    CommonProgressDialog.dismissProgressDialog(progressDialog);
                    if (error) {
                        Toast.makeText(getApplicationContext(), "No Data Found from server", Toast.LENGTH_SHORT).show();
                    } else {
                        studentData = response.body().getHomeworkList();
                        for (int i = 0; i < studentData.size(); i++) {
                            studentList.add(studentData.get(i).getFirstname() + " " + studentData.get(i).getLastname());
                        }
                        selectedString = studentList.toString();
                        if (selectedString.contains("[")) {
                            selectedString = selectedString.replace("[", "");
                        }
                        if (selectedString.contains("]")) {
                            selectedString = selectedString.replace("]", "");
                        }
                        Log.e("studentclassAndSub", selectedString + "  65");

                        commonSpinner.getStudentByClassAndSubject(branch, academicyear, sp_student, "edit", selectedString, false, new CommonTPResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, List<String> responseStudents, List<String> responseStudentsBarcode) {
                                if (isReceived) {
                                    student_list = responseStudents;
                                    student_barcode_list = responseStudentsBarcode;
                                }
                            }
                        }, classs, sp_id);
                    }
                } else {
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(Call<AdminHomeworkJSONResponse> call, Throwable t) {
                // The dialog is dismissed on failure; a timeout also shows a slow-connection
                // notice, and other errors are only logged.
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
                Log.d("Error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Volley form of the barcode lookup: posts the session fields and student_barcode, reads the
     * "error" string and, when it is "false", appends "firstname lastname" for each row of
     * "result" to studentList and shows the bracketed list in a toast.
     */
    public void inquiryChannelData() {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, CommonSubdomain.getSubdomain(context) + AppConfig.mobile_common_api + "getMultipleStudentsByBarcode",
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getString("error").equalsIgnoreCase("false")) {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jsonObject = jsonArray.getJSONObject(i);
                                    firstname = jsonObject.getString("firstname");
                                    lastname = jsonObject.getString("lastname");
                                    String name = firstname + " " + lastname;
                                    studentList.add(name);
                                }
                                selectedString = studentList.toString();
                                Toast.makeText(context, selectedString, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(AdminHomeworkEdit.this, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(AdminHomeworkEdit.this, "Error : " + error.toString(), Toast.LENGTH_SHORT).show();
                        Log.d("alex", firstname + "---" + lastname);
                    }
                }
        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("barcode", student_barcode);
                return params;
            }
        };
        // DefaultRetryPolicy with a 300000 ms initial timeout, five retries and a backoff
        // multiplier of 1.0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));

        // Adding request to request queue
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * pFile is the attachment name from the extras; withfile records whether a new file has been
     * picked since the screen opened or the pick was last cleared.
     */
    String pFile = "";
    boolean withfile = false;
    /**
     * Per-recipient SMS and email flags; they start empty and become "on" or "off" only after
     * their box is clicked or the master box is unchecked.
     */
    String sms_s = "";
    String sms_f = "";
    String sms_m = "";
    String sms_g1 = "";
    String sms_g2 = "";
    String email_s = "";
    String email_f = "";
    String email_m = "";
    String email_g1 = "";
    String email_g2 = "";
    CheckBox check_smsadv;

    /**
     * Lecture-time preselection handed to getLectureTimeSpinner; it stays empty in this screen.
     */
    String lecturetime = "";
    CheckBox check_email;
    CheckBox check_sms;

}
