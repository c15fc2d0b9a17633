/*
 * Loads app content for screens, choosing between a network request and a JSON cache kept in
 * AppPreferences, with the refresh flags in the app settings deciding which path runs. Each load
 * wraps the caller's callback in an adapter that turns the raw map of names to lists into the list
 * the caller asked for. On the network path that adapter is given to the ApiRequestManager
 * listeners. On the cache path the map is rebuilt from stored HashModel pairs and posted through a
 * Handler. Feedback is sent on a separate path that goes through DialogHelper.
 */
package app.content;

import android.app.Activity;
import android.os.Handler;

import app.api.ApiClient;
import app.callback.RequestCallback;
import app.callback.ResultCallback;
import ui.DialogHelper;
import app.network.ApiRequestManager;
import app.network.NetworkCheckCallback;
import app.prefs.AppPreferences;
import app.prefs.CategoryListType;
import app.prefs.VideoListType;
import app.transport2.ActionRunnable;
import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.Models.RestApi.AppFeedback;
import com.calmenex.dreamteam11app.Models.RestApi.CategoryMasterModel;
import com.calmenex.dreamteam11app.Models.RestApi.HashModel;
import com.calmenex.dreamteam11app.Models.RestApi.VideoModel;
import com.torletor.core_android_framework.Models.DataModel;
import dashboard.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;

public class ContentRepository {
    /**
     * Retrofit implementation of AppApi, shared by every repository through
     * ApplicationClass.contentApi.
     */
    public AppApi service;

    public ContentRepository() {
        AppApi api;
        // The API service is shared application-wide and created only once
        synchronized (ApplicationClass.class) {
            if (ApplicationClass.contentApi == null) {
                ApplicationClass.contentApi = ApiClient.getRetrofit().create(AppApi.class);
            }
            // The read happens inside the lock, so a repository built on another thread sees the
            // instance stored by whichever constructor ran first.
            api = ApplicationClass.contentApi;
        }
        this.service = api;
    }

    /**
     * Sends the feedback through the shared service. Nothing is dispatched directly here: the
     * call, the listeners, the activity and request id 11 are bundled into a NetworkCheckCallback
     * and handed to DialogHelper.showJsonView.
     */
    public void submitFeedback(Activity activity, AppFeedback feedback, RequestCallback<AppFeedback> callback) {
        ApiRequestManager requestManager = ApiRequestManager.getInstance();
        Call<DataModel> call = service.addFeedback(feedback);
        // This inline listener uses the same mapping as the content error callbacks: retry is
        // offered for server errors and lost connectivity, or follows the server's warning flag
        // for messages.
        ApiRequestManager.RequestListener errorCallback = new ApiRequestManager.RequestListener() {
            @Override
            public void onNotFound(int requestId) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onServerError(int requestId) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", true);
            }

            @Override
            public void onError(int requestId, ApiRequestManager.ErrorType errorType, String message) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onNoConnection(int requestId) {
                callback.onError("No internet connectivity", true);
            }

            @Override
            public void onMessage(int requestId, String message, boolean isWarning) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", isWarning);
            }

            @Override
            public void onMethodNotAllowed(int requestId) {
                callback.onError("Seems like communication channels are slow.\nPlease try again in a while", false);
            }

