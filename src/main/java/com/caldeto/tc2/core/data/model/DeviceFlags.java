/*
 * Holds one device's capability flags and a few numeric panel settings, and builds them from a
 * server string in parse. parse starts from the field defaults, splits the text into pairs,
 * matches each trimmed key case-sensitively against the string constants and hands the value to
 * the matching setter, so a flag missing from the string keeps its default. Boolean keys become
 * true only for "1" or "true" in any letter case. Numeric keys go through Integer.parseInt.
 * Callers then read the result through the getters, and the public setters let other code
 * overwrite any value afterwards.
 */
package com.caldeto.tc2.core.data.model;

/**
 * Capability flags for one device, with the string key for each flag; parse reads them from the
 * server's "Key=value,..." string. Every setter stores its value without checks.
 */
public class DeviceFlags {

    /**
     * Each constant is the exact key text that parse compares in its switch, so the server key's
     * spelling and letter case must match it; the constant name does not always echo its text, as
     * with IS_ALARM_VERIFY_CANCEL and PANEL_WIFI_RESET_SUPPORTED.
     */
    public static final String CAN_ARM_NIGHT_STAY = "CanArmNightStay";
    public static final String IS_KEYPAD_SUPPORTED = "IsKeypadSupported";
    /**
     * The key text is "IsNotReadyStateSupported"; parse routes it to
     * setIsNotReadySecurityStateSupported.
     */
    public static final String IS_NOT_READY_SECURITY_STATE_SUPPORTED = "IsNotReadyStateSupported";
    public static final String CAN_SUPPORT_MULTI_PARTITION = "CanSupportMultiPartition";
    public static final String CAN_BE_SENT_TO_PANEL = "CanBeSentToPanel";
    public static final String BUILT_IN_CAMERA_SETTINGS_SUPPORTED = "BuiltInCameraSettingsSupported";
    public static final String VIDEO_ON_PANEL_SUPPORTED = "VideoOnPanelSupported";
    public static final String PARTITION_ADDED = "PartitionAdded";
    public static final String PARTITION_COUNT = "PartitionCount";
    public static final String CAN_SUPPORT_RAPID = "CanSupportRapid";
    public static final String CAL_CAPABLE = "CalCapable";
    public static final String BLE_DISARM_CAPABLE = "BLEDisarmCapable";
    /**
     * The key text is "IsAVCEnabled"; parse stores it through setIsAVCEnabled.
     */
    public static final String IS_ALARM_VERIFY_CANCEL = "IsAVCEnabled";
    public static final String ARM_NIGHT_IN_SCENE_SUPPORTED = "ArmNightInSceneSupported";
    public static final String ARM_HOME_SUPPORTED = "ArmHomeSupported";
    public static final String ONBOARDING_SUPPORT = "OnBoardingSupport";
    public static final String IS_COMPETITOR_CLEAR_BYPASS = "IsCompetitorClearBypass";
    public static final String MAX_PARTITION_COUNT = "MaxPartitionCount";
    public static final String IS_ARM_STATUS_WITHOUT_EXIT_DELAY = "isArmStatusWithoutExitDelayNotSupported";
    public static final String IS_CONNECTED_PANEL = "IsConnectedPanel";
    /**
     * parse stores this key in shouldSendDoubleDisarm, which is read back through
     * shouldSendDoubleDisarm().
     */
    public static final String DOUBLE_DISARM_REQUIRED = "DoubleDisarmRequired";
    public static final String IS_WIFI_ENROLLMET_SUPPORTED = "WifiEnrollmentSupported";
    public static final String PANEL_TYPE = "PanelType";
    public static final String USER_CODE_LENGTH = "UserCodeLength";
    public static final String USER_CODE_LENGTH_CHANGED = "UserCodeLengthChanged";
    public static final String PROMPT_FOR_USER_CODE = "PromptForUserCode";
    public static final String PANEL_VARIANT = "PanelVariant";
    public static final String DUPLICATE_USER_SYNC_STATUS = "DuplicateUserSyncStatus";
    public static final String PROMPT_FOR_IMPORT_SECURITY_SETTINGS = "PromptForImportSecuritySettings";
    public static final String PROMPT_FOR_INSTALLER_CODE = "PromptForInstallerCode";
    public static final String ALLOW_USER_SLOT_EDITING = "AllowUserSlotEditing";
    /**
     * The key text is "EnableBLEMode"; parse stores it in enableBLEMode, which is read through
     * isEnableBLEMode.
     */
    public static final String PANEL_WIFI_RESET_SUPPORTED = "EnableBLEMode";
    public static final String ZWAVE_THERMOSTAT_SCHEDULE_DISABLED = "ZWaveThermostatScheduleDisabled";

