// Part of the replacement server for the app's content API, the cricket data API and OneSignal's
// REST API: the cricket data API (v2/...), built from data/cricket.json. A token from v2/auth
// (for the configured key pair) is needed on every other call; a missing or unknown one gets
// HTTP 401.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static server.DataFiles.num;
import static server.DataFiles.str;

final class CricketApi {

    private static final String[] STATUS = {"", "Scheduled", "Completed", "Live", "Cancelled"};
    private static final Pattern MATCH_PATH = Pattern.compile("matches/(\\d+)/(info|live|scorecard|squads)/?");
    private static final Pattern SERIES_PATH = Pattern.compile("competitions/(\\d+)/matches/?");
    // the live answer carries only the newest commentary events
    private static final int LIVE_EVENTS = 40;

    /** One match with every answer the API gives for it, computed at load. */
    static final class Match {
        int id, cid, status, overs, winner;
        Instant start, end;
        JsonObject raw, teamA, teamB, toss, first, second;
        List<Integer> squadA, squadB;
        final List<Innings> innings = new ArrayList<>();
        Innings last;
        String note = "", equation = "", result = "", resultType = "", margin = "";
        JsonObject info, scorecard, live, squads;
    }

    private final DataFiles data;
    private final String accessKey, secretKey, apiVersion;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JsonObject> series = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> teams = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> players = new LinkedHashMap<>();
    private final Map<Integer, Match> matches = new LinkedHashMap<>();

    CricketApi(DataFiles data, String accessKey, String secretKey) {
        this.data = data;
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        JsonObject file = data.read("cricket.json").getAsJsonObject();
        apiVersion = str(file, "api_version");
        for (JsonElement e : file.getAsJsonArray("teams")) {
            JsonObject team = e.getAsJsonObject();
            teams.put(num(team, "team_id"), team);
            for (JsonElement p : team.getAsJsonArray("players")) {
                JsonObject player = player(p.getAsJsonObject(), team);
                players.put(num(player, "pid"), player);
            }
        }
        for (JsonElement e : file.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            series.put(num(s, "cid"), s);
        }
        for (JsonElement e : file.getAsJsonArray("matches")) {
            Match m = match(e.getAsJsonObject());
            matches.put(m.id, m);
        }
    }

    // ---- requests ----

    ReplacementServer.Reply handle(String method, String path, Map<String, String> query) {
        if (!method.equals("GET")) {
            return error(405, "error", "Method not allowed");
        }
        if (path.equals("auth") || path.equals("auth/")) {
            return auth(query);
        }
        // every other call needs a live token
        Long expires = tokens.get(query.getOrDefault("token", ""));
        if (expires == null || expires < Instant.now().getEpochSecond()) {
            return error(401, "unauthorized", "Invalid or expired token");
        }
        if (path.equals("competitions") || path.equals("competitions/")) {
            String status = query.getOrDefault("status", "");
            JsonArray items = new JsonArray();
            for (JsonObject s : series.values()) {
                if (status.isEmpty() || status.equalsIgnoreCase(str(s, "status"))) {
                    items.add(seriesOut(s));
                }
            }
            return ok(list(items));
        }
        Matcher sm = SERIES_PATH.matcher(path);
        if (sm.matches()) {
            int cid = Integer.parseInt(sm.group(1));
            if (!series.containsKey(cid)) {
                return error(404, "error", "Competition not found");
            }
            return ok(list(matchList(0, cid, null, null)));
        }
        if (path.equals("matches") || path.equals("matches/")) {
            return matchesQuery(query);
        }
        Matcher mm = MATCH_PATH.matcher(path);
        if (mm.matches()) {
            Match m = matches.get(Integer.parseInt(mm.group(1)));
            if (m == null) {
                return error(404, "error", "Match not found");
            }
            switch (mm.group(2)) {
                case "info":
                    return ok(m.info);
                case "live":
                    return ok(m.live);
                case "scorecard":
                    return ok(m.scorecard);
                default:
                    return ok(m.squads);
            }
        }
        return error(404, "error", "Unknown call: v2/" + path);
    }

