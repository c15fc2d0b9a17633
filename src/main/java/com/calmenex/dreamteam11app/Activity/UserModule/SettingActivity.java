/*
 * Shows the settings screen: an action bar with the settings title and a back arrow, a bottom
 * banner ad, and the notification, sound and vibration rows from the layout. setUpViews relies on
 * backIcon, which init assigns, so init has to run before it.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import app.ads.AdManager;
import app.transport2.MultiTask;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

public class SettingActivity extends BaseActivity {
    public ImageView backIcon;
    public TextView titleView;
    public MaxAdView adView;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public int getSwipeRefreshId() {
        // Id of the swipe-refresh view in this layout, returned to the base activity.
        return R.id.Setting_swipeRefreshView;
    }

    @Override
    public void setUpViews() {
        setClickEvent(backIcon);
    }

    @Override
    public void handleClick(View v) {
        if (v == backIcon) {
            onBackPressed();
        }
    }

    @Override
    public void loadData() {
    }


    @Override
    public void init() {
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.Setting_adsContainerBottom), new MultiTask(this));
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        // The right action-bar icon is hidden on this screen.
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        titleView.setText(context.getResources().getString(R.string.settings));
        // The labels and switches are looked up as locals, so nothing outside init keeps a
        // reference to them.
        TextView notificationsView = findViewById(R.id.Setting_tvNotifications);
        SwitchCompat notificationsSwitch = findViewById(R.id.Setting_switchNotifications);
        TextView soundView = findViewById(R.id.Setting_tvSound);
        SwitchCompat soundSwitch = findViewById(R.id.Setting_switchSound);
        TextView vibrationView = findViewById(R.id.Setting_tvVibration);
        SwitchCompat vibrationSwitch = findViewById(R.id.Setting_switchVibration);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets destroy run only when an ad view has been assigned.
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
