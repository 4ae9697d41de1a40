/*
 * A request model that carries a list of carrier entries. The constructor passes the constant 131
 * to BaseRequestModel and keeps the given list reference.
 */
package app.requests;

import com.caldeto.tc2.automation.partnerdevices.carrier.data.CarrierInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public final class CarrierInfoRequest extends BaseRequestModel {
  public final ArrayList<CarrierInfo> carrierInfos;

  public CarrierInfoRequest(ArrayList<CarrierInfo> arrayList) {
    super(131);
    this.carrierInfos = arrayList;
  }
}
