/*
 * Drives one screen of the post-enrollment setup flow: constructor resource ids fill the layout,
 * and the numeric setupType picks what back, primary, next, skip and description clicks do.
 * onCreateView inflates the layout, sets mRootView, calls bindViews to fill and wire the views,
 * then reads NEXT_SCREEN_ID from the arguments. Most clicks end in forwardToWorkflowFragment with
 * a screen id; type 4 finishes or redirects the activity, and type 7 sends a chime request off the
 * main thread before moving on. chimeTimer is shared between setChimeEnabled, which schedules the
 * delayed step, and onDetach, which cancels it.
 */
package app.unicorn.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.biometric.SoapValues
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.automation.AutomationDeviceManager
import camera.model.CameraFactory
import camera.model.FieldOfView
import app.camera2.CamerasManager
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.diy.view.DIYBaseActivity
import com.caldeto.tc2.video.garmetra.enrollment.view.CameraEnrollmentActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.caldeto.tc2.video.unicorn.view.UnicornSettingsActivity
import com.northstar.connect.R
import device.config.DoorbellConfig
import java.util.Timer
import java.util.TimerTask
import app.logging.KibanaLogManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logger.AppLogging
import api.request.GenericOperationRequest
import settings.AppSettings
import unicorn.util.UnicornUtils

/**
 * A resource id of -1 marks an optional view that bindViews leaves untouched; the image,
 * description, secondary button and bottom text all follow this rule.
 */
