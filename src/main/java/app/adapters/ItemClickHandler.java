/*
 * Handles row taps for two adapters and picks the behaviour from the kind set by the constructor:
 * 0 for CategoryAdapter and 1 for TipsAdapter. For categories it makes the tapped entry the only
 * selected one, redraws the list, and hands the category's English display name to the screen
 * behind the adapter's listener. For tips it toggles the tapped tip and closes all others. Both
 * paths work directly on the adapter's list, using the position captured when the row was bound.
 */
package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Activity.UserModule.NotificationModule.NotificationListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.StoryListActivity;
import com.calmenex.dreamteam11app.Activity.UserModule.VideoModule.FeaturedVideosListActivity;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.Models.RestApi.TipsModel;

import app.transport2.MultiTask;
import dashboard.CategoryCallback;
import dashboard.NewsFragment;
import dashboard.PredictionCategoriesCallback;
import dashboard.PredictionsFragment;
import app.notification.NotificationCategoryCallback;
import stories.StoryCallback;
import callback.VideoCategoriesCallback;
import callback.VideoListCallback;

public final class ItemClickHandler implements View.OnClickListener {
    /**
     * Typed as Object because it holds either adapter; kind says which cast is valid in onClick.
     */
    public final Object target;
    public final int position;
    public final int kind;

    public ItemClickHandler(CategoryAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public ItemClickHandler(TipsAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0: {
                CategoryAdapter adapter = (CategoryAdapter) this.target;
                int index = this.position;
                // Tapping a category that is already selected does nothing: there is no redraw and
                // no reload.
                if (!adapter.categories.get(index).isSelected()) {
                    for (int i = 0; i < adapter.categories.size(); i++) {
                        if (i != index)
                            adapter.categories.get(i).setSelected(false);
                    }

                    // The tapped entry is known to be unselected inside this block, so this toggle
                    // always sets it to true.
                    adapter.categories.get(index).setSelected(!adapter.categories.get(index).isSelected());
                    // Every row is bound again, which also gives each row a fresh handler with its
                    // current position.
                    adapter.notifyDataSetChanged();

                    CategoryMasterModel model = adapter.categories.get(index);
                    // The listener must be a MultiTask. Its kind decides which callback class
                    // target is cast to, and a mismatch throws ClassCastException.
                    MultiTask task = (MultiTask) adapter.listener;
                    // Passes the selected category on to the screen that owns the list
                    switch (task.kind) {
                        case 4: {
                            NewsFragment fragment = ((CategoryCallback) task.target).fragment;
                            fragment.loadNews(model.getCatDisplayNameEn());
                            break;
                        }
                        case 6:
                            PredictionsFragment.loadMatches(((PredictionCategoriesCallback) task.target).fragment,
                                    model.getCatDisplayNameEn());
                            break;
                        case 8: {
                            NotificationListActivity activity = ((NotificationCategoryCallback) task.target).activity;
                            activity.loadNotifications(model.getCatDisplayNameEn());
                            break;
                        }
                        case 12: {
                            StoryListActivity activity = ((StoryCallback) task.target).activity;
                            activity.loadStories(model.getCatDisplayNameEn());
                            break;
                        }
                        // Every other kind is treated as the featured video list. The category is
                        // set before loadData, because the fetch reads activity.filterKey.
                        default: {
                            FeaturedVideosListActivity activity = ((VideoCategoriesCallback) task.target).activity;
                            activity.filterKey = model.getCatDisplayNameEn();
                            activity.loadData();
                            break;
                        }
                    }
                }
                break;
            }
            // Any kind other than 0 is treated as the tips adapter.
            default: {
                TipsAdapter adapter = (TipsAdapter) this.target;
                int index = this.position;
                // Only one tip stays open at a time
                for (int i = 0; i < adapter.items.size(); i++) {
                    // The instanceof test lets the list mix tips with other items. The tapped item
                    // is cast without a test, so it must be a TipsModel.
                    if (i != index && adapter.items.get(i) instanceof TipsModel)
                        ((TipsModel) adapter.items.get(i)).setIsOpen(false);
                }
                ((TipsModel) adapter.items.get(index)).setIsOpen(!((TipsModel) adapter.items.get(index)).getIsOpen());
                // The tapped tip was toggled just above, so tapping an open tip leaves every tip
                // closed.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
