/*
 * Holds one news item read from the app's JSON API through Gson, with English and Hindi titles and
 * descriptions, a thumbnail, a publish time and featured/open flags. Title and description come
 * either from the isHindi flag taken from the preferences at construction or from an explicit
 * language code. publishedOn is stored as "yyyy-MM-dd'T'HH:mm:ss" text. It is rendered in other
 * patterns, parsed into a Date, or turned into a relative "n days/hours/minutes ago" label by
 * getPublishedTimeFromNow.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import android.content.Context;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class NewsModel extends CommonPropertiesModel
{
    @SerializedName(value = "news_id")
    private int newsId;

    @SerializedName(value = "category_master_id")
    private int categoryMasterId;

    @SerializedName(value = "news_title_hn")
    private String newsTitleHn;

    @SerializedName(value = "news_title_en")
    private String newsTitleEn;

    /**
     * The JSON keys are spelled "news_decription_*". Gson matches these strings exactly, so
     * changing them here would leave the description fields unfilled.
     */
    @SerializedName(value = "news_decription_en")
    private String newsDescriptionEn;

    @SerializedName(value = "news_decription_hn")
    private String newsDescriptionHn;

    @SerializedName(value = "image_thumbnail")
    private String imageThumbnail;

    @SerializedName(value = "published_on")
    private String publishedOn;

    @SerializedName(value = "is_featured")
    private boolean isFeatured;

    @SerializedName(value = "is_open")
    private boolean isOpen;

    /**
     * Read from the preferences in both constructors. Unlike in MatchPredictionModel they have
     * public setters, so one instance can be switched to the other language after creation.
     */
    private boolean isEnglish, isHindi;

    /**
     * Fills both languages directly, mapping null to "". publishedOn is left unset here, so the
     * date getters see a null value.
     */
    public NewsModel(int newsId, int categoryMasterId, String titleHn, String titleEn, String descriptionEn, String descriptionHn, String imageThumbnail, boolean isFeatured, boolean isOpen) {
        this.newsId = newsId;
        this.categoryMasterId = categoryMasterId;
        this.newsTitleHn = titleHn == null ? "" : titleHn;
        this.newsTitleEn = titleEn == null ? "" : titleEn;
        this.newsDescriptionEn = descriptionEn == null ? "" : descriptionEn;
        this.newsDescriptionHn = descriptionHn == null ? "" : descriptionHn;
        this.imageThumbnail = imageThumbnail == null ? "" : imageThumbnail;
        this.isFeatured = isFeatured;
        this.isOpen = isOpen;
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    public NewsModel() {
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    public int getNewsId() {
        return newsId;
    }

    public String getNewsDescriptionEn() {
        return newsDescriptionEn == null ? "" : newsDescriptionEn;
    }

    public String getNewsDescriptionHn() {
        return newsDescriptionHn == null ? "" : newsDescriptionHn;
    }

    public String getNewsTitleEn() {
        return newsTitleEn == null ? "" : newsTitleEn;
    }

    public String getNewsTitleHn() {
        return newsTitleHn == null ? "" : newsTitleHn;
    }

    public void setNewsId(int value) {
        this.newsId = value;
    }

    public void setNewsTitleEn(String titleEn) {
        this.newsTitleEn = titleEn == null ? "" : titleEn;
    }

    public void setNewsDescriptionEn(String descriptionEn) {
        this.newsDescriptionEn = descriptionEn == null ? "" : descriptionEn;
    }

    public void setNewsDescriptionHn(String descriptionHn) {
        this.newsDescriptionHn = descriptionHn == null ? "" : descriptionHn;
    }

    public void setNewsTitleHn(String titleHn) {
        this.newsTitleHn = titleHn == null ? "" : titleHn;
    }

    public String getImageThumbnail() {
        return imageThumbnail == null ? "" : imageThumbnail;
    }

    public void setImageThumbnail(String value){
        this.imageThumbnail = value == null ? "" : value;
    }

    /**
     * Only isHindi is tested; when it is false, English is used whatever isEnglish holds.
     */
    public String getNewsTitle() {
        return isHindi ? getNewsTitleHn() : getNewsTitleEn();
    }

    public void setNewsTitle(String title) {
        if(isHindi)
            setNewsTitleHn(title);
        else
            setNewsTitleEn(title);
    }

    // "hi" selects the Hindi text, any other code the English one
    public String getNewsTitle(String languageCode) {
        // equalsIgnoreCase means "HI" also selects Hindi. A null code becomes "" and so selects
        // English.
        return (languageCode == null ? "" : languageCode).equalsIgnoreCase("hi") ? getNewsTitleHn() : getNewsTitleEn();
    }

    public String getNewsDescription() {
        return isHindi ? getNewsDescriptionHn() : getNewsDescriptionEn();
    }

    public void setNewsDescription(String description) {
        if(isHindi)
            setNewsDescriptionHn(description);
        else
            setNewsDescriptionEn(description);
    }

    public String getNewsDescription(String languageCode) {
        return (languageCode == null ? "" : languageCode).equalsIgnoreCase("hi") ? getNewsDescriptionHn() : getNewsDescriptionEn();
    }

    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    public void setCategoryMasterId(int value) {
        this.categoryMasterId = value;
    }

    public boolean getIsOpen(){
        return isOpen;
    }

    public void setIsOpen(boolean value){
        this.isOpen = value;
    }

    /**
     * A null stored date is passed to convertDate as "", not as null.
     */
    public String getPublishedOn(String format){
        return DateFormatter.convertDate(publishedOn == null ? "" : publishedOn, "yyyy-MM-dd'T'HH:mm:ss", format);
    }

    /**
     * Takes the value first and then its format, the reverse order of MatchPredictionModel's date
     * setters.
     */
    public void setPublishedOn(String date, String format){
        this.publishedOn = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getPublishedOnDate(){
        return DateFormatter.convertDate(publishedOn == null ? "" : publishedOn, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy, hh:mm a");
    }

    /**
     * Delegates to the inherited getCreatedOn with the same display pattern getPublishedOnDate
     * uses.
     */
    public String getCreatedOnDate() {
        return getCreatedOn("MMM dd, yyyy, hh:mm a");
    }

    public Date getPublishedOn(){
        return DateFormatter.parseDate(publishedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    // Relative age (days up to a week, then hours, then minutes), otherwise the formatted date
    public String getPublishedTimeFromNow(Context context){

        Date fromDate = getPublishedOn();
        Date now = new Date();
        // Milliseconds from publish time to now. A publish time in the future gives negative
        // counts, which fail every range check below and fall through to the formatted date.
        long timeDiff = now.getTime() - fromDate.getTime();
        int seconds = (int)(timeDiff/1000);
        // Each unit is a whole count taken from the same total, not a remainder. For example, 90
        // minutes ago gives days 0, hours 1 and minutes 90.
        int days = seconds / (24 * 60 * 60);
        int hours = seconds / (60 * 60);
        int minutes = seconds / 60;
        // Worked cases: 3 days ago takes the days branch; 90 minutes ago takes the hours branch as
        // "1" plus hour_ago; 30 minutes ago has hours 0 and takes the minutes branch. Ten days
        // ago, or less than a minute ago, matches no branch.
        if(days > 0 && days < 8)
            return days + " " + context.getString(days == 1 ? R.string.day_ago : R.string.days_ago);
        else if(days == 0 && 24 > hours && hours > 0)
            return hours + " " + context.getString(hours == 1 ? R.string.hour_ago : R.string.hours_ago);
        else if(hours == 0 && 60 > minutes && minutes > 0)
            return minutes + " " + context.getString(minutes == 1 ? R.string.minute_ago : R.string.mintues_ago);
        else{
            // Used for anything older than 7 whole days, newer than one minute, or in the future.
            return DateFormatter.formatDate(fromDate, "MMM dd, yyyy, hh:mm a");
        }
    }

    public boolean isFeatured(){
        return isFeatured;
    }

    public void setFeatured(boolean value){
        this.isFeatured = value;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean value) {
        this.isOpen = value;
    }

    public boolean isEnglish() {
        return isEnglish;
    }

    public void setEnglish(boolean value) {
        this.isEnglish = value;
    }

    public boolean isHindi() {
        return isHindi;
    }

    public void setHindi(boolean value) {
        this.isHindi = value;
    }
}
