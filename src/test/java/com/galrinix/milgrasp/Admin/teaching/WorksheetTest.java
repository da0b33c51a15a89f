package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class WorksheetTest extends TeachingTestBase {

    private static final String LIST = "Get/query/Worksheet/10/0";

    @Test
    public void listsWorksheets() {
        server.answer(LIST, "{\"error\":false,\"notes\":["
                + "{\"id\":\"5\",\"featureid\":\"w5\",\"notes_name\":\"Map work\",\"class\":\"VI-A\",\"subject\":\"Geography\",\"user\":\"Asha Rao\",\"pdfimg\":\"\"},"
                + "{\"id\":\"6\",\"featureid\":\"w6\",\"notes_name\":\"Tables\",\"class\":\"VI-B\",\"subject\":\"Maths\",\"user\":\"Asha Rao\",\"pdfimg\":\"\"}]}");
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        RecyclerView list = sheets.findViewById(R.id.my_recycler_view);
        assertEquals("Map work", text(row(list, 0), R.id.title));
        assertEquals("VI-B", text(row(list, 1), R.id.classdiv));
        assertEquals("Maths", text(row(list, 1), R.id.subject));
    }

    @Test
    public void aFailedReplySaysSoAndShowsNoData() {
        server.fail(LIST, 500);
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        assertEquals("Something went wrong.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.nodatafoundview).getVisibility());
    }
}
