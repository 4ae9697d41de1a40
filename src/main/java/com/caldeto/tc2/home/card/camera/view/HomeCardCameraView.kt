/*
 * Renders one home-screen camera card as a FrameLayout whose data-bound layout is backed by its
 * own HomeCardCameraViewModel, and turns a watch-live tap into a live-view launch or an
 * explanatory dialog. Every constructor inflates the binding and builds the view model. setCamera
 * then hands a camera to the view model, whose cameraData LiveData feeds both the layout and
 * onWatchLiveClick. The layout only follows that LiveData after onAttachedToWindow has given the
 * binding the host's lifecycle owner. The tab listener set from outside is used only on the
 * doorbell migration path.
 */
package com.caldeto.tc2.home.card.camera.view

import app.analytics.AppHelper
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import app.callbacks2.CallbackAdapter
import camera.model.CameraType
import camera.model.CoSensorType
import camera.model.CameraConnectionStatus
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.UIUtils
import com.caldeto.tc2.home.view.HomeFragment
import com.caldeto.tc2.video.model.camera.DoorBell
import com.caldeto.tc2.video.model.camera.GarmeTraCamera
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.caldeto.tc2.ellefen.modal.PelvovikMigrationState
import com.northstar.connect.R
import app.databinding.BaseCameraCardBinding
import app.home.cardview.HomeCardCameraViewModel
import tabs.TabListener
import logging.Logger2
import app.camera2.PelvovikLinkCheck

class HomeCardCameraView : FrameLayout {
    private val TAG = HomeCardCameraView::class.java.simpleName
    lateinit var cameraViewModel: HomeCardCameraViewModel
    private var lifecycleOwner: LifecycleOwner? = null
    private var homeTabInterface: TabListener? = null
    /**
     * Holds the constructor's context. The dialog code reads it with !!, so it relies on initView
     * having set it.
     */
    private var context: Context? = null

    private var binding: BaseCameraCardBinding? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    private fun initView(context: Context) {
        Logger2.debug(TAG, "called::: initView")
        this.context = context
        // attachToRoot is true, so the inflated layout becomes this FrameLayout's child. The
        // result is kept as a nullable binding, and later uses go through ?.
        val inflaterId =
            DataBindingUtil.inflate<BaseCameraCardBinding>(LayoutInflater.from(context), R.layout.fragment_home_card_camera, this, true, null) as BaseCameraCardBinding?
        binding = inflaterId
        inflaterId?.cameraView = this
        // Each card builds its own view model. The cast requires the application context to be an
        // Application, which is how it is in a normal app process.
        cameraViewModel = HomeCardCameraViewModel(context, context.applicationContext as android.app.Application)
        inflaterId?.setViewModel(cameraViewModel)
    }

    /** Shows [camera]: the card's view model (the layout's viewModel) takes it. */
    fun setCamera(camera: com.caldeto.tc2.video.model.camera.ICamera) {
        cameraViewModel.setCamera(camera)
    }

