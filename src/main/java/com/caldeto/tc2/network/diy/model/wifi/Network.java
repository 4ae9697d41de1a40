/*
 * Describes a Wi-Fi network and lets it pass between Android components as a Parcelable. Equality
 * and hashing depend only on the SSID and the security type, while sorting compares SSIDs without
 * regard to case. writeToParcel and the Parcel constructor must keep the same order of seven
 * strings, with enum fields stored as their server values and the channel as decimal text.
 */
package com.caldeto.tc2.network.diy.model.wifi;

import android.os.Parcel;
import android.os.Parcelable;

import app.wifi2.SignalStrength;
import app.wifi2.WifiBand;
import app.wifi2.WifiSecurityType;

public class Network implements Comparable, Parcelable {

    /**
     * ssid and password start as empty strings, but the copy constructor and the three-argument
     * constructor can set them to null.
     */
    public String ssid = "";
    public String password = "";
    public SignalStrength signalStrength;
    public WifiSecurityType securityType;
    public String bssid;
    public int channel;
    public WifiBand band;

    public Network() {
    }

    /**
     * Copies every field one by one, password and bssid included, so the new object reports the
     * same identity under equals.
     */
    public Network(Network other) {
        ssid = other.ssid;
        password = other.password;
        bssid = other.bssid;
        signalStrength = other.signalStrength;
        securityType = other.securityType;
        channel = other.channel;
        band = other.band;
    }

    public Network(String ssid, WifiSecurityType security, SignalStrength signal) {
        this.ssid = ssid;
        this.securityType = security;
        this.signalStrength = signal;
    }

    public final boolean isSecured() {
        // A null securityType counts as secured, because only OPEN makes this return false.
        return securityType != WifiSecurityType.OPEN;
    }

    @Override
    public final int compareTo(Object another) {
        Network net = (Network) another;
        // Ordering ignores case and the security type, so "Home" and "home" compare as 0 even
        // though equals treats them as different.
        return String.CASE_INSENSITIVE_ORDER.compare(ssid, net.ssid);
    }

    @Override
    public final boolean equals(Object obj) {
        // Requiring the exact same class means a Network never equals a BleEncryptedWifiNetwork,
        // even when the ssid and the security match.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        Network net = (Network) obj;
        return securityType == net.securityType && ssid.equals(net.ssid);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares; a null security contributes 0, which
        // leaves ssid.hashCode() * 31.
        int result = ssid.hashCode() * 31;
        return result + (securityType != null ? securityType.hashCode() : 0);
    }

    // Reads the fields in the order writeToParcel writes them.
    public Network(Parcel parcel) {
        ssid = parcel.readString();
        password = parcel.readString();
        // Enums arrive as server value strings and are rebuilt through each enum's
        // fromServerValue.
        securityType = WifiSecurityType.fromServerValue(parcel.readString());
        signalStrength = SignalStrength.fromServerValue(parcel.readString());
        bssid = parcel.readString();
        band = WifiBand.fromServerValue(parcel.readString());
        // The channel travels as decimal text, written by String.valueOf in writeToParcel.
        channel = Integer.parseInt(parcel.readString());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ssid);
        dest.writeString(password);
        // Null enums are written as null strings so the seven slots stay lined up with what the
        // reader expects.
        if (securityType != null) {
            dest.writeString(securityType.getSecurityTypeValue());
        } else {
            dest.writeString(null);
        }
        if (signalStrength != null) {
            dest.writeString(signalStrength.getSignalStrengthValue());
        } else {
            dest.writeString(null);
        }
        dest.writeString(bssid);
        if (band != null) {
            dest.writeString(band.getBandValue());
        } else {
            dest.writeString(null);
        }
        // The int channel is written as a string to match the Integer.parseInt read on the other
        // side.
        dest.writeString(String.valueOf(channel));
    }

    /**
     * Android's Parcelable machinery uses this to rebuild instances through the Parcel constructor
     * and to create typed arrays.
     */
    public static final Creator<Network> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new Network(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new Network[size];
        }
    };
}
