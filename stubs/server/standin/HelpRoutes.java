package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import standin.Call.Refused;

/**
 * The endpoints of HelpApi: repair orders, online-help orders, reinforcement (support) requests
 * and the part-time officers' earnings.
 */
class HelpRoutes {

    static void register(StandInServer s) {
        // Repair orders: status 0 new, 1 taken, 2 repairing, 4 done, 6 cancelled; the list's
        // status 0/1/2 is the new / to-do / done tab, ten a page from 1.
        s.route("POST", "help/officer/maintainer/list", c -> {
            List<Integer> states = Store.tab(c.i("status"), new int[][]{{0}, {1, 2}, {4, 6}});
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.newest(c.st.where("repairOrders", o -> mine(c, o, "maintainerUserId")
                    && states.contains(Store.i(o, "status"))), "appointmentTime")) {
                JsonObject item = Store.pick(o, "id", "orderId", "status", "readStatus", "appointmentTime");
                JsonObject order = o.getAsJsonObject("maintainerOrder");
                item.add("orderCode", order.get("orderCode"));
                item.add("userName", order.get("houseUser"));
                item.add("address", order.get("address"));
                list.add(item);
            }
            return Store.pageWithTotal(list, c.i("pageNum"), 10);
        });
        s.route("GET", "help/officer/maintainer/isOfficerOrder", c -> !c.st.where("repairOrders", o ->
                mine(c, o, "maintainerUserId") && Store.i(o, "status") == 0 && Store.i(o, "readStatus") == 0).isEmpty());
        s.route("GET", "help/officer/maintainer/sqlOrderList", c -> {
            JsonObject order = c.st.get("repairOrders", c.i("id"));
            order.addProperty("readStatus", 1);
            return order;
        });
        s.route("GET", "help/officer/maintainer/changeStatus", c -> {
            JsonObject order = c.st.get("repairOrders", c.i("id"));
            if (Store.i(order, "status") == 6) {
                throw new Refused("该工单已取消");
            }
            order.addProperty("status", c.i("status"));
            return null;
        });
        s.route("GET", "help/officer/maintainer/changeSignalFlag", c -> {
            JsonObject order = repairByOrderId(c, c.i("orderId"));
            order.addProperty("signalFlag", c.i("flag"));
            if (c.i("flag") == 1) {
                order.addProperty("signalTs", Store.now());
            }
            return null;
        });
        s.route("GET", "device/officer/maintainer/signal", c -> {
            JsonObject order = repairByOrderId(c, c.i("id"));
            String since = Store.s(order, "signalTs");
            int houseId = Store.i(order.getAsJsonObject("maintainerOrder"), "houseId");
            return Store.newest(c.st.where("alarms", a -> Store.i(a, "houseId") == houseId && since != null
                    && Store.s(a, "alarmTs").compareTo(since) >= 0), "alarmTs");
        });
        s.route("POST", "help/officer/maintainer/add", c -> {
            for (JsonElement e : c.list()) {
                JsonObject item = project(repairByOrderId(c, Store.i(e.getAsJsonObject(), "orderId")), Store.i(e.getAsJsonObject(), "id"));
                item.add("feedback", e.getAsJsonObject().get("feedback"));
                item.add("picture", e.getAsJsonObject().get("picture"));
                item.addProperty("upStatus", 1);
                item.addProperty("updateTs", Store.now());
            }
            return null;
        });
        s.route("POST", "help/officer/maintainer/addOtherProjects", c -> {
            for (JsonElement e : c.list()) {
                JsonObject bean = e.getAsJsonObject();
                repairByOrderId(c, Store.i(bean, "orderId")).getAsJsonArray("maintainerProjectsList")
                        .add(newProject(c, bean, 1));
            }
            return null;
        });
        s.route("GET", "help/officer/maintainer/del", c -> {
            for (JsonObject order : c.st.all("repairOrders")) {
                JsonArray projects = order.getAsJsonArray("maintainerProjectsList");
                for (JsonElement p : projects) {
                    if (Store.i(p.getAsJsonObject(), "id") == c.i("id")) {
                        projects.remove(p);
                        return null;
                    }
                }
            }
            throw new Refused("报修设备不存在");
        });
        s.route("POST", "help/officer/maintainer/update", c -> {
            JsonObject order = c.st.get("repairOrders", c.bi("id"));
            for (String key : new String[]{"supplementJoinOfficer", "supplementFeedback", "supplementPicture"}) {
                order.add(key, c.b().get(key));
            }
            order.addProperty("supplementTs", Store.now());
            return null;
        });
        s.route("POST", "help/officer/maintainer/create", c -> {
            JsonObject bean = c.b();
            int alarmId = Store.i(bean.getAsJsonArray("maintainerTemporary").get(0).getAsJsonObject(), "alarmId");
            JsonObject alarmOrder = c.st.get("alarmOrders", alarmId);
            JsonObject installer = c.st.where("users", u -> Store.i(u, "type") == 2
                    && Store.i(u, "centerId") == Store.i(c.user, "centerId")).get(0);
            String[] points = Store.s(alarmOrder, "points").split(",");
            JsonObject head = new JsonObject();
            head.addProperty("orderCode", "WX" + Store.now().replaceAll("\\D", ""));
            head.addProperty("createTs", Store.now());
            head.add("houseUser", alarmOrder.get("userName"));
            head.add("houseUserPhone", alarmOrder.get("phone"));
            head.add("maintainerUserName", installer.get("userName"));
            head.add("maintainerUserPhone", installer.get("phone"));
            head.addProperty("address", Store.s(alarmOrder, "city") + Store.s(alarmOrder, "country") + Store.s(alarmOrder, "addr"));
            head.addProperty("note", "设备报警" + Store.s(alarmOrder, "code") + "转报修");
            head.addProperty("lat", points[1]);
            head.addProperty("lng", points[0]);
            head.add("houseId", bean.get("houseId"));
            JsonObject order = new JsonObject();
            order.addProperty("orderId", c.st.all("repairOrders").stream().mapToInt(o -> Store.i(o, "orderId")).max().orElse(800) + 1);
            order.addProperty("status", 0);
            order.addProperty("readStatus", 0);
            order.addProperty("signalFlag", 0);
            order.add("maintainerUserId", installer.get("id"));
            order.addProperty("appointmentTime", Store.now());
            order.addProperty("alarmOrderId", alarmId);
            order.add("maintainerOrder", head);
            order.add("maintainerProjectsList", new JsonArray());
            for (JsonElement e : bean.getAsJsonArray("maintainerProjectsList")) {
                order.getAsJsonArray("maintainerProjectsList").add(newProject(c, e.getAsJsonObject(), 0));
            }
            return c.st.add("repairOrders", order);
        });
        s.route("GET", "help/officer/maintainer/sql", c -> {
            JsonObject order = c.st.find("repairOrders", "alarmOrderId", c.s("alarmId"));
            if (order == null) {
                return null;
            }
            JsonObject field = new JsonObject();
            field.add("maintainerProjectsList", order.get("maintainerProjectsList"));
            JsonArray fields = new JsonArray();
            fields.add(field);
            JsonObject detail = new JsonObject();
            detail.add("orderCode", order.getAsJsonObject("maintainerOrder").get("orderCode"));
            detail.add("filedList", fields);
            return detail;
        });
        s.route("POST", "device/officer/device/list", c -> {
            // The devices of the house's projects of one kind: 0 traditional zones, 1 NB, 2 video, 3 lock.
            JsonObject q = c.b();
            String search = Store.s(q, "search");
            JsonArray excluded = q.has("deviceIdList") ? q.getAsJsonArray("deviceIdList") : new JsonArray();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject project : c.st.where("projectOrders", "houseId", Store.i(q, "houseId"))) {
                for (JsonObject device : ProjectRoutes.devices(c, project, Store.i(q, "type"))) {
                    JsonObject item = new JsonObject();
                    item.add("id", device.get("id"));
                    item.add("type", q.get("type"));
                    item.addProperty("name", ProjectRoutes.deviceName(device, Store.i(q, "type")));
                    item.add("projectId", project.get("id"));
                    if ((search == null || Store.s(item, "name").contains(search)) && !excluded.contains(device.get("id"))) {
                        list.add(item);
                    }
                }
            }
            return list;
        });

        // Online-help orders: status 0 new, 1 taken, 2 set out, 3 arrived, 4 paid, 5 done, 6
        // cancelled (shuttle order status 2); the list's status 0/7/5 is the new / to-do / done tab.
        s.route("POST", "help/officer/list", c -> {
            List<Integer> states = c.i("status") == 7 ? Arrays.asList(1, 2, 3, 4)
                    : c.i("status") == 5 ? Arrays.asList(5, 6) : Arrays.asList(c.i("status"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : c.st.where("helpOrders", o -> mine(c, o, "officerId") && states.contains(Store.i(o, "status")))) {
                JsonObject shuttle = o.getAsJsonObject("shuttleOrder");
                JsonObject item = Store.pick(o, "id", "status", "readStatus", "orderType");
                item.add("orderStatus", shuttle.get("status"));
                item.add("orderCode", shuttle.get("orderCode"));
                item.add("pickUpName", shuttle.get("pickUpName"));
                item.add("createTs", shuttle.get("createTs"));
                list.add(item);
            }
            return Store.pageWithTotal(Store.newest(list, "createTs"), c.i("pageNum"), c.i("pageSize"));
        });
        s.route("GET", "help/officer/isOfficerOrder", c -> !c.st.where("helpOrders", o -> mine(c, o, "officerId")
                && Store.i(o, "status") == 0 && Store.i(o, "readStatus") == 0).isEmpty());
        s.route("GET", "help/officer/sqlOrder", c -> {
            JsonObject order = c.st.get("helpOrders", c.i("id"));
            order.addProperty("readStatus", 1);
            return order;
        });
        s.route("GET", "help/officer/changeStatus", c -> {
            // 1 taken, 2 set out, 3 arrived, 4 paid, each from the one before.
            JsonObject order = c.st.get("helpOrders", c.i("id"));
            int status = c.i("status");
            if (Store.i(order, "status") == 6) {
                throw new Refused("该工单已取消");
            }
            if (status < 1 || status > 4 || Store.i(order, "status") != status - 1) {
                throw new Refused("工单当前状态不能进行此操作");
            }
            order.addProperty("status", status);
            String[] times = {"confirmTime", "setOutTime", "arriveTime", "payTime"};
            order.addProperty(times[status - 1], Store.now());
            return null;
        });

        // Reinforcement: type 0 for one-key orders, 1 for equipment orders; status 0 waiting,
        // 1 taken, 2 set out, 3 arrived. Times go out as epoch milliseconds.
        s.route("POST", "help/reinforce/reinforce", c -> {
            if (c.list().size() == 0) {
                throw new Refused("请选择增援人员");
            }
            for (JsonElement e : c.list()) {
                JsonObject support = e.getAsJsonObject().deepCopy();
                int type = Store.i(support, "type");
                int orderId = Store.i(support, "orderId");
                support.addProperty("level", type == 0 ? Store.i(c.st.get("callOrders", orderId), "level") : 0);
                support.add("createBy", c.user.get("userName"));
                support.add("createPhone", c.user.get("phone"));
                support.addProperty("read", 0);
                support.addProperty("status", 0);
                support.addProperty("createTs", Store.now());
                c.st.add("supports", support);
            }
            return null;
        });
        s.route("GET", "help/reinforce/toAcceptList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : Store.page(Store.newest(c.st.where("supports", o -> mine(c, o, "officerId")
                    && Store.i(o, "type") == c.i("type")), "createTs"), c.i("index"), 10)) {
                list.add(support(o));
            }
            return list;
        });
        s.route("GET", "help/reinforce/findDetail", c -> {
            JsonObject support = c.st.get("supports", c.i("id"));
            support.addProperty("read", 1);
            return support(support);
        });
        s.route("GET", "help/reinforce/updateStatus", c -> {
            JsonObject support = c.st.get("supports", c.i("id"));
            int status = c.i("status");
            if (status < 1 || status > 3) {
                throw new Refused("状态错误");
            }
            support.addProperty("status", status);
            support.addProperty(new String[]{"receiveTs", "setOutTs", "arrivedTs"}[status - 1], Store.now());
            return null;
        });
        s.route("GET", "help/reinforce/hasReinforced", c -> !orderSupports(c).isEmpty());
        s.route("GET", "help/reinforce/findOrderReinforce", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : orderSupports(c)) {
                list.add(Store.pick(o, "officerName", "areaName", "officerPhone", "status"));
            }
            return list;
        });
        s.route("GET", "help/reinforce/findOnlineOfficerList", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : c.st.where("users", u -> Store.i(u, "type") != 2 && Store.i(u, "clockStatus") == 1
                    && Store.i(u, "centerId") == Store.i(c.user, "centerId") && Store.i(u, "id") != Store.i(c.user, "id"))) {
                JsonObject officer = Store.pick(u, "id", "phone", "setOut");
                officer.add("name", u.get("userName"));
                officer.add("areaName", c.st.get("areas", Store.i(u, "areaId")).get("name"));
                list.add(officer);
            }
            return list;
        });

        // Earnings of finished online-help orders, by year and month ("yyyy-MM").
        s.route("GET", "help/officer/earnings", c -> {
            Map<String, Map<String, Integer>> years = new TreeMap<>((a, b) -> b.compareTo(a));
            for (JsonObject e : c.st.where("earnings", "userId", Store.i(c.user, "id"))) {
                String month = Store.s(e, "createTs").substring(0, 7);
                years.computeIfAbsent(month.substring(0, 4), y -> new TreeMap<>((a, b) -> b.compareTo(a)))
                        .merge(month, Store.i(e, "earnings"), Integer::sum);
            }
            JsonArray out = new JsonArray();
            years.forEach((year, months) -> {
                JsonObject y = new JsonObject();
                y.addProperty("year", Integer.parseInt(year));
                JsonArray dtos = new JsonArray();
                months.forEach((month, sum) -> {
                    JsonObject m = new JsonObject();
                    m.addProperty("month", month);
                    m.addProperty("monthV2", year);
                    m.addProperty("createTs", month);
                    m.addProperty("earnings", sum);
                    dtos.add(m);
                });
                y.add("earningsDtos", dtos);
                out.add(y);
            });
            return out;
        });
        s.route("GET", "help/officer/earningsDetail", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject e : Store.newest(c.st.where("earnings", e -> mine(c, e, "userId")
                    && Store.s(e, "createTs").startsWith(c.s("month"))), "createTs")) {
                JsonObject detail = Store.pick(e, "orderCode", "createTs", "earnings");
                detail.addProperty("monthV2", Store.s(e, "createTs").substring(0, 4));
                list.add(detail);
            }
            return list;
        });
    }

    /** A finished order earns its price for a part-time officer. */
    static void earn(Call c, JsonObject helpOrder) {
        if (Store.i(c.user, "isPartTime") == 1) {
            JsonObject shuttle = helpOrder.getAsJsonObject("shuttleOrder");
            JsonObject earning = new JsonObject();
            earning.add("userId", c.user.get("id"));
            earning.add("orderCode", shuttle.get("orderCode"));
            earning.add("createTs", helpOrder.get("endTime"));
            earning.addProperty("earnings", (int) shuttle.get("price").getAsDouble());
            c.st.add("earnings", earning);
        }
    }

    private static boolean mine(Call c, JsonObject o, String key) {
        return Store.i(o, key) == Store.i(c.user, "id");
    }

    private static JsonObject repairByOrderId(Call c, int orderId) {
        List<JsonObject> orders = c.st.where("repairOrders", "orderId", orderId);
        if (orders.isEmpty()) {
            throw new Refused("报修工单不存在");
        }
        return orders.get(0);
    }

    private static JsonObject project(JsonObject order, int id) {
        for (JsonElement e : order.getAsJsonArray("maintainerProjectsList")) {
            if (Store.i(e.getAsJsonObject(), "id") == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused("报修设备不存在");
    }

    /** A repair item from an AddProjectBean; source 0 came with the order, 1 was added on site. */
    private static JsonObject newProject(Call c, JsonObject bean, int source) {
        int id = 0;
        for (JsonObject order : c.st.all("repairOrders")) {
            for (JsonElement e : order.getAsJsonArray("maintainerProjectsList")) {
                id = Math.max(id, Store.i(e.getAsJsonObject(), "id"));
            }
        }
        JsonObject item = Store.pick(bean, "deviceId", "typeId", "name", "maintainerCause", "maintainerUrl");
        item.addProperty("id", id + 1);
        item.addProperty("source", source);
        item.addProperty("upStatus", 0);
        JsonObject project = c.st.get("projectOrders", Store.i(bean, "projectId"));
        item.add("networkNum", project.get("networkNum"));
        if (Store.i(bean, "typeId") == 0) {
            item.add("defenceAreaId", c.st.get("zones", Store.i(bean, "deviceId")).get("number"));
        }
        return item;
    }

    /** The reinforcement requests of the order the query names (type and orderId). */
    private static List<JsonObject> orderSupports(Call c) {
        return c.st.where("supports", o -> Store.i(o, "type") == c.i("type") && Store.i(o, "orderId") == c.i("orderId"));
    }

    private static JsonObject support(JsonObject stored) {
        JsonObject out = stored.deepCopy();
        for (String key : new String[]{"createTs", "receiveTs", "setOutTs", "arrivedTs"}) {
            out.addProperty(key, Store.ms(Store.s(stored, key)));
        }
        return out;
    }
}
