/*
 * Handles the Boolean outcome of a clip save that arrives as an untyped Kotlin callback argument.
 * On success it hides progress, marks the event's clip as downloaded in the events fragment and
 * shows a toast; on failure it logs and reports a download error for the event.
 */
package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.core.data.model.response.events.EventRecord;
import com.caldeto.tc2.events.adapter.EventsTabFragment;
import com.northstar.connect.R;

import logging.Logger2;

public final class ClipSaveCallback implements kotlin.jvm.functions.Function1<Object, Object> {

	public final EventMediaDownloader presenter;
	public final EventRecord eventRecord;
	public final String clipName;

	public ClipSaveCallback(EventMediaDownloader presenter, EventRecord eventRecord, String clipName) {
		this.presenter = presenter;
		this.eventRecord = eventRecord;
		this.clipName = clipName;
	}

	@Override
	public Object invoke(Object object) {
		// The argument must be a Boolean, and a null would fail when unboxed in the check below.
		Boolean isSuccess = (Boolean) object;
		if (isSuccess) {
			((EventsTabFragment) (presenter.eventsHost)).hideProgress();
			((EventsTabFragment) (presenter.eventsHost)).updateDownloadedEvent(eventRecord.getEventRecordId(), clipName);

			String string = presenter.context.getString(R.string.msg_your_video_clip_has);
			UIUtils.showToast(0, presenter.context, string);
			Logger2.info("p0", "OperationCompleted");
		} else {
			Logger2.warn("p0", "OperationIncompleted");
			presenter.showDownloadError(-1, eventRecord.getEventRecordId());
		}
		return null;
	}
}
