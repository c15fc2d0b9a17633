package com.torletor.core_android_framework.Models;

import java.io.Serializable;

import json.JsonFieldName;

/**
 * The fields are public and unchecked. data may be null, and nothing here keeps isObject or
 * isCollection in step with it.
 */
public class ResponseDataModel implements Serializable {

    //region DECLARATIONS

    @JsonFieldName("responseDataType")
    public String responseDataType;

    @JsonFieldName("data")
    public Object data;

    @JsonFieldName("isObject")
    public boolean isObject;

    @JsonFieldName("isCollection")
    public boolean isCollection;

    //endregion

}
