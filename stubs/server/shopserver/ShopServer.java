package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Shop server: a small working replacement for the shop's back end (plain JDK HTTP server).
 * Endpoints: POST api (form field data = the app's BaseParam string), GET ip, POST upload
 * (multipart data + file), GET uploads/NAME, images/NAME.png (solid-colour placeholders) and
 * page/NAME. Each request code is answered by a handler that an area file registers with
 * {@link #on}; state is in memory, seeded from stubs/server/seed.txt.
 * Run: java -cp target/test-classes shopserver.ShopServer [port] (default 8090).
 */
public final class ShopServer {

    /** Answers one request code. */
    public interface Handler {
        Wire.Reply handle(Req r);
    }

    private static final int[] COLOURS = {0xE57373, 0x64B5F6, 0x81C784, 0xFFB74D, 0xBA68C8, 0x4DB6AC,
            0xF06292, 0x7986CB, 0xA1887F, 0x90A4AE, 0xDCE775, 0x4FC3F7};

    private final HttpServer http;
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    /** Recent replies by request string: OkGo retries resend a request with the same sign key and time. */
    private final Map<String, byte[]> recent = new LinkedHashMap<String, byte[]>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> e) {
            return size() > 64;
        }
    };
    private State state;

    private ShopServer(int port) throws IOException {
        state = Seed.load();
        AccountCodes.register(this);
        CatalogCodes.register(this);
        GoodsCodes.register(this);
        AddressCodes.register(this);
        OrderCodes.register(this);
        RecordCodes.register(this);
        CartCodes.register(this);
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/api", this::api);
        http.createContext("/upload", this::upload);
        http.createContext("/ip", ex -> send(ex, 200, "text/plain; charset=utf-8",
                ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8)));
        http.createContext("/uploads/", this::uploads);
        http.createContext("/images/", this::images);
        http.createContext("/page/", this::page);
        http.start();
    }

    /** Starts a server with the seed loaded; port 0 takes a free port. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("shop server: http://127.0.0.1:" + s.getPort() + "/ (SMS codes are printed here)");
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Reloads the seed: forgets tokens, SMS codes, uploads and every change. */
    public synchronized void reset() {
        state = Seed.load();
        recent.clear();
    }

    /** The state (a new object after {@link #reset()}). */
    public synchronized State state() {
        return state;
    }

    /** The last SMS code sent to the phone, or null. */
    public synchronized String smsCode(String phone) {
        State.Sms s = state.sms.get(phone);
        return s == null ? null : s.code;
    }

    /** Registers the handler of a code; with login, an unknown token is answered 4003. */
    public void on(String code, boolean login, Handler handler) {
        handlers.put(code, handler);
        needsLogin.put(code, login);
    }

    /** Parses and answers one request string; the reply envelope's bytes. */
    synchronized byte[] dispatch(String param, String base, byte[] file, String fileName) {
        Req r = new Req(state, param, base, file, fileName);
        Handler h = handlers.get(r.code);
        Wire.Reply reply;
        if (h == null) {
            reply = Wire.Reply.fail(Wire.UNKNOWN_CODE, "不支持的请求 " + r.code);
        } else if (needsLogin.get(r.code) && r.user == null) {
            reply = Wire.Reply.fail(Wire.NOT_LOGGED_IN, "请先登录");
        } else {
            try {
                reply = h.handle(r);
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = Wire.Reply.fail(Wire.SERVER_ERROR, "服务器错误");
            }
        }
        return Wire.envelope(r.code, reply);
    }

    private void api(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = form(ex);
        String param = new String(parts.getOrDefault("data", new byte[0]), StandardCharsets.UTF_8);
        byte[] reply;
        synchronized (this) {
            reply = recent.get(param);
            if (reply == null) {
                reply = dispatch(param, base(ex), null, null);
                recent.put(param, reply);
            }
        }
        send(ex, 200, "text/plain; charset=utf-8", reply);
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> parts = form(ex);
        String param = new String(parts.getOrDefault("data", new byte[0]), StandardCharsets.UTF_8);
        byte[] file = parts.get("file");
        String fileName = file == null ? null : new String(parts.get("file.name"), StandardCharsets.UTF_8);
        send(ex, 200, "text/plain; charset=utf-8", dispatch(param, base(ex), file, fileName));
    }

    private void uploads(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/uploads/".length());
        byte[] file;
        synchronized (this) {
            file = state.uploads.get(name);
        }
        if (file == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, name.endsWith(".png") ? "image/png" : "image/jpeg", file);
        }
    }

    private void page(HttpExchange ex) throws IOException {
        String html;
        synchronized (this) {
            html = state.pages.get(ex.getRequestURI().getPath().substring("/page/".length()));
        }
        if (html == null) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.replace("{base}", base(ex)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** images/NAME.png: a 96x96 PNG in one colour chosen by the name. */
    private void images(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/images/".length());
        int rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        int size = 96;
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < size; y++) {
                z.write(0);
                for (int x = 0; x < size; x++) {
                    z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        send(ex, 200, "image/png", png.toByteArray());
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, data.length);
        out.writeBytes(t);
        out.writeBytes(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + getPort() : host) + "/";
    }

    /**
     * The form fields of a request: multipart (a file part also gives NAME.name = its file name)
     * or url-encoded body.
     */
    private static Map<String, byte[]> form(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, byte[]> fields = new HashMap<>();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (type.startsWith("multipart/") && boundary.find()) {
            byte[] delim = ("--" + boundary.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            for (int at = Req.indexOf(body, delim, 0); at >= 0; ) {
                int next = Req.indexOf(body, delim, at + delim.length);
                int head = Req.indexOf(body, blank, at);
                if (next < 0 || head < 0 || head > next) {
                    break;
                }
                String headers = new String(body, at, head - at, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    fields.put(name.group(1), Arrays.copyOfRange(body, head + 4, next - 2));
                    if (file.find()) {
                        fields.put(name.group(1) + ".name", file.group(1).getBytes(StandardCharsets.UTF_8));
                    }
                }
                at = next;
            }
            return fields;
        }
        for (String pair : new String(body, StandardCharsets.ISO_8859_1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8).getBytes(StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
