/*
 * Constructing an instance arms a one-shot timer of 45000 ms on a Handler. When message 1001
 * fires, the handler clears its own queue, then posts message 1002 carrying an empty URL in a
 * Bundle. Handling 1002 passes that URL to the presenter's playRedirectUrl. The no-argument
 * Handler binds to the constructing thread's Looper, so that thread must have one, and both
 * messages are handled on it.
 */
package app.connection;

import logging.Logger2;
import app.presenter2.CameraStreamPresenter;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * RedirectTimeout
 * if the stream is still redirecting after 45 seconds, pending messages
 * are dropped and an empty redirect URL is passed to the presenter
 */
public final class RedirectTimeout {
    public final CameraStreamPresenter contract;
    public final String tag = RedirectTimeout.class.getSimpleName();
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001:
                    Logger2.log(RedirectTimeout.this.tag, "Timeout happened... Closing connection");
                    Logger2.log(RedirectTimeout.this.tag, "Disconnecting...");
                    Handler timeoutHandler = RedirectTimeout.this.handler;
                    // Clears every pending callback and message first, including any queued 1002,
                    // so only the message posted next remains; if the order were reversed, this
                    // call would delete the new message.
                    timeoutHandler.removeCallbacksAndMessages(null);
                    Message setUpMessage = new Message();
                    Bundle msgBundle = new Bundle();
                    msgBundle.putString("redirect_url_message", "");
                    setUpMessage.what = 1002;
                    setUpMessage.setData(msgBundle);
                    timeoutHandler.sendMessage(setUpMessage);
                    return;
                case 1002:
                    // Reads the URL back from the Bundle; on the timeout path it is the empty
                    // string put there when 1001 was handled.
                    RedirectTimeout.this.contract.playRedirectUrl(msg.getData().getString("redirect_url_message"));
                    return;
                default:
                    return;
            }
        }
    };

    public RedirectTimeout(CameraStreamPresenter contract) {
        this.contract = contract;
        // The countdown starts as soon as the object exists; the presenter must already be stored,
        // because message 1002 reads it.
        this.handler.sendEmptyMessageDelayed(1001, 45000L);
    }
}
