/*
 * Shows one student's record as ten swipeable tabs. onCreate reads the record from the launching
 * intent: a serialized AdminStudentsData when the device is online, otherwise a Realm lookup by
 * the id extra, plus many separate string extras. setupViewPager regroups those strings into one
 * argument Bundle per fragment and passes the record object to four of them. It adds the fragments
 * in a fixed order, which setupTabIcons relies on when it labels tabs by index. The toolbar's send
 * action opens a contact dialog built from the same fields.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.ArrayList;
import java.util.List;

public class AdminStudentsDetailedViewPager extends AppCompatActivity {

    /**
     * The activity itself, kept for the connectivity check, the image loader and the contact
     * dialog.
     */
    Context context;
    Toolbar toolbar = null;

    /**
     * Opened in onCreate on the adminStudentsRealm.realm file and read only on the offline path.
     */
    Realm realm;
    RealmConfiguration realmConfiguration;
    ImageView profilepic;

    // fetch data from activity
    String id, barc, name, ssig, spic, sthu, sbar, firs, last, fnam, bday, gend, host, sbus, moto, note,tags, otnt, hotn;
    String Medi, Clas, Roll, GRNo, Exam, Enro, Libr, Admi, UIDd, Degr, Prev, Totm, Totg, Perc, Boar;
    String Mob1, Mob2, What, Aadh, Aads, Resi, Pinc, Stat, City, Perm, Ppin, Psta, Pcit, Phon, Emai, Join;
    String fNam, fMob, fBir, fQua, fOrg, fDes, fOcc, fOca, fSal, fEma, fpic, fsig;
    String mNam, mMob, mBir, mQua, mOrg, mDes, mOcc, mOca, mSal, mEma, mpic, msig;
    String Heif, Weif, Heis, Weis, Work, Pres;
    String f_doctor, allergies, f_doctor_no,bloodgroup,allergiesdetails,righteyepower, lefteyepower;
    String Birt, Admd, Adms;
    String Cate, Cast, SubC, Reli;
    String Lefd, Lefs, LCDa, LCNo, Lefr;
    String Bank, Acco, IFSC;
    String Inac;
    String pantry, food;
    /**
     * The whole record from "sobj" or from Realm. It is null if the offline lookup finds no match,
     * and fragments then receive a null "objc".
     */
    AdminStudentsData adminStudentsData;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must provide toolbar, image, viewpager and tabs, since each is looked up by
        // id below without a null check.
        setContentView(R.layout.admin_students_detailed_view_pager);
        context = this;

        // Set up the toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose click arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Build configuration
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded()
                .name("adminStudentsRealm.realm")
                .build();
        realm = Realm.getInstance(realmConfiguration);

        profilepic = (ImageView) findViewById(R.id.image);

        // get data from intent
        Intent intent = getIntent();
        if (intent != null) {

            // The source is chosen by connectivity at the moment this screen opens, not by which
            // extras were sent. A launching screen should therefore supply both "sobj" and "prke".
            if (CommonInternetChecker.isOnline(context)) {

                adminStudentsData = (AdminStudentsData) intent.getExtras().getSerializable("sobj");
            } else {
                id = intent.getStringExtra("prke");
                // Matches the "id" field against the "prke" extra and takes the first hit.
                AdminStudentsData found = realm.where(AdminStudentsData.class).equalTo("id", id).findFirst();
                // copyFromRealm returns an unmanaged in-memory object. The fragments can then read
                // it from their Bundles without this Realm being open on their thread.
                adminStudentsData = found != null ? realm.copyFromRealm(found) : null;
            }
            barc = intent.getStringExtra("barc");
            name = intent.getStringExtra("name");
            spic = intent.getStringExtra("spic");
            ssig = intent.getStringExtra("ssig");
            sthu = intent.getStringExtra("sthu");
            sbar = intent.getStringExtra("sbar");
            firs = intent.getStringExtra("firs");
            last = intent.getStringExtra("last");
            fnam = intent.getStringExtra("fnam");
            gend = intent.getStringExtra("gend");
            bday = intent.getStringExtra("bday");
            host = intent.getStringExtra("host");
            sbus = intent.getStringExtra("sbus");
            moto = intent.getStringExtra("moto");
            note = intent.getStringExtra("note");
            tags = intent.getStringExtra("tags");
            otnt = intent.getStringExtra("otnt");
            hotn = intent.getStringExtra("hotn");
            Boar = intent.getStringExtra("Boar");
            Medi = intent.getStringExtra("Medi");
            Clas = intent.getStringExtra("Clas");
            Roll = intent.getStringExtra("Roll");
            GRNo = intent.getStringExtra("GRNo");
            Exam = intent.getStringExtra("Exam");
            Enro = intent.getStringExtra("Enro");
            Libr = intent.getStringExtra("Libr");
            Admi = intent.getStringExtra("Admi");
            UIDd = intent.getStringExtra("UIDd");
            Degr = intent.getStringExtra("Degr");
            Prev = intent.getStringExtra("Prev");
            Totm = intent.getStringExtra("Totm");
            Totg = intent.getStringExtra("Totg");
            Perc = intent.getStringExtra("Perc");
            Mob1 = intent.getStringExtra("Mob1");
            Mob2 = intent.getStringExtra("Mob2");
            What = intent.getStringExtra("What");
            Aadh = intent.getStringExtra("Aadh");
            Aads = intent.getStringExtra("Aads");
            Resi = intent.getStringExtra("Resi");
            Pinc = intent.getStringExtra("Pinc");
            Stat = intent.getStringExtra("Stat");
            City = intent.getStringExtra("City");
            Perm = intent.getStringExtra("Perm");
            Ppin = intent.getStringExtra("Ppin");
            Psta = intent.getStringExtra("Psta");
            Pcit = intent.getStringExtra("Pcit");
            Phon = intent.getStringExtra("Phon");
            Emai = intent.getStringExtra("Emai");
            Join = intent.getStringExtra("Join");
            fNam = intent.getStringExtra("fNam");
            fMob = intent.getStringExtra("fMob");
            fBir = intent.getStringExtra("fBir");
            fQua = intent.getStringExtra("fQua");
            fOrg = intent.getStringExtra("fOrg");
            fDes = intent.getStringExtra("fDes");
            fOcc = intent.getStringExtra("fOcc");
            fOca = intent.getStringExtra("fOca");
            fSal = intent.getStringExtra("fSal");
            fEma = intent.getStringExtra("fEma");
            fpic = intent.getStringExtra("fpic");
            fsig = intent.getStringExtra("fsig");
            mNam = intent.getStringExtra("mNam");
            mMob = intent.getStringExtra("mMob");
            mBir = intent.getStringExtra("mBir");
            mQua = intent.getStringExtra("mQua");
            mOrg = intent.getStringExtra("mOrg");
            mDes = intent.getStringExtra("mDes");
            mOcc = intent.getStringExtra("mOcc");
            mOca = intent.getStringExtra("mOca");
            mSal = intent.getStringExtra("mSal");
            mEma = intent.getStringExtra("mEma");
            mpic = intent.getStringExtra("mpic");
            msig = intent.getStringExtra("msig");
            Heif = intent.getStringExtra("Heif");
            Weif = intent.getStringExtra("Weif");
            Heis = intent.getStringExtra("Heis");
            Weis = intent.getStringExtra("Weis");
            Birt = intent.getStringExtra("Birt");
            Admd = intent.getStringExtra("Admd");
            Adms = intent.getStringExtra("Adms");
            Work = intent.getStringExtra("Work");
            Pres = intent.getStringExtra("Pres");
            food = intent.getStringExtra("food");
            pantry = intent.getStringExtra("pantry");
            Cate = intent.getStringExtra("Cate");
            Cast = intent.getStringExtra("Cast");
            SubC = intent.getStringExtra("SubC");
            Reli = intent.getStringExtra("Reli");
            Lefd = intent.getStringExtra("Lefd");
            Lefs = intent.getStringExtra("Lefs");
            LCDa = intent.getStringExtra("LCDa");
            LCNo = intent.getStringExtra("LCNo");
            Inac = intent.getStringExtra("Inac");
            Lefr = intent.getStringExtra("Lefr");
            Bank = intent.getStringExtra("Bank");
            Acco = intent.getStringExtra("Acco");
            IFSC = intent.getStringExtra("IFSC");
            f_doctor = intent.getStringExtra("f_doctor");
            allergies = intent.getStringExtra("allergies");
            f_doctor_no = intent.getStringExtra("f_doctor_no");
            bloodgroup = intent.getStringExtra("bloodgroup");
            allergiesdetails = intent.getStringExtra("allergiesdetails");
            righteyepower = intent.getStringExtra("righteyepower");
            lefteyepower = intent.getStringExtra("lefteyepower");
        }

        // Loads the spic address into the header image. A null spic is handed through as it is.
        CommonPicasso.showImageWithPicasso(context, profilepic, spic, 100, 100, CommonPicasso.bigimage);

        if (name != null) {
            // Falls back to a fixed title when the "name" extra is missing.
            getSupportActionBar().setTitle(name);
        } else {
            getSupportActionBar().setTitle("Student Details");
        }

        Bundle bundle = new Bundle();
        bundle.putInt("SIDE", 2);

        // viewpager with tablayout
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter must be set before setupWithViewPager, because the TabLayout builds its tabs
        // from the adapter's page count. setupTabIcons must run after that, or getTabAt would
        // return null.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupTabIcons();
    }

    // set tab titles
    private void setupTabIcons() {

        // Indexes 0 to 9 assume exactly the ten fragments added in setupViewPager, in that order.
        // Adding, removing or reordering a fragment there without changing this list mislabels
        // tabs or makes getTabAt return null. The adapter reports no page titles, so these calls
        // are the only source of tab text.
        tabLayout.getTabAt(0).setText("Profile");
        tabLayout.getTabAt(1).setText("Basic");
        tabLayout.getTabAt(2).setText("Education");
        tabLayout.getTabAt(3).setText("Contact");
        tabLayout.getTabAt(4).setText("Father");
        tabLayout.getTabAt(5).setText("Mother");
        tabLayout.getTabAt(6).setText("Guardian");
        tabLayout.getTabAt(7).setText("Guardian 2");
        tabLayout.getTabAt(8).setText("Physical/Medical");
        tabLayout.getTabAt(9).setText("Other");
    }

    // pass data to fragments
    private void setupViewPager(ViewPager viewPager) {

        // Builds every fragment once here, each with its own argument Bundle of the string fields
        // its tab shows. The variable names do not follow the fragment class numbers, so match a
        // Bundle to its tab through the addFragment calls below.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        Bundle bundle = new Bundle();

        bundle.putString("name", name);
        bundle.putString("spic", spic);
        bundle.putString("ssig", ssig);
        bundle.putString("sthu", sthu);
        bundle.putString("sbar", sbar);
        bundle.putString("barc", barc);
        // The Profile tab gets the record object in addition to its image and barcode strings.
        bundle.putSerializable("objc", adminStudentsData);
        AdminStudentsFragment1 f1 = new AdminStudentsFragment1();
        f1.setArguments(bundle);

        Bundle bundle4 = new Bundle();

        bundle4.putString("firs", firs);
        bundle4.putString("last", last);
        bundle4.putString("fnam", fnam);
        bundle4.putString("gend", gend);
        bundle4.putString("bday", bday);
        bundle4.putString("host", host);
        bundle4.putString("sbus", sbus);
        bundle4.putString("moto", moto);
        bundle4.putString("note", note);
        bundle4.putString("tags", tags);
        bundle4.putString("otnt", otnt);
        bundle4.putString("hotn", hotn);

        // Basic tab: names, gender, birthday, hostel, bus and note fields.
        AdminStudentsFragment2 f4 = new AdminStudentsFragment2();
        f4.setArguments(bundle4);

        Bundle bundle6 = new Bundle();

        bundle6.putString("Boar", Boar);
        bundle6.putString("Medi", Medi);
        bundle6.putString("Clas", Clas);
        bundle6.putString("Roll", Roll);
        bundle6.putString("GRNo", GRNo);
        bundle6.putString("Exam", Exam);
        bundle6.putString("Enro", Enro);
        bundle6.putString("Libr", Libr);
        bundle6.putString("Admi", Admi);
        bundle6.putString("UIDd", UIDd);
        bundle6.putString("Degr", Degr);
        bundle6.putString("Prev", Prev);
        bundle6.putString("Totm", Totm);
        bundle6.putString("Totg", Totg);
        bundle6.putString("Perc", Perc);

        // Education tab: board, medium, class, roll, GR number and previous-result fields.
        AdminStudentsFragment3 f3 = new AdminStudentsFragment3();
        f3.setArguments(bundle6);

        Bundle bundle5 = new Bundle();

        bundle5.putString("Mob1", Mob1);
        bundle5.putString("Mob2", Mob2);
        bundle5.putString("What", What);
        bundle5.putString("Aadh", Aadh);
        bundle5.putString("Aads", Aads);
        bundle5.putString("Resi", Resi);
        bundle5.putString("Pinc", Pinc);
        bundle5.putString("Stat", Stat);
        bundle5.putString("City", City);
        bundle5.putString("Perm", Perm);
        bundle5.putString("Ppin", Ppin);
        bundle5.putString("Psta", Psta);
        bundle5.putString("Pcit", Pcit);
        bundle5.putString("Phon", Phon);
        bundle5.putString("Emai", Emai);
        bundle5.putString("Join", Join);

        // Contact tab: phone numbers, identity numbers, both addresses, email and joining fields.
        AdminStudentsFragment4 f5 = new AdminStudentsFragment4();
        f5.setArguments(bundle5);


        Bundle bundle7 = new Bundle();

        bundle7.putString("fNam", fNam);
        bundle7.putString("fMob", fMob);
        bundle7.putString("fBir", fBir);
        bundle7.putString("fQua", fQua);
        bundle7.putString("fOrg", fOrg);
        bundle7.putString("fDes", fDes);
        bundle7.putString("fOcc", fOcc);
        bundle7.putString("fOca", fOca);
        bundle7.putString("fSal", fSal);
        bundle7.putString("fEma", fEma);
        bundle7.putString("fpic", fpic);
        bundle7.putString("fsig", fsig);

        // Father tab, with the parent's own photo and signature strings. The Mother tab below
        // takes the same set under m-prefixed keys.
        AdminStudentsFragment5 f7 = new AdminStudentsFragment5();
        f7.setArguments(bundle7);

        Bundle bundle8 = new Bundle();

        bundle8.putString("mNam", mNam);
        bundle8.putString("mMob", mMob);
        bundle8.putString("mBir", mBir);
        bundle8.putString("mQua", mQua);
        bundle8.putString("mOrg", mOrg);
        bundle8.putString("mDes", mDes);
        bundle8.putString("mOcc", mOcc);
        bundle8.putString("mOca", mOca);
        bundle8.putString("mSal", mSal);
        bundle8.putString("mEma", mEma);
        bundle8.putString("mpic", mpic);
        bundle8.putString("msig", msig);

        AdminStudentsFragment6 f8 = new AdminStudentsFragment6();
        f8.setArguments(bundle8);

        Bundle bundle25 = new Bundle();

        // Both guardian tabs receive only the record object and no loose strings, so their data
        // comes entirely from adminStudentsData.
        bundle25.putSerializable("objc", adminStudentsData);
        AdminStudentsFragmentGuardian f25 = new AdminStudentsFragmentGuardian();
        f25.setArguments(bundle25);

        Bundle bundle26 = new Bundle();

        bundle26.putSerializable("objc", adminStudentsData);
        AdminStudentsFragmentGuardian2 f26 = new AdminStudentsFragmentGuardian2();
        f26.setArguments(bundle26);

        Bundle bundle0 = new Bundle();

        bundle0.putString("Heif", Heif);
        bundle0.putString("Weif", Weif);
        bundle0.putString("Heis", Heis);
        bundle0.putString("Weis", Weis);
        bundle0.putString("Work", Work);
        bundle0.putString("Pres", Pres);

        bundle0.putString("f_doctor", f_doctor);
        bundle0.putString("allergies", allergies);
        bundle0.putString("f_doctor_no", f_doctor_no);
        bundle0.putString("bloodgroup", bloodgroup);
        bundle0.putString("allergiesdetails", allergiesdetails);
        bundle0.putString("righteyepower", righteyepower);
        // The Physical/Medical tab gets height, weight and health strings plus the record object.
        bundle0.putSerializable("objc", adminStudentsData);

        AdminStudentsFragment7 f0 = new AdminStudentsFragment7();
        f0.setArguments(bundle0);

        Bundle bundle2 = new Bundle();

        // Other tab: category, religion, bank, birth and admission place, and food preference
        // strings.
        bundle2.putString("Cate", Cate);
        bundle2.putString("Cast", Cast);
        bundle2.putString("SubC", SubC);
        bundle2.putString("Reli", Reli);
        bundle2.putString("Bank", Bank);
        bundle2.putString("Acco", Acco);
        bundle2.putString("IFSC", IFSC);
        bundle2.putString("Birt", Birt);
        bundle2.putString("Admd", Admd);
        bundle2.putString("Adms", Adms);
        bundle2.putString("pantry", pantry);
        bundle2.putString("food", food);

        AdminStudentsFragment8 f2 = new AdminStudentsFragment8();
        f2.setArguments(bundle2);

        // Insertion order sets each tab's position. The title strings passed here are stored but
        // never shown, because getPageTitle returns null.
        adapter.addFragment(f1, "Profile");
        adapter.addFragment(f4, "Basic Info");
        adapter.addFragment(f3, "Education");
        adapter.addFragment(f5, "Contact");
        adapter.addFragment(f7, "Father");
        adapter.addFragment(f8, "Mother");
        adapter.addFragment(f25, "Guardian");
        adapter.addFragment(f26, "Guardian 2");

        adapter.addFragment(f0, "Physical/Medical");
        adapter.addFragment(f2, "Other");

        viewPager.setAdapter(adapter);
    }

    // create menu on toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_send, menu);

        // Returning true makes the inflated menu visible in the toolbar.
        return true;
    }

    // toolbar options selector
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.

        // get id of clicked item
        int id = item.getItemId();

        // send: show the contact dialog for this student
        if (id == R.id.send) {

            // Arguments are positional: father and mother mobiles and emails, then barcode, roll,
            // names, picture, note and class, with "direct" and empty strings for the remaining
            // slots. All of these are the fields read in onCreate, so any of them may be null.
            CommonDialogs.showCommonStudentCallDialog(context, fMob, "", mMob, "", fEma, mEma,barc,
                    Roll, firs, last, fnam, mNam, spic, note, Clas, "direct",
                    "", "", "", "", "", "", "", "", "", "");
        }

        // home: close this screen
        if (id == android.R.id.home) {

            // Closes this screen and returns to the list that launched it.
            finish();
        }

        // Both handled cases still fall through to the superclass, which returns false for items
        // it does not own.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Hands out the prebuilt fragments by position. FragmentPagerAdapter keeps created fragments
     * in the FragmentManager, so getItem is only consulted for a position that has no fragment
     * yet.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance that addFragment stored. A position at or beyond getCount
            // throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Appends the fragment and its title to the two lists in step, so index i in each list
         * belongs to the same tab.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies no title, so the tabs created by setupWithViewPager start blank until
            // setupTabIcons sets their text.
            return null;
        }
    }
}
