package app.ble2;

import java.util.UUID;

/**
 * Constant UUIDs used for BLE communication.
 */
public final class BleUuids {
    /**
     * Every UUID here is a 16-bit value inside the Bluetooth base UUID, so only the four hex
     * digits after 0000 differ between them.
     */
    public static final UUID UUID_B801 = UUID.fromString("0000b801-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B822 = UUID.fromString("0000b822-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B821 = UUID.fromString("0000b821-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B824 = UUID.fromString("0000b824-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B823 = UUID.fromString("0000b823-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B831 = UUID.fromString("0000b831-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B832 = UUID.fromString("0000b832-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B842 = UUID.fromString("0000b842-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B833 = UUID.fromString("0000b833-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B834 = UUID.fromString("0000b834-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B841 = UUID.fromString("0000b841-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_B804 = UUID.fromString("0000b804-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B825 = UUID.fromString("0000b825-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B811 = UUID.fromString("0000b811-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B812 = UUID.fromString("0000b812-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B813 = UUID.fromString("0000b813-0000-1000-8000-00805f9b34fb");

    /**
     * UUID.fromString ignores hex case, so this upper-case string gives the same value as a
     * lower-case one.
     */
    public static final UUID UUID_B827 = UUID.fromString("0000B827-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B851 = UUID.fromString("0000b851-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B852 = UUID.fromString("0000b852-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B853 = UUID.fromString("0000b853-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B871 = UUID.fromString("0000b871-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B881 = UUID.fromString("0000b881-0000-1000-8000-00805f9b34fb");
    /**
     * The three _ALT constants hold the same strings as UUID_B801, UUID_B831 and UUID_B834, so
     * equals() treats each pair as equal and either name matches.
     */
    public static final UUID UUID_B801_ALT = UUID.fromString("0000b801-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B831_ALT = UUID.fromString("0000b831-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B834_ALT = UUID.fromString("0000b834-0000-1000-8000-00805f9b34fb");

    public static final UUID UUID_B837 = UUID.fromString("0000b837-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B836 = UUID.fromString("0000b836-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B802 = UUID.fromString("0000b802-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B803 = UUID.fromString("0000b803-0000-1000-8000-00805f9b34fb");
    public static final UUID UUID_B806 = UUID.fromString("0000b806-0000-1000-8000-00805f9b34fb");

    /*
     * Names the setup flows use for the characteristics above: the device information, the three
     * key exchange messages (M2 is the alias that SetNotificationsCoroutine watches), the
     * encrypted command channel for the Wi-Fi view model, the camera PIN and QR steps and the
     * camera network status reads.
     */
    public static final UUID UUID_DEVICE_DETAIL = UUID_B801;

    /** The service a camera advertises while it waits to be set up: the scan lists only these. */
    public static final android.os.ParcelUuid[] defaultServiceUuids = {new android.os.ParcelUuid(UUID_B801)};

    /** The same for the VX3 flows (5 and 1017), which advertise the alternate service. */
    public static final android.os.ParcelUuid[] alternateServiceUuids = {new android.os.ParcelUuid(UUID_B801_ALT)};

    /** The services scanned for by the steps that set up one camera type (VX5, a network change). */
    public static final android.os.ParcelUuid[] serviceUuids = defaultServiceUuids;
    public static final UUID UUID_MESSAGE_M1 = UUID_B831;
    public static final UUID UUID_MESSAGE_M2 = UUID_B834_ALT;
    public static final UUID UUID_MESSAGE_M3 = UUID_B832;
    public static final UUID UUID_MESSAGE_M3_READ = UUID_B833;
    /** 0xB871: the camera set-up counts the write results of its commands on UUID_B871. */
    public static final UUID UUID_SEND_MESSAGE_WIFI_VIEWMODEL = UUID_B871;
    public static final UUID UUID_RECEIVE_MESSAGE_WIFI_VIEWMODEL = UUID_B852;
    public static final UUID UUID_DEVICE_PIN = UUID_B841;
    public static final UUID UUID_QR_SCAN = UUID_B813;
    /** The QR code verification state the scan timer polls (the QR step's characteristic). */
    public static final UUID UUID_QR_VERIFICATION_STATE = UUID_QR_SCAN;
    public static final UUID UUID_PHONE_PIN = UUID_B842;
    public static final UUID UUID_READ_WIFI_STATUS = UUID_B803;
    public static final UUID UUID_READ_ETHERNET_STATUS_1_DETAILS = UUID_B802;
    /** The camera's Ethernet addressing and DNS details (read as EthernetSecurityInfo). */
    public static final UUID UUID_READ_ETHERNET_STATUS_2_DNS_DETAILS = UUID_B806;

    static {
        UUID.fromString("0000b826-0000-1000-8000-00805f9b34fb");
    }
}
