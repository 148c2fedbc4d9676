package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Call.Refused;

/**
 * The endpoints of AccountApi: login, SMS codes, passwords, profile, sign-in records, banners,
 * messages and the app's settings.
 */
class AccountRoutes {

    private static final String[] USER_INFO = {"id", "type", "centerId", "areaId", "isPartTime", "clockStatus",
            "account", "userName", "phone", "identity", "profilePhotoUrl", "address", "detailAddress"};

    static void register(StandInServer s) {
        s.open("POST", "auth/officer/login", c -> {
            JsonObject user = account(c, c.bs("account"));
            if (!c.bs("password").equals(Store.s(user, "password"))) {
                throw new Refused("密码错误");
            }
            return userInfo(user, s.newToken(user));
        });
        s.route("GET", "auth/officer/getUserInfo", c -> userInfo(c.user, c.token));
        s.route("GET", "auth/officer/loginOut", c -> {
            s.endToken(c.token);
            return null;
        });
        s.open("POST", "auth/officer/sendSms", c -> {
            s.sendSms(c.s("account"), Store.s(account(c, c.s("account")), "phone"));
            return null;
        });
        s.open("POST", "auth/officer/checkCaptcha", c -> {
            if (!s.useSmsCode(c.s("account"), c.s("captcha"))) {
                throw new Refused("验证码错误");
            }
            return null;
        });
        s.open("POST", "auth/officer/resetPwd", c -> reset(c, "password", "登录密码"));
        s.open("POST", "auth/officer/resetOperatingPwd", c -> reset(c, "operatingPwd", "操作密码"));
        s.route("POST", "auth/officer/editPwd", c -> edit(c, "password"));
        s.route("POST", "auth/officer/editOperatingPwd", c -> edit(c, "operatingPwd"));
        s.route("POST", "auth/officer/verifyOperatingPwd", c -> {
            if (!c.bs("operatingPwd").equals(Store.s(c.user, "operatingPwd"))) {
                throw new Refused("操作密码错误");
            }
            return null;
        });
        s.route("POST", "auth/officer/modifyProfile", c -> {
            c.user.addProperty("profilePhotoUrl", c.s("url"));
            return null;
        });
        s.route("GET", "auth/officer/signIn", c -> {
            c.user.addProperty("clockStatus", c.i("type"));
            JsonObject record = new JsonObject();
            record.addProperty("userId", Store.i(c.user, "id"));
            record.addProperty("type", c.i("type"));
            record.addProperty("createTs", Store.now());
            c.st.add("signRecords", record);
            return null;
        });
        s.route("GET", "auth/officer/listRecord", c -> {
            // Grouped by day, newest first, five days a page.
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (JsonObject r : Store.newest(c.st.where("signRecords", "userId", Store.i(c.user, "id")), "createTs")) {
                String ts = Store.s(r, "createTs");
                JsonObject day = days.computeIfAbsent(ts.substring(0, 10), date -> {
                    JsonObject d = new JsonObject();
                    d.addProperty("date", date);
                    d.add("records", new JsonArray());
                    return d;
                });
                JsonObject time = new JsonObject();
                time.addProperty("type", Store.i(r, "type"));
                time.addProperty("createTs", ts.substring(11));
                day.getAsJsonArray("records").add(time);
            }
            return Store.page(new ArrayList<>(days.values()), c.i("pageNum"), 5);
        });
        s.route("POST", "news/officer/banner/list", c -> {
            Integer location = c.b().has("location") ? c.bi("location") : null;
            JsonObject out = new JsonObject();
            JsonArray list = new JsonArray();
            c.st.where("banners", b -> location == null || Store.i(b, "location") == location).forEach(list::add);
            out.add("list", list);
            return out;
        });
        s.route("GET", "auth/appConfig/getOne", c -> c.st.obj("appConfig"));
        s.route("GET", "auth/basic/getCustomerPhone", c -> Store.s(c.st.obj("centre"), "customerPhone"));
        s.route("POST", "auth/deviceRecord/edit", c -> {
            JsonObject record = c.st.find("deviceRecords", "userId", c.bs("userId"));
            if (record != null) {
                c.st.remove("deviceRecords", Store.i(record, "id"));
            }
            return c.add("deviceRecords");
        });

        // Messages: role 0 is the police side, 1 the installer side; kind "sys" or "op".
        s.route("GET", "msg/Officer/SysMsg/listPoliceMsg", c -> messages(c, 0, "sys", null));
        s.route("GET", "msg/Officer/SysMsg/listInstallerMsg", c -> messages(c, 1, "sys", null));
        s.route("POST", "msg/officer/operateMsg/listPoliceMsg", c -> messages(c, 0, "op", Store.s(c.b(), "content")));
        s.route("POST", "msg/officer/operateMsg/listInstallerMsg", c -> messages(c, 1, "op", Store.s(c.b(), "content")));
        s.route("GET", "msg/Officer/SysMsg/view", c -> {
            c.st.get("messages", c.i("id")).addProperty("viewFlag", 1);
            return null;
        });
        s.route("GET", "msg/officer/operateMsg/view", c -> {
            List<JsonObject> unread = c.st.where("messages", m -> Store.i(m, "receiverId") == c.i("userId")
                    && Store.i(m, "role") == c.i("userRole") && Store.i(m, "viewFlag") == 0);
            JsonObject out = new JsonObject();
            out.addProperty("unReadNum", unread.size());
            out.addProperty("systemUnReadNum", unread.stream().filter(m -> "sys".equals(Store.s(m, "kind"))).count());
            return out;
        });
    }

