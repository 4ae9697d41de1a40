/*
 * Immutable pair of a partition ID and its arming state. Gson reads it from the PartitionID and
 * ArmingState JSON names, and it can also be passed through Android parcels. Both values are boxed
 * Integers that may be null, and with no no-argument constructor Gson sets the final fields by
 * reflection. writeValue and readValue store a type tag with each value, so a null comes back as
 * null after a parcel round trip.
 */
package com.caldeto.tc2.network.signalr.models.partitionstatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

public class Partition implements Parcelable {
    public static final Creator<Partition> CREATOR = new Creator<Partition>() {
        @Override
        public Partition createFromParcel(Parcel source) {
            return new Partition(source);
        }

        @Override
        public Partition[] newArray(int size) {
            return new Partition[size];
        }
    };
    @SerializedName("PartitionID")
    @Expose
    private final Integer partitionId;
    @SerializedName("ArmingState")
    @Expose
    private final Integer armingState;

    /**
     * Reads the ID first and then the arming state, matching writeToParcel. The casts hold only
     * for a parcel that this class wrote.
     */
    public Partition(Parcel in) {
        this.partitionId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.armingState = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Instantiates a new Partition.
     *
     * @param id           the id
     * @param armingState5 the arming state
     */
    public Partition(Integer id, Integer armingState5) {
        this.partitionId = id;
        this.armingState = armingState5;
    }

    /**
     * Gets arming state.
     *
     * @return the arming state
     */
    public final Integer getArmingState() {
        return this.armingState;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public final Integer getPartitionId() {
        return this.partitionId;
    }

    /**
     * Null values print as the word null, for example Partition{partitionID=2, armingState=null}.
     */
    @Override
    public final String toString() {
        return "Partition{" +
                "partitionID=" + this.partitionId +
                ", armingState=" + this.armingState +
                '}';
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * The write order, ID then arming state, must match the Parcel constructor.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.partitionId);
        dest.writeValue(this.armingState);
    }
}
