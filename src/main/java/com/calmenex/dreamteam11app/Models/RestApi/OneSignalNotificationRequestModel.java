/*
 * Carries one batch of OneSignal notifications together with the offset, limit and total_count
 * values that came with it. It is filled either by JSON decoding or by the four-argument
 * constructor.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class OneSignalNotificationRequestModel implements Serializable {

    @SerializedName(value = "limit")
    private int limit;
    @SerializedName(value = "notifications")
    private ArrayList<OneSignalNotificationModel> notifications;
    @SerializedName(value = "offset")
    private int offset;
    @SerializedName(value = "total_count")
    private int totalCount;

    public OneSignalNotificationRequestModel() {
    }

    public OneSignalNotificationRequestModel(int totalCount, int offset, int limit, ArrayList<OneSignalNotificationModel> notifications) {
        this.totalCount = totalCount;
        this.offset = offset;
        this.limit = limit;
        // The list is kept as passed, including null; only setNotificationsList substitutes an
        // empty list.
        this.notifications = notifications;
    }

    public int getLimit() {
        return limit;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in this object; it
     * is null if nothing ever assigned a list.
     */
    public ArrayList<OneSignalNotificationModel> getNotificationsList() {
        return notifications;
    }

    public int getOffset() {
        return offset;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setNotificationsList(ArrayList<OneSignalNotificationModel> notifications) {
        this.notifications = notifications == null ? new ArrayList<>() : notifications;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
