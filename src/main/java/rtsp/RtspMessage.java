package rtsp;

/**
 * A reply of the camera server to be passed back to the local player. The server's session id,
 * when the reply carries one, is kept in session.
 */
public final class RtspMessage {
    public final String data;
    public final String session;

    public RtspMessage(String message, String rtspSession) {
        String found = rtspSession;
        for (String line : message.split("\r\n")) {
            if (line.regionMatches(true, 0, "Session:", 0, 8)) {
                found = line.substring(8).trim();
                int semi = found.indexOf(';');
                if (semi >= 0) {
                    found = found.substring(0, semi);
                }
            }
        }
        this.session = found;
        this.data = message.endsWith("\r\n\r\n") ? message : message + "\r\n\r\n";
    }
}
