/*
 * Shows one news item or story passed in the intent, with an action-bar button that toggles the
 * text between English and Hindi. init reads the saved language and the isTopStories flag, binds
 * the views, then calls populateContent. populateContent rereads the intent and fills the title,
 * credit, time, image and HTML description, and each language toggle calls it again. Back does not
 * leave at once: it hands a NewsCallback to the interstitial ad call, and leaving is done through
 * closeScreen, which reaches the base back behaviour without passing through the override.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.core.BaseApplication;
import app.ui.BaseActivity;
import app.ui.ScreenMetrics;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.NewsModel;
import com.calmenex.dreamteam11app.Models.RestApi.StoryModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;
import com.squareup.picasso.Picasso;

import handlers.NewsCallback;

public class NewsDetailsActivity extends BaseActivity {
    public ImageView backIcon, languageIcon, newsIcon;
    public TextView titleView, newsTitleView, creditView, timeView, descriptionView;
    public MaxAdView adView;
    /**
     * Holds "en" or "hi" after a toggle. It starts from the stored preference in init.
     */
    public String language = "";
    public boolean isTopStories;
    public NewsModel newsModel = new NewsModel();
    public StoryModel storyModel = new StoryModel();

    // Lets callbacks run the default back navigation
    public static void closeScreen(NewsDetailsActivity activity) {
        // Goes through the private helper because calling onBackPressed here would start the
        // interstitial again instead of closing.
        activity.superOnBackPressed();
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.NewsDetails_swipeRefreshView;
    }

    @Override
    public void setUpViews() {
        setClickEvent(backIcon);
        BaseApplication.getClickHelper().styleIcon(languageIcon, false, 3.0F, this);
    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        } else if (v == languageIcon) {
            // Anything other than "en" becomes "en": "hi" goes to "en", "en" goes to "hi", and an
            // empty stored language also goes to "en".
            language = language.equalsIgnoreCase("en") ? "hi" : "en";
            populateContent();
        }
    }

    @Override
    public void loadData() {
    }


    @Override
    public void init() {
        // Read before the views are filled, since populateContent passes it to each text getter.
        language = ApplicationClass.getPrefs().getLanguage();
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.NewsDetails_adsContainerBottom), new NewsCallback(this, 1));
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        languageIcon = findViewById(R.id.ActionBar_ivRightIcon);
        languageIcon.setImageResource(R.drawable.ic_language_icon);
        languageIcon.setVisibility(View.VISIBLE);
        // Padding: 5 dp on the left, top and bottom, and 10 dp on the right.
        int padding = ScreenMetrics.getInstance().dpToPx(5.0F, this.context);
        int rightPadding = ScreenMetrics.getInstance().dpToPx(10.0F, this.context);
        languageIcon.setPadding(padding, padding, rightPadding, padding);
        newsIcon = findViewById(R.id.NewsDetails_ivNewsIcon);
        newsTitleView = findViewById(R.id.NewsDetails_tvTitle);
        creditView = findViewById(R.id.NewsDetails_tvCreditBy);
        timeView = findViewById(R.id.NewsDetails_tvTime);
        descriptionView = findViewById(R.id.NewsDetails_tvDescription);
        // Only an explicit true selects top-stories mode; a missing extra means false.
        isTopStories = getIntent().hasExtra("isTopStories") && getIntent().getBooleanExtra("isTopStories", false);
        populateContent();
    }

    public final void populateContent() {
        boolean hasNewsModel = getIntent().hasExtra("newsModel");
        boolean hasStoryModel = getIntent().hasExtra("storyModel");
        // Top-stories mode wins over any newsModel extra; when it is off and neither extra is
        // present, no branch runs and the views keep their layout content.
        if (isTopStories) {
            titleView.setText(context.getResources().getString(R.string.top_stories));
            // When the extra is missing an empty StoryModel is used, so populateStory still has an
            // object to read.
            storyModel = !getIntent().hasExtra("storyModel") ? new StoryModel() :
                    (StoryModel) getIntent().getSerializableExtra("storyModel");
            populateStory();
        } else if (hasNewsModel) {
            titleView.setText(context.getResources().getString(R.string.news));
            newsModel = !getIntent().hasExtra("newsModel") ? new NewsModel() :
                    (NewsModel) getIntent().getSerializableExtra("newsModel");
            // News items have no credit line, so the credit view is hidden; populateStory makes it
            // visible again.
            creditView.setVisibility(View.GONE);
            newsTitleView.setText(newsModel.getNewsTitle(language));
            timeView.setText(newsModel.getPublishedTimeFromNow(context));
            // FROM_HTML_MODE_LEGACY renders the HTML description into styled text instead of raw
            // tags.
            descriptionView.setText(Html.fromHtml(newsModel.getNewsDescription(language), Html.FROM_HTML_MODE_LEGACY));
            // With no thumbnail, the icon is left as it is.
            if (!newsModel.getImageThumbnail().isEmpty()) {
                Picasso.get().load(newsModel.getImageThumbnail()).into(newsIcon, null);
            }
        } else if (hasStoryModel) {
            titleView.setText(context.getResources().getString(R.string.story));
            storyModel = !getIntent().hasExtra("storyModel") ? new StoryModel() :
                    (StoryModel) getIntent().getSerializableExtra("storyModel");
            populateStory();
        }
    }

    /**
     * Fills the shared views from storyModel in the current language; both the top-stories branch
     * and the story branch of populateContent end here.
     */
    public final void populateStory() {
        newsTitleView.setText(storyModel.getStoryTitle(language));
        creditView.setText(storyModel.getStoryCreditsBy(language));
        creditView.setVisibility(View.VISIBLE);
        timeView.setText(storyModel.getPublishedTimeFromNow(context));
        if (storyModel.getImageThumbnail().length() > 0) {
            Picasso.get().load(storyModel.getImageThumbnail()).into(newsIcon, null);
        }
        descriptionView.setText(Html.fromHtml(storyModel.getStoryDescription(language), Html.FROM_HTML_MODE_LEGACY));
    }

    @Override
    public void onBackPressed() {
        // Back first goes to the interstitial call, with a NewsCallback for this screen, instead
        // of closing directly.
        AdManager.getInstance().showInterstitialAd(activity, new NewsCallback(this, 0));
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Private bridge to the base back behaviour, used by closeScreen.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

}
