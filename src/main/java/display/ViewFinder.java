package display;

import android.content.res.Resources;

/** Screen-size helpers for views laid out in code. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** Converts density-independent pixels to pixels of this screen. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
