/*
 * Response model that holds a list of device location entries and a total count, and passes 98 to
 * its base constructor.
 */
package app.devicelocation;

import com.caldeto.tc2.automation.common.data.model.DeviceLocationInfo;
import com.caldeto.tc2.core.data.model.BaseResponseModel;

import java.util.ArrayList;

public final class LocationListResponse extends BaseResponseModel {
  public ArrayList<DeviceLocationInfo> deviceLocations = new ArrayList<>();

  public int totalCount;

  public LocationListResponse() {
    super(98);
  }
}
