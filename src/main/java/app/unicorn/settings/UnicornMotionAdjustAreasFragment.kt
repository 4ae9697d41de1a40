/*
 * Lets the user pick one of up to four motion detection areas, reshape it over a camera snapshot
 * and save the camera's zones. onCreate reads the snapshot size from the activity intent.
 * onCreateView wires the area radio buttons, derives view scales from that size and the field of
 * view, and installs the save handler. onViewCreated enables one button per zone, requests the
 * snapshot and guards back navigation. Saving rewrites the selected zone from the edited frame and
 * hands the request to saveMotionAreas. The camera's zones and device id are shared through
 * CamerasManager.unicornConfiguration.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import api.request.GenericOperationRequest
import app.dispatch2.CallbackDispatcher
import app.camera2.CamerasManager
import logging.Logger
import app.model2.DetectionZone
import camera.model.FieldOfView
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.MotionDetectionView
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.video.unicorn.view.UnsavedChangesListener
import com.northstar.connect.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import unicorn.util.UnicornUtils
import app.unicorn.settings.saveMotionAreas

/**
 * Also acts as the check-change listener for all four area radio buttons.
 */
class UnicornMotionAdjustAreasFragment : BaseFragment(),
    CompoundButton.OnCheckedChangeListener {

    private var motionDetectionView: MotionDetectionView? = null

    private var saveButton: Button? = null

    private var area1Button: RadioButton? = null
    private var area2Button: RadioButton? = null
    private var area3Button: RadioButton? = null
    private var area4Button: RadioButton? = null

    /**
     * Filled in order, area 1 to area 4, so index n here matches zone n in onViewCreated.
     */
    private val areaButtons = ArrayList<RadioButton?>()

    /**
     * Picture-to-view factors set in onCreateView; saving divides the edited frame by them to get
     * picture units back.
     */
    private var heightScale = 0f
    private var widthScale = 0f

    /**
     * Stay at -1 until onCreate reads the intent extras, and remain -1 when those extras are
     * absent.
     */
    private var snapshotWidth = -1
    private var snapshotHeight = -1

    /**
     * Resolved once, on first use. A missing configuration or any fov other than large or wide
     * gives DEFAULT.
     */
    private val screenSize: FieldOfView by lazy {
        when (CamerasManager.unicornConfiguration?.video?.fov) {
            "large" -> FieldOfView.LARGE
            "wide" -> FieldOfView.WIDE
            else -> FieldOfView.DEFAULT
        }
    }

    private var noPreviewText: TCTextView? = null

    /** The motion-area view, for callbacks outside this class. */
    val motionView: MotionDetectionView?
        get() = motionDetectionView

    /** The view scale of one zone unit, across and down. */
    val zoneWidth: Float
        get() = widthScale
    val zoneHeight: Float
        get() = heightScale

    /** The snapshot size the zones are drawn on. */
    val imageWidth: Int
        get() = snapshotWidth
    val imageHeight: Int
        get() = snapshotHeight

    /** The text shown when there is no snapshot. */
    val noSnapshotView: View?
        get() = noPreviewText

    /**
     * Replaced with a new dialog each time back is pressed with unsaved edits.
     */
    private var unsavedChangesDialog: ConfirmationDialogFragment? = null

    companion object {
        /**
         * Serves both as the log tag and as the tag the unsaved-changes dialog is shown under.
         */
        val TAG = UnicornMotionAdjustAreasFragment::class.simpleName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_unicorn_motion_adjust_areas, container, false)

        // A lookup gives null when the layout lacks the id, and later uses go through safe calls.
        motionDetectionView = view?.findViewById(R.id.motion_detection_area)
        saveButton = view?.findViewById(R.id.settings_summary_button_save)
        noPreviewText = view?.findViewById(R.id.no_preview)

        area1Button = view?.findViewById(R.id.detection_area_1)
        area2Button = view?.findViewById(R.id.detection_area_2)
        area3Button = view?.findViewById(R.id.detection_area_3)
        area4Button = view?.findViewById(R.id.detection_area_4)

        areaButtons.add(area1Button)
        areaButtons.add(area2Button)
        areaButtons.add(area3Button)
        areaButtons.add(area4Button)

        areaButtons.forEach {
            it?.setOnCheckedChangeListener(this)
        }

        // onCreate has already read the snapshot size from the intent by this point. Missing
        // extras leave both sizes at -1. Across by the picture's width and down by its height, as the
        // detection areas page scales them (getHeightScale divides by the width, getWidthScale by the height).
        widthScale = UnicornUtils.getHeightScale(snapshotWidth, screenSize)
        heightScale = UnicornUtils.getWidthScale(snapshotHeight, screenSize)

        // Once the view has its size, the camera's zones and picture are laid on it.
        motionDetectionView?.setListener(CallbackDispatcher(0, this)::onAreaTouched)

        // Lets the view report touches back to this fragment; onDestroy clears it again.
        motionDetectionView?.touchCallback = this

        saveButton?.setOnClickListener {
            // Without a configuration or zones nothing is sent and no progress dialog appears.
            CamerasManager.unicornConfiguration?.zones?.let { zones ->
                val areaList = UnicornUtils.toDetectionZones(zones)

                // currentZone picks the entry to overwrite. A null view or an out-of-range index
                // sends every zone unchanged from the configuration.
                val updateZone = motionDetectionView?.selectedZone
                val areaToUpdate = areaList.getOrNull(motionDetectionView?.currentZone ?: -1)

                if (updateZone != null && areaToUpdate != null) {
                    // Top is stored as the larger edge, each edge scaled back from the view to the
                    // picture. At scale 1, a frame at top 10, left 20, 40 high and 30 wide is stored
                    // as top 50, left 50, bottom 10, right 20.
                    areaToUpdate.top = Math.round((updateZone.top + updateZone.height) / heightScale)
                    areaToUpdate.left = Math.round((updateZone.left + updateZone.width) / widthScale)
                    areaToUpdate.bottom = Math.round(updateZone.top / heightScale)
                    areaToUpdate.right = Math.round(updateZone.left / widthScale)
                }

                // The request carries the whole zone list, not only the edited zone.
                val request = GenericOperationRequest().also {
                    it.zones = areaList
                }

                displayProgressDialog(
                    getString(R.string.msg_updating_zones) + "...",
                    attachedContext
                )
                // The save runs in the fragment's lifecycle scope, so it is cancelled if the
                // fragment is destroyed first.
                lifecycleScope.launch {
                    saveMotionAreas(
                        viewModel = request,
                        areaListRef = Ref.ObjectRef<ArrayList<DetectionZone>>().apply {
                            element = areaList
                        },
                        fragment = this@UnicornMotionAdjustAreasFragment
                    )
                }
            }
        }

        return view
    }

    override fun onDestroy() {
        // Drops the view's reference back to this fragment before the fragment goes away.
        motionDetectionView?.touchCallback = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If area 1 was not already checked, this fires onCheckedChanged, so zone 0 becomes the
        // active zone.
        area1Button?.isChecked = true

        // Buttons are shown only for zones the camera reports and enabled only where detection is
        // on. With two zones, buttons 3 and 4 keep their layout visibility, and zones past the
        // fourth are skipped.
        UnicornUtils.toCameraZones(CamerasManager.unicornConfiguration?.zones).forEachIndexed { index, zone ->
            areaButtons.getOrNull(index)?.visibility = View.VISIBLE
            areaButtons.getOrNull(index)?.isEnabled = zone.isDetectionEnabled
        }

        CamerasManager.unicornConfiguration?.let {
            // The snapshot comes back through MotionAreasSnapshotCallback, which holds this
            // fragment.
            CamerasManager.requestSnapshot(it.deviceId, MotionAreasSnapshotCallback(this), false)
        }

        // Limits the view to one frame per zone; without a configuration the limit is 0.
        motionDetectionView?.maxFrames = CamerasManager.unicornConfiguration?.zones?.size ?: 0

        // Stays off until enableSaveButton is called.
        saveButton?.isEnabled = false

        // Asks before leaving when the detection areas were edited
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back with no edits on the view closes the activity at once.
                if (motionDetectionView != null && motionDetectionView?.touched == true) {
                    unsavedChangesDialog = ConfirmationDialogFragment().apply {
                        val positiveBtn = attachedContext?.resources?.getString(R.string.unsaved_changes)
                        val msg = attachedContext?.resources?.getString(R.string.msg_you_have_unsaved)
                        val negativeBtn = attachedContext?.resources?.getString(android.R.string.no)
                        val cancel = attachedContext?.resources?.getString(android.R.string.ok)
                        // The dialog's answers go to UnsavedChangesListener with this fragment.
                        setContent(
                            positiveBtn, msg, negativeBtn, cancel,
                            UnsavedChangesListener(this@UnicornMotionAdjustAreasFragment)
                        )
                    }
                    unsavedChangesDialog!!.show(requireActivity().supportFragmentManager, TAG)
                } else {
                    requireActivity().finish()
                }
            }
        })
    }

    /** Shows the progress dialog with [message] while the zones are saved ([context]: the host). */
    fun displayProgressDialog(message: String, context: Context?) {
        // With no attached context the dialog is skipped, but the save still proceeds.
        if (context != null) {
            showProgressDialog(null, message, false)
        }
    }

    fun enableSaveButton() {
        saveButton?.isEnabled = true
    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.log(TAG, "Area selected : ${buttonView?.id}")

        // Unchecking a button does nothing; only the newly checked area changes the active zone.
        if (isChecked) {
            // Maps each area button id to zone index 0 to 3. An unknown id, or a missing view,
            // returns without a change.
            when (buttonView?.id) {
                R.id.detection_area_1 -> {
                    motionDetectionView?.setActiveZone(0) ?: return
                }
                R.id.detection_area_2 -> {
                    motionDetectionView?.setActiveZone(1) ?: return
                }
                R.id.detection_area_3 -> {
                    motionDetectionView?.setActiveZone(2) ?: return
                }
                R.id.detection_area_4 -> {
                    motionDetectionView?.setActiveZone(3) ?: return
                }
                else -> return
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept for the progress dialog check and for the dialog strings built on back press.
        this.attachedContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Falls back to -1 when there is no activity or intent, as well as when the extra is
        // missing.
        snapshotWidth = activity?.intent?.getIntExtra("key_unicorn_camera_snapshot_width", -1)
            ?: -1
        snapshotHeight = activity?.intent?.getIntExtra("key_unicorn_camera_snapshot_height", -1)
            ?: -1

        Logger.log(TAG, "width: $snapshotWidth, height: $snapshotHeight")
    }
}
