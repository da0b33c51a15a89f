/*
 * Builds a fixed list when created: two Mommodel rows of empty strings go into
 * View_Raise_enquiry_Adapter on a vertical list, and the screen loads or saves nothing afterwards.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry;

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
 * Screen of the items of a submitted enquiry (its row's View). The package has no backend: it lists two placeholder rows.
 */
public class View_Raise_enquiry extends AppCompatActivity {

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inventory_view_raise_enquiry);
        // The activity is kept as the context for the layout manager and the adapter.
        context = View_Raise_enquiry.this;

        RecyclerView view = findViewById(R.id.rv_inventory);
        List<Mommodel> listdata = new ArrayList<>();
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        view.setLayoutManager(new LinearLayoutManager(context));
        // The remaining arguments, an empty string, "1", "1" and false, are passed as they stand;
        // their meaning lies with the adapter.
        view.setAdapter(new View_Raise_enquiry_Adapter(context, listdata, "", "1", "1", false));
    }
}
