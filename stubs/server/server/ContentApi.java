// Part of the replacement server for the app's content API, the cricket data API and OneSignal's
// REST API: the app's content API (/api/...). Lists come from the data files, the dashboard is
// built from them, feedback and match surveys are kept in memory. Every answer is the DataModel
// envelope: {"languageCode","doLogOut","responseMsg":{...},"responseData":{"data":...}}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.DataFiles.num;
import static server.DataFiles.str;

/**
 * Serves the app's content requests: handle sends each path to route, which checks the method and
 * builds the answer from lists loaded once in the constructor or from in-memory feedback and
 * surveys. Every answer, success or error, passes through envelope, and ok or list set the
 * empty-collection flag. A Refused thrown anywhere below handle ends the request with an error
 * envelope at status 200. Feedback and surveys are the only state that changes after construction,
 * and only synchronized methods change them. Predictions are rewritten once at load with their
 * match's titles, teams, place and time.
 */
final class ContentApi {

    private final DataFiles data;
    private final CricketApi cricket;
    private final JsonObject categories;
    private final JsonArray news, stories, videos, predictions, tips, faqs, notifications;
    /**
     * The load time as ISO text; it stands in as the update time of lists without dates and caps
     * the dates latest will report.
     */
    private final String loadedAt;
    /**
     * Only ever appended to, so a feedback's id equals its position plus one.
     */
    private final List<JsonObject> feedback = new ArrayList<>();
    /**
     * Keyed by live match id, not survey id, in creation order; a lookup by survey id has to scan
     * the values.
     */
    private final Map<Integer, JsonObject> surveys = new LinkedHashMap<>();
    /**
     * Survey ids are counted apart from match ids and start at 1.
     */
    private int nextSurveyId = 1;

    ContentApi(DataFiles data, CricketApi cricket) {
        this.data = data;
        this.cricket = cricket;
        // Set before any list is read, because latest compares item dates against it.
        this.loadedAt = data.iso(data.now);
        categories = data.readContent("categories.json").getAsJsonObject();
        // Dropped so the categories answer carries no "about" entry.
        categories.remove("about");
        // News, stories and videos are sorted newest first once here, so the dashboard's first
        // five picks are the newest; predictions, tips, FAQs and notifications keep file order.
        news = newestFirst(items("news.json"));
        stories = newestFirst(items("stories.json"));
        videos = newestFirst(items("videos.json"));
        predictions = items("predictions.json");
        tips = items("tips.json");
        faqs = items("faq.json");
        notifications = items("notifications.json");
        // Predictions are changed in place, so every later answer shows the match fields without
        // another match lookup.
        for (JsonElement e : predictions) {
            fromMatch(e.getAsJsonObject());
        }
    }

    // the "items" list of a content file
    private JsonArray items(String name) {
        return data.readContent(name).getAsJsonObject().getAsJsonArray("items");
    }

    // a request the rules refuse: answered with the error envelope and this message
    private static final class Refused extends RuntimeException {
        Refused(String message) {
            super(message);
        }
    }

    /**
     * Only "POST" counts as a write; any other method is treated as a read. Refused becomes an
     * error envelope with HTTP 200, while other runtime exceptions are not caught here.
     */
    ReplacementServer.Reply handle(String method, String path, String body) {
        try {
            return route(method.equals("POST"), path, body);
        } catch (Refused e) {
            return ReplacementServer.Reply.json(200, envelope(noData(), true, e.getMessage(), ""));
        }
    }

    private ReplacementServer.Reply route(boolean post, String path, String body) {
        // Read paths accept only non-POST and write paths only POST; a wrong method gets 405, an
        // unknown path 404 naming the path.
        switch (path) {
            case "app/categories":
                return post ? wrongMethod() : list(categories);
            case "app/dashboard":
                return post ? wrongMethod() : ok(dashboard(), false, "");
            case "news/all":
                return post ? wrongMethod() : list(grouped(news, "news", "category_master_id"));
            case "story/all":
                return post ? wrongMethod() : list(grouped(stories, "stories", "category_master_id"));
            case "video/all":
                // Only published videos are listed, grouped by the "news" category group.
                return post ? wrongMethod() : list(grouped(published(videos), "news", "category_master_id"));
            case "prediction/all":
                return post ? wrongMethod() : list(grouped(predictions, "games", "category_master_id"));
            case "notification/all":
                // Notifications are matched on their "category" field instead of
                // category_master_id.
                return post ? wrongMethod() : list(grouped(notifications, "news", "category"));
            case "tip/all":
                return post ? wrongMethod() : list(all(tips));
            case "faq/all":
                return post ? wrongMethod() : list(all(faqs));
            case "feedback/add":
                return post ? addFeedback(body) : wrongMethod();
            case "survey/single":
                return post ? survey(body) : wrongMethod();
            case "survey/add":
                return post ? vote(body) : wrongMethod();
            default:
                return ReplacementServer.Reply.json(404, envelope(noData(), true, "Unknown request: /api/" + path, ""));
        }
    }

