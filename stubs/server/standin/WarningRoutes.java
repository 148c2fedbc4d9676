package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Call.Refused;

/**
 * The endpoints of WarningApi: equipment alarm orders with their alarms, one-key (call) orders,
 * inspections, and the feedback calls that close online-help orders.
 */
class WarningRoutes {

    private static final String[] CALL_TIMES = {"createTs", "receiveTs", "setOutTs", "arrivedTs", "finishTs"};

    static void register(StandInServer s) {
        // Equipment alarm orders. Status 0 new, 1 received, 2 set out, 4 arrived, 5 done, 3 cancelled;
        // the list's orderStatus 0/1/2 is the new / to-do / done tab.
        s.route("GET", "device/officer/alarm/list", c -> {
            List<Integer> states = Store.tab(c.i("orderStatus"), new int[][]{{0}, {1, 2, 4}, {5, 3}});
            return Store.newest(c.st.where("alarmOrders", o -> Store.i(o, "policeId") == c.i("policeId")
                    && states.contains(Store.i(o, "status"))), "alarmTs");
        });
        s.route("GET", "device/officer/alarm/viewOrNot", c -> c.st.where("alarmOrders",
                o -> Store.i(o, "policeId") == c.i("policeId") && Store.i(o, "viewFlag") == 0).size());
        s.route("POST", "device/officer/alarm/view", c -> {
            c.st.get("alarmOrders", c.i("id")).addProperty("viewFlag", 1);
            return null;
        });
        s.route("GET", "device/officer/alarm/detail", c -> c.st.get("alarmOrders", c.i("id")));
        s.route("POST", "device/officer/alarm/receive", c -> {
            step(open(c, "alarmOrders", c.i("id")), 1, "receiveTs");
            return null;
        });
        s.route("POST", "device/officer/alarm/out", c -> {
            step(open(c, "alarmOrders", c.i("id")), 2, "setOutTs").addProperty("setOutAddr", c.opt("setOutAddr"));
            return null;
        });
        s.route("POST", "device/officer/alarm/arrived", c -> {
            JsonObject order = step(open(c, "alarmOrders", c.i("id")), 4, "arrivedTs");
            order.addProperty("arrivedAddr", c.opt("arrivedAddr"));
            order.addProperty("distance", c.opt("distance"));
            return null;
        });
        s.route("GET", "device/officer/alarm/policeResult", c -> c.st.all("policeResults"));
        s.route("POST", "device/officer/alarm/feedback", c -> {
            if (c.b().has("id")) {
                return supplement(c, c.st.get("alarmFeedbacks", c.bi("id")));
            }
            step(open(c, "alarmOrders", c.bi("alarmOrderId")), 5, "endTs");
            return c.add("alarmFeedbacks");
        });
        s.route("GET", "device/officer/alarm/feedback", c -> {
            JsonObject feedback = c.st.find("alarmFeedbacks", "alarmOrderId", c.s("alarmOrderId"));
            if (feedback == null) {
                throw new Refused("该工单暂无反馈");
            }
            return feedback;
        });
        s.route("GET", "device/officer/alarm/alarmClassify", c -> {
            // One group per network number among the order's alarms.
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject alarm : c.st.where("alarms", "alarmOrderId", c.i("id"))) {
                JsonObject project = c.st.find("projectOrders", "networkNum", Store.s(alarm, "networkNum"));
                groups.putIfAbsent(Store.s(alarm, "networkNum"), Store.pick(project == null ? alarm : project,
                        "networkNum", "networkName", "pic1", "pic1Phone"));
                groups.get(Store.s(alarm, "networkNum")).addProperty("projectId", Store.i(alarm, "projectId"));
            }
            return new ArrayList<>(groups.values());
        });
        s.route("GET", "device/officer/alarm/alarmList", c -> {
            String from = c.s("alarmTs");
            String to = c.opt("endTs");
            List<JsonObject> alarms = c.st.where("alarms", a -> Store.s(a, "networkNum").equals(c.s("networkNum"))
                    && Store.s(a, "alarmTs").compareTo(from) >= 0
                    && (to == null || to.isEmpty() || Store.s(a, "alarmTs").compareTo(to) <= 0));
            return Store.pageWithTotal(Store.newest(alarms, "alarmTs"), c.i("pageNum"), c.i("pageSize"));
        });
        s.route("GET", "auth/Region/{id}", c -> Store.pick(c.st.get("regions", c.i("id")), "mergerName"));

