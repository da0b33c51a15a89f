/*
 * Binds announcement rows on the student dashboard. Each row shows a title, an optional
 * description dialog, an optional embedded video, poster details, a file attachment handled by
 * CommonDownload, and an optional audio clip that can be downloaded and then played in place.
 * Audio works in two stages: download_audio queues a DownloadManager request into public Downloads
 * under a "1" prefix, and once that file exists the play button is enabled. One MediaPlayer is
 * shared by the whole list; playingPosition, playingHolder and mediaPlayer together record which
 * row owns it, and uiUpdateHandler runs a 100 ms message loop that moves that row's seek bar. The
 * context is cast to Activity when permission is requested, so it has to be one.
 */
package com.galrinix.milgrasp.Student.StudentDashboard.adapters;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AdminAnnouncementNoticeEdit;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Music_ac;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.Student.StudentDashboard.DashCommon;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.appscopedstorage.ScopedFileStorage;

import java.io.File;
import java.util.List;

/**
 * Also serves as the Handler.Callback for its own refresh loop, so handleMessage below runs on the
 * Looper thread the adapter was built on.
 */
public class StudentDashAnnouncementAdapter extends RecyclerView.Adapter<StudentDashAnnouncementAdapter.AnnouncementHolder> implements Handler.Callback {

    /**
     * Used for toasts, resources, starting Music_ac, DownloadManager and receiver registration;
     * requestPermission needs it to be an Activity.
     */
    Context context;
    /**
     * Adapter index of the row that owns mediaPlayer, or -1 when none. Each bound row is compared
     * against it to choose the playing or idle view. It is reset to -1 when the player is released
     * or fails to start.
     */
    private int playingPosition;
    int pos = -1;
    /**
     * The one player shared by all rows. It is null until the first play and after
     * releaseMediaPlayer. On a track switch the old instance is released and then overwritten by
     * startMediaPlayer.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Holder currently showing the playing row. The refresh loop and updatePlayingView write to
     * its views, and it is cleared when that view is recycled.
     */
    private AnnouncementHolder playingHolder;
    /**
     * Delivers MSG_UPDATE_SEEK_BAR messages back to handleMessage, because it is built with this
     * adapter as its callback.
     */
    private final Handler uiUpdateHandler;
    /**
     * The what value that marks refresh-loop messages, so removeMessages cancels exactly those and
     * nothing else.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;
    List<AnnouncementModel> mData;
    /**
     * Icons swapped onto play_audio: the play icon while idle or paused, the pause icon while
     * playing.
     */
    int play = R.drawable.ic_baseline_play;
    int pause = R.drawable.ic_baseline_pause;

    /**
     * Passed with the storage permission request and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    View root;

    /**
     * Handler(Callback) binds to the Looper of the constructing thread. The adapter must therefore
     * be created on a thread that has one, normally the main thread, for the seek bar updates to
     * be allowed to touch views.
     */
    public StudentDashAnnouncementAdapter(Context c, List<AnnouncementModel> mDataprm) {
        this.context = c;
        mData = mDataprm;
        playingPosition = -1;
        uiUpdateHandler = new Handler(this);
    }

