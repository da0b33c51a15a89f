/*
 * Backs a RecyclerView list of student records, one row per entry in the list handed to the
 * constructor. onCreateViewHolder inflates a row layout and ViewHolder caches its four child
 * views; onBindViewHolder then fills the photo, full name and class from the record at that
 * position. On each bind, two click listeners are also attached. The call icon opens a shared
 * contact dialog built from parent phone numbers, emails and a few student fields. Tapping the row
 * starts the detailed student pager, passing the whole record plus each field under a short string
 * key. The context and the list are shared by every bind and click, and getItemCount reads the
 * same list.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.TPStudentList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

import java.util.List;

/**
 * The adapter keeps the list object it was given, not a copy, so any change the caller makes to
 * that list alters what getItemCount reports and which record each position binds.
 */
public class AdminTransportStudentsAdapter extends RecyclerView.Adapter<AdminTransportStudentsAdapter.ViewHolder> {
    /**
     * Used for the Picasso image helper, the call dialog and startActivity, so it must stay valid
     * for as long as rows can be bound or clicked.
     */
    Context context;
    private List<AdminStudentsData> adminStudentsDataList;

    String burl;

    /**
     * The list must not be null, because getItemCount calls size() on it as soon as the
     * RecyclerView asks for a count. The context must be able to start an activity, since row
     * clicks call startActivity on it without adding any intent flags.
     */
    public AdminTransportStudentsAdapter(String permissionedit, String permissiondelete, Context context, List<AdminStudentsData> adminStudentsDataList, String burl) {
        this.adminStudentsDataList = adminStudentsDataList;
        this.context = context;

        // The field takes its value from CommonSubdomain.getSubdomain(context) rather than from
        // the burl argument.
        this.burl = CommonSubdomain.getSubdomain(context);

    } //constructor


