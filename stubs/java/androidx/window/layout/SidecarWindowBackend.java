// Stub: stand-in for androidx.window's sidecar window backend (the window library is not on the
// build path; its AAR needs a newer androidx.core). Only the callback wrapper that hands a new
// window layout to its registered callback.
package androidx.window.layout;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class SidecarWindowBackend {

    /** A registered layout callback with the executor it runs on. */
    public static final class WindowLayoutChangeCallbackWrapper {
        public final Executor executor;
        public final Consumer<WindowLayoutInfo> callback;

        public WindowLayoutChangeCallbackWrapper(Executor executor, Consumer<WindowLayoutInfo> callback) {
            this.executor = executor;
            this.callback = callback;
        }

        /** Hands the new layout to the callback (the body of the wrapper's executor task). */
        public static void a(WindowLayoutChangeCallbackWrapper wrapper, WindowLayoutInfo info) {
            wrapper.callback.accept(info);
        }
    }
}
