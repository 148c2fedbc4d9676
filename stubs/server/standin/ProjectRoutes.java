package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.Call.Refused;

/**
 * The endpoints of ProjectApi: installation (project) orders and the devices registered on them:
 * traditional hosts with their zones, NB alarms, video cameras and smart locks.
 */
class ProjectRoutes {

    private static final String[] NB_TYPES = {"", "烟感", "温感", "手报", "入侵", "紧急按钮", "水侵", "气感"};

    static void register(StandInServer s) {
        // Project orders: orderStatus 0 new and unread, 1 new, 2 taken, 3 installed; the list's
        // orderStatus 1/2/3 is the new / to-do / done tab.
        s.route("GET", "device/officer/projectorder/list", c -> {
            List<Integer> states = c.i("orderStatus") == 1 ? Arrays.asList(0, 1) : Arrays.asList(c.i("orderStatus"));
            return Store.newest(c.st.where("projectOrders", o -> Store.i(o, "orderInstallerId") == c.i("orderInstallerId")
                    && states.contains(Store.i(o, "orderStatus"))), "orderCreateTs");
        });
        s.route("GET", "device/officer/projectorder/installerOrderViewFlag", c -> c.st.where("projectOrders", o ->
                Store.i(o, "orderInstallerId") == c.i("installerId") && Store.i(o, "orderStatus") == c.i("orderStatus")).size());
        s.route("GET", "device/officer/projectorder/findDetail", c -> {
            JsonObject order = order(c, c.s("orderNum"));
            if (Store.i(order, "orderStatus") == 0) {
                order.addProperty("orderStatus", 1);
            }
            return order;
        });
        s.route("PUT", "device/officer/projectorder/receiveOrder", c -> {
            JsonObject order = order(c, c.s("orderNum"));
            if (Store.i(order, "orderStatus") > 1) {
                throw new Refused("该工单已被接收");
            }
            order.addProperty("orderStatus", 2);
            order.addProperty("orderReceiveTs", Store.now());
            order.add("orderInstallerId", c.user.get("id"));
            order.add("orderInstaller", c.user.get("userName"));
            order.add("orderInstallerPhone", c.user.get("phone"));
            return null;
        });
        s.route("PUT", "device/officer/projectorder/startRegist", c -> {
            JsonObject order = c.st.get("projectOrders", c.i("id"));
            if (Store.s(order, "orderRegistTs") == null) {
                order.addProperty("orderRegistTs", Store.now());
            }
            return null;
        });
        s.route("PUT", "device/officer/projectorder/editProject", c -> {
            // Installed: the chosen officer gets a system message to confirm it on site.
            JsonObject order = c.update("projectOrders");
            order.addProperty("orderStatus", 3);
            order.addProperty("orderInstallTs", Store.now());
            JsonObject message = new JsonObject();
            message.addProperty("role", 0);
            message.addProperty("kind", "sys");
            message.add("receiverId", order.get("orderPoliceId"));
            message.addProperty("jumpType", 1);
            message.addProperty("viewFlag", 0);
            message.add("jumpParam", order.get("orderNum"));
            message.addProperty("content", "项目" + Store.s(order, "networkName") + "设备注册完成，请到现场确认");
            message.addProperty("createTs", Store.now());
            c.st.add("messages", message);
            return null;
        });
        s.route("PUT", "device/officer/projectorder/updateSceneTs", c -> {
            c.st.get("projectOrders", c.i("id")).addProperty("sceneTs", Store.now());
            return null;
        });
        s.route("GET", "device/officer/projectorder/listPolice", c -> {
            List<JsonObject> projects = c.st.where("projectOrders", "houseId", c.i("houseId"));
            int areaId = projects.isEmpty() ? Store.i(c.user, "areaId") : Store.i(projects.get(0), "areaId");
            return officers(c, areaId);
        });
        s.route("GET", "device/officer/projectorder/listOfficerByAreaId", c -> officers(c, c.i("areaId")));
        s.route("GET", "device/officer/device/probeVersionNameList", c -> {
            List<JsonObject> names = new ArrayList<>();
            c.st.where("probeVersions", "type", c.i("type")).forEach(p -> names.add(Store.pick(p, "name")));
            return names;
        });
        s.route("GET", "device/admin/hostVersion/list", c -> c.st.where("hostVersions", "centerId", c.i("centerId")));

        s.route("GET", "device/officer/device/listTraditional", c -> {
            List<JsonObject> hosts = c.st.where("hosts", "projectId", c.i("projectId"));
            return hosts.isEmpty() ? null : hosts.get(0);
        });
        s.route("POST", "device/officer/device/addTraditionalHost", c -> {
            if (!c.st.where("hosts", "projectId", c.bi("projectId")).isEmpty()) {
                throw new Refused("该项目已有报警主机");
            }
            return c.add("hosts");
        });
        s.route("PUT", "device/officer/device/updateTraditional", c -> c.update("hosts"));
        s.route("GET", "device/officer/traditionalalarmarea/list", c ->
                c.st.where("zones", "traditionalAlarmId", c.i("traditionalAlarmId")));
        s.route("POST", "device/officer/traditionalalarmarea/add", c -> {
            c.st.get("hosts", c.bi("traditionalAlarmId"));
            return c.add("zones");
        });
        s.route("PUT", "device/officer/traditionalalarmarea/update", c -> c.update("zones"));
        s.route("DELETE", "device/officer/traditionalalarmarea/delete", c -> remove(c, "zones"));

        s.route("GET", "device/officer/device/listNBAlarm", c -> c.st.where("nbDevices", "projectId", c.i("projectId")));
        s.route("POST", "device/officer/device/addNBAlarm", c -> {
            JsonObject device = c.add("nbDevices");
            device.addProperty("source", 1);
            return device;
        });
        s.route("PUT", "device/officer/device/updateNBAlarm", c -> c.update("nbDevices"));
        s.route("DELETE", "device/officer/device/delNBAlarm", c -> remove(c, "nbDevices"));

        s.route("GET", "device/officer/device/listSurAlarm", c -> c.st.where("videoDevices", "projectId", c.i("projectId")));
        s.route("POST", "device/officer/device/addSur", c -> c.add("videoDevices"));
        s.route("PUT", "device/officer/device/updateSur", c -> c.update("videoDevices"));
        s.route("DELETE", "device/officer/device/delSur", c -> remove(c, "videoDevices"));

        s.route("GET", "device/officer/device/listLock", c -> c.st.where("lockDevices", "projectId", c.i("projectId")));
        s.route("POST", "device/officer/device/addLock", c -> c.add("lockDevices"));
        s.route("PUT", "device/officer/device/updateLock", c -> c.update("lockDevices"));
        s.route("DELETE", "device/officer/device/delLock", c -> remove(c, "lockDevices"));
    }

