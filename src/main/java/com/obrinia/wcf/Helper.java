package com.obrinia.wcf;

import java.util.Base64;

/**
 * Reply helpers for the generated models: binary elements come as base64 (xsd:base64Binary) or
 * hex (xsd:hexBinary) text.
 */
public class Helper {

    /**
     * @param value     the reply node (SoapPrimitive, String or already a byte[]); null gives null
     * @param hexBinary true when the element is hexBinary, false for base64Binary
     */
    public static byte[] getBinary(Object value, boolean hexBinary) {
        if (value == null) {
            return null;
        }
        if (value instanceof byte[]) {
            return (byte[]) value;
        }
        String text = value.toString().trim();
        if (hexBinary) {
            int length = text.length() / 2;
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            }
            return bytes;
        }
        return Base64.getMimeDecoder().decode(text);
    }
}
