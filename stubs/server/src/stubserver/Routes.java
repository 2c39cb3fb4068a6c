/*
 * Registers the HTTP handlers of a stub energy-platform server on a StubServer and answers them
 * from the JSON data that server holds. register builds one Routes and calls five groups in turn:
 * accounts, orgs and devices, alarms and messages, patrol plans and work orders, and prepaid
 * payment. Handlers read query, path and body values through StubServer.Req, filter the data
 * file's lists with helpers such as where and byId, shape rows with builders such as deviceRow,
 * alarmRow and bill, and wrap results with ok, err and page. Writes change the shared in-memory
 * state directly (collections, manual reports, defects, check results, alarm and message states,
 * tokens and payment orders), so later requests see them. Readings and consumption are not stored:
 * they are computed from each item's or device's base, rate, meter and daily figures, with
 * counters and meters counted from 2024-01-01 and other values scaled by noise.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.MONTH;
import static stubserver.StubServer.TIME_FMT;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.date;
import static stubserver.StubServer.el;
import static stubserver.StubServer.err;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.label;
import static stubserver.StubServer.noise;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.strs;
import static stubserver.StubServer.without;

/**
 * Stand-in for the energy platform's server (not available here): account, org, device, alarm,
 * message, patrol/work-order, payment, update and upload endpoints of api.EnergyApiService, plus
 * the defect-workflow gateway calls.
 */
final class Routes {
    private final StubServer s;

