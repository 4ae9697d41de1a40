package app.security;

import com.caldeto.tc2.core.data.model.Device;
import com.caldeto.tc2.core.data.model.DeviceFlags;
import com.caldeto.tc2.core.data.model.Location;

/**
 * Reads the device flags of a location reply's devices: the reply carries them as a string of
 * key=value pairs ("PartitionCount=1,CanArmNightStay=1,..."), keys as DeviceFlags names them,
 * matched without case; a flag is on when its value is 1 or true. Unknown keys are ignored and a
 * number that does not read keeps its default.
 */
public final class DeviceFlagsReader {

    private DeviceFlagsReader() {
    }

    /** Gives each device of the location that has none its flags read from its flags string. */
    public static void read(Location location) {
        if (location.getDeviceList() == null) {
            return;
        }
        for (Device device : location.getDeviceList()) {
            if (device.getDeviceFlags() == null) {
                device.setDeviceFlags(parse(device.getDeviceFlagsString()));
            }
        }
    }

    public static DeviceFlags parse(String raw) {
        DeviceFlags flags = new DeviceFlags();
        for (String pair : (raw == null ? "" : raw).split("[,;]")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim();
            String value = pair.substring(eq + 1).trim();
            boolean on = "1".equals(value) || "true".equalsIgnoreCase(value);
            try {
                set(flags, key, value, on);
            } catch (NumberFormatException e) {
                // Keeps the default.
            }
        }
        return flags;
    }

    private static void set(DeviceFlags f, String key, String value, boolean on) {
        switch (key.toLowerCase()) {
            case "canarmnightstay": f.setCanArmNightStay(on); break;
            case "iskeypadsupported": f.setKeypadSupported(on); break;
            case "isnotreadystatesupported": f.setIsNotReadySecurityStateSupported(on); break;
            case "cansupportmultipartition": f.setCanSupportMultiPartition(on); break;
            case "canbesenttopanel": f.setCanBeSentToPanel(on); break;
            case "builtincamerasettingssupported": f.setBuiltInCameraSettingsSupported(on); break;
            case "videoonpanelsupported": f.setVideoOnPanelSupported(on); break;
            case "partitionadded": f.setPartitionAdded(on); break;
            case "partitioncount": f.setPartitionCount(Integer.parseInt(value)); break;
            case "cansupportrapid": f.setCanSupportRapid(on); break;
            case "calcapable": f.setCalCapable(on); break;
            case "bledisarmcapable": f.setBleDisarmCapable(on); break;
            case "isavcenabled": f.setIsAVCEnabled(on); break;
            case "armnightinscenesupported": f.setArmNightInSceneSupported(on); break;
            case "armhomesupported": f.setArmHomeSupported(on); break;
            case "onboardingsupport": f.setOnBoardingSupport(Integer.parseInt(value)); break;
            case "iscompetitorclearbypass": f.setCompetitorClearBypass(on); break;
            case "maxpartitioncount": f.setMaxPartitionCount(Integer.parseInt(value)); break;
            case "isarmstatuswithoutexitdelaynotsupported": f.setArmStatusWithoutExitDelayNotSupported(on); break;
            case "isconnectedpanel": f.setIsConnectedPanel(on); break;
            case "doubledisarmrequired": f.setShouldSendDoubleDisarm(on); break;
            case "wifienrollmentsupported": f.setisWifiEnrollmentSupported(on); break;
            case "paneltype": f.setPanelType(Integer.parseInt(value)); break;
            case "usercodelength": f.setUserCodeLength(Integer.parseInt(value)); break;
            case "usercodelengthchanged": f.setUserCodeLengthChanged(on); break;
            case "promptforusercode": f.setPromptForUserCode(on); break;
            case "duplicateusersyncstatus": f.setDuplicateUserSyncStatus(Integer.parseInt(value)); break;
            case "promptforimportsecuritysettings": f.setPromptForImportSecuritySettings(on); break;
            case "promptforinstallercode": f.setPromptForInstallerCode(on); break;
            case "allowuserslotediting": f.setAllowUserSlotEditing(on); break;
            case "enableblemode": f.setEnableBLEMode(on); break;
            case "zwavethermostatscheduledisabled": f.setZwaveThermostatScheduleDisabled(on); break;
            default: break;
        }
    }
}
