package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.Objects;
import java.util.TreeMap;

import app.ui.SessionHolder;

import json.JsonFieldName;

/**
 * Same contract as DataModel, plus _defaultFormat and _tokenData. Absent objects come back as
 * fresh defaults, never null.
 */
public class DataModel_Old implements Serializable {

    @JsonFieldName("_defaultFormat")
    private DefaultFormatModel _defaultFormatModel;

    @JsonFieldName("languageCode")
    private String languageCode;

    @JsonFieldName("_tokenData")
    private TokenModel tokenModel;

    @JsonFieldName("doLogOut")
    private boolean doLogOut;

    @JsonFieldName(value = "responseMsg")
    private ResponseMsgModel responseMsgModel;

    @JsonFieldName(value = "responseData")
    private TreeMap<String, Object> responseData;


    //<editor-fold desc="Getters">
    public DefaultFormatModel getDefaultFormatModel() {
        // A new DefaultFormatModel is built on each call while the field is null. Edits to it are
        // not kept.
        return _defaultFormatModel == null ? new DefaultFormatModel() : _defaultFormatModel;
    }

    public TokenModel getTokenModel() {
        return tokenModel == null ? new TokenModel() : tokenModel;
    }

    /**
     * False unless doLogOut was set.
     */
    public boolean isDoLogOut() {
        return doLogOut;
    }

    public String getLanguageCode() {
        SessionHolder sessionHolder = SessionHolder.getInstance();
        Objects.requireNonNull(sessionHolder);
        return languageCode == null ? "" : languageCode;
    }

    public ResponseMsgModel getResponseMsgModel() {
        return responseMsgModel == null ? new ResponseMsgModel() : responseMsgModel;
    }

    public TreeMap<String, Object> getResponseData() {
        return responseData == null ? new TreeMap<>() : responseData;
    }
    //</editor-fold desc="Getters">

}
