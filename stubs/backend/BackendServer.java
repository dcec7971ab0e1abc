/*
 * Stand-in for the app's backend (not available here): a small HTTP server on a free loopback port
 * (the JDK's com.sun.net.httpserver). The tests and the start command start it, and point the app at
 * it with -Deasyhttp.baseUrl=<url()> (see com.zhouyou.http.EasyHttp):
 *
 *     BackendServer server = BackendServer.start();   // server.url(), server.log(), server.stop()
 *
 * It answers in the envelope the app's HTTP layer reads, {"code": "OK" | other, "message", "data"},
 * from what it keeps: collections of JSON records (per name, in memory), filled at start from its
 * seed file (backend/seed.json on the class path) and by what is posted. Paths under /public/ are
 * open; any other path needs a login session (the cookie "token", or a "token" header as the app's
 * AddCookiesInterceptor sends it), else HTTP 401 {"code":"401","message":"没有登录"}. What it
 * "sends" (SMS codes) goes to its log: log() lines, and stdout. It is also the object store the
 * upload policies point the OSS SDK at (objectStoreUrl()): a PUT signed "OSS <accessId>:<sign>"
 * keeps the file under its path, a GET of that path gives it back.
 *
 * Endpoints are small handlers on this frame, one class per part of the app (LoginEndpoints, ...),
 * registered in start(). Handlers run one at a time, so they need no locks of their own.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    /** The session cookie's name, as the app's ReceivedCookiesInterceptor reads it. */
    public static final String TOKEN = "token";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    public interface Handler {
        Reply handle(Call call);
    }

    /** A request as a handler sees it. */
    public static final class Call {
        public final String method;
        public final String path;
        /** The {name} segments of the route's pattern. */
        public final Map<String, String> pathParams;
        /** The query parameters, then the form or JSON body's fields over them. */
        public final JsonObject fields;
        /** The logged-in user's id, or null. */
        public final String userId;
        final String token;

        Call(String method, String path, Map<String, String> pathParams, JsonObject fields, String userId, String token) {
            this.method = method;
            this.path = path;
            this.pathParams = pathParams;
            this.fields = fields;
            this.userId = userId;
            this.token = token;
        }

        /** The field as text, or null when it is missing or null. */
        public String field(String name) {
            JsonElement value = fields.get(name);
            if (value == null || value.isJsonNull()) {
                return null;
            }
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }

        public int intField(String name, int fallback) {
            try {
                String value = field(name);
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An answer: the HTTP status, the envelope (or a file's bytes), and the cookies to set. */
    public static final class Reply {
        final int status;
        final JsonObject envelope = new JsonObject();
        final List<String> cookies = new ArrayList<>();
        /** A file's bytes, sent as they are in place of the envelope; null for an envelope. */
        byte[] fileBytes;
        String fileType;

        Reply(int status, String code, String message, Object data) {
            this.status = status;
            envelope.addProperty("code", code);
            envelope.addProperty("message", message);
            envelope.add("data", GSON.toJsonTree(data));
        }
    }

    public static Reply ok(Object data) {
        return new Reply(200, "OK", "成功", data);
    }

    /** A refusal in the envelope (HTTP 200): the app hands message to onError. */
    public static Reply fail(String code, String message) {
        return new Reply(200, code, message, null);
    }

    /** A file (a download): its bytes with their content type, not an envelope. */
    public static Reply file(String contentType, byte[] bytes) {
        Reply reply = new Reply(200, "OK", "成功", null);
        reply.fileType = contentType;
        reply.fileBytes = bytes;
        return reply;
    }

    public static Reply noLogin() {
        return new Reply(401, "401", "没有登录", null);
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.handler = handler;
        }

        /** The {name} values when path fits the pattern, else null. */
        Map<String, String> match(String path) {
            String[] parts = path.split("/");
            if (parts.length != segments.length) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                if (segments[i].startsWith("{") && segments[i].endsWith("}")) {
                    values.put(segments[i].substring(1, segments[i].length() - 1), parts[i]);
                } else if (!segments[i].equals(parts[i])) {
                    return null;
                }
            }
            return values;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    /** token → {userId, expiresAt} */
    private final Map<String, Object[]> sessions = new HashMap<>();
    private final List<String> log = new ArrayList<>();
    /** The object store's files (what the OSS SDK puts), by path: "/" + the object's key. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
    }

    /** Loads the seed, registers the endpoints and listens on a free loopback port. */
    public static BackendServer start() {
        BackendServer server = new BackendServer();
        server.loadSeed("/backend/seed.json");
        LoginEndpoints.register(server);
        HomeEndpoints.register(server);
        RecordEndpoints.register(server);
        UserEndpoints.register(server);
        DeviceEndpoints.register(server);
        EcgEndpoints.register(server);
        FollowEndpoints.register(server);
        WorkEndpoints.register(server);
        MessageNoteEndpoints.register(server);
        try {
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot listen on the loopback address", e);
        }
        server.executor = Executors.newCachedThreadPool();
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The base url to give the app, e.g. http://127.0.0.1:41234 */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /**
     * The object store's endpoint, for the upload policies: this server under a host name. The OSS
     * SDK puts an object to http://host:port/key when the host is neither an OSS host nor an IP
     * address (for an IP it would need a Host header that OssManager doesn't configure).
     */
    public String objectStoreUrl() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    /** The bytes of the object stored under key, or null. */
    public synchronized byte[] object(String key) {
        return objects.get("/" + key);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The lines logged so far (the SMS codes sent, ...). */
    public synchronized List<String> log() {
        return new ArrayList<>(log);
    }

    /** The last SMS code logged for phone, or null: what the person would read on the phone. */
    public synchronized String smsCode(String phone) {
        String prefix = "SMS code for " + phone + ": ";
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) {
                return log.get(i).substring(prefix.length());
            }
        }
        return null;
    }

    // ---- for the handlers ----

    public void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    public synchronized void log(String line) {
        log.add(line);
        System.out.println(line);
    }

    /** The records kept under name (live; empty when none yet). */
    public List<JsonObject> collection(String name) {
        return collections.computeIfAbsent(name, key -> new ArrayList<>());
    }

    /** The first record of the collection whose field equals value, or null. */
    public JsonObject find(String collection, String field, String value) {
        for (JsonObject record : collection(collection)) {
            JsonElement element = record.get(field);
            if (element != null && element.isJsonPrimitive() && element.getAsString().equals(value)) {
                return record;
            }
        }
        return null;
    }

    public String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * One page of items as the app's list beans read it: elements, page, pageSize, totalPage,
     * totalSize, expand. page counts from 1 (field "page", default 1; "pageSize", default 10).
     */
    public JsonObject page(List<JsonObject> items, Call call) {
        int page = Math.max(1, call.intField("page", 1));
        int pageSize = Math.max(1, call.intField("pageSize", 10));
        int from = Math.min(items.size(), (page - 1) * pageSize);
        int to = Math.min(items.size(), from + pageSize);
        JsonObject result = new JsonObject();
        result.add("elements", GSON.toJsonTree(items.subList(from, to)));
        result.addProperty("page", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("totalPage", (items.size() + pageSize - 1) / pageSize);
        result.addProperty("totalSize", items.size());
        result.add("expand", new JsonObject());
        return result;
    }

    /** Starts a session for userId, lasting maxAgeSeconds, and sets its cookie on reply. */
    public Reply startSession(Reply reply, String userId, long maxAgeSeconds) {
        String token = newId();
        sessions.put(token, new Object[]{userId, System.currentTimeMillis() + maxAgeSeconds * 1000});
        reply.cookies.add(TOKEN + "=" + token + "; Path=/; Max-Age=" + maxAgeSeconds);
        return reply;
    }

    /** Ends the call's session, if any, and clears its cookie on reply. */
    public Reply endSession(Call call, Reply reply) {
        if (call.token != null) {
            sessions.remove(call.token);
        }
        reply.cookies.add(TOKEN + "=; Path=/; Max-Age=0");
        return reply;
    }

    /** Ends every session of userId. */
    public void endSessionsOf(String userId) {
        sessions.values().removeIf(session -> session[0].equals(userId));
    }

    // ---- the plumbing ----

    void loadSeed(String resource) {
        try (InputStream in = BackendServer.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("backend stand-in: no seed " + resource + " on the class path");
            }
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    collection(entry.getKey()).add(record.getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in: cannot read " + resource, e);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            reply = new Reply(500, "500", "服务器错误: " + e, null);
        }
        byte[] body = reply.fileBytes != null ? reply.fileBytes : GSON.toJson(reply.envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.fileBytes != null ? reply.fileType : "application/json; charset=utf-8");
        for (String cookie : reply.cookies) {
            exchange.getResponseHeaders().add("Set-Cookie", cookie);
        }
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        JsonObject fields = new JsonObject();
        readForm(exchange.getRequestURI().getRawQuery(), fields);
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String body = new String(bytes, StandardCharsets.UTF_8);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.isBlank()) {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(entry -> fields.add(entry.getKey(), entry.getValue()));
            }
        } else if (type != null && type.contains("x-www-form-urlencoded")) {
            readForm(body, fields);
        }
        String token = token(exchange);
        String userId = userOf(token);
        for (Route route : routes) {
            Map<String, String> pathParams = route.method.equals(method) ? route.match(path) : null;
            if (pathParams != null) {
                if (userId == null && !path.startsWith("/public/")) {
                    return noLogin();
                }
                return route.handler.handle(new Call(method, path, pathParams, fields, userId, token));
            }
        }
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (method.equals("PUT") && authorization != null && authorization.startsWith("OSS ")) {
            objects.put(path, bytes);
            return ok(null);
        }
        if (method.equals("GET") && objects.containsKey(path)) {
            return file("application/octet-stream", objects.get(path));
        }
        return new Reply(404, "404", "没有这个接口: " + method + " " + path, null);
    }

    /** The session token: the cookie "token", else the header "token". */
    private static String token(HttpExchange exchange) {
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(TOKEN) && !pair[1].isEmpty()) {
                        return pair[1];
                    }
                }
            }
        }
        return exchange.getRequestHeaders().getFirst(TOKEN);
    }

    private String userOf(String token) {
        Object[] session = token == null ? null : sessions.get(token);
        if (session == null) {
            return null;
        }
        if ((Long) session[1] <= System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        return (String) session[0];
    }

    private static void readForm(String text, JsonObject into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] parts = pair.split("=", 2);
            String name = URLDecoder.decode(parts[0], StandardCharsets.UTF_8);
            into.addProperty(name, parts.length == 2 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
        }
    }
}
