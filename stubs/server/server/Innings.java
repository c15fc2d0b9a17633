// Part of the replacement server for the app's content API, the cricket data API and OneSignal's
// REST API: replays one innings from its ball log in the cricket data file and gives the
// scorecard, live figures and commentary of the cricket data API.
//
// Ball log: "overs" holds one string per over, balls separated by spaces: "0".."6" runs off the
// bat, "W" a wicket (the next entry of "dismissals": "b", "lbw", "c&b", "c <fielder pid>",
// "st <keeper pid>", "ro <fielder pid>"; the striker is out), "wd" a wide, "nb" a no-ball,
// "lb" one leg bye. "bowlers" holds the bowler's pid for each over.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Replays one innings from its ball log once, in the constructor, building batter and bowler
 * figures, fall-of-wicket entries, commentary events, recent ball tokens and per-over totals. The
 * other methods only read that state and turn it into JSON. The replay keeps striker and other as
 * the two batters at the crease, swapping them on odd runs, on a leg bye and after every over of
 * six legal balls, and keeps current and previous as the bowlers of the last two overs. It stops
 * when the logged overs end, at ten wickets, when the batting order runs out, or once a positive
 * target is reached. complete is then set from the wickets, the legal balls against overLimit, and
 * the target.
 */
final class Innings {

    /** One batter's figures. */
    static final class Bat {
        final int pid;
        int runs, balls, fours, sixes, dots, ones, twos, threes;
        boolean out;
        String howOut = "not out", dismissal = "";
        int bowlerId, fielderId;
        int partRuns, partBalls;

        Bat(int pid) {
            this.pid = pid;
        }
    }

    /** One bowler's figures. */
    static final class Bowl {
        final int pid;
        int balls, runs, maidens, wickets, wides, noballs, dots, bowled, lbw;

        Bowl(int pid) {
            this.pid = pid;
        }
    }

    final int number, matchId, overLimit, target;
    final JsonObject batTeam, bowlTeam;
    final Map<Integer, JsonObject> players;
    final List<Integer> order;
    int runs, wickets, legal;
    final List<Bat> batters = new ArrayList<>();
    final Map<Integer, Bowl> bowlers = new LinkedHashMap<>();
    final JsonArray fows = new JsonArray();
    final List<JsonObject> commentary = new ArrayList<>();
    final List<String> recent = new ArrayList<>();
    final List<int[]> overTotals = new ArrayList<>();
    Bat striker, other;
    Bowl current, previous;
    String currentOver = "", previousOver = "";
    int partnershipRuns, partnershipBalls;
    final boolean complete;

    Innings(int number, int matchId, JsonObject log, JsonObject batTeam, JsonObject bowlTeam, List<Integer> order,
            Map<Integer, JsonObject> players, int overLimit, int target) {
        this.number = number;
        this.matchId = matchId;
        this.batTeam = batTeam;
        this.bowlTeam = bowlTeam;
        this.order = order;
        this.players = players;
        this.overLimit = overLimit;
        this.target = target;
        replay(log);
        complete = wickets >= 10 || legal >= overLimit * 6 || (target > 0 && runs >= target);
    }

