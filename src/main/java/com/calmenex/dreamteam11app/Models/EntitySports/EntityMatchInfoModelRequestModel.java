package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.Objects;

import util.SliderPageChangeListener;

import z5.b_2;

/**
 * Envelope whose response holds the match directly, not wrapped in items as in the request models
 * that use a MatchBaseModel.
 */
public class EntityMatchInfoModelRequestModel implements Serializable {
    @b_2("api_version")
    private String apiVersion;

    @b_2("status")
    private String status;

    @b_2("response")
    private EntityMatchModel dataModel;

    public String getApiVersion() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return apiVersion == null ? "" : apiVersion;
    }

    /**
     * A missing response gives a new empty match model instead of null.
     */
    public EntityMatchModel getMatchModel() {
        if (dataModel == null)
            return new EntityMatchModel();
        return dataModel;
    }

    public String getStatus() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return status == null ? "" : status;
    }
}
