/*
 * Tests the tuck shop till and the screens its menu and buttons open, against canned server
 * replies. `openTill` serves the warehouse, the category, the till settings, the item list and the
 * card lookup. It then picks the category so that the items load. `cartFor` fills a cart and reads
 * a student's card. The payment tests submit that cart and check the fields sent to
 * `TuckShop/SubmitTuckshop`. Other tests use `fromMenu`, long presses, or the desk and history
 * buttons to reach the stock, report, item detail, order desk and purchase history screens. Tests
 * that go through the order desk write a student's cart with
 * `CommonTuckshop.StoreOrderReferencetemp` before the desk opens.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminTuckShop.ItemDetails.TuckshopInventoryItemDetailActivity;
import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.WelcomeSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tuck shop till (drawer feature "Tuck Shop"): a student found by card, a cart, payment from the wallet. */
public class TuckShopTillTest extends ExamsTestBase {

    /**
     * Every payment test checks its request under this path.
     */
    private static final String SUBMIT = "TuckShop/SubmitTuckshop";

    /** The till of the canteen's snacks, its two items listed. */
    private Activity openTill() {
        // Two items: a juice at 20 (id 5) and a sandwich at 40 (id 9, code SW9, 4 in stock, stock
        // controlled). They sit in the category with id 2 and the warehouse with id 3.
        return openTill("{\"error\":false,\"result\":[{\"id\":\"5\",\"itemName\":\"Juice\",\"mrp\":\"20\",\"qtyAvailable\":\"10\"},"
                + "{\"id\":\"9\",\"itemName\":\"Sandwich\",\"itemCode\":\"SW9\",\"mrp\":\"40\",\"qtyAvailable\":\"4\","
                + "\"categoryId\":\"2\",\"warehouseId\":\"3\",\"size_id\":\"1\","
                + "\"ask_for_editable_amt\":\"0\",\"ask_for_note\":\"0\",\"ask_for_quantity\":\"0\",\"inventory_control\":\"1\"}]}");
    }

    private Activity openTill(String items) {
        server.answer("TuckShop/getwarehouse", "{\"error\":false,\"result\":[{\"id\":\"3\",\"warehouse\":\"Canteen\"}]}");
        server.answer("TuckShop/getcategory", "{\"error\":false,\"result\":[{\"id\":\"2\",\"category\":\"Snacks\"}]}");
        // Wallet payment and one-step payment are on. Printing is off.
        server.answer("TuckShop/gettuckshopconfiguratordata", "{\"error\":false,\"result\":[{\"walletcheck\":\"1\",\"oneStepPayment\":\"1\","
                + "\"currentDateRange\":\"1\",\"overAllSearch\":\"0\",\"printcheck\":\"0\"}]}");
        server.answer("TuckShop/getSearchitemlist", items);
        // The card lookup gives a wallet limit of 0 to 500 and a balance of 300. The wallet totals
        // below are worked from that balance.
        server.answer("Wallet/getbarcodewiselimitWithRFID", "{\"error\":false,\"limitsdata_android\":[{\"wallet_min_limit\":\"0\",\"wallet_max_limit\":500,"
                + "\"limit_type\":\"Daily\",\"cash_minlimit\":\"0\",\"cash_maxlimit\":500}],\"limitsdata_android_adv\":[{\"firstname\":\"Ravi\",\"lastname\":\"K\",\"barcode\":\"S1001\",\"class\":\"5-A\","
                + "\"balance\":\"300\",\"usertype\":\"Student\",\"s_pic\":\"r.png\"}]}");
        Activity till = openFeature("Admin.AdminTuckShop.TuckupActivityDashboard", "Tuck Shop");
        Spinner category = till.findViewById(R.id.sp_category);
        // The spinner must hold one more entry than the single category in the reply. Index 1
        // therefore picks that category and triggers the item list request.
        assertTrue(await(() -> category.getCount() == 2));
        category.setSelection(1);
        assertTrue(await(() -> server.last("TuckShop/getSearchitemlist") != null)); // after the till's settings were read
        settle();
        return till;
    }

