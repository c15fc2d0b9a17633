/*
 * Has the same envelope shape as the match-details wrapper, but "response" is bound to an
 * EntityScoreboardModel. getMatchModel never returns null and builds a new empty scoreboard when
 * the body is absent.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;


import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntityScorecardRequestModel {

    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private EntityScoreboardModel dataModel;

    public String getApiVersion () {
        return apiVersion == null ? "" : apiVersion;
    }

    public EntityScoreboardModel getMatchModel () {
        return dataModel == null ? new EntityScoreboardModel() : dataModel;
    }

    public String getStatus () {
        return status == null ? "" : status;
    }
}
