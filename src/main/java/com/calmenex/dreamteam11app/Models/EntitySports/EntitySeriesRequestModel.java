/*
 * Wraps a list of series from the API envelope, where the "response" object holds the "items" list
 * along with total counts. getSeriesList reaches through that object. A missing response or a
 * missing items list both yield a new empty list, so callers never receive null.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;


import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntitySeriesRequestModel implements Serializable {

    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private SeriesBaseModel dataModel;

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    public ArrayList<EntitySeriesModel> getSeriesList() {
        return dataModel == null ? new ArrayList<>() : dataModel.getSeriesList();
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing EntitySeriesRequestModel.
     */
    public class SeriesBaseModel implements Serializable {

        @SerializedName("items")
        private ArrayList<EntitySeriesModel> seriesList;

        @SerializedName("total_items")
        private String totalItems;

        /**
         * An int, so it is 0 when "total_pages" is absent, while totalItems is kept as a String
         * defaulting to "".
         */
        @SerializedName("total_pages")
        private int totalPages;

        public ArrayList<EntitySeriesModel> getSeriesList() {
            return seriesList == null ? new ArrayList<>() : seriesList;
        }

        public String getTotalItems() {
            return totalItems == null ? "" : totalItems;
        }

        public int getTotalPages() {
            return totalPages;
        }
    }
}
