/*
 * Acts as a callback that receives the home card device list and builds the widget picker entries,
 * publishing them on the WidgetViewModel's widgetResult. Only whether the list is empty matters:
 * it is written into the shared cameraListEmpty reference, which decides whether the cameras entry
 * appears. Devices, scenes and cameras entries depend on feature flags and location settings,
 * while activity and weather entries are always appended last.
 */
package app.home2

import session.SessionManager
import logging.Logger2
import android.content.Context
import features.FeatureFlags
import app.home.callbacks.DeviceType
import app.home.response.ExtendedWidgetHolder
import app.home.response.WidgetHolder
import app.widget.WidgetAdapterItem
import com.caldeto.tc2.core.data.model.BaseWidgetModel
import com.caldeto.tc2.core.utils.HomeCardWidgetUtils
import com.caldeto.tc2.home.data.model.response.HomeCardDevice
import com.northstar.connect.R
import kotlin.jvm.internal.Ref.BooleanRef

class WidgetListBuilder(
    private val context: Context,
    private val widgetState: WidgetViewModel,
    private val cameraListEmpty: BooleanRef,
    private val deviceListEmpty: BooleanRef
) : Function1<List<HomeCardDevice>?, Unit> {
    override fun invoke(listCards: List<HomeCardDevice>?) {
        // Null and empty lists both count as empty; deviceListEmpty is only read here, for
        // logging.
        cameraListEmpty.element = listCards.isNullOrEmpty()
        Logger2.debug(
            widgetState.tag, "isNullOrEmptyCameras=" +
                    "${cameraListEmpty.element}; isNullOrEmptyDevices=${deviceListEmpty.element}"
        )
        // Add widget to be displayed as first item
        val widgets = ArrayList<WidgetAdapterItem<WidgetHolder>>()
        if (FeatureFlags.isEnabled("Automation")) {
            val widget = BaseWidgetModel(DeviceType.DEVICE)
            widget.name = context.getString(R.string.devices)
            widgets.add(WidgetAdapterItem(888, WidgetHolder(widget)))
        }

        if (FeatureFlags.isEnabled("LormeLor")) {
            val widget = BaseWidgetModel(DeviceType.SCENE)
            widget.name = context.getString(R.string.scenes)
            widgets.add(WidgetAdapterItem(888, WidgetHolder(widget)))
        }

        // A missing location makes the expression null, which fails the == true check, so no
        // cameras entry is added.
        if (
            SessionManager.getLocation()?.let {
                (it.locationModuleFlags.isElleFenEnabled || it.locationModuleFlags.isVideoServiceEnabled) &&
                        !cameraListEmpty.element
            } == true
        ) {
            val widget = BaseWidgetModel(DeviceType.CAMERA)
            widget.name = context.getString(R.string.cameras)
            widgets.add(WidgetAdapterItem(888, WidgetHolder(widget)))
        }
        // These widgets will always be added by default.
        // Add events widget by default.
        val activityWidget = BaseWidgetModel(DeviceType.EVENTS)
        activityWidget.name = context.getString(R.string.activity)
        // A non-null refreshing value decides isActive outright; only when it is null does the
        // cached widget list decide, by whether it holds an events widget.
        activityWidget.isActive =
            widgetState.refreshing ?: (HomeCardWidgetUtils.hasWidgetOfType(DeviceType.EVENTS))
        widgets.add(WidgetAdapterItem(999, ExtendedWidgetHolder(activityWidget)))
        val weatherWidget = BaseWidgetModel(DeviceType.WEATHER)
        weatherWidget.name = context.getString(R.string.weather)
        // Weather follows the same rule, using firstLoad.
        weatherWidget.isActive =
            widgetState.firstLoad ?: (HomeCardWidgetUtils.hasWidgetOfType(DeviceType.WEATHER))
        widgets.add(WidgetAdapterItem(999, ExtendedWidgetHolder(weatherWidget)))
        // Replaces the whole published list on every call.
        widgetState.widgetResult.value = widgets
    }
}