    /** Two juices and a sandwich for the student whose card is read. */
    private Activity cartFor(Activity till) {
        RecyclerView items = till.findViewById(R.id.rv_category_item);
        // Clicking the juice row twice puts quantity 2 in the cart. The sandwich row is clicked
        // once.
        row(items, 0).performClick();
        row(items, 0).performClick();
        row(items, 1).performClick();
        ((SearchView) till.findViewById(R.id.student_search)).setQuery("S1001", true);
        assertTrue(await(() -> text(till.getWindow().getDecorView(), R.id.name).startsWith("Ravi K")));
        return till;
    }

    @Test
    public void aStudentPaysACartFromTheWallet() {
        // With this flag set, the buy button submits straight away and skips the payment popup.
        new WelcomeSession(context).setpopupdontshow(true);
        server.answer(SUBMIT, "{\"error\":false,\"result\":\"Success\",\"order_id\":\"101\",\"max_id\":\"7\"}");
        Activity till = cartFor(openTill());
        View screen = till.getWindow().getDecorView();
        // 2 × 20 + 1 × 40 = 80.00.
        assertEquals("80.00", text(screen, R.id.tv_item_total));
        till.findViewById(R.id.rel_buy).performClick();
        assertTrue(await(() -> server.last(SUBMIT) != null));
        // The item ids and quantities are sent as parallel comma-joined lists in cart order: juice
        // then sandwich.
        assertEquals("5,9", server.last(SUBMIT).field("ItemId"));
        assertEquals("2,1", server.last(SUBMIT).field("itemquantity"));
        assertEquals("S1001", server.last(SUBMIT).field("barcode"));
        assertEquals("1", server.last(SUBMIT).field("walletamount"));
        // The balance left after payment: 300 − 80 = 220.0.
        assertEquals("220.0", server.last(SUBMIT).field("totalbalance"));
        assertTrue(await(() -> "0.00".equals(text(screen, R.id.tv_item_total)))); // the cart is emptied for the next student
    }

    @Test
    public void aDiscountIsTakenOffTheAmountToPay() {
        new WelcomeSession(context).setpopupdontshow(true);
        server.answer(SUBMIT, "{\"error\":false,\"result\":\"Success\",\"order_id\":\"101\",\"max_id\":\"7\"}");
        Activity till = openTill();
        ((EditText) till.findViewById(R.id.et_discount)).setText("10");
        cartFor(till);
        assertEquals("70.0", text(till.getWindow().getDecorView(), R.id.tv_total_amt));
        till.findViewById(R.id.rel_buy).performClick();
        assertTrue(await(() -> server.last(SUBMIT) != null));
        assertEquals("70.0", server.last(SUBMIT).field("totalamount"));
        // The balance left is worked from the discounted amount: 300 − 70 = 230.0.
        assertEquals("230.0", server.last(SUBMIT).field("totalbalance"));
    }

    @Test
    public void anEmptyCartIsNotSubmitted() {
        Activity till = openTill();
        till.findViewById(R.id.rel_buy).performClick();
        // An empty cart only shows this toast, and nothing is submitted.
        assertEquals("minimum one item select", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.last(SUBMIT));
    }

