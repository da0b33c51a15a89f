/*
 * Checks that the tuck-shop screen, built directly rather than from the drawer, shows six
 * purchases, a balance of ₹ 1000 and a pie chart with more than one entry. No reply is queued and
 * nothing is awaited, so all of this must be in place as soon as setup returns.
 */
package com.galrinix.milgrasp.Student.StudentTuckshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;
import com.github.mikephil.charting.charts.PieChart;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StudentTuckshopTest extends StudentTestBase {

    /** The tuck-shop screen shows the purchases, the balance and the spending chart. */
    @Test
    public void showsPurchasesAndSpending() {
        StudentTuckshopActivity shop = Robolectric.buildActivity(StudentTuckshopActivity.class).setup().get();
        RecyclerView list = shop.findViewById(R.id.recycler_view);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("₹ 1000", ((TextView) shop.findViewById(R.id.tv_balance)).getText().toString());
        assertTrue(((PieChart) shop.findViewById(R.id.pie_chart)).getData().getEntryCount() > 1);
    }
}
