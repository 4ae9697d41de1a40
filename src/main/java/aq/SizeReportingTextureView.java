package aq;

/** A texture view that reports its size. */
public final class SizeReportingTextureView {
    private SizeReportingTextureView() {
    }

    /** Called when the size is known. */
    public interface SizeListener {
        void onSizeKnown(Size size);
    }

    /** A width and a height in pixels. */
    public static final class Size {
        public final int width;
        public final int height;

        public Size(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
