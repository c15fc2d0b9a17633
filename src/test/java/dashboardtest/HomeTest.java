/*
 * Robolectric tests that build DashboardActivity against the in-process server and check the Home
 * tab against what the server returns when read directly through DashTestBase's server and cricket
 * helpers. They cover the Home rows and the bell count, the match slider with its interleaved
 * banners and timed paging, the Back-press sequence of drawer, tab, warning toast and exit dialog,
 * the fragmentPosition extra, and the stopping of a dropped slider page's countdown. Asynchronous
 * loads are awaited with waitFor, and timed behaviour is checked by advancing the main looper's
 * clock with idleFor instead of waiting in real time.
 */
package dashboardtest;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;

import com.calmenex.dreamteam11app.Activity.UserModule.Dashboard.DashboardActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.MatchDetails.MatchDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;
import com.calmenex.dreamteam11app.Models.EntitySports.EntityMatchModel;
import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.calmenex.dreamteam11app.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapters.DashboardAdapter;
import app.adapters.MatchListAdapter;
import app.prefs.AppPreferences;
import dashboard.DashboardHomeFragment;
import dashboard.MatchListFragment;
import dashboard.NewsFragment;
import dashboard.PageChangeListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * freshUser from DashTestBase runs before each test here, so every test starts in English with no
 * answered survey ids.
 */
public class HomeTest extends DashTestBase {

    // Home shows the server's unread count on the bell, then its rows in order: trending series,
    // featured videos, the upgrade offer (non-premium), top news and top stories.
    @Test
    public void homeShowsServerRows() throws Exception {
        DashboardHomeFragment home = Robolectric.buildActivity(DashboardActivity.class).setup().get().homeFragment;
        // The adapter is set only after the dashboard request returns, so the test waits for it
        // before reading any rows.
        waitFor(() -> home.recyclerView.getAdapter() != null);

        JsonObject dash = server("api/app/dashboard", null).getAsJsonObject("responseData").getAsJsonObject("data");
        // The bell shows the count padded to two digits, so a notification_count of 5 is expected
        // as "05".
        assertEquals(String.format("%02d", dash.get("notification_count").getAsInt()), home.notificationCountText.getText().toString());
        // A non-empty cacheModel shows that the dashboard answer was also written to storage.
        assertFalse(AppPreferences.storage.getString("cacheModel").isEmpty());

        List<String> expected = new ArrayList<>();
        // The expected order is built from the server: live competition titles from the cricket
        // API, then featured video titles, one "upgrade" marker for the non-premium user, then
        // news titles and story titles.
        for (JsonElement s : cricket("competitions?status=live").getAsJsonArray("items")) expected.add(s.getAsJsonObject().get("title").getAsString());
        for (JsonElement v : dash.getAsJsonArray("featured_videos")) expected.add(v.getAsJsonObject().get("video_title_en").getAsString());
        expected.add("upgrade");
        for (JsonElement n : dash.getAsJsonArray("news")) expected.add(n.getAsJsonObject().get("news_title_en").getAsString());
        for (JsonElement s : dash.getAsJsonArray("stories")) expected.add(s.getAsJsonObject().get("story_title_en").getAsString());

        List<String> shown = new ArrayList<>();
        for (Object row : ((DashboardAdapter) home.recyclerView.getAdapter()).items) {
            // Rows are matched on view type: 7 series, 1 videos, 2 upgrade, 3 news, 6 story; a row
            // of any other type, or one that is not a DashboardModel, adds nothing to the list
            // being compared.
            DashboardModel d = row instanceof DashboardModel ? (DashboardModel) row : null;
            if (d != null && d.getViewType() == 7) for (EntitySeriesModel s : d.getSeriesModelArrayList()) shown.add(s.getName());
            if (d != null && d.getViewType() == 1) for (VideoModel v : d.getFeaturedVideoList()) shown.add(v.getVideoTitleEn());
            if (d != null && d.getViewType() == 2) shown.add("upgrade");
            if (d != null && d.getViewType() == 3) shown.add(d.getNewsModel().getNewsTitleEn());
            if (d != null && d.getViewType() == 6) shown.add(d.getStoryModel().getStoryTitleEn());
        }
        assertEquals(expected, shown);

        // The first news row and the first story row open their details with the item's age.
        DashboardAdapter adapter = (DashboardAdapter) home.recyclerView.getAdapter();
        for (Object row : adapter.items) {
            DashboardModel d = row instanceof DashboardModel ? (DashboardModel) row : null;
            // Only news (3) and story (6) rows with a non-empty top heading are clicked; every
            // other row is skipped.
            if (d == null || d.getTopHeading().isEmpty() || (d.getViewType() != 3 && d.getViewType() != 6)) continue;
            adapter.callback.onItemClick(d);
            // getNextStartedActivity hands back the intent the click started, and building
            // NewsDetailsActivity from it proves the extras alone are enough to show an age ending
            // in " ago".
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
            assertTrue(details.timeView.getText().toString(), details.timeView.getText().toString().endsWith(" ago"));
        }
    }

