/*
 * Holds the token and its expiry as read from JSON by Gson. A missing token reads as an empty
 * string, and a missing expiry reads as zero.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class EntityTokenModel implements Serializable {
    @SerializedName("token")
    private String token;

    @SerializedName("expires")
    private long expires;

    public long getExpires() {
        return expires;
    }

    public String getToken() {
        return token == null ? "" : token;
    }
}
