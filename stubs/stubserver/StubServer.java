package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend server, which can't be had here. One small HTTP server on
 * loopback that keeps its state in memory, seeded from the data its starter hands it (a JSON
 * object), and answers each endpoint from that state and the request. It checks the signature
 * that the app's HttpParamInterceptor puts on every request, as the real server would.
 */
public class StubServer {
    /** The salt the app signs with (HttpParamInterceptor). */
    private static final String SIGN_SALT = "YOUR_SIGN_SALT";

    /** Answers one request: the object returned is sent back as JSON. */
    public interface Route {
        Object answer(Request request);
    }

    /** One parsed request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        /** Every query pair, in order, for names given more than once. */
        final List<String[]> pairs;
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> query, List<String[]> pairs, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.pairs = pairs;
            this.body = body;
            this.headers = headers;
        }

        public String param(String name) {
            for (Map.Entry<String, String> e : query.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) {
                    return e.getValue();
                }
            }
            return null;
        }

        /** All values of a query name given more than once (a list parameter). */
        public List<String> params(String name) {
            List<String> values = new ArrayList<>();
            for (String[] pair : pairs) {
                if (pair[0].equalsIgnoreCase(name)) {
                    values.add(pair[1]);
                }
            }
            return values;
        }

        public int intParam(String name, int defaultValue) {
            String v = param(name);
            return v == null || v.isEmpty() ? defaultValue : Integer.parseInt(v);
        }

        /** A field of a form-encoded body. */
        public String form(String name) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                try {
                    if (URLDecoder.decode(kv[0], "UTF-8").equalsIgnoreCase(name)) {
                        return kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
                    }
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            return null;
        }

        /** A field of the query, or else of a form-encoded body. */
        public String value(String name) {
            String v = param(name);
            return v != null ? v : form(name);
        }

        public JsonObject json() {
            return new JsonParser().parse(body).getAsJsonObject();
        }
    }

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Route> routes = new HashMap<>();
    private final List<String> served = Collections.synchronizedList(new ArrayList<String>());
    /** The server's state, seeded from the starter's data and changed by the requests. */
    final JsonObject state;

    public StubServer(JsonObject data) throws IOException {
        this.state = data.deepCopy();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        StartRoutes.register(this);
        AccountRoutes.register(this);
        HomeRoutes.register(this);
        VideoRoutes.register(this);
        StudyRoutes.register(this);
        DownloadRoutes.register(this);
        QuestionRoutes.register(this);
        MockRoutes.register(this);
        MeRoutes.register(this);
    }

    public static StubServer fromFile(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new StubServer(new JsonParser().parse(text).getAsJsonObject());
    }

    public StubServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the server, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Whether an answer to this path (without the leading slash) has been sent. */
    public boolean served(String path) {
        return served.contains(path.toLowerCase());
    }

    /** Serves every path under prefix with handler, unsigned, as a CDN serves files. */
    public void files(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext("/" + prefix, handler);
    }

    /**
     * Registers the answer for "METHOD path" (path without the leading slash). A route that
     * answers null passes the request on to a route registered earlier for the same path.
     */
    public void route(String method, String path, Route route) {
        String key = method + " " + path.toLowerCase();
        Route earlier = routes.get(key);
        // two areas may serve one path: a route that answers null leaves the request to the earlier one
        routes.put(key, earlier == null ? route : request -> {
            Object answer = route.answer(request);
            return answer != null ? answer : earlier.answer(request);
        });
    }

    /** The list stored under name in the state, created empty when missing. */
    public JsonArray list(String name) {
        JsonElement e = state.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            state.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** The user that the request's UserId and LoginToken headers name, or null. */
    public JsonObject user(Request request) {
        JsonObject user = find("users", "UserTableId", String.valueOf(request.headers.get("userid")));
        String token = request.headers.get("logintoken");
        return user != null && user.has("LoginToken") && user.get("LoginToken").getAsString().equals(token) ? user : null;
    }

    /** The SMS code last sent to this number, as the phone would show it. */
    public synchronized String smsCode(String mobile) {
        JsonObject codes = state.getAsJsonObject(AccountRoutes.SMS_CODES);
        return codes == null || !codes.has(mobile) ? null : codes.get(mobile).getAsString();
    }

    /** The first object of the named list whose field equals value. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The items of the named list whose field equals value; items without the field match any value. */
    public JsonArray where(String list, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || !o.has(field) || o.get(field).getAsString().equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** Page pageIndex (from 1) of size pageSize, in a success envelope with TotalCount. */
    public static JsonObject page(JsonArray items, int pageIndex, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < items.size() && i < pageIndex * pageSize; i++) {
            page.add(items.get(i));
        }
        JsonObject o = ok(page);
        o.addProperty("TotalCount", items.size());
        return o;
    }

    public boolean has(String name) {
        return state.has(name) && !state.get(name).isJsonNull();
    }

    /** A success envelope: MsgCode "001" with Info. */
    public static JsonObject ok(JsonElement info) {
        JsonObject o = new JsonObject();
        o.addProperty("MsgCode", "001");
        o.addProperty("ErrMsg", "");
        if (info != null) {
            o.add("Info", info);
        }
        return o;
    }

    /** A failure envelope with the given code and message. */
    public static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("MsgCode", code);
        o.addProperty("ErrMsg", message);
        return o;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String rawQuery = exchange.getRequestURI().getRawQuery();
            Map<String, String> query = new LinkedHashMap<>();
            List<String[]> pairs = new ArrayList<>();
            List<String> signedNames = new ArrayList<>();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    String[] kv = pair.split("=", 2);
                    String name = URLDecoder.decode(kv[0], "UTF-8");
                    query.put(name, kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                    pairs.add(new String[]{name, query.get(name)});
                    signedNames.add(name.toLowerCase());
                }
            }
            // AppId is appended by the interceptor after signing
            int appId = signedNames.lastIndexOf("appid");
            if (appId >= 0) {
                signedNames.remove(appId);
            }
            String body = readAll(exchange.getRequestBody());
            Map<String, String> headers = new HashMap<>();
            for (String name : exchange.getRequestHeaders().keySet()) {
                headers.put(name.toLowerCase(), exchange.getRequestHeaders().getFirst(name));
            }
            if (!signatureMatches(headers, signedNames, body)) {
                send(exchange, 401, fail("401", "签名错误"));
                return;
            }
            String path = exchange.getRequestURI().getPath().substring(1);
            Route route = routes.get(exchange.getRequestMethod() + " " + path.toLowerCase());
            if (route == null) {
                send(exchange, 404, fail("404", "no such endpoint: " + path));
                return;
            }
            Object answer;
            synchronized (this) {
                answer = route.answer(new Request(exchange.getRequestMethod(), path, query, pairs, body, headers));
            }
            send(exchange, 200, answer);
            served.add(path.toLowerCase());
        } catch (RuntimeException e) {
            send(exchange, 500, fail("500", String.valueOf(e)));
        }
    }

    private static boolean signatureMatches(Map<String, String> headers, List<String> names, String body) {
        String tm = headers.get("timestamp");
        String signature = headers.get("signature");
        if (tm == null || signature == null) {
            return false;
        }
        List<String> keys = new ArrayList<>(names);
        if (!body.isEmpty()) {
            try {
                keys.addAll(lowerKeys(new JsonParser().parse(body).getAsJsonObject()));
            } catch (RuntimeException notJsonObject) {
                // form and multipart bodies add no keys
            }
        }
        Collections.sort(keys);
        return signature.equals(md5(tm + SIGN_SALT + String.join("", keys)));
    }

    private static List<String> lowerKeys(JsonObject o) {
        List<String> keys = new ArrayList<>();
        for (String k : o.keySet()) {
            keys.add(k.toLowerCase());
        }
        return keys;
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void send(HttpExchange exchange, int status, Object answer) throws IOException {
        byte[] bytes = (answer instanceof byte[]) ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(bytes);
        }
    }
}
