package pelvovik;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.video.model.camera.DoorBell;

/**
 * Answer to DeviceFirmwareRequest (key 40): the doorbell with its slot and associated lock id.
 */
public final class GetDoorbellDetailsResponse extends BaseResponseModel {
    public DoorBell doorBell;

    public GetDoorbellDetailsResponse() {
        super(40);
    }
}
