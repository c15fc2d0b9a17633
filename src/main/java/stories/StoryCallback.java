package stories;

import android.view.View;

import app.adapters.CategoryAdapter;
import app.callback.ResultCallback;
import app.transport2.MultiTask;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

/**
 * Receives the story categories: the first one is selected, the strip is shown and its
 * stories are loaded. An empty list shows the no-data layout.
 */
public final class StoryCallback implements ResultCallback<ArrayList<CategoryMasterModel>> {
    public final StoryListActivity activity;

    public StoryCallback(StoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ArrayList<CategoryMasterModel> list) {
        if (list.size() > 0) {
            list.get(0).setSelected(true);
            activity.categoryListView.setAdapter(new CategoryAdapter(activity.context, list, new MultiTask(this)));
            // Stories are requested by the English display name.
            activity.loadStories(list.get(0).getCatDisplayNameEn());
        } else {
            activity.hideProgress();
            activity.storyListView.setVisibility(View.GONE);
            activity.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(String message, boolean retry) {
        activity.hideProgress();
        activity.showMessageWithFlag(message, retry);
    }

    @Override
    public void onFailure() {
        activity.hideProgress();
        ApplicationClass.getPrefs().handleRequestFailure(activity);
    }
}