    /**
     * This is the one boolean that starts as true. A device string that omits IsKeypadSupported
     * still reports keypad support, but a present key with any value other than "1" or "true"
     * turns it off.
     */
    private boolean isKeypadSupported = true;
    private boolean canArmNightStay;
    private boolean isNotReadySecurityStateSupported;
    private boolean canSupportMultiPartition;
    private boolean canBeSentToPanel;
    private boolean builtInCameraSettingsSupported;
    private boolean videoOnPanelSupported;
    private boolean partitionAdded;
    /**
     * Starts at 0 and keeps that value when its key is missing or when the value does not parse as
     * an int.
     */
    private int partitionCount;
    private boolean canSupportRapid;
    private boolean calCapable;
    private boolean bleDisarmCapable;
    private boolean isAVCEnabled;
    private boolean armNightInSceneSupported;
    private boolean armHomeSupported;
    private int onBoardingSupport;
    private boolean IsCompetitorClearBypass;
    private int maxPartitionCount;
    private boolean isArmStatusWithoutExitDelayNotSupported;
    private boolean isConnectedPanel;
    private boolean isUserCodeLengthChanged;
    /**
     * No key in parse sets this flag; in this class it changes only through setHighEndPanel.
     */
    private boolean isHighEndPanel;
    private int duplicateUserSyncStatus;
    /**
     * Starts at 4 rather than 0, so a device string without UserCodeLength, or with a non-numeric
     * value for it, still yields a length of 4.
     */
    private int userCodeLength = 4;
    private boolean promptForUserCode;
    private boolean promptForImportSecuritySettings;
    private boolean promptForInstallerCode;
    private boolean allowUserSlotEditing;
    private boolean isWifiEnrollmentSupported;
    private int panelType;
    private boolean enableBLEMode;
    private boolean shouldSendDoubleDisarm = false;
    private boolean zwaveThermostatScheduleDisabled;

    public boolean canSupportMultiPartition() {
        return canSupportMultiPartition;
    }

    public boolean getArmHomeSupported() {
        return armHomeSupported;
    }

    public boolean getCanSupportRapid() {
        return canSupportRapid;
    }

    public int getDuplicateUserSyncStatus() {
        return duplicateUserSyncStatus;
    }

    public int getMaxPartitionCount() {
        return maxPartitionCount;
    }

    public int getOnBoardingSupport() {
        return onBoardingSupport;
    }

    public int getPanelType() {
        return panelType;
    }

    public int getPartitionCount() {
        return partitionCount;
    }

    public int getUserCodeLength() {
        return userCodeLength;
    }

    public boolean isAVCEnabled() {
        return isAVCEnabled;
    }

    public boolean isAllowUserSlotEditing() {
        return allowUserSlotEditing;
    }

    public boolean isArmNightInSceneSupported() {
        return armNightInSceneSupported;
    }

    public boolean isArmStatusWithoutExitDelayNotSupported() {
        return isArmStatusWithoutExitDelayNotSupported;
    }

    public boolean isBleDisarmCapable() {
        return bleDisarmCapable;
    }

    public boolean isBuiltInCameraSettingsSupported() {
        return builtInCameraSettingsSupported;
    }

    public boolean isCalCapable() {
        return calCapable;
    }

    public boolean isCanArmNightStay() {
        return canArmNightStay;
    }

    public boolean isCanBeSentToPanel() {
        return canBeSentToPanel;
    }

