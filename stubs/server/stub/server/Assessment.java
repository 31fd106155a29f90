/*
 * Stand-in backend (see StubServer): the mental-health assessment. Questions, results and the
 * packages a result recommends come from data.json ("assessmentQuestions", "assessmentResults",
 * "assessmentPackages", "assessmentRecommendations"). A submission is checked (every question
 * answered with one of its answers), scored (the sum of the ghq12 answers' scores picks the result
 * whose minScore..maxScore holds it) and stored with its answers; the recommendation is computed
 * from them: the result's packages for the age given in the "bornday" answer, counseling packages
 * narrowed to instant or scheduled by the "cslpreference" answer (its last answer means instant).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

import static stub.server.Route.Base.V1;

final class Assessment implements StubServer.Feature {

    private Store store;
    private Store.Table histories, sessions;

    @Override
    public void register(StubServer s) {
        store = s.store();
        histories = store.table("assessmentHistories");
        sessions = store.table("assessmentSessions");
        s.route("GET", V1, "assessment/questions", r -> {
            JsonArray questions = store.catalogue("assessmentQuestions");
            return Reply.ok(Json.obj("questions", questions, "total", questions.size()));
        })
                .route("POST", V1, "assessment/save", this::save)
                .route("GET", V1, "assessment/history", r -> {
                    List<JsonObject> out = new ArrayList<>();
                    for (JsonObject h : histories.of(r.user)) out.add(resultJson(h));
                    return Reply.ok(out);
                })
                .route("GET", V1, "assessment/history/detail", r -> Reply.ok(histories.own(r.user, r.integer("historyId", 0)).get("answers")))
                .route("GET", V1, "assessment/check", r -> {
                    JsonObject h = latest(r.user);
                    if (h == null) return Reply.error(404, "Belum ada hasil tes");
                    JsonObject res = result(h.get("resultId").getAsInt());
                    return Reply.ok(Json.obj("id", h.get("id").getAsString(), "userId", r.user.id, "resultId", res.get("id"),
                            "totalScore", h.get("totalScore"), "createdAt", h.get("createdAt"), "result", res));
                })
                .route("POST", V1, "assessment/session/save", r -> {
                    JsonObject h = latest(r.user);
                    if (h == null) return Reply.error(404, "Belum ada hasil tes");
                    String session = r.need("sessionId");
                    sessions.where(o -> session.equals(Json.str(o, "sessionId"))).forEach(o -> sessions.remove(o.get("id").getAsInt()));
                    return Reply.ok(sessions.insert(Json.obj("userId", r.user.id, "sessionId", session, "historyId", h.get("id"))));
                })
                .route("GET", V1, "assessment/history/by-session", r -> {
                    String session = r.need("sessionId");
                    JsonObject o = sessions.first(x -> session.equals(Json.str(x, "sessionId")));
                    if (o == null) return Reply.error(404, "Hasil tes tidak ditemukan");
                    return Reply.ok(resultJson(histories.get(o.get("historyId").getAsInt())));
                })
                .route("GET", V1, "assessment/package/recommendation", this::recommendation);
    }

    /** Body {submitAnswer: [{answerId, answerText, questionId, questionIdentifier}]}, one per question. */
    private Reply save(Req r) {
        JsonElement list = r.json.isJsonObject() ? r.json.getAsJsonObject().get("submitAnswer") : null;
        if (list == null || !list.isJsonArray()) return Reply.invalid("submitAnswer", "Jawaban wajib diisi");
        JsonArray answers = new JsonArray();
        int score = 0;
        for (JsonElement qe : store.catalogue("assessmentQuestions")) {
            JsonObject q = qe.getAsJsonObject();
            JsonObject given = null;
            for (JsonElement ae : list.getAsJsonArray()) {
                JsonObject a = ae.getAsJsonObject();
                if (Json.str(q, "identifier").equals(Json.str(a, "questionIdentifier"))) given = a;
            }
            String text = given == null ? null : Json.str(given, "answerText");
            if (text == null || text.isBlank()) return Reply.invalid("submitAnswer", "Pertanyaan \"" + Json.str(q, "question") + "\" belum dijawab");
            JsonObject choice = null;
            boolean choices = q.has("answers") && q.get("answers").isJsonArray();
            if (choices && given.has("answerId") && !given.get("answerId").isJsonNull())
                for (JsonElement ce : q.getAsJsonArray("answers"))
                    if (ce.getAsJsonObject().get("id").getAsInt() == given.get("answerId").getAsInt()) choice = ce.getAsJsonObject();
            if (choices && choice == null) return Reply.invalid("submitAnswer", "Jawaban tidak sesuai pilihan");
            if ("ghq12".equals(Json.str(q, "category"))) score += choice.get("score").getAsInt();
            answers.add(Json.obj("answerText", text, "answer", Json.obj("answer", choice == null ? text : Json.str(choice, "answer")),
                    "question", Json.obj("category", q.get("category"), "identifier", q.get("identifier"), "alias", q.get("alias"), "position", q.get("position")),
                    "answerPosition", choice == null ? null : choice.get("position")));
        }
        int total = score;
        JsonObject res = null;
        for (JsonElement e : store.catalogue("assessmentResults")) {
            JsonObject o = e.getAsJsonObject();
            if (total >= o.get("minScore").getAsInt() && total <= o.get("maxScore").getAsInt()) res = o;
        }
        if (res == null) return Reply.error(500, "Skor tidak dikenali");
        JsonObject h = histories.insert(Json.obj("userId", r.user.id, "resultId", res.get("id"), "totalScore", total,
                "answers", answers, "createdAt", Store.now()));
        return Reply.ok("Tes berhasil disimpan", resultJson(h));
    }

    /** assessmentSummaryId is a history id of the caller. */
    private Reply recommendation(Req r) {
        JsonObject h = histories.own(r.user, r.integer("assessmentSummaryId", 0));
        int age = 0;
        String instant = null;
        for (JsonElement e : h.getAsJsonArray("answers")) {
            JsonObject a = e.getAsJsonObject();
            String id = Json.str(a.getAsJsonObject("question"), "identifier");
            if ("bornday".equals(id)) {
                try {
                    age = Period.between(LocalDate.parse(Json.str(a, "answerText")), LocalDate.now()).getYears();
                } catch (RuntimeException ignored) {
                    // not a yyyy-MM-dd date: age stays 0 and only age-free packages remain
                }
            }
            if ("cslpreference".equals(id)) instant = String.valueOf(lastAnswer(id, a.get("answerPosition")));
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : store.catalogue("assessmentRecommendations")) {
            JsonObject rec = e.getAsJsonObject();
            if (rec.get("assessmentResultId").getAsInt() != h.get("resultId").getAsInt()) continue;
            if (age < rec.get("minAge").getAsInt() || age > rec.get("maxAge").getAsInt()) continue;
            JsonObject pack = null;
            for (JsonElement p : store.catalogue("assessmentPackages"))
                if (p.getAsJsonObject().get("id").getAsInt() == rec.get("packageId").getAsInt()) pack = p.getAsJsonObject();
            if (pack == null) continue;
            if (!"mindfull".equals(Json.str(rec, "packageType")) && instant != null && !instant.equals(String.valueOf(pack.get("isInstant").getAsBoolean())))
                continue;
            JsonObject o = rec.deepCopy();
            o.add("package", pack);
            o.addProperty("createdAt", Json.str(h, "createdAt"));
            o.addProperty("updatedAt", Json.str(h, "createdAt"));
            out.add(o);
        }
        if (out.isEmpty()) return Reply.error(404, "Paket rekomendasi tidak ditemukan");
        return Reply.ok(out);
    }

    /** True when the answer at this position is the question's last one. */
    private boolean lastAnswer(String identifier, JsonElement position) {
        for (JsonElement qe : store.catalogue("assessmentQuestions")) {
            JsonObject q = qe.getAsJsonObject();
            if (!identifier.equals(Json.str(q, "identifier"))) continue;
            JsonArray answers = q.getAsJsonArray("answers");
            return position != null && !position.isJsonNull() && answers.get(answers.size() - 1).getAsJsonObject().get("position").equals(position);
        }
        return false;
    }

    private JsonObject latest(Account a) {
        List<JsonObject> mine = histories.of(a);
        return mine.isEmpty() ? null : mine.get(mine.size() - 1);
    }

    private JsonObject result(int id) {
        for (JsonElement e : store.catalogue("assessmentResults"))
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        throw Reply.fail(404, "Hasil tidak ditemukan");
    }

    /** A history as DataAssessmentResult. */
    private JsonObject resultJson(JsonObject h) {
        return Json.obj("id", h.get("id"), "totalScore", h.get("totalScore"), "createdAt", h.get("createdAt"),
                "assessmentResult", result(h.get("resultId").getAsInt()), "assessmentsSession", h.get("answers"));
    }
}
