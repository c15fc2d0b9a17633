/*
 * Checks the match list of series 1001: how many matches each tab holds, the status text of
 * completed rows, what a live row shows, and the intent a tapped live row starts.
 */
package matchestest;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.R;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatchListTest extends MatchFlow {

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    // The series' matches fill All / Live / Upcoming / Completed (cancelled counts as completed);
    // a live row shows both scores and no Prediction button; tapping it opens the details after
    // /live; Back leaves once.
    @Test
    public void tabsRowsAndTap() {
        MatchListActivity a = openList();
        int[] counts = new int[4];
        // Tabs are selected from last to first so All ends up selected, and each count is read at
        // once. The expected 1 live, 1 upcoming and 2 completed add up to All's 4.
        for (int tab = 3; tab >= 0; tab--) {
            a.tabLayout.getTabAt(tab).select();
            counts[tab] = a.recyclerView.getAdapter().getItemCount();
        }
        assertArrayEquals(new int[]{4, 1, 1, 2}, counts);

        // In the Completed tab, the cancelled match sits at row 0 and the completed one at row 1.
        assertEquals("Cancelled", text(row(a, 3, 0), R.id.CustomMatch_tvMatchStatus));
        assertEquals("Completed", text(row(a, 3, 1), R.id.CustomMatch_tvMatchStatus));

        View live = row(a, 1, 0);
        assertEquals("177/6", text(live, R.id.CustomLiveMatch_tvTeam1Score));
        assertEquals("20 Overs", text(live, R.id.CustomLiveMatch_tvTeam1Over));
        assertEquals("128/3", text(live, R.id.CustomLiveMatch_tvTeam2Score));
        assertEquals("14.3 Overs", text(live, R.id.CustomLiveMatch_tvTeam2Over));
        assertEquals(View.GONE, live.findViewById(R.id.CustomLiveMatch_tvBtnPrediction).getVisibility());

        // The intent carries both models as Serializable extras; a positive details id shows the
        // details were fetched before the screen was started.
        Intent next = tap(a, 1, 0);
        assertEquals(MatchDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5001, ((EntityMatchModel) next.getSerializableExtra("matchModel")).getMatchId());
        assertTrue(((EntityMatchDetailsModel) next.getSerializableExtra("matchDetailsModel")).getmId() > 0);

        // One Back press finishes the list once the looper has run.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isFinishing());
    }
}
