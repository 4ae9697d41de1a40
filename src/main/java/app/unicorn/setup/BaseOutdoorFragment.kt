/*
 * Shared base for the outdoor camera list screens. onCreateView inflates a recycler whose adapter
 * wraps the shared items list, which subclasses fill in loadItems and handle in onItemSelected.
 * Status results reach onStatusChanged on the main thread from two sources: the collection of
 * stateHolder's resultFlow started in onCreateView, and the server answers asked for by
 * requestConnectionStatus. navigateToScreen stops that collection and unregisters stateHolder
 * before the screen changes.
 */
package app.unicorn.setup

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.symeza.CameraEnrolmentRepository
import app.symeza.OutdoorRowAdapter
import app.symeza.RowItemInfo
import app.databinding.BaseListBinding
import enrolment.EthernetConnectionInfo
import enrolment.WifiConnectionInfo
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment
import com.northstar.connect.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

/**
 * This class contains common implementation for outdoor camera screens.
 */
abstract class BaseOutdoorFragment : UnicornBaseEnrollmentFragment() {
    companion object {
        private const val INITIAL_STATE = 0
    }

    lateinit var binding: BaseListBinding
    /**
     * Collects stateHolder.resultFlow. It is replaced on each onCreateView and cancelled in
     * navigateToScreen.
     */
    private var collectJob: Job? = null
    var appContext: Context? = null

    /**
     * Handed to OutdoorRowAdapter by reference, so refreshList can clear and refill it in place
     * and then notify the adapter.
     */
    val items: ArrayList<RowItemInfo> = ArrayList()
    val stateHolder = CameraEnrolmentRepository()
    private var viewModel: EthernetConnectionInfo? = null
    /**
     * Read and written through wifiInfo. ethernetInfo wraps the private viewModel field in the
     * same way.
     */
    var host: WifiConnectionInfo? = null

    /** The camera's Wi-Fi connection, as last read. */
    var wifiInfo: WifiConnectionInfo?
        get() = host
        set(value) {
            host = value
        }

    /** The camera's Ethernet connection, as last read. */
    var ethernetInfo: EthernetConnectionInfo?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        appContext = context
    }

    abstract fun loadItems()
    abstract fun onItemSelected(item: RowItemInfo)

    final override fun navigateToScreen(nextScreenId: String) {
        collectJob?.cancel(CancellationException("Fragment's onDestroy called"))
        stateHolder.unregister()
        super.navigateToScreen(nextScreenId)
    }

    open fun onStatusChanged(status: Result<*>) {}

    /** Set while a server status request is out, so one answer is asked for at a time. */
    private var connectionStatusPending = false

    /**
     * Asks the server for the camera's Wi-Fi and Ethernet connection (when Bluetooth cannot read
     * them). The answers reach onStatusChanged as a Bluetooth read does, Wi-Fi first, and
     * [callback] when given.
     */
    fun requestConnectionStatus(callback: ((WifiConnectionInfo?, EthernetConnectionInfo?) -> Unit)?) {
        // A second call made while a request is out returns at once, and its callback is never
        // invoked.
        if (connectionStatusPending) {
            return
        }
        connectionStatusPending = true
        val config = app.config.AppConfigurationUtil.getInstance()
        stateHolder.requestDeviceStatus(config.deviceId.toInt(), config.deviceName) { wifi, ethernet ->
            activity?.runOnUiThread {
                callback?.invoke(wifi, ethernet)
                wifi?.let { onStatusChanged(Result.Success(it)) }
                ethernet?.let { onStatusChanged(Result.Success(it)) }
                connectionStatusPending = false
            } ?: run { connectionStatusPending = false }
        }
    }

    // Updates list
    protected fun refreshList() {
        // Does nothing until onCreateView has set an adapter. binding is lateinit, so calling this
        // before onCreateView throws.
        binding.recyclerView.adapter?.let {
            items.clear()
            loadItems()
            it.notifyDataSetChanged()
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.unicorn_outdoor_camera_master_layout, container, false
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = OutdoorRowAdapter(items) { value ->
                onItemSelected(value)
            }
        }

        // Runs after the adapter is set, so subclasses' rows are loaded before the view is first
        // shown.
        refreshList()
        // lifecycleScope belongs to the fragment, not its view, so a collector from an earlier
        // view is cancelled here. Otherwise a recreated view would receive each result twice.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch(Dispatchers.Main) {
            stateHolder.resultFlow.collect {
                onStatusChanged(it)
            }
        }

        return binding.root
    }

}
