package apps;

import partners.DeviceType;

/**
 * The Play Store packages of the partner apps, by partner device type; null for a type without an
 * app of its own.
 */
public final class PartnerApps {

    private PartnerApps() {
    }

    public static String getPackageName(int deviceType) {
        if (deviceType == DeviceType.AUGUST) {
            return "com.august.luna";
        } else if (deviceType == DeviceType.VELDETRO) {
            return "com.veldetro.android.liftmaster.myq";
        } else if (deviceType == DeviceType.HOME_THERMOSTAT) {
            return "com.honeywell.android.lyric";
        } else if (deviceType == DeviceType.TCC) {
            return "com.honeywell.mobile.android.totalComfort";
        } else if (deviceType == DeviceType.CARRIER) {
            return "com.myinfinity";
        }
        return null;
    }
}
