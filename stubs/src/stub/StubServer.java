/*
 * STAND-IN for the company's API server, which can't be had here. A small working replacement:
 * a JDK HTTP server that answers every endpoint the app calls (Util/EndPointInterface.java) from
 * state kept in memory, seeded from stubs/data/seed.json, and computes each answer from that
 * state and the request. OTPs are random and "sent" by printing "SMS to <number>: <otp>".
 * The endpoints live in the *Api classes beside this one, one class per area of the app.
 */
package stub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class StubServer {

    /** Answers one endpoint: a JsonObject (sent as JSON) or a String (sent as HTML). */
    public interface Handler {
        Object handle(Request request);
    }

    /** Thrown by a handler to refuse: the answer is RESPONSESTATUS "0" with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    public static class Request {
        public final String path;
        final Map<String, String> query = new HashMap<>();

        Request(String path, String rawQuery) {
            this.path = path;
            if (rawQuery == null) {
                return;
            }
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(decode(key), decode(value));
            }
        }

        private static String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The query parameter, "" when absent. */
        public String q(String name) {
            String value = query.get(name);
            return value == null ? "" : value;
        }
    }

    public final Gson gson = new Gson();
    /** All state: the seed, changed by the requests. */
    public final JsonObject data;
    /** The last OTP "sent" to each number. */
    public final Map<String, String> otps = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;

    public StubServer() {
        InputStream seed = StubServer.class.getResourceAsStream("/seed.json");
        data = JsonParser.parseReader(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        CoreApi.register(this);
        DashboardApi.register(this);
        RechargeApi.register(this);
        BillApi.register(this);
        ReportApi.register(this);
        FundApi.register(this);
        DmrApi.register(this);
        CyberApi.register(this);
    }

    /** Starts a server on the port (0: a free one) of this machine's loopback. */
    public static StubServer start(int port) throws Exception {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers the endpoint with the last path segment `name` (case-insensitive). */
    public void route(String name, Handler handler) {
        routes.put(name.toLowerCase(Locale.ROOT), handler);
    }

    private void serve(HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json";
        int status = 200;
        InputStream file = StubServer.class.getResourceAsStream("/www" + path);
        if (file != null && !path.endsWith("/")) {
            body = file.readAllBytes();
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else {
            Handler handler = routes.get(path.substring(path.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT));
            Object answer;
            if (handler == null) {
                status = 404;
                answer = refusal("No such endpoint: " + path);
            } else {
                try {
                    synchronized (this) {
                        answer = handler.handle(new Request(path, params(exchange)));
                    }
                } catch (Refused refused) {
                    answer = refusal(refused.getMessage());
                }
            }
            if (answer instanceof String) {
                type = "text/html";
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
            } else {
                body = gson.toJson((JsonElement) answer).getBytes(StandardCharsets.UTF_8);
            }
        }
        exchange.getResponseHeaders().add("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query's parameters and, for a form post, the body's (where the app sends passwords). */
    private static String params(HttpExchange exchange) throws java.io.IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return query == null || query.isEmpty() ? form : form.isEmpty() ? query : query + "&" + form;
    }

    // ---- helpers for the *Api classes ----

    public static JsonObject ok(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSESTATUS", "1");
        answer.addProperty("message", message);
        return answer;
    }

    /** A success carrying one field. */
    public static JsonObject ok(String field, JsonElement value) {
        JsonObject answer = ok("");
        answer.add(field, value);
        return answer;
    }

    static JsonObject refusal(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("RESPONSESTATUS", "0");
        answer.addProperty("message", message);
        return answer;
    }

    /** The section of the seed/state with this name. */
    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first object of the section whose field equals the value, or null. */
    public JsonObject find(String section, String field, String value) {
        for (JsonElement element : list(section)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equalsIgnoreCase(value)) {
                return object;
            }
        }
        return null;
    }

    /** The user the request's mobile and password name; a wrong pair is refused. */
    public JsonObject user(Request request) {
        String mobile = request.q("_UMobile").isEmpty() ? request.q("_u_mobile") : request.q("_UMobile");
        String password = request.q("_UPassword").isEmpty() ? request.q("_Password") : request.q("_UPassword");
        JsonObject user = find("users", "mobile", mobile);
        if (user == null || !user.get("password").getAsString().equals(password)) {
            throw new Refused("Invalid mobile number or password");
        }
        return user;
    }

    /** Makes a random six-digit OTP, "sends" it to the number and remembers it. */
    public String sendOtp(String number) {
        String otp = String.format("%06d", random.nextInt(1_000_000));
        otps.put(number, otp);
        System.out.println("SMS to " + number + ": " + otp);
        return otp;
    }

    /** Whether the OTP is the last one sent to the number (used up when it is). */
    public boolean checkOtp(String number, String otp) {
        if (otp != null && !otp.isEmpty() && otp.equals(otps.get(number))) {
            otps.remove(number);
            return true;
        }
        return false;
    }

    /** A fresh random reference or key. */
    public String token() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    public static double amount(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            throw new Refused("Please enter a valid amount");
        }
    }

    public static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