    /** The project's devices of one kind: 0 traditional zones, 1 NB, 2 video, 3 lock. */
    static List<JsonObject> devices(Call c, JsonObject project, int type) {
        int projectId = Store.i(project, "id");
        switch (type) {
            case 0:
                List<JsonObject> zones = new ArrayList<>();
                for (JsonObject host : c.st.where("hosts", "projectId", projectId)) {
                    zones.addAll(c.st.where("zones", "traditionalAlarmId", Store.i(host, "id")));
                }
                return zones;
            case 1:
                return c.st.where("nbDevices", "projectId", projectId);
            case 2:
                return c.st.where("videoDevices", "projectId", projectId);
            default:
                return c.st.where("lockDevices", "projectId", projectId);
        }
    }

    static String deviceName(JsonObject device, int type) {
        switch (type) {
            case 0:
                return Store.s(device, "number") + "防区 " + Store.s(device, "address") + " " + Store.s(device, "probeVersion");
            case 1:
                return NB_TYPES[Store.i(device, "deviceType")] + " " + Store.s(device, "deviceNum");
            case 2:
                return Store.s(device, "deviceType") + " " + Store.s(device, "deviceNum");
            default:
                return Store.s(device, "manufactory") + " " + Store.s(device, "deviceId");
        }
    }

    private static JsonObject order(Call c, String orderNum) {
        JsonObject order = c.st.find("projectOrders", "orderNum", orderNum);
        if (order == null) {
            throw new Refused("安装工单不存在");
        }
        return order;
    }

    private static List<JsonObject> officers(Call c, int areaId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject u : c.st.where("users", u -> Store.i(u, "type") != 2 && Store.i(u, "areaId") == areaId)) {
            list.add(Store.pick(u, "id", "userName"));
        }
        return list;
    }

    private static Object remove(Call c, String coll) {
        c.st.remove(coll, c.i("id"));
        return null;
    }
}
