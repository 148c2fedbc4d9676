package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import standin.Call.Refused;

/**
 * The stand-in server's in-memory data: the collections of data.json (objects keyed by the JSON
 * names the app's beans use), seeded at start and changed by the requests.
 */
class Store {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("users", "用户");
        NAMES.put("projectOrders", "安装工单");
        NAMES.put("alarmOrders", "设备报警工单");
        NAMES.put("callOrders", "一键报警工单");
        NAMES.put("inspections", "巡检设备");
        NAMES.put("repairOrders", "报修工单");
        NAMES.put("helpOrders", "求助工单");
        NAMES.put("supports", "增援工单");
        NAMES.put("messages", "消息");
        NAMES.put("hosts", "报警主机");
        NAMES.put("zones", "防区");
        NAMES.put("nbDevices", "NB设备");
        NAMES.put("videoDevices", "视频设备");
        NAMES.put("lockDevices", "智能锁");
        NAMES.put("regions", "地区");
        NAMES.put("areas", "片区");
        NAMES.put("alarmFeedbacks", "反馈");
    }

    private JsonObject root;

    /** Reads data.json beside this class; "${base}" in it becomes the server's base URL. */
    void load(String baseUrl) throws IOException {
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            String text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
            root = JsonParser.parseString(text.replace("${base}", baseUrl)).getAsJsonObject();
        }
    }

    JsonObject obj(String name) {
        return root.getAsJsonObject(name);
    }

    List<JsonObject> all(String coll) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : root.getAsJsonArray(coll)) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    List<JsonObject> where(String coll, Predicate<JsonObject> test) {
        List<JsonObject> list = all(coll);
        list.removeIf(test.negate());
        return list;
    }

    List<JsonObject> where(String coll, String key, int value) {
        return where(coll, o -> i(o, key) == value);
    }

    JsonObject get(String coll, int id) {
        for (JsonObject o : all(coll)) {
            if (i(o, "id") == id) {
                return o;
            }
        }
        throw new Refused(NAMES.get(coll) + "不存在");
    }

    /** The first object whose key holds the value, or null. */
    JsonObject find(String coll, String key, String value) {
        for (JsonObject o : all(coll)) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Adds the object under the next free id and returns it. */
    JsonObject add(String coll, JsonObject o) {
        int id = 0;
        for (JsonObject other : all(coll)) {
            id = Math.max(id, i(other, "id"));
        }
        o.addProperty("id", id + 1);
        root.getAsJsonArray(coll).add(o);
        return o;
    }

    void remove(String coll, int id) {
        root.getAsJsonArray(coll).remove(get(coll, id));
    }

    static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    /** A "yyyy-MM-dd HH:mm:ss" time as epoch milliseconds in text, or null when unset. */
    static String ms(String time) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            return String.valueOf(new SimpleDateFormat(TIME).parse(time).getTime());
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The key's text, or null when it is missing or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static JsonObject pick(JsonObject o, String... keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            if (o.has(key)) {
                copy.add(key, o.get(key));
            }
        }
        return copy;
    }

    /** Newest first by the time key; unset times go last. */
    static List<JsonObject> newest(List<JsonObject> list, String key) {
        list.sort(Comparator.comparing((JsonObject o) -> s(o, key) == null ? "" : s(o, key)).reversed());
        return list;
    }

    /** Page pageNum (from 1) of the list. */
    static List<JsonObject> page(List<JsonObject> list, int pageNum, int size) {
        int from = Math.max(pageNum - 1, 0) * size;
        return from >= list.size() ? new ArrayList<>() : new ArrayList<>(list.subList(from, Math.min(from + size, list.size())));
    }

    /** {list: the page, total: the count of all}. */
    static JsonObject pageWithTotal(List<JsonObject> list, int pageNum, int size) {
        JsonObject out = pageOf(list, pageNum, size);
        out.addProperty("total", list.size());
        return out;
    }

    /** {list: the page, hasNextPage}. */
    static JsonObject pageWithNext(List<JsonObject> list, int pageNum, int size) {
        JsonObject out = pageOf(list, pageNum, size);
        out.addProperty("hasNextPage", pageNum * size < list.size());
        return out;
    }

    private static JsonObject pageOf(List<JsonObject> list, int pageNum, int size) {
        JsonArray items = new JsonArray();
        page(list, pageNum, size).forEach(items::add);
        JsonObject out = new JsonObject();
        out.add("list", items);
        return out;
    }

    /** The states a list tab (0, 1, 2...) stands for; any other value stands for itself. */
    static List<Integer> tab(int value, int[][] tabs) {
        List<Integer> states = new ArrayList<>();
        if (value >= 0 && value < tabs.length) {
            Arrays.stream(tabs[value]).forEach(states::add);
        } else {
            states.add(value);
        }
        return states;
    }
}
