/*
 * A HandlerThread at background priority; its handler field starts null and is created by callers
 * once the looper exists.
 */
package analytics.amplitude;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

public final class AmplitudeWorkerThread extends HandlerThread {
    public Handler handler;

    public AmplitudeWorkerThread(String name) {
        super(name, Process.THREAD_PRIORITY_BACKGROUND);
    }
}
