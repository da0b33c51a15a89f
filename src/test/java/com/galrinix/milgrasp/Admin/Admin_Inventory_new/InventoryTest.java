/*
 * Walks the inventory feature through the stages its home spinner selects: index 0 for
 * requisitions, 1 for requisition approval, 2 for enquiries, 3 for quotations and 4 for quotation
 * approval. Most stages show two tabs in a ViewPager, each a fragment with its own list, while
 * stage 3 hides the tabs and shows a single quotation list. Row buttons and popup menus start
 * detail screens. The tests check which screen is launched and which menu items are visible or
 * enabled for each stage.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry.Raise_enquiry;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry.View_Raise_enquiry;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation.Purchase_quotation_add;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Quotation.Purchase_quotation_edit;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition.Add_Purchase_Requisition;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition.Requisition_cart;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Requisition.View_Requisition_cart;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Quotation_Approvel.Quotation_app_detail_view_vendor_item;
import com.galrinix.milgrasp.Admin.Admin_Inventory_new.Requisition_Approval.Inventory_approve_requisition;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowPopupMenu;

/** Inventory (drawer feature "Inventory"): purchase requisitions, their approval, enquiries and quotations. */
public class InventoryTest extends ExamsTestBase {

    /**
     * Opens the feature, switches the spinner to the stage and settles, so that stage's tabs are
     * built before they are read.
     */
    private Inventory_MainActivity open(int stage) {
        Inventory_MainActivity home = (Inventory_MainActivity) openFeature("Admin.Admin_Inventory_new.Inventory_MainActivity", "Inventory");
        ((Spinner) home.findViewById(R.id.inventory_spinner)).setSelection(stage);
        settle();
        return home;
    }

    /** The list of tab i ("My " or "ALL REQUEST") of the chosen stage. */
    private RecyclerView tab(Inventory_MainActivity home, int i) {
        ViewPager pager = home.findViewById(R.id.viewPager);
        pager.setCurrentItem(i);
        settle();
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        pager.getAdapter().finishUpdate(pager);
        settle();
        return page.getView().findViewById(R.id.rv_inventory);
    }

    /**
     * Clicks the given area of a row and returns the popup menu it opened, taken from
     * Robolectric's record of the latest one.
     */
    private static PopupMenu menuOf(View row, int area) {
        row.findViewById(area).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    /**
     * Calls the menu's click listener directly with the item, as a tap on it would.
     */
    private static void pick(PopupMenu popup, int item) {
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void requisitionsAreRaisedIntoACartAndViewed() {
        Inventory_MainActivity home = open(0);
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals("My ", pager.getAdapter().getPageTitle(0));
        assertEquals("ALL REQUEST", pager.getAdapter().getPageTitle(1));
        RecyclerView mine = tab(home, 0);
        // In the My tab, row 1's menu hides Add.
        PopupMenu menu = menuOf(row(mine, 1), R.id.more_info_ly);
        assertFalse(menu.getMenu().findItem(R.id.add).isVisible());
        pick(menu, R.id.view);
        assertTrue(launchNextOf(home) instanceof View_Requisition_cart);

        ((View) mine.getParent()).findViewById(R.id.fab).performClick();
        // The screen just opened came from the floating button, found through the list's parent,
        // which is the fragment's layout.
        Activity add = launchNextOf(home);
        assertTrue(add instanceof Add_Purchase_Requisition);
        // The add screen preselects an item and Low priority.
        assertEquals("Cricket Kit", ((Spinner) add.findViewById(R.id.item_spinner)).getSelectedItem());
        assertEquals("Low", ((Spinner) add.findViewById(R.id.priority_spinner)).getSelectedItem());
        add.findViewById(R.id.requisition_cart).performClick();
        assertTrue(launchNextOf(add) instanceof Requisition_cart);

        // The second tab, ALL REQUEST, lists two requests.
        assertEquals(2, tab(home, 1).getAdapter().getItemCount());
    }

    @Test
    public void aRequisitionIsOpenedForApproval() {
        Inventory_MainActivity home = open(1);
        PopupMenu menu = menuOf(row(tab(home, 1), 1), R.id.more_info_ly);
        // On the approval stage, the menu enables Edit and shows Delete.
        assertTrue(menu.getMenu().findItem(R.id.edit).isEnabled());
        assertTrue(menu.getMenu().findItem(R.id.delete).isVisible());
        pick(menu, R.id.Approve_Requisition);
        assertTrue(launchNextOf(home) instanceof Inventory_approve_requisition);
        assertEquals(2, tab(home, 0).getAdapter().getItemCount());
    }

    @Test
    public void aPendingEnquiryIsRaisedAndASubmittedOneViewed() {
        Inventory_MainActivity home = open(2);
        View pending = row(tab(home, 0), 1);
        // A pending enquiry hides its menu area and offers only the raise button.
        assertEquals(View.GONE, pending.findViewById(R.id.more_info_ly).getVisibility());
        pending.findViewById(R.id.raise_enq_ly).performClick();
        Activity raise = launchNextOf(home);
        assertTrue(raise instanceof Raise_enquiry);
        assertEquals(2, ((RecyclerView) raise.findViewById(R.id.rv_inventory)).getAdapter().getItemCount());

        // The second tab holds submitted enquiries, whose menu lacks Add and Approve but shows
        // Logs.
        View submitted = row(tab(home, 1), 1);
        PopupMenu menu = menuOf(submitted, R.id.more_info_ly);
        assertFalse(menu.getMenu().findItem(R.id.add).isVisible());
        assertFalse(menu.getMenu().findItem(R.id.Approve_Requisition).isVisible());
        assertTrue(menu.getMenu().findItem(R.id.logs).isVisible());
        pick(menu, R.id.view);
        Activity view = launchNextOf(home);
        assertTrue(view instanceof View_Raise_enquiry);
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.rv_inventory)).getAdapter().getItemCount());

