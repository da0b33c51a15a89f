/*
 * Builds a fixed list when created: two Mommodel rows of empty strings go into
 * Purchase_quotation_edit_Adapter on a vertical list, and the screen loads or saves nothing
 * afterwards.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen of a quotation's vendors (its row's Edit); a vendor opens its items. The package has no backend: it lists two placeholder rows.
 */
public class Purchase_quotation_edit extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_purchase_quotation_edit);
        // The activity is kept as the context for the layout manager and the adapter.
        context = Purchase_quotation_edit.this;

        RecyclerView view = findViewById(R.id.rv_inventory);
        List<Mommodel> listdata = new ArrayList<>();
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        view.setLayoutManager(new LinearLayoutManager(context));
        // The remaining arguments, an empty string, "1", "1" and false, are passed as they stand;
        // their meaning lies with the adapter.
        view.setAdapter(new Purchase_quotation_edit_Adapter(context, listdata, "", "1", "1", false));
    }
}
