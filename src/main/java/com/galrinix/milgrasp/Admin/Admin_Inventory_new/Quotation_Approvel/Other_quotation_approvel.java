/*
 * Creates the tab's view in onCreateView. It inflates
 * activity_inventory_my_purchase_enquiry_fragment, puts two Mommodel rows built from eighteen
 * empty strings into its rv_inventory list, and shows them with Purchase_quotation_edit_Adapter.
 * It is set up exactly like the user's own quotation approval tab, with the same adapter arguments
 * and the same vertical list. Nothing is loaded from anywhere, so every visit shows the same rows.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation.Purchase_quotation_edit_Adapter;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab of the inventory screen: all vendors' quotations under approval; a row opens the vendor's items. Like Pending_purchase_enquiry it lists two placeholder
 * rows (the package has no backend).
 */
public class Other_quotation_approvel extends Fragment {

    /**
     * Taken from getActivity() whenever the view is created; the adapter and the layout manager
     * both receive it.
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_inventory_my_purchase_enquiry_fragment, container, false);
        context = getActivity();
        RecyclerView view = v.findViewById(R.id.rv_inventory);

        // Rebuilt on every onCreateView, so the row count stays at two however often the view is
        // recreated.
        List<Mommodel> listdata = new ArrayList<>();
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));

        Purchase_quotation_edit_Adapter adapter = new Purchase_quotation_edit_Adapter(context, listdata, "", "1", "1", false);
        view.setLayoutManager(new LinearLayoutManager(context));
        view.setHasFixedSize(true);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);

        return v;
    }
}
