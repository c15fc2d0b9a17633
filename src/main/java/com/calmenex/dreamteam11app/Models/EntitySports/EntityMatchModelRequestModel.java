/*
 * Wraps a single-match response: api_version and status strings plus a response object whose items
 * key holds one EntityMatchModel, with total_items and total_pages beside it. getMatchModel goes
 * through both layers and returns a new default EntityMatchModel when response or items is
 * missing, never null.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EntityMatchModelRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private MatchBaseModel dataModel;

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    public EntityMatchModel getMatchModel() {
        if (dataModel == null)
            return new EntityMatchModel();

        return dataModel.getMatchModel();
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * The paging fields can be reached only through this inner object, since the outer getter
     * exposes just the item.
     */
    public class MatchBaseModel implements Serializable {

        @SerializedName("total_items")
        private String totalItems;

        @SerializedName("total_pages")
        private int totalPages;

        @SerializedName("items")
        private EntityMatchModel entityMatchModel;

        public EntityMatchModel getMatchModel() {
            if (entityMatchModel == null)
                return new EntityMatchModel();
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
