/*
 * Wraps a possibly null list of raw Wi-Fi networks as one value.
 */
package app.symeza

import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork

data class BleAvailableWifiList(val list: List<RawWiFiNetwork>?)
