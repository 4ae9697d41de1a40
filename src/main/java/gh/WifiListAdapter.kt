package gh

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork

/**
 * The Wi-Fi networks a device found; tapping a row (the shared ItemClickListener, default kind)
 * marks that network and hands it to [listener].
 */
abstract class WifiListAdapter(val listener: NetworkClickListener) :
    RecyclerView.Adapter<WifiListAdapter.WifiViewHolder>() {

    val networks: MutableList<RawWiFiNetwork> = ArrayList()

    interface NetworkClickListener {
        fun onNetworkClicked(network: RawWiFiNetwork)
    }

    class WifiViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
