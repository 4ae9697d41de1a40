package app.util;

import android.media.AudioManager;

import androidx.appcompat.widget.LogMessages;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Constructor
     */
    public AudioFocusListener() {
    }

    /**
     * Takes no action of its own; focusChange is only handed to LogMessages.logNumber.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        LogMessages.logNumber("focusChange: ", focusChange, "b");
    }
}
