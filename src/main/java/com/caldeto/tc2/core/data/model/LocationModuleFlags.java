/*
 * Holds the per-location feature switches and settings as plain fields, and builds them from the
 * text a location reply carries. parse collects key/value text into one map with lowercase keys.
 * That text can be a JSON object or pairs separated by commas or semicolons. parse then sends each
 * known key to its setter: a switch turns on only for "1" or "true", and number keys are parsed as
 * int or float. Keys a reply does not mention keep their declared defaults, so parse returns a
 * full object on every path. Instances can also be made with the default constructor and filled
 * through the setters.
 */
package com.caldeto.tc2.core.data.model;

public class LocationModuleFlags {

    /**
     * parse does not read these constants; it matches lowercase string literals, so changing a
     * value here does not change what parse accepts, and several of them, ALEXA_STRING among them,
     * have no case in parse at all.
     */
    public static final String ALEXA_STRING = "alexa_new";
    public static final String ARM_CUSTOM = "CustomArm";
    public static final String AUGUST_LOCK = "AlteTec";
    public static final String AUTOMATION = "Automation";
    public static final String AUTO_SYNC_ENABLED = "AutoSyncEnabled";
    public static final String AWARENESSEVENTS_FEATURE_ENABLED = "awarenessevents_feature";
    public static final String BIOMETRIC_FEATURE = "biometric_feature";
    public static final String CAMERA_PARTITION_FTUE = "CameraPartitionFTUE";
    public static final String CAN_REFRESH_SECURITY_STATUS = "can_refresh_security_status";
    public static final String CHAT_LINK = "chatLink";
    public static final String CONFIGURE_SLIDE_SHOW = "ConfigureSlideshow";
    public static final String DATA_CONSENT = "data_consent";
    public static final String DEALER_BRANDING_ENABLED = "Dealer_branding";
    public static final String GARMETRA_CAMERA = "GarmeTraCamera";
    public static final String GARMETRA_SERVICE_DISABLED = "GarmetraServiceDisabled";
    public static final String EMEA_EULA_SUPPORTED = "isEMEAEulaSupported";
    public static final String GENIE_FEATURE_SUPPORTED = "GenieSupported";
    public static final String GEOFENCE = "GeofenceStatus";
    public static final String GOOGLE_HOME_STRING = "google_home";
    public static final String GPS = "GPS";
    public static final String HAS_NATIVE_SCENES = "has_native_scenes";
    public static final String HAS_RAPID_ALARM_VIEW = "rapid_alarm_view";
    public static final String HOME_CARD_UPDATED_TIMESTAMP = "HomeCardUpdatedTimestamp";
    public static final String IS_EMEA_LOCATION = "IsEMEALocation";
    public static final String IS_GOOGLE_HOME_SUPPORTED = "IsGoogleHomeSupported";
    public static final String IS_MANAGE_DEVICE_SUPPORTED = "IsManageDevicesSupported";
    public static final String IS_OTP_SUPPORTED = "IsOTPSupported";
    public static final String MASTER_USER_CODE_SYNC = "masterUserCodeSync";
    public static final String MONITORING = "Monitoring";
    public static final String MONITORING_TYPE = "MonitoringType";
    public static final String MOTIONVIEWER_SERVICE_ENABLED = "MotionViewerServiceEnabled";
    public static final String MOTION_VIEWER_CAMERA_SUPPORTED = "MotionViewerCameraSupported";
    public static final String NO_SCENE = "NoScene";
    public static final String NO_TRIGGER_SCENE = "NoTriggerScene";
    public static final String PANIC_ALARM = "panic_alarm";
    public static final String PARTITIONS = "partitions";
    @SuppressWarnings("unused")
    public static final String PRIVACY_SECURITY_GARMETRA_SETTING = "privacy_security_garmetra_setting";
    public static final String BRILLIANT_SUPPORTED = "BrilliantIntegrationSupported";
    public static final String SMART_ACTION = "LormeLor";
    public static final String SEND_LOGS = "send_logs";
    public static final String SECURITY = "Security";
    public static final String SMART_SCENES_ENABLED = "HasSmartScenes";
    public static final String SUPPORTS_ONLY_HD_PHOTOS = "SupportsOnlyHDPhotos";
    public static final String SYNC_LOCATION = "SyncLocation";
    public static final String SYNC_STATUS_SUPPORTED = "SyncStatusSupported";
    public static final String TEST_DRIVE = "test_drive";
    public static final String TEMPERATURE_UNITS = "TemperatureUnits";
    public static final String TIMEZONE_OFFSET = "TimezoneOffset";
    public static final String TIME_TRIGGER_EVENT = "TimeTriggeredEvent";
    public static final String UNICORN_FEATURE_AVAILABLE = "UnicornSupported";
    public static final String USER_MGMT_DISABLED = "UserManagementDisabled";
    public static final String VAV_ENABLED = "VavEnabled";
    public static final String VIDEO = "Video";
    public static final String MARKETING_OPTIONS = "MARKETING_OPTIONS";
    public static final String VIDEO_PIR = "VideoPIR";
    public static final String VIDEO_SERVICE_ENABLED = "VideoServiceEnabled";  /*This field is for Video over Panel (VOP)*/
    public static final String WEATHER_UPDATE = "weatherUpdate";
    public static final String WIFI_DOORBELL_ENEABLED = "DoorBellSupported";
    public static final String WIFI_GARAGE_DOOR_SUPPORTED = "WifiGaragedoorSupported";
    public static final String WIFI_SETUP_V2_ENABLED = "WifiSetupV2Enabled";
    public static final String WIFI_THERMOSTAT = "WifiThermostat";
    public static final String WIFI_THERMOSTAT_ENABLED = "WiFIThermostatEnabled";
    public static final String CONFIGURE_CONTENT = "ConfigureContent";
    public static final String HAS_PANEL_WIFI_ENROLLMENT = "has_panel_wifi_enrollment";
    public static final String PANEL_CONNECTED = "panel_connected";
    public static final String PANEL_WIFI_RESET_SUPPORTED = "EnableBLEMode";

