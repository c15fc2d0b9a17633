/*
 * Holds one dashboard response as Gson parses it: a notification count and lists of news, stories,
 * featured videos and cache entries. The list getters return a fresh empty list when a field is
 * null, and the cache is exposed as a single model taken from its list.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class DashboardParentModel implements Serializable {
    @SerializedName("notification_count")
    private int notificationCount;
    @SerializedName("news")
    private ArrayList<NewsModel> newsList;
    @SerializedName("stories")
    private ArrayList<StoryModel> storiesList;
    @SerializedName("featured_videos")
    private ArrayList<VideoModel> featuredVideosList;
    @SerializedName("cache")
    private ArrayList<CacheModel> cacheList;

    public CacheModel getCacheModel() {
        // Uses only the first cache entry; when the list is null or empty it returns a new
        // CacheModel without storing it.
        return cacheList != null && cacheList.size() > 0 ? cacheList.get(0) : new CacheModel();
    }

    public ArrayList<VideoModel> getFeaturedVideosList() {
        return featuredVideosList == null ? new ArrayList<>() : featuredVideosList;
    }

    public ArrayList<NewsModel> getNewsList() {
        return newsList == null ? new ArrayList<>() : newsList;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public ArrayList<StoryModel> getStoriesList() {
        return storiesList == null ? new ArrayList<>() : storiesList;
    }

    public void setCacheModel(CacheModel cacheModel) {
        // Replaces any parsed cache list with a one-element list; a null argument is added as is,
        // so getCacheModel then returns null.
        this.cacheList = new ArrayList<>();
        this.cacheList.add(cacheModel);
    }

    public void setFeaturedVideosList(ArrayList<VideoModel> featuredVideosList) {
        this.featuredVideosList = featuredVideosList == null ? new ArrayList<>() : featuredVideosList;
    }

    public void setNewsList(ArrayList<NewsModel> newsList) {
        this.newsList = newsList == null ? new ArrayList<>() : newsList;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public void setStoriesList(ArrayList<StoryModel> storiesList) {
        this.storiesList = storiesList == null ? new ArrayList<>() : storiesList;
    }
}
