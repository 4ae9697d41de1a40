package codec;

import java.util.Base64;

/**
 * Encodes binary request parameters (xsd:base64Binary) as base64 text.
 */
public class ByteEncoder {

    public static String encode(byte[] data) {
        return data == null ? null : Base64.getEncoder().encodeToString(data);
    }
}
