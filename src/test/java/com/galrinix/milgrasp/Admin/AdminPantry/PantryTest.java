/*
 * Exercises the pantry menu, a dish's detail screen, the food planner list, the add-plan form and
 * the planner's filter, each against canned server answers. The menu is always answered at the
 * single path MENU, and the dish helper builds rows whose dishid and meal_category drive what the
 * tests check. pick drives the searchable spinners through their dialog and leaves no dialog open
 * and the main looper idle, so the add-plan test can chain one pick after another.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.exams.ExamsTestBase;
import com.galrinix.milgrasp.R;

import org.junit.Test;

/** The day's pantry menu (drawer feature "Pantry") and a dish's details. */
public class PantryTest extends ExamsTestBase {

    /**
     * Every test that opens the Pantry feature cans this path, because opening the feature asks
     * for the day's menu.
     */
    private static final String MENU = "Common/getfoodmenubydate/5/0";

    /**
     * menuid is the id with an m prefix while dishid is the bare id, so the detail test can tell
     * which of the two is forwarded.
     */
    private static String dish(String id, String meal, String name, String category) {
        return "{\"menuid\":\"m" + id + "\",\"dishid\":\"" + id + "\",\"plan_date\":\"2026-12-14\",\"meal_type\":\"" + meal + "\",\"image\":\"\","
                + "\"dish_name\":\"" + name + "\",\"calories\":\"250\",\"meal_category\":\"" + category + "\",\"food_type\":\"South Indian\",\"taste\":\"Mild\"}";
    }

    @Test
    public void theDaysMenuListsDishesByMealAndOpensADish() {
        // Two Breakfast dishes then one Lunch dish. The meal title is expected on the first row of
        // each meal, so rows 0 and 2 are checked for it.
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli", "Veg") + ","
                + dish("2", "Breakfast", "Egg curry", "Non-Veg.") + "," + dish("3", "Lunch", "Dal rice", "Veg") + "]}");
        server.answer("FoodPlanner/getmenudishdetailsbyid", "{\"error\":\"false\",\"response\":[{\"dish_name\":\"Egg curry\",\"calories\":\"250\","
                + "\"meal_category\":\"Non-Veg.\",\"food_type\":\"South Indian\",\"taste\":\"Mild\",\"ingredient\":\"Eggs. Onion\",\"image\":\"\"}]}");
        Activity pantry = openFeature("Admin.AdminPantry.AdminPantry", "Pantry");
        RecyclerView menu = pantry.findViewById(R.id.recycler_view);
        assertEquals("Breakfast", text(row(menu, 0), R.id.tv_meal_title));
        View egg = row(menu, 1);
        assertEquals("Egg curry", text(egg, R.id.tv_title));
        // Non-Veg. is the category value expected to show the non-veg icon.
        assertEquals(View.VISIBLE, egg.findViewById(R.id.ic_non_veg_icon).getVisibility());
        assertEquals("Lunch", text(row(menu, 2), R.id.tv_meal_title));
        egg.performClick();

