/*
 * Drives the tuck shop's order queue under Robolectric against the test base's scripted server.
 * openOrders scripts the till's warehouse, category, configuration and item replies, then opens
 * the till. It selects the snacks category, waits for the menu badge and opens the queue from the
 * menu. firstPendingOrder scripts the history endpoint to answer only for pending orders, then
 * waits for the detail dialog the queue shows on opening. The tests complete that order and check
 * the toast and the fields sent, or check that a refused completion is not reported as done.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Spinner;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tuck shop's order queue, opened from the till's menu for a warehouse, category and today. */
public class TuckShopOrdersTest extends ExamsTestBase {

    /**
     * One path is used both to script the history reply and to read back its requests, so
     * answering and asserting always use the same key.
     */
    private static final String HISTORY = "TuckShop/GetStudentHistory/10/0";

    /**
     * Builds one pending order as JSON. Its item fields are parallel comma-separated lists: two
     * juices at 20 and one sandwich at 40, total 80. The order_id is the id with 10 in front, so
     * id 1 gives 101, and isComplete is 0.
     */
    private static String order(String id, String name) {
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"barcode\":\"B" + id + "\",\"class\":\"5-A\",\"pic\":\"\",\"order_id\":\"10" + id + "\","
                + "\"itemId\":\"5,9\",\"itemName\":\"Juice,Sandwich\",\"itemQuantity\":\"2,1\",\"itemAmount\":\"20,40\",\"item_image\":\"j.png,s.png\",\"total\":\"80\",\"isComplete\":\"0\"}";
    }

    /** The queue as the till's "Orders" menu entry opens it, for the canteen's snacks. */
    private Activity openOrders() {
        server.answer("TuckShop/getwarehouse", "{\"error\":false,\"result\":[{\"id\":\"3\",\"warehouse\":\"Canteen\"}]}");
        server.answer("TuckShop/getcategory", "{\"error\":false,\"result\":[{\"id\":\"2\",\"category\":\"Snacks\"}]}");
        server.answer("TuckShop/gettuckshopconfiguratordata", "{\"error\":false,\"result\":[{\"walletcheck\":\"1\",\"oneStepPayment\":\"1\","
                + "\"currentDateRange\":\"1\",\"overAllSearch\":\"0\",\"printcheck\":\"0\"}]}");
        server.answer("TuckShop/getSearchitemlist", "{\"error\":false,\"result\":[]}");
        Activity till = openFeature("Admin.AdminTuckShop.TuckupActivityDashboard", "Tuck Shop");
        Spinner category = till.findViewById(R.id.sp_category);
        // A count of 2 is the one category answered plus one more entry, so index 1 selects the
        // snacks category, whose id 2 later shows up as cat_id.
        assertTrue(await(() -> category.getCount() == 2));
        category.setSelection(1);
        // The badge view appearing shows that the options menu is in place before a menu item is
        // clicked.
        assertTrue(await(() -> till.getWindow().getDecorView().findViewById(R.id.tv_badge_count) != null));
        settle();
        shadowOf(till).clickMenuItem(R.id.action_ware_history);
        Activity orders = launchNextOf(till);
        assertTrue(orders instanceof TuckShopShowOrderActivity);
        return orders;
    }

    /** The queue's first pending order, shown full screen as the queue opens it. */
    private Dialog firstPendingOrder(String changeReply) {
        // Only a request with order_status 0 gets the two orders; any other status gets an error
        // reply. Only the pending list is filled, with the second order as the next one.
        server.answer(HISTORY, r -> "0".equals(r.field("order_status"))
                ? "{\"error\":false,\"result\":[" + order("1", "Ravi K") + "," + order("2", "Meena K") + "]}" : "{\"error\":true}");
        server.answer("TuckShop/changeOrderStatus", changeReply);
        openOrders();
        // Waiting for tv_complete tells the order detail dialog apart from any other dialog shown
        // while the queue loads.
        assertTrue(await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_complete) != null));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void aPendingOrderIsServed() {
        // The reply's error is the string "false", not a boolean.
        Dialog detail = firstPendingOrder("{\"error\":\"false\"}");
        assertEquals("Meena K", text(detail.getWindow().getDecorView(), R.id.tv_name_next));
        // 80 is 2 × 20 for the juices plus 40 for the sandwich, the order's total.
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_amt_pay).contains("80"));
        detail.findViewById(R.id.tv_complete).performClick();
        assertTrue(await(() -> "Order Completed successfully".equals(ShadowToast.getTextOfLatestToast())));
        // The status change is sent with the order's id (1), not its order_id (101).
        assertEquals("1", server.last("TuckShop/changeOrderStatus").field("id"));
        for (backend.SchoolServer.Received tab : server.requests(HISTORY)) assertEquals("2", tab.field("cat_id")); // every tab, the category's
    }

    @Test
    public void anOrderOpensWhenTheStudentHasNoLimits() {
        // An empty limits list must not stop the order from opening. The wait proves the limit
        // lookup ran before the next name is read.
        server.answer("Wallet/getbarcodewiselimit", "{\"error\":false,\"limitsdata_android\":[]}");
        Dialog detail = firstPendingOrder("{\"error\":\"false\"}");
        assertTrue(await(() -> server.last("Wallet/getbarcodewiselimit") != null));
        settle();
        assertEquals("Meena K", text(detail.getWindow().getDecorView(), R.id.tv_name_next));
    }

    @Test
    public void aRefusedCompletionIsNotReportedDone() {
        // Here the status change is answered with the string "true" as its error. The test waits
        // for the request and lets queued work run before reading the toast.
        firstPendingOrder("{\"error\":\"true\"}").findViewById(R.id.tv_complete).performClick();
        assertTrue(await(() -> server.last("TuckShop/changeOrderStatus") != null));
        settle();
        assertNotEquals("Order Completed successfully", ShadowToast.getTextOfLatestToast());
    }
}
