package tabs

/** Selection changes of the dashboard tab a fragment is shown in. */
interface TabListener {
    fun onTabSelected()

    fun onTabReselected()

    fun onTabUnselected()
}
