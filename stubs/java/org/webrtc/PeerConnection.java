/* Stand-in for the WebRTC engine (org.webrtc, a native video engine not available here): only the members the app calls; no media flows. */
package org.webrtc;

import android.os.Handler;
import android.os.Looper;

import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A peer connection that negotiates as a working one does and carries no media: its offer or
 * answer describes the media it sends (its tracks) and receives; its local description gathers
 * one host candidate; once the other side's description and candidate are in, ICE connects and
 * the observer gets the remote stream, with the video size the other side's description gives.
 */
public class PeerConnection {
    public enum IceConnectionState { NEW, CHECKING, CONNECTED, COMPLETED, FAILED, DISCONNECTED, CLOSED }

    public enum IceGatheringState { NEW, GATHERING, COMPLETE }

    public enum PeerConnectionState { NEW, CONNECTING, CONNECTED, DISCONNECTED, FAILED, CLOSED }

    public enum SignalingState { STABLE, HAVE_LOCAL_OFFER, HAVE_LOCAL_PRANSWER, HAVE_REMOTE_OFFER, HAVE_REMOTE_PRANSWER, CLOSED }

    public enum BundlePolicy { BALANCED, MAXBUNDLE, MAXCOMPAT }

    public enum SdpSemantics { PLAN_B, UNIFIED_PLAN }

    public enum ContinualGatheringPolicy { GATHER_ONCE, GATHER_CONTINUALLY }

    public enum KeyType { RSA, ECDSA }

    public enum RtcpMuxPolicy { NEGOTIATE, REQUIRE }

    public enum IceTransportsType { NONE, RELAY, NOHOST, ALL }

    public enum TcpCandidatePolicy { ENABLED, DISABLED }

    public interface Observer {
        void onSignalingChange(SignalingState newState);

        void onIceConnectionChange(IceConnectionState newState);

        void onIceConnectionReceivingChange(boolean receiving);

        void onIceGatheringChange(IceGatheringState newState);

        void onIceCandidate(IceCandidate candidate);

        void onIceCandidatesRemoved(IceCandidate[] candidates);

        void onAddStream(MediaStream stream);

        void onRemoveStream(MediaStream stream);

        void onDataChannel(Object dataChannel);

        void onRenegotiationNeeded();
    }

    public static class IceServer {
        public final List<String> urls;
        public final String username;
        public final String password;

        IceServer(List<String> urls, String username, String password) {
            this.urls = urls;
            this.username = username;
            this.password = password;
        }

        public static Builder builder(String url) {
            return new Builder(Collections.singletonList(url));
        }

        public static Builder builder(List<String> urls) {
            return new Builder(urls);
        }

        public static class Builder {
            private final List<String> urls;
            private String username = "";
            private String password = "";

            Builder(List<String> urls) {
                this.urls = urls != null ? urls : new ArrayList<>();
            }

            public Builder setUsername(String username) {
                this.username = username;
                return this;
            }

            public Builder setPassword(String password) {
                this.password = password;
                return this;
            }

            public IceServer createIceServer() {
                return new IceServer(urls, username, password);
            }
        }
    }

    public static class RTCConfiguration {
        public List<IceServer> iceServers;
        public BundlePolicy bundlePolicy = BundlePolicy.BALANCED;
        public SdpSemantics sdpSemantics = SdpSemantics.UNIFIED_PLAN;
        public ContinualGatheringPolicy continualGatheringPolicy = ContinualGatheringPolicy.GATHER_ONCE;
        public KeyType keyType = KeyType.ECDSA;
        public RtcpMuxPolicy rtcpMuxPolicy = RtcpMuxPolicy.REQUIRE;
        public IceTransportsType iceTransportsType = IceTransportsType.ALL;
        public TcpCandidatePolicy tcpCandidatePolicy = TcpCandidatePolicy.ENABLED;

        public RTCConfiguration(List<IceServer> iceServers) {
            this.iceServers = iceServers;
        }
    }

    private final Observer observer;
    private SessionDescription localDescription;
    private SessionDescription remoteDescription;
    private final List<IceCandidate> remoteCandidates = new ArrayList<>();
    /** The UDP port of this side's host candidate. */
    private DatagramSocket socket;
    private boolean connected;

    PeerConnection(Observer observer) {
        this.observer = observer;
    }

