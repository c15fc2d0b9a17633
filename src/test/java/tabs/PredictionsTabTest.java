/*
 * Robolectric tests of the Predictions tab (bottom-navigation index 1) and of
 * PredictionDetailsActivity. openPredictions waits for the server's reply, lets posted work run,
 * and lays out the sport chips so they can be clicked by index. The tests then read match titles
 * through titles(), switch between the Today and Upcoming tabs and the sport chips, and check the
 * empty and no-data views. A final test rebinds a single MatchPredictionAdapter holder to check
 * how team logos load and are cleared.
 */
package tabs;

import android.content.Intent;
import android.view.View;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.PredictionDetailsActivity;
import com.calmenex.dreamteam11app.Models.RestApi.MatchPredictionModel;
import com.calmenex.dreamteam11app.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.adapters.MatchPredictionAdapter;
import app.match.ui.PredictionPreviewFragment;
import app.match.ui.PredictionTeamFragment;
import app.prefs.AppPreferences;
import dashboard.PredictionsFragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PredictionsTabTest extends TabsTestBase {

    /**
     * Keeps the text before the first '|' of each row, which is the row's first TextView, and
     * sorts the result so the check does not depend on the adapter's order. For example, "Eastland
     * vs Westland|..." becomes "Eastland vs Westland". A row with no TextView yields "", for which
     * indexOf gives -1 and substring throws.
     */
    static List<String> titles(PredictionsFragment f) {
        return rows(f.matchesList).stream().map(r -> r.substring(0, r.indexOf('|'))).sorted().collect(Collectors.toList());
    }

    /**
     * The chips are laid out last so that callers can click them with getChildAt.
     */
    static PredictionsFragment openPredictions() {
        PredictionsFragment f = openTab(1, PredictionsFragment.class);
        waitFor(() -> f.matchesList.getAdapter() != null);
        settle();
        rows(f.matchTypeList);
        return f;
    }

    // While loading a shimmer shows; then the "All" chip lists the server's predictions: those already
    // started under Today, later ones under Upcoming.
    @Test
    public void listsTodayAndUpcoming() {
        PredictionsFragment f = openTab(1, PredictionsFragment.class);
        // Checked before waiting for the adapter, while the request is sent but its reply not yet
        // handled (see openTab).
        assertEquals(View.VISIBLE, f.shimmer.getVisibility());
        assertEquals(View.GONE, f.dataLayout.getVisibility());
        waitFor(() -> f.matchesList.getAdapter() != null);
        settle();
        assertEquals(Arrays.asList("ALL|", "CRICKET|", "FOOTBALL|", "KABADDI|"), rows(f.matchTypeList));
        assertEquals(View.GONE, f.shimmer.getVisibility());
        assertEquals(View.VISIBLE, f.dataLayout.getVisibility());
        assertEquals(Arrays.asList("Eastland vs Westland", "Harbour Hawks vs Desert Falcons", "Riverside United vs Coastline FC"), titles(f));

        // Tab 1 is Upcoming; settle lets the list rebuild before titles() reads it.
        f.tabLayout.getTabAt(1).select();
        settle();
        assertEquals(Arrays.asList("Coastline FC vs Hillside Rovers", "Eastland vs Northland", "Greenvale Bulls vs Sandhill Panthers",
                "Valley Rhinos vs Hill Tigers", "Westland vs Northland"), titles(f));
    }

    // A chip keeps only its sport's predictions; a chip with none for the tab shows the empty state.
    @Test
    public void chipFiltersPredictions() {
        PredictionsFragment f = openPredictions();
        // Child 2 is the FOOTBALL chip. Filtering changes the fragment's todayMatches list, so the
        // test polls its size.
        f.matchTypeList.getChildAt(2).performClick();
        waitFor(() -> f.todayMatches.size() == 1);
        settle();
        // The chip row itself stays the same after filtering; only the matches list is narrowed.
        assertEquals(Arrays.asList("ALL|", "CRICKET|", "FOOTBALL|", "KABADDI|"), rows(f.matchTypeList));
        assertEquals(Arrays.asList("Riverside United vs Coastline FC"), titles(f));

        // KABADDI (child 3) has one upcoming match and none today. The Today tab is still
        // selected, so the empty state shows.
        f.matchTypeList.getChildAt(3).performClick();
        waitFor(() -> f.upcomingMatches.size() == 1 && f.todayMatches.isEmpty());
        settle();
        assertEquals(View.VISIBLE, f.noDataLayout.getVisibility());
        assertEquals(View.GONE, f.dataLayout.getVisibility());
    }

    // A prediction with neither preview nor team image ("NA") shows the no-data views, the team one in the app's language.
    @Test
    public void detailsShowNoDataForNA() {
        PredictionsFragment f = openPredictions();
        f.tabLayout.getTabAt(1).select();
        settle();
        List<String> rows = rows(f.matchesList);
        // The row is found by its title because the list order is not fixed. If two rows matched,
        // both would be clicked, and only the first intent would be read below.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).startsWith("Eastland vs Northland|")) {
                f.matchesList.getChildAt(i).performClick();
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PredictionDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("NA", ((MatchPredictionModel) intent.getSerializableExtra("predictionModel")).getPredictionImageUrl());

        // Set before the activity is built, because the Hindi no-data drawable asserted below
        // comes from this preference.
        AppPreferences.store.putString("Language", "hi");
        ActivityController<PredictionDetailsActivity> controller = Robolectric.buildActivity(PredictionDetailsActivity.class, intent).setup();
        PredictionDetailsActivity details = controller.get();
        settle();
        PredictionPreviewFragment preview = details.previewFragment;
        assertEquals(View.VISIBLE, preview.noDataLayout.getVisibility());
        assertEquals(View.GONE, preview.dataLayout.getVisibility());

        details.tabLayout.getTabAt(1).select();
        settle();
        // Selecting the team tab replaces the fragment in PredictionDetails_frameLayout, so the
        // team fragment is fetched from that container.
        PredictionTeamFragment team = (PredictionTeamFragment) details.getSupportFragmentManager().findFragmentById(R.id.PredictionDetails_frameLayout);
        assertEquals(View.VISIBLE, team.noDataLayout.getVisibility());
        assertEquals(View.GONE, team.dataContainer.getVisibility());
        assertEquals(R.drawable.ic_no_team_data_found_hn, shadowOf(team.noDataIcon.getDrawable()).getCreatedFromResId());

        // Rebuilt after a rotation (the team tab's fragment restored), the screen shows the prediction again.
        controller.recreate();
        settle();
        preview = (PredictionPreviewFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.PredictionDetails_frameLayout);
        assertEquals(View.VISIBLE, preview.noDataLayout.getVisibility());
    }

    // A row's logo shows even when memory is collected while it loads (a logo not loaded before);
    // the row reused for a match without logos shows the shimmer again, not the last logos.
    @Test
    public void rowLogosLoadAndAreNotReused() {
        PredictionsFragment f = openPredictions();
        Gson gson = new Gson();
        JsonObject json = gson.toJsonTree(((MatchPredictionAdapter) f.matchesList.getAdapter()).items.get(0)).getAsJsonObject();
        // A new URL under the test content base, made unique with nanoTime, so the logo cannot
        // come from an earlier load's cache.
        json.addProperty("team_left_logo", System.getProperty("api.contentBaseUrl") + "img/new-" + System.nanoTime() + ".png");
        MatchPredictionModel newLogo = gson.fromJson(json, MatchPredictionModel.class);
        // The same JSON is reused with both logos emptied, so the two items differ only in their
        // logos.
        json.addProperty("team_left_logo", "");
        json.addProperty("team_right_logo", "");
        MatchPredictionModel noLogos = gson.fromJson(json, MatchPredictionModel.class);
        MatchPredictionAdapter adapter = new MatchPredictionAdapter(f.getContext(), new ArrayList<>(Arrays.asList(newLogo, noLogos)), null);
        MatchPredictionAdapter.MatchViewHolder row = (MatchPredictionAdapter.MatchViewHolder) adapter.onCreateViewHolder(f.matchesList, 0);

        adapter.onBindViewHolder(row, 0);
        // Requested right after the bind, while the logo load is still pending; the logos must
        // still appear afterwards.
        System.gc();
        waitFor(() -> row.team1IconView.getVisibility() == View.VISIBLE && row.team2IconView.getVisibility() == View.VISIBLE);
        // Rebinding the same holder to the item without logos must hide both icons and show the
        // shimmer again, not keep the previous logos.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.GONE, row.team1IconView.getVisibility());
        assertEquals(View.VISIBLE, row.team1IconShimmer.getVisibility());
        assertEquals(View.GONE, row.team2IconView.getVisibility());
    }
}
