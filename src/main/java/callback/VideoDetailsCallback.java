package callback;

import android.view.View;

import app.adapters.FeatureAdapter;
import app.video.FeatureCallbackHandler;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosDetailsActivity;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;

import java.util.ArrayList;

/**
 * Shows the videos below the player in a FeatureAdapter, whose taps load the chosen video in
 * place. An empty list hides the list card and shows the no-data layout.
 */
public final class VideoDetailsCallback extends ScreenCallback<FeaturedVideosDetailsActivity, ArrayList<VideoModel>> {
    public VideoDetailsCallback(FeaturedVideosDetailsActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ArrayList<VideoModel> list) {
        activity.hideProgress();
        if (list.size() > 0) {
            activity.relatedList.setAdapter(new FeatureAdapter(activity.context, list, new FeatureCallbackHandler(this)));
            activity.listCard.setVisibility(View.VISIBLE);
            activity.noDataLayout.setVisibility(View.GONE);
        } else {
            activity.listCard.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
