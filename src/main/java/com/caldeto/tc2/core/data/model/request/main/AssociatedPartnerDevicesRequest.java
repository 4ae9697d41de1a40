/*
 * Carries one location id for a partner device lookup. The id is fixed at construction, while the
 * session id is read fresh from the shared cache on each getSessionID call.
 */
package com.caldeto.tc2.core.data.model.request.main;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * <pre>
 * Request to load associated partner devices for one location
 *
 */
public class AssociatedPartnerDevicesRequest extends BaseRequestModel {

	private final long mLocID;

	public AssociatedPartnerDevicesRequest(long lLocId) {
		super(37);
		mLocID = lLocId;
	}

	public long getLocationID() {
		return mLocID;
	}

	public String getSessionID() {
		return CommonCache.getInstance().sessionId;
	}
}
