/*
 * Builds the detection areas settings screen from the cached camera configuration and a camera
 * image request. It makes one status row per configured zone and, when zones exist, an image row
 * carrying the image bytes and the view size. loadSettings posts the rows at once and only then
 * asks CamerasManager for an image, handing this model to DetectionAreaImageCallback.
 * onImageLoaded rebuilds the rows with the image fields as they stand. The view reads the scaled
 * areas, sizes and bytes back through getExtraValue.
 */
package app.camera.settings

import android.util.SparseArray
import app.camera2.CamerasManager
import logging.Logger
import app.viewstate.ViewState
import camera.model.FieldOfView
import com.caldeto.tc2.core.settings.SettingsItem
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.northstar.connect.R
import unicorn.util.UnicornUtils

class DetectionAreasViewModel : SettingsBaseViewModel() {
    companion object {
        val TAG: String = DetectionAreasViewModel::class.java.simpleName
    }

    /**
     * Starts at 0. buildItems derives mDeviceHeight from it, so a width set later takes effect
     * only on the next buildItems run, for example through onImageLoaded.
     */
    var mDeviceWidth = 0
    var mDeviceHeight = 0
    /** The device (view) width the detection areas are scaled to; same value as mDeviceWidth. */
    var deviceWidth: Int
        get() = mDeviceWidth
        set(value) { mDeviceWidth = value }
    var mHasImage = false
    /**
     * Stays empty, with mHasImage false, until something assigns both. buildItems copies whatever
     * they hold into the image row.
     */
    var mImageBytes = ByteArray(0);

    /**
     * buildItems replaces this only when the configuration has a zone list, so a missing list
     * leaves the earlier areas in place.
     */
    var areas: SparseArray<ViewState>? = SparseArray<ViewState>()

    init {
        selectedPosition = R.string.detection_areas
        loadSettings()
    }

    /**
     * Keys 101 to 104 give the areas, the image bytes, the width and the height. Any other key
     * gives null.
     */
    override fun getExtraValue(key: Int): Any? {
        var extraValue: Any? = null
        when (key) {
            101 -> extraValue = areas
            103 -> extraValue = mDeviceWidth
            104 -> extraValue = mDeviceHeight
            102 -> extraValue = mImageBytes
        }
        return extraValue
    }

    override fun getTitleRes(): Int {
        return areas?.size() ?: 0
    }

    override fun getNavigationAction(key: Int): Int {
        // Every key gives -2; the rows on this screen do not open another screen through this
        // method.
        return -2
    }

    override fun loadSettings() {
        // The rows are posted before the image request, so the screen fills even when there is no
        // configuration and no image is ever requested.
        buildItems()
        result.postValue(null)

        Logger.debug(TAG, "macid: ${CamerasManager.unicornConfiguration?.macId}")
        // No request is made when unicornConfiguration is null.
        CamerasManager.unicornConfiguration?.let {
            CamerasManager.requestImage(it.deviceId, DetectionAreaImageCallback(this), false)
        }
    }

    override fun setData(settingKey: Int, value: Int) {
        Logger.debug(TAG, "Nothing to update")
    }

    /** The detection areas screen shows its button (adjust areas). */
    override fun isSaveButtonVisible(): Boolean = true

    override fun isSpecialSetting(): Boolean {
        return true
    }

    /** The camera image arrived (DetectionAreaImageCallback): rebuilds the rows with it. */
    fun onImageLoaded() {
        buildItems()
    }

    fun getLocalizedString(id: Int): String {
        return ApplicationHolder.mSharedInstance.getApplication().getString(id)
    }

    private fun buildItems() {
        // Zone Data
        val fov = when (CamerasManager.unicornConfiguration?.video?.fov) {
            "large" -> FieldOfView.LARGE
            "wide" -> FieldOfView.WIDE
            else -> FieldOfView.DEFAULT
        }
        // The height is recomputed from the current width on every build; with a width of 0 it is
        // whatever getScaledPixels returns for 0.
        mDeviceHeight =
            UnicornUtils.CameraHelper.getScaledPixels(mDeviceWidth, fov)
        Logger.debug(
            UnicornUtils.TAG,
            "setWidth - mDeviceWidth: $mDeviceWidth, mDeviceHeight: $mDeviceHeight"
        )
        CamerasManager.unicornConfiguration?.zones?.let {
            areas = UnicornUtils.CameraHelper.buildAreaSparseArray(
                it,
                UnicornUtils.CameraHelper.getHeightScale(mDeviceWidth, fov),
                UnicornUtils.CameraHelper.getWidthScale(mDeviceHeight, fov)
            )
        }

        val count = CamerasManager.unicornConfiguration?.zones?.size ?: 0

        val items = arrayListOf(
            SettingsItem(
                1,
                R.string.detection_areas,
                "",
                false,
                -1,
            )
        )

        // One row per zone, keyed by its index, with the localized enabled or disabled text in
        // upper case.
        CamerasManager.unicornConfiguration?.zones?.forEachIndexed { index, area ->
            items.add(
                SettingsItem(
                    0,
                    1023,
                    index,
                    area.name,
                    if (area.isEnabled) getLocalizedString(R.string.enabled)
                        .uppercase() else getLocalizedString(R.string.disabled).uppercase(),
                    true
                )
            )
        }

        // With two zones the list has 5 rows: the header, two zone rows, a blank SettingsItem and
        // the image row. With no zones it has only the header.
        if (!CamerasManager.unicornConfiguration?.zones.isNullOrEmpty()) {
            items.add(SettingsItem())
            items.add(
                SettingsItem(
                    false,
                    mImageBytes,
                    mHasImage,
                    mDeviceWidth,
                    mDeviceHeight
                )
            )

        }

        settingsItems.postValue(items)
    }
}