    fun onWatchLiveClick() {
        Logger2.debug(TAG, "onWatchLiveClick :" + cameraViewModel.cameraData.value?.height)
        // A null cameraData also fails this test. It then goes to the else branch, where it ends
        // in the disconnected dialog.
        if (cameraViewModel.cameraData.value?.cameraId == 1) {
            // Only known Garmetra models and Pelvovik set this. Every other path tags the event with
            // its initial value.
            var cameraUsed = ""
            // Only heights 9 and 7 act. Any other height, or null, only logs, and the event below
            // is still tagged with an empty camera type.
            when (cameraViewModel.cameraData.value?.height) {
                // Garmetra camera
                9 -> {
                    // This is a hard cast, so it throws if the camera is not a GarmeTraCamera.
                    val garmetraCamera = cameraViewModel.cameraData.value?.camera as GarmeTraCamera
                    when (garmetraCamera.camera?.model?.garmetraModel) {
                        CoSensorType.CO -> cameraUsed = "C0"
                        CoSensorType.C1 -> cameraUsed = "C1"
                        CoSensorType.C2 -> cameraUsed = "C2"
                        else -> {
                        }
                    }

                    // The checks run in order: privacy, upgrade, connection, launch. A camera that
                    // is both private and offline shows only the privacy dialog.
                    if (garmetraCamera.camera?.configuration?.privacyEnabled == true) {
                        showInvalidUserCodeDialog(
                            context?.getString(R.string.privacy_on)!!,
                            context?.getString(R.string.msg_your_camera_is)!!,
                            context?.getString(android.R.string.ok)!!
                        )
                    } else if (garmetraCamera.isUpgrading) {
                        showInvalidUserCodeDialog(
                            context?.getString(R.string.warning)!!,
                            context?.getString(R.string.msg_firmware_update_is)!!,
                            context?.getString(android.R.string.ok)!!
                        )
                    } else if (garmetraCamera.camera?.device?.configuration?.status != CameraConnectionStatus.Online) {
                        // A null status also differs from Online, so a camera with missing
                        // configuration gets this dialog.
                        showCameraDisconnectedDialog()
                    } else if (garmetraCamera.accessToken != null && context != null || AppUtils.isLegacyPanel2002() && context != null) {
                        // The context is later cast to Activity so the result comes back to the
                        // host under request code 1009. A context that is not an Activity throws
                        // ClassCastException there.
                        val intent2 = UIUtils.createGarmetraWatchLiveIntent(
                            context!!,
                            garmetraCamera
                        )
                        (context as Activity).startActivityForResult(
                            intent2,
                            1009
                        )
                    } else {
                        Logger2.debug(TAG, "startGarmetraStreaming else not handled - Sonar Cube")
                    }
                }
                // Partner cameras: Pelvovik, Unicorn and Pelvovik Gen5
                7 -> {
                    // The partner picks which subclass the camera is cast to. An unknown partner
                    // does nothing, and the event is tagged with an empty type.
                    when (cameraViewModel.cameraData.value?.camera?.cameraInfo?.partner) {
                        CameraType.pelvoVik -> {
                            val bell = cameraViewModel.cameraData.value?.camera as DoorBell
                            // A missing Wi-Fi strength is passed on as 0.
                            val signalLevel = bell.camera?.wifiSignalStrength ?: 0

                            UIUtils.startWatchLive(
                                getContext(),
                                signalLevel,
                                "Home card",
                                bell
                            )
                            cameraUsed = "Pelvovik"
                        }
                        CameraType.xavi -> {
                            val unicornCamera = cameraViewModel.cameraData.value?.camera as UnicornCamera
                            // Upgrade is checked before privacy. isVX3Camera, which comes from
                            // isLive(), chooses which firmware message is shown.
                            if (unicornCamera.isFirmwareUpgrading) {
                                // If the stored context is null, neither the dialog nor the stream
                                // starts.
                                context?.let {
                                    val firmwareMsgId =
                                        if (unicornCamera.isVX3Camera) R.string.msg_vx3_firmware_updating else R.string.msg_vx1_firmware_updating

                                    showInvalidUserCodeDialog(
                                        it.getString(R.string.firmware_updating),
                                        it.getString(firmwareMsgId),
                                        it.getString(android.R.string.ok)
                                    )
                                }
                            } else if (unicornCamera.camera != null && unicornCamera.camera?.configuration?.privacySupported == true && unicornCamera.camera?.configuration?.privacyEnabled == true) {
                                // The dialog shows only when privacy is both supported and
                                // enabled. Enabled but unsupported falls through to streaming.
                                Logger2.debug(TAG, "Privacy mode enable, show dialog")
                                context?.let {
                                    showInvalidUserCodeDialog(
                                        it.getString(R.string.privacy_on),
                                        it.getString(R.string.msg_your_camera_is),
                                        it.getString(android.R.string.ok)
                                    )
                                }
                            } else {
                                UIUtils.startUnicornWatchLive(
                                    context,
                                    cameraViewModel.cameraData.value?.camera as UnicornCamera,
                                    false
                                )
                            }
                        }
                        // The Gen5 doorbell goes straight to the Unicorn live view with no upgrade
                        // or privacy check, and leaves the event's camera type empty.
                        CameraType.pelvovik_gen5 -> {
                            val gen5CameraDevice = cameraViewModel.cameraData.value?.camera as PelvovikGen5Doorbell
                            UIUtils.startUnicornWatchLive(context, gen5CameraDevice, false)
                        }
                        else -> {
                        }
                    }
                }
                else -> {
                    Logger2.debug(TAG, "SonarQube issue - Neither camera class is PelvoVik nor Garmetra nor Unicorn")
                }
            }
            // The tag is sent after every branch, whether a dialog showed, a screen launched or
            // nothing happened. For example, a C1 camera with privacy on shows the dialog yet is
            // tagged "C1".
            AppHelper.tagEventWithMap(
                ApplicationHolder.instance.getContext(),
                "HomeCard - Camera - View",
                hashMapOf(
                    ("Camera type" to cameraUsed)
                )
            )
        } else {
            // as? yields null when the camera is missing or not a DoorBell, and that null leads to
            // the disconnected dialog.
            val cameraType = cameraViewModel.cameraData.value?.camera as? DoorBell
            if (cameraType != null && cameraType.slot ==
                1 && cameraType.migrationState ==
                PelvovikMigrationState.NotInitiated
            ) {
                Logger2.debug(
                    TAG,
                    "[Force_SB_AL_Migration] camera is enrolled through Account linking and its offline"
                )
                // If no tab listener was set, nothing happens at all: no dialog, no loading and no
                // link check.
                homeTabInterface?.apply {
                    // The cast makes the rest of this block treat the listener as a HomeFragment,
                    // for showLoading and as the CallbackAdapter target. Any other TabListener
                    // throws ClassCastException.
                    this as HomeFragment
                    Logger2.debug(
                        HomeFragment::class.java.simpleName,
                        "[Force_SB_AL_Migration] Show Migration"
                    )
                    showLoading()
                    // Loading is shown first, then the fragment is handed to CallbackAdapter as
                    // the receiver of the link-status check.
                    PelvovikLinkCheck.checkLinkStatus(
                        CallbackAdapter(
                            8,
                            this
                        )
                    )
                }
            } else {
                showCameraDisconnectedDialog()
            }
        }
    }

