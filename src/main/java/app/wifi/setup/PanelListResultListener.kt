/*
 * Handles the result of an activity launched from PanelListFragment. It first forwards the request
 * code to the fragment's location handler. It then rechecks Bluetooth when the permission state is
 * 0, and otherwise only logs.
 */
package app.wifi.setup

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger2
import com.caldeto.tc2.core.utils.PermissionUtils
import com.caldeto.tc2.wifisetup.presentation.discovery.PanelListFragment

class PanelListResultListener(val fragment : PanelListFragment) : ActivityResultCallback<ActivityResult> {
    private val TAG = "PanelListFragment"
    override fun onActivityResult(result: ActivityResult?) {
        result as ActivityResult
        // This is -1 when the extra is absent and null when the result has no data.
        val requestCode = result.data?.getIntExtra("requestCode", -1)
        fragment.locationHandler?.onSettingsResult(requestCode)
        if (PermissionUtils.getBluetoothPermissionState(fragment.activity) == 0) {
            fragment.checkBluetoothState()
        } else if (result.resultCode == Activity.RESULT_OK && requestCode == -9998) {
            Logger2.log(TAG, "Bluetooth Enabled")
        } else {
            Logger2.log(TAG, "Unhandled request code received $requestCode")
        }
    }
}
