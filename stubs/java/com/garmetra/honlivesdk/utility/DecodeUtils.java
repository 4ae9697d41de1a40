// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is
// not available here; LiveManager (in the source tree) uses it.
// Hex text of bytes, for the SDK's decoder logs.
package com.garmetra.honlivesdk.utility;

public final class DecodeUtils {

    private DecodeUtils() {
    }

    public static String byte2HEX(byte b) {
        return String.format("%02X", b & 0xFF);
    }
}
