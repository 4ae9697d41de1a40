/*
 * Holds a scanned device's name; toString begins NetworkScanResult{deviceName=' and hands the name
 * and closing '} to SoapRequests.appendAndFinish.
 */
package scan;

import androidx.activity.SoapRequests;

public final class NetworkScanResult {
    public String deviceName;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NetworkScanResult{deviceName='");
        return SoapRequests.appendAndFinish(sb, this.deviceName, "'}");
    }
}
