/*
 * Serves two click paths with one class: built from a FeaturedVideoAdapter it reports a video
 * click, and built from a PagedListController it loads the next page as a task.
 */
package app.adapters;

import android.view.View;

import app.model.PageItem;
import app.paging.PagedListController;
import app.session.ClickHelper;
import app.tasks.TaskRunner;

import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;

public final class VideoItemClick implements ClickHelper.OnClickEnabledListener, TaskRunner.Task {

    /**
     * Holds either the adapter or the controller, and each method casts it. Calling the method
     * that belongs to the other constructor throws ClassCastException.
     */
    public final Object source;
    public final Object item;
    public final int position;

    public VideoItemClick(FeaturedVideoAdapter source, VideoModel item, int position) {
        this.source = source;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClickEnabled(View view) {
        FeaturedVideoAdapter adapter = (FeaturedVideoAdapter) source;
        VideoModel model = (VideoModel) item;
        adapter.listener
                .onVideoClick(model, 0, position);
    }

    public VideoItemClick(PagedListController source, PageItem item, int position) {
        this.source = source;
        this.item = item;
        this.position = position;
    }

    @Override
    public Object execute() {
        PagedListController controller = (PagedListController) source;
        PageItem item = (PageItem) this.item;
        // Requests page position + 1, so an item at position 0 loads page 1.
        controller.loader
                .loadPage(item, position + 1);
        return null;
    }
}
