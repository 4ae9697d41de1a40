/* Stand-in for androidx.window's activity-embedding backend (androidx.window is not in the build: its AARs need a newer androidx.core): split changes are handed to the registered listener. */
package androidx.window.embedding;

import java.util.List;
import java.util.function.Consumer;

public final class ExtensionEmbeddingBackend {
    private ExtensionEmbeddingBackend() {
    }

    /** A listener of split changes. */
    public static final class SplitListenerWrapper {
        public final Consumer<List<?>> callback;

        public SplitListenerWrapper(Consumer<List<?>> callback) {
            this.callback = callback;
        }

        /** Hands the current splits to the wrapper's listener. */
        public static void a(SplitListenerWrapper wrapper, List<?> splits) {
            wrapper.callback.accept(splits);
        }
    }
}
