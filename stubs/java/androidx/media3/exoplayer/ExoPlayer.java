// Stand-in for androidx.media3.exoplayer.ExoPlayer (Media3 is not linked here). The built
// player keeps its state (item, play-when-ready, listeners) but decodes nothing: it reports
// STATE_READY after prepare() and tells its listeners when it starts and stops playing.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.concurrent.CopyOnWriteArrayList;

public interface ExoPlayer extends Player {

    final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public ExoPlayer build() {
            return new StandInPlayer();
        }
    }

    final class StandInPlayer implements ExoPlayer {
        private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
        private MediaItem mediaItem;
        private boolean playWhenReady;
        private int state = STATE_IDLE;
        private long position;
        private float volume = 1f;

        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }
        @Override public void setMediaItem(MediaItem item) { mediaItem = item; position = 0; }
        @Override public void clearMediaItems() { mediaItem = null; setState(STATE_IDLE); }
        @Override public void prepare() { setState(mediaItem == null ? STATE_IDLE : STATE_READY); }
        @Override public void play() { setPlayWhenReady(true); }
        @Override public void pause() { setPlayWhenReady(false); }
        @Override public void stop() { boolean was = isPlaying(); state = STATE_IDLE; notifyPlaying(was); }
        @Override public void release() { stop(); listeners.clear(); }
        @Override public boolean isPlaying() { return playWhenReady && state == STATE_READY; }
        @Override public int getPlaybackState() { return state; }
        @Override public boolean getPlayWhenReady() { return playWhenReady; }
        @Override public void setPlayWhenReady(boolean value) { boolean was = isPlaying(); playWhenReady = value; notifyPlaying(was); }
        @Override public void seekTo(long positionMs) { position = positionMs; }
        @Override public long getCurrentPosition() { return position; }
        @Override public long getDuration() { return 0; }
        @Override public void setVolume(float v) { volume = v; }
        @Override public float getVolume() { return volume; }

        private void setState(int newState) {
            boolean was = isPlaying();
            state = newState;
            for (Listener l : listeners) l.onPlaybackStateChanged(newState);
            notifyPlaying(was);
        }

        private void notifyPlaying(boolean was) {
            boolean now = isPlaying();
            if (now != was) for (Listener l : listeners) l.onIsPlayingChanged(now);
        }
    }
}
