/* Stand-in for the WebRTC engine (org.webrtc, a native video engine not available here): only the members the app calls; no media flows. */
package org.webrtc;

public class MediaStreamTrack {
    public enum State { LIVE, ENDED }

    public enum MediaType { MEDIA_TYPE_AUDIO, MEDIA_TYPE_VIDEO }

    private final String id;
    private boolean enabled = true;

    protected MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public String kind() {
        return "";
    }

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        enabled = enable;
        return true;
    }

    public State state() {
        return State.LIVE;
    }

    public void dispose() {
    }
}
