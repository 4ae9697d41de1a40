/*
 * Runnable that reschedules itself, swapping the owner fragment's image between its white and blue
 * icons every 500 ms by posting itself back to the fragment's handler. Starting with showingAlt
 * false, the first run shows white, the second blue, and so on.
 */
package app.unicorn.setup;

import android.os.Handler;
import android.widget.ImageView;

public final class ImageToggleRunnable implements Runnable {
    public final LightStatusFragment owner;
    public boolean showingAlt;

    public ImageToggleRunnable(LightStatusFragment lightStatusFragment) {
        this.owner = lightStatusFragment;
    }

    @Override
    public final void run() {
        LightStatusFragment lightStatusFragment = this.owner;
        // A null imageView skips only the image change; the flag still flips and the next run is
        // still posted.
        if (this.showingAlt) {
            ImageView imageView = lightStatusFragment.imageView;
            if (imageView != null) {
                imageView.setImageResource(lightStatusFragment.getBlueIconRes());
            }
        } else {
            ImageView imageView2 = lightStatusFragment.imageView;
            if (imageView2 != null) {
                imageView2.setImageResource(lightStatusFragment.getWhiteIconRes());
            }
        }
        // Flips after each run so the next run shows the other icon, for example false leads to
        // white, then true leads to blue.
        this.showingAlt = !this.showingAlt;
        Handler handler = lightStatusFragment.handler;
        // A null handler ends the cycle, since nothing posts the runnable again.
        if (handler != null) {
            handler.postDelayed(this, 500L);
        }
    }
}
