package com.caldeto.tc2.video.unicorn.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import app.unicorn.settings.UnicornMotionAdjustAreasFragment
import unicorn.util.UnicornUtils.CameraHelper

class UnicornMotionAdjustAreasActivity : BaseActivity() {

    var toolbar: Toolbar? = null
    var camera: UnicornCamera? = null

    var settingsFragment: UnicornMotionAdjustAreasFragment? = null

    override fun
            onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back and Up go to the fragment, which asks about unsaved areas or closes the screen.
        setBackPressedEnabled(false)
        setContentView(R.layout.activity_adjust_motion_detection)

        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar?.title = getString(R.string.detection_areas)
        toolbar?.setNavigationIcon(R.drawable.leftarrow)
        setSupportActionBar(toolbar)

        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)

        // Camera is null when the intent or bundle does not yield a UnicornCamera. In that case a
        // new fragment gets null arguments.
        camera = (
            if (savedInstanceState == null) { // Set the initial state of the UI based on the intent
                CameraHelper.cameraFromIntent(intent, false) as? UnicornCamera
            }
            else { // Restore the camera from the saved instance state
                CameraHelper.restoreCameraFromBundle(savedInstanceState, false) as? UnicornCamera
            }
            )

        // Check whether the fragment already exists
        val fragmentManager = supportFragmentManager
        // After recreation, the fragment found by tag is reused so its state survives. A new one
        // is created only the first time.
        var fragment = fragmentManager.findFragmentByTag(
            "unicorn_settings_fragment_id") as UnicornMotionAdjustAreasFragment?

        if (fragment == null) { // Create a new instance of UnicornMotionAdjustAreasFragment
            val arguments = camera?.let {
                CameraHelper.cameraToBundle(it, null)
            }
            fragment = UnicornMotionAdjustAreasFragment()
            fragment.arguments = arguments
        }

        settingsFragment = fragment

        // Display the fragment within the content container
        fragmentManager.beginTransaction().apply {
            replace(
                R.id.garmetra_motion_container,
                fragment,
                "unicorn_settings_fragment_id")
            // The fragment's own back handler runs ahead of the back stack, so back closes the
            // screen (or asks about unsaved areas) and never pops this entry.
            addToBackStack("unicorn_settings_fragment_id")
        }.commit()
    }

    /**
     * Up is routed through the back dispatcher so it behaves exactly like the back button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id  = item.itemId
        if(id == android.R.id.home){
            //By default hardware back press
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
