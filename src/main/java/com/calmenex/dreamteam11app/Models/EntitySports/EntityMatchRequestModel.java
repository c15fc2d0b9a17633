/*
 * Wraps a match list response: api_version and status strings plus a response object whose items
 * key holds an array of EntityMatchModel, with total_items and total_pages. getMatchList returns
 * that array, or a new empty list when response or items is missing, so callers can iterate
 * without null checks.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EntityMatchRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private MatchBaseModel dataModel;

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    /**
     * When a list was read from JSON, the stored list itself is returned, so changes to it are
     * shared. A fallback list is fresh on each call, and changes to it are lost.
     */
    public ArrayList<EntityMatchModel> getMatchList() {
        if (dataModel == null)
            return new ArrayList<>();

        return dataModel.getMatchListList();
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public class MatchBaseModel implements Serializable {

        @SerializedName("total_items")
        private String totalItems;

        @SerializedName("total_pages")
        private int totalPages;

        @SerializedName("items")
        private ArrayList<EntityMatchModel> entityMatchModelArrayList;

        public ArrayList<EntityMatchModel> getMatchListList() {
            if (entityMatchModelArrayList == null)
                return new ArrayList<>();
            return entityMatchModelArrayList;
        }

        public String getTotalItems() {
            return totalItems == null ? "" : totalItems;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
