package stories;

import android.view.View;

import app.adapters.CategoryAdapter;
import app.transport2.MultiTask;

import callback.ScreenCallback;

import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;

import java.util.ArrayList;

/**
 * Receives the story categories: the first one is selected, the strip is shown and its
 * stories are loaded. An empty list shows the no-data layout.
 */
public final class StoryCallback extends ScreenCallback<StoryListActivity, ArrayList<CategoryMasterModel>> {

    public StoryCallback(StoryListActivity activity) {
        super(activity);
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
}