    // ---- lists ----

    // the dashboard: unread count, featured news and stories, newest videos, update times
    private JsonObject dashboard() {
        JsonObject d = new JsonObject();
        int unread = 0;
        for (JsonElement e : notifications) {
            // Every notification needs is_viewed; when it is absent, get gives null and the count
            // fails.
            if (!e.getAsJsonObject().get("is_viewed").getAsBoolean()) {
                unread++;
            }
        }
        d.addProperty("notification_count", unread);
        d.add("news", featured(news, 5));
        d.add("stories", featured(stories, 5));
        JsonArray newest = new JsonArray();
        // The loop runs over all published videos but keeps only the first five, which are the
        // newest because videos are sorted newest first.
        for (JsonElement e : published(videos)) {
            if (newest.size() < 5) {
                newest.add(e);
            }
        }
        d.add("featured_videos", newest);
        // A single cache entry with fixed id 1: lists with item dates report their newest date,
        // the rest report the load time.
        JsonObject cache = new JsonObject();
        cache.addProperty("cache_master_id", 1);
        cache.addProperty("prediction_updated_on", latest(predictions, "prediction_added_on"));
        cache.addProperty("category_updated_on", loadedAt);
        cache.addProperty("faq_updated_on", loadedAt);
        cache.addProperty("notification_updated_on", loadedAt);
        cache.addProperty("news_updated_on", latest(news, "published_on"));
        cache.addProperty("tips_updated_on", loadedAt);
        cache.addProperty("videos_updated_on", latest(videos, "published_on"));
        cache.addProperty("story_updated_on", latest(stories, "published_on"));
        JsonArray caches = new JsonArray();
        caches.add(cache);
        d.add("cache", caches);
        return d;
    }

    // items keyed by the English name of their category in the given category group
    private JsonObject grouped(JsonArray items, String group, String idKey) {
        // Keys are English display names in category order; if two categories share a name, the
        // later empty array replaces the earlier one and items of both ids land in it. Items whose
        // id matches no category of the group are left out.
        JsonObject map = new JsonObject();
        Map<Integer, String> names = new LinkedHashMap<>();
        for (JsonElement c : categories.getAsJsonArray(group)) {
            String name = str(c.getAsJsonObject(), "cat_display_name_en");
            names.put(num(c.getAsJsonObject(), "category_master_id"), name);
            map.add(name, new JsonArray());
        }
        for (JsonElement e : items) {
            String name = names.get(num(e.getAsJsonObject(), idKey));
            if (name != null) {
                map.getAsJsonArray(name).add(e);
            }
        }
        return map;
    }

    /**
     * The list is placed as is, not copied.
     */
    private static JsonObject all(JsonArray items) {
        JsonObject o = new JsonObject();
        o.add("all", items);
        return o;
    }

    private static JsonArray published(JsonArray videos) {
        JsonArray list = new JsonArray();
        for (JsonElement e : videos) {
            if (e.getAsJsonObject().get("is_published").getAsBoolean()) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Scans every item but adds only while the list is shorter than max, so it keeps the first max
     * featured items in array order.
     */
    private static JsonArray featured(JsonArray items, int max) {
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("is_featured").getAsBoolean() && list.size() < max) {
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Compares published_on as text, which follows time order only when every value has the same
     * ISO layout; the sort is stable, so equal dates keep file order.
     */
    private static JsonArray newestFirst(JsonArray items) {
        List<JsonObject> list = new ArrayList<>();
        items.forEach(e -> list.add(e.getAsJsonObject()));
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "published_on")).reversed());
        JsonArray sorted = new JsonArray();
        list.forEach(sorted::add);
        return sorted;
    }

