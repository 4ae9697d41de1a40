package app.model.zone;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The switch carried by a SignalR "SwitchStatus" message: which switch, its new state and level,
 * and its device status. Boxed fields stay null when the message leaves them out.
 */
public class SwitchUpdate {

    @Expose
    @SerializedName("SwitchID")
    private Long switchId;

    @Expose
    @SerializedName("SwitchIndex")
    private Integer switchIndex;

    @Expose
    @SerializedName("SwitchState")
    private Integer switchState;

    @Expose
    @SerializedName("SwitchLevel")
    private Integer switchLevel;

    @Expose
    @SerializedName("DeviceStatus")
    private Integer deviceStatus;

    public Long getSwitchId() {
        return switchId;
    }

    public Integer getSwitchIndex() {
        return switchIndex;
    }

    public Integer getSwitchState() {
        return switchState;
    }

    public Integer getSwitchLevel() {
        return switchLevel;
    }

    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    @Override
    public String toString() {
        return "Switch{SwitchID=" + switchId + ", SwitchIndex=" + switchIndex + ", SwitchState="
                + switchState + ", SwitchLevel=" + switchLevel + ", DeviceStatus=" + deviceStatus + '}';
    }
}
