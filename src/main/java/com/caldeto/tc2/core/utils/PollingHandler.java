package com.caldeto.tc2.core.utils;

import android.os.Handler;
import android.os.Message;
import android.util.ArraySet;

import logging.Logger2;
import app.api2.SubscriptionManager;
import location.RequestHandler;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.PollingDataHolder;
import com.caldeto.tc2.core.view.BaseFragment;

/**
 * Use this class to poll the endpoint
 *
 */
public final class PollingHandler extends Handler {
	/**
	 * Keep the request data separately for each call
	 */
	public ArraySet<PollingDataHolder> pollingRequests;

	/**
	 * Callback for the polled requests
	 */
	public RequestHandler callback;

	/**
	 * Callback for instant (one-off) polled requests; used while no periodic callback is set
	 */
	public RequestHandler instantPollingCallback;

	/**
	 * Who is polling
	 */
	public final BaseFragment fragment;

	/**
	 * Constructor
	 */
	public PollingHandler(BaseFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * To add the request data for periodic polling
	 *
	 * @param request
	 *            the request data
	 * @param requestHandler
	 *            request
	 */
	public final void addPollingRequestWithDelay(final BaseRequestModel request,
										final RequestHandler requestHandler, long pollingInverval) {
		Logger2.debug("y", "Enter addPollingRequest api: " + request.getApiKey());
		// The set is created on the first request.
		if (null == pollingRequests) {
			pollingRequests = new ArraySet<>();
		}
		final PollingDataHolder data = new PollingDataHolder();
		// One callback serves every polled request, so each call replaces it for all requests
		// already added.
		this.callback = requestHandler;
		data.setRequest(request);
		data.setTimeout(pollingInverval);
		// Polling starts only when the set accepts the holder as new. The message what is the
		// holder's index in the set.
		if (pollingRequests.add(data)) {
			Logger2.verbose("y", "Added message");
			sendEmptyMessageDelayed(pollingRequests.indexOf(data),
					data.getTimeout());
		}
	}

	@Override
	public final void handleMessage(Message msg) {
		final int what = msg.what;
		// Messages that arrive before any request was added are ignored.
		if (null != pollingRequests) {
			PollingDataHolder matchingData = null;
			int index = 0;
			// The message what is read as a position in the set's iteration order.
			for (final PollingDataHolder data : pollingRequests) {
				if (index == what) {
					matchingData = data;
					break;
				}

				index++;
			}

			if (null != matchingData) {
				Logger2.verbose("y", "Request Calling:" + matchingData.getRequest()
						+ " From:" + fragment);
				SubscriptionManager.INSTANCE.makeRequest(matchingData.getRequest(),
						callback != null ? callback : instantPollingCallback, fragment, true, false);

				// Rescheduling the same what makes each request repeat every timeout while this
				// handler keeps its messages.
				sendEmptyMessageDelayed(what, matchingData.getTimeout());

			}
			androidx.appcompat.widget.LogMessages.logNumber("handleMessage: ", what, "y");
		}
	}

}
