/*
 * Maps one notification entry from a OneSignal response, where headings, contents and data are
 * nested objects decoded into DescriptionModel. The outer getters flatten them to plain strings:
 * only the English text of headings and contents, and only the first type of data. Each returns an
 * empty string when the nested object or its value is missing.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;
import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class OneSignalNotificationModel implements Serializable {

    @SerializedName(value = "big_picture")
    private String bigPicture;
    @SerializedName(value = "headings")
    private DescriptionModel headings;
    @SerializedName(value = "contents")
    private DescriptionModel contents;
    @SerializedName(value = "completed_at")
    private long completedAt;
    @SerializedName(value = "data")
    private DescriptionModel data;
    @SerializedName(value = "id")
    private String id;
    @SerializedName(value = "name")
    private String name;

    public String getBigPicture() {
        return bigPicture == null ? "" : bigPicture;
    }

    /**
     * completedAt is in seconds since the epoch (OneSignal's unit), so it is turned into
     * milliseconds for Date.setTime. The format has no year and uses a 12-hour clock, and an unset
     * value of 0 formats as the epoch.
     */
    public String getCompletedAt() {
        Date date = new Date();
        date.setTime(completedAt * 1000L);
        return DateFormatter.formatDate(date, "MMM dd, hh:mm a");
    }

    public String getContents() {
        return contents != null ? contents.getEnglishContent() : "";
    }

    public String getData() {
        return data != null ? data.getDataType() : "";
    }

    public String getHeadings() {
        return headings != null ? headings.getEnglishContent() : "";
    }

    /**
     * Unlike the other text getters, returns id as stored, so it may be null.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    /**
     * One shape for all three nested objects: en and hi text plus a type string, each read back as
     * an empty string when absent.
     */
    public static class DescriptionModel implements Serializable {
        @SerializedName(value = "en")
        private String englishContent;
        @SerializedName(value = "hi")
        private String hindiContent;
        @SerializedName(value = "type")
        private String dataType;

        // Only the first entry of a comma-separated type list is returned
        public String getDataType() {
            return (dataType == null ? "" : dataType).split(",")[0];
        }

        /**
         * Applies the same first-entry split to a value that is already split, so for "a,b" both
         * this and getDataType give "a".
         */
        public String getDataTypeFiltered() {
            return getDataType().split(",")[0];
        }

        public String getEnglishContent() {
            return englishContent == null ? "" : englishContent;
        }

        /**
         * Not read by the outer class, which shows only the English headings and contents.
         */
        public String getHindiContent() {
            return hindiContent == null ? "" : hindiContent;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType == null ? "" : dataType;
        }

        public void setEnglishContent(String englishContent) {
            this.englishContent = englishContent == null ? "" : englishContent;
        }

        public void setHindiContent(String hindiContent) {
            this.hindiContent = hindiContent == null ? "" : hindiContent;
        }
    }
}