    /**
     * Reads the capitalized field IsCompetitorClearBypass, which parse fills from the key
     * "IsCompetitorClearBypass".
     */
    public boolean isCompetitorClearBypass() {
        return IsCompetitorClearBypass;
    }

    public boolean isConnectedPanel() {
        return isConnectedPanel;
    }

    public boolean isEnableBLEMode() {
        return enableBLEMode;
    }

    public boolean isHighEndPanel() {
        return isHighEndPanel;
    }

    public boolean isKeypadSupported() {
        return isKeypadSupported;
    }

    public boolean isNotReadySecurityStateSupported() {
        return isNotReadySecurityStateSupported;
    }

    public boolean isPartitionAdded() {
        return partitionAdded;
    }

    public boolean isPromptForImportSecuritySettings() {
        return promptForImportSecuritySettings;
    }

    public boolean isPromptForInstallerCode() {
        return promptForInstallerCode;
    }

    public boolean isPromptForUserCode() {
        return promptForUserCode;
    }

    public boolean isUserCodeLengthChanged() {
        return isUserCodeLengthChanged;
    }

    public boolean isVideoOnPanelSupported() {
        return videoOnPanelSupported;
    }

    public boolean isWifiEnrollmentSupported() {
        return isWifiEnrollmentSupported;
    }

    public boolean isZwaveThermostatScheduleDisabled() {
        return zwaveThermostatScheduleDisabled;
    }

    public void setAllowUserSlotEditing(boolean allowUserSlotEditing) {
        this.allowUserSlotEditing = allowUserSlotEditing;
    }

    public void setArmHomeSupported(boolean armHomeSupported) {
        this.armHomeSupported = armHomeSupported;
    }

    public void setArmNightInSceneSupported(boolean armNightInSceneSupported) {
        this.armNightInSceneSupported = armNightInSceneSupported;
    }

    public void setArmStatusWithoutExitDelayNotSupported(boolean isArmStatusWithoutExitDelayNotSupported) {
        this.isArmStatusWithoutExitDelayNotSupported = isArmStatusWithoutExitDelayNotSupported;
    }

    public void setBleDisarmCapable(boolean bleDisarmCapable) {
        this.bleDisarmCapable = bleDisarmCapable;
    }

    public void setBuiltInCameraSettingsSupported(boolean builtInCameraSettingsSupported) {
        this.builtInCameraSettingsSupported = builtInCameraSettingsSupported;
    }

    public void setCalCapable(boolean calCapable) {
        this.calCapable = calCapable;
    }

    public void setCanArmNightStay(boolean canArmNightStay) {
        this.canArmNightStay = canArmNightStay;
    }

    public void setCanBeSentToPanel(boolean canBeSentToPanel) {
        this.canBeSentToPanel = canBeSentToPanel;
    }

    public void setCanSupportMultiPartition(boolean canSupportMultiPartition) {
        this.canSupportMultiPartition = canSupportMultiPartition;
    }

    public void setCanSupportRapid(boolean canSupportRapid) {
        this.canSupportRapid = canSupportRapid;
    }

    public void setCompetitorClearBypass(boolean competitorClearBypass) {
        IsCompetitorClearBypass = competitorClearBypass;
    }

    public void setDuplicateUserSyncStatus(int duplicateUserSyncStatus) {
        this.duplicateUserSyncStatus = duplicateUserSyncStatus;
    }

    public void setEnableBLEMode(boolean enableBLEMode) {
        this.enableBLEMode = enableBLEMode;
    }

    public void setHighEndPanel(boolean highEndPanel) {
        isHighEndPanel = highEndPanel;
    }

    public void setIsAVCEnabled(boolean isAVCEnabled) {
        this.isAVCEnabled = isAVCEnabled;
    }

    public void setIsConnectedPanel(boolean connectedPanel) {
        isConnectedPanel = connectedPanel;
    }

    public void setIsNotReadySecurityStateSupported(boolean isNotReadySecurityStateSupported) {
        this.isNotReadySecurityStateSupported = isNotReadySecurityStateSupported;
    }

    public void setKeypadSupported(boolean keypadSupported) {
        isKeypadSupported = keypadSupported;
    }

    public void setMaxPartitionCount(int maxPartitionCount) {
        this.maxPartitionCount = maxPartitionCount;
    }

