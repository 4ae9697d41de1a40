package ln;

/** A two-dimensional matrix of bits (the modules of a barcode). */
public final class b_2 {
    public final int width;
    public final int height;
    private final boolean[] bits;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    public void set(int x, int y) {
        bits[y * width + x] = true;
    }
}
