/*
 * Stores, reads and removes rows in the app's two local SQLite handlers, one for the signed-in
 * user and one for the school, on the test application's context. Both handlers take long
 * positional argument lists. Each check therefore reads a value back by its map key to confirm
 * that it landed in the right column.
 */
package com.galrinix.milgrasp.sessionsqlite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class SQLiteHandlersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void userRowIsStoredReadAndDeleted() {
        SQLiteHandler db = new SQLiteHandler(context);
        // Arguments are positional. The keys checked below, username, usertype and academicyear,
        // take the second, fourth and thirty-second values.
        db.addUser("7", "asha", "secret", "Staff", "asha@school.test", "9000000001", "Asha Rao", "1990-01-02",
                "F", "Main road", "2020-06-01", "pic.png", "2", "Science", "Teacher", "", "", "", "1",
                "", "", "", "", "", "", "", "", "MSc", "", "", "", "2026-27", "B7", "", "2026", "2027", "E7",
                "1", "q1", "a1", "q2", "a2", "q3", "a3");
        HashMap<String, String> user = db.getUserDetails();
        assertEquals("asha", user.get("username"));
        assertEquals("Staff", user.get("usertype"));
        assertEquals("2026-27", user.get("academicyear"));
        // The update rewrites the stored branch, so the next read returns 3.
        db.updateBranchandAcademicYear(context, "asha", "3", "2027-28");
        assertEquals("3", db.getUserDetails().get("branch"));
        db.deleteUsers();
        // After deleteUsers the read gives an empty map, not null.
        assertTrue(db.getUserDetails().isEmpty());
    }

    @Test
    public void schoolRowIsStoredAndCounted() {
        SchoolSQLiteHandler db = new SchoolSQLiteHandler(context);
        db.addUser("1", "Green Valley School", "0201", "office@gv.test", "Hill road", "9000000002", "1",
                "logo.png", "slogo.png", "stamp.png", "sign.png", "infra.png", "DISE1", "qr.png", "GVS", "",
                "greenvalley", "#112233", "#445566", "#778899", "About us");
        HashMap<String, String> school = db.getSchoolDetails();
        assertEquals("Green Valley School", school.get("schoolname"));
        // One addUser call leaves exactly one school row.
        assertEquals(1, db.getDBCount());
        db.deletedb();
        assertEquals(0, db.getDBCount());
    }
}