    public void setOnBoardingSupport(int onBoardingSupport) {
        this.onBoardingSupport = onBoardingSupport;
    }

    public void setPanelType(int panelType) {
        this.panelType = panelType;
    }

    public void setPartitionAdded(boolean partitionAdded) {
        this.partitionAdded = partitionAdded;
    }

    public void setPartitionCount(int partitionCount) {
        this.partitionCount = partitionCount;
    }

    public void setPromptForImportSecuritySettings(boolean promptForImportSecuritySettings) {
        this.promptForImportSecuritySettings = promptForImportSecuritySettings;
    }

    public void setPromptForInstallerCode(boolean promptForInstallerCode) {
        this.promptForInstallerCode = promptForInstallerCode;
    }

    public void setPromptForUserCode(boolean promptForUserCode) {
        this.promptForUserCode = promptForUserCode;
    }

    public void setShouldSendDoubleDisarm(boolean shouldSendDoubleDisarm) {
        this.shouldSendDoubleDisarm = shouldSendDoubleDisarm;
    }

    /**
     * Stores any int, including 0 or negative numbers; parse passes in whatever Integer.parseInt
     * returns for UserCodeLength, so "-1" is stored as -1.
     */
    public void setUserCodeLength(int userCodeLength) {
        this.userCodeLength = userCodeLength;
    }

    public void setUserCodeLengthChanged(boolean userCodeLengthChanged) {
        isUserCodeLengthChanged = userCodeLengthChanged;
    }

    public void setVideoOnPanelSupported(boolean videoOnPanelSupported) {
        this.videoOnPanelSupported = videoOnPanelSupported;
    }

    public void setZwaveThermostatScheduleDisabled(boolean zwaveThermostatScheduleDisabled) {
        this.zwaveThermostatScheduleDisabled = zwaveThermostatScheduleDisabled;
    }

    /**
     * Named setisWifiEnrollmentSupported, with a lowercase "is"; parse calls it for the
     * "WifiEnrollmentSupported" key.
     */
    public void setisWifiEnrollmentSupported(boolean isWifiEnrollmentSupported) {
        this.isWifiEnrollmentSupported = isWifiEnrollmentSupported;
    }

    public boolean shouldSendDoubleDisarm() {
        return shouldSendDoubleDisarm;
    }

