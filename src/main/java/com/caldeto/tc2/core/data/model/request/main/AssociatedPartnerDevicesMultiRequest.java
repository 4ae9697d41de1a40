/*
 * Carries a caller-supplied list of location ids for a partner device lookup. The session id is
 * not stored; it is read from the shared cache on every getSessionID call.
 */
package com.caldeto.tc2.core.data.model.request.main;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

import java.util.ArrayList;

/**
 * <pre>
 * Request to load associated partner devices for several locations
 *
 */
public class AssociatedPartnerDevicesMultiRequest extends BaseRequestModel {

	private final ArrayList<Long> mLocationList;

	public AssociatedPartnerDevicesMultiRequest(ArrayList<Long> arrayOfLocIds) {
		super(59);
		// Stores the caller's list reference, so edits the caller makes afterwards show through
		// getLocationList.
		mLocationList = arrayOfLocIds;
	}

	public ArrayList<Long> getLocationList() {
		return mLocationList;
	}

	public String getSessionID() {
		return CommonCache.getInstance().sessionId;
	}
}
