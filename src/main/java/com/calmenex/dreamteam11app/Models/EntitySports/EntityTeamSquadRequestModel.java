/*
 * Gson target for a squad request reply. The version and status strings are stored but have no
 * getters. The payload under the response key is read through getDataModel.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class EntityTeamSquadRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private EntitySquadModel dataModel;

    public EntityTeamSquadRequestModel() {
    }

    /**
     * When the response was absent, this returns a new empty model on each call, so changes made
     * to it are not kept on this object.
     */
    public EntitySquadModel getDataModel() {
        return dataModel == null ? new EntitySquadModel() : dataModel;
    }
}
