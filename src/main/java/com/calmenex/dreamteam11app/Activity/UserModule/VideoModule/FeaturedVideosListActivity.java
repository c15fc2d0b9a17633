/*
 * Lists featured videos as a horizontal row of categories above a vertical list of videos, with a
 * banner ad at the bottom. init sets up both lists, shows progress and asks the data store for the
 * "news" categories, with the result going to a VideoCategoriesCallback built on this activity.
 * loadData requests the videos for the current filterKey through a VideoListCallback. onDestroy
 * releases the ad view after the superclass has finished.
 */
package com.calmenex.dreamteam11app.Activity.UserModule.VideoModule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.transport2.MultiTask;
import callback.VideoCategoriesCallback;
import callback.VideoListCallback;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

public class FeaturedVideosListActivity extends BaseActivity
{
    public ImageView leftIcon;
    public TextView titleView;

    public RecyclerView matchTypeList;
    public LinearLayout noDataLayout;

    public RecyclerView videoList;

    public static final int initialIndex = 0;
    /**
     * Passed unchanged to loadVideos; nothing in this class writes it, so it stays "" unless
     * another object assigns it.
     */
    public String filterKey = "";
    public MaxAdView adView;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_featured_videos_list;
    }

    @Override
    public void init()
    {
        // The banner ad goes into the bottom container, with a MultiTask built on this activity
        // passed along.
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.FeaturedVideoList_adsContainerBottom), new MultiTask(this));
        leftIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        // The right action-bar icon is hidden and gets no click handler, so handleClick reacts
        // only to the left icon.
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);

        titleView.setText(context.getResources().getString(R.string.featured_videos));

        noDataLayout = findViewById(R.id.FeaturedVideoList_llNoDataLayout);
        matchTypeList = findViewById(R.id.FeaturedVideoList_rvMatchType);
        matchTypeList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        matchTypeList.setLayoutManager(layoutManager);

        videoList = findViewById(R.id.FeaturedVideoList_rvList);
        videoList.setHasFixedSize(true);
        LinearLayoutManager videoLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        videoList.setLayoutManager(videoLayoutManager);

        // Progress is shown before the "news" category request, and the result is delivered to a
        // callback that holds this activity.
        showProgress();
        ApplicationClass.getDataStore().loadCategories(activity, true, "news", new VideoCategoriesCallback(this));
    }

    @Override
    public void setUpViews()
    {
        setClickEvent(leftIcon);
    }

    @Override
    public void loadData()
    {
        showProgress();

        // Unlike init, which asks for categories, a reload asks only for the videos under the
        // current filterKey.
        ApplicationClass.getDataStore().loadVideos(activity, filterKey, new VideoListCallback(this));
    }

    @Override
    public void handleClick(View view)
    {
        if (view == leftIcon)
        {
            onBackPressed();
        }
    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.FeaturedVideoList_swipeRefreshView;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad view is released after the superclass has torn down, and only if one has been
        // set.
        if (adView != null) {
            adView.destroy();
        }
    }
}
