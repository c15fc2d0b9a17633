// Replacement server for the app's content API (/api/...), the cricket data API (/v2/...) and
// OneSignal's REST API (/api/v1/notifications), on the JDK's HTTP server, bound to 127.0.0.1.
// Its data is read from the JSON files in the directory named by the system property
// "server.data" (default stubs/server/data).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Answers the app's content and cricket requests and OneSignal's notification requests from JSON
 * files loaded once at start, over plain HTTP on the loopback address only, unlike OneSignal's
 * public REST API, which is reached over HTTPS. The port must be bound before the data is read, so
 * start creates the socket, builds the three handlers with that base address, and only then
 * registers the single root handler and begins serving. Any path under /img/ gets a 48x48 PNG
 * whose colour comes from the path's hash.
 */
public final class ReplacementServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private final ContentApi content;
    private final CricketApi cricket;
    private final OneSignalApi oneSignal;

    private ReplacementServer(HttpServer http, ExecutorService pool) {
        this.http = http;
        this.pool = pool;
        // data is loaded once the port is known, so "{base}" in it can name this server
        String base = "http://127.0.0.1:" + port();
        DataFiles data = new DataFiles(Paths.get(System.getProperty("server.data", "stubs/server/data")), base);
        this.cricket = new CricketApi(data,
                System.getProperty("sports.accessKey", "local-access-key"),
                System.getProperty("sports.secretKey", "local-secret-key"));
        this.content = new ContentApi(data, cricket);
        this.oneSignal = new OneSignalApi(data,
                System.getProperty("onesignal.appId", "local-onesignal-app"),
                System.getProperty("onesignal.apiKey", "local-onesignal-key"));
    }

    /** Starts a server on 127.0.0.1 at the given port (0 picks a free one). */
    public static ReplacementServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            ExecutorService pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "replacement-server");
                t.setDaemon(true);
                return t;
            });
            ReplacementServer server;
            try {
                server = new ReplacementServer(http, pool);
            } catch (RuntimeException e) {
                // bad data: give the port back before failing (the channel closes once the
                // server's dispatcher runs)
                http.start();
                http.stop(0);
                pool.shutdownNow();
                throw e;
            }
            http.createContext("/", server::handle);
            http.setExecutor(pool);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Starts on the port of the system property "server.port" (default 18080) and blocks. */
    public static void main(String[] args) throws InterruptedException {
        ReplacementServer server = start(Integer.getInteger("server.port", 18080));
        System.out.println("Replacement server on http://127.0.0.1:" + server.port() + "/");
        Thread.currentThread().join();
    }

    /** A response: HTTP status, content type and body. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonElement body) {
            return new Reply(status, "application/json; charset=utf-8",
                    GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    // routes each request by its path prefix; the three path spaces do not overlap
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            Reply reply;
            try {
                if (path.startsWith("/img/")) {
                    reply = png(path);
                } else if (path.equals("/api/v1/notifications") || path.equals("/api/v1/notifications/")) {
                    List<String> auth = exchange.getRequestHeaders().get("Authorization");
                    reply = oneSignal.notifications(method, query, auth);
                } else if (path.startsWith("/api/")) {
                    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    reply = content.handle(method, path.substring("/api/".length()), body);
                } else if (path.startsWith("/v2/")) {
                    reply = cricket.handle(method, path.substring("/v2/".length()), query);
                } else {
                    JsonObject error = new JsonObject();
                    error.addProperty("error", "Not found: " + path);
                    reply = Reply.json(404, error);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                JsonObject error = new JsonObject();
                error.addProperty("error", "Server error: " + e);
                reply = Reply.json(500, error);
            }
            exchange.getResponseHeaders().set("Content-Type", reply.type);
            exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply.body);
                }
            }
        } finally {
            exchange.close();
        }
    }

    // decodes a raw query string into name/value pairs (the first of repeated names wins)
    static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.putIfAbsent(name, value);
        }
        return map;
    }

    // a 48x48 PNG in a colour taken from the file name, with a darker band across it
    private static Reply png(String path) {
        int hash = path.hashCode();
        int r = 64 + (hash & 0x7f), g = 64 + ((hash >> 8) & 0x7f), b = 64 + ((hash >> 16) & 0x7f);
        int size = 48;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0); // filter type none
            boolean band = y >= size / 3 && y < 2 * size / 3;
            for (int x = 0; x < size; x++) {
                raw.write(band ? r / 2 : r);
                raw.write(band ? g / 2 : g);
                raw.write(band ? b / 2 : b);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, size);
            writeInt(header, size);
            header.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(png, "IHDR", header.toByteArray());
            ByteArrayOutputStream packed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(packed)) {
                deflate.write(raw.toByteArray());
            }
            chunk(png, "IDAT", packed.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return new Reply(200, "image/png", png.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        out.write(name);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
