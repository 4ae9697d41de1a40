package app.unicorn.setup

import enrolment.NetworkInfo2
import enrolment.WifiConnectionInfo

/*
 * The connection state of a camera's Wi-Fi or Ethernet link under the name the setup screens
 * read it by: 0 not connected, 1 connected, 2 link only.
 */

val WifiConnectionInfo.status: Int
    get() = connectionStatus

val NetworkInfo2.status: Int
    get() = connectionStatus
