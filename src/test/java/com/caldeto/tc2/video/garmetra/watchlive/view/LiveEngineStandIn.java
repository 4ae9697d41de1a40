package com.caldeto.tc2.video.garmetra.watchlive.view;

import android.os.Handler;
import android.os.Looper;

import com.garmetra.honlivesdk.ConnectData;
import com.garmetra.honlivesdk.JsonUtils;
import com.garmetra.honlivesdk.LiveManager;
import com.garmetra.honlivesdk.UIDdata;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;

import standin.CameraState;
import standin.StandInServer;

/**
 * Test stand-in: the partner camera SDK's native engine (a host; LiveManager's native calls), as a
 * shadow of LiveManager. It reports to LiveManager's callback what a working engine does: the
 * tunnel to the camera opens (HON_JOB_CONNECT) when the cloud (the stand-in server) issued the
 * token for that camera, else the password is wrong; a started stream (HON_JOB_START_RTSP) hands
 * over the camera's codec configuration (H.264 SPS and PPS, 1280 x 720). It draws and decodes
 * nothing (no frames follow). Callbacks come later on the main thread, as the engine's would.
 */
@Implements(value = LiveManager.class, isInAndroidSdk = false)
public class LiveEngineStandIn {

    /** The cloud that issued the stream tokens. */
    public static StandInServer cloud;

    @RealObject
    private LiveManager sdk;

    @Implementation
    protected void connect(String json) {
        ConnectData data = JsonUtils.objectFromJson(json, ConnectData.class);
        boolean issued = data.token != null && data.token.equals(CameraState.streamToken(cloud, data.devid));
        report(data.devid, 1, new byte[0], issued ? 0 : -30);
    }

    @Implementation
    protected void startRTSP(String json) {
        report(JsonUtils.objectFromJson(json, UIDdata.class).devid, 101, codecConfig(1280, 720), 0);
    }

    private void report(String uid, int job, byte[] data, int result) {
        new Handler(Looper.getMainLooper()).post(() -> sdk.LiveMainCallback(uid, job, 0, data, data.length, result));
    }

    /** Sequence (baseline, level 3.1, the size in macroblocks) and picture parameter sets, each after a start code. */
    static byte[] codecConfig(int width, int height) {
        String sps = bits(66, 8) + bits(0xC0, 8) + bits(31, 8) + ue(0) + ue(0) + ue(2) + ue(1) + "0"
                + ue(width / 16 - 1) + ue(height / 16 - 1) + "1100";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        nal(out, 0x67, sps);
        nal(out, 0x68, ue(0) + ue(0) + "00" + ue(0) + ue(0) + ue(0) + "000" + "1" + "1" + "1" + "100");
        return out.toByteArray();
    }

    private static void nal(ByteArrayOutputStream out, int header, String rbsp) {
        StringBuilder b = new StringBuilder(rbsp).append('1');
        while (b.length() % 8 != 0) {
            b.append('0');
        }
        out.writeBytes(new byte[] {0, 0, 0, 1, (byte) header});
        for (int i = 0; i < b.length(); i += 8) {
            out.write(Integer.parseInt(b.substring(i, i + 8), 2));
        }
    }

    private static String bits(int value, int n) {
        String s = Integer.toBinaryString(value);
        return "0".repeat(n - s.length()) + s;
    }

    /** Exp-Golomb code of the value. */
    private static String ue(int value) {
        String s = Integer.toBinaryString(value + 1);
        return "0".repeat(s.length() - 1) + s;
    }
}
