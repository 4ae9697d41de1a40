/*
 * Holds one scene's settings and its device action lists, and passes them between components as a
 * Parcelable. writeToParcel and the private Parcel constructor, reached through CREATOR, must
 * handle the fields in exactly the same order. Nullable lists and iconId go through writeValue and
 * readValue, trigger and schedule through the parcelables' own methods, and camera sub-actions as
 * a Gson JSON string.
 */
package com.caldeto.tc2.scenes.data.model

import android.os.Parcel
import android.os.Parcelable
import app.lormelor.CameraSubAction
import com.caldeto.tc2.core.data.model.response.automation.AutomationLock
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch
import com.caldeto.tc2.core.data.model.response.automation.AutomationThermostat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * A scene as the app edits and shows it: its name and status, what starts it (order 0 a time
 * schedule, 1 a device or sensor trigger, 2 run by hand), and the device actions it runs.
 */
class Scene : Parcelable {
    /**
     * Starts at -1 until a value is assigned.
     */
    var id: Long = -1L
    var name: String? = null
    /** A scene the user may not change (a dealer's): the editor shows only its summary. */
    var isEnabled: Boolean = false
    /** The trigger type of the scene. */
    var order: Int = 0
    /** A SceneModelConstants.SceneStatus value. */
    var status: Int = 0
    /**
     * Nullable, so it is parceled with writeValue and readValue, which carry null through as null.
     */
    var iconId: Int? = null
    var trigger: SceneTrigger? = null
    var schedule: SceneSchedule? = null
    var switches: ArrayList<AutomationSwitch>? = null
    var locks: ArrayList<AutomationLock>? = null
    var thermostats: ArrayList<AutomationThermostat>? = null
    var securitySubActions: ArrayList<SecuritySceneSubAction>? = null
    var cameraSubActions: ArrayList<CameraSubAction>? = null
    var lormeLorSensors: ArrayList<LormeLorSensors>? = null
    var presets: ArrayList<LormeLorSensors>? = null
    var deviceSelectionItems: ArrayList<SceneDeviceSelectionItem>? = null

    /** The same as [id]; the scene lists look scenes up by it. */
    val sceneId: Long
        get() = id

    constructor()

    @Suppress("UNCHECKED_CAST")
    private constructor(source: Parcel) {
        val loader = Scene::class.java.classLoader
        id = source.readLong()
        name = source.readString()
        // The flag travels as an int; only 1 reads back as true.
        isEnabled = source.readInt() == 1
        order = source.readInt()
        status = source.readInt()
        iconId = source.readValue(loader) as Int?
        trigger = source.readParcelable(loader)
        schedule = source.readParcelable(loader)
        switches = source.readValue(loader) as ArrayList<AutomationSwitch>?
        locks = source.readValue(loader) as ArrayList<AutomationLock>?
        thermostats = source.readValue(loader) as ArrayList<AutomationThermostat>?
        securitySubActions = source.readValue(loader) as ArrayList<SecuritySceneSubAction>?
        cameraSubActions = source.readString()?.let {
            Gson().fromJson<ArrayList<CameraSubAction>>(it, object : TypeToken<ArrayList<CameraSubAction>>() {}.type)
        }
        lormeLorSensors = source.readValue(loader) as ArrayList<LormeLorSensors>?
        presets = source.readValue(loader) as ArrayList<LormeLorSensors>?
        deviceSelectionItems = source.readValue(loader) as ArrayList<SceneDeviceSelectionItem>?
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(order)
        dest.writeInt(status)
        dest.writeValue(iconId)
        dest.writeParcelable(trigger, flags)
        dest.writeParcelable(schedule, flags)
        dest.writeValue(switches)
        dest.writeValue(locks)
        dest.writeValue(thermostats)
        dest.writeValue(securitySubActions)
        // The list is written as JSON text, or as a null string when the list is null, to match
        // the constructor's readString.
        dest.writeString(cameraSubActions?.let { Gson().toJson(it) })
        dest.writeValue(lormeLorSensors)
        dest.writeValue(presets)
        dest.writeValue(deviceSelectionItems)
    }

    /**
     * Lists only id, name, order and status; the device lists are left out.
     */
    override fun toString(): String = "Scene(id=$id, name=$name, order=$order, status=$status)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Scene> = object : Parcelable.Creator<Scene> {
            override fun createFromParcel(source: Parcel): Scene = Scene(source)

            override fun newArray(size: Int): Array<Scene?> = arrayOfNulls(size)
        }
    }
}
