/*
 * Status block of a response with error, warning and success messages plus flags for error,
 * warning and an empty collection. It has no setters, so its values come only from
 * deserialization. Each message getter returns "" for null.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class ResponseMsgModel implements Serializable {

    //region DECLARATIONS

    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * This and the other boolean flags default to false when their keys are absent.
     */
    @SerializedName("isEmptyCollection")
    private boolean isEmptyCollection;

    @SerializedName("isError")
    private boolean isError;

    @SerializedName("isWarning")
    private boolean isWarning;

    @SerializedName("successMessage")
    private String successMessage;

    @SerializedName("warningMessage")
    private String warningMessage;

    //endregion

    //region GETTERS

    public String getErrorMessage() {
        return errorMessage == null ? "" : errorMessage;
    }

    public String getSuccessMessage() {
        return successMessage == null ? "" : successMessage;
    }

    public String getWarningMessage() {
        return warningMessage == null ? "" : warningMessage;
    }

    public boolean isEmptyCollection() {
        return isEmptyCollection;
    }

    public boolean isError() {
        return isError;
    }

    public boolean isWarning() {
        return isWarning;
    }

    //endregion

}
