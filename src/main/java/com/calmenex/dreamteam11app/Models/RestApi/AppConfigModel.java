/*
 * Holds the app's remote configuration as filled by Gson from snake-case keys: identity, ad unit
 * ids, console credentials, contact details, publish status and a click count. The long
 * constructor turns every null string argument into an empty string and sets the count. It never
 * assigns the data id or the app id, so they stay at zero and null. Every string getter repeats
 * the null-to-empty guard, so fields Gson leaves unset read as empty strings, and the two int
 * fields read as zero.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.torletor.core_android_framework.Models.CommonPropertiesModel;


import com.google.gson.annotations.SerializedName;

public class AppConfigModel extends CommonPropertiesModel{
    @SerializedName("app_data_id")
    private int appDataId;

    @SerializedName("app_id")
    private String appId;

    @SerializedName("app_name")
    private String appName;

    @SerializedName("package_name")
    private String packageName;

    @SerializedName("advertisement_id")
    private String advertisementId;

    /**
     * The plain banner_id key feeds the top banner id.
     */
    @SerializedName("banner_id")
    private String bannerIdTop;

    /**
     * The banner_id1 key feeds the bottom banner id. Swapping these two keys would swap which
     * getter returns which id.
     */
    @SerializedName("banner_id1")
    private String bannerIdBottom;

    @SerializedName("interstitial_id")
    private String interstitialId;

    @SerializedName("console_id")
    private String consoleId;

    @SerializedName("console_password")
    private String consolePassword;

    @SerializedName("contact_phone")
    private String contactPhone;

    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("status")
    private String status;

    @SerializedName("published_on")
    private String publishedOn;

    /**
     * Read as received. Nothing in this class changes the count after construction.
     */
    @SerializedName("click_count")
    private int clickCount;

    public AppConfigModel() {
    }

    /**
     * The parameters follow the field order but skip the two ids. Each string passes through the
     * null check, so a null argument is stored as an empty string.
     */
    public AppConfigModel(String appName, String packageName, String advertisementId, String bannerIdTop, String bannerIdBottom, String interstitialId, String consoleId, String consolePassword, String contactPhone, String contactEmail, String status, String publishedOn, int clickCount) {
        this.appName = appName == null ? "" : appName;
        this.packageName = packageName == null ? "" : packageName;
        this.advertisementId = advertisementId == null ? "" : advertisementId;
        this.bannerIdTop = bannerIdTop == null ? "" : bannerIdTop;
        this.bannerIdBottom = bannerIdBottom == null ? "" : bannerIdBottom;
        this.interstitialId = interstitialId == null ? "" : interstitialId;
        this.consoleId = consoleId == null ? "" : consoleId;
        this.consolePassword = consolePassword == null ? "" : consolePassword;
        this.contactPhone = contactPhone == null ? "" : contactPhone;
        this.contactEmail = contactEmail == null ? "" : contactEmail;
        this.status = status == null ? "" : status;
        this.publishedOn = publishedOn == null ? "" : publishedOn;
        this.clickCount = clickCount;
    }

    /**
     * Zero when the key is absent or when the object was built through the long constructor.
     */
    public int getAppDataId() {
        return appDataId;
    }

    /**
     * Returns an empty string after the long constructor, since that constructor leaves appId
     * null.
     */
    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public String getAppName() {
        return appName == null ? "" : appName;
    }

    public String getPackageName() {
        return packageName == null ? "" : packageName;
    }

    public String getAdvertisementId() {
        return advertisementId == null ? "" : advertisementId;
    }

    public String getBannerIdTop() {
        return bannerIdTop == null ? "" : bannerIdTop;
    }

    public String getBannerIdBottom() {
        return bannerIdBottom == null ? "" : bannerIdBottom;
    }

    public String getInterstitialId() {
        return interstitialId == null ? "" : interstitialId;
    }

    public String getConsoleId() {
        return consoleId == null ? "" : consoleId;
    }

    public String getConsolePassword() {
        return consolePassword == null ? "" : consolePassword;
    }

    public String getContactPhone() {
        return contactPhone == null ? "" : contactPhone;
    }

    public String getContactEmail() {
        return contactEmail == null ? "" : contactEmail;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getPublishedOn() {
        return publishedOn == null ? "" : publishedOn;
    }

    public int getClickCount() {
        return clickCount;
    }


}
