/*
 * Tunnels RTSP between a local player and a camera server over a GET half and a POST half that
 * share a random session cookie. The constructor records the host and opens the GET half through
 * TcpStreamClient. onServerConnected sends the POST header over that client and starts a
 * PlayerServerThread on port 22222. Player requests pass through handlePlayerMessage to the
 * server, and server output passes through handleData back to the player server. Media packets
 * re-arm an 8-second timeout.
 */
package streaming;

import android.os.Handler;
import android.util.Base64;

import androidx.activity.SoapRequests;

import com.caldeto.tc2.video.model.camera.Camera;

import errors.PortRangeException;
import logging.Logger2;
import app.lifecycle.LifecycleListener;
import app.presenter2.CameraStreamPresenter;
import rtsp.PlayerMessageTranslator;
import rtsp.RtspMessage;
import app.session.CommonCache;
import setup.PortRange;
import video.stream.PlayerServerThread;
import video.stream.TcpStreamClient;
import video.stream.UdpConnectionThread;
import text.StringPadding;
import tunnel.ErrorListener;
import tunnel.ReflectorCallback;
import tunnel.ReflectorDataListener;

import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;

public final class Reflector implements ReflectorCallback, ReflectorDataListener {
    /**
     * This list is shared by every Reflector and emptied by each constructor, so entries from an
     * earlier session do not carry over.
     */
    public static final ArrayList pending = new ArrayList();
    /**
     * sHost is static, so each new Reflector overwrites the host of an earlier one.
     * onServerConnected may replace it with the host the GET client reports.
     */
    public static String sHost;
    /** The camera server's host as the stream threads read it (a redirect moves it). */
    public static String host;
    /** The local rtsp:// URL the player connects to, once the player server is bound. */
    public String playerUrl;
    /** The presenter told when the local player URL is ready. */
    public Object streamPresenter;
    public TcpStreamClient getConnection;
    public final String sessionCookie;

    public final int port;
    public final LifecycleListener playerCallback;
    public final ErrorListener errorListener;
    public final int port2;
    public PlayerServerThread postConnection = null;
    public UdpConnectionThread setupConnection = null;
    public String rtspSession = "";
    public Camera camera = null;
    /**
     * Counts consecutive timeouts. Every media packet resets it to zero in handleData.
     */
    public int lostConnectionTries = 0;
    public final Handler timeoutHandler = new Handler();
    // Fires when no stream data arrived in time; gives up after more than three attempts
    public final Runnable timeoutTask = new Runnable() {
        @Override
        public final void run() {
            String host = Reflector.sHost;
            Logger2.verbose("b", "Data not received....");
            Reflector reflector = Reflector.this;
            new CleanupThread(reflector).start();
            // Worked case: with no media at all, the first three firings give 1, 2 and 3 and call
            // onStreamingTimeout. The fourth gives 4, which exceeds 3, so onConnectionLost is
            // called. A CleanupThread is started on every firing.
            int i = reflector.lostConnectionTries + 1;
            reflector.lostConnectionTries = i;
            LifecycleListener lifecycleListener = reflector.playerCallback;
            if (i > 3) {
                lifecycleListener.onConnectionLost();
            } else {
                Logger2.info("b", "Calling playerStreamingDidTimeout mLostConnectionTries: " + reflector.lostConnectionTries);
                lifecycleListener.onStreamingTimeout();
            }
        }
    };

    public Reflector(String str, Camera camera, CameraStreamPresenter cameraStreamPresenter, CameraStreamPresenter cameraStreamPresenter2) {
        Logger2.info("b", "starting reflector");
        this.playerCallback = cameraStreamPresenter2;
        sHost = str;
        // A random double in [0, 1) is scaled by about 2^63, rounded to a long and hex-encoded
        // before padding. For 0.5 this gives 4611686018427387904, hex 4000000000000000.
        this.sessionCookie = StringPadding.padWith(Long.toHexString(Math.round(new SecureRandom().nextDouble() * 9.223372036854776E18d)), '0');
        Logger2.info("b", "Reflector session cookie created");
        this.port2 = 22222;
        this.port = 443;
        this.errorListener = cameraStreamPresenter;
        ArrayList arrayList = pending;
        if (arrayList != null) {
            arrayList.clear();
        }
        // Without a camera the constructor reports the error and returns, leaving camera and
        // getConnection null. buildVideoPath would then throw NullPointerException.
        if (camera != null) {
            this.camera = camera;
        } else {
            reportError("No camera was chosen");
            return;
        }
        // Opens the connection only when a camera was chosen.
        startGetConnection();
    }

    public final String buildVideoPath() {
        // The path is rebuilt on each call from the camera MAC, fixed stream settings and
        // CommonCache's current session id.
        return "/img/video.sav?MAC=" + this.camera.device.getMacAddress() + "&resolution=2&quality_type=0&bitrate=5&framerate=10&GUID=" + CommonCache.getInstance().sessionId;
    }

