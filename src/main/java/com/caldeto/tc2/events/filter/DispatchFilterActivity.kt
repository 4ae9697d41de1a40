/*
 * Shows the event filter screen. It places a FilterEventsFragment in the filter container and sets
 * up the toolbar with an up arrow. When the fragment reports a date range through
 * DateRangeListener, it returns both dates to the caller as a RESULT_OK result and closes. Up and
 * back both close the screen without setting a result.
 */
package com.caldeto.tc2.events.filter

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.caldeto.tc2.core.utils.IntentUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.northstar.connect.R

class DispatchFilterActivity : BaseActivity(), FilterEventsFragment.DateRangeListener {
    var toolbar: Toolbar? = null
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_filter_events)
        val fragmentManager = supportFragmentManager
        val DEFAULT_INDEX: Int = FilterEventsFragment.DEFAULT_INDEX
        // A fragment already registered under tag "a", such as one the fragment manager restored,
        // is reused, and only a fragment created here gets this activity set as its
        // dateRangeListener.
        var findFragmentByTag: Fragment? = fragmentManager.findFragmentByTag("a")
        if (findFragmentByTag == null) {
            findFragmentByTag = FilterEventsFragment()
            (findFragmentByTag as FilterEventsFragment).dateRangeListener = this
        }
        val transaction = fragmentManager.beginTransaction()
        // The fragment is replaced under the same tag "a" that the lookup above searches for.
        transaction.replace(R.id.filter_container, findFragmentByTag, "a")
        transaction.commit()
        val findViewById: Toolbar? = findViewById(R.id.toolbar)
        this.toolbar = findViewById
        if (findViewById != null) {
            findViewById.setNavigationIcon(R.drawable.leftarrow)
            toolbar?.setTitle(getString(R.string.filters))
            setSupportActionBar(toolbar as Toolbar)
        }
        if (supportActionBar != null) {
            val actionBar: ActionBar? = supportActionBar
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    public override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    public override fun onDateRangeSelected(str: String?, str2: String?) {
        // The requestCode extra of the starting intent, or -1 when it is absent, is passed to
        // IntentUtils.createResultIntent.
        val t: Intent = IntentUtils.createResultIntent(getIntent().getIntExtra("requestCode", -1))
        t.putExtra("start_date", str)
        t.putExtra("end_date", str2)
        // Null dates are passed through unchanged.
        setResult(RESULT_OK, t)
        finish()
    }

    /**
     * Finishing without setResult leaves the caller with Android's default RESULT_CANCELED.
     */
    public override fun onBackPressed() {
        finish()
    }
}
