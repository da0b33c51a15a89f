/*
 * Keeps two local SQLite tables in the "aws_db" database: an AWS table holding a single row of id,
 * a_key, secret and s3bucket, and a Wallet table with one row per academic-year entry. Each public
 * method opens its own database handle, and most close it before returning. The readers return a
 * HashMap that is empty when no row matches, so callers must check for missing keys. Columns are
 * read by position, so those positions must follow the column order in onCreate.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.HashMap;

public class AWS_SQLiteHandler extends SQLiteOpenHelper {

	private static final String TAG = AWS_SQLiteHandler.class.getSimpleName();


	/**
	 * Raising this runs onUpgrade, which drops and recreates both tables and loses all stored
	 * rows.
	 */
	private static final int DATABASE_VERSION = 2;

	private static final String DATABASE_NAME = "aws_db";


	private static final String TABLE_AWS = "AWS";
	/**
	 * Wallet column names are public because they are also the keys of the map returned by
	 * getWalletDetails.
	 */
	public static final String KEY_delete="W_delete";
	public static final String KEY_end="W_end";
	public static final String  KEY_start="W_start";
	public static final String KEY_approvalstatus="W_approvalstatus";
	public static final String KEY_showto="W_showto";
	public static final String KEY_pastandpresent="W_pastandpresent";
	public static final String KEY_active="W_active";
	public static final String KEY_academicyear="W_academicyear";
	private static final String TABLE_Wallet = "Wallet";
	private static final String KEY_ID = "id";
	private static final String KEY_key = "a_key";
	private static final String KEY_secret = "secret";
	private static final String KEY_s3bucket = "s3bucket";




	public AWS_SQLiteHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// This column order fixes the indexes read in getAwsDetails: 0 id, 1 a_key, 2 secret, 3
		// s3bucket.
		String CREATE_LOGIN_TABLE = "CREATE TABLE " + TABLE_AWS + "("
				+ KEY_ID + " INTEGER," + KEY_key + " TEXT,"
				+ KEY_secret + " TEXT," + KEY_s3bucket + " TEXT"+

				")";
		db.execSQL(CREATE_LOGIN_TABLE);
		// Index 0 is id, then 1 academic year through 8 delete, matching the reads in
		// getWalletDetails.
		String CREATE_wallet_TABLE = "CREATE TABLE " + TABLE_Wallet + "("
				+ KEY_ID + " INTEGER," +KEY_academicyear + " TEXT,"
				+KEY_active+ " TEXT,"+KEY_start+" TEXT,"+KEY_end+" TEXT,"+KEY_pastandpresent+" TEXT,"+KEY_showto+
				" TEXT,"+KEY_approvalstatus+" TEXT,"+KEY_delete+" TEXT"+

				")";



		db.execSQL(CREATE_wallet_TABLE);
		Log.d(TAG, "Database tables created");
	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Drop older table if existed
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_AWS);
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_Wallet);

		// Create tables again
		onCreate(db);
	}



	/**
	 * Deletes all rows from both tables
	 */
	public void deleteUsers() {
		SQLiteDatabase db = this.getWritableDatabase();
		// Delete All Rows
		db.delete(TABLE_AWS, null, null);
		db.delete(TABLE_Wallet, null, null);
		db.close();

		Log.d(TAG, "Deleted all user info from sqlite");
	}




	public void addAws(String id,String a_key,String secret,String s3bucket) {
		SQLiteDatabase db = this.getWritableDatabase();
		// Clearing first keeps the table at one row, so getAwsDetails reads the values from the
		// latest call.
		db.execSQL("delete from " + TABLE_AWS);
		ContentValues values = new ContentValues();
		values.put(KEY_ID, id);
		values.put(KEY_key, a_key);
		values.put(KEY_secret, secret);


		values.put(KEY_s3bucket, s3bucket);


		// Inserting Row
		db.insert(TABLE_AWS, null, values);
		db.close(); // Closing database connection
	}


		public HashMap<String, String> getAwsDetails() {
		HashMap<String, String> ud = new HashMap<String, String>();

		String selectedQuery = "SELECT  * FROM " + TABLE_AWS;

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectedQuery,null);
		// getString is only reached when a row exists, because reading from an empty cursor
		// throws.
		cursor.moveToFirst();

		if(cursor.getCount()>0) {

			// These map keys are literal strings equal to the column names.
			ud.put("a_key", cursor.getString(1));
			ud.put("secret", cursor.getString(2));
			ud.put("s3bucket", cursor.getString(3));


		}

		cursor.close();
		db.close();
		return ud;
	}


	/**
	 * Only Wallet is cleared, and only when the probe query succeeds.
	 */
	public void delete_all_rows() {
		SQLiteDatabase tem = this.getWritableDatabase();

		if(existsTable(tem, "Wallet")) {
			tem.execSQL("delete from Wallet");
		}

	}
	/**
	 * Probes by running a SELECT; a missing table makes rawQuery throw SQLiteException, a subclass
	 * of android's SQLException, which gives false.
	 */
	public  boolean existsTable( SQLiteDatabase database, String table){
  
        try {
            database.rawQuery("SELECT * FROM " + table, null);
            return true;
        } catch(SQLException e){
            return false;
        }
 
    }

	/**
	 * Appends without clearing, so two calls for the same year leave two rows, and
	 * getWalletDetails returns only the first row the query yields.
	 */
	public void addWallet(String id,String academicyear,String active,String start,
									String end,String pastandpresent,String showto,String approvalstatus,String delete) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_ID, id);
		values.put(KEY_academicyear,academicyear);
		values.put(KEY_active, active);
		values.put(KEY_start,start);
		values.put(KEY_end,end);
		values.put(KEY_pastandpresent,pastandpresent);
		values.put(KEY_showto, showto);
		values.put(KEY_approvalstatus,approvalstatus);
		values.put(KEY_delete,delete);



		// Inserting Row
		db.insert(TABLE_Wallet, null, values);


		db.close(); // Closing database connection

	}
	public boolean count(){
		boolean hasRows = false;
		// count(*) always yields one row, so the result depends on its value: 0 gives false, any
		// other value gives true.
		String countQuery = "SELECT count(*) FROM " + TABLE_Wallet;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		cursor.moveToFirst();
		if(cursor.getCount()>0) {
			if(cursor.getInt(0) != 0) {
				hasRows = true;
			}
		}
		cursor.close();
		db.close();
		return  hasRows;
	}

			public HashMap<String, String> getWalletDetails(String acade) {
		HashMap<String, String> ud = new HashMap<String, String>();
		// The academic year is bound as a ? argument instead of being concatenated into the SQL.
		String selectedQuery = "SELECT  * FROM " + TABLE_Wallet +" where "+KEY_academicyear+" = ?";

		SQLiteDatabase db = this.getReadableDatabase();

		Cursor cursor = db.rawQuery(selectedQuery,new String[]{String.valueOf(acade)});
		cursor.moveToFirst();

		if(cursor.getCount()>0) {

			ud.put(KEY_academicyear, cursor.getString(1));
			ud.put(KEY_active, cursor.getString(2));
			ud.put(KEY_start, cursor.getString(3));
			ud.put(KEY_end, cursor.getString(4));
			ud.put(KEY_pastandpresent, cursor.getString(5));
			ud.put(KEY_showto, cursor.getString(6));
			ud.put(KEY_approvalstatus, cursor.getString(7));
			ud.put(KEY_delete, cursor.getString(8));
		}
		cursor.close();
		db.close();
		return ud;
	}


}