    // walks the ball log once, keeping every figure the API reports
    private void replay(JsonObject log) {
        JsonArray overs = log.getAsJsonArray("overs");
        JsonArray bowlerIds = log.getAsJsonArray("bowlers");
        JsonArray dismissals = log.has("dismissals") ? log.getAsJsonArray("dismissals") : new JsonArray();
        int nextDismissal = 0;
        int nextIn = 2;
        striker = bat(order.get(0));
        other = bat(order.get(1));
        for (int o = 0; o < overs.size() && striker != null && !(target > 0 && runs >= target); o++) {
            Bowl bowl = bowlers.computeIfAbsent(bowlerIds.get(o).getAsInt(), Bowl::new);
            previous = current;
            current = bowl;
            int startRuns = runs, bowlerStart = bowl.runs, overBalls = 0;
            String text = overs.get(o).getAsString().trim();
            for (String t : text.split("\\s+")) {
                recent.add(t);
                if (t.equals("wd") || t.equals("nb")) {
                    // an extra: one run to the bowler, the ball is bowled again
                    runs++;
                    bowl.runs++;
                    partnershipRuns++;
                    if (t.equals("wd")) {
                        bowl.wides++;
                    } else {
                        bowl.noballs++;
                    }
                    ball(o, overBalls + 1, t, 1, t.equals("wd") ? "wide" : "no ball", bowl);
                } else if (t.equals("lb")) {
                    // one leg bye: a legal ball faced, the run goes to extras
                    runs++;
                    legal++;
                    overBalls++;
                    bowl.balls++;
                    faced(striker);
                    partnershipRuns++;
                    ball(o, overBalls, "1", 1, "1 leg bye", bowl);
                    swap();
                } else if (t.equals("W")) {
                    legal++;
                    overBalls++;
                    bowl.balls++;
                    faced(striker);
                    String d = nextDismissal < dismissals.size() ? dismissals.get(nextDismissal++).getAsString() : "b";
                    wicket(o, overBalls, d, bowl);
                    striker = wickets < 10 && nextIn < order.size() ? bat(order.get(nextIn++)) : null;
                    if (striker == null) {
                        break;
                    }
                } else {
                    int n = Integer.parseInt(t);
                    runs += n;
                    legal++;
                    overBalls++;
                    bowl.balls++;
                    bowl.runs += n;
                    faced(striker);
                    striker.runs += n;
                    striker.partRuns += n;
                    partnershipRuns += n;
                    if (n == 0) {
                        striker.dots++;
                        bowl.dots++;
                    } else if (n == 1) {
                        striker.ones++;
                    } else if (n == 2) {
                        striker.twos++;
                    } else if (n == 3) {
                        striker.threes++;
                    } else if (n == 4) {
                        striker.fours++;
                    } else if (n == 6) {
                        striker.sixes++;
                    }
                    ball(o, overBalls, t, n, n == 0 ? "no run" : n == 4 ? "FOUR" : n == 6 ? "SIX"
                            : n == 1 ? "1 run" : n + " runs", bowl);
                    if (n % 2 == 1) {
                        swap();
                    }
                }
                if (target > 0 && runs >= target) {
                    break;
                }
            }
            if (overBalls == 6) {
                // a finished over: maiden check, change of ends, the over-end summary
                if (bowl.runs == bowlerStart) {
                    bowl.maidens++;
                }
                overTotals.add(new int[]{runs - startRuns, wickets});
                previousOver = text;
                currentOver = "";
                if (striker != null) {
                    swap();
                    overEnd(o, runs - startRuns);
                }
            } else {
                currentOver = text;
            }
        }
    }

    private Bat bat(int pid) {
        Bat b = new Bat(pid);
        batters.add(b);
        return b;
    }

    private void faced(Bat b) {
        b.balls++;
        b.partBalls++;
        partnershipBalls++;
    }

    private void swap() {
        Bat t = striker;
        striker = other;
        other = t;
    }