    // issues a token for the configured key pair; "extend=1" makes it last a year
    private ReplacementServer.Reply auth(Map<String, String> query) {
        if (!accessKey.equals(query.get("access_key")) || !secretKey.equals(query.get("secret_key"))) {
            return error(401, "unauthorized", "Invalid access key or secret key");
        }
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        long expires = Instant.now().plus("1".equals(query.get("extend")) ? 365 : 1, ChronoUnit.DAYS).getEpochSecond();
        tokens.put(token.toString(), expires);
        JsonObject response = new JsonObject();
        response.addProperty("token", token.toString());
        response.addProperty("expires", expires);
        return ok(response);
    }

    // v2/matches: by status, by date range "YYYY-MM-DD_YYYY-MM-DD" (or one day), by competition
    private ReplacementServer.Reply matchesQuery(Map<String, String> query) {
        int status = 0;
        int cid = 0;
        Instant from = null, to = null;
        try {
            if (!query.getOrDefault("status", "").isEmpty()) {
                status = Integer.parseInt(query.get("status"));
            }
            String competition = query.getOrDefault("cid", "");
            if (!competition.isEmpty()) {
                cid = Integer.parseInt(competition);
            }
            String date = query.getOrDefault("date", "");
            if (!date.isEmpty()) {
                String[] days = date.split("_");
                from = LocalDate.parse(days[0]).atStartOfDay(data.zone).toInstant();
                to = LocalDate.parse(days[days.length - 1]).plusDays(1).atStartOfDay(data.zone).toInstant();
            }
        } catch (NumberFormatException | DateTimeParseException e) {
            return error(400, "error", "Bad filter: " + e.getMessage());
        }
        return ok(list(matchList(status, cid, from, to)));
    }