    @Override
    public AnnouncementHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new AnnouncementHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_dash_announcement_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final AnnouncementHolder myViewHolder, final int position) {

        // The position argument is not used; setHolder reads the holder's absolute adapter
        // position instead.
        setHolder(myViewHolder);
    }

    private void setHolder(AnnouncementHolder myViewHolder) {
        // The click listeners below capture this value, so a row keeps the position it had when it
        // was bound.
        int position = myViewHolder.getAbsoluteAdapterPosition();
        final AnnouncementModel model = mData.get(position);

        // Rebinding the row that owns the player reattaches playingHolder to the new view and
        // restores its seek bar, icon and refresh loop. Every other row is reset to the idle look,
        // so a reused view never shows stale progress.
        if (position == playingPosition) {
            playingHolder = myViewHolder;
            updatePlayingView();
        } else {
            updateNonPlayingView(myViewHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean t, String response) {

                }
            });
        }


        pos = position;

        myViewHolder.title.setText(CommonValidation.getNonNullStringCustom(model.getTitle(), "NA"));

        // The description is shown only when non-empty, and its content is handed to
        // CommonDialogs.showWebViewDialog on tap rather than drawn inside the row.
        if (model.getDescription() != null && model.getDescription().length() != 0) {

            myViewHolder.description.setVisibility(View.VISIBLE);
            myViewHolder.description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CommonDialogs.showWebViewDialog(context, model.getDescription());

                }
            });
        } else {
            myViewHolder.description.setVisibility(View.GONE);
        }

        // A video link is wrapped into HTML by AdminAnnouncementNoticeEdit.addNotice and loaded
        // with JavaScript enabled; without a link the WebView is hidden.
        if (model.getVideoLink() != null && model.getVideoLink().length() != 0) {
            myViewHolder.webView.setVisibility(View.VISIBLE);
            myViewHolder.webView.getSettings().setJavaScriptEnabled(true);
            myViewHolder.webView.setVisibility(View.VISIBLE);
            myViewHolder.webView.loadData(AdminAnnouncementNoticeEdit.addNotice(model.getVideoLink()), "text/html", "utf-8");

        } else {
            myViewHolder.webView.setVisibility(View.GONE);

        }

        // A missing timestamp or poster name is displayed as NA.
        myViewHolder.datetime.setText(CommonValidation.getNonNullStringCustom(model.getTimestamp(), "NA"));
        myViewHolder.added_by.setText(CommonValidation.getNonNullStringCustom(model.getUser(), "NA"));
        CommonPicasso.showImageWithPicasso(context, myViewHolder.profilePic, model.getPic(), 47, 50, CommonPicasso.user);

        // No audio attached: the audio block is hidden and play stays disabled and greyed.
        if (model.getAttachAudio() == null || model.getAttachAudio().isEmpty() || model.getAttachAudio().equals("")) {
            myViewHolder.audio_lay.setVisibility(View.GONE);
            myViewHolder.play_audio.setEnabled(false);
            myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
        } else {
            myViewHolder.audio_lay.setVisibility(View.VISIBLE);

            // The downloaded clip is looked for only while external storage is mounted. Otherwise
            // both download and play are turned off and fab_audio_nofile is shown instead.
            if (isSDCardPresent()) {
                myViewHolder.fab_audio_nofile.setVisibility(View.GONE);

                String audioUrl = model.getAttachAudio();

                // The local name is the filename and extension that Filename splits out of the URL
                // using '/' and '.', prefixed with "1" exactly as downloadAnnAudio saves it. For
                // example, if those parts are abc and mp3, the file looked for is
                // Downloads/1abc.mp3.
                Filename video = new Filename(audioUrl, '/', '.');
                String fileName = (video.filename() + "." + video.extension());


                File photoFile_add = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1" + fileName);

                // A file already there means an earlier download finished. Its path is stored on
                // the model so later taps can use it, play is enabled, and the download button is
                // hidden.
                if (photoFile_add.exists()) {
                    model.setDevicepath(photoFile_add);
                    myViewHolder.play_audio.setEnabled(true);
                    myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                    myViewHolder.download_audio.setVisibility(View.GONE);
                } else {
                    myViewHolder.play_audio.setEnabled(false);
                    myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                    myViewHolder.download_audio.setVisibility(View.VISIBLE);
                }


            } else {
                myViewHolder.download_audio.setVisibility(View.GONE);
                myViewHolder.play_audio.setEnabled(false);
                myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                myViewHolder.fab_audio_nofile.setVisibility(View.VISIBLE);
            }


        }


        // If the model already points to an existing regular file, the button opens Music_ac with
        // it. Otherwise it downloads when online, and if offline it shows the no-network toast.
        myViewHolder.download_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (model.getDevicepath() != null && model.getDevicepath().exists() && model.getDevicepath().isFile()) {


                    // Plays through the Music_ac screen with the file path passed as the path
                    // extra, not in the row's own player.
                    Toast.makeText(context, "Play Audio", Toast.LENGTH_SHORT).show();

                    Intent i = new Intent(context, Music_ac.class);
                    i.putExtra("path", model.getDevicepath().toString());

                    context.startActivity(i);

                } else if (CommonInternetChecker.isOnline(context)) {

                    String audioUrl = model.getAttachAudio();

                    Filename video = new Filename(audioUrl, '/', '.');
                    String fileName = (video.filename() + "." + video.extension());

                    CommonSubdomain.getSubdomain(context);
                    // The stored attachment is a relative path. The full URL joins the first name
                    // part of the subdomain with that path, and the file name is the same one the
                    // existence check above looks for.
                    audioUrl = "https://files.example/" + CommonSubdomain.getOnlyFirstNameOfSubdomain(context) + "/" + audioUrl;
                    downloadAnnAudio(audioUrl, fileName, myViewHolder, position, false);

                } else {
                    CommonToast.noNetworkFound(context);
                }


            }
        });

        // Tapping the row that already owns the player pauses or resumes it. Tapping another row
        // resets the old row's view, releases the old player and starts this row's file. Either
        // way, updatePlayingView then syncs the icon and the refresh loop to the new state.
        myViewHolder.play_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (position == playingPosition) {
                    if (mediaPlayer != null) {
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();

                        } else {
                            mediaPlayer.start();
                        }
                    }
                } else {

                    // Set before startMediaPlayer so that a failed start can put it back to -1.
                    playingPosition = position;

                    if (mediaPlayer != null) {
                        if (playingHolder != null) {
                            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                                @Override
                                public void onResponseRecieved(Boolean t, String response) {

                                }
                            });
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.release();

                        }
                    }

                    // Ownership is taken before starting, so updatePlayingView and the refresh
                    // loop write to this row.
                    playingHolder = myViewHolder;
                    myViewHolder.text_play_dur.setText("00:00");

                    // Play is enabled only after devicepath was set by the existence check or by a
                    // finished download, so this points at the downloaded clip.
                    File devicepath = model.getDevicepath();

                    startMediaPlayer(devicepath);
                }
                updatePlayingView();

            }
        });

        // A fresh CommonDownload is built on every bind for the file attachment. It wires
        // fabdownload and fab_view and reports through the callbacks below.
        CommonDownload commonDownload = new CommonDownload(context);

        commonDownload.setDownloadUrl(model.getFIleAttachment())
                .setDownloadButton(myViewHolder.fabdownload)
                .setViewButton(myViewHolder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void startDownload() {

                        myViewHolder.fabdownload.setText("Downloading..");
                    }

                    @Override
                    public void success() {
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.VISIBLE);
                        myViewHolder.fabdownload.setText("View");


                    }

                    @Override
                    public void failure() {
                        myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                        myViewHolder.fab_view.setVisibility(View.GONE);
                        myViewHolder.fabdownload.setText("Download");

                    }

                    @Override
                    public void status(int status) {
                        // Status 1 shows Download, status 2 shows View, and status 3 hides both
                        // buttons.
                        if (1 == status) {
                            //not downloaded
                            myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                            myViewHolder.fabdownload.setText("Download");

                        } else if (2 == status) {
                            //already downloaded
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.VISIBLE);
                            myViewHolder.fabdownload.setText("View");

                        } else if (3 == status) {
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                        }
                    }
                }).create();

    }

    /**
     * True only for MEDIA_MOUNTED. A read-only mount or any other state returns false, which the
     * bind code treats as no storage for audio.
     */
    public boolean isSDCardPresent() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * Queues the audio file with DownloadManager into public Downloads under "1" + fileName. It needs
     * the storage permission. Without it, only the permission request is made and the user has to
     * tap again after granting.
     */
    public void downloadAnnAudio(String attachNotes, String fileName, final AnnouncementHolder myViewHolder, final int pos1, boolean show) {
        if (checkPermission()) {

            if (show) {
                Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            }
            Uri uri = Uri.parse(attachNotes);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            // The request carries the subdomain followed by Web/ as its Referer header.
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // Saved under the same "1" + fileName that setHolder checks for, so the next bind
            // finds the file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download. The receiver
            // therefore ignores ids other than its own and stays registered until its own arrives.
            BroadcastReceiver receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        // Looks up the final status of this download id in DownloadManager.
                        Cursor cursor = manager.query(query);
                        if (cursor.moveToFirst()) {
                            int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);


                            if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(statusIndex)) {

                                File photoFile_add = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment
                                        .DIRECTORY_DOWNLOADS, "1" + fileName);
                                // The model keeps the path even if the row has scrolled away, so a
                                // later bind or tap can use it.
                                mData.get(pos1).setDevicepath(photoFile_add);

                                // The holder may have been rebound to another row while the
                                // download ran, so its views are changed only if it still shows
                                // pos1.
                                if (myViewHolder.getAbsoluteAdapterPosition() == pos1) {
                                    myViewHolder.download_audio.setVisibility(View.GONE);
                                    myViewHolder.play_audio.setEnabled(true);
                                    myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.colorPrimary));
                                }

                            } else if (myViewHolder.getAbsoluteAdapterPosition() == pos1) {
                                myViewHolder.fab_audio_nofile.setVisibility(View.VISIBLE);
                                myViewHolder.download_audio.setVisibility(View.GONE);
                                myViewHolder.play_audio.setEnabled(false);
                                myViewHolder.play_audio.setBackgroundTintList(context.getResources().getColorStateList(R.color.gray_light));
                            }

                        }
                    }
                    // Unregisters after handling its own id, so each call leaves no receiver
                    // behind once its download finishes.
                    context.unregisterReceiver(this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            requestPermission();
        }
    }

    /**
     * Uses the same queueing and receiver pattern as downloadAnnAudio, but for the file
     * attachment. It reports the result with a toast and switches fab_nofile, fabdownload and
     * fab_view on the given holder.
     */
    public void downloadNotes(String attachNotes, String fileName, final AnnouncementHolder myViewHolder, final int pos1, boolean show) {
        if (checkPermission()) {

            if (show) {
                Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            }
            Uri uri = Uri.parse(attachNotes);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();
            final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);
            BroadcastReceiver receiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        Cursor cursor = manager.query(query);
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            // Logs progress as bytes downloaded over total size; total size is -1
                            // while unknown, which the check below skips. For example, 500 of 2000
                            // bytes logs 25.0.
                            int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
                            int columnLocalUri = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                            long status = cursor.getInt(columnReason);
                            long reason = cursor.getInt(columnLocalUri);
                            if (status != -1) {
                                double progress = (reason * 100.0 / status);
                                Log.d("studentannadapter", "onReceive: " + progress);
                            }
                            if (DownloadManager.STATUS_SUCCESSFUL == cursor.getInt(columnIndex)) {
                                Toast.makeText(context, "Announcement Downloaded Successfully !", Toast.LENGTH_SHORT).show();
                                myViewHolder.fab_nofile.setVisibility(View.GONE);
                                myViewHolder.fabdownload.setVisibility(View.GONE);
                                myViewHolder.fab_view.setVisibility(View.VISIBLE);
                            } else {
                                Toast.makeText(context, "Unsuccessfully !", Toast.LENGTH_SHORT).show();
                                myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                                myViewHolder.fabdownload.setVisibility(View.GONE);
                                myViewHolder.fab_view.setVisibility(View.GONE);
                            }


                        }
                    }
                    context.unregisterReceiver(this);
                }
            };
            context.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        } else {
            requestPermission();
        }
    }

    private boolean checkPermission() {
        // Only WRITE_EXTERNAL_STORAGE is checked; both download methods stop at this point without
        // it.
        int result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // The cast requires the adapter's context to be an Activity; any other Context throws
        // ClassCastException here.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }


    /**
     * The adapter is not an Activity, so this runs only if a caller forwards the result to it. It
     * only toasts the outcome and does not retry the download.
     */
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // An empty results array, which Android delivers when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(context, "Permission assigned", Toast.LENGTH_LONG).show();

                } else {

                    Toast.makeText(context, "Permission denied", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }


    @Override
    public int getItemCount() {
        // One row per announcement. The list is the same object handed to the constructor, so
        // changes to it show up here.
        return mData.size();
    }

    @Override
    public void onViewRecycled(final AnnouncementHolder holder) {
        super.onViewRecycled(holder);
        // When the playing row's view is recycled, that view is reset, the refresh loop stops, and
        // playingHolder is cleared so nothing writes into a view that may now show another row.
        // The player keeps running, and binding that position again reattaches it.
        if (playingPosition == holder.getAbsoluteAdapterPosition()) {
            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean t, String response) {
                    playingHolder = null;
                }
            });
        }
    }

    /**
     * Resets a row to idle: seek bar disabled and zeroed, time at 00:00, play icon. Refresh
     * messages are cancelled only when the row is the playing one, and the callback runs only for
     * a non-null holder.
     */
    private void updateNonPlayingView(AnnouncementHolder holder, CommonResponseStringListener commonResponseStringListener) {
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);

        }
        if (holder != null) {
            holder.sbProgress.setEnabled(false);
            holder.sbProgress.setProgress(0);
            holder.text_play_dur.setText("00:00");
            holder.play_audio.setImageResource(play);
            commonResponseStringListener.onResponseRecieved(true, "");
        }
    }

    /**
     * Requires playingHolder to be set, and does nothing without a player. It syncs the seek bar
     * range to the track length in milliseconds and starts or stops the refresh loop to match the
     * play state.
     */
    private void updatePlayingView() {
        if (mediaPlayer == null) {
            return;
        }
        // Seek bar max and progress are both in milliseconds; for example, a 90 s clip gives max
        // 90000.
        playingHolder.sbProgress.setMax(mediaPlayer.getDuration());
        playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.sbProgress.setEnabled(true);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                // Starts the refresh loop, which handleMessage keeps alive until removeMessages
                // cancels it.
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.play_audio.setImageResource(pause);
            } else {
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);

                playingHolder.play_audio.setImageResource(play);
            }
        }
    }

    void stopPlayer() {
        // Package-level way to drop the player; releaseMediaPlayer also resets the playing row.
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * Holds one row's views and listens to its own seek bar. The bar starts disabled, so user
     * drags reach the player only after updatePlayingView enables it.
     */
    class AnnouncementHolder extends RecyclerView.ViewHolder implements SeekBar.OnSeekBarChangeListener {


        LinearLayout grade_card;
        ImageView editicon;
        TextView title, description, datetime, added_by, fab_view, fabdownload;
        ImageView fab_nofile, download_audio, fab_audio_nofile, ic_showDesignation, play_audio, profilePic;
        WebView webView;
        ImageView viewClass;
        SeekBar seekbar, sbProgress;
        TextView text_play_dur;
        LinearLayout audio_lay;

        AnnouncementHolder(View itemView) {
            super(itemView);

            play_audio = itemView.findViewById(R.id.play_audio);
            // The seek bar field is sbProgress, read from R.id.seekbar.
            sbProgress = itemView.findViewById(R.id.seekbar);
            sbProgress.setEnabled(false);
            sbProgress.setOnSeekBarChangeListener(this);
            title = itemView.findViewById(R.id.title);
            description = itemView.findViewById(R.id.description);
            datetime = itemView.findViewById(R.id.datetime);
            added_by = itemView.findViewById(R.id.added_by);
            fab_nofile = itemView.findViewById(R.id.fab_nofile);
            fab_view = itemView.findViewById(R.id.fab_view);
            fabdownload = itemView.findViewById(R.id.fab_download);
            download_audio = itemView.findViewById(R.id.download_audio);
            fab_audio_nofile = itemView.findViewById(R.id.fab_audio_nofile);
            audio_lay = itemView.findViewById(R.id.audio_lay);
            viewClass = itemView.findViewById(R.id.viewClass);
            webView = itemView.findViewById(R.id.webView);
            ic_showDesignation = itemView.findViewById(R.id.ic_showDesignation);
            editicon = itemView.findViewById(R.id.three_dot_admin_notice);

            profilePic = itemView.findViewById(R.id.profilePic);
            text_play_dur = itemView.findViewById(R.id.text_play_dur);

        }


        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user drags seek. Updates from the refresh loop arrive with fromUser false and
            // just refresh the time text. The bar is enabled only by updatePlayingView, which
            // returns early without a player.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
            // Progress is in milliseconds, and dropping the last three digits gives whole seconds
            // for DashCommon.converttotime. For example, 5300 passes 5, 45300 passes 45 and 125300
            // passes 125. Below 1000 ms, or at 10,000,000 ms and above, the text is left
            // unchanged.
            String text = String.valueOf(seekBar.getProgress());
            if (text.length() == 4) {
                String textper = text.substring(0, 1);
                DashCommon.converttotime(textper, text_play_dur);

            } else if (text.length() == 5) {
                String textper = text.substring(0, 2);
                DashCommon.converttotime(textper, text_play_dur);


            } else if (text.length() == 6) {
                String textper = text.substring(0, 3);
                DashCommon.converttotime(textper, text_play_dur);


            } else if (text.length() == 7) {
                String textper = text.substring(0, 4);
                DashCommon.converttotime(textper, text_play_dur);

            }

            int max = seekBar.getMax();
            double scale = (double) progress / max;
            int thumb_x = (int) (scale * (double) (seekBar.getWidth() - 2 * seekBar.getThumbOffset()));

            int right = Math.round((float) thumb_x);
            int width = text_play_dur.getWidth();

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {


        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each refresh message copies the player's position to the playing row's seek bar and
        // schedules the next one 100 ms later. Any other what value is left unhandled by returning
        // false.
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR:
                playingHolder.sbProgress.setProgress(mediaPlayer.getCurrentPosition());
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                return true;
        }
        return false;
    }

    private void startMediaPlayer(final File audioFile) {

        // Below Android 10 the file is played through its file URI. From Q on, a URI is looked up
        // by file name through ScopedFileStorage instead, and that lookup may give null.
        Uri uri = Uri.fromFile(audioFile);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            uri = ScopedFileStorage.geAudioUri(context, audioFile.getName());
        }
        // MediaPlayer.create prepares synchronously and returns null on failure. A null URI or
        // player undoes the playingPosition claim, so the next tap is treated as a new track.
        mediaPlayer = uri == null ? null : MediaPlayer.create(context, uri);
        if (mediaPlayer == null) {
            playingPosition = -1;
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
            return;
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {

                // At the end of the clip the row returns to idle and the player is freed, so the
                // next play starts from the beginning.
                releaseMediaPlayer();
            }

        });
        mediaPlayer.start();
    }

    public void releaseMediaPlayer() {
        // Resets the playing row first, while playingHolder still names it, so its refresh
        // messages are cancelled. It then frees the player and clears playingPosition;
        // playingHolder itself keeps its value.
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean t, String response) {

                }
            });
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
            playingPosition = -1;
        }
    }

    public void pausePlayer() {
        // Only pauses; the icon and the refresh loop are not updated here.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }
}
