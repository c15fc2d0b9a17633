/*
 * Describes one selectable language with an id, name, code and selection flag, mapped to JSON keys
 * through Gson and Serializable. The argument constructors and the setters store "" for a null
 * name or code, and the getters check again, so an instance from the empty constructor or from
 * parsing reads the same way.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Language option. String getters return "" for null.
 */
public class LanguageModel implements Serializable {
    @SerializedName("language_id")
    private int languageId;

    @SerializedName("language_name")
    private String languageName;

    @SerializedName("language_code")
    private String languageCode;

    /**
     * Read from the is_selected key; stays false when the key is missing.
     */
    @SerializedName("is_selected")
    private boolean isSelected;

    /**
     * Leaves the strings null and isSelected false.
     */
    public LanguageModel(){

    }

    /**
     * Leaves isSelected false; the four-argument form sets it at creation.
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

    public String getLanguageCode() {
        return languageCode == null ? "" : languageCode;
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName == null ? "" : languageName;
    }

    public boolean isSelected() {
        return isSelected;
    }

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
        isSelected = selected;
    }
}
