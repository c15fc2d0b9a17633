/*
 * Plain holder for one dashboard item: heading texts, a title, a description, a time text, an int
 * image resource and an int viewType. The constructor overloads each fill a different subset of
 * fields, and every field not passed stays null or 0. Unlike the REST models beside it, no
 * accessor here turns null into "", so callers get null for any text that was never set.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

public class TempDashboardDataModel {
    private String topHeading;
    private String heading;
    /**
     * Kept as a bare int, with no lookup here; the value is 0 after the no-arg constructor.
     */
    private int imageResource;
    private String title;
    private String descriptions;
    private String time;
    /**
     * Every constructor except the no-arg one sets this, so reading it after the no-arg
     * constructor gives 0.
     */
    private int viewType;

    public TempDashboardDataModel()
    {
        super();
    }

    /**
     * Image-only item: every text field stays null.
     */
    public TempDashboardDataModel(int imageResource, int viewType)
    {
        this.imageResource = imageResource;
        this.viewType = viewType;
    }

    /**
     * Leaves heading and descriptions null.
     */
    public TempDashboardDataModel(String topHeading, int imageResource, String title, String time, int viewType)
    {
        this.topHeading = topHeading;
        this.imageResource = imageResource;
        this.title = title;
        this.time = time;
        this.viewType = viewType;
    }

    /**
     * time is not among these arguments and stays null.
     */
    public TempDashboardDataModel(String topHeading, String heading, int imageResource, String title, String descriptions, int viewType)
    {
        this.topHeading = topHeading;
        this.heading = heading;
        this.imageResource = imageResource;
        this.title = title;
        this.descriptions = descriptions;
        this.viewType = viewType;
    }

    /**
     * Fills topHeading, heading, title and descriptions; time stays null.
     */
    public TempDashboardDataModel(String topHeading, String heading, int imageResource, String title, String subDescription, String descriptions, int viewType)
    {
        this.topHeading = topHeading;
        this.heading = heading;
        this.imageResource = imageResource;
        this.title = title;
        this.descriptions = descriptions;
        this.viewType = viewType;
    }

    /**
     * Heading fields and time stay null.
     */
    public TempDashboardDataModel(int imageResource, String title, String descriptions, int viewType)
    {
        this.imageResource = imageResource;
        this.title = title;
        this.descriptions = descriptions;
        this.viewType = viewType;
    }

    /**
     * The argument order (int, int, String, String) is what tells this overload apart from (int,
     * String, String, int), so swapping arguments picks the other one: this one sets time and
     * leaves descriptions null.
     */
    public TempDashboardDataModel(int imageResource, int viewType, String title, String time)
    {
        this.imageResource = imageResource;
        this.title = title;
        this.time = time;
        this.viewType = viewType;
    }

    public String getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(String descriptions) {
        this.descriptions = descriptions;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopHeading() {
        return topHeading;
    }

    public void setTopHeading(String topHeading) {
        this.topHeading = topHeading;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
