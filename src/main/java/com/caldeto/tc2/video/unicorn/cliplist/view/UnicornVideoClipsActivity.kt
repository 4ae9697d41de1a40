/*
 * Hosts a single clips fragment under a toolbar. onCreate reads the clip media id and device id
 * from the launch intent, then reuses a fragment already registered under its tag or creates one
 * with those values as arguments. It places the fragment in the content frame and registers itself
 * as the ClipsCallback. A back press closes the screen in portrait and otherwise only requests
 * portrait, and onRefresh ties a back-press callback to the fragment.
 */
package com.caldeto.tc2.video.unicorn.cliplist.view

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.clips.ui.ClipsBackPressedCallback
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R
import app.databinding.ToolbarFrameBinding

class UnicornVideoClipsActivity : BaseActivity(),
    UnicornVideoClipsFragment.ClipsCallback {
    private var fragment: UnicornVideoClipsFragment? = null

    /**
     * Inflated lazily with no parent; onCreate's setContentView makes its root the screen, and
     * setFullscreen reads its toolbar.
     */
    private val binding: ToolbarFrameBinding by lazy {
        DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_unicorn_base_layout,
            null,
            false,
            ViewDataBinding.n2(null)
        )
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun enforcePortraitIfConfigured() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * true clears FLAG_FULLSCREEN and shows the toolbar; false adds the flag and hides the
     * toolbar.
     */
    fun setFullscreen(fullScreen: Boolean) {
        val decorView = window
        if (fullScreen)
            decorView.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        else
            decorView.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        binding.toolbar.visibility = if (fullScreen) View.VISIBLE else View.GONE
    }

    /** Shows the toolbar in portrait and goes full screen without it in landscape (setFullscreen). */
    fun showActionBar(show: Boolean) = setFullscreen(show)

    private var mediaId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clipsBundle: Bundle? = intent.extras
        // Each extra is read only if present, so a missing media id leaves mediaId null and a
        // missing device id leaves deviceId at -1.
        if (clipsBundle?.containsKey("key_unicorn_camera_clip_media_id") == true)
            mediaId = clipsBundle.getString("key_unicorn_camera_clip_media_id")

        if (clipsBundle?.containsKey("extra_device_id") == true)
            deviceId = clipsBundle.getInt("extra_device_id")

        setContentView(binding.root)
        binding.toolbar.title = getString(R.string.clips)

        binding.toolbar.setNavigationOnClickListener {
            onBackPressedAction()
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val clipsFM = supportFragmentManager
        // The lookup by tag comes first, so a fragment the manager already holds keeps its own
        // arguments. New arguments are built only when no fragment exists.
        var clipsFragment = clipsFM.findFragmentByTag("UnicornWatchLiveStreamFragment") as? UnicornVideoClipsFragment
        if (clipsFragment == null) {
            clipsFragment = UnicornVideoClipsFragment()
            val args = Bundle()
            args.putString("key_unicorn_camera_clip_media_id", mediaId)
            args.putInt("extra_device_id", deviceId)
            clipsFragment.setArguments(args)
        }
        clipsFM.beginTransaction().apply {
            // Using the same tag here lets onBackPressedAction find this fragment later.
            this.replace(binding.contentFrame.id, clipsFragment, "UnicornWatchLiveStreamFragment")
            this.commit()
        }
        fragment = clipsFragment
        // Set on every onCreate, including for a reused fragment, so the callback points at the
        // current activity.
        clipsFragment.clipsCallback = this
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onBackPressedAction() {
        // Close when there is no clips fragment or it is in portrait; otherwise only rotate back to portrait
        val fragment = supportFragmentManager.findFragmentByTag("UnicornWatchLiveStreamFragment") as? UnicornVideoClipsFragment
        if (fragment == null || (fragment.isPortrait))
            finish()
        else
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    override fun onRefresh() {
        // Does nothing until the fragment exists and activity returns non-null. Each refresh installs
        // and enables a new ClipsBackPressedCallback in place of the previous one.
        fragment?.apply {
            val clipsFragment = this
            activity?.apply {
                val clipsEventSource = ClipsBackPressedCallback(clipsFragment, this)
                clipsFragment.clipsEventSource = clipsEventSource
                clipsEventSource.enable()
            }
        }
    }

    /**
     * Stays -1 when the intent lacks extra_device_id, and that value is then passed on to the
     * fragment.
     */
    private var deviceId = -1

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
