/*
 * Stand-in server: a plain local replacement of the app's back end, for runs and tests on this
 * machine only. It keeps its own state (users and their sessions) and computes each reply from
 * that state and the request. Start: java stubs/server/standin/StandInServer.java [port] (0 = a free port;
 * the port is printed as "listening on PORT"). The app is pointed at it by its custom environment
 * setting ("custom_environment_url" = http://127.0.0.1:PORT/).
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
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class StandInServer {

    /** A user account: its password and the count of failed sign-ins. */
    static final class User {
        final String name;
        final String password;
        int failedSignIns;

        User(String name, String password) {
            this.name = name;
            this.password = password;
        }
    }

    final Map<String, User> users = new ConcurrentHashMap<>();
    /** Access token -> user name. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private HttpServer http;

    public StandInServer() {
        users.put("demo", new User("demo", "Demo1234!"));
    }

    public int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (path.equals("token") && exchange.getRequestMethod().equals("POST")) {
                token(exchange, form(body));
            } else {
                reply(exchange, 404, "{\"Message\":\"No resource " + path + "\"}");
            }
        } catch (RuntimeException e) {
            reply(exchange, 500, "{\"Message\":\"" + e + "\"}");
        }
    }

    /** OAuth password grant; the keep-alive signs in again with user name "SESSIONID". */
    private void token(HttpExchange exchange, Map<String, String> form) throws IOException {
        String name = form.getOrDefault("username", "");
        String password = form.getOrDefault("password", "");
        if (name.equals("SESSIONID")) {
            String user = sessions.get(password);
            if (user == null) {
                reply(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":\"Session expired\"}");
                return;
            }
            issue(exchange, user);
            return;
        }
        User user = users.get(name.toLowerCase());
        if (user == null || !user.password.equals(password)) {
            if (user != null) {
                user.failedSignIns++;
            }
            reply(exchange, 400, "{\"error\":\"invalid_grant\",\"error_description\":"
                    + "\"The user name or password is incorrect.\"}");
            return;
        }
        user.failedSignIns = 0;
        issue(exchange, user.name);
    }

    private void issue(HttpExchange exchange, String user) throws IOException {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user);
        reply(exchange, 200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\","
                + "\"expires_in\":\"1799\",\"refresh_token\":\"" + token + "\","
                + "\"IsOTPSupported\":\"false\",\"IsOTPEnabled\":\"false\"}");
    }

    static Map<String, String> form(String body) {
        Map<String, String> map = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static void reply(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("listening on " + port);
    }
}
