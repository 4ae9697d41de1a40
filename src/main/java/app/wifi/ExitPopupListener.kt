package app.wifi

import android.content.DialogInterface
import android.os.Parcel
import app.wifisetup.BleManager
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment

/**
 * "Exit Wi-Fi setup?" dialog of the network list: Continue leaves the setup (Bluetooth pairing
 * stopped and its data reset, then the activity closed); Cancel only closes the dialog.
 * Parcelling writes no state, not even the fragment reference.
 */
class ExitPopupListener(private val fragment: WifiListFragment) :
    ConfirmationDialogFragment.OkCancelListener {

    override fun onConfirmed(dialog: DialogInterface) {
        dialog.dismiss()
        BleManager.getInstance()?.setBleListener(null)
        BleManager.getInstance()?.stopBlePairing()
        BleManager.getInstance()?.resetData()
        fragment.activity?.finish()
    }

    override fun onCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }
}
