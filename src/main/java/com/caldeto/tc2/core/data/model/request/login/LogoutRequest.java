/*
 * Builds a logout request that reads the session id from the shared cache once, at construction,
 * so later cache changes leave a built request unchanged.
 */
package com.caldeto.tc2.core.data.model.request.login;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * <pre>
 * Request for user logout
 */
public class LogoutRequest extends BaseRequestModel {

	private final String sessionId;

	public LogoutRequest() {
		super(1004);
		sessionId = CommonCache.getInstance().sessionId;
	}
	
	public String getSessionId() {
		return sessionId;
	}

}
