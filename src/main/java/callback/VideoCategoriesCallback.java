package callback;

import android.view.View;

import app.adapters.CategoryAdapter;
import app.transport2.MultiTask;

import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

/**
 * Receives the video categories: the first one is selected, the strip is shown and its
 * videos are loaded. An empty list shows the no-data layout.
 */
public final class VideoCategoriesCallback extends ScreenCallback<FeaturedVideosListActivity, ArrayList<CategoryMasterModel>> {
    public VideoCategoriesCallback(FeaturedVideosListActivity activity) {
        super(activity);
    }

    @Override
    public void onSuccess(ArrayList<CategoryMasterModel> list) {
        if (list.size() > 0) {
            list.get(0).setSelected(true);
            activity.matchTypeList.setAdapter(new CategoryAdapter(activity.context, list, new MultiTask(this)));
            // Videos are requested by the English display name, through loadData's filterKey.
            activity.filterKey = list.get(0).getCatDisplayNameEn();
            activity.loadData();
        } else {
            activity.hideProgress();
            activity.videoList.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
