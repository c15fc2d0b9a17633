/*
 * Maps the top-level JSON envelope of a server response: a language code, a logout flag, a
 * response message and a free-form map of response data.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;
import java.util.TreeMap;


import com.google.gson.annotations.SerializedName;

public class DataModel implements Serializable {

    @SerializedName("languageCode")
    private String languageCode;

    @SerializedName("doLogOut")
    private boolean doLogOut;

    @SerializedName(value = "responseMsg")
    private ResponseMsgModel responseMsgModel;

    /**
     * TreeMap keeps keys sorted. When the key is absent, the getter hands back a new empty map
     * each time, so writes to that map are not kept in this object.
     */
    @SerializedName(value = "responseData")
    private TreeMap<String, Object> responseData;


    //<editor-fold desc="Getters">
    public String getLanguageCode() {
        return languageCode == null ? "" : languageCode;
    }

    public boolean isDoLogOut() {
        return doLogOut;
    }

    public ResponseMsgModel getResponseMsgModel() {
        return responseMsgModel == null ? new ResponseMsgModel() : responseMsgModel;
    }

    public TreeMap<String, Object> getResponseData() {
        return responseData == null ? new TreeMap<>() : responseData;
    }
    //</editor-fold desc="Getters">

}
