/*
 * Each call starts one background thread that sends the files in array order and waits for each
 * reply before sending the next. Every callback is posted through one main-looper Handler, so
 * updates arrive in the order they were posted. A failed or refused upload stops the loop and
 * reports onError, and the replies already collected are dropped.
 */
package com.galrinix.milgrasp.Student.StudentAssignmentAttachment;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * Uploads files one after another, each as a multipart POST with the given fields, off the main
 * thread; the callback gets the progress and, at the end, every reply body (or onError), on the
 * main thread.
 */
public class FileUploader {

    /**
     * All three methods are invoked on the main thread, through posts to the Handler.
     */
    public interface FileUploaderCallback {
        void onError();

        void onFinish(String[] responses);

        /**
         * currentpercent of the file being sent, totalpercent of all files, the file's number
         * (from 1) and a step index that is odd while a file is prepared and even while it is sent.
         */
        void onProgressUpdate(int currentpercent, int totalpercent, int msgNumber, int indexNumber);
    }

    private interface UploadInterface {
        @Multipart
        @POST
        Call<ResponseBody> upload(@Url String url, @Part MultipartBody.Part file, @PartMap Map<String, RequestBody> parts);
    }

    private final UploadInterface uploadInterface;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FileUploader(Retrofit retrofit) {
        uploadInterface = retrofit.create(UploadInterface.class);
    }

    /** Sends to the client's own base URL. */
    public void uploadFiles(String fieldName, File[] files, Map<String, RequestBody> parts, FileUploaderCallback callback) {
        uploadFiles("./", fieldName, files, parts, callback);
    }

    public void uploadFiles(final String url, final String fieldName, final File[] files,
                            final Map<String, RequestBody> parts, final FileUploaderCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // One slot per file, filled in array order; onFinish gets the array only after
                // every file has succeeded.
                final String[] responses = new String[files.length];
                try {
                    for (int i = 0; i < files.length; i++) {
                        // Before each file the step index is odd. For 3 files and i = 1 this
                        // reports 0%, a total of 100*1/3 = 33%, file number 2 and index 3.
                        progress(callback, 0, 100 * i / files.length, i + 1, 2 * i + 1);
                        RequestBody body = new ProgressBody(files[i], callback, i, files.length);
                        // Each file becomes one multipart part under fieldName, named after the
                        // file, and the same extra parts are sent with every file.
                        MultipartBody.Part part = MultipartBody.Part.createFormData(fieldName, files[i].getName(), body);
                        // execute blocks this background thread until the reply arrives, which
                        // keeps the files strictly one after another.
                        Response<ResponseBody> response = uploadInterface.upload(url, part, parts).execute();
                        // A non-2xx code or an empty body becomes an IOException, so it leaves the
                        // loop through the same onError path as a network failure.
                        if (!response.isSuccessful() || response.body() == null) {
                            throw new IOException("upload refused: " + response.code());
                        }
                        responses[i] = response.body().string();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFinish(responses);
                        }
                    });
                } catch (IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The four values are copied into the posted Runnable, so each update keeps the numbers it had
     * when it was posted.
     */
    private void progress(final FileUploaderCallback callback, final int current, final int total, final int number, final int index) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgressUpdate(current, total, number, index);
            }
        });
    }

    /** A file's body that reports how much of it has been written. */
    private class ProgressBody extends RequestBody {
        private final File file;
        private final FileUploaderCallback callback;
        private final int index, count;

        ProgressBody(File file, FileUploaderCallback callback, int index, int count) {
            this.file = file;
            this.callback = callback;
            this.index = index;
            this.count = count;
        }

        @Override
        public MediaType contentType() {
            return MediaType.parse("multipart/form-data");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Clamping the length to at least 1 keeps the percentage from dividing by zero. An
            // empty file sends nothing and posts no progress.
            long length = Math.max(1, file.length()), sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    sent += read;
                    // For the second of 3 files (index 1) at half sent, current is 50 and the
                    // total is (100*1 + 50)/3 = 50, with step index 4.
                    int current = (int) (100 * sent / length);
                    // A progress post follows every chunk of up to 8 KB, so a large file queues
                    // many main-thread updates.
                    progress(callback, current, (100 * index + current) / count, index + 1, 2 * (index + 1));
                }
            }
        }
    }
}
