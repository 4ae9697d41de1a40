/*
 * Receives two kinds of results: a raw list of available networks and work spec infos.
 */
package app.network2;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.model.WorkSpec;

public interface NetworkCallback {
    void onAvailableNetworks(ArrayList networks);

    void onNetworkInfos(List<WorkSpec> infos);
}
