package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * One request to the stand-in server: its query, body and signed-in user, with the helpers the
 * routes use to read them.
 */
class Call {

    /** A refused request: answered with code "NACK" and this message, which the app toasts. */
    static class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    final Store st;
    final HttpExchange exchange;
    final String token;
    /** The token's user, null on the calls made before login. */
    final JsonObject user;
    private final Map<String, String> query;
    private final byte[] raw;
    private JsonElement body;

    Call(Store st, HttpExchange exchange, Map<String, String> query, byte[] raw,
         String token, JsonObject user) {
        this.st = st;
        this.exchange = exchange;
        this.query = query;
        this.raw = raw;
        this.token = token;
        this.user = user;
    }

    byte[] raw() {
        return raw;
    }

    /** A query parameter the call needs. */
    String s(String name) {
        String value = query.get(name);
        if (value == null) {
            throw new Refused("缺少参数" + name);
        }
        return value;
    }

    /** A query parameter that may be left out (null then). */
    String opt(String name) {
        return query.get(name);
    }

    int i(String name) {
        try {
            return Integer.parseInt(s(name).trim());
        } catch (NumberFormatException e) {
            throw new Refused("参数" + name + "格式错误");
        }
    }

    JsonElement body() {
        if (body == null) {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text);
        }
        return body;
    }

    JsonObject b() {
        return body().getAsJsonObject();
    }

    JsonArray list() {
        return body().getAsJsonArray();
    }

    /** A body value the call needs, as text. */
    String bs(String key) {
        String value = Store.s(b(), key);
        if (value == null) {
            throw new Refused("缺少参数" + key);
        }
        return value;
    }

    int bi(String key) {
        try {
            return Integer.parseInt(bs(key));
        } catch (NumberFormatException e) {
            throw new Refused("参数" + key + "格式错误");
        }
    }

    /** Stores the body object as a new item of the collection. */
    JsonObject add(String coll) {
        return st.add(coll, b().deepCopy());
    }

    /** Copies the body's keys onto the stored item its "id" names. */
    JsonObject update(String coll) {
        JsonObject o = st.get(coll, bi("id"));
        b().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }
}
