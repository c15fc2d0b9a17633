/*
 * Holds one notification decoded from JSON: title and description each in a Hindi and an English
 * field, plus category, view state, ids and a redirect type. Two language flags come from the app
 * preferences, and isHindi alone decides which pair of fields the combined title and description
 * getters and setters use. isEnglish is only stored and reported, and no text accessor reads it.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import com.google.gson.annotations.SerializedName;

public class NotificationModel extends CommonPropertiesModel {

    @SerializedName(value = "category")
    private int category;
    @SerializedName(value = "description_hn")
    private String descriptionHn;
    @SerializedName(value = "description_en")
    private String descriptionEn;
    @SerializedName(value = "is_viewed")
    private boolean isViewed;
    @SerializedName(value = "notification_id")
    private int notificationId;
    @SerializedName(value = "redirect_link_type")
    private String redirectLinkType;
    @SerializedName(value = "title_hn")
    private String titleHn;
    @SerializedName(value = "title_en")
    private String titleEn;
    @SerializedName(value = "user_id")
    private int userId;

    /**
     * Both flags are read once when each instance is created, so objects built before a language
     * switch keep the old choice unless setHindi is called on them.
     */
    private boolean isEnglish = ApplicationClass.getPrefs().isEnglishSelected();
    private boolean isHindi = ApplicationClass.getPrefs().isHindiSelected();

    /**
     * None of the text accessors here returns null: a missing value comes back as "".
     */
    private String getDescriptionEn() {
        return descriptionEn == null ? "" : descriptionEn;
    }

    private String getDescriptionHn() {
        return descriptionHn == null ? "" : descriptionHn;
    }

    private String getTitleEn() {
        return titleEn == null ? "" : titleEn;
    }

    private String getTitleHn() {
        return titleHn == null ? "" : titleHn;
    }

    private void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn == null ? "" : descriptionEn;
    }

    private void setDescriptionHn(String descriptionHn) {
        this.descriptionHn = descriptionHn == null ? "" : descriptionHn;
    }

    private void setTitleEn(String titleEn) {
        this.titleEn = titleEn == null ? "" : titleEn;
    }

    private void setTitleHn(String titleHn) {
        this.titleHn = titleHn == null ? "" : titleHn;
    }

    public int getCategory() {
        return category;
    }

    public String getDescription() {
        // When isHindi is false, English is returned whatever isEnglish holds, so an instance with
        // neither flag set shows the English text.
        return isHindi ? getDescriptionHn() : getDescriptionEn();
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public String getRedirectLinkType() {
        return redirectLinkType == null ? "" : redirectLinkType;
    }

    public String getTitle() {
        return isHindi ? getTitleHn() : getTitleEn();
    }

    public int getUserId() {
        return userId;
    }

    public boolean isEnglish() {
        return isEnglish;
    }

    public boolean isHindi() {
        return isHindi;
    }

    /**
     * Writes only the field of the current language and leaves the other untouched; a null
     * description is stored as an empty string.
     */
    public void setDescription(String description) {
        if (isHindi)
            setDescriptionHn(description);
        else
            setDescriptionEn(description);
    }

    public void setEnglish(boolean english) {
        isEnglish = english;
    }

    /**
     * Changes which fields getTitle, getDescription, setTitle and setDescription use from then on.
     */
    public void setHindi(boolean hindi) {
        isHindi = hindi;
    }

    public void setTitle(String title) {
        if (isHindi)
            setTitleHn(title);
        else
            setTitleEn(title);
    }
}
