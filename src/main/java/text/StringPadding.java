package text;

/** Left-pads a value to a fixed width of 16 characters (the width of a 64-bit hex number). */
public final class StringPadding {
    public static final int WIDTH = 16;

    private StringPadding() {
    }

    public static String padWith(String value, char pad) {
        StringBuilder sb = new StringBuilder();
        for (int i = value.length(); i < WIDTH; i++) {
            sb.append(pad);
        }
        return sb.append(value).toString();
    }
}
