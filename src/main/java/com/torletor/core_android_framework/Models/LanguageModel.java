/*
 * Describes one selectable language with its numeric id, display name, code and a selected flag,
 * mapped from JSON by Gson. The constructors with arguments and every string setter turn null into
 * "". The getters check for null again because the no-argument constructor, and JSON that sends
 * null, can leave the strings null.
 */
package com.torletor.core_android_framework.Models;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class LanguageModel implements Serializable {

    //region DECLARATIONS

    @SerializedName("language_id")
    private int languageId;

    @SerializedName("language_name")
    private String languageName;

    @SerializedName("language_code")
    private String languageCode;

    @SerializedName("is_selected")
    private boolean isSelected;

    //endregion

    //region CONSTRUCTORS

    public LanguageModel() {
    }

    /**
     * Leaves isSelected at its default of false; use the four-argument form to mark the entry
     * selected at creation.
     */
    public LanguageModel(int languageId, String languageName, String languageCode) {
        this.languageId = languageId;
        this.languageName = languageName == null ? "" : languageName;
        this.languageCode = languageCode == null ? "" : languageCode;
    }

    public LanguageModel(int languageId, String languageName, String languageCode, boolean isSelected) {
        this.languageId = languageId;
        this.languageName = languageName == null ? "" : languageName;
        this.languageCode = languageCode == null ? "" : languageCode;
        this.isSelected = isSelected;
    }

    //endregion

    //region GETTERS

    public String getLanguageCode() {
        // This guard is needed even though the setters normalise null, because objects built with
        // the no-argument constructor never pass through them.
        return this.languageCode == null ? "" : this.languageCode;
    }

    public int getLanguageId() {
        return this.languageId;
    }

    public String getLanguageName() {
        return this.languageName == null ? "" : this.languageName;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    //endregion

    //region SETTERS

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode == null ? "" : languageCode;
    }

    public void setLanguageId(int languageId) {
        this.languageId = languageId;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName == null ? "" : languageName;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }

    //endregion

}
