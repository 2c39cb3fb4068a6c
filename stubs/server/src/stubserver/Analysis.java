package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.DAY;
import static stubserver.StubServer.HOUR;
import static stubserver.StubServer.MONTH;
import static stubserver.StubServer.amount;
import static stubserver.StubServer.date;
import static stubserver.StubServer.err;
import static stubserver.StubServer.fmt;
import static stubserver.StubServer.gran;
import static stubserver.StubServer.label;
import static stubserver.StubServer.labels;
import static stubserver.StubServer.noise;
import static stubserver.StubServer.num;
import static stubserver.StubServer.o;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;
import static stubserver.StubServer.shift;
import static stubserver.StubServer.str;
import static stubserver.StubServer.strs;

/**
 * Stand-in for the energy platform's server (not available here): home page and energy-unit
 * analysis endpoints. Every series is generated deterministically from the unit's base values
 * in the data file (daily consumption, capacity, demand, power factor, price) for the requested
 * unit, data items and range.
 */
final class Analysis {
    /** Time-of-use periods: sharp, peak, flat, valley, with their energy field names and shares. */
    static final String[] TOU = {"sharp", "peak", "flat", "valley"};
    static final String[] TOU_E = {"zyjdd", "zyfdd", "zypdd", "zyvdd"};
    static final double[] SHARE = {0.1, 0.35, 0.3, 0.25};

    private final StubServer s;

    private Analysis(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        new Analysis(s).routes();
    }

    // ---- helpers ----

    /** The energy unit a request names under any of the keys the app uses. */
    private JsonObject unit(StubServer.Req r) {
        for (String k : new String[]{"energyUnitId", "energyId", "selectId", "orgId", "orgid", "id"}) {
            if (!r.q(k).isEmpty()) {
                return s.unit(r.q(k));
            }
        }
        if (r.obj().has("orgId")) {
            return s.unit(str(r.obj(), "orgId"));
        }
        return s.unit("");
    }

    private JsonObject item(String code) {
        JsonObject it = s.find("dataItems", "dataCode", code);
        if (it == null) {
            it = s.byId("dataItems", code);
        }
        return it != null ? it : s.objs("dataItems").get(0);
    }

    /** The data items a request names (codes or ids, comma separated); EP when none. */
    private List<JsonObject> items(String... lists) {
        List<JsonObject> out = new ArrayList<>();
        for (String l : lists) {
            for (String c : strs(StubServer.el(l))) {
                JsonObject it = s.find("dataItems", "dataCode", c);
                it = it != null ? it : s.byId("dataItems", c);
                if (it != null && !out.contains(it)) {
                    out.add(it);
                }
            }
        }
        if (out.isEmpty()) {
            out.add(item("EP"));
        }
        return out;
    }

    static boolean instant(JsonObject it) {
        return "02".equals(str(it, "dataType"));
    }

    /** A unit's value of a data item over the period a label names. */
    static double uv(JsonObject u, JsonObject it, String label) {
        return amount(num(u, "base") * num(it, "factor"), instant(it), str(u, "id") + str(it, "dataCode"), label);
    }

    static double ep(JsonObject u, String label) {
        return amount(num(u, "base"), false, str(u, "id") + "EP", label);
    }

    static String pct(double a, double b) {
        return b == 0 ? "0.00" : fmt((a - b) / b * 100);
    }

    /** Month labels between the request's start and end keys; the last back months by default. */
    static List<String> months(StubServer.Req r, String startKey, String endKey, int back) {
        LocalDateTime end = date(r.q(endKey), true, LocalDateTime.now());
        LocalDateTime start = date(r.q(startKey), false, end.minusMonths(back - 1));
        List<String> out = new ArrayList<>();
        for (LocalDateTime t = start.toLocalDate().withDayOfMonth(1).atStartOfDay(); !t.isAfter(end) && out.size() < 120; t = t.plusMonths(1)) {
            out.add(label(t, MONTH));
        }
        return out;
    }

    static String monthStart(String m) {
        return m + "-01";
    }

    static String monthEnd(String m) {
        return LocalDate.parse(m + "-01").plusMonths(1).minusDays(1).toString();
    }

    /** Labels for a request's range keys at its granularity (current month by day by default). */
    static List<String> range(StubServer.Req r, String type, String startKey, String endKey, int def) {
        LocalDateTime end = date(r.q(endKey), true, LocalDateTime.now());
        LocalDateTime start = date(r.q(startKey), false, end.toLocalDate().withDayOfMonth(1).atStartOfDay());
        return labels(start, end, gran(type, def));
    }

