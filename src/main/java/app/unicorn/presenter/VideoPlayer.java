/*
 * Declares player controls (play, pause, stop, release, mute, surface, control state and a JSON
 * listener) plus position, readiness and playing queries.
 */
package app.unicorn.presenter;

import android.view.Surface;

import app.view.ActionView;

import com.google.gson.JsonObject;

public interface VideoPlayer extends ActionView {
    void setMuted(boolean mute);
    void setSurface(Surface surface);
    void setControls(boolean forceState, boolean enable);
    void setListener(JsonObject assetFileInterface);
    long getPosition();
    void play();
    void pause();
    void release();
    void stop();
    boolean isReady();
    boolean isPlaying();
}
