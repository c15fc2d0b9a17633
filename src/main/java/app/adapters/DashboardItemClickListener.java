package app.adapters;

import android.view.View;

import com.calmenex.dreamteam11app.Models.RestApi.DashboardModel;

import app.session.SessionData;

/**
 * Click handler for a dashboard row; it hands the bound model to the adapter's callback.
 */
public final class DashboardItemClickListener implements SessionData.OnClickEnabledListener {
    public final int kind;
    public final DashboardAdapter adapter;
    public final DashboardModel model;

    @Override
    public void onClickEnabled(View v) {
        // Every kind makes the same call, so the value the binding code passes (0 for offer cards,
        // 1 for stories, 2 for news) does not change what happens here.
        switch (this.kind) {
            case 0:
                DashboardAdapter dashboardAdapter = this.adapter;
                DashboardModel dashboardModel = this.model;
                dashboardAdapter.callback.onItemClick(dashboardModel);
                return;
            case 1:
                DashboardAdapter dashboardAdapter2 = this.adapter;
                DashboardModel model = this.model;
                dashboardAdapter2.callback.onItemClick(model);
                return;
            default:
                DashboardAdapter dashboardAdapter3 = this.adapter;
                DashboardModel model2 = this.model;
                dashboardAdapter3.callback.onItemClick(model2);
                return;
        }
    }

    public DashboardItemClickListener(DashboardAdapter dashboardAdapter, DashboardModel dashboardModel, int i) {
        this.kind = i;
        this.adapter = dashboardAdapter;
        this.model = dashboardModel;
    }
}
