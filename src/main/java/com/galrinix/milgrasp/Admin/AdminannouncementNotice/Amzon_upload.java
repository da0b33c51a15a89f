/*
 * Reads the access key, secret and bucket name from a local SQLite helper and the lowercased
 * subdomain, then builds one path-style S3 client aimed at the app's file store. Single uploads go
 * through uploadFileInS3 and report to OnStateChanged. Batches go through uploadNext and
 * uploadMultiFileInS3, which upload one file at a time: each transfer callback starts the next
 * file, using uploadIndex as the cursor, and reports to OnMultipleFileChanged. updateFile deletes
 * the old object on a background task and then uploads the new file. Every public entry point sets
 * the shared fileName field before the upload code reads it, and all transfers share one
 * ProgressDialog.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.sessionsqlite.AWS_SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Random;

/**
 * Uploads files to an S3 bucket of the file store under "<subdomain>/Upload/<folder>/", deletes objects and reports
 * progress through a shared ProgressDialog and callback interfaces.
 */
public class Amzon_upload {

    /**
     * KEY, SECRET and S3BUCKET are filled by the constructor. fileName is the base name for the
     * next upload: callers set it, and the upload methods read it back for both the object key and
     * the returned name.
     */
    private String KEY = "", SECRET = "", S3BUCKET = "", subdomain = "", fileName = "";
    private BasicAWSCredentials credentials;
    /**
     * One client serves the transfers, the delete task and the deleteFileS3 threads.
     */
    private AmazonS3Client s3Client;
    private Context context;
    private OnStateChanged onStateChanged;
    private OnDeleteStateChanged onDeleteStateChanged;
    private OnMultipleFileChanged onMultipleFileChanged;
    /**
     * Shared by every upload and by the delete task; DeleteFileAsyncTask replaces it with a fresh
     * dialog before it re-uploads.
     */
    private ProgressDialog progressBar;
    /**
     * Cursor into the current batch. Each uploadMultipleFile resets it to 0, and uploadNext
     * advances it right after starting a file.
     */
    private int uploadIndex = 0;