    public final void handleData(String str, byte[] bArr) {
        Logger2.verbose("b", "isRTSPMessage(data):" + str.startsWith("RTSP"));
        // A chunk starting with RTSP is a reply. It is rewritten with the current rtspSession and
        // queued to the player, and the timeout is left untouched.
        if (str.startsWith("RTSP")) {
            String rtspSession = this.rtspSession;
            String macAddress = this.camera.device.getMacAddress();
            RtspMessage rtspMessage = new RtspMessage(str, rtspSession);
            this.postConnection.enqueue(rtspMessage.data.getBytes());
            return;
        }
        ByteBuffer wrap = ByteBuffer.wrap(bArr);
        Logger2.verbose("b", "packetIsReady");
        // Any other chunk is media. Removing the task before re-posting keeps a single pending
        // copy, so the timeout fires only 8000 ms after the last media packet.
        this.lostConnectionTries = 0;
        Handler handler = this.timeoutHandler;
        Runnable runnable = this.timeoutTask;
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 8000);
        // postConnection exists only once startPostConnection has run.
        this.postConnection.enqueue(wrap.array());
    }

    public final void reportError(String str) {
        Logger2.error("b", SoapRequests.builderOf("Error occured: ", str, " in class ").append(Reflector.class.getName()).toString());
        // The constructor always stores a CameraStreamPresenter here, so this cast holds.
        CameraStreamPresenter cameraStreamPresenter = (CameraStreamPresenter) this.errorListener;
        Logger2.error(cameraStreamPresenter.tag, "reflectorDidFailWithError");
        cameraStreamPresenter.onReflectorFailed();
    }

    public final void handlePlayerMessage(String str) {
        PortRange portRange = new PortRange(str);
        // Only a SETUP message opens a UDP thread on the parsed port range. If parsing fails, the
        // error is logged and the message is still translated.
        if (str.startsWith("SETUP")) {
            try {
                portRange.parse();
                int lowPort = portRange.lowPort;
                int highPort = portRange.highPort;
                this.setupConnection = new UdpConnectionThread(lowPort, highPort);
                this.setupConnection.start();
                Logger2.error("b", "getLowPort" + portRange.lowPort + "getHighPort" + portRange.highPort);
            } catch (PortRangeException e) {
                Logger2.logException("b", "playerDidSendData", e);
            }
        }
        Object sharedLock = PlayerMessageTranslator.sharedLock;
        String rtspSession = this.rtspSession;
        String videoPath = buildVideoPath();
        String host = sHost;
        int port = this.port;
        PlayerMessageTranslator translator = new PlayerMessageTranslator(port, str, rtspSession, videoPath, host);
        Logger2.info("b", "Player sent original message: ".concat(str));
        // Messages without CSeq are dropped. Otherwise every translated message is sent over the
        // GET connection.
        if (str.contains("CSeq")) {
            for (String message : translator.messages) {
                Logger2.info("b", "Player sent translated message: " + Base64.decode(message.getBytes(), 0));
                this.getConnection.sendData(message);
            }
        }
    }

    public final void startGetConnection() {
        Logger2.info("b", "startGetConnection");
        // The GET request asks for application/x-rtsp-tunnelled and carries the session cookie.
        // This Reflector is passed as the client's listener.
        this.getConnection = new TcpStreamClient(sHost, String.format("GET %s HTTP/1.0\r\nUser-Agent: %s\r\nx-sessioncookie: %s\r\nAccept: application/x-rtsp-tunnelled\r\nPragma: no-cache\r\nCache-Control: no-cache\r\n\r\n", buildVideoPath(), "VideoClient Android 1.0", this.sessionCookie), this.port, this);
        this.getConnection.start();
        this.playerCallback.onConnectionStarted();
    }

    public final void startPostConnection() {
        Logger2.info("b", "getConnectionConnectedSuccessfully");
        this.playerCallback.onConnected();
        // The POST header goes over the same client with the same cookie and a fixed
        // Content-Length of 32767, before the player server starts on port2.
        this.getConnection.sendData(String.format("POST %s HTTP/1.0\r\nUser-Agent: %s\r\nx-sessioncookie: %s\r\nContent-Type: application/x-rtsp-tunnelled\r\nPragma: no-cache\r\nCache-Control: no-cache\r\nContent-Length: 32767\r\nExpires: Sun, 9 Jan 1972 00:00:00 GMT\r\n\r\n", buildVideoPath(), "VideoClient Android 1.0", this.sessionCookie));
        PlayerServerThread playerServerThread = new PlayerServerThread(this.port2, this);
        this.postConnection = playerServerThread;
        playerServerThread.start();
    }

    /** A reply or media chunk from the camera server (TcpStreamClient). */
    public final void handleServerMessage(String str, byte[] bArr) {
        handleData(str, bArr);
    }

    /**
     * The GET half answered 200 OK: the host it reached (after any redirect) serves the rest of
     * the session; then the POST half and the local player server are opened.
     */
    public final void onServerConnected() {
        // A host reported by the GET client replaces sHost, so later requests reach the server
        // found after a redirect. The static host mirrors the result either way.
        if (this.getConnection != null && this.getConnection.host != null) {
            sHost = this.getConnection.host;
        }
        host = sHost;
        this.streamPresenter = this.errorListener;
        startPostConnection();
    }

    /**
     * Retry state of the tunnel: set while a lost stream may still be reconnected; the presenter
     * clears it once the remote stream plays.
     */
    public final TunnelState connection = new TunnelState();

    public static final class TunnelState {
        public boolean retrying = true;
    }
}
