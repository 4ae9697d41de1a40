/*
 * Request model holding a device id and a string list, both final fields; its constructor passes
 * the fixed value 133 to BaseRequestModel.
 */
package device;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class DeviceRequestModel extends BaseRequestModel {

  public final long deviceId;
  public final ArrayList<String> csList;

  public DeviceRequestModel(long deviceId, ArrayList<String> csList) {
    super(133);
    this.deviceId = deviceId;
    this.csList = csList;
  }
}
