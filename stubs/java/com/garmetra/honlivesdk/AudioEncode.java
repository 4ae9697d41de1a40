// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is
// not available here; LiveManager (in the source tree) uses it.
// The SDK's microphone encoder thread (push-to-talk). No microphone audio is encoded here: a
// started recording ends at once, telling the listener that the audio stopped.
package com.garmetra.honlivesdk;

public class AudioEncode {

    private boolean alive;

    public AudioEncode() {
    }

    public boolean isAlive() {
        return alive;
    }

    public void startRecord(EncodeListener listener, int audioSource, int volume, int format) {
        alive = false;
        if (listener != null) {
            listener.onAudioStop();
        }
    }

    public void setStopRecord() {
        alive = false;
    }
}
