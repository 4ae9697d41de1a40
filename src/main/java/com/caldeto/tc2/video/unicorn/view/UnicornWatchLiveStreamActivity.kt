/*
 * Hosts the live-stream fragment and, once a camera is known, the security and lock panel
 * fragments. onCreate reads the camera from the intent, reuses or creates the fragment under tag
 * watch_live_fragment_id, attaches a presenter chosen by PTZ support, and registers itself as the
 * stream listener. The fragment calls onStreamStateChanged to toggle fullscreen and
 * onCameraChanged to add panels wired to one AutomationPresenter. Back is sent to the fragment's
 * hang-up while it exists; otherwise the activity sets its security result and finishes.
 */
package com.caldeto.tc2.video.unicorn.view

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import logging.Logger2
import app.camera.device.CameraDevice
import app.symeza.VideoStreamPresenter
import app.security.AutomationPresenter
import app.unicorn.presenter.VideoPlayer
import app.unicorn.presenter.WebRtcViewerPresenter
import com.caldeto.tc2.core.panelsecurityactions.view.PanelLockActionFragment
import com.caldeto.tc2.core.panelsecurityactions.view.PanelSecurityActionFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import unicorn.util.UnicornUtils
import features.FeatureFlags

open class UnicornWatchLiveStreamActivity : BaseActivity(), UnicornWatchLiveStreamFragment.StreamListener {

    /**
     * Row index passed in through the intent and echoed back in the result; -1 when the extra is
     * absent.
     */
    private var listPosition = -1
    private var isLandscapeAllowed = false

    val logTag5: String? = UnicornWatchLiveStreamActivity::class.simpleName

