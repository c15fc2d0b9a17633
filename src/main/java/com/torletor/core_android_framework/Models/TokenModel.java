/*
 * Read-only holder for an authentication token, a referer URL, creation and expiry timestamps, and
 * a validity period in hours, filled by Gson. String getters return "" for null.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class TokenModel implements Serializable {

    //region DECLARATIONS

    @SerializedName("referer_url")
    private String referer_url;

    @SerializedName("token")
    private String token;

    /**
     * The timestamps stay as raw strings; nothing here parses them, so their format is whatever
     * the JSON provides.
     */
    @SerializedName("token_created_on")
    private String token_created_on;

    @SerializedName("token_expired_on")
    private String token_expired_on;

    /**
     * An int that stays 0 when the key is missing from the JSON.
     */
    @SerializedName("token_validity_hours")
    private int token_validity_hours;

    //endregion

    //region GETTERS

    public String getReferer_url() {
        return referer_url == null ? "" : referer_url;
    }

    public String getToken() {
        return token == null ? "" : token;
    }

    public String getToken_created_on() {
        return token_created_on == null ? "" : token_created_on;
    }

    public String getToken_expired_on() {
        return token_expired_on == null ? "" : token_expired_on;
    }

    public int getToken_validity_hours() {
        return token_validity_hours;
    }

    //endregion

}
