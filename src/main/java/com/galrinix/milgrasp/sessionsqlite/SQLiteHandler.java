/*
 * Keeps the signed-in user's profile in a local SQLite table named Users, with one TEXT column per
 * profile field plus an integer id. Login flows insert a row through one of the addUser overloads,
 * or a branch-only row through addBranch. Screens read the row back as a key-to-value map through
 * getUserDetails, the update methods rewrite chosen columns, and deleteUsers empties the table.
 * Each method opens the database, runs one statement and closes it again, so calls never share an
 * open connection. The column order set in onCreate is shared state with getUserDetails, which
 * reads columns by position.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

/**
 * SQLiteOpenHelper calls onCreate when the database file doesn't exist yet and onUpgrade when the
 * stored version is lower than DATABASE_VERSION. onUpgrade drops Users and rebuilds it, so raising
 * DATABASE_VERSION (now 2) discards the stored profile.
 */
public class SQLiteHandler extends SQLiteOpenHelper {

    private static final String TAG = SQLiteHandler.class.getSimpleName();

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "milgrasp_db";

    // Login table name
    private static final String TABLE_USER = "Users";

    // Login Table Columns names
    private static final String KEY_ID = "id";
    /**
     * Each KEY_ constant serves both as a column name and as the map key under which
     * getUserDetails returns that column.
     */
    private static final String KEY_NAME = "name";
    private static final String KEY_PIC = "pic";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USERTYPE = "usertype";
    private static final String KEY_userNAME = "username";
    private static final String KEY_phone = "phone";
    private static final String KEY_dob = "dob";
    private static final String KEY_gender = "gender";
    private static final String KEY_address = "address";
    private static final String KEY_joiningdate = "joiningdate";
    private static final String KEY_password = "password";
    private static final String KEY_barcode = "barcode";
    private static final String KEY_branch = "branch";
    private static final String KEY_classdiv = "classdiv";
    private static final String KEY_grno = "grno";
    private static final String KEY_guardian ="guardian";
    private static final String KEY_department = "department";
    private static final String KEY_designation = "designation";
    private static final String KEY_active = "active";

    /**
     * The res_ and per_ groups each hold add, pin, state and city as TEXT, so a value like 012345
     * keeps its leading zero.
     */
    private static final String KEY_res_add = "res_add";
    private static final String KEY_res_pin = "res_pin";
    private static final String KEY_res_state = "res_state";
    private static final String KEY_res_city = "res_city";
    private static final String KEY_per_add = "per_add";
    private static final String KEY_per_pin = "per_pin";
    private static final String KEY_per_state = "per_state";
    private static final String KEY_per_city = "per_city";
    private static final String KEY_quali = "quali";

    private static final String KEY_datetime = "datetime";
    private static final String KEY_user = "user";
    private static final String KEY_ip = "ip";
    private static final String KEY_academicyear = "academicyear";
    private static final String KEY_studentid = "studentid";
    private static final String KEY_startyear = "startyear";
    private static final String KEY_endyear = "endyear";
    private static final String KEY_empid = "emp_id";
    private static final String KEY_teachingstaff = "teachingstaff";

