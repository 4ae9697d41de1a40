/*
 * Hosts the live-video fragment full screen in landscape. On first creation it builds a Camera
 * from defaults and overwrites several fields from intent extras. It then hands the camera to a
 * new WatchLiveFragment under "camera_detail", along with a CameraStreamPresenter that points back
 * at the fragment. On recreation the fragment is found again by its tag and reused, and a back
 * press closes its stream and drops the reference.
 */
package com.caldeto.tc2.video.legacy.watchlive.view

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import logging.Logger2
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.video.model.camera.AVStreamConfiguration
import com.caldeto.tc2.video.model.camera.Camera
import com.caldeto.tc2.video.model.camera.CameraConfiguration
import com.caldeto.tc2.video.model.camera.StreamAudio
import com.caldeto.tc2.video.model.camera.StreamVideo
import com.caldeto.tc2.video.model.camera.Thumbnail
import com.caldeto.tc2.video.model.device.WiFi
import com.northstar.connect.R
import camera.model.CameraFactory
import camera.model.CameraType
import app.presenter2.CameraStreamPresenter

/**
 * Activity which provides the ability to play live video.
 */
class VideoLiveStreamActivity : BaseActivity() {
    /**
     * Null before onCreate and after a back press, so the check in onBackPressedAction closes the
     * stream at most once per held fragment.
     */
    var videoPlayer: WatchLiveFragment? = null
    val logTag4 = "VideoLiveStreamActivity"
    public override fun onBackPressedAction() {
        if (null != videoPlayer) {
            Logger2.logDebug(logTag4, "on back pressed")
            videoPlayer?.closeStream()
            videoPlayer = null
        }
    }

    /**
     * Live video is shown in landscape.
     */
    override fun enforcePortraitIfConfigured() {
        // Sensor landscape lets the device turn between both landscape directions but never into
        // portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    public override fun onCreate(bundle: Bundle?) {
        // Set before super.onCreate and setContentView so the window is already fullscreen when
        // the layout is attached.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        super.onCreate(bundle)
        setContentView(R.layout.activity_watch_live)
        Logger2.logInfo(logTag4, "Creating Fragment....")
        // After a configuration change the fragment manager restores the fragment under this tag,
        // so this returns it and no camera is rebuilt; on first launch it is null.
        videoPlayer = supportFragmentManager.findFragmentByTag("live_video_fragment_id") as WatchLiveFragment?
        if (null == videoPlayer) {
            val newFragment = WatchLiveFragment()
            videoPlayer = newFragment
            val bundle1 = Bundle()
            val intent = intent

            val camera = Camera.Builder().apply {
                device = CameraFactory.createDefaultDevice()
                cameraThumbnail = Thumbnail.ThumbnailBuilder().run {
                    url = ""
                    build()
                }
                configuration = CameraConfiguration.Builder().run {
                    wifi = WiFi.WiFiBuilder().run {
                        signalStrength = 0
                        build()
                    }
                    build()
                }
                avStreamConfiguration = AVStreamConfiguration.AVStreamConfigurationBuilder().run {
                    incomingAudio = StreamAudio.Builder().run {
                        build()
                    }
                    outgoingAudio = StreamAudio.Builder().run {
                        build()
                    }
                    video = StreamVideo.Defaults.createDefault()
                    build()
                }
                partner = CameraType.tc
            }
                    .build()
                    .apply {
                        // A missing extras bundle throws here. A missing MAC or thumbnail key
                        // gives null, a missing streaming flag gives false, and a missing
                        // feature-flags string throws because of the non-null assertion.
                        device.mac = intent.extras!!.getString("legacy_camera_mac_id")
                        cameraThumbnail!!.url = intent.extras!!.getString("legacy_camera_thumbnail_url")
                        registrationDate = intent.extras!!.getString("legacy_camera_feature_flags")!!
                        isEnabled = intent.extras!!.getBoolean("legacy_camera_streaming_support")
                    }
            bundle1.putParcelable("camera_detail", camera)
            newFragment.arguments = bundle1
            newFragment.presenter = CameraStreamPresenter()
                    .apply { presenter = newFragment }
        }
        supportFragmentManager.beginTransaction().run {
            // Runs on every onCreate, including when the fragment was reused; the same tag keeps
            // the lookup above working on the next recreation.
            replace(R.id.container, videoPlayer!!, "live_video_fragment_id")
            commit()
        }
    }

}
