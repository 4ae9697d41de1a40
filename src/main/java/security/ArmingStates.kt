package security

/**
 * The panel's arming state codes grouped as the voice commands check them; the same codes as
 * SessionManager's isDisarmedState and isArmedState.
 */
object ArmingStates {
    @JvmField
    val disarmedStates: List<Int> = listOf(10200, 10211, 10107)

    /** Away, stay, night and custom arming, delayed and instant. */
    @JvmField
    val armedStates: List<Int> = listOf(
        10201, 10202, 10205, 10206,
        10203, 10204, 10209, 10210, 10230, 10231, 10232, 10233,
        10218, 10219, 10220, 10221,
        10222, 10223, 10224, 10225
    )
}
