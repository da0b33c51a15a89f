/*
 * Shows one student's profile card and a grid of action tiles, and sends each tile to a related
 * screen for that student. onCreate reads session values, binds the views and paints tinted font
 * icons, then takes one of two paths. If the "directbarcode" extra is "yes", loadJSON queries the
 * student list endpoint with the barcode as search key and fills the card from the first record
 * returned. Otherwise the card is filled at once from a serialized AdminStudentsData in the "sobj"
 * extra. Both paths copy the student's values into shared string fields that the click listeners
 * read, and both attach the same set of tile listeners only after a record is available, so in the
 * lookup path the tiles do nothing until the response arrives.
 */
package com.galrinix.milgrasp.Admin.BarcodeSearch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.pixeden_7_stroke_typeface_library.Pixeden7Stroke;
import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalender;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryFinal;
import com.galrinix.milgrasp.Admin.AdminHomework.AdminHomework;
import com.galrinix.milgrasp.Admin.AdminLogs.AdminLogs;
import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSActivity;
import com.galrinix.milgrasp.Admin.AdminSendEmail.AdminSendEmailAdd;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSAdd;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentAttendance.StudentAttendance;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The displayed student's values are kept in plain instance fields shared by onCreate, loadJSON
 * and the anonymous listeners. All reads and writes happen on the main thread: Retrofit on Android
 * delivers enqueue callbacks there by default.
 */