    private void wicket(int over, int ballNo, String d, Bowl bowl) {
        String[] parts = d.split("\\s+");
        String kind = parts[0];
        int fielder = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        String by = shortName(bowl.pid);
        Bat out = striker;
        switch (kind) {
            case "c":
                out.howOut = "c " + shortName(fielder) + " b " + by;
                out.dismissal = "caught";
                break;
            case "c&b":
                out.howOut = "c & b " + by;
                out.dismissal = "caught";
                fielder = bowl.pid;
                break;
            case "lbw":
                out.howOut = "lbw b " + by;
                out.dismissal = "lbw";
                bowl.lbw++;
                break;
            case "st":
                out.howOut = "st " + shortName(fielder) + " b " + by;
                out.dismissal = "stumped";
                break;
            case "ro":
                out.howOut = "run out (" + shortName(fielder) + ")";
                out.dismissal = "run out";
                break;
            default:
                out.howOut = "b " + by;
                out.dismissal = "bowled";
                bowl.bowled++;
        }
        // a run out is not the bowler's wicket
        if (!kind.equals("ro")) {
            bowl.wickets++;
            out.bowlerId = bowl.pid;
        }
        out.fielderId = fielder;
        out.out = true;
        wickets++;
        JsonObject fow = new JsonObject();
        fow.addProperty("name", title(out.pid));
        fow.addProperty("batsman_id", String.valueOf(out.pid));
        fow.addProperty("runs", String.valueOf(out.runs));
        fow.addProperty("balls", String.valueOf(out.balls));
        fow.addProperty("how_out", out.howOut);
        fow.addProperty("score_at_dismissal", String.valueOf(runs));
        fow.addProperty("overs_at_dismissal", overs(legal));
        fow.addProperty("number", wickets);
        fows.add(fow);
        JsonObject c = event("wicket", over, ballNo, "W", 0, bowl);
        c.addProperty("how_out", title(out.pid) + " " + out.howOut + " " + out.runs + " (" + out.balls + ")");
        String line = shortName(bowl.pid) + " to " + shortName(out.pid) + ", OUT! " + out.howOut;
        c.addProperty("commentary", line);
        c.addProperty("text", line);
        c.addProperty("batsman_id", out.pid);
        commentary.add(c);
        // the next pair starts a new partnership
        partnershipRuns = 0;
        partnershipBalls = 0;
        for (Bat b : batters) {
            b.partRuns = 0;
            b.partBalls = 0;
        }
    }

    private void ball(int over, int ballNo, String score, int n, String what, Bowl bowl) {
        JsonObject c = event("ball", over, ballNo, score, n, bowl);
        String line = shortName(bowl.pid) + " to " + shortName(striker.pid) + ", " + what;
        c.addProperty("commentary", line);
        c.addProperty("text", line);
        c.addProperty("batsman_id", striker.pid);
        c.addProperty("how_out", "");
        commentary.add(c);
    }

    private JsonObject event(String kind, int over, int ballNo, String score, int n, Bowl bowl) {
        JsonObject c = new JsonObject();
        c.addProperty("event", kind);
        c.addProperty("over", String.valueOf(over));
        c.addProperty("ball", String.valueOf(ballNo));
        c.addProperty("score", score);
        c.addProperty("runs", n);
        c.addProperty("bowler_id", bowl.pid);
        c.addProperty("noball_dismissal", false);
        return c;
    }

    // the summary after a finished over, with both batters and the last two bowlers
    private void overEnd(int over, int overRuns) {
        JsonObject c = new JsonObject();
        c.addProperty("event", "overend");
        c.addProperty("over", String.valueOf(over + 1));
        c.addProperty("ball", "6");
        c.addProperty("runs", overRuns);
        c.addProperty("score", runs + "/" + wickets);
        String line = "End of over " + (over + 1) + ": " + overRuns + (overRuns == 1 ? " run, " : " runs, ")
                + DataFiles.str(batTeam, "abbr") + " " + runs + "/" + wickets;
        c.addProperty("commentary", line);
        c.addProperty("text", line);
        c.addProperty("how_out", "");
        c.addProperty("noball_dismissal", false);
        JsonArray bats = new JsonArray();
        for (Bat b : new Bat[]{striker, other}) {
            bats.add(batterFigures(b));
        }
        c.add("bats", bats);
        c.add("bowls", liveBowlers());
        commentary.add(c);
    }

    // ---- figures for the API ----

    static String overs(int balls) {
        return balls % 6 == 0 ? String.valueOf(balls / 6) : balls / 6 + "." + balls % 6;
    }