        // One-key alarm (call) orders. Status 1 new, 2 taken (set out and arrived are marked by
        // their times), 4 done, 3 cancelled; the list's status 1/2/4 is the tab.
        s.route("GET", "warn/officer/callOrder/toAcceptList", c -> {
            List<Integer> states = c.i("status") == 4 ? Arrays.asList(4, 3) : Arrays.asList(c.i("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.page(Store.newest(c.st.where("callOrders", o -> Store.i(o, "officerId")
                    == Store.i(c.user, "id") && states.contains(Store.i(o, "status"))), "createTs"), c.i("index"), 10)) {
                JsonObject item = Store.pick(o, "applicantName", "createTs", "setOutTs", "arrivedTs", "status", "level", "read");
                item.add("callOrderId", o.get("id"));
                item.add("callOrderCode", o.get("code"));
                list.add(item);
            }
            return list;
        });
        s.route("GET", "warn/officer/callOrder/hasNotify", c -> !c.st.where("callOrders", o -> Store.i(o, "officerId")
                == Store.i(c.user, "id") && Store.i(o, "status") == 1 && Store.i(o, "read") == 0).isEmpty());
        s.route("GET", "warn/officer/findCallOrderById", c -> {
            JsonObject order = c.st.get("callOrders", c.i("id"));
            if ("true".equals(c.opt("view"))) {
                order.addProperty("read", 1);
            }
            JsonObject detail = order.deepCopy();
            detail.remove("trajectory");
            for (String key : CALL_TIMES) {
                detail.addProperty(key, Store.ms(Store.s(order, key)));
            }
            return detail;
        });
        s.route("POST", "warn/officer/callOrder/accept", c -> {
            step(open(c, "callOrders", c.i("callOrderId")), c.i("status"), c.i("status") == 4 ? "finishTs" : "receiveTs");
            return null;
        });
        s.route("POST", "warn/officer/callOrder/arrived", c -> {
            boolean arrived = c.i("status") == 1;
            JsonObject order = open(c, "callOrders", c.i("callOrderId"));
            order.addProperty(arrived ? "arrivedTs" : "setOutTs", Store.now());
            order.addProperty(arrived ? "arrivedAdd" : "setOutAdd", c.opt("address"));
            return null;
        });
        s.route("POST", "warn/officer/feedback/add", c -> {
            JsonObject order = step(open(c, "callOrders", c.bi("callOrderId")), 4, "finishTs");
            for (String key : new String[]{"policeName", "content", "url"}) {
                order.add(key, c.b().get(key));
            }
            return null;
        });
        s.route("POST", "warn/officer/feedback/edit", c -> supplement(c, c.st.get("callOrders", c.bi("callOrderId"))));
        s.route("GET", "warn/officer/findTrajectory", c -> {
            JsonArray points = c.st.get("callOrders", c.i("id")).getAsJsonArray("trajectory");
            return points == null ? new JsonArray() : points;
        });
        s.route("POST", "warn/yunxin/getInitInfo", c -> {
            JsonObject info = new JsonObject();
            info.addProperty("account", "dysp" + Store.i(c.user, "id"));
            info.addProperty("token", c.token);
            info.add("appKey", c.st.obj("centre").get("yunxinAppKey"));
            return info;
        });
        s.route("POST", "auth/basic/saveErrorInfo", c -> {
            StandInServer.log("app log " + c.b());
            return null;
        });

        // Inspections: the query's status is 0 inspected / 1 not yet (stored as inspectStatus),
        // deviceStatus the armed state (stored as status), flag 1 while an inspection runs.
        s.route("POST", "device/officer/inspect/listInspect", c -> {
            JsonObject q = c.b();
            String keyword = Store.s(q, "keyword");
            return Store.newest(c.st.where("inspections", o -> matches(q, "areaId", o, "areaId")
                    && matches(q, "status", o, "inspectStatus") && matches(q, "type", o, "type")
                    && matches(q, "deviceStatus", o, "status") && (keyword == null || (Store.s(o, "networkNum")
                    + Store.s(o, "networkName") + Store.s(o, "addr") + Store.s(o, "pic1")).contains(keyword))), "lastTs");
        });
        s.route("GET", "device/officer/inspect/getInspectInfo", c -> {
            JsonObject inspection = c.st.get("inspections", c.i("id"));
            JsonObject detail = new JsonObject();
            detail.add("baseInfo", inspection);
            detail.add("records", inspection.get("records"));
            detail.add("alarms", inspection.get("alarms"));
            return detail;
        });
        s.route("GET", "device/officer/inspect/apply", c -> {
            JsonObject inspection = c.st.get("inspections", c.i("inspectionId"));
            inspection.addProperty("flag", 1);
            inspection.addProperty("applyTs", Store.now());
            return null;
        });
        s.route("POST", "device/officer/inspect/feedback", c -> {
            JsonObject inspection = c.st.get("inspections", c.bi("inspectionId"));
            if (Store.i(inspection, "flag") != 1) {
                throw new Refused("该设备未在巡检中");
            }
            JsonObject record = Store.pick(c.b(), "url", "feedback");
            record.add("username", c.b().get("policeName"));
            record.addProperty("endTs", Store.now());
            inspection.getAsJsonArray("records").add(record);
            inspection.addProperty("flag", 0);
            inspection.addProperty("inspectStatus", 0);
            inspection.addProperty("lastTs", Store.now());
            return null;
        });
        s.route("GET", "device/officer/inspect/signal", c -> {
            String since = Store.s(c.st.get("inspections", c.i("id")), "applyTs");
            return Store.newest(c.st.where("alarms", a -> Store.s(a, "networkNum").equals(c.s("networkNum"))
                    && since != null && Store.s(a, "alarmTs").compareTo(since) >= 0), "alarmTs");
        });

        // Closing an online-help order (status 5) and its later supplement.
        s.route("POST", "help/officer/add", c -> {
            JsonObject order = c.st.get("helpOrders", c.bi("id"));
            if (Store.i(order, "status") != 3 && Store.i(order, "status") != 4) {
                throw new Refused("工单当前状态不能结束");
            }
            if (Store.i(order, "status") == 3 && Store.i(order.getAsJsonObject("shuttleOrder"), "payType") == 3) {
                throw new Refused("您还没有收款，不能结束工单");
            }
            for (String key : new String[]{"joinOfficer", "feedback", "picture"}) {
                order.add(key, c.b().get(key));
            }
            order.addProperty("status", 5);
            order.addProperty("endTime", Store.now());
            HelpRoutes.earn(c, order);
            return null;
        });
        s.route("POST", "help/officer/update", c -> {
            JsonObject order = c.st.get("helpOrders", c.bi("id"));
            order.add("supplementFeedback", c.b().get("supplementFeedback"));
            order.addProperty("supplementTs", Store.now());
            return null;
        });
    }

    /** Adds the supplementary feedback; pictures only replace the old ones when some are sent. */
    private static Object supplement(Call c, JsonObject target) {
        target.add("addFeedback", c.b().get("addFeedback"));
        String url = Store.s(c.b(), "url");
        if (url != null && !url.isEmpty()) {
            target.addProperty("url", url);
        }
        return null;
    }

    /** The order, refused when the centre has cancelled it (status 3). */
    private static JsonObject open(Call c, String coll, int id) {
        JsonObject order = c.st.get(coll, id);
        if (Store.i(order, "status") == 3) {
            throw new Refused("该订单已经取消");
        }
        return order;
    }

    /** Moves the order to the status and stamps the time key with now. */
    private static JsonObject step(JsonObject order, int status, String timeKey) {
        order.addProperty("status", status);
        order.addProperty(timeKey, Store.now());
        return order;
    }

    /** True when the query leaves the key out or the item holds the same value. */
    private static boolean matches(JsonObject query, String key, JsonObject item, String itemKey) {
        return !query.has(key) || Store.i(query, key) == Store.i(item, itemKey);
    }
}