    /**
     * All three strings come from the stored context with !!, so this throws if initView never set
     * it.
     */
    private fun showCameraDisconnectedDialog() {
        showInvalidUserCodeDialog(
            context?.getString(R.string.camera_disconnected)!!,
            context?.getString(R.string.msg_your_camera_has)!!,
            context?.getString(android.R.string.ok)!!
        )
    }

    /**
     * Every dialog on this card goes through here, whatever it says. setCancelable(false) means
     * back or an outside tap won't close it; only the button does. It is built on
     * View.getContext(), which must carry an AppCompat theme for this AlertDialog.
     */
    private fun showInvalidUserCodeDialog(
        title: String,
        message: String,
        buttonText: String
    ) {
        Logger2.debug(TAG, "Enter showInvalidUserCodeDialog")
        val alertDialogBuilder = AlertDialog.Builder(getContext())
        alertDialogBuilder.setTitle(title)
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setPositiveButton(buttonText) { dialog, _ -> dialog.dismiss() }
        val dialog = alertDialogBuilder.create()
        dialog.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger2.debug(TAG, "on attached to window called")
        // The host context must be a LifecycleOwner, or !! throws. This runs on every attach, so
        // the owner is read again each time.
        lifecycleOwner = (getContext() as? LifecycleOwner)!!
        binding?.apply {
            // Without a lifecycle owner, the binding's LiveData expressions would not update the
            // card.
            lifecycleOwner = this@HomeCardCameraView.lifecycleOwner
        }
    }

    fun getHomeTabInterface(): TabListener? {
        return homeTabInterface
    }

    /**
     * This must be called before a tap for the migration path in onWatchLiveClick to do anything.
     */
    fun setHomeTabInterface(homeTabInterface: TabListener?) {
        this.homeTabInterface = homeTabInterface
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

/** The outdoor model (device variant home.dv.outdoor), whose firmware message differs. */
private val UnicornCamera.isVX3Camera: Boolean
    get() = isLive()
