package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The endpoints of the backend stand-in for mock exams: the list, enrolment, the timed paper, grading, the reports and the ranking.
 * Papers are the state's "mockPapers" (PaperId, DirectoryId, PaperName, PaperStar, TimeLimit in minutes,
 * TimestampStart/TimestampEnd in epoch ms, ExaminationNotes, Questions with SbjId, SbjType, SbjTypeName,
 * SbjContent, LstSubjectOptions, RightAnswer, Score, Explain). Enrolments are "mockApplies" (PaperId, UserId);
 * answer sheets are "mockSheets" (PaperId, UserId, ReportId, Done, TotalUseTime, SubmitTime, Answers by SbjId),
 * seeded ones included: every score, report and rank is graded from them against the stored right answers.
 * The paths the app writes with a leading "/" resolve against the host, not the "tk/" base.
 */
class MockRoutes {

    static void register(final StubServer s) {
        s.route("GET", "tk/api/v1/ExamPaper", request -> {
            JsonArray items = new JsonArray();
            String user = request.param("UserTableId");
            for (JsonElement e : s.where("mockPapers", "DirectoryId", request.param("DirectoryId"))) {
                JsonObject paper = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                for (String k : new String[]{"PaperId", "PaperName", "PaperStar", "TimeLimit"}) {
                    item.add(k, paper.get(k));
                }
                item.addProperty("TimeString", time(paper, "TimestampStart", "yyyy-MM-dd HH:mm") + "至" + time(paper, "TimestampEnd", "yyyy-MM-dd HH:mm"));
                JsonObject sheet = sheet(s, paper, user);
                boolean done = sheet != null && sheet.get("Done").getAsBoolean();
                item.addProperty("ButtonStatus", !done && System.currentTimeMillis() <= paper.get("TimestampEnd").getAsLong() ? 1 : 0);
                items.add(item);
            }
            JsonObject page = StubServer.page(items, request.intParam("PageIndex", 1), request.intParam("PageSize", 10));
            page.addProperty("Total", items.size());
            return page;
        });
        // the server matches whole paths, so the paths that carry a paper id are registered per paper
        for (JsonElement e : s.list("mockPapers")) {
            registerPaper(s, e.getAsJsonObject());
        }
        // the paper with its answers; IsContinue 1 resumes the saved sheet, 0 starts afresh
        s.route("GET", "api/v1/ExamSubjects", request -> {
            JsonObject paper = s.find("mockPapers", "PaperId", request.param("PaperID"));
            if (paper == null) {
                return StubServer.fail("002", "暂无试题");
            }
            JsonObject sheet = sheet(s, paper, request.param("UserID"));
            if (sheet != null && sheet.get("Done").getAsBoolean()) {
                return StubServer.fail("002", "您已交卷");
            }
            if (sheet != null && request.intParam("IsContinue", 0) == 0) {
                s.list("mockSheets").remove(sheet);
                sheet = null;
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", paper.get("PaperId"));
            info.add("PaperName", paper.get("PaperName"));
            info.addProperty("TimeLimit", paper.get("TimeLimit").getAsInt() * 60);
            info.addProperty("TotalUseTime", sheet == null ? 0 : sheet.get("TotalUseTime").getAsInt());
            info.addProperty("SurplusTime", sheet == null ? paper.get("TimeLimit").getAsInt() * 60 : surplus(paper, sheet));
            info.addProperty("ScoreStandard", 0);
            JsonArray questions = new JsonArray();
            int no = 0;
            for (JsonElement e : paper.getAsJsonArray("Questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.remove("Explain");
                q.addProperty("NO", no++);
                q.addProperty("ReplyAnswer", reply(sheet, q));
                questions.add(q);
            }
            info.add("LstTExamSubjects", questions);
            return StubServer.ok(info);
        });
        // SaveStatus 1 hands the sheet in, 0 keeps it to continue later
        s.route("POST", "api/v1/SubmitSubject", request -> {
            JsonObject body = request.json();
            JsonObject paper = s.find("mockPapers", "PaperId", body.get("PaperID").getAsString());
            JsonObject user = s.user(request);
            if (paper == null || user == null || !user.get("UserTableId").getAsString().equals(body.get("UserID").getAsString())) {
                return StubServer.fail("003", "请先登录");
            }
            JsonObject sheet = sheet(s, paper, body.get("UserID").getAsString());
            if (sheet == null) {
                sheet = new JsonObject();
                sheet.add("PaperId", paper.get("PaperId"));
                sheet.add("UserId", body.get("UserID"));
                sheet.addProperty("ReportId", "R" + paper.get("PaperId").getAsString() + "-" + body.get("UserID").getAsString());
                s.list("mockSheets").add(sheet);
            } else if (sheet.get("Done").getAsBoolean()) {
                return StubServer.fail("002", "您已交卷");
            }
            JsonObject answers = new JsonObject();
            JsonObject times = new JsonObject();
            for (JsonElement e : body.getAsJsonArray("LstTExamSubjects")) {
                JsonObject a = e.getAsJsonObject();
                answers.add(a.get("SbjId").getAsString(), a.get("ReplyAnswer"));
                times.add(a.get("SbjId").getAsString(), a.get("UseTime"));
            }
            sheet.add("Answers", answers);
            sheet.add("UseTimes", times);
            sheet.add("UserName", body.get("UserName"));
            sheet.add("Avatar", body.get("Avatar"));
            sheet.add("TotalUseTime", body.get("TotalUseTime"));
            sheet.addProperty("Done", false);
            if (body.get("SaveStatus").getAsInt() == 1) {
                handIn(sheet);
            }
            return StubServer.ok(report(sheet));
        });
        // hands in the saved sheet as it stands
        s.route("POST", "api/v1/SubmitExamPaperExercise", request -> {
            JsonObject body = request.json();
            JsonObject paper = s.find("mockPapers", "PaperId", body.get("PaperID").getAsString());
            if (paper == null) {
                return null; // a practice paper
            }
            JsonObject sheet = sheet(s, paper, body.get("UserID").getAsString());
            if (sheet == null || s.user(request) == null) {
                return StubServer.fail("002", "没有可交的答卷");
            }
            handIn(sheet);
            return StubServer.ok(report(sheet));
        });
        // the answer report: score and each question's result (1 right, 2 wrong, 0 unanswered)
        s.route("GET", "api/v1/Report", request -> {
            JsonObject paper = s.find("mockPapers", "PaperId", request.param("PaperId"));
            JsonObject sheet = paper == null ? null : sheet(s, paper, request.param("UserId"));
            if (sheet == null || !sheet.get("Done").getAsBoolean()) {
                return StubServer.fail("002", "暂无报告");
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", paper.get("PaperId"));
            info.add("ReportID", sheet.get("ReportId"));
            info.add("Title", paper.get("PaperName"));
            info.addProperty("CorrectRate", score(paper, sheet));
            info.addProperty("TotalUseTime", sheet.get("TotalUseTime").getAsString());
            JsonArray results = new JsonArray();
            int no = 1;
            for (JsonElement e : paper.getAsJsonArray("Questions")) {
                JsonObject q = e.getAsJsonObject();
                JsonObject r = new JsonObject();
                r.addProperty("DefineNO", String.valueOf(no++));
                r.add("SbjType", q.get("SbjType"));
                r.addProperty("JudgeResult", result(sheet, q));
                results.add(r);
            }
            info.add("LstTExamSubjects", results);
            return StubServer.ok(info);
        });
        // the analysis of a report: IsWhole 1 every question, 0 those not answered right
        s.route("GET", "api/v1/WrongAnalysiscs", request -> {
            JsonObject sheet = s.find("mockSheets", "ReportId", request.param("ReportId"));
            if (sheet == null) {
                return null; // a practice paper's report
            }
            if (!sheet.get("UserId").getAsString().equals(request.param("UserId"))) {
                return StubServer.fail("002", "暂无解析");
            }
            JsonObject paper = s.find("mockPapers", "PaperId", sheet.get("PaperId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonElement e : paper.getAsJsonArray("Questions")) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                int result = result(sheet, q);
                if (request.intParam("IsWhole", 0) == 0 && result == 1) {
                    continue;
                }
                q.addProperty("NO", list.size());
                q.addProperty("ReplyAnswer", reply(sheet, q));
                q.addProperty("IsCorrect", result);
                q.addProperty("IsCollect", "0");
                q.add("ReportID", sheet.get("ReportId"));
                q.add("PaperId", paper.get("PaperId"));
                JsonElement use = sheet.has("UseTimes") ? sheet.getAsJsonObject("UseTimes").get(q.get("SbjId").getAsString()) : null;
                q.addProperty("UseTime", use == null ? "0" : use.getAsString());
                q.addProperty("CorrectRate", correctRate(s, paper, q));
                list.add(q);
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", paper.get("PaperId"));
            info.add("PaperName", paper.get("PaperName"));
            info.add("LstTExamSubjects", list);
            return StubServer.ok(info);
        });
    }

    private static void registerPaper(final StubServer s, final JsonObject paper) {
        final String id = paper.get("PaperId").getAsString();
        // ExamStatus: 1 not enrolled, 2 enrolled, 3 answers saved, 5 saved with the time used up, 4 handed in
        s.route("GET", "tk/api/v1/ExamPaper/" + id, request -> {
            String user = request.param("UserTableId");
            JsonObject sheet = sheet(s, paper, user);
            int status;
            if (sheet != null) {
                status = sheet.get("Done").getAsBoolean() ? 4 : surplus(paper, sheet) > 0 ? 3 : 5;
            } else {
                status = applied(s, paper, user) ? 2 : 1;
            }
            JsonObject info = new JsonObject();
            info.add("ExaminationNotes", paper.get("ExaminationNotes"));
            info.add("TimestampStart", paper.get("TimestampStart"));
            info.add("TimestampEnd", paper.get("TimestampEnd"));
            info.addProperty("ExamStatus", status);
            info.addProperty("Count", applies(s, paper).size());
            return StubServer.ok(info);
        });
        // Type 1 enrols before the start; Type 2 enters the exam once it has started
        s.route("POST", "api/v1/ExamApply/" + id, request -> {
            JsonObject user = s.user(request);
            String userId = request.json().get("UserId").getAsString();
            if (user == null || !user.get("UserTableId").getAsString().equals(userId)) {
                return StubServer.fail("003", "请先登录");
            }
            boolean started = System.currentTimeMillis() >= paper.get("TimestampStart").getAsLong();
            if (request.json().get("Type").getAsInt() == 1) {
                if (started) {
                    return StubServer.fail("002", "报名已截止");
                }
                if (!applied(s, paper, userId)) {
                    JsonObject apply = new JsonObject();
                    apply.add("PaperId", paper.get("PaperId"));
                    apply.addProperty("UserId", userId);
                    s.list("mockApplies").add(apply);
                }
                return StubServer.ok(null);
            }
            return started ? StubServer.ok(null) : StubServer.fail("002", "考试尚未开始");
        });
        // the user's score and rank among the sheets handed in while the exam ran
        s.route("GET", "api/v1/ExamReport/" + id, request -> {
            JsonObject sheet = sheet(s, paper, request.param("UserTableId"));
            if (sheet == null || !sheet.get("Done").getAsBoolean()) {
                return StubServer.fail("002", "您还未交卷");
            }
            List<JsonObject> ranked = ranked(s, paper);
            double max = 0;
            double sum = 0;
            for (JsonObject r : ranked) {
                max = Math.max(max, score(paper, r));
                sum += score(paper, r);
            }
            double total = 0;
            for (JsonElement e : paper.getAsJsonArray("Questions")) {
                total += e.getAsJsonObject().get("Score").getAsDouble();
            }
            JsonObject info = new JsonObject();
            info.add("PaperName", paper.get("PaperName"));
            info.addProperty("Score", score(paper, sheet));
            info.addProperty("Ranking", ranked.indexOf(sheet) + 1);
            info.addProperty("MaxScore", number(max));
            info.addProperty("AvgScore", number(ranked.isEmpty() ? 0 : Math.round(sum / ranked.size() * 10) / 10.0));
            info.addProperty("PaperSumScore", number(total));
            return StubServer.ok(info);
        });
        s.route("GET", "api/v1/Ranking/" + id, request -> {
            JsonArray rows = new JsonArray();
            for (JsonObject sheet : ranked(s, paper)) {
                JsonObject row = new JsonObject();
                row.addProperty("Ranking", rows.size() + 1);
                JsonObject user = s.find("users", "UserTableId", sheet.get("UserId").getAsString());
                row.add("UserName", sheet.has("UserName") && !sheet.get("UserName").isJsonNull() ? sheet.get("UserName") : user == null ? null : user.get("NickName"));
                row.add("Avatar", sheet.get("Avatar"));
                row.addProperty("Score", number(score(paper, sheet)));
                rows.add(row);
            }
            JsonObject page = StubServer.page(rows, request.intParam("PageIndex", 1), request.intParam("PageSize", 20));
            page.addProperty("Total", rows.size());
            return page;
        });
    }

    private static JsonObject sheet(StubServer s, JsonObject paper, String userId) {
        for (JsonElement e : s.where("mockSheets", "PaperId", paper.get("PaperId").getAsString())) {
            if (e.getAsJsonObject().get("UserId").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray applies(StubServer s, JsonObject paper) {
        return s.where("mockApplies", "PaperId", paper.get("PaperId").getAsString());
    }

    private static boolean applied(StubServer s, JsonObject paper, String userId) {
        for (JsonElement e : applies(s, paper)) {
            if (e.getAsJsonObject().get("UserId").getAsString().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** Seconds left of the time limit after what the sheet has used. */
    private static int surplus(JsonObject paper, JsonObject sheet) {
        return Math.max(0, paper.get("TimeLimit").getAsInt() * 60 - sheet.get("TotalUseTime").getAsInt());
    }

    private static void handIn(JsonObject sheet) {
        sheet.addProperty("Done", true);
        sheet.addProperty("SubmitTime", System.currentTimeMillis());
    }

    private static JsonObject report(JsonObject sheet) {
        JsonObject info = new JsonObject();
        info.add("ReportId", sheet.get("ReportId"));
        return info;
    }

    private static String reply(JsonObject sheet, JsonObject question) {
        JsonElement reply = sheet == null ? null : sheet.getAsJsonObject("Answers").get(question.get("SbjId").getAsString());
        return reply == null || reply.isJsonNull() ? "" : reply.getAsString();
    }

    /** 1 right, 2 wrong, 0 unanswered. */
    private static int result(JsonObject sheet, JsonObject question) {
        String reply = reply(sheet, question);
        return reply.isEmpty() ? 0 : reply.equals(question.get("RightAnswer").getAsString()) ? 1 : 2;
    }

    private static double score(JsonObject paper, JsonObject sheet) {
        double score = 0;
        for (JsonElement e : paper.getAsJsonArray("Questions")) {
            if (result(sheet, e.getAsJsonObject()) == 1) {
                score += e.getAsJsonObject().get("Score").getAsDouble();
            }
        }
        return score;
    }

    /** The handed-in sheets submitted by the end time, best score first, the shorter time first among equals. */
    private static List<JsonObject> ranked(StubServer s, JsonObject paper) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : s.where("mockSheets", "PaperId", paper.get("PaperId").getAsString())) {
            JsonObject sheet = e.getAsJsonObject();
            if (sheet.get("Done").getAsBoolean() && submitTime(sheet) <= paper.get("TimestampEnd").getAsLong()) {
                ranked.add(sheet);
            }
        }
        ranked.sort((a, b) -> a.equals(b) ? 0 : score(paper, b) != score(paper, a)
                ? Double.compare(score(paper, b), score(paper, a))
                : Integer.compare(a.get("TotalUseTime").getAsInt(), b.get("TotalUseTime").getAsInt()));
        return ranked;
    }

    /** When the sheet was handed in; seeded sheets without a time count as handed in before the end. */
    private static long submitTime(JsonObject sheet) {
        return sheet.has("SubmitTime") ? sheet.get("SubmitTime").getAsLong() : 0;
    }

    /** Percentage of the handed-in sheets that answered the question right. */
    private static long correctRate(StubServer s, JsonObject paper, JsonObject question) {
        int done = 0;
        int right = 0;
        for (JsonElement e : s.where("mockSheets", "PaperId", paper.get("PaperId").getAsString())) {
            if (e.getAsJsonObject().get("Done").getAsBoolean()) {
                done++;
                right += result(e.getAsJsonObject(), question) == 1 ? 1 : 0;
            }
        }
        return done == 0 ? 0 : Math.round(right * 100.0 / done);
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    private static String time(JsonObject paper, String field, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(paper.get(field).getAsLong()));
    }
}
