package app.callbacks2;

import androidx.media3.common.PlaybackException;

/** A playback error of the video player, as its listeners receive it. */
public class l_2 extends PlaybackException {
    public l_2(PlaybackException cause) {
        super(cause.getMessage(), cause, cause.errorCode);
    }
}
