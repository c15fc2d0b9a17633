/*
 * Shows the privacy policy as HTML text from a string resource under an action bar with a back
 * arrow, with a banner ad at the bottom. init binds the views and fills the text, and setUpViews
 * then attaches the back-arrow click, so init must run first.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdManager;
import app.transport2.MultiTask;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

public class PrivacyPolicyActivity extends BaseActivity {
    public ImageView backIcon;
    public TextView titleView;
    public MaxAdView adView;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.PrivacyPolicy_swipeRefreshView;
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
        // The banner goes into the bottom container, and a MultiTask bound to this screen is
        // passed to the ad manager.
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.PrivacyPolicy_adsContainerBottom), new MultiTask(this));
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView = findViewById(R.id.ActionBar_tvTitle);
        // The right action-bar icon is hidden on this screen.
        findViewById(R.id.ActionBar_ivRightIcon).setVisibility(View.GONE);
        TextView policyDataView = findViewById(R.id.PrivacyPolicy_tvPivacyPolicy);
        // The resource string is parsed as HTML in legacy mode, so its markup shows as styled text
        // rather than raw tags.
        policyDataView.setText(Html.fromHtml(context.getResources().getString(R.string.privacy_policy_data), Html.FROM_HTML_MODE_LEGACY));
        titleView.setText(context.getResources().getString(R.string.privacy_policy));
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
        if (adView != null) {
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
