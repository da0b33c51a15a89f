package com.galrinix.milgrasp.Student.StudentWorksheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentTestBase;

import org.junit.Test;

/** The student opens his class's worksheets from the drawer. */
public class StudentWorksheetTest extends StudentTestBase {

    static final String LIST = "Get/query/Worksheet/10/0";

    static String sheet(String id, String name, String subject) {
        return "{\"id\":\"" + id + "\",\"featureid\":\"w" + id + "\",\"notes_name\":\"" + name + "\",\"class\":\"5-A\",\"subject\":\""
                + subject + "\",\"chapter_name\":\"One\",\"user\":\"Asha Rao\",\"pdfimg\":\"\",\"description\":\"\",\"datetime\":\"2026-12-14 10:00\"}";
    }

    @Test
    public void theClasssWorksheetsAreListedAndARefusedReplyHidesTheList() {
        server.answer(LIST, "{\"error\":false,\"notes\":[" + sheet("5", "Map work", "Geography") + "," + sheet("6", "Tables", "Maths") + "]}");
        RecyclerView list = openFeature("Student.StudentWorksheet.StudentWorksheet").findViewById(R.id.my_recycler_view);
        assertEquals("Tables", text(row(list, 1), R.id.title));
        assertEquals("Maths", text(row(list, 1), R.id.subject));
        assertEquals("5-A", server.last(LIST).field("classdiv"));
        assertEquals("S31", server.last(LIST).field("barcode"));

        server.answer(LIST, "{\"error\":true}");
        Activity again = openFeature("Student.StudentWorksheet.StudentWorksheet");
        assertTrue(await(() -> server.requests(LIST).size() == 2));
        settle();
        assertEquals(View.GONE, again.findViewById(R.id.my_recycler_view).getVisibility());
    }
}
