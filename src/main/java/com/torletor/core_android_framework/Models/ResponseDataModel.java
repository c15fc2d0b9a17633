/*
 * Generic Gson envelope whose public fields carry a payload as an untyped Object, a type label,
 * and flags that say whether the payload is a single object or a collection.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ResponseDataModel implements Serializable {

    //region DECLARATIONS

    @SerializedName("responseDataType")
    public String responseDataType;

    /**
     * Declared as Object, so Gson turns JSON here into its generic maps, lists, strings and
     * numbers; callers must convert it themselves.
     */
    @SerializedName("data")
    public Object data;

    @SerializedName("isObject")
    public boolean isObject;

    @SerializedName("isCollection")
    public boolean isCollection;

    //endregion

}