            @Override
            public void onUnauthorized(int requestId) {
                callback.onError("Login exception : Please login !", false);
            }
        };
        // The wrapper hands the success message, the feedback and a logout to callback.
        ResponseWrapper responseCallback = new ResponseWrapper(callback);
        // Throws a NullPointerException here, before anything is handed on, if no request manager
        // instance exists.
        Objects.requireNonNull(requestManager);
        // The second argument is the JSON-viewer flag from the API client defaults.
        DialogHelper.showJsonView(activity, ApiClient.getDefaults().isJsonViewerShown(), call, null,
                new NetworkCheckCallback(requestManager, errorCallback, 11, activity, call, responseCallback));

    }

    /**
     * Delivers the categories listed under the key category, optionally led by a synthetic All
     * entry. The raw map comes from the network when the settings say categories need a refresh,
     * and from the CatList cache otherwise.
     */
    public void loadCategories(Activity activity, boolean showAll, String category, ResultCallback<ArrayList<CategoryMasterModel>> callback) {
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                HashMap<String, ArrayList<CategoryMasterModel>> map = (HashMap<String, ArrayList<CategoryMasterModel>>) result;
                // A missing key and a key mapped to null are treated alike and give an empty list.
                if (map.containsKey(category) && map.get(category) != null) {
                    ArrayList<CategoryMasterModel> list = new ArrayList<>();
                    // Example: with showAll true, a key holding three categories yields four
                    // entries, with All and id 0 first; a key holding one category gets no All
                    // entry.
                    if (showAll && map.get(category).size() > 1) {
                        list.add(new CategoryMasterModel(0, category, "All", "सब"));
                    }
                    list.addAll(map.get(category));

                    // Delivery is posted to the calling thread's Looper with no delay, so the
                    // callback runs on a later pass of that loop; the empty-list case below is
                    // delivered at once instead.
                    Handler mHandler = new Handler();
                    Runnable r = new ActionRunnable(callback, list);
                    mHandler.postDelayed(r, 0);
                } else {
                    callback.onSuccess(new ArrayList<CategoryMasterModel>());
                }
            }

            @Override
            public void onError(String message, boolean showRetry) {
                callback.onError(message, showRetry);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        };
        // When set, CategoryErrorCallback and CategoryListCallback receive the request's outcome
        // and forward it to resultCallback rather than to callback, so the list is still picked by
        // key.
        if (ApplicationClass.getPrefs().getSettings().isCategoryNeedToRefresh()) {
            ApiRequestManager requestManager = ApiRequestManager.getInstance();
            ApiRequestManager.RequestListener errorCallback = new CategoryErrorCallback(this, resultCallback);
            Call call = service.getCategories();
            requestManager.execute(null, activity, call, 11, errorCallback, new CategoryListCallback(this, resultCallback));
        } else {
            AppPreferences prefs = ApplicationClass.getPrefs();
            Objects.requireNonNull(prefs);
            // The stored string must not be null, since isEmpty is called on it; an empty string
            // means no cache and yields an empty map.
            String catPref = AppPreferences.store.get("CatList");
            ArrayList<HashModel> catListPref;
            if (catPref.isEmpty()) {
                catListPref = new ArrayList<>();
            } else {
                catListPref = (ArrayList<HashModel>) JsonParser.fromJson(catPref, new CategoryListType(prefs).type);
            }

            HashMap<String, ArrayList<CategoryMasterModel>> result = new HashMap<>();
            for (HashModel model : catListPref) {
                // If two cached pairs share a key, the later one replaces the earlier one in the
                // map.
                result.put(model.getKey(), model.getArrayList());
            }

            final Handler mHandler = new Handler();
            // The cached map reaches resultCallback only when the Handler runs this
            // DeferredCallback, not during this call.
            Runnable r = new DeferredCallback(resultCallback, result, 4);
            mHandler.postDelayed(r, 0);
        }

    }

    /**
     * Delivers the videos for one category, or all videos when category is All in any letter case.
     * They come from the network when the settings ask for a video refresh, and from the VideoList
     * cache otherwise.
     */
    public void loadVideos(Activity activity, String category, ResultCallback<ArrayList<VideoModel>> callback) {
        ResultCallback resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object obj) {
                HashMap<String, ArrayList<VideoModel>> map = (HashMap<String, ArrayList<VideoModel>>) obj;
                // category must not be null. For All, the lists in the map are joined in the
                // HashMap's iteration order, which is unspecified.
                if (category.equalsIgnoreCase("All")) {
                    ArrayList<VideoModel> catList = new ArrayList<>();
                    // A null list adds nothing, as below.
                    for (ArrayList<VideoModel> list : map.values()) {
                        catList.addAll(list == null ? new ArrayList<VideoModel>() : list);
                    }
                    callback.onSuccess(catList);
                } else {
                    ArrayList<VideoModel> catList;
                    // Unlike loadCategories, this adapter calls callback directly, with no Handler
                    // post.
                    if (map.containsKey(category)) {
                        catList = map.get(category) == null ? new ArrayList<VideoModel>() : map.get(category);
                    } else {
                        catList = new ArrayList<>();
                    }
                    callback.onSuccess(catList);
                }
            }

            @Override
            public void onError(String message, boolean showRetry) {
                callback.onError(message, showRetry);
            }

            @Override
            public void onFailure() {
                callback.onFailure();
            }
        };
        // On refresh, VideoListCallback receives the response, and its stored VideoList entry is
        // what the else branch reads back.
        if (ApplicationClass.getPrefs().getSettings().isVideosNeedToRefresh()) {
            ApiRequestManager requestManager = ApiRequestManager.getInstance();
            ApiRequestManager.RequestListener errorCallback = new VideoErrorCallback(this, resultCallback);
            ApiRequestManager.DataListener dataCallback = new VideoListCallback(this, resultCallback);
            Call call = service.getVideos();
            requestManager.execute(null, activity, call, 11, errorCallback, dataCallback);
        } else {
            AppPreferences prefs = ApplicationClass.getPrefs();
            Objects.requireNonNull(prefs);
            String videoListPref = AppPreferences.store.get("VideoList");
            ArrayList<HashModel> videoList;
            if (videoListPref.isEmpty()) {
                videoList = new ArrayList<>();
            } else {
                // Parses the cached JSON as a list of HashModel pairs using the type from
                // VideoListType; as with categories, an empty string means no cache.
                videoList = (ArrayList<HashModel>) JsonParser.fromJson(videoListPref, new VideoListType(prefs).type);
            }
            HashMap<String, ArrayList<VideoModel>> result = new HashMap<>();
            for (HashModel model : videoList) {
                result.put(model.getKey(), model.getArrayList());
            }

            final Handler mHandler = new Handler();
            Runnable r = new DeferredCallback(resultCallback, result, 3);
            mHandler.postDelayed(r, 0);
        }
    }
}
