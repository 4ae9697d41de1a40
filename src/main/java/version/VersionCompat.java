package version;

import android.os.Build;

/**
 * Platform level checks of the permission helpers.
 */
public final class VersionCompat {
    private VersionCompat() {
    }

    /** POST_NOTIFICATIONS is a runtime permission from Android 13 (API 33). */
    public static boolean isPostNotificationsSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
