/*
 * Builds the pages of a two-tab pager whose content depends on the static
 * `Inventory_MainActivity.spinner_index`. `getItem` reads that index each time the pager asks for
 * a page. Position 0 gets the "My" variant of the selected section and position 1 gets the "Other"
 * or "Submitted" counterpart. `FragmentStatePagerAdapter` creates fragments on demand, so the
 * index must be set before the pager requests pages, and a later change only affects pages built
 * afterwards. `getCount` and `getPageTitle` supply the tab count and labels for the tab strip.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry.Pending_purchase_enquiry;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry.Submitted_purchase_enquiry;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition.My_purchase_requisition;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition.Other_purchase_requisition;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel.My_quotation_approvel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel.Other_quotation_approvel;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Requisition_Approval.My_requisition_approval;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Requisition_Approval.Other_requisition_approval;

public class InventoryTabAdapter extends FragmentStatePagerAdapter {
    private Context myContext;
    /**
     * Returned as-is by `getCount`, so the pager asks `getItem` for positions 0 to totalTabs-1.
     */
    int totalTabs;
    public InventoryTabAdapter(Context context, FragmentManager fm, int totalTabs) {
        super(fm);
        myContext = context;
        this.totalTabs = totalTabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps `spinner_index` 0, 1, 2 and 4 to the "My" fragment of each section. For
        // example, index 1 yields `My_requisition_approval`. Index 3, and any value outside 0 to
        // 4, leaves `fragment` as null, and that null is returned.
        switch (position) {
            case 0:
                Fragment fragment=null;
                if (Inventory_MainActivity.spinner_index==0){
                    fragment= new My_purchase_requisition();
                }else if(Inventory_MainActivity.spinner_index==1){
                    fragment= new My_requisition_approval();
                }else if(Inventory_MainActivity.spinner_index==2){
                    fragment= new Pending_purchase_enquiry();
                }else if(Inventory_MainActivity.spinner_index==3){
                    // no fragment for this option
                }else if(Inventory_MainActivity.spinner_index==4){
                    fragment= new My_quotation_approvel();
                }
                return fragment;

            // Position 1 uses the same index mapping with the counterpart fragments. For example,
            // index 2 yields `Submitted_purchase_enquiry` and index 4 yields
            // `Other_quotation_approvel`.
            case 1:
                Fragment fragment1=null;
                if (Inventory_MainActivity.spinner_index==0){
                    fragment1= new Other_purchase_requisition();
                }else if(Inventory_MainActivity.spinner_index==1){
                    fragment1= new Other_requisition_approval();
                }else if(Inventory_MainActivity.spinner_index==2){
                    fragment1= new Submitted_purchase_enquiry();
                }else if(Inventory_MainActivity.spinner_index==3){
                    // no fragment for this option
                }else if(Inventory_MainActivity.spinner_index==4){
                    fragment1= new Other_quotation_approvel();
                }
                return fragment1;
            // Positions from 2 upward get no fragment.
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return totalTabs;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Labels the tabs "My " (with a trailing space) and "ALL REQUEST". Any other position
        // falls through to the null return.
        switch (position) {
            case 0:
                return "My ";
            case 1:
                return "ALL REQUEST";
        }
        return null;
    }
}
