package com.caldeto.tc2.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.api2.SubscriptionManager;
import app.home.callbacks.HomeDataManager;
import logging.Logger2;
import app.request2.LogoutRequest2;

/**
 * Handler on the main looper that requests the arming state when it receives
 * {@link #HANDLE_MESSAGE}.
 */
public final class ArmingStatePoller extends Handler {

    /**
     * This is the only message `what` the poller acts on. Any other message is ignored.
     */
    static final int HANDLE_MESSAGE = 1001;

    /**
     * 10 * 1000 = 10,000 ms, which is 10 seconds between a reply and the next request.
     */
    static final long POLLING_TIME = 10 * 1000;

    /**
     * String to use in logging messages to help identify the subscribers.
     */
    public final String tag = ArmingStatePoller.class.getSimpleName();

    /**
     * The singular reference.
     */
    public static final ArmingStatePoller instance = new ArmingStatePoller();

    /**
     * Bound to the main looper, so handleMessage and the requests it starts run on the main
     * thread.
     */
    public ArmingStatePoller() {
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // Each message starts one request. The next message is posted by the listener, not here.
        if (msg.what == HANDLE_MESSAGE) {
            final LogoutRequest2 request = new LogoutRequest2();
            SubscriptionManager.INSTANCE.makeRequest(request, HomeDataManager.getInstance(), new ArmingStateListener(this, request));
        }
    }


    /**
     * Removes only the pending message. A request already in flight will still post a new message
     * when it completes.
     */
    public final void cancelPolling() {
        if (hasMessages(HANDLE_MESSAGE)) {
            Logger2.info(tag, "removing handler message");
            removeMessages(HANDLE_MESSAGE);
        }
    }
}
