/*
 * Binds announcement rows (title, HTML description, embedded video, author, timestamp, file
 * attachment and optional audio clip) and runs one shared MediaPlayer for whichever row's audio is
 * playing. Audio files are fetched through DownloadManager into the public Downloads folder under
 * a "1"-prefixed name. On later binds, a file with that name marks the clip as playable. Playback
 * state lives in three fields: the position, the holder and the player. A row click changes them,
 * and a Handler loop that ticks every 100 ms moves the playing row's seek bar. Stopping playback,
 * recycling the view or reaching the end of the clip resets the row and ends that loop.
 */
package com.galrinix.milgrasp.Student.Student_Announcement;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AdminAnnouncementNoticeEdit;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.AnnouncementModel;
import com.galrinix.milgrasp.Admin.AdminannouncementNotice.Music_ac;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseStringListener;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.Student.StudentNotes.Filename;
import com.galrinix.milgrasp.appscopedstorage.CommonDownload;
import com.galrinix.milgrasp.appscopedstorage.ScopedFileStorage;

import java.io.File;
import java.util.List;

/**
 * Acts as its own Handler.Callback, so every seek-bar tick message posted by updatePlayingView
 * comes back to handleMessage here.
 */
public class AudioItemAdapter extends RecyclerView.Adapter<AudioItemAdapter.AudioItemsViewHolder> implements Handler.Callback {
    Context context;
    List<AnnouncementModel> mData;
    /**
     * Only one player exists for the whole list; starting another row releases it and creates a
     * new one.
     */
    private MediaPlayer mediaPlayer;
    private AudioItemsViewHolder playingHolder;
    /**
     * Adapter position of the row that owns the player, or -1 when nothing is playing;
     * onBindViewHolder compares positions against it to decide which row gets the live view.
     */
    private int playingPosition;
    private Handler uiUpdateHandler;
    int pos = -1;
    /**
     * Message id for the 100 ms seek-bar refresh loop; updateNonPlayingView removes every pending
     * message with this id to stop the loop.
     */
    private final static int MSG_UPDATE_SEEK_BAR = 1845;
    View root;
    int play = R.drawable.ic_baseline_play;
    int pause = R.drawable.ic_baseline_pause;


    private static final int PERMISSION_REQUEST_CODE = 1;


    public AudioItemAdapter(Context context, List<AnnouncementModel> mData, String burl) {
        this.context = context;
        this.mData = mData;
        this.playingPosition = -1;
        // Handler(Callback) binds to the Looper of the calling thread, so the adapter must be
        // constructed on the main thread for the seek-bar updates to touch views safely.
        this.uiUpdateHandler = new Handler(this);
    }

