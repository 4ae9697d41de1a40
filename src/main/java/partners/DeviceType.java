package partners;

/**
 * Partner device kinds of the automation enrollment flow. The *Index fields are the rows of the
 * "add new device" list (lastIndex rows), numbered when that list is built, -1 for a row not shown;
 * its tiles take their logos by the partner ids (SIXTH_PARTNER Brilliant's, EIGHTH_PARTNER Genie's,
 * NINTH_PARTNER Overhead's; the automation row shows its name).
 */
public final class DeviceType {

    public static final int DEFAULT_PARTNER = -1;
    public static final int LYRIC = 0;
    public static final int TCC = 1;
    public static final int AUGUST_LOCK = 2;
    public static final int VELDETRO = 3;
    public static final int CARRIER = 4;
    public static final int SIXTH_PARTNER = 5;
    public static final int TEXT_ONLY_PARTNER = 6;
    public static final int EIGHTH_PARTNER = 7;
    public static final int NINTH_PARTNER = 8;

    public static final int AUGUST = AUGUST_LOCK;
    public static final int LOCK = AUGUST_LOCK;
    /** The thermostat partner of the enrollment screen: LYRIC, whose login, location and device steps follow. */
    public static final int HOME_THERMOSTAT = LYRIC;
    /** The Honeywell Home (Lyric) thermostat as the enrollment screen picks its flow (SetupFlowAdapter, mode 0). */
    public static final int TS_SOS = HOME_THERMOSTAT;
    public static final int VC = 12;
    public static final int HOMEKIT = 13;
    public static final int BRILLIANT = 14;
    public static final int OTHER_PARTNER = 15;

    /** The automation device type id of a Wi-Fi (August) lock. */
    public static final long AUGUST_LOCK_ID = 3L;

    public static int primaryIndex = -1;
    public static int lockIndex = -1;
    public static int brilliantIndex = -1;
    public static int genieIndex = -1;
    public static int overheadDoorIndex = -1;
    public static int carrierThermostatIndex = -1;
    public static int tccThermostatIndex = -1;
    public static int garageDoorIndex = -1;
    public static int automationDeviceIndex = -1;
    public static int lastIndex = -1;

    private DeviceType() {
    }

    /** The partner (the enrollment flow) of a row of the "add new device" list. */
    public static int partnerOf(int index) {
        if (index == primaryIndex) return HOME_THERMOSTAT;
        if (index == garageDoorIndex) return VELDETRO;
        if (index == lockIndex) return LOCK;
        if (index == tccThermostatIndex) return TCC;
        if (index == carrierThermostatIndex) return CARRIER;
        if (index == brilliantIndex) return BRILLIANT;
        return DEFAULT_PARTNER;
    }

    /** What a relay output drives, as the server names it (zoneApplicationTypeName). */
    public enum RelaySubType {
        LIGHT,
        LOCK,
        VALVE,
        BLINDS,
        SWITCH,
        WIRED_SIREN,
        DOOR,
        GARAGE_DOOR,
        WINDOW
    }
}
