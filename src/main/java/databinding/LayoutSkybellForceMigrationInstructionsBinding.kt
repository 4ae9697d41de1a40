package databinding

import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout

/**
 * Views of the forced migration instructions (layout layout_pelvovik_force_migration_instructions):
 * the root, the bottom button bar and its upgrade-later and upgrade-now buttons.
 */
class LayoutSkybellForceMigrationInstructionsBinding(
    val root: RelativeLayout,
    val llBottomContainer: LinearLayout,
    val upgradeLater: Button,
    val upgradeNow: Button
)
