package media;

import android.content.Context;
import android.media.MediaScannerConnection;

/** Media helpers: value clamping and adding a saved file to the device's media library. */
public final class MediaUtils {

    private MediaUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Makes a saved picture or video visible in the gallery. */
    public static void scanFile(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }
}