    public Amzon_upload(Context context) {
        this.context = context;
        AWS_SQLiteHandler amz = new AWS_SQLiteHandler(context);
        HashMap<String, String> aws_details = amz.getAwsDetails();
        KEY = aws_details.get("a_key");
        SECRET = aws_details.get("secret");
        S3BUCKET = aws_details.get("s3bucket");
        progressBar = new ProgressDialog(context);
        // 1 is ProgressDialog.STYLE_HORIZONTAL, the bar style that the percent updates in the
        // transfer listeners drive.
        progressBar.setProgressStyle(1);
        progressBar.setCancelable(false);
        credentials = new BasicAWSCredentials(KEY, SECRET);
        s3Client = new AmazonS3Client(credentials);
        // Objects go to the app's file store (the setting AppConfig.cloudfront_base_url), by path.
        s3Client.setEndpoint(AppConfig.cloudfront_base_url);
        // With path-style access, requests address "<endpoint>/<bucket>/<key>" rather than a
        // bucket host name under the endpoint.
        s3Client.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
        // Initialises the SDK's network-loss handler singleton before any TransferUtility is built
        // from this client.
        TransferNetworkLossHandler.getInstance(context);
        SubdomainURL subdomainURL = new SubdomainURL(context);
        subdomain = subdomainURL.getSubdomainURLForPush();
        // A null subdomain stays null, and both upload methods then start nothing.
        if (subdomain != null) {
            subdomain = subdomain.toLowerCase();
        }
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    public void setOnDeleteStateChanged(OnDeleteStateChanged onDeleteStateChanged) {
        this.onDeleteStateChanged = onDeleteStateChanged;
    }

    public void setOnMultipleFileChanged(OnMultipleFileChanged onMultipleFileChanged) {
        this.onMultipleFileChanged = onMultipleFileChanged;
    }

    /**
     * Builds a 15-character name from 36 letters and digits. nextFloat lies in [0,1), so the index
     * is always 0..35; for example, 0.5 * 36 = 18 picks 'S'.
     */
    private String getSaltString() {
        String SALTCHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder salt = new StringBuilder();
        Random rnd = new Random();
        while (salt.length() < 15) { // length of the random string.
            int index = (int) (rnd.nextFloat() * SALTCHARS.length());
            salt.append(SALTCHARS.charAt(index));
        }
        String saltStr = salt.toString();
        return saltStr;

    }

    /**
     * Returns 14 digits: day, month, four-digit year, 24-hour hour, minute and second. The
     * resolution is one second, so two calls within the same second return the same text.
     */
    public String getCurrentTime() {
        SimpleDateFormat s = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        String timeString = s.format(Calendar.getInstance().getTime());
        return timeString;
    }

    /**
     * The object is named with 15 random characters. For "pic.jpg" this returns "<15 chars>.jpg"
     * at once, before the transfer finishes.
     */
    public String uploadFile(File fileUri, String folder) {
        fileName = getSaltString();
        return uploadFileInS3(fileUri, folder);
    }

    /**
     * The given prefix comes first, followed by 15 random characters.
     */
    public String uploadFile(File fileUri, String folder, String file_name) {
        fileName = file_name + getSaltString();
        return uploadFileInS3(fileUri, folder);
    }
    /**
     * The name is used exactly as given, so an upload to the same folder with the same name and
     * extension replaces the existing object.
     */
    public String uploadFileCustomName(File fileUri, String folder, String fileName) {
        this.fileName = fileName;
        return uploadFileInS3(fileUri, folder);
    }

    /**
     * Deletes previousFile, then uploads fileUri under a name built from the current time; the new
     * name is returned before either step finishes.
     */
    public String updateFile(String previousFile, File fileUri, String folder) {
        fileName = getCurrentTime();
        return updateFileS3(previousFile, fileUri, folder);
    }

    /**
     * folder.get(i) supplies the folder for files.get(i), so folder needs at least as many entries
     * as fileUri.
     */
    public void uploadMultipleFile(ArrayList<File> fileUri, ArrayList<String> folder) {
        uploadIndex = 0;
        uploadNext(fileUri, folder);
    }

    /**
     * Every file goes to the same folder and is named "<fileName>_<position>_<time>".
     */
    public void uploadMultipleFile(ArrayList<File> fileUri, String folder, String fileName) {
        this.fileName = fileName;
        uploadIndex = 0;
        uploadNext(fileUri, getFolderList(fileUri, folder));
    }

    /**
     * This overload takes no name, so the objects reuse whatever fileName the last call set.
     */
    public void uploadMultipleFile(ArrayList<File> fileUri, String folder) {
        uploadIndex = 0;
        uploadNext(fileUri, getFolderList(fileUri, folder));
    }

    public void uploadMultipleFile(ArrayList<File> fileUri, ArrayList<String> folder, String fileName) {
        this.fileName = fileName;
        uploadIndex = 0;
        uploadNext(fileUri, folder);
    }

    /**
     * Precondition: the absolute path must contain a dot, because substring(lastIndexOf("."))
     * copies the extension and an index of -1 throws. The name is returned even when the file is
     * missing or the subdomain is empty, and in those cases nothing is uploaded.
     */
    private String uploadFileInS3(File fileUri, String folder) {
        if (fileUri.exists()) {
            // A null or empty subdomain skips the upload silently: no dialog appears and no
            // callback fires.
            if (subdomain != null && !subdomain.equals("") && subdomain.length() != 0){
                progressBar.setProgressStyle(1);
                progressBar.setIndeterminate(false);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.setTitle("File Upload");
                progressBar.setMessage("Uploading");
                progressBar.show();
                TransferUtility transferUtility = TransferUtility.builder().context(context).s3Client(s3Client).build();
                // Example: subdomain "abc", folder "notice" and "/x/pic.jpg" give the key
                // "abc/Upload/notice/<fileName>.jpg", stored with public-read access.
                TransferObserver uploadObserver = transferUtility.upload(S3BUCKET, subdomain + "/Upload/" + folder + "/" + this.fileName + fileUri.getAbsolutePath().substring(fileUri.getAbsolutePath().lastIndexOf(".")), fileUri, CannedAccessControlList.PublicRead);

                uploadObserver.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (TransferState.COMPLETED == state) {
                            progressBar.dismiss();
                            if (onStateChanged != null) {
                                onStateChanged.stateSuccess();
                            }
                            // The local file is deleted after both completion and failure, so
                            // callers must not reuse the File afterwards.
                            fileUri.delete();
                        } else if (TransferState.FAILED == state) {
                            progressBar.dismiss();
                            if (onStateChanged != null) {
                                onStateChanged.stateError();
                            }
                            fileUri.delete();
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        // Example: 512 of 2048 bytes gives 25. If both counts are 0 the division
                        // yields NaN, and casting NaN to int gives 0.
                        float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                        int percentDone = (int) percentDonef;
                        progressBar.setProgress(percentDone);
                    }

                    @Override
                    public void onError(int i, Exception e) {
                        // Unlike FAILED, this path leaves the local file in place.
                        if (onStateChanged != null) {
                            onStateChanged.stateError();
                        }
                        e.printStackTrace();
                        progressBar.dismiss();
                    }
                });
            }
        } else {
            Log.e("filenotfount", "uploadFileInS3: amzon upload ");
            CommonToast.showToast(context, "File not found\nPlease re-select");
        }
        // Only the object name and extension are returned; callers prepend subdomain, "/Upload/"
        // and the folder themselves if they need the full key.
        return fileName + fileUri.getAbsolutePath().substring(fileUri.getAbsolutePath().lastIndexOf("."));
    }

    private void uploadMultiFileInS3(final File fileUri, final ArrayList<String> folder, final ArrayList<File> files) {
        // Example: fileName "notice" at index 0 gives "notice_1_<14 digits>". The position keeps
        // names within one batch distinct even when they fall in the same second.
        String fname = fileName + "_" + (uploadIndex + 1) + "_" + getCurrentTime();
        // The key without the subdomain, led by "./". deleteFileS3 and DeleteFileAsyncTask drop
        // the first character and prepend the subdomain, so "./Upload/a/b.jpg" maps back to
        // "abc/Upload/a/b.jpg".
        String filePath = "./Upload/" + folder.get(uploadIndex) + "/" + fname + fileUri.getAbsolutePath().substring(fileUri.getAbsolutePath().lastIndexOf("."));
        // With no subdomain, nothing starts and no callback fires. The batch also stops here,
        // because only the transfer callbacks call uploadNext.
        if (subdomain != null && !subdomain.equals("") && subdomain.length() != 0){
            if (fileUri != null) {
                progressBar.setProgressStyle(1);
                progressBar.setIndeterminate(false);
                progressBar.setProgress(0);
                progressBar.setMax(100);
                progressBar.setTitle("File Upload " + (uploadIndex + 1));
                progressBar.setMessage("Uploading");
                progressBar.show();
                TransferUtility transferUtility = TransferUtility.builder().context(context).s3Client(s3Client).build();
                TransferObserver uploadObserver = transferUtility.upload(S3BUCKET, subdomain + "/Upload/" + folder.get(uploadIndex) + "/" + fname + fileUri.getAbsolutePath().substring(fileUri.getAbsolutePath().lastIndexOf(".")), fileUri, CannedAccessControlList.PublicRead);
                uploadObserver.setTransferListener(new TransferListener() {

                    @Override
                    public void onStateChanged(int id, TransferState state) {
                        if (TransferState.COMPLETED == state) {
                            progressBar.dismiss();
                            if (onMultipleFileChanged != null) {
                                // uploadIndex is read when this callback runs, not when the upload
                                // began. uploadNext increments it right after starting the
                                // transfer, so a later callback passes the file's 1-based
                                // position.
                                onMultipleFileChanged.stateSuccess(uploadIndex, filePath);
                                // The local file is deleted here only when a listener is set.
                                fileUri.delete();
                            }
                            // The next file starts only after this one ends, so a batch uploads
                            // strictly in list order, one file at a time.
                            uploadNext(files, folder);
                        } else if (TransferState.FAILED == state) {
                            progressBar.dismiss();
                            if (onMultipleFileChanged != null) {
                                onMultipleFileChanged.stateError();
                            }
                            fileUri.delete();
                            // A failed file still advances the batch.
                            uploadNext(files, folder);
                        }
                    }

                    @Override
                    public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                        float percentDonef = ((float) bytesCurrent / (float) bytesTotal) * 100;
                        int percentDone = (int) percentDonef;
                        progressBar.setProgress(percentDone);
                        if (onMultipleFileChanged != null) {
                            onMultipleFileChanged.stateProgress(percentDone);
                        }
                    }

                    @Override
                    public void onError(int i, Exception e) {
                        // This path does not call uploadNext, so the remaining files are not
                        // started.
                        progressBar.dismiss();
                        if (onMultipleFileChanged != null) {
                            onMultipleFileChanged.stateError();
                        }
                        e.printStackTrace();
                    }
                });
            }


        }

    }

    /**
     * stateFinish is called without a null check, so setOnMultipleFileChanged must run before any
     * uploadMultipleFile. An empty list finishes at once.
     */
    private void uploadNext(ArrayList<File> files, ArrayList<String> folder) {
        if (files.size() > 0) {
            if (uploadIndex < files.size()) {
                uploadMultiFileInS3(files.get(uploadIndex), folder, files);
                // The increment comes after the call, so uploadMultiFileInS3 sees the index of the
                // file it is starting.
                uploadIndex++;
            } else {
                onMultipleFileChanged.stateFinish();
            }
        } else {
            onMultipleFileChanged.stateFinish();
        }
    }

    /**
     * Returns as soon as the task is queued. The name comes from the fileName that updateFile just
     * set, and it matches the name the later upload uses.
     */
    private String updateFileS3(String filePath, File fileUri, String folder) {
        new DeleteFileAsyncTask(filePath, fileUri, folder).execute();
        return fileName + fileUri.getAbsolutePath().substring(fileUri.getAbsolutePath().lastIndexOf("."));
    }

    /**
     * One thread per path; deletions run in parallel, report nothing and only log exceptions.
     */
    public void deleteFileS3(final ArrayList<String> filePath) {
        for (int i = 0; i < filePath.size(); i++) {
            final int finalI = i;
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // replaceFirst takes a regex, and "." matches any character, so this drops
                        // the first character whatever it is; "./Upload/x.jpg" becomes
                        // "/Upload/x.jpg".
                        String filePath1 = filePath.get(finalI).replaceFirst(".", "");
                        String key = subdomain + filePath1; // give specifi key name
                        s3Client.deleteObject(S3BUCKET, key);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    /**
     * Repeats the single folder once per file, so uploadNext can index folders and files in step.
     */
    private ArrayList<String> getFolderList(ArrayList<File> fileUri, String folder) {
        ArrayList<String> folders = new ArrayList<>();
        for (int i = 0; i < fileUri.size(); i++) {
            folders.add(folder);
        }
        return folders;
    }

    /**
     * Runs the update sequence: it shows a spinner, deletes the old object off the UI thread, then
     * starts the upload from onPostExecute on the UI thread.
     */
    class DeleteFileAsyncTask extends AsyncTask<String, String, String> {
        String filePath;
        File fileUri;
        String folder;

        public DeleteFileAsyncTask(String filePath, File fileUri, String folder) {
            this.filePath = filePath;
            this.fileUri = fileUri;
            this.folder = folder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A spinner is used because the delete reports no byte progress.
            progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressBar.setIndeterminate(true);
            progressBar.setTitle("Updating");
            progressBar.setMessage("Please..Wait..");
            progressBar.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            String result = "";
            try {
                // As in deleteFileS3, the first character is dropped and the subdomain is
                // prepended to rebuild the key.
                filePath = filePath.replaceFirst(".", "");
                String key = subdomain + filePath; // give specifi key name
                s3Client.deleteObject(S3BUCKET, key);
                // "1" is set only when deleteObject returns without throwing.
                result = "1";
            } catch (AmazonServiceException ase) {
                // An AmazonServiceException leaves result as "", while any other exception gives
                // "0"; both reach the error branch of onPostExecute.
                ase.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
                result = "0";
            }
            return result;

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressBar.dismiss();
            if (result.equalsIgnoreCase("1")) {
                // The old dialog was shown in spinner style. A new instance lets uploadFileInS3
                // set the horizontal style before its first show.
                progressBar = new ProgressDialog(context);
                // The returned name is dropped because updateFileS3 already gave it to the caller;
                // success or failure then arrives through onStateChanged.
                uploadFileInS3(fileUri, folder);
            } else {
                // onStateChanged is called without a null check, so it must be set before
                // updateFile.
                onStateChanged.stateError();
            }
        }
    }

    /**
     * Receives the outcome of uploadFile, uploadFileCustomName and updateFile.
     */
    public interface OnStateChanged {
        void stateSuccess();

        void stateError();
    }

    /**
     * For batches: stateProgress reports 0 to 100 per file, stateSuccess receives the position and
     * the "./Upload/..." path, and stateFinish fires once the cursor passes the last file.
     */
    public interface OnMultipleFileChanged {
        void stateFinish();

        void stateSuccess(int uploadIndex, String file);

        void stateProgress(int progressBar);

        void stateError();
    }

    public interface OnDeleteStateChanged {
        void stateSuccess();

        void stateError();

    }

}
