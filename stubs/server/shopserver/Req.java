package shopserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Shop server: one parsed request (the app's BaseParam string). code = bytes 0-4, token = bytes
 * 4-36 (blank = anonymous), data = everything after the "android" device-type marker (at byte 103,
 * found by search since a long or "null" IP shifts it). Handlers read the data field by field in
 * UTF-8 bytes with {@link #next(int)} and {@link #rest()}.
 */
public final class Req {

    private static final byte[] DEVICE_TYPE = "android".getBytes(StandardCharsets.US_ASCII);

    public final State state;
    public final String code;
    /** The logged-in user, or null. */
    public final State.User user;
    /** Where the request came in, e.g. http://127.0.0.1:8090/; image and page URLs start with it. */
    public final String base;
    public final byte[] data;
    /** The uploaded file and its name (the upload endpoint only), else null. */
    public final byte[] file;
    public final String fileName;
    private int pos;

    Req(State state, String param, String base, byte[] file, String fileName) {
        byte[] raw = param.getBytes(StandardCharsets.UTF_8);
        this.state = state;
        this.base = base;
        this.file = file;
        this.fileName = fileName;
        code = slice(raw, 0, 4).trim();
        user = state.userByToken(slice(raw, 4, 36).trim());
        int at = indexOf(raw, DEVICE_TYPE, 84);
        data = at < 0 ? new byte[0] : Arrays.copyOfRange(raw, at + DEVICE_TYPE.length, raw.length);
    }

    /** The next field of width bytes, trimmed. */
    public String next(int width) {
        int end = Math.min(data.length, pos + width);
        String v = slice(data, pos, end);
        pos = end;
        return v.trim();
    }

    /** The rest of the data, trimmed (the last field). */
    public String rest() {
        return next(data.length - pos);
    }

    /** The next field as a number; -1 when blank or not a number. */
    public int nextInt(int width) {
        return toInt(next(width));
    }

    public int restInt() {
        return toInt(rest());
    }

    /** Stores the uploaded file as PREFIX + a new id + .png or .jpg; its server path, or null when no file came. */
    public String store(String prefix) {
        if (file == null || file.length == 0) {
            return null;
        }
        String name = prefix + state.newId() + (String.valueOf(fileName).toLowerCase().endsWith(".png") ? ".png" : ".jpg");
        state.uploads.put(name, file);
        return "uploads/" + name;
    }

    /** An absolute URL for a server path such as images/g1001.png; absolute URLs stay as they are. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return base + path;
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String slice(byte[] b, int from, int to) {
        int f = Math.min(from, b.length);
        return new String(b, f, Math.max(0, Math.min(to, b.length) - f), StandardCharsets.UTF_8);
    }

    static int indexOf(byte[] b, byte[] what, int from) {
        outer:
        for (int i = Math.max(0, from); i <= b.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (b[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
