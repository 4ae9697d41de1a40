/*
 * Converts 2-, 4- or 16-byte little-endian UUID fields into ParcelUuid values, widening the short
 * forms onto the Bluetooth base UUID.
 */
package app.ble;

import android.os.ParcelUuid;

import android.support.v4.media.SoapParameters;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class UuidUtils {

    public static final ParcelUuid BASE_UUID =
            ParcelUuid.fromString("00000000-0000-1000-8000-00805F9B34FB");

    // Expands a 16-, 32- or 128-bit UUID given in little-endian byte order.
    public static ParcelUuid fromBytes(byte[] bytes) {
        return toParcelUuid(bytes);
    }

    public static ParcelUuid toParcelUuid(byte[] bytes) {
        int length = bytes.length;
        // Any length other than 2, 4 or 16 throws IllegalArgumentException before any bytes are
        // read.
        if (length != 2 && length != 4 && length != 16) {
            throw new IllegalArgumentException(SoapParameters.concat("uuidBytes length invalid - ", length));
        }
        if (length == 16) {
            // Read little-endian, the second eight bytes become the most significant half and the
            // first eight the least significant half.
            ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
            return new ParcelUuid(
                    new UUID(buffer.getLong(8), buffer.getLong(0)));
        }
        long shortUuid;
        if (length == 2) {
            // Byte 0 is the low byte: bytes 0x0D, 0x18 give 0x180D. The four-byte form below adds
            // bytes 2 and 3 as the next two bytes up.
            shortUuid = (bytes[0] & 255) + ((bytes[1] & 255) << 8);
        } else {
            shortUuid = ((bytes[3] & 255) << 24) + (long) (bytes[0] & 255) + ((bytes[1] & 255) << 8) + ((bytes[2] & 255) << 16);
        }
        ParcelUuid parcelUuid = BASE_UUID;
        // The short value is shifted into bits 32..63 and added to the base's high half, whose
        // bits there are zero, so 0x180D gives 0000180D-0000-1000-8000-00805F9B34FB.
        return new ParcelUuid(new UUID(
                parcelUuid.getUuid().getMostSignificantBits() + (shortUuid << 32),
                parcelUuid.getUuid().getLeastSignificantBits()
        ));
    }
}
