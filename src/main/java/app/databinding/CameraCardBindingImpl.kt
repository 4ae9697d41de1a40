/*
 * Binds a home camera card layout to a HomeCardCameraViewModel. It turns the view model's
 * cameraData and scaleTypeData LiveData into visibilities, text, images, a background color and
 * click handlers. Setters and LiveData change callbacks only OR bits into mDirtyFlags and request
 * a rebind; executeBindings later takes and clears those bits under a lock and updates just the
 * views whose inputs changed. Four IndexClickListener instances send clicks back into onItemClick,
 * which forwards them to the HomeCardCameraView given through setCameraView. Construction order
 * matters: mapBindings fills the view array, the superclass takes its views, then init wires tags
 * and listeners and invalidateAll schedules the first full bind.
 */
package app.databinding

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData

import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.home.card.camera.view.HomeCardCameraView
import app.camera3.CameraItem
import app.home.cardview.HomeCardCameraViewModel
import app.view2.IndexClickListener
import app.location.LocationUtils
import app.helpshift.ExternalActivityLauncher
import com.northstar.connect.R
import app.adapters.BindingAdapters

/**
 * The os array comes from mapBindings, and each index is a fixed slot for one view, so the
 * superclass arguments, statusIcon in slot 8 and the viewIdMap entries must all use the same
 * numbering.
 */
