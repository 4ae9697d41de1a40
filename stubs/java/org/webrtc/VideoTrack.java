/* Stand-in for the WebRTC engine (org.webrtc, a native video engine not available here): only the members the app calls; no media flows. */
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new ArrayList<>();

    private final int width;
    private final int height;

    public VideoTrack(String id) {
        this(id, 0, 0);
    }

    /** A remote video of that size: each sink added gets a frame of it (no picture). */
    public VideoTrack(String id, int width, int height) {
        super(id);
        this.width = width;
        this.height = height;
    }

    @Override
    public String kind() {
        return "video";
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) {
            sinks.add(sink);
            sink.onFrame(new VideoFrame(new VideoFrame.Buffer() {
                @Override
                public int getWidth() {
                    return width;
                }

                @Override
                public int getHeight() {
                    return height;
                }
            }, 0, System.nanoTime()));
        }
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }
}