public class DisplaySearchResultActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate. Used as the Context for icons, dialogs, intents, image loading and
     * the Retrofit client, so it must be assigned before any of those run.
     */
    Context context;
    /**
     * The first five views make up the student card and are filled from the loaded record. The
     * rest are tile captions, set to fixed text in onCreate for both paths.
     */
    TextView tv_name, tv_class, tv_roll, tv_birth, tv_year,
            tv_contact, tv_fee, tv_attendance, tv_remark, tv_sos, tv_result, tv_library, tv_feature_story, tv_homework, tv_intrachat, tv_logs, tv_send_sms, tv_send_mail, tv_promote, tv_more;
    /**
     * ic_user receives the student photo through CommonPicasso. Every other view here receives an
     * IconicsDrawable built in onCreate.
     */
    ImageView ic_user, ic_contact, ic_fee, ic_attendance, ic_remark, ic_sos, ic_result, ic_library, ic_feature_story, ic_homework, ic_intrachat, ic_logs, ic_send_sms, ic_send_mail, ic_promote;
    /**
     * Clickable tile containers. Their listeners are attached in the sobj path of onCreate or
     * inside the loadJSON response, never both, because the two paths exclude each other.
     * card_contact is bound to R.id.rel_contact.
     */
    RelativeLayout rel_sos, rel_result, card_contact, rel_fee, rel_attendance, rel_remark, rel_library, rel_feature_story, rel_homework, rel_more,
            rel_intrachat, rel_logs, rel_send_sms, rel_send_mail, rel_promote;
    /**
     * Shown while the lookup request is in flight and hidden in both Retrofit callbacks.
     */
    ProgressBar progressBar;

    /**
     * Assigned only in the sobj path. The rel_more listener in that path reads it again when
     * tapped.
     */
    AdminStudentsData data;
    /**
     * Assigned from the successful lookup response. Only element 0 is used, both for the card and
     * later by the rel_more listener when it is tapped.
     */
    List<AdminStudentsData> jsondata;

    /**
     * Read once from the session in onCreate. branch, usertype and academicyear are sent as
     * request arguments in loadJSON.
     */
    String usertype, academicyear, branch, username,classdiv;
    /**
     * Sent as empty strings in the filterStudentDetails call, around the search key. Nothing in
     * this class reassigns them, so the barcode is the only varying value the request carries.
     */
    String cl = "", ge = "", gr = "", aa = "", bus = "";
    /**
     * Reset to 0 at the start of loadJSON and concatenated into the endpoint path.
     */
    int count;
    LinearLayout nodatafoundview;

    /**
     * Copies of the shown student's values. The contact and promote listeners read these fields
     * when tapped, not when created, so they reflect whatever was last assigned. The defaults " "
     * and "" remain until a record is copied in.
     */
    String id = " ", chatid = "",
            fMob = "", mMob = "", fEma = "", mEma = "",
            class_ = "", barc = "", Roll = " ", last = " ", fnam = " ", mNam = " ", spic = " ", note = " ", Clas = " ";

    /**
     * barcode comes from the "barcode" extra and is the lookup key in the direct path.
     * directbarcode chooses between the two display paths in onCreate.
     */
    String barcode, directbarcode,is_scanok;
    String searchkey="";

    /**
     * Unlike its sibling fields, firs has no initializer, so it is null until a record is copied
     * in. Until then the promote tile's name string would contain "null".
     */
    String firs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below; otherwise they return
        // null and the later setImageDrawable and setText calls throw.
        setContentView(R.layout.activity_display_search_result);
        context = this;

        // Session values are read once per activity creation, so a session change while this
        // screen is open is not picked up.
        UserDataSQLite session = new UserDataSQLite(getApplicationContext());
        branch = session.getBranch();
        academicyear = session.getAcademicyear();
        usertype = session.getUsertype();
        username = session.getUsername();
        classdiv = session.getClassdiv();

        // Made visible when the lookup reports an error flag or fails outright, and hidden on a
        // successful lookup.
        nodatafoundview = findViewById(R.id.nodatafoundview);


        // Icon views are bound before the drawables are assigned to them further down.
        ic_user = findViewById(R.id.ic_user);
        ic_contact = findViewById(R.id.ic_contact);
        ic_fee = findViewById(R.id.ic_fee);
        ic_attendance = findViewById(R.id.ic_attendance);
        ic_remark = findViewById(R.id.ic_remark);
        ic_sos = findViewById(R.id.ic_sos);
        ic_result = findViewById(R.id.ic_result);
        ic_library = findViewById(R.id.ic_library);
        ic_homework = findViewById(R.id.ic_homework);
        ic_feature_story = findViewById(R.id.ic_feature_story);
        ic_intrachat = findViewById(R.id.ic_intrachat);
        ic_logs = findViewById(R.id.ic_logs);
        ic_send_sms = findViewById(R.id.ic_send_sms);
        ic_send_mail = findViewById(R.id.ic_send_mail);
        ic_promote = findViewById(R.id.ic_promote);

        // One Pixeden7Stroke instance supplies every glyph. Each drawable pairs a CommonFeature
        // icon key with a color resource resolved through ContextCompat. The local named Call
        // exists only inside onCreate, so Call<...> in loadJSON still refers to the Retrofit type.
        Pixeden7Stroke font = new Pixeden7Stroke();
        IconicsDrawable Call = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_call))
                .color(ContextCompat.getColor(context, R.color.lineBlueDark));
        IconicsDrawable Fee = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_fee))
                .color(ContextCompat.getColor(context, R.color.lineOrangeDark));
        IconicsDrawable Attendance = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_attendance))
                .color(ContextCompat.getColor(context, R.color.lineGreenDark));
        IconicsDrawable Remark = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_remark))
                .color(ContextCompat.getColor(context, R.color.lineYellowDark));
        IconicsDrawable SOS = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_sos))
                .color(ContextCompat.getColor(context, R.color.lineRedDark));
        IconicsDrawable Result = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_result))
                .color(ContextCompat.getColor(context, R.color.linePinkDark));
        IconicsDrawable Library = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_library))
                .color(ContextCompat.getColor(context, R.color.chart_value_2));
        IconicsDrawable FetureStory = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_feature_story))
                .color(ContextCompat.getColor(context, R.color.lineTintDark));
        IconicsDrawable HomeWork = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_homework))
                .color(ContextCompat.getColor(context, R.color.colorPrimaryLight));
        IconicsDrawable IntraChat = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_intrachat))
                .color(ContextCompat.getColor(context, R.color.Saladgreen));
        IconicsDrawable Logs = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_logs))
                .color(ContextCompat.getColor(context, R.color.red));
        IconicsDrawable SMS = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_sms))
                .color(ContextCompat.getColor(context, R.color.materialGreeBlue));
        IconicsDrawable Email = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_email))
                .color(ContextCompat.getColor(context, R.color.lineBlackDark));
        IconicsDrawable Promote = new IconicsDrawable(context)
                .icon(font.getIcon(CommonFeature.iconstudent_promote))
                .color(ContextCompat.getColor(context, R.color.colorPrimaryg2));

        // Created in code, not looked up from the layout. It must exist before loadJSON runs,
        // because loadJSON sets its visibility on its first statement.
        progressBar = new ProgressBar(context);
        // ic_user is left out here because it shows the student photo once a record is loaded.
        ic_contact.setImageDrawable(Call);
        ic_fee.setImageDrawable(Fee);
        ic_attendance.setImageDrawable(Attendance);
        ic_remark.setImageDrawable(Remark);
        ic_sos.setImageDrawable(SOS);
        ic_result.setImageDrawable(Result);
        ic_library.setImageDrawable(Library);
        ic_feature_story.setImageDrawable(FetureStory);
        ic_homework.setImageDrawable(HomeWork);
        ic_intrachat.setImageDrawable(IntraChat);
        ic_logs.setImageDrawable(Logs);
        ic_send_sms.setImageDrawable(SMS);
        ic_send_mail.setImageDrawable(Email);
        ic_promote.setImageDrawable(Promote);

        // The tile containers must be bound before either branch below attaches listeners to them.
        card_contact = findViewById(R.id.rel_contact);
        rel_fee = findViewById(R.id.rel_fee);
        rel_attendance = findViewById(R.id.rel_attendance);
        rel_remark = findViewById(R.id.rel_remark);
        rel_sos = findViewById(R.id.rel_sos);
        rel_result = findViewById(R.id.rel_result);
        rel_library = findViewById(R.id.rel_library);
        rel_feature_story = findViewById(R.id.rel_feature_story);
        rel_homework = findViewById(R.id.rel_homework);
        rel_intrachat = findViewById(R.id.rel_intrachat);
        rel_logs = findViewById(R.id.rel_logs);
        rel_send_sms = findViewById(R.id.rel_send_sms);
        rel_send_mail = findViewById(R.id.rel_send_mail);
        rel_promote = findViewById(R.id.rel_promote);
        rel_more = findViewById(R.id.rel_more);

        // Card text views, filled later from either the "sobj" object or the first lookup result.
        tv_name = findViewById(R.id.tv_name);
        tv_class = findViewById(R.id.tv_class);
        tv_roll = findViewById(R.id.tv_roll);
        tv_birth = findViewById(R.id.tv_birth);
        tv_year = findViewById(R.id.tv_year);

        tv_contact = findViewById(R.id.tv_contact);
        tv_fee = findViewById(R.id.tv_fee);
        tv_attendance = findViewById(R.id.tv_attendance);
        tv_remark = findViewById(R.id.tv_remark);
        tv_sos = findViewById(R.id.tv_sos);
        tv_result = findViewById(R.id.tv_result);
        tv_library = findViewById(R.id.tv_library);
        tv_feature_story = findViewById(R.id.tv_feature_story);
        tv_homework = findViewById(R.id.tv_homework);
        tv_intrachat = findViewById(R.id.tv_intrachat);
        tv_logs = findViewById(R.id.tv_logs);
        tv_send_sms = findViewById(R.id.tv_send_sms);
        tv_send_mail = findViewById(R.id.tv_send_mail);
        tv_promote = findViewById(R.id.tv_promote);
        tv_more = findViewById(R.id.tv_more);

        // Attached before the path is chosen, so Cancel closes the screen even while the lookup is
        // still running.
        TextView btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Captions are fixed English strings set here for both paths. They do not depend on the
        // loaded student.
        tv_contact.setText("Contact");
        tv_fee.setText("Fees");
        tv_attendance.setText("Attendance");
        tv_remark.setText("Remark");
        tv_result.setText("Result");
        tv_sos.setText("SOS");
        tv_library.setText("Library");
        tv_homework.setText("Homework");
        tv_feature_story.setText("Feature Story");
        tv_intrachat.setText("IntraChat");
        tv_logs.setText("Logs");
        tv_send_sms.setText("SMS");
        tv_send_mail.setText("E-Mail");
        tv_promote.setText("Promote");
        tv_more.setText("Student Details");

        // Extras are read only when a bundle is present. Without one, both barcode and
        // directbarcode stay null.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            // barcode and directbarcode come from the same extras bundle, read through two
            // different accessors.
            barcode = getIntent().getStringExtra("barcode");
            directbarcode = getIntent().getExtras().getString("directbarcode");
        }
        // "yes" means only the barcode was passed and the student must be looked up
        if ("yes".equals(directbarcode)) {
            // The card and every tile listener are filled in asynchronously by loadJSON. Nothing
            // below this branch runs for this path.
            loadJSON(barcode);
        } else if (CommonValidation.isNull(directbarcode)) {

            // This path requires a serialized AdminStudentsData under "sobj". The "barcode" extra
            // is read again here, but the listeners below use the local barcode declared a few
            // lines down.
            data = (AdminStudentsData) getIntent().getExtras().getSerializable("sobj");
            barcode = getIntent().getStringExtra("barcode");

            // The name joins first and last name with one space: first "X" and last "Y" become "X
            // Y".
            tv_name.setText(data.getFirstname() + " " + data.getLastname());
            tv_class.setText(data.getClass_());
            tv_roll.setText(data.getRollno());
            tv_birth.setText(data.getBirthdate());
            tv_year.setText(data.getAcademicyear());


            // From here to the end of the branch, the locals barcode and username hide the fields
            // with those names. The attendance, remark, SOS and feature-story listeners therefore
            // capture the record's barcode, and the logs, SMS and email listeners capture the
            // student username, not the session username.
            final String sPic = data.getSPic();
            String barcode = data.getBarcode();
            final String username = data.getStudentusername();

            // These fields are what the contact and promote listeners read when tapped. They must
            // be set before either tile can be used.
            id = data.getId();
            fMob = data.getFMobile();
            mMob = data.getMMobile();
            fEma = data.getFEmail();
            mEma = data.getMEmail();
            barc = data.getBarcode();
            class_ = data.getClass_();
            Roll = data.getRollno();
            firs = data.getFirstname();
            last = data.getLastname();
            fnam = data.getFathername();
            mNam = data.getMName();
            spic = data.getSPic();
            note = data.getNotes();
            // Clas and class_ both hold getClass_(). class_ goes into the remark, SOS,
            // feature-story and homework intents, while Clas goes to the contact and promote
            // dialogs.
            Clas = data.getClass_();

            // The photo URL from the record is loaded into ic_user at 180 by 180 with the bigimage
            // option.
            CommonPicasso.showImageWithPicasso(context, ic_user, sPic, 180, 180, CommonPicasso.bigimage);


            // Concatenation logs the object's string form, not a count.
            Log.d("data", "Number of data received: " + data);

            // Parent phone numbers, emails and identity fields go to the shared contact dialog.
            // The trailing empty strings fill its remaining parameters, and the direct path passes
            // "direct" in the first of them instead.
            card_contact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showCommonStudentCallDialog(context, fMob, fMob,
                            mMob, mMob,
                            fEma, mEma,
                            barc, Roll,
                            firs, last,
                            fnam, mNam,
                            spic, note,
                            Clas, "", "", "", "",
                            "", "", "", "",
                            "", "",
                            "");
                }
            });

            // The fee tile only shows a toast and opens no screen.
            rel_fee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(DisplaySearchResultActivity.this, "Fees Not Found", Toast.LENGTH_SHORT).show();
                }
            });

            // The receiving screen is given the isFromStudentSearch flag and the student's
            // barcode.
            rel_attendance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, StudentAttendance.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("barcode", barcode);
                    startActivity(intent);
                }
            });

            // The remark tile opens AdminCalender with the flag, the barcode and the class.
            rel_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminCalender.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("class", class_);
                    startActivity(intent);
                }
            });

            // The SOS screen receives the same three extras as the remark screen.
            rel_sos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminSOSActivity.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("class", class_);
                    startActivity(intent);
                }
            });

            // Feature stories are opened with the same flag, barcode and class extras.
            rel_feature_story.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminFeatureStoryFinal.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("barcode", barcode);
                    intent.putExtra("class", class_);
                    startActivity(intent);
                }
            });

            rel_result.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String firs1 = firs;
                    String lastname = last;
                }
            });

            // The homework screen receives only the flag and the class, no barcode.
            rel_homework.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminHomework.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("class", class_);
                    startActivity(intent);
                }
            });

            // The library tile only shows a toast.
            rel_library.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(DisplaySearchResultActivity.this, "Not Found", Toast.LENGTH_SHORT).show();
                }
            });
            // The username extra is the student username captured from the record, sent with
            // usertype "Student".
            rel_logs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminLogs.class);
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("usertype", "Student");
                    intent.putExtra("username", username);
                    startActivity(intent);
                }
            });
            // The promote dialog gets the barcode, a name made of firs and fnam separated by a
            // space, and Clas.
            rel_promote.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showPromoteDialog(context, barc, firs + " " + fnam, Clas);
                }
            });

            // The SMS screen opens in "add" mode addressed to type "Parent" for this student, and
            // is started for a result with CommonFeature.rc_send_sms.
            rel_send_sms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminSendSMSAdd.class);
                    intent.putExtra("mod", "add");
                    intent.putExtra("type", "Parent");
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("usertype", "Student");
                    intent.putExtra("username", username);
                    startActivityForResult(intent, CommonFeature.rc_send_sms);
                }
            });

            // The email screen receives the same extras as the SMS screen.
            rel_send_mail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminSendEmailAdd.class);
                    intent.putExtra("mod", "add");
                    intent.putExtra("type", "Parent");
                    intent.putExtra("isFromStudentSearch", "yes");
                    intent.putExtra("usertype", "Student");
                    intent.putExtra("username", username);
                    startActivityForResult(intent, CommonFeature.rc_send_sms);
                }
            });

            // The whole object is passed as "sobj", and most of its fields are passed again as
            // separate short-keyed extras, so the receiving screen can read either form.
            rel_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
                    intent.putExtra("sobj", data);
                    intent.putExtra("prke", data.getId());
                    intent.putExtra("barc", data.getBarcode());
                    intent.putExtra("name", data.getFirstname() + " " + data.getLastname());
                    intent.putExtra("spic", data.getSPic());
                    intent.putExtra("ssig", data.getSSign());
                    intent.putExtra("sthu", data.getSThumb());
                    // The barcode image path is a relative string: barcode "B7" gives
                    // "./Upload/barcode-img/B7.png".
                    intent.putExtra("sbar", "./Upload/barcode-img/" + data.getBarcode() + ".png");


                    intent.putExtra("firs", data.getFirstname());
                    intent.putExtra("last", data.getLastname());
                    intent.putExtra("fnam", data.getFathername());
                    intent.putExtra("gend", data.getGender());
                    intent.putExtra("bday", data.getBirthdate());
                    intent.putExtra("host", data.getHostel());
                    intent.putExtra("sbus", data.getBus());
                    intent.putExtra("moto", data.getMothertongue());
                    intent.putExtra("note", data.getNotes());

                    // Keys are case-sensitive and must match what AdminStudentsDetailedViewPager
                    // reads. The father's name is sent under both "fnam" and "fNam".
                    intent.putExtra("Boar", data.getBoard());
                    intent.putExtra("Medi", data.getMedium());
                    intent.putExtra("Clas", data.getClass_());
                    intent.putExtra("Roll", data.getRollno());
                    intent.putExtra("GRNo", data.getGrno());
                    intent.putExtra("Exam", data.getExamseatno());
                    intent.putExtra("Enro", data.getEnrollmentno());
                    intent.putExtra("Libr", data.getLibraryno());
                    intent.putExtra("Admi", data.getAdminssionno());
                    intent.putExtra("UIDd", data.getUid());
                    intent.putExtra("Degr", data.getDegreename());
                    intent.putExtra("Prev", data.getPreeducation());
                    intent.putExtra("Totm", data.getTotalmarks());
                    intent.putExtra("Totg", data.getTotalgained());
                    intent.putExtra("Perc", data.getPercentage());
                    intent.putExtra("Mob1", data.getMobile1());
                    intent.putExtra("Mob2", data.getMobile2());
                    intent.putExtra("What", data.getWhatsapp());
                    intent.putExtra("Aadh", data.getAadhaarno());
                    intent.putExtra("Aads", data.getAadhaarseeding());
                    intent.putExtra("Resi", data.getResAdd());
                    intent.putExtra("Pinc", data.getResPin());
                    intent.putExtra("Stat", data.getResState());
                    intent.putExtra("City", data.getResCity());
                    intent.putExtra("Perm", data.getPerAdd());
                    intent.putExtra("Ppin", data.getPerPin());
                    intent.putExtra("Psta", data.getPerState());
                    intent.putExtra("Pcit", data.getPerCity());
                    intent.putExtra("Phon", data.getPhone());
                    intent.putExtra("Emai", data.getEmail());
                    intent.putExtra("Join", data.getJoiningdate());
                    intent.putExtra("fNam", data.getFathername());
                    intent.putExtra("fMob", data.getFMobile());
                    intent.putExtra("fBir", data.getFBirthdate());
                    intent.putExtra("fQua", data.getFQualification());
                    intent.putExtra("fOrg", data.getFOraganization());
                    intent.putExtra("fDes", data.getFDesignation());
                    intent.putExtra("fOcc", data.getFOccupation());
                    intent.putExtra("fOca", data.getFOccupationadd());
                    intent.putExtra("fSal", data.getFSalary());
                    intent.putExtra("fEma", data.getFEmail());
                    intent.putExtra("fpic", data.getFPic());
                    intent.putExtra("fsig", data.getFSign());
                    intent.putExtra("mNam", data.getMName());
                    intent.putExtra("mMob", data.getMMobile());
                    intent.putExtra("mBir", data.getMBirthdate());
                    intent.putExtra("mQua", data.getMQualification());
                    intent.putExtra("mOrg", data.getMOraganization());
                    intent.putExtra("mDes", data.getMDesignation());
                    intent.putExtra("mOcc", data.getMOccupation());
                    intent.putExtra("mOca", data.getMOccupationadd());
                    intent.putExtra("mSal", data.getMSalary());
                    intent.putExtra("mEma", data.getMEmail());
                    intent.putExtra("mpic", data.getMPic());
                    intent.putExtra("msig", data.getMSign());
                    intent.putExtra("Heif", data.getHeightft());
                    intent.putExtra("Weif", data.getWeightft());
                    intent.putExtra("Heis", data.getHeightst());
                    intent.putExtra("Weis", data.getWeightst());
                    intent.putExtra("Birt", data.getBirthplace());
                    intent.putExtra("Admd", data.getAdmissiondate());
                    intent.putExtra("Adms", data.getAdmissionstd());
                    intent.putExtra("Work", data.getWorkingdays());
                    intent.putExtra("Pres", data.getPresentdays());
                    intent.putExtra("Cate", data.getCategory());
                    intent.putExtra("Cast", data.getCaste());
                    intent.putExtra("SubC", data.getSubcaste());
                    intent.putExtra("Reli", data.getReligion());
                    intent.putExtra("Lefd", data.getLeftdate());
                    intent.putExtra("Lefs", data.getLeftstd());
                    intent.putExtra("LCDa", data.getLcdate());
                    intent.putExtra("LCNo", data.getLcno());
                    intent.putExtra("Inac", data.getInactivereason());
                    intent.putExtra("Lefr", data.getLeftreason());
                    intent.putExtra("Bank", data.getBankname());
                    intent.putExtra("Acco", data.getAccountno());
                    intent.putExtra("IFSC", data.getIfsccode());


                    startActivity(intent);
                }
            });


        }

    }


    /**
     * Looks up a student by searchkey and, on success, fills the card and attaches every tile
     * listener from the first matching record. It makes a single asynchronous request. Only an
     * error flag in the body or a failure shows the no-data view; a non-2xx response only hides
     * the progress bar.
     */
    private void loadJSON(final String searchkey) {
        // count is reset before it is used in the URL, so the path always ends in "/0/".
        count = 0;

        progressBar.setVisibility(View.VISIBLE);
        // The base URL is AppConfig.rest_api_common followed by the path segment, for example
        // "…bindstudentmobile/10/0/" when count is 0.
        String API = AppConfig.rest_api_common + "bindstudentmobile/10/" + count + "/";
        // A Retrofit client is built for that base URL on each call, and the interface is created
        // from it.
        Retrofit retrofit = CommonNetworking.getRetroClient(context, API, false);
        AdminStudentsApiInterface api = retrofit.create(AdminStudentsApiInterface.class);

        // The arguments are AppConfig.requestfrom, the session's branch, usertype and academic
        // year, the empty filter fields, and the search key placed between aa and bus.
        Call<AdminStudentsJSONResponse> call = api.filterStudentDetails(AppConfig.requestfrom, branch, usertype, academicyear, cl, ge, gr, aa, searchkey, bus);
        // enqueue runs the request off the main thread and returns at once. The callbacks below
        // run on the main thread and touch views directly.
        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(Call<AdminStudentsJSONResponse> call, Response<AdminStudentsJSONResponse> response) {
                // Any HTTP response hides the spinner first. For a non-2xx status nothing else
                // happens: the card stays empty and the tiles keep no listeners.
                progressBar.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // The body's error flag means no match. The no-data view is shown and no
                    // listeners are attached.
                    if (response.body().getError()) {
                        nodatafoundview.setVisibility(View.VISIBLE);
                    } else {
                        nodatafoundview.setVisibility(View.GONE);
                        // Only index 0 of the returned list is used, so with several matches the
                        // first one is shown.
                        jsondata = response.body().getStudents();

                        // The card is filled the same way as in the sobj path, using the first
                        // record.
                        tv_name.setText(jsondata.get(0).getFirstname() + " " + jsondata.get(0).getLastname());
                        tv_class.setText(jsondata.get(0).getClass_());
                        tv_roll.setText(jsondata.get(0).getRollno());
                        tv_birth.setText(jsondata.get(0).getBirthdate());
                        tv_year.setText(jsondata.get(0).getAcademicyear());

                        // These final locals are captured by the listeners below. barcode and
                        // username hide the fields of the same names inside this callback.
                        final String sPic = jsondata.get(0).getSPic();
                        final String barcode = jsondata.get(0).getBarcode();
                        final String username = jsondata.get(0).getStudentusername();

                        // The shared fields are set before the contact and promote listeners are
                        // attached, because those listeners read them when tapped.
                        id = jsondata.get(0).getId();
                        fMob = jsondata.get(0).getFMobile();
                        mMob = jsondata.get(0).getMMobile();
                        fEma = jsondata.get(0).getFEmail();
                        mEma = jsondata.get(0).getMEmail();
                        barc = jsondata.get(0).getBarcode();
                        class_ = jsondata.get(0).getClass_();
                        Roll = jsondata.get(0).getRollno();
                        firs = jsondata.get(0).getFirstname();
                        last = jsondata.get(0).getLastname();
                        fnam = jsondata.get(0).getFathername();
                        mNam = jsondata.get(0).getMName();
                        spic = jsondata.get(0).getSPic();
                        note = jsondata.get(0).getNotes();
                        Clas = jsondata.get(0).getClass_();

                        CommonPicasso.showImageWithPicasso(context, ic_user, sPic, 180, 180, CommonPicasso.bigimage);
                        Log.d("jsondata", "Number of jsondata received: " + jsondata.size());

                        // In this path these are the first listeners on the tiles. Taps made
                        // before the response arrives do nothing.
                        card_contact.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This call passes "direct" as the first trailing argument, where
                                // the sobj path passes an empty string.
                                CommonDialogs.showCommonStudentCallDialog(context, fMob, fMob,
                                        mMob, mMob,
                                        fEma, mEma,
                                        barc, Roll,
                                        firs, last,
                                        fnam, mNam,
                                        spic, note,
                                        Clas, "direct", "", "",
                                        "", "", "",
                                        "", "", "",
                                        "",
                                        "");
                            }
                        });

                        // The fee tile shows a toast here too.
                        rel_fee.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(DisplaySearchResultActivity.this, "Fees Not Found", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // The attendance screen gets the flag and the barcode captured from the
                        // first record.
                        rel_attendance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, StudentAttendance.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", barcode);
                                startActivity(intent);
                            }
                        });

                        // The remark screen receives the flag, the barcode and class_.
                        rel_remark.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminCalender.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", barcode);
                                intent.putExtra("class", class_);
                                startActivity(intent);
                            }
                        });

                        // SOS receives the same extras as the remark screen.
                        rel_sos.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminSOSActivity.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", barcode);
                                intent.putExtra("class", class_);
                                startActivity(intent);
                            }
                        });

                        // Feature stories receive the flag, barcode and class_.
                        rel_feature_story.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminFeatureStoryFinal.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("barcode", barcode);
                                intent.putExtra("class", class_);
                                startActivity(intent);
                            }
                        });

                        // In this path the result tile shows a "Not Found" toast.
                        rel_result.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(DisplaySearchResultActivity.this, "Not Found", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // Homework again receives only the flag and class_.
                        rel_homework.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminHomework.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("class", class_);
                                startActivity(intent);
                            }
                        });

                        // The library tile shows a toast.
                        rel_library.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(DisplaySearchResultActivity.this, "Not Found", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // The logs screen receives the student username captured from the first
                        // record.
                        rel_logs.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Intent intent = new Intent(context, AdminLogs.class);
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("usertype", "Student");
                                intent.putExtra("username", username);
                                startActivity(intent);
                            }
                        });
                        // The promote dialog reads the shared fields set above.
                        rel_promote.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonDialogs.showPromoteDialog(context, barc, firs + " " + fnam, Clas);
                            }
                        });

                        // The SMS screen is opened with the same extras and request code as in the
                        // sobj path.
                        rel_send_sms.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminSendSMSAdd.class);
                                intent.putExtra("mod", "add");
                                intent.putExtra("type", "Parent");
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("usertype", "Student");
                                intent.putExtra("username", username);
                                startActivityForResult(intent, CommonFeature.rc_send_sms);
                            }
                        });

                        // The email screen gets the same extras as the SMS screen.
                        rel_send_mail.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminSendEmailAdd.class);
                                intent.putExtra("mod", "add");
                                intent.putExtra("type", "Parent");
                                intent.putExtra("isFromStudentSearch", "yes");
                                intent.putExtra("usertype", "Student");
                                intent.putExtra("username", username);
                                startActivityForResult(intent, CommonFeature.rc_send_sms);
                            }
                        });

                        // This listener reads the jsondata field when tapped, so it sends whatever
                        // list the field holds at that moment.
                        rel_more.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
                                intent.putExtra("sobj", jsondata.get(0));
                                intent.putExtra("prke", jsondata.get(0).getId());
                                intent.putExtra("barc", jsondata.get(0).getBarcode());
                                intent.putExtra("name", jsondata.get(0).getFirstname() + " " + jsondata.get(0).getLastname());
                                intent.putExtra("spic", jsondata.get(0).getSPic());
                                intent.putExtra("ssig", jsondata.get(0).getSSign());
                                intent.putExtra("sthu", jsondata.get(0).getSThumb());
                                // The same relative image path is built from the first record's
                                // barcode.
                                intent.putExtra("sbar", "./Upload/barcode-img/" + jsondata.get(0).getBarcode() + ".png");


                                intent.putExtra("firs", jsondata.get(0).getFirstname());
                                intent.putExtra("last", jsondata.get(0).getLastname());
                                intent.putExtra("fnam", jsondata.get(0).getFathername());
                                intent.putExtra("gend", jsondata.get(0).getGender());
                                intent.putExtra("bday", jsondata.get(0).getBirthdate());
                                intent.putExtra("host", jsondata.get(0).getHostel());
                                intent.putExtra("sbus", jsondata.get(0).getBus());
                                intent.putExtra("moto", jsondata.get(0).getMothertongue());
                                intent.putExtra("note", jsondata.get(0).getNotes());

                                // The key set matches the sobj path, so the detailed view gets the
                                // same extras from either source.
                                intent.putExtra("Boar", jsondata.get(0).getBoard());
                                intent.putExtra("Medi", jsondata.get(0).getMedium());
                                intent.putExtra("Clas", jsondata.get(0).getClass_());
                                intent.putExtra("Roll", jsondata.get(0).getRollno());
                                intent.putExtra("GRNo", jsondata.get(0).getGrno());
                                intent.putExtra("Exam", jsondata.get(0).getExamseatno());
                                intent.putExtra("Enro", jsondata.get(0).getEnrollmentno());
                                intent.putExtra("Libr", jsondata.get(0).getLibraryno());
                                intent.putExtra("Admi", jsondata.get(0).getAdminssionno());
                                intent.putExtra("UIDd", jsondata.get(0).getUid());
                                intent.putExtra("Degr", jsondata.get(0).getDegreename());
                                intent.putExtra("Prev", jsondata.get(0).getPreeducation());
                                intent.putExtra("Totm", jsondata.get(0).getTotalmarks());
                                intent.putExtra("Totg", jsondata.get(0).getTotalgained());
                                intent.putExtra("Perc", jsondata.get(0).getPercentage());
                                intent.putExtra("Mob1", jsondata.get(0).getMobile1());
                                intent.putExtra("Mob2", jsondata.get(0).getMobile2());
                                intent.putExtra("What", jsondata.get(0).getWhatsapp());
                                intent.putExtra("Aadh", jsondata.get(0).getAadhaarno());
                                intent.putExtra("Aads", jsondata.get(0).getAadhaarseeding());
                                intent.putExtra("Resi", jsondata.get(0).getResAdd());
                                intent.putExtra("Pinc", jsondata.get(0).getResPin());
                                intent.putExtra("Stat", jsondata.get(0).getResState());
                                intent.putExtra("City", jsondata.get(0).getResCity());
                                intent.putExtra("Perm", jsondata.get(0).getPerAdd());
                                intent.putExtra("Ppin", jsondata.get(0).getPerPin());
                                intent.putExtra("Psta", jsondata.get(0).getPerState());
                                intent.putExtra("Pcit", jsondata.get(0).getPerCity());
                                intent.putExtra("Phon", jsondata.get(0).getPhone());
                                intent.putExtra("Emai", jsondata.get(0).getEmail());
                                intent.putExtra("Join", jsondata.get(0).getJoiningdate());
                                intent.putExtra("fNam", jsondata.get(0).getFathername());
                                intent.putExtra("fMob", jsondata.get(0).getFMobile());
                                intent.putExtra("fBir", jsondata.get(0).getFBirthdate());
                                intent.putExtra("fQua", jsondata.get(0).getFQualification());
                                intent.putExtra("fOrg", jsondata.get(0).getFOraganization());
                                intent.putExtra("fDes", jsondata.get(0).getFDesignation());
                                intent.putExtra("fOcc", jsondata.get(0).getFOccupation());
                                intent.putExtra("fOca", jsondata.get(0).getFOccupationadd());
                                intent.putExtra("fSal", jsondata.get(0).getFSalary());
                                intent.putExtra("fEma", jsondata.get(0).getFEmail());
                                intent.putExtra("fpic", jsondata.get(0).getFPic());
                                intent.putExtra("fsig", jsondata.get(0).getFSign());
                                intent.putExtra("mNam", jsondata.get(0).getMName());
                                intent.putExtra("mMob", jsondata.get(0).getMMobile());
                                intent.putExtra("mBir", jsondata.get(0).getMBirthdate());
                                intent.putExtra("mQua", jsondata.get(0).getMQualification());
                                intent.putExtra("mOrg", jsondata.get(0).getMOraganization());
                                intent.putExtra("mDes", jsondata.get(0).getMDesignation());
                                intent.putExtra("mOcc", jsondata.get(0).getMOccupation());
                                intent.putExtra("mOca", jsondata.get(0).getMOccupationadd());
                                intent.putExtra("mSal", jsondata.get(0).getMSalary());
                                intent.putExtra("mEma", jsondata.get(0).getMEmail());
                                intent.putExtra("mpic", jsondata.get(0).getMPic());
                                intent.putExtra("msig", jsondata.get(0).getMSign());
                                intent.putExtra("Heif", jsondata.get(0).getHeightft());
                                intent.putExtra("Weif", jsondata.get(0).getWeightft());
                                intent.putExtra("Heis", jsondata.get(0).getHeightst());
                                intent.putExtra("Weis", jsondata.get(0).getWeightst());
                                intent.putExtra("Birt", jsondata.get(0).getBirthplace());
                                intent.putExtra("Admd", jsondata.get(0).getAdmissiondate());
                                intent.putExtra("Adms", jsondata.get(0).getAdmissionstd());
                                intent.putExtra("Work", jsondata.get(0).getWorkingdays());
                                intent.putExtra("Pres", jsondata.get(0).getPresentdays());
                                intent.putExtra("Cate", jsondata.get(0).getCategory());
                                intent.putExtra("Cast", jsondata.get(0).getCaste());
                                intent.putExtra("SubC", jsondata.get(0).getSubcaste());
                                intent.putExtra("Reli", jsondata.get(0).getReligion());
                                intent.putExtra("Lefd", jsondata.get(0).getLeftdate());
                                intent.putExtra("Lefs", jsondata.get(0).getLeftstd());
                                intent.putExtra("LCDa", jsondata.get(0).getLcdate());
                                intent.putExtra("LCNo", jsondata.get(0).getLcno());
                                intent.putExtra("Inac", jsondata.get(0).getInactivereason());
                                intent.putExtra("Lefr", jsondata.get(0).getLeftreason());
                                intent.putExtra("Bank", jsondata.get(0).getBankname());
                                intent.putExtra("Acco", jsondata.get(0).getAccountno());
                                intent.putExtra("IFSC", jsondata.get(0).getIfsccode());


                                startActivity(intent);
                            }
                        });


                    }
                }
            }

            // Called for network-level failures, not for HTTP error statuses. The no-data view is
            // shown and the spinner hidden.
            @Override
            public void onFailure(Call<AdminStudentsJSONResponse> call, Throwable t) {
                // t.getMessage() can be null for some throwables, so it is passed through String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
                nodatafoundview.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                // Only a timeout produces a user-facing message. Other failures are just logged
                // and leave the no-data view visible.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context,"Slow Internet Connection");
                }
            }
        });

    }


}
