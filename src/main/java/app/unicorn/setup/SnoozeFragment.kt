/*
 * Snooze-duration screen for a camera. onCreate restores any saved camera and builds the fixed
 * duration list. onCreateView binds the layout, re-reads the camera from the arguments, and wires
 * the list, the Save button and the snooze-all switch to helper listeners. The public members
 * expose the pending flag, options and camera to those helpers, and wrap the base's dialog and
 * progress calls.
 */
package app.unicorn.setup

import android.content.Context
import api.request.EntityTypeRequest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import unicorn.util.UnicornUtils.CameraHelper
import app.databinding.SnoozeLayoutBinding
import app.steps.ActionClickListener
import app.steps.SnoozeTimeItem
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.login.view.FragmentCheckedChangeListener
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R

class SnoozeFragment : BaseFragment(), SnoozeTimeAdapter.OnItemClickListener {

    /**
     * Backing flag for both snoozeAllPending and isLocationSnooze; it starts false on each new
     * instance.
     */
    private var pendingSnoozeAll = false
    /** Whether "snooze all" is switched on, as the switch listener sets it. */
    var snoozeAllPending: Boolean
        get() = pendingSnoozeAll
        set(value) {
            pendingSnoozeAll = value
        }
    /**
     * Can stay null; the snooze-all rows below are still shown in that case.
     */
    private var camera: UnicornCamera? = null
    private lateinit var binding: SnoozeLayoutBinding
    private lateinit var snoozeTimeList: List<SnoozeTimeItem>

    companion object {
        @JvmField
        val TAG: String? = SnoozeFragment::class.simpleName

        /** Tag of the screen's message dialogs (the failed snooze). */
        const val FRAGMENT_TAG = "SnoozeFragment"
    }

    /**
     * Any tap on a duration enables Save; the position itself is not used here.
     */
    override fun onItemClick(position: Int) {
        binding.btnSave.isEnabled = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on re-creation; on a fresh start camera stays null until onCreateView.
        savedInstanceState?.let {
            camera = CameraHelper.restoreCameraFromBundle(it, false) as? UnicornCamera
        }
        // Each label is paired with a number matching its length in minutes (two hours → 120, one
        // day → 24 × 60 = 1440), and "indefinitely" is paired with -1. The list must exist before
        // onCreateView hands it to the adapter.
        snoozeTimeList = listOf(
            SnoozeTimeItem(getString(R.string.half_hour), 30),
            SnoozeTimeItem(getString(R.string.one_hour), 60),
            SnoozeTimeItem(getString(R.string.two_hours), 120),
            SnoozeTimeItem(getString(R.string.five_hours), 300),
            SnoozeTimeItem(getString(R.string.eight_hours), 480),
            SnoozeTimeItem(getString(R.string.one_day), 1440),
            SnoozeTimeItem(getString(R.string.indefinitely), -1),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs on every view creation and overwrites whatever onCreate restored, so the arguments
        // win. as? leaves null when the bundle does not yield a UnicornCamera.
        camera = CameraHelper.restoreCameraFromBundle(arguments, false) as? UnicornCamera
        val view: View = inflater.inflate(R.layout.fragment_snooze_layout, container, false)

        // Binds the layout's views; a missing view is reported by its resource name
        binding = view.run {
            // missingId is moved forward before each lookup, so when a lookup returns null the
            // exception below names exactly that view.
            var missingId = R.id.btn_save
            val btnSave = ViewBindings.findChildViewById<Button>(this, missingId)
            if (btnSave != null) {
                missingId = R.id.ll_bottom_container
                val llBottomContainer = ViewBindings.findChildViewById<LinearLayout>(this, missingId)
                if (llBottomContainer != null) {
                    missingId = R.id.ll_snooze_all_video
                    val llSnoozeAllVideo = ViewBindings.findChildViewById<RelativeLayout>(this, missingId)
                    if (llSnoozeAllVideo != null) {
                        missingId = R.id.rv_snoozeTime
                        val rvSnoozeTime = ViewBindings.findChildViewById<RecyclerView>(this, missingId)
                        if (rvSnoozeTime != null) {
                            missingId = R.id.snooze_all_switch
                            val snoozeAllSwitch = ViewBindings.findChildViewById<SwitchCompat>(this, missingId)
                            if (snoozeAllSwitch != null) {
                                missingId = R.id.tv_description
                                val tvDescription = ViewBindings.findChildViewById<TextView>(this, missingId)
                                if (tvDescription != null) {
                                    // The root is cast to RelativeLayout; a layout with any other
                                    // root type throws ClassCastException here.
                                    return@run SnoozeLayoutBinding(
                                        this as RelativeLayout,
                                        btnSave,
                                        llBottomContainer,
                                        llSnoozeAllVideo,
                                        rvSnoozeTime,
                                        snoozeAllSwitch,
                                        tvDescription
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }
        with(binding.rvSnoozeTime) {
            layoutManager = LinearLayoutManager(requireContext())
            // The fragment is passed as the item-click listener, which is how taps reach
            // onItemClick.
            adapter = SnoozeTimeAdapter(snoozeTimeList, this@SnoozeFragment)
        }


        binding.btnSave.setOnClickListener(
            ActionClickListener(2, this)
        )

        // A null camera gives null here, and null != -1 is true, so the rows are shown without a
        // camera too. Only a deviceType of exactly -1 leaves them at the layout's visibility.
        if (camera?.deviceType != -1) {
            binding.llSnoozeAllVideo.visibility = View.VISIBLE
            binding.llBottomContainer.visibility = View.VISIBLE
        }

        binding.snoozeAllSwitch.setOnCheckedChangeListener(
            FragmentCheckedChangeListener(this, 4)
        )

        return binding.root
    }

    /** The snooze options shown, for the Save button's click (ActionClickListener). */
    val snoozeOptions: List<SnoozeTimeItem>
        get() = snoozeTimeList

    /** The camera being snoozed, or null when the screen was opened without one. */
    val snoozeCamera: UnicornCamera?
        get() = camera

    /** True when "snooze all" is on: the whole location is snoozed rather than this camera. */
    val isLocationSnooze: Boolean
        get() = pendingSnoozeAll

    /** A message dialog with [positive] (and [negative], when given) as its buttons. */
    fun showMessageDialog(tag: String, title: String?, message: String?, positive: String?, negative: String?, cancelable: Boolean) {
        showConfirmationDialog(tag, title, message, negative, positive, cancelable)
    }

    /** Save was clicked: any dialog still up from an earlier save is closed. */
    fun dismiss() {
        dismissProgressDialog()
    }

    /** Sends the snooze request with the progress dialog up; its result closes the screen or shows the error. */
    suspend fun sendSnoozeRequest(request: EntityTypeRequest) {
        showProgressDialog()
        SnoozeResultCoroutine(request)
    }
}
