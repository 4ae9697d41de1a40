package app.callbacks2;

import android.content.Context;

/** Builds the video player (ExoPlayerImpl) only once; buildCalled is set once it was built. */
public final class ExoPlayerBuilder {
    public final Context context;
    public boolean buildCalled;

    public ExoPlayerBuilder(Context context) {
        this.context = context;
    }
}
