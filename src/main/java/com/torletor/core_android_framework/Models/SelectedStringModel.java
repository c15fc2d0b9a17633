/*
 * Pairs a string value with selected and active flags, for example one choice in a list. Both
 * constructors and setStringValue turn null into "".
 */
package com.torletor.core_android_framework.Models;

import androidx.annotation.NonNull;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

/**
 * No no-argument constructor is declared, so every direct construction goes through one of the
 * null-normalising constructors.
 */
public class SelectedStringModel implements Serializable {

    //region DECLARATIONS

    @SerializedName("isActive")
    private boolean isActive;

    @SerializedName("isSelected")
    private boolean isSelected;

    @SerializedName("stringValue")
    private String stringValue;

    //endregion

    //region CONSTRUCTORS

    public SelectedStringModel(String stringValue) {
        this.stringValue = stringValue == null ? "" : stringValue;
    }

    public SelectedStringModel(String stringValue, boolean isSelected, boolean isActive) {
        this.stringValue = stringValue == null ? "" : stringValue;
        this.isSelected = isSelected;
        this.isActive = isActive;
    }

    //endregion

    //region GETTERS

    public boolean getIsActive() {
        return this.isActive;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public String getStringValue() {
        return this.stringValue == null ? "" : this.stringValue;
    }

    //endregion

    //region SETTERS

    public void setIsActive(boolean active) {
        this.isActive = active;
    }

    public void setIsSelected(boolean selected) {
        this.isSelected = selected;
    }

    public void setStringValue(@NonNull String stringValue) {
        this.stringValue = stringValue == null ? "" : stringValue;
    }

    //endregion

}
