/*
 * Holds one story with Hindi and English versions of its title, description and credits, plus ids,
 * a thumbnail, featured and open flags and a publish timestamp kept as text. Both constructors
 * read the language flags from the app preferences. The no-argument title, description and credits
 * accessors pick the Hindi or English field by isHindi alone, while the overloads that take a
 * language code choose on each call. The publish time is stored in one fixed pattern, and every
 * date getter parses it from there, then reformats it for display or turns it into a relative age.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import android.content.Context;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class StoryModel extends CommonPropertiesModel {

    @SerializedName(value = "category_master_id")
    private int categoryMasterId;
    @SerializedName(value = "story_credits_by_en")
    private String storyCreditsByEn;
    @SerializedName(value = "story_credits_by_hn")
    private String storyCreditsByHn;
    @SerializedName(value = "story_decription_en")
    private String storyDescriptionEn;
    @SerializedName(value = "story_decription_hn")
    private String storyDescriptionHn;
    @SerializedName(value = "image_thumbnail")
    private String imageThumbnail;
    @SerializedName(value = "is_featured")
    private boolean isFeatured;
    @SerializedName(value = "is_open")
    private boolean isOpen;
    @SerializedName(value = "story_title_hn")
    private String storyTitleHn;
    @SerializedName(value = "story_title_en")
    private String storyTitleEn;
    @SerializedName(value = "published_on")
    private String publishedOn;
    @SerializedName(value = "story_id")
    private int storyId;

    private boolean isEnglish;
    private boolean isHindi;

    public StoryModel() {
        this.isEnglish = ApplicationClass.getPrefs().isEnglishSelected();
        this.isHindi = ApplicationClass.getPrefs().isHindiSelected();
    }

    /**
     * Each text argument is stored with null turned into an empty string. publishedOn is not set
     * here, so it stays null until setPublishedOn is called.
     */
    public StoryModel(int storyId, int categoryMasterId, String storyTitleHn, String storyTitleEn, String storyDescriptionEn, String storyDescriptionHn, String storyCreditsByEn, String storyCreditsByHn, String imageThumbnail, boolean isFeatured, boolean isOpen) {
        this.storyId = storyId;
        this.categoryMasterId = categoryMasterId;
        this.storyTitleHn = storyTitleHn == null ? "" : storyTitleHn;
        this.storyTitleEn = storyTitleEn == null ? "" : storyTitleEn;
        this.storyDescriptionEn = storyDescriptionEn == null ? "" : storyDescriptionEn;
        this.storyDescriptionHn = storyDescriptionHn == null ? "" : storyDescriptionHn;
        this.storyCreditsByEn = storyCreditsByEn == null ? "" : storyCreditsByEn;
        this.storyCreditsByHn = storyCreditsByHn == null ? "" : storyCreditsByHn;
        this.imageThumbnail = imageThumbnail == null ? "" : imageThumbnail;
        this.isFeatured = isFeatured;
        this.isOpen = isOpen;
        this.isEnglish = ApplicationClass.getPrefs().isEnglishSelected();
        this.isHindi = ApplicationClass.getPrefs().isHindiSelected();
    }


    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    /**
     * Delegates to the inherited getCreatedOn with a full date and 12-hour time pattern.
     */
    public String getCreatedOnDate() {
        return getCreatedOn("MMM dd, yyyy, hh:mm a");
    }

    public String getImageThumbnail() {
        return imageThumbnail == null ? "" : imageThumbnail;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    /**
     * A null publishedOn is passed on as an empty string; the stored value must follow the
     * yyyy-MM-dd'T'HH:mm:ss pattern that setPublishedOn writes.
     */
    public String getPublishedOn(String dateFormat) {
        return DateFormatter.convertDate(publishedOn == null ? "" : publishedOn, "yyyy-MM-dd'T'HH:mm:ss", dateFormat);
    }

    /**
     * Parses the raw field without the null fallback used by the formatting overload.
     */
    public Date getPublishedOn() {
        return DateFormatter.parseDate(publishedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getPublishedOnDate() {
        return getPublishedOn("MMM dd, yyyy, hh:mm a");
    }

    /**
     * Gives a relative age when the story is at least one minute and under eight days old, and the
     * full date otherwise. For example, 45 minutes gives 2700 seconds, hours 0 and min 45, so the
     * minute branch runs. 90 minutes gives 5400 seconds and hours 1, so the result is "1" plus the
     * hour_ago resource. 30 seconds leaves min at 0, and 10 days fails every branch, so both fall
     * back to the formatted date. A future publish time also falls back, because its negative
     * seconds match no branch.
     */
    public String getPublishedTimeFromNow(Context context) {
        Date fromDate = getPublishedOn();
        Date now = new Date();

        int seconds = (int) ((now.getTime() - fromDate.getTime()) / 1000);
        // Each unit divides the full second count, so min and hours are totals rather than
        // remainders; this is why the later branches also test days == 0 and hours == 0.
        int days = seconds / 86400;
        int hours = seconds / 3600;
        int min = seconds / 60;

        if (days > 0 && days < 8) {
            return days + " " + (days == 1 ? context.getString(R.string.day_ago) : context.getString(R.string.days_ago));
        } else if (days == 0 && 24 > hours && hours > 0) {
            return hours + " " + (hours == 1 ? context.getString(R.string.hour_ago) : context.getString(R.string.hours_ago));
        } else if (hours == 0 && 60 > min && min > 0) {
            return min + " " + (min == 1 ? context.getString(R.string.minute_ago) : context.getString(R.string.mintues_ago));
        }
        return DateFormatter.formatDate(fromDate, "MMM dd, yyyy, hh:mm a");
    }

    public String getStoryCreditsBy() {
        return isHindi ? getStoryCreditsByHn() : getStoryCreditsByEn();
    }

    /**
     * Only "hi", in any letter case, selects Hindi; null, "en" or any other code falls to English.
     */
    public String getStoryCreditsBy(String language) {
        return (language == null ? "" : language).equalsIgnoreCase("hi") ? getStoryCreditsByHn() : getStoryCreditsByEn();
    }

    /**
     * The En and Hn getters return the stored field directly, and both language-choosing forms
     * call them.
     */
    public String getStoryCreditsByEn() {
        return storyCreditsByEn == null ? "" : storyCreditsByEn;
    }

    public String getStoryCreditsByHn() {
        return storyCreditsByHn == null ? "" : storyCreditsByHn;
    }

    public String getStoryDescription() {
        return isHindi ? getStoryDescriptionHn() : getStoryDescriptionEn();
    }

    public String getStoryDescription(String language) {
        return (language == null ? "" : language).equalsIgnoreCase("hi") ? getStoryDescriptionHn() : getStoryDescriptionEn();
    }

    public String getStoryDescriptionEn() {
        return storyDescriptionEn == null ? "" : storyDescriptionEn;
    }

    public String getStoryDescriptionHn() {
        return storyDescriptionHn == null ? "" : storyDescriptionHn;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryTitle() {
        return isHindi ? getStoryTitleHn() : getStoryTitleEn();
    }

    public String getStoryTitle(String language) {
        return (language == null ? "" : language).equalsIgnoreCase("hi") ? getStoryTitleHn() : getStoryTitleEn();
    }

    public String getStoryTitleEn() {
        return storyTitleEn == null ? "" : storyTitleEn;
    }

    public String getStoryTitleHn() {
        return storyTitleHn == null ? "" : storyTitleHn;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail == null ? "" : imageThumbnail;
    }

    /**
     * setIsOpen and setOpen both write the same isOpen field.
     */
    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * Converts dateValue from the caller's dateFormat into the fixed pattern the getters parse;
     * whatever DateFormatter.convertDate returns is stored as is, including for input that does
     * not match dateFormat.
     */
    public void setPublishedOn(String dateValue, String dateFormat) {
        publishedOn = DateFormatter.convertDate(dateValue, dateFormat, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setStoryCreditsBy(String storyCreditsBy) {
        if (isHindi)
            setStoryCreditsByHn(storyCreditsBy);
        else
            setStoryCreditsByEn(storyCreditsBy);
    }

    public void setStoryCreditsByEn(String storyCreditsByEn) {
        this.storyCreditsByEn = storyCreditsByEn == null ? "" : storyCreditsByEn;
    }

    public void setStoryCreditsByHn(String storyCreditsByHn) {
        this.storyCreditsByHn = storyCreditsByHn == null ? "" : storyCreditsByHn;
    }

    public void setStoryDescription(String storyDescription) {
        if (isHindi)
            setStoryDescriptionHn(storyDescription);
        else
            setStoryDescriptionEn(storyDescription);
    }

    public void setStoryDescriptionEn(String storyDescriptionEn) {
        this.storyDescriptionEn = storyDescriptionEn == null ? "" : storyDescriptionEn;
    }

    public void setStoryDescriptionHn(String storyDescriptionHn) {
        this.storyDescriptionHn = storyDescriptionHn == null ? "" : storyDescriptionHn;
    }

    /**
     * Updates only the language that isHindi selected at construction and stores null as an empty
     * string.
     */
    public void setStoryTitle(String storyTitle) {
        if (isHindi)
            setStoryTitleHn(storyTitle);
        else
            setStoryTitleEn(storyTitle);
    }

    public void setStoryTitleEn(String storyTitleEn) {
        this.storyTitleEn = storyTitleEn == null ? "" : storyTitleEn;
    }

    public void setStoryTitleHn(String storyTitleHn) {
        this.storyTitleHn = storyTitleHn == null ? "" : storyTitleHn;
    }
}
