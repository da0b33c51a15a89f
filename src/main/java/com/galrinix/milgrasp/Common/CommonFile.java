/*
 * Turns a document URI from a picker into a path on disk that file-based code can open. A file:
 * URI passes straight through. Any other scheme is streamed into the app's cache directory, under
 * a name taken from the content resolver's display name. The name query and the copy use the same
 * resolver, and nothing is kept between calls.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonFile {

    /**
     * A file path for a picked document: the path of a file: URI, else a copy of the content in
     * the app's cache under the document's name; null when it cannot be read.
     */
    public static String getPath(Context context, Uri uri) {
        // A file: URI already names a real path, so no copy is made; content: and other schemes
        // fall through to the copy below.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // The fallback name, used when the provider gives no display name or one that would not
        // name a plain file.
        String name = "attachment";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    // new File(..).getName() keeps only the last path segment, so a display name
                    // such as "a/b.pdf" becomes "b.pdf" and the copy stays directly inside the
                    // cache directory.
                    String displayName = new File(cursor.getString(index)).getName();
                    // Empty, "." and ".." would name the cache directory or its parent rather than
                    // a file, so they keep the fallback.
                    if (!displayName.isEmpty() && !".".equals(displayName) && !"..".equals(displayName)) {
                        name = displayName;
                    }
                }
            }
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            // Copies in 8 KiB chunks until read returns -1 at end of stream, writing only the
            // bytes read each time.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A read or write failure gives null, just as a provider that returns no stream does.
            return null;
        }
        return copy.getAbsolutePath();
    }
}
