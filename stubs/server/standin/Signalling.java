/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the WebRTC signalling channel of a gen5 doorbell's live stream, in its plainest
 * form. The stream's start (operation home.do.startstreaming) opens a WebSocket channel on this
 * machine (OkHttp's MockWebServer carries it) and hands its address to the app; on it the doorbell
 * answers the viewer's SDP offer (it sends its video, at the size of its video quality, and takes
 * the viewer's audio) and gives its ICE candidate (the channel's host); it takes the viewer's
 * candidates. The stream's stop (home.do.stopstreaming) closes the channel (the viewer's close ends it too).
 */
package standin;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

final class Signalling extends WebSocketListener {

    /** The open channel of each doorbell that streams. */
    private static final Map<Home.Unicorn, Signalling> CHANNELS = new ConcurrentHashMap<>();

    private final StandInServer server;
    private final Home.Unicorn doorbell;
    private final MockWebServer channel = new MockWebServer();
    private volatile WebSocket socket;

    private Signalling(StandInServer server, Home.Unicorn doorbell) {
        this.server = server;
        this.doorbell = doorbell;
    }

    /** A start or stop of the doorbell's stream; the reply carries a transaction id and, for a start, the stream's protocol and channel. */
    static Rest.Reply stream(StandInServer server, Home.Unicorn doorbell, String operation) {
        try {
            return open(server, doorbell, operation);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private static Rest.Reply open(StandInServer server, Home.Unicorn doorbell, String operation) throws IOException {
        doorbell.commands.add(operation);
        Signalling old = CHANNELS.remove(doorbell);
        if (old != null && (old.socket == null || !old.socket.close(1000, "stream stopped"))) {
            old.end();
        }
        Object data = Json.obj("operationId", operation, "status", "success");
        if (operation.equals("home.do.startstreaming")) {
            Signalling s = new Signalling(server, doorbell);
            s.channel.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return new MockResponse().withWebSocketUpgrade(s);
                }
            });
            s.channel.start(InetAddress.getLoopbackAddress(), 0);
            CHANNELS.put(doorbell, s);
            String url = s.channel.url("/" + doorbell.id + "/" + server.newId()).toString().replaceFirst("^http", "ws");
            data = Json.obj("streamingProtocol", "webrtc", "webRTCData", Json.obj("channelARN", "channel/" + doorbell.serial,
                    "signedUrl", url, "ice", List.of()));
        }
        return new Rest.Reply(200, Json.obj("transactionId", server.newId(), "data", data));
    }

    /** A viewer's message (action, MessagePayload: base64 JSON): an offer is answered with the doorbell's answer and candidate. */
    @Override
    public void onMessage(WebSocket socket, String text) {
        Map<?, ?> message = (Map<?, ?>) Json.parse(text);
        String action = String.valueOf(message.get("action"));
        Map<?, ?> payload = (Map<?, ?>) Json.parse(new String(Base64.getUrlDecoder().decode(String.valueOf(message.get("MessagePayload"))),
                StandardCharsets.UTF_8));
        synchronized (server) {
            doorbell.commands.add(action);
        }
        if (action.equals("SDP_OFFER")) {
            socket.send(event("SDP_ANSWER", Json.obj("type", "answer", "sdp", answer(String.valueOf(payload.get("sdp"))))));
            socket.send(event("ICE_CANDIDATE", Json.obj("candidate", "candidate:1 1 udp 2130706431 " + InetAddress.getLoopbackAddress().getHostAddress() + " "
                    + channel.getPort() + " typ host", "sdpMid", "0", "sdpMLineIndex", 0)));
        }
    }

    @Override
    public void onOpen(WebSocket socket, Response response) {
        this.socket = socket;
    }

    /** The viewer's close of the channel is answered with the channel's close. */
    @Override
    public void onClosing(WebSocket socket, int code, String reason) {
        socket.close(code, null);
    }

    @Override
    public void onClosed(WebSocket socket, int code, String reason) {
        end();
    }

    @Override
    public void onFailure(WebSocket socket, Throwable t, Response response) {
        end();
    }

    /** Shuts the channel's server down, on a thread of its own (the server waits for its threads, which call this). */
    private void end() {
        new Thread(() -> {
            try {
                channel.shutdown();
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }).start();
    }

    /** The doorbell's answer to an offer: each of its media sections, the video sent (with its size), the audio taken. */
    private String answer(String offer) {
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + doorbell.id + " 2 IN IP4 " + InetAddress.getLoopbackAddress().getHostAddress() + "\r\ns=-\r\nt=0 0\r\n");
        for (String line : offer.split("\r\n")) {
            if (line.startsWith("m=") || line.startsWith("a=mid:") || line.startsWith("a=group:")) {
                sdp.append(line).append("\r\n");
            }
            if (line.startsWith("m=video")) {
                sdp.append(doorbell.videoQuality == 2 ? "a=imageattr:* send [x=1920,y=1080]\r\n" : "a=imageattr:* send [x=1280,y=720]\r\n");
            }
            if (line.startsWith("m=")) {
                sdp.append("a=ice-ufrag:").append(doorbell.serial).append("\r\na=ice-pwd:").append(doorbell.id).append("\r\n")
                        .append(line.startsWith("m=video") ? "a=sendonly\r\n" : "a=recvonly\r\n");
            }
        }
        return sdp.toString();
    }

    /** A message to the viewer as the channel sends it (the payload base64 JSON). */
    private static String event(String type, Map<String, Object> payload) {
        return Json.write(Json.obj("senderClientId", "doorbell", "messageType", type, "messagePayload",
                Base64.getEncoder().encodeToString(Json.write(payload).getBytes(StandardCharsets.UTF_8))));
    }
}
