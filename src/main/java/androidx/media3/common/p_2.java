package androidx.media3.common;

/** The player's listener callbacks, under the short names the merged callbacks call. */
public final class p_2 {
    private p_2() {
    }

    /** The events of one batch, wrapping its flags. */
    public static final class b_2 {
        public final FlagSet a;

        public b_2(FlagSet a) {
            this.a = a;
        }
    }

    /** A player listener; every callback does nothing unless overridden. */
    public interface c_2 {
        default void K(int state) {
        }

        default void n0(boolean isPlaying) {
        }

        default void e0(Object metadata) {
        }

        default void a0(Tracks tracks) {
        }

        default void X(Object parameters) {
        }

        default void E(b_2 events) {
        }

        default void q(java.util.List<?> cues) {
        }

        default void f0(DeviceInfo deviceInfo) {
        }

        /** Playback failed. */
        default void c0(app.callbacks2.l_2 error) {
        }
    }
}
