package settings;

/**
 * The state of the camera (and panel) set-up in progress, shared by its screens: which flow and
 * product, the device's ids and names, the keys and nonces of the BLE pairing, the network chosen
 * and the values read back from the device. One instance for the app.
 * Values whose model type belongs to the video screens are held as Object.
 */
public final class AppSettings {

    public static AppSettings instance = new AppSettings();

    /** State a set-up screen left for the next activity (cleared when read). */
    public static Object sharedState;
    /** Setting a settings screen is waiting to apply (cleared when read). */
    public static Object pendingSetting;

    public static AppSettings getInstance() {
        if (instance == null) instance = new AppSettings();
        return instance;
    }

    public static AppSettings get() {
        return instance;
    }

    // ---------------------------------------------------------------- flow

    public int setupSource;
    public int setupMode;
    /** The network the connectivity info steps show: 1019 Wi-Fi, 1018 Ethernet; the connectivity page sets it as networkMode. */
    public int connectionType;
    public int getNetworkMode() { return connectionType; }
    public void setNetworkMode(int mode) { connectionType = mode; }
    public int networkChangeType;
    public int bleStatus;
    public int mFrameRotation;
    /**
     * The flow the set-up runs (the camera list's camera type: 4 VX1, 5 VX3, 7 VX5; the network
     * change's 1016, 1017 ...): one value, which the screens set and read as cameraType,
     * selectedSettingId, flowId, currentFlowId, flowType, productType, flowMode or wifiState.
     */
    public int cameraType;

    public int getSelectedSettingId() { return cameraType; }
    public void setSelectedSettingId(int flow) { cameraType = flow; }
    public int getFlowId() { return cameraType; }
    public void setFlowId(int flow) { cameraType = flow; }
    public int getCurrentFlowId() { return cameraType; }
    public void setCurrentFlowId(int flow) { cameraType = flow; }
    public int getFlowType() { return cameraType; }
    public void setFlowType(int flow) { cameraType = flow; }
    public int getProductType() { return cameraType; }
    public void setProductType(int flow) { cameraType = flow; }
    public int getFlowMode() { return cameraType; }
    public void setFlowMode(int flow) { cameraType = flow; }
    public int getWifiState() { return cameraType; }
    public void setWifiState(int flow) { cameraType = flow; }

    public boolean isFromFtuiView;
    public boolean isBleLiveViewSupported;
    public boolean cameraNameFlow;
    public boolean useCameraName;
    public boolean recordingDisabled;

    // ---------------------------------------------------------------- device

    public String deviceId;
    public long cameraId;
    public int currentDeviceId;
    public String mDeviceId;
    /** The name the registration sends: the one the user picked (cameraName). */
    public String getDeviceName() { return cameraName; }
    public void setDeviceName(String name) { cameraName = name; }
    /** The name the user gave the device being set up. */
    public String name;
    /** What the activation-status request identifies the device by (the partner camera's id). */
    public String deviceInfo;
    /** Index of the device chosen in the list of found devices (-1: none). */
    public int selectedIndex = -1;
    public String cameraName;

    /** True while the user types a camera name of their own instead of picking a suggested one. */
    public boolean isCustomName;
    public String deviceSerial;
    public String serialId;
    public String macId;
    public String modelCode = "";
    public String firmwareVersion;
    /** What the registration identifies the camera by: the device id it told over Bluetooth (deviceId). */
    public String getFingerprint() { return deviceId; }
    public String analyticsId;
    public String accountType;
    public String userId;
    public String panelId;
    public String siteId;
    public String sessionToken;
    public String accessToken;
    public String url;
    public String streamUrl;
    public String endpointUri;
    /** The camera's Wi-Fi connection as last read: the value the connectivity step stores as wifiInfo. */
    public enrolment.WifiConnectionInfo getWifiConnectionInfo() { return (enrolment.WifiConnectionInfo) wifiInfo; }
    /** The cloud registration of the camera being enrolled (from its enrollment response). */
    public String registrationId;
    public String provisioningServiceUri;
    public String provisioningServerThumbprint;
    public String lastConnectedSsid;
    public int signalStrength;
    public int status;
    public Object details;
    /** URL of the camera's last snapshot, when the set-up read one. */
    public String snapshotUrl;

