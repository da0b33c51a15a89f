/*
 * Keeps help videos in a one-table SQLite database keyed by a text id: rows are added with addUser
 * and looked up by feature with getVideo. Each method opens the database itself and closes it
 * before returning, so calls never share an open connection. A change of DATABASE_VERSION drops
 * the table and rebuilds it empty.
 */
package com.galrinix.milgrasp.sessionsqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.galrinix.milgrasp.YoutubeModel;

/**
 * The help videos of the school ("youtube_db.Videos"): id, feature, link and video id.
 */
public class YoutubeSqliteHandler extends SQLiteOpenHelper {

    private static final String TAG = YoutubeSqliteHandler.class.getSimpleName();

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "youtube_db";
    private static final String TABLE_VIDEO = "Videos";

    private static final String KEY_ID = "id";
    private static final String KEY_FEATURE = "feature";
    private static final String KEY_VIDEOLINK = "videolink";
    private static final String KEY_VIDEOID = "videoid";

    public YoutubeSqliteHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, which lets CONFLICT_REPLACE in addUser replace a row instead of
        // adding a duplicate. feature has no unique constraint.
        db.execSQL("CREATE TABLE " + TABLE_VIDEO + "(" + KEY_ID + " TEXT PRIMARY KEY," + KEY_FEATURE + " TEXT,"
                + KEY_VIDEOLINK + " TEXT," + KEY_VIDEOID + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows are dropped, not migrated, so after any version change the table holds no videos.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEO);
        onCreate(db);
    }

    /**
     * A video already stored under the same id is replaced.
     */
    public void addUser(String id, String feature, String videolink, String videoid) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_ID, id);
        values.put(KEY_FEATURE, feature);
        values.put(KEY_VIDEOLINK, videolink);
        values.put(KEY_VIDEOID, videoid);
        // CONFLICT_REPLACE deletes any old row with the same id and then inserts the new one.
        // rowId is -1 if the insert fails.
        long rowId = db.insertWithOnConflict(TABLE_VIDEO, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        Log.d(TAG, "Video inserted into sqlite: " + rowId);
    }

    /**
     * The help video stored for a feature (e.g. "login", "sign_up"), or null.
     */
    public YoutubeModel getVideo(String feature) {
        SQLiteDatabase db = this.getReadableDatabase();
        // feature is not unique, so several rows may match. Only the first row the cursor returns
        // is used, and with no ORDER BY that order is whatever SQLite gives.
        Cursor cursor = db.query(TABLE_VIDEO, null, KEY_FEATURE + " = ?", new String[]{String.valueOf(feature)}, null, null, null);
        YoutubeModel video = null;
        if (cursor.moveToFirst()) {
            video = new YoutubeModel(cursor.getString(cursor.getColumnIndex(KEY_VIDEOLINK)),
                    cursor.getString(cursor.getColumnIndex(KEY_VIDEOID)));
        }
        cursor.close();
        db.close();
        return video;
    }

    public void deletedb() {
        SQLiteDatabase db = this.getWritableDatabase();
        // A null where clause deletes every row but keeps the table, so addUser works straight
        // after this call.
        db.delete(TABLE_VIDEO, null, null);
        db.close();
    }
}