    @Test
    public void aFirstCashSaleIsSentFromThePaymentPopup() {
        // The popup flag is not set here, so buying opens a dialog whose submit button sends the
        // sale as cash with the full 80.0.
        server.answer(SUBMIT, "{\"error\":false,\"result\":\"Success\",\"order_id\":\"101\",\"max_id\":\"7\"}");
        Activity till = cartFor(openTill());
        till.findViewById(R.id.rel_buy).performClick(); // "Do not show again" left unticked: the cash popup
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.submit).performClick();
        assertTrue(await(() -> server.last(SUBMIT) != null));
        assertEquals("1", server.last(SUBMIT).field("cashamount"));
        assertEquals("80.0", server.last(SUBMIT).field("totalamount"));
    }

    @Test
    public void anItemsSizeIsSoldInTheTypedQuantity() {
        new WelcomeSession(context).setpopupdontshow(true);
        server.answer(SUBMIT, "{\"error\":false,\"result\":\"Success\",\"order_id\":\"101\",\"max_id\":\"7\"}");
        // The one size reply: id 12 at 65 with 10 in stock.
        server.answer("TuckShop/getItemSizefromId", "{\"error\":false,\"result\":[{\"id\":\"12\",\"mrp\":\"65\",\"size_unit\":\"400 ml\",\"qtyAvailable\":\"10\"}]}");
        // The item has `issize` set to "1", so clicking it opens a size dialog instead of adding
        // it to the cart.
        Activity till = openTill("{\"error\":false,\"result\":[{\"id\":\"12\",\"itemName\":\"Cold coffee\",\"mrp\":\"65\",\"qtyAvailable\":\"10\","
                + "\"categoryId\":\"2\",\"warehouseId\":\"3\",\"size_id\":\"4\",\"issize\":\"1\",\"inventory_control\":\"1\"}]}");
        row(till.findViewById(R.id.rv_category_item), 0).performClick();
        Dialog sizes = ShadowDialog.getLatestDialog();
        RecyclerView sizeRows = sizes.findViewById(R.id.rv_card_item);
        assertTrue(await(() -> sizeRows.getAdapter() != null && sizeRows.getAdapter().getItemCount() == 1));
        row(sizeRows, 0).performClick();
        ((EditText) sizes.findViewById(R.id.ed_qty)).setText("2");
        sizes.findViewById(R.id.tv_ok).performClick();
        // Size row chosen with quantity 2: 2 × 65 = 130.00.
        assertEquals("130.00", text(till.getWindow().getDecorView(), R.id.tv_item_total));
        ((SearchView) till.findViewById(R.id.student_search)).setQuery("S1001", true);
        assertTrue(await(() -> text(till.getWindow().getDecorView(), R.id.name).startsWith("Ravi K")));
        till.findViewById(R.id.rel_buy).performClick();
        assertTrue(await(() -> server.last(SUBMIT) != null));
        assertEquals("2", server.last(SUBMIT).field("itemquantity"));
        assertEquals("130.0", server.last(SUBMIT).field("totalamount"));
    }

    @Test
    public void anItemSoldOutMeanwhileIsNamed() {
        new WelcomeSession(context).setpopupdontshow(true);
        // The reply names the sold-out item. The till shows that name in an alert and keeps the
        // cart as it was.
        server.answer(SUBMIT, "{\"error\":true,\"item_out_of_stock\":true,\"tuckdatalist\":[{\"itemName\":\"Sandwich\"}]}");
        Activity till = cartFor(openTill());
        till.findViewById(R.id.rel_buy).performClick();
        assertTrue(await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("Sandwich is Out of Stock", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("80.00", text(till.getWindow().getDecorView(), R.id.tv_item_total)); // the cart stays
    }

    /** The screen the till's menu entry opens. */
    private Activity fromMenu(Activity till, int item) {
        // Waits until the badge view exists, which means the options menu has been built. Only
        // then can a menu item be clicked.
        assertTrue(await(() -> till.getWindow().getDecorView().findViewById(R.id.tv_badge_count) != null));
        shadowOf(till).clickMenuItem(item);
        return launchNextOf(till);
    }

    @Test
    public void stockIsAddedToTheCategorysItems() {
        server.ok("TuckShop/UpdateQuantityTuckshopAll");
        Activity assign = fromMenu(openTill(), R.id.action_item);
        // The stock screen gets the category id picked at the till.
        assertEquals("2", assign.getIntent().getStringExtra("cat_id"));
        RecyclerView items = assign.findViewById(R.id.recycler_view);
        ((EditText) row(items, 0).findViewById(R.id.et_quantity)).setText("5");
        ((EditText) row(items, 1).findViewById(R.id.et_quantity)).setText("3");
        // 3 typed for the sandwich plus its 4 in stock gives a new total of 7.
        assertEquals("7", text(row(items, 1), R.id.et_tot_quantity));
        assign.findViewById(R.id.btn_update).performClick();
        assertTrue(await(() -> server.last("TuckShop/UpdateQuantityTuckshopAll") != null));
        settle();
        assertEquals(1, server.requests("TuckShop/UpdateQuantityTuckshopAll").size()); // one request for both items
        backend.SchoolServer.Received sent = server.last("TuckShop/UpdateQuantityTuckshopAll");
        // The body is form-encoded, and `%5B%5D` is the encoded `[]`. The ids and quantities go
        // out as two arrays in row order: 5 with 5, and 9 with 3.
        assertTrue(sent.body.contains("item_id%5B%5D=5&item_id%5B%5D=9") && sent.body.contains("quantity%5B%5D=5&quantity%5B%5D=3"));
        assertEquals("3", sent.field("warehouse_id"));
    }

    /**
     * Fills the add-item form, submits it with `reply` as the server's answer, and waits for the
     * request. Each test then checks the fields or the toast.
     */
    private void addItem(Activity assign, String reply) {
        server.answer("TuckShop/inserttuckshopdata", reply);
        assign.findViewById(R.id.layout_add_item).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((EditText) form.findViewById(R.id.edit_name)).setText("Muffin");
        ((EditText) form.findViewById(R.id.edit_amount)).setText("25");
        ((EditText) form.findViewById(R.id.ed_item_quantity)).setText("12");
        ((AlertDialog) form).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(await(() -> server.last("TuckShop/inserttuckshopdata") != null));
        settle();
    }

    @Test
    public void anItemIsAddedToTheCategory() {
        Activity assign = fromMenu(openTill(), R.id.action_item);
        addItem(assign, "{\"error\":false}");
        backend.SchoolServer.Received sent = server.last("TuckShop/inserttuckshopdata");
        assertEquals("Muffin", sent.field("item_name"));
        assertEquals("12", sent.field("item_quantity"));
        assertEquals("2", sent.field("category_id"));
        // The add request carries the category picked at the till and the key shown here.
        assertEquals("AddItemToHistory", sent.field("key"));
        assertEquals("Item Added Successfully !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedItemIsNotReportedAdded() {
        addItem(fromMenu(openTill(), R.id.action_item), "{\"error\":true}");
        assertEquals("Something went wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMonthsSalesAreTotalled() {
        server.answer("TuckShop/GetMonthlyReport", "{\"error\":false,\"result\":[{\"itemName\":\"Juice\",\"itemQuantity\":\"40\",\"total\":\"800\"},"
                + "{\"itemName\":\"Sandwich\",\"itemQuantity\":\"12\",\"total\":\"480\"}]}");
        Activity report = fromMenu(openTill(), R.id.action_report);
        // The two item totals summed: 800 + 480 = 1280.00.
        assertTrue(await(() -> "1280.00".equals(text(report.getWindow().getDecorView(), R.id.tv_total))));
        assertEquals("2", server.last("TuckShop/GetMonthlyReport").field("cat_id"));
        ListView rows = report.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getCount());
        // The previous-month button asks for the report again, this time for the month before the
        // current one.
        report.findViewById(R.id.img_previous).performClick();
        assertTrue(await(() -> server.requests("TuckShop/GetMonthlyReport").size() == 2));
        Calendar before = Calendar.getInstance();
        before.add(Calendar.MONTH, -1);
        // `Calendar.MONTH` counts from 0, so one is added to match the month number the request
        // sends.
        assertEquals(String.valueOf(before.get(Calendar.MONTH) + 1), server.last("TuckShop/GetMonthlyReport").field("month"));
    }

    @Test
    public void anItemsStockHistoryIsListed() {
        server.answer("TuckShop/GetAddItemHistory", "{\"error\":false,\"result\":[{\"item_name\":\"Sandwich\",\"item_code\":\"SW9\",\"assigned_by\":\"Vikram Shah\","
                + "\"date\":\"12/12/2026\",\"item_pic\":\"\"},{\"item_name\":\"Sandwich\",\"item_code\":\"SW9\",\"assigned_by\":\"Asha Rao\",\"date\":\"13/12/2026\",\"item_pic\":\"\"}]}");
        Activity till = openTill();
        // A long press on the sandwich opens its detail screen, which gets the item's code as
        // `short_code`.
        row(till.findViewById(R.id.rv_category_item), 1).performLongClick();
        AppCompatActivity detail = (AppCompatActivity) launchNextOf(till);
        assertEquals("SW9", detail.getIntent().getStringExtra("short_code"));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertTrue(await(() -> server.last("TuckShop/GetAddItemHistory") != null));
        settle();
        assertTrue(server.requests("TuckShop/GetAddItemHistory").stream().anyMatch(r -> "SW9".equals(r.field("item_code"))));
        Fragment added = detail.getSupportFragmentManager().getFragments().get(2);
        RecyclerView history = added.getView().findViewById(R.id.recycler_view);
        assertEquals("Vikram Shah", text(row(history, 0), R.id.tv_name));
        assertEquals("13/12/2026", text(row(history, 1), R.id.tv_date));
    }

    @Test
    public void theSellHistoryTabAsksForTheOpenedItem() {
        server.answer("TuckShop/GetAddItemHistory", "{\"error\":false,\"result\":[]}");
        Activity till = openTill();
        row(till.findViewById(R.id.rv_category_item), 1).performLongClick();
        AppCompatActivity detail = (AppCompatActivity) launchNextOf(till);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(3);
        assertTrue(await(() -> server.requests("TuckShop/GetAddItemHistory").stream().anyMatch(r -> r.field("item_id") != null)));
        assertTrue(server.requests("TuckShop/GetAddItemHistory").stream().anyMatch(r -> "9".equals(r.field("item_id"))));
    }

    @Test
    public void theTillsSettingsAreSaved() {
        server.ok("TuckShop/settuckshopconfiguratordata");
        Activity till = openTill();
        assertTrue(await(() -> till.getWindow().getDecorView().findViewById(R.id.tv_badge_count) != null));
        shadowOf(till).clickMenuItem(R.id.action_settings);
        // Other dialogs may also be showing, so the settings dialog is the one that holds the cash
        // option.
        Dialog settings = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.rb_cash) != null).findFirst().get();
        settings.findViewById(R.id.rb_cash).performClick();
        settings.findViewById(R.id.rb_two_step).performClick();
        settings.findViewById(R.id.setting_submit).performClick();
        assertTrue(await(() -> server.last("TuckShop/settuckshopconfiguratordata") != null));
        backend.SchoolServer.Received sent = server.last("TuckShop/settuckshopconfiguratordata");
        // Choosing cash clears the wallet flag, and choosing two steps sets its flag. The category
        // picked at the till is sent with them.
        assertEquals("1", sent.field("cashcheck"));
        assertEquals("0", sent.field("walletcheck"));
        assertEquals("1", sent.field("TwoStepPayment"));
        assertEquals("2", sent.field("CategoryId"));
        assertTrue(await(() -> shadowOf(till).peekNextStartedActivity() != null)); // the till starts again with them
        assertEquals(TuckupActivityDashboard.class.getName(), shadowOf(till).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStudentFoundByNameIsChosenAndASecondOrderTodayIsFlagged() {
        server.answer("TuckShop/TuckshopStaffStudentSearch", "{\"error\":false,\"user\":[{\"firstname\":\"Ravi\",\"lastname\":\"K\",\"barcode\":\"S1001\","
                + "\"class\":\"5-A\",\"balance\":\"300\"},{\"firstname\":\"Riya\",\"lastname\":\"K\",\"barcode\":\"S1002\",\"class\":\"3-B\",\"balance\":\"90\"}]}");
        // This is the limit reply for a student found by name. It differs from the card lookup's
        // reply.
        server.answer("Wallet/getbarcodewiselimit", "{\"error\":false,\"limitsdata_android\":[{\"wallet_min_limit\":\"0\",\"wallet_max_limit\":250}]}");
        // One earlier order in the reply is enough for the till to flag a second order for today.
        server.answer("TuckShop/GetStudentHistory/10/0", "{\"error\":false,\"result\":[{\"id\":\"4\",\"order_id\":\"99\"}]}");
        Activity till = openTill();
        till.findViewById(R.id.chk_rfid).performClick(); // look students up by name
        ((SearchView) till.findViewById(R.id.student_search)).setQuery("K", true);
        ListView found = till.findViewById(R.id.list);
        assertTrue(await(() -> found.getAdapter() != null && found.getAdapter().getCount() == 2));
        // Builds the second result's row and clicks it. That selects the second student, whose
        // barcode S1002 is then used for the limit and history requests.
        found.getAdapter().getView(1, null, found).performClick();
        // The maximum limit arrives as a number and is shown as a double: 250 becomes "250.0".
        assertTrue(await(() -> "250.0".equals(text(till.getWindow().getDecorView(), R.id.tv_wallet_limit))));
        assertEquals("S1002", server.last("Wallet/getbarcodewiselimit").field("barcode"));
        assertEquals("Riya K (3-B)", text(till.getWindow().getDecorView(), R.id.name));
        assertEquals("S1002", server.last("TuckShop/GetStudentHistory/10/0").field("barcode"));
        assertTrue(await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(android.R.id.message) != null
                && "Second Order For Today".equals(((TextView) d.findViewById(android.R.id.message)).getText().toString()))));
    }

    /** The search reply naming two students: Ravi K (S2001, 5-A) and Riya K (S2002, 3-B). */
    private static final String RAVI_AND_RIYA = "{\"error\":false,\"user\":[{\"firstname\":\"Ravi\",\"lastname\":\"K\",\"barcode\":\"S2001\","
            + "\"class\":\"5-A\",\"balance\":\"300\"},{\"firstname\":\"Riya\",\"lastname\":\"K\",\"barcode\":\"S2002\",\"class\":\"3-B\",\"balance\":\"90\"}]}";

    /** The one-screen order desk the till's screen button opens, with two students found by name. */
    private Activity deskWithStudents(String searchReply) {
        // Opens the till, follows its screen button to the order desk, and submits a name search
        // there. The search request goes out twice before the list is read.
        server.answer("TuckShop/TuckshopStaffStudentSearch", searchReply);
        Activity till = openTill();
        till.findViewById(R.id.rel_screen).performClick();
        Activity desk = launchNextOf(till);
        assertTrue(desk instanceof OneScreenOrderDetailsActivity);
        ((SearchView) desk.findViewById(R.id.student_search)).setQuery("K", true);
        assertTrue(await(() -> server.requests("TuckShop/TuckshopStaffStudentSearch").size() == 2)); // as typed, then submitted
        settle();
        return desk;
    }

    @Test
    public void theOrderDeskShowsAStudentsLiveOrderAndLimits() {
        server.answer("Wallet/getbarcodewiselimit", "{\"error\":false,\"limitsdata_android\":[{\"wallet_min_limit\":\"0\",\"wallet_max_limit\":250,"
                + "\"cash_minlimit\":\"10\",\"cash_maxlimit\":100}]}");
        Map<String, Object> cart = new HashMap<>();
        cart.put("itemId", "5,9");
        cart.put("item_name", "Juice,Sandwich");
        cart.put("item_pic", "j.png,s.png");
        cart.put("ItemQuantity", "2,1");
        cart.put("ItemAmount", "20,40");
        CommonTuckshop.StoreOrderReferencetemp(context, "S2002").setValue(cart); // the cart a till is building for Riya
        Activity desk = deskWithStudents(RAVI_AND_RIYA);
        assertEquals("K", server.last("TuckShop/TuckshopStaffStudentSearch").field("searchkey"));
        ListView found = desk.findViewById(R.id.list);
        assertEquals(2, found.getAdapter().getCount());
        found.getAdapter().getView(1, null, found).performClick();
        View screen = desk.getWindow().getDecorView();
        // The minimum is shown as sent and the maximum as a double, so 0 and 250 read "0-250.0"
        // and 10 and 100 read "10-100.0".
        assertTrue(await(() -> "Wallet Limit 0-250.0".equals(text(screen, R.id.tv_wallet_limit))));
        assertEquals("Cash Limit 10-100.0", text(screen, R.id.tv_cash_limit));
        assertEquals("S2002", server.last("Wallet/getbarcodewiselimit").field("barcode"));
        assertEquals("Riya K (3-B)", text(screen, R.id.tv_name_stu));
        RecyclerView order = desk.findViewById(R.id.recycler_view_order);
        // The stored cart's comma lists hold two items, so the order list shows two rows.
        assertTrue(await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() == 2));
    }

    @Test
    public void theOrderDeskFollowsOnlyTheStudentLastChosen() {
        Map<String, Object> cart = new HashMap<>();
        cart.put("itemId", "5");
        cart.put("item_name", "Juice");
        cart.put("item_pic", "j.png");
        cart.put("ItemQuantity", "2");
        cart.put("ItemAmount", "20");
        CommonTuckshop.StoreOrderReferencetemp(context, "S2002").setValue(cart);
        Activity desk = deskWithStudents(RAVI_AND_RIYA);
        ListView found = desk.findViewById(R.id.list);
        RecyclerView order = desk.findViewById(R.id.recycler_view_order);
        found.getAdapter().getView(1, null, found).performClick(); // Riya, whose cart is being built
        assertTrue(await(() -> order.getAdapter() != null && order.getAdapter().getItemCount() == 1));
        ((SearchView) desk.findViewById(R.id.student_search)).setQuery("Ra", false);
        assertEquals(View.VISIBLE, found.getVisibility()); // the next search is shown
        found.getAdapter().getView(0, null, found).performClick(); // Ravi, with no cart
        settle();
        // Choosing a student with no stored cart clears the order list. A later change to the
        // first student's cart must not bring it back.
        assertEquals(null, order.getAdapter());
        CommonTuckshop.StoreOrderReferencetemp(context, "S2002").setValue(cart); // Riya's cart changes
        settle();
        assertEquals(null, order.getAdapter());
    }

    @Test
    public void aRefusedSearchAtTheOrderDeskListsNoStudent() {
        // A reply with `error` true leaves the result list without an adapter and keeps the
        // student panel hidden.
        Activity desk = deskWithStudents("{\"error\":true}");
        assertEquals(null, ((ListView) desk.findViewById(R.id.list)).getAdapter());
        assertEquals(View.GONE, desk.findViewById(R.id.rel_student_screen).getVisibility());
    }

    /** The purchase history of the student the till found by card, as its timeline button opens it. */
    private Activity historyOfTheStudentFound(String historyReply) {
        // Reads the card, then opens the student's history from the timeline button. The request
        // count is taken first because the card lookup may have asked for the history already.
        server.answer("TuckShop/GetStudentHistory/10/0", historyReply);
        Activity till = openTill();
        ((SearchView) till.findViewById(R.id.student_search)).setQuery("S1001", true);
        assertTrue(await(() -> text(till.getWindow().getDecorView(), R.id.name).startsWith("Ravi K")));
        settle();
        int before = server.requests("TuckShop/GetStudentHistory/10/0").size();
        till.findViewById(R.id.ic_student_timeline_list).performClick();
        Activity history = launchNextOf(till);
        assertTrue(history instanceof AdminTuckShopStudentHistory);
        assertTrue(await(() -> server.requests("TuckShop/GetStudentHistory/10/0").size() > before));
        settle();
        return history;
    }

    /**
     * Two orders, with ids 7 and 8. The first is three juices at 20 for a total of 60. The second
     * is one sandwich at 40.
     */
    private static final String ORDERS = "{\"error\":false,\"result\":["
            + "{\"id\":\"7\",\"order_id\":\"107\",\"name\":\"Ravi K\",\"date\":\"12/12/2026\",\"time\":\"10:05\",\"total\":\"60\",\"itemId\":\"5\",\"itemName\":\"Juice\",\"itemQuantity\":\"3\",\"itemAmount\":\"20\"},"
            + "{\"id\":\"8\",\"order_id\":\"108\",\"name\":\"Ravi K\",\"date\":\"13/12/2026\",\"time\":\"11:40\",\"total\":\"40\",\"itemId\":\"9\",\"itemName\":\"Sandwich\",\"itemQuantity\":\"1\",\"itemAmount\":\"40\"}]}";

    @Test
    public void theStudentsPurchaseHistoryIsListed() {
        Activity history = historyOfTheStudentFound(ORDERS);
        backend.SchoolServer.Received asked = server.last("TuckShop/GetStudentHistory/10/0");
        assertEquals("S1001", asked.field("barcode"));
        // The history request carries the till's warehouse (3) and category (2) along with the
        // card's barcode.
        assertEquals("3", asked.field("warehouse_id"));
        assertEquals("2", asked.field("cat_id"));
        RecyclerView orders = history.findViewById(R.id.recycler_view);
        // In these rows `tv_name` shows the order's date and `tv_balance` shows its time.
        assertEquals("13/12/2026", text(row(orders, 1), R.id.tv_name));
        assertEquals("10:05", text(row(orders, 0), R.id.tv_balance));
    }

    @Test
    public void enterCompletesTheFirstListedOrder() {
        server.answer("TuckShop/changeOrderStatus", "{\"error\":\"false\"}");
        Activity history = historyOfTheStudentFound(ORDERS);
        history.findViewById(R.id.recycler_view).requestFocus(); // the orders list, reached by the keyboard
        // Enter on the focused list completes the first order, so the status change is sent with
        // that order's id 7.
        history.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertTrue(await(() -> "Order Completed successfully".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("7", server.last("TuckShop/changeOrderStatus").field("id"));
    }

    @Test
    public void aHistoryWithoutOrdersSaysNotFound() {
        // A reply with no `result` ends in the "Not Found" toast.
        historyOfTheStudentFound("{\"error\":false}");
        assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
    }

    /** The sizes page of the sandwich's details (long press on it at the till), its two sizes listed. */
    private Fragment sizesOfTheSandwich(Activity till) {
        // The sandwich has two sizes: half at 40 with 4 in stock, and full at 70 with 2 in stock.
        server.answer("TuckShop/GetTuckShopItemFromId", "{\"error\":false,\"result\":[{\"id\":\"9\",\"mrp\":\"40\",\"qtyAvailable\":\"4\","
                + "\"size_unit\":\"half\",\"size_count\":\"1\"},{\"id\":\"9\",\"mrp\":\"70\",\"qtyAvailable\":\"2\",\"size_unit\":\"full\",\"size_count\":\"1\"}]}");
        row(till.findViewById(R.id.rv_category_item), 1).performLongClick();
        AppCompatActivity detail = (AppCompatActivity) launchNextOf(till);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(await(() -> server.last("TuckShop/GetTuckShopItemFromId") != null));
        settle();
        return detail.getSupportFragmentManager().getFragments().get(1);
    }

    @Test
    public void anItemsPriceAndAskForFlagsAreUpdated() {
        server.answer("TuckShop/UpdateTuckshopItem", "{\"error\":false}");
        Activity till = openTill();
        Fragment sizes = sizesOfTheSandwich(till);
        assertEquals("9", server.last("TuckShop/GetTuckShopItemFromId").field("id"));
        RecyclerView rows = sizes.getView().findViewById(R.id.recycler_view);
        assertEquals("half", text(row(rows, 0), R.id.et_qty_unit));
        ((EditText) row(rows, 1).findViewById(R.id.et_price)).setText("75");
        sizes.getView().findViewById(R.id.ask_for_note).performClick();
        sizes.getView().findViewById(R.id.btn_add).performClick();
        assertTrue(await(() -> server.last("TuckShop/UpdateTuckshopItem") != null));
        backend.SchoolServer.Received sent = server.last("TuckShop/UpdateTuckshopItem");
        assertEquals("75", sent.field("mrp"));
        assertEquals("2", sent.field("qty"));
        assertEquals("1", sent.field("is_ask_for_note"));
        assertEquals("1", sent.field("is_ask_for_control")); // the sandwich's stock is controlled
        // The item was listed with `ask_for_editable_amt` "0", and that flag is sent unchanged.
        assertEquals("0", sent.field("ask_for_editable_amt"));
        Activity detail = sizes.getActivity();
        assertTrue(await(() -> shadowOf(detail).peekNextStartedActivity() != null)); // back to the till
        assertEquals(TuckupActivityDashboard.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** Leaving the item's details before its update is answered crashes nothing and opens nothing. */
    @Test
    public void leavingTheItemBeforeItsUpdateIsAnsweredCrashesNothing() {
        // The update's reply is held until the latch is released, so the screen can be closed
        // before the answer arrives.
        CountDownLatch left = new CountDownLatch(1);
        server.answer("TuckShop/UpdateTuckshopItem", r -> {
            holdUntil(left);
            return "{\"error\":false}";
        });
        Activity till = openTill();
        row(till.findViewById(R.id.rv_category_item), 1).performLongClick();
        // The detail screen is built through a controller so that the test can take it through
        // pause, stop and destroy itself.
        ActivityController<TuckshopInventoryItemDetailActivity> detail = Robolectric.buildActivity(
                TuckshopInventoryItemDetailActivity.class, shadowOf(till).getNextStartedActivity()).setup();
        ((ViewPager) detail.get().findViewById(R.id.viewpager)).setCurrentItem(1);
        settle();
        detail.get().getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.btn_add).performClick();
        detail.get().onBackPressed();
        detail.pause().stop().destroy();
        // The reply is released only after the screen is destroyed. The wait and settle then let
        // its late handling run.
        left.countDown();
        assertTrue(await(() -> server.last("TuckShop/UpdateTuckshopItem") != null));
        settle();
        assertEquals(null, shadowOf(detail.get()).getNextStartedActivity());
    }

    @Test
    public void aRefusedItemUpdateStaysOnTheItem() {
        server.answer("TuckShop/UpdateTuckshopItem", "{\"error\":true}");
        Fragment sizes = sizesOfTheSandwich(openTill());
        sizes.getView().findViewById(R.id.btn_add).performClick();
        assertTrue(await(() -> server.last("TuckShop/UpdateTuckshopItem") != null));
        settle();
        // An update with `error` true keeps the detail screen open, and no new screen is started.
        assertEquals(null, shadowOf(sizes.getActivity()).getNextStartedActivity());
    }
}
