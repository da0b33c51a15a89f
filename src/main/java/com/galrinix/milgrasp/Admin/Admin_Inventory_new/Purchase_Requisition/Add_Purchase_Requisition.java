/*
 * Builds the add-purchase-requisition form. A cart icon opens Requisition_cart, and four spinners
 * (item, composite, unit, priority) each get a one-entry list through set_data_inadapter. The
 * entries are fixed in code as "Cricket Kit", "Yes", "Pair" and "Low", so each spinner shows and
 * selects its single value. Nothing here reads the spinner selections.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

public class Add_Purchase_Requisition extends AppCompatActivity {

    ImageView requisition_cart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_inventory_add_purchase_requisition);

        // Looked up after setContentView, because before that findViewById returns null.
        requisition_cart = (ImageView)findViewById(R.id.requisition_cart);

        requisition_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(Add_Purchase_Requisition.this,Requisition_cart.class));
            }
        });

//        spinner dropdown

        Spinner item_spinner = (Spinner)findViewById(R.id.item_spinner);
        // Each spinner id must exist in activity_inventory_add_purchase_requisition, or
        // set_data_inadapter throws when it calls setAdapter on null.
        Spinner composite_item_spinner = (Spinner)findViewById(R.id.composite_item_spinner);
        Spinner unit_spinner = (Spinner)findViewById(R.id.unit_spinner);
        Spinner priority_spinner = (Spinner)findViewById(R.id.priority_spinner);


// Spinner Drop down elements
        List<String> item_drop = new ArrayList<String>();
        item_drop.add("Cricket Kit");
        ArrayList<String> composite_item_drop = new ArrayList<String>();
        composite_item_drop.add("Yes");
        ArrayList<String> unit_item_drop = new ArrayList<String>();
        unit_item_drop.add("Pair");
        ArrayList<String> priority_item_drop = new ArrayList<String>();
        priority_item_drop.add("Low");


        // Each call builds its own ArrayAdapter, so the four spinners share no data.
        set_data_inadapter(item_drop,item_spinner);
        set_data_inadapter(composite_item_drop,composite_item_spinner);
        set_data_inadapter(unit_item_drop,unit_spinner);
        set_data_inadapter(priority_item_drop,priority_spinner);


    }

    /**
     * Wraps the list in an ArrayAdapter that uses simple_spinner_item for the closed spinner and
     * simple_spinner_dropdown_item for the open list. The adapter holds the given list itself, so
     * entries added later show only after notifyDataSetChanged.
     */
    void set_data_inadapter(List<String> object_name,Spinner spinner_name){
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, object_name);
        dataAdapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_name.setAdapter(dataAdapter);
    }
}
