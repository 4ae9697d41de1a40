package scan;

import androidx.activity.e_2;

public final class NetworkScanResult {
    public String deviceName;

    @Override
    public final String toString() {
        // The prefix and the "'}" suffix wrap deviceName in single quotes.
        StringBuilder sb = new StringBuilder("NetworkScanResult{deviceName='");
        return e_2.g(sb, this.deviceName, "'}");
    }
}
