/*
 * Common base for the app's screens, wiring each activity into shared session, connectivity, push
 * and logout signals. onCreate may free cached bitmaps under memory pressure. It registers a
 * connectivity receiver, the shared push receiver and, unless appModel is 2002, a logout cleanup
 * receiver, then sets orientation and the back callback; onDestroy unregisters these and shuts
 * down text-to-speech. onResume and onPause bracket the foreground period: they toggle
 * isForeground and the SignalR disconnect receiver, and resume refreshes the dashboard FAB from
 * CommonCache session state. Session state lives in the CommonCache singleton and the static
 * lastUserInteractionTime, both shared by every screen.
 */
package com.caldeto.tc2.core.view;

import logging.Logger2;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.appcompat.widget.DelayedUiTask;

import app.analytics.AppHelper;
import app.api2.SubscriptionManager;
import listeners.AppListenerRegistry;
import app.network.NetworkCoroutine;
import app.session.CommonCache;
import app.speech.SpeechCallback;
import app.speech.SpeechCallbackHolder;
import app.speech.TextToSpeechManager;
import app.speech.VoiceCommandRouter;
import auth.RequestDispatcher;
import signalr.SignalRClient;
import features.FeatureFlags;

import com.caldeto.tc2.automation.common.view.ViewClickDispatcher;
import com.caldeto.tc2.core.broadcast.PushNotificationReceiver;
import com.caldeto.tc2.core.data.model.request.login.LogoutRequest;
import com.caldeto.tc2.core.utils.ConnectivityUtils;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.login.view.LoginActivity;
import com.caldeto.tc2.network.ConnectivityChangeReceiver;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.northstar.connect.R;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;
import java.util.ArrayList;

/**
 * Subclasses adjust behaviour by overriding hooks such as isSessionTracked, isTimeoutEnabled,
 * isLogoutTimerRequired2, enforcePortraitIfConfigured and onBackPressedAction.
 */
public class BaseActivity extends AppCompatActivity implements ConnectivityUtils.InternetConnectivityListener, AppListenerRegistry.EventListener {

    public static final int DEFAULT_FLAG = 0;
    /**
     * Taken from the runtime class, so log lines name the concrete screen rather than
     * BaseActivity.
     */
    public final String logTag = getClass().getSimpleName();
    /**
     * Static, so one value is shared by all screens; it holds wall-clock milliseconds from
     * onUserInteraction and stays 0 until the first touch or key.
     */
    public static long lastUserInteractionTime = 0;

    public Handler handler;
    /**
     * True only between onResume and onPause; shouldHandleConnectivityChange and the logout
     * receiver read it.
     */
    public boolean isForeground = false;
    public DelayedUiTask hideFabTask;
    public FloatingActionButton dashFab;

    /**
     * Set in onStop and cleared in the next onResume.
     */
    public boolean stopped;

