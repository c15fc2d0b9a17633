/*
 * Robolectric tests of the News tab (bottom-navigation index 3) and of StoryListActivity, both of
 * which open NewsDetailsActivity for a row. A test first waits for the list's adapter, which
 * appears once the server's reply is handled. It then lays the list out with rows() so that
 * getChildAt returns real row views to click. Intents captured from clicks are replayed into
 * Robolectric.buildActivity to drive the details screen, where a right-hand icon toggles English
 * and Hindi text. A last test rebinds one row holder to an item without a thumbnail to check that
 * no earlier picture is left behind.
 */
package tabs;

import android.content.Intent;
import android.view.View;

import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapters.StoryAdapter;
import app.adapters.NewsAdapter;
import dashboard.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends TabsTestBase {

    /**
     * Pops the oldest recorded started intent (null if none); each call consumes one.
     */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The News tab lists every item under "All" and a chip narrows the list to its category.
    @Test
    public void newsListedAndFiltered() {
        NewsFragment f = openTab(3, NewsFragment.class);
        waitFor(() -> f.newsListView.getAdapter() != null);
        // Each chip row holds one TextView, and texts() appends '|' after every TextView's text,
        // so "ALL|" is a whole row.
        assertEquals(Arrays.asList("ALL|", "MATCH REPORTS|", "TEAM NEWS|", "FANTASY TIPS|"), rows(f.matchTypeListView));
        assertEquals(7, rows(f.newsListView).size());

        // Child 2 is the "TEAM NEWS" chip. The index is valid only because rows() above has laid
        // the chips out.
        f.matchTypeListView.getChildAt(2).performClick();
        waitFor(() -> f.newsListView.getAdapter().getItemCount() == 2);
        List<String> rows = rows(f.newsListView);
        assertTrue(rows.get(0).startsWith("Tigers name an unchanged squad|"));
        assertTrue(rows.get(1).startsWith("Rain washes out the Falcons and Tigers game|"));
    }

    // A row opens its details in the saved language; the right icon switches English and Hindi.
    @Test
    public void newsDetailsSwitchLanguage() {
        NewsFragment f = openTab(3, NewsFragment.class);
        waitFor(() -> f.newsListView.getAdapter() != null);
        // Called only for its layout pass. Before it the RecyclerView has no children, and
        // getChildAt(0) would return null.
        rows(f.newsListView);
        f.newsListView.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        NewsModel news = (NewsModel) intent.getSerializableExtra("newsModel");

        // Robolectric records started intents but does not launch them, so the details screen is
        // built here from the captured intent.
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("News", details.titleView.getText().toString());
        assertEquals(news.getNewsTitleEn(), details.newsTitleView.getText().toString());
        // The time is shown as a relative age such as "5 minutes ago".
        assertTrue(details.timeView.getText().toString().endsWith(" ago"));
        // The credit line is hidden for news and shown for stories, as storiesListedAndOpened
        // checks.
        assertEquals(View.GONE, details.creditView.getVisibility());

        details.languageIcon.performClick();
        assertEquals(news.getNewsTitleHn(), details.newsTitleView.getText().toString());
        // Guards the toggle check above. If the two titles were equal, the assertion after the
        // first click would pass without any switch taking place.
        assertNotEquals(news.getNewsTitleEn(), news.getNewsTitleHn());
        details.languageIcon.performClick();
        assertEquals(news.getNewsTitleEn(), details.newsTitleView.getText().toString());
    }

    // The story list shows the first story category; a row opens the story in the details with its credit line.
    @Test
    public void storiesListedAndOpened() {
        StoryListActivity stories = Robolectric.buildActivity(StoryListActivity.class).setup().get();
        waitFor(() -> stories.storyListView.getAdapter() != null);
        assertEquals(Arrays.asList("ALL|", "LEGENDS|", "BEHIND THE SCENES|"), rows(stories.categoryListView));
        assertEquals(4, rows(stories.storyListView).size());

        // Child 1 is the "LEGENDS" chip, which holds two of the four stories.
        stories.categoryListView.getChildAt(1).performClick();
        waitFor(() -> stories.storyListView.getAdapter().getItemCount() == 2);
        List<String> rows = rows(stories.storyListView);
        assertTrue(rows.get(0).startsWith("The spinner who bowled a hundred maidens|"));

        stories.storyListView.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("Stories", details.titleView.getText().toString());
        assertEquals("The spinner who bowled a hundred maidens", details.newsTitleView.getText().toString());
        assertEquals("Sports desk", details.creditView.getText().toString());
        details.languageIcon.performClick();
        // After the toggle, the credit line also switches to its Hindi text.
        assertEquals("खेल डेस्क", details.creditView.getText().toString());
    }

    // The item as the server sent it, with no thumbnail.
    static <T> T withoutThumbnail(Object item, Class<T> type) {
        // The item is round-tripped through Gson so that the copy is a new object and the original
        // adapter item is not touched. "image_thumbnail" must match the model's serialized field
        // name: an unknown key would be ignored by fromJson, and the copy would keep its
        // thumbnail.
        JsonObject json = new Gson().toJsonTree(item).getAsJsonObject();
        json.addProperty("image_thumbnail", "");
        return new Gson().fromJson(json, type);
    }

    // A reused news or story row bound to an item with no thumbnail shows no picture.
    @Test
    public void rowWithoutThumbnailShowsNoPicture() {
        NewsFragment f = openTab(3, NewsFragment.class);
        waitFor(() -> f.newsListView.getAdapter() != null);
        // Uses the first item exactly as the server's reply bound it, so it has a thumbnail to
        // load.
        Object item = ((NewsAdapter) f.newsListView.getAdapter()).items.get(0);
        // Position 0 has a thumbnail and position 1 does not. Binding the same holder to both
        // mimics a recycled row.
        NewsAdapter news = new NewsAdapter(f.getContext(), new ArrayList<>(Arrays.asList(item, withoutThumbnail(item, NewsModel.class))), null);
        NewsAdapter.NewsViewHolder row = (NewsAdapter.NewsViewHolder) news.onCreateViewHolder(f.newsListView, 0);
        news.onBindViewHolder(row, 0);
        // The image loads asynchronously, so the first bind is given time to set a drawable before
        // the holder is rebound.
        waitFor(() -> row.image.getDrawable() != null);
        news.onBindViewHolder(row, 1);
        // Null proves that binding an item without a thumbnail clears the picture instead of
        // keeping the one from position 0.
        assertNull(row.image.getDrawable());

        StoryListActivity activity = Robolectric.buildActivity(StoryListActivity.class).setup().get();
        waitFor(() -> activity.storyListView.getAdapter() != null);
        Object story = ((StoryAdapter) activity.storyListView.getAdapter()).items.get(0);
        StoryAdapter stories = new StoryAdapter(activity, new ArrayList<>(Arrays.asList(story, withoutThumbnail(story, StoryModel.class))));
        StoryAdapter.NewsViewHolder storyRow = (StoryAdapter.NewsViewHolder) stories.onCreateViewHolder(activity.storyListView, 0);
        stories.onBindViewHolder(storyRow, 0);
        waitFor(() -> storyRow.imageView.getDrawable() != null);
        stories.onBindViewHolder(storyRow, 1);
        assertNull(storyRow.imageView.getDrawable());
    }
}
