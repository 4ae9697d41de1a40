/*
 * Fetches app keys in the background and applies them to crash reporting and analytics.
 * requestAppKeys enqueues an intent as JobIntentService work, and onHandleWork sends an
 * AppKeysRequest through SubscriptionManager with an AppKeysCallback that holds this service.
 * applyAppKeys takes the response as a SparseArray: entry 1 is used as the App Center secret and
 * entry 9 as the "ll_app_key" option. It then replays analytics events cached in the
 * "analytics_pref" preferences, clears that cache and sets SessionManager's appKeysFetched flag.
 */
package com.caldeto.tc2.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.app.JobIntentService;

import internal.app.core.analytics.AnalyticsManager;
import internal.app.core.common.AppKeysCallback;
import internal.app.core.common.crash.CrashListener;
import internal.app.core.common.data.session.SessionManager;
import internal.app.core.common.util.AnalyticsLogger;
import com.caldeto.tc2.core.utils.PreferenceUtils;
import internal.app.core.common.util.StringUtils;
import request.model.AppKeysRequest;
import auth.RequestDispatcher;
import app.analytics.AppHelper;
import app.api2.SubscriptionManager;
import b.g.w0.l_2;
import b.h.a.u2;
import b.h.a.y1;
import b.i.a.j_2;
import j.a0.HelpAndBreadcrumbs;

import com.microsoft.appcenter.crashes.Crashes;

import java.util.HashMap;
import java.util.Map;

public class AppKeysManagementService extends JobIntentService {
    public static final String LOG_TAG = AppKeysManagementService.class.getSimpleName();

    /**
     * Does nothing when AppHelper.appModel is 2002, so no request is made for that model.
     */
    public static void requestAppKeys(Context context) {
        if (AppHelper.appModel != 2002) {
            Intent intent = new Intent(context, AppKeysManagementService.class);
            intent.setAction("com.caldeto.tc2.common.action.ACTION_REQUEST_APP_KEYS");
            // The 2000 is the JobIntentService job ID, and every enqueue for this service must use
            // the same ID.
            enqueueWork(context, AppKeysManagementService.class, 2000, intent);
        }
    }

    @Override
    public void onHandleWork(Intent intent) {
        // A null intent or any other action is ignored.
        if (intent != null) {
            String action = intent.getAction();
            if ("com.caldeto.tc2.common.action.ACTION_REQUEST_APP_KEYS".equals(action)) {
                SubscriptionManager.INSTANCE.makeRequest(new AppKeysRequest(), RequestDispatcher.getInstance(),
                        new AppKeysCallback(this));
            }
        }
    }