    @Override
    public AdminTransportStudentsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still lets the row's layout parameters be resolved against it.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.admin_students_single_view, viewGroup, false);
        return new AdminTransportStudentsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AdminTransportStudentsAdapter.ViewHolder viewHolder, final int i) {

        // Position i indexes straight into the list, so it must be below
        // adminStudentsDataList.size(). Otherwise get throws IndexOutOfBoundsException.
        final AdminStudentsData adminStudentsData = adminStudentsDataList.get(i);
        String sPic = adminStudentsDataList.get(i).getSPic();
        // The photo path from the record goes to the shared Picasso helper with an 80 by 80 size
        // and the helper's bigimage option.
        CommonPicasso.showImageWithPicasso(context, viewHolder.thumbnail, sPic, 80, 80, CommonPicasso.bigimage);
        // String concatenation turns a null name part into the text "null". For example, first
        // name "Asha" with a null last name shows "Asha null".
        viewHolder.title.setText(adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
        viewHolder.tv_class.setText(adminStudentsData.getClass_());
        // These locals are read once, at bind time, and declared final so the anonymous listeners
        // below can capture them. Because holders are recycled, each bind installs new listeners
        // that capture the current row's values. setOnClickListener replaces the listener left by
        // the row this holder showed before.
        final String firs = adminStudentsData.getFirstname();
        final String last = adminStudentsData.getLastname();
        final String fnam = adminStudentsData.getFathername();
        final String gend = adminStudentsData.getGender();
        final String bday = adminStudentsData.getBirthdate();
        final String host = adminStudentsData.getHostel();
        final String sbus = adminStudentsData.getBus();
        final String moto = adminStudentsData.getMothertongue();
        final String note = adminStudentsData.getNotes();
        final String spic = adminStudentsData.getSPic();
        final String ssig = adminStudentsData.getSSign();
        final String sthu = adminStudentsData.getSThumb();
        final String barc = adminStudentsData.getBarcode();
        // Builds a relative image path from the barcode. Barcode "1234" gives
        // "./Upload/barcode-img/1234.png", and a null barcode gives
        // "./Upload/barcode-img/null.png".
        final String sbar = "./Upload/barcode-img/" + adminStudentsData.getBarcode() + ".png";
        final String Boar = adminStudentsData.getBoard();
        final String Medi = adminStudentsData.getMedium();
        final String Clas = adminStudentsData.getClass_();
        final String Roll = adminStudentsData.getRollno();
        final String GRNo = adminStudentsData.getGrno();
        final String Exam = adminStudentsData.getExamseatno();
        final String Enro = adminStudentsData.getEnrollmentno();
        final String Libr = adminStudentsData.getLibraryno();
        final String Admi = adminStudentsData.getAdminssionno();
        final String UIDd = adminStudentsData.getUid();
        final String Degr = adminStudentsData.getDegreename();
        final String Prev = adminStudentsData.getPreeducation();
        final String Totm = adminStudentsData.getTotalmarks();
        final String Totg = adminStudentsData.getTotalgained();
        final String Perc = adminStudentsData.getPercentage();
        final String Mob1 = adminStudentsData.getMobile1();
        final String Mob2 = adminStudentsData.getMobile2();
        final String What = adminStudentsData.getWhatsapp();
        final String Aadh = adminStudentsData.getAadhaarno();
        final String Aads = adminStudentsData.getAadhaarseeding();
        final String Resi = adminStudentsData.getResAdd();
        final String Pinc = adminStudentsData.getResPin();
        final String Stat = adminStudentsData.getResState();
        final String City = adminStudentsData.getResCity();
        final String Perm = adminStudentsData.getPerAdd();
        final String Ppin = adminStudentsData.getPerPin();
        final String Psta = adminStudentsData.getPerState();
        final String Pcit = adminStudentsData.getPerCity();
        final String Phon = adminStudentsData.getPhone();
        final String Emai = adminStudentsData.getEmail();
        final String Join = adminStudentsData.getJoiningdate();
        // Reads the same getter as fnam above, so both hold the father's name.
        final String fNam = adminStudentsData.getFathername();
        final String fMob = adminStudentsData.getFMobile();
        final String fBir = adminStudentsData.getFBirthdate();
        final String fQua = adminStudentsData.getFQualification();
        final String fOrg = adminStudentsData.getFOraganization();
        final String fDes = adminStudentsData.getFDesignation();
        final String fOcc = adminStudentsData.getFOccupation();
        final String fOca = adminStudentsData.getFOccupationadd();
        final String fSal = adminStudentsData.getFSalary();
        final String fEma = adminStudentsData.getFEmail();
        final String fsig = adminStudentsData.getFSign();
        final String fpic = adminStudentsData.getFPic();
        final String mNam = adminStudentsData.getMName();
        final String mMob = adminStudentsData.getMMobile();
        final String mBir = adminStudentsData.getMBirthdate();
        final String mQua = adminStudentsData.getMQualification();
        final String mOrg = adminStudentsData.getMOraganization();
        final String mDes = adminStudentsData.getMDesignation();
        final String mOcc = adminStudentsData.getMOccupation();
        final String mOca = adminStudentsData.getMOccupationadd();
        final String mSal = adminStudentsData.getMSalary();
        final String mEma = adminStudentsData.getMEmail();
        final String mpic = adminStudentsData.getMPic();
        final String msig = adminStudentsData.getMSign();
        final String Heif = adminStudentsData.getHeightft();
        final String Weif = adminStudentsData.getWeightft();
        final String Heis = adminStudentsData.getHeightst();
        final String Weis = adminStudentsData.getWeightst();
        final String Birt = adminStudentsData.getBirthplace();
        final String Admd = adminStudentsData.getAdmissiondate();
        final String Adms = adminStudentsData.getAdmissionstd();
        final String Work = adminStudentsData.getWorkingdays();
        final String Pres = adminStudentsData.getPresentdays();
        final String Cate = adminStudentsData.getCategory();
        final String Cast = adminStudentsData.getCaste();
        final String SubC = adminStudentsData.getSubcaste();
        final String Reli = adminStudentsData.getReligion();
        final String Lefd = adminStudentsData.getLeftdate();
        final String Lefs = adminStudentsData.getLeftstd();
        final String LCDa = adminStudentsData.getLcdate();
        final String LCNo = adminStudentsData.getLcno();
        final String Inac = adminStudentsData.getInactivereason();
        final String Lefr = adminStudentsData.getLeftreason();
        final String Bank = adminStudentsData.getBankname();
        final String Acco = adminStudentsData.getAccountno();
        final String IFSC = adminStudentsData.getIfsccode();

        // The listener is attached to the call icon only, so a tap on it does not also trigger the
        // row click below.
        viewHolder.ic_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments follow the dialog's parameter order. The father's mobile and the
                // mother's mobile are each passed twice, filling two consecutive positions. They
                // are followed by both parents' emails, barcode, roll number, names, photo, notes
                // and class. The remaining positions are filled with empty strings rather than
                // null. These values come from the bind-time snapshot, so later changes to the
                // record object are not seen until the row is bound again.
                CommonDialogs.showCommonStudentCallDialog(context, fMob, fMob, mMob, mMob, fEma, mEma, barc, Roll, firs, last, fnam, mNam, spic, note, Clas, "", "", "", "", "", "", "", "", "", "", "");

            }
        });


        // Unlike the call dialog, this listener reads every value from the record when the tap
        // happens. So the extras reflect the record's state at click time, not at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("listdata", adminStudentsData);
                // bundle.putSerializable above accepts this object, so AdminStudentsData is
                // Serializable and the whole record travels under "sobj". Extras are marshalled
                // when the activity starts, so the detail screen works on its own copy. Edits made
                // there do not reach this list's object.
                intent.putExtra("sobj", adminStudentsData);
                // Each field is also sent separately under a short key that matches the local
                // names used in the bind above. The receiving activity reads these exact strings,
                // so renaming a key here needs the same change there.
                intent.putExtra("barc", adminStudentsData.getBarcode());
                // Same first-plus-last concatenation as the row title, so a null part again
                // becomes the text "null".
                intent.putExtra("name", adminStudentsData.getFirstname() + " " + adminStudentsData.getLastname());
                intent.putExtra("spic", adminStudentsData.getSPic());
                intent.putExtra("ssig", adminStudentsData.getSSign());
                intent.putExtra("sthu", adminStudentsData.getSThumb());
                // Uses the same path formula as sbar in the bind above, recomputed here from the
                // current barcode.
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
                // Same value as the "fnam" extra, since both read getFathername. The receiver can
                // therefore use either key.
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
                intent.putExtra("fsig", adminStudentsData.getFSign());
                intent.putExtra("fpic", adminStudentsData.getFPic());
                // The mother's name comes from getMName, while the father's comes from
                // getFathername.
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

                // Runs on the context given to the constructor. No result is expected back, and
                // nothing in this adapter refreshes the row after the detail screen closes.
                context.startActivity(intent);

            }
        });//holder click

    }

    /**
     * The RecyclerView calls this to decide how many positions to bind.
     */
    @Override
    public int getItemCount() {
        // Read live from the shared list, so the count follows whatever the list holds when the
        // RecyclerView asks.
        return adminStudentsDataList.size();
    }

    /**
     * Inner, not static, so each holder keeps a reference to the adapter that created it. Views
     * are looked up once per inflated row, so binding can reuse them without repeated findViewById
     * calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        protected ImageView thumbnail;
        protected TextView title;
        TextView tv_class;
        ImageView ic_call;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in admin_students_single_view. A missing one leaves its field
            // null, and the first bind then throws a NullPointerException when it sets an image,
            // text or listener on it.
            thumbnail = itemView.findViewById(R.id.thumbnail);
            title = itemView.findViewById(R.id.title);
            tv_class = itemView.findViewById(R.id.tv_class);
            ic_call = itemView.findViewById(R.id.ic_call);
        }
    }
}
