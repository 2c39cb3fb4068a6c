package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the energy platform's server (not available here): answers the app's HTTP API
 * (api.EnergyApiService, the defect-workflow gateway and the APK download) with JSON built from
 * stubs/server/data.json. The data is kept in memory, so writes show up in later reads. Paths are
 * matched on their trailing segments, so any base path (/energy-service-ucenter/, /gateway/, none)
 * reaches the same endpoint. Bound to 127.0.0.1 only.
 */
public class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME_FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** Handles one request; returns a JsonElement (HTTP 200) or a Reply. */
    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** An answer other than plain JSON with 200: an error status, an uploaded file or the APK. */
    static final class Reply {
        final int code;
        final String type;
        final byte[] bytes;

        Reply(int code, String type, byte[] bytes) {
            this.code = code;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;
        final boolean open;

        Route(String method, String path, Handler handler, boolean open) {
            this.method = method;
            this.segs = split(path);
            this.handler = handler;
            this.open = open;
        }
    }

    /** One request: query (literal and @Query parts alike), body, path variables and the caller. */
    static final class Req {
        String method;
        String path;
        String host;
        String contentType;
        byte[] body = new byte[0];
        final Map<String, String> query = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        JsonObject user;
        private JsonElement json;

        /** The query value, "" when absent. */
        String q(String key) {
            String v = query.get(key);
            return v == null ? "" : v;
        }

        int qi(String key, int def) {
            try {
                return Integer.parseInt(q(key).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        String var(String key) {
            return vars.get(key);
        }

        String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** The body as JSON; JsonNull when empty or not JSON. */
        JsonElement json() {
            if (json == null) {
                try {
                    String s = text().trim();
                    json = s.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(s);
                } catch (RuntimeException e) {
                    json = JsonNull.INSTANCE;
                }
            }
            return json;
        }

        JsonObject obj() {
            return json().isJsonObject() ? json().getAsJsonObject() : new JsonObject();
        }

        /** "http://host:port" as the caller addressed this server. */
        String base() {
            return "http://" + (host == null || host.isEmpty() ? "127.0.0.1" : host);
        }
    }

    final JsonObject db;
    final List<Route> routes = new ArrayList<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, JsonObject> orders = new LinkedHashMap<>();
    final Map<String, Reply> files = new HashMap<>();
    private HttpServer http;
    private int seq = 1000;
    String lastUserId;

    StubServer(JsonObject db) {
        this.db = db;
        Routes.register(this);
        Analysis.register(this);
    }

    /** Starts on 127.0.0.1 at port (0 picks a free one) with the default data file. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(loadData());
            s.listen(port);
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stub server failed to start", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test-only: marks a payment order paid; nothing over HTTP can do this. */
    public synchronized boolean setOrderPaid(String orderNo) {
        JsonObject order = orders.get(orderNo);
        if (order == null) {
            return false;
        }
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("paid", true);
            JsonObject dev = byId("payDevices", str(order, "deviceId"));
            double amount = num(order, "amount");
            if (dev != null) {
                dev.addProperty("balance", num(dev, "balance") + amount);
            }
            list("payRecords").add(o("deviceId", str(order, "deviceId"), "payTime", now(), "payAmount", fmt(amount),
                    "payType", "01", "paySource", "APP", "payWay", str(order, "way"),
                    "userRealName", dev == null ? "" : str(dev, "customerName")));
        }
        return true;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080);
        StubServer s = new StubServer(loadData());
        s.listen(port);
        System.out.println("Stub server listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    private void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    // ---- data file ----

    static JsonObject loadData() throws IOException {
        String prop = System.getProperty("stub.data");
        Path file = prop != null ? Paths.get(prop) : Paths.get("stubs/server/data.json");
        String text;
        if (Files.exists(file)) {
            text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        } else {
            InputStream in = StubServer.class.getResourceAsStream("/data.json");
            if (in == null) {
                throw new IOException("data file not found: " + file.toAbsolutePath());
            }
            text = new String(readAll(in), StandardCharsets.UTF_8);
        }
        return JsonParser.parseString(resolveDates(text)).getAsJsonObject();
    }

    /** Replaces {{d-3}}, {{d+1 08:00:00}}, {{m-1}} and {{y}} with dates relative to today. */
    static String resolveDates(String text) {
        Matcher m = Pattern.compile("\\{\\{([dmy])([+-]\\d+)?( [0-9:]+)?}}").matcher(text);
        StringBuffer sb = new StringBuffer();
        LocalDate today = LocalDate.now();
        while (m.find()) {
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            String v;
            if ("d".equals(m.group(1))) {
                v = today.plusDays(n).toString();
            } else if ("m".equals(m.group(1))) {
                v = today.plusMonths(n).toString().substring(0, 7);
            } else {
                v = String.valueOf(today.getYear() + n);
            }
            m.appendReplacement(sb, v + (m.group(3) == null ? "" : m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- routing ----

    void on(String method, String path, Handler h) {
        routes.add(new Route(method, path, h, false));
    }

    /** A route that needs no login token (login itself, files, the download). */
    void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, h, true));
    }

    static String[] split(String path) {
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    /** The route whose segments match the request's trailing segments; the most literal wins. */
    Route match(String method, String[] segs, Map<String, String> vars) {
        Route best = null;
        int bestScore = -1;
        Map<String, String> bestVars = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.segs.length > segs.length) {
                continue;
            }
            Map<String, String> v = new HashMap<>();
            int off = segs.length - r.segs.length;
            int score = r.segs.length * 100;
            boolean ok = true;
            for (int i = 0; i < r.segs.length && ok; i++) {
                String p = r.segs[i];
                if (p.startsWith("{")) {
                    v.put(p.substring(1, p.length() - 1), segs[off + i]);
                } else if (p.equals(segs[off + i])) {
                    score++;
                } else {
                    ok = false;
                }
            }
            if (ok && score > bestScore) {
                best = r;
                bestScore = score;
                bestVars = v;
            }
        }
        if (best != null) {
            vars.putAll(bestVars);
        }
        return best;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object result;
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = ex.getRequestURI().getRawPath();
            r.host = ex.getRequestHeaders().getFirst("Host");
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            r.body = readAll(ex.getRequestBody());
            parseQuery(ex.getRequestURI().getRawQuery(), r.query);
            synchronized (this) {
                result = dispatch(r, ex.getRequestHeaders().getFirst("Authorization"));
            }
        } catch (Exception e) {
            result = httpError(500, "SERVER_ERROR", String.valueOf(e));
        }
        Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, "application/json; charset=utf-8",
                GSON.toJson(result == null ? JsonNull.INSTANCE : (JsonElement) result).getBytes(StandardCharsets.UTF_8));
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.bytes.length == 0 ? -1 : reply.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(reply.bytes);
        }
    }

    Object dispatch(Req r, String auth) throws Exception {
        String[] segs = split(r.path);
        Route route = match(r.method, segs, r.vars);
        if (route == null) {
            return httpError(404, "NOT_FOUND", "No such endpoint: " + r.method + " " + r.path);
        }
        String token = auth == null ? "" : auth.replaceFirst("^Bearer\\s*", "").trim();
        if (!token.isEmpty() && !route.open) {
            String uid = tokens.get(token);
            if (uid == null) {
                return httpError(401, "UNAUTHORIZED", "Login expired, please log in again");
            }
            r.user = byId("users", uid);
        }
        if (r.user == null) {
            r.user = byId("users", lastUserId);
        }
        if (r.user == null) {
            r.user = list("users").get(0).getAsJsonObject();
        }
        return route.handler.handle(r);
    }

    static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- envelopes ----

    /** The app's envelope: {"code":"SUCCESS","msg":"success","data":...}. */
    static JsonObject ok(Object data) {
        return o("code", "SUCCESS", "msg", "success", "data", data);
    }

    static JsonObject err(String code, String msg) {
        return o("code", code, "msg", msg, "data", null);
    }

    /** The error envelope with title/error too, which ViewHelper.handleError shows. */
    static Reply httpError(int status, String code, String msg) {
        JsonObject body = o("code", code, "msg", msg, "data", null, "title", msg, "error", msg, "status", status);
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    // ---- uploads ----

    /** Keeps each multipart file in memory and returns the URLs that serve them back. */
    List<String> storeUploads(Req r) {
        List<String> urls = new ArrayList<>();
        String ct = r.contentType == null ? "" : r.contentType;
        int bi = ct.indexOf("boundary=");
        if (bi < 0) {
            return urls;
        }
        String boundary = "--" + ct.substring(bi + 9).replace("\"", "").split(";")[0].trim();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!fn.find()) {
                continue;
            }
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            Matcher tm = Pattern.compile("(?i)Content-Type:\\s*([^\r\n]+)").matcher(head);
            String type = tm.find() ? tm.group(1).trim() : "application/octet-stream";
            String name = fn.group(1).replaceAll("[^A-Za-z0-9._-]", "_");
            String id = nextId("f");
            files.put(id, new Reply(200, type, content.getBytes(StandardCharsets.ISO_8859_1)));
            urls.add(r.base() + "/files/" + id + "/" + (name.isEmpty() ? "file" : name));
        }
        return urls;
    }

    // ---- data helpers ----

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    List<JsonObject> objs(String name) {
        return where(name, x -> true);
    }

    /** The entries of a data-file list that satisfy p. */
    List<JsonObject> where(String name, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    int count(String name, Predicate<JsonObject> p) {
        return where(name, p).size();
    }

    JsonObject byId(String name, String id) {
        return find(name, "id", id);
    }

    JsonObject find(String name, String field, String value) {
        List<JsonObject> l = where(name, e -> str(e, field).equals(value));
        return value == null || l.isEmpty() ? null : l.get(0);
    }

    /** Removes the entries of a list that satisfy p; true if any was removed. */
    boolean remove(String name, Predicate<JsonObject> p) {
        JsonArray a = list(name);
        int before = a.size();
        for (int i = a.size() - 1; i >= 0; i--) {
            if (p.test(a.get(i).getAsJsonObject())) {
                a.remove(i);
            }
        }
        return a.size() < before;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        try {
            return Double.parseDouble(str(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The non-empty strings of a JSON array or of a comma-separated string. */
    static List<String> strs(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString()));
        } else if (e != null && e.isJsonPrimitive()) {
            out.addAll(Arrays.asList(e.getAsString().split(",")));
        }
        out.replaceAll(String::trim);
        out.removeIf(String::isEmpty);
        return out;
    }

    /** Builds a JSON object from key/value pairs (Strings, Numbers, Booleans, JSON, collections). */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof String) {
            return new JsonPrimitive((String) v);
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return GSON.toJsonTree(v);
    }

    /** A copy of o without the listed keys. */
    static JsonObject without(JsonObject o, String... keys) {
        JsonObject c = o.deepCopy();
        for (String k : keys) {
            c.remove(k);
        }
        return c;
    }

    /** One page in the platform's paging shape (records/total/size/current/pages). */
    static JsonObject page(List<? extends JsonElement> all, int current, int size) {
        if (size <= 0) {
            size = 10;
        }
        if (current <= 0) {
            current = 1;
        }
        int from = Math.min(all.size(), (current - 1) * size);
        int to = Math.min(all.size(), from + size);
        return o("records", new ArrayList<>(all.subList(from, to)), "total", all.size(), "size", size,
                "current", current, "pages", (all.size() + size - 1) / size, "orders", new JsonArray(),
                "optimizeCountSql", true, "hitCount", false, "searchCount", true);
    }

    static String fmt(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    static String now() {
        return LocalDateTime.now().format(TIME_FMT);
    }

    static boolean contains(String hay, String needle) {
        return needle == null || needle.isEmpty() || hay.toLowerCase().contains(needle.toLowerCase());
    }

    // ---- orgs ----

    /** The org and all its descendants' ids; every org when id is empty or unknown. */
    List<String> subtree(String id) {
        List<String> out = new ArrayList<>();
        if (byId("orgs", id) == null) {
            objs("orgs").forEach(org -> out.add(str(org, "id")));
            return out;
        }
        out.add(id);
        for (int i = 0; i < out.size(); i++) {
            String pid = out.get(i);
            where("orgs", org -> pid.equals(str(org, "orgPid"))).forEach(org -> out.add(str(org, "id")));
        }
        return out;
    }

    /** The ids of every listed org plus their descendants (nothing listed: null, meaning any). */
    List<String> subtrees(List<String> ids) {
        List<String> out = new ArrayList<>();
        ids.forEach(id -> out.addAll(subtree(id)));
        return ids.isEmpty() ? null : out;
    }

    List<JsonObject> units(String orgId) {
        List<String> ids = subtree(orgId);
        return where("orgs", org -> org.get("unit").getAsBoolean() && ids.contains(str(org, "id")));
    }

    /** The energy unit itself, else the first unit under the org, else the first unit. */
    JsonObject unit(String id) {
        List<JsonObject> us = units(id);
        return us.isEmpty() ? units("").get(0) : us.get(0);
    }

    List<JsonObject> devices(String orgId) {
        List<String> ids = subtree(orgId);
        return where("devices", d -> ids.contains(str(d, "orgId")));
    }

    String orgName(String id) {
        return str(byId("orgs", id), "orgName");
    }

    boolean collected(String type, String id) {
        return count("collections", c -> type.equals(str(c, "focusType")) && id.equals(str(c, "itemId"))) > 0;
    }

    /** The org tree in the shape shared by Org, TreeModel and DepartmentResponse.Department. */
    JsonArray tree(String pid, boolean withUnits) {
        JsonArray out = new JsonArray();
        for (JsonObject org : objs("orgs")) {
            if (!pid.equals(str(org, "orgPid")) || (!withUnits && org.get("unit").getAsBoolean())) {
                continue;
            }
            String id = str(org, "id");
            List<String> sub = subtree(id);
            int users = count("users", u -> sub.contains(str(u, "orgId")));
            List<JsonObject> devs = devices(id);
            Set<String> channels = new HashSet<>();
            devs.forEach(d -> channels.add(str(d, "channelName")));
            boolean isUnit = org.get("unit").getAsBoolean();
            out.add(o("id", id, "orgName", str(org, "orgName"), "orgPid", str(org, "orgPid"), "orgLevel", str(org, "orgLevel"),
                    "flag", 1, "count", String.valueOf(users), "device", 0, "deviceCount", devs.size(), "meter", 0,
                    "channel", channels.size(), "channelCount", channels.size(), "video", 0, "part", 0, "frequencyNum", 0,
                    "classification", isUnit ? "02" : "01", "costRule", find("costRules", "energyUnitId", id) == null ? 0 : 1,
                    "deviceCodeReqState", "0", "createdDate", str(org, "createdDate"), "orgOrder", org.get("orgOrder").getAsInt(),
                    "deviceSort", 0, "secondLevelCount", 0, "collectWay", "", "firstLevel", "", "secondLevel", "",
                    "children", tree(id, withUnits)));
        }
        return out;
    }

    // ---- deterministic series ----

    static final int HOUR = 0;
    static final int DAY = 1;
    static final int MONTH = 2;
    static final int YEAR = 3;
    static final String[] LABEL_FMT = {"yyyy-MM-dd HH:00", "yyyy-MM-dd", "yyyy-MM", "yyyy"};
    static final ChronoUnit[] UNITS = {ChronoUnit.HOURS, ChronoUnit.DAYS, ChronoUnit.MONTHS, ChronoUnit.YEARS};
    static final Pattern DATE = Pattern.compile("(\\d{4})(?:-(\\d{1,2}))?(?:-(\\d{1,2}))?(?: (\\d{1,2}))?(?::(\\d{1,2}))?(?::(\\d{1,2}))?");

    /** A granularity from the codes the app sends (HOUR/DAY/MONTH/YEAR or 00..03); def otherwise. */
    static int gran(String type, int def) {
        String t = type == null ? "" : type.toUpperCase();
        int i = Arrays.asList("HOUR", "DAY", "MONTH", "YEAR").indexOf(t);
        return i >= 0 ? i : t.matches("0?[0-3]") ? Integer.parseInt(t) : def;
    }

    /** Parses yyyy[-MM[-dd[ HH[:mm[:ss]]]]] (also with "/" or "T"); the end of that span if end. */
    static LocalDateTime date(String s, boolean end, LocalDateTime def) {
        Matcher m = DATE.matcher(s == null ? "" : s.trim().replace('/', '-').replace('T', ' '));
        if (!m.matches()) {
            return def;
        }
        int[] v = {0, 1, 1, 0, 0, 0};
        int given = 0;
        for (int i = 0; i < 6 && m.group(i + 1) != null; i++, given++) {
            v[i] = Integer.parseInt(m.group(i + 1));
        }
        try {
            LocalDateTime t = LocalDateTime.of(v[0], v[1], v[2], v[3], v[4], v[5]);
            ChronoUnit[] spans = {ChronoUnit.YEARS, ChronoUnit.MONTHS, ChronoUnit.DAYS};
            return end && given <= 3 ? t.plus(1, spans[given - 1]).minusSeconds(1) : t;
        } catch (RuntimeException e) {
            return def;
        }
    }

    static String label(LocalDateTime t, int gran) {
        return t.format(DateTimeFormatter.ofPattern(LABEL_FMT[gran]));
    }

    static int granOf(String label) {
        return label.length() == 4 ? YEAR : label.length() == 7 ? MONTH : label.length() == 10 ? DAY : HOUR;
    }

    /** Period labels from start to end (at most 400); a single period is split one level finer. */
    static List<String> labels(LocalDateTime start, LocalDateTime end, int gran) {
        List<String> out = new ArrayList<>();
        for (LocalDateTime t = date(label(start, gran), false, start); !t.isAfter(end) && out.size() < 400; t = t.plus(1, UNITS[gran])) {
            out.add(label(t, gran));
        }
        return out.size() <= 1 && gran > HOUR ? labels(start, end, gran - 1) : out;
    }

    /** A stable factor in 0.75..1.25 for a key and a period label. */
    static double noise(String key, String label) {
        long h = (key + "|" + label).hashCode();
        h = (h ^ (h >>> 33)) * 0xff51afd7ed558ccdL;
        h = (h ^ (h >>> 33)) * 0xc4ceb9fe1a85ec53L;
        return 0.75 + ((h ^ (h >>> 33)) >>> 11) % 1000 / 2000.0;
    }

    /** The amount for one period: daily scaled by the period length (instant values are not). */
    static double amount(double daily, boolean instant, String key, String label) {
        return daily * noise(key, label) * (instant ? 1 : new double[]{1 / 24.0, 1, 30, 365}[granOf(label)]);
    }

    /** The label one year before ("theSameTerm") or one period before ("priorPeriod"). */
    static String shift(String label, boolean year) {
        int g = granOf(label);
        return label(date(label, false, LocalDateTime.now()).minus(1, year ? ChronoUnit.YEARS : UNITS[g]), g);
    }
}
