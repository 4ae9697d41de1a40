package qu;

/**
 * Hex text helpers of the doorbell stream set-up.
 */
public final class HexUtils {

    private HexUtils() {
    }

    /**
     * Pads a hex string on the left with the given digit to a whole number of bytes (an even
     * length), as BigInteger.toString(16) drops leading zeros: "1ff" becomes "01ff".
     */
    public static String padHex(String hex, String pad) {
        if (hex == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(hex);
        while (builder.length() % 2 != 0) {
            builder.insert(0, pad);
        }
        return builder.toString();
    }
}
