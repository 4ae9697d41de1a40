package lock2;

import an.a_2;
import an.c_2;

/**
 * All four fields are boxed Integers with no initializer and no setter, so the getters return null
 * until the fields are assigned.
 */
public class Lock2
{

    @a_2
    @c_2("LockIndex")
    private Integer lockIndex;

    @a_2
    @c_2("LockState")
    private Integer lockState;

    @a_2
    @c_2("BatteryState")
    private Integer batteryState;

    @a_2
    @c_2("DeviceStatus")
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
