/*
 * Checks the student's food menu screen against a stub server that answers each endpoint path with
 * canned JSON. Each test queues answers first, opens the screen through the base class, and then
 * reads rows, views and the recorded request fields. The next-day test works out its expected date
 * from the date the screen actually sent, so it never depends on the test clock.
 */
package com.galrinix.milgrasp.Student.StudentPantry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The student reads the day's food menu from the drawer and steps to the next day. */
public class StudentPantryTest extends StudentTestBase {

    /**
     * Endpoint path the menu screen requests; `server.answer` and `server.last` are both keyed by
     * it.
     */
    private static final String MENU = "Common/getfoodmenubydate/10/0";

    /**
     * Builds one menu entry: `id` fills both `dishid` and, prefixed with "m", `menuid`; the date,
     * calories and category are the same for every dish.
     */
    private static String dish(String id, String meal, String name) {
        return "{\"menuid\":\"m" + id + "\",\"dishid\":\"" + id + "\",\"plan_date\":\"2026-12-14\",\"meal_type\":\"" + meal + "\",\"image\":\"\","
                + "\"dish_name\":\"" + name + "\",\"calories\":\"250\",\"meal_category\":\"Veg\",\"food_type\":\"South Indian\",\"taste\":\"Mild\"}";
    }

    @Test
    public void theDaysMenuIsListedAndTheNextDayIsAskedFor() throws Exception {
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli") + "," + dish("2", "Breakfast", "Upma") + "]}");
        Activity menu = openFeature("Student.StudentPantry.StudentPantryDash");
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        // Row 1 is the second entry, so the list keeps the server's order.
        assertEquals("Upma", text(row(list, 1), R.id.tv_title));
        // The menu request carries the signed-in student's class and barcode along with the date.
        assertEquals("5-A", server.last(MENU).field("class"));
        assertEquals("S31", server.last(MENU).field("barcode"));
        assertEquals(View.GONE, menu.findViewById(R.id.nodatafoundview).getVisibility());

        // The date is parsed in the dd/MM/yyyy form the request uses, and one day is added;
        // `Calendar.add` rolls over, so 31/12/2026 becomes 01/01/2027.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(server.last(MENU).field("date")));
        day.add(Calendar.DATE, 1);
        // The next-day answer is an error, so the list is expected to hide after the click.
        server.answer(MENU, "{\"error\":true}");
        menu.findViewById(R.id.button_next).performClick();
        // Two requests means the first load plus the next-day request.
        assertTrue(await(() -> server.requests(MENU).size() == 2));
        assertEquals(format.format(day.getTime()), server.last(MENU).field("date"));
        settle();
        // The error hides the list as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, list.getVisibility());
    }

    @Test
    public void aMealsDishOpensWithItsIngredientsAndAnUnknownOneSaysSo() {
        String dishDetail = "FoodPlanner/getmenudishdetailsbyid";
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli") + "," + dish("2", "Breakfast", "Upma") + ","
                + dish("3", "Lunch", "Pulao") + "]}");
        // The detail answer sends `error` as the string "false", while the menu answer uses a JSON
        // boolean.
        server.answer(dishDetail, "{\"error\":\"false\",\"response\":[{\"dish_name\":\"Pulao\",\"calories\":\"410\",\"meal_category\":\"Non Veg\","
                + "\"food_type\":\"North Indian\",\"taste\":\"Spicy\",\"ingredient\":\"Rice. Peas\",\"image\":\"\"}]}");
        RecyclerView list = openFeature("Student.StudentPantry.StudentPantryDash").findViewById(R.id.recycler_view);
        // Row 2 is the lunch dish with id "3", so the detail request should carry that id.
        row(list, 2).findViewById(R.id.itemview).performClick();
        Activity detail = launchNext();
        View page = detail.findViewById(android.R.id.content);
        assertTrue(await(() -> "410 Calories".equals(text(page, R.id.tv_calorie))));
        assertEquals("3", server.last(dishDetail).field("id"));
        assertEquals("Pulao", text(page, R.id.tv_food_name));
        // The ingredient text "Rice. Peas" is shown with the period turned into a line break; the
        // space after it stays.
        assertEquals("Rice\n Peas", text(page, R.id.tv_ing));

        // The second open gets an error answer, so the detail screen only shows a toast.
        server.answer(dishDetail, "{\"error\":\"true\"}");
        row(list, 1).performClick();
        launchNext();
        assertTrue(await(() -> "No data found".equals(ShadowToast.getTextOfLatestToast())));
        // Row 1 is the dish with id "2", so the id is taken from the clicked row rather than
        // reused.
        assertEquals("2", server.last(dishDetail).field("id"));
    }

    @Test
    public void aPickedDateShowsItsWeekdayInEnglish() {
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli") + "]}");
        Activity menu = openFeature("Student.StudentPantry.StudentPantryDash");
        // Picks a Monday through a French-locale picker, so the weekday label must come out in
        // English whatever the locale.
        pickMondayInFrench(menu, MENU);
        assertEquals("Monday", text(menu.findViewById(android.R.id.content), R.id.day));
    }
}
