package app.callbacks2;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

/**
 * The player implementation; N holds its current track selection parameters. Built from a t_2
 * builder, it plays through the ExoPlayer built for the builder's context.
 */
public class f0_2 implements ExoPlayerHolder {
    public Object N;
    private final ExoPlayer player;

    public f0_2() {
        this.player = null;
    }

    public f0_2(t_2 builder) {
        this.player = new ExoPlayer.Builder(builder.a).build();
    }

    /** A listener task of the player; this$0 is the player it belongs to. */
    public static class b_2 {
        public final f0_2 this$0;

        public b_2(f0_2 player) {
            this.this$0 = player;
        }
    }

    @Override public void addListener(Listener listener) { player.addListener(listener); }
    @Override public void removeListener(Listener listener) { player.removeListener(listener); }
    @Override public void setMediaItem(MediaItem mediaItem) { player.setMediaItem(mediaItem); }
    @Override public void clearMediaItems() { player.clearMediaItems(); }
    @Override public void prepare() { player.prepare(); }
    @Override public void play() { player.play(); }
    @Override public void pause() { player.pause(); }
    @Override public void stop() { player.stop(); }
    @Override public void release() { player.release(); }
    @Override public boolean isPlaying() { return player.isPlaying(); }
    @Override public int getPlaybackState() { return player.getPlaybackState(); }
    @Override public boolean getPlayWhenReady() { return player.getPlayWhenReady(); }
    @Override public void setPlayWhenReady(boolean playWhenReady) { player.setPlayWhenReady(playWhenReady); }
    @Override public void seekTo(long positionMs) { player.seekTo(positionMs); }
    @Override public long getCurrentPosition() { return player.getCurrentPosition(); }
    @Override public long getDuration() { return player.getDuration(); }
    @Override public void setVolume(float volume) { player.setVolume(volume); }
    @Override public float getVolume() { return player.getVolume(); }
}
