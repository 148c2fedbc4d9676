package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import io.moquette.BrokerConstants;
import io.moquette.broker.Server;
import io.moquette.broker.config.IConfig;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import standin.Call.Refused;

/**
 * Stands in for the alarm centre's REST backend and MQTT broker that the app talks to
 * (RetrofitClient's base URL, MqttEngine's broker), which can't be had here. It serves the
 * endpoints of api/*.java from an in-memory store seeded from data.json, hands out tokens at
 * login, keeps uploads and serves them back, and runs an embedded Moquette broker on 127.0.0.1
 * that relays what the app publishes. The centre's own console actions (cancel a one-key order,
 * send help text, report a position, a device's signal) are methods here.
 */
public class StandInServer {

    /** One endpoint: answers the response's data, or throws Refused. */
    interface Route {
        Object handle(Call c);
    }

    private static final String MQTT_USER = "MQTT_USERNAME";
    private static final String MQTT_PASSWORD = "MQTT_PASSWORD";

    private final Store store = new Store();
    private final Map<String, Route> routes = new HashMap<>();
    private final Set<String> open = new HashSet<>();
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private Server broker;
    private int mqttPort;
    private int uploads;

    private StandInServer() {
        AccountRoutes.register(this);
        HelpRoutes.register(this);
        ProjectRoutes.register(this);
        WarningRoutes.register(this);
        route("POST", "auth/oss/upload", this::upload);
    }

    /** Starts the HTTP server and the broker on 127.0.0.1; a port of 0 takes a free one. */
    public static StandInServer start(int httpPort, int mqttPort) throws IOException {
        StandInServer s = new StandInServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", httpPort), 0);
        s.http.setExecutor(Executors.newCachedThreadPool());
        s.http.createContext("/", s::handle);
        s.files.put("sample.png", sampleImage());
        s.reset();
        s.http.start();
        if (mqttPort == 0) {
            // The broker reports its port only once bound, so a free one is picked beforehand.
            try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
                mqttPort = free.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty(IConfig.HOST_PROPERTY_NAME, "127.0.0.1");
        p.setProperty(IConfig.PORT_PROPERTY_NAME, String.valueOf(mqttPort));
        p.setProperty(IConfig.WEB_SOCKET_PORT_PROPERTY_NAME, BrokerConstants.DISABLED_PORT_BIND);
        p.setProperty(IConfig.PERSISTENCE_ENABLED_PROPERTY_NAME, "false");
        p.setProperty(IConfig.ENABLE_TELEMETRY_NAME, "false");
        p.setProperty(IConfig.ALLOW_ANONYMOUS_PROPERTY_NAME, "false");
        File dataPath = Files.createTempDirectory("standin-mqtt").toFile();
        dataPath.deleteOnExit();
        p.setProperty(IConfig.DATA_PATH_PROPERTY_NAME, dataPath.toString());
        s.broker = new Server();
        s.broker.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, user, password) -> MQTT_USER.equals(user) && password != null
                        && MQTT_PASSWORD.equals(new String(password, StandardCharsets.UTF_8)), null);
        s.mqttPort = mqttPort;
        return s;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int mqttPort() {
        return mqttPort;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + httpPort() + "/";
    }

    /** Re-seeds the store from data.json and ends every login and pending SMS code. */
    public void reset() throws IOException {
        synchronized (store) {
            store.load(baseUrl());
            tokens.clear();
            smsCodes.clear();
        }
    }

    /** The last SMS code sent for the account and not used yet, or null. */
    public String lastSmsCode(String account) {
        return smsCodes.get(account);
    }

    /** The version the app's update check gets (flag 0: optional update, else forced). */
    public void setAppVersion(String version, int flag, String url) {
        synchronized (store) {
            JsonObject config = store.obj("appConfig");
            config.addProperty("version", version);
            config.addProperty("flag", flag);
            config.addProperty("url", url);
        }
    }

