/*
 * Gson fills these private fields by their JSON names, and the getters return them as read, with
 * no conversion or checks; since the class has no setters, it is only read after deserialization.
 */
package thermostat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The thermostat carried by a SignalR "ThermostatStatus" message: which thermostat, its modes,
 * set points and current temperature. Boxed fields stay null when the message leaves them out.
 */
public class ThermostatUpdate {

    @Expose
    @SerializedName("ThermostatIndex")
    private Integer thermostatIndex;

    @Expose
    @SerializedName("CurrentOpMode")
    private Integer currentOpMode;

    @Expose
    @SerializedName("ThermostatMode")
    private Integer thermostatMode;

    /**
     * The JSON key is ThermostatFanMode, while the getter is getFanMode.
     */
    @Expose
    @SerializedName("ThermostatFanMode")
    private Integer fanMode;

    @Expose
    @SerializedName("HeatSetPoint")
    private Integer heatSetPoint;

    @Expose
    @SerializedName("CoolSetPoint")
    private Integer coolSetPoint;

    @Expose
    @SerializedName("CurrentTemperature")
    private Integer currentTemperature;

    @Expose
    @SerializedName("DeviceStatus")
    private Integer deviceStatus;

    /**
     * Callers must check for null before using an int, since an absent key leaves null and
     * auto-unboxing it throws NullPointerException.
     */
    public Integer getThermostatIndex() {
        return thermostatIndex;
    }

    public Integer getCurrentOpMode() {
        return currentOpMode;
    }

    public Integer getThermostatMode() {
        return thermostatMode;
    }

    public Integer getFanMode() {
        return fanMode;
    }

    public Integer getHeatSetPoint() {
        return heatSetPoint;
    }

    public Integer getCoolSetPoint() {
        return coolSetPoint;
    }

    public Integer getCurrentTemperature() {
        return currentTemperature;
    }

    public Integer getDeviceStatus() {
        return deviceStatus;
    }
}
