package app.unicorn.settings

/** Values of the camera set-up screens that open the Flutter optimisation screens. */
object CameraConstants {
    /** Route of the Flutter screen on optimising the camera's network (launch_screen extra). */
    const val ROUTE_OPTIMISE_INFO = "/VX3EnrolmentOptimise"

    /** Arguments of that screen: the camera has an alternate (Wi-Fi) network, or is wired only. */
    const val ADD_VX3_ALT_NET_ARGS = "add_vx3_alt_network"
    const val ADD_VX3_WIRED_ARGS = "add_vx3_wired"

    /** Extra naming the screen to return to when the Flutter screen closes. */
    const val OPTIMISE_CLOSE_SCREEN = "close_screen"

    /** Request code of the Flutter screen's result (as the other Flutter launches use). */
    const val OPTIMISE_LAUNCH_REQUEST_CODE = 777
}