open class PostEnrollmentSetupFragment(
    var imageResId: Int,
    private val titleResId: Int,
    var subTitleResId: Int,
    private val buttonTextResId: Int,
    private val descriptionResId: Int,
    private val setupType: Int,
    private val secondaryButtonResId: Int = -1, private val bottomDescriptionResId: Int = -1
) :
    UnicornBaseEnrollmentFragment() {

    // The steps also name the six values in three other ways; each naming has a constructor of its
    // own. Their three trailing unused parameters keep them apart on the JVM and make a call with
    // positional values only pick the primary constructor (it leaves fewer defaults unused).
    constructor(
        screenDrawable: Int, title: Int, details: Int, primaryBtnText: Int, secondaryBtnText: Int,
        detailsTextSize: Int, unused1: String? = null, unused2: String? = null, unused3: String? = null
    ) : this(screenDrawable, title, details, primaryBtnText, secondaryBtnText, detailsTextSize)

    constructor(
        preferredAnimationId: Int, titleId: Int, descriptionId: Int, secondaryLabelId: Int,
        descriptionResId: Int, setupType: Int, unused1: Boolean? = null, unused2: Boolean? = null,
        unused3: Boolean? = null
    ) : this(preferredAnimationId, titleId, descriptionId, secondaryLabelId, descriptionResId, setupType)

    constructor(
        primaryIconResId: Int, titleResId: Int, subtitleResId: Int, primaryLabelResId: Int,
        secondaryLabelResId: Int, setupType: Int, unused1: Char? = null, unused2: Char? = null,
        unused3: Char? = null
    ) : this(primaryIconResId, titleResId, subtitleResId, primaryLabelResId, secondaryLabelResId, setupType)

    // The enrollment factory (Java) passes all eight values and a mask of the ones that keep their
    // default: bit 6 (64) secondaryButtonResId, bit 7 (128) bottomDescriptionResId.
    constructor(
        imageResId: Int, titleResId: Int, subTitleResId: Int, buttonTextResId: Int,
        descriptionResId: Int, setupType: Int, secondaryButtonResId: Int, bottomDescriptionResId: Int,
        defaultsMask: Int
    ) : this(
        imageResId, titleResId, subTitleResId, buttonTextResId, descriptionResId, setupType,
        if ((defaultsMask and 64) != 0) -1 else secondaryButtonResId,
        if ((defaultsMask and 128) != 0) -1 else bottomDescriptionResId
    )

    /** The message under the title (the subtitle), as some steps name it. */
    var messageResId: Int
        get() = subTitleResId
        set(value) {
            subTitleResId = value
        }

    private var titleView: TextView? = null
    var subTitleView: TextView? = null
    private var descriptionView: TextView? = null
    private var imageView: ImageView? = null
    /**
     * Null until bindViews copies buttonTextResId into it, so the next button reads R.string.next
     * before binding.
     */
    private var buttonTextResId2: Int? = null
    /**
     * Set in onCreateView before bindViews runs; bindViews reads strings through it, so calling
     * bindViews earlier throws.
     */
    private lateinit var mRootView: View
    private var secondaryButton: Button? = null
    private var bottomDescriptionView: TextView? = null
    private var chimeTimer: Timer? = null
    /**
     * 5 * 1000 = 5000 ms between sending the chime-on request and leaving the screen.
     */
    private val chimeRetryDelayMs: Long = 5 * 1000L
    /**
     * Saved in onAttach; the secondary button style is applied only when this is set.
     */
    private var mContext: Context? = null
    /**
     * Taken from the NEXT_SCREEN_ID argument after binding; null when the argument is absent.
     */
    private var nextScreenId: String? = null

    final override fun getNextButtonText(): Int {
        return buttonTextResId2 ?: R.string.next
    }

    /**
     * Types 12, 13 and 14 block back navigation; every other type allows it.
     */
    override val isBackEnabled: Boolean get() {
        return when (setupType) {
            12, 13, 14 -> {
                false
            }

            else -> {
                true
            }
        }
    }

    override fun onPrimaryClicked() {
        when (setupType) {
            3 -> {
                // Locks take priority over partition sync here, while openSettingsOrMotionZone
                // checks partition sync first. With neither, camera type 5 goes to the preview and
                // anything else to the wired chime step.
                val nextScreenId = if (AutomationDeviceManager.lockInfos.isNotEmpty()) {
                    "LOCK_SETTINGS"
                } else if (AppUtils.isPartitionSyncActive()) {
                    "PARTITION_SETTINGS"
                } else if (AppSettings.getInstance().cameraType == 5) {
                    "SETUP_SUCCESS_CAMERA_PREVIEW"
                } else {
                    "ENABLE_WIRED_CHIME"
                }
                forwardToWorkflowFragment(nextScreenId)
            }

            // These types route the primary click to the same help screen as the next click.
            12, 13, 14 -> {
                showHelpScreen()
            }

            else -> {
                super.onPrimaryClicked()
            }
        }
    }

    override fun onNextClicked() {

        // Only types 2, 3, 10 and 11 produce an id that reaches the forward at the end; every
        // other branch does its own work and returns.
        val action = when (setupType) {
            2 -> {
                " NIGHT_VISION_SETTINGS"
            }

            3 -> {
                " DETECTION_AREA_SETTINGS"
            }

            // Marks the enrollment as a success on the activity's own intent, returns it as
            // RESULT_OK and closes the activity. With no activity attached, each step is skipped.
            4 -> {
                val fragmentIntent = activity?.intent
                fragmentIntent?.putExtra("enrollement_sucess", true)
                activity?.setResult(Activity.RESULT_OK, fragmentIntent)
                activity?.finish()
                return
            }

            // Next turns the chime on; the description click on the same type turns it off.
            7 -> {
                setChimeEnabled(true)
                return
            }

            8 -> {
                openSettingsOrMotionZone()
                return
            }

            10 -> {
                "CONNECT_POWER"
            }

            11 -> {
                "PAIR_BLUETOOTH"
            }

            12, 13, 14 -> {
                showHelpScreen()
                return
            }

            else -> {
                // Any type not listed falls through to onPrimaryAction and skips the forward
                // below.
                onPrimaryAction()
                return
            }
        }
        forwardToWorkflowFragment(action)
    }

    /**
     * Missing view ids leave their fields null, and every later access uses safe calls, so a
     * layout without a given view just skips it.
     */
    open fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        subTitleView = view.findViewById(R.id.sub_title)
        imageView = view.findViewById(R.id.image_view_id)
        descriptionView = view.findViewById(R.id.description)
        secondaryButton = view.findViewById(R.id.button_secondary)
        bottomDescriptionView = view.findViewById(R.id.description_bottom)

        titleView?.text = mRootView.context.resources.getString(titleResId)

        (activity as? CameraEnrollmentActivity)?.setToolbarTitle(getString(R.string.setup))
        // From here on, getNextButtonText returns the constructor's button text instead of
        // R.string.next.
        buttonTextResId2 = buttonTextResId
        // The subtitle resource is parsed as compact HTML, so it may carry inline markup.
        subTitleView?.text =
            Html.fromHtml(
                mRootView.context.resources.getString(subTitleResId),
                Html.FROM_HTML_MODE_COMPACT
            )
        if (descriptionResId != -1) {
            descriptionView?.visibility = View.VISIBLE
            descriptionView?.text = mRootView.context.resources.getString(descriptionResId)
            // What a description tap does depends on setupType; see onViewClicked.
            descriptionView?.setOnClickListener { onViewClicked(it) }
        }

        if (imageResId != -1) {
            imageView?.setImageResource(imageResId)
        }

        if (secondaryButtonResId != -1) {
            secondaryButton?.visibility = View.VISIBLE
            secondaryButton?.setText(secondaryButtonResId)
            secondaryButton?.setOnClickListener { onSkipClicked() }
        }

        if (bottomDescriptionResId != -1) {
            bottomDescriptionView?.visibility = View.VISIBLE
            bottomDescriptionView?.setText(bottomDescriptionResId)
        }

        // Runs after every view is bound, so the style and the click actions see the final views.
        applySecondaryButtonStyle()
        setupClickActions()
    }

    /**
     * Partition sync wins over locks; with neither, the flow goes to the motion zone screen.
     */
    private fun openSettingsOrMotionZone() {
        val nextScreenId = when {
            AppUtils.isPartitionSyncActive() -> "PARTITION_SETTINGS"
            AutomationDeviceManager.lockInfos.isNotEmpty() -> "LOCK_SETTINGS"
            else -> "MOTION_ZONE"
        }
        forwardToWorkflowFragment(nextScreenId)
    }

    private fun showHelpScreen() {
        launchFragment()
        // Passes the screen id received in the arguments on to the next screen, through the shared
        // bundle.
        bundle.putString("NEXT_SCREEN_ID", nextScreenId)
        // Only SETUP_SUCCESS_CAMERA_PREVIEW picks the indoor help screen; null or any other id
        // picks outdoor troubleshooting.
        val screenId = if (nextScreenId == "SETUP_SUCCESS_CAMERA_PREVIEW") {
            " INDOOR_NEED_HELP"
        } else {
            "OUTDOOR_TROUBLE_SHOOT"
        }
        forwardToWorkflowFragment(
            screenId
        )
    }

    /**
     * Final, so subclasses cannot skip saving the context that applySecondaryButtonStyle needs.
     */
    final override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context  // Save fragment context
    }

    /**
     * Dispatches description taps by setupType; types not listed here do nothing.
     */
    open fun onViewClicked(view: View) {
        when (setupType) {
            // The night vision, motion zone and sound streaming steps' description is their skip link.
            2, 3, 17 -> onSkipClicked()

            7 -> {
                setChimeEnabled(false)
            }

            // Loads the camera for the configured device id, or creates a new UnicornCamera when
            // the lookup returns null or another type, then opens the settings activity flagged as
            // coming from enrollment.
            4 -> {
                hideLoadingDialog()
                CamerasManager.configurationStatusLiveData.removeObservers(getContext() as LifecycleOwner)
                val camera = CamerasManager.getCameraByDeviceId(
                    app.config.AppConfigurationUtil.getInstance().deviceId
                ) as? UnicornCamera ?: CameraFactory.createUnicornCamera()
                // Held in a local so that the null check below covers every field copied from it.
                val unicornConfiguration = CamerasManager.unicornConfiguration
                var intent: Intent
                // With a configuration, its values are copied onto the camera and the camera goes
                // into the intent extras; without one, the settings activity starts with no camera
                // extras.
                if (unicornConfiguration != null) {
                    camera.camera?.configuration?.partitionId = unicornConfiguration.statusCode
                    camera.camera?.configuration?.lockId = unicornConfiguration.lastEventTime
                    camera.setNightVision(unicornConfiguration.online == true)
                    camera.camera?.avStreamConfiguration?.fov =
                        FieldOfView.fromValue(unicornConfiguration.video?.fieldOfView)
                    // The privacy flags change only when the configuration reports an enabled
                    // value; in that case supported becomes true and enabled takes the reported
                    // value.
                    if (unicornConfiguration.privacy?.enabled != null) {
                        camera.camera?.configuration?.privacySupported =
                            unicornConfiguration.privacy?.enabled != null
                        camera.camera?.configuration?.privacyEnabled =
                            unicornConfiguration.privacy?.enabled ?: false
                    }
                    // A missing chime section or a null enabled flag both count as disabled.
                    camera.camera?.configuration?.isChimeEnabled =
                        unicornConfiguration.chime?.enabled == true
                    val zones = UnicornUtils.toCameraZones(
                        CamerasManager.unicornConfiguration?.zones
                    )
                    camera.camera?.configuration?.zones = zones

                    camera.mediaId = unicornConfiguration.mediaId

                    intent = Intent(getContext(), UnicornSettingsActivity::class.java)
                    UnicornUtils.CameraHelper.putCameraExtras(intent, camera)
                } else {
                    intent = Intent(getContext(), UnicornSettingsActivity::class.java)
                }

                val settingsIndex = when (setupType) {
                    2 -> {
                        100
                    }

                    3 -> {
                        101
                    }

                    else -> {
                        -1
                    }
                }

                intent.putExtra("CURRENT_SELECTED_INDEX", settingsIndex)
                intent.putExtra("IS_FROM_ENROLLMENT", true)
                activity?.startActivity(intent)
            }

            // On type 8, the description opens the status light screen instead of skipping.
            8 -> {
                forwardToWorkflowFragment("STATUS_LIGHT")
            }
        }
    }

    override fun onSkipClicked() {
        AppLogging.log(TAG5, "onSkipButtonClicked setupType=$setupType")
        // Types 2 and 3 skip to fixed screens; type 4 redirects; any other type, including 17
        // through its description, advances like the base next.
        when (setupType) {
            2 -> {
                forwardToWorkflowFragment("CAMERA_LIGHT")
            }

            3 -> {
                forwardToWorkflowFragment("SOUND_STREAMING_RECORDING")
            }

            // The success intent becomes both the cancel intent and the current intent, but only
            // in a DIYBaseActivity; the forward to the camera type list happens in every case.
            4 -> {
                val intent = Intent()
                intent.putExtra("enrollement_sucess", true)
                (activity as? DIYBaseActivity)?.let {
                    AppLogging.log("DIYBaseActivity", "setCancelDiyIntent intent=$intent")
                    it.cancelDiyIntent = intent
                    it.intent = intent
                }
                forwardToWorkflowFragment("CAMERA_TYPE_LIST")
            }

            else -> {
                super.onNextClicked()
            }
        }
    }

    private fun setChimeEnabled(enableDisable: Boolean) {
        // Builds the chime command with the requested on/off state in a DoorbellConfig.
        val setChimeDisabledRequest = GenericOperationRequest(
            -1,
            DoorbellConfig(enableDisable),
            "home.do.chime",
            ""
        )
        // The loading dialog stays up until one of the two main-thread branches below hides it.
        showLoadingDialog()
        CoroutineScope(Dispatchers.IO).launch {
            // The cached configuration's chime flag is set to the requested value once
            // controlCamera returns.
            CamerasManager.controlCamera(setChimeDisabledRequest)
            CamerasManager.unicornConfiguration?.chime?.enabled = enableDisable
            // Hops back to the main thread, since the dialog and navigation touch the UI.
            CoroutineScope(Dispatchers.Main).launch {
                if (enableDisable) {
                    // Give the chime time to ring before moving on
                    chimeTimer = Timer()
                    chimeTimer?.schedule(object : TimerTask() {
                        override fun run() {
                            // TimerTask runs on the timer's own thread, so the UI work is posted
                            // back to the main dispatcher.
                            CoroutineScope(Dispatchers.Main.immediate).launch {
                                hideLoadingDialog()
                                KibanaLogManager.logSuccessWithDefaults(
                                    "INDOOR_CHIME_SETTINGS",
                                    CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: ""
                                )
                                forwardToWorkflowFragment("DOES_THE_DOORBELL_RING")
                            }
                        }
                    }, chimeRetryDelayMs)
                } else {
                    // The off path leaves right away: it logs the event with its failure code and
                    // goes to partition, lock or motion zone settings.
                    hideLoadingDialog()
                    KibanaLogManager.logEventWithDefaults(
                        "INDOOR_CHIME_SETTINGS",
                        CamerasManager.unicornConfiguration?.let { SoapValues.textOf(it.deviceId) } ?: "",
                        "FAILED_NETWORK_ERROR"
                    )
                    openSettingsOrMotionZone()
                }
            }
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mRootView = inflater.inflate(R.layout.fragment_object_detection_screen, container, false)
        bindViews(mRootView)
        // Read after bindViews, which does not use nextScreenId; it is needed only later, by
        // showHelpScreen.
        arguments?.run {
            nextScreenId = getString("NEXT_SCREEN_ID")
        }
        return mRootView
    }


    open fun applySecondaryButtonStyle() {
        // Set button background and text color using mContext
        AppLogging.log(
            TAG5, "mContext is available: $mContext"
        )

        // Before onAttach, mContext is null and the button keeps its layout style; the style is
        // applied even when the button stays hidden.
        mContext?.let { ctx ->
            secondaryButton?.background =
                ContextCompat.getDrawable(ctx, R.drawable.white_button_pill_shape_background)
            secondaryButton?.setTextColor(ctx.getColor(R.color.black_80_opacity))
        }
    }
    companion object {
        val TAG5 = PostEnrollmentSetupFragment::class.simpleName
    }
    final override fun onDetach() {
        super.onDetach()
        AppLogging.log(TAG5, "onDetach fragment")
        // Discards a chime step still waiting on the timer, so it cannot hide the dialog or
        // navigate after the fragment is detached.
        chimeTimer?.cancel()
    }

}
