/*
 * Stand-in server: a plain local replacement of the app's back end, for runs and tests on this
 * machine only (it listens on the loopback address). It keeps its own state (users and their
 * sessions; the account's location with its partitions, zones, events, automation devices,
 * scenes and cameras, see Home) and computes each reply from that state and the request. It
 * answers the REST calls (JSON, at the root: "token", api/v1/..., api/v2/...; see Rest), the SOAP
 * service at TC2API/TC2.asmx (see Soap) and pushes live status over a SignalR hub on a second
 * loopback port (see Hub; its address is handed out by the interface schema). Start: java -cp target/server standin.StandInServer [port]
 * (0 = a free port; the port is printed as "listening on PORT"). The app is pointed at it by its
 * custom environment (1008) and the setting "custom_environment_url" = http://127.0.0.1:PORT/.
 * Sign in as demo / Demo1234!.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** A user account: its password, the count of failed sign-ins and what it has accepted. */
    static final class User {
        final long id;
        final String name;
        String password;
        int failedSignIns;
        /** When the failures reached MAX_FAILED_SIGN_INS (the lock lasts LOCK_MILLIS from then). */
        long lockedAt;
        int logins;
        /** First-use screens the user has been through (their ids). */
        final java.util.Set<Integer> ftueSeen = new java.util.HashSet<>();
        boolean eulaAccepted = true;
        boolean rootedDeviceAccepted;
        /** The user's consent to the dealer's messages (IsMarketingDefaultValue; 0 by default). */
        int marketingDefault;
        /** The panel's master user (UserFeatureList "Master"; off by default). */
        boolean master;

        User(long id, String name, String password) {
            this.id = id;
            this.name = name;
            this.password = password;
        }
    }

    /** A signed-in session: its id (carried in the access token) and the tokens issued for it. */
    static final class Session {
        final String id;
        final String user;
        String pushToken;
        final Map<String, String> partnerTokens = new HashMap<>();

        Session(String id, String user) {
            this.id = id;
            this.user = user;
        }
    }

    /** Failed sign-ins after which an account is locked (the app locks out after 10). */
    static final int MAX_FAILED_SIGN_INS = 10;
    /** How long a locked account stays locked: the time the app's sign-in screen waits (15 minutes). */
    static final long LOCK_MILLIS = 15L * 60 * 1000;

    final Map<String, User> users = new ConcurrentHashMap<>();
    /** Session id -> session. */
    final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** Access token -> session id. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    final Home home = new Home();
    private final Soap soap = new Soap(this);
    private final Rest rest = new Rest(this);
    private final Hub hub = new Hub(this);

    /** Whether an app is connected to the hub to hear what is pushed. */
    boolean listening() {
        return hub.listening();
    }
    /** Port of the live-status (SignalR) hub. */
    int hubPort;
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    /** The legacy IP cameras' video host (https, port 443), once started (CameraHost.start). */
    CameraHost cameraHost;

    public StandInServer() {
        users.put("demo", new User(1, "demo", "Demo1234!"));
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        hubPort = hub.start();
        for (Home location : List.of(home, home.second)) {
            location.push = hub::broadcast;
            location.pushEvent = hub::broadcastEvent;
        }
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        if (cameraHost != null) {
            cameraHost.stop();
        }
        try {
            hub.stop();
        } catch (IOException e) {
            // Already closed.
        }
    }

    /** Makes the user's next sign-in ask for a new password (ForceResetPassword), as an admin would. */
    public void requirePasswordReset(String user) {
        home.mustResetPassword.add(user);
    }

    String host() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    String root() {
        return "http://" + host() + "/";
    }

    String newId() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    Session sessionFor(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** The session of an "authorization: bearer TOKEN" header, or null. */
    Session sessionOfHeader(String authorization) {
        if (authorization == null) {
            return null;
        }
        String token = authorization.replaceFirst("(?i)^\\s*bearer\\s+", "").trim();
        String id = tokens.get(token);
        return id == null ? null : sessions.get(id);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.isEmpty()) {
                reply(exchange, 200, Json.write(Json.obj("Message", "Stand-in server")));
            } else if (path.equals("token") && exchange.getRequestMethod().equals("POST")) {
                synchronized (this) {
                    token(exchange, single(form(body)));
                }
            } else if (path.toLowerCase().startsWith("tc2api/")) {
                String[] reply = soap.handle(body);
                send(exchange, Integer.parseInt(reply[0]), reply[1], reply[2]);
            } else if (path.equals("geofence/exit") && exchange.getRequestMethod().equals("POST")) {
                reply(exchange, 200, geofenceExit(body));
            } else if (path.equals("partner/authorization")) {
                partnerSignIn(exchange, body);
            } else if (path.startsWith("media/pir/") || path.startsWith("media/thumbnail/")) {
                pirImage(exchange, path);
            } else if (path.startsWith("html5/") || path.matches("resetpassword|resetusername|maintenance|livechat|accountrecovery")) {
                String title = path.replace('/', ' ').trim() + recoveryOf(exchange.getRequestURI().getRawQuery());
                send(exchange, 200, "text/html; charset=utf-8", "<html><body><h1>" + Soap.esc(title)
                        + "</h1><p>Stand-in page.</p></body></html>");
            } else {
                Rest.Reply reply;
                synchronized (this) {
                    reply = rest.handle(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(), body,
                            exchange.getRequestHeaders().getFirst("Content-Type"),
                            sessionOfHeader(exchange.getRequestHeaders().getFirst("authorization")));
                }
                reply(exchange, reply.status, Json.write(reply.body));
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, Json.write(Json.obj("Message", e.toString())));
        }
    }

    /**
     * The doorbells' partner cloud sign-in page (its OAuth implicit grant; the app's doorbell enrollment gets this
     * address as the partner's CallbackURL): GET shows the form; a POST with the user's partner login (email,
     * password) redirects to redirect_uri, or the partner callback, with a new access token in the fragment.
     */
    private void partnerSignIn(HttpExchange exchange, String body) throws IOException {
        Map<String, String> query = single(form(exchange.getRequestURI().getRawQuery()));
        Map<String, String> login = single(form(body));
        String password = login.get("email") == null ? null : home.partnerLogins.get(login.get("email"));
        if (exchange.getRequestMethod().equals("POST") && password != null && password.equals(login.get("password"))) {
            String token = newId();
            home.partnerAccessTokens.put(token, login.get("email"));
            String redirect = query.getOrDefault("redirect_uri", root() + "partners/api/TCCallback");
            exchange.getResponseHeaders().set("Location", redirect + "#access_token=" + token + "&token_type=bearer");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
            return;
        }
        send(exchange, 200, "text/html; charset=utf-8", "<html><body><form method=\"post\"><input name=\"email\">"
                + "<input name=\"password\" type=\"password\"><button>Sign in</button></form></body></html>");
    }

    /** One video PIR snapshot (media/pir/{event}?request=..&fileindex=i), or a camera's thumbnail (media/thumbnail/{camera}): a PNG whose shade tells the file index. */
    private void pirImage(HttpExchange exchange, String path) throws IOException {
        String query = String.valueOf(exchange.getRequestURI().getRawQuery());
        int index = Integer.parseInt(query.replaceAll(".*fileindex=(\\d+).*", "$1"));
        byte[] png = png(index);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(png);
        }
    }

    /** A plain 64 x 48 PNG whose shade tells the index. */
    static byte[] png(int index) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                image.setRGB(x, y, 0x204060 + index * 0x202020);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    /** OAuth password grant; the keep-alive signs in again with user name "SESSIONID". */
    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String name = form.getOrDefault("username", "");
        String password = form.getOrDefault("password", "");
        if (name.equals("SESSIONID")) {
            Session session = sessions.get(password);
            if (session == null) {
                reply(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Session expired\"}");
                return;
            }
            issue(exchange, session);
            return;
        }
        User user = users.get(name.toLowerCase());
        if (user != null && user.failedSignIns >= MAX_FAILED_SIGN_INS && System.currentTimeMillis() - user.lockedAt >= LOCK_MILLIS) {
            user.failedSignIns = 0;
        }
        if (user != null && user.failedSignIns >= MAX_FAILED_SIGN_INS) {
            reply(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"The account is locked.\"}");
            return;
        }
        if (user == null || !user.password.equals(password)) {
            if (user != null && ++user.failedSignIns == MAX_FAILED_SIGN_INS) {
                user.lockedAt = System.currentTimeMillis();
            }
            reply(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":"
                    + "\"The user name or password is incorrect.\"}");
            return;
        }
        if (home.mustRecoverAccount.contains(user.name)) { recoverAccount(exchange, user); return; }
        user.failedSignIns = 0;
        user.logins++;
        home.logAdmin("Signed in", user.name);
        Session session = new Session(newId(), user.name);
        sessions.put(session.id, session);
        issue(exchange, session);
    }

    /** A 403 on sign-in: the account must be recovered on the server's page, with the token given. */
    private void recoverAccount(HttpExchange exchange, User user) throws IOException {
        String token = newId();
        home.recoveryTokens.put(token, user.name);
        reply(exchange, 403, Json.write(Json.obj("error", "403", "error_description",
                Json.write(Json.obj("tokens", Json.obj("access_token", token, "token_type", "recovery"))))));
    }

    /** On the account recovery page: whose account the query's recovery token recovers. */
    private String recoveryOf(String query) {
        String user = home.recoveryTokens.get(single(form(query)).getOrDefault("recoveryToken", ""));
        return user == null ? "" : " of " + user;
    }

    /** A new access token for the session: a JWT whose payload names the session and the user. */
    private void issue(HttpExchange exchange, Session session) throws IOException {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        User user = users.get(session.user);
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(Json.write(Json.obj("SessionID", session.id, "unique_name", user.name,
                "UserID", user.id, "exp", System.currentTimeMillis() / 1000 + 1800, "nonce", newId()))
                .getBytes(StandardCharsets.UTF_8));
        String token = header + "." + payload + ".standin";
        tokens.put(token, session.id);
        exchange.getResponseHeaders().set("IsOtpSupported", "0");
        exchange.getResponseHeaders().set("IsOtpEnabled", "0");
        reply(exchange, 200, Json.write(Json.obj("access_token", token, "token_type", "bearer", "expires_in", "1799",
                "refresh_token", token, "IsOTPSupported", "false", "IsOTPEnabled", "false")));
    }

    /** Ends the session and every token issued for it. */
    void endSession(Session session) {
        sessions.remove(session.id);
        tokens.values().removeIf(session.id::equals);
    }

    /** The push token a session of the user registered, or null (what a test asks of the server). */
    public String pushTokenOf(String user) {
        return sessions.values().stream().filter(s -> s.user.equals(user) && s.pushToken != null)
                .map(s -> s.pushToken).findFirst().orElse(null);
    }

    /** A form body: each name with all its values (Retrofit repeats a name for a list). */
    static Map<String, List<String>> form(String body) {
        Map<String, List<String>> map = new HashMap<>();
        if (body == null) {
            return map;
        }
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.computeIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), k -> new ArrayList<>())
                        .add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static Map<String, String> single(Map<String, List<String>> form) {
        Map<String, String> map = new HashMap<>();
        form.forEach((k, v) -> map.put(k, v.get(0)));
        return map;
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        send(exchange, status, "application/json; charset=utf-8", json);
    }

    static void send(HttpExchange exchange, int status, String contentType, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Matches a path against a pattern with {name} segments; the segment values, or null. */
    static Map<String, String> match(String pattern, String path) {
        Matcher m = Pattern.compile("(?i)" + pattern.replaceAll("\\{(\\w+)}", "(?<$1>[^/]+)")).matcher(path);
        if (!m.matches()) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        Matcher names = Pattern.compile("\\{(\\w+)}").matcher(pattern);
        while (names.find()) {
            values.put(names.group(1), URLDecoder.decode(m.group(names.group(1)), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** A phone left a geofence: the geofence partner's callback, with its access token and the fence's id. */
    private synchronized String geofenceExit(String body) {
        Map<?, ?> exit = (Map<?, ?>) Json.parse(body);
        for (Home location : List.of(home, home.second)) {
            if (location.geofenceToken.equals(exit.get("AccessToken"))) {
                location.geofenceExits.add(String.valueOf(exit.get("GeofenceID")));
                return Json.write(Json.result(0, "Success"));
            }
        }
        return Json.write(Json.result(-1, "Unknown token"));
    }

    /** Whether the dealer message of that id is marked read (what a test asks of the server). */
    public boolean dealerMessageRead(int id) {
        return home.messages.stream().anyMatch(m -> m.id == id && m.read);
    }

    /** Whether the panel has opened Bluetooth for setup (what a test asks of the server). */
    public boolean panelBluetoothOn() {
        return home.panelBluetoothOn;
    }

    /** The home card order the user last saved, as JSON, or null (what a test asks of the server). */
    public String homeCardOrder() {
        return home.homeCardOrder == null ? null : Json.write(home.homeCardOrder);
    }

    /** The user's push notification status, 2 on or 3 off (what a test asks of the server). */
    public int pushNotificationStatus() {
        return home.pushNotificationStatus;
    }

    /** A data consent flag of the user as last sent, or null (what a test asks of the server). */
    public Integer consent(String name) {
        return home.consent.get(name);
    }

    public static void main(String[] args) throws IOException {
        System.setProperty("java.awt.headless", "true");
        StandInServer server = new StandInServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + port);
    }
}
