/*
 * Tests the shared helpers under Robolectric: fallbacks for null or blank text, the blank-field
 * check, reading back the stored school address, date formatting and arithmetic, and the
 * connectivity check. Each test stands alone. The subdomain test stores a preference and then
 * deletes it, so later tests find it empty.
 */
package com.galrinix.milgrasp.Common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {
    /**
     * The Robolectric application context, passed to every helper that needs resources,
     * preferences or system services.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void serverNullsFallBackAndRealValuesStay() {
        // The literal text "null" counts as missing, so the given fallback comes back. A blank " "
        // falls back to "0" and null to "N/A", while a real value such as "5" is kept as is.
        assertEquals("", CommonValidation.getNonNullStringCustom("null", ""));
        assertEquals("0", CommonValidation.getNonNullStringO(" "));
        assertEquals("N/A", CommonValidation.setString(null));
        assertEquals("5", CommonValidation.getNonNullStringNA("5"));
        // Splitting "12/05" on "/" gives two parts.
        assertEquals(2, CommonValidation.split_any("12/05", "/").length);
    }

    @Test
    public void blankFieldIsRefusedWithAnError() {
        EditText field = new EditText(context);
        field.setText("  ");
        // A field holding only spaces counts as empty, and the check also sets an error on the
        // field, which the next assertion relies on.
        assertTrue(CommonValidation.isEdittextEmpty(field, context));
        assertNotNull(field.getError());
        field.setText("abc");
        assertTrue(CommonValidation.isEdittextNotEmpty(field, context));
    }

    @Test
    public void chosenSchoolGivesBaseUrlAndShortName() {
        // The address is saved through SubdomainURL and read back by CommonSubdomain from the same
        // store. The short name is the host text between the scheme and the first dot.
        new SubdomainURL(context).setSubdomainURL("https://greenvalley.schoolhub.example/");
        assertEquals("https://greenvalley.schoolhub.example/", CommonSubdomain.getSubdomain(context));
        assertEquals("greenvalley", CommonSubdomain.getOnlyFirstNameOfSubdomain(context));
        // After the preference is deleted, the short name is empty and the full address no longer
        // passes isNotNull.
        new SubdomainURL(context).deleteSubdomainPref();
        assertEquals("", CommonSubdomain.getOnlyFirstNameOfSubdomain(context));
        assertFalse(CommonValidation.isNotNull(CommonSubdomain.getSubdomain(context)));
    }

    @Test
    public void pickedDatesUseZeroBasedMonthsAndTheAppFormat() {
        // The month argument is zero-based, as a date picker gives it, so index 0 is written as
        // 01. The result is day/month/year with two-digit day and month.
        assertEquals("05/01/2024", CommonDate.formatDate(5, 0, 2024));
        assertEquals(CommonDate.getDateObjectFromInt(5, 0, 2024), CommonDate.getDateObjectFromString("05/01/2024"));
        // Stepping back one day across a month end in a leap year lands on day 29, and GetDateList
        // for month "02" of that year has 29 entries.
        assertEquals("29/02/2024", CommonDate.getPreviousDateFromCurrent("01/03/2024"));
        assertEquals(29, CommonDate.GetDateList("02", "2024").size());
        // The two times are 70 minutes apart, which is shown as 1 hr 10 min.
        assertEquals("1 hr 10 min", CommonDate.getTimeDifference("09:00", "10:10"));
    }

    @Test
    public void noActiveNetworkMeansOffline() {
        // Robolectric reports an active network by default. Clearing it through the shadow makes
        // isOnline false and the connection name "None".
        assertTrue(CommonInternetChecker.isOnline(context));
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(CommonInternetChecker.isOnline(context));
        assertEquals("None", CommonInternetChecker.getCurrentInternetConnection(context));
    }
}