    /**
     * Applies the app keys returned by the API.
     *
     * @param appKeysResponse Response object returned from API for {@link AppKeysCallback}
     */
    public static void applyAppKeys(AppKeysManagementService appKeysManagementService, SparseArray appKeysResponse) {
        // A missing entry 1 skips the crash setup and logs the failure breadcrumb; a present but
        // empty string still counts as fetched, yet App Center is not started and an error is
        // logged instead.
        String HockeyKey = (String) appKeysResponse.get(1);
        boolean isHockeyKeyFetched = false;
        if (HockeyKey != null) {
            isHockeyKeyFetched = true;
            CrashListener logger = CrashListener.INSTANCE;
            Crashes.getInstance().w(logger);
            Application hockeyApplication = appKeysManagementService.getApplication();
            j_2 appCenter = j_2.c();
            // Starts App Center while holding the monitor of the j_2.c() instance, passing Crashes
            // as the only service.
            synchronized (appCenter) {
                if (HockeyKey.isEmpty()) {
                    b.i.a.u.a.b("AppCenter", "appSecret may not be null or empty.");
                } else {
                    appCenter.a(hockeyApplication, HockeyKey, true, new Class[]{Crashes.class});
                }
            }
        }

        HelpAndBreadcrumbs.leaveBreadcrumb(isHockeyKeyFetched ? "HockeyApp - Key Fetch Success" : "HockeyApp - Key Fetch Failure");

        /*
         * Initialize AnalyticsManager
         */

        if (l_2.j1(21)) {
            u2.c = false;
        }

        // Enabled before the replay below, so the check inside the attribute loop passes unless
        // something else turns it off meanwhile.
        AnalyticsManager.getInstance().enabled = true;

        String LocalyticsKey = (String) appKeysResponse.get(9);
        HelpAndBreadcrumbs.leaveBreadcrumb(TextUtils.isEmpty(LocalyticsKey) ? "Localytics - Key Fetch Failure"
                : "Localytics - Key Fetch Success");

        Application application = appKeysManagementService.getApplication();
        if (l_2.j1(21)) {
            // Set the Localytics app key option, or keep it pending until Localytics is ready
            y1.b_5.d(u2.a.INFO,
                    String.format("Localytics attempting to update value for key %s with %s.", "ll_app_key",
                            String.valueOf(LocalyticsKey)), null);
            // Three cases: with y1.a_4 null the key is stored in y1.d; otherwise it goes to the
            // y1.c entry for "ll_app_key" if one exists, else an error is logged and the key is
            // dropped.
            if (y1.a_4 == null) {
                y1.d.put("ll_app_key", LocalyticsKey);
            } else if (y1.c.containsKey("ll_app_key")) {
                y1.c.get("ll_app_key").c(LocalyticsKey);
            } else {
                y1.b_5.d(u2.a.ERROR, "invalid key ll_app_key passed to setOption()", null);
            }
        }
        l_2.l0(application.getApplicationContext());


        /*
         * Logging cached analytics events and attributes
         */
        Context context = appKeysManagementService.getApplicationContext();
        // With analytics disabled the cached events are discarded unsent; with model 2002 they are
        // kept and neither sent nor cleared.
        if (AnalyticsLogger.isAnalyticsEnabled()) {
            if (AppHelper.appModel != 2002) {
                // Cached Analytics Tag Single Attribute Events
                String singleAttributeString = PreferenceUtils.getString("analytics_pref", "tag_single_attribute", context);
                if (singleAttributeString != null && !singleAttributeString.isEmpty()) {
                    // Each comma-separated value becomes one tagEvent call, e.g. "Login,Logout"
                    // gives two events; a missing or empty string skips the loop.
                    String[] singleAttributeArray = singleAttributeString.split(",");
                    if (singleAttributeArray != null) {
                        for (String event : singleAttributeArray) {
                            HelpAndBreadcrumbs.leaveBreadcrumb("Localytics Invoked");
                            AnalyticsManager.getInstance().tagEvent(event);
                        }
                    }
                }

                String tagScreenEventString = PreferenceUtils.getString("analytics_pref", "tag_screen", context);
                if (tagScreenEventString != null && !tagScreenEventString.isEmpty()) {
                    String[] tagScreenEventArray = tagScreenEventString.split(",");
                    if (tagScreenEventArray != null) {
                        for (String s : tagScreenEventArray) {
                            HelpAndBreadcrumbs.leaveBreadcrumb("Localytics Invoked");
                            AnalyticsManager.getInstance().tagScreen(s);
                        }
                    }
                }

                // Cached Analytics Event with attributes
                Map<String, ?> mapPref = null;
                if (context != null) {
                    SharedPreferences pref = context.getSharedPreferences("analytics_pref", MODE_PRIVATE);
                    mapPref = pref.getAll();
                }

                if (mapPref != null && mapPref.size() > 0) {
                    for (String key : mapPref.keySet()) {
                        // The two list keys were replayed above; every other entry is taken as an
                        // event named by its key and must hold a String, or the cast throws
                        // ClassCastException.
                        if (!key.equals("tag_single_attribute") && !key.equals("tag_screen")) {
                            // Each '@'-separated part is one occurrence of the event, e.g. "p@q"
                            // makes two l_2.i1 calls with the same key, each with the map parsed
                            // from its own part.
                            String[] attributeArray = ((String) mapPref.get(key)).split("@");
                            if (attributeArray != null) {
                                for (String attribute : attributeArray) {
                                    HashMap<String, String> attributeMap = StringUtils.toAttributeMap(attribute);
                                    HelpAndBreadcrumbs.leaveBreadcrumb("Localytics Invoked");
                                    if (AnalyticsManager.getInstance().enabled) {
                                        l_2.i1(key, attributeMap, 0L);
                                    }
                                }
                            }
                        }
                    }
                }
                // Cleared only after all three replays so each cached event is sent once; clearing
                // earlier would lose them, skipping it would resend them on the next fetch.
                PreferenceUtils.clear("analytics_pref", context);
            }
        } else {
            PreferenceUtils.clear("analytics_pref", context);
        }
        // Set on every call, even when both keys were missing.
        SessionManager.getInstance().appKeysFetched = true;
    }
}