    public static final String TCC_THERMOSTAT = "TCCThermostat";
    public static final String CARRIER_THERMOSTAT = "CARRIER_THERMOSTAT";

    public static final String T5T6_THERMOSTAT = "t5t6Thermostat";
    public static final String ZWAVE_THERMOSTAT= "ZWaveThermostat";
    public static final String T9T10_THERMOSTAT= "t9t10Thermostat";

    /**
     * Kept as the raw text of the HomeCardUpdatedTimestamp value; nothing here reads it as a time.
     */
    private String homeCardUpdatedTimestamp;

    private boolean security_data;
    private boolean gps_data;
    private boolean automation_data;
    private boolean video_data;
    /**
     * Boxed, so it stays null until a GeofenceStatus value is set; a caller that unboxes the
     * getter's result must handle null.
     */
    private Integer geofenceStatusForLocation;
    private boolean syncLocation;
    private boolean noTriggerScene;
    private boolean isGeofenceAvailableFromPartner;
    private boolean isSmartScenes;
    private boolean lormeLor;
    private boolean videoPIR;
    private boolean wifiThermostatEnabled;
    private boolean elleFenEnabled;
    private boolean wifiGarageDoor;
    private boolean cameraPartitionFtueShown;
    private boolean customArm;
    private boolean isGarmetraServiceDisabled = false;
    private boolean isUnicornSupported = false;
    private boolean isUserManagementDisabled;
    /**
     * Starts true, unlike the other switches, so a reply without IsManageDevicesSupported leaves
     * it on, while a present key with any value other than 1 or true turns it off.
     */
    private boolean isManageDevicesSupported = true;
    private boolean timeTriggeredEvent;
    /**
     * -1 stays when no MonitoringType was read, including when its value fails to parse as an
     * integer.
     */
    private int monitoringType = -1;
    private int temperatureUnit;
    /**
     * Set from TimezoneOffset as a float, so a fractional offset such as 5.5 is kept; 0 when
     * absent.
     */
    private float timezoneOffSet;
    private boolean isMotionviewServiceEnabled;
    private boolean autoSyncEnabled;
    /**
     * An integer, not a switch: parse reads the masterUserCodeSync value with Integer.parseInt, so
     * a value of "true" leaves it at 0.
     */
    private int masterUserCodeSyncRequired;
    private boolean isEMEALocation;
    private boolean noScene;
    private boolean showForecastWeather;
    private boolean isVavEnabled;
    private boolean isGoogleHomeSupported;
    private boolean videoServiceEnabled; /*Video over Panel support*/

    /**
     * Returns null when parse saw no GeofenceStatus key or its value was not an integer.
     */
    public Integer getGeofenceStatusForLocation() {
        return geofenceStatusForLocation;
    }

    public String getHomeCardUpdatedTimestamp() {
        return homeCardUpdatedTimestamp;
    }

