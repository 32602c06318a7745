/*
 * Stand-in for the hot-apps promo server (not reachable here): a small HTTP server on this machine
 * that answers POST <base>ad-list for the posted app_id from ads.json beside this file, and serves
 * the images the list names from images/. Run it with: java stubs/promo/PromoServer.java [port]
 */
package promo;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PromoServer {
    public static final String BASE = "/api/temp-ads/";
    private final HttpServer server;
    private final Path folder;

    /** Serves the list and images from folder on 127.0.0.1:port (0 picks a free port). */
    public PromoServer(Path folder, int port) throws IOException {
        this.folder = folder;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE + "ad-list", this::list);
        server.createContext("/images/", this::image);
        server.start();
    }

    /** The base URL the app's "hotapps.base.url" setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    private void list(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || exchange.getRequestHeaders().getFirst("AuthorizationKey") == null) {
            send(exchange, 400, "application/json", "{\"status\":false,\"message\":\"Bad request\",\"data\":[]}".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher appId = Pattern.compile("(?:^|&)app_id=([^&]*)").matcher(form);
        String id = appId.find() ? URLDecoder.decode(appId.group(1), StandardCharsets.UTF_8) : "";
        // ads.json maps each app id to its list; the image paths in it become absolute here.
        String data = Files.readString(folder.resolve("ads.json"));
        Matcher entry = Pattern.compile("\"" + Pattern.quote(id) + "\"\\s*:\\s*(\\[.*?\\])", Pattern.DOTALL).matcher(data);
        String ads = entry.find() ? entry.group(1) : "[]";
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        ads = ads.replace("\"/images/", "\"" + host + "/images/");
        boolean found = !ads.replaceAll("\\s", "").equals("[]");
        String body = "{\"status\":" + found + ",\"message\":\"" + (found ? "Success" : "No ads") + "\",\"data\":" + ads + "}";
        send(exchange, 200, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        Path file = folder.resolve("images").resolve(name).normalize();
        if (name.contains("..") || !Files.isRegularFile(file)) {
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws Exception {
        PromoServer server = new PromoServer(Path.of("stubs/promo"), args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Promo server at " + server.baseUrl());
    }
}