    /**
     * Enabled from construction and registered in onCreate, so it takes every back press and calls
     * onBackPressedAction. Since that does nothing by default, back has no effect until a subclass
     * overrides it or setBackPressedEnabled(false) is called.
     */
    public final androidx.activity.OnBackPressedCallback backPressedCallback = new androidx.activity.OnBackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            onBackPressedAction();
        }
    };

    @Override
    public void onSessionDisconnect(int armingState) {
        // The FAB depends on the session state, so it is refreshed on the UI thread.
        this.runOnUiThread(this::updateFab);
    }

    /**
     * Registered in onResume and unregistered in onPause, so only the screen in the foreground
     * reacts, with the arming state read from CommonCache at the time of the message.
     */
    public final BroadcastReceiver signalrDisconnectReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String str = logTag;
            Logger2.logDebug(str, "Got signalr diconnect message: ");
            onSessionDisconnect(CommonCache.getInstance().armingState);
        }
    };

    /** Posts the delayed no-internet report; created by ConnectivityUtils on first use. */
    public Handler mNoInternetHandler;
    public Runnable mNoInternetRunnable;

    /** Connectivity changes are acted on only by a tracked activity in the foreground. */
    public boolean shouldHandleConnectivityChange() {
        return isSessionTracked() && isForeground;
    }

    /** Re-checks the network itself and opens the no-internet screen when it is gone. */
    public void handleConnectivityChange() {
        if (!ConnectivityUtils.isDeviceConnectedToNetwork(this)) {
            launchNoInternetActivity();
        }
    }

    /**
     * A fresh receiver per activity, created and registered in onCreate and unregistered in
     * onDestroy.
     */
    public ConnectivityChangeReceiver connectivityReceiver;
    /**
     * The shared PushNotificationReceiver instance; each activity registers it for itself and sets
     * this field back to null in onDestroy.
     */
    public PushNotificationReceiver pushReceiver;

    /** The push receiver registered in onCreate (null after onDestroy). */
    public PushNotificationReceiver getPushNotificationReceiver() {
        return pushReceiver;
    }

    /** Rebuilds the toolbar's menu for the screen now shown. */
    public void refreshToolbar() {
        invalidateOptionsMenu();
    }
    /**
     * Stays null when appModel is 2002, because onCreate then skips creating it.
     */
    public LogoutCleanupReceiver logoutCleanupReceiver;

    /**
     * Default is a no-op; screens that need a back action override it, as the video player does to
     * return its result.
     */
    public void onBackPressedAction() {
    }

    /**
     * With the callback disabled, the back dispatcher falls back to the activity's default back
     * handling, which finishes the screen.
     */
    public final void setBackPressedEnabled(boolean enabled) {
        backPressedCallback.setEnabled(enabled);
    }

    /**
     * Runs only before CommonCache is initialized, outside appModel 2002 and when this is not
     * already NoInternetActivity, so the no-internet screen is never stacked on itself.
     */
    public final void launchNoInternetActivity() {
        if (!CommonCache.initialized &&
                AppHelper.appModel != 2002 &&
                !(this instanceof NoInternetActivity)) {
            // The SignalR connection is stopped first, so the client does not keep running while
            // the no-internet screen is up.
            SignalRClient signalRClient = SignalRClient.instance;
            if (SignalRClient.instance != null) {
                signalRClient.stop();
            }
            Intent intent = new Intent(this, NoInternetActivity.class);
            // CLEAR_TOP reuses an existing NoInternetActivity in the task and removes the
            // activities above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Logger2.logInfo("UIUtils", "Activity not found");
            }
        }
    }

    /**
     * When the portrait_only resource is false the orientation is left as the manifest or system
     * set it.
     */
    public void enforcePortraitIfConfigured() {
        if (getResources().getBoolean(R.bool.portrait_only)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * statusBarColor is a color resource id. The translucent flag must be cleared and the
     * system-bar-background flag set for setStatusBarColor to take effect.
     */
    public final void applyStatusBarColor(int statusBarColor) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, statusBarColor));
    }

    /**
     * Default true; gates the connectivity listener registration and
     * shouldHandleConnectivityChange.
     */
    public boolean isSessionTracked() {
        return true;
    }

    /**
     * The FAB is looked up on every call, since not every layout has dash_fab. It is shown only
     * while no session is active, and hidden otherwise or when the view is absent.
     */
    public final void updateFab() {
        dashFab = (FloatingActionButton) findViewById(R.id.dash_fab);
        if (dashFab != null) {
            dashFab.setOnClickListener(fabClickListener);
        }
        if (dashFab != null && !CommonCache.getInstance().isSessionActive) {
            showFabIfAllowed();
        } else {
            hideFAB();
        }
    }

    /**
     * Built once with the activity; updateFab attaches it to whichever FAB view the current layout
     * has.
     */
    public final ViewClickDispatcher fabClickListener = new ViewClickDispatcher(6, this);

    /**
     * The feature flag check comes first and forces the FAB hidden even when no session is active.
     */
    public final void showFabIfAllowed() {
        if (FeatureFlags.isFabSuppressed()) {
            hideFAB();
            return;
        }
        if (dashFab != null && !CommonCache.getInstance().isSessionActive) {
            dashFab.setVisibility(View.VISIBLE);
            updateFabIcon();
        }
    }

    /**
     * With the Security feature off the icon is always the microphone; with it on, the first run
     * shows the microphone and later runs the keypad. Its one caller here has already checked
     * dashFab is non-null.
     */
    public final void updateFabIcon() {
        if (!FeatureFlags.isFeatureEnabled("Security")) {
            dashFab.setImageResource(R.drawable.mike);
            return;
        }
        boolean firstRun = CommonCache.getInstance().isFirstRun;
        FloatingActionButton floatingActionButton = dashFab;
        if (floatingActionButton != null) {
            if (firstRun) {
                floatingActionButton.setImageResource(R.drawable.mike);
            } else {
                floatingActionButton.setImageResource(R.drawable.keypad);
            }
        }
    }

    /**
     * GONE removes the FAB from layout as well as hiding it.
     */
    public final void hideFAB() {
        if (dashFab != null) {
            Logger2.logDebug(logTag, "BaseActivity in hideFAB");
            dashFab.setVisibility(View.GONE);
        }
    }

    /**
     * Returns one of the Configuration.ORIENTATION_* constants for the current configuration.
     */
    public final int getOrientation() {
        return getResources().getConfiguration().orientation;
    }

    /**
     * Together with isSessionTracked, decides whether onCreate registers the connectivity
     * listener.
     */
    public boolean isTimeoutEnabled() {
        return true;
    }

    /**
     * True for every screen except TransitionActivity; the logout receiver acts only when this is
     * true.
     */
    public boolean isLogoutTimerRequired2() {
        return !(this instanceof TransitionActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String str = logTag;
        Logger2.logInfo(str, android.support.v4.media.SoapParameters.concat("requestCode = ", requestCode));
        VoiceCommandRouter router = VoiceCommandRouter.getInstance();
        SpeechCallbackHolder callbackHolder = router.getCallbackHolder();
        // A null results list is still handed to the callback.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK && data != null) {
                ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS");
                if (results != null) {
                    for (String result : results) {
                    }
                }
                // The results go to whatever callback the VoiceCommandRouter holder currently has;
                // with no callback they are dropped.
                SpeechCallback callback = callbackHolder.callback;
                if (callback != null) {
                    callback.onResults(this, results);
                }
            } else {
                // Reached when recognition is cancelled, fails or returns no data.
                FileLogger.log("Google Voice - Failed");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If memory is near its limit, drop the cached bitmaps and run GC
        long usedMemory = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long maxHeapSize = Runtime.getRuntime().maxMemory();
        Bitmap bm = CommonCache.getInstance().logoBitmap;
        // Example: a 20 MB logo counts as 100 MB; with a 256 MB max heap and 200 MB used, the 56
        // MB headroom is smaller, so both cached bitmaps are dropped.
        if (bm != null && bm.getByteCount() * 5 > maxHeapSize - usedMemory) {
            CommonCache.getInstance().logoBitmap = null;
            CommonCache.getInstance().backgroundBitmap = null;
            CommonCache.getInstance()
                    .refreshed = true;
            System.gc();
        }

        // This runs whenever refreshed is set, here or elsewhere; onCreate never clears the flag.
        if(CommonCache.getInstance().refreshed) {
            System.gc();
        }

        super.onCreate(savedInstanceState);
        // A launcher MAIN intent arriving at an activity that is not its task's root finishes it,
        // so the user returns to the existing task. finish() does not return early: the
        // registrations below still run and are undone in onDestroy.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null
                    && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
            }
        }

        String str = logTag;
        Logger2.logDebug(str, "onCreate:");
        // Only screens that are both session-tracked and timeout-enabled become the connectivity
        // listener at creation.
        if (isSessionTracked() && isTimeoutEnabled()) {
            ConnectivityUtils.setInternetConnectivityListener(this);
        }
        this.connectivityReceiver = new ConnectivityChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        intentFilter.addAction("android.os.action.DEVICE_IDLE_MODE_CHANGED");
        // The permission argument means only broadcasters holding CHANGE_NETWORK_STATE are
        // delivered to this receiver.
        registerReceiver(this.connectivityReceiver, intentFilter, "android.permission.CHANGE_NETWORK_STATE", null);
        this.pushReceiver = PushNotificationReceiver.getInstance();
        IntentFilter pushReceiver2 = new IntentFilter("custom.action.PUSHNOTIFICATION_RECEIVED");
        // From Android 13 the receiver is not exported, so only this app can deliver to it. The
        // push receiver is one shared instance that each activity registers and unregisters in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(this.pushReceiver, pushReceiver2, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(this.pushReceiver, pushReceiver2);
        }
        // Same appModel 2002 exclusion as launchNoInternetActivity; for that model no logout
        // cleanup is received.
        if (AppHelper.appModel != 2002) {
            this.logoutCleanupReceiver = new LogoutCleanupReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(this.logoutCleanupReceiver,
                    new IntentFilter("com.caldeto.tc2.INTENT_LOGOUT_CLEANUP"));
        }

        // Called after super.onCreate, so a subclass override such as the video player's landscape
        // lock is the one applied.
        enforcePortraitIfConfigured();
        // add callback for handling back button
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String str = logTag;
        Logger2.logVerbose(str, "In Destroy");
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.logoutCleanupReceiver);
        Logger2.logDebug(str, "BaseActivity: onDestroy isLogoutTimerRequired : " + isLogoutTimerRequired2());
        ConnectivityChangeReceiver connectivityChangeReceiver = this.connectivityReceiver;
        if (connectivityChangeReceiver != null) {
            unregisterReceiver(connectivityChangeReceiver);
        }
        PushNotificationReceiver pushNotificationReceiver = this.pushReceiver;
        if (pushNotificationReceiver != null) {
            unregisterReceiver(pushNotificationReceiver);
            this.pushReceiver = null;
        }

        // The engine is stopped and shut down only while its soft reference still holds it and
        // state is 1. State is reset to 0 in every case once the manager exists.
        TextToSpeechManager textToSpeechManager = VoiceCommandRouter.getInstance().getTextToSpeech();
        if (textToSpeechManager != null) {
            String tag = textToSpeechManager.tag;
            Logger2.logDebug(tag, "shutDown");
            SoftReference<TextToSpeech> speechReference = textToSpeechManager.speechRef;
            if (speechReference != null && speechReference.get() != null && textToSpeechManager.state == 1) {
                Logger2.logDebug(tag, "speech on destroy");
                SoftReference<TextToSpeech> stopReference = textToSpeechManager.speechRef;
                if (stopReference != null) {
                    TextToSpeech speech = stopReference.get();
                    if (speech != null) {
                        speech.stop();
                    }
                }
                // Errors from shutdown or clearing the reference are logged and swallowed, so
                // onDestroy still finishes its cleanup; stop() above is outside this guard.
                try {
                    // shut the engine down before the reference is cleared
                    SoftReference<TextToSpeech> shutdownReference = textToSpeechManager.speechRef;
                    if (shutdownReference != null) {
                        TextToSpeech speech = shutdownReference.get();
                        if (speech != null) {
                            speech.shutdown();
                        }
                    }
                    Reference<TextToSpeech> clearReference = textToSpeechManager.speechRef;
                    if (clearReference != null) {
                        clearReference.clear();
                    }
                } catch (Exception e) {
                    androidx.appcompat.widget.LogMessages.logError("Random Crash (TCAND-3574) could not reproduced", e.getMessage(),
                            tag);
                }
            }
            textToSpeechManager.state = 0;
        }

        // The pending FAB task is removed from the handler before the handler reference is
        // dropped.
        if (this.hideFabTask != null) {
            this.handler.removeCallbacks(this.hideFabTask);
        }
        if (this.handler != null) {
            this.handler = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only in test mode is the connectivity listener cleared on pause; otherwise it stays
        // registered while the screen is in the background.
        if (NetworkCoroutine.TestModeCheck.isTestMode()) {
            ConnectivityUtils.setInternetConnectivityListener(null);
        }
        AppListenerRegistry.getInstance();
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.signalrDisconnectReceiver);
        Logger2.logVerbose(this.logTag, "in onPause");
        this.isForeground = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        String str = logTag;
        Logger2.logVerbose(str, "in onResume");
        // The FAB is refreshed on every resume, since session state may have changed while the
        // screen was away.
        updateFab();
        if (stopped) {
            stopped = false;
        }
        isForeground = true;
        // With a session id present, resume asks for the no-internet screen unless in test mode,
        // already on it or showing a fragment tagged with its name. launchNoInternetActivity
        // applies its own checks on top.
        if (CommonCache.getInstance().sessionId != null) {
            if (!NetworkCoroutine.TestModeCheck.isTestMode() && !(this instanceof NoInternetActivity) && getFragmentManager().findFragmentByTag("NoInternetActivity") == null) {
                Logger2.logDebug(str, "luanching no internet activity from onResume");
                launchNoInternetActivity();
            }
        }
        // Registers again on each resume, since onPause may have cleared the listener in test
        // mode.
        if (isSessionTracked()) {
            ConnectivityUtils.setInternetConnectivityListener(this);
        }
        AppListenerRegistry.getInstance();
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        broadcastManager.registerReceiver(this.signalrDisconnectReceiver, new IntentFilter("com.caldeto.tc2.INTENT_SIGNALR_DISCONNECT"));
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public final void onUserInteraction() {
        // Every touch or key on any screen updates the one shared timestamp.
        lastUserInteractionTime = System.currentTimeMillis();
        String str = this.logTag;
        Logger2.logVerbose(str, "user interacted");
    }

    /**
     * The first activity supplies the toast's context and message, the second starts
     * LoginActivity. When z is true, the show-dialog extra goes into the intent in place of the
     * security toast.
     */
    public static void openLoginScreen(final BaseActivity baseActivity, final BaseActivity baseActivity2, boolean z) {
        Intent oi = new Intent(baseActivity2, LoginActivity.class);
        oi.putExtra("com.tc.universal.INTENT_EXTRA_FILL_SCREEN_CONTENTS", true);
        if (z) {
            oi.putExtra("com.tc.universal.INTENT_EXTRA_SHOW_WEIRD_DIALOG", true);
        } else {
            Toast.makeText(baseActivity.getApplicationContext(), baseActivity.getString(R.string.msg_for_security_your), Toast.LENGTH_LONG).show();
        }
        baseActivity2.startActivity(oi);
    }

    /**
     * Acts only when isLogoutTimerRequired2 is true. Example: timeout extra true, screen in the
     * background and no non-application content displayed gives a log line only, with no login
     * screen, and the screen still finishes.
     */
    public final class LogoutCleanupReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String str = logTag;
            Logger2.logVerbose(str, "ApplicationLogoutCleanupReceiver onReceive isLogoutTimerRequired(): " + isLogoutTimerRequired2());
            if (isLogoutTimerRequired2()) {
                if (intent != null && intent.getBooleanExtra("com.caldeto.tc2.INTENT_EXTRA_IS_TIMEOUT", false)) {
                    if (isForeground) {
                        Logger2.logVerbose(str, "Session out Foreground");
                        openLoginScreen(BaseActivity.this, BaseActivity.this, intent.getBooleanExtra("com.caldeto.tc2.INTENT_EXTRA_IS_SESSION_INVALID", false));
                    } else {
                        if (!CommonCache.getInstance().isNonApplicationContentDisplayed) {
                            Logger2.logVerbose(str, "Session out Background");
                        } else {
                            Logger2.logVerbose(str, "Session out Background not application activity");
                            openLoginScreen(BaseActivity.this, BaseActivity.this, intent.getBooleanExtra("com.caldeto.tc2.INTENT_EXTRA_IS_SESSION_INVALID", false));
                        }
                    }
                }
                String str2 = logTag;
                Logger2.logDebug(str2, "logoutUser");
                // The logout request is sent only in test mode; in other modes the receiver just
                // finishes the screen.
                if (NetworkCoroutine.TestModeCheck.isTestMode()) {
                    LogoutRequest logoutRequest = new LogoutRequest();
                    SubscriptionManager.INSTANCE.makeRequest(logoutRequest,
                            RequestDispatcher.getInstance(),
                            new LogoutUserCallback(BaseActivity.this));
                }
                // Every screen that passes the logout timer check finishes, whether or not the
                // broadcast was a timeout.
                BaseActivity.this.finish();
            }
        }
    }

    /** A panel or connection state change reported to the screen; screens override to react. */
    public void onStateChanged(int state) {
        // Default only logs the new state; screens override this to react to it.
        Logger2.debug(getClass().getSimpleName(), "onStateChanged: " + state);
    }
}
