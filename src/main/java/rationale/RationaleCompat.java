package rationale;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Whether the system asks to explain a permission before requesting it again.
 */
public final class RationaleCompat {
    private RationaleCompat() {
    }

    public static final class Impl {
        private Impl() {
        }

        public static boolean shouldShowRationale(Activity activity, String permission) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
    }
}
