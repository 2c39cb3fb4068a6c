package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.DAY;
import static stubserver.StubServer.HOUR;
import static stubserver.StubServer.MONTH;
import static stubserver.StubServer.TIME_FMT;
import static stubserver.StubServer.contains;
import static stubserver.StubServer.date;
import static stubserver.StubServer.err;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.label;
import static stubserver.StubServer.labels;
import static stubserver.StubServer.noise;
import static stubserver.StubServer.now;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.str;
import static stubserver.StubServer.strs;
import static stubserver.StubServer.today;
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

    // ---- login, user, menus, dictionaries, feedback, update, files ----

    private void account() {
        s.open("POST", "api/authenticate", this::login);
        s.on("GET", "webservice/getUserInfoByUserAccount", r -> ok(without(r.user, "password", "parentOrgId")));
        s.on("GET", "webservice/getAppMenusByUserAccount", r -> ok(s.list("menus")));
        s.on("GET", "api/current-first-org-authority", r -> {
            String org = str(r.user, "orgId");
            JsonObject self = s.byId("orgs", org);
            JsonArray tree = s.tree(str(self, "orgPid"), true);
            JsonArray mine = new JsonArray();
            for (JsonElement e : tree) {
                if (org.equals(str(e.getAsJsonObject(), "id"))) {
                    mine.add(e);
                }
            }
            return ok(mine);
        });
        s.open("POST", "api/account/wx/reset-password", r -> {
            JsonObject b = r.obj();
            JsonObject u = s.find("users", "userMobile", str(b, "phone"));
            String pw = b.has("newPassword") ? str(b, "newPassword") : str(b, "password");
            if (u == null) {
                return err("USER_NOT_FOUND", "No account uses this phone number");
            }
            if (!pw.isEmpty()) {
                u.addProperty("password", pw);
            }
            return ok(true);
        });
        s.open("GET", "api/sms/code", r -> ok(!r.q("phone").isEmpty()));
        s.open("GET", "api/sms/validate/code", r -> ok(str(s.db.getAsJsonObject("sms"), "code").equals(r.q("code"))));
        s.on("GET", "api/aduitUsers", r -> {
            List<String> orgs = s.subtree(r.q("orgId"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject u : s.objs("users")) {
                if (orgs.contains(str(u, "orgId")) && (contains(str(u, "userRealName"), r.q("searchText"))
                        || contains(str(u, "userAccount"), r.q("searchText")))) {
                    out.add(o("id", str(u, "id"), "userAccount", str(u, "userAccount"), "userRealName", str(u, "userRealName"),
                            "userMobile", str(u, "userMobile"), "orgId", str(u, "orgId"), "orgName", str(u, "orgName")));
                }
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
        s.open("GET", "files/{id}/{name}", r -> {
            StubServer.Raw f = s.files.get(r.var("id"));
            return f == null ? StubServer.httpError(404, "NOT_FOUND", "No such file") : f;
        });
        s.open("GET", "interface/appVersionRemind", r -> {
            JsonObject v = s.db.getAsJsonObject("appVersion").deepCopy();
            v.addProperty("linkUrl", r.base() + "/download/" + str(v, "fileName"));
            return ok(v);
        });
        s.open("GET", "download/{name}", r -> new StubServer.Raw("application/vnd.android.package-archive",
                ("Stand-in APK for " + r.var("name") + "\n").getBytes(StandardCharsets.UTF_8)));

        // defect-workflow gateway (relative paths under AppConfig.Servers.gatewayUrl)
        JsonObject gw = s.db.getAsJsonObject("gateway");
        s.on("GET", "flowable/processDefinition/modelorg", r -> ok(o("code", str(gw, "processCode"), "id", str(gw, "processDefinitionId"))));
        s.on("GET", "flowable/processDefinition/renderedStartForm", r -> ok(o("renderedStartForm", str(gw, "renderedStartForm"))));
    }

    /** Checks user and password (sent in plain text) against the data file. */
    private Object login(StubServer.Req r) {
        JsonObject b = r.obj();
        JsonObject u = s.find("users", "userAccount", str(b, "username"));
        String pw = str(b, "password");
        boolean flow = "energy".equals(str(b, "loginSource")) && pw.equals(str(s.db.getAsJsonObject("gateway"), "password"));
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
        if (d == null) {
            return out;
        }
        for (JsonElement e : d.getAsJsonArray()) {
            JsonArray p = e.getAsJsonArray();
            out.add(o("id", root + "_" + p.get(0).getAsString(), "dictCode", p.get(0).getAsString(), "dictName", p.get(1).getAsString(),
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
            for (JsonObject d : s.objs("devices")) {
                if ((orgs == null || orgs.contains(str(d, "orgId"))) && contains(str(d, "deviceName"), str(b, "deviceName"))
                        && (str(b, "firstLevel").isEmpty() || str(b, "firstLevel").equals(str(d, "firstLevel")))
                        && (str(b, "secondLevel").isEmpty() || str(b, "secondLevel").equals(str(d, "secondLevel")))) {
                    out.add(deviceRow(d, out.size() + 1));
                }
            }
            JsonObject p = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : new JsonObject();
            return ok(page(out, (int) num(p, "current"), (int) num(p, "size")));
        });
        s.on("GET", "webservice/findBasicInfoById", r -> {
            JsonObject d = s.byId("devices", r.q("id"));
            if (d == null) {
                return err("NOT_FOUND", "No such device");
            }
            String collected = s.collected("01", str(d, "id")) ? "1" : "0";
            JsonObject attr = o("id", str(d, "id"), "deviceName", str(d, "deviceName"), "deviceCode", str(d, "deviceCode"),
                    "channelName", str(d, "channelName"), "codePath", "/" + str(d, "deviceCode"), "collectWay", str(d, "collectWay"),
                    "collection", collected, "collectionStatus", collected, "dmodelName", str(d, "dmodelName"),
                    "firstLevel", str(d, "firstLevel"), "firstName", str(d, "firstName"), "secondLevel", str(d, "secondLevel"),
                    "secondName", str(d, "secondName"), "modelId", str(d, "modelId"), "orgName", s.orgName(str(d, "orgId")),
                    "standingBookTemplateId", str(d, "standingBookTemplateId"), "status", str(d, "status"),
                    "templateName", str(d, "templateName"));
            JsonArray book = new JsonArray();
            for (JsonElement e : d.getAsJsonArray("standBook")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("physicalDeviceStandBookId", str(d, "id"));
                b.addProperty("standBookContent", str(b, "itemValue"));
                b.addProperty("createdDate", "2023-02-01 00:00:00");
                b.add("filePathList", new JsonArray());
                book.add(b);
            }
            return ok(o("attributeInfo", attr, "bookInfo", book, "scanEntrance", "0",
                    "impDeviceInfo", o("id", str(d, "id"), "flag", collected, "orgName", s.orgName(str(d, "orgId")))));
        });
        s.on("GET", "api/importdevice/standbook", r -> {
            JsonObject d = s.byId("devices", r.q("id"));
            JsonArray out = new JsonArray();
            if (d != null) {
                for (JsonElement e : d.getAsJsonArray("standBook")) {
                    JsonObject b = e.getAsJsonObject().deepCopy();
                    b.addProperty("physicalDeviceStandBookId", str(d, "id"));
                    b.addProperty("standBookContent", str(b, "itemValue"));
                    out.add(b);
                }
            }
            return ok(out);
        });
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
                        "unitFirst", str(it, "unitName"), "unitSecond", "", "coefficient", "1", "paramType", it.get("cumulative").getAsBoolean() ? "01" : "02",
                        "collectFrequency", str(d, "collectFrequency"), "currentValue", fmt(value(d, it, now)), "rteqDizbList", recent,
                        "analysisRule", 0));
            }
            return ok(out);
        });
        s.on("GET", "api/history-rteq-chart-data", r -> {
            JsonObject d = device(r);
            JsonArray out = new JsonArray();
            List<LocalDateTime> times = historyTimes(r);
            for (JsonObject it : selected(d, r.q("dataItem"))) {
                List<String> vals = new ArrayList<>();
                List<String> dates = new ArrayList<>();
                for (LocalDateTime t : times) {
                    dates.add(t.format(TIME_FMT));
                    vals.add(fmt(value(d, it, t)));
                }
                out.add(o("data", vals, "readDate", dates));
            }
            return ok(out);
        });
        s.on("GET", "api/history-rteq-page-data", r -> {
            JsonObject d = device(r);
            List<LocalDateTime> times = historyTimes(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = times.size() - 1; i >= 0; i--) {
                JsonObject row = o("readdate", times.get(i).format(TIME_FMT));
                for (JsonObject it : selected(d, r.q("dataItem"))) {
                    row.addProperty(str(it, "itemCode"), fmt(value(d, it, times.get(i))));
                }
                rows.add(row);
            }
            return ok(page(rows, r.qi("app", 1), r.qi("size", 20)));
        });
        s.on("GET", "api/meter-read-data", r -> {
            JsonObject d = device(r);
            LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
            LocalDateTime start = date(r.q("startTime"), false, end.toLocalDate().withDayOfMonth(1).atStartOfDay());
            JsonObject row = new JsonObject();
            List<JsonObject> meterItems = new ArrayList<>();
            for (JsonObject it : items(d)) {
                if (!it.get("cumulative").getAsBoolean()) {
                    continue;
                }
                String c = str(it, "itemCode");
                double a = value(d, it, start);
                double b = value(d, it, end.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : end);
                row.addProperty(c + "Name", str(it, "itemName"));
                row.addProperty("start" + c, fmt(a));
                row.addProperty("end" + c, fmt(b));
                row.addProperty("sub" + c, fmt(b - a));
                meterItems.add(meterItem(d, it));
            }
            List<JsonObject> rows = new ArrayList<>();
            rows.add(row);
            return ok(o("dataItemList", meterItems, "dataList", rows));
        });
        s.on("GET", "energy-service-front/api/deviceDataItems/device", r -> {
            JsonArray out = new JsonArray();
            List<String> ids = strs(el(r.q("ids").isEmpty() ? r.q("deviceId").isEmpty() ? r.q("id") : r.q("deviceId") : r.q("ids")));
            for (JsonObject d : s.objs("devices")) {
                if (!ids.isEmpty() && !ids.contains(str(d, "id"))) {
                    continue;
                }
                for (JsonObject it : items(d)) {
                    if (!"02".equals(r.q("itemType")) || it.get("cumulative").getAsBoolean()) {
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
                boolean byOrg = s.byId("orgs", type) != null;
                for (JsonObject d : byOrg ? s.devices(type) : s.objs("devices")) {
                    if (byOrg || s.collected("01", str(d, "id"))) {
                        out.add(deviceRow(d, out.size() + 1));
                    }
                }
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", "webservice/deviceCollection", r -> {
            String type = r.q("focusType").isEmpty() ? "01" : r.q("focusType");
            String id = r.q("itemId");
            JsonArray cs = s.list("collections");
            for (int i = cs.size() - 1; i >= 0; i--) {
                JsonObject c = cs.get(i).getAsJsonObject();
                if (type.equals(str(c, "focusType")) && id.equals(str(c, "itemId"))) {
                    cs.remove(i);
                }
            }
            if (!"0".equals(r.q("flag"))) {
                cs.add(o("focusType", type, "itemId", id));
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
            JsonObject d = s.byId("devices", r.var("deviceId"));
            JsonArray out = new JsonArray();
            for (JsonObject it : items(d)) {
                if (it.get("cumulative").getAsBoolean()) {
                    out.add(o("id", str(it, "id"), "itemCode", str(it, "itemCode"), "itemName", str(it, "itemName"), "itemValue", str(it, "itemCode"),
                            "unitFirst", str(it, "unitName"), "unitSecond", "", "unitName", str(it, "unitName")));
                }
            }
            return ok(out);
        });
        s.on("GET", "webservice/energy/unit/data/manual/report", r -> ok(Analysis.dataUnits(s, r.q("energyUnitId"), true)));
        s.on("GET", "webservice/manual/report/device", r -> ok(reports(r, "deviceId")));
        s.on("GET", "webservice/manual/report/energy/unit", r -> ok(reports(r, "orgId")));
        s.on("POST", "webservice/manual/report/device", this::declare);
        s.on("POST", "webservice/manual/report/energy/unit", this::declare);
    }

    /** One DeviceListResponse.Device row. */
    private JsonObject deviceRow(JsonObject d, int no) {
        String c = s.collected("01", str(d, "id")) ? "1" : "0";
        return o("id", str(d, "id"), "no", no, "deviceName", str(d, "deviceName"), "orgId", str(d, "orgId"), "orgName", s.orgName(str(d, "orgId")),
                "firstLevel", str(d, "firstLevel"), "secondLevel", str(d, "secondLevel"), "modelId", str(d, "modelId"),
                "collectWay", str(d, "collectWay"), "collectFrequency", str(d, "collectFrequency"), "frequencyNum", str(d, "frequencyNum"),
                "collection", c, "collectionStatus", c, "onlineState", str(d, "onlineState"), "onlineStateName", str(d, "onlineStateName"),
                "onOffState", str(d, "onOffState"), "onOffStateName", str(d, "onOffStateName"), "status", str(d, "status"), "secondNum", "");
    }

    private JsonObject meterItem(JsonObject d, JsonObject it) {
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
        if (d != null) {
            for (JsonElement e : d.getAsJsonArray("items")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The device's items named (comma separated, by code or id) in codes; all when none match. */
    private static List<JsonObject> selected(JsonObject d, String codes) {
        List<String> want = strs(el(codes));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : items(d)) {
            if (want.contains(str(it, "itemCode")) || want.contains(str(it, "id"))) {
                out.add(it);
            }
        }
        return out.isEmpty() ? items(d) : out;
    }

    private static JsonElement el(String s) {
        return StubServer.el(s);
    }

    static LocalDateTime slot(LocalDateTime t) {
        return t.withMinute(t.getMinute() / 15 * 15).withSecond(0).withNano(0);
    }

    /** A device reading at time t: cumulative counters grow by rate per hour, others vary around base. */
    static double value(JsonObject d, JsonObject it, LocalDateTime t) {
        if (it.get("cumulative").getAsBoolean()) {
            double hours = Duration.between(LocalDate.of(2024, 1, 1).atStartOfDay(), t).toMinutes() / 60.0;
            return num(it, "base") + num(it, "rate") * hours;
        }
        return num(it, "base") * noise(str(d, "id") + str(it, "itemCode"), slot(t).toString());
    }

    /** Reading times for a history query: 15 minutes for a day, hourly up to a week, else daily. */
    private static List<LocalDateTime> historyTimes(StubServer.Req r) {
        LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
        if (end.isAfter(LocalDateTime.now())) {
            end = LocalDateTime.now();
        }
        LocalDateTime start = date(r.q("startTime"), false, end.minusDays(1));
        long hours = Duration.between(start, end).toHours();
        int stepMin = hours <= 24 ? 15 : hours <= 24 * 7 ? 60 : 24 * 60;
        List<LocalDateTime> out = new ArrayList<>();
        for (LocalDateTime t = slot(start); !t.isAfter(end) && out.size() < 2000; t = t.plusMinutes(stepMin)) {
            out.add(t);
        }
        return out;
    }

    /** Manual declaration records filtered by the owner key, code, date type and range. */
    private JsonObject reports(StubServer.Req r, String key) {
        List<String> orgs = "orgId".equals(key) ? s.subtree(r.q("orgId")) : null;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.objs("manualReports")) {
            boolean owner = "orgId".equals(key) ? orgs.contains(str(m, "orgId")) && str(m, "deviceId").isEmpty()
                    : r.q("deviceId").isEmpty() || r.q("deviceId").equals(str(m, "deviceId"));
            if (owner && (r.q("code").isEmpty() || r.q("code").equals(str(m, "dataItemCode")))
                    && (r.q("dicDateType").isEmpty() || r.q("dicDateType").equals(str(m, "dicDateType")))
                    && inRange(str(m, "readd"), r.q("startTime"), r.q("endTime"))) {
                out.add(m);
            }
        }
        out.sort(Comparator.comparing((JsonObject m) -> str(m, "readd")).reversed());
        return page(out, r.qi("current", 1), r.qi("size", 10));
    }

    /** Stores the declared values: one request object or a list of them. */
    private Object declare(StubServer.Req r) {
        JsonElement b = r.json();
        JsonArray in = b.isJsonArray() ? b.getAsJsonArray() : new JsonArray();
        if (b.isJsonObject()) {
            JsonObject bo = b.getAsJsonObject();
            JsonElement inner = bo.has("list") ? bo.get("list") : bo.has("dataList") ? bo.get("dataList") : null;
            if (inner != null && inner.isJsonArray()) {
                in = inner.getAsJsonArray();
            } else {
                in.add(bo);
            }
        }
        for (JsonElement e : in) {
            JsonObject q = e.getAsJsonObject();
            JsonObject dev = s.byId("devices", str(q, "deviceId"));
            s.list("manualReports").add(o("id", s.nextId("mr"), "cid", str(q, "cid"), "deviceId", str(q, "deviceId"),
                    "deviceName", str(dev, "deviceName"), "orgId", str(q, "orgId").isEmpty() ? str(dev, "orgId") : str(q, "orgId"),
                    "dataItemCode", str(q, "code"), "dataItemId", str(q, "cid"), "dataItemName", str(q, "name"), "unitName", str(q, "unit"),
                    "dicDateType", str(q, "dicDateType"), "dicDateTypeStr", dictName("T_DIC_ACCMULATETIMETYPE", str(q, "dicDateType")),
                    "value", str(q, "value"), "readd", str(q, "readd"), "reportUser", str(r.user, "userRealName"),
                    "lastModifiedDateStr", now(), "updateUnitState", str(q, "updateUnitState"),
                    "updateUnitStateStr", "1".equals(str(q, "updateUnitState")) ? "Yes" : "No"));
        }
        return ok(true);
    }

    static boolean inRange(String when, String start, String end) {
        if (!start.isEmpty() && when.compareTo(start) < 0) {
            return false;
        }
        String e = end.length() == 10 ? end + " 23:59:59" : end.length() == 7 ? end + "-31 23:59:59" : end;
        return e.isEmpty() || when.compareTo(e) <= 0;
    }

    // ---- alarms and messages ----

    private void alarmsAndMessages() {
        s.on("POST", "webservice/deviceAlarmInfoByUser", r -> alarmPage(r, "device"));
        s.on("POST", "webservice/alarmOffLineList", r -> alarmPage(r, "offline"));
        s.on("POST", "api/energyUnit/phrAlarm/findListByPage", r -> alarmPage(r, "unit"));
        s.on("GET", "webservice/getAlarmInfoById", r -> {
            JsonObject a = s.byId("alarms", r.q("id").isEmpty() ? r.q("alarmId") : r.q("id"));
            List<JsonObject> rows = new ArrayList<>();
            if (a != null) {
                rows.add(alarmRow(a, 1));
            }
            JsonObject p = page(rows, 1, 10);
            p.add("result", p.deepCopy());
            p.addProperty("unConfirmTotal", a != null && !"1".equals(str(a, "isConfirm")) ? 1 : 0);
            p.addProperty("isConfirmStatus", a != null && !"1".equals(str(a, "isConfirm")) ? 1 : 0);
            return ok(p);
        });
        s.on("GET", "webservice/device-alarm-info/{alarmId}", r -> alarmInfo(r.var("alarmId")));
        s.on("GET", "webservice/device-displacement-alarm-info/{alarmId}", r -> alarmInfo(r.var("alarmId")));
        s.on("GET", "webservice/confirmAlarmById", r -> confirmOne(r.q("id")));
        s.on("GET", "webservice/confirmAlarm", r -> {
            String id = r.q("id").isEmpty() ? r.q("alarmId") : r.q("id");
            if (!id.isEmpty()) {
                return confirmOne(id);
            }
            for (JsonObject a : s.objs("alarms")) {
                if (r.q("alarmType").isEmpty() || r.q("alarmType").equals(str(a, "alarmType"))) {
                    confirm(a);
                }
            }
            return ok(true);
        });
        s.on("POST", "webservice/confirmDeviceAlarmInfoByUser", r -> {
            JsonObject b = r.obj();
            if (!str(b, "id").isEmpty()) {
                return confirmOne(str(b, "id"));
            }
            List<String> orgs = s.subtrees(strs(b.get("orgIds")));
            for (JsonObject a : s.objs("alarms")) {
                if ("device".equals(str(a, "category")) && (orgs == null || orgs.contains(str(a, "orgId")))
                        && inRange(str(a, "alarmDate"), str(b, "startDate"), str(b, "endDate"))) {
                    confirm(a);
                }
            }
            return ok(true);
        });
        s.on("POST", "api/energyUnit/phrAlarm/confirm", r -> {
            JsonObject b = r.obj();
            if (!"2".equals(str(b, "confirmType")) && !str(b, "id").isEmpty()) {
                return confirmOne(str(b, "id"));
            }
            List<String> units = s.subtrees(strs(b.get("energyUnitIdList")));
            for (JsonObject a : s.objs("alarms")) {
                if ("unit".equals(str(a, "category")) && (units == null || units.contains(str(a, "orgId")))) {
                    confirm(a);
                }
            }
            return ok(true);
        });

        s.on("GET", "webservice/historyMessage", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : s.objs("messages")) {
                if (r.q("readState").isEmpty() || r.q("readState").equals(str(m, "readState"))) {
                    out.add(m);
                }
            }
            out.sort(Comparator.comparing((JsonObject m) -> str(m, "sendTime")).reversed());
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", "webservice/historyMessage/count", r -> {
            int unread = 0;
            for (JsonObject m : s.objs("messages")) {
                unread += "1".equals(str(m, "readState")) ? 0 : 1;
            }
            int all = s.list("messages").size();
            return ok(o("count", all, "readCount", all - unread, "unReadCount", unread));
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
            JsonElement b = r.json();
            List<String> ids = strs(b.isJsonObject() ? b.getAsJsonObject().get("ids") : b);
            JsonArray ms = s.list("messages");
            for (int i = ms.size() - 1; i >= 0; i--) {
                if (ids.contains(str(ms.get(i).getAsJsonObject(), "id"))) {
                    ms.remove(i);
                }
            }
            return ok(true);
        });
    }

    /** An AlarmCenterRequest answered from the alarms of one category, filtered and paged. */
    private JsonObject alarmPage(StubServer.Req r, String category) {
        JsonObject b = r.obj();
        JsonObject dto = b;
        for (String k : new String[]{"deviceAlarmDTO", "alarmOffLineDTO", "energyUnitAlarmDTO"}) {
            if (b.has(k) && b.get(k).isJsonObject()) {
                dto = b.getAsJsonObject(k);
            }
        }
        JsonObject pg = b.has("page") && b.get("page").isJsonObject() ? b.getAsJsonObject("page") : dto;
        List<String> orgs = s.subtrees(strs(dto.get("orgIds")));
        List<String> units = s.subtrees(strs(dto.get("energyUnitIdList")));
        String start = !str(dto, "alarmTimeStart").isEmpty() ? str(dto, "alarmTimeStart") : str(dto, "startDate");
        String end = !str(dto, "alarmTimeEnd").isEmpty() ? str(dto, "alarmTimeEnd") : str(dto, "endDate");
        String confirmed = !str(dto, "confirmStatus").isEmpty() ? str(dto, "confirmStatus") : str(dto, "isConfirm");
        List<JsonObject> matched = new ArrayList<>();
        int unconfirmed = 0;
        for (JsonObject a : s.objs("alarms")) {
            if (!category.equals(str(a, "category")) || (orgs != null && !orgs.contains(str(a, "orgId")))
                    || (units != null && !units.contains(str(a, "orgId"))) || !inRange(str(a, "alarmDate"), start, end)
                    || (!str(dto, "alarmType").isEmpty() && !str(dto, "alarmType").equals(str(a, "alarmType")))
                    || (!str(dto, "objType").isEmpty() && !str(dto, "objType").equals(str(a, "objType")))
                    || (!str(dto, "processState").isEmpty() && !str(dto, "processState").equals(str(a, "processState")))) {
                continue;
            }
            unconfirmed += "1".equals(str(a, "isConfirm")) ? 0 : 1;
            if (confirmed.isEmpty() || confirmed.equals(str(a, "isConfirm"))) {
                matched.add(a);
            }
        }
        matched.sort(Comparator.comparing((JsonObject a) -> str(a, "alarmDate")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : matched) {
            rows.add(alarmRow(a, rows.size() + 1));
        }
        JsonObject p = page(rows, (int) num(pg, "current"), (int) num(pg, "size"));
        p.add("result", p.deepCopy());
        p.addProperty("unConfirmTotal", unconfirmed);
        p.addProperty("isConfirmStatus", unconfirmed);
        return ok(p);
    }

    /** One AlarmCenterResponse.AlarmInfo row. */
    private JsonObject alarmRow(JsonObject a, int no) {
        JsonObject row = without(a, "category", "alarmContent");
        String confirmed = str(a, "isConfirm");
        row.addProperty("no", String.valueOf(no));
        row.addProperty("type", str(a, "alarmType"));
        row.addProperty("alarmTime", str(a, "alarmDate"));
        row.addProperty("isConfirmName", dictName("T_DIC_ALARMDEALSTATE", confirmed));
        row.addProperty("timeTypeName", str(a, "timeTypeName"));
        row.addProperty("actualValueString", str(a, "actualValue"));
        row.addProperty("alarmValueString", str(a, "alarmValue"));
        row.addProperty("unit", str(a, "dataUnit"));
        row.addProperty("dataUnitName", str(a, "dataUnitName").isEmpty() ? str(a, "dataUnit") : str(a, "dataUnitName"));
        row.addProperty("collectionStatus", s.collected("01", str(a, "deviceId")) ? "1" : "0");
        row.addProperty("energyUnitName", str(a, "energyUnitName").isEmpty() ? str(a, "orgName") : str(a, "energyUnitName"));
        return row;
    }

    private Object alarmInfo(String id) {
        JsonObject a = s.byId("alarms", id);
        if (a == null) {
            return err("NOT_FOUND", "No such alarm");
        }
        LocalDateTime at = date(str(a, "alarmDate"), false, LocalDateTime.now());
        List<String> times = new ArrayList<>();
        List<String> actual = new ArrayList<>();
        List<String> limit = new ArrayList<>();
        double base = num(a, "actualValue");
        for (int i = -6; i <= 5; i++) {
            LocalDateTime t = at.plusMinutes(5L * i);
            times.add(t.format(TIME_FMT));
            actual.add(fmt(i == 0 ? base : base * noise(id, t.toString())));
            limit.add(str(a, "alarmValue"));
        }
        return ok(o("orgName", str(a, "orgName"), "alarmPosition", str(a, "alarmPosition"), "alarmContent", str(a, "alarmContent"),
                "deviceName", str(a, "deviceName"), "alarmValue", str(a, "alarmValue"), "actualValue", str(a, "actualValue"),
                "alarmValueList", limit, "actualValueList", actual, "dataTime", times, "dataItem", str(a, "dataName"),
                "displacementReason", str(a, "displacementReason"), "displacementType", str(a, "displacementType"),
                "isConfirm", str(a, "isConfirm"), "version", str(a, "version")));
    }

    private Object confirmOne(String id) {
        JsonObject a = s.byId("alarms", id);
        if (a == null) {
            return err("NOT_FOUND", "No such alarm");
        }
        confirm(a);
        return ok(true);
    }

    private static void confirm(JsonObject a) {
        if (!"1".equals(str(a, "isConfirm"))) {
            a.addProperty("isConfirm", "1");
            a.addProperty("confirmStatus", "1");
            a.addProperty("processState", "1");
            a.addProperty("version", String.valueOf((int) num(a, "version") + 1));
        }
    }

    // ---- patrol plans, work orders, defects ----

    private void maintenance() {
        String ws = "energy-service-maintenance/webservice/";
        s.on("GET", ws + "getInspectionHome", r -> {
            int plans = 0;
            int works = 0;
            for (JsonObject p : s.objs("patrolPlans")) {
                plans += "04".equals(str(p, "status")) ? 0 : 1;
            }
            for (JsonObject w : s.objs("workOrders")) {
                works += "04".equals(str(w, "status")) ? 0 : 1;
            }
            List<JsonObject> out = new ArrayList<>();
            out.add(o("dictCode", "01", "dictName", "Patrol plans", "num", String.valueOf(plans)));
            out.add(o("dictCode", "02", "dictName", "Work orders", "num", String.valueOf(works)));
            return ok(out);
        });
        s.on("GET", ws + "getPatrolPlanList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : s.objs("patrolPlans")) {
                if (!"04".equals(str(p, "status"))) {
                    JsonObject row = without(p, "devices", "result");
                    row.addProperty("statusName", dictName("T_DIC_PATROLSTATE", str(p, "status")));
                    out.add(row);
                }
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("GET", ws + "getPatrolPlanInfoById", r -> {
            JsonObject p = s.byId("patrolPlans", r.q("id"));
            if (p == null) {
                return err("NOT_FOUND", "No such patrol plan");
            }
            List<JsonObject> devs = new ArrayList<>();
            for (JsonElement e : p.getAsJsonArray("devices")) {
                JsonObject pd = e.getAsJsonObject();
                JsonObject d = s.byId("devices", str(pd, "deviceId"));
                devs.add(o("id", str(pd, "id"), "deviceId", str(pd, "deviceId"), "deviceName", str(d, "deviceName"),
                        "status", str(pd, "status"), "collectWay", str(d, "collectWay")));
            }
            JsonObject info = without(p, "devices", "result", "patrolName", "patrolPeriodId");
            info.add("patrolDeviceList", page(devs, 1, Math.max(devs.size(), 1)));
            info.add("patrolDefectList", StubServer.el(defects(str(p, "id"))));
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
            if (b.has("list") && b.get("list").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("list")) {
                    results.addProperty(str(e.getAsJsonObject(), "textItemId"), str(e.getAsJsonObject(), "textResult"));
                }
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
                    JsonObject pd = e.getAsJsonObject();
                    if (r.q("id").equals(str(p, "id")) || r.q("id").equals(str(pd, "id"))) {
                        pd.addProperty("status", "1");
                    }
                }
            }
            return ok(true);
        });
        s.on("POST", ws + "patrolResultRegister", r -> {
            JsonObject b = r.obj();
            JsonObject p = s.byId("patrolPlans", str(b, "patrolPlanId"));
            if (p == null) {
                return err("NOT_FOUND", "No such patrol plan");
            }
            p.add("result", b);
            setStatus(p, "04");
            return ok(true);
        });
        s.on("PUT", ws + "patrol/plan/status/id", r -> status("patrolPlans", r.obj()));
        s.on("GET", ws + "getImplementWorkOrderList", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject w : s.objs("workOrders")) {
                if (!"04".equals(str(w, "status"))) {
                    JsonObject row = without(w, "tasks", "tickets", "devices", "result");
                    row.addProperty("statusName", dictName("T_DIC_WORKORDERSTATE", str(w, "status")));
                    out.add(row);
                }
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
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
                JsonObject wd = e.getAsJsonObject();
                JsonObject d = s.byId("devices", str(wd, "deviceId"));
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
                JsonObject dev = wd.deepCopy();
                dev.addProperty("expTextId", str(wd, "id"));
                dev.addProperty("workOrderId", str(w, "id"));
                dev.addProperty("deviceName", str(d, "deviceName"));
                dev.addProperty("firstLevel", str(d, "firstLevel"));
                dev.addProperty("secondLevel", str(d, "secondLevel"));
                dev.addProperty("collectWay", str(d, "collectWay"));
                dev.addProperty("expDate", str(w, "startDate"));
                dev.add("resultPart", parts);
                devs.add(dev);
            }
            JsonObject info = without(w, "tasks", "tickets", "devices", "result", "workAddr");
            info.add("workTaskList", tasks);
            info.add("workTicketList", w.getAsJsonArray("tickets"));
            info.add("deviceList", devs);
            info.add("patrolDefectList", StubServer.el(defects(str(w, "id"))));
            return ok(info);
        });
        s.on("PUT", ws + "workOrder/updateWorkOrderStatus", r -> status("workOrders", r.obj()));
        s.on("POST", ws + "addWorkOrderResult", r -> {
            JsonObject b = r.obj();
            JsonObject w = s.byId("workOrders", str(b, "id"));
            if (w == null) {
                return err("NOT_FOUND", "No such work order");
            }
            JsonObject results = results(str(w, "id"));
            if (b.has("itemResultList") && b.get("itemResultList").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("itemResultList")) {
                    results.addProperty(str(e.getAsJsonObject(), "expItemId"), str(e.getAsJsonObject(), "itemResult"));
                }
            }
            w.add("result", b);
            setStatus(w, "04");
            return ok(true);
        });
        s.on("POST", ws + "addPatrolDefect", r -> {
            JsonObject b = r.obj();
            JsonObject d = s.byId("devices", str(b, "deviceId"));
            JsonObject df = b.deepCopy();
            df.addProperty("id", s.nextId("df"));
            df.addProperty("version", "0");
            df.addProperty("findPerson", str(r.user, "userRealName"));
            df.addProperty("findPersonOrgId", str(r.user, "orgId"));
            df.addProperty("findDate", now());
            df.addProperty("findSourceName", "01".equals(str(b, "findSource")) ? "Patrol" : "Work order");
            df.addProperty("defectName", str(b, "defectPartName") + " " + str(b, "defectTypeName"));
            df.addProperty("defectStatus", "01");
            df.addProperty("firstLevel", str(d, "firstLevel"));
            df.addProperty("secondLevel", str(d, "secondLevel"));
            df.addProperty("createdBy", str(r.user, "userAccount"));
            df.addProperty("createdDate", now());
            s.list("defects").add(df);
            return ok(true);
        });
        s.on("GET", ws + "deleteDefect", r -> {
            JsonArray ds = s.list("defects");
            for (int i = 0; i < ds.size(); i++) {
                if (r.q("id").equals(str(ds.get(i).getAsJsonObject(), "id"))) {
                    ds.remove(i);
                    return ok(true);
                }
            }
            return err("NOT_FOUND", "No such defect");
        });
        s.on("POST", ws + "start-patrol/defect-flowable-process", r -> {
            JsonObject b = r.obj();
            for (String id : strs(b.get("defectIds"))) {
                JsonObject df = s.byId("defects", id);
                if (df != null) {
                    df.addProperty("defectStatus", "02");
                    df.addProperty("approvalInstanceId", str(b, "processInstanceId"));
                }
            }
            return ok(true);
        });
    }

    private List<JsonObject> defects(String planId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : s.objs("defects")) {
            if (planId.equals(str(d, "planId"))) {
                out.add(d);
            }
        }
        return out;
    }

    private static JsonObject planDevice(JsonObject plan, String deviceId) {
        if (plan != null) {
            for (JsonElement e : plan.getAsJsonArray("devices")) {
                if (deviceId.equals(str(e.getAsJsonObject(), "deviceId"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The saved check results (item id to result) under key, created empty. */
    private JsonObject results(String key) {
        JsonObject all = s.db.has("checkResults") ? s.db.getAsJsonObject("checkResults") : new JsonObject();
        s.db.add("checkResults", all);
        if (!all.has(key)) {
            all.add(key, new JsonObject());
        }
        return all.getAsJsonObject(key);
    }

    /** Applies {id, version, status} to a plan or work order. */
    private Object status(String list, JsonObject b) {
        JsonObject x = s.byId(list, str(b, "id"));
        if (x == null) {
            return err("NOT_FOUND", "No such record");
        }
        setStatus(x, str(b, "status"));
        return ok(true);
    }

    private static void setStatus(JsonObject x, String status) {
        x.addProperty("status", status);
        x.addProperty("version", String.valueOf((int) num(x, "version") + 1));
    }

    // ---- prepaid devices, bills, payment orders ----

    private void pay() {
        String mk = "energy-service-market/";
        s.on("GET", mk + "api/app/pay/device/list", r -> {
            JsonArray out = new JsonArray();
            for (JsonObject d : s.objs("payDevices")) {
                if (contains(str(d, "deviceName"), r.q("deviceName"))) {
                    out.add(payDevice(d));
                }
            }
            return ok(out);
        });
        s.on("GET", mk + "api/app/pay/device/one", r -> {
            JsonObject d = s.byId("payDevices", r.q("id"));
            if (d == null) {
                return err("NOT_FOUND", "No such device");
            }
            JsonObject info = payDevice(d);
            String online = str(d, "onlineState");
            for (Object[] kv : new Object[][]{{"userMobile", str(d, "customerPhone")}, {"userRealName", str(d, "customerName")},
                    {"accountBalance", fmt(num(d, "balance"))}, {"unitPrice", str(d, "unitPrice")}, {"zygsz", fmt(meter(d, LocalDate.now()))},
                    {"subsidy", str(d, "subsidyAccount")}, {"subsidyAmount", str(d, "subsidyAccount")}, {"subsidyState", "Normal"},
                    {"amountState", num(d, "balance") > 0 ? "Normal" : "Arrears"}, {"state", "Normal"}, {"payPlan", str(d, "planName")},
                    {"billingId", "bl-" + str(d, "id")}, {"totalConsumption", fmt(meter(d, LocalDate.now()))},
                    {"locationStatus", "0"}, {"clientLocation", ""}, {"setAlarmValue", "20.00"}, {"onOffStateCode", online},
                    {"onOffState", "1".equals(online) ? "On" : "Off"}, {"deviceNum", str(d, "deviceCode")},
                    {"deviceType", str(d, "deviceTypeName")}}) {
                info.add((String) kv[0], StubServer.el(kv[1]));
            }
            for (String k : new String[]{"planName", "billingType", "chargeType", "customerName", "customerPhone", "switchState",
                    "deviceTypeName", "firstLevel", "secondLevel", "dataUnit"}) {
                info.addProperty(k, str(d, k));
            }
            info.addProperty("isClearSubsidy", false);
            List<JsonObject> plan = new ArrayList<>();
            plan.add(o("desc", str(d, "unitPrice"), "first", str(d, "unitPrice"), "second", "", "third", "", "region", "",
                    "sharpPrice", str(d, "unitPrice"), "peakPrice", str(d, "unitPrice"), "flatPrice", str(d, "unitPrice"),
                    "valleyPrice", str(d, "unitPrice")));
            info.add("billingData", StubServer.el(plan));
            return ok(info);
        });
        s.on("GET", mk + "api/pay/day/consumption", r -> {
            JsonObject d = payDev(r);
            List<JsonObject> days = new ArrayList<>();
            double sum = 0;
            for (int i = 29; i >= 0; i--) {
                LocalDate day = LocalDate.now().minusDays(i);
                double v = daily(d, day);
                sum += v;
                days.add(o("date", day.toString(), "simpleDate", day.toString().substring(5), "value", fmt(v),
                        "sharpValue", fmt(v * 0.1), "peakValue", fmt(v * 0.35), "flatValue", fmt(v * 0.3), "valleyValue", fmt(v * 0.25),
                        "sharpPercent", "10", "peakPercent", "35", "flatPercent", "30", "valleyPercent", "25", "isChartShow", true));
            }
            return ok(o("data", days, "sum", fmt(sum), "unit", str(d, "dataUnit")));
        });
        s.on("GET", mk + "api/pay/month/consumption", r -> {
            JsonObject d = payDev(r);
            int year = date(r.q("time"), false, LocalDateTime.now()).getYear();
            List<JsonObject> months = new ArrayList<>();
            double total = 0;
            double cost = 0;
            for (int m = 1; m <= 12; m++) {
                LocalDate first = LocalDate.of(year, m, 1);
                if (first.isAfter(LocalDate.now())) {
                    break;
                }
                double v = monthly(d, first);
                total += v;
                cost += v * num(d, "unitPrice");
                months.add(o("month", first.toString().substring(0, 7), "value", fmt(v), "castAmount", fmt(v * num(d, "unitPrice"))));
            }
            return ok(o("unitName", "yuan", "dosageUnitName", str(d, "dataUnit"), "yearValue", fmt(total), "yearCastAmount", fmt(cost),
                    "monthList", months));
        });
        s.on("GET", mk + "api/pay/consumption/trend", r -> {
            JsonObject d = payDev(r);
            int year = LocalDate.now().getYear();
            List<String> cur = new ArrayList<>();
            List<String> last = new ArrayList<>();
            List<String> yoy = new ArrayList<>();
            List<String> mom = new ArrayList<>();
            double prev = monthly(d, LocalDate.of(year - 1, 12, 1));
            for (int m = 1; m <= 12; m++) {
                double a = monthly(d, LocalDate.of(year, m, 1));
                double b = monthly(d, LocalDate.of(year - 1, m, 1));
                boolean future = LocalDate.of(year, m, 1).isAfter(LocalDate.now());
                cur.add(future ? "" : fmt(a));
                last.add(fmt(b));
                yoy.add(future ? "" : fmt((a - b) / b * 100));
                mom.add(future ? "" : fmt((a - prev) / prev * 100));
                prev = a;
            }
            return ok(o("year", String.valueOf(year), "lastYear", String.valueOf(year - 1), "yearValue", cur, "lastYearValue", last,
                    "compared", yoy, "sequential", mom, "unit", str(d, "dataUnit")));
        });
        s.on("GET", mk + "api/pay/bill", r -> {
            String month = monthOf(r.q("time"));
            JsonArray out = new JsonArray();
            for (JsonObject d : s.objs("payDevices")) {
                out.add(bill(d, month));
            }
            return ok(out);
        });
        s.on("GET", mk + "api/pay/bill/one", r -> {
            JsonObject d = payDev(r);
            String month = monthOf(r.q("time"));
            JsonObject b = bill(d, month);
            double v = num(b, "value");
            double lastV = monthly(d, LocalDate.parse(month + "-01").minusMonths(1));
            b.addProperty("deviceCode", str(d, "deviceCode"));
            b.addProperty("dosageUnitName", str(d, "dataUnit"));
            b.addProperty("meterDate", month + "-01");
            b.addProperty("lastValue", fmt(lastV));
            b.addProperty("compared", fmt((v - lastV) / lastV * 100));
            String price = str(d, "unitPrice");
            JsonObject cost = o("single_value", fmt(v), "single_price", price, "single_cost", str(b, "castAmount"));
            for (String k : new String[]{"sharp", "peak", "flat", "valley"}) {
                cost.addProperty(k + "_value", "");
                cost.addProperty(k + "_price", "");
                cost.addProperty(k + "_cost", "");
            }
            return ok(o("data", b, "cost", cost, "deviceType", str(d, "unit"), "indicatingValue", str(b, "currentValue"),
                    "lastIndicatingValue", str(b, "beforeValue"), "value", fmt(v)));
        });
        s.on("GET", mk + "api/app/pay/cost/list", r -> {
            String year = r.q("year");
            List<JsonObject> recs = new ArrayList<>();
            for (JsonObject p : s.objs("payRecords")) {
                if ((r.q("deviceId").isEmpty() || r.q("deviceId").equals(str(p, "deviceId"))) && str(p, "payTime").startsWith(year)) {
                    recs.add(p);
                }
            }
            recs.sort(Comparator.comparing((JsonObject p) -> str(p, "payTime")).reversed());
            JsonObject byMonth = new JsonObject();
            for (JsonObject p : recs) {
                String month = str(p, "payTime").substring(0, 7);
                JsonObject d = s.byId("payDevices", str(p, "deviceId"));
                JsonObject row = p.deepCopy();
                row.addProperty("month", month);
                row.addProperty("unit", str(d, "unit"));
                row.addProperty("unitName", "yuan");
                if (!byMonth.has(month)) {
                    byMonth.add(month, new JsonArray());
                }
                byMonth.getAsJsonArray(month).add(row);
            }
            return ok(byMonth);
        });
        s.on("GET", mk + "wswx/wx/pay", r -> {
            JsonObject order = order(r, "weixin");
            String no = str(order, "outTradeNo");
            return ok(o("outTradeNo", no, "appid", "wx-stub-app", "partnerid", "1900000001", "prepayid", "wx" + no,
                    "noncestr", Integer.toHexString(no.hashCode()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "package", "Sign=WXPay", "sign", Integer.toHexString((no + "wx").hashCode()).toUpperCase()));
        });
        s.on("GET", mk + "wszfb/zfb/pay", r -> {
            JsonObject order = order(r, "zhifubao");
            String no = str(order, "outTradeNo");
            String sign = "app_id=stub&out_trade_no=" + no + "&total_amount=" + str(order, "amount") + "&sign=" + Integer.toHexString(no.hashCode());
            return ok(o("outTradeNo", no, "sign", sign, "orderString", sign));
        });
        s.on("GET", mk + "wswx/wx/pay/status/{outTradeNo}", r -> payStatus(r.var("outTradeNo")));
        s.on("GET", mk + "wszfb/zfb/pay/status/{outTradeNo}", r -> payStatus(r.var("outTradeNo")));
    }

    private JsonObject payDev(StubServer.Req r) {
        JsonObject d = s.byId("payDevices", r.q("deviceId"));
        return d != null ? d : s.objs("payDevices").get(0);
    }

    private static JsonObject payDevice(JsonObject d) {
        double perDay = num(d, "daily") * num(d, "unitPrice");
        boolean online = "1".equals(str(d, "onlineState"));
        return o("id", str(d, "id"), "deviceName", str(d, "deviceName"), "deviceCode", str(d, "deviceCode"), "orgId", str(d, "orgId"),
                "onlineState", str(d, "onlineState"), "onlineStateName", str(d, "onlineStateName"), "isOnline", online,
                "unit", str(d, "unit"), "unitName", "yuan", "balance", fmt(num(d, "balance")), "deviceAmount", fmt(num(d, "balance")),
                "account", str(d, "account"), "subsidyAccount", str(d, "subsidyAccount"), "channelId", str(d, "channelId"),
                "expectDay", String.valueOf(perDay <= 0 ? 0 : (int) (num(d, "balance") / perDay)));
    }

    /** Consumption of a prepaid device on one day. */
    static double daily(JsonObject d, LocalDate day) {
        return num(d, "daily") * noise(str(d, "id"), day.toString());
    }

    static double monthly(JsonObject d, LocalDate firstDay) {
        return num(d, "daily") * 30 * noise(str(d, "id"), firstDay.toString().substring(0, 7));
    }

    /** The meter reading at the start of a day, counting back from the file's current reading. */
    static double meter(JsonObject d, LocalDate day) {
        long back = LocalDate.now().toEpochDay() - day.toEpochDay();
        return num(d, "meter") - num(d, "daily") * back;
    }

    private static String monthOf(String time) {
        LocalDateTime t = date(time, false, LocalDateTime.now().minusMonths(1));
        return label(t, MONTH);
    }

    private static JsonObject bill(JsonObject d, String month) {
        LocalDate first = LocalDate.parse(month + "-01");
        double v = monthly(d, first);
        double end = meter(d, first.plusMonths(1));
        return o("id", "bill-" + str(d, "id") + "-" + month, "billingId", "bl-" + str(d, "id"), "deviceId", str(d, "id"),
                "deviceName", str(d, "deviceName"), "castDate", month, "beforeValue", fmt(end - v), "currentValue", fmt(end),
                "value", fmt(v), "castAmount", fmt(v * num(d, "unitPrice")), "unit", str(d, "dataUnit"), "unitName", "yuan");
    }

    /** Creates an unpaid order from the pay query (amount, deviceId, unit, desc, type). */
    private JsonObject order(StubServer.Req r, String way) {
        String no = "ORD" + LocalDate.now().toString().replace("-", "") + s.nextId("");
        double amount;
        try {
            amount = Double.parseDouble(r.q("amount"));
        } catch (NumberFormatException e) {
            amount = 0;
        }
        JsonObject order = o("outTradeNo", no, "way", way, "deviceId", r.q("deviceId"), "amount", fmt(amount), "unit", r.q("unit"),
                "paid", false, "created", now());
        s.orders.put(no, order);
        return order;
    }

    /** "1" once paid (only StubServer.setOrderPaid does that), else "0". */
    private Object payStatus(String no) {
        JsonObject order = s.orders.get(no);
        if (order == null) {
            return err("NOT_FOUND", "No such order");
        }
        return ok(order.get("paid").getAsBoolean() ? "1" : "0");
    }
}
