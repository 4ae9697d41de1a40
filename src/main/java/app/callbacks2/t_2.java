package app.callbacks2;

import android.content.Context;

/** Builds the video player (f0_2); s is set once it was built, since it builds only once. */
public final class t_2 {
    public final Context a;
    public boolean s;

    public t_2(Context context) {
        this.a = context;
    }
}
