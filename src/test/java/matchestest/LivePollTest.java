package matchestest;

import android.os.Looper;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchDetailsModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySquadModel;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.match.ui.LiveLineFragment;
import app.prefs.AppPreferences;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LivePollTest extends MatchFlow {

    static String token() {
        return AppPreferences.store.getString("Token");
    }

    // Runs the main looper's due tasks one at a time until the condition holds.
    static void stepUntil(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            if (looper.isIdle()) Thread.sleep(5);
            else looper.runOneTask();
        }
    }

    // The Live tab re-polls every 4 s; a poll that lands after pause posts no next one; resume restarts it, as for Commentary.
    @Test
    public void pollStopsWhenPausedAndRestartsOnResume() {
        ActivityController<MatchDetailsActivity> c = details(tap(openList(), 1, 0));
        MatchDetailsActivity d = c.get();
        LiveLineFragment live = d.liveFragment;
        assertTrue(live.handler.hasCallbacks(live.refreshRunnable));

        EntitySquadModel before = d.squadModel;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        c.pause();
        waitFor(() -> d.squadModel != before);
        assertFalse(live.handler.hasCallbacks(live.refreshRunnable));

        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(live.handler.hasCallbacks(live.refreshRunnable));

        // The Commentary tab's refresh comes back on resume too.
        select(d, 3);
        c.pause();
        c.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.commentaryFragment.handler.hasCallbacks(d.commentaryFragment.refreshRunnable));
    }

    // A stored token that goes bad mid-poll gets a 401; the client fetches a new token and the poll still delivers.
    @Test
    public void unauthorizedMidPollRefreshesToken() throws InterruptedException {
        MatchDetailsActivity d = details(tap(openList(), 1, 0)).get();
        LiveLineFragment live = d.liveFragment;
        String first = token();
        EntitySquadModel squad = d.squadModel;
        EntityMatchDetailsModel details = d.matchDetailsModel;

        // The poll's own v2/auth stores a new token and sends /info with it; the next call reads a bad one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        stepUntil(() -> !token().equals(first));
        String polled = token();
        AppPreferences.store.put("Token", "stale");

        waitFor(() -> d.squadModel != squad);
        assertNotEquals("stale", token());
        assertNotEquals(polled, token());
        assertNotSame(details, d.matchDetailsModel);
        assertTrue(live.handler.hasCallbacks(live.refreshRunnable));
    }
}
