package app.util;

import android.media.AudioManager;

import androidx.appcompat.widget.h_2;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

    /**
     * Constructor
     */
    public AudioFocusListener() {
    }

    /**
     * Takes no action of its own; focusChange is only handed to h_2.q.
     */
    @Override
    public final void onAudioFocusChange(int focusChange) {
        h_2.q("focusChange: ", focusChange, "b");
    }
}
