/*
 * Binds a list of AdminStudentsData records into RecyclerView rows for an admin student search,
 * showing each student's photo, name, roll number, class and an alumni badge. Row taps go to
 * shared dialogs in CommonDialogs and AdminSOSAdd. The from value given to the constructor picks
 * the mode: in SOS mode a row tap opens the SOS dialog, and otherwise it shows search details with
 * the school logo and white-labeling read from SchoolSQLiteHandler. When barcodesearch is "yes",
 * binding the first row launches AdminStudentsDetailedViewPager through openDetailedActivity,
 * which packs the record's fields into intent extras. The subdomain and online state are read
 * once, in the constructor, and the rows reuse them.
 */
package com.galrinix.milgrasp.Admin.AdminStudent.SearchStudent;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminSOS.AdminSOSAdd;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The adapter keeps a reference to the caller's list rather than a copy, so the row count and the
 * bound records always reflect that list as it is at the time of each call.
 */
public class AdminStudentsSearchAdapter extends RecyclerView.Adapter<AdminStudentsSearchAdapter.ViewHolder> {

    /**
     * Indexed directly by the adapter position in onBindViewHolder, so positions and list indices
     * must stay in step.
     */
    private List<AdminStudentsData> adminStudentsDataList;
    Context context;
    SchoolSQLiteHandler school_db;
    /**
     * Subdomain base URL taken from CommonSubdomain once at construction and passed to
     * showSearchDetails on every row tap.
     */
    String burl;
    /**
     * Network state sampled once in the constructor; openDetailedActivity attaches the whole
     * record as the sobj extra only when this was true, so a connection gained or lost later has
     * no effect until a new adapter is built.
     */
    boolean wasNetOnLoad;
    /**
     * Passed unchanged to showSearchDetails when a row is tapped outside SOS mode.
     */
    private List<String> feature;
    /**
     * Compared with "yes" on every bind, which calls equals on it, so it must not be null.
     */
    String barcodesearch;
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;
    /**
     * Makes the automatic barcode launch happen at most once per adapter instance.
     */
    private boolean barcodeDetailOpened = false;

    /**
     * The constructor replaces this default with the caller's value; a value equal to
     * CommonFeature.sos switches every row to SOS mode. Binding calls equals on it, so it must not
     * be null.
     */
    String from = "";

    /**
     * Sentinel meaning no row is selected; selectedItem starts with this value.
     */
    private static final int UNSELECTED = -1;
    private int selectedItem = UNSELECTED;

    /**
     * Captures the subdomain and online state here, and creates the UserDataSQLite and
     * ProgressDialog helpers from the same context, so a change in subdomain or connectivity needs
     * a new adapter to be noticed.
     */
    public AdminStudentsSearchAdapter(Context context, List<AdminStudentsData> adminStudentsDataList, String barcodesearch, List<String> feature, String from) {
        this.adminStudentsDataList = adminStudentsDataList;
        this.context = context;
        this.burl = CommonSubdomain.getSubdomain(context);
        this.wasNetOnLoad = CommonInternetChecker.isOnline(context);
        this.barcodesearch = barcodesearch;
        this.feature = feature;
        this.from = from;
        userDataSQLite = new UserDataSQLite(context);
        progressDialog = new ProgressDialog(context);
    }

