/*
 * Holds one category parsed from JSON by Gson field names, with English and Hindi display names, a
 * type, URL, image and a selection flag. The field initialisers and both constructors take a
 * snapshot of the Hindi and English flags from the app preferences, so ApplicationClass.getPrefs()
 * must already work when any instance is created. getCatDisplayName picks a language from the live
 * preference on each call, while setCatDisplayName writes according to that snapshot.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import com.google.gson.annotations.SerializedName;

/**
 * Category row from the API. The String getters return "" instead of null.
 */
public class CategoryMasterModel extends CommonPropertiesModel {
    private boolean isHindi = ApplicationClass.getPrefs().isHindi();
    private boolean isEnglish = ApplicationClass.getPrefs().isEnglish();
    @SerializedName("category_master_id")
    private int categoryMasterId;
    @SerializedName("cat_type")
    private String catType;
    @SerializedName("cat_display_name_en")
    private String catDisplayNameEn;
    @SerializedName("cat_display_name_hn")
    private String catDisplayNameHn;
    @SerializedName("category_url")
    private String categoryUrl;
    @SerializedName("category_image")
    private String categoryImage;
    @SerializedName("isSelected")
    private boolean isSelected;


    /**
     * Reads both flags again after the field initialisers have set them; Gson uses a no-argument
     * constructor when one exists, so parsed rows get the snapshot too.
     */
    public CategoryMasterModel(){
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    /**
     * Sends the strings through the setters, so a null type or name is stored as ""; the URL and
     * image stay null until set, and their getters cover that.
     */
    public CategoryMasterModel(int categoryMasterId, String catType, String catDisplayNameEn, String catDisplayNameHn) {
        this.categoryMasterId = categoryMasterId;
        setCatType(catType);
        setCatDisplayNameEn(catDisplayNameEn);
        setCatDisplayNameHn(catDisplayNameHn);
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    public String getCatDisplayName(){
        // Checks the preference on every call, so an existing row follows a language switch
        // without being rebuilt; with Hindi on it returns catDisplayNameHn, or "" if that was
        // never set.
        return ApplicationClass.getPrefs().isHindi() ? getCatDisplayNameHn() : getCatDisplayNameEn();
    }
    public String getCatDisplayNameEn() {
        return catDisplayNameEn == null ? "" : catDisplayNameEn;
    }
    public String getCatDisplayNameHn() {
        return catDisplayNameHn == null ? "" : catDisplayNameHn;
    }
    public String getCatType() {
        return catType == null ? "" : catType;
    }

    public String getCategoryImage() {
        return categoryImage == null ? "" : categoryImage;
    }

    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    public String getCategoryUrl() {
        return categoryUrl == null ? "" : categoryUrl;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCatDisplayName(String catDisplayName) {
        // Uses the flag captured at construction, not the current preference, so a name set after
        // a language switch can land in a different field from the one getCatDisplayName reads.
        if (isHindi)
            setCatDisplayNameHn(catDisplayName);
        else
            setCatDisplayNameEn(catDisplayName);
    }

    public void setCatDisplayNameEn(String catDisplayNameEn) {
        this.catDisplayNameEn = catDisplayNameEn == null ? "" : catDisplayNameEn;
    }

    public void setCatDisplayNameHn(String catDisplayNameHn) {
        this.catDisplayNameHn = catDisplayNameHn == null ? "" : catDisplayNameHn;
    }

    public void setCatType(String catType) {
        this.catType = catType == null ? "" : catType;
    }

    public void setCategoryImage(String categoryImage) {
        this.categoryImage = categoryImage == null ? "" : categoryImage;
    }

    public void setCategoryUrl(String categoryUrl) {
        this.categoryUrl = categoryUrl == null ? "" : categoryUrl;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }


}
