/*
 * Lists the migration states, each paired with a string. It is parcelled by enum constant name
 * rather than by that string.
 */
package com.caldeto.tc2.ellefen.modal

import android.os.Parcel
import android.os.Parcelable

enum class PelvovikMigrationState(val state: String) : Parcelable {
    /**
     * Carries the literal text NULL, not a null value.
     */
    NotInitiated("NULL"),
    Initiated("MIGRATION_INITIATED"),
    Failed("MIGRATION_FAILED")
    ;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes the constant name, for example Initiated, not the state string
        // MIGRATION_INITIATED.
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PelvovikMigrationState> = object : Parcelable.Creator<PelvovikMigrationState> {
            override fun createFromParcel(parcel: Parcel): PelvovikMigrationState {
                // valueOf needs an exact constant name. A null string fails the !!, and an unknown
                // name throws IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<PelvovikMigrationState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
