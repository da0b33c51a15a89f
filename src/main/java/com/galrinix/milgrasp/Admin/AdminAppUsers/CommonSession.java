/*
 * Builds form-parameter maps from the logged-in user's branch, academic year, name, department,
 * username and user type, read from local SQLite storage. It adds the fixed request-source and OS
 * constants.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers;

import android.content.Context;

import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.HashMap;
import java.util.Map;

public class CommonSession {

    /**
     * Identical to getSession except that it leaves out the barcode key. Each call opens a new
     * UserDataSQLite and returns a new mutable HashMap that the caller may extend.
     */
    public static Map<String,String> getSessionWithoutBarcode(Context context) {
        Map<String, String> sessionapi = new HashMap<>();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        sessionapi.put("requestfrom", AppConfig.requestfrom);
        sessionapi.put("branch", userDataSQLite.getBranch());
        sessionapi.put("academicyear", userDataSQLite.getAcademicyear());
        sessionapi.put("mobileos",AppConfig.Android);
        sessionapi.put("name", userDataSQLite.getName());
        sessionapi.put("department", userDataSQLite.getDepartment());
        sessionapi.put("username", userDataSQLite.getUsername());
        sessionapi.put("usertype", userDataSQLite.getUsertype());
        return sessionapi;
    }
    public static Map<String,String> getSession(Context context) {
        Map<String, String> sessionapi = new HashMap<>();
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        sessionapi.put("requestfrom", AppConfig.requestfrom);
        sessionapi.put("branch", userDataSQLite.getBranch());
        sessionapi.put("academicyear", userDataSQLite.getAcademicyear());
        sessionapi.put("mobileos",AppConfig.Android);
        sessionapi.put("name", userDataSQLite.getName());
        sessionapi.put("department", userDataSQLite.getDepartment());
        sessionapi.put("username", userDataSQLite.getUsername());
        sessionapi.put("usertype", userDataSQLite.getUsertype());
        // The only key getSession adds. Retrofit rejects a @FieldMap holding a null value, so a
        // getter here returning null makes such a request fail before it is sent.
        sessionapi.put("barcode", userDataSQLite.getBarcode());
        return sessionapi;
    }
}