    static String rate(int runs, int balls) {
        return String.format(Locale.US, "%.2f", balls == 0 ? 0.0 : runs * 6.0 / balls);
    }

    String scores() {
        return runs + "/" + wickets;
    }

    String scoresFull() {
        return scores() + " (" + overs(legal) + " ov)";
    }

    boolean isBatting(Bat b) {
        return b != null && !b.out && (b == striker || b == other);
    }

    JsonObject equations() {
        JsonObject e = new JsonObject();
        e.addProperty("runs", runs);
        e.addProperty("wickets", wickets);
        e.addProperty("overs", overs(legal));
        e.addProperty("bowlers_used", bowlers.size());
        e.addProperty("runrate", rate(runs, legal));
        return e;
    }

    JsonObject partnership() {
        JsonObject p = new JsonObject();
        p.addProperty("runs", partnershipRuns);
        p.addProperty("balls", partnershipBalls);
        p.addProperty("overs", Double.parseDouble(overs(partnershipBalls)));
        JsonArray batsmen = new JsonArray();
        for (Bat b : new Bat[]{striker, other}) {
            if (isBatting(b)) {
                JsonObject o = new JsonObject();
                o.addProperty("name", title(b.pid));
                o.addProperty("batsman_id", String.valueOf(b.pid));
                o.addProperty("runs", String.valueOf(b.partRuns));
                o.addProperty("balls", String.valueOf(b.partBalls));
                batsmen.add(o);
            }
        }
        p.add("batsmen", batsmen);
        return p;
    }

    JsonArray didNotBat() {
        JsonArray list = new JsonArray();
        for (int i = batters.size(); i < order.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("batsman_id", String.valueOf(order.get(i)));
            o.addProperty("name", title(order.get(i)));
            list.add(o);
        }
        return list;
    }

    /** The innings as the scorecard shows it. */
    JsonObject scorecard() {
        JsonObject s = header();
        JsonArray batsmen = new JsonArray();
        for (Bat b : batters) {
            JsonObject o = batterFigures(b);
            o.addProperty("batting", String.valueOf(!b.out));
            o.addProperty("position", !isBatting(b) ? "" : b == striker ? "striker" : "non striker");
            o.addProperty("role", DataFiles.str(players.get(b.pid), "playing_role"));
            o.addProperty("role_str", DataFiles.str(players.get(b.pid), "role_str"));
            o.addProperty("run0", String.valueOf(b.dots));
            o.addProperty("run1", String.valueOf(b.ones));
            o.addProperty("run2", String.valueOf(b.twos));
            o.addProperty("run3", String.valueOf(b.threes));
            o.addProperty("run5", "0");
            o.addProperty("how_out", b.howOut);
            o.addProperty("dismissal", b.dismissal);
            o.addProperty("bowler_id", String.valueOf(b.bowlerId));
            o.addProperty("first_fielder_id", String.valueOf(b.fielderId));
            o.addProperty("second_fielder_id", "0");
            o.addProperty("third_fielder_id", "0");
            batsmen.add(o);
        }
        s.add("batsmen", batsmen);
        JsonArray bowling = new JsonArray();
        for (Bowl b : bowlers.values()) {
            JsonObject o = bowlerFigures(b);
            o.addProperty("bowling", String.valueOf(!complete && b == current));
            o.addProperty("position", complete ? "" : b == current ? "active bowler" : b == previous ? "last bowler" : "");
            o.addProperty("noballs", String.valueOf(b.noballs));
            o.addProperty("wides", String.valueOf(b.wides));
            o.addProperty("run0", String.valueOf(b.dots));
            o.addProperty("bowledcount", String.valueOf(b.bowled));
            o.addProperty("lbwcount", String.valueOf(b.lbw));
            bowling.add(o);
        }
        s.add("bowlers", bowling);
        s.add("fows", fows);
        s.add("did_not_bat", didNotBat());
        s.add("current_partnership", partnership());
        return s;
    }

