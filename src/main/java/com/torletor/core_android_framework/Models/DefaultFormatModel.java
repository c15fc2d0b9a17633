/*
 * Carries app-wide settings read from JSON: admin marquee text and numbers, base URLs for
 * documents, licences and tickets, a web-view link, province and equipment lists, and three
 * feature switches. Getters, and the setters for the strings and lists, replace null with an empty
 * value.
 */
package com.torletor.core_android_framework.Models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * String getters return "" for null.
 */
public class DefaultFormatModel extends DefaultFormatModelParent  {

    @SerializedName("adminMarque")
    private String adminMarque;

    @SerializedName("documentBaseURL")
    private String documentBaseURL;

    @SerializedName("licenseBaseURL")
    private String licenseBaseURL;

    @SerializedName("ticketBaseURL")
    private String ticketBaseURL;

    /**
     * On a null field, getProvince and getEquipments return a new empty list each call, so
     * additions to that result are lost. Setting null instead stores an empty list that later
     * additions do persist into.
     */
    @SerializedName("provinces")
    private ArrayList<String> provinces;

    @SerializedName("equipments")
    private ArrayList<String> equipments;

    /**
     * adminNumbers, webViewLink, documentBaseURL and licenseBaseURL have no setters here, and the
     * first two also have no getter in this class.
     */
    @SerializedName("adminNumbers")
    private String adminNumbers;

    @SerializedName("webviewLink")
    private String webViewLink;

    /**
     * These three flags default to false when their JSON keys are missing.
     */
    @SerializedName("isActiveLiveTruck")
    private boolean isActiveLiveTruck;

    @SerializedName("isActiveLiveLoad")
    private boolean isActiveLiveLoad;

    @SerializedName("showPublicAlerts")
    private boolean showPublicAlerts;

    // <editor-fold desc="Getters">
    public String getAdminMarque() {
        return adminMarque == null ? "" : adminMarque;
    }

    public String getDocumentBaseURL() {
        return documentBaseURL == null ? "" : documentBaseURL;
    }

    public String getLicenseBaseURL() {
        return licenseBaseURL == null ? "" : licenseBaseURL;
    }

    public String getTicketBaseURL() {
        return ticketBaseURL == null ? "" : ticketBaseURL;
    }

    public ArrayList<String> getProvince() {
        return provinces == null ? new ArrayList<>() : provinces;
    }

    public ArrayList<String> getEquipments() {
        return equipments == null ? new ArrayList<>() : equipments;
    }

    public boolean getIsActiveLiveTruck() {
        return isActiveLiveTruck;
    }

    public boolean getIsActiveLiveLoad() {
        return isActiveLiveLoad;
    }

    public boolean getIsShowPublicAlerts() {
        return showPublicAlerts;
    }
    // </editor-fold desc="Getters">

    // <editor-fold desc="Setters">
    public void setAdminMarque(String adminMarque) {
        // Null is stored as "".
        this.adminMarque = adminMarque == null ? "" : adminMarque;
    }

    public void setTicketBaseURL(String ticketBaseURL) {
        this.ticketBaseURL = ticketBaseURL == null ? "" : ticketBaseURL;
    }

    public void setProvince(ArrayList<String> provinces) {
        // Stores the caller's list itself rather than a copy, so changes the caller later makes to
        // it show through here.
        this.provinces = provinces == null ? new ArrayList<>() : provinces;
    }

    public void setEquipments(ArrayList<String> equipments) {
        this.equipments = equipments == null ? new ArrayList<>() : equipments;
    }

    public void setIsActiveLiveTruck(boolean isActiveLiveTruck) {
        this.isActiveLiveTruck = isActiveLiveTruck;
    }

    public void setIsActiveLiveLoad(boolean isActiveLiveLoad) {
        this.isActiveLiveLoad = isActiveLiveLoad;
    }

    public void setIsShowPublicAlerts(boolean showPublicAlerts) {
        this.showPublicAlerts = showPublicAlerts;
    }
    // </editor-fold desc="Setters">

}
