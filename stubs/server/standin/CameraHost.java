/*
 * Part of the stand-in server (a local replacement of the app's back end, for runs and tests on
 * this machine): the legacy IP cameras' video host, where the app asks for it: https on port 443 of
 * the server's host (the app builds https://{host}:443/img/... for these cameras). It serves a
 * camera's snapshot (img/snapshot.cgi, a plain PNG) and answers its stream tunnel (img/video.sav,
 * RTSP tunnelled over HTTPS) in its plainest form: the GET half is answered 200 OK and the camera
 * records that its stream was opened; what the player sends after is taken and left. Both ask for
 * a camera of the location by its MAC and a signed-in session (GUID). A test starts it where its
 * location has legacy cameras (it needs port 443). Its certificate is made once a run by the JDK's
 * keytool, for 127.0.0.1; a client trusts it through clientContext().
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

final class CameraHost {

    private static final char[] PASSWORD = "standin".toCharArray();
    private static KeyStore keys;

    private final StandInServer server;
    private final ServerSocket socket;

    private CameraHost(StandInServer server, ServerSocket socket) {
        this.server = server;
        this.socket = socket;
    }

    /** Listens on port 443 of the loopback address (so that port must be free and allowed). */
    static CameraHost start(StandInServer server) throws Exception {
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys(), PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        CameraHost host = new CameraHost(server, context.getServerSocketFactory().createServerSocket(443, 50, InetAddress.getLoopbackAddress()));
        Thread accept = new Thread(host::accept, "camera-host");
        accept.setDaemon(true);
        accept.start();
        return host;
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
    }

    /** A TLS context that trusts this host's certificate (a client of it uses it). */
    static SSLContext clientContext() throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keys());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }

    private static synchronized KeyStore keys() throws Exception {
        if (keys == null) {
            File file = File.createTempFile("standin-camera-host", ".p12");
            file.delete();
            file.deleteOnExit();
            Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "camera-host",
                    "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "SAN=IP:127.0.0.1,DNS:localhost", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", file.getPath(), "-storepass", new String(PASSWORD))
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
            }
            keys = store;
        }
        return keys;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread t = new Thread(() -> serve(client), "camera-host-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                // Closed.
            }
        }
    }

    private void serve(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            String head = head(in);
            String target = head.split(" ").length > 1 ? head.split(" ")[1] : "";
            String path = target.replaceAll("\\?.*", "");
            Map<String, String> query = StandInServer.single(StandInServer.form(target.contains("?") ? target.substring(target.indexOf('?') + 1) : ""));
            Home.Camera camera = null;
            synchronized (server) {
                for (Home.Camera l : server.home.legacyCameras.values()) {
                    if (l.mac.equalsIgnoreCase(query.get("MAC")) && server.sessions.containsKey(String.valueOf(query.get("GUID")))) {
                        camera = l;
                    }
                }
            }
            if (camera == null || !(path.equals("/img/snapshot.cgi") || path.equals("/img/video.sav"))) {
                out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            } else if (path.equals("/img/snapshot.cgi")) {
                byte[] png = StandInServer.png((int) (camera.id % 8));
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: image/png\r\nContent-Length: " + png.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.US_ASCII));
                out.write(png);
            } else {
                synchronized (server) {
                    camera.commands.add("stream");
                }
                out.write("HTTP/1.0 200 OK\r\nContent-Type: application/x-rtsp-tunnelled\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                out.flush();
                in.transferTo(OutputStream.nullOutputStream());
            }
        } catch (IOException e) {
            // The client went away.
        }
    }

    /** The request's head (up to the blank line), as text. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1; ) {
            head.write(b);
            if (head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString(StandardCharsets.US_ASCII);
    }
}
