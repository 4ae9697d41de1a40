/*
 * Parses the client port pair of a SETUP message: call parse() once after construction, and it
 * either sets lowPort and highPort (both 0 until then) or throws PortRangeException.
 */
package setup;

import errors.PortRangeException;

/** Reads the client port range ("client_port=LOW-HIGH") of an RTSP SETUP message. */
public final class PortRange {
    public final String message;
    public int lowPort;
    public int highPort;

    public PortRange(String message) {
        this.message = message;
    }

    public void parse() throws PortRangeException {
        if (message == null) {
            throw new PortRangeException("no message");
        }
        int start = message.indexOf("client_port=");
        if (start < 0) {
            throw new PortRangeException("no client_port in message");
        }
        start += "client_port=".length();
        int end = start;
        // Takes only digits and dashes after the key, so "client_port=5000-5001;mode=play" yields
        // "5000-5001".
        while (end < message.length() && (Character.isDigit(message.charAt(end)) || message.charAt(end) == '-')) {
            end++;
        }
        String[] ports = message.substring(start, end).split("-");
        try {
            // An empty value, or one beyond int range, fails to parse and is rethrown below.
            lowPort = Integer.parseInt(ports[0]);
            // A missing high port means low plus one, so both "5000" and "5000-" give 5001.
            highPort = ports.length > 1 && !ports[1].isEmpty() ? Integer.parseInt(ports[1]) : lowPort + 1;
        } catch (NumberFormatException e) {
            throw new PortRangeException("bad client_port: " + message.substring(start, end));
        }
    }
}
