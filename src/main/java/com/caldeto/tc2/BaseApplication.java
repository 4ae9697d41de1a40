/*
 * Sets up process-wide state when the app starts. onCreate registers an activity lifecycle tracker
 * and points ApplicationHolder at this instance through a weak reference. It starts a bitmap load
 * and wipes two preference files when the device SDK level differs from the stored one. It then
 * sets up connectivity and the log file manager, initializes the help SDK only when a secure appId
 * is stored, and requests app keys. It ends by creating a FlutterEngine, running its default Dart
 * entrypoint and caching the engine in HttpConnectionAdapter's shared map; onTerminate removes the
 * tracker again.
 */
package com.caldeto.tc2;

import android.app.Application;
import android.os.Build;
import android.preference.PreferenceManager;

import com.caldeto.tc2.core.AppKeysManagementService;
import com.caldeto.tc2.core.utils.ApplicationHolder;
import com.caldeto.tc2.core.utils.BitmapLoader;
import com.caldeto.tc2.core.utils.ConnectivityUtils;
import com.caldeto.tc2.core.utils.FileLogger;
import com.caldeto.tc2.core.utils.LoadBitmapCoroutine;
import com.caldeto.tc2.core.utils.LogFileManager;
import com.caldeto.tc2.core.utils.PreferenceUtils;

import io.flutter.embedding.engine.dart.DartExecutor;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewsController;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import app.lifecycle3.ActivityLifecycleTracker;

import logging.Logger2;

import app.network3.HttpConnectionAdapter;

import app.faq.ui.SdkCheckedException;
import app.faq.ui.SdkRuntimeException;
import app.faq.ui.SdkBootstrap;

import ui.ViewFinder;

/**
 * Base Application class
 */
public class BaseApplication extends Application {

    public ActivityLifecycleTracker lifecycleCallbacks;
    /**
     * Options map passed by reference to SdkBootstrap.initialize; this class puts no entries into
     * it.
     */
    public final HashMap helpshiftOptions = new HashMap<>();

    /**
     * Initializes the help SDK with the securely stored appId and domain plus the options map. A
     * missing appId only logs a debug line, and either SDK exception is logged and written to the
     * file log instead of propagating, so onCreate carries on.
     */
    public final void initHelpshift() {
        int mode = ViewFinder.MODE;
        if (PreferenceUtils.getSecureString(this, "appId") != null) {
            Logger2.debug("BaseApplication", "initHelpshift");
            try {
                SdkBootstrap.initialize(this, PreferenceUtils.getSecureString(this, "appId"),
                        PreferenceUtils.getSecureString(this, "domain"), helpshiftOptions);
                Logger2.debug("BaseApplication", "initHelpshift - success");
            } catch (SdkRuntimeException | SdkCheckedException hse) {
                Logger2.error("BaseApplication", "initHelpshift UnsupportedOSVersionException", hse);
                FileLogger.log("Helpshift - Init Failed");
            }
        } else {
            Logger2.debug("BaseApplication", "Help shift App Id may be null");
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        lifecycleCallbacks = new ActivityLifecycleTracker();
        // Replace the held application reference with this instance
        ApplicationHolder holder = ApplicationHolder.instance;
        Reference applicationRef = holder.application;
        if (applicationRef != null) {
            // Clearing the previous reference makes get() on it return null, so code still holding
            // that old Reference object stops seeing an earlier Application instance.
            applicationRef.clear();
        }
        holder.application = new WeakReference<>(this);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        // Start loading the bitmap on the loader's scope
        BitmapLoader bitmapLoader = new BitmapLoader(this);
        Logger2.debug("s", "inside getBitmap");
        LoadBitmapCoroutine loadBitmap = new LoadBitmapCoroutine(bitmapLoader);
        bitmapLoader.launch(loadBitmap);
        int lastOsVersion = PreferenceUtils.getIntPref(this, "lastOSVersion");
        int currentVersion = Build.VERSION.SDK_INT;
        // A stored 0 skips the wipe. Any other value that differs from the current level clears
        // the default and analytics preference files, e.g. stored 30 on a device now at 33. The
        // level is written only inside this branch.
        if (lastOsVersion != 0 && lastOsVersion != currentVersion) {
            //clean all shared pref
            PreferenceManager.getDefaultSharedPreferences(this).edit().clear().apply();
            //clean analytics shared pref
           this.getSharedPreferences("analytics_pref", MODE_PRIVATE).edit().clear().apply();

            // Recorded after both clears, so the next start at the same level (33 in the example)
            // skips the wipe.
            PreferenceUtils.putIntPref(currentVersion, this, "lastOSVersion");
        }

        ConnectivityUtils.setConnectivity(this);
        // Called for the side effect of creating the shared instance; the return value is dropped.
        LogFileManager.getInstance();

        //Initializing help shift
        int currentMode = ViewFinder.MODE;
        if (PreferenceUtils.getSecureString(this, "appId") != null) {
            initHelpshift();
        }
        // The app keys (crash reporting, analytics, the help SDK's, the flags before sign-in) are fetched in the background.
        AppKeysManagementService.requestAppKeys(this);

        // Instantiate a FlutterEngine.
        FlutterEngine flutterEngine = new FlutterEngine(/* context= */ this, null, null, new PlatformViewsController(), null, true, false);

        // Run the default Dart entrypoint.
        flutterEngine.getDartExecutor().executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault(), null);

        // Cache the FlutterEngine under its id.
        if (HttpConnectionAdapter.instance == null) {
            // Created on first use with the argument 8. The engine is then stored in its map under
            // "tc2_flutter_engine_id", so a lookup with that key yields this engine, which has
            // already run its entrypoint.
            HttpConnectionAdapter.instance = new HttpConnectionAdapter(8);
        }
        ((Map) HttpConnectionAdapter.instance.map).put("tc2_flutter_engine_id", flutterEngine);
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Removes the tracker registered in onCreate; the null check skips this if the field was
        // never assigned.
        if (lifecycleCallbacks != null) {
            unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        }
    }
}
