/*
 * Gson model of one lock's readings, each read from a capitalised JSON key, with getters for all
 * four fields.
 */
package lock2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LockStatusInfo
{

    /**
     * The fields are boxed Integers, so a key missing from the JSON makes the getter return null
     * rather than 0. Callers must check for null before unboxing.
     */
    @Expose
    @SerializedName("LockIndex")
    private Integer lockIndex;

    @Expose
    @SerializedName("LockState")
    private Integer lockState;

    @Expose
    @SerializedName("BatteryState")
    private Integer batteryState;

    @Expose
    @SerializedName("DeviceStatus")
    private Integer deviceStatus;

    public Integer getBatteryState()
    {
        return batteryState;
    }


    public Integer getDeviceStatus() {
        return deviceStatus;
    }

    public Integer getLockIndex()
    {
        return lockIndex;
    }

    public Integer getLockState() {
        return lockState;
    }

    @Override
    public String toString() {
        return "Lock{" +
                "LockIndex=" + lockIndex +
                ", LockState=" + lockState +
                ", BatteryState=" + batteryState +
                ", DeviceStatus=" + deviceStatus +
                '}';
    }
}