class CameraCardBindingImpl private constructor(
    d: DataBindingComponent?,
    view: View,
    os: Array<Any>
) : BaseCameraCardBinding(
    d,
    view,
    os[6] as Button,
    os[5] as RelativeLayout, os[1] as TCTextView, os[0] as LinearLayout,
    os[3] as ImageView, os[2] as RelativeLayout,
    os[7] as TCTextView,
    os[4] as ImageView, os[9] as LinearLayout
), IndexClickListener.IndexClickCallback {
    // 0x1: cameraData, 0x2: scaleTypeData, 0x8: viewModel, 0x10: cameraView, 0x20: full rebind
    private var mDirtyFlags: Long = -1
    /**
     * Bit 0x8 is part of both the 0x29 and 0x2a masks in executeBindings, so a new view model
     * makes both cameraData and scaleTypeData be read and registered again on the next pass.
     */
    override fun setViewModel(_viewModel: HomeCardCameraViewModel?) {
        mViewModel = _viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(1)
        super.requestRebind()
    }

    /**
     * Bit 0x10 is tested by no mask in executeBindings; the stored view is read only when a click
     * arrives, so setting it alters no bound view.
     */
    override fun setCameraView(_view: HomeCardCameraView?) {
        mCameraView = _view
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    /**
     * Index 4 comes from the status icon listener and starts an external activity from the card
     * view's context. Indices 1, 2 and 3 come from the thumbnail, icon and button listeners, and
     * all three start the live view. Nothing happens while no card view is set.
     */
    override fun onItemClick(which: Int) {
        if (which == 4) {
            val cameraView = mCameraView
            if (cameraView != null) {
                val context: Context = cameraView.context
                LocationUtils.getInstance()
                ExternalActivityLauncher.startExternalActivity(
                    context,
                    "696"
                )
            }
        } else if (which == 1 || which == 2 || which == 3) {
            if (mCameraView != null) {
                mCameraView!!.onWatchLiveClick()
            }
        }
    }

    /**
     * Copies and zeroes the dirty bits in one locked step, so a change arriving during binding
     * sets fresh bits for another pass instead of being lost. Bits 0x1, 0x2, 0x8, 0x10 and 0x20
     * come from outside; higher bits such as 0x100 or 0x80000 are added here to carry decisions
     * from one stage to the next.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelCameraDataValue: CameraItem? = null
        var cameraDataValueSummary: String? = null
        var cameraDataValueDescription: String? = null
        var cameraDataValueName: String? = null
        var cameraDataValueIsOnline = false
        var cameraDataValueThumbnail: Bitmap? = null
        var viewModelIconResource = 0
        var viewModelCameraDataValueIsNull = false
        var statusIconVisibility = 0
        var buttonVisibility = 0
        var scaleType: ImageView.ScaleType? = null
        // 0x2b is 0x20|0x8|0x2|0x1, meaning a full rebind, a new view model or either LiveData
        // change. 0x29 leaves out the scale type bit, so a scale-type-only change (0x2) skips the
        // camera fields.
        if (dirtyFlags and 0x2b != 0L) {
            if (dirtyFlags and 0x29 != 0L) {
                val viewModelCameraData = viewModel?.cameraData
                // Registers an observer in slot 0, so later cameraData changes come back through
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewModelCameraData)
                if (viewModelCameraData != null) {
                    viewModelCameraDataValue = viewModelCameraData.value
                } else {
                    viewModelCameraDataValue = null
                }
                var cameraDataValueLevel: Int? = null
                var cameraDataValueWidth = 0
                if (viewModelCameraDataValue != null) {
                    cameraDataValueSummary = viewModelCameraDataValue.summary
                    cameraDataValueDescription = viewModelCameraDataValue.description
                    cameraDataValueIsOnline = viewModelCameraDataValue.isOnline
                    cameraDataValueThumbnail = viewModelCameraDataValue.thumbnail
                    cameraDataValueLevel = viewModelCameraDataValue.level
                    cameraDataValueWidth = viewModelCameraDataValue.width
                    cameraDataValueName = viewModelCameraDataValue.name
                }
                if (dirtyFlags and 0x29 != 0L) {
                    // 0x200 marks an online camera and 0x100 an offline one; only 0x100 is tested
                    // later, where it decides whether privacy mode is read.
                    if (cameraDataValueIsOnline) {
                        dirtyFlags = dirtyFlags or 0x200
                    } else {
                        dirtyFlags = dirtyFlags or 0x100
                    }
                }
                viewModelCameraDataValueIsNull = viewModelCameraDataValue == null
                if (dirtyFlags and 0x29 != 0L) {
                    // 0x400 is set only for a non-null item and gates reading its enabled flag
                    // below.
                    if (viewModelCameraDataValueIsNull) {
                        dirtyFlags = dirtyFlags or 0x800
                    } else {
                        dirtyFlags = dirtyFlags or 0x400
                    }
                }
                // A camera counts as offline when its description equals the device_offline
                // string, ignoring case, and only that shows the status icon.
                val offline: Boolean = statusIcon.getResources().getString(R.string.device_offline)
                    .equals(cameraDataValueDescription, ignoreCase = true)
                viewModelIconResource = cameraDataValueLevel ?: 0
                // Example: width 1 shows the button; any other width, including 0 for a null item,
                // hides it.
                val cameraDataValueWidthIsOne = cameraDataValueWidth == 1
                if (dirtyFlags and 0x29 != 0L) {
                    if (offline) {
                        dirtyFlags = dirtyFlags or 0x200000
                    } else {
                        dirtyFlags = dirtyFlags or 0x100000
                    }
                }
                if (dirtyFlags and 0x29 != 0L) {
                    if (cameraDataValueWidthIsOne) {
                        dirtyFlags = dirtyFlags or 0x20000
                    } else {
                        dirtyFlags = dirtyFlags or 0x10000
                    }
                }
                statusIconVisibility = if (offline) View.VISIBLE else View.GONE
                buttonVisibility = if (cameraDataValueWidthIsOne) View.VISIBLE else View.GONE
            }
            if (dirtyFlags and 0x2a != 0L) {
                val viewModelScaleTypeData = viewModel?.scaleTypeData
                updateLiveDataRegistration(1, viewModelScaleTypeData)
                if (viewModelScaleTypeData != null) {
                    scaleType = viewModelScaleTypeData.value
                } else {
                    scaleType = null
                }
            }
        }
        var cameraDataValueEnabled = false
        var cameraDataValuePrivacyModeOn = false
        // 0x500 is 0x400|0x100, so this block runs when the item is non-null or the camera is
        // offline.
        if (dirtyFlags and 0x500 != 0L) {
            val viewModelCameraData = viewModel?.cameraData
            updateLiveDataRegistration(0, viewModelCameraData)
            if (viewModelCameraData != null) {
                viewModelCameraDataValue = viewModelCameraData.value
            }
            if (dirtyFlags and 0x400 != 0L && viewModelCameraDataValue != null) {
                cameraDataValueEnabled = viewModelCameraDataValue.enabled
            }
            if (dirtyFlags and 0x100 != 0L) {
                // A null item reads as privacy mode 0, that is off; 0x80000 then records that
                // privacy mode is on.
                val privacyMode = if (viewModelCameraDataValue != null) viewModelCameraDataValue.privacyMode else 0
                cameraDataValuePrivacyModeOn = privacyMode == 1
                if (dirtyFlags and 0x100 != 0L) {
                    if (cameraDataValuePrivacyModeOn) {
                        dirtyFlags = dirtyFlags or 0x80000
                    } else {
                        dirtyFlags = dirtyFlags or 0x40000
                    }
                }
            }
        }
        var thumbnailVisibility = 0
        var headerLayoutVisibility = 0
        if (dirtyFlags and 0x29 != 0L) {
            // With no item, enabled is forced true, so the card shows its header and hides the
            // thumbnail and icon. An item whose enabled is false shows the thumbnail instead.
            if (viewModelCameraDataValueIsNull) {
                cameraDataValueEnabled = true
            }
            if (dirtyFlags and 0x29 != 0L) {
                if (cameraDataValueEnabled) {
                    dirtyFlags = dirtyFlags or 0x80 or 0x2000
                } else {
                    dirtyFlags = dirtyFlags or 0x40 or 0x1000
                }
            }
            thumbnailVisibility = if (cameraDataValueEnabled) View.GONE else View.VISIBLE
            headerLayoutVisibility = if (cameraDataValueEnabled) View.VISIBLE else View.GONE
        }
        var infoLayoutViewTCColor = 0
        // Only offline cameras with privacy mode on reach this block: camera id 0 gives gray and
        // any other id gives gray_25.
        if (dirtyFlags and 0x80000 != 0L) {
            val cameraIdIsZero =
                (if (viewModelCameraDataValue != null) viewModelCameraDataValue.cameraId else 0) == 0
            if (dirtyFlags and 0x80000 != 0L) {
                if (cameraIdIsZero) {
                    dirtyFlags = dirtyFlags or 0x8000
                } else {
                    dirtyFlags = dirtyFlags or 0x4000
                }
            }
            infoLayoutViewTCColor = getColorFromResource(
                infoLayout,
                if (cameraIdIsZero) R.color.gray else R.color.gray_25
            )
        }
        // Later assignments override earlier ones. Trace: an online camera gets 0 here, then black
        // below; an offline camera with privacy off gets gray; an offline camera with privacy on
        // keeps gray or gray_25 from above.
        if (dirtyFlags and 0x100 != 0L) {
            if (!cameraDataValuePrivacyModeOn) {
                infoLayoutViewTCColor = getColorFromResource(infoLayout, R.color.gray)
            }
        } else {
            infoLayoutViewTCColor = 0
        }
        if (dirtyFlags and 0x29 != 0L) {
            if (cameraDataValueIsOnline) {
                infoLayoutViewTCColor = getColorFromResource(infoLayout, R.color.black)
            }
        } else {
            infoLayoutViewTCColor = 0
        }
        // Listeners are attached only on a full rebind, because the listener objects never change
        // after init.
        if (dirtyFlags and 0x20 != 0L) {
            button.setOnClickListener(mCardListener)
            statusIcon.setOnClickListener(mStatusListener)
            thumbnail.setOnClickListener(mHandlerListener)
            iconView.setOnClickListener(mSettingsListener)
        }
        // The icon view shares the thumbnail's visibility, and both get the item's summary as
        // their content description.
        if (dirtyFlags and 0x29 != 0L) {
            button.setVisibility(buttonVisibility)
            statusIcon.setVisibility(statusIconVisibility)
            headerLayout.setVisibility(headerLayoutVisibility)
            BindingAdapters.setText(titleText, cameraDataValueName)
            thumbnail.setImageBitmap(cameraDataValueThumbnail)
            thumbnail.setVisibility(thumbnailVisibility)
            infoLayout.setBackground(ColorDrawable(infoLayoutViewTCColor))
            BindingAdapters.setText(labelText, cameraDataValueDescription)
            iconView.setImageResource(viewModelIconResource)
            iconView.setVisibility(thumbnailVisibility)
            // Content descriptions are set only when the build SDK level reported by the binding
            // is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                thumbnail.setContentDescription(cameraDataValueSummary)
                iconView.setContentDescription(cameraDataValueSummary)
            }
        }
        // Scale type has its own mask, so a scaleTypeData change alone does not touch the camera
        // views.
        if (dirtyFlags and 0x2a != 0L) {
            thumbnail.setScaleType(scaleType)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return mDirtyFlags != 0L }
    }

    /**
     * Replaces all pending bits with 0x20 rather than adding to them. Every mask in
     * executeBindings that comes from outside includes 0x20; the others (0x100, 0x400, 0x500,
     * 0x80000) are derived during the pass.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    /**
     * localFieldId matches the slot passed to updateLiveDataRegistration: 0 for cameraData and 1
     * for scaleTypeData. Any other id is ignored.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelCameraData(
                `object` as LiveData<CameraItem?>, fieldId
            )
            1 -> return onChangeViewModelScaleTypeData(
                `object` as LiveData<ImageView.ScaleType?>, fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelCameraData(
        viewModelCameraData: LiveData<CameraItem?>,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, a change of the LiveData value itself, marks bit 0x1, and returning true
        // asks the framework to rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelScaleTypeData(
        viewModelScaleTypeData: LiveData<ImageView.ScaleType?>,
        fieldId: Int
    ): Boolean {
        // Works like the cameraData handler but marks bit 0x2, which the 0x2a mask picks up.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // views
    private val statusIcon: ImageView

    // listeners
    private val mSettingsListener: IndexClickListener
    private val mHandlerListener: IndexClickListener
    private val mStatusListener: IndexClickListener
    private val mCardListener: IndexClickListener

    companion object {
        /**
         * Maps layout ids of views that have no binding expressions to their slots in the 13-entry
         * array filled by mapBindings; slot 9 becomes the superclass LinearLayout.
         */
        private val viewIdMap = SparseIntArray().apply {
            put(R.id.wifi_signal_layout, 9)
            put(R.id.handlerImg, 10)
            put(R.id.camera, 11)
            put(R.id.progress_spinner, 12)
        }
    }

    /**
     * Clears the tags that inflation left on bound views, stores this binding on the root view,
     * builds the four listeners with their click indices, then schedules the first full bind.
     * statusIcon must be assigned before its tag is cleared.
     */
    init {
        button.setTag(null)
        statusIcon = os[8] as ImageView
        statusIcon.setTag(null)
        headerLayout.setTag(null)
        titleText.setTag(null)
        leftLayout.setTag(null)
        thumbnail.setTag(null)
        infoLayout.setTag(null)
        labelText.setTag(null)
        iconView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        // Indices are 2 for the icon view, 1 for the thumbnail, 4 for the status icon and 3 for
        // the button, and onItemClick branches on these numbers.
        mSettingsListener = IndexClickListener(this, 2)
        mHandlerListener = IndexClickListener(this, 1)
        mStatusListener = IndexClickListener(this, 4)
        mCardListener = IndexClickListener(this, 3)
        invalidateAll()
    }

    /**
     * mapBindings walks the inflated view tree and returns the slot array that the private
     * constructor reads by fixed index.
     */
    constructor(
        d: DataBindingComponent?,
        view: View
    ) : this(
        d,
        view,
        ViewDataBinding.mapBindings(d, view, 13, null, viewIdMap)
    )
}
