/*
 * Holds server-supplied display and format settings that Gson fills from JSON through the
 * @SerializedName keys: currency, date, time and phone formats, lists of allowed formats, payment
 * modes, years and notification fields. Every getter shown substitutes "" or a new empty list for
 * a null field, so callers never get null from them, and the string and list setters apply the
 * same rule before storing. Boolean and int fields are primitives, so a key missing from the JSON
 * leaves them false or 0.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.ArrayList;


import com.google.gson.annotations.SerializedName;

public class DefaultFormatModelParent implements Serializable {

    //region DECLARATIONS

    @SerializedName("baseURL")
    private String baseURL;

    @SerializedName("currency")
    private String currency;

    @SerializedName("currencyFormat")
    private String currencyFormat;

    @SerializedName("customerCareNumber")
    private String customerCareNumber;

    @SerializedName("dateFormat")
    private String dateFormat;

    /**
     * The JSON key is snake_case while the field is camelCase; the annotation, not the field name,
     * decides which key is read.
     */
    @SerializedName("available_date_formats")
    private ArrayList<String> availableDateFormatsList;

    @SerializedName("dealsOfferVisible")
    private boolean dealsOfferVisible;

    @SerializedName("enableMultiCategory")
    private int enableMultiCategory;

    /**
     * Kept as a string rather than a boolean; read through getIsRefreshImageCache, which coerces
     * values that are not recognisable.
     */
    @SerializedName("isRefreshImageCache")
    private String isRefreshImageCache;

    /**
     * Stays 0 when the key is absent, because the class has only the default constructor and no
     * initialiser.
     */
    @SerializedName("localStartOfWeek")
    private int localStartOfWeek;

    @SerializedName("available_time_formats")
    private ArrayList<String> availableTimeFormats;

    @SerializedName("notificationImageUrl")
    private String notificationImageUrl;

    @SerializedName("notificationType")
    private String notificationType;

    @SerializedName("notificationValues")
    private String notificationValues;

    @SerializedName("paymentModes")
    private ArrayList<String> paymentsModes;

    @SerializedName("phoneFormat")
    private String phoneFormat;

    @SerializedName("showCustomNotification")
    private boolean showCustomNotification;

    @SerializedName("timeFormat")
    private String timeFormat;

    @SerializedName("years")
    private ArrayList<String> years;

    //endregion

    //region GETTERS

    public ArrayList<String> getAvailableDateFormatsList() {
        // The fallback list is not stored in the field, so each call on a null field returns a
        // different empty list and anything added to it is lost.
        return availableDateFormatsList == null ? new ArrayList<>() : availableDateFormatsList;
    }

    public ArrayList<String> getAvailableTimeFormats() {
        return availableTimeFormats == null ? new ArrayList<>() : availableTimeFormats;
    }

    public String getBaseURL() {
        return baseURL == null ? "" : baseURL;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getCurrencyFormat() {
        return currencyFormat == null ? "" : currencyFormat;
    }

    public String getCustomerCareNumber() {
        return customerCareNumber == null ? "" : customerCareNumber;
    }

    public String getDateFormat() {
        return dateFormat == null ? "" : dateFormat;
    }

    /**
     * The getter name differs from both the field and the JSON key, so searches for
     * "dealsOfferVisible" will not find callers.
     */
    public boolean getDealsOfferVisibility() {
        return dealsOfferVisible;
    }

    /**
     * Returns "0" when the stored value, with null read as "", contains neither "0" nor "1";
     * otherwise it returns the stored value unchanged. For example, null gives "" and then "0",
     * "abc" gives "0", and "10" contains "0" and so is returned as "10".
     */
    public String getIsRefreshImageCache() {
        if (!(isRefreshImageCache == null ? "" : isRefreshImageCache).contains("0")) {
            if (!(isRefreshImageCache == null ? "" : isRefreshImageCache).contains("1")) {
                return "0";
            }
        }
        return isRefreshImageCache;
    }

    public int getLocalStartOfWeek() {
        return localStartOfWeek;
    }

    public String getNotificationImageUrl() {
        return notificationImageUrl == null ? "" : notificationImageUrl;
    }

    public String getNotificationType() {
        return notificationType == null ? "" : notificationType;
    }

    public String getNotificationValues() {
        return notificationValues == null ? "" : notificationValues;
    }

    public ArrayList<String> getPaymentsModes() {
        return paymentsModes == null ? new ArrayList<>() : paymentsModes;
    }

    public String getPhoneFormat() {
        return phoneFormat == null ? "" : phoneFormat;
    }

    public String getTimeFormat() {
        return timeFormat == null ? "" : timeFormat;
    }

    public ArrayList<String> getYears() {
        return years == null ? new ArrayList<>() : years;
    }

    public boolean isShowCustomNotification() {
        return showCustomNotification;
    }

    //endregion

    //region SETTERS

    public void setCurrency(String currency) {
        // Null is stored as "", so the getter yields "" whether a value was never set or was set
        // to null.
        this.currency = currency == null ? "" : currency;
    }

    public void setCurrencyFormat(String currencyFormat) {
        this.currencyFormat = currencyFormat == null ? "" : currencyFormat;
    }

    public void setCustomerCareNumber(String customerCareNumber) {
        this.customerCareNumber = customerCareNumber == null ? "" : customerCareNumber;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat == null ? "" : dateFormat;
    }

    public void setDealsOfferVisibility(boolean dealsOfferVisible) {
        this.dealsOfferVisible = dealsOfferVisible;
    }

    public void setLocalStartOfWeek(int localStartOfWeek) {
        this.localStartOfWeek = localStartOfWeek;
    }

    public void setNotificationImageUrl(String notificationImageUrl) {
        this.notificationImageUrl = notificationImageUrl == null ? "" : notificationImageUrl;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType == null ? "" : notificationType;
    }

    public void setNotificationValues(String notificationValues) {
        this.notificationValues = notificationValues == null ? "" : notificationValues;
    }

    /**
     * A non-null list is stored by reference, so later changes the caller makes to it show up in
     * this model.
     */
    public void setPaymentsModes(ArrayList<String> payments_modes) {
        this.paymentsModes = payments_modes == null ? new ArrayList<>() : payments_modes;
    }

    public void setPhoneFormat(String phoneFormat) {
        this.phoneFormat = phoneFormat == null ? "" : phoneFormat;
    }

    public void setShowCustomNotification(boolean showCustomNotification) {
        this.showCustomNotification = showCustomNotification;
    }

    public void setTimeFormat(String timeFormat) {
        this.timeFormat = timeFormat == null ? "" : timeFormat;
    }

    public void setYears(ArrayList<String> years) {
        this.years = years == null ? new ArrayList<>() : years;
    }

    //endregion

}
