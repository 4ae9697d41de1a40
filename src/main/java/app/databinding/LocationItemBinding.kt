/*
 * Binds one location row of the location settings list and handles taps on that row. setViewModel
 * sets bit 0x2 and setFragment sets bit 0x1, while invalidateAll sets 0x4. executeBindings redraws
 * the views only for bits 0x2 and 0x4, because the views read only the view model. The click
 * listener is attached only on the 0x4 pass. A tap opens Wi-Fi setup for a panel in BLE mode and
 * shows a toast for any other location.
 */
package app.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.adapters.BindingAdapters
import logging.Logger2
import session.SessionManager
import com.caldeto.tc2.core.utils.UIUtils
import app.view2.IndexClickListener
import viewmodel2.LocationSettingsItemViewModel
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.settings.view.LocationSelectionSettingFragment
import com.caldeto.tc2.wifisetup.WifiSetupActivity

class LocationItemBinding private constructor(component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : SettingsRowBinding(component, view, bindings[4] as TCTextView, bindings[2] as ImageView, bindings[1] as ImageView,
    bindings[3] as TCTextView, bindings[6] as View), IndexClickListener.IndexClickCallback {
    /**
     * Starts with every bit set, and invalidateAll in the init block then replaces it with 0x4.
     */
    var mDirtyFlags: Long = -1L
    val mRootLayout: RelativeLayout
    /**
     * Passes index 1 to onItemClick on each tap. onItemClick here does not check the index.
     */
    private val mCallback1: IndexClickListener

    /**
     * mapBindings fills seven slots. sViewsWithIds places the arrow at 5 and the separator at 6,
     * and slot 0 is the root RelativeLayout.
     */
    constructor(component: DataBindingComponent?, view: View) :
            this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds))

    init {
        bindings[5] as ImageView
        subtitleText.tag = null
        iconImage.tag = null
        locationImage.tag = null
        titleText.tag = null
        mRootLayout = bindings[0] as RelativeLayout
        mRootLayout.tag = null
        // Stores this binding on the root view under the dataBinding id.
        view.setTag(com.northstar.connect.R.id.dataBinding, this)
        mCallback1 = IndexClickListener(this, 1)
        invalidateAll()
    }

    override fun setFragment(fragment: LocationSelectionSettingFragment?) {
        mFragment = fragment
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        // Setting the fragment alone does not redraw any view, because executeBindings tests only
        // bits 0x2 and 0x4.
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setViewModel(viewModel: LocationSettingsItemViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        requestRebind()
    }

    override fun onItemClick(index:Int) {
        val vfactory = mViewModel
        val settingLocal = mFragment

        // A tap does nothing until both the fragment and the view model are set.
        if ((settingLocal != null) && (vfactory != null)) {

            val locationId = vfactory.location.recordId

            Logger2.debug("i", "location clicked = " + locationId)

            // A location that is not found, or one without a class 1 device, falls through to the
            // toast.
            val location = SessionManager.getLocation(locationId)
            var serialNumber: String? = null
            // Device class 1: the panel of the location
            if (location?.getDeviceFromDeviceClass(1) != null) {
                val flags = if (location != null) location.getDeviceFromDeviceClass(1)?.deviceFlags else null
                // Only a panel with BLE mode enabled opens WifiSetupActivity, with the panel type
                // and the panel's serial number as extras. The early return skips the toast.
                if ((flags != null) && flags.isEnableBLEMode) {
                    val context = settingLocal.mContext
                    val intent = Intent(context, WifiSetupActivity::class.java)
                    intent.putExtra("SelectedPanel", flags.panelType)
                    if (location != null) {
                        serialNumber = location.getDeviceFromDeviceClass(1)?.deviceSerialNumber
                    }
                    intent.putExtra("SelectedPanelMac", serialNumber)
                    context.startActivity(intent)
                    return
                }
            }
            // Reached for every location that cannot start BLE setup.
            Toast.makeText(settingLocal.mContext,
                settingLocal.getString(com.northstar.connect.R.string.msg_this_location), Toast.LENGTH_SHORT).show()
        }
    }

    override fun executeBindings() {
        // Copies and clears the flags under the lock, so bits set by a concurrent setter are kept
        // for the next pass.
        var dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val mVFactory = mViewModel

        val dirtyFlags2 = 0x6L and dirtyFlags
        var subtitle: String? = null
        val imageName: String?
        val isEnable: Boolean
        val title: String?
        val iconRes: Int
        val subtitleVisibility: Int
        if (dirtyFlags2 != 0L) {
            if (mVFactory != null) {
                val dataSource = mVFactory.location
                iconRes = dataSource.iconRes
                imageName = dataSource.imageName
                subtitle = dataSource.subtitle
                isEnable = dataSource.isEnable
                title = dataSource.title
            } else {
                iconRes = 0
                isEnable = false
                imageName = null
                title = null
            }
            // A null or empty subtitle counts as absent. Example: "" has length 0, so the subtitle
            // becomes GONE.
            val hasSubtitle: Boolean = (subtitle?.length ?: 0) > 0
            if (dirtyFlags2 != 0L) {
                dirtyFlags = dirtyFlags or (if (hasSubtitle) 0x10L else 0x8L)
            }
            subtitleVisibility = if (hasSubtitle) View.VISIBLE else View.GONE
        } else {
            iconRes = 0
            subtitleVisibility = View.VISIBLE
            isEnable = false
            imageName = null
            title = null
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            subtitleText.visibility = subtitleVisibility
            BindingAdapters.setText(subtitleText, subtitle)
            // A zero resource id makes the icon INVISIBLE, so it still keeps its space in the row.
            if (iconRes != 0) {
                iconImage.visibility = View.VISIBLE
                iconImage.setImageResource(iconRes)
            } else {
                iconImage.visibility = View.INVISIBLE
            }
            UIUtils.loadImage(locationImage, imageName)
            BindingAdapters.setText(titleText, title)
            // A disabled row is drawn at half opacity. A disabled view does not call its click
            // listener, so taps on it are ignored.
            mRootLayout.isEnabled = isEnable
            mRootLayout.alpha = if (isEnable) 1.0f else 0.5f
        }
        if ((dirtyFlags and 0x4L) != 0L) {
            // The listener never changes, so attaching it on the full refresh alone is enough.
            mRootLayout.setOnClickListener(mCallback1)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x4 triggers both the view update and the listener setup in executeBindings.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun w2(obj: Any?, localFieldId: Int, fieldId: Int): Boolean {
        return false
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(com.northstar.connect.R.id.location_arrow, 5)
            sViewsWithIds.put(com.northstar.connect.R.id.row_separator_view, 6)
        }
    }
}
