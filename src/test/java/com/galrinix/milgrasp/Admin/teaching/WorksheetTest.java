package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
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

    @Test
    public void anUploadWithoutAFileAsksForOne() {
        Activity sheets = openFeature("Admin.AdminWorksheet.AdminWorksheet");
        assertEquals(View.VISIBLE, sheets.findViewById(R.id.fab_add).getVisibility());
        sheets.findViewById(R.id.fab_add).performClick();
        Activity add = next(sheets);
        ((EditText) add.findViewById(R.id.title)).setText("Map work");
        add.findViewById(R.id.btnsendnotes).performClick();
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(android.R.id.message) instanceof TextView
                && "You must choose one file to upload !".contentEquals(((TextView) d.findViewById(android.R.id.message)).getText())));
        assertTrue(server.requests("Insert/query/worksheet").isEmpty());
    }
}
