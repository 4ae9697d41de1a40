/*
 * Turns each result from the connection status flow into navigation on the failure fragment. A
 * successful Wi-Fi or Ethernet info hides progress and passes its status to the matching navigate
 * method, while other data and non-success results are only logged.
 */
package app.unicorn.setup

import com.caldeto.tc2.core.data.model.Result
import enrolment.EthernetConnectionInfo
import enrolment.WifiConnectionInfo
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger2

class StatusCollector(private val fragment: OutdoorConnectionFailureFragment) :
    FlowCollector<Result<*>> {

    override suspend fun emit(status: Result<*>) {

        when (status) {
            is Result.Success -> {
                // Progress is hidden even when the status is not 1, so the retry spinner stops
                // while the screen stays put.
                when (status.data) {
                    is WifiConnectionInfo -> {
                        fragment.hideProgress()
                        fragment.navigateWifiInfo((status.data as WifiConnectionInfo).status)
                    }

                    is EthernetConnectionInfo -> {
                        fragment.hideProgress()
                        fragment.navigateEthernetInfo((status.data as EthernetConnectionInfo).status)
                    }

                    else -> Logger2.log("UnicornOutdoorWifiInfoFragment", "unhandled data: ${status.data}")
                }
            }

            else -> Logger2.log("t0", "unhandled status: $status")
        }
    }
}
