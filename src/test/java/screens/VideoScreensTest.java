/*
 * Tests the featured videos list and details screens: filtering by a match-type row, the extras
 * passed to details, and the details player's switching, refresh and Back handling. The details
 * test reaches the PlayerService behind youtubePlayer, cast to PlayerAdapter, and reads its fields
 * to see what the player was told. The main looper is advanced by hand, so delayed work runs only
 * when the test idles it.
 */
package screens;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import player.PlayerAdapter;
import player.PlayerService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoScreensTest extends ScreenTestBase {

    // The videos of the chosen category; a tap opens the details with the video and the key.
    @Test
    public void videoListFiltersAndOpensDetails() {
        FeaturedVideosListActivity activity = Robolectric.buildActivity(FeaturedVideosListActivity.class).setup().get();
        waitFor(() -> activity.videoList.getAdapter() != null);
        assertEquals(4, activity.videoList.getAdapter().getItemCount());

        RecyclerView.Adapter all = activity.videoList.getAdapter();
        // Row 3 of the match-type list is the category that filterKey must then hold.
        row(activity.matchTypeList, 3).performClick();
        waitFor(() -> activity.videoList.getAdapter() != all);
        assertEquals("Fantasy Tips", activity.filterKey);
        assertEquals(1, activity.videoList.getAdapter().getItemCount());

        row(activity.videoList, 0).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeaturedVideosDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The model travels as a Serializable extra, so it is read back with getSerializableExtra
        // and cast.
        assertEquals("Fantasy corner: picking your all-rounders", ((VideoModel) details.getSerializableExtra("videoModel")).getVideoTitle());
        assertEquals("Fantasy Tips", details.getStringExtra("key"));
    }

    // The player plays the given video; a tap below loads another in place; Back leaves fullscreen first.
    @Test
    public void detailsPlayVideoAndSwitchInPlace() throws Exception {
        // Parsing with Gson sets the fields as a server reply would; the id checked below is the
        // link's last path segment.
        VideoModel video = new Gson().fromJson("{\"video_title_en\":\"Highlights\",\"video_url\":\"https://youtu.be/localvid0301\"}", VideoModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeaturedVideosDetailsActivity.class).putExtra("videoModel", video).putExtra("key", "All");
        FeaturedVideosDetailsActivity activity = Robolectric.buildActivity(FeaturedVideosDetailsActivity.class, intent).setup().get();
        waitFor(() -> activity.youtubePlayer != null);
        PlayerService player = ((PlayerAdapter) activity.youtubePlayer).service;
        assertEquals("local-youtube-key", activity.playerFragment.developerKey);
        assertEquals("MINIMAL", player.style);
        assertEquals("localvid0301", player.videoId);
        // Playback has not started yet after setup; it has started once 200 ms of looper time have
        // been run.
        assertFalse(player.playing);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(player.playing);

        waitFor(() -> activity.relatedList.getAdapter() != null);
        assertEquals(4, activity.relatedList.getAdapter().getItemCount());
        // A related row loads its video into the same player, keeps it playing and updates the
        // title, with no new activity.
        row(activity.relatedList, 3).performClick();
        assertEquals("localvid0304", player.videoId);
        assertTrue(player.playing);
        assertEquals("Fantasy corner: picking your all-rounders", activity.videoTitle.getText().toString());

        // a refresh rewinds
        player.seekToMillis(5000);
        // The position must return to 0 after the seek to 5000 ms.
        activity.onRefresh();
        assertEquals(0, player.positionMillis);

        player.setFullscreen(true);
        // The first Back only leaves fullscreen and keeps the activity open; the second finishes
        // it.
        activity.onBackPressed();
        assertFalse(player.fullscreen);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
