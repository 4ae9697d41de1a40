// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is not
// available here; LiveManager (in the source tree) and the app use it.
// What a camera connection needs: device id, cloud access token, connection rule and stream URL.
package com.garmetra.honlivesdk;

public class ConnectData {

    public String devid;

    public String token;

    public int rule;

    public String url;

    public ConnectData() {
    }
}