        assertEquals(2, menuOf(submitted, R.id.contact_btn).getMenu().size()); // call or e-mail the vendor
    }

    @Test
    public void quotationsAreAddedAndEditedDownToAVendorsItems() {
        Inventory_MainActivity home = open(3);
        // Stage 3 hides the tab strip and lists quotations directly.
        assertEquals(View.GONE, home.findViewById(R.id.tabLayout).getVisibility());
        RecyclerView quotations = home.findViewById(R.id.rv_quotation);
        // Row 1's contact button reads ADD, and clicking that row opens the add screen.
        assertEquals("ADD", text(row(quotations, 1), R.id.contact_btn));
        row(quotations, 1).performClick();
        assertTrue(launchNextOf(home) instanceof Purchase_quotation_add);

        // Row 0's Edit opens the edit screen, whose rows open a vendor's items.
        pick(menuOf(row(quotations, 0), R.id.more_info_ly), R.id.edit);
        Activity edit = launchNextOf(home);
        assertTrue(edit instanceof Purchase_quotation_edit);
        row(edit.findViewById(R.id.rv_inventory), 1).findViewById(R.id.main_ly).performClick();
        assertTrue(launchNextOf(edit) instanceof Quotation_app_detail_view_vendor_item);
    }

    @Test
    public void quotationsForApprovalOpenAVendorsItems() {
        Inventory_MainActivity home = open(4);
        // On quotation approval, the second tab lists two, and a first-tab row opens a vendor's
        // items.
        assertEquals(2, tab(home, 1).getAdapter().getItemCount());
        row(tab(home, 0), 1).findViewById(R.id.main_ly).performClick();
        assertTrue(launchNextOf(home) instanceof Quotation_app_detail_view_vendor_item);
    }

    @Test
    public void anotherStageRebuildsTheTabs() {
        Inventory_MainActivity home = open(3);
        ((Spinner) home.findViewById(R.id.inventory_spinner)).setSelection(2);
        // Moving from stage 3 to stage 2 must show the tabs again, hide the quotation list and
        // rebuild the first tab as pending enquiries.
        settle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tabLayout).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_quotation).getVisibility());
        assertEquals(View.VISIBLE, row(tab(home, 0), 0).findViewById(R.id.raise_enq_ly).getVisibility()); // pending enquiries now
    }
}
