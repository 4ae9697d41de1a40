/*
 * Wraps a native GStreamer player behind one shared instance. getInstance stores the context and
 * listener in static fields and initialises GStreamer. Callers then turn a URL or explicit
 * pipeline strings into native pipelines, which are played at once. Native code calls back into
 * setCurrentPosition, setMessage and onMediaSizeChanged, which set the shared playback flag and
 * forward events to the listener. The flags startedPlayback and nativeInitialized decide whether
 * onDestroy finalizes native state and whether destroyGStreamer releases the surface.
 */
package com.caldeto.tc2.video.controller.legacy.streammanager;

import logging.Logger2;

import android.content.Context;
import android.view.Surface;

import androidx.activity.SoapRequests;
import androidx.appcompat.widget.LogMessages;

import app.lifecycle.LifecycleListener;

import com.northstar.connect.R;

import android.support.v4.media.SoapParameters;

import org.freedesktop.gstreamer.GStreamer;

public class VideoStreamManager {
    static {
        // Both libraries must be loaded before nativeClassInit runs, since calling a native method
        // that is not yet linked throws UnsatisfiedLinkError.
        System.loadLibrary("gstreamer_android_1_20_0");
        System.loadLibrary("gstreamer_streaming_manager");
        nativeClassInit();
    }

    private static final String TAG = "VideoStreamManager";
    /**
     * Static, so it is shared by every caller; only setCurrentPosition sets it and only onDestroy
     * clears it.
     */
    private static boolean startedPlayback = false;
    private static Context mContext;

    private long native_app_data;
    private boolean nativeInitialized = false;
    private static VideoStreamManager instance;

    private static LifecycleListener playerStatusChangeListener;

    /**
     * Even when the instance already exists, each call overwrites the static context and listener,
     * so the latest caller receives callbacks, and GStreamer initialisation runs again.
     */
    public static VideoStreamManager getInstance(Context context, LifecycleListener lifecycleListener) {
        if (instance == null) {
            instance = new VideoStreamManager();
        }
        mContext = context;
        playerStatusChangeListener = lifecycleListener;
        initGStreamer(context);
        return instance;
    }

    private String getPipelineUrl(boolean isRtsp, String defaultUrl, String audioPort, String sessionId) {
        Logger2.debug(TAG, "Inside  playVideo");
        String url;
        if (isRtsp) {
            url = String.format("rtspsrc location=\"%s\" latency=100 ! rtph264depay ! avdec_h264 ! glimagesink", defaultUrl);
        } else {
            url = String.format("playbin uri=\"%s\"", defaultUrl);
        }
        SoapParameters.logError("URL is:", url, TAG);
        return url;
    }

    private static void initGStreamer(Context context) {
        try {
            Logger2.info(TAG, "is already playing " + startedPlayback);
            GStreamer.init(context);
        } catch (Exception e) {
            Logger2.error(TAG, e.getMessage());
            // The listener here is the one getInstance stored just before this call, so failures
            // reach the current caller through onResume.
            playerStatusChangeListener.onResume();
        }
    }

    private native void nativeInit();
    private native void nativeSurfaceInit(Object surface);
    private native void nativeSetPipeline(String pipeline);
    private native void nativeSetPipelineWithPTT(String pipeline, String pttPipeline);

    private native void nativePlay();
    private native void nativePause();
    private native void nativeSeek(int position);

    private native void nativeEnableSpeaker(boolean enableSpeaker);
    private native void nativeEnableMicrophone(boolean enableMicrophone);

    // Called from native code.
    private void onGStreamerInitialized() {
        Logger2.debug(TAG, "inside onGStreamerInitialized");
    }

    public void pauseVideo(){
        Logger2.debug(TAG, "Inside  pauseVideo");
        nativePause();
    }

