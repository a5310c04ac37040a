package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

/**
 * The endpoints of the backend stand-in for free lessons, public and purchased lives, replays, the player's records, the live calendar and live records.
 * Free classes ("freeClasses", as on the home page) hold their ClassTeacher and LessonList; the audition columns of a
 * category are its subjects in "directories". Lives ("lives") carry DirectoryId, LiveTime ("yyyy-MM-dd HH:mm"), the CC
 * room values, an optional "Online" curve for the online count and the "IsConvert"/"Replays" of their replay. Posted
 * learning records go to "learnRecords" (UserId, LessonId, TotalLength, PlayLength, LastPlayTime) and feedback to
 * "feedbacks" (Mobile, ClassType, ClassId, ...). A user's live attendance is "liveLearn" (UserId, liveId, ...).
 */
class VideoRoutes {

    private static final DateTimeFormatter LIVE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(final StubServer s) {
        // the subjects of the asked category
        s.route("GET", "AppV2/GetAuditionColumn", request -> {
            JsonObject category = s.find("directories", "DirectoryID", request.param("DirectoryId"));
            return category == null || !category.has("Sub") ? StubServer.fail("002", "暂无试听栏目") : StubServer.ok(category.get("Sub"));
        });
        // the class with its lessons, and where this user last stopped in it
        s.route("GET", "SkyTurtleClass/GetDianBoDetail", request -> {
            JsonObject free = s.find("freeClasses", "ClassId", request.param("ClassId"));
            if (free == null) {
                return StubServer.fail("002", "课程不存在");
            }
            JsonArray lessons = free.has("LessonList") ? free.getAsJsonArray("LessonList") : new JsonArray();
            JsonObject info = new JsonObject();
            info.add("ClassName", free.get("ClassName"));
            info.add("ClassTeacher", free.get("ClassTeacher"));
            info.add("LessonList", lessons);
            int index = 0;
            int position = 0;
            long last = -1;
            for (int i = 0; i < lessons.size(); i++) {
                JsonObject record = record(s, request.param("UserTableId"), lessons.get(i).getAsJsonObject().get("LessonId").getAsString());
                if (record != null && record.get("LastPlayTime").getAsLong() > last) {
                    last = record.get("LastPlayTime").getAsLong();
                    index = i;
                    position = record.get("PlayLength").getAsInt();
                }
            }
            info.addProperty("PlayIndex", index);
            info.addProperty("PlayPosition", position);
            return StubServer.ok(info);
        });
        s.route("GET", "SkyTurtleClass/GetWhetherFeedback", request -> {
            JsonObject info = new JsonObject();
            JsonObject given = feedback(s, request.param("Mobile"), request.param("ClassId"), request.param("ClassType"));
            info.addProperty("IsHave", given == null ? 0 : 1);
            if (given != null) {
                info.add("TeaEvaluate", given.get("TeaEvaluate"));
                info.add("FeedbackContent", given.get("FeedbackContent"));
            }
            return StubServer.ok(info);
        });
        // kept under the logged-in user's mobile
        s.route("POST", "SkyTurtleClass/AppFeedback", request -> {
            JsonObject user = s.user(request);
            if (user == null) {
                return StubServer.fail("003", "请先登录");
            }
            JsonObject feedback = request.json();
            feedback.add("Mobile", user.get("Mobile"));
            s.list("feedbacks").add(feedback);
            return StubServer.ok(null);
        });
        s.route("GET", "AppV2/LiveClassList", request -> StubServer.ok(s.where("lives", "DirectoryId", request.param("DirectoryId"))));
        // the subject's lives of the month ("2026-12" or "2026-1"), by day
        s.route("GET", "AppV2/LiveClassByMonth", request -> {
            String[] month = request.param("YearMonth").split("-");
            Map<String, JsonArray> days = new TreeMap<>();
            for (JsonElement e : s.where("lives", "DirectoryId", request.param("DirectoryId"))) {
                LocalDateTime time = LocalDateTime.parse(e.getAsJsonObject().get("LiveTime").getAsString(), LIVE_TIME);
                if (time.getYear() == Integer.parseInt(month[0]) && time.getMonthValue() == Integer.parseInt(month[1])) {
                    days.computeIfAbsent(time.toLocalDate().toString(), d -> new JsonArray()).add(e);
                }
            }
            JsonArray info = new JsonArray();
            for (Map.Entry<String, JsonArray> day : days.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("Day", day.getKey());
                o.add("DayList", day.getValue());
                info.add(o);
            }
            return StubServer.ok(info);
        });
        // the live's online-count curve, its curTime the seconds since the live began
        s.route("GET", "HomePage/LPIncreaseTime", request -> {
            JsonObject live = s.find("lives", "LiveId", request.param("LiveId"));
            JsonObject info = new JsonObject();
            if (live == null || !live.has("Online")) {
                info.addProperty("isShowPerson", false);
                return StubServer.ok(info);
            }
            info = live.getAsJsonObject("Online").deepCopy();
            info.add("LiveId", live.get("LiveId"));
            info.addProperty("isShowPerson", true);
            LocalDateTime start = LocalDateTime.parse(live.get("LiveTime").getAsString(), LIVE_TIME);
            info.addProperty("curTime", Math.max(0, Duration.between(start, LocalDateTime.now()).getSeconds()));
            return StubServer.ok(info);
        });
        s.route("GET", "ZalveTraClassApp/LiveLearn", request -> StubServer.page(s.where("liveLearn", "UserId", request.param("userId")),
                request.intParam("pageindex", 1), request.intParam("pagesize", 20)));
        s.route("GET", "ZalveTraClassApp/LiveRecord", request -> {
            JsonObject live = s.find("lives", "LiveId", request.param("LiveId"));
            if (live == null || !live.has("Replays")) {
                return StubServer.fail("002", "回放生成中");
            }
            JsonObject info = new JsonObject();
            info.add("isConvert", live.get("IsConvert"));
            info.add("LiveLists", live.get("Replays"));
            return StubServer.ok(info);
        });
        // the Gensee room: the factor its audience count is shown with (1 unless the live has one)
        s.route("GET", "api/LiveClassMultiple", request -> {
            JsonObject live = s.find("lives", "LiveId", request.param("liveID"));
            JsonObject info = new JsonObject();
            info.addProperty("Multiple", live != null && live.has("Multiple") ? live.get("Multiple").getAsInt() : 1);
            return StubServer.ok(info);
        });
        // who joined which Gensee room with which phone
        s.route("POST", "api/LiveRoom", request -> {
            s.list("liveRoomUsers").add(request.json());
            return StubServer.ok(null);
        });
    }

    private static JsonObject record(StubServer s, String user, String lesson) {
        for (JsonElement e : s.where("learnRecords", "UserId", user)) {
            if (e.getAsJsonObject().get("LessonId").getAsString().equals(lesson)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject feedback(StubServer s, String mobile, String classId, String type) {
        for (JsonElement e : s.where("feedbacks", "Mobile", mobile)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("ClassId").getAsString().equals(classId) && o.get("ClassType").getAsString().equals(type)) {
                return o;
            }
        }
        return null;
    }
}
