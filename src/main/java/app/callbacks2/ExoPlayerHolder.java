package app.callbacks2;

import androidx.media3.common.Player;

/** The app's video player (ExoPlayerImpl implements it), as the forwarding player wraps it. */
public interface ExoPlayerHolder extends Player {
}
