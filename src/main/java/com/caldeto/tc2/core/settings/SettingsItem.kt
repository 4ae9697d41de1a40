/*
 * Holds one row of a settings list: a type code for the kind of row, a title resource or free
 * label, an int value, checked and enabled flags and, for type 7 rows, a byte array with a visible
 * flag and start and end values. Each constructor fills a different subset of these fields for one
 * kind of row and leaves the rest at their defaults: index -1, enabled true, options empty, and 0,
 * false or null for the others. Items travel as Parcelables, so writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. Only type, value, key, label,
 * checked, groupId, enabled and data cross a parcel; titleRes, index, options, visible, startValue
 * and endValue come back at their defaults.
 */
package com.caldeto.tc2.core.settings

import android.os.Parcel
import android.os.Parcelable

import com.northstar.connect.R

open class SettingsItem : Parcelable {

    var label: String? = null
        set
    var titleRes = 0
        set

    /** The title's string resource (titleRes), as the camera settings summary reads it. */
    val titleId: Int
        get() = titleRes
    /**
     * Every constructor sets type, directly or by delegation, and it cannot change afterwards.
     */
    val type: Int
    var checked = false
        set
    var groupId = 0
        set
    var index = -1
        set
    var key: String? = null
        set
    @JvmField
    var value = 0
    var enabled = true
    var options: Array<String> = arrayOf()

    /**
     * The row's extra int, held in groupId: the LED colour of LED rows (type 3), the subtitle's
     * string id of radio rows (type 4; 0 = none).
     */
    val mLedColorCode: Int
        get() = groupId

    var data: ByteArray? = null
    var visible = false
    var startValue = 0
    var endValue = 0

    constructor() {
        type = 6
    }

    constructor(type: Int, value: Int) {
        this.type = type
        this.value = value
    }

    constructor(
        type: Int,
        titleRes: Int,
        index: Int,
        key: String?,
        label: String?,
        checked: Boolean
    ) {
        this.titleRes = titleRes
        this.type = type
        this.key = key
        this.label = label
        this.checked = checked
        this.index = index
    }

    constructor(type: Int, value: Int, groupId: Int, checked: Boolean) {
        this.type = type
        this.value = value
        // -1 is a marker rather than a group: it disables the row and leaves groupId at 0 instead
        // of storing -1.
        if (groupId == -1) {
            enabled = false
        } else {
            this.groupId = groupId
        }
        this.checked = checked
    }

    /**
     * Delegates to the (joinLabel, type, val, checked) constructor, so the arguments are reordered
     * on the way; titleRes is then added on top.
     */
    constructor(type: Int, value: Int, label: String?, checked: Boolean, titleRes: Int) : this(
        label,
        type,
        value,
        checked
    ) {
        this.titleRes = titleRes
    }

    constructor(
        type: Int,
        value: Int,
        label: String?,
        checked: Boolean,
        titleRes: Int,
        enabled: Boolean
    ) {
        this.type = type
        this.value = value
        this.label = label
        this.checked = checked
        this.titleRes = titleRes
        this.enabled = enabled
    }

    constructor(type: Int, value: Int, enabled: Boolean) {
        this.type = type
        this.value = value
        this.enabled = enabled
    }

    /**
     * rocker becomes checked and title becomes titleRes; index is fixed at -1.
     */
    constructor(type: Int, key: String?, rocker: Boolean, title: Int) : this(
        type,
        title,
        -1,
        key,
        "",
        rocker
    )

    constructor(parcel: Parcel) {
        type = parcel.readInt()
        value = parcel.readInt()
        key = parcel.readString()
        label = parcel.readString()
        checked = parcel.readByte().toInt() != 0
        groupId = parcel.readInt()
        enabled = parcel.readByte().toInt() != 0
        // A length of 0 or less skips the array, so data stays null; an empty array therefore
        // comes back as null, not as an empty array.
        val dataLen = parcel.readInt()
        if (dataLen > 0) {
            val byteArray = ByteArray(dataLen)
            parcel.readByteArray(byteArray)
            data = byteArray
        }

    }

    /**
     * @param joinLabel The custom label text that doesn't come from a string
     * resource
     * @param type      The type of item to display
     * @param val       The value of this item
     * @param checked   The checked state of this item
     */
    constructor(joinLabel: String?, type: Int, `val`: Int, checked: Boolean) {
        this.type = type
        this.value = `val`
        label = joinLabel
        this.checked = checked
    }

    constructor(
        joinLabel: String?, type: Int, `val`: Int, checked: Boolean, enabled: Boolean
    ) : this(joinLabel, type, `val`, checked) {
        this.enabled = enabled
    }

    constructor(enabled: Boolean, data: ByteArray?, visible: Boolean, startValue: Int, endValue: Int) {
        type = 7
        this.enabled = enabled
        this.data = data
        this.visible = visible
        this.endValue = endValue
        this.startValue = startValue
    }

    constructor(data: ByteArray?, visible: Boolean, startValue: Int, endValue: Int) {
        type = 7
        // For this kind of row, value holds the motion detection string resource id rather than a
        // number.
        value = R.string.motion_detection
        enabled = true
        this.data = data
        this.visible = visible
        this.endValue = endValue
        this.startValue = startValue
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type)
        dest.writeInt(value)
        dest.writeString(key)
        dest.writeString(label)
        dest.writeByte((if (checked) 1 else 0).toByte())
        dest.writeInt(groupId)
        dest.writeByte((if (enabled) 1 else 0).toByte())
        data?.takeIf { it.isNotEmpty() }?.let { it.size?.let { it1 -> dest.writeInt(it1) } // whole data length
            dest.writeByteArray(it) } ?: dest.writeInt(0) // no data, read back as length 0

    }

    class ParcelCreator : Parcelable.Creator<SettingsItem?> {
        override fun createFromParcel(parcel: Parcel): SettingsItem {
            return SettingsItem(parcel)
        }

        /**
         * Returns an array of nulls; Android fills it when it unparcels lists of items.
         */
        override fun newArray(size: Int): Array<SettingsItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: ParcelCreator = ParcelCreator()
    }
}
