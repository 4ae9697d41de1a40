/*
 * Hosts either the security keypad fragment or a user code fragment in one container, chosen from
 * the launch intent's extras. It also runs a toolbar showing a partition name and a rotating
 * dropdown arrow. When the security keypad is opened from the nav bar and the current location has
 * more than one partition, the activity registers as the fragment's partition listener. Partition
 * changes then update the toolbar text and turn the arrow, and toolbar taps ask the fragment to
 * toggle its partition list. The selected name and the list's visibility go through saved instance
 * state, and back or home navigation returns a result holding the launching request code.
 */
package com.caldeto.tc2.keypad.view

import session.SessionManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.view.BaseActivity
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R
import keypad.UserCodeFragment

class KeyPadActivity : BaseActivity(), SecurityKeyPadFragment.PartitionSelectionListener {

    private var selectedPartitionName: String? = null
    private var locationNameView: TCTextView? = null
    private var dropdownArrow: ImageView? = null
    private var securityKeyPadFragment : SecurityKeyPadFragment? = null
    /**
     * Start angle in degrees of the next arrow animation; starting at 180, the first turn runs 180
     * to 360, the next 0 to 180, and so on alternately.
     */
    private var rotation = 180
    private val rotationStep = 180

    /**
     * Fires on taps anywhere on the toolbar layout; it does nothing on the user code screen, where
     * securityKeyPadFragment stays null.
     */
    val toolbarOnClick = View.OnClickListener {
        securityKeyPadFragment?.togglePartitionList()
    }

    override fun onBackPressedAction() {
        // Falls back to -1 when the extra is missing; the intent built from it is returned with
        // result code 0.
        val requestCode: Int? = intent?.getIntExtra(
            "requestCode",
            -1
        )
        setResult(
            DEFAULT_RESULT_CODE,
            AppUtils.createRequestCodeIntent(requestCode!!)
        )
        setBackPressedEnabled(false)
        onBackPressed()
    }

    fun animateDropdownArrow() {
        // Folds the stored angle back below 360 before use, so 360 becomes 0.
        rotation %= 360
        // Pivots on the arrow's centre; if the arrow view is missing, the pivot becomes 0,0.
        val rotationAnimation = RotateAnimation(
            rotation.toFloat(), (rotation + rotationStep).toFloat(),
            ((dropdownArrow?.width ?: 0) / 2.0).toFloat(), ((dropdownArrow?.height ?: 0) / 2.0).toFloat()
        )
        rotation += rotationStep
        rotationAnimation.duration =
            this.resources.getInteger(R.integer.security_card_animation_duration).toLong()
        // Keeps the arrow at its end angle once the animation ends, instead of snapping back.
        rotationAnimation.fillAfter = true
        dropdownArrow?.startAnimation(rotationAnimation)
    }

    override fun onPartitionNameChanged(partitionName: String?) {
        // A null name keeps the previous selection, but the text is still refreshed and the arrow
        // still turns.
        if (partitionName != null) {
            this.selectedPartitionName = partitionName
        }
        locationNameView?.setValidText(selectedPartitionName)
        animateDropdownArrow()
    }

