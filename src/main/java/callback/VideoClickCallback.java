package callback;

import android.content.Intent;

import app.adapters.DashboardAdapter;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;

/**
 * Row taps of the featured video list: a video opens FeaturedVideosDetailsActivity with the video
 * and the category key. The list shows no dashboard sections, so the other taps do nothing.
 */
public final class VideoClickCallback implements DashboardAdapter.DashboardCallback {
    public final FeaturedVideosListActivity activity;

    public VideoClickCallback(FeaturedVideosListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVideoClick(VideoModel videoModel, int indexParent, int indexChild) {
        Intent intent = new Intent(activity.context, FeaturedVideosDetailsActivity.class)
                .putExtra("videoModel", videoModel)
                .putExtra("key", activity.filterKey);
        BaseActivity.startActivityViaActivity(activity, intent);
    }

    @Override
    public void onItemClick(DashboardModel dashboardModel) {
    }

    @Override
    public void onViewAllNews() {
    }

    @Override
    public void onViewAllTrending() {
    }

    @Override
    public void onViewAllVideos() {
    }
}
