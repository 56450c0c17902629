/*
 * Stand-in for the school's management server: a small working replacement written for local runs
 * and tests. This part keeps the coaches, students and their records in memory, loaded from
 * data.json, and answers the queries that StubServer routes to it.
 *
 * Dates in data.json are relative to today so that statistics stay meaningful: "d-3" is three
 * days ago, "m-1/05" the 5th of last month, "y-2/06-18" June 18th two years back, each optionally
 * followed by a time ("d-3 08:15:00").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    /** A refused request: StubServer answers it with code "502", which the app shows with msg. */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    /** Fields of data.json that are bookkeeping of this server, not fields of the app's beans. */
    private static final Set<String> INTERNAL = new HashSet<>(Arrays.asList(
            "apply", "coachId", "appCoachId", "openid", "faces", "signs", "scores", "logs", "photos"));
    private static final Set<String> TIME_FIELDS = new HashSet<>(Arrays.asList(
            "crdate", "loginTime", "startDate", "endDate", "startTime", "endTime", "ptime"));
    private static final String[] SUBJECT = {"One", "Two", "Three", "Four"};
    private static final String[] HOURS = {"12", "16", "24", "10"};

    private final String base;
    private final LocalDate today = LocalDate.now();
    private final JsonObject data;
    private final JsonObject schools;
    private final List<JsonObject> coaches = new ArrayList<>();
    private final List<JsonObject> students = new ArrayList<>();

    Store(InputStream in, String base) {
        this.base = base;
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        schools = data.getAsJsonObject("schools");
        data.getAsJsonArray("coaches").forEach(c -> coaches.add(c.getAsJsonObject()));
        for (JsonElement e : data.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            s.addProperty("applydate", date(str(s, "apply")).toString());
            for (String list : new String[] {"faces", "signs", "scores", "logs"}) {
                if (s.has(list)) s.getAsJsonArray(list).forEach(r -> resolveTimes(r.getAsJsonObject()));
            }
            students.add(s);
        }
        students.sort(Comparator.comparing((JsonObject s) -> str(s, "applydate")).reversed()
                .thenComparing(s -> s.get("id").getAsLong()));
    }

    // ---- dates -------------------------------------------------------------------------------

    private LocalDate date(String spec) {
        String[] p = spec.substring(1).split("/");
        int n = Integer.parseInt(p[0]);
        switch (spec.charAt(0)) {
            case 'd': return today.plusDays(n);
            case 'm': return today.plusMonths(n).withDayOfMonth(Integer.parseInt(p[1]));
            case 'y': return LocalDate.parse((today.getYear() + n) + "-" + p[1]);
            default: throw new IllegalArgumentException("bad date in data.json: " + spec);
        }
    }

    private void resolveTimes(JsonObject r) {
        for (String f : TIME_FIELDS) {
            if (!r.has(f)) continue;
            String[] p = str(r, f).split(" ", 2);
            r.addProperty(f, date(p[0]) + (p.length > 1 ? " " + p[1] : ""));
        }
        if (r.has("photos")) r.getAsJsonArray("photos").forEach(x -> resolveTimes(x.getAsJsonObject()));
    }

    // ---- helpers -----------------------------------------------------------------------------

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonObject publicCopy(JsonObject o) {
        JsonObject c = new JsonObject();
        o.entrySet().forEach(e -> { if (!INTERNAL.contains(e.getKey())) c.add(e.getKey(), e.getValue().deepCopy()); });
        return c;
    }

    private String cityLabel(String code) {
        for (JsonElement c : data.getAsJsonArray("cities")) {
            if (code.equals(str(c.getAsJsonObject(), "dictValue"))) return str(c.getAsJsonObject(), "dictLabel");
        }
        return "";
    }

    private JsonObject school(String id) {
        JsonObject s = schools.getAsJsonObject(id);
        return s == null ? new JsonObject() : s;
    }

    // ---- parameters and config ---------------------------------------------------------------

    synchronized JsonArray dict(String type) {
        JsonArray out = new JsonArray();
        String key = "coach_city".equals(type) ? "cities" : "coach_version".equals(type) ? "versions" : null;
        if (key == null) return out;
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if ("android_url".equals(str(p, "dictLabel")) && !str(p, "dictValue").startsWith("http")) {
                p.addProperty("dictValue", base + str(p, "dictValue"));
            }
            out.add(p);
        }
        return out;
    }

    synchronized String config(String key) {
        JsonElement v = data.getAsJsonObject("config").get(key);
        if (v == null) throw new Fail("参数键名不存在: " + key);
        return v.getAsString();
    }

    // ---- coaches -----------------------------------------------------------------------------

    private JsonObject coachOut(JsonObject c) {
        JsonObject o = publicCopy(c);
        JsonObject school = school(str(c, "schoolId"));
        o.addProperty("photoPath", base + "files/img/coach/" + str(c, "id") + ".png");
        o.addProperty("schoolName", str(school, "schoolName"));
        o.addProperty("cityName", cityLabel(str(c, "dqbh")));
        return o;
    }

    /** The coach with that idcard in that city whose password matches, else a refusal. */
    private JsonObject auth(Map<String, String> p, String passwordKey) {
        String city = p.get("city"), idcard = p.get("idcard"), password = p.get(passwordKey);
        if (empty(city) || empty(idcard) || empty(password)) throw new Fail("城市、身份证号和密码不能为空");
        for (JsonObject c : coaches) {
            if (city.equals(str(c, "dqbh")) && idcard.equals(str(c, "idcard"))) {
                if (password.equals(str(c, "password"))) return c;
                break;
            }
        }
        throw new Fail("身份证号或密码错误");
    }

    synchronized JsonObject login(Map<String, String> p) {
        return coachOut(auth(p, "password"));
    }

    synchronized JsonObject wechatLogin(Map<String, String> p) {
        String code = p.get("authorizationCode"), city = p.getOrDefault("city", "");
        if (empty(code)) throw new Fail("授权码不能为空");
        JsonElement openid = data.getAsJsonObject("wechat").get(code);
        if (openid == null) throw new Fail("无效的授权码");
        JsonObject token = new JsonObject();
        token.addProperty("openid", openid.getAsString());
        for (JsonObject c : coaches) {
            if (city.equals(str(c, "dqbh")) && openid.getAsString().equals(str(c, "openid"))) token.add("coach", coachOut(c));
        }
        return token;
    }

    synchronized JsonObject bind(Map<String, String> p) {
        JsonObject coach = auth(p, "password");
        String openid = p.get("openid");
        if (empty(openid)) throw new Fail("openid不能为空");
        for (JsonObject c : coaches) {
            if (c != coach && str(c, "dqbh").equals(str(coach, "dqbh")) && openid.equals(str(c, "openid"))) {
                throw new Fail("该微信已绑定其他教练");
            }
        }
        coach.addProperty("openid", openid);
        return coachOut(coach);
    }

    synchronized void unbind(Map<String, String> p) {
        JsonObject coach = auth(p, "password");
        if (empty(str(coach, "openid"))) throw new Fail("该账号未绑定微信");
        coach.remove("openid");
    }

    synchronized void changePassword(Map<String, String> p) {
        JsonObject coach = auth(p, "password");
        String np = p.get("newPassword");
        if (empty(np)) throw new Fail("新密码不能为空");
        coach.addProperty("password", np);
    }

    // ---- students ----------------------------------------------------------------------------

    enum Kind { FORMAL, PRE_ENROLLED, ALL }

    /**
     * Students matching the request: city; school when schoolId is sent (the school's view),
     * else the training coach when coachId is sent; the bound coach when appCoachId is sent;
     * state; the search text in name, idcard or phone; apply date within startDate..endDate.
     */
    synchronized List<JsonObject> students(Map<String, String> p, Kind kind) {
        String city = p.get("city"), school = p.get("schoolId"), coach = p.get("coachId");
        String app = p.get("appCoachId"), state = p.get("state"), field = p.get("field");
        String from = p.get("startDate"), to = p.get("endDate");
        Predicate<JsonObject> ok = s -> {
            boolean pre = "1".equals(str(s, "bmType"));
            String d = str(s, "applydate");
            return (kind == Kind.ALL || pre == (kind == Kind.PRE_ENROLLED))
                    && (empty(city) || city.equals(str(s, "dqbh")))
                    && (!empty(school) ? school.equals(str(s, "schoolId")) : empty(coach) || coach.equals(str(s, "coachId")))
                    && (empty(app) || app.equals(str(s, "appCoachId")))
                    && (empty(state) || state.equals(str(s, "state")))
                    && (empty(field) || str(s, "name").contains(field) || str(s, "idcard").contains(field)
                        || str(s, "phone").contains(field))
                    && (empty(from) || d.compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (empty(to) || d.compareTo(to.substring(0, Math.min(10, to.length()))) <= 0);
        };
        return students.stream().filter(ok).map(this::studentOut).collect(Collectors.toList());
    }

    /** A StudentBean / StudentDetailBean: the stored fields plus those derived from school, state and images. */
    private JsonObject studentOut(JsonObject s) {
        JsonObject o = publicCopy(s);
        String id = str(s, "id");
        school(str(s, "schoolId")).entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        o.addProperty("dqmc", cityLabel(str(s, "dqbh")));
        o.addProperty("recordDate", str(s, "applydate"));
        o.addProperty("photoPath", base + "files/img/student/" + id + ".png");
        o.addProperty("face", base + "files/img/face/" + id + ".png");
        int state = "1".equals(str(s, "bmType")) ? 0 : Integer.parseInt(str(s, "state"));
        LocalDate applied = LocalDate.parse(str(s, "applydate"));
        long days = ChronoUnit.DAYS.between(applied, today);
        int miles = 0;
        for (int i = 1; i <= 4; i++) {
            // subjects before the current state are passed ("2"), the current one is in progress ("4").
            boolean done = i < state;
            String status = done ? "2" : i == state ? "4" : "0";
            if (!o.has("train" + SUBJECT[i - 1] + "Status")) o.addProperty("train" + SUBJECT[i - 1] + "Status", status);
            o.addProperty("train" + SUBJECT[i - 1] + "ExamStatus", done ? "1" : "0");
            o.addProperty("train" + SUBJECT[i - 1] + "ExamTime", done ? applied.plusDays(days * i / state).toString() : "");
            int total = Integer.parseInt(HOURS[i - 1]);
            int learned = done ? total : i == state ? total / 2 : 0;
            o.addProperty("totalKm" + i, HOURS[i - 1]);
            o.addProperty("k" + i, String.valueOf(learned));
            if (i == 2 || i == 3) {
                o.addProperty("k" + i + "Mileage", String.valueOf(learned * 10));
                miles += learned * 10;
            }
        }
        o.addProperty("mileage", String.valueOf(miles));
        return o;
    }

    synchronized JsonObject student(Map<String, String> p) {
        JsonObject s = findStudent(p.getOrDefault("id", ""), p.get("city"));
        if (s == null) throw new Fail("学员不存在");
        return studentOut(s);
    }

    private JsonObject findStudent(String id, String city) {
        for (JsonObject s : students) {
            if (str(s, "id").equals(id) && (empty(city) || city.equals(str(s, "dqbh")))) return s;
        }
        return null;
    }

    private static List<JsonObject> list(JsonObject s, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (s != null && s.has(key)) s.getAsJsonArray(key).forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    synchronized List<JsonObject> faces(Map<String, String> p) {
        JsonObject s = findStudent(p.getOrDefault("id", ""), p.get("city"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(s, "faces")) {
            JsonObject o = publicCopy(f);
            o.addProperty("img", base + "files/img/compare/" + str(s, "id") + "-" + out.size() + ".png");
            o.addProperty("sourceimg", base + "files/img/face/" + str(s, "id") + ".png");
            out.add(o);
        }
        return out;
    }

    synchronized List<JsonObject> signs(Map<String, String> p) {
        return list(findStudent(p.getOrDefault("id", ""), p.get("city")), "signs")
                .stream().map(Store::publicCopy).collect(Collectors.toList());
    }

    synchronized List<JsonObject> scores(Map<String, String> p) {
        JsonObject s = findStudent(p.getOrDefault("stuOutId", ""), null);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : list(s, "scores")) {
            JsonObject o = publicCopy(r);
            o.add("userId", s.get("id"));
            o.addProperty("userName", str(s, "name"));
            out.add(o);
        }
        return out;
    }

    synchronized List<JsonObject> teachLogs(Map<String, String> p) {
        JsonObject s = findStudent(p.getOrDefault("id", ""), p.get("city"));
        List<JsonObject> out = new ArrayList<>();
        JsonObject coach = coaches.stream().filter(c -> s != null && str(c, "id").equals(str(s, "coachId")))
                .findFirst().orElse(new JsonObject());
        for (JsonObject r : list(s, "logs")) {
            JsonObject o = publicCopy(r);
            o.addProperty("coachName", str(coach, "name"));
            out.add(o);
        }
        return out;
    }

    synchronized List<JsonObject> teachPhotos(Map<String, String> p) {
        JsonObject s = findStudent(p.getOrDefault("id", ""), p.get("city"));
        String classId = p.getOrDefault("classId", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject log : list(s, "logs")) {
            if (classId.isEmpty() || !classId.equals(str(log, "classid"))) continue;
            for (JsonObject ph : list(log, "photos")) {
                JsonObject o = publicCopy(ph);
                o.addProperty("filepath", base + "files/img/log/" + classId + "-" + out.size() + ".png");
                out.add(o);
            }
        }
        return out;
    }

    // ---- statistics --------------------------------------------------------------------------

    private List<LocalDate> applyDates(Map<String, String> p, Kind kind) {
        Map<String, String> q = new HashMap<>();
        q.put("city", p.get("city"));
        q.put("schoolId", p.get("schoolId"));
        return students(q, kind).stream().map(s -> LocalDate.parse(str(s, "applydate"))).collect(Collectors.toList());
    }

    /** ApplyBean: enrolments of the school today, yesterday, this/last month, this/last year; yday = pre-enrolled today. */
    synchronized JsonObject applyCounts(Map<String, String> p) {
        List<LocalDate> formal = applyDates(p, Kind.FORMAL);
        YearMonth month = YearMonth.from(today);
        JsonObject o = new JsonObject();
        o.addProperty("day", formal.stream().filter(today::equals).count());
        o.addProperty("yesterday", formal.stream().filter(today.minusDays(1)::equals).count());
        o.addProperty("yday", applyDates(p, Kind.PRE_ENROLLED).stream().filter(today::equals).count());
        o.addProperty("month", formal.stream().filter(d -> YearMonth.from(d).equals(month)).count());
        o.addProperty("lastMonth", formal.stream().filter(d -> YearMonth.from(d).equals(month.minusMonths(1))).count());
        o.addProperty("year", formal.stream().filter(d -> d.getYear() == today.getYear()).count());
        o.addProperty("lastYear", formal.stream().filter(d -> d.getYear() == today.getYear() - 1).count());
        return o;
    }

    /**
     * TongjiBean rows, one per day ("day"), month or year of the requested range, with the count
     * of the school's enrolments in it; fieldType 1 sorts by dateTime, 2 by count; sortType 2 is
     * descending.
     */
    synchronized List<JsonObject> periodCounts(Map<String, String> p, String unit) {
        String from = p.get("start" + unit), to = p.get("end" + unit);
        if (empty(from) || empty(to)) throw new Fail("请选择统计时间范围");
        Map<String, Integer> counts = new HashMap<>();
        Function<LocalDate, String> key;
        List<String> periods = new ArrayList<>();
        if (unit.equals("Date")) {
            key = LocalDate::toString;
            for (LocalDate d = LocalDate.parse(from); !d.isAfter(LocalDate.parse(to)); d = d.plusDays(1)) periods.add(d.toString());
        } else if (unit.equals("Month")) {
            key = d -> YearMonth.from(d).toString();
            for (YearMonth m = YearMonth.parse(from); !m.isAfter(YearMonth.parse(to)); m = m.plusMonths(1)) periods.add(m.toString());
        } else {
            key = d -> String.valueOf(d.getYear());
            for (int y = Integer.parseInt(from); y <= Integer.parseInt(to); y++) periods.add(String.valueOf(y));
        }
        applyDates(p, Kind.FORMAL).forEach(d -> counts.merge(key.apply(d), 1, Integer::sum));
        Comparator<JsonObject> order = "2".equals(p.get("fieldType"))
                ? Comparator.comparing((JsonObject o) -> o.get("stuCount").getAsInt()).thenComparing(o -> str(o, "dateTime"))
                : Comparator.comparing((JsonObject o) -> str(o, "dateTime"));
        if ("2".equals(p.get("sortType"))) order = order.reversed();
        List<JsonObject> rows = new ArrayList<>();
        for (String period : periods) {
            JsonObject o = new JsonObject();
            o.addProperty("dateTime", period);
            o.addProperty("stuCount", counts.getOrDefault(period, 0));
            rows.add(o);
        }
        rows.sort(order);
        return rows;
    }
}
