/*
 * Holds record metadata that Gson fills from the JSON keys named in @SerializedName: creator,
 * modifier, their timestamps, a guid, an active flag and a user IP. Dates are read back either
 * reformatted into a caller-chosen pattern or parsed into a Date, both through DateFormatter.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

/**
 * Dates are held as yyyy-MM-dd'T'HH:mm:ss. Setters convert into that pattern and getters convert
 * out of it. String getters return "" for null.
 */
public class CommonPropertiesModel implements Serializable {

    @SerializedName("created_by")
    private String created_by;

    @SerializedName("created_on")
    private String created_on;

    /**
     * No setter exists for guid or user_ip in this class.
     */
    @SerializedName("guid")
    private String guid;

    /**
     * A missing is_active key leaves this false.
     */
    @SerializedName("is_active")
    private boolean is_active;

    @SerializedName("modified_by")
    private String modified_by;

    @SerializedName("modified_on")
    private String modified_on;

    @SerializedName("user_ip")
    private String user_ip;


    // <editor-fold desc="Getters">
    public String getCreatedBy() {
        return created_by == null ? "" : created_by;
    }

    public String getCreatedOn(String outputFMT) {
        // A null date is passed on as "", so DateFormatter never receives null here; the stored
        // pattern is the input and outputFMT is whatever pattern the caller wants back.
        return DateFormatter.convertDate(created_on == null ? "" : created_on
                , "yyyy-MM-dd'T'HH:mm:ss"
                , outputFMT);
    }

    public Date getCreatedOn() {
        // Unlike the String overload, a null created_on is passed to parseDate unchanged, so the
        // result for a missing date is whatever DateFormatter.parseDate returns.
        return DateFormatter.parseDate(created_on
                , "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getGUID() {
        return guid == null ? "" : guid;
    }

    public boolean getIsActive() {
        return is_active;
    }

    public String getModifiedBy() {
        return modified_by == null ? "" : modified_by;
    }

    public String getModifiedOn(String outputFMT) {
        return DateFormatter.convertDate(modified_on == null ? "" : modified_on
                , "yyyy-MM-dd'T'HH:mm:ss"
                , outputFMT);
    }

    public Date getModifiedOn() {
        return DateFormatter.parseDate(modified_on
                , "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getUserIp() {
        return user_ip == null ? "" : user_ip;
    }
    // </editor-fold desc="Getters">


    // <editor-fold desc="Setters">
    public void setCreatedBy(String created_by) {
        // Unlike the date setters, null is replaced by "" here rather than kept.
        this.created_by = created_by == null ? "" : created_by;
    }

    public void setCreatedOn(String created_on, String databaseFMT) {
        // databaseFMT describes the incoming string; the value is reformatted into the stored
        // pattern so both getters can read it with that one pattern.
        this.created_on = DateFormatter.convertDate(created_on
                , databaseFMT
                , "yyyy-MM-dd'T'HH:mm:ss");
    }

    public void setIsActive(boolean is_active) {
        this.is_active = is_active;
    }

    public void setModifiedBy(String modified_by) {
        this.modified_by = modified_by == null ? "" : modified_by;
    }

    public void setModifiedOn(String modified_on, String databaseFMT) {
        this.modified_on = DateFormatter.convertDate(modified_on
                , databaseFMT
                , "yyyy-MM-dd'T'HH:mm:ss");
    }
    // </editor-fold desc="Setters">

}
