/*
 * Gen5 variant of the live-stream screen: it reads the camera from the intent with the flag set to
 * true and supplies a Gen5 fragment and presenter to the base activity's flow.
 */
package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import com.caldeto.tc2.video.model.camera.ICamera
import app.unicorn.presenter.Gen5VideoLiveStreamPresenter
import app.unicorn.presenter.VideoPlayer
import app.camera.device.CameraDevice
import unicorn.util.UnicornUtils.CameraHelper

class PelvoVikGen5WatchLiveStreamActivity : UnicornWatchLiveStreamActivity() {

    override fun cameraFromIntent(): CameraDevice {
        return CameraHelper.cameraFromIntent(intent, true)
    }

    override fun createFragment(camera: CameraDevice): UnicornWatchLiveStreamFragment {
        val fragment = PelvoVikGen5WatchLiveStreamFragment()
        val bundle = Bundle()
        // as? stores null under "key_unicorn_camera" when the device does not implement ICamera.
        bundle.putParcelable("key_unicorn_camera", camera as? ICamera)
        fragment.arguments = bundle
        return fragment
    }

    override fun createPresenter(camera: CameraDevice): VideoPlayer {
        // The presenter is built without using the camera argument.
        return Gen5VideoLiveStreamPresenter()
    }
}
