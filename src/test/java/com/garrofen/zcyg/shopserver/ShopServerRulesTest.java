/*
 * Checks the stub server's request parsing over real HTTP rather than through the app. One server
 * starts on a free port for the whole class and stops after it. goodsList builds an A015 request
 * string by hand, posts it form-encoded, and slices the fixed-width reply by byte offsets into the
 * page count followed by each listed goods id.
 */
package com.garrofen.zcyg.shopserver;

import static org.junit.Assert.assertEquals;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import shopserver.ShopServer;
import shopserver.Wire;

/** Rules of the stub shop server that the app's own tests would not single out. */
public class ShopServerRulesTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ShopServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void dataIsFoundAfterTheDeviceMarkerAndSlicedInBytes() throws Exception {
        // A 39-character IPv6 address shifts the marker; the Chinese keyword is padded in bytes.
        List<String> ids = goodsList("2001:0db8:85a3:0000:0000:8a2e:0370:7334", "", "sales_volume", "desc", 1, "龙井");
        assertEquals(List.of("000001", "3201"), ids);
    }

    /** A015 by HTTP: total_page, then the goods ids of the page. */
    private static List<String> goodsList(String ip, String catId, String sort, String order, int page, String keyword) throws Exception {
        // Each field is left-aligned and space-padded to its width; the keyword is padded to 100
        // bytes, not characters, so "龙井" (6 UTF-8 bytes) gets 94 spaces.
        String data = String.format("%-6s%-15s%-4s%-6s", catId, sort, order, page) + keyword
                + " ".repeat(100 - keyword.getBytes(StandardCharsets.UTF_8).length);
        String param = "A015" + " ".repeat(32) + "0".repeat(32) + Wire.randomKey(6) + "1700000000" + ip + "0001android" + data;
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.getPort() + "/api"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("data=" + URLEncoder.encode(param, StandardCharsets.UTF_8))).build();
        // The offsets below count bytes of the raw reply, so it is kept as bytes rather than
        // decoded as text.
        byte[] reply = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofByteArray()).body();
        List<String> out = new ArrayList<>();
        out.add(new String(reply, 156, 6, StandardCharsets.US_ASCII));
        // One record per 476 bytes after offset 162; a 1114-byte reply gives records at 162 and
        // 638, and a trailing partial record is skipped.
        for (int at = 162; at + 476 <= reply.length; at += 476) {
            out.add(new String(reply, at, 10, StandardCharsets.US_ASCII).trim());
        }
        return out;
    }
}
