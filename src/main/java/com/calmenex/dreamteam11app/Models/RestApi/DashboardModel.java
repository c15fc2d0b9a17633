/*
 * Represents one dashboard list item built on a news row, adding header, story, video,
 * featured-video, trending-series and offer fields; the caller's viewType tells the list which of
 * these to use. Paired En/Hn fields hold the two languages, and the combined getters and setters
 * pick one through the inherited isHindi() at call time, so a text set through them exists only in
 * the language active then. The news and story copy constructors carry over the modified and
 * published times, which getPublishedTimeFromNow and the getNewsModel/getStoryModel conversions
 * read back. Missing strings, lists and the video model come back as empty values rather than
 * null.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import android.content.Context;

import com.calmenex.dreamteam11app.Models.EntitySports.EntitySeriesModel;
import com.calmenex.dreamteam11app.R;

import java.util.ArrayList;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

/**
 * One dashboard row. Each constructor fills one group of fields (news, story, single video,
 * featured video list, trending series or offer) and stores the caller's viewType alongside it.
 * String getters return "" instead of null.
 */
public class DashboardModel extends NewsModel {

    /*Header*/
    @SerializedName("top_heading_en")
    private String topHeadingEn;
    @SerializedName("top_heading_hn")
    private String topHeadingHn;
    /**
     * Chooses the layout for this row; every constructor sets it from its argument and nothing
     * derives it from the content.
     */
    @SerializedName("viewType")
    private int viewType;
    public int getViewType() {
        return viewType;
    }
    public void setViewType(int viewType) {
        this.viewType = viewType;
    }


    /*Stories*/
    @SerializedName("story_id")
    private int storyId;
    @SerializedName("story_title_hn")
    private String storyTitleHn;
    @SerializedName("story_title_en")
    private String storyTitleEn;
    @SerializedName("story_decription_en")
    private String storyDescriptionEn;
    @SerializedName("story_decription_hn")
    private String storyDescriptionHn;
    @SerializedName("story_credits_by_en")
    private String storyCreditsByEn;
    @SerializedName("story_credits_by_hn")
    private String storyCreditsByHn;


    /*Videos*/
    @SerializedName("video_model")
    private VideoModel videoModel;

    @SerializedName("featured_video_list")
    private ArrayList<VideoModel> featuredVideoList;



    /*Series*/
    @SerializedName("trending_series")
    private ArrayList<EntitySeriesModel> seriesModelArrayList;


    /*Offer*/
    @SerializedName("offer_title_en")
    private String offerTitleEn;
    @SerializedName("offer_title_hn")
    private String offerTitleHn;
    @SerializedName("offer_decription_en")
    private String offerDescriptionEn;
    @SerializedName("offer_decription_hn")
    private String offerDescriptionHn;


    /**
     * Builds an offer row; with no explicit super call, NewsModel's no-argument constructor runs
     * and the news fields keep its defaults, while title and description go only into the current
     * language's field.
     */
    public DashboardModel(int viewType, String offerTitle, String offerDescription) {
        setOfferTitle(offerTitle);
        setOfferDescription(offerDescription);
        this.viewType = viewType;
    }

    /**
     * Builds a news row from raw values; the two trailing false values fill the slots that
     * getNewsModel fills from isFeatured() and getIsOpen().
     */
    public DashboardModel(String topHeading, int viewType, int categoryMasterId, int newsId, String newsTitleHn, String newsTitleEn, String newsDescriptionEn, String newsDescriptionHn, String imageThumbnail){
        super(newsId, categoryMasterId, newsTitleHn, newsTitleEn, newsDescriptionEn, newsDescriptionHn, imageThumbnail, false, false);
        setTopHeading(topHeading);
        this.viewType = viewType;
    }


    /**
     * Builds a story row; the story strings are assigned directly, so nulls are kept and only the
     * getters turn them into "". No modified or published time is set here, unlike the StoryModel
     * constructor.
     */
    public DashboardModel(String topHeading, int viewType, int categoryMasterId, String imageThumbnail, int storyId, String storyTitleHn, String storyTitleEn, String storyDescriptionEn, String storyDescriptionHn, String storyCreditsByEn, String storyCreditsByHn){
        setCategoryMasterId(categoryMasterId);
        setImageThumbnail(imageThumbnail);
        setTopHeading(topHeading);
        this.storyId = storyId;
        this.storyTitleHn = storyTitleHn;
        this.storyTitleEn = storyTitleEn;
        this.storyDescriptionEn = storyDescriptionEn;
        this.storyDescriptionHn = storyDescriptionHn;
        this.storyCreditsByEn = storyCreditsByEn;
        this.storyCreditsByHn = storyCreditsByHn;
        this.viewType = viewType;
    }

