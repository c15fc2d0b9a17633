package matchestest;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchListActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.R;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import support.AppTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opens the match screens as the app does: series 1001's list (Home's series row), then a row. */
public abstract class MatchFlow extends AppTestBase {

    static MatchListActivity openList() {
        EntitySeriesModel series = new Gson().fromJson("{\"cid\":1001,\"title\":\"Coastal Premier T20 League\"}", EntitySeriesModel.class);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MatchListActivity.class).putExtra("seriesModel", series);
        MatchListActivity a = Robolectric.buildActivity(MatchListActivity.class, i).setup().get();
        waitFor(() -> a.recyclerView.getAdapter() != null);
        return a;
    }

    // Selects a list tab and returns its laid-out row at position.
    static View row(MatchListActivity a, int tab, int position) {
        a.tabLayout.getTabAt(tab).select();
        RecyclerView rv = a.recyclerView;
        waitFor(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // Taps a row of a list tab and returns the screen it starts.
    static Intent tap(MatchListActivity a, int tab, int position) {
        row(a, tab, position).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    // Starts the details screen and waits until its first tab is shown.
    static ActivityController<MatchDetailsActivity> details(Intent intent) {
        ActivityController<MatchDetailsActivity> c = Robolectric.buildActivity(MatchDetailsActivity.class, intent).setup();
        MatchDetailsActivity d = c.get();
        waitFor(() -> d.getSupportFragmentManager().findFragmentById(R.id.MatchDetails_frameLayout) != null
                && d.getSupportFragmentManager().findFragmentById(R.id.MatchDetails_frameLayout).isResumed());
        return c;
    }

    static void select(MatchDetailsActivity d, int tab) {
        d.tabLayout.getTabAt(tab).select();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The player card (dialog) shows the tapped player's name and date of birth.
    static void assertPlayerCard(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(name, ((TextView) dialog.findViewById(R.id.CustomPlayerDetails_tvPlayerName)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.CustomPlayerDetails_tvPlayerDOB)).getText().toString().matches("\\d\\d-\\d\\d-\\d{4}"));
        dialog.dismiss();
    }
}
