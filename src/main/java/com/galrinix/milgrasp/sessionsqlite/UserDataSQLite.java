/*
 * Takes a snapshot of the stored user as a map returned by SQLiteHandler.getUserDetails when the
 * object is built. Every getter reads one key of that map. Getters never query the database again,
 * so an instance made before a login or logout keeps the values it started with; make a new
 * instance to see the current row.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.Context;

import java.util.HashMap;

/**
 * The logged-in user's row of SQLiteHandler ("milgrasp_db.Users"), read once when this object is
 * made. Values are null when no user is stored.
 */
public class UserDataSQLite {

    private final HashMap<String, String> user;

    public UserDataSQLite(Context context) {
        // This is the only database read for the life of the instance. A key the handler did not
        // put in the map makes its getter return null.
        user = new SQLiteHandler(context).getUserDetails();
    }

    public String getId() {
        return user.get("id");
    }

    public String getUsername() {
        return user.get("username");
    }

    public String getPassword() {
        return user.get("password");
    }

    public String getUsertype() {
        return user.get("usertype");
    }

    public String getEmail() {
        return user.get("email");
    }

    public String getPhone() {
        return user.get("phone");
    }

    public String getName() {
        return user.get("name");
    }

    public String getPic() {
        return user.get("pic");
    }

    public String getBranch() {
        return user.get("branch");
    }

    /**
     * Changes the branch of this object only; the stored row keeps its branch.
     */
    public void setBranch(String branch) {
        // Other instances, including ones made later, still return the stored branch.
        user.put("branch", branch);
    }

    public String getDepartment() {
        return user.get("department");
    }

    public String getDesignation() {
        return user.get("designation");
    }

    public String getClassdiv() {
        return user.get("classdiv");
    }

    public String getAcademicyear() {
        return user.get("academicyear");
    }

    public String getBarcode() {
        return user.get("barcode");
    }

    public String getTeachingstaff() {
        return user.get("teachingstaff");
    }

    public String getSq1() {
        return user.get("sq1");
    }

    public String getAns1() {
        return user.get("ans1");
    }

    public String getSq2() {
        return user.get("sq2");
    }

    public String getAns2() {
        return user.get("ans2");
    }

    public String getSq3() {
        return user.get("sq3");
    }

    public String getAns3() {
        return user.get("ans3");
    }
}
