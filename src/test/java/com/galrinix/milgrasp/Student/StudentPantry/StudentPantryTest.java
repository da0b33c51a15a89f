package com.galrinix.milgrasp.Student.StudentPantry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** The student reads the day's food menu from the drawer and steps to the next day. */
public class StudentPantryTest extends StudentTestBase {

    private static final String MENU = "Common/getfoodmenubydate/10/0";

    private static String dish(String id, String meal, String name) {
        return "{\"menuid\":\"m" + id + "\",\"dishid\":\"" + id + "\",\"plan_date\":\"2026-12-14\",\"meal_type\":\"" + meal + "\",\"image\":\"\","
                + "\"dish_name\":\"" + name + "\",\"calories\":\"250\",\"meal_category\":\"Veg\",\"food_type\":\"South Indian\",\"taste\":\"Mild\"}";
    }

    @Test
    public void theDaysMenuIsListedAndTheNextDayIsAskedFor() throws Exception {
        server.answer(MENU, "{\"error\":false,\"response\":[" + dish("1", "Breakfast", "Idli") + "," + dish("2", "Breakfast", "Upma") + "]}");
        Activity menu = openFeature("Student.StudentPantry.StudentPantryDash");
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        assertEquals("Upma", text(row(list, 1), R.id.tv_title));
        assertEquals("5-A", server.last(MENU).field("class"));
        assertEquals("S31", server.last(MENU).field("barcode"));

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        Calendar day = Calendar.getInstance();
        day.setTime(format.parse(server.last(MENU).field("date")));
        day.add(Calendar.DATE, 1);
        server.answer(MENU, "{\"error\":true}");
        menu.findViewById(R.id.button_next).performClick();
        assertTrue(await(() -> server.requests(MENU).size() == 2));
        assertEquals(format.format(day.getTime()), server.last(MENU).field("date"));
        settle();
        assertEquals(View.INVISIBLE, list.getVisibility());
    }
}
