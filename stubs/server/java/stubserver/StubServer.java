/*
 * Stand-in for the app's backend server (the real one can't be reached here). This is a stand-in,
 * not the product's server: a small JDK HttpServer + fastjson program that answers the endpoints
 * the app calls, in the {"code","msg","body"} envelope its beans parse. State lives in memory and
 * is loaded at start from stubs/server/seed.json; every reply is computed from the request and
 * that state.
 *
 * Ports (all on 127.0.0.1): 8080 API (/ckk, /app), 8082 VOD upload info and uploads (/vod),
 * 8083 file upload and files (/file), 8085 (/ckk/content/page, /ckk/active/add), 8088 H5 pages.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {
    public static final int[] PORTS = {8080, 8082, 8083, 8085, 8088};
    static final SecureRandom RANDOM = new SecureRandom();

    /** A route: request in, reply (Reply or Raw) out. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** A route that needs a signed-in user (header "token"). */
    public interface UserHandler {
        Object handle(Req r, JSONObject me) throws Exception;
    }

    final JSONObject seed;
    final Map<String, List<JSONObject>> tables = new HashMap<>();
    final Map<String, Integer> counters = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // token -> user id
    final Map<String, String[]> smsCodes = new HashMap<>();      // phone -> {code, expiry millis}
    final Map<String, Raw> files = new HashMap<>();              // path under /file or /vod -> content
    final Map<String, String> vodPending = new HashMap<>();      // issued VOD object path -> security token
    final Map<String, Handler> routes = new HashMap<>();
    final Object lock = new Object();
    final List<HttpServer> servers = new ArrayList<>();
    final List<java.util.concurrent.ExecutorService> pools = new ArrayList<>();

    public StubServer() throws IOException {
        this(defaultSeed());
    }

    public StubServer(Path seedFile) throws IOException {
        seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        for (String key : seed.keySet()) {
            Object v = seed.get(key);
            if (v instanceof JSONArray) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object o : (JSONArray) v) rows.add((JSONObject) o);
                tables.put(key, rows);
                for (JSONObject row : rows) bump(key, row.getString("id"));
            }
        }
        UserApi.register(this);
        PetApi.register(this);
        FeedApi.register(this);
        CharityApi.register(this);
        PlaceApi.register(this);
    }

    static Path defaultSeed() {
        String p = System.getProperty("stubserver.seed");
        if (p != null) return Paths.get(p);
        Path here = Paths.get("stubs/server/seed.json");
        if (Files.exists(here)) return here;
        return Paths.get("../stubs/server/seed.json");
    }

    public static void main(String[] args) throws Exception {
        StubServer s = args.length > 0 ? new StubServer(Paths.get(args[0])) : new StubServer();
        s.start();
        log("listening on 127.0.0.1 ports 8080 8082 8083 8085 8088");
    }

    public void start() throws IOException {
        synchronized (servers) {
            if (!servers.isEmpty()) return;
            try {
                for (int port : PORTS) {
                    HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
                    hs.createContext("/", ex -> serve(ex, port));
                    java.util.concurrent.ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
                        Thread t = new Thread(r, "stubserver-" + port);
                        t.setDaemon(true);
                        return t;
                    });
                    pools.add(pool);
                    hs.setExecutor(pool);
                    hs.start();
                    servers.add(hs);
                }
            } catch (IOException e) {
                stop();
                throw e;
            }
        }
    }

    public void stop() {
        synchronized (servers) {
            for (HttpServer hs : servers) hs.stop(0);
            servers.clear();
            for (java.util.concurrent.ExecutorService pool : pools) pool.shutdownNow();
            pools.clear();
        }
    }

    /** The SMS code last "sent" to a phone (also written to the log), or null. */
    public String smsCode(String phone) {
        synchronized (lock) {
            String[] c = smsCodes.get(phone);
            return c == null ? null : c[0];
        }
    }

    static void log(String s) {
        System.out.println("[stubserver] " + s);
        System.out.flush();
    }

    // ---------------------------------------------------------------- routing

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void user(String path, UserHandler h) {
        routes.put(path, r -> {
            JSONObject me = me(r);
            if (me == null) return fail(401, "登录已失效，请重新登录");
            return h.handle(r, me);
        });
    }

    void serve(HttpExchange ex, int port) throws IOException {
        Object out;
        Req r = null;
        try {
            r = Req.parse(ex, port);
            synchronized (lock) {
                out = dispatch(r);
            }
        } catch (Exception e) {
            e.printStackTrace(System.out);
            out = new Reply(500, "服务器错误: " + e, null);
        }
        Raw raw;
        if (out instanceof Raw) {
            raw = (Raw) out;
        } else {
            Reply rep = (Reply) out;
            JSONObject env = new JSONObject(true);
            env.put("code", rep.code);
            env.put("msg", rep.msg);
            env.put("body", rep.body);
            String json = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
            if (r != null) json = absolute(json, r);
            raw = new Raw(200, "application/json;charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            log(ex.getRequestMethod() + " :" + port + ex.getRequestURI().getRawPath() + " -> " + rep.code + " " + rep.msg);
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(raw.status, raw.data.length == 0 ? -1 : raw.data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.data);
        }
    }

    Object dispatch(Req r) throws Exception {
        if (r.port == 8088) return H5.page(r);
        if (r.port == 8083 && r.method.equals("GET") && r.path.startsWith("/file/")) return file(r.path.substring(6));
        if (r.port == 8082 && !r.path.startsWith("/vod/media/")) return PlaceApi.vodObject(this, r);
        Handler h = routes.get(r.path);
        if (h == null) return new Reply(404, "接口不存在: " + r.path, null);
        return h.handle(r);
    }

    /** Seed and stored values may hold "{files}" and "{h5}"; they become URLs on the request's host. */
    static String absolute(String json, Req r) {
        String host = r.hostName();
        return json.replace("{files}", "http://" + host + ":8083/file").replace("{h5}", "http://" + host + ":8088");
    }

    Object file(String key) {
        Raw f = files.get(key);
        if (f != null) return f;
        if (key.startsWith("static/") || key.startsWith("qr/")) return new Raw(200, "image/png", Png.pattern(key));
        return new Raw(404, "text/plain;charset=utf-8", ("no such file: " + key).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- replies

    static final class Reply {
        final int code;
        final String msg;
        final Object body;

        Reply(int code, String msg, Object body) {
            this.code = code;
            this.msg = msg;
            this.body = body;
        }
    }

    static final class Raw {
        final int status;
        final String type;
        final byte[] data;

        Raw(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    static Reply ok(Object body) {
        return new Reply(200, "操作成功", body);
    }

    static Reply ok(String msg, Object body) {
        return new Reply(200, msg, body);
    }

    static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    static Reply fail(String msg) {
        return new Reply(400, msg, null);
    }

    /** The page shape the beans read: {records, total, size, current, pages}. */
    static JSONObject page(List<?> all, int current, int size) {
        if (current < 1) current = 1;
        if (size < 1) size = 10;
        int from = Math.min((current - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        JSONObject p = new JSONObject(true);
        p.put("records", new ArrayList<>(all.subList(from, to)));
        p.put("total", all.size());
        p.put("size", size);
        p.put("current", current);
        p.put("pages", (all.size() + size - 1) / size);
        return p;
    }

    /** page() with current/size read from the usual JSON body {current, size, data}. */
    static JSONObject page(List<?> all, Req r, int defaultSize) {
        return page(all, r.integer("current", 1), r.integer("size", defaultSize));
    }

    // ---------------------------------------------------------------- store

    List<JSONObject> t(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    JSONObject byId(String table, String id) {
        if (id == null) return null;
        for (JSONObject row : t(table)) if (id.equals(row.getString("id"))) return row;
        return null;
    }

    List<JSONObject> where(String table, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : t(table)) if (p.test(row)) out.add(row);
        return out;
    }

    JSONObject first(String table, Predicate<JSONObject> p) {
        for (JSONObject row : t(table)) if (p.test(row)) return row;
        return null;
    }

    boolean remove(String table, Predicate<JSONObject> p) {
        return t(table).removeIf(p);
    }

    JSONObject insert(String table, JSONObject row) {
        row.put("id", nextId(table));
        t(table).add(row);
        return row;
    }

    String nextId(String table) {
        int n = Math.max(counters.getOrDefault(table, 0), table.equals("users") ? 1000 : 0) + 1;
        counters.put(table, n);
        return String.valueOf(n);
    }

    void bump(String table, String id) {
        try {
            int n = Integer.parseInt(id);
            if (n > counters.getOrDefault(table, 0)) counters.put(table, n);
        } catch (Exception ignored) {
        }
    }

    JSONObject me(Req r) {
        String token = r.header("token");
        if (token == null || token.isEmpty()) return null;
        String id = tokens.get(token);
        JSONObject u = byId("users", id);
        if (u == null || u.getBooleanValue("cancelled")) return null;
        return u;
    }

    String newToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("id"));
        return token;
    }

    /** Checks the code "sent" to phone; consume=true makes it single-use. */
    boolean checkCode(String phone, String code, boolean consume) {
        String[] c = smsCodes.get(phone);
        if (c == null || code == null || !c[0].equals(code.trim())) return false;
        if (System.currentTimeMillis() > Long.parseLong(c[1])) {
            smsCodes.remove(phone);
            return false;
        }
        if (consume) smsCodes.remove(phone);
        return true;
    }

    /** "Sends" a code: the one still valid for this phone, else a new one. */
    String sendCode(String phone) {
        // No SMS is sent here. The code reaches a caller only through the log line and smsCode().
        String[] old = smsCodes.get(phone);
        if (old != null && System.currentTimeMillis() < Long.parseLong(old[1])) {
            old[1] = String.valueOf(System.currentTimeMillis() + 5 * 60_000);
            log("SMS to " + phone + ": 您的验证码是 " + old[0] + "，5分钟内有效");
            return old[0];
        }
        int len = seed.getIntValue("smsCodeLength") > 0 ? seed.getIntValue("smsCodeLength") : 6;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) sb.append(RANDOM.nextInt(10));
        smsCodes.put(phone, new String[]{sb.toString(), String.valueOf(System.currentTimeMillis() + 5 * 60_000)});
        log("SMS to " + phone + ": 您的验证码是 " + sb + "，5分钟内有效");
        return sb.toString();
    }

    // ---------------------------------------------------------------- small helpers

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    static String hash(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    static boolean isPhone(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    /** Distance in km between two points. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Ids sent as a JSON array, or as "[a, b]" text (an org.json JSONObject given a java List). */
    static List<String> ids(Object v) {
        List<String> out = new ArrayList<>();
        if (v instanceof Collection) {
            for (Object o : (Collection<?>) v) out.add(String.valueOf(o));
        } else if (v != null) {
            for (String s : v.toString().replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                if (!s.trim().isEmpty()) out.add(s.trim());
            }
        }
        return out;
    }

    /** Copy of a row (so replies never leak or alias stored rows). */
    static JSONObject copy(JSONObject row, String... keys) {
        JSONObject o = new JSONObject(true);
        if (keys.length == 0) {
            o.putAll(row);
        } else {
            for (String k : keys) o.put(k, row.get(k));
        }
        return o;
    }

    // ---------------------------------------------------------------- request

    /** A parsed request: query, form, multipart and JSON body fields. */
    public static final class Req {
        String method;
        String path;
        int port;
        Map<String, String> params = new LinkedHashMap<>();
        JSONObject json = new JSONObject();
        Map<String, String> headers = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        byte[] body = new byte[0];

        static Req parse(HttpExchange ex, int port) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            r.port = port;
            r.path = ex.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> e : ex.getRequestHeaders().entrySet()) {
                if (!e.getValue().isEmpty()) r.headers.put(e.getKey().toLowerCase(Locale.ROOT), e.getValue().get(0));
            }
            form(ex.getRequestURI().getRawQuery(), r.params);
            r.body = readAll(ex.getRequestBody());
            String type = r.header("content-type") == null ? "" : r.header("content-type").toLowerCase(Locale.ROOT);
            if (r.body.length > 0) {
                if (type.startsWith("multipart/form-data")) {
                    Multipart.parse(r, ex.getRequestHeaders().getFirst("Content-Type"));
                } else if (type.contains("json") || (r.body[0] == '{' && !type.contains("urlencoded"))) {
                    String text = new String(r.body, StandardCharsets.UTF_8).trim();
                    if (text.startsWith("{")) {
                        r.json = JSON.parseObject(text);
                        for (String k : r.json.keySet()) {
                            Object v = r.json.get(k);
                            if (v != null && !(v instanceof JSONObject) && !(v instanceof JSONArray)) r.params.put(k, v.toString());
                        }
                    }
                } else if (type.contains("urlencoded")) {
                    form(new String(r.body, StandardCharsets.UTF_8), r.params);
                }
            }
            return r;
        }

        static void form(String raw, Map<String, String> into) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                into.put(k, v);
            }
        }

        static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
            return bos.toByteArray();
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        /** Host header as sent (host:port). */
        String host() {
            String h = header("host");
            return h == null ? "127.0.0.1:" + port : h;
        }

        String hostName() {
            String h = host();
            if (h.startsWith("[")) return h.substring(0, h.indexOf(']') + 1);
            int i = h.lastIndexOf(':');
            return i < 0 ? h : h.substring(0, i);
        }

        String str(String key) {
            String v = params.get(key);
            if (v == null) {
                JSONObject d = data();
                if (d != null && d.get(key) != null) v = d.get(key).toString();
            }
            return v == null || v.equals("null") ? null : v;
        }

        String str(String key, String def) {
            String v = str(key);
            return v == null ? def : v;
        }

        int integer(String key, int def) {
            try {
                String v = str(key);
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double dbl(String key, double def) {
            try {
                String v = str(key);
                return v == null || v.isEmpty() ? def : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The "data" member of a paging body when it is an object (null otherwise). */
        JSONObject data() {
            Object d = json.get("data");
            return d instanceof JSONObject ? (JSONObject) d : null;
        }

        /** The "data" member as text (paging bodies that send a bare id as data). */
        String dataText() {
            Object d = json.get("data");
            return d == null || d instanceof JSONObject ? null : d.toString();
        }
    }

    static final class Part {
        String name;
        String filename;
        String type;
        byte[] data;
    }

    /** multipart/form-data: text fields go to params, file fields to files. */
    static final class Multipart {
        static void parse(Req r, String contentType) {
            String boundary = null;
            for (String p : contentType.split(";")) {
                p = p.trim();
                if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] b = r.body;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(b, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headEnd < 0) break;
                String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(b, delim, headEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                Part part = new Part();
                part.type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    String low = line.toLowerCase(Locale.ROOT);
                    if (low.startsWith("content-disposition")) {
                        part.name = attr(line, "name");
                        part.filename = attr(line, "filename");
                    } else if (low.startsWith("content-type")) {
                        part.type = line.substring(line.indexOf(':') + 1).trim();
                    }
                }
                part.data = java.util.Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end));
                if (part.filename != null) {
                    r.files.put(part.name, part);
                } else if (part.name != null) {
                    r.params.put(part.name, new String(part.data, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        static String attr(String line, String name) {
            for (String p : line.split(";")) {
                p = p.trim();
                if (p.startsWith(name + "=")) return p.substring(name.length() + 1).replace("\"", "");
            }
            return null;
        }

        static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- placeholder images

    /** Placeholder PNGs for seed images (a 21x21 cell pattern derived from the name) and QR cards (a real QR code). */
    static final class Png {
        static byte[] pattern(String name) {
            byte[] h = hash(name).getBytes(StandardCharsets.ISO_8859_1);
            boolean qr = name.startsWith("qr/");
            // a QR card holds a QR code of its file name: qr/ckk_42.png reads "ckk_42", what the app's scanner takes
            BitMatrix code = qr ? qrCode(name.substring(3).replace(".png", "")) : null;
            int cells = qr ? code.getWidth() : 21, scale = 8, w = cells * scale;
            int[] colour = {0x40 + (h[0] * 7) % 0xa0, 0x40 + (h[1] * 11) % 0xa0, 0x40 + (h[2] * 13) % 0xa0};
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < w; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    int cx = x / scale, cy = y / scale;
                    int bit = (h[(cx * 3 + cy * 5) % h.length] >> ((cx + cy) % 4)) & 1;
                    boolean dark = qr ? code.get(cx, cy) : bit == 1;
                    int[] c = qr ? (dark ? new int[]{0, 0, 0} : new int[]{255, 255, 255})
                            : (dark ? colour : new int[]{255 - colour[0] / 3, 255 - colour[1] / 3, 255 - colour[2] / 3});
                    raw.write(c[0]);
                    raw.write(c[1]);
                    raw.write(c[2]);
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(0x89);
            png.write('P');
            png.write('N');
            png.write('G');
            png.write(0x0d);
            png.write(0x0a);
            png.write(0x1a);
            png.write(0x0a);
            byte[] ihdr = new byte[13];
            putInt(ihdr, 0, w);
            putInt(ihdr, 4, w);
            ihdr[8] = 8;
            ihdr[9] = 2;
            chunk(png, "IHDR", ihdr);
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        static BitMatrix qrCode(String text) {
            try {
                return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0);
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
        }

        static void putInt(byte[] b, int off, int v) {
            b[off] = (byte) (v >>> 24);
            b[off + 1] = (byte) (v >>> 16);
            b[off + 2] = (byte) (v >>> 8);
            b[off + 3] = (byte) v;
        }

        static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
            byte[] len = new byte[4];
            putInt(len, 0, data.length);
            out.write(len, 0, 4);
            byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
            out.write(t, 0, 4);
            out.write(data, 0, data.length);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            byte[] c = new byte[4];
            putInt(c, 0, (int) crc.getValue());
            out.write(c, 0, 4);
        }
    }

    // ---------------------------------------------------------------- H5 pages (8088)

    static final class H5 {
        static Raw page(Req r) {
            // Every path on 8088 gets this same page. It only shows the route and query taken from
            // the URL hash. The H5 pages create the 寻宠, 配对, 送养 and 领养申请 records, but this page
            // submits nothing, so those tables change here only through seed.json and the API
            // routes.
            String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                    + "<title>宠可可</title></head>\n<body>\n<h3 id=\"route\">宠可可</h3>\n<p id=\"query\"></p>\n"
                    + "<p>本页由后端替身服务提供 (" + r.path + ")。</p>\n"
                    + "<script>\nfunction show(){var h=decodeURIComponent(location.hash.replace(/^#\\/?/,''));"
                    + "var i=h.indexOf('?');document.getElementById('route').textContent=(i<0?h:h.substring(0,i))||'index';"
                    + "document.getElementById('query').textContent=i<0?'':h.substring(i+1);"
                    + "document.title=document.getElementById('route').textContent;}\n"
                    + "window.onhashchange=show;show();\n</script>\n</body></html>\n";
            return new Raw(200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }
}
