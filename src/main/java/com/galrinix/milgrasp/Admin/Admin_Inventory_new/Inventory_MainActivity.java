/*
 * Switches between two views of the purchase stages. Choosing a spinner entry stores its position
 * in the static spinner_index and calls showStage, which for position 3 hides the tabs and pager
 * and fills rv_quotation; for any other position it shows them and installs a new
 * InventoryTabAdapter. Because the field is static, every reader sees the last choice, even one
 * made on an earlier instance of this screen.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation.Purchase_Quotation_main_Adapter;
import com.galrinix.milgrasp.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Inventory home: a spinner of the purchase stages (requisition, requisition approval, enquiry,
 * quotation, quotation approval) over the "My" and "ALL REQUEST" tabs of InventoryTabAdapter, which
 * reads spinner_index when it builds a page, so the pager is rebuilt on each choice. The quotation
 * stage has no tabs: its quotations are listed on this screen.
 */
public class Inventory_MainActivity extends AppCompatActivity {

    /**
     * Static, so the value outlives this activity and is shared by all instances; it starts at 0,
     * the first stage.
     */
    public static int spinner_index = 0;

    TabLayout tabLayout;
    ViewPager viewPager;
    RecyclerView rv_quotation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        rv_quotation = findViewById(R.id.rv_quotation);
        // Two tabs are added before setupWithViewPager; once the pager gets an adapter, the tab
        // layout takes its tabs from the adapter's pages instead.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setupWithViewPager(viewPager);

        Spinner spinner = findViewById(R.id.inventory_spinner);
        ArrayAdapter<CharSequence> stages = ArrayAdapter.createFromResource(this, R.array.inventory_stages,
                android.R.layout.simple_spinner_item);
        stages.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(stages);
        // A Spinner reports its initial selection once laid out, so onItemSelected fires for
        // position 0 at start and the first stage is shown without a user choice.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinner_index = position;
                showStage();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    void showStage() {
        // Position 3 matches the quotation stage in the order of inventory_stages; if that array
        // is reordered, this index must change with it.
        if (spinner_index == 3) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            rv_quotation.setVisibility(View.VISIBLE);
            // Two rows built from empty strings fill the quotation list, and the list and adapter
            // are rebuilt each time this stage is chosen.
            List<Mommodel> listdata = new ArrayList<>();
            listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
            listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
            rv_quotation.setLayoutManager(new LinearLayoutManager(this));
            rv_quotation.setAdapter(new Purchase_Quotation_main_Adapter(this, listdata, "", "1", "1", false));
        } else {
            rv_quotation.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // A new adapter on each choice makes the pager build its pages again, so they are
            // created with the current spinner_index.
            viewPager.setAdapter(new InventoryTabAdapter(this, getSupportFragmentManager(), 2));
        }
    }
}