    /** The data-item groups (DataUnit / EnergyDeclareDataUnit) of an org. */
    static JsonArray dataUnits(StubServer s, String orgId, boolean declarable) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int order = 0;
        for (JsonObject it : s.objs("dataItems")) {
            if (declarable && instant(it)) {
                continue;
            }
            groups.computeIfAbsent(str(it, "dataUseName"), k -> new JsonArray()).add(o("id", str(it, "id"),
                    "dataCode", str(it, "dataCode"), "dataName", str(it, "dataName"), "dataOrder", String.valueOf(++order),
                    "dataUnitName", str(it, "dataUnitName"), "dataUnitFirstType", str(it, "dataUnitFirstType"),
                    "dataUnitSecondType", str(it, "dataUnitSecondType"), "dataUseFirstType", str(it, "dataUseFirstType"),
                    "dataUseSecondType", str(it, "dataUseSecondType"), "predictStatus", "0", "energyUnitId", orgId));
        }
        JsonArray out = new JsonArray();
        groups.forEach((name, list) -> out.add(o("dataUseName", name, "dataUseList", list)));
        return out;
    }

    // ---- routes ----

    private void routes() {
        home();
        unitPage();
        statistics();
        efficacy();
        costs();
    }

    private void home() {
        s.on("GET", "webservice/getHomeData", r -> {
            String org = r.q("orgId");
            List<JsonObject> units = s.units(org);
            List<JsonObject> consumption = new ArrayList<>();
            String today = StubServer.today();
            for (JsonObject it : s.objs("dataItems")) {
                if (instant(it)) {
                    continue;
                }
                double day = 0;
                double month = 0;
                double year = 0;
                List<JsonObject> week = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    String d = LocalDate.now().minusDays(i).toString();
                    double v = 0;
                    for (JsonObject u : units) {
                        v += uv(u, it, d);
                    }
                    week.add(o(d.substring(5), fmt(v)));
                }
                for (JsonObject u : units) {
                    day += uv(u, it, today);
                    month += uv(u, it, today.substring(0, 7));
                    year += uv(u, it, today.substring(0, 4));
                }
                consumption.add(o("name", str(it, "dataName"), "dataCode", str(it, "dataCode"), "unit", str(it, "dataUnitName"),
                        "dayData", fmt(day), "monthData", fmt(month), "yearData", fmt(year), "itemData", week));
            }
            List<JsonObject> devices = s.devices(org);
            Set<String> channels = new HashSet<>();
            int offline = 0;
            for (JsonObject d : devices) {
                channels.add(str(d, "channelName"));
                offline += "1".equals(str(d, "onlineState")) ? 0 : 1;
            }
            int open = 0;
            for (JsonObject a : s.objs("alarms")) {
                open += "device".equals(str(a, "category")) && !"1".equals(str(a, "isConfirm")) ? 1 : 0;
            }
            int upcoming = 0;
            for (JsonObject p : s.objs("patrolPlans")) {
                upcoming += "04".equals(str(p, "status")) ? 0 : 1;
            }
            for (JsonObject w : s.objs("workOrders")) {
                upcoming += "04".equals(str(w, "status")) ? 0 : 1;
            }
            return ok(o("consumptionMap", consumption,
                    "alarmInfoMap", o("channelOnLineNum", String.valueOf(channels.size()), "deviceOffLineNum", String.valueOf(offline),
                            "exceedTheTimeLimitDeviceNum", String.valueOf(open)),
                    "realTimeData", realtime(org), "platFormMap", o("channel", String.valueOf(channels.size()), "device", String.valueOf(devices.size())),
                    "upcomingNum", String.valueOf(upcoming)));
        });
        s.on("GET", "api/energy/home/realtime/{modelId}", r -> ok(realtime(r.var("modelId"))));
    }

    /** HomeResponse.RealTimeData: live instant readings of the devices under an org (or of a model). */
    private JsonObject realtime(String id) {
        List<JsonObject> devices = s.byId("orgs", id) != null ? s.devices(id) : new ArrayList<>();
        if (devices.isEmpty()) {
            for (JsonObject d : s.objs("devices")) {
                if (id == null || id.isEmpty() || id.equals(str(d, "modelId"))) {
                    devices.add(d);
                }
            }
        }
        List<JsonObject> beans = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject d : devices) {
            for (JsonObject it : Routes.items(d)) {
                if (it.get("cumulative").getAsBoolean()) {
                    continue;
                }
                double max = 0;
                LocalDateTime maxAt = now.toLocalDate().atStartOfDay();
                for (LocalDateTime t = maxAt; !t.isAfter(now); t = t.plusMinutes(15)) {
                    double v = Routes.value(d, it, t);
                    if (v > max) {
                        max = v;
                        maxAt = t;
                    }
                }
                beans.add(o("dataIcon", "", "dataName", str(d, "deviceName") + " " + str(it, "itemName"),
                        "realValue", fmt(Routes.value(d, it, now)), "dataUnit", str(it, "unitName"), "maxValue", fmt(max),
                        "maxTime", maxAt.format(StubServer.TIME_FMT)));
            }
        }
        return o("data", beans);
    }

    private void unitPage() {
        s.on("GET", "api/energy/energy_unit/skin/app", r -> {
            JsonObject u = unit(r);
            List<JsonObject> params = new ArrayList<>();
            for (JsonObject h : s.objs("health")) {
                if (str(u, "id").equals(str(h, "energyId"))) {
                    params.add(o("modelId", str(h, "modelId"), "propertyType", str(h, "propertyType")));
                }
            }
            JsonArray out = new JsonArray();
            for (String c : new String[]{"economicsAnalysis", "operationAnalysis", "statisticsAnalysis", "rankingAnalysis", "eventLog"}) {
                out.add(o("componentName", c, "params", new JsonArray()));
            }
            out.add(o("componentName", "healthMsg", "params", params));
            return ok(out);
        });
        s.on("GET", "webservice/energy-data-item/orgId", r -> ok(dataUnits(s, r.q("orgId"), false)));
        s.on("GET", "api/load-data-code/app", r -> ok(dataUnits(s, r.q("orgId"), false)));
        s.on("GET", "webservice/getEnergyUnitData", r -> {
            JsonObject u = unit(r);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int order = 0;
            for (JsonObject it : s.objs("dataItems")) {
                if (!r.q("dataType").isEmpty() && s.find("dataItems", "dataType", r.q("dataType")) != null
                        && !r.q("dataType").equals(str(it, "dataType"))) {
                    continue;
                }
                JsonObject row = it.deepCopy();
                row.remove("factor");
                row.addProperty("energyUnitId", str(u, "id"));
                row.addProperty("status", "1");
                row.addProperty("dataOrder", String.valueOf(++order));
                row.addProperty("dataPrecision", "2");
                row.addProperty("predictStatus", "0");
                JsonObject g = groups.computeIfAbsent(str(it, "dataUseName"), k -> o("id", "grp-" + k, "energyUnitId", str(u, "id"),
                        "dataName", k, "dataUseName", k, "dataUseFirstType", str(it, "dataUseFirstType"), "status", "1", "list", new JsonArray()));
                g.getAsJsonArray("list").add(row);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("GET", "api/energy/event/statistics", r -> {
            JsonObject u = unit(r);
            List<String> dates = new ArrayList<>();
            List<String> values = new ArrayList<>();
            int total = 0;
            for (int i = 6; i >= 0; i--) {
                String d = LocalDate.now().minusDays(i).toString();
                int n = 0;
                for (JsonObject e : events(u)) {
                    n += str(e, "created_date").startsWith(d) ? 1 : 0;
                }
                total += n;
                dates.add(d.substring(5));
                values.add(String.valueOf(n));
            }
            return ok(o("total", String.valueOf(total), "date", dates, "value", values));
        });
        s.on("GET", "api/energy/event/realtime", r -> {
            List<JsonObject> ev = events(unit(r));
            return ok(ev.subList(0, Math.min(ev.size(), Math.max(r.qi("num", 5), 0))));
        });
        s.on("GET", "api/energy/event/hostory", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject e : events(unit(r))) {
                if (Routes.inRange(str(e, "created_date"), r.q("startTime"), r.q("endTime"))) {
                    out.add(e);
                }
            }
            return ok(page(out, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("POST", "api/energy/health/realtime/{energyId}", r -> {
            JsonObject u = s.unit(r.var("energyId"));
            JsonArray params = r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonObject h : s.objs("health")) {
                boolean wanted = params.size() == 0;
                for (JsonElement p : params) {
                    wanted |= str(p.getAsJsonObject(), "propertyType").equals(str(h, "propertyType"))
                            && str(p.getAsJsonObject(), "modelId").equals(str(h, "modelId"));
                }
                if (wanted && str(u, "id").equals(str(h, "energyId"))) {
                    out.add(o("param", o("modelId", str(h, "modelId"), "propertyType", str(h, "propertyType")), "orgId", str(u, "id"),
                            "modelId", str(h, "modelId"), "propertyType", str(h, "propertyType"), "title", str(h, "title"),
                            "datas", List.of(o("icon", str(h, "icon"), "state", str(h, "state"), "value", str(h, "value")))));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/energy/health/hostory", r -> {
            JsonObject u = unit(r);
            JsonObject h = s.find("health", "propertyType", r.q("propertyType"));
            h = h != null ? h : s.objs("health").get(0);
            double base = Double.parseDouble(str(h, "value").replace("%", ""));
            LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
            LocalDateTime start = date(r.q("startTime"), false, end.minusDays(1));
            List<JsonObject> rows = new ArrayList<>();
            for (String l : labels(start, end, HOUR)) {
                double v = base * noise(str(u, "id") + str(h, "propertyType"), l);
                rows.add(0, o("readDate", l, "value", fmt(v) + (str(h, "value").endsWith("%") ? "%" : ""),
                        "state", v > base * 1.15 ? "Warning" : "Normal"));
            }
            JsonObject p = page(rows, r.qi("current", 1), r.qi("size", 20));
            p.add("titles", StubServer.el(List.of(o("titleId", "readDate", "titleName", "Time"),
                    o("titleId", "value", "titleName", str(h, "title")), o("titleId", "state", "titleName", "State"))));
            return ok(p);
        });
        s.on("GET", "api/energyunit/recursive/statisticalrule", r -> {
            JsonObject u = unit(r);
            JsonObject rule = s.find("statisticalRules", "energyUnitId", str(u, "id"));
            rule = (rule != null ? rule : s.objs("statisticalRules").get(0)).deepCopy();
            rule.addProperty("energyUnitId", str(u, "id"));
            return ok(rule);
        });
        s.on("GET", "webservice/ranking-energy-unit-next", r -> {
            JsonObject it = item(r.q("dataCode").isEmpty() ? "EP" : r.q("dataCode"));
            List<String> ls = monthsOrDays(r);
            String unitName = r.q("dataCodeUnit").isEmpty() ? str(it, "dataUnitName") : r.q("dataCodeUnit");
            List<JsonObject> rank = new ArrayList<>();
            double total = 0;
            for (JsonObject u : s.units(r.q("orgId"))) {
                double v = 0;
                for (String l : ls) {
                    v += uv(u, it, l);
                }
                total += v;
                rank.add(o("orgid", str(u, "id"), "deviceid", "", "objectName", str(u, "orgName"), "objectData", fmt(v),
                        "param", str(it, "dataCode"), "type", "01", "unit", unitName));
            }
            List<JsonObject> devRank = new ArrayList<>();
            for (JsonObject d : s.devices(r.q("orgId"))) {
                for (JsonObject di : Routes.items(d)) {
                    if (di.get("cumulative").getAsBoolean() && str(it, "dataCode").equals(str(di, "itemCode"))) {
                        double v = num(di, "rate") * 24 * 30 * noise(str(d, "id"), ls.get(0));
                        devRank.add(o("deviceid", str(d, "id"), "orgid", str(d, "orgId"), "objectName", str(d, "deviceName"),
                                "objectData", fmt(v), "param", str(di, "itemCode"), "type", "02", "unit", str(di, "unitName"), "precent", ""));
                    }
                }
            }
            for (JsonObject x : rank) {
                x.addProperty("precent", fmt(total == 0 ? 0 : num(x, "objectData") / total * 100));
            }
            Comparator<JsonObject> desc = Comparator.comparing((JsonObject x) -> num(x, "objectData")).reversed();
            rank.sort(desc);
            devRank.sort(desc);
            return ok(o("energyUnitRanking", rank, "energyUnitExpressData",
                    o("expression", str(it, "dataName"), "deviceDataRanking", o("deviceRanking", devRank))));
        });
        s.on("GET", "webservice/energy-unit-data/run-body", r -> {
            JsonObject u = unit(r);
            JsonObject rule = s.find("runRules", "energyUnitId", str(u, "id"));
            List<JsonObject> out = new ArrayList<>();
            if (rule != null) {
                List<String> ls = monthsOrDays(r);
                JsonArray bodies = rule.getAsJsonArray("bodies");
                for (JsonElement e : bodies) {
                    JsonObject b = e.getAsJsonObject();
                    List<JsonObject> map = new ArrayList<>();
                    for (JsonObject it : s.objs("dataItems")) {
                        if (instant(it)) {
                            continue;
                        }
                        double v = 0;
                        for (String l : ls) {
                            v += uv(u, it, l) / bodies.size() * noise(str(b, "id"), l);
                        }
                        map.add(o("consumption", fmt(v), "dataName", str(it, "dataName"), "dataUnitName", str(it, "dataUnitName"), "flag", "0"));
                    }
                    out.add(o("id", str(b, "id"), "ruleId", str(rule, "id"), "runBodyName", str(b, "runBodyName"),
                            "runInterval", str(b, "runInterval"), "map", map));
                }
            }
            return ok(o("flag", rule == null ? "1" : "0", "operationAnalysis", out));
        });
        s.on("GET", "webservice/energy-unit-data/statistics", r -> {
            JsonObject u = unit(r);
            List<String> ls = monthsOrDays(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : s.objs("dataItems")) {
                if (instant(it)) {
                    continue;
                }
                double v = 0;
                double before = 0;
                for (String l : ls) {
                    v += uv(u, it, l);
                    before += uv(u, it, shift(l, true));
                }
                out.add(o("consumption", fmt(v), "dataName", str(it, "dataName"), "dataUnitName", str(it, "dataUnitName"),
                        "flag", v >= before ? "1" : "0"));
            }
            return ok(o("statistics", out));
        });
        s.on("GET", "webservice/energy-unit-data/economics", r -> {
            JsonObject u = unit(r);
            List<String> ls = monthsOrDays(r);
            List<JsonObject> out = new ArrayList<>();
            double total = 0;
            for (JsonObject it : s.objs("dataItems")) {
                if (instant(it)) {
                    continue;
                }
                double v = 0;
                for (String l : ls) {
                    v += uv(u, it, l);
                }
                double cost = v * ("EP".equals(str(it, "dataCode")) ? num(u, "price") : 4.2);
                total += cost;
                out.add(o("cost", fmt(cost), "costName", str(it, "dataName") + " cost", "costUnit", "yuan", "dataUnitName", str(it, "dataUnitName")));
            }
            return ok(o("economics", out, "totalValue", fmt(total)));
        });
    }

    /** Day labels between startDate/startTime and endDate/endTime (current month by default). */
    private static List<String> monthsOrDays(StubServer.Req r) {
        String sk = r.query.containsKey("startDate") ? "startDate" : "startTime";
        String ek = r.query.containsKey("endDate") ? "endDate" : "endTime";
        return range(r, "DAY", sk, ek, DAY);
    }

    private List<JsonObject> events(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : s.objs("events")) {
            if (str(u, "id").equals(str(e, "energyId"))) {
                out.add(e);
            }
        }
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "created_date")).reversed());
        return out;
    }

    // ---- statistics, load, operation analysis ----

    private void statistics() {
        s.on("GET", "api/energyUnitData/getEnergyStatisticsV2", this::statisticChart);
        s.on("GET", "api/energyUnitData/getEnergyStatisticsOfLine", this::statisticChart);
        s.on("GET", "api/load-analysisV2", r -> {
            JsonObject u = unit(r);
            List<JsonObject> its = items(r.q("dataCodes").isEmpty() ? "P" : r.q("dataCodes"));
            List<String> ls = range(r, r.q("dateType"), "startTime", "endTime", DAY);
            if (ls.size() <= 31 && StubServer.granOf(ls.get(0)) != HOUR) {
                LocalDateTime a = date(ls.get(0), false, LocalDateTime.now());
                LocalDateTime b = date(ls.get(ls.size() - 1), true, LocalDateTime.now());
                ls = labels(a, b.isAfter(LocalDateTime.now()) ? LocalDateTime.now() : b, HOUR);
            }
            List<JsonObject> lines = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            List<String> names = new ArrayList<>();
            JsonObject minMax = new JsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (String l : ls) {
                rows.add(o("number", String.valueOf(rows.size() + 1), "readDate", l));
            }
            for (JsonObject it : its) {
                String code = str(it, "dataCode");
                List<String> real = new ArrayList<>();
                List<String> pred = new ArrayList<>();
                double max = -1;
                double min = Double.MAX_VALUE;
                double sum = 0;
                String maxAt = "";
                String minAt = "";
                for (int i = 0; i < ls.size(); i++) {
                    double v = amount(num(u, "demand"), true, str(u, "id") + code, ls.get(i));
                    real.add(fmt(v));
                    pred.add(fmt(v * noise("pred" + code, ls.get(i))));
                    rows.get(i).addProperty(code.toLowerCase(), fmt(v));
                    sum += v;
                    if (v > max) {
                        max = v;
                        maxAt = ls.get(i);
                    }
                    if (v < min) {
                        min = v;
                        minAt = ls.get(i);
                    }
                }
                JsonObject info = o("maxLoad", fmt(max), "maxDate", maxAt, "minLoad", fmt(min), "minDate", minAt,
                        "peakValley", fmt(max - min), "peakValleyPrecent", fmt((max - min) / max * 100),
                        "avgValue", fmt(sum / ls.size()), "avgMax", fmt(sum / ls.size() / max * 100));
                minMax.add(code, info);
                lines.add(o("dataName", str(it, "dataName"), "realDataList", real, "predDataList", pred));
                codes.add(code);
                names.add(str(it, "dataName"));
            }
            JsonObject first = minMax.getAsJsonObject(codes.get(0));
            for (JsonObject row : rows) {
                for (String k : first.keySet()) {
                    if (!k.endsWith("Date")) {
                        row.addProperty(k, str(first, k));
                    }
                }
            }
            return ok(o("dataItemName", String.join(",", names), "dataList", lines, "dataNameList", codes, "dateList", ls,
                    "LoadDataList", rows, "minMaxMap", minMax, "minMaxMapAll", minMax, "minMaxInfo", first));
        });
        s.on("GET", "api/loadRate-scatter", r -> {
            JsonObject u = unit(r);
            String[][] levels = {{"01", "Light load", "#4CAF50"}, {"02", "Normal load", "#2196F3"}, {"03", "Heavy load", "#FF9800"},
                    {"04", "Overload", "#F44336"}};
            List<JsonObject> points = new ArrayList<>();
            double sum = 0;
            int[] count = new int[4];
            int last = 0;
            for (int i = 29; i >= 0; i--) {
                String d = LocalDate.now().minusDays(i).toString();
                double rate = amount(num(u, "demand"), true, str(u, "id") + "LR", d) / num(u, "capacity") * 100 * 1.4;
                int lv = rate < 30 ? 0 : rate < 70 ? 1 : rate < 90 ? 2 : 3;
                count[lv]++;
                last = lv;
                sum += rate;
                JsonObject p = o("readd", d, "loadRate", fmt(rate), "identification", levels[lv][0], "identificationOrder", String.valueOf(lv + 1));
                String[] keys = {"lightLoad", "normalLoad", "heavyLoad", "supervolumeLoad"};
                for (int k = 0; k < 4; k++) {
                    p.add(keys[k], state(levels[k], k == lv ? fmt(rate) : ""));
                }
                points.add(p);
            }
            List<String> names = new ArrayList<>();
            for (String[] l : levels) {
                names.add(l[1]);
            }
            return ok(o("allLoadRateStatus", names, "loadRateScatter", points, "loadRateScatterMsg",
                    o("energyUnitName", str(u, "orgName"), "loadRate", fmt(sum / 30), "stateProportion", fmt(count[last] * 100.0 / 30),
                            "currentState", state(levels[last], fmt(sum / 30)))));
        });
        s.on("GET", "api/runrule-energyunitid", r -> {
            JsonObject u = unit(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rr : s.objs("runRules")) {
                if (str(u, "id").equals(str(rr, "energyUnitId"))) {
                    out.add(o("id", str(rr, "id"), "ruleName", str(rr, "ruleName"), "ruleType", str(rr, "ruleType")));
                }
            }
            JsonObject resp = ok(out);
            resp.addProperty("message", "success");
            resp.addProperty("state", "1");
            return resp;
        });
        s.on("GET", "api/runrule-id", r -> {
            JsonObject rr = s.byId("runRules", r.q("id"));
            if (rr == null) {
                return err("NOT_FOUND", "No such run rule");
            }
            JsonArray bodies = new JsonArray();
            int order = 0;
            for (JsonElement e : rr.getAsJsonArray("bodies")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("ruleId", str(rr, "id"));
                b.addProperty("dataOrder", String.valueOf(++order));
                b.addProperty("createdBy", "system");
                b.addProperty("createdDate", str(rr, "startDate"));
                bodies.add(b);
            }
            return ok(o("id", str(rr, "id"), "energyUnitName", s.orgName(str(rr, "energyUnitId")), "ruleName", str(rr, "ruleName"),
                    "ruleType", str(rr, "ruleType"), "startDate", str(rr, "startDate"), "status", str(rr, "status"), "runList", bodies));
        });
        s.on("POST", "api/runAnalysis", r -> {
            JsonObject b = r.obj();
            JsonObject u = s.unit(str(b, "orgId"));
            LocalDateTime end = date(str(b, "endTime"), true, LocalDateTime.now());
            LocalDateTime start = date(str(b, "startTime"), false, end.toLocalDate().withDayOfMonth(1).atStartOfDay());
            List<String> ls = labels(start, end, gran(str(b, "dicDateType"), DAY));
            List<String> bodyIds = strs(b.get("bodys"));
            List<JsonObject> bodies = new ArrayList<>();
            for (JsonObject rr : s.objs("runRules")) {
                for (JsonElement e : rr.getAsJsonArray("bodies")) {
                    if (bodyIds.isEmpty() ? str(rr, "energyUnitId").equals(str(u, "id")) : bodyIds.contains(str(e.getAsJsonObject(), "id"))) {
                        bodies.add(e.getAsJsonObject());
                    }
                }
            }
            JsonObject bar = new JsonObject();
            JsonObject table = new JsonObject();
            for (String l : ls) {
                JsonArray bars = new JsonArray();
                JsonArray rows = new JsonArray();
                for (JsonObject body : bodies) {
                    for (JsonObject it : items(String.join(",", strs(b.get("dataItems"))))) {
                        String name = str(body, "runBodyName") + " " + str(it, "dataName");
                        String key = str(body, "id");
                        double cur = uv(u, it, l) / bodies.size() * noise(key, l);
                        double year = uv(u, it, shift(l, true)) / bodies.size() * noise(key, shift(l, true));
                        double prior = uv(u, it, shift(l, false)) / bodies.size() * noise(key, shift(l, false));
                        bars.add(o("name", name, "time", l, "data", fmt(cur)));
                        rows.add(o("name", name, "time", l, "data", o("current", fmt(cur), "theSameTerm", fmt(year),
                                "yearOnYear", pct(cur, year), "priorPeriod", fmt(prior), "monthOnMonth", pct(cur, prior))));
                    }
                }
                bar.add(l, bars);
                table.add(l, rows);
            }
            return ok(o("bar", bar, "table", table, "dateList", ls));
        });
    }

    private static JsonObject state(String[] level, String value) {
        return o("showCode", level[0], "showName", level[1], "showNameStr", level[1], "showColor", level[2], "value", value,
                "score", String.valueOf(100 - Integer.parseInt(level[0]) * 10), "advise", "", "adviseStr", "");
    }

    /** StatisticChartData for the requested unit, data items, date type and range. */
    private Object statisticChart(StubServer.Req r) {
        JsonObject u = unit(r);
        List<JsonObject> its = items(r.q("dataItem"), r.q("dataIds"));
        List<String> ls = range(r, r.q("dateType"), "startTime", "endTime", DAY);
        List<JsonObject> bars = new ArrayList<>();
        List<JsonObject> lines = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        JsonObject table = new JsonObject();
        for (JsonObject it : its) {
            List<JsonObject> points = new ArrayList<>();
            List<String> real = new ArrayList<>();
            List<String> pred = new ArrayList<>();
            JsonArray rows = new JsonArray();
            for (String l : ls) {
                double cur = uv(u, it, l);
                double year = uv(u, it, shift(l, true));
                double prior = uv(u, it, shift(l, false));
                points.add(o("date", l, "data", fmt(cur), "color", "#3A84FF"));
                real.add(fmt(cur));
                pred.add(fmt(cur * noise("pred", l)));
                rows.add(o("readd", l, "readdChinese", l, "dataName", str(it, "dataName"), "current", fmt(cur), "theSameTerm", fmt(year),
                        "yearOnYear", pct(cur, year), "priorPeriod", fmt(prior), "monthOnMonth", pct(cur, prior)));
            }
            bars.add(o("orgId", str(u, "id"), "dataItem", str(it, "dataName"), "dataUnit", str(it, "dataUnitName"), "dataList", points));
            lines.add(o("dataName", str(it, "dataName"), "realDataList", real, "predDataList", pred));
            codes.add(str(it, "dataCode"));
            names.add(str(it, "dataName") + "(" + str(it, "dataUnitName") + ")");
            table.add(str(it, "dataCode"), rows);
        }
        return ok(o("list", bars, "dataList", lines, "dateList", ls, "dataNameList", names, "tableName", codes,
                "appTableName", names, "table", table, "indicatorList", new JsonArray()));
    }

    // ---- efficacy (evaluation, demand, power factor, losses) ----

    private void efficacy() {
        s.on("GET", "api/energyUnitEvaluate", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "", "", 6);
            List<String> fees = new ArrayList<>();
            for (String m : ms) {
                fees.add(fmt(ep(u, m) * num(u, "price")));
            }
            String cur = ms.get(ms.size() - 1);
            double now = ep(u, cur);
            double prev = ep(u, shift(cur, false));
            double year = ep(u, shift(cur, true));
            return ok(o("fymap", o("dateList", ms, "fyList", fees, "fy_unit", "yuan", "yl_unit", "kWh", "zyl", fmt(now),
                            "zfy", fmt(now * num(u, "price")), "hb", pct(now, prev), "hb_ud_status", now >= prev ? "1" : "0",
                            "tb", pct(now, year), "tb_ud_status", now >= year ? "1" : "0"),
                    "jymap", o("advise_msg", "Shift flexible load from peak to valley hours.", "level_msg", "Good", "colour_status", "1"),
                    "pjmap", o("pf", "86", "pj", "Good"),
                    "ysmap", o("bsfx", true, "fhtx", true, "fsfx", true, "fyxq", true, "ltfx", true, "rxfx", true)));
        });
        s.on("GET", "api/ecomsa-basiccost-advise", r -> ok(o("advice", "Demand charging is cheaper than capacity charging for this unit.",
                "score", "82")));
        s.on("GET", "api/ecomsa-basiccost-trend", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "", "", 6);
            List<String> days = new ArrayList<>();
            for (int i = 9; i >= 0; i--) {
                days.add(LocalDate.now().minusDays(i).toString());
            }
            return ok(o("halfYearTrend", o("dates", ms, "xldfs", demandFees(u, ms)), "tenDaysTrend", o("dates", days, "xldfs", demandFees(u, days))));
        });
        s.on("GET", "api/ecomsa-basiccost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            for (String m : ms) {
                rows.add(basicRow(u, m));
            }
            List<String> cap = new ArrayList<>();
            List<String> dem = new ArrayList<>();
            List<String> act = new ArrayList<>();
            for (JsonObject row : rows) {
                cap.add(str(row, "capacityBasicPrice"));
                dem.add(str(row, "demandBasicPrice"));
                act.add(fmt(num(row, "maxActiveDemand") * 38));
            }
            return ok(o("dataList", rows, "dataMap", o("dates", ms, "dfs", o("rldfs", cap, "xldfs", dem, "sjdfs", act)),
                    "demandUnit", "kW", "axjbdfUnit", "yuan", "arjbdfUnit", "yuan", "capacityUnit", "kVA", "basicCapacityUnit", "kVA"));
        });
        s.on("GET", "webservice/ecomsa-basiccost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> bars = new ArrayList<>();
            for (String m : ms) {
                JsonObject row = basicRow(u, m);
                row.addProperty("operate", "operate");
                rows.add(row);
                bars.add(o("dataTime", m, m, o("capacityBasicPrice", str(row, "capacityBasicPrice"), "demandBasicPrice", str(row, "demandBasicPrice"))));
            }
            return ok(o("proposal", "Demand charging saves about 8% on basic charges.", "demandUnit", "kW", "arjbdfUnit", "yuan",
                    "capacityUnit", "kVA", "axjbdfUnit", "yuan", "basicCapacityUnit", "kVA", "barData", bars, "dataList", rows));
        });
        s.on("GET", "api/ecomsa-power", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<String> pfs = new ArrayList<>();
            List<String> norm = new ArrayList<>();
            for (String m : ms) {
                JsonObject row = pfRow(u, m);
                rows.add(row);
                pfs.add(str(row, "glyss"));
                norm.add("0.90");
            }
            JsonObject lastRow = rows.get(rows.size() - 1);
            return ok(o("dataList", rows, "dateList", ms, "pfList", pfs, "normpfList", norm,
                    "jydata", o("jy", "Add capacitor compensation to keep the power factor above 0.90.", "pf", str(lastRow, "glyss")),
                    "ltdata", o("col", str(lastRow, "proDate"), "factorStandardCountCost", str(lastRow, "factorStandardCountCost"),
                            "realityPowerFactor", str(lastRow, "glyss"), "recordFactorStandard", "0.90"),
                    "toAdjustTheElectricityBillUnit", "yuan", "wgsumUint", "kvarh", "zygddUint", "kWh"));
        });
        s.on("GET", "webservice/ecomsa-power", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> bars = new ArrayList<>();
            for (String m : ms) {
                JsonObject row = pfRow(u, m);
                rows.add(row);
                bars.add(o("dataTime", m, m, o("pf", str(row, "glyss"), "glysMonth", m)));
            }
            return ok(o("proposal", "Keep the power factor above 0.90 to avoid adjustment charges.", "wgsumUint", "kvarh",
                    "zygddUint", "kWh", "toAdjustTheElectricityBillUnit", "yuan", "barData", bars, "dataList", rows));
        });
        s.on("GET", "webservice/damage-analysis", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "", "", 12);
            List<String> actual = new ArrayList<>();
            List<String> theory = new ArrayList<>();
            List<JsonObject> bars = new ArrayList<>();
            double ta = 0;
            double tt = 0;
            for (String m : ms) {
                double e = ep(u, m);
                double a = e * 0.021 * noise(str(u, "id") + "loss", m);
                double t = e * 0.018;
                ta += a;
                tt += t;
                actual.add(fmt(a));
                theory.add(fmt(t));
                bars.add(o("date", m, "actualValue", fmt(a), "actualPercent", fmt(a / e * 100), "theoryValue", fmt(t), "theoryPercent", fmt(t / e * 100)));
            }
            String cur = ms.get(ms.size() - 1);
            double ca = num(bars.get(bars.size() - 1), "actualValue");
            double pa = num(bars.get(bars.size() - 2), "actualValue");
            double ct = num(bars.get(bars.size() - 1), "theoryValue");
            double pt = num(bars.get(bars.size() - 2), "theoryValue");
            double ya = ep(u, shift(cur, true)) * 0.021;
            double yt = ep(u, shift(cur, true)) * 0.018;
            return ok(o("kva", str(u, "capacity"), "ratedCapacity", str(u, "capacity"), "model", "S11-" + str(u, "capacity"), "num", "1",
                    "amountUnit", "kWh", "capacityUnit", "kVA",
                    "dataMap1", o("actualValue", fmt(ta), "theoryValue", fmt(tt), "total", fmt(ta + tt),
                            "actualPercent", fmt(ta / (ta + tt) * 100), "theoryPercent", fmt(tt / (ta + tt) * 100)),
                    "dataMap2", o("dateList", ms, "actualList", actual, "theoryList", theory),
                    "dataMap3", o("dataList", bars, "actualHBValue", fmt(ca - pa), "actualHBPercent", pct(ca, pa),
                            "actualTBValue", fmt(ca - ya), "actualTBPercent", pct(ca, ya), "theoryHBValue", fmt(ct - pt),
                            "theoryHBPercent", pct(ct, pt), "theoryTBValue", fmt(ct - yt), "theoryTBPercent", pct(ct, yt))));
        });
        s.on("GET", "webservice/demandDetails", r -> {
            JsonObject u = unit(r);
            List<String> days = range(r, "DAY", "startDate", "endDate", DAY);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = days.size() - 1; i >= 0; i--) {
                String d = days.get(i);
                double p = amount(num(u, "demand"), true, str(u, "id") + "MD", d);
                rows.add(o("dateOccur", d.length() == 10 ? d + " 10:30:00" : d, "maxActiveDemand", fmt(p), "maxActiveDemandUnit", "kW",
                        "maxApparentDemand", fmt(p / num(u, "pf")), "maxApparentDemandUnit", "kVA",
                        "maxIdleDemand", fmt(p * 0.4), "maxIdleDemandUnit", "kvar"));
            }
            return ok(page(rows, r.qi("current", 1), r.qi("size", 10)));
        });
    }

    private static List<String> demandFees(JsonObject u, List<String> labels) {
        List<String> out = new ArrayList<>();
        for (String l : labels) {
            double scale = l.length() == 7 ? 1 : 1 / 30.0;
            out.add(fmt(amount(num(u, "demand"), true, str(u, "id") + "MD", l) * 38 * scale));
        }
        return out;
    }

    private static JsonObject basicRow(JsonObject u, String m) {
        double p = amount(num(u, "demand"), true, str(u, "id") + "MD", m);
        return o("proDate", m, "countStartDate", monthStart(m), "countEndDate", monthEnd(m), "recordCostType", "Demand",
                "recordCostTypeCode", "02", "recordBasicCapacity", str(u, "capacity"), "recordCapacityPrice", "28",
                "recordDemandPrice", "38", "capacityBasicPrice", fmt(num(u, "capacity") * 28), "demandBasicPrice", fmt(p * 38),
                "maxActiveDemand", fmt(p), "maxApparentDemand", fmt(p / num(u, "pf")), "maxIdleDemand", fmt(p * 0.4));
    }

    private static JsonObject pfRow(JsonObject u, String m) {
        double e = ep(u, m);
        double pf = Math.min(0.99, num(u, "pf") * (0.95 + noise(str(u, "id") + "PF", m) * 0.08));
        double q = e * Math.tan(Math.acos(pf));
        double adj = pf >= 0.9 ? -0.003 * e * num(u, "price") : 0.01 * e * num(u, "price");
        return o("proDate", m, "countStartDate", monthStart(m), "countEndDate", monthEnd(m), "glyss", String.format(java.util.Locale.ROOT, "%.3f", pf),
                "factorStandard", "0.90", "zygdd", fmt(e), "wgsum", fmt(q), "rewardsPunishmentNum", pf >= 0.9 ? "-0.3%" : "1.0%",
                "factorStandardCountCost", fmt(adj));
    }

    // ---- costs (time-of-use, cost rules, shares) ----

    private void costs() {
        s.on("GET", "api/costrule-energyunit", r -> {
            JsonObject u = unit(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.objs("costRules")) {
                if (str(u, "id").equals(str(c, "energyUnitId"))) {
                    out.add(o("id", str(c, "id"), "costName", str(c, "costName"), "type", str(c, "type")));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/ecomsa-timecost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<List<String>> fees = new ArrayList<>();
            for (int k = 0; k < 4; k++) {
                fees.add(new ArrayList<>());
            }
            for (String m : ms) {
                JsonObject row = touRow(u, m);
                rows.add(row);
                for (int k = 0; k < 4; k++) {
                    fees.get(k).add(str(row, TOU[k] + "Cost"));
                }
            }
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataList", rows, "dataMap", o("dates", ms,
                    "dfs", o("jdfs", fees.get(0), "fdfs", fees.get(1), "pdfs", fees.get(2), "gdfs", fees.get(3)))));
        });
        s.on("GET", "webservice/ecomsa-timecost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> bars = new ArrayList<>();
            for (String m : ms) {
                JsonObject row = touRow(u, m);
                rows.add(row);
                JsonObject chart = new JsonObject();
                for (String t : TOU) {
                    chart.addProperty(t + "Cost", str(row, t + "Cost"));
                }
                bars.add(o("dataTime", m, m, chart));
            }
            return ok(o("proposal", "Move flexible load from peak to valley hours to cut costs.", "amountUnit", "kWh", "feeUnit", "yuan",
                    "barData", bars, "dataList", rows));
        });
        s.on("GET", "api/month-consumption", r -> {
            JsonObject row = touRow(unit(r), label(LocalDateTime.now(), MONTH));
            JsonObject map = new JsonObject();
            for (int k = 0; k < 4; k++) {
                map.addProperty(TOU_E[k], str(row, TOU_E[k]));
                map.addProperty(TOU_E[k] + "Percent", str(row, TOU_E[k] + "Percent"));
            }
            return ok(o("dataMap", map));
        });
        s.on("GET", "api/month-consumption-count", r -> {
            JsonObject u = unit(r);
            int k = Math.max(0, Math.min(3, r.qi("multiRateType", 1) - 1));
            LocalDate today = LocalDate.now();
            List<JsonObject> days = new ArrayList<>();
            double max = -1;
            double min = Double.MAX_VALUE;
            String maxDay = "";
            String minDay = "";
            for (LocalDate d = today.withDayOfMonth(1); !d.isAfter(today); d = d.plusDays(1)) {
                double v = ep(u, d.toString()) * SHARE[k];
                days.add(o("day", d.toString(), "value", fmt(v)));
                if (v > max) {
                    max = v;
                    maxDay = d.toString();
                }
                if (v < min) {
                    min = v;
                    minDay = d.toString();
                }
            }
            String m = label(LocalDateTime.now(), MONTH);
            double cur = ep(u, m) * SHARE[k];
            double last = ep(u, shift(m, false)) * SHARE[k];
            double year = ep(u, shift(m, true)) * SHARE[k];
            return ok(o("amountUnit", "kWh", "dataMap", o("data", days, "max", fmt(max), "maxDay", maxDay, "min", fmt(min), "minDay", minDay,
                    "current", o("month", m, "value", fmt(cur)), "lastMonth", o("month", shift(m, false), "value", fmt(last)),
                    "lastYear", o("month", shift(m, true), "value", fmt(year)), "Chain", pct(cur, last), "Year", pct(cur, year))));
        });
        s.on("GET", "webservice/consumption-cost", r -> {
            JsonObject u = unit(r);
            String m = label(date(r.q("orderDate"), false, LocalDateTime.now()), MONTH);
            JsonObject row = touRow(u, m);
            double cost = 0;
            for (String t : TOU) {
                cost += num(row, t + "Cost");
            }
            JsonObject map = new JsonObject();
            for (int k = 0; k < 4; k++) {
                map.addProperty(TOU[k] + "Cost", str(row, TOU[k] + "Cost"));
                map.addProperty(TOU[k] + "Percent", fmt(num(row, TOU[k] + "Cost") / cost * 100));
                map.addProperty(TOU_E[k], str(row, TOU_E[k]));
                map.addProperty(TOU_E[k] + "Percent", str(row, TOU_E[k] + "Percent"));
            }
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataMap", map));
        });
        s.on("GET", "webservice/cost-details", r -> {
            JsonObject u = unit(r);
            String m = label(LocalDateTime.now().minusMonths(1), MONTH);
            JsonObject pf = pfRow(u, m);
            double e = ep(u, m);
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataMap", o("realityPowerFactor", str(pf, "glyss"), "recordFactorStandard", "0.90",
                    "cost", fmt(e * num(u, "price")), "energyConsumption", fmt(e), "costType", rule(u, r.q("costRuleId")).get("costName").getAsString(),
                    "factorStandardCountCost", str(pf, "factorStandardCountCost"))));
        });
        s.on("GET", "api/ecomsadata-page", r -> {
            JsonObject u = unit(r);
            JsonObject rule = rule(u, r.q("costRuleId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String m : months(r, "startDate", "endDate", 6)) {
                JsonObject row = costRow(u, m, rule);
                row.addProperty("costName", str(rule, "costName"));
                row.addProperty("avgCost", str(row, "averagePrice"));
                row.remove("averagePrice");
                rows.add(0, row);
            }
            return ok(o("avgCostUnit", "yuan/kWh", "energyConsumptionUnit", "kWh", "calculatingCostsUnit", "yuan", "inputExpensesUnit", "yuan",
                    "pageList", page(rows, r.qi("current", 1), r.qi("size", 40))));
        });
        s.on("GET", "webservice/ecomsadata-page", r -> {
            JsonObject u = unit(r);
            JsonObject rule = rule(u, r.q("costRuleId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String m : months(r, "startDate", "endDate", 6)) {
                rows.add(0, costRow(u, m, rule));
            }
            return ok(o("inputExpensesUnit", "yuan", "calculatingCostsUnit", "yuan", "averagePriceUnit", "yuan/kWh",
                    "energyConsumptionUnit", "kWh", "pageList", page(rows, r.qi("current", 1), r.qi("size", 10))));
        });
        s.on("GET", "webservice/calculateCost", r -> {
            String[] id = r.q("id").split("\\|");
            JsonObject u = s.unit(id[0]);
            String m = id.length > 1 ? id[1] : label(LocalDateTime.now().minusMonths(1), MONTH);
            double e = ep(u, m);
            JsonObject basic = basicRow(u, m);
            JsonObject pf = pfRow(u, m);
            return ok(o("costRuleId", str(rule(u, ""), "id"), "costUnit", "yuan", "elecCountCost", fmt(e * num(u, "price")),
                    "basicCountCost", str(basic, "demandBasicPrice"), "factorStandardCountCost", str(pf, "factorStandardCountCost"),
                    "collectionCountCost", fmt(e * 0.02), "recordBasicIsCount", "1", "recordCollectionIsCount", "1",
                    "recordFactorStandardIsCount", "1"));
        });
        s.on("GET", "webservice/ecomsa-shareresult", r -> {
            JsonObject u = unit(r);
            JsonObject parent = s.byId("orgs", str(u, "orgPid"));
            List<String> ms = months(r, "startDate", "endDate", 1);
            List<JsonObject> init = new ArrayList<>();
            double total = 0;
            double fee = 0;
            for (JsonObject x : s.units(parent == null ? "" : str(parent, "id"))) {
                double e = 0;
                for (String m : ms) {
                    e += ep(x, m);
                }
                total += e;
                fee += e * num(x, "price");
                init.add(o("orgName", str(x, "orgName"), "zygdd", fmt(e), "backyl", fmt(e * 1.02), "backfy", fmt(e * 1.02 * num(x, "price"))));
            }
            return ok(List.of(o("sumData", o("orgName", parent == null ? str(u, "orgName") : str(parent, "orgName"),
                    "countStartDate", monthStart(ms.get(0)), "countEndDate", monthEnd(ms.get(ms.size() - 1)), "zyl", fmt(total),
                    "zfy", fmt(fee), "energyConsumption", fmt(total), "energyConsumptionUnit", "kWh", "costUnit", "yuan"), "initList", init)));
        });
    }

    private JsonObject rule(JsonObject u, String id) {
        JsonObject c = s.byId("costRules", id);
        c = c != null ? c : s.find("costRules", "energyUnitId", str(u, "id"));
        return c != null ? c : s.objs("costRules").get(0);
    }

    /** Time-of-use energy and cost of a unit for one month. */
    private static JsonObject touRow(JsonObject u, String m) {
        double e = ep(u, m);
        double[] w = new double[4];
        double sum = 0;
        for (int k = 0; k < 4; k++) {
            w[k] = SHARE[k] * noise(str(u, "id") + TOU[k], m);
            sum += w[k];
        }
        double[] price = {1.6, 1.2, 0.8, 0.4};
        JsonObject row = o("proDate", m, "countStartDate", monthStart(m), "countEndDate", monthEnd(m));
        for (int k = 0; k < 4; k++) {
            double ek = e * w[k] / sum;
            row.addProperty(TOU_E[k], fmt(ek));
            row.addProperty(TOU_E[k] + "Percent", fmt(w[k] / sum * 100));
            row.addProperty(TOU[k] + "Cost", fmt(ek * price[k] * num(u, "price")));
        }
        return row;
    }

    /** One monthly cost record (EconomicAnalysisHomeResponse.Record); its id feeds calculateCost. */
    private static JsonObject costRow(JsonObject u, String m, JsonObject rule) {
        double e = ep(u, m);
        double cost = e * num(u, "price");
        return o("id", str(u, "id") + "|" + m, "proDate", m, "type", str(rule, "type"), "countStartDate", monthStart(m),
                "countEndDate", monthEnd(m), "energyConsumption", fmt(e), "cost", fmt(cost), "entryCost", fmt(cost * 1.01),
                "averagePrice", String.format(java.util.Locale.ROOT, "%.3f", num(u, "price")), "isShare", "0");
    }
}
