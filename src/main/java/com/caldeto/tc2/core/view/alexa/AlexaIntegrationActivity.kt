/*
 * Hosts the Alexa integration screen: it sets up a white-on-black toolbar as the action bar with
 * an up arrow, then puts AlexaIntegrationFragment into the frame layout. The up arrow finishes the
 * activity.
 */
package com.caldeto.tc2.core.view.alexa

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import app.alexa.AlexaIntegrationFragment
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R

class AlexaIntegrationActivity : BaseActivity() {

    private lateinit var toolbar: Toolbar
    private val fragmentTag = "alexaIntegration"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_alexa_integration)
        // The elevation view is hidden, so the toolbar shows no shadow over the content.
        findViewById<View>(R.id.elevation_view).visibility = View.GONE
        toolbar = findViewById(R.id.toolbar)
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.black_80_opacity))
        toolbar.setNavigationIcon(R.drawable.ic_leftarrow_white)
        applyStatusBarColor(R.color.black)
        setSupportActionBar(toolbar)
        supportActionBar?.title = getString(R.string.alexa)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()
        // After the activity is recreated, the fragment already restored under fragmentTag is
        // reused instead of a new one being built.
        val alexaIntegrationFragment =
            supportFragmentManager.findFragmentByTag(fragmentTag) ?: AlexaIntegrationFragment()
        // Replacing under the same tag keeps a single Alexa fragment in the frame, so later
        // lookups by tag find it.
        supportFragmentManager.beginTransaction().replace(
            R.id.alexa_integration_frame_layout,
            alexaIntegrationFragment,
            fragmentTag
        ).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.finish()
            }
        }
        // Returns true for every item, so no menu selection is passed on to the superclass, even
        // items other than home.
        return true
    }
}
