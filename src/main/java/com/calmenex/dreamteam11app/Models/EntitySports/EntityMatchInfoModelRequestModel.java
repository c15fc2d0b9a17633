/*
 * Wraps a match info response: api_version and status strings plus a response object that Gson
 * maps straight to one EntityMatchModel, with no items or paging layer. getMatchModel gives a new
 * default EntityMatchModel when response is missing.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EntityMatchInfoModelRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private EntityMatchModel dataModel;

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    public EntityMatchModel getMatchModel() {
        if (dataModel == null)
            return new EntityMatchModel();
        return dataModel;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
