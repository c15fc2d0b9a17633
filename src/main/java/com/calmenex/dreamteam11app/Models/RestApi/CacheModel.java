/*
 * Holds the server's last-update timestamps for each cached content area: predictions, categories,
 * FAQs, notifications, news, tips, videos and stories. Each timestamp is stored as text in the
 * pattern yyyy-MM-dd'T'HH:mm:ss and has three methods, all going through DateFormatter. A
 * formatted getter and a Date getter read from the storage pattern, and a setter converts from a
 * caller's pattern into it. The per-area refresh checks return true without reading any timestamp,
 * so every area counts as needing a refresh on each call.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class CacheModel extends CommonPropertiesModel {
    /**
     * Id of the cache record. It is zero when the key is absent and is set only through the plain
     * setter.
     */
    @SerializedName("cache_master_id")
    private int cacheMasterId;

    /**
     * All timestamp fields share one text layout, so any new area must use the same storage
     * pattern in its getters and setter.
     */
    @SerializedName("prediction_updated_on")
    private String predictionUpdatedOn;

    @SerializedName("category_updated_on")
    private String categoryUpdatedOn;

    @SerializedName("faq_updated_on")
    private String faqUpdatedOn;

    /**
     * Unlike the other timestamps, this one starts with a preset string. That string stays when
     * the JSON omits the key, because Gson builds the object through the implicit no-arg
     * constructor and the field initializer runs.
     */
    @SerializedName("notification_updated_on")
    private String notificationUpdatedOn = "2021-06-09T09:58:50.303";

    @SerializedName("news_updated_on")
    private String newsUpdatedOn;

    @SerializedName("tips_updated_on")
    private String tipsUpdatedOn;

    @SerializedName("videos_updated_on")
    private String videosUpdatedOn;

    @SerializedName("story_updated_on")
    private String storyUpdatedOn;

    public int getCacheMasterId() {
        return cacheMasterId;
    }

    /**
     * Returns true every time, whatever the stored prediction timestamp holds.
     */
    public boolean isPredictionNeedToRefresh() {
        return true;
    }

    public boolean isCategoryNeedToRefresh() {
        return true;
    }

    public boolean isFaqNeedToRefresh() {
        return true;
    }

    public boolean isNotificationNeedToRefresh() {
        return true;
    }

    public boolean isNewsNeedToRefresh() {
        return true;
    }

    public boolean isTipsNeedToRefresh() {
        return true;
    }

    public boolean isVideosNeedToRefresh() {
        return true;
    }


    public boolean isStoryNeedToRefresh() {
        return true;
    }


    /**
     * Reads the stored category text with the storage pattern and rewrites it in the caller's
     * pattern. With dd MMM yyyy, for example, the time part is dropped from the result.
     */
    public String getCategoryUpdatedOn(String format) {
        return DateFormatter.convertDate(this.categoryUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getCategoryUpdatedOn() {
        return DateFormatter.parseDate(this.categoryUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Reads the incoming text with the caller's pattern and stores it in the storage pattern,
     * which the two category getters then read.
     */
    public void setCategoryUpdatedOn(String date, String format) {
        this.categoryUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getNewsUpdatedOn(String format) {
        return DateFormatter.convertDate(this.newsUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getNewsUpdatedOn() {
        return DateFormatter.parseDate(this.newsUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setNewsUpdatedOn(String date, String format) {
        this.newsUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Unless the server sends its own value, this formats the preset initial string.
     */
    public String getNotificationUpdatedOn(String format) {
        return DateFormatter.convertDate(this.notificationUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getNotificationUpdatedOn() {
        return DateFormatter.parseDate(this.notificationUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setNotificationUpdatedOn(String date, String format) {
        this.notificationUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getPredictionUpdatedOn(String format) {
        return DateFormatter.convertDate(this.predictionUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getPredictionUpdatedOn() {
        return DateFormatter.parseDate(this.predictionUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setPredictionUpdatedOn(String date, String format) {
        this.predictionUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getVideosUpdatedOn(String format) {
        return DateFormatter.convertDate(this.videosUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getVideosUpdatedOn() {
        return DateFormatter.parseDate(this.videosUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setVideosUpdatedOn(String date, String format) {
        this.videosUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * A plain setter: the id is neither converted nor checked.
     */
    public void setCacheMasterId(int cacheMasterId) {
        this.cacheMasterId = cacheMasterId;
    }

    /**
     * Stories use the same conversion as the other areas. The setter is declared before its
     * getters, but nothing depends on that order.
     */
    public void setStoryUpdatedOn(String date, String format) {
        this.storyUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getStoryUpdatedOn(String format) {
        return DateFormatter.convertDate(this.storyUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getStoryUpdatedOn() {
        return DateFormatter.parseDate(this.storyUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getTipsUpdatedOn(String format) {
        return DateFormatter.convertDate(this.tipsUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getTipsUpdatedOn() {
        return DateFormatter.parseDate(this.tipsUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setTipsUpdatedOn(String date, String format) {
        this.tipsUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getFaqUpdatedOn(String format) {
        return DateFormatter.convertDate(this.faqUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    public Date getFaqUpdatedOn() {
        return DateFormatter.parseDate(this.faqUpdatedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Like the other setters, this converts from the caller's pattern into the storage pattern, so
     * getFaqUpdatedOn can read it back.
     */
    public void setFaqUpdatedOn(String date, String format) {
        this.faqUpdatedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }
}