    @Override
    public AdminStudentsSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Passing attachToRoot as false leaves attaching the row to the RecyclerView, which adds
        // and removes rows itself.
        View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_students_single_view, parent, false);
        return new AdminStudentsSearchAdapter.ViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Record for this row; the values read from it below are captured as final locals so the
        // click listeners see this row's data even after the holder is reused.
        final AdminStudentsData adminStudentsData = adminStudentsDataList.get(position);
        final String spic = adminStudentsDataList.get(position).getSPic();
        // Loads the student photo into the thumbnail at 180 by 180 through CommonPicasso with its
        // bigimage option.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, spic, 180, 180, CommonPicasso.bigimage);
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the thumbnail shows the same picture in a larger profile-image dialog.
                CommonDialogs.dialogViewProfileImage(context, spic);
            }
        });

        final String firstname = adminStudentsData.getFirstname();
        final String lastname = adminStudentsData.getLastname();
        final String barc = adminStudentsDataList.get(position).getBarcode();
        final String name = firstname + " " + lastname;
        // A null roll number becomes an empty string, so the label reads "Roll No : " instead of
        // "Roll No : null".
        String rollno = CommonValidation.getNonNullStringCustom(adminStudentsDataList.get(position).getRollno(), "");
        viewHolder.tv_rollno.setText("Roll No : " + rollno);
        viewHolder.title.setText(name);
        // The class label tests the raw getter, not the defaulted rollno: class "5A" with roll
        // "12" shows "5A(12)", while a null roll shows just "5A".
        if (adminStudentsData.getRollno() == null) {
            viewHolder.tv_class.setText(adminStudentsData.getClass_());
        } else {
            viewHolder.tv_class.setText(adminStudentsData.getClass_() + "(" + adminStudentsData.getRollno() + ")");
        }

        viewHolder.tv_class.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the class builds today's date in dd/MM/yyyy with the default locale and
                // the full weekday name in English, then opens the class details dialog for that
                // day.
                Calendar calendar = Calendar.getInstance();
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                Date dt = calendar.getTime();

                @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.ENGLISH); // the day of the week spelled out completely
                String day = simpleDateformat.format(dt.getTime());
                String dateTime = sdf.format(calendar.getTime());
                // Academic year, branch and username come from the logged-in user's session store;
                // the student's class is passed for both class parameters.
                CommonDialogs.ShowClassSearchClassDetails(context, userDataSQLite.getAcademicyear(), userDataSQLite.getBranch(), userDataSQLite.getUsername(), adminStudentsData.getClass_(), adminStudentsData.getClass_(), day, dateTime);
            }
        });

        // Snapshot of the record's fields taken at bind time; the listeners below read some of
        // them, such as finfnam, finClas, finfMob and finmMob.
        final String finspic = adminStudentsData.getSPic();
        final String finsign = adminStudentsData.getSSign();
        final String finthum = adminStudentsData.getSThumb();
        final String finbar = adminStudentsData.getBarcode();

        final String finfirs = adminStudentsData.getFirstname();
        final String finlast = adminStudentsData.getLastname();
        final String finfnam = adminStudentsData.getFathername();
        final String findgend = adminStudentsData.getGender();
        final String finbday = adminStudentsData.getBirthdate();
        final String finhost = adminStudentsData.getHostel();
        final String finsbus = adminStudentsData.getBus();
        final String finmoto = adminStudentsData.getMothertongue();
        final String finnote = adminStudentsData.getNotes();

        final String finBoar = adminStudentsData.getBoard();
        final String finMedi = adminStudentsData.getMedium();
        final String finClas = adminStudentsData.getClass_();
        final String finRoll = adminStudentsData.getRollno();
        final String finGRNo = adminStudentsData.getGrno();
        final String finExam = adminStudentsData.getExamseatno();
        final String finEnro = adminStudentsData.getEnrollmentno();
        final String finLibr = adminStudentsData.getLibraryno();
        final String finAdmi = adminStudentsData.getAdminssionno();
        final String finUIDd = adminStudentsData.getUid();
        final String finDegr = adminStudentsData.getDegreename();
        final String finPrev = adminStudentsData.getPreeducation();
        final String finTotm = adminStudentsData.getTotalmarks();
        final String finTotg = adminStudentsData.getTotalgained();
        final String finPerc = adminStudentsData.getPercentage();
        final String finMob1 = adminStudentsData.getMobile1();
        final String finMob2 = adminStudentsData.getMobile2();
        final String finWhat = adminStudentsData.getWhatsapp();
        final String finAadh = adminStudentsData.getAadhaarno();
        final String finAads = adminStudentsData.getAadhaarseeding();
        final String finResi = adminStudentsData.getResAdd();
        final String finPinc = adminStudentsData.getResPin();
        final String finStat = adminStudentsData.getResState();
        final String finCity = adminStudentsData.getResCity();
        final String finPerm = adminStudentsData.getPerAdd();
        final String finPpin = adminStudentsData.getPerPin();
        final String finPsta = adminStudentsData.getPerState();
        final String finPcit = adminStudentsData.getPerCity();
        final String finPhon = adminStudentsData.getPhone();
        final String finEmai = adminStudentsData.getEmail();
        final String finJoin = adminStudentsData.getJoiningdate();

        final String finfNam = adminStudentsData.getFathername();
        final String finfMob = adminStudentsData.getFMobile();
        final String finfBir = adminStudentsData.getFBirthdate();
        final String finfQua = adminStudentsData.getFQualification();
        final String finfOrg = adminStudentsData.getFOraganization();
        final String finfDes = adminStudentsData.getFDesignation();
        final String finfOcc = adminStudentsData.getFOccupation();
        final String finfOca = adminStudentsData.getFOccupationadd();
        final String finfSal = adminStudentsData.getFSalary();
        final String finfEma = adminStudentsData.getFEmail();
        final String finfpic = adminStudentsData.getFPic();
        final String finfsig = adminStudentsData.getFSign();

        final String finmNam = adminStudentsData.getMName();
        final String finmMob = adminStudentsData.getMMobile();
        final String finmBir = adminStudentsData.getMBirthdate();
        final String finmQua = adminStudentsData.getMQualification();
        final String finmOrg = adminStudentsData.getMOraganization();
        final String finmDes = adminStudentsData.getMDesignation();
        final String finmOcc = adminStudentsData.getMOccupation();
        final String finmOca = adminStudentsData.getMOccupationadd();
        final String finmSal = adminStudentsData.getMSalary();
        final String finmEma = adminStudentsData.getMEmail();
        final String finmpic = adminStudentsData.getMPic();
        final String finmsig = adminStudentsData.getMSign();

        final String finHeif = adminStudentsData.getHeightft();
        final String finWeif = adminStudentsData.getWeightft();
        final String finHeis = adminStudentsData.getHeightst();
        final String finWeis = adminStudentsData.getWeightst();
        final String finBirt = adminStudentsData.getBirthplace();
        final String finAdmd = adminStudentsData.getAdmissiondate();
        final String finAdms = adminStudentsData.getAdmissionstd();
        final String finWork = adminStudentsData.getWorkingdays();
        final String finPres = adminStudentsData.getPresentdays();
        final String finCate = adminStudentsData.getCategory();
        final String finCast = adminStudentsData.getCaste();
        final String finSubC = adminStudentsData.getSubcaste();
        final String finReli = adminStudentsData.getReligion();
        final String finLefd = adminStudentsData.getLeftdate();
        final String finLefs = adminStudentsData.getLeftstd();
        final String finLCDa = adminStudentsData.getLcdate();
        final String finLCNo = adminStudentsData.getLcno();
        final String finInac = adminStudentsData.getInactivereason();
        final String finLefr = adminStudentsData.getLeftreason();
        final String finBank = adminStudentsData.getBankname();
        final String finAcco = adminStudentsData.getAccountno();
        final String finIFSC = adminStudentsData.getIfsccode();
        // A null alumni status defaults to "0"; only the exact string "1" shows the alumni badge,
        // and any other value hides it with GONE so it takes no space.
        String alumni_status = CommonValidation.getNonNullStringCustom(adminStudentsData.getAlumni_status(), "0");
        if (alumni_status.equals("1")) {
            viewHolder.alumni.setVisibility(View.VISIBLE);
        } else {
            viewHolder.alumni.setVisibility(View.GONE);
        }

        // In SOS mode only the SOS icon is shown; ic_call is set GONE in both branches.
        if (from.equals(CommonFeature.sos)) {
            viewHolder.ic_sos.setVisibility(View.VISIBLE);
            viewHolder.ic_call.setVisibility(View.GONE);
        } else {
            viewHolder.ic_sos.setVisibility(View.GONE);
            viewHolder.ic_call.setVisibility(View.GONE);
        }
        // The SOS dialog gets the barcode, a display name made of the first name and the father's
        // name rather than the last name, and the class.
        viewHolder.ic_sos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminSOSAdd.openSOSDialog(context, barc, firstname + " " + finfnam, finClas);
            }
        });
        viewHolder.ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Argument order matters: father's mobile is passed twice, then mother's mobile
                // twice, then both emails, barcode, roll, names, photo, notes and class; the
                // eleven trailing empty strings fill the remaining parameters.
                CommonDialogs.showCommonStudentCallDialog(context, finfMob, finfMob, finmMob, finmMob, finfEma, finmEma, barc, finRoll, firstname, finlast, finfnam, finmNam, finspic, finnote, finClas, "", "", "", "", "", "", "", "", "", "", "");
            }
        });
        viewHolder.ic_promote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The promote dialog takes the same barcode, first-name-plus-father's-name display
                // name and class as the SOS dialog.
                CommonDialogs.showPromoteDialog(context, barc, firstname + " " + finfnam, finClas);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new SchoolSQLiteHandler is created on every row tap and kept in the field, so
                // the school details are re-read from storage each time.
                school_db = new SchoolSQLiteHandler(context);
                Map<String, String> schooldata = school_db.getSchoolDetails();
                String school_white_labeling = "";
                String logo = "";
                // Keys are matched ignoring case; a key that is missing leaves its value as an
                // empty string.
                for (String key : schooldata.keySet()) {
                    String value = schooldata.get(key);
                    if (key.equalsIgnoreCase("logo")) {
                        logo = value;
                    } else if (key.equalsIgnoreCase("school_white_labeling")) {
                        school_white_labeling = value;
                    }
                }
                // Outside SOS mode the full record goes to the search details dialog along with
                // the logo and white-labeling values; in SOS mode a row tap opens the same SOS
                // dialog as the icon.
                if (!from.equals(CommonFeature.sos)) {
                    CommonDialogs.showSearchDetails(context, burl, adminStudentsData, feature, logo, school_white_labeling);
                } else {
                    AdminSOSAdd.openSOSDialog(context, barc, firstname + " " + finfnam, finClas);
                }
            }
        });

        // When results come from a barcode search, binding the first row opens its detail screen
        // at once. This happens only once per adapter, so rebinding that row, for example by
        // scrolling back to it, does not start the activity again.
        if (barcodesearch.equals("yes")) {
            // The launch is tied to position 0, so it opens whichever record is first in the list
            // when that row is bound; an empty list binds nothing and launches nothing.
            if (position == 0 && !barcodeDetailOpened) {
                barcodeDetailOpened = true;
                openDetailedActivity(adminStudentsData);
            }
        }
    }



    @Override
    public int getItemCount() {
        // Read by RecyclerView on each layout pass, so it must match the list's current size.
        return adminStudentsDataList.size();
    }

    /**
     * Looks up the row's child views once per holder so binding only sets values; each id must
     * exist in admin_students_single_view, or the lookup returns null and binding fails on it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbnail;
        protected TextView title;
        ImageView ic_sos, ic_promote, ic_call;
        TextView alumni, tv_rollno, tv_class;

        public ViewHolder(View v) {
            super(v);
            thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            title = (TextView) v.findViewById(R.id.title);
            ic_sos = (ImageView) v.findViewById(R.id.ic_sos);
            alumni = (TextView) v.findViewById(R.id.alumni);
            tv_rollno = (TextView) v.findViewById(R.id.tv_rollno);
            tv_class = (TextView) v.findViewById(R.id.tv_class);
            ic_call = (ImageView) v.findViewById(R.id.ic_call);
            ic_promote = (ImageView) v.findViewById(R.id.ic_promote);
        }
    }

    /**
     * Starts the detailed student screen with every field of the record placed under a short
     * string key. The screen that reads them uses the same keys, so renaming a key here means
     * changing it there too.
     */
    public void openDetailedActivity(AdminStudentsData adminStudentsData) {
        Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
        Bundle b = new Bundle();
        Log.d("openDetailedActivity", "openDetailedActivity2");
        if (wasNetOnLoad) {
            // The whole record goes in as one extra only when the device was online when the
            // adapter was built; putExtra accepts it because AdminStudentsData is Serializable or
            // Parcelable.
            intent.putExtra("sobj", adminStudentsData);
        }
        intent.putExtra("prke", adminStudentsData.getId());
        intent.putExtra("barc", adminStudentsData.getBarcode());
        // Java string joining turns a null part into the text "null", so a missing last name
        // yields "Asha null".
        intent.putExtra("name", adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
        intent.putExtra("spic", adminStudentsData.getSPic());
        intent.putExtra("ssig", adminStudentsData.getSSign());
        intent.putExtra("sthu", adminStudentsData.getSThumb());
        // Relative image path built from the barcode: barcode "A123" gives
        // "./Upload/barcode-img/A123.png".
        intent.putExtra("sbar", "./Upload/barcode-img/" + adminStudentsData.getBarcode() + ".png");

        intent.putExtra("firs", adminStudentsData.getFirstname());
        intent.putExtra("last", adminStudentsData.getLastname());
        intent.putExtra("fnam", adminStudentsData.getFathername());
        intent.putExtra("gend", adminStudentsData.getGender());
        intent.putExtra("bday", adminStudentsData.getBirthdate());
        intent.putExtra("host", adminStudentsData.getHostel());
        intent.putExtra("sbus", adminStudentsData.getBus());
        intent.putExtra("moto", adminStudentsData.getMothertongue());
        intent.putExtra("note", adminStudentsData.getNotes());

        intent.putExtra("Boar", adminStudentsData.getBoard());
        intent.putExtra("Medi", adminStudentsData.getMedium());
        intent.putExtra("Clas", adminStudentsData.getClass_());
        intent.putExtra("Roll", adminStudentsData.getRollno());
        intent.putExtra("GRNo", adminStudentsData.getGrno());
        intent.putExtra("Exam", adminStudentsData.getExamseatno());
        intent.putExtra("Enro", adminStudentsData.getEnrollmentno());
        intent.putExtra("Libr", adminStudentsData.getLibraryno());
        intent.putExtra("Admi", adminStudentsData.getAdminssionno());
        intent.putExtra("UIDd", adminStudentsData.getUid());
        intent.putExtra("Degr", adminStudentsData.getDegreename());
        intent.putExtra("Prev", adminStudentsData.getPreeducation());
        intent.putExtra("Totm", adminStudentsData.getTotalmarks());
        intent.putExtra("Totg", adminStudentsData.getTotalgained());
        intent.putExtra("Perc", adminStudentsData.getPercentage());
        intent.putExtra("Mob1", adminStudentsData.getMobile1());
        intent.putExtra("Mob2", adminStudentsData.getMobile2());
        intent.putExtra("What", adminStudentsData.getWhatsapp());
        intent.putExtra("Aadh", adminStudentsData.getAadhaarno());
        intent.putExtra("Aads", adminStudentsData.getAadhaarseeding());
        intent.putExtra("Resi", adminStudentsData.getResAdd());
        intent.putExtra("Pinc", adminStudentsData.getResPin());
        intent.putExtra("Stat", adminStudentsData.getResState());
        intent.putExtra("City", adminStudentsData.getResCity());
        intent.putExtra("Perm", adminStudentsData.getPerAdd());
        intent.putExtra("Ppin", adminStudentsData.getPerPin());
        intent.putExtra("Psta", adminStudentsData.getPerState());
        intent.putExtra("Pcit", adminStudentsData.getPerCity());
        intent.putExtra("Phon", adminStudentsData.getPhone());
        intent.putExtra("Emai", adminStudentsData.getEmail());
        intent.putExtra("Join", adminStudentsData.getJoiningdate());

        // The father's name is sent a second time here under fNam, besides fnam above.
        intent.putExtra("fNam", adminStudentsData.getFathername());
        intent.putExtra("fMob", adminStudentsData.getFMobile());
        intent.putExtra("fBir", adminStudentsData.getFBirthdate());
        intent.putExtra("fQua", adminStudentsData.getFQualification());
        intent.putExtra("fOrg", adminStudentsData.getFOraganization());
        intent.putExtra("fDes", adminStudentsData.getFDesignation());
        intent.putExtra("fOcc", adminStudentsData.getFOccupation());
        intent.putExtra("fOca", adminStudentsData.getFOccupationadd());
        intent.putExtra("fSal", adminStudentsData.getFSalary());
        intent.putExtra("fEma", adminStudentsData.getFEmail());
        intent.putExtra("fpic", adminStudentsData.getFPic());
        intent.putExtra("fsig", adminStudentsData.getFSign());

        intent.putExtra("mNam", adminStudentsData.getMName());
        intent.putExtra("mMob", adminStudentsData.getMMobile());
        intent.putExtra("mBir", adminStudentsData.getMBirthdate());
        intent.putExtra("mQua", adminStudentsData.getMQualification());
        intent.putExtra("mOrg", adminStudentsData.getMOraganization());
        intent.putExtra("mDes", adminStudentsData.getMDesignation());
        intent.putExtra("mOcc", adminStudentsData.getMOccupation());
        intent.putExtra("mOca", adminStudentsData.getMOccupationadd());
        intent.putExtra("mSal", adminStudentsData.getMSalary());
        intent.putExtra("mEma", adminStudentsData.getMEmail());
        intent.putExtra("mpic", adminStudentsData.getMPic());
        intent.putExtra("msig", adminStudentsData.getMSign());

        intent.putExtra("Heif", adminStudentsData.getHeightft());
        intent.putExtra("Weif", adminStudentsData.getWeightft());
        intent.putExtra("Heis", adminStudentsData.getHeightst());
        intent.putExtra("Weis", adminStudentsData.getWeightst());
        intent.putExtra("Birt", adminStudentsData.getBirthplace());
        intent.putExtra("Admd", adminStudentsData.getAdmissiondate());
        intent.putExtra("Adms", adminStudentsData.getAdmissionstd());
        intent.putExtra("Work", adminStudentsData.getWorkingdays());
        intent.putExtra("Pres", adminStudentsData.getPresentdays());
        intent.putExtra("Cate", adminStudentsData.getCategory());
        intent.putExtra("Cast", adminStudentsData.getCaste());
        intent.putExtra("SubC", adminStudentsData.getSubcaste());
        intent.putExtra("Reli", adminStudentsData.getReligion());
        intent.putExtra("Lefd", adminStudentsData.getLeftdate());
        intent.putExtra("Lefs", adminStudentsData.getLeftstd());
        intent.putExtra("LCDa", adminStudentsData.getLcdate());
        intent.putExtra("LCNo", adminStudentsData.getLcno());
        intent.putExtra("Inac", adminStudentsData.getInactivereason());
        intent.putExtra("Lefr", adminStudentsData.getLeftreason());
        intent.putExtra("Bank", adminStudentsData.getBankname());
        intent.putExtra("Acco", adminStudentsData.getAccountno());
        intent.putExtra("IFSC", adminStudentsData.getIfsccode());
        // Started from the adapter's context without FLAG_ACTIVITY_NEW_TASK, so that context must
        // be an Activity.
        context.startActivity(intent);
    }
}
