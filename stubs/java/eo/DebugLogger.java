// Stand-in for an internal class of the Helpshift help SDK (no registry serves it; its app-facing
// part is copied in app/faq and app/helpshift/sdk): the SDK's debug file logger (here it logs to logcat).
package eo;

import android.app.Application;
import android.util.Log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DebugLogger {
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);

    public final long mainThreadId;
    public final Application application;
    public final String timestamp;

    public DebugLogger(long mainThreadId, Application application, String timestamp) {
        this.mainThreadId = mainThreadId;
        this.application = application;
        this.timestamp = timestamp;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