    /**
     * Three sq/ans pairs are stored as TEXT exactly as passed in. getUserDetails returns the ans
     * values but leaves them, with the password, out of its log line.
     */
    private static final String KEY_sq1 = "sq1";
    private static final String KEY_ans1 = "ans1";
    private static final String KEY_sq2 = "sq2";
    private static final String KEY_ans2 = "ans2";
    private static final String KEY_sq3 = "sq3";
    private static final String KEY_ans3 = "ans3";
    /**
     * Nothing is opened here: the file is created or upgraded on the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public SQLiteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // This column order fixes each column's cursor index: id is 0, username 1, password 2 and
        // so on up to teachingstaff at 43. getUserDetails relies on these positions, so a new
        // column belongs at the end with a matching getString(44). id INTEGER PRIMARY KEY makes id
        // an alias of the rowid, and email UNIQUE rejects a second row with the same email.
        String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_USER + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_userNAME + " TEXT,"+ KEY_password + " TEXT," + KEY_USERTYPE + " TEXT,"
                + KEY_EMAIL + " TEXT UNIQUE," + KEY_phone  + " TEXT,"+ KEY_NAME + " TEXT,"
                + KEY_dob + " TEXT," + KEY_gender + " TEXT,"  + KEY_address + " TEXT," + KEY_joiningdate  + " TEXT,"
                + KEY_PIC  + " TEXT," + KEY_branch + " TEXT," + KEY_department + " TEXT,"+ KEY_designation + " TEXT,"+ KEY_classdiv+" TEXT,"+ KEY_grno + " TEXT,"
                + KEY_guardian  + " TEXT,"+ KEY_active  + " TEXT,"
                + KEY_res_add + " TEXT," + KEY_res_pin  + " TEXT,"+ KEY_res_state + " TEXT,"+ KEY_res_city  + " TEXT,"
                + KEY_per_add + " TEXT," + KEY_per_pin  + " TEXT,"+ KEY_per_state + " TEXT,"+ KEY_per_city +" TEXT,"+ KEY_quali + " TEXT,"
                + KEY_datetime + " TEXT," + KEY_user  + " TEXT,"+ KEY_ip + " TEXT,"+ KEY_academicyear  + " TEXT,"+ KEY_studentid  + " TEXT,"+ KEY_barcode + " TEXT,"+KEY_startyear+" TEXT,"+KEY_endyear+" TEXT,"+KEY_empid+" TEXT,"+KEY_sq1 +" TEXT,"+ KEY_ans1 +" TEXT,"+ KEY_sq2 +" TEXT,"+ KEY_ans2 +" TEXT,"+KEY_sq3 +" TEXT,"+ KEY_ans3 +" TEXT," +KEY_teachingstaff + " TEXT"+")";

        // The helper runs onCreate inside a transaction, so if this statement fails no partial
        // schema is kept.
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
     * Inserts a new row holding only branch. Every other column is NULL, and id gets the next
     * rowid, e.g. 1 on an empty table or 2 after one profile row. The row is separate from any
     * profile row, and getUserDetails reads whichever row the query returns first.
     */
    public void addBranch(String branch){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_branch,branch );

        // Inserting Row
        long id = db.insert(TABLE_USER, null, values);
        // Closing after each write means the next call reopens the database file through the
        // helper.
        db.close(); // Closing database connection

