/*
 * Robolectric tests of the Dashboard's Matches tab, comparing its Live, Upcoming and Completed
 * lists with the cricket API's matches read directly, and driving a live row's prediction survey
 * from form to server count to stored id. Small static helpers open the tab and wait for its
 * adapter, read match ids from whichever adapter type is shown, filter the server's matches by
 * status, and wait for the first row's view holder. The last test binds adapters by hand to check
 * that a reused row keeps nothing from the match it showed before.
 */
package dashboardtest;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.R;
import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.adapters.LiveMatchAdapter;
import app.adapters.MatchAdapter;
import app.prefs.AppPreferences;
import dashboard.MatchListFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchesTabTest extends DashTestBase {

    static MatchListFragment openMatches(DashboardActivity a) {
        a.bottomNavView.setSelectedItemId(R.id.BottomNavMenu_Live);
        // The fragment attaches before its data arrives, so the wait needs both the fragment and
        // its adapter.
        waitFor(() -> shownTab(a) instanceof MatchListFragment && ((MatchListFragment) shownTab(a)).recyclerView.getAdapter() != null);
        return (MatchListFragment) shownTab(a);
    }

    static List<Object> items(RecyclerView list) {
        // The Live tab uses LiveMatchAdapter and the other tabs MatchAdapter; any other adapter
        // fails the cast.
        return list.getAdapter() instanceof LiveMatchAdapter ? ((LiveMatchAdapter) list.getAdapter()).items : ((MatchAdapter) list.getAdapter()).items;
    }

    static List<Integer> shownIds(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        for (Object item : items(list)) ids.add(((EntityMatchModel) item).getMatchId());
        return ids;
    }

    /**
     * Keeps only matches of the given status, in the server's order, so lists can be compared
     * directly with what is shown.
     */
    static List<JsonObject> serverMatches(JsonObject response, int status) {
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement e : response.getAsJsonArray("items")) {
            if (e.getAsJsonObject().get("status").getAsInt() == status) matches.add(e.getAsJsonObject());
        }
        return matches;
    }

    static List<Integer> ids(List<JsonObject> matches) {
        List<Integer> ids = new ArrayList<>();
        for (JsonObject m : matches) ids.add(m.get("match_id").getAsInt());
        return ids;
    }

    static <T extends RecyclerView.ViewHolder> T row(MatchListFragment m, Class<T> type) {
        // The first holder exists only after layout binds position 0, so this waits until it is
        // there and of the expected type.
        waitFor(() -> type.isInstance(m.recyclerView.findViewHolderForAdapterPosition(0)));
        return type.cast(m.recyclerView.findViewHolderForAdapterPosition(0));
    }

    // Live (today to today+2, status 3) with scores and the Live tab's badge, Upcoming (status 1)
    // counting down to the server's start time, Completed (status 2) with results. The device is
    // not on India's time, which the shown start times are written in.
    @Test
    public void matchesTabListsServerMatches() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is moved off India's time so that start times must be converted to be
        // right; the finally block restores it so other tests keep the original zone.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            MatchListFragment m = openMatches(a);
            LocalDate today = LocalDate.now();
            List<JsonObject> live = serverMatches(cricket("matches?date=" + today + "_" + today.plusDays(2)), 3);
            assertEquals(ids(live), shownIds(m.recyclerView));
            // The Live tab's badge must equal the number of live matches the server lists.
            assertEquals(live.size(), a.bottomNavView.getBadge(R.id.BottomNavMenu_Live).getNumber());
            LiveMatchAdapter.LiveMatchViewHolder liveRow = row(m, LiveMatchAdapter.LiveMatchViewHolder.class);
            assertEquals("Live", liveRow.status.getText().toString());
            assertEquals(live.get(0).get("status_note").getAsString(), liveRow.description.getText().toString());
            assertTrue(liveRow.team1Over.getText().toString().endsWith(" Overs"));

            m.tabLayout.getTabAt(1).select();
            waitFor(() -> m.recyclerView.getAdapter() instanceof MatchAdapter);
            List<JsonObject> upcoming = serverMatches(cricket("matches?status=1"), 1);
            assertEquals(ids(upcoming), shownIds(m.recyclerView));
            MatchAdapter.MatchViewHolder next = row(m, MatchAdapter.MatchViewHolder.class);
            waitFor(() -> next.description.getText().length() > 0);
            // The countdown reads as an optional "N day : " followed by hours, minutes and
            // seconds.
            Matcher left = Pattern.compile("(?:(\\d+) day : )?(\\d+)h : (\\d+)m : (\\d+)s").matcher(next.description.getText());
            assertTrue(left.matches());
            // Seconds are dropped: "1 day : 2h : 30m : 15s" gives ((1 × 24 + 2) × 60 + 30) × 60000
            // = 95,400,000 ms.
            long shownMillis = (((left.group(1) == null ? 0 : Long.parseLong(left.group(1))) * 24 + Long.parseLong(left.group(2))) * 60
                    + Long.parseLong(left.group(3))) * 60000L;
            long startMillis = upcoming.get(0).get("timestamp_start").getAsLong() * 1000L;
            // The 120000 ms tolerance absorbs the dropped seconds and time passed during the test,
            // while a shift by a whole time-zone offset would exceed it.
            assertEquals(startMillis - System.currentTimeMillis(), shownMillis, 120000);

            RecyclerView.Adapter<?> upcomingAdapter = m.recyclerView.getAdapter();
            m.tabLayout.getTabAt(2).select();
            // Upcoming and Completed both use MatchAdapter, so the switch is detected by the
            // adapter instance changing rather than by its type.
            waitFor(() -> m.recyclerView.getAdapter() != upcomingAdapter);
            List<JsonObject> completed = serverMatches(cricket("matches?status=2"), 2);
            assertEquals(ids(completed), shownIds(m.recyclerView));
            MatchAdapter.MatchViewHolder done = row(m, MatchAdapter.MatchViewHolder.class);
            assertEquals("Completed", done.status.getText().toString());
            assertEquals(completed.get(0).get("status_note").getAsString(), done.description.getText().toString());
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * POSTs the survey request for category 1 straight to the server and returns its data, as a
     * second device would read it.
     */
    static JsonObject survey(int matchId) throws Exception {
        return server("api/survey/single", "{\"live_match_id\":" + matchId + ",\"category_master_id\":1}")
                .getAsJsonObject("responseData").getAsJsonObject("data");
    }

    // A live row's Prediction: the form (its choices exclusive), the vote counted by the server
    // (as a second device reads it), the match id stored, and the next time the results at once.
    @Test
    public void voteCountsOnServerAndStoredIdSkipsTheForm() throws Exception {
        MatchListFragment m = openMatches(Robolectric.buildActivity(DashboardActivity.class).setup().get());
        LiveMatchAdapter.LiveMatchViewHolder row = row(m, LiveMatchAdapter.LiveMatchViewHolder.class);
        int id = ((EntityMatchModel) items(m.recyclerView).get(0)).getMatchId();
        // The count is read before voting so the increase can be checked against the server
        // afterwards.
        int before = survey(id).get("team_right_hit_count").getAsInt();

        assertEquals(View.VISIBLE, row.predictionButton.getVisibility());
        // An answered id that only contains this one (e.g. 10010 for 1001) still shows the form.
        AppPreferences.storage.putString("matchIdsList", id + "0");
        row.predictionButton.performClick();
        waitFor(() -> latestWith(R.id.CustomDMatchPrediction_tvBtnSubmit) != null);
        Dialog form = latestWith(R.id.CustomDMatchPrediction_tvBtnSubmit);
        // Tapping home then away must leave only away checked, proving the three choices exclude
        // each other.
        form.findViewById(R.id.CustomDMatchPrediction_llHomeTeam).performClick();
        form.findViewById(R.id.CustomDMatchPrediction_llAwayTeam).performClick();
        assertTrue(((RadioButton) form.findViewById(R.id.CustomDMatchPrediction_rbAwayTeam)).isChecked());
        assertFalse(((RadioButton) form.findViewById(R.id.CustomDMatchPrediction_rbHomeTeam)).isChecked());
        assertFalse(((RadioButton) form.findViewById(R.id.CustomDMatchPrediction_rbTie)).isChecked());
        form.findViewById(R.id.CustomDMatchPrediction_tvBtnSubmit).performClick();

        waitFor(() -> latestWith(R.id.CustomViewMatchPrediction_barChart) != null);
        Dialog results = latestWith(R.id.CustomViewMatchPrediction_barChart);
        BarChart chart = results.findViewById(R.id.CustomViewMatchPrediction_barChart);
        // Entry 1 of the chart's first data set is expected to show the right-team count after
        // this vote.
        assertEquals(before + 1, (int) chart.data.sets.get(0).entries.get(1).y);
        assertEquals(before + 1, survey(id).get("team_right_hit_count").getAsInt());
        // The stored list is split on commas and must now hold this id as a whole entry.
        assertTrue(Arrays.asList(AppPreferences.storage.getString("matchIdsList").split(",")).contains("" + id));

        results.dismiss();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        row.predictionButton.performClick();
        // The second press skips the form: a second results dialog appears while the form's count
        // stays at one.
        waitFor(() -> dialogsWith(R.id.CustomViewMatchPrediction_barChart) == 2);
        assertEquals(1, dialogsWith(R.id.CustomDMatchPrediction_tvBtnSubmit));
    }

    // A reused row shows only its own match: a live row whose first team has no score yet shows
    // none for it; an upcoming row's countdown stops when the row shows a completed match, and
    // the upcoming match shows no scores when it comes back.
    @Test
    public void reusedRowsShowOnlyTheirOwnMatch() throws Exception {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        MatchListFragment m = openMatches(a);
        Gson gson = new Gson();
        // A Gson round trip copies the first live match with team A's scores_full emptied, giving
        // a second match to bind to the same row.
        JsonObject match = gson.toJsonTree(items(m.recyclerView).get(0)).getAsJsonObject();
        match.getAsJsonObject("teama").addProperty("scores_full", "");
        LiveMatchAdapter live = new LiveMatchAdapter(a, new ArrayList<>(Arrays.asList(items(m.recyclerView).get(0), gson.fromJson(match, EntityMatchModel.class))), null);
        LiveMatchAdapter.LiveMatchViewHolder liveRow = (LiveMatchAdapter.LiveMatchViewHolder) live.onCreateViewHolder(m.recyclerView, 0);
        live.onBindViewHolder(liveRow, 0);
        assertFalse(liveRow.team1Score.getText().toString().isEmpty());
        // Rebinding the holder to the copy must clear the first team's score and overs left over
        // from the scored match.
        live.onBindViewHolder(liveRow, 1);
        assertEquals("", liveRow.team1Score.getText().toString());
        assertEquals("", liveRow.team1Over.getText().toString());

        EntityMatchModel upcoming = gson.fromJson(serverMatches(cricket("matches?status=1"), 1).get(0), EntityMatchModel.class);
        EntityMatchModel completed = gson.fromJson(serverMatches(cricket("matches?status=2"), 2).get(0), EntityMatchModel.class);
        MatchAdapter adapter = new MatchAdapter(a, new ArrayList<>(Arrays.asList(upcoming, completed)), null);
        MatchAdapter.MatchViewHolder row = (MatchAdapter.MatchViewHolder) adapter.onCreateViewHolder(m.recyclerView, 0);
        // The holder shows the upcoming match long enough for its countdown to start, then is
        // rebound to the completed match.
        adapter.onBindViewHolder(row, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        adapter.onBindViewHolder(row, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // After another 2100 ms the description still shows the completed match's status note, so
        // the upcoming countdown no longer writes to the row.
        assertEquals(completed.getStatusNote(), row.description.getText().toString());
        adapter.onBindViewHolder(row, 0);
        // Rebound to the upcoming match, the row shows no score for the first team.
        assertEquals("", row.team1Score.getText().toString());
    }
}
