// Stand-in of the app's backend: a small HTTP server on loopback (JDK's com.sun.net.httpserver)
// that answers the app's model/method requests from the seed data in stubs/data/backend-seed.json.
// It is not the real service; it keeps its data in memory and does the work the app's screens need.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class StandInServer {

    /** The system property the app's AppConfig reads its server address from. */
    public static final String SERVER_PROPERTY = "qingkcloud.server";

    private static HttpServer http;
    private static int port;
    private static final Store store = new Store();

    /** Starts the server on a free loopback port (once per JVM) and points the app at it. */
    public static synchronized String start() throws IOException {
        if (http == null) {
            listen(port);
            System.setProperty(SERVER_PROPERTY, baseUrl());
        }
        return baseUrl();
    }

    /** Stops answering, as a backend that is down. */
    public static synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
    }

    /** Starts again on the same port, with the data as it was. */
    public static synchronized void restart() throws IOException {
        if (http == null) {
            listen(port);
        }
    }

    public static String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public static Store store() {
        return store;
    }

    private static void listen(int wantedPort) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), wantedPort), 0);
        port = http.getAddress().getPort();
        http.createContext("/api", StandInServer::api);
        http.createContext("/upload", StandInServer::upload);
        http.createContext("/page", StandInServer::page);
        // the right menu's mall: AppConfig.MALL_URL + the app's id
        http.createContext("/mall", StandInServer::page);
        http.start();
    }

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        // The random-code image is asked for as /api/<model>/<method>?...
        String[] path = exchange.getRequestURI().getPath().split("/");
        if (path.length >= 4) {
            params.put("model", path[2]);
            params.put("method", path[3]);
        }
        Object reply = Api.handle(store, params);
        if (reply instanceof byte[]) {
            send(exchange, "image/png", (byte[]) reply);
        } else {
            send(exchange, "application/json; charset=utf-8",
                    new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Keeps an uploaded file and answers with the name it is stored under (served as /page/img/<name>). */
    private static void upload(HttpExchange exchange) throws IOException {
        Map<String, String> params = params(exchange);
        String oldName = params.getOrDefault("fileName", "upload");
        String fileName = store.saveUpload(oldName, readAll(exchange.getRequestBody()));
        Map<String, String> reply = new HashMap<>();
        reply.put("fileName", fileName);
        reply.put("oldName", oldName);
        send(exchange, "application/json; charset=utf-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Web pages the app's web views open: /page/<kind>/<id>; pictures are /page/img/<name>: an uploaded
     * file under its stored name, else a plain picture.
     */
    private static void page(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/page/img/")) {
            String name = path.substring("/page/img/".length());
            byte[] upload = store.upload(name);
            String type = upload == null ? null : URLConnection.guessContentTypeFromName(name);
            send(exchange, type != null ? type : "image/png", upload != null ? upload : picture());
            return;
        }
        String html = "<html><head><title>" + path + "</title></head><body><h1>" + path + "</h1></body></html>";
        send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain picture: one grey-blue rectangle. */
    private static byte[] picture() throws IOException {
        BufferedImage image = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x8fa8c8));
        g.fillRect(0, 0, 160, 120);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
