package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashSet;
import java.util.Set;

/**
 * The endpoints of the backend stand-in for the question bank: subjects, chapters, papers, questions, grading, wrong questions, favourites, history, reports and error reports.
 *
 * Data: "purchases" {UserId, DirectoryID, DirectoryName} (the subjects a user bought), "chapters"
 * {SubjectId, DirectoryID, DirectoryName, ParentId, Level, LevelState, SubClass} (a subject's
 * chapter tree), "paperTypes" {DirectoryId, TypeName}, "papers" {PaperId, PaperTitle, SubjectId,
 * DirectoryId, TypeId, DownUrl, Evaluation}, "questions" {PaperId, SbjId, SbjType, SbjTypeName,
 * SbjContent, LstSubjectOptions, RightAnswer, Explain}. Kept by the routes: "records" (one per
 * user and paper: the answers, saved or submitted, with the graded report), "wrongQuestions",
 * "favourites" and "corrections".
 */
class QuestionRoutes {

    static void register(final StubServer s) {
        s.route("GET", "ZalveTraClassApp/ExamPagerDirectory", r -> StubServer.ok(s.where("chapters", "SubjectId", r.param("DirectoryId"))));
        // the user's accuracy over the submitted papers of the subject
        s.route("GET", "AppV2/GetAllExamCorrect", r -> {
            int answered = 0;
            int right = 0;
            Set<String> days = new HashSet<>();
            for (JsonObject rec : submitted(s, r.param("userId"))) {
                JsonObject paper = s.find("papers", "PaperId", rec.get("PaperId").getAsString());
                if (paper == null || !str(paper, "SubjectId").equals(r.param("directoryId"))) {
                    continue;
                }
                days.add(rec.get("Date").getAsString());
                for (JsonElement e : rec.getAsJsonArray("Results")) {
                    int judge = e.getAsJsonObject().get("JudgeResult").getAsInt();
                    answered += judge != 0 ? 1 : 0;
                    right += judge == 1 ? 1 : 0;
                }
            }
            JsonObject info = new JsonObject();
            info.addProperty("TotalCount", answered);
            info.addProperty("Correct", String.valueOf(answered == 0 ? 0 : right * 100 / answered));
            info.addProperty("TotalDays", days.size());
            return StubServer.ok(info);
        });
        s.route("GET", "ZalveTraClassApp/PaperType", r -> StubServer.ok(s.where("paperTypes", "DirectoryId", r.param("directoryId"))));
        // the chapters of a subject's question bank (the study tab's directories answer otherwise)
        s.route("GET", "api/CommonExamDirectory", r -> {
            if (!s.has("chapters")) {
                return null;
            }
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("chapters", "SubjectId", r.param("parentId"))) {
                JsonObject c = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("DirectoryId", c.get("DirectoryID"));
                o.add("DirectoryName", c.get("DirectoryName"));
                o.addProperty("LevelId", r.intParam("level", 0));
                out.add(o);
            }
            return StubServer.ok(out);
        });
        // a chapter's papers of one type, with the user's state on each
        s.route("GET", "ZalveTraClassApp/PaperListWithoutLock", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("papers", "DirectoryId", r.param("DirectoryId"))) {
                if (str(e.getAsJsonObject(), "TypeId").equals(r.param("TypeId"))) {
                    out.add(paperRow(s, e.getAsJsonObject(), r.param("userId")));
                }
            }
            return StubServer.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
        });
        // stage assessments of a subject; the app sends the subject as directoryId
        s.route("GET", "NewClass/GetEvaluation", r -> {
            JsonArray out = new JsonArray();
            JsonObject user = s.user(r);
            for (JsonElement e : s.where("papers", "SubjectId", r.param("directoryId"))) {
                if (e.getAsJsonObject().has("Evaluation")) {
                    out.add(paperRow(s, e.getAsJsonObject(), user == null ? null : str(user, "UserTableId")));
                }
            }
            return StubServer.page(out, r.intParam("pageindex", 1), r.intParam("pagesize", 20));
        });
        s.route("GET", "Architecture/paperSubjects", r -> {
            JsonObject paper = s.find("papers", "PaperId", r.param("PaperId"));
            if (paper == null) {
                return StubServer.fail("002", "暂无试题");
            }
            JsonObject draft = r.intParam("IsContinue", 0) == 1 ? record(s, r.param("UserId"), r.param("PaperId")) : null;
            JsonArray list = new JsonArray();
            int no = 0;
            for (JsonElement e : s.where("questions", "PaperId", r.param("PaperId"))) {
                JsonObject q = e.getAsJsonObject().deepCopy();
                q.addProperty("NO", no++);
                q.addProperty("IsCollect", favourite(s, r.param("UserId"), str(q, "SbjId")) ? "1" : "0");
                if (draft != null && draft.getAsJsonObject("Answers").has(str(q, "SbjId"))) {
                    q.add("ReplyAnswer", draft.getAsJsonObject("Answers").get(str(q, "SbjId")));
                }
                list.add(q);
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", paper.get("PaperId"));
            info.add("PaperName", paper.get("PaperTitle"));
            info.addProperty("TotalUseTime", draft == null ? 0 : draft.get("TotalUseTime").getAsInt());
            info.add("LstTExamSubjects", list);
            return StubServer.ok(info);
        });
        // saves (SaveStatus 0) or submits (1) a paper's answers; a submission is graded against the stored answers.
        // TypeId 2 is a redo of wrong questions: those now answered right leave the wrong questions, the paper's record stays
        s.route("POST", "architecture/submitProblem", r -> {
            JsonObject body = r.json();
            boolean redo = body.get("TypeId").getAsInt() == 2;
            JsonObject answers = new JsonObject();
            for (JsonElement e : body.getAsJsonArray("LstTExamSubjects")) {
                JsonObject a = e.getAsJsonObject();
                String reply = a.has("ReplyAnswer") ? a.get("ReplyAnswer").getAsString() : "";
                answers.addProperty(str(a, "SbjId"), reply);
                JsonObject q = s.find("questions", "SbjId", str(a, "SbjId"));
                if (redo && q != null && !reply.isEmpty() && reply.equals(str(q, "RightAnswer"))) {
                    forget(s, str(body, "UserID"), str(q, "SbjId"));
                }
            }
            if (redo) {
                return StubServer.ok(null);
            }
            String paperId = str(body, "PaperID");
            JsonObject rec = save(s, str(body, "UserID"), paperId, answers, body.get("TotalUseTime").getAsInt());
            if (body.get("SaveStatus").getAsInt() == 1) {
                grade(s, rec, s.where("questions", "PaperId", paperId));
            }
            return StubServer.ok(rec.get("ReportID"));
        });
        // hands in the saved answers of a paper from the list
        s.route("POST", "api/v1/SubmitExamPaperExercise", r -> {
            JsonObject body = r.json();
            JsonObject rec = record(s, str(body, "UserID"), str(body, "PaperID"));
            if (rec == null) {
                return StubServer.fail("002", "没有可交的答卷");
            }
            grade(s, rec, s.where("questions", "PaperId", str(body, "PaperID")));
            JsonObject info = new JsonObject();
            info.add("ReportId", rec.get("ReportID"));
            return StubServer.ok(info);
        });
        s.route("GET", "Architecture/report", r -> {
            JsonObject rec = s.find("records", "ReportID", r.param("ReportID"));
            if (rec == null || !rec.get("Submitted").getAsBoolean()) {
                return StubServer.fail("002", "暂无报告");
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", rec.get("PaperId"));
            info.add("ReportID", rec.get("ReportID"));
            info.add("Title", rec.get("PaperName"));
            info.add("CorrectRate", rec.get("CorrectRate"));
            info.addProperty("TotalUseTime", str(rec, "TotalUseTime"));
            info.add("LstTExamSubjects", rec.get("Results"));
            return StubServer.ok(info);
        });
        // the analysis of a report: all its questions (IsWhole 1) or the wrong ones
        s.route("GET", "api/v1/WrongAnalysiscs", r -> {
            JsonObject rec = s.find("records", "ReportID", r.param("ReportId"));
            if (rec == null) {
                return StubServer.fail("002", "暂无解析");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("questions", "PaperId", str(rec, "PaperId"))) {
                JsonObject q = e.getAsJsonObject();
                JsonObject result = result(rec, str(q, "SbjId"));
                if (r.intParam("IsWhole", 0) == 1 || result.get("JudgeResult").getAsInt() != 1) {
                    list.add(explained(s, q, str(rec, "UserId"), result, list.size()));
                }
            }
            if (list.size() == 0) {
                return StubServer.fail("002", "暂无错题");
            }
            return StubServer.ok(explainInfo(s, str(rec, "PaperId"), list));
        });
        // toggles a favourite
        s.route("POST", "architecture/addSubjectsCollection", r -> {
            JsonObject body = r.json();
            JsonArray favourites = s.list("favourites");
            for (int i = 0; i < favourites.size(); i++) {
                JsonObject f = favourites.get(i).getAsJsonObject();
                if (str(f, "UserId").equals(str(body, "UserID")) && str(f, "SbjId").equals(str(body, "SbjId"))) {
                    favourites.remove(i);
                    return StubServer.ok(null);
                }
            }
            JsonObject f = new JsonObject();
            f.add("UserId", body.get("UserID"));
            f.add("PaperId", body.get("PaperID"));
            f.add("SbjId", body.get("SbjId"));
            favourites.add(f);
            return StubServer.ok(null);
        });
        s.route("GET", "architecture/subjectsCollection", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.where("questions", "PaperId", r.param("paperId"))) {
                JsonObject q = e.getAsJsonObject();
                if (favourite(s, r.param("userId"), str(q, "SbjId"))) {
                    JsonObject rec = record(s, r.param("userId"), r.param("paperId"));
                    list.add(explained(s, q, r.param("userId"), rec == null ? null : result(rec, str(q, "SbjId")), list.size()));
                }
            }
            return list.size() == 0 ? StubServer.fail("002", "暂无收藏") : StubServer.ok(explainInfo(s, r.param("paperId"), list));
        });
        // papers of the subject holding the user's wrong (doType 0) or favourite (1) questions
        s.route("GET", "api/donePaper", r -> {
            JsonArray out = new JsonArray();
            String user = r.param("userId");
            String source = r.intParam("doType", 0) == 1 ? "favourites" : "wrongQuestions";
            for (JsonElement e : s.where("papers", "SubjectId", r.param("DirectoryID"))) {
                JsonObject paper = e.getAsJsonObject();
                int n = 0;
                for (JsonElement w : s.where(source, "UserId", user)) {
                    n += str(w.getAsJsonObject(), "PaperId").equals(str(paper, "PaperId")) ? 1 : 0;
                }
                if (n > 0) {
                    JsonObject o = new JsonObject();
                    o.add("PaperId", paper.get("PaperId"));
                    o.add("PaperTitle", paper.get("PaperTitle"));
                    o.addProperty("DoNum", n);
                    out.add(o);
                }
            }
            return StubServer.page(out, r.intParam("pageIndex", 1), r.intParam("pageSize", 20));
        });
        // up to 10 of the user's wrong questions of a paper, to answer again
        s.route("GET", "architecture/brushWrongProblem", r -> {
            JsonArray list = wrongOf(s, r.param("userId"), r.param("paperId"), 10);
            if (list.size() == 0) {
                return StubServer.fail("002", "暂无错题");
            }
            JsonObject info = new JsonObject();
            info.add("PaperID", s.find("papers", "PaperId", r.param("paperId")).get("PaperId"));
            info.add("LstTExamSubjects", list);
            return StubServer.ok(info);
        });
        // the daily test: the user's wrong questions of the chosen chapters
        s.route("GET", "ZalveTraClassApp/DayWrongExercise", r -> {
            JsonArray list = new JsonArray();
            for (String chapter : r.params("DirectoryArray")) {
                for (JsonElement e : s.where("papers", "DirectoryId", chapter)) {
                    list.addAll(wrongOf(s, r.param("UserId"), str(e.getAsJsonObject(), "PaperId"), 10 - list.size()));
                }
            }
            JsonArray containers = new JsonArray();
            JsonObject container = new JsonObject();
            container.add("LstTExamSubjects", list);
            containers.add(container);
            JsonObject o = StubServer.ok(null);
            o.add("ListContainer", containers);
            return o;
        });
        s.route("GET", "Architecture/learnRecord", r -> {
            JsonArray out = new JsonArray();
            java.util.List<JsonObject> newestFirst = submitted(s, r.param("UserId"));
            java.util.Collections.reverse(newestFirst);
            for (JsonObject rec : newestFirst) {
                JsonObject paper = s.find("papers", "PaperId", str(rec, "PaperId"));
                if (paper != null && str(paper, "SubjectId").equals(r.param("DirectoryId"))) {
                    JsonObject o = new JsonObject();
                    o.add("ReportID", rec.get("ReportID"));
                    o.add("PaperName", rec.get("PaperName"));
                    o.add("CreateTime", rec.get("Date"));
                    out.add(o);
                }
            }
            return StubServer.page(out, r.intParam("PageIndex", 1), r.intParam("PageSize", 20));
        });
        // an error report on a question is stored as sent
        s.route("GET", "ZalveTraClassApp/SpecialExam", r -> {
            JsonObject c = new JsonObject();
            for (String k : r.query.keySet()) {
                c.addProperty(k, r.query.get(k));
            }
            s.list("corrections").add(c);
            return StubServer.ok(null);
        });
    }

    private static String str(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    /** The user's latest record of a paper (saved or submitted), or null. */
    private static JsonObject record(StubServer s, String user, String paperId) {
        JsonObject last = null;
        for (JsonElement e : s.where("records", "UserId", user)) {
            if (str(e.getAsJsonObject(), "PaperId").equals(paperId)) {
                last = e.getAsJsonObject();
            }
        }
        return last;
    }

    private static java.util.List<JsonObject> submitted(StubServer s, String user) {
        java.util.List<JsonObject> out = new java.util.ArrayList<>();
        for (JsonElement e : s.where("records", "UserId", user)) {
            if (e.getAsJsonObject().get("Submitted").getAsBoolean()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Stores the answers as the user's record of the paper: a new report once the last one was submitted. */
    private static JsonObject save(StubServer s, String user, String paperId, JsonObject answers, int useTime) {
        JsonObject rec = record(s, user, paperId);
        if (rec == null || rec.get("Submitted").getAsBoolean()) {
            rec = new JsonObject();
            rec.addProperty("ReportID", "R" + (s.list("records").size() + 1));
            rec.addProperty("UserId", user);
            rec.addProperty("PaperId", paperId);
            rec.add("PaperName", s.find("papers", "PaperId", paperId).get("PaperTitle"));
            s.list("records").add(rec);
        }
        rec.add("Answers", answers);
        rec.addProperty("TotalUseTime", useTime);
        rec.addProperty("Submitted", false);
        rec.addProperty("Date", LocalDate.now().toString());
        return rec;
    }

    /** Grades the record's answers: each result, the correct rate, and the wrong questions kept for the user. */
    private static void grade(StubServer s, JsonObject rec, JsonArray questions) {
        JsonArray results = new JsonArray();
        int right = 0;
        String user = str(rec, "UserId");
        for (JsonElement e : questions) {
            JsonObject q = e.getAsJsonObject();
            String reply = str(rec.getAsJsonObject("Answers"), str(q, "SbjId"));
            int judge = reply.isEmpty() ? 0 : reply.equals(str(q, "RightAnswer")) ? 1 : 2;
            right += judge == 1 ? 1 : 0;
            JsonObject res = new JsonObject();
            res.addProperty("DefineNO", String.valueOf(results.size() + 1));
            res.add("SbjId", q.get("SbjId"));
            res.add("SbjType", q.get("SbjType"));
            res.addProperty("JudgeResult", judge);
            res.addProperty("ReplyAnswer", reply);
            results.add(res);
            forget(s, user, str(q, "SbjId"));
            if (judge == 2) {
                JsonObject w = new JsonObject();
                w.addProperty("UserId", user);
                w.add("PaperId", q.get("PaperId"));
                w.add("SbjId", q.get("SbjId"));
                s.list("wrongQuestions").add(w);
            }
        }
        rec.add("Results", results);
        rec.addProperty("CorrectRate", questions.size() == 0 ? 0 : Math.round(right * 1000.0 / questions.size()) / 10.0);
        rec.addProperty("Submitted", true);
    }

    /** Takes the question off the user's wrong questions. */
    private static void forget(StubServer s, String user, String sbjId) {
        JsonArray wrong = s.list("wrongQuestions");
        for (int i = wrong.size() - 1; i >= 0; i--) {
            JsonObject w = wrong.get(i).getAsJsonObject();
            if (str(w, "UserId").equals(user) && str(w, "SbjId").equals(sbjId)) {
                wrong.remove(i);
            }
        }
    }

    private static JsonObject result(JsonObject rec, String sbjId) {
        if (rec.has("Results")) {
            for (JsonElement e : rec.getAsJsonArray("Results")) {
                if (str(e.getAsJsonObject(), "SbjId").equals(sbjId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("JudgeResult", 0);
        none.addProperty("ReplyAnswer", str(rec.getAsJsonObject("Answers"), sbjId));
        return none;
    }

    private static boolean favourite(StubServer s, String user, String sbjId) {
        for (JsonElement e : s.where("favourites", "UserId", user)) {
            if (str(e.getAsJsonObject(), "SbjId").equals(sbjId)) {
                return true;
            }
        }
        return false;
    }

    /** A question with the user's reply and result, for the analysis pages; NO is its place in the list. */
    private static JsonObject explained(StubServer s, JsonObject q, String user, JsonObject result, int no) {
        JsonObject o = q.deepCopy();
        o.addProperty("NO", no);
        o.addProperty("IsCollect", favourite(s, user, str(q, "SbjId")) ? "1" : "0");
        int judge = result == null ? 0 : result.get("JudgeResult").getAsInt();
        o.addProperty("ReplyAnswer", result == null ? "" : str(result, "ReplyAnswer"));
        o.addProperty("JudgeResult", judge);
        o.addProperty("IsCorrect", judge);
        return o;
    }

    private static JsonObject explainInfo(StubServer s, String paperId, JsonArray list) {
        JsonObject info = new JsonObject();
        info.addProperty("PaperID", Integer.parseInt(paperId));
        info.add("PaperName", s.find("papers", "PaperId", paperId).get("PaperTitle"));
        info.add("LstTExamSubjects", list);
        return info;
    }

    private static JsonArray wrongOf(StubServer s, String user, String paperId, int max) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.where("questions", "PaperId", paperId)) {
            JsonObject q = e.getAsJsonObject();
            for (JsonElement w : s.where("wrongQuestions", "UserId", user)) {
                if (list.size() < max && str(w.getAsJsonObject(), "SbjId").equals(str(q, "SbjId"))) {
                    JsonObject c = q.deepCopy();
                    c.addProperty("NO", list.size());
                    c.addProperty("IsCollect", favourite(s, user, str(q, "SbjId")) ? "1" : "0");
                    list.add(c);
                }
            }
        }
        return list;
    }

    /** A paper as the lists show it: BtnStatus 0 start, 1 continue, 2 hand in (all answered), 3 redo. */
    private static JsonObject paperRow(StubServer s, JsonObject paper, String user) {
        JsonObject row = new JsonObject();
        row.add("PaperId", paper.get("PaperId"));
        row.add("PaperTitle", paper.get("PaperTitle"));
        // the paper's PDF is served by this server under files/
        row.addProperty("DownUrl", paper.has("Pdf") ? s.url() + "files/" + str(paper, "Pdf") : "");
        JsonObject rec = user == null ? null : record(s, user, str(paper, "PaperId"));
        int status = 0;
        if (rec != null && rec.get("Submitted").getAsBoolean()) {
            status = 3;
        } else if (rec != null) {
            status = 2;
            for (JsonElement e : s.where("questions", "PaperId", str(paper, "PaperId"))) {
                if (str(rec.getAsJsonObject("Answers"), str(e.getAsJsonObject(), "SbjId")).isEmpty()) {
                    status = 1;
                }
            }
        }
        row.addProperty("BtnStatus", status);
        return row;
    }
}
