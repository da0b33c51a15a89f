package com.galrinix.milgrasp.appscopedstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

/**
 * Helpers for finding media rows and for keeping one uri string in the ScopedStorage preferences.
 */
public class ScopedFileStorage {
    private SharedPreferences sharedPreferences;

    //get the file path stored in the _data column for the given uri
    public static String getImageFilePath(Context context, Uri fileUri){
        // Reads the first row only; it fails if the uri has no data column or no rows.
        Cursor cursor=context.getContentResolver().query(fileUri, null,null,null,null);
        int columnIndex=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String filePath=cursor.getString(columnIndex);
        cursor.close();
        return filePath;
    }

    //get content uri of an audio file found by name
    public static Uri geAudioUri(Context context, String fileAudioName){
        Log.d("fileName",""+fileAudioName);
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        //projection contains the audio columns to read
        String[] projection=new String[]{
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media._ID };

        //selection condition get audio data form column
        String where = MediaStore.Audio.Media.DATA + " LIKE ? ";

        //selection args to find out audio from audio name
        String[] selectionArgs = { "%"+fileAudioName+"%" };

        Cursor cursor=context.getContentResolver().query(uri,projection,where, selectionArgs,null);

        //move to the first matching row, or return null when none matches
        if(!cursor.moveToFirst()){
            cursor.close();
            return null;
        }
        String filePath=cursor.getString(0);
        String name=cursor.getString(1);
        String album=cursor.getString(2);
        String artist=cursor.getString(3);
        long id=cursor.getLong(cursor.getColumnIndex(projection[4]));
        Log.e("Name :" +name," Album :"+album);
        Log.e("Path :"+filePath," Artist :"+artist);
        cursor.close();
        // The content uri is the audio collection uri plus the row id.
        return  Uri.parse(uri.toString()+"/"+id);
    }

    /**
     * Reloaded on every call, so each public method works from the context it is given.
     */
    private void getSharedPreferences(Context context){
        sharedPreferences=context.getSharedPreferences("ScopedStorage", Context.MODE_PRIVATE);
    }
    public void saveUri(Context context, String uri){
        getSharedPreferences(context);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // Only one uri is kept; each save replaces the previous one.
        editor.putString("Uri",uri);
        editor.apply();
    }
    public String getUri(Context context){
        getSharedPreferences(context);
        return sharedPreferences.getString("Uri","");
    }
    public void clearSharedPreferences(Context context){
        getSharedPreferences(context);
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
