/*
 * Shows student records as rows, each with a photo, full name, class and roll number, call and
 * promote buttons, and a horizontal nested list of four feature titles. Tapping a row opens
 * AdminStudentsDetailedViewPager with most of the student's fields copied into intent extras. When
 * the adapter was built for a barcode search, binding the first row opens that screen with no tap.
 * The row click listener and openDetailedActivity build the same set of extra keys in two places,
 * so a key changed in one must be changed in the other. Connectivity is read once at construction
 * and again before each open; the nested-list fields are shared by all rows and overwritten on
 * every bind.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the list passed to the constructor. The list is stored as given, not copied, so
 * getItemCount and each bind read the caller's list directly.
 */
public class AdminStudentsAdapter extends RecyclerView.Adapter<AdminStudentsAdapter.ViewHolder> {
    /**
     * Used for image loading, dialogs, flash messages and startActivity. No new-task flag is ever
     * added to the intents, so this should be an Activity context.
     */
    Context context;
    private List<AdminStudentsData> adminStudentsDataList;
    String burl;
    private int selectedItem = -1;
    /**
     * Connectivity snapshot taken once in the constructor and never refreshed. It decides whether
     * the whole record object travels in the intent under "sobj", even if the connection changes
     * later.
     */
    boolean wasNetOnLoad;
    private static final int UNSELECTED = -1;
    /**
     * Only the exact, case-sensitive value "yes" turns on the automatic opening of the detail
     * screen for position 0.
     */
    String barcodesearch;
    /**
     * Reassigned in onCreateViewHolder and again on each bind, so it points at the nested list of
     * whichever row was handled last.
     */
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    /**
     * Replaced with a fresh four-title list on every bind, so each row's feature adapter gets its
     * own list instance.
     */
    ArrayList<String> titlelist= new ArrayList<>();
    /**
     * The same list instance is handed to every row's StudentBelowFeatureAdapter, and this adapter
     * never adds anything to it.
     */
    private List<StudentFeature> movieList = new ArrayList<>();
    /**
     * Overwritten on every bind, so it holds only the feature adapter of the last bound row.
     */
    private StudentBelowFeatureAdapter mAdapter;
    /**
     * Belongs to the adapter instance, so scrolling back to position 0 does not open the detail
     * screen a second time. It is set only on a successful open.
     */
    private boolean barcodeDetailOpened = false;

