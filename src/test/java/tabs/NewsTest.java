package tabs;

import android.content.Intent;
import android.view.View;

import com.calmenex.dreamteam11app.Activity.UserModule.NewsDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import dashboard.NewsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsTest extends TabsTestBase {

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // The News tab lists every item under "All" and a chip narrows the list to its category.
    @Test
    public void newsListedAndFiltered() {
        NewsFragment f = openTab(3, NewsFragment.class);
        waitFor(() -> f.newsListView.getAdapter() != null);
        assertEquals(Arrays.asList("ALL|", "MATCH REPORTS|", "TEAM NEWS|", "FANTASY TIPS|"), rows(f.matchTypeListView));
        assertEquals(7, rows(f.newsListView).size());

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
        rows(f.newsListView);
        f.newsListView.getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(NewsDetailsActivity.class.getName(), intent.getComponent().getClassName());
        NewsModel news = (NewsModel) intent.getSerializableExtra("newsModel");

        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();
        assertEquals("News", details.titleView.getText().toString());
        assertEquals(news.getNewsTitleEn(), details.newsTitleView.getText().toString());
        assertTrue(details.timeView.getText().toString().endsWith(" ago"));
        assertEquals(View.GONE, details.creditView.getVisibility());

        details.languageIcon.performClick();
        assertEquals(news.getNewsTitleHn(), details.newsTitleView.getText().toString());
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
        assertEquals("खेल डेस्क", details.creditView.getText().toString());
    }
}
