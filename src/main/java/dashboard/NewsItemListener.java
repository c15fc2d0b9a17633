package dashboard;

import app.callback.ResultCallback;

/**
 * The news-list callback of NewsFragment. It keeps the fragment, so the news rows' click
 * (ActionDispatcher type 0, through MultiTask kind 5) can open the details from it.
 */
public abstract class NewsItemListener implements ResultCallback {

    public final NewsFragment fragment;

    public NewsItemListener(NewsFragment fragment) {
        this.fragment = fragment;
    }
}