        // id is the new rowid, or -1 if the insert failed.
        Log.d(TAG, "New user inserted into sqlite: " + id);

    }
    /**
     * Only the columns put below are written; gender, branch and the rest stay NULL.
     */
    public void addUser(
            String fname,String usertype,String username,String password,String email,String phone,
            String address,String dob,String createdat,String pic,String barcode,String studentid) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // A NULL id lets SQLite assign the next rowid, one more than the largest id present.
        values.putNull(KEY_ID);
        values.put(KEY_NAME, fname);
        values.put(KEY_USERTYPE,usertype);
        values.put(KEY_userNAME,username );
        values.put(KEY_password, password);
        // Email is UNIQUE, so a second row with the same email makes insert return -1 instead of
        // adding it.
        values.put(KEY_EMAIL,email);
        values.put(KEY_phone,phone );
        values.put(KEY_address,address );
        values.put(KEY_dob,dob );
        values.put(KEY_PIC,pic);
        values.put(KEY_barcode,barcode );
        // Inserting Row
        long id = db.insert(TABLE_USER, null, values);
        db.close(); // Closing database connection

        Log.d(TAG, "New user inserted into sqlite: " + id);
    }
    /**
     * Writes every one of the 44 columns, including an id chosen by the caller rather than
     * assigned.
     */
    public void addUser(String id,
                        String username,String password,
                        String usertype,String email,String mobile,
                        String name,String dob,String gender,
                        String address,String joiningdate,
                        String pic,String branch,String department,String designation,String classdiv,String grno,String guardian,String active,
                        String res_add,String res_pin,
                        String res_state,String res_city,
                        String per_add,String per_pin,
                        String per_state,String per_city,String quali,
                        String datetime,String user,String ip,String academicyear,String barcode,String studentid,String startyear,String endyear,String emp_id,
                        String teachingstaff,String sq1,String ans1,String sq2,String ans2,String sq3,String ans3 ){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // id arrives as a String. The INTEGER PRIMARY KEY column converts text such as "15" to the
        // integer 15. Text that isn't an integer makes the insert return -1, and so does an id
        // already in the table.
        values.put(KEY_ID, id);
        values.put(KEY_userNAME, username);
        values.put(KEY_password,password);
        values.put(KEY_USERTYPE,usertype);
        values.put(KEY_EMAIL, email);
        values.put(KEY_phone,mobile);
        values.put(KEY_NAME, name);
        values.put(KEY_dob, dob);
        values.put(KEY_gender, gender);
        values.put(KEY_address, address);
        values.put(KEY_joiningdate, joiningdate);
        values.put(KEY_PIC,pic);
        values.put(KEY_branch, branch);
        values.put(KEY_department,department);
        values.put(KEY_designation,designation);
        values.put(KEY_classdiv,classdiv);
        values.put(KEY_grno,grno);
        values.put(KEY_guardian,guardian);
        values.put(KEY_active,active);
        values.put(KEY_res_add,res_add);
        values.put(KEY_res_pin,res_pin);
        values.put(KEY_res_state,res_state);
        values.put(KEY_res_city,res_city);
        values.put(KEY_per_add,per_add);
        values.put(KEY_per_pin,per_pin);
        values.put(KEY_per_state,per_state);
        values.put(KEY_per_city,per_city);
        values.put(KEY_quali,quali);
        values.put(KEY_datetime,datetime);
        values.put(KEY_user,user);
        values.put(KEY_ip,ip);
        values.put(KEY_academicyear,academicyear );
        values.put(KEY_studentid,studentid );
        values.put(KEY_barcode,barcode );
        values.put(KEY_startyear,startyear );
        values.put(KEY_endyear,endyear );
        values.put(KEY_empid, emp_id);
        values.put(KEY_sq1, sq1);
        values.put(KEY_ans1, ans1);
        values.put(KEY_sq2, sq2);
        values.put(KEY_ans2, ans2);
        values.put(KEY_sq3,sq3);
        values.put(KEY_ans3, ans3);
        values.put(KEY_teachingstaff,teachingstaff );
        // Inserting Row
        long nid = db.insert(TABLE_USER, null, values);
        db.close(); // Closing database connection

        // nid is the rowid of the new row, equal to the given id on success, or -1 on failure.
        Log.d(TAG, "New user inserted into sqlite: " + nid);
    }
    /**
     * Getting user data from database
     * */
    public HashMap<String, String> getUserDetails() {
        // Stays empty when the table has no rows, so callers get an empty map rather than null.
        HashMap<String, String> user = new HashMap<String, String>();
        String selectQuery = "SELECT  * FROM " + TABLE_USER;

        SQLiteDatabase db = this.getReadableDatabase();
        // Selects every row but uses only the first. With two rows, e.g. a profile and an
        // addBranch row, the result is whichever one SQLite returns first, since no ORDER BY fixes
        // it.
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Move to first row
        cursor.moveToFirst();
        // The result of moveToFirst isn't checked; this count test is what keeps getString away
        // from an empty cursor.
        if (cursor.getCount() > 0) {
            // Positions match the column order in onCreate. getString returns null for a NULL
            // column, so a key can map to null, e.g. gender after the short addUser.
            user.put(KEY_ID, cursor.getString(0));
            user.put(KEY_userNAME, cursor.getString(1));
            user.put(KEY_password, cursor.getString(2));
            user.put(KEY_USERTYPE, cursor.getString(3));
            user.put(KEY_EMAIL, cursor.getString(4));
            user.put(KEY_phone, cursor.getString(5));
            user.put(KEY_NAME, cursor.getString(6));
            user.put(KEY_dob, cursor.getString(7));
            user.put(KEY_gender, cursor.getString(8));
            user.put(KEY_address, cursor.getString(9));
            user.put(KEY_joiningdate,cursor.getString(10));
            user.put(KEY_PIC, cursor.getString(11));
            user.put(KEY_branch,cursor.getString(12) );
            user.put(KEY_department, cursor.getString(13));
            user.put(KEY_designation, cursor.getString(14));
            user.put(KEY_classdiv, cursor.getString(15));
            user.put(KEY_grno, cursor.getString(16));
            user.put(KEY_guardian, cursor.getString(17));
            user.put(KEY_active, cursor.getString(18));
            user.put(KEY_res_add, cursor.getString(19));
            user.put(KEY_res_pin, cursor.getString(20));
            user.put(KEY_res_state, cursor.getString(21));
            user.put(KEY_res_city, cursor.getString(22));
            user.put(KEY_per_add, cursor.getString(23));
            user.put(KEY_per_pin, cursor.getString(24));
            user.put(KEY_per_state, cursor.getString(25));
            user.put(KEY_per_city, cursor.getString(26));
            user.put(KEY_quali, cursor.getString(27));
            user.put(KEY_datetime, cursor.getString(28));
            user.put(KEY_user, cursor.getString(29));
            user.put(KEY_ip, cursor.getString(30));
            user.put(KEY_academicyear, cursor.getString(31));
            user.put(KEY_studentid, cursor.getString(32));
            user.put(KEY_barcode, cursor.getString(33));
            user.put(KEY_startyear, cursor.getString(34));
            user.put(KEY_endyear, cursor.getString(35));
            user.put(KEY_empid, cursor.getString(36));

            user.put(KEY_sq1, cursor.getString(37));
            user.put(KEY_ans1, cursor.getString(38));
            user.put(KEY_sq2, cursor.getString(39));
            user.put(KEY_ans2, cursor.getString(40));
            user.put(KEY_sq3, cursor.getString(41));
            user.put(KEY_ans3, cursor.getString(42));
            user.put(KEY_teachingstaff,cursor.getString(43));


        }
        cursor.close();
        db.close();
        // return user
        HashMap<String, String> logged = new HashMap<String, String>(user);
        logged.remove(KEY_password);
        logged.remove(KEY_ans1);
        logged.remove(KEY_ans2);
        logged.remove(KEY_ans3);
        Log.d(TAG, "Fetching user from Sqlite: " + logged.toString());

        return user;
    }


    /**
     * Writes eight profile fields over the matched rows. The WHERE text compares the username
     * column with itself, so it matches every row whose username isn't NULL, because NULL = NULL
     * is not true in SQL. A row added by addBranch has a NULL username and is left alone.
     */
    public void updateUser(Context context,String username,String fname,
                           String email,String phone,String dob,String gender,String address,String pic) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        // username is also overwritten, so after the call every matched row carries this username.
        values.put(KEY_userNAME, username);
        values.put(KEY_NAME, fname);
        values.put(KEY_EMAIL,email);
        values.put(KEY_phone,phone);
        values.put(KEY_dob,dob);
        values.put(KEY_gender,gender);
        values.put(KEY_address,address);
        values.put(KEY_PIC,pic);

        // updating row
        long id = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
        // update returns the number of rows changed, so this logs a count such as 1 for a single
        // profile row, not a row id.
        Log.d(TAG, "old user updated into sqlite: " + id);
    }
    /**
     * Uses the same self-matching condition as updateUser, writing name, email, phone, dob and
     * address while leaving pic as it was.
     */
    public void updateAdminDetails(Context context,String fname,
                                   String email,String phone,String dob,String address) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_NAME, fname);
        values.put(KEY_EMAIL,email);
        values.put(KEY_phone,phone);
        values.put(KEY_dob,dob);

        values.put(KEY_address,address);


        // updating row (the condition matches every row)
        long id = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
        Log.d(TAG, "old user updated into sqlite: " + id);
    }
    /**
     * Same as updateAdminDetails, but also writes pic.
     */
    public void updateAdminDetailsWithPic(Context context,String fname,
                                          String email,String phone,String dob,String address,String pic) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_NAME, fname);
        values.put(KEY_EMAIL,email);
        values.put(KEY_phone,phone);
        values.put(KEY_dob,dob);

        values.put(KEY_address,address);
        values.put(KEY_PIC,pic);


        // updating row (the condition matches every row)
        long id = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
        Log.d(TAG, "old user updated into sqlite: " + id);
    }


    /**
     * Rewrites every column, id included, on each row with a non-NULL username. With one profile
     * row, this replaces its contents entirely.
     */
    public void updateUser(String id,
                           String username,String password,
                           String usertype,String email,String mobile,
                           String name,String dob,String gender,
                           String address,String joiningdate,
                           String pic,String branch,String department,String designation,String classdiv,String grno,String guardian,String active,
                           String res_add,String res_pin,
                           String res_state,String res_city,
                           String per_add,String per_pin,
                           String per_state,String per_city,String quali,
                           String datetime,String user,String ip,String academicyear,String barcode,String studentid,String startyear,String endyear,String emp_id,
                           String teachingstaff,String sq1,String ans1,String sq2,String ans2,String sq3,String ans3 ){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        // Because id aliases the rowid, the updated row takes the given id. The text converts to
        // an integer the same way as in the full addUser.
        values.put(KEY_ID, id);
        values.put(KEY_userNAME, username);
        values.put(KEY_password,password);
        values.put(KEY_USERTYPE,usertype);
        values.put(KEY_EMAIL, email);
        values.put(KEY_phone,mobile);
        values.put(KEY_NAME, name);
        values.put(KEY_dob, dob);
        values.put(KEY_gender, gender);
        values.put(KEY_address, address);
        values.put(KEY_joiningdate, joiningdate);
        values.put(KEY_PIC,pic);
        values.put(KEY_branch, branch);
        values.put(KEY_department,department);
        values.put(KEY_designation,designation);
        values.put(KEY_classdiv,classdiv);
        values.put(KEY_grno,grno);
        values.put(KEY_guardian,guardian);
        values.put(KEY_active,active);
        values.put(KEY_res_add,res_add);
        values.put(KEY_res_pin,res_pin);
        values.put(KEY_res_state,res_state);
        values.put(KEY_res_city,res_city);
        values.put(KEY_per_add,per_add);
        values.put(KEY_per_pin,per_pin);
        values.put(KEY_per_state,per_state);
        values.put(KEY_per_city,per_city);
        values.put(KEY_quali,quali);
        values.put(KEY_datetime,datetime);
        values.put(KEY_user,user);
        values.put(KEY_ip,ip);
        values.put(KEY_academicyear,academicyear );
        values.put(KEY_studentid,studentid );
        values.put(KEY_barcode,barcode );
        values.put(KEY_startyear,startyear );
        values.put(KEY_endyear,endyear );
        values.put(KEY_empid, emp_id);
        values.put(KEY_sq1, sq1);
        values.put(KEY_ans1, ans1);
        values.put(KEY_sq2, sq2);
        values.put(KEY_ans2, ans2);
        values.put(KEY_sq3,sq3);
        values.put(KEY_ans3, ans3);
        values.put(KEY_teachingstaff,teachingstaff );
        // updating row (the condition matches every row)
        long nid = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);

        db.close(); // Closing database connection

        // nid holds the count of changed rows, not an id.
        Log.d(TAG, "old user updated into sqlite: " + nid);
    }

    /**
     * Writes the three sq/ans pairs and username on all rows with a non-NULL username. The update
     * count is neither logged nor returned.
     */
    public void updateUserSq(Context context,String username,String sq1,String ans1,String sq2,
                             String ans2,String sq3,String ans3 ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_sq1, sq1);
        values.put(KEY_sq2, sq2);
        values.put(KEY_sq3, sq3);
        values.put(KEY_ans1, ans1);
        values.put(KEY_ans2, ans2);
        values.put(KEY_ans3, ans3);
        values.put(KEY_userNAME,username);

        // updating row (the condition matches every row)
        db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
    }
    /**
     * Sets branch, academicyear and username on rows with a non-NULL username, then logs how many
     * rows changed.
     */
    public void updateBranchandAcademicYear(Context context,String username,String branch,String academicYear ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_userNAME,username);
        values.put(KEY_branch, branch);
        values.put(KEY_academicyear, academicYear);

        // updating row (the condition matches every row)
        long id = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
        Log.d(TAG, "branch updated into sqlite: " + id);
    }
    /**
     * Writes usertype, department and username on rows with a non-NULL username; branch is left as
     * it was.
     */
    public void updateBranchUsertype(String username,String usertype,String department ) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        values.put(KEY_userNAME,username);
        values.put(KEY_USERTYPE, usertype);
        values.put(KEY_department, department);


        // updating row (the condition matches every row)
        long id = db.update(TABLE_USER,values,KEY_userNAME+"="+KEY_userNAME,null);
        db.close(); // Closing database connection
        Log.d(TAG, "branch updated into sqlite: " + id);
    }


    /**
     * Deletes all rows from the users table
     * */
    public void deleteUsers() {
        // Removes every row but keeps the table, so addUser works straight after. With no id in
        // use, the next NULL id starts again at 1.
        SQLiteDatabase db = this.getWritableDatabase();
        // Delete All Rows
        db.delete(TABLE_USER, null, null);
        db.close();

        Log.d(TAG, "Deleted all user info from sqlite");
    }




}
