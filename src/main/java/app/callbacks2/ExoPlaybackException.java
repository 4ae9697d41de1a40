package app.callbacks2;

import androidx.media3.common.PlaybackException;

/** A playback error of the video player, as its listeners receive it. */
public class ExoPlaybackException extends PlaybackException {
    public ExoPlaybackException(PlaybackException cause) {
        super(cause.getMessage(), cause, cause.errorCode);
    }
}
