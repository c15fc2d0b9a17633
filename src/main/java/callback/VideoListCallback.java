package callback;

import android.view.View;

import app.adapters.FeaturedVideoAdapter;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;

import java.util.ArrayList;

/**
 * Shows the videos of the chosen category in a full-width FeaturedVideoAdapter, whose taps open
 * the video details. An empty list shows the no-data layout.
 */
public final class VideoListCallback extends ScreenCallback<FeaturedVideosListActivity, ArrayList<VideoModel>> {
    public VideoListCallback(FeaturedVideosListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ArrayList<VideoModel> list) {
        activity.hideProgress();
        if (list.size() > 0) {
            activity.videoList.setAdapter(new FeaturedVideoAdapter(activity.context, new ArrayList<Object>(list), true,
                    new VideoClickCallback(activity)));
            activity.videoList.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.videoList.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
