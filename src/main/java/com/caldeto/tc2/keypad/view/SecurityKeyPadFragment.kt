/*
 * Runs a security-panel keypad screen: each key press becomes a key request, and display-line
 * results set two status lines and the armed and ready lights. Partition switching sends the panel
 * user code, "*" and the partition id one character per request. onPartitionSelected sends the
 * first character, and each key 112 completion in onCompleted sends the next until the sequence is
 * done. The last status text and flags are cached in fields, so onViewCreated can reapply them
 * when the view is rebuilt. The partition names, ids and adapter come from a key 10 response;
 * selection and the list depend on it.
 */
package com.caldeto.tc2.keypad.view

import app.analytics.AppHelper
import android.content.Context
import android.os.Bundle
import android.util.SparseIntArray
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.LogMessages
import androidx.biometric.SoapValues
import app.request.UserDetailsRequest
import ui.binding.ViewBinder
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCRecyclerView
import com.northstar.connect.R
import app.dealer.model.DealerMessageWrapperResponse
import app.console.DisplayLinesResponse
import app.console.TimeRangeRequestModel
import app.api.error.ApiFailedException
import app.request2.KeyRequest
import logging.Logger
import app.view.BaseView
import ui.adapters.PartitionNameAdapter
import keypad.request.KeypadRequestSender
import session.SessionManager
import app.api2.SubscriptionManager

