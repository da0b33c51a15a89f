/*
 * Opens the system content picker for one kind of file and turns the picked content URIs into file
 * paths for the screen's listeners. Each open method builds an ACTION_GET_CONTENT intent through
 * pick under one of two request codes. The screen must forward its onActivityResult here, where
 * URIs are resolved with CommonFile.getPath, unusable ones are dropped, and the result goes to the
 * multi-file, single-file or failure listener. Listeners must be set before the result arrives,
 * and the cap from openMultiImageIntent is held on the instance until then.
 */
package com.galrinix.milgrasp.Common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.galrinix.milgrasp.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picking attachments for the add/edit screens: opens the system picker for a file (any, pdf or
 * image, given extensions), audio, video or several images, and hands the picked files (copied
 * to a readable path) to the listener when the screen passes its onActivityResult on.
 * Files over 10 MB are refused before upload.
 */
public class CommonAttachment {

    /**
     * 10 × 1024 × 1024 = 10485760 bytes; alertFileLimit shows it as 10 by dividing back by 1024 ×
     * 1024.
     */
    public static final long FILE_LIMIT_BYTES = 10L * 1024 * 1024;

    /**
     * These codes mark this class's picks in onActivityResult, so a screen's own request codes
     * must differ from them or their results are taken here.
     */
    private static final int REQUEST_FILE = 7101;
    private static final int REQUEST_MULTI_IMAGE = 7102;

    /**
     * Called with the first usable file only, with its path and its name.
     */
    public interface OnFileSelectedListener {
        void onSelected(File file, String filePath, String fileName);
    }

    /**
     * newImageSelectedOrNot is always "yes" when called from this class.
     */
    public interface OnMultiFileSelectedListener {
        void onSelected(ArrayList<File> fileList, ArrayList<String> filePaths, String newImageSelectedOrNot);
    }

    /**
     * Called when a pick succeeded but no URI could be turned into a path.
     */
    public interface OnFailureListener {
        void onFailure();
    }

    private final Context context;
    private final Activity activity;
    private OnFileSelectedListener onFileSelectedListener;
    private OnMultiFileSelectedListener onMultiFileSelectedListener;
    private OnFailureListener onFailureListener;
    /**
     * Cap for the next multi-image result; 0 or less means no cap.
     */
    private int maxImages;

    public CommonAttachment(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setOnFileSelectedListener(OnFileSelectedListener listener) {
        this.onFileSelectedListener = listener;
    }

    public void setOnMultiFileSelectedListener(OnMultiFileSelectedListener listener) {
        this.onMultiFileSelectedListener = listener;
    }

    public void setOnFailureListener(OnFailureListener listener) {
        this.onFailureListener = listener;
    }

    private void pick(String type, String[] mimeTypes, boolean multiple, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(type);
        if (mimeTypes != null) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        }
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, context.getString(R.string.select_file)), requestCode);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.no_file_picker, Toast.LENGTH_SHORT).show();
        }
    }

    public void openFileIntent() {
        pick("*/*", null, false, REQUEST_FILE);
    }

    public void openFileIntentPdfImage() {
        pick("*/*", new String[]{"application/pdf", "image/*"}, false, REQUEST_FILE);
    }

    /**
     * A file of one of the extensions (e.g. "pdf", "jpg", "doc"); anyType lets the picker show
     * others too when a type is unknown to it.
     */
    public void openFileIntentWithExtension(boolean anyType, ArrayList<String> extensions) {
        List<String> mimeTypes = new ArrayList<>();
        for (String extension : extensions) {
            // Extensions are lowercased before lookup, unknown ones are dropped and a repeated
            // MIME type is kept once, so "jpg" and "jpeg" add image/jpeg once.
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            if (mime != null && !mimeTypes.contains(mime)) {
                mimeTypes.add(mime);
            }
        }
        pick(anyType || mimeTypes.isEmpty() ? "*/*" : mimeTypes.get(0), mimeTypes.toArray(new String[0]), false, REQUEST_FILE);
    }

    public void openAudioIntent() {
        pick("audio/*", null, false, REQUEST_FILE);
    }

    public void openVideoIntent() {
        pick("video/*", null, false, REQUEST_FILE);
    }

    /**
     * Up to max images at once.
     */
    public void openMultiImageIntent(int max) {
        this.maxImages = max;
        pick("image/*", null, true, REQUEST_MULTI_IMAGE);
    }

    /**
     * The screen's onActivityResult passes each result on; only the pickers' own results are
     * handled.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other codes return at once, so the screen can forward every result here.
        if (requestCode != REQUEST_FILE && requestCode != REQUEST_MULTI_IMAGE) {
            return;
        }
        // A cancelled pick returns without calling any listener, not even the failure listener.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        List<Uri> uris = new ArrayList<>();
        // Several picks arrive as ClipData and a single one usually only through getData, so
        // ClipData is checked first.
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<File> files = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // URIs without a readable path are skipped, keeping files and paths index-aligned.
            String path = CommonFile.getPath(context, uri);
            if (path != null) {
                files.add(new File(path));
                paths.add(path);
            }
        }
        // Failure is reported only when every URI was dropped or none came.
        if (files.isEmpty()) {
            if (onFailureListener != null) {
                onFailureListener.onFailure();
            }
            return;
        }
        // A multi-image result with no multi listener falls through to the single-file listener,
        // which gets only the first file.
        if (requestCode == REQUEST_MULTI_IMAGE && onMultiFileSelectedListener != null) {
            // Over the cap a toast names the cap and only the first maxImages are kept, e.g. seven
            // picked with a cap of five pass on five.
            if (maxImages > 0 && files.size() > maxImages) {
                Toast.makeText(context, context.getString(R.string.too_many_images, maxImages), Toast.LENGTH_SHORT).show();
                files = new ArrayList<>(files.subList(0, maxImages));
                paths = new ArrayList<>(paths.subList(0, maxImages));
            }
            onMultiFileSelectedListener.onSelected(files, paths, "yes");
        } else if (onFileSelectedListener != null) {
            onFileSelectedListener.onSelected(files.get(0), paths.get(0), files.get(0).getName());
        }
    }

    /**
     * Whether the file is over the upload limit.
     */
    public boolean checkFileLimit(File file) {
        // Strictly greater, so a file of exactly 10485760 bytes passes, and so do a null file and
        // a missing file, whose length is 0.
        return file != null && file.length() > FILE_LIMIT_BYTES;
    }

    public void alertFileLimit() {
        // The message receives the limit in megabytes, 10.
        new AlertDialog.Builder(context).setTitle(R.string.file_too_large_title)
                .setMessage(context.getString(R.string.file_too_large_message, FILE_LIMIT_BYTES / (1024 * 1024)))
                .setPositiveButton(R.string.ok, null).show();
    }
}
