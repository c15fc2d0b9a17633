/*
 * Checks what the match details screen shows for matches opened from MatchFlow's list: which tabs
 * exist for each status, the values each tab's fragment displays, and how binding and callbacks
 * cope with odd data. List tab 1 holds live matches, tab 2 upcoming and tab 3 completed. Fragments
 * are read from the activity's fields after select has idled the main looper.
 */
package matchestest;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchModelCallback;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityCommentaryModel;
import com.calmenex.dreamteam11app.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import app.adapters.CommentaryAdapter;
import app.match.ui.LiveLineFragment;
import app.match.ui.MatchDetailsInfoFragment;
import app.match.ui.MatchScorecardFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchDetailsTest extends MatchFlow {

    static String text(TextView v) {
        return v.getText().toString();
    }

    /**
     * Tab titles are joined with '|' only between entries, so three tabs give
     * Info|Scorecard|Commentary.
     */
    static String tabs(MatchDetailsActivity d) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < d.tabLayout.getTabCount(); i++) s.append(i > 0 ? "|" : "").append(d.tabLayout.getTabAt(i).getText());
        return s.toString();
    }

    // A live match: Live, Scorecard, Info and Commentary tabs with the server's data; Back leaves once.
    @Test
    public void liveMatchTabs() {
        MatchDetailsActivity d = details(tap(openList(), 1, 0)).get();
        assertEquals("Live Feed|Scorecard|Info|Commentary", tabs(d));

        LiveLineFragment live = d.liveFragment;
        assertEquals("HH 177/6 (20)", text(live.homeTeamScore));
        assertEquals("DF 128/3 (14.3)", text(live.awayTeamScore));
        assertEquals("C.R.R: 8.83", text(live.runRate));
        assertEquals("R.R.R: 9.09", text(live.requiredRunRate));
        assertEquals("Target: 178", text(live.target));
        assertEquals("Partnership: 5 (0.4)", text(live.partnership));
        assertEquals("Shaurya Deol", text(live.bowlerName));
        assertEquals(24, live.last24BallsList.getAdapter().getItemCount());
        // Tapping a batter opens the player card; assertPlayerCard checks it and dismisses it
        // before the next tab is opened.
        live.batter1Name.performClick();
        assertPlayerCard(text(live.batter1Name));

        select(d, 1);
        MatchScorecardFragment card = d.scoreCardFragment;
        // The name and score are joined here with one space; every other space comes from the
        // views' own text.
        assertEquals("HH Inning 177-6  (20) ", text(card.team1Name) + " " + text(card.team1Score));
        assertEquals("DF Inning 128-3  (14.3) ", text(card.team2Name) + " " + text(card.team2Score));
        assertEquals(8, card.team1Batsmen.getAdapter().getItemCount());
        assertEquals(6, card.team1FallOfWickets.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, card.team1DidNotBat.getVisibility());
        // The innings headers act as an accordion: opening the second innings closes the first.
        card.team1Header.performClick();
        assertEquals(View.VISIBLE, card.team1Details.getVisibility());
        card.team2Header.performClick();
        assertEquals(View.GONE, card.team1Details.getVisibility());
        assertEquals(View.VISIBLE, card.team2Details.getVisibility());

        select(d, 2);
        MatchDetailsInfoFragment info = d.infoFragment;
        assertEquals("Coastal Premier T20 League, Match 14", text(info.seriesName));
        // The expected time is rebuilt from the raw date_start string read through Gson. It is
        // taken as UTC, shown in Asia/Kolkata (UTC+5:30) with US month names, so a start of
        // 14:00:00 UTC must read 07:30 PM.
        String utc = new Gson().toJsonTree(d.matchModel).getAsJsonObject().get("date_start").getAsString();
        assertEquals(LocalDateTime.parse(utc, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).atOffset(ZoneOffset.UTC)
                .atZoneSameInstant(ZoneId.of("Asia/Kolkata")).format(DateTimeFormatter.ofPattern("hh:mm a, MMM dd, yyyy", Locale.US)),
                text(info.dateTimeText));
        assertEquals("Harbourfront Stadium, Port Vela", text(info.venueText));
        assertEquals("Harbour Hawks won the toss and elected to bat", text(info.tossText));

        select(d, 3);
        CommentaryAdapter comments = (CommentaryAdapter) d.commentaryFragment.commentaryList.getAdapter();
        List<EntityCommentaryModel> rows = comments.commentaries;
        // Commentary is listed newest first: the first row's over number is higher than the last
        // row's.
        assertTrue(Integer.parseInt(rows.get(0).getOver()) > Integer.parseInt(rows.get(rows.size() - 1).getOver()));
        // A holder reused between wicket and end-of-over rows takes each row's own colours and score.
        int wicket = -1, overEnd = -1;
        // Keeps the last index of each event type; the binds below rely on both being found.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getEvent().equals("wicket")) wicket = i;
            if (rows.get(i).getEvent().equals("overend")) overEnd = i;
        }
        // One holder is bound to wicket, then over-end, then wicket again, so whatever an over-end
        // bind sets must be undone by the next wicket bind.
        CommentaryAdapter.CommentaryViewHolder h = (CommentaryAdapter.CommentaryViewHolder) comments.onCreateViewHolder(d.commentaryFragment.commentaryList, 0);
        comments.onBindViewHolder(h, wicket);
        comments.onBindViewHolder(h, overEnd);
        assertEquals(d.getResources().getColor(R.color.colorBlack), h.overEndDescription.getCurrentTextColor());
        assertEquals(d.getResources().getColor(R.color.colorLightGray), ((ColorDrawable) h.overLayout.getBackground()).getColor());
        comments.onBindViewHolder(h, wicket);
        // The over-end bind filled the score; the wicket bind must leave it empty.
        assertEquals("", text(h.teamScore));

        d.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isFinishing());
    }

    // Upcoming shows Info only; a finished match shows Info, Scorecard and Commentary.
    @Test
    public void tabsByStatus() {
        MatchDetailsActivity up = details(tap(openList(), 2, 0)).get();
        assertEquals("Info", tabs(up));
        assertEquals("Coastal Premier T20 League, Match 15", text(up.infoFragment.seriesName));

        // Row 1 of the completed tab is used, since row 0 there is the cancelled match.
        MatchDetailsActivity done = details(tap(openList(), 3, 1)).get();
        assertEquals("Info|Scorecard|Commentary", tabs(done));
        assertEquals("Harbour Hawks won by 17 runs", text(done.infoFragment.statusText));
    }

    // Innings start: two batters, no bowler yet: the batters still show and the bowler stays empty;
    // a match request answered with no match keeps the screen with an empty model.
    @Test
    public void liveLineWithoutBowlerAndMatchWithoutResult() {
        MatchDetailsActivity d = details(tap(openList(), 1, 0)).get();
        LiveLineFragment live = d.liveFragment;
        // Emptying the bowler list on the loaded model and calling updateViews re-renders the Live
        // tab from the changed model.
        d.matchDetailsModel.getBowlerList().clear();
        live.updateViews();
        assertEquals(View.VISIBLE, live.dataLayout.getVisibility());
        assertEquals("", text(live.bowlerName));
        int toasts = ShadowToast.shownToastCount();
        // With no bowler, a tap shows a toast instead of a player card.
        live.bowlerName.performClick();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());

        // The callback's second argument is a no-op. A null success leaves a model whose match id
        // is 0 rather than a null model.
        new MatchModelCallback(d, () -> { }).onSuccess(null);
        assertEquals(0, d.matchModel.getMatchId());
    }
}