    /** The short innings entry of the live answer: no player lists. */
    JsonObject header() {
        JsonObject s = new JsonObject();
        s.addProperty("iid", matchId * 10 + number);
        s.addProperty("number", number);
        s.addProperty("name", DataFiles.str(batTeam, "name") + " Inning");
        s.addProperty("short_name", DataFiles.str(batTeam, "abbr") + " Inning");
        s.addProperty("status", complete ? 2 : 3);
        s.addProperty("result", complete ? 1 : 0);
        s.addProperty("batting_team_id", DataFiles.num(batTeam, "team_id"));
        s.addProperty("fielding_team_id", DataFiles.num(bowlTeam, "team_id"));
        s.addProperty("scores", scores());
        s.addProperty("scores_full", scoresFull());
        s.add("equations", equations());
        return s;
    }

    /** The two batters at the crease, striker first. */
    JsonArray liveBatsmen() {
        JsonArray list = new JsonArray();
        for (Bat b : new Bat[]{striker, other}) {
            if (isBatting(b)) {
                list.add(batterFigures(b));
            }
        }
        return list;
    }

    private JsonObject batterFigures(Bat b) {
        JsonObject o = new JsonObject();
        o.addProperty("name", title(b.pid));
        o.addProperty("batsman_id", String.valueOf(b.pid));
        o.addProperty("runs", String.valueOf(b.runs));
        o.addProperty("balls_faced", String.valueOf(b.balls));
        o.addProperty("fours", String.valueOf(b.fours));
        o.addProperty("sixes", String.valueOf(b.sixes));
        o.addProperty("strike_rate", String.format(Locale.US, "%.2f", b.balls == 0 ? 0.0 : b.runs * 100.0 / b.balls));
        return o;
    }

    /** The bowler of the last over, then the one before. */
    JsonArray liveBowlers() {
        JsonArray list = new JsonArray();
        for (Bowl b : new Bowl[]{current, previous}) {
            if (b != null) {
                list.add(bowlerFigures(b));
            }
        }
        return list;
    }

    private JsonObject bowlerFigures(Bowl b) {
        JsonObject o = new JsonObject();
        o.addProperty("name", title(b.pid));
        o.addProperty("bowler_id", String.valueOf(b.pid));
        o.addProperty("overs", overs(b.balls));
        o.addProperty("maidens", String.valueOf(b.maidens));
        o.addProperty("runs_conceded", String.valueOf(b.runs));
        o.addProperty("wickets", String.valueOf(b.wickets));
        o.addProperty("econ", rate(b.runs, b.balls));
        return o;
    }

    /** The last twelve balls, newest last. */
    String recentScores() {
        return String.join(",", recent.subList(Math.max(0, recent.size() - 12), recent.size()));
    }

    /** Runs and wickets in the last n finished overs, as "runs/wickets". */
    String lastOvers(int n) {
        int from = Math.max(0, overTotals.size() - n);
        int r = 0;
        for (int[] t : overTotals.subList(from, overTotals.size())) {
            r += t[0];
        }
        int wicketsBefore = from == 0 ? 0 : overTotals.get(from - 1)[1];
        int w = overTotals.isEmpty() ? 0 : overTotals.get(overTotals.size() - 1)[1] - wicketsBefore;
        return r + "/" + w;
    }

    /** The newest commentary events, oldest first. */
    List<JsonObject> lastEvents(int n) {
        return commentary.subList(Math.max(0, commentary.size() - n), commentary.size());
    }

    /** The top scorer of this innings. */
    Bat topScorer() {
        Bat top = batters.get(0);
        for (Bat b : batters) {
            if (b.runs > top.runs) {
                top = b;
            }
        }
        return top;
    }

    String title(int pid) {
        return DataFiles.str(players.get(pid), "title");
    }

    String shortName(int pid) {
        return DataFiles.str(players.get(pid), "short_name");
    }
}
