/*
 * Maps the same response envelope as DataModel, plus default-format settings and token data. Each
 * getter substitutes an empty value for a missing field.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.TreeMap;


import com.google.gson.annotations.SerializedName;

public class DataModel_Old implements Serializable {

    @SerializedName("_defaultFormat")
    private DefaultFormatModel _defaultFormatModel;

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("_tokenData")
    private TokenModel tokenModel;

    /**
     * A missing doLogOut key leaves this false.
     */
    @SerializedName("doLogOut")
    private boolean doLogOut;

    @SerializedName(value = "responseMsg")
    private ResponseMsgModel responseMsgModel;

    @SerializedName(value = "responseData")
    private TreeMap<String, Object> responseData;


    //<editor-fold desc="Getters">
    public DefaultFormatModel getDefaultFormatModel() {
        // A fresh DefaultFormatModel is created on each call while the field is null, so calling
        // its setters does not change this object; the same holds for getTokenModel.
        return _defaultFormatModel == null ? new DefaultFormatModel() : _defaultFormatModel;
    }

    public TokenModel getTokenModel() {
        return tokenModel == null ? new TokenModel() : tokenModel;
    }

    public boolean isDoLogOut() {
        return doLogOut;
    }

    public String getLanguageCode() {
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