    /**
     * The greatest date text that is not after loadedAt; with item dates "B" and "D" and loadedAt
     * "C" the result is "B". If no item qualifies, the load time is returned.
     */
    private String latest(JsonArray items, String key) {
        String max = "";
        for (JsonElement e : items) {
            String at = str(e.getAsJsonObject(), key);
            if (at.compareTo(max) > 0 && at.compareTo(loadedAt) <= 0) {
                max = at;
            }
        }
        return max.isEmpty() ? loadedAt : max;
    }

    // a cricket prediction names its match; titles, teams, place and time come from that match
    private void fromMatch(JsonObject p) {
        // Predictions with no match id are left unchanged.
        if (!p.has("cricket_match_id")) {
            return;
        }
        CricketApi.Match m = cricket.match(num(p, "cricket_match_id"));
        // The id is removed even when the match is not found, so such a prediction keeps only its
        // own fields.
        p.remove("cricket_match_id");
        if (m != null) {
            matchFields(p, m);
        }
    }

    // the titles, teams, place and time of a match, as predictions and surveys show them
    private void matchFields(JsonObject o, CricketApi.Match m) {
        // Team A is shown on the left, team B on the right.
        JsonObject a = m.info.getAsJsonObject("teama"), b = m.info.getAsJsonObject("teamb");
        JsonObject venue = m.info.getAsJsonObject("venue");
        o.addProperty("match_title_en", str(m.info, "title"));
        o.addProperty("match_title_hn", cricket.titleHn(m));
        o.addProperty("match_name_en", str(m.info, "subtitle"));
        o.addProperty("match_name_hn", str(m.raw, "subtitle_hn"));
        // Date and time both carry the full ISO start time.
        o.addProperty("match_date", data.iso(m.start));
        o.addProperty("match_time", data.iso(m.start));
        o.addProperty("match_location", str(venue, "name") + ", " + str(venue, "location"));
        o.addProperty("team_left_name", str(a, "short_name"));
        o.addProperty("team_left_logo", str(a, "logo_url"));
        o.addProperty("team_right_name", str(b, "short_name"));
        o.addProperty("team_right_logo", str(b, "logo_url"));
    }

    // ---- feedback ----

    private synchronized ReplacementServer.Reply addFeedback(String body) {
        JsonObject in = parse(body);
        String text = str(in, "feedback_text").trim();
        // Blank feedback is refused before anything is stored, so ids stay without gaps.
        if (text.isEmpty()) {
            throw new Refused("Please write your feedback");
        }
        JsonObject f = new JsonObject();
        // The third stored feedback gets id 3; synchronized keeps two requests from taking the
        // same id.
        f.addProperty("feedback_id", feedback.size() + 1);
        f.addProperty("feedback_text", text);
        f.addProperty("user_device_id", str(in, "user_device_id"));
        f.addProperty("user_email", str(in, "user_email"));
        f.addProperty("is_replied", false);
        f.addProperty("feedback_reply", "");
        f.addProperty("replied_on", "");
        // Uses the real current time, not the data's fixed now.
        f.addProperty("created_on", data.iso(Instant.now()));
        feedback.add(f);
        return ok(f, false, "Thank you! Your feedback has been received.");
    }

    // ---- match surveys ----

    // the survey of a match, made on first request while the match is live
    private synchronized ReplacementServer.Reply survey(String body) {
        JsonObject in = parse(body);
        int matchId = num(in, "live_match_id");
        // A match id of zero or below is refused.
        if (matchId <= 0) {
            throw new Refused("live_match_id is required");
        }
        // The category only matters when this call creates the survey.
        return ok(surveyOf(matchId, num(in, "category_master_id")), false, "");
    }