    static JsonObject userInfo(JsonObject user, String token) {
        JsonObject info = Store.pick(user, USER_INFO);
        info.addProperty("token", token);
        return info;
    }

    private static JsonObject account(Call c, String account) {
        JsonObject user = c.st.find("users", "account", account);
        if (user == null) {
            throw new Refused("账号不存在");
        }
        return user;
    }

    /** Forgotten password: the user's name, phone and identity must match; the new one goes by SMS. */
    private static Object reset(Call c, String field, String label) {
        JsonObject user = account(c, c.bs("account"));
        if (!c.bs("userName").equals(Store.s(user, "userName")) || !c.bs("phone").equals(Store.s(user, "phone"))
                || !c.bs("identity").equalsIgnoreCase(Store.s(user, "identity"))) {
            throw new Refused("姓名、手机号或身份证号与账号不符");
        }
        String phone = Store.s(user, "phone");
        user.addProperty(field, phone.substring(phone.length() - 6));
        StandInServer.log("SMS to " + phone + ": 您的" + label + "已重置为" + Store.s(user, field));
        return null;
    }

    private static Object edit(Call c, String field) {
        if (!c.bs("oldPwd").equals(Store.s(c.user, field))) {
            throw new Refused("原密码错误");
        }
        if (!c.bs("password").equals(c.bs("confirm"))) {
            throw new Refused("两次输入的新密码不一致");
        }
        c.user.addProperty(field, c.bs("password"));
        return null;
    }

    private static JsonObject messages(Call c, int role, String kind, String content) {
        int receiverId = c.b().has("receiverId") ? c.bi("receiverId") : c.i("receiverId");
        int pageNum = c.b().has("pageNum") ? c.bi("pageNum") : c.i("pageNum");
        int pageSize = c.b().has("pageSize") ? c.bi("pageSize") : c.i("pageSize");
        List<JsonObject> list = c.st.where("messages", m -> Store.i(m, "role") == role && kind.equals(Store.s(m, "kind"))
                && Store.i(m, "receiverId") == receiverId
                && (content == null || Store.s(m, "content").contains(content)));
        JsonObject page = Store.pageWithNext(Store.newest(list, "createTs"), pageNum, pageSize);
        if ("sys".equals(kind)) {
            // A notice shown is read; one asking for action (jumpType 1) stays unread until done.
            for (JsonElement m : page.getAsJsonArray("list")) {
                if (Store.i(m.getAsJsonObject(), "jumpType") != 1) {
                    m.getAsJsonObject().addProperty("viewFlag", 1);
                }
            }
        }
        return page;
    }
}