    public void onDestroy() {
        Logger2.info(TAG, "on destroy");
        // Finalizing is needed if either native init or playback happened; clearing both flags
        // makes a repeated call a no-op until one of them is set again.
        if(startedPlayback || nativeInitialized){
            Logger2.info(TAG, "finalizing GS");
            nativeFinalize();
            startedPlayback = false;
            nativeInitialized = false;
        }else{
            Logger2.info(TAG, "!startedPlayback is true");
        }
    }

    public void playVideo(boolean isRTSP, String defaultUrl, String audioPort, String sessionId){
        String url = getPipelineUrl(isRTSP, defaultUrl, audioPort, sessionId);
        setPipeLines(url);
    }

    public void enableNativeSpeaker(boolean enable){
        nativeEnableSpeaker(enable);
    }

    public void delinkStatusChangeListener() {
        mContext = null;
        playerStatusChangeListener = null;
    }

    // Called from native code with the stream position; marks playback as started
    private void setCurrentPosition(final int position, final int duration) {
        SoapRequests.logNumber("Position is:", position, TAG);
        // Only the first position report changes state; later reports and the duration are just
        // logged.
        if(!startedPlayback){
            startedPlayback = true;
        }
    }
    // Called from native code with status messages; reports errors to the listener
    private void setMessage(final String message) {
        SoapParameters.logError("Message is:", message, TAG);
        // Static fields are copied to locals so a delinkStatusChangeListener call between the null
        // check and use cannot null them mid-call; after delinking, messages are ignored.
        Context context = mContext;
        LifecycleListener listener = playerStatusChangeListener;
        if(context == null || listener == null) {
            return;
        }
        // Errors are detected by substring match against the localized R.string.error text.
        if(message.contains(context.getString(R.string.error))) {
            Logger2.error(TAG, "Error in playing video...");
            listener.onResume();
        }
    }

    // Called from native code when the media size changes
    private void onMediaSizeChanged(int width, int height) {
        LifecycleListener listener = playerStatusChangeListener;
        Logger2.debug(TAG, "Inside onMediaSizeChanged and listener value "+ listener);
        if(listener != null) {
            // Every size change is reported as onPause, whatever the new width and height.
            listener.onPause();
        }
    }

    private void setPipeLines(String... pipelines){
        LogMessages.appendAndLog(new StringBuilder("setPipeLines count: "), pipelines.length, TAG);
        // One pipeline uses the plain setter; with two or more, the first two go to the PTT setter
        // and any extra are ignored; with none, no pipeline is set but nativePlay still runs.
        if(pipelines.length == 1){
            nativeSetPipeline(pipelines[0]);
        }else if(pipelines.length > 1){
            nativeSetPipelineWithPTT(pipelines[0], pipelines[1]);
        }
        nativePlay();
    }

    public void playVideoPipeline(String playPipeline, String pushPipeline){
        if(pushPipeline == null) {
            setPipeLines(playPipeline);
        }else{
            setPipeLines(playPipeline, pushPipeline);
        }
    }

    /**
     * These Boolean parameters are unboxed here, so a null argument throws NullPointerException.
     */
    public void startStopPTT(Boolean isEnablePtt, Boolean isEnableSpeaker){
        nativeEnableSpeaker(isEnableSpeaker);
        nativeEnableMicrophone(isEnablePtt);
    }

    private native void nativeFinalize();

    private native void nativeSurfaceFinalize();

    // Initialize native class
    private static native boolean nativeClassInit();

    public void destroyGStreamer(){
        Logger2.debug(TAG, "Inside  destroyGStreamer");

        // Unlike onDestroy, this leaves startedPlayback set after releasing the surface.
        if(startedPlayback) {
            Logger2.info(TAG, "destroying GS");
            nativeSurfaceFinalize();
        }else{
            Logger2.info(TAG, "!startedPlayback is true");
        }
    }

    public void initSurface(Surface holder){
        Logger2.debug(TAG, "Inside  initSurface");
        nativeSurfaceInit(holder);
    }

    public void initializeGstreamer(){
        nativeInit();
        // Set after nativeInit returns so onDestroy finalizes native state even if playback never
        // started.
        nativeInitialized = true;
    }
}
