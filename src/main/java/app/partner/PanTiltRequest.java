/*
 * Request model with base code 65 for a pan and tilt move; Gson's SerializedName maps each private
 * field to the JSON key named in its annotation.
 */
package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class PanTiltRequest extends BaseRequestModel {
    @com.google.gson.annotations.SerializedName("MAC")
    private final String mac;
    @com.google.gson.annotations.SerializedName("degrees")
    private final Integer panAndTiltDegrees;
    @com.google.gson.annotations.SerializedName("direction")
    private final Integer panAndTiltDirection;
    @com.google.gson.annotations.SerializedName("panSpeed")
    private final Integer panAndTiltPanSpeed;
    @com.google.gson.annotations.SerializedName("tiltSpeed")
    private final Integer panAndTiltTiltSpeed;

    /**
     * Arguments come in the order direction, degrees, panSpeed, tiltSpeed, and all four are boxed,
     * so any may be null; by default Gson leaves null fields out of the JSON.
     */
    public PanTiltRequest(String mac, Integer direction, Integer degrees, Integer panSpeed, Integer tiltSpeed) {
        super(65);
        this.mac = mac;
        this.panAndTiltDirection = direction;
        this.panAndTiltDegrees = degrees;
        this.panAndTiltPanSpeed = panSpeed;
        this.panAndTiltTiltSpeed = tiltSpeed;
    }

    /**
     * mac is the only field with an accessor; the others have none.
     */
    public final String getMac() {
        return this.mac;
    }
}
