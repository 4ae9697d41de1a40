/*
 * Hosts a SnoozeFragment for one camera inside the shared settings layout. On a first start
 * onCreate takes the camera and its list position from the launching intent, and after recreation
 * it takes them from the saved state. It then passes the camera to the fragment as arguments and
 * sets up the toolbar with an up arrow. Back and the home button both finish the activity.
 */
package com.caldeto.tc2.video.unicorn.view.uiflow

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.unicorn.setup.SnoozeFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.video.model.camera.UnicornCamera
import com.northstar.connect.R
import unicorn.util.UnicornUtils

/**
 * Parent activity for managing the SnoozeFragment
 */
class UnicornSnoozeActivity : BaseActivity() {

    var toolbar: Toolbar? = null
    var snoozeFragment: SnoozeFragment? = null
    var camera: UnicornCamera? = null
    /**
     * Stays -1 when neither the intent nor the saved state holds a list position.
     */
    var listPosition = -1
    val fragmentTag = "snooze_fragment_id"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unicorn_settings)
        camera = if (savedInstanceState == null) {
            listPosition = intent.getIntExtra("key_unicorn_list_position", -1)
            // as? yields a null camera when the stored one is not a UnicornCamera, and the new
            // fragment then gets no arguments.
            UnicornUtils.cameraFromIntent(intent, false) as? UnicornCamera
        } else {
            listPosition = savedInstanceState.getInt("key_unicorn_list_position", -1)
            UnicornUtils.restoreCameraFromBundle(
                savedInstanceState,
                false
            ) as? UnicornCamera
        }
        supportFragmentManager.run {
            // After recreation the fragment may already exist under fragmentTag, so it is looked
            // up first and only created when missing.
            snoozeFragment = findFragmentByTag(fragmentTag) as SnoozeFragment?
            if (snoozeFragment == null) {
                snoozeFragment = SnoozeFragment().apply {
                    arguments = camera?.let { UnicornUtils.cameraToBundle(it, null) }
                }
            }

            // Only an unattached fragment is added, so a restored fragment never gets a second
            // copy in the container.
            snoozeFragment?.takeIf { !it.isAdded }?.let { fragment ->
                beginTransaction().apply {
                    add(R.id.unicorn_settings_container, fragment, fragmentTag)
                    commit()
                }
            }
            toolbar?.run { setTitle(getString(R.string.snooze_notifications)) }
            toolbar = findViewById(R.id.toolbar)
            toolbar?.run {
                setNavigationIcon(R.drawable.leftarrow)
                toolbar?.setTitle(getString(R.string.snooze_notifications))
                setSupportActionBar(toolbar)
            }
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes like back does, but super still runs for every item, and its value is
            // what gets returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
