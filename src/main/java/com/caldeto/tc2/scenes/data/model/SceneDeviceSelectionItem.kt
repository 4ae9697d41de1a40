package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One row of the scene's device list: a device (or the security system) with the state, level or
 * thermostat set points the scene gives it, the labels of its states, and its category.
 */
data class SceneDeviceSelectionItem(
    @JvmField var id: Long = -1L,
    @JvmField var name: String? = null,
    @JvmField var type: Int = -1,
    @JvmField var subtype: Int? = null,
    @JvmField var category: SceneDeviceSelectionCategory? = null,
    @JvmField var enabled: Boolean = false,
    @JvmField var selected: Boolean = false,
    @JvmField var visible: Boolean = true,
    @JvmField var isExpanded: Boolean = false,
    @JvmField var state: Int = 0,
    @JvmField var labels: Map<Int, String>? = null,
    @JvmField var extraLabels: Map<Int, String>? = null,
    @JvmField var altLabels: Map<Int, String>? = null,
    @JvmField var level: Int = 0,
    @JvmField var levelMin: Int = 0,
    @JvmField var levelMax: Int = 100,
    @JvmField var levelStep: Int = 1,
    @JvmField var mode: Int = 0,
    @JvmField var fanMode: Int = 0,
    @JvmField var heatSetPoint: Float = 0f,
    @JvmField var coolSetPoint: Float = 0f,
    @JvmField var currentTemperature: Int = 0,
    @JvmField var energySaveHeatSetPoint: Int = 0,
    @JvmField var energySaveCoolSetPoint: Int = 0,
    @JvmField var minHeatSetPoint: Int = 0,
    @JvmField var maxHeatSetPoint: Int = 0,
    @JvmField var minCoolSetPoint: Int = 0,
    @JvmField var maxCoolSetPoint: Int = 0,
    @JvmField var deadband: Int = 0
) : Parcelable {

    /** The energy-save heat set point, shown by the summary for mode 4 (energy save heat). */
    val targetValue: Float?
        get() = energySaveHeatSetPoint.toFloat()

    /** The energy-save cool set point, shown by the summary for mode 5 (energy save cool). */
    val currentValue: Float?
        get() = energySaveCoolSetPoint.toFloat()

    /** Whether the device is chosen for the scene (enabled: its row ticked), as the summary reads it. */
    val isOn: Boolean
        get() = enabled

    // The names the device settings list uses for the same values.
    /** The chosen state (security action, switch or lock state). */
    var action: Int?
        get() = state
        set(value) {
            state = value ?: 0
        }

    /** The heat set point (thermostats). */
    var minValue: Float?
        get() = heatSetPoint
        set(value) {
            heatSetPoint = value ?: 0f
        }

    /** The cool set point (thermostats). */
    var maxValue: Float?
        get() = coolSetPoint
        set(value) {
            coolSetPoint = value ?: 0f
        }

    /** The least gap between heat and cool set points. */
    val step: Int?
        get() = deadband

    /** Whether the row's settings are expanded. */
    var flag: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }

    val energySaveHeat: Int?
        get() = energySaveHeatSetPoint
    val energySaveCool: Int?
        get() = energySaveCoolSetPoint
    val heatMin: Int?
        get() = minHeatSetPoint
    val heatMax: Int?
        get() = maxHeatSetPoint
    val coolMin: Int?
        get() = minCoolSetPoint
    val coolMax: Int?
        get() = maxCoolSetPoint

    /** Marks the row as chosen (category headers and the security system always are). */
    fun select() {
        selected = true
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(type)
        dest.writeValue(subtype)
        dest.writeParcelable(category, flags)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (selected) 1 else 0)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(state)
        dest.writeValue(labels)
        dest.writeValue(extraLabels)
        dest.writeValue(altLabels)
        dest.writeInt(level)
        dest.writeInt(levelMin)
        dest.writeInt(levelMax)
        dest.writeInt(levelStep)
        dest.writeInt(mode)
        dest.writeInt(fanMode)
        dest.writeFloat(heatSetPoint)
        dest.writeFloat(coolSetPoint)
        dest.writeInt(currentTemperature)
        dest.writeInt(energySaveHeatSetPoint)
        dest.writeInt(energySaveCoolSetPoint)
        dest.writeInt(minHeatSetPoint)
        dest.writeInt(maxHeatSetPoint)
        dest.writeInt(minCoolSetPoint)
        dest.writeInt(maxCoolSetPoint)
        dest.writeInt(deadband)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SceneDeviceSelectionItem> =
            object : Parcelable.Creator<SceneDeviceSelectionItem> {
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): SceneDeviceSelectionItem {
                    val loader = SceneDeviceSelectionItem::class.java.classLoader
                    return SceneDeviceSelectionItem(
                        id = source.readLong(),
                        name = source.readString(),
                        type = source.readInt(),
                        subtype = source.readValue(loader) as Int?,
                        category = source.readParcelable(loader),
                        enabled = source.readInt() == 1,
                        selected = source.readInt() == 1,
                        visible = source.readInt() == 1,
                        isExpanded = source.readInt() == 1,
                        state = source.readInt(),
                        labels = source.readValue(loader) as Map<Int, String>?,
                        extraLabels = source.readValue(loader) as Map<Int, String>?,
                        altLabels = source.readValue(loader) as Map<Int, String>?,
                        level = source.readInt(),
                        levelMin = source.readInt(),
                        levelMax = source.readInt(),
                        levelStep = source.readInt(),
                        mode = source.readInt(),
                        fanMode = source.readInt(),
                        heatSetPoint = source.readFloat(),
                        coolSetPoint = source.readFloat(),
                        currentTemperature = source.readInt(),
                        energySaveHeatSetPoint = source.readInt(),
                        energySaveCoolSetPoint = source.readInt(),
                        minHeatSetPoint = source.readInt(),
                        maxHeatSetPoint = source.readInt(),
                        minCoolSetPoint = source.readInt(),
                        maxCoolSetPoint = source.readInt(),
                        deadband = source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<SceneDeviceSelectionItem?> = arrayOfNulls(size)
            }
    }
}
