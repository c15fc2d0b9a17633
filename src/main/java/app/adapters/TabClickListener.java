/*
 * Turns a tab index into one of the owner adapter's view-all callbacks when the click helper lets
 * a click through.
 */
package app.adapters;

import android.view.View;

import app.session.ClickHelper;

public final class TabClickListener implements SeriesAdapter.OnSeriesClickListener, ClickHelper.OnClickEnabledListener {

    public final int tabIndex;
    public final DashboardAdapter owner;

    public TabClickListener(DashboardAdapter owner, int tabIndex) {
        this.tabIndex = tabIndex;
        this.owner = owner;
    }

    @Override
    public void onClickEnabled(View view) {
        switch (tabIndex) {
            case 1: {
                owner.callback.onViewAllTrending();
                break;
            }
            case 2: {
                owner.callback.onViewAllNews();
                break;
            }
            // Index 0 and any unlisted index, such as 3 or -1, open all videos.
            case 0:
            default: {
                owner.callback.onViewAllVideos();
                break;
            }
        }
    }
}
