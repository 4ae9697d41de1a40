package app.setup

import androidx.appcompat.widget.FlowNode
import androidx.fragment.app.FragmentManager

import app.menu.MenuGroup
import app.menu.MenuLeaf

/**
 * Holds the screens of one flow, keyed by screen name. A nonzero mode loads the setup flow and
 * zero loads the enrollment flow.
 */
open class SetupFlowAdapter(
    scope: FlowNode,
    fragmentManager: FragmentManager,
    val mode: Int
) : MenuGroup(scope) {

    /**
     * Must stay above the init block: initializers run in declaration order, and addScreen reads
     * this property while the constructor runs.
     */
    val fragmentManager: FragmentManager = fragmentManager

    /* ========== LOAD SCREENS ========== */

    open fun populateScreens() {
        when {
            // Any nonzero mode, not only 1, selects the setup screens.
            mode != 0 -> addSetupScreens()
            else -> addEnrollmentScreens()
        }
    }

    /* ========== ADD SETUP SCREENS ========== */

    private fun addSetupScreens() {
        // Clear all stored screens.
        children.clear()

        // Start Setup
        addScreen("START_SETUP")

        // Turn On Airplane Mode
        addScreen("turn_on_airplane_mode")

        // Turn On Wifi
        addScreen("turn_on_wifi")

        // Connect Wifi Screen
        addScreen("CONNECT_WIFI")

        // Setup Complete
        addScreen("CONFIGURATION_COMPLETE")

        // Turn Off Airplane Mode
        addScreen("turn_off_airplane_mode")

        // Partitions
        addScreen("PARTITION_LIST")

        // Locks
        addScreen("LOCK_LIST")

        // Setup Success
        addScreen("SETUP_SUCCESS")

        // Add New Wifi Network
        addScreen("ADD_NEW_NETWORK")

        // Wifi Security Type Screen
        addScreen("WIFI_SECURITY")
    }

    /* ========== ADD ENROLLMENT SCREENS ========== */

    private fun addEnrollmentScreens() {
        // Clear all stored screens.
        children.clear()

        // Enrollment flow
        addScreen("LYRIC_ENROLLMENT_FLOW")

        // Login screen
        addScreen("LYRIC_LOGIN")

        // Locations list
        addScreen("LYRIC_LOCATIONS")

        // Devices list
        addScreen("LYRIC_DEVICES")

        // No location screen
        addScreen("LYRIC_NO_LOCATION")
    }

    /* ========== CREATES SCREEN FOR SETUP ========== */

    fun addScreen(key: String?) {
        // Only nonzero mode goes through the overridable createScreen. Mode zero always builds a
        // FragmentFactory with 0, so subclass overrides never apply to it.
        when {
            mode != 0 -> {

                val scope = FlowNode(4)
                scope.name = key
                scope.owner = this

                // Add Screen to Setup Group
                children.addKeyed(createScreen(scope), key)
            }
            else -> {
                // Create Scope
                val scope = FlowNode(4)
                scope.name = key
                scope.owner = this

                children.addKeyed(
                    FragmentFactory(
                        scope,
                        fragmentManager,
                        0
                    ), key
                )
            }
        }
    }

    /* ========== CREATE SETUP SCREEN INSTANCE ========== */

    open fun createScreen(scope: FlowNode): MenuLeaf {
        // Setup screens pass 1 here; enrollment screens pass 0.
        return FragmentFactory(
            scope, fragmentManager,
            1
        )
    }

    /**
     * Runs during construction, so a subclass override of populateScreens or createScreen runs
     * before the subclass's own properties are initialized.
     */
    init {
        populateScreens()
    }
}