    /**
     * Called when the activity is first created
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keypad)

        locationNameView = findViewById<TCTextView>(R.id.location_name_text_view)
        dropdownArrow = findViewById<ImageView>(R.id.dropdown_arrow)

        val fragmentManager: FragmentManager = supportFragmentManager
        // With extras present, the SECURITY_KEYPAD flag picks the security keypad; otherwise, or
        // with no extras at all, the user code fragment is shown.
        intent?.extras?.let { extras ->
            if (extras.getBoolean("SECURITY_KEYPAD")) {
                // Reuses a fragment the manager already holds under this tag, as after recreation,
                // so its state is kept; only when none exists is a new one built that carries
                // isFromNavBar.
                securityKeyPadFragment = fragmentManager.findFragmentByTag("security_keypad") as SecurityKeyPadFragment?
                if (securityKeyPadFragment == null) {
                    val isFromNavBar = extras.getBoolean("isFromNavBar")
                    val newFragment = SecurityKeyPadFragment()
                    val arguments = Bundle()
                    arguments.putBoolean("isFromNavBar", isFromNavBar)
                    newFragment.arguments = arguments
                    securityKeyPadFragment = newFragment
                }

                securityKeyPadFragment?.let { fragment1 ->
                    fragmentManager.beginTransaction().replace(
                        R.id.keypad_container, fragment1,
                        "security_keypad"
                    ).commit()
                }
            } else {
                // Same reuse-by-tag rule for the user code fragment, creating one only if none is
                // tagged "keypad".
                val fragment: Fragment? = fragmentManager.findFragmentByTag("keypad")
                fragmentManager.beginTransaction()
                    .replace(
                        R.id.keypad_container,
                        fragment ?: UserCodeFragment(),
                        "keypad"
                    ).commit()
            }
        } ?: run {
            // Same as the branch above, for an intent with no extras.
            val fragment: Fragment? = fragmentManager.findFragmentByTag("keypad")
            fragmentManager.beginTransaction()
                .replace(
                    R.id.keypad_container,
                    fragment ?: UserCodeFragment(),
                    "keypad"
                ).commit()
        }

        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        toolbar?.let {
            setSupportActionBar(it)
            toolbar.title = ""
            toolbar.setNavigationIcon(R.drawable.leftarrow)

            // A null current location counts as a single partition, so it gets the fixed title and
            // no arrow.
            val hasMultiplePartitions: Boolean = SessionManager.getCurrentLocation() != null &&
                    SessionManager.getCurrentLocation().partitionCount > 1

            intent.extras
            if (hasMultiplePartitions) {
                // Only a nav-bar launch wires the partition listener; other launches show the
                // fixed keypad title and hide the arrow.
                if (intent.extras?.getBoolean("isFromNavBar") == true) {
                    securityKeyPadFragment?.let {
                        it.partitionListener = this
                    }
                } else {
                    toolbar.title = this.getString(R.string.keypad)
                    toolbar.findViewById<View>(R.id.dropdown_arrow).visibility = View.GONE
                }
            } else {
                toolbar.title = this.getString(R.string.keypad)
                toolbar.findViewById<View>(R.id.dropdown_arrow).visibility = View.GONE
            }
        }

        setSupportActionBar(toolbar)

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        //OnClickListener added for whole Toolbar
        val toolbarView = findViewById<View>(R.id.toolbar_layout)
        toolbarView.setOnClickListener(toolbarOnClick)

        // Restores only for the security keypad, matching onSaveInstanceState, which writes these
        // keys only then; a visible list sets the arrow straight to 180 degrees without animating.
        if (savedInstanceState != null && securityKeyPadFragment != null) {
            selectedPartitionName =
                savedInstanceState.getString("selected_partition_name_tag")
            locationNameView?.setValidText(selectedPartitionName)
            if (savedInstanceState.getBoolean("partition_list_visible_tag")) {
                dropdownArrow?.rotation = rotationStep.toFloat()
            }
        }
    }

    /**
     * Called when an option menu item is selected.
     * @param item the selected menu item
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home/up runs the same result-and-back path as the back action, and the call still
            // falls through to super.
            android.R.id.home -> onBackPressedAction()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys written here are read back in onCreate; list visibility is taken from the
        // fragment's partition recycler view.
        if (securityKeyPadFragment != null) {
            outState.putString(
                "selected_partition_name_tag", selectedPartitionName)
            outState.putBoolean(
                "partition_list_visible_tag",
                securityKeyPadFragment?.partitionRecyclerView?.visibility == View.VISIBLE)
        }
        super.onSaveInstanceState(outState)
    }

    companion object {
        /**
         * Result code sent on back navigation; 0 equals Activity.RESULT_CANCELED.
         */
        const val DEFAULT_RESULT_CODE = 0
    }

}