    /**
     * Created on the first non-null camera and kept for later calls, so its partition id comes
     * from that first camera; both panels share it.
     */
    private var partitionHelper: AutomationPresenter? = null
    private var securityFragment: PanelSecurityActionFragment? = null
    private var lockFragment: PanelLockActionFragment? = null

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressedAction() {
        // While the live fragment exists, back only triggers its hang-up, and the activity does
        // not finish here.
        val fragment = supportFragmentManager.findFragmentByTag("watch_live_fragment_id")
        if (fragment is UnicornWatchLiveStreamFragment) {
            fragment.makeHangUpRequest2()
        } else {
            setSecurityResult()
            finish()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun enforcePortraitIfConfigured() {
        // The landscape flag comes from the portrait_only resource, but portrait is requested in
        // every case.
        isLandscapeAllowed = !resources.getBoolean(R.bool.portrait_only)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Open hooks let subclasses replace the camera source, the fragment and the presenter.
     */
    open fun cameraFromIntent(): CameraDevice =
        UnicornUtils.CameraHelper.cameraFromIntent(intent, false)

    open fun createFragment(camera: CameraDevice): UnicornWatchLiveStreamFragment {
        val liveStreamFragment = UnicornWatchLiveStreamFragment()
        val bundle = Bundle()
        // The camera is stored only when it is an ICamera; otherwise null goes under the key.
        bundle.putParcelable("key_unicorn_camera", camera as? ICamera)
        liveStreamFragment.arguments = bundle
        return liveStreamFragment
    }

    open fun createPresenter(camera: CameraDevice): VideoPlayer {
        // A PTZ-capable camera gets WebRtcViewerPresenter; any other camera gets
        // VideoStreamPresenter.
        return if (camera.isPtzSupported) {
            WebRtcViewerPresenter()
        } else {
            VideoStreamPresenter()
        }
    }

    fun setSecurityResult() {
        val fragmentManager = supportFragmentManager
        // Looked up by tag each time, so the result reflects the panel attached now.
        securityFragment =
            fragmentManager.findFragmentByTag("security_fragment_tag") as? PanelSecurityActionFragment

        val intent = Intent()
        // With no security panel attached, the result reports not disarmed (false).
        val isDisarmed = securityFragment?.isDisarmed ?: false
        intent.putExtra("key_unicorn_is_device_disarmed", isDisarmed)
        intent.putExtra("key_unicorn_list_position", listPosition)
        setResult(RESULT_OK, intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_watch_live)
        val fragmentManager = supportFragmentManager
        // After recreation the restored fragment is found by tag and reused instead of duplicated,
        // but a new presenter is still created and attached.
        var unicornFragment = fragmentManager.findFragmentByTag("watch_live_fragment_id") as? UnicornWatchLiveStreamFragment
        listPosition = intent.getIntExtra("key_unicorn_list_position", -1)
        val camera = cameraFromIntent()
        if (unicornFragment == null) unicornFragment = createFragment(camera)
        val presenter = createPresenter(camera)
        Logger2.log(unicornFragment!!.logTag, "initialising presenter")
        unicornFragment.streamManager = presenter
        val transaction = fragmentManager.beginTransaction()
        transaction.replace(R.id.container, unicornFragment, "watch_live_fragment_id")
        transaction.commit()
        // The listener is set after the commit is queued; commit runs asynchronously, so the field
        // is in place before the transaction executes.
        unicornFragment.streamListener = this
    }

    override fun onStreamStateChanged(isStreaming: Boolean) {
        // Streaming leaves fullscreen mode; when not streaming, the window goes fullscreen.
        if (isStreaming) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCameraChanged(camera: CameraDevice?) {
        Logger2.log(logTag5,  "cameraDetailsFetched camera=$camera")
        if (camera != null) {
            val fragmentManager = supportFragmentManager

            // region Initialize partition
            // Partition details to interact with Arm/Disarm View
            val partitionId = camera.quality
            // camera.lastSeen is used as the lock id; -1 and 0 both mean no lock panel below.
            val lockId = camera.lastSeen
            if (partitionHelper == null) {
                partitionHelper = AutomationPresenter(partitionId.toString())
            }

            if (FeatureFlags.isEnabled("Security")) {
                // Checking partitionId as 0 is also a valid partition
                Logger2.log(logTag5,  "partitionId on liveStream screen: $partitionId")
                // Only -1 skips the panel, so partition 0 still gets one.
                if (partitionId != -1) {
                    securityFragment = fragmentManager.findFragmentByTag("security_fragment_tag") as? PanelSecurityActionFragment
                    if (securityFragment == null) {
                        val newFragment = PanelSecurityActionFragment()
                        val bundle = Bundle()
                        // The arguments carry an explicit null under pelvovik_object.
                        bundle.putParcelable("pelvovik_object", null)
                        newFragment.arguments = bundle
                        securityFragment = newFragment
                    }

                    val transaction = fragmentManager.beginTransaction()
                    transaction.replace(
                        R.id.panel_action_fragment,
                        securityFragment!!, "security_fragment_tag"
                    )
                    transaction.commit()
                    // Because commit is asynchronous, readiness and the two-way link with
                    // partitionHelper are set before the fragment is attached.
                    securityFragment!!.setReady(false)
                    securityFragment!!.automationView = partitionHelper
                    partitionHelper!!.panelView = securityFragment
                }
            }

            // Needs the Automation flag and a lockId other than -1 and 0. For example, lastSeen 0
            // adds no lock panel.
            if (FeatureFlags.isEnabled("Automation") && lockId != -1L && lockId != 0L) {
                Logger2.log(logTag5,  "lockId on liveStream screen: $lockId")
                lockFragment =
                    fragmentManager.findFragmentByTag("lock_fragment_tag") as? PanelLockActionFragment
                if (lockFragment == null) {
                    val newFragment = PanelLockActionFragment()
                    val bundle = Bundle()
                    // Reads camera.lastSeen again, the same value as lockId.
                    bundle.putLong("doorbell_lock_id", camera.lastSeen)
                    newFragment.arguments = bundle
                    lockFragment = newFragment
                }
                val transaction = fragmentManager.beginTransaction()
                transaction.replace(R.id.panel_lock_container, lockFragment!!, "lock_fragment_tag")
                transaction.commit()

                // partitionHelper is non-null here because it was created earlier in this method.
                lockFragment?.presenter = partitionHelper!!
                partitionHelper?.progressView = lockFragment
            }
            // endregion
        }
    }
}
