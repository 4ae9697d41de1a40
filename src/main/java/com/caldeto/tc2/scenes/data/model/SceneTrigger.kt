/*
 * Describes one scene trigger, with every field nullable: the trigger, device, zone and sensor
 * ids, the type, the timing window, delay, count, priority and contact event code. It parcels them
 * with writeValue and readValue so that null survives the round trip.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable

class SceneTrigger : Parcelable {
    var triggerId: Long? = null
    var deviceId: Long? = null
    var zoneId: Long? = null
    var sensorId: Long? = null
    var enabled: Boolean? = null
    var typeId: Int? = null
    var timeOffset: Long? = null
    var mode: Int? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var delay: Int? = null
    var count: Int? = null
    var priority: Int? = null
    /** The event code of a contact trigger (panels without armed-home support). */
    var eventId: Long? = null

    /**
     * No file descriptors are written, so the content mask is 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records a type tag before each value and writes a null field as a null tag,
        // so every field keeps the difference between null and a value.
        dest.writeValue(this.triggerId)
        dest.writeValue(this.deviceId)
        dest.writeValue(this.zoneId)
        dest.writeValue(this.sensorId)
        dest.writeValue(this.enabled)
        dest.writeValue(this.typeId)
        dest.writeValue(this.timeOffset)
        dest.writeValue(this.mode)
        dest.writeValue(this.startTime)
        dest.writeValue(this.endTime)
        dest.writeValue(this.delay)
        dest.writeValue(this.count)
        dest.writeValue(this.priority)
        // eventId comes last, so a new field must go at the same position here and in
        // createFromParcel.
        dest.writeValue(this.eventId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneTrigger> = object : Parcelable.Creator<SceneTrigger> {
            override fun createFromParcel(source: Parcel): SceneTrigger {
                return SceneTrigger().apply {
                    // Reads must follow the write order exactly. Each readValue consumes one
                    // tagged value, and the cast to Long? or Int? expects the type the matching
                    // field was written with, so reordering can throw a ClassCastException or
                    // yield wrong values.
                    this.triggerId = source.readValue(Long::class.java.classLoader) as Long?
                    this.deviceId = source.readValue(Long::class.java.classLoader) as Long?
                    this.zoneId = source.readValue(Long::class.java.classLoader) as Long?
                    this.sensorId = source.readValue(Long::class.java.classLoader) as Long?
                    this.enabled = source.readValue(Boolean::class.java.classLoader) as Boolean?
                    this.typeId = source.readValue(Int::class.java.classLoader) as Int?
                    this.timeOffset = source.readValue(Long::class.java.classLoader) as Long?
                    this.mode = source.readValue(Int::class.java.classLoader) as Int?
                    this.startTime = source.readValue(Long::class.java.classLoader) as Long?
                    this.endTime = source.readValue(Long::class.java.classLoader) as Long?
                    this.delay = source.readValue(Int::class.java.classLoader) as Int?
                    this.count = source.readValue(Int::class.java.classLoader) as Int?
                    this.priority = source.readValue(Int::class.java.classLoader) as Int?
                    this.eventId = source.readValue(Long::class.java.classLoader) as Long?
                }
            }

            // Called by the framework when it parcels arrays of triggers.
            override fun newArray(size: Int): Array<SceneTrigger?> {
                return arrayOfNulls<SceneTrigger?>(size)
            }
        }
    }
}
