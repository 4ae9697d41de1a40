// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is
// not available here; LiveManager (in the source tree) uses it.
// Receives the encoded microphone audio of a push-to-talk session.
package com.garmetra.honlivesdk;

public interface EncodeListener {

    boolean isStartFirst();

    void onAudioEncode(byte[] codecData);

    void onAudioStop();
}