    public void createOffer(SdpObserver sdpObserver, MediaConstraints constraints) {
        // The observer gets the offer before this call returns, whereas the library reports on its
        // signaling thread later; the text holds only media sections, with no codec lists,
        // fingerprint or candidates.
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, describe(constraints, null)));
    }

    public void createAnswer(SdpObserver sdpObserver, MediaConstraints constraints) {
        if (remoteDescription == null) {
            sdpObserver.onCreateFailure("no remote offer");
            return;
        }
        sdpObserver.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, describe(constraints, remoteDescription.description)));
    }

    /**
     * An offer (offer null) or the answer to an offer: a section for each kind of media this side
     * sends (its tracks) or receives (the constraints' OfferToReceive...), or for each of the offer's.
     */
    private String describe(MediaConstraints constraints, String offer) {
        List<String[]> sections = offer != null ? sections(offer) : new ArrayList<>();
        for (String kind : offer != null ? new String[0] : new String[] {"audio", "video"}) {
            if (sends(kind) || receives(constraints, kind)) {
                sections.add(new String[] {kind, "sendrecv", "0", "0"});
            }
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + hashCode() + " 2 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\na=group:BUNDLE");
        for (int i = 0; i < sections.size(); i++) {
            sdp.append(' ').append(i);
        }
        for (int i = 0; i < sections.size(); i++) {
            String kind = sections.get(i)[0];
            boolean receive = offer != null ? sections.get(i)[1].startsWith("send") : receives(constraints, kind);
            String direction = sends(kind) ? (receive ? "sendrecv" : "sendonly") : (receive ? "recvonly" : "inactive");
            sdp.append("\r\nm=").append(kind).append(" 9 UDP/TLS/RTP/SAVPF ").append(kind.equals("video") ? 96 : 111)
                    .append("\r\nc=IN IP4 0.0.0.0\r\na=mid:").append(i).append("\r\na=ice-ufrag:").append(Integer.toHexString(hashCode()))
                    .append("\r\na=ice-pwd:").append(Integer.toHexString(observer.hashCode())).append("\r\na=").append(direction);
        }
        return sdp.append("\r\n").toString();
    }

    private boolean sends(String kind) {
        return transceivers.stream().anyMatch(t -> t.getMediaType().name().endsWith(kind.toUpperCase(java.util.Locale.US)));
    }

    private static boolean receives(MediaConstraints constraints, String kind) {
        return constraints.mandatory.stream().anyMatch(p -> p.getKey().equalsIgnoreCase("OfferToReceive" + kind) && p.getValue().equals("true"));
    }

    /** A description's media sections: each its kind, direction and (a=imageattr) width and height. */
    private static List<String[]> sections(String sdp) {
        List<String[]> sections = new ArrayList<>();
        for (String line : sdp.split("\r?\n")) {
            Matcher size = Pattern.compile("a=imageattr:.*x=(\\d+),y=(\\d+)").matcher(line);
            if (line.startsWith("m=")) {
                sections.add(new String[] {line.substring(2, line.indexOf(' ')), "sendrecv", "0", "0"});
            } else if (!sections.isEmpty() && line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) {
                sections.get(sections.size() - 1)[1] = line.substring(2);
            } else if (!sections.isEmpty() && size.find()) {
                sections.get(sections.size() - 1)[2] = size.group(1);
                sections.get(sections.size() - 1)[3] = size.group(2);
            }
        }
        return sections;
    }

    /** Sets this side's description and gathers its candidate: a UDP port taken on this machine. */
    public void setLocalDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        try {
            if (socket == null) {
                // The only candidate is a loopback UDP port, whereas the library gathers from the
                // machine's interfaces and the configured ICE servers, which this stub never
                // receives.
                socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
            }
        } catch (SocketException e) {
            sdpObserver.onSetFailure(e.getMessage());
            return;
        }
        localDescription = sdp;
        sdpObserver.onSetSuccess();
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_LOCAL_OFFER : SignalingState.STABLE);
        IceCandidate candidate = new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + socket.getLocalAddress().getHostAddress()
                + " " + socket.getLocalPort() + " typ host");
        // Gathered after the description is set, as an engine does it: the app has sent its offer or answer by then.
        new Handler(Looper.getMainLooper()).post(() -> {
            observer.onIceGatheringChange(IceGatheringState.GATHERING);
            observer.onIceCandidate(candidate);
            observer.onIceGatheringChange(IceGatheringState.COMPLETE);
        });
        connect();
    }

    public void setRemoteDescription(SdpObserver sdpObserver, SessionDescription sdp) {
        // Any description is taken without parsing, so malformed SDP never reaches onSetFailure as
        // it would in the library.
        remoteDescription = sdp;
        sdpObserver.onSetSuccess();
        observer.onSignalingChange(sdp.type == SessionDescription.Type.OFFER ? SignalingState.HAVE_REMOTE_OFFER : SignalingState.STABLE);
        connect();
    }

    public SessionDescription getLocalDescription() {
        return localDescription;
    }

    public SessionDescription getRemoteDescription() {
        return remoteDescription;
    }

    /** Takes the other side's candidate (false before its description). */
    public boolean addIceCandidate(IceCandidate candidate) {
        if (remoteDescription == null || candidate == null) {
            return false;
        }
        remoteCandidates.add(candidate);
        connect();
        return true;
    }

    /**
     * Once both descriptions and a candidate of the other side are in, ICE connects and the observer
     * gets the remote stream: a track for each section the other side sends (video at its size).
     */
    private void connect() {
        // CONNECTED is reported without any connectivity check being sent over the socket.
        if (connected || localDescription == null || remoteDescription == null || remoteCandidates.isEmpty()) {
            return;
        }
        connected = true;
        observer.onIceConnectionChange(IceConnectionState.CHECKING);
        observer.onIceConnectionChange(IceConnectionState.CONNECTED);
        MediaStream stream = new MediaStream("remote" + hashCode());
        for (String[] section : sections(remoteDescription.description)) {
            if (section[1].startsWith("send") && section[0].equals("video")) {
                stream.addTrack(new VideoTrack("video" + stream.videoTracks.size(), Integer.parseInt(section[2]), Integer.parseInt(section[3])));
            } else if (section[1].startsWith("send") && section[0].equals("audio")) {
                stream.addTrack(new AudioTrack("audio" + stream.audioTracks.size()));
            }
        }
        observer.onAddStream(stream);
    }

    private final List<RtpTransceiver> transceivers = new ArrayList<>();

    /**
     * streamIds is ignored, unlike the library, which ties the track to those streams in its msid.
     */
    public RtpSender addTrack(MediaStreamTrack track, List<String> streamIds) {
        RtpSender sender = new RtpSender(track);
        MediaStreamTrack.MediaType type = track instanceof VideoTrack
                ? MediaStreamTrack.MediaType.MEDIA_TYPE_VIDEO : MediaStreamTrack.MediaType.MEDIA_TYPE_AUDIO;
        transceivers.add(new RtpTransceiver(type, sender));
        return sender;
    }

    public List<RtpTransceiver> getTransceivers() {
        return transceivers;
    }

    /** The connection's stats: the candidate pair in use and, for each remote video, its frame size. */
    public void getStats(RTCStatsCollectorCallback callback) {
        // The report is delivered before this returns, with only these fixed ids, whereas the
        // library reports asynchronously with many more entries.
        long now = System.nanoTime() / 1000;
        Map<String, RTCStats> stats = new HashMap<>();
        if (connected) {
            String remoteType = remoteCandidates.get(0).sdp.replaceAll(".* typ (\\w+).*", "$1");
            stats.put("T", new RTCStats(now, "transport", "T", Map.of("selectedCandidatePairId", "P")));
            stats.put("P", new RTCStats(now, "candidate-pair", "P", Map.of("localCandidateId", "L", "remoteCandidateId", "R")));
            stats.put("L", new RTCStats(now, "local-candidate", "L", Map.of("candidateType", "host")));
            stats.put("R", new RTCStats(now, "remote-candidate", "R", Map.of("candidateType", remoteType)));
            for (String[] section : sections(remoteDescription.description)) {
                if (section[0].equals("video") && section[1].startsWith("send")) {
                    stats.put("V", new RTCStats(now, "inbound-rtp", "V", Map.of("kind", "video",
                            "frameWidth", Long.parseLong(section[2]), "frameHeight", Long.parseLong(section[3]))));
                }
            }
        }
        callback.onStatsDelivered(new RTCStatsReport(now, stats));
    }

    public void close() {
        if (observer != null) {
            observer.onIceConnectionChange(IceConnectionState.CLOSED);
        }
    }

    public void dispose() {
        connected = false;
        if (socket != null) {
            socket.close();
        }
    }
}
