package on;

import in.a_2;
import in.e_2;
import ln.b_2;

/** Writes EAN-13 barcodes: 12 or 13 digits, one row of 95 modules plus quiet zones. */
public final class j_2 implements e_2 {
    private static final int[][] L = {{3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1},
            {1, 1, 3, 2}, {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}};
    /** Parity of the first six digits (bit set = G pattern), chosen by the leading digit. */
    private static final int[] FIRST_DIGIT = {0x00, 0x0B, 0x0D, 0x0E, 0x13, 0x19, 0x1C, 0x15, 0x16, 0x1A};
    private static final int QUIET = 9;

    @Override
    public b_2 d0(String contents, a_2 format) {
        if (format != a_2.EAN_13) {
            throw new IllegalArgumentException("Can only encode EAN_13, but got " + format);
        }
        if (contents.length() != 12 && contents.length() != 13) {
            throw new IllegalArgumentException(
                    "Requested contents should be 12 or 13 digits long, but got " + contents.length());
        }
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            int digit = digit(contents, i);
            sum += (i % 2 == 0) ? digit : digit * 3;
        }
        int check = (10 - sum % 10) % 10;
        if (contents.length() == 12) {
            contents = contents + check;
        } else if (digit(contents, 12) != check) {
            throw new IllegalArgumentException("Contents do not pass checksum");
        }
        boolean[] modules = new boolean[95];
        int pos = put(modules, 0, new int[]{1, 1, 1}, true);
        int parities = FIRST_DIGIT[digit(contents, 0)];
        for (int i = 1; i <= 6; i++) {
            int[] widths = L[digit(contents, i)];
            if (((parities >> (6 - i)) & 1) == 1) {
                widths = new int[]{widths[3], widths[2], widths[1], widths[0]};
            }
            pos = put(modules, pos, widths, false);
        }
        pos = put(modules, pos, new int[]{1, 1, 1, 1, 1}, false);
        for (int i = 7; i <= 12; i++) {
            pos = put(modules, pos, L[digit(contents, i)], true);
        }
        put(modules, pos, new int[]{1, 1, 1}, true);
        b_2 matrix = new b_2(95 + 2 * QUIET, 1);
        for (int x = 0; x < 95; x++) {
            if (modules[x]) {
                matrix.set(QUIET + x, 0);
            }
        }
        return matrix;
    }

    private static int digit(String contents, int index) {
        char c = contents.charAt(index);
        if (c < '0' || c > '9') {
            throw new IllegalArgumentException("Input should only contain digits 0-9");
        }
        return c - '0';
    }

    /** Writes alternating runs of the given widths, starting with a bar when startWithBar. */
    private static int put(boolean[] modules, int pos, int[] widths, boolean startWithBar) {
        boolean bar = startWithBar;
        for (int width : widths) {
            for (int i = 0; i < width; i++) {
                modules[pos++] = bar;
            }
            bar = !bar;
        }
        return pos;
    }
}