    /**
     * Wraps an existing news item, keeping its featured flag but passing false where getNewsModel
     * passes getIsOpen().
     */
    public DashboardModel(final String topHeading, final int viewType, final NewsModel model){
        super(model.getNewsId(), model.getCategoryMasterId(), model.getNewsTitleHn(), model.getNewsTitleEn(), model.getNewsDescriptionEn(), model.getNewsDescriptionHn(), model.getImageThumbnail(), model.isFeatured(), false);
        setTopHeading(topHeading);
        this.viewType = viewType;
        // The modified time is copied too, for getPublishedTimeFromNow, and the published time
        // for the details screen.
        setModifiedOn(model.getModifiedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
        setPublishedOn(model.getPublishedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Wraps a story item, copying both times through the same text pattern as the news variant so
     * getPublishedTimeFromNow and getStoryModel have dates to read.
     */
    public DashboardModel(final String topHeading, final int viewType, final StoryModel model){
        setCategoryMasterId(model.getCategoryMasterId());
        setTopHeading(topHeading);
        this.viewType = viewType;
        this.storyId = model.getStoryId();
        this.storyTitleHn = model.getStoryTitleHn();
        this.storyTitleEn = model.getStoryTitleEn();
        this.storyDescriptionEn = model.getStoryDescriptionEn();
        this.storyDescriptionHn = model.getStoryDescriptionHn();
        this.storyCreditsByEn = model.getStoryCreditsByEn();
        this.storyCreditsByHn = model.getStoryCreditsByHn();
        setModifiedOn(model.getModifiedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
        setPublishedOn(model.getPublishedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
        setImageThumbnail(model.getImageThumbnail());
    }

    public DashboardModel(final String topHeading, final int viewType, final VideoModel videoModel){
        // A null video gives category id 0 and leaves videoModel null, which getVideoModel then
        // answers with a new empty VideoModel on each call.
        setCategoryMasterId(videoModel == null ? 0 : videoModel.getCategoryMasterId());
        setTopHeading(topHeading);
        this.viewType = viewType;
        this.videoModel = videoModel;
    }

    /**
     * Stores the list as given, even null; getFeaturedVideoList then returns a fresh empty list,
     * so items added to that result are not kept.
     */
    public DashboardModel(final String topHeading, final int viewType, final ArrayList<VideoModel> featuredVideoList){
        setTopHeading(topHeading);
        this.viewType = viewType;
        this.featuredVideoList = featuredVideoList;
    }

    /**
     * Takes the list first because, in the featured-video constructor's order, both would erase to
     * (String, int, ArrayList) and clash.
     */
    public DashboardModel(final ArrayList<EntitySeriesModel> seriesModelArrayList, final String topHeading, final int viewType){
        setTopHeading(topHeading);
        this.viewType = viewType;
        this.seriesModelArrayList = seriesModelArrayList;
    }

    public ArrayList<VideoModel> getFeaturedVideoList() {
        return featuredVideoList == null ? new ArrayList<>() : featuredVideoList;
    }

    @Override
    public String getImageThumbnail() {
        // Falls back to a fixed image URL whenever the news thumbnail is empty; getNewsModel and
        // getStoryModel pass this result on, so their copies get the fallback too.
        return super.getImageThumbnail().isEmpty() ? "http://img.youtube.com/vi/gkWHGy70jIg/maxresdefault.jpg" : super.getImageThumbnail();
    }

    public NewsModel getNewsModel(){
        // Rebuilds a plain NewsModel from this row's news fields; only the published time is
        // carried over, not the modified time.
        NewsModel newsModel = new NewsModel(getNewsId(), getCategoryMasterId(), getNewsTitleHn(), getNewsTitleEn(), getNewsDescriptionEn(), getNewsDescriptionHn(), getImageThumbnail(), isFeatured(), getIsOpen());
        newsModel.setPublishedOn(getPublishedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
        return newsModel;
    }


    public String getOfferDescription() {
        return isHindi() ? getOfferDescriptionHn() : getOfferDescriptionEn();
    }

    public String getOfferDescriptionEn() {
        return offerDescriptionEn == null ? "" : offerDescriptionEn;
    }

    public String getOfferDescriptionHn() {
        return offerDescriptionHn == null ? "" : offerDescriptionHn;
    }

    public String getOfferTitle() {
        return isHindi() ? getOfferTitleHn() : getOfferTitleEn();
    }

    public String getOfferTitleEn() {
        return offerTitleEn == null ? "" : offerTitleEn;
    }

    public String getOfferTitleHn() {
        return offerTitleHn == null ? "" : offerTitleHn;
    }

    @Override
    public String getPublishedTimeFromNow(Context context) {
        String secondsText = "";
        Date modifiedTime = getModifiedOn();
        Date currentTime = new Date();
        int secondsDifference = (int) ((currentTime.getTime() - modifiedTime.getTime()) / 1000L);
        int days = secondsDifference / 86400;
        int hours = secondsDifference / 3600;
        int minutes = secondsDifference / 60;
        // Exactly 7 whole days still gives "7 " plus days_ago; from 8 days on, the formatted date
        // is shown instead.
        if (days > 7) {
            secondsText = getModifiedOn("MMM dd, yyyy, hh:mm a");
        } else {
            if (days > 0) {
                secondsText =
                        days +
                                (
                                        days == 1 ?
                                                " " + context.getString(R.string.day_ago) :
                                                " " + context.getString(R.string.days_ago)
                                );
            }
            else if (hours > 0) {
                secondsText =
                        hours +
                                (
                                        hours == 1 ?
                                                " " + context.getString(R.string.hour_ago) :
                                                " " + context.getString(R.string.hours_ago)
                                );
            }
            else if (hours == 0 && 60 > minutes && minutes > 0) {
                secondsText =
                        minutes +
                                (
                                        minutes == 1 ?
                                                " " + context.getString(R.string.minute_ago) :
                                                " " + context.getString(R.string.mintues_ago)
                                );
            }
        }
        return secondsText;
    }



    public ArrayList<EntitySeriesModel> getSeriesModelArrayList() {
        return seriesModelArrayList == null ? new ArrayList<>() : seriesModelArrayList;
    }


    /**
     * Copies the series references into a new Object list on each call, for code that takes an
     * untyped list; changes to that list do not reach the stored series list.
     */
    public ArrayList<Object> getSeriesModelObjectArrayList() {
        ArrayList<Object> objects = new ArrayList<>();
        objects.addAll(getSeriesModelArrayList());
        return objects;
    }

    public String getStoryCreditsBy() {
        return isHindi() ? getStoryCreditsByHn() : getStoryCreditsByEn();
    }

    public String getStoryCreditsByEn() {
        return storyCreditsByEn == null ? "" : storyCreditsByEn;
    }

    public String getStoryCreditsByHn() {
        return storyCreditsByHn == null ? "" : storyCreditsByHn;
    }

    public String getStoryDescription() {
        return isHindi() ? getStoryDescriptionHn() : getStoryDescriptionEn();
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

    /**
     * Mirrors getNewsModel for the story fields, passing the inherited featured and open flags and
     * copying only the published time.
     */
    public StoryModel getStoryModel(){
        StoryModel storyModel = new StoryModel(getStoryId(), getCategoryMasterId(), getStoryTitleHn(), getStoryTitleEn(), getStoryDescriptionEn(), getStoryDescriptionHn(), getStoryCreditsByEn(), getStoryCreditsByHn(), getImageThumbnail(), isFeatured(), getIsOpen());
        storyModel.setPublishedOn(getPublishedOn("yyyy-MM-dd'T'HH:mm:ss"), "yyyy-MM-dd'T'HH:mm:ss");
        return storyModel;
    }

    public String getStoryTitle() {
        return isHindi() ? getStoryTitleHn() : getStoryTitleEn();
    }

    public String getStoryTitleEn() {
        return storyTitleEn == null ? "" : storyTitleEn;
    }

    public String getStoryTitleHn() {
        return storyTitleHn == null ? "" : storyTitleHn;
    }

    public String getTopHeading() {
        // Reads the language at call time, so a heading stored while Hindi was on (in
        // topHeadingHn, through setTopHeading) returns "" after switching to English, since
        // topHeadingEn was never set.
        return isHindi() ? getTopHeadingHn() : getTopHeadingEn();
    }

    public String getTopHeadingEn() {
        return topHeadingEn == null ? "" : topHeadingEn;
    }

    public String getTopHeadingHn() {
        return topHeadingHn == null ? "" : topHeadingHn;
    }

    public VideoModel getVideoModel() {
        // A missing video gives a new VideoModel on each call without storing it, so changes made
        // to that result are lost.
        return videoModel == null ? new VideoModel() : videoModel;
    }

    public void setFeaturedVideoList(ArrayList<VideoModel> featuredVideoList) {
        // Stores an empty list for null, so the getter afterwards returns this same list rather
        // than a new one each time.
        this.featuredVideoList = featuredVideoList == null ? new ArrayList<>() : featuredVideoList;
    }

    /**
     * Despite the parameter name, the text goes to the Hindi field when isHindi() is true; the
     * other language's field keeps its old value.
     */
    public void setOfferDescription(String offerDescriptionEn) {
        if(isHindi())
            setOfferDescriptionHn(offerDescriptionEn);
        else
            setOfferDescriptionEn(offerDescriptionEn);
    }

    public void setOfferDescriptionEn(String offerDescriptionEn) {
        this.offerDescriptionEn = offerDescriptionEn == null ? "" : offerDescriptionEn;
    }

    public void setOfferDescriptionHn(String offerDescriptionHn) {
        this.offerDescriptionHn = offerDescriptionHn == null ? "" : offerDescriptionHn;
    }

    public void setOfferTitle(String offerTitleEn) {
        if(isHindi())
            setOfferTitleHn(offerTitleEn);
        else
            setOfferTitleEn(offerTitleEn);
    }

    public void setOfferTitleEn(String offerTitleEn) {
        this.offerTitleEn = offerTitleEn == null ? "" : offerTitleEn;
    }

    public void setOfferTitleHn(String offerTitleHn) {
        this.offerTitleHn = offerTitleHn == null ? "" : offerTitleHn;
    }

    public void setSeriesModelArrayList(ArrayList<EntitySeriesModel> seriesModelArrayList) {
        this.seriesModelArrayList = seriesModelArrayList == null ? new ArrayList<>() : seriesModelArrayList;
    }

    public void setStoryCreditsBy(String storyCreditsByEn) {
        if(isHindi())
            setStoryCreditsByHn(storyCreditsByEn);
        else
            setStoryCreditsByEn(storyCreditsByEn);
    }

    public void setStoryCreditsByEn(String storyCreditsByEn) {
        this.storyCreditsByEn = storyCreditsByEn == null ? "" : storyCreditsByEn;
    }

    public void setStoryCreditsByHn(String storyCreditsByHn) {
        this.storyCreditsByHn = storyCreditsByHn == null ? "" : storyCreditsByHn;
    }

    public void setStoryDescription(String storyDescriptionEn) {
        if(isHindi())
            setStoryDescriptionHn(storyDescriptionEn);
        else
            setStoryDescriptionEn(storyDescriptionEn);
    }

    public void setStoryDescriptionEn(String storyDescriptionEn) {
        this.storyDescriptionEn = storyDescriptionEn == null ? "" : storyDescriptionEn;
    }

    public void setStoryDescriptionHn(String storyDescriptionHn) {
        this.storyDescriptionHn = storyDescriptionHn == null ? "" : storyDescriptionHn;
    }

    public void setStoryTitle(String storyTitleEn) {
        if(isHindi())
            setStoryTitleHn(storyTitleEn);
        else
            setStoryTitleEn(storyTitleEn);
    }

    public void setStoryTitleEn(String storyTitleEn) {
        this.storyTitleEn = storyTitleEn == null ? "" : storyTitleEn;
    }

    public void setStoryTitleHn(String storyTitleHn) {
        this.storyTitleHn = storyTitleHn == null ? "" : storyTitleHn;
    }

    /**
     * Every constructor calls this, so a row's heading exists only in the language that was active
     * when the row was built.
     */
    public void setTopHeading(String topHeadingEn) {
        if(isHindi())
            setTopHeadingHn(topHeadingEn);
        else
            setTopHeadingEn(topHeadingEn);
    }

    public void setTopHeadingEn(String topHeadingEn) {
        this.topHeadingEn = topHeadingEn == null ? "" : topHeadingEn;
    }

    public void setTopHeadingHn(String topHeadingHn) {
        this.topHeadingHn = topHeadingHn == null ? "" : topHeadingHn;
    }

    public void setVideoModel(VideoModel videoModel) {
        // Unlike the video constructor, which may store null, this replaces null with an empty
        // VideoModel.
        this.videoModel = videoModel == null ? new VideoModel() : videoModel;
    }
}
