/*
 * Shows a list of stories for one category, with a horizontal category strip above it and a bottom
 * banner ad. init builds the two lists and requests the "stories" categories through
 * StoryCallback. loadStories gets stories either from the network or from the cached "StoryList"
 * JSON. Both routes deliver a category-to-list map to CategoryFilterCallback, which feeds the
 * ResultCallback that fills the list or shows the no-data layout. The category field carries the
 * last requested category, so loadData reloads the same one.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import app.adapters.StoryAdapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;

import app.prefs.AppPreferences;
import app.prefs.StoryListType;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

import app.content.CategoryFilterCallback;
import app.content.ContentRepository;
import app.content.DeferredCallback;
import app.content.ErrorCallback;
import app.content.StoryListCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.transport2.MultiTask;

import app.network.ApiRequestManager;

import app.ui.BaseActivity;

import stories.StoryCallback;

import dashboard.JsonParser;
import dashboard.ListUtils;

import app.callback.ResultCallback;

public class StoryListActivity extends BaseActivity {

    public LinearLayout noDataLayout;
    /**
     * categoryListView scrolls horizontally and storyListView vertically.
     */
    public RecyclerView categoryListView, storyListView;

    public ImageView leftIconView;
    public TextView titleView;
    public static final int DEFAULT_CATEGORY_INDEX = 0;

    /**
     * Set by each loadStories call and read back by loadData, so a reload keeps the current
     * selection; it starts as "All".
     */
    public String category = "All";
    public MaxAdView adView;

    public StoryListActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_story;
    }

    @Override
    public Context getActivityContext() {
        return StoryListActivity.this;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.Story_swipeRefreshView;
    }

    @Override
    public void init() {
        // The banner is placed in the bottom container, with a MultiTask bound to this activity as
        // its listener.
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.Story_adsContainerBottom), new MultiTask(this));
        leftIconView = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.story));
        noDataLayout = findViewById(R.id.Story_llNoDataLayout);

        categoryListView = findViewById(R.id.Story_rvCatType);
        categoryListView.setHasFixedSize(true);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        categoryListView.setLayoutManager(gridLayoutManager);

        storyListView = findViewById(R.id.Story_rvList);
        storyListView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        storyListView.setLayoutManager(linearLayoutManager);
        showProgress();

        // The progress indicator shown just above stays up while this category request is pending.
        ApplicationClass.getDataStore().loadCategories(activity, true, "stories", new StoryCallback(this));
    }

    public final void loadStories(String category) {
        this.category = category;
        showProgress();
        ContentRepository repository = ApplicationClass.getDataStore();
        // Each branch hides the progress indicator that loadStories showed.
        ResultCallback callback = new ResultCallback() {
            @Override
            public void onSuccess(Object object) {
                // A non-empty result is copied and shown through a new StoryAdapter on each call.
                // An empty list hides the list and shows noDataLayout instead.
                ArrayList arrayList = (ArrayList) object;
                hideProgress();
                if (arrayList.size() > 0) {
                    ArrayList stories = ListUtils.copyList(arrayList);
                    StoryAdapter adapter = new StoryAdapter(context, stories);
                    storyListView.setAdapter(adapter);
                    storyListView.setVisibility(View.VISIBLE);
                    noDataLayout.setVisibility(View.GONE);

                } else {
                    storyListView.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(String message, boolean close) {
                hideProgress();
                showMessageWithFlag(message, close);
            }

            @Override
            public void onFailure() {
                hideProgress();
                ApplicationClass.getPrefs().handleRequestFailure(activity);
            }
        };
        // The network path and the cache path both deliver their result to filterCallback, which
        // carries the requested category.
        CategoryFilterCallback filterCallback = new CategoryFilterCallback(repository, category, callback);
        // The settings flag picks the route: true fetches stories with request code 11, and false
        // rebuilds the result from stored JSON.
        if (ApplicationClass.getPrefs().getSettings().isStoryNeedToRefresh()) {
            ApiRequestManager.getInstance().execute(null, activity, repository.service.getStories(), 11,
                    new ErrorCallback(repository, filterCallback), new StoryListCallback(repository, filterCallback));
        } else {
            // Use the cached story list grouped by category key
            AppPreferences prefs = ApplicationClass.getPrefs();
            String json = AppPreferences.storage.getString("StoryList");
            // An empty stored string yields an empty list and so an empty map, which still goes
            // through the filter.
            ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonParser.fromJson(json, new StoryListType(prefs).type);
            HashMap map = new HashMap<>();
            // Each HashModel key becomes a map key. Two models keyed "A" and "B" give {A: listA,
            // B: listB}; with a duplicate key, the later model's list wins.
            for (HashModel model : (ArrayList<HashModel>) list) {
                map.put(model.getKey(), model.getArrayList());
            }
            // Posting with a 0 ms delay makes the cached result arrive after loadStories returns,
            // on the handler's looper, as the network result does.
            new Handler().postDelayed(new DeferredCallback(filterCallback, map, 5), 0L);
        }
    }

    @Override
    public void setUpViews() {
        // Only the back icon is registered; the right icon is hidden in init.
        setClickEvent(leftIconView);
    }

    @Override
    public void loadData() {
        loadStories(category);
    }

    @Override
    public void handleClick(View v) {
        // Any other clicked view is ignored.
        if (v == leftIconView) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is destroyed only when one has been set.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
