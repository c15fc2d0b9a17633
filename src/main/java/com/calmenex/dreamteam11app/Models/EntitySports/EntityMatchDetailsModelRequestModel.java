/*
 * Wraps a match details response as Gson reads it: api_version and status strings plus a response
 * object whose items key holds one EntityMatchDetailsModel next to total_items and total_pages.
 * getMatchModel unwraps response and then items, and returns a default EntityMatchDetailsModel
 * when either level is missing.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EntityMatchDetailsModelRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private MatchBaseModel dataModel;

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    public EntityMatchDetailsModel getMatchModel() {
        if (dataModel == null)
            return new EntityMatchDetailsModel();

        return dataModel.getMatchDetailsModel();
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public class MatchBaseModel implements Serializable {

        @SerializedName("total_items")
        private String totalItems;

        /**
         * total_pages is read as an int while total_items is kept as a string, so only total_items
         * gets the empty-string fallback.
         */
        @SerializedName("total_pages")
        private int totalPages;

        @SerializedName("items")
        private EntityMatchDetailsModel entityMatchModel;

        public EntityMatchDetailsModel getMatchDetailsModel() {
            if (entityMatchModel == null)
                return new EntityMatchDetailsModel();
            return entityMatchModel;
        }

        public String getTotalItems() {
            return totalItems == null ? "" : totalItems;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
