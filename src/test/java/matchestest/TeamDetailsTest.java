/*
 * Checks the team screen reached from the Info tab of a match's details: the tabs, title and
 * player rows for a live match, the player card, Back, and the squad size sent for an upcoming
 * match.
 */
package matchestest;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.TeamDetailsActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeamDetailsTest extends MatchFlow {

    static String text(TextView v) {
        return v.getText().toString();
    }

    // Info's team button opens the squad (playing XI when live, the full squad when upcoming);
    // a player tap shows the card; Back leaves the team screen once.
    @Test
    public void teamSquadAndPlayerCard() {
        MatchDetailsActivity d = details(tap(openList(), 1, 0)).get();
        // For a live match, tab 2 is Info.
        select(d, 2);
        d.infoFragment.awayTeamButton.performClick();
        // Builds the team screen from the intent the away button started; the wait needs its
        // second tab selected and its first row bound.
        TeamDetailsActivity team = Robolectric.buildActivity(TeamDetailsActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        waitFor(() -> team.tabLayout.getSelectedTabPosition() == 1
                && team.recyclerView.findViewHolderForAdapterPosition(0) != null);
        assertEquals("HH", team.tabLayout.getTabAt(0).getText());
        assertEquals("DF", team.tabLayout.getTabAt(1).getText());
        assertEquals("Desert Falcons's Players", text(team.titleView));
        // Eleven rows: the playing XI of the live match.
        assertEquals(11, team.recyclerView.getAdapter().getItemCount());
        View first = team.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        first.performClick();
        assertPlayerCard(text(first.findViewById(R.id.CustomTeamPlayerListItem_tvPlayerName)));

        team.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(team.isFinishing());
        // Back closes only the team screen; the details screen underneath stays open.
        assertFalse(d.isFinishing());

        MatchDetailsActivity up = details(tap(openList(), 2, 0)).get();
        up.infoFragment.homeTeamButton.performClick();
        // The intent is read without starting the team screen; the upcoming match passes its
        // 13-player squad.
        Intent squad = shadowOf(up).getNextStartedActivity();
        assertEquals(13, ((List<?>) squad.getSerializableExtra("homeTeamList")).size());
    }
}
