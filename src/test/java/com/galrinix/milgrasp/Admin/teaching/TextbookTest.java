package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;

public class TextbookTest extends TeachingTestBase {

    private static final String LIST = "Get/query/Textbook/10/0";

    @Test
    public void listsTheSchoolsTextbooks() {
        server.answer(LIST, "{\"error\":false,\"textbook\":["
                + "{\"id\":\"1\",\"class\":\"VII\",\"subject\":\"Science\",\"isgroup\":\"0\",\"description\":\"NCERT\",\"url\":\"http://books.example/vii/science.pdf\",\"user\":\"Asha Rao\"},"
                + "{\"id\":\"2\",\"class\":\"VIII\",\"subject\":\"Maths\",\"isgroup\":\"0\",\"description\":\"RD Sharma\",\"url\":\"http://books.example/viii/maths.pdf\",\"user\":\"Asha Rao\"}]}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        RecyclerView list = books.findViewById(R.id.recycler_view);
        assertEquals("science.pdf", text(row(list, 0), R.id.tv_filename));
        assertEquals("Maths", text(row(list, 1), R.id.tvSubject));
        assertEquals("VIII", text(row(list, 1), R.id.tvClass));
        assertEquals(View.VISIBLE, books.findViewById(R.id.fab_textbook).getVisibility());
    }

    @Test
    public void withoutAddPermissionThereIsNoAddButton() {
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"0\",\"delete\":\"0\",\"approve\":\"0\"}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        assertEquals(View.GONE, books.findViewById(R.id.fab_textbook).getVisibility());
    }
}
