/*
 * Plays the files in Downloads/PlayerImages as a full-screen landscape slideshow, one frame per
 * second. It has play, pause, previous and next buttons and a seek bar, and tapping the image
 * toggles the control panel. currentIndex is the next frame to draw, and the seek bar's progress
 * follows it. While isPlaying is set, playbackRunnable reposts itself on handler. Closing returns
 * a result with dont_load_events. onDestroy removes the runnable and deletes the images.
 */
package com.caldeto.tc2.video.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import java.io.File;
import java.util.Arrays;

import logging.Logger2;
import sorting.ZoneStatusComparator;

public class ImagePlayerActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public ViewGroup controlPanel;
    public ImageView imageView;
    /**
     * The index of the next frame to draw. After n frames have been shown, it and the seek bar
     * progress both equal n.
     */
    public int currentIndex;
    public boolean isPlaying = false;
    /**
     * Created on the main thread, so the runnable touches views on that thread.
     */
    public final Handler handler = new Handler();
    public int frameCount;
    public File[] files;
    public SeekBar seekBar;
    public ImageView playButton;
    public ImageView pauseButton;
    public TextView startTimeView;
    public TextView endTimeView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        imageView = findViewById(R.id.screenshot);
        seekBar = findViewById(R.id.seekBar);
        startTimeView = findViewById(R.id.start_time);
        endTimeView = findViewById(R.id.end_time);
        playButton = findViewById(R.id.play);
        pauseButton = findViewById(R.id.pause);
        ImageView prevButton = findViewById(R.id.previous);
        ImageView nextButton = findViewById(R.id.next);
        controlPanel = findViewById(R.id.player_control);
        ImageView closePlayerButton = findViewById(R.id.close_video);

        playButton.setOnClickListener(this);
        pauseButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        closePlayerButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        startPlayback();
    }

    @Override
    public void onBackPressedAction() {
        closePlayer();
    }

    @Override
    public void enforcePortraitIfConfigured() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
    }

    public void closePlayer() {
        // Carries the caller's request code, or -1 if none was given.
        Intent intent = AppUtils.createRequestCodeIntent(getIntent().getIntExtra("requestCode", -1));
        intent.putExtra("dont_load_events", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    public void startPlayback() {
        // The directory is listed only when not already playing, so pressing play twice does not
        // post a second runnable.
        if (!isPlaying) {
            String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/PlayerImages/";
            Logger2.debug("Files", "Path: " + filePath);
            File directory = new File(filePath);
            files = directory.listFiles();
            // listFiles returns null when the folder is missing or unreadable. Then nothing plays,
            // though the buttons below still switch.
            if (files != null) {
                if (files.length > 1) {
                    Arrays.sort(files, new ZoneStatusComparator(4));
                }

                Logger2.debug("Files", "Size: " + files.length);
                // The maximum is the frame count, so progress reaches it after the last frame. For
                // example, 3 files give progress 1, 2, 3.
                seekBar.setMax(files.length);
                frameCount = files.length;
                isPlaying = true;
                // The first frame appears after one second.
                handler.postDelayed(playbackRunnable, 1000);
            }
        }
        playButton.setVisibility(View.GONE);
        pauseButton.setVisibility(View.VISIBLE);
    }

    /**
     * Stops further ticks and moves the index and seek bar to the given position. Calling it with
     * 0 rewinds.
     */
    public void pausePlayback(int index) {
        isPlaying = false;
        handler.removeCallbacks(playbackRunnable);
        currentIndex = index;
        seekBar.setProgress(currentIndex);
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // The runnable is removed before teardown so no tick draws on a destroyed activity.
        handler.removeCallbacks(playbackRunnable);
        super.onDestroy();
        AppUtils.deletePlayerImages(this);
    }

    public final Runnable playbackRunnable = new Runnable() {
        @Override
        public void run() {
            // With 3 frames, ticks draw indexes 0, 1 and 2. The tick at index 3 takes the else
            // branch and pauses, rewinding to 0.
            if (isPlaying && currentIndex < frameCount) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(files[currentIndex].getAbsolutePath()));
                isPlaying = true;
                handler.postDelayed(playbackRunnable, 1000);
                // Pre-increment, so the progress equals the number of frames drawn so far.
                seekBar.setProgress(++currentIndex);
            } else {
                pausePlayback(0);
            }
        }
    };


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Pads to two digits: 7 becomes "07" and 12 stays "12". The end label always shows
        // frameCount.
        String timeStart = (progress < 10 ? "0" : "") + progress;
        String timeEnd = (frameCount < 10 ? "0" : "") + frameCount;
        startTimeView.setText(String.format(getString(R.string.screenshot_player_timing), timeStart));
        endTimeView.setText(String.format(getString(R.string.screenshot_player_timing), timeEnd));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //do nothing
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // After a drag, the next tick or next press continues from the chosen position.
        currentIndex = seekBar.getProgress();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.play) {
            startPlayback();
        } else if (v.getId() == R.id.next) {
            // Draws the frame at the index and then advances. At the end it pauses and rewinds to
            // 0.
            if (currentIndex < frameCount) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(files[currentIndex].getAbsolutePath()));
                seekBar.setProgress(++currentIndex);
            } else {
                pausePlayback(0);
            }
        } else if (v.getId() == R.id.previous) {
            // Steps the index back and draws the frame before it, clamped at 0. For example, index
            // 3 becomes 2 and files[1] is drawn. At index 0 or at the end, it pauses and rewinds
            // instead.
            if (currentIndex > 0 && currentIndex < frameCount) {
                seekBar.setProgress(--currentIndex);
                imageView.setImageBitmap(BitmapFactory.decodeFile(files[Math.max(currentIndex - 1, 0)].getAbsolutePath()));
            } else {
                pausePlayback(0);
            }
        } else if (v.getId() == R.id.pause) {
            // Pausing keeps the seek bar's current position as the resume point.
            pausePlayback(seekBar.getProgress());
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
        } else if (v.getId() == R.id.close_video) {
            closePlayer();
        } else if (v.getId() == R.id.screenshot) {
            // Tapping the image slides the control panel up when it is hidden and down when it is
            // shown.
            if (controlPanel.getVisibility() != View.VISIBLE) {
                Animation animSlideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up_animation);
                controlPanel.startAnimation(animSlideUp);
                controlPanel.setVisibility(View.VISIBLE);
            } else {
                Animation animSlideUp = AnimationUtils.loadAnimation(this, R.anim.bottom_down_animation);
                controlPanel.startAnimation(animSlideUp);
                controlPanel.setVisibility(View.GONE);
            }
        } else {
            Logger2.debug("ImagePlayerActivity", "onClick else case");
        }
    }
}