    /**
     * Forgets what was read back from the device (its BLE status, signal, status and details) before a step asks it again; the flow, ids, names and keys stay.
     */
    public void reset() {
        bleStatus = 0;
        signalStrength = 0;
        status = 0;
        details = null;
    }

    /** The serial number of the camera being set up (deviceSerial). */
    public String getSerialNo() {
        return deviceSerial;
    }

    /** The camera's access token, handed on to its settings screen. */
    public String getAccessTokenTag() {
        return accessToken;
    }

    /** The camera's service URL, handed on to its settings screen. */
    public String getUrlTag() {
        return url;
    }

    // ---------------------------------------------------------------- pairing

    public byte[] aesKey;
    public byte[] key;
    public byte[] phoneNonce;
    public byte[] devicePublicKey;
    /** The phone's PIN of a pairing, which the device reads from the QR code and hands back. */
    public String devicePin;
    /** The device's PIN, read from it over Bluetooth (first in the QR code). */
    public String decryptedPin;
    /** The nonce the device sent in the BLE pairing (its public key, PEM text). */
    public String deviceNonce;
    /** The device's certificate read in the BLE pairing. */
    public String publicCertificate;

    // ---------------------------------------------------------------- network

    public Object wifiInfo;
    /** The camera's Ethernet as the server last reported it (enrolment.EthernetConnectionInfo); its IP, IP mode and MAC are the details the info screen shows. */
    private Object networkInfo;
    public Object getNetworkInfo() { return networkInfo; }
    public void setNetworkInfo(Object info) {
        networkInfo = info;
        if (!(info instanceof enrolment.EthernetConnectionInfo)) return;
        enrolment.EthernetConnectionInfo ethernet = (enrolment.EthernetConnectionInfo) info;
        ethernetDetails.setIpAddress(java.util.Objects.toString(ethernet.getIpV4Address(), ""));
        ethernetDetails.setMacAddress(ethernet.getMac());
        ethernetDetails.setDhcpMode(ethernet.getDhcp());
    }
    public Object ethernetInfo;
    public Object ethernetSecurityInfo;
    public EthernetSettings ethernetSettings = new EthernetSettings();
    public DnsSettings dnsSettings = new DnsSettings();
    /** The Ethernet details the info screen shows: the same settings the setup screen changes. */
    public EthernetSettings ethernetDetails = ethernetSettings;
    public Object primarySetting;
    public Object secondarySetting;

    // ---------------------------------------------------------------- derived

    public String getModelCode() {
        return modelCode;
    }

    /** Camera model, e.g. "C1" (the model code). */
    public String getCameraModel() {
        return modelCode != null ? modelCode : "";
    }

    public String getCameraType() {
        return getCameraModel();
    }

    /** "CA" for the Canadian model, else the model code. */
    public String getCountryCode() {
        return getCameraModel();
    }

    /** Model code that a panel's advertised maker data starts with ("C1" when none is set). */
    public String getPanelPrefix() {
        return modelCode == null || modelCode.isEmpty() ? "C1" : modelCode;
    }

    // ---------------------------------------------------------------- QR code keys

    /**
     * The three parts of the set-up QR code: the camera's PIN (read from it over Bluetooth), then the
     * phone's PIN, which the camera reads from the code and hands back (UUID_PHONE_PIN).
     */
    public static final class QrKeys {
        public String keyFirst;
        public String keySecond;
        public String keyThird;
    }

    private static final QrKeys qrKeys = new QrKeys();

    public static QrKeys load() {
        qrKeys.keyFirst = getInstance().decryptedPin;
        qrKeys.keySecond = getInstance().devicePin;
        return qrKeys;
    }
}
