/*
 * Represents one piece of user feedback and the reply to it. Gson fills it, or the three-argument
 * constructor builds it for sending; that constructor leaves the id at zero, the replied flag
 * false and the reply fields unset. The string getters and setters turn null into an empty string.
 * The reply time is stored as text in the pattern yyyy-MM-dd'T'HH:mm:ss, and the three repliedOn
 * methods convert between that stored pattern and either a caller's pattern or a Date through
 * DateFormatter.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import androidx.annotation.NonNull;

import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class AppFeedback extends CommonPropertiesModel {
    @SerializedName("feedback_id")
    private int feedbackId;

    @SerializedName("feedback_text")
    private String feedbackText;

    @SerializedName("user_device_id")
    private String userDeviceId;

    @SerializedName("user_email")
    private String userEmail;

    @SerializedName("is_replied")
    private boolean isReplied;

    /**
     * Set by the server or through its setter, and read as empty until then.
     */
    @SerializedName("feedback_reply")
    private String feedbackReply;

    @SerializedName("replied_on")
    private String repliedOn;

    public AppFeedback() {
    }

    public AppFeedback(String feedbackText, String userDeviceId, String userEmail) {
        this.feedbackText = feedbackText == null ? "" : feedbackText;
        this.userDeviceId = userDeviceId == null ? "" : userDeviceId;
        this.userEmail = userEmail == null ? "" : userEmail;
    }

    public int getFeedbackId() {
        return feedbackId;
    }

    public void setFeedbackId(int feedbackId) {
        this.feedbackId = feedbackId;
    }

    public String getFeedbackText() {
        return feedbackText == null ? "" : feedbackText;
    }

    public void setFeedbackText(String feedbackText) {
        this.feedbackText = feedbackText == null ? "" : feedbackText;
    }

    public String getUserDeviceId() {
        return userDeviceId == null ? "" : userDeviceId;
    }

    public void setUserDeviceId(String userDeviceId) {
        this.userDeviceId = userDeviceId == null ? "" : userDeviceId;
    }

    public String getUserEmail() {
        return userEmail == null ? "" : userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail == null ? "" : userEmail;
    }

    public boolean isReplied() {
        return isReplied;
    }

    public void setReplied(boolean replied) {
        isReplied = replied;
    }

    public String getFeedbackReply() {
        return feedbackReply == null ? "" : feedbackReply;
    }

    public void setFeedbackReply(String feedbackReply) {
        this.feedbackReply = feedbackReply == null ? "" : feedbackReply;
    }

    /**
     * Rewrites the stored text from the storage pattern into the given one, for example dd MMM
     * yyyy for display. What comes back for an unset or malformed value depends on DateFormatter.
     */
    public String getRepliedOn(@NonNull String format) {
        return DateFormatter.convertDate(this.repliedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    /**
     * Parses the stored text with the storage pattern to produce a Date.
     */
    public Date getRepliedOn() {
        return DateFormatter.parseDate(this.repliedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Reads the caller's text with the caller's pattern and rewrites it in the storage pattern, so
     * values set here stay in the one layout the getters expect.
     */
    public void setRepliedOn(String date, String format) {
        this.repliedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }
}
