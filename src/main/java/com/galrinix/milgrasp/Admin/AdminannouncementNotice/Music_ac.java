/*
 * Plays one audio file, named by the "path" extra, in a dialog-sized window with a play/pause
 * button and a seek bar. onCreate builds the player, sizes the seek bar to the track length in
 * milliseconds and starts playback. A background thread in run() then polls the shared player
 * about once a second to move the seek bar. onClick and the completion listener keep the button
 * icon in step with the player, and onBackPressed stops and releases the player.
 */
package com.galrinix.milgrasp.Admin.AdminannouncementNotice;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.appscopedstorage.ScopedFileStorage;

import java.io.File;

public class Music_ac extends Activity implements View.OnClickListener, Runnable {

	SeekBar seek;
	/**
	 * Holds a fresh, unprepared MediaPlayer until onCreate replaces it. The early exit for a
	 * missing path calls onBackPressed while this first instance is still the one held.
	 */
	MediaPlayer player=new MediaPlayer();

	FloatingActionButton fab,pause;
	
	boolean wasPlaying = false ,m_play=false;
	
	/**
	 * Set only from a non-empty "path" extra.
	 */
	String FILE_PATH="";

	@Override
	public void onBackPressed() {
		// Release comes after stop, and the player cannot be used once released. A later
		// getCurrentPosition call then throws, which is what ends the polling loop in run().
		player.stop();
		player.release();
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.musc_ac);
		this.getWindow().setLayout(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		this.setFinishOnTouchOutside(false);

		Intent intent=getIntent();
		// A missing or empty path closes the screen before any view lookup or player creation.
		if(intent.hasExtra("path")&&!intent.getStringExtra("path").equals(""))
		{
			FILE_PATH=intent.getStringExtra("path");
		}
		else
		{
			onBackPressed();
			return;
		}

		// Android 10 reads the file through scoped storage
		if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
			// On API 29 only, the URI comes from ScopedFileStorage, and only the file name is
			// passed, not the directory part of the path.
			player = MediaPlayer.create(this, ScopedFileStorage.geAudioUri(this,new File(FILE_PATH).getName()));
		} else {
			player = MediaPlayer.create(this, Uri.fromFile(new File(FILE_PATH)));
		}
		// MediaPlayer.create returns null for a file it cannot prepare (missing, unreadable or no
		// audio): nothing to play, so the player closes.
		if (player == null) {
			Toast.makeText(this, "Unable to play audio", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}

		seek = (SeekBar) findViewById(R.id.seekbar);
		seek.setVisibility(View.VISIBLE);
		seek.setProgress(0);
		
		 try {
		 // Progress units are milliseconds. If getDuration throws, the exception is swallowed and
		 // the seek bar keeps its previous maximum.
		 seek.setMax(player.getDuration());
		 }catch (Exception e){

		 }

		// The thread reads the duration once, at its start, so it must run after the player is
		// created.
		new Thread((Runnable) this).start();

		fab= (FloatingActionButton) findViewById(R.id.button);
		fab.setOnClickListener(this);
		player.start();
		// The pause icon is shown only if playback actually began.
		if (player.isPlaying()){
			fab.setImageDrawable(ContextCompat.getDrawable(this,android.R.drawable.ic_media_pause));
		}
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				fab.setImageDrawable(ContextCompat.getDrawable(Music_ac.this,android.R.drawable.ic_media_play));
			}
		});
	}

	@Override
	public void onClick(View arg0) {
		if (arg0.getId() == R.id.button) {
			if (player.isPlaying()) {
				player.pause();
				fab.setImageDrawable(ContextCompat.getDrawable(this,android.R.drawable.ic_media_play));
			} else {
				player.start();
				fab.setImageDrawable(ContextCompat.getDrawable(this,android.R.drawable.ic_media_pause));
			}
		}
	}

	@Override
	public void run() {
		int currentPosition= 0;
		int total = player.getDuration();
		// The loop ends once the position reaches the starting duration. A 180000 ms track takes
		// about 180 one-second iterations.
		while (player!=null && currentPosition<total) {
			try {
				Thread.sleep(1000);
				currentPosition= player.getCurrentPosition();
			} catch (Exception e) {
				// Any exception, including an interrupt or an illegal-state error after release,
				// ends the thread.
				return;
			}
			seek.setProgress(currentPosition);
		}

	}
}
