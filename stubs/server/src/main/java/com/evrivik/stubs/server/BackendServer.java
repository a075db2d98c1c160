// Stand-in for the app's backend (main-service), which can't be had here: a small HTTP server
// that answers the paths the app's Retrofit services call, from the JSON files in its data folder.
// It also stands in for the dictionary voice server (/dictvoice), reached through it as the JVM's
// HTTP proxy: each word is spoken by Debian's espeak-ng.
package com.evrivik.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

/**
 * Data folder: appad.json (the AppAdConfigEntity), appUpdate.json (the latest AppUpdateEntity),
 * common.json (a list of {id, appid, code, value} entries), discovery.json (the list of
 * DiscoveryMainEntity) and files/ (served under /files/). Relative "url" and "img" values are
 * answered as absolute urls on the host the request was sent to. Feedback posted to
 * app/feedback/submit is kept in memory, see {@link #feedback()}.
 */
public class BackendServer {

    private static final String PREFIX = "/main-service/";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer server;
    private final JsonObject appAd;
    private final JsonObject appUpdate;
    private final JsonArray common;
    private final JsonArray discovery;
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<JsonObject> feedback = new CopyOnWriteArrayList<>();

    public BackendServer(int port, Path dataDir) throws IOException {
        appAd = read(dataDir.resolve("appad.json")).getAsJsonObject();
        appUpdate = read(dataDir.resolve("appUpdate.json")).getAsJsonObject();
        common = read(dataDir.resolve("common.json")).getAsJsonArray();
        discovery = read(dataDir.resolve("discovery.json")).getAsJsonArray();
        Path filesDir = dataDir.resolve("files");
        if (Files.isDirectory(filesDir)) {
            try (Stream<Path> list = Files.list(filesDir)) {
                for (Path file : (Iterable<Path>) list::iterator) {
                    if (Files.isRegularFile(file)) {
                        files.put(file.getFileName().toString(), Files.readAllBytes(file));
                    }
                }
            }
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.createContext(PREFIX + "app/feedback/submit", this::handleFeedback);
        server.start();
    }

    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + PREFIX;
    }

    /** The feedback received so far, each {title, content}, oldest first. */
    public List<JsonObject> feedback() {
        return feedback;
    }

    public void stop() {
        server.stop(0);
    }

    private static JsonElement read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
            } else if (path.equals(PREFIX + "app/configs/appad")) {
                sendBean(exchange, 1, "success", appAd);
            } else if (path.equals(PREFIX + "app/configs/appUpdate")) {
                long clientCode = parseLong(exchange.getRequestHeaders().getFirst("AppVersionCode"));
                if (appUpdate.get("versioncode").getAsLong() > clientCode) {
                    JsonObject release = appUpdate.deepCopy();
                    absolutize(exchange, release, "url");
                    sendBean(exchange, 1, "success", release);
                } else {
                    sendBean(exchange, 1, "no new version", JsonNull.INSTANCE);
                }
            } else if (path.equals(PREFIX + "app/configs/common")) {
                String code = queryParam(exchange.getRequestURI(), "code");
                JsonElement entry = null;
                for (JsonElement item : common) {
                    if (item.getAsJsonObject().get("code").getAsString().equals(code)) {
                        entry = item;
                        break;
                    }
                }
                if (entry != null) {
                    sendBean(exchange, 1, "success", entry);
                } else {
                    sendBean(exchange, 0, "no config for code " + code, JsonNull.INSTANCE);
                }
            } else if (path.equals(PREFIX + "app/discovery/mainlist")) {
                JsonArray list = discovery.deepCopy();
                for (JsonElement item : list) {
                    absolutize(exchange, item.getAsJsonObject(), "img");
                }
                sendBean(exchange, 1, "success", list);
            } else if (path.equals("/dictvoice") && queryParam(exchange.getRequestURI(), "audio") != null) {
                send(exchange, 200, "audio/wav", speak(queryParam(exchange.getRequestURI(), "audio")));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                String name = path.substring(7);
                String type = name.endsWith(".apk") ? "application/vnd.android.package-archive"
                        : name.endsWith(".png") ? "image/png" : "application/octet-stream";
                send(exchange, 200, type, files.get(name));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /** A form POST with title and content; an empty content is refused with code 0. */
    private void handleFeedback(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "text/plain", new byte[0]);
                return;
            }
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String title = formParam(form, "title");
            String content = formParam(form, "content");
            if (content == null || content.trim().isEmpty()) {
                sendBean(exchange, 0, "请填写反馈内容", JsonNull.INSTANCE);
                return;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("title", title);
            entry.addProperty("content", content);
            feedback.add(entry);
            sendBean(exchange, 1, "success", JsonNull.INSTANCE);
        } finally {
            exchange.close();
        }
    }

    private void absolutize(HttpExchange exchange, JsonObject object, String key) {
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) {
            return;
        }
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) {
            host = "127.0.0.1:" + getPort();
        }
        object.addProperty(key, URI.create("http://" + host + "/").resolve(value.getAsString()).toString());
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String queryParam(URI uri, String name) {
        return formParam(uri.getRawQuery(), name);
    }

    /** The decoded value of a field in a query string or url-encoded form; null when absent. */
    private static String formParam(String query, String name) {
        if (query == null) {
            return null;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            if (URLDecoder.decode(key, StandardCharsets.UTF_8).equals(name)) {
                return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** The word spoken by espeak-ng, as WAV. */
    private static byte[] speak(String word) throws IOException {
        Path wav = Files.createTempFile("dictvoice", ".wav");
        try {
            Process process = new ProcessBuilder("espeak-ng", "-w", wav.toString(), word).redirectErrorStream(true).start();
            process.getInputStream().transferTo(OutputStream.nullOutputStream());
            if (process.waitFor() != 0) {
                throw new IOException("espeak-ng failed for " + word);
            }
            return Files.readAllBytes(wav);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(wav);
        }
    }

    private void sendBean(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("msg", msg);
        bean.add("data", data);
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(bean).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path dataDir = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        BackendServer server = start(port, dataDir);
        System.out.println(server.baseUrl());
    }
}
