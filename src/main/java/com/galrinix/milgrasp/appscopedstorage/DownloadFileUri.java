/*
 * Stores each downloaded file's content Uri as a string in the private "DownloadFileUri"
 * SharedPreferences file, keyed by file name. CommonDownload writes an entry after a successful
 * download on Q and later, and reads it to decide between viewing and downloading. A name with no
 * entry reads as an empty string.
 */
package com.galrinix.milgrasp.appscopedstorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

public class DownloadFileUri {
    private SharedPreferences sharedPreferences;

    public DownloadFileUri(Context context) {
        sharedPreferences=context.getSharedPreferences("DownloadFileUri",Context.MODE_PRIVATE);
    }

    public void saveUri(String fileName,Uri uri){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        // apply writes asynchronously; uri must be non-null because toString is called on it.
        editor.putString(fileName,uri.toString());
        editor.apply();
    }

    public String getStringUri(String fileName){
        return sharedPreferences.getString(fileName,"");
    }

    public Uri getUri(String fileName){
        // A missing name parses an empty string rather than returning null.
        return Uri.parse(sharedPreferences.getString(fileName,""));
    }

    public void clear(){
        SharedPreferences.Editor editor=sharedPreferences.edit();
        editor.clear();
        editor.apply();
    }
}