    // The slider: the server's live and upcoming matches (at most 7) with the banners at pages
    // 1, 3, ...; one dot a page; every 3 s the next page and its dot; a match page opens details.
    @Test
    public void sliderInterleavesBannersAndScrollsEveryThreeSeconds() throws Exception {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        DashboardHomeFragment home = a.homeFragment;
        waitFor(() -> home.slider.getAdapter() != null);

        LocalDate today = LocalDate.now();
        List<String> expected = new ArrayList<>();
        // Expected matches come from today through today plus two days, keeping status 3 or 1 in
        // server order and stopping at 7, the slider's cap.
        for (JsonElement m : cricket("matches?date=" + today + "_" + today.plusDays(2)).getAsJsonArray("items")) {
            int status = m.getAsJsonObject().get("status").getAsInt();
            if ((status == 3 || status == 1) && expected.size() < 7) expected.add("match " + m.getAsJsonObject().get("match_id"));
        }
        // Banners go in at slots 1, 3, 5 and so on, clamped to the end: with two matches and three
        // banners, [m1, m2] becomes [m1, b1, m2], then b2 at min(3, 3) = 3, then b3 at min(5, 4) =
        // 4, giving [m1, b1, m2, b2, b3].
        int slot = 1;
        for (JsonElement b : server("api/app/categories", null).getAsJsonObject("responseData").getAsJsonObject("data").getAsJsonArray("banners")) {
            expected.add(Math.min(slot, expected.size()), "banner " + b.getAsJsonObject().get("category_master_id"));
            slot += 2;
        }
        List<String> pages = new ArrayList<>();
        for (Object page : ((MatchListAdapter) home.slider.getAdapter()).items) {
            pages.add(page instanceof CategoryMasterModel ? "banner " + ((CategoryMasterModel) page).getCategoryMasterId()
                    : "match " + ((EntityMatchModel) page).getMatchId());
        }
        assertEquals(expected, pages);
        // One dot is expected for each page, banners included.
        assertEquals(pages.size(), home.dotsContainer.getChildCount());

        // 3100 ms is just past one 3 s period, so exactly one automatic advance is expected,
        // landing on page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, home.slider.getCurrentItem());
        ImageView dot = (ImageView) home.dotsContainer.getChildAt(1);
        assertEquals(R.drawable.intro_active_dots2, shadowOf(dot.getDrawable()).getCreatedFromResId());
        // Past a hundred pages the dot still follows the page.
        new PageChangeListener(home, new int[]{0}, new ArrayList<>(Collections.nCopies(101, ""))).onPageSelected(100);
        dot = (ImageView) home.dotsContainer.getChildAt(100);
        assertEquals(R.drawable.intro_active_dots2, shadowOf(dot.getDrawable()).getCreatedFromResId());

        // Each slider child carries its page position as a tag under view_pager_position; only
        // position 0 is clicked, which holds a match whenever the server returns one, since
        // banners start at slot 1.
        for (int i = 0; i < home.slider.getChildCount(); i++) {
            if (Integer.valueOf(0).equals(home.slider.getChildAt(i).getTag(R.string.view_pager_position))) home.slider.getChildAt(i).performClick();
        }
        // A one-element array holds the intent caught inside the lambda, which can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(MatchDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].hasExtra("matchDetailsModel") && next[0].hasExtra("matchModel"));
    }

