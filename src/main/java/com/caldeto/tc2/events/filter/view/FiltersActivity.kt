package com.caldeto.tc2.events.filter.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.events.data.model.EventFilter
import com.northstar.connect.R

/**
 * Hosts FiltersFragment. It returns the chosen filter as RESULT_OK with the "event_filter_tag"
 * extra, or RESULT_CANCELED when the user goes back.
 */
class FiltersActivity : BaseActivity(), FiltersFragment.OnFilterSelectedListener {
    // region implementation of OnFilterSelectedListener
    override fun onFilterSelected(filter: EventFilter?) {
        // The caller's "requestCode" extra, or -1 if it is absent, is carried into the result
        // intent.
        val requestCode = AppUtils.createRequestCodeIntent(
            intent
                .getIntExtra("requestCode", -1)
        )
        requestCode.putExtra("event_filter_tag", filter)
        setResult(Activity.RESULT_OK, requestCode)
        finish()
    }
    // endregion

    // region implementation of BaseActivity
    override fun onBackPressedAction() {
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }
    // endregion

    // region lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_events)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setTitle(getString(R.string.activity_filters))

        // back arrow as navigation icon
        toolbar.setNavigationIcon(R.drawable.leftarrow)
        setSupportActionBar(toolbar)
        val ab = supportActionBar

        // setSupportActionBar was just called with the toolbar, which this non-null assertion
        // relies on.
        ab!!.setDisplayHomeAsUpEnabled(true)
        val filterTag = FiltersFragment.TAG

        val fm: FragmentManager = supportFragmentManager
        var fragment = fm.findFragmentByTag(filterTag) as FiltersFragment?

        // A fragment restored after recreation is already added; only a new one is added here. The
        // listener is set on either, as a restored fragment comes back without it.
        if (fragment == null) {
            fragment = FiltersFragment()
            fm
                .beginTransaction()
                .add(R.id.filter_container, fragment, filterTag)
                .commit()
        }
        fragment.mFilterListener = this
    }
    // endregion

    // region public implementations
    override fun onOptionsItemSelected(
        item: MenuItem
    ): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is routed through the back dispatcher, so it takes the same path as the hardware
            // back button.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    // endregion
}
