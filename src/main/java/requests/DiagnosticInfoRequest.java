package requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Asks for the diagnostic details (Wi-Fi, firmware, battery) of one doorbell; answered under the
 * same key 71 as a DiagnosticInfoResponse.
 */
public final class DiagnosticInfoRequest extends BaseRequestModel {
    public final int deviceId;

    public DiagnosticInfoRequest(int deviceId) {
        super(71);
        this.deviceId = deviceId;
    }
}
