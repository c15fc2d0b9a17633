/*
 * Holds one video entry mapped from REST API JSON by Gson and serves its text in the language set
 * in app preferences. Each constructor copies the isEnglish and isHindi flags from
 * ApplicationClass prefs, and the language-neutral title and description getters and setters use
 * isHindi to pick the Hindi or English field. publishedOn is stored in the pattern
 * yyyy-MM-dd'T'HH:mm:ss: constructors and setPublishedOn convert into it, and the date getters
 * convert out of it through DateFormatter. String getters and setters turn null into "".
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.calmenex.dreamteam11app.R;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class VideoModel extends CommonPropertiesModel {

    /**
     * Language flags are read once here, so a later change in prefs does not affect objects that
     * already exist.
     */
    public VideoModel() {
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    @SerializedName("viewType")
    private int viewType;
    @SerializedName("video_id")
    private int videoId;
    @SerializedName("category_master_id")
    private int categoryMasterId;
    @SerializedName("video_title_hn")
    private String videoTitleHn;
    @SerializedName("video_title_en")
    private String videoTitleEn;
    @SerializedName("video_decription_en")
    private String videoDescriptionEn;
    @SerializedName("video_decription_hn")
    private String videoDescriptionHn;
    @SerializedName("video_url")
    private String videoUrl;
    @SerializedName("image_thumbnail")
    private String imageThumbnail;
    @SerializedName("is_published")
    private boolean isPublished;
    /**
     * Every date getter parses this value with the yyyy-MM-dd'T'HH:mm:ss pattern, so any code that
     * writes it directly must use that same pattern.
     */
    @SerializedName("published_on")
    private String publishedOn;
    @SerializedName("is_open")
    private boolean isOpen;
    /**
     * These two flags have no SerializedName and come from prefs. Only isHindi is used to pick a
     * language, so English is the fallback whenever isHindi is false.
     */
    private boolean isEnglish;
    private boolean isHindi;

    /**
     * publishedOnformat is the pattern of the incoming publishedOn string, which is converted into
     * the stored pattern. viewType and imageThumbnail are not set by this constructor.
     */
    public VideoModel(int videoId, int categoryMasterId, String videoTitleHn, String videoTitleEn, String videoDescriptionEn, String videoDescriptionHn,String videoUrl, boolean isPublished, String publishedOnformat, String publishedOn, boolean isOpen) {
        this.videoId = videoId;
        this.categoryMasterId = categoryMasterId;
        this.videoTitleHn = videoTitleHn == null ? "" : videoTitleHn;
        this.videoTitleEn = videoTitleEn == null ? "" : videoTitleEn;
        this.videoDescriptionEn = videoDescriptionEn == null ? "" : videoDescriptionEn;
        this.videoDescriptionHn = videoDescriptionHn == null ? "" : videoDescriptionHn;
        this.videoUrl = videoUrl == null ? "" : videoUrl;
        this.isPublished = isPublished;
        this.publishedOn = DateFormatter.convertDate(publishedOn,publishedOnformat,"yyyy-MM-dd'T'HH:mm:ss");
        this.isOpen = isOpen;
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    /**
     * Copies another model with a new viewType. publishedOn is read back with the stored pattern,
     * so the value passes through unchanged in form. imageThumbnail is not copied, so its getter
     * returns "" on the copy.
     */
    public VideoModel(int viewType, VideoModel videoModel){
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();

        this.viewType = viewType;
        this.videoId = videoModel.getVideoId();
        this.categoryMasterId = videoModel.getCategoryMasterId();
        this.videoTitleHn = videoModel.getVideoTitleHn();
        this.videoTitleEn = videoModel.getVideoTitleEn();
        this.videoDescriptionEn = videoModel.getVideoDescriptionEn();
        this.videoDescriptionHn = videoModel.getVideoDescriptionHn();
        this.videoUrl = videoModel.getVideoUrl();
        this.isPublished = videoModel.getIsPublished();
        this.publishedOn = videoModel.getPublishedOn("yyyy-MM-dd'T'HH:mm:ss");
        this.isOpen = videoModel.getIsOpen();
    }

    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    public String getImageThumbnail() {
        return this.imageThumbnail == null ? "" : this.imageThumbnail;
    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public boolean getIsPublished() {
        return isPublished;
    }

    /**
     * Formats the stored date for display as month abbreviation, day, year and 12-hour time with
     * an AM/PM marker.
     */
    public String getPublishedOn() {
        return DateFormatter.convertDate(this.publishedOn, "yyyy-MM-dd'T'HH:mm:ss","MMM dd, yyyy, hh:mm a");
    }

    public String getPublishedOn(@NonNull String outputFormat) {
        // A null outputFormat is replaced by "" before the call to DateFormatter.
        return DateFormatter.convertDate(this.publishedOn, "yyyy-MM-dd'T'HH:mm:ss",outputFormat == null ? "" : outputFormat);
    }

    public Date getPublishedOnDateModel() {
        return DateFormatter.parseDate(this.publishedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Works from the elapsed milliseconds between the publish time and now. For example, 26 hours
     * ago gives days = 1 and returns "1" plus the day_ago string. 3 hours ago gives days = 0 and
     * hours = 3. 45 minutes ago gives hours = 0 and minutes = 45.
     */
    public String getPublishedTimeFromNow(Context context) {
        Date date = getPublishedOnDateModel();
        Date currentDate = new Date();
        long different = currentDate.getTime() - date.getTime();

        // The millisecond count for one day is 86,400,000, which fits in an int. Each unit is
        // counted on its own with integer division and is not left over from the larger unit.
        int daySeconds = 1000 * 60 * 60 * 24;
        int days = (int) (different / daySeconds);
        int hourSeconds = 1000 * 60 * 60;
        int hours = (int) (different / (hourSeconds));
        int minutes = (int) (different / (1000 * 60));

        // Only ages of 1 to 7 days give a day count. Ages of 8 days or more, under one minute, or
        // in the future (negative values) fall through to the full date from getPublishedOn.
        if (days > 0 && days < 8) {
            return days + " " + context.getString(days == 1 ? R.string.day_ago : R.string.days_ago);
        } else if (days == 0 && hours > 0 && 24 > hours) {
            return hours + " " + context.getString(hours == 1 ? R.string.hour_ago : R.string.hours_ago);
        } else if (hours == 0 && minutes > 0 && 60 > minutes) {
            return minutes + " " + context.getString(minutes == 1 ? R.string.minute_ago : R.string.mintues_ago);
        } else {
            return getPublishedOn();
        }
    }

    public String getVideoDescription() {
        return isHindi ?  getVideoDescriptionHn(): getVideoDescriptionEn();
    }

    public String getVideoDescriptionEn() {
        return this.videoDescriptionEn == null ? "" : this.videoDescriptionEn;
    }

    public String getVideoDescriptionHn() {
        return this.videoDescriptionHn == null ? "" : this.videoDescriptionHn;
    }

    public int getVideoId() {
        return videoId;
    }

    public String getVideoTitle() {
        return isHindi ? getVideoTitleHn(): getVideoTitleEn();
    }

    public String getVideoTitleEn() {
        return this.videoTitleEn == null ? "" : this.videoTitleEn;
    }

    public String getVideoTitleHn() {
        return this.videoTitleHn == null ? "" : this.videoTitleHn;
    }

    public String getVideoUrl() {
        return this.videoUrl == null ? "" : this.videoUrl;
    }

    public int getViewType() {
        return this.viewType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setImageThumbnail(String imageThumbnail) {
        this.imageThumbnail = imageThumbnail == null ? "" : imageThumbnail;
    }

    public void setIsOpen(boolean val) {
        this.isOpen = val;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }

    public void setPublished(boolean published) {
        this.isPublished = published;
    }

    /**
     * The format comes first and the date second, which is the reverse of DateFormatter's argument
     * order. The date is stored in the yyyy-MM-dd'T'HH:mm:ss pattern.
     */
    public void setPublishedOn(String inputDateFormatStr,String date) {
        this.publishedOn = DateFormatter.convertDate(date,inputDateFormatStr,"yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Writes only the field for the current language, and the other language's description is left
     * as it was.
     */
    public void setVideoDescription(String description) {
        if(isHindi) setVideoDescriptionHn(description);
        else setVideoDescriptionEn(description);
    }

    public void setVideoDescriptionEn(String videoDescription) {
        this.videoDescriptionEn = videoDescription == null ? "" : videoDescription;
    }

    public void setVideoDescriptionHn(String videoDescription) {
        this.videoDescriptionHn = videoDescription == null ? "" : videoDescription;
    }

    public void setVideoTitle(String title) {
        if(isHindi) setVideoTitleHn(title);
        else setVideoTitleEn(title);
    }

    public void setVideoTitleEn(String videoTitle) {
        this.videoTitleEn = videoTitle == null ? "" : videoTitle;
    }

    public void setVideoTitleHn(String videoTitle) {
        this.videoTitleHn = videoTitle == null ? "" : videoTitle;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl == null ? "" : videoUrl;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the stored thumbnail and does not build one from the video URL.
     */
    public String getYoutubeThumbnail() {
        return getImageThumbnail();
    }
    public String getYoutubeVideoKey() {
        String url = getVideoUrl();
        return (url == null ? "" : url).replace("https://youtu.be/", "").replace("https://www.youtube.com/watch?v=", "");
    }
}