    @NonNull
    @Override
    public AudioItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layout;
        layout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.student_announcement_item, parent, false);
        return new AudioItemsViewHolder(layout);
    }


    @Override
    public void onBindViewHolder(@NonNull AudioItemsViewHolder myViewHolder, int position) {

        // A recycled holder may now show the playing row, so it is re-attached as playingHolder
        // and its seek bar resynced; every other row is reset to the idle look, which also stops
        // ticks if this holder used to be the playing one.
        if (position == this.playingPosition) {
            this.playingHolder = myViewHolder;
            updatePlayingView();
        } else {
            updateNonPlayingView(myViewHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {

                }
            });
        }

        pos = position;
        myViewHolder.title.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getTitle(), "NA"));

        if (mData.get(position).getDescription() != null && mData.get(position).getDescription().length() != 0) {
            myViewHolder.description.getSettings().setJavaScriptEnabled(true);
            myViewHolder.description.setVisibility(View.VISIBLE);
            // The HTML is base64-encoded because loadData with a plain string would treat
            // characters such as '#' and '%' as URL syntax and cut or garble the markup.
            String s = android.util.Base64.encodeToString(mData.get(position).getDescription().getBytes(), android.util.Base64.DEFAULT);
            myViewHolder.description.loadData(s, "text/html; charset=UTF-8", "base64");
        } else {
            myViewHolder.description.setVisibility(View.GONE);
        }

        if (mData.get(position).getVideoLink() != null && mData.get(position).getVideoLink().length() != 0) {
            myViewHolder.webView.setVisibility(View.VISIBLE);
            myViewHolder.webView.getSettings().setJavaScriptEnabled(true);
            myViewHolder.webView.setVisibility(View.VISIBLE);
            // addNotice turns the stored video link into an HTML page that this WebView renders.
            myViewHolder.webView.loadData(AdminAnnouncementNoticeEdit.addNotice(mData.get(position).getVideoLink()), "text/html", "utf-8");
        } else {
            myViewHolder.webView.setVisibility(View.GONE);
        }

        myViewHolder.datetime.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getTimestamp(), "NA"));
        myViewHolder.added_by.setText(CommonValidation.getNonNullStringCustom(mData.get(position).getUser(), "NA"));
        CommonPicasso.showImageWithPicasso(context, myViewHolder.profilePic, mData.get(position).getPic(), 47, 50, CommonPicasso.user);

        // A null or empty audio path hides the whole audio row; otherwise the buttons show play,
        // download, or the no-file icon.
        if (mData.get(position).getAttachAudio() != null && !mData.get(position).getAttachAudio().isEmpty() && !mData.get(position).getAttachAudio().equals("")) {
            myViewHolder.audio_lay.setVisibility(View.VISIBLE);
            myViewHolder.fab_audio_nofile.setVisibility(View.GONE);
            if (isSDCardPresent()) {
                String span = mData.get(position).getAttachAudio();
                Filename filename = new Filename(span, '/', '.');
                String filename1 = filename.filename() + "." + filename.extension();
                // The lookup name must match the one used by downloadAnnAudio: the "1" prefix plus
                // name and extension parsed from the server path, for example "x/clip.mp3" gives
                // "1clip.mp3".
                File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "1" + filename1);
                if (destFile.exists()) {
                    // Caching the found file on the model lets the download button and the play
                    // click use it without probing storage again.
                    mData.get(position).setDevicepath(destFile);

                    myViewHolder.play_audio.setVisibility(View.VISIBLE);
                    myViewHolder.download_audio.setVisibility(View.GONE);
                } else {
                    myViewHolder.play_audio.setVisibility(View.GONE);
                    myViewHolder.download_audio.setVisibility(View.VISIBLE);
                }
            } else {
                // With external storage not mounted there is nowhere to save or read the clip, so
                // only the no-file icon is shown.
                myViewHolder.download_audio.setVisibility(View.GONE);
                myViewHolder.play_audio.setVisibility(View.GONE);
                myViewHolder.fab_audio_nofile.setVisibility(View.VISIBLE);
            }
        } else {
            myViewHolder.audio_lay.setVisibility(View.GONE);
        }

        myViewHolder.download_audio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the file is already on the device, the tap opens Music_ac with the file path
                // instead of downloading again.
                if (mData.get(position).getDevicepath() != null &&
                        mData.get(position).getDevicepath().exists() && mData.get(position).getDevicepath().isFile()) {

                    Toast.makeText(context, "Play Audio", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, Music_ac.class);
                    intent.putExtra("path", mData.get(position).getDevicepath().toString());
                    context.startActivity(intent);

                } else {
                    if (CommonInternetChecker.isOnline(context)) {
                        String span = mData.get(position).getAttachAudio();
                        Filename fileName = new Filename(span, '/', '.');
                        String strName = fileName.filename();
                        String strExt = fileName.extension();
                        String filename = strName + "." + strExt;

                        String baseUrl = CommonSubdomain.getSubdomain(context);
                        String urls = AppConfig.cloudfront_base_url;
                        String org = CommonSubdomain.getOnlyFirstNameOfSubdomain(context);
                        // The download URL is the CDN base, then the first part of the subdomain,
                        // then the stored relative path, e.g. base + "org" + "/" + "audio/a.mp3".
                        String url = urls + org + "/" + span;
                        // animate is false here, so no toast is shown when the download is queued.
                        downloadAnnAudio(url, filename, myViewHolder, position, false);
                    } else {
                        CommonToast.noNetworkFound(context);
                    }
                }
            }
        });

        // CommonDownload handles the separate file attachment and reports back through these
        // callbacks, which switch among the download, view and no-file icons.
        CommonDownload cmn = new CommonDownload(context);
        cmn.setDownloadUrl(mData.get(position).getFIleAttachment())
                .setDownloadButton(myViewHolder.fabdownload)
                .setViewButton(myViewHolder.fab_view)
                .setDownloadResponse(new CommonDownload.DownloadResponse() {
                    @Override
                    public void success() {
                        myViewHolder.fab_nofile.setVisibility(View.GONE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void failure() {
                        myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                        myViewHolder.fabdownload.setVisibility(View.GONE);
                        myViewHolder.fab_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void startDownload() {
                    }

                    @Override
                    public void status(int status) {
                        // Status 1 shows the download button, 2 the view button and 3 the no-file
                        // icon; any other value leaves the icons as they are.
                        if (1 == status) {
                            myViewHolder.fab_nofile.setVisibility(View.GONE);
                            myViewHolder.fabdownload.setVisibility(View.VISIBLE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                        } else if (2 == status) {
                            myViewHolder.fab_nofile.setVisibility(View.GONE);
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.VISIBLE);
                        } else if (3 == status) {
                            myViewHolder.fab_nofile.setVisibility(View.VISIBLE);
                            myViewHolder.fabdownload.setVisibility(View.GONE);
                            myViewHolder.fab_view.setVisibility(View.GONE);
                        }
                    }
                })
                .create();

    }

    public boolean isSDCardPresent() {
        // Only the fully mounted state counts; a read-only mount or no medium returns false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    public void downloadAnnAudio(String url, String filename, final AudioItemsViewHolder holder, final int position, boolean animate) {

        // Without the storage permission the request is only raised and nothing is queued, so the
        // user has to tap again after granting it.
        if (checkPermission()) {
            if (animate) {
                Toast.makeText(context, "Look at the notification!", Toast.LENGTH_SHORT).show();
            }
            Uri uri = Uri.parse(url);
            DownloadManager.Request request =
                    new DownloadManager.Request(uri);
            request.addRequestHeader("Referer", CommonSubdomain.getSubdomain(context) + "Web/");
            // The same "1"-prefixed name that onBindViewHolder checks for is used here, so the
            // next bind finds the file.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "1" + filename);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.allowScanningByMediaScanner();

            DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            final long enqueue = manager.enqueue(request);

            // ACTION_DOWNLOAD_COMPLETE is broadcast for every finished download, so the receiver
            // ignores other ids and unregisters itself only after handling its own one.
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != enqueue) {
                        return;
                    }
                    String action = intent.getAction();
                    if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(enqueue);
                        // The status is read back from DownloadManager because the broadcast fires
                        // on both success and failure.
                        Cursor c = manager.query(query);
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(columnIndex)) {
                                File destFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS, "1" + filename);

                                // Recording the path on the model lets the download button's click
                                // and the play click find the file before the list is rebound.
                                mData.get(position).setDevicepath(destFile);
                                holder.download_audio.setVisibility(View.GONE);
                                holder.play_audio.setVisibility(View.VISIBLE);

                            } else {
                                // A failed download hides both buttons and shows the no-file icon
                                // for this row.
                                holder.fab_audio_nofile.setVisibility(View.VISIBLE);
                                holder.download_audio.setVisibility(View.GONE);
                                holder.play_audio.setVisibility(View.GONE);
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
        boolean result = ContextCompat.checkSelfPermission(context, WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        return result;
    }

    //this function will ask for permission if its not already granted
    private void requestPermission() {
        // The cast requires the adapter's Context to be an Activity; any other Context throws
        // ClassCastException here.
        ActivityCompat.requestPermissions((Activity) context, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);

    }

    //in case user allows or denies the permission
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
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
        return mData.size();
    }


    @Override
    public void onViewRecycled(@NonNull AudioItemsViewHolder holder) {
        super.onViewRecycled(holder);

        // When the playing row scrolls off, only its view link is dropped: the player keeps
        // running, and the seek-bar loop stops because the holder is still playingHolder when
        // updateNonPlayingView checks it.
        if (playingPosition == holder.getAbsoluteAdapterPosition()) {
            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {
                    playingHolder = null;
                }
            });
        }
    }

    private void updateNonPlayingView(AudioItemsViewHolder holder, CommonResponseStringListener commonResponseStringListener) {

        // The tick loop is cancelled only when the holder being reset is the one it drives;
        // resetting some other row must not stop the live seek bar.
        if (holder == this.playingHolder) {
            this.uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }

        if (holder != null) {
            holder.sbProgress.setEnabled(false);
            holder.sbProgress.setProgress(0);
            holder.text_play_dur.setText("00:00");
            holder.play_audio.setImageResource(play);
            // The listener is called only when a holder was reset, so a null holder leaves
            // playingHolder untouched.
            commonResponseStringListener.onResponseRecieved(true, "");
        }
    }

    private void updatePlayingView() {
        if (this.mediaPlayer == null) return;
        // The seek bar's max is set to the clip duration in milliseconds, so progress values are
        // milliseconds too; onProgressChanged relies on that when it builds the time label.
        this.playingHolder.sbProgress.setMax(this.mediaPlayer.getDuration());
        this.playingHolder.sbProgress.setProgress(this.mediaPlayer.getCurrentPosition());
        this.playingHolder.sbProgress.setEnabled(true);

        if (this.mediaPlayer != null) {
            // A playing clip restarts the 100 ms tick and shows the pause icon; a paused clip
            // stops ticking and shows the play icon.
            if (this.mediaPlayer.isPlaying()) {
                this.uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                playingHolder.play_audio.setImageResource(pause);


            } else {
                this.uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);

                playingHolder.play_audio.setImageResource(play);
            }
        }
    }

    void stopPlayer() {
        if (this.mediaPlayer != null) {
            releaseMediaPlayer();

        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Returning false for other message types leaves them to the Handler's default handling.
        if (msg.what != MSG_UPDATE_SEEK_BAR) return false;

        this.playingHolder.sbProgress.setProgress(this.mediaPlayer.getCurrentPosition());
        // Each tick schedules the next one, which keeps the 100 ms loop running until
        // removeMessages cancels it.
        this.uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);

        return true;
    }

    class AudioItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

        ImageView play_audio;
        SeekBar seekbar;
        LinearLayout grade_card;

        SeekBar sbProgress;
        TextView text_play_dur;


        TextView title;
        WebView description;
        TextView datetime, added_by;

        ImageView download_audio;
        ImageView fab_nofile, fab_view, fabdownload, fab_audio_nofile;
        LinearLayout audio_lay;
        ImageView viewClass;
        WebView webView;

        ImageView ic_showDesignation, editicon, profilePic;

        AudioItemsViewHolder(@NonNull View itemView) {
            super(itemView);
            play_audio = itemView.findViewById(R.id.play_audio);
            play_audio.setOnClickListener(this);
            sbProgress = itemView.findViewById(R.id.seekbar);
            // The bar stays disabled until updatePlayingView enables it for the playing row, so
            // idle rows cannot be dragged.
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
        public void onClick(View v) {
            // Tapping the row that already owns the player toggles pause and resume; tapping
            // another row releases the old player and starts this row's file.
            if (getAbsoluteAdapterPosition() == playingPosition) {
                // the same select position is picked up again
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                }
            } else {
                // The position is set before startMediaPlayer because that method puts it back to
                // -1 when the file cannot be opened.
                playingPosition = getAbsoluteAdapterPosition();

                if (mediaPlayer != null) {
                    //reset the previous player
                    if (playingHolder != null) {
                        // The previous row is reset while it is still playingHolder, so its
                        // seek-bar ticks are cancelled before the holder is swapped.
                        updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                            @Override
                            public void onResponseRecieved(Boolean isRecieved, String response) {

                            }
                        });
                    }
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }

                }
                playingHolder = this;


                playingHolder.text_play_dur.setText("00:00");
                startMediaPlayer(mData.get(playingPosition).getDevicepath());
            }

            // Runs in both branches to sync the icon, bar range and tick loop with the new state;
            // it does nothing if no player could be created.
            updatePlayingView();
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            if (fromUser) {
                // Only drags by the user move the player; progress set by the tick loop only
                // updates the label.
                mediaPlayer.seekTo(progress);
            }
            double percent = progress / (double) seekBar.getMax();
            int offset = seekBar.getThumbOffset();
            int seekWidth = seekBar.getWidth();
            int val = (int) Math.round(percent * (seekWidth - 2 * offset));
            int labelWidth = text_play_dur.getWidth();

            // progress is in milliseconds; dropping the last three digits gives seconds
            String str = String.valueOf(seekBar.getProgress());
            // Removing the last three digits turns milliseconds into whole seconds: 4321 gives "4"
            // and shows 00:04, and 65432 gives "65" and shows 01:05. Progress under 1000 ms leaves
            // the label unchanged.
            if (str.length() == 4) {
                String firstTwo = str.substring(0, 1);
                converttotime(firstTwo, text_play_dur);
            } else if (str.length() == 5) {
                String firstTwo = str.substring(0, 2);
                converttotime(firstTwo, text_play_dur);
            } else if (str.length() == 6) {
                String firstTwo = str.substring(0, 3);
                converttotime(firstTwo, text_play_dur);
            } else if (str.length() == 7) {
                String firstTwo = str.substring(0, 4);
                converttotime(firstTwo, text_play_dur);
            }

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }


    private void startMediaPlayer(File file) {
        Uri uriT;


        // From API 29 the file is looked up by name through ScopedFileStorage; older versions play
        // it straight from a file Uri.
        if (Build.VERSION.SDK_INT >= 29) {
            String fileName = file.getName();
            uriT = ScopedFileStorage.geAudioUri(context, fileName);
        } else {
            uriT = Uri.fromFile(file);
        }
        Uri uri = uriT;
        // MediaPlayer.create returns null when the source cannot be prepared, and a null Uri skips
        // the attempt; either way the row goes back to the not-playing state.
        this.mediaPlayer = uri == null ? null : MediaPlayer.create(context, uri);
        if (this.mediaPlayer == null) {
            this.playingPosition = -1;
            return;
        }
        this.mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of the clip the player is released and the row reset, so the next tap
                // on any row starts a new player.
                releaseMediaPlayer();

            }
        });
        this.mediaPlayer.start();
    }

    public void releaseMediaPlayer() {
        //remove the playing view
        if (playingHolder != null) {
            // The view is reset before the player is released, while playingHolder still points at
            // the row, so its tick loop is cancelled and its bar and icon go back to idle.
            updateNonPlayingView(playingHolder, new CommonResponseStringListener() {
                @Override
                public void onResponseRecieved(Boolean isRecieved, String response) {

                }
            });
        }
        //release the media player
        if (mediaPlayer != null) {
            mediaPlayer.release();
            this.mediaPlayer = null;
            // Clearing the position means no row will be bound as the playing row until another
            // tap.
            this.playingPosition = -1;

        }
    }

    public void pausePlayer() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.pause();
        }
    }

    // Shows a duration given in seconds as mm:ss
    public void converttotime(String secondsText, TextView text_play_dur) {
        // Hours are removed first, so the seconds value becomes secs modulo 3600 and is then split
        // into minutes and seconds, e.g. 125 gives 2 and 5.
        int totalSeconds = (int) Long.parseLong(secondsText);
        int secs = totalSeconds - (totalSeconds / 3600) * 3600;
        int min = secs / 60;
        int sec = secs - min * 60;

        // The format branch depends on how many digits the input has. "7" gives 00:07. "42" gives
        // 00:42. "65" gives 01:05. "75" gives 01:15.
        if (secondsText.length() == 1) {
            text_play_dur.setText("00:0" + sec);
        } else {
            if (secondsText.length() == 2) {
                if (Integer.parseInt(secondsText) >= 60 && Integer.parseInt(secondsText) < 70) {
                    text_play_dur.setText("0" + min + ":" + "0" + sec);
                } else {
                    if (Integer.parseInt(secondsText) >= 70) {
                        text_play_dur.setText("0" + min + ":" + sec);
                    } else {
                        text_play_dur.setText("00:" + sec);
                    }
                }
            } else {
                // With three digits, a one-digit seconds value is zero-padded: "125" gives 02:05,
                // and "150" gives 02:30.
                if (secondsText.length() == 3) {
                    if (String.valueOf(sec).length() == 2) {
                        text_play_dur.setText("0" + min + ":" + sec);
                    } else {
                        text_play_dur.setText("0" + min + ":" + "0" + sec);
                    }
                } else {
                    // With four digits the minutes may have two digits and are shown without
                    // padding, e.g. "1234" gives 20:34; longer inputs leave the label unchanged.
                    if (secondsText.length() == 4) {
                        if (String.valueOf(sec).length() == 2) {
                            text_play_dur.setText(min + ":" + sec);
                        } else {
                            text_play_dur.setText("0" + min + ":" + "0" + sec);
                        }
                    }

                }
            }
        }
    }

}
