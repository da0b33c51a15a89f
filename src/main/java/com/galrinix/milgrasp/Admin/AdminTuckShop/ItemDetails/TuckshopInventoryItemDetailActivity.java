/*
 * Shows item details in four tabs over a ViewPager. It reads the user's session values from
 * UserDataSQLite and the item's fields from the intent extras, fills a FragmentPagerAdapter with
 * one new instance of each of four detail fragments, and labels the tabs by position. The tab
 * labels come from setupTabIcons, because the adapter's getPageTitle returns null. setupTabIcons
 * has to run after setupWithViewPager has created the tabs, or getTabAt would find none.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class TuckshopInventoryItemDetailActivity extends AppCompatActivity {


    Context context;
    Bundle bundle;
    Toolbar toolbar;


    /**
     * The item fields are copied from the extras. Each one is null when the extras are missing or
     * lack that key.
     */
    String name, branch, usertype, username, academicyear, id, pic, item_name, item_desc, short_code, warehouse, category, quantity;
    String category_id, warehouse_id, issize;
    String searchkey = "";
    UserDataSQLite userDataSQLite;
    ProgressDialog progressDialog;


    private TabLayout tabLayout;
    private ViewPager viewPager;

    String size_id, is_ask_for_control, is_ask_for_quantity, is_ask_for_note, is_ask_for_amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tuckshop_inventory_item_detail);
        context = this;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was just called
        // with the layout's toolbar.
        getSupportActionBar().setTitle("Item Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        userDataSQLite=new UserDataSQLite(context);
        name = userDataSQLite.getName();
        branch =  userDataSQLite.getBranch();
        usertype =  userDataSQLite.getUsertype();
        username =  userDataSQLite.getUsername();
        academicyear =  userDataSQLite.getAcademicyear();

        bundle = getIntent().getExtras();
        if (bundle != null) {

            id = bundle.getString("id");
            pic = bundle.getString("pic");
            item_name = bundle.getString("name");
            item_desc = bundle.getString("desc");
            short_code = bundle.getString("short_code");
            warehouse = bundle.getString("warehouse");
            category = bundle.getString("category");
            quantity = bundle.getString("quantity");
            issize = bundle.getString("issize");
            category_id = bundle.getString("category_id");
            warehouse_id = bundle.getString("warehouse_id");
            size_id = bundle.getString("size_id");
            is_ask_for_amount = bundle.getString("is_ask_for_amount");
            is_ask_for_control = bundle.getString("is_ask_for_control");
            is_ask_for_quantity = bundle.getString("is_ask_for_quantity");
            is_ask_for_note = bundle.getString("is_ask_for_note");
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        // A limit of 4 with four pages keeps every page alive once it has been created, so
        // switching tabs does not destroy fragments.
        viewPager.setOffscreenPageLimit(4);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Creates one tab per adapter page, reading each tab's text from getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setOffscreenPageLimit(4);


        setupTabIcons();

    }

    /**
     * Indexes 0 to 3 must match the order of the addFragment calls. getTabAt returns null for any
     * index past the last page.
     */
    private void setupTabIcons() {
        tabLayout.getTabAt(0).setText("About Item");
        tabLayout.getTabAt(1).setText("Add Quantity");
        tabLayout.getTabAt(2).setText("Item Add History");
        tabLayout.getTabAt(3).setText("Item Sell History");
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());

        Fragment one = new TuckshopInventoryItemDetailFragmentOne();
        one.setArguments(bundle);

        Fragment two = new TuckshopInventoryItemDetailFragmentTwo();
        two.setArguments(bundle);

        Fragment three = new TuckshopInventoryItemDetailFragmentThree();
        three.setArguments(bundle);


        // The order of these calls fixes the tab order: About Item, Add Quantity, Item Add
        // History, Item Sell History.
        adapter.addFragment(new TuckshopInventoryItemDetailFragmentOne(), "ONE");
        adapter.addFragment(new TuckshopInventoryItemDetailFragmentTwo(), "TWO");
        adapter.addFragment(new TuckshopInventoryItemDetailFragmentThree(), "THREE");
        adapter.addFragment(new TuckshopInventoryItemDetailFragmentFour(), "FOUR");
        viewPager.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Returns fragment instances built ahead of time instead of creating them inside getItem.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // The pager asks only for positions below getCount, so the index is always within the
            // list.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Both lists grow together, so index i in the title list belongs to the fragment at index
         * i.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returning null leaves the tab text to setupTabIcons, which sets it after the tabs
            // are built.
            return null;
        }
    }

}
