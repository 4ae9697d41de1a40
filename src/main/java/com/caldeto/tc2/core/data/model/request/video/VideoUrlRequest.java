/*
 * Wraps an event record for a video URL request, and reads the location and session ids from the
 * session manager and shared cache on each call. The one-argument constructor uses code 57. The
 * two-argument form lets the caller pick the request code for the same payload.
 */
package com.caldeto.tc2.core.data.model.request.video;

import session.SessionManager;

import app.session.CommonCache;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.response.events.EventRecord;

public class VideoUrlRequest extends BaseRequestModel {

	private final EventRecord eventRecord;
	public final int mFilterClass = 1;

	public VideoUrlRequest(EventRecord record) {
		super(57);
		eventRecord = record;
	}

	public VideoUrlRequest(EventRecord record, int reqCode) {
		super(reqCode);
		eventRecord = record;
	}

	public EventRecord getEventRecord() {
		return eventRecord;
	}

	public long getLocationId() {
		return SessionManager.getLocationId();
	}

	public String getSessionId() {
		return CommonCache.getInstance().sessionId;
	}

}
