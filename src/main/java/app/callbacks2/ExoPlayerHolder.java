package app.callbacks2;

import androidx.media3.common.Player;

/** The app's video player (the player f0_2 implements), as the forwarding player wraps it. */
public interface ExoPlayerHolder extends Player {
}