    public int getMasterUserCodeSyncRequired() {
        return masterUserCodeSyncRequired;
    }

    public int getMonitoringType() {
        return monitoringType;
    }

    /**
     * Returns the TemperatureUnits integer as read, with no range check; 0 when absent.
     */
    public int getTemperatureUnits() {
        return temperatureUnit;
    }

    public float getTimezoneOffSet() {
        return timezoneOffSet;
    }

    /**
     * Fed by the HasSmartScenes key.
     */
    public boolean hasSmartScenes() {
        return isSmartScenes;
    }

    public boolean isAutoSyncEnabled() {
        return autoSyncEnabled;
    }

    public boolean isAutomation() {
        return automation_data;
    }

    /**
     * Fed by the CameraPartitionFTUE key.
     */
    public boolean isCameraPartitionFtueShown() {
        return cameraPartitionFtueShown;
    }

    public boolean isCustomArm() {
        return customArm;
    }

    public boolean isEMEALocation() {
        return isEMEALocation;
    }

    public boolean isGarmetraServiceDisabled() {
        return isGarmetraServiceDisabled;
    }

    public boolean isGeofenceAvailableFromPartner() {
        return isGeofenceAvailableFromPartner;
    }

    public boolean isGoogleHomeSupported() {
        return isGoogleHomeSupported;
    }

    public boolean isGps() {
        return gps_data;
    }

    public boolean isManageDevicesSupported() {
        return isManageDevicesSupported;
    }

    public boolean isMotionviewServiceEnabled() {
        return isMotionviewServiceEnabled;
    }

    public boolean isNoScene() {
        return noScene;
    }

    public boolean isNoTriggerScene() {
        return noTriggerScene;
    }

    public boolean isSecurity() {
        return security_data;
    }

    /**
     * Fed by the weatherUpdate key.
     */
    public boolean isShowForecastWeather() {
        return showForecastWeather;
    }

    /**
     * Fed by the LormeLor key, the same text as SMART_ACTION.
     */
    public boolean isLormeLor() {
        return lormeLor;
    }

    public boolean isSyncLocation() {
        return syncLocation;
    }

    public boolean isTimeTriggeredEvent() {
        return timeTriggeredEvent;
    }

    public boolean isUnicornSupported() {
        return isUnicornSupported;
    }

    public boolean isUserManagementDisabled() {
        return isUserManagementDisabled;
    }

    public boolean isVavEnabled() {
        return isVavEnabled;
    }

    public boolean isVideo() {
        return video_data;
    }

    public boolean isVideoPIR() {
        return videoPIR;
    }

    public boolean isElleFenEnabled() {
        return elleFenEnabled;
    }

    /**
     * Fed by the WifiGaragedoorSupported key.
     */
    public boolean isWifiGarageDoor() {
        return wifiGarageDoor;
    }

    public boolean isWifiThermostatEnabled() {
        return wifiThermostatEnabled;
    }

    public void setAutoSyncEnabled(boolean autoSyncEnabled) {
        this.autoSyncEnabled = autoSyncEnabled;
    }

    public void setAutomation(boolean automation_data) {
        this.automation_data = automation_data;
    }

    public void setCameraPartitionFtueShown(boolean cameraPartitionFtueShown) {
        this.cameraPartitionFtueShown = cameraPartitionFtueShown;
    }

    public void setCustomArm(boolean customArm) {
        this.customArm = customArm;
    }

    public void setGarmetraServiceDisabled(boolean garmetraServiceDisabled) {
        isGarmetraServiceDisabled = garmetraServiceDisabled;
    }

    public void setGeofenceAvailableFromPartner(boolean geofenceAvailableFromPartner) {
        isGeofenceAvailableFromPartner = geofenceAvailableFromPartner;
    }

    /**
     * Takes a primitive int and boxes it, so after this call the getter no longer returns null.
     */
    public void setGeofenceStatusForLocation(int status) {
        this.geofenceStatusForLocation = status;
    }

    public void setGoogleHomeSupported(boolean googleHomeSupported) {
        isGoogleHomeSupported = googleHomeSupported;
    }

    public void setGps(boolean gps_data) {
        this.gps_data = gps_data;
    }

    public void setHomeCardUpdatedTimestamp(String timestamp) {
        this.homeCardUpdatedTimestamp = timestamp;
    }

    public void setIsEMEALocation(boolean EMEALocation) {
        isEMEALocation = EMEALocation;
    }

    public void setManageDevicesSupported(boolean manageDevicesSupported) {
        isManageDevicesSupported = manageDevicesSupported;
    }

