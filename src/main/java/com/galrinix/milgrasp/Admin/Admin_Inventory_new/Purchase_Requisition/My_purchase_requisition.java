/*
 * Builds the tab's view in onCreateView. It inflates the layout, keeps the hosting activity as
 * context and fills the rv_inventory list with two Mommodel rows made of eighteen empty strings.
 * Those rows are shown through My_Requisition_Adapter in a vertical list, and the floating button
 * starts Add_Purchase_Requisition. Nothing is fetched, so the list is the same every time the view
 * is created.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab of the inventory screen: the user's own purchase requisitions; the add button opens Add_Purchase_Requisition. Like Pending_purchase_enquiry it lists two placeholder
 * rows (the package has no backend).
 */
public class My_purchase_requisition extends Fragment {

    /**
     * Set from getActivity() each time the view is created; the button's click handler reads it
     * later to build its Intent.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_inventory_my_purchase_requisition, container, false);
        context = getActivity();
        RecyclerView view = v.findViewById(R.id.rv_inventory);

        // A fresh list on every onCreateView, so recreating the view never doubles the rows.
        List<Mommodel> listdata = new ArrayList<>();
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));

        My_Requisition_Adapter adapter = new My_Requisition_Adapter(context, listdata, "", "1", "1", false);
        view.setLayoutManager(new LinearLayoutManager(context));
        // Declares that the RecyclerView's own size doesn't depend on its contents, so item
        // changes don't force it to lay itself out again.
        view.setHasFixedSize(true);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);

        FloatingActionButton fab = v.findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, Add_Purchase_Requisition.class));
            }
        });

        return v;
    }
}
