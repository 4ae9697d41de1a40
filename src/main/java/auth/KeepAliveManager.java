/*
 * Keeps a logged-in session alive while the app has not stayed in the background too long.
 * scheduleKeepAlive posts a task on a private handler thread, and each run checks background time
 * and the session id. It then either reschedules itself and sends a keep-alive request with this
 * object as subscriber, or tears the thread down and logs out. The subscription callbacks only log
 * for api key 23, and on its completion also re-initialize logging.
 */
package auth;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import logging.Logger;

import config.ServerEnvironment;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.lifecycle3.ActivityLifecycleTracker;
import app.session.CommonCache;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import com.caldeto.tc2.core.utils.UIUtils;

import request.model.KeepAliveRequest;

public final class KeepAliveManager implements SubscriptionCallback {
    public static final KeepAliveManager instance = new KeepAliveManager();
    
    public final String tag = KeepAliveManager.class.getName();
    public Handler handler;
    public HandlerThread handlerThread;
    /**
     * Created once, so removeCallbacks on this same object cancels a pending run before a new one
     * is posted.
     */
    public final KeepAliveRunnable keepAliveTask = new KeepAliveRunnable(this);
    
    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response.getApiKey() == 23) {
            Logger.debug(tag, "Refresh accesstoken executed sucessfully");
            UIUtils.initLogger(ApplicationHolder.instance.getContext());
        }
    }
    
    @Override
    public boolean onError2(int apiKey, Exception exception) {
        if (apiKey == 23) {
            Logger.debug(tag, "Refresh accesstoken on Error " + exception);
        }
        return false;
    }
    
    @Override
    public void onSubscribed(int apiKey) {
    }
    
    @Override
    public void onApiFailed(int apiKey, ApiFailedException apiFailedException) {
        if (apiKey == 23) {
            Logger.debug(tag, "Refresh accesstoken Completed With Error" + apiFailedException);
        }
    }
    
    public void scheduleKeepAlive() {
        // Thread and handler are made lazily, and are rebuilt after a run that gave up has set
        // handler back to null.
        if (handler == null) {
            handlerThread = new HandlerThread("MyHandlerThread");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
        }
        // Removing first keeps at most one pending run: two calls in a row still leave a single
        // run 100000 ms (100 s) out.
        handler.removeCallbacks(keepAliveTask);
        handler.postDelayed(keepAliveTask, 100000L);
    }
    
    public static final class KeepAliveRunnable implements Runnable {
        private final KeepAliveManager manager;
        
        public KeepAliveRunnable(KeepAliveManager manager) {
            this.manager = manager;
        }
        
        @Override
        public final void run() {
            Logger.debug(manager.tag, "In keepalive service");
            Logger.debug(manager.tag, "AppLifecycleCallbacks.getTimeSinceWhenAppWasInBackground(): " + ActivityLifecycleTracker.getBackgroundDuration());
            // 120000 ms is the maximum allowed background inactivity
            String logString = ActivityLifecycleTracker.getBackgroundDuration() < 120000L ? "less than timeout" : "more than timeout";
            Logger.debug(manager.tag, "getTimeSinceWhenAppWasInBackground() < UIConstants.MAX_BACKGROUND_INACTIVITY_TIME_IN_MILLI_SEC :: " + logString);
            // Both must hold. For example, 90000 ms in the background with a session id keeps
            // alive, while 130000 ms, or any time with no session id, logs out.
            boolean shouldKeepAlive = ActivityLifecycleTracker.getBackgroundDuration() < 120000L
                    && CommonCache.getInstance().sessionId != null;
            ApplicationHolder instance = ApplicationHolder.instance;
            if (shouldKeepAlive) {
                // Restores the server URLs from the stored environment choice when either is
                // unset, before the request goes out.
                if (ServerEnvironment.baseUrl == null
                        || ServerEnvironment.PRIMARY_URL == null) {
                    Context context = instance.getContext();
                    int storedEnv = PreferenceUtils.getIntPref(context, "default_env");
                    // With no stored choice the production environment (1003) is set up.
                    ServerEnvironment.applyEnvironment(storedEnv != 0 ? storedEnv : 1003, context);
                }
                Logger.debug(manager.tag, "Trigger keep alive");
                // Rescheduled before the request is sent, so the next check is queued whatever
                // this request's outcome.
                manager.scheduleKeepAlive();
                KeepAliveRequest keepAliveRequest = new KeepAliveRequest();
                RequestDispatcher manager2 = RequestDispatcher.getInstance();
                SubscriptionManager.INSTANCE.makeRequest(keepAliveRequest, manager2, manager);
                return;
            }
            Logger.debug(manager.tag, "Do not Trigger keep alive");
            // Teardown: the handler reference is dropped and the thread's looper quit, so a later
            // scheduleKeepAlive starts a fresh thread.
            Handler handler = manager.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(manager.keepAliveTask);
                manager.handler = null;
            }
            HandlerThread thread = manager.handlerThread;
            if (thread != null) {
                thread.quit();
                manager.handlerThread = null;
            }
            // Reached whenever either condition failed, after the teardown above.
            UIUtils.appLogout(instance.getContext(), true, false);
        }
    }
}