    // matches that pass the filters (0 and null mean any); a date range keeps every match whose
    // play overlaps it; finished ones come newest first, the others soonest first
    private JsonArray matchList(int status, int cid, Instant from, Instant to) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches.values()) {
            if ((status == 0 || m.status == status) && (cid == 0 || m.cid == cid)
                    && (from == null || (m.end.isAfter(from) && m.start.isBefore(to)))) {
                list.add(m);
            }
        }
        Comparator<Match> byStart = Comparator.comparing(m -> m.start);
        list.sort(status == 2 || status == 4 ? byStart.reversed() : byStart);
        JsonArray items = new JsonArray();
        for (Match m : list) {
            items.add(m.info);
        }
        return items;
    }

    private JsonObject list(JsonArray items) {
        JsonObject response = new JsonObject();
        response.add("items", items);
        response.addProperty("total_items", String.valueOf(items.size()));
        response.addProperty("total_pages", 1);
        return response;
    }

    private ReplacementServer.Reply ok(JsonElement response) {
        JsonObject body = new JsonObject();
        body.addProperty("api_version", apiVersion);
        body.addProperty("status", "ok");
        body.add("response", response);
        return ReplacementServer.Reply.json(200, body);
    }

    private ReplacementServer.Reply error(int code, String status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("api_version", apiVersion);
        body.addProperty("status", status);
        body.addProperty("response", message);
        return ReplacementServer.Reply.json(code, body);
    }

    // ---- for the content API ----

    Match match(int id) {
        return matches.get(id);
    }

    /** The match title with the teams' Hindi names. */
    String titleHn(Match m) {
        return str(m.teamA, "name_hn") + " बनाम " + str(m.teamB, "name_hn");
    }

    // ---- building the answers from the data file ----

    // a player as the API lists it; names, country and images come from the data and the team
    private JsonObject player(JsonObject p, JsonObject team) {
        String name = str(p, "name");
        int space = name.lastIndexOf(' ');
        String first = space < 0 ? name : name.substring(0, space);
        String last = space < 0 ? "" : name.substring(space + 1);
        String role = str(p, "role");
        boolean captain = p.has("captain") && p.get("captain").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("pid", num(p, "pid"));
        o.addProperty("title", name);
        o.addProperty("short_name", first.isEmpty() || last.isEmpty() ? name : first.charAt(0) + " " + last);
        o.addProperty("first_name", first);
        o.addProperty("last_name", last);
        o.addProperty("birthdate", str(p, "birthdate"));
        o.addProperty("birthplace", "");
        o.addProperty("country", str(team, "country"));
        o.addProperty("nationality", str(team, "nationality"));
        o.addProperty("playing_role", role);
        o.addProperty("role", captain ? (role.equals("wk") ? "wkcap" : "cap") : role);
        o.addProperty("role_str", captain ? "(C)" : role.equals("wk") ? "(WK)" : "");
        o.addProperty("batting_style", str(p, "batting_style"));
        o.addProperty("bowling_style", str(p, "bowling_style"));
        o.addProperty("fielding_position", "");
        o.addProperty("recent_match", "");
        o.addProperty("logo_url", data.base + "/img/player-" + num(p, "pid") + ".png");
        o.addProperty("thumb_url", data.base + "/img/player-" + num(p, "pid") + ".png");
        o.addProperty("team_id", num(team, "team_id"));
        return o;
    }

    private JsonObject seriesOut(JsonObject s) {
        Instant start = data.instant(str(s, "datestart")), end = data.instant(str(s, "dateend"));
        int count = 0;
        Set<Integer> teamIds = new HashSet<>();
        for (Match m : matches.values()) {
            if (m.cid == num(s, "cid")) {
                count++;
                teamIds.add(num(m.teamA, "team_id"));
                teamIds.add(num(m.teamB, "team_id"));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("cid", num(s, "cid"));
        o.addProperty("title", str(s, "title"));
        o.addProperty("abbr", str(s, "abbr"));
        o.addProperty("type", str(s, "type"));
        o.addProperty("category", str(s, "category"));
        o.addProperty("match_format", str(s, "match_format"));
        o.addProperty("game_format", str(s, "game_format"));
        o.addProperty("status", str(s, "status"));
        o.addProperty("season", String.valueOf(start.atZone(data.zone).getYear()));
        o.addProperty("datestart", DataFiles.DAY.format(start.atZone(data.zone)));
        o.addProperty("dateend", DataFiles.DAY.format(end.atZone(data.zone)));
        o.addProperty("country", str(s, "country"));
        o.addProperty("total_matches", String.valueOf(count));
        o.addProperty("totalRounds", "1");
        o.addProperty("totalTeams", String.valueOf(teamIds.size()));
        return o;
    }

    private Match match(JsonObject raw) {
        Match m = new Match();
        m.raw = raw;
        m.id = num(raw, "match_id");
        m.cid = num(raw, "cid");
        m.status = num(raw, "status");
        m.start = data.instant(str(raw, "date_start"));
        m.end = data.instant(str(raw, "date_end"));
        m.teamA = teams.get(num(raw, "teama"));
        m.teamB = teams.get(num(raw, "teamb"));
        m.overs = num(raw, "overs");
        m.squadA = ids(raw.getAsJsonObject("squads").getAsJsonArray("teama"));
        m.squadB = ids(raw.getAsJsonObject("squads").getAsJsonArray("teamb"));
        // the toss fixes who bats first; the first eleven of each squad list is the batting order
        m.toss = raw.getAsJsonObject("toss");
        m.first = m.teamA;
        m.second = m.teamB;
        if (m.toss != null) {
            boolean winnerA = num(m.toss, "winner") == num(m.teamA, "team_id");
            boolean bat = str(m.toss, "decision").equals("bat");
            m.first = winnerA == bat ? m.teamA : m.teamB;
            m.second = m.first == m.teamA ? m.teamB : m.teamA;
        }
        JsonArray logs = raw.has("innings") ? raw.getAsJsonArray("innings") : new JsonArray();
        for (int i = 0; i < logs.size(); i++) {
            JsonObject bat = i % 2 == 0 ? m.first : m.second, bowl = i % 2 == 0 ? m.second : m.first;
            List<Integer> order = (bat == m.teamA ? m.squadA : m.squadB).subList(0, 11);
            int target = i == 1 ? m.innings.get(0).runs + 1 : 0;
            m.innings.add(new Innings(i + 1, m.id, logs.get(i).getAsJsonObject(), bat, bowl, order, players,
                    m.overs, target));
        }
        m.last = m.innings.isEmpty() ? null : m.innings.get(m.innings.size() - 1);
        result(m);
        m.info = info(m);
        m.scorecard = scorecard(m);
        m.live = live(m);
        m.squads = squads(m);
        return m;
    }

    // status note, result and winner from the innings
    private void result(Match m) {
        m.note = str(m.raw, "status_note");
        Innings last = m.last;
        if (m.status == 3 && last != null) {
            if (last.target > 0) {
                int need = last.target - last.runs, balls = m.overs * 6 - last.legal;
                m.note = str(last.batTeam, "name") + " need " + need + (need == 1 ? " run" : " runs")
                        + " in " + balls + " balls";
                m.equation = m.note;
            } else {
                m.note = tossText(m);
            }
        } else if (m.status == 2 && m.innings.size() == 2) {
            Innings chase = m.innings.get(1);
            if (chase.runs >= chase.target) {
                m.winner = num(chase.batTeam, "team_id");
                int w = 10 - chase.wickets;
                m.margin = w + (w == 1 ? " wicket" : " wickets");
                m.resultType = "wickets";
                m.note = str(chase.batTeam, "name") + " won by " + m.margin;
            } else if (chase.runs == chase.target - 1) {
                m.resultType = "tie";
                m.note = "Match tied";
            } else {
                m.winner = num(chase.bowlTeam, "team_id");
                int r = chase.target - 1 - chase.runs;
                m.margin = r + (r == 1 ? " run" : " runs");
                m.resultType = "runs";
                m.note = str(chase.bowlTeam, "name") + " won by " + m.margin;
            }
            m.result = m.note;
        } else if (m.status == 1 && m.note.isEmpty()) {
            m.note = "Match yet to begin";
        } else if (m.status == 4 && m.note.isEmpty()) {
            m.note = "Match cancelled";
        }
    }

    // the match as lists and v2/matches/{id}/info show it
    private JsonObject info(Match m) {
        JsonObject s = series.get(m.cid);
        JsonObject info = new JsonObject();
        info.addProperty("match_id", m.id);
        info.addProperty("title", str(m.teamA, "name") + " vs " + str(m.teamB, "name"));
        info.addProperty("short_title", str(m.teamA, "abbr") + " vs " + str(m.teamB, "abbr"));
        info.addProperty("subtitle", str(m.raw, "subtitle"));
        info.addProperty("format", num(s, "format"));
        info.addProperty("format_str", str(s, "format_str"));
        info.addProperty("status", m.status);
        info.addProperty("status_str", STATUS[m.status]);
        info.addProperty("status_note", m.note);
        info.addProperty("game_state", m.status == 3 ? 3 : 0);
        info.addProperty("game_state_str", m.status == 3 ? "Play Ongoing" : "Default");
        info.addProperty("domestic", str(s, "domestic"));
        info.add("competition", seriesOut(s));
        info.add("teama", teamOut(m.teamA, m));
        info.add("teamb", teamOut(m.teamB, m));
        info.addProperty("date_start", data.utc(m.start));
        info.addProperty("date_end", data.utc(m.end));
        info.addProperty("timestamp_start", m.start.getEpochSecond());
        info.addProperty("timestamp_end", m.end.getEpochSecond());
        info.add("venue", m.raw.getAsJsonObject("venue"));
        info.addProperty("umpires", str(m.raw, "umpires"));
        info.addProperty("referee", str(m.raw, "referee"));
        info.addProperty("equation", m.equation);
        info.addProperty("live", m.status == 3 ? m.note : "");
        info.addProperty("result", m.result);
        info.addProperty("result_type", m.resultType);
        info.addProperty("win_margin", m.margin);
        info.addProperty("winning_team_id", m.winner);
        info.addProperty("commentary", 1);
        info.addProperty("wagon", 0);
        info.addProperty("latest_inning_number", m.innings.size());
        JsonObject toss = new JsonObject();
        toss.addProperty("text", tossText(m));
        toss.addProperty("winner", m.toss == null ? 0 : num(m.toss, "winner"));
        toss.addProperty("decision", m.toss == null ? 0 : str(m.toss, "decision").equals("bat") ? 1 : 2);
        info.add("toss", toss);
        return info;
    }

    // the scorecard: the match, every innings in full and both squads' players
    private JsonObject scorecard(Match m) {
        Innings last = m.last;
        JsonObject card = m.info.deepCopy();
        card.addProperty("verified", "true");
        card.addProperty("pre_squad", "true");
        card.addProperty("odds_available", "false");
        card.addProperty("team_batting_first", m.toss == null ? "" : str(m.first, "name"));
        card.addProperty("team_batting_second", m.toss == null ? "" : str(m.second, "name"));
        card.addProperty("live_inning_number", String.valueOf(m.innings.size()));
        card.addProperty("current_over", last == null ? "" : last.currentOver);
        card.addProperty("previous_over", last == null ? "" : last.previousOver);
        card.addProperty("last_five_overs", last == null ? "" : last.lastOvers(5));
        card.addProperty("is_followon", 0);
        if (m.winner != 0) {
            // the winners' top scorer
            Innings won = num(m.innings.get(0).batTeam, "team_id") == m.winner ? m.innings.get(0) : m.innings.get(1);
            Innings.Bat top = won.topScorer();
            JsonObject mom = new JsonObject();
            mom.addProperty("pid", top.pid);
            mom.addProperty("name", won.title(top.pid));
            mom.addProperty("thumb_url", str(players.get(top.pid), "thumb_url"));
            card.add("man_of_the_match", mom);
        } else {
            card.addProperty("man_of_the_match", "");
        }
        JsonArray innings = new JsonArray();
        for (Innings inn : m.innings) {
            innings.add(inn.scorecard());
        }
        card.add("innings", innings);
        card.add("players", squadPlayers(m));
        return card;
    }

    // the live answer: the state of the last innings, kept small (it travels as an Intent extra)
    private JsonObject live(Match m) {
        Innings last = m.last;
        JsonObject live = new JsonObject();
        live.addProperty("mid", m.id);
        live.addProperty("match_id", m.id);
        for (String key : new String[]{"status", "status_str", "status_note", "game_state", "game_state_str",
                "wagon", "short_title", "title", "subtitle", "commentary"}) {
            live.add(key, m.info.get(key));
        }
        live.addProperty("live_inning_number", m.innings.size());
        live.add("teams", teamsOut(m));
        live.addProperty("team_batting", last == null ? "" : str(last.batTeam, "name"));
        live.addProperty("team_bowling", last == null ? "" : str(last.bowlTeam, "name"));
        JsonArray innings = new JsonArray();
        for (Innings inn : m.innings) {
            innings.add(inn.header());
        }
        live.add("innings", innings);
        // the playing elevens, named briefly
        JsonArray eleven = new JsonArray();
        if (m.toss != null) {
            for (List<Integer> squad : List.of(m.squadA, m.squadB)) {
                for (int pid : squad.subList(0, 11)) {
                    JsonObject brief = new JsonObject();
                    for (String key : new String[]{"pid", "title", "short_name", "role", "playing_role", "team_id"}) {
                        brief.add(key, players.get(pid).get(key));
                    }
                    eleven.add(brief);
                }
            }
        }
        live.add("players", eleven);
        JsonArray batsmen = last == null ? new JsonArray() : last.liveBatsmen();
        live.add("batsmen", batsmen);
        live.add("bowlers", last == null ? new JsonArray() : last.liveBowlers());
        JsonArray events = new JsonArray();
        if (last != null) {
            last.lastEvents(LIVE_EVENTS).forEach(events::add);
        }
        live.add("commentaries", events);
        JsonObject score = new JsonObject();
        score.addProperty("runs", last == null ? 0 : last.runs);
        score.addProperty("wickets", last == null ? 0 : last.wickets);
        score.addProperty("overs", last == null ? 0f : Float.parseFloat(Innings.overs(last.legal)));
        score.addProperty("balls", last == null ? 0 : last.legal);
        score.addProperty("runrate", last == null ? 0.0 : Double.parseDouble(Innings.rate(last.runs, last.legal)));
        boolean chasing = last != null && last.target > 0 && !last.complete;
        score.addProperty("required_runrate", chasing
                ? Innings.rate(last.target - last.runs, m.overs * 6 - last.legal) : "");
        score.addProperty("target", last == null ? 0 : last.target);
        score.add("batsmen", batsmen);
        live.add("live_score", score);
        JsonObject inning = last == null ? emptyInning() : last.header();
        inning.addProperty("lid", num(inning, "iid"));
        inning.remove("iid");
        inning.addProperty("recent_scores", last == null ? "" : last.recentScores());
        inning.addProperty("last_five_overs", last == null ? "" : last.lastOvers(5));
        inning.addProperty("last_ten_overs", last == null ? "" : last.lastOvers(10));
        inning.add("did_not_bat", last == null ? new JsonArray() : last.didNotBat());
        inning.add("current_partnership", last == null ? emptyPartnership() : last.partnership());
        live.add("live_inning", inning);
        return live;
    }

    // the squads: each side's list, flagged with the playing eleven once the toss is known
    private JsonObject squads(Match m) {
        JsonObject squads = new JsonObject();
        squads.add("teama", squad(m.teamA, m.squadA, m.toss != null));
        squads.add("teamb", squad(m.teamB, m.squadB, m.toss != null));
        squads.add("teams", teamsOut(m));
        squads.add("players", squadPlayers(m));
        return squads;
    }

    private JsonArray teamsOut(Match m) {
        JsonArray list = new JsonArray();
        list.add(m.info.get("teama"));
        list.add(m.info.get("teamb"));
        return list;
    }

    private JsonArray squadPlayers(Match m) {
        JsonArray list = new JsonArray();
        for (List<Integer> squad : List.of(m.squadA, m.squadB)) {
            for (int pid : squad) {
                list.add(players.get(pid));
            }
        }
        return list;
    }

    // a team as a match shows it, with its score; "*" marks the side batting in a live match
    private JsonObject teamOut(JsonObject team, Match m) {
        JsonObject o = new JsonObject();
        int id = num(team, "team_id");
        o.addProperty("team_id", id);
        o.addProperty("tid", id);
        o.addProperty("name", str(team, "name"));
        o.addProperty("title", str(team, "name"));
        o.addProperty("abbr", str(team, "abbr"));
        o.addProperty("alt_name", str(team, "abbr"));
        o.addProperty("short_name", str(team, "abbr"));
        o.addProperty("logo_url", str(team, "logo_url"));
        o.addProperty("thumb_url", str(team, "logo_url"));
        o.addProperty("country", str(team, "country"));
        o.addProperty("type", str(team, "type"));
        String scores = "", full = "", overs = "";
        for (Innings inn : m.innings) {
            if (inn.batTeam == team) {
                boolean batting = m.status == 3 && !inn.complete;
                scores = inn.scores();
                overs = Innings.overs(inn.legal);
                full = (batting ? "*" : "") + inn.scoresFull();
            }
        }
        o.addProperty("scores", scores);
        o.addProperty("scores_full", full);
        o.addProperty("overs", overs);
        return o;
    }

    private JsonObject squad(JsonObject team, List<Integer> ids, boolean xiKnown) {
        JsonObject o = new JsonObject();
        o.addProperty("team_id", num(team, "team_id"));
        JsonArray list = new JsonArray();
        for (int i = 0; i < ids.size(); i++) {
            JsonObject p = players.get(ids.get(i));
            JsonObject entry = new JsonObject();
            entry.addProperty("player_id", String.valueOf(ids.get(i)));
            entry.addProperty("name", str(p, "title"));
            entry.addProperty("role", str(p, "role"));
            entry.addProperty("role_str", str(p, "role_str"));
            entry.addProperty("playing11", String.valueOf(xiKnown && i < 11));
            list.add(entry);
        }
        o.add("squads", list);
        return o;
    }

    private String tossText(Match m) {
        if (m.toss == null) {
            return "";
        }
        JsonObject winner = num(m.toss, "winner") == num(m.teamA, "team_id") ? m.teamA : m.teamB;
        return str(winner, "name") + " won the toss and elected to "
                + (str(m.toss, "decision").equals("bat") ? "bat" : "field");
    }

    private static JsonObject emptyInning() {
        JsonObject e = new JsonObject();
        e.addProperty("iid", 0);
        e.addProperty("number", 0);
        e.addProperty("name", "");
        e.addProperty("short_name", "");
        e.addProperty("status", 0);
        e.addProperty("result", 0);
        e.addProperty("batting_team_id", 0);
        e.addProperty("fielding_team_id", 0);
        e.addProperty("scores", "");
        e.addProperty("scores_full", "");
        JsonObject eq = new JsonObject();
        eq.addProperty("runs", 0);
        eq.addProperty("wickets", 0);
        eq.addProperty("overs", "0");
        eq.addProperty("bowlers_used", 0);
        eq.addProperty("runrate", String.format(Locale.US, "%.2f", 0.0));
        e.add("equations", eq);
        return e;
    }

    private static JsonObject emptyPartnership() {
        JsonObject p = new JsonObject();
        p.addProperty("runs", 0);
        p.addProperty("balls", 0);
        p.addProperty("overs", 0.0);
        p.add("batsmen", new JsonArray());
        return p;
    }

    private static List<Integer> ids(JsonArray array) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsInt());
        }
        return list;
    }
}
