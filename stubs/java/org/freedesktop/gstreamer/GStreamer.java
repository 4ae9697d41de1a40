// Stand-in for the GStreamer Android runtime (org.freedesktop.gstreamer.GStreamer), the native
// video engine of the legacy camera, doorbell and Unicorn camera live views, which is not available
// here. Its initialisation does nothing; the engine's native part is stubs/native.
package org.freedesktop.gstreamer;

import android.content.Context;

public final class GStreamer {

    private static boolean initialized;

    private GStreamer() {
    }

    /** Sets up the engine for the app (loads its plugins and fonts in the real runtime). */
    public static void init(Context context) throws Exception {
        a(context);
    }

    /** The same as init, without the checked exception (the name the doorbell stream calls). */
    public static void a(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
