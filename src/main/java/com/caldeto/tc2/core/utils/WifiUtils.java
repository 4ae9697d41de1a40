package com.caldeto.tc2.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.fragment.app.FragmentActivity;

import logging.Logger2;
import app.session.CommonCache;

import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WifiUtils {

    public final static int unused = 0;

    /**
     * Indicates whether connected to an invalid PelvoVik model
     *
     * @param context the context
     */
    public static boolean isConnectedToInvalidPelvovik(final Context context) {
        // The platform usually wraps the SSID in quotes. find() searches anywhere in the string,
        // so the quotes don't stop a match.
        String currentSSID = getCurrentSsid(context);
        // Matches "Pelvovik_", then one letter a or b, then a digit 1 or 2, in any case:
        // "Pelvovik_B2x" matches, "Pelvovik_C1" does not.
        final Pattern pattern = Pattern.compile("Skybell_[a-bA-B]{1}[1-2]{1}.*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(currentSSID);
        boolean result = matcher.find();
        Logger2.debug("r0", "isConnectedToInvalidPelvoVikModel = " + result);
        return result;
    }

    /**
     * Indicates whether connected to Pelvovik
     */
    public static boolean isConnectedToPelvovik(Context context) {
        String currentSSID = getCurrentSsid(context);
        // find() matches any SSID containing "skybel" in any case, because the * applies only to
        // the final l.
        final Pattern pattern = Pattern.compile("Pelvovik*", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(currentSSID);
        boolean result = matcher.find();
        Logger2.debug("r0", "isConnectedToPelvoVik = " + result);
        return result;
    }



    /**
     * Get the current Wi-Fi ssid
     *
     * @param context the context
     * @return ssid
     */
    public static String getCurrentSsid(Context context) {
        // Null when the platform reports no connection info.
        String ssid = null;
        WifiManager wifiManager =
                (WifiManager)
                        context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = Objects.requireNonNull(wifiManager).getConnectionInfo();

        if (wifiInfo != null) {
            ssid = wifiInfo.getSSID();
        }
        return ssid;
    }

    public static boolean hasValidatedNetwork(FragmentActivity fragmentActivity) {
        if (fragmentActivity == null) {
            return false;
        }

        ConnectivityManager cm = (ConnectivityManager) fragmentActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

        Network network = cm.getActiveNetwork();

        NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);

        // network is checked first, so capabilities are never read when there is no active
        // network. VALIDATED means the system has confirmed internet access on that network.
        return network != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }


    /**
     * Check if the system is connected to the WIFI Network
     *
     * @param context the context
     * @return is WiFi Connected
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mWifi = Objects.requireNonNull(connMgr).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Logger2.debug("r0", "isWifiConnected = " + mWifi.isConnected());
        return mWifi.isConnected();
    }

    /**
     * Reconnect previous wifi and remove pelvovik wifi
     *
     * @param context the context
     */
    public static void reconnectToWiFi(Context context) {
        // A null value leaves everything unchanged. An empty value matches no network, so every
        // saved non-Pelvovik network is disabled.
        String ssid = CommonCache.getInstance().extraInput;
        Logger2.info("r0", "reconnectToWiFi: " + ssid);
        final Pattern pattern = Pattern.compile("Pelvovik*", Pattern.CASE_INSENSITIVE);
        if (ssid != null) {

            WifiManager wifiManager =
                    (WifiManager)
                            context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            Objects.requireNonNull(wifiManager).setWifiEnabled(true);
            List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
            if (wifiConfigurationList != null) {
                // Order: disconnect, then walk the saved networks. Pelvovik entries are disabled
                // and removed. The cached network is enabled with others disabled and reconnected,
                // which ends the loop; non-Pelvovik networks before it are disabled.
                wifiManager.disconnect();
                for (WifiConfiguration i : wifiConfigurationList) {
                    Matcher matcher = pattern.matcher(i.SSID);
                    if (matcher.find()) {
                        wifiManager.disableNetwork(i.networkId);
                        wifiManager.removeNetwork(i.networkId);
                        Logger2.info("r0", "PELVOVIK REmoved reconnectToWiFi: Pelvovik*");
                    } else {
                        if (!ssid.isEmpty() && ssid.equals(i.SSID)) {
                            wifiManager.updateNetwork(i);
                            wifiManager.saveConfiguration();
                            wifiManager.enableNetwork(i.networkId, true);
                            wifiManager.reconnect();
                            Logger2.info("r0", "PELVOVIK reconnectToWiFi: " + i.SSID);
                            break;
                        } else {
                            wifiManager.disableNetwork(i.networkId);
                        }
                    }
                }
                Logger2.info("r0", "PELVOVIK reconnectToWiFi: ");
            }
        }
    }

    /**
     * Turn off and turn on wifi
     *
     * @param context the context
     */
    public static void toggleWiFi(Context context) {
        // ssid is only logged here; every saved Pelvovik network is removed whatever its value.
        String ssid = CommonCache.getInstance().extraInput;
        Logger2.info("r0", "PELVOVIK turnOnOffWiFi reconnectToWiFi: " + ssid);
        final Pattern pattern = Pattern.compile("Pelvovik*", Pattern.CASE_INSENSITIVE);

        WifiManager wifiManager =
                (WifiManager)
                        context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Objects.requireNonNull(wifiManager).setWifiEnabled(true);
        List<WifiConfiguration> wifiConfigurationList = wifiManager.getConfiguredNetworks();
        if (wifiConfigurationList != null) {
            wifiManager.disconnect();
            for (WifiConfiguration i : wifiConfigurationList) {
                Matcher matcher = pattern.matcher(i.SSID);
                if (matcher.find()) {
                    wifiManager.disableNetwork(i.networkId);
                    wifiManager.removeNetwork(i.networkId);
                }
            }
            // Wi-Fi is cycled after the removals so it reconnects without the Pelvovik networks.
            // Nothing is removed or cycled when the saved list is null.
            wifiManager.setWifiEnabled(false);
            wifiManager.setWifiEnabled(true);
            Logger2.info("r0", "PELVOVIK Turn on/Off WiFi: ");
        }
    }

}
