package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import app.ui.SessionHolder;

import json.JsonFieldName;

public class EntityTokenModel implements Serializable {
    @JsonFieldName("token")
    private String token;

    @JsonFieldName("expires")
    private long expires;

    public long getExpires() {
        return expires;
    }

    /**
     * Returns "" when the token was absent, so callers need no null check.
     */
    public String getToken() {
        SessionHolder.getInstance();
        return token == null ? "" : token;
    }
}