    /** The device record the app last reported for the user (auth/deviceRecord/edit), or null. */
    public JsonObject deviceRecord(int userId) {
        synchronized (store) {
            return store.find("deviceRecords", "userId", String.valueOf(userId));
        }
    }

    /** The centre cancels a one-key order: its status becomes 3 and TOPIC/CANCEL tells the app. */
    public void cancelCallOrder(int orderId) {
        JsonObject order;
        synchronized (store) {
            order = store.get("callOrders", orderId);
            order.addProperty("status", 3);
            order.addProperty("finishTs", Store.now());
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("id", orderId);
        payload.addProperty("status", 3);
        publish("TOPIC/CANCEL/" + Store.i(order, "centerId") + "/" + orderId, payload.toString());
    }

    /** The centre adds help text to a one-key order: stored, marked urgent and sent on TOPIC/HELPTEXT. */
    public void sendHelpText(int orderId, String text) {
        JsonObject order;
        synchronized (store) {
            order = store.get("callOrders", orderId);
            String old = Store.s(order, "helpText");
            order.addProperty("helpText", old == null || old.isEmpty() ? text : old + "," + text);
            order.addProperty("level", 1);
        }
        JsonObject payload = new JsonObject();
        payload.addProperty("msg", text);
        publish("TOPIC/HELPTEXT/" + Store.i(order, "centerId") + "/" + orderId, payload.toString());
    }

    /** The caller's phone reports a position: added to the trajectory and sent on TOPIC/LOCATION. */
    public void publishLocation(int orderId, double lat, double lng) {
        JsonObject point = new JsonObject();
        point.addProperty("lat", String.valueOf(lat));
        point.addProperty("lng", String.valueOf(lng));
        point.addProperty("add", "");
        point.addProperty("speed", 0f);
        point.addProperty("bear", 0f);
        point.addProperty("time", System.currentTimeMillis());
        synchronized (store) {
            JsonObject order = store.get("callOrders", orderId);
            if (!order.has("trajectory")) {
                order.add("trajectory", new JsonArray());
            }
            order.getAsJsonArray("trajectory").add(point);
        }
        publish("TOPIC/LOCATION/" + orderId, point.toString());
    }

    /** A device of the network reports a signal now: stored as an alarm with no alarm order. */
    public void deviceSignal(String networkNum) {
        synchronized (store) {
            JsonObject alarm = store.find("alarms", "networkNum", networkNum).deepCopy();
            alarm.addProperty("alarmOrderId", 0);
            alarm.addProperty("alarmTs", Store.now());
            store.add("alarms", alarm);
        }
    }

    private void publish(String topic, String payload) {
        log("MQTT " + topic + " " + payload);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(payload, StandardCharsets.UTF_8))
                .build(), "standin");
    }

    /** Runs the server until killed: ports from the arguments or standin.http.port / standin.mqtt.port. */
    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.http.port", 0);
        int mqttPort = args.length > 1 ? Integer.parseInt(args[1]) : Integer.getInteger("standin.mqtt.port", 0);
        StandInServer s = start(httpPort, mqttPort);
        System.out.println("HTTP " + s.httpPort() + " MQTT " + s.mqttPort());
        Thread.currentThread().join();
    }

    void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** A route that needs no token (used before login). */
    void open(String method, String path, Route route) {
        route(method, path, route);
        open.add(method + " " + path);
    }

    static void log(String line) {
        System.out.println("[standin] " + line);
    }

    String newToken(JsonObject user) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), Store.i(user, "id"));
        return token.toString();
    }

    void endToken(String token) {
        tokens.remove(token);
    }

    /** Makes, keeps and "sends" a 6-digit code, as the SMS gateway would. */
    void sendSms(String account, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(account, code);
        log("SMS to " + phone + ": 您的验证码为" + code);
    }

    /** True when the code is the last one sent for the account. */
    boolean useSmsCode(String account, String code) {
        return code != null && code.equals(smsCodes.get(account));
    }

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().substring(1);
        try {
            if (method.equals("GET") && path.startsWith("files/") && files.containsKey(path.substring(6))) {
                String name = path.substring(6);
                String type = URLConnection.guessContentTypeFromName(name);
                send(ex, 200, type == null ? "application/octet-stream" : type, files.get(name));
                return;
            }
            Map<String, String> query = new HashMap<>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            if (path.startsWith("auth/Region/")) {
                query.put("id", path.substring("auth/Region/".length()));
                path = "auth/Region/{id}";
            }
            String key = method + " " + path;
            Route route = routes.get(key);
            if (route == null) {
                answer(ex, 404, "404", "接口不存在: " + key, null);
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            String token = ex.getRequestHeaders().getFirst("Authorization");
            Integer userId = token == null ? null : tokens.get(token);
            if (userId == null && !open.contains(key)) {
                log(key + " -> 401");
                answer(ex, 401, "401", "登录已失效，请重新登录", null);
                return;
            }
            String json;
            synchronized (store) {
                JsonObject user = userId == null ? null : store.get("users", userId);
                Object data = route.handle(new Call(store, ex, query, body, token, user));
                json = gson.toJson(envelope("ACK", "操作成功", data));
            }
            log(key + " -> ACK");
            send(ex, 200, "application/json;charset=UTF-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Refused r) {
            log(method + " " + path + " -> NACK " + r.getMessage());
            answer(ex, 200, "NACK", r.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "500", "服务器内部错误: " + e, null);
        }
    }

    private JsonObject envelope(String code, String message, Object data) {
        JsonObject response = new JsonObject();
        response.addProperty("code", code);
        response.addProperty("message", message);
        response.add("data", data == null ? JsonNull.INSTANCE
                : data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return response;
    }

    private void answer(HttpExchange ex, int status, String code, String message, Object data) throws IOException {
        send(ex, status, "application/json;charset=UTF-8",
                gson.toJson(envelope(code, message, data)).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** auth/oss/upload: keeps each multipart part named "files" and answers their URLs. */
    private Object upload(Call c) {
        String boundary = null;
        for (String type : c.exchange.getRequestHeaders().getOrDefault("Content-Type", new ArrayList<>())) {
            int at = type.indexOf("boundary=");
            if (type.startsWith("multipart/") && at > 0) {
                boundary = type.substring(at + 9).replace("\"", "");
            }
        }
        if (boundary == null) {
            throw new Refused("请选择要上传的文件");
        }
        byte[] body = c.raw();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length + 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            byte[] part = Arrays.copyOfRange(body, start, next - 2);
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String headers = new String(part, 0, Math.max(headerEnd, 0), StandardCharsets.UTF_8);
            if (headerEnd > 0 && headers.contains("name=\"files\"")) {
                byte[] content = Arrays.copyOfRange(part, headerEnd + 4, part.length);
                String name = ++uploads + "." + extension(content, headers);
                files.put(name, content);
                urls.add(baseUrl() + "files/" + name);
            }
            at = next;
        }
        if (urls.isEmpty()) {
            throw new Refused("请选择要上传的文件");
        }
        log("upload tag " + c.opt("tag") + ": " + urls);
        return urls;
    }

    /** The image kind by its first bytes, else by the part's file name. */
    private static String extension(byte[] content, String headers) {
        if (content.length > 3 && content[0] == (byte) 0x89 && content[1] == 'P') {
            return "png";
        }
        if (content.length > 3 && content[0] == (byte) 0xFF && content[1] == (byte) 0xD8) {
            return "jpg";
        }
        if (content.length > 3 && content[0] == 'G' && content[1] == 'I') {
            return "gif";
        }
        Matcher name = Pattern.compile("filename=\"[^\"]*\\.(\\w+)\"").matcher(headers);
        return name.find() ? name.group(1).toLowerCase() : "bin";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** The picture the seed data's photos and banners point at (files/sample.png). */
    private static byte[] sampleImage() throws IOException {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x1E88E5));
        g.fillRect(0, 0, 320, 160);
        g.setColor(Color.WHITE);
        g.fillOval(120, 40, 80, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
