package com.calmenex.dreamteam11app.Models.EntitySports;

import app.ui.SessionHolder;

import z5.b_2;

@SuppressWarnings("unused")
public class EntityScoreboardRequestModel {

    @b_2("api_version")
    private String apiVersion;

    @b_2("status")
    private String status;

    @b_2("response")
    private EntityMatchDetailsModel dataModel;

    public String getApiVersion () {
        SessionHolder.getInstance();
        return apiVersion == null ? "" : apiVersion;
    }

    /**
     * The body here is the match-details model. A missing body gives an empty one, never null.
     */
    public EntityMatchDetailsModel getMatchModel () {
        return dataModel == null ? new EntityMatchDetailsModel() : dataModel;
    }

    public String getStatus () {
        SessionHolder.getInstance();
        return status == null ? "" : status;
    }
}
