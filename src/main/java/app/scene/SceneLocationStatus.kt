package app.scene

/**
 * What the selected location's security system can do, as the scene trigger screen offers it
 * (panels without armed-home support): each flag adds one trigger option.
 */
class SceneLocationStatus {
    var canDisarm: Boolean = false
    var canArmAway: Boolean = false
    var canArmStay: Boolean = false
    var canArmInstant: Boolean = false
    var canArmNight: Boolean = false
    var supportsSensorAlarm: Boolean = false
}
