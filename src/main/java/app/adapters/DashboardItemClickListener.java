/*
 * Forwards a dashboard row tap to the owning DashboardAdapter's callback with that row's model.
 */
package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;

import app.session.ClickHelper;

public final class DashboardItemClickListener implements ClickHelper.OnClickEnabledListener {
    public final int kind;
    public final DashboardAdapter adapter;
    public final DashboardModel model;

    @Override
    public void onClickEnabled(View v) {
        // All three branches call onItemClick with the same model, so kinds 0, 1 and 2 from
        // DashboardAdapter act alike.
        switch (this.kind) {
            case 0:
                adapter.callback.onItemClick(model);
                return;
            case 1:
                adapter.callback.onItemClick(model);
                return;
            default:
                adapter.callback.onItemClick(model);
                return;
        }
    }

    public DashboardItemClickListener(DashboardAdapter adapter, DashboardModel model, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }
}
