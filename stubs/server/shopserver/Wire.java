package shopserver;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

/**
 * Shop server (stand-in for the shop's back end): the wire format. Field encoders (text cut on a
 * character boundary and space-padded to a width in UTF-8 bytes, zero-filled numbers, money with
 * two decimals), paging of the records a reply carries, the reply body builder {@link Out}, the
 * {@link Reply} a handler returns and the 156-byte reply envelope (code, serviceCode, message, sign,
 * signtime, signkey).
 */
public final class Wire {

    /** Same literal as the app's Constants.END_TAG. */
    public static final String END_TAG = "^^END^^";

    public static final String OK = "0000";
    public static final String NO_DATA = "4001";
    /** The request was understood but refused (wrong password, bad code, ...); the message says why. */
    public static final String REFUSED = "4002";
    public static final String NOT_LOGGED_IN = "4003";
    public static final String UNKNOWN_CODE = "4004";
    public static final String SERVER_ERROR = "5000";
    public static final String SMS_SENT = "5001";

    private static final SecureRandom RANDOM = new SecureRandom();

    private Wire() {
    }

    /** UTF-8 text cut on a character boundary to fit, then padded with spaces to exactly width bytes. */
    public static byte[] text(String s, int width) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        String v = s == null ? "" : s;
        for (int i = 0; i < v.length(); ) {
            int cp = v.codePointAt(i);
            byte[] b = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8);
            if (out.size() + b.length > width) {
                break;
            }
            out.writeBytes(b);
            i += Character.charCount(cp);
        }
        while (out.size() < width) {
            out.write(' ');
        }
        return out.toByteArray();
    }

    /** Right-aligned, zero-filled integer. */
    public static String zero(long n, int width) {
        return String.format(Locale.ROOT, "%0" + width + "d", n);
    }

    /** Right-aligned, zero-filled digits (a phone number). */
    public static String zero(String digits, int width) {
        StringBuilder b = new StringBuilder(digits == null ? "" : digits);
        while (b.length() < width) {
            b.insert(0, '0');
        }
        return b.toString();
    }

    /** Zero-filled money with two decimals, e.g. 000000000012.50. */
    public static String money(double amount, int width) {
        return String.format(Locale.ROOT, "%0" + width + ".2f", amount);
    }

    /** One page of a list: page from 1 (less counts as 1), size records a page. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.min(list.size(), (Math.max(1, page) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    /** The number of pages of size records the list fills (a reply's total_page). */
    public static int pages(List<?> list, int size) {
        return (list.size() + size - 1) / size;
    }

    /** At most the first max records of a list. */
    public static <T> List<T> first(List<T> list, int max) {
        return page(list, 1, max);
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String randomKey(int length) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < length; i++) {
            b.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return b.toString();
    }

    /** The reply envelope: the 156-byte header, then the body. */
    static byte[] envelope(String code, Reply reply) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String key = randomKey(6);
        String sign = md5(new String(reply.body, StandardCharsets.UTF_8) + time + key);
        return new Out().t(code, 4).a(reply.code).t(reply.message, 100).a(sign).a(time).a(key).a(reply.body).bytes();
    }

    /** Builds a reply body field by field. */
    public static final class Out {
        private final ByteArrayOutputStream b = new ByteArrayOutputStream();

        /** Text (T), width in bytes. */
        public Out t(String s, int width) {
            return a(text(s, width));
        }

        /** Number left-justified and space-padded (N). */
        public Out n(Object v, int width) {
            return t(String.valueOf(v), width);
        }

        /** Number zero-filled (Z). */
        public Out z(long n, int width) {
            return a(zero(n, width));
        }

        /** Money with two decimals, zero-filled (M). */
        public Out m(double amount, int width) {
            return a(money(amount, width));
        }

        /** Raw ASCII or UTF-8 text as is (flags, bare replies). */
        public Out a(String s) {
            return a(s.getBytes(StandardCharsets.UTF_8));
        }

        public Out a(byte[] bytes) {
            b.writeBytes(bytes);
            return this;
        }

        public Out end() {
            return a(END_TAG);
        }

        /** A nested block (records) padded with spaces to its full width. */
        public Out block(Out inner, int width) {
            a(inner.bytes());
            for (int i = inner.size(); i < width; i++) {
                b.write(' ');
            }
            return this;
        }

        public int size() {
            return b.size();
        }

        public byte[] bytes() {
            return b.toByteArray();
        }
    }

    /** What a handler answers: serviceCode, message and body. */
    public static final class Reply {
        public final String code;
        public final String message;
        public final byte[] body;

        private Reply(String code, String message, byte[] body) {
            this.code = code;
            this.message = message == null ? "" : message;
            this.body = body;
        }

        public static Reply ok(Out body) {
            return new Reply(OK, "", body.bytes());
        }

        /** A bare body, sent exactly as given (C009's "1", F002's order id). */
        public static Reply ok(String body) {
            return new Reply(OK, "", body.getBytes(StandardCharsets.UTF_8));
        }

        /** Success with a message and an empty body. */
        public static Reply done(String message) {
            return new Reply(OK, message, new byte[0]);
        }

        public static Reply fail(String code, String message) {
            return new Reply(code, message, new byte[0]);
        }

        /** REFUSED with the reason. */
        public static Reply refuse(String message) {
            return fail(REFUSED, message);
        }

        public static Reply noData(String message) {
            return fail(NO_DATA, message);
        }

        public Reply say(String message) {
            return new Reply(code, message, body);
        }
    }
}