    /** The flags of the server's "Key=value,..." string, under the keys above; others are left out. */
    public static DeviceFlags parse(String raw) {
        // Starts from the field defaults: keypad support true, user code length 4, every other
        // flag false and every other number 0. Only keys present in raw change these.
        DeviceFlags flags = new DeviceFlags();
        // Splits on either a comma or a semicolon, so "PanelType=2;CalCapable=1" gives two pairs.
        // raw must not be null, because split is called on it directly. An empty raw gives one
        // empty pair that matches no case, so every default stays.
        for (String pair : raw.split("[,;]")) {
            int eq = pair.indexOf('=');
            // Only the text before the first '=' is the key. A pair with no '=' (eq is -1) or one
            // that starts with '=' (eq is 0) gets an empty key, which no case matches.
            String key = eq > 0 ? pair.substring(0, eq).trim() : "";
            // Everything after the first '=' is the value, so "PanelType=1=2" gives "1=2", which
            // fails parseInt. When eq is -1, the value is the whole pair, but it goes unused
            // because the key is empty.
            String value = pair.substring(eq + 1).trim();
            // Only "1" or "true" in any letter case count as on. "0", "false", "yes" and an empty
            // value all give false, and a boolean key with such a value overwrites its default
            // instead of leaving it alone.
            boolean on = "1".equals(value) || "true".equalsIgnoreCase(value);
            try {
                // A String switch compares with equals, so keys match case-sensitively after
                // trimming. A key that appears twice ends up with its last pair's value, because
                // each case simply calls the setter again.
                switch (key) {
                    case CAN_ARM_NIGHT_STAY: flags.setCanArmNightStay(on); break;
                    case IS_KEYPAD_SUPPORTED: flags.setKeypadSupported(on); break;
                    case IS_NOT_READY_SECURITY_STATE_SUPPORTED: flags.setIsNotReadySecurityStateSupported(on); break;
                    case CAN_SUPPORT_MULTI_PARTITION: flags.setCanSupportMultiPartition(on); break;
                    case CAN_BE_SENT_TO_PANEL: flags.setCanBeSentToPanel(on); break;
                    case BUILT_IN_CAMERA_SETTINGS_SUPPORTED: flags.setBuiltInCameraSettingsSupported(on); break;
                    case VIDEO_ON_PANEL_SUPPORTED: flags.setVideoOnPanelSupported(on); break;
                    case PARTITION_ADDED: flags.setPartitionAdded(on); break;
                    // Integer.parseInt throws NumberFormatException for non-digits, an empty value
                    // or a number outside the int range such as "3000000000". The setter is then
                    // skipped and the field keeps its prior value, which is either the default or
                    // the value from an earlier pair with the same key.
                    case PARTITION_COUNT: flags.setPartitionCount(Integer.parseInt(value)); break;
                    case CAN_SUPPORT_RAPID: flags.setCanSupportRapid(on); break;
                    case CAL_CAPABLE: flags.setCalCapable(on); break;
                    case BLE_DISARM_CAPABLE: flags.setBleDisarmCapable(on); break;
                    case IS_ALARM_VERIFY_CANCEL: flags.setIsAVCEnabled(on); break;
                    case ARM_NIGHT_IN_SCENE_SUPPORTED: flags.setArmNightInSceneSupported(on); break;
                    case ARM_HOME_SUPPORTED: flags.setArmHomeSupported(on); break;
                    case ONBOARDING_SUPPORT: flags.setOnBoardingSupport(Integer.parseInt(value)); break;
                    case IS_COMPETITOR_CLEAR_BYPASS: flags.setCompetitorClearBypass(on); break;
                    case MAX_PARTITION_COUNT: flags.setMaxPartitionCount(Integer.parseInt(value)); break;
                    case IS_ARM_STATUS_WITHOUT_EXIT_DELAY: flags.setArmStatusWithoutExitDelayNotSupported(on); break;
                    case IS_CONNECTED_PANEL: flags.setIsConnectedPanel(on); break;
                    case DOUBLE_DISARM_REQUIRED: flags.setShouldSendDoubleDisarm(on); break;
                    case IS_WIFI_ENROLLMET_SUPPORTED: flags.setisWifiEnrollmentSupported(on); break;
                    case PANEL_TYPE: flags.setPanelType(Integer.parseInt(value)); break;
                    case USER_CODE_LENGTH: flags.setUserCodeLength(Integer.parseInt(value)); break;
                    case USER_CODE_LENGTH_CHANGED: flags.setUserCodeLengthChanged(on); break;
                    case PROMPT_FOR_USER_CODE: flags.setPromptForUserCode(on); break;
                    case DUPLICATE_USER_SYNC_STATUS: flags.setDuplicateUserSyncStatus(Integer.parseInt(value)); break;
                    case PROMPT_FOR_IMPORT_SECURITY_SETTINGS: flags.setPromptForImportSecuritySettings(on); break;
                    case PROMPT_FOR_INSTALLER_CODE: flags.setPromptForInstallerCode(on); break;
                    case ALLOW_USER_SLOT_EDITING: flags.setAllowUserSlotEditing(on); break;
                    case PANEL_WIFI_RESET_SUPPORTED: flags.setEnableBLEMode(on); break;
                    case ZWAVE_THERMOSTAT_SCHEDULE_DISABLED: flags.setZwaveThermostatScheduleDisabled(on); break;
                    // Keys without a case, including known keys written in another letter case,
                    // leave the flags untouched.
                    default: break;
                }
            } catch (NumberFormatException e) {
                // A number flag that does not read as a number keeps its default.
            }
        }
        // Worked example: "PartitionCount=2; CanArmNightStay=TRUE,UserCodeLength=x" returns
        // partitionCount 2 and canArmNightStay true; userCodeLength stays 4 because "x" fails
        // parseInt, and keypad support stays true.
        return flags;
    }
}
