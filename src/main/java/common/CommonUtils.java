package common;

import logging.Logger2;
import partners.DeviceType;

/**
 * Small shared helpers of the core utilities: debug logging and device-type checks.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    public static void debug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    /** True for the Wi-Fi (AlteTec / August) lock's automation device type. */
    public static boolean isAlteTecType(long deviceTypeId) {
        return deviceTypeId == DeviceType.AUGUST_LOCK_ID;
    }
}
