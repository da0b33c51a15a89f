/*
 * Drives one file's download button. The caller sets the path, link list, callbacks and button
 * through chained setters, then create() reports a starting status without starting any download
 * or view. A button click routes the path to one of five actions: report progress, open a local
 * copy, open the link externally, open it in a browser, or enqueue it with DownloadManager. The
 * button's tag string and the enqueue id are the state shared by the click handler, create(), the
 * completion receiver and the progress thread. On Android Q and later a file only counts as
 * viewable once its content Uri is stored in DownloadFileUri under the computed file name.
 */
package com.galrinix.milgrasp.appscopedstorage;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonWebview.Webview;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class CommonDownload {

    /**
     * Status codes passed to DownloadResponse.status. create() picks one from the path and the
     * button tag, while isValid and the click handler send statusInvalidUrl and statusProgress
     * directly.
     */
    public static final int statusDownload=1;
    public static final int statusView=2;
    public static final int statusInvalidUrl=3;
    public static final int statusUrlLink=4;
    public static final int statusNotMatchExt=5;
    public static final int statusProgress=6;
    public static final int statusFileNotFound=7;


    /**
     * The public Downloads directory serves both as the DownloadManager destination and as the
     * place getFile looks, so both uses must name the same directory.
     */
    private final String DOWNLOAD_DIR = Environment.DIRECTORY_DOWNLOADS;

    /**
     * Id returned by enqueue. The receiver and the progress thread both filter on this field, so
     * each new download call moves them to the newest id.
     */
    private long downloadEnqueue;
    private DownloadManager downloadManager;
    /**
     * setDownloadUrl turns null into an empty string, so later contains calls on filePath need no
     * null check.
     */
    private String filePath = "",customFileName="";
    /**
     * Its tag holds the state string "download", "downloading", "view" or "not found", which the
     * click handler and create() read.
     */
    private View btnDownload;
    /**
     * A path counts as a link when it contains any entry of listUrlLink as a substring.
     */
    private List<String> listUrlLink,listExtension;
    private final Context context;
    /**
     * Called without null checks from create(), isValid, download and the receiver, so it must be
     * set before any of them run.
     */
    public DownloadResponse downloadResponse;
    /**
     * Optional listener; progress polling starts only when it is non-null at the time download
     * runs.
     */
    public OnProgressListener onProgressListener;

    public interface OnProgressListener{
        void onProgress(int progress);
    }

    public CommonDownload setDownloadResponse(DownloadResponse downloadResponse){
        this.downloadResponse=downloadResponse;
        return this;
    }

    public CommonDownload setOnProgressListener(OnProgressListener onProgressListener){
        this.onProgressListener=onProgressListener;
        return this;
    }

    /**
     * status receives one of the constants above. startDownload fires just before the enqueue, and
     * success or failure fires from the completion receiver.
     */
    public interface DownloadResponse {
        void status(int downloadStatus);
        void success();
        void failure();
        void startDownload();
    }

    /**
     * Fires once per enqueue: it ignores broadcasts for other ids and unregisters itself after the
     * one for downloadEnqueue, so download must register it again each time.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        public void onReceive(Context ctx, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadEnqueue) {
                return;
            }
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadEnqueue);
                // If the query returns no row, no callback fires and the tag stays "downloading".
                Cursor c = downloadManager.query(query);
                if (c.moveToFirst()) {
                    int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                    // Any final status other than successful counts as a failure here.
                    if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                        showMessage("Download Successfully !");
                        downloadResponse.success();
                        // Must run while downloadManager and downloadEnqueue still refer to this
                        // download, because it reads the Uri by that id.
                        saveUriInSharedPref();
                        // After this tag, a click no longer reports progress; the handler instead
                        // checks the stored Uri and the file on disk.
                        btnDownload.setTag("view");
                    }else{
                        showMessage("Unsuccessfully");
                        downloadResponse.failure();
                        // create() maps this tag to statusFileNotFound on its next call.
                        btnDownload.setTag("not found");
                    }
                }
            }
            // Runs even for a non-matching action, so the receiver is removed after the broadcast
            // for its download.
            ctx.unregisterReceiver(this);
        }
    };

    public CommonDownload(final Context context) {
        this.context = context;
    }

    private void showMessage(String message){
        Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the remote URL as the configured base URL, then the first part of the subdomain, a
     * slash and filePath, so filePath here is a path relative to that base.
     */
    private String getFileDownloadUri(){
        return AppConfig.cloudfront_base_url+CommonSubdomain.getOnlyFirstNameOfSubdomain(context)+"/"+filePath;
    }

    /**
     * Builds the local name as customFileName, then "2" for Student or Parent users (matched
     * case-insensitively) or "1" for anyone else, then the name and extension as Filename splits
     * them. The same name serves as the download destination, the DownloadFileUri key and the
     * getFile lookup, so changing the scheme stops earlier downloads from being found.
     */
    private String getFileName(){
        Filename file = new Filename(filePath, '/', '.');
        String fileName=file.filename()+"."+file.extension();
        String usertype= new UserDataSQLite(context).getUsertype();
        if (usertype.equalsIgnoreCase("Student") || usertype.equalsIgnoreCase("Parent")){
            return customFileName+"2"+fileName;
        }
        return customFileName+"1"+fileName;
    }

    /**
     * Only on Q and later, where the click handler and create() also require this stored Uri
     * before treating the file as viewable; below Q the file's existence alone decides.
     */
    private void saveUriInSharedPref(){
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            Uri uri = downloadManager.getUriForDownloadedFile(downloadEnqueue);
            DownloadFileUri downloadFileUri=new DownloadFileUri(context);
            downloadFileUri.saveUri(getFileName(),uri);
        }
    }

    //open the file link in an external app
    private void downloadDrive(){
        // Opens filePath as given, with no validity or network check.
        Uri webpage = Uri.parse(filePath);
        Intent myIntent = new Intent(Intent.ACTION_VIEW, webpage);
        context.startActivity(myIntent);
    }

    private void download() {
        // Passes true, so a download requires network.
        if(!isValid(true))return;

        showMessage("Look at the notification!");
        downloadResponse.startDownload();
        // The tag is set before the enqueue, so a click while queued reports statusProgress
        // instead of enqueueing again.
        btnDownload.setTag("downloading");

        Uri Download_Uri = Uri.parse(getFileDownloadUri());
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
        // The Referer header is the subdomain followed by "Web/".
        request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context)+"Web/");

        request.setDestinationInExternalPublicDir(DOWNLOAD_DIR, getFileName());

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();

        // downloadManager is first assigned here, so the receiver, saveUriInSharedPref and the
        // progress thread depend on download having run.
        downloadManager =(DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadEnqueue = downloadManager.enqueue(request);
        // Registered anew on each download, because the receiver unregisters itself after its
        // broadcast.
        context.registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        if (onProgressListener!=null)
            getDownloadProgress();
    }

    /**
     * True only when the external storage state is exactly MEDIA_MOUNTED.
     */
    private boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    private void requestPermission(Context context){
            // The cast requires the context to be an Activity; any other context throws
            // ClassCastException. The request code is 1002.
            ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);
    }

    private boolean checkPermission(Context context){
        int result= ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result== PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Checks run in order and stop at the first failure: empty path, storage state, write
     * permission, network (only when needsNetwork), then path form.
     */
    private boolean isValid(boolean needsNetwork){
        if (filePath == null || filePath.equalsIgnoreCase("")) {
            downloadResponse.status(statusInvalidUrl);
            return false;
        }

        if (!isSDCardPresent()) {
            showMessage("SDCard Not Present");
            requestPermission(context);
            return false;

        }else if (!checkPermission(context)){
            showMessage("Please accept permission to download file.");
            requestPermission(context);
            return false;
        }

        else if (needsNetwork && !CommonInternetChecker.isOnline(context)) {
            // Shows the connection dialog with an empty feature message.
            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"");
            return false;
        }

        else if (!filePath.contains("./Upload") && !filePath.contains("https://") && !filePath.contains("http://")) {
            // The path contains neither "./Upload" nor an http or https scheme. The click handler
            // sends http(s) paths elsewhere, so download passes this check only for "./Upload"
            // paths.
            showMessage("Invalid Url");
            return false;
        }

        return true;
    }

    private String getFileExt(){
        // A null path gives an empty extension; otherwise the value is whatever Filename reports.
        if (filePath==null)
            return "";
        Filename file = new Filename(filePath, '/', '.');
        return file.extension();
    }

    /**
     * Link paths open in an external app, zip goes to the system downloads list, images open in
     * the in-app Webview, other files open in a chooser. Only links need the network.
     */
    private void viewFile() {
        // Network is required only when the path matches the link list.
        if(!isValid(stringContains(listUrlLink,filePath)))return;

        String ext=getFileExt();
        if (stringContains(listUrlLink,filePath)){
            Uri Download_Uri = Uri.parse(filePath);
            Intent intent=new Intent(Intent.ACTION_VIEW,Download_Uri);
            context.startActivity(intent);

        } else if (ext.equals(".zip")){
            context.startActivity(new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS));

        } else {
            // Existence is checked at the getFile path only; the stored Uri is not consulted here.
            if (isFileDownloadExist()) {
                // These image extensions open in the in-app Webview with the Uri string and the
                // "loadOffline" source marker, and return before the chooser.
                List<String> types = Arrays.asList("png", "gif","jpg","jpeg","bmp");
                if (types.contains(ext)){
                    Intent intent=new Intent(context, Webview.class);
                    intent.putExtra("ext",ext);
                    intent.putExtra("url",getViewUriInString());
                    intent.putExtra("from","loadOffline");
                    context.startActivity(intent);
                    return;
                }

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
                // The read grant lets the chosen app open the FileProvider or MediaStore Uri it
                // receives.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setData(getViewUri());
                Intent chooser = Intent.createChooser(intent, "Choose an application to open with");
                context.startActivity(chooser);

            }else {
                CommonToast.showToast(context,"File Not Found");
            }
        }
    }

    private String getViewUriInString(){
        // On Q and later this returns the stored Uri string, which is empty if none was saved;
        // below Q it returns a file Uri built from getFile.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return new DownloadFileUri(context).getStringUri(getFileName());
        else
            return Uri.fromFile(getFile()).toString();
    }

    private Uri getViewUri(){
        // Below Q the content Uri comes from FileProvider, whose authority string must match a
        // provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            return new DownloadFileUri(context).getUri(getFileName());
        else
            return FileProvider.getUriForFile(context, "com.galrinix.milgrasp.student.fileprovider", getFile());
    }

    private File getFile(){
        // Same directory and name that download used as its destination.
        return  new File(Environment.getExternalStoragePublicDirectory(DOWNLOAD_DIR) ,getFileName());
    }

    private boolean isFileDownloadExist(){
        return getFile().exists();
    }

    /**
     * Checks whether word contains any list entry as a substring; a null list or word gives false.
     * For example, the entry "share" matches "files/share/x". An empty entry matches every word.
     */
    private boolean stringContains(List<String> list, String word) {
        if (list==null || word==null){
            return false;
        }

        for (String arrItem : list) {
            if (word.contains(arrItem)) {
                return true;
            }
        }
        return false;
    }

    private void browserRedirect(){
        // A path rejected by URLUtil.isValidUrl only shows a message, and nothing is opened.
        boolean isValidWeb= URLUtil.isValidUrl(filePath);
        if (!isValidWeb){
            showMessage(" This is not a valid link");
            return;
        }
        Uri Download_Uri = Uri.parse(filePath);
        Intent intent=new Intent(Intent.ACTION_VIEW,Download_Uri);
        context.startActivity(intent);
    }

    private void getDownloadProgress(){
        // Polls the row for downloadEnqueue on a background thread and posts each percent to the
        // main thread. It stops when the row disappears or the status becomes successful or
        // failed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The Handler is bound to the main looper, so onProgress runs on the UI thread.
                final Handler handler=new Handler(Looper.getMainLooper());
                boolean keepLook=true;

                while (keepLook){
                    final DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(downloadEnqueue);
                    Cursor cursor = downloadManager.query(query);
                    // A missing row, such as a removed download, ends the polling.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        break;
                    }
                    long bytesDownloaded = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    // A total of zero is skipped so the division below cannot divide by zero.
                    if (bytesTotal!=0){
                        // Percent as an int; e.g. 512 of 2048 bytes gives 25. Byte counts read as
                        // long, so the product does not overflow for large files.
                        final int dl_progress = (int) ((bytesDownloaded * 100) / bytesTotal);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                onProgressListener.onProgress(dl_progress);
                            }
                        });
                        Log.e("progress","progress "+dl_progress);
                    }
                    // Pending, running and paused states keep the loop going; only success or
                    // failure ends it.
                    if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL ||
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))==DownloadManager.STATUS_FAILED) {
                        keepLook=false;
                    }
                    cursor.close();
                }
            }
        }).start();
    }

    //prefix added to the stored file name
    public CommonDownload customFileName(String customFileName){
        // Read lazily by getFileName, so it must be set before create() or any click.
        this.customFileName=customFileName;
        return this;
    }

    public CommonDownload setDownloadUrl(String downloadUrl){
        this.filePath=downloadUrl;
        // Null and empty are both stored as an empty string, which create() reports as
        // statusInvalidUrl.
        if (downloadUrl==null || downloadUrl.isEmpty()){
            this.filePath="";
        }
        return this;
    }

    public CommonDownload setContainsLink(List<String> listUrl){
        this.listUrlLink=listUrl;
        return this;
    }

    public CommonDownload setExtension(List<String> listExtension){
        this.listExtension=listExtension;
        return this;
    }

    public CommonDownload setDownloadButton(View buttonDownload){
        this.btnDownload=buttonDownload;
        // Calling this again resets the tag to "download", discarding any "downloading" or "not
        // found" state.
        btnDownload.setTag("download");
        buttonDownload.setOnClickListener(view -> {

            // Checked first, so a click during a download never enqueues it a second time.
            if (btnDownload.getTag().toString().equals("downloading")){
                downloadResponse.status(statusProgress);
            }
            else if (!new DownloadFileUri(context).getStringUri(getFileName()).isEmpty() && isFileDownloadExist() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // On Q and later, both the stored Uri and the file on disk are required before
                // viewing.
                viewFile();
            }
            else if (isFileDownloadExist() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                // Below Q, the file on disk alone is enough to view.
                viewFile();
            }
            else if (stringContains(listUrlLink,filePath) || (filePath.contains(".zip") && (filePath.contains("https://") || filePath.contains("http://")))){
                // A link-list match, or an http(s) path containing ".zip", opens externally
                // without a validity check.
                downloadDrive();
            }
            else if (filePath.contains("https://") || filePath.contains("http://")){
                // Any other http(s) path goes to the browser after a URL validity check.
                browserRedirect();
            }
            else {
                // Only paths without http or https reach download.
                download();
            }
        });
        return this;
    }

    public CommonDownload setViewButton(View buttonView){
        // Always views, with none of the click handler's download-state checks.
        buttonView.setOnClickListener(view -> viewFile());
        return this;
    }

    public CommonDownload create(){

        // For a non-empty path that is not a link, the tag is read, so setDownloadButton must come
        // first. Unlike the click handler, the link list is checked before the tag, and "not
        // found" has its own status.
        if (filePath != null && !filePath.isEmpty()){
            if (stringContains(listUrlLink,filePath)){
                downloadResponse.status(statusUrlLink);
            }
            else if(btnDownload.getTag().toString().equals("not found")){
                downloadResponse.status(statusFileNotFound);
            }
            else if(btnDownload.getTag().toString().equals("downloading")){
                downloadResponse.status(statusProgress);
            }
            else if (!new DownloadFileUri(context).getStringUri(getFileName()).isEmpty() && isFileDownloadExist() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                // Uses the same Q-and-later condition as the click handler, so the reported status
                // matches what a click would do.
                downloadResponse.status(statusView);
            }
            else if (isFileDownloadExist() && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                downloadResponse.status(statusView);
            }
            else {
                // This covers http(s) paths as well, even though a click sends those to the
                // browser or an external app.
                downloadResponse.status(statusDownload);
            }
        }else {
            downloadResponse.status(statusInvalidUrl);
        }
        return this;
    }

}
