package aq;

/** A texture view that reports its size. */
public final class h_2 {
    private h_2() {
    }

    /** Called when the size is known. */
    public interface b_2 {
        void f(c_2 size);
    }

    /** A width and a height in pixels. */
    public static final class c_2 {
        public final int a;
        public final int b;

        public c_2(int a, int b) {
            this.a = a;
            this.b = b;
        }
    }
}
