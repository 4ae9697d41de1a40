package app.partner;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class PanTiltRequest extends BaseRequestModel {
    @an.c_2("MAC")
    private final String mac;
    @an.c_2("degrees")
    private final Integer panAndTiltDegrees;
    @an.c_2("direction")
    private final Integer panAndTiltDirection;
    @an.c_2("panSpeed")
    private final Integer panAndTiltPanSpeed;
    @an.c_2("tiltSpeed")
    private final Integer panAndTiltTiltSpeed;

    /**
     * Parameters run direction then degrees, unlike the field order. All five values are boxed and
     * may be null.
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
     * mac is the only field here with a getter.
     */
    public final String getMac() {
        return this.mac;
    }
}
