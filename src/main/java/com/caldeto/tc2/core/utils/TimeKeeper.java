package com.caldeto.tc2.core.utils;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An object meant to hold a timestamp.
 */

public class TimeKeeper implements Parcelable {
    /**
     * The timestamp when this object was generated.
     */
    public final long timestamp;

    /**
     * Creates a new one time object for the current timestamp.
     */
    public TimeKeeper() {
        // Wall-clock milliseconds since the epoch, so the value can jump if the device clock is
        // changed.
        timestamp = System.currentTimeMillis();
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        // The parcel holds only this one long, and the Parcel constructor must read it back in the
        // same order.
        dest.writeLong(timestamp);
    }

    /**
     * Restores the timestamp from the parcel; it does not take a new time.
     */
    public TimeKeeper(final Parcel source) {
        timestamp = source.readLong();
    }

    /**
     * A Creator implementation needed by the Parcelable interface to easily
     * create a new instance of the Parcel to the core element.
     */
    public static final Parcelable.Creator<TimeKeeper> CREATOR = new Parcelable.Creator<TimeKeeper>() {
        @Override
        public TimeKeeper createFromParcel(final Parcel source) {
            return new TimeKeeper(source);
        }

        @Override
        public TimeKeeper[] newArray(final int size) {
            return new TimeKeeper[size];
        }
    };
}
