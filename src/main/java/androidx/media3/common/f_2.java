package androidx.media3.common;

/** Information about the device playing the media (the device info a listener receives). */
public final class f_2 {
    public final int playbackType;
    public final int minVolume;
    public final int maxVolume;

    public f_2(int playbackType, int minVolume, int maxVolume) {
        this.playbackType = playbackType;
        this.minVolume = minVolume;
        this.maxVolume = maxVolume;
    }
}
