// Stand-in for a class of the partner camera vendor's live-view SDK (honlivesdk), whose library is not
// available here; LiveManager (in the source tree) and the app use it.
// Push-to-talk request: device id, speaker volume (0-10, -1 = 1), audio source (-1 = 7) and
// audio format (0-3).
package com.garmetra.honlivesdk;

public class StartTalkData2 {

    public String devid;

    public int volume = -1;

    public int audiosource = -1;

    public int format;

    public StartTalkData2() {
    }
}
