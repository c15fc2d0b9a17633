/*
 * Shows either a FAQ list or a tips list, chosen by the isTips intent extra read in init. loadList
 * runs from loadData and again on every resume. It asks the server for the list when the refresh
 * settings mark it stale, or otherwise rebuilds it from JSON cached in preferences. Both paths end
 * in a callback bound to this screen: the network path goes through the error and response
 * handlers, and the cached path goes through a deferred callback posted to the current thread's
 * message queue. init must have run before loadList, since isTips is set there.
 */
package com.calmenex.dreamteam11app.Activity.UserModule;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.content.CommunicationErrorHandler;
import app.content.ContentRepository;
import app.content.DeferredCallback;
import app.content.FaqListCallback;
import app.content.GeneralErrorCallback;
import app.content.TipsResponseHandler;
import app.network.ApiRequestManager;
import app.transport2.MultiTask;
import app.ui.BaseActivity;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.R;
import com.applovin.mediation.ads.MaxAdView;

import dashboard.JsonParser;

import handlers.FaqCallback;
import handlers.TipsCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.prefs.AppPreferences;
import preferences.FaqListType;
import preferences.TipsListType;

public class FAQActivity extends BaseActivity {
    public ImageView backIcon;
    public TextView titleView;
    public LinearLayout dataLayout, noDataLayout;
    public MaxAdView adView;
    public RecyclerView listView;
    public boolean isTips;

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    public int getSwipeRefreshId() {
        return R.id.Faq_swipeRefreshView;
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
        loadList();
    }

    public final void loadList() {
        ContentRepository dataStore;
        if (isTips) {
            // Tips mode shows the progress indicator while loading; FAQ mode below hides it
            // instead.
            showProgress();
            dataStore = ApplicationClass.getDataStore();
            Activity activity = this.activity;
            TipsCallback dataCallback = new TipsCallback(this);
            // Stale data is fetched from the server; otherwise the cached copy is used and no
            // request is made.
            if (ApplicationClass.getPrefs().getRefreshSettings().isTipsNeedToRefresh()) {
                ApiRequestManager.getInstance().execute(null, activity,
                 dataStore.service.getTips(), 11,
                 new CommunicationErrorHandler(dataStore, dataCallback),
                 new TipsResponseHandler(dataStore, dataCallback));
            } else {
                // Build the list from the cached JSON
                AppPreferences preferences = ApplicationClass.getPrefs();
                String json = AppPreferences.store.getString("TipsList");
                // An empty cached string gives an empty list, and so an empty map, rather than a
                // parse attempt.
                ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonParser.fromJson(json, new TipsListType(preferences).type);
                HashMap map = new HashMap<>();
                // Each entry's key maps to its item list; when two entries share a key, the later
                // one replaces the earlier.
                for (HashModel model : (ArrayList<HashModel>) list) {
                    map.put(model.getKey(), model.getArrayList());
                }
                // Posting with a 0 ms delay makes the callback run after loadList returns, on a
                // later turn of the current thread's message queue, rather than inside this call.
                new Handler().postDelayed(new DeferredCallback(dataCallback, map, 2), 0L);
            }
        } else {
            hideProgress();
            dataStore = ApplicationClass.getDataStore();

            Activity activity = this.activity;
            FaqCallback dataCallback = new FaqCallback(this);

            // Same choice as for tips, using the FAQ refresh flag and the FAQ error and response
            // handlers.
            if (ApplicationClass.getPrefs().getRefreshSettings().isFaqNeedToRefresh()) {
                ApiRequestManager.getInstance().execute(null, activity,
                 dataStore.service.getFaqs(), 11,
                 new GeneralErrorCallback(dataStore, dataCallback),
                 new FaqListCallback(dataStore, dataCallback));

            } else {
                // Build the list from the cached JSON
                AppPreferences preferences = ApplicationClass.getPrefs();
                // Same cache rebuild as for tips, read from the FAQList key.
                String json = AppPreferences.store.getString("FAQList");
                ArrayList list = json.isEmpty() ? new ArrayList<>() : (ArrayList) JsonParser.fromJson(json, new FaqListType(preferences).type);
                HashMap map = new HashMap<>();
                for (HashModel model : (ArrayList<HashModel>) list) {
                    map.put(model.getKey(), model.getArrayList());
                }
                new Handler().postDelayed(new DeferredCallback(dataCallback, map, 1), 0L);
            }
        }

    }

    @Override
    public void init() {
        AdManager.getInstance().showBannerAd(context, true, findViewById(R.id.Faq_adsContainerBottom), new MultiTask(this));
        titleView = findViewById(R.id.ActionBar_tvTitle);
        backIcon = findViewById(R.id.ActionBar_ivLeftIcon);
        titleView.setText(context.getResources().getString(R.string.faq));
        noDataLayout = findViewById(R.id.Faq_llNoDataLayout);
        dataLayout = findViewById(R.id.Faq_llDataLayout);
        listView = findViewById(R.id.Faq_rvList);
        // Fixed size lets the RecyclerView skip relayout of itself when only the adapter contents
        // change.
        listView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        listView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(listView.getContext(),
                layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        listView.addItemDecoration(dividerItemDecoration);
        // hasExtra guards the read and false is also the default, so only an explicit true selects
        // tips; a missing extra means FAQ mode.
        isTips = getIntent().hasExtra("isTips") && getIntent().getBooleanExtra("isTips", false);
        // Overrides the FAQ title set earlier in init when tips mode is on.
        titleView.setText(context.getResources().getString(isTips ? R.string.tips : R.string.faq));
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
        // Reloads on every resume, so returning to the screen refetches the list or rereads the
        // cache, depending on the refresh flags.
        loadList();
    }


}
