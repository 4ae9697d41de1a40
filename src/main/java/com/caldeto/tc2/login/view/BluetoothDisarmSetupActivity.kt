/*
 * Shows the Bluetooth disarm setup screen inside a generic blank layout. onCreate makes the
 * toolbar the action bar, with an up arrow and the setup-instruction title. It then places
 * BluetoothDisarmSetupFragment in the container under the tag "a". Tapping the toolbar's home item
 * goes back through the back-press dispatcher.
 */
package com.caldeto.tc2.login.view

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R

class BluetoothDisarmSetupActivity : BaseActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank_common)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.setup_instruction)
        toolbar.setNavigationIcon(R.drawable.leftarrow)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // After recreation, the fragment manager has already restored the fragment under tag "a",
        // so that instance is reused instead of building a second one.
        var fragment: Fragment? =
            supportFragmentManager.findFragmentByTag("a")
        if (fragment == null) {
            fragment = BluetoothDisarmSetupFragment()
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "a")
            .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
}
