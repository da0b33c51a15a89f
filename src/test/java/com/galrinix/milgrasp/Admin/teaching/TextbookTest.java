/*
 * Drives the textbook screens opened from the admin sidebar against canned school replies. It
 * covers the list, the add button as gated by permission, and the edit, add and delete paths
 * reached through a row's menu or the add button. Each test answers the list path and whatever the
 * form asks for, then checks either what the screen shows or the fields of the last request sent.
 * BOOK is one textbook row reused across tests and varied by string replacement.
 */
package com.galrinix.milgrasp.Admin.teaching;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TextbookTest extends TeachingTestBase {

    /**
     * Path the list is requested on, used both to answer it and to read back the requests the
     * screen made.
     */
    private static final String LIST = "Get/query/Textbook/10/0";
    /**
     * A row with id 1, class VII and subject Science; its id is the only quoted "1" in it, which
     * the delete test's replace relies on.
     */
    private static final String BOOK = "{\"id\":\"1\",\"class\":\"VII\",\"subject\":\"Science\",\"isgroup\":\"0\",\"description\":\"NCERT\","
            + "\"url\":\"http://books.example/vii/science.pdf\",\"user\":\"Asha Rao\"}";

    @Test
    public void listsTheSchoolsTextbooks() {
        server.answer(LIST, "{\"error\":false,\"textbook\":[" + BOOK + ","
                + "{\"id\":\"2\",\"class\":\"VIII\",\"subject\":\"Maths\",\"isgroup\":\"0\",\"description\":\"RD Sharma\",\"url\":\"http://books.example/viii/maths.pdf\",\"user\":\"Asha Rao\"}]}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        RecyclerView list = books.findViewById(R.id.recycler_view);
        // The file name shown is the last segment of the url, science.pdf for this row.
        assertEquals("science.pdf", text(row(list, 0), R.id.tv_filename));
        assertEquals("Maths", text(row(list, 1), R.id.tvSubject));
        assertEquals("VIII", text(row(list, 1), R.id.tvClass));
        // Add shows because the base grants every permission, and the no-data view stays hidden
        // since two rows came back.
        assertEquals(View.VISIBLE, books.findViewById(R.id.fab_textbook).getVisibility());
        assertEquals(View.GONE, books.findViewById(R.id.nodatafoundview).getVisibility());
        // until a class is chosen the list is of every class
        assertTrue(server.requests(LIST).stream().allMatch(r -> "".equals(r.field("classvalue"))));
    }

    @Test
    public void withoutAddPermissionThereIsNoAddButton() {
        // Answered again after the base class's all-granted reply, so this screen sees every flag
        // as "0".
        server.answer("Permission/checkpermissions", "{\"error\":false,\"add\":\"0\",\"edit\":\"0\",\"view\":\"0\",\"delete\":\"0\",\"approve\":\"0\"}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        assertEquals(View.GONE, books.findViewById(R.id.fab_textbook).getVisibility());
    }

    @Test
    public void editsATextbooksLinkOnceTheTermsAreAccepted() {
        server.answer(LIST, "{\"error\":false,\"textbook\":[" + BOOK + "]}");
        // Class and subject replies for the edit form; Science is s2, the id the update must carry
        // for the VII Science book.
        server.answer("MobileCommon/classwithoutdiv", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII\",\"shift\":\"M\"},{\"Classname\":\"VIII\",\"shift\":\"M\"}]}");
        server.answer("Common/bindsubjectonlyclass", "{\"error\":false,\"tabledata\":[{\"id\":\"s1\",\"subcode\":\"M\",\"group_name\":\"\",\"isgroup\":\"0\",\"subject\":\"Maths\"},"
                + "{\"id\":\"s2\",\"subcode\":\"S\",\"group_name\":\"\",\"isgroup\":\"0\",\"subject\":\"Science\"}]}");
        server.answer("Update/query/Textbook", "{\"error\":false}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        // three_dot_calender is the row's menu button; choose taps Edit in the menu it opens, and
        // next starts the form the list launched.
        row(books.findViewById(R.id.recycler_view), 0).findViewById(R.id.three_dot_calender).performClick();
        choose("Edit");
        Activity edit = next(books);
        EditText link = edit.findViewById(R.id.sa_et_textbook_title);
        link.setText("http://books.example/vii/science-2.pdf");
        edit.findViewById(R.id.sa_btn_textbook_add).performClick();
        // The first save is refused with a toast until the terms box is ticked.
        assertEquals("Please Check Terms And Condition", ShadowToast.getTextOfLatestToast());

        edit.findViewById(R.id.check_terms).performClick();
        edit.findViewById(R.id.sa_btn_textbook_add).performClick();
        // The update goes out asynchronously, so the request is awaited before its fields are
        // read.
        assertTrue(await(() -> server.last("Update/query/Textbook") != null));
        // Only the link was changed, so updateid, classu and subjectu all come from the row: id 1,
        // class VII, and subject Science matched to s2.
        assertEquals("1", server.last("Update/query/Textbook").field("updateid"));
        assertEquals("http://books.example/vii/science-2.pdf", server.last("Update/query/Textbook").field("urlu"));
        assertEquals("VII", server.last("Update/query/Textbook").field("classu"));
        assertEquals("s2", server.last("Update/query/Textbook").field("subjectu"));
    }

    @Test
    public void editsATextbookThatHasNoGroupFlag() {
        // Drops the isgroup key from the row entirely; the edit form must still open with the
        // row's url in the link field.
        server.answer(LIST, "{\"error\":false,\"textbook\":[" + BOOK.replace("\"isgroup\":\"0\",", "") + "]}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        row(books.findViewById(R.id.recycler_view), 0).findViewById(R.id.three_dot_calender).performClick();
        choose("Edit");
        Activity edit = next(books);
        assertEquals("http://books.example/vii/science.pdf", ((EditText) edit.findViewById(R.id.sa_et_textbook_title)).getText().toString());
    }

    @Test
    public void addsATextbookForAClassAndSubjectOnceItHasALink() {
        server.answer(LIST, "{\"error\":false,\"textbook\":[" + BOOK + "]}");
        server.answer("MobileCommon/classwithoutdiv", "{\"error\":false,\"tabledata\":[{\"Classname\":\"VII\",\"shift\":\"M\"},{\"Classname\":\"VIII\",\"shift\":\"M\"}]}");
        server.answer("Common/bindsubjectonlyclass", "{\"error\":false,\"tabledata\":[{\"id\":\"s1\",\"subcode\":\"M\",\"group_name\":\"\",\"isgroup\":\"0\",\"subject\":\"Maths\"},"
                + "{\"id\":\"s2\",\"subcode\":\"S\",\"group_name\":\"\",\"isgroup\":\"0\",\"subject\":\"Science\"}]}");
        server.answer("Insert/query/Textbook", "{\"error\":false}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        books.findViewById(R.id.fab_textbook).performClick();
        Activity add = next(books);
        // Saving an empty form is refused with a toast before any field is filled.
        add.findViewById(R.id.sa_btn_textbook_add).performClick();
        assertEquals("Please fill empty fields !", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.sa_et_textbook_title)).setText("http://books.example/viii/maths.pdf");
        // Picking VIII through the searchable dialog leads to the subject request for that class;
        // settle lets its reply fill sp_subject before a subject is set.
        pick(add.findViewById(R.id.sp_class), "VIII");
        settle();
        ((Spinner) add.findViewById(R.id.sp_subject)).setSelection(1);
        // The subject set at position 1 just above is sent as s1, Maths, the first subject
        // answered.
        add.findViewById(R.id.check_terms).performClick();
        add.findViewById(R.id.sa_btn_textbook_add).performClick();
        assertTrue(await(() -> server.last("Insert/query/Textbook") != null));
        assertEquals("VIII", server.last("Insert/query/Textbook").field("class"));
        assertEquals("s1", server.last("Insert/query/Textbook").field("subject"));
        assertEquals("http://books.example/viii/maths.pdf", server.last("Insert/query/Textbook").field("url"));
    }

    @Test
    public void deletesATextbookOnceConfirmedButKeepsOneTheSchoolRefuses() {
        // The second row is BOOK with "1" turned to "2" and Science to Maths, giving id 2 and
        // subject Maths.
        server.answer(LIST, "{\"error\":false,\"textbook\":[" + BOOK + "," + BOOK.replace("\"1\"", "\"2\"").replace("Science", "Maths") + "]}");
        // Deletes are answered by query string: id 2 is refused with an error message, id 1
        // succeeds.
        server.answer("Delete/query/Textbook?deleteid=2", "{\"error\":true,\"error_msg\":\"Book is in use\"}");
        server.answer("Delete/query/Textbook?deleteid=1", "{\"error\":false}");
        Activity books = openFeature("Admin.AdminTextBook.AdminTextBookDash");
        RecyclerView list = books.findViewById(R.id.recycler_view);
        // the list is asked for once the permission of onCreate and again of onResume is in: both answers come before a delete
        assertTrue(await(() -> server.requests(LIST).size() == 2));
        // Lets the second list reply finish rebinding the rows before one is tapped.
        settle();
        row(list, 1).findViewById(R.id.three_dot_calender).performClick();
        choose("Delete");
        // confirm presses the positive button of the confirmation; the refusal then arrives as a
        // toast carrying the reply's error_msg, and both rows stay.
        confirm();
        assertTrue(await(() -> "Book is in use".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.three_dot_calender).performClick();
        choose("Delete");
        confirm();
        // Deleting id 1 succeeds, leaving only the Maths row, now at position 0.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1));
        assertEquals("Maths", text(row(list, 0), R.id.tvSubject));
    }
}
