package firmware;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Asks for the details of one doorbell (firmware, slot, associated lock); the answer comes back
 * under the same key 40 as a GetDoorbellDetailsResponse.
 */
public final class DeviceFirmwareRequest extends BaseRequestModel {
    public final int deviceId;

    public DeviceFirmwareRequest(int deviceId) {
        super(40);
        this.deviceId = deviceId;
    }
}
