package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

/**
 * The home screen's endpoints of the backend stand-in: its sections for the chosen subject, the
 * catalogue, news, the app version and the pop-up notice. Items carry the DirectoryId or ExamId
 * they belong to; answers hold the items of the asked one.
 */
class HomeRoutes {

    static void register(final StubServer s) {
        // downloads (the upgrade APK): files/<name> from the data's "files" (name to content)
        s.files("files/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/files/".length());
            JsonObject files = s.has("files") ? s.state.getAsJsonObject("files") : new JsonObject();
            byte[] body = files.has(name) ? files.get(name).getAsString().getBytes(java.nio.charset.StandardCharsets.UTF_8) : new byte[0];
            exchange.sendResponseHeaders(files.has(name) ? 200 : 404, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        s.route("GET", "AppV2/HomeLiveClass", request -> StubServer.ok(s.where("homeLives", "DirectoryId", request.param("directoryId"))));
        // the free classes, paged (the home page asks without PageIndex/PageSize: all of them)
        s.route("GET", "AppV2/HomeAudition", request -> {
            JsonArray free = s.where("freeClasses", "DirectoryId", request.param("DirectoryId"));
            return StubServer.page(free, request.intParam("PageIndex", 1), request.intParam("PageSize", free.size()));
        });
        s.route("GET", "AppV2/HomeRecommend", request -> StubServer.ok(s.where("electives", "DirectoryId", request.param("DirectoryId"))));
        // days from today to the subject's ExamDate (yyyy-MM-dd)
        s.route("GET", "AppV2/AppCountDown", request -> {
            JsonArray exams = s.where("exams", "DirectoryId", request.param("directoryId"));
            if (exams.size() == 0) {
                return StubServer.fail("002", "暂无考试");
            }
            LocalDate date = LocalDate.parse(exams.get(0).getAsJsonObject().get("ExamDate").getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("DayNum", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), date))));
            return StubServer.ok(info);
        });
        // the catalogue level under ElectiveId (0: the top level), paged
        s.route("GET", "api/BulidElective", request -> {
            JsonArray level = new JsonArray();
            String parent = request.param("ElectiveId");
            for (JsonElement e : s.where("electives", "DirectoryId", request.param("DirectoryId"))) {
                JsonObject o = e.getAsJsonObject();
                if ((o.has("ParentId") ? o.get("ParentId").getAsString() : "0").equals(parent)) {
                    level.add(o);
                }
            }
            return StubServer.page(level, request.intParam("PageIndex", 1), request.intParam("PageSize", 20));
        });
        s.route("GET", "AppV2/GetArticleType", request -> StubServer.ok(s.where("articleTypes", "ExamId", request.param("examId"))));
        s.route("GET", "AppV2/GetArticleList", request -> {
            JsonArray ofExam = new JsonArray();
            for (JsonElement e : s.where("articles", "ExamId", request.param("ExamId"))) {
                JsonObject a = e.getAsJsonObject();
                if (!a.has("TypeId") || a.get("TypeId").getAsString().equals(request.param("TypeId"))) {
                    ofExam.add(a);
                }
            }
            return StubServer.page(ofExam, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
        });
        // a newer version than the app's Edition is offered with its download URL
        s.route("GET", "UserInfo/AppEdition", request -> {
            if (!s.has("version")) {
                return StubServer.fail("002", "已是最新版本");
            }
            JsonObject latest = s.state.getAsJsonObject("version").deepCopy();
            // the APK is served by this server under files/
            latest.addProperty("DownloadUrl", s.url() + "files/" + latest.get("File").getAsString());
            return compare(latest.get("Edition").getAsString(), request.param("Edition")) > 0
                    ? StubServer.ok(latest) : StubServer.fail("002", "已是最新版本");
        });
        s.route("GET", "api/popNotice", request -> s.has("notice")
                ? StubServer.ok(s.state.get("notice")) : StubServer.fail("002", "暂无公告"));
    }

    /** Compares dotted version numbers part by part: 3.0.10 is newer than 3.0.2. */
    static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }
}
