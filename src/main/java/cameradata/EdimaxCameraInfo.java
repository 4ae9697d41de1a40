package cameradata;

/** The partner camera being enrolled: what its QR code and token exchange gave. */
public final class EdimaxCameraInfo {
    private static EdimaxCameraInfo instance;

    public String deviceId;
    public String deviceName;
    public String accessToken;
    /** The two-character model code the camera reports (C0, C1, CA ...). */
    public String modelCode;

    private EdimaxCameraInfo() {
    }

    public static synchronized EdimaxCameraInfo getInstance() {
        if (instance == null) {
            instance = new EdimaxCameraInfo();
        }
        return instance;
    }

    public String modelCode() {
        return modelCode;
    }

    /** Forgets the camera once its enrolment has ended. */
    public static synchronized void clear() {
        instance = null;
    }
}
