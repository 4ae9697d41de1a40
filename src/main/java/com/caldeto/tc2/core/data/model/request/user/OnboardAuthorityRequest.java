/*
 * Builds a request whose user, location and security device ids are looked up each time they are
 * read rather than stored, so they follow the current session.
 */
package com.caldeto.tc2.core.data.model.request.user;

import session.SessionManager;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

public class OnboardAuthorityRequest extends BaseRequestModel {

	public OnboardAuthorityRequest() {
		super(100);
	}

	public long getUserId() {

		// With no cached user info the user id falls back to 0 instead of dereferencing null.
		if (CommonCache.getInstance().userInfo != null) {
			return CommonCache.getInstance().userInfo.getUserID();
		} else
			return 0;
	}

	public long getLocationId() {
		return SessionManager.getLocationId();

	}

	public long getSecurityDeviceId() {
		return SessionManager.getSecurityDeviceId();
	}
}
