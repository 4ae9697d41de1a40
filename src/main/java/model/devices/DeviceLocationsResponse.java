/*
 * Response model holding a list of device location entries and a count, built by passing 104 to
 * the base response constructor.
 */
package model.devices;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class DeviceLocationsResponse extends BaseResponseModel {

    public int count;
    public ArrayList<DeviceLocationInfo> deviceLocations;

    public DeviceLocationsResponse() {
        super(104);
    }
}
