package rtsp;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the RTSP requests the local player sends (addressed to rtsp://localhost:PORT) into
 * requests for the camera server (rtsp://HOST:PORT/VIDEO_PATH), one per request in the chunk,
 * each Base64-encoded for the tunnel's POST half.
 */
public final class PlayerMessageTranslator {
    public static final Object sharedLock = new Object();

    public final List<String> messages = new ArrayList<>();

    public PlayerMessageTranslator(int port, String message, String rtspSession, String videoPath, String host) {
        synchronized (sharedLock) {
            for (String request : message.split("\r\n\r\n")) {
                if (request.trim().isEmpty()) {
                    continue;
                }
                String translated = request.replaceAll("rtsp://[^/\\s]+(/[^\\s]*)?", "rtsp://" + host + ":" + port + videoPath);
                if (rtspSession != null && !rtspSession.isEmpty() && !translated.contains("Session:")) {
                    translated = translated + "\r\nSession: " + rtspSession;
                }
                translated = translated + "\r\n\r\n";
                messages.add(Base64.encodeToString(translated.getBytes(), Base64.NO_WRAP));
            }
        }
    }
}
