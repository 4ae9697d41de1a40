/* Stand-in for the WebRTC engine (org.webrtc, a native video engine not available here): only the members the app calls; no media flows. */
package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);
    }

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private RendererEvents rendererEvents;

    public void init(EglBase.Context sharedContext, RendererEvents rendererEvents) {
        this.rendererEvents = rendererEvents;
    }

    public void release() {
    }

    public void setMirror(boolean mirror) {
    }

    public void setEnableHardwareScaler(boolean enabled) {
    }

    public void clearImage() {
    }

    public void addFrameListener(EglRenderer.FrameListener listener, float scale) {
    }

    public void removeFrameListener(EglRenderer.FrameListener listener) {
    }

    /** Draws nothing; reports the frame's size to the events given at init. */
    @Override
    public void onFrame(VideoFrame frame) {
        if (rendererEvents != null) {
            rendererEvents.onFrameResolutionChanged(frame.getBuffer().getWidth(), frame.getBuffer().getHeight(), frame.getRotation());
        }
    }
}
