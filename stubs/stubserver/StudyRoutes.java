package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * The endpoints of the backend stand-in for the study tab: purchased subjects and packages, agreements, the class tree, recorded lessons, class lives, learning records, Q&A, the adviser, notes and re-reading.
 *
 * The state's lists: "packages" (PackageId, PackageName, DirectoryId, DirectoryName, Teachers, an
 * optional XieYi agreement, and Classes: the class tree of groups, classes and sub-classes);
 * "purchases" (UserId, PackageId, OrderID, OrderRelationId, EndDate yyyy-MM-dd, Signed), which only
 * the test that starts the server records; "lessons" (recorded lessons of a ClassId, with a Year);
 * "lives" (lives of a ClassId: Statue 0 not started, 1 live, others ended with a replay);
 * "learnRecords" (UserId, LessonId, TotalLength, PlayLength, LastPlayTime) as the player posts
 * them; "problems", "problemTypes", "examDirectories" (DirectoryId, DirectoryName, ParentId);
 * "advisers" (of a UserId); "notes" (handouts of a ClassId); "rereads" (re-read applications,
 * ReState 0 pending, 1 approved, 2 refused, as the staff set it). The user is the one the request's
 * login headers name.
 */
class StudyRoutes {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(final StubServer s) {
        // the subjects (directories) of the user's packages
        s.route("GET", "api/Exam", request -> {
            JsonArray out = new JsonArray();
            TreeSet<Integer> seen = new TreeSet<>();
            // a purchase is of a package, or of a subject's question bank
            for (JsonObject buy : purchases(s, request)) {
                JsonObject of = buy.has("PackageId") ? s.find("packages", "PackageId", buy.get("PackageId").getAsString()) : buy;
                JsonElement id = of.has("DirectoryId") ? of.get("DirectoryId") : of.get("DirectoryID");
                if (seen.add(id.getAsInt())) {
                    JsonObject d = new JsonObject();
                    d.add("DirectoryID", id);
                    d.add("DirectoryName", of.get("DirectoryName"));
                    out.add(d);
                }
            }
            return StubServer.ok(out);
        });
        s.route("GET", "AppV2/Package", request -> {
            JsonArray out = new JsonArray();
            JsonObject user = s.user(request);
            for (JsonObject buy : purchases(s, request)) {
                JsonObject pk = s.find("packages", "PackageId", buy.get("PackageId").getAsString());
                if (!pk.get("DirectoryId").getAsString().equals(request.param("directoryId"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                for (String f : new String[]{"PackageId", "PackageName", "DirectoryId", "DirectoryName", "Teachers", "XieYi"}) {
                    if (pk.has(f)) {
                        item.add(f, pk.get(f));
                    }
                }
                item.add("OrderRelationId", buy.get("OrderRelationId"));
                boolean expired = expired(buy);
                item.addProperty("Expire", expired);
                item.addProperty("Agree", pk.has("XieYi") && !signed(buy));
                // an expired package leads to its re-read application, or to applying (3)
                JsonObject apply = lastReread(s, user, pk.get("PackageId").getAsString());
                item.addProperty("JumpState", apply == null ? 3 : apply.get("ReState").getAsInt());
                item.addProperty("ReApplyReadID", apply == null ? 0 : apply.get("ReApplyReadID").getAsInt());
                item.addProperty("Remark", apply == null || !apply.has("Remark") ? "" : apply.get("Remark").getAsString());
                out.add(item);
            }
            return StubServer.ok(out);
        });
        // today's lives of the subject's valid packages, counted in TodayLiveCount
        s.route("GET", "AppV2/RecentLive", request -> {
            List<JsonObject> lives = new ArrayList<>();
            String today = LocalDate.now().toString();
            for (JsonObject buy : purchases(s, request)) {
                JsonObject pk = s.find("packages", "PackageId", buy.get("PackageId").getAsString());
                if (expired(buy) || !pk.get("DirectoryId").getAsString().equals(request.param("directoryId"))) {
                    continue;
                }
                List<Integer> classes = classIds(pk.get("Classes"), new ArrayList<>());
                for (JsonElement e : s.list("lives")) {
                    JsonObject live = e.getAsJsonObject();
                    String day = live.get("LiveTime").getAsString().substring(0, 10);
                    if (classes.contains(live.get("ClassId").getAsInt()) && day.equals(today)) {
                        JsonObject item = live.deepCopy();
                        item.add("State", live.get("Statue"));
                        lives.add(item);
                    }
                }
            }
            lives.sort(Comparator.comparing(o -> o.get("LiveTime").getAsString()));
            JsonArray out = new JsonArray();
            lives.forEach(out::add);
            JsonObject o = StubServer.ok(out);
            o.addProperty("TodayLiveCount", lives.size());
            return o;
        });

        // agreements of the user's orders: type 0 still to sign, 1 signed
        s.route("GET", "AppV2/AppAgreementList", request -> {
            JsonArray out = new JsonArray();
            boolean wantSigned = "1".equals(request.param("type"));
            for (JsonObject buy : purchases(s, request)) {
                JsonObject pk = s.find("packages", "PackageId", buy.get("PackageId").getAsString());
                if (!pk.has("XieYi") || signed(buy) != wantSigned) {
                    continue;
                }
                JsonObject xieYi = pk.getAsJsonObject("XieYi");
                JsonObject item = new JsonObject();
                item.add("OrderID", buy.get("OrderID"));
                item.add("OrderRelationID", buy.get("OrderRelationId"));
                item.add("PackageName", pk.get("PackageName"));
                item.add("SignType", xieYi.get("SignType"));
                item.add("XieyiTitle", xieYi.get("XieYiTitle"));
                item.add("XieyiType", xieYi.get("XieYiType"));
                item.add("XieyiLink", xieYi.get("XieYiLink"));
                item.addProperty("Url", xieYi.has("FadadaLink") ? xieYi.get("FadadaLink").getAsString() : xieYi.get("XieYiLink").getAsString());
                out.add(item);
            }
            return StubServer.ok(out);
        });
        s.route("POST", "AppV2/SignAgreeMent", request -> {
            JsonObject user = s.user(request);
            if (user == null || !user.get("UserTableId").getAsString().equals(request.form("UserId"))) {
                return StubServer.fail("101", "请重新登录");
            }
            for (JsonObject buy : purchases(s, request)) {
                if (buy.get("OrderRelationId").getAsString().equals(request.form("OrderRelationId"))) {
                    buy.addProperty("Signed", true);
                    buy.addProperty("XingMing", request.form("XingMing"));
                    buy.addProperty("IdentityCard", request.form("IdentityCard"));
                    return StubServer.ok(null);
                }
            }
            return StubServer.fail("002", "订单不存在");
        });

        // the package's class groups of the asked type (0 live, 1 recorded), for its buyer only
        s.route("GET", "ZalveTraClassApp/PackageClass", request -> {
            for (JsonObject buy : purchases(s, request)) {
                if (buy.get("PackageId").getAsString().equals(request.param("packageId"))) {
                    JsonObject pk = s.find("packages", "PackageId", request.param("packageId"));
                    JsonArray out = new JsonArray();
                    for (JsonElement group : pk.getAsJsonArray("Classes")) {
                        if (group.getAsJsonObject().get("Type").getAsString().equals(request.param("type"))) {
                            out.add(group);
                        }
                    }
                    return StubServer.ok(out);
                }
            }
            return StubServer.fail("002", "您还没有购买该课程");
        });
        s.route("GET", "SkyTurtleClass/GetYears", request -> {
            TreeSet<Integer> years = new TreeSet<>(Comparator.reverseOrder());
            for (JsonElement e : s.where("lessons", "ClassId", request.param("ClassId"))) {
                years.add(e.getAsJsonObject().get("Year").getAsInt());
            }
            JsonArray out = new JsonArray();
            years.forEach(out::add);
            return StubServer.ok(out);
        });
        // the class's recorded lessons of the year (0: all), paged, with the user's progress
        s.route("GET", "SkyTurtleClass/RecordingLesson", request -> {
            if (buyerOf(s, request, request.intParam("ClassId", 0)) == null) {
                return StubServer.fail("002", "您还没有购买该课程");
            }
            int year = request.intParam("Year", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("lessons", "ClassId", request.param("ClassId"))) {
                if (year == 0 || e.getAsJsonObject().get("Year").getAsInt() == year) {
                    out.add(withProgress(s, request, e.getAsJsonObject()));
                }
            }
            return StubServer.page(out, request.intParam("PageIndex", 1), request.intParam("PageSize", 20));
        });
        // the class's lives: Type 1 those not over (Statue 0 or 1), Type 2 the replays
        s.route("GET", "SkyTurtleClass/LiveBroadcast", request -> {
            if (buyerOf(s, request, request.intParam("ClassId", 0)) == null) {
                return StubServer.fail("002", "您还没有购买该课程");
            }
            boolean replays = request.intParam("Type", 1) == 2;
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("lives", "ClassId", request.param("ClassId"))) {
                if (replays == (e.getAsJsonObject().get("Statue").getAsInt() > 1)) {
                    out.add(withProgress(s, request, e.getAsJsonObject()));
                }
            }
            return StubServer.page(out, request.intParam("PageIndex", 1), request.intParam("PageSize", 20));
        });
        // one lesson's (or live's) record: where to resume, and whether its package is still open
        s.route("GET", "XueXi/Learn", request -> {
            JsonObject lesson = lesson(s, request.param("lessonId"));
            JsonObject buy = lesson == null ? null : buyerOf(s, request, lesson.get("ClassId").getAsInt());
            if (buy == null) {
                return StubServer.fail("002", "您还没有购买该课程");
            }
            JsonObject info = new JsonObject();
            info.add("LessonId", lesson.get("LiveId"));
            for (String f : new String[]{"Statue", "CCLiveId", "CCRecordId", "ServiceType", "Num", "Code"}) {
                if (lesson.has(f)) {
                    info.add(f, lesson.get(f));
                }
            }
            JsonObject record = record(s, request, lesson.get("LiveId").getAsString());
            info.addProperty("PlayPosition", record == null ? 0 : record.get("PlayLength").getAsInt());
            info.addProperty("currentTimeMillis", record == null ? 0 : record.get("LastPlayTime").getAsLong());
            info.addProperty("IsExpire", expired(buy));
            info.addProperty("IsRefunded", buy.has("Refunded") && buy.get("Refunded").getAsBoolean());
            return StubServer.ok(info);
        });
        s.route("POST", "XueXi/Learn", request -> {
            JsonObject body = request.json();
            String userId = body.get("UserId").getAsString();
            for (JsonElement e : body.getAsJsonArray("Record")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject stored = null;
                for (JsonElement old : s.where("learnRecords", "UserId", userId)) {
                    if (old.getAsJsonObject().get("LessonId").getAsInt() == r.get("LessonId").getAsInt()) {
                        stored = old.getAsJsonObject();
                    }
                }
                if (stored == null) {
                    stored = new JsonObject();
                    stored.addProperty("UserId", userId);
                    s.list("learnRecords").add(stored);
                }
                for (String f : r.keySet()) {
                    stored.add(f, r.get(f));
                }
            }
            return StubServer.ok(null);
        });
        // the user's watched lessons, last watched first
        s.route("GET", "NewClass/GetRecord", request -> {
            List<JsonObject> records = new ArrayList<>();
            for (JsonElement e : s.where("learnRecords", "UserId", userId(s, request))) {
                records.add(e.getAsJsonObject());
            }
            records.sort(Comparator.comparing((JsonObject o) -> o.get("LastPlayTime").getAsLong()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject r : records) {
                JsonObject lesson = lesson(s, r.get("LessonId").getAsString());
                if (lesson == null) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.add("lessonId", lesson.get("LiveId"));
                item.add("classId", lesson.get("ClassId"));
                item.add("lessonName", lesson.get("LiveName"));
                item.addProperty("lastTime", Instant.ofEpochMilli(r.get("LastPlayTime").getAsLong()).atZone(ZoneId.systemDefault()).format(TIME));
                item.add("lastPlaySecond", r.get("PlayLength"));
                // the lesson's folder, under which the CDN serves its low.m3u8 (LowPath is <folder>/low)
                if (lesson.has("LowPath")) {
                    String low = lesson.get("LowPath").getAsString();
                    item.addProperty("TSTopUrl", low.substring(0, Math.max(low.lastIndexOf('/'), 0)));
                }
                for (String f : new String[]{"MidPath", "HighPath", "OnePointHalfPath", "TwoPath"}) {
                    if (lesson.has(f)) {
                        item.add(f, lesson.get(f));
                    }
                }
                item.addProperty("KeShiStr", "已学" + percent(r) + "%");
                out.add(item);
            }
            return StubServer.page(out, request.intParam("pageindex", 1), request.intParam("pagesize", 20));
        });

        // Q&A: only for users with a package ("009" otherwise)
        s.route("GET", "api/problemList", request -> {
            if (purchases(s, request).isEmpty()) {
                return StubServer.fail("009", "本功能只对报班学员开放");
            }
            JsonArray out = new JsonArray();
            JsonArray mine = s.where("problems", "UserId", userId(s, request));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject p = mine.get(i).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("ProblemId", p.get("ProblemId"));
                item.add("ProblemContent", p.getAsJsonArray("Thread").get(0).getAsJsonObject().get("ProblemContent"));
                item.add("CeateTimeStr", p.get("CeateTimeStr"));
                item.add("Status", p.get("Status"));
                out.add(item);
            }
            return StubServer.ok(out);
        });
        s.route("GET", "api/problemDetail", request -> {
            JsonObject p = s.find("problems", "ProblemId", request.param("problemId"));
            return p == null || !p.get("UserId").getAsString().equals(userId(s, request))
                    ? StubServer.fail("002", "问题不存在") : StubServer.ok(p.get("Thread"));
        });
        s.route("GET", "api/problemClassify", request -> StubServer.ok(s.list("problemTypes")));
        // level 2: the top directories with their children; otherwise the children of parentId
        s.route("GET", "api/CommonExamDirectory", request -> {
            boolean twoLevels = request.intParam("level", 0) == 2;
            JsonArray out = children(s, twoLevels ? "0" : request.param("parentId"));
            if (twoLevels) {
                for (JsonElement e : out) {
                    e.getAsJsonObject().add("SubList", children(s, e.getAsJsonObject().get("DirectoryId").getAsString()));
                }
            }
            return StubServer.ok(out);
        });
        // images are kept and answered with the paths they can be fetched from
        // a new question, or with ProblemId a follow-up on the user's question (unanswered again)
        s.route("POST", "api/sumbmitProblem", request -> {
            JsonObject body = request.json();
            String userId = userId(s, request);
            if (userId == null || !userId.equals(body.get("UserId").getAsString())) {
                return StubServer.fail("101", "请重新登录");
            }
            JsonObject post = new JsonObject();
            post.addProperty("IsQuestion", true);
            post.add("ProblemContent", body.get("ProblemContent"));
            post.addProperty("CreateTimeStr", LocalDate.now().toString());
            JsonArray images = new JsonArray();
            if (body.has("Images") && !body.get("Images").isJsonNull()) {
                for (String path : body.get("Images").getAsString().split(",")) {
                    images.add(path);
                }
            }
            post.add("ImgList", images);
            int problemId = body.has("ProblemId") ? body.get("ProblemId").getAsInt() : 0;
            JsonObject problem;
            if (problemId != 0) {
                problem = s.find("problems", "ProblemId", String.valueOf(problemId));
                if (problem == null || !problem.get("UserId").getAsString().equals(userId)) {
                    return StubServer.fail("002", "问题不存在");
                }
            } else {
                problem = new JsonObject();
                problem.addProperty("ProblemId", 1000 + s.list("problems").size() + 1);
                problem.addProperty("UserId", userId);
                for (String f : new String[]{"OneDirectoryId", "TwoDirectoryId", "ThreeDirectoryId", "ProblemTypeId"}) {
                    problem.add(f, body.get(f));
                }
                problem.addProperty("CeateTimeStr", LocalDate.now().toString());
                problem.add("Thread", new JsonArray());
                s.list("problems").add(problem);
            }
            problem.addProperty("Status", 0);
            problem.getAsJsonArray("Thread").add(post);
            return StubServer.ok(null);
        });

        s.route("GET", "api/banzhuren", request -> {
            JsonObject adviser = s.find("advisers", "UserId", String.valueOf(userId(s, request)));
            return adviser == null ? StubServer.fail("002", "暂无班主任") : StubServer.ok(adviser);
        });
        s.route("GET", "api/classDoc", request -> buyerOf(s, request, request.intParam("classId", 0)) == null
                ? StubServer.fail("002", "您还没有购买该课程")
                : StubServer.ok(s.where("notes", "ClassId", request.param("classId"))));

        // re-reading: 5 nothing to apply for, 4 agreements to sign first, 3 may apply
        s.route("GET", "api/ApplyReread", request -> {
            JsonObject state = new JsonObject();
            state.addProperty("ReState", offered(s, request).size() == 0 ? 5 : unsigned(s, request) ? 4 : 3);
            JsonArray out = new JsonArray();
            out.add(state);
            return StubServer.ok(out);
        });
        s.route("GET", "api/ReApplyRead", request -> {
            JsonObject user = s.user(request);
            if (user == null) {
                return StubServer.fail("101", "请重新登录");
            }
            if (request.param("reApplyReadID") != null) {
                JsonObject apply = s.find("rereads", "ReApplyReadID", request.param("reApplyReadID"));
                if (apply == null || !apply.get("UserId").getAsString().equals(user.get("UserTableId").getAsString())) {
                    return StubServer.fail("002", "申请不存在");
                }
                apply.addProperty("Known", true);
                return StubServer.ok(null);
            }
            if (request.param("UserTableId") != null) {
                JsonArray mine = s.where("rereads", "UserId", user.get("UserTableId").getAsString());
                return StubServer.ok(mine);
            }
            return StubServer.ok(offered(s, request));
        });
        s.route("POST", "api/ReApplyRead", request -> {
            JsonObject body = request.json();
            String userId = userId(s, request);
            JsonObject offer = null;
            for (JsonElement e : offered(s, request)) {
                if (e.getAsJsonObject().get("OrderID").getAsInt() == body.get("OrderID").getAsInt()
                        && e.getAsJsonObject().get("Exists").getAsInt() == 1) {
                    offer = e.getAsJsonObject();
                }
            }
            if (offer == null) {
                return StubServer.fail("002", "该课程不能申请重读");
            }
            JsonObject apply = body.deepCopy();
            apply.addProperty("ReApplyReadID", 300 + s.list("rereads").size() + 1);
            apply.addProperty("UserId", userId);
            apply.add("PackageID", offer.get("PackageID"));
            apply.addProperty("AddTime", LocalDate.now().toString());
            apply.addProperty("ReState", 0);
            s.list("rereads").add(apply);
            return StubServer.ok(null);
        });
    }

    private static String userId(StubServer s, StubServer.Request request) {
        JsonObject user = s.user(request);
        return user == null ? null : user.get("UserTableId").getAsString();
    }

    /** The purchases of the logged-in user. */
    private static List<JsonObject> purchases(StubServer s, StubServer.Request request) {
        List<JsonObject> out = new ArrayList<>();
        String userId = userId(s, request);
        if (userId != null) {
            for (JsonElement e : s.list("purchases")) {
                if (e.getAsJsonObject().get("UserId").getAsString().equals(userId)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    private static List<JsonObject> packages(StubServer s, StubServer.Request request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject buy : purchases(s, request)) {
            if (buy.has("PackageId")) {
                out.add(s.find("packages", "PackageId", buy.get("PackageId").getAsString()));
            }
        }
        return out;
    }

    private static boolean expired(JsonObject buy) {
        return LocalDate.parse(buy.get("EndDate").getAsString()).isBefore(LocalDate.now());
    }

    private static boolean signed(JsonObject buy) {
        return buy.has("Signed") && buy.get("Signed").getAsBoolean();
    }

    /** The ClassIds anywhere in a class tree. */
    private static List<Integer> classIds(JsonElement tree, List<Integer> out) {
        if (tree != null && tree.isJsonArray()) {
            for (JsonElement e : tree.getAsJsonArray()) {
                JsonObject node = e.getAsJsonObject();
                if (node.has("ClassId")) {
                    out.add(node.get("ClassId").getAsInt());
                }
                classIds(node.get("ClassList"), out);
            }
        }
        return out;
    }

    /** The user's purchase of a package holding the class, or null. */
    private static JsonObject buyerOf(StubServer s, StubServer.Request request, int classId) {
        for (JsonObject buy : purchases(s, request)) {
            JsonObject pk = s.find("packages", "PackageId", buy.get("PackageId").getAsString());
            if (classIds(pk.get("Classes"), new ArrayList<>()).contains(classId)) {
                return buy;
            }
        }
        return null;
    }

    private static JsonObject lesson(StubServer s, String id) {
        JsonObject lesson = s.find("lessons", "LiveId", id);
        return lesson != null ? lesson : s.find("lives", "LiveId", id);
    }

    private static JsonObject record(StubServer s, StubServer.Request request, String lessonId) {
        for (JsonElement e : s.where("learnRecords", "UserId", String.valueOf(userId(s, request)))) {
            if (e.getAsJsonObject().get("LessonId").getAsString().equals(lessonId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String percent(JsonObject record) {
        int total = record.get("TotalLength").getAsInt();
        return String.format(Locale.ROOT, "%.2f", total == 0 ? 0 : Math.min(100, 100.0 * record.get("PlayLength").getAsInt() / total));
    }

    /** A lesson with the user's progress: StatueText, PlayPosition and CurrentTimeMillis. */
    private static JsonObject withProgress(StubServer s, StubServer.Request request, JsonObject lesson) {
        JsonObject item = lesson.deepCopy();
        JsonObject record = record(s, request, lesson.get("LiveId").getAsString());
        item.addProperty("StatueText", record == null ? "未观看" : "观看" + percent(record) + "%");
        item.addProperty("PlayPosition", record == null ? 0 : record.get("PlayLength").getAsInt());
        item.addProperty("CurrentTimeMillis", record == null ? 0 : record.get("LastPlayTime").getAsLong());
        return item;
    }

    private static JsonArray children(StubServer s, String parentId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.where("examDirectories", "ParentId", parentId)) {
            out.add(e.getAsJsonObject().deepCopy());
        }
        return out;
    }

    private static JsonObject lastReread(StubServer s, JsonObject user, String packageId) {
        JsonObject last = null;
        if (user != null) {
            for (JsonElement e : s.where("rereads", "UserId", user.get("UserTableId").getAsString())) {
                if (e.getAsJsonObject().get("PackageID").getAsString().equals(packageId)) {
                    last = e.getAsJsonObject();
                }
            }
        }
        return last;
    }

    /** The expired packages of the user; Exists 0 for those with an application pending or approved. */
    private static JsonArray offered(StubServer s, StubServer.Request request) {
        JsonArray out = new JsonArray();
        for (JsonObject buy : purchases(s, request)) {
            if (!expired(buy)) {
                continue;
            }
            JsonObject pk = s.find("packages", "PackageId", buy.get("PackageId").getAsString());
            JsonObject apply = lastReread(s, s.user(request), pk.get("PackageId").getAsString());
            JsonObject item = new JsonObject();
            item.add("PackageID", pk.get("PackageId"));
            item.add("PackageName", pk.get("PackageName"));
            item.add("OrderID", buy.get("OrderID"));
            item.addProperty("Exists", apply != null && apply.get("ReState").getAsInt() != 2 ? 0 : 1);
            out.add(item);
        }
        return out;
    }

    private static boolean unsigned(StubServer s, StubServer.Request request) {
        for (JsonObject buy : purchases(s, request)) {
            if (s.find("packages", "PackageId", buy.get("PackageId").getAsString()).has("XieYi") && !signed(buy)) {
                return true;
            }
        }
        return false;
    }
}
