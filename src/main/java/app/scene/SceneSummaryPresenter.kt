/*
 * SceneSummaryPresenter passes scene-save results to a bound ValueListener. Every other callback
 * it implements is empty. Its companion turns a scene's device selections into text with one line
 * per device, formatted by device type: a label, a name with a level, a name with a state, or a
 * thermostat mode with temperatures.
 */
package app.scene

import ak.Logger2
import android.content.Context
import app.common.ZoneStatusUtils
import app.scene.command.ScenesManager
import app.view.BaseView
import session.SessionManager
import com.caldeto.tc2.scenes.data.model.SceneDeviceSelectionItem
import com.caldeto.tc2.scenes.data.model.SceneModelConstants.DeviceType
import com.northstar.connect.R
import app.lormelor.SceneRowItem
import listeners.ValueListener
import camera.CameraListCallback

class SceneSummaryPresenter : BaseView, CameraListCallback {

    private var view: ValueListener? = null
    private var context: Context? = null
    val scenesManager = ScenesManager

    override fun getView(): app.view3.MvpView? = view

    /**
     * The cast throws if data is non-null and not a ValueListener. The context is taken once here
     * and is null unless the view is a Fragment with a context at bind time.
     */
    override fun bindData(data: Any?) {
        this.view = data as ValueListener?
        this.context = (view as? androidx.fragment.app.Fragment)?.context
    }

    /**
     * A null message falls back to a string from context, and the !! throws if no context was
     * captured. Failures go to onValueLoaded, not to an error callback.
     */
    override fun onItemStateChanged(message: String?, isSuccess: Boolean) {
        Logger2.debug(TAG, "onSaveSceneResult: isSuccess = $isSuccess, message = $message")
        if (isSuccess) {
            view?.onValueSaved(message ?: context!!.getString(R.string.scene_saved_successfully))
        } else {
            view?.onValueLoaded(message ?: context!!.getString(R.string.msg_failed_to_save))
        }
    }


    /**
     * This and the callbacks below do nothing, so only onItemStateChanged reaches the view.
     */
    override fun onItemDeleted(id: String?, name: String?, success: Boolean) {

    }

    override fun onItemUpdated(id: String?, success: Boolean) {

    }

    override fun onListLoaded(sceneData: List<SceneRowItem>) {

    }

    override fun onLoadingChanged(isLoading: Boolean) {

    }

    override fun showError() {

    }

    override fun onRefreshRequested() {

    }

    override fun refresh() {

    }

