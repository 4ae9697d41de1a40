/*
 * Shows the forced-migration instruction screen, where clicks on the upgrade-now and upgrade-later
 * buttons go to this fragment's own click handling. onCreateView builds the view binding lazily on
 * first use, attaches the listeners and returns its root. onViewCreated then reuses that binding.
 * It shows or hides upgrade-later based on a display counter kept in shared preferences and cached
 * on the hosting ForceSBMigrationActivity, then writes the counter back increased by one.
 */
package com.caldeto.tc2.video.camera.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import com.caldeto.tc2.core.utils.PreferenceUtils
import com.northstar.connect.R
import databinding.LayoutSkybellForceMigrationInstructionsBinding

class ForceMigrationInstructionsFragment : PelvovikGen5MigrationInstructionFragment() {
    /**
     * Sets the click listeners of the upgrade buttons and returns the root view.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // This first access triggers the lazy inflation below; the fragment itself is passed as
        // the listener for both buttons.
        val requiredAlMigrationLayoutBinding = forceMigrationBinding
        requiredAlMigrationLayoutBinding.upgradeNow
            .setOnClickListener(this)
        requiredAlMigrationLayoutBinding.upgradeLater
            .setOnClickListener(this)
        return requiredAlMigrationLayoutBinding.root
    }
    /**
     * View binding initialized lazily
     */
    private val forceMigrationBinding: LayoutSkybellForceMigrationInstructionsBinding by lazy {
        // Inflated without a parent. Required children are checked in a fixed order, and missingId
        // always holds the id being checked, so the exception names the first one absent.
        val view = layoutInflater
            .inflate(R.layout.layout_pelvovik_force_migration_instructions, null, false)
        val rootLayout = view as RelativeLayout
        // Id of the view that is checked last; reported if it is missing
        var missingId = R.id.iv_force_migration
        // This image is only checked for presence; it is not passed to the binding.
        if (ViewBindings.findChildViewById<ImageView>(view, R.id.iv_force_migration) != null) {
            missingId = R.id.ll_bottom_container
            val bottomContainer =
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_bottom_container)
            if (bottomContainer != null) {
                missingId = R.id.upgrade_later
                val upgradeLater = ViewBindings.findChildViewById<Button>(view, R.id.upgrade_later)
                if (upgradeLater != null) {
                    missingId = R.id.upgrade_now
                    val upgradeNow = ViewBindings.findChildViewById<Button>(view, R.id.upgrade_now)
                    if (upgradeNow != null) {
                        return@lazy LayoutSkybellForceMigrationInstructionsBinding(
                            rootLayout,
                            bottomContainer,
                            upgradeLater,
                            upgradeNow
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Method that will be called immediately after [onCreateView].
     *
     * @param view View
     * @param savedInstanceState Saved instance state
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the upgrade-later button once the prompt has been shown before.
        val forceSBMigrationActivity =
            activity as? ForceSBMigrationActivity
        // Count of earlier displays, read from preferences only while the activity has no cached
        // value and then reused for later view creations in the same activity; it is 0 when the
        // host is not a ForceSBMigrationActivity.
        val loginCount =
            forceSBMigrationActivity?.let {
                if (it.migrationStep == null) {
                    it.migrationStep = PreferenceUtils
                        .getIntPref(
                            context,
                            "preference_sb_migration_login_count"
                        )
                }
                it.migrationStep
            } ?: 0
        // Example: a stored count of 0 shows the button and stores 1; a new activity then reads 1,
        // hides the button and stores 2.
        forceMigrationBinding.upgradeLater.visibility =
            if (loginCount == 0) View.VISIBLE else View.GONE
        PreferenceUtils
            .getIntPref(
                context,
                "preference_sb_migration_login_count"
            )
        // Stores one more than the count used above, which may be the activity's cached value
        // rather than the current preference.
        PreferenceUtils
            .putIntPref(
                loginCount + 1,
                context,
                "preference_sb_migration_login_count"
            )
    }
}