    private Routes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Routes r = new Routes(s);
        r.account();
        r.orgsAndDevices();
        r.alarmsAndMessages();
        r.maintenance();
        r.pay();
    }

    // ---- login, user, menus, dictionaries, feedback, update, files, workflow gateway ----

    private void account() {
        s.open("POST", "api/authenticate", this::login);
        s.on("GET", "webservice/getUserInfoByUserAccount", r -> ok(without(r.user, "password", "parentOrgId")));
        s.on("GET", "webservice/getAppMenusByUserAccount", r -> ok(s.list("menus")));
        s.on("GET", "api/current-first-org-authority", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.tree(str(s.byId("orgs", str(r.user, "orgId")), "orgPid"), true)) {
                if (str(r.user, "orgId").equals(str(e.getAsJsonObject(), "id"))) {
                    mine.add(e);
                }
            }
            return ok(mine);
        });
        s.open("POST", "api/account/wx/reset-password", r -> {
            JsonObject u = s.find("users", "userMobile", str(r.obj(), "phone"));
            String pw = r.obj().has("newPassword") ? str(r.obj(), "newPassword") : str(r.obj(), "password");
            if (u == null) {
                return err("USER_NOT_FOUND", "No account uses this phone number");
            }
            if (!pw.isEmpty()) {
                u.addProperty("password", pw);
            }
            return ok(true);
        });
        s.open("GET", "api/sms/code", r -> ok(!r.q("phone").isEmpty()));
        s.open("GET", "api/sms/validate/code", r -> str(s.db.getAsJsonObject("sms"), "code").equals(r.q("code"))
                ? ok(true) : err("CODE_INVALID", "The verification code is wrong"));
        s.on("GET", "api/aduitUsers", r -> {
            List<String> orgs = s.subtree(r.q("orgId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.where("users", u -> orgs.contains(str(u, "orgId"))
                    && (contains(str(u, "userRealName"), r.q("searchText")) || contains(str(u, "userAccount"), r.q("searchText"))))) {
                out.add(o("id", str(u, "id"), "userAccount", str(u, "userAccount"), "userRealName", str(u, "userRealName"),
                        "userMobile", str(u, "userMobile"), "orgId", str(u, "orgId"), "orgName", str(u, "orgName")));
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", "api/dictchildlist", r -> ok(dict(r.q("root"))));
        s.on("GET", "pull/consult", r -> ok(dict("CONSULT")));
        s.on("GET", "pull/feedbackType", r -> ok(dict("FEEDBACK")));
        s.on("GET", "api/feedbackemail", r -> ok(s.db.get("feedbackEmail")));
        s.on("POST", "push/feedback", r -> {
            JsonObject fb = r.obj().deepCopy();
            fb.addProperty("id", s.nextId("fb"));
            fb.addProperty("userId", str(r.user, "id"));
            fb.addProperty("createdDate", now());
            s.list("feedbacks").add(fb);
            return ok(true);
        });
        s.on("POST", "push/img", r -> {
            List<String> urls = s.storeUploads(r);
            return urls.isEmpty() ? err("UPLOAD_FAILED", "No file in the request") : ok(urls.get(0));
        });
        s.on("POST", "energy-service-maintenance/webservice/uploadFile", r -> {
            List<String> urls = s.storeUploads(r);
            return urls.isEmpty() ? err("UPLOAD_FAILED", "No file in the request") : ok(urls);
        });
        s.open("GET", "files/{id}/{name}", r -> s.files.containsKey(r.var("id")) ? s.files.get(r.var("id"))
                : StubServer.httpError(404, "NOT_FOUND", "No such file"));
        s.open("GET", "interface/appVersionRemind", r -> {
            JsonObject v = s.db.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("linkUrl", r.base() + "/download/" + str(v, "fileName"));
            return ok(v);
        });
        s.open("GET", "download/{name}", r -> new StubServer.Reply(200, "application/vnd.android.package-archive",
                ("Stand-in APK for " + r.var("name") + "\n").getBytes(StandardCharsets.UTF_8)));
        // defect-workflow gateway (relative paths under AppConfig.Servers.gatewayUrl)
        JsonObject gw = s.db.getAsJsonObject("gateway");
        s.on("GET", "flowable/processDefinition/modelorg", r -> ok(o("code", str(gw, "processCode"), "id", str(gw, "processDefinitionId"))));
        s.on("GET", "flowable/processDefinition/renderedStartForm", r -> ok(o("renderedStartForm", str(gw, "renderedStartForm"))));
    }

    /** Checks user and password (the app sends it in plain text) against the data file. */
    private Object login(StubServer.Req r) {
        JsonObject u = s.find("users", "userAccount", str(r.obj(), "username"));
        String pw = str(r.obj(), "password");
        boolean flow = "energy".equals(str(r.obj(), "loginSource")) && pw.equals(str(s.db.getAsJsonObject("gateway"), "password"));
        if (u == null || !(pw.equals(str(u, "password")) || flow)) {
            return err("LOGIN_FAILED", "Incorrect user name or password");
        }
        String token = "tk-" + str(u, "id") + "-" + s.nextId("");
        s.tokens.put(token, str(u, "id"));
        s.lastUserId = str(u, "id");
        return ok(o("id_token", token, "name", str(u, "userRealName"), "imgUrl", str(u, "imageUrl"), "flag", "1"));
    }

    /** A dictionary from the data file as DicTypeResponse.DicType entries. */
    JsonArray dict(String root) {
        JsonArray out = new JsonArray();
        JsonElement d = s.db.getAsJsonObject("dicts").get(root);
        for (JsonElement e : d == null ? new JsonArray() : d.getAsJsonArray()) {
            String code = e.getAsJsonArray().get(0).getAsString();
            out.add(o("id", root + "_" + code, "dictCode", code, "dictName", e.getAsJsonArray().get(1).getAsString(),
                    "dictFlag", root, "parentId", root, "status", "1", "ruleType", "", "remark", "", "createdBy", "system",
                    "createdDate", "2023-01-01 00:00:00", "lastModifiedBy", "system", "lastModifiedDate", "2023-01-01 00:00:00"));
        }
        return out;
    }

    String dictName(String root, String code) {
        for (JsonElement e : dict(root)) {
            if (code.equals(str(e.getAsJsonObject(), "dictCode"))) {
                return str(e.getAsJsonObject(), "dictName");
            }
        }
        return "";
    }

    // ---- orgs, device types, devices, readings, collections, manual declarations ----

    private void orgsAndDevices() {
        s.on("GET", "api/t-base-orgs/list", r -> ok(s.tree("0", !"0".equals(r.q("type")))));
        s.on("GET", "api/t-base-orgs/device/list", r -> ok(s.tree("0", true)));
        s.on("GET", "api/device-second-level", r -> ok(s.list("deviceTypes")));
        s.on("POST", "webservice/deviceQueryAll", r -> {
            JsonObject b = r.obj();
            List<String> orgs = s.subtrees(strs(b.get("orgIds")));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : s.where("devices", d -> (orgs == null || orgs.contains(str(d, "orgId")))
                    && contains(str(d, "deviceName"), str(b, "deviceName")) && same(b, d, "firstLevel") && same(b, d, "secondLevel"))) {
                out.add(deviceRow(d, out.size() + 1));
            }
            JsonObject p = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : new JsonObject();
            return ok(page(out, (int) num(p, "current"), (int) num(p, "size")));
        });
        s.on("GET", "webservice/findBasicInfoById", r -> {
            JsonObject d = s.byId("devices", r.q("id"));
            JsonObject u = s.byId("orgs", r.q("id"));
            if (d == null && u != null && u.get("unit").getAsBoolean()) {
                // a scanned energy-unit code (scanEntrance "04")
                return ok(o("scanEntrance", "04", "impDeviceInfo", o("id", str(u, "id"), "flag", "1", "orgName", str(u, "orgName"))));
            }
            if (d == null) {
                return err("NOT_FOUND", "No such device");
            }
            String collected = s.collected("01", str(d, "id")) ? "1" : "0";
            JsonObject attr = o("id", str(d, "id"), "codePath", "/" + str(d, "deviceCode"), "collection", collected,
                    "collectionStatus", collected, "orgName", s.orgName(str(d, "orgId")));
            for (String k : new String[]{"deviceName", "deviceCode", "channelName", "collectWay", "dmodelName", "firstLevel", "firstName",
                    "secondLevel", "secondName", "modelId", "standingBookTemplateId", "status", "templateName"}) {
                attr.addProperty(k, str(d, k));
            }
            return ok(o("attributeInfo", attr, "bookInfo", book(d), "scanEntrance", "02",
                    "impDeviceInfo", o("id", str(d, "id"), "flag", collected, "orgName", s.orgName(str(d, "orgId")))));
        });
        s.on("GET", "api/importdevice/standbook", r -> ok(book(s.byId("devices", r.q("id")))));
        s.on("GET", "webservice/realTimeData", r -> {
            JsonObject d = device(r);
            JsonArray out = new JsonArray();
            LocalDateTime now = LocalDateTime.now();
            for (JsonObject it : items(d)) {
                List<JsonObject> recent = new ArrayList<>();
                for (int i = 11; i >= 0; i--) {
                    LocalDateTime t = slot(now).minusMinutes(15L * i);
                    recent.add(o("readdate", t.format(TIME_FMT), str(it, "itemCode"), fmt(value(d, it, t))));
                }
                out.add(o("id", str(it, "id"), "itemName", str(it, "itemName"), "itemValue", str(it, "itemCode"),
                        "dataFirstType", str(d, "firstLevel"), "dataSecondType", str(it, "itemCode"), "dataUnit", str(it, "unitName"),
                        "unitFirst", str(it, "unitName"), "unitSecond", "", "coefficient", "1", "paramType", cumulative(it) ? "01" : "02",
                        "collectFrequency", str(d, "collectFrequency"), "currentValue", fmt(value(d, it, now)), "rteqDizbList", recent,
                        "analysisRule", 0));
            }
            return ok(out);
        });
        s.on("GET", "api/history-rteq-chart-data", r -> {
            JsonObject d = device(r);
            JsonArray out = new JsonArray();
            for (JsonObject it : selected(d, r.q("dataItem"))) {
                List<String> vals = new ArrayList<>();
                List<String> dates = new ArrayList<>();
                for (LocalDateTime t : historyTimes(r)) {
                    dates.add(t.format(TIME_FMT));
                    vals.add(fmt(value(d, it, t)));
                }
                out.add(o("data", vals, "readDate", dates));
            }
            return ok(out);
        });
        s.on("GET", "api/history-rteq-page-data", r -> {
            JsonObject d = device(r);
            List<JsonObject> rows = new ArrayList<>();
            for (LocalDateTime t : historyTimes(r)) {
                JsonObject row = o("readdate", t.format(TIME_FMT));
                selected(d, r.q("dataItem")).forEach(it -> row.addProperty(str(it, "itemCode"), fmt(value(d, it, t))));
                rows.add(0, row);
            }
            return ok(page(rows, r.qi("app", 1), r.qi("size", 20)));
        });
        s.on("GET", "api/meter-read-data", r -> {
            JsonObject d = device(r);
            LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
            end = end.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : end;
            LocalDateTime start = date(r.q("startTime"), false, end.toLocalDate().withDayOfMonth(1).atStartOfDay());
            JsonObject row = new JsonObject();
            List<JsonObject> meterItems = new ArrayList<>();
            for (JsonObject it : items(d)) {
                if (cumulative(it)) {
                    String c = str(it, "itemCode");
                    double a = value(d, it, start);
                    double b = value(d, it, end);
                    row.addProperty(c + "Name", str(it, "itemName"));
                    row.addProperty("start" + c, fmt(a));
                    row.addProperty("end" + c, fmt(b));
                    row.addProperty("sub" + c, fmt(b - a));
                    meterItems.add(meterItem(d, it));
                }
            }
            return ok(o("dataItemList", meterItems, "dataList", Arrays.asList(row)));
        });
        s.on("GET", "energy-service-front/api/deviceDataItems/device", r -> {
            JsonArray out = new JsonArray();
            List<String> ids = strs(el(r.q("ids") + "," + r.q("deviceId") + "," + r.q("id")));
            for (JsonObject d : s.where("devices", d -> ids.isEmpty() || ids.contains(str(d, "id")))) {
                for (JsonObject it : items(d)) {
                    if (!"02".equals(r.q("itemType")) || cumulative(it)) {
                        out.add(meterItem(d, it));
                    }
                }
            }
            return out;
        });
        s.on("GET", "webservice/getMyCollectionByUserId", r -> {
            String type = r.q("focusType");
            List<JsonObject> out = new ArrayList<>();
            if ("02".equals(type)) {
                for (JsonObject u : s.units("")) {
                    if (s.collected("02", str(u, "id"))) {
                        out.add(o("id", str(u, "id"), "deviceName", str(u, "orgName"), "orgId", str(u, "id"),
                                "orgName", str(u, "orgName"), "collectionStatus", "1", "collection", "1", "no", out.size() + 1));
                    }
                }
            } else {
                // focusType "01" lists the collected devices; an org id lists that org's devices
                boolean byOrg = s.byId("orgs", type) != null;
                for (JsonObject d : byOrg ? s.devices(type) : s.where("devices", d -> s.collected("01", str(d, "id")))) {
                    out.add(deviceRow(d, out.size() + 1));
                }
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", "webservice/deviceCollection", r -> {
            String type = r.q("focusType").isEmpty() ? "01" : r.q("focusType");
            s.remove("collections", c -> type.equals(str(c, "focusType")) && r.q("itemId").equals(str(c, "itemId")));
            if (!"0".equals(r.q("flag"))) {
                s.list("collections").add(o("focusType", type, "itemId", r.q("itemId")));
            }
            return ok(true);
        });
        s.on("GET", "api/energy/phymod/property/device", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.devices(r.q("energyId"))) {
                if (r.q("modelId").isEmpty() || r.q("modelId").equals(str(d, "modelId"))) {
                    out.add(o("deviceId", str(d, "id"), "deviceName", str(d, "deviceName")));
                }
            }
            return ok(out);
        });
        // manual declarations (device and energy unit)
        s.on("GET", "webservice/manual/report/device/data/item/{deviceId}", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject it : items(s.byId("devices", r.var("deviceId")))) {
                if (cumulative(it)) {
                    out.add(o("id", str(it, "id"), "itemCode", str(it, "itemCode"), "itemName", str(it, "itemName"), "itemValue", str(it, "itemCode"),
                            "unitFirst", str(it, "unitName"), "unitSecond", "", "unitName", str(it, "unitName")));
                }
            }
            return ok(out);
        });
        s.on("GET", "webservice/energy/unit/data/manual/report", r -> ok(Analysis.dataUnits(s, r.q("energyUnitId"), true)));
        s.on("GET", "webservice/manual/report/device", r -> ok(reports(r, false)));
        s.on("GET", "webservice/manual/report/energy/unit", r -> ok(reports(r, true)));
        s.on("POST", "webservice/manual/report/device", this::declare);
        s.on("POST", "webservice/manual/report/energy/unit", this::declare);
    }

    private static boolean same(JsonObject filter, JsonObject x, String key) {
        return str(filter, key).isEmpty() || str(filter, key).equals(str(x, key));
    }

    private static boolean cumulative(JsonObject it) {
        return it.get("cumulative").getAsBoolean();
    }

    /** A device's ledger (stand book) entries. */
    private static JsonArray book(JsonObject d) {
        JsonArray out = new JsonArray();
        for (JsonElement e : d == null ? new JsonArray() : d.getAsJsonArray("standBook")) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            b.addProperty("physicalDeviceStandBookId", str(d, "id"));
            b.addProperty("standBookContent", str(b, "itemValue"));
            b.addProperty("createdDate", "2023-02-01 00:00:00");
            b.add("filePathList", new JsonArray());
            out.add(b);
        }
        return out;
    }

    /** One DeviceListResponse.Device row. */
    private JsonObject deviceRow(JsonObject d, int no) {
        String c = s.collected("01", str(d, "id")) ? "1" : "0";
        JsonObject row = o("id", str(d, "id"), "no", no, "orgName", s.orgName(str(d, "orgId")), "collection", c, "collectionStatus", c,
                "secondNum", "");
        for (String k : new String[]{"deviceName", "orgId", "firstLevel", "secondLevel", "modelId", "collectWay", "collectFrequency",
                "frequencyNum", "onlineState", "onlineStateName", "onOffState", "onOffStateName", "status"}) {
            row.addProperty(k, str(d, k));
        }
        return row;
    }

    private static JsonObject meterItem(JsonObject d, JsonObject it) {
        return o("itemCode", str(it, "itemCode"), "itemName", str(it, "itemName"), "unitName", str(it, "unitName"),
                "itemValue", fmt(value(d, it, LocalDateTime.now())), "unitFirst", str(it, "unitName"), "unitSecond", "",
                "deviceId", str(d, "id"));
    }

    /** The device named by deviceId/id, else the first device. */
    private JsonObject device(StubServer.Req r) {
        JsonObject d = s.byId("devices", r.q("deviceId").isEmpty() ? r.q("id") : r.q("deviceId"));
        return d != null ? d : s.objs("devices").get(0);
    }

    static List<JsonObject> items(JsonObject d) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : d == null ? new JsonArray() : d.getAsJsonArray("items")) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** The device's items named (comma separated, by code or id) in codes; all when none match. */
    private static List<JsonObject> selected(JsonObject d, String codes) {
        List<String> want = strs(el(codes));
        List<JsonObject> out = new ArrayList<>(items(d));
        out.removeIf(it -> !want.contains(str(it, "itemCode")) && !want.contains(str(it, "id")));
        return out.isEmpty() ? items(d) : out;
    }

    static LocalDateTime slot(LocalDateTime t) {
        return t.withMinute(t.getMinute() / 15 * 15).withSecond(0).withNano(0);
    }

    /** A reading at time t: counters grow by rate per hour from base on 2024-01-01, others vary within 10% of base. */
    static double value(JsonObject d, JsonObject it, LocalDateTime t) {
        if (cumulative(it)) {
            return num(it, "base") + num(it, "rate") * Duration.between(LocalDate.of(2024, 1, 1).atStartOfDay(), t).toMinutes() / 60.0;
        }
        return num(it, "base") * (0.6 + 0.4 * noise(str(d, "id") + str(it, "itemCode"), slot(t).toString()));
    }

    /** Reading times for a history query: 15 minutes for a day, hourly up to a week, else daily. */
    private static List<LocalDateTime> historyTimes(StubServer.Req r) {
        LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
        end = end.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : end;
        LocalDateTime start = date(r.q("startTime"), false, end.minusDays(1));
        long hours = Duration.between(start, end).toHours();
        int stepMin = hours <= 24 ? 15 : hours <= 24 * 7 ? 60 : 24 * 60;
        List<LocalDateTime> out = new ArrayList<>();
        for (LocalDateTime t = slot(start); !t.isAfter(end) && out.size() < 2000; t = t.plusMinutes(stepMin)) {
            out.add(t);
        }
        return out;
    }

    /** Manual declaration records of a device (or of an org's units), by code, date type and range. */
    private JsonObject reports(StubServer.Req r, boolean byOrg) {
        List<String> orgs = s.subtree(r.q("orgId"));
        List<JsonObject> out = s.where("manualReports", m -> (byOrg ? orgs.contains(str(m, "orgId")) && str(m, "deviceId").isEmpty()
                : r.q("deviceId").isEmpty() || r.q("deviceId").equals(str(m, "deviceId")))
                && (r.q("code").isEmpty() || r.q("code").equals(str(m, "dataItemCode")))
                && (r.q("dicDateType").isEmpty() || r.q("dicDateType").equals(str(m, "dicDateType")))
                && inRange(str(m, "readd"), r.q("startTime"), r.q("endTime")));
        out.sort(Comparator.comparing((JsonObject m) -> str(m, "readd")).reversed());
        return page(out, r.qi("current", 1), r.qi("size", 10));
    }

    /** Stores the declared values: one ManualDeclareRequest, a list of them, or {list: [...]}. */
    private Object declare(StubServer.Req r) {
        JsonElement b = r.json();
        if (b.isJsonObject() && b.getAsJsonObject().has("list")) {
            b = b.getAsJsonObject().get("list");
        }
        JsonArray in = b.isJsonArray() ? b.getAsJsonArray() : new JsonArray();
        if (b.isJsonObject()) {
            in.add(b);
        }
        for (JsonElement e : in) {
            JsonObject q = e.getAsJsonObject();
            JsonObject dev = s.byId("devices", str(q, "deviceId"));
            s.list("manualReports").add(o("id", s.nextId("mr"), "cid", str(q, "cid"), "deviceId", str(q, "deviceId"),
                    "deviceName", str(dev, "deviceName"), "orgId", str(q, "orgId").isEmpty() ? str(dev, "orgId") : str(q, "orgId"),
                    "dataItemCode", str(q, "code"), "dataItemId", str(q, "cid"), "dataItemName", str(q, "name"), "unitName", str(q, "unit"),
                    "dicDateType", str(q, "dicDateType"), "dicDateTypeStr", dictName("T_DICT_TIMETYPE", str(q, "dicDateType")),
                    "value", str(q, "value"), "readd", str(q, "readd"), "reportUser", str(r.user, "userRealName"),
                    "lastModifiedDateStr", now(), "updateUnitState", str(q, "updateUnitState"),
                    "updateUnitStateStr", "01".equals(str(q, "updateUnitState")) ? "Yes" : "No"));
        }
        return ok(true);
    }

    /** Whether a "yyyy-MM-dd[ HH:mm:ss]" time lies in [start, end]; a date-only end counts the whole day. */
    static boolean inRange(String when, String start, String end) {
        String e = end.length() == 10 ? end + " 23:59:59" : end.length() == 7 ? end + "-31 23:59:59" : end;
        return (start.isEmpty() || when.compareTo(start) >= 0) && (e.isEmpty() || when.compareTo(e) <= 0);
    }

    // ---- alarms and messages ----

    private void alarmsAndMessages() {
        s.on("POST", "webservice/deviceAlarmInfoByUser", r -> alarmPage(r, "device"));
        s.on("POST", "webservice/alarmOffLineList", r -> alarmPage(r, "offline"));
        s.on("POST", "api/energyUnit/phrAlarm/findListByPage", r -> alarmPage(r, "unit"));
        s.on("GET", "webservice/getAlarmInfoById", r -> {
            if (s.byId("devices", r.q("id")) != null) {
                // one device's alarms (device detail, alarm tab): filters and paging as query values
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject d : deviceAlarms(r)) {
                    rows.add(alarmRow(d, rows.size() + 1));
                }
                long open = rows.stream().filter(d -> !"1".equals(str(d, "isConfirm"))).count();
                return ok(alarmResult(page(rows, r.qi("current", 1), r.qi("size", 10)), (int) open));
            }
            JsonObject a = s.byId("alarms", r.q("id").isEmpty() ? r.q("alarmId") : r.q("id"));
            List<JsonObject> rows = new ArrayList<>();
            if (a != null) {
                rows.add(alarmRow(a, 1));
            }
            return ok(alarmResult(page(rows, 1, 10), a != null && !"1".equals(str(a, "isConfirm")) ? 1 : 0));
        });
        s.on("GET", "webservice/device-alarm-info/{alarmId}", r -> alarmInfo(r.var("alarmId")));
        s.on("GET", "webservice/device-displacement-alarm-info/{alarmId}", r -> alarmInfo(r.var("alarmId")));
        s.on("GET", "webservice/confirmAlarmById", r -> confirm(s.where("alarms", a -> r.q("id").equals(str(a, "id"))), true));
        s.on("GET", "webservice/confirmAlarm", r -> {
            if (s.byId("devices", r.q("id")) != null) {
                return confirm(deviceAlarms(r), false);
            }
            String id = r.q("id") + r.q("alarmId");
            return confirm(s.where("alarms", a -> id.isEmpty() ? same(o("alarmType", r.q("alarmType")), a, "alarmType")
                    : id.equals(str(a, "id"))), !id.isEmpty());
        });
        s.on("POST", "webservice/confirmDeviceAlarmInfoByUser", r -> {
            JsonObject b = r.obj();
            List<String> orgs = s.subtrees(strs(b.get("orgIds")));
            return confirm(s.where("alarms", a -> str(b, "id").isEmpty() ? "device".equals(str(a, "category"))
                    && (orgs == null || orgs.contains(str(a, "orgId"))) && inRange(str(a, "alarmDate"), str(b, "startDate"), str(b, "endDate"))
                    : str(b, "id").equals(str(a, "id"))), !str(b, "id").isEmpty());
        });
        s.on("POST", "api/energyUnit/phrAlarm/confirm", r -> {
            JsonObject b = r.obj();
            boolean one = !"2".equals(str(b, "confirmType")) && !str(b, "id").isEmpty();
            List<String> units = s.subtrees(strs(b.get("energyUnitIdList")));
            return confirm(s.where("alarms", a -> one ? str(b, "id").equals(str(a, "id"))
                    : "unit".equals(str(a, "category")) && (units == null || units.contains(str(a, "orgId")))), one);
        });
        s.on("GET", "webservice/historyMessage", r -> {
            List<JsonObject> out = s.where("messages", m -> same(o("readState", r.q("readState")), m, "readState"));
            out.sort(Comparator.comparing((JsonObject m) -> str(m, "sendTime")).reversed());
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", "webservice/historyMessage/count", r -> {
            int all = s.list("messages").size();
            int read = s.count("messages", m -> "1".equals(str(m, "readState")));
            return ok(o("count", all, "readCount", read, "unReadCount", all - read));
        });
        s.on("PUT", "webservice/historyMessage/{msgId}", r -> {
            JsonObject m = s.byId("messages", r.var("msgId"));
            if (m == null) {
                return err("NOT_FOUND", "No such message");
            }
            m.addProperty("readState", "1");
            return ok(true);
        });
        s.on("DELETE", "webservice/historyMessage", r -> {
            List<String> ids = strs(r.json().isJsonObject() ? r.obj().get("ids") : r.json());
            s.remove("messages", m -> ids.contains(str(m, "id")));
            return ok(true);
        });
    }

    /** An AlarmCenterRequest answered from the alarms of one category, filtered and paged. */
    private JsonObject alarmPage(StubServer.Req r, String category) {
        JsonObject b = r.obj();
        JsonObject dto = b;
        for (String k : new String[]{"deviceAlarmDTO", "alarmOffLineDTO", "energyUnitAlarmDTO"}) {
            dto = b.has(k) && b.get(k).isJsonObject() ? b.getAsJsonObject(k) : dto;
        }
        JsonObject f = dto;
        JsonObject pg = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : dto;
        List<String> orgs = s.subtrees(strs(f.get("orgIds")));
        List<String> units = s.subtrees(strs(f.get("energyUnitIdList")));
        String start = str(f, "alarmTimeStart") + str(f, "startDate");
        String end = str(f, "alarmTimeEnd") + str(f, "endDate");
        JsonObject confirmed = o("isConfirm", str(f, "confirmStatus") + str(f, "isConfirm"));
        List<JsonObject> matched = s.where("alarms", a -> category.equals(str(a, "category"))
                && (orgs == null || orgs.contains(str(a, "orgId"))) && (units == null || units.contains(str(a, "orgId")))
                && inRange(str(a, "alarmDate"), start, end) && same(f, a, "alarmType") && same(f, a, "objType") && same(f, a, "processState"));
        int unconfirmed = (int) matched.stream().filter(a -> !"1".equals(str(a, "isConfirm"))).count();
        matched.removeIf(a -> !same(confirmed, a, "isConfirm"));
        matched.sort(Comparator.comparing((JsonObject a) -> str(a, "alarmDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        matched.forEach(a -> rows.add(alarmRow(a, rows.size() + 1)));
        return ok(alarmResult(page(rows, (int) num(pg, "current"), (int) num(pg, "size")), unconfirmed));
    }

    /** AlarmCenterResponse.Data: the page, again as result, and the unconfirmed counts. */
    private static JsonObject alarmResult(JsonObject p, int unconfirmed) {
        p.add("result", p.deepCopy());
        p.addProperty("unConfirmTotal", unconfirmed);
        p.addProperty("isConfirmStatus", unconfirmed);
        return p;
    }

    /** The alarms of device "id", newest first, by isConfirm, alarmType and startTime/endTime when given. */
    private List<JsonObject> deviceAlarms(StubServer.Req r) {
        List<JsonObject> out = s.where("alarms", a -> r.q("id").equals(str(a, "deviceId"))
                && (r.q("isConfirm").isEmpty() || r.q("isConfirm").equals(str(a, "isConfirm")))
                && (r.q("alarmType").isEmpty() || r.q("alarmType").equals(str(a, "alarmType")))
                && inRange(str(a, "alarmDate"), r.q("startTime"), r.q("endTime")));
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "alarmDate")).reversed());
        return out;
    }

    /** One AlarmCenterResponse.AlarmInfo row. */
    private JsonObject alarmRow(JsonObject a, int no) {
        JsonObject row = without(a, "category", "alarmContent");
        row.addProperty("no", String.valueOf(no));
        row.addProperty("type", str(a, "alarmType"));
        row.addProperty("alarmTime", str(a, "alarmDate"));
        row.addProperty("isConfirmName", dictName("T_DIC_ALARMDEALSTATE", str(a, "isConfirm")));
        row.addProperty("actualValueString", str(a, "actualValue"));
        row.addProperty("alarmValueString", str(a, "alarmValue"));
        row.addProperty("unit", str(a, "dataUnit"));
        row.addProperty("dataUnitName", str(a, "dataUnitName").isEmpty() ? str(a, "dataUnit") : str(a, "dataUnitName"));
        row.addProperty("collectionStatus", s.collected("01", str(a, "deviceId")) ? "1" : "0");
        row.addProperty("energyUnitName", str(a, "energyUnitName").isEmpty() ? str(a, "orgName") : str(a, "energyUnitName"));
        return row;
    }

    /** usercenter.AlarmInfo: the alarm with readings in the hour around it. */
    private Object alarmInfo(String id) {
        JsonObject a = s.byId("alarms", id);
        if (a == null) {
            return err("NOT_FOUND", "No such alarm");
        }
        LocalDateTime at = date(str(a, "alarmDate"), false, LocalDateTime.now());
        List<String> times = new ArrayList<>();
        List<String> actual = new ArrayList<>();
        List<String> limit = new ArrayList<>();
        for (int i = -6; i <= 5; i++) {
            LocalDateTime t = at.plusMinutes(5L * i);
            times.add(t.format(TIME_FMT));
            actual.add(fmt(num(a, "actualValue") * (i == 0 ? 1 : noise(id, t.toString()))));
            limit.add(str(a, "alarmValue"));
        }
        JsonObject info = o("alarmValueList", limit, "actualValueList", actual, "dataTime", times, "dataItem", str(a, "dataName"));
        for (String k : new String[]{"orgName", "alarmPosition", "alarmContent", "deviceName", "alarmValue", "actualValue",
                "displacementReason", "displacementType", "isConfirm", "version"}) {
            info.addProperty(k, str(a, k));
        }
        return ok(info);
    }

    /** Confirms the alarms (bumping each one's version); an error when one was named but not found. */
    private static Object confirm(List<JsonObject> alarms, boolean one) {
        if (one && alarms.isEmpty()) {
            return err("NOT_FOUND", "No such alarm");
        }
        for (JsonObject a : alarms) {
            if (!"1".equals(str(a, "isConfirm"))) {
                a.addProperty("isConfirm", "1");
                a.addProperty("confirmStatus", "1");
                a.addProperty("processState", "1");
                a.addProperty("version", String.valueOf((int) num(a, "version") + 1));
            }
        }
        return ok(true);
    }

    // ---- patrol plans, work orders, defects ----

    private void maintenance() {
        String ws = "energy-service-maintenance/webservice/";
        s.on("GET", ws + "getInspectionHome", r -> ok(Arrays.asList(
                o("dictCode", "01", "dictName", "Patrol plans", "num", String.valueOf(open("patrolPlans").size())),
                o("dictCode", "02", "dictName", "Work orders", "num", String.valueOf(open("workOrders").size())))));
        s.on("GET", ws + "getPatrolPlanList", r -> ok(page(rows(open("patrolPlans"), "T_DIC_PATROLSTATE", "devices", "result"),
                r.qi("current", 1), r.qi("size", 10))));
        s.on("GET", ws + "getImplementWorkOrderList", r -> ok(page(rows(open("workOrders"), "T_DIC_WORKORDERSTATE",
                "tasks", "tickets", "devices", "result"), r.qi("current", 1), r.qi("size", 10))));
        s.on("GET", ws + "getPatrolPlanInfoById", r -> {
            JsonObject p = s.byId("patrolPlans", r.q("id"));
            if (p == null) {
                return err("NOT_FOUND", "No such patrol plan");
            }
            List<JsonObject> devs = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("devices")) {
                JsonObject d = s.byId("devices", str(e.getAsJsonObject(), "deviceId"));
                devs.add(o("id", str(e.getAsJsonObject(), "id"), "deviceId", str(d, "id"), "deviceName", str(d, "deviceName"),
                        "status", str(e.getAsJsonObject(), "status"), "collectWay", str(d, "collectWay")));
            }
            JsonObject info = without(p, "devices", "result", "patrolName", "patrolPeriodId");
            info.add("patrolDeviceList", page(devs, 1, Math.max(devs.size(), 1)));
            info.add("patrolDefectList", el(s.where("defects", d -> str(p, "id").equals(str(d, "planId")))));
            return ok(info);
        });
        s.on("GET", ws + "getPatrolWorkText", r -> {
            JsonObject p = s.byId("patrolPlans", r.q("patrolPlanId"));
            JsonObject d = s.byId("devices", r.q("deviceId"));
            if (d == null) {
                return err("NOT_FOUND", "No such device");
            }
            JsonObject pd = planDevice(p, str(d, "id"));
            JsonObject results = results(str(p, "id") + "|" + str(d, "id"));
            JsonArray parts = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("parts")) {
                JsonObject part = e.getAsJsonObject();
                JsonArray checks = new JsonArray();
                for (JsonElement c : part.getAsJsonArray("checks")) {
                    JsonObject ck = c.getAsJsonObject();
                    checks.add(o("id", str(ck, "id"), "itemName", str(ck, "itemName"), "partCode", str(part, "partCode"),
                            "firstType", str(d, "firstLevel"), "secondType", str(d, "secondLevel"),
                            "patrolStandard", str(ck, "patrolStandard"), "textResult", str(results, str(ck, "id"))));
                }
                parts.add(o("id", str(part, "id"), "partCode", str(part, "partCode"), "partName", str(part, "partName"), "textList", checks));
            }
            return ok(o("deviceInfo", o("id", str(d, "id"), "deviceName", str(d, "deviceName"), "orgId", str(d, "orgId"),
                    "orgName", s.orgName(str(d, "orgId")), "firstLevel", str(d, "firstLevel"), "secondLevel", str(d, "secondLevel"),
                    "status", pd == null ? "0" : str(pd, "status")), "partInfo", parts));
        });
        s.on("POST", ws + "addPatrolWorkText", r -> {
            JsonObject b = r.obj();
            JsonObject results = results(str(b, "patrolPlanId") + "|" + str(b, "deviceId"));
            for (JsonElement e : b.has("list") ? b.getAsJsonArray("list") : new JsonArray()) {
                results.addProperty(str(e.getAsJsonObject(), "textItemId"), str(e.getAsJsonObject(), "textResult"));
            }
            JsonObject pd = planDevice(s.byId("patrolPlans", str(b, "patrolPlanId")), str(b, "deviceId"));
            if (pd != null) {
                pd.addProperty("status", "1");
            }
            return ok(true);
        });
        s.on("GET", ws + "completeDeviceByPlanId", r -> {
            for (JsonObject p : s.objs("patrolPlans")) {
                for (JsonElement e : p.getAsJsonArray("devices")) {
                    if (r.q("id").equals(str(p, "id")) || r.q("id").equals(str(e.getAsJsonObject(), "id"))) {
                        e.getAsJsonObject().addProperty("status", "1");
                    }
                }
            }
            return ok(true);
        });
        s.on("POST", ws + "patrolResultRegister", r -> finish("patrolPlans", str(r.obj(), "patrolPlanId"), r.obj(), null));
        s.on("POST", ws + "addWorkOrderResult", r -> finish("workOrders", str(r.obj(), "id"), r.obj(), "itemResultList"));
        s.on("PUT", ws + "patrol/plan/status/id", r -> status("patrolPlans", r.obj()));
        s.on("PUT", ws + "workOrder/updateWorkOrderStatus", r -> status("workOrders", r.obj()));
        s.on("GET", ws + "getWorkOrderDetailsInfo", r -> {
            JsonObject w = s.byId("workOrders", r.q("id"));
            if (w == null) {
                return err("NOT_FOUND", "No such work order");
            }
            JsonObject results = results(str(w, "id"));
            JsonArray tasks = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("tasks")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("workOrderId", str(w, "id"));
                t.addProperty("planId", str(w, "id"));
                t.addProperty("startDate", str(w, "startDate"));
                tasks.add(t);
            }
            JsonArray devs = new JsonArray();
            for (JsonElement e : w.getAsJsonArray("devices")) {
                JsonObject dev = e.getAsJsonObject().deepCopy();
                JsonObject d = s.byId("devices", str(dev, "deviceId"));
                JsonArray parts = new JsonArray();
                for (JsonElement pe : d.getAsJsonArray("parts")) {
                    JsonObject part = pe.getAsJsonObject();
                    JsonArray res = new JsonArray();
                    for (JsonElement c : part.getAsJsonArray("checks")) {
                        JsonObject ck = c.getAsJsonObject();
                        res.add(o("id", str(ck, "id"), "itemName", str(ck, "itemName"), "itemResult", str(results, str(ck, "id"))));
                    }
                    parts.add(o("id", str(part, "id"), "partCode", str(part, "partCode"), "partName", str(part, "partName"), "resultItem", res));
                }
                for (String k : new String[]{"deviceName", "firstLevel", "secondLevel", "collectWay"}) {
                    dev.addProperty(k, str(d, k));
                }
                dev.addProperty("expTextId", str(dev, "id"));
                dev.addProperty("workOrderId", str(w, "id"));
                dev.addProperty("expDate", str(w, "startDate"));
                dev.add("resultPart", parts);
                devs.add(dev);
            }
            JsonObject info = without(w, "tasks", "tickets", "devices", "result", "workAddr");
            info.add("workTaskList", tasks);
            info.add("workTicketList", w.getAsJsonArray("tickets"));
            info.add("deviceList", devs);
            info.add("patrolDefectList", el(s.where("defects", d -> str(w, "id").equals(str(d, "planId")))));
            return ok(info);
        });
        s.on("POST", ws + "addPatrolDefect", r -> {
            JsonObject df = r.obj().deepCopy();
            JsonObject d = s.byId("devices", str(df, "deviceId"));
            for (Object[] kv : new Object[][]{{"id", s.nextId("df")}, {"version", "0"}, {"findPerson", str(r.user, "userRealName")},
                    {"findPersonOrgId", str(r.user, "orgId")}, {"findDate", now()}, {"defectStatus", "01"},
                    {"findSourceName", "01".equals(str(df, "findSource")) ? "Patrol" : "Work order"},
                    {"defectName", str(df, "defectPartName") + " " + str(df, "defectTypeName")}, {"firstLevel", str(d, "firstLevel")},
                    {"secondLevel", str(d, "secondLevel")}, {"createdBy", str(r.user, "userAccount")}, {"createdDate", now()}}) {
                df.addProperty((String) kv[0], (String) kv[1]);
            }
            s.list("defects").add(df);
            return ok(true);
        });
        s.on("GET", ws + "deleteDefect", r -> s.remove("defects", d -> r.q("id").equals(str(d, "id")))
                ? ok(true) : err("NOT_FOUND", "No such defect"));
        s.on("POST", ws + "start-patrol/defect-flowable-process", r -> {
            List<String> ids = strs(r.obj().get("defectIds"));
            for (JsonObject df : s.where("defects", d -> ids.contains(str(d, "id")))) {
                df.addProperty("defectStatus", "02");
                df.addProperty("approvalInstanceId", str(r.obj(), "processInstanceId"));
            }
            return ok(true);
        });
    }

    /** Plans or work orders not yet finished (status "04"). */
    private List<JsonObject> open(String list) {
        return s.where(list, x -> !"04".equals(str(x, "status")));
    }

    /** List rows: the records without their nested parts, with the status name from a dictionary. */
    private List<JsonObject> rows(List<JsonObject> records, String dict, String... drop) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : records) {
            JsonObject row = without(x, drop);
            row.addProperty("statusName", dictName(dict, str(x, "status")));
            out.add(row);
        }
        return out;
    }

    private static JsonObject planDevice(JsonObject plan, String deviceId) {
        for (JsonElement e : plan == null ? new JsonArray() : plan.getAsJsonArray("devices")) {
            if (deviceId.equals(str(e.getAsJsonObject(), "deviceId"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The saved check results (item id to result) under key, created empty. */
    private JsonObject results(String key) {
        if (!s.db.has("checkResults")) {
            s.db.add("checkResults", new JsonObject());
        }
        JsonObject all = s.db.getAsJsonObject("checkResults");
        if (!all.has(key)) {
            all.add(key, new JsonObject());
        }
        return all.getAsJsonObject(key);
    }

    /** Stores a plan's or work order's result (and its item results) and marks it finished. */
    private Object finish(String list, String id, JsonObject body, String itemsKey) {
        JsonObject x = s.byId(list, id);
        if (x == null) {
            return err("NOT_FOUND", "No such record");
        }
        for (JsonElement e : itemsKey != null && body.has(itemsKey) ? body.getAsJsonArray(itemsKey) : new JsonArray()) {
            results(id).addProperty(str(e.getAsJsonObject(), "expItemId"), str(e.getAsJsonObject(), "itemResult"));
        }
        x.add("result", body);
        return status(list, o("id", id, "status", "04"));
    }

    /** Applies {id, version, status} to a plan or work order and bumps its version. */
    private Object status(String list, JsonObject b) {
        JsonObject x = s.byId(list, str(b, "id"));
        if (x == null) {
            return err("NOT_FOUND", "No such record");
        }
        x.addProperty("status", str(b, "status"));
        x.addProperty("version", String.valueOf((int) num(x, "version") + 1));
        return ok(true);
    }

    // ---- prepaid devices, bills, payment orders ----

    private void pay() {
        String mk = "energy-service-market/";
        s.on("GET", mk + "api/app/pay/device/list", r -> {
            JsonArray out = new JsonArray();
            s.where("payDevices", d -> contains(str(d, "deviceName"), r.q("deviceName"))).forEach(d -> out.add(payDevice(d)));
            return ok(out);
        });
        s.on("GET", mk + "api/app/pay/device/one", r -> {
            JsonObject d = s.byId("payDevices", r.q("id"));
            if (d == null) {
                return err("NOT_FOUND", "No such device");
            }
            JsonObject info = payDevice(d);
            String price = str(d, "unitPrice");
            String reading = fmt(meter(d, LocalDate.now()));
            for (Object[] kv : new Object[][]{{"userMobile", str(d, "customerPhone")}, {"userRealName", str(d, "customerName")},
                    {"accountBalance", fmt(num(d, "balance"))}, {"unitPrice", price}, {"zygsz", reading}, {"totalConsumption", reading},
                    {"subsidy", str(d, "subsidyAccount")}, {"subsidyAmount", str(d, "subsidyAccount")}, {"subsidyState", "Normal"},
                    {"amountState", num(d, "balance") > 0 ? "1" : "0"}, {"state", "Normal"}, {"payPlan", str(d, "planName")},
                    {"billingId", "bl-" + str(d, "id")}, {"locationStatus", "0"}, {"clientLocation", ""}, {"setAlarmValue", "20.00"},
                    {"onOffStateCode", str(d, "switchState")}, {"onOffState", "1".equals(str(d, "switchState")) ? "On" : "Off"},
                    {"deviceNum", str(d, "deviceCode")}, {"deviceType", str(d, "deviceTypeName")}}) {
                info.addProperty((String) kv[0], (String) kv[1]);
            }
            for (String k : new String[]{"planName", "billingType", "chargeType", "customerName", "customerPhone", "switchState",
                    "deviceTypeName", "firstLevel", "secondLevel", "dataUnit"}) {
                info.addProperty(k, str(d, k));
            }
            info.addProperty("isClearSubsidy", false);
            info.add("billingData", el(Arrays.asList(o("desc", price, "first", price, "second", "", "third", "", "region", "",
                    "sharpPrice", price, "peakPrice", price, "flatPrice", price, "valleyPrice", price))));
            return ok(info);
        });
        s.on("GET", mk + "api/pay/day/consumption", r -> {
            JsonObject d = payDev(r);
            List<JsonObject> days = new ArrayList<>();
            double sum = 0;
            // type "1": the last 7 days, "2": the last 30; the shares are fractions
            for (int i = "2".equals(r.q("type")) ? 29 : 6; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                double v = num(d, "daily") * noise(str(d, "id"), day.toString());
                sum += v;
                days.add(o("date", day.toString(), "simpleDate", day.toString().substring(5), "value", fmt(v),
                        "sharpValue", fmt(v * 0.1), "peakValue", fmt(v * 0.35), "flatValue", fmt(v * 0.3), "valleyValue", fmt(v * 0.25),
                        "sharpPercent", "0.1", "peakPercent", "0.35", "flatPercent", "0.3", "valleyPercent", "0.25", "isChartShow", false));
            }
            return ok(o("data", days, "sum", fmt(sum), "unit", str(d, "dataUnit")));
        });
        s.on("GET", mk + "api/pay/month/consumption", r -> {
            JsonObject d = payDev(r);
            int year = date(r.q("time"), false, LocalDateTime.now()).getYear();
            List<JsonObject> months = new ArrayList<>();
            double total = 0;
            for (LocalDate m = LocalDate.of(year, 1, 1); m.getYear() == year && !m.isAfter(LocalDate.now()); m = m.plusMonths(1)) {
                double v = monthly(d, m);
                total += v;
                months.add(o("month", String.valueOf(m.getMonthValue()), "value", fmt(v), "castAmount", fmt(v * num(d, "unitPrice"))));
            }
            return ok(o("unitName", "yuan", "dosageUnitName", str(d, "dataUnit"), "yearValue", fmt(total),
                    "yearCastAmount", fmt(total * num(d, "unitPrice")), "monthList", months));
        });
        s.on("GET", mk + "api/pay/consumption/trend", r -> {
            JsonObject d = payDev(r);
            int year = LocalDate.now().getYear();
            List<List<String>> l = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            double prev = monthly(d, LocalDate.of(year - 1, 12, 1));
            for (int m = 1; m <= 12; m++) {
                double a = monthly(d, LocalDate.of(year, m, 1));
                double b = monthly(d, LocalDate.of(year - 1, m, 1));
                boolean future = LocalDate.of(year, m, 1).isAfter(LocalDate.now());
                l.get(0).add(future ? "" : fmt(a));
                l.get(1).add(fmt(b));
                l.get(2).add(future ? "" : ratio(a, b));
                l.get(3).add(future ? "" : ratio(a, prev));
                prev = a;
            }
            return ok(o("year", String.valueOf(year), "lastYear", String.valueOf(year - 1), "yearValue", l.get(0), "lastYearValue", l.get(1),
                    "compared", l.get(2), "sequential", l.get(3), "unit", str(d, "dataUnit")));
        });
        s.on("GET", mk + "api/pay/bill", r -> {
            JsonArray out = new JsonArray();
            s.objs("payDevices").forEach(d -> out.add(bill(d, monthOf(r.q("time")))));
            return ok(out);
        });
        s.on("GET", mk + "api/pay/bill/one", r -> {
            JsonObject d = payDev(r);
            String month = monthOf(r.q("time"));
            JsonObject b = bill(d, month);
            double v = num(b, "value");
            double lastV = monthly(d, LocalDate.parse(month + "-01").minusYears(1));
            b.addProperty("deviceCode", str(d, "deviceCode"));
            b.addProperty("dosageUnitName", str(d, "dataUnit"));
            b.addProperty("meterDate", month + "-01");
            b.addProperty("lastValue", fmt(lastV));
            b.addProperty("compared", ratio(v, lastV));
            JsonObject cost = o("single_value", fmt(v), "single_price", str(d, "unitPrice"), "single_cost", str(b, "castAmount"));
            for (String k : Analysis.TOU) {
                cost.add(k + "_value", el(""));
                cost.add(k + "_price", el(""));
                cost.add(k + "_cost", el(""));
            }
            return ok(o("data", b, "cost", cost, "deviceType", str(d, "unit"), "indicatingValue", str(b, "currentValue"),
                    "lastIndicatingValue", str(b, "beforeValue"), "value", fmt(v)));
        });
        s.on("GET", mk + "api/app/pay/cost/list", r -> {
            List<JsonObject> recs = s.where("payRecords", p -> same(o("deviceId", r.q("deviceId")), p, "deviceId")
                    && str(p, "payTime").startsWith(r.q("year")));
            recs.sort(Comparator.comparing((JsonObject p) -> str(p, "payTime")).reversed());
            JsonObject byMonth = new JsonObject();
            for (JsonObject p : recs) {
                // keyed by the month's number ("3"), as the records screen matches it
                String month = String.valueOf(Integer.parseInt(str(p, "payTime").substring(5, 7)));
                JsonObject row = p.deepCopy();
                row.addProperty("month", month);
                row.addProperty("unit", str(s.byId("payDevices", str(p, "deviceId")), "unit"));
                row.addProperty("unitName", "yuan");
                if (!byMonth.has(month)) {
                    byMonth.add(month, new JsonArray());
                }
                byMonth.getAsJsonArray(month).add(row);
            }
            return ok(byMonth);
        });
        s.on("GET", mk + "wswx/wx/pay", r -> {
            String no = order(r, "weixin");
            return ok(o("outTradeNo", no, "appid", "wx-stub-app", "partnerid", "1900000001", "prepayid", "wx" + no,
                    "noncestr", Integer.toHexString(no.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString((no + "wx").hashCode()).toUpperCase()));
        });
        s.on("GET", mk + "wszfb/zfb/pay", r -> {
            String no = order(r, "zhifubao");
            String sign = "app_id=stub&out_trade_no=" + no + "&total_amount=" + r.q("amount") + "&sign=" + Integer.toHexString(no.hashCode());
            return ok(o("outTradeNo", no, "sign", sign, "orderString", sign));
        });
        s.on("GET", mk + "wswx/wx/pay/status/{outTradeNo}", r -> payStatus(r.var("outTradeNo")));
        s.on("GET", mk + "wszfb/zfb/pay/status/{outTradeNo}", r -> payStatus(r.var("outTradeNo")));
    }

    /** Change from b to a as a fraction (0.05 is 5%), as the pay screens read it. */
    private static String ratio(double a, double b) {
        return b == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.4f", (a - b) / b);
    }

    private JsonObject payDev(StubServer.Req r) {
        JsonObject d = s.byId("payDevices", r.q("deviceId"));
        return d != null ? d : s.objs("payDevices").get(0);
    }

    private static JsonObject payDevice(JsonObject d) {
        double perDay = num(d, "daily") * num(d, "unitPrice");
        JsonObject row = o("isOnline", "1".equals(str(d, "onlineState")), "unitName", "yuan", "balance", fmt(num(d, "balance")),
                "deviceAmount", fmt(num(d, "balance")), "expectDay", String.valueOf(perDay <= 0 ? 0 : (int) (num(d, "balance") / perDay)));
        for (String k : new String[]{"id", "deviceName", "deviceCode", "orgId", "onlineState", "onlineStateName", "unit", "account",
                "subsidyAccount", "channelId"}) {
            row.addProperty(k, str(d, k));
        }
        return row;
    }

    static double monthly(JsonObject d, LocalDate firstDay) {
        return num(d, "daily") * 30 * noise(str(d, "id"), firstDay.toString().substring(0, 7));
    }

    /** The meter reading at the start of a day; the file holds the reading on 2024-01-01. */
    static double meter(JsonObject d, LocalDate day) {
        return num(d, "meter") + num(d, "daily") * (day.toEpochDay() - LocalDate.of(2024, 1, 1).toEpochDay());
    }

    private static String monthOf(String time) {
        return label(date(time, false, LocalDateTime.now().minusMonths(1)), MONTH);
    }

    private static JsonObject bill(JsonObject d, String month) {
        LocalDate first = LocalDate.parse(month + "-01");
        double v = monthly(d, first);
        double end = meter(d, first.plusMonths(1));
        return o("id", "bill-" + str(d, "id") + "-" + month, "billingId", "bl-" + str(d, "id"), "deviceId", str(d, "id"),
                "deviceName", str(d, "deviceName"), "castDate", month, "beforeValue", fmt(end - v), "currentValue", fmt(end),
                "value", fmt(v), "castAmount", fmt(v * num(d, "unitPrice")), "unit", str(d, "dataUnit"), "unitName", "yuan");
    }

    /** Creates an unpaid order from the pay query (amount, deviceId, unit, desc, type); returns its number. */
    private String order(StubServer.Req r, String way) {
        String no = "ORD" + LocalDate.now().toString().replace("-", "") + s.nextId("");
        double amount = r.q("amount").matches("\\d+(\\.\\d+)?") ? Double.parseDouble(r.q("amount")) : 0;
        s.orders.put(no, o("outTradeNo", no, "way", way, "deviceId", r.q("deviceId"), "amount", fmt(amount), "unit", r.q("unit"),
                "paid", false, "created", now()));
        return no;
    }

    /** "1" once paid (only StubServer.setOrderPaid does that), else "0". */
    private Object payStatus(String no) {
        JsonObject order = s.orders.get(no);
        return order == null ? err("NOT_FOUND", "No such order") : ok(order.get("paid").getAsBoolean() ? "1" : "0");
    }
}
