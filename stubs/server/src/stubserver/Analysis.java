/*
 * Answers the app's home page and energy-unit analysis requests. register builds one instance
 * around the shared StubServer, and each setup method (home, unitPage, statistics, efficacy,
 * costs) adds its routes through s.on. Handlers find the unit a request names through unit, and
 * the data items through items. They read records from the server's collections and compute
 * figures with amount and noise, keyed by the unit id plus an item or purpose code and a period
 * label. Shared helpers such as touRow, basicRow, pfRow and costRow build the monthly rows that
 * several endpoints reuse, so the same month gives matching figures across those responses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.DAY;
import static stubserver.StubServer.HOUR;
import static stubserver.StubServer.MONTH;
import static stubserver.StubServer.amount;
import static stubserver.StubServer.date;
import static stubserver.StubServer.el;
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
 * analysis endpoints. Every series is generated deterministically from the unit's base values in
 * the data file (daily consumption, capacity, demand, power factor, price) for the requested
 * unit, data items and range.
 */
final class Analysis {
    /** Time-of-use periods: sharp, peak, flat, valley, with their energy field names, shares and price factors. */
    static final String[] TOU = {"sharp", "peak", "flat", "valley"};
    static final String[] TOU_E = {"zyjdd", "zyfdd", "zypdd", "zyvdd"};
    static final double[] SHARE = {0.1, 0.35, 0.3, 0.25};
    static final double[] PRICE = {1.6, 1.2, 0.8, 0.4};

    private final StubServer s;

    private Analysis(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Analysis a = new Analysis(s);
        a.home();
        a.unitPage();
        a.statistics();
        a.efficacy();
        a.costs();
    }

    // ---- helpers ----

    /** The energy unit a request names under any of the keys the app uses. */
    private JsonObject unit(StubServer.Req r) {
        for (String k : new String[]{"energyUnitId", "energyId", "selectId", "orgId", "orgid", "id"}) {
            if (!r.q(k).isEmpty()) {
                return s.unit(r.q(k));
            }
        }
        return s.unit(str(r.obj(), "orgId"));
    }

    /** The data items a request names (codes or ids, comma separated); EP when none. */
    private List<JsonObject> items(String... lists) {
        List<JsonObject> out = new ArrayList<>();
        for (String l : lists) {
            for (String c : strs(el(l))) {
                JsonObject it = s.find("dataItems", "dataCode", c);
                it = it != null ? it : s.byId("dataItems", c);
                if (it != null && !out.contains(it)) {
                    out.add(it);
                }
            }
        }
        return out.isEmpty() ? Arrays.asList(s.objs("dataItems").get(0)) : out;
    }

    static boolean instant(JsonObject it) {
        return "02".equals(str(it, "dataType"));
    }

    /** A unit's value of a data item over the period a label names. */
    static double uv(JsonObject u, JsonObject it, String label) {
        return amount(num(u, "base") * num(it, "factor"), instant(it), str(u, "id") + str(it, "dataCode"), label);
    }

    static double sum(JsonObject u, JsonObject it, List<String> labels) {
        return labels.stream().mapToDouble(l -> uv(u, it, l)).sum();
    }

    /** A unit's electricity in kWh over a period. */
    static double ep(JsonObject u, String label) {
        return amount(num(u, "base"), false, str(u, "id") + "EP", label);
    }

    /** The unit's maximum demand (kW) in a period. */
    static double demand(JsonObject u, String label) {
        return amount(num(u, "demand"), true, str(u, "id") + "MD", label);
    }

    static String pct(double a, double b) {
        return b == 0 ? "0.00" : fmt((a - b) / b * 100);
    }

    /** a / b as a fraction (0.0213), for the fields that the app multiplies by 100. */
    static String share(double a, double b) {
        return b == 0 ? "0.0000" : String.format(Locale.ROOT, "%.4f", a / b);
    }

    /** Month labels between the request's start and end keys; the last back months by default. */
    static List<String> months(StubServer.Req r, String startKey, String endKey, int back) {
        LocalDateTime end = date(r.q(endKey), true, LocalDateTime.now());
        LocalDateTime start = date(r.q(startKey), false, end.minusMonths(back - 1));
        List<String> out = new ArrayList<>();
        for (LocalDate t = start.toLocalDate().withDayOfMonth(1); !t.atStartOfDay().isAfter(end) && out.size() < 120; t = t.plusMonths(1)) {
            out.add(t.toString().substring(0, 7));
        }
        return out;
    }

    /** A record's counting period fields for a month label. */
    static JsonObject period(String m) {
        return o("proDate", m, "countStartDate", m + "-01", "countEndDate", LocalDate.parse(m + "-01").plusMonths(1).minusDays(1).toString());
    }

    /** Labels for a request's range keys at its granularity (current month by day by default). */
    static List<String> range(StubServer.Req r, String type, String startKey, String endKey, int def) {
        LocalDateTime end = date(r.q(endKey), true, LocalDateTime.now());
        LocalDateTime start = date(r.q(startKey), false, end.toLocalDate().withDayOfMonth(1).atStartOfDay());
        return labels(start, end, gran(type, def));
    }

    /** Day labels between startDate/startTime and endDate/endTime (current month by default). */
    private static List<String> days(StubServer.Req r) {
        boolean date = r.query.containsKey("startDate");
        return range(r, "DAY", date ? "startDate" : "startTime", date ? "endDate" : "endTime", DAY);
    }