    /**
     * Subdomain and connectivity are read here once and are not updated for the life of the
     * adapter.
     */
    public AdminStudentsAdapter(Context context , List<AdminStudentsData> adminStudentsDataList,String barcodesearch) {
        this.adminStudentsDataList = adminStudentsDataList;
        this.context = context;
        burl = CommonSubdomain.getSubdomain(context);
        wasNetOnLoad = CommonInternetChecker.isOnline(context);
        this.barcodesearch = barcodesearch;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false so the parent's layout params apply while RecyclerView attaches
        // the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.admin_students_single_view, viewGroup, false);
        // Kept in a field shared by every row, not in the ViewHolder; onBindViewHolder looks up
        // the nested list of the row being bound again before configuring it.
        recyclerView = (RecyclerView) view.findViewById(R.id.submenu_recycler_view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // i is the position at bind time. The listeners below capture this record and its values
        // through final locals, so a tap uses the data shown at bind time even if the list has
        // changed since.
        final AdminStudentsData adminStudentsData = adminStudentsDataList.get(i);

        final String studentImage = adminStudentsDataList.get(i).getSPic();
        // Loads the photo into the thumbnail at a 180 by 180 target size through the shared image
        // helper.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, studentImage, 180, 180, CommonPicasso.bigimage);
        // A click listener on the thumbnail consumes taps on the photo, so they open the image
        // dialog instead of the row's detail screen.
        viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.dialogViewProfileImage(context, studentImage);
            }
        });

        // Insertion order here is the order the feature adapter receives the titles in.
        titlelist = new ArrayList<>();
        titlelist.add("Remark Calendar");
        titlelist.add("Lecture Attendance");
        titlelist.add("Homework");
        titlelist.add("Notes");

        // The feature adapter gets the row position and the whole student list, so it can look up
        // this row's student. Creating a new adapter on every bind resets the nested list's
        // contents and scroll position.
        mAdapter = new StudentBelowFeatureAdapter(context, movieList, i,adminStudentsDataList,titlelist);
        // Looked up from this holder's itemView, so it configures the nested list of the row being
        // bound and not the one created last.
        recyclerView = (RecyclerView) viewHolder.itemView.findViewById(R.id.submenu_recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Overrides the true passed to the constructor above, so the horizontal items are laid out
        // from the start edge.
        layoutManager.setReverseLayout(false);
        recyclerView.setLayoutManager(layoutManager);
        // Keeps the inner horizontal list out of nested scrolling with the outer vertical list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mAdapter);

        // A null part is concatenated as the text "null", so a missing last name shows as the
        // first name followed by "null".
        String name = adminStudentsData.getFirstname() +" "+adminStudentsData.getLastname();
        viewHolder.title.setText(name);
        // Class "10A" with roll "23" is shown as "10A(23)".
        viewHolder.tv_class.setText(adminStudentsData.getClass_()+"("+adminStudentsData.getRollno() +")");


        // Each value is copied into a final local so the anonymous listeners below can capture it.
        // Those listeners keep the values read at this bind.
        final String SPic = adminStudentsData.getSPic();;
        final String SSig = adminStudentsData.getSSign();;
        final String STri = adminStudentsData.getSThumb();;
        final String Barc = adminStudentsData.getBarcode();;
        final String Firs = adminStudentsData.getFirstname();;
        final String Last = adminStudentsData.getLastname();;
        final String FNam = adminStudentsData.getFathername();;
        final String Gend = adminStudentsData.getGender();;
        final String BrDa = adminStudentsData.getBirthdate();;
        final String Host = adminStudentsData.getHostel();;
        final String Bfac = adminStudentsData.getBus();;
        final String Mtog = adminStudentsData.getMothertongue();;
        final String Note = adminStudentsData.getNotes();;

        // These values are read only to be copied into the detail intent when the row is tapped.
        final String Boar = adminStudentsData.getBoard();;
        final String Medi = adminStudentsData.getMedium();;
        final String Clas = adminStudentsData.getClass_();;
        final String Roll = adminStudentsData.getRollno();;
        final String GRNo = adminStudentsData.getGrno();;
        final String ExSe = adminStudentsData.getExamseatno();;
        final String Enrl = adminStudentsData.getEnrollmentno();;
        final String LiNo = adminStudentsData.getLibraryno();;
        final String AdNo = adminStudentsData.getAdminssionno();;
        final String Uid = adminStudentsData.getUid();;
        final String Degr = adminStudentsData.getDegreename();;
        final String Prev = adminStudentsData.getPreeducation();;
        final String TotM = adminStudentsData.getTotalmarks();;
        final String TotG = adminStudentsData.getTotalgained();;
        final String Perc = adminStudentsData.getPercentage();;
        final String Mob1 = adminStudentsData.getMobile1();;
        final String Mob2 = adminStudentsData.getMobile2();;
        final String What = adminStudentsData.getWhatsapp();;
        final String Aadh = adminStudentsData.getAadhaarno();;
        final String Aads = adminStudentsData.getAadhaarseeding();;
        final String ResA = adminStudentsData.getResAdd();;
        final String ResP = adminStudentsData.getResPin();;
        final String ResS = adminStudentsData.getResState();;
        final String ResC = adminStudentsData.getResCity();;
        final String PerA = adminStudentsData.getPerAdd();;
        final String PerP = adminStudentsData.getPerPin();;
        final String PerS = adminStudentsData.getPerState();;
        final String PerC = adminStudentsData.getPerCity();;
        final String Phon = adminStudentsData.getPhone();;
        final String Emai = adminStudentsData.getEmail();;
        final String Join = adminStudentsData.getJoiningdate();;
        // Read from the same getter as FNam; the two are stored under the distinct keys "fnam" and
        // "fNam".
        final String fNam = adminStudentsData.getFathername();;
        final String fMob = adminStudentsData.getFMobile();;
        final String fBir = adminStudentsData.getFBirthdate();;
        final String fQua = adminStudentsData.getFQualification();;
        final String fOrg = adminStudentsData.getFOraganization();;
        final String fDes = adminStudentsData.getFDesignation();;
        final String fOcc = adminStudentsData.getFOccupation();;
        final String fOca = adminStudentsData.getFOccupationadd();;
        final String fSal = adminStudentsData.getFSalary();;
        final String fEma = adminStudentsData.getFEmail();;
        final String fPic = adminStudentsData.getFPic();;
        final String fSig = adminStudentsData.getFSign();;
        final String mNam = adminStudentsData.getMName();;
        final String mMob = adminStudentsData.getMMobile();;
        final String mBir = adminStudentsData.getMBirthdate();;
        final String mQua = adminStudentsData.getMQualification();;
        final String mOrg = adminStudentsData.getMOraganization();;
        final String mDes = adminStudentsData.getMDesignation();;
        final String mOcc = adminStudentsData.getMOccupation();;
        final String mOca = adminStudentsData.getMOccupationadd();;
        final String mSal = adminStudentsData.getMSalary();;
        final String mEma = adminStudentsData.getMEmail();;
        final String mPic = adminStudentsData.getMPic();;
        final String mSig = adminStudentsData.getMSign();;
        final String BaCo = adminStudentsData.getBarcode();;
        final String HeiF = adminStudentsData.getHeightft();;
        final String WeiF = adminStudentsData.getWeightft();;
        final String HeiS = adminStudentsData.getHeightst();;
        final String WeiS = adminStudentsData.getWeightst();;
        final String Birt = adminStudentsData.getBirthplace();;
        final String AdmD = adminStudentsData.getAdmissiondate();;
        final String AdmS = adminStudentsData.getAdmissionstd();;
        final String Work = adminStudentsData.getWorkingdays();;
        final String Pres = adminStudentsData.getPresentdays();;
        final String Cate = adminStudentsData.getCategory();;
        final String Cast = adminStudentsData.getCaste();;
        final String SubC = adminStudentsData.getSubcaste();;
        final String Reli = adminStudentsData.getReligion();;
        final String Lefd = adminStudentsData.getLeftdate();;
        final String Lefs = adminStudentsData.getLeftstd();;
        final String LCDa = adminStudentsData.getLcdate();;
        final String LCNo = adminStudentsData.getLcno();;
        final String Inac = adminStudentsData.getInactivereason();;
        final String Lefr = adminStudentsData.getLeftreason();;
        final String Bank = adminStudentsData.getBankname();;
        final String Acco = adminStudentsData.getAccountno();;
        final String IFSC = adminStudentsData.getIfsccode();;


        // Father's and mother's mobile numbers each fill two argument slots, followed by both
        // emails, barcode, roll, names, photo, notes, class and eleven empty strings. The dialog's
        // parameter order must match this call.
        viewHolder.ic_call.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                CommonDialogs.showCommonStudentCallDialog(context, fMob, fMob, mMob, mMob, fEma, mEma, Barc, Roll, Firs, Last, FNam, mNam, SPic, Note, Clas, "", "", "", "", "", "", "", "","","","");
            }
        });
        viewHolder.ic_promote.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // The displayed name joins the first name with the father's name, not the last
                // name used in the row title.
                CommonDialogs.showPromoteDialog(context, Barc, Firs + " " + FNam, Clas);
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v)
            {
                // Checked at tap time, separately from wasNetOnLoad. Being online now but offline
                // at load opens the screen without the "sobj" extra.
                if (CommonInternetChecker.isOnline(context))
                {
                    Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
                    Log.d("openDetailedActivity", "openDetailedActivity1");
                    Bundle bundle = new Bundle();
                    // putExtra accepts this object only because AdminStudentsData is Serializable
                    // or Parcelable. Without it, the detail screen has only the string extras
                    // below.
                    if (wasNetOnLoad) { intent.putExtra("sobj", adminStudentsData); }
                    intent.putExtra("prke", adminStudentsData.getId());
                    intent.putExtra("barc", Barc);
                    intent.putExtra("name", adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
                    intent.putExtra("spic", SPic);
                    intent.putExtra("ssig", SSig);
                    intent.putExtra("sthu", STri);
                    // Barcode "B123" gives "./Upload/barcode-img/B123.png"; a null barcode gives
                    // ".../null.png".
                    intent.putExtra("sbar", "./Upload/barcode-img/"+ Barc +".png");
                    intent.putExtra("firs", Firs);
                    intent.putExtra("last", Last);
                    intent.putExtra("fnam", FNam);
                    intent.putExtra("gend", Gend);
                    intent.putExtra("bday", BrDa);
                    intent.putExtra("host", Host);
                    intent.putExtra("sbus", Bfac);
                    intent.putExtra("moto", Mtog);
                    intent.putExtra("note", Note);
                    intent.putExtra("Boar",Boar);
                    intent.putExtra("Medi",Medi);
                    intent.putExtra("Clas",Clas);
                    intent.putExtra("Roll",Roll);
                    intent.putExtra("GRNo",GRNo);
                    // Keys do not follow the local names (ExSe goes under "Exam", Enrl under
                    // "Enro"). They are case-sensitive and must match the keys the detail screen
                    // reads.
                    intent.putExtra("Exam",ExSe);
                    intent.putExtra("Enro",Enrl);
                    intent.putExtra("Libr",LiNo);
                    intent.putExtra("Admi",AdNo);
                    intent.putExtra("UIDd",Uid);
                    intent.putExtra("Degr",Degr);
                    intent.putExtra("Prev",Prev);
                    intent.putExtra("Totm",TotM);
                    intent.putExtra("Totg",TotG);
                    intent.putExtra("Perc",Perc);
                    intent.putExtra("Mob1",Mob1);
                    intent.putExtra("Mob2",Mob2);
                    intent.putExtra("What",What);
                    intent.putExtra("Aadh",Aadh);
                    intent.putExtra("Aads",Aads);
                    // Residential address parts go under "Resi", "Pinc", "Stat" and "City"; the
                    // permanent ones below go under "Perm", "Ppin", "Psta" and "Pcit".
                    intent.putExtra("Resi",ResA);
                    intent.putExtra("Pinc",ResP);
                    intent.putExtra("Stat",ResS);
                    intent.putExtra("City",ResC);
                    intent.putExtra("Perm",PerA);
                    intent.putExtra("Ppin", PerP);
                    intent.putExtra("Psta", PerS);
                    intent.putExtra("Pcit", PerC);
                    intent.putExtra("Phon",Phon);
                    intent.putExtra("Emai",Emai);
                    intent.putExtra("Join",Join);
                    intent.putExtra("fNam",fNam);
                    intent.putExtra("fMob",fMob);
                    intent.putExtra("fBir",fBir);
                    intent.putExtra("fQua",fQua);
                    intent.putExtra("fOrg",fOrg);
                    intent.putExtra("fDes",fDes);
                    intent.putExtra("fOcc",fOcc);
                    intent.putExtra("fOca",fOca);
                    intent.putExtra("fSal",fSal);
                    intent.putExtra("fEma",fEma);
                    // Lower-case "fpic" and "fsig", and "mpic" and "msig" further down, unlike the
                    // camel-case keys around them.
                    intent.putExtra("fpic",fPic);
                    intent.putExtra("fsig",fSig);
                    intent.putExtra("mNam",mNam);
                    intent.putExtra("mMob",mMob);
                    intent.putExtra("mBir",mBir);
                    intent.putExtra("mQua",mQua);
                    intent.putExtra("mOrg",mOrg);
                    intent.putExtra("mDes",mDes);
                    intent.putExtra("mOcc",mOcc);
                    intent.putExtra("mOca",mOca);
                    intent.putExtra("mSal",mSal);
                    intent.putExtra("mEma",mEma);
                    intent.putExtra("mpic",mPic);
                    intent.putExtra("msig",mSig);
                    intent.putExtra("Heif", HeiF);
                    intent.putExtra("Weif", WeiF);
                    intent.putExtra("Heis", HeiS);
                    intent.putExtra("Weis", WeiS);
                    intent.putExtra("Birt", Birt);
                    intent.putExtra("Admd", AdmD);
                    intent.putExtra("Adms", AdmS);
                    intent.putExtra("Work", Work);
                    intent.putExtra("Pres", Pres);
                    intent.putExtra("Cate", Cate);
                    intent.putExtra("Cast", Cast);
                    intent.putExtra("SubC", SubC);
                    intent.putExtra("Reli", Reli);
                    intent.putExtra("Lefd", Lefd);
                    intent.putExtra("Lefs", Lefs);
                    intent.putExtra("LCDa", LCDa);
                    intent.putExtra("LCNo", LCNo);
                    intent.putExtra("Inac", Inac);
                    intent.putExtra("Lefr", Lefr);
                    intent.putExtra("Bank", Bank);
                    intent.putExtra("Acco", Acco);
                    intent.putExtra("IFSC", IFSC);
                    context.startActivity(intent);
                }
                else {
                    // Offline taps only show the flash message; no intent is built.
                    CommonInternetChecker.showFlash(context, "No Internet Connection");
                }
            }
        });

        // When the list was opened from a barcode search, binding position 0 opens the detail
        // screen straight away, with no tap needed. The screen is opened only once per adapter,
        // and barcodesearch must not be null or equals() throws.
        if (barcodesearch.equals("yes") && i == 0 && !barcodeDetailOpened)
        {
            // Checked at bind time, so the automatic open also needs a live connection at the
            // moment the row appears.
            if (CommonInternetChecker.isOnline(context))
            {
                // Set before the launch, so a rebind of position 0 while the detail screen is
                // starting cannot open it again.
                barcodeDetailOpened = true;
                openDetailedActivity(adminStudentsData);
            }
            else {
                // The flag stays false here, so each later bind of position 0 shows the flash
                // again until a bind happens while online.
                CommonInternetChecker.showFlash(context, "No Internet Connection");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list size live, so the list must not change without a matching notify
        // call on this adapter.
        return adminStudentsDataList.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row so binding does not repeat
     * those lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbnail;
        ImageView ic_call, ic_promote;
        protected TextView title;
        TextView tv_class, tv_class_style;

        public ViewHolder(View view) {
            super(view);
            thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            title = (TextView) view.findViewById(R.id.title);
            tv_class = (TextView) view.findViewById(R.id.tv_class);
            ic_call = (ImageView) view.findViewById(R.id.ic_call);
            ic_promote = (ImageView) view.findViewById(R.id.ic_promote);
            tv_class_style =(TextView) view.findViewById(R.id.tv_class_style);
        }
    }

    /**
     * Builds the same extras as the row click, reading each value straight from the record instead
     * of from captured locals. It makes no connectivity check itself; the barcode path checks
     * before calling it.
     */
    public void openDetailedActivity(AdminStudentsData adminStudentsData) {
        Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
        Log.d("openDetailedActivity", "openDetailedActivity2");
        Bundle bundle = new Bundle();
        // Same rule as the tap path: the whole record is attached only if the device was online
        // when the adapter was built.
        if (wasNetOnLoad) {
            intent.putExtra("sobj", adminStudentsData);
        }
        intent.putExtra("prke", adminStudentsData.getId());
        intent.putExtra("barc", adminStudentsData.getBarcode());

        intent.putExtra("name", adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
        intent.putExtra("spic", adminStudentsData.getSPic());
        intent.putExtra("ssig", adminStudentsData.getSSign());
        intent.putExtra("sthu", adminStudentsData.getSThumb());
        // Same relative path format as the tap path, built from the record's barcode.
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
        // The father's name is sent a second time, matching the tap path, which also sends it
        // under both "fnam" and "fNam".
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
        // Started from the adapter's context, as in the tap path.
        context.startActivity(intent);
    }
}
