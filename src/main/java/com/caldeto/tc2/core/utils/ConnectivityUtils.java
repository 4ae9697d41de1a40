/*
 * Checks the device's active network and relays connectivity changes to a single registered
 * listener, which must be a BaseActivity. setConnectivity asks isDeviceConnectedToNetwork whether
 * the active network is validated for internet, stores the answer in NetworkCoroutine.testMode,
 * then calls notifyConnectivityChange in delayed mode. There, a regained connection cancels any
 * pending lost-connection task and sends a local connectivity broadcast, while a lost connection
 * schedules that task on the activity's main-thread handler. The listener is held in a static
 * field, so it is shared across the app and replaced by each setInternetConnectivityListener call.
 */
package com.caldeto.tc2.core.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import logging.Logger2;
import app.network.NetworkCoroutine;

import androidx.appcompat.widget.DelayedUiTask;

import com.caldeto.tc2.core.view.BaseActivity;

import java.util.Objects;

public final class ConnectivityUtils {
    /**
     * Static and shared by every caller; while it is null, notifications are only logged.
     */
    public static ConnectivityUtils.InternetConnectivityListener listener;

    /**
     * True only when the active network is connected and is either Wi-Fi or mobile with the LTE
     * subtype; other mobile subtypes, Ethernet or no network all give false.
     */
    public static boolean isWifiOrLteConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Fails with NullPointerException rather than returning false when the system has no
        // connectivity service.
        Objects.requireNonNull(cm);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isWifiCon = false;
        if (null != activeNetwork && activeNetwork.isConnected()) {
            int type = activeNetwork.getType();
            int subType = activeNetwork.getSubtype();
            if (type == ConnectivityManager.TYPE_MOBILE) {
                isWifiCon = subType == TelephonyManager.NETWORK_TYPE_LTE;

            } else {
                isWifiCon = type == ConnectivityManager.TYPE_WIFI;
            }
        }
        return isWifiCon;
    }

    /**
     * Needs both the INTERNET and VALIDATED capabilities, so a network that is up but has not
     * passed the system's validation counts as disconnected; a null context also gives false.
     */
    @SuppressLint("MissingPermission")
    public static boolean isDeviceConnectedToNetwork(Context context) {
        NetworkCapabilities activeNetworkCapabilities;
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = connectivityManager.getActiveNetwork();

            if ((activeNetwork != null)
                    && ((activeNetworkCapabilities = connectivityManager
                    .getNetworkCapabilities(activeNetwork)) != null)) {
                boolean hasInternet = activeNetworkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                isConnected = hasInternet && activeNetworkCapabilities
                        .hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

            }
        }
        androidx.activity.LogText.logFlag("isDeviceConnectedToNetwork :: ", isConnected, "x");
        return isConnected;
    }


    /**
     * Called when a connectivity value has been detected
     */
    public static void notifyConnectivityChange(boolean isConnected, boolean launchDelayed) {
        androidx.activity.LogText.logFlag("Enter notifyConnectivityChange isConnected: ", isConnected, "x");
        ConnectivityUtils.InternetConnectivityListener currentListener = ConnectivityUtils.listener;
        if (null != currentListener) {
            // The cast throws ClassCastException if the registered listener is not a BaseActivity.
            BaseActivity activity = (BaseActivity) currentListener;
            String message = "Enter onInternetConnectivityChange with this value == " + activity;
            String tag = activity.logTag;
            Logger2.debug(tag, message);
            if (activity.shouldHandleConnectivityChange()) {
                if (!launchDelayed) {
                    Logger2.debug(tag, "onInternetConnectivityChange !launchDelayed");
                    activity.handleConnectivityChange();
                } else {
                    // The handler and its runnable are created once per activity on the main
                    // looper and then reused, so removeCallbacks below finds the same runnable
                    // that earlier postDelayed calls queued.
                    if (activity.mNoInternetHandler == null) {
                        Logger2.debug(tag, "onInternetConnectivityChange mNoInternetHandler == null");
                        activity.mNoInternetHandler = new Handler(Looper.getMainLooper());
                        activity.mNoInternetRunnable = new DelayedUiTask(8, activity);
                    }
                    androidx.activity.LogText.logFlag("onInternetConnectivityChange isConnected: ", isConnected, tag);
                    if (isConnected) {
                        // Cancels every pending post of the runnable, so an outage shorter than
                        // the delay is never reported.
                        activity.mNoInternetHandler.removeCallbacks(activity.mNoInternetRunnable);
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("honeweyll.hts.com.ACTION_CONNECTIVITY_CHANGED"));
                    } else {
                        // report the lost connection only if it lasts 5 seconds
                        activity.mNoInternetHandler.postDelayed(activity.mNoInternetRunnable, 5000L);
                    }
                }
            }
        } else {
            Logger2.debug("x", "No notification change listener");
        }
    }


    public static void setConnectivity(Context context) {
        Logger2.debug("x", "Enter setConnectivity");
        boolean isConnected = isDeviceConnectedToNetwork(context);
        androidx.activity.LogText.logFlag("setConnectivity isConnected: ", isConnected, "x");
        boolean previous = NetworkCoroutine.testMode;
        // testMode is updated before the listener is notified, so code reached from the
        // notification sees the new value.
        NetworkCoroutine.testMode = isConnected;
        notifyConnectivityChange(isConnected, true);
    }

    /**
     * Called when the user has registered the listener to fire it when changed
     *
     * @param listener the subscribed object
     */
    public static void setInternetConnectivityListener(ConnectivityUtils.InternetConnectivityListener listener) {
        Logger2.debug("x", "Enter setInternetConnectivityListener : " + listener);
        ConnectivityUtils.listener = listener;
    }

    /**
     * The interface with which the change of internet connection
     * can be communicated
     */
    public interface InternetConnectivityListener {
    }
}