class SecurityKeyPadFragment : BaseFragment(), View.OnClickListener,
    PartitionNameAdapter.PartitionNameListener {
    /**
     * Set in onAttach and used for string lookups and the adapter; this private field shadows the
     * fragment's own context property.
     */
    private var context: Context? = null
    private var confirmationDialog: ConfirmationDialogFragment? = null
    /**
     * Last display lines from a key 27 response, kept so onViewCreated can show them again on a
     * rebuilt view.
     */
    private var statusText1: String? = null
    private var statusText2: String? = null
    /**
     * Panel user code taken from the key 10 response; it begins every partition-switch sequence.
     */
    private var authPrefix: String? = null
    /**
     * Characters still being sent for a partition switch, together with sequenceIndex, the
     * position of the next character to send.
     */
    private var commandSequence: String? = null
    private var sequenceIndex: Int = 0
    /**
     * Flags from the last display-lines response, passed to setStatusIconColor.
     */
    private var statusState: Int = 0
    /**
     * The selected index holds the partition being switched to; the current index only takes that
     * value after the whole sequence has been sent, so a repeat tap on the active partition is
     * ignored.
     */
    private var selectedPartitionIndex: Int = 0
    private var currentPartitionIndex: Int = 0
    var partitionRecyclerView: TCRecyclerView? = null
    private var armedStatusIcon: ImageView? = null
    private var readyStatusIcon: ImageView? = null
    private var partitionAdapter: PartitionNameAdapter? = null
    var partitionListener: PartitionSelectionListener? = null
    private var partitionNames: ArrayList<String>? = null
    /**
     * Maps a position in partitionNames to that partition's id, filled in the same loop as the
     * names.
     */
    private var partitionIds: SparseIntArray? = null
    private var presenter: ViewBinder? = null
    /**
     * Collects key labels on legacy panels until five have been entered.
     */
    private val keyBuffer = ArrayList<String>()

    override fun onPause() {
        super.onPause()
        hideDialogs(confirmationDialog)
    }

    /**
     * A failed partition-switch request (key 112) shows the same error path as onApiFailed.
     */
    override fun onError(subscriptionKey: Int, exception: Exception): Boolean {
        super.onError(subscriptionKey, exception)
        // partition switch request
        if (subscriptionKey == 112) {
            showSwitchPartitionError()
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // With no current location, neither the polling nor the user-details request is
        // registered.
        val currentLocation = SessionManager.getCurrentLocation() ?: return

        // Registers the display-lines polling request with a 2000 ms delay; its results come back
        // under key 27.
        addPollingRequestWithDelay(
            TimeRangeRequestModel(currentLocation.locationID, currentLocation.securityDeviceID),
            KeypadRequestSender.getInstance(), 2000L
        )

        if (currentLocation.partitionCount > 1) {
            // Only screens opened from the nav bar, with no partition adapter built yet, ask for
            // user details. Locations with a single partition never do.
            if (arguments?.getBoolean("isFromNavBar") == true && partitionAdapter == null) {
                SubscriptionManager.INSTANCE.makeRequest(
                    UserDetailsRequest(), KeypadRequestSender.getInstance(), this
                )
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The list's visibility is saved here and restored in onViewCreated, so an open or closed
        // partition list survives recreation.
        partitionRecyclerView?.visibility?.let { outState.putInt("partition_tag", it) }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A non-null cached line means a response came in before this view existed, so that state
        // is shown at once instead of waiting for the next poll.
        if (statusText1 != null) {
            setStatusIconColor(statusState)
            setStatusTexts(view, statusText1, statusText2)
        }

        partitionRecyclerView = view.findViewById(R.id.partition_name_recycler_view)
        partitionRecyclerView?.let { recyclerView ->
            SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, recyclerView)
        }

        // Created only when absent, so lists already filled by a key 10 response are kept for this
        // instance.
        if (partitionNames == null) {
            partitionNames = ArrayList()
        }

        if (partitionIds == null) {
            partitionIds = SparseIntArray()
        }

        if (savedInstanceState != null) {
            partitionRecyclerView?.visibility = savedInstanceState.getInt("partition_tag")
        }
        partitionRecyclerView?.adapter = partitionAdapter

        // Each key is a LinearLayout wrapping a TCTextView; onClick sends that text view's label.
        view.findViewById<View>(R.id.btn1).setOnClickListener(this)
        view.findViewById<View>(R.id.btn2).setOnClickListener(this)
        view.findViewById<View>(R.id.btn3).setOnClickListener(this)
        view.findViewById<View>(R.id.btn4).setOnClickListener(this)
        view.findViewById<View>(R.id.btn5).setOnClickListener(this)
        view.findViewById<View>(R.id.btn6).setOnClickListener(this)
        view.findViewById<View>(R.id.btn7).setOnClickListener(this)
        view.findViewById<View>(R.id.btn8).setOnClickListener(this)
        view.findViewById<View>(R.id.btn9).setOnClickListener(this)
        view.findViewById<View>(R.id.btnready).setOnClickListener(this)
        view.findViewById<View>(R.id.btn0).setOnClickListener(this)
        view.findViewById<View>(R.id.btnHash).setOnClickListener(this)
    }

    override fun onApiFailed(subscriptionKey: Int, exception: ApiFailedException) {
        Logger.error(
            logTag,
            "onCompletedWithError subscriptionKey: " + subscriptionKey + "api failed exception" + exception.resultCode + exception.resultData
        )
        // Failures that arrive while the screen is hidden are logged only.
        if (!getIsVisible()) return

        when {
            // display lines polling request
            subscriptionKey == 27 -> {
                val rootView: View = view ?: return
                // -1 matches neither the armed nor the ready case, so both lights turn grey.
                setStatusIconColor(-1)
                rootView.findViewById<TCTextView>(R.id.keypad_security_status2)!!.setValidText("")
                val statusTextView1 = rootView.findViewById<TCTextView>(R.id.keypad_security_status1)!!
                // Result code 4101 shows "connecting" and keeps polling. Any other code stops all
                // polling and shows the failure's result data in a dialog.
                if (exception.resultCode == 4101) {
                    statusTextView1.setValidText(getString(R.string.connecting))
                } else {
                    statusTextView1.setValidText(getString(R.string.connection_error))
                    clearPollingRequests()
                    Logger.error(logTag, "Enter showInvalidUserCodeDialog")
                    confirmationDialog = ConfirmationDialogFragment().apply {
                        setContent(
                            null,
                            exception.resultData,
                            null,
                            this@SecurityKeyPadFragment.getString(android.R.string.ok),
                            ShowErrorDialogListener(this@SecurityKeyPadFragment)
                        )
                    }
                    activity?.supportFragmentManager?.let {
                        confirmationDialog?.show(it, "KeyCode_dialog")
                    }
                }
            }

            subscriptionKey == 112 -> showSwitchPartitionError()

            else -> {}
        }
    }

    /**
     * All keypad and partition-switch keys go through here; requestCode is the subscription key
     * under which the response or failure comes back.
     */
    fun sendKeyCode(requestCode: Int, toneKey: String) {
        Logger.error(logTag, "Char Code :: $toneKey")
        SubscriptionManager.INSTANCE.makeRequest(
            KeyRequest(requestCode, toneKey),
            KeypadRequestSender.getInstance(),
            this, true
        )
    }

    fun togglePartitionList() {
        // Only GONE opens the list. VISIBLE or INVISIBLE both close it.
        if (partitionRecyclerView?.visibility == View.GONE) {
            partitionRecyclerView?.visibility = View.VISIBLE
        } else {
            partitionRecyclerView?.visibility = View.GONE
        }
    }

    fun showSwitchPartitionError() {
        dismissProgressDialog()
        showConfirmationDialog(
            "partitionSwitchDialogFragment", null, getString(R.string.msg_unable_to_switch), null,
            getString(R.string.okay_caps), false
        )
        // A null name tells the listener that no partition change happened.
        partitionListener?.onPartitionNameChanged(null)
    }

    fun setStatusIconColor(statusState: Int) {
        if (view == null) return
        // Flag 1 lights the armed icon red, flag 0 lights the ready icon green, and any other
        // value greys both. Content descriptions name the colour for accessibility.
        when (statusState) {
            // armed
            1 -> {
                armedStatusIcon?.setBackgroundResource(R.drawable.red_light)
                armedStatusIcon?.contentDescription = context?.getString(R.string.red)

                readyStatusIcon?.setBackgroundResource(R.drawable.grey_light)
                readyStatusIcon?.contentDescription = context?.getString(R.string.grey)
            }

            // ready
            0 -> {
                armedStatusIcon?.setBackgroundResource(R.drawable.grey_light)
                armedStatusIcon?.contentDescription = context?.getString(R.string.grey)

                readyStatusIcon?.setBackgroundResource(R.drawable.green_light)
                readyStatusIcon?.contentDescription = context?.getString(R.string.green)
            }

            else -> {
                armedStatusIcon?.setBackgroundResource(R.drawable.grey_light)
                armedStatusIcon?.contentDescription = context?.getString(R.string.grey)

                readyStatusIcon?.setBackgroundResource(R.drawable.grey_light)
                readyStatusIcon?.contentDescription = context?.getString(R.string.grey)
            }
        }
    }

    override fun onPartitionSelected(selectedPartitionIndex: Int) {
        // Example: prefix "12" and partition id 3 give "12*3". Here '1' is sent and the index
        // moves to 1. The next three key 112 completions send '2', '*' and '3', and the fourth
        // completion finishes the switch.
        if (currentPartitionIndex != selectedPartitionIndex) {
            this.selectedPartitionIndex = selectedPartitionIndex
            sequenceIndex = 0
            commandSequence = ""
            // user code, "*" and the partition id are sent one character at a time
            commandSequence =
                StringBuilder().append(authPrefix).append("*")
                    .append(partitionIds?.get(selectedPartitionIndex)).toString()
            commandSequence?.let { sendKeyCode(112, it[sequenceIndex].toString()) }
            sequenceIndex++

            Logger.error(baseLogTag, "showProgress with title")
            showProgressDialog(
                getString(R.string.switching_partition),
                getString(R.string.kindly_wait_while_msg),
                false
            )
            // Closes the list that was open for the choice, since togglePartitionList flips
            // whatever state it finds.
            togglePartitionList()
        }
    }

    override fun getPresenter(): BaseView? {
        return presenter
    }

    override fun onClick(view: View) {
        // Views that are not LinearLayouts are ignored.
        if (view is LinearLayout) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            val button: TCTextView = view.getChildAt(0) as TCTextView
            val digit = button.text.toString()
            // Legacy panels need five presses before anything is sent. For example, 1,2,3,4,7
            // sends "7", while 1,2,3,5,7 sends nothing. Either way the buffer is cleared for the
            // next five.
            if (AppUtils.isLegacyPanel2002()) {
                keyBuffer.add(digit)
                if (keyBuffer.size > 4) {
                    val st0 = keyBuffer.get(0)
                    val st1 = keyBuffer.get(1)
                    val st2 = keyBuffer.get(2)
                    val st3 = keyBuffer.get(3)
                    val st4 = keyBuffer.get(4)

                    // only the key entered after the sequence 1-2-3-4 is sent
                    if (st0 == "1" && st1 == "2" && st2 == "3" && st3 == "4") {
                        sendKeyCode(29, st4)
                    }
                    keyBuffer.clear()
                }
            } else {
                sendKeyCode(29, digit)
            }
        }
    }

    override fun onCompleted(response: BaseResponseModel) {
        // Responses that arrive while the screen is hidden are dropped, so no cached state is
        // updated.
        if (!getIsVisible()) return
        when (response.getApiKey()) {
            // display lines
            27 -> {
                LogMessages.logNumber("onCompleted subscriptionKey: ", response.getApiKey(), logTag)
                val displayLinesResponse = response as DisplayLinesResponse
                // The cache fields are only updated while a view exists.
                view?.let { rootView ->
                    statusText1 = displayLinesResponse.line1
                    statusText2 = displayLinesResponse.line2
                    statusState = displayLinesResponse.flags
                    setStatusTexts(rootView, statusText1, statusText2)
                    setStatusIconColor(statusState)
                }
            }
            // partition switch key sequence
            112 -> {
                val left: Int = sequenceIndex
                val commandSequenceStr = commandSequence
                // A null sequence gives -1, so the index check fails and the switch completes
                // without sending anything.
                val right: Int = commandSequenceStr?.length ?: -1
                if (left < right) {
                    sendKeyCode(
                        112,
                        commandSequence?.get(sequenceIndex).toString()
                    )
                    sequenceIndex++
                } else {
                    // Once every character has been acknowledged, the selection becomes current
                    // and the listener gets its name.
                    currentPartitionIndex = selectedPartitionIndex
                    dismissProgressDialog()
                    partitionListener?.onPartitionNameChanged(
                        partitionNames?.get(
                            currentPartitionIndex
                        )
                    )
                }
            }
            // app sync with partition authorizations
            10 -> {
                val dealerMessageWrapperResponse = response as DealerMessageWrapperResponse
                partitionNames?.clear()
                // Only the entry whose locationId matches the current location is used. Inside it,
                // only the first device with class id 1 is used, and both loops stop after it.
                for (devicePartitionInfo in dealerMessageWrapperResponse.dealerMessage.data.locations) {
                    if (devicePartitionInfo.locationId?.toLong() == SessionManager.getCurrentLocationId()) {
                        for (deviceList in devicePartitionInfo.deviceList) {
                            // security panel device class
                            if (1 == deviceList.deviceClassId) {
                                authPrefix = deviceList.panelUserCode
                                // The list position becomes the key in partitionIds, so adapter
                                // position and id lookup stay aligned.
                                for ((index, partitionAuthorization) in deviceList.partitionAuthorization.withIndex()) {
                                    partitionNames?.add(partitionAuthorization.partitionName)
                                    partitionIds?.put(
                                        index, partitionAuthorization.partitionId
                                    )
                                }
                                break
                            }
                        }
                        break
                    }
                }
                val partitionCount: Int = partitionNames?.size ?: 0
                // With no authorised partitions, the listener is not called and the existing
                // adapter is kept.
                if (partitionCount > 0) {

                    // The listener gets the name at the selected index, which is 0 until the user
                    // picks another partition.
                    val partitionName = partitionNames?.get(selectedPartitionIndex)
                    partitionListener?.onPartitionNameChanged(partitionName)

                    partitionAdapter = PartitionNameAdapter(
                        partitionNames, context, this
                    )
                    partitionRecyclerView?.adapter = partitionAdapter
                }
            }
        }
        LogMessages.logNumber("onCompleted subscriptionKey: ", response.getApiKey(), logTag)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stored for later use by setStatusIconColor, the adapter and analytics.
        this.context = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base set-up runs before the presenter is created and bound to this view, so
        // getPresenter returns it from then on.
        initFragment()
        presenter = ViewBinder()
        presenter?.setView(this)
    }

    override fun onFirstResume() {
        super.onFirstResume()
        // Logs the "Security KeyPad" analytics event only on the first resume.
        AppHelper.tagEvent(context, "Security KeyPad")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_security_keypad, container, false)
        // The stay button reads "home" or "stay" depending on the session setting.
        view.findViewById<TCTextView>(R.id.home).text =
            (if (SessionManager.isHomeLabelEnabled()) getString(R.string.home) else getString(R.string.stay))
        // These icons must be found here, before any status update calls setStatusIconColor.
        armedStatusIcon = view.findViewById(R.id.armed_status)
        readyStatusIcon = view.findViewById(R.id.ready_status)
        return view
    }

    /** The base screen's log tag, under the name this screen logs with. */
    private val baseLogTag: String get() = logTag

    /** Keeps this screen's instance across configuration changes (the base screen's set-up). */
    private fun initFragment() = initBaseFragment()

    companion object {
        const val PARTITION_NONE = 0

        fun setStatusTexts(view: View, statusText1: String?, statusText2: String?) {
            val statusTextView1 = view.findViewById<TCTextView>(R.id.keypad_security_status1)
            statusTextView1!!.setValidText(statusText1)
            val statusTextView2 = view.findViewById<TCTextView>(R.id.keypad_security_status2)
            statusTextView2!!.setValidText(statusText2?.trim { it <= ' ' })
        }
    }

    /**
     * Receives the name of the partition now in use, or null when a switch fails.
     */
    interface PartitionSelectionListener {
        fun onPartitionNameChanged(selectedPartition: String?)
    }
}
