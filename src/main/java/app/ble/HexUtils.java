/*
 * Formats bytes as uppercase hexadecimal, two digits per byte, after a "0x" prefix, so an empty
 * array gives just "0x".
 */
package app.ble;

public final class HexUtils {
    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    public static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int index = 0; index < bytes.length; index++) {
            // Masking maps the byte to 0..255, so -1 becomes 255 and yields "FF" rather than a
            // negative table index.
            int value = bytes[index] & 255;
            int offset = index * 2;
            char[] digits = HEX_DIGITS;
            chars[offset] = digits[value >>> 4];
            chars[offset + 1] = digits[value & 15];
        }
        return "0x".concat(new String(chars));
    }
}
