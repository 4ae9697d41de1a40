/*
 * Holds one Wi-Fi network's SSID along with its signal level, security type, passphrase, hidden
 * flag and channel, and makes it Parcelable. There are secondary constructors for a
 * scan-capabilities string, a WifiInfo2 model, or an explicit type and passphrase. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them: ssid,
 * signalLevel, passphrase, the hidden byte, then channel.
 */
package com.caldeto.tc2.wifisetup.model

import android.os.Parcel
import android.os.Parcelable
import ble.device.WifiInfo2
import java.util.regex.Pattern
import app.wifi2.WifiSecurityType

class RawWiFiNetwork(val ssid: String) : Parcelable {
    var signalLevel: Int = 0
    var securityType: WifiSecurityType? = null
    var passphrase: String? = null
    var hiddenNetwork: Boolean = false
    var channel = 0

    /**
     * A null ssid read from the parcel becomes an empty string.
     */
    constructor(parcel: Parcel) : this(parcel.readString() ?: "") {
        signalLevel = parcel.readInt()
        passphrase = parcel.readString()
        hiddenNetwork = parcel.readByte().toInt() != 0
        channel = parcel.readInt()
    }

    constructor(ssid: String, capabilities: String?, level: Int) : this(ssid) {
        this.signalLevel = level
        // A network counts as OPEN only when its capabilities are [ESS], optionally with [WPS] or
        // [] before or after it. "[WPS][ESS]" gives OPEN, while "[WPA2-PSK-CCMP][ESS]" gives
        // WPA2_PERSONAL_MIXED.
        securityType =
                if(Pattern.compile("(\\[(WPS)?\\])?\\[ESS\\](\\[(WPS)?\\])?").matcher(capabilities).matches())
                    WifiSecurityType.OPEN
                else WifiSecurityType.WPA2_PERSONAL_MIXED
    }

    constructor(model: WifiInfo2) : this(model.ssid.toString()){
        signalLevel = model.rssi
        // Uses the same OPEN rule as above. securityMode must not be null, or the !! throws.
        securityType =
            if(Pattern.compile("(\\[(WPS)?\\])?\\[ESS\\](\\[(WPS)?\\])?").matcher(model.securityMode!!).matches())
                WifiSecurityType.OPEN
            else WifiSecurityType.WPA2_PERSONAL_MIXED
    }
    
    /**
     * With this constructor, signalLevel and channel stay 0 and hiddenNetwork stays false.
     */
    constructor(ssid: String, securityType: WifiSecurityType?, passphrase: String?) : this(ssid){
        this.securityType = securityType
        this.passphrase = passphrase
    }
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeInt(signalLevel)
        parcel.writeString(passphrase)
        // The flag is stored as one byte, 1 or 0. Reading treats any nonzero byte as true.
        parcel.writeByte((if (hiddenNetwork) 1 else 0).toByte())
        parcel.writeInt(channel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RawWiFiNetwork> {
        override fun createFromParcel(parcel: Parcel): RawWiFiNetwork {
            return RawWiFiNetwork(parcel)
        }

        override fun newArray(size: Int): Array<RawWiFiNetwork?> {
            return arrayOfNulls(size)
        }
    }
}
