package com.caldeto.tc2.core.data.model.request.logger;

import com.google.gson.annotations.SerializedName;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;

/**
 * Sends the app's collected log lines to the server (LogActivity, API key 88): the session and the
 * message. One request is reused, its message replaced each time (LogFileUploader).
 */
public class LoggerRequest extends BaseRequestModel {

	@SerializedName("SessionID")
	private final String sessionID;

	@SerializedName("Message")
	private String message;

	public LoggerRequest(String message) {
		super(88);
		this.sessionID = CommonCache.getInstance().sessionId;
		this.message = message;
	}

	public String getSessionID() {
		return sessionID;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
