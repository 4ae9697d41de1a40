/*
 * Shows a connection failure screen during setup and waits for a retry to succeed. onCreateView
 * starts collecting the repository's result flow through a StatusCollector, which calls back into
 * navigateWifiInfo or navigateEthernetInfo; these navigate only on status 1. Retry shows progress
 * and relies on that collection while the status is readable for the current connection type, and
 * shows a generic error otherwise. Back cancels the collection, unregisters the repository and
 * routes by connection type.
 */
package app.unicorn.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.symeza.CameraEnrolmentRepository
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import logging.Logger2
import settings.AppSettings
import java.util.concurrent.CancellationException

open class OutdoorConnectionFailureFragment : UnicornBaseEnrollmentFragment() {

    /**
     * One repository per fragment instance; public so subclasses can query isConnected and
     * requestDeviceStatus on the same object.
     */
    val connectionState = CameraEnrolmentRepository()
    private var collectJob: Job? = null

    final override fun isBackNavigationEnabled(): Boolean = true

    final override fun getActionLabel(): Int = R.string.retry_caps

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Status results arrive on the main thread, the flow itself runs on the default dispatcher
        collectJob = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            connectionState.resultFlow
                .collect(StatusCollector(this@OutdoorConnectionFailureFragment))
        }

        return inflater.inflate(
            R.layout.fragment_unicorn_outdoor_connection_failure,
            container,
            false
        )
    }

    final override fun handleBack() {
        // The collection is cancelled and the repository unregistered before navigating, so a late
        // result cannot trigger a second navigation.
        collectJob?.cancel(CancellationException("Fragment's onDestroy called"))
        connectionState.unregister()


        // Any connection type other than 1019 or 1018 leaves the user on this screen.
        when (AppSettings.getInstance().connectionType) {
            1019 -> navigateTo("WIFI_INFO_SCREEN")
            1018 -> navigateTo("ETHERNET_INFO_SCREEN")
            else -> Unit
        }
    }

    override fun onPrimaryAction() {
        // While the status can still be read, wait for the next result of the status flow
        when {
            AppSettings.getInstance().connectionType == 1019 -> {
                if (connectionState.isWifiStatusReadable()) {
                    showProgress()
                    return
                }
            }

            AppSettings.getInstance().connectionType == 1018 -> {
                if (connectionState.isEthernetStatusReadable()) {
                    showProgress()
                    return
                }
            }

            else -> return
        }

        // Reached only when the status is unreadable for type 1019 or 1018; any other type returns
        // earlier without progress or dialog.
        showGenericErrorDialog()
    }

    /**
     * Only status 1 navigates; any other value is logged and the screen stays, so the user can
     * retry.
     */
    fun navigateWifiInfo(status: Int) {
        if (status == 1) {
            navigateTo("WIFI_INFO_SCREEN")
        } else {
            Logger2.log("t0", "status not true: $status")
        }
    }

    fun navigateEthernetInfo(status: Int) {
        if (status == 1) {
            navigateTo("ETHERNET_INFO_SCREEN")
        } else {
            Logger2.log("t0", "status not true: $status")
        }
    }
}

/*
 * The connection state of a camera's Wi-Fi or Ethernet link under the name the setup screens
 * read it by: 0 not connected, 1 connected, 2 link only.
 */

val enrolment.WifiConnectionInfo.status: Int
    get() = connectionStatus

val enrolment.EthernetConnectionInfo.status: Int
    get() = connectionStatus
