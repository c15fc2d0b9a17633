/*
 * Wraps the token reply. Gson fills the version, the status and the nested token model under the
 * response key, and each getter turns a missing value into an empty string or a new empty token
 * model.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class EntityTokenRequestModel implements Serializable {
    @SerializedName("api_version")
    private String apiVersion;

    @SerializedName("status")
    private String status;

    @SerializedName("response")
    private EntityTokenModel dataModel;

    public EntityTokenRequestModel() {
    }

    public String getApiVersion() {
        return apiVersion == null ? "" : apiVersion;
    }

    /**
     * When the response is absent, a new model is built on each call, so its token reads empty and
     * its expiry zero.
     */
    public EntityTokenModel getDataModel() {
        return dataModel == null ? new EntityTokenModel() : dataModel;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }
}
