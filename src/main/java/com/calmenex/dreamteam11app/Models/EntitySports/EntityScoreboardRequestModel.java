/*
 * Wraps the API envelope for a match-details reply, binding "response" to an
 * EntityMatchDetailsModel. getMatchModel builds a new default model when that body is absent, and
 * the version and status strings default to "".
 */
package com.calmenex.dreamteam11app.Models.EntitySports;


import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntityScoreboardRequestModel {

    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private EntityMatchDetailsModel dataModel;

    public String getApiVersion () {
        return apiVersion == null ? "" : apiVersion;
    }

    public EntityMatchDetailsModel getMatchModel () {
        return dataModel == null ? new EntityMatchDetailsModel() : dataModel;
    }

    public String getStatus () {
        return status == null ? "" : status;
    }
}