    companion object {

        private const val TAG = "SceneSummaryPresenter"

        /**
         * Each device adds exactly one line ending in "\n", even when that line is empty, so an
         * empty list gives "" and any other list ends with a newline.
         */
        fun buildDescription(
            context: Context,
            deviceList: List<SceneDeviceSelectionItem>
        ): String {

            val description = StringBuilder()

            deviceList.forEach {

                // Read again for each device; the unit is 0 when there is no location or no flags.
                val location = SessionManager.getCurrentLocation()
                val unit =
                    location?.locationModuleFlags?.temperatureUnits ?: 0

                val sb = StringBuilder()

                // Build device name and state into description
                if (it.type == DeviceType.Security.value) {
                    // Security rows show only the label picked by action, with no device name.
                    val statesList = it.labels
                    val subType = it.action
                    if (subType != null && statesList != null) {

                        val state = statesList[subType]
                        sb.append(state)
                    }
                } else if (it.type == DeviceType.WiFiThermostat.value || it.type == DeviceType.ZWaveThermostat.value) {
                    sb.append(it.name)
                    sb.append(": ")
                    // mode picks the value shown: 2 or 6 the minimum, 3 the maximum, 1 both, 4 the
                    // target, 5 the current value, 0 none. Any other mode leaves temp null, which
                    // clears the line.
                    val mode = it.mode
                    val extraModes = it.extraLabels
                    if (mode != null && extraModes != null) {
                        var temp: String? = null
                        if (mode == 2 || mode == 6) {
                            val minValue = it.minValue
                            if (minValue != null) {
                                temp = ZoneStatusUtils.formatTemperature(minValue.toInt(), unit)
                            }
                            if (temp == null) {
                                temp = ""
                            }

                        } else if (mode == 3) {
                            val maxValue = it.maxValue
                            if (maxValue != null) {
                                temp = ZoneStatusUtils.formatTemperature(maxValue.toInt(), unit)
                            }
                            if (temp == null) {
                                temp = ""
                            }

                        } else if (mode == 1) {
                            val minVal = it.minValue
                            val maxVal = it.maxValue
                            if (minVal != null && maxVal != null) {
                                // For mode 1 with minimum 18 and maximum 24, both values go
                                // through formatTemperature and are joined by a comma with no
                                // space.
                                temp =
                                    ZoneStatusUtils.formatTemperature(
                                        minVal.toInt(),
                                        unit
                                    ) + "," + ZoneStatusUtils.formatTemperature(
                                        maxVal.toInt(),
                                        unit
                                    )
                            }
                            if (temp == null) {
                                temp = ""
                            }

                        } else if (mode == 4) {
                            val target = it.targetValue
                            if (target != null) {
                                temp = ZoneStatusUtils.formatTemperature(target.toInt(), unit)
                            }
                            if (temp == null) {
                                temp = ""
                            }

                        } else if (mode == 5) {
                            val current = it.currentValue
                            if (current != null) {
                                temp = ZoneStatusUtils.formatTemperature(current.toInt(), unit)
                            }
                            if (temp == null) {
                                temp = ""
                            }

                        } else if (mode == 0) {
                            temp = ""
                        }
                        // The label for the mode comes from extraLabels, indexed by the mode
                        // number.
                        val modeString = extraModes[mode]
                        if (!modeString.isNullOrEmpty() && temp != null) {
                            val modeBuilder = StringBuilder(modeString)
                            // An empty temp, from mode 0 or a missing value, shows the mode label
                            // alone, without " - ".
                            if (temp.isNotEmpty()) {
                                modeBuilder.append(" - ").append(temp)
                            }
                            sb.append(modeBuilder.toString())
                        } else {
                            // Without a mode label the device adds an empty line
                            sb.clear()
                        }
                    }

                } else if (it.type == DeviceType.Shade.value ||
                    it.type == DeviceType.SirenStrobe.value ||
                    it.type == DeviceType.Dimmer.value
                ) {


                    // Shade, siren/strobe and dimmer rows show a level from Logger2.formatLevel,
                    // whose last argument is true only for shades. A null level leaves just "name:
                    // ".
                    sb.append(it.name)
                    sb.append(": ")

                    val level = it.level
                    if (level != null) {
                        val finalValue = Logger2.formatLevel(
                            level,
                            context,
                            (it.type == DeviceType.Shade.value)
                        )

                        sb.append(finalValue)
                    }
                } else if (it.type == DeviceType.Lock.value ||
                    it.type == DeviceType.Light.value ||
                    it.type == DeviceType.GarageDoor.value ||
                    it.type == DeviceType.WaterValve.value ||
                    it.type == DeviceType.Sprinkler.value ||
                    it.type == DeviceType.Outlet.value ||
                    it.type == DeviceType.PoolFilter.value ||
                    it.type == DeviceType.Fan.value ||
                    it.type == DeviceType.Fog.value
                ) {

                    // These types show the label that action selects from labels. A null action or
                    // null labels leaves just "name: ".
                    sb.append(it.name)
                    sb.append(": ")
                    val subType = it.action
                    val stateList = it.labels
                    if (subType != null && stateList != null) {
                        sb.append(stateList[subType])
                    }
                }
                // Types that match no branch add an empty line.
                description.append(sb.toString()).append("\n")
            }
            return description.toString()
        }
    }
}
