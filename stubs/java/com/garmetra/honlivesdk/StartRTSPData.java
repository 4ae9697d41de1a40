// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is not
// available here; LiveManager (in the source tree) and the app use it.
// RTSP stream request: device id, stream path on the camera and RTSP port.
package com.garmetra.honlivesdk;

public class StartRTSPData {

    public String devid;

    public String path;

    public int port;

    public StartRTSPData(String devid, String path, int port) {
        this.devid = devid;
        this.path = path;
        this.port = port;
    }
}