    // counts one vote: the side whose count the client raised (an existing survey), or the side
    // the client set (a survey the client built itself, match_survey_id 0)
    private synchronized ReplacementServer.Reply vote(String body) {
        JsonObject in = parse(body);
        int surveyId = num(in, "match_survey_id");
        int matchId = num(in, "live_match_id");
        JsonObject s = null;
        // A positive survey id must name an existing survey; a zero id falls back to the match id,
        // which may create the survey.
        if (surveyId > 0) {
            for (JsonObject candidate : surveys.values()) {
                if (num(candidate, "match_survey_id") == surveyId) {
                    s = candidate;
                }
            }
            if (s == null) {
                throw new Refused("Unknown survey " + surveyId);
            }
        } else if (matchId > 0) {
            s = surveyOf(matchId, num(in, "category_master_id"));
        } else {
            throw new Refused("match_survey_id or live_match_id is required");
        }
        String[] sides = {"team_left_hit_count", "team_right_hit_count", "team_tie_hit_count"};
        String side = null;
        // Keys are tried left, right, tie, and the first that qualifies wins. With stored counts
        // 4, 2, 0 and sent 5, 2, 0 for an existing survey, left is chosen; for a survey id of 0,
        // any sent count above 0 qualifies.
        for (String key : sides) {
            int sent = num(in, key);
            if (surveyId > 0 ? sent > num(s, key) : sent > 0) {
                side = key;
                break;
            }
        }
        if (side == null) {
            throw new Refused("Please choose a team or a tie");
        }
        // Exactly one vote is added, whatever the sent numbers; those numbers are never stored.
        s.addProperty(side, num(s, side) + 1);
        String email = str(in, "registered_email_data").trim();
        if (!email.isEmpty()) {
            // A blank email leaves the earlier one in place.
            s.addProperty("registered_email_data", email);
        }
        return ok(s, false, "Thank you for your vote");
    }

    // the survey of a match, made from the cricket data on first request while the match is live
    private JsonObject surveyOf(int matchId, int category) {
        JsonObject s = surveys.get(matchId);
        // An existing survey is returned even if its match is no longer live, and a later
        // request's category is ignored.
        if (s != null) {
            return s;
        }
        CricketApi.Match m = cricket.match(matchId);
        if (m == null) {
            throw new Refused("No match " + matchId);
        }
        // Only status 3 passes; any other status gets the live-only refusal.
        if (m.status != 3) {
            throw new Refused("Voting is open only while a match is live");
        }
        s = new JsonObject();
        // The id counter moves only when a survey is really made, so refused requests use no id.
        s.addProperty("match_survey_id", nextSurveyId++);
        s.addProperty("live_match_id", matchId);
        // A category of zero or below becomes 1.
        s.addProperty("category_master_id", category > 0 ? category : 1);
        matchFields(s, m);
        s.addProperty("team_left_hit_count", 0);
        s.addProperty("team_right_hit_count", 0);
        s.addProperty("team_tie_hit_count", 0);
        s.addProperty("registered_email_data", "");
        surveys.put(matchId, s);
        return s;
    }

    // ---- envelope ----

    private static JsonObject parse(String body) {
        try {
            // A null body is parsed as empty text; anything that is not a JSON object, or does not
            // parse, ends in the same refusal.
            JsonElement e = JsonParser.parseString(body == null ? "" : body);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (JsonParseException e) {
            // refused below
        }
        throw new Refused("The request body is not a JSON object");
    }

    // a list answer: empty when every list in it is empty
    private ReplacementServer.Reply list(JsonObject lists) {
        boolean empty = true;
        for (Map.Entry<String, JsonElement> e : lists.entrySet()) {
            // Only array values count, so an object holding only non-array values is reported
            // empty.
            if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0) {
                empty = false;
            }
        }
        return ok(lists, empty, "");
    }

    private ReplacementServer.Reply ok(JsonElement payload, boolean empty, String success) {
        JsonObject env = envelope(payload, false, "", success);
        // Overwrites the false that envelope set.
        env.getAsJsonObject("responseMsg").addProperty("isEmptyCollection", empty);
        return ReplacementServer.Reply.json(200, env);
    }

    private ReplacementServer.Reply wrongMethod() {
        return ReplacementServer.Reply.json(405, envelope(noData(), true, "Method not allowed", ""));
    }

    // the data of an error answer
    private static JsonElement noData() {
        return new JsonObject();
    }

    /**
     * Every answer carries language "en", doLogOut false and no warning; only the error flag, the
     * messages and the data vary.
     */
    private static JsonObject envelope(JsonElement payload, boolean error, String errorMessage, String success) {
        JsonObject msg = new JsonObject();
        msg.addProperty("isError", error);
        msg.addProperty("isWarning", false);
        msg.addProperty("isEmptyCollection", false);
        msg.addProperty("errorMessage", errorMessage);
        msg.addProperty("warningMessage", "");
        msg.addProperty("successMessage", success);
        JsonObject responseData = new JsonObject();
        responseData.add("data", payload);
        JsonObject env = new JsonObject();
        env.addProperty("languageCode", "en");
        env.addProperty("doLogOut", false);
        env.add("responseMsg", msg);
        env.add("responseData", responseData);
        return env;
    }
}