        Activity detail = launchNextOf(pantry);
        // The extra carries dishid 2, not menuid m2.
        assertEquals("2", detail.getIntent().getStringExtra("dish_id"));
        // The details request is awaited first, then settle lets its answer fill the view.
        assertTrue(await(() -> server.last("FoodPlanner/getmenudishdetailsbyid") != null));
        settle();
        assertEquals("2", server.last("FoodPlanner/getmenudishdetailsbyid").field("id"));
        // The ingredient text "Eggs. Onion" is expected to be split at the period onto a new line,
        // giving "Eggs", a newline, then " Onion".
        assertEquals("Eggs\n Onion", text(detail.getWindow().getDecorView(), R.id.tv_ing));
    }

    @Test
    public void aDayWithoutAMenuShowsNoData() {
        // An error answer with a message, rather than an empty array, must still end in the
        // no-data view.
        server.answer(MENU, "{\"error\":true,\"message\":\"No menu\"}");
        Activity pantry = openFeature("Admin.AdminPantry.AdminPantry", "Pantry");
        assertTrue(await(() -> pantry.findViewById(R.id.nodatafoundview).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theFoodPlannerListsThePlannedMeals() {
        // The menu is canned only so that the Pantry screen can open; the planner itself is
        // reached through the add button.
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli", "Veg") + "]}");
        // Row 1's studentcount of 60 is read back from tvTotalStudent, which shows that each row
        // binds its own entry.
        server.answer("MobileCommon/getFoodPlanner/10/0", "{\"error\":false,\"foodlist\":["
                + "{\"id\":\"7\",\"meal_type\":\"Breakfast\",\"plan_date\":\"14/12/2026\",\"dish_names\":\"Idli, Chutney\",\"classcount\":\"4\",\"studentcount\":\"120\",\"desgcount\":\"1\",\"staffcount\":\"6\"},"
                + "{\"id\":\"8\",\"meal_type\":\"Lunch\",\"plan_date\":\"14/12/2026\",\"dish_names\":\"Dal rice\",\"classcount\":\"2\",\"studentcount\":\"60\",\"desgcount\":\"0\",\"staffcount\":\"0\"}]}");
        Activity pantry = openFeature("Admin.AdminPantry.AdminPantry", "Pantry");
        pantry.findViewById(R.id.fab_add).performClick();
        Activity planner = launchNextOf(pantry);
        RecyclerView plans = planner.findViewById(R.id.recycler_view_food_planner);
        assertEquals("Idli, Chutney", text(row(plans, 0), R.id.tvFoodDishes));
        assertEquals("Lunch", text(row(plans, 1), R.id.tv_meal_type));
        assertEquals("60", text(row(plans, 1), R.id.tvTotalStudent));
    }

    /** Picks entry i in the list the searchable spinner opens (a multi-select one is closed with OK). */
    private static void pick(View spinner, int... entries) {
        // The spinner's click opens an alert dialog, and the list inside it is found through that
        // dialog's window.
        spinner.performClick();
        android.app.AlertDialog dialog = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        android.widget.ListView list = findList(dialog.getWindow().getDecorView());
        // Entries are clicked in the order given. A single-select list may close on its first
        // click, which the isShowing checks below allow for.
        for (int i : entries) list.performItemClick(null, i, 0);
        if (dialog.isShowing() && dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE) != null)
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Any dialog still open is dismissed, so the next pick finds its own dialog as the latest.
        if (dialog.isShowing()) dialog.dismiss();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the choice is shown once the dialog is gone
    }

    @Test
    public void aMealIsPlannedForClassesAndStaff() {
        // An empty plan list lets the planner open with no rows.
        server.answer("MobileCommon/getFoodPlanner/10/0", "{\"error\":false,\"foodlist\":[]}");
        server.answer("MobileCommon/getClassFinal", "{\"error\":false,\"tabledata\":[{\"Classname\":\"5-A\",\"shift\":\"Morning\"},{\"Classname\":\"6-A\",\"shift\":\"Morning\"}]}");
        server.answer("MobileCommon/getdesg_wise_dept", "{\"error\":false,\"result\":[{\"designation\":\"Teacher\",\"department\":\"Teaching\"}]}");
        server.answer("MobileCommon/getFoodPlannerDish", "{\"error\":false,\"dish_list\":[{\"dish_name\":\"Idli\"},{\"dish_name\":\"Chutney\"}]}");
        server.answer("MobileCommon/getFoodPlannerMeal", "{\"error\":false,\"meal_type_list\":[{\"meal_type\":\"Breakfast\"}],\"meal_category_list\":[{\"meal_category\":\"Veg\"}]}");
        server.answer("FoodPlanner/insert", "{\"error\":false,\"message\":\"success\"}");
        Activity planner = openFeature("Admin.AdminPantry.FoodPlannerActivity", "Food Planner");
        planner.findViewById(R.id.fab_add).performClick();
        Activity add = launchNextOf(planner);
        // settle lets the class, designation, dish and meal lists load before the first submit.
        settle();
        // An empty submit stops at the first missing choice, the class.
        add.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select class", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        pick(add.findViewById(R.id.sp_classnew), 1, 2); // under the shift's heading
        pick(add.findViewById(R.id.spinner_designation), 1); // under the department's heading
        pick(add.findViewById(R.id.spinner_dish), 0, 1);
        pick(add.findViewById(R.id.spinner_meal), 0);
        pick(add.findViewById(R.id.spinner_meal_category), 0);
        ((android.widget.TextView) add.findViewById(R.id.edit_plan_date)).setText("15/12/2026");
        add.findViewById(R.id.btnSubmit).performClick();
        assertTrue(await(add::isFinishing));
        backend.SchoolServer.Received sent = server.last("FoodPlanner/insert");
        assertEquals("Breakfast", sent.field("meal_type"));
        assertEquals("15/12/2026", sent.field("plan_date"));
        // Both picked classes are posted as repeated class[] fields, in pick order.
        assertTrue(sent.body, sent.body.contains("class%5B%5D=5-A&class%5B%5D=6-A"));
        assertTrue(sent.body, sent.body.contains("designation%5B%5D=Teacher"));
    }

    @Test
    public void theFilterWorksWhenTheMealListCannotBeHad() {
        server.answer("MobileCommon/getFoodPlanner/10/0", "{\"error\":false,\"foodlist\":[]}");
        // The meal-list request fails, yet the filter dialog must still open and apply.
        server.answer("MobileCommon/getFoodPlannerMeal", "{\"error\":true,\"message\":\"No meals\"}");
        Activity planner = openFeature("Admin.AdminPantry.FoodPlannerActivity", "Food Planner");
        org.robolectric.Shadows.shadowOf(planner).clickMenuItem(R.id.filter);
        settle();
        androidx.appcompat.app.AlertDialog filter = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.TextView) filter.findViewById(R.id.edit_plan_date)).setText("15/12/2026");
        filter.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The opening load is the first request, and applying the filter makes it two.
        assertTrue(await(() -> server.requests("MobileCommon/getFoodPlanner/10/0").size() == 2));
        assertEquals("15/12/2026", server.last("MobileCommon/getFoodPlanner/10/0").field("plan_date"));
        // With no meal list, meal_type is posted empty rather than left out.
        assertEquals("", server.last("MobileCommon/getFoodPlanner/10/0").field("meal_type"));
    }
}
