package com.calmenex.dreamteam11app.Models.EntitySports;

import app.ui.SessionHolder;

import z5.b_2;

@SuppressWarnings("unused")
public class EntityScoreboardRequest2Model {

    @b_2("api_version")
    private String apiVersion;

    @b_2("status")
    private String status;

    @b_2("response")
    private EntityScoreboardModel dataModel;

    public String getApiVersion () {
        SessionHolder.getInstance();
        return apiVersion == null ? "" : apiVersion;
    }

    /**
     * The response body as a scoreboard. A missing body gives an empty model, never null.
     */
    public EntityScoreboardModel getMatchModel () {
        return dataModel == null ? new EntityScoreboardModel() : dataModel;
    }

    public String getStatus () {
        SessionHolder.getInstance();
        return status == null ? "" : status;
    }
}
