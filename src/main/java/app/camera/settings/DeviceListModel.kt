/*
 * Settings view model with no rows: item type and title resource are both -1, and loading or
 * updating only writes a log line.
 */
package app.camera.settings

import logging.Logger2
import androidx.lifecycle.MutableLiveData
import com.caldeto.tc2.core.data.model.Result

class DeviceListModel : SettingsBaseViewModel() {

    val tag = DeviceListModel::class.simpleName
    val results = MutableLiveData<Result<Any>>()

    override fun getItemType(position: Int): Int {
        return -1
    }

    override fun getTitleRes(): Int {
        return -1
    }

    override fun loadSettings() {
        Logger2.log(tag, "reloadData")
    }

    override fun updateSetting(idx: Int, position: Int) {
        Logger2.log(tag, "Nothing to update")
    }
}
