/*
 * Shows one page of a holiday pager: the holiday at this page's index, read from a locally stored
 * Realm list, plus a preview of the holiday after it. create packs the page index, the page count
 * and three other values into the arguments, and onCreate unpacks them. onCreateView picks the
 * Realm file from the stored user type (or, for other users, from holidayfor), loads every
 * AdminHolidayData record and fills the views through loadOfflineFromRealm. Tapping the main card
 * opens AdminHolidayDetailedView with that record's fields as extras, and tapping the preview card
 * moves the host's pager one page forward. The page index is used directly as a position in the
 * query result, so it relies on the pager's page count matching the result size.
 */
package com.galrinix.milgrasp.Admin.AdminHoliday;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

public class AdminHolidayDetailedFragment extends Fragment {
    /**
     * Bundle keys for the page index and the total page count; the other arguments use literal
     * keys written in create and read back in onCreate, so the two places must stay in step.
     */
    public static final String ARG_PAGE = "page";
    public static final String LPO_PAGE = "lpo";
    /**
     * Index of this page's record in offlinestudentholidaydata; the card, share and next-card
     * listeners read it at click time.
     */
    private int mPageNumber;
    /**
     * Total number of pages; loadOfflineFromRealm compares mPageNumber + 1 with it to decide
     * whether there is a next holiday to preview.
     */
    private int mLengthofPages;
    private int posFromParent;
    String title;

    /**
     * Picks the staff or student Realm file for users who are neither Student nor Parent, and is
     * passed on to AdminHolidayDetailedView as the "hol" extra.
     */
    String holidayfor;

    Toolbar toolbar;

    /**
     * Stores every value in the arguments Bundle rather than in fields, so onCreate can read them
     * again when the system recreates the fragment.
     */
    public static AdminHolidayDetailedFragment create(int pageNumber, int lengthofpages, String title, int posFromParent, String holidayfor) {
        AdminHolidayDetailedFragment fragment = new AdminHolidayDetailedFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, pageNumber);
        args.putInt(LPO_PAGE, lengthofpages);
        args.putString("title", title);
        args.putInt("posFromParent", posFromParent);
        args.putString("holidayfor", holidayfor);
        fragment.setArguments(args);

