/*
 * Bundles a location id, a list of device type and id pairs, and the session id into one device
 * status request. All three are fixed when the object is built, and the session id comes from the
 * shared cache at that moment. The list is the caller's own instance, so edits made to it
 * afterwards still show through getArrayOfDeviceTypeAndID.
 */
package com.caldeto.tc2.core.data.model.request.main;

import app.session.CommonCache;
import com.caldeto.tc2.automation.common.data.model.response.DeviceTypeIdInfo;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

public class GetDeviceStatusRequest extends BaseRequestModel {

	private final String sessionId;
	private final long locationId;
	private final ArrayList<DeviceTypeIdInfo> arrayOfDeviceTypeAndID;

	public GetDeviceStatusRequest(long locId, ArrayList<DeviceTypeIdInfo> arrayOfDeviceTypeID) {
		super(1018);
		locationId = locId;
		arrayOfDeviceTypeAndID = arrayOfDeviceTypeID;
		sessionId = CommonCache.getInstance().sessionId;
	}

	public ArrayList<DeviceTypeIdInfo> getArrayOfDeviceTypeAndID() {
		return arrayOfDeviceTypeAndID;
	}

	public long getLocationId() {
		return locationId;
	}

	public String getSessionId() {
		return sessionId;
	}
}