    public void setMasterUserCodeSyncRequired(int masterUserCodeSyncRequired) {
        this.masterUserCodeSyncRequired = masterUserCodeSyncRequired;
    }

    public void setMonitoringType(int monitoringType) {
        this.monitoringType = monitoringType;
    }

    public void setMotionviewServiceEnabled(boolean motionviewServiceEnabled) {
        isMotionviewServiceEnabled = motionviewServiceEnabled;
    }

    public void setNoScene(boolean noScene) {
        this.noScene = noScene;
    }

    public void setNoTriggerScene(boolean noTriggerScene) {
        this.noTriggerScene = noTriggerScene;
    }

    public void setSecurity(boolean security_data) {
        this.security_data = security_data;
    }

    public void setShowForecastWeather(boolean showForecastWeather) {
        this.showForecastWeather = showForecastWeather;
    }

    public void setLormeLor(boolean lormeLor) {
        this.lormeLor = lormeLor;
    }

    public void setSmartScenes(boolean isSmartScenes) {
        this.isSmartScenes = isSmartScenes;
    }

    public void setSyncLocation(boolean syncLocation) {
        this.syncLocation = syncLocation;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setTimeTriggeredEvent(boolean timeTriggeredEvent) {
        this.timeTriggeredEvent = timeTriggeredEvent;
    }

    /**
     * Unboxes the Float into the primitive field; parse passes the result of Float.parseFloat,
     * which is a number, never null.
     */
    public void setTimeZoneOffSet(Float timeZoneOffSet) {
        this.timezoneOffSet = timeZoneOffSet;
    }

    public void setUnicornSupported(boolean unicornSupported) {
        isUnicornSupported = unicornSupported;
    }

    public void setUserManagementDisabled(boolean userManagementDisabled) {
        isUserManagementDisabled = userManagementDisabled;
    }

    public void setVavEnabled(boolean vavEnabled) {
        isVavEnabled = vavEnabled;
    }

    public void setVideo(boolean video_data) {
        this.video_data = video_data;
    }

    public void setVideoPIR(boolean videoPIR) {
        this.videoPIR = videoPIR;
    }

    public void setElleFenEnabled(boolean elleFenEnabled) {
        this.elleFenEnabled = elleFenEnabled;
    }

    public void setWifiGarageDoor(boolean wifiGarageDoor) {
        this.wifiGarageDoor = wifiGarageDoor;
    }

    public void setWifiThermostatEnabled(boolean wifiThermostatEnabled) {
        this.wifiThermostatEnabled = wifiThermostatEnabled;
    }

    public boolean isVideoServiceEnabled() {
        return videoServiceEnabled;
    }

    public void setVideoServiceEnabled(boolean videoServiceEnabled) {
        this.videoServiceEnabled = videoServiceEnabled;
    }
    /**
     * Reads the module flags string of a location reply: a JSON object ({"Security":true, ...})
     * or key=value pairs ("Security=1,Video=0,..."). A flag is on when its value is 1 or true;
     * keys are matched without case. Unknown keys are ignored.
     */
    public static LocationModuleFlags parse(String raw) {
        // Created first so every early return below still yields an object holding the declared
        // defaults.
        LocationModuleFlags flags = new LocationModuleFlags();
        // A null string means no flags were sent, so all defaults apply.
        if (raw == null) {
            return flags;
        }
        // Both input forms are flattened into this map, so the switch below handles them alike; a
        // later duplicate key replaces an earlier one.
        java.util.Map<String, String> values = new java.util.HashMap<>();
        // Trimming lets leading spaces before a JSON brace still take the JSON path; an empty
        // string falls to the pair path and yields no entries.
        String text = raw.trim();
        if (text.startsWith("{")) {
            try {
                // Keys that differ only in case collapse into one lowercase entry, and which value
                // survives depends on the order json.keys() returns them.
                org.json.JSONObject json = new org.json.JSONObject(text);
                java.util.Iterator<String> keys = json.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // optString turns each JSON value into text, so true becomes "true" and 1
                    // becomes "1", both counted as on below; unlike the pair path the value is not
                    // trimmed, so " 1" counts as off.
                    values.put(key.toLowerCase(java.util.Locale.ROOT), json.optString(key));
                }
            } catch (org.json.JSONException e) {
                // Malformed JSON returns defaults for every field; nothing collected so far is
                // applied.
                return flags;
            }
        } else {
            // Commas and semicolons both separate pairs, so "Security=1;Video=true" and
            // "Security=1,Video=true" parse the same; empty pieces from ",," are dropped by the
            // check below.
            for (String pair : text.split("[,;]")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pieces with no '=' and pieces that start with '=', such as "=1";
                // the split is at the first '=', so "A=b=c" gives key "a" and value "b=c".
                if (eq > 0) {
                    // Key and value are both trimmed, and the key is lowercased with Locale.ROOT
                    // so the result does not depend on the default locale; " Video = 1 " becomes
                    // key video with value "1".
                    values.put(pair.substring(0, eq).trim().toLowerCase(java.util.Locale.ROOT), pair.substring(eq + 1).trim());
                }
            }
        }
        // Keys are distinct after lowercasing, so the HashMap's arbitrary iteration order does not
        // change the result.
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            String value = entry.getValue();
            // Only "1" or "true" in any case counts as on, so Security=TRUE turns it on while
            // Security=2, yes or 01 turns it off; a present key with such a value clears a switch,
            // including one that defaults to true.
            boolean on = "1".equals(value) || "true".equalsIgnoreCase(value);
            // The try sits inside the loop, so one bad number skips only that key and the
            // remaining entries are still applied.
            try {
                switch (entry.getKey()) {
                    case "security": flags.setSecurity(on); break;
                    case "gps": flags.setGps(on); break;
                    case "automation": flags.setAutomation(on); break;
                    case "video": flags.setVideo(on); break;
                    // Number keys ignore on and parse the raw value: "GeofenceStatus=2" stores 2,
                    // while "2.0" or an empty value throws and leaves the field null.
                    case "geofencestatus": flags.setGeofenceStatusForLocation(Integer.parseInt(value)); break;
                    case "synclocation": flags.setSyncLocation(on); break;
                    case "notriggerscene": flags.setNoTriggerScene(on); break;
                    case "hassmartscenes": flags.setSmartScenes(on); break;
                    case "lormelor": flags.setLormeLor(on); break;
                    case "videopir": flags.setVideoPIR(on); break;
                    case "wifithermostatenabled": flags.setWifiThermostatEnabled(on); break;
                    case "ellefenenabled": flags.setElleFenEnabled(on); break;
                    case "wifigaragedoorsupported": flags.setWifiGarageDoor(on); break;
                    case "camerapartitionftue": flags.setCameraPartitionFtueShown(on); break;
                    case "customarm": flags.setCustomArm(on); break;
                    case "garmetraservicedisabled": flags.setGarmetraServiceDisabled(on); break;
                    case "unicornsupported": flags.setUnicornSupported(on); break;
                    case "usermanagementdisabled": flags.setUserManagementDisabled(on); break;
                    case "ismanagedevicessupported": flags.setManageDevicesSupported(on); break;
                    case "timetriggeredevent": flags.setTimeTriggeredEvent(on); break;
                    // A value such as abc throws here and leaves monitoringType at -1.
                    case "monitoringtype": flags.setMonitoringType(Integer.parseInt(value)); break;
                    case "temperatureunits": flags.setTemperatureUnit(Integer.parseInt(value)); break;
                    // Float.parseFloat accepts values such as "5.5" or "-3", stored as 5.5f and
                    // -3.0f.
                    case "timezoneoffset": flags.setTimeZoneOffSet(Float.parseFloat(value)); break;
                    case "motionviewerserviceenabled": flags.setMotionviewServiceEnabled(on); break;
                    case "autosyncenabled": flags.setAutoSyncEnabled(on); break;
                    case "masterusercodesync": flags.setMasterUserCodeSyncRequired(Integer.parseInt(value)); break;
                    case "isemealocation": flags.setIsEMEALocation(on); break;
                    case "noscene": flags.setNoScene(on); break;
                    case "weatherupdate": flags.setShowForecastWeather(on); break;
                    case "vavenabled": flags.setVavEnabled(on); break;
                    case "isgooglehomesupported": flags.setGoogleHomeSupported(on); break;
                    case "videoserviceenabled": flags.setVideoServiceEnabled(on); break;
                    // Stored as text with no check of its format.
                    case "homecardupdatedtimestamp": flags.setHomeCardUpdatedTimestamp(value); break;
                    // Keys with no case here are dropped silently, whether they are unknown or
                    // appear among the constants above.
                    default: break;
                }
            } catch (NumberFormatException e) {
                // A number flag that does not read as a number keeps its default.
            }
        }
        // The same instance is returned whether no keys or all keys matched.
        return flags;
    }
}