        return fragment;
    }

    ImageView holiday_bg;

    ImageView info, share_holiday;
    LinearLayout ll;
    RelativeLayout rr;
    private Realm realm;
    /**
     * All holiday records in the chosen Realm file, in query order; page N shows element N and
     * previews element N + 1.
     */
    RealmResults<AdminHolidayData> offlinestudentholidaydata = null;

    UserDataSQLite userDataSQLite;
    String usertype;
    TextView tv_title, tv_description, tv_date,
            tv_title_up, tv_description_up, tv_date_up,
            tv_for;
    CardView card, next_card;
    LinearLayout cardview, next_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPageNumber = getArguments().getInt(ARG_PAGE);
        mLengthofPages = getArguments().getInt(LPO_PAGE);
        title = getArguments().getString("title");
        posFromParent = getArguments().getInt("posFromParent");
        holidayfor = getArguments().getString("holidayfor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout containing a title and body text.
        View rootView = inflater
                .inflate(R.layout.admin_holiday_detailed_fragment, container, false);

        userDataSQLite = new UserDataSQLite(getActivity());
        usertype = userDataSQLite.getUsertype();

        // Students and parents each read their own Realm file, and any other user type reads the
        // staff or student file depending on holidayfor. deleteRealmIfMigrationNeeded means a
        // schema change wipes the stored file instead of migrating it.
        if (usertype.equals("Student")) {
            realm = Realm.getInstance(new RealmConfiguration.Builder().name("studentHolidayRealm.realm").deleteRealmIfMigrationNeeded().build());
        } else if (usertype.equals("Parent")) {
            realm = Realm.getInstance(new RealmConfiguration.Builder().name("parentHolidayRealm.realm").deleteRealmIfMigrationNeeded().build());
        } else if (holidayfor.equals("staff")) {
            realm = Realm.getInstance(new RealmConfiguration.Builder().name("adminstaffholiday.realm").deleteRealmIfMigrationNeeded().build());
        } else {
            realm = Realm.getInstance(new RealmConfiguration.Builder().name("adminstudentholiday.realm").deleteRealmIfMigrationNeeded().build());
        }

        info = (ImageView) rootView.findViewById(R.id.info);
        share_holiday = (ImageView) rootView.findViewById(R.id.share_holiday);

        next_card = (CardView) rootView.findViewById(R.id.next_card);
        card = (CardView) rootView.findViewById(R.id.card);

        cardview = (LinearLayout) rootView.findViewById(R.id.cardview);

        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_description = (TextView) rootView.findViewById(R.id.tv_description);
        tv_date = (TextView) rootView.findViewById(R.id.tv_date);

        tv_title_up = (TextView) rootView.findViewById(R.id.tv_title_up);
        tv_description_up = (TextView) rootView.findViewById(R.id.tv_description_up);
        tv_date_up = (TextView) rootView.findViewById(R.id.tv_date_up);
        tv_for = (TextView) rootView.findViewById(R.id.tv_for);

        ll = (LinearLayout) rootView.findViewById(R.id.ll);
        rr = (RelativeLayout) rootView.findViewById(R.id.rr);
        holiday_bg = (ImageView) rootView.findViewById(R.id.holiday_bg);
        next_view = (LinearLayout) rootView.findViewById(R.id.next_view);

        // The query must run before loadOfflineFromRealm, which indexes straight into this result.
        offlinestudentholidaydata = realm.where(AdminHolidayData.class).findAll();
        loadOfflineFromRealm(mPageNumber);

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), AdminHolidayDetailedView.class);

                intent.putExtra("lpo", mLengthofPages);
                intent.putExtra("pos", mPageNumber);

                // Each extra is read from the record at click time, under the keys
                // AdminHolidayDetailedView reads in its onCreate.
                intent.putExtra("rid", offlinestudentholidaydata.get(mPageNumber).getId());

                intent.putExtra("tit", offlinestudentholidaydata.get(mPageNumber).getTitle());
                intent.putExtra("des", offlinestudentholidaydata.get(mPageNumber).getDescription());
                intent.putExtra("tri", offlinestudentholidaydata.get(mPageNumber).getTrimmeddate());
                intent.putExtra("fro", offlinestudentholidaydata.get(mPageNumber).getFromdate());
                intent.putExtra("tod", offlinestudentholidaydata.get(mPageNumber).getTodate());
                intent.putExtra("hol", holidayfor);
                intent.putExtra("for", offlinestudentholidaydata.get(mPageNumber).getClassordesignation());

                getActivity().startActivity(intent);
            }
        });

        share_holiday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String subdomain = CommonSubdomain.getSubdomain(getActivity());

                Intent i = new Intent(android.content.Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_SUBJECT, "Holiday");
                // The shared text is the word Holiday, then the title, the description and the
                // school subdomain, separated by line breaks.
                i.putExtra(Intent.EXTRA_TEXT, "Holiday" + "\n" + (offlinestudentholidaydata.get(mPageNumber).getTitle()) + "\n\n" + (offlinestudentholidaydata.get(mPageNumber).getDescription()) + "\n" + "\n" + "For more click here to visit" + "\n" + subdomain);
                startActivity(Intent.createChooser(i, "Share via"));
            }
        });


        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // titleToSearch is set by loadOfflineFromRealm, and the title is appended to the
                // query as it is.
                String text = "https://www.google.com/search?q=" + titleToSearch;

                Intent intent = new Intent(getActivity(), CommonWebview.class);
                intent.putExtra("url", text);
                startActivity(intent);
            }
        });


        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        next_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Casts the host to AdminHolidayDetailedViewFinal, so this fragment must be hosted
                // by that activity; it smooth-scrolls that activity's pager to the following page.
                AdminHolidayDetailedViewFinal h = (AdminHolidayDetailedViewFinal) getActivity();
                h.getViewPager().setCurrentItem(mPageNumber + 1, true);
            }
        });

        return rootView;
    }

    String titleToSearch;

    /**
     * Fills the main views from the record at position and, unless this is the last page, the
     * preview views from position + 1. A record with a null title only shows a toast and leaves
     * the views and titleToSearch unchanged.
     */
    public void loadOfflineFromRealm(final int position) {
        if (offlinestudentholidaydata.get(position).getTitle() == null) {
            Toast.makeText(getActivity(), "No Offline Data", Toast.LENGTH_SHORT).show();
        } else {
            tv_title.setText(offlinestudentholidaydata.get(position).getTitle());
            tv_description.setText(offlinestudentholidaydata.get(position).getDescription());
            tv_date.setText(offlinestudentholidaydata.get(position).getTrimmeddate());
            tv_for.setText(offlinestudentholidaydata.get(position).getClassordesignation());

            titleToSearch = offlinestudentholidaydata.get(position).getTitle();

            // Example: with 5 pages, page 4 gives 4 + 1 == 5, so the preview is hidden; page 2
            // shows record 3 in the preview. The check uses mPageNumber, which equals position
            // when called from onCreateView.
            if (mPageNumber + 1 == mLengthofPages) {
                Log.d("milgrasp", "Last Element");
                next_view.setVisibility(View.GONE);

            } else {

                tv_title_up.setText(offlinestudentholidaydata.get(position + 1).getTitle());
                tv_description_up.setText(offlinestudentholidaydata.get(position + 1).getDescription());
                tv_date_up.setText(offlinestudentholidaydata.get(position + 1).getTrimmeddate());


                // Tapping the preview date shows a dialog with the next holiday's class or
                // designation.
                tv_date_up.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showClassDialog(offlinestudentholidaydata.get(position + 1).getClassordesignation());
                    }
                });
            }

            mPageNumber = position;

            // The list dialog receives this record's class or designation string.
            tv_for.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonDialogs.showListDialog(getActivity(), "Holiday For:",
                            offlinestudentholidaydata.get(position).getClassordesignation());
                }
            });


        }
    }

    public int getPageNumber() {
        return mPageNumber;
    }

    /**
     * Alert showing the given text under the title Holiday For, with an Ok button that only
     * dismisses it.
     */
    public void showClassDialog(String class_name) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
        builder1.setIcon(R.mipmap.milgrasplogo);
        builder1.setMessage(class_name);
        builder1.setTitle("Holiday For :");
        builder1.setPositiveButton(
                "Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();
    }
}