    // Back: an open drawer closes; another tab returns to Home; on Home the first press warns, a
    // second within 2 s asks to exit, and after 2 s a press only warns again.
    @Test
    public void backClosesDrawerThenGoesHomeThenWarnsThenAsksToExit() {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        a.homeFragment.leftIcon.performClick();
        // frame draws the window on every poll so the drawer's slide moves on; without it the
        // drawer would never report itself open.
        waitFor(() -> { frame(a); return a.drawerLayout.isDrawerOpen(GravityCompat.START); });
        a.onBackPressed();
        waitFor(() -> { frame(a); return !a.drawerLayout.isDrawerVisible(GravityCompat.START); });
        // Closing the drawer must not count as a first Back press, so no toast is expected.
        assertNull(ShadowToast.getLatestToast());

        a.bottomNavView.setSelectedItemId(R.id.BottomNavMenu_News);
        waitFor(() -> shownTab(a) instanceof NewsFragment);
        // From another tab, Back returns to Home and reselects its bottom item, again without the
        // exit toast.
        a.onBackPressed();
        waitFor(() -> shownTab(a) == a.homeFragment);
        assertEquals(R.id.BottomNavMenu_Home, a.bottomNavView.getSelectedItemId());
        assertNull(ShadowToast.getLatestToast());

        String exit = a.getString(R.string.are_you_sure_want_to_exit);
        // On Home the first press only shows the toast; no exit dialog is shown yet.
        a.onBackPressed();
        assertEquals(a.getString(R.string.back_again_to_exit_app), ShadowToast.getTextOfLatestToast());
        assertNull(latestWith(R.id.CustomAlertDialog_tvMessage));
        // A second press within the window brings up the exit dialog with its message.
        a.onBackPressed();
        Dialog dialog = latestWith(R.id.CustomAlertDialog_tvMessage);
        assertEquals(exit, ((TextView) dialog.findViewById(R.id.CustomAlertDialog_tvMessage)).getText().toString());
        dialog.dismiss();

        // 2100 ms passes the 2 s window; clearing the toasts afterwards means the next assertion
        // can only see a toast from the press that follows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        ShadowToast.reset();
        a.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertNull(latestWith(R.id.CustomAlertDialog_tvMessage));
        // A press after the window only warns again, so the activity keeps running.
        assertFalse(a.isFinishing());
    }

    // The fragmentPosition extra opens that tab; Back then leaves the Dashboard.
    @Test
    public void fragmentPositionOpensThatTab() {
        // fragmentPosition 2 selects the Live item, shows MatchListFragment and sets currentTab to
        // 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class).putExtra("fragmentPosition", 2);
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        waitFor(() -> shownTab(a) instanceof MatchListFragment);
        assertEquals(R.id.BottomNavMenu_Live, a.bottomNavView.getSelectedItemId());
        assertEquals(2, a.currentTab);
        // Opened this way, Back finishes the Dashboard instead of first returning to Home.
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    // An upcoming match page's countdown stops when the slider drops the page.
    @Test
    public void droppedSliderPageStopsItsCountdown() {
        DashboardActivity a = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitFor(() -> a.homeFragment.slider.getAdapter() != null);
        MatchListAdapter slider = (MatchListAdapter) a.homeFragment.slider.getAdapter();
        int upcoming = 0;
        while (!(slider.items.get(upcoming) instanceof EntityMatchModel && ((EntityMatchModel) slider.items.get(upcoming)).isUpcoming())) upcoming++;
        // A plain FrameLayout is the container, so the page is created and destroyed outside the
        // slider's own paging.
        FrameLayout pager = new FrameLayout(a);
        View page = (View) slider.instantiateItem(pager, upcoming);
        TextView countdown = page.findViewById(R.id.CustomSliderMatch_tvDescription);
        // The countdown is left to run for a while before the page is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        slider.destroyItem(pager, upcoming, page);
        // The text is captured after destroyItem and must be unchanged 2100 ms later, which only
        // holds if dropping the page stopped its timer.
        String shown = countdown.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals(shown, countdown.getText().toString());
    }
}
