/*
 * Keeps one school's record in a local SQLite table named School: names, contact fields, image
 * references, colour values and about text. addUser inserts the row, and getSchoolDetails reads
 * the first row into a map by column position. getDBCount tells callers whether a row is stored,
 * and deletedb empties the table. Each call opens the database, and onUpgrade drops and rebuilds
 * the table when DATABASE_VERSION rises, discarding what was stored.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class SchoolSQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = SchoolSQLiteHandler.class.getSimpleName();

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "milgrasp_school_db";

    // Login table name
    private static final String TABLE_USER = "School";

    // Login Table Columns names
    private static final String BRANCH = "     branch";
    private static final String SCHOOLNAME = "schoolname";
    /**
     * SQLite ignores the leading spaces in this and in BRANCH wherever they appear in a statement,
     * so the columns are simply named number and branch.
     */
    private static final String NUMBER = "   number";
    private static final String EMAIL = "email";
    private static final String ADDRESS = "address";
    private static final String MOBILE = "mobile";
    private static final String LOGO = "logo";
    private static final String SCHOOLLOGO = "schoollogo";
    private static final String PRINCIPALSIGN = "principal_signature";
    private static final String SCHOOLSTAMP = "school_stamp";
    private static final String SCHOOL_WHITE_LABELING = "school_white_labeling";
    /**
     * school_site is filled from the subdomain argument in addUser.
     */
    private static final String SCHOOLSITE = "school_site";
    private static final String INFRAPIC = "school_infra_pic";
    private static final String DISECODE = "u_dise_code";
    private static final String QRCODE = "app_download_qr_code";
    private static final String SHORTSCHOOLNAME = "short_school_name";
    private static final String MOBILE_OTHER = "mobile_other";
    private static final String SUBDOMAIN = "subdomain";
    private static final String ANDROIDCOLOR1 = "android_color1";
    private static final String ANDROIDCOLOR2 = "android_color2";
    private static final String ANDROIDCOLOR3 = "android_color3";
    private static final String SCHOOLABOUT = "school_about";

    public SchoolSQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column order fixes the positions getSchoolDetails reads: branch 0, schoolname 1, number
        // 2, up to school_about at 21. branch as INTEGER PRIMARY KEY aliases the rowid. address is
        // UNIQUE, so a second row with the same address is rejected.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_USER + "("
                + BRANCH + " INTEGER PRIMARY KEY," + SCHOOLNAME + " TEXT,"+ NUMBER + " TEXT," + EMAIL + " TEXT,"
                + ADDRESS + " TEXT UNIQUE," + MOBILE  + " TEXT,"+ SCHOOL_WHITE_LABELING + " TEXT,"
                + LOGO + " TEXT," + SCHOOLLOGO + " TEXT,"  + SCHOOLSTAMP + " TEXT," + PRINCIPALSIGN  + " TEXT,"
                + SCHOOLSITE  + " TEXT," + INFRAPIC + " TEXT," + DISECODE + " TEXT,"+ QRCODE + " TEXT,"+SHORTSCHOOLNAME+" TEXT,"+MOBILE_OTHER+" TEXT,"+SUBDOMAIN+" TEXT,"+ANDROIDCOLOR1+" TEXT,"+ANDROIDCOLOR2 +" TEXT,"+ANDROIDCOLOR3+" TEXT," +SCHOOLABOUT+ " TEXT"+")";

        db.execSQL(CREATE_LOGIN_TABLE);
        Log.d(TAG, "Database tables created");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_USER);

        // Create tables again
        onCreate(db);
    }


    /**
     * branch is never put, so SQLite assigns it as the next rowid, 1 for an empty table, rather
     * than taking it from the argument. Returns the new rowid, or -1 when the insert fails, e.g.
     * on a duplicate address.
     */
    public long addUser(String branch,
                        String schoolname,String number,String email,String address,String mobile,
                        String school_white_labeling,String logo,String schoollogo,String schoolStamp,
                        String principalSign,String school_infra_pic,String u_dise_code,
                        String app_download_qr_code,String short_school_name,String mobile_other,String subdomain,String android_color1,String android_color2,String android_color3,
                        String school_about) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(SCHOOLNAME, schoolname);
        values.put(NUMBER,number);
        values.put(EMAIL,email);
        values.put(ADDRESS, address);
        values.put(MOBILE,mobile);
        values.put(SCHOOL_WHITE_LABELING, school_white_labeling);
        values.put(LOGO, logo);
        values.put(SCHOOLLOGO, schoollogo);
        values.put(SCHOOLSTAMP, schoolStamp);
        values.put(PRINCIPALSIGN, principalSign);
        // school_site and subdomain both receive subdomain, so the two columns hold the same text.
        values.put(SCHOOLSITE, subdomain);
        values.put(INFRAPIC, school_infra_pic);
        values.put(DISECODE, u_dise_code);
        values.put(QRCODE, app_download_qr_code);
        values.put(SHORTSCHOOLNAME,short_school_name );
        values.put(MOBILE_OTHER,mobile_other );
        values.put(SUBDOMAIN,subdomain );
        values.put(ANDROIDCOLOR1,android_color1 );
        values.put(ANDROIDCOLOR2,android_color2 );
        values.put(ANDROIDCOLOR3,android_color3);
        values.put(SCHOOLABOUT,school_about );



        // Inserting Row
        long userid = db.insert(TABLE_USER, null, values);
        db.close(); // Closing database connection

        Log.d(TAG, "New user inserted into sqlite: " + userid);
        // Callers can test for -1 to detect a failed insert.
        return userid;
    }
    /**
     * Getting school data from database
     * */
    public HashMap<String, String> getSchoolDetails() {
        // Stays empty when no row is stored, so callers get an empty map rather than null.
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Move to first row
        cursor.moveToFirst();
        // Only the first row is read.
        if (cursor.getCount() > 0) {
            // Map keys here are the literal strings as written. This one is "branch " with a
            // trailing space, and index 16 below is stored under " mobile_other" with a leading
            // space, so lookups must use them exactly.
            user.put("branch ", cursor.getString(0));
            user.put(SCHOOLNAME, cursor.getString(1));
            user.put("number", cursor.getString(2));
            user.put(EMAIL, cursor.getString(3));
            user.put(ADDRESS, cursor.getString(4));
            user.put(MOBILE, cursor.getString(5));
            user.put(SCHOOL_WHITE_LABELING, cursor.getString(6));
            user.put(LOGO, cursor.getString(7));
            user.put(SCHOOLLOGO, cursor.getString(8));
            user.put(SCHOOLSTAMP,cursor.getString(9) );
            user.put(PRINCIPALSIGN, cursor.getString(10));
            // Index 11 is the school_site column, but it is stored under SUBDOMAIN, and index 17
            // below overwrites that key. Because addUser writes subdomain into both columns, the
            // value is the same either way, and no school_site key is returned.
            user.put(SUBDOMAIN, cursor.getString(11));
            user.put(INFRAPIC, cursor.getString(12));
            user.put(DISECODE,cursor.getString(13));
            user.put(QRCODE, cursor.getString(14));
            user.put(SHORTSCHOOLNAME, cursor.getString(15));
            user.put(" mobile_other", cursor.getString(16));
            user.put(SUBDOMAIN, cursor.getString(17));
            user.put(ANDROIDCOLOR1, cursor.getString(18));
            user.put(ANDROIDCOLOR2, cursor.getString(19));
            user.put(ANDROIDCOLOR3, cursor.getString(20));
            user.put(SCHOOLABOUT, cursor.getString(21));


        }
        cursor.close();
        db.close();
        // return user
        Log.d(TAG, "Fetching user from Sqlite: " + user.toString());

        return user;
    }
    /**
     * Counts rows by running a full SELECT. 0 means nothing is stored yet; after one addUser the
     * count is 1.
     */
    public int getDBCount() {

        SQLiteDatabase db = this.getReadableDatabase();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;

        Cursor cursor = db.rawQuery(selectQuery, null);
        int count = cursor.getCount();
        cursor.close();

        return count;
    }

    /**
     * Empties School but keeps the table, so branch numbering restarts at 1 on the next addUser.
     */
    public void deletedb() {

        SQLiteDatabase db = this.getWritableDatabase();

        // Delete All Rows
        db.delete(TABLE_USER, null, null);
        db.close();

        Log.d(TAG, "Deleted all user info from sqlite");
    }
}
