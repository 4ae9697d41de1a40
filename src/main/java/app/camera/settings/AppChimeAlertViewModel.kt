/*
 * Edits whether a chime alert plays on doorbell presses, with the pending state kept as an on/off
 * string resource id. Construction reads the cached configuration's pnsTone and builds a two-row
 * list. updateSetting changes the pending state and rebuilds that list. reset sends the pending
 * state to the server and updates the cached tone only if the request succeeds. setChimeState
 * compares each new value against the cached tone and posts whether there are unsaved changes.
 */
package app.camera.settings

import app.camera.device.CameraDevice
import app.camera2.CamerasManager
import app.model2.ToneSetting
import app.network.ApiServiceFactory
import logging.Logger2
import api.request.PnsToneRequest
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.data.model.UnicornBaseResponseModel
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.network.camera.ICameraManager
import com.northstar.connect.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppChimeAlertViewModel(cameraDevice: CameraDevice?) : SettingsBaseViewModel() {
    companion object {
        private val logTag = AppChimeAlertViewModel::class.java.simpleName
    }

    /**
     * Holds R.string.on or R.string.off once loaded, and -1 until loadSettings runs.
     */
    private var chimeState = -1

    init {
        repository = cameraDevice
        selectedPosition = R.string.app_chime_alert
        loadSettings()
    }

    override fun getTitleRes(): Int {
        Logger2.debug(logTag, "getData unhandled key = 100")
        return -1
    }

    override fun getItemType(key: Int): Int {
        return -1
    }

    override fun loadSettings() {
        // A missing configuration, pnsTone or tone counts as off, and so does an empty tone; any
        // other string counts as on.
        val tone = CamerasManager.getUnicornConfiguration()?.pnsTone?.tone
        setChimeState(
            if (tone.isNullOrEmpty()) {
                R.string.off
            } else {
                R.string.on
            }
        )
        buildSettingsList()
        result.postValue(null)
    }

    override fun reset() {
        // On is sent as the tone "doorbellpress" and off as an empty tone, which matches the
        // null-or-empty test used when loading.
        val state = if (R.string.on == chimeState) "doorbellpress" else ""
        // With no repository, the request is sent with a device id of 0.
        val deviceTcid = repository?.getDeviceTcid() ?: 0
        result.postValue(Result.Loading)
        // execute() runs the request synchronously, so it is kept off the caller's thread; results
        // reach observers through postValue.
        CoroutineScope(Dispatchers.IO).launch {
            Logger2.info(CamerasManager.TAG, "upate app Chime Alert Request")
            val appChimeAlertRequest =
                PnsToneRequest(deviceTcid, ToneSetting(state))
            Logger2.info(
                CamerasManager.TAG,
                "upate app Chime Alert Request tone =${appChimeAlertRequest.pnsTone.tone}"
            )
            val updateResult = try {
                val impl =
                    ApiServiceFactory.getUnicornRestService(ICameraManager::class.java)
                val response =
                    impl.updateAppChimeAlert(appChimeAlertRequest).execute()
                // A non-2xx response becomes an Error carrying the HTTP status message. The
                // success value wraps the request's own apiKey, not anything from the response
                // body.
                if (response.isSuccessful) {
                    Result.Success(
                        UnicornBaseResponseModel(appChimeAlertRequest.apiKey)
                    )
                } else {
                    Result.Error(Exception(response.message()))
                }
            } catch (e: Exception) {
                Logger2.debug(CamerasManager.TAG, e.localizedMessage)
                // Any thrown exception becomes an Error with no message, so observers never see
                // the original exception.
                Result.Error(Exception())
            }

            if (updateResult is Result.Success) {
                // The cache is updated only on success, so a later loadSettings reads the saved
                // tone and a failure leaves the old tone in place.
                CamerasManager.getUnicornConfiguration()?.pnsTone = ToneSetting(state)
            } else {
                Logger2.info(logTag, "do nothing")
            }
            result.postValue(updateResult)
        }
    }

    override fun updateSetting(key: Int, value: Int) {
        // Key 101 is the row built in buildSettingsList, and value is expected to be R.string.on
        // or R.string.off.
        if (key == 101) {
            setChimeState(value)
            buildSettingsList()
        } else {
            Logger2.debug(logTag, "setData unhandled key = $key")
        }
    }

    override fun isSpecialSetting(): Boolean {
        return true
    }

    private fun buildSettingsList() {
        val settingsList = ArrayList<SettingsItem>()
        // This type 5 row is checked when the state is on and reports its changes under key 101;
        // the type 9 row below uses key -1.
        settingsList.add(
            SettingsItem(
                5,
                R.string.app_chime_alert, "", chimeState == R.string.on, 101
            )
        )
        settingsList.add(
            SettingsItem(
                9,
                R.string.msg_enabling_sound_alert_doorbell, "", true, -1
            )
        )
        settingsItems.postValue(settingsList)
    }


    /**
     * For example, with a cached tone of "doorbellpress" the old value is on, so setting off posts
     * true and setting on again posts false.
     */
    private fun setChimeState(newValue: Int) {
        val tone = CamerasManager.getUnicornConfiguration()?.pnsTone?.tone
        val oldValue = if (tone.isNullOrEmpty()) {
            R.string.off
        } else {
            R.string.on
        }
        postSettingState(oldValue != newValue)
        chimeState = newValue
    }

}