    /** The data-item groups (DataUnit / EnergyDeclareDataUnit) of an org. */
    static JsonArray dataUnits(StubServer s, String orgId, boolean declarable) {
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        int order = 0;
        for (JsonObject it : s.where("dataItems", it -> !declarable || !instant(it))) {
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

    private List<JsonObject> cumulativeItems() {
        return s.where("dataItems", it -> !instant(it));
    }

    // ---- home page ----

    private void home() {
        s.on("GET", "webservice/getHomeData", r -> {
            String org = r.q("orgId");
            List<JsonObject> units = s.units(org);
            String today = LocalDate.now().toString();
            List<JsonObject> consumption = new ArrayList<>();
            for (JsonObject it : cumulativeItems()) {
                List<JsonObject> week = new ArrayList<>();
                double[] v = new double[4];
                for (JsonObject u : units) {
                    v[0] += uv(u, it, today);
                    v[1] += uv(u, it, today.substring(0, 7));
                    v[2] += uv(u, it, today.substring(0, 4));
                }
                for (int i = 0; i < 7; i++) {
                    String d = LocalDate.now().minusDays(i).toString();
                    week.add(o(d.replace("-", ""), fmt(units.stream().mapToDouble(u -> uv(u, it, d)).sum())));
                }
                consumption.add(o("name", str(it, "dataName"), "dataCode", str(it, "dataCode"), "unit", str(it, "dataUnitName"),
                        "dayData", fmt(v[0]), "monthData", fmt(v[1]), "yearData", fmt(v[2]), "itemData", week));
            }
            List<JsonObject> devices = s.devices(org);
            Set<String> channels = new HashSet<>();
            devices.forEach(d -> channels.add(str(d, "channelName")));
            long offline = devices.stream().filter(d -> !"03".equals(str(d, "onlineState"))).count();
            int alarms = s.count("alarms", a -> "device".equals(str(a, "category")) && !"1".equals(str(a, "isConfirm")));
            int upcoming = s.count("patrolPlans", p -> !"04".equals(str(p, "status"))) + s.count("workOrders", w -> !"04".equals(str(w, "status")));
            return ok(o("consumptionMap", consumption,
                    "alarmInfoMap", o("channelOnLineNum", String.valueOf(channels.size()), "deviceOffLineNum", String.valueOf(offline),
                            "exceedTheTimeLimitDeviceNum", String.valueOf(alarms)),
                    "realTimeData", realtime(org), "platFormMap", o("channel", String.valueOf(channels.size()), "device", String.valueOf(devices.size())),
                    "upcomingNum", String.valueOf(upcoming)));
        });
        s.on("GET", "api/energy/home/realtime/{modelId}", r -> ok(realtime(r.var("modelId"))));
    }

    /** HomeResponse.RealTimeData: live instant readings of the devices under an org (or of a model). */
    private JsonObject realtime(String id) {
        List<JsonObject> devices = s.byId("orgs", id) != null ? s.devices(id) : s.where("devices", d -> id.equals(str(d, "modelId")));
        List<JsonObject> beans = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject d : devices.isEmpty() ? s.objs("devices") : devices) {
            for (JsonObject it : Routes.items(d)) {
                if (it.get("cumulative").getAsBoolean()) {
                    continue;
                }
                LocalDateTime maxAt = now.toLocalDate().atStartOfDay();
                for (LocalDateTime t = maxAt; !t.isAfter(now); t = t.plusMinutes(15)) {
                    maxAt = Routes.value(d, it, t) > Routes.value(d, it, maxAt) ? t : maxAt;
                }
                beans.add(o("dataIcon", "", "dataName", str(d, "deviceName") + " " + str(it, "itemName"),
                        "realValue", fmt(Routes.value(d, it, now)), "dataUnit", str(it, "unitName"),
                        "maxValue", fmt(Routes.value(d, it, maxAt)), "maxTime", maxAt.format(StubServer.TIME_FMT)));
            }
        }
        return o("data", beans);
    }

    // ---- energy unit page: components, data items, events, health, ranking, summaries ----

    private void unitPage() {
        s.on("GET", "api/energy/energy_unit/skin/app", r -> {
            JsonObject u = unit(r);
            List<JsonObject> params = new ArrayList<>();
            for (JsonObject h : s.where("health", h -> str(u, "id").equals(str(h, "energyId")))) {
                params.add(o("modelId", str(h, "modelId"), "propertyType", str(h, "propertyType")));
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
            String type = s.find("dataItems", "dataType", r.q("dataType")) != null ? r.q("dataType") : "";
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            int[] order = {0};
            for (JsonObject it : s.where("dataItems", it -> type.isEmpty() || type.equals(str(it, "dataType")))) {
                JsonObject row = StubServer.without(it, "factor");
                row.addProperty("energyUnitId", str(u, "id"));
                row.addProperty("status", "1");
                row.addProperty("dataOrder", String.valueOf(++order[0]));
                row.addProperty("dataPrecision", "2");
                row.addProperty("predictStatus", "0");
                groups.computeIfAbsent(str(it, "dataUseName"), k -> o("id", "grp-" + k, "energyUnitId", str(u, "id"), "dataName", k,
                        "dataUseName", k, "dataUseFirstType", str(it, "dataUseFirstType"), "status", "1", "list", new JsonArray()))
                        .getAsJsonArray("list").add(row);
            }
            return ok(new ArrayList<>(groups.values()));
        });
        s.on("GET", "api/energy/event/statistics", r -> {
            List<JsonObject> ev = events(unit(r));
            List<String> dates = new ArrayList<>();
            List<String> values = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                String d = LocalDate.now().minusDays(i).toString();
                dates.add(d.substring(5));
                values.add(String.valueOf(ev.stream().filter(e -> str(e, "created_date").startsWith(d)).count()));
            }
            return ok(o("total", String.valueOf(values.stream().mapToInt(Integer::parseInt).sum()), "date", dates, "value", values));
        });
        s.on("GET", "api/energy/event/realtime", r -> {
            List<JsonObject> ev = events(unit(r));
            return ok(ev.subList(0, Math.min(ev.size(), Math.max(r.qi("num", 5), 0))));
        });
        s.on("GET", "api/energy/event/hostory", r -> {
            List<JsonObject> ev = events(unit(r));
            ev.removeIf(e -> !Routes.inRange(str(e, "created_date"), r.q("startTime"), r.q("endTime")));
            return ok(page(ev, r.qi("current", 1), r.qi("size", 10)));
        });
        s.on("POST", "api/energy/health/realtime/{energyId}", r -> {
            JsonObject u = s.unit(r.var("energyId"));
            JsonArray params = r.json().isJsonArray() ? r.json().getAsJsonArray() : new JsonArray();
            JsonArray out = new JsonArray();
            for (JsonObject h : s.where("health", h -> str(u, "id").equals(str(h, "energyId")))) {
                boolean wanted = params.size() == 0;
                for (JsonElement p : params) {
                    wanted |= str(p.getAsJsonObject(), "propertyType").equals(str(h, "propertyType"))
                            && str(p.getAsJsonObject(), "modelId").equals(str(h, "modelId"));
                }
                if (wanted) {
                    out.add(o("param", o("modelId", str(h, "modelId"), "propertyType", str(h, "propertyType")), "orgId", str(u, "id"),
                            "modelId", str(h, "modelId"), "propertyType", str(h, "propertyType"), "title", str(h, "title"),
                            "datas", Arrays.asList(o("icon", str(h, "icon"), "state", str(h, "state"), "value", str(h, "value")))));
                }
            }
            return ok(out);
        });
        s.on("GET", "api/energy/health/hostory", r -> {
            JsonObject u = unit(r);
            JsonObject h = s.find("health", "propertyType", r.q("propertyType"));
            JsonObject hh = h != null ? h : s.objs("health").get(0);
            String percent = str(hh, "value").endsWith("%") ? "%" : "";
            double base = Double.parseDouble(str(hh, "value").replace("%", ""));
            LocalDateTime end = date(r.q("endTime"), true, LocalDateTime.now());
            List<JsonObject> rows = new ArrayList<>();
            for (String l : labels(date(r.q("startTime"), false, end.minusDays(1)), end, HOUR)) {
                double v = base * noise(str(u, "id") + str(hh, "propertyType"), l);
                rows.add(0, o("readDate", l, "value", fmt(v) + percent, "state", v > base * 1.15 ? "Warning" : "Normal"));
            }
            JsonObject p = page(rows, r.qi("current", 1), r.qi("size", 20));
            p.add("titles", el(Arrays.asList(o("titleId", "readDate", "titleName", "Time"),
                    o("titleId", "value", "titleName", str(hh, "title")), o("titleId", "state", "titleName", "State"))));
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
            JsonObject it = items(r.q("dataCode")).get(0);
            List<String> ls = days(r);
            String unitName = r.q("dataCodeUnit").isEmpty() ? str(it, "dataUnitName") : r.q("dataCodeUnit");
            List<JsonObject> units = s.units(r.q("orgId"));
            double total = units.stream().mapToDouble(u -> sum(u, it, ls)).sum();
            List<JsonObject> rank = new ArrayList<>();
            for (JsonObject u : units) {
                double v = sum(u, it, ls);
                rank.add(o("orgid", str(u, "id"), "deviceid", "", "objectName", str(u, "orgName"), "objectData", fmt(v),
                        "param", str(it, "dataCode"), "type", "01", "unit", unitName, "precent", fmt(total == 0 ? 0 : v / total * 100)));
            }
            List<JsonObject> devRank = new ArrayList<>();
            for (JsonObject d : s.devices(r.q("orgId"))) {
                for (JsonObject di : Routes.items(d)) {
                    if (di.get("cumulative").getAsBoolean() && str(it, "dataCode").equals(str(di, "itemCode"))) {
                        devRank.add(o("deviceid", str(d, "id"), "orgid", str(d, "orgId"), "objectName", str(d, "deviceName"),
                                "objectData", fmt(num(di, "rate") * 24 * ls.size() * noise(str(d, "id"), ls.get(0))),
                                "param", str(di, "itemCode"), "type", "02", "unit", str(di, "unitName"), "precent", ""));
                    }
                }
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
            JsonArray bodies = rule == null ? new JsonArray() : rule.getAsJsonArray("bodies");
            for (JsonElement e : bodies) {
                JsonObject b = e.getAsJsonObject();
                List<JsonObject> map = new ArrayList<>();
                for (JsonObject it : cumulativeItems()) {
                    double v = days(r).stream().mapToDouble(l -> uv(u, it, l) * noise(str(b, "id"), l)).sum() / bodies.size();
                    map.add(o("consumption", fmt(v), "dataName", str(it, "dataName"), "dataUnitName", str(it, "dataUnitName"), "flag", "0"));
                }
                out.add(o("id", str(b, "id"), "ruleId", str(rule, "id"), "runBodyName", str(b, "runBodyName"),
                        "runInterval", str(b, "runInterval"), "map", map));
            }
            return ok(o("flag", rule == null ? "1" : "0", "operationAnalysis", out));
        });
        s.on("GET", "webservice/energy-unit-data/statistics", r -> {
            JsonObject u = unit(r);
            List<String> ls = days(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject it : cumulativeItems()) {
                double v = sum(u, it, ls);
                // flag is the energy kind the unit page shows it as: 1 electricity, 2 water, 3 gas
                String kind = "EP".equals(str(it, "dataCode")) ? "1" : "WATER".equals(str(it, "dataCode")) ? "2" : "3";
                out.add(o("consumption", fmt(v), "dataName", str(it, "dataName"), "dataUnitName", str(it, "dataUnitName"),
                        "flag", kind));
            }
            return ok(o("statistics", out));
        });
        s.on("GET", "webservice/energy-unit-data/economics", r -> {
            JsonObject u = unit(r);
            List<JsonObject> out = new ArrayList<>();
            double total = 0;
            for (JsonObject it : cumulativeItems()) {
                double cost = sum(u, it, days(r)) * ("EP".equals(str(it, "dataCode")) ? num(u, "price") : 4.2);
                total += cost;
                out.add(o("cost", fmt(cost), "costName", str(it, "dataName") + " cost", "costUnit", "yuan", "dataUnitName", str(it, "dataUnitName")));
            }
            return ok(o("economics", out, "totalValue", fmt(total)));
        });
    }

    private List<JsonObject> events(JsonObject u) {
        List<JsonObject> out = s.where("events", e -> str(u, "id").equals(str(e, "energyId")));
        out.sort(Comparator.comparing((JsonObject e) -> str(e, "created_date")).reversed());
        return out;
    }

    // ---- statistics, load, operation analysis ----

    private void statistics() {
        s.on("GET", "api/energyUnitData/getEnergyStatisticsV2", this::statisticChart);
        s.on("GET", "api/energyUnitData/getEnergyStatisticsOfLine", this::statisticChart);
        s.on("GET", "api/load-analysisV2", r -> {
            JsonObject u = unit(r);
            boolean day = "DAY".equals(r.q("dateType"));
            int g = "MONTH".equals(r.q("dateType")) ? MONTH : DAY;
            LocalDateTime now = LocalDateTime.now();
            LocalDateTime from = date(r.q("startTime"), false, day ? now : now.toLocalDate().withDayOfMonth(1).atStartOfDay());
            LocalDateTime to = day ? from : date(r.q("endTime"), true, now);
            // the periods asked (the day, or each day (Days) or month (Month) of the range up to now), each at the quarter
            // hours the app's Day axis reads (an hour every fourth point); the day's still to come are predicted only
            List<String> ls = new ArrayList<>();
            List<List<String>> quarters = new ArrayList<>();
            List<String> ahead = new ArrayList<>();
            for (LocalDateTime p = date(label(from, g), false, from); !p.isAfter(to) && !p.isAfter(now) && ls.size() < 400; p = p.plus(1, StubServer.UNITS[g])) {
                List<String> q = new ArrayList<>();
                for (LocalDateTime t = p; t.isBefore(p.plus(1, StubServer.UNITS[g])); t = t.plusMinutes(15)) {
                    (t.isAfter(now) ? ahead : q).add(t.format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
                }
                ls.add(label(p, g));
                quarters.add(q);
            }
            List<String> all = new ArrayList<>();
            quarters.forEach(all::addAll);
            List<String> dates = day ? all : ls; // Day: a row a quarter hour; Days and Month: a row a period
            // an item's maximum, minimum, peak-valley, average and their rates over its load at the points
            java.util.function.BiFunction<String, List<String>, JsonObject> figures = (code, points) -> {
                double[] v = points.stream().mapToDouble(l -> amount(num(u, "demand"), true, str(u, "id") + code, l)).toArray();
                int max = 0;
                int min = 0;
                for (int i = 0; i < v.length; i++) {
                    max = v[i] > v[max] ? i : max;
                    min = v[i] < v[min] ? i : min;
                }
                double avg = Arrays.stream(v).average().orElse(0);
                return o("maxLoad", fmt(v[max]), "maxDate", points.get(max), "minLoad", fmt(v[min]), "minDate", points.get(min),
                        "peakValley", fmt(v[max] - v[min]), "peakValleyPrecent", fmt((v[max] - v[min]) / v[max] * 100),
                        "avgValue", fmt(avg), "avgMax", fmt(avg / v[max] * 100));
            };
            List<JsonObject> lines = new ArrayList<>();
            List<String> codes = new ArrayList<>();
            List<String> names = new ArrayList<>();
            JsonObject minMax = new JsonObject();
            List<JsonObject> rows = new ArrayList<>();
            for (String l : dates) {
                rows.add(o("number", String.valueOf(rows.size() + 1), "readDate", l));
            }
            for (JsonObject it : items(r.q("dataCodes").isEmpty() ? "P" : r.q("dataCodes"))) {
                String code = str(it, "dataCode");
                List<String> real = new ArrayList<>();
                List<String> pred = new ArrayList<>();
                List<JsonObject> parts = new ArrayList<>();
                for (List<String> q : quarters) {
                    parts.add(figures.apply(code, q));
                }
                for (int i = 0; i < dates.size(); i++) {
                    // a quarter hour's load (Day), or the period's average load
                    double v = day ? amount(num(u, "demand"), true, str(u, "id") + code, dates.get(i)) : num(parts.get(i), "avgValue");
                    real.add(fmt(v));
                    pred.add(fmt(v * noise("pred" + code, dates.get(i))));
                    JsonObject row = rows.get(i);
                    row.addProperty(code.toLowerCase(Locale.ROOT), fmt(v));
                    JsonObject part = parts.get(day ? 0 : i); // the first item's figures over the row's period
                    if (codes.isEmpty()) {
                        part.keySet().stream().filter(k -> !k.endsWith("Date")).forEach(k -> row.addProperty(k, str(part, k)));
                    }
                }
                for (String l : day ? ahead : new ArrayList<String>()) {
                    pred.add(fmt(amount(num(u, "demand"), true, str(u, "id") + code, l) * noise("pred" + code, l)));
                }
                minMax.add(code, figures.apply(code, all));
                lines.add(o("dataName", str(it, "dataName"), "realDataList", real, "predDataList", pred));
                codes.add(code);
                names.add(str(it, "dataName"));
            }
            JsonObject first = minMax.getAsJsonObject(codes.get(0));
            return ok(o("dataItemName", String.join(",", names), "dataList", lines, "dataNameList", codes, "dateList", dates,
                    "LoadDataList", rows, "minMaxMap", minMax, "minMaxMapAll", minMax, "minMaxInfo", first));
        });
        s.on("GET", "api/loadRate-scatter", r -> {
            // hours at each load level over the last 30 days, the 30 before and the same days last year
            JsonObject u = unit(r);
            String[][] levels = {{"lightLoad", "Light load", "#4CAF50", "90"}, {"normalLoad", "Normal load", "#2196F3", "80"},
                    {"heavyLoad", "Heavy load", "#FF9800", "70"}, {"supervolumeLoad", "Overload", "#F44336", "60"}};
            String[] periods = {"current", "lastCycle", "samePeriodLastYear"};
            int[] back = {0, 30, 365};
            List<JsonObject> items = new ArrayList<>();
            double sum = 0;
            int[] now = new int[4];
            int last = 0;
            for (int p = 0; p < 3; p++) {
                int[] hours = new int[4];
                double total = 0;
                for (int i = 29; i >= 0; i--) {
                    String d = LocalDate.now().minusDays(i + back[p]).toString();
                    double rate = amount(num(u, "demand"), true, str(u, "id") + "LR", d) / num(u, "capacity") * 140;
                    int k = rate < 30 ? 0 : rate < 70 ? 1 : rate < 90 ? 2 : 3;
                    hours[k] += 24;
                    total += rate;
                    if (p == 0) {
                        last = k;
                        now = hours;
                    }
                }
                sum = p == 0 ? total : sum;
                JsonObject item = o("readd", LocalDate.now().minusDays(29 + back[p]).toString(), "identification", periods[p],
                        "identificationOrder", String.valueOf(p + 1), "loadRate", fmt(total / 30));
                for (int k = 0; k < 4; k++) {
                    item.add(levels[k][0], state(levels[k], String.valueOf(hours[k])));
                }
                items.add(item);
            }
            List<String> names = new ArrayList<>();
            for (String[] l : levels) {
                names.add(l[1]);
            }
            return ok(o("allLoadRateStatus", names, "loadRateScatter", items, "loadRateScatterMsg",
                    o("energyUnitName", str(u, "orgName"), "loadRate", fmt(sum / 30), "stateProportion", fmt(now[last] * 100.0 / 720),
                            "currentState", state(levels[last], fmt(sum / 30)))));
        });
        s.on("GET", "api/runrule-energyunitid", r -> {
            JsonObject u = unit(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rr : s.where("runRules", rr -> str(u, "id").equals(str(rr, "energyUnitId")))) {
                out.add(o("id", str(rr, "id"), "ruleName", str(rr, "ruleName"), "ruleType", str(rr, "ruleType")));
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
            for (JsonElement e : rr.getAsJsonArray("bodies")) {
                JsonObject b = e.getAsJsonObject().deepCopy();
                b.addProperty("ruleId", str(rr, "id"));
                b.addProperty("dataOrder", String.valueOf(bodies.size() + 1));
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
                        double[] v = new double[3];
                        String[] at = {l, shift(l, true), shift(l, false)};
                        for (int i = 0; i < 3; i++) {
                            v[i] = uv(u, it, at[i]) / bodies.size() * noise(str(body, "id"), at[i]);
                        }
                        bars.add(o("name", name, "time", l, "data", fmt(v[0])));
                        rows.add(o("name", name, "time", l, "data", o("current", fmt(v[0]), "theSameTerm", fmt(v[1]),
                                "yearOnYear", pct(v[0], v[1]), "priorPeriod", fmt(v[2]), "monthOnMonth", pct(v[0], v[2]))));
                    }
                }
                bar.add(l, bars);
                table.add(l, rows);
            }
            return ok(o("bar", bar, "table", table, "dateList", ls, "showDateList", ls));
        });
    }

    private static JsonObject state(String[] level, String value) {
        return o("showCode", level[0], "showName", level[1], "showNameStr", level[1], "showColor", level[2], "value", value,
                "score", level[3], "advise", "", "adviseStr", "Keep the load between 30 % and 70 % of capacity.");
    }

    /** StatisticChartData for the requested unit, data items, date type and range. */
    private Object statisticChart(StubServer.Req r) {
        JsonObject u = unit(r);
        List<String> ls = range(r, r.q("dateType"), "startTime", "endTime", DAY);
        List<JsonObject> bars = new ArrayList<>();
        List<JsonObject> lines = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        List<String> names = new ArrayList<>();
        JsonObject table = new JsonObject();
        for (JsonObject it : items(r.q("dataItem"), r.q("dataIds"))) {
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

    // ---- efficacy: evaluation, basic (demand/capacity) charges, power factor, losses ----

    private void efficacy() {
        s.on("GET", "api/energyUnitEvaluate", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "", "", 6);
            List<String> fees = new ArrayList<>();
            ms.forEach(m -> fees.add(fmt(ep(u, m) * num(u, "price"))));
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
            List<String> ds = new ArrayList<>();
            for (int i = 9; i >= 0; i--) {
                ds.add(LocalDate.now().minusDays(i).toString());
            }
            List<String> monthFees = new ArrayList<>();
            List<String> dayFees = new ArrayList<>();
            ms.forEach(m -> monthFees.add(fmt(demand(u, m) * 38)));
            ds.forEach(d -> dayFees.add(fmt(demand(u, d) * 38 / 30)));
            return ok(o("halfYearTrend", o("dates", ms, "xldfs", monthFees), "tenDaysTrend", o("dates", ds, "xldfs", dayFees)));
        });
        s.on("GET", "api/ecomsa-basiccost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<List<String>> dfs = Arrays.asList(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
            for (String m : ms) {
                JsonObject row = basicRow(u, m);
                rows.add(row);
                dfs.get(0).add(str(row, "capacityBasicPrice"));
                dfs.get(1).add(str(row, "demandBasicPrice"));
                dfs.get(2).add(fmt(num(row, "maxActiveDemand") * 38));
            }
            return ok(o("dataList", rows, "dataMap", o("dates", ms, "dfs", o("rldfs", dfs.get(0), "xldfs", dfs.get(1), "sjdfs", dfs.get(2))),
                    "demandUnit", "kW", "axjbdfUnit", "yuan", "arjbdfUnit", "yuan", "capacityUnit", "kVA", "basicCapacityUnit", "kVA"));
        });
        s.on("GET", "webservice/ecomsa-basiccost", r -> {
            JsonObject data = barTable(unit(r), months(r, "startDate", "endDate", 6), Analysis::basicRow, "capacityBasicPrice", "demandBasicPrice");
            data.getAsJsonArray("dataList").forEach(e -> e.getAsJsonObject().addProperty("operate", "operate"));
            for (String[] kv : new String[][]{{"proposal", "Demand charging saves about 8% on basic charges."}, {"demandUnit", "kW"},
                    {"arjbdfUnit", "yuan"}, {"capacityUnit", "kVA"}, {"axjbdfUnit", "yuan"}, {"basicCapacityUnit", "kVA"}}) {
                data.addProperty(kv[0], kv[1]);
            }
            return ok(data);
        });
        s.on("GET", "api/ecomsa-power", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            List<String> pfs = new ArrayList<>();
            List<String> norm = new ArrayList<>();
            for (String m : ms) {
                rows.add(pfRow(u, m));
                pfs.add(str(rows.get(rows.size() - 1), "glyss"));
                norm.add("0.90");
            }
            JsonObject last = rows.get(rows.size() - 1);
            return ok(o("dataList", rows, "dateList", ms, "pfList", pfs, "normpfList", norm,
                    "jydata", o("jy", "Add capacitor compensation to keep the power factor above 0.90.", "pf", str(last, "glyss")),
                    "ltdata", o("col", str(last, "proDate"), "factorStandardCountCost", str(last, "factorStandardCountCost"),
                            "realityPowerFactor", str(last, "glyss"), "recordFactorStandard", "0.90"),
                    "toAdjustTheElectricityBillUnit", "yuan", "wgsumUint", "kvarh", "zygddUint", "kWh"));
        });
        s.on("GET", "webservice/ecomsa-power", r -> {
            JsonObject data = barTable(unit(r), months(r, "startDate", "endDate", 6), Analysis::pfRow, "glyss");
            for (JsonElement e : data.getAsJsonArray("barData")) {
                JsonObject bar = e.getAsJsonObject();
                String m = str(bar, "dataTime");
                bar.add(m, o("pf", str(bar.getAsJsonObject(m), "glyss"), "glysMonth", m));
            }
            for (String[] kv : new String[][]{{"proposal", "Keep the power factor above 0.90 to avoid adjustment charges."},
                    {"wgsumUint", "kvarh"}, {"zygddUint", "kWh"}, {"toAdjustTheElectricityBillUnit", "yuan"}}) {
                data.addProperty(kv[0], kv[1]);
            }
            return ok(data);
        });
        s.on("GET", "webservice/damage-analysis", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "", "", 12);
            ms.add(0, shift(ms.get(ms.size() - 1), true));
            List<String> actual = new ArrayList<>();
            List<String> theory = new ArrayList<>();
            List<JsonObject> bars = new ArrayList<>();
            double[][] v = new double[ms.size()][2];
            for (int i = 0; i < ms.size(); i++) {
                double e = ep(u, ms.get(i));
                v[i] = new double[]{e * 0.021 * noise(str(u, "id") + "loss", ms.get(i)), e * 0.018};
                if (i > 0) {
                    actual.add(fmt(v[i][0]));
                    theory.add(fmt(v[i][1]));
                    bars.add(o("date", ms.get(i), "actualValue", fmt(v[i][0]), "actualPercent", share(v[i][0], e),
                            "theoryValue", fmt(v[i][1]), "theoryPercent", share(v[i][1], e)));
                }
            }
            double ta = actual.stream().mapToDouble(Double::parseDouble).sum();
            double tt = theory.stream().mapToDouble(Double::parseDouble).sum();
            int n = ms.size() - 1;
            JsonObject table = o("dataList", bars);
            String[] kind = {"actual", "theory"};
            // changes are the fall from the earlier month: the app shows a positive one as "Down", a negative one as "Up"
            for (int k = 0; k < 2; k++) {
                table.addProperty(kind[k] + "HBValue", fmt(v[n - 1][k] - v[n][k]));
                table.addProperty(kind[k] + "HBPercent", share(v[n - 1][k] - v[n][k], v[n - 1][k]));
                table.addProperty(kind[k] + "TBValue", fmt(v[0][k] - v[n][k]));
                table.addProperty(kind[k] + "TBPercent", share(v[0][k] - v[n][k], v[0][k]));
            }
            return ok(o("kva", str(u, "capacity"), "ratedCapacity", str(u, "capacity"), "model", "S11-" + str(u, "capacity"), "num", "1",
                    "amountUnit", "kWh", "capacityUnit", "kVA",
                    "dataMap1", o("actualValue", fmt(ta), "theoryValue", fmt(tt), "total", fmt(ta + tt),
                            "actualPercent", share(ta, ta + tt), "theoryPercent", share(tt, ta + tt)),
                    "dataMap2", o("dateList", ms.subList(1, ms.size()), "actualList", actual, "theoryList", theory), "dataMap3", table));
        });
        s.on("GET", "webservice/demandDetails", r -> {
            JsonObject u = unit(r);
            List<JsonObject> rows = new ArrayList<>();
            for (String d : range(r, "DAY", "startDate", "endDate", DAY)) {
                double p = demand(u, d);
                rows.add(0, o("dateOccur", d.length() == 10 ? d + " 10:30:00" : d, "maxActiveDemand", fmt(p), "maxActiveDemandUnit", "kW",
                        "maxApparentDemand", fmt(p / num(u, "pf")), "maxApparentDemandUnit", "kVA",
                        "maxIdleDemand", fmt(p * 0.4), "maxIdleDemandUnit", "kvar"));
            }
            return ok(page(rows, r.qi("current", 1), r.qi("size", 10)));
        });
    }

    /** {barData: [{dataTime: m, m: {chart fields}}], dataList: [rows]} as the webservice analyses send it. */
    private static JsonObject barTable(JsonObject u, List<String> ms, java.util.function.BiFunction<JsonObject, String, JsonObject> row,
                                       String... chartKeys) {
        JsonArray bars = new JsonArray();
        JsonArray rows = new JsonArray();
        for (String m : ms) {
            JsonObject x = row.apply(u, m);
            JsonObject chart = new JsonObject();
            for (String k : chartKeys) {
                chart.addProperty(k, str(x, k));
            }
            rows.add(x);
            bars.add(o("dataTime", m, m, chart));
        }
        return o("barData", bars, "dataList", rows);
    }

    /** Basic charges of a month (demand-based and capacity-based). */
    private static JsonObject basicRow(JsonObject u, String m) {
        double p = demand(u, m);
        JsonObject row = period(m);
        for (Object[] kv : new Object[][]{{"recordCostType", "Demand"}, {"recordCostTypeCode", "02"}, {"recordBasicCapacity", str(u, "capacity")},
                {"recordCapacityPrice", "28"}, {"recordDemandPrice", "38"}, {"capacityBasicPrice", fmt(num(u, "capacity") * 28)},
                {"demandBasicPrice", fmt(p * 38)}, {"maxActiveDemand", fmt(p)}, {"maxApparentDemand", fmt(p / num(u, "pf"))},
                {"maxIdleDemand", fmt(p * 0.4)}}) {
            row.addProperty((String) kv[0], (String) kv[1]);
        }
        return row;
    }

    /** Power factor of a month with the adjustment charge (a rebate at 0.90 or above). */
    private static JsonObject pfRow(JsonObject u, String m) {
        double e = ep(u, m);
        double pf = Math.min(0.99, num(u, "pf") * (0.95 + noise(str(u, "id") + "PF", m) * 0.08));
        JsonObject row = period(m);
        row.addProperty("glyss", String.format(Locale.ROOT, "%.3f", pf));
        row.addProperty("factorStandard", "0.90");
        row.addProperty("zygdd", fmt(e));
        row.addProperty("wgsum", fmt(e * Math.tan(Math.acos(pf))));
        row.addProperty("rewardsPunishmentNum", pf >= 0.9 ? "-0.3%" : "1.0%");
        row.addProperty("factorStandardCountCost", fmt((pf >= 0.9 ? -0.003 : 0.01) * e * num(u, "price")));
        return row;
    }

    // ---- costs: time-of-use, cost rules, cost records, shares ----

    private void costs() {
        s.on("GET", "api/costrule-energyunit", r -> {
            JsonObject u = unit(r);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : s.where("costRules", c -> str(u, "id").equals(str(c, "energyUnitId")))) {
                out.add(o("id", str(c, "id"), "costName", str(c, "costName"), "type", str(c, "type")));
            }
            return ok(out);
        });
        s.on("GET", "api/ecomsa-timecost", r -> {
            JsonObject u = unit(r);
            List<String> ms = months(r, "startDate", "endDate", 6);
            List<JsonObject> rows = new ArrayList<>();
            JsonObject dfs = new JsonObject();
            String[] keys = {"jdfs", "fdfs", "pdfs", "gdfs"};
            for (String m : ms) {
                rows.add(touRow(u, m));
            }
            for (int k = 0; k < 4; k++) {
                List<String> fees = new ArrayList<>();
                for (JsonObject row : rows) {
                    fees.add(str(row, TOU[k] + "Cost"));
                }
                dfs.add(keys[k], el(fees));
            }
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataList", rows, "dataMap", o("dates", ms, "dfs", dfs)));
        });
        s.on("GET", "webservice/ecomsa-timecost", r -> {
            JsonObject data = barTable(unit(r), months(r, "startDate", "endDate", 6), Analysis::touRow,
                    "sharpCost", "peakCost", "flatCost", "valleyCost");
            data.addProperty("proposal", "Move flexible load from peak to valley hours to cut costs.");
            data.addProperty("amountUnit", "kWh");
            data.addProperty("feeUnit", "yuan");
            return ok(data);
        });
        s.on("GET", "api/month-consumption", r -> {
            JsonObject row = touRow(unit(r), label(LocalDateTime.now(), MONTH));
            JsonObject map = new JsonObject();
            for (String k : TOU_E) {
                map.addProperty(k, str(row, k));
                map.addProperty(k + "Percent", str(row, k + "Percent"));
            }
            return ok(o("dataMap", map));
        });
        s.on("GET", "api/month-consumption-count", r -> {
            JsonObject u = unit(r);
            int k = Math.max(0, Math.min(3, r.qi("multiRateType", 1) - 1));
            List<JsonObject> days = new ArrayList<>();
            String maxDay = null;
            String minDay = null;
            String m = label(LocalDateTime.now(), MONTH);
            // the period's month figures as touRow has them (the pie and the table), and its share of the month's days
            double[] v = {num(touRow(u, m), TOU_E[k]), num(touRow(u, shift(m, false)), TOU_E[k]), num(touRow(u, shift(m, true)), TOU_E[k])};
            double share = v[0] / ep(u, m);
            for (LocalDate d = LocalDate.now().withDayOfMonth(1); !d.isAfter(LocalDate.now()); d = d.plusDays(1)) {
                String ds = d.toString();
                days.add(o("day", ds, "value", fmt(ep(u, ds) * share)));
                maxDay = maxDay == null || ep(u, ds) > ep(u, maxDay) ? ds : maxDay;
                minDay = minDay == null || ep(u, ds) < ep(u, minDay) ? ds : minDay;
            }
            return ok(o("amountUnit", "kWh", "dataMap", o("data", days, "max", fmt(ep(u, maxDay) * share), "maxDay", maxDay,
                    "min", fmt(ep(u, minDay) * share), "minDay", minDay, "current", o("month", m, "value", fmt(v[0])),
                    "lastMonth", o("month", shift(m, false), "value", fmt(v[1])), "lastYear", o("month", shift(m, true), "value", fmt(v[2])),
                    "Chain", fmt(v[0] - v[1]), "Year", fmt(v[0] - v[2]))));
        });
        s.on("GET", "webservice/consumption-cost", r -> {
            JsonObject row = touRow(unit(r), label(date(r.q("orderDate"), false, LocalDateTime.now()), MONTH));
            double cost = 0;
            for (String t : TOU) {
                cost += num(row, t + "Cost");
            }
            for (String t : TOU) {
                row.addProperty(t + "Percent", share(num(row, t + "Cost"), cost));
            }
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataMap", row));
        });
        s.on("GET", "webservice/cost-details", r -> {
            JsonObject u = unit(r);
            String m = label(LocalDateTime.now().minusMonths(1), MONTH);
            JsonObject pf = pfRow(u, m);
            return ok(o("amountUnit", "kWh", "feeUnit", "yuan", "dataMap", o("realityPowerFactor", str(pf, "glyss"), "recordFactorStandard", "0.90",
                    "cost", fmt(ep(u, m) * num(u, "price")), "energyConsumption", fmt(ep(u, m)), "costType", "02",
                    "factorStandardCountCost", str(pf, "factorStandardCountCost"))));
        });
        s.on("GET", "api/ecomsadata-page", r -> {
            JsonObject u = unit(r);
            JsonObject rule = rule(u, r.q("costRuleId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String m : months(r, "startDate", "endDate", 6)) {
                JsonObject row = costRow(u, m, rule);
                row.addProperty("costName", str(rule, "costName"));
                row.add("avgCost", row.remove("averagePrice"));
                rows.add(0, row);
            }
            return ok(o("avgCostUnit", "yuan/kWh", "energyConsumptionUnit", "kWh", "calculatingCostsUnit", "yuan", "inputExpensesUnit", "yuan",
                    "pageList", page(rows, r.qi("current", 1), r.qi("size", 40))));
        });
        s.on("GET", "webservice/ecomsadata-page", r -> {
            JsonObject u = unit(r);
            List<JsonObject> rows = new ArrayList<>();
            months(r, "startDate", "endDate", 6).forEach(m -> rows.add(0, costRow(u, m, rule(u, r.q("costRuleId")))));
            return ok(o("inputExpensesUnit", "yuan", "calculatingCostsUnit", "yuan", "averagePriceUnit", "yuan/kWh",
                    "energyConsumptionUnit", "kWh", "pageList", page(rows, r.qi("current", 1), r.qi("size", 10))));
        });
        s.on("GET", "webservice/calculateCost", r -> {
            // the id is a cost record's: "<unit id>-<yyyy-MM>"
            String id = r.q("id");
            boolean split = id.matches(".+-\\d{4}-\\d{2}");
            JsonObject u = s.unit(split ? id.substring(0, id.length() - 8) : id);
            String m = split ? id.substring(id.length() - 7) : label(LocalDateTime.now().minusMonths(1), MONTH);
            double e = ep(u, m);
            return ok(o("costRuleId", str(rule(u, ""), "id"), "costUnit", "yuan", "elecCountCost", fmt(e * num(u, "price")),
                    "basicCountCost", str(basicRow(u, m), "demandBasicPrice"), "factorStandardCountCost", str(pfRow(u, m), "factorStandardCountCost"),
                    "collectionCountCost", fmt(e * 0.02), "recordBasicIsCount", "1", "recordCollectionIsCount", "1",
                    "recordFactorStandardIsCount", "1"));
        });
        s.on("GET", "webservice/ecomsa-shareresult", r -> {
            JsonObject u = unit(r);
            JsonObject parent = s.byId("orgs", str(u, "orgPid"));
            // the app names the shared month as readd
            List<String> ms = r.q("readd").isEmpty() ? months(r, "startDate", "endDate", 1) : months(r, "readd", "readd", 1);
            List<JsonObject> init = new ArrayList<>();
            double total = 0;
            double fee = 0;
            for (JsonObject x : s.units(str(parent, "id"))) {
                double e = ms.stream().mapToDouble(m -> ep(x, m)).sum();
                total += e;
                fee += e * num(x, "price");
                init.add(o("orgName", str(x, "orgName"), "zygdd", fmt(e), "backyl", fmt(e * 1.02), "backfy", fmt(e * 1.02 * num(x, "price"))));
            }
            JsonObject sum = period(ms.get(0));
            sum.remove("proDate");
            sum.addProperty("countEndDate", str(period(ms.get(ms.size() - 1)), "countEndDate"));
            for (String[] kv : new String[][]{{"orgName", parent == null ? str(u, "orgName") : str(parent, "orgName")}, {"zyl", fmt(total)},
                    {"zfy", fmt(fee)}, {"energyConsumption", fmt(total)}, {"energyConsumptionUnit", "kWh"}, {"costUnit", "yuan"}}) {
                sum.addProperty(kv[0], kv[1]);
            }
            return ok(Arrays.asList(o("sumData", sum, "initList", init)));
        });
    }

    private JsonObject rule(JsonObject u, String id) {
        JsonObject c = s.byId("costRules", id);
        c = c != null ? c : s.find("costRules", "energyUnitId", str(u, "id"));
        return c != null ? c : s.objs("costRules").get(0);
    }

    /** Time-of-use energy (zy*dd) and cost (*Cost) of a unit for one month. */
    private static JsonObject touRow(JsonObject u, String m) {
        double[] w = new double[4];
        for (int k = 0; k < 4; k++) {
            w[k] = SHARE[k] * noise(str(u, "id") + TOU[k], m);
        }
        double total = Arrays.stream(w).sum();
        JsonObject row = period(m);
        for (int k = 0; k < 4; k++) {
            double ek = ep(u, m) * w[k] / total;
            row.addProperty(TOU_E[k], fmt(ek));
            row.addProperty(TOU_E[k] + "Percent", share(w[k], total));
            row.addProperty(TOU[k] + "Cost", fmt(ek * PRICE[k] * num(u, "price")));
        }
        return row;
    }

    /** One monthly cost record (EconomicAnalysisHomeResponse.Record); its id feeds calculateCost. Last month's is shared. */
    private static JsonObject costRow(JsonObject u, String m, JsonObject rule) {
        double e = ep(u, m);
        JsonObject row = period(m);
        for (String[] kv : new String[][]{{"id", str(u, "id") + "-" + m}, {"type", str(rule, "type")}, {"energyConsumption", fmt(e)},
                {"cost", fmt(e * num(u, "price"))}, {"entryCost", fmt(e * num(u, "price") * 1.01)}, {"isShare", m.equals(label(LocalDateTime.now().minusMonths(1), MONTH)) ? "01" : "0"},
                {"averagePrice", String.format(Locale.ROOT, "%.3f", num(u, "price"))}}) {
            row.addProperty(kv[0], kv[1]);
        }
        return row;
    }
}
